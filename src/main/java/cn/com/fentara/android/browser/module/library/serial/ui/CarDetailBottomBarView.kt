/*
 * Builds a bottom bar with four buttons: model comparison, installment purchase, contacting sales
 * and asking for a price. The init block inflates the binding into this layout, routes each click
 * to the matching OnButtonClick method and sets default labels. The setter and getter pairs read
 * and write the bound views directly; only vsCount is also kept as a field.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.com.dalbelia.android.browser.databinding.ViewCarDetailBottomBarBinding

class CarDetailBottomBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var buttonClick: OnButtonClick? = null
    private var vsCount = 0
    private val binding: ViewCarDetailBottomBarBinding
    /**
     * The comparison count badge, or null if reading it from the binding throws.
     */
    val vsCountView: View?

    interface OnButtonClick {
        // 车型对比
        fun carModelVs() {}
        // 分期购车
        fun fenQiBuyCar() {}
        // 联系销售
        fun contactSales() {}
        // 获取底价
        fun askPrice() {}
    }

    /**
     * Replaces buttonClick with a forwarding object; any lambda left out does nothing.
     */
    fun buttonClickInline(carModelVs: () -> Unit = {}, fenQiBuyCar: () -> Unit = {}, contactSales: () -> Unit = {}, askPrice: () -> Unit = {}) {
        buttonClick = object : OnButtonClick {
            override fun carModelVs() {
                carModelVs.invoke()
            }

            override fun fenQiBuyCar() {
                fenQiBuyCar.invoke()
            }

            override fun contactSales() {
                contactSales.invoke()
            }

            override fun askPrice() {
                askPrice.invoke()
            }
        }
    }

    /**
     * The badge shows only positive counts: 3 shows 3, while 0 or -1 sets the text but hides the
     * badge.
     */
    fun setVsCount(value: Int) {
        this.vsCount = value
        binding.carAddVsNumber.text = vsCount.toString()
        binding.carAddVsNumber.visibility = if (vsCount > 0) View.VISIBLE else View.GONE
    }

    fun getVsCount(): Int {
        return this.vsCount
    }

    fun setVsText(value: String) {
        binding.carAddVsLayout.text = value
    }

    fun getVsText(): String {
        return binding.carAddVsLayout.text.toString()
    }

    fun setFenQiText(value: String) {
        binding.carSerialFenTv.text = value
    }

    fun getFenQiText(): String {
        return binding.carSerialFenTv.text.toString()
    }

    /**
     * A disabled view gets no touch clicks, so fenQiBuyCar is not called while this is false; the
     * other setCan methods work the same way.
     */
    fun setCanFenQi(value: Boolean) {
        binding.carSerialFenTv.isEnabled = value
    }

    fun getCanFenQi(): Boolean {
        return binding.carSerialFenTv.isEnabled
    }

    fun setContactSalesText(value: String) {
        binding.tvContactSalesBottom.text = value
    }

    fun getContactSalesText() : String{
        return binding.tvContactSalesBottom.text.toString()
    }

    fun setCanContactSales(value: Boolean) {
        binding.tvContactSalesBottom.isEnabled = value
    }

    fun getCanContactSales(): Boolean {
        return binding.tvContactSalesBottom.isEnabled
    }

    fun setAskPriceText(value: String) {
        binding.tvAskPriceButton.text = value
    }

    fun getAskPriceText(): String {
        return binding.tvAskPriceButton.text.toString()
    }

    fun setCanAskPrice(value: Boolean) {
        binding.tvAskPriceButton.isEnabled = value
    }

    fun getCanAskPrice(): Boolean {
        return binding.tvAskPriceButton.isEnabled
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        // With attachToParent true, the bar's views become children of this layout; binding must
        // exist before vsCountView and the listeners read it.
        binding = ViewCarDetailBottomBarBinding.inflate(layoutInflater, this, true)
        vsCountView = runCatching { binding.carAddVsNumber }.getOrNull()

        // The click target is the whole vsContainer, not only its label or badge.
        binding.vsContainer.setOnClickListener {
            buttonClick?.carModelVs()
        }

        binding.carSerialFenTv.setOnClickListener {
            buttonClick?.fenQiBuyCar()
        }

        binding.tvContactSalesBottom.setOnClickListener {
            buttonClick?.contactSales()
        }

        // Clicks before buttonClick is set are ignored.
        binding.tvAskPriceButton.setOnClickListener {
            buttonClick?.askPrice()
        }

        setVsText("车型对比")
        setFenQiText("分期购车")
        setContactSalesText("联系销售")
        setAskPriceText("获取底价")
    }
}
