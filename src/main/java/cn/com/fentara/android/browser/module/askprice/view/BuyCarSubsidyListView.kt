/*
 * Lays subsidy items out in one horizontal row of equal-width cells and overlays a plus image
 * centred on each gap between neighbours. Items go into an inner LinearLayout, while the plus
 * images are children of this frame positioned by translation. Both setData and updateItemWidth
 * feed updateUi, which draws nothing until the list is non-empty and a width is known; the rebuild
 * itself is posted to run later on the UI thread. Name clicks bubble up as onItemNameClick with
 * the clicked item.
 */
package cn.com.fentara.android.browser.module.askprice.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyCouponOrSubsidy
import cn.com.fentara.android.browser.module.askprice.view.BuyCarSubsidyItemView.BuyCarSubsidyItemViewClickListener
import cn.com.fentara.android.browser.utils.dp
import kotlin.math.roundToInt

class BuyCarSubsidyListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) , BuyCarRow2AddableView {

    fun interface BuyCarSubsidyListViewListener{
        fun onItemNameClick(context: Context,item:BuyCarSubsidyCouponOrSubsidy)
    }



    /**
     * Sits at the frame's top left, so item x positions and plus translations share one origin.
     */
    private val listView = LinearLayout(context)

    private val subsidies = ArrayList<BuyCarSubsidyCouponOrSubsidy>()

    private val itemSpacing = context.resources.getDimension(R.dimen.car_serial_buy_car_subsidy_item_spacing).roundToInt()

    private val itemHeight = context.resources.getDimension(R.dimen.car_serial_buy_car_subsidy_item_height).roundToInt()

    /**
     * Stays 0 until updateItemWidth is called; updateUi does nothing while it is 0.
     */
    private var itemWidth = 0

    private val plusSize = 12.dp()

    var listener: BuyCarSubsidyListViewListener? = null



    init {
        listView.orientation = LinearLayout.HORIZONTAL
        addView(listView,LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun updateUi() {
        val count = subsidies.size
        // Early return leaves any views from an earlier build in place.
        if (count == 0){
            return
        }else{
            if (itemWidth == 0){
                return
            }
        }
        val plusOffHalf = plusSize / 2
        val itemSpacingHalf = itemSpacing / 2
        // Reads subsidies when the posted block runs, so it uses the latest list; each queued run
        // clears first, so extra runs do not duplicate views.
        post {
            listView.removeAllViews()
            // copy first so removing does not skip children during iteration
            children.filterIsInstance<ImageView>().toList().forEach { removeView(it) }
            repeat(subsidies.size){
                val data = subsidies[it]
                val view = BuyCarSubsidyItemView(context).also {
                    it.setData(data)
                    it.listener = object : BuyCarSubsidyItemViewClickListener{
                        override fun onNameClick(context: Context) {
                             listener?.onItemNameClick(context,data)
                        }
                    }
                }
                val params = LinearLayout.LayoutParams(itemWidth, itemHeight)
                // Only gaps between items get a margin, so item i starts at i * (itemWidth +
                // itemSpacing).
                if (it != 0){
                    params.leftMargin = itemSpacing
                }
                listView.addView(view,params)
                // Every item except the last gets a plus; with itemWidth 100, itemSpacing 10 and
                // plusSize 12, the first plus gets x = 110 - 5 - 6 = 99, spanning 99 to 111 around
                // the gap centre 105.
                if (it != subsidies.lastIndex){
                    //不是最后一个
                    val plus = ImageView(context).also {iv->
                        iv.setImageResource(R.drawable.img_car_serial_buy_car_subsidy_plus)
                    }
                    // centre the plus sign on the gap between this item and the next
                    val translationX = (it + 1) * (itemWidth + itemSpacing)  - itemSpacingHalf - plusOffHalf
                    val translationY = (itemHeight - plusSize) / 2
                    plus.translationX = translationX.toFloat()
                    plus.translationY = translationY.toFloat()
                    addView(plus,LayoutParams(plusSize,plusSize))
                }

            }
        }
    }

    fun updateItemWidth(newItemWidth: Int) {
        this.itemWidth = newItemWidth
        updateUi()
    }

    fun setData(data: List<BuyCarSubsidyCouponOrSubsidy>){
        // Returns without rebuilding when the current list is non-empty, data has the same size and
        // every current item is also in data.
        if (data.size == subsidies.size && data.containsAll(subsidies) && subsidies.isNotEmpty()){
            return
        }
        subsidies.clear()
        subsidies.addAll(data)
        updateUi()
    }

    override fun viewLinearLayoutLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
