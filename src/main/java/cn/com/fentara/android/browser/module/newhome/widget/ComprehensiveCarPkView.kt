/*
 * Shows a comparison card for two car series, side by side on a dedicated background. bindData
 * loads the title image and each series' image, sets both names and shows each advantage label
 * only when its text is not blank. A click records analytics, reports the click and then
 * dispatches to the model's appUrl. Null text fields are shown as empty strings.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewComprehensiveCarPkBinding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.gilde.GlideUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 信息流_车系Pk对比
 */
class ComprehensiveCarPkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val  binding: ViewComprehensiveCarPkBinding= ViewComprehensiveCarPkBinding.inflate(
        LayoutInflater.from(context),this)

    init {
        setBackgroundResource(R.drawable.shape_comprehensive_pk_bg)
    }



    fun bindData(data: RecommendTodayModel) {
            GlideUtils.loadImage(data.titlePic?:"",   binding.pkTopBg)
            GlideUtils.loadImage(data?.serialATouPic?:"", binding.pkLeftSerialsIv)
            GlideUtils.loadImage(data?.serialBTouPic?:"", binding.pkRightSerialsIv)
            binding.pkLeftSerialsTv.text  =data?.serialAName?:""
            binding.pkRightSerialsTv.text =data?.serialBName?:""
            // INVISIBLE, rather than GONE, keeps a blank label's space, so both columns keep the
            // same layout.
            binding.pkLeftSerialsPriceTv.visibility   =  if (data?.serialAAdvantages.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
            binding.pkRightSerialsPriceTv.visibility  = if ( data?.serialBAdvantages.isNullOrBlank() )  View.INVISIBLE else View.VISIBLE
            // The text is still set when the label is hidden, so a null advantage clears any
            // earlier text.
            binding.pkLeftSerialsPriceTv.text =data?.serialAAdvantages ?:""
            binding.pkRightSerialsPriceTv.text=data?.serialBAdvantages ?:""

        binding.root.setOnClickListener {
            onCarPkClick(data,it)
        }

    }

    /**
     * Here the click is reported before navigation starts, in the reverse order of the other
     * cards.
     */
    private fun onCarPkClick(model: RecommendTodayModel,view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        RecommendTodayViewHolder.recommendClick(model,"对比-车系")
        // The safe cast passes null instead of throwing when the view's context is not an
        // Activity.
        AppUriJumpUtils.dispatchByUrl(view.context as? Activity,model.appUrl?:"")
    }

}
