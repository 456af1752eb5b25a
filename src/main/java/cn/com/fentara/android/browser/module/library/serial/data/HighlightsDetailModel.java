package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;

/**
 * Response wrapper of a model's highlight detail request: code and msg alongside the payload in
 * data.
 */
public class HighlightsDetailModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	public HighlightsDetailDataModel data;
	public String code;
	public String msg;
}
