/*
 * Implements a full-area loading and error overlay. Each constructor inflates app_exception_black
 * into the layout itself. initView then looks up the progress bar, the exception panel, its image,
 * the hint text and the refresh row, and applies setWhiteMode, which gives the black look. Callers
 * move the overlay between states with loading, loaded, loadFaile and the no-data setters, which
 * toggle those child views and the root visibility. A tap on the refresh row, while it is enabled
 * and a listener is registered, switches back to loading and then calls the listener's reLoad;
 * offClickReLoadListener disables the tap targets and setNetworkException enables them again.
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 网络异常，加载异常视图控件
 */

public class CustomExceptionBlack extends RelativeLayout {

    /**
     * Kept from the constructor; loadFaile uses it for the connectivity check and setVisible uses
     * it as a non-null guard.
     */
    private final Context context;

    private View mProgressBar;
    private LinearLayout mExceptionLayout;
    private ImageView exceptionImageView;
    private TextView hintTextView;

    /**
     * Null until setClickReLoadListener is called; while it is null, refresh taps are only tracked
     * and nothing else happens.
     */
    private LoadViewReloadListener reLoadListener;

    private LinearLayout llRefresh;

    public CustomExceptionBlack(Context context) {
        super(context);
        this.context = context;
        // Inflation has to come before initView, because findViewById only finds the children once
        // the layout is attached to this view.
        inflateResource(context);
        initView();
    }

    public CustomExceptionBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateResource(context);
        initView();
    }

    public CustomExceptionBlack(Context context, AttributeSet attrs, int defStyle) {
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
        LayoutInflater.from(context).inflate(R.layout.app_exception_black, this);
    }

    private void initView() {
        mProgressBar=findViewById(R.id.app_progressbar);
        mExceptionLayout=findViewById(R.id.exceptionLayout);
        exceptionImageView = findViewById(R.id.exception_img);
        hintTextView = findViewById(R.id.excetion_hint);
        // Both views share one listener, but only a click whose id is ll_refresh triggers a
        // reload; a click on the panel itself is just tracked. The listener field is already set
        // here because field initializers run before the constructor body.
        mExceptionLayout.setOnClickListener(clickListener);
        llRefresh = findViewById(R.id.ll_refresh);
        llRefresh.setOnClickListener(clickListener);
        // Applies the default black styling; this dereferences the panel, image and hint without
        // null checks, so the inflated layout must contain all of these ids.
        setWhiteMode();
    }

    /**
     * 显示loading
     * @param transparent 是否透明
     */
    public void loading(boolean transparent) {
        // Passing false leaves the current background as it is, so a white background set earlier
        // by setVisible stays.
        if (transparent) {
            setBackgroundColor(Res.getColor(android.R.color.transparent));
        }
        setVisibility(VISIBLE);
        mExceptionLayout.setVisibility(GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * 显示loading
     */
    public void loading() {
        loading(false);
    }

    /**
     * 加载完毕
     */
    public void loaded() {
        // Only the progress bar and the root are hidden; the panel keeps its visibility until the
        // next loading call hides it.
        mProgressBar.setVisibility(GONE);
        setVisibility(GONE);
    }


    /**
     * 隐藏加载进度图片
     */
    public void hideLoading() {
        mProgressBar.setVisibility(GONE);
    }

    /**
     * 获取异常视图
     */
    public LinearLayout getExceptionView() {
        return mExceptionLayout;
    }

    public ImageView getExceptionIV () {
        return exceptionImageView;
    }

    /**
     * 将html特殊符号转换非html 标签
     */
    public static String replaceBr(String text){
        // Null and empty input both yield an empty string.
        if(text == null || "".equals(text)){
            return "";
        }
        // Example: "a<BR>b，c" becomes "a", a line break, then "b,c"; the case-insensitive pattern
        // matches only the exact <br> form, so <br/> is left as it is, and each full-width comma
        // becomes an ASCII comma.
        return  text.replaceAll("(?i)<br>","\n").replace("，",",");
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
            // Every click on either view is reported to the tracking helper before the id is
            // checked.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.ll_refresh) {
                if (reLoadListener!=null){
                    // The overlay enters the loading state before reLoad runs, so the listener can
                    // later call loaded or loadFaile to leave it.
                    loading();
                    reLoadListener.reLoad();
                }
            }
        }
    };
    /**
     * 无监听
     */
    public void offClickReLoadListener() {
        // Disabling stops click delivery on both views but keeps the registered listener;
        // setNetworkException is the only method here that enables them again.
        mExceptionLayout.setEnabled(false);
        llRefresh.setEnabled(false);
    }
    /**
     * 显示无数据异常视图布局
     */
    public void showNoDataExceptionView(){
        // The no-data text is applied first and taps are then blocked, so the no-data state cannot
        // start a reload.
        setNoDataDefaultHit();
        offClickReLoadListener();
        mExceptionLayout.setVisibility(VISIBLE);
    }

    /**
     * 隐藏提示语
     */
    public void hideHit() {
        if(hintTextView!=null){
            hintTextView.setVisibility(GONE);
        }
    }

    /**
     * 自定义提示语
     */
    public void setCustomHit(String hit) {
        if(hintTextView!=null){
            hintTextView.setText(hit);
            hintTextView.setVisibility(VISIBLE);
            if(exceptionImageView!=null){
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    /**
     *设置提示语的颜色
     */
    public void setHintTextColor (int resid) {
        if(hintTextView != null){
            hintTextView.setTextColor(resid);
        }
    }

    /**
     * 无数据的默认提示语
     */
    public void setNoDataDefaultHit(){
        if(hintTextView!=null){
            hintTextView.setText("暂无内容");
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView!=null){
                // The refresh row is hidden only when the image view exists; the one-argument
                // overload leaves the row untouched.
                llRefresh.setVisibility(GONE);
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }
    /**
     * 无数据的默认提示语
     */
    public void setNoDataDefaultHit(String msg){
        if(hintTextView!=null){
            hintTextView.setText(msg);
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView!=null){
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }
    /**
     * 显示无数据异常视图布局
     */
    public void setNoDataWithNoImage(String msg){
        if(hintTextView!=null){
            hintTextView.setText(msg);
            hintTextView.setVisibility(VISIBLE);
        }
        // Unlike the hint, the image view is used here without a null check.
        exceptionImageView.setVisibility(GONE);
        mExceptionLayout.setVisibility(VISIBLE);
        offClickReLoadListener();
        setVisibility(VISIBLE);
    }


    public void loadFaile() {
        try {
            // An unavailable network selects the network message and re-enables the refresh row;
            // otherwise the generic message is shown.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                setNetworkException();
            } else {
                setLoadFaileException();
            }
        } catch (Exception e) {
            // Any exception from the connectivity check is treated like a lost network, so the
            // refresh row still appears.
            setNetworkException();
            e.printStackTrace();
        }


        // Runs after the message is chosen: it hides the progress bar, shows the panel and gives
        // the root a white background.
        setVisible(false, true);
    }


    /**
     *
     * @Description 加载失败
     */
    public void setLoadFaileException() {
        if(hintTextView!=null){
            // Uses the same text as the no-data state and keeps whatever image was last set,
            // including the network-error image from setNetworkException.
            hintTextView.setText("暂无内容");
            hintTextView.setVisibility(VISIBLE);
            if(exceptionImageView!=null){
                exceptionImageView.setVisibility(VISIBLE);
            }
            setVisibility(VISIBLE);
        }
    }

    /**
     *
     * @Description 加载失败，网络异常
     */
    public void setNetworkException() {
        this.setVisibility(VISIBLE);
        // Enabling both views undoes offClickReLoadListener, so the refresh row can receive taps
        // again.
        mExceptionLayout.setEnabled(true);
        llRefresh.setEnabled(true);
        if (hintTextView != null) {
            hintTextView.setText("网络异常");
            hintTextView.setVisibility(VISIBLE);
            if (exceptionImageView != null) {
                llRefresh.setVisibility(VISIBLE);
                // This image stays until another method sets one, such as a mode setter or
                // setExcepitonIV.
                exceptionImageView.setImageResource(R.drawable.app_exception_network_error_image_black);
                exceptionImageView.setVisibility(VISIBLE);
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
     * 设置progressbar,exceptionLayout是否显示
     *
     * @param showProgress
     * @param showException
     */
    public void setVisible(boolean showProgress, boolean showException) {

        setViewVisible(mProgressBar, showProgress);
        setViewVisible(mExceptionLayout, showException);
        // The child visibilities are applied before this guard; the root visibility and background
        // change only when context is non-null.
        if (context != null) {
            if (showProgress || showException) {
                setVisibility(VISIBLE);
                if(showProgress){
                    // Example: setVisible(true, false) shows only the progress bar over a
                    // transparent root; setVisible(false, true) shows the panel on white; both
                    // false hides the root.
                    setBackgroundColor(Res.getColor(android.R.color.transparent));
                }else{
                    setBackgroundColor(Res.getColor(android.R.color.white));
                }
            } else {
                setVisibility(GONE);
            }
        }
    }

    public TextView getExcepitonHitTV () {
        return hintTextView;
    }

    public void setExcepitonIV (int resid) {
        if (exceptionImageView != null) {
            exceptionImageView.setImageResource(resid);
        }
    }

    /**
     * Each mode setter changes the panel background, the image and the hint color together, and
     * replaces any image set by setNetworkException.
     */
    public void setNightMode () {
        mExceptionLayout.setBackgroundResource(R.color.app_night_mode);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image_night);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text_night));
    }

    /**
     * 黑色
     */
    public void setWhiteMode () {
        // Despite its name, this applies a black panel background and the black image variant;
        // initView calls it, so this is the default look.
        mExceptionLayout.setBackgroundResource(android.R.color.black);
        exceptionImageView.setImageResource(R.drawable.app_exception_image_black);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text_black));

    }

    //专家团专用
    public void setExpertMode () {
        mExceptionLayout.setBackgroundResource(R.color.expert_main_bg);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text));

    }

    //专家团专用
    public void setExpertNightMode () {
        mExceptionLayout.setBackgroundResource(R.color.expert_main_bg_night);
        exceptionImageView.setImageResource(R.drawable.app_new_exception_image_night);
        hintTextView.setTextColor(Res.getColor(R.color.cus_text_night));
    }

    /**
     * Does the same as setExcepitonIV but without the null check on the image view.
     */
    public void setExceptionImage (int resid) {
        exceptionImageView.setImageResource(resid);
    }
}
