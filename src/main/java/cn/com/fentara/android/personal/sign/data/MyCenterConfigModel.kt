package cn.com.fentara.android.personal.sign.data

import cn.com.fentara.android.community.square.bean.CommunityAdBannerBean

/**
 * 广告、好车好货
 */
data class MyCenterConfigModel(
    /**
     * 广告
     */
    val myTopBannerList: List<CommunityAdBannerBean> = emptyList(),
    /**
     * 好车好货
     */
    val goods: List<ProductModel> = emptyList()
)
