/*
 * Lets a model set and report the collect type it is stored under.
 */
package cn.com.fentara.android.bbs.browser.model;

/**
 * 收藏功能
 * 
 *
 */
public interface ICollectModel {
	public void setCollectType(int type);

	/**
	 * 
	 * @return {@link TYPE}CollectColumns.TYPE
	 */
	public int getCollectType();
}
