/*
 * Holds one page of a car listing answer: CarResult carries the paging counters and a list of
 * CarResultA entries. Each entry describes one car or series with its prices, photo, naming and a
 * few specification values. Every value is kept as a String, the paging numbers included, so any
 * caller that compares or adds them must parse them first and must handle text that is not a
 * number. Most setters return the object they change, so a parser can fill an entry in one chained
 * expression.
 */
package cn.com.fentara.android.browser.model;

import java.util.ArrayList;

public class CarResult {
	/**
	 * Paging values are text here, unlike the int counters of CarSearch and CarSerialFavoritebean;
	 * "3" and "03" are different strings even though they parse to the same page.
	 */
	private String pageCount;
	private String pageNo;
	private String pageSize;
	private String total;
	/**
	 * Stays null until setItemList is called, so readers must check for null before iterating; an
	 * empty list is a different state from an unset one.
	 */
	private ArrayList<CarResultA> itemList;
	
	public String getPageCount() {
		return pageCount;
	}
	
	public CarResult setPageCount(String pageCount) {
		this.pageCount = pageCount;
		return this;
	}
	
	public String getPageNo() {
		return pageNo;
	}
	
	public CarResult setPageNo(String pageNo) {
		this.pageNo = pageNo;
		return this;
	}
	
	public String getPageSize() {
		return pageSize;
	}
	
	public CarResult setPageSize(String pageSize) {
		this.pageSize = pageSize;
		return this;
	}
	
	public String getTotal() {
		return total;
	}
	
	public CarResult setTotal(String total) {
		this.total = total;
		return this;
	}
	
	public ArrayList<CarResultA> getItemList() {
		return itemList;
	}
	
	public CarResult setItemList(ArrayList<CarResultA> itemList) {
		this.itemList = itemList;
		return this;
	}
	
	/**
	 * One entry of the page; being static, it can be built and filled without an enclosing
	 * CarResult.
	 */
	public static class CarResultA {
		private String id;
		private String kind;
		private String maxPrice;
		private String minPrice;
		private String name;
		private String photo;
		private String price;
		private String priceRange;
		private String serialId;
		private String serialName;
		private String title;
		
		/**
		 * From here on are specification values (displacement, gearbox, power, size) and a lowest
		 * price, again kept as plain text.
		 */
		private String displacement;
		private String gearbox;
		private String horsePower;
		private String lowestPrice;
		private String size;
		
		public String getId() {
			return id;
		}
		
		public CarResultA setId(String id) {
			this.id = id;
			return this;
		}
		
		public String getKind() {
			return kind;
		}
		
		public CarResultA setKind(String kind) {
			this.kind = kind;
			return this;
		}
		
		public String getMaxPrice() {
			return maxPrice;
		}
		
		public CarResultA setMaxPrice(String maxPrice) {
			this.maxPrice = maxPrice;
			return this;
		}
		
		public String getMinPrice() {
			return minPrice;
		}
		
		public CarResultA setMinPrice(String minPrice) {
			this.minPrice = minPrice;
			return this;
		}
		
		public String getName() {
			return name;
		}
		
		public CarResultA setName(String name) {
			this.name = name;
			return this;
		}
		
		public String getPhoto() {
			return photo;
		}
		
		public CarResultA setPhoto(String photo) {
			this.photo = photo;
			return this;
		}
		
		public String getPrice() {
			return price;
		}
		
		public CarResultA setPrice(String price) {
			this.price = price;
			return this;
		}
		
		public String getPriceRange() {
			return priceRange;
		}
		
		public CarResultA setPriceRange(String priceRange) {
			this.priceRange = priceRange;
			return this;
		}
		
		public String getSerialId() {
			return serialId;
		}
		
		public CarResultA setSerialId(String serialId) {
			this.serialId = serialId;
			return this;
		}
		
		public String getSerialName() {
			return serialName;
		}

		/**
		 * Unlike the other setters this one returns nothing, so it cannot sit in the middle of a
		 * setter chain; call it as a separate statement.
		 */
		public void setSerialName(String serialName) {
			this.serialName = serialName;
		}

		public String getTitle() {
			return title;
		}
		
		public CarResultA setTitle(String title) {
			this.title = title;
			return this;
		}
		
		public String getDisplacement() {
			return displacement;
		}
		
		public CarResultA setDisplacement(String displacement) {
			this.displacement = displacement;
			return this;
		}
		
		public String getGearbox() {
			return gearbox;
		}
		
		public CarResultA setGearbox(String gearbox) {
			this.gearbox = gearbox;
			return this;
		}
		
		public String getHorsePower() {
			return horsePower;
		}
		
		public CarResultA setHorsePower(String horsePower) {
			this.horsePower = horsePower;
			return this;
		}
		
		public String getLowestPrice() {
			return lowestPrice;
		}
		
		public CarResultA setLowestPrice(String lowestPrice) {
			this.lowestPrice = lowestPrice;
			return this;
		}

		public String getSize() {
			return size;
		}

		public CarResultA setSize(String size) {
			this.size = size;
			return this;
		}
	}
}
