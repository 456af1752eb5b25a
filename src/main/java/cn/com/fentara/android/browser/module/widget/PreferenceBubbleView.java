/*
 * Draws a round bubble showing a preference title, in one of two looks chosen by the model's
 * select flag. At construction the model supplies the colour for four paints and the radius, and
 * the inflated layout's TextView gets the title, cut to eight characters. Each draw reads the
 * model again for the gradient colours, the select state and the text size. Selected, the bubble
 * is a gradient-filled circle with a faint tinted copy shifted down by the shadow offset and a
 * white label. Unselected, it is a thin outline ring around a faint fill, and the label takes the
 * model colour.
 */
package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.PreferenceBubbleModel;

public class PreferenceBubbleView extends RelativeLayout {

    PreferenceBubbleModel preferenceBubbleModel = null;

    private String solidColor = "#ffffff";//背景色默认为白色
    private int strokeColor = 0;//描边颜色 默认为透明色

    private int textColor = 0;//文字颜色 默认为透明色
    /**
     * Half of the model's radius, kept in dip and turned into pixels only at draw time, so a model
     * radius of 60 gives circles of 30dip.
     */
    float radius = 0;//圆的半径
    /**
     * Starts as 4 dip and is overwritten with its pixel value in initView.
     */
    private float SHADOW_HEIGHT = 4;//底层阴影的向下偏移

    private Paint paint;
    private Paint dashPaint;
    private Paint dashFillPaint;
    private Paint paintStroke;
    private float strokeWith = 0;
    private final RectF mRect = new RectF();
    private Paint mShadowPaint;
    private Path path;
    private RelativeLayout reRoot;
    private TextView tvBubble;
    private Context mContext;

    /**
     * Returns the shadow offset in pixels, which holds only once a constructor has run.
     */
    public float getSHADOW_HEIGHT() {
        return SHADOW_HEIGHT;
    }

    public PreferenceBubbleView(Context context, PreferenceBubbleModel model) {
        super(context);
        initView(context, model);
    }

    public PreferenceBubbleView(Context context, PreferenceBubbleModel model, AttributeSet attrs) {
        super(context, attrs);
        initView(context, model);
    }

    public PreferenceBubbleView(Context context, PreferenceBubbleModel model, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, model);

    }

    /**
     * Each constructor calls this once: it stores the model, converts the shadow offset, builds
     * the paints, then inflates the layout into this view and sets the label.
     */
    private void initView(Context context, PreferenceBubbleModel model) {
        mContext = context;
        preferenceBubbleModel = model;
        // The conversion overwrites the dip value in place, so running it a second time would
        // scale it again.
        SHADOW_HEIGHT = DisplayUtils.dip2px(context, SHADOW_HEIGHT);

        // init parses the model colour with Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse.
        init();
        if (preferenceBubbleModel != null) {
            solidColor = preferenceBubbleModel.getColor();
            radius = preferenceBubbleModel.getRadius() / 2.0F;
            strokeWith = preferenceBubbleModel.getRadius() * 2.0F;
        }

        // Inflating with this view as root adds the layout as children, and children draw after
        // onDraw, so the label lies over the circles.
        View inflate = inflate(mContext, R.layout.preference_bubble_layout, this);
        reRoot = (RelativeLayout) inflate.findViewById(R.id.re_bubble_root);
        tvBubble = (TextView) inflate.findViewById(R.id.tv_bubble);
        // Concatenating with an empty string turns a null title into the text null rather than
        // failing.
        String title = "" + preferenceBubbleModel.getPreferenceTitle();
        String textview = title;
        // 标题超过8个字时截断并加省略号
        if (!TextUtils.isEmpty(title) && title.length() > 8) {
            // A ten-character title keeps its first eight characters plus three dots, eleven in
            // all; eight or fewer are shown unchanged.
            String substring = title.substring(0, 8);
            textview = substring + "...";
        }
        tvBubble.setText("" + textview);
    }

    /**
     * All four paints take the model colour: a solid fill for the selected circle, a 1px outline
     * and an alpha-20 fill for the unselected look, and an alpha-20 shadow fill.
     */
    private void init() {
        paint = new Paint();
        int color = Color.parseColor(preferenceBubbleModel.getColor());
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        dashPaint = new Paint();
        dashPaint.setColor(color);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(1);
        dashPaint.setStyle(Paint.Style.STROKE);


        dashFillPaint = new Paint();
        dashFillPaint.setColor(color);
        dashFillPaint.setAntiAlias(true);
        dashFillPaint.setStyle(Paint.Style.FILL);
        dashFillPaint.setAlpha(20);

        mShadowPaint = new Paint();
        mShadowPaint.setColor(color);
        mShadowPaint.setAlpha(20);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int startColor = Color.parseColor(preferenceBubbleModel.getStartColor());
        int endColor = Color.parseColor(preferenceBubbleModel.getEndColor());
        LinearGradient linearGradient = new LinearGradient(0, 0, getHeight(), getHeight(), startColor, endColor, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        if (preferenceBubbleModel.isSelect()) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, DisplayUtils.convertDIP2PX(mContext, radius), paint);
            // The shadow circle is drawn after the gradient circle, so where they overlap its
            // faint tint lies on top.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2 + SHADOW_HEIGHT, DisplayUtils.convertDIP2PX(mContext, radius), mShadowPaint);
            tvBubble.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // The outline sits at radius minus 1dip and the fill stops at radius minus 1.5dip;
            // with a radius of 30 that is 29dip and 28.5dip, just inside the stroke.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, DisplayUtils.convertDIP2PX(mContext, radius - 1), dashPaint);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, DisplayUtils.convertDIP2PX(mContext, radius - 1.5f), dashFillPaint);
            tvBubble.setTextColor(Color.parseColor(preferenceBubbleModel.getColor()));
        }

        // Text size is read from the model on each draw, so a changed size shows on the next
        // redraw.
        tvBubble.setTextSize(preferenceBubbleModel.getTextSize());

        if (paintStroke != null) {
            canvas.drawOval(mRect, paintStroke);
        }
        super.onDraw(canvas);
    }

}
