/*
 * A ViewGroup that paints a full-size dim layer, cuts a hole over the target rect, and lays out
 * its children around that rect. Guide sets the rect and style; getHighlightRect, the target grown
 * by padding, is used for drawing, for layout and for Guide's touch test. Children are measured
 * against the mask's size and placed by their LayoutParams anchor, fit and dp offsets.
 */
package cn.com.fentara.android.community.widget.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * 半透明遮罩，在目标区域挖出一个高亮洞；子控件按 {@link LayoutParams} 的锚点摆在目标四周。
 */
public class MaskView extends ViewGroup {

    /** 高亮形状：圆角矩形 */
    public static final int GRAPH_ROUND_RECT = 0;
    /** 高亮形状：圆形 */
    public static final int GRAPH_CIRCLE = 1;

    /**
     * The target rect is in the mask's coordinates; when it is empty, no hole is drawn.
     */
    private final RectF targetRect = new RectF();
    /**
     * drawRect is a reused buffer returned by getHighlightRect, so every caller gets the same
     * object and its values change on the next call.
     */
    private final RectF drawRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int graphStyle = GRAPH_ROUND_RECT;
    private float corner;
    private boolean overlayTarget;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public MaskView(Context context) {
        super(context);
        setWillNotDraw(false);
        maskPaint.setStyle(Paint.Style.FILL);
        setFullingAlpha(150);
    }

    public void setFullingAlpha(int alpha) {
        // The alpha is clamped before use, so 300 becomes 255 and -5 becomes 0; the colour is
        // always black.
        maskPaint.setColor(Color.argb(Math.max(0, Math.min(255, alpha)), 0, 0, 0));
        invalidate();
    }

    public void setTargetRect(RectF rect) {
        targetRect.set(rect);
        // Child positions depend on the rect, so a new rect needs layout as well as a redraw.
        requestLayout();
        invalidate();
    }

    public RectF getTargetRect() {
        // A copy is returned so callers cannot move the hole without going through setTargetRect.
        return new RectF(targetRect);
    }

    public void setHighTargetGraphStyle(int style) {
        graphStyle = style;
        invalidate();
    }

    public void setHighTargetCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    public void setHighTargetPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        invalidate();
    }

    /** true 时遮罩也盖住目标（不挖洞） */
    public void setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        invalidate();
    }

    /** 高亮区域（含 padding） */
    public RectF getHighlightRect() {
        // Padding is in px and grows each side; a negative value shrinks it. For example, target
        // (100,200,300,260) with padding 10 gives (90,190,310,270).
        drawRect.set(targetRect.left - paddingLeft, targetRect.top - paddingTop,
                targetRect.right + paddingRight, targetRect.bottom + paddingBottom);
        return drawRect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mask takes the size given by the spec whatever its mode; Guide always adds it with
        // MATCH_PARENT.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            child.measure(childSpec(lp == null ? LayoutParams.WRAP_CONTENT : lp.width, width),
                    childSpec(lp == null ? LayoutParams.WRAP_CONTENT : lp.height, height));
        }
    }

    /**
     * A fixed size gives EXACTLY that size, and MATCH_PARENT gives EXACTLY the mask's size.
     * WRAP_CONTENT, and any other negative value, gives AT_MOST the mask's size.
     */
    private static int childSpec(int size, int parentSize) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        } else if (size == LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed around the padded highlight, not the bare target.
        RectF target = getHighlightRect();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child without MaskView params is placed below the rect, centred on it.
            LayoutParams lp = child.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) child.getLayoutParams() : new LayoutParams(w, h);
            float left;
            float top;
            // LEFT and RIGHT place the child beside the rect and fit it vertically, while TOP and
            // BOTTOM place it above or below and fit it horizontally. OVER fits both axes, and an
            // unknown anchor is treated as BOTTOM.
            switch (lp.targetAnchor) {
                case Component.ANCHOR_LEFT:
                    left = target.left - w;
                    top = fit(lp.targetParentPosition, target.top, target.bottom, h, getHeight());
                    break;
                case Component.ANCHOR_TOP:
                    left = fit(lp.targetParentPosition, target.left, target.right, w, getWidth());
                    top = target.top - h;
                    break;
                case Component.ANCHOR_RIGHT:
                    left = target.right;
                    top = fit(lp.targetParentPosition, target.top, target.bottom, h, getHeight());
                    break;
                case Component.ANCHOR_OVER:
                    left = fit(lp.targetParentPosition, target.left, target.right, w, getWidth());
                    top = fit(lp.targetParentPosition, target.top, target.bottom, h, getHeight());
                    break;
                case Component.ANCHOR_BOTTOM:
                default:
                    left = fit(lp.targetParentPosition, target.left, target.right, w, getWidth());
                    top = target.bottom;
                    break;
            }
            // Offsets are dp; for example, offsetY 8 at density 3 moves the child 24 px down.
            left += lp.offsetX * density;
            top += lp.offsetY * density;
            // Positions are truncated to int and not clamped, so a child can end up partly outside
            // the mask.
            child.layout((int) left, (int) top, (int) left + w, (int) top + h);
        }
    }

    /**
     * For start 90, end 310 and size 100: FIT_START gives 90, FIT_END gives 210, and FIT_CENTER or
     * an unknown value gives 150. FIT_PARENT_CENTER ignores the rect and centres the child in the
     * mask.
     */
    private static float fit(int fitPosition, float start, float end, int size, int parentSize) {
        switch (fitPosition) {
            case Component.FIT_START:
                return start;
            case Component.FIT_END:
                return end - size;
            case Component.FIT_PARENT_CENTER:
                return (parentSize - size) / 2f;
            case Component.FIT_CENTER:
            default:
                return (start + end - size) / 2f;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        // With even-odd filling, the area inside both the full rect and the hole is left
        // unpainted, which makes the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // No hole is cut when the mask overlays the target or when no target rect was set.
        if (!overlayTarget && !targetRect.isEmpty()) {
            RectF hole = getHighlightRect();
            if (graphStyle == GRAPH_CIRCLE) {
                // The radius is half the longer side, so the circle covers the whole rect; a
                // 220×80 hole gets radius 110 and spills past its top and bottom.
                float radius = Math.max(hole.width(), hole.height()) / 2f;
                path.addCircle(hole.centerX(), hole.centerY(), radius, Path.Direction.CW);
            } else {
                path.addRoundRect(hole, corner, corner, Path.Direction.CW);
            }
        }
        canvas.drawPath(path, maskPaint);
        // Children are drawn after the dim layer, so they stay undimmed on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through generateLayoutParams, which
        // keeps only width and height.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    /**
     * 子控件相对目标的摆放：targetAnchor 取 Component.ANCHOR_*，targetParentPosition 取
     * Component.FIT_*，offsetX / offsetY 单位 dp。
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Defaults place a child below the target, centred on it, with no offset.
         */
        public int targetAnchor = Component.ANCHOR_BOTTOM;
        public int targetParentPosition = Component.FIT_CENTER;
        public int offsetX;
        public int offsetY;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
