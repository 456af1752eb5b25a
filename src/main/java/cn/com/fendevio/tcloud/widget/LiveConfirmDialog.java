/*
 * Shows a centred, full-width confirmation dialog with a title, an optional content line and
 * cancel and confirm buttons. The caller builds it, may change the confirm label or set a
 * Callback, and then shows it. Each click is first passed to an analytics helper. Either button
 * then notifies the callback, if one is set, before the dialog is dismissed.
 */
package cn.com.fendevio.tcloud.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.dialog.TCBaseDialog;

import com.aliyun.common.utils.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LiveConfirmDialog extends TCBaseDialog implements View.OnClickListener {

    private final Context     mContext;
    private       TextView    mTvTitle;
    private       TextView    mTvContent;
    private       TextView    mTvConfirm;
    private       Callback    mCallback;

    /**
     * Title-only form that passes null content, so the content view is hidden.
     */
    public LiveConfirmDialog(Context context, String title) {
        this(context, title, null);
    }

    public LiveConfirmDialog(Context context, String title, String content) {
        super(context);
        mContext = context;
        Window window = getWindow();
        if (window == null) return;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.setContentView(R.layout.dialog_live_confirm_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(com.pc.utils.R.id.tv_cancel).setOnClickListener(this);
        findViewById(com.pc.utils.R.id.tv_confirm).setOnClickListener(this);
        mTvTitle = findViewById(com.pc.utils.R.id.tv_title);
        mTvContent = findViewById(com.pc.utils.R.id.tv_content);
        mTvConfirm = findViewById(com.pc.utils.R.id.tv_confirm);
        mTvTitle.setText(title);
        // Null or empty content hides the content view, so the title stands alone.
        if (StringUtils.isEmpty(content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(content);
        }

    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int i = v.getId();
        if (i == com.pc.utils.R.id.tv_cancel) {
            // The callback runs before dismiss, so it sees the dialog still showing.
            if (mCallback != null) mCallback.onClickCancel();
            dismiss();

        } else if (i == com.pc.utils.R.id.tv_confirm) {
            if (mCallback != null) mCallback.onClickConfirm();
            dismiss();
        }
    }

    /**
     * Changes only the label; a click still routes through onClick to onClickConfirm.
     */
    public void setConfirm(String text) {
        mTvConfirm.setText(text);
    }

    /**
     * Replaces any earlier callback; with null, the buttons just dismiss.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Receives button choices; exactly one method fires per click, before the dialog closes.
     */
    public interface Callback {
        void onClickConfirm();
        void onClickCancel();
    }
}
