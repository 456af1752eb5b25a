/*
 * Tab layout that guards state restore: before handing the saved bundle to the superclass it
 * clamps an out-of-range current tab index to zero, and it catches and logs any exception the
 * restore throws.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;

import com.flyco.tablayout.SlidingTabLayout;

public class CustomSlidingTabLayout extends SlidingTabLayout {

    private static final String TAG = "CustomSlidingTabLayout";

    public CustomSlidingTabLayout(Context context) {
        super(context);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 恢复状态时，若保存的下标超出当前tab数量则重置为0，并捕获恢复过程中的异常
     *
     * @param state 保存的状态
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // A missing key reads as 0; if 5 was saved but only 3 tabs exist now, the bundle is
            // rewritten to 0 before the superclass reads it.
            int position = bundle.getInt("mCurrentTab");
            Log.d("tag_count", getTabCount() + "position:" + position);
            //防止崩溃
            if (position >= getTabCount()) {
                Log.d("position > tag_count", "重置current为0");
                bundle.putInt("mCurrentTab", 0);
            }
        }
        try {
            // Restore failures are swallowed, so the layout keeps whatever state it already had.
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            Log.d(TAG, "Exception happens when onRestoreInstanceState");
        }
        Log.d("tag_count", getTabCount() + "");
    }
}
