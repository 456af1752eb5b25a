/*
 * Share-result listener that turns each successful share into a "分享成功" toast and a call to the
 * optional Callback. Most channel-specific successes also log a Mofang event naming the channel,
 * while the generic and QQ successes do not. It also implements Tencent's IUiListener, so
 * onComplete follows the same success path. Failure, cancel and copy callbacks do nothing except
 * log in two of them, and onPause and onResume forward to Mofang page tracking.
 */
package cn.com.fentara.android.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;

import com.velrelin.android.basic.Mofang;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class MFLiveShareListener extends MFSnsShareAdapterListener implements IUiListener {
    /**
     * May be null; every success path checks it before calling.
     */
    private final Callback mCallback;

    public MFLiveShareListener(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onFailed(Context context, String s) {

    }

    @Override
    public void onTencentWeiBoSucceeded(Context context) {
        Mofang.onEvent(context, "分享功能使用", "腾讯微博");
        ToastUtils.show(context, "分享成功", 3000);
        if (mCallback != null) {
            mCallback.onSuccess();
        }
    }

    @Override
    public void onTencentQzoneSucceeded(Context context) {
        Mofang.onEvent(context, "分享功能使用", "QQ空间");
        ToastUtils.show(context, "分享成功", 3000);
        if (mCallback != null) {
            mCallback.onSuccess();
        }
    }

    @Override
    public void onSucceeded(Context context) {
        // Generic success logs no Mofang event, unlike the channel-specific ones.
        ToastUtils.show(context, "分享成功", 3000);
        if (mCallback != null) {
            mCallback.onSuccess();
        }
    }

    @Override
    public void onSinaSucceeded(Context context) {
        Mofang.onEvent(context, "分享功能使用", "新浪微博");
        ToastUtils.show(context, "分享成功", 3000);
        if (mCallback != null) {
            mCallback.onSuccess();
        }
    }

    @Override
    public void onWeiXinSucceeded(Context context) {
        Mofang.onEvent(context, "分享功能使用", "微信");
        ToastUtils.show(context, "分享成功", 3000);
        if (mCallback != null) {
            mCallback.onSuccess();
        }
    }

    @Override
    public void onTextSharedCopy(Context context) {

    }

    @Override
    public void onWeiXinNoSupported(Context context, boolean b) {
        // The hint is shown only when the flag is false; when it is true nothing happens.
        if (!b) {
            Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTencentQQSucceeded(Context context, Object o) {
        // QQ success shows the toast and calls back but logs no Mofang event, and the object
        // argument is ignored.
        ToastUtils.show(context, "分享成功", 3000);
        if (mCallback != null) {
            mCallback.onSuccess();
        }
    }

    @Override
    public void onTencentFailed(Context context, Object o) {
        Log.e("cww", "onTencentFailed");
    }

    @Override
    public void onWeiXinFriendsSucceeded(Context context) {
        Mofang.onEvent(context, "分享功能使用", "微信朋友圈");
        ToastUtils.show(context, "分享成功", 3000);
        if (mCallback != null) {
            mCallback.onSuccess();
        }
    }

    @Override
    public void onPause(Context context) {
        // The cast throws ClassCastException unless this context is an Activity; onResume has the
        // same requirement.
        Mofang.onPause((Activity) context);
    }

    @Override
    public void onResume(Context context) {
        // Passes the share page's name so Mofang tracks it as a separate page.
        Mofang.onResume((Activity) context, "文章页-分享页面");
    }

    @Override
    public void onSelectedPause(Context context) {
        // Adds nothing to the superclass behavior.
        super.onSelectedPause(context);

    }

    @Override
    public void onSelectedResume(Context context) {
        super.onSelectedResume(context);
    }

    @Override
    public void onComplete(Object o) {
        Log.e("cww", "onComplete");
        // IUiListener callbacks carry no context, so the toast uses the static
        // DalbeliaBrowser.context.
        ToastUtils.show(DalbeliaBrowser.context, "分享成功", 3000);
        if (mCallback != null) {
            mCallback.onSuccess();
        }
    }

    /**
     * SDK errors and cancellation are silent, and the Callback is not invoked.
     */
    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {

    }

    public interface Callback {
        void onSuccess();
    }
}
