/*
 * Shows one footer below a community list: a no-data notice, a no-more notice or a loading
 * indicator, chosen by the bean's type. bindData hides all three child views before revealing one,
 * so a reused view can be bound again with a different state.
 */
package cn.com.fentara.android.community.find.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cn.com.dalbelia.android.browser.databinding.ViewCommunityFootBinding
import cn.com.fentara.android.community.square.bean.CommunityFooterBean

/**
 * 尾部footer 类
 */
class CommunityFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the root attaches the inflated footer layout directly under this
     * FrameLayout.
     */
    private val binding: ViewCommunityFootBinding = ViewCommunityFootBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.loadingFooter.setBgColor(Color.TRANSPARENT)
    }

    fun bindData(data: CommunityFooterBean) {
        binding.noDataFooter.visibility = View.GONE
        binding.noMoreFooter.visibility = View.GONE
        binding.loadingFooter.visibility = View.GONE

        // 1: 无数据, 2: 没有更多, 其余: 加载中
        when (data.type) {
            // For example, a type of 0 or 3 reaches the else branch and shows the loading footer,
            // leaving msg unused.
            2 -> {
                binding.noMoreFooter.visibility = View.VISIBLE
                binding.noMoreFooter.bindNoMore(data.msg)
            }
            1 -> {
                binding.noDataFooter.visibility = View.VISIBLE
                binding.noDataFooter.bindNoData(data.msg)
            }
            else ->
                binding.loadingFooter.visibility = View.VISIBLE
        }
    }

}
