package cn.com.fentara.android.browser.module.library.serial.model;

import java.io.Serializable;

/**
 * Serializable, so any field added here must also be serializable.
 */
public class ClueCarSerialBean implements Serializable {
	
	public int brandId;//品牌ID，
	public String brandName;//品牌名称，
	public int factoryId;//厂商ID，
	public int sgId;//车系组ID，
	public int actId;//店铺ID，
	public int dealerId;//经销商ID，
	public String touPic;//图片
	public String sgName;//车系名称，
	public String popText;//最高求购价，
	public float price;//最高求购价，
	public float lowestPrice;//最新优惠价格，
	public int subsidyType;//1:优惠降价，2：优惠赠送
	public String priceText;//求购价格区间
	public String lowestPriceText;//最新优惠
	public String likeabilityText;//欢迎咨询
	public String pageText;//经销商页面地址
	public int modelId;//车型ID
	public String modelName;//车型名称
	/**
	 * UI state flags. Both default to false and travel with the object when it is serialized.
	 */
	public boolean showLine = false;//是否显示底部分割线
	public boolean checked = false;//是否选中
}
