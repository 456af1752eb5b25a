/*
 * Mutable holder for a brand, or for a series and model picked from one, that can travel as a
 * BusEventAdapter.IEvent. Values arrive through setters or through the public fields, and none are
 * checked, so unset strings stay null and numbers stay 0. getFromClass hands back whatever
 * setResultClass stored.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.common.adapter.BusEventAdapter;

public class BrandItem implements BusEventAdapter.IEvent{
	
	private String id;
	private String letter;
	private String name;
	private String logo;
	// 综合评分
	private double pl = 0;
	// 热门车系
	private String hotSerial;
	

	// 入门价格
	private String rjBzzw;
	// 跳转标志
	private int introduce;
	
	// 点击车型
	public String carmodelId;
	// 点击车系
	public String carserialId;
	// 点击品牌
	public String brandId;
	
	// 品牌返回的类名称
	private String resultClass;
	// 品牌返回结果ID
	public String resultId;
	// 品牌返回结果名称
	public String resultName;
	// 询底价
	public String yqQdms;
	// 购置税
	public String gzs;
	
	public int type;

	/**
	 * Sets only name and logo; every other field keeps its default until it is set.
	 */
	public BrandItem(String name, String logo) {
		super();
		this.name = name;
		this.logo = logo;
	}
	public BrandItem() {
		super();
	}
	
	public double getPl() {
		return pl;
	}
	public void setPl(double pl) {
		this.pl = pl;
	}
	public String getRjBzzw() {
		return rjBzzw;
	}
	public void setRjBzzw(String rjBzzw) {
		this.rjBzzw = rjBzzw;
	}
	
	public int getIntroduce() {
		return introduce;
	}
	public void setIntroduce(int introduce) {
		this.introduce = introduce;
	}
	public String getHotSerial() {
		return hotSerial;
	}
	public void setHotSerial(String hotSerial) {
		this.hotSerial = hotSerial;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLetter() {
		return letter;
	}
	public void setLetter(String letter) {
		this.letter = letter;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
	/**
	 * Meets the IEvent contract by returning the class name stored through setResultClass, or null
	 * if that was never called.
	 */
	@Override
	public String getFromClass() {
		return resultClass;
	}
	public void setResultClass(String resultClass) {
		this.resultClass = resultClass;
	}

	/** Series name, white-background logo and price of the chosen model (compare / calculator picks). */
	private String serialName;
	private String baiLogo;
	private String price;

	public String getSerialName() {
		return serialName;
	}

	public void setSerialName(String serialName) {
		this.serialName = serialName;
	}

	public String getBaiLogo() {
		return baiLogo;
	}

	public void setBaiLogo(String baiLogo) {
		this.baiLogo = baiLogo;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
	
	/**
	 * Stays 0 until setLogoResource is called; it is held apart from the logo and baiLogo strings.
	 */
	private int logoResource;
	public int getLogoResource() {
		return logoResource;
	}

	public void setLogoResource(int logoResource) {
		this.logoResource = logoResource;
	}
	private CarserialList4Cal.CarSerialItem currCarserial;
	public CarserialList4Cal.CarSerialItem getCurrCarserial() {
		return currCarserial;
	}

	/**
	 * Keeps the given CarserialList4Cal item by reference, so later changes to that item are seen
	 * through getCurrCarserial.
	 */
	public void setCurrCarserial(CarserialList4Cal.CarSerialItem tag) {
		this.currCarserial = tag;
	}
}
