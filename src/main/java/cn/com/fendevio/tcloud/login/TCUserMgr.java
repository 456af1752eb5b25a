package cn.com.fendevio.tcloud.login;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.fendevio.TCGlobalConfig;
import cn.com.fendevio.tcloud.common.net.TCHTTPMgr;
import cn.com.fendevio.tcloud.utils.TCIMloginUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.common.config.Env;

/**
 * Login state of the Tencent IM account used by the live rooms: logs the app user in with the
 * userSig kept in {@link TCGlobalConfig#SECRETKEY}, and logs out again.
 */
public class TCUserMgr {

    private static final TCUserMgr INSTANCE = new TCUserMgr();

    private String mUserId = "";

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public interface IMLoginListener {
        void onIMLoginSuccess();

        void onIMLoginFail(int code, String msg);
    }

    /**
     * Fetches the userSig for the logged-in app user and logs in to IM (see TCIMloginUtil); the
     * listener hears the IM login result. Without an app login nothing is requested.
     */
    public static void checkLogin(Context context, final IMLoginListener listener) {
        TCIMloginUtil.checkLogin(context, new TCIMloginUtil.IMLoginListener() {
            @Override
            public void IMLoginSuccess() {
                Env.isIMlogin = true;
                if (listener != null) {
                    listener.onIMLoginSuccess();
                }
            }

            @Override
            public void IMLoginfail(int code, String msg) {
                Env.isIMlogin = false;
                if (listener != null) {
                    listener.onIMLoginFail(code, msg);
                }
            }
        });
    }

    public String getUserId() {
        return mUserId;
    }

    /** IM login of the app user with the stored userSig. */
    public void loginInternal(Context context, final TCHTTPMgr.Callback callback) {
        final String userId = AccountUtils.getUserId(context);
        String userSig = TCGlobalConfig.SECRETKEY;
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            if (callback != null) {
                callback.onFailure(-1, "userId or userSig is empty");
            }
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mUserId = userId;
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    try {
                        data.put("userId", userId);
                    } catch (JSONException ignored) {
                    }
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onFailure(code, desc);
                }
            }
        });
    }

    /** Logs out of IM and forgets the signature, so the next room entry logs in again. */
    public static void clear() {
        INSTANCE.mUserId = "";
        TCGlobalConfig.SECRETKEY = "";
        Env.isIMlogin = false;
        V2TIMManager.getInstance().logout(null);
    }
}
