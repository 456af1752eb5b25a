/*
 * A list-item variant of the animated collect button that behaves like ScaleAnimationImageView but
 * loads the list drawables. Construction loads the uncollected and collected images, shows the
 * uncollected one and prepares the scale animation. Calling toggle() starts the animation, and the
 * listener swaps to the opposite image and inverts isfavorate at the start of the animation.
 * setCollectState sets the state and the image at once without animating, and isGray only affects
 * which collected image the next reload chooses.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * 收藏按钮
 */

public class ScaleAnimationImageView3 extends ImageView {
    private static final float DEFAULT_SCALE_SIZE = 1.3f;
    private Drawable defaultDrawable;
    private Drawable defaultChangeddrawale;
    /**
     * Collected state; the listener inverts it on every animation start, and setCollectState
     * replaces it.
     */
    private boolean isfavorate = false;
    private Animation animation;
    private boolean isGray;

    /**
     * The image is chosen from the old state: when isfavorate is true it shows the uncollected
     * image and sets isfavorate to false.
     */
    private Animation.AnimationListener listener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation arg0) {
            // 动画执行时改变图标样式
            if (!isfavorate) {
                setImageDrawable(defaultChangeddrawale);
            } else {
                setImageDrawable(defaultDrawable);
            }
            isfavorate = !isfavorate;
        }

        @Override
        public void onAnimationRepeat(Animation arg0) {

        }

        @Override
        public void onAnimationEnd(Animation arg0) {

        }
    };
    private long durationMillis = 400;

    /**
     * Stored only; the current images stay until updateNightMode or setPostCollet reloads them.
     */
    public void setGray(boolean isGray) {
        this.isGray = isGray;
    }

    public ScaleAnimationImageView3(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        initViewWithContext(context);
    }

    public ScaleAnimationImageView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewWithContext(context);
    }

    public ScaleAnimationImageView3(Context context) {
        super(context);
        initViewWithContext(context);
    }

    /**
     * Reloads the collected and uncollected drawables.
     */
    public void updateNightMode() {
        defaultDrawable = getResources().getDrawable(
                R.drawable.black_car_model_collect_befor_list);
        // The gray collected image is shared with the non-list button, while the non-gray one is
        // the list version; the view is not refreshed, so setCollectState is needed to show the
        // change.
        if (!isGray) {
            defaultChangeddrawale = getResources().getDrawable(
                    R.drawable.black_app_collection_have_list2);
        } else {
            defaultChangeddrawale = getResources().getDrawable(
                    R.drawable.black_app_collection_have_gray);
        }
    }

    public void setPostCollet() {
        defaultDrawable = getResources().getDrawable(
                R.drawable.black_car_model_collect_befor_list);
        if (!isGray) {
            defaultChangeddrawale = getResources().getDrawable(
                    R.drawable.black_app_collection_have_list2);
        } else {
            defaultChangeddrawale = getResources().getDrawable(
                    R.drawable.black_app_collection_have_gray);
        }
    }

    /**
     * 初始化view，加载收藏后的图片和未收藏的图片以及动画
     *
     * @param context
     */
    private void initViewWithContext(Context context) {
        // isGray is still false during construction, so the non-gray list image is loaded; the
        // listener field is already initialized before the constructor body runs.
        updateNightMode();
        setImageDrawable(defaultDrawable);
        animation = AnimationUtils.loadAnimation(context,
                R.anim.article_mode_scale_in);
        // Forces 500 ms whatever the resource declares.
        animation.setDuration(500);
        animation.setAnimationListener(listener);
    }

    public void setDefaultChangeddrawale(Drawable defaultChangeddrawale) {
        this.defaultChangeddrawale = defaultChangeddrawale;
    }

    public void setDefaultDrawable(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    private void startAnimation() {
        super.startAnimation(animation);
    }

    /**
     * 执行动画
     */
    public void toggle() {
        // The state does not change in this call; the listener flips it once the animation starts.
        startAnimation();
    }

    /**
     * 用于从外部设置收藏状态
     */
    public void setCollectState(boolean isfavorate) {
        // Assigned before the check, so the state is changed even when the exception is thrown; a
        // null collected image is not checked and would clear the view.
        this.isfavorate = isfavorate;
        if (defaultDrawable == null)
            // 收藏组件还初始化未完成，抛出异常
            throw new RuntimeException("收藏按钮组件还初始化未完成！");

        // 收藏后
        if (this.isfavorate) {
            setImageDrawable(defaultChangeddrawale);
        }
        // 未收藏
        else {
            setImageDrawable(defaultDrawable);
        }
    }
}
