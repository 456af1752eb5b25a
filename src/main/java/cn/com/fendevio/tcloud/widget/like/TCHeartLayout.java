/*
 * Adds a heart ImageView to this RelativeLayout on each addFavor call and animates it for 2.5 s
 * before removing it. Each heart gets a random tint and a random sine phase. It rises linearly to
 * the top edge while swaying sideways with a growing swing, fades out with acceleration, and
 * scales from 0.4 to 1 in its first 300 ms. A call made before layout, while the width or height
 * is zero, adds nothing.
 */
package cn.com.fendevio.tcloud.widget.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

import cn.com.dalbelia.android.browser.R;

/**
 * Likes of a live room: each {@link #addFavor()} sends a coloured heart up from the bottom centre
 * on a wavy path, fading out on the way.
 */
public class TCHeartLayout extends RelativeLayout {

    /**
     * One entry is picked at random per heart and applied with SRC_IN, which keeps the drawable's
     * shape and replaces its colours.
     */
    private static final int[] COLORS = {
            Color.parseColor("#FF5A5F"), Color.parseColor("#FF9F43"), Color.parseColor("#FECA57"),
            Color.parseColor("#48DBFB"), Color.parseColor("#1DD1A1"), Color.parseColor("#FF6B81")
    };
    private static final long DURATION = 2500;

    private final Random mRandom = new Random();

    public TCHeartLayout(Context context) {
        super(context);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCHeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addFavor() {
        addFavor(0);
    }

    /** Same, with the heart starting bottomPadding pixels above the bottom. */
    public void addFavor(int bottomPadding) {
        // The path is computed from the layout's size, so before layout the call is dropped, not
        // queued.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.has_praised_icon);
        heart.setColorFilter(COLORS[mRandom.nextInt(COLORS.length)], PorterDuff.Mode.SRC_IN);
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        // A negative padding is treated as 0, here and in the rise height below.
        lp.bottomMargin = Math.max(0, bottomPadding);
        addView(heart, lp);

        final float startX = 0f;
        // The peak sideways swing is a third of the width, and it is reached only at the end
        // because it is multiplied by t.
        final float amplitude = getWidth() / 3f;
        // A random phase makes hearts added together sway differently.
        final float phase = mRandom.nextFloat() * (float) Math.PI * 2;
        // The rise that brings the heart's top to the layout's top at t = 1: a height of 1000 px,
        // a size of 84 px and a padding of 0 give 916 px.
        final float height = getHeight() - size - Math.max(0, bottomPadding);

        ValueAnimator path = ValueAnimator.ofFloat(0f, 1f);
        path.setDuration(DURATION);
        path.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            heart.setTranslationY(-height * t);
            // One full sine period over the flight; with phase 0 at t = 0.25, sin(π/2) = 1, so x =
            // amplitude × 0.25.
            heart.setTranslationX(startX + (float) Math.sin(phase + t * Math.PI * 2) * amplitude * t);
        });
        ObjectAnimator alpha = ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f);
        alpha.setDuration(DURATION);
        // Accelerating makes the heart stay mostly opaque early and fade quickly near the end.
        alpha.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(heart, "scaleX", 0.4f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(heart, "scaleY", 0.4f, 1f);
        scaleX.setDuration(300);
        scaleY.setDuration(300);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(path, alpha, scaleX, scaleY);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the finished heart keeps repeated likes from piling up child views.
                removeView(heart);
            }
        });
        set.start();
    }
}
