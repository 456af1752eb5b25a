/*
 * Renders a card comparing several car series, either as a one-column list or as a two-column flex
 * grid, from a CarSerialMorePkCardData. bind stores the card and rebuilds the children of
 * whichever container the listMode flag selects, showing that container and hiding the other. Only
 * grid cells get click handling: openUrl attaches listeners that read the stored card when tapped,
 * send a tracking event, then pass a URL to itemClick.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewAiCarsVsGridItemBinding
import cn.com.dalbelia.android.browser.databinding.ViewAiCarsVsItemBinding
import cn.com.dalbelia.android.browser.databinding.ViewAiCarsVsListBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarSerialMorePkCardData
import cn.com.fentara.android.browser.utils.DisplayUtils
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout

class AiAskCarsVSListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's content as soon as the
     * view is constructed.
     */
    val binding = ViewAiCarsVsListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by bind and read by the click listeners at tap time, so a tap before the first bind does
     * nothing.
     */
    private var data: CarSerialMorePkCardData? = null

    /**
     * Starts false, so bind builds the grid unless this is set to true first.
     */
    private var listMode = false

    /**
     * When null, taps are still tracked, but nothing is opened.
     */
    var itemClick: CardItemClickCallback? = null

    /**
     * The tracking label joins the card name and location with a hyphen, for example cardName "X"
     * and location "点击参配" give "X-点击参配". The URL is passed on with the card's belongModel.
     */
    private fun openUrl(target: View, url: String?, location: String, serialId: String?) {
        AiHelper.buildInterceptTouch(target)
        target.setOnClickListener {
            val d = data
            if (d != null) {
                AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                    d.cardName,
                    d.cardName + "-" + location,
                    serialId
                )
                itemClick?.jumpUrl(d.belongModel, url)
            }
        }
    }

    /**
     * Each branch clears its container before adding rows, so binding again replaces the rows
     * instead of appending to them; a null model leaves the container empty.
     */
    fun bind(data: CarSerialMorePkCardData) {
        this.data = data
        if (listMode) {
            binding.listMode.visibility = View.VISIBLE
            binding.gridMode.visibility = View.GONE
            binding.list.removeAllViews()
            data.model?.let { items ->
                items.forEachIndexed { index, carData ->
                    val itemBinding = ViewAiCarsVsItemBinding.inflate(LayoutInflater.from(context), binding.list, false)
                    itemBinding.brand.text = carData.serialGroupName
                    itemBinding.price.text = carData.price
                    // The divider is hidden only under the last row; with 3 items, index 2 has no
                    // line.
                    itemBinding.line.visibility = if (index == items.size - 1) View.GONE else View.VISIBLE
                    Glide.with(context).load(carData.serialGroupPic).into(itemBinding.icon)
                    binding.list.addView(itemBinding.root)
                }
            }
        } else {
            binding.gridMode.visibility = View.VISIBLE
            binding.listMode.visibility = View.GONE
            binding.grid.removeAllViews()
            data.model?.let { items ->
                items.forEachIndexed { index, carData ->
                    val itemBinding =
                        ViewAiCarsVsGridItemBinding.inflate(LayoutInflater.from(context), binding.grid, false)
                    itemBinding.brand.text = carData.serialGroupName
                    itemBinding.price.text = carData.price
                    Glide.with(context).load(carData.serialGroupPic).into(itemBinding.icon)
                    val serialId = carData.serialGroupId.toString()
                    // Each cell has four tap targets: the picture, params and lowest-price areas
                    // use the URLs from the data, and the whole cell opens the serial deep link
                    // built from serialGroupId.
                    openUrl(itemBinding.picture, carData.pictureAppUrl, "点击图片", serialId)
                    openUrl(itemBinding.param, carData.paramsAppUrl, "点击参配", serialId)
                    openUrl(itemBinding.low, carData.lowestPriceAppUrl, "获取底价", serialId)
                    openUrl(
                        itemBinding.root,
                        "pcautobrowser://serial/${carData.serialGroupId}",
                        "点击",
                        serialId
                    )
                    val layoutParams = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.MATCH_PARENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    )
                    // A basis of half the row puts two cells on each row.
                    layoutParams.flexBasisPercent = 0.5f
                    // Two columns: spacing only between neighbouring cells, none on the outer edges
                    itemBinding.root.setPadding(
                        if (index % 2 == 0) 0 else DisplayUtils.dpTopx(3.5f).toInt(),
                        if (index < 2) 0 else DisplayUtils.dpTopx(5.5f).toInt(),
                        if (index % 2 == 1) 0 else DisplayUtils.dpTopx(3.5f).toInt(),
                        if (items.size - index <= 2) 0 else DisplayUtils.dpTopx(5.5f).toInt()
                    )
                    itemBinding.root.layoutParams = layoutParams
                    binding.grid.addView(itemBinding.root)
                }
            }
        }
    }
}
