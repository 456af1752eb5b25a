/*
 * Handles an area upload result and ignores every other event type. A failure shows a short toast
 * and stops. A success copies the city and province codes and names from the event's area into the
 * logged-in account, saves that account, then shows a success toast.
 */
package cn.com.fentara.android.personal.modify

import android.widget.Toast

import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.ToastUtils

internal object AreaResultHandler : (ModifyInfoUiEvent) -> Unit {
    override fun invoke(event: ModifyInfoUiEvent) {
        if (event !is ModifyInfoUiEvent.UploadAddressResult) return
        val area = event.area
        if (!event.result) {
            ToastUtils.show("修改失败", Toast.LENGTH_SHORT)
            return
        }
        val receiptAccount = AccountUtils.getLoginAccount()
        // Codes are stored as strings, and a null code sets the id to null rather than leaving the
        // old id in place.
        receiptAccount.cityId = area.cityCode?.toString()
        receiptAccount.cityName = area.cityName
        receiptAccount.provinceId = area.provinceCode?.toString()
        receiptAccount.provinceName = area.provinceName
        // The account is changed and saved only after the upload succeeded.
        AccountUtils.saveAccount(receiptAccount, true)
        if (event.result) {
            ToastUtils.show("修改成功", Toast.LENGTH_SHORT)
        } else {
            ToastUtils.show("修改失败", Toast.LENGTH_SHORT)
        }
    }
}
