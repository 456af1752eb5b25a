/*
 * A tab item that shows either a title or, when an icon URL is set, a bitmap loaded with Glide and
 * scaled to 25dp high. build stores the model and applies the starting look. updateUi then blends
 * the text size and switches color and weight from the host's from index, to index and offset.
 * Before build has run, updateUi does nothing.
 */
package cn.com.fentara.android.browser.module.home.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.indicator.TabItem

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * @desc 文本型TabItem
 */
class TextViewTabItem @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), TabItem {

    /**
     * 配置信息
     */
    private var config: TabConfigModel? = null

    fun build(itemData: TabConfigModel, textHorizontalPadding: Int): TextViewTabItem {
        config = itemData
        val hasSourceIcon = itemData.tabIcon.isNotBlank()
        text = if (hasSourceIcon) "" else itemData.tabTitle
        setPadding(textHorizontalPadding, paddingTop, textHorizontalPadding, paddingBottom)
        gravity = Gravity.CENTER
        textSize = itemData.defaultTextSize
        // Every tab starts in the selected title color. updateUi switches all tabs except the from
        // one to titleColor.
        setTextColor(Color.parseColor(itemData.selectedTitleColor))
        if (hasSourceIcon) {
            Glide.with(this).asBitmap().load(itemData.tabIcon).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val sourceHeight = resource.height
                    val sourceWidth = resource.width
                    val drawable = BitmapDrawable(Res.getResources(), resource)
                    text = ""
                    val iconHeight = DisplayUtils.dp2px(25f)
                    val imageWidth =
                        (iconHeight.toFloat() * (sourceWidth / sourceHeight.toFloat())).toInt()
                    // Width keeps the bitmap's aspect ratio at the fixed height. For example, a
                    // 200 x 100 bitmap with a 75 px icon height is drawn 75 * 2 = 150 px wide.
                    drawable.setBounds(0, 0, imageWidth, iconHeight)
                    // The icon is the left compound drawable. Its bounds are set explicitly
                    // because setCompoundDrawables uses them as given.
                    setCompoundDrawables(drawable, null, null, null)
                    val lp = layoutParams
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = lp
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        }
        return this
    }

    override fun updateUi(from: Int, to: Int, position: Int, offset: Float) {
        config?.let {
            // TextSize
            val textSizeVal = if (from == position) {
                // 当前选中的View
                (it.selectedTextSize - it.defaultTextSize) * offset + it.defaultTextSize
            } else if (to != position) {
                // 其他View
                it.defaultTextSize
            } else {
                // 将要选中的View
                (it.selectedTextSize - it.defaultTextSize) * (1 - offset) + it.defaultTextSize
            }

            // Example: default 14, selected 18 and offset 0.25 give the from tab 4 * 0.25 + 14 =
            // 15 and the to tab 4 * 0.75 + 14 = 17. At offset 1 the from tab is at full selected
            // size.
            setTextSize(textSizeVal)
            // TextColor
            setTextColor(
                Color.parseColor(
                    if (from == position) it.selectedTitleColor else it.titleColor
                )
            )
            // Style
            setTypeface(
                if (from == position && offset >= 0.5f) {
                    // The from tab is bold while offset is at least 0.5, and the to tab while
                    // offset is below 0.5. At exactly 0.5 only the from tab is bold.
                    Typeface.defaultFromStyle(Typeface.BOLD)
                } else if (to == position && 1 - offset > 0.5f) {
                    Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    Typeface.DEFAULT
                }
            )
        }
    }
}
