/*
 * Shows a bottom dialog listing buy-car subsidy rules, an optional QR code and an optional get
 * button, all driven by a Params object. Callers go through show or newInstance, which store
 * Params in the fragment arguments under EXTRA_PARAMS and attach the listener. onViewCreated reads
 * those Params back, adds one view per rule and scrolls to the requested rule. Params writes
 * itself to a Parcel field by field, and Creator reads the same fields back in the same order.
 */
package cn.com.fentara.android.browser.module.askprice.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyRule
import cn.com.dalbelia.android.browser.databinding.DialogBuyCarSubsidyRulesBinding
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.community.util.UiUtils

class BuyCarSubsidyRuleDialog : DialogFragment(R.layout.dialog_buy_car_subsidy_rules) {
    /**
     * The listener is kept only in this field, not in the arguments, so a dialog recreated by the
     * framework has it null until it is assigned again.
     */
    var dialogListener: BuyCarSubsidyRuleDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is in place when the dialog is built
        // later.
        setStyle(STYLE_NO_TITLE, com.aliyun.demo.R.style.BottomActionDialog)
        super.onCreate(savedInstanceState)
    }

    private val binding: DialogBuyCarSubsidyRulesBinding by if (this is DialogFragment) {
        DialogFragmentViewBindingProperty<BuyCarSubsidyRuleDialog, DialogBuyCarSubsidyRulesBinding> { fragment: BuyCarSubsidyRuleDialog ->
            DialogBuyCarSubsidyRulesBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<BuyCarSubsidyRuleDialog, DialogBuyCarSubsidyRulesBinding> { fragment: BuyCarSubsidyRuleDialog ->
            DialogBuyCarSubsidyRulesBinding.bind(fragment.requireView())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(binding)
    }

    private fun bindView(binding: DialogBuyCarSubsidyRulesBinding) {
        UiUtils.topCorner(binding.contentContainer, 12f)
        binding.root.setOnClickListener { dismiss() }
        binding.rulesClose.setOnClickListener { dismiss() }
        binding.rulesGetBtn.setOnClickListener {
            dialogListener?.onGetClick()
            dismiss()
        }

        // With no arguments or no Params, the method returns after the click listeners are wired,
        // leaving the rule list empty. API 33 and above use the typed getParcelable overload;
        // older versions use the untyped one.
        val params = arguments.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it?.getParcelable(EXTRA_PARAMS, Params::class.java)
            } else {
                it?.getParcelable<Params>(EXTRA_PARAMS)
            }
        } ?: return
        // 填充补贴规则内容
        binding.rulesContainer.run {
            // Each rule yields one child view, so child index i matches rules[i]; the QR code
            // view, if any, is appended after the last rule.
            params.rules.map {
                DialogBuyCarSubsidyHelper.buildRuleView(binding.rulesContainer, it, 4)
            }.forEach {
                addView(it)
            }
            // 二维码内容
            if (params.qrcode.isNotBlank()) {
                DialogBuyCarSubsidyHelper.buildRuleQrCodeView(
                    binding.rulesContainer,
                    params.qrcode
                )
                    .also { addView(it) }
            }
        }
        // 领取按钮显示或隐藏
        binding.rulesGetBtn.isVisible = params.showGetButton

        scrollToRule(binding, params.scrollToIndex)
    }

    private fun scrollToRule(binding: DialogBuyCarSubsidyRulesBinding, scrollToIndex: Int) {
        // 滚动到指定序号的规则
        if (scrollToIndex < 0) {
            return
        }
        val scrollTo = binding.rulesContainer.getChildAt(scrollToIndex) ?: return
        // Posting delays the scroll until after layout, so the child's top is read once it has
        // been positioned.
        binding.rulesScroller.post {
            binding.rulesScroller.smoothScrollTo(0, scrollTo.top)
        }
    }

    /**
     * This runs on every dismissal, including the one after the get button, so onGetClick is
     * always followed by onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.onDismiss()
    }

    open class Params(
        open val qrcode: String = "",
        open val rules: List<BuyCarSubsidyRule> = emptyList(),
        val showGetButton: Boolean = true,
        val scrollToIndex: Int = -1,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The field order here must match createFromParcel exactly. Rules are written as a count
         * followed by each element, and the boolean is written as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(qrcode)
                writeInt(rules.size)
                rules.forEach {
                    writeParcelable(it, flags)
                }
                writeInt(if (showGetButton) 1 else 0)
                writeInt(scrollToIndex)
            }
        }

        class Creator : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params = with(parcel) {
                Params(
                    qrcode = readString()!!,
                    rules = arrayListOf<BuyCarSubsidyRule>().apply {
                        val size = readInt()
                        repeat(size) {
                            add(readParcelable<BuyCarSubsidyRule>(Params::class.java.classLoader)!!)
                        }
                    },
                    showGetButton = readInt() != 0,
                    scrollToIndex = readInt(),
                )
            }

            override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Params> = Creator()
        }
    }

    /**
     * Both callbacks have empty default bodies, so implementers override only the ones they need.
     */
    interface BuyCarSubsidyRuleDialogListener {
        fun onGetClick() {}
        fun onDismiss() {}
    }


    companion object {
        const val TAG = "DialogBuyCarSubsidyRuleDialog"
        const val EXTRA_PARAMS = "extra_params"
        @JvmStatic
        @JvmOverloads
        fun newInstance(param: Params, listener: BuyCarSubsidyRuleDialogListener? = null) =
            BuyCarSubsidyRuleDialog().apply {
                arguments = bundleOf(
                    EXTRA_PARAMS to param
                )
                dialogListener = listener
            }

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            param: Params,
            listener: BuyCarSubsidyRuleDialogListener? = null,
        ) {
            val dialog =
                fragmentManager.findFragmentByTag(TAG) as? BuyCarSubsidyRuleDialog
            // A dialog already found under TAG and not hidden blocks a second one. A new instance
            // is shown only when none exists, or when the found one is hidden, which is dismissed
            // first.
            if (dialog == null || dialog.isHidden) {
                dialog?.dismiss()
                newInstance(param, listener).show(fragmentManager, TAG)
            }
        }
    }
}
