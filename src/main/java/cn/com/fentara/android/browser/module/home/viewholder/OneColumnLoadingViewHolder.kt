/*
 * Single-column variant of the home feed loading footer. The row spans every staggered-grid column
 * and starts a looping Lottie animation once, when the holder is created. Each bind then shows the
 * item's hint text when one is given.
 */
package cn.com.fentara.android.browser.module.home.viewholder

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import com.airbnb.lottie.LottieAnimationView

/**
 * 首页信息流单列loading状态底部
 */
class OneColumnLoadingViewHolder(itemView: View) : BaseViewHolder(itemView) {

    init {
        if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutParams: StaggeredGridLayoutManager.LayoutParams =
                itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }
        // The animation is set up in init rather than onBind, so rebinding a recycled holder does
        // not restart it; the INFINITE repeat count keeps it looping without end.
        itemView.findViewById<LottieAnimationView>(R.id.xlistview_footer_loading).run {
            setAnimation("recommend_pull_up_loading.json")
            repeatCount=ValueAnimator.INFINITE
            playAnimation()
        }

    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val data=item.data as String?
        itemView.findViewById<TextView>(R.id.xlistview_footer_hint_textview).run {
            // Null or empty data leaves the hint text unchanged.
            data.takeIf { !it.isNullOrEmpty() }?.let {
                text=data
            }
        }
    }


    companion object{
        const val id= "item_home_rec_loading_one_column"
        const val type= R.layout.item_home_rec_loading_one_column
    }
}
