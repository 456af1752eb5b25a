package cn.com.fentara.android.browser.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 米转为公里，保留一位小数
 */
fun Double.km(): Double{
    // Meters become kilometers with one decimal using DecimalFormat's default half-even rounding,
    // so 1250.0 gives 1.2 and 1260.0 gives 1.3.
    return DecimalFormat("##0.0", DecimalFormatSymbols(Locale.ROOT)).format(this/1000).toDouble()
}

/** *
 * Description:Int 转为dimen中dp的值
 *
 * */
fun Int.dp(): Int{
    return DisplayUtils.dp2px(this)
}

/** *
 * Description:float 转为dimen中dp的值
 *
 * */
fun Float.dp(): Int{
    return DisplayUtils.dp2px(this)
}

/** Int dp as pixels, property form (e.g. 12.dp). */
val Int.dp: Int
    get() = DisplayUtils.dp2px(this)

/** Float dp as pixels, property form (e.g. 0.5f.dp). */
val Float.dp: Int
    get() = DisplayUtils.dp2px(this)

/** *
 * Description:Int 转为dimen中dp的值并返回float
 *
 * */
fun Int.dp2px(): Float{
    return DisplayUtils.dpTopx(this)
}

/** *
 * Description:float 转为dimen中dp的值并返回float
 *
 * */
fun Float.dp2px(): Float{
    return DisplayUtils.dpTopx(this)
}

/** Function forms of the dp2px extensions, for callers written as dp2px(value). */
@JvmName("dp2pxOf")
fun dp2px(dp: Float): Float = dp.dp2px()

@JvmName("dp2pxOfInt")
fun dp2px(dp: Int): Float = dp.dp2px()

/** *
 * Description:int 转为dimen中sp的值并返回float
 *
 * */
fun Int.sp(): Float{
    return DisplayUtils.spTopx(this)
}

/** *
 * Description:float 转为dimen中sp的值并返回float
 *
 * */
fun Float.sp(): Float{
    return DisplayUtils.spTopx(this)
}

/**
 * Values up to 100 round up to a whole number, and larger values round up to the next hundred. For
 * example, 57.3 gives 58 and 101 gives 200.
 */
fun roundUpToHundreds(value: Float): Float {
    return if (value/100f <=1) kotlin.math.ceil(value) else {
        kotlin.math.ceil(value/100f)*100f
    }
}

/**
 * 57.3 gives 57 and 250 gives 200.
 */
fun roundDownToHundreds(value: Float): Float {
    return if (value/100f <=1) kotlin.math.floor(value) else {
        kotlin.math.floor(value/100f)*100f
    }
}

/** Function forms of the dp extensions, for callers written as dp(value). */
@JvmName("dpOfInt")
fun dp(value: Int): Int = value.dp()

@JvmName("dpOfFloat")
fun dp(value: Float): Int = value.dp()
