/*
 * Shows an AI-written article summary under a word-count title and, for long text, collapses it to
 * two lines with a toggle that switches between 展开 and 收起. bindData resets the state and shows the
 * full text, then waits for the first layout so the content width is known. computeHasMore then
 * measures the text with a StaticLayout to decide whether the toggle is needed, and applyState
 * renders the collapsed or full text. onSizeChanged repeats this when the width changes, and the
 * collapsed text carries its own ellipsis instead of TextView ellipsizing.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AiArticleSummaryView extends FrameLayout {

    private static final int COLLAPSED_LINES = 2;
    /**
     * 全文行数超过该值才出现「展开」
     */
    private static final int COLLAPSE_TRIGGER_LINES = 3;
    /**
     * 全文行数不多于该值时不展示展开按钮
     */
    private static final int HIDE_TOGGLE_MAX_LINES = 2;

    private TextView mContentTv;
    private TextView mToggleTv;
    private TextView mTitleTv;
    private View mLineView;

    private String mSummaryText = "";
    /**
     * Both flags are reset by bindData; mExpanded flips on each toggle click, and mHasMore is set
     * only by computeHasMore.
     */
    private boolean mExpanded;
    private boolean mHasMore;

    private OnExpandClickListener mOnExpandClickListener;

    public interface OnExpandClickListener {
        void onExpandClick();
    }

    public AiArticleSummaryView(Context context) {
        super(context);
        init(context);
    }

    public AiArticleSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AiArticleSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_ai_article_summary, this);
        mContentTv = (TextView) findViewById(R.id.tv_ai_summary_content);
        mToggleTv = (TextView) findViewById(R.id.tv_ai_toggle);
        mLineView = findViewById(R.id.view_line);
        mTitleTv = (TextView) findViewById(R.id.tv_ai_title_desc);
        if (mToggleTv != null) {
            // Re-renders right after the flip; the listener hears only about expanding, never
            // about collapsing.
            mToggleTv.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                mExpanded = !mExpanded;
                applyState();
                if (mExpanded && mOnExpandClickListener != null) {
                    mOnExpandClickListener.onExpandClick();
                }
            });
        }
    }

    public void setOnExpandClickListener(OnExpandClickListener listener) {
        mOnExpandClickListener = listener;
    }

    /**
     * @param summaryText 总结全文
     * @param wordCount   接口字数，用于标题占位展示；小于等于 0 时用 summary 长度
     */
    public void bindData(String summaryText, int wordCount) {
        // Null or empty text hides the view and returns before any field changes, so the previous
        // summary's state remains.
        if (TextUtils.isEmpty(summaryText)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        mSummaryText = summaryText;
        mExpanded = false;
        mHasMore = false;
        if (mTitleTv != null) {
            // e.g. wordCount 0 with a 150-character summary shows 看总结·约150字.
            int show = wordCount > 0 ? wordCount : summaryText.length();
            mTitleTv.setText("看总结·约" + show + "字");
        }
        if (mContentTv != null) {
            mContentTv.setText(mSummaryText);
            mContentTv.setVisibility(View.VISIBLE);
            mLineView.setVisibility(View.VISIBLE);
        }
        if (mContentTv != null) {
            // The width is unknown until layout, so measuring waits for the next global layout;
            // the listener removes itself, so it runs once per bindData.
            ViewTreeObserver vto = mContentTv.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mContentTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    computeHasMore();
                    applyState();
                }
            });
        }
    }

    /**
     * If the width is still unknown, this returns with mHasMore left false from bindData, so the
     * full text shows until onSizeChanged measures again.
     */
    private void computeHasMore() {
        if (mContentTv == null || TextUtils.isEmpty(mSummaryText)) {
            return;
        }
        int w = getSummaryContentInnerWidth();
        if (w <= 0) {
            return;
        }
        StaticLayout sl = buildMeasureLayout(mSummaryText, w);
        int lines = sl.getLineCount();
        if (lines <= HIDE_TOGGLE_MAX_LINES) {
            mHasMore = false;
            return;
        }
        // Only 4 or more lines enable the toggle: 2 lines returned above, and 3 lines also gives
        // false because 3 > 3 fails, so a three-line summary is shown in full.
        mHasMore = lines > COLLAPSE_TRIGGER_LINES;
    }

    /**
     * Uses the TextView's own paint, line spacing and font padding so the measured line breaks
     * follow what the TextView lays out at that width.
     */
    private StaticLayout buildMeasureLayout(CharSequence text, int width) {
        TextPaint paint = mContentTv.getPaint();
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setLineSpacing(mContentTv.getLineSpacingExtra(), mContentTv.getLineSpacingMultiplier())
                .setIncludePad(mContentTv.getIncludeFontPadding())
                .build();
    }

    /**
     * Prefers the TextView's width minus its padding, else the parent's; e.g. parent 1000 px with
     * 20 px padding per side and TextView padding 10 per side gives 1000 - 40 - 20 = 940. 0 means
     * unknown.
     */
    private int getSummaryContentInnerWidth() {
        if (mContentTv == null) {
            return 0;
        }
        int w = mContentTv.getWidth();
        if (w > 0) {
            return w - mContentTv.getPaddingLeft() - mContentTv.getPaddingRight();
        }
        View parent = (View) mContentTv.getParent();
        if (parent != null && parent.getWidth() > 0) {
            return parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                    - mContentTv.getPaddingLeft() - mContentTv.getPaddingRight();
        }
        return 0;
    }

    private CharSequence buildCollapsedTextWithEllipsis() {
        String full = mSummaryText;
        int w = getSummaryContentInnerWidth();
        if (w <= 0 || mContentTv == null) {
            return full;
        }
        StaticLayout sl = buildMeasureLayout(full, w);
        if (sl.getLineCount() <= COLLAPSED_LINES) {
            return full;
        }
        // getLineEnd(1) is the character offset just past the second line, so prefix is the text
        // that fits in two lines.
        int end = Math.max(0, sl.getLineEnd(COLLAPSED_LINES - 1));
        String prefix = full.subSequence(0, end).toString().trim();
        if (prefix.isEmpty()) {
            return "...";
        }
        // Each loop pass builds a new StaticLayout, so the cost grows with the number of
        // characters trimmed; if the prefix runs empty the result is just "...".
        String candidate = prefix + "...";
        // 逐字缩短，直到加上省略号后不超过折叠行数
        while (!prefix.isEmpty() && buildMeasureLayout(candidate, w).getLineCount() > COLLAPSED_LINES) {
            prefix = prefix.substring(0, prefix.length() - 1).trim();
            candidate = prefix + "...";
        }
        return candidate;
    }

    private void applyState() {
        if (mContentTv == null || mToggleTv == null) {
            return;
        }
        mContentTv.setVisibility(View.VISIBLE);
        mLineView.setVisibility(View.VISIBLE);
        // Without more text the toggle is hidden and the full summary is shown with no line limit.
        if (!mHasMore) {
            mToggleTv.setVisibility(View.GONE);
            mContentTv.setMaxLines(Integer.MAX_VALUE);
            mContentTv.setEllipsize(null);
            mContentTv.setText(mSummaryText);
            return;
        }
        mToggleTv.setVisibility(View.VISIBLE);
        mToggleTv.setText(mExpanded ? "收起" : "展开");
        Drawable drawable = Res.getDrawable(mExpanded ? R.drawable.img_article_ai_summary_arrow_up : R.drawable.img_article_ai_summary_arrow_down);
        drawable.setBounds(0, 0, Res.dp2px(6), Res.dp2px(4));
        mToggleTv.setCompoundDrawables(null,null,drawable,null);
        if (mExpanded) {
            mContentTv.setMaxLines(Integer.MAX_VALUE);
            mContentTv.setEllipsize(null);
            mContentTv.setText(mSummaryText);
        } else {
            // Ellipsize stays off because buildCollapsedTextWithEllipsis already puts the ellipsis
            // into the text.
            mContentTv.setMaxLines(COLLAPSED_LINES);
            mContentTv.setEllipsize(null);
            mContentTv.setText(buildCollapsedTextWithEllipsis());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real width change re-measures; a height-only change keeps the current state.
        if (w <= 0 || w == oldw) {
            return;
        }
        if (mContentTv == null || getVisibility() != View.VISIBLE) {
            return;
        }
        // Posted so it runs after the current layout pass; visibility is checked again because it
        // may change before the runnable runs.
        mContentTv.post(() -> {
            if (getVisibility() != View.VISIBLE) {
                return;
            }
            computeHasMore();
            applyState();
        });
    }
}
