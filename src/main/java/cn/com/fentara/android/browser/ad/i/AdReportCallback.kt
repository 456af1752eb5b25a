/*
 * Callback for an ad report window: shown, ad removed by id, and dismissed.
 */
package cn.com.fentara.android.browser.ad.i

interface AdReportCallback {
    fun onShowing()
    fun onRemoveSuccess(id:String)
    fun onDismiss()
}
