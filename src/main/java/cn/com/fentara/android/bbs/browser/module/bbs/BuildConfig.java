package cn.com.fentara.android.bbs.browser.module.bbs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.com.fentara.android.bbs.browser.module.bbs";
  public static final String BUILD_TYPE = "product";
}
