package cn.com.fentara.android.common.webview.notification

import android.content.Context

/**
 * A notification that an H5 page posts to the app through the bridge ("postNotification"): [name]
 * is the key the page sends (PostActionHandler picks the handler by it), [handle] turns the page's
 * data into its result model.
 */
abstract class BasePostNotification(val name: String) {

    abstract fun handle(context: Context, data: String): ResultModel?
}
