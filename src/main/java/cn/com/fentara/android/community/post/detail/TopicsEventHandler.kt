/*
 * Passes a like event to the like icon with a second argument of true; other event types are
 * ignored.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.databinding.IncludePostVideoDetailVerticalBinding

/**
 * 处理帖子详情事件（当前仅点赞联动）
 */
internal fun handleTopicsEvent(
    vb: IncludePostVideoDetailVerticalBinding,
    event: NewPostDetailTopicsEvent
) {
    if (event is NewPostDetailTopicsEvent.PostLike) {
        vb.likeIcon.setLike(event.isLike, true)
    }
}
