/*
 * Holds a sub-category's ids, name and video list, while the mutable showCategory and categoryName
 * fields also change its equality and hash code.
 */
package cn.com.fentara.android.browser.module.library.serial.data

import java.io.Serializable

data class SubCateGory (
        val cateGoryId: Int,
        val name: String?,
        val subCateGoryId: Int,
        val videoList: MutableList<CarGreenBookVideoItem>?,
        var showCategory: Boolean,
        var categoryName: String
):Serializable
