/*
 * Binds a home-feed recommendation entry in one of two picture layouts, picked by the item's type:
 * a three-image grid with a title and picture count, or a single cover image titled from
 * serialGroupName. When a field that layout needs is missing, the holder drops the item by
 * submitting a copy of the adapter's current list without it, and records the drop in
 * removedInBind. After binding, one exposure report is sent per entry, but only if the item was
 * not dropped in this bind, the view is visible and the entry is not yet marked as exposed. The
 * report icon hands off to ViewHolderViewPresenter, and the series tag opens CarAtlasActivity.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.content.Intent
import android.text.TextUtils
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendPictureBigSmallStyleBinding
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendPictureVrStyleBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RecommendPictureViewHolderOneColumnStyle(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The entry from the latest bind; the click listeners read this property when clicked, so they
     * act on whichever entry is bound at that moment.
     */
    lateinit var data: HomeRecommendEntity.RsDataBean

    /**
     * Set by removeItem and checked by the exposure step, so a dropped item is never reported as
     * shown.
     */
    private var removedInBind = false

    override fun onBind(item: RecyclerItem, position: Int) {
        data = item.data as HomeRecommendEntity.RsDataBean
        // The holder is reused, so without this reset a drop in an earlier bind would suppress the
        // exposure of the next entry.
        removedInBind = false
        // item.type is compared with the layout resource ids in the companion; any other type
        // binds no views but still reaches the exposure check.
        when (item.type) {
            big_small_type -> {
                val binding = ItemHomeRecommendPictureBigSmallStyleBinding.bind(itemView)

                // Fewer than three images, or none, drops the item, e.g. an imgArr of size 2; the
                // rest of the layout is still bound afterwards.
                if (data.imgArr != null && data.imgArr.size >= 3) {
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[0], binding.iv1)
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[1], binding.iv2)
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[2], binding.iv3)
                } else {
                    removeItem(item)
                }

                // Title order: the HTML title, else a formatted string from count and
                // serialGroupName, else the item is dropped.
                if (!TextUtils.isEmpty(data.title)) {
                    binding.tvTitle.text = StringUtils.fromHtml(data.title)
                } else if (!TextUtils.isEmpty(data.serialGroupName)) {
                    binding.tvTitle.text = getResources().getString(
                        R.string.home_recommend_picture_pic_title,
                        data.count,
                        data.serialGroupName
                    )
                } else {
                    removeItem(item)
                }
                // A count of 12 shows as "12+".
                binding.pictureMoreCount.text = "${data.count}+"
                // The report icon is visible only when both dislike and its tag_data are non-null;
                // every other case hides it.
                data.dislike?.let {
                    if (data.dislike.tag_data != null) {
                        binding.ivReport.visible()
                    } else {
                        binding.ivReport.gone()
                    }
                }?: binding.ivReport.gone()
                binding.ivReport.setOnClickListener(View.OnClickListener { v: View ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    // dislike is checked again at click time, because the listener reads the entry
                    // bound at that moment.
                    if (data.dislike == null) return@OnClickListener
                    ViewHolderViewPresenter.pcReportOneColumn(
                        data, adapter as BaseListAdapter,
                        binding.ivReport, item, position
                    )
                })
                // The series tag is prefixed with "#" and hidden when there is no series name.
                if (!TextUtils.isEmpty(data.serialGroupName)) {
                    binding.tvCarSerial.visible()
                    binding.tvCarSerial.text = "#" + data.serialGroupName
                } else {
                    binding.tvCarSerial.gone()
                }
                binding.tvCarSerial.setOnClickListener(View.OnClickListener { v: View? ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    // With no serialGroupId the click does nothing; otherwise the id is passed as
                    // a string, e.g. 123 becomes "123".
                    if (data.serialGroupId == null) return@OnClickListener
                    val intent = Intent(context, CarAtlasActivity::class.java)
                    intent.putExtra("carSerialId", "" + data.serialGroupId)
                    intent.putExtra("where", "CarSerialActivity")
                    intent.putExtra("typeId", "1")
                    context.startActivity(intent)
                })
            }
            vr_type -> {
                val binding = ItemHomeRecommendPictureVrStyleBinding.bind(itemView)

                // touPic is preferred over baiPic; a transparent drawable covers loading, null and
                // error, and a thrown exception sets it directly.
                if (!TextUtils.isEmpty(data.touPic)) {
                    try {
                        Glide.with(itemView.context).load(data.touPic)
                            .apply(
                                RequestOptions()
                                    .placeholder(R.drawable.transparent)
                                    .fallback(R.drawable.transparent)
                                    .error(R.drawable.transparent)
                            ).into(binding.iv1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.iv1.setImageResource(R.drawable.transparent)
                    }
                } else if (!TextUtils.isEmpty(data.baiPic)) {
                    try {
                        Glide.with(itemView.context).load(data.baiPic)
                            .apply(
                                RequestOptions()
                                    .placeholder(R.drawable.transparent)
                                    .fallback(R.drawable.transparent)
                                    .error(R.drawable.transparent)
                            ).into(binding.iv1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.iv1.setImageResource(R.drawable.transparent)
                    }
                } else {
                    removeItem(item)
                }

                // An entry with no url is dropped even when its image loaded.
                if (TextUtils.isEmpty(data.url)) {
                    removeItem(item)
                }

                // The title needs serialGroupName; without it the item is dropped.
                if (!TextUtils.isEmpty(data.serialGroupName)) {
                    binding.tvTitle.visible()
                    binding.tvTitle.text = context.getString(
                        R.string.home_recommend_picture_vr_title,
                        data.serialGroupName
                    );
                } else {
                    removeItem(item)
                }
                data.dislike?.let {
                    if (data.dislike.tag_data != null) {
                        binding.ivReport.visible()
                    } else {
                        binding.ivReport.gone()
                    }
                }?: binding.ivReport.gone()

                binding.ivReport.setOnClickListener { v: View ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    if (data.dislike == null) return@setOnClickListener
                    ViewHolderViewPresenter.pcReport1(
                        data, this.adapter as BaseListAdapter,
                        binding.ivReport, item, "3", position
                    )
                }
                if (!TextUtils.isEmpty(data.serialGroupName)) {
                    binding.tvCarSerial.visible()
                    binding.tvCarSerial.text = "#" + data.serialGroupName
                } else {
                    binding.tvCarSerial.gone()
                }
            }
        }

        // 可见且未曝光时上报曝光
        if (!removedInBind && itemView.isVisible() && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            // Marking the entry itself means later rebinds of the same entry skip both reports.
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }
    }

    /**
     * Copies the adapter's current list, removes the item by equality and submits the copy, so the
     * adapter's own list is never edited in place.
     */
    private fun removeItem(item: RecyclerItem) {
        removedInBind = true
        val adapter  = this.adapter as BaseListAdapter
        val list = adapter.getCurrentList().toMutableList()
        list.remove(item)
        adapter.submitList(list)
    }

    companion object {
        const val id = ""
        @JvmField
        val big_small_type = R.layout.item_home_recommend_picture_big_small_style
        @JvmField
        val vr_type = R.layout.item_home_recommend_picture_vr_style
    }
}
