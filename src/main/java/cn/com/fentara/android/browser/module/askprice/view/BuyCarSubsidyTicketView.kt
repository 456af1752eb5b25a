/*
 * Shows one subsidy ticket whose child layout is rebuilt from scratch on every setData call.
 * Either the single-row layout or the shared two/three-item layout is inflated into this view, and
 * its children are filled from SubsidyTicketData. Taps on the tips icon and on the info text both
 * go to the same clickListener callback.
 */
package cn.com.fentara.android.browser.module.askprice.view

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.text.isDigitsOnly
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.community.util.UiUtils

class BuyCarSubsidyTicketView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    data class SubsidyTicketData(
        val ticketName: String,
        val ticketInfo: String,
        val price: String,
        val showMax: Boolean,
        val showTips: Boolean
    )

    fun interface BuyCarSubsidyTicketViewClickListener {
        fun onTipClick(context: Context)
    }

    companion object {
        const val THEME_SINGLE_ROW = 1
        const val THEME_NORMAL = 2
    }

    /**
     * While this is null, taps on the tips icon and on the info text do nothing.
     */
    var clickListener: BuyCarSubsidyTicketViewClickListener? = null

    /**
     * Any theme other than THEME_SINGLE_ROW uses the two/three-item layout. Each call replaces
     * the layout of the call before.
     */
    fun setData(data: SubsidyTicketData, theme: Int) {
        val layoutId = if (theme == THEME_SINGLE_ROW) {
            R.layout.view_buy_car_subsidy_ticket_1
        } else {
            R.layout.view_buy_car_subsidy_ticket_2_3
        }
        // Old children must go first: otherwise findViewById below could return a view from the
        // earlier layout instead of the newly inflated one.
        removeAllViews()
        // Because this view is passed as the root, inflate attaches the layout and returns this
        // view itself, so the 8f corner rounding applies to the whole ticket.
        val materialCardView = inflate(context, layoutId, this)
        UiUtils.allCorner(materialCardView, 8f)
        findViewById<TextView>(R.id.subsidy_ticket_name).text = data.ticketName
        findViewById<TextView>(R.id.subsidy_ticket_price).text = getContent(data.price)
        findViewById<View>(R.id.subsidy_ticket_price_max).visibility =
            if (data.showMax) VISIBLE else GONE
        // The click listener is set even when the icon is GONE, but a GONE view receives no taps.
        findViewById<ImageView>(R.id.subsidy_ticket_tips).apply {
            visibility = if (data.showTips) VISIBLE else GONE
        }.setOnClickListener {
            clickListener?.onTipClick(it.context)
        }
        findViewById<TextView>(R.id.subsidy_ticket_info).apply {
            setOnClickListener {
                clickListener?.onTipClick(it.context)
            }
            UiUtils.expand(this, 8f, 8f)
            // Blank info, including whitespace only, hides the text while its click listener stays
            // attached.
            visibility = if (data.ticketInfo.isBlank()) GONE else VISIBLE
            text = data.ticketInfo
        }
    }

    /**
     * A price of "300" becomes "¥300" with the "¥" at 12dp, while "待定" is shown unchanged. An
     * empty price also counts as digits only, so it yields just "¥".
     */
    private fun getContent(price: String) = buildSpannedString {
        if (price.isDigitsOnly()) {
            inSpans(AbsoluteSizeSpan(12, true)) { append("¥") }
        }
        append(price)
    }
}
