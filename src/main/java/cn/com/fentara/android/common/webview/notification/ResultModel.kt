/*
 * Marker type for parsed notification results, which must be Serializable.
 */
package cn.com.fentara.android.common.webview.notification

import java.io.Serializable

interface ResultModel : Serializable
