/*
 * Shows a bottom-styled dialog that confirms a car-buying subsidy with a QR code image and a tip
 * text, and opens a rules dialog when its info view is tapped. Callers go through show(), which
 * wraps a Params in the arguments bundle under EXTRA_PARAM. onViewCreated reads it back and passes
 * the binding to bindView, which fills the views and wires the clicks. Params travels as a
 * Parcelable whose write and read order must match. The lifecycle overrides also report each event
 * to the Sensors Data FragmentTrackHelper.
 */
package cn.com.fentara.android.browser.module.askprice.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyRule
import cn.com.dalbelia.android.browser.databinding.DialogBuyCarSubsidySuccessBinding
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.utils.showImage
import cn.com.fentara.android.community.util.UiUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BuyCarSubsidySuccessDialog :
    androidx.fragment.app.DialogFragment(R.layout.dialog_buy_car_subsidy_success) {

    /**
     * The class is a DialogFragment, so the first branch is used; the binder calls requireView(),
     * so binding may only be read once the view exists, as bindView does from onViewCreated.
     */
    private val binding by if (this is androidx.fragment.app.DialogFragment) DialogFragmentViewBindingProperty<BuyCarSubsidySuccessDialog, DialogBuyCarSubsidySuccessBinding>(
        { fragment: BuyCarSubsidySuccessDialog -> DialogBuyCarSubsidySuccessBinding.bind(fragment.requireView()) }
    )
    else FragmentViewBindingProperty<BuyCarSubsidySuccessDialog, DialogBuyCarSubsidySuccessBinding>({ fragment: BuyCarSubsidySuccessDialog -> DialogBuyCarSubsidySuccessBinding.bind(fragment.requireView()) })

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must run before the dialog is created, so it is called ahead of super.onCreate.
        setStyle(
            androidx.fragment.app.DialogFragment.STYLE_NO_TITLE,
            com.aliyun.demo.R.style.BottomActionDialog
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * Stays null until onViewCreated, and stays null if the fragment has no arguments or no
     * EXTRA_PARAM entry.
     */
    private var param: Params? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(
            this@BuyCarSubsidySuccessDialog,
            view,
            savedInstanceState
        )
        super.onViewCreated(view, savedInstanceState)
        // On API 33 (TIRAMISU) and above the typed getParcelable overload is used; older versions
        // fall back to the deprecated untyped one.
        param = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) (arguments.getParcelable(
                EXTRA_PARAM,
                Params::class.java
            )) else {
                @Suppress("DEPRECATION")
                arguments.getParcelable(EXTRA_PARAM)
            }
        }
        // Runs after param is assigned, so the click handlers and image/tip setup see the parsed
        // arguments.
        bindView(binding)
    }

    private fun bindView(binding: DialogBuyCarSubsidySuccessBinding) {
        with(binding) {
            UiUtils.topCorner(contentContainer, 12f)
            // A tap on the root view, outside the content, dismisses the dialog just as the close
            // button does.
            root.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                this@BuyCarSubsidySuccessDialog.dismiss()
            }
            subsidyClose.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                this@BuyCarSubsidySuccessDialog.dismiss()
            }
            subsidyInfo.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                // The Params is itself a BuyCarSubsidyRuleDialog.Params, so it is handed on
                // unchanged; with a null param the tap does nothing.
                param?.let {
                    BuyCarSubsidyRuleDialog.show(childFragmentManager, it)
                }
            }
            // A missing QR code or tip leaves the layout's default content in place.
            param?.qrcode?.let {
                qrcode.showImage(it)
            }
            param?.successTips?.let {
                dealerTips.text = it
            }
        }
    }

    /**
     * These lifecycle overrides call super first and then forward the same event to the analytics
     * helper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(
            this@BuyCarSubsidySuccessDialog,
            hidden
        )
    }

    override fun onPause() {
        super.onPause()
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentPause(this@BuyCarSubsidySuccessDialog)
    }

    override fun onResume() {
        super.onResume()
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this@BuyCarSubsidySuccessDialog)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(
            this@BuyCarSubsidySuccessDialog,
            isVisibleToUser
        )
    }

    /**
     * Adds successTips to the rule dialog's fields and passes false as that parent's third
     * constructor argument.
     */
    class Params(
        override val qrcode: String,
        override val rules: List<BuyCarSubsidyRule>,
        val successTips: String
    ) : BuyCarSubsidyRuleDialog.Params(qrcode, rules, false) {
        /**
         * The order is qrcode, rule count, each rule, successTips; with two rules: string, 2,
         * rule, rule, string. createFromParcel reads in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(qrcode)
            dest.writeInt(rules.size)
            rules.forEach {
                dest.writeParcelable(it, flags)
            }
            dest.writeString(successTips)
        }

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(source: Parcel): Params {
                return Params(
                    source.readString()!!,
                    (0 until source.readInt())
                        .map { source.readParcelable(Params::class.java.classLoader)!! },
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * This key links newInstance, which writes it, to onViewCreated, which reads it.
         */
        const val EXTRA_PARAM = "extra_param"
        const val TAG = "DialogBuyCarSubsidySuccessDialog"

        @JvmStatic
        fun newInstance(params: Params) = BuyCarSubsidySuccessDialog().apply {
            arguments = bundleOf(
                EXTRA_PARAM to params
            )
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, params: Params) {
            val dialog =
                fragmentManager.findFragmentByTag(TAG) as? BuyCarSubsidySuccessDialog
            // A new dialog is shown only when none carries TAG or the existing one is hidden; a
            // hidden one is dismissed first, while a visible one is left as it is and the new
            // params are ignored.
            if (dialog == null || dialog.isHidden) {
                dialog?.dismiss()
                newInstance(params).show(fragmentManager, TAG)
            }
        }
    }
}
