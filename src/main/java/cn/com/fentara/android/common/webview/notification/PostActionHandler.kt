/*
 * Routes a key and raw data string to the handler registered under that key and returns the result
 * it parses.
 */
package cn.com.fentara.android.common.webview.notification

import android.content.Context

object PostActionHandler {

    @JvmStatic
    fun handle(context: Context, key: String, data: String) = handlerMap[key]?.handle(context, data)

    private val handlers by lazy {
        listOf(
            WendaSendQuestion()
        )
    }

    /**
     * Built lazily on first use; associateBy keeps the last handler if two share a name.
     */
    private val handlerMap by lazy { handlers.associateBy { it.name } }
}
