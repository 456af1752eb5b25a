/*
 * Decodes a server reply into a code and a message, and maps a sign-up result code to a fixed
 * Toast text.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultBean {
	private static final String TAG = "ResultBean";

	public int code;
	public String message;

	/**
	 * Returns null when json can't be parsed as a JSON object; a missing code yields 0.
	 */
	public static ResultBean decode(String json) {
		ResultBean result = null;
		try {
			JSONObject jobject = new JSONObject(json);
			result = new ResultBean();
			result.code = jobject.optInt("code");
			result.message = jobject.optString("msg");
			// Prefers "msg" and falls back to "message" when msg is absent or empty; optString
			// yields "" if neither key exists.
			if (TextUtils.isEmpty(result.message))
				result.message = jobject.optString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Codes 200, 204 to 208 and 500 each have a fixed text; every other code, including 201 to
	 * 203, shows the unknown-error text.
	 */
	public static final void showToast(int code, Context context) {
		if (code == 200) {
			Toast.makeText(context, "报名成功", Toast.LENGTH_LONG).show();
		} else if (code == 204) {
			Toast.makeText(context, "表单必填参数不完整", Toast.LENGTH_LONG).show();
		} else if (code == 205) {
			Toast.makeText(context, "活动结束，不能报名", Toast.LENGTH_LONG).show();
		} else if (code == 206) {
			Toast.makeText(context, "活动未审核，不能报名", Toast.LENGTH_LONG).show();
		} else if (code == 207) {
			Toast.makeText(context, "活动审核失败，不能报名", Toast.LENGTH_LONG).show();
		} else if (code == 500) {
			Toast.makeText(context, "系统错误", Toast.LENGTH_LONG).show();
		} else if (code == 208) {
			Toast.makeText(context, "无需重复报名，您已成功参团", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, "未知错误", Toast.LENGTH_LONG).show();
		}
	}
}
