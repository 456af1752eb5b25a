/*
 * Shows recommended videos as rows with a cover image, title, play and comment counts and
 * duration, and opens the tapped video through AppUriJumpUtils. Rows are keyed by video id twice:
 * DiffConfig matches old and new items by id, and stable ids keep a row tied to the same video
 * across list updates. A tap uses the video's own appUrl when present, otherwise a video-page link
 * built from the id.
 */
package cn.com.fentara.android.video.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.LayoutRecommendVideoViewBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.video.data.RecommendVideo
import com.bumptech.glide.Glide

class RecommendVideoAdapter :
    ListAdapter<RecommendVideo, RecommendVideoAdapter.RecommendVideoVideoViewHolder>(
        DiffConfig()
    ) {

    init {
        // RecyclerView only accepts this before the adapter has observers; with it on, ids from
        // getItemId must be distinct, or two videos sharing an id are treated as one row.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendVideoVideoViewHolder {
        val binding = LayoutRecommendVideoViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return RecommendVideoVideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendVideoVideoViewHolder, position: Int) {
        val record = getItem(position)
        if (record != null) {
            holder.bind(record)
        }
    }

    override fun getItemId(position: Int): Long = getItem(position).id

    class DiffConfig : DiffUtil.ItemCallback<RecommendVideo>() {
        override fun areItemsTheSame(oldItem: RecommendVideo, newItem: RecommendVideo): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Items with the same id are rebound only when RecommendVideo's equals reports a
         * difference.
         */
        override fun areContentsTheSame(oldItem: RecommendVideo, newItem: RecommendVideo): Boolean {
            return oldItem == newItem
        }

    }

    class RecommendVideoVideoViewHolder(private val binding: LayoutRecommendVideoViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var item: RecommendVideo? = null

        fun bind(videoData: RecommendVideo) {
            item = videoData
            binding.apply {
                Glide.with(root.context).load(videoData.coverUrl).into(videoCoverIv)
                videoTitleTv.text = videoData.title
                playInfoTv.text = "${videoData.playCount}播放  ${videoData.commentCount}评论"
                durationTv.text = videoData.duration

                root.setOnClickListener {
                    // TextUtils.isEmpty treats both null and "" as missing, so either falls back
                    // to the link built from the id.
                    if (TextUtils.isEmpty(videoData.appUrl)) {
                        // The cast requires the row's context to be an Activity.
                        AppUriJumpUtils.dispatchByUrl(
                            it.context as Activity,
                            null,
                            "pcautobrowser://video-page?videoId=${videoData.id}"
                        )
                    } else {
                        AppUriJumpUtils.dispatchByUrl(
                            it.context as Activity,
                            null,
                            videoData.appUrl
                        )
                    }
                }
            }
        }
    }
}
