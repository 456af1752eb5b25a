/*
 * Clickable image tile that sizes itself to a third of the screen width less margins, paints up to
 * two shortened text lines over its drawable, and on tap reports an event and passes its url to
 * HomeTools.jump. HomeTools.init fills each tile through setText1, setText2, setUrl and setId once
 * its data request returns, so the text and url stay null until then.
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

public class HomeToolView2 extends ImageView implements View.OnClickListener {

    /**
     * textPaint1 draws the bold first line and textPaint2 the smaller second line; onDraw also
     * uses textPaint1's size to place the second line.
     */
    private TextPaint textPaint1, textPaint2;
    private int margin;
    private String text1, text2, url;
    private int id;

    public HomeToolView2(Context context) {
        super(context);
        init();
    }

    public HomeToolView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeToolView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        margin = getResources().getDimensionPixelOffset(R.dimen.margin8);
        textPaint1 = new TextPaint();
        textPaint1.setAntiAlias(true);
        textPaint1.setTextSize(getResources().getDimensionPixelOffset(R.dimen.textsize14));
        textPaint1.setTextAlign(Paint.Align.LEFT);
        textPaint1.setFakeBoldText(true);
        textPaint1.setColor(0xff333333);

        textPaint2 = new TextPaint();
        textPaint2.setAntiAlias(true);
        textPaint2.setTextSize(getResources().getDimensionPixelOffset(R.dimen.textsize10));
        textPaint2.setTextAlign(Paint.Align.LEFT);
        textPaint2.setColor(0xffb7a79d);

        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. With a 1080 px screen and a 24 px margin, width is 1080 -
        // 168 = 912, so each tile is 304 wide. A 200x100 drawable gives a height of 912*100/3f/200
        // = 152, and no drawable gives 912/5 = 182.
        int width = Env.screenWidth - 7 * margin;
        if (getDrawable() != null) {
            setMeasuredDimension(width / 3, (int) (width * getDrawable().getIntrinsicHeight() / 3f / getDrawable().getIntrinsicWidth()));
        } else {
            setMeasuredDimension(width / 3, width / 5);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text1 != null) {
            // Baselines are measured from the top margin. With margin 24 and text sizes 42 and 30,
            // text1's baseline is 66 and text2's is 48 + 42 + 30 = 120.
            canvas.drawText(text1, margin, margin + textPaint1.getTextSize(), textPaint1);
        }

        if (text2 != null) {
            canvas.drawText(text2, margin, margin * 2 + textPaint1.getTextSize() + textPaint2.getTextSize(), textPaint2);
        }
    }

    @Override
    public void onClick(View v) {
        // The event id is whatever setId stored, or 0 if setId was never called.
        Mofang.onExtEvent(v.getContext(), id, "event", null, 0, null, null, null);
        HomeTools.jump(v.getContext(), url);
    }

    public void setText1(String text1) {
        // Keeps at most the first 6 characters, so "ABCDEFGH" becomes "ABCDEF"; setText2 caps at
        // 8.
        if (text1.length() > 6) {
            this.text1 = text1.substring(0, 6);
        } else {
            this.text1 = text1;
        }
    }

    public void setText2(String text2) {
        if (text2.length() > 8) {
            this.text2 = text2.substring(0, 8);
        } else {
            this.text2 = text2;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stores the id only for the click event and does not call super, so the view's own id is left
     * as it was.
     */
    @Override
    public void setId(int id) {
        this.id = id;
    }
}
