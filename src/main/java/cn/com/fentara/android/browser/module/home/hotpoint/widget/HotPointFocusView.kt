/*
 * Shows a vertical list of focus cards that collapses to the first three, with a toggle text view,
 * when there are more. bindData copies the list into dataList, and setData rebuilds every card
 * from scratch on each call. The toggle flips expand and calls setData again on that stored copy.
 * The toggle view is created once and is added to or removed from this layout as the item count
 * crosses three. The expand flag carries over between bindData calls.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewHotPointFocusBinding
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointFocusModel
import cn.com.fentara.android.browser.utils.Res

class HotPointFocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        ViewHotPointFocusBinding.inflate(LayoutInflater.from(context), this)

    /**
     * bindData never resets this, so a new list of more than three items opens in whatever state
     * the user last chose.
     */
    private var expand = false

    /**
     * A single toggle, reused across rebuilds. It is appended to this LinearLayout after the
     * inflated card container, not inside the container.
     */
    private val expandOrCollapseTv = TextView(context)

    /**
     * The view's own copy of the bound list. The toggle's click handler rebuilds from this copy,
     * so later changes to the caller's list do not reach the view.
     */
    private val dataList = ArrayList<HotPointFocusModel>()

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.shape_solid_white_corners_12dp)

        expandOrCollapseTv.textSize = 14f
        expandOrCollapseTv.setPadding(Res.dp2px(20f), Res.dp2px(12f), Res.dp2px(20f), Res.dp2px(12f))
        expandOrCollapseTv.setTextColor(Color.parseColor("#848792"))
        expandOrCollapseTv.compoundDrawablePadding = Res.dp2px(3f)
        expandOrCollapseTv.gravity = Gravity.CENTER
    }


    private fun setData(list: List<HotPointFocusModel>) {
        // Clearing first means every call rebuilds all cards instead of updating the existing
        // ones.
        binding.focusListLl.removeAllViews()
        visibility = if (list.isNotEmpty()) VISIBLE else GONE
        if (visibility == VISIBLE) {
            // With 5 items and expand false, showList is items 0 to 2 and the toggle appears. With
            // expand true, all 5 are shown. With exactly 3 items, hasMore is false and no toggle
            // is shown.
            val hasMore = list.size > 3
            val showList = if (hasMore && !expand) list.subList(0, 3) else list
            showList.forEachIndexed { index, model ->
                val view = HotPointFocusItemView(context)
                view.layoutParams =
                    LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // the last item hides its divider unless the expand toggle follows it
                view.bindData(model, index != showList.size - 1 || hasMore)
                binding.focusListLl.addView(view)
            }
            if (hasMore) {
                // Keeps the toggle's label and arrow in step with the current expand state on
                // every rebuild.
                changeExpandStatus(expand)
                // The parent check stops the toggle from being added twice, since addView on a
                // view that already has a parent throws IllegalStateException.
                if (expandOrCollapseTv.parent == null) {
                    val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.gravity = Gravity.CENTER
                    expandOrCollapseTv.layoutParams = params
                    addView(expandOrCollapseTv)
                }
                // The listener is reassigned on every rebuild. It flips expand and rebuilds from
                // dataList, not from the list argument.
                expandOrCollapseTv.setOnClickListener {
                    expand = !expand
                    setData(dataList)
                }
            } else {
                // When a rebind drops the list to three items or fewer, the toggle is detached.
                if (expandOrCollapseTv.parent == this) {
                    removeView(expandOrCollapseTv)
                }
            }
        }
    }

    fun bindData(list: List<HotPointFocusModel>) {
        visibility = if (list.isNotEmpty()) VISIBLE else GONE
        dataList.clear()
        dataList.addAll(list)
        setData(dataList)
    }


    /**
     * This only updates the toggle's text and arrow drawable. It does not change the expand field
     * or rebuild the cards.
     */
    fun changeExpandStatus(expand: Boolean) {
        expandOrCollapseTv.text = if (expand) {
            "收起"
        } else {
            "点击查看更多"
        }
        expandOrCollapseTv.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (expand) {
                R.drawable.img_hot_point_top_arrow
            } else {
                R.drawable.img_hot_point_down_arrow
            }, 0
        )
    }
}
