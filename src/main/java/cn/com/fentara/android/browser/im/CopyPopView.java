/*
 * Shows a small popup window whose whole content view is one tap target. A tap is first passed to
 * the analytics tracker and then to the registered callback, if there is one. Callers construct
 * it, may set callbacks, and then call show to place it on screen.
 */
package cn.com.fentara.android.browser.im;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.com.dalbelia.android.browser.databinding.PopViewCopyBinding;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 复制弹窗
 */
public class CopyPopView extends PopupWindow {
    public interface Callbacks {
        void onCopyClick();
    }

    private final PopViewCopyBinding mBinding;

    private Callbacks mCallbacks;

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public CopyPopView(Context context) {
        super(context);
        mBinding = PopViewCopyBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // A non-null background, together with outside-touchable and focusable, lets a tap outside
        // the popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(Res.dp2px(80));
        setHeight(Res.dp2px(40));
        mBinding.getRoot().setOnClickListener(v->{
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Callbacks are optional; with none set, a tap is only tracked.
            if (mCallbacks != null) {
                mCallbacks.onCopyClick();
            }
        });
    }

    /**
     * Argument order differs from showAtLocation: x and y come before gravity here and are
     * reordered on the way through.
     */
    public void show(View parent, int x, int y, int gravity) {
        showAtLocation(parent, gravity, x, y);
    }
}
