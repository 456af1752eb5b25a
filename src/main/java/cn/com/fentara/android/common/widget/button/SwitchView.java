package cn.com.fentara.android.common.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Two-way title switch (left and right option with a sliding cursor); the same widget as
 * {@link SwitchViewDiscount}, under the name the brand chooser uses.
 */
public class SwitchView extends SwitchViewDiscount {

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
