// Stand-in for the Aliyun one-tap phone-number auth SDK (com.mobile.auth.gatewayauth, com.nirvana.tools), which no registry serves: the members this app calls, written from its callers. No carrier gateway here: the environment check, pre-login and token requests all fail, so the app falls back to SMS login; the auth page is never shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.InitResult;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static final String CODE_UNAVAILABLE = "-1";
    private static final String MSG_UNAVAILABLE = "one-tap number auth is not available";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter mReporter = new PnsReporter();
    private TokenResultListener mListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setDebugMode(boolean debug) {
    }

    /** The environment is never usable: the answer is a failure. */
    public void checkEnvAvailable(int type) {
        reportTokenFailed();
    }

    /** Older form of the check: a result that allows no auth. */
    public InitResult checkAuthEnvEnable() {
        return new InitResult();
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        reportPreLoginFailed(listener);
    }

    public void preLogin(int timeout, PreLoginResultListener listener) {
        reportPreLoginFailed(listener);
    }

    public void getLoginToken(Context context, int timeout) {
        reportTokenFailed();
    }

    public void getLoginToken(int timeout) {
        reportTokenFailed();
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void quitAuthActivity() {
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    private static String failureJson() {
        try {
            return new JSONObject().put("code", CODE_UNAVAILABLE).put("msg", MSG_UNAVAILABLE).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void reportTokenFailed() {
        final TokenResultListener listener = mListener;
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(failureJson());
            }
        });
    }

    private void reportPreLoginFailed(final PreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", failureJson());
            }
        });
    }
}
