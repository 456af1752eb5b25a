/*
 * A CommonTabLayout that is safe to restore. Before the parent restores its saved state, the saved
 * current-tab index is checked against the number of tabs that exist now. An index out of range is
 * rewritten to 0. Any exception from the parent's restore is logged and dropped, so restoring
 * never crashes the screen.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;

import com.flyco.tablayout.CommonTabLayout;

/**
 * 恢复状态时，若保存的当前tab位置超出现有tab个数，tab那一行无法绘制，
 * 所以加此判断，刚返回即重置为0
 */
public class CustomCommonTabLayout extends CommonTabLayout {
    private static final String TAG = CustomCommonTabLayout.class.getSimpleName();

    public CustomCommonTabLayout(Context context) {
        super(context);
    }

    public CustomCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The key has to match the one the parent class writes when it saves state. getInt
            // gives 0 if the key is missing, which always passes the check.
            int position = bundle.getInt("mCurrentTab");
            Log.d("tag_count", getTabCount() + "position:" + position);
            // Example: an index of 3 was saved but only 3 tabs exist now, so 3 >= 3 and the index
            // is reset to 0.
            if (position >= getTabCount()) {
                Log.d("position > tag_count", "重置current为0");
                // The bundle is changed in place because the same object is passed to super on the
                // next step.
                bundle.putInt("mCurrentTab", 0);
            }
        }
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception ex) {
            Log.d(TAG, "Exception happens when onRestoreInstanceState");
        }

        Log.d("tag_count", getTabCount() + "");
    }
}
