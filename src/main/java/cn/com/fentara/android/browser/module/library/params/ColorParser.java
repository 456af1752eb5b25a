/*
 * Turns a comma-separated list of colour codes into text where each code is drawn as a colour
 * swatch. getString splits the list and covers each code's characters with an ImageSpan from
 * getImageSpan. getImageSpan picks a two-tone swatch for codes joined by "-" and a single swatch
 * otherwise. The two newInstance overloads build those swatches as 80 by 80 pixel drawables with a
 * thin light border.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

public class ColorParser {

	/**
	 * Empty input and a lone "-" come back unchanged, since they hold no colour to draw.
	 */
	public static CharSequence getString(String cs) {

		if (TextUtils.isEmpty(cs) || "-".equals(cs)) {
			return cs;
		}

		SpannableString wordtoSpan;
		String[] colorValue = cs.split(",");
		// Commas become three spaces so neighbouring swatches sit apart; e.g. "#ff0000,#00ff00"
		// becomes "#ff0000   #00ff00 " and the spans cover 0..7 and 10..17.
		cs = cs.replace(",", "   ");
		wordtoSpan = new SpannableString(cs + " ");
		int currentIndex = 0;
		for (String color : colorValue) {
			// Searching from the end of the previous match keeps a repeated code from landing on
			// its earlier occurrence.
			int indexOf = cs.indexOf(color, currentIndex);
			wordtoSpan.setSpan(getImageSpan(color), indexOf,
					indexOf + color.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			currentIndex = cs.indexOf(color, currentIndex) + color.length();
		}

		return wordtoSpan;

	}

	public static ImageSpan getImageSpan(String color) {

		// If any part fails to parse (Color.parseColor throws on an unknown format), the catch
		// returns a transparent swatch, so one bad code doesn't break the whole string.
		String[] colors = color.split("-");
		try {
			if (colors.length > 1) {//双色

				LayerDrawable layerDrawable = newInstance(Color.parseColor(colors[0]),
						Color.parseColor(colors[1]));

				ImageSpan imageSpan = new ImageSpan(layerDrawable);

				return imageSpan;
			} else {//非双色
				GradientDrawable colorDrawable = newInstance(Color.parseColor(colors[0]));
				ImageSpan imageSpan = new ImageSpan(colorDrawable);
				return imageSpan;
			}
		} catch (Exception e) {
			ColorDrawable colorDrawable = new ColorDrawable(0);
			ImageSpan imageSpan = new ImageSpan(colorDrawable);
			return imageSpan;
		}
	}

	/**
	 * The top half gets the first colour with rounded top corners and the bottom half gets the
	 * second with rounded bottom corners; insets of 40 on an 80-pixel bound split the stack at y =
	 * 40.
	 */
	public static LayerDrawable newInstance(int color, int color1) {

		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setColor(color);
		gradientDrawable.setCornerRadii(new float[] { 5, 5, 5, 5, 0, 0, 0, 0 });
		gradientDrawable.setSize(40, 20);
		gradientDrawable.setStroke(1, 0xffeeeeee);

		GradientDrawable gradientDrawable1 = new GradientDrawable();
		gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable1.setColor(color1);
		gradientDrawable1.setCornerRadii(new float[] { 0, 0, 0, 0, 5, 5, 5, 5 });
		gradientDrawable1.setSize(40, 20);
		gradientDrawable1.setStroke(1, 0xffeeeeee);
		Drawable[] mDrawable = new Drawable[2];
		mDrawable[0] = gradientDrawable;
		mDrawable[1] = gradientDrawable1;
		LayerDrawable layerDrawable = new LayerDrawable(mDrawable);
		layerDrawable.setLayerInset(0, 0, 0, 0, 40);
		layerDrawable.setLayerInset(1, 0, 40, 0, 0);
		// ImageSpan sizes itself from these bounds, so they set the swatch size in the text.
		layerDrawable.setBounds(0, 0, 80, 80);
		return layerDrawable;
	}

	public static GradientDrawable newInstance(int color) {

		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setColor(color);
		gradientDrawable.setCornerRadii(new float[] { 5, 5, 5, 5, 5, 5, 5, 5 });
		gradientDrawable.setSize(40, 20);
		gradientDrawable.setBounds(0, 0, 80, 80);
		gradientDrawable.setStroke(1, 0xffeeeeee);

		return gradientDrawable;
	}

}
