package com.dalvano.nest_tree.module_slipcase_add_note;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dalvano.nest_tree.module_slipcase_add_note";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_LIBRARY;
  static {
    IS_LIBRARY = Boolean.parseBoolean("false");
  }
}
