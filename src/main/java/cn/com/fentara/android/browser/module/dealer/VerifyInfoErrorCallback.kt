/*
 * Adapts a Throwable handler to the Exception callback type by forwarding each exception
 * unchanged.
 */
package cn.com.fentara.android.browser.module.dealer

/** 校验验证码错误 */
internal class VerifyInfoErrorCallback(
    private val error: (Throwable) -> Unit
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        error.invoke(exception)
    }
}
