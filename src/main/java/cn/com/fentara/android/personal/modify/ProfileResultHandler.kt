/*
 * Reacts to a signature upload result: on success it stores the new signature on the login
 * account, saves it and posts ProfileChanged; on failure it only shows a toast.
 */
package cn.com.fentara.android.personal.modify

import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.event.EventData

import org.greenrobot.eventbus.EventBus

/** 处理个性签名上传结果（ModifyInfoUiEvent.UploadProfileResult） */
internal fun handleProfileEvent(event: ModifyInfoUiEvent) {
    when (event) {
        is ModifyInfoUiEvent.UploadProfileResult -> {
            if (event.result) {
                ToastUtils.show("提交成功，等待审核")
                // Unlike the nickname flow, the account is read and saved only on success.
                val account = AccountUtils.getLoginAccount().apply { signature = event.profile }
                AccountUtils.saveAccount(account, true)
                EventBus.getDefault().post(EventData.ProfileChanged("ModifyPersonalInfoActivity", 0L, event.profile))
            } else {
                ToastUtils.show(event.errorMsg.takeIf { !it.isNullOrBlank() } ?: "提交失败")
            }
        }
        else -> Unit
    }
}
