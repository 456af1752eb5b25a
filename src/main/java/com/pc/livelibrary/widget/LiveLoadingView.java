/*
 * Full-screen loading placeholder with an animated spinner and a back button. Callers toggle it
 * with show and hide: show starts the GIF each time it is called and hide clears it, so the
 * animation only runs while the view is visible. The back button finishes the hosting Activity
 * when the context is one.
 */
package com.pc.livelibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.fentara.android.common.gilde.GlideUtils;

import com.pc.livelibrary.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LiveLoadingView extends FrameLayout implements View.OnClickListener {

    private ImageView mIvLoading;

    /**
     * Kept so that the back button can finish the screen; it is used only when it is an Activity.
     */
    private Context mContext;


    public LiveLoadingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveLoadingView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveLoadingView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.view_portrait_live_item, this, true);
        mIvLoading = (ImageView) v.findViewById(R.id.iv_loading);
        View back = v.findViewById(R.id.iv_back);
        back.setOnClickListener(this);
    }

    public void show() {
        GlideUtils.loadGifRes(R.drawable.icon_lodaing, mIvLoading);
        setVisibility(VISIBLE);
    }

    public void hide() {
        // An empty ColorDrawable replaces the GIF, so nothing keeps animating while the view is
        // hidden.
        mIvLoading.setImageDrawable(new ColorDrawable());
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.iv_back) {
            // With a context that is not an Activity, such as the application context or a
            // wrapper, the back click is tracked and otherwise ignored.
            if (mContext != null && mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }

    }

}
