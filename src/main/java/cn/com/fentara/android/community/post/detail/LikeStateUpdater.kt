package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.databinding.IncludePostVideoDetailVerticalBinding

/**
 * 更新点赞区域文字 / 选中状态。
 * @param text 点赞文字展示内容
 * @param isLike 是否已点赞
 */
internal fun updateLikeState(vb: IncludePostVideoDetailVerticalBinding, text: String, isLike: Boolean) {
    // Text, selection and icon change together here; setLike gets only one argument.
    vb.like.text = text
    vb.like.isSelected = isLike
    vb.likeIcon.setLike(isLike)
}
