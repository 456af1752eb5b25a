/*
 * Wraps a single nullable integer result, with no interpretation defined here.
 */
package cn.com.fentara.android.personal.realname.data

data class RealNameAuthApiModel(
    val result: Int?
)
