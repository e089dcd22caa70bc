package com.dalvano.nest_tree.module_slipase_main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean debug = false;
  public static final String buildType = "release";
  public static final String applicationId = "com.dalvano.nest_tree.module_slipase_main";
  public static final boolean testMode = false;
}
