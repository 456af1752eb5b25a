/*
 * Keeps one lazily created PriceDiscountHelp holding the Context from the first getInstance call;
 * later calls return it and ignore their argument.
 */
package cn.com.fentara.android.browser.module.more.discount;

import android.content.Context;

public class PriceDiscountHelp {
	private final static String TAG = "PriceDiscountHelp";
	private Context mContext;
	private static PriceDiscountHelp sDiscountHelp;
	
	private PriceDiscountHelp(Context ctx) {
		this.mContext = ctx;
	}
	
	public static PriceDiscountHelp getInstance(Context ctx) {
		if (sDiscountHelp == null) {
			sDiscountHelp = new PriceDiscountHelp(ctx);
		}
		return sDiscountHelp;
	}

}
