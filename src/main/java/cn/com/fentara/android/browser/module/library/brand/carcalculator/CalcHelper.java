/*
 * Static helpers for a car purchase cost calculator. They cover the loan monthly payment by term
 * code, insurance items taken from fixed tables or price percentages, purchase tax, vehicle tax by
 * displacement band, and fixed default fees. Amounts are ints in the same unit as the price. Most
 * results are rounded, while the int casts without Math.round truncate toward zero. The methods
 * keyed by label strings need an exact text match and fall back to a default otherwise.
 * getTextFromPl produces exactly the labels that getTravelTax accepts, and it shares its bands
 * with getTravelTaxFromPl, so a tax amount and its label stay consistent.
 */
package cn.com.fentara.android.browser.module.library.brand.carcalculator;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalcHelper {

	/**
	 * 每月还款
	 *
	 * @param date
	 *            产品期限
	 * @param firstpay
	 *            首付
	 * @param price
	 *            价格
	 * @return
	 */
	public static int getMonthPay(String date, int firstpay, int price) {
		// Uses the annuity formula P·r·(1+r)^n/((1+r)^n−1), where P is price minus firstpay. Codes
		// "1" to "4" select 12, 24, 36 or 48 months, and any other value, null included, falls
		// through to 60 months. For example, P=100000 with code "1" gives roughly 8633 per month.
		if ("1".equals(date)) {
			return (int) Math.round(((price - firstpay) * 0.005475 * Math.pow(1.005475, 12.0) / (Math.pow(1.005475, 12.0) - 1.0)));
		}
		if ("2".equals(date)) {
			return (int) Math.round(((price - firstpay) * 0.005625000000000001 * Math.pow(1.005625, 24.0) / (Math.pow(1.005625, 24.0) - 1.0)));
		}
		if ("3".equals(date)) {
			return (int) Math.round(((price - firstpay) * 0.005625000000000001 * Math.pow(1.005625, 36.0) / (Math.pow(1.005625, 36.0) - 1.0)));
		}
		if ("4".equals(date)) {
			return (int) Math.round(((price - firstpay) * 0.005625000000000001 * Math.pow(1.005625, 48.0) / (Math.pow(1.005625, 48.0) - 1.0)));
		} else {
			return (int) Math.round(((price - firstpay) * 0.005775 * Math.pow(1.005775, 60.0) / (Math.pow(1.005775, 60.0) - 1.0)));
		}
	}
    /**
     * Uses the same rates and terms as getMonthPay but returns the unrounded value, so any rate
     * change must be made in both methods.
     */
    public static double getMonthPayNum(String date, int firstpay, int price) {
        if ("1".equals(date)) {
            return (((price - firstpay) * 0.005475 * Math.pow(1.005475, 12.0) / (Math.pow(1.005475, 12.0) - 1.0)));
        }
        if ("2".equals(date)) {
            return (((price - firstpay) * 0.005625000000000001 * Math.pow(1.005625, 24.0) / (Math.pow(1.005625, 24.0) - 1.0)));
        }
        if ("3".equals(date)) {
            return (((price - firstpay) * 0.005625000000000001 * Math.pow(1.005625, 36.0) / (Math.pow(1.005625, 36.0) - 1.0)));
        }
        if ("4".equals(date)) {
            return (((price - firstpay) * 0.005625000000000001 * Math.pow(1.005625, 48.0) / (Math.pow(1.005625, 48.0) - 1.0)));
        } else {
            return (((price - firstpay) * 0.005775 * Math.pow(1.005775, 60.0) / (Math.pow(1.005775, 60.0) - 1.0)));
        }
    }

    /**
     * Returns the first run of digits, so "30%" gives 30 and "a12b34" gives 12. A string with no
     * digits gives 0, and a run too long for an int throws NumberFormatException.
     */
    public static  int getNumFromString(String str){

		Pattern pattern = Pattern.compile("(\\d+)");

		Matcher matcher = pattern.matcher(str);
		if(matcher.find()){
			return Integer.parseInt(matcher.group(1));// 第一个括号分组
		}else{
			return 0;
		}
	}

	/**
	 * 三者
	 *
	 * @param thridThree
	 *            第三者赔偿
	 * @return
	 */
	public static int getThridPay(String thridThree) {
		// Exact label match against fixed premiums. Any unmatched label, null included, is charged
		// the same 710 as "5万".
		if ("5万".equals(thridThree)) {
			return 710;
		} else if ("10万".equals(thridThree)) {
			return 1026;
		} else if ("15万".equals(thridThree)) {
			return 1169;
		} else if ("20万".equals(thridThree)) {
			return 1270;
		} else if ("30万".equals(thridThree)) {
			return 1434;
		} else if ("50万".equals(thridThree)) {
			return 1721;
		} else if ("100万".equals(thridThree)) {
			return 2234;
		}
		return 710;
	}

	/**
	 * 车身划痕
	 *
	 * @param BodyScratches
	 *            车身抓挠赔偿范围
	 * @param price
	 *            价格
	 * @return
	 */
	public static int getBodyscratchesPay(String BodyScratches, int price) {
		// Each cover label has three price bands: below 300000, 300000 up to but not including
		// 500000, and 500000 or more. For example, "2千" at price 400000 takes the middle band. An
		// unmatched label returns 900.
		if ("2千".equals(BodyScratches)) {
			if (price < 300000) {
				return 400;
			} else if (price >= 300000 && price < 500000) {
				return (int) (0.13 * 4500);
			} else {
				return (int) (0.17 * 5000);
			}
		}
		if ("5千".equals(BodyScratches)) {
			if (price < 300000) {
				return (int) (0.19 * 3000);
			} else if (price >= 300000 && price < 500000) {
				return 900;
			} else {
				return (int) (0.22 * 5000);
			}
		}
		if ("1万".equals(BodyScratches)) {
			if (price < 300000) {
				return (int) (0.38 * 2000);
			} else if (price >= 300000 && price < 500000) {
				return (int) (0.39 * 3000);
			} else {
				return (int) (0.30 * 5000);
			}
		}
		if ("2万".equals(BodyScratches)) {
			if (price < 300000) {
				return (int) (0.38 * 3000);
			} else if (price >= 300000 && price < 500000) {
				return 1780;
			} else {
				return (int) (0.30 * 7500);
			}
		}
		return 900;
	}

	/**
	 * 玻璃险
	 *
	 * @param place
	 *            国产or进口
	 * @param price
	 *            价格
	 * @return
	 */
	public static int getGlassPay(String place, int price) {
		// The rate depends on origin. At price 100000, "国产" gives 190 and "进口" gives 310, and any
		// other value gives 0.
		if ("国产".equals(place)) {
			return (int) Math.round((price) * 0.0019);
		}
		if ("进口".equals(place)) {
			return (int) Math.round((price) * 0.0031);
		}
		return 0;
	}

	/** 购置税
	 * 单价/1.17*10%
	 */
	public static int getPurchasetax(int price,double displacement,String emission,String carType) {
		// Car type "3" pays nothing. Every remaining branch uses the same price/1.17×10% formula,
		// so emission and displacement do not change the result: 117000 gives 10000.
		if("3".equals(carType))
			return 0;

		if(!TextUtils.isEmpty(emission)) {
			if(emission.equals("1"))
				return (int)(Math.round((price) / 1.17 * 0.1));
			else
				return (int)(Math.round((price) / 1.17 * 0.1));
		}
		else {
			if (displacement > 0 && displacement <= 1.6) {
				return (int) (Math.round((price) / 1.17 * 0.1));
			} else {
				return (int) (Math.round((price) / 1.17 * 0.1));
			}
		}
	}


	/**
	 * 单价×1.5%
	 * @param purchasePrice
	 *            购买价格
	 * @return
	 */
	public static int getLostPay(int purchasePrice) {
		// 1.5% of the price, rounded: 200000 gives 3000.
		return (int) Math.round((purchasePrice) * 0.015);
	}

	/**
	 * 盗抢险：0.0045*单价+120
	 *
	 * @return
	 */
	public static int getRobPay(int purchasePrice) {
		// Rounded 0.45% of the price plus a flat 120: 200000 gives 900+120=1020.
		return (int) Math.round((purchasePrice) * 0.0045) + 120;
	}

	/**
	 * 自燃险：0.0015*单价
	 *
	 * @return
	 */
	public static int getNaturalPay(int purchasePrice) {
		// 0.15% of the price, rounded: 200000 gives 300.
		return (int) Math.round((purchasePrice) * 0.0015);
	}

	/**
	 * 不计免赔 20%
	 *
	 * @return
	 */
	public static int getNondeductible(int totalPrice, int cardFee) {
		// The card fee is added before taking 20%: a total of 5000 with a fee of 500 gives 1100.
		return (int) Math.round((totalPrice + cardFee) * 0.2);
	}

	/**
	 * 无过错责任险 20%
	 *
	 * @return
	 */
	public static int getNonehadliability(int totalPrice) {
		return (int) Math.round((totalPrice) * 0.2);
	}

	/**
	 * 涉水险 1.5%×5%×单价
	 *
	 * @return
	 */
	public static int getWaterPay(int purchasePrice) {
		// The two rates combine to 0.075% of the price: 200000 gives 150.
		return (int) Math.round((purchasePrice) * 0.015 * 0.05);
	}

	/**
	 * 首付
	 *
	 * @param firstpercent
	 *            首付比例
	 * @param price
	 *            价格
	 * @return
	 */
	public static int getFirstPay(String firstpercent, int price) {
		// The percentage comes from the digits in the label. "30%" with price 200000 gives
		// 0.3×200000=60000, and a label without digits gives 0.
		return (int) (getNumFromString(firstpercent) / (float) 100 * price);
	}

	/**
	 * 通过排量选取车船税
	 *
	 * @param displacement
	 *            汽车排量
	 * @return
	 */
	public static int getTravelTax(String displacement) {
		// Unknown labels, null included, fall back to 360, the same amount as the 1.6–2.0L band.
		if ("(免征)".equals(displacement)) {
			return 0;
		}
		if ("1.0L(含)以下".equals(displacement)) {
			return 30;
		}
		if ("1.0-1.6L(含)".equals(displacement)) {
			return 150;
		}
		if ("1.6-2.0L(含)".equals(displacement)) {
			return 360;
		}
		if ("2.0-2.5L(含)".equals(displacement)) {
			return 660;
		}
		if ("2.5-3.0L(含)".equals(displacement)) {
			return 1200;
		}
		if ("3.0-4.0L(含)".equals(displacement)) {
			return 2400;
		}
		if ("4.0L以上".equals(displacement)) {
			return 3600;
		}
		return 360;
	}

	/**
	 * 通过车型类别选取车船税
	 *
	 * @param displacement
	 *            汽车排量
	 * @param carType汽车类型
	 * @return
	 */
	public static double getTravelTaxFromPl(double displacement, String carType) {

		// Types "3", "5" and "6" are exempt. The bands include their upper bound, so 1.6 pays 150
		// while 1.61 pays 360. Any value up to 1.0, including 0 or a negative value, pays 30. The
		// final return 0 is reached only for NaN, since every comparison is then false.
		if ("3".equals(carType)||"5".equals(carType)||"6".equals(carType)) {
			return 0;
		}
		if (displacement<=1.0) {
			return 30;
		}
		if (displacement > 1.0&&displacement <= 1.6) {
			return 150;
		}
		if (displacement > 1.6&&displacement <= 2.0) {
			return 360;
		}
		if (displacement > 2.0&&displacement <= 2.5) {
			return 660;
		}
		if (displacement > 2.5&&displacement <= 3.0) {
			return 1200;
		}
		if (displacement > 3.0&&displacement <= 4.0) {
			return 2400;
		}
		if (displacement > 4.0) {
			return 3600;
		}
		return 0;
	}
	/**
	 * 通过车型类别选取车船说明文字
	 *
	 * @param displacement
	 *            汽车排量
	 * @param carType汽车类型
	 * @return
	 */
	public static String getTextFromPl(double displacement, String carType) {
		// Mirrors the bands of getTravelTaxFromPl. NaN matches no branch and yields the empty
		// string.
		String traveltaxText = "";
		if ("3".equals(carType)||"5".equals(carType)||"6".equals(carType)) {
			traveltaxText = "(免征)";
		}else if (displacement<=1.0) {
			traveltaxText ="1.0L(含)以下";
		}else if (displacement > 1.0&&displacement <= 1.6) {
			traveltaxText = "1.0-1.6L(含)";
		}else if (displacement > 1.6&&displacement <= 2.0) {
			traveltaxText = "1.6-2.0L(含)";
		}else if (displacement > 2.0&&displacement <= 2.5) {
			traveltaxText = "2.0-2.5L(含)";
		}else if (displacement > 2.5&&displacement <= 3.0) {
			traveltaxText = "2.5-3.0L(含)";
		}else if (displacement > 3.0&&displacement <= 4.0) {
			traveltaxText = "3.0-4.0L(含)";
		}else if (displacement > 4.0) {
			traveltaxText = "4.0L以上";
		}
		return traveltaxText;
	}
	/**
	 * 选取交强险
	 *
	 * @param compulsory
	 *            交强险
	 * @return
	 */
	public static int getCompulsory(String compulsory) {
		// An unmatched label, null included, gets the six-seat-and-under amount, 950.
		if ("家用6座以下".equals(compulsory)) {
			return 950;
		}
		if ("家用6座及以上".equals(compulsory)) {
			return 1100;
		}
		return 950;
	}
	/**
	 * The reverse of getCompulsory. It maps the amount text "950" or "1100" back to its label and
	 * defaults to the six-seat-and-under label.
	 */
	public static String getCompulsoryText(String compulsory) {
		String compulsoryText = "家用6座以下";
		if ("950".equals(compulsory)) {
			compulsoryText = "家用6座以下";
		}
		if ("1100".equals(compulsory)) {
			compulsoryText = "家用6座及以上";
		}
		return compulsoryText;
	}
	/**
	 * 上牌手续费
	 *
	 * @return
	 */
	public static int getCardFee() {
		// The fixed defaults below match the fallbacks of the lookup methods: 950 for the
		// compulsory cover and 360 for the vehicle tax.
		return 500;
	}

	/**
	 * 交强险
	 *
	 * @return
	 */
	public static int getCompulsory() {
		return 950;
	}

	/**
	 * 车船税
	 *
	 * @return
	 */
	public static int getTraveltax() {
		return 360;
	}

	/**
	 * 乘客险
	 *
	 * @return
	 */
	public static int getPassenger() {
		return 150;
	}

	public static int getPriceDiscount(int price) {
		// Takes 90% and truncates the result: 199999 gives 179999.
		return (int) (price * 0.9);
	}
}
