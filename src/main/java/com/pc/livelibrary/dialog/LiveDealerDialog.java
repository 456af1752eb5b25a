/*
 * Shows a bottom popup as wide as the screen, displaying the dealer-list layout with the app theme
 * applied. It binds no data and handles no clicks of its own.
 */
package com.pc.livelibrary.dialog;

import android.app.Activity;
import android.content.Context;

import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.Res;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.pc.livelibrary.R;

/**
 * =======================================
 * 直播间经销商列表弹窗
 * =======================================
 */
public class LiveDealerDialog extends BottomPopupView {
    /**
     * The popup is returned as a plain BasePopupView, so callers only get generic popup operations
     * such as showing and dismissing.
     */
    public static BasePopupView createDialog(Activity activity) {
        LiveDealerDialog dealerDialog = new LiveDealerDialog(activity);
        final XPopup.Builder builder = new XPopup.Builder(dealerDialog.getContext())
                .popupWidth(Res.getScreenWidth());
        return builder.asCustom(dealerDialog);
    }

    public LiveDealerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppUtils.checkTheme4View(getRootView());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_dealer;
    }
}
