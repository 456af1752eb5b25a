/*
 * Entry point of the SDK as a lazily created singleton. getInstance initializes DriverUtils and
 * loads DriveConfig once. setup validates the configuration, has DriverUtils.check it, and starts
 * the driver service in auto mode. The other methods set flags on DriveConfig and start or close
 * that service. Because the constructor is private, any instance implies driveConfig is already
 * set.
 */
package com.welnerio;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.welnerio.callback.CallBack;
import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.others.DriverUtils;
import com.welnerio.others.OKSetUpResult;
import com.welnerio.utils.DriveConfig;
import com.welnerio.utils.WelneRioConfig;

public final class WelneRioSDK {
    private static WelneRioSDK welneRioSDK = null;
    private static DriveConfig driveConfig;

    private WelneRioSDK() {
    }

    /**
     * The context is used only on the first call; later calls return the same instance and ignore
     * it.
     */
    public static final synchronized WelneRioSDK getInstance(Context context) {
        if (welneRioSDK == null) {
            welneRioSDK = new WelneRioSDK();

            DriverUtils.init(context);
            driveConfig = DriveConfig.getInstance(context);
        }
        return welneRioSDK;
    }

    /**
     * callBack must not be null, since every path reports through it. Checks run in order, so a
     * null config is reported before a missing app_key or user_id.
     */
    public final void setup(final WelneRioConfig config, final CallBack callBack) {
        if (config == null) {
            callBack.onFail("请配置OKDriveConfig");
        } else if (TextUtils.isEmpty(config.getApp_key())) {
            callBack.onFail("请配置app_key");
        } else if (TextUtils.isEmpty(config.getUser_id())) {
            callBack.onFail("请配置user_id");
        } else {
            DriverUtils.check(config, new CallBack() {
                @Override
                public void onFail(String reason) {
                    callBack.onFail(reason);

                    // Even when the check fails, a stored user id other than unknown, with
                    // auto_drive set, still starts the service.
                    if (!driveConfig.getUser_id().equals("unknown") && config.isAuto_drive()) {
                        driveConfig.SDKRunning(true);
                        driveConfig.sleeping(false);

                        DriverUtils.startDriverService();
                    }
                }

                @Override
                public void onSuccess(OKSetUpResult okSetUpResult) {
                    callBack.onSuccess(okSetUpResult);

                    if (config.isAuto_drive()) {
                        driveConfig.SDKRunning(true);
                        driveConfig.sleeping(false);

                        DriverUtils.startDriverService();
                    }
                }
            });

        }
    }

    public final boolean startDriving() {
        // Manual start is refused in auto mode or while a trip is already running. For example,
        // with auto off and driving false it sets driving and returns true, and a second call then
        // returns false.
        if (driveConfig.getAuto_drive() || isDriving()) {
            //自动模式下 或者手动模式下且行程已经开启（重复开启），手动开启失败

            Log.d("===welnerio","手动开启失败");
            return false;
        } else {
            Log.d("===welnerio","手动开启成功");

            driveConfig.driving(true);
            DriverUtils.startDriverService();

            return true;
        }
    }

    public final boolean isDriving() {
        return driveConfig.isDriving();
    }

    public final void endDriving() {
        Log.d("===welnerio","行程关闭");
        driveConfig.driving(false);
        DriverUtils.closeDriverService(false);
    }

    /**
     * Clears only the running flag; the driving flag is left as it was.
     */
    public final void destory() {
        driveConfig.SDKRunning(false);
        DriverUtils.closeDriverService(false);
    }

    /**
     * 获取帮助url
     */
    public final String getHelp() {
        String helpPic = "";

        // Brand names are compared case-sensitively, so any other spelling gets the common image.
        switch (Build.BRAND) {
            case "Huawei":
                helpPic = "http://cdn.sdk.example/help/huawei.png";
                break;
            case "Samsung":
                helpPic = "http://cdn.sdk.example/help/samsung.png";
                break;
            case "Meizu":
                helpPic = "http://cdn.sdk.example/help/meizu.png";
                break;
            case "Xiaomi":
                helpPic = "http://cdn.sdk.example/help/mi.png";
                break;
            default:
                helpPic = "http://cdn.sdk.example/help/common.png";
                break;
        }
        return helpPic;
    }

    /**
     * 获取驾驶状态
     */
    public final void getDriverStatus(ICallBack1MWithObject callBack) {
        DriverUtils.getDriverStatus(callBack);
    }

    /**
     * SDK是否运行中
     */
    public final boolean isWorked(Context mContext) {
        return DriverUtils.isWorked(mContext);
    }
}
