/*
 * Describes one car model's highlight detail: ids, a plan text and link, a price block, state and
 * enquiry ints, and a spot list. The outer object holds a HighlightsPriceBean and a
 * HighlightsListDetail, and the latter holds the HighlightsSpotDetail entries, so data is read
 * from the outer object down through those nested classes. Every field is public, and every
 * accessor reads or writes its field directly with no checks, so nested objects and lists stay
 * null until something sets them.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.List;

public class HighlightsDetailDataModel extends BaseModel {
	private static final long serialVersionUID = -7402308220211886994L;
	
	/**
	 * A String here, and HighlightsListDetail has its own modelId; nothing keeps the two equal.
	 */
	public String modelId;
	public String jrPlan;
	public String jrPlanUrl;
	/**
	 * Null until set, so callers must check it before calling its getters.
	 */
	public HighlightsPriceBean modelPrice;
	public int stateId;
	public HighlightsListDetail spotDetail;
	public int enquiry;
	
	public String getModelId() {
		return modelId;
	}
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}
	public String getJrPlan() {
		return jrPlan;
	}
	public void setJrPlan(String jrPlan) {
		this.jrPlan = jrPlan;
	}
	public HighlightsPriceBean getModelPrice() {
		return modelPrice;
	}
	public void setModelPrice(HighlightsPriceBean modelPrice) {
		this.modelPrice = modelPrice;
	}
	public int getStateId() {
		return stateId;
	}
	public void setStateId(int stateId) {
		this.stateId = stateId;
	}
	public HighlightsListDetail getSpotDetail() {
		return spotDetail;
	}
	public void setSpotDetail(HighlightsListDetail spotDetail) {
		this.spotDetail = spotDetail;
	}
	public int getEnquiry() {
		return enquiry;
	}
	public void setEnquiry(int enquiry) {
		this.enquiry = enquiry;
	}
	public String getJrPlanUrl() {
		return jrPlanUrl;
	}
	public void setJrPlanUrl(String jrPlanUrl) {
		this.jrPlanUrl = jrPlanUrl;
	}

	/**
	 * Groups a model's spots: its id and name, a count and the spot list.
	 */
	public static class HighlightsListDetail extends BaseModel{
		private static final long serialVersionUID = 3973153968702667957L;
		
		public String modelId;
		public String modelName;
		/**
		 * Separate from spotList: setSpotList leaves it unchanged, so a list of four entries can
		 * sit beside any spotNum value the source supplied.
		 */
		public int spotNum;
		public List<HighlightsSpotDetail> spotList;
		public String getModelId() {
			return modelId;
		}
		public void setModelId(String modelId) {
			this.modelId = modelId;
		}
		public String getModelName() {
			return modelName;
		}
		public void setModelName(String modelName) {
			this.modelName = modelName;
		}
		public List<HighlightsSpotDetail> getSpotList() {
			return spotList;
		}
		public void setSpotList(List<HighlightsSpotDetail> spotList) {
			this.spotList = spotList;
		}
		public int getSpotNum() {
			return spotNum;
		}
		public void setSpotNum(int spotNum) {
			this.spotNum = spotNum;
		}
	}
	
	/**
	 * One highlight entry with a config id, a name, the id and name of a related parent parameter,
	 * a photo link, two int markers and a boolean isSelect.
	 */
	public static class HighlightsSpotDetail extends BaseModel{
		private static final long serialVersionUID = 5162775541911593261L;
		
		public String configId;
		public String name;
		public int isRecommend;
		public int isStandard;
		public String relateParentParamId;
		/**
		 * Spelled relateParentParamName here but relateParamParentName in
		 * HighlightsListDataModel.HighlightsPhotoSortBean, so code copying between them must map
		 * the names by hand.
		 */
		public String relateParentParamName;
		public String photoUrl;
		/**
		 * isSelect() and setSelect() read and write this field, and it can also be set directly,
		 * so both paths change the same value.
		 */
		public boolean isSelect;
		public String getPhotoUrl() {
			return photoUrl;
		}
		public void setPhotoUrl(String photoUrl) {
			this.photoUrl = photoUrl;
		}
		public String getConfigId() {
			return configId;
		}
		public void setConfigId(String configId) {
			this.configId = configId;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public int getIsRecommend() {
			return isRecommend;
		}
		public void setIsRecommend(int isRecommend) {
			this.isRecommend = isRecommend;
		}
		public int getIsStandard() {
			return isStandard;
		}
		public void setIsStandard(int isStandard) {
			this.isStandard = isStandard;
		}
		public String getRelateParentParamId() {
			return relateParentParamId;
		}
		public void setRelateParentParamId(String relateParentParamId) {
			this.relateParentParamId = relateParentParamId;
		}
		public String getRelateParentParamName() {
			return relateParentParamName;
		}
		public void setRelateParentParamName(String relateParentParamName) {
			this.relateParentParamName = relateParentParamName;
		}
		public boolean isSelect() {
			return isSelect;
		}
		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		} 
	}
	
	/**
	 * Price block that holds every amount as a String. Callers must parse a value before any
	 * arithmetic or comparison, and a null, empty or non-numeric value fails a parse such as
	 * Double.parseDouble.
	 */
	public static class HighlightsPriceBean extends BaseModel{
		private static final long serialVersionUID = -3080152729199345248L;
		public String id;
		public String price;
		public String subsidyPrice;
		public String dealPrice;
		public String dealerPrice;
		public int isGzs;  // 是否广州市 1是 0不是
		public String afterSubsidyPrice; // 补贴后价格
		public int isCsbt;  // 	是否参与深圳换电补贴 
		public String ldjPrice;
		public String originalPrice;
		/**
		 * The accessors follow no fixed order, and each one reads or writes a single field with no
		 * conversion.
		 */
		public String getDealerPrice() {
			return dealerPrice;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public int getIsGzs() {
			return isGzs;
		}
		public void setId(String id) {
			this.id = id;
		}
		public int getIsCsbt() {
			return isCsbt;
		}
		public void setDealerPrice(String dealerPrice) {
			this.dealerPrice = dealerPrice;
		}
		public String getPrice() {
			return price;
		}
		public void setIsCsbt(int isCsbt) {
			this.isCsbt = isCsbt;
		}
		public String getId() {
			return id;
		}
		public void setIsGzs(int isGzs) {
			this.isGzs = isGzs;
		}
		public String getAfterSubsidyPrice() {
			return afterSubsidyPrice;
		}
		public String getDealPrice() {
			return dealPrice;
		}
		public String getLdjPrice() {
			return ldjPrice;
		}
		public String getOriginalPrice() {
			return originalPrice;
		}
		public String getSubsidyPrice() {
			return subsidyPrice;
		}
		public void setAfterSubsidyPrice(String afterSubsidyPrice) {
			this.afterSubsidyPrice = afterSubsidyPrice;
		}
		public void setDealPrice(String dealPrice) {
			this.dealPrice = dealPrice;
		}
		public void setLdjPrice(String ldjPrice) {
			this.ldjPrice = ldjPrice;
		}
		public void setOriginalPrice(String originalPrice) {
			this.originalPrice = originalPrice;
		}
		public void setSubsidyPrice(String subsidyPrice) {
			this.subsidyPrice = subsidyPrice;
		}
	}
}
