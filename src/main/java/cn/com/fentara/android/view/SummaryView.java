/*
 * Shows an article summary in an inflated TextView and hides the whole view when the summary is
 * null or empty.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class SummaryView extends FrameLayout {

    private TextView mSummaryTv;

    public SummaryView(Context context) {
        super(context);
        init(context);
    }

    public SummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflation attaches the layout to this FrameLayout, so tv_summary is found among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_view_summary, this);
        mSummaryTv = findViewById(R.id.tv_summary);
    }

    public void bindData(String summary) {
        if (TextUtils.isEmpty(summary)) {
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            mSummaryTv.setText(summary);
        }
    }


}
