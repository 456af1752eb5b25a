/*
 * Holds the filter and photo data for a model's highlight list: a model name, a spot count, a list
 * of filters and a list of photo groups, each group holding photo entries. HighlightsListModel
 * carries one of these as its data. The list fields are null until set, and spotNum is not derived
 * from either list.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.List;

public class HighlightsListDataModel extends BaseModel {
	
	
	private static final long serialVersionUID = 5260693708473518275L;
	
	public String modelName;
	public int spotNum;
	public List<HighlightsFilterBean> filterArray;
	public List<HighlightsPhotoBean> photoList;
	public String getModelName() {
		return modelName;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public int getSpotNum() {
		return spotNum;
	}
	public void setSpotNum(int spotNum) {
		this.spotNum = spotNum;
	}

	public List<HighlightsFilterBean> getFilterArray() {
		return filterArray;
	}
	public void setFilterArray(List<HighlightsFilterBean> filterArray) {
		this.filterArray = filterArray;
	}
	public List<HighlightsPhotoBean> getPhotoList() {
		return photoList;
	}
	public void setPhotoList(List<HighlightsPhotoBean> photoList) {
		this.photoList = photoList;
	}
	/**
	 * One filter option made of a name, a key and a value.
	 */
	public static class HighlightsFilterBean extends BaseModel{
		
		private static final long serialVersionUID = -7649812926006595362L;
		
		public String filterBy;
		public String filterName;
		public String filterValue;
		public String getFilterBy() {
			return filterBy;
		}
		public String getFilterName() {
			return filterName;
		}
		public String getFilterValue() {
			return filterValue;
		}
		public void setFilterBy(String filterBy) {
			this.filterBy = filterBy;
		}
		public void setFilterName(String filterName) {
			this.filterName = filterName;
		}
		public void setFilterValue(String filterValue) {
			this.filterValue = filterValue;
		}
		
		/**
		 * Takes filterName first even though filterBy is declared first, so new
		 * HighlightsFilterBean(a, b, c) sets filterName a, filterBy b and filterValue c. No
		 * no-argument constructor is declared, so every instance must be built through this one.
		 */
		public HighlightsFilterBean(String filterName,String filterBy,String filterValue) {
			this.filterBy = filterBy;
			this.filterName = filterName;
			this.filterValue = filterValue;
		}
		
	}
	
	/**
	 * A named photo group holding a list of HighlightsPhotoSortBean entries.
	 */
	public static class HighlightsPhotoBean extends BaseModel{
		
		private static final long serialVersionUID = -2498632214775290881L;
		
		public String sortName;
		public List<HighlightsPhotoSortBean> sortList;
		public String getSortName() {
			return sortName;
		}
		public void setSortList(List<HighlightsPhotoSortBean> sortList) {
			this.sortList = sortList;
		}
		public List<HighlightsPhotoSortBean> getSortList() {
			return sortList;
		}
		public void setSortName(String sortName) {
			this.sortName = sortName;
		}
		
		/**
		 * Stores the caller's list itself, so later changes to that list show through getSortList.
		 */
		public HighlightsPhotoBean(String sortName,List<HighlightsPhotoSortBean> sortList) {
			this.sortList = sortList;
			this.sortName = sortName;
		}
	}
	
	/**
	 * One photo entry in a group: a config id, a parent parameter name, a spot name, a photo link
	 * and two int markers.
	 */
	public static class HighlightsPhotoSortBean extends BaseModel{
		
		private static final long serialVersionUID = -6657657683204525755L;

		public String configId;
		public String relateParamParentName;
		public String spotName;
		public String photoUrl;
		/**
		 * isCoreSpot and isSpot are ints, not booleans, and this class gives their values no
		 * meaning, so compare them against the values the data's source uses.
		 */
		public int isCoreSpot;
		public int isSpot;
		public int getIsCoreSpot() {
			return isCoreSpot;
		}
		public void setConfigId(String configId) {
			this.configId = configId;
		}
		public int getIsSpot() {
			return isSpot;
		}
		public void setIsCoreSpot(int isCoreSpot) {
			this.isCoreSpot = isCoreSpot;
		}
		public String getConfigId() {
			return configId;
		}
		public void setPhotoUrl(String photoUrl) {
			this.photoUrl = photoUrl;
		}
		public String getPhotoUrl() {
			return photoUrl;
		}
		public void setIsSpot(int isSpot) {
			this.isSpot = isSpot;
		}
		public String getRelateParamParentName() {
			return relateParamParentName;
		}
		public void setRelateParamParentName(String relateParamParentName) {
			this.relateParamParentName = relateParamParentName;
		}
		public String getSpotName() {
			return spotName;
		}
		public void setSpotName(String spotName) {
			this.spotName = spotName;
		}
		
	}
}
