/*
 * A collect button image that shows one of two drawables and swaps them when a scale animation
 * starts. Construction loads the uncollected and collected drawables, shows the uncollected one
 * and prepares the animation with its listener. toggle() only starts the animation; the listener
 * then shows the opposite image and flips isfavorate, so the state and the image change together
 * as the animation begins. setCollectState sets both directly without animating.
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

public class ScaleAnimationImageView extends ImageView {
    private static final float DEFAULT_SCALE_SIZE = 1.3f;
    private Drawable defaultDrawable;
    private Drawable defaultChangeddrawale;
    /**
     * Current collected state, flipped by the listener on each animation start and overwritten by
     * setCollectState.
     */
    private boolean isfavorate = false;
    private Animation animation;
    private boolean isGray;

    /**
     * Chooses the image from the state before flipping: with isfavorate false it shows the
     * collected image, then sets isfavorate to true.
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
     * Only stores the flag; it takes effect at the next updateNightMode or setPostCollet call.
     */
    public void setGray(boolean isGray) {
        this.isGray = isGray;
    }

    public ScaleAnimationImageView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        initViewWithContext(context);
    }

    public ScaleAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewWithContext(context);
    }

    public ScaleAnimationImageView(Context context) {
        super(context);
        initViewWithContext(context);
    }

    /**
     * Reloads the collected and uncollected drawables.
     */
    public void updateNightMode() {
        defaultDrawable = getResources().getDrawable(
                R.drawable.black_car_model_collect_befor);
        // isGray picks between two collected images, while the uncollected image is the same
        // either way; nothing is redrawn, so call setCollectState afterwards to show the new
        // drawables.
        if (!isGray) {
            defaultChangeddrawale = getResources().getDrawable(
                    R.drawable.black_app_collection_have);
        } else {
            defaultChangeddrawale = getResources().getDrawable(
                    R.drawable.black_app_collection_have_gray);
        }
    }

    public void setPostCollet() {
        defaultDrawable = getResources().getDrawable(
                R.drawable.black_car_model_collect_befor);
        if (!isGray) {
            defaultChangeddrawale = getResources().getDrawable(
                    R.drawable.black_app_collection_have);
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
        // The listener field is already set because field initializers run before the constructor
        // body, and isGray is still false here, so the non-gray collected image is loaded.
        updateNightMode();
        setImageDrawable(defaultDrawable);
        animation = AnimationUtils.loadAnimation(context,
                R.anim.article_mode_scale_in);
        // Replaces any duration declared in the animation resource with 500 ms.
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
        // isfavorate is not changed here; it flips in the listener when the animation starts.
        startAnimation();
    }

    /**
     * 用于从外部设置收藏状态
     */
    public void setCollectState(boolean isfavorate) {
        // The flag is assigned before the null check, so it has already changed when the exception
        // is thrown; defaultChangeddrawale is not checked, and a null one clears the image.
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
