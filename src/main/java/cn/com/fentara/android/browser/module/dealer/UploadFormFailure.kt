/*
 * Failure callback for the form upload: it shows the ask-price toast with false, then logs the
 * throwable.
 */
package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.log

/** <p> 上传表单 */
object UploadFormFailure : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        ToastUtils.showAskPriceSuccessToast(false)
        log("FFB--->网络请求失败", "上传表单$it")
    }
}
