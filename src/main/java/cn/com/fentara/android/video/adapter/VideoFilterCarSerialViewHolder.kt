/*
 * Binds one car-series filter row: its picture, name, selection check and already-selected badge.
 * Taps on the row go to the adapter's callback with the item last bound. updateIsSelect serves
 * both the full bind and the adapter's payload path, so selection visuals change in one place.
 */
package cn.com.fentara.android.video.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemVideoFilterCarSerialBinding
import cn.com.fentara.android.browser.utils.showImage
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.video.data.VideoFilterCarSerial

/**
 * <pre>
 *     desc  : 视频：车系筛选ViewHolder
 * </pre>
 */
class VideoFilterCarSerialViewHolder(private val binding: ItemVideoFilterCarSerialBinding, click: VideoFilterCarSerialAdapter.OnFilterCarSerialClick) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set on every bind and read by the click listener installed once in init, so taps before the
     * first bind are ignored.
     */
    private var data: VideoFilterCarSerial? = null

    init {
        UiUtils.allCorner(binding.root, 8f)
        binding.root.setOnClickListener {
            data?.let(click::onClick)
        }
    }

    fun bind(serial: VideoFilterCarSerial) {
        data = serial

        // The reserved id Long.MIN_VALUE shows a bundled drawable instead of loading carImage.
        if (serial.carSerialId == Long.MIN_VALUE) {
            binding.ivSerial.setImageResource(R.drawable.img_video_filter_serial_all)
        } else {
            binding.ivSerial.showImage(serial.carImage)
        }

        binding.tvSerial.text = serial.carSerialName

        updateIsSelect(serial.isSelected)

        binding.tvHasSelect.visibility = if (serial.hasSelect) View.VISIBLE else View.GONE
        // Rows flagged hasSelect show the badge and stop reacting to taps.
        binding.root.isClickable = !serial.hasSelect
    }

    fun updateIsSelect(isSelect: Boolean) {
        binding.root.isSelected = isSelect
        binding.ivChecked.visibility = if (isSelect) View.VISIBLE else View.GONE
    }
}
