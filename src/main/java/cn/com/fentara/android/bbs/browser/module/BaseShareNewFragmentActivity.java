/*
 * Base activity for pages that show their content together with a bottom share panel and a sliding
 * share-card preview. onCreate sets a fixed shell layout and then calls a fixed chain of
 * overridable hooks. In that chain, initView wires the card views, adds the subclass's
 * ShareLayoutByJs panel and inflates the subclass layout into the content frame. Page JavaScript
 * can call returnShareStr to have the panel build a card bitmap, which slides in and hides itself
 * after four seconds. Tapping the card reports an event chosen by the page's iden value and opens
 * the share panel, and the back key closes an open panel before the page is left.
 */
package cn.com.fentara.android.bbs.browser.module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import cn.com.fentara.android.bbs.BBSCommonModule;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayoutByJs;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.bbs.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 带分享布局和分享卡片的基础Activity
 */

public abstract class BaseShareNewFragmentActivity extends
        BaseFragmentActivity implements NightModeLinstener {

    /**
     * Receives the subclass layout and any views passed to addContentView; it stays null until
     * initView runs, so those helpers must not be called before then.
     */
    private FrameLayout mContentLayout;
    public static final int FAST_CLICK_DELAY_TIME = 1000;// 快速点击间隔
    public String cardUrl = "";
    protected ImageView ivCard;
    protected ShareLayoutByJs mShareLayout;

    protected boolean isSaveInSystem = true;
    protected String picShareDicJson = "";
    protected PicShareDic picShareDic = null;
    protected String CARD_TEXT = "";
    /**
     * 点赞的提示
     */
    protected String card_text_zan = "优秀！给朋友看看";
    /**
     * 发贴的提示
     */
    protected String card_text_post = "让朋友也来评评";
    /**
     * 收藏的提示
     */
    protected String card_text_collect = "喜欢，分享给朋友";
    protected LinearLayout ll_share_layout;
    protected LinearLayout ll_share_layout_src;
    protected ImageView iv_card_in;
    protected RelativeLayout re_card_in;
    protected TextView tv_crad_in;
    protected RelativeLayout re_card_in_root;
    /**
     * Set to this in onCreate, before any hook runs, so hooks and listeners can use it but field
     * initializers cannot.
     */
    protected Activity mContext;
    protected View cardView = null;
    /**
     * 向屏幕左侧移动的Anim
     */
    protected Animation cardInLeftIn = null;
    /**
     * Slides the card out. Its listener makes the card and its root invisible when it ends, and
     * fill-after keeps the end position until then.
     */
    protected Animation cardInRightOut = null;

    protected boolean isShowBottom = false;
    public long lastClickTime = 0L;

    public View getCardView() {
        return cardView;
    }

    public void setCardView(View cardView) {
        this.cardView = cardView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shell layout is set through super directly; the subclass body is inflated into
        // fl_content later in initView instead of replacing the whole view.
        super.setContentView(R.layout.activity_base_share);
        FrameLayout layout_share_loading_init = (FrameLayout) findViewById(R.id.layout_share_loading_init);
        // Application setup is only requested when a module listener has been registered;
        // otherwise this step is skipped.
        if (BBSCommonModule.getInstance().getBBSModuleListener() != null) {
            BBSCommonModule.getInstance().getBBSModuleListener()
                    .initApplicationIfNeed();
        }

        layout_share_loading_init.setVisibility(View.GONE);
        mContext = this;
        cardInLeftIn = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
        cardInRightOut = AnimationUtils
                .loadAnimation(mContext, R.anim.out_to_right);
        cardInRightOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The views are bound only in initView, so the null check guards against the
                // listener firing before they exist.
                if (re_card_in != null) {
                    re_card_in.setVisibility(View.INVISIBLE);
                    re_card_in_root.setVisibility(View.INVISIBLE);
                }

            }
        });
        // Both animations keep their end state, so the card does not jump back to its start
        // position once an animation finishes.
        cardInLeftIn.setFillAfter(true);
        cardInRightOut.setFillAfter(true);
        // Intent and data hooks run before iden() and initView, so a subclass can choose its page
        // type and share panel from intent data; loadData runs last, after all views and listeners
        // exist.
        initIntent();
        initData();
        fistInControl();

        // iden() returns the field by default, so a page stays type 1 unless a subclass overrides
        // iden() or assigns iden in an earlier hook.
        iden = iden();
        initView();
        addShareCardContentView();
        onInit();
        initListener();
        initMagic();
        loadData();
    }

    // 页面类型标识，决定点击分享卡片时上报的统计事件
    protected int iden = 1;

    protected int iden() {
        return iden;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // onCreate 执行链
    // ****************************************************************************************************

    protected void fistInControl() {

    }

    /**
     * 初始化Intent时候的数据 <br/>
     */
    protected void initIntent() {

    }

    /**
     * 初始化数据 <br/>
     */
    protected void initData() {

    }

    protected void initListener() {

    }

    protected void initMagic() {

    }

    /**
     * Layout for the page body. Returning null leaves fl_content empty, so content can be added
     * through addContentView instead.
     */
    protected abstract Integer getLayoutResID();

    protected void loadData() {

    }

    // ****************************************************************************************************
    // *****************************************初始化View图形界面和逻辑相关的东西设置***********************************
    /**
     * 初始化View</br>
     * 不用replaceview 布局直接自动添加到mContentLayout 下面
     */
    protected void initView() {
        mContentLayout = (FrameLayout) findViewById(R.id.fl_content);
        ll_share_layout = (LinearLayout) findViewById(R.id.ll_share_layout);
        ll_share_layout_src = (LinearLayout) findViewById(R.id.ll_share_layout_src);
        iv_card_in = (ImageView) findViewById(R.id.iv_card_in);
        re_card_in = (RelativeLayout) findViewById(R.id.re_card_in);
        tv_crad_in = (TextView) findViewById(R.id.tv_crad_in);
        re_card_in_root = (RelativeLayout) findViewById(R.id.re_card_in_root);
        // For iden 1 to 5 this reports the matching share event and sets share type 2; any other
        // value skips both but still prepares the content, hides the card and opens the panel. For
        // example, a video page with iden 2 reports VIDEO_SHARE.
        re_card_in.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Nothing happens until a subclass has provided mShareLayout.
                if (mShareLayout != null) {
                    if (iden == 1) {
                        Mofang.onExtEvent(mContext, LibConfig.ARTICLE_SHARE,
                                "event", "", 0, null, null, null);
                        mShareLayout.setShareType(2);
                    } else if (iden == 3) {
                        Mofang.onExtEvent(mContext, LibConfig.POST_SHARE,
                                "event", "", 0, null, null, null);
                        mShareLayout.setShareType(2);
                    } else if (iden == 4) {// kol
                        Mofang.onExtEvent(mContext, LibConfig.KOL_SHARE,
                                "event", "", 0, null, null, null);
                        mShareLayout.setShareType(2);
                    } else if (iden == 2) {// 视频
                        Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE,
                                "event", "", 0, null, null, null);
                        mShareLayout.setShareType(2);
                    } else if (iden == 5) {
                        Mofang.onExtEvent(mContext, LibConfig.VIDEO_SHARE_hj,
                                "event", "", 0, null, null, null);
                        mShareLayout.setShareType(2);
                    }
                    initContentShare();
                    hideCardNoAnim();
                    openShareLayoutNoAnim();
                }

            }
        });

        // Tapping the area around the card only dismisses the card and never opens the panel.
        re_card_in_root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                if (mShareLayout != null) {
                    hideCardNoAnim();
                }

            }
        });

        // Subclasses are expected to assign mShareLayout here because it is added to
        // ll_share_layout right after. The base hook leaves it null, and ViewGroup.addView rejects
        // a null child.
        setShareLayoutChild();

        // 添加底部分享布局
        ll_share_layout.addView(mShareLayout);

        // Inflating with a root attaches the inflated views directly to mContentLayout, after the
        // share panel has been placed.
        if (getLayoutResID() != null) {
            View.inflate(this, getLayoutResID(), mContentLayout);
        }

    }

    protected void setShareLayoutChild() {

    }

    protected void initContentShare() {
    }

    /**
     * Requires initView to have run, since tv_crad_in is bound there.
     */
    public void setCardText(String text) {
        tv_crad_in.setText(text);
    }

    public void addContentView(View view) {
        mContentLayout.addView(view);
    }

    public void removeContentView(View view) {
        mContentLayout.removeView(view);
    }

    public void removeContentViewAt(int index) {
        mContentLayout.removeViewAt(index);
    }

    protected void addShareCardContentView() {
    }

    // ****************************************************************************************************

    public class AutoWebViewJsInterfaceCustom extends
            AutoWebViewJsInterface {

        public AutoWebViewJsInterfaceCustom(Context mContext) {
            super(mContext);
        }

        /**
         * WebView calls this on a background thread. Posts that have not run yet are dropped, so
         * only the latest url is turned into a card, and the work moves to the handler created
         * with the activity.
         */
        @JavascriptInterface
        public void returnShareStr(final String url) {// 生成卡片
            mHandlerWebShareCard.removeCallbacksAndMessages(null);
            mHandlerWebShareCard.post(new Runnable() {

                @Override
                public void run() {
                    if (mShareLayout != null) {
                        mShareLayout
                                .functionBase64(
                                        url,
                                        new ShareLayoutByJs.PicCardInitInterface() {

                                            @Override
                                            public void displayCardIn(
                                                    final Bitmap bitmap) {
                                                // The card is shown only while the share panel is
                                                // closed, the panel reports isNoCardView and a
                                                // bitmap arrived. It is then shown at once and
                                                // auto-hidden 4000 ms later.
                                                if (!mShareLayout.isOpenShare()) {

                                                    if (mShareLayout.isNoCardView) {

                                                        if (iv_card_in != null && bitmap != null) {
                                                            iv_card_in
                                                                    .setImageBitmap(bitmap);
                                                            mHandlerShow
                                                                    .post(mRunnableShow);
                                                            mHandlerHide
                                                                    .postDelayed(
                                                                            mRunnableHide,
                                                                            4000);
                                                        }

                                                    }

                                                }

                                            }
                                        });
                    }
                }
            });

        }
    }

    /**
     * Created when the activity is constructed, so its posted runnables run on that thread, where
     * the views can be touched.
     */
    private final Handler mHandlerWebShareCard = new Handler();

    // ====================分享=====================

    protected void openShareLayout(MFSnsShareContent param,
                                   final ShareUtils.Callback callback,
                                   MFSnsShareListener mfSnsShareListener) {
        // An explicit listener takes precedence; otherwise ShareUtils wraps the callback into a
        // listener. combineImage runs only after the content and listener are set.
        mShareLayout.setOpenShare(true);
        mShareLayout.setContentMessage(param);
        if (mfSnsShareListener != null) {
            mShareLayout.setShareListener(mfSnsShareListener);
        } else {
            mShareLayout
                    .setShareListener(ShareUtils.getMFSnsShareListener(callback));
        }
        mShareLayout.combineImage();
    }

    /**
     * Marks the panel open and animates it up, then reveals the source container; the no-animation
     * variant reveals the container first and then moves the panel.
     */
    protected void openShareLayoutUp() {
        mShareLayout.setOpenShare(true);
        mShareLayout.animationUp(false);
        ll_share_layout_src.setVisibility(View.VISIBLE);
    }

    protected void openShareLayoutNoAnim() {
        mShareLayout.setOpenShare(true);
        ll_share_layout_src.setVisibility(View.VISIBLE);
        mShareLayout.animationUpNoAnim();
    }

    protected void openShareLayoutNoAnimWeb() {
        mShareLayout.animationUpNoAnimWeb();
    }

    protected int getPx(float dip) {
        return DisplayUtils.dp2px(dip);
    }

    protected void onInit() {

    }

    @Override
    protected void onDestroy() {
        // Exceptions thrown by the base teardown are logged rather than rethrown, so a failure
        // there does not crash the app on exit.
        try {
            super.onDestroy();
        } catch (Exception e) {
            Log.e("BaseShareNew",
                    "Exception happens when onDestroy " + e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // An open panel consumes the back press: it is closed and hidden together with its top
        // layout, and the activity stays. Only when the panel is hidden does realBack run before
        // the default handling. mShareLayout must be non-null here.
        boolean isShown = mShareLayout.isShown();
        if (isShown) {
            mShareLayout.closeShareLayout();
            mShareLayout.setVisibility(View.GONE);
            RelativeLayout mRelativelayout = mShareLayout.getTopLayout();
            if (mRelativelayout != null) {
                mRelativelayout.setVisibility(View.GONE);
            }
            return;
        } else {
            realBack();
            super.onBackPressed();
        }
    }

    @Override
    public void onNightModeChange() {
    }

    public void realBack() {
    }

    public void showCardInText(String text) {
        // Card tips are suppressed when the saved share-tip state is 0. Empty text is ignored as
        // well, and makeCard is called only once a share panel exists.
        if (SettingSaveUtil.getShareTipState(mContext) == 0) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            if (tv_crad_in != null) {
                tv_crad_in.setText(text);
            }
            if (mShareLayout != null) {
                makeCard();

            }
        }
    }

    protected void makeCard() {

    }

    /**
     * Cancels a queued slide-in so a card cannot reappear after being dismissed, then runs the
     * normal hide.
     */
    public void hideCardNoAnim() {
        if (re_card_in != null) {
            mHandlerShow.removeCallbacksAndMessages(null);
            hideCard();
        }
    }

    /**
     * mHandlerShow queues slide-ins and mHandlerHide the delayed auto-hide. Each is cleared
     * separately, so cancelling one leaves the other's work in place.
     */
    protected Handler mHandlerShow = new Handler();
    protected Handler mHandlerHide = new Handler();

    protected Runnable mRunnableHide = new Runnable() {
        @Override
        public void run() {
            hideCard();
        }
    };
    /**
     * Starts the slide-in and makes the card, image and root visible, then discards any other
     * queued shows so repeated posts show the card once.
     */
    protected Runnable mRunnableShow = new Runnable() {
        @Override
        public void run() {
            re_card_in.startAnimation(cardInLeftIn);
            iv_card_in.setVisibility(View.VISIBLE);
            re_card_in.setVisibility(View.VISIBLE);
            re_card_in_root.setVisibility(View.VISIBLE);
            mHandlerShow.removeCallbacksAndMessages(null);

        }
    };

    /**
     * Cancels the pending 4-second auto-hide so it cannot start a second slide-out. The card
     * becomes invisible only when cardInRightOut ends.
     */
    public void hideCard() {
        if (re_card_in != null) {
            mHandlerHide.removeCallbacksAndMessages(null);
            re_card_in.startAnimation(cardInRightOut);
        }
    }

    /****************************
     * * 接收电话事件 *
     *****************************/
    public void onPhoneCallEvent() {
    }

    /**
     * 权限回调处理
     **/
    private ActivityCompat.OnRequestPermissionsResultCallback callback;

    /**
     * After the base handling, results go to the callback stored by the last requestPermissions
     * call that took one. Only one is held, so a newer request replaces an earlier callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    /**
     * The callback is stored right after the request is issued. Results arrive later, so they
     * still reach it.
     */
    public void requestPermissions(String[] permissions,
                                   int requestCode,
                                   ActivityCompat.OnRequestPermissionsResultCallback callback) {
        requestPermissions(permissions, requestCode);
        this.callback = callback;
    }

}
