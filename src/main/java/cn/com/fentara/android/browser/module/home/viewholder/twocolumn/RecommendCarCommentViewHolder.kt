/*
 * Binds a car-comment card with the model name and picture, a background chosen by isNewPower, the
 * first disadvantage group and a bottom line. A main-thread handler rotates the bottom line
 * through dataSource every 15 seconds. The delayed runnable reads the data and currentPosition
 * fields, so it always uses the latest bound entity. onResume restarts the rotation, and onPause
 * cancels it. Exposure is sent at most once per entity.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemRecommendCarCommentViewHolderBinding
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.view.widget.CommentDisadvantageView
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.personal.loadImage

class RecommendCarCommentViewHolder(val itemView:View):BaseViewHolder(itemView) {

    private val binding:ItemRecommendCarCommentViewHolderBinding = ItemRecommendCarCommentViewHolderBinding.bind(itemView)
    /**
     * Kept in a field so the rotation runnable reads whichever entity is bound when it fires.
     */
    private var data: HomeRecommendEntity.RsDataBean? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Never reset on bind, so a recycled holder continues the index. The modulo keeps it in range:
     * with 5 and 3 entries, the text is entry 2.
     */
    private var currentPosition = 0

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        val data = item.data as HomeRecommendEntity.RsDataBean
        this.data = data
        binding.carModelNameTv.text = data.serialName
        binding.carModelIv.loadImage(data.touPic)
        binding.topBg.setImageResource(if (data.isNewPower)R.drawable.img_recommend_car_comment_top_newpower_bg else R.drawable.img_recommend_car_comment_top_bg)
        // The holder is recycled, so old rows must be removed before adding new ones, or they
        // would pile up.
        binding.disadvantageLl.removeAllViews()
        if (!data.disadvantage.isNullOrEmpty()){
            // Only the first group is shown. A null first group adds no rows.
            val first = data.disadvantage[0]
            first?.let {
                binding.disadvantageLl.addView(TextView(itemView.context).apply {
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = Res.dp2px(6f)
                    }
                    text = "${it.title}"
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.parseColor("#2D313E"))
                    textSize = 12f
                })
                it.contents?.let {
                    it.forEach {
                        binding.disadvantageLl.addView(CommentDisadvantageView(itemView.context).apply {
                            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                                topMargin = Res.dp2px(6f)
                            }
                            setText(it)
                        })
                    }
                }
            }
        }


        if (!data.dataSource.isNullOrEmpty()){
            binding.bottomTv.text = data.dataSource[currentPosition%data.dataSource.size]
            // Restarts the loop, so the first change comes 15 seconds after each bind.
            autoChangeBottomText()
        }else{
            // A loop left over from an earlier bind ends by itself, because the runnable finds
            // this empty list and does not reschedule.
            binding.bottomTv.text = "查看更多真实用户评价"
        }

        // Exposure and the sensor post are both skipped while cached data is showing, and are sent
        // only once per entity.
        if (itemView.isVisible() && !HomeRecommendFragment.cacheDataShowing && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data,position, itemView)
        }
    }

    // Rotates the bottom text through dataSource every 15 seconds
    private fun autoChangeBottomText(){
        // Clears every pending callback on this handler, so at most one rotation loop runs, even
        // after repeated binds or resumes.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                // When dataSource is null or empty, the runnable does not repost, which ends the
                // rotation.
                data?.dataSource?.let {
                    if (it.isNotEmpty()) {
                        currentPosition++
                        binding.bottomTv.text = it[currentPosition%it.size]
                        handler.postDelayed(this, 15000)
                    }
                }
            }
        }, 15000)
    }

    companion object{
        /**
         * Layout resource that identifies this card.
         */
        val type:Int = R.layout.item_recommend_car_comment_view_holder
    }

    override fun onResume() {
        super.onResume()
        // Restarts the rotation after a pause. If nothing is bound, the runnable finds no data and
        // stops.
        autoChangeBottomText()
    }

    override fun onPause() {
        super.onPause()
        // Stops the rotation while paused. currentPosition is kept, so rotation resumes from the
        // same index.
        handler.removeCallbacksAndMessages(null)
    }
}
