/*
 * A bottom bar for one AI answer, with copy, share, reload, like and dislike icons that forward
 * taps to OperateCallbacks along with the bound answer, and a footer tip rendered with clickable
 * links. Construction reads a stored JSON config once to get custom tip text and a hide flag.
 * bindData then applies the like/dislike states, the listeners and the tip. Listeners read
 * callbacks at click time, so it may be set before or after bindData. Link taps are dispatched as
 * app URLs and then tracked by URL prefix.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import cn.com.dalbelia.android.browser.databinding.ViewAnswerBottomBinding
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.OperateCallbacks
import cn.com.fentara.android.ai.model.AiConfigModel
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.common.label.common.buildTextWithATag
import com.google.gson.reflect.TypeToken
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import androidx.constraintlayout.widget.ConstraintLayout

class AnswerBottomView : ConstraintLayout {

    /**
     * The two-argument inflate adds the layout's children directly to this view, with no extra
     * wrapper.
     */
    private val binding = ViewAnswerBottomBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the most recently bound model and is cleared on detach. The click listeners capture
     * bindData's parameter rather than reading this field.
     */
    var answerModel: AiSelectionAnswerModel? = null

    var callbacks: OperateCallbacks? = null

    //底部固定提示语
    var  answerTips: String? = null
    /**
     * Stays false when no config is stored or the config's flag is null.
     */
    var  hideAnswerTips: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    /**
     * Property initializers and init blocks run in declaration order. Because this block comes
     * after answerTips and hideAnswerTips, their null and false initializers run first and the
     * values set here are kept.
     */
    init {
        // Returns the empty default when no config has been saved, and the whole block is then
        // skipped.
        val str  = SerializeUtils.globalGetString("key_ai_config", "")
        if(!TextUtils.isEmpty(str)){
            val bean = JsonUtil.fromJson<AiConfigModel>(str, object :
                TypeToken<AiConfigModel>() {}.getType())
            answerTips = bean.answerTips
            hideAnswerTips = bean.hideAnswerTips ?: false
        }
    }

    /**
     * Each call replaces every listener. A recycled view therefore acts only on the model from its
     * latest bind.
     */
    fun bindData(answerModel: AiSelectionAnswerModel) {
        this.answerModel = answerModel
        //点赞点踩状态
        binding.likeIv.setSelected(answerModel.isLike())
        binding.badIv.setSelected(answerModel.isBad())
        //点击事件
        binding.copyIv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

            callbacks?.onCopyClick(answerModel)

        }
        binding.shareIv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

            callbacks?.onShareClick(answerModel)

        }
        binding.reloadIv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

            callbacks?.onReloadClick(answerModel)

        }
        binding.likeIv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

            // The view never toggles selection itself, so this is the state from the last
            // bindData, unless something else changed the icon.
            callbacks?.onLikeClick(answerModel, binding.likeIv.isSelected)
        }
        binding.badIv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

            callbacks?.onBadClick(answerModel, binding.badIv.isSelected)
        }

        //底部提示语
        var txt = answerTips ?: ""
        // A null, empty or whitespace-only custom tip falls back to the built-in text with three
        // in-app links.
        if (txt.isBlank()){
            txt = "所有内容均由AI生成，仅供参考。可通过太平洋汽车继续深入了解：\n" +
            "1.前往【 <a href=\"pcautobrowser://auto-calculator-native/\" style=\"color: #3F67B8;\">购车计算器</a> 】，预估汽车实际落地花费\n" +
            "2.前往【 <a href=\"pcautobrowser://chexingku/?tabIndex=0\" style=\"color: #3F67B8;\">品牌找车</a> 】或【 <a href=\"pcautobrowser://findcar_pk/\" style=\"color: #3F67B8;\">车型对比</a> 】查看更多汽车资讯"
        }
        // Both views follow the same flag. The tip text below is still built even when they are
        // hidden.
        binding.bottomTipTv.visibility = if (hideAnswerTips) View.GONE else View.VISIBLE
        binding.l.visibility = if (hideAnswerTips) View.GONE else View.VISIBLE
        // Each link tap navigates first and then reports the URL to track.
        binding.bottomTipTv.buildTextWithATag(txt) { context, url ->
            AppUriJumpUtils.dispatchByUrl(context, url)
            track(url)
        }
    }

    /**
     * Only the three built-in link targets are reported; blank or unmatched URLs, such as links in
     * a custom tip, are ignored. The checks use startsWith, so the car-library link with its query
     * string still matches the second branch.
     */
    private fun track(url: String) {
        if (url.isBlank()) return
        if (url.startsWith("pcautobrowser://auto-calculator-native/")) {
            AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车专家",  "购车计算器")
        } else if (url.startsWith("pcautobrowser://chexingku")) {
            AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车专家",  "选车页")
        } else if (url.startsWith("pcautobrowser://findcar_pk")) {
            AiSensorHelper.trackDalbeLiaAIExpertElementClick("AI选车专家",  "对比工具")
        }
    }

    /**
     * Listeners set in bindData still hold their captured model after this.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        answerModel = null
    }
}
