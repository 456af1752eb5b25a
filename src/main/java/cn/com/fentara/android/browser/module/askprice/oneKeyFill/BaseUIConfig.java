/*
 * Base for configuring the phone-number authorization page of the gateway auth SDK. The static
 * init factory always returns a DialogPortConfig and passes the type through. Subclasses keep the
 * activity, its application context and the auth helper, call updateScreenSize to get the screen
 * width and height in dp for an orientation, then build the page in configAuthPage. onResume is an
 * empty hook for subclasses.
 */
package cn.com.fentara.android.browser.module.askprice.oneKeyFill;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 抽象UI配置
 */

public abstract class BaseUIConfig {
    public Activity mActivity;
    public PhoneNumberAuthHelper mAuthHelper;
    public Context mContext;
    public int mScreenHeightDp;//屏幕高
    public int mScreenWidthDp;//屏幕宽

    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper, int type) {
        return new DialogPortConfig(activity, phoneNumberAuthHelper, type);
    }

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        this.mActivity = activity;
        // The application context serves display and resource lookups, while the activity itself
        // is kept for window and orientation queries.
        this.mContext = activity.getApplicationContext();
        this.mAuthHelper = phoneNumberAuthHelper;
    }

    /**
     * 获取屏幕的宽和高信息，并转化成dp
     */
    protected void updateScreenSize(int curOrientation) {
        int screenHeight = OneKeyFillUtil.px2dp(mContext, OneKeyFillUtil.getPhoneHeightPixels(mContext));
        int screenWidth = OneKeyFillUtil.px2dp(mContext, OneKeyFillUtil.getPhoneWidthPixels(mContext));
        int rotation = mActivity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int orientation;
        // SCREEN_ORIENTATION_BEHIND gives no fixed orientation, so the activity's requested
        // orientation is used instead.
        if (curOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            orientation = mActivity.getRequestedOrientation();
        } else {
            orientation = curOrientation;
        }
        // A landscape request forces ROTATION_90 and so the swap below; a portrait request forces
        // ROTATION_180, which keeps the measured values; any other orientation leaves the
        // display's real rotation in charge.
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                rotation = Surface.ROTATION_90;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                rotation = Surface.ROTATION_180;
                break;
        }
        switch (rotation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                // Example: a 360 by 780 dp reading in landscape gives a width of 780 and a height
                // of 360.
                mScreenWidthDp = screenHeight;
                mScreenHeightDp = screenWidth;
                break;
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                mScreenWidthDp = screenWidth;
                mScreenHeightDp = screenHeight;
                break;
        }
    }

    /***
     * 页面onResume时重设授权页
     */
    public void onResume() {

    }

    public abstract void configAuthPage();
}
