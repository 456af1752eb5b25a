/*
 * Loading footer that plays a looping Lottie animation. init inflates the footer layout, loads the
 * default asset and starts it at once. setLottieFile swaps in another asset and restarts the loop;
 * setDefaultLottieFile is a shortcut for one fixed asset. setBgColor tints the footer's content
 * container when the layout has one.
 */
package cn.com.fentara.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public class LoadingFootView extends FrameLayout {

    public LoadingFootView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingFootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LoadingFootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout must contain the xlistview_footer_loading view; the cast and the calls below
        // assume it is present.
        inflater.inflate(R.layout.item_home_rec_loading_one_column, this, true);
        LottieAnimationView loading = (LottieAnimationView) findViewById(R.id.xlistview_footer_loading);
        loading.setAnimation("recommend_pull_up_loading.json");
        // INFINITE keeps the animation looping rather than playing once.
        loading.setRepeatCount(ValueAnimator.INFINITE);
        loading.playAnimation();
    }

    public void setDefaultLottieFile() {
        setLottieFile("pull_down_loading.json");
    }

    /**
     * The view is looked up again on each call; the repeat count is reapplied and playback
     * restarted so the new asset loops from its beginning.
     */
    public void setLottieFile(String lottieFile) {
        LottieAnimationView loading = (LottieAnimationView) findViewById(R.id.xlistview_footer_loading);
        loading.setAnimation(lottieFile);
        loading.setRepeatCount(ValueAnimator.INFINITE);
        loading.playAnimation();
    }

    /**
     * The colour is a packed ARGB int; nothing happens if the layout has no
     * xlistview_footer_content view.
     */
    public void setBgColor(int color) {
        View content = findViewById(R.id.xlistview_footer_content);
        if (content != null) {
            content.setBackgroundColor(color);
        }
    }
}
