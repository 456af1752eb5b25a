/*
 * Builds a white, rounded card showing a price formula (guide price minus maximum subsidy equals
 * coupon price) above up to two rows of subsidy and coupon views. setData formats the formula and
 * picks which row each child view goes into from the counts of subsidies and coupons. Layout and
 * size changes recompute a quarter-width item size, which is pushed to the "get all" button and
 * the subsidy list. Taps on the subsidy list ask the listener for the rules dialog; taps on a
 * coupon or on tvGetAll ask for the subsidy dialog.
 */
package cn.com.fentara.android.browser.module.askprice.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyCouponOrSubsidy
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyModel
import cn.com.dalbelia.android.browser.databinding.ViewCarSerialBuyCarSubsidyBinding
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.community.util.UiUtils
import kotlin.math.roundToInt

class BuyCarSubsidyView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    interface BuyCarSubsidyViewClickListener {
        fun showRulesDialog()
        fun showSubsidyDialog()
    }

    var listener: BuyCarSubsidyViewClickListener? = null

    /**
     * Inflated during construction with this view as parent, so the card content exists before
     * init runs.
     */
    private val binding =
        ViewCarSerialBuyCarSubsidyBinding.inflate(LayoutInflater.from(context), this)
    private val itemSpacing =
        context.resources.getDimension(R.dimen.car_serial_buy_car_subsidy_item_spacing)
            .roundToInt()
    /**
     * Replaced on every setData, and kept so updateWidth can pass later width changes to the
     * current list.
     */
    private var buyCarSubsidyListView: BuyCarSubsidyListView? = null

    private var data: BuyCarSubsidyModel? = null

    /**
     * Stays 0 until the first layout or size change, so a list built earlier starts at width 0 and
     * is resized once updateWidth runs.
     */
    private var itemWidth: Int = 0

    init {
        background = ColorDrawable(Color.WHITE)
        UiUtils.allCorner(binding.root, 8f)
        binding.tvGetAll.setOnClickListener {
            listener?.showSubsidyDialog()
        }
        // Size the items once the first layout provides the width
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                updateWidth(view.width)
            }
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateWidth(w)
    }

    fun setData(data: BuyCarSubsidyModel) {
        // An equal model skips the whole rebuild, so the same data does not recreate the child
        // views.
        if (this.data == data) return
        this.data = data
        // Groups from the right: "123456" reverses to "654321", chunks to "654","321", joins to
        // "654,321" and reverses to "123,456". "1234" becomes "1,234".
        fun withComma(value: String) = value.reversed()
            .chunked(3)
            .joinToString(",")
            .reversed()
        val buyCarTactic = binding.buyCarTactic
        buyCarTactic.text = buildSpannedString {
            append("指导价")
            append(withComma(data.price))
            append("元")
            append(" - ")
            append("补贴最高")
            append(withComma(data.subsidyPrice))
            append("元")
            append(" = ")
            // The coupon-price label and its unit take the main color, and couponPrice itself is
            // additionally 18dp and bold.
            inSpans(
                ForegroundColorSpan(
                    context.getColor(cn.com.fentara.android.browser.R.color.main_color)
                )
            ) {
                append("优惠价")
                inSpans(
                    AbsoluteSizeSpan(18, true),
                    StyleSpan(Typeface.BOLD)
                ) {
                    append(data.couponPrice)
                }
                append("万起")
            }
        }
        val subsidiesSize = data.subsidies.size
        val couponsSize = data.coupons.size
        // Row 1 and the list reference are reset before the branches below decide what to show
        // again.
        binding.row1.removeAllViews()
        binding.row1.visibility = GONE
        buyCarSubsidyListView = null
        if (subsidiesSize != 0) {
            buyCarSubsidyListView = BuyCarSubsidyListView(context).apply {
                listener = BuyCarSubsidyListView.BuyCarSubsidyListViewListener { _, _ ->
                    this@BuyCarSubsidyView.listener?.showRulesDialog()
                }
                updateItemWidth(itemWidth)
                setData(data.subsidies)
            }
        }
        // With 1 subsidy and 1 coupon, both share row 2 and the coupon uses theme 0. With
        // subsidies only, exactly 4 go in row 1 and any other count goes in row 2. In every other
        // case the list (if any) goes in row 1 and the coupons go in row 2.
        if (subsidiesSize == 1 && couponsSize == 1) {
            val couponView = buildCouponView(data.coupons.first(), 0)
            addRow2(*listOfNotNull<BuyCarRow2AddableView>(buyCarSubsidyListView, couponView).toTypedArray())
        } else if (
            subsidiesSize != 0 && couponsSize == 0
        ) {
            if (subsidiesSize == 4) {
                buyCarSubsidyListView?.let { addRow1(it) }
            } else {
                buyCarSubsidyListView?.let { addRow2(it) }
            }
        } else {
            val coupons: MutableList<BuyCarRow2AddableView> =
                data
                    .coupons
                    .map {
                        // A lone coupon uses theme 0, and several use theme 1. For example, 2
                        // subsidies and 3 coupons put the list in row 1 and three theme-1 coupons
                        // plus a "more" view in row 2.
                        buildCouponView(it, if (couponsSize == 1) 0 else 1)
                    }
                    .toMutableList<BuyCarRow2AddableView>()
            if (couponsSize > 1) {
                coupons.add(BuyCarCouponMoreView(context))
            }
            buyCarSubsidyListView?.let { addRow1(it) }
            addRow2(*coupons.toTypedArray())
        }
    }

    private fun buildCouponView(
        couponOrSubsidy: BuyCarSubsidyCouponOrSubsidy,
        theme: Int
    ) = BuyCarCouponItemView(context).apply {
        setData(couponOrSubsidy, theme)
        clickListener = BuyCarCouponItemView.BuyCarCouponItemViewClickListener {
            this@BuyCarSubsidyView.listener?.showSubsidyDialog()
        }
    }

    private fun addRow1(view: View) {
        binding.row1.apply {
            removeAllViews()
            addView(view)
            visibility = VISIBLE
        }
    }

    /**
     * Each view supplies its own layout params, which are cast to LinearLayout.LayoutParams. Every
     * item, including the last, gets the item spacing as its right margin.
     */
    private fun addRow2(vararg views: BuyCarRow2AddableView) {
        binding.row2.apply {
            removeAllViews()
            views
                .map {
                    val lp = it.viewLinearLayoutLayoutParams()
                    (it as View) to lp
                }
                .forEach {
                    (it.second as LinearLayout.LayoutParams).apply {
                        rightMargin =
                            context
                                .resources
                                .getDimension(R.dimen.car_serial_buy_car_subsidy_item_spacing)
                                .roundToInt()
                    }
                    addView(it.first, it.second as LinearLayout.LayoutParams)
                }
        }
    }

    private fun updateWidth(newWidth: Int) {
        val parentWidth = newWidth
        // Four columns with three gaps between them. For example, a width of 1080 with 18.dp() at
        // 54 and a spacing of 24 gives (1080 - 54 - 72) / 4 = 238.
        itemWidth = (parentWidth - 18.dp() - itemSpacing * 3).div(4)
        binding.tvGetAll.apply {
            // Posting defers the width change until after the current layout pass, because it is
            // triggered from within layout or size callbacks.
            post {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = itemWidth
                this.layoutParams = layoutParams
            }
        }
        // Only the subsidy list is resized here; coupon views keep the size they were given when
        // built.
        buyCarSubsidyListView?.updateItemWidth(itemWidth)
    }
}
