package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

/**
 * The collapsible text of the home quick-news cards: the comment ExpandTextView, laid out for a
 * width given up front (initWidth) so that a text longer than maxLines is cut with "…展开" before
 * the first draw. A tap on a cut text shows it whole; a second tap cuts it again.
 */
public class ExpandTextView extends cn.com.fentara.android.common.widget.ExpandTextView {

    private static final String EXPAND_SUFFIX = "…展开";

    private int mInitWidth;
    private CharSequence mOriginText = "";
    private boolean mOpened;
    private int mClosedLines;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Width in px that the text is laid out with. */
    public void initWidth(int width) {
        mInitWidth = width;
    }

    /** Shows text cut to maxLines (when it is longer), with a tap to open it. */
    public void setCloseText(CharSequence text) {
        mOriginText = text == null ? "" : text;
        if (!mOpened) {
            mClosedLines = getMaxLines();
        }
        mOpened = false;
        showClosed();
        setOnClickListener(v -> {
            if (mOpened) {
                mOpened = false;
                showClosed();
            } else if (!mOriginText.toString().equals(getText().toString())) {
                mOpened = true;
                expand();
                setText(mOriginText);
            }
        });
    }

    private void showClosed() {
        int maxLines = mClosedLines;
        int width = mInitWidth > 0 ? mInitWidth : getWidth();
        setMaxLines(maxLines);
        if (width <= 0 || maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            setText(mOriginText);
            return;
        }
        int lines = maxLines;
        StaticLayout layout = new StaticLayout(mOriginText, getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= lines) {
            setText(mOriginText);
            return;
        }
        // Drop characters from the end of the last visible line until the suffix fits on it.
        int end = layout.getLineEnd(lines - 1);
        SpannableStringBuilder cut = new SpannableStringBuilder();
        while (end > 0) {
            cut.clear();
            cut.append(mOriginText.subSequence(0, end)).append(EXPAND_SUFFIX);
            StaticLayout test = new StaticLayout(cut, getPaint(), width,
                    Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            if (test.getLineCount() <= lines) {
                break;
            }
            end--;
        }
        setText(cut);
    }
}
