package cn.com.dalbelia.android.browser.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.com.dalbelia.android.browser.data";
  public static final String BUILD_TYPE = "product";
}
