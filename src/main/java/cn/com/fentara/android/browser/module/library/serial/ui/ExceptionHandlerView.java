/*
 * TextView that switches between a retry prompt, an empty-data message and hidden, with its top
 * drawable block pushed toward the vertical centre by padding set in onMeasure.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

/**
 * 异常处理View
 */
public class ExceptionHandlerView extends TextView {

    /**
     * 无数据时显示的文字
     */
    private CharSequence noDataText;

    public ExceptionHandlerView(Context context) {
        super(context);
    }

    public ExceptionHandlerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor keeps the layout's text as the empty message; a view built with
        // the one-argument constructor leaves noDataText null.
        noDataText = getText();
        setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.margin20));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Index 1 is the top drawable. A height of 1000, a 200 drawable and a margin60 of 180 give
        // a top padding of (1000 - 380) / 2 = 310; without a top drawable the padding is 0.
        Drawable drawable = getCompoundDrawables()[1];
        int drawableHeight = drawable != null
                ? drawable.getIntrinsicHeight() + getResources().getDimensionPixelOffset(R.dimen.margin60)
                : height;
        int marginTop = (height - drawableHeight) / 2;
        setPadding(0, marginTop, 0, 0);
    }

    /**
     * 网络异常
     */
    public void networkException() {
        setText("点击屏幕 重新加载");
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.network_fail_bg, 0, 0);
        // Clickable only in this state, so the host's click handler can retry the load; noData
        // turns clicks back off.
        setClickable(true);
        setVisibility(View.VISIBLE);
    }

    /**
     * 空数据
     */
    public void noData() {
        setText(noDataText);
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.myforum_message_topic_img_51100, 0, 0);
        setClickable(false);
        setVisibility(View.VISIBLE);
    }

    /**
     * 没有异常
     */
    public void noException() {
        setVisibility(GONE);
    }
}
