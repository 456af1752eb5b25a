/*
 * A single-line horizontal layout that shows as many of its tag strings as fit the available
 * width, using at most five pre-styled text views. setData copies the strings, and each measure
 * pass then rebuilds the children from that pool. Tags that do not fit are skipped rather than
 * wrapped.
 */
package cn.com.fentara.android.browser.module.aicar;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends LinearLayout {

    public TagLayout(Context context) {
        super(context);
        init();
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        margin = getResources().getDimensionPixelOffset(R.dimen.margin10);
        padding = getResources().getDimensionPixelOffset(R.dimen.margin5);
        // The pool is fixed at five views, so any tags beyond the fifth are never shown.
        for (int i = 0; i < 5; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(0xff333333);
            textView.setTextSize(12);
            textView.setBackgroundResource(R.drawable.ai_tag_background);
            textView.setPadding(margin, padding, margin, padding);
            textView.setMaxLines(1);
            textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textViews.add(textView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are cleared and re-added on every measure pass, so the set that fits is
        // recomputed for the current width. `dx` tracks the width used so far, starting from the
        // padding.
        removeAllViews();
        int dx = getPaddingStart() + getPaddingEnd();
        for (int i = 0; i < tags.size() && i < textViews.size(); i++) {
            TextView child = textViews.get(i);
            child.setText(tags.get(i));
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag too wide for the remaining space is skipped, but later, shorter tags are still
            // tried. With width 300, no padding, margin 20 and tag widths 100, 150 and 60: after
            // the first tag `dx` is 120, and after the second it is 290. The third would need 350,
            // so it is dropped.
            if (child.getMeasuredWidth() + dx <= MeasureSpec.getSize(widthMeasureSpec)) {
                addView(child);
                dx += child.getMeasuredWidth();
                // the last tag that fits gets no end margin
                if (dx + margin >= MeasureSpec.getSize(widthMeasureSpec)) {
                    ((LayoutParams) child.getLayoutParams()).setMarginEnd(0);
                    // Stopping here means no further tags are tried once even a margin no longer
                    // fits.
                    break;
                } else {
                    ((LayoutParams) child.getLayoutParams()).setMarginEnd(margin);
                    dx += margin;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int padding;
    private int margin;
    private List<String> tags = new ArrayList<>();

    ArrayList<TextView> textViews = new ArrayList<>(5);

    /**
     * A null argument simply leaves the layout with no tags.
     */
    public void setData(List<String> data) {
        tags.clear();
        if (data != null) {
            tags.addAll(data);
        }
    }
}
