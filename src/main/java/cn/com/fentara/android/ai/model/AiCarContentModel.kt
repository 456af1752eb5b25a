/*
 * Holds recommended, article and video content lists for one serial group, and any of them may be
 * null.
 */
package cn.com.fentara.android.ai.model

import cn.com.dalbelia.android.browser.data.entity.model.ContentModel

data class AiCarContentModel(val recommendList: List<ContentModel>?,
                             val articleList: List<ContentModel>?,
                             val videoList: List<ContentModel>?,
                             val serialGroupId: Int?)
