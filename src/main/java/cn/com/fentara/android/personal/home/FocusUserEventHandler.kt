/*
 * Handles follow results from the personal home screen: on success it shows a centered toast and
 * posts the change on the default EventBus, while failures and other event types do nothing.
 */
package cn.com.fentara.android.personal.home

import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.event.EventData
import org.greenrobot.eventbus.EventBus

/** 处理关注用户的交互结果*/
object FocusUserEventHandler : (PersonalHomeUiEvent) -> Unit {
    override fun invoke(event: PersonalHomeUiEvent) {
        when (event) {
            is PersonalHomeUiEvent.FocusUser -> {
                if (event.isSuccess) {
                    if (event.newFocus) {
                        ToastUtils.showCenter("关注成功", 0)
                    } else {
                        ToastUtils.showCenter("取消关注", 0)
                    }
                    // The broadcast happens only when userId parses as a Long, so "123" posts 123,
                    // while a non-numeric id skips the post but still shows the toast.
                    val userId = event.userId.toLongOrNull()
                    if (userId != null) {
                        EventBus.getDefault().post(
                            EventData.FollowUser(
                                "PersonalHomeActivity",
                                userId,
                                event.newFocus
                            )
                        )
                    }
                }
            }

            else -> Unit
        }
    }
}
