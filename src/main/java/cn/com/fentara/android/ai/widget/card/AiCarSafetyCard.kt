/*
 * Shows car safety information in a WebView inside the card. bind stores the data and loads a URL
 * built from its tag, name and id. When the page finishes loading, the view's height is set from
 * the page's content height, and a configuration change reloads the page so that height is
 * measured again.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import cn.com.dalbelia.android.browser.databinding.ViewAiCarSafetyCardBinding
import cn.com.fentara.android.ai.markwon.CarSafetyCardData
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.browser.utils.dp
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class AiCarSafetyCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewAiCarSafetyCardBinding =
        ViewAiCarSafetyCardBinding.inflate(LayoutInflater.from(context), this)

    // Resize the WebView to the height of its loaded content
    private fun updateLayout(webView: WebView?) {
        // scrollHeight comes back as the script's result string, e.g. "300", which becomes 300 and
        // is then passed through dp(); a non-numeric result such as "null" leaves the height
        // unchanged.
        webView?.evaluateJavascript("(function() { return document.body.scrollHeight; })();") { height ->
            val h = height.toIntOrNull()?.dp()
            if (h != null) {
                webView.updateLayoutParams {
                    this.height = h
                }
            }
        }
    }

    init {
        binding.webView.init(context)
        // onPageFinished triggers the measurement, so each finished load, reloads included,
        // resizes the view.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                updateLayout(view)
            }
        }
    }

    private var data: CarSafetyCardData? = null

    fun bind(data: CarSafetyCardData) {
        this.data = data
        loadUrl(data)
    }

    private fun loadUrl(data: CarSafetyCardData) {
        val url = buildSafetyUrl(data)
        binding.webView.let {
            JSHookAop.loadUrl(it, url)
            it.loadUrl(url)
        }
    }

    private fun buildSafetyUrl(data: CarSafetyCardData): String {
        // Destructuring goes by component order, so CarSafetyCardData's first three properties
        // must stay tag, name and id in that order.
        val (tag, sgName, sgId) = data
        // EnvUtil.isTest picks the test host over the production one; both share the same path.
        val baseUrl = if (EnvUtil.isTest) {
            "https://qa.autoportal.example/aichat/app/safe-config"
        } else {
            "https://ai.autoportal.example/aichat/app/safe-config"
        }
        return UrlBuilder.url(baseUrl).apply {
            // Parameters are added in the order sgName, sgId, tag. A blank name and a null id are
            // skipped, while tag is always sent, e.g. a blank name with id 12 yields only sgId and
            // tag.
            if (!sgName.isNullOrBlank()) {
                param("sgName", sgName)
            }

            if (sgId != null) {
                param("sgId", sgId)
            }

            param("tag", tag)
        }.build()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reloading makes onPageFinished run again so the height is recomputed for the new
        // configuration; nothing happens if bind was never called.
        data?.let { loadUrl(it) }
    }
}
