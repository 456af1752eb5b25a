/*
 * Load-more footer for a smart refresh layout that shows either a looping Lottie animation with a
 * loading caption or a static caption meaning no more data. The layout drives it only through
 * setNoMoreData; the other callbacks do nothing, so the footer's look never follows drag progress.
 * Turning "no more" on is posted to the main thread with a delay and can be withdrawn by turning
 * it off before it runs.
 */
package cn.com.fentara.android.common.widget.loading;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class PcLoadMoreFooter extends FrameLayout implements RefreshFooter {

    /**
     * Its id comes from another package's R class, and it is null-checked before each use.
     */
    private LottieAnimationView mBar;
    private TextView mLoadingStatus;
    private String noMoreText = "到底了";
    private String loadingText = "查看更多";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mNoMoreRunnable;

    /**
     * Only stores the captions; they appear on the next setNoMoreData call.
     */
    public void setFootText(String loadingText, String noMoreText){
        this.noMoreText = noMoreText;
        this.loadingText = loadingText;
    }

    /**
     * This constructor is used to create the footer programmatically.
     */
    public PcLoadMoreFooter(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * This constructor is used by android layout inflater for the footer defined in xml.
     */
    public PcLoadMoreFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PcLoadMoreFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with this view as root, so the layout becomes its content and the lookups below
        // search it.
        View view = LayoutInflater.from(context).inflate(R.layout.load_more_footer_pc, this);
        mBar = view.findViewById(com.aliyun.demo.R.id.progress_bar);
        mLoadingStatus = view.findViewById(R.id.loadingStatus);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate: the footer moves along with the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (noMoreData) {
            // The "no more" state is applied 700 ms later on the main thread, so it appears after
            // the last load has settled. A setNoMoreData(false) inside that window cancels it.
            mHandler.removeCallbacks(mNoMoreRunnable);
            mNoMoreRunnable = new Runnable() {
                @Override
                public void run() {
                    // Runs after the delay, so it reads whichever caption is current at that
                    // moment.
                    mLoadingStatus.setText(noMoreText);
                    if (mBar != null) {
                        mBar.setVisibility(View.GONE);
                        mBar.pauseAnimation();
                    }
                    mLoadingStatus.setVisibility(View.VISIBLE);
                }
            };
            mHandler.postDelayed(mNoMoreRunnable, 700);
        } else {
            mHandler.removeCallbacks(mNoMoreRunnable);
            // The loading state is applied at once, with no delay.
            mLoadingStatus.setText(loadingText);
            if (mBar != null) {
                mBar.setVisibility(View.VISIBLE);
                // Reloads the animation asset on every call before starting the endless loop.
                mBar.setAnimation("pull_down_loading.json");
                mBar.setRepeatCount(LottieDrawable.INFINITE);
                mBar.playAnimation();
            }
            mLoadingStatus.setVisibility(View.VISIBLE);
        }
        // Tells the layout that the footer handles the no-more state itself.
        return true;
    }

    /**
     * No-op: theme colours passed in by the layout are ignored.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * 0 asks for no extra wait before the layout closes the footer after loading ends.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // false: the footer never opens itself.
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is not handled, so onHorizontalDrag below stays empty.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

}
