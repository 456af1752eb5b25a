/*
 * Default row params: zero width with weight 1, so implementing views split a horizontal row's
 * width evenly.
 */
package cn.com.fentara.android.browser.module.askprice.view

import android.view.ViewGroup
import android.widget.LinearLayout

interface BuyCarRow2AddableView {
    fun viewLinearLayoutLayoutParams() : LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        )
    }
}
