/*
 * Builds a share panel that sends the current content to WeChat, WeChat Moments, Weibo, QQ or
 * Qzone, or copies its link. It can also first load a card image, save it, and share that image
 * instead of the plain content. init inflates the layout, finds the views, routes the share and
 * close buttons to onClick, and creates the share back end. Before any button is tapped, callers
 * must supply the content with setContentMessage, plus the image URL and listeners; animationUp or
 * animationUpNoAnim then opens the panel. Two flags pick the share path: isClickCrad means card
 * mode is on and isCradGet means its image has loaded, so a button sends the card only when both
 * are true and the plain content only when both are false. Each tap also logs an analytics event
 * chosen by shareType and iden, and close or closeShareLayout reset the flags and controls.
 */
package cn.com.fentara.android.bbs.browser.module.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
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
import java.util.ArrayList;
import java.util.UUID;

/**
 * The class is its own click listener, so onClick dispatches on the tapped view's id. Protected
 * fields and empty hook methods let subclasses add card content and change the iden value used for
 * event logging.
 */
public class ShareWebViewLayout extends RelativeLayout implements
		OnClickListener {


	/**
	 * Cancel row. setShowMain(false) shows it and setShowMain(true) hides it.
	 */
	protected RelativeLayout velrelin_share_cancle;
	/** card view WIDTH */
	public static final int CARD_VIEW_WIDTH = 360;
	/** card view HEIGHT */
	public static final int CARD_VIEW_HEIGHT = 640;
	/**
	 * Set to true when makeCrad starts a card load. close and closeShareLayout set it back to
	 * false.
	 */
	protected boolean isOpenShare = false;

	public static final int NOT_INTEREST_REQUEST_CODE = 7;

	protected Bitmap image = null;

	/**
	 * The constructor's context. The QQ and Qzone paths cast it to Activity, so the panel must be
	 * built with an Activity context.
	 */
	private Context mContext;
	protected RelativeLayout topLayout;
	protected LinearLayout topLayoutClick;
	private LinearLayout bottomLayout;
	private TextView webChatFriendsBtn;// 微信朋友圈
	private TextView webChatBtn;
	private TextView sinaBtn;
	private TextView QzoneBtn;
	private TextView QQBtn;
	private TextView copyBtn;
	/**
	 * initView reads this view's background as an AnimationDrawable, and animationUp starts it.
	 */
	private ImageView iv_share_card;
	/**
	 * animationUp scrolls this back to its left edge each time the panel opens.
	 */
	private HorizontalScrollView hor_card;
	private LinearLayout ll_share_control;
	protected ImageView ivCard;
	/**
	 * The view that createImage renders. Only the two-argument constructor sets it.
	 */
	protected View contain;

	protected TextView tv_cancel_bottom;
	private ImageView cancleBtn;

	private RelativeLayout iv_close_right;
	/**
	 * Save-to-gallery checkbox. It is visible only in card mode, and closeShareLayout resets it to
	 * checked.
	 */
	private CheckBox cb_system_pic;
	private TextView velrelin_share_card;

	private RelativeLayout re_share_card;
	/**
	 * True once the card image has loaded while card mode is still on. makeCrad's delayed callback
	 * sets it, and every close path clears it.
	 */
	protected boolean isCradGet = false;
	/**
	 * Holds the checkbox state read when a card was last saved. deletePicInSystem removes the
	 * saved file only when this is false.
	 */
	protected boolean isSaveInSystemPic = true;
	/**
	 * True from makeCardClick until the panel is closed. A share tap sends the card only when this
	 * and isCradGet are both true.
	 */
	protected boolean isClickCrad = false;
	/**
	 * Content for plain shares and the base for card shares. conbineImage reads it without a null
	 * check, so it must be set before any share button is tapped.
	 */
	private MFSnsShareContent contentMessage = null;
	/**
	 * Overwritten with a fixed prefix, the wap URL and the download URL whenever a card is shared
	 * to Weibo.
	 */
	private String hideContentCard = null;
	protected MFSnsShareListener shareListener = null;
	private MFSnsSSOLogin ssoLogin;
	/**
	 * Share back end. newMFSnsShare creates it in init, then it is registered with
	 * MFSnsShareService.
	 */
	private MFSnsShare mfSnsShare;

	/**
	 * makeCrad loads this URL as the card. When it is not empty, each plain share attaches it as
	 * the content image.
	 */
	protected String srcImageUrl = "";
	/**
	 * Local path of the cached copy of srcImageUrl. It is filled after a card load succeeds, and
	 * conbineCardView decodes it.
	 */
	private String shareCacheFile = "";
	private Bitmap shareBitmap = null;

	protected View view_line;
	protected View view_line4;
	protected View view_line5;
	private RelativeLayout re_share_card_btn;

	/**
	 * Card slide-in animation, loaded once in init. Its start callback makes topLayout visible
	 * again.
	 */
	protected Animation cardTopIn = null;

	/**
	 * Holds SHARE_BOT, SHARE_WEB or SHARE_CARD_FLUID. It chooses only which set of analytics
	 * constants onClick logs. The card button switches it to SHARE_CARD_FLUID.
	 */
	protected int shareType = SHARE_BOT;
	private ImageView imageView = null;
	
	protected CircularImage iv_user;
	protected LinearLayout ll_mid;
	/**
	 * Zero hides the not-interest row. Any other value shows it.
	 */
	protected int pcChannelId = 0;
	protected LinearLayout ll_no_interest;
	protected LinearLayout ll_video_have;
	protected LinearLayout ll_share_collect;
	private TextView tv_collect;
	private ImageView iv_collect;
	protected PicShareDic picShareDic = null;
	protected LinearLayout ll_photo_icon;
	protected boolean isShowMain = false;
	
	protected LinearLayout llCardViewContain;
	protected AnimationDrawable animationDrawable = null;
	private RelativeLayout re_close_area;
	private RelativeLayout re_imofang_root;

	public boolean isOpenShare() {
		return isOpenShare;
	}

	public void setOpenShare(boolean isOpenShare) {
		this.isOpenShare = isOpenShare;
	}

	protected RelativeLayout tv_card_loading;
	protected RelativeLayout tv_card_fail;

	public MFSnsShare getMfSnsShare() {
		return mfSnsShare;
	}

	/** share bottm */
	public static final int SHARE_BOT = 0;
	/** share web type */
	public static final int SHARE_WEB = 1;
	/** new card type */
	public static final int SHARE_CARD_FLUID = 2;

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	/**
	 * Stores the id and updates the not-interest row at once. For example, 0 hides the row and 15
	 * shows it. A later setNoInterestDisplay or setNotInterestVisibleOrGone call overrides this.
	 */
	public void setPcChannelId(int pcChannelId) {
		this.pcChannelId = pcChannelId;
		if (ll_no_interest != null) {
			if (pcChannelId == 0) {
				ll_no_interest.setVisibility(View.GONE);
			} else {
				ll_no_interest.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Sets the not-interest row's visibility directly, without touching pcChannelId.
	 */
	public void setNoInterestDisplay(boolean flag) {
		if (ll_no_interest != null) {
			ll_no_interest.setVisibility(flag ? View.VISIBLE : View.GONE);
		}
	}
	/**
	 * The flag works in reverse. true hides ll_mid and its divider view_line4, and false shows
	 * both.
	 */
	public void setYuanchuangDisplay(boolean flag) {
		if (ll_mid != null) {
			ll_mid.setVisibility(flag ? View.GONE : View.VISIBLE);
			view_line4.setVisibility(flag ? View.GONE : View.VISIBLE);
		}
	}
	

	public int getShareType() {
		return shareType;
	}

	/**
	 * Affects only which analytics event each button logs. It changes neither the visible buttons
	 * nor the share path.
	 */
	public void setShareType(int shareType) {
		this.shareType = shareType;

	}

	public String getSrcImageUrl() {
		return srcImageUrl;
	}

	/**
	 * Read when makeCrad loads the card and again on each plain share. Set it before opening card
	 * mode.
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

	public RelativeLayout getTopLayout() {
		return topLayout;
	}

	/**
	 * Leaves contain null, so createImage cannot be used on an instance built this way.
	 */
	public ShareWebViewLayout(Context context) {
		super(context);
		init(context);
	}

	/**
	 * The only constructor that sets contain. It does so before init, so the view is already in
	 * place when init calls the subclass hooks.
	 */
	public ShareWebViewLayout(Context context, View contain) {
		super(context);
		this.contain = contain;
		init(context);
	}

	/**
	 * Layout-inflation constructor. Like the one-context constructor, it leaves contain null.
	 */
	public ShareWebViewLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MFSnsShareListener getShareListener() {
		return shareListener;
	}

	/**
	 * The share calls read this field at call time, so a listener set after construction still
	 * receives results.
	 */
	public void setShareListener(MFSnsShareListener shareListener) {
		this.shareListener = shareListener;
	}

	public void setContentMessage(MFSnsShareContent contentMessage) {
		this.contentMessage = contentMessage;
	}

	public PicShareDic getPicShareDic() {
		return this.picShareDic;
	}

	public boolean isShowMain() {
		return isShowMain;
	}

	/**
	 * true shows the ll_video_have row and hides the cancel row. false does the reverse and also
	 * hides the save checkbox. Nothing changes on screen if ll_video_have was not found.
	 */
	public void setShowMain(boolean isShowMain) {
		this.isShowMain = isShowMain;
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
	 * Stores the object, then passes it to the showContent hook, which does nothing here and is
	 * meant for subclasses.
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
	 * Order matters here. The layout must be inflated before initView looks up views, the iden
	 * hook is read before any click can arrive, and the share back end is built last and
	 * registered with MFSnsShareService.
	 */
	private void init(Context context) {
		this.mContext = context;
		View.inflate(context,
				R.layout.velrelin_weibo_select_platform_activity_shares, this);
		cardTopIn = AnimationUtils.loadAnimation(mContext, R.anim.card_top_in);
		cardTopIn.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// animationUp sets the card to INVISIBLE before starting this animation, so it is
				// made visible again here as the slide-in begins.
				topLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		// Keeps the card at its end position when the animation finishes, so it does not snap
		// back.
		cardTopIn.setFillAfter(true);
		initView();
		// The return value is ignored here. A subclass override of idenId() still runs during
		// construction.
		idenId();
		// Subclasses override iden() to choose the analytics constants that onClick and saveImage
		// log. The base class returns the field's default value, 1.
		iden = iden();
		// Hook for subclasses to add views to the card. It does nothing in this class.
		addShareCardContentView();
		ssoLogin = MFSnsShareService.getSSOLogin();
		mfSnsShare = newMFSnsShare();
		MFSnsShareService.setMfSnsShare(mfSnsShare);
	}


	/**
	 * Factory hook for the share back end. shareListener is still null while the base constructor
	 * runs, so the listener given here is null; every later share call passes the current
	 * shareListener itself.
	 */
	protected MFSnsShare newMFSnsShare() {

		return new MFSnsShareWeiBo(getShareListener());
	}

	private void initView() {

		llCardViewContain = (LinearLayout) findViewById(R.id.ll_cradview_contain);
		ll_share_collect =(LinearLayout) findViewById(R.id.ll_share_collect);
		ll_no_interest = (LinearLayout) findViewById(R.id.ll_no_interest);
		iv_share_card = (ImageView) findViewById(R.id.iv_share_card);
		ivCard = (ImageView) findViewById(R.id.iv_card);
		ll_photo_icon = (LinearLayout)findViewById(R.id.ll_photo_icon);
		velrelin_share_cancle = (RelativeLayout)findViewById(R.id.velrelin_share_cancle);
		re_close_area = (RelativeLayout)findViewById(R.id.re_close_area);
		re_imofang_root = (RelativeLayout)findViewById(R.id.re_imofang_root);
		re_share_card_btn = (RelativeLayout) findViewById(R.id.re_share_card_btn);
		topLayout = (RelativeLayout) findViewById(R.id.velrelin_top_layout);
		iv_user = (CircularImage)findViewById(R.id.iv_user);
		tv_collect = (TextView)findViewById(R.id.tv_collect);
		iv_collect = (ImageView)findViewById(R.id.iv_collect);
		topLayoutClick = (LinearLayout) findViewById(R.id.velrelin_top_click);
		bottomLayout = (LinearLayout) findViewById(R.id.velrelin_bottom_layout);
		webChatFriendsBtn = (TextView) findViewById(R.id.velrelin_share_webchat);
		webChatBtn = (TextView) findViewById(R.id.velrelin_share_weixin);
		hor_card = (HorizontalScrollView) findViewById(R.id.hor_card);
		velrelin_share_card = (TextView) findViewById(R.id.velrelin_share_card);
		ll_share_control = (LinearLayout) findViewById(R.id.ll_share_control);
		ll_video_have = (LinearLayout)findViewById(R.id.ll_video_have);
		ll_mid = (LinearLayout)findViewById(R.id.ll_mid);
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
		// The iv_share_card background in the layout must be an AnimationDrawable, or this cast
		// throws ClassCastException.
		animationDrawable = (AnimationDrawable) iv_share_card.getBackground();
		cb_system_pic = (CheckBox) findViewById(R.id.cb_system_pic);
		tv_card_loading = (RelativeLayout) findViewById(R.id.tv_card_loading);
		tv_card_fail = (RelativeLayout) findViewById(R.id.tv_card_fail);
        // The card's height is the screen height minus the status bar and a fixed 204dp. For
        // example, 1920 - 60 - 612 = 1248 px if 204dp converts to 612 px.
        int height = LibEnv.screenHeight - LibEnv.statusBarHeight
                - DisplayUtils.convertDIP2PX(mContext, 204);

        RelativeLayout.LayoutParams layoutViewParams;
        layoutViewParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();

        // The width keeps a 375:667 ratio to that height. For example, 1248 * 375 / 667 = 701
        // after integer division.
        int width = height * 375 / 667;

        layoutViewParams.width = width;

        Log.e("cww","width=="+width+"~~height=="+height);
        topLayout.setLayoutParams(layoutViewParams);
      // Tapping the failure view retries the image load with no callbacks. On success, isCradGet
      // is again set from isClickCrad and the success view replaces the failure view.
      tv_card_fail.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View v) {
              makeCrad(null, null);
          }
      });
		setListener();
	}

	/**
	 * Reads the checkbox and, as a side effect, caches its state in isSaveInSystemPic.
	 */
	private boolean getSystemCheck() {
		isSaveInSystemPic = cb_system_pic.isChecked();
		return isSaveInSystemPic;
	}

	private ShareCollectVideoListener shareCollectVideoListener = null;
	private NotInterestVideoListener notInterestVideoListener = null;

	/**
	 * The share, close and card buttons go to onClick. The collect, photo and not-interest rows
	 * each forward to an optional callback and do nothing when none is set.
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
		ll_share_collect.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (shareCollectVideoListener != null) {
					shareCollectVideoListener.shareCollectVideo();
				}

			}
		});
		ll_photo_icon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (photoControlListener != null) {
					photoControlListener.photoControl();
				}
			}
		});
		ll_no_interest.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no network, a toast is shown and the not-interest callback is skipped.
				if (!NetworkUtils.isNetworkAvailable(getContext())){
					ToastUtils.show(getContext(), "网络异常",Toast.LENGTH_SHORT);
					return ;
					
				}
				if (notInterestVideoListener != null) {
					notInterestVideoListener.noInterest();
				}

            }
        });
    }

	/**
	 * Picks the analytics constants. onClick matches values 1 to 6; any other value logs no event
	 * but the share still runs.
	 */
	protected int iden = 1;

	/**
	 * Each share branch first logs one event chosen by shareType and iden. It then sends either
	 * the card or the plain content, depending on isClickCrad and isCradGet.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The WeChat branches check no installed app. Only the QQ and Qzone branches do that.
		if (id == webChatFriendsBtn.getId()) {
			if (shareType == SHARE_BOT) {
				if(iden == 1){
					Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_CIRCLE,
							"event", "", 0, null, null, null);
				}else if(iden == 3){
					Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_CIRCLE,
							"event", "", 0, null, null, null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_CIRCLE, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_BOTTOM_CIRCLE, "event", "", 0,
							null, null, null);
				}else if (iden == 6) {
					Mofang.onExtEvent(mContext,12502, "event", "", 0,
							null, null, null);
				}
			} else if (shareType == SHARE_WEB) {
				if(iden == 1){
					Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_WEB_CIRCLE,
							"event", "", 0, null, null, null);
				}else if(iden == 3){
					Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_WEB_CIRCLE,
							"event", "", 0, null, null, null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_WEB_CIRCLE, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_WEB_CIRCLE, "event",
							"", 0, null, null, null);
				}else if (iden == 5) {
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_WEB_CIRCLE_hj, "event", "", 0,
							null, null, null);
				}
			} else if (shareType == SHARE_CARD_FLUID) {
				if(iden == 1){
					Mofang.onExtEvent(
							mContext,
							LibConfig.ARTICLE_SHARE_CARD_FLUID_CIRCLE,
							"event", "", 0, null, null, null);
				}else if(iden == 3){
					Mofang.onExtEvent(
							mContext,
							LibConfig.POST_SHARE_CARD_FLUID_CIRCLE,
							"event", "", 0, null, null, null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_CIRCLE, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_CARD_FLUID_CIRCLE, "event", "", 0,
							null, null, null);
				}else if (iden == 5) {
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_CARD_FLUID_CIRCLE_hj, "event", "", 0,
							null, null, null);
				}else if (iden == 6) {
					Mofang.onExtEvent(mContext,12509, "event", "", 0,
							null, null, null);
				}
			}
			// The card is shared only when card mode is on and its image has loaded. If card mode
			// is on but the image is still loading (isClickCrad true, isCradGet false), neither
			// branch runs and the tap only logs its event.
			if (isClickCrad && isCradGet) {
				conbineCardViewPriWeixin(id);
			} else {
				if (!isClickCrad && !isCradGet) {
					// A non-empty srcImageUrl replaces the content's image. Otherwise the image
					// already on contentMessage is kept.
					if (!TextUtils.isEmpty(srcImageUrl)) {
						contentMessage.setImage(srcImageUrl);
					}
					// Passes the chosen image to MFSnsShareUtil before the share call.
					conbineImage();
					mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT_FRIEND,
							contentMessage, shareListener);
				}
			}
		} else if (id == re_share_card_btn.getId()) {
			if(iden == 1){
				Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_CARD, "event", "", 0,
						null, null, null);
			}else if(iden == 3){
				Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_CARD, "event", "", 0,
						null, null, null);
			}else if(iden == 4){
				Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_CARD, "event",
						"", 0, null, null, null);
			}else if(iden == 2){
				Mofang.onExtEvent(mContext,
						LibConfig.VIDEO_SHARE_BOTTOM_CARD, "event", "", 0,
						null, null, null);
			}else if(iden == 6){
				Mofang.onExtEvent(mContext,
						12500, "event", "", 0,
						null, null, null);
			}
			// close clears both flags first, so makeCardClick starts from a known state.
			close();
			setShareType(ShareWebViewLayout.SHARE_CARD_FLUID);
			// Shows the loading view and starts the card image load.
			makeCardClick(picCradInitInterface, true);
			// true makes the card slide in once the bottom panel has finished animating.
			animationUp(true);

		} else if (id == webChatBtn.getId()) {
			if (shareType == SHARE_BOT) {
				if(iden == 1){
					Mofang.onExtEvent(mContext,  LibConfig.ARTICLE_SHARE_BOTTOM_WEIXIN, "event",
							"", 0, null, null, null);
				} else if(iden == 3){
					Mofang.onExtEvent(mContext,  LibConfig.POST_SHARE_BOTTOM_WEIXIN, "event",
							"", 0, null, null, null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext,  LibConfig.KOL_SHARE_BOTTOM_WEIXIN, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_WEIXIN, "event",
							"", 0, null, null, null);
				}else if (iden == 6) {
					Mofang.onExtEvent(mContext,12501, "event",
							"", 0, null, null, null);
				}
			} else if (shareType == SHARE_WEB) {
				if(iden == 1){
					Mofang.onExtEvent(mContext,  LibConfig.ARTICLE_SHARE_WEB_WEIXIN, "event",
							"", 0, null, null, null);
				} else if(iden == 3){
					Mofang.onExtEvent(mContext,  LibConfig.POST_SHARE_WEB_WEIXIN, "event",
							"", 0, null, null, null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext,  LibConfig.KOL_SHARE_WEB_WEIXIN, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_WEB_WEIXIN, "event",
							"", 0, null, null, null);
				}else if (iden == 5) {
					Mofang.onExtEvent(mContext,  LibConfig.VIDEO_SHARE_WEB_WEIXIN_hj, "event",
							"", 0, null, null, null);
				}
			} else if (shareType == SHARE_CARD_FLUID) {
				if(iden == 1){
					Mofang.onExtEvent(mContext,
							LibConfig.ARTICLE_SHARE_CARD_FLUID_WEIXIN, "event", "", 0, null,
							null, null);
				}else if(iden == 3){
					Mofang.onExtEvent(mContext,
							LibConfig.POST_SHARE_CARD_FLUID_WEIXIN, "event", "", 0, null,
							null, null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_WEIXIN, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_CARD_FLUID_WEIXIN, "event", "", 0, null,
							null, null);
				}else if (iden == 5) {
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_CARD_FLUID_WEIXIN_hj, "event", "", 0, null,
							null, null);
				}else if (iden == 6) {
					Mofang.onExtEvent(mContext, 12508, "event", "", 0, null,
							null, null);
				}
			}
			// Resets the shared static image flags on MFSnsShare before the card is built.
			if (isClickCrad && isCradGet) {
				MFSnsShare.isHttpImage = false;
				MFSnsShare.imageDownDone = false;
				conbineCardViewPriWeixin(id);
			} else {
				if (!isClickCrad && !isCradGet) {
					// 普通分享，包括微信好友
					if (!TextUtils.isEmpty(srcImageUrl)) {
						contentMessage.setImage(srcImageUrl);
					}
					conbineImage();
					mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT,
							contentMessage, shareListener);
				}
			}
		} else if (id == sinaBtn.getId()) {
			if (shareType == SHARE_BOT) {
				if(iden == 1){
					Mofang.onExtEvent(mContext,  LibConfig.ARTICLE_SHARE_BOTTOM_WEIBO, "event",
							"", 0, null, null, null);
				}else if(iden == 3){
					Mofang.onExtEvent(mContext,  LibConfig.POST_SHARE_BOTTOM_WEIBO, "event",
							"", 0, null, null, null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext,  LibConfig.KOL_SHARE_BOTTOM_WEIBO, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_WEIBO, "event",
							"", 0, null, null, null);
				}else if(iden ==6){
					Mofang.onExtEvent(mContext,12503, "event",
							"", 0, null, null, null);
				}
			} else if (shareType == SHARE_CARD_FLUID) {
				if(iden == 1){
					Mofang.onExtEvent(mContext,
							LibConfig.ARTICLE_SHARE_CARD_FLUID_sina, "event", "", 0, null, null,
							null);
				}else if(iden == 3){
					Mofang.onExtEvent(mContext,
							LibConfig.POST_SHARE_CARD_FLUID_sina, "event", "", 0, null, null,
							null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_sina, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_CARD_FLUID_sina, "event", "", 0, null, null,
							null);
				}else if(iden== 5){
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_CARD_FLUID_sina_hj, "event", "", 0, null, null,
							null);
				}else if(iden== 6){
					Mofang.onExtEvent(mContext,12510, "event",
							"", 0, null, null, null);
				}
			}
			if (isClickCrad && isCradGet) {
				conbineCardViewPriWeixin(id);
			} else {
				if (!isClickCrad && !isCradGet) {
					// Resets the shared static image flags on MFSnsShare before a plain Weibo
					// share.
					MFSnsShare.isHttpImage = false;
					MFSnsShare.imageDownDone = false;
					if (!TextUtils.isEmpty(srcImageUrl)) {
						contentMessage.setImage(srcImageUrl);
					}
					conbineImage();
					mfSnsShare.share(mContext, MFSnsShare.SHARE_SINA,
							contentMessage, shareListener);
				}
			}
		} else if (id == QzoneBtn.getId()) {
			// The QQ app check runs first. Without QQ installed, the tap only shows a toast and
			// logs nothing.
			if (!AppUtils.isExistApp((Activity) mContext, "com.tencent.mobileqq")) {
				ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
				return;
			}
			if (shareType == SHARE_BOT) {
				if(iden == 1){
					Mofang.onExtEvent(mContext,  LibConfig.ARTICLE_SHARE_BOTTOM_QQZONE, "event",
							"", 0, null, null, null);
				}else if(iden == 3){
					Mofang.onExtEvent(mContext,  LibConfig.POST_SHARE_BOTTOM_QQZONE, "event",
							"", 0, null, null, null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext,  LibConfig.KOL_SHARE_BOTTOM_QQZONE, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext,  LibConfig.VIDEO_SHARE_BOTTOM_QQZONE, "event",
							"", 0, null, null, null);
				}else if(iden == 6){
					Mofang.onExtEvent(mContext,12505, "event",
							"", 0, null, null, null);
				}
			} else if (shareType == SHARE_CARD_FLUID) {
				if(iden == 1){
					Mofang.onExtEvent(mContext,
							LibConfig.ARTICLE_SHARE_CARD_FLUID_qqzone, "event", "", 0, null,
							null, null);
				}else if(iden == 3){
					Mofang.onExtEvent(mContext,
							LibConfig.POST_SHARE_CARD_FLUID_qqzone, "event", "", 0, null,
							null, null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_qqzone, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_CARD_FLUID_qqzone, "event", "", 0, null,
							null, null);
				}else if (iden == 5) {
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_CARD_FLUID_qqzone_hj, "event", "", 0, null,
							null, null);
				}else if (iden == 6) {
					Mofang.onExtEvent(mContext, 12512, "event", "", 0, null,
							null, null);
				}
			}
			if (isClickCrad && isCradGet) {
				conbineCardViewPriWeixin(id);
			} else {
				if (!isClickCrad && !isCradGet) {
					MFSnsShare.isHttpImage = false;
					MFSnsShare.imageDownDone = false;
					if (!TextUtils.isEmpty(srcImageUrl)) {
						contentMessage.setImage(srcImageUrl);
					}
					conbineImage();
					mfSnsShare.share(mContext, MFSnsShare.SHARE_TENCENT_ZONE,
							contentMessage, shareListener);
				}
			}
		} else if (id == QQBtn.getId()) {
			// Same installed-app check as the Qzone branch. Without QQ, nothing is logged or
			// shared.
			if (!AppUtils.isExistApp((Activity) mContext, "com.tencent.mobileqq")) {
				ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
				return;
			}
			if (shareType == SHARE_BOT) {
				if(iden == 1){
					Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_QQ, "event",
							"", 0, null, null, null);
				}else if(iden == 3){
					Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_QQ, "event",
							"", 0, null, null, null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_QQ, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_QQ, "event",
							"", 0, null, null, null);
				}else if(iden == 6){
					Mofang.onExtEvent(mContext,12504, "event",
							"", 0, null, null, null);
				}
			} else if (shareType == SHARE_CARD_FLUID) {
				if(iden == 1){
					Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_CARD_FLUID_qq, "event",
							"", 0, null, null, null);
				}else if(iden == 3){
					Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_CARD_FLUID_qq, "event",
							"", 0, null, null, null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_qq, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_qq, "event",
							"", 0, null, null, null);
				}else if(iden == 5){
					Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_CARD_FLUID_qq_hj, "event",
							"", 0, null, null, null);
				}else if(iden == 6){
					Mofang.onExtEvent(mContext, 12511, "event",
							"", 0, null, null, null);
				}
			}
			if (isClickCrad && isCradGet) {
				conbineCardViewPriWeixin(id);
			} else {
				if (!isClickCrad && !isCradGet) {
					MFSnsShare.isHttpImage = false;
					MFSnsShare.imageDownDone = false;
					if (!TextUtils.isEmpty(srcImageUrl)) {
						contentMessage.setImage(srcImageUrl);
					}
					conbineImage();
					mfSnsShare.share(mContext, MFSnsShare.SHARE_TENCENT,
							contentMessage, shareListener);
				}
			}

		} else if (id == copyBtn.getId()) {
			if(iden ==1){
				Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE_BOTTOM_LINK, "event", null, 0,
						null, null, null);
			}else if(iden ==3){
				Mofang.onExtEvent(mContext, LibConfig.POST_SHARE_BOTTOM_LINK, "event", "", 0,
						null, null, null);
			}else if(iden ==4){
				Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_BOTTOM_LINK, "event", "", 0,
						null, null, null);
			}else if (iden == 2) {
				Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_BOTTOM_LINK, "event", "", 0,
						null, null, null);
			}else if(iden == 6){
				Mofang.onExtEvent(mContext, 12506, "event", "", 0,
						null, null, null);
			}

			// Copies the content's wap URL. Nothing happens when contentMessage is null or the URL
			// is empty, and any exception from the copy is caught and shown as a failure toast.
			try {
				if (contentMessage != null
						&& !TextUtils.isEmpty(contentMessage.getWapUrl())) {
					if (ClipboardUtils.copyToClipboard(mContext,
							contentMessage.getWapUrl())) {
						// This event and the toast run only when the copy reports success.
						Mofang.onEvent(mContext, "分享功能使用", "复制链接");
						CustomToastUtils.getInstance(mContext).showIconTopToast(
								"链接已复制", R.drawable.velrelin_share_copyed);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.showShort(mContext, "复制失败");
			}
		} else if (id == cancleBtn.getId() || id == topLayoutClick.getId()
				|| id == re_close_area.getId()
				|| id == tv_cancel_bottom.getId()) {
			// Close buttons and the dimmed top area. The panel is hidden only if it is shown, but
			// the card is always hidden and both card flags are cleared, so the next tap shares
			// plain content.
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
				// clearAnimation and cancel stop a slide-in that is still running, so it cannot
				// make the card visible after the close.
				cardTopIn.cancel();
			}

		} else if (id == iv_close_right.getId()) {
			// Close button used in card mode. Besides closing, it restores the plain-mode row:
			// card and copy buttons visible, checkbox hidden, close area back.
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
			cancleBtn.setVisibility(View.VISIBLE);
			re_close_area.setVisibility(View.VISIBLE);
			isCradGet = false;
			isClickCrad = false;
			if (topLayout != null) {
				topLayout.clearAnimation();
				cardTopIn.cancel();
			}
		}

	}

	/**
	 * Full reset. closeShareLayout restores the controls and flags, then the whole panel and card
	 * are hidden and the overlay background is cleared. The animation cancel is wrapped in a try,
	 * so close does not throw from that step.
	 */
	public void close() {
		closeShareLayout();
		setVisibility(View.GONE);
		topLayout.setVisibility(View.GONE);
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
	 * Restores the plain-mode controls and resets state without hiding the panel itself. The
	 * checkbox goes back to checked, so the next card saves to the gallery unless the user
	 * unchecks it.
	 */
	public void closeShareLayout() {
		setOpenShare(false);
		iv_close_right.setVisibility(View.GONE);
		re_share_card_btn.setVisibility(View.VISIBLE);
		if (copyBtn != null) {
			copyBtn.setVisibility(View.VISIBLE);
		}
		cb_system_pic.setVisibility(View.GONE);
		cancleBtn.setVisibility(View.VISIBLE);
		re_close_area.setVisibility(View.VISIBLE);
		topLayout.setVisibility(View.GONE);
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
	 * makeCardClick hands this to makeCrad, which calls it after each successful card load.
	 */
	protected WebCardInterface webCardInterface = null;

	/**
	 * Enters card mode. It hides the close area and card button, shows the close-right button and
	 * checkbox, shows the loading view and starts the load. isCradGet is cleared first, so a share
	 * tap during the load takes neither share path.
	 */
	protected void makeCardClick(PicCradInitInterface picCradInit, boolean b) {
		this.isCradGet = false;
		re_close_area.setVisibility(View.GONE);
		topLayoutClick.setVisibility(View.VISIBLE);
		iv_close_right.setVisibility(View.VISIBLE);
		cb_system_pic.setVisibility(View.VISIBLE);
		isClickCrad = true;
		loadCardViewBefore();
		re_share_card_btn.setVisibility(View.GONE);
		makeCrad(picCradInit, webCardInterface);
	}

	/**
	 * Appends the seven buttons to ll_share_control in a fixed order. Each view must have no
	 * parent yet, or addView throws IllegalStateException.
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
	 * Same as addCommonShareChild, but without the card and copy buttons.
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
	 * Marks the share as open, hides the copy button, and loads srcImageUrl into ivCard. The
	 * result arrives through the listener below.
	 */
	public void makeCrad(final PicCradInitInterface picCradInit,
			final WebCardInterface webCardInterface) {
		this.setOpenShare(true);

		Log.e("cww","时间start" + System.currentTimeMillis() / 1000);
	        if (copyBtn != null) {
	            copyBtn.setVisibility(View.GONE);
	        }
	        ImageLoader.load(srcImageUrl, ivCard, null, new ImageLoadingListener() {

	            @Override
	            public void onSuccess() {
	                // The Handler is created in onSuccess, so it binds to the Looper of the thread
	                // that delivers onSuccess. The work then runs 300 ms later.
	                new Handler().postDelayed(new Runnable() {

	                    @Override
	                    public void run() {
	                        // If the loader has no cache file, shareCacheFile keeps its previous
	                        // value.
	                        File file = ImageLoader.getCache(getContext(), srcImageUrl);

	                        if (file != null) {
	                            shareCacheFile = file.getPath();
	                        }

	                        // Copies isClickCrad instead of setting true. If the panel closed
	                        // during the 300 ms delay, isClickCrad is false and the card path
	                        // stays off.
	                        isCradGet = isClickCrad;

	                        if (webCardInterface != null) {
	                            webCardInterface.webCardInterface();
	                        }

	                        loadCardViewSuccess();

	                    }
	                }, 300);
	            }

	            @Override
	            public void onError() {
	                // Shows the failure view. isCradGet stays false, so share taps take neither
	                // path until a retry succeeds.
	                loadCardViewFailure();
	            }
	        });
	}

    /**
     * Loading state: only the loading view shows. Together with the failure and success methods,
     * exactly one of the three card views is visible.
     */
    protected void loadCardViewBefore() {
        ivCard.setVisibility(View.GONE);
        tv_card_loading.setVisibility(View.VISIBLE);
        tv_card_fail.setVisibility(View.GONE);
    }

    /**
     * Failure state. tv_card_fail is tappable and retries the load.
     */
    protected void loadCardViewFailure() {
        tv_card_loading.setVisibility(View.GONE);
        tv_card_fail.setVisibility(View.VISIBLE);
        ivCard.setVisibility(View.GONE);
    }

    /**
     * Success state: the loaded card image is shown.
     */
    protected void loadCardViewSuccess() {
        tv_card_loading.setVisibility(View.GONE);
        tv_card_fail.setVisibility(View.GONE);
        ivCard.setVisibility(View.VISIBLE);
    }

    /**
     * Path of the card image saved by the last card share, or empty if card mode was off when the
     * delayed share ran. deletePicInSystem reads it.
     */
    protected String url = "";

	public String getUrl() {
		return url;
	}

	/**
	 * Runs the card share 100 ms later for every platform. It saves the card image, reports it
	 * through shareControl, then picks the platform from the tapped button's id.
	 */
	private void conbineCardViewPriWeixin(final int id) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// isClickCrad is checked again because the panel may close during the delay. In
				// that case url becomes empty and the source image is shared instead.
				if (isClickCrad) {
					url = conbineCardView();

				} else {
					url = "";
				}
				 // 传入地址到平台显示
				 shareControl(url, qrCodeByString, getSystemCheck());
				// If saveImage returned null, TextUtils.isEmpty treats it as empty, so srcImageUrl
				// becomes the image.
				if (!TextUtils.isEmpty(url)) {
					contentMessage.setImage(url);
				} else {
					contentMessage.setImage(srcImageUrl);
				}
				conbineImage();
				if (id == webChatBtn.getId()) {
					mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT,
							contentMessage, shareListener);
				} else if (id == webChatFriendsBtn.getId()) {
					mfSnsShare.share(mContext, MFSnsShare.SHARE_WECHAT_FRIEND,
							contentMessage, shareListener);
				} else if (id == sinaBtn.getId()) {
					// Weibo gets a fresh content object: empty text, the wap URL, hidden text
					// built from a fixed prefix plus the wap and download URLs, and the image as a
					// File. Any exception is printed and the share is skipped.
					try {
						MFSnsShareContent temp = new MFSnsShareContent();
						hideContentCard = "#分享自太平洋汽车客户端#"
										+ contentMessage.getWapUrl()
										+ LibEnv.APP_DOWNLOAD_URL;
						if (!TextUtils.isEmpty(hideContentCard)) {
							temp.setHideContent(hideContentCard);
						}
						temp.setQqWeiboHideContent(contentMessage.getWapUrl()
								+ LibEnv.APP_SHARE_FROMT
								+ LibEnv.APP_DOWNLOAD_URL);
						temp.setContent("");
						temp.setWapUrl(contentMessage.getWapUrl());
						Log.i("zeng ", "sharelayout hide = " + hideContentCard);
						temp.setShareImgFile(new File(contentMessage.getImage()));
						mfSnsShare.share(mContext, MFSnsShare.SHARE_SINA, temp,
								shareListener);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (id == QQBtn.getId()) {
					// QQ is checked again here because the app state may change during the delay.
					if (AppUtils.isExistApp((Activity) mContext,
							"com.tencent.mobileqq")) {
						mfSnsShare.share(mContext, MFSnsShare.SHARE_TENCENT,
								contentMessage, shareListener);
					} else {
						ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
					}
				} else if (id == QzoneBtn.getId()) {
					if (AppUtils.isExistApp((Activity) mContext,
							"com.tencent.mobileqq")) {
						// Qzone is published through the Tencent SDK directly, not through
						// mfSnsShare. The result is reported to iUiListener.
						Tencent tencent = Tencent.createInstance(
								MFSnsConfig.CONSUMER_KEY_TECENT,
								getContext().getApplicationContext());
						// The bundle carries a request type and a one-item list holding the
						// content's image.
						Bundle params = new Bundle();
						params.putInt("req_type", 3);
						ArrayList<String> imageUrl = new ArrayList<String>();
						imageUrl.add(contentMessage.getImage());
						params.putStringArrayList("imageUrl",
								imageUrl);
						tencent.publishToQzone((Activity) getContext(), params,
								iUiListener);
					} else {
						ToastUtils.show(mContext, "未安装QQ客户端", Toast.LENGTH_SHORT);
					}
				}
			}
		}, 100);
	}

	/**
	 * Deletes the last saved card only when the user unchecked save-to-gallery and a card was
	 * saved. For example, after a card share with the box unchecked, url holds the saved path;
	 * this call deletes it and shows a toast containing that path.
	 */
	public void deletePicInSystem() {
		if (!isSaveInSystemPic && !TextUtils.isEmpty(url)) {
			ImageUtils.deletePicture(url, mContext.getApplicationContext());
			ToastUtils.show(mContext,
					"删除成功===" + url,
					Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Forwards to shareInterface. It does nothing when no interface is set.
	 */
	protected void shareControl(String photo, Bitmap qrCodeByString,
			boolean saveSystem) {
		if (shareInterface != null) {
			shareInterface.openShare(photo, qrCodeByString, saveSystem);
		}
	}

	/**
	 * Decodes the cached card image and saves it. A new random UUID string is passed as qrUrl, so
	 * every call gives ShareNewCardUtils a different value.
	 */
	public String conbineCardView() {

		return createShareImage(shareCacheFile,
				UUID.randomUUID().toString());
	}

	/**
	 * Measures contain at exactly 360 x 640 px and draws it into a new ARGB_8888 bitmap of 360 *
	 * 640 * 4 = 921,600 bytes. It needs contain, which only the two-argument constructor sets.
	 */
	public Bitmap createImage() {
		contain.measure(
				MeasureSpec.makeMeasureSpec(CARD_VIEW_WIDTH,
						MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(CARD_VIEW_HEIGHT,
						MeasureSpec.EXACTLY));
		// layout is needed after measure so the view and its children have positions before draw.
		contain.layout(0, 0, CARD_VIEW_WIDTH, CARD_VIEW_HEIGHT);
		Bitmap viewShot = Bitmap.createBitmap(CARD_VIEW_WIDTH,
				CARD_VIEW_HEIGHT, Config.ARGB_8888);
		Canvas canvas = new Canvas(viewShot);
		contain.draw(canvas);
		return viewShot;
	}

	/**
	 * Draws the view at its current size. A view that has not been laid out has zero width, so
	 * createBitmap throws IllegalArgumentException and this method returns null.
	 */
	public Bitmap createViewBitmap(View v) {
		try {
			Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			v.draw(canvas);
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Hook returning idenId, which is empty by default. init calls it during construction.
	 */
	protected String idenId() {

		return idenId;
	}

	/**
	 * BitmapFactory.decodeFile returns null for a missing or undecodable file, and saveImage then
	 * returns null.
	 */
	public String createShareImage(String photo,
								   String qrUrl) {
		Bitmap photoBitmap = BitmapFactory.decodeFile(photo);
		return saveImage(photoBitmap, qrUrl);
	}
	/**
	 * Handed to shareInterface by conbineCardViewPriWeixin. This class never assigns it.
	 */
	Bitmap qrCodeByString = null;
	/**
	 * A null bitmap returns null with nothing saved or logged. Otherwise it registers iden and
	 * qrUrl with ShareNewCardUtils and rereads the checkbox. It logs a save event only when saving
	 * to the gallery, then returns the path ShareNewCardUtils.saveImage gives back.
	 */
	private String saveImage(Bitmap photoBitmap, String qrUrl) {
		String photo = null;
		if (photoBitmap != null) {
			ShareNewCardUtils.conbinePicUrl(iden, qrUrl);
			// Rereads the checkbox here so the saved flag matches what the user sees at share
			// time.
			isSaveInSystemPic = getSystemCheck();
			if (isSaveInSystemPic && photoBitmap != null) {
				// 统计保存
				if(iden==1){
					Mofang.onExtEvent(mContext,
							LibConfig.ARTICLE_SHARE_CARD_FLUID_pic, "event", "", 0, null, null,
							null);
				}else if(iden==3){
					Mofang.onExtEvent(mContext,
							LibConfig.POST_SHARE_CARD_FLUID_pic, "event", "", 0, null, null,
							null);
				}else if (iden == 4) {
					Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE_CARD_FLUID_pic, "event",
							"", 0, null, null, null);
				}else if (iden == 2) {
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_CARD_FLUID_pic, "event", "", 0, null, null,
							null);
				}else if (iden == 5) {
					Mofang.onExtEvent(mContext,
							LibConfig.VIDEO_SHARE_CARD_FLUID_pic_hj, "event", "", 0, null, null,
							null);
				}else if (iden == 6) {
					Mofang.onExtEvent(mContext, 12513, "event", "", 0, null,
							null, null);
				}
			}
			// 保存图片
			photo = ShareNewCardUtils.saveImage(getContext(), photoBitmap,
					isSaveInSystemPic);
			Log.e("cww", "ssss=====" + photo);
		}
		return photo;
	}

	/**
	 * Hook that init calls to set iden. The base version returns the field unchanged.
	 */
	protected int iden() {
		return iden;
	}

	protected void shareBeforeControl(Bitmap photoBitmap) {
	}

	// 分享回调
	public interface ShareInterface {
		/**
		 * Receives the saved card path (empty when card mode had ended), the qrCodeByString
		 * bitmap, and whether the user kept the gallery copy.
		 */
		public void openShare(String imageUrl, Bitmap qrCodeByString,
				boolean saveInSystemPic);
	}

	/**
	 * makeCardClick passes this on to makeCrad.
	 */
	public interface PicCradInitInterface {
		public void displayCardIn(Bitmap bitmap);
	}
	
	/**
	 * Called once per successful card load, after isCradGet is updated and before the success view
	 * shows.
	 */
	public interface WebCardInterface {
		public void webCardInterface();
		
	}

	public interface CodeDisplayInterface {
		public void displayCode(Bitmap bitmap);
	}

	/**
	 * 初始化数据的时候调用显示
	 * 
	 * @param picShareDic
	 */
	protected void showContent(PicShareDic picShareDic) {

	}

	/**
	 * 显示页面，多加或删除控件,设置其他风格等。 用于继承该页面或需要添加分享控件的控件等
	 */
	protected void addShareCardContentView() {
	}

	protected void webChatControl() {
	}

	/**
	 * Passes the content's image to MFSnsShareUtil before each share, and skips the call when the
	 * image is empty. Throws NullPointerException if contentMessage was never set.
	 */
	public void conbineImage() {
		if (!TextUtils.isEmpty(contentMessage.getImage())) {
			MFSnsShareUtil.setImage(mContext, contentMessage.getImage());
		}
	}

	protected String idenId = "";

	/**
	 * Maps the Qzone results onto shareListener. Cancel reports "mf_share_cancel", an error
	 * reports "mf_share_failed", and completion reports the QQ-specific success first, then the
	 * generic one. With no listener set, every result is ignored.
	 */
	private IUiListener iUiListener = new IUiListener() {
		public void onCancel() {
			if (shareListener != null) {
				shareListener.onFailed(mContext, "mf_share_cancel");
			}
		}

		public void onError(UiError uiErr) {
			if (shareListener != null) {
				shareListener.onFailed(mContext, "mf_share_failed");
			}
		}

		public void onComplete(Object response) {
			if (shareListener != null) {
				shareListener.onTencentQQSucceeded(mContext, response);
				shareListener.onSucceeded(mContext);
			}
		}

	};

	/**
	 * Returns the same listener instance that the Qzone card share passes to the Tencent SDK.
	 */
	public IUiListener getiUiListener() {
		return iUiListener;
	}

	/**
	 * Forwards activity results to the SSO login, if init obtained one, and always to the share
	 * back end. Platform results reach them only if the host activity calls this method.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (ssoLogin != null) {
			ssoLogin.onActivityResult(requestCode, resultCode, data);
		}

		mfSnsShare.onActivityResult(requestCode, resultCode, data);
	}

	private AnimatorSet animatorSet = new AnimatorSet();
	private ObjectAnimator tranwebChatBtnY = null;
	private ObjectAnimator transinaBtnY = null;
	private ObjectAnimator tranQQBtnY = null;
	private ObjectAnimator trancopyBtnY = null;
	private ObjectAnimator tranwebChatBtnBtnY = null;

	/**
	 * Opens directly in card mode. It starts the card load with the stored picCradInitInterface,
	 * then runs animationUp(true).
	 */
	public void animationUpNoAnim() {
		makeCardClick(picCradInitInterface, false);
		animationUp(true);
	}

	/**
	 * Only makes the panel visible. It runs no animation and does not start a card load.
	 */
	public void animationUpNoAnimWeb() {
		setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the panel and fades in the bottom layout. When startTop is true, the card is held
	 * invisible and slides in only after the fade ends.
	 */
	public void animationUp(final boolean startTop) {
		if (animationDrawable != null) {
			// Starts the loading drawable that sits behind the card.
			animationDrawable.start();
		}
		setVisibility(View.VISIBLE);

		if (hor_card != null) {
			hor_card.smoothScrollTo(0, 0);
		}
		final Animation animation = AnimationUtils.loadAnimation(mContext,
				R.anim.bottom_fade_in);

		animation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
				// After 100 ms, the card is made INVISIBLE when startTop is true. INVISIBLE keeps
				// the card's space in the layout, and cardTopIn reveals it later.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						if (startTop) {
							topLayout.setVisibility(View.INVISIBLE);
						}
						animation();
					}
				}, 100);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// With startTop, the overlay gets one background and the card slide-in starts.
				// Without it, the overlay gets the other background and the card stays as it is.
				if (startTop) {
					topLayoutClick.setBackgroundResource(R.color.c_7f000000);
					Log.e("cww", "dsdasdasdas....");
					topLayout.startAnimation(cardTopIn);
				} else {
					topLayoutClick.setBackgroundResource(R.color.c_33000000);
				}

			}

		});
		// Clears any running animation, such as a fade-out from animationDown, so its end callback
		// does not hide the panel again.
		bottomLayout.clearAnimation();
		bottomLayout.setAnimation(animation);
		animation.start();
	}

	private void animation() {
	}

	/**
	 * Fades the bottom layout out. The whole panel becomes GONE only when the fade ends, so it
	 * stays on screen during the animation.
	 */
	public void animationDown() {
		Animation animation = AnimationUtils.loadAnimation(mContext,
				R.anim.bottom_fade_out);
		bottomLayout.clearAnimation();
		bottomLayout.setAnimation(animation);
		animation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				setVisibility(View.GONE);
			}
		});

		animation.start();
	}

	/**
	 * Hides the view, then fades it in and makes it visible when the animation starts. A null view
	 * is ignored.
	 */
	private void tranY(final View view, ObjectAnimator animator, long DelayTime) {
		if (view == null) {
			return;
		}
		view.setVisibility(View.GONE);

		final Animation animation = AnimationUtils.loadAnimation(mContext,
				R.anim.bottom_fade_in);
		view.setAnimation(animation);
		animation.setAnimationListener(new AnimationListener() {
			public void onAnimationStart(Animation animation) {
				view.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
			}
		});
		animation.start();
	}

	/**
	 * shareControl calls this each time a card share runs.
	 */
	protected ShareInterface shareInterface = null;
	/**
	 * Passed to makeCardClick by the card button and by animationUpNoAnim.
	 */
	protected PicCradInitInterface picCradInitInterface = null;
	protected CodeDisplayInterface codeDisplayInterface = null;

	public ShareInterface getShareInterface() {
		return shareInterface;
	}

	public void setShareInterface(ShareInterface shareInterface) {
		this.shareInterface = shareInterface;
	}

	public PicCradInitInterface getPicCradInitInterface() {
		return picCradInitInterface;
	}

	public void setPicCradInitInterface(
			PicCradInitInterface picCradInitInterface) {

		this.picCradInitInterface = picCradInitInterface;
	}

	public CodeDisplayInterface getCodeDisplayInterface() {
		return codeDisplayInterface;
	}

	public void setCodeDisplayInterface(
			CodeDisplayInterface codeDisplayInterface) {
		this.codeDisplayInterface = codeDisplayInterface;
	}
	
	public WebCardInterface getWebCardInterface() {
	 return webCardInterface;
	}
	
	 public void setWebCardInterface(WebCardInterface webCardInterface) {
           // Read when makeCardClick starts a load. Set it before opening card mode.
           this.webCardInterface = webCardInterface;
        }

	public void setShareCollectVideoListener(
			ShareCollectVideoListener shareCollectVideoListener) {
		// Called when the collect row is tapped. No network check is made.
		this.shareCollectVideoListener = shareCollectVideoListener;
	}

	public void setNotInterestVideoListener(
			NotInterestVideoListener notInterestVideoListener) {
		// Called when the not-interest row is tapped, but only if the network is available.
		this.notInterestVideoListener = notInterestVideoListener;
	}
	/**
	 * Same effect as setNoInterestDisplay. Whichever call runs last decides the row's visibility.
	 */
	public void setNotInterestVisibleOrGone(boolean isVisible) {
		if (ll_no_interest != null) {
			ll_no_interest.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}
	private PhotoControlListener photoControlListener = null;
	/**
	 * Called when the photo icon row is tapped. It does nothing when unset.
	 */
	public void setPhotoControlListener(PhotoControlListener photoControlListener) {
		this.photoControlListener = photoControlListener;
	}
	/**
	 * Collect-row callback, invoked with no arguments on each tap.
	 */
	public interface ShareCollectVideoListener {
		public void shareCollectVideo();
	}

	/**
	 * Not-interest callback, invoked only after the network check passes.
	 */
	public interface NotInterestVideoListener {
		public void noInterest();
	}
	/**
	 * Photo-row callback, invoked on each tap of ll_photo_icon.
	 */
	public  interface PhotoControlListener {
		public void photoControl();
	}
}
