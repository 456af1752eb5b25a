/*
 * Builds rounded GradientDrawable backgrounds from colors given as strings or ints. The
 * string-based builders parse colors with Color.parseColor inside try blocks, so a malformed color
 * stops setup at that point and the partly configured drawable is still returned. An empty fill
 * color becomes white, and an empty stroke color means no border, except in getDrawableMini.
 */
package cn.com.fentara.android.browser.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableHelper {

    /**
     * The stroke width is fixed at 2 pixels; createDrawable takes the width as a parameter.
     */
    fun getDrawable(radius: Float, strokeColor: String, color: String): Drawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius //弧度
        //setColor、setStroke只设置一种的话，该属性作用将只体现在单独的效果里，设定两种的话将是另一个属性的一个边框
        try {
            if (strokeColor.isNotEmpty()) {
                drawable.setStroke(2, Color.parseColor(strokeColor))
            }
            // A malformed stroke color throws before this line, so the fill is left unset too.
            drawable.setColor(if (color.isNotEmpty()) Color.parseColor(color) else Color.parseColor("#ffffff"))
        } catch (ignore: Exception) {
        }
        return drawable
    }

    fun createDrawable(radius: Float, strokeColor: String, color: String, width: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius
        try {
            if (strokeColor.isNotEmpty()) {
                drawable.setStroke(width, Color.parseColor(strokeColor))
            }
            drawable.setColor(if (color.isNotEmpty()) Color.parseColor(color) else Color.parseColor("#ffffff"))
        } catch (ignore: Exception) {
        }
        return drawable
    }

    fun getDrawablePro(radius: Float, strokeColor: String, color: String?): Drawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius
        try {
            if (strokeColor.isNotEmpty()) {
                drawable.setStroke(2, Color.parseColor(strokeColor))
            }
            // A null or empty color both fall back to white.
            drawable.setColor(if (color?.isNotEmpty() == true) Color.parseColor(color) else Color.parseColor("#ffffff"))
        } catch (ignore: Exception) {
        }
        return drawable
    }

    fun getDrawableMini(radius: Float, strokeColor: String, color: String?): Drawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius
        try {
            // With no stroke color, the border takes the fill color, giving an outline the same
            // color as the fill.
            drawable.setStroke(2, if (strokeColor.isNotEmpty()) Color.parseColor(strokeColor) else Color.parseColor(color))
            drawable.setColor(if (color?.isNotEmpty() == true) Color.parseColor(color) else Color.parseColor("#ffffff"))
        } catch (ignore: Exception) {
        }
        return drawable
    }

    fun createRectangleDrawable(
        color: Int,
        strokeColor: Int,
        strokeWidth: Int,
        radius: FloatArray, // 仅支持4个，依次为 左上右上右下左下
    ): GradientDrawable {
        return try {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(color)
                setStroke(strokeWidth, strokeColor)
                if (radius.size == 4) {
                    // Each corner value fills both its x and y radius, so [8,8,0,0] becomes
                    // [8,8,8,8,0,0,0,0] and only the top corners are rounded; arrays of any other
                    // size keep square corners.
                    cornerRadii = floatArrayOf(radius[0], radius[0], radius[1], radius[1], radius[2], radius[2], radius[3], radius[3])
                }
            }
        } catch (e: Exception) {
            // Any failure returns a plain drawable with no color, stroke or radii.
            GradientDrawable()
        }
    }

}
