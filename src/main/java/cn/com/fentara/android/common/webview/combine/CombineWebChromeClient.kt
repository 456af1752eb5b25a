/*
 * Shows JavaScript alerts as native dialogs and passes page titles to the WebView's view model.
 */
package cn.com.fentara.android.common.webview.combine

import android.app.AlertDialog
import com.aliyun.demo.R
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class CombineWebChromeClient(var webView: CombineWebView) :
    WebChromeClient() {
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        val builder = AlertDialog.Builder(webView.context)
        builder
            .setTitle(" ")
            .setIcon(R.drawable.warning_notification)
            .setMessage(message)
            .setPositiveButton("确定", null)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        // The result is confirmed at once, so the script resumes without waiting for the dialog;
        // returning true marks the alert handled, so no default dialog appears.
        result?.confirm()
        return true
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A null viewModel drops the title.
        webView.viewModel?.onTitle(title)
    }
}
