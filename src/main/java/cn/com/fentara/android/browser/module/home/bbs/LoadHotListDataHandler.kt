/*
 * Handles the response of a paged request for the "最热" list and feeds it into
 * RecommendBBSFragment's adapter. Page 1 replaces the list cached in fragment.listMap and gets ad
 * rows spliced in. Later pages append their rows onto that same cached list object, so the cache
 * must survive between requests for pages to accumulate.
 */
package cn.com.fentara.android.browser.module.home.bbs

import android.util.Log
import android.view.View

import cn.com.fentara.android.browser.http.BaseRequestHandler
import cn.com.fentara.android.browser.module.home.bbs.model.BBSSquareChoiceModel
import cn.com.fentara.android.browser.module.home.bbs.model.BBSSquareListModel

/**
 * page 1 is the first page; page decides between replacing and appending in both callbacks, and z
 * is passed straight to BaseRequestHandler.
 */
class LoadHotListDataHandler(private val page: Int, private val fragment: RecommendBBSFragment, z: Boolean) :
    BaseRequestHandler<BBSSquareListModel>(z) {

    override fun onFailure(errorMsg: String?, e: Exception?){
        Log.d("最热列表","loadHOTListData:----> onFailure:" + errorMsg)
        // A failed later page keeps the rows already shown and only marks load-more as failed; a
        // failed first page shows errorMsg and clears the adapter to an empty list.
        if (page > 1) {
            fragment.mRecommendBBSAdapter?.loadMoreModule?.loadMoreFail()
        } else {
            fragment.listCustomException?.setCustomHit(errorMsg)
            fragment.mRecommendBBSAdapter?.setNewInstance(ArrayList())
        }
    }

    override fun onSuccess(data: BBSSquareListModel) {
        Log.d("最热列表","loadHOTListData:----> onSuccess:" + data)
        // Counted before merging and before ads are added, so it reflects only what this response
        // returned.
        val rowCount = data.data.size
        var finalData: BBSSquareListModel? = fragment.listMap["最热"] as BBSSquareListModel?
        if (finalData == null || page == 1) {
            finalData = data
        } else {
            finalData.data.addAll(data.data)
            finalData.pageNo = data.pageNo
            finalData.pageNoInt = data.pageNoInt
        }
        //第一页在固定位置插入广告
        if (page == 1 && fragment.featuredAd3 != null && finalData.data.size > 3) {
            finalData.data.add(
                3, BBSSquareChoiceModel(
                    98,
                    fragment.featuredAd3!!
                )
            )
        }
        // Each insert grows the list, so later size checks and indices count earlier ads: a 10-row
        // first page with all three ads ends at 13 rows with the ads at positions 3, 4 and 5.
        if (page == 1 && fragment.infoAd5 != null && finalData.data.size > 4) {
            finalData.data.add(
                4, BBSSquareChoiceModel(
                    97,
                    fragment.infoAd5!!
                )
            )
        }

        if (page == 1 && fragment.featuredAd5 != null && finalData.data.size > 5) {
            finalData.data.add(
                5, BBSSquareChoiceModel(
                    99,
                    fragment.featuredAd5!!
                )
            )
        }
        // Ten or more rows from this page means another page may exist; a 7-row page sets loadMore
        // false, and the adapter's load-more switch follows this flag below.
        finalData.loadMore = rowCount >= 10
        fragment.listMap["最热"] = finalData
        fragment.listCustomException?.setCustomHit("暂无数据")
        // Both branches hand the adapter the whole merged list; only later pages also need the
        // pending load-more closed.
        if (page > 1) {
            fragment.mRecommendBBSAdapter?.setNewInstance(finalData.data)
            fragment.mRecommendBBSAdapter?.loadMoreModule?.loadMoreComplete()
        } else {
            fragment.mRecommendBBSAdapter?.setNewInstance(finalData.data)
        }
        fragment.mRecommendBBSAdapter?.loadMoreModule?.isEnableLoadMore = finalData.loadMore
        fragment.id_recycler_view?.visibility = View.VISIBLE
    }

    /**
     * loaded() runs whatever isSuccess is.
     */
    override fun onFinish(isSuccess: Boolean) {
        fragment.listCustomException?.loaded()
    }
}
