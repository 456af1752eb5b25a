/*
 * Share panel that sends contentMessage to the WeChat, Sina, QQ and Qzone targets of MFSnsShare or
 * copies its link, and that can switch to a card mode sharing a snapshot of the contain view. In
 * card mode makeCrad fetches a QR or mini-program code and passes the decoded bitmap to a subclass
 * hook, then after 500 ms draws contain into ivCard. onClick reads isClickCrad (card mode on) and
 * isCradGet (card ready) to choose between sharing the saved card image, sharing contentMessage
 * directly, or only reporting the event. Subclasses supply the card through empty protected hooks
 * and the code(), flagk(), idenId() and iden() overrides that init reads.
 */
package cn.com.fentara.android.common.share;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.LogUtils;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.share.MFSnsShareWeiBo;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.ImageUtils;
import cn.com.fentara.android.bbs.browser.utils.ShareNewCardUtils;
import cn.com.fentara.android.bbs.common.utils.ClipboardUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The panel is also the single click listener for every button wired in setListener, and tells
 * them apart by comparing view ids.
 */
public class PcShareLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Set true by makeCrad and false by closeShareLayout and close. Only the isOpenShare() getter
     * reads it back.
     */
    protected boolean isOpenShare = false;
    protected LinearLayout llCardViewContain;
    /**
     * Last card snapshot drawn from contain in makeCrad. It is null when that draw failed.
     */
    protected Bitmap image = null;
    // 卡片
    protected ImageView ivCard;
    private RelativeLayout velrelin_share_cancle;
    // 点击关闭
    private RelativeLayout re_close_area;
    private RelativeLayout re_imofang_root;
    private MFSnsShare mfSnsShare;
    /**
     * Content for every direct share and the source of the image path in card shares. onClick,
     * conbineImage and the card share dereference it without a null check, except the copy branch,
     * so setContentMessage must run before any share button is used.
     */
    private MFSnsShareContent contentMessage = null;
    /**
     * Optional hidden text put only on the Sina card share. Null or empty leaves the hidden
     * content unset.
     */
    private String hideContentCard = null;
    private Context mContext;
    protected MFSnsShareListener shareListener = null;
    /**
     * Card-ready flag, copied from isClickCrad once the delayed snapshot succeeds. It is therefore
     * never true unless card mode was still on when the draw ran, and every close path clears it.
     */
    private boolean isCradGet = false;
    protected RelativeLayout topLayout;
    protected RelativeLayout tv_card_loading, tv_card_fail;
    /**
     * Mirrors the save-to-album checkbox. getSystemCheck refreshes it from the checkbox, and
     * closeShareLayout resets both to true.
     */
    protected boolean isSaveInSystemPic = true;
    /**
     * Card mode flag. makeCardClick sets it, and close, closeShareLayout and both dismiss branches
     * of onClick clear it.
     */
    protected boolean isClickCrad = false;
    /**
     * 二维码类型：1 为网页二维码，2 为小程序码
     */
    protected int CODE = 2;
    public final static int CODE_WEIXIN = 1;
    public final static int CODE_WEIXIN_PROJECT = 2;
    /**
     * 卡片所属页面类型：文章、视频、论坛
     */
    protected int flagk = 5;
    public final static int ARTICLE = 5;
    public final static int VIDEO = 6;
    public final static int BBS = 7;
    protected String mUrl = "";
    protected String srcImageUrl = "";
    private LinearLayout bottomLayout;
    private TextView webChatFriendsBtn;
    private TextView webChatBtn;
    private ImageView iv_share_card;
    private RelativeLayout re_share_card_btn;
    private HorizontalScrollView hor_card;
    private TextView velrelin_share_card;

    protected Animation cardTopIn = null;
    private LinearLayout ll_share_control;

    private CheckBox cb_system_pic;
    protected LinearLayout topLayoutClick;
    private TextView sinaBtn;
    private TextView QzoneBtn;
    private TextView QQBtn;
    private TextView copyBtn;
    private ImageView cancleBtn;
    private RelativeLayout iv_close_right;
    /**
     * Selects which event family onClick reports: bottom sheet, web or card. The card button click
     * switches it to SHARE_CARD_FLUID.
     */
    protected int shareType = SHARE_BOT;
    public final static int SHARE_BOT = 0;
    public final static int SHARE_WEB = 1;
    public final static int SHARE_CARD_FLUID = 2;
    protected PicShareDic picShareDic = null;
    protected AnimationDrawable animationDrawable = null;
    /**
     * The card view that is snapshotted and saved. Only the three-argument constructor sets it;
     * with the other constructors conbineCardView returns an empty string and makeCrad's delayed
     * draw yields null.
     */
    protected View contain;
    /**
     * Decoded code bitmap from the latest makeCrad response. It is handed to shareControl at share
     * time.
     */
    Bitmap qrCodeByString = null;
    /**
     * Path of the last saved card image. It is written only in conbineCardViewPriWeixin, because
     * makeCrad declares a local url that shadows this field. deletePicInSystem removes the file at
     * this path.
     */
    protected String url = "";
    /**
     * Fixed card size in pixels used by createImage. One 360 x 640 ARGB_8888 bitmap takes
     * 360*640*4 = 921,600 bytes.
     */
    public final static int CARD_VIEW_WIDTH = 360;
    public final static int CARD_VIEW_HEIGHT = 640;
    /**
     * Card id used in the mini-program code request and passed to the file-saving helpers. Both
     * read it through idenId(), which subclasses can override.
     */
    protected String idenId = "";
    /**
     * Content kind that picks the event constants. The code pairs 1 with ARTICLE_, 2 with VIDEO_,
     * 3 with POST_, 4 with KOL_ and 5 with the VIDEO_..._hj constants. Any other value reports no
     * event but still shares.
     */
    protected int iden = 1;

    /**
     * Every constructor ends in init. With this one contain stays null, so no card snapshot can be
     * drawn.
     */
    public PcShareLayout(Context context) {
        super(context);
        init(context);
    }

    public PcShareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The only constructor that supplies the card view used for snapshots and saved share images.
     */
    public PcShareLayout(Context context, View contain) {
        super(context);
        this.contain = contain;
        init(context);
    }

    public boolean isOpenShare() {
        return isOpenShare;
    }

    /**
     * The argument is stored as it is: true marks the panel open.
     */
    public void setOpenShare(boolean closeShare) {
        isOpenShare = closeShare;
    }

    public MFSnsShare getMfSnsShare() {
        return mfSnsShare;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getSrcImageUrl() {
        return srcImageUrl;
    }

    public void setSrcImageUrl(String srcImageUrl) {
        this.srcImageUrl = srcImageUrl;
    }

    public String getHideContentCard() {
        return hideContentCard;
    }

    public void setHideContentCard(String hideContentCard) {
        this.hideContentCard = hideContentCard;
    }

    public RelativeLayout getTopLayout() {
        return topLayout;
    }

    public MFSnsShareListener getShareListener() {
        return shareListener;
    }

    public void setShareListener(MFSnsShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * @param contentMessage 需要分享的内容
     */
    public void setContentMessage(MFSnsShareContent contentMessage) {
        this.contentMessage = contentMessage;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public PicShareDic getPicShareDic() {
        return picShareDic;
    }

    /**
     * Stores the dictionary and immediately passes it to the showContent hook, which does nothing
     * here.
     */
    public void setPicShareDic(PicShareDic picShareDic) {
        this.picShareDic = picShareDic;
        showContent(picShareDic);
    }

    /**
     * Views must be found first, because the overrides and addShareCardContentView may touch them.
     * The share object is built and registered last.
     */
    private void init(Context context) {
        this.mContext = context;
        inflate(context, R.layout.velrelin_weibo_select_platform_activity_shares, this);
        cardTopIn = AnimationUtils.loadAnimation(mContext, R.anim.card_top_in);
        cardTopIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // Makes the card visible at the moment its slide-in starts. animationUp sets it
                // INVISIBLE beforehand.
                topLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
        // Keeps the card at its end position after the slide-in instead of snapping back.
        cardTopIn.setFillAfter(true);
        initView();
        // code(), flagk(), idenId() and iden() are overridable and run here inside the
        // constructor, before any subclass field initializers have run. An override therefore sees
        // its subclass fields still at their default values.
        CODE = code();
        flagk = flagk();
        idenId();
        iden = iden();
        addShareCardContentView();
        ssoLogin = MFSnsShareService.getSSOLogin();
        // shareListener is still null at this point, so the share object is built without a
        // listener. A listener set later is passed to each share call instead.
        mfSnsShare = newMFSnsShare();
        // Hands this same instance to MFSnsShareService.
        MFSnsShareService.setMfSnsShare(mfSnsShare);
    }

    protected MFSnsShare newMFSnsShare() {
        return new MFSnsShareWeiBo(getShareListener());
    }

    private void initView() {
        llCardViewContain = (LinearLayout) findViewById(R.id.ll_cradview_contain);
        velrelin_share_cancle = (RelativeLayout) findViewById(R.id.velrelin_share_cancle);
        re_close_area = (RelativeLayout) findViewById(R.id.re_close_area);
        re_imofang_root = (RelativeLayout) findViewById(R.id.re_imofang_root);
        topLayout = (RelativeLayout) findViewById(R.id.velrelin_top_layout);
        topLayoutClick = (LinearLayout) findViewById(R.id.velrelin_top_click);
        bottomLayout = (LinearLayout) findViewById(R.id.velrelin_bottom_layout);
        webChatFriendsBtn = (TextView) findViewById(R.id.velrelin_share_webchat);
        webChatBtn = (TextView) findViewById(R.id.velrelin_share_weixin);
        iv_share_card = (ImageView) findViewById(R.id.iv_share_card);
        ivCard = (ImageView) findViewById(R.id.iv_card);
        re_share_card_btn = (RelativeLayout) findViewById(R.id.re_share_card_btn);
        hor_card = (HorizontalScrollView) findViewById(R.id.hor_card);
        velrelin_share_card = (TextView) findViewById(R.id.velrelin_share_card);
        ll_share_control = (LinearLayout) findViewById(R.id.ll_share_control);
        sinaBtn = (TextView) findViewById(R.id.velrelin_share_sina);
        QzoneBtn = (TextView) findViewById(R.id.velrelin_share_qzone);
        QQBtn = (TextView) findViewById(R.id.velrelin_share_qqfriends);
        copyBtn = (TextView) findViewById(R.id.velrelin_share_copy);
        cancleBtn = (ImageView) findViewById(R.id.iv_close_mid);
        iv_close_right = (RelativeLayout) findViewById(R.id.iv_close_right);
        // The layout must give iv_share_card an AnimationDrawable background, or this cast throws
        // during construction. animationUp starts the drawable.
        animationDrawable = (AnimationDrawable) iv_share_card.getBackground();
        cb_system_pic = (CheckBox) findViewById(R.id.cb_system_pic);
        tv_card_loading = (RelativeLayout) findViewById(R.id.tv_card_loading);
        tv_card_fail = (RelativeLayout) findViewById(R.id.tv_card_fail);

        // 卡片宽度按 375:667 的比例由可用高度算出
        int contentHeight = (LibEnv.screenHeight - LibEnv.statusBarHeight - DisplayUtils.convertDIP2PX(mContext, 102 * 2));
        RelativeLayout.LayoutParams s = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
        // Example: 1920 screen - 60 status bar - 612 (204 dp at density 3) = 1248 available
        // height, so width = 1248*375/667 = 701 after integer division. Multiplying before
        // dividing keeps the precision.
        s.width = contentHeight * 375 / 667;
        Log.e("kdz", "width==" + s.width + "~~height==" + contentHeight);
        topLayout.setLayoutParams(s);
        // Tapping the failure view retries the request with no callbacks. A retry only refreshes
        // ivCard, isCradGet and the load hooks.
        tv_card_fail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCrad(null, null);
            }
        });
        setListener();
    }

    /**
     * Reads the checkbox at share time, so the user's latest choice replaces the true set by
     * closeShareLayout.
     */
    private boolean getSystemCheck() {
        isSaveInSystemPic = cb_system_pic.isChecked();
        return isSaveInSystemPic;
    }

    /**
     * Every listed button routes to onClick. tv_card_fail has its own retry listener, set in
     * initView.
     */
    private void setListener() {
        topLayout.setOnClickListener(this);
        topLayoutClick.setOnClickListener(this);
        re_close_area.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        iv_close_right.setOnClickListener(this);
        re_share_card_btn.setOnClickListener(this);
        webChatFriendsBtn.setOnClickListener(this);
        webChatBtn.setOnClickListener(this);
        sinaBtn.setOnClickListener(this);
        QzoneBtn.setOnClickListener(this);
        QQBtn.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
        cancleBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch first reports an event chosen by shareType and iden, then acts. The event
        // chains do not guard the action, so an unmatched shareType or iden skips the event but
        // still shares.
        int id = v.getId();
        if (id == webChatFriendsBtn.getId()) {
            if (shareType == SHARE_BOT) {
                if (iden == 1) {

                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_WEB) {
                if (iden == 1) {

                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_WEB_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_WEB_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_WEB_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_WEB_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 5) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_WEB_CIRCLE_hj, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_CARD_FLUID) {
                if (iden == 1) {

                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 5) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_CIRCLE_hj, "event", "", 0, null, null, null);
                }
            }

            // Card mode with a ready card shares the saved snapshot, and neither flag set shares
            // contentMessage directly. While a card is still loading (isClickCrad true, isCradGet
            // false) neither branch matches, and the click only reports its event.
            if (isClickCrad && isCradGet) {
                conbineCardViewPriWeixin(id);
            } else if (!isClickCrad && !isCradGet) {

                // A non-empty srcImageUrl replaces the content image before conbineImage hands it
                // to MFSnsShareUtil.
                if (!TextUtils.isEmpty(srcImageUrl))
                    contentMessage.setImage(srcImageUrl);
                conbineImage();
                mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT_FRIEND, contentMessage, shareListener);
            }
        } else if (id == re_share_card_btn.getId()) {
            if (iden == 1) {

                Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            } else if (iden == 3) {
                Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            } else if (iden == 4) {
                Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            } else if (iden == 2) {
                Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            }
            // Switches the same panel into card mode. close resets the controls and hides the
            // layout, makeCardClick starts the code request, and animationUp shows the panel again
            // with the card sliding in.
            close();
            setShareType(SHARE_CARD_FLUID);
            makeCardClick(picCradInitInterface, true);
            animationUp(true);
        } else if (id == webChatBtn.getId()) {
            if (shareType == SHARE_BOT) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_WEIXIN, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_WEB) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_WEB_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_WEB_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_WEB_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_WEB_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 5) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_WEB_WEIXIN_hj, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_CARD_FLUID) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 5) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_WEIXIN_hj, "event", "", 0, null, null, null);
                }
            }
            if (isClickCrad && isCradGet) {
                // Only this WeChat branch clears these static MFSnsShare flags on the card path.
                // The Sina, Qzone and QQ branches clear them on the direct path instead, and the
                // webChatFriendsBtn branch never touches them.
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                conbineCardViewPriWeixin(id);
            } else if (!isClickCrad && !isCradGet) {
                if (!TextUtils.isEmpty(srcImageUrl))
                    contentMessage.setImage(srcImageUrl);
                conbineImage();
                mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT, contentMessage, shareListener);
            }
        } else if (id == sinaBtn.getId()) {
            // Sina, Qzone and QQ have no SHARE_WEB events, so in web mode these clicks share
            // without reporting anything.
            if (shareType == SHARE_BOT) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_CARD_FLUID) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_sina, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_sina, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_sina, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_sina, "event", "", 0, null, null, null);
                } else if (iden == 5) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_sina_hj, "event", "", 0, null, null, null);
                }
            }
            if (isClickCrad && isCradGet) {
                conbineCardViewPriWeixin(id);
            } else if (!isClickCrad && !isCradGet) {
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                if (!TextUtils.isEmpty(srcImageUrl))
                    contentMessage.setImage(srcImageUrl);
                conbineImage();
                mfSnsShare.share(mContext, MFSnsShare.SHARE_SINA, contentMessage, shareListener);
            }
        } else if (id == QzoneBtn.getId()) {
            if (shareType == SHARE_BOT) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_QQZONE, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_QQZONE, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_QQZONE, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_QQZONE, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_CARD_FLUID) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_qqzone, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_qqzone, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_qqzone, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_qqzone, "event", "", 0, null, null, null);
                } else if (iden == 5) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_qqzone_hj, "event", "", 0, null, null, null);
                }
            }
            if (isClickCrad && isCradGet) {
                conbineCardViewPriWeixin(id);
            } else if (!isClickCrad && !isCradGet) {
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                if (!TextUtils.isEmpty(srcImageUrl))
                    contentMessage.setImage(srcImageUrl);
                conbineImage();
                mfSnsShare.share(mContext, MFSnsShare.SHARE_TENCENT_ZONE, contentMessage, shareListener);
            }
        } else if (id == QQBtn.getId()) {
            if (shareType == SHARE_BOT) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_QQ, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_QQ, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_QQ, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_QQ, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_CARD_FLUID) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_qq, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_qq, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_qq, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_qq, "event", "", 0, null, null, null);
                } else if (iden == 5) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_qq_hj, "event", "", 0, null, null, null);
                }
            }
            if (isClickCrad && isCradGet) {
                conbineCardViewPriWeixin(id);
            } else if (!isClickCrad && !isCradGet) {
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                if (!TextUtils.isEmpty(srcImageUrl))
                    contentMessage.setImage(srcImageUrl);
                conbineImage();
                mfSnsShare.share(mContext, MFSnsShare.SHARE_TENCENT, contentMessage, shareListener);
            }
        } else if (id == copyBtn.getId()) {
            // Copy-link events ignore shareType and report the bottom-sheet constants in every
            // mode.
            if (iden == 1) {
                Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_LINK, "event", null, 0, null, null, null);
            } else if (iden == 3) {
                Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_LINK, "event", "", 0, null, null, null);
            } else if (iden == 4) {
                Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_LINK, "event", "", 0, null, null, null);
            } else if (iden == 2) {
                Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_LINK, "event", "", 0, null, null, null);
            }
            // 复制链接
            try {
                // Copies only a non-empty wap URL. A false return from ClipboardUtils gives no
                // feedback; only an exception shows the failure toast.
                if (contentMessage != null && !TextUtils.isEmpty(contentMessage.getWapUrl())) {
                    if (ClipboardUtils.copyToClipboard(mContext, contentMessage.getWapUrl())) {
                        Mofang.onEvent(mContext, "分享功能使用", "复制链接");
                        CustomToastUtils.getInstance(mContext).showIconTopToast("链接已复制", R.drawable.velrelin_share_copyed);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(mContext, "复制失败");

            }
        } else if (id == cancleBtn.getId() || id == topLayoutClick.getId() || id == re_close_area.getId()) {
            // Handles the three dismiss targets. closeShareLayout and hiding run only while the
            // panel is shown, but the card, both flags and the background are reset either way.
            if (isShown()) {
                closeShareLayout();
                setVisibility(View.GONE);
            }
            topLayout.setVisibility(View.GONE);
            isCradGet = false;
            isClickCrad = false;
            topLayoutClick.setBackgroundResource(R.color.transparent);
            if (topLayout != null) {
                topLayout.clearAnimation();
                cardTopIn.cancel();
            }
        } else if (id == iv_close_right.getId()) {
            // Repeats closeShareLayout's control resets inline, so the bottom-sheet controls are
            // restored even when the panel is already hidden and the guarded call is skipped.
            if (isShown()) {
                closeShareLayout();
                setVisibility(View.GONE);
            }
            topLayout.setVisibility(View.GONE);
            topLayoutClick.setBackgroundResource(R.color.transparent);
            iv_close_right.setVisibility(GONE);
            re_share_card_btn.setVisibility(VISIBLE);
            if (copyBtn != null)
                copyBtn.setVisibility(VISIBLE);
            cb_system_pic.setVisibility(GONE);
            cancleBtn.setVisibility(VISIBLE);
            re_close_area.setVisibility(VISIBLE);
            isCradGet = false;
            isClickCrad = false;
            if (topLayout != null) {
                topLayout.clearAnimation();
                cardTopIn.cancel();
            }
        }
    }

    /**
     * Full dismissal, also used before re-entering card mode. It resets controls through
     * closeShareLayout, hides the panel and card, and drops any running card animation. Exceptions
     * from the animation calls are caught, and isOpenShare ends false.
     */
    public void close() {
        closeShareLayout();
        setVisibility(GONE);
        topLayout.setVisibility(GONE);
        isCradGet = false;
        isClickCrad = false;
        topLayoutClick.setBackgroundResource(R.color.transparent);
        try {
            if (topLayout != null) {
                topLayout.clearAnimation();
                cardTopIn.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setOpenShare(false);

    }

    /**
     * Restores the bottom-sheet state: card button and copy link visible, close-right button and
     * checkbox hidden. It re-checks save-to-album and clears both card flags, but does not hide
     * this view itself.
     */
    public void closeShareLayout() {
        setOpenShare(false);
        iv_close_right.setVisibility(GONE);
        re_share_card_btn.setVisibility(VISIBLE);
        if (copyBtn != null)
            copyBtn.setVisibility(VISIBLE);
        cb_system_pic.setVisibility(GONE);
        cancleBtn.setVisibility(VISIBLE);
        re_close_area.setVisibility(VISIBLE);
        topLayout.setVisibility(GONE);
        isCradGet = false;
        isSaveInSystemPic = true;
        cb_system_pic.setChecked(true);
        isClickCrad = false;
        if (topLayout != null) {
            topLayout.clearAnimation();
            cardTopIn.cancel();
        }
    }

    /**
     * Enters card mode. isCradGet is cleared first so that clicks during the request match no
     * share branch. The loading hook runs, then makeCrad fetches the code with the stored
     * webCardInterface.
     */
    protected void makeCardClick(PicCradInitInterface picCradInit, boolean fository) {
        isCradGet = false;
        re_close_area.setVisibility(GONE);
        topLayoutClick.setVisibility(VISIBLE);
        iv_close_right.setVisibility(VISIBLE);
        cb_system_pic.setVisibility(VISIBLE);
        isClickCrad = true;
        loadCardViewBefore();
        re_share_card_btn.setVisibility(GONE);
        makeCrad(picCradInit, webCardInterface);
    }

    /**
     * Hook run once from init, after the views are found and the overrides have been read. Empty
     * here.
     */
    protected void addShareCardContentView() {

    }

    /**
     * Adds the seven bottom-sheet buttons in display order. Each must first be detached from its
     * current parent, because addView throws IllegalStateException for a view that already has
     * one.
     */
    private void addCommonShareChild() {
        if (ll_share_control != null) {
            ll_share_control.addView(re_share_card_btn);
            ll_share_control.addView(webChatBtn);
            ll_share_control.addView(webChatFriendsBtn);
            ll_share_control.addView(sinaBtn);
            ll_share_control.addView(QQBtn);
            ll_share_control.addView(QzoneBtn);
            ll_share_control.addView(copyBtn);
        }
    }

    /**
     * Same as addCommonShareChild but without the card button and copy link, so it adds five
     * buttons.
     */
    private void addCommonShareCardChild() {
        if (ll_share_control != null) {
            ll_share_control.addView(webChatBtn);
            ll_share_control.addView(webChatFriendsBtn);
            ll_share_control.addView(sinaBtn);
            ll_share_control.addView(QQBtn);
            ll_share_control.addView(QzoneBtn);
        }
    }

    /**
     * Marks the panel open, hides copy link and builds the code URL. It then requests that URL
     * with FORCE_NETWORK; the outcome drives the loadCardView hooks and, on success, the two
     * callbacks.
     */
    public void makeCrad(final PicCradInitInterface picCradInitInterface, final WebCardInterface webCardInterface) {
        setOpenShare(true);
        // Start and end times are logged in whole seconds.
        final long start = System.currentTimeMillis() / 1000;
        Log.e("kdz", "时间start" + start);
        if (copyBtn != null)
            copyBtn.setVisibility(GONE);
        String url = "";
        // Re-reads code() on every request, so a subclass can change the code type between cards.
        CODE = code();
        try {
            if (CODE == CODE_WEIXIN) {
                LogUtils.e("kdz", "mUrl===" + mUrl);
                // Encodes mUrl as UTF-8 into the query. An exception here is caught below and
                // leaves url empty, as does any CODE other than 1 or 2.
                url = Urls.SHARE_WEIXIN_QR_CODE + "?url=" + URLEncoder.encode(mUrl, "UTF-8");
            } else if (CODE == CODE_WEIXIN_PROJECT) {
                // 小程序码
                String classBy = "";
                if (flagk == VIDEO || flagk == ARTICLE) {
                    classBy = flagk == VIDEO ? "video" : "article";
                } else {
                    int levelType = flagk;
                }
                // Example: flagk VIDEO and idenId() "123" give SHARE_WEIXIN_PROJECT_QR_CODE +
                // "?id=123&classby=video". The id is appended without URL encoding.
                url = Urls.SHARE_WEIXIN_PROJECT_QR_CODE + "?id=" + idenId() + "&classby=" + classBy;
            }
            LogUtils.e("kdz", "url====" + url);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // doInBackground returns null, so onResponse gets data as null and parses
        // response.getResponse() itself.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                loadCardViewFailure();
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                long end = System.currentTimeMillis() / 1000;
                Log.e("kdz", "时间end" + end);
                if (response != null) {
                    try {
                        String resStr = response.getResponse();
                        // A null response or an empty body ends the callback without calling
                        // either load hook, so the loading state stays as it is.
                        if (!TextUtils.isEmpty(resStr)) {
                            JSONObject jsonObject = new JSONObject(resStr);
                            // Success means status 1 plus a non-empty codeBinary. The bitmap is
                            // decoded and given to shareBeforeControl before that check, so the
                            // hook also sees failed responses.
                            int status = jsonObject.optInt("status");
                            jsonObject.optString("msg");
                            String code = jsonObject.optString("codeBinary");
                            Log.e("kdz", "code===" + code + "~~~~~~" + "====codeBinary===" + code);
                            qrCodeByString = ImageUtils.getQrCodeByString(code);
                            shareBeforeControl(qrCodeByString);
                            if (status == 1 && !TextUtils.isEmpty(code)) {
                                // Waits 500 ms before drawing contain, so views changed by
                                // shareBeforeControl can be laid out first. The snapshot uses
                                // contain's current size.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        image = createViewBitmap(contain);
                                        if (image != null) {
                                            ivCard.setImageBitmap(image);
                                            // Copies isClickCrad instead of setting true, so a
                                            // card that finishes after the panel was closed stays
                                            // not ready.
                                            isCradGet = isClickCrad;
                                            if (picCradInitInterface != null) {
                                                picCradInitInterface.displayCardIn(image);
                                            }
                                            if (webCardInterface != null) {
                                                webCardInterface.webCardInterface();
                                            }
                                        } else {
                                            isCradGet = false;
                                        }
                                        // loadCardViewSuccess runs even when the snapshot was
                                        // null; only isCradGet tells the two cases apart.
                                        loadCardViewSuccess();
                                    }
                                }, 500);
                            } else {
                                loadCardViewFailure();
                            }
                        }
                    } catch (Exception e) {
                        // Parsing errors and exceptions from decoding or shareBeforeControl end in
                        // loadCardViewFailure. The delayed draw runs later, outside this try.
                        e.printStackTrace();
                        loadCardViewFailure();
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, Urls.SHARE_WEIXIN_QR_CODE);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Saves and shares the card 100 ms after the click. In card mode the snapshot is written to a
     * file whose path goes to url and shareControl, then the target matching the clicked id is
     * called.
     */
    private void conbineCardViewPriWeixin(final int id) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isClickCrad) {
                    url = conbineCardView();
                } else {
                    url = "";
                }

                // shareControl gets the saved path, the latest code bitmap and the checkbox state.
                // This method never stores the path in contentMessage, so the shares below use
                // contentMessage as it stands after that hook.
                shareControl(url, qrCodeByString, getSystemCheck());
                conbineImage();
                if (id == webChatBtn.getId()) {
                    mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT, contentMessage, shareListener);
                } else if (id == webChatFriendsBtn.getId()) {
                    mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT_FRIEND, contentMessage, shareListener);
                } else if (id == sinaBtn.getId()) {
                    try {
                        // Sina gets a separate content with empty text, the optional hidden card
                        // text, the image path and a File for it. A null image path makes new File
                        // throw NullPointerException, which is caught, and the share is skipped.
                        MFSnsShareContent hideContentCardContent = new MFSnsShareContent();
                        if (!TextUtils.isEmpty(hideContentCard)) {
                            hideContentCardContent.setHideContent(hideContentCard);
                        }
                        hideContentCardContent.setContent("");
                        Log.i("luo ", "sharelayout hide = " + hideContentCard);
                        hideContentCardContent.setImage(contentMessage.getImage());
                        hideContentCardContent.setShareImgFile(new File(contentMessage.getImage()));
                        mfSnsShare.share(mContext, MFSnsShare.SHARE_SINA, hideContentCardContent, shareListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (id == QQBtn.getId()) {
                    // QQ and Qzone first check for the QQ app by package name. mContext must be an
                    // Activity, or the casts throw ClassCastException.
                    if (AppUtils.isExistApp((Activity) mContext, "com.tencent.mobileqq")) {
                        mfSnsShare.share(mContext, MFSnsShare.SHARE_TENCENT, contentMessage, shareListener);
                    } else {
                        ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                    }
                } else if (id == QzoneBtn.getId()) {
                    if (AppUtils.isExistApp((Activity) mContext, "com.tencent.mobileqq")) {
                        // Qzone bypasses mfSnsShare and publishes the single image path through
                        // the Tencent SDK directly. The listener is null, so no result reaches
                        // shareListener.
                        Tencent mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, getContext().getApplicationContext());
                        Bundle params = new Bundle();
                        params.putInt("req_type", 3);
                        ArrayList<String> imageUrls = new ArrayList<String>();
                        imageUrls.add(contentMessage.getImage());
                        params.putStringArrayList("imageUrl", imageUrls);

                        mTencent.publishToQzone((Activity) getContext(), params, null);
                    } else {
                        ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                    }
                }
            }
        }, 100);

    }

    /**
     * 删除本地图片
     */
    public void deletePicInSystem() {
        // Deletes the saved card only when save-to-album was unchecked and a path exists. It uses
        // the checkbox value cached at the last save or getSystemCheck call.
        if (!isSaveInSystemPic && !TextUtils.isEmpty(url)) {
            ImageUtils.deletePicture(url, mContext.getApplicationContext());
            ToastUtils.show(mContext, "删除成功===" + url, Toast.LENGTH_SHORT);
        }
    }

    /**
     * @return 将卡片看成图片, 并返回图片的路径
     */
    public String conbineCardView() {
        // Saves a snapshot of contain at its current size under idenId(). Returns an empty string
        // without contain, or null when the draw fails.
        if (contain != null)
            return createShareImage(contain, idenId());
        return "";
    }

    /**
     * Enters card mode and runs animationUp(true), which fades the bottom sheet in and then slides
     * the card in.
     */
    public void animationUpNoAnim() {
        makeCardClick(picCradInitInterface, false);
        animationUp(true);
    }

    /**
     * Only shows the panel; it makes no card request and runs no animation.
     */
    public void animationUpNoAnimWeb() {
        setVisibility(VISIBLE);
    }

    /**
     * Shows the panel, restarts the loading animation and scrolls the card strip back to the left,
     * then fades the bottom sheet in. With showCard, the card slides in when the fade ends behind
     * the darker c_7f000000 background; otherwise the lighter c_33000000 background is used.
     */
    public void animationUp(final boolean showCard) {
        if (animationDrawable != null)
            animationDrawable.start();
        this.setVisibility(View.VISIBLE);
        if (hor_card != null)
            hor_card.smoothScrollTo(0, 0);
        Animation bottomFadeIn = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_in);
        bottomFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // INVISIBLE rather than GONE keeps the card's layout space while it waits.
                        // cardTopIn's start listener makes it visible again.
                        if (showCard)
                            topLayout.setVisibility(View.INVISIBLE);
                        animation();
                    }
                }, 100);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (showCard) {
                    topLayoutClick.setBackgroundResource(R.color.c_7f000000);
                    Log.e("kdz", "dsdasdasdas....");
                    topLayout.startAnimation(cardTopIn);
                } else {
                    topLayoutClick.setBackgroundResource(R.color.c_33000000);
                }
            }
        });
        // Clearing first drops any fade still running, so the new one starts from the beginning.
        bottomLayout.clearAnimation();
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLayout.startAnimation(bottomFadeIn);
    }

    /**
     * Fades the bottom sheet out and hides the whole panel when the fade ends. Unlike close, it
     * resets no flags or controls.
     */
    public void animationDown() {
        Animation bottomFadeOut = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_out);
        bottomLayout.clearAnimation();
        bottomLayout.setAnimation(bottomFadeOut);
        // The listener is attached before start, so the end callback that hides the panel is
        // registered before the fade begins.
        bottomFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
            }
        });
        bottomFadeOut.start();


    }

    /**
     * Fades a single view in from GONE and makes it visible when the fade starts.
     */
    private void tranY(final View view, ObjectAnimator tran, long duration) {
        if (view != null) {
            view.setVisibility(GONE);

            Animation bottomFadeIn = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_in);
            view.setAnimation(bottomFadeIn);
            bottomFadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            bottomFadeIn.start();
        }

    }

    private void animation() {

    }

    /**
     * Forces contain to the fixed 360 x 640 card size with exact measure specs and lays it out at
     * the origin before drawing. The result therefore does not depend on its on-screen size, but
     * contain's bounds become 0,0,360,640.
     */
    public Bitmap createImage() {
        contain.measure(View.MeasureSpec.makeMeasureSpec(CARD_VIEW_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(CARD_VIEW_HEIGHT, View.MeasureSpec.EXACTLY));
        contain.layout(0, 0, CARD_VIEW_WIDTH, CARD_VIEW_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(CARD_VIEW_WIDTH, CARD_VIEW_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        contain.draw(canvas);
        return bitmap;
    }

    /**
     * Draws v at its current laid-out size. A view not yet laid out has zero width or height, so
     * createBitmap throws IllegalArgumentException and null is returned, as it is for a null v.
     */
    public Bitmap createViewBitmap(View v) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    protected String idenId() {
        return idenId;
    }

    protected int code() {
        return CODE;
    }

    protected int flagk() {
        return flagk;
    }

    /**
     * Returns the path from ShareNewCardUtils.saveImage, or null when the view could not be drawn.
     */
    public String createShareImage(View v, String iden) {
        Bitmap bitmap = createViewBitmap(v);
        return saveImage(bitmap, iden);
    }

    /**
     * conbinePicUrl gets the int iden field and the string id. The card-pic event is reported only
     * when save-to-album is checked, and that choice is passed on to ShareNewCardUtils.saveImage.
     */
    private String saveImage(Bitmap bitmap, String identId) {
        String state;
        if (bitmap != null) {
            ShareNewCardUtils.conbinePicUrl(iden, identId);
            // 是否保存系统相册
            isSaveInSystemPic = getSystemCheck();
            if (isSaveInSystemPic) {
                if (bitmap != null) {
                    if (iden == 1) {
                        Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_pic, "event", "", 0, null, null, null);
                    } else if (iden == 3) {
                        Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_pic, "event", "", 0, null, null, null);
                    } else if (iden == 4) {
                        Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_pic, "event", "", 0, null, null, null);
                    } else if (iden == 2) {
                        Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_pic, "event", "", 0, null, null, null);
                    } else if (iden == 5) {
                        Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_pic_hj, "event", "", 0, null, null, null);
                    }
                }
            }
            state = ShareNewCardUtils.saveImage(getContext(), bitmap, isSaveInSystemPic);
            Log.e("kdz", "ssss=====" + state);
        } else {
            state = null;
        }
        return state;
    }

    protected int iden() {
        return iden;
    }

    /**
     * Receives the card snapshot right after makeCrad draws it successfully.
     */
    public interface PicCradInitInterface {
        void displayCardIn(Bitmap bitmap);
    }

    public interface ShareInterface {
        /**
         * @param qrCodeByString 二维码
         * @param checked        是否保存
         */
        public void openShare(String image, Bitmap qrCodeByString, boolean checked);
    }

    public interface CodeDisplayInterface {
        void displayCode(Bitmap code);
    }

    /**
     * Called after a successful card draw when makeCrad was given the stored instance by
     * makeCardClick.
     */
    public interface WebCardInterface {
        void webCardInterface();
    }

    public PicCradInitInterface getPicCradInitInterface() {
        return picCradInitInterface;
    }

    public void setPicCradInitInterface(PicCradInitInterface picCradInitInterface) {
        this.picCradInitInterface = picCradInitInterface;
    }

    /**
     * Passed into makeCrad by the card button and animationUpNoAnim. A null value skips the
     * callback.
     */
    protected PicCradInitInterface picCradInitInterface = null;
    protected CodeDisplayInterface codeDisplayInterface = null;
    protected WebCardInterface webCardInterface = null;
    /**
     * Read once in init from MFSnsShareService, and used only to forward activity results.
     */
    private MFSnsSSOLogin ssoLogin;

    public IUiListener getiUiListener() {
        return iUiListener;
    }

    /**
     * Maps Tencent UI callbacks onto shareListener: mf_share_failed on error, mf_share_cancel on
     * cancel, and both success calls on complete. With no listener set, results are dropped.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onError(UiError arg0) {
            if (shareListener != null) {
                shareListener.onFailed(mContext, "mf_share_failed");
            }
        }

        @Override
        public void onComplete(Object arg0) {
            if (shareListener != null) {
                shareListener.onTencentQQSucceeded(mContext, arg0);
                shareListener.onSucceeded(mContext);
            }
        }

        @Override
        public void onCancel() {
            if (shareListener != null) {
                shareListener.onFailed(mContext, "mf_share_cancel");
            }
        }
    };

    // 在Activity的onActivityResult中调用，转交给授权登录和分享处理
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SSO login is forwarded first, when present, then the share object always gets the
        // result.
        if (ssoLogin != null) {
            ssoLogin.onActivityResult(requestCode, resultCode, data);
        }
        mfSnsShare.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Registers the content image with MFSnsShareUtil before a share. A null or empty image is
     * skipped, but an unset contentMessage throws NullPointerException.
     */
    public void conbineImage() {
        if (!TextUtils.isEmpty(contentMessage.getImage())) {
            MFSnsShareUtil.setImage(mContext, contentMessage.getImage());
        }
    }

    private AnimatorSet animatorSet = new AnimatorSet();
    private ObjectAnimator tranwebChatBtnY = null;
    private ObjectAnimator transinaBtnY = null;
    private ObjectAnimator tranQQBtnY = null;
    private ObjectAnimator trancopyBtnY = null;
    private ObjectAnimator tranwebChatBtnBtnY = null;
    protected ShareInterface shareInterface = null;


    // 分享之前的控制
    protected void shareBeforeControl(Bitmap qrCode) {

    }

    /**
     * Hook given the saved card path, the code bitmap and the save-to-album choice just before a
     * card share. Empty here.
     */
    protected void shareControl(String url, Bitmap qrCode, boolean isSaveInSystemPic) {
    }

    /**
     * Runs after the delayed card draw in makeCrad, whether or not the bitmap was produced.
     */
    protected void loadCardViewSuccess() {

    }

    /**
     * Runs when the code request fails, when status or codeBinary is not acceptable, or when
     * parsing throws.
     */
    protected void loadCardViewFailure() {
    }

    /**
     * Runs in makeCardClick before the code request starts.
     */
    protected void loadCardViewBefore() {
    }

    /**
     * Called from setPicShareDic with the new dictionary.
     */
    protected void showContent(PicShareDic dic) {
    }

    protected void webChatControl() {
    }

    public ShareInterface getShareInterface() {
        return shareInterface;
    }

    public void setShareInterface(ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    public CodeDisplayInterface getCodeDisplayInterface() {
        return codeDisplayInterface;
    }

    public void setCodeDisplayInterface(CodeDisplayInterface codeDisplayInterface) {
        this.codeDisplayInterface = codeDisplayInterface;
    }

    public WebCardInterface getWebCardInterface() {
        return webCardInterface;
    }

    public void setWebCardInterface(WebCardInterface webCardInterface) {
        this.webCardInterface = webCardInterface;
    }

}
