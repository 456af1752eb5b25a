/*
 * Wraps a Throwable callback as an Exception callback, passing each exception along unchanged.
 */
package cn.com.fentara.android.browser.module.dealer

/**
 * 将请求异常转交给调用方
 */
private class DealerDiscountErrorAdapter constructor(
    private val error: (Throwable) -> Unit
) : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        error(it)
    }
}
