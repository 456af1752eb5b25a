/*
 * Hides or shows message3 in a feed row while it is measured. After a first pass, it compares the
 * measured width of layout0 plus the type label with the title's width, then measures again.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hms.R;

public class RecRelativeLayout1 extends RelativeLayout {
    public RecRelativeLayout1(Context context) {
        super(context);
    }

    public RecRelativeLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecRelativeLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View title = findViewById(R.id.title);
        View type = findViewById(cn.com.dalbelia.android.browser.R.id.type);
        //空间不足时隐藏 message3
        if (findViewById(cn.com.dalbelia.android.browser.R.id.layout0).getMeasuredWidth() + type.getMeasuredWidth() >= title.getMeasuredWidth()) {
            // The test uses >=, so equal widths also hide it. Example: 180 + 120 = 300 against a
            // 300-wide title hides message3 without freeing its space.
            findViewById(cn.com.dalbelia.android.browser.R.id.message3).setAlpha(0);
            findViewById(cn.com.dalbelia.android.browser.R.id.message3).setClickable(false);
        } else {
            findViewById(cn.com.dalbelia.android.browser.R.id.message3).setAlpha(1);
            findViewById(cn.com.dalbelia.android.browser.R.id.message3).setClickable(true);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
