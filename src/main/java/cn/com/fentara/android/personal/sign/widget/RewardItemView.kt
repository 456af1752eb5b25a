/*
 * Shows one sign-in reward. The item layout is inflated into this ConstraintLayout once, and each
 * bindData call overwrites the icon and both texts from a RewardModel.
 */
package cn.com.fentara.android.personal.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.databinding.ViewRewardItemBinding
import cn.com.fentara.android.personal.sign.data.RewardModel

/**
 * 签到奖励
 */
class RewardItemView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : ConstraintLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    private val binding: ViewRewardItemBinding =
        ViewRewardItemBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(rewardModel: RewardModel) {
        // rewardIcon is used as a drawable resource id, so the icon comes from app resources
        // rather than from a URL.
        binding.rewardIconIv.setImageResource(rewardModel.rewardIcon)
        binding.rewardCoinNumTv.text = rewardModel.rewardCoinNum
        binding.rewardNameTv.text = rewardModel.rewardName
    }
}
