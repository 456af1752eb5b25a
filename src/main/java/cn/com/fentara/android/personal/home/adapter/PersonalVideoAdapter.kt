/*
 * Shows a paged list of videos as cards with a cover image, title, duration and stats. Paging
 * supplies the items, and the diff callback matches them by id. Each holder keeps the item it last
 * bound so that its single click listener reports that video to the callback given to the adapter.
 * View counts, likes and comments appear only for the viewer's own videos.
 */
package cn.com.fentara.android.personal.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemPersonalVideoBinding
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.home.entity.PersonalVideo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 个人页用户视频适配器
 */
class PersonalVideoAdapter(
    private val onPersonalVideoClick: (PersonalVideo) -> Unit
) : PagingDataAdapter<PersonalVideo, PersonalVideoViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PersonalVideo>() {
            // Two entries count as the same row when their ids match, and they are redrawn only
            // when the whole item differs by equality.
            override fun areItemsTheSame(oldItem: PersonalVideo, newItem: PersonalVideo) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PersonalVideo, newItem: PersonalVideo) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalVideoViewHolder {
        val binding = ItemPersonalVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalVideoViewHolder(binding, onPersonalVideoClick)
    }

    override fun onBindViewHolder(holder: PersonalVideoViewHolder, position: Int) {
        // getItem returns null for a placeholder row; such a row is left unbound.
        getItem(position)?.also { holder.bindTo(it) }
    }

    inner class PersonalVideoViewHolder(
        private val binding: ItemPersonalVideoBinding,
        private val onPersonalVideoClick: (PersonalVideo) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every bind, so a recycled holder's listener reports the video it shows now.
         * Before the first bind it is null, and a click does nothing.
         */
        private var curItem: PersonalVideo? = null

        init {
            UiUtils.allCorner(binding.root, 8)
            // Registered once per holder rather than per bind, and it reads curItem when the click
            // happens.
            binding.root.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                curItem?.also(onPersonalVideoClick)
            }
        }

        fun bindTo(item: PersonalVideo) {
            this.curItem = item

            binding.tvVideoTitle.text = item.videoTitle

            binding.tvVideoVisitCount.apply {
                text = "浏览${item.visitCount}"
                // Shown only on the owner's view and only for counts of 0 or more. For example, a
                // count of 12 reads "浏览12", while -1 hides the view.
                visibility = if (item.isSelf && item.visitCount >= 0) View.VISIBLE else View.GONE
            }

            binding.tvVideoDuration.text = item.videoDuration

            binding.ivVideoHover.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The "h," prefix makes the height follow the width: 172 wide gives 97 high
                    // for horizontal covers and 229 high for the rest.
                    dimensionRatio = if (item.isHorizontal) "h,172:97" else "h,172:229"
                }
                // Deferred until after layout so that width and height reflect the new ratio and
                // the image is sized to them. Any exception thrown while starting the load is
                // dropped.
                post {
                    runCatching {
                        Glide.with(this)
                            .load(item.videoCover)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .override(width, height)
                            )
                            .into(this)
                    }
                }
            }

            // Publish time always comes first. For an owner's short video with 5 likes and 0
            // comments, the result is "<time>  5点赞  0评论". For someone else's video it is the time
            // alone.
            val extraInfo = mutableListOf(item.publishTime)
            val likeCount = item.likeCount
            val commentCount = item.commentCount
            if (likeCount >= 0 && item.isSelf && item.isShortVideo) {
                extraInfo.add("${likeCount}点赞")
            }
            if (commentCount >= 0 && item.isSelf) {
                extraInfo.add("${commentCount}评论")
            }

            binding.tvVideoInfo.text = extraInfo.joinToString("  ")
        }
    }
}
