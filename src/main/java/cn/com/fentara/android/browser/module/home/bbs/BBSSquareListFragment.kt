/*
 * Shows one tab's list of square posts in a recycler list, either from a model set beforehand or
 * from a page fetched over HTTP. initData picks the source. A successful fetch stores its result
 * in dataModel, so a later initData reuses it instead of fetching again. updateList hands the data
 * to the adapter, and mTab supplies the tag name sent with the request.
 */
package cn.com.fentara.android.browser.module.home.bbs

import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.http.BaseRequestHandler
import cn.com.fentara.android.browser.http.OKHttps
import cn.com.fentara.android.browser.module.home.BaseListFragment
import cn.com.fentara.android.browser.module.home.bbs.adapter.RecommendBBSAdapter
import cn.com.fentara.android.browser.module.home.bbs.model.BBSSquareListModel
import cn.com.fentara.android.browser.module.home.bbs.model.BBSSquareTabModel
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.UrlBuilder

class BBSSquareListFragment : BaseListFragment<RecommendBBSAdapter>() {
    var mTab: BBSSquareTabModel? = null
    var dataModel: BBSSquareListModel?=null

    /**
     * Data already held in dataModel wins over a network call, and only page 1 is ever requested
     * from here.
     */
    override fun initData() {
        if (dataModel!=null){
            updateList(dataModel!!)
        }else{
            loadUrl(1)
        }
    }

    private fun updateList(dataModel: BBSSquareListModel) {
        mLoadView.setCustomHit("暂无数据")
        (mAdapter as RecommendBBSAdapter).setNewInstance(dataModel.data)
    }

    override fun initViewAfter () {
        mRecyclerView.minimumHeight = (Env.screenHeight - DisplayUtils.dp2px(113f))
    }

    private fun loadUrl(pageNO: Int) {
        mLoadView?.loading()

        val url = UrlBuilder.url(Urls.BBS_YOU_LIKE_POSTS_LIST)
                .param("pageNo", pageNO)
                .param("pageSize", 20)
                .param("tagName",mTab?.value)
                .param("inreview", 0)
                .param("id","1")
                .param("v", Env.versionName)
                .build()
        // On failure only the error text reaches the load view, and dataModel keeps its old value,
        // so a null dataModel makes the next initData try the request again.
        OKHttps.get(url, object : BaseRequestHandler<BBSSquareListModel>() {
            override fun onFailure(errorMsg: String?, e: Exception?) {
                mLoadView?.setCustomHit(errorMsg)
            }

            override fun onSuccess(data: BBSSquareListModel) {
                mLoadView.loaded()
                // Stored before updateList so that later initData calls skip the request and show
                // this data directly.
                dataModel = data
                updateList(data)
            }
        })
    }
}
