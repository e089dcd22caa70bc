package com.dalvano.nest_tree.module_slipase_login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.dalvano.nest_tree.module_slipase_login";
  public static final String buildType = "release";
  public static final boolean debugFlag = false;
}
