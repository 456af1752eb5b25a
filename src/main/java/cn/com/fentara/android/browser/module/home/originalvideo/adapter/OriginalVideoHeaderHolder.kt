/*
 * Binds one OriginalVideoModel into the featured header row: bind fills the column head, the big
 * cover and the four strip cards, and it wires every tap. Video taps go through videoClick and
 * then openVideo, which asks PocketLinkUtils.recommendVideo to open the video and tracks a 视频卡片
 * click. Taps on the header, the more text and the arrow each track their own element name and
 * then dispatch the column link. columnName is the only state kept between bind and these
 * handlers, so a tap tracked after a rebind uses the newest column's name.
 */
package cn.com.fentara.android.browser.module.home.originalvideo.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ViewOriginalVideoHeaderBinding
import cn.com.fentara.android.browser.module.home.originalvideo.model.OriginalVideoModel
import cn.com.fentara.android.browser.module.home.originalvideo.model.Video
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.util.PocketLinkUtils
import cn.com.fentara.android.video.VideoSensorHelper
import com.bumptech.glide.Glide

/**
 * The first (featured) column of the 原创 tab: column head, a big cover of its smart video (or of
 * its first video), and up to four more videos in a horizontal strip.
 */
class OriginalVideoHeaderHolder(
    val binding: ViewOriginalVideoHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept as a field because the click lambdas and openVideo read it when the tap happens, not
     * when bind runs. It is empty when the model has no column name.
     */
    private var columnName: String = ""

    fun bind(item: OriginalVideoModel) {
        Glide.with(binding.root).load(item.columnCover).into(binding.header)
        columnName = item.columnName ?: ""
        binding.name.text = columnName
        binding.desc.text = item.summary

        val videos = item.videoList.orEmpty()
        val first = videos.firstOrNull()
        // The smart video is shown by its cover; tapping it opens the player page.
        binding.playerView.visibility = View.GONE
        // The cover always comes from the first video, even when a smart video URL exists. With an
        // empty list, Glide is given a null model.
        Glide.with(binding.root).load(first?.coverImage).into(binding.bigImage)
        binding.bigImage.setOnClickListener {
            // A non-empty smartVideoUrl wins over the first video: its id is passed as a string,
            // its type as empty, and the title comes from the first video. With neither a smart
            // URL nor any video, the tap does nothing.
            if (!item.smartVideoUrl.isNullOrEmpty()) {
                openVideo(it.context, item.smartVideoId?.toString(), "", item.smartVideoUrl, true, first?.title)
            } else if (first != null) {
                videoClick(it.context, first)
            }
        }

        // Example: with three videos, card1 and card2 show videos 2 and 3, while card3 and card4
        // are hidden. getOrNull keeps indexes past the end from throwing.
        val cards = listOf(binding.card1, binding.card2, binding.card3, binding.card4)
        cards.forEachIndexed { index, card ->
            // The big cover shows the first video, so the strip starts at the second.
            val video = videos.getOrNull(index + 1)
            // Visibility is set on every bind because holders are reused, so a card shown for a
            // longer list is hidden again for a shorter one.
            card.visibility = if (video == null) View.GONE else View.VISIBLE
            if (video != null) {
                bindCard(card, video)
                card.setOnClickListener { videoClick(it.context, video) }
            }
        }
        // The strip is hidden when there is at most one video, because that video is already on
        // the big cover.
        binding.videoScrollList.visibility = if (videos.size > 1) View.VISIBLE else View.GONE

        // One shared action serves the three column-link targets below; each target tracks its own
        // element name before running it.
        val listener = View.OnClickListener {
            AppUriJumpUtils.dispatchByUrl(it.context, item.appColumnLink)
        }
        binding.more.setOnClickListener {
            VideoSensorHelper.trackDalbeLiaOriginalElementClick(columnName, "查看全部")
            listener.onClick(it)
        }
        binding.arrow.setOnClickListener {
            VideoSensorHelper.trackDalbeLiaOriginalElementClick(columnName, "查看全部")
            listener.onClick(it)
        }
        binding.header.setOnClickListener {
            VideoSensorHelper.trackDalbeLiaOriginalElementClick(columnName, "栏目头像")
            listener.onClick(it)
        }
    }

    /** A card shows the video's cover in its first picture and the title in its first text. */
    private fun bindCard(card: LinearLayout, video: Video) {
        firstChild(card, ImageView::class.java)?.let {
            Glide.with(binding.root).load(video.coverImage).into(it)
        }
        firstChild(card, TextView::class.java)?.text = video.title
    }

    /**
     * Depth-first search that tests each child before its subtree and returns the first match in
     * layout order, or null when nothing matches. This lets bindCard work whatever nesting the
     * card layout has.
     */
    private fun <T : View> firstChild(group: ViewGroup, type: Class<T>): T? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (type.isInstance(child)) return type.cast(child)
            if (child is ViewGroup) firstChild(child, type)?.let { return it }
        }
        return null
    }

    private fun videoClick(context: Context, item: Video) {
        openVideo(context, item.articleId.toString(), item.type.toString(), item.videoUrl, item.isSmartVideo, item.title)
    }

    /**
     * The source label and both null arguments are fixed for this tab. The click is tracked after
     * the open request, under the current columnName.
     */
    private fun openVideo(context: Context, id: String?, type: String, url: String?, isSmart: Boolean?, title: String?) {
        PocketLinkUtils.recommendVideo(context, id, type, url, isSmart, null, "首页-原创tab", title, null)
        VideoSensorHelper.trackDalbeLiaOriginalElementClick(columnName, "视频卡片")
    }
}
