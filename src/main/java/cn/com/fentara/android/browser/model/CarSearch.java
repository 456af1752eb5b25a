/*
 * Models a paged car search answer: CarSearch holds int paging counters and a list of
 * CarSearchItem rows. Each row has naming, prices and images kept as text, plus two flags. Every
 * setter returns its own object, so rows and pages can be filled by chaining. The check flag
 * starts true, so a newly built row counts as checked until setCheck(false) is called; the ad flag
 * starts false.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;

public class CarSearch {
	/**
	 * The counters are ints that default to 0, so a page that was never filled reads as page 0 of
	 * 0 rather than null.
	 */
	private int pageCount;
	private int pageNo;
	private int pageSize;
	private int pageTotal;
	/**
	 * Null until setItemList is called; check before iterating.
	 */
	private ArrayList<CarSearchItem> itemList;
	
	public int getPageCount() {
		return pageCount;
	}
	
	public CarSearch setPageCount(int pageCount) {
		this.pageCount = pageCount;
		return this;
	}
	
	public int getPageNo() {
		return pageNo;
	}
	
	public CarSearch setPageNo(int pageNo) {
		this.pageNo = pageNo;
		return this;
	}
	
	public int getPageSize() {
		return pageSize;
	}
	
	public CarSearch setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}
	
	public int getPageTotal() {
		return pageTotal;
	}
	
	public CarSearch setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
		return this;
	}
	
	public ArrayList<CarSearchItem> getItemList() {
		return itemList;
	}
	
	public CarSearch setItemList(ArrayList<CarSearchItem> itemList) {
		this.itemList = itemList;
		return this;
	}
	
	public static class CarSearchItem {
		private String id;
		private String kind;
		private String maxPrice;
		private String minPrice;
		private String name;
		/**
		 * Both image and photo exist, each with its own accessors; neither falls back to the other
		 * when empty.
		 */
		private String image;
		private String photo;
		private String price;
		private String priceRange;
		private String serialId;
		private String title;
		private boolean isAd;
		/**
		 * Explicitly true, unlike isAd, which keeps Java's default of false.
		 */
		private boolean isCheck = true;
		
		public String getId() {
			return id;
		}
		
		public CarSearchItem setId(String id) {
			this.id = id;
			return this;
		}
		
		public String getKind() {
			return kind;
		}
		
		public CarSearchItem setKind(String kind) {
			this.kind = kind;
			return this;
		}
		
		public String getMaxPrice() {
			return maxPrice;
		}
		
		public CarSearchItem setMaxPrice(String maxPrice) {
			this.maxPrice = maxPrice;
			return this;
		}
		
		public String getMinPrice() {
			return minPrice;
		}
		
		public CarSearchItem setMinPrice(String minPrice) {
			this.minPrice = minPrice;
			return this;
		}
		
		public String getName() {
			return name;
		}
		
		public CarSearchItem setName(String name) {
			this.name = name;
			return this;
		}
		
		public String getImage() {
			return image;
		}
		
		public CarSearchItem setImage(String image) {
			this.image = image;
			return this;
		}
		
		public String getPhoto() {
			return photo;
		}
		
		public CarSearchItem setPhoto(String photo) {
			this.photo = photo;
			return this;
		}
		
		public String getPrice() {
			return price;
		}
		
		public CarSearchItem setPrice(String price) {
			this.price = price;
			return this;
		}
		
		public String getPriceRange() {
			return priceRange;
		}
		
		public CarSearchItem setPriceRange(String priceRange) {
			this.priceRange = priceRange;
			return this;
		}
		
		public String getSerialId() {
			return serialId;
		}
		
		public CarSearchItem setSerialId(String serialId) {
			this.serialId = serialId;
			return this;
		}
		
		public String getTitle() {
			return title;
		}
		
		public CarSearchItem setTitle(String title) {
			this.title = title;
			return this;
		}
		
		public boolean isCheck() {
			return isCheck;
		}

		public CarSearchItem setCheck(boolean isCheck) {
			this.isCheck = isCheck;
			return this;
		}

		public boolean isAd() {
			return isAd;
		}

		public CarSearchItem setAd(boolean isAd) {
			this.isAd = isAd;
			return this;
		}

		/**
		 * Prints only id, name, serialId and title, leaving out prices, images and both flags; for
		 * example, a row with only id 5 set prints "CarSearchItem [id=5, name=null, serialId=null,
		 * title=null]".
		 */
		@Override
		public String toString() {
			return "CarSearchItem [id=" + id + ", name=" + name + ", serialId="
					+ serialId + ", title=" + title + "]";
		}
	}
}
