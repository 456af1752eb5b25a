/*
 * Base screen that puts subclass content into fl_content and adds a share panel (mShareLayout) and
 * a slide-in share card above it. onCreate loads activity_base_share and prepares the two card
 * animations. It then calls overridable hooks in a fixed order, so each hook can rely on the work
 * of the ones before it. mShareLayout must exist before initView reaches addView, and
 * setShareLayoutChild runs just before that point; back press and card clicks use the panel later.
 * The card is shown by mRunnableShow and hidden by hideCard, whose slide-out listener makes the
 * views invisible when it ends.
 */
package cn.com.fentara.android.bbs.browser.module;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;

import java.util.List;

public abstract class BaseShareNewFrgmentActivity extends BaseFragmentActivity implements NightModeLinstener {
    public static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * Stored only by the three-argument requestPermissions on API 23 and above; each later request
     * replaces it.
     */
    private ActivityCompat.OnRequestPermissionsResultCallback callback;
    private long exitTime;
    protected boolean isSaveInSystem = true;

    public View getCardView() {
        return cardView;
    }

    public void setCardView(View cardView) {
        this.cardView = cardView;
    }

    /**
     * @param requestCode
     * @param grantResults
     * @title 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to the last stored callback, whatever its requestCode.
        if (callback != null)
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * @param permissions
     * @param requestCode
     * @param callback
     * @title 调用权限
     */
    public void requestPermissions(@NonNull String[] permissions, int requestCode,
                                   ActivityCompat.OnRequestPermissionsResultCallback callback) {
        // Below API 23 nothing is requested and the callback is not stored, so it is never called.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(permissions, requestCode);
            this.callback = callback;
        }
    }

    public String cardUrl = "";
    protected Activity mContext;
    protected LinearLayout ll_share_layout, ll_share_layout_src;
    private FrameLayout mContentLayout;
    protected ShareLayout mShareLayout;
    protected ImageView iv_card_in, ivCard;
    protected RelativeLayout re_card_in, re_card_in_root;
    protected TextView tv_crad_in;
    protected String picShareDicJson = "", CARD_TEXT = "";
    protected PicShareDic picShareDic = null;
    protected String card_text_zan = "优秀！给朋友看看", card_text_post = "让朋友也来评评", card_text_collect = "喜欢，分享给朋友";
    protected View cardView = null;
    protected Animation cardInLeftIn = null;
    protected Animation cardInRightOut = null;

    public long lastClickTime = 0;
    /**
     * Read by the card click handler, which maps values 1 to 5 to analytics events; any other
     * value logs nothing but still opens the share panel.
     */
    protected int iden = 1;

    /**
     * 1 文章
     * 2 视频
     * 3 车友圈
     * 4 KOL
     */
    protected int iden() {
        return iden;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling super bypasses any setContentView override, so the base layout is always the
        // frame and subclass content goes into fl_content.
        super.setContentView(R.layout.activity_base_share);
        mContext = this;
        // The out_to_left animation is played when the card is shown, and out_to_right when it is
        // hidden.
        cardInLeftIn = AnimationUtils.loadAnimation(
                mContext, R.anim.out_to_left);
        cardInRightOut = AnimationUtils.loadAnimation(
                mContext, R.anim.out_to_right);
        cardInRightOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The views are hidden only when the slide-out ends, so the animation stays
                // visible while it runs.
                if (re_card_in != null) {
                    re_card_in.setVisibility(View.INVISIBLE);
                    re_card_in_root.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Fill-after keeps the views at their final animated position instead of snapping back.
        cardInLeftIn.setFillAfter(true);
        cardInRightOut.setFillAfter(true);
        // Hook order: intent and data first, then views, card content, init, listeners, extras,
        // and finally loading.
        initIntent();
        initData();
        fistInControl();
        // Re-read through the overridable iden() so a subclass override is in the field before
        // initView's click handler reads it.
        iden = iden();
        initView();
        // Runs after initView, so the found views are available.
        addShareCardContentView();
        onInit();
        initListener();
        initMagic();
        loadData();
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

    protected void initIntent() {

    }

    protected void initData() {

    }

    protected void fistInControl() {

    }

    /**
     * 内容区布局资源，为 null 时不填充
     *
     * @return
     */
    protected abstract Integer getLayoutResID();

    protected void onInit() {
        // Empty Impl
    }

    protected void initListener() {
        // Empty Impl
    }

    protected void initMagic() {
        // Empty Impl
    }

    protected void loadData() {
        // Empty Impl
    }

    protected void initContentShare() {

    }

    protected void addShareCardContentView() {

    }


    protected void makeCard() {

    }

    /**
     * 打开分享界面
     *
     * @param message
     * @param cb
     * @param msl
     */
    protected void openShareLayout(MFSnsShareContent message,
                                   final ShareUtils.Callback cb, MFSnsShareListener msl) {
        // Only loads the content and listener; the panel is shown by openShareLayoutUp or one of
        // the NoAnim variants.
        this.mShareLayout.setContentMessage(message);
        // A supplied listener wins; otherwise ShareUtils builds one from cb.
        if (msl != null) {
            this.mShareLayout.setShareListener(msl);
        } else {
            this.mShareLayout.setShareListener(ShareUtils
                    .getMFSnsShareListener(cb));
        }
        this.mShareLayout.conbineImage();
    }


    protected void openShareLayoutUp() {
        this.mShareLayout.animationUp(false);
    }


    protected void openShareLayoutNoAnim() {
        this.mShareLayout.animationUpNoAnim();
    }

    protected void openShareLayoutNoAnimWeb() {
        this.mShareLayout.animationUpNoAnimWeb();
    }

    /**
     * 添加顶层布局
     */
    protected void setShareLayoutChild() {

    }

    /**
     * Uses mContext, so it is valid only after onCreate has set it.
     */
    protected int getPx(float dp) {
        return DisplayUtils.convertDIP2PX(mContext, dp);
    }

    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is treated as background.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Foreground means a process with this package's name at IMPORTANCE_FOREGROUND; the
            // first match returns true.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    protected void initView() {
        mContentLayout = (FrameLayout) findViewById(R.id.fl_content);
        ll_share_layout = (LinearLayout) findViewById(R.id.ll_share_layout);
        ll_share_layout_src = (LinearLayout) findViewById(R.id.ll_share_layout_src);
        iv_card_in = (ImageView) findViewById(R.id.iv_card_in);
        re_card_in = (RelativeLayout) findViewById(R.id.re_card_in);
        tv_crad_in = (TextView) findViewById(R.id.tv_crad_in);
        re_card_in_root = (RelativeLayout) findViewById(R.id.re_card_in_root);

        // Tapping the card logs an event for the content kind, sets share type 2, builds the share
        // content, hides the card and opens the panel without animation. It does nothing while
        // mShareLayout is null.
        re_card_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareLayout != null) {
                    if (iden == 1) {
                        Mofang.onExtEvent(mContext,
                                LibConfig.ARTICLE_SHARE, "event", "",
                                0, null, null, null);
                        BaseShareNewFrgmentActivity.this.mShareLayout
                                .setShareType(2);
                    } else if (iden == 3) {
                        Mofang.onExtEvent(mContext,
                                LibConfig.POST_SHARE, "event",
                                "", 0, null, null,
                                null);
                        BaseShareNewFrgmentActivity.this.mShareLayout
                                .setShareType(2);
                    } else if (iden == 4) {
                        Mofang.onExtEvent(mContext,
                                LibConfig.KOL_SHARE, "event",
                                "", 0, null, null,
                                null);
                        BaseShareNewFrgmentActivity.this.mShareLayout
                                .setShareType(2);
                    } else if (iden == 2) {
                        Mofang.onExtEvent(mContext,
                                LibConfig.VIDEO_SHARE, "event",
                                "", 0, null, null,
                                null);
                        BaseShareNewFrgmentActivity.this.mShareLayout
                                .setShareType(2);
                    } else if (iden == 5) {
                        Mofang.onExtEvent(mContext,
                                LibConfig.VIDEO_SHARE_hj, "event",
                                "", 0, null, null,
                                null);
                        BaseShareNewFrgmentActivity.this.mShareLayout
                                .setShareType(2);
                    }
                    initContentShare();
                    BaseShareNewFrgmentActivity.this.hideCardNoAnim();
                    BaseShareNewFrgmentActivity.this
                            .openShareLayoutNoAnim();
                }
            }
        });
        // Tapping the card's root hides the card without opening the panel.
        re_card_in_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareLayout != null) {
                    BaseShareNewFrgmentActivity.this.hideCardNoAnim();
                }

            }
        });


        // The subclass hook runs right before addView; passing a null child to addView throws.
        setShareLayoutChild();
        ll_share_layout.addView(mShareLayout);
        // A null layout id means no inflation. Otherwise the inflated view is attached to
        // mContentLayout.
        if (getLayoutResID() != null) {
            View.inflate(this, getLayoutResID(), mContentLayout);
        }
    }

    public void setCardText(String aa) {
        // No null check, so this needs initView to have run. Unlike showCardInText, it does not
        // call makeCard.
        tv_crad_in.setText(aa);
    }

    public void addContentView(View view) {
        // The content helpers act on fl_content and need initView to have run first.
        mContentLayout.addView(view);
    }

    public void removeContentView(View view) {
        mContentLayout.removeView(view);
    }

    public void removeContentViewAt(int i) {
        mContentLayout.removeViewAt(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the panel is visible, back closes it and hides its top layout instead of leaving;
        // mShareLayout must be non-null here.
        if (mShareLayout.isShown()) {
            mShareLayout.closeShareLayout();
            mShareLayout.setVisibility(View.GONE);
            RelativeLayout topLayout = mShareLayout.getTopLayout();
            if (topLayout != null) {
                topLayout.setVisibility(View.GONE);
            }
        } else {
            // Otherwise BaseFragmentActivity's back handling runs, which finishes the screen.
            super.onBackPressed();
        }
    }


    /**
     * 展示提示词
     *
     * @param value
     */
    public void showCardInText(String value) {
        // A stored tip state of 0 turns the card off entirely.
        if (SettingSaveUtil.getShareTipState(mContext) == 0) {
            return;
        }
        // Empty or null text shows nothing. Showing the card is left to makeCard, which is empty
        // in this class.
        if (!TextUtils.isEmpty(value)) {
            if (tv_crad_in != null) {
                tv_crad_in.setText(value);
            }
            if (mShareLayout != null) {
                makeCard();
            }
        }
    }

    /**
     * 取消待显示的卡片并隐藏
     */
    public void hideCardNoAnim() {
        if (re_card_in != null) {
            // Drops every pending show on mHandlerShow so a scheduled mRunnableShow cannot bring
            // the card back. The hideCard call after it still plays the slide-out animation.
            mHandlerShow.removeCallbacksAndMessages(null);
            hideCard();
        }
    }

    /**
     * new Handler() binds to the Looper of the thread that builds the activity.
     */
    protected Handler mHandlerShow = new Handler();
    protected Handler mHandlerHide = new Handler();

    protected Runnable mRunnableHide = new Runnable() {
        @Override
        public void run() {
            hideCard();
        }
    };
    protected Runnable mRunnableShow = new Runnable() {
        @Override
        public void run() {
            // Starts the slide-in, makes the image, card and root visible, then clears any other
            // show still queued.
            re_card_in.startAnimation(cardInLeftIn);
            iv_card_in.setVisibility(View.VISIBLE);
            re_card_in.setVisibility(View.VISIBLE);
            re_card_in_root.setVisibility(View.VISIBLE);
            mHandlerShow.removeCallbacksAndMessages(null);
        }
    };

    public void hideCard() {
        if (re_card_in != null) {
            // Clears queued mRunnableHide posts so a delayed hide does not replay the animation.
            // Before initView the method does nothing.
            mHandlerHide.removeCallbacksAndMessages(null);
            re_card_in.startAnimation(cardInRightOut);
        }

    }

    /**
     * 来电时执行
     */
    public void onPhoneCallEvent() {
    }

    /**
     * Empty implementation of NightModeLinstener; subclasses override it to react.
     */
    @Override
    public void onNightModeChange() {

    }


}
