/*
 * Click listener that drops taps arriving sooner than interval milliseconds after the last
 * accepted one; subclasses put their work in onInterceptClick.
 */
package cn.com.fentara.android.common.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class IntervalOnClickListener implements View.OnClickListener {
    /**
     * Throttle window in milliseconds. It is public so a caller can widen or narrow it per
     * instance.
     */
    public long interval = 400;
    private long startTime;

    @Override
    public final void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // startTime starts at 0, so the first tap always passes. With accepted taps at 1000 ms, a
        // tap at 1300 ms is dropped (300 < 400), and a tap at 1450 ms passes because it is
        // measured from 1000, not 1300.
        if (System.currentTimeMillis() - startTime < interval) {
            return;
        }
        startTime = System.currentTimeMillis();
        onInterceptClick(v);
    }

    /**
     * Called only for taps that pass the throttle; onClick is final so the throttle cannot be
     * bypassed by subclasses.
     */
    public abstract void onInterceptClick(View v);
}
