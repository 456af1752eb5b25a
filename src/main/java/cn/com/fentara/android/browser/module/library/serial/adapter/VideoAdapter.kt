/*
 * Shows video items as rows with a title and cover, and opens a video page when a row is tapped.
 * The click listener registered in init reads the tapped item. It adds that item's id, plus the
 * serialId and tagId kept by setId, to a fixed video URL and dispatches the result. Until setId
 * runs, those two parameters are an empty string and 0.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemSmartTagVideoBinding
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.serial.data.SmartTagPopData
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import com.aliyun.svideo.common.utils.UrlBuilder

class VideoAdapter :
    BaseQuickAdapter<SmartTagPopData.SingleVideoVOBean.VideoBasicVOBean, BaseViewHolder>(
        R.layout.item_smart_tag_video
    ) {
    private var serialId = ""
    private var tagId = 0
    private var lastClickTime: Long = 0

    init {
        setOnItemClickListener { adapter, _, position ->
            // 防抖 500
            val currentClickTime = System.currentTimeMillis()
            // Rejected clicks do not move lastClickTime, so taps at 1000, 1400 and 1600 ms open
            // two pages: 1400 falls within 500 ms of 1000, but 1600 does not.
            if (currentClickTime - lastClickTime > 500) {
                lastClickTime = currentClickTime
                val item =
                    adapter.getItem(position) as SmartTagPopData.SingleVideoVOBean.VideoBasicVOBean
                val uri = UrlBuilder.url(Urls.ICT_300_EVALUATION_VIDEO_URL)
                    .param("videoId", item.id)
                    .param("serialId", serialId)
                    .param("tagId", tagId)
                    .build()
                log("视频播放地址=$uri")
                // The page opens from the activity that PcAcManager reports as current at click
                // time.
                AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().currentActivity, null, uri, 0)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, data: SmartTagPopData.SingleVideoVOBean.VideoBasicVOBean) {
        // The binding is rebuilt from the recycled item view on every bind.
        val binding = ItemSmartTagVideoBinding.bind(helper.itemView)
        // A null or empty title clears the text the view already holds.
        if (!data.videoTitle.isNullOrEmpty()) {
            binding.tvVideoTitle.text = data.videoTitle
        } else {
            binding.tvVideoTitle.text = ""
        }
        GlideUtils.loadImage(data.cover, binding.ivVideoPic, R.drawable.app_thumb_default_240_160)
    }

    fun setId(serialId: String, tagId: Int) {
        this.serialId = serialId
        this.tagId = tagId
    }
}
