/*
 * Shows one of three states over a page's content by switching the visibility of itself and of the
 * children found in the inflated layout: a looping Lottie loading animation, an error panel with
 * image, hint text and reload button, or nothing. The failure methods fill in the hint, image and
 * reload button and then show the panel; loading and loaded start and end the animation. When a
 * LoadViewReloadListener is set, a tap on the panel or the reload button switches back to loading
 * and calls it, so one listener drives the retry loop. The colour-mode methods only restyle the
 * panel.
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

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 网络异常，加载异常视图控件（loading 动画 + 异常提示 + 重新加载按钮）
 * Inflates R.layout.app_exception (a plain RelativeLayout) into itself; app_exception_new has a
 * CustomException root, so it must never be inflated here.
 */
public class CustomException extends RelativeLayout {
    /**
     * Kept for the network check in loadFaile and the early return in setVisible.
     */
    private final Context context;
    private LottieAnimationView mLottieAnimationView;
    private LinearLayout mExceptionLayout;
    private ImageView exceptionImageView;
    private TextView hintTextView;
    private View reloadView;
    private LoadViewReloadListener reLoadListener;

    /**
     * 点击事件：异常区域或重新加载按钮，有监听时显示loading并回调重新加载
     */
    private final OnClickListener clickListener = new OnClickListener() {
        // Both clickable views share this listener and are told apart by id; with no listener set,
        // a tap does nothing.
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            int id = v.getId();
            if ((id == R.id.layout_refresh_btn || id == R.id.exceptionLayout) && reLoadListener != null) {
                // Loading is shown before the callback, so a reload that calls loadFaile straight
                // away leaves the error panel showing.
                loading();
                reLoadListener.reLoad();
            }
        }
    };

    public CustomException(Context context) {
        super(context);
        this.context = context;
        inflateResource(context);
        // Views are looked up only after the layout is inflated; initView ends in the white
        // colours.
        initView();
    }

    public CustomException(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateResource(context);
        initView();
    }

    public CustomException(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateResource(context);
        initView();
    }

    /**
     * 构造的时候加载异常界面
     */
    private void inflateResource(Context context) {
        LayoutInflater.from(context).inflate(R.layout.app_exception, this);
    }

    private void initView() {
        mLottieAnimationView = findViewById(R.id.id_loading);
        mExceptionLayout = findViewById(R.id.exceptionLayout);
        exceptionImageView = findViewById(R.id.exception_img);
        hintTextView = findViewById(R.id.excetion_hint);
        reloadView = findViewById(R.id.layout_refresh_btn);
        mExceptionLayout.setOnClickListener(clickListener);
        reloadView.setOnClickListener(clickListener);
        setWhiteMode();
    }

    /**
     * 有数据时，隐藏loading和exceptionLayout
     */
    public void setEnableVisibile(boolean enable) {
        // Only the outer view's visibility changes; the animation and panel keep their own state
        // for the next time it is shown.
        setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setEnableVisible(boolean canVisible) {
        setEnableVisibile(canVisible);
    }

    /**
     * loading界面
     *
     * @param isTransparent 是否设置透明背景
     */
    public void loading(boolean isTransparent) {
        if (isTransparent) {
            // Without isTransparent, the background from an earlier call stays, for example the
            // white one from setVisible(false, true).
            setBackgroundColor(Res.getColor(android.R.color.transparent));
        }
        setVisibility(VISIBLE);
        mExceptionLayout.setVisibility(GONE);
        // Reloads the animation asset and restarts it with endless repeats each time loading is
        // shown.
        setViewVisible(mLottieAnimationView, true);
    }

    /**
     * 默认loading
     */
    public void loading() {
        loading(false);
    }

    /**
     * 加载完毕
     */
    public void loaded() {
        // The panel's visibility is left as is, so showing the view again without another state
        // call brings back whatever it showed last.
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

    public TextView getExceptionHintTV() {
        return hintTextView;
    }

    /**
     * Returns the same TextView as getExceptionHintTV.
     */
    public TextView getExceptionHitTV() {
        return hintTextView;
    }

    public void setClickReLoadListener(LoadViewReloadListener reLoadListener) {
        this.reLoadListener = reLoadListener;
    }

    public void offClickReLoadListener() {
        // Disables only the panel; the reload button keeps its listener, which is why the no-data
        // methods also hide it. The failure methods enable the panel again.
        mExceptionLayout.setEnabled(false);
    }

    /**
     * 无数据  时候隐藏按钮
     */
    public void showNoDataExceptionView() {
        hideLoading();
        setNoDataDefaultHit();
        offClickReLoadListener();
        mExceptionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 无数据  时候隐藏按钮
     */
    public void showNoDataExceptionView(String msg) {
        hideLoading();
        setNoDataDefaultHit(msg);
        // The String overload of setNoDataDefaultHit leaves the reload button alone, so it is
        // hidden here.
        reloadView.setVisibility(View.GONE);
        offClickReLoadListener();
        mExceptionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the error view (image, hint and reload button) again, leaving the content visible.
     */
    public void hideError() {
        if (mExceptionLayout != null) {
            mExceptionLayout.setVisibility(View.GONE);
        }
        // The whole view is hidden only when no loading animation is showing, so an ongoing load
        // keeps its animation.
        if (mLottieAnimationView == null || mLottieAnimationView.getVisibility() != View.VISIBLE) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Shows the reload button of the error view, so a failed load can be retried with a tap.
     */
    public void showReload() {
        if (reloadView != null) {
            reloadView.setVisibility(View.VISIBLE);
        }
    }

    public void hideHit() {
        if (hintTextView != null) {
            hintTextView.setVisibility(GONE);
        }
    }

    /**
     * 自定义提示语
     */
    public void setCustomHit(CharSequence text) {
        // Nothing happens at all when the layout lacks the hint view; otherwise the panel shows
        // with whatever image was set last.
        if (hintTextView != null) {
            hintTextView.setText(text);
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            hideLoading();
            mExceptionLayout.setVisibility(View.VISIBLE);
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
        setNoDataDefaultHit("暂无内容");
        reloadView.setVisibility(View.GONE);
    }

    /**
     * 没有数据时候的默认提示语
     * 外部设置内容
     */
    public void setNoDataDefaultHit(String text) {
        // Unlike the failure methods, this neither stops the loading animation nor shows the
        // panel. It only sets the text, the image's visibility and the outer view's visibility.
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
        hideLoading();
        if (hintTextView != null) {
            hintTextView.setText(text);
            hintTextView.setVisibility(VISIBLE);
        }
        // Hides the image and the reload button, leaving only the text in the panel.
        exceptionImageView.setVisibility(View.GONE);
        reloadView.setVisibility(View.GONE);
        mExceptionLayout.setVisibility(View.VISIBLE);
        offClickReLoadListener();
        setVisibility(View.VISIBLE);
    }

    /**
     * 加载失败：无网络显示网络异常，有网络显示加载失败
     */
    public void loadFaile() {
        try {
            // Any exception from the network check is treated as no network, so the user still
            // gets the network message and a reload button.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                setNetworkException();
            } else {
                setLoadFaileException();
            }
        } catch (Exception e) {
            setNetworkException();
            e.printStackTrace();
        }
        // Then hides the animation, shows the panel and gives the view a white background.
        setVisible(false, true);
    }

    public void loadFailed() {
        loadFaile();
    }

    /**
     * 请求数据错误   不是网络问题 给定一个错误文案
     */
    public void setLoadFaileException() {
        setLoadFailedException("加载失败，请点击重试");
    }

    public void setLoadFailedException() {
        setLoadFaileException();
    }

    public void setLoadFailedException(String hint) {
        mExceptionLayout.setEnabled(true);
        if (hintTextView != null) {
            hintTextView.setText(hint);
            hintTextView.setVisibility(VISIBLE);
        }
        if (exceptionImageView != null) {
            // Overwrites any image set by a colour mode or by setExceptionIV.
            exceptionImageView.setImageResource(R.drawable.app_exception_image_white);
            exceptionImageView.setVisibility(VISIBLE);
        }
        // Shown only when a listener can handle the tap; setNetworkException always shows it.
        reloadView.setVisibility(reLoadListener != null ? View.VISIBLE : View.GONE);
        hideLoading();
        mExceptionLayout.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    /**
     * 调用无网络异常的效果
     */
    public void setNetworkException() {
        setNetworkException(null);
    }

    public void setNetworkException(String tips) {
        mExceptionLayout.setEnabled(true);
        if (hintTextView != null) {
            // A null or blank tip falls back to the network-unavailable string resource.
            hintTextView.setText(tips == null || tips.trim().isEmpty()
                    ? Res.getString(R.string.custom_exception_network_unavailable) : tips);
            hintTextView.setVisibility(VISIBLE);
        }
        if (exceptionImageView != null) {
            exceptionImageView.setImageResource(R.drawable.app_exception_network_error_image_white);
            exceptionImageView.setVisibility(VISIBLE);
        }
        reloadView.setVisibility(View.VISIBLE);
        hideLoading();
        mExceptionLayout.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    private void setViewVisible(View view, boolean visible) {
        if (view == null) return;
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Java picks this overload over the View one whenever the argument's static type is
     * LottieAnimationView, as in setVisible and loading; the panel in setVisible goes to the View
     * overload.
     */
    private void setViewVisible(LottieAnimationView view, boolean visible) {
        if (view == null) return;
        if (visible) {
            view.setAnimation("pull_down_loading.json");
            view.setRepeatCount(LottieDrawable.INFINITE);
            view.playAnimation();
            view.setVisibility(View.VISIBLE);
        } else {
            view.pauseAnimation();
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 设置loading、异常视图是否显示；都不显示时隐藏整个控件
     */
    public void setVisible(final boolean showLoading, final boolean showException) {
        setViewVisible(mLottieAnimationView, showLoading);
        setViewVisible(mExceptionLayout, showException);
        // With no context, the child visibilities are set but the outer view and its background
        // are left unchanged.
        if (context == null) {
            return;
        }
        if (!showLoading && !showException) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (showLoading) {
                // A transparent background while loading lets the content behind show through; the
                // error panel alone gets a white background.
                setBackgroundColor(Res.getColor(android.R.color.transparent));
            } else {
                setBackgroundColor(Res.getColor(android.R.color.white));
            }
        }
    }

    /**
     * An image set here lasts until the next setLoadFailedException or setNetworkException, each
     * of which sets its own drawable.
     */
    public void setExceptionIV(int resId) {
        if (exceptionImageView != null) {
            exceptionImageView.setImageResource(resId);
        }
    }

    public void setExceptionImage(int id) {
        exceptionImageView.setImageResource(id);
    }

    /**
     * 夜间模式
     */
    public void setNightMode() {
        // The next failure call replaces the night image with its own drawable, since those
        // methods set the image directly; the text colour and panel background stay.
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
     * Called when the user taps the panel or the reload button, after the view has switched back
     * to loading.
     */
    public interface LoadViewReloadListener {
        void reLoad();
    }

    /**
     * 旧版重新加载监听，作为 LoadViewReloadListener 传入 setClickReLoadListener
     */
    public interface ClickReLoadListener extends LoadViewReloadListener {
        void clickReLoad();

        @Override
        default void reLoad() {
            clickReLoad();
        }
    }
}
