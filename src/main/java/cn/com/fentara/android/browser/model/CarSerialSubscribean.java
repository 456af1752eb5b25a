/*
 * Holds one page of a serial subscription list response: a status code, paging numbers and a list
 * of items. Each item is both Serializable and Parcelable, and its Parcelable form is just its
 * Java-serialized self, so it can travel in Intents and Bundles either way. Items compare and hash
 * by serialId alone, so list lookups such as contains or remove match on that id whatever the
 * other fields hold. Most setters return the object so calls can be chained.
 */
package cn.com.fentara.android.browser.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The paging setters return this for chaining; setCode alone returns void.
 */
public class CarSerialSubscribean {
	private int code;
	private int pageCount;
	private int pageNo;
	private int pageSize;
	private int total;
	private ArrayList<CarSerialSubscribeItem> itemList;
	
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public int getPageCount() {
		return pageCount;
	}
	public CarSerialSubscribean setPageCount(int pageCount) {
		this.pageCount = pageCount;
		return this;
	}
	public int getPageNo() {
		return pageNo;
	}
	public CarSerialSubscribean setPageNo(int pageNo) {
		this.pageNo = pageNo;
		return this;
	}
	public int getPageSize() {
		return pageSize;
	}
	public CarSerialSubscribean setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}
	public int getTotal() {
		return total;
	}
	public CarSerialSubscribean setTotal(int total) {
		this.total = total;
		return this;
	}
	public ArrayList<CarSerialSubscribeItem> getItemList() {
		return itemList;
	}
	public CarSerialSubscribean setItemList(
			ArrayList<CarSerialSubscribeItem> itemList) {
		this.itemList = itemList;
		return this;
	}
	public static class CarSerialSubscribeItem implements Serializable,Parcelable{
		/**
		 * A fixed id keeps the serialized form stable across builds; changing it makes items
		 * serialized earlier fail to deserialize, including those written through writeToParcel.
		 */
		private static final long serialVersionUID = 113716296147309845L;
		private String returnId;
		private String image;
		private String price;
		private String serialId;
		private String serialName;
		private String label;
		/**
		 * The value -1 marks recommend and sync as not yet set; recommend is an int kept apart
		 * from the isRecommend flag below.
		 */
		private int recommend = -1;
		private int sync = -1;
		private boolean isSelected = false;
		public CarSerialSubscribeItem() {
			super();
		}
		/**
		 * Rebuilds an item from a Parcel written by writeToParcel. It reads back a whole
		 * deserialized copy and copies each field across, since a constructor cannot replace this
		 * with the copy.
		 */
		public CarSerialSubscribeItem(Parcel in) {
			CarSerialSubscribeItem copy = (CarSerialSubscribeItem) in.readSerializable();
			this.returnId = copy.returnId;
			this.image = copy.image;
			this.ischangePosition = copy.ischangePosition;
			this.isSelected = copy.isSelected;
			this.label = copy.label;
			this.price = copy.price;
			this.recommend = copy.recommend;
			this.serialId = copy.serialId;
			this.serialName = copy.serialName;
			this.sync = copy.sync;
			this.isRecommend = copy.isRecommend;
		}
		/**
		 * Two items are equal when both serialIds are null, or when the argument's serialId is
		 * non-null and equals this one's; no other field counts.
		 */
		@Override
		public boolean equals(Object o) {
			if( this == null && o == null) return true;
			if(o instanceof CarSerialSubscribeItem && o!=null){
				if(((CarSerialSubscribeItem) o).serialId==null&&this.serialId==null){
					return true;
				}
				if(((CarSerialSubscribeItem) o).serialId!=null&&((CarSerialSubscribeItem) o).serialId.equals(this.serialId)){
					return true;
				}
			}
			return false;
		}
		/**
		 * Matches equals: 0 for a null serialId, otherwise the id's own hash, so items behave
		 * correctly as HashMap or HashSet keys.
		 */
		@Override
		public int hashCode() {
			return serialId == null ? 0 : serialId.hashCode();
		}
		private boolean isRecommend=false;
		
		public boolean isRecommend() {
			return isRecommend;
		}
		/**
		 * This boolean overload sets the isRecommend flag and returns void; setRecommend(int)
		 * below sets the separate recommend number and returns this.
		 */
		public void setRecommend(boolean isRecommend) {
			this.isRecommend = isRecommend;
		}
		private boolean ischangePosition;//标示是否改变位置
		public boolean isIschangePosition() {
			return ischangePosition;
		}
		public void setIschangePosition(boolean ischangePosition) {
			this.ischangePosition = ischangePosition;
		}
		public int getRecommend() {
			return recommend;
		}
		public CarSerialSubscribeItem setRecommend(int recommend) {
			this.recommend = recommend;
			return this;
		}
		
		public int getSync() {
			return sync;
		}
		public CarSerialSubscribeItem setSync(int sync) {
			this.sync = sync;
			return this;
		}
		public boolean isSelected() {
			return isSelected;
		}
		public CarSerialSubscribeItem setSelected(boolean isSelected) {
			this.isSelected = isSelected;
			return this;
		}
		public String getReturnId() {
			return returnId;
		}
		public CarSerialSubscribeItem setReturnId(String returnId) {
			this.returnId = returnId;
			return this;
		}
		public String getImage() {
			return image;
		}
		public CarSerialSubscribeItem setImage(String image) {
			this.image = image;
			return this;
		}
		public String getPrice() {
			return price;
		}
		public CarSerialSubscribeItem setPrice(String price) {
			this.price = price;
			return this;
		}
		public String getSerialId() {
			return serialId;
		}
		public CarSerialSubscribeItem setSerialId(String serialId) {
			this.serialId = serialId;
			return this;
		}
		public String getSerialName() {
			return serialName;
		}
		public CarSerialSubscribeItem setSerialName(String serialName) {
			this.serialName = serialName;
			return this;
		}
		public String getLabel() {
			return label;
		}
		public CarSerialSubscribeItem setLabel(String label) {
			this.label = label;
			return this;
		}
		@Override
		public int describeContents() {
			return 0;
		}
		/**
		 * Object's toString is appended after the serial name, so the suffix carries the class
		 * name and this class's serialId-based hashCode.
		 */
		@Override
		public String toString() {
			return "CarSerialSubscribeItem [serialName=" + serialName + "] "
					+ super.toString();
		}
		/**
		 * Writes the whole item as one serialized value; the Parcel constructor must read it back
		 * with readSerializable in the same way.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeSerializable(this);
		}
		/**
		 * The Parcelable factory; createFromParcel delegates to the Parcel constructor.
		 */
		public static final Parcelable.Creator<CarSerialSubscribeItem> CREATOR = new Parcelable.Creator<CarSerialSubscribeItem>() {  
			@Override
			public CarSerialSubscribeItem[] newArray(int size) {  
				return new CarSerialSubscribeItem[size];  
			}  
			@Override
			public CarSerialSubscribeItem createFromParcel(Parcel in) {  
				return new CarSerialSubscribeItem(in);  
			}  
		};			
	}
	
}
