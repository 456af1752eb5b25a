/*
 * Draws a circular progress ring with one or two centered lines of text, styled from XML
 * attributes or from setters. Progress is stored internally as a negative sweep angle in degrees,
 * so that onDraw can pass it straight to drawArc. Every setter stores its value and calls
 * invalidate, so the next onDraw picks it up. startAnim drives the "progress" property through an
 * ObjectAnimator, which calls setProgress on each frame.
 */
package cn.com.fentara.android.common.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.com.dalbelia.android.browser.R;

public class ProgressView extends View {

    protected Paint paint;
    protected Paint paintTitle;
    /**
     * Sweep angle in degrees, not a fraction: setProgress(0.25f) stores -90, which draws a quarter
     * ring counterclockwise from the top.
     */
    protected float progress;
    /**
     * A value of 0 is the attribute default and makes onDraw use the gradient instead of a solid
     * color.
     */
    protected int ringColor;
    protected int ringWidth;
    protected int titleColor;
    protected int contentColor;
    /**
     * Held in sp, not pixels; spToPx converts it only when drawing.
     */
    protected int titleSize;
    protected int contentSize;
    protected String progressTitle;
    protected String progressContent;

    protected RectF arcElements;
    private Rect rec;

    /**
     * Passing null attrs makes init fall back to every attribute default.
     */
    public ProgressView(Context context) {
        super(context, null);
        init(null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(attrs);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private LinearGradient shader;

    /**
     * Reads the custom_progressview attributes by index into the fields; the TypedArray must be
     * recycled once it has been read. Text sizes are converted back to sp: at scaledDensity 3, the
     * default 14 * 3 = 42 px divided by 3 rounds to 14.
     */
    private void init(AttributeSet attrs) {
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.custom_progressview);
        ringColor = typeArray.getColor(4, 0);
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        titleSize = Math.round(typeArray.getDimension(7, 14 * scaledDensity) / scaledDensity);
        contentSize = Math.round(typeArray.getDimension(1, 10 * scaledDensity) / scaledDensity);
        titleColor = typeArray.getColor(6, Color.parseColor("#333333"));
        contentColor = typeArray.getColor(0, Color.parseColor("#AAAAAA"));
        // The fallback of 10 is raw pixels, not dp.
        ringWidth = (int) typeArray.getDimension(5, 10);
        progressTitle = typeArray.getString(3);
        progressContent = typeArray.getString(2);
        typeArray.recycle();
        progress = 0;
        paint = new Paint();
        paintTitle = new Paint();
        paint.setAntiAlias(true);
        paintTitle.setAntiAlias(true);
        arcElements = new RectF();
        rec = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ring is fitted to the shorter side, using integer division. For example, a 200x300
        // canvas with ringWidth 10 gives realRadius 100 - 5 = 95, left 5, top 55 and bottom 245.
        float realRadius = Math.min(canvas.getHeight(), canvas.getWidth()) / 2 - ringWidth / 2;
        float left = (canvas.getWidth() - 2 * realRadius) / 2;
        float top = (canvas.getHeight() - 2 * realRadius) / 2;
        float addition = ringWidth / 2;

        float bottom = top + 2 * realRadius;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // With addition 5, the arc rectangle in that example is 10..190 by 60..240. The stroke is
        // centered on this rectangle's edge, so it reaches out to 5 px beyond it.
        arcElements.set(left + addition, top + addition, left + 2 * realRadius - addition, bottom - addition);
        paint.setColor(Color.parseColor("#e8e9ee"));
        // The full-circle track is drawn first, so the progress arc painted next sits on top of
        // it.
        canvas.drawArc(arcElements, 0, 360, false, paint);
        if (ringColor != 0) {
            paint.setColor(ringColor);
            // Starts at -90, the top of the ring, and sweeps by the stored negative angle, which
            // runs counterclockwise.
            canvas.drawArc(arcElements, -90, -progress, false, paint);
        } else {

            // The gradient is built from the top and bottom of the current draw.
            shader = new LinearGradient(0, top, 0, bottom, new int[]{Color.parseColor("#e8e9ee"), Color.parseColor("#429321")}, null, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            canvas.drawArc(arcElements, -90, -progress, false, paint);
        }

        String content = TextUtils.isEmpty(progressTitle) ? "暂无" : progressTitle;

        initPaintTitle(content);
        // Clears the gradient so that it does not tint the text drawn with the same paint.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(contentColor);
        paint.setTextSize(spToPx(titleSize));
        // The text width used for horizontal centering is measured with paint at the title size.
        paint.getTextBounds(content, 0, content.length(), rec);
        int width = rec.width();
        int height = rec.height();
        // With content present, the bold title is raised by 13 dp and the content lowered by 8 dp
        // around the center. Otherwise the title alone is drawn in contentColor, non-bold.
        if (progressContent != null && !progressContent.isEmpty()) {
            canvas.drawText(
                    content,
                    (canvas.getWidth() - width) / 2,
                    (canvas.getHeight() + height) / 2 - dpToPx(13),
                    paintTitle
            );
            paint.setTextSize(spToPx(contentSize));
            paint.getTextBounds(progressContent, 0, progressContent.length(), rec);
            int width1 = rec.width();
            int height1 = rec.height();
            canvas.drawText(
                    progressContent,
                    (canvas.getWidth() - width1) / 2,
                    (canvas.getHeight() + height1) / 2 + dpToPx(8),
                    paint
            );
        } else {
            canvas.drawText(
                    content,
                    (canvas.getWidth() - width) / 2,
                    (canvas.getHeight() + height) / 2,
                    paint
            );
        }
    }

    /**
     * Prepares the bold, titleColor paint used for the title when a second line is shown.
     */
    private void initPaintTitle(String content) {
        paintTitle.setShader(null);
        paintTitle.setStyle(Paint.Style.FILL);
        paintTitle.setColor(titleColor);
        paintTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paintTitle.setTextSize(spToPx(titleSize));
        paintTitle.getTextBounds(content, 0, content.length(), rec);
    }

    private float spToPx(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics());
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public static final String PROGRESS_PROPERTY = "progress";

    /**
     * Multiplying a fraction by -360 turns it into a counterclockwise sweep: 1.0 becomes a full
     * ring.
     */
    public static final int PROGRESS_FACTOR = -360;

    public float getProgress() {
        // Divides by the same factor, so getProgress returns what was last passed to setProgress.
        return progress / PROGRESS_FACTOR;
    }

    public void setProgress(float progress) {
        // Also used by ObjectAnimator through the "progress" property name, so the method name
        // must match PROGRESS_PROPERTY.
        this.progress = progress * PROGRESS_FACTOR;
        invalidate();
    }

    public int getRingColor() {
        return ringColor;
    }

    public String getProgressContent() {
        return progressContent;
    }

    public void setProgressContent(String progressContent) {
        this.progressContent = progressContent;
        invalidate();
    }

    /**
     * Setting 0 switches the ring back to the gradient.
     */
    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        invalidate();
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    public int getContentSize() {
        return contentSize;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
        invalidate();
    }

    public int getRingWidth() {
        return ringWidth;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        invalidate();
    }

    public int getContentColor() {
        return contentColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        invalidate();
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        invalidate();
    }

    public void setProgressTitle(String title) {
        this.progressTitle = title;
        invalidate();
    }


    /**
     * Animates progress from 0 to scores with an accelerate-decelerate curve. A false flag uses a
     * zero duration, so the ring jumps to the final value while still passing through the
     * animator.
     */
    public void startAnim(float scores, boolean showAnimation) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator anim =
                ObjectAnimator.ofFloat(this, PROGRESS_PROPERTY, 0, scores).setDuration(showAnimation ? 1000 : 0);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(anim);
        animatorSet.start();
    }
}
