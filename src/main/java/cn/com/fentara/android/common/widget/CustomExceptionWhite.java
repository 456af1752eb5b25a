/*
 * Shows a full-area overlay that switches between a Lottie loading animation and an exception
 * panel made of an image, a hint text and a refresh button. Each constructor inflates the layout
 * into this view and then looks up its children, and every later method relies on those lookups;
 * the default look is the white theme. Callers drive it with loading(), loaded(), loadFailed() or
 * the no-data and hint setters. A tap on the refresh button switches back to the loading state and
 * then asks the registered listener to reload.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 白色异常界面
 */
public class CustomExceptionWhite extends RelativeLayout {
    /**
     * Used by loadFailed for the network check and tested in setVisible.
     */
    private final Context context;
    private LottieAnimationView mLottieAnimationView;
    private LinearLayout mExceptionLayout;
    private ImageView exceptionImageView;
    private TextView hintTextView;
    /**
     * Optional; while it is null, tapping refresh only records the click.
     */
    private LoadViewReloadListener reLoadListener;
    private LinearLayout llRefresh;

    /**
     * 点击事件
     */
    private final OnClickListener clickListener = new OnClickListener() {
        // Shared by the exception panel and the refresh button, but only a refresh-button tap with
        // a listener set starts a reload; the animation is shown before reLoad is called so
        // progress appears at once.
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (v.getId() == R.id.ll_refresh && reLoadListener != null) {
                loading();
                reLoadListener.reLoad();
            }

        }
    };

    public CustomExceptionWhite(Context context) {
        super(context);
        this.context = context;
        inflateResource(context);
        initView();
    }

    public void setEnableVisible(boolean canVisible) {
        if (canVisible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }


    /**
     * 构造的时候加载异常界面
     */
    private void inflateResource(Context context) {
        // Attaches the layout as children of this view, which initView needs before it can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.app_exception_white, this);
    }

    public CustomExceptionWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateResource(context);
        initView();
    }


    public CustomExceptionWhite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateResource(context);
        initView();
    }


    /**
     * Must run after inflateResource, since every lookup here would otherwise return null and the
     * calls below would throw; ends by applying the white theme.
     */
    private void initView() {
        mLottieAnimationView = findViewById(R.id.app_progressbar);
        mExceptionLayout = findViewById(R.id.exceptionLayout);
        exceptionImageView = findViewById(R.id.exception_img);
        hintTextView = findViewById(R.id.excetion_hint);
        mExceptionLayout.setOnClickListener(clickListener);
        llRefresh = findViewById(R.id.ll_refresh);
        llRefresh.setOnClickListener(clickListener);
        setWhiteMode();
    }

    /**
     * loading界面but界面背景透明
     *
     * @param isTransparent 是否设置透明背景
     */
    public void loading(boolean isTransparent) {
        // Only true changes the background; with false the view keeps whatever background it had,
        // such as the white one setVisible sets after a failure.
        if (isTransparent) {
            setBackgroundColor(Res.getColor(android.R.color.transparent));
        }
        setVisibility(VISIBLE);
        // Hides the exception panel so the animation is the only visible content.
        mExceptionLayout.setVisibility(GONE);
        mLottieAnimationView.setVisibility(VISIBLE);
        mLottieAnimationView.setAnimation("pull_down_loading.json");
        mLottieAnimationView.playAnimation();
    }


    /**
     * 默认loading
     */
    public void loading() {
        loading(false);
    }

    /**
     * Stops the animation and hides the whole view; the exception panel's own visibility is left
     * as it was.
     */
    public void loaded() {
        hideLoading();
        setVisibility(GONE);
    }

    public void hideLoading() {
        mLottieAnimationView.pauseAnimation();
        mLottieAnimationView.setVisibility(View.GONE);
    }


    public LottieAnimationView getProgressBar() {
        return mLottieAnimationView;
    }

    public LinearLayout getExceptionView() {
        return mExceptionLayout;
    }

    public ImageView getExceptionIV() {
        return exceptionImageView;
    }


    /**
     * Returns an empty string for null or empty input; otherwise every <br> tag in any letter case
     * becomes a newline and every full-width comma becomes an ASCII comma, so a<BR>b，c turns into
     * a on one line and b,c on the next.
     */
    public static String replaceBr(String hint) {
        String regEx = "(?i)<br>";

        if (hint == null || "".equals(hint)) {
            return "";
        } else {
            Pattern pattern = Pattern.compile(regEx);

            Matcher matcher = pattern.matcher(hint);

            String str = matcher.replaceAll("\n");

            str = str.replace("，", ",");

            return str;
        }

    }


    public void setClickReLoadListener(LoadViewReloadListener reLoadListener) {
        this.reLoadListener = reLoadListener;
    }

    /**
     * A disabled panel no longer passes taps to the click listener; setNetworkException is the
     * only method here that enables it again.
     */
    public void offClickReLoadListener() {
        mExceptionLayout.setEnabled(false);
    }

    /**
     * 无数据  时候隐藏按钮
     */
    public void showNoDataExceptionView() {
        // This no-argument hint path also hides the refresh button when the image view exists, so
        // no reload is offered.
        setNoDataDefaultHit();
        offClickReLoadListener();
        mExceptionLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 无数据  时候隐藏按钮
     */
    public void showNoDataExceptionView(String msg) {
        // Unlike the no-argument version, this path leaves the refresh button's visibility
        // unchanged.
        setNoDataDefaultHit(msg);
        offClickReLoadListener();
        mExceptionLayout.setVisibility(View.VISIBLE);
    }


    public void hideHit() {
        if (hintTextView != null) {
            hintTextView.setVisibility(GONE);
        }
    }

    /**
     * 没有数据时候的默认提示语
     */
    public void setCustomHit(String text) {
        // Shows the text and image and makes the whole view visible, but leaves the panel's and
        // the refresh button's visibility as they were.
        if (hintTextView != null) {
            hintTextView.setText(text);
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(View.VISIBLE);
        }
    }

    public void setHintTextColor(int color) {
        if (hintTextView != null) {
            hintTextView.setTextColor(color);
        }
    }

    /**
     * 没有数据时候的默认提示语
     */
    public void setNoDataDefaultHit() {
        if (hintTextView != null) {
            String noData = "暂无内容";
            hintTextView.setText(noData);
            hintTextView.setVisibility(VISIBLE);

            if (exceptionImageView != null) {
                llRefresh.setVisibility(View.GONE);
                exceptionImageView.setVisibility(VISIBLE);
            }

            setVisibility(View.VISIBLE);

        }
    }

    /**
     * 没有数据时候的默认提示语
     * 外部设置内容
     */
    public void setNoDataDefaultHit(String text) {
        if (hintTextView != null) {
            hintTextView.setText(text);
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * 无数据  没有图片
     */
    public void setNoDataWithNoImage(String text) {

        // Unlike the other hint setters, this one also shows the panel itself, and it needs
        // exceptionImageView to be non-null.
        if (hintTextView != null) {
            hintTextView.setText(text);
            hintTextView.setVisibility(VISIBLE);
        }
        exceptionImageView.setVisibility(View.GONE);
        mExceptionLayout.setVisibility(View.VISIBLE);
        offClickReLoadListener();
        setVisibility(View.VISIBLE);

    }


    /**
     * 加载失败进入的看效果情况
     */
    public void loadFailed() {
        // Without a network the offline message and refresh button are shown, with one the generic
        // empty hint; if the check throws, the offline state is used.
        try {
            boolean isNetworkConnected = NetworkUtils.isNetworkAvailable(context);
            if (!isNetworkConnected) { //没有网络
                setNetworkException();
            } else {  //有网络
                setLoadFailedException();
            }
        } catch (Exception e) {
            setNetworkException();
            e.printStackTrace();
        }
        // Runs after either branch: stops the animation, shows the exception panel and sets a
        // white background.
        setVisible(false, true);
    }


    /**
     * 请求数据错误   不是网络问题 给定一个错误文案
     */
    public void setLoadFailedException() {
        // The refresh button and the panel's enabled state are left unchanged, so whether a reload
        // is offered depends on the earlier state.
        if (hintTextView != null) {
            String noData = "暂无内容";
            hintTextView.setText(noData);
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(View.VISIBLE);


        }
    }


    /**
     * 调用无网络异常的效果
     */
    public void setNetworkException() {
        // Re-enables the panel so taps reach the listener again; the network-error picture stays
        // until a theme setter or setExceptionIV replaces it.
        setVisibility(View.VISIBLE);
        mExceptionLayout.setEnabled(true);
        if (hintTextView != null) {
            hintTextView.setText(Res.getString(R.string.custom_exception_network_unavailable));
            hintTextView.setVisibility(VISIBLE);

            if (exceptionImageView != null) {
                llRefresh.setVisibility(View.VISIBLE);
                exceptionImageView.setImageResource(R.drawable.app_exception_network_error_image_white);
                exceptionImageView.setVisibility(VISIBLE);
            }
        }
    }


    private void setViewVisible(View view, boolean visible) {
        if (view == null) return;
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Picked over the View overload for the animation field because of its static type; showing
     * restarts the asset animation and repeats it indefinitely, hiding pauses it.
     */
    private void setViewVisible(LottieAnimationView view, boolean visible) {
        if (view == null) return;
        if (visible) {
            view.setAnimation("pull_down_loading.json");
            view.playAnimation();
            view.setRepeatCount(LottieDrawable.INFINITE);
            view.setVisibility(View.VISIBLE);
        } else {
            view.pauseAnimation();
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole view when both flags are false; otherwise the background is transparent
     * while loading and white when only the panel shows, e.g. loadFailed passes false and true and
     * gets a white panel.
     */
    public void setVisible(final boolean showLoading, final boolean showException) {
        setViewVisible(mLottieAnimationView, showLoading);
        setViewVisible(mExceptionLayout, showException);
        if (context == null) {
            return;
        }
        if (!showLoading && !showException) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (showLoading) {
                setBackgroundColor(Res.getColor(android.R.color.transparent));
            } else {
                setBackgroundColor(Res.getColor(android.R.color.white));
            }
        }
    }


    public TextView getExceptionHitTV() {
        return hintTextView;
    }


    public void setExceptionIV(int resId) {
        if (exceptionImageView != null) {
            exceptionImageView.setImageResource(resId);
        }
    }


    /**
     * 夜间模式
     */
    public void setNightMode() {
        // Each theme setter changes the panel background, the default image and the hint colour
        // together; none touches the outer view's background.
        mExceptionLayout.setBackgroundResource(R.color.app_night_mode);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image_night);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text_night));
    }


    /**
     * 白模式
     */
    public void setWhiteMode() {
        mExceptionLayout.setBackgroundResource(android.R.color.white);
        exceptionImageView.setImageResource(R.drawable.app_exception_image_white);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text_black));
    }


    public void setExpertMode() {
        mExceptionLayout.setBackgroundResource(R.color.expert_main_bg);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text));
    }

    public void setExpertNightMode() {
        mExceptionLayout.setBackgroundResource(R.color.expert_main_bg_night);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image_night);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text_night));
    }

    /**
     * Same as setExceptionIV but without the null check.
     */
    public void setExceptionImage(int id) {
        exceptionImageView.setImageResource(id);
    }


    /**
     * Implemented by callers to refetch data; called only from a refresh-button tap, after the
     * loading state is shown.
     */
    public interface LoadViewReloadListener {
        void reLoad();
    }

}
