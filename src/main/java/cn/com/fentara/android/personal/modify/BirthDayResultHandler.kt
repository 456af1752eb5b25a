/*
 * Handles a birthday upload result and ignores other events. On success it toasts, sets the
 * event's birthday on the logged-in account and saves it. On failure it toasts the error message,
 * or a default text when that is blank.
 */
package cn.com.fentara.android.personal.modify

import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.ToastUtils

internal object BirthDayResultHandler : (ModifyInfoUiEvent) -> Unit {
    override fun invoke(event: ModifyInfoUiEvent) {
        if (event !is ModifyInfoUiEvent.UploadBirthdayResult) return
        if (event.result) {
            ToastUtils.show("修改成功")
            val receiptAccount = AccountUtils.getLoginAccount()
            receiptAccount.setBirthday(event.birthday)
            AccountUtils.saveAccount(receiptAccount, true)
        } else {
            val errorMsg = event.errorMsg
            ToastUtils.show(if (errorMsg.isBlank()) "修改失败" else errorMsg)
        }
    }
}
