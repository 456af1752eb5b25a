/*
 * Reacts to the outcome of a share. It receives the share library's per-platform callbacks and the
 * Tencent IUiListener callbacks. The constructors store a page name, an extended event id, a URL
 * and a post id, and these decide which callbacks do extra work. The page name gates both task
 * reports and the Mofang tracking in the selected pause and resume callbacks. The URL is what the
 * copy action puts on the clipboard, and the post id goes into the WeChat-moments task request.
 * Each per-platform success callback reports a Mofang event labelled with its platform, and all
 * but Renren also show a 3000 ms toast; the IUiListener callbacks only log.
 */
package cn.com.fentara.android.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 分享功能回调
 */


public class MFSnsShareAdapterListenerPullCard extends MFSnsShareListener implements
        IUiListener {
    /**
     * Page name that turns on the extra work: it must equal one of the two literal page names for
     * a task report to fire, and any non-empty value enables Mofang tracking in onSelectedPause
     * and onSelectedResume.
     */
    private String mMofangOnResumeName = null;
    /**
     * Extended event id reported on selected resume; the default of 0, or any negative value,
     * means no extended event is sent.
     */
    private int onExtEventId = 0;

    /**
     * Text put on the clipboard by onTextSharedCopy; it stays at its initial value when the no-arg
     * constructor is used.
     */
    private String murl = "";

    // 精选论坛分享做任务时上报的 pickTopicId
    private String postId;


    /**
     * Leaves the page name null, so no task report and no selected pause or resume tracking ever
     * happen for this instance.
     */
    public MFSnsShareAdapterListenerPullCard() {
    }

    public MFSnsShareAdapterListenerPullCard(String mMofangOnResumeName, int onExtEventId, String murl) {
        this.mMofangOnResumeName = mMofangOnResumeName;
        this.murl = murl;
        this.onExtEventId = onExtEventId;
    }

    /**
     * The only constructor that sets postId, which the WeChat-moments task for the literal forum
     * page name needs.
     */
    public MFSnsShareAdapterListenerPullCard(String mMofangOnResumeName, int onExtEventId, String murl, String postId) {
        this.mMofangOnResumeName = mMofangOnResumeName;
        this.onExtEventId = onExtEventId;
        this.murl = murl;
        this.postId = postId;
    }

    /**
     * Leaves onExtEventId at 0, so onSelectedResume tracks the page but never sends an extended
     * event.
     */
    public MFSnsShareAdapterListenerPullCard(String mMofangOnResumeName, String murl) {
        this.mMofangOnResumeName = mMofangOnResumeName;
        this.murl = murl;
    }


    @Override
    public void onTencentWeiBoSucceeded(Context context) {
        Mofang.onEvent(context, "分享功能使用", "腾讯微博");
        ToastUtils.show(context, "分享成功", 3000);
        Log.e("ShareListener", "onTencentWeiBoSucceeded");
    }

    @Override
    public void onTencentQzoneSucceeded(Context context) {
        Mofang.onEvent(context, "分享功能使用", "QQ空间");
        ToastUtils.show(context, "分享成功", 3000);
        Log.e("ShareListener", "onTencentQzoneSucceeded");
    }

    @Override
    public void onSucceeded(Context context) {
        Log.i("ShareListener", "onSucceededonSucceededonSucceeded");
          // Task 164 is reported only when the page name matches and the user is logged in; the
          // isEmpty check also covers a null page name before equals is called.
          if (!TextUtils.isEmpty(mMofangOnResumeName) &&
                mMofangOnResumeName.equals("文章页-分享页面")) {
            if (AccountUtils.isLogin(context)) {
                //参与文章分享
                DoTaskUtils.doTask(context, 164, Urls.DO_TASK, false);
            }
        }

        // The toast is shown whether or not the task was reported.
        ToastUtils.show(context, "分享成功", 3000);

    }

    @Override
    public void onSinaSucceeded(Context context) {
        Mofang.onEvent(context, "分享功能使用", "新浪微博");
        ToastUtils.show(context, "分享成功", 3000);
        Log.e("ShareListener", "onSinaSucceeded");
    }

    @Override
    public void onRenrenSucceeded(Context context) {
        Mofang.onEvent(context, "分享功能使用", "人人网");
        Log.e("ShareListener", "onRenrenSucceeded");
    }

    @Override
    public void onFailed(Context context, String message) {
        Log.e("ShareListener", "onFailed");
    }

    @Override
    public void onWeiXinSucceeded(Context context) {
        Mofang.onEvent(context, "分享功能使用", "微信");
        Log.e("ShareListener", "onWeiXinSucceeded");
        ToastUtils.show(context, "分享成功", 3000);
    }

    @Override
    public void onWeiXinNoSupported(Context mContext, boolean isSupported) {
        if (!isSupported) {
            Toast.makeText(mContext, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onTencentQQSucceeded(Context context, Object resp) {
        super.onTencentQQSucceeded(context, resp);
        Log.e("ShareListener", "onTencentQQSucceeded");
        ToastUtils.show(context, "分享成功", 3000);
        Mofang.onEvent(context, "分享功能使用", "QQ好友");
    }

    @Override
    public void onTencentFailed(Context context, Object errorResp) {
        Log.e("ShareListener", "onTencentFailed");
    }

    @Override
    public void onWeiXinFriendsSucceeded(Context context) {
        Mofang.onEvent(context, "分享功能使用", "微信朋友圈");
        ToastUtils.show(context, "分享成功", 3000);

        // Task 165 is reported on a WeChat-moments success only, with postId appended to
        // Urls.DO_TASK as pickTopicId through UrlBuilder.
        if (!TextUtils.isEmpty(mMofangOnResumeName) && mMofangOnResumeName.equals(
                "精选论坛-分享页")) {
            if (AccountUtils.isLogin(context)) {
                //参与精选论坛分享
                DoTaskUtils.doTask(context,
                        165, UrlBuilder.url(Urls.DO_TASK).param("pickTopicId", postId)
                                .build(), false);
            }
        }

        Log.e("ShareListener", "onWeiXinFriendsSucceeded");
    }

    @Override
    public void onTextSharedCopy(Context mContext) {
        // 复制链接
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
        ClipboardManager clipboard = (ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard
                .setText(murl);
        Mofang.onEvent(mContext, "分享功能使用", "复制链接");
        CustomToastUtils.getInstance(mContext)
                .showIconTopToast("链接已复制",R.drawable.velrelin_share_copyed);
    }

    @Override
    public void onPause(Context mContext) {
        Log.e("ShareListener", "onPause");
        // Casts without a check, so a non-Activity context throws ClassCastException. The page
        // name here is a fixed literal, not mMofangOnResumeName.
        Mofang.onPause((Activity) mContext);
    }

    @Override
    public void onResume(Context mContext) {
        Log.e("ShareListener", "onResume");
        Mofang.onResume((Activity) mContext, "文章页-分享页面");
    }


    @Override
    public void onSelectedPause(Context mContext) {
        super.onSelectedPause(mContext);
        Log.e("ShareListener", "onSelectedPause");
        // Pause tracking mirrors the guard in onSelectedResume, so the two calls stay paired for
        // the same instances.
        if (!TextUtils.isEmpty(mMofangOnResumeName)) {
            Mofang.onPause((Activity) mContext);
        }
    }

    @Override
    public void onSelectedResume(Context mContext) {
        super.onSelectedResume(mContext);
        Log.e("ShareListener", "onSelectedResume");
        if (!TextUtils.isEmpty(mMofangOnResumeName)) {
            Mofang.onResume((Activity) mContext, mMofangOnResumeName);
            // The extended event is sent only after the page resume has been recorded, and only
            // for a positive id.
            if (onExtEventId > 0) {
                Mofang.onExtEvent(mContext,
                        onExtEventId, "page", null, 0, null, null,
                        null);
            }
        }
    }

    /**
     * The IUiListener callbacks only log; none of them shows a toast or reports an event.
     */
    @Override
    public void onComplete(Object response) {
        Log.e("ShareListener", "onComplete");
    }

    @Override
    public void onError(UiError e) {
        Log.e("ShareListener", "onError");
    }

    @Override
    public void onCancel() {
        Log.e("ShareListener", "onCancel");
    }

}
