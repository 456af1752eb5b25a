/*
 * Favorite button for the posting page that shows an unfavorited or favorited drawable and plays a
 * scale animation on each toggle. Every constructor picks both drawables from the night-mode flag
 * and shows the unfavorited one. toggle only starts the animation; its start callback flips
 * isfavorate and swaps the drawable, so state and image change as the animation begins, not when
 * it ends. setCollectState sets both at once without animating.
 */
package cn.com.fentara.android.browser.module.bbs.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Env;

/**
 * 发帖页收藏按钮 动画
 */
public class ScaleAnimationImageViewWhite extends ImageView {

    private static final float DEFAULT_SCALE_SIZE = 1.3f;
    private Drawable defaultDrawable;
    private Drawable defaultChangeddrawale;
    private Animation animation;
    /**
     * True while the favorited drawable is shown; changed only by the animation start callback and
     * by setCollectState.
     */
    private boolean isfavorate = false;

    public ScaleAnimationImageViewWhite(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewWithContext(context);
    }

    public ScaleAnimationImageViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewWithContext(context);
    }

    public ScaleAnimationImageViewWhite(Context context) {
        super(context);
        initViewWithContext(context);
    }

    /**
     * Reassigns only the drawable fields, so after a night-mode change the image updates once
     * setCollectState or toggle next sets it.
     */
    public void updateNightMode() {
        if (Env.isNightMode) {
            defaultDrawable = getResources().getDrawable(R.drawable.black_car_model_collect_befor_night);
            defaultChangeddrawale = getResources().getDrawable(R.drawable.black_app_collection_have);
        } else {
            defaultDrawable = getResources().getDrawable(R.drawable.black_car_model_collect_befor);
            defaultChangeddrawale = getResources().getDrawable(R.drawable.black_app_collection_have);
        }
    }

    private void initViewWithContext(Context context) {
        updateNightMode();
        setImageDrawable(defaultDrawable);

        animation = AnimationUtils.loadAnimation(context,
                R.anim.article_mode_scale_in);
        // 500 ms overrides the duration given in the animation resource.
        animation.setDuration(500);
        animation.setAnimationListener(listener);
    }

    private Animation.AnimationListener listener = new Animation.AnimationListener() {

        public void onAnimationStart(Animation animation) {
            // Example: with isfavorate false, a toggle shows the favorited drawable and leaves
            // isfavorate true.
            if (!isfavorate) {
                setImageDrawable(defaultChangeddrawale);
            } else {
                setImageDrawable(defaultDrawable);
            }

            isfavorate = !isfavorate;
        }

        public void onAnimationRepeat(Animation animation) {

        }

        public void onAnimationEnd(Animation animation) {

        }
    };

    public void setDefaultChangeddrawale(Drawable defaultChangeddrawale) {
        this.defaultChangeddrawale = defaultChangeddrawale;
    }

    public void setDefaultDrawable(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    private long durationMillis = 400;

    private void startAnimation() {
        super.startAnimation(animation);
    }

    public void toggle() {
        startAnimation();
    }

    /**
     * The flag is assigned before the null check, so it holds the new value even when the
     * exception is thrown.
     */
    public void setCollectState(boolean isfavorate) {
        this.isfavorate = isfavorate;
        if (defaultDrawable == null) {
            throw new RuntimeException("收藏按钮组件还初始化未完成！");
        }
        setImageDrawable(isfavorate ? defaultChangeddrawale : defaultDrawable);
    }
}
