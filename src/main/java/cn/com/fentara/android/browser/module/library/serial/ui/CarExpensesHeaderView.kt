/*
 * Shows a car series' ownership-cost header: purchase price, yearly cost, one breakdown row per
 * cost category and a pie chart of those categories. bindData hides the whole header unless both
 * the price and the yearly cost are present. It then fills the two headline texts and their click
 * handlers, turns the three percentage strings into shares of their sum, and passes each category
 * to generateItem. generateItem appends a row and a pie slice together, so the rows and the chart
 * always list the same categories in the same order.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.databinding.ViewCarExpensesHeaderBinding
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CarExpensesHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding:ViewCarExpensesHeaderBinding = ViewCarExpensesHeaderBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(
        newPower : Boolean,
        costsInfo: CommentTabModel?){
        // The header is shown only when the model is non-null and both buyPrice and everyYearCost
        // are non-empty; a null or empty value in either one hides it.
        binding.root.isVisible = costsInfo?.takeIf {
            !it.buyPrice.isNullOrEmpty() && !it.everyYearCost.isNullOrEmpty()
        }?.let { true } ?: kotlin.run { false }
        costsInfo?.let {
            binding.priceTv.setText(it.buyPrice)
            binding.priceDescTv.setText(it.buyPriceName)
            binding.priceTv.isVisible = !it.buyPrice.isNullOrEmpty()
            binding.priceDescTv.isVisible = !it.buyPrice.isNullOrEmpty()
            binding.priceDescTv.setOnClickListener { view->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                AppUriJumpUtils.dispatchByUrl(context,it.buyPriceAppUrl)
                CarSerialSensorHelper.trackDalbeLiaSeriesDetailClick(it.serialId,"车主点评tab-${it.buyPriceName}")
            }
            binding.costsByYearTv.setText(it.everyYearCost)
            binding.costsByYearDescTv.setText(it.everyYearCostName)
            binding.costsByYearTv.isVisible = !it.everyYearCost.isNullOrEmpty()
            binding.costsByYearDescTv.isVisible = !it.everyYearCost.isNullOrEmpty()
            binding.costsByYearDescTv.setOnClickListener { view->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // Old rows are cleared first so that calling bindData again does not stack a second
            // set of rows under the first.
            binding.costInfoLl.removeAllViews()
            val itemList = arrayListOf<PieChartItem>()
            // The rank strings are parsed after removing "%": "12.5%" becomes 12.5f, while a null
            // or unparsable value becomes 0f.
            val energyRank = (it.energyConsumptionRank?.replace("%","") ?: "0.0").toFloatOrNull() ?: 0f
            val maintenanceRank = (it.maintenanceRank?.replace("%","") ?: "0.0").toFloatOrNull() ?: 0f
            val insuranceRank = (it.insuranceRank?.replace("%","") ?: "0.0").toFloatOrNull() ?: 0f
            // The total of the three percentages is used to normalise each slice. For example, 30,
            // 20 and 50 give a total of 100, so energy gets 0.3.
            val allRank = energyRank + maintenanceRank + insuranceRank
            it.energyConsumption?.let { enDataItem ->
                val rank = if (allRank == 0F) 0F else energyRank / allRank
                generateItem(itemList,it.energyConsumptionName,enDataItem,it.energyConsumptionRank,rank,
                    if (newPower) "#4ACDAA" else "#D68C50")
            }
            // This block runs whenever maintenanceName is non-null, but generateItem still skips
            // the row unless the value and the rank are non-null as well.
            it.maintenanceName?.let { mtDataItem ->
                val rank = if (allRank == 0F) 0F else maintenanceRank / allRank
                generateItem(itemList,it.maintenanceName,it.maintenance,it.maintenanceRank,rank,
                    if (newPower) "#2FB8C2" else "#EB6738")
            }
            it.insuranceName?.let { inDataItem ->
                val rank = if (allRank == 0F) 0F else insuranceRank / allRank
                generateItem(itemList,it.insuranceName,it.insurance,it.insuranceRank,rank,
                    if (newPower) "#3191C5" else "#F3991B")
            }
            // The list is passed on even when it is empty, so the chart is reset whenever no
            // category has complete data.
            binding.pieChartView.setData(itemList)
        }
    }


    /**
     * A category is added only when name, num and rank are all non-null. In that case a
     * CostInfoItemView row shows the raw rank text, and the matching PieChartItem gets the
     * normalised progress share in the same colour.
     */
    private fun generateItem(itemList: ArrayList<PieChartItem>, name:String?,num:String?,rank:String?,progress:Float,color:String) {
        if (name!=null && num != null && rank != null){
            val costInfoItemView = CostInfoItemView(context)
            binding.costInfoLl.addView(costInfoItemView,LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.topMargin = Res.dp2px(5F)
            })
            costInfoItemView.bindData(rank,color,name,num)
            itemList.add(PieChartItem(name,progress,color))
        }
    }

}
