package com.apps.ms.clean.boos.mater.cn;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.apps.ms.clean.boos.mater.cn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Vivo";
  public static final int VERSION_CODE = 121;
  public static final String VERSION_NAME = "3.0.5.6";
}
