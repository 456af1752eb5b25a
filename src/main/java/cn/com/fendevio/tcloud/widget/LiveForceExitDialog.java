/*
 * A centered, full-width dialog with a title and one confirm button. Tapping confirm runs the
 * optional callback and then dismisses. If the dialog has no window, the constructor returns
 * before inflating the layout, so none of its views are bound.
 */
package cn.com.fendevio.tcloud.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.dialog.TCBaseDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 腾讯 直播 强制退出弹框
 */
public class LiveForceExitDialog extends TCBaseDialog implements View.OnClickListener {
    private final Context mContext;
    private TextView mTvTitle;
    private TextView mTvConfirm;
    private Callback mCallback;

    public LiveForceExitDialog(@NonNull Context context, String title) {
        super(context);
        mContext = context;
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER);
        // A colour of 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_live_force_exit_dialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(com.pc.utils.R.id.tv_confirm).setOnClickListener(this);
        mTvTitle = findViewById(com.pc.utils.R.id.tv_title);
        mTvConfirm = findViewById(com.pc.utils.R.id.tv_confirm);
        mTvTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The callback runs before dismiss, and having no callback only skips it.
        if (view.getId() == com.pc.utils.R.id.tv_confirm) {
            if (mCallback != null) {
                mCallback.onClickConfirm();
            }
            dismiss();
        }
    }

    public void setTitle(String text) {
        mTvTitle.setText(text);
    }

    public void setConfirm(String text) {
        mTvConfirm.setText(text);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Receives the confirm tap; set it through setCallback.
     */
    public interface Callback {
        void onClickConfirm();
    }
}
