/*
 * Shows a fixed layout inflated once at construction and, unlike the weighted default of
 * BuyCarRow2AddableView, asks its parent row to size it to its content width at full row height.
 */
package cn.com.fentara.android.browser.module.askprice.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R

@SuppressLint("SetTextI18n")
class BuyCarCouponMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), BuyCarRow2AddableView {

    override fun viewLinearLayoutLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    init {
        // Runs once; the content never changes after construction.
        inflate(context, R.layout.view_car_serial_buy_car_coupon_more, this)
    }
}
