/*
 * Shows a home-feed card with a horizontal strip of recommended channels, and turns a drag past
 * the strip's end into a jump to a channel page. onBind fills the inner adapter from the bound
 * entity, sets the title and report button, and drops the card from the outer list when it has no
 * articles. A scroll listener grows and shrinks a footer placed after the last article; its width,
 * kept in mMoreWidth, picks the hint text in layoutFooter, and reaching mMaxWidth vibrates once
 * and, on fling or idle, calls jumpToChannels. canJump is set in onResume and cleared after a
 * jump, so at most one channel page opens per resume, while EventBus registration spans onStart to
 * onStop.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.content.Context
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
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendChannelsStyleBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.recommend.ChildClickEvent
import cn.com.fentara.android.browser.module.home.recommend.channels.ChangeHomeTabEvent
import cn.com.fentara.android.browser.module.home.recommend.channels.RecommendChannelsAdapter
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页推荐频道样式
 */
class RecommendChannelsViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {

    companion object {
        const val id = ""
        @JvmField
        val type = R.layout.item_home_recommend_channels_style

        /**
         * Fewest articles for which onBind appends the footer, so a single article gets no footer
         * and cannot trigger the drag jump.
         */
        const val RECOMMEND_CHANNELS_MIN_COUNT = 2
    }

    /**
     * Assigned in each onBind; jumpToChannels and the click and report handlers read it, so they
     * depend on onBind having run first.
     */
    lateinit var data: HomeRecommendEntity.RsDataBean

    var type = 0

    /**
     * Footer width at or past which a release jumps to the channel page and the hint switches in
     * layoutFooter.
     */
    private val mMaxWidth: Int = 70.toDp()
    private val mMinWidth: Int = 40.toDp()
    /**
     * One pixel below mMinWidth so a footer at rest can be told apart: onScrolled treats a width
     * at or under this as untouched and snaps it to mMinWidth on the first leftward drag.
     */
    private val mInitWidth: Int = 40.toDp() - 1
    /**
     * The footer follows listSize articles, so it is visible exactly when this equals listSize.
     */
    private var mLastVisiblePosition = 0
    private var mMoreWidth = 0
    /**
     * Holds the previous scroll state, -1 before any state is reported, so the listener can tell
     * that a fling or stop came right after a drag.
     */
    private var mScrollState = -1
    /**
     * Set true when a drag starts and false after the first vibration, so each drag vibrates at
     * most once.
     */
    private var needVibrate = true

    private var listSize = 0
    private var isLeftScroll = false
    private var canJump = false

    private val recyclerView: RecyclerView
    private val moreView: TextView
    private val tvName: TextView
    private val tvNameDrawable: ImageView
    private val ivReport: View
    private val footerLayout: View
    private val footer: View
    private val tvFooterHint: TextView
    private val emptyView: View

    private var mVibrator: Vibrator? = null

    var recommendChannelsAdapter = RecommendChannelsAdapter()

    init {
        itemView.tag = "recommend_channels"
        recyclerView = itemView.findViewById(R.id.rvRecommendChannels)
        moreView = itemView.findViewById<TextView>(R.id.tvMore).also {
            it.setOnClickListener(this)
        }
        tvName = itemView.findViewById<TextView>(R.id.tvName).also {
            it.setOnClickListener(this)
        }
        tvNameDrawable = itemView.findViewById<ImageView>(R.id.ivNameDrawable).also {
            it.setOnClickListener(this)
        }

        ivReport = itemView.findViewById(R.id.ivReport)

        // Inflated once with no parent so the same footer is re-added on every bind; its
        // layoutParams stay null until the adapter lays it out, which initFooter and layoutFooter
        // check.
        footerLayout = LayoutInflater.from(itemView.context).inflate(
                R.layout.recommend_slide_to_see_more_footer, null)
        footer = footerLayout.findViewById(R.id.recommend_slide_footer)
        tvFooterHint = footerLayout.findViewById(R.id.slide_to_see_more_text)
        emptyView = footerLayout.findViewById(R.id.recommend_footer_empty_view)


        // Flings fall back to the default RecyclerView handling, with no fling listener taking
        // them over.
        recyclerView.onFlingListener = null
        val layoutManager =
                LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = recommendChannelsAdapter
        if (mVibrator == null) {
            mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A positive dx scrolls toward the end of the strip, meaning the finger is moving
                // left.
                isLeftScroll = dx > 0

                mLastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // The footer is resized only while the user is dragging with the footer showing;
                // flings and programmatic scrolls leave it alone.
                if (mLastVisiblePosition == listSize
                        && mScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {

                    if (mMoreWidth < mMaxWidth) {
                        if (isLeftScroll) {
                            // Example: on the first leftward drag a resting footer of 40dp minus
                            // one pixel is set to 40dp; later calls add each dx, so 40dp plus 12px
                            // gives 40dp plus 12px.
                            if (footer.layoutParams.width <= mInitWidth) {
                                footer.layoutParams.width = mMinWidth
                                mMoreWidth = mMinWidth
                            } else {
                                mMoreWidth = footer.layoutParams.width + dx
                            }
                        } else {
                            // Dragging right gives a negative dx that shrinks the width, but once
                            // mMoreWidth is at or under mMinWidth it stays at mMinWidth.
                            mMoreWidth = if (mMoreWidth <= mMinWidth) {
                                mMinWidth
                            } else {
                                dx + footer.layoutParams.width
                            }
                        }
                        layoutFooter(mMoreWidth)
                    } else {
                        // Past the threshold the footer keeps following the finger, and the first
                        // leftward move of a drag gives haptic feedback.
                        if (isLeftScroll && needVibrate) {
                            // 震动
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                // Waveform with no delay then 300 ms of vibration; the -1 repeat
                                // index plays it once.
                                mVibrator!!.vibrate(longArrayOf(0, 300), -1)
                            } else {
                                mVibrator!!.vibrate(
                                        VibrationEffect.createWaveform(longArrayOf(0, 300), -1))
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
                needVibrate = newState == RecyclerView.SCROLL_STATE_DRAGGING
                // A fling that starts straight from a drag with the footer wide enough counts as a
                // release and jumps; any other fling resets the footer.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 惯性滑动
                    if (mLastVisiblePosition == listSize
                            && mMoreWidth >= mMaxWidth
                            && mScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {

                        jumpToChannels()
                        return
                    }
                    // 其他不跳转的场景
                    emptyView.visibility = View.GONE
                    initFooter()
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // On stop, an exposed footer that is not wide enough is reset and the strip
                    // scrolls back to the last article to hide it.
                    emptyView.visibility = View.VISIBLE
                    if (mLastVisiblePosition == listSize) {
                        if (mMoreWidth >= mMaxWidth) {
                            jumpToChannels()
                            return
                        }
                        initFooter()
                        // 滑动全面板
                        recyclerView.smoothScrollToPosition(listSize - 1)
                    }
                    // mInitWidth is below mMinWidth, so layoutFooter draws the footer at mMinWidth
                    // while mMoreWidth records the resting value.
                    layoutFooter(mInitWidth)
                }
                // Saved only after the checks above, so they compare the new state against the one
                // before it.
                mScrollState = newState
            }
        })
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        data = item.data as HomeRecommendEntity.RsDataBean
        //曝光
        if (itemView.isVisible() && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }
        if (data.dislike != null) {
            if (data.dislike.tag_data != null) {
                ivReport.visible()
            } else {
                ivReport.gone()
            }
        } else {
            ivReport.gone()
        }

        // Replaced on every bind, so the click uses the item and position of the latest bind.
        ivReport.setOnClickListener {
            if (data.dislike == null) {
                return@setOnClickListener
            }
            ViewHolderViewPresenter.pcReportCMS(data, adapter as BaseListAdapter, ivReport, item, position)
        }

        val articleList = data.articleList
        // With no articles the card is taken out of the outer list and nothing else is bound.
        if (articleList == null || articleList.size == 0) {
            removeItem(item)
            return
        }
        if (articleList.isNullOrEmpty()) return
        recommendChannelsAdapter.setNewData(articleList)

        val layout = itemView.findViewById<View>(R.id.textLayout)
        layout.visible()

        // Recycled holders may already carry the footer, so it is removed before it is re-added.
        recommendChannelsAdapter.removeAllFooterView()
        if (articleList.size >= RECOMMEND_CHANNELS_MIN_COUNT) {
            recommendChannelsAdapter.addFooterView(footerLayout, -1, 0)
        }
        // Also the footer's adapter position, which the scroll listener compares against.
        listSize = articleList.size

        val binding = ItemHomeRecommendChannelsStyleBinding.bind(itemView)

        // Header text comes from title first, else name formatted into a string resource; with
        // neither, the header and its icon are hidden.
        if (!TextUtils.isEmpty(data.title)) {
            binding.tvName.visible()
            tvNameDrawable.visible()
            binding.tvName.text = data.title
        } else if (!TextUtils.isEmpty(data.name)) {
            binding.tvName.visible()
            tvNameDrawable.visible()
            binding.tvName.text = getResources().getString(
                R.string.home_recommend_channels_title, data.name
            )
        } else {
            binding.tvName.gone()
            tvNameDrawable.gone()
        }
    }

    /**
     * Returns the footer to its resting width and height; before layout gives it params, only
     * mMoreWidth is reset.
     */
    private fun initFooter() {
        tvFooterHint.text = "左滑查看更多"
        emptyView.visibility = View.GONE
        if (footerLayout.layoutParams == null || footer.layoutParams == null) {
            mMoreWidth = mInitWidth
            return
        }
        footer.layoutParams.width = mInitWidth
        footerLayout.layoutParams.width = mInitWidth

        footer.layoutParams.height = recyclerView.layoutParams.height
        footerLayout.layoutParams.height = recyclerView.layoutParams.height

        mMoreWidth = mInitWidth
    }

    /**
     * Sizes the footer and its container from a drag width. Example: 80dp exceeds 70dp, so the
     * release hint shows, the footer is 80dp and the container 280dp; 30dp shows the drag hint
     * with a 40dp footer and 240dp container, while mMoreWidth keeps 30dp.
     */
    private fun layoutFooter(width: Int) {
        if (width > mMaxWidth) {
            tvFooterHint.text = "松手查看更多"
        } else {
            tvFooterHint.text = "左滑查看更多"
        }

        if (footerLayout.layoutParams == null || footer.layoutParams == null) {
            this.mMoreWidth = width
            return
        }

        if (width < mMinWidth) {
            footer.layoutParams.width = mMinWidth
            footerLayout.layoutParams.width = mMinWidth + 200.toDp()
        } else {
            footer.layoutParams.width = width
            footerLayout.layoutParams.width = width + 200.toDp()
        }

        footer.layoutParams.height = recyclerView.layoutParams.height
        footerLayout.layoutParams.height = recyclerView.layoutParams.height

        this.mMoreWidth = width
    }

    /**
     * Submits a copy of the outer list without this item, so the outer adapter diffs it out.
     */
    private fun removeItem(item: RecyclerItem) {
        val adapter = this.adapter as BaseListAdapter
        val mutableList = adapter.currentList.toMutableList()
        mutableList.remove(item)
        adapter.submitList(mutableList)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Each resume resets the footer and allows one more jump.
     */
    override fun onResume() {
        super.onResume()
        initFooter()
        canJump = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(childClickEvent: ChildClickEvent) {
        // Matches the tag set on itemView in init, so only events for this card type record a
        // click.
        if (childClickEvent.type == "recommend_channels") {
            data?.let { data ->
                ViewHolderViewPresenter.clickPostSensor(data, adapterPosition)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mVibrator != null) {
            mVibrator!!.cancel()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivNameDrawable, R.id.tvName -> {
                jumpToChannels()
            }
            R.id.tvMore -> {
                jumpToMore()
            }
        }
    }

    private fun jumpToMore() {
        // Posts a tab-change request with a fixed argument and then resets the footer.
        EventBus.getDefault().post(ChangeHomeTabEvent("32"))
        // 复位刷新加载样式
        initFooter()
    }

    /**
     * Maps data.type to a channel kind: 1 is cms, 2 is video, anything else is topic. canJump
     * drops to false after opening, so repeated scroll callbacks open only one page until the next
     * onResume.
     */
    private fun jumpToChannels() {
        if (canJump) {
            //获取类型 1:cms 2:视频 其他:话题
            val type =
                when (data.type) {
                    1 -> "cms"
                    2 -> "video"
                    else -> "topic"
                }
            IpChannelUtils.startIpChannelActivity(context, type, data.typeValue,
                data.id.toString(), Env.versionName)
            canJump = false
        }
    }
}
