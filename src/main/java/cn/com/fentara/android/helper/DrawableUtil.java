/*
 * Builds solid or gradient-filled GradientDrawable backgrounds with rounded corners and, in one
 * overload, a border. Each call returns a new instance, so a caller can change one result without
 * affecting any other. The overloads differ only in the fill (one color or a color array), the
 * corner form (one radius or a per-corner array) and the gradient direction.
 */
package cn.com.fentara.android.helper;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtil {
    /**
     * The int radius is widened to float by setCornerRadius, so this and the float overload below
     * apply the same pixel value to all four corners.
     */
    public static GradientDrawable getGradientDrawable(int color, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /** Same with a radius in (fractional) pixels. */
    public static GradientDrawable getGradientDrawable(int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * cornerRadii follows the GradientDrawable layout of eight values: x and y radius pairs for
     * top-left, top-right, bottom-right and bottom-left, in that order.
     */
    public static GradientDrawable getGradientDrawable(int color, float[] cornerRadii) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadii(cornerRadii);
        return gradientDrawable;
    }

    /**
     * No orientation is set here, so the gradient keeps the GradientDrawable default of top to
     * bottom. The per-corner overload below sets left to right instead.
     */
    public static GradientDrawable getGradientDrawable(int[] colors, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    public static GradientDrawable getGradientDrawable(int[] colors, float[] cornerRadii) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadii(cornerRadii);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return gradientDrawable;
    }

    public static GradientDrawable getGradientDrawable(int[] colors, GradientDrawable.Orientation orientation, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setOrientation(orientation);
        return gradientDrawable;
    }

    public static GradientDrawable getGradientDrawable(int[] colors, GradientDrawable.Orientation orientation, float[] cornerRadii) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadii(cornerRadii);
        gradientDrawable.setOrientation(orientation);
        return gradientDrawable;
    }

    /**
     * Fills with solidColor and draws a border strokeWidth pixels wide in strokeColor along the
     * rounded outline.
     */
    public static GradientDrawable getGradientDrawable(int solidColor, int radius, int strokeWidth, int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(solidColor);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }
}
