/*
 * Shows a share-platform picker for the MFSnsShareContent passed in the "content" intent extra. It
 * chooses the day or night layout from MFSnsConfig.NIGHTMODE and looks up every layout, view and
 * animation id by name at runtime. A single click listener dispatches by view id: platform buttons
 * call mfSnsShare.share with a platform constant, copy notifies the listener, and the top layout
 * or cancel closes the picker. Results coming back from other apps through onNewIntent and
 * onActivityResult are forwarded to the SSO login, MFSnsUtil and the share object. The static
 * shareListener is shared by all instances and receives resume, pause and copy callbacks.
 */
package cn.com.fentara.android.bbs.browser.module.share;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;

public class CusMFSnsSelectPlatformNewActivity extends Activity {

    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private Button sinaBtn;
    private Button QQWeiBoBtn;
    private Button webChatBtn;
    private Button webChatFriendsBtn;
    private Button QzoneBtn;
    private Button QQBtn;
    private Button copyBtn;
    private Button cancleBtn;

    private MFSnsSSOLogin ssoLogin;
    private MFSnsShare mfSnsShare;
    /**
     * Static, so every instance of the picker uses the same listener. Each direct callback is
     * null-checked, but the share calls pass it on even when it is null.
     */
    protected static MFSnsShareListener shareListener;
    private MFSnsShareContent contentMessage = null;

    /**
     * Limits the bounce animation to the first resume, so returning from a share app does not
     * replay it.
     */
    private boolean isFirstIn = true;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Results delivered to this already-running activity are handed to MFSnsUtil together with
        // the shared listener.
        MFSnsUtil.doResultIntent(this, intent, shareListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Required: initView calls getImage() on this object, so a missing extra throws, and the
        // catch in onCreate then finishes the activity.
        this.contentMessage = (MFSnsShareContent) getIntent().getSerializableExtra("content");
        if (MFSnsConfig.NIGHTMODE == true) {
            setContentView(MFSnsConfig.getIdByReflection(this, "layout", "velrelin_weibo_select_platform_activity_night"));
        } else {
            setContentView(MFSnsConfig.getIdByReflection(this, "layout", "velrelin_weibo_select_platform_activity"));
        }
        ssoLogin = MFSnsShareService.getSSOLogin();
        mfSnsShare = MFSnsShareService.getMfSnsShare();
        // Resets MFSnsShare's static image flags to false each time the picker is created, before
        // any share starts.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        // Any exception during view setup, such as missing content or a null image, closes the
        // picker instead of crashing it.
        try {
            initView();
        } catch (Exception e) {
            this.finish();
        }
    }

    private void initView() {
        topLayout = (LinearLayout) findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_top_layout"));
        bottomLayout = (LinearLayout) findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_bottom_layout"));
        QQWeiBoBtn = (Button) findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_share_qq_weibo"));
        webChatFriendsBtn = (Button) findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_share_webchat"));
        webChatBtn = (Button) findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_share_weixin"));
        sinaBtn = (Button) findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_share_sina"));
        QzoneBtn = (Button) findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_share_qzone"));
        QQBtn = (Button) findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_share_qqfriends"));
        copyBtn = (Button) findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_share_copy"));
        cancleBtn = (Button) findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_share_cancle"));
        // Only a non-empty image is handed to setImage. getImage() itself must not return null, or
        // the caller's catch closes the activity.
        if (this.contentMessage.getImage().isEmpty() == false) {
            MFSnsShareUtil.setImage(this, contentMessage.getImage());
        }
        // Each view is null-checked, so a layout may leave any of them out and that view simply
        // gets no listener.
        if (topLayout != null) {
            topLayout.setOnClickListener(clickListener);
        }
        if (bottomLayout != null) {
            bottomLayout.setOnClickListener(clickListener);
        }
        if (QQWeiBoBtn != null) {
            QQWeiBoBtn.setOnClickListener(clickListener);
        }
        if (webChatFriendsBtn != null) {
            webChatFriendsBtn.setOnClickListener(clickListener);
        }
        if (webChatBtn != null) {
            webChatBtn.setOnClickListener(clickListener);
        }
        if (sinaBtn != null) {
            sinaBtn.setOnClickListener(clickListener);
        }
        if (QzoneBtn != null) {
            QzoneBtn.setOnClickListener(clickListener);
        }
        if (QQBtn != null) {
            QQBtn.setOnClickListener(clickListener);
        }
        if (copyBtn != null) {
            copyBtn.setOnClickListener(clickListener);
        }
        if (cancleBtn != null) {
            cancleBtn.setOnClickListener(clickListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The animation starts 200 ms after the first resume.
        if (isFirstIn) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    animation();
                }
            }, 200);
        }
        isFirstIn = false;

        // The #AARRGGBB colour uses alpha b0 to dim the background on every resume. back() sets
        // alpha 00 to clear it.
        topLayout.setBackgroundColor(Color.parseColor("#b0222222"));
        if (shareListener != null)
            shareListener.onSelectedResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shareListener != null)
            shareListener.onSelectedPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards to the SSO login when one exists, and to MFSnsUtil only when a listener is set.
        // mfSnsShare is always called, so it must be non-null from onCreate.
        if (ssoLogin != null)
            ssoLogin.onActivityResult(requestCode, resultCode, intent);
        if (shareListener != null)
            MFSnsUtil.doResultIntent(this, intent, shareListener);
        mfSnsShare.onActivityResult(requestCode, resultCode, intent);
    }

    public static void setShareListener(MFSnsShareListener l) {
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Clears the dim before finishing. It then overrides the transition with no enter animation
     * (0) and the velrelin_center_out exit animation.
     */
    private void back() {
        topLayout.setBackgroundColor(Color.parseColor("#00222222"));
        finish();
        overridePendingTransition(0, MFSnsConfig.getIdByReflection(this, "anim", "velrelin_center_out"));
    }

    private AnimatorSet animatorSet = new AnimatorSet();
    // 动画的对象
    private ObjectAnimator tranwebChatBtnY = null;
    private ObjectAnimator transinaBtnY = null;
    private ObjectAnimator tranQQBtnY = null;
    private ObjectAnimator trancopyBtnY = null;
    private ObjectAnimator tranwebChatBtnBtnY = null;

    /**
     * Durations rise from 500 to 700 ms in 50 ms steps, so the five buttons settle one after
     * another. The QQ Weibo and Qzone buttons are not animated.
     */
    private void animation() {
        tranY(webChatBtn, tranwebChatBtnY, 500);
        tranY(webChatFriendsBtn, tranwebChatBtnBtnY, 550);
        tranY(sinaBtn, transinaBtnY, 600);
        tranY(QQBtn, tranQQBtnY, 650);
        tranY(copyBtn, trancopyBtnY, 700);
    }

    /**
     * Runs one bounce on the view's translationY through keyframes 0, -30, 0 over d ms. For
     * example, d=600 lifts it 30 px and returns it within 0.6 s. A null view is skipped.
     */
    private void tranY(View view, ObjectAnimator oa, long d) {
        if (view != null) {
            oa = ObjectAnimator.ofFloat(view, "TranslationY",
                    new float[]{0.0f, -30.0f, 0.0f}).setDuration(d);
            oa.start();
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids are compared in order and the first match wins. A view that is absent from the
            // layout never matches because of its null check.
            int id = v.getId();
            if (topLayout != null && id == topLayout.getId()) {
                back();
            } else if (QQWeiBoBtn != null && id == QQWeiBoBtn.getId()) {
                mfSnsShare.share(CusMFSnsSelectPlatformNewActivity.this, MFSnsShare.SHARE_TENCENT_BLOG, contentMessage, shareListener);
            } else if (webChatFriendsBtn != null && id == webChatFriendsBtn.getId()) {
                mfSnsShare.share(CusMFSnsSelectPlatformNewActivity.this, MFSnsShare.SHARE_WECHAT_FRIEND, contentMessage, shareListener);
            } else if (webChatBtn != null && id == webChatBtn.getId()) {
                mfSnsShare.share(CusMFSnsSelectPlatformNewActivity.this, MFSnsShare.SHARE_WECHAT, contentMessage, shareListener);
            } else if (sinaBtn != null && id == sinaBtn.getId()) {
                mfSnsShare.share(CusMFSnsSelectPlatformNewActivity.this, MFSnsShare.SHARE_SINA, contentMessage, shareListener);
            } else if (QzoneBtn != null && id == QzoneBtn.getId()) {
                mfSnsShare.share(CusMFSnsSelectPlatformNewActivity.this, MFSnsShare.SHARE_TENCENT_ZONE, contentMessage, shareListener);
            } else if (QQBtn != null && id == QQBtn.getId()) {
                mfSnsShare.share(CusMFSnsSelectPlatformNewActivity.this, MFSnsShare.SHARE_TENCENT, contentMessage, shareListener);
            } else if (copyBtn != null && id == copyBtn.getId()) {
                // Copying only notifies the listener. Nothing is written to the clipboard here,
                // and with no listener set the click does nothing.
                if (shareListener != null)
                    shareListener.onTextSharedCopy(CusMFSnsSelectPlatformNewActivity.this);
            } else if (cancleBtn != null && id == cancleBtn.getId()) {
                back();
            }
        }
    };
}
