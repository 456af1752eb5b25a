/*
 * Holds one page of car-series favorite items: paging counters plus a list of items, each carrying
 * ids, image, price, series name, label and flags. Setters on the page, and on most item fields,
 * return the object, so values can be chained while building. The setters of id, kind and
 * ischangePosition return nothing and end a chain. Only the nested item type is Serializable, so
 * an item can be serialized on its own while the page wrapper is not.
 */
package cn.com.fentara.android.bbs.browser.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CarSerialFavoritebean {

	private int pageCount; // 是 int 总页数
	private int pageNo; // 是int 当前页码，首页值为1
	private int pageSize; // 是int 每页记录数
	private int total; // 是 int 概览总数
	/**
	 * Null until set; no empty list is created by default, so callers check before iterating.
	 */
	private ArrayList<CarSerialFavoriteItem> itemList; // 是[:]用户订阅信息集合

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

	public CarSerialFavoritebean setItemList(
			ArrayList<CarSerialFavoriteItem> itemList) {
		this.itemList = itemList;
		return this;
	}

	public static class CarSerialFavoriteItem implements Serializable {

		private static final long serialVersionUID = 1l;
		private String aiCarId; // 是 String id
		/**
		 * Both flags start at -1, apart from the 0 and 1 values noted beside them, so a flag never
		 * set can be told apart from an explicit no.
		 */
		private int recommend = -1; // 是 int 是否推荐订阅 0否 1是
		private int sync = -1; // 是 int 是否同步订阅 0否 1是
		private String image; // 是 String 车型图片
		private String price; // 是 String 车型价格
		private String serialId; // 是 String 车系ID
		private String serialName; // 是 String 车系名称
		private boolean isChecked = false;// 用于收藏时多选的状态
		private String label;
		private String id;
		private String kind;
		private boolean ischangePosition;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getKind() {
			return kind;
		}

		public void setKind(String kind) {
			this.kind = kind;
		}

		public boolean isIschangePosition() {
			return ischangePosition;
		}

		public void setIschangePosition(boolean ischangePosition) {
			this.ischangePosition = ischangePosition;
		}

		public int getRecommend() {
			return recommend;
		}

		/**
		 * Chainable because it returns this item, e.g. new
		 * CarSerialFavoriteItem().setRecommend(1).setSync(0).setChecked(true) fills three fields
		 * in one expression.
		 */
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
		 * The text begins with "CarSerialSubscribeItem" and lists every field except id, kind and
		 * ischangePosition.
		 */
		@Override
		public String toString() {
			return "CarSerialSubscribeItem [aiCarId="
					+ aiCarId
					+ ", recommend="
					+ recommend
					+ ", sync="
					+ sync
					+ ", image="
					+ image
					+ ", price="
					+ price
					+ ", serialId="
					+ serialId
					+ ", serialName="
					+ serialName
					+ ", isChecked="
					+ isChecked
					+ ", label=" + label + "]";
		}
	}
}
