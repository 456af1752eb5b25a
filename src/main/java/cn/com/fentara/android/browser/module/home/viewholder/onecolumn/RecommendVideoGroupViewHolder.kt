/*
 * Shows one home-feed row with a horizontal list of up to ten recommended short videos, followed
 * by a stretchable footer that invites a left swipe for more. onBind fills the inner adapter,
 * removes the row when it has no videos, sends a one-time exposure report and sets up the report
 * button. The scroll listener built in init widens the footer while the user drags past the last
 * video. It vibrates once when the footer reaches mMaxWidth, and on release or fling at that width
 * it opens the little-video list through the adapter. onStart and onStop register and unregister
 * with EventBus, and onResume resets the footer and re-arms the single jump allowed by canJump.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.HomeRecommendOneColumnFragment
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.recommend.ChildClickEvent
import cn.com.fentara.android.browser.module.home.recommend.videogroup.RecommendVideoGroupAdapter
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.common.androidktx.getCurrentActivity
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.CarSeriesLittleVideoListActivity
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推荐的小视频列表 onecolumn
 */
class RecommendVideoGroupViewHolder(itemView: View): BaseViewHolder(itemView),
         View.OnClickListener {
    var recommendVideoGroupAdapter: RecommendVideoGroupAdapter = RecommendVideoGroupAdapter()
    private val mMaxWidth: Int = 70.toDp()
    private val mMinWidth: Int = 40.toDp()
    /**
     * One below mMinWidth, so a footer width at or under this value marks the collapsed state that
     * initFooter sets and onScrolled checks for.
     */
    private val mInitWidth: Int = mMinWidth - 1
    /**
     * Holds the previous scroll state, -1 before the first change; the stretch and fling-jump
     * checks require it to be DRAGGING.
     */
    private var mScrollState: Int = -1 //recyclerview滑动状态
    /**
     * Requested footer width, which can be below mMinWidth although the drawn footer never is;
     * compared with mMaxWidth to decide whether to jump.
     */
    private var mMoreWidth = 0 //初始宽度
    private var isLeftScroll:Boolean = false //是否向左滑动
    private var needVibrate = true //是否需要震动
    /**
     * Equals listSize only when the footer, which sits right after the shown videos, is the last
     * visible view.
     */
    private var mLastVisiblePosition = 0
    private var listSize = 0
    /**
     * Set in onResume and cleared after one jump, so a single swipe cannot open the video list
     * twice.
     */
    private var canJump = false
    private val recyclerView: RecyclerView = itemView.findViewById(
            R.id.rvRecommendVideoGroup)
    private val textLayout: View = itemView.findViewById(R.id.textLayout)
    private val tvName: TextView = itemView.findViewById(R.id.tvName)
    private val ivReport: ImageView = itemView.findViewById(R.id.ivReport)
    /**
     * Inflated with no parent, so its layoutParams stay null until the adapter attaches it;
     * initFooter and layoutFooter check for this.
     */
    private val footerLayout: View = LayoutInflater.from(itemView.context).inflate(R.layout.recommend_slide_to_see_more_footer, null)
    private val footer:View = footerLayout.findViewById(R.id.recommend_slide_footer)
    private val tvFooterHint: TextView = footerLayout.findViewById(R.id.slide_to_see_more_text)
    private val emptyView:View = footerLayout.findViewById(R.id.recommend_footer_empty_view)
    private var mVibrator: Vibrator ?= null

    override fun onClick(v: View) {
    }

    lateinit var data: HomeRecommendEntity.RsDataBean
    var type: Int = 0

    init {
        itemView.tag = "recommend_video_group"
        // Clears any fling listener so flings scroll freely and reach onScrollStateChanged as
        // SETTLING.
        recyclerView.onFlingListener = null
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = recommendVideoGroupAdapter
        if (mVibrator == null) {
            mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        val linearLayoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        //滑动监听
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //dx滑动距离为正数则向左滑动，负数反之
                isLeftScroll = dx > 0
                //获取最后一个可见view的位置
                mLastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()

                //判断是否滑动到最后一个View,并且最后一个view 可见(可能是footer)
                if (mLastVisiblePosition == listSize && mScrollState == RecyclerView.SCROLL_STATE_DRAGGING){
                    // Growth phase: a left drag on a collapsed footer snaps it to mMinWidth, after
                    // which each dx is added; for example, width 50 with dx 12 gives 62.
                    if (mMoreWidth < mMaxWidth) {
                        if (isLeftScroll) { //向左滑动
                            if (footer.layoutParams.width <= mInitWidth){
                                footer.layoutParams.width = mMinWidth
                                mMoreWidth = mMinWidth
                            } else {
                                mMoreWidth = footer.layoutParams.width + dx
                            }
                        } else { //向右滑动
                            // A right drag has negative dx and shrinks the footer, but once
                            // mMoreWidth is at mMinWidth or less it stays at mMinWidth.
                            mMoreWidth = if (mMoreWidth <= mMinWidth) mMinWidth else dx + footer.layoutParams.width
                        }
                        layoutFooter(mMoreWidth) //重新获取footer宽度，用于重新绘制view
                    } else { //已达到最大宽度
                        if (isLeftScroll && needVibrate) { //震动一次
                            // Pattern {0, 300} means no delay, then a 300 ms vibration; -1 plays
                            // it once.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                //震动周期数组，-1代表不重复
                                mVibrator!!.vibrate(longArrayOf(0, 300), -1)
                            } else {
                                //震动周期数组，-1代表不重复
                                mVibrator!!.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 300), -1))
                            }
                            needVibrate = false
                        }
                        // Keeps following dx past the maximum, so the footer can keep stretching
                        // and a right drag can bring it back under mMaxWidth.
                        mMoreWidth = footer.layoutParams.width + dx
                        layoutFooter(mMoreWidth)
                    }
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // True only when a new drag begins, so each drag can vibrate once and settling or
                // idle states cannot.
                needVibrate = newState == RecyclerView.SCROLL_STATE_DRAGGING
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //recyclerview滑动状态处于未滑动
                    emptyView.visibility = View.VISIBLE
                    //如果最后一个可见view,并且最后一个view 可见，并且移动到右侧大于70，弹出列表
                    if (mLastVisiblePosition == listSize) {
                        if (mMoreWidth >= mMaxWidth) {
                            goNextLittleVideo() //去小视屏列表页
                            return
                        } else { //如果移动没到70，设置为左滑查看更多状态
                            initFooter() //初始化footer
                            // Scrolls back to the last real video (index listSize-1), so an
                            // under-stretched footer springs out of view.
                            recyclerView.smoothScrollToPosition(listSize-1) //列表滑动到最后一个
                        }
                    }
                    // Draws the footer at mMinWidth, because layoutFooter clamps smaller widths,
                    // while mMoreWidth keeps mInitWidth.
                    layoutFooter(mInitWidth) //重新获取footer宽度，重新绘制view
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) { //recyclerview滑动状态处于自动滑动
                    // A fling that starts from a drag already at mMaxWidth also opens the list;
                    // any other fling hides the empty view and collapses the footer.
                    if (mLastVisiblePosition == listSize && mMoreWidth >= mMaxWidth
                            && mScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        goNextLittleVideo() //去小视屏列表页
                        return
                    }
                    emptyView.visibility = View.GONE
                    initFooter()
                }
                mScrollState = newState //更新滑动状态
            }
        })
    }

    private fun jumpToMore() {
        val brandBean = data.serialGroup
        if (brandBean != null) {
            val activity = getCurrentActivity()
            if (activity != null) {
                val intent = Intent(activity, CarSeriesLittleVideoListActivity::class.java)
                val relateBeanParam: LittleArticleListData.RelateBean = LittleArticleListData.RelateBean()
                relateBeanParam.brandId = brandBean.brandId
                relateBeanParam.sellStatus = brandBean.sellStatus
                relateBeanParam.brandName = brandBean.brandName
                relateBeanParam.serialId = brandBean.serialId
                relateBeanParam.serialName = brandBean.serialName
                relateBeanParam.serialBaiPic = brandBean.serialBaiPic
                relateBeanParam.brandLogo = brandBean.brandLogo
                intent.putExtra("param", relateBeanParam as Serializable)
                intent.putExtra("isMore", true)
                activity.startActivity(intent)
            }
        }
        mMoreWidth = mInitWidth

    }

    /**
     * Opens the list at index 10, the first video not shown in this row, when there are more than
     * ten; otherwise it opens at 0. For example, 15 videos open at index 10.
     */
    private fun goNextLittleVideo() {
        if (canJump) {
            if (data.list.size <= 10) {
                recommendVideoGroupAdapter.goArticleLittleVideoActivity(0, data.list)
            } else {
                recommendVideoGroupAdapter.goArticleLittleVideoActivity(10, data.list)
            }
            mMoreWidth = mInitWidth
            canJump = false
        }
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        data = item.data  as HomeRecommendEntity.RsDataBean
        if (data.list == null || data.list.size==0){
            // Drops this row from the parent adapter's list when there are no videos.
            removeItem(item)
        }else{
            if (!data.list.isNullOrEmpty()){
                // Caps the shown count at ten; with 14 videos, items 0–9 are shown and the footer
                // takes position 10.
                listSize = if (data.list.size > VIDEO_GROUP_MAX_COUNT) VIDEO_GROUP_MAX_COUNT else data.list.size
                recommendVideoGroupAdapter.setNewData(data.list.subList(0,listSize))

                itemView.findViewById<View>(R.id.textLayout).visible()

                // Clearing first stops a rebind from adding the shared footer twice.
                recommendVideoGroupAdapter.removeAllFooterView()
                // With a single video there is no footer, so the last visible position (0) never
                // equals listSize (1) and the stretch logic stays inactive.
                if (data.list.size >= VIDEO_GROUP_MIN_COUNT) {
                    recommendVideoGroupAdapter.addFooterView(footerLayout, -1, LinearLayoutManager.HORIZONTAL)
                }
                // From here listSize is the shown count. The scroll checks compare the last
                // visible position with it, and the footer's position equals the shown count.
                listSize = minOf(data.list.size, VIDEO_GROUP_MAX_COUNT)
            }

            if (!TextUtils.isEmpty(data.title)) {
                tvName.text = data.title
            }
        }

        // Position within the recommend list, excluding the fragment's top items.
        recommendVideoGroupAdapter.holderPosition = position - HomeRecommendOneColumnFragment.recommendTopItemCount
        // The flag is stored on the data object, so rebinding the same entry does not report
        // exposure again.
        if (itemView.isVisible() && !data.isHadExposure) { //实际可见才上报埋点
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }

        // The report button appears only when dislike and its tag_data are both present.
        if (data.dislike != null) {
            if (data.dislike.tag_data != null) {
                ivReport.visible()
            } else {
                ivReport.gone()
            }
        } else {
            ivReport.gone()
        }

        // Replaced on every bind, so the click uses this bind's item and position.
        ivReport.setOnClickListener {
            if (data.dislike == null) {
                return@setOnClickListener
            }
            val adapter = adapter as BaseListAdapter
            ViewHolderViewPresenter.pcReport1(data, adapter, ivReport, item, "2", position)
        }


    }

    /**
     * 初始化底部View
     */
    private fun initFooter() {
        tvFooterHint.text = "左滑查看更多"
        emptyView.visibility = View.GONE
        if (footerLayout.layoutParams != null && footer.layoutParams != null) {
            // Setting the width below mMinWidth marks the footer as collapsed, so the next left
            // drag snaps it to mMinWidth.
            footer.layoutParams.width = mInitWidth
            footerLayout.layoutParams.width = mInitWidth
            footer.layoutParams.height = recyclerView.layoutParams.height
            footerLayout.layoutParams.height = recyclerView.layoutParams.height
        }

        mMoreWidth = mInitWidth
    }

    /**
     * 底部footer 重新绘制
     * @param width footer重新绘制后的宽度
     */
    private fun layoutFooter(width: Int) {
        when {
            // The hint switches to "release" only above mMaxWidth, while a jump needs only
            // mMoreWidth >= mMaxWidth.
            width > mMaxWidth -> {
                tvFooterHint.text = "松手查看更多"
            }
            else -> {
                tvFooterHint.text = "左滑查看更多"
            }
        }
        if (footerLayout.layoutParams != null && footer.layoutParams != null) {
            // The inner footer is never drawn narrower than mMinWidth; the outer layout is always
            // the inner width plus 200.toDp(), for example 50 plus 200.toDp().
            if (width < mMinWidth) {
                footer.layoutParams.width = mMinWidth
                footerLayout.layoutParams.width = mMinWidth + 200.toDp()
            } else {
                footer.layoutParams.width = width
                footerLayout.layoutParams.width = 200.toDp() + width
            }
            footer.layoutParams.height = recyclerView.layoutParams.height
            footerLayout.layoutParams.height = recyclerView.layoutParams.height
        }
        mMoreWidth = width
    }

    private fun removeItem(item: RecyclerItem) {
        val adapter = adapter as BaseListAdapter
        // Edits a copy and submits it, leaving the adapter's current list untouched.
        val newData = adapter.currentList.toMutableList()
        newData.remove(item)
        adapter.submitList(newData)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop; EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        initFooter()
        // Re-arms the jump, for example after returning from the video list.
        canJump = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(childClickEvent: ChildClickEvent) {
        // Every registered holder receives each ChildClickEvent; only events whose type matches
        // this row's itemView tag are reported, using the current adapterPosition.
        if (childClickEvent.type == "recommend_video_group") {
            ViewHolderViewPresenter.clickPostSensor(data, adapterPosition)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any vibration still playing when the holder is destroyed.
        mVibrator?.cancel()
    }

    companion object{
        const val id = ""
        @JvmField
        val type = R.layout.item_home_recommend_little_video_group
            /**
             * Upper bound on videos shown in the row; VIDEO_GROUP_MIN_COUNT is the fewest needed
             * to add the footer.
             */
            const val VIDEO_GROUP_MAX_COUNT = 10
            const val VIDEO_GROUP_MIN_COUNT = 2
    }
}
