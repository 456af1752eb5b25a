/*
 * Holds parsed car-catalogue data as a two-level tree: a list of manufacturers (CarSerialListA),
 * each with its list of car series (CarSerialListB). Setters on the outer class and on
 * CarSerialListA return this so calls can be chained. CarSerialListB also carries the section
 * label used by a sectioned list, since it extends SectionListItem.
 */
package com.aliyun.apsara.alivclittlevideo.model;

import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.io.Serializable;
import java.util.ArrayList;

public class CarSerialList {

	public CarSerialList() {
	}

	/**
	 * Stays null until setCarSerialAList is called; readers must check for null.
	 */
	private ArrayList<CarSerialListA> carCarSerialAList;

	public ArrayList<CarSerialListA> getCarSerialAList() {
		return carCarSerialAList;
	}

	public CarSerialList setCarSerialAList(ArrayList<CarSerialListA> carSerialAList) {
		this.carCarSerialAList = carSerialAList;
		return this;
	}

	/**
	 * One manufacturer: its display name, brand name, brand text and its series, which may be null
	 * when none were given.
	 */
	public static class CarSerialListA {
		private String name;
		private String brandName;
		private String brandIntroduction;
		private ArrayList<CarSerialListB> carCarSerialBList;

		public String getBrandName() {
			return brandName;
		}

		public CarSerialListA setBrandName(String brandName) {
			this.brandName = brandName;
			return this;
		}

		public String getName() {
			return name;
		}

		public CarSerialListA setName(String name) {
			this.name = name;
			return this;
		}

		public String getBrandIntroduction() {
			return brandIntroduction;
		}

		public CarSerialListA setBrandIntroduction(String brandIntroduction) {
			this.brandIntroduction = brandIntroduction;
			return this;
		}

		public ArrayList<CarSerialListB> getCarSerialBList() {
			return carCarSerialBList;
		}

		public CarSerialListA setCarSerialBList(ArrayList<CarSerialListB> carSerialBList) {
			this.carCarSerialBList = carSerialBList;
			return this;
		}

		@Override
		public String toString() {
			return "CarSerialListA{" +
					"brandName='" + brandName + '\'' +
					", name='" + name + '\'' +
					", brandIntroduction='" + brandIntroduction + '\'' +
					", carCarSerialBList=" + carCarSerialBList +
					'}';
		}
	}

	/**
	 * One car series; it is Serializable so it can be passed between screens, and its section
	 * label comes from SectionListItem.
	 */
	public static class CarSerialListB extends SectionListItem implements Serializable {
		private static final long serialVersionUID = -5782209942946804727L;
		private String id;
		private String name;
		private String kind;
		private String priceRange;
		private String minPrice;
		private String photo;
		private int count;
		private String baipic;
		/**
		 * Stored as 1 for new and 0 otherwise; read it through getIsNew.
		 */
		private int isNew;
		private int sellStatus;

		private int carField;//车型字段（0:汽车，1：车型）
		private String fullviewLink;//360全景链接
		private int carVersion;

		public String getFullviewLink() {
			return fullviewLink;
		}

		public void setFullviewLink(String fullviewLink) {
			this.fullviewLink = fullviewLink;
		}

		public int getCarField() {
			return carField;
		}

		public void setCarField(int carField) {
			this.carField = carField;
		}

		public int getCarVersion() {
			return carVersion;
		}

		public void setCarVersion(int carVersion) {
			this.carVersion = carVersion;
		}

		/**
		 * Does the same as setIsNew: true stores 1, false stores 0.
		 */
		public void setNew(boolean aNew) {
			isNew = (aNew == true ? 1 : 0);
		}

		public String getId() {
			return id;
		}

		public CarSerialListB setId(String id) {
			this.id = id;
			return this;
		}

		public String getName() {
			return name;
		}

		public CarSerialListB setName(String name) {
			this.name = name;
			return this;
		}

		public String getKind() {
			return kind;
		}

		public CarSerialListB setKind(String kind) {
			this.kind = kind;
			return this;
		}

		public String getPriceRange() {
			return priceRange;
		}

		public CarSerialListB setPriceRange(String priceRange) {
			this.priceRange = priceRange;
			return this;
		}

		public String getPhoto() {
			return photo;
		}

		public CarSerialListB setPhoto(String photo) {
			this.photo = photo;
			return this;
		}

		public int getCount() {
			return count;
		}

		public CarSerialListB setCount(int count) {
			this.count = count;
			return this;
		}

		public String getMinPrice() {
			return minPrice;
		}

		public CarSerialListB setMinPrice(String minPrice) {
			this.minPrice = minPrice;
			return this;
		}

		/**
		 * Only the stored value 1 reads as true; any other number reads as false.
		 */
		public boolean getIsNew() {
			return (isNew == 1 ? true : false);
		}

		public void setIsNew(boolean aNew) {
			isNew = (aNew == true ? 1 : 0);
		}

		public int getSellStatus() {
			return sellStatus;
		}

		public void setSellStatus(int sellStatus) {
			this.sellStatus = sellStatus;
		}

		/**
		 * No setter exists for this field, so it stays null unless set inside this class; the
		 * parser puts the picture into photo instead.
		 */
		public String getBaipic() {
			return baipic;
		}


		/**
		 * isNew is printed as its raw number (1 or 0), not as a boolean.
		 */
		@Override
		public String toString() {
			return "CarSerialListB" +
					" [id=" + id +
					", name=" + name +
					", kind=" + kind +
					", priceRange=" + priceRange +
					", minPrice=" + minPrice +
					", photo=" + photo +
					", count=" + count +
					", sellStatus=" + sellStatus +
					", isNew=" + isNew +
					", carField=" + carField +
					", fullviewLink=" + fullviewLink +
					", carVersion=" + carVersion +
					']';
		}
	}
}
