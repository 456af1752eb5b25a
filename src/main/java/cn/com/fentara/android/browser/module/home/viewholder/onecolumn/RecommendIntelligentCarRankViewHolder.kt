/*
 * Binds a home-feed card that ranks three cars. It reads the item's RsDataBean and fills three
 * score arcs, pictures, names and rank badges from the first three records. It picks the badges
 * for slots two and three by comparing scores for ties. When the data cannot fill the card,
 * because there are fewer than three records or a picture URL is blank, the holder drops its own
 * item by submitting a copy of the adapter's list without it. Whatever the layout type, each bind
 * ends with an exposure report that is guarded by the bean's hadExposure flag.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.text.TextUtils
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendIntelligentCarRankingBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.invisible
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

import com.bumptech.glide.Glide

class RecommendIntelligentCarRankViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        const val id =""

        /**
         * Exposed as a static field for Java callers; it holds the same layout id that onBind
         * compares item.type against, so items created with this type get the full bind.
         */
        @JvmField
        val one_pic_type = R.layout.item_home_recommend_intelligent_car_ranking
    }
    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as HomeRecommendEntity.RsDataBean
        // Items of any other type skip the card binding and go straight to the exposure step at
        // the end.
        if (item.type == R.layout.item_home_recommend_intelligent_car_ranking) {
            val binding = ItemHomeRecommendIntelligentCarRankingBinding.bind(itemView)
            // The card has exactly three fixed slots, so a null list or a list of two records
            // removes the item; binding still continues to the report button and exposure below.
            if (data.records == null || data.records.size < 3) {
                removeItem(item)
            } else {
                binding.tvName.text = data.title

                data.records?.apply {
                    if (isNotEmpty() && size >= 3) {
                        // One scale is shared by all three arcs and taken from the first record
                        // only, e.g. records[0].rankScore.fullScore of 100 replaces 300 for every
                        // arc, while a null rankScore or a fullScore of 0 keeps 300.
                        var fullScore = 300
                        if (data.records[0].rankScore != null && data.records[0].rankScore.fullScore > 0) {
                            fullScore = data.records[0].rankScore.fullScore
                        }
                        // 第一个名车分数
                        binding.carRankScoreOne.setViewSize(36f, 51f, 30f)
                        // The first slot starts with the orange highlight; slots two and three
                        // start blue and are switched to orange further down only on a three-way
                        // tie.
                        binding.carRankScoreOne.setArcBgColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_color_gray_323E4A))
                        binding.carRankScoreOne.setSelectColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_color_orange_FF8621))
                        binding.carRankScoreOne.setProgress(fullScore,this[0].score)
                        // 第二个名车分数
                        binding.carRankScoreTwo.setViewSize(36f, 51f, 30f)
                        binding.carRankScoreTwo.setArcBgColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_color_gray_323E4A))
                        binding.carRankScoreTwo.setSelectColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_color_blue_0094E7))
                        binding.carRankScoreTwo.setProgress(fullScore, this[1].score)

                        // 第三个名车分数
                        binding.carRankScoreThree.setViewSize(36f, 51f, 30f)
                        binding.carRankScoreThree.setArcBgColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_color_gray_323E4A))
                        binding.carRankScoreThree.setSelectColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_color_blue_0094E7))
                        binding.carRankScoreThree.setProgress(fullScore,this[2].score)

                        //车图片
                        if (!TextUtils.isEmpty(this.get(0).modelPic)) {
                            try {
                                Glide.with(itemView).load(this.get(0).modelPic).into(binding.carRankPictureOne)
                            }catch (e: Exception){}
                        }else{
                            removeItem(item)
                        }

                         //车图片
                        if (!TextUtils.isEmpty(this.get(1).modelPic)) {
                            try {
                                Glide.with(itemView).load(this.get(1).modelPic).into(binding.carRankPictureTwo)
                            } catch (e: Exception) {

                            }
                        }else{
                            removeItem(item)
                        }

                         //车图片
                        if (!TextUtils.isEmpty(this.get(2).modelPic)) {
                            try {
                                Glide.with(itemView).load(this.get(2).modelPic).into(binding.carRankPictureThree)
                            } catch ( e: Exception) {
                            }

                        }else{
                            removeItem(item)
                        }

                        //车名
                        if (!TextUtils.isEmpty(this[0].serialName)) {
                            binding.carRankNameOne.visible()
                            binding.carRankNameOne.text = this[0].serialName
                        }else{
                            binding.carRankNameOne.invisible()
                        }

                        if (!TextUtils.isEmpty(this[1].serialName)) {
                            binding.carRankNameTwo.visible()
                            binding.carRankNameTwo.text = this[1].serialName
                        }else{
                            binding.carRankNameTwo.invisible()
                        }

                        if (!TextUtils.isEmpty(this[2].serialName)) {
                            binding.carRankNameThree.visible()
                            binding.carRankNameThree.text = this[2].serialName
                        }else{
                            binding.carRankNameThree.invisible()
                        }

                        // Badges for slots two and three follow the scores. For example, 90/90/90
                        // gives both the first-place badge and turns both arcs orange, 90/90/80
                        // gives first then third, 90/80/80 gives second to both, and 90/85/80 or
                        // 90/80/90 gives second then third. Slot one's badge is not set here.
                        if (this[0].score == this[1].score) {
                            binding.carRankImageTwo.setImageResource(R.drawable.home_recommend_intellgent_car_rank_one)
                            if (this[0].score == this[2].score) {
                                binding.carRankImageThree.setImageResource(R.drawable.home_recommend_intellgent_car_rank_one)
                                //并列显示并列的车图标
                                binding.carRankScoreTwo.setSelectColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_color_orange_FF8621))
                                binding.carRankScoreThree.setSelectColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_color_orange_FF8621))
                            } else {
                                binding.carRankImageThree.setImageResource(R.drawable.home_recommend_intellgent_car_rank_three)
                            }


                        } else if (this[1].score == this[2].score) {
                            binding.carRankImageTwo.setImageResource(R.drawable.home_recommend_intellgent_car_rank_two)
                            binding.carRankImageThree.setImageResource(R.drawable.home_recommend_intellgent_car_rank_two)

                        } else {

                            binding.carRankImageTwo.setImageResource(R.drawable.home_recommend_intellgent_car_rank_two)
                            binding.carRankImageThree.setImageResource(R.drawable.home_recommend_intellgent_car_rank_three)
                        }
                    } else {
                        removeItem(item)
                    }
                }
            }
            //广告反馈
            data.dislike?.apply {
                if (this != null) {
                    if (data.dislike.tag_default != null) {
                        binding.ivReport.visible()
                    } else {
                        binding.ivReport.gone()
                    }
                }
            } ?: binding.ivReport.gone()
            // The listener is set on every bind, even when the icon is hidden. It returns early
            // without dislike data; otherwise it passes the bean, adapter, anchor view, item, the
            // code "7" and this position to the presenter.
            binding.ivReport.setOnClickListener {
                if (data.dislike == null) return@setOnClickListener
                ViewHolderViewPresenter.pcReportTagDefault(data, adapter as BaseListAdapter, binding.ivReport, item, "7", position)
            }



        }

        // Exposure is reported once per bean: the flag is set before the sensor call, so rebinding
        // the same bean after scrolling reports nothing again.
        if (itemView.isVisible() && !data.hadExposure) {
            ViewHolderViewPresenter.exposure(data)
            data.hadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }
    }

    /**
     * Works on a mutable copy because currentList is typed as a read-only List. remove drops the
     * first equal item and leaves the list unchanged when the item is already gone, e.g. when
     * several blank pictures call this in one bind.
     */
    private  fun removeItem(item: RecyclerItem){
        val adapter: BaseListAdapter = adapter as BaseListAdapter
        val list = adapter.currentList.toMutableList()
        list.remove(item)
        adapter.submitList(list)
    }
}
