/*
 * Holds the two text views of a reading-history row for reuse.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.widget.TextView;

class ViewHolder {
	/**
	 * 头部
	 */
	TextView header;

	/**
	 * 标题
	 */
	TextView tittle;
}
