/*
 * Reads a server reply into a status code and a message, and shows a Toast for a signup status
 * code.
 */
package cn.com.fentara.android.bbs.browser.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultBean {
    
    private static final String TAG = "ResultBean";
    
    public int code ;
    public String message;
    
    /**
     * Returns null when content cannot be parsed as a JSON object, so callers must check the
     * result. A missing code stays 0. The message comes from "msg" and falls back to "message"
     * when "msg" is absent or empty.
     */
    public static ResultBean decode(String content) {
        ResultBean resultBean = null;
        try {
            JSONObject response = new JSONObject(content);
            resultBean = new ResultBean();
            resultBean.code = response.optInt("code");
            resultBean.message = response.optString("msg");
            if(TextUtils.isEmpty(resultBean.message)) {
                resultBean.message = response.optString("message");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultBean;
        
    }
    
    /**
     * Shows a long Toast for a signup result. 200 means success, 204 to 208 and 500 each have
     * their own message, and any other value shows an unknown-error message.
     */
    public static final void showToast(int status, Context context) {
        if (status == 200) {
            Toast.makeText(context, "报名成功", Toast.LENGTH_LONG).show();
        } else if (status == 204) {
            Toast.makeText(context, "表单必填参数不完整", Toast.LENGTH_LONG).show();
        } else if (status == 205) {
            Toast.makeText(context, "活动结束，不能报名", Toast.LENGTH_LONG).show();
        } else if (status == 206) {
            Toast.makeText(context, "活动未审核，不能报名", Toast.LENGTH_LONG).show();
        } else if (status == 207) {
            Toast.makeText(context, "活动审核失败，不能报名", Toast.LENGTH_LONG).show();
        } else if (status == 500) {
            Toast.makeText(context, "系统错误", Toast.LENGTH_LONG).show();
        } else if (status == 208) {
            Toast.makeText(context, "无需重复报名，您已成功参团", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "未知错误", Toast.LENGTH_LONG).show();
        }
    }
    
}
