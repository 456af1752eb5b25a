/*
 * A like button whose icon is a Lottie view: setIsSelected either plays a like or unlike animation
 * and then swaps in a static drawable, or sets the drawable at once.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public class InteractPraiseButton extends FrameLayout {
    private LottieAnimationView mIcon;
    private TextView mText;
    /**
     * Holds the pending delayed background swap so that a later setIsSelected call can cancel it.
     */
    private Runnable mBackgroundTask;

    public InteractPraiseButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InteractPraiseButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InteractPraiseButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_praise_button, this);
        mIcon = findViewById(R.id.iv_like_icon);
        mText = findViewById(R.id.tv_text);
    }

    public void bindTextData(String text) {
        mText.setText(text);
    }

    /**
     * Clears the background and cancels any pending swap first, so a quick second call cannot let
     * an older task set the wrong icon. With animation, the asset anim_like.json or
     * anim_un_like.json plays and the static drawable is set 600ms later; without it, the drawable
     * is set immediately.
     */
    public void setIsSelected(boolean isSelected, boolean isAnimation) {
        mIcon.setBackground(null);
        mIcon.removeCallbacks(mBackgroundTask);
        mBackgroundTask = null;
        if (isAnimation) {
            mIcon.setAnimation(isSelected ? "anim_like.json" : "anim_un_like.json");
            mIcon.playAnimation();
            mBackgroundTask = () -> {
                mIcon.setBackgroundResource(isSelected ? R.drawable.icon_like : R.drawable.icon_un_like);
            };
            mIcon.postDelayed(mBackgroundTask, 600);

        } else {
            mIcon.setBackgroundResource(isSelected ? R.drawable.icon_like : R.drawable.icon_un_like);
        }
    }
}
