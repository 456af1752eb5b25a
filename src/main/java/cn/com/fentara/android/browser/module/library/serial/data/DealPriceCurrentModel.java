/*
 * Holds a car model's current deal data: model and serial group ids and names, two picture strings
 * and a float price, each exposed as a public field with a matching getter and setter.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;

public class DealPriceCurrentModel extends BaseModel {
	
	private static final long serialVersionUID = 8256567554416867222L;
	
	/**
	 * Kept as an int here, while HighlightsDetailDataModel keeps its modelId as a String, so
	 * moving ids between them needs a conversion.
	 */
	public int modelId;
	public String modelName;
	public int serialGroupId;
	public String serialGroupName;//车系组名
	public String touPic;//头部图片
	public String baiPic;//百科图片
	/**
	 * As a float this keeps about seven significant digits, so 123456.78f reads back as
	 * 123456.78125. Format or round it before showing it.
	 */
	public float totalprice;//最低优惠价
	public int getModelId() {
		return modelId;
	}
	public void setModelId(int modelId) {
		this.modelId = modelId;
	}
	public String getModelName() {
		return modelName;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public int getSerialGroupId() {
		return serialGroupId;
	}
	public void setSerialGroupId(int serialGroupId) {
		this.serialGroupId = serialGroupId;
	}
	public String getSerialGroupName() {
		return serialGroupName;
	}
	public void setSerialGroupName(String serialGroupName) {
		this.serialGroupName = serialGroupName;
	}
	public String getTouPic() {
		return touPic;
	}
	public void setTouPic(String touPic) {
		this.touPic = touPic;
	}
	
	public String getBaiPic() {
		return baiPic;
	}
	public void setBaiPic(String baiPic) {
		this.baiPic = baiPic;
	}
	public float getTotalprice() {
		return totalprice;
	}
	public void setTotalprice(float totalprice) {
		this.totalprice = totalprice;
	}
}
