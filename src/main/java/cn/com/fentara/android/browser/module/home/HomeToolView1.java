/*
 * An image tile that draws its drawable in a square of side margin32, centred at the top, with a
 * label of up to five characters centred below it. onMeasure fixes the width to a fifth of the
 * screen after four margin10 gaps and ignores the parent's measure specs. A tap sends an analytics
 * event tagged with the value given to setId, then opens the url through HomeTools.
 */
package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

/**
 * 首页工具栏view
 */
public class HomeToolView1 extends ImageView implements View.OnClickListener {
    private TextPaint textPaint;
    /**
     * Shown until setText is called.
     */
    private String text = "销量排行";
    private int width;
    private String url;
    private int id;

    public HomeToolView1(Context context) {
        super(context);
        init();
    }

    public HomeToolView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeToolView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        width = getResources().getDimensionPixelOffset(R.dimen.margin32);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getResources().getDimensionPixelOffset(R.dimen.textsize12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff333333);
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width example: screen 1080 and margin10 of 30 give (1080 - 120) / 5 = 192. Height is the
        // icon side plus margin18.
        setMeasuredDimension((Env.screenWidth - (getResources().getDimensionPixelOffset(R.dimen.margin10)) * 4) / 5, width + getResources().getDimensionPixelOffset(R.dimen.margin18));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the icon horizontally; max(0) keeps it from starting left of the view when the
        // tile is narrower than the icon.
        int start = Math.max(0, (getMeasuredWidth() - width) / 2);
        if (getDrawable() != null) {
            // For example, a 192-wide tile with a 96 icon gives start 48, so the bounds are 48 to
            // 144 across and 0 to 96 down.
            getDrawable().setBounds(start, 0, getMeasuredWidth() - start, width);
            getDrawable().draw(canvas);
        }
        if (text != null) {
            // The baseline sits 8 px plus one text size below the icon, and the centre-aligned
            // paint centres the label on the x.
            canvas.drawText(text, getMeasuredWidth() / 2, width + 8 + textPaint.getTextSize(), textPaint);
        }
    }

    public void setText(String text) {
        // Keeps at most the first five characters; text must not be null.
        if (text.length() > 5)
            this.text = text.substring(0, 5);
        else
            this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // The event uses the value stored by setId, which is 0 if setId was never called.
        Mofang.onExtEvent(v.getContext(), id, "event", null, 0, null, null, null);
        HomeTools.jump(v.getContext(), url);
    }
}
