package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 第一行显示不下时截断内容，并在末尾添加省略号
 */

public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Layout mLayout;
    private int showLastCharPos;//第一行可见的最后位置
    private CharSequence charSequence;
    private SpannableStringBuilder spannableStringBuilder;
    /**
     * Text past the first line is replaced by the first-line text minus two characters, plus
     * "...". setText triggers a fresh layout and draw, which re-checks until the text fits or the cut stays the same. For
     * example, 20 visible characters of 30 become 18 characters plus "..." (21).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        mLayout = getLayout();
        if (mLayout != null) {
            charSequence = getText();
            showLastCharPos = mLayout.getLineVisibleEnd(0);
            // More than two visible characters are needed so the cut keeps at least one.
            if (charSequence != null && charSequence.length() > showLastCharPos && showLastCharPos > 2) {
                spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(charSequence.subSequence(0, showLastCharPos - 2));
                spannableStringBuilder.append("...");
                // The same cut again (dots wider than the two removed characters) is not set, or
                // layout and draw would never stop.
                if (!TextUtils.equals(spannableStringBuilder, charSequence)) {
                    setText(spannableStringBuilder);
                }
            }
        }
        super.onDraw(canvas);
    }
}
