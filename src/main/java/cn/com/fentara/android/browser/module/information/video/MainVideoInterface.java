/*
 * Contract for views that render a single InfoData item through setData.
 */
package cn.com.fentara.android.browser.module.information.video;

import cn.com.fentara.android.browser.model.InfoData;

public interface MainVideoInterface {
	public void setData(InfoData infoEntity);
}
