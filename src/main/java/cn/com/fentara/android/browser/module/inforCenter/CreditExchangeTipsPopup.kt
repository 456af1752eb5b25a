/*
 * Bottom popup that shows credit exchange tips and closes from one button. onCreate binds the
 * popup's content view, whose layout comes from getImplLayoutId, applies the app theme to it and
 * registers the click handler. Each click is passed to the analytics tracker first, and only the
 * close button dismisses the popup.
 */
package cn.com.fentara.android.browser.module.inforCenter

import android.content.Context
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CreditExchangeTipsPopupViewBinding
import cn.com.fentara.android.browser.utils.AppUtils
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CreditExchangeTipsPopup(context: Context) : BottomPopupView(context), View.OnClickListener {
    private lateinit var binding: CreditExchangeTipsPopupViewBinding

    override fun onCreate() {
        binding = CreditExchangeTipsPopupViewBinding.bind(popupImplView)
        AppUtils.checkTheme4View(binding.root)
        initView()
    }

    private fun initView() {
        binding.closeButton.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.credit_exchange_tips_popup_view
    }

    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {
            R.id.close_button -> {
                dismiss()
            }
        }
    }
}
