/*
 * Lets a model report and change its collect type as an int.
 */
package cn.com.fentara.android.browser.model;

public interface ICollectModel {
	// 类型
	public int getCollectType();
	public void setCollectType(int type);
	
}
