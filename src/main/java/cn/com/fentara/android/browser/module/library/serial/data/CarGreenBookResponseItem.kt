/*
 * A serializable category with an id, name, count and a mutable list of subcategories.
 */
package cn.com.fentara.android.browser.module.library.serial.data

import java.io.Serializable

data class CarGreenBookResponseItem(
    val cateGoryId:Int,
    val name:String,
    val count:Int,
    val subCateGoryList:MutableList<SubCateGory>
):Serializable
