/*
 * Suspends while ApplyRepository sends an SMS to the phone, then posts the success flag and
 * message as a SendSmsResult UI event.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.personal.getResultPair
import cn.com.fentara.android.personal.UrlConfig

internal suspend fun ApplyTalentViewModel.sendSmsAction(phone: String) {
    val (success, message) = ApplyRepository.sendSmsSuspend(phone, UrlConfig.sendSmsHJ).getResultPair()
    setEvent(_uiEvent, ApplyTalentUiEvent.SendSmsResult(success, message))
}
