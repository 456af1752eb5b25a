/*
 * Pairs a required top recommendation model with a bottom model that may be null.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel

data class RecommendTodayPageData(
        val topData: RecommendTodayModel,
        val bottomData: RecommendTodayModel?
)
