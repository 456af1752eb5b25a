/*
 * Holds one car model for a sectioned list, built from server JSON, and also parses dealer lists.
 * The static parsers turn JSON arrays into models through parseJSONObject, which converts each
 * object and then runs calculatePayment. calculatePayment fills in the total cost, down payment
 * and monthly payment from minPrice, volume, jqx and glassPercent. These results are computed only
 * once, when the model is parsed, so changing those inputs through setters later does not
 * recompute them. Models whose id appears in the given compare list get their vs flag set. Grouped
 * parsing also tags each model with its group title as its section.
 */
package cn.com.fentara.android.browser.model;

import android.text.TextUtils;

import cn.com.fentara.android.common.sectionlist.SectionListItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarSerialModel extends SectionListItem {
	@SerializedName("id")
	private String modelId;
	@SerializedName("title")
	private String modelName;
	@SerializedName("photo")
	private String modelImage;
	@SerializedName("price")
	private String oldPrice;
	@SerializedName("config")
	private String descriptions;

	@SerializedName("state")
	private String specialState;
	@SerializedName("paiLiang")
	private String volume;

	private boolean calculateOn;
	private boolean isVsModel;
	/**
	 * Lowest price in units of ten thousand, read as text: calculatePayment multiplies it by
	 * 10000, so "12.5" means 125000. A value that isFloatNumber rejects leaves every payment
	 * result unset.
	 */
	private String minPrice;
	private String status;
	/**
	 * This and the next two fields are written only by calculatePayment, in units of ten thousand
	 * with two decimals. They stay 0 when minPrice gives no positive price.
	 */
	private double totalCost;
	private double firstPayment;
	private double monthPayment;
	/**
	 * Added as a whole amount to both the down payment and the total cost. Only the value present
	 * when the model is parsed counts.
	 */
	private int jqx;
	/**
	 * Multiplied by the full price to give a fee; a zero or negative value adds nothing.
	 */
	private double glassPercent;
	private int taxJs;
	private int taxMs;
	private String twoConfig;
	private int btPrice;
	private String btText;
	private String btPriceRange;
	private int isNewPower;
	private int isNews;
	private String serialName;// 车系名称
	/** The series of the model, filled in when the model is handed to the compare page. */
	private String carSerialId;
	private String carSerialImage;
	private String carSerialName;
	/** 1 when the model's parameters can be shown. */
	private int showParameter;

	public String getCarSerialId() {
		return carSerialId;
	}

	public void setCarSerialId(String carSerialId) {
		this.carSerialId = carSerialId;
	}

	public String getCarSerialImage() {
		return carSerialImage;
	}

	public void setCarSerialImage(String carSerialImage) {
		this.carSerialImage = carSerialImage;
	}

	public String getCarSerialName() {
		return carSerialName;
	}

	public void setCarSerialName(String carSerialName) {
		this.carSerialName = carSerialName;
	}

	public int getShowParameter() {
		return showParameter;
	}

	public void setShowParameter(int showParameter) {
		this.showParameter = showParameter;
	}
	private int introduce;
	private String rjBzzw;
	private String energyConsumption;
	private int isChina6thEmission;
	private int priceGuarantee;// 车型是否参与车价保障
	private int gzs;// 购置税
	private String pl;
	private String plTag;
	/**
	 * Overwritten by calculatePayment whenever the price is positive, so a parsed or preset value
	 * survives only when it is not.
	 */
	private int buyExTax = 0;// 购置税
	private int yqQdms;// 驱动方式
	private int attention; // 关注数
	private String maxDiscount; // 最大优惠立减

	public int getIsNews() {
		return isNews;
	}

	public void setIsNews(int isNews) {
		this.isNews = isNews;
	}

	public void setYqQdms(int yqQdms) {
		this.yqQdms = yqQdms;
	}

	public String getTwoConfig() {
		return twoConfig;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public int getIsNewPower() {
		return isNewPower;
	}

	public void setIsNewPower(int isNewPower) {
		this.isNewPower = isNewPower;
	}

	public String getBtText() {
		return btText;
	}

	public void setBtText(String btText) {
		this.btText = btText;
	}

	public String getBtPriceRange() {
		return btPriceRange;
	}

	public void setBtPriceRange(String btPriceRange) {
		this.btPriceRange = btPriceRange;
	}

	public String getPlTag() {
		return plTag;
	}

	public String getSerialName() {
		return serialName;
	}

	public int getIntroduce() {
		return introduce;
	}

	public void setIntroduce(int introduce) {
		this.introduce = introduce;
	}

	public String getRjBzzw() {
		return rjBzzw;
	}

	public void setRjBzzw(String rjBzzw) {
		this.rjBzzw = rjBzzw;
	}

	public String getEnergyConsumption() {
		return energyConsumption;
	}

	/**
	 * Trims surrounding spaces before parsing. A null, blank or unparsable value gives 0, after
	 * the parse error is printed.
	 */
	public double getPl() {
		if (!TextUtils.isEmpty(pl)) {
			try {
				return Double.parseDouble(pl.trim());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return 0;
	}

	public void setPl(String pl) {
		this.pl = pl;
	}

	public int getAttention() {
		return attention;
	}

	public String getMaxDiscount() {
		return maxDiscount;
	}

	public void setAttention(int attention) {
		this.attention = attention;
	}

	public int getIsChina6thEmission() {
		return isChina6thEmission;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Returns null, not an empty list, for a null or empty array. Missing keys fall back to the
	 * org.json defaults: an empty string, 0 or false.
	 */
	public static ArrayList<CarSerialDealer> parseDealerJSONArray(JSONArray array) {
		if (array == null || array.length() == 0) {
			return null;
		} else {
			ArrayList<CarSerialDealer> dealers = new ArrayList<CarSerialDealer>();
			for (int i = 0; i < array.length(); i++) {
				CarSerialDealer dealer = new CarSerialDealer();
				JSONObject o = array.optJSONObject(i);
				dealer.setAddress(o.optString("address"));
				dealer.setAq(o.optString("aq"));
				dealer.setAreaId(o.optString("areaId"));
				dealer.setAreaName(o.optString("areaName"));
				dealer.setBusinessBrand(o.optString("businessBrand"));
				dealer.setCity(o.optString("city"));
				dealer.setDealerName(o.optString("dealerName"));
				dealer.setDealerNewsTitle(o.optString("dealerNewsTitle"));
				dealer.setDealerShortName(o.optString("dealerShortName"));
				dealer.setId(o.optInt("id"));
				dealer.setIs400Phone(o.optInt("is400Phone"));
				dealer.setIsMarketPrice(o.optInt("isMarketPrice"));
				dealer.setMapX(o.optString("mapX"));
				dealer.setMapY(o.optString("mapY"));
				dealer.setModelType(o.optString("modelType"));
				dealer.setNameListRange(o.optInt("nameListRange"));
				dealer.setPhone(o.optString("phone"));
				dealer.setPoc400Phone(o.optString("poc400Phone"));
				dealer.setPriceRange(o.optString("priceRange"));
				dealer.setDealerNewsId(o.optInt("dealerNewsId"));
				dealer.setVip(o.optString("vip"));
				dealer.setCouponTitle(o.optString("couponTitle"));
				dealer.setAlipayProtocol(o.optString("alipayProtocol"));
				dealer.setPriceGuarantee(o.optInt("priceGuarantee"));
				dealer.setMaxDiscount(o.optString("maxDiscount"));
				dealer.setShowDealer(o.optBoolean("showDealer"));
				dealers.add(dealer);
			}
			return dealers;
		}
	}

	/**
	 * Expects an array of groups, each with a title and a data array of models; groups without a
	 * data array are skipped. The result is null for null or empty input, but it can be an empty
	 * list when no group has data.
	 */
	public static ArrayList<CarSerialModel> parseJSONArray(JSONArray array, List<String> compareIds) {
		if (array == null || array.length() == 0) {
			return null;
		} else {
			ArrayList<CarSerialModel> models = new ArrayList<CarSerialModel>();
			for (int i = 0; i < array.length(); i++) {

				String title = array.optJSONObject(i).optString("title");
				JSONArray data = array.optJSONObject(i).optJSONArray("data");

				if (data != null && title != null) {
					for (int j = 0; j < data.length(); j++) {
						CarSerialModel model = parseJSONObject(data.optJSONObject(j));
						// The group title becomes the section, so one flat list keeps the models
						// in group order.
						model.setSection(title);
						if (compareIds != null && compareIds.contains(model.getModelId())) {
							model.setVsModel(true);
						}
						models.add(model);
					}
				}
			}
			return models;
		}

	}

	/**
	 * Reads a flat array of model objects, so no section is set on the models.
	 */
	public static ArrayList<CarSerialModel> parseVIModels(JSONArray array, List<String> compareIds) {
		if (array == null || array.length() == 0) {
			return null;
		} else {
			ArrayList<CarSerialModel> models = new ArrayList<CarSerialModel>();
			for (int i = 0; i < array.length(); i++) {
				CarSerialModel model = parseJSONObject(array.optJSONObject(i));
				if (compareIds != null && compareIds.contains(model.getModelId())) {
					model.setVsModel(true);
				}
				models.add(model);
			}
			return models;
		}

	}

	/**
	 * When conversion yields null, an empty model is returned, so the parsers never add null
	 * entries. Payments are computed only for models that converted.
	 */
	private static CarSerialModel parseJSONObject(JSONObject o) {
		CarSerialModel model = Json4Object.fromJson(o, CarSerialModel.class);
		if (model != null) {
			model.calculatePayment();
		} else {
			model = new CarSerialModel();
		}
		return model;
	}

	private void calculatePayment() {
		double basePrice = 0;
		// A signed integer such as "-12" fails isFloatNumber, so the price stays 0.
		if (isFloatNumber(minPrice)) {
			try {
				basePrice = Double.parseDouble(minPrice);
			} catch (NumberFormatException e) {
				basePrice = 0;
			}
		}

		double volume = getVolume();
		basePrice = basePrice * 10000;
		// With no positive price, the three results are left as they were, normally 0.
		if (basePrice > 0) {
			double prePayment = basePrice * 0.3f;
			double month = 36;// 贷款期数
			// The loan is the remaining 70%, rounded to the nearest ten thousand. For minPrice
			// "12.5": the base is 125000, the down part is 37500, and the remaining 87500 rounds
			// to 90000.
			double bzj = Math.round((basePrice - prePayment) / 10000) * 10000L;

			// This is the difference left by that rounding, and it is added to the down payment.
			// In the example, 125000 - 90000 - 37500 gives -2500, so rounding the loan up lowers
			// the down payment.
			double defaultDownPayment = Math.round(basePrice - bzj - prePayment);

			double rate = 0.005625f;// 银行基准利率
			int l = (int) month;
			double tmp = Math.pow(1 + rate, l);

			// Also stored in the field, so getBuyExTax returns this result. At volume 2.0 the
			// example gives 125000 / 1.17 * 0.1 = 10683.
			buyExTax = getBuyExTaxByPL(basePrice, volume);
			double taxByPL = getUseTaxByPL(volume); // 车船使用税

			double taxhk = Math.round(233.8d);

			double taxjzfw = Math.round((basePrice / 10000 * 150f));

			// 等额本息月供
			double monthly = bzj * rate * tmp / (tmp - 1);

			double taxjyed = Math.round(basePrice / 10000 * 45 + 120);// 交易额度费

			double rateYHKJSF = 0.2d;
			double rateYHKKLF = 0.05d;
			double YHKJsf;
			double YHKKlf;

			YHKKlf = Math.round(rateYHKKLF * taxjzfw);
			YHKJsf = Math.round(rateYHKJSF * (taxjzfw + 1169));

			double rateGLF = Math.round(basePrice / 10000 * 15f);
			double rateCMF = 0;
			// Fee band: a price under 30 (in ten thousands) gives 400, over 50 gives 850, and 30
			// to 50 inclusive gives 585.
			if (basePrice / 10000 < 30) {
				rateCMF = 400f;
			} else if (basePrice / 10000 > 50) {
				rateCMF = 850f;
			} else {
				rateCMF = 585f;
			}

			double glassFee = glassPercent > 0 ? glassPercent * basePrice : 0;

			double taxBxf = 150d;

			double fees = taxjzfw + 1169 + taxjyed + YHKJsf + rateGLF + glassFee + rateCMF + taxBxf + taxhk + YHKKlf;

			// The down payment adds the fees, the 30% share, the purchase tax, a fixed 500, the
			// use tax, jqx and the rounding difference. The total on the next line uses the full
			// price in place of the down part and the rounding difference.
			double taxAll = fees + prePayment + buyExTax + 500f + taxByPL + jqx + defaultDownPayment;// 首付
			double gmjg = fees + 500f + buyExTax + taxByPL + jqx + basePrice;// 购买总价

			// Dividing by 100, rounding, then dividing by 100 again gives ten-thousand units with
			// two decimals: 123456 becomes 12.35.
			totalCost = Math.round(gmjg / 100d) / 100d;
			firstPayment = Math.round(taxAll / 100d) / 100d;
			monthPayment = Math.round(monthly / 100d) / 100d;
		}
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getModelImage() {
		return modelImage;
	}

	public void setModelImage(String modelImage) {
		this.modelImage = modelImage;
	}

	public String getDescriptions() {
		return descriptions;
	}

	public void setDescriptions(String descriptions) {
		this.descriptions = descriptions;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
	}

	public boolean isCalculateOn() {
		return calculateOn;
	}

	public void setCalculateOn(boolean calculateOn) {
		this.calculateOn = calculateOn;
	}

	public boolean isVsModel() {
		return isVsModel;
	}

	public void setVsModel(boolean isVsModel) {
		this.isVsModel = isVsModel;
	}

	public String getSpecialState() {
		return specialState;
	}

	public void setSpecialState(String specialState) {
		this.specialState = specialState;
	}

	public double getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}

	public double getFirstPayment() {
		return firstPayment;
	}

	public void setFirstPayment(double firstPayment) {
		this.firstPayment = firstPayment;
	}

	public double getMonthPayment() {
		return monthPayment;
	}

	public void setMonthPayment(double monthPayment) {
		this.monthPayment = monthPayment;
	}

	/**
	 * A null or unparsable volume string gives 0, which getUseTaxByPL puts in its lowest band.
	 */
	public double getVolume() {
		try {
			return Double.parseDouble(volume);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Stored as text so that getVolume can parse it back; 1.6 is stored as "1.6".
	 */
	public void setVolume(double volume) {
		this.volume = Double.toString(volume);
	}

	public int getJqx() {
		return jqx;
	}

	public void setJqx(int jqx) {
		this.jqx = jqx;
	}

	public double getGlassPercent() {
		return glassPercent;
	}

	public void setGlassPercent(double glassPercent) {
		this.glassPercent = glassPercent;
	}

	public int getTaxJs() {
		return taxJs;
	}

	public void setTaxJs(int taxJs) {
		this.taxJs = taxJs;
	}

	public int getTaxMs() {
		return taxMs;
	}

	public void setTaxMs(int taxMs) {
		this.taxMs = taxMs;
	}

	public int getBtPrice() {
		return btPrice;
	}

	public void setBtPrice(int btPrice) {
		this.btPrice = btPrice;
	}

	/**
	 * Accepts decimals with an optional sign, such as ".5", "-.5" and "12.", or unsigned digits
	 * such as "12". A signed integer without a point is rejected.
	 */
	private static boolean isFloatNumber(String str) {
		if (TextUtils.isEmpty(str))
			return false;
		str = str.trim();
		return str.matches("(\\-|\\+){0,1}\\d*\\.\\d+") || str.matches("(\\-|\\+){0,1}\\d+\\.") || TextUtils.isDigitsOnly(str);
	}

	public int getBuyExTax() {
		return buyExTax;
	}

	public void setBuyExTax(int buyExTax) {
		this.buyExTax = buyExTax;
	}

	public int getGzs() {
		return gzs;
	}

	public void setGzs(int gzs) {
		this.gzs = gzs;
	}

	public int getYqQdms() {
		return yqQdms;
	}

	public void setPlTag(String plTag) {
		this.plTag = plTag;
	}

	public void setSerialName(String serialName) {
		this.serialName = serialName;
	}

	public void setPriceGuarantee(int priceGuarantee) {
		this.priceGuarantee = priceGuarantee;
	}

	public int getPriceGuarantee() {
		return priceGuarantee;
	}

	/**
	 * The literal tag "全部" matches every model. Any other tag must equal plTag, and null never
	 * matches.
	 */
	public boolean containPlTag(String tag) {

		return "全部".equals(tag) || tag != null && tag.equals(plTag);
	}

	/**
	 * A null tag never matches, even when serialName is null.
	 */
	public boolean containTag(String tag) {
		return tag != null && tag.equals(serialName);
	}

	/**
	 * 根据排量计算购置税
	 * 
	 * @param yfsfxj
	 *            裸车总价
	 * @param volume
	 *            排量
	 * @return 购置税
	 */
	private static int getBuyExTaxByPL(double yfsfxj, double volume) {
		// Exactly 1.6 takes the lower 5% branch. The price is divided by 1.17 before the rate is
		// applied, and the cast drops the fraction.
		if (volume > 1.6) {
			return (int) (yfsfxj / 1.17 * 0.1);
		} else {
			return (int) (yfsfxj / 1.17 * 0.05);
		}

	}

	/**
	 * 根据排量计算车船使用税
	 * 
	 * @param volume
	 *            排量
	 * @return 车船使用税
	 */
	private static double getUseTaxByPL(double volume) {

		// Each band includes its upper bound, so 1.6 gives 360 and 2.0 gives 420. Only NaN fails
		// every test and falls through to 0.
		if (volume <= 1.0) {
			return 180;
		}

		if (volume > 1.0 && volume <= 1.6) {
			return 360;
		}

		if (volume > 1.6 && volume <= 2.0) {
			return 420;
		}

		if (volume > 2.0 && volume <= 2.5) {
			return 720;
		}

		if (volume > 2.5 && volume <= 3.0) {
			return 1800;
		}

		if (volume > 3.0 && volume <= 4.0) {
			return 3000;
		}

		if (volume > 4.0) {
			return 4500;
		}

		return 0;
	}
}
