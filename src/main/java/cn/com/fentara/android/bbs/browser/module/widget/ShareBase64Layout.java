/*
 * A sliding share panel that sends contentMessage through one MFSnsShare object, the system
 * chooser or the clipboard, and can also switch into a card mode that shows and shares an image
 * decoded from a Base64 string. init inflates the layout, finds the views and creates and
 * registers the share object. Callers set contentMessage, srcImageUrl, the Base64 data and the
 * listeners, then show the panel with animationUp. Each click logs an analytics event picked by
 * shareType and iden. It then either shares contentMessage directly or, once a card has been
 * decoded, saves that card and shares the saved file. The flags isClickCrad and isCradGet carry
 * the card state from makeCardClick through the delayed decode in functionBase64 to onClick, and
 * close and closeShareLayout reset both.
 */
package cn.com.fentara.android.bbs.browser.module.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.share.MFSnsShareWeiBo;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.ImageUtils;
import cn.com.fentara.android.bbs.browser.utils.ShareNewCardUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.ClipboardUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MakCaredEvent;
import com.velrelin.android.develop.sns.ShareEvent;
import com.pc.utils.ShareUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享base64
 */
public class ShareBase64Layout extends RelativeLayout implements View.OnClickListener {

    /**
     * Set to true by makeCard when card decoding starts, and set back to false by close and
     * closeShareLayout. No other code in this class reads it.
     */
    protected boolean isOpenShare = false;

    public boolean isOpenShare() {
        return isOpenShare;
    }

    public void setOpenShare(boolean openShare) {
        isOpenShare = openShare;
    }

    /**
     * Returns the object that init built through newMFSnsShare, the same one registered with
     * MFSnsShareService, so any setup a caller does here also reaches the service.
     */
    public MFSnsShare getMfSnsShare() {
        return mfSnsShare;
    }


    /**
     * Its click goes to photoControlListener, not to onClick. Nothing happens if no listener is
     * set.
     */
    protected LinearLayout ll_photo_icon;
    private HorizontalScrollView hor_card;
    /**
     * Loading overlay for the card preview. loadCardViewBefore, loadCardViewSuccess and
     * loadCardViewFailure each leave exactly one of this, tv_card_fail and ivCard visible.
     */
    protected RelativeLayout tv_card_loading;
    /**
     * Failure overlay, shown when the Base64 data cannot be decoded into a bitmap. Its click
     * listener only records the click for tracking and does not retry.
     */
    protected RelativeLayout tv_card_fail;
    protected Bitmap image = null;
    /**
     * The payload for every share button and for the system-share button. onClick calls its
     * methods in those branches without a null check, so it must be set before any of those
     * clicks.
     */
    public MFSnsShareContent contentMessage = null;
    /**
     * The card share to sina overwrites this with fixed text plus LibEnv.APP_DOWNLOAD_URL, so a
     * value from setHideContentCard is replaced on that path.
     */
    private String hideContentCard = null;

    /**
     * shareType only decides which analytics event a button logs. The share call made after the
     * event is the same for every type.
     */
    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getSrcImageUrl() {
        return srcImageUrl;
    }

    /**
     * Image used by the plain, non-card shares, and the fallback when saving a card gives an empty
     * path. An empty value leaves whatever image contentMessage already holds.
     */
    public void setSrcImageUrl(String srcImageUrl) {
        this.srcImageUrl = srcImageUrl;
    }

    public String getHideContentCard() {
        return hideContentCard;
    }

    public void setHideContentCard(String hideContentCard) {
        this.hideContentCard = hideContentCard;
    }

    /**
     * Created once in init and never replaced. onActivityResult forwards to it without a null
     * check.
     */
    private MFSnsShare mfSnsShare;
    /**
     * Card preview container. initView sets its width from the screen height, and it becomes
     * visible only when cardTopIn starts.
     */
    protected RelativeLayout topLayout;


    public RelativeLayout getTopLayout() {
        return topLayout;
    }


    public MFSnsShareListener getShareListener() {
        return shareListener;
    }

    public void setShareListener(MFSnsShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setContentMessage(MFSnsShareContent contentMessage) {
        this.contentMessage = contentMessage;
    }

    /***************************分享宽高************************************/
    public static final int CARD_VIEW_WIDTH = 360;
    /**
     * createImage measures and draws contain at exactly CARD_VIEW_WIDTH by CARD_VIEW_HEIGHT
     * pixels, which is 360 * 640 * 4 = 921,600 bytes as an ARGB_8888 bitmap.
     */
    public static final int CARD_VIEW_HEIGHT = 640;
    public static final int NOT_INTEREST_REQUEST_CODE = 7;

    /**
     * For the webChat and webChatFriends buttons all three types log an event. For sina, QQ and
     * Qzone only SHARE_BOT and SHARE_CARD_FLUID do; under SHARE_WEB those three share without
     * logging.
     */
    public static final int SHARE_BOT = 0;//底部弹出
    public static final int SHARE_WEB = 1;
    public static final int SHARE_CARD_FLUID = 2;//海报 卡片模式
    /**
     * The card button switches this to SHARE_CARD_FLUID, and nothing in this class switches it
     * back, so callers reset it through setShareType.
     */
    protected int shareType = SHARE_BOT; //默认底部
    private Context mContext;
    /**
     * 监听事件
     */
    public MFSnsShareListener shareListener = null;
    /**
     * True only after functionBase64 has shown a decoded card while isClickCrad was set. onClick
     * shares the card only when both flags are true.
     */
    protected boolean isCradGet = false;
    /**
     * Mirrors cb_system_pic, read again through getSystemCheck at save time. closeShareLayout
     * resets it to true along with the checkbox.
     */
    protected boolean isSaveInSystemPic = true;
    /**
     * Raised by makeCardClick when the user enters card mode, and cleared by close,
     * closeShareLayout and the close buttons.
     */
    protected boolean isClickCrad = false;
    protected String srcImageUrl = "";
    /**
     * The decoded card bitmap. combineCardView saves it to a file, and ivCard displays it.
     */
    private Bitmap shareBitmap = null;
    /**
     * View drawn by createImage. Only the two-argument constructor sets it, so createImage needs
     * that constructor.
     */
    protected View contain;
    /**
     * Taken from MFSnsShareService and may be null. onActivityResult checks for that before
     * forwarding.
     */
    private MFSnsSSOLogin ssoLogin;
    /**
     * Loaded once in init and replayed on topLayout at the end of every animationUp(true). Its
     * start callback is what makes topLayout visible.
     */
    protected Animation cardTopIn = null;
    protected LinearLayout ll_share_collect;
    protected LinearLayout ll_no_interest;
    protected LinearLayout ll_mid;
    /**
     * onClick matches this view against R.id.velrelin_share_system directly rather than reading
     * the id from the field.
     */
    protected View velrelin_share_system;
    /**
     * Zero hides the not-interest entry and any other value shows it. The value is applied only
     * when ll_no_interest exists.
     */
    protected int pcChannelId = 0;
    /**
     * Drives setShowMain: when true the ll_video_have row replaces the cancel button.
     */
    protected boolean isShowMain = false;
    protected PicShareDic picShareDic = null;

    public boolean isShowMain() {
        return isShowMain;
    }

    /**
     * Stores the id first and then updates visibility, so the stored value is kept even before the
     * views exist.
     */
    public void setPcChannelId(int channelId) {
        pcChannelId = channelId;
        if (ll_no_interest != null) {
            if (pcChannelId == 0) {
                ll_no_interest.setVisibility(View.GONE);
            } else {
                ll_no_interest.setVisibility(View.VISIBLE);
            }
        }
    }
      /**
       * Once set by setBackground it is never cleared here. animationUp then blurs the window
       * behind the panel instead of tinting topLayoutClick.
       */
      boolean isShowBg = false;

      public void setBackground(){
       isShowBg = true;
      }

      /**
       * Only changes the save-to-system checkbox's visibility. Its checked state and
       * isSaveInSystemPic stay as they are.
       */
      public void isShowTip(boolean isVisable) {
        if (cb_system_pic != null) {
            if (isVisable) {
                cb_system_pic.setVisibility(VISIBLE);
            } else {
                cb_system_pic.setVisibility(GONE);
            }
        }
      }

    public void setPicShareDic(PicShareDic picShareDic) {
        this.picShareDic = picShareDic;
    }

    public PicShareDic getPicShareDic() {
        return picShareDic;
    }

    /**
     * These getters expose the collect icon, its label and the user avatar so that callers can
     * change them directly. This class only finds them in initView.
     */
    public ImageView getIv_collect() {
        return iv_collect;
    }

    public TextView getTv_collect() {
        return tv_collect;
    }

    public CircularImage getIv_user() {
        return iv_user;
    }

    private TextView tv_collect;
    private ImageView iv_collect;

    /**
     * Sets contain before init, so contain already exists while the layout is built. Use this
     * constructor when createImage will be called.
     */
    public ShareBase64Layout(Context context, View view) {
        super(context);
        contain = view;
        init(context);
    }


    /**
     * contain stays null with this constructor, so createImage cannot be used.
     */
    public ShareBase64Layout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Used when the panel is built from XML. contain stays null here as well.
     */
    public ShareBase64Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * The order matters: the layout must be inflated and initView run before anything reads a view
     * field, and the share object is built last.
     */
    private void init(Context context) {
        mContext = context;
        // The third argument attaches the inflated layout to this, which is why initView can find
        // the children with this.findViewById.
        inflate(context, R.layout.velrelin_weibo_select_platform_activity_shares, this);
        cardTopIn = AnimationUtils.loadAnimation(mContext, R.anim.card_top_in);
        // animationUp(true) first makes topLayout INVISIBLE, and this start callback is what
        // reveals it as the slide-in begins.
        cardTopIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                topLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Keeps topLayout at the animation's end position after it finishes instead of snapping
        // back.
        cardTopIn.setFillAfter(true);
        initView();
        idenId();
        // Read through the overridable iden() so that a subclass can supply its own value before
        // any click reads the field. The default field value is 1.
        iden = iden();
        // Hook for subclasses to add card content. It runs after initView, so the view fields are
        // already set.
        addShareCardContentView();
        ssoLogin = MFSnsShareService.getSSOLogin();
        // The new share object is also handed to MFSnsShareService, so the service and this panel
        // use the same instance.
        mfSnsShare = newMFSnsShare();
        MFSnsShareService.setMfSnsShare(mfSnsShare);

    }

    /**
     * Subclasses can return a different MFSnsShare. During init the shareListener field is still
     * null, so unless getShareListener is overridden the object is built with a null listener.
     * Every share call here passes shareListener explicitly anyway.
     */
    protected MFSnsShare newMFSnsShare() {
        return new MFSnsShareWeiBo(getShareListener());
    }

    /**
     * When isShowMain is false the cancel button is shown and the save checkbox is hidden. The
     * whole change is skipped if ll_video_have was not found.
     */
    public void setShowMain(boolean isShowMain) {
        this.isShowMain = isShowMain;
        if (ll_video_have != null) {
            if (isShowMain) {
                ll_video_have.setVisibility(VISIBLE);
                velrelin_share_cancle.setVisibility(GONE);
            } else {
                ll_video_have.setVisibility(GONE);
                velrelin_share_cancle.setVisibility(VISIBLE);
                cb_system_pic.setVisibility(GONE);
            }
        }
    }


    private RelativeLayout iv_close_right;
    private RelativeLayout re_imofang_root;
    private TextView sinaBtn, QzoneBtn, QQBtn, copyBtn, webChatBtn, webChatFriendsBtn;
    private ImageView cancleBtn;
    protected CircularImage iv_user;
    protected LinearLayout llCardViewContain;
    protected LinearLayout topLayoutClick;
    private LinearLayout bottomLayout;
    protected RelativeLayout velrelin_share_cancle;
    protected ImageView ivCard;
    private RelativeLayout re_share_card_btn;
    private CheckBox cb_system_pic;
    private RelativeLayout re_close_area;
    protected LinearLayout ll_video_have;

    /**
     * Reads the checkbox and also updates isSaveInSystemPic as a side effect, so every caller
     * refreshes the stored flag.
     */
    private boolean getSystemCheck() {
        isSaveInSystemPic = cb_system_pic.isChecked();
        return isSaveInSystemPic;
    }

    /**
     * Finds every view once. The casts assume the layout's view types, and a wrong type throws
     * ClassCastException here.
     */
    private void initView() {
        llCardViewContain = (LinearLayout) this.findViewById(R.id.ll_cradview_contain);
        ll_share_collect = (LinearLayout) this.findViewById(R.id.ll_share_collect);
        ll_no_interest = (LinearLayout) this.findViewById(R.id.ll_no_interest);
        ll_photo_icon = (LinearLayout) this.findViewById(R.id.ll_photo_icon);
        velrelin_share_cancle = (RelativeLayout) this.findViewById(R.id.velrelin_share_cancle);
        re_close_area = (RelativeLayout) this.findViewById(R.id.re_close_area);
        re_imofang_root = (RelativeLayout) this.findViewById(R.id.re_imofang_root);
        topLayout = (RelativeLayout) this.findViewById(R.id.velrelin_top_layout);
        iv_user = (CircularImage) this.findViewById(R.id.iv_user);
        tv_collect = (TextView) this.findViewById(R.id.tv_collect);
        iv_collect = (ImageView) this.findViewById(R.id.iv_collect);
        topLayoutClick = (LinearLayout) this.findViewById(R.id.velrelin_top_click);
        bottomLayout = (LinearLayout) this.findViewById(R.id.velrelin_bottom_layout);
        webChatFriendsBtn = (TextView) this.findViewById(R.id.velrelin_share_webchat);
        webChatBtn = (TextView) this.findViewById(R.id.velrelin_share_weixin);
        ImageView inIvShareCard = (ImageView) this.findViewById(R.id.iv_share_card);
        ivCard = (ImageView) this.findViewById(R.id.iv_card);
        re_share_card_btn = (RelativeLayout) this.findViewById(R.id.re_share_card_btn);
        velrelin_share_system = this.findViewById(R.id.velrelin_share_system);
        hor_card = (HorizontalScrollView) this.findViewById(R.id.hor_card);
        ll_video_have = (LinearLayout) this.findViewById(R.id.ll_video_have);
        ll_mid = (LinearLayout) this.findViewById(R.id.ll_mid);
        tv_cancel_bottom = (TextView) this.findViewById(R.id.tv_cancel_bottom);
        view_line4 = this.findViewById(R.id.view_line4);
        view_line5 = this.findViewById(R.id.view_line5);
        sinaBtn = (TextView) this.findViewById(R.id.velrelin_share_sina);
        QzoneBtn = (TextView) this.findViewById(R.id.velrelin_share_qzone);
        QQBtn = (TextView) this.findViewById(R.id.velrelin_share_qqfriends);
        copyBtn = (TextView) this.findViewById(R.id.velrelin_share_copy);
        cancleBtn = (ImageView) this.findViewById(R.id.iv_close_mid);
        view_line = this.findViewById(R.id.view_line);
        iv_close_right = (RelativeLayout) this.findViewById(R.id.iv_close_right);
        // The background of iv_share_card must be an AnimationDrawable or the cast throws.
        // animationUp starts it each time the panel opens.
        animationDrawable = (AnimationDrawable) inIvShareCard.getBackground();
        cb_system_pic = (CheckBox) this.findViewById(R.id.cb_system_pic);
        tv_card_loading = (RelativeLayout) this.findViewById(R.id.tv_card_loading);
        tv_card_fail = (RelativeLayout) this.findViewById(R.id.tv_card_fail);
        // Example: a 2340 px screen with an 80 px status bar and dp2px(204) = 612 at density 3
        // gives 1648. The width is then 1648 * 375 / 667 = 926 in integer division, which keeps a
        // 375:667 ratio.
        int imageHeight = LibEnv.screenHeight - LibEnv.statusBarHeight - DisplayUtils.dp2px(204);
        LayoutParams parmes = (LayoutParams) topLayout.getLayoutParams();
        parmes.width = imageHeight * 375 / 667;
        Log.e("cww", "width==" + parmes.width + "~~height==" + imageHeight);
        topLayout.setLayoutParams(parmes);
        tv_card_fail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setListener();
    }

    /**
     * The share buttons, cancel controls and background areas all go to onClick. The collect,
     * photo and not-interest rows get their own listeners below.
     */
    private void setListener() {
        topLayout.setOnClickListener(this);
        topLayoutClick.setOnClickListener(this);
        re_close_area.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        tv_cancel_bottom.setOnClickListener(this);
        iv_close_right.setOnClickListener(this);
        re_share_card_btn.setOnClickListener(this);
        velrelin_share_system.setOnClickListener(this);
        webChatFriendsBtn.setOnClickListener(this);
        webChatBtn.setOnClickListener(this);
        sinaBtn.setOnClickListener(this);
        QzoneBtn.setOnClickListener(this);
        QQBtn.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
        cancleBtn.setOnClickListener(this);
        // Only notifies shareCollectVideoListener, and does nothing if none is set.
        ll_share_collect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (shareCollectVideoListener != null) {
                    shareCollectVideoListener.shareCollectVideo();
                }
            }
        });
        ll_photo_icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (photoControlListener != null) {
                    photoControlListener.photoControl();
                }
            }
        });
        // Checks the network before notifying. With no connection it shows a toast and the
        // listener is not called.
        ll_no_interest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtils.show(getContext(), getContext().getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
                    return;
                }
                if (notInterestVideoListener != null) {
                    notInterestVideoListener.noInterest();
                }
            }
        });
    }

    /**
     * Runs the card button's whole click path, including the analytics event, close() and the
     * switch to SHARE_CARD_FLUID.
     */
    public void shareCardClick() {
        if (re_share_card_btn != null) {
            re_share_card_btn.performClick();
        }
    }

    /**
     * Null-safe, so the visibility setters below can be called before or without the matching
     * views.
     */
    private void setViewVisible(View view, boolean isVisible) {
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setQQVisible(boolean isVisible) {
        setViewVisible(QQBtn, isVisible);
    }

    public void setQZoneVisible(boolean isVisible) {
        setViewVisible(QzoneBtn, isVisible);
    }

    public void setSystemShareVisible(boolean isVisible) {
        setViewVisible(velrelin_share_system, isVisible);
    }

    public void setCopyVisible(boolean isVisible) {
        setViewVisible(copyBtn, isVisible);
    }

    public void setSavePic2systemVisible(boolean isVisible) {
        setViewVisible(cb_system_pic, isVisible);
    }

    /**
     * The centre close area and the right close button are kept mutually exclusive. Showing one
     * hides the other.
     */
    public void setCloseCenterVisible(boolean isVisible) {
        setViewVisible(re_close_area, isVisible);
        setViewVisible(iv_close_right, !isVisible);
    }

    /**
     * Resets the share layout through closeShareLayout and then also hides the whole panel and
     * clears both background tints.
     */
    public void close() {

        closeShareLayout();
        setVisibility(GONE);
        topLayout.setVisibility(GONE);
        isCradGet = false;
        isClickCrad = false;
        topLayoutClick.setBackgroundResource(R.color.transparent);
        re_imofang_root.setBackgroundResource(R.color.transparent);

        // Guards only the animation cancel. The state resets above have already run by this point.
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
     * Resets buttons, flags and the checkbox to their non-card defaults, but leaves this view's
     * own visibility unchanged.
     */
    public void closeShareLayout() {
        setOpenShare(false);
        iv_close_right.setVisibility(GONE);
        re_share_card_btn.setVisibility(VISIBLE);
        if (copyBtn != null) {
            copyBtn.setVisibility(VISIBLE);
        }
        cb_system_pic.setVisibility(GONE);
        cancleBtn.setVisibility(VISIBLE);
        re_close_area.setVisibility(VISIBLE);
        topLayout.setVisibility(GONE);
        isCradGet = false;
        isSaveInSystemPic = true;
        // Rechecking the box makes the next card default to saving in the system gallery.
        cb_system_pic.setChecked(true);
        isClickCrad = false;
        re_imofang_root.setBackgroundResource(R.color.transparent);
        if (topLayout != null) {
            topLayout.clearAnimation();
            cardTopIn.cancel();
        }
    }

    /**
     * Enters card mode: it clears isCradGet, raises isClickCrad and shows the loading overlay.
     * isCradGet becomes true again only once a card has been decoded.
     */
    protected void makeCardClick() {
        isCradGet = false;
        re_close_area.setVisibility(GONE);
        topLayoutClick.setVisibility(VISIBLE);
        iv_close_right.setVisibility(VISIBLE);
        cb_system_pic.setVisibility(VISIBLE);
        isClickCrad = true;
        loadCardViewBefore();
        re_share_card_btn.setVisibility(GONE);
        // With no Base64 data it posts a MakCaredEvent so that another component can produce the
        // data and call makeCard. With data already present it decodes at once.
        if (TextUtils.isEmpty(base64SharePic)) {
            EventBus.getDefault().post(new MakCaredEvent("制作卡片"));
        } else {
            makeCard();
        }
    }

    /**
     * Each button branch first logs an analytics event picked by shareType and iden, and iden
     * values without a branch log nothing. It then shares and posts a ShareEvent.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int clickId = v.getId();
        // webChatFriendsBtn shares with platform code 2.
        if (clickId == webChatFriendsBtn.getId()) {
            if (shareType == SHARE_BOT) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 6) {
                    Mofang.onExtEvent(mContext, 12502, "event", "", 0, null, null, null);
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
                } else if (iden == 6) {
                    Mofang.onExtEvent(mContext, 12509, "event", "", 0, null, null, null);
                }
            }
            // There are three card states. If the card is requested and decoded, the saved card is
            // shared. If no card is involved, contentMessage is shared directly. If the card is
            // requested but not yet decoded, nothing is shared and only the ShareEvent below is
            // posted.
            if (isClickCrad && isCradGet) {
                combineCardViewPriWechat(clickId);
            } else if (!isClickCrad && !isCradGet) {
                // srcImageUrl replaces contentMessage's image only when it is non-empty.
                if (!TextUtils.isEmpty(srcImageUrl))
                    contentMessage.setImage(srcImageUrl);
                // Hands the current image to MFSnsShareUtil before the share call, so it must run
                // after the image is chosen.
                combineImage();
                mfSnsShare.share(mContext, 2, contentMessage, shareListener, 30);
            }
            // Posted in every state, including the requested-but-not-decoded case where no share
            // happened.
            EventBus.getDefault().post(new ShareEvent("微信朋友圈"));
        } else if (clickId == re_share_card_btn.getId()) {
            if (iden == 1) {
                Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            } else if (iden == 3) {
                Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            } else if (iden == 4) {
                Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            } else if (iden == 2) {
                Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            } else if (iden == 6) {
                Mofang.onExtEvent(mContext, 12500, "event", "", 0, null, null, null);
            }
            // close() runs before the card state is set, so flags from an earlier card cannot leak
            // into the new one.
            close();
            setShareType(SHARE_CARD_FLUID);
            makeCardClick();
            // Shows the panel with the card preview sliding in from the top.
            animationUp(true);
            EventBus.getDefault().post(new ShareEvent("制作海报/制作卡片"));
        } else if (clickId == webChatBtn.getId()) {
            if (shareType == SHARE_BOT) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 6) {
                    Mofang.onExtEvent(mContext, 12501, "event", "", 0, null, null, null);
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
                } else if (iden == 6) {
                    Mofang.onExtEvent(mContext, 12508, "event", "", 0, null, null, null);
                }
            }
            if (isClickCrad && isCradGet) {
                // MFSnsShare's static image flags are cleared before the card path. The plain
                // branch below leaves them as they are.
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                combineCardViewPriWechat(clickId);
            } else if (!isClickCrad && !isCradGet) {
                if (!TextUtils.isEmpty(srcImageUrl))
                    contentMessage.setImage(srcImageUrl);
                combineImage();
                mfSnsShare.share(mContext, 1, contentMessage, shareListener, 31);
            }
            EventBus.getDefault().post(new ShareEvent("微信好友"));
        } else if (clickId == sinaBtn.getId()) {
            if (shareType == SHARE_BOT) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                } else if (iden == 6) {
                    Mofang.onExtEvent(mContext, 12503, "event", "", 0, null, null, null);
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
                } else if (iden == 6) {
                    Mofang.onExtEvent(mContext, 12510, "event", "", 0, null, null, null);
                }
            }
            if (isClickCrad && isCradGet) {
                combineCardViewPriWechat(clickId);
            } else if (!isClickCrad && !isCradGet) {
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                if (!TextUtils.isEmpty(srcImageUrl))
                    contentMessage.setImage(srcImageUrl);
                combineImage();
                // A public flag raised only before the plain sina share. Nothing in this class
                // clears it.
                isShareWebo = true;
                mfSnsShare.share(mContext, 5, contentMessage, shareListener, 32);
            }
            EventBus.getDefault().post(new ShareEvent("新浪微博"));
        } else if (clickId == QzoneBtn.getId()) {

            // The QQ client check casts mContext to Activity, so this panel must be created with
            // an Activity context. If QQ is missing it returns before logging or sharing.
            if (!AppUtils.isQQInstalled((Activity) mContext)) {
                ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                return;
            }
            if (shareType == SHARE_BOT) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_QQZONE, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_QQZONE, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_QQZONE, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_QQZONE, "event", "", 0, null, null, null);
                } else if (iden == 6) {
                    Mofang.onExtEvent(mContext, 12505, "event", "", 0, null, null, null);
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
                } else if (iden == 6) {
                    Mofang.onExtEvent(mContext, 12512, "event", "", 0, null, null, null);
                }
            }
            if (isClickCrad && isCradGet) {
                combineCardViewPriWechat(clickId);
            } else if (!isClickCrad && !isCradGet) {
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                if (!TextUtils.isEmpty(srcImageUrl))
                    contentMessage.setImage(srcImageUrl);
                combineImage();
                // Qzone plain shares use platform code 4 through mfSnsShare. The card path further
                // down calls the Tencent SDK directly.
                mfSnsShare.share(mContext, 4, contentMessage, shareListener, 33);
            }
            EventBus.getDefault().post(new ShareEvent("QQ空间"));
        } else if (clickId == QQBtn.getId()) {
            // Same Activity cast and QQ-installed check as Qzone. Nothing is logged when the check
            // fails.
            if (!AppUtils.isQQInstalled((Activity) mContext)) {
                ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                return;
            }
            if (shareType == SHARE_BOT) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_QQ, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_QQ, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_QQ, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_QQ, "event", "", 0, null, null, null);
                } else if (iden == 6) {
                    Mofang.onExtEvent(mContext, 12504, "event", "", 0, null, null, null);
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
                } else if (iden == 6) {
                    Mofang.onExtEvent(mContext, 12511, "event", "", 0, null, null, null);
                }
            }
            if (isClickCrad && isCradGet) {
                combineCardViewPriWechat(clickId);
            } else if (!isClickCrad && !isCradGet) {
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                if (!TextUtils.isEmpty(srcImageUrl))
                    contentMessage.setImage(srcImageUrl);
                combineImage();
                // QQ plain shares use platform code 3.
                mfSnsShare.share(mContext, 3, contentMessage, shareListener, 34);
            }
            EventBus.getDefault().post(new ShareEvent("QQ好友"));
        } else if (clickId == R.id.velrelin_share_system) {
            if (mContext != null) {
                Intent intent = ShareUtils.createSystemShareIntent(contentMessage.getUrl(), contentMessage.getTitle());
                mContext.startActivity(intent);
                // The panel closes right after startActivity returns, without waiting for the
                // chooser.
                close();
            }
        } else if (clickId == copyBtn.getId()) {
            if (iden == 1) {
                Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_LINK, "event", null, 0, null, null, null);
            } else if (iden == 3) {
                Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_LINK, "event", "", 0, null, null, null);
            } else if (iden == 4) {
                Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_LINK, "event", "", 0, null, null, null);
            } else if (iden == 2) {
                Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_LINK, "event", "", 0, null, null, null);
            } else if (iden == 6) {
                Mofang.onExtEvent(mContext, 12506, "event", "", 0, null, null, null);
            }
            try {
                // Only wapUrl is copied. When it is empty or contentMessage is null, nothing is
                // copied and no toast appears, but the ShareEvent is still posted.
                if (contentMessage != null && !TextUtils.isEmpty(contentMessage.getWapUrl())) {
                    if (ClipboardUtils.copyToClipboard(mContext, contentMessage.getWapUrl())) {
                        Mofang.onEvent(mContext, "分享功能使用", "复制链接");
                        CustomToastUtils.getInstance(mContext).showIconTopToast("链接已复制", R.drawable.velrelin_share_copyed);
                    }
                }
            } catch (Exception e) {
                // Any exception while copying becomes a short failure toast.
                e.printStackTrace();
                ToastUtils.showShort(mContext, "复制失败");
            }
            EventBus.getDefault().post(new ShareEvent("复制链接"));
        } else if (clickId == cancleBtn.getId()|| clickId == topLayoutClick.getId() || clickId == re_close_area.getId() || clickId == tv_cancel_bottom.getId()) {
            // The layout reset and hide run only while the panel is shown. The flag and background
            // resets below run in every case.
            if (isShown()) {
                closeShareLayout();
                setVisibility(GONE);
            }
            topLayout.setVisibility(GONE);
            isCradGet = false;
            isClickCrad = false;
            topLayoutClick.setBackgroundResource(R.color.transparent);
            re_imofang_root.setBackgroundResource(R.color.transparent);
            if (topLayout != null) {
                topLayout.clearAnimation();
                cardTopIn.cancel();
            }
        } else if (clickId == iv_close_right.getId()) {
            if (isShown()) {
                closeShareLayout();
                setVisibility(GONE);
            }
            topLayout.setVisibility(GONE);
            topLayoutClick.setBackgroundResource(R.color.transparent);
            iv_close_right.setVisibility(GONE);
            re_share_card_btn.setVisibility(VISIBLE);
            if (copyBtn != null) {
                copyBtn.setVisibility(VISIBLE);
            }
            cb_system_pic.setVisibility(GONE);
            cancleBtn.setVisibility(VISIBLE);
            re_close_area.setVisibility(VISIBLE);
            isCradGet = false;
            isClickCrad = false;
            re_imofang_root.setBackgroundResource(R.color.transparent);
            if (topLayout != null) {
                topLayout.clearAnimation();
                cardTopIn.cancel();
            }
        }
    }

    /**
     * The ivCard image stays hidden until loadCardViewSuccess runs.
     */
    protected void loadCardViewBefore() {
        ivCard.setVisibility(GONE);
        tv_card_loading.setVisibility(VISIBLE);
        tv_card_fail.setVisibility(GONE);
    }

    protected void loadCardViewFailure() {
        tv_card_loading.setVisibility(GONE);
        tv_card_fail.setVisibility(VISIBLE);
        ivCard.setVisibility(GONE);
    }

    protected void loadCardViewSuccess() {
        tv_card_loading.setVisibility(GONE);
        tv_card_fail.setVisibility(GONE);
        ivCard.setVisibility(VISIBLE);
    }

    /**
     * Returns the path of the last saved card, an empty string when the delayed share found card
     * mode off, or null if saving had no bitmap.
     */
    public String getUrl() {
        return url;
    }

    //***生成卡片 start ****************************************************************************************************

    protected String url = "";
    /**
     * Passed to shareInterface by combineCardViewPriWechat. This class itself never assigns it.
     */
    Bitmap qrCodeByString = null;
    public boolean isShareWebo = false;

    /**
     * Only starts decoding. setBase64SharePic must be called first, or functionBase64 returns and
     * the loading overlay stays.
     */
    public void makeCard() {
        setOpenShare(true);
        Log.e("cww", "时间start" + System.currentTimeMillis() / 1000);
        if (copyBtn != null) {
            copyBtn.setVisibility(GONE);
        }
        // The copy button is hidden just before decoding starts.
        functionBase64();
    }

    /**
     * When the user unchecked save-to-system, this removes the card file at url. The caller
     * chooses when to call it, typically after a share completes.
     */
    public void deletePicInSystem() {
        if (!isSaveInSystemPic) {
            if (!TextUtils.isEmpty(url)) {
                ImageUtils.deletePicture(url, mContext.getApplicationContext());
                ToastUtils.show(mContext, "删除成功===" + url, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Turns Tencent UI callbacks into shareListener calls: cancel and error become onFailed with
     * different keys, and completion fires onTencentQQSucceeded and then onSucceeded.
     */
    private final IUiListener iUiListener = new IUiListener() {
        @Override
        public void onCancel() {
            if (shareListener != null) {
                shareListener.onFailed(mContext, "mf_share_cancel");
            }
        }

        @Override
        public void onError(UiError e) {
            if (shareListener != null) {
                shareListener.onFailed(mContext, "mf_share_failed");
            }
        }

        @Override
        public void onComplete(Object o) {
            if (shareListener != null) {
                shareListener.onTencentQQSucceeded(mContext, o);
                shareListener.onSucceeded(mContext);
            }
        }

        @Override
        public void onWarning(int code) {
        }
    };

    /**
     * Saves the decoded card and shares it to the clicked platform. It uses the same platform
     * codes as the plain path, with a different last argument.
     */
    private void combineCardViewPriWechat(final int clickId) {
        // The work is posted 100 ms later on the main handler, so the click returns first and the
        // save runs on the main thread.
        ContextHelper.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isClickCrad is checked again because a close during the delay clears it. In that
                // case url is empty and srcImageUrl is shared instead.
                if (isClickCrad) {
                    url = combineCardView();
                } else {
                    url = "";
                }
                // shareInterface receives the path and the current checkbox state before
                // contentMessage is updated with the image.
                shareControl(url, qrCodeByString, getSystemCheck());
                // Example: if saving returned "/x/card.jpg" that path becomes the image. If it
                // returned null or "", srcImageUrl is used instead.
                if (!TextUtils.isEmpty(url)) {
                    contentMessage.setImage(url);
                } else {
                    contentMessage.setImage(srcImageUrl);
                }
                // Has to run after setImage so that MFSnsShareUtil gets the card path and not the
                // old image.
                combineImage();
                if (clickId == webChatBtn.getId()) {
                    mfSnsShare.share(mContext, 1, contentMessage, shareListener, 36);
                } else if (clickId == webChatFriendsBtn.getId()) {
                    mfSnsShare.share(mContext, 2, contentMessage, shareListener, 35);
                } else if (clickId == sinaBtn.getId()) {
                    try {
                        // sina gets a fresh content object, not contentMessage: an empty body, the
                        // wapUrl, the fixed hidden text and the image as a File.
                        MFSnsShareContent content = new MFSnsShareContent();
                        hideContentCard = "#分享自太平洋汽车客户端#" + LibEnv.APP_DOWNLOAD_URL;
                        if (!TextUtils.isEmpty(hideContentCard))
                            content.setHideContent(hideContentCard);
                        content.setQqWeiboHideContent(contentMessage.getWapUrl() + LibEnv.APP_SHARE_FROMT + LibEnv.APP_DOWNLOAD_URL);
                        content.setContent("");
                        content.setWapUrl(contentMessage.getWapUrl());
                        // Wraps contentMessage's image in a File. Any exception from this block is
                        // printed and the share is dropped.
                        content.setShareImgFile(new File(contentMessage.getImage()));
                        mfSnsShare.share(mContext, 5, content, shareListener, 38);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (clickId == QQBtn.getId()) {
                    // QQ is checked again because it may have been uninstalled during the delay.
                    if (!AppUtils.isQQInstalled((Activity) mContext)) {
                        ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                        return;
                    }
                    mfSnsShare.share(mContext, 3, contentMessage, shareListener, 37);
                } else if (clickId == QzoneBtn.getId()) {
                    if (!AppUtils.isQQInstalled((Activity) mContext)) {
                        ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                        return;
                    }
                    // Qzone skips mfSnsShare and publishes directly through the Tencent SDK, with
                    // a single-image list under the keys req_type and imageUrl. No IUiListener is
                    // passed here.
                    Tencent mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, getContext().getApplicationContext(), Env.auth);
                    final Bundle b = new Bundle();
                    b.putInt("req_type", 3);
                    ArrayList<String> imageList = new ArrayList<String>();
                    imageList.add(contentMessage.getImage());
                    b.putStringArrayList("imageUrl", imageList);
                    mTencent.publishToQzone((Activity) getContext(), b, null);
                }
            }
        }, 100);


    }
    /**
     * 为分享界面准备分享卡片
     */
    public String combineCardView() {
        // Saves shareBitmap under a random UUID name so that each save gets a new file. With no
        // bitmap the result is null.
        return createShareImage(shareBitmap, UUID.randomUUID().toString());
    }

    /**
     * Forces an exact 360x640 measure and layout on contain, whatever its on-screen size, and
     * draws it into a new bitmap. contain must not be null.
     */
    public Bitmap createImage() {
        Bitmap bitmap = null;
        contain.measure(MeasureSpec.makeMeasureSpec(CARD_VIEW_WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(CARD_VIEW_HEIGHT, MeasureSpec.EXACTLY));
        contain.layout(0, 0, CARD_VIEW_WIDTH, CARD_VIEW_HEIGHT);
        bitmap = Bitmap.createBitmap(CARD_VIEW_WIDTH, CARD_VIEW_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        contain.draw(canvas);
        return bitmap;
    }

    protected String idenId() {
        return idenId;
    }

    /**
     * Uses the view's current size. A view that has not been laid out has width or height 0,
     * Bitmap.createBitmap throws, and the method returns null.
     */
    public Bitmap createViewBitmap(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the bitmap is null, because saveImage skips saving in that case.
     */
    public String createShareImage(Bitmap bitmap, String randomUUID) {
        String bitmapPath = "";
        bitmapPath = saveImage(bitmap, randomUUID);
        return bitmapPath;
    }

    /**
     * Empty hook that init calls after the views are found. Subclasses can add card content here.
     */
    protected void addShareCardContentView() {

    }

    /**
     * Empty hook for subclasses.
     */
    protected void webChatControl() {

    }

    /**
     * Does nothing unless a ShareInterface has been set.
     */
    protected void shareControl(String url, Bitmap qrCodeByString, boolean isSaveInSystem) {
        if (shareInterface != null) {
            shareInterface.openShare(url, qrCodeByString, isSaveInSystem);
        }
    }

    /**
     * Overridable source for the iden field. init copies its result into iden once.
     */
    protected int iden() {
        return iden;
    }


    /**
     * Callers pass this listener to the Tencent SDK's result handling so that Qzone and QQ results
     * reach shareListener.
     */
    public IUiListener getiUiListener() {
        return iUiListener;
    }

    /**
     * The hosting Activity must forward its results here. The SSO login gets them first, when it
     * exists, and then the share object.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoLogin != null) {
            ssoLogin.onActivityResult(requestCode, resultCode, data);
        }
        mfSnsShare.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Draws the background into a bitmap 8 times smaller, then blurs it with radius 20. Example: a
     * 1080x2200 view gives a 135x275 overlay, and translating by -left/8 and -top/8 before scaling
     * lines the view's region up with the overlay's origin.
     */
    private void blur(Bitmap bkg, View view) {
        float radius = 20;
        float scaleFactor = 8;
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor), (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        overlay = FastBlur.doBlur(overlay, (int) radius, true);
        view.setBackground(new BitmapDrawable(getResources(), overlay));
    }

    /**
     * Returns the content view's top. Example: frame.top 72 and content top 240 give a title
     * height of 168, and 72 + 168 = 240.
     */
    private int getOtherHeight(Window window) {
        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // 内容区顶部相对状态栏的偏移
        int titleBarHeight = window.findViewById(android.R.id.content).getTop() - statusBarHeight;
        return statusBarHeight + titleBarHeight;
    }

    /**
     * The returned path is the one from ShareNewCardUtils.saveImage. It refreshes the checkbox
     * flag first, and logs the analytics event only when the card is saved to the system gallery.
     */
    private String saveImage(Bitmap bitmap, String uuid) {
        String filePath = null;

        if (bitmap != null) {
            filePath = ShareNewCardUtils.conbinePicUrl(iden, uuid);
            isSaveInSystemPic = getSystemCheck();
            if (isSaveInSystemPic) {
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
                } else if (iden == 6) {
                    Mofang.onExtEvent(mContext, 12513, "event", "", 0, null, null, null);
                }
            }
            // isSaveInSystemPic is passed along so that ShareNewCardUtils can decide where the
            // file goes.
            filePath = ShareNewCardUtils.saveImage(getContext(), bitmap, isSaveInSystemPic);
        }

        return filePath;
    }

    /**
     * Skips empty images. Otherwise it passes contentMessage's image to MFSnsShareUtil so that the
     * share that follows can use it.
     */
    public void combineImage() {
        if (contentMessage != null && !TextUtils.isEmpty(contentMessage.getImage())) {
            MFSnsShareUtil.setImage(mContext, contentMessage.getImage());
        }
    }
    //     动画判断
    public void animationUp(boolean top) {
        // Starts the loading animation and shows the panel. With top true, the card preview slides
        // in after the bottom bar's fade-in. With top false, only the backgrounds change.
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        this.setVisibility(View.VISIBLE);
        // Scrolls the card strip back to its start so that a reopened panel never keeps the
        // previous scroll offset.
        if (hor_card != null) {
            hor_card.smoothScrollTo(0, 0);
        }
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                // After 100 ms topLayout becomes INVISIBLE. It keeps its space but stays hidden
                // until cardTopIn's start callback shows it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (top) {
                            topLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 100);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With isShowBg set, the blur is posted to re_imofang_root so that it runs after
                // the current layout pass. Otherwise topLayoutClick gets a dark tint.
                if (top) {
                    if (isShowBg) {
                        re_imofang_root.post(new Runnable() {
                            @Override
                            public void run() {
                                applyBlur();
                            }
                        });

                    } else {
                        re_imofang_root.setBackgroundResource(R.color.transparent);
                        topLayoutClick.setBackgroundResource(R.color.c_7f000000);
                    }
                    // cardTopIn starts only after the bottom bar finishes, so the card appears
                    // second.
                    topLayout.startAnimation(cardTopIn);
                } else {
                    // In the non-card case the backgrounds get a lighter tint, or the
                    // half-transparent background when isShowBg is set.
                    if (isShowBg) {
                        re_imofang_root.setBackgroundResource(R.color.dalbelia_color_background_half_transparent);
                        topLayoutClick.setBackgroundResource(R.color.transparent);
                    } else {
                        re_imofang_root.setBackgroundResource(R.color.transparent);
                        topLayoutClick.setBackgroundResource(R.color.c_33000000);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Any running animation is cleared before the new one is attached, so back-to-back calls
        // do not stack up.
        bottomLayout.clearAnimation();
        bottomLayout.setAnimation(animation);
        animation.start();

    }

    /**
     * Fades the bottom bar out and hides the panel only when the animation ends. The flags and
     * buttons keep their state.
     */
    public void animationDown() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_out);
        bottomLayout.clearAnimation();
        bottomLayout.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.start();
    }

    /**
     * Gets the saved card path, qrCodeByString and the save-to-system choice just before a card
     * share.
     */
    public interface ShareInterface {
        void openShare(String url, Bitmap qrCodeByString, boolean isSaveInSystem);
    }


    protected ShareInterface shareInterface = null;

    public ShareInterface getShareInterface() {
        return shareInterface;
    }

    public void setShareInterface(ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    public interface PicCradInitInterface {
        void displayCardIn(Bitmap card);
    }


    protected PicCradInitInterface picCradInitInterface = null;

    public PicCradInitInterface getPicCradInitInterface() {
        return picCradInitInterface;
    }

    public void setPicCradInitInterface(PicCradInitInterface picCradInitInterface) {
        this.picCradInitInterface = picCradInitInterface;
    }

    public interface CodeDisplayInterface {
        void displayCode(Bitmap bitmap);
    }

    protected CodeDisplayInterface codeDisplayInterface = null;

    public CodeDisplayInterface getCodeDisplayInterface() {
        return codeDisplayInterface;
    }

    public void setCodeDisplayInterface(CodeDisplayInterface codeDisplayInterface) {
        this.codeDisplayInterface = codeDisplayInterface;
    }

    /**
     * Called on the main thread each time a card has been decoded and shown.
     */
    public interface WebCardInterface {
        void webCardInterface();
    }


    protected ShareBase64Layout.WebCardInterface webCardInterface = null;


    public ShareBase64Layout.WebCardInterface getWebCardInterface() {
        return webCardInterface;
    }

    public void setWebCardInterface(WebCardInterface webCardInterface) {
        this.webCardInterface = webCardInterface;
    }

    public interface ShareCollectVideoListener {
        void shareCollectVideo();
    }

    private ShareCollectVideoListener shareCollectVideoListener = null;
    protected View view_line;
    protected View view_line4;
    protected View view_line5;
    protected TextView tv_cancel_bottom;

    public void setShareCollectVideoListener(ShareCollectVideoListener shareCollectVideoListener) {
        this.shareCollectVideoListener = shareCollectVideoListener;
    }

    /**
     * Enters card mode and shows the panel like the card button does, but without the analytics
     * event, the close() reset or the shareType change.
     */
    public void animationUpNoAnim() {
        makeCardClick();
        animationUp(true);
    }

    public interface NotInterestVideoListener {
        void noInterest();
    }

    private NotInterestVideoListener notInterestVideoListener = null;

    public void setNotInterestVideoListener(NotInterestVideoListener notInterestVideoListener) {
        this.notInterestVideoListener = notInterestVideoListener;
    }

    /**
     * Null-safe direct toggle. It ignores pcChannelId, so it can disagree with what setPcChannelId
     * chose.
     */
    public void setNotInterestVisibleOrGone(boolean isVisibleOrGone) {
        if (ll_no_interest != null) {
            ll_no_interest.setVisibility(isVisibleOrGone ? VISIBLE : GONE);
        }
    }

    /**
     * Picks the analytics event in each click branch. Values 1 to 6 have branches, and any other
     * value logs nothing.
     */
    protected int iden = 1;//默认新闻
    /**
     * Returned by idenId(). init calls that method but does not keep the result.
     */
    protected String idenId = "";
    /**
     * Taken from iv_share_card's background in initView and started by every animationUp call.
     */
    protected AnimationDrawable animationDrawable = null;

    /**
     * An empty value means no card data yet, which makes makeCardClick post a MakCaredEvent
     * instead of decoding.
     */
    private String base64SharePic = "";

    /**
     * Strips a JPEG or PNG data-URI prefix, decodes on the calling thread and posts the result to
     * the main thread after 300 ms. With empty data it returns without touching the overlays.
     */
    public void functionBase64() {
        try {
            if (TextUtils.isEmpty(base64SharePic)) {
                return;
            }
            String encodeStr = base64SharePic;
            String format_head = "data:image/jpeg;base64,";
            String format_foot = "data:image/png;base64,";
            // Only one prefix is removed, JPEG first. Example: "data:image/png;base64,AAAA"
            // becomes "AAAA". Data without either prefix is decoded as it is.
            if (base64SharePic.contains(format_head)) {
                encodeStr = base64SharePic.replaceAll(format_head, "");
            } else if (base64SharePic.contains(format_foot)) {
                encodeStr = base64SharePic.replaceAll(format_foot, "");
            }
            // Malformed Base64 throws here, and the catch below shows the failure overlay.
            final Bitmap bitmap = base64ToBitmap(encodeStr);
            ContextHelper.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isCradGet follows isClickCrad only here, on the main thread and only after a
                    // non-null bitmap. This is what unlocks the card branch in onClick.
                    shareBitmap = bitmap;
                    // A null bitmap means the bytes were not a decodable image, which also leads
                    // to the failure overlay.
                    if (shareBitmap != null) {
                        LogUtilKt.log("FFB-->返回的卡片大小", " 宽" + shareBitmap.getWidth() + "  高" + shareBitmap.getHeight());
                        ivCard.setImageBitmap(shareBitmap);
                        ivCard.setVisibility(View.VISIBLE);
                        isCradGet = isClickCrad;
                        if (webCardInterface != null) {
                            webCardInterface.webCardInterface();
                        }
                        loadCardViewSuccess();
                    } else {
                        // shareBitmap has already been set to null at this point, so a later
                        // combineCardView saves nothing.
                        loadCardViewFailure();
                    }
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
            loadCardViewFailure();
        }
    }

    /**
     * Takes a snapshot of the window through the decor view's drawing cache, cuts off the area
     * above the content view and blurs the rest into re_imofang_root's background. getContext()
     * must be an Activity.
     */
    private void applyBlur() {
        Activity activity = (Activity) getContext();
        Window window = activity.getWindow();
        //1、获取根布局，也就是一个FrameLayout
        View decorView = window.getDecorView();
        //允许当前窗口保存缓存信息
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        //获取缓存图像
        Bitmap bmp = decorView.getDrawingCache();
        // If the cache cannot be built, it returns with no blur applied.
        if (bmp == null) return;
        //获取内容区顶部的高度
        int statusBarHeight = getOtherHeight(window);
        //去掉了顶部的bitmap
        bmp = Bitmap.createBitmap(bmp, 0, statusBarHeight, bmp.getWidth(), bmp.getHeight() - statusBarHeight);
        //进行模糊处理
        blur(bmp, re_imofang_root);
        // The cache is turned off and released after blurring so that the snapshot bitmap is not
        // kept.
        decorView.setDrawingCacheEnabled(false);
        decorView.destroyDrawingCache();
    }

    public interface PhotoControlListener {
        void photoControl();
    }

    private PhotoControlListener photoControlListener = null;

    public void setPhotoControlListener(PhotoControlListener photoControlListener) {
        this.photoControlListener = photoControlListener;
    }

    /**
     * Base64 字符传转Bitmap
     */
    public static Bitmap base64ToBitmap(String base64String) {
        // Uses the DEFAULT flags. Invalid Base64 throws IllegalArgumentException, and bytes that
        // are not an image make BitmapFactory return null.
        Bitmap bitmap = null;
        byte[] buffer = android.util.Base64.decode(base64String, android.util.Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        return bitmap;
    }

    /**
     * bitmap转base64
     */
    public static String bitmapToBase641(Bitmap bitmap) {
        // Returns null for a null bitmap or when an IOException occurs. The encoding is a JPEG at
        // quality 100.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                /**
                 * 压缩只对保存有效果bitmap还是原来的大小
                 */
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                // The DEFAULT flag inserts line breaks every 76 characters. base64ToBitmap's
                // DEFAULT decoding accepts them.
                result = android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    // 设置base64图片

    public String getBase64SharePic() {
        return base64SharePic;
    }

    /**
     * Only stores the string. Decoding starts when makeCard or the card button path runs.
     */
    public void setBase64SharePic(String base64SharePic) {
        this.base64SharePic = base64SharePic;
    }
}
