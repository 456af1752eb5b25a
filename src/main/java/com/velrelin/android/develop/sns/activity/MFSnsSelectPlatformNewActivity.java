package com.velrelin.android.develop.sns.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;

/**
 * The share platform picker of the share module: a sheet of platform buttons (WeChat, moments,
 * Sina, QQ, QZone, copy link). It reads the content from the "content" extra; with the extra
 * "ShareProgram" true a WeChat share goes out as a mini program. Each tap hands the content to
 * the share set in {@link MFSnsShareService}, with the listener set through
 * {@link #setShareListener}.
 */
public class MFSnsSelectPlatformNewActivity extends Activity {

    /** Static: set by the caller right before starting this screen. */
    protected static MFSnsShareListener shareListener;

    private MFSnsSSOLogin ssoLogin;
    private MFSnsShare mfSnsShare;
    private MFSnsShareContent contentMessage;
    private boolean shareProgram;

    private View topLayout;
    private View webChatBtn;
    private View webChatFriendsBtn;
    private View sinaBtn;
    private View qqBtn;
    private View qzoneBtn;
    private View copyBtn;
    private View cancelBtn;

    public static void setShareListener(MFSnsShareListener listener) {
        shareListener = listener;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Results that the share SDKs deliver as a new intent go to the same listener.
        MFSnsUtil.doResultIntent(this, intent, shareListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentMessage = (MFSnsShareContent) getIntent().getSerializableExtra("content");
        shareProgram = getIntent().getBooleanExtra("ShareProgram", false);
        setContentView(MFSnsConfig.getIdByReflection(this, "layout", "velrelin_weibo_select_platform_activity"));
        ssoLogin = MFSnsShareService.getSSOLogin();
        mfSnsShare = MFSnsShareService.getMfSnsShare();
        // Static flags of the share module; every opening of the picker starts from clean values.
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        if (contentMessage != null && !TextUtils.isEmpty(contentMessage.getImage())) {
            MFSnsShareUtil.setImage(this, contentMessage.getImage());
        }
        initView();
    }

    private View find(String name) {
        int id = MFSnsConfig.getIdByReflection(this, "id", name);
        View view = id == 0 ? null : findViewById(id);
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
        return view;
    }

    private void initView() {
        topLayout = find("velrelin_top_layout");
        webChatBtn = find("velrelin_share_weixin");
        webChatFriendsBtn = find("velrelin_share_webchat");
        sinaBtn = find("velrelin_share_sina");
        qqBtn = find("velrelin_share_qqfriends");
        qzoneBtn = find("velrelin_share_qzone");
        copyBtn = find("velrelin_share_copy");
        cancelBtn = find("velrelin_share_cancle");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (topLayout != null) {
            // Dims the page behind the sheet; back() clears it again.
            topLayout.setBackgroundColor(Color.parseColor("#b0222222"));
        }
        if (shareListener != null) {
            shareListener.onSelectedResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shareListener != null) {
            shareListener.onSelectedPause(this);
        }
    }

    /** A result goes to the SSO login, the listener's result handling and the share, in order. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ssoLogin != null) {
            ssoLogin.onActivityResult(requestCode, resultCode, data);
        }
        if (shareListener != null) {
            MFSnsUtil.doResultIntent(this, data, shareListener);
        }
        if (mfSnsShare != null) {
            mfSnsShare.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        if (topLayout != null) {
            topLayout.setBackgroundColor(Color.parseColor("#00222222"));
        }
        finish();
        overridePendingTransition(0, MFSnsConfig.getIdByReflection(this, "anim", "bottom_fade_out"));
    }

    private void share(int identity) {
        if (contentMessage == null) {
            Toast.makeText(this, "未找到分享内容，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        mfSnsShare.share(this, identity, contentMessage, shareListener);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == topLayout || v == cancelBtn) {
                back();
            } else if (v == webChatBtn) {
                share(shareProgram ? MFSnsShare.SHARE_WECHAT_PROGRAM : MFSnsShare.SHARE_WECHAT);
            } else if (v == webChatFriendsBtn) {
                share(MFSnsShare.SHARE_WECHAT_FRIEND);
            } else if (v == sinaBtn) {
                share(MFSnsShare.SHARE_SINA);
            } else if (v == qqBtn) {
                share(MFSnsShare.SHARE_TENCENT);
            } else if (v == qzoneBtn) {
                share(MFSnsShare.SHARE_TENCENT_ZONE);
            } else if (v == copyBtn) {
                // Copying the link is done by the listener, which knows the address to copy.
                if (shareListener != null) {
                    shareListener.onTextSharedCopy(MFSnsSelectPlatformNewActivity.this);
                }
            }
        }
    };
}
