/*
 * A popup that lists filter choices in a vertical RecyclerView with thin divider lines between
 * rows. Tapping a row passes that item to filterPopupCallback and closes the popup. show() first
 * hands the selected id to the adapter and then opens the window at an offset from a screen edge.
 * Set the callback before the user taps, because a tap with no callback only dismisses the popup.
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
import cn.com.dalbelia.android.browser.databinding.PopupCommunityFilterBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.community.find.bean.CommunityFilterBean

class FilterPopupWindowV2(
    context: Context,
    filterItems: List<CommunityFilterBean>
) : PopupWindow(context) {

    private val binding = PopupCommunityFilterBinding.inflate(LayoutInflater.from(context))

    var filterPopupCallback: FilterPopupCallback? = null

    /**
     * The lambda gets the tapped item, forwards it to the callback if one is set, and then
     * dismisses the window.
     */
    private val filterPopupAdapter = FilterPopupAdapterV2(filterItems) {
        filterPopupCallback?.onItemSelected(it)
        dismiss()
    }

    init {
        contentView = binding.root
        // 设置 pop 背景
        setBackgroundDrawable(ColorDrawable())
        // Together with the background drawable set just above, these two flags let a touch
        // outside the popup dismiss it. Being focusable also lets the popup take key events such
        // as Back.
        isFocusable = true
        isOutsideTouchable = true

        binding.rv.run {
            adapter = filterPopupAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearSpacingItemDecoration.Builder(context, 0.5f).run {
                    divider(Color.parseColor("#FFEBEBEB"), 12f, false, true)
                    build()
                }
            )
        }
    }

    @JvmOverloads
    fun show(anchorView: View, selectId: Int, x: Int, y: Int, gravity: Int = Gravity.TOP or Gravity.END) {
        // The selection goes to the adapter before showAtLocation, so the list appears already
        // updated. With the default TOP|END gravity, x is measured from the right edge and y from
        // the top edge.
        filterPopupAdapter.update(selectId)
        showAtLocation(anchorView, gravity, x, y)
    }

}
