/*
 * Fills a header card from a CommentTabModel with two measured figures and their captions, plus
 * two bars comparing this model's endurance with its class. bindData hides the whole view when the
 * model is null. Otherwise it writes the texts and sizes each bar's width as a fraction of its
 * constraint space from the rank fields. It picks bar drawables and text colours from isNewPower.
 * The binding is inflated once in the constructor and reused on every call, so each bindData
 * rewrites the visibilities, texts and listeners it uses.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewEnduranceHeaderBinding
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel
import cn.com.fentara.android.community.util.StringUtils
import cn.com.fentara.android.community.util.UiUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EnduranceHeaderView: ConstraintLayout {
    private val binding: ViewEnduranceHeaderBinding
    constructor(context: Context): this(context, null)
    constructor(context: Context, set: AttributeSet?): this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, int: Int): this(context, set, int, 0)
    /**
     * All shorter constructors end here with null attributes and zero style values. The
     * two-argument binding inflate attaches the layout's views directly to this ConstraintLayout.
     */
    constructor(context: Context, set: AttributeSet?, int: Int, inInt: Int): super(context, set, int, inInt) {
        binding = ViewEnduranceHeaderBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * isNewPower has a default but comes first, so a caller that relies on the default must pass
     * enduranceInfoModel by name.
     */
    fun bindData(isNewPower: Boolean = false,enduranceInfoModel: CommentTabModel?) = binding.run {
        this@EnduranceHeaderView.visibility = if (enduranceInfoModel != null) View.VISIBLE else View.GONE
        if(enduranceInfoModel!=null){
            //续航实测
            realCostTv.text = enduranceInfoModel.carDataFirst ?: "-"
            realCostDescTv.text = enduranceInfoModel.carDataFirstName ?: ""
            realEnduranceTv.text = enduranceInfoModel.carDataSecond ?: "-"
            realEnduranceDescTv.text = enduranceInfoModel.carDataSecondName ?: ""
            //如果两个均为空的时候隐藏
            val bothNull = enduranceInfoModel.carDataFirst == null && enduranceInfoModel.carDataSecond == null
            realCostTv.visibility = if (!bothNull) View.VISIBLE else View.GONE
            realCostDescTv.visibility = if (!bothNull) View.VISIBLE else View.GONE
            realEnduranceTv.visibility = if (!bothNull) View.VISIBLE else View.GONE
            realEnduranceDescTv.visibility = if (!bothNull) View.VISIBLE else View.GONE

            //续航底部
            userEndurancePercentDescTv.text = enduranceInfoModel.enduranceName ?: ""
            competeEndurancePercentDescTv.text = enduranceInfoModel.sameLevelEnduranceName ?: ""

            //当前车型续航
            val currentEndurance : Int? = enduranceInfoModel.endurance?.replace("km", "")?.toIntOrNull()
            //同级车型续航
            val competeEndurance : Int? = enduranceInfoModel.sameLevelEndurance?.replace("km", "")?.toIntOrNull()
            if(currentEndurance!=null && competeEndurance!=null && competeEndurance > 0){
                currentEndurance.toInt()
                competeEndurance.toInt()
            }
            enduranceInfoModel.endurance?.let { StringUtils.extractNumberFromString(it)?.toFloat() }
            enduranceInfoModel.sameLevelEndurance?.let { StringUtils.extractNumberFromString(it)?.toFloat() }
            //车型续航
            userEndurancePercentTv.text = enduranceInfoModel.endurance ?: ""
            userEndurancePercentView.visibility = if (enduranceInfoModel.enduranceRank>0) View.VISIBLE else View.GONE
            (userEndurancePercentView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Rank is read as a percentage, so a rank of 75 sets the bar to 0.75 of its
                // constraint width. Reassigning layoutParams makes the view request a new layout.
                this.matchConstraintPercentWidth = (enduranceInfoModel.enduranceRank/100f)
                userEndurancePercentView.layoutParams = this
            }
            // The competing bar below makes the same choice on the same flag, so both bars always
            // share one drawable.
            userEndurancePercentView.setBackgroundResource(if(isNewPower) R.drawable.shape_intelligence_related_header_bg4 else R.drawable.shape_intelligence_related_header_bg3)
            //同级续航
            competeEndurancePercentTv.text = enduranceInfoModel.sameLevelEndurance ?: ""
            competeEndurancePercentView.visibility = if (enduranceInfoModel.sameLevelEnduranceRank>0) View.VISIBLE else View.GONE
            (competeEndurancePercentView.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.matchConstraintPercentWidth = (enduranceInfoModel.sameLevelEnduranceRank/100f)
                competeEndurancePercentView.layoutParams = this
            }
            competeEndurancePercentView.setBackgroundResource(if(!isNewPower) R.drawable.shape_intelligence_related_header_bg3 else R.drawable.shape_intelligence_related_header_bg4)

            //如果两者比例为0时，不展示条
            val isPercentBarVisible = !(enduranceInfoModel.enduranceRank == 0 || enduranceInfoModel.sameLevelEnduranceRank == 0)
            userEndurancePercentTv.visibility = if (isPercentBarVisible) View.VISIBLE else View.GONE
            userEndurancePercentView.visibility = if (isPercentBarVisible) View.VISIBLE else View.GONE
            userEndurancePercentCl.visibility = if (isPercentBarVisible) View.VISIBLE else View.GONE
            userEndurancePercentDescTv.visibility = if (isPercentBarVisible) View.VISIBLE else View.GONE

            competeEndurancePercentTv.visibility = if (isPercentBarVisible) View.VISIBLE else View.GONE
            competeEndurancePercentView.visibility = if (isPercentBarVisible) View.VISIBLE else View.GONE
            competeEndurancePercentCl.visibility = if (isPercentBarVisible) View.VISIBLE else View.GONE
            competeEndurancePercentDescTv.visibility = if (isPercentBarVisible) View.VISIBLE else View.GONE

            // Both value texts take their colour from the same isNewPower flag as the bar
            // drawables.
            userEndurancePercentTv.setTextColor(Color.parseColor(if(isNewPower) "#1FB7FF" else "#FF6400"))
            competeEndurancePercentTv.setTextColor(Color.parseColor(if(!isNewPower) "#FF6400" else "#1FB7FF"))

            UiUtils.allCorner(userEndurancePercentCl, 6f)
            UiUtils.allCorner(competeEndurancePercentCl, 6f)

            // These listeners only report the click to SensorsDataAutoTrackHelper.
            // setOnClickListener replaces any earlier listener, so rebinding does not stack them.
            realCostDescTv.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            realEnduranceDescTv.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

}
