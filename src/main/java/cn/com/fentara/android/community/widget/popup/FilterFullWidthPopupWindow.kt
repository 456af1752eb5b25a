/*
 * Full-screen-width popup that hosts FilterFullWidthPopupAdapter in a vertical list over a
 * translucent dark backdrop. A row tap goes from the adapter into the lambda, on to the public
 * filterPopupCallback, and then closes the window. Taps on the backdrop close it without reporting
 * anything. Each show call first pushes the caller's current selection into the adapter and then
 * displays the window.
 */
package cn.com.fentara.android.community.widget.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.dalbelia.android.browser.databinding.PopupFilterFullWidthBinding
import cn.com.fentara.android.community.find.bean.CommunityFilterBean

/**
 * @param popupHeight 默认-2
 */
/**
 * Filter PopupWindow
 */
class FilterFullWidthPopupWindow(
    context: Context,
    filterItems: List<CommunityFilterBean>,
    popupHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT
) : PopupWindow(context) {
    private val binding = PopupFilterFullWidthBinding.inflate(LayoutInflater.from(context))
    /**
     * The lambda becomes the adapter's FilterPopupCallback and reads filterPopupCallback only at
     * tap time, so that property may be assigned after construction; if it is null the window
     * still dismisses.
     */
    private val filterPopupAdapter = FilterFullWidthPopupAdapter(filterItems) {
        filterPopupCallback?.onItemSelected(it)
        dismiss()
    }
    var filterPopupCallback: FilterPopupCallback? = null

    init {
        contentView = binding.root
        // Fills the window with translucent black, so the area around the list appears dimmed.
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        isFocusable = true
        isOutsideTouchable = true
        // Width always spans the parent, while height comes from the constructor argument, which
        // defaults to WRAP_CONTENT.
        width = MATCH_PARENT
        //默认window height wrap_content
        height = popupHeight

        binding.filters.apply {
            adapter = filterPopupAdapter
            layoutManager = LinearLayoutManager(context)
        }

        //dismiss click here
        binding.root.setOnClickListener {
            // Row views consume their own clicks, so only taps on the root outside the rows reach
            // this listener.
            dismiss()
        }
    }

    /**
     * Show current filter
     * [anchorView] supplies the window token; the popup is placed by [gravity] and [y]
     */
    @JvmOverloads
    fun show(anchorView: View, selectId: Int, y: Int, gravity: Int = Gravity.TOP or Gravity.END) {
        filterPopupAdapter.update(selectId)
        // The x offset is fixed at 0 because the window is full width; only gravity and y position
        // it.
        showAtLocation(anchorView, gravity, 0, y)
    }
}
