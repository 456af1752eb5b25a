/*
 * Popup that shows FilterPopupAdapter rows in a list with dividers, positioned by caller-given
 * gravity and offsets. A row tap flows from the adapter into the lambda, which forwards the id to
 * the public filterPopupCallback and dismisses the window. Each show call first pushes the current
 * selection into the adapter so that the matching row is highlighted.
 */
package cn.com.fentara.android.community.widget.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.dalbelia.android.browser.databinding.PopCommunityFilterBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.community.find.bean.CommunityFilterBean

/**
 * Filter PopupWindow
 */
class FilterPopupWindow(context: Context, filterItems: List<CommunityFilterBean>) : PopupWindow(context) {
    private val binding = PopCommunityFilterBinding.inflate(LayoutInflater.from(context))
    /**
     * The callback property is read at tap time, so it can be set after construction; dismissal
     * happens whether or not it is set.
     */
    private val filterPopupAdapter = FilterPopupAdapter(filterItems) {
        filterPopupCallback?.onItemSelected(it)
        dismiss()
    }
    var filterPopupCallback: FilterPopupCallback? = null
    init {
        contentView = binding.root
        // ColorDrawable with no color argument gives a transparent background.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        isOutsideTouchable = true
        // The inflated root is the list view itself, so adapter and layout manager are set on it
        // directly.
        binding.root.apply {
            adapter = filterPopupAdapter
            layoutManager = LinearLayoutManager(context)
            // Adds dividers between rows through the project builder, using a translucent divider
            // color.
            addItemDecoration(
                LinearSpacingItemDecoration.Builder(context, 0.5f)
                    .apply { divider(Color.parseColor("#33EBEBEB"), 12f, false) }
                    .build()
            )
        }
    }

    /**
     * Show current filter
     * [anchorView] supplies the window token; the popup is placed by [gravity], [x] and [y]
     */
    @JvmOverloads
    fun show(anchorView: View, selectId: Int, x: Int, y: Int, gravity: Int = Gravity.TOP or Gravity.END, ) {
        filterPopupAdapter.update(selectId)
        // Unlike the full-width popup, this one takes both x and y offsets relative to the given
        // gravity.
        showAtLocation(anchorView, gravity, x, y)
    }
}
