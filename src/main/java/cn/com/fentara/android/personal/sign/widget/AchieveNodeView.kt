/*
 * Draws one node of an achievement progress row from an AchieveNodeModel. It shows a status icon
 * picked by NodeStatus, a tag for rewards reached but not yet received, a selection marker,
 * optional sub text and a connecting line on the right. The caller passes in whether the node is
 * selected and whether the line shows.
 */
package cn.com.fentara.android.personal.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAchieveNodeBinding
import cn.com.fentara.android.personal.sign.data.AchieveNodeModel
import cn.com.fentara.android.personal.sign.data.NodeStatus

class AchieveNodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewAchieveNodeBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(nodeData: AchieveNodeModel, isSelect: Boolean, isShowRightLine: Boolean) {
        // The tag is only shown for nodes that are reached but not yet received
        binding.nodeTagIv.isInvisible = nodeData.nodeStatus != NodeStatus.COMPLETION_NO_RECEIVED
        // Three statuses share the got icon, and any status not listed falls to the no-reach icon.
        val statusIcon = when (nodeData.nodeStatus) {
            NodeStatus.COMPLETION_NO_RECEIVED -> R.drawable.img_achieve_node_waiting_got
            NodeStatus.COMPLETION_RECEIVED -> R.drawable.img_achieve_node_got
            NodeStatus.COMPLETION_NO_WEAR -> R.drawable.img_achieve_node_got
            NodeStatus.COMPLETION_WEAR -> R.drawable.img_achieve_node_got
            else -> R.drawable.img_achieve_node_no_reach
        }
        binding.nodeStatusIv.setImageResource(statusIcon)
        binding.selectView.isInvisible = !isSelect
        // Null or blank text hides the sub text with INVISIBLE, so it keeps its space, while the
        // right line below is hidden with GONE and frees its space.
        val hasText = !nodeData.itemText.isNullOrBlank()
        binding.nodeSubTextTv.text = nodeData.itemText
        binding.nodeSubTextTv.isInvisible = !hasText

        binding.rightLine.isVisible = isShowRightLine
    }
}
