/*
 * Shows one filtered tab of a forum's topic list: pinned topics in an upper list and paged topics
 * with load-more in a lower list, both tagged with a page name for the adapters. On first view it
 * shows the cached first page when one exists and then always requests page 1 from the network;
 * later pages come only from the network through the load-more listener. cacheData, loadData and
 * refreshData share pageNum, lastPageNum and isRefresh, and refreshData sets pageNum to the
 * applied page plus one, so each request's page follows from the previous response. EventBus
 * events change the sort order, start a pull-to-refresh or raise a topic's reply count;
 * registration lasts from onCreate to onDestroy.
 */
package cn.com.fentara.android.browser.module.home.bbs

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import cn.com.pc.framwork.module.http.HttpManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.event.BBSPostReplyEvent
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.model.Json4Object
import cn.com.fentara.android.browser.module.home.bbs.adapter.PostsDetailTopAdapter
import cn.com.fentara.android.browser.module.home.bbs.adapter.PostsDetailTopicAdapter
import cn.com.fentara.android.browser.module.home.bbs.event.BBSEvent
import cn.com.fentara.android.browser.module.home.bbs.event.RefreshEvent
import cn.com.fentara.android.browser.module.home.bbs.model.PostsDetailModel
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.Recyclers
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.widget.CustomException

import com.aliyun.svideo.common.utils.UrlBuilder
import com.pc.utils.NetworkUtil
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Reads the arguments "position", "from" and "forumId" and expects a PostsDetailListFragment
 * parent; without that parent, refresh indicators are not stopped, sort events do nothing and the
 * sort-order check in refreshData is skipped.
 */
class PostsDetailPageFragment() : Fragment() {
    private var rootView: View? = null
    private var layoutEx: CustomException? = null
    /**
     * Tab index; 0 to 3 select the filter in getUrl and the name in setPageName, other values
     * leave both empty.
     */
    private var position: Int = 0
    private var rvTop: RecyclerView? = null
    private var divider: View? = null
    private var rvPage: RecyclerView? = null
    private var topAdapter: PostsDetailTopAdapter? = null
    var topicAdapter: PostsDetailTopicAdapter? = null
    private var from: String = ""
    private var forumId = ""
    /**
     * Sort order sent as orderby; replaced by the parent's order when a BBSEvent of type 204
     * arrives.
     */
    private var orderBy = "replyat"
    private var pageName = ""

    private val topList = ArrayList<PostsDetailModel.TopBean>()
    private val topicsList = ArrayList<PostsDetailModel.TopicsBean>()
    /**
     * Next page to request; refreshData sets it to the applied page plus one, so after page 1
     * loads it is 2.
     */
    private var pageNum = 1
    /**
     * Page last handed to the load-more listener, so a repeated callback for the same page sends
     * no second request; -1 means none, and failed later pages and fresh first pages reset it so
     * the page can be asked for again.
     */
    private var lastPageNum = -1
    // 是否是刷新操作
    var isRefresh = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        arguments?.let {
            position = it.getInt("position")
            from = it.getString("from", "").toString()
            forumId = it.getString("forumId","").toString()
        }
        setPageName()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is kept across view recreation; on reuse it is detached from its
        // previous parent, since a view that has a parent cannot be added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_posts_detail_page, null)
            // Footer shown once no more pages remain; inflated without a parent so refreshData can
            // add and remove it on the topic adapter.
            footerView = inflater.inflate(R.layout.item_footer_bbs_end, null) as ConstraintLayout
            initView()
        } else {
            (rootView?.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView!!
    }

    private var footerView: View? = null
    private fun initView() {
        layoutEx = rootView?.findViewById(R.id.layoutEx)
        rvTop = rootView?.findViewById(R.id.rvTop)
        divider = rootView?.findViewById(R.id.divider)
        rvPage = rootView?.findViewById(R.id.rvPage)
        topAdapter = PostsDetailTopAdapter()

        Recyclers.initRecyclerLinear(rvTop)
        topAdapter?.setPageName(pageName)
        rvTop?.adapter = topAdapter

        topicAdapter = PostsDetailTopicAdapter(requireActivity())
        Recyclers.initRecyclerLinear(rvPage)
        topicAdapter?.setPageName(pageName)
        rvPage?.adapter = topicAdapter

        // Load-more fires three items before the end of the list; the listener only proceeds when
        // pageNum differs from the page it last requested.
        topicAdapter?.loadMoreModule?.let {
            it.isAutoLoadMore = true
            it.isEnableLoadMore = true
            it.preLoadNumber = 3
            it.setOnLoadMoreListener {
                if (lastPageNum != pageNum) {
                    lastPageNum = pageNum
                    cacheData(false)
                }
            }
        }

        // Sizes the status layout to the screen height less the status bar and 200 dp converted to
        // pixels.
        layoutEx?.layoutParams?.height =
            Env.screenHeight - Env.statusBarHeight - ScreenUtil.dipToPx(
                ContextHelper.currentActivity(),
                200
            )

        // Retry from the error layout goes straight to the network, skipping the cache.
        layoutEx?.setClickReLoadListener {
            loadData(false)
        }
        cacheData(false)

    }

    /**
     * 加载缓存数据
     */
    private fun cacheData(needRefresh: Boolean) {
        // Outside a refresh the loading state replaces the lists; switchStatus ignores this unless
        // pageNum is 1.
        if (!isRefresh) {
            switchStatus(10)
        }

        val url = getUrl()
        var success = false
        // Only page 1 is cached. A cached page is shown at once, then isRefresh is set so the
        // network request that follows updates the list quietly: no loading state, and no error
        // layout if it fails.
        if (pageNum == 1 && DataCache.hasPort(url)) {
            log("车友圈详情页loadList: ----> 已缓存:$url")
            var cacheData = DataCache.getCachePortAndLoad(url)
            switchStatus(11)
            try {
                var data = Json4Object.fromJson(JSONObject(cacheData), PostsDetailModel::class.java)
                data?.let {
                    refreshData(it, pageNum)
                }

                // refreshData has already advanced pageNum to 2 here whenever it got past its
                // sort-order check, so this completes load-more after the cached page is applied.
                if (pageNum > 1) {
                    topicAdapter?.loadMoreModule?.loadMoreComplete()
                }
                success = true
            } catch (e: Exception) {
                log("Json解析错误$e")
            }
            // With needRefresh set and a cached page 1 that fails to parse, the loading state
            // replaces the list before the network request follows.
            if (needRefresh && !success) switchStatus(10)
            if (success) {
                isRefresh = true
                loadData(false)
                return
            }
        }

        // Reached when pageNum is above 1, nothing is cached, or the cached body failed to parse.
        loadData(false)
    }

    /**
     * A refresh restarts at page 1, otherwise the current pageNum is requested; needToast is
     * passed to the parent's stopRefresh after a successful refresh.
     */
    fun loadData(needToast:Boolean) {
        if (!isRefresh) {
            switchStatus(10)
        } else {
            pageNum = 1
        }
        val url = getUrl()
        // The page is captured now because pageNum can change before the callback runs; the
        // callbacks decide on number, not pageNum.
        val number = pageNum
        log("车友圈详情页url=" + url)
        PCHttpManager.getInstance().asyncRequest(
            url,
            object : AliLogRequestCallback(url) {
                override fun onFailure(errorCode: Int, e: Exception) {
                    // Read before isRefresh is cleared below, so a failed refresh keeps what is on
                    // screen instead of showing the error layout.
                    val refreshing = isRefresh
                    if (isRefresh) { //下拉刷新失败
                        ContextHelper.runOnUiThreadDelay({
                            (parentFragment as? PostsDetailListFragment)?.stopRefresh(false)
                        }, 100)

                        isRefresh = false
                    }
                    // A failed later page marks load-more as failed and clears lastPageNum so the
                    // listener may request the same page again.
                    if (number > 1) {
                        topicAdapter?.loadMoreModule?.loadMoreFail()
                        lastPageNum = -1
                    }
                    // switchStatus only acts while pageNum is still 1, so a failed later page
                    // leaves the list in place.
                    if (!refreshing) {
                        switchStatus(20)
                    }
                    log("errorCode=$errorCode  number=$number  车友圈详情页请求失败=$e")
                }

                // Returns nothing, so onResponse parses pcResponse.response itself rather than
                // using result.
                override fun doInBackground(pcResponse: HttpManager.PCResponse): Any? {
                    return null
                }

                override fun onResponse(result: Any?, pcResponse: HttpManager.PCResponse) {
                    log("number=" + number + " code是多少=" + pcResponse.code)
                    if (pcResponse.code == 200) {
                        switchStatus(11)
                        try {
                            val data: PostsDetailModel? =
                                Json4Object.fromJson(
                                    JSONObject(pcResponse.response),
                                    PostsDetailModel::class.java
                                )
                            data?.let {
                                refreshData(it, number)
                                // Only the first page's raw body is stored, under the same URL
                                // cacheData looks up; since the URL carries fid, filter and
                                // orderby, each tab and sort order has its own entry.
                                if (number == 1) {
                                    DataCache.savePortStr(url, pcResponse.response)
                                }
                            }


                            if (number > 1) {
                                topicAdapter?.loadMoreModule?.loadMoreComplete()
                            }

                            // Also runs after the quiet request started by cacheData, so the
                            // parent's stopRefresh is called then too.
                            if (isRefresh) { //下拉刷新成功
                                ContextHelper.runOnUiThreadDelay({
                                    (parentFragment as? PostsDetailListFragment)?.stopRefresh(needToast)
                                }, 100)

                                isRefresh = false
                            }

                        } catch (e: Exception) {
                            // Parse errors and non-200 codes go through onFailure and get the same
                            // handling as network failures.
                            onFailure(pcResponse.code, RuntimeException("Json解析错误$e"))
                        }
                    } else {
                        onFailure(pcResponse.code, RuntimeException("code不是200"))
                    }
                }
            },
            HttpManager.RequestType.FORCE_NETWORK,
            HttpManager.RequestMode.GET,
            url,
            null,
            null
        )
    }

    fun getUrl(): String {
        var filter: String = ""
        // Positions outside 0 to 3 leave filter empty, the same as position 0.
        when (position) {
            0 -> filter = ""
            1 -> filter = "pick"
            2 -> filter = "travel"
            3 -> filter = "question"
        }
        // pageSize 10 has to match the threshold of 10 in refreshData that decides whether more
        // pages exist.
        return UrlBuilder.url(Urls.SERIAL_BBS_CAR).param("pageNo", pageNum).param("pageSize", 10)
            .param("fid", forumId)
            .param("filter", filter).param("orderby",orderBy)
            .build()
    }

    /**
     * Applies one parsed page to the lists and drops it when this fragment's orderBy differs from
     * the parent's; pageNum has already been set to number when that check runs.
     */
    internal fun refreshData(data: PostsDetailModel, number: Int) {
        pageNum = number
        (parentFragment as? PostsDetailListFragment)?.apply {
            if (!TextUtils.equals(this.getOrderBy(),this@PostsDetailPageFragment.orderBy)){
             return
            }
        }
        // Page 1 replaces the topics and removes the footer; later pages are appended to both the
        // local copy and the adapter.
        if (pageNum == 1) {
            lastPageNum = -1
            footerView?.let { topicAdapter?.removeFooterView(it) }
            topicsList.clear()
            topicsList.addAll(data.topics)
            topicAdapter?.setNewInstance(data.topics)

        } else {
            topicsList.addAll(data.topics)
            topicAdapter?.addData(data.topics)
        }
        pageNum++


        data.loadMore = data.topics.size >= 10
        // A full page enables load-more: 10 topics keep it on, 7 turn it off and let the footer be
        // added below.
        topicAdapter?.loadMoreModule?.isEnableLoadMore = data.loadMore

        // The pinned list is built only while topList is empty, from the forum's top entries
        // followed by the global ones converted to TopBean; once filled, later pages and refreshes
        // keep it.
        if (topList.isEmpty()) {
            try {
                topList.addAll(data.top)
                data.globalTop.forEach { t ->
                    topList.add(PostsDetailModel.TopBean(t.topicId, t.title, t.type))
                }
                if (topList.isNotEmpty()) {
                    topAdapter?.setNewInstance(topList)
                    rvTop?.visibility = View.VISIBLE
                    divider?.visibility = View.VISIBLE
                } else {
                    divider?.visibility = View.GONE
                }
            } catch (e: Exception) {
                log("置顶帖子出错$e")
            }
        }


        // Visibility is set again on every call because switchStatus(11) shows rvTop before this
        // runs, even when there are no pinned topics.
        if (topList.isEmpty()) {
            rvTop?.visibility = View.GONE
            divider?.visibility = View.GONE
        } else {
            rvTop?.visibility = View.VISIBLE
            divider?.visibility = View.VISIBLE
        }
        // With neither topics nor pinned entries the status layout shows a not-found message
        // instead of the lists; otherwise the footer is added once when no more pages remain.
        if (topicsList.isEmpty() && topList.isEmpty()) {
            rvTop?.visibility = View.GONE
            rvPage?.visibility = View.GONE
            layoutEx?.loaded()
            layoutEx?.exceptionView?.visibility = View.VISIBLE
            layoutEx?.setLoadFailedException("未找到车友圈内容")
            return
        } else if (!data.loadMore && topicAdapter != null && topicAdapter!!.footerLayoutCount == 0) {//没有更多了之后加入footer
            footerView?.apply {
                topicAdapter?.addFooterView(this)
            }
        }
    }

    /**
     * Acts only while pageNum is 1, so load-more and its failures never hide the lists; codes
     * other than 10, 11, 20 and 0 do nothing.
     */
    internal fun switchStatus(status: Int) {
        if (pageNum == 1) {
            when (status) {
                11 -> {//成功
                    rvTop?.visibility = View.VISIBLE
                    rvPage?.visibility = View.VISIBLE
                    layoutEx?.loaded()
                }

                10 -> {//加载中
                    rvTop?.visibility = View.GONE
                    rvPage?.visibility = View.GONE
                    layoutEx?.setWhiteMode()
                    layoutEx?.loading(true)

                }

                20, 0 -> { //错误
                    rvTop?.visibility = View.GONE
                    rvPage?.visibility = View.GONE
                    // Without a network the error layout shows the network variant, otherwise the
                    // generic load failure.
                    if (!NetworkUtil.getInstance().isNetworkAvailable) {
                        showErrorLayout(true)
                    } else {
                        showErrorLayout(false)
                    }
                }
            }
        }

    }

    private fun showErrorLayout(isNetError: Boolean) {
        layoutEx?.let {
            it.loaded()
            it.exceptionView?.visibility = View.VISIBLE
            if (isNetError) {
                it.setNetworkException()
            } else {
                it.setLoadFailedException()
            }
        }

    }

    /**
     * A non-empty from selects the names for the joined-forum tab; the name reaches both adapters
     * in initView, so it has to be set before the view is built.
     */
    private fun setPageName() {
        if (from.isEmpty()) {
            when (position) {
                0 -> pageName = "车友圈详情页-全部页"
                1 -> pageName = "车友圈详情页-精华页"
                2 -> pageName = "车友圈详情页-去旅行页"
                3 -> pageName = "车友圈详情页-问答页"
            }
        } else {
            when (position) {
                0 -> pageName = "已加入车友圈tab页-全部页"
                1 -> pageName = "已加入车友圈tab页-精华页"
                2 -> pageName = "已加入车友圈tab页-去旅行页"
                3 -> pageName = "已加入车友圈tab页-问答页"
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BBSEvent) {
        // Type 204 signals a sort change: when the parent's order differs from this one, this tab
        // adopts it and reloads from page 1, trying that order's cache first.
        if (event.type == 204) {
            log("$position" + "接收到Even ")

            (parentFragment as? PostsDetailListFragment)?.apply {
                this.getOrderBy().let {
                    if (!TextUtils.equals(it,this@PostsDetailPageFragment.orderBy)){
                        this@PostsDetailPageFragment.orderBy = it
                        pageNum = 1
                        cacheData(true)
                    }
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent) {
        // Pull-to-refresh for this tab only: event.type is matched against position and event.fid
        // against forumId.
        if (event.type == position&& TextUtils.equals(forumId,event.fid)){
            isRefresh = true
            loadData(true)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BBSPostReplyEvent) {
        Log.d("刷新评论数aaa", "onEvent: ----->" + JsonUtil.toJson(event))
        // Raises the reply count of the first row whose tid matches postId and redraws that row;
        // events for other forums or with an empty postId are ignored.
        if (event.eventType == "event_reply_success" && topicAdapter != null && !TextUtils.isEmpty(event.postId) && TextUtils.equals(event.forumId,forumId)){
            var datas = topicAdapter!!.data
            for (index in 0 until  datas.size){
                val data = datas.get(index)
                if (event.postId ==data.tid.toString()){
                    data.replyCount ++
                    topicAdapter?.setData(index,data)
                    break
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate; EventBus keeps a reference to a subscriber
        // until it is unregistered.
        EventBus.getDefault().unregister(this)
    }

    /**
     * This and the following lifecycle overrides only forward to the analytics auto-track helper
     * so it can attribute page views to this fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
