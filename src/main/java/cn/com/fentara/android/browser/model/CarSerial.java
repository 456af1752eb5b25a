/*
 * Models a car series in detail. CarSerial holds the series text fields (brand, price range,
 * engine and body data, pros and cons), its models in itemList and stopList, and, for brand
 * browsing, manufacturer groups that each hold series rows. CarSerialItem describes one model and
 * is Serializable; it extends SectionListItem, as CarSerialB does. Most setters return their own
 * object for chaining, but several in CarSerialItem return void and must be called as separate
 * statements. All lists stay null until they are set.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.io.Serializable;
import java.util.ArrayList;

public class CarSerial {
	private String advantage;			//优点
	private String bbsId;				//论坛ID
	private String brand;		
	private String brandId;
	private String disadvatage;			//缺点
	private String displacement;		//排量
	private String gearbox;
	private String kind;
	private String modelTotal;
	private String photo;
	/**
	 * The only count kept as an int; modelTotal, by contrast, is text.
	 */
	private int photoTotal;
	private String priceRange;			//价格
	/**
	 * Holds the on-sale models; toString prints it through each item's own toString, which is just
	 * the title.
	 */
	private ArrayList<CarSerialItem> itemList;
	private String serialGroupName;		//车型组
	private String structure;
	
	
	public String getAdvantage() {
		return advantage;
	}
	
	public CarSerial setAdvantage(String advantage) {
		this.advantage = advantage;
		return this;
	}
	
	public String getBbsId() {
		return bbsId;
	}
	
	public CarSerial setBbsId(String bbsId) {
		this.bbsId = bbsId;
		return this;
	}
	
	public String getBrand() {
		return brand;
	}
	
	public CarSerial setBrand(String brand) {
		this.brand = brand;
		return this;
	}
	
	public String getBrandId() {
		return brandId;
	}

	public CarSerial setBrandId(String brandId) {
		this.brandId = brandId;
		return this;
	}
	
	public String getDisadvatage() {
		return disadvatage;
	}

	public CarSerial setDisadvatage(String disadvatage) {
		this.disadvatage = disadvatage;
		return this;
	}
	
	public String getDisplacement() {
		return displacement;
	}

	public CarSerial setDisplacement(String displacement) {
		this.displacement = displacement;
		return this;
	}
	
	public String getGearbox() {
		return gearbox;
	}

	public CarSerial setGearbox(String gearbox) {
		this.gearbox = gearbox;
		return this;
	}
	
	public String getKind() {
		return kind;
	}

	public CarSerial setKind(String kind) {
		this.kind = kind;
		return this;
	}
	
	public String getModelTotal() {
		return modelTotal;
	}

	public CarSerial setModelTotal(String modelTotal) {
		this.modelTotal = modelTotal;
		return this;
	}
	
	public String getPhoto() {
		return photo;
	}
	
	public CarSerial setPhoto(String photo) {
		this.photo = photo;
		return this;
	}
	
	public int getPhotoTotal() {
		return photoTotal;
	}
	
	public CarSerial setPhotoTotal(int photoTotal) {
		this.photoTotal = photoTotal;
		return this;
	}
	
	public String getPriceRange() {
		return priceRange;
	}
	
	public CarSerial setPriceRange(String priceRange) {
		this.priceRange = priceRange;
		return this;
	}
	
	public String getSerialGroupName() {
		return serialGroupName;
	}
	
	public CarSerial setSerialGroupName(String serialGroupName) {
		this.serialGroupName = serialGroupName;
		return this;
	}
	
	public String getStructure() {
		return structure;
	}
	
	public CarSerial setStructure(String structure) {
		this.structure = structure;
		return this;
	}

	public ArrayList<CarSerialItem> getItemList() {
		return itemList;
	}

	public CarSerial setItemList(ArrayList<CarSerialItem> itemList) {
		this.itemList = itemList;
		return this;
	}

	/** White-background picture of the serial. */
	private String baiPicUrl;
	/** Models no longer on sale, from the "stopList" section; null when the answer has none. */
	private ArrayList<CarSerialItem> stopList;

	public String getBaiPicUrl() {
		return baiPicUrl;
	}

	public CarSerial setBaiPicUrl(String baiPicUrl) {
		this.baiPicUrl = baiPicUrl;
		return this;
	}

	public ArrayList<CarSerialItem> getStopList() {
		return stopList;
	}

	public CarSerial setStopList(ArrayList<CarSerialItem> stopList) {
		this.stopList = stopList;
		return this;
	}

	/**
	 * Shows most scalar fields plus itemList, but not baiPicUrl, stopList or carSerialAList.
	 * Because CarSerialItem.toString returns only the title, two models titled A and B print as
	 * "itemList=[A, B]", and an unset list prints as "itemList=null".
	 */
	@Override
	public String toString() {
		return "CarSerial [advantage=" + advantage + ", bbsId=" + bbsId
				+ ", brand=" + brand + ", brandId=" + brandId
				+ ", disadvatage=" + disadvatage + ", displacement="
				+ displacement + ", gearbox=" + gearbox + ", kind=" + kind
				+ ", modelTotal=" + modelTotal + ", photo=" + photo
				+ ", photoTotal=" + photoTotal + ", priceRange=" + priceRange
				+ ", serialGroupName=" + serialGroupName + ", structure="
				+ structure + ", itemList=" + itemList + "]";
	}

	public static class CarSerialItem extends SectionListItem implements Serializable{
		/**
		 * Fixed at 1L; keep it unchanged for compatible field edits so that items serialized
		 * earlier still read back.
		 */
		private static final long serialVersionUID = 1L;
		/** Lowest dealer price of an on-sale model, read straight from the model list. */
		public String jxMinPrice;
		private String id;				//车款ID
		private String photo;
		private String price;			//官方指导价
		private String status;
		private String title;
		private String vendorPrice;		//经销商参考价
		private String minPrice;        //最低报价
		private String config;		//配置
		/**
		 * A plain int that stays 0 unless setIntroduce is called.
		 */
		private int introduce;		
		private boolean isAdd;
		/**
		 * Starts at 0, the same value a real zero would have, so 0 cannot tell a missing value
		 * from an actual zero.
		 */
		private double pl=0;
		/**
		 * Starts as an empty string rather than null, so getIsYqPlcc returns "" for an item that
		 * was never filled, unless setIsYqPlcc(null) is called.
		 */
		private String isYqPlcc="";
		private String gzs;//关注数
		private String yqQdms;
		private String rjBzzw;
		public double getPl() {
			return pl;
		}
		/**
		 * Returns void, as do the setters for rjBzzw, introduce, config, isYqPlcc, gzs and yqQdms;
		 * none of these can be chained.
		 */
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
	
		public String getConfig() {
			return config;
		}
	
		public void setConfig(String config) {
			this.config = config;
		}
		private String superStatus;		
		private String superTitle;
		
		public String getSuperStatus() {
			return superStatus;
		}
		
		public CarSerialItem setSuperStatus(String superStatus) {
			this.superStatus = superStatus;
			return this;
		}
		
		public String getSuperTitle() {
			return superTitle;
		}
		
		public CarSerialItem setSuperTitle(String superTitle) {
			this.superTitle = superTitle;
			return this;
		}
		
		public String getId() {
			return id;
		}
		
		public CarSerialItem setId(String id) {
			this.id = id;
			return this;
		}
		
		public String getPhoto() {
			return photo;
		}

		public CarSerialItem setPhoto(String photo) {
			this.photo = photo;
			return this;
		}
		
		public String getPrice() {
			return price;
		}
		
		public CarSerialItem setPrice(String price) {
			this.price = price;
			return this;
		}
		
		public String getStatus() {
			return status;
		}
		
		public CarSerialItem setStatus(String status) {
			this.status = status;
			return this;
		}
		
		public String getTitle() {
			return title;
		}
		
		public CarSerialItem setTitle(String title) {
			this.title = title;
			return this;
		}
		
		public String getVendorPrice() {
			return vendorPrice;
		}
		
		public CarSerialItem setVendorPrice(String vendorPrice) {
			this.vendorPrice = vendorPrice;
			return this;
		}
		
		public String getMinPrice() {
			return minPrice;
		}
		
		public CarSerialItem setMinPrice(String minPrice) {
			this.minPrice = minPrice;
			return this;
		}
		
		public boolean getIsAdd() {
			return isAdd;
		}

		public CarSerialItem setIsAdd(boolean isAdd) {
			this.isAdd = isAdd;
			return this;
		}
		
		/**
		 * Returns only the title, so anything that shows an item through toString shows its title,
		 * and an item with no title yields null.
		 */
		@Override
		public String toString() {
			return title;
		}
		public String getIsYqPlcc() {
			return isYqPlcc;
		}
		public void setIsYqPlcc(String isYqPlcc) {
			this.isYqPlcc = isYqPlcc;
		}
		public void setGzs(String gzs) {
			this.gzs = gzs;
		}
		public String getGzs() {
			return gzs;
		}
		public void setYqQdms(String yqQdms) {
			this.yqQdms = yqQdms;
		}
		public String getYqQdms() {
			return yqQdms;
		}
	}

	/** Manufacturer groups of a brand (the older brand-to-series list, "manufacturers"). */
	private ArrayList<CarSerialA> carSerialAList;

	/**
	 * Null until set; each CarSerialA keeps its series as CarSerialB rows in its own list.
	 */
	public ArrayList<CarSerialA> getCarSerialAList() {
		return carSerialAList;
	}

	public CarSerial setCarSerialAList(ArrayList<CarSerialA> carSerialAList) {
		this.carSerialAList = carSerialAList;
		return this;
	}

	/** A manufacturer of the brand with its series. */
	public static class CarSerialA {
		private String brandName;
		private String name;
		private String brandIntroduction;
		private ArrayList<CarSerialB> carSerialBList;

		public String getBrandName() {
			return brandName;
		}

		public CarSerialA setBrandName(String brandName) {
			this.brandName = brandName;
			return this;
		}

		public String getName() {
			return name;
		}

		public CarSerialA setName(String name) {
			this.name = name;
			return this;
		}

		public String getBrandIntroduction() {
			return brandIntroduction;
		}

		public CarSerialA setBrandIntroduction(String brandIntroduction) {
			this.brandIntroduction = brandIntroduction;
			return this;
		}

		public ArrayList<CarSerialB> getCarSerialBList() {
			return carSerialBList;
		}

		public CarSerialA setCarSerialBList(ArrayList<CarSerialB> carSerialBList) {
			this.carSerialBList = carSerialBList;
			return this;
		}
	}

	/** One series of a manufacturer; its section is the manufacturer name. */
	public static class CarSerialB extends SectionListItem {
		/**
		 * CarSerialB has fields like those at the start of CarSerialList.CarSerialListB, but it is
		 * a distinct type, so values must be copied field by field to move between the two.
		 */
		private String id;
		private String name;
		private String kind;
		private String priceRange;
		private String photo;
		/**
		 * An int that defaults to 0 when the answer gives no count.
		 */
		private int count;

		public String getId() {
			return id;
		}

		public CarSerialB setId(String id) {
			this.id = id;
			return this;
		}

		public String getName() {
			return name;
		}

		public CarSerialB setName(String name) {
			this.name = name;
			return this;
		}

		public String getKind() {
			return kind;
		}

		public CarSerialB setKind(String kind) {
			this.kind = kind;
			return this;
		}

		public String getPriceRange() {
			return priceRange;
		}

		public CarSerialB setPriceRange(String priceRange) {
			this.priceRange = priceRange;
			return this;
		}

		public String getPhoto() {
			return photo;
		}

		public CarSerialB setPhoto(String photo) {
			this.photo = photo;
			return this;
		}

		public int getCount() {
			return count;
		}

		public CarSerialB setCount(int count) {
			this.count = count;
			return this;
		}
	}
}
