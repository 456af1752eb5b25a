/*
 * Lottie view that saves no instance state and accepts either a bundled animation name or a web
 * URL in setAnimation.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class CustomLottieAnimationView extends LottieAnimationView {
    public CustomLottieAnimationView(Context context) {
        super(context);
    }

    public CustomLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 调用父类保存状态，但不返回保存的状态
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass still runs its save step, but returning null means nothing is restored
        // when the view is recreated.
        super.onSaveInstanceState();
        return null;
    }


    /**
     * 重写实现url加载
     */
    @Override
    public void setAnimation(String animationName) {
        // Any name starting with http, including https, is fetched from the network; the name must
        // not be null.
        if (animationName.startsWith("http")) {
            setAnimationFromUrl(animationName);
        } else {
            super.setAnimation(animationName);
        }
    }
}
