/*
 * A coupon row whose content is rebuilt on each setData call: it picks one of two layouts by
 * theme, looks up its three text views, shows the subsidy after a small yuan sign along with the
 * name, and forwards taps on the get view to clickListener. The three views exist only after the
 * first setData.
 */
package cn.com.fentara.android.browser.module.askprice.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyCouponOrSubsidy

@SuppressLint("SetTextI18n")
class BuyCarCouponItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), BuyCarRow2AddableView {

    /**
     * Assigned only in setData; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var priceTv: TextView
    private lateinit var getTv: TextView
    private lateinit var nameTv: TextView

    var clickListener: BuyCarCouponItemViewClickListener? = null

    fun setData(couponOrSubsidy: BuyCarSubsidyCouponOrSubsidy, theme: Int) {
        // Clears the previous inflation so repeated calls do not stack layouts and findViewById
        // finds the new views.
        removeAllViews()
        when (theme) {
            // Only 0 selects the first layout; every other value, THEME_2 included, gets the
            // second.
            THEME_1 -> inflate(context, R.layout.view_car_serial_buy_car_coupon_item1, this)
            else -> inflate(context, R.layout.view_car_serial_buy_car_coupon_item2, this)
        }
        priceTv = findViewById(R.id.tv_price)
        nameTv = findViewById(R.id.tv_name)
        getTv = findViewById(R.id.tv_get)


        priceTv.text = SpannableStringBuilder().apply {
            append(
                "¥", AbsoluteSizeSpan(8, true),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(couponOrSubsidy.subsidy)
        }.let {
            SpannedString(it)
        }
        nameTv.text = couponOrSubsidy.name



        getTv.setOnClickListener {
            clickListener?.toGet()
        }
    }


    companion object {
        const val THEME_1 = 0
        const val THEME_2 = 1
    }

    fun interface BuyCarCouponItemViewClickListener {
        fun toGet()
    }

}
