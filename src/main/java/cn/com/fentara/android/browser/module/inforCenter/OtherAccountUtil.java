/*
 * Fetches a user's profile from Urls.ACCOUNT_GET_USER_INFO_URL and delivers it as an Account to a
 * GetInforHandler. Both getUserInfor overloads first reset the static account to a new empty
 * Account, then send a request with a uid parameter. On a non-empty reply they copy JSON fields
 * into a separate local Account and pass it to onSuccess with result code 1. A parse exception or
 * request failure goes to onFailure instead. The four-argument overload sends the target id as uid
 * and also reads location, registration time and club names.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;

import org.json.JSONObject;

public class OtherAccountUtil {

    /**
     * Replaced with a new empty Account at the start of each getUserInfor call. The response fills
     * a different local object, so getAccount returns that empty instance after a call.
     */
    public static Account account;

    public static void clearAccount() {
        account = new Account();
    }

    public static Account getAccount() {
        return account;
    }

    public static void getUserInfor(final Context context, String currentCommonSessionId,
                                    final GetInforHandler handler) {
        clearAccount();
        String url = UrlBuilder.url(Urls.ACCOUNT_GET_USER_INFO_URL)
                .param("uid", currentCommonSessionId)
                .build();
        // A final local, so the anonymous callback can fill it; it shadows the static field of the
        // same name.
        final Account account = new Account();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                // An empty response body invokes neither onSuccess nor onFailure.
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        // The opt* getters of org.json return "", 0 or false for missing keys
                        // instead of throwing. Only an unparsable body reaches the catch block.
                        JSONObject jsonObject = new JSONObject(response.getResponse());
                        account.setSessionId(jsonObject.optString("common_session_id"));
                        account.setPhotoUrl(jsonObject.optString("image"));
                        account.setDisplayName(jsonObject.optString("nickname"));
                        account.setLevel(jsonObject.optString("level"));
                        account.setType(jsonObject.optInt("type"));
                        account.setUserId(jsonObject.optString("userId"));
                        account.setLevel(jsonObject.optString("level"));
                        account.setFans(jsonObject.optInt("fans"));
                        account.setFriends(jsonObject.optInt("friends"));
                        account.setVip(jsonObject.optBoolean("isVip"));
                        account.setSerialId(jsonObject.optString("serialId"));
                        account.setSerialName(jsonObject.optString("serialName"));
                        account.setGoldCount(jsonObject.optInt("goldCount"));
                        account.setLevelUpdateAt(jsonObject.optString("levelUpdateAt"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A null handler is allowed, in which case the failure is only printed.
                        if (handler != null) {
                            handler.onFailure(context, e);
                        }
                        return;
                    }
                    if (handler != null) {
                        // The result code is always 1 on success.
                        handler.onSuccess(1, account);
                    }
                }
            }

            @Override
            public void onFailure(int i, Exception e) {
                if (handler != null) {
                    handler.onFailure(context, e);
                }
            }
        }, url);
    }

    public static void getUserInfor(final Context context, String currentCommonSessionId,
                                    String targetCommonSessionId, final GetInforHandler handler) {
        clearAccount();
        // The uid sent is targetCommonSessionId; currentCommonSessionId is not placed in the
        // request.
        String url = UrlBuilder.url(Urls.ACCOUNT_GET_USER_INFO_URL)
                .param("uid", targetCommonSessionId)
                .build();
        final Account account = new Account();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getResponse());
                        account.setSessionId(jsonObject.optString("common_session_id"));
                        account.setPhotoUrl(jsonObject.optString("image"));
                        account.setDisplayName(jsonObject.optString("nickname"));
                        account.setLevel(jsonObject.optString("level"));
                        account.setType(jsonObject.optInt("type"));
                        account.setUserId(jsonObject.optString("userId"));
                        account.setLevel(jsonObject.optString("level"));
                        account.setFans(jsonObject.optInt("fans"));
                        account.setFriends(jsonObject.optInt("friends"));
                        account.setVip(jsonObject.optBoolean("isVip"));
                        account.setSerialId(jsonObject.optString("serialId"));
                        account.setSerialName(jsonObject.optString("serialName"));
                        account.setCityName(jsonObject.optString("cityName"));
                        account.setProvinceName(jsonObject.optString("provinceName"));
                        // registerAt defaults to 0 when the key is absent.
                        account.setRegisterAt(jsonObject.optLong("registerAt", 0));
                        // gfClubNames is stored in belongs as the raw string from the reply.
                        account.setBelongs(jsonObject.optString("gfClubNames"));
                        account.setGoldCount(jsonObject.optInt("goldCount"));
                        account.setLevelUpdateAt(jsonObject.optString("levelUpdateAt"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (handler != null) {
                            handler.onFailure(context, e);
                        }
                        return;
                    }
                    if (handler != null) {
                        handler.onSuccess(1, account);
                    }
                }
            }

            @Override
            public void onFailure(int i, Exception e) {
                if (handler != null) {
                    handler.onFailure(context, e);
                }
            }
        }, url);
    }

    /**
     * Subclasses must implement onSuccess. onFailure shows an exception toast through ToastUtils
     * by default and can be overridden.
     */
    public static abstract class GetInforHandler {
        public abstract void onSuccess(int resultCode, Account account);

        public void onFailure(Context context, Exception e) {
            ToastUtils.exceptionToast(context, e);
        }
    }
}
