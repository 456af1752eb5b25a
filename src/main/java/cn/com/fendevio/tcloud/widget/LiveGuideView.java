/*
 * A one-time overlay that guides swiping in the portrait live room. showGuide reveals it only
 * while the "scroll_guide" flag in "tc_live_config" is false. Any tap on it sets that flag and
 * removes the overlay from its parent, so later showGuide calls do nothing.
 */
package cn.com.fendevio.tcloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.PreferencesUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 竖屏直播间上下滑动的引导
 */
public class LiveGuideView extends FrameLayout implements View.OnClickListener {
    private Context mContext;

    public LiveGuideView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_portrait_live_guide, this);
        // The whole overlay is the click target, so a tap anywhere dismisses it.
        setOnClickListener(this);
    }

    public void showGuide() {
        // If the flag is already set, nothing changes and the view keeps the visibility it was
        // inflated with.
        if (!PreferencesUtils.getPreference(mContext, "tc_live_config", "scroll_guide", false)) {
            setVisibility(View.VISIBLE);
        }
    }

    public void hideGuide() {
        // The flag is written before removal, so a later showGuide skips the overlay. The reads
        // and writes go through two helper classes but use the same file and key names. The parent
        // must be a ViewGroup.
        PreferencesUtil.setPreferences(mContext, "tc_live_config", "scroll_guide", true);
        setVisibility(View.GONE);
        ViewGroup viewGroup = (ViewGroup) getParent();
        viewGroup.removeView(this);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        hideGuide();
    }
}
