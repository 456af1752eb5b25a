/*
 * Extension that encrypts the phone number, then submits the inquiry form through the receiver's
 * dataSource. It reads the model, area, serial, verify and entry values from mViewModel, and the
 * results go to UploadFormSuccess or UploadFormFailure.
 */
package cn.com.fentara.android.browser.module.dealer

import android.util.Log

import cn.com.fentara.android.browser.module.askprice.LiuZiHelper
import cn.com.fentara.android.browser.module.askprice.PhoneEncryptFailedEvent
import cn.com.fentara.android.browser.utils.log

import org.greenrobot.eventbus.EventBus

suspend fun DealerDiscountViewModel.uploadFormSuspend(phone: String, mViewModel: DealerDiscountViewModel, name: String) {
    val encryptedPhone = LiuZiHelper.getEncryptedPhone(phone)
    // A null or blank encryption result posts a failure event and skips the upload entirely.
    if (encryptedPhone.isNullOrBlank()) {
        EventBus.getDefault().post(PhoneEncryptFailedEvent("提交询价信息失败"))
        return
    }
    try {
        log(
            "FFB--->开始网络请求",
            "uploadForm 2 onSuccess 上传表单 dIds=" +
                    "&modelId=${mViewModel.modelId}" +
                    "&name=$name" +
                    "&phone=$phone" +
                    "&encryptedPhone=$encryptedPhone" +
                    "&regionId=${mViewModel.areaId}" +
                    "&serialId=${mViewModel.serialId}" +
                    "&verifyStatus=${mViewModel.needVerify}" +
                    "&entryid=${mViewModel.entryid}"
        )
        // A null areaId, serialId or needVerify is sent as an empty string, so a missing value
        // does not stop the request.
        dataSource.uploadForm(
            // dealer ids are sent empty
            "",
            mViewModel.modelId,
            name,
            encryptedPhone,
            mViewModel.areaId.orEmpty(),
            mViewModel.serialId.orEmpty(),
            mViewModel.needVerify.orEmpty(),
            "4",
            mViewModel.entryid,
            UploadFormSuccess(mViewModel),
            UploadFormFailure,
        )
    } catch (e: Exception) {
        // An exception thrown by the call itself is only logged, so no toast or event reaches the
        // user.
        log("FFB--->上传表单", Log.getStackTraceString(e))
    }
}
