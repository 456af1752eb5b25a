/*
 * Sets the body input hint: forward mode asks for an opinion of 30+ characters, otherwise it
 * invites sharing and # topics.
 */
package cn.com.fentara.android.community.post.write

import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding

/**
 * 设置正文输入框提示内容
 */
private suspend fun FragmentCommunityWritePostBinding.updateContentHint(isForwardMode: Boolean) {
    etText.hint = if (isForwardMode) {
        "为共创和谐美好社区，转发内容需要发表30字以上观点哦~"
    } else {
        "交流新车新鲜事，分享精彩车生活~输入#可在正文中插入关联话题哦~"
    }
}
