/*
 * Logs the user into the live IM service before a live room opens, on top of the app's own account
 * login. checkLogin keeps the context and listener in static fields and, for a logged-in account,
 * requests a user signature with the session cookie. The response handler stores that signature in
 * TCGlobalConfig.SECRETKEY and starts TCUserMgr's internal login, whose result goes to the saved
 * listener. If the account is not logged in, the request fails or no signature comes back, the
 * listener is never called: the first two cases clear Env.isIMlogin, the last leaves it unchanged.
 */
package cn.com.fendevio.tcloud.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fendevio.TCGlobalConfig;
import cn.com.fendevio.liveroom.bean.SignIMBean;
import cn.com.fendevio.tcloud.common.net.TCHTTPMgr;
import cn.com.fendevio.tcloud.login.TCUserMgr;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 目的:
 * 进入直播间之前先判断是否登录腾讯云，没有登录则先登录
 */

public class TCIMloginUtil {
    public final static String TAG = TCIMloginUtil.class.getSimpleName();
    /**
     * Set on each checkLogin call and read later by the asynchronous callbacks, so a second call
     * made before the first finishes replaces the context and listener the first request will use.
     */
    public static Context mContext;
    public static IMLoginListener mlistener;

    public static void checkLogin(Context context, IMLoginListener listener) {
        mContext = context;
        mlistener = listener;
        boolean pcLogin = AccountUtils.isLogin(mContext);
        Log.i("zenghui", " pcLogin = " + pcLogin);
        // The signature request is only made for an account already logged into the app; the IM
        // login depends on its session.
        if (pcLogin) {
            Account loginAccount = AccountUtils.getLoginAccount(mContext);
            String sessionId = loginAccount.getSessionId();
            Map<String, String> context_headerMap = new HashMap<String, String>();
            // Without a session id the header map stays empty and the request is sent without a
            // cookie.
            if (!TextUtils.isEmpty(loginAccount.getSessionId())) {
                context_headerMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            }
            String url = Urls.TCLIVE_USERSIGN;
            HttpManager.getInstance().asyncRequest(url, imloginHandler,
                    HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, context_headerMap,
                    null);
        } else {
            // No request is made and the listener is not called, so the caller gets no callback in
            // this case.
            Env.isIMlogin = false;
        }
    }

    /**
     * Single static handler shared by every checkLogin call; it reads mContext and mlistener at
     * the moment the response arrives.
     */
    static private RequestCallBackHandler imloginHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            // Nothing is parsed off the main path; onResponse does its own JSON parsing, so the
            // Object it receives is this null.
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            SignIMBean bean = JsonUtils.fromJson(pcResponse.getResponse(), SignIMBean.class);
            Log.i("zeng", "pcResponse received");
            // A missing bean, missing data or empty signature ends here silently: no login is
            // attempted and the listener gets neither success nor failure.
            if (bean != null && bean.getData() != null) {
                String userSing = bean.getData().getUserSig();
                Log.i("zeng", "UserSing present = " + !TextUtils.isEmpty(userSing));
                Log.i("zeng", "userid = " + AccountUtils.getUserId(mContext));
                if (!TextUtils.isEmpty(userSing)) {
                    // The signature goes into the global config before the SDK login starts, so it
                    // is in place when doIMLogin runs.
                    TCGlobalConfig.SECRETKEY = userSing;
                    doIMLogin();
                }
            }

        }

        @Override
        public void onFailure(int i, Exception e) {
            // The request failure is only shown as a toast; the listener passed to checkLogin is
            // not told.
            Toast.makeText(mContext, "获取sign失败", Toast.LENGTH_SHORT).show();
            Env.isIMlogin = false;
        }

    };

    /**
     * Forwards the SDK login outcome to whichever listener the latest checkLogin call stored.
     */
    private static void doIMLogin() {
        TCUserMgr.getInstance().loginInternal(mContext, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                mlistener.IMLoginSuccess();
            }

            @Override
            public void onFailure(int code, final String msg) {
                mlistener.IMLoginfail(code, msg);
            }
        });
    }

    /**
     * Callback for the caller of checkLogin; it fires only once the signature was fetched and the
     * SDK login finished.
     */
    public interface IMLoginListener {
        public void IMLoginSuccess();

        public void IMLoginfail(int code, String msg);
    }

}
