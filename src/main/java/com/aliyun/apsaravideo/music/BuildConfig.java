package com.aliyun.apsaravideo.music;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.aliyun.apsaravideo.music";
  public static final String BUILD_TYPE = "product";
}
