package com.almevan.team_common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.almevan.team_common";
  public static final String BUILD_TYPE = "release";
  /** IM **/
  public static final int imAppId = 0;
  /** 接口地址 **/
  public static final String BASE_URL = "https://api.app.example/";
  public static final String OSS_URL = "https://oss.app.example/";
  public static final String OSS_BUCKET_NAME = "teamall-prod";
  /** BUGLY **/
  public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
  public static final int VERSION_CODE = 122;
  public static final String VERSION_NAME = "1.2.2";
}
