/*
 * Shows short messages as Android toasts. The plain, centred, positioned and short-centred methods
 * all reuse one shared Toast, changing its text, duration and gravity each time. showCenterTip
 * builds a fresh Toast from a custom layout on every call. The exception helpers map exception
 * types to string resources sent through show, or switch a CustomException view into an error
 * state. onActivityPaused cancels the shared toast.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * Toast统一管理类
 */
public class ToastUtils {

    /**
     * Created by whichever show method runs first and never set back to null in this class, so it
     * stays bound to that first caller's Context. Later calls check their context only for null.
     */
    private static Toast toast;

    /**
     * Short toast with the application's context, for callers without a context at hand.
     */
    public static void show(String text) {
        // Uses the application object from ContextHelper as the Context, so it works without an
        // Activity at hand.
        show(cn.com.fentara.android.browser.arch.ContextHelper.INSTANCE.getApplication(), text, Toast.LENGTH_SHORT);
    }

    /**
     * 复用同一个Toast显示文字
     *
     * @param context
     * @param text
     * @param duration
     */
    public synchronized static void show(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        try {
            // The first call creates the toast; later calls only swap the text and duration on the
            // same instance.
            if (toast == null) {
                toast = Toast.makeText(context, text, duration);
            } else {
                // No setGravity call here, so a reused toast keeps any gravity that an earlier
                // showCenter, showAtPosition or showShortCenter call gave it.
                toast.setText(text);
                toast.setDuration(duration);
            }
            toast.show();
        } catch (Exception e) {
            // Failures while showing are printed and swallowed, so callers never receive an
            // exception from this method.
            e.printStackTrace();
        }
    }

    /**
     * Toast居中显示文字方法
     *
     * @param context
     * @param text
     * @param duration
     */
    public synchronized static void showCenter(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        try {
            if (toast == null) {
                toast = Toast.makeText(context, text, duration);
                // Gravity is set on both branches, so a reused toast is centred even if it was
                // shown elsewhere before.
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setText(text);
                toast.setDuration(duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 在自定义位置显示的toast
     *
     * @param context
     * @param text
     * @param yPositionOffset
     */
    public synchronized static void showAtPosition(Context context, String text, int yPositionOffset) {
        if (context == null) {
            return;
        }
        try {
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                // yPositionOffset shifts the toast vertically from the centre; the duration is
                // always LENGTH_SHORT.
                toast.setGravity(Gravity.CENTER, 0, yPositionOffset);
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, yPositionOffset);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发帖时显示中间提示
     *
     * @param context
     * @param text
     * @param duration
     */
    public synchronized static void showCenterTip(Context context, String text, int duration) {
        try {
            // A local Toast, not the shared field, so onActivityPaused does not cancel it and the
            // shared toast's text stays untouched.
            Toast toast = new Toast(context);
            View vi = View.inflate(context, R.layout.post_send_center_tip_layout, null);
            ((TextView) vi.findViewById(R.id.post_send_tip_detail)).setText(text);
            toast.setView(vi);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public synchronized static void showShortCenter(Context context, String text) {
        if (context == null) {
            return;
        }
        try {
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            // Gravity is applied after either branch, so the result is always centred.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity  onPause()  调用此方法避免Toast覆盖
     */
    public static void onActivityPaused() {
        // Cancels only the shared instance; toasts from showCenterTip are not tracked.
        if (toast != null) {
            toast.cancel();
        }

    }

    /**
     * 提示网络异常
     */
    public static void showNetworkException(Context context) {
        if (context == null) {
            return;
        }
        show(context, context.getString(R.string.hit_network_failure), Toast.LENGTH_SHORT);
    }

    /**
     * 服务器获取不到数据
     *
     * @param context
     */
    public static void getDataFailure(Context context) {
        if (context == null) {
            return;
        }
        show(context, context.getString(R.string.hit_no_data), Toast.LENGTH_SHORT);
    }

    /**
     * 加载数据失败
     *
     * @param context
     */
    public static void showLoadFailure(Context context) {
        if (context == null) {
            return;
        }
        show(context, context.getString(R.string.hit_load_data_failure), Toast.LENGTH_SHORT);
    }

    /**
     * 所有子类Activity里面的异常捕获
     */
    public static  void exceptionToast(Context context, Exception e){
        // JSONException and any unlisted type show the load-failure text, and NullPointerException
        // shows the no-data text. UnknownHostException and SocketTimeoutException show the network
        // text. An IllegalStateException shows its own message.
        if (e instanceof JSONException) {
            showLoadFailure(context);
        } else if (e instanceof NullPointerException) {

           getDataFailure(context);
        } else if(e instanceof UnknownHostException){
            showNetworkException(context);
        }else if(e instanceof SocketTimeoutException){
            showNetworkException(context);
        }
        else if (e instanceof IllegalStateException) {
            show(context, e.getMessage(), Toast.LENGTH_SHORT);
        }
        else {
            showLoadFailure(context);
        }

    }


    /**
     * Activity里面异常捕获的情况下，提示错误(左滑菜单之外的页面)
     */
    public static void exceptionToastWithView(CustomException customException , Exception exception){
        if (customException == null) {
            return;
        }
        // Only the two network types choose setNetworkException; every other exception, including
        // a null one, takes setLoadFaileException.
        if(exception instanceof UnknownHostException){
            customException.setNetworkException();
        }else if(exception instanceof SocketTimeoutException){
            customException.setNetworkException();
        }
        else
        {
            customException.setLoadFaileException();
        }
        // Whichever branch ran, the progress bar is then hidden and both the CustomException and
        // its exception view are made visible.
        customException.getProgressBar().setVisibility(View.GONE);
        customException.setVisibility(View.VISIBLE);
        customException.getExceptionView().setVisibility(View.VISIBLE);
    }

}
