/*
 * Implements the same loading and error overlay pattern with the app_exception_test layout.
 * Construction inflates that layout into this view, looks up the progress bar, the
 * constraint-based panel, the image, the hint and the refresh row, and applies setBlackMode.
 * loadFail takes the network-versus-failure decision from the caller instead of checking
 * connectivity, shows the panel through setVisible and then sets the matching message. Taps on the
 * refresh row go through clickListener, which enters loading and then calls the registered reLoad
 * listener.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @Description 网络异常，加载异常视图控件
 * @FileName CustomExceptionTest
 */

public class CustomExceptionTest extends RelativeLayout {

    private final Context context;

    private ProgressBar mProgressBar;
    private ConstraintLayout mExceptionLayout;
    private ImageView exceptionImageView;
    private TextView hintTextView;
    private LinearLayout llRefresh;

    private LoadViewReloadListener reLoadListener;

    public CustomExceptionTest(Context context) {
        super(context);
        this.context = context;
        // Inflation must come before initView so that findViewById can reach the inflated
        // children.
        inflateResource(context);
        initView();
    }

    public CustomExceptionTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateResource(context);
        initView();
    }

    public CustomExceptionTest(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateResource(context);
        initView();
    }

    /**
     * 有数据时，隐藏loading和exceptionLayout
     * @param enable
     */
    public void setEnableVisibile(boolean enable){
        if(enable){
            setVisibility(View.VISIBLE);
        }else{
            setVisibility(View.GONE);
        }
    }

    private void inflateResource(Context context) {
        LayoutInflater.from(context).inflate(R.layout.app_exception_test, this);
    }

    private void initView() {
        mProgressBar=findViewById(R.id.app_progressbar);
        mExceptionLayout=findViewById(R.id.exceptionLayout);
        exceptionImageView = findViewById(R.id.exception_img);
        hintTextView = findViewById(R.id.excetion_hint);
        // Both views get the shared listener, but only the ll_refresh id leads to a reload; the
        // clickListener field initializer has already run at this point.
        mExceptionLayout.setOnClickListener(clickListener);
        llRefresh = findViewById(R.id.ll_refresh);
        llRefresh.setOnClickListener(clickListener);
        // The panel, image and hint are dereferenced without guards here and in both mode setters,
        // so the layout must provide these ids.
        setBlackMode();//黑色
    }
    public void setWhiteMode () {
        // The two modes differ only in panel background and image; both use the same hint color.
        mExceptionLayout.setBackgroundResource(android.R.color.white);
        exceptionImageView.setImageResource(R.drawable.app_exception_image_white);
        hintTextView.setTextColor(getResources().getColor(R.color.cus_text_new));
    }
    public void setBlackMode () {
        mExceptionLayout.setBackgroundResource(android.R.color.black);
        exceptionImageView.setImageResource(R.drawable.app_exception_image_black);
        hintTextView.setTextColor(getResources().getColor(R.color.cus_text_new));
    }

    /**
     * 显示loading
     */
    public void loading() {
        loading(false);
    }

    /**
     * 显示loading
     * @param transparent 是否透明
     */
    public void loading(boolean transparent) {
        if (transparent) {
            // With false the background is not touched, so whatever setVisible or a caller set
            // earlier remains.
            setBackgroundColor(Res.getColor(android.R.color.transparent));
        }
        setVisibility(VISIBLE);
        mExceptionLayout.setVisibility(GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * 加载完毕
     */
    public void loaded() {
        // The panel's own visibility is left unchanged; the next loading call hides it.
        mProgressBar.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * 加载失败 1.有网但未加载到数据 2.网络异常
     *
     * @param isNetWorkError
     */
    public void loadFail(Boolean isNetWorkError) {
        // Runs before the message setters: the panel is shown, the progress bar is hidden and the
        // root background turns white. Because the parameter is a boxed Boolean, passing null
        // throws NullPointerException when the condition unboxes it.
        setVisible(false, true);
        if (isNetWorkError) {
            setNetworkException();
        } else {
            setLoadFailException();
        }
    }

    public void setLoadFailException() {
        if(hintTextView!=null){
            // Keeps the current image, so after a network error the network-error image stays.
            hintTextView.setText("加载失败");
            hintTextView.setVisibility(VISIBLE);
            if(exceptionImageView!=null){
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    public void setNetworkException() {
        this.setVisibility(VISIBLE);
        // Only the panel is enabled here; nothing in this class disables either view, so the
        // refresh row stays tappable.
        mExceptionLayout.setEnabled(true);
        if (hintTextView != null) {
            hintTextView.setText("网络异常");
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView != null) {
                llRefresh.setVisibility(VISIBLE);
                // The white network-error image is used in both modes and replaces the mode image
                // until another setter changes it.
                exceptionImageView.setImageResource(R.drawable.app_exception_network_error_image_white);
                exceptionImageView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置progressbar,exceptionLayout是否显示
     *
     * @param showProgress
     * @param showException
     */
    public void setVisible(boolean showProgress, boolean showException) {
        setViewVisible(mProgressBar, showProgress);
        setViewVisible(mExceptionLayout, showException);
        // Child visibilities are already applied at this point; the root changes only when context
        // is non-null.
        if (context != null) {
            if (showProgress || showException) {
                setVisibility(VISIBLE);
                if(showProgress){
                    // Example: (true, false) gives a transparent root with only the spinner;
                    // (false, true) gives the panel on white; (false, false) hides the root.
                    setBackgroundColor(Res.getColor(android.R.color.transparent));
                }else{
                    setBackgroundColor(Res.getColor(android.R.color.white));
                }
            } else {
                setVisibility(GONE);
            }
        }
    }

    /**
     * 设置view的visible属性
     * @param v
     * @param show
     */
    private void setViewVisible(View v, boolean show) {
        if (null != v) {
            if (show) {
                v.setVisibility(VISIBLE);
            } else {
                v.setVisibility(GONE);
            }
        }
    }

    /**
     * 获取LoadingView
     */
    public ProgressBar getProgressBar() {
        return mProgressBar;
    }
    /**
     * 获取异常视图
     */
    public ConstraintLayout getExceptionView() {
        return mExceptionLayout;
    }

    /**
     * 设置提示汉字
     */
    public void setExceptionHitTV(String hit) {
        if (hintTextView != null) {
            // Changes only the text; the hint keeps its current visibility.
            hintTextView.setText(hit);
        }
    }

    public void setExceptionIV(int resid) {
        if (exceptionImageView != null) {
            exceptionImageView.setImageResource(resid);
        }
    }

    public void setClickReLoadListener(LoadViewReloadListener listener) {
        this.reLoadListener = listener;
    }

    public interface LoadViewReloadListener {

        void reLoad();
    }

    /**
     * 设置点击重新加载事件
     */
    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.ll_refresh) {
                // Without a registered listener the tap is tracked, but the view does not enter
                // loading.
                if (reLoadListener != null) {
                    loading();
                    reLoadListener.reLoad();
                }
            }
        }
    };

}
