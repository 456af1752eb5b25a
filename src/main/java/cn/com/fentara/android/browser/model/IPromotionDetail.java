/*
 * Lets a model expose and set its page type and model id.
 */
package cn.com.fentara.android.browser.model;

public interface IPromotionDetail {
	public int getPageType();
	public void setPageType(int pageType);
	
	public String getModelId(); 
	public void setModelId(String modelId);
	
}
