/*
 * Adjusts a feed row's layout while it is measured. A first pass gives the title's line count and
 * the measured widths of the fourth child, the type label and the title. From these the code moves
 * the fourth child below the image or aligns it with the image's bottom, shifts the type label to
 * match, and hides or shows message3. A second pass then makes these changes count.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hms.R;

public class RecRelativeLayout extends RelativeLayout {
    public RecRelativeLayout(Context context) {
        super(context);
    }

    public RecRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        TextView title = findViewById(R.id.title);
        TextView type = findViewById(cn.com.dalbelia.android.browser.R.id.type);
        // The fourth child is fetched by index, so the layout must keep at least four children in
        // this order.
        LayoutParams group = (LayoutParams) getChildAt(3).getLayoutParams();
        LayoutParams typeParams = (LayoutParams) type.getLayoutParams();

        //大标题三行或以上时，第4个子View移到图片下方
        if (title.getLineCount() >= 3 && group.getRule(ALIGN_BOTTOM) == com.aliyun.demo.R.id.image) {
            // Each branch runs only when the current rule is the opposite one, so rules are
            // rewritten once per switch. Example: a title that grows from 2 to 3 lines moves the
            // group below the image and pins type to the parent end with margin20.
            group.addRule(BELOW, com.aliyun.demo.R.id.image);
            group.addRule(ALIGN_BOTTOM, 0);
            typeParams.addRule(START_OF, 0);
            typeParams.addRule(ALIGN_PARENT_END);
            typeParams.setMarginEnd(getResources().getDimensionPixelOffset(cn.com.dalbelia.android.browser.R.dimen.margin20));
            //大标题少于三行时，第4个子View与图片底部对齐
        } else if (title.getLineCount() < 3 && group.getRule(BELOW) == com.aliyun.demo.R.id.image) {
            group.addRule(BELOW, 0);
            group.addRule(ALIGN_BOTTOM, com.aliyun.demo.R.id.image);
            typeParams.addRule(START_OF, com.aliyun.demo.R.id.image);
            typeParams.addRule(ALIGN_PARENT_END, 0);
            typeParams.setMarginEnd(getResources().getDimensionPixelOffset(cn.com.dalbelia.android.browser.R.dimen.margin15));
        }
        //空间不足时隐藏 message3
        if (getChildAt(3).getMeasuredWidth() + type.getMeasuredWidth() > title.getMeasuredWidth()) {
            // Alpha 0 and no clicks hide message3 but keep its space, so the row does not shift.
            // Example: widths 200 + 120 = 320 against a 300 title hide it.
            findViewById(cn.com.dalbelia.android.browser.R.id.message3).setAlpha(0);
            findViewById(cn.com.dalbelia.android.browser.R.id.message3).setClickable(false);
        } else {
            findViewById(cn.com.dalbelia.android.browser.R.id.message3).setAlpha(1);
            findViewById(cn.com.dalbelia.android.browser.R.id.message3).setClickable(true);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
