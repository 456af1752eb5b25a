/*
 * A FlexboxLayoutManager that lays items out exactly as its parent does, but writes each flex
 * line's metrics to the debug log every time the flexbox library asks for its internal flex line
 * list.
 */
package cn.com.fentara.android.community.post.detail.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class ExpandFlexboxLayoutManager extends FlexboxLayoutManager {

    private static final String TAG = ExpandFlexboxLayoutManager.class.getSimpleName();

    /**
     * Each constructor passes its arguments straight to the matching FlexboxLayoutManager
     * constructor.
     */
    public ExpandFlexboxLayoutManager(Context context) {
        super(context);
    }

    public ExpandFlexboxLayoutManager(Context context, int flexDirection) {
        super(context, flexDirection);
    }

    public ExpandFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    public ExpandFlexboxLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the same list the parent returned, unchanged, after logging one entry per line with
     * its index, main and cross sizes, first item index, grow and shrink totals and item count.
     */
    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> flexLinesInternal = super.getFlexLinesInternal();
        for (int i = 0; i < flexLinesInternal.size(); i++) {
            FlexLine flexLine = flexLinesInternal.get(i);
            Log.d(TAG, "line = " + i
                    + " mainSize = " + flexLine.getMainSize()
                    + " crossSize = " + flexLine.getCrossSize()
                    + " firstIndex = " + flexLine.getFirstIndex()
                    + " totalFlexGrow = " + flexLine.getTotalFlexGrow()
                    + " totalFlexShrink = " + flexLine.getTotalFlexShrink()
                    + " itemCount = " + flexLine.getItemCount()
            );
        }
        return flexLinesInternal;
    }


}
