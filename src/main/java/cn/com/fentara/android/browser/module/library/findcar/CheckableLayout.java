/*
 * A RelativeLayout that implements Checkable, so a choice-mode list or grid can check it directly.
 * setChecked stores the state, refreshes drawable state when the state changes, and pushes the
 * value to every Checkable descendant. onCreateDrawableState adds state_checked while the layout
 * is checked, so selectors on the layout itself pick their checked variant.
 */
package cn.com.fentara.android.browser.module.library.findcar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * 选车条件的可选中单元格：选中状态同步给所有可选中的子 View（如 CheckedTextView），
 * 并刷新 drawable state，使 state_checked 背景/文字颜色生效。
 */
public class CheckableLayout extends RelativeLayout implements Checkable {

    /**
     * The one extra state merged in while checked; selectors react to it through state_checked
     * items.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * Starts false. It is read by isChecked and onCreateDrawableState.
     */
    private boolean mChecked;

    public CheckableLayout(Context context) {
        super(context);
    }

    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        // Drawable state is refreshed only on an actual change, which avoids redundant redraws
        // when the list sets the same value again.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
        // Runs even when the value did not change, so children added since the last call, or
        // children changed by other code, are brought back in sync.
        setChildrenChecked(this, checked);
    }

    private static void setChildrenChecked(ViewGroup group, boolean checked) {
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            View child = group.getChildAt(i);
            // A Checkable child gets the value, and its own descendants are not visited. Only
            // non-Checkable ViewGroups are searched deeper.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) child, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so the children and the drawable state update as well.
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked without
        // reallocating.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
