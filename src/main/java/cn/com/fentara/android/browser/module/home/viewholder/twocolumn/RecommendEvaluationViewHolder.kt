/*
 * Binds a home feed card showing a title, a summary, a horizontally auto-scrolling picture list
 * and bottom text that rotates through the data sources. Both repeating tasks run on one
 * main-thread Handler: onBind and onResume clear it before scheduling again, and onPause clears it
 * and stops scrolling. Scrolling advances only while canAutoScroll is true, and only onResume sets
 * that. The card's exposure is reported at most once per data item, tracked through isHadExposure.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemRecommendEvaluationViewHolderBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter

class RecommendEvaluationViewHolder(val itemView: View) : BaseViewHolder(itemView) {

    companion object {
        val type = R.layout.item_recommend_evaluation_view_holder
    }

    /**
     * When false, the scroll runnable returns without posting itself again, which ends the chain.
     */
    private var canAutoScroll: Boolean = false

    private val binding: ItemRecommendEvaluationViewHolderBinding =
        ItemRecommendEvaluationViewHolderBinding.bind(itemView)

    private val evaluationAdapter = RecommendEvaluationAdapter()

    /**
     * Shared by the scroll and text runnables, so removeCallbacksAndMessages(null) cancels both at
     * once.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var data: HomeRecommendEntity.RsDataBean? = null

    /**
     * Milliseconds between one-pixel steps, which is about 71 pixels per second.
     */
    private val delay = 14L

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        val data = item.data as HomeRecommendEntity.RsDataBean
        this.data = data
        binding.evaluationTitleTv.text = "${data.title}"
        binding.summaryTv.text = data.summary
        // The layout manager check means setup runs once per holder, so rebinding does not add
        // another spacing decoration.
        if (binding.evaluationPicRv.layoutManager !is LinearLayoutManager) {
            binding.evaluationPicRv.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.evaluationPicRv.adapter = evaluationAdapter
            binding.evaluationPicRv.addItemDecoration(
                LinearSpacingItemDecoration.Builder(
                    itemView.context,
                    4f
                ).build()
            )
        }
        evaluationAdapter.setData(data.videoList?.filterNotNull() ?: emptyList())
        // Cancels the previous binding's loops so that rebinding does not leave two scroll or text
        // chains running.
        handler.removeCallbacksAndMessages(null)
        if (!data.isHadExposure) {
            binding.evaluationPicRv.scrollToPosition(0)
        }
        startAutoScroll()
        if (data.dataSource.isNullOrEmpty()) {
            binding.bottomTv.text = "查看更加详细的大V评测>"
        } else {
            // currentPosition is not reset on bind, so the modulo keeps it in range; for example,
            // position 5 with 3 sources shows index 2.
            binding.bottomTv.text = data.dataSource[currentPosition % data.dataSource.size]
            autoChangeBottomText()
        }

        // The flag is set right after reporting, so later binds of the same item skip exposure;
        // cached data and hidden views are never reported.
        if (itemView.isVisible && !HomeRecommendFragment.cacheDataShowing && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }
    }

    // Scrolls the pictures by one pixel every delay milliseconds
    private fun startAutoScroll() {
        // With zero or one picture the adapter does not loop, so there is nothing to scroll.
        if (evaluationAdapter.dataList.size <= 1) {
            return
        }
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!canAutoScroll) {
                    return
                }
                // Checked again on each step because setData may have shrunk the list after this
                // was posted.
                if (evaluationAdapter.dataList.size <= 1) {
                    return
                }
                binding.evaluationPicRv.scrollBy(1, 0)
                handler.postDelayed(this, delay)
            }
        }, delay)
    }

    /**
     * Index into dataSource, advanced every 15 seconds and kept across binds.
     */
    private var currentPosition = 0

    private fun autoChangeBottomText() {
        val changeBottomTextDelay = 15000L
        handler.postDelayed(object : Runnable {
            override fun run() {
                data?.let {
                    // An empty or missing source list, or null data, ends the chain without
                    // posting again.
                    if (it.dataSource.isNullOrEmpty()) {
                        return
                    } else {
                        currentPosition += 1
                        val source = it.dataSource[currentPosition % it.dataSource.size]
                        binding.bottomTv.text = source
                        handler.postDelayed(this, changeBottomTextDelay)
                    }
                }
            }
        }, changeBottomTextDelay)
    }

    override fun onResume() {
        super.onResume()
        canAutoScroll = true
        // Clearing first keeps repeated resumes from stacking extra chains on the handler.
        handler.removeCallbacksAndMessages(null)
        startAutoScroll()
        autoChangeBottomText()
    }

    override fun onPause() {
        super.onPause()
        canAutoScroll = false
        handler.removeCallbacksAndMessages(null)
    }
}
