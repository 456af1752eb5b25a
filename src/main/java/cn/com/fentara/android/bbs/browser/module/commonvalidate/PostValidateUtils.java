/*
 * Asks the server whether the logged-in account has bound a phone, stores the answer in
 * LibEnv.hadBind and reports the outcome through PostSwitchResult. Nothing happens when no one is
 * logged in. An account whose target user value is 99 is sent to the ModitynewActivity screen and
 * no request is made. Any other account sends a POST to Urls.POST_SWITCH with its session cookie,
 * and the response callbacks decide whether onSuccess or onFailure fires.
 */
package cn.com.fentara.android.bbs.browser.module.commonvalidate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostValidateUtils {

    /**
     * The context must be an Activity when the target user is 99, because it is cast to start the
     * screen. The result may be null, and each callback checks for null before using it.
     */
    public static void bind(final Context context, final PostSwitchResult result) {
        Account loginAccount = AccountUtils.getLoginAccount(context);
        // The account is read before the login check but is used only after the check passes.
        if (!AccountUtils.isLogin(context)) {
            return;
        }
        if (loginAccount.getTargetUser() == 99) {
            IntentUtils.startActivity((Activity) context, "ModitynewActivity", null);
        } else {
            Map<String, String> head = new HashMap<String, String>();
            // The session id is appended to the shared cookie prefix, so the request is tied to
            // the logged-in session.
            head.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + loginAccount.getSessionId());
            // No form fields are sent, so the request carries only the cookie header.
            Map<String, String> param = new HashMap<String, String>();
            HttpManager.getInstance().asyncRequest(Urls.POST_SWITCH,
                    new RequestCallBackHandler() {
                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            // Parsing happens in onResponse instead, so no data object is passed
                            // on from here.
                            return null;
                        }

                        @Override
                        public void onFailure(int errorCode, Exception exception) {
                            if (result != null)
                                result.onFailure(errorCode, exception.getMessage());
                        }

                        @Override
                        public void onResponse(Object data, HttpManager.PCResponse r) {
                            String responseResult = r.getResponse();
                            // An empty body fires neither callback, so the caller hears nothing
                            // back.
                            if (!TextUtils.isEmpty(responseResult)) {
                                try {
                                    JSONObject obj = new JSONObject(responseResult);
                                    // A missing bindPhone key counts as 1. For example, a body of
                                    // {} sets hadBind to 1 and still reports success.
                                    LibEnv.hadBind = obj.optInt("bindPhone", 1);
                                    if (result != null)
                                        result.onSuccess();
                                } catch (JSONException e) {
                                    // Malformed JSON is logged and reported through onFailure.
                                    e.printStackTrace();
                                    if (result != null)
                                        result.onFailure(-1, e.getMessage());
                                }
                            }
                        }
                    }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST,
                    Urls.POST_SWITCH, head, param);
        }


    }

    /**
     * onFailure receives the HTTP layer's error code and message, or -1 with the parser's message
     * when the body is not valid JSON.
     */
    public interface PostSwitchResult {
        void onSuccess();

        void onFailure(int errorCode, String errorMsg);
    }

}
