/*
 * A seek bar with played and total time labels whose max, progress and secondary progress take the
 * caller's position values cast straight to Int. Drags are reported to seekPositionChangeListener
 * as StartSeek, then Seeking for each user change, then EndSeek with the final progress. In live
 * mode the bar is pinned to its end, the labels are hidden, touches are swallowed and the position
 * setters do nothing. Each setter updates the UI only when its value changes.
 */
package cn.com.fentara.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar

import cn.com.fentara.video.SeekPositionChangeListener
import cn.com.fentara.video.databinding.VideoSeekbarBinding
import cn.com.fentara.video.getTimeFormat

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class VideoProgressSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs),SeekBar.OnSeekBarChangeListener  {

    private val binding:VideoSeekbarBinding = VideoSeekbarBinding.inflate(LayoutInflater.from(context),this,true)
    private var totalPosition:Long = 0L
    private var currentPosition:Long = 0L
    private var bufferPosition = 0L

    init {
        binding.sbVideo.setOnSeekBarChangeListener(this)
    }

    var seekPositionChangeListener:SeekPositionChangeListener? = null

    /**
     * The touch listener reads the property when a touch arrives, so it sees the value stored at
     * the end of this setter.
     */
    var isLive:Boolean = false
        set(value) {
            binding.sbVideo.isClickable = !value
            binding.sbVideo.isFocusable = !value
            binding.tvPlayDuration.visibility = if(value) View.GONE else View.VISIBLE
            binding.tvTotalDuration.visibility = if(value) View.GONE else View.VISIBLE
            // Swallow touches while live so the bar can't be dragged
            binding.sbVideo.setOnTouchListener { view, motionEvent ->
                isLive
            }
            if(value)
                binding.sbVideo.progress = binding.sbVideo.max
            field = value
        }

    fun setTotalPosition(duration:Long) {
        if(isLive)
            return
        // Skipping unchanged values avoids reformatting the label on every tick; toInt wraps
        // durations above Int.MAX_VALUE.
        if(totalPosition != duration) {
            binding.tvTotalDuration.text = duration.getTimeFormat()
            binding.sbVideo.max = duration.toInt()
            totalPosition = duration
        }
    }

    fun getTotalPosition() = totalPosition

    fun setCurrentPosition(currentPosition:Long) {
        if(isLive)
            return
        if(this.currentPosition != currentPosition) {
            binding.tvPlayDuration.text = currentPosition.getTimeFormat()
            // A programmatic progress change reaches onProgressChanged with fromUser false, so it
            // is not reported back as a seek.
            binding.sbVideo.progress = currentPosition.toInt()
            this.currentPosition = currentPosition
        }
    }

    fun getCurrentPosition() = currentPosition

    fun setBufferPosition(bufferPosition:Long) {
        if(isLive)
            return
        if(this.bufferPosition != bufferPosition) {
            binding.sbVideo.secondaryProgress = bufferPosition.toInt()
            this.bufferPosition = bufferPosition
        }
    }

    fun getBufferPosition() = bufferPosition

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only drags and taps are forwarded, in the same unit as the values given to
        // setTotalPosition.
        if(fromUser) {
            seekPositionChangeListener?.seekPositionChange(SeekPositionChangeListener.Status.Seeking(progress))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        seekPositionChangeListener?.seekPositionChange(SeekPositionChangeListener.Status.StartSeek)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        seekPositionChangeListener?.seekPositionChange(SeekPositionChangeListener.Status.EndSeek(seekBar.progress))
    }
}
