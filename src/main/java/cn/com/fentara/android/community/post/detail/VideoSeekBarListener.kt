/*
 * Drives the video seek bar: while the user drags, a time label replaces the info group, fold
 * toggle and audit status row, and on release the player seeks and those views return. The
 * fragment's isNotDragging flag is false during a user drag and set back to true on release.
 */
package cn.com.fentara.android.community.post.detail

import android.view.View
import android.widget.SeekBar
import cn.com.dalbelia.android.browser.databinding.IncludePostVideoDetailVerticalBinding
import cn.com.fentara.android.community.widget.video.getTimeLineText
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class VideoSeekBarListener(
    private val binding: IncludePostVideoDetailVerticalBinding,
    private val fragment: PostDetailVideoFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress changes not made by the user leave the label and the dragging flag untouched.
        if (fromUser) {
            binding.progressTv.text = getTimeLineText(progress, seekBar.max)
            binding.progressTv.visibility = View.VISIBLE
            fragment.isNotDragging = false
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        binding.infoG.visibility = View.GONE
        binding.extendCollapse.visibility = View.GONE
        binding.statusLl.visibility = View.GONE
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        // seekTo receives the raw progress, so progress and max share the player's position unit.
        fragment.player.seekTo(seekBar.progress.toLong())
        binding.progressTv.visibility = View.GONE
        binding.infoG.visibility = View.VISIBLE
        // The fold toggle returns only when isCollapse holds a non-null value.
        binding.extendCollapse.visibility =
            if (fragment.isCollapse.value != null) View.VISIBLE else View.GONE
        binding.statusLl.visibility = if (fragment.viewModel.viewState.value.showAuditStatus) View.VISIBLE else View.GONE
        fragment.isNotDragging = true
    }
}
