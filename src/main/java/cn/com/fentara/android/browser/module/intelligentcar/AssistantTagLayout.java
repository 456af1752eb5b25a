package cn.com.fentara.android.browser.module.intelligentcar;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each measure pass rebuilds the children from the pooled TextViews, so tag changes appear on the
 * next measure.
 */
public class AssistantTagLayout extends LinearLayout {
    private int margin;
    private int padding;
    private int bg;
    private List<String> tags = new ArrayList<>();
    ArrayList<TextView> textViews = new ArrayList<>(5);

    public AssistantTagLayout(Context context) {
        super(context);
        init();
    }

    public AssistantTagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AssistantTagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The margin dimension is used both as the gap between labels and as each label's horizontal
     * padding.
     */
    private void init() {
        margin = getResources().getDimensionPixelOffset(R.dimen.margin10);//文字间的间距
        padding = getResources().getDimensionPixelOffset(R.dimen.margin5);
        // Five TextViews are pooled, which caps the visible tags at five no matter how many
        // strings are set.
        for (int i = 0; i < 5; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(0xFF333333);
            textView.setTextSize(13);
            textView.setBackgroundResource(R.drawable.shape_solid_white_stroke_ececec_radius_24dp);
            textView.setPadding(margin, padding, margin, padding);
            textView.setMaxLines(1);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textViews.add(textView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A tag that does not fit is skipped while the loop goes on, so a later, shorter tag may
        // still be placed. For example, with width 300, margin 20 and tags 100, 120, 90, 30: the
        // first gives 120, the second gives 260, 90 is skipped, and 30 reaches 290 and then stops
        // the loop.
        removeAllViews();
        int widthTotal = getPaddingStart() + getPaddingEnd();
        for (int i = 0; i < tags.size() && i < textViews.size(); i++) {
            TextView childAt = textViews.get(i);
            childAt.setText(tags.get(i));
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            if (childAt.getMeasuredWidth() + widthTotal <= MeasureSpec.getSize(widthMeasureSpec)) {
                addView(childAt);
                widthTotal += childAt.getMeasuredWidth();
                // When the gap would reach the edge, the label gets no end margin and placement
                // ends.
                if (widthTotal + margin >= MeasureSpec.getSize(widthMeasureSpec)) {
                    ((LayoutParams) childAt.getLayoutParams()).setMarginEnd(0);
                    break;
                } else {
                    ((LayoutParams) childAt.getLayoutParams()).setMarginEnd(margin);
                    widthTotal += margin;
                }
            }

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Copies the strings, so later edits to the caller's list do not affect this layout. A null
     * argument just clears the tags.
     */
    public void setData(List<String> tags) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
    }
}
