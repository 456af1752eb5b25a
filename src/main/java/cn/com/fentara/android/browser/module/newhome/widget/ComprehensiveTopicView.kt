/*
 * Binds a RecommendTodayModel into a topic card. The top image, button text and title fill the
 * inflated views, and an icon is shown only when there is no picture URL. The constructor inflates
 * the layout into this view and sets the card background before any bind. Each bind replaces the
 * click listener, which opens linkUrl and reports a fixed event name.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewComprehensiveTopicBinding
import cn.com.fentara.android.browser.module.home.viewholder.twocolumn.RecommendTodayViewHolder
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.gilde.GlideUtils

/**
 * @purpose 综合-话题
 */
class ComprehensiveTopicView : ConstraintLayout {

    private val binding: ViewComprehensiveTopicBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, def: Int = 0) : this(
        context,
        attrs,
        def,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        def: Int,
        defStyleRes: Int,
    ) : super(context, attrs, def, defStyleRes) {
        binding = ViewComprehensiveTopicBinding.inflate(LayoutInflater.from(context), this)

        setBackgroundResource(R.drawable.shape_comprehensive_bg)

    }

    fun bindData(data: RecommendTodayModel) {
        // 顶部图片
        GlideUtils.loadImage(data.titlePic, binding.recommendTodayTopicTopBg)

        binding.buttonTv.text = data.buttonText

        // A null title shows as empty text.
        binding.recommendTodayTopicTitleTv.text = data.title ?: ""

        // 没有图片时才显示该图标
        binding.topicQueIv.isVisible = (data.picUrl ?: "").isBlank()

        // it.context must be an Activity for the cast to succeed. Navigation runs before the click
        // is reported.
        binding.root.setOnClickListener {
            val eventName = "话题-去参与"
            AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, data.linkUrl ?: "")
            RecommendTodayViewHolder.recommendClick(data, eventName)
        }
    }
}
