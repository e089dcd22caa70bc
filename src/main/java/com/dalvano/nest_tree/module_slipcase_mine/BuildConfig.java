package com.dalvano.nest_tree.module_slipcase_mine;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvano.nest_tree.module_slipcase_mine";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOGGING_ENABLED = false;
}
