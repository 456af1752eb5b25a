/*
 * Shows an editable share text with a remaining-character counter, an optional preview image and
 * toggle rows for three platforms, then sends WeChat shares on demand. Each row's look comes from
 * checkPlatformState, which combines authorization from MFSnsUtil with an "on"/"off" flag in
 * SharedPreferences. A click on a row either starts an SSO login or flips that flag and redraws
 * the row. Preview images given as an http URL are downloaded by an AsyncTask and recorded under
 * one cache key; WeChat sharing waits until that download finishes. A static listener, set before
 * the activity starts, receives resume and pause events and WeChat send events.
 */
package com.velrelin.android.develop.sns.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;

/**
 * SNS分享编辑界面Activity
 */
public class MFSnsUploadNewActivity extends Activity {

    /**
     * Values returned by checkPlatformState: NONE when the platform is not authorized, AUTHORIZE
     * when it is authorized but its flag is not "on", and SELECTED when it is authorized and the
     * flag is "on".
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_AUTHORIZE = 1;
    private static final int STATE_SELECTED = 2;
    private Tencent mTencent;
    private IWXAPI api = null;
    private MFSnsShareContent contentMessage = null;                    // 输入的内容
    /**
     * Starts at 140, and initView lowers it once by the full-width length of the hidden content;
     * the counter always shows this limit minus the typed length.
     */
    private int contentlength = 140;                                    // 含URL的微博总长度
    private FrameLayout subimt = null;
    private FrameLayout back = null;
    private EditText contentEditText = null;
    private ProgressBar weiboShareProgressBar = null;
    private TextView countTextView = null;

    /**
     * Set only when the image path starts with "http"; together with imageDownDone it decides
     * whether WeChat sharing must wait for the download.
     */
    private boolean isHttpImage = false;
    private boolean imageDownDone = false;

    // 各个平台的状态 0 为未绑定  1 为已绑定, 2  为选中
    private int qq_weibo_state = 0;
    /**
     * The init*State methods write these fields, but the click handlers recompute the state
     * through checkPlatformState instead of reading them.
     */
    private int qq_qzone_state = 0;
    private int renren_state = 0;
    private int sina_state = 0;

    // 各平台分享内容
    private String qq_weibo_result = "";
    private String qq_qzone_result = "";
    private String renren_result = "";
    private String sina_result = "";

    // 分享的图片
    private FrameLayout imageLayout = null;
    private ImageView shareImage = null;

    // QQ微博
    private ImageView qq_weibo_img = null;
    private ImageView qq_weibo_selected_img = null;
    private TextView qq_weibo_text = null;
    private RelativeLayout qq_weibo_layout = null;

    // 腾讯空间
    private ImageView qq_qzone_img = null;
    private ImageView qq_qzone_selected_img = null;
    private TextView qq_qzone_text = null;
    private RelativeLayout qq_qzone_layout = null;

    // 新浪微博
    private ImageView sina_img = null;
    private ImageView sina_selected_img = null;
    private TextView sina_text = null;
    private RelativeLayout sina_layout = null;

    // 微信
    private LinearLayout weixin_layout = null;

    // 微信朋友圈
    private LinearLayout weixin_friends_layout = null;

    // QQ好友
    private LinearLayout qq_friends_layout = null;

    // 底部布局
    private LinearLayout bottomLayout = null;

    /**
     * Keeps the login started most recently so that onActivityResult can pass the login result
     * back to it; stays null until a login is started.
     */
    private MFSnsSSOLogin ssoLogin;

    // 分享监听事件，需要自己处理
    private static MFSnsShareListener shareListener;

    /**
     * The field is static, so one listener serves every instance of this activity. It must be set
     * before the activity runs to receive resume, pause and WeChat events.
     */
    public static void setShareListener(MFSnsShareListener listener) {
        shareListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both layouts are looked up by name, and initView later finds its views by name too, so
        // both layouts must contain every id it uses.
        if (MFSnsConfig.NIGHTMODE) {
            setContentView(MFSnsConfig.getIdByReflection(this, "layout", "velrelin_weibo_share_new_activity_night"));
        } else {
            setContentView(MFSnsConfig.getIdByReflection(this, "layout", "velrelin_weibo_share_new_activity"));
        }

        initView();

        // The WeChat API object is created after initView, but it is first used only when a WeChat
        // row is clicked, so views already exist by then.
        api = WXAPIFactory.createWXAPI(this, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
        mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, getApplicationContext());
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // The share content comes from the "content" extra and is required: the branch below and
        // later lines dereference it without a null check.
        this.contentMessage = (MFSnsShareContent) this.getIntent().getSerializableExtra("content");
        // 腾讯微博的长度计算
        if (contentMessage != null && contentMessage.getQqWeiboHideContent() != null) {
            // When QQ weibo hidden content exists, its full-width length is taken from the limit;
            // otherwise the general hidden content is used. If lengthOfQuanJiao returns 30, the
            // limit becomes 140 - 30 = 110.
            contentlength = contentlength - MFSnsUtil.lengthOfQuanJiao(contentMessage.getQqWeiboHideContent());
        } else {
            contentlength = contentlength - MFSnsUtil.lengthOfQuanJiao(contentMessage.getHideContent());
        }

        // title中的按钮
        back = (FrameLayout) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_weibo_share_activity_back"));
        subimt = (FrameLayout) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_weibo_share_activity_submit"));
        contentEditText = (EditText) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_weibo_share_activity_content"));
        weiboShareProgressBar = (ProgressBar) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_weibo_share_refresh_loadprogress"));
        contentEditText.setText(contentMessage.getContent());

        // 分享的單張圖片
        this.imageLayout = (FrameLayout) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_right_img_layout"));
        this.shareImage = (ImageView) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_share_image"));
        // The image area is shown only for a non-null, non-empty path; setImage then decides
        // between local decoding and download.
        if (contentMessage.getImage() != null && !contentMessage.getImage().equals("")) {
            this.imageLayout.setVisibility(View.VISIBLE);
            setImage(contentMessage.getImage());
        } else {
            this.imageLayout.setVisibility(View.GONE);
        }

        // 倒计时文字
        countTextView = (TextView) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_weibo_share_count"));
        // Initial counter: with a limit of 110 and 115 characters of text, it shows "-5" in red.
        // Here a remaining count of exactly 0 is also red.
        int length = contentEditText.getText().toString().length();
        if (contentlength - length <= 0) {
            countTextView.setText(contentlength - length + "");
            countTextView.setTextColor(Color.parseColor("#CF1111"));
        } else {
            countTextView.setText((contentlength - contentEditText.getText().toString().length()) + "");
            countTextView.setTextColor(Color.parseColor("#3C3C3C"));
        }

        // qq微博
        qq_weibo_img = (ImageView) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_qq_weibo_img"));
        qq_weibo_selected_img = (ImageView) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_qq_weibo_selected_img"));
        qq_weibo_text = (TextView) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_qq_weibo_text"));
        qq_weibo_layout = (RelativeLayout) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_qq_weibo_layout"));
        // Every clickable view shares the single listener field, which dispatches by comparing the
        // view id.
        qq_weibo_layout.setOnClickListener(listener);

        // qq空间
        qq_qzone_img = (ImageView) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_qq_qzone_img"));
        qq_qzone_selected_img = (ImageView) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_qq_qzone_selected_img"));
        qq_qzone_text = (TextView) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_qq_qzone_text"));
        qq_qzone_layout = (RelativeLayout) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_qq_qzone_layout"));
        qq_qzone_layout.setOnClickListener(listener);

        // 新浪微博
        sina_img = (ImageView) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_sina_img"));
        sina_selected_img = (ImageView) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_sina_selected_img"));
        sina_text = (TextView) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_sina_text"));
        sina_layout = (RelativeLayout) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_sina_layout"));
        sina_layout.setOnClickListener(listener);

        // 微信好友
        weixin_layout = (LinearLayout) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_weixin_layout"));
        weixin_layout.setOnClickListener(listener);
        // qq好友
        qq_friends_layout = (LinearLayout) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_qq_friends_layout"));
        qq_friends_layout.setOnClickListener(listener);
        // 微信朋友圈
        weixin_friends_layout = (LinearLayout) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_weixin_friends_layout"));
        weixin_friends_layout.setOnClickListener(listener);

        // 底部layout
        bottomLayout = (LinearLayout) this.findViewById(MFSnsConfig.getIdByReflection(this, "id", "velrelin_bottom_layout"));
        bottomLayout.setOnClickListener(listener);

        // 内容编辑框添加监听
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts UTF-16 chars with String.length, not the full-width length used for the
                // hidden content. Red appears only when the text is strictly longer than the
                // limit, so exactly 0 left shows grey here.
                int length = contentEditText.getText().toString().length();
                if (length > contentlength) {
                    countTextView.setText((contentlength - length) + "");
                    countTextView.setTextColor(Color.parseColor("#CF1111"));
                } else {
                    countTextView.setText((contentlength - length) + "");
                    countTextView.setTextColor(Color.parseColor("#3C3C3C"));
                }
            }
        });

        // 设置title中按钮监听
        subimt.setOnClickListener(listener);
        back.setOnClickListener(listener);

        // 设置各个平台的选中状态图片
        initQQWeiboState();
        initQQQzoneState();
        initSinaState();
    }

    /**
     * 后退
     */
    private void back() {
        // Waits 300 ms, then finishes and replaces the exit animation with the fade-out resource;
        // 0 means no enter animation for the screen being revealed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MFSnsUploadNewActivity.this.finish();
                MFSnsUploadNewActivity.this.overridePendingTransition(0, MFSnsConfig.getIdByReflection(MFSnsUploadNewActivity.this, "anim", "velrelin_top_fade_out"));
            }
        }, 300);
    }

    /**
     * 设置各个平台的选中状态图片
     */
    private void initQQWeiboState() {
        // The QQ weibo row always queries type 2, the same type its click handler and login use.
        int result = checkPlatformState(2);
        // NONE and AUTHORIZE look alike (unauthorized logo, unselected mark); only SELECTED shows
        // the normal logo and the selected mark.
        if (result == STATE_NONE) {
            qq_weibo_state = STATE_NONE;
            if (MFSnsConfig.NIGHTMODE) {
                qq_weibo_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_tencent_weibo_logo_unauth_night"));
            } else {
                qq_weibo_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_tencent_weibo_logo_unauth"));
            }
            qq_weibo_selected_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_item_unselected"));
        } else if (result == STATE_AUTHORIZE) {
            qq_weibo_state = STATE_AUTHORIZE;
            if (MFSnsConfig.NIGHTMODE) {
                qq_weibo_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_tencent_weibo_logo_unauth_night"));
            } else {
                qq_weibo_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_tencent_weibo_logo_unauth"));
            }
            qq_weibo_selected_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_item_unselected"));
        } else if (result == STATE_SELECTED) {
            qq_weibo_state = STATE_SELECTED;
            if (MFSnsConfig.NIGHTMODE) {
                qq_weibo_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_tencent_weibo_logo_night"));
            } else {
                qq_weibo_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_tencent_weibo_logo"));
            }
            qq_weibo_selected_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_item_selected"));
        }
    }

    /**
     * 设置各个平台的选中状态图片
     */
    private void initQQQzoneState() {
        // Same three-way mapping as the QQ weibo row, using type 3 and the QQ zone drawables.
        int result = checkPlatformState(3);
        if (result == STATE_NONE) {
            qq_qzone_state = STATE_NONE;
            if (MFSnsConfig.NIGHTMODE) {
                qq_qzone_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_qzone_logo_unauth_night"));
            } else {
                qq_qzone_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_qzone_logo_unauth"));
            }
            qq_qzone_selected_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_item_unselected"));
        } else if (result == STATE_AUTHORIZE) {
            qq_qzone_state = STATE_AUTHORIZE;
            if (MFSnsConfig.NIGHTMODE) {
                qq_qzone_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_qzone_logo_unauth_night"));
            } else {
                qq_qzone_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_qzone_logo_unauth"));
            }
            qq_qzone_selected_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_item_unselected"));
        } else if (result == STATE_SELECTED) {
            qq_qzone_state = STATE_SELECTED;
            if (MFSnsConfig.NIGHTMODE) {
                qq_qzone_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_qzone_logo_night"));
            } else {
                qq_qzone_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_qzone_logo"));
            }
            qq_qzone_selected_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_item_selected"));
        }
    }

    /**
     * 设置各个平台的选中状态图片
     */
    private void initSinaState() {
        // Same mapping again for type 1 with the Sina drawables; a state other than 0, 1 or 2
        // leaves the views unchanged.
        int result = checkPlatformState(1);
        if (result == STATE_NONE) {
            sina_state = STATE_NONE;
            if (MFSnsConfig.NIGHTMODE) {
                sina_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_sina_logo_unauth_night"));
            } else {
                sina_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_sina_logo_unauth"));
            }
            sina_selected_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_item_unselected"));
        } else if (result == STATE_AUTHORIZE) {
            sina_state = STATE_AUTHORIZE;
            if (MFSnsConfig.NIGHTMODE) {
                sina_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_sina_logo_unauth_night"));
            } else {
                sina_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_sina_logo_unauth"));
            }
            sina_selected_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_item_unselected"));
        } else if (result == STATE_SELECTED) {
            sina_state = STATE_SELECTED;
            if (MFSnsConfig.NIGHTMODE) {
                sina_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_sina_logo_night"));
            } else {
                sina_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_share_sina_logo"));
            }
            sina_selected_img.setImageResource(MFSnsConfig.getIdByReflection(this, "drawable", "velrelin_item_selected"));
        }
    }

    /**
     * 新浪微博点击
     */
    private void SinaClick() {
        // Acts as a toggle: unauthorized starts a login that selects the platform on success,
        // authorized turns it on, selected turns it off. Each branch redraws the row afterward.
        int res = checkPlatformState(1);
        if (res == STATE_NONE) {
            MFSnsAuthListener authListener = new MFSnsAuthListener() {
                @Override
                public void onSucceeded(Context context, MFSnsUser user) {
                    MFSnsUtil.savePlatformSelected(MFSnsUploadNewActivity.this, 1, "on");
                    showToast("登录成功，已绑定分享到新浪微博");
                    initSinaState();
                }

                @Override
                public void onFail(Context context, String errorMsg) {
                    showToast(errorMsg);
                }
            };
            ssoLogin = new MFSnsSSOLogin();
            // The login result comes back through onActivityResult, which forwards it to this
            // ssoLogin, and then to the listener above.
            ssoLogin.SSOLogin(this, 1, authListener);
        } else if (res == STATE_AUTHORIZE) {
            MFSnsUtil.savePlatformSelected(this, 1, "on");
            showToast("已绑定分享到新浪微博");
            initSinaState();
        } else if (res == STATE_SELECTED) {
            MFSnsUtil.savePlatformSelected(this, 1, "off");
            showToast("已取消分享到新浪微博");
            initSinaState();
        }
    }

    /**
     * 腾讯微博点击
     */
    private void QQWeiBoClick() {
        int res = checkPlatformState(2);
        if (res == STATE_NONE) {
            MFSnsAuthListener authListener = new MFSnsAuthListener() {
                @Override
                public void onSucceeded(Context context, MFSnsUser user) {
                    MFSnsUtil.savePlatformSelected(MFSnsUploadNewActivity.this, 2, "on");
                    // The login success path also writes the shared Tencent flag and redraws both
                    // Tencent rows. The toggle branches below change only the type 2 flag and its
                    // own row.
                    MFSnsUploadNewActivity.this.savePlatformSelected("on");
                    showToast("登录成功，已绑定分享到腾讯微博");
                    initQQWeiboState();
                    initQQQzoneState();
                }

                @Override
                public void onFail(Context context, String errorMsg) {
                    showToast(errorMsg);
                }
            };
            ssoLogin = new MFSnsSSOLogin();
            ssoLogin.SSOLogin(this, 2, authListener);
        } else if (res == STATE_AUTHORIZE) {
            MFSnsUtil.savePlatformSelected(this, 2, "on");
            showToast("已绑定分享到腾讯微博");
            initQQWeiboState();
        } else if (res == STATE_SELECTED) {
            MFSnsUtil.savePlatformSelected(this, 2, "off");
            showToast("已取消分享到腾讯微博");
            initQQWeiboState();
        }
    }

    /**
     * QQ空间点击
     */
    private void QQQzoneClick() {
        // Mirrors QQWeiBoClick for type 3: login success writes the type flag and the shared
        // Tencent flag, and toggles afterward touch only the type 3 flag.
        int res = checkPlatformState(3);
        if (res == STATE_NONE) {
            MFSnsAuthListener authListener = new MFSnsAuthListener() {
                @Override
                public void onSucceeded(Context context, MFSnsUser user) {
                    // 授权成功后自动选中
                    MFSnsUtil.savePlatformSelected(MFSnsUploadNewActivity.this, 3, "on");
                    MFSnsUploadNewActivity.this.savePlatformSelected("on");
                    showToast("登录成功，已绑定分享到QQ空间");
                    initQQWeiboState();
                    initQQQzoneState();
                }

                @Override
                public void onFail(Context context, String errorMsg) {
                    showToast(errorMsg);
                }
            };
            ssoLogin = new MFSnsSSOLogin();
            ssoLogin.SSOLogin(this, 3, authListener);
        } else if (res == STATE_AUTHORIZE) {
            MFSnsUtil.savePlatformSelected(this, 3, "on");
            showToast("已绑定分享到QQ空间");
            initQQQzoneState();
        } else if (res == STATE_SELECTED) {
            MFSnsUtil.savePlatformSelected(this, 3, "off");
            showToast("已取消分享到QQ空间");
            initQQQzoneState();
        }
    }

    /**
     * QQ好友
     */
    private void qqFriendsClick() {
    }

    /**
     * 微信分享
     */
    private void WeiXinClick(int flag) {
        // 网络图片未下载完成时不分享
        if (isHttpImage && !imageDownDone) {
            // Returns before building anything, so a tap during the download sends nothing and
            // must be repeated.
            showToast("图片尚未下载完成，请稍等");
            return;
        }

        // 获取图片文件
        File imageFile = null;
        // For http images the file is the fixed cache path from getCachUrl; for anything else the
        // image string is used directly as a file path.
        if (contentMessage.getImage() != null) {
            if (isHttpImage) {
                imageFile = new File(getCachUrl());
            } else {
                imageFile = new File(contentMessage.getImage());
            }
        }

        // The webpage object is the default payload; it is discarded when the mini-program branch
        // replaces msg.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = contentMessage.getWapUrl();
        WXMediaMessage msg = new WXMediaMessage();

        String transaction = null;
        // A mini-program message is used only when both the app path and the app id are non-empty.
        // The wap URL is still passed to it, and its transaction gets the "miniProgram" prefix.
        if (!TextUtils.isEmpty(contentMessage.getAppPath()) && !TextUtils.isEmpty(contentMessage.getAppId())) {
            WXMiniProgramObject wxMiniObj = new WXMiniProgramObject();
            wxMiniObj.userName = contentMessage.getAppId();
            wxMiniObj.webpageUrl = contentMessage.getWapUrl();
            wxMiniObj.path = contentMessage.getAppPath();
            WXMediaMessage wxMiniMsg = new WXMediaMessage(wxMiniObj);
            msg = wxMiniMsg;
            transaction = buildTransaction("miniProgram");
        } else {
            msg.mediaObject = webpage;
        }

        if (imageFile != null) {
            // Decodes the whole image, then ThumbnailUtils scales and center-crops it to 150 x 150
            // for the thumbnail.
            Bitmap bmp = BitmapFactory.decodeFile(imageFile.getPath());
            Bitmap thumbBmp = ThumbnailUtils.extractThumbnail(bmp, 150, 150);
            msg.setThumbImage(thumbBmp);
        }
        // The title is always assigned, while the description is set only when present, so WeChat
        // sees no description otherwise.
        msg.title = contentMessage.getTitle();
        if (contentMessage.getDescription() != null) {
            msg.description = contentMessage.getDescription();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Webpage shares get a plain millisecond timestamp as transaction; mini-program shares
        // keep the prefixed one built above.
        if (TextUtils.isEmpty(transaction)) {
            req.transaction = String.valueOf(System.currentTimeMillis());
        } else {
            req.transaction = transaction;
        }
        req.message = msg;
        // The scene is taken from the caller: the timeline constant for moments, the session
        // constant for a chat.
        req.scene = flag;
        // sendReq hands the request to WeChat; the listener calls below run right after this and
        // do not wait for any reply from WeChat.
        api.sendReq(req);

        // 分享到朋友圈的回调
        if (flag == SendMessageToWX.Req.WXSceneTimeline) {
            if (shareListener != null) {
                shareListener.onWeiXinFriendsSucceeded(this);
            }
        } else if (flag == SendMessageToWX.Req.WXSceneSession) { // 分享给好友的回调
            if (shareListener != null) {
                shareListener.onWeiXinSucceeded(this);
            }
        }
    }

    /**
     * Appends the current millisecond count to the type, for example "miniProgram" plus the count;
     * a null type yields the count alone.
     */
    protected String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 设置分享图片
     */
    private void setImage(String path) {
        // The prefix test also matches https. A URL equal to the one recorded by setCach is shown
        // from the cache file; any other URL is downloaded.
        if (path.startsWith("http")) {
            isHttpImage = true;
            if (!getCach(path)) {
                DownloadTask dt = new DownloadTask();
                dt.execute(path);
            } else {
                imageDownDone = true;
                viewSetImage(getCachUrl(), shareImage);
            }
        } else {
            imageDownDone = true;
            viewSetImage(path, shareImage);
        }
    }

    /**
     * 查看图片是否进行缓存
     */
    private boolean getCach(String path) {
        // 存储图片缓存
        SharedPreferences sp = getSharedPreferences("uploadImage", MODE_PRIVATE);
        // Only one URL is stored under "imageUrl", so just the most recently downloaded image is
        // recognized as cached.
        String cachUrl = sp.getString("imageUrl", "");
        if (path.equals(cachUrl)) {
            return true;
        }
        return false;
    }

    /**
     * 更新缓存图片
     */
    private void setCach(String url) {
        SharedPreferences sp = getSharedPreferences("uploadImage", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("imageUrl", url);
        // commit writes synchronously; its only caller runs it inside doInBackground, off the UI
        // thread.
        editor.commit();
    }

    /**
     * 返回缓存路径
     */
    private String getCachUrl() {
        // getDir returns a private directory under the app's data, and the file name is fixed, so
        // the cache holds one image path at most.
        File f = getDir("cacheImg", Context.MODE_PRIVATE);
        String path = f.getAbsolutePath().toString() + "/" + "shareImg.cache";
        return path;
    }


    /**
     * 下载图片
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... path) {
            // Runs on a background thread. It records the URL as cached after saving, and the
            // returned absolute path is handed to onPostExecute.
            File imgFile = MFSnsUtil.saveImage(MFSnsUploadNewActivity.this, path[0]);
            MFSnsUploadNewActivity.this.setCach(path[0]);
            return imgFile.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, so the flag and the ImageView are updated
            // there; an empty or null path leaves sharing blocked.
            if (result != null && !result.equals("")) {
                imageDownDone = true;
                viewSetImage(result, shareImage);
            }
        }

    }

    /**
     * 设置显示位图的密度
     */
    private void viewSetImage(String path, ImageView img) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Marks the decoded bitmap as high density (240 dpi) without scaling pixels.
        // setTargetDensity then scales the drawable to the screen: on a 480 dpi screen a 100 px
        // wide image is drawn 200 px wide.
        options.inDensity = DisplayMetrics.DENSITY_HIGH;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        BitmapDrawable bd = new BitmapDrawable(bitmap);
        bd.setTargetDensity(getApplicationContext().getResources().getDisplayMetrics());
        img.setImageDrawable(bd);
    }

    /**
     * 查看绑定状态
     */
    private int checkPlatformState(int type) {
        // An unauthorized platform is NONE whatever its saved flag says. Otherwise the flag under
        // "platform_state" plus the type decides; for type 1 the key is "platform_state1", and a
        // missing value counts as "off".
        if (MFSnsUtil.isAuthorized(this, type)) {
            SharedPreferences sp = getSharedPreferences("platform_state", MODE_PRIVATE);
            String result = sp.getString("platform_state" + type, "off");
            if (result.equals("on")) {
                return STATE_SELECTED;
            } else {
                return STATE_AUTHORIZE;
            }
        }
        return STATE_NONE;
    }

    /**
     * 监听控件点击事件
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each branch resolves its id by name at click time and compares in order; a view
            // whose id matches none of them is ignored.
            int viewID = v.getId();
            // QQ微博被点击了
            if (viewID == MFSnsConfig.getIdByReflection(MFSnsUploadNewActivity.this, "id", "velrelin_qq_weibo_layout")) {
                QQWeiBoClick();
            }
            // qq空间被点击了
            else if (viewID == MFSnsConfig.getIdByReflection(MFSnsUploadNewActivity.this, "id", "velrelin_qq_qzone_layout")) {
                QQQzoneClick();
            }
            // 新浪被点击
            else if (viewID == MFSnsConfig.getIdByReflection(MFSnsUploadNewActivity.this, "id", "velrelin_sina_layout")) {
                SinaClick();
            }
            // 微信朋友圈点击
            else if (viewID == MFSnsConfig.getIdByReflection(MFSnsUploadNewActivity.this, "id", "velrelin_weixin_friends_layout")) {
                WeiXinClick(SendMessageToWX.Req.WXSceneTimeline);
            }
            // 微信好友点击
            else if (viewID == MFSnsConfig.getIdByReflection(MFSnsUploadNewActivity.this, "id", "velrelin_weixin_layout")) {
                WeiXinClick(SendMessageToWX.Req.WXSceneSession);
            }
            // qq好友被点击
            else if (viewID == MFSnsConfig.getIdByReflection(MFSnsUploadNewActivity.this, "id", "velrelin_qq_friends_layout")) {
                qqFriendsClick();
            }
            // 后退
            else if (viewID == MFSnsConfig.getIdByReflection(MFSnsUploadNewActivity.this, "id", "velrelin_weibo_share_activity_back")) {
                // The back button and the bottom layout both leave through the same delayed
                // back().
                back();
            }
            //底部Layout点击事件
            else if (viewID == MFSnsConfig.getIdByReflection(MFSnsUploadNewActivity.this, "id", "velrelin_bottom_layout")) {
                back();
            }
        }
    };

    /**
     * super is not called, so the back key also goes through the 300 ms delay and the fade-out
     * animation.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only after a login has been started on this instance; other
        // results are ignored beyond the default handling.
        super.onActivityResult(requestCode, resultCode, data);
        if (ssoLogin != null) {
            ssoLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        // The listener is told before the superclass resume runs; onPause keeps the same order.
        if (shareListener != null) {
            shareListener.onResume(this);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (shareListener != null) {
            shareListener.onPause(this);
        }
        super.onPause();
    }

    /**
     * 气泡提示
     */
    private void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存腾讯平台是否被选中
     */
    private void savePlatformSelected(String state) {
        // Separate from the per-type flags: "to_tencent_state" is written only by the Tencent
        // login success callbacks in this class, always with "on".
        SharedPreferences sp = getSharedPreferences("to_tencent", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("to_tencent_state", state);
        editor.commit();
    }
}
