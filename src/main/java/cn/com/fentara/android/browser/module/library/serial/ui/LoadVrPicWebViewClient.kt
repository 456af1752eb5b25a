package cn.com.fentara.android.browser.module.library.serial.ui

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ViewCarSerialHeaderBinding

/**
 * WebViewClient of the VR header of the series page. While the VR page loads, the still picture
 * (serialCarImage) stays in front; once the page has loaded and [CarSerialHeaderView.animDelayTime]
 * has passed, the picture gives way to the VR view and the energy animation plays. If the main page
 * fails to load, the header is marked [CarSerialHeaderView.loadVrError] and rebinds its data, which
 * skips the VR mode and falls back to the next one.
 */
internal class LoadVrPicWebViewClient(
    private val binding: ViewCarSerialHeaderBinding,
    private val headerView: CarSerialHeaderView
) : WebViewClient() {

    private var failed = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        failed = false
        binding.serialCarImage.isVisible = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (failed || headerView.loadVrError) {
            return
        }
        binding.carSerialWeb.postDelayed({
            if (!headerView.isDetachedFromWindow && !headerView.loadVrError) {
                binding.serialCarImage.isVisible = false
                headerView.doEnergyAnim()
            }
        }, headerView.animDelayTime)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only a failure of the page itself falls back; a missing sub-resource keeps the VR view.
        if (request == null || request.isForMainFrame) {
            onLoadFailed()
        }
    }

    private fun onLoadFailed() {
        if (failed) {
            return
        }
        failed = true
        headerView.loadVrError = true
        binding.serialCarImage.isVisible = true
        if (!headerView.isDetachedFromWindow) {
            headerView.data?.let { headerView.bindData(it, fromVrError = true) }
        }
    }
}
