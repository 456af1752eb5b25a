package cn.com.fentara.android.common.rongyun;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;

import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;

/**
 * Risk check of the account before a salesperson chat opens (Urls.IM_CHARGE_INTERFACE).
 */
public class IMAccountUtils {

    /**
     * Asks the server for the risk level of the logged-in account and device ("无", "低", ...).
     * A reply with a level goes to passSuccess (on the main thread); a failed request or an
     * unreadable reply goes to passFail.
     */
    public static void TestGetStatus(final ImCheckResult result) {
        final String url = Urls.IM_CHARGE_INTERFACE;
        HashMap<String, String> params = new HashMap<>();
        Account account = AccountUtils.getLoginAccount();
        if (account != null && !TextUtils.isEmpty(account.getUserId())) {
            params.put("userId", account.getUserId());
        }
        HashMap<String, String> headers = new HashMap<>();
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {
            headers.put("Cookie", "common_session_id=" + account.getSessionId());
        }
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                if (result != null) {
                    result.passFail();
                }
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                if (result == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(pcResponse.getResponse());
                    JSONObject data = object.optJSONObject("data");
                    String level = data != null && data.has("dserph") ? data.optString("dserph") : object.optString("dserph");
                    result.passSuccess(level);
                } catch (Exception e) {
                    e.printStackTrace();
                    result.passFail();
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
    }

    public interface ImCheckResult {
        /** @param dserph the risk level of the account, empty when the server named none */
        void passSuccess(String dserph);

        void passFail();
    }
}
