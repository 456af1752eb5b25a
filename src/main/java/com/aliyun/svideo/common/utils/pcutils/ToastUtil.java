/*
 * Shows short toasts, either as plain text or as centered custom views inflated from layouts. The
 * text-only show(String) keeps one static Toast built on the application context and reuses it,
 * and falls back to a fresh toast through the Context overload when that fails. The other methods
 * take a caller context, return quietly when it is null, and build a new Toast each time.
 */
package com.aliyun.svideo.common.utils.pcutils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.arch.ContextHelper;

import com.aliyun.svideo.common.R;

/**
 * Toast统一管理类
 */
public class ToastUtil {

    /**
     * Shared by every show(String) call; created lazily on the first one and afterwards only given
     * new text and duration.
     */
    private static Toast toast;

    public static void show(String text) {
        try {
            // Reusing the one instance means rapid messages update a single toast instead of each
            // creating its own.
            if (toast == null) {
                toast = Toast.makeText(ContextHelper.application, text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            show(ContextHelper.application, text);
        }
    }

    //context 为避免有时传 null 导致崩溃
    public static void show(Context context, String text) {
        if (context == null) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络异常
     */
    public static void showNetworkError(Context context) {
        if (context==null){return;}
        Toast toast = new Toast(context);
        toast.setView(LayoutInflater.from(context).inflate(R.layout.toast_network, null));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 分享成功
     */
    public static void shareSuccess(Context context) {
        if (context==null){return;}
        Toast toast = new Toast(context);
        toast.setView(LayoutInflater.from(context).inflate(R.layout.share_toast_layout, null));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 分享失败
     */
    public static void shareFail(Context context) {
        if (context==null){return;}
        Toast toast = new Toast(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.share_toast_layout, null);
        ImageView iv = layout.findViewById(R.id.iv);
        TextView tv = layout.findViewById(R.id.tv1);
        // Same layout as shareSuccess, with its icon and text swapped for the failure icon and
        // message.
        iv.setImageResource(R.drawable.fail_icon);
        tv.setText("分享失败");
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 带图片的
     */
    public static void showWithIcon(Context context,String title,int imgResId) {
        if (context==null){return;}
        Toast toast = new Toast(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.share_toast_layout, null);
        ImageView iv = layout.findViewById(R.id.iv);
        TextView tv = layout.findViewById(R.id.tv1);
        // imgResId must be a drawable resource id because it goes to setImageResource; the layout
        // is the one shareSuccess uses.
        iv.setImageResource(imgResId);
        tv.setText(title);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
