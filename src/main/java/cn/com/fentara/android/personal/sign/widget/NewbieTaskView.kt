/*
 * Lists newbie tasks under a header and folds the list to its first two tasks when there are more
 * than two, with a footer toggle. bindData shows or hides the view and passes the list to
 * setCollapseOrExpand, which rebuilds the footer and the rows from the collapse flag on each call.
 * The footer's click flips that flag and calls setCollapseOrExpand again with the same list, so
 * the state persists across toggles.
 */
package cn.com.fentara.android.personal.sign.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewNewbieTaskBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.personal.sign.adapter.TaskItemAdapter
import cn.com.fentara.android.personal.sign.data.TaskModel

class NewbieTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val binding = ViewNewbieTaskBinding.inflate(LayoutInflater.from(context))
    private var adapter: TaskItemAdapter = TaskItemAdapter()
    /**
     * Starts collapsed and is not reset by bindData, so a new list opens in whatever state the
     * last toggle left.
     */
    private var collapse = true

    init {
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter)
        adapter.setHeaderView(binding.root)
    }

    fun bindData(taskList: List<TaskModel>) {
        isVisible = taskList.isNotEmpty()
        setCollapseOrExpand(taskList)
    }

    private fun setCollapseOrExpand(taskList: List<TaskModel>) {
        // Removes the old footer first, so each pass leaves at most one toggle; with two or fewer
        // tasks no footer is added and all rows show.
        adapter.removeAllFooterView()
        if (taskList.size <= 2) {
            adapter.setNewData(taskList)
            return
        }
        val createTextView =
            TextView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#2D313E"))
                textSize = 12f
                // The label and arrow follow the flag: one label with the down arrow while
                // collapsed, the other label with the up arrow while expanded.
                text = if (collapse) {
                    "展开"
                } else {
                    "收起"
                }
                val drawable: Drawable =
                    Res.getDrawable(if (collapse) R.drawable.img_newbie_arrow_down else R.drawable.img_newbie_arrow_up)
                        .apply {
                            // Compound drawables need explicit bounds; here the arrow is 8dp wide
                            // and 3dp tall and sits to the right of the text.
                            setBounds(0, 0, Res.dp2px(8f), Res.dp2px(3f))
                        }
                setCompoundDrawables(null, null, drawable, null)
                compoundDrawablePadding = Res.dp2px(4f)
                setPadding(0, Res.dp2px(12f), 0, Res.dp2px(12f))
                // The listener captures the taskList of the call that built this footer, so a
                // toggle redraws that list.
                setOnClickListener {
                    collapse = !collapse
                    setCollapseOrExpand(taskList)
                }
            }
        adapter.setFooterView(createTextView)
        adapter.footerLayout.gravity = Gravity.CENTER
        if (collapse) {
            // With five tasks, the collapsed state shows tasks 0 and 1, and the expanded state
            // shows all five.
            adapter.setNewData(taskList.subList(0, 2))
        } else {
            adapter.setNewData(taskList)
        }
    }
}
