/*
 * Builds its two children in code. On the left is a padded back TextView that, by default,
 * finishes the hosting activity. Beside it is a title TextView that takes all the remaining width
 * and centres its text. setReturnListener replaces the default back action.
 */
package cn.com.fendevio.tcloud.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the anchor screens: a back button (finishes the activity) and a centred title.
 */
public class TCActivityTitle extends LinearLayout {

    private final TextView mBack;
    private final TextView mTitle;

    public TCActivityTitle(Context context) {
        this(context, null);
    }

    public TCActivityTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mBack = new TextView(context);
        mBack.setText("返回");
        mBack.setTextColor(Color.WHITE);
        mBack.setPadding(pad, pad, pad, pad);
        mBack.setOnClickListener(v -> {
            // Only an Activity context is finished; when the view sits in another kind of context,
            // the default back action does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(mBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setGravity(Gravity.CENTER);
        // Zero width with weight 1 makes the title fill the rest of the row beside the back
        // button.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setReturnListener(OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }
}
