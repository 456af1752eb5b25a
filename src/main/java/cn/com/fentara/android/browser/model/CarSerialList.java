/*
 * Models a brand's series grouped by manufacturer. CarSerialList holds CarSerialListA groups, each
 * with brand and group names, a brand introduction and its CarSerialListB rows. A row carries a
 * series id, name, kind, prices, photos, a count and sale status, a new-car flag stored as 1 or 0,
 * version and field numbers, an ICT flag and link, and dealer live rooms. Rows extend
 * SectionListItem and are Serializable with a fixed version id. All lists stay null until they are
 * set.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarSerialList {
	/**
	 * The field is named carCarSerialAList, but callers reach it through getCarSerialAList and
	 * setCarSerialAList; renaming the field leaves those accessor names unchanged.
	 */
	private ArrayList<CarSerialListA> carCarSerialAList;

	public ArrayList<CarSerialListA> getCarSerialAList() {
		return carCarSerialAList;
	}

	public CarSerialList setCarSerialAList(ArrayList<CarSerialListA> carCarSerialAList) {
		this.carCarSerialAList = carCarSerialAList;
		return this;
	}

	public static class CarSerialListA {
		private String brandName;
		private String name;
		private String brandIntroduction;
		/**
		 * Reached through getCarSerialBList and setCarSerialBList despite the field's longer name.
		 */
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
		
		public String getBrandIntroduction(){
			return brandIntroduction;
		}
		
		public CarSerialListA setBrandIntroduction(String brandIntroduction){
			this.brandIntroduction = brandIntroduction;
			return this;
		}
		
		public ArrayList<CarSerialListB> getCarSerialBList() {
			return carCarSerialBList;
		}

		public CarSerialListA setCarSerialBList(
				ArrayList<CarSerialListB> carCarSerialBList) {
			this.carCarSerialBList = carCarSerialBList;
			return this;
		}

		/**
		 * Nests each row's own toString, so a group prints like "CarSerialListA{brandName='B',
		 * name='N', brandIntroduction='I', carCarSerialBList=[CarSerialListB [id=1, ...]]}"; a
		 * null list prints as "null".
		 */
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
	
	
	public static class CarSerialListB extends SectionListItem implements Serializable{
		/** Whether the serial has an intelligent-cockpit test (ICT) report, and its page. */
		private boolean isICT;
		private String ICTdetailUrl;
		/** Live rooms of dealers selling the serial, when the answer lists any. */
		private List<LiveDealer> liveSerial;

		public boolean isICT() {
			return isICT;
		}

		public void setICT(boolean isICT) {
			this.isICT = isICT;
		}

		public String getICTdetailUrl() {
			return ICTdetailUrl;
		}

		public void setICTdetailUrl(String ICTdetailUrl) {
			this.ICTdetailUrl = ICTdetailUrl;
		}

		public List<LiveDealer> getLiveSerial() {
			return liveSerial;
		}

		public void setLiveSerial(List<LiveDealer> liveSerial) {
			this.liveSerial = liveSerial;
		}


		/**
		 * An explicit id; keep it for compatible edits so that rows serialized earlier still read
		 * back.
		 */
		private static final long serialVersionUID = -5782209942946804727L;
		private String id;
		private String name;
		private String kind;
		private String priceRange;
		private String minPrice;
		private String photo;
		private String fullviewLink;
		private int count;
		private int sellStatus;
		/**
		 * Stored as an int even though both setters take a boolean: setNew and setIsNew each write
		 * 1 for true and 0 for false.
		 */
		private int isNew;//是否是新车
		private int carField; 
		private int carVersion; 
		private String baipic;//白底图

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
		 * Has the same effect as setIsNew; either name may be used.
		 */
		public void setNew(boolean isNew) {
			this.isNew = isNew ? 1 : 0;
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
		 * Compares with 1 exactly, so any other stored value, including the default 0, reads as
		 * false.
		 */
		public boolean getIsNew() {
			return isNew==1;
		}

		public void setIsNew(boolean isNew) {
			this.isNew = isNew ? 1 : 0;
		}
		
		public int getSellStatus() {
			return sellStatus;
		}

		public void setSellStatus(int sellStatus) {
			this.sellStatus = sellStatus;
		}
		public String getBaipic() {
			return baipic;
		}

		/**
		 * Prints isNew as its stored int ("isNew=1", not "true") and leaves out baipic, the ICT
		 * fields and liveSerial.
		 */
		@Override
		public String toString() {
			return "CarSerialListB [id=" + id + ", name=" + name + ", kind="
					+ kind + ", priceRange=" + priceRange + ", minPrice="
					+ minPrice + ", photo=" + photo + ", count=" + count
					+ ", sellStatus=" + sellStatus + ", isNew=" + isNew
					+ ", carField=" + carField + ", fullviewLink="
					+ fullviewLink + ", carVersion=" + carVersion + "]";
		}

		
	
		
	}
}
