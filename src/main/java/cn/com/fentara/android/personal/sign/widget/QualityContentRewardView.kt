/*
 * Shows a horizontal list of reward items and hands "publish" clicks to the listener. The view
 * stays hidden until bindData receives a non-empty list, and each call replaces the adapter's
 * data.
 */
package cn.com.fentara.android.personal.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.ViewQualityContentRewardBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.personal.sign.adapter.RewardItemAdapter
import cn.com.fentara.android.personal.sign.data.RewardModel

/**
 * 优质内容奖励：横向奖励列表；"去发布"点击交给 [onPublishClickListener]。
 */
class QualityContentRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewQualityContentRewardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each item is about a third of the screen width after a 32dp margin, computed once. For
     * example, a 1080 px screen with 32dp as 96 px gives (1080 - 96) / 3 = 328.
     */
    private val adapter = RewardItemAdapter((Res.getScreenWidth() - Res.dp2px(32f)) / 3)

    var onPublishClickListener: (() -> Unit)? = null

    init {
        binding.rewardRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rewardRv.adapter = adapter
        binding.toPublishTv.setOnClickListener { onPublishClickListener?.invoke() }
        // The view starts hidden so that an unbound section takes no space.
        isVisible = false
    }

    /** An empty list hides the whole section. */
    fun bindData(list: List<RewardModel>?) {
        // A null list is treated as empty, which hides the view.
        val rewards = list.orEmpty()
        isVisible = rewards.isNotEmpty()
        adapter.setNewData(rewards)
    }
}
