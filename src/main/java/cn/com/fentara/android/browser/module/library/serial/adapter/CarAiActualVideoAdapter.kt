/*
 * Shows a list of video entries as rows with a title and a cover image. Tapping a row builds an
 * evaluation-video URL and hands it to AppUriJumpUtils, which opens it from the current activity.
 * One video can be marked as selected through setSelectedVideoItem: rows with the same id show a
 * hint and colored text. Setting the selection only stores it, so the caller must trigger a rebind
 * before the rows change.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.RightDataVideoItemBinding
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem
import cn.com.fentara.android.browser.module.library.serial.data.IntelligentListDataModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible

import com.aliyun.svideo.common.utils.UrlBuilder
import com.bumptech.glide.Glide

/**
 * dataList, isPopup and carSerialId are read each time a row is bound or tapped. If dataList is
 * replaced, the change only appears after a notify call.
 */
class CarAiActualVideoAdapter(
    var dataList: List<IntelligentListDataModel.ModuleListDTO.ItemListDTO.VideoListDTO>,
    var isPopup: Boolean,
    var carSerialId: String?
) : RecyclerView.Adapter<CarAiActualVideoAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Stays null until setSelectedVideoItem is called, and while it is null no row is highlighted.
     * It is matched to rows by id only, although its type differs from the row items.
     */
    private var selectVideoItem: CarGreenBookVideoItem? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.right_ai_actual_video_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = dataList[position]
        val binding = RightDataVideoItemBinding.bind(holder.itemView)
        binding.apply {
            tvDec.text =
                if (TextUtils.isEmpty(item.videoShowName)) item.videoName else item.videoShowName
            // Any exception from the image load is printed and swallowed, so the title and
            // selection state below are still bound.
            try {
                Glide.with(holder.itemView)
                    .load(item.videoCover)
                    .into(binding.ivContent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        holder.itemView.setOnClickListener {
            // The adapter's current isPopup is written onto the item at tap time, not bind time,
            // so a later change to the field is picked up without a rebind.
            item.isPopup = isPopup
            // The query carries the row's id, the adapter's carSerialId and the row's
            // evaluationId. carSerialId may be null, so the builder receives whatever null
            // handling it applies.
            val url = UrlBuilder.url(Urls.ICT_300_EVALUATION_VIDEO_URL)
                .param("videoId", item.id)
                .param("serialId", carSerialId)
                .param("evaluationId", item.evaluationId)
                .build()
            log("智能实测-视频播放地址=$url")
            AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().currentActivity, null, url, 0)
        }
        // Both branches set the hint visibility and the text color, so a recycled row never keeps
        // the highlight of the item it showed before.
        if (selectVideoItem != null && selectVideoItem!!.id == dataList?.get(position)?.id) {
            binding.selectedHint.visible()
            binding.tvDec.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400))
        } else {
            binding.selectedHint.gone()
            binding.tvDec.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E))
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Only stores the item for the comparison in onBindViewHolder and does not notify the adapter.
     */
    fun setSelectedVideoItem(videoItem: CarGreenBookVideoItem) {
        this.selectVideoItem = videoItem
    }


}
