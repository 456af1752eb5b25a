/*
 * Static helpers that open screens from an Activity or Context. Each helper first checks that the
 * context and any Intent are non-null, and does nothing otherwise. The login helper does not start
 * an activity; it sends a broadcast that carries a nested Bundle. Every helper that takes a Class
 * adds FLAG_ACTIVITY_SINGLE_TOP and copies the caller's Bundle as flat extras. The
 * Activity-plus-Class variants then set the window transition, using either caller animations or
 * the fixed right_fade_in/sham_translate pair. No state is kept between calls.
 */
package com.aliyun.svideo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.aliyun.svideo.common.R;
import com.aliyun.svideo.common.VideoClassConfig;

public class VideoIntentUtils {

    public static final int VideoLoginRequestCode = 11;

    /**
     * 通过广播启动登录页面
     *
     * @param activity 上下文
     * @param bundle 启动上文对象
     * @param requestCode 回调码
     */
    public static void startLoginActivityForResult(Activity activity, final Bundle bundle, int requestCode) {
        // The LoginActivity entry in classMap is used only as a presence check, and its value is
        // never read; if the entry is missing or null, no broadcast is sent.
        if (activity != null && VideoClassConfig.classMap.containsKey("LoginActivity") && VideoClassConfig.classMap.get("LoginActivity") != null) {
            Intent newIntent = new Intent("cn.com.fentara.android.bbs.browser.module.bbs.action_to_login");
            if (Build.VERSION.SDK_INT >= 26) {
                // 0x01000000：让广播也能送达后台的接收者
                newIntent.addFlags(16777216);
            }
            // A non-null caller Bundle is changed in place, so the caller's own object also gains
            // these three keys. Any existing requestCode, fromVideo or className values are
            // overwritten.
            Bundle newBundle = bundle;
            if (newBundle == null) {
                newBundle = new Bundle();
            }
            newBundle.putInt("requestCode", requestCode);
            newBundle.putBoolean("fromVideo", true);
            newBundle.putString("className", "com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.ArticleLittleVideoActivity");
            // The whole Bundle is nested under the single extra "bundle" rather than flattened, so
            // a receiver must read that extra first.
            newIntent.putExtra("bundle", newBundle);
            // Nothing is started here for a result; the request code reaches the receiver only as
            // a Bundle value.
            activity.sendBroadcast(newIntent);
        }
    }


    public static void startActivity(Activity activity, Class<?> clazz, Bundle bundle) {
        if (activity != null) {
            Intent newIntent = new Intent(activity, clazz);
            // With SINGLE_TOP, if the target is already on top of the task, no new instance is
            // made and the existing one receives the Intent through onNewIntent.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                newIntent.putExtras(bundle);
            }
            activity.startActivity(newIntent);
            // This must run right after startActivity so that the animation applies to this
            // launch.
            activity.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
        }
    }

    /**
     * 启动页面 - 指定入场出场动画
     *
     * @param activity  上下文
     * @param clazz     跳转目标页面
     * @param bundle    参数
     * @param in        入场动画
     * @param out       出场动画
     */
    public static void startActivityWithTransition(Activity activity, Class<?> clazz, Bundle bundle, int in, int out) {
        if (activity != null) {
            Intent newIntent = new Intent(activity, clazz);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                newIntent.putExtras(bundle);
            }
            activity.startActivity(newIntent);
            activity.overridePendingTransition(in, out);
        }
    }

    /**
     * 启动页面 - 指定入场出场动画
     *
     * @param activity    上下文
     * @param clazz       跳转目标页面
     * @param bundle      参数
     * @param requestCode 请求码
     * @param in          入场动画
     * @param out         出场动画
     */
    public static void startActivityWithTransitionForResult(Activity activity, Class<?> clazz, Bundle bundle, int requestCode, int in, int out) {
        if (activity != null) {
            Intent newIntent = new Intent(activity, clazz);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                newIntent.putExtras(bundle);
            }
            // Following the platform rule, a negative requestCode such as -1 returns no result, so
            // the call behaves like a plain startActivity.
            activity.startActivityForResult(newIntent, requestCode);
            activity.overridePendingTransition(in, out);
        }
    }

    /**
     * 启动页面
     *
     * @param activity 上下文
     * @param clazz 跳转目标页面
     * @param bundle 参数
     * @param requestCode 回调码
     */
    public static void startActivityForResult(Activity activity, Class<?> clazz, Bundle bundle, int requestCode) {
        if (activity != null) {
            Intent newIntent = new Intent(activity, clazz);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                newIntent.putExtras(bundle);
            }
            activity.startActivityForResult(newIntent, requestCode);
            activity.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
        }
    }

    /**
     * A Context has no overridePendingTransition, so this variant keeps the default animation.
     */
    public static void startActivity(Context context, Class<?> clazz, Bundle bundle) {
        if (context != null) {
            Intent newIntent = new Intent(context, clazz);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                newIntent.putExtras(bundle);
            }
            context.startActivity(newIntent);
        }
    }

    /**
     * 启动页面
     *
     * @param context 上下文
     * @param intent intent
     */
    public static void startActivity(Context context, Intent intent) {
        // The Intent is started exactly as given, with no flags or extras added.
        if (context != null && intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 启动页面
     *
     * @param activity 上下文
     * @param intent intent
     * @param requestCode 请求码
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (activity != null && intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 启动页面 - 清除目标页面之上的页面
     *
     * @param context 上下文
     * @param intent intent
     */
    public static void startActivitySingleTop(Context context, Intent intent) {
        if (context != null && intent != null) {
            // setFlags replaces every flag the caller already set, so CLEAR_TOP is the only flag
            // left. An existing instance of the target is brought forward, and the activities
            // above it are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

}
