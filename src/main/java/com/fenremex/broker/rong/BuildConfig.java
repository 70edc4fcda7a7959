package com.fenremex.broker.rong;

/** 编译时自动生成，包含项目的一些常量 */
public final class BuildConfig {
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fenremex.broker.rong";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "market_xiaomi";
  public static final int VERSION_CODE = 470;
  public static final String VERSION_NAME = "4.7.0";
  public static final boolean DEBUG = false;
  public static final String API_HOST = "http://api.host.example";
}
