/*
 * Inflates a layout with a network-error panel and a data panel into this RelativeLayout, and lets
 * callers show one panel while hiding the other. Each constructor stores the context and calls
 * initView, which finds both panels and wires taps on the error panel. A tap first records an
 * analytics click, then calls the registered NetRefreshListener if there is one. SwitchStatus sets
 * visibility for the two handled values; any other value changes nothing.
 */
package cn.com.fentara.android.browser.module.library.carviewoinstructions.errorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.dalbelia.android.browser.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class VideoStatusLayout extends RelativeLayout {

    private Context mContext;

    private LinearLayout netErrorLayout;

    private LinearLayout dataLayout;

    private NetRefreshListener onNetRefreshListener;

    public NetRefreshListener getOnNetRefreshListener() {
        return onNetRefreshListener;
    }

    /**
     * Returns this so the call can be chained after construction; a null listener leaves
     * error-panel taps with only the analytics tracking.
     */
    public VideoStatusLayout setOnNetRefreshListener(NetRefreshListener onNetRefreshListener) {
        this.onNetRefreshListener = onNetRefreshListener;
        return this;
    }

    public VideoStatusLayout(Context context) {
        super(context, null);
        mContext=context;
        initView();
    }

    public VideoStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext=context;
        initView();
    }

    public VideoStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    private void initView() {
        // Passing this as root attaches the inflated children directly, so both lookups below
        // search inside this view.
        View view= LayoutInflater.from(mContext).inflate(R.layout.video_status_layout,this);
        netErrorLayout = (LinearLayout) view.findViewById(R.id.net_layout);
        dataLayout = (LinearLayout) view.findViewById(R.id.data_layout);
        netErrorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The listener is read at tap time, so one set after construction still takes
                // effect.
                if (onNetRefreshListener != null)
                    onNetRefreshListener.onRefresh();
            }
        });
    }

    public void SwitchStatus(VideoStatus videoStatus) {
        switch (videoStatus) {
            case NET_STATUS:
                netErrorLayout.setVisibility(VISIBLE);
                dataLayout.setVisibility(GONE);
                break;
            case DATA_STATUS:
                netErrorLayout.setVisibility(GONE);
                dataLayout.setVisibility(VISIBLE);
                break;
        }
    }
}
