/*
 * Converts the nullable API config into the UI model by copying the banners and mapping each
 * product through asProductModel.
 */
package cn.com.fentara.android.personal.sign.data

import cn.com.fentara.android.community.square.bean.CommunityAdBannerBean

fun MyCenterConfigApiModel.asMyCenterConfigModel(): MyCenterConfigModel {
    return MyCenterConfigModel(ArrayList<CommunityAdBannerBean>().apply {
        // A null or empty list leaves a fresh empty list.
        myTopBannerList?.takeIf { it.isNotEmpty() }?.let { addAll(it) }
    }, ArrayList<ProductModel>().apply {
        goods?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach { add(it.asProductModel()) }
        }
    })
}
