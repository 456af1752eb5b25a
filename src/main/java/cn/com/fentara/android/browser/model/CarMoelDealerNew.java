/*
 * Holds one dealer entry as a plain serializable bean: every field is a String or a primitive with
 * a getter and a setter, and no method reads or changes any field other than its own. Nothing is
 * derived or validated here. String fields stay null and numeric ones stay zero until a setter or
 * a deserializer fills them. Values that look related, such as the numeric and text prices or the
 * numeric and text distances, are stored independently and have to be set together by whoever
 * fills the object.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;

public class CarMoelDealerNew implements Serializable {
	/**
	 * The stream version is fixed, so adding or removing fields keeps earlier serialized instances
	 * readable, with missing fields taking their defaults; changing a field's type still makes
	 * reading them fail.
	 */
	private static final long serialVersionUID = 1L;
	private String aq;
	private String address;
	private String areaId;
	private String areaName;
	private String businessBrand;
	private String city;
	/**
	 * Independent of id further down: no method copies one into the other.
	 */
	private int dealerId;
	private String dealerName;
	private String dealerShortName;
	/**
	 * This flag is an int rather than a boolean, so whatever number the source sends is kept as
	 * is, and it reads 0 when never set; isMarketPrice and priceGuarantee behave the same way.
	 */
	private int is400Phone;
	/**
	 * Display text for the distance, not computed from the numeric distance field, so the two can
	 * disagree when only one of them is set.
	 */
	private String distance4Show;
	private int isMarketPrice;
	private String mapX;
	private String mapY;
	private String modelType;
	private String phone;
	private String poc400Phone;
	private int id;
	/**
	 * Prices are float, which keeps about seven significant digits: 123456.78, for example, is
	 * stored as 123456.78125, so exact digits survive only in String fields such as discountPrice
	 * and priceRange.
	 */
	private float maxDiscount;
	private float price;
	private float discount;
	private String priceRange;
	/**
	 * Numeric distance as a double; this class does no unit conversion or rounding on it.
	 */
	private double distance;
	private int nameListRange;
	private String vip;
	private String discountPrice;
	
	private int dealerNewsId;
	private String dealerNewsTitle;
	
	private String title;
	private String del;
	/**
	 * Separate from address above; the setter of either leaves the other unchanged.
	 */
	private String addr;
	private String selected;
	private String alipayProtocol;
	private int priceGuarantee;//车价保障开关
	private String couponTitle;
	
	/**
	 * Getters return the stored values directly, with no defaults substituted for null or zero.
	 */
	public float getMaxDiscount() {
		return maxDiscount;
	}
	public void setMaxDiscount(float maxDiscount) {
		this.maxDiscount = maxDiscount;
	}
	public String getDiscountPrice() {
		return discountPrice;
	}
	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public float getDiscount() {
		return discount;
	}
	public void setDiscount(float discount) {
		this.discount = discount;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	public int getDealerNewsId() {
		return dealerNewsId;
	}
	public void setDealerNewsId(int dealerNewsId) {
		this.dealerNewsId = dealerNewsId;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getBusinessBrand() {
		return businessBrand;
	}
	public void setBusinessBrand(String businessBrand) {
		this.businessBrand = businessBrand;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getDealerName() {
		return dealerName;
	}
	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getDealerNewsTitle() {
		return dealerNewsTitle;
	}
	public void setDealerNewsTitle(String dealerNewsTitle) {
		this.dealerNewsTitle = dealerNewsTitle;
	}
	public String getDealerShortName() {
		return dealerShortName;
	}
	public void setDealerShortName(String dealerShortName) {
		this.dealerShortName = dealerShortName;
	}
	public int getIs400Phone() {
		return is400Phone;
	}
	public void setIs400Phone(int is400Phone) {
		this.is400Phone = is400Phone;
	}
	public int getIsMarketPrice() {
		return isMarketPrice;
	}
	public void setIsMarketPrice(int isMarketPrice) {
		this.isMarketPrice = isMarketPrice;
	}
	public String getMapX() {
		return mapX;
	}
	public void setMapX(String mapX) {
		this.mapX = mapX;
	}
	public String getMapY() {
		return mapY;
	}
	public void setMapY(String mapY) {
		this.mapY = mapY;
	}
	public String getModelType() {
		return modelType;
	}
	public void setModelType(String modelType) {
		this.modelType = modelType;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPoc400Phone() {
		return poc400Phone;
	}
	public void setPoc400Phone(String poc400Phone) {
		this.poc400Phone = poc400Phone;
	}
	public int getNameListRange() {
		return nameListRange;
	}
	public void setNameListRange(int nameListRange) {
		this.nameListRange = nameListRange;
	}
	public String getPriceRange() {
		return priceRange;
	}
	public void setPriceRange(String priceRange) {
		this.priceRange = priceRange;
	}
	public String getVip() {
		return vip;
	}
	public void setVip(String vip) {
		this.vip = vip;
	}
	public String getAq() {
		return aq;
	}
	public void setAq(String aq) {
		this.aq = aq;
	}
	public void setDistance4Show(String distance4Show) {
		this.distance4Show = distance4Show;
	}
	public String getDistance4Show() {
		return distance4Show;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setDel(String del) {
		this.del = del;
	}
	public void setDealerId(int dealerId) {
		this.dealerId = dealerId;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public void setSelected(String selected) {
		this.selected = selected;
	}
	public String getTitle() {
		return title;
	}
	public String getDel() {
		return del;
	}
	public int getDealerId() {
		return dealerId;
	}
	public String getAddr() {
		return addr;
	}
	public String getSelected() {
		return selected;
	}
	public void setCouponTitle(String couponTitle) {
		this.couponTitle = couponTitle;
	}
	public String getCouponTitle() {
		return couponTitle;
	}
	public void setAlipayProtocol(String alipayProtocol) {
		this.alipayProtocol = alipayProtocol;
	}
	public String getAlipayProtocol() {
		return alipayProtocol;
	}
	public void setPriceGuarantee(int priceGuarantee) {
		this.priceGuarantee = priceGuarantee;
	}
	public int getPriceGuarantee() {
		return priceGuarantee;
	}

}
