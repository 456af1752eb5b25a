/*
 * Holds an image url, nick name, prize text and integer phase.
 */
package cn.com.fentara.android.browser.utils

data class Detail(val imgUrl: String, val nickName: String, val prize: String, val actPhase: Int)
