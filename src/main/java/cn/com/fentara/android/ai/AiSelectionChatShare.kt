/*
 * Renders a range of adapter items into one tall share image. getShareBitmap inflates a header,
 * builds a holder for each position (reusing the caller's holder for the last one), then adds a
 * footer view. Each view is measured and laid out off-screen and stored in an LruCache under its
 * position as a string, with the header at startPosition-1 and the footer at endPosition+1.
 * drawBitmap then walks those keys in order and stacks the views top to bottom. getMargin supplies
 * the vertical margins for both the height sum and the drawing offsets, so the two must stay in
 * step.
 */
package cn.com.fentara.android.ai

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.ai.adapter.AnswerViewHolder
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.ai.widget.AiChatSharePostBottomView
import cn.com.fentara.android.browser.utils.Res

object AiSelectionChatShare {

    /**
     * Returns null when the RecyclerView has no adapter. When answerViewHolder is given, it stands
     * in for position endPosition and is reset and rebound after drawing.
     */
    fun getShareBitmap(model: AiSelectionAnswerModel, recyclerView: RecyclerView, answerViewHolder: RecyclerView.ViewHolder?, startPosition: Int, endPosition: Int, qrCodeUrl: String = ""): Bitmap? {

        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return null

        // 计算bitmap高度
        var height = recyclerView.paddingTop + recyclerView.paddingBottom

        // 避免内存过大问题，取内存的1/8
        val availableMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val binderCache = availableMemory / 8
        // sizeOf is not overridden, so each view counts as 1 and the limit is an entry count: a
        // 262144 KB heap gives 32768 entries, far above any realistic range.
        val viewCache = LruCache<String, View>(binderCache)
        val recyclerViewWidth = recyclerView.measuredWidth + recyclerView.paddingLeft + recyclerView.paddingRight

        // add头部
        val headerView = LayoutInflater.from(recyclerView.context).inflate(R.layout.ai_share_post_header, recyclerView, false)
        // Exact width with an unspecified height lets the header take its natural height for the
        // padded list width.
        headerView.measure(
            View.MeasureSpec.makeMeasureSpec(recyclerViewWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
        if (headerView.measuredWidth > 0 && headerView.measuredHeight > 0) {
            // The key startPosition-1 makes drawBitmap's loop reach the header first; a zero-size
            // header is neither cached nor counted in height.
            viewCache.put((startPosition - 1).toString(), headerView)
            val margin = getMargin(headerView)
            height += headerView.measuredHeight + margin[0] + margin[1]
        }

        // ---------------------------------------------------------------------------------------

        // 通过adapter获取所有的itemView
        for (i in startPosition..endPosition) {

            // 最后一项直接使用传入的holder
            val holder = if (i == endPosition && answerViewHolder != null) {
                // The caller's holder keeps its current content instead of a freshly created and
                // bound one.
                answerViewHolder
            } else {
                val viewType = adapter.getItemViewType(i)
                adapter.createViewHolder(recyclerView, viewType)
            }

            // The caller's AnswerViewHolder skips onBindViewHolder; its extra sections are hidden
            // and answerRv gets a 12dp top margin for the image.
            if (holder is AnswerViewHolder) {
                // This is an identity check, so only newly created AnswerViewHolders are bound
                // here.
                if (holder !== answerViewHolder) {
                    adapter.onBindViewHolder(holder, i)
                }
                // These sections are hidden before measuring, so the measured height excludes
                // them.
                holder.binding.thinkingView.visibility = View.GONE
                holder.binding.answerHeaderView.visibility = View.GONE
                holder.binding.searchSummaryTv.visibility = View.GONE
                holder.binding.answerBottomView.visibility = View.GONE
                holder.binding.questionFlexLayout.visibility = View.GONE
                holder.binding.answerRv.apply {
                    (this.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
                        params.topMargin = Res.dp2px(12f)
                        layoutParams = params
                    }
                }
            } else {
                adapter.onBindViewHolder(holder, i)
            }

            // 计算itemView的高度,这里是所有的item宽度一样，根据recyclerView的宽度进行测量
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // 布局itemVIew
            val itemWidth = holder.itemView.measuredWidth
            val itemHeight = holder.itemView.measuredHeight
            // Layout at the origin gives itemView.height equal to measuredHeight, which drawBitmap
            // relies on when advancing.
            holder.itemView.layout(0, 0, itemWidth, itemHeight)

            // 将itemView缓存起来，供绘制时使用
            if (itemWidth > 0 && itemHeight > 0) {
                // Views with zero width or height are skipped entirely: they are not cached, drawn
                // or counted.
                viewCache.put(i.toString(), holder.itemView)

                // 计算itemView的高度
                val margin = getMargin(holder.itemView)
                // Example: header 100, two items of 300 with margins 8 and 8, footer 200, no
                // padding gives 100 + 316 + 316 + 200 = 932.
                height += margin[0] +itemHeight + margin[1]
            }
            Log.d("getShareBitmap", "i = $i , itemWidth = $itemWidth itemHeight = $itemHeight , height = $height")
        }

        // ---------------------------------------------------------------------------------------

        // add尾部
        val bottomView = AiChatSharePostBottomView(recyclerView.context)
        bottomView.measure(
            View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        bottomView.layout(0, 0, bottomView.measuredWidth, bottomView.measuredHeight)
        bottomView.bindData(qrCodeUrl)

        if (bottomView.measuredWidth > 0 && bottomView.measuredHeight > 0) {
            // The key endPosition+1 places the footer last in drawBitmap's range.
            viewCache.put((endPosition + 1).toString(), bottomView)
            val margin = getMargin(bottomView)
            height += bottomView.measuredHeight + margin[0] + margin[1]
        }

        // 绘制bitmap
        val bitmap = drawBitmap(recyclerView, startPosition - 1, endPosition + 1, height, viewCache)

        // 恢复传入holder的显示状态并重新绑定数据
        if (answerViewHolder is AnswerViewHolder) {
            // Only the top margin and header visibility are reset directly; the other sections
            // hidden above are changed here only through bind(model).
            answerViewHolder.binding.answerRv.apply {
                (this.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
                    params.topMargin = 0
                    layoutParams = params
                    answerViewHolder.binding.answerHeaderView.visibility = View.VISIBLE
                    answerViewHolder.bind(model)
                }
            }
        }

        return bitmap
    }

    // 构造bitmap
    private fun drawBitmap(rv: RecyclerView, firstVisibleItem: Int, lastVisibleItem: Int, height: Int, viewCache: LruCache<String, View>): Bitmap {

        // The width adds horizontal padding to the measured width, matching the header's measure
        // width.
        val recyclerViewWidth = rv.measuredWidth + rv.paddingLeft + rv.paddingRight
        // 创建一个与recyclerView宽度相同的bitmap
        val bitmap = Bitmap.createBitmap(recyclerViewWidth, height, Bitmap.Config.RGB_565)

        val canvas = Canvas(bitmap)
        // 绘制背景
        val bg = rv.background ?: ColorDrawable(Color.parseColor("#F7F8FB"))
        // The background is stretched over the whole bitmap, then its old bounds are put back so
        // the list's own drawing is unchanged.
        val advisedBounds = Rect()
        advisedBounds.set(0, 0, recyclerViewWidth, height)
        val oldBounds = Rect(bg.bounds)
        bg.bounds = advisedBounds
        bg.draw(canvas)
        bg.bounds = oldBounds

        // 绘制itemView
        val paint = Paint()
        // Drawing starts below the top padding, which was counted in height together with the
        // bottom padding.
        var top = rv.paddingTop

        // 绘制item
        for (i in firstVisibleItem..lastVisibleItem) {
            // Missing keys, meaning zero-size views, are skipped without moving top.
            val itemView = viewCache.get(i.toString())
            if (itemView != null) {
                val margin = getMargin(itemView)
                val topMargin = margin[0]
                val bottomMargin = margin[1]

                // 绘制item
                val itemBitmap = Bitmap.createBitmap(itemView.measuredWidth, itemView.measuredHeight, Bitmap.Config.ARGB_8888)
                // Each view is drawn into its own ARGB bitmap and then composited onto the RGB_565
                // canvas, so the result has no alpha.
                itemView.draw(Canvas(itemBitmap))
                canvas.drawBitmap(itemBitmap, rv.paddingLeft.toFloat(), (top + topMargin).toFloat(), paint)
                // This advance must match the per-view sum in getShareBitmap, or views would
                // overlap or overflow the bitmap.
                top += itemView.height + topMargin + bottomMargin
                itemBitmap.recycle()
            }
        }
        return bitmap
    }

    /**
     * Returns [top, bottom]; both are 0 when the params are null or are not MarginLayoutParams.
     */
    private fun getMargin(itemView: View): IntArray {
        // 取itemView的上下外边距
        val layoutParams = itemView.layoutParams
        var topMargin = 0
        var bottomMargin = 0
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            topMargin = layoutParams.topMargin
            bottomMargin = layoutParams.bottomMargin
        }
        return intArrayOf(topMargin, bottomMargin)
    }
}
