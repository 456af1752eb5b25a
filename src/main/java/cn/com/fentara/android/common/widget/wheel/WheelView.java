/*
 * Draws the adapter's strings in rows of itemHeight centred on currentItem, shifted by
 * scrollingOffset, the pixel displacement of the column from rest. Finger moves and Scroller steps
 * both pass through doScroll. doScroll turns each full itemHeight of offset into a change of
 * currentItem through setCurrentItem, whose change listeners fire once per call with the old and
 * new index, and keeps the remainder. computeScroll drives flings and, when a fling stops
 * off-centre, a 200 ms snap to the nearest row. Scroll listeners hear a start on the first drag
 * move and a finish once the scroller is idle with offset 0.
 */
package cn.com.fentara.android.common.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.VelocityTracker;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows the adapter's items around the current one, scrolls and flings
 * with the finger, settles on the nearest item and reports changes to the
 * {@link AbOnWheelChangedListener}s and scrolling to the {@link AbOnWheelScrollListener}s.
 */
public class WheelView extends View {

    /**
     * onMeasure uses this row count for the height: itemHeight times visibleItems.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private AbWheelAdapter adapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    private String label;

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Forty dp in pixels, the floor for the row height; at density 3 it is 120 px.
     */
    private final int minItemHeight;
    private int itemHeight;

    /**
     * Scroll offset in pixels from the current item, while dragging or flinging.
     */
    private int scrollingOffset;
    /**
     * Set on the first drag move and cleared in computeScroll once the wheel is at rest, so each
     * scroll sends one start and one finish.
     */
    private boolean isScrollingPerformed;
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    /**
     * Each Scroller run starts at y 0. This holds the last y read, so computeScroll passes only
     * the step since the previous frame to doScroll.
     */
    private int lastScrollerY;

    private final List<AbOnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<AbOnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        minItemHeight = (int) (40 * density);
        itemHeight = minItemHeight;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        // The centre row is drawn 10% larger than the others.
        selectedPaint.setTextSize(textSize * 1.1f);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
    }

    /**
     * Text size of the items, in pixels.
     */
    public void setItemTextSize(float textSizePx) {
        itemPaint.setTextSize(textSizePx);
        selectedPaint.setTextSize(textSizePx * 1.1f);
        // Rows grow with the text. For example, 30 px text gives 54 px rows, unless 40 dp is
        // larger.
        itemHeight = Math.max(minItemHeight, (int) (textSizePx * 1.8f));
        requestLayout();
        invalidate();
    }

    public AbWheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AbWheelAdapter adapter) {
        this.adapter = adapter;
        // A current item beyond a shorter adapter moves to its last item; an empty adapter gives
        // 0.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        // At least one row is always shown.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public String getLabel() {
        return label;
    }

    /**
     * Text drawn after the selected item, e.g. a unit.
     */
    public void setLabel(String newLabel) {
        label = newLabel;
        invalidate();
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void addChangingListener(AbOnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(AbOnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(AbOnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(AbOnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (isCyclic) {
                // Wrapping handles negative indices too: with 5 items, -1 becomes 4 and 7 becomes
                // 2.
                index = ((index % count) + count) % count;
            } else {
                index = Math.max(0, Math.min(count - 1, index));
            }
        }
        // The same index sends no callback and leaves scrollingOffset as it is.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // The offset is zeroed here; doScroll puts back its remainder afterwards.
            scrollingOffset = 0;
            for (AbOnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getSuggestedMinimumWidth();
        if (adapter != null) {
            // The width allows half the text size per unit of the adapter's maximum length, at
            // least one unit. For example, length 6 with 32 px text gives 96 px plus padding.
            int maxLength = Math.max(adapter.getMaximumLength(), 1);
            width = Math.max(width, (int) (maxLength * itemPaint.getTextSize() / 2) + getPaddingLeft() + getPaddingRight());
        }
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two divider lines frame the centre row and are drawn even when there are no items.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // One extra row on each side is drawn for rows sliding in. For example, 5 visible rows
        // draw offsets -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            // The larger selected paint is used only when the wheel is at rest; during a scroll
            // every row uses itemPaint.
            Paint paint = (i == 0 && scrollingOffset == 0) ? selectedPaint : itemPaint;
            if (i == 0 && label != null) {
                text = text + label;
            }
            // Moving the baseline by half of ascent plus descent centres the glyphs vertically on
            // y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed without scrolling when the view is disabled or has no adapter.
        if (!isEnabled() || adapter == null) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                // This keeps a scrolling parent from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE: {
                // The step is measured from the previous event. The int cast in doScroll drops any
                // fraction of a pixel.
                float dy = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                startScrolling();
                doScroll((int) dy);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The velocity is computed in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocityY = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastScrollerY = 0;
                // A release slower than one row height per second snaps back instead of flinging.
                // For example, with 80 px rows, 50 px/s snaps.
                if (Math.abs(velocityY) > itemHeight) {
                    // The fling runs from y 0 and is bounded at the column height in either
                    // direction; computeScroll turns its positions into doScroll steps.
                    scroller.fling(0, 0, 0, velocityY, 0, 0, -itemHeight * itemsCount(), itemHeight * itemsCount());
                } else {
                    // Scrolling by -scrollingOffset brings the column back to rest at the current
                    // item.
                    scroller.startScroll(0, 0, 0, -scrollingOffset, 200);
                }
                postInvalidateOnAnimation();
                break;
            }
            default:
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (AbOnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void doScroll(int delta) {
        scrollingOffset += delta;
        int count = itemsCount();
        // Integer division truncates toward zero. With 80 px rows, an offset of 130 moves one item
        // earlier and leaves 50 px; a positive offset, with the finger moving down, selects
        // earlier items.
        int itemsMoved = scrollingOffset / itemHeight;
        int pos = currentItem - itemsMoved;
        if (isCyclic && count > 0) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            itemsMoved = currentItem;
            pos = 0;
        } else if (pos >= count) {
            itemsMoved = currentItem - count + 1;
            pos = count - 1;
        }
        // The offset is saved because setCurrentItem resets scrollingOffset to 0.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        // Only the part beyond whole rows is kept: 130 - 80 = 50.
        scrollingOffset = offset - itemsMoved * itemHeight;
        if (!isCyclic) {
            // No overscroll past the ends.
            if (currentItem == 0 && scrollingOffset > 0) {
                scrollingOffset = 0;
            } else if (currentItem == count - 1 && scrollingOffset < 0) {
                scrollingOffset = 0;
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            int delta = currY - lastScrollerY;
            lastScrollerY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // The snap starts only after a fling or snap finishes with the column off-centre.
            if (scroller.isFinished() && scrollingOffset != 0) {
                lastScrollerY = 0;
                // More than half a row goes on to the neighbouring row. With 80 px rows, offset 50
                // gives +30, and the offset reaching 80 moves one item. Offset -50 gives -30, and
                // offset 30 gives -30 back to rest.
                int target = Math.abs(scrollingOffset) > itemHeight / 2
                        ? (scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset)
                        : -scrollingOffset;
                scroller.startScroll(0, 0, 0, target, 200);
            }
            postInvalidateOnAnimation();
        } else if (isScrollingPerformed && scrollingOffset == 0) {
            isScrollingPerformed = false;
            for (AbOnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
            invalidate();
        }
    }
}
