/*
 * Creates a small floating video window in view mode, with no shadow background, click-through
 * behaviour and destruction on dismiss. createDialog sizes the window by orientation and offsets
 * it from the screen edges. Tapping the video shows a toast, and tapping the close button
 * dismisses it. A back-key release is passed to the host Activity as well as closing the window.
 */
package com.pc.livelibrary.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ToastUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.pc.livelibrary.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * =======================================
 * 视频悬浮窗弹窗
 * =======================================
 */
public class LiveVideoDialog extends PositionPopupView implements View.OnClickListener {
    public static BasePopupView createDialog(Activity activity, boolean isHorizontal) {
        LiveVideoDialog videoDialog = new LiveVideoDialog(activity);
        int x = Res.dp2px(16.5f);
        int y = Res.dp2px(112f);

        int w = 0;
        int h = 0;
        // In landscape the window is 143 dp wide by 80 dp high, and in portrait the two dimensions
        // swap.
        if (isHorizontal) {
            w = Res.dp2px(143f);
            h = Res.dp2px(80);
        } else {
            h = Res.dp2px(143f);
            w = Res.dp2px(80);
        }
        final int pw = w;
        final int ph = h;
        // place the window near the bottom-right corner of the screen
        int offsetX = Res.getScreenWidth() - pw - x;
        // For example, in portrait at 2 px per dp on a 1080x2340 screen, the size is 160x286 px
        // with margins of 33 and 224 px. That gives offsetX = 1080 - 160 - 33 = 887 and offsetY =
        // 2340 - 286 - 224 = 1830.
        int offsetY = Res.getRealScreenHeight() - ph - y;
        final XPopup.Builder builder = new XPopup.Builder(videoDialog.getContext())
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .maxWidth(pw)
                .maxHeight(ph)
                .popupWidth(pw)
                .popupHeight(ph)
                .positionByWindowCenter(true)
                .offsetX(offsetX)
                .offsetY(offsetY)
                .borderRadius(20.0f)
                .isClickThrough(true)
                .dismissOnTouchOutside(false)
                .popupWidth(pw)
                .popupHeight(ph);
        return builder.asCustom(videoDialog);
    }

    public LiveVideoDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_video;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View root = findViewById(R.id.id_root);
        findViewById(R.id.id_dialog_close).setOnClickListener(this);
        findViewById(R.id.id_video_view).setOnClickListener(this);
    }

    @Override
    protected boolean processKeyEvent(int keyCode, KeyEvent event) {
        Log.d("视频弹窗", "1-onKeyDown: ---->keyCode:" + keyCode);
        // Only the key release is handled, so one press triggers the host's back handling once.
        // The event is still passed on to the base class afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Context context = getContext();
            if (context != null && context instanceof Activity) {
                ((Activity) context).onBackPressed();
                dismiss();
            }
        }
        return super.processKeyEvent(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // Tapping the video only shows a toast. The window stays open.
        if (view.getId() == R.id.id_video_view) {
            ToastUtils.show("点击直播");
        } else if (view.getId() == R.id.id_dialog_close) {
            dismiss();
        }
    }
}
