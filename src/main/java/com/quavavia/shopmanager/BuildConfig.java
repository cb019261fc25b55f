package com.quavavia.shopmanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavavia.shopmanager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 50900;
  public static final String VERSION_NAME = "5.9.0";
  // Fields from build type: release
  public static final String URL = "https://%s/server/shop/web/app/";
  public static final String IP = "server.example";
  public static final boolean IS_ENCRYPT = true;
}
