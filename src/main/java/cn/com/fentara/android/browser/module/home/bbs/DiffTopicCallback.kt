/*
 * Tells RecyclerView's DiffUtil how to compare two topic items. Items with the same tid are
 * treated as the same entry. Their contents count as equal only when every listed author, text,
 * flag, time and count field matches.
 */
package cn.com.fentara.android.browser.module.home.bbs

import androidx.recyclerview.widget.DiffUtil

import cn.com.fentara.android.browser.module.home.bbs.model.PostsDetailModel

class DiffTopicCallback: DiffUtil.ItemCallback<PostsDetailModel.TopicsBean>() {
    /**
     * Identity rests on tid alone, so an edited topic with the same tid is matched and rebound
     * rather than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: PostsDetailModel.TopicsBean, newItem: PostsDetailModel.TopicsBean): Boolean {
        return oldItem.tid == newItem.tid
    }

    override fun areContentsTheSame(oldItem: PostsDetailModel.TopicsBean, newItem: PostsDetailModel.TopicsBean): Boolean {
        // Each nullable string field must be non-null on both sides before it is compared. So a
        // field that is null in both items still makes this return false, and DiffUtil rebinds the
        // row. For example, brief null in old and new gives false even when every other field
        // matches.
        return oldItem.authorCityName != null && newItem.authorCityName != null && oldItem.authorCityName == newItem.authorCityName
                && oldItem.authorCarName != null && newItem.authorCarName != null && oldItem.authorCarName == newItem.authorCarName
                && oldItem.authorHead != null && newItem.authorHead != null && oldItem.authorHead == newItem.authorHead
                && oldItem.authorNickname != null && newItem.authorNickname != null && oldItem.authorNickname == newItem.authorNickname
                && oldItem.authorVip == newItem.authorVip
                && oldItem.brief != null && newItem.brief != null && oldItem.brief == newItem.brief
                && oldItem.isPick == newItem.isPick
                && oldItem.isPick2 == newItem.isPick2
                && oldItem.isRecommend == newItem.isRecommend
                && oldItem.lastPostAt == newItem.lastPostAt
                && oldItem.lastPostMessage != null && newItem.lastPostMessage != null && oldItem.lastPostMessage == newItem.lastPostMessage
                && oldItem.replyCount == newItem.replyCount
                && oldItem.title != null && newItem.title != null && oldItem.title == newItem.title
                && oldItem.praiseCount == newItem.praiseCount
                && oldItem.praised == newItem.praised
    }
}
