/*
 * Shows a loading or error overlay over content. The inflated layout holds a progress bar and a
 * clickable exception panel with an image and a hint text. The constructors inflate the layout,
 * look up the child views and apply the white theme, so every public method can use those
 * references. The public methods switch between the loading, loaded, no-data, load-failure and
 * network-failure states. Tapping the enabled panel while a reload listener is set shows the
 * spinner and calls reLoad. No-data states disable the panel, and setNetworkException enables it
 * again.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;

/**
 * 异常状态UI统一处理
 *
 */
public class CustomExceptionCarModel extends RelativeLayout {

    //正在加载数据进度条界面
    private ProgressBar mProgressBar;

    //异常提示界面（网络异常或者本地异常）
    private LinearLayout mExceptionLayout;
    private ImageView exceptionImageView;
    private TextView hintTextView;
    private Context context;

    /**
     * Read only by the panel click handler; while it is null, taps on the panel do nothing.
     */
    private LoadViewReloadListener reLoadListener;

    public CustomExceptionCarModel(Context context) {
        super(context);
        this.context = context;
        inflateResource(context);
        initView();
    }

    public CustomExceptionCarModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateResource(context);
        initView();
    }

    public CustomExceptionCarModel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateResource(context);
        initView();
    }

    public void setEnableVisibile(boolean enable) {
        if (enable) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * Inflating with this view as root attaches the layout's children directly here, which lets
     * initView find them; it must run before initView.
     */
    private void inflateResource(Context context) {
        LayoutInflater.from(context).inflate(R.layout.app_exception_carmodel_fragment_child, this);
    }

    private void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        mExceptionLayout = (LinearLayout) findViewById(R.id.exceptionLayout);
        exceptionImageView = (ImageView) findViewById(R.id.exception_img);
        hintTextView = (TextView) findViewById(R.id.excetion_hint);
        mExceptionLayout.setOnClickListener(clickListener);
        // Every instance starts in the light theme; the other mode methods may replace it later.
        setWhiteMode();
    }

    /**
     * 正在加载数据
     */
    public void loading(boolean needSetBackgroundColor) {
        // The flag only makes the background transparent; when false, the last colour stays, for
        // example the white set by setVisible(false, true).
        if (needSetBackgroundColor) {
            this.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        this.setVisibility(VISIBLE);
        mExceptionLayout.setVisibility(GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    public void loading() {
        loading(false);
    }

    /**
     * 加载完毕
     */
    public void loaded() {
        // The exception panel's visibility is not changed here, only the spinner and the overlay.
        mProgressBar.setVisibility(GONE);
        this.setVisibility(GONE);
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public LinearLayout getExceptionView() {
        return mExceptionLayout;
    }

    public ImageView getExceptionIV() {
        return exceptionImageView;
    }

    /**
     * Turns each <br> tag, in any letter case, into a newline and each full-width comma into an
     * ASCII one; null or empty input gives an empty string, never null. Example: "a<BR>b，c" gives
     * a, a line break, then "b,c".
     */
    public static String replaceBr(String s) {
        if (s != null && !"".equals(s)) {
            return s.replaceAll("(?i)<br>", "\n").replace("，", ",");
        }
        return "";
    }

    public interface LoadViewReloadListener {
        public void reLoad();
    }

    public void setClickReLoadListener(LoadViewReloadListener reLoadListener) {
        this.reLoadListener = reLoadListener;
    }

    public void offClickReLoadListener() {
        // A disabled view no longer passes clicks to clickListener; the registered listener itself
        // is kept.
        mExceptionLayout.setEnabled(false);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The spinner is shown before reLoad is called, so the callback can then switch state
            // itself, for example to loaded() or loadFaile().
            if (view.getId() == R.id.exceptionLayout) {
                if (null != reLoadListener) {
                    loading();
                    reLoadListener.reLoad();
                }
            }
        }
    };

    /**
     * Empty data gives nothing to retry, so the panel is made non-clickable before it is shown.
     */
    public void showNoDataExceptionView() {
        setNoDataDefaultHit();
        offClickReLoadListener();
        mExceptionLayout.setVisibility(VISIBLE);
    }

    public void hideHit() {
        if (null != hintTextView) {
            hintTextView.setVisibility(GONE);
        }
    }

    /**
     * Like setNoDataDefaultHit, setLoadFaileException and setNetworkException, this changes the
     * hint and image and shows the overlay, but does not change the panel's or the spinner's
     * visibility.
     */
    public void setCustomHit(String hitString) {
        if (null != hintTextView) {
            hintTextView.setText(hitString);
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    public void setNoDataDefaultHit() {
        if (null != hintTextView) {
            hintTextView.setText(context.getString(R.string.hit_no_data));
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    public void setNoDataDefaultHit(String hitString) {
        if (null != hintTextView) {
            hintTextView.setText(hitString);
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    public void setNoDataWithNoImage(String hitString) {
        if (null != hintTextView) {
            hintTextView.setText(hitString);
            hintTextView.setVisibility(VISIBLE);
        }
        // Unlike the other hint setters, this one uses the image view and the panel without null
        // checks, so it needs both to have been found in initView.
        exceptionImageView.setVisibility(GONE);
        mExceptionLayout.setVisibility(VISIBLE);
        offClickReLoadListener();
        setVisibility(VISIBLE);
    }

    /**
     * Picks the message by connectivity. With no network it shows the network text and makes the
     * panel clickable; otherwise it shows the generic failure text. If the check throws, it falls
     * back to the network message. Last, setVisible(false, true) hides the spinner, shows the
     * panel and paints the overlay white.
     */
    public void loadFaile() {
        try {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                setNetworkException();
            } else {
                setLoadFaileException();
            }
        } catch (Exception e) {
            setNetworkException();
            e.printStackTrace();
        }
        setVisible(false, true);
    }

    public void setLoadFaileException() {
        if (null != hintTextView) {
            hintTextView.setText(context.getString(R.string.hit_load_data_failure));
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    /**
     * 网络异常
     */
    public void setNetworkException() {
        // Enables the panel again in case offClickReLoadListener turned it off, so the user can
        // tap to retry.
        mExceptionLayout.setEnabled(true);
        if (null != hintTextView) {
            hintTextView.setText(context.getString(R.string.hit_network_failure));
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView != null) {
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    /**
     * A null view is skipped; false means GONE rather than INVISIBLE, so the hidden view takes no
     * layout space.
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
     * (false, false) hides the whole overlay. (true, false) or (true, true) shows it with a
     * transparent background, and (false, true) shows it white. The overlay itself changes only
     * when context is non-null.
     */
    public void setVisible(boolean isLoadVisible, boolean isExViewVisible) {
        setViewVisible(mProgressBar, isLoadVisible);
        setViewVisible(mExceptionLayout, isExViewVisible);
        if (context != null) {
            if (!isLoadVisible && !isExViewVisible) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                if (isLoadVisible) {
                    setBackgroundColor(context.getResources().getColor(R.color.transparent));
                } else {
                    setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
        }
    }

    public TextView getExcepitonHitTV() {
        return hintTextView;
    }

    public void setExcepitonIV(int resource) {
        if (exceptionImageView != null) {
            exceptionImageView.setImageResource(resource);
        }
    }

    /**
     * Each mode sets the panel background, the image and the hint colour together. It also
     * replaces any image set through setExcepitonIV.
     */
    public void setNightMode() {
        mExceptionLayout.setBackgroundResource(R.color.app_night_mode);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image_night);
        hintTextView.setTextColor(getResources().getColor(R.color.cus_text_night));
    }

    public void setWhiteMode() {
        mExceptionLayout.setBackgroundResource(R.color.white);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image);
        hintTextView.setTextColor(getResources().getColor(R.color.cus_text));
    }

    /**
     * The expert modes use their own background colours but the same images and text colours as
     * the white and night modes.
     */
    public void setExpertMode() {
        mExceptionLayout.setBackgroundResource(R.color.expert_main_bg);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image);
        hintTextView.setTextColor(getResources().getColor(R.color.cus_text));
    }

    public void setExpertNightMode() {
        mExceptionLayout.setBackgroundResource(R.color.expert_main_bg_night);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image_night);
        hintTextView.setTextColor(getResources().getColor(R.color.cus_text_night));
    }
}
