/*
 * Writes dealerId and newsId into the request pairs as strings; a null id becomes the text "null".
 */
package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.common.androidktx.RequestPairs

/**
 * 将经销商 id 与资讯 id 写入请求参数
 */
private class DealerDiscountPairsBuilder constructor(
    private val dealerId: Int?,
    private val newsId: Int?
) : (RequestPairs) -> Unit {

    override fun invoke(pairs: RequestPairs) {
        with(pairs) {
            "dealerId" - dealerId.toString()
            "newsId" - newsId.toString()
        }
    }
}
