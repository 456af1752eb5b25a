/*
 * Asks the server whether the logged-in user is newly registered and reports the answer through
 * NewRegisterUserListener. The request is a GET that is forced to the network and carries the user
 * id. A failure shows a toast and calls fail(), while a response body is parsed for its isNewUser
 * flag. If the app is set to go to the main screen, or nobody is logged in, no request is sent and
 * the listener is never called.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import java.util.HashMap;

import org.json.JSONObject;

public class NewRegisterUserUtils {

    public static void isNewRegisterUser(final Context mContext,final NewRegisterUserListener listener){
        // When this check fails the method returns without any callback, so callers must not wait
        // on the listener.
        if(!Env.isToMain && AccountUtils.isLogin(mContext)){
            HashMap<String, String> parameters = new HashMap<String, String>();
            parameters.put("userId", AccountUtils.getUserId(mContext));
            HttpManager.getInstance().asyncRequest(Urls.IS_NEW_REGISTER_UESR, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    // Returning null means onResponse receives no parsed object and parses the raw
                    // body itself.
                    return null;
                }

                @Override
                public void onFailure(int arg0, Exception arg1) {
                    // The toast text depends on connectivity at failure time: one message when the
                    // network is down, another for any other failure.
                    if(!NetworkUtils.isNetworkAvailable(mContext)){
                        ToastUtils.show(mContext, "网络异常",1000);
                    }else{
                        ToastUtils.show(mContext, "提交失败",1000);
                    }
                    if(listener!=null){
                        listener.fail();
                    }
                }

                @Override
                public void onResponse(Object arg0, HttpManager.PCResponse arg1) {
                    // An empty body or malformed JSON calls neither listener method. A missing
                    // isNewUser key reads as false.
                    if (!TextUtils.isEmpty(arg1.getResponse())) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(arg1.getResponse());
                            boolean isNewUser =  jsonObject.optBoolean("isNewUser");
                            if(listener!=null){
                                listener.newRegisterUser(isNewUser);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.IS_NEW_REGISTER_UESR, null, parameters);
        }
    }
    public interface NewRegisterUserListener {
        void newRegisterUser(boolean newRegisterUser);
        void fail();
    }
}
