/*
 * An abstract ConstraintLayout row for a dealer list. It keeps a click listener, the bound dealer
 * item and the row's position, all three shared with subclasses. Subclasses bind data through
 * setData.
 */
package cn.com.fentara.android.browser.module.dealer.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.fentara.android.browser.module.dealer.model.DealerUiItem

abstract class BaseDealerListview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    protected var listener: DealerListItemClickListener? = null
    protected var item: DealerUiItem? = null
    /**
     * Nothing here assigns the position, so it stays 0 unless it is set from outside.
     * DealerNormalListView passes it to each listener callback.
     */
    var position = 0
    abstract fun setData(dealer: DealerUiItem)
    fun setDealerListItemClickListener(listener: DealerListItemClickListener) {
        this.listener = listener
    }
}
