/*
 * Declares one callback that receives a start index, a count and a text string.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.interfaces;

public interface EtTextAfterChanged {
	void onAfterChanged(int start, int count, String temp);
}
