/*
 * A centered loading dialog showing a message and a spinning image. The text from setMsg is kept
 * in mMsg and applied in onCreate, or at once if the view already exists. Each show starts an
 * endless rotation, and onDestroy cancels it.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.AppUtils;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Describe: 评论加载弹窗
 */
public class CommentLoadingDialog extends CenterPopupView {

    ObjectAnimator mAnim;

    private ImageView id_loading_pic;
    private TextView id_loading_msg;
    /**
     * Shown until setMsg replaces it.
     */
    private String mMsg = "加载中..";

    public CommentLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppUtils.checkTheme4View(getRootView());
        id_loading_msg = findViewById(R.id.id_loading_msg);
        id_loading_pic = findViewById(R.id.id_loading_pic);
        id_loading_msg.setText(mMsg);
    }

    /**
     * Starting here rather than in onCreate restarts the spin each time the dialog is shown again.
     */
    @Override
    protected void onShow() {
        super.onShow();
        startAnim();
    }

    /**
     * Creates the animator on first use: one full turn every 2000 ms, repeated forever, then
     * reused on later shows.
     */
    private void startAnim() {
        if (mAnim == null) {
            mAnim = ObjectAnimator.ofFloat(id_loading_pic, "rotation", 0f, 360f);
            mAnim.setDuration(2000);
            mAnim.setRepeatCount(ObjectAnimator.INFINITE);
        }
        mAnim.start();
    }

    /**
     * Clearing mAnim lets a later show build a fresh animator.
     */
    private void stopAnim() {
        if (mAnim != null) {
            mAnim.cancel();
            mAnim = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnim();
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
        if (id_loading_msg != null) {
            id_loading_msg.setText(msg);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_comment_loading;
    }
}
