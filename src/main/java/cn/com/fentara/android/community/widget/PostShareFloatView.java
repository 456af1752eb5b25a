/*
 * Floating prompt that shows a share image and hides itself 3.5 seconds after each
 * bindDataAndShow. The close button hides it. The share text and the top area both call
 * Callbacks.onShareClick when a callback is set, then hide the prompt. A main-looper Handler holds
 * the pending hide, which each new show replaces and detaching clears.
 */
package cn.com.fentara.android.community.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.databinding.ViewPostShareFloatBinding;
import cn.com.fentara.android.community.util.UiUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PostShareFloatView extends ConstraintLayout {
    private ViewPostShareFloatBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    Callbacks callbacks;

    public PostShareFloatView(Context context) {
        this(context, null);
    }

    public PostShareFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostShareFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends here, so init runs once whichever one the layout or code uses.
     */
    public PostShareFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mBinding = ViewPostShareFloatBinding.inflate(LayoutInflater.from(context), this);
        UiUtils.allCorner(mBinding.topLl,8);
        mBinding.closeIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            setVisibility(GONE);
        });
        // Shared by the share text and top area; with no callback set, a tap only hides the view.
        View.OnClickListener clickListener = v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (callbacks != null){
                callbacks.onShareClick();
            }
            setVisibility(GONE);
        };
        mBinding.shareTv.setOnClickListener(clickListener);
        mBinding.topLl.setOnClickListener(clickListener);
    }

    public void bindDataAndShow(Bitmap bitmap){
        bindShareBitmap(bitmap);
        setVisibility(VISIBLE);
        // Clearing before posting restarts the timer: showing again 3 s in keeps the view for 3.5
        // s from the second call, not 0.5 s.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> setVisibility(GONE),3500);
    }

    private void bindShareBitmap(Bitmap bitmap){
        mBinding.iv.setImageBitmap(bitmap);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending hide so it does not run after the view has left the window.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks{
        void onShareClick();
    }
}
