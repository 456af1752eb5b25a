package cn.com.dalbelia.android.browser.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.com.dalbelia.android.browser.ui";
  public static final String BUILD_TYPE = "product";
}
