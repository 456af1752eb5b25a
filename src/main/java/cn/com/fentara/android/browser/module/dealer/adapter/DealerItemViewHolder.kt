/*
 * Binds one DealerUiItem to a BaseDealerListview row, which is set up once with a full-width
 * layout and the click listener.
 */
package cn.com.fentara.android.browser.module.dealer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.fentara.android.browser.module.dealer.model.DealerUiItem
import cn.com.fentara.android.browser.module.dealer.widget.BaseDealerListview
import cn.com.fentara.android.browser.module.dealer.widget.DealerListItemClickListener

class DealerItemViewHolder(
    private val view: BaseDealerListview,
    listener: DealerListItemClickListener
) : RecyclerView.ViewHolder(view) {

    private var mDealer: DealerUiItem? = null

    init {
        // The row view is built in code without a parent, so it gets its width and height rules
        // here.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setDealerListItemClickListener(listener)
    }

    fun setData(dealer: DealerUiItem) {
        mDealer = dealer
        view.setData(dealer)
        // Passes the holder's adapter position to the view on every bind.
        view.position = bindingAdapterPosition
    }
}
