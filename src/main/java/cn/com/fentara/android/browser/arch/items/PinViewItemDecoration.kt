/*
 * Paints a pinned header over a RecyclerView on each draw pass. The subclass maps the first
 * visible child's adapter position to a position to pin. A fresh holder for that position is
 * created and bound through the parent's adapter, then measured and drawn at the top. A child at a
 * pinned position that enters the header's band pushes the header upward.
 */
package cn.com.fentara.android.browser.arch.items

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class PinViewItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Holds the last position drawn as the pinned header, and stays null until one is drawn.
     */
    var pinViewPosition: Int? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The pass is skipped when there is no adapter or no laid-out child, because child 0
        // supplies the anchor position.
        if (parent.adapter != null && parent.childCount > 0) {
            val adapter = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            adapter?.run {
                val holderFirstPosition =
                    parent.getChildAdapterPosition(parent.getChildAt(0))
                // A result of -1 from the subclass means nothing is pinned. A new holder is
                // created and bound on every draw, and onBinderData runs after the adapter's own
                // bind.
                getPinnedHeaderViewPosition(holderFirstPosition).takeIf { it != -1 }?.run {
                    val pinView =
                        onCreateViewHolder(parent, getItemViewType(this)).let { holder ->
                            onBindViewHolder(holder, this)
                            onBinderData(holder, this)
                            pinViewPosition = this
                            holder
                        }.itemView

                    ensurePinnedHeaderViewLayout(pinView, parent)

                    val childCount = parent.childCount
                    var top = 0
                    for (i in 0 until childCount) {
                        // Every visible child is scanned. A pinned child whose top lies in 1 until
                        // the header height shifts the header up: for example, height 100 and top
                        // 40 give top = -60, while a top of 0 or 100 leaves it at 0.
                        if (isPinnedPosition(parent.getChildAdapterPosition(parent.getChildAt(i)))) {
                            val nextPinnedHeader = parent.getChildAt(i)
                            val nextY = nextPinnedHeader.top
                            // 下一个Pin位置的View顶到PinView时，将PinView向上推
                            if (nextY in 1 until pinView.height) {
                                top = nextY - pinView.height
                            }
                        }

                    }

                    val saved = c.save()
                    c.translate(0f, top.toFloat())
                    // Clipping after the translate keeps drawing inside the header's bounds, and
                    // restoreToCount undoes both so later drawing is not shifted.
                    c.clipRect(0, 0, parent.width, pinView.measuredHeight)
                    pinView.draw(c)

                    c.restoreToCount(saved)
                }
            }
        }
    }

    /**
     * 刷新PinView
     */
    open fun ensurePinnedHeaderViewLayout(pinView: View, recyclerView: RecyclerView) {
        // Width is exact: the parent width minus the holder's horizontal margins. Height is exact
        // only for a positive fixed height; otherwise UNSPECIFIED lets the view take its content
        // height.
        if (pinView.isLayoutRequested) {
            val layoutParams =
                pinView.layoutParams as RecyclerView.LayoutParams
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                recyclerView.measuredWidth - layoutParams.leftMargin - layoutParams.rightMargin,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = if (layoutParams.height > 0) View.MeasureSpec.makeMeasureSpec(
                layoutParams.height,
                View.MeasureSpec.EXACTLY
            ) else View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            pinView.measure(widthSpec, heightSpec)
            pinView.layout(0, 0, pinView.measuredWidth, pinView.measuredHeight)
        }
    }

    /**
     * 数据绑定
     */
    open fun onBinderData(
        holder: RecyclerView.ViewHolder,
        position: Int
    ): RecyclerView.ViewHolder {
        // The default leaves the holder as the adapter bound it, and the caller ignores the return
        // value.
        return holder
    }

    /**
     * 获取需要绑定数据的PinView位置，可以控制PinView的生效范围
     */
    abstract fun getPinnedHeaderViewPosition(firstAdapterPosition: Int): Int

    /**
     * 判断该位置是否为需要Pin的View，防止PinView与原本的View显示重叠
     */
    abstract fun isPinnedPosition(index: Int): Boolean
}
