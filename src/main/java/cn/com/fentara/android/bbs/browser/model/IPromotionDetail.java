package cn.com.fentara.android.bbs.browser.model;

/**
 * 所有提供活动详情接口的都可以继承,请统一实现其方法
 * 
 * 
 */
public interface IPromotionDetail {
	/**
	 * 获得当前页面的type
	 * 
	 * @return
	 */
	public int getPageType();

	/**
	 * 设定当前页面的type
	 * 
	 * @param type
	 */
	public void setPageType(int type);

	/**
	 * 获得当前页面的model的唯一标识id
	 * 
	 * @return
	 */
	public String getModelId();

	/**
	 * 设定当前页面的model的唯一标识id
	 * 
	 * @param modelId
	 */
	public void setModelId(String modelId);

}
