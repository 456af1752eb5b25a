/*
 * An overlay for the loading, empty and failed states of a page. It inflates one layout into
 * itself and then switches the visibility of a progress bar, an exception block (an image and a
 * hint text) and a refresh row. Callers drive it with loading/loaded, the no-data and exception
 * setters, or loadFaile, which chooses a network or a generic message from the current
 * connectivity. A tap on the refresh row, when a reload listener is set, goes back to loading and
 * calls that listener. Colour schemes restyle the same block, image and text, and the white scheme
 * is applied at construction.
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

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

import com.pc.utils.NetworkUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CustomExceptionAskPrice extends RelativeLayout {

    /**
     * It is read only in setVisible, which changes this view's own visibility and background only
     * while context is non-null.
     */
    private final Context context;

    private TextView hintTextView;
    private LinearLayout mExceptionLayout;
    private View mProgressBar;
    private ImageView exceptionImageView;
    private LinearLayout llRefresh;
    /**
     * Set through setClickReLoadListener. While it is null, a tap on the refresh row is only
     * reported to analytics.
     */
    private CustomExceptionBlack.LoadViewReloadListener reLoadListener;

    public CustomExceptionAskPrice(Context context) {
        super(context);
        this.context = context;
        // Inflation has to come before initView, because initView looks up the child views it
        // adds. All three constructors repeat this pair.
        inflateResource(context);
        initView();
    }

    public CustomExceptionAskPrice(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateResource(context);
        initView();
    }

    public CustomExceptionAskPrice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateResource(context);
        initView();
    }

    /**
     * 仅设置缺省图是否显示，异常view否不显示
     */
    public void setEnableVisibile(boolean visibile) {
        // Only this container is toggled, so the children keep their visibility and the previous
        // inner state returns when it is shown again.
        if (visibile) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    private void inflateResource(Context context) {
        LayoutInflater.from(context).inflate(R.layout.app_exception_ask_price, this);
    }

    private void initView() {
        mProgressBar = findViewById(R.id.app_progressbar);
        mExceptionLayout = findViewById(R.id.exceptionLayout);
        exceptionImageView = findViewById(R.id.exception_img);
        hintTextView = findViewById(R.id.excetion_hint);
        // The exception block and the refresh row share one listener, and that listener acts only
        // on the refresh row's id.
        mExceptionLayout.setOnClickListener(clickListener);
        llRefresh = findViewById(R.id.ll_refresh);
        llRefresh.setOnClickListener(clickListener);
        setWhiteMode();
    }


    /**
     * 开数据刷新loading
     */
    public void loading(boolean transparent) {
        // A transparent background is set only when asked for. A later call with false keeps the
        // last background, which may be the white one from setVisible.
        if (transparent) {
            setBackgroundColor(Res.getColor(android.R.color.transparent));
        }

        setVisibility(View.VISIBLE);
        mExceptionLayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void loading() {
        loading(false);
    }

    /**
     * 关闭数据加载loading
     */
    public void loaded() {
        // The exception block's visibility is left as it is, so it shows again if the container is
        // made visible later.
        mProgressBar.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /** 隐藏进度条 */
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }


    /* ***********************
     * 获取view
     * ********************************
     */

    /**
     * 获取exceptionview
     */
    public LinearLayout getExceptionView() {
        return mExceptionLayout;
    }

    /**
     * 获取内部imagview控件
     */
    public ImageView getExceptionIV() {
        return exceptionImageView;
    }

    /**
     * 处理换行符
     */
    public static String replaceBr(String text) {
        // Null or empty input gives an empty result. (?i) matches <br> in any case, and full-width
        // commas become ASCII commas. For example, "a<BR>b，c" becomes "a\nb,c".
        if (text == null || "".equals(text)) {
            return "";
        }
        return text.replaceAll("(?i)<br>", "\n").replace("，", ",");
    }

    public interface LoadViewReloadListener {
        public void reLoad();
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each click on either view is reported before the id check.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            int id = v.getId();
            if (id == R.id.ll_refresh) {
                if (reLoadListener != null) {
                    // The spinner is shown before reLoad runs, so the loading state is already
                    // visible while the listener works.
                    loading();
                    reLoadListener.reLoad();
                }
            }
        }
    };

    /**
     * 设置重新刷新数据的listener
     */
    public void setClickReLoadListener(CustomExceptionBlack.LoadViewReloadListener listener) {
        this.reLoadListener = listener;
    }

    public void offClickReLoadListener() {
        // The block stops taking clicks until setNetworkException enables it again.
        mExceptionLayout.setEnabled(false);
    }

    public void showNoDataExceptionView() {
        setNoDataDefaultHit();
        offClickReLoadListener();
        mExceptionLayout.setVisibility(VISIBLE);
    }

    /** 隐藏提示文字 */
    public void hideHit() {
        if (hintTextView != null) {
            hintTextView.setVisibility(View.GONE);
        }
    }

    /** 自定义提示文字 */
    public void setCustomHit(String text) {
        if (hintTextView != null) {
            hintTextView.setText(text);
            hintTextView.setVisibility(View.VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    public void setHintTextColor(int color) {
        if (hintTextView != null) {
            hintTextView.setTextColor(color);
        }
    }

    /** 无内容 */
    public void setNoDataDefaultHit() {
        if (hintTextView != null) {
            // This setter also hides the refresh row; the one-argument overload leaves the row as
            // it is.
            hintTextView.setText("暂无内容");
            hintTextView.setVisibility(View.VISIBLE);
            if (exceptionImageView != null) {
                llRefresh.setVisibility(GONE);
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    /**
     * 接口无数据
     */
    public void setNoDataDefaultHit(String text) {
        if (hintTextView != null) {
            hintTextView.setText(text);
            hintTextView.setVisibility(View.VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    public void setNoDataWithNoImage(String text) {
        if (hintTextView != null) {
            hintTextView.setText(text);
            hintTextView.setVisibility(View.VISIBLE);
        }
        // Here the image is hidden, while the exception block is shown and made unclickable.
        exceptionImageView.setVisibility(GONE);
        mExceptionLayout.setVisibility(VISIBLE);
        offClickReLoadListener();
        setVisibility(VISIBLE);
    }

    public void loadFaile() {
        try {
            // If the connectivity check throws, the catch treats it as no network and shows the
            // network-error message with the refresh row.
            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                setNetworkException();
            } else {
                setLoadFaileException();
            }
        } catch (Exception e) {
            setNetworkException();
            e.printStackTrace();
        }
        // This ends with the progress bar hidden and the exception block shown. When context is
        // non-null, the container is also made visible with a white background.
        setVisible(false, true);
    }

    /** 加载失败。。。 */
    public void setLoadFaileException() {
        // This uses the same text as setNoDataDefaultHit, but leaves the refresh row and the image
        // resource unchanged.
        if (hintTextView != null) {
            hintTextView.setText("暂无内容");
            hintTextView.setVisibility(View.VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    /** 网络异常 */
    public void setNetworkException() {
        setVisibility(VISIBLE);
        mExceptionLayout.setEnabled(true);

        if (hintTextView != null) {
            hintTextView.setText("网络异常");
            hintTextView.setVisibility(View.VISIBLE);
            if (exceptionImageView != null) {
                llRefresh.setVisibility(VISIBLE);
                // The network image replaces the image of the current scheme, and any later scheme
                // call replaces it again.
                exceptionImageView.setImageResource(R.drawable.app_exception_network_error_image_white);
                exceptionImageView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden child takes no space. A null view is
     * ignored.
     */
    private void setViewVisible(View view, boolean visible) {
        if (view != null) {
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置加载,无网络页面的显示隐藏
     */
    public void setVisible(boolean progress, boolean exceptionLayout) {
        setViewVisible(mProgressBar, progress);
        setViewVisible(mExceptionLayout, exceptionLayout);
        // Example trace: (true, false) gives a visible container with a transparent background,
        // (false, true) gives a white background, and (false, false) sets the container to GONE.
        if (context != null) {
            if (progress || exceptionLayout) {
                setVisibility(VISIBLE);
                if (progress) {
                    setBackgroundColor(Res.getColor(android.R.color.transparent));
                } else {
                    setBackgroundColor(Res.getColor(android.R.color.white));
                }
            } else {
                setVisibility(GONE);
            }
        }
    }

    public TextView getExcepitonHitTV() {
        return hintTextView;
    }

    public void setExcepitonIV(int resId) {
        if (exceptionImageView != null) {
            exceptionImageView.setImageResource(resId);
        }
    }

    /**
     * 设置夜间模式
     */

    public void setNightMode() {
        // Each scheme sets the same three things: the block background, the image and the hint
        // colour. None of them changes the progress bar or the refresh row.
        mExceptionLayout.setBackgroundResource(R.color.app_night_mode);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image_night);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text_night));
    }

    /**
     * 设置日间默认模式
     */
    public void setWhiteMode() {
        mExceptionLayout.setBackgroundResource(android.R.color.white);
        exceptionImageView.setImageResource(R.drawable.app_exception_image_white);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text_black));
    }

    /**
     * 设置日间测评模式
     */
    public void setExpertMode() {
        mExceptionLayout.setBackgroundResource(R.color.expert_main_bg);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text));
    }

    /**
     * 设置夜间测评模式
     */
    public void setExpertNightMode() {
        mExceptionLayout.setBackgroundResource(R.color.expert_main_bg_night);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image_night);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text_night));
    }

    /**
     * 设置异常图
     */
    public void setExceptionImage(int drawableId) {
        // Unlike setExcepitonIV, this does not check for a null image view.
        exceptionImageView.setImageResource(drawableId);
    }

}
