/*
 * Shows a centred account-exception dialog. Its appeal button closes the dialog and then opens
 * FeedBackActivity, and its close icon only dismisses it. onCreate binds the layout named by
 * getImplLayoutId, applies the theme and sends both clicks to onClick, which logs every click with
 * the analytics helper before acting.
 */
package cn.com.fentara.android.browser.module.dialog

import android.content.Context
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.AccountExceptionPopupViewBinding
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.IntentUtils

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 账号异常弹框
 */

class AccountExceptionPopupView(context: Context) : CenterPopupView(context),View.OnClickListener {
    /**
     * Null until onCreate binds the popup's inflated view, so it is read only through safe calls.
     */
    private var binding: AccountExceptionPopupViewBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = AccountExceptionPopupViewBinding.bind(popupImplView)
        AppUtils.checkTheme4View(binding?.root)
        // Inside run the receiver is the binding, so the popup has to be named with a labelled
        // this to register itself as the click listener.
        binding?.run { 
            tvAppeal.setOnClickListener(this@AccountExceptionPopupView)
            ivClose.setOnClickListener(this@AccountExceptionPopupView)
        }

    }
    
    override fun getImplLayoutId(): Int {
        return R.layout.account_exception_popup_view
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        // When popupInfo.maxWidth is 0, the cap becomes the full app width from XPopupUtils; any
        // other value is used as it is.
        return if (popupInfo.maxWidth == 0) {
            XPopupUtils.getAppWidth(context)
        } else {
            popupInfo.maxWidth
        }
    }

    override fun onClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        when (view.id) {
            R.id.ivClose -> dismiss()
            R.id.tvAppeal ->{
                // The activity start is passed as the dismissWith callback, so it happens as part
                // of closing the dialog rather than before the dialog starts to close.
                dismissWith { 
                    IntentUtils.startActivity(context, FeedBackActivity::class.java, null)
                }
            }
        }
    }

}
