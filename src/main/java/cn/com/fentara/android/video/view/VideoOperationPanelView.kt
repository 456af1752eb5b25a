/*
 * Shows a settings panel with three font-size options, six playback-speed options, up to three
 * video-quality options and a report button. The font and speed views are filled once at
 * construction from the shared textFontList and speedList. Quality views are filled later by
 * setVideoQualityList. A click first updates the highlighted option in that group and then
 * notifies the optional Callbacks. setData only restores the highlights and notifies nobody.
 * Quality highlighting reads the stored quality list, so setVideoQualityList should run before
 * setSelectQuality or setData.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewVideoOperationPanelBinding
import cn.com.fentara.android.video.data.Speed
import cn.com.fentara.android.video.data.TextFont
import cn.com.fentara.android.video.data.VideoQuality
import cn.com.fentara.android.video.data.speedList
import cn.com.fentara.android.video.data.textFontList

class VideoOperationPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflating with this view as the parent attaches the layout directly under the
     * ConstraintLayout.
     */
    private val binding = ViewVideoOperationPanelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The order of these views sets their pairing by index with textFontList, and speedListView
     * pairs the same way with speedList.
     */
    private val fontSizeListView = mutableListOf<TextView>().apply {
        add(binding.smallFontTv)
        add(binding.middleFontTv)
        add(binding.bigFontTv)
    }
    private val speedListView = mutableListOf<TextView>().apply {
        add(binding.speed1Tv)
        add(binding.speed2Tv)
        add(binding.speed3Tv)
        add(binding.speed4Tv)
        add(binding.speed5Tv)
        add(binding.speed6Tv)
    }
    private val videoQualityListView = mutableListOf<TextView>().apply {
        add(binding.quality1Tv)
        add(binding.quality2Tv)
        add(binding.quality3Tv)
    }
    /**
     * This list holds the last list given to setVideoQualityList, and setSelectQuality reads from
     * it.
     */
    private val videoQualityList = mutableListOf<VideoQuality>()

    private var selectFont: TextFont? = null
    private var selectSpeed: Speed? = null
    private var selectQuality: VideoQuality? = null

    var callbacks: Callbacks? = null

    init {

        // textFontList needs at least three entries and speedList at least six, because each view
        // reads the entry at its own index.
        fontSizeListView.forEachIndexed { index, view ->
            val font = textFontList[index]
            view.apply {
                text = font.showText
                // The highlight changes even when callbacks is null, so a click with no listener
                // still updates the panel.
                setOnClickListener {
                    setSelectFont(font)
                    callbacks?.onFontSelect(font)
                }
            }
        }

        speedListView.forEachIndexed { index, view ->
            val speed = speedList[index]
            view.apply {
                text = speed.showText
                setOnClickListener {
                    setSelectSpeed(speed)
                    callbacks?.onSpeedSelect(speed)

                }
            }
        }

        binding.reportTv.setOnClickListener {
            callbacks?.onReportClick()
        }
    }

    /**
     * Each call replaces the click listeners on the visible quality views.
     */
    fun setVideoQualityList(videoQualityList: List<VideoQuality>) {
        this.videoQualityList.clear()
        this.videoQualityList.addAll(videoQualityList)
        // This indexes the argument list, not the stored copy; views with no matching quality
        // are hidden, and entries past the third are ignored.
        videoQualityListView.forEachIndexed { index, view ->
            val quality = videoQualityList.getOrNull(index)
            view.visibility = if (quality == null) View.GONE else View.VISIBLE
            if (quality == null) return@forEachIndexed
            view.apply {
                text = quality.tips
                setOnClickListener {
                    setSelectQuality(quality)
                    callbacks?.onVideoQualitySelect(quality)
                }
            }
        }
    }

    fun setSelectFont(selectFont: TextFont) {
        this.selectFont = selectFont
        // Options match by their times value rather than by object identity, so an equal instance
        // created elsewhere still highlights the right view.
        fontSizeListView.forEachIndexed { index, view ->
            view.isSelected = textFontList[index].times == selectFont.times
        }
    }

    fun setSelectSpeed(selectSpeed: Speed) {
        this.selectSpeed = selectSpeed
        // For example, if selectSpeed.speed equals speedList[2].speed, only speed3Tv ends up
        // selected and the other five are cleared.
        speedListView.forEachIndexed { index, view ->
            view.isSelected = speedList[index].speed == selectSpeed.speed
        }
    }

    fun setSelectQuality(selectQuality: VideoQuality) {
        this.selectQuality = selectQuality
        // If no quality list has been stored, getOrNull gives null for every view and every
        // quality view is deselected.
        videoQualityListView.forEachIndexed { index, view ->
            view.isSelected = videoQualityList.getOrNull(index)?.tips == selectQuality.tips
        }
    }

    /**
     * Font and speed are applied before quality, and the quality highlight depends on an earlier
     * setVideoQualityList call.
     */
    fun setData(selectFont: TextFont, selectSpeed: Speed, selectQuality: VideoQuality) {
        setSelectFont(selectFont)
        setSelectSpeed(selectSpeed)
        setSelectQuality(selectQuality)
    }

    interface Callbacks {
        fun onFontSelect(textFont: TextFont)
        fun onSpeedSelect(speed: Speed)
        fun onVideoQualitySelect(quality: VideoQuality)
        fun onReportClick()
    }
}
