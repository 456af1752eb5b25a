package cn.com.fentara.android.browser.module.home.viewholder

import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.video.data.VideoExtra

/**
 * The list bean supplies its logo as headPic.
 */
fun HomeRecommendEntity.RsDataBean.RecommendListBean.getVideoExtra(): VideoExtra {
    return VideoExtra().also {
        it.title = title
        it.likeNum = likeNum
        it.authorName = authorName
        it.headPic = logo
        it.authorId = authorId
        it.introduct = introduct
    }
}

/**
 * The top-level entity supplies its own headPic.
 */
fun HomeRecommendEntity.RsDataBean.getVideoExtra(): VideoExtra {
    return VideoExtra().also {
        it.title = title
        it.likeNum = likeNum
        it.authorName = authorName
        it.headPic = headPic
        it.authorId = authorId
        it.introduct = introduct
    }
}
