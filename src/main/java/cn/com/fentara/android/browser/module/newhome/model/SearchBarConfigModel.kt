/*
 * Holds search bar styling values, with colors kept as strings, and is Serializable so instances
 * can be written as Java serialized data.
 */
package cn.com.fentara.android.browser.module.newhome.model

import java.io.Serializable

data class SearchBarConfigModel(
    val searchIcon: String,
    val searchTitleColor: String,
    val searchIconBgColor: String,
    val searchBgColor: String,
    val searchBorderColor: String,
    val searchStokeWidth: Int
) : Serializable
