/*
 * A centred text view that paints one background and text colour pair when enabled and another
 * when disabled, read from CommonButton XML attributes along with a corner radius. Each colour
 * sits in a backing field where Int.MIN_VALUE means unset, and its getter then falls back to a
 * default: an orange or translucent orange background and white text. Colours are painted only
 * from setEnabled.
 */
package cn.com.fentara.android.personal.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.community.util.UiUtils

/**
 * 根据enabled属性显示不同的背景、文字颜色
 */
class CommonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Corners are reapplied only when the value changes; the value is in pixels and converted with
     * px2dp before UiUtils.allCorner, so a 0 from the XML default leaves the corners untouched.
     */
    var buttonCorner: Float = 0f
        set(value) {
            if (field != value) {
                field = value
                UiUtils.allCorner(this, DisplayUtils.px2dp(value))
            }
        }

    // 有效状态时的颜色
    private var activeBackgroundColorValue = Int.MIN_VALUE
    /**
     * A stored value equal to Int.MIN_VALUE cannot be told apart from unset, so that exact colour
     * always reads back as the default.
     */
    var activeBackgroundColor: Int
        get() = if (activeBackgroundColorValue == Int.MIN_VALUE) {
            Color.parseColor("#FF6400")
        } else {
            activeBackgroundColorValue
        }
        set(value) {
            activeBackgroundColorValue = value
        }

    // 无效状态时的颜色
    private var passiveBackgroundColorValue = Int.MIN_VALUE
    var passiveBackgroundColor: Int
        get() = if (passiveBackgroundColorValue == Int.MIN_VALUE) {
            Color.parseColor("#33FF6400")
        } else {
            passiveBackgroundColorValue
        }
        set(value) {
            passiveBackgroundColorValue = value
        }

    private var activeTextColorValue = Int.MIN_VALUE
    var activeTextColor: Int
        get() = if (activeTextColorValue == Int.MIN_VALUE) Color.WHITE else activeTextColorValue
        set(value) {
            activeTextColorValue = value
        }

    private var passiveTextColorValue = Int.MIN_VALUE
    /**
     * Both text colours default to white, so without attributes only the background shows the
     * enabled state.
     */
    var passiveTextColor: Int
        get() = if (passiveTextColorValue == Int.MIN_VALUE) Color.WHITE else passiveTextColorValue
        set(value) {
            passiveTextColorValue = value
        }

    init {
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_CENTER
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonButton, 0, 0)
        buttonCorner = array.getDimension(R.styleable.CommonButton_cornerRadius, 0F)
        // getColor returns the Int.MIN_VALUE fallback for a missing attribute, which the setters
        // store as unset.
        activeBackgroundColor =
            array.getColor(R.styleable.CommonButton_activeBackground, Int.MIN_VALUE)
        passiveBackgroundColor =
            array.getColor(R.styleable.CommonButton_passiveBackground, Int.MIN_VALUE)
        activeTextColor = array.getColor(R.styleable.CommonButton_activeTextColor, Int.MIN_VALUE)
        passiveTextColor = array.getColor(R.styleable.CommonButton_passiveTextColor, Int.MIN_VALUE)
        array.recycle()

        // Colours are only painted inside setEnabled, so this call applies the colours for the
        // initial enabled state. Setting a colour later has no visible effect until setEnabled runs again.
        isEnabled = isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            setBackgroundColor(activeBackgroundColor)
            setTextColor(activeTextColor)
        } else {
            setBackgroundColor(passiveBackgroundColor)
            setTextColor(passiveTextColor)
        }
    }
}
