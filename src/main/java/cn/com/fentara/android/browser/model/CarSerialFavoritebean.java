/*
 * Models a paged list of saved series. The outer bean holds int paging counters and the item list.
 * Each CarSerialFavoriteItem holds a series id and name, price, image, label, a car id, two int
 * markers and two flags. The items are Serializable while the outer bean is not, so an item can be
 * serialized on its own. Most item setters chain by returning the item, but setIschangePosition
 * returns void.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CarSerialFavoritebean {
	private int pageCount;
	private int pageNo;
	private int pageSize;
	private int total;
	/**
	 * Null until setItemList is called; check before iterating.
	 */
	private ArrayList<CarSerialFavoriteItem> itemList;
	
	public int getPageCount() {
		return pageCount;
	}
	
	public CarSerialFavoritebean setPageCount(int pageCount) {
		this.pageCount = pageCount;
		return this;
	}
	
	public int getPageNo() {
		return pageNo;
	}
	
	public CarSerialFavoritebean setPageNo(int pageNo) {
		this.pageNo = pageNo;
		return this;
	}
	
	public int getPageSize() {
		return pageSize;
	}
	
	public CarSerialFavoritebean setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}
	
	public int getTotal() {
		return total;
	}
	
	public CarSerialFavoritebean setTotal(int total) {
		this.total = total;
		return this;
	}
	
	public ArrayList<CarSerialFavoriteItem> getItemList() {
		return itemList;
	}
	
	public CarSerialFavoritebean setItemList(ArrayList<CarSerialFavoriteItem> itemList) {
		this.itemList = itemList;
		return this;
	}
	
	public static class CarSerialFavoriteItem implements Serializable{
		/**
		 * Fixed at 1L; keep it as it stands for compatible edits so that items serialized earlier
		 * still read back.
		 */
		private static final long serialVersionUID = 1L;
		private String aiCarId;
		/**
		 * Both markers start at -1 rather than Java's 0, so an item whose recommend or sync was
		 * never set can be told apart from one set to 0.
		 */
		private int recommend = -1;
		private int sync = -1;
		private String image;
		private String price;
		private String serialId;
		private String serialName;
		private String label;
		/**
		 * False on creation; ischangePosition below also starts false, through Java's default.
		 */
		private boolean isChecked = false;
		private boolean ischangePosition;
	
		
		
		public boolean isIschangePosition() {
			return ischangePosition;
		}

		public void setIschangePosition(boolean ischangePosition) {
			this.ischangePosition = ischangePosition;
		}

		public int getRecommend() {
			return recommend;
		}
		
		public CarSerialFavoriteItem setRecommend(int recommend) {
			this.recommend = recommend;
			return this;
		}
		
		public int getSync() {
			return sync;
		}
		
		public CarSerialFavoriteItem setSync(int sync) {
			this.sync = sync;
			return this;
		}

		public boolean isChecked() {
			return isChecked;
		}

		public CarSerialFavoriteItem setChecked(boolean isChecked) {
			this.isChecked = isChecked;
			return this;
		}

		public String getAiCarId() {
			return aiCarId;
		}
		
		public CarSerialFavoriteItem setAiCarId(String aiCarId) {
			this.aiCarId = aiCarId;
			return this;
		}
		
		public String getImage() {
			return image;
		}
		
		public CarSerialFavoriteItem setImage(String image) {
			this.image = image;
			return this;
		}
		
		public String getPrice() {
			return price;
		}
		
		public CarSerialFavoriteItem setPrice(String price) {
			this.price = price;
			return this;
		}
		
		public String getSerialId() {
			return serialId;
		}
		
		public CarSerialFavoriteItem setSerialId(String serialId) {
			this.serialId = serialId;
			return this;
		}
		
		public String getSerialName() {
			return serialName;
		}
		
		public CarSerialFavoriteItem setSerialName(String serialName) {
			this.serialName = serialName;
			return this;
		}

		public String getLabel() {
			return label;
		}

		public CarSerialFavoriteItem setLabel(String label) {
			this.label = label;
			return this;
		}
		

		/**
		 * The text begins with "CarSerialSubscribeItem", not this class's name, and omits
		 * ischangePosition; a fresh item prints "recommend=-1, sync=-1" and "isChecked=false".
		 */
		@Override
		public String toString() {
			return "CarSerialSubscribeItem [aiCarId=" + aiCarId
					+ ", recommend=" + recommend + ", sync=" + sync
					+ ", image=" + image + ", price=" + price + ", serialId="
					+ serialId + ", serialName=" + serialName + ", isChecked="
					+ isChecked + ", label=" + label + "]";
		}
	}
}
