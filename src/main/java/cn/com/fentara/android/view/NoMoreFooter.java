/*
 * A small, centered footer label for the end of a list. Every constructor calls init, which sets
 * the text, color, size and padding from footText. bindNoMore applies the same styling with new
 * text, so an existing footer can be reused and chained.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.aliyun.svideo.common.utils.pcutils.DisplayUtils;

public class NoMoreFooter extends AppCompatTextView {
    /**
     * Default label text. Only the String constructor and bindNoMore replace it.
     */
    private String footText = "—页面到底啦—";

    public NoMoreFooter(Context context) {
        super(context);
        init(context);
    }

    public NoMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NoMoreFooter(Context context, String footText) {
        super(context);
        // Must be assigned before init runs, because init passes footText to setText.
        this.footText = footText;
        init(context);
    }

    private void init(Context context) {
        // 20 dp is converted to pixels for the top and bottom padding. The horizontal padding
        // stays 0.
        int padding = DisplayUtils.convertDIP2PX(context, 20);
        setText(footText);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#AFB2BE"));
        // The one-argument setTextSize takes scaled pixels (sp), not raw pixels.
        setTextSize(12);
        setPadding(0, padding, 0, padding);
        setVisibility(View.VISIBLE);
    }

    public NoMoreFooter bindNoMore(String footText) {
        this.footText = footText;
        int padding = DisplayUtils.convertDIP2PX(getContext(), 20);
        setText(footText);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#AFB2BE"));
        setTextSize(12);
        setPadding(0, padding, 0, padding);
        setVisibility(View.VISIBLE);
        // Returns this so the bind can be chained after construction.
        return this;
    }
}
