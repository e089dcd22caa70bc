package com.dalvano.nest_tree.module_slipcase_note;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.dalvano.nest_tree.module_slipcase_note";
  public static final String buildType = "release";
  public static final boolean enableLogging = false;
}
