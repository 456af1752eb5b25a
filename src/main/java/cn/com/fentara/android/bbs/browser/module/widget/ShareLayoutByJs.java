/*
 * Shows a bottom share sheet with an optional preview card, and sends the content in
 * contentMessage to WeChat, Moments, Weibo, QQ, Qzone, the system chooser or the clipboard through
 * an MFSnsShare instance built at construction. A platform click first reports an analytics event
 * chosen by shareType and iden. It then shares the plain content when neither isClickCrad nor
 * isCardGet is set, or the saved card when both are. The card path runs makeCardClick, then
 * makeCard (blurred backdrop plus QR-code request), then functionBase64 (decoded card image),
 * after which combineCardViewPriMixin saves and shares the card. Subclasses steer behaviour
 * through protected hooks, and the close paths reset the card flags and visibility.
 */
package cn.com.fentara.android.bbs.browser.module.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.core.content.ContextCompat;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.LogUtils;
import cn.com.pc.framwork.utils.app.ScreenUtils;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.share.MFSnsShareWeiBo;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.ImageUtils;
import cn.com.fentara.android.bbs.browser.utils.ShareNewCardUtils;
import cn.com.fentara.android.bbs.browser.utils.TrackUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.ClipboardUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.Res;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.pc.utils.ShareUtils;
import com.pc.utils.permission.Permissions;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Subclasses customise it by overriding the protected no-op hooks and the getters code(), flag(),
 * iden() and idenId(). Because init calls these from the constructor, an override runs before the
 * subclass's own field initialisers have run, so it must not depend on subclass fields being set
 * yet.
 */
public class ShareLayoutByJs extends RelativeLayout implements View.OnClickListener {
    /**
     * 分享方式
     */
    public final static int SHARE_BOT = 0;//下方的分享
    public final static int SHARE_WEB = 1;//网页右侧的分享
    public final static int SHARE_CARD_FLUID = 2;// 卡片流分享

    /**
     * 分享用的
     */
    public final static int ARTICLE = 5;
    /**
     * ARTICLE, VIDEO and BBS serve as flag values when makeCard picks the classby parameter.
     * ARTICLE (5) and VIDEO (6) are also compared against iden in onClick and saveImage.
     */
    public final static int VIDEO = 6;
    public final static int BBS = 7;

    /**
     * Values of CODE, read in makeCard: CODE_WEIXIN builds the QR request from mUrl, and
     * CODE_WEIXIN_PROJECT builds it from idenId() and classby. Any other value leaves the request
     * URL empty.
     */
    public final static int CODE_WEIXIN = 1;
    public final static int CODE_WEIXIN_PROJECT = 2;
    public final static int NOT_INTEREST_REQUEST_CODE = 7;

    /**
     * Cleared by close and closeShareLayout; only setOpenShare can set it to true.
     */
    protected boolean isOpenShare = false;

    protected Bitmap image = null;
    private LinearLayout bottomLayout;
    protected RelativeLayout topLayout;
    /**
     * re_imofang_root receives the blurred screenshot as its background in makeCard and is reset
     * to transparent by close and closeShareLayout.
     */
    private RelativeLayout re_close_area, re_imofang_root, re_share_card_btn;
    protected LinearLayout topLayoutClick, ll_share_collect, ll_video_have;
    protected LinearLayout ll_mid;
    protected View view_line4, view_line5;
    protected LinearLayout llCardViewContain;
    private TextView webChatFriendsBtn, webChatBtn, sinaBtn, QzoneBtn, QQBtn, copyBtn;
    private ImageView cancelBtn;
    /**
     * Created once in init by newMFSnsShare, registered with MFSnsShareService, and the target of
     * onActivityResult.
     */
    private MFSnsShare mfSnsShare;
    private MFSnsSSOLogin ssoLogin;

    private ShareItemClick shareItemClick;
    private View velrelin_share_system;//系统分享

    private Context mContext;
    /**
     * Must be set through setContentMessage before any platform button is clicked, because those
     * branches and combineImage call methods on it. Only the copy branch checks it for null.
     */
    private MFSnsShareContent contentMessage = null;

    /**
     * newMFSnsShare reads this during construction, before any setter can run, so the instance
     * built there gets the value at that moment. Every share call also passes the current value,
     * and iUiListener reads it when each callback fires.
     */
    protected MFSnsShareListener shareListener = null;

    /**
     * tv_card_fail retries the card by calling makeCard again, as wired in initView.
     */
    protected RelativeLayout tv_card_loading, tv_card_fail;

    /**
     * Set to true on the main thread in functionBase64 once the card is shown. Cleared by
     * makeCardClick and by every close path, so it stays false while a card is still loading.
     */
    protected boolean isCardGet = false;

    /**
     * Mirrors the save checkbox whenever getSystemCheck runs. closeShareLayout resets it to true,
     * and deletePicInSystem acts only when it is false.
     */
    protected boolean isSaveInSystemPic = true;

    /**
     * Set to true by makeCardClick. With isCardGet it picks the share path: both true shares the
     * card, and both false shares plain content. Card requested but not yet loaded (true, false)
     * only reports analytics and notifies shareItemClick, without sharing.
     */
    protected boolean isClickCrad = false;

    /**
     * Starts as CODE_WEIXIN and is overwritten from code() in init and again in each makeCard. The
     * base code() returns the field itself, so without an override it stays 1.
     */
    protected int CODE = CODE_WEIXIN;

    protected int flag = ARTICLE;

    protected RelativeLayout velrelin_share_cancle;

    /**
     * URL-encoded into the QR request when CODE is CODE_WEIXIN; the empty default encodes to an
     * empty parameter.
     */
    protected String mUrl = "";

    /**
     * When non-empty, it replaces contentMessage's image before each plain share. The replacement
     * persists in contentMessage for later shares.
     */
    protected String srcImageUrl = "";

    /**
     * Only the two-argument constructor sets it; close() and createImage dereference it.
     */
    protected View contain;

    /**
     * Loaded in init. It makes topLayout visible when it starts and keeps its end state through
     * setFillAfter. animationUp starts it when the sheet's fade-in ends.
     */
    protected Animation cardTopIn = null;

    protected LinearLayout ll_photo_icon;

    private TextView tv_collect;
    protected CircularImage iv_user;
    private ImageView iv_collect;

    public final static int CARD_VIEW_WIDTH = 1080;
    public final static int CARD_VIEW_HEIGHT = 1920;

    /**
     * Switched to SHARE_CARD_FLUID by the card button. The close paths leave it unchanged, so it
     * keeps that value until setShareType is called again.
     */
    protected int shareType = SHARE_BOT;

    /**
     * Any non-zero id shows the not-interested row, as applied in setPcChannelId.
     */
    protected int pcChannelId = 0;

    private HorizontalScrollView hor_card;

    protected TextView tv_cancel_bottom;

    protected ImageView ivCard;

    protected View view_line;

    protected LinearLayout ll_no_interest;

    protected PicShareDic picShareDic = null;

    protected boolean isShowMain = false;

    /**
     * animationUp resets it to false each time the sheet opens.
     */
    public boolean isNoCardView = false;

    public boolean isOpenShare() {
        return isOpenShare;
    }

    public void setOpenShare(boolean openShare) {
        isOpenShare = openShare;
    }

    public MFSnsShare getMfSnsShare() {
        return mfSnsShare;
    }

    /**
     * Stores the id and toggles the not-interested row, for example 0 hides it and 12 shows it. A
     * later setNoInterestDisplay or setNotInterestVisibleOrGone call overrides this visibility,
     * since the last call wins.
     */
    public void setPcChannelId(int pcChannelId) {
        this.pcChannelId = pcChannelId;
        if (ll_no_interest != null) {
            if (pcChannelId != 0) {
                ll_no_interest.setVisibility(VISIBLE);
            } else {
                ll_no_interest.setVisibility(GONE);
            }
        }

    }

    public void setNoInterestDisplay(boolean isDisplay) {
        if (ll_no_interest != null) {
            ll_no_interest.setVisibility(isDisplay ? VISIBLE : GONE);
        }
    }

    /**
     * Inverted flag: true hides ll_mid together with view_line4, and false shows both.
     */
    public void setYuanchuangDisplay(boolean isDisplay) {
        if (ll_mid != null) {
            ll_mid.setVisibility(isDisplay ? GONE : VISIBLE);
            view_line4.setVisibility(isDisplay ? GONE : VISIBLE);
        }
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

    /**
     * Used only by the Weibo card share, which sets it as hidden content when it is non-empty.
     */
    private String hideContentCard = null;

    public String getHideContentCard() {
        return hideContentCard;
    }

    public void setHideContentCard(String hideContentCard) {
        this.hideContentCard = hideContentCard;
    }

    /**
     * Every constructor ends in init. This one and the three-argument one leave contain null, so
     * close() and createImage need the two-argument form.
     */
    public ShareLayoutByJs(Context context) {
        super(context);
        init(context);
    }

    public RelativeLayout getTopLayout() {
        return topLayout;
    }


    public ShareLayoutByJs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ShareLayoutByJs(Context context, View contain) {
        super(context);
        this.contain = contain;
        init(context);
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

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public PicShareDic getPicShareDic() {
        return picShareDic;
    }

    public boolean isShowMain() {
        return isShowMain;
    }

    /**
     * true shows ll_video_have and hides the cancel row. false does the reverse and also hides the
     * save-to-gallery checkbox. Before ll_video_have exists, only the flag is stored.
     */
    public void setShowMain(boolean showMain) {
        isShowMain = showMain;

        if (ll_video_have != null) {
            if (isShowMain) {
                ll_video_have.setVisibility(View.VISIBLE);
                velrelin_share_cancle.setVisibility(View.GONE);
            } else {
                ll_video_have.setVisibility(View.GONE);
                velrelin_share_cancle.setVisibility(View.VISIBLE);
                cb_system_pic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the dictionary and passes it straight to the showContent hook, which does nothing in
     * this class.
     */
    public void setPicShareDic(PicShareDic picShareDic) {
        this.picShareDic = picShareDic;

        showContent(picShareDic);
    }

    public ImageView getIv_collect() {
        return iv_collect;
    }

    public TextView getTv_collect() {
        return tv_collect;
    }

    public CircularImage getIv_user() {
        return iv_user;
    }

    /**
     * Factory hook called once from init, during construction. An override can return a different
     * MFSnsShare, which is then registered with MFSnsShareService.
     */
    protected MFSnsShare newMFSnsShare() {
        return new MFSnsShareWeiBo(getShareListener());
    }

    /**
     * The order matters. The layout must be inflated before initView looks up views. The cardTopIn
     * listener touches topLayout only when the animation starts, after initView has assigned it.
     * The hooks run after the views exist. mfSnsShare is built last, so a newMFSnsShare override
     * can rely on the rest of the setup.
     */
    private void init(final Context context) {
        this.mContext = context;

        // Inflates into this layout itself, so the sheet's views become its children.
        View.inflate(context, R.layout.velrelin_weibo_select_platform_activity_shares, this);
        //屏幕出现的动画
        cardTopIn = AnimationUtils.loadAnimation(mContext, R.anim.card_top_in);
        cardTopIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                topLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cardTopIn.setFillAfter(true);

        //初始化所有页面控件
        initView();


        // Snapshots the hook values once. makeCard re-reads code(), but onClick and saveImage use
        // the iden field captured here rather than calling iden() again.
        CODE = code();
        flag = flag();

        idenId();
        iden = iden();
        addShareCardContentView();

        // May be null; onActivityResult forwards to it only when present.
        this.ssoLogin = MFSnsShareService.getSSOLogin();
        mfSnsShare = newMFSnsShare();
        // Registers this instance with MFSnsShareService as the current share object.
        MFSnsShareService.setMfSnsShare(mfSnsShare);
    }

    /**
     * Looks up every child view, sizes the card area and then attaches listeners. setListener must
     * come last because it dereferences the fields assigned here.
     */
    private void initView() {
        llCardViewContain = (LinearLayout) findViewById(R.id.ll_cradview_contain);
        ll_share_collect = findViewById(R.id.ll_share_collect);
        ll_no_interest = findViewById(R.id.ll_no_interest);
        ll_photo_icon = findViewById(R.id.ll_photo_icon);
        velrelin_share_cancle = findViewById(R.id.velrelin_share_cancle);
        re_close_area = findViewById(R.id.re_close_area);
        re_imofang_root = findViewById(R.id.re_imofang_root);
        topLayout = findViewById(R.id.velrelin_top_layout);
        iv_user = findViewById(R.id.iv_user);
        tv_collect = findViewById(R.id.tv_collect);
        iv_collect = findViewById(R.id.iv_collect);

        topLayoutClick = findViewById(R.id.velrelin_top_click);
        bottomLayout = findViewById(R.id.velrelin_bottom_layout);
        webChatFriendsBtn = findViewById(R.id.velrelin_share_webchat);
        webChatBtn = findViewById(R.id.velrelin_share_weixin);

        ivCard = findViewById(R.id.iv_card);
        re_share_card_btn = findViewById(R.id.re_share_card_btn);
        ImageView iv_share_card = findViewById(R.id.iv_share_card);
        hor_card = findViewById(R.id.hor_card);
        ll_video_have = findViewById(R.id.ll_video_have);
        ll_mid = findViewById(R.id.ll_mid);

        tv_cancel_bottom = findViewById(R.id.tv_cancel_bottom);
        view_line4 = findViewById(R.id.view_line4);
        view_line5 = findViewById(R.id.view_line5);

        sinaBtn = findViewById(R.id.velrelin_share_sina);
        QzoneBtn = findViewById(R.id.velrelin_share_qzone);
        QQBtn = findViewById(R.id.velrelin_share_qqfriends);
        copyBtn = findViewById(R.id.velrelin_share_copy);

        cancelBtn = findViewById(R.id.iv_close_mid);
        view_line = findViewById(R.id.view_line);
        iv_close_right = findViewById(R.id.iv_close_right);


        velrelin_share_system = findViewById(R.id.velrelin_share_system);

        // The layout must give iv_share_card an animation-list background; otherwise this cast
        // throws ClassCastException during construction.
        animationDrawable = (AnimationDrawable) iv_share_card.getBackground();//动画

        cb_system_pic = findViewById(R.id.cb_system_pic);
        tv_card_loading = findViewById(R.id.tv_card_loading);
        tv_card_fail = findViewById(R.id.tv_card_fail);

        //平铺卡片，卡片宽高比为375/667
        int showHeight = LibEnv.screenHeight - LibEnv.statusBarHeight - DisplayUtils.dp2px(204);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
        int mWidth = showHeight * 375 / 667;
        int mHeight = showHeight;
        params.width = mWidth;
        Log.e("cww", "width==" + params.width + "~~height==" + mHeight);
        topLayout.setLayoutParams(params);

        // Retry for a failed card: repeats the blur and QR request without touching the card
        // flags.
        tv_card_fail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCard(null, null);
            }
        });

        setListener();
    }

    /**
     * Hook called from init after the views and hook values are set; it does nothing here.
     */
    protected void addShareCardContentView() {
    }

    /**
     * 获取当前卡片勾选的是否保存
     */
    private boolean getSystemCheck() {
        isSaveInSystemPic = cb_system_pic.isChecked();
        return isSaveInSystemPic;
    }

    /**
     * The sheet's own buttons route to onClick. The collect, photo and not-interested rows go to
     * optional listeners and do nothing while those are unset.
     */
    private void setListener() {
        topLayout.setOnClickListener(this);
        topLayoutClick.setOnClickListener(this);
        re_close_area.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        tv_cancel_bottom.setOnClickListener(this);
        // 卡片关闭
        iv_close_right.setOnClickListener(this);
        re_share_card_btn.setOnClickListener(this);
        velrelin_share_system.setOnClickListener(this);
        webChatFriendsBtn.setOnClickListener(this);
        webChatBtn.setOnClickListener(this);
        sinaBtn.setOnClickListener(this);
        QzoneBtn.setOnClickListener(this);
        QQBtn.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        ll_share_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareCollectVideoListener != null) {
                    shareCollectVideoListener.shareCollectVideo();
                }
            }
        });

        ll_photo_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoControlListener != null) {
                    photoControlListener.photoControl();
                }
            }
        });

        ll_no_interest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks connectivity first, so with no network only the toast appears and
                // notInterestVideoListener is not called.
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

    private RelativeLayout iv_close_right;

    private CheckBox cb_system_pic;

    /**
     * Default 1, replaced in init by iden(). In onClick, values 1 to 4 plus ARTICLE (5) and VIDEO
     * (6) choose analytics events; any other value reports nothing.
     */
    protected int iden = 1;

    /**
     * Dispatches on the clicked view id. Each platform branch reports analytics, then shares
     * either the card or the plain content, then notifies shareItemClick. For QQ and Qzone the
     * notification comes before the install check, so it fires even when QQ is missing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Starts the platform chooser with contentMessage's URL and title. It reports no analytics
        // and does not notify shareItemClick.
        if (R.id.velrelin_share_system == id) {
            Log.d("系统分享位置", "onClick: ===> 1");
            Intent systemIntent = ShareUtils.createSystemShareIntent(contentMessage.getUrl(), contentMessage.getTitle());
            mContext.startActivity(systemIntent);

        } else if (id == webChatFriendsBtn.getId()) {//朋友圈
            // Event selection: shareType picks the family (bottom, web or card flow) and iden
            // picks the event within it. For example, SHARE_WEB with iden 2 reports
            // VIDEO_SHARE_WEB_CIRCLE.
            if (shareType == SHARE_BOT) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == VIDEO) {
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
                } else if (iden == ARTICLE) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_WEB_CIRCLE_hj, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_CARD_FLUID) {//卡片流分享
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == ARTICLE) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_CIRCLE_hj, "event", "", 0, null, null, null);
                } else if (iden == VIDEO) {
                    Mofang.onExtEvent(mContext, 12509, "event", "", 0, null, null, null);
                }
            }

            // For example, when the card button was pressed but the base64 card has not arrived,
            // isClickCrad is true and isCardGet false. Neither branch runs and nothing is shared.
            if (isClickCrad && isCardGet) {
                combineCardViewPriMixin(id);
            } else if (!isClickCrad && !isCardGet) {
                if (!TextUtils.isEmpty(srcImageUrl)) {
                    contentMessage.setImage(srcImageUrl);
                }

                // Registers the image with MFSnsShareUtil before share reads it, so the
                // srcImageUrl replacement above is what gets sent.
                combineImage();
                mfSnsShare.share(mContext, 2, contentMessage, shareListener, 39);

            }

            if (shareItemClick != null) {
                shareItemClick.shareItem(ShareItemClick.TYPE_WECHAT_FRIEND);
            }
        } else if (id == re_share_card_btn.getId()) {
            // isOpen is true when READ_EXTERNAL_STORAGE is not yet granted.
            boolean isOpen = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;

            if (isOpen) {

                // Requests the permission and runs the same analytics and card steps in onGranted.
                // The return stops those steps from also running immediately.
                Permissions.checkPermissionAndRequest(mContext, 1, new Permissions.OnPermissionHandler() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (iden == 1) {
                            Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
                        } else if (iden == 3) {
                            TrackUtils.trackShare("制作海报/制作卡片");
                            Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
                        } else if (iden == 4) {
                            Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
                        } else if (iden == 2) {
                            Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
                        } else if (iden == VIDEO) {
                            Mofang.onExtEvent(mContext, 12500, "event", "", 0, null, null, null);
                        }

                        // Later platform clicks then report card-flow events; the close paths do
                        // not switch it back.
                        setShareType(SHARE_CARD_FLUID);//设置点击分享为卡片流分享
                        // makeCardClick sets the card flags and starts the QR request.
                        // animationUp(true) then slides the sheet in and drops the card in after
                        // it.
                        makeCardClick();
                        animationUp(true);
                    }
                });
                return;
            }

            if (iden == 1) {
                Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            } else if (iden == 3) {
                TrackUtils.trackShare("制作海报/制作卡片");
                Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            } else if (iden == 4) {
                Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            } else if (iden == 2) {
                Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_CARD, "event", "", 0, null, null, null);
            } else if (iden == VIDEO) {
                Mofang.onExtEvent(mContext, 12500, "event", "", 0, null, null, null);
            }


            setShareType(SHARE_CARD_FLUID);//设置点击分享为卡片流分享
            makeCardClick();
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
                } else if (iden == VIDEO) {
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
                } else if (iden == ARTICLE) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_WEB_WEIXIN_hj, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_CARD_FLUID) {//卡片流分享
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_WEIXIN, "event", "", 0, null, null, null);
                } else if (iden == ARTICLE) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_WEIXIN_hj, "event", "", 0, null, null, null);
                } else if (iden == VIDEO) {
                    Mofang.onExtEvent(mContext, 12508, "event", "", 0, null, null, null);
                }
            }

            if (isClickCrad && isCardGet) {
                // These static MFSnsShare flags are shared across instances. This branch clears
                // them before the card share, while the Weibo, QQ and Qzone branches clear them
                // before the plain share.
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;
                combineCardViewPriMixin(id);
            } else if (!isClickCrad && !isCardGet) {
                if (!TextUtils.isEmpty(srcImageUrl)) {
                    contentMessage.setImage(srcImageUrl);
                }

                combineImage();
                mfSnsShare.share(mContext, 1, contentMessage, shareListener, 40);
            }

            if (shareItemClick != null) {
                shareItemClick.shareItem(ShareItemClick.TYPE_WECHAT);
            }

        } else if (id == sinaBtn.getId()) {
            if (shareType == SHARE_BOT) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_WEIBO, "event", "", 0, null, null, null);
                } else if (iden == VIDEO) {
                    Mofang.onExtEvent(mContext, 12503, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_CARD_FLUID) {//卡片流分享
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_sina, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_sina, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_sina, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_sina, "event", "", 0, null, null, null);
                } else if (iden == ARTICLE) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_sina_hj, "event", "", 0, null, null, null);
                } else if (iden == VIDEO) {
                    Mofang.onExtEvent(mContext, 12510, "event", "", 0, null, null, null);
                }
            }
            //新浪
            if (isClickCrad && isCardGet) {
                combineCardViewPriMixin(id);
            } else if (!isClickCrad && !isCardGet) {

                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;

                if (!TextUtils.isEmpty(srcImageUrl)) {
                    contentMessage.setImage(srcImageUrl);
                }

                combineImage();
                mfSnsShare.share(mContext, 5, contentMessage, shareListener, 41);
            }

            if (shareItemClick != null) {
                shareItemClick.shareItem(ShareItemClick.TYPE_SINA);
            }
        } else if (id == QzoneBtn.getId()) {
            if (shareItemClick != null) {
                shareItemClick.shareItem(ShareItemClick.TYPE_QZONE);
            }
            // Without QQ installed, the branch toasts and returns before any analytics or sharing;
            // the item listener has already been told.
            if (!AppUtils.isQQInstalled(mContext)) {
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
                } else if (iden == VIDEO) {
                    Mofang.onExtEvent(mContext, 12505, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_CARD_FLUID) {//卡片流分享
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_qqzone, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_qqzone, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_qqzone, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_qqzone, "event", "", 0, null, null, null);
                } else if (iden == ARTICLE) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_qqzone_hj, "event", "", 0, null, null, null);
                } else if (iden == VIDEO) {
                    Mofang.onExtEvent(mContext, 12512, "event", "", 0, null, null, null);
                }
            }

            //qq空间
            if (isClickCrad && isCardGet) {
                combineCardViewPriMixin(id);
            } else if (!isClickCrad && !isCardGet) {
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;

                if (!TextUtils.isEmpty(srcImageUrl)) {
                    contentMessage.setImage(srcImageUrl);
                }

                combineImage();
                mfSnsShare.share(mContext, 4, contentMessage, shareListener, 42);
            }
        } else if (id == QQBtn.getId()) {
            if (shareItemClick != null) {
                shareItemClick.shareItem(ShareItemClick.TYPE_QQ);
            }
            if (!AppUtils.isQQInstalled(mContext)) {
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
                } else if (iden == VIDEO) {
                    Mofang.onExtEvent(mContext, 12504, "event", "", 0, null, null, null);
                }
            } else if (shareType == SHARE_CARD_FLUID) {//卡片流分享
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_qq, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_qq, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_qq, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_qq, "event", "", 0, null, null, null);
                } else if (iden == ARTICLE) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_qq_hj, "event", "", 0, null, null, null);
                } else if (iden == VIDEO) {
                    Mofang.onExtEvent(mContext, 12511, "event", "", 0, null, null, null);
                }
            }

            //qq
            if (isClickCrad && isCardGet) {
                combineCardViewPriMixin(id);
            } else if (!isClickCrad && !isCardGet) {
                MFSnsShare.isHttpImage = false;
                MFSnsShare.imageDownDone = false;

                if (!TextUtils.isEmpty(srcImageUrl)) {
                    contentMessage.setImage(srcImageUrl);
                }

                combineImage();
                mfSnsShare.share(mContext, 3, contentMessage, shareListener, 43);
            }


        } else if (id == copyBtn.getId()) {
            // Copy reports analytics by iden alone, whatever shareType is.
            if (iden == 1) {
                Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_LINK, "event", null, 0, null, null, null);
            } else if (iden == 3) {
                TrackUtils.trackShare("复制链接");
                Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_LINK, "event", "", 0, null, null, null);
            } else if (iden == 4) {
                Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_LINK, "event", "", 0, null, null, null);
            } else if (iden == 2) {
                Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_LINK, "event", "", 0, null, null, null);
            } else if (iden == VIDEO) {
                Mofang.onExtEvent(mContext, 12506, "event", "", 0, null, null, null);
            }
            try {
                // A null contentMessage or empty wap URL copies nothing and shows no toast. The
                // success toast appears only when ClipboardUtils reports success, and any
                // exception shows the failure toast.
                if (contentMessage != null && !TextUtils.isEmpty(contentMessage.getWapUrl())) {
                    boolean isSuc = ClipboardUtils.copyToClipboard(mContext, contentMessage.getWapUrl());
                    if (isSuc) {
                        Mofang.onEvent(mContext, "分享功能使用", "复制链接");
                        CustomToastUtils.getInstance(mContext).showIconTopToast("链接已复制", R.drawable.velrelin_share_copyed);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(mContext, "复制失败");
            }


        } else if (id == cancelBtn.getId() || id == topLayoutClick.getId()
                || id == re_close_area.getId() || id == tv_cancel_bottom.getId()) {
            if (isShown()) {
                closeShareLayout();
                setVisibility(View.GONE);
            }
            //关闭卡片

            topLayout.setVisibility(View.GONE);
            isCardGet = false;
            isClickCrad = false;

            topLayoutClick.setBackgroundResource(R.color.transparent);
            if (topLayout != null) {
                topLayout.clearAnimation();
                cardTopIn.cancel();
            }
        } else if (id == iv_close_right.getId()) {
            //关闭卡片
            if (isShown()) {
                closeShareLayout();
                setVisibility(View.GONE);
            }

            topLayout.setVisibility(View.GONE);
            topLayoutClick.setBackgroundResource(R.color.transparent);
            iv_close_right.setVisibility(View.GONE);

            re_share_card_btn.setVisibility(View.VISIBLE);
            if (copyBtn != null) {
                copyBtn.setVisibility(View.VISIBLE);
            }
            cb_system_pic.setVisibility(View.GONE);

            cancelBtn.setVisibility(View.VISIBLE);
            re_close_area.setVisibility(View.VISIBLE);

            isCardGet = false;
            isClickCrad = false;

            if (topLayout != null) {
                topLayout.clearAnimation();
                cardTopIn.cancel();
            }

        }
    }


    /**
     * Full teardown. It also hides contain, so it needs the two-argument constructor, and needs
     * qrCodeUrlRequest to be set. Together with the call inside closeShareLayout, one close()
     * delivers onCardDisappear twice.
     */
    public void close() {
        closeShareLayout();
        setVisibility(View.GONE);
        contain.setVisibility(GONE);


        topLayout.setVisibility(View.GONE);
        isCardGet = false;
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
        re_imofang_root.setBackground(Res.getDrawable(R.color.transparent));

        qrCodeUrlRequest.onCardDisappear();
    }

    //关闭分享页
    public void closeShareLayout() {
        setOpenShare(false);
        re_imofang_root.setBackground(Res.getDrawable(R.color.transparent));
        //关闭卡片
        iv_close_right.setVisibility(View.GONE);

        re_share_card_btn.setVisibility(View.VISIBLE);
        if (copyBtn != null) {
            copyBtn.setVisibility(View.VISIBLE);
        }
        cb_system_pic.setVisibility(View.GONE);

        cancelBtn.setVisibility(View.VISIBLE);
        re_close_area.setVisibility(View.VISIBLE);

        topLayout.setVisibility(View.GONE);

        isCardGet = false;
        isSaveInSystemPic = true;
        cb_system_pic.setChecked(true);
        isClickCrad = false;

        if (topLayout != null) {
            topLayout.clearAnimation();
            cardTopIn.cancel();
        }

        qrCodeUrlRequest.onCardDisappear();

        if (shareLayoutCloseListener != null) {
            shareLayoutCloseListener.shareLayoutClose();
        }
    }

    /**
     * 生成卡片
     */
    protected void makeCardClick() {
        isCardGet = false;
        re_close_area.setVisibility(GONE);

        topLayoutClick.setVisibility(VISIBLE);
        iv_close_right.setVisibility(View.VISIBLE);
        cb_system_pic.setVisibility(View.VISIBLE);

        isClickCrad = true;
        //加载卡片前
        loadCardViewBefore();
        re_share_card_btn.setVisibility(GONE);

        makeCard(null, null);
    }

    public void makeCard(final PicCardInitInterface picCardInitInterface, final WebCardInterface webCardInterface) {

        // Posted so the blur runs after the current layout pass, when re_imofang_root has a
        // measured size. blur divides that size by 8, and a width or height below 8 would give a
        // zero-sized bitmap, which Bitmap.createBitmap rejects.
        re_imofang_root.post(new Runnable() {
            @Override
            public void run() {
                applyBlur();
            }
        });

        if (copyBtn != null) {
            copyBtn.setVisibility(View.GONE);
        }

        // Re-read on every card, so an override can change the QR type between cards.
        CODE = code();

        String url = "";

        try {
            if (CODE == CODE_WEIXIN) {
                //微信分享用
                LogUtils.e("cww", "mUrl===" + mUrl);
                // mUrl is URL-encoded into the query, for example "a b&c" becomes "a+b%26c".
                // Without the encoding, its own '&' or '?' would split the outer query.
                url = Urls.SHARE_WEIXIN_QR_CODE + "?url=" + URLEncoder.encode(mUrl, "UTF-8");
            } else if (CODE == CODE_WEIXIN_PROJECT) {
                //微信分享卡片
                String classBy = "";

                // Maps flag to classby: VIDEO gives "video", ARTICLE "article", BBS "bbs", and any
                // other flag an empty string. The next two checks refine it, for example flag 6
                // with iden() 5 gives "kolVideo", and flag 5 with iden() 4 gives "kolArt".
                if (flag == VIDEO) {
                    classBy = "video";
                } else if (flag == ARTICLE) {
                    classBy = "article";
                } else if (flag == BBS) {
                    classBy = "bbs";
                }

                if (flag == VIDEO && iden() == 5) {
                    classBy = "kolVideo";
                }

                if (flag == ARTICLE && iden() == 4) {
                    classBy = "kolArt";
                }

                // For example, idenId() "123" with flag BBS gives the path followed by
                // ?id=123&classby=bbs. idenId is not encoded.
                url = Urls.SHARE_WEIXIN_PROJECT_QR_CODE + "?id=" + idenId() + "&classby=" + classBy;
            }


            LogUtils.e("cww", "url====" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // doInBackground returns null, so all parsing happens in onResponse on the response
        // object. The request skips cache through FORCE_NETWORK.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                Log.e("cww", "时间end" + System.currentTimeMillis() / 1000);
                // A null response or an empty body does nothing, neither success nor failure hook.
                // Only a parse exception or onFailure reaches loadCardViewFailure.
                if (pcResponse != null) {

                    try {
                        String result = pcResponse.getResponse();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject obj = new JSONObject(result);
                            // optString returns an empty string when codeBinary is missing. The
                            // value goes to the listener, which must be set, and is also turned
                            // into qrCodeByString for the later card share.
                            String data = obj.optString("codeBinary");

                            qrCodeUrlRequest.onQrCodeRequest(data);

                            qrCodeByString = ImageUtils.getQrCodeByString(data);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        loadCardViewFailure();
                    }
                }
            }

            @Override
            public void onFailure(int i, Exception e) {
                loadCardViewFailure();
            }
        }, HttpManager.RequestType.FORCE_NETWORK, Urls.SHARE_WEIXIN_QR_CODE);

    }

    /**
     * 添加模糊
     */
    private void applyBlur() {
        // The context must be an Activity, or this cast throws ClassCastException.
        final Window window = ((Activity) getContext()).getWindow();
        View decorView = window.getDecorView();
        // 获取window当前显示图像
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap bitmapFull = decorView.getDrawingCache();
        // 状态栏和标题栏的高度
        int otherHeight = getOtherHeight(window);
        // Drops the area above the content view. For example, a 1080x2340 capture with otherHeight
        // 224 becomes 1080x2116 starting at y = 224.
        if (null != bitmapFull) {
            // 截掉状态栏和标题栏
            Bitmap bitmap = Bitmap.createBitmap(bitmapFull, 0, otherHeight, bitmapFull
                    .getWidth(), bitmapFull.getHeight() - otherHeight);
            // 此方法是通过缩小像素进行模糊
            blur(bitmap, re_imofang_root);
        }
        decorView.setDrawingCacheEnabled(false);
        decorView.destroyDrawingCache();

    }

    /**
     * @param bkg  源图片
     * @param view 要显示的View
     */
    private void blur(Bitmap bkg, View view) {
        float scaleRatio = 8;
        int blurRadius = 20;
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleRatio),
                (int) (view.getMeasuredHeight() / scaleRatio), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft() / scaleRatio, -view.getTop() / scaleRatio);
        canvas.scale(1 / scaleRatio, 1 / scaleRatio);
        Paint paint = new Paint();
        // Bitmap filtering smooths the 8x downscale, so the blur input has less aliasing.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        overlay = FastBlur.doBlur(overlay, blurRadius, true);
        view.setBackground(new BitmapDrawable(getResources(), overlay));
    }

    /**
     * Returns status bar height plus title bar height, which adds up to the content view's top.
     * For example, a frame top of 80 and a content top of 224 give a title bar of 144 and a result
     * of 224.
     */
    private int getOtherHeight(Window window) {
        int otherHeight;
        Rect localRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(localRect);
        otherHeight = localRect.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT)
                .getTop();
        int titleBarHeight = contentViewTop - otherHeight;
        otherHeight = otherHeight + titleBarHeight;

        return otherHeight;
    }


    protected AnimationDrawable animationDrawable = null;

    /**
     * 显示图片卡片
     */
    public void functionBase64(String base64, PicCardInitInterface picCardInitInterface) {
        final PicCardInitInterface cardInitInterface = picCardInitInterface;
        try {
            if (TextUtils.isEmpty(base64)) {
                return;
            }
            if (base64.contains("data:image/jpeg;base64,")) {
                base64 = base64.replaceAll("data:image/jpeg;base64,", "");
            }

            final Bitmap bitmap = base64ToBitmap(base64);

            // Exceptions thrown inside this runnable are not caught by the surrounding try, which
            // only covers the decode and the posting.
            ContextHelper.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The hook runs first and receives the bitmap even when it is null. When
                    // decoding yields null, the previous cardBitmap and image stay, yet ivCard is
                    // shown, isCardGet is set and the callbacks still run.
                    shareBeforeControl(bitmap);

                    if (bitmap != null) {
                        cardBitmap = bitmap;
                        ivCard.setImageBitmap(bitmap);
                    }
                    ivCard.setVisibility(VISIBLE);

                    isCardGet = true;

                    // The callback passed in is used, not the picCardInitInterface field, whereas
                    // webCardInterface is read from its field.
                    if (cardInitInterface != null) {
                        cardInitInterface.displayCardIn(bitmap);
                    }

                    if (webCardInterface != null) {
                        webCardInterface.webCardInterface();
                    }
                    loadCardViewSuccess();
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
            loadCardViewFailure();
        }
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, which functionBase64
     * catches. decodeByteArray returns null for bytes that are not an image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    /**
     * Path of the last saved card, set by combineCardViewPriMixin; it is empty when the card flag
     * was cleared before saving. deletePicInSystem reads it.
     */
    protected String url = "";

    public String getUrl() {
        return url;
    }

    /**
     * 触发卡片右上角关闭按钮的点击
     */
    public void setCloseRightClick() {
        if (iv_close_right != null) {
            iv_close_right.performClick();
        }
    }

    /***
     * 删除保存在系统相册的图片
     */
    public void deletePicInSystem() {
        // Acts only when the user unchecked saving and a card path exists; it deletes that picture
        // and shows a toast that includes the path.
        if (!isSaveInSystemPic && !TextUtils.isEmpty(url)) {
            ImageUtils.deletePicture(url, mContext.getApplicationContext());
            ToastUtils.show(mContext, "删除成功===" + url, 0);
        }
    }

    /**
     * Default for idenId(); an empty id reaches both the QR query and the saved image name.
     */
    protected String idenId = "";

    /**
     * 合并卡片并保存，返回图片路径
     */
    public String conbineCardView() {
        String url = "";
        if (cardBitmap != null) {
            return createShareImage(idenId());
        }
        return url;
    }

    /**
     * Renders contain off screen at full screen size: measure exactly, lay out, then draw. On a
     * 1080x2340 screen the ARGB_8888 bitmap takes 1080 * 2340 * 4 = 10,108,800 bytes. The result
     * is kept in videoBgBitmap.
     */
    public Bitmap createImage() {
        contain.measure(MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(getContext()), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(getContext()), MeasureSpec.EXACTLY));
        contain.layout(0, 0, ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()));
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        contain.draw(canvas);
        videoBgBitmap = bitmap;

        return videoBgBitmap;
    }

    public Bitmap createViewBitmap(final View v) {
        // Uses the view's current size. A view not yet laid out has width 0, so createBitmap
        // throws and null is returned.
        try {

            // 1.构造Bitmap
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                    Bitmap.Config.ARGB_8888);

            // 2.构造Canvas，传入Bitmap，Canvas会将内容画到Bitmap上
            Canvas canvas = new Canvas(bitmap);

            // 3.把View画到Canvas上
            v.draw(canvas);

            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Hook called in the card share with the saved path, the QR bitmap and the checkbox state,
     * just before combineImage reads contentMessage's image. The Weibo card branch then treats
     * that image as a file path, so whatever this hook leaves there is what gets shared.
     */
    protected void shareControl(String url, Bitmap bitmap, boolean isSaveInSystemPic) {

    }

    /**
     * Hook fed by setPicShareDic; it does nothing in this class.
     */
    protected void showContent(PicShareDic picShareDic) {
    }


    private ShareCollectVideoListener shareCollectVideoListener = null;

    private NotInterestVideoListener notInterestVideoListener = null;

    private PhotoControlListener photoControlListener = null;

    //获取二维码
    private QrCodeUrlRequest qrCodeUrlRequest;

    /**
     * onQrCodeRequest receives the codeBinary string from the QR response, and onCardDisappear is
     * called when the sheet closes.
     */
    public interface QrCodeUrlRequest {
        void onQrCodeRequest(String url);

        void onCardDisappear();
    }

    //收藏视频
    public interface ShareCollectVideoListener {
        void shareCollectVideo();
    }

    //不感兴趣
    public interface NotInterestVideoListener {
        void noInterest();
    }

    //相册管理
    public interface PhotoControlListener {
        void photoControl();
    }

    /**
     * These protected getters are the subclass hooks; the base versions return the matching
     * fields. makeCard calls iden() live, while onClick and saveImage use the iden field captured
     * in init, so an override that changes its result only affects makeCard.
     */
    protected String idenId() {
        return idenId;
    }

    protected int code() {
        return CODE;
    }

    protected int flag() {
        return flag;
    }

    /**
     * Saves cardBitmap under the given id; it returns null when no card has been decoded.
     */
    public String createShareImage(String id) {
        return saveImage(cardBitmap, id);
    }

    protected int iden() {
        return iden;
    }

    /**
     * Returns null for a null image. Otherwise it reads the checkbox afresh, reports the save
     * event only when saving to the system gallery, and stores the image with that flag. The event
     * is chosen by the iden field from init.
     */
    private String saveImage(Bitmap img, String idenId) {
        String picUrl = null;

        if (img != null) {
            ShareNewCardUtils.conbinePicUrl(iden, idenId);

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
                } else if (iden == ARTICLE) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_pic_hj, "event", "", 0, null, null, null);
                } else if (iden == VIDEO) {
                    Mofang.onExtEvent(mContext, 12513, "event", "", 0, null, null, null);
                }

            }

            picUrl = ShareNewCardUtils.saveImage(getContext(), img, isSaveInSystemPic);
            Log.e("cww", "ssss=====" + picUrl);
        }

        return picUrl;
    }

    protected PicCardInitInterface picCardInitInterface = null;

    public IUiListener getiUiListener() {
        return iUiListener;
    }

    /**
     * Maps Tencent callbacks onto shareListener: error and cancel both go to onFailed with
     * different keys, and completion calls onTencentQQSucceeded and then onSucceeded. Warnings are
     * ignored. shareListener is read when each callback fires, so a later setShareListener takes
     * effect.
     */
    private final IUiListener iUiListener = new IUiListener() {
        @Override
        public void onError(UiError error) {
            if (shareListener != null) {
                shareListener.onFailed(mContext, "mf_share_failed");
            }
        }

        @Override
        public void onCancel() {
            if (shareListener != null) {
                shareListener.onFailed(mContext, "mf_share_cancel");
            }
        }

        @Override
        public void onComplete(Object response) {
            if (shareListener != null) {
                shareListener.onTencentQQSucceeded(mContext, response);
                shareListener.onSucceeded(mContext);
            }
        }

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * Runs 100 ms later on the main handler. It re-checks isClickCrad because a close in between
     * clears it; the card is then not saved and url becomes empty. The order is: save the card,
     * run the shareControl hook, register the image, then share to the platform of the clicked
     * button.
     */
    private void combineCardViewPriMixin(final int id) {

        ContextHelper.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isClickCrad) {
                    url = conbineCardView();
                } else {
                    url = "";
                }

                // Reads the checkbox again, so a change made after the click but before this
                // runnable still counts.
                shareControl(url, qrCodeByString, getSystemCheck());
                combineImage();
                if (id == webChatBtn.getId()) {//微信
                    mfSnsShare.share(mContext, 1, contentMessage, shareListener, 44);

                } else if (id == webChatFriendsBtn.getId()) {//朋友圈
                    mfSnsShare.share(mContext, 2, contentMessage, shareListener, 45);

                } else if (id == sinaBtn.getId()) {//新浪

                    try {
                        // Weibo gets fresh content with empty text whose image serves both as URL
                        // and as local file. A null image makes new File throw
                        // NullPointerException, which the catch swallows, so nothing is shared.
                        MFSnsShareContent mfSnsShareContent = new MFSnsShareContent();
                        if (!TextUtils.isEmpty(hideContentCard)) {
                            mfSnsShareContent.setHideContent(hideContentCard);
                        }
                        mfSnsShareContent.setContent("");
                        mfSnsShareContent.setImage(contentMessage.getImage());
                        mfSnsShareContent.setShareImgFile(new File(contentMessage.getImage()));
                        mfSnsShare.share(mContext, 5, mfSnsShareContent, shareListener, 46);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (id == QQBtn.getId()) {//qq

                    if (AppUtils.isQQInstalled(mContext)) {
                        mfSnsShare.share(mContext, 3, contentMessage, shareListener, 47);

                    } else {
                        ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                    }
                } else if (id == QzoneBtn.getId()) {//qq空间


                    // Qzone bypasses mfSnsShare and publishes directly through the Tencent SDK
                    // with a null listener, so iUiListener is not notified here. The context must
                    // be an Activity for the cast.
                    if (AppUtils.isQQInstalled(mContext)) {
                        Tencent mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, getContext().getApplicationContext(), Env.auth);
                        Bundle params = new Bundle();
                        params.putInt("req_type", 3);
                        ArrayList<String> link = new ArrayList<>();
                        link.add(contentMessage.getImage());
                        params.putStringArrayList("imageUrl", link);
                        mTencent.publishToQzone((Activity) getContext(), params, null);
                    } else {
                        ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                    }
                }
            }
        }, 100);

    }

    /**
     * Null until a QR response arrives; passed to shareControl with the card.
     */
    Bitmap qrCodeByString = null;

    /**
     * Last decoded card. The close paths do not clear it; isCardGet gates its use in onClick.
     */
    Bitmap cardBitmap = null;

    /**
     * Hook run on the main thread just before the card image is shown; it may receive null.
     */
    protected void shareBeforeControl(Bitmap bitmap) {
    }

    protected void webChatControl() {

    }


    /**
     * The host must forward its activity results here. ssoLogin is used only when present, whereas
     * mfSnsShare is always called.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.ssoLogin != null) {
            this.ssoLogin.onActivityResult(requestCode, resultCode, data);
        }
        this.mfSnsShare.onActivityResult(requestCode, resultCode, data);
    }

    //设置分享图片
    public void combineImage() {
        if (!TextUtils.isEmpty(contentMessage.getImage())) {
            MFSnsShareUtil.setImage(mContext, contentMessage.getImage());
        }
    }

    //加载卡片前的
    protected void loadCardViewBefore() {
    }

    /**
     * Same as the card button without analytics or a share-type change: starts card generation,
     * then shows the sheet with the card animation.
     */
    public void animationUpNoAnim() {
        makeCardClick();
        animationUp(true);
    }

    /**
     * Only makes the panel visible, with no animation and no card.
     */
    public void animationUpNoAnimWeb() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Starts the loading drawable, scrolls the card strip back to its start and fades the sheet
     * in. With isCard, topLayout goes INVISIBLE 100 ms after the fade starts, so it keeps its
     * space but is not drawn. When the fade ends, cardTopIn makes it visible and drops it in.
     */
    public void animationUp(final boolean isCard) {
        if (animationDrawable != null) {
            animationDrawable.start();
        }

        isNoCardView = false;

        setVisibility(View.VISIBLE);

        if (hor_card != null) {
            hor_card.smoothScrollTo(0, 0);
        }


        final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

                // new Handler() binds to the current thread's looper; animation callbacks arrive
                // on the main thread, so the post lands there.
                Handler handler = new Handler();//延时可以动画
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (isCard) {
                            topLayout.setVisibility(View.INVISIBLE);
                        }

                    }
                }, 100);

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                //图片动画
                if (isCard) {
                    topLayout.startAnimation(cardTopIn);
                }
            }
        });
        // Clearing first replaces any animation still running on the sheet, such as a fade-out
        // from animationDown.
        bottomLayout.clearAnimation();
        bottomLayout.setAnimation(animation);
        animation.start();


    }

    /**
     * Fades the sheet out and sets GONE only when the animation ends. Card flags are left
     * untouched, since only the close paths reset them.
     */
    public void animationDown() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_out);
        bottomLayout.clearAnimation();
        bottomLayout.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                return;
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
                return;
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                setVisibility(View.GONE);
            }
        });

        animation.start();
    }


    protected ShareInterface shareInterface = null;

    public ShareInterface getShareInterface() {
        return shareInterface;
    }

    public void setShareInterface(ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    public PicCardInitInterface getPicCardInitInterface() {
        return picCardInitInterface;
    }

    public void setPicCardInitInterface(PicCardInitInterface picCardInitInterface) {
        this.picCardInitInterface = picCardInitInterface;
    }

    public interface ShareInterface {
        /**
         * 分享窗口打开时候
         */
        void openShare(String srcUrl, Bitmap card, boolean isTransit);
    }

    /**
     * 图片卡片初始化接口
     */
    public interface PicCardInitInterface {
        /**
         * 显示图片卡片后的回调
         *
         * @param card 返回的图片对象
         */
        void displayCardIn(Bitmap card);
    }


    protected CodeDisplayInterface codeDisplayInterface = null;

    public CodeDisplayInterface getCodeDisplayInterface() {
        return codeDisplayInterface;
    }

    public void setCodeDisplayInterface(CodeDisplayInterface codeDisplayInterface) {
        this.codeDisplayInterface = codeDisplayInterface;
    }

    public interface CodeDisplayInterface {
        /**
         * 显示二维码显示回调
         *
         * @param code 二维码图片
         */
        void displayCode(Bitmap code);
    }


    /**
     * 非图片或通过网址分享的卡片
     */
    public interface WebCardInterface {
        void webCardInterface();
    }

    protected WebCardInterface webCardInterface = null;

    public WebCardInterface getWebCardInterface() {
        return webCardInterface;
    }

    public void setWebCardInterface(WebCardInterface webCardInterface) {
        this.webCardInterface = webCardInterface;
    }

    /**
     * 加载卡片失败
     */
    protected void loadCardViewFailure() {

    }


    /**
     * 加载卡片成功
     */
    protected void loadCardViewSuccess() {

    }

    public void setShareCollectVideoListener(ShareCollectVideoListener shareCollectVideoListener) {
        this.shareCollectVideoListener = shareCollectVideoListener;
    }

    public void setNotInterestVideoListener(NotInterestVideoListener notInterestVideoListener) {
        this.notInterestVideoListener = notInterestVideoListener;
    }

    /**
     * Same effect as setNoInterestDisplay; the last call wins.
     */
    public void setNotInterestVisibleOrGone(boolean isVisible) {
        if (ll_no_interest != null) {
            ll_no_interest.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setPhotoControlListener(PhotoControlListener photoControlListener) {
        this.photoControlListener = photoControlListener;
    }

    /**
     * 分享item的点击
     */
    public interface ShareItemClick {
        /**
         * 点击具体的分享平台
         */
        void shareItem(int which);

        int TYPE_QQ = 4;
        int TYPE_QZONE = 5;
        int TYPE_SINA = 3;
        int TYPE_WECHAT = 1;
        int TYPE_WECHAT_FRIEND = 2;
    }

    public void setShareItemClick(ShareItemClick shareItemClick) {
        this.shareItemClick = shareItemClick;
    }

    public void setQrCodeUrlRequest(QrCodeUrlRequest qrCodeUrlRequest) {
        this.qrCodeUrlRequest = qrCodeUrlRequest;
    }

    private ShareLayoutCloseListener shareLayoutCloseListener;

    /**
     * Single slot: each call replaces the previous listener instead of adding to a list.
     */
    public void addShareLayoutCloseListener(ShareLayoutCloseListener shareLayoutCloseListener) {
        this.shareLayoutCloseListener = shareLayoutCloseListener;
    }

    public interface ShareLayoutCloseListener {
        void shareLayoutClose();
    }


    /**
     * Last full-screen render from createImage; nothing else in this class reads or clears it.
     */
    Bitmap videoBgBitmap = null;
}
