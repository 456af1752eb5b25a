/*
 * Shows a home-feed card with a horizontal list of recommended persons and a footer that stretches
 * as the user drags past the last person. onBind fills the inner adapter from the bound entity,
 * removes the card when its list is empty, and appends the footer only when there are enough
 * persons. The scroll listener set up in init widens the footer during a drag, vibrates once per
 * drag past the maximum width, and on release either opens the first person's collection URL or
 * resets the footer and scrolls back. The card listens on EventBus only between onStart and
 * onStop, and onResume re-arms the jump.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendPersonsStyleBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.recommend.ChildClickEvent
import cn.com.fentara.android.browser.module.home.recommend.person.RecommendPersonsAdapter
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.invisible
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendPersonsViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
    var recommendPersonAdapter = RecommendPersonsAdapter()
    lateinit var data: HomeRecommendEntity.RsDataBean
    private val mMaxWidth = 70.toDp() //最大的宽度
    private val mMinWidth = 40.toDp() //最小的宽度
    /**
     * One below mMinWidth, so a footer at its initial width can be told apart from a clamped one;
     * onScrolled snaps any width at or below this up to mMinWidth.
     */
    private val mInitWidth = 40.toDp() - 1 //初始化的宽度
    /**
     * Current stretch width of the footer; once it reaches mMaxWidth, a release opens the link.
     */
    private var mMoreWidth = 0
    var type = 0

    private val recyclerView: RecyclerView
    private val footerLayout: View
    private val footer: View
    private val tvFooterHint: TextView
    private val emptyView: View
    private val textLayout: View

    private val ivReport: View
    private val tvMore: TextView
    /**
     * Gates jumpToMore: set in onResume and cleared after a jump, so one release cannot open the
     * link twice before the screen resumes.
     */
    private var canJump = false

    private var isLeftScroll = false
    /**
     * Person count; the scroll code treats a last visible position equal to this as the footer
     * being in view.
     */
    private var listSize = 0
    private var mLastVisiblePosition = 0

    /**
     * Previous scroll state, -1 before any scroll; it is written at the end of
     * onScrollStateChanged, so while a new state is handled it still holds the old one.
     */
    private var mScrollState = -1
    private var needVibrate = true
    private var mVibrator: Vibrator? = null


    override fun onBind(item: RecyclerItem, position: Int) {
        data = item.data as HomeRecommendEntity.RsDataBean
        // A card with no persons is taken out of the parent list instead of being shown empty.
        if (data.list == null || data.list.size == 0) {
            removeItem(item)
        } else {
            val recommendPersonsList: MutableList<HomeRecommendEntity.RsDataBean.RecommendListBean>? =
                data.list
            if (recommendPersonsList != null && recommendPersonsList.isNotEmpty()) {
                recommendPersonAdapter.setNewData(recommendPersonsList)
                itemView.findViewById<View>(R.id.textLayout).visible()
                // Footers are cleared first so that rebinding the same holder does not stack
                // footer views.
                recommendPersonAdapter.removeAllFooterView()
                // With a single person no footer is added, so the drag-for-more gesture cannot
                // start.
                if (recommendPersonsList.size >= RECOMMEND_PERSONS_MIN_COUNT) recommendPersonAdapter.addFooterView(
                    footerLayout,
                    -1,
                    0
                )
                listSize = recommendPersonsList.size
            }

            ItemHomeRecommendPersonsStyleBinding.bind(itemView).apply {
                if (!TextUtils.isEmpty(data.title)) {
                    tvName.text = data.title
                    tvName.visible()
                } else {
                    tvName.invisible()
                }
            }
        }

        //埋点
        if (itemView.isVisible() && !data.isHadExposure) {
            // The flag stored on the entity keeps exposure from being reported again when the card
            // is rebound.
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }
    }

    /**
     * Opens the appCollectUrl of the first person through the current activity, then resets the
     * width and clears canJump.
     */
    private fun jumpToMore() {
        if (canJump) {
            AppUriJumpUtils.dispatchByUrl(
                PcAcManager.getInstance().currentActivity,
                null,
                data.list[0].appCollectUrl,
                0
            )
            mMoreWidth = mInitWidth
            canJump = false
        }
    }

    /**
     * Restores the idle hint, hides the spacer and sizes the footer and its wrapper to the initial
     * width and the list's height.
     */
    private fun initFooter() {
        tvFooterHint.text = "左滑查看更多"
        emptyView.visibility = View.GONE

        if (footerLayout.layoutParams != null && footer.layoutParams != null) {
            footer.layoutParams.width = mInitWidth
            footerLayout.layoutParams.width = mInitWidth

            footer.layoutParams.height = recyclerView.layoutParams.height
            footerLayout.layoutParams.height = recyclerView.layoutParams.height
        }
        mMoreWidth = mInitWidth
    }

    /**
     * Switches the hint once the width exceeds mMaxWidth and lays out the footer at least
     * mMinWidth wide, with the wrapper 200dp wider; for example, a width of 30.toDp() gives a
     * footer of 40.toDp() and a wrapper of 240.toDp(). mMoreWidth keeps the unclamped value.
     */
    private fun layoutFooter(moreWidth: Int) {


        if (moreWidth > mMaxWidth) {
            tvFooterHint.text = "松手查看更多"
        } else {
            tvFooterHint.text = "左滑查看更多"
        }

        if (footerLayout.layoutParams != null && footer.layoutParams != null) {
            if (moreWidth < mMinWidth) {
                footer.layoutParams.width = mMinWidth
                footerLayout.layoutParams.width = mMinWidth + 200.toDp()
            } else {
                footer.layoutParams.width = moreWidth
                footerLayout.layoutParams.width = 200.toDp() + moreWidth
            }

            footer.layoutParams.height = recyclerView.layoutParams.height
            footerLayout.layoutParams.height = recyclerView.layoutParams.height
        }
        mMoreWidth = moreWidth
    }


    private fun removeItem(item: RecyclerItem) {
        // Edits a copy of the parent adapter's list and submits it, so the adapter diffs the
        // change rather than the list being changed in place.
        val adapter = adapter as BaseListAdapter
        val list = adapter.currentList.toMutableList()
        list.remove(item)

        adapter.submitList(list)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop so the holder gets click events only while started.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // After coming back to the screen, the footer starts small again and a stretch may open
        // the link once more.
        initFooter()
        canJump = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(childClickEvent: ChildClickEvent) {
        // Only events whose type equals the string set as this card's tag are reported as clicks
        // on it.
        if (childClickEvent.type == "recommend_persons") {
            ViewHolderViewPresenter.clickPostSensor(data, adapterPosition)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any vibration still running from a drag past the maximum width.
        if (mVibrator != null) mVibrator!!.cancel()
    }

    companion object {
        const val id = ""
        @JvmField
        val type = R.layout.item_home_recommend_persons_style
        /**
         * Minimum person count for the footer to be added in onBind.
         */
        const val RECOMMEND_PERSONS_MIN_COUNT = 2
    }

    init {
        itemView.tag = "recommend_persons"
        recyclerView = itemView.findViewById(R.id.rvRecommendPersons)
        footerLayout =
            LayoutInflater.from(itemView.context).inflate(R.layout.recommend_slide_to_see_more_footer, null)
        footer = footerLayout.findViewById(R.id.recommend_slide_footer)
        tvFooterHint = footerLayout.findViewById(R.id.slide_to_see_more_text)
        emptyView = footerLayout.findViewById(R.id.recommend_footer_empty_view)
        textLayout = itemView.findViewById(R.id.textLayout)
        textLayout.setOnClickListener(this)
        ivReport = itemView.findViewById(R.id.ivReport)
        tvMore = itemView.findViewById(R.id.tvMore)

        recyclerView.onFlingListener = null
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = recommendPersonAdapter
        // Fetched once here; the scroll handler calls it with !!.
        if (mVibrator == null) {
            mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

        /*
         * 滚动state初始为 -1
         * RecyclerView.SCROLL_STATE_DRAGGING = 1 // 拖动
         * RecyclerView.SCROLL_STATE_SETTLING = 2 //自动滚动
         * RecyclerView.SCROLL_STATE_IDLE     = 0 //滑动停止
         */

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Resizes only while the footer is in view and the user is dragging (state 1). A
            // positive dx means the content moves left: a footer still at its initial width snaps
            // to mMinWidth, otherwise it grows by dx, so 50 plus dx 8 gives 58. A negative dx
            // shrinks it the same way until it reaches mMinWidth.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isLeftScroll = dx > 0 //判断是否往左边滑动
                mLastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
                //如果滚动到最后一个，就更改Footer的宽度
                if (mLastVisiblePosition == listSize && mScrollState == 1) {
                    if (mMoreWidth < mMaxWidth) {
                        if (isLeftScroll) {
                            if (footer.layoutParams.width <= mInitWidth) {
                                footer.layoutParams.width = mMinWidth
                                mMoreWidth = mMinWidth
                            } else {
                                mMoreWidth = footer.layoutParams.width + dx
                            }
                        } else {
                            mMoreWidth =
                                if (mMoreWidth <= mMinWidth) mMinWidth else footer.layoutParams.width + dx
                        }
                        layoutFooter(mMoreWidth)
                    } else {
                        // Past the maximum width the footer keeps growing, but the phone vibrates
                        // only once, because needVibrate stays false until the next drag starts.
                        if (isLeftScroll && needVibrate) {
                            // Waveform of no delay then 300 ms, with -1 meaning no repeat; the
                            // VibrationEffect form is used from API 26 on.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                mVibrator!!.vibrate(longArrayOf(0, 300), -1)
                            } else {
                                mVibrator!!.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 300), -1))
                            }
                            needVibrate = false
                        }
                        mMoreWidth = footer.layoutParams.width + dx
                        layoutFooter(mMoreWidth)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Re-arms the vibration each time a new drag begins.
                needVibrate = newState == RecyclerView.SCROLL_STATE_DRAGGING

                //展示最后一个Item，跳转连接
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Released with a fling: jumps only if the drag left the footer visible and
                    // stretched to at least mMaxWidth.
                    if (mLastVisiblePosition == listSize && mMoreWidth >= mMaxWidth && mScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        jumpToMore()
                        return
                    } else {
                        emptyView.visibility = View.GONE
                        initFooter()
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Released without a fling: a full stretch opens the link, and a partial
                    // stretch resets the footer and scrolls back so the footer leaves the screen.
                    emptyView.visibility = View.VISIBLE
                    if (mLastVisiblePosition == listSize) {
                        if (mMoreWidth >= mMaxWidth) {
                            //跳转
                            jumpToMore()
                            return
                        } else {
                            initFooter()
                            //滚回最后一个Item
                            recyclerView.smoothScrollToPosition(listSize - 1)
                        }
                    }
                    // mInitWidth is below mMinWidth, so the footer is laid out at mMinWidth and
                    // the hint goes back to "left swipe".
                    layoutFooter(mInitWidth)
                }
                // The early returns after a jump skip this line, so the recorded state stays at
                // its previous value.
                mScrollState = newState
            }
        })
    }

    /**
     * Tapping the title row opens the same link as the stretch gesture, but only while canJump is
     * set.
     */
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v?.id) {

            R.id.textLayout -> {
                jumpToMore()
            }

        }
    }
}
