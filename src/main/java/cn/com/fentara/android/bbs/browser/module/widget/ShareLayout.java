/*
 * Builds a share panel that slides up over an inflated layout. A click first reports a Mofang
 * event chosen by shareType and iden, then shares either the link content through an MFSnsShare
 * or, once a card image exists, that image. Card sharing happens in steps: makeCardClick switches
 * the panel to card mode and calls makeCrad, which fetches a QR code over HTTP and, after a short
 * delay, draws the contain view into a bitmap; a later share click saves that bitmap and
 * dispatches it. The flags isClickCrad and isCradGet carry this state between calls, and close(),
 * closeShareLayout() and the close buttons clear them. Subclasses fill the empty protected hooks
 * and override code(), flagk(), idenId() and iden() to shape the QR request and the reported
 * events.
 */
package cn.com.fentara.android.bbs.browser.module.widget;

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
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.share.MFSnsShareWeiBo;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.ImageUtils;
import cn.com.fentara.android.bbs.browser.utils.ShareNewCardUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;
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
 * 分享控件
 */
public class ShareLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * Set true by makeCrad and false by close() and closeShareLayout(), so it tells callers
     * whether a card request has started since the panel was last closed.
     */
    protected boolean isOpenShare = false;
    /**
     * The constructor's context. The QQ and Qzone clicks cast it to Activity, so building the
     * panel with any other kind of context makes those clicks throw ClassCastException.
     */
    private Context mContext;
    /**
     * Created once in init by newMFSnsShare(); every non-Qzone share and onActivityResult go
     * through this instance.
     */
    private MFSnsShare mfSnsShare;
    protected RelativeLayout topLayout;
    private LinearLayout bottomLayout;
    private TextView webChatFriendsBtn;//朋友圈
    private TextView webChatBtn;//微信
    private TextView sinaBtn;//微博
    private TextView QzoneBtn;//空间
    private TextView QQBtn;//QQ
    private TextView copyBtn;//复制链接
    /**
     * The iv_close_mid image; one of four views that onClick treats as a plain close.
     */
    private ImageView cancleBtn;
    //卡片加载进度条
    protected RelativeLayout tv_card_loading, tv_card_fail;
    protected LinearLayout ll_mid, ll_no_interest, ll_video_have;
    /**
     * initView casts this view's background to AnimationDrawable, so the layout must give it an
     * animation-list background or construction throws ClassCastException.
     */
    private ImageView iv_share_card;
    protected LinearLayout ll_photo_icon, ll_share_collect;
    protected TextView tv_cancel_bottom;//取消
    private TextView velrelin_share_card;
    /**
     * Full-area backdrop behind the card. A click on it closes the panel. animationUp sets its dim
     * colour, and the close paths reset it to transparent.
     */
    protected LinearLayout topLayoutClick, llCardViewContain;
    protected RelativeLayout velrelin_share_cancle;
    private RelativeLayout re_close_area;
    private RelativeLayout re_imofang_root;//根视图

    /**
     * Close button that makeCardClick shows in card mode and closeShareLayout hides again.
     */
    private RelativeLayout iv_close_right;

    private TextView tv_collect;
    private ImageView iv_collect;
    protected CircularImage iv_user;
    /**
     * Receives the bitmap captured from contain when a card request succeeds.
     */
    protected ImageView ivCard;

    public boolean isOpenShare() {
        return isOpenShare;
    }

    public void setOpenShare(boolean openShare) {
        isOpenShare = openShare;
    }

    /**
     * Returns the instance built in init, which init also hands to MFSnsShareService.
     */
    public MFSnsShare getMfSnsShare() {
        return mfSnsShare;
    }

    /**
     * Hidden by makeCardClick while a card is in progress and made visible again by every close
     * path.
     */
    private RelativeLayout re_share_card_btn;//生成图片按钮是一个layout
    private RelativeLayout re_share_card;

    /**
     * Scrolled back to its start on each animationUp so the buttons always open at the left edge.
     */
    private HorizontalScrollView hor_card;
    private LinearLayout ll_share_control;//控制其他按钮 根据屏幕去适配

    protected View view_line, view_line4, view_line5;
    /**
     * When a card is saved, its checked state is copied into isSaveInSystemPic and decides whether
     * the card-save event is reported; closeShareLayout checks it again, so each new card starts
     * with the box ticked.
     */
    private CheckBox cb_system_pic;

    /**
     * Stores the channel id and toggles the not-interested entry: 0 hides it, any other value,
     * negative included, shows it. The null check lets the call do nothing if the layout has no
     * such view.
     */
    public void setPcChannelId(int pcChannelId) {
        this.pcChannelId = pcChannelId;
        if (null != ll_no_interest) {
            if (pcChannelId == 0) {
                ll_no_interest.setVisibility(GONE);
            } else {
                ll_no_interest.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Same visibility effect as setNotInterestVisibleOrGone; unlike setPcChannelId it leaves
     * pcChannelId unchanged.
     */
    public void setNoInterestDisplay(boolean isShow) {
        if (null != ll_no_interest) {
            ll_no_interest.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * Inverted flag: true hides ll_mid and its divider view_line4, false shows both. The null
     * check covers ll_mid only.
     */
    public void setYuanchuangDisplay(boolean isShow) {
        if (null != ll_mid) {
            ll_mid.setVisibility(isShow ? GONE : VISIBLE);
            view_line4.setVisibility(isShow ? GONE : VISIBLE);
        }
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * Chooses which event-id family onClick reports: 0 bottom bar, 1 web, 2 card (SHARE_BOT,
     * SHARE_WEB, SHARE_CARD_FLUID). Values outside these report no event but still share.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getSrcImageUrl() {
        return srcImageUrl;
    }

    /**
     * When non-empty, each non-card share click writes this into contentMessage's image before
     * sharing, so it replaces whatever image the content already carried.
     */
    public void setSrcImageUrl(String srcImageUrl) {
        this.srcImageUrl = srcImageUrl;
    }

    public String getHideContentCard() {
        return hideContentCard;
    }

    /**
     * Attached as hidden content only to card shares sent with SHARE_SINA; an empty value leaves
     * that content unset.
     */
    public void setHideContentCard(String hideContentCard) {
        this.hideContentCard = hideContentCard;
    }

    public RelativeLayout getTopLayout() {
        return topLayout;
    }

    public MFSnsShareListener getShareListener() {
        return shareListener;
    }

    /**
     * Passed explicitly to every share call and used by iUiListener. The MFSnsShare built in init
     * received the null value this field held then, so call this before the panel is used.
     */
    public void setShareListener(MFSnsShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Needed before any non-card share click or conbineImage, which dereference it without a null
     * check; only the copy button checks it for null.
     */
    public void setContentMessage(MFSnsShareContent contentMessage) {
        this.contentMessage = contentMessage;
    }

    public String getmUrl() {
        return mUrl;
    }

    /**
     * Page address that makeCrad URL-encodes into the QR request when CODE is 1.
     */
    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }


    public PicShareDic getPicShareDic() {
        return picShareDic;
    }

    public boolean isShowMain() {
        return isShowMain;
    }

    /**
     * true shows the video row and hides the bottom cancel bar; false does the reverse and also
     * hides the save checkbox. Nothing changes on screen if ll_video_have is missing from the
     * layout.
     */
    public void setShowMain(boolean showMain) {
        isShowMain = showMain;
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


    /**
     * Stores the value and then calls showContent, which does nothing in this class, so the
     * visible result depends on a subclass.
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
     * The only constructor that sets contain, the view drawn into the card image. It is assigned
     * before init so that hooks called from init, such as addShareCardContentView, can already use
     * it.
     */
    public ShareLayout(Context context, View contain) {
        super(context);
        this.contain = contain;
        init(context);
    }

    /**
     * Leaves contain null, so card capture gives a null bitmap and conbineCardView returns an
     * empty path.
     */
    public ShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Same as the constructor above: no contain, so card mode cannot produce an image.
     */
    public ShareLayout(Context context) {
        super(context);
        init(context);
    }


    /**
     * Setup order matters. The layout must be inflated before initView looks up children,
     * cardTopIn must exist before any close path cancels it, and the overridable methods code(),
     * flagk(), idenId(), iden(), addShareCardContentView() and newMFSnsShare() run here, during
     * the ShareLayout constructor, before any subclass field initializers have run.
     */
    private void init(Context context) {
        mContext = context;
        inflate(mContext, R.layout.velrelin_weibo_select_platform_activity_shares, this);
        cardTopIn = AnimationUtils.loadAnimation(mContext, R.anim.card_top_in);
        // The card's entry animation makes topLayout visible only when it starts, so the card
        // stays hidden until animationUp's bottom animation has ended.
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
        // Keeps the card in its end position after the animation finishes; the close paths call
        // clearAnimation to drop that held transform.
        cardTopIn.setFillAfter(true);
        initView();
        // The base code() returns the field itself, so this changes nothing unless a subclass
        // overrides it. makeCrad calls code() again on every request.
        CODE = code();
        flagk = flagk();
        idenId();
        // iden is read once here. A subclass that wants different event ids must override iden()
        // or assign the field after construction.
        iden = iden();
        addShareCardContentView();
        // May be null; onActivityResult checks for that before forwarding.
        ssoLogin = MFSnsShareService.getSSOLogin();
        // getShareListener() returns null at this point because setShareListener can only be
        // called once construction has finished. The listener is therefore supplied with each
        // share call instead.
        mfSnsShare = newMFSnsShare();
        MFSnsShareService.setMfSnsShare(mfSnsShare);
    }


    /**
     * Factory for the share backend. Subclasses may return another MFSnsShare, which init then
     * registers with MFSnsShareService.
     */
    protected MFSnsShare newMFSnsShare() {
        return new MFSnsShareWeiBo(getShareListener());
    }


    /**
     * Every cast below must match the view type in velrelin_weibo_select_platform_activity_shares,
     * or construction fails with ClassCastException.
     */
    private void initView() {
        llCardViewContain = (LinearLayout) findViewById(R.id.ll_cradview_contain);
        ll_share_collect = (LinearLayout) findViewById(R.id.ll_share_collect);
        ll_no_interest = (LinearLayout) findViewById(R.id.ll_no_interest);
        ll_photo_icon = (LinearLayout) findViewById(R.id.ll_photo_icon);
        velrelin_share_cancle = (RelativeLayout) findViewById(R.id.velrelin_share_cancle);
        re_close_area = (RelativeLayout) findViewById(R.id.re_close_area);
        re_imofang_root = (RelativeLayout) findViewById(R.id.re_imofang_root);
        topLayout = (RelativeLayout) findViewById(R.id.velrelin_top_layout);
        iv_user = (CircularImage) findViewById(R.id.iv_user);
        tv_collect = (TextView) findViewById(R.id.tv_collect);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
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
        ll_video_have = (LinearLayout) findViewById(R.id.ll_video_have);
        ll_mid = (LinearLayout) findViewById(R.id.ll_mid);
        tv_cancel_bottom = (TextView) findViewById(R.id.tv_cancel_bottom);
        view_line4 = findViewById(R.id.view_line4);
        view_line5 = findViewById(R.id.view_line5);

        sinaBtn = (TextView) findViewById(R.id.velrelin_share_sina);
        QzoneBtn = (TextView) findViewById(R.id.velrelin_share_qzone);
        QQBtn = (TextView) findViewById(R.id.velrelin_share_qqfriends);
        copyBtn = (TextView) findViewById(R.id.velrelin_share_copy);
        cancleBtn = (ImageView) findViewById(R.id.iv_close_mid);
        view_line = findViewById(R.id.view_line);
        iv_close_right = (RelativeLayout) findViewById(R.id.iv_close_right);
        animationDrawable = (AnimationDrawable) iv_share_card.getBackground();
        cb_system_pic = (CheckBox) findViewById(R.id.cb_system_pic);
        tv_card_loading = (RelativeLayout) findViewById(R.id.tv_card_loading);
        tv_card_fail = (RelativeLayout) findViewById(R.id.tv_card_fail);
        //动态设置topLayout宽度
        RelativeLayout.LayoutParams lp = (LayoutParams) topLayout.getLayoutParams();


        // Height left for the card: screen height minus status bar minus 204 dp converted to
        // pixels. Example: 1920 − 72 − 612 (204 dp at density 3) = 1236 px.
        int topHeight = LibEnv.screenHeight
                - LibEnv.statusBarHeight - DisplayUtils.convertDIP2PX(mContext, 204);
        // Width keeps a 375:667 ratio to that height using integer division: 1236 × 375 / 667 =
        // 463500 / 667 = 694 px, rounded down.
        lp.width = (topHeight * 375) / 667;
        Log.e("cww", "width==" + lp.width + "~~height==" + topHeight);
        topLayout.setLayoutParams(lp);

        //卡片加载失败点击重试
        tv_card_fail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCrad(null, null);
            }
        });
        setListener();
    }


    /**
     * Has a side effect: it copies the checkbox into isSaveInSystemPic as well as returning it, so
     * later readers of the field see the latest choice.
     */
    private boolean getSystemCheck() {
        isSaveInSystemPic = cb_system_pic.isChecked();
        return isSaveInSystemPic;
    }


    /**
     * This view handles all share and close buttons through onClick. The collect, photo and
     * not-interested rows get their own handlers because they only forward to listeners the host
     * has set.
     */
    private void setListener() {
        topLayout.setOnClickListener(this);
        topLayoutClick.setOnClickListener(this);
        re_close_area.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        tv_cancel_bottom.setOnClickListener(this);
        iv_close_right.setOnClickListener(this);
        re_share_card_btn.setOnClickListener(this);
        webChatFriendsBtn.setOnClickListener(this);
        webChatBtn.setOnClickListener(this);
        sinaBtn.setOnClickListener(this);
        QzoneBtn.setOnClickListener(this);
        QQBtn.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
        cancleBtn.setOnClickListener(this);
        // Does nothing unless setShareCollectVideoListener has been called.
        ll_share_collect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != shareCollectVideoListener) {
                    shareCollectVideoListener.shareCollectVideo();
                }
            }
        });
        // Forwards to the PhotoControlListener if one is set; otherwise the tap has no effect.
        ll_photo_icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != photoControlListener) {
                    photoControlListener.photoControl();
                }
            }
        });
        //不感兴趣
        ll_no_interest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the listener is not called at all and only a toast is shown.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtils.show(getContext(), "网络异常", Toast.LENGTH_SHORT);
                    return;
                }
                if (null != notInterestVideoListener) {
                    notInterestVideoListener.noInterest();
                }
            }
        });
    }

    /**
     * Each share button follows the same two steps: report an event picked by shareType then iden,
     * then share. The share uses the card image when isClickCrad and isCradGet are both true, and
     * the link content when both are false. While a card is requested but not yet captured
     * (isClickCrad true, isCradGet false), a click only reports the event.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == webChatFriendsBtn.getId()) {
            if (shareType == 0) {
                if (iden == 1) {
                    Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 3) {
                    Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 4) {
                    Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 2) {
                    Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_CIRCLE, "event", "", 0, null, null, null);
                } else if (iden == 6) {
                    // For iden 6 a literal event id is passed in place of a LibConfig constant;
                    // the other buttons below follow the same pattern.
                    Mofang.onExtEvent(mContext, 12502, "event", "", 0, null, null, null);
                }
            } else if (shareType == 1) {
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
                //卡片分享
            } else if (shareType == 2) {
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
            // The card path goes through conbineCardViewPriWeixin, which saves the image after a
            // 100 ms delay and picks the target from the same view id.
            if (isClickCrad && isCradGet) {
                conbineCardViewPriWeixin(id);
            } else if (!isClickCrad && !isCradGet) {
                // Link path: srcImageUrl, if set, overrides the content image, conbineImage hands
                // that image to MFSnsShareUtil, and then the content is shared.
                if (!TextUtils.isEmpty(srcImageUrl)) {
                    contentMessage.setImage(srcImageUrl);
                }
                conbineImage();
                mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT_FRIEND, contentMessage, shareListener);
            }
        }
        //卡片
        else if (id == re_share_card_btn.getId()) {
            // The card button reports a bottom-bar event whatever shareType currently is, because
            // a card is always started from the bottom bar.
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
            // Order matters: close() clears the old card state and calls the close listeners
            // first. makeCardClick then sets isClickCrad and starts the QR request, and
            // animationUp shows the panel again with the card entry.
            close();
            setShareType(2);
            makeCardClick(picCradInitInterface, true);
            //进入动画
            animationUp(true);
        } else
            //微信
            if (id == webChatBtn.getId()) {
                if (shareType == 0) {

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
                } else if (shareType == 1) {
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
                } else if (shareType == 2) {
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
                // Card shares to SHARE_WECHAT reset the static flags MFSnsShare.isHttpImage and
                // imageDownDone before sharing; the link shares to the other targets reset them
                // too.
                if (isClickCrad && isCradGet) {
                    MFSnsShare.isHttpImage = false;
                    MFSnsShare.imageDownDone = false;
                    conbineCardViewPriWeixin(id);
                } else if (!isClickCrad && !isCradGet) {
                    if (!TextUtils.isEmpty(srcImageUrl)) {
                        contentMessage.setImage(srcImageUrl);
                    }
                    conbineImage();
                    mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT, contentMessage, shareListener);
                }
            } else if (id == sinaBtn.getId()) {
                //微博
                if (shareType == 0) {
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
                } else if (shareType == 2) {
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
                    conbineCardViewPriWeixin(id);
                } else if (!isClickCrad && !isCradGet) {
                    MFSnsShare.isHttpImage = false;
                    MFSnsShare.imageDownDone = false;
                    if (!TextUtils.isEmpty(srcImageUrl)) {
                        contentMessage.setImage(srcImageUrl);
                    }
                    conbineImage();
                    mfSnsShare.share(mContext, MFSnsShare.SHARE_SINA, contentMessage, shareListener);
                }
            }// QQ空间
            else if (id == QzoneBtn.getId()) {
                // If AppUtils.isExistApp reports the QQ package missing, the method returns before
                // reporting the event or sharing; the QQ button does the same.
                if (!AppUtils.isExistApp((Activity) mContext, "com.tencent.mobileqq")) {
                    ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                    return;
                }
                if (shareType == 0) {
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
                } else if (shareType == 2) {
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
                    conbineCardViewPriWeixin(id);
                } else if (!isClickCrad && !isCradGet) {
                    MFSnsShare.isHttpImage = false;
                    MFSnsShare.imageDownDone = false;
                    if (!TextUtils.isEmpty(srcImageUrl)) {
                        contentMessage.setImage(srcImageUrl);
                    }
                    conbineImage();
                    mfSnsShare.share(mContext, MFSnsShare.SHARE_TENCENT_ZONE, contentMessage, shareListener);
                }
            }// QQ
            else if (id == QQBtn.getId()) {
                if (!AppUtils.isExistApp((Activity) mContext, "com.tencent.mobileqq")) {
                    ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                    return;
                }
                if (shareType == 0) {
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
                } else if (shareType == 2) {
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
                    conbineCardViewPriWeixin(id);
                } else if (!isClickCrad && !isCradGet) {
                    MFSnsShare.isHttpImage = false;
                    MFSnsShare.imageDownDone = false;
                    if (!TextUtils.isEmpty(srcImageUrl)) {
                        contentMessage.setImage(srcImageUrl);
                    }
                    conbineImage();
                    mfSnsShare.share(mContext, MFSnsShare.SHARE_TENCENT, contentMessage, shareListener);
                }
            }// 复制链接
            else if (id == copyBtn.getId()) {
                // The copy button reports events without checking shareType and never touches the
                // card state.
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
                    // Copies only when contentMessage exists and its wap URL is non-empty. The
                    // success toast and extra event appear only when ClipboardUtils reports
                    // success; any exception shows the failure toast instead.
                    if (null != contentMessage && !TextUtils.isEmpty(contentMessage.getWapUrl())) {
                        if (ClipboardUtils.copyToClipboard(mContext, contentMessage.getWapUrl())) {
                            Mofang.onEvent(mContext, "分享功能使用", "复制链接");
                            CustomToastUtils.getInstance(mContext).showIconTopToast("链接已复制", R.drawable.velrelin_share_copyed);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(mContext, "复制失败");
                }
            } else if (id == cancleBtn.getId() || id == topLayoutClick.getId()
                    || id == re_close_area.getId()
                    || id == tv_cancel_bottom.getId()) {
                // Hiding and close listeners fire only if the panel is actually on screen, but the
                // card flags and animation are reset either way, so a second close is harmless.
                if (isShown()) {
                    closeShareLayout();
                    setVisibility(GONE);
                }
                topLayout.setVisibility(GONE);
                isCradGet = false;
                isClickCrad = false;
                topLayoutClick.setBackgroundResource(R.color.transparent);
                if (topLayout != null) {
                    topLayout.clearAnimation();
                    cardTopIn.cancel();
                }
            } else if (id == iv_close_right.getId()) {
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
                if (topLayout != null) {
                    topLayout.clearAnimation();
                    cardTopIn.cancel();
                }
            }
    }

    /**
     * Unconditional close that the host can call. It runs closeShareLayout, which notifies
     * listeners, hides the panel and card, clears both card flags and the held card animation, and
     * sets isOpenShare false. A failure while cancelling the animation is caught so the final
     * setOpenShare(false) still runs.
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

    /** Told each time the share panel closes. */
    public interface ShareLayoutCloseListener {
        void onShareLayoutClose();
    }

    /**
     * Registered close listeners in the order they were added. Only addShareLayoutCloseListener
     * writes to the list.
     */
    private final java.util.List<ShareLayoutCloseListener> closeListeners = new java.util.ArrayList<>();

    /**
     * null and duplicate registrations are ignored, so each listener is called at most once per
     * close.
     */
    public void addShareLayoutCloseListener(ShareLayoutCloseListener listener) {
        if (listener != null && !closeListeners.contains(listener)) {
            closeListeners.add(listener);
        }
    }

    /**
     * Resets the panel to link mode. It notifies listeners, restores the card and copy buttons and
     * the close area, hides the card, its close button and the checkbox, re-ticks the checkbox and
     * clears the card flags.
     */
    public void closeShareLayout() {
        setOpenShare(false);
        // Loops over a copy of the list, so a listener that registers another one during the
        // callback does not cause a ConcurrentModificationException; a newly added listener is
        // first called on the next close.
        for (ShareLayoutCloseListener listener : new java.util.ArrayList<>(closeListeners)) {
            listener.onShareLayoutClose();
        }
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
        cb_system_pic.setChecked(true);
        isClickCrad = false;
        if (topLayout != null) {
            topLayout.clearAnimation();
            cardTopIn.cancel();
        }
    }

    /**
     * Switches the panel to card mode and starts the QR request. isCradGet is cleared first so a
     * share click cannot use an older card while the new one loads. The picCradInit argument is
     * not passed on: makeCrad gets null callbacks, so only the hooks and ivCard see the result.
     */
    protected void makeCardClick(PicCradInitInterface picCradInit, boolean isCardClick) {
        isCradGet = false;
        re_close_area.setVisibility(GONE);
        topLayoutClick.setVisibility(VISIBLE);
        iv_close_right.setVisibility(VISIBLE);
        cb_system_pic.setVisibility(VISIBLE);
        isClickCrad = true;
        loadCardViewBefore();
        //隐藏生成卡片按钮
        re_share_card_btn.setVisibility(GONE);
        makeCrad(null, null);
    }

    /**
     * The order of the addView calls sets the order of the buttons in ll_share_control.
     * ViewGroup.addView throws IllegalStateException if a button still has a parent, so callers
     * must detach the buttons first.
     */
    private void addCommonShareChild() {
        if (ll_share_control != null) {
            ll_share_control.addView(re_share_card_btn);
            //微信 微信圈 微博 QQ 空间copy
            ll_share_control.addView(webChatBtn);
            ll_share_control.addView(webChatFriendsBtn);
            ll_share_control.addView(sinaBtn);
            ll_share_control.addView(QQBtn);
            ll_share_control.addView(QzoneBtn);
            ll_share_control.addView(copyBtn);
        }
    }

    /**
     * Card-mode set: the same share targets without the card button and without copy.
     */
    private void addCommonShareCardChild() {
        if (ll_share_control != null) {
            //微信 微信圈 微博 QQ 空间
            ll_share_control.addView(webChatBtn);
            ll_share_control.addView(webChatFriendsBtn);
            ll_share_control.addView(sinaBtn);
            ll_share_control.addView(QQBtn);
            ll_share_control.addView(QzoneBtn);
        }
    }

    /**
     * Requests a QR code, turns it into a bitmap, lets subclasses place it through
     * shareBeforeControl, and after 500 ms draws contain into the card bitmap. The two callbacks
     * are called only when a bitmap is produced; the loadCardView hooks report success or failure.
     */
    public void makeCrad(final PicCradInitInterface picCradInitInterface, final WebCardInterface webCardInterface) {
        setOpenShare(true);
        Log.e("cww", "时间start" + System.currentTimeMillis() / 1000);
        //复制链接隐藏
        if (copyBtn != null) {
            copyBtn.setVisibility(GONE);
        }
        // This local url is separate from the url field that holds the saved card path.
        String url = "";
        // code() is read again on each request, so a subclass may switch the request form between
        // calls.
        CODE = code();
        try {
            if (CODE == 1) {
                LogUtils.e("cww", "mUrl===" + mUrl);
                // Example: an mUrl of "a b&c" is encoded as "a+b%26c". If encoding throws, for
                // example on a null mUrl, the exception is caught and url stays empty.
                url = Urls.SHARE_WEIXIN_QR_CODE + "?url=" + URLEncoder.encode(mUrl, "UTF-8");
            } else if (CODE == 2) {
                String classBy = "";
                // flagk 6, 5 and 7 map to classby "video", "article" and "bbs"; any other value
                // sends an empty classby. A CODE other than 1 or 2 leaves url empty, and that
                // empty url is still requested.
                if (flagk == 6) {
                    classBy = "video";
                } else if (flagk == 5) {
                    classBy = "article";
                } else if (flagk == 7) {
                    classBy = "bbs";
                }
                url = Urls.SHARE_WEIXIN_PROJECT_QR_CODE + "?id=" + idenId() + "&classby=" + classBy;
            }
            LogUtils.e("cww", "url====" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int code, Exception e) {
                loadCardViewFailure();
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {
                Log.e("cww", "时间end" + System.currentTimeMillis() / 1000);
                // A null response, or an empty body, calls neither the success hook nor the
                // failure hook, so subclasses stay in their loading state.
                if (response != null) {
                    try {
                        String result = response.getResponse();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt gives 0 when "status" is missing, which fails the check below
                            // just like an error status does.
                            int status = jsonObject.optInt("status");
                            jsonObject.optString("msg");
                            String code = jsonObject.optString("codeBinary");
                            Log.e("cww", "code===" + code + "~~~~~~====codeBinary===" + code);
                            //显示二维码
                            qrCodeByString = ImageUtils.getQrCodeByString(code);
                            shareBeforeControl(qrCodeByString);
                            if (status == 1 && !TextUtils.isEmpty(code)) {
                                // Capture runs 500 ms after shareBeforeControl returns, which
                                // leaves time for views it changed to be laid out and drawn before
                                // contain is copied.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        image = createViewBitmap(contain);
                                        if (image != null) {
                                            ivCard.setImageBitmap(image);
                                            // The card only counts as ready if card mode is still
                                            // active. If the panel was closed during the delay,
                                            // isClickCrad is false and so is isCradGet. In both
                                            // branches the success hook runs, even when no bitmap
                                            // was made.
                                            isCradGet = isClickCrad;
                                            if (null != picCradInitInterface) {
                                                picCradInitInterface.displayCardIn(image);
                                            }
                                            if (null != webCardInterface) {
                                                webCardInterface.webCardInterface();
                                            }
                                        } else {
                                            isCradGet = false;
                                        }
                                        loadCardViewSuccess();
                                    }
                                }, 500);

                            } else {
                                loadCardViewFailure();
                            }
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                        loadCardViewFailure();
                    }


                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, Urls.SHARE_WEIXIN_QR_CODE);
    }

    /**
     * Path of the last card written by conbineCardViewPriWeixin, or empty when not in card mode.
     * getUrl and deletePicInSystem read it.
     */
    protected String url = "";

    public String getUrl() {
        return url;
    }

    /**
     * Card share, run 100 ms after the click. It saves the card and hands the path, the current QR
     * bitmap and the checkbox state to shareControl, then shares to the target whose view id was
     * clicked. An id matching no target still saves the card.
     */
    private void conbineCardViewPriWeixin(final int id) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isClickCrad is checked again because a close during the delay clears it; in that
                // case no image is saved and url becomes empty.
                if (isClickCrad) {
                    url = conbineCardView();
                } else {
                    url = "";
                }

                shareControl(url, qrCodeByString, getSystemCheck());
                //缩略图加载
                conbineImage();

                if (id == webChatBtn.getId()) {
                    mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT, contentMessage, shareListener);
                } else if (id == webChatFriendsBtn.getId()) {
                    mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT_FRIEND, contentMessage, shareListener);
                } else if (id == sinaBtn.getId()) {
                    // This target gets a fresh content object carrying only the image (empty text,
                    // plus the hidden text when set). Any exception, such as a missing image path
                    // making the File constructor throw, is caught and nothing is shared.
                    try {
                        MFSnsShareContent content = new MFSnsShareContent();
                        if (!TextUtils.isEmpty(hideContentCard)) {
                            content.setHideContent(hideContentCard);
                        }
                        //内容置为空
                        content.setContent("");
                        Log.i("zeng ", "sharelayout hide = " + hideContentCard);
                        // Both card and link shares take the image from contentMessage; this
                        // method never writes the saved card path into it.
                        content.setImage(contentMessage.getImage());
                        content.setShareImgFile(new File(contentMessage.getImage()));
                        //只设置图片
                        mfSnsShare.share(mContext, MFSnsShare.SHARE_SINA, content, shareListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (id == QQBtn.getId()) {
                    if (AppUtils.isExistApp((Activity) mContext, "com.tencent.mobileqq")) {
                        mfSnsShare.share(mContext, MFSnsShare.SHARE_TENCENT, contentMessage, shareListener);
                    } else {
                        ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                    }
                } else if (id == QzoneBtn.getId()) {
                    // Qzone cards skip mfSnsShare and call the Tencent SDK directly: an instance
                    // from MFSnsConfig.CONSUMER_KEY_TECENT, a bundle with the literal req_type 3,
                    // and the content image as a one-item imageUrl list, with no result listener.
                    if (AppUtils.isExistApp((Activity) mContext, "com.tencent.mobileqq")) {
                        Tencent mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, getContext().getApplicationContext());
                        final Bundle bundle = new Bundle();
                        bundle.putInt("req_type", 3);
                        //分享图片
                        ArrayList<String> imageUrls = new ArrayList<>();
                        imageUrls.add(contentMessage.getImage());
                        bundle.putStringArrayList("imageUrl", imageUrls);
                        mTencent.publishToQzone((Activity) getContext(), bundle, null);
                    } else {
                        ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
                    }

                }
            }
        }, 100);

    }

    /**
     * 删除系统图片
     */
    public void deletePicInSystem() {
        // Acts only when the last save left the card out of the system pictures (checkbox
        // unticked) and a card path exists; otherwise it does nothing.
        if (!isSaveInSystemPic&&!TextUtils.isEmpty(url)) {
            ImageUtils.deletePicture(url, mContext.getApplicationContext());
            ToastUtils.show(mContext, "删除成功===" + url, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Returns the saved path, or empty when there is no contain. It can also return null if
     * capture or saving fails.
     */
    public String conbineCardView() {
        //创建图片+缓存
        if (contain != null) {
            return createShareImage(contain, idenId());
        }
        return "";
    }

    /**
     * Forces contain to exactly 360 by 640 px, lays it out and draws it into a new ARGB_8888
     * bitmap of 360 × 640 × 4 = 921,600 bytes. Unlike createViewBitmap it ignores the view's
     * on-screen size and needs a non-null contain.
     */
    public Bitmap createImage() {
        // 测量使得view指定大小
        int width = 360;
        int height = 640;
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);
        contain.measure(measuredWidth, measuredHeight);
        // 调用layout方法布局后，可以得到view的尺寸大小
        contain.layout(0, 0, width, height);
        Bitmap bmp = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        contain.draw(canvas);
        return bmp;
    }

    /**
     * Uses the view's current size. A view with zero width or height makes Bitmap.createBitmap
     * throw IllegalArgumentException, and a null view throws NullPointerException; both are caught
     * and null is returned.
     */
    public Bitmap createViewBitmap(View v) {
        try {
            Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            v.draw(c);
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }

    // 标识
    protected String idenId() {
        return idenId;
    }


    /**
     * Hook that chooses the QR request form in makeCrad (CODE_WEIXIN or CODE_WEIXIN_PROJECT).
     */
    protected int code() {
        return CODE;
    }

    /**
     * Hook that supplies the classby value for CODE 2 requests.
     */
    protected int flagk() {
        return flagk;
    }

    //创建分享图片
    public String createShareImage(View view, String idenId) {
        String cardPath = null;
        Bitmap bit = createViewBitmap(view);
        cardPath = saveImage(bit, idenId);
        return cardPath;
    }

    /**
     * True only once makeCrad has captured a card while card mode was active; each close path sets
     * it back to false.
     */
    protected boolean isCradGet = false;
    /**
     * Set from the checkbox by getSystemCheck at save time and returned to true by
     * closeShareLayout.
     */
    protected boolean isSaveInSystemPic = true;
    /**
     * Set by makeCardClick and cleared by the close paths. A card share needs it together with
     * isCradGet.
     */
    protected boolean isClickCrad = false;

    //保存图片
    private String saveImage(Bitmap bitmap, String idenId) {
        String cardPath = null;
        if (null != bitmap) {
            ShareNewCardUtils.conbinePicUrl(iden, idenId);
            isSaveInSystemPic = getSystemCheck();
            if (isSaveInSystemPic && bitmap != null) {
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
            cardPath = ShareNewCardUtils.saveImage(getContext(), bitmap, isSaveInSystemPic);
            Log.e("cww", "ssss=====" + cardPath);
        }
        return cardPath;
    }

    //统计来源：1 文章 2 视频 3 帖子 4 KOL
    protected int iden = 1;
    /**
     * Empty by default, so CODE 2 requests send an empty id unless idenId() is overridden or this
     * is assigned.
     */
    protected String idenId = "";

    protected int iden() {
        return iden;
    }

    public IUiListener getiUiListener() {
        return iUiListener;
    }

    /**
     * Turns Tencent SDK callbacks into shareListener calls: cancel and error become onFailed with
     * distinct keys, and completion calls onTencentQQSucceeded before onSucceeded. With no
     * listener set, the callbacks do nothing.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onCancel() {
            if (shareListener != null) {
                shareListener.onFailed(mContext, "mf_share_cancel");
            }
        }

        @Override
        public void onError(UiError arg0) {
            if (shareListener != null) {
                shareListener.onFailed(mContext, "mf_share_failed");
            }
        }

        @Override
        public void onComplete(Object arg0) {
            //QQ完成回调
            if (shareListener != null) {
                shareListener.onTencentQQSucceeded(mContext, arg0);
                shareListener.onSucceeded(mContext);
            }
        }
    };

    /**
     * The host Activity must forward its results here so the SSO login, when present, and the
     * share backend can finish their flows.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoLogin != null) {
            ssoLogin.onActivityResult(requestCode, resultCode, data);
        }
        mfSnsShare.onActivityResult(requestCode, resultCode, data);
    }

    //缩略图
    public void conbineImage() {
        if (!TextUtils.isEmpty(contentMessage.getImage()))
            MFSnsShareUtil.setImage(mContext, contentMessage.getImage());
    }


    //立刻生成卡片
    public void animationUpNoAnim() {
        makeCardClick(picCradInitInterface, false);
        animationUp(true);
    }

    /**
     * Only makes the panel visible: no animation and no card request.
     */
    public void animationUpNoAnimWeb() {
        setVisibility(VISIBLE);
    }

    private AnimatorSet animatorSet = new AnimatorSet();
    private ObjectAnimator tranwebChatBtnY = null, transinaBtnY = null, tranQQBtnY = null, trancopyBtnY = null;
    private ObjectAnimator tranwebChatBtnBtnY = null;
    protected Animation cardTopIn = null;

    /**
     * Shows the panel and starts the loading drawable. With isChangePic true the card is hidden
     * when the bottom animation starts and slides in through cardTopIn once it ends, over the
     * c_7f000000 backdrop; with false only the c_33000000 backdrop is set.
     */
    public void animationUp(final boolean isChangePic) {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        this.setVisibility(VISIBLE);
        if (hor_card != null) {
            hor_card.smoothScrollTo(0, 0);
        }
        // 进入动画
        final Animation animation = AnimationUtils.loadAnimation(mContext,
                R.anim.bottom_fade_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // The 100 ms delay runs the hide and animation() after the bottom animation has
                // begun; topLayout becomes INVISIBLE, so it keeps its space in the layout.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isChangePic) {//动画之前隐藏topLayout
                            topLayout.setVisibility(INVISIBLE);
                        }
                        animation();
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if (isChangePic) {
                    topLayoutClick.setBackgroundResource(R.color.c_7f000000);
                    Log.e("cww", "dsdasdasdas....");
                    topLayout.startAnimation(cardTopIn);
                } else {
                    topLayoutClick.setBackgroundResource(R.color.c_33000000);
                }

            }

        });
        // Clearing first stops an earlier bottom animation from finishing and firing its end
        // listener on top of this one.
        bottomLayout.clearAnimation();
        bottomLayout.setAnimation(animation);
        animation.start();
    }


    /**
     * Only fades out the bottom bar and sets the panel GONE when the animation ends. Unlike
     * close(), it leaves the card flags, isOpenShare and the close listeners untouched.
     */
    public void animationDown() {
        // 退出动画
        Animation animation1 = AnimationUtils.loadAnimation(mContext,
                R.anim.bottom_fade_out);
        bottomLayout.clearAnimation();
        bottomLayout.setAnimation(animation1);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                ShareLayout.this.setVisibility(GONE);
            }
        });
        animation1.start();
    }

    /**
     * Hides the view, then fades it in with bottom_fade_in and makes it visible again when the
     * animation starts. A null view is ignored.
     */
    private void tranY(final View view, ObjectAnimator animator, long timer) {
        if (view != null) {
            view.setVisibility(View.GONE);
            // 进入动画
            Animation animation = AnimationUtils.loadAnimation(mContext,
                    R.anim.bottom_fade_in);
            view.setAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {

                }
            });
            animation.start();
        }
    }


    /**
     * Empty step that animationUp calls 100 ms after the bottom animation starts.
     */
    private void animation() {
    }


    private String hideContentCard;

    public ShareInterface getShareInterface() {
        return shareInterface;
    }

    public void setShareInterface(ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    public PicCradInitInterface getPicCradInitInterface() {
        return picCradInitInterface;
    }

    /**
     * Stored and passed to makeCardClick by the card button and by animationUpNoAnim.
     */
    public void setPicCradInitInterface(PicCradInitInterface picCradInitInterface) {
        this.picCradInitInterface = picCradInitInterface;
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

    protected ShareInterface shareInterface = null;
    protected PicCradInitInterface picCradInitInterface = null;
    protected CodeDisplayInterface codeDisplayInterface = null;
    protected WebCardInterface webCardInterface = null;

    private ShareCollectVideoListener shareCollectVideoListener = null;
    private NotInterestVideoListener notInterestVideoListener = null;

    public void setShareCollectVideoListener(ShareCollectVideoListener shareCollectVideoListener) {
        this.shareCollectVideoListener = shareCollectVideoListener;
    }

    public void setNotInterestVideoListener(NotInterestVideoListener listener) {
        this.notInterestVideoListener = listener;
    }

    public void setNotInterestVisibleOrGone(boolean isShow) {
        if (null != ll_no_interest) {
            ll_no_interest.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * Called when the photo row is tapped, only after setPhotoControlListener has been given a
     * listener.
     */
    public interface PhotoControlListener {
        void photoControl();
    }

    private PhotoControlListener photoControlListener = null;

    public void setPhotoControlListener(PhotoControlListener photoControlListener) {
        this.photoControlListener = photoControlListener;
    }

    //收藏视频
    public interface ShareCollectVideoListener {
        void shareCollectVideo();
    }

    //屏蔽视频
    public interface NotInterestVideoListener {
        void noInterest();
    }

    //卡片分享
    public interface ShareInterface {
        void openShare(String url, Bitmap contenCardtImage, boolean isClickCard);
    }

    //加载卡片
    public interface PicCradInitInterface {
        void displayCardIn(Bitmap cardImage);
    }

    //加载卡片二维码水印
    public interface CodeDisplayInterface {
        void displayCode(Bitmap cardImage);
    }

    //网页卡片完成回调
    public interface WebCardInterface {
        void webCardInterface();
    }

    /**
     * Empty by default; URL-encoding an empty string yields an empty url parameter.
     */
    protected String mUrl = "";
    protected String srcImageUrl = "";
    private MFSnsShareContent contentMessage = null;
    //卡片图片
    protected Bitmap image = null;
    //二维码
    Bitmap qrCodeByString = null;

    /**
     * Hook called after each capture attempt that followed a good QR response, whether or not a
     * bitmap was produced.
     */
    protected void loadCardViewSuccess() {

    }

    /**
     * Hook called by makeCardClick just before the QR request starts.
     */
    protected void loadCardViewBefore() {

    }

    /**
     * Hook called on network failure, a non-1 status, an empty codeBinary, or an exception while
     * parsing.
     */
    protected void loadCardViewFailure() {

    }

    /**
     * Hook that receives the QR bitmap before the capture delay starts, the point at which a
     * subclass can draw it into contain.
     */
    protected void shareBeforeControl(Bitmap codeBitmap) {

    }

    /**
     * Hook called during a card share with the saved path (empty outside card mode), the QR bitmap
     * and the checkbox state, before the image is passed on and shared.
     */
    protected void shareControl(String cardPath, Bitmap codeBitmap, boolean isSavePicInSystem) {

    }

    /**
     * 1 selects the url-based QR request (CODE_WEIXIN) and 2 the id-based one
     * (CODE_WEIXIN_PROJECT); any other value leaves the request URL empty.
     */
    protected int CODE = 1;
    protected int flagk = 5;//文章 5 视频 6 论坛 7

    /**
     * Called once from init, after iden is set, so subclasses can add their card content into the
     * panel.
     */
    protected void addShareCardContentView() {

    }

    public static final int ARTICLE = 5;
    public static final int VIDEO = 6;
    public static final int BBS = 7;
    public static final int NOT_INTEREST_REQUEST_CODE = 7;
    public static final int CODE_WEIXIN = 1;
    public static final int CODE_WEIXIN_PROJECT = 2;

    /**
     * Match the fixed 360 by 640 px size used by createImage.
     */
    public static final int CARD_VIEW_WIDTH = 360;
    public static final int CARD_VIEW_HEIGHT = 640;

    /**
     * Not reset by close(). After the card button sets 2, later clicks keep reporting card events
     * until setShareType is called again.
     */
    protected int shareType = 0;//底部 0 网页 1 卡片 2

    /**
     * In this class only setPcChannelId reads it, to toggle the not-interested entry.
     */
    protected int pcChannelId = 0;

    public static final int SHARE_BOT = 0;
    public static final int SHARE_WEB = 1;
    public static final int SHARE_CARD_FLUID = 2;

    //子类实现
    protected void showContent(PicShareDic picShareDic) {

    }

    /**
     * May be null. Share calls pass it through as given, and iUiListener checks it first.
     */
    protected MFSnsShareListener shareListener = null;
    protected PicShareDic picShareDic = null;
    protected boolean isShowMain = false;

    /**
     * Taken from iv_share_card's background in initView and started by each animationUp.
     */
    protected AnimationDrawable animationDrawable = null;

    /**
     * View drawn into the card bitmap. Only the two-argument constructor sets it.
     */
    protected View contain;

    protected void webChatControl() {

    }


    /**
     * Taken from MFSnsShareService.getSSOLogin() in init; may be null, which onActivityResult
     * allows for.
     */
    private MFSnsSSOLogin ssoLogin;

}
