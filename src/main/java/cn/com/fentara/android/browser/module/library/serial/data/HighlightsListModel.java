package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;

/**
 * Wraps one HighlightsListDataModel as data, with a code string and a msg string beside it, all as
 * public fields.
 */
public class HighlightsListModel extends BaseModel {
	
	private static final long serialVersionUID = 1467335739279038364L;
	
	public HighlightsListDataModel data;
	public String code;
	public String msg;
}
