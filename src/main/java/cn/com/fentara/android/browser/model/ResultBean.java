/*
 * Reads a code and a message from a JSON reply, and shows a long toast chosen by a result code.
 */
package cn.com.fentara.android.browser.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultBean {
    private static final String TAG = "ResultBean";

    public int code;
    public String message;

    public static ResultBean decode(String data) {
        // Stays null when data is not valid JSON, so callers must check before reading code.
        ResultBean result = null;
        try {
            JSONObject json = new JSONObject(data);
            result = new ResultBean();
            // A missing or non-numeric code reads as 0, which showToast reports with the
            // unknown-error text.
            result.code = json.optInt("code");
            result.message = json.optString("msg");
            // Uses "msg" first and falls back to "message" when "msg" is absent or empty.
            if(TextUtils.isEmpty(result.message)){
                result.message = json.optString("message");
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

        return result;
    }

    /**
     * 根据code显示提示
     */
    public final static void showToast(int code, Context context) {
        // Each listed code (200, 204 to 208 and 500) has its own fixed text; any other code, such
        // as 201, shows the generic unknown-error text.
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
