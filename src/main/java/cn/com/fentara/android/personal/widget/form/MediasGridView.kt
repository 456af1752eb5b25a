/*
 * Shows media items in a grid through a MediaAdapter that this view creates and keeps, forwarding
 * editability, the listener, the maximum count and new media lists to it. XML attributes set the
 * maximum count, column count and optional spacing during init; the column setter builds a fresh
 * grid layout manager that does not scroll, and the spacing setter swaps the spacing decoration.
 */
package cn.com.fentara.android.personal.widget.form

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.ui.recyclerview.GridSpacingItemDecoration
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.personal.widget.medias.ImageListener
import cn.com.fentara.android.personal.widget.medias.MediaAdapter

class MediasGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private val mediaAdapter = MediaAdapter()
    var spacingDp: Float = 4f
        set(value) {
            field = value
            updateSpacing()
        }
    var spanCount: Int = 3
        set(value) {
            field = value
            updateSpanCount()
        }
    var isEditable: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                mediaAdapter.setEditable(value)
            }
        }
    var listener: ImageListener?
        get() = mediaAdapter.listener
        set(value) {
            mediaAdapter.listener = value
        }
    var maxCount: Int
        get() = mediaAdapter.maxSize
        set(value) {
            mediaAdapter.maxSize = value
        }

    init {
        itemAnimator = null
        adapter = mediaAdapter
        context.obtainStyledAttributes(attrs, R.styleable.MediasGridView, 0, 0).apply {
            maxCount = getInteger(0, 9)
            // Always runs the spanCount setter, which has no change check, so a layout manager
            // exists after init even when the attribute is absent.
            spanCount = getInteger(2, 3)
            // Float.MIN_VALUE marks an absent attribute; without spacing, no
            // GridSpacingItemDecoration is added at all.
            val spacing = getDimension(1, Float.MIN_VALUE)
            if (spacing != Float.MIN_VALUE) {
                spacingDp = DisplayUtils.px2dp(spacing).toFloat()
            }
            recycle()
        }

    }
    private fun updateSpanCount() {
        // Zero or negative counts fall back to 3 columns.
        val spanCount = if (spanCount <= 0) {
            3
        } else {
            spanCount
        }
        layoutManager = object : GridLayoutManager(context, spanCount) {
            override fun canScrollVertically(): Boolean = false

            override fun canScrollHorizontally(): Boolean = false
        }
    }

    private fun updateSpacing() {
        // The spacing set before is taken off first, so gaps never add up.
        (0 until itemDecorationCount).map { getItemDecorationAt(it) }.filterIsInstance<GridSpacingItemDecoration>().forEach { removeItemDecoration(it) }
        addItemDecoration(GridSpacingItemDecoration(context, spacingDp))
        // Posted so the invalidation runs after the current pass instead of inside it.
        post { invalidateItemDecorations() }
    }

    fun updateMedias(medias: List<WritePostMedia>) {
        mediaAdapter.updateMedias(medias)
    }

}
