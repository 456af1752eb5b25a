/*
 * A NestedScrollView that always reports itself as focused, whatever its real focus state.
 */
package cn.com.fentara.android.browser.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

//始终视为获得焦点
public class FocusedNestedScrollView extends NestedScrollView {
    public FocusedNestedScrollView(Context context) {
        super(context);
    }

    public FocusedNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusedNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    /**
     * Returns true even when the view does not hold focus, so any code that checks isFocused
     * treats it as focused.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
