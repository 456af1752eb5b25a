/*
 * Success callback for the form upload; it publishes the CodeInfo to _uploadForm whatever its
 * content, then logs.
 */
package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.browser.module.askprice.model.CodeInfo
import cn.com.fentara.android.browser.utils.log

/** <p> 上传表单 */
class UploadFormSuccess(private val model: DealerDiscountViewModel) : (CodeInfo) -> Unit {
    override fun invoke(resp: CodeInfo) {
        model._uploadForm.value = resp
        log("FFB--->网络请求成功", "上传表单")
    }
}
