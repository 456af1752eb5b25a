/*
 * Shows one main task card. For a null model, bindData hides the card. Otherwise it fills the
 * icon, name, optional detail and reward. It then either lists the sub-tasks in a RecyclerView
 * with the action button hidden, or, when there are no sub-tasks, styles and wires the button by
 * taskStatus. The three button backgrounds in the companion are shared by all instances, and
 * showLine toggles the divider separately from bindData.
 */
package cn.com.fentara.android.personal.sign.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewTaskItemBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.personal.sign.adapter.SubTaskItemAdapter
import cn.com.fentara.android.personal.sign.data.TaskModel

/**
 * 主任务
 */
class TaskItemView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : ConstraintLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    // These drawables are loaded through Res.getDrawable once, when the companion object is first
    // used, not once per item.
    companion object {
        val gotRewardDrawable: Drawable = Res.getDrawable(R.drawable.shape_lottery_button_bg)
        val toFinishDrawable: Drawable = Res.getDrawable(R.drawable.shape_to_finish_button_bg)
        val hasFinishDrawable: Drawable = Res.getDrawable(R.drawable.shape_has_finish_button_bg)
    }

    private val binding =
        ViewTaskItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The RecyclerView gets its vertical LinearLayoutManager once, here, because bindData only
        // swaps adapters.
        binding.subItemRv.layoutManager = LinearLayoutManager(context)
    }

    fun bindData(taskModel: TaskModel?) {
        // Visibility is set before the null check, so a card rebound to null disappears instead of
        // keeping its old content on screen.
        visibility = if (taskModel == null) View.GONE else View.VISIBLE
        if (taskModel == null) return

        GlideUtils.loadImage(taskModel.taskIconUrl, binding.taskIconIv)
        binding.taskTv.text = taskModel.taskName

        // A blank detail, including one of only whitespace, hides the detail line.
        binding.taskDetailTv.visibility =
            if (taskModel.taskDetail.isNotBlank()) View.VISIBLE else View.GONE
        binding.taskDetailTv.text = taskModel.taskDetail

        binding.rewardTv.text = taskModel.taskReward

        binding.subItemRv.visibility =
            if (taskModel.subTaskList.isEmpty()) View.GONE else View.VISIBLE

        if (taskModel.subTaskList.isNotEmpty()) {
            binding.doTv.visibility = View.GONE
            binding.subItemRv.visibility = View.VISIBLE

            // A new SubTaskItemAdapter is attached on every bind, so the list always shows this
            // model's subTaskList.
            val subTaskAdapter = SubTaskItemAdapter()
            binding.subItemRv.adapter = subTaskAdapter
            subTaskAdapter.setNewData(taskModel.subTaskList)
        } else {
            binding.doTv.visibility = View.VISIBLE
            binding.subItemRv.visibility = GONE

            // Status 0 gets the orange action that opens appUrl and status 1 gets the reward
            // style. Any other value, not just 2, falls through to the finished style.
            when (taskModel.taskStatus) {
                0 -> {//0-未完成 1-已完成待领取 2-已完成已领取
                    binding.doTv.text = "去完成"
                    binding.doTv.background = toFinishDrawable
                    binding.doTv.setTextColor(Color.parseColor("#FF6400"))

                    binding.doTv.setOnClickListener {
                        AppUriJumpUtils.dispatchByUrl(context as Activity, null, taskModel.appUrl)
                    }
                }
                1 -> {
                    binding.doTv.text = "领奖励"
                    binding.doTv.background = gotRewardDrawable
                    binding.doTv.setTextColor(Color.parseColor("#FFFFFF"))
                    // The empty listener replaces any earlier one, so a view reused from a
                    // status-0 task no longer navigates.
                    binding.doTv.setOnClickListener {
                    }
                }
                else -> {
                    binding.doTv.text = "已完成"
                    binding.doTv.background = hasFinishDrawable
                    binding.doTv.setTextColor(Color.parseColor("#B9BDCC"))
                    binding.doTv.setOnClickListener {
                    }
                }
            }
        }
    }

    fun showLine(needShowLine: Boolean) {
        binding.lineView.visibility = if (needShowLine) View.VISIBLE else View.GONE
    }
}
