/*
 * One strip page: a first row and, on two-row pages only, a nullable second row.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import cn.com.fentara.android.browser.module.home.recommend.icon.RecommendIcons

data class RecommendTopWrapData(
    val startPosition: Int, //这个数据起始位置
    val oneRowList: List<RecommendIcons.RecommendIconBean>,
    val twoRowList: List<RecommendIcons.RecommendIconBean>?
)
