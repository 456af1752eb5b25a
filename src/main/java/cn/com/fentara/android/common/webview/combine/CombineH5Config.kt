/*
 * Serializable page settings carried in the "config" extra; newInstance sets only baseUrl and
 * leaves the three display flags true.
 */
package cn.com.fentara.android.common.webview.combine

import java.io.Serializable

open class CombineH5Config(
    var baseUrl: String? = null,
    var showTopBar: Boolean = true,
    var fitTopWindow: Boolean = true,
    var showLoad: Boolean = true,
) : Serializable {
    companion object {
        fun newInstance(baseUrl: String? = null): CombineH5Config {
            return CombineH5Config(baseUrl)
        }
    }
}
