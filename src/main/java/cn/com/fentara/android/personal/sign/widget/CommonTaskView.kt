/*
 * Shows daily and monthly tasks in one vertical list under a header that holds two tab labels and
 * a select marker. bindData stores copies of both lists and redraws the current tab. setSelectTab
 * swaps the rows of the shared TaskItemAdapter and moves the marker between the header's start and
 * end. Only selectTab == 0 means daily; any other value shows the monthly list.
 */
package cn.com.fentara.android.personal.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCommonTaskBinding
import cn.com.fentara.android.personal.sign.adapter.TaskItemAdapter
import cn.com.fentara.android.personal.sign.data.MonthTaskModel
import cn.com.fentara.android.personal.sign.data.TaskModel

class CommonTaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent and handed to the adapter as its header, rather than being added
     * directly to this view.
     */
    private val binding = ViewCommonTaskBinding.inflate(LayoutInflater.from(context))
    private val dailyTaskList: MutableList<TaskModel> = mutableListOf()
    private val monthTaskList: MutableList<MonthTaskModel> = mutableListOf()
    private var selectTab = 0

    private var dailyTaskAdapter: TaskItemAdapter = TaskItemAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = dailyTaskAdapter
        dailyTaskAdapter.setHeaderView(binding.root)

        // Each tab label ignores taps while its own tab is already showing, so rows are reset only
        // on a real switch.
        binding.dailyTaskTv.setOnClickListener {
            if (selectTab == 0) return@setOnClickListener
            setSelectTab(0)
        }
        binding.monthTaskTv.setOnClickListener {
            if (selectTab != 0) return@setOnClickListener
            setSelectTab(1)
        }
    }

    fun bindData(dailyList: List<TaskModel>, monthList: List<MonthTaskModel>) {
        // The whole view hides only when both lists are empty; if just one tab has no data, that
        // tab still shows, with no rows.
        isVisible = !(dailyList.isEmpty() && monthList.isEmpty())
        dailyTaskList.clear()
        if (dailyList.isNotEmpty()) dailyTaskList.addAll(dailyList)
        monthTaskList.clear()
        if (monthList.isNotEmpty()) monthTaskList.addAll(monthList)
        // Reapplies the current tab, so new data shows without changing which tab the user picked.
        setSelectTab(selectTab)
    }

    fun setSelectTab(selectTab: Int) {
        this.selectTab = selectTab
        val layoutParams = binding.selectView.layoutParams as ConstraintLayout.LayoutParams
        if (selectTab == 0) {
            dailyTaskAdapter.setNewData(dailyTaskList)
            binding.selectView.setBackgroundResource(R.drawable.img_common_daily_task_select)
            // In ConstraintLayout, 0 is the parent id and -1 means unset, so here the marker is
            // pinned to the parent's start, and in the month branch to its end.
            layoutParams.startToStart = 0
            layoutParams.endToEnd = -1
        } else {
            // The month tasks go through the same rows, with their icon, name, detail and reward.
            dailyTaskAdapter.setNewData(monthTaskList.map { TaskModel(it.taskIconUrl, it.taskName, it.taskDetail, it.taskReward) })
            binding.selectView.setBackgroundResource(R.drawable.img_common_month_task_select)
            layoutParams.startToStart = -1
            layoutParams.endToEnd = 0
        }
        // Reassigning the params makes the view lay out again with the changed constraints.
        binding.selectView.layoutParams = layoutParams
    }
}
