/*
 * Sends a POST to the phone-confirmation endpoint with the mobile number, asking it to check for
 * over-binding, and only logs the outcome. The callback overrides log each step and then hand on
 * to the base handler, except onFailure, which only logs. Nothing is returned to the caller and no
 * listener is notified, so the result is visible only in the log.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBindUtils {
    //验证手机号是否绑定过
    public static  void confirmMobileNum(Context mContext,final String mobileNum){
        // The encoding parameters go both in this body map and in the query string built below.
        // The query string also carries checkoverBind=true.
        HashMap<String, String> parameterss = new HashMap<String, String>();
        parameterss.put("req_enc", "utf-8");
        parameterss.put("resp_enc", "utf-8");
        parameterss.put("mobile", mobileNum);

        String urls = Urls.CONFIRM_PHONE_NUM +"?req_enc=utf-8&resp_enc=utf-8&checkoverBind=true";
        HttpManager.getInstance().asyncRequest(urls, new RequestCallBackHandler(mContext) {
            @Override
            public Object doInBackground(HttpManager.PCResponse arg0) {
                return null;
            }

            // Adds nothing beyond the base setup; the override keeps the base handler
            // initialisation.
            @Override
            public void initHandler() {
                super.initHandler();

            }



            // Logs every message the handler sends before normal delivery, to trace the callback
            // path.
            @Override
            protected void sendMessage(Message message) {
                Log.d("PhoneBindUtils", "sendMessage");
                super.sendMessage(message);
            }

            @Override
            public void onReceiveFailure(Exception arg0) {
                Log.d("PhoneBindUtils", "onReceiveFailure(Exception arg0)");
                super.onReceiveFailure(arg0);
            }

            @Override
            public void onReceiveFailure(int arg0, Exception arg1) {
                Log.d("PhoneBindUtils", "onReceiveFailure(int code, Exception arg0)");
                super.onReceiveFailure(arg0, arg1);
            }

            @Override
            public void onFailure(int arg0, Exception arg) {
                Log.d("PhoneBindUtils", "onFailure=" + arg.getMessage());
            }

            @Override
            public void onResponse(Object arg0, HttpManager.PCResponse arg1) {
                // An empty body is skipped. A body that fails to parse as JSON is printed and then
                // dropped.
                if (!TextUtils.isEmpty(arg1.getResponse())) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(arg1.getResponse());
                        int status = jsonObject.optInt("status");
                        int overBind= jsonObject.optInt("overBind");
                        Log.e("PhoneBindUtils", "jsonObject====login===" + jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, urls, (Map) null, parameterss);

    }
}
