/*
 * Sealed set of two events: a toast whose text may be null, or a reward dialog carrying a
 * ReceiveAchieveModel.
 */
package cn.com.fentara.android.personal.sign.viewmodel

import cn.com.fentara.android.personal.sign.data.ReceiveAchieveModel

sealed interface AchieveUiSUiEvent {
    data class ShowToast(val toast: String?): AchieveUiSUiEvent
    data class ShowRewardDialog(val model: ReceiveAchieveModel): AchieveUiSUiEvent
}
