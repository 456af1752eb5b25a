/*
 * Builds the sign-in centre state once, at construction, from fixed in-memory sample data and
 * exposes it read-only through viewState. The init block assembles every list locally and then
 * applies them in a single copy. Nothing else in the class writes to _viewState, so the state
 * stays constant for the ViewModel's lifetime.
 */
package cn.com.fentara.android.personal.sign.viewmodel

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModel
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.personal.sign.data.ProductModel
import cn.com.fentara.android.personal.sign.data.RewardModel
import cn.com.fentara.android.personal.sign.data.SignDayModel
import cn.com.fentara.android.personal.sign.data.SignModel
import cn.com.fentara.android.personal.sign.data.SubTaskModel
import cn.com.fentara.android.personal.sign.data.TaskModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SignCenterViewModel : ViewModel() {
    /**
     * The property initializer runs before init, so this holds the default empty state until
     * setState replaces it.
     */
    private val _viewState = MutableStateFlow(SignCenterUiState())
    val viewState: StateFlow<SignCenterUiState> = _viewState.asStateFlow()

    init {
        // The lambda has the current state as its receiver, which is why the unqualified copy at
        // the end is SignCenterUiState.copy.
        _viewState.setState {
            // Ten days numbered 1 to 10. Only day 7 shows "+3"; the second argument is true on
            // days 2, 4 and 8.
            val signDaySate = arrayListOf<SignDayModel>()
            signDaySate.add(SignDayModel("+2", false, 1, "未开启：积分+2"))
            signDaySate.add(SignDayModel("+2", true, 2, "未开启：积分+2"))
            signDaySate.add(SignDayModel("+2", false, 3, "未开启：积分+2", isToday = true))
            signDaySate.add(SignDayModel("+2", true, 4, "未开启：积分+2"))
            signDaySate.add(SignDayModel("+2", false, 5, "未开启：积分+2"))
            signDaySate.add(SignDayModel("+2", false, 6, "未开启：积分+2"))
            signDaySate.add(SignDayModel("+3", false, 7, "未开启：积分+3"))
            signDaySate.add(SignDayModel("+2", true, 8, "未开启：积分+2", isToday = true))
            signDaySate.add(SignDayModel("+2", false, 9, "未开启：积分+2"))
            signDaySate.add(SignDayModel("+2", false, 10, "未开启：积分+2"))

            // 累计签到信息
            val dateSpannable =
                SpannableStringBuilder("已累计签到 ").append("1",
                    ForegroundColorSpan(Color.parseColor("#FF6400")),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                    .append(" 天，每月1日重置")

            // Each of the 3 passes appends the same six tasks, giving 18 entries. Only two tasks
            // per pass pass a fifth argument, 1 and 2; the others take TaskModel's default.
            val newbieTaskList = arrayListOf<TaskModel>()
            for (i in 0 until 3) {
                newbieTaskList.add(TaskModel("", "首次更换昵称", "首次更换昵称并通过审核", "+5，5经验", 1))
                newbieTaskList.add(TaskModel("", "首次更新头像", "", "+5，5经验"))
                newbieTaskList.add(TaskModel("", "首次发布动态", "首次发布动态", "+5，5经验"))
                newbieTaskList.add(TaskModel("", "首次今日议题评论", "首次今日议题评论", "+5，5经验", 2))
                newbieTaskList.add(TaskModel("", "首次动态关联话题", "首次动态关联话题", "+5，5经验"))
                newbieTaskList.add(TaskModel("", "首次更换昵称", "首次更换昵称并通过审核", "+5，5经验"))
            }

            // Left empty, so productList ends up the same as its default.
            val productList = arrayListOf<ProductModel>()

            val rewardList = arrayListOf<RewardModel>()
            rewardList.add(RewardModel(rewardIcon = 0x00000000, "获得动态广场推荐", "+100，100经验"))
            rewardList.add(RewardModel(rewardIcon = 0x00000000, "获得精选推荐", "+500，20经验"))

            val dailyTaskList = arrayListOf<TaskModel>()
            // Built once and handed to every "去分享" task below, so all three share one list object.
            val subTaskList = arrayListOf<SubTaskModel>()
            subTaskList.add(SubTaskModel("", "今日议题配置文案", 0))
            subTaskList.add(SubTaskModel("", "动态配置文案", 1))
            subTaskList.add(SubTaskModel("", "话题配置文案", 0))

            // Six tasks per pass over 3 passes gives 18 daily tasks, and only the share task
            // carries sub-tasks.
            for (i in 0 until 3) {
                dailyTaskList.add(TaskModel("", "更换昵称", "更换昵称并通过审核", "+5，5经验"))
                dailyTaskList.add(TaskModel("", "更新头像", "更换头像", "+5，5经验"))
                dailyTaskList.add(TaskModel("", "发布动态", "发布动态", "+5，5经验"))
                dailyTaskList.add(TaskModel("", "今日议题评论", "今日议题评论", "+5，5经验"))
                dailyTaskList.add(TaskModel("", "动态关联话题", "动态关联话题", "+5，5经验"))
                dailyTaskList.add(
                    TaskModel(
                        "", "去分享",
                        "分享下面3篇内容(1/3)", "+5，5经验", 0, subTaskList
                    )
                )
            }

            // monthTaskList is not passed, so it keeps the current value, which on first run is
            // the default empty list.
            copy(
                signModel = SignModel(dateSpannable, signDaySate, 0),
                newbieTaskList = newbieTaskList,
                productList = productList,
                rewardList = rewardList,
                dailyTaskList = dailyTaskList
            )
        }
    }
}
