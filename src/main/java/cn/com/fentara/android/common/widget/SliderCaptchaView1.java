/*
 * Keeps all of SliderCaptchaView's behaviour and only chooses the layout it inflates. That layout
 * must therefore contain every view id the parent looks up.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.dalbelia.android.browser.R;

/**
 * {@link SliderCaptchaView} with the second layout (an image refresh button).
 */
public class SliderCaptchaView1 extends SliderCaptchaView {

    public SliderCaptchaView1(Context context) {
        super(context, null, R.layout.slider_captcha_view1);
    }

    public SliderCaptchaView1(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.slider_captcha_view1);
    }
}
