package cn.com.fentara.android.personal.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * 横向可滚动的 TabLayout，每个 Tab 是一个 [DalbeLiaTabView]（标题 + 二级文案）。
 * Tab clicks are reported through [onTabClickListener]; [selectTab] moves the selection and keeps
 * the selected tab in view.
 */
class DalbeLiaTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    private val tabs = mutableListOf<DalbeLiaTab>()

    var selectedIndex: Int = -1
        private set

    var onTabClickListener: ((Int) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(container, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    val tabCount: Int get() = tabs.size

    /**
     * Replaces all tabs. The previous selection is kept when it is still in range, else the first
     * tab is selected.
     */
    fun setTabs(list: List<DalbeLiaTab>) {
        tabs.clear()
        tabs.addAll(list)
        container.removeAllViews()
        val keep = if (selectedIndex in list.indices) selectedIndex else if (list.isEmpty()) -1 else 0
        selectedIndex = keep
        list.forEachIndexed { index, tab ->
            val tabView = DalbeLiaTabView(context)
            tabView.setTab(tab, index == keep)
            tabView.dalbeLiaTabViewClickListener = OnClickListener { onTabClickListener?.invoke(index) }
            container.addView(
                tabView,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    fun getTabAt(index: Int): DalbeLiaTab? = tabs.getOrNull(index)

    /**
     * Marks [index] as selected and scrolls it into view. Out-of-range indexes are ignored.
     */
    fun selectTab(index: Int) {
        if (index !in tabs.indices) return
        selectedIndex = index
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? DalbeLiaTabView)?.updateIsSelect(i == index)
        }
        val child = container.getChildAt(index) ?: return
        post { smoothScrollTo(child.left - (width - child.width) / 2, 0) }
    }
}
