/*
 * Acts as the pull-up footer of a SmartRefreshLayout that hands control to a listener, so the page
 * can switch to other content instead of loading more items. The layout drives it through
 * onStateChanged: dragging up shows a prompt with the arrow at 0°, and dragging past the threshold
 * flips the arrow to 180° and changes the prompt. Releasing into the loading state calls the
 * listener and ends the load at once. The other footer callbacks are empty or return fixed values.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.databinding.ViewCarSerialPullToContentBinding

import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CarSerialPullToContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RefreshFooter, LinearLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated layout becomes the children of this LinearLayout.
     */
    private val binding = ViewCarSerialPullToContentBinding.inflate(LayoutInflater.from(context), this, true)

    fun getToContentListener(): ToContentListener? {
        return toContentListener
    }

    fun setToContentListener(toContentListener: ToContentListener?) {
        this.toContentListener = toContentListener
    }

    interface ToContentListener {
        fun toContent()
    }

    private var toContentListener: ToContentListener? = null

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the footer move together with the content while it is dragged.
        return SpinnerStyle.Translate
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {

    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        if (newState == RefreshState.Loading) {
            // With no listener set, the release still ends the load, so the footer just springs
            // back.
            toContentListener?.toContent()
            // Finishing at once keeps the layout from staying in the loading state, since this
            // footer loads no data.
            refreshLayout.finishLoadMore()
        }
        if (newState == RefreshState.PullUpToLoad) {
            binding.text.text = "上拉查看更多优质内容"
            binding.icon.animate().rotation(0f)
        }
        if (newState == RefreshState.ReleaseToLoad) {
            binding.icon.animate().rotation(180f)
            binding.text.text = "松手切换内容"
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int, maxDragHeight: Int,
    ) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float, offset: Int, height: Int, maxDragHeight: Int,
    ) {
    }

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int, maxDragHeight: Int,
    ) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Returning false reports that this footer does not handle the no-more-data state.
        return false
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The layout takes this value as the time in milliseconds to wait after finishing.
        return 250
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }
}
