/*
 * Holds one home tab's display settings as an immutable data class, with images and colors kept as
 * strings and modes as ints, and implements Serializable so the whole object, nested search bar
 * settings included, can go through Java serialization.
 */
package cn.com.fentara.android.browser.module.newhome.model

import java.io.Serializable

/**
 * Text sizes default to 16f and 20f and the last three fields default to empty strings, so callers
 * may omit them; serializing throws at runtime unless SearchBarConfigModel is serializable too.
 */
data class TabConfigModel(
    val backgroundImage: String,
    val backgroundImageBig: String,
    val middleImage: String,
    val backgroundColor: String,
    val tabIcon: String,
    val tabSelectIcon: String,
    val tabBarColor: String,
    val tabIconRate: Float,
    val tabTitle: String,
    val titleColor: String,
    val selectedTitleColor: String,
    val indicatorIcon: String,
    val indicatorColors: String,
    val tabId: String,
    val urlString: String,
    val statusBarMode: Int,
    val searchBarConfig: SearchBarConfigModel,
    val middleUrl: String,
    val defaultTextSize: Float = 16f,
    val selectedTextSize: Float = 20f,
    val showDivideLine: Boolean,
    val divideLineColor: String,
    val moreBtnColor: String,
    val autoFit: Int,
    val refreshDarkMode: Int,
    val refreshTitleColor: String,
    val refreshADDarkMode: Int,
    val refreshADTitleColor: String,
    val dalbelia_content_id:String  = "",
    val dalbelia_content_name:String = "",
    val dalbelia_content_type:String = "",
) : Serializable
