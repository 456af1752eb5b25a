package cn.com.fentara.android.browser.module.library.serial.model;

import java.io.Serializable;

/**
 * Serializable so it can be passed between screens. Every field type must stay serializable.
 */
public class ClueCarModelBean implements Serializable {

	public int brandId;//品牌ID ，
	public int sgId;//车系组ID , 
	public String brandName;//品牌名称 ，
	public int modelId;//车型ID  ，
	public String sgName;//车系名称 ，
	public String modelName;//车型名称 ，
	public String minPriceText;//车型指导价,
	public String touPic;//车系图片 ，
	public String priceText;//车系价格段 ，
}
