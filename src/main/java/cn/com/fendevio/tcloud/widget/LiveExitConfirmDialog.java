/*
 * Sets up a centred, full-width dialog with no title from a layout. It loads the anchor's round
 * avatar only when a url is given and routes both buttons through onClick. Each button first
 * reports to the optional callback and then dismisses the dialog, so the callback alone decides
 * what follow-and-leave or leave means.
 */
package cn.com.fendevio.tcloud.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.dialog.TCBaseDialog;

/**
 * Asked when leaving a portrait room whose anchor the user does not follow: "follow and leave"
 * (confirm) or just leave (cancel). Shows the anchor's avatar.
 */
public class LiveExitConfirmDialog extends TCBaseDialog implements View.OnClickListener {

    public interface Callback {
        void onClickConfirm();

        void onClickCancel();
    }

    private Callback mCallback;

    /**
     * The layout must contain tv_confirm and tv_cancel, because their click listeners are set
     * without null checks; iv_avatar may be missing.
     */
    public LiveExitConfirmDialog(Context context, String avatarUrl) {
        super(context);
        // This must come before setContentView, because Android does not allow window features to
        // be requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_portrait_live_exit_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ImageView avatar = findViewById(R.id.iv_avatar);
        if (avatar != null && !TextUtils.isEmpty(avatarUrl)) {
            Glide.with(context).load(avatarUrl).apply(new RequestOptions().circleCrop()).into(avatar);
        }
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the analytics helper before either action runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (mCallback != null) {
                mCallback.onClickConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            if (mCallback != null) {
                mCallback.onClickCancel();
            }
            dismiss();
        }
    }
}
