/*
 * Nullable API payload for the personal center, holding top banner ads and the goods list.
 */
package cn.com.fentara.android.personal.sign.data

import cn.com.fentara.android.community.square.bean.CommunityAdBannerBean

data class MyCenterConfigApiModel(
    /**
     * 广告
     */
    val myTopBannerList: List<CommunityAdBannerBean>?,
    /**
     * 好车好货
     */
    val goods: List<ProductApiModel>?
)
