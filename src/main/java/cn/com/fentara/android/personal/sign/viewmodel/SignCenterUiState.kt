/*
 * Holds the sign-in centre screen's state as one immutable value whose lists default to empty and
 * whose signModel defaults to null, so a fresh instance renders blank.
 */
package cn.com.fentara.android.personal.sign.viewmodel

import cn.com.fentara.android.personal.sign.data.MonthTaskModel
import cn.com.fentara.android.personal.sign.data.ProductModel
import cn.com.fentara.android.personal.sign.data.RewardModel
import cn.com.fentara.android.personal.sign.data.SignModel
import cn.com.fentara.android.personal.sign.data.TaskModel

data class SignCenterUiState(
    // 签到信息
    val signModel: SignModel? = null,
    // 新手任务
    val newbieTaskList: List<TaskModel> = emptyList(),
    // 商品列表
    val productList: List<ProductModel> = emptyList(),
    // 奖励列表
    val rewardList: List<RewardModel> = emptyList(),
    // 每日任务
    val dailyTaskList: List<TaskModel> = emptyList(),
    val monthTaskList: List<MonthTaskModel> = emptyList()
)
