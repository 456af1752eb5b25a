/*
 * Holds one year entry: id and name strings plus a nullable integer state.
 */
package cn.com.fentara.android.browser.module.photo.term.model

data class SerialYear(var id: String?,
                      var name: String?,
                      var state: Int?)
