package cn.com.fentara.android.common.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @description 可剖面 显隐 Item的 LayoutManager
 */
class OutHideLinearLayoutManager : LinearLayoutManager {

    /**
     * When true, children that overflow the width are removed and horizontal scrolling is
     * disabled.
     */
    var isHideEnable = true

    /**
     * Creates a vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    constructor(context: Context) : super(context)

    /**
     * @param context  Current context, will be used to access resources.
     * @param orientation Layout orientation.
     * Should be [.HORIZONTAL] or [.VERTICAL].
     * @param reverseLayout When set to true, layouts from end to start.
     */
    constructor(
        context: Context, @RecyclerView.Orientation orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    /**
     * Constructor used when layout manager is set in XML by RecyclerView attribute
     * "layoutManager". Defaults to vertical orientation.
     *
     * @attr ref androidx.recyclerview.R.styleable#RecyclerView_android_orientation
     * @attr ref androidx.recyclerview.R.styleable#RecyclerView_reverseLayout
     * @attr ref androidx.recyclerview.R.styleable#RecyclerView_stackFromEnd
     */
    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (isHideEnable) {
            val width = width
            val count = childCount
            var totalChildWidth = 0
            for (i in 0 until count) {
                val child: View = getChildAt(i) ?: continue
                // Measured again so the decorated width is current before it is added to the
                // running total.
                measureChildWithMargins(child, 0, 0)
                // 计算所有子项的宽
                totalChildWidth += getDecoratedMeasuredWidth(child)
                // For example, with a width of 300 and children 120, 120, 120, the third child
                // brings the total to 360. So the third child is removed, along with any that
                // follow it.
                if (totalChildWidth > width) {
                    // 从超出宽度的这一项开始隐藏（删除）
                    for (i in childCount - 1 downTo i) {
                        val viewToRemove = getChildAt(i)
                        removeAndRecycleView(viewToRemove!!, recycler)
                    }
                    // 需要退出循环
                    break
                }
            }
        }
    }

    /**
     * While hiding is on, overflow is dropped instead of scrolled to, whatever the orientation.
     */
    override fun canScrollHorizontally(): Boolean {
        return isHideEnable.not()
    }
}
