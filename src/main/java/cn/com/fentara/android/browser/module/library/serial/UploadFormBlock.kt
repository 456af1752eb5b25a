/*
 * Submits an ask-price form. The phone is encrypted first, and if that fails an event is posted on
 * the default EventBus and nothing is sent. Otherwise the selected city id is read and the
 * repository upload is started. Its success and error callbacks set the view model's
 * uploadFormStatue to "success" or "error". Exceptions thrown while preparing or starting the
 * upload are logged, not rethrown.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.util.Log
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper
import cn.com.fentara.android.browser.module.askprice.PhoneEncryptFailedEvent
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.location.LocationHelper
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * 上传表单延迟块。
 */
internal class UploadFormBlock(
    private val phone: String,
    private val dIds: String,
    private val modelId: String,
    private val name: String,
    private val serialId: String,
    private val entryid: String,
    private val viewModel: CarSerialViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val encryptedPhone = LiuZiHelper.getEncryptedPhone(phone)
        // A null or blank result returns early, so uploadFormStatue keeps its previous value.
        if (encryptedPhone.isNullOrBlank()) {
            EventBus.getDefault().post(PhoneEncryptFailedEvent("提交询价信息失败"))
            return
        }
        try {
            val cityId = LocationHelper.getSelectedCityId(131)
            val url = "dIds=$dIds&modelId=$modelId&name=$name&phone=$phone&encryptedPhone=$encryptedPhone&regionId=$cityId&serialId=$serialId&verifyStatus=0&entryid=$entryid"
            log("FFB--->开始网络请求", "上传收藏表单 $url")
            // The repository receives the encrypted phone rather than the plain one, and the fixed
            // "0" matches verifyStatus=0 in the logged string.
            viewModel.carSerialRepository.uploadForm(
                dIds,
                modelId,
                name,
                encryptedPhone,
                cityId,
                serialId,
                "0",
                "4",
                entryid,
                {
                    viewModel.uploadFormStatue.value = "success"
                    log("FFB--->网络请求成功", "上传收藏表单")
                },
                {
                    viewModel.uploadFormStatue.value = "error"
                    log("FFB--->网络请求失败", "上传收藏表单$it")
                }
            )
        } catch (e: Exception) {
            log("FFB--->上传收藏表单", Log.getStackTraceString(e))
        }
    }
}
