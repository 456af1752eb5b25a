/*
 * Shows a horizontal list of a car series' parameters with thin dividers and a more button, and
 * opens the parameter overview screen from either. The init block sets up the list's layout
 * manager and divider once. setData stores the model, hides or shows the enclosing container and
 * attaches a new adapter. goToCP reads the stored model to build the launch bundle, so it does
 * nothing until setData has passed a non-null model.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ViewCarSeriesParamBinding
import cn.com.fentara.android.browser.SensorsHelper
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.decoration.CustomDividerItemDecoration

import com.velrelin.android.basic.Mofang
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CarSeriesParamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCarSeriesParamBinding.inflate(LayoutInflater.from(context), this, true)

    private var model: NewCarSerialApiModel? = null

    init {

        // applyDimension converts dp to pixels and toInt truncates. At density 2.0, 0.5dp gives
        // 1px and 12dp gives 24px, while at density 1.5 the 0.75px divider truncates to 0.
        val widthDecoration = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.resources
                .displayMetrics
        ).toInt()

        val leftOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources
                .displayMetrics
        ).toInt()

        val customDividerItemDecoration = CustomDividerItemDecoration(
            context,
            LinearLayoutManager.HORIZONTAL, widthDecoration,
            leftOffset, Color.parseColor("#EBEBEB")
        )
        binding.paramList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.paramList.addItemDecoration(customDividerItemDecoration)

        binding.more.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            goToCP(0)
        }
    }

    fun setData(model: NewCarSerialApiModel?) {
        this.model = model

        val params = model?.params
        // A null model or empty params hides the parent ViewGroup, not just this view, so the
        // whole section disappears. A later call with params makes both the parent and the root
        // visible again.
        if (params.isNullOrEmpty()) {
            val parent = binding.root.parent as? ViewGroup
            parent?.visibility = GONE
            return
        }

        (binding.root.parent as? ViewGroup)?.visibility = VISIBLE
        binding.root.visibility = VISIBLE
        // An item tap is reported to the tracker and then opens the same screen as the more
        // button.
        val onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
            goToCP(position)
        }
        val adapter = ParamListAdapter(params, onItemClickListener)
        binding.paramList.adapter = adapter

        // An exposure event is sent on every setData call that has params; a null serialGroupId is
        // sent as "0".
        SensorsHelper.trackPageElementExposure(
            "car_param_vs",
            "车系详情页",
            "${model?.serialGroupId ?: 0}",
            "参数配置栏-pk功能"
        )
    }

    private fun goToCP(index: Int) {
        val context = this.context
        // Returns without opening anything while no model is stored.
        val model = model ?: return

        model.trackDetailClick("查看更多参配")

        val bundle = Bundle()
        bundle.putString("carSerialTitle", model.serialGroupName)
        // The id is passed as a string, and it is null when serialGroupId is null.
        bundle.putString("id", model.serialGroupId?.toString())
        bundle.putString("parameterName", "来自车系参配")
        IntentUtils.startActivity(
            context, CarParameterOverActivity::class.java, bundle
        )

        Mofang.onExtEvent(context, 10488, "event", null, 0, null, null, null)
    }
}
