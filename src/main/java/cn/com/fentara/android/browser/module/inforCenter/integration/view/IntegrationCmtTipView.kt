/*
 * Shows a closable tip over a page until the user dismisses that tip type once. check(data) reads
 * a boolean preference per type. If it is unset, addView builds the view, pins it to the root's
 * bottom end corner with layout params for the root's layout type, and records it in a per-type
 * registry. Closing any tip hides every registered tip of that type and stores the dismissal, so
 * later checks add nothing.
 */
package cn.com.fentara.android.browser.module.inforCenter.integration.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.databinding.ViewIntegrationCmtBinding
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.model.integration.data.IntegrationCmtTipData
import cn.com.fentara.android.browser.model.integration.data.IntegrationCmtType
import cn.com.fentara.android.browser.utils.PreferencesUtil

import com.aliyun.demo.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.EnumMap

class IntegrationCmtTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val binding = ViewIntegrationCmtBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var data: IntegrationCmtTipData? = null

    companion object {

        /**
         * Lists only grow; entries whose view was collected yield null and are skipped when
         * hiding.
         */
        private val views =
            EnumMap<IntegrationCmtType, ArrayList<WeakReference<IntegrationCmtTipView>>>(IntegrationCmtType::class.java)

        // True while the tip of this type has not been dismissed yet
        fun check(type: IntegrationCmtType): Boolean {
            // A missing value defaults to false, so a type never dismissed shows its tip. The name
            // and key here must match the ones written on close.
            return !PreferencesUtil.getPreference(
                ContextHelper.application as Context,
                "app_cmt_tip",
                type.toString(),
                false
            )
        }

        fun check(d: IntegrationCmtTipData) {
            if (check(d.type)) {
                addView(d)
            }
        }

        // Attaches a tip to the bottom end corner of the data's root view and registers it under its type
        private fun addView(d: IntegrationCmtTipData) {
            val root = d.rootView.get() ?: return
            val view = IntegrationCmtTipView(root.context)
            // Only these three root layouts get the tip attached; for any other root the view is
            // still built and registered but never shown.
            when (root) {
                is ConstraintLayout -> {
                    val params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    // Only the right value of rightMargin becomes the end margin.
                    params.marginEnd = d.rightMargin.right
                    params.bottomMargin = d.bottomMargin
                    root.addView(view, params)
                }
                is RelativeLayout -> {
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    params.marginEnd = d.rightMargin.right
                    params.bottomMargin = d.bottomMargin
                    root.addView(view, params)
                }
                is FrameLayout -> {
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.BOTTOM or Gravity.END
                    params.marginEnd = d.rightMargin.right
                    params.bottomMargin = d.bottomMargin
                    root.addView(view, params)
                }
            }
            // The arrow lives in the tip's own ConstraintLayout, so this cast holds whatever the
            // root is; its margin comes from arrowRightMargin.
            val arrow = view.findViewById<View>(R.id.arrow)!!
            val arrowParams = arrow.layoutParams as ConstraintLayout.LayoutParams
            arrowParams.rightMargin = d.arrowRightMargin
            arrow.layoutParams = arrowParams
            view.data = d
            // The registry list for a type is created when its first tip is added.
            if (views[d.type] == null) {
                views[d.type] = ArrayList()
            }
            views[d.type]?.add(WeakReference(view))
        }
    }

    init {
        // Closing hides every tip of the same type and remembers the dismissal
        binding
            .close
            .setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                // Views are hidden rather than removed, so they stay in their parents.
                this.visibility = View.GONE
                views[data?.type]?.forEach { v ->
                    v.get()?.visibility = View.GONE
                }
                // Uses the tip's own context instead of the application, with the same name and
                // type key that check reads.
                PreferencesUtil.setPreferences(
                    context,
                    "app_cmt_tip",
                    data?.type.toString(),
                    true
                )
            }
    }

}
