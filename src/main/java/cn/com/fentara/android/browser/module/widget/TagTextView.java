/*
 * Builds one spannable text in which each non-empty tag becomes a span that a TagSpan measures and
 * draws as a label, followed by a plain space and then the content. TagSpan is an inner class, so
 * it reads the view's current tag colors each time it draws. A call to setTagColors therefore
 * shows on the next redraw of labels already set, and no re-setting of the text is needed.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * Text led by small labels (for example 最新评论 before a post's latest comment): each tag is drawn
 * as a rounded label in front of the content.
 */
public class TagTextView extends AppCompatTextView {

    /**
     * Read by every TagSpan at draw time rather than copied into the span.
     */
    private int tagTextColor = Color.parseColor("#FF6400");
    private int tagBackgroundColor = Color.parseColor("#1AFF6400");

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Nothing here invalidates the view, so the new colors show only when the text is next drawn.
     */
    public void setTagColors(int textColor, int backgroundColor) {
        tagTextColor = textColor;
        tagBackgroundColor = backgroundColor;
    }

    /** Shows the tags (none when null or empty) followed by content. */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                // Null or empty tags are skipped entirely, with no span and no space, so a
                // zero-length span is never created.
                if (tag == null || tag.isEmpty()) {
                    continue;
                }
                // The start is taken before appending, so the span covers exactly the tag's
                // characters and not the trailing space.
                int start = builder.length();
                builder.append(tag);
                // With exclusive bounds, text later inserted at either edge of the tag is not
                // pulled into the label.
                builder.setSpan(new TagSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The space sits outside the span and keeps normal width; e.g. tags ["A","BC"]
                // with content "x" give "A BC x", with spans [0,1) and [2,4).
                builder.append(" ");
            }
        }
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }

    /**
     * Converts dp to pixels with the view's current display density; at density 2, dp(4) is 8 px.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** One label: text at 10sp-ish (0.8 of the text size) on a rounded background. */
    private class TagSpan extends ReplacementSpan {
        /**
         * Horizontal padding on each side, computed once when the span is created.
         */
        private final float padding = dp(4);
        private final float radius = dp(2);

        /**
         * Works on a copy, so shrinking the size and changing the color never alter the paint the
         * TextView uses for the rest of the line.
         */
        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(paint.getTextSize() * 0.8f);
            return p;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // The width must equal the one draw computes, and both use the same paint and padding;
            // e.g. a 30 px tag with 8 px padding reserves 46 px. fm is left untouched, so the line
            // height still comes from the normal text.
            return Math.round(tagPaint(paint).measureText(text, start, end) + padding * 2);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Paint p = tagPaint(paint);
            float width = p.measureText(text, start, end) + padding * 2;
            Paint.FontMetrics fm = p.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            // The label is centred on the middle of the line box, not on the baseline.
            float centerY = (top + bottom) / 2f;
            // The background is the label text's height plus 1 dp above and below it.
            RectF rect = new RectF(x, centerY - textHeight / 2f - dp(1), x + width, centerY + textHeight / 2f + dp(1));
            p.setColor(tagBackgroundColor);
            canvas.drawRoundRect(rect, radius, radius, p);
            p.setColor(tagTextColor);
            // The baseline puts the middle of the glyphs on centerY: with ascent -20 and descent
            // 5, it lands at centerY + 7.5.
            canvas.drawText(text, start, end, x + padding, centerY - (fm.ascent + fm.descent) / 2f, p);
        }
    }
}
