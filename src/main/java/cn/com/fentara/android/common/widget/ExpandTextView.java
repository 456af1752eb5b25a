package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for long comments: shows at most {@link #COLLAPSED_LINES} lines (ending in "…") until
 * {@link #expand()} is called, after which the whole text shows.
 */
public class ExpandTextView extends AppCompatTextView {

    public static final int COLLAPSED_LINES = 6;

    private boolean mExpanded;

    public ExpandTextView(Context context) {
        super(context);
        collapse();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapse();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        collapse();
    }

    /**
     * Shows the whole text.
     */
    public void expand() {
        mExpanded = true;
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
    }

    /**
     * Back to at most {@link #COLLAPSED_LINES} lines.
     */
    public void collapse() {
        mExpanded = false;
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public boolean isExpanded() {
        return mExpanded;
    }
}
