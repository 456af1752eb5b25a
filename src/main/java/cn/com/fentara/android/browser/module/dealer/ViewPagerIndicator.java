/*
 * A horizontal tab strip tied to a host RecyclerView. notifyChange builds one TextView per host
 * item except the last, each labelled from TABS by that item's view type. Host scrolling and tab
 * clicks both update the selected position and restyle the tabs, with the selected tab at 20sp and
 * bold and the others at 15sp and plain. onDraw paints a rounded underline under the selected tab
 * and stretches it toward the next tab according to offset, which the two animators drive between
 * 0 and 1. setHost must run before notifyChange, onClick or an animation end, because those read
 * mHost.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ViewPagerIndicator extends HorizontalScrollView implements View.OnClickListener, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    /**
     * Indexed by the host adapter's view type, so every view type must lie between 0 and 4.
     */
    private static final String[] TABS = {"热销车型", "销售", "优惠", "小视频", "直击"};
    private final LinearLayout mChild;
    private final Paint mPaint = new Paint();
    private final ValueAnimator animatorToRight, animatorToLeft;
    private static final int INDICATOR_DEFAULT_COLOR = 0xfffea01c;
    /**
     * The underline bar is 10px high and, at rest, 50px wide.
     */
    private static final float PAGER_TAB_HEIGHT = 10;
    private static final int PAGER_TAB_WIDTH = 50;
    private int clickedPosition;
    private float offset = 0;
    private int position = 0;
    private View parent;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mChild = new LinearLayout(context);
        mChild.setOrientation(LinearLayout.HORIZONTAL);
        addView(mChild);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(INDICATOR_DEFAULT_COLOR);

        animatorToRight = ValueAnimator.ofFloat(0, 1);
        animatorToRight.setDuration(300);
        animatorToRight.addUpdateListener(this);
        animatorToRight.addListener((Animator.AnimatorListener) this);

        animatorToLeft = ValueAnimator.ofFloat(1, 0);
        animatorToLeft.setDuration(300);
        animatorToLeft.addUpdateListener(this);
        animatorToLeft.addListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // offset follows the animated value, 0 to 1 or 1 to 0, and each update triggers a redraw
        // of the bar.
        offset = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When an animation ends, the selection is resynced to the host's first visible item and
        // the bar snaps back to rest.
        position = ((LinearLayoutManager)mHost.getLayoutManager()).findFirstVisibleItemPosition();
        offset = 0;
        for (int i = 0; i < mChild.getChildCount(); i++) {
            TextView textView = (TextView) mChild.getChildAt(i);
            textView.setSelected(i == position);
            textView.setTextSize(i == position ? 20:15);
            textView.getPaint().setFakeBoldText(i == position);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private RecyclerView mHost;

    public void setHost(RecyclerView host, View parent) {
        this.mHost = host;
        this.parent = parent;
        host.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the last scroll state so that onScrolled calls made while idle, such as
            // those after a layout pass, leave the selection alone.
            int state = 0;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                state = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (state != RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager)mHost.getLayoutManager());
                    // The first visible host item decides the selected tab, and offset is reset so
                    // the bar sits directly under that tab.
                    position = layoutManager.findFirstVisibleItemPosition();
                    offset = 0;
                    for (int i = 0; i < mChild.getChildCount(); i++) {
                        TextView textView = (TextView) mChild.getChildAt(i);
                        textView.setSelected(i == position);
                        textView.setTextSize(i == position ? 20:15);
                        textView.getPaint().setFakeBoldText(i == position);
                    }
                }
            }
        });
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // Children default to wrap width and match height, so the tab row fills the strip's
        // height.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mChild.getChildCount() > 0) {
            // The position is clamped to the last tab so it never indexes past the children.
            View v = mChild.getChildAt(Math.min(position, mChild.getChildCount() - 1));
            int left = v.getLeft() + v.getWidth() / 2;
            if (position < mChild.getChildCount() - 1) {
                View v1 = mChild.getChildAt(position + 1);
                int left1 = v1.getLeft() + v1.getWidth() / 2;
                // diff is the combined width of the two tabs minus the bar width; tabs 100 and 80
                // wide give diff 130.
                int diff = v.getWidth() + v1.getWidth() - PAGER_TAB_WIDTH;

                // In the first half the bar's right edge stretches toward the next tab's centre.
                // With the widths above, offset 0 draws from left-25 to left+25, and offset 0.5
                // draws from left to left+90, the next tab's centre.
                if (offset <= 0.5f) {
                    canvas.drawRoundRect(left - PAGER_TAB_WIDTH/2  + PAGER_TAB_WIDTH * offset + getPaddingStart(), getMeasuredHeight() - PAGER_TAB_HEIGHT, left + PAGER_TAB_WIDTH/2 + diff * offset + getPaddingStart(), getMeasuredHeight(), 4, 4, mPaint);
                } else {
                    // In the second half the bar's left edge catches up, and offset 1 draws from
                    // left1-25 to left1+25, a 50px bar centred on the next tab.
                    canvas.drawRoundRect(left + diff * (offset - 0.5f) + getPaddingStart(), getMeasuredHeight() - PAGER_TAB_HEIGHT, left1 + PAGER_TAB_WIDTH*(offset - 0.5f) + getPaddingStart(), getMeasuredHeight(), 4, 4, mPaint);
                }
            } else {
                // The last tab has no neighbour, so a fixed 50px bar is drawn centred under it.
                canvas.drawRoundRect(left - PAGER_TAB_WIDTH * 0.5f + getPaddingStart(), getMeasuredHeight() - PAGER_TAB_HEIGHT, left + PAGER_TAB_WIDTH * 0.5f + getPaddingStart(), getMeasuredHeight(), 4, 4, mPaint);
            }
            // A new frame is requested on every draw, so position and offset changes show without
            // a separate invalidate.
            invalidate();
        }
    }

    /**
     * Reused buffer for the clicked tab's window coordinates.
     */
    int[] offsetWindow = new int[2];
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // The tag is the tab index set in notifyChange.
        int pos = (Integer)v.getTag();

        View viewGroup = mChild.getChildAt(pos);
        viewGroup.getLocationInWindow(offsetWindow);//获取在当前窗口内的绝对坐标，含有statusBar
        // Scrolls the strip by the tab's window x minus twice its width. For example, a tab at x
        // 500 that is 120 wide scrolls by 260; HorizontalScrollView limits this to its range.
        int offset = viewGroup.getWidth() * 2;
        smoothScrollBy(offsetWindow[0] - offset,0);
        position = pos;
        clickedPosition = position;

        for (int i = 0; i < mChild.getChildCount(); i++) {
            TextView textView = (TextView) mChild.getChildAt(i);
            textView.setSelected(i == position);
            textView.setTextSize(i == position ? 20:15);
            textView.getPaint().setFakeBoldText(i == position);
        }
        // Scrolls the outer container so the indicator's top reaches the top, then jumps the host
        // list so item pos starts at its top edge.
        parent.scrollTo(0, getTop());
        ((LinearLayoutManager)mHost.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
    }

    public void notifyChange() {
        mChild.removeAllViews();
        // The loop stops one short of the item count, so the host's last item gets no tab, and
        // zero or one item produces no tabs.
        for (int i = 0; i < mHost.getAdapter().getItemCount() - 1; i++) {
            TextView textView = new TextView(getContext());
            textView.setTag(i);
            textView.setOnClickListener(this);
            textView.setSelected(i == 0);
            textView.setTextSize(i == 0?20:15);
            textView.setTextColor(0xff333333);
            textView.getPaint().setFakeBoldText(i == 0);
            textView.setPadding(30, 0, 30, 0);
            textView.setGravity(Gravity.CENTER);
            // The label comes from the item's view type, not from its index.
            textView.setText(TABS[mHost.getAdapter().getItemViewType(i)]);
            mChild.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


}
