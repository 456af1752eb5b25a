/*
 * Server checks for posting and phone binding. bindPre and bind first send a frozen user (target
 * user 99) or a logged-out user to another screen. bind then asks POST_SWITCH whether posting and
 * replying are open. Both getDalbeliaSwitch overloads post to the same URL and copy the bindPhone
 * value into FentaraBrowser.hadBind, LibEnv.hadBind and a preference, then set
 * FentaraBrowser.isDalbelia from dalbeliaSwitch. phoneBindState records its result in isBind.
 * Every request is asynchronous, and results come back only through the listener objects passed
 * in.
 */
package cn.com.fentara.android.browser.module.commonvalidate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.ResultBean;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.ModitynewActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostValidateUtils {

    /**
     * Last result of phoneBindState: true only after a reply with code 200. Being static, it is
     * shared by all callers.
     */
    public static boolean isBind;
    public static final String PREFERENCE_BIND = "preference_bind";
    public static final String PREFERENCE_BIND_KEY_POST = "preference_bind_key_post";
    public static final String PREFERENCE_BIND_KEY_REPLY = "preference_bind_key_reply";

    /**
     * Callback for phoneBindState. That method reports every outcome through onSuccess with the
     * bound flag.
     */
    public interface PostValidateResult {
        void onFailure(int status, String msg);

        void onSuccess(boolean isBind);
    }

    /**
     * Callback for bind. Each flag is true only when the server returned -1 for that field.
     */
    public interface PostSwitchResult {
        void onFailure(int status, String msg);

        void onSuccess(boolean isPostSwitch, boolean isReplySwitch);
    }

    /**
     * Callback for getDalbeliaSwitch. getBindStatus receives the bindPhone value, and onFailer is
     * called only by the overload that takes a session id.
     */
    public interface GetBindStatusListener {
        void getBindStatus(int status);
        void onFailer();
    }

    /**
     * Returns true only for a logged-in user who is not frozen. Otherwise it opens the login
     * screen or the frozen-account screen with the bundle and returns false. mContext must be an
     * Activity, because it is cast to one.
     */
    public static boolean bindPre(Context mContext, Class cls, Bundle args) {
        Account account = AccountUtils.getLoginAccount(mContext);
        // When args is given, that same bundle is modified: the class entry is put into the
        // caller's object.
        Bundle bundle = args;
        if (bundle == null)
            bundle = new Bundle();
        bundle.putSerializable("class", cls);
        // Login is checked before the frozen state, so a logged-out user always goes to login with
        // cls in the bundle.
        if (!AccountUtils.isLogin(mContext)) {
            IntentUtils.startLogingActivity((Activity) mContext, cls, bundle);
            return false;
        }
        if (account.getTargetUser() == 99) {
            IntentUtils.startActivity((Activity) mContext, ModitynewActivity.class, bundle);
            return false;
        }
        return true;
    }

    /**
     * Sends frozen or logged-out users to their screens and returns without calling
     * postSwitchResult. Otherwise it asks POST_SWITCH, with the session cookie, whether posting
     * and replying are open.
     */
    public static void bind(final Context mContext, final PostSwitchResult postSwitchResult) {

        final Account account = AccountUtils.getLoginAccount(mContext);
        // Unlike bindPre, the frozen check runs before the login check here, and no bundle is
        // passed on.
        if (account.getTargetUser() == 99)// 99 表示冻结用户
        {
            IntentUtils.startActivity((Activity) mContext, ModitynewActivity.class, null);
            return;
        }

        if (!AccountUtils.isLogin(mContext)) {
            IntentUtils.startActivity((Activity) mContext, LoginActivity.class, null);
            return;
        }

        Map<String, String> headMap = new HashMap<String, String>();
        // The session goes out as a cookie: COMMON_SESSION_ID_IN_COOKIE followed by the session
        // id.
        headMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());

        // The body is empty; the request carries only the cookie header.
        Map<String, String> bodyMap = new HashMap<String, String>();

        HttpManager.getInstance().asyncRequest(Urls.POST_SWITCH, new RequestCallBackHandler() {

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                String resulStr = response.getResponse();
                // An empty body or a JSON error reads as closed for both.
                if (!TextUtils.isEmpty(resulStr)) {
                    try {
                        JSONObject jsonObj = new JSONObject(resulStr);
                        int postSwitch = jsonObj.optInt("post", 0);
                        int replySwitch = jsonObj.optInt("reply", 0);
                        // Only -1 means open, and a missing field reads as 0. So {"post":-1} gives
                        // posting open and replying closed.
                        boolean isPostOpen = (postSwitch == -1 ? true : false);
                        boolean isReplyOpen = (replySwitch == -1 ? true : false);
                        postSwitchResult.onSuccess(isPostOpen, isReplyOpen);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        postSwitchResult.onSuccess(false, false);
                    }
                } else {
                    postSwitchResult.onSuccess(false, false);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int errorNo, Exception e) {
                // Only a transport failure reaches onFailure, which gets the error number and the
                // exception message.
                postSwitchResult.onFailure(errorNo, e.getMessage());
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, Urls.POST_SWITCH, headMap, bodyMap);
    }

    /**
     * 获取开关是否打开
     */
    public static void getDalbeliaSwitch(final Context context, final GetBindStatusListener listener) {
        Log.i("cww", "getDalbeliaSwitch====进入");
        Map<String, String> headMap = new HashMap<String, String>();
        // The cookie is added only when the user is logged in with a non-empty session id;
        // otherwise the request has no headers.
        boolean isLogin = AccountUtils.isLogin(context);
        if (isLogin) {
            Account account = AccountUtils.getLoginAccount(context);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            }
        }
        HttpManager.getInstance().asyncRequest(Urls.POST_SWITCH, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                String result = response.getResponse();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        // A value of 1 means open; any other value, including a missing field,
                        // means closed.
                        int swtich = jsonObj.optInt("dalbeliaSwitch", 0);// 1打开
                        // 0关闭
                        FentaraBrowser.hadBind = jsonObj.optInt("bindPhone", 0);// 1已经绑定
                        Log.i("cww", "getPcautoSwitch====进入=="+FentaraBrowser.hadBind);
                        // The same bind value is mirrored into LibEnv.hadBind and saved to
                        // preferences under bind_status_pre and bind_status_key.
                        LibEnv.hadBind=FentaraBrowser.hadBind;
                        PreferencesUtils.setPreferences(context, "bind_status_pre", "bind_status_key", FentaraBrowser.hadBind);

                        // The listener runs before isDalbelia is updated, so it still sees the old
                        // value.
                        if (listener != null) {
                            listener.getBindStatus(FentaraBrowser.hadBind);
                        }

                        // Both hadBind and isDalbelia change only after a parsed reply. On an
                        // empty body, a JSON error or a failure, they keep their earlier values.
                        FentaraBrowser.isDalbelia = (swtich == 1 ? true : false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures are dropped here: this overload does not call listener.onFailer, so the
            // listener hears nothing.
            @Override
            public void onFailure(int errorNo, Exception e) {
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.POST_SWITCH , headMap, null);
    }
    /**
     * Same request and handling as the overload above, with two differences. The session id comes
     * from the caller instead of the logged-in account, and a transport failure calls
     * listener.onFailer.
     */
    public static void getDalbeliaSwitch(final Context context, final GetBindStatusListener listener,String sessionId) {
        Map<String, String> headMap = new HashMap<String, String>();
        // A null or empty session id sends the request with no cookie.
        if (!TextUtils.isEmpty(sessionId)) {
            headMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(Urls.POST_SWITCH, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                String result = response.getResponse();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        int swtich = jsonObj.optInt("dalbeliaSwitch", 0);// 1打开
                        // 0关闭
                        FentaraBrowser.hadBind = jsonObj.optInt("bindPhone", 0);// 1已经绑定
                        LibEnv.hadBind=FentaraBrowser.hadBind;
                        PreferencesUtils.setPreferences(context, "bind_status_pre", "bind_status_key", FentaraBrowser.hadBind);

                        if (listener != null) {
                            listener.getBindStatus(FentaraBrowser.hadBind);
                        }
                        // Here too the listener runs before isDalbelia is updated, so it still
                        // sees the old value.
                        FentaraBrowser.isDalbelia = (swtich == 1 ? true : false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailer();
                }

            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.POST_SWITCH, headMap, null);
    }

    // 获取手机绑定状态
    public static void phoneBindState(final Context context, final PostValidateResult postValidateResult) {
        // The request has no headers and an empty body.
        Map<String, String> bodyMap = new HashMap<String, String>();

        HttpManager.getInstance().asyncRequest(Urls.POST_BIND_PHONE, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                String result = response.getResponse();
                // An empty body leaves isBind unchanged and never calls postValidateResult.
                if (!TextUtils.isEmpty(result)) {
                    // Each branch below checks resultBean for null before reading it.
                    ResultBean resultBean = ResultBean.decode(result);
                    // Only code 200 counts as bound. Anything else counts as
                    // not bound.
                    if (resultBean != null && resultBean.code == 200) {
                        ToastUtils.show(context, "绑定手机成功", 1);
                        isBind = true;
                        postValidateResult.onSuccess(isBind);
                    } else if (resultBean != null && !TextUtils.isEmpty(resultBean.message)) {
                        isBind = false;
                        ToastUtils.show(context, resultBean.message, 1);
                        postValidateResult.onSuccess(isBind);
                    } else {
                        isBind = false;
                        ToastUtils.show(context, "绑定手机失败", 1);
                        postValidateResult.onSuccess(isBind);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, Exception e) {
                // A transport failure is also reported through onSuccess(false), so this method
                // never calls PostValidateResult.onFailure.
                isBind = false;
                ToastUtils.show(context, "绑定手机失败", 0);
                postValidateResult.onSuccess(isBind);
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, Urls.POST_SWITCH, null, bodyMap);
    }

}
