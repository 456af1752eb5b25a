/*
 * Asynchronously asks a server for the customer-service waiter linked to a sales id, optionally
 * narrowed by an sgId, and reports back through a callback. getSalesWaiterInfo builds GET
 * parameters and starts the request. The response body is then parsed into a WaiterInfoBean. The
 * callback's boolean says only whether the request completed, while a non-null bean says a usable
 * waiter was returned.
 */
package cn.com.fentara.android.common.rongyun.service;

import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.common.rongyun.bean.WaiterInfoBean;

import com.pc.utils.json.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class IMService {

    public interface OnSalesWaiterCallback {
        void onResult(boolean isSuccess, WaiterInfoBean waiterInfo);
    }

    public void getSalesWaiterInfo(String pcid, String sgId, final OnSalesWaiterCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("salesId", pcid);
        // A null or empty sgId leaves the key out entirely rather than sending a blank value.
        if (!TextUtils.isEmpty(sgId)) {
            params.put("sgId", sgId);
        }
        PCHttpManager.getInstance()
                .asyncRequest(Urls.IM_CUSTOMER_URL, new RequestCallBackHandler() {
                            @Override
                            public Object doInBackground(HttpManager.PCResponse response) {
                                // No background work is done here, so onResponse receives a null
                                // object and parses the raw response text itself.
                                return null;
                            }

                            @Override
                            public void onResponse(Object o, HttpManager.PCResponse response) {
                                // The null check below covers a parse that yields no bean; for
                                // example, a reply with code 0 still reaches onResult(true, null).
                                WaiterInfoBean waiterInfoBean = JsonUtil.fromJson(response.getResponse(), WaiterInfoBean.class);
                                if (callback != null) {
                                    // The request succeeded; the bean is only passed on when its code is 1
                                    callback.onResult(true, (waiterInfoBean == null || waiterInfoBean.code != 1) ? null : waiterInfoBean);
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, Exception exception) {
                                // Failure always reports (false, null), so a caller can tell a
                                // failed request from a reply with no waiter.
                                if (callback != null) {
                                    callback.onResult(false, null);
                                }
                            }
                        },
                        HttpManager.RequestType.FORCE_NETWORK,
                        HttpManager.RequestMode.GET,
                        Urls.IM_CUSTOMER_URL,
                        null,
                        params
                );
    }

}
