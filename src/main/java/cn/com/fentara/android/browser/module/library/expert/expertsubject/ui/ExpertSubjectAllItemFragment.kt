/*
 * Shows one tab of an expert's content list, chosen by the page type argument, and loads it page
 * by page through ExpertSubjectMainVM. The view model's itemListInfo result drives the screen:
 * successes go through showContentData, which replaces or appends adapter items and switches
 * between the empty, content and error views, while failures either show the retry view or roll
 * the page counter back. The load-more listener and the result observer share page and isNoMore.
 * EventBus events patch the comment and like counts of single rows in place.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.ui

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.databinding.FragmentExpertSubjectAllItemListBinding
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectAllBean
import cn.com.fentara.android.browser.module.library.expert.expertsubject.model.ExpertSubjectMainVM
import cn.com.fentara.android.common.androidktx.DoElse
import cn.com.fentara.android.common.androidktx.NotDoElse
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible

import com.aliyun.apsara.alivclittlevideo.event.LittleVideoEvent
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.bean.VideoCmtEvent
import cn.com.fentara.android.browser.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 专家全部页面下Fragment
 * 通过[page_type]进行类型区分:
 * 全部、文章、视频、短视频
 */
class ExpertSubjectAllItemFragment : Fragment() {
    /**
     * Kept after onDestroyView and only cleared in onDestroy, so a recreated view reuses the same
     * inflated layout; binding throws if it is read after onDestroy.
     */
    private var _binding: FragmentExpertSubjectAllItemListBinding? = null
    internal val binding get() = _binding!!

    /**
     * Read from the activity manager when the fragment object is constructed, not from the host,
     * and may be null; used only for the network check and the toast.
     */
    private val fContext: Activity? = PcAcManager.getInstance().currentActivity
    /**
     * Guards onViewCreated so the list, observer and listeners are set up once, even when the view
     * is recreated from the retained binding.
     */
    private var isInit = false
    /**
     * Set when a later page returns no items; nothing resets it, so load more stays inactive for
     * the rest of this fragment's life.
     */
    private var isNoMore = false

    //page_type相当于子页面分类    0全部  1文章  2视频  3短视频
    private var pageType = TYPE_WZ
    /**
     * Page last requested, starting at 1; raised before each load-more request and lowered again
     * when that request fails.
     */
    private var page = 1

    /**
     * Scoped to this fragment and built by NewInstanceFactory, so ExpertSubjectMainVM is created
     * through its no-argument constructor.
     */
    private val vm: ExpertSubjectMainVM by viewModels {
        ViewModelProvider.NewInstanceFactory()
    }

    /**
     * Created on first use, which can happen inside an event handler before any view exists.
     */
    private val itemAdapter by lazy {
        ExpertSubjectAdapter().apply {
            lifecycleOwner = this@ExpertSubjectAllItemFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before any view exists, so sticky events that were already posted reach the
        // onEvent handlers at once; those handlers only touch the adapter.
        EventBus.getDefault().register(this)

        // Without arguments pageType stays TYPE_WZ and the view model keeps its own pageType.
        arguments?.let {
            pageType = it.getInt(PAGE_TYPE)
            vm.pageType = pageType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on the first call; later calls return the same root.
        if (_binding == null) {
            _binding = FragmentExpertSubjectAllItemListBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reports the new view to the analytics tracker before the normal handling.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        if (!isInit) {
            isInit = true
            binding.apply {
                footView.setFootText("查看更多", "到底了")
                recy.apply {
                    itemAnimator = null
                    // Types 0, 1 and 2 use a single-column list; short videos and any unknown type
                    // use a two-column staggered grid.
                    layoutManager = when (pageType) {
                        TYPE_ALL, TYPE_WZ, TYPE_SP -> {
                            LinearLayoutManager(context)
                        }
                        else -> {
                            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        }
                    }
                    adapter = this@ExpertSubjectAllItemFragment.itemAdapter
                }

                // Bound to the fragment's own lifecycle and registered only once because of
                // isInit; each result is either a success carrying a bean, which may be null, or a
                // failure.
                vm.itemListInfo.observe(this@ExpertSubjectAllItemFragment) {
                    it.onSuccess { bean ->
                        if (bean != null) {
                            showContentData(bean)
                        } else {
                            showEmptyView()
                        }
                    }

                    it.onFailure { throwable ->
                        throwable?.let {
                            // A failure while page is 1 replaces the content with the retry view.
                            // A failure on a later page keeps the loaded items, steps the page
                            // back so it is requested again, and shows a toast.
                            when {
                                //第一页加载失败
                                page == 1 -> showErrorView()
                                //第n页加载失败
                                else -> {
                                    page--
                                    srfl.finishLoadMore()
                                    ToastUtils.show(fContext, "网络错误")
                                }
                            }
                        }
                    }
                }

                // Maps the tab to the view model's articleType: 0 gives -1, 1 gives 0, 2 gives 1,
                // 3 gives 2. Any other type sets no empty text and leaves articleType unchanged.
                // This runs before the first request below.
                when (pageType) {
                    TYPE_ALL -> {
                        tvEmptyTip.setText("暂无全部内容")
                        vm.articleType = -1
                    }
                    TYPE_WZ -> {
                        tvEmptyTip.setText("暂无文章")
                        vm.articleType = 0
                    }
                    TYPE_SP -> {
                        tvEmptyTip.setText("暂无视频")
                        vm.articleType = 1
                    }
                    TYPE_SSP -> {
                        tvEmptyTip.setText("暂无短视频")
                        vm.articleType = 2
                    }
                }

                // The first page goes through the simple loader; retries and later pages use
                // loadChildPageData.
                vm.loadChildPageDataSimple(1)

                srfl.apply {
                    setEnableAutoLoadMore(true)
                    setEnableOverScrollDrag(true)
                    // Content moves by a tenth of the finger's drag distance, so the over-scroll
                    // stays small.
                    setDragRate(0.1f)
                    setEnableFooterFollowWhenNoMoreData(true)
                    setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                        // With refresh left empty, page 1 is requested again only from the error
                        // view's reload.
                        override fun onRefresh(refreshlayout: RefreshLayout) {
                            //不需要刷新
                        }

                        override fun onLoadMore(refreshlayout: RefreshLayout) {
                            // When offline the footer closes at once and page is left untouched,
                            // so there is no request and nothing to roll back.
                            if (!NetworkUtils.isNetworkAvailable(fContext)) {
                                refreshlayout.finishLoadMore()
                                return
                            }
                            // Once isNoMore is set this does nothing and page stays where it is.
                            if (!isNoMore) {
                                page++
                                vm.loadChildPageData(page)
                            }
                        }
                    })
                }

                // The error view only appears after a page-1 failure, so this retries page 1.
                acex.setClickReLoadListener {
                    vm.loadChildPageData(page)
                }
            }
        }
    }

    /**
     * Handles one successful page. On page 1 the list size picks the view and the load-more state;
     * on later pages an empty result marks the end; then the items are added. Example: page 1 with
     * 12 items disables load more and shows the list, page 1 with 20 enables it, and page 2 with 0
     * items sets isNoMore.
     */
    private fun showContentData(bean: ExpertSubjectAllBean) {
        binding.srfl.finishLoadMore()
        val isFirstPage = page == 1
        //第一页数据
        val firstPageElse = if (isFirstPage) {
            // A null article list on page 1 leaves the visible view unchanged; only an empty list
            // shows the empty view.
            bean.articleList?.let { articles ->
                val hasData = articles.size > 0
                val emptyElse = if (!hasData) {
                    showEmptyView()
                    NotDoElse(hasData)
                } else {
                    DoElse(hasData)
                }
                emptyElse.elseLet {
                    // 不足一页时关闭加载更多
                    val lessThanPage = articles.size < 20
                    val loadMoreElse = if (lessThanPage) {
                        binding.srfl.setEnableLoadMore(false)
                        NotDoElse(lessThanPage)
                    } else {
                        DoElse(lessThanPage)
                    }
                    loadMoreElse.elseLet {
                        binding.srfl.setEnableLoadMore(true)
                    }
                    showDataView()
                }
            }
            NotDoElse(isFirstPage)
        } else {
            DoElse(isFirstPage)
        }

        firstPageElse.elseLet {
            // A missing list counts as zero items.
            isNoMore = ((bean.articleList?.size ?: 0) <= 0)
            if (isNoMore) {
                binding.srfl.finishLoadMoreWithNoMoreData()
            }
        }

        bean.articleList?.let { list ->
            val data = itemAdapter.data
            if (data != null) {
                // Builds a new list instead of editing the adapter's own: page 1 replaces the
                // items, later pages copy the old ones first. Example: 20 rows on screen plus 20
                // from page 2 gives 40, and the whole list is rebound.
                val newData = arrayListOf<RecyclerItem?>()
                if (page != 1) {
                    newData.addAll(data)
                }
                newData.addAll(vm.transformData(bean))
                itemAdapter.data = newData
                itemAdapter.notifyDataSetChanged()
            } else {
                itemAdapter.data = vm.transformData(bean)
                itemAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Together with the next two helpers, leaves exactly one of the empty view, the refresh layout
     * and the error view visible.
     */
    private fun showEmptyView() {
        binding.apply {
            llEmptyView.visible()
            srfl.gone()
            acex.gone()
            acex.setVisible(false, false)
        }
    }

    private fun showDataView() {
        binding.apply {
            llEmptyView.gone()
            srfl.visible()
            acex.gone()
            acex.setVisible(false, false)
        }
    }

    private fun showErrorView() {
        binding.apply {
            llEmptyView.gone()
            srfl.gone()
            acex.visible()
            acex.setNetworkException()
            acex.setVisible(false, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Binding is released here rather than in onDestroyView, matching the layout retained in
        // onCreateView.
        _binding = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky and run on the main thread: writes the new comment count into the row at
     * event.position and redraws that row. A position outside the list, or a row that is not an
     * ArticleListDTO, throws and is only logged. The row is notified even when the adapter has no
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: VideoCmtEvent?) {
        try {
            if (event != null) {
                itemAdapter.data?.let {
                    (it[event.position] as RecyclerItem).data.let {
                        (it as ExpertSubjectAllBean.ArticleListDTO).cmtCount = event.cmtNum
                    }
                }
                itemAdapter.notifyItemChanged(event.position)
            }
        } catch (e: Exception) {
            Log.e("Pc--->获取异常", Log.getStackTraceString(e))
        }
    }

    /**
     * 点赞的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: LittleVideoEvent?) {
        try {
            event?.let {
                // Only type 205 is handled and all other types are ignored. A missing bean makes
                // the first !! throw before any field changes, and the catch below only logs it.
                if (it.type == 205) {
                    itemAdapter.data?.let {
                        (it[event.position] as RecyclerItem).data.apply {
                            (this as ExpertSubjectAllBean.ArticleListDTO).apply {
                                showPraiseNum = event.bean?.showPraiseNum!!
                                praised = event.bean?.praised!!
                            }
                        }
                    }
                    itemAdapter.notifyItemChanged(event.position)
                }
            }
        } catch (e: Exception) {
            Log.e("Pc--->获取异常", Log.getStackTraceString(e))
        }
    }

    companion object {
        const val PAGE_TYPE = "page_type"
        private const val TYPE_ALL = 0x00000
        private const val TYPE_WZ = 0x00001
        private const val TYPE_SP = 0x00002
        private const val TYPE_SSP = 0x00003

        /**
         * The value passed as columnCount is stored as the page type and read back in onCreate;
         * values outside 0 to 3 get the grid layout and set no articleType.
         */
        @JvmStatic
        fun newInstance(columnCount: Int) =
            ExpertSubjectAllItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE_TYPE, columnCount)
                }
            }
    }

    /**
     * This and the three overrides below only pass visibility and lifecycle changes to the
     * analytics tracker after the normal handling.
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

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
