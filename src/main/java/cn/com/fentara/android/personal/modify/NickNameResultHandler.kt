/*
 * Reacts to a nickname upload result by showing a toast, updating and saving the login account,
 * posting a NickNameChanged event on success, and recording a collect entry; other events are
 * ignored.
 */
package cn.com.fentara.android.personal.modify

import android.widget.Toast
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils
import cn.com.fentara.android.community.event.EventData

import org.greenrobot.eventbus.EventBus

/**
 * 昵称处理事件关键点：
 * - UploadNickNameResult：按 result 分成功/失败，并更新 Account + 保存 + 广播 + 埋点
 */
internal fun handleNickNameEvent(
    event: ModifyInfoUiEvent
) {
    when (event) {
        is ModifyInfoUiEvent.UploadNickNameResult -> {
            // The modify-permission flag from the event is applied whether or not the upload
            // succeeded.
            val account = AccountUtils.getLoginAccount().apply {
                canModifyNickName = event.canModifyNickName
            }
            if (event.result) {
                ToastUtils.show("提交成功，等待审核")
                account.displayName = event.nickName
                EventBus.getDefault().post(
                    EventData.NickNameChanged(
                        "ModifyPersonalInfoActivity",
                        0L,
                        event.nickName
                    )
                )
            } else {
                // A null or blank errorMsg falls back to the generic failure text.
                ToastUtils.show(
                    if (event.errorMsg.isNullOrBlank()) "提交失败" else event.errorMsg,
                    Toast.LENGTH_SHORT
                )
            }
            // Saving after the branch persists the flag on both outcomes, and the new display name
            // only on success.
            AccountUtils.saveAccount(account, true)
            UserInfoCollectUtils.collect(
                61,
                mapOf("nickname" to EncryptionAlgorithmUtil.encode(event.nickName))
            )
        }
        else -> Unit
    }
}
