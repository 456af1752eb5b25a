/*
 * Binds one column card: a cover, name and summary, plus up to two video slots taken from the
 * first two entries of videoList. Each slot loads its cover with Glide, shows the title and a
 * formatted duration, and opens the video through PocketLinkUtils when its cover is tapped. The
 * "more" button and the header avatar both open the column's appColumnLink. Each tap also sends a
 * VideoSensorHelper event tagged with the column name and the clicked element. bind stores that
 * name in columnName, so videoClick can read it later; bind must run before any click.
 */
package cn.com.fentara.android.browser.module.home.originalvideo.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ViewOriginalVideoItemBinding
import cn.com.fentara.android.browser.module.home.originalvideo.model.OriginalVideoModel
import cn.com.fentara.android.browser.module.home.originalvideo.model.Video
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.util.PocketLinkUtils
import cn.com.fentara.android.util.TimeConvert
import cn.com.fentara.android.video.VideoSensorHelper
import com.bumptech.glide.Glide

class OriginalVideoItemHolder(
    val binding: ViewOriginalVideoItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var columnName: String = ""

    fun bind(item: OriginalVideoModel) {
        Glide.with(binding.root).load(item.columnCover).into(binding.header)
        columnName = item.columnName ?: ""
        binding.name.text = columnName
        binding.desc.text = item.summary
        // getOrNull gives null when the column has fewer than two videos, so missing slots are
        // handled below and not thrown on.
        val item1 = item.videoList?.getOrNull(0)
        val item2 = item.videoList?.getOrNull(1)
        Glide.with(binding.root).load(item1?.coverImage).into(binding.image1)
        binding.text1.text = item1?.title
        // A missing duration counts as 0. The value is multiplied by 1000 before TimeConvert
        // formats it.
        binding.time1.text = TimeConvert.changeTimeStr((item1?.duration ?: 0) * 1000)
        // INVISIBLE, not GONE, so an empty slot keeps its space and the card layout does not
        // shift.
        binding.image1.visibility = if (item1 == null) View.INVISIBLE else View.VISIBLE
        binding.time1.visibility = if (item1 == null) View.INVISIBLE else View.VISIBLE

        Glide.with(binding.root).load(item2?.coverImage).into(binding.image2)
        binding.text2.text = item2?.title
        binding.time2.text = TimeConvert.changeTimeStr((item2?.duration ?: 0) * 1000)
        binding.image2.visibility = if (item2 == null) View.INVISIBLE else View.VISIBLE
        binding.time2.visibility = if (item2 == null) View.INVISIBLE else View.VISIBLE

        // The listener is still set for an empty slot; videoClick then receives null.
        binding.cover1.setOnClickListener {
            videoClick(it.context, item1)
        }

        binding.cover2.setOnClickListener {
            videoClick(it.context, item2)
        }

        // One shared listener, so "more" and the header differ only in their tracking label.
        val listener = View.OnClickListener {
            AppUriJumpUtils.dispatchByUrl(it.context, item.appColumnLink)
        }
        binding.more.setOnClickListener {
            VideoSensorHelper.trackDalbeLiaOriginalElementClick(columnName, "查看全部")
            listener.onClick(it)
        }
        binding.header.setOnClickListener {
            VideoSensorHelper.trackDalbeLiaOriginalElementClick(columnName, "栏目头像")
            listener.onClick(it)
        }

    }

    /**
     * For a null item, toString turns articleId and type into the text "null", while the other
     * fields are passed as null.
     */
    private fun videoClick(context: Context, item: Video?) {
        PocketLinkUtils.recommendVideo(
            context,
            item?.articleId.toString(),
            item?.type.toString(),
            item?.videoUrl,
            item?.isSmartVideo,
            null, "首页-原创tab", item?.title, null
        )
        VideoSensorHelper.trackDalbeLiaOriginalElementClick(columnName, "视频卡片")
    }
}
