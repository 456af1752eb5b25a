/*
 * Switches the post text between a collapsed state and an expanded state, and toggles the
 * expand/collapse button and the full-screen button.
 */
package cn.com.fentara.android.community.post.detail

import android.text.method.LinkMovementMethod
import android.view.View

import cn.com.dalbelia.android.browser.databinding.IncludePostVideoDetailVerticalBinding

/**
 * 绑定展开/收起按钮及全屏按钮显示逻辑
 * @param pair first 为折叠状态（null 时隐藏展开/收起按钮），second 为全屏按钮的显示条件
 */
internal fun bindDetailExtendCollapse(fragment: PostDetailVideoFragment, vb: IncludePostVideoDetailVerticalBinding, pair: Pair<Boolean?, Boolean>) {
    val (extendCollapse, show) = pair
    // For example, show=true with extendCollapse=null or false shows full screen;
    // extendCollapse=true hides it.
    fragment.binding.vertical.fullScreen.visibility = if (show && extendCollapse != true) android.view.View.VISIBLE else android.view.View.GONE
    vb.extendCollapse.visibility = if (extendCollapse != null) android.view.View.VISIBLE else android.view.View.GONE
    extendCollapse?.let { ec ->
        vb.extendCollapse.isSelected = !ec
        vb.extendCollapse.text = if (ec) "展开" else "收起"
        vb.detailTv.maxLines = if (ec) 2 else Int.MAX_VALUE
        // When collapsed, taps go to the fragment's own touch handler and links are inert. When
        // expanded, the listener returns false so touches reach LinkMovementMethod.
        if (ec) {
            vb.detailTv.setOnTouchListener(fragment.linkMovementMethodOverride)
            vb.detailTv.movementMethod = null
        } else {
            vb.detailTv.setOnTouchListener { _: View, _ -> false }
            vb.detailTv.movementMethod = LinkMovementMethod()
        }
    }
}
