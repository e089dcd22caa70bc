package com.dalvano.nest_tree.common_entiy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvano.nest_tree.common_entiy";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://app.example/";
  public static final String NOTE_BASE_URL = "https://note.app.example/";
  public static final String AI_BASE_URL = "https://aip.baidubce.com/";
  public static final String SITE_URL = "https://app.example/";
}
