/*
 * Groups three nullable lists (recommended, brand and choice) into one result.
 */
package cn.com.fentara.android.browser.module.search.model

/**
 * 车型、品牌、子车型 列表
 */
data class SearchChooseResultModel(
    val recommendSgList: List<SearchRecommendSgModel>?,
    val brandList: List<SearchBrandModel>?,
    val carChooseList: List<SearchChooseModel>?,
) {

    /**
     * On each read, a null list becomes empty and null entries are dropped.
     */
    val recommendSgListNotNull: List<SearchRecommendSgModel>
        get() = recommendSgList.orEmpty().filterNotNull()
}
