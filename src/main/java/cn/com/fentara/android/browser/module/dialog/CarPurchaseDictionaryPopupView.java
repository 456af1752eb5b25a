/*
 * Centered XPopup dialog that logs an analytics exposure when it is created and offers two
 * actions. The close button logs a click and dismisses. The tv_cash_back view dismisses first and,
 * once dismissal has finished, logs its click and starts PdfActivity from the popup's context.
 */
package cn.com.fentara.android.browser.module.dialog;

import android.content.Context;
import android.content.Intent;

import cn.com.fentara.android.browser.module.main.PdfActivity;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.SensorsUtil;

import com.aliyun.demo.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CarPurchaseDictionaryPopupView extends CenterPopupView {

    public CarPurchaseDictionaryPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return cn.com.dalbelia.android.browser.R.layout.car_purchase_dictionary_popup_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppUtils.checkThemeRangeAll(getRootView());
        SensorsUtil.trackDalbeLiaHomePopUpExposure("", "购车宝典");
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            SensorsUtil.trackDalbeLiaHomePopUpClick("", "购车宝典","点击关闭");
            dismiss();
        });
        findViewById(cn.com.dalbelia.android.browser.R.id.tv_cash_back).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // The click is logged and the activity launched inside the dismiss callback, so
            // PdfActivity opens only after the popup has gone.
            dismissWith(() -> {
                SensorsUtil.trackDalbeLiaHomePopUpClick("", "购车宝典","点击弹窗");
                LogUtilKt.log("购车返现2");
                Intent intent = new Intent(getContext(), PdfActivity.class);
                getContext().startActivity(intent);
            });
        });
    }

    @Override
    protected int getMaxWidth() {
        // A maxWidth of 0 means none was set in the popup options, so the full app width is used
        // instead.
        return popupInfo.maxWidth == 0 ? XPopupUtils.getAppWidth(getContext()) : popupInfo.maxWidth;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
}
