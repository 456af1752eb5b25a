/*
 * Handles an avatar upload result and ignores other events. On success it reports the stored
 * avatar URL, then rewrites and saves it with a fresh query. It shows a pending-review toast,
 * posts an AvatarChange event on the default EventBus and calls
 * CommonRepository.doModifyHeadPic(). On failure it toasts the event's message, or a default text
 * when that message is blank.
 */
package cn.com.fentara.android.personal.modify

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.SettingSaveUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.event.EventData

import org.greenrobot.eventbus.EventBus

internal class AvatarResultHandler(
    private val context: Context
) : (ModifyInfoUiEvent) -> Unit {
    override fun invoke(event: ModifyInfoUiEvent) {
        if (event !is ModifyInfoUiEvent.UploadAvatarResult) return
        if (event.result) {
            var userAvatarUrl = SettingSaveUtil.getUserAvatarUrl(context)
            // The URL is reported before the timestamp is added, so the collected value is the one
            // read from settings.
            UserInfoCollectUtils.collect(62, mapOf("headPortrait" to EncryptionAlgorithmUtil.encode(userAvatarUrl)))
            if (!TextUtils.isEmpty(userAvatarUrl)) {
                // Replace any existing query with a timestamp so the new avatar is not served from cache
                val index = userAvatarUrl.indexOf("?")
                val baseUrl = if (index >= 0) userAvatarUrl.substring(0, index) else userAvatarUrl
                // For "a.png?v=1" the base becomes "a.png" and the saved value is "a.png?"
                // followed by the current epoch milliseconds.
                userAvatarUrl = baseUrl + "?" + System.currentTimeMillis()
                SettingSaveUtil.saveUserAvatarUrl(context, userAvatarUrl)
            }
            ToastUtils.show("提交成功，等待审核")
            // When the stored URL was empty nothing is rewritten or saved, and the empty value is
            // posted unchanged.
            EventBus.getDefault().post(EventData.AvatarChange("ModifyPersonalInfoActivity", 0, userAvatarUrl))
            CommonRepository.doModifyHeadPic()
        } else {
            val errorMsg = event.errorMsg
            ToastUtils.show(if (errorMsg.isBlank()) "提交失败" else errorMsg, Toast.LENGTH_SHORT)
        }
    }
}
