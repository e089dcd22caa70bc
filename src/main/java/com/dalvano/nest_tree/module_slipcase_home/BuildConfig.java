package com.dalvano.nest_tree.module_slipcase_home;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dalvano.nest_tree.module_slipcase_home";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_LOG = false;
}
