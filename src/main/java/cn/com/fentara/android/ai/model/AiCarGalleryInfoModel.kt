/*
 * Holds one car gallery payload: a serial group id, the filter options for browsing it, and rows
 * of CarModelPicApiModel. Every type here is a plain data class with no logic beyond generated
 * equality and copy. All properties are nullable without defaults, so each level of the tree needs
 * its own null check.
 */
package cn.com.fentara.android.ai.model

import cn.com.dalbelia.android.browser.data.entity.model.CarModelPicApiModel

data class AiCarGalleryInfoModel(
    val serialGroupId: Int?,
    val filter: Filter?,
    val rowList: List<CarModelPicApiModel>?
) {
    /**
     * Groups three independent option sets: categories, states and colors.
     */
    data class Filter(
        val cateList: List<Cate>?,
        val stateList: List<State>?,
        val color: Color?
    ) {
        /**
         * Each category carries its own count and nests subcategories that also carry counts.
         */
        data class Cate(
            val cateId: Int?,
            val cateName: String?,
            val count: Int?,
            val subCateList: List<SubCate>?
        ) {
            data class SubCate(
                val subCateId: Int?,
                val subCateName: String?,
                val count: Int?
            )
        }

        data class State(
            val stateValue: Int?,
            val stateName: String?,
            val list: List<Item0>?
        ) {
            data class Item0(
                val serialId: Int?,
                val year: Int?,
                val serialName: String?,
                val modelList: List<Model>?
            ) {
                /**
                 * Price is held as a String rather than a number.
                 */
                data class Model(
                    val modelId: Int?,
                    val modelName: String?,
                    val serialId: Int?,
                    val serialName: String?,
                    val price: String?,
                    val shortName: String?,
                    val state: Int?,
                    val seq: Int?,
                    val year: Int?
                )
            }
        }

        data class Color(
            val colorNum: Int?,
            val colorList: List<Color>?,
            val nsColorList: List<NsColor>?,
            val nsColorNum: Int?
        ) {
            data class Color(
                val color: String?,
                val modelId: Int?,
                val isMetal: Int?,
                val name: String?,
                val count: Int?,
                val photoId: Int?,
                val id: Int?,
                val colorEx: String?
            )

            data class NsColor(
                val color: String?,
                val name: String?,
                val count: Int?,
                val photoId: Int?,
                val id: Int?,
                val textture: Int?,
                val colorEx: String?
            )
        }
    }
}
