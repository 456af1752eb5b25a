/*
 * Parses photo list pages from JSON: parseJSONArray turns each array element into a CarPhotos
 * through parseJSONObject and keeps only those with a nonzero total. Each page takes its name from
 * "title" and finds its typeId among the given top-level CarPhotoOptionType entries by matching
 * that title against their names. Its photos are read from the "photos" array into CarPhoto items
 * through Json4List. Setters return this so fields can be set in a chain.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarPhotos{
	/** 分类的名称，来自于字段title*/
	private String name;
	/** 分类的id*/
	private String typeId;
	/** 当前分类下图片的数量*/
	private int total;
	/** 翻页的字段*/
	private String pageNo;
	/**
	 * Paging values are kept as text and are not set by parseJSONObject, so they stay null unless
	 * a setter fills them.
	 */
	private String pageSize;
	private String pageCount;
	/** 本列表所属分类的image信息*/
	private ArrayList<CarPhoto> photos;		
	
	public String getName() {
		return name;
	}
	public CarPhotos setName(String name) {
		this.name = name;
		return this;
	}
	public String getTypeId() {
		return typeId;
	}
	public CarPhotos setTypeId(String typeId) {
		this.typeId = typeId;
		return this;
	}
	public ArrayList<CarPhoto> getPhotos() {
		return photos;
	}
	public CarPhotos setPhotos(ArrayList<CarPhoto> photos) {
		this.photos = photos;
		return this;
	}
	public int getTotal() {
		return total;
	}
	public CarPhotos setTotal(int total) {
		this.total = total;
		return this;
	}
	public String getPageCount() {
		return pageCount;
	}
	public CarPhotos setPageCount(String pageCount) {
		this.pageCount = pageCount;
		return this;
	}
	public String getPageNo() {
		return pageNo;
	}
	public CarPhotos setPageNo(String pageNo) {
		this.pageNo = pageNo;
		return this;
	}
	public String getPageSize() {
		return pageSize;
	}
	public CarPhotos setPageSize(String pageSize) {
		this.pageSize = pageSize;
		return this;
	}


	/**
	 * 根据一级分类集合 和 JSONArray 来解析
	 * @param parentTabType
	 * @param jsonarr
	 * @return
	 */
	public static List<CarPhotos> parseJSONArray(List<CarPhotoOptionType> parentTabType,
			JSONArray jsonarr){
		List<CarPhotos> list = new ArrayList<CarPhotos>();
		if(jsonarr != null){
			for(int i=0; i<jsonarr.length(); i++){
				CarPhotos newCarPhotos = parseJSONObject(parentTabType, jsonarr.optJSONObject(i));
				// optInt yields 0 when "total" is missing or not a number, so such entries are
				// dropped along with empty ones; every element must be an object, since
				// parseJSONObject reads it without a null check.
				if(newCarPhotos.getTotal() != 0){
					list.add(newCarPhotos);
				}
			}
		}
		return list;
	}



	/**
	 * 根据一级分类集合 和 JSONObject 来解析
	 * @param parentTabType
	 * @param jsonobj
	 * @return
	 */
	public static CarPhotos parseJSONObject(List<CarPhotoOptionType> parentTabType,
			JSONObject jsonobj){
		CarPhotos newCarPhotos = new CarPhotos();
		newCarPhotos.setTotal(jsonobj.optInt("total"));
		String title = jsonobj.optString("title");
		newCarPhotos.setName(title);
		// The loop does not stop at the first match, so when several types share the title the
		// last one's id wins; with no match, or with a null type list, typeId stays null.
		if(parentTabType != null && title != null){
			for(int i=0; i<parentTabType.size(); i++){
				if(title.equals(parentTabType.get(i).getName())){
					newCarPhotos.setTypeId(parentTabType.get(i).getId());
				}
			}
		}
		newCarPhotos.setPhotos(CarPhoto.parseJSONObject(jsonobj));
		return newCarPhotos;
	}
	
	/** 图片的数据*/
	public static class CarPhoto implements Serializable{
		/** 普通图小图的地址*/
		private String smallPath;
		/** 普通图大图的地址*/
		private String bigPath;
		
		/**
		 * The path pair above and this photo pair are stored independently; no method here picks
		 * one over the other.
		 */
		private String smallPhoto;
		private String bigPhoto;
		private String carModelName;
		private String modelName;
		private String modelId;
		private String price;
		private int sellState;

		private String plan;
		private String planInfo;
		
		public String getPlan() {
			return plan;
		}
		public void setPlan(String plan) {
			this.plan = plan;
		}
		public String getPlanInfo() {
			return planInfo;
		}
		public void setPlanInfo(String planInfo) {
			this.planInfo = planInfo;
		}
		public String getModelName() {
			return modelName;
		}
		public void setModelName(String modelName) {
			this.modelName = modelName;
		}
		public String getSmallPhoto() {
			return smallPhoto;
		}
		public CarPhoto setSmallPhoto(String smallPhoto) {
			this.smallPhoto = smallPhoto;
			return this;
		}
		public String getBigPhoto() {
			return bigPhoto;
		}
		public CarPhoto setBigPhoto(String bigPhoto) {
			this.bigPhoto = bigPhoto;
			return this;
		}
		
		public String getSmallPath() {
			return smallPath;
		}
		public CarPhoto setSmallPath(String smallPath) {
			this.smallPath = smallPath;
			return this;
		}
		public String getBigPath() {
			return bigPath;
		}
		public CarPhoto setBigPath(String bigPath) {
			this.bigPath = bigPath;
			return this;
		}
		
		public String getCarModelName() {
			return carModelName;
		}
		public void setCarModelName(String carModelName) {
			this.carModelName = carModelName;
		}

		public String getModelId() {
			return modelId;
		}
		public void setModelId(String modelId) {
			this.modelId = modelId;
		}
		public String getPrice() {
			return price;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public int getSellState() {
			return sellState;
		}
		public void setSellState(int sellState) {
			this.sellState = sellState;
		}

		public static ArrayList<CarPhoto> parseJSONObject(JSONObject jsonobj){
			// The cast needs Json4List to return an ArrayList; any other List type throws
			// ClassCastException here.
			return (ArrayList<CarPhoto>)Json4List.fromJson(jsonobj.optJSONArray("photos"), CarPhoto.class);
		}

		/**
		 * Variant for a bare photos array rather than an object that holds one.
		 */
		public static ArrayList<CarPhoto> parseJSONObject(JSONArray jsonarr){
			return (ArrayList<CarPhoto>)Json4List.fromJson(jsonarr, CarPhoto.class);
		}
		
	}
	
}
