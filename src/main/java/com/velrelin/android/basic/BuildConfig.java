package com.velrelin.android.basic;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velrelin.android.basic";
  public static final String BUILD_TYPE = "product";
}
