/*
 * Handles the signed-in account: password logins, third-party bind logins, password changes,
 * profile fetches, session checks and logout. The account is kept as one JSON string in
 * preferences under ACCOUNT_PRE and ACCOUNT_KEY. Each reader (isLogin, getSessionId, getUserId and
 * the rest) re-parses that string through getLoginAccount, and "signed in" means a stored account
 * with a non-empty session id. A login or bind follows one path: a status 0 reply builds an
 * Account, getUserInfo merges the server profile into it, getUserNameFromNetwork may fill a
 * missing username, and saveAccount runs before LoginResult.onSuccess. Static fields hold state
 * between calls: callbacks, the target class aClass, mstatus and isFirstBind. Network calls go
 * through HttpManager asyncRequest callbacks; the one exception is autoCheckSessionId, which calls
 * syncRequest on a thread of its own.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.NewMsgCountUtil;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.MFStatInfo;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsUser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Account utils.
 */
public class AccountUtils {
    /**
     * The constant PASSPORT_FAST.
     */
    public final static int PASSPORT_FAST = 0;
    /**
     * The constant PASSPORT.
     */
    public final static int PASSPORT = 1;
    /**
     * The constant SINA.
     */
    public final static int SINA = 2;
    /**
     * The constant TENCENT.
     */
    public final static int TENCENT = 3;
    /**
     * The constant WECHAT.
     */
    public final static int WECHAT = 4;
    private static final int GAP = 2;
    /**
     * The constant isFirstBind.
     */
    public static boolean isFirstBind = false;
    /**
     * The constant aClass.
     */
    public static Class aClass=null;
    /**
     * The constant pcLoginResult.
     */
    public static LoginResult pcLoginResult=null;
    /**
     * The constant threeLoginResult.
     */
    public static LoginResult threeLoginResult=null;
    /**
     * The constant loginResultThree.
     */
    public static LoginResult loginResultThree=null;
    /**
     * Endpoint roots are copied from Urls when the class loads. Each is used by one flow:
     * login_url by both logins, get_user_info_url by getUserInfo, get_user_name_url by
     * getUserNameFromNetwork, check_bind_url by checkBind, quick_bing_url by both quick binds and
     * upload_head_url by upLoadHead.
     */
    private static String login_url = Urls.ACCOUNT_LOGIN_URL;
    private static String get_user_info_url = Urls.ACCOUNT_GET_USER_INFO_URL;
    private static String get_user_name_url = Urls.ACCOUNT_GET_USER_NAME_URL;
    private static String check_bind_url = Urls.ACCOUNT_CHECK_BING_URL;
    private static String quick_bing_url = Urls.ACCOUNT_BIND_URL;
    private static String upload_head_url = Urls.ACCOUNT_UPLOAD_HEAR_URL;
    /**
     * Preference file and key for the single stored account. saveAccount writes the JSON text here
     * and getLoginAccount reads it back, so a reader sees whatever the last save wrote.
     */
    private static final String ACCOUNT_PRE = "account_pre";
    private final static String ACCOUNT_KEY = "account_key";
    /**
     * The constant isOut.
     */
    public static int isOut=0;
    /**
     * The constant mstatus.
     */
    public static int mstatus=0;
    /**
     * 自动登录session有效持续天数
     */
    public static final String COOKIE_EXPIRED = "90";
    /**
     * The interface Login result.
     */
    public interface LoginResult {
        /**
         * On success.
         *
         * @param account the account
         */
        void onSuccess(Account account);

        /**
         * On failure.
         *
         * @param errorCode    the error code
         * @param errorMessage the error message
         */
        void onFailure(int errorCode, String errorMessage);
    }

    /**
     * The interface sessionIdValible result.
     */
    public interface ChenckSessionAvalibleResult {
        /**
         * Check result.
         *
         * @param isAvalible the is avalible
         */
        void checkResult(boolean isAvalible);
    }

    /**
     * The interface Upload head result.
     */
    public interface UploadHeadResult {
        /**
         * Done.
         */
        void done();
    }

    /**
     * 账号密码登录
     *
     * @param context     the context
     * @param username    the username
     * @param password    the password
     * @param loginResult the login result
     */
    public static void login(final Activity context, Class mtargetclass,String username, String password, final LoginResult loginResult,
                             final boolean performDuba, final boolean mission_agent, final String functionName) {
        // Resets mstatus, which checkBind sets to 1 when the social account still needs binding.
        // aClass and pcLoginResult store this call's target class and callback in static fields,
        // and checkBind later passes aClass to the quick-login dialog.
        mstatus=0;
        aClass=mtargetclass;
        pcLoginResult=loginResult;
        // The form posted to login_url holds the typed credentials, the auto_login value
        // COOKIE_EXPIRED, device identifiers and the location kept in Env.
        Map<String, String> param = new HashMap<>();
        param.put("username", username);
        param.put("password", password);
        param.put("auto_login", COOKIE_EXPIRED);
        // MAC and IMEI are read from MFStatInfo with an empty string as the default, so a device
        // without them still posts both keys.
        param.put("MAC", MFStatInfo.getString("mac_addr", ""));
        param.put("IMEI", MFStatInfo.getString("device_id", ""));
        param.put("IMSI", AppUtils.getCarrierNo(context));
        param.put("LONGITUDE", Env.longitude);
        param.put("LATITUDE", Env.latitude);

        // The appKey query is added only to the request address, and login_url is passed again
        // without it as a later argument. doInBackground does no work here, so onResponse parses
        // the raw body itself.
        HttpManager.getInstance().asyncRequest(login_url + "?appKey=" + Env.mofang_appkey, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();

                // errorCode takes the server status and is reported unchanged for every failing
                // status. Only a parse failure replaces it, with 5.
                int errorCode = 0;
                String errorMessage = "";
                try {
                    JSONObject data = new JSONObject(response);
                    int status = data.optInt("status");
                    errorMessage = data.optString("message");
                    errorCode = status;
                    // Status 99 sends the server message to onFailure at once and skips the
                    // message mapping below.
                    if (status == 99) {
                        loginResult.onFailure(errorCode, data.optString("message"));
                        return;
                    }
                    // Status 0 is the only success. The new Account carries the session and user
                    // id from the reply together with the typed credentials, and control passes to
                    // getUserInfo, which saves it and calls onSuccess. Only this overload fires
                    // the login stats event.
                    if (status == 0) {
                        //魔方登陆统计
                        Mofang.onExtEvent(context, 11972, "event", null, 0, null, null, null);
                        Account account = new Account();
                        // common_session_id becomes the session id that getUserInfo sends as its
                        // cookie. After the save, isLogin and the session checks read it from
                        // storage.
                        account.setSessionId(data.optString("common_session_id"));
                        account.setUserId(data.optString("userId"));
                        account.setUsername(username);
                        account.setPassword(password);
                        account.setType(PASSPORT);
                        account.setLoginTime(System.currentTimeMillis());
                        // targetUser stores the status, which is 0 on this branch.
                        account.setTargetUser(status);
                        getUserInfo(context, account, loginResult, false, false,performDuba,mission_agent,functionName);
                        return;
                    } else if (status == 2) {
                        errorMessage = "用户不存在,登录失败";
                    } else if (status == 3) {
                        errorMessage = "密码错误,登录失败";
                    } else if (status == 4) {
                        errorMessage = "失败超过3次,登录失败";
                    } else if (status == 8) {
                        // status 8 keeps the server message as it is
                    } else {
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = "获取错误数据,登录失败";
                        }
                    }
                } catch (JSONException e) {
                    errorMessage = "获取错误数据,登录失败";
                    errorCode = 5;
                    e.printStackTrace();
                }
                if (loginResult != null)
                    loginResult.onFailure(errorCode, errorMessage);
            }

            // Transport failures report 5 whatever code HttpManager supplied, and the exception is
            // dropped.
            @Override
            public void onFailure(int errorCode, Exception exception) {
                if (loginResult != null)
                    loginResult.onFailure(5, "网络错误,登录失败");
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, login_url, null, param);
    }

    /**
     * 带验证码登录
     *
     * @param context     the context
     * @param username    the username
     * @param password    the password
     * @param loginResult the login result
     */
    public static void login(final Activity context, Class mtargetclass,final String username, final String password, final String cookie, String captchaCode, final LoginResult loginResult
            , final boolean performDuba, final boolean mission_agent, final String functionName) {
        // Same flow as the plain login, with the captcha answer and the cookie from the captcha
        // exchange added. The status handling below matches the plain overload case for case.
        mstatus=0;
        pcLoginResult=loginResult;
        aClass=mtargetclass;
        // The Cookie header is sent only when a cookie is given.
        Map<String, String> header = new HashMap<>();
        if (!TextUtils.isEmpty(cookie))
            header.put("Cookie", cookie);

        Map<String, String> param = new HashMap<>();
        param.put("username", username);
        param.put("password", password);
        // The captcha field is posted only when a code is given, so an empty code sends the same
        // form as the plain login.
        if (!TextUtils.isEmpty(captchaCode))
            param.put("captcha", captchaCode);
        param.put("auto_login", COOKIE_EXPIRED);
        param.put("MAC", MFStatInfo.getString("mac_addr", ""));
        param.put("IMEI", MFStatInfo.getString("device_id", ""));
        param.put("IMSI", AppUtils.getCarrierNo(context));
        param.put("LONGITUDE", Env.longitude);
        param.put("LATITUDE", Env.latitude);
        HttpManager.getInstance().asyncRequest(login_url + "?appKey=" + Env.mofang_appkey, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                int errorCode = 0;
                String errorMessage = "";
                try {
                    JSONObject data = new JSONObject(response);
                    int status = data.optInt("status");
                    errorMessage = data.optString("message");
                    errorCode = status;
                    if (status == 99) {
                        loginResult.onFailure(errorCode, data.optString("message"));
                        return;
                    }
                    // On status 0 no stats event is fired. The account then goes through
                    // getUserInfo in the same way as in the plain overload.
                    if (status == 0) {
                        Account account = new Account();
                        account.setSessionId(data.optString("common_session_id"));
                        account.setUserId(data.optString("userId"));
                        account.setUsername(username);
                        account.setPassword(password);
                        account.setType(PASSPORT);
                        account.setLoginTime(System.currentTimeMillis());
                        account.setTargetUser(status);
                        getUserInfo(context, account, loginResult, false, false,performDuba,mission_agent,functionName);
                        return;
                    } else if (status == 2) {
                        errorMessage = "用户不存在,登录失败";
                    } else if (status == 3) {
                        errorMessage = "密码错误,登录失败";
                    } else if (status == 4) {
                        errorMessage = "失败超过3次,登录失败";
                    } else if (status == 8) {
                        // status 8 keeps the server message as it is
                    } else {
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = "获取错误数据,登录失败";
                        }
                    }
                } catch (JSONException e) {
                    errorMessage = "获取错误数据,登录失败";
                    errorCode = 5;
                    e.printStackTrace();
                }
                if (loginResult != null)
                    loginResult.onFailure(errorCode, errorMessage);
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
                if (loginResult != null)
                    loginResult.onFailure(5, "网络错误,登录失败");
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, login_url, header, param);
    }


    /**
     * onSuccess gets the server status and desc for any parsable reply, including non-zero
     * statuses, so callers must check the status themselves. onFailure is called on a transport
     * error, a reply that is not JSON, or an exception from onSuccess, with code 5.
     */
    public interface ModifyResult {
        public void onSuccess(int status, String desc);

        public void onFailure(int errorCode, String errorMessage);
    }

    /**
     * 强制修改密码
     */
    public static void fourceModify(Activity activity, String account_name,String password,String newPassword,String captcha_code,String windowname,final ModifyResult modifyResult, String cookie) {

        // Forced password change. The cookie header is always set, even to null or empty. If the
        // reply is not JSON, onFailure is called with code 5.
        Map<String, String> header = new HashMap<>();
        header.put("Cookie", cookie);

        // Form fields for the change are posted as given. The account name, both passwords,
        // captcha and windowname all travel in the body, not the query.
        Map<String, String> param = new HashMap<>();
        param.put("account_name", account_name);
        param.put("password", password);
        param.put("newPassword", newPassword);
        param.put("captcha", captcha_code);
        param.put("windowname", windowname);
        // The FORCE_MODIFY address gets the resp_enc and req_enc query parameters, both set to
        // utf-8.
        String url = UrlBuilder.url(Urls.FORCE_MODIFY)
                .param("resp_enc","utf-8")
                .param("req_enc","utf-8").build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }

            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                String responce = pcResponse.getResponse();

                try {
                    JSONObject object = new JSONObject(responce);
                    // status falls back to 0 and desc to an empty string when the reply lacks
                    // them, because optInt and optString return those defaults. A reply of {}
                    // therefore reaches onSuccess(0, "").
                    int status = object.optInt("status");
                    String desc = object.optString("desc");
                    // Any exception thrown inside the caller's onSuccess is also reported through
                    // onFailure by the catch below.
                    modifyResult.onSuccess(status,desc);

                } catch (Exception e) {
                    e.printStackTrace();
                    if (modifyResult != null)
                        modifyResult.onFailure(5, "获取错误数据,登录失败");
                }
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
                if (modifyResult != null)
                    modifyResult.onFailure(5, "网络错误,登录失败");
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, Urls.FORCE_MODIFY, header, param);
    }


    /**
     * 普通修改密码接口
     */
    public static void basicModify(Activity activity, String account_name,String password,String newPassword,String captcha_code,String windowname,final ModifyResult modifyResult, String cookie) {
        // Password change with the same request and reply handling as fourceModify. A reply that
        // is not JSON reports onFailure with code 5.
        Map<String, String> header = new HashMap<>();
        header.put("Cookie", cookie);
        Map<String, String> param = new HashMap<>();
        param.put("account_name", account_name);
        param.put("password", password);
        param.put("newPassword", newPassword);
        param.put("captcha", captcha_code);
        param.put("windowname", windowname);
        // Builds the same FORCE_MODIFY address as fourceModify, with the two encoding parameters
        // added in the other order. The form and the callback handling are also the same.
        String url = UrlBuilder.url(Urls.FORCE_MODIFY)
                .param("req_enc","utf-8")
                .param("resp_enc","utf-8").build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }

            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                String responce = pcResponse.getResponse();

                try {
                    JSONObject object = new JSONObject(responce);
                    int status = object.optInt("status");
                    String desc = object.optString("desc");
                    modifyResult.onSuccess(status,desc);

                } catch (Exception e) {
                    e.printStackTrace();
                    if (modifyResult != null)
                        modifyResult.onFailure(5, "获取错误数据,登录失败");
                }
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
                if (modifyResult != null)
                    modifyResult.onFailure(5, "网络错误,登录失败");
                ;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, Urls.FORCE_MODIFY, header, param);
    }

    /**
     * 获取用户信息
     *
     * @param context                  the context
     * @param account                  the account
     * @param loginResult              the login result
     * @param isFirstBind              the is first bind
     * @param isFromThired             the is from thired
     * @param performDuba              the perform duba
     * @param mission_agent            the mission agent
     * @param functionName             the function name
     */
    public static void getUserInfo(final Context context, final Account account, final LoginResult loginResult, final boolean isFirstBind, final boolean isFromThired, final boolean performDuba, final boolean mission_agent, final String functionName) {

        // Profile fetch that ends the password and third-party login flows. On success it merges
        // the server profile into the account, saves it, and calls onSuccess. If the username is
        // still empty, it hands off to getUserNameFromNetwork instead. A reply that is not JSON
        // reports code 6.
        Log.e("cww", "getuserInfo_userId==" + account.getUserId());
        // The profile is fetched by GET with the account's user id as uid. The session cookie is
        // attached only when the account has a session id.
        String url = UrlBuilder.url(get_user_info_url)
                .param("uid", account.getUserId())
                .build();
        Map<String, String> header = new HashMap<>();
        if (!TextUtils.isEmpty(account.getSessionId()))
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                // object stays null when parsing fails. The catch has already reported code 6, and
                // the null check below then skips the merge, so loginResult hears only once.
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loginResult != null)
                        loginResult.onFailure(6, "获取用户信息失败");
                }
                if (object != null) {
                    // The server name fills only an empty username, so a username typed at login
                    // is kept.
                    if (account.getUsername() == null || account.getUsername().equals("")) {
                        if (object.optString("name") != null && !object.optString("name").equals(""))
                            account.setUsername(object.optString("name"));
                    }
                    // With isFirstBind, a non-empty display name already on the account, such as
                    // the social nickname, is kept. Otherwise the server nickname replaces it,
                    // even when empty, and getLoginAccount later shows an empty one as the
                    // username.
                    if (isFirstBind) {
                        if (account.getDisplayName() == null || account.getDisplayName().equals("")) {
                            if (object.optString("nickname") != null && !object.optString("nickname").equals(""))
                                account.setDisplayName(object.optString("nickname"));
                        }
                    } else {
                        account.setDisplayName(object.optString("nickname"));
                    }
                    // The user id is rebuilt from the reply's integer. userId 123456 becomes
                    // "123456", and a reply without userId leaves the account with "0".
                    account.setUserId("" + object.optInt("userId"));
                    account.setPhotoUrl(object.optString("image"));
                    account.setSerialName(object.optString("serialName"));
                    account.setSerialId(object.optString("serialId"));
                    account.setVip(object.optBoolean("isVip"));
                    account.setSpecial(object.optBoolean("isSpecial"));
                    account.setLevel(object.optString("level"));
                    account.setTopLevel(object.optBoolean("isTopLevel"));
                    account.setNextLevelExp(object.optInt("nextLevelExp"));
                    account.setExpCount(object.optInt("expCount"));
                    // The same level value also fills clubLevel. saveAccount writes clubLevel
                    // under the level key, so a save and reload returns this value.
                    account.setClubLevel(object.optString("level"));
                    account.setCityName(object.optString("cityName"));
                    account.setCityId(object.optString("cityId"));
                    account.setProvinceName(object.optString("provinceName"));
                    account.setRegisterAt(object.optLong("registerAt"));
                    account.setAuditNum(object.optInt("auditNum"));
                    account.setPassNum(object.optInt("passNum"));
                    account.setBindPhoneNum(object.optString("bindPhoneNum"));
                    account.setLocked(object.optBoolean("locked"));
                    // A profile with no city (both ids empty, or both "0") combined with a device
                    // city in Env.cityId sends the city to the server through
                    // updateCityToUserInfo. The account in hand keeps its empty city. provinceId
                    // is not read from this reply, so the test uses whatever the account already
                    // held.
                    if ((TextUtils.isEmpty(account.getCityId()) && TextUtils.isEmpty(account.getProvinceId()))
                            || ("0".equals(account.getCityId()) && "0".equals(account.getProvinceId()))) {
                        if (!TextUtils.isEmpty(Env.cityId)) {
                            updateCityToUserInfo(context, Env.cityId);
                        }
                    }
                    account.setGoldCount(object.optInt("goldCount"));
                    account.setLevelUpdateAt(object.optString("levelUpdateAt"));
                    account.setCanModifyNickName(object.optBoolean("canModifyNickName"));
                    // gfClubNames falls back to an empty string when the key is absent.
                    account.setGfClubNames(object.has("gfClubNames") ? object.optString("gfClubNames") : "");
                    // Only a still-empty username sends the flow to getUserNameFromNetwork, which
                    // then saves and calls onSuccess itself. Otherwise the account is saved here
                    // first, so the onSuccess callback can already read it back through
                    // getLoginAccount.
                    if (account.getUsername() == null || account.getUsername().equals("")) {
                        //针对用户名为空情况，到论坛去获取
                        getUserNameFromNetwork(context, account, loginResult);
                    } else {
                        saveAccount(context, account);
                        if (loginResult != null)
                            loginResult.onSuccess(account);
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
                // A transport failure reports code 6 and stores nothing.
                Log.e("cww", "eeee====" + exception.getMessage());
                if (loginResult != null)
                    loginResult.onFailure(6, "获取用户信息失败");
                return;
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, header, null);
    }

    /**
     * 获取用户信息
     *
     * @param context                  the context
     * @param account                  the account
     * @param loginResult              the login result
     * @param isFirstBind              the is first bind
     * @param isFromThired             the is from thired
     */
    public static void getUserInfo(final Context context, final Account account, final LoginResult loginResult, final boolean isFirstBind, final boolean isFromThired) {
        // Same request and merge as the eight-argument overload. The quick-bind flows call it with
        // isFirstBind true, so the nickname they set from the social profile survives when it is
        // non-empty.
        String url = UrlBuilder.url(get_user_info_url)
                .param("uid", account.getUserId())
                .build();
        Map<String, String> header = new HashMap<>();
        if (!TextUtils.isEmpty(account.getSessionId()))
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                JSONObject object = null;
                try {
                    // Unlike the eight-argument overload, a reply that fails to parse only prints
                    // the stack trace. object stays null, the merge is skipped and loginResult is
                    // not called.
                    object = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object != null) {
                    if (account.getUsername() == null || account.getUsername().equals("")) {
                        if (object.optString("name") != null && !object.optString("name").equals(""))
                            account.setUsername(object.optString("name"));
                    }
                    if (isFirstBind) {
                        if (account.getDisplayName() == null || account.getDisplayName().equals("")) {
                            if (object.optString("nickname") != null && !object.optString("nickname").equals(""))
                                account.setDisplayName(object.optString("nickname"));
                        }
                    } else {
                        account.setDisplayName(object.optString("nickname"));
                    }
                    account.setUserId("" + object.optInt("userId"));
                    account.setPhotoUrl(object.optString("image"));
                    account.setSerialName(object.optString("serialName"));
                    account.setSerialId(object.optString("serialId"));
                    account.setVip(object.optBoolean("isVip"));
                    account.setSpecial(object.optBoolean("isSpecial"));
                    account.setLevel(object.optString("level"));
                    account.setTopLevel(object.optBoolean("isTopLevel"));
                    account.setNextLevelExp(object.optInt("nextLevelExp"));
                    account.setExpCount(object.optInt("expCount"));
                    account.setClubLevel(object.optString("level"));
                    account.setCityName(object.optString("cityName"));
                    account.setCityId(object.optString("cityId"));
                    account.setProvinceName(object.optString("provinceName"));
                    account.setRegisterAt(object.optLong("registerAt"));
                    account.setAuditNum(object.optInt("auditNum"));
                    account.setPassNum(object.optInt("passNum"));
                    account.setBindPhoneNum(object.optString("bindPhoneNum"));
                    account.setLocked(object.optBoolean("locked"));
                    if ((TextUtils.isEmpty(account.getCityId()) && TextUtils.isEmpty(account.getProvinceId()))
                            || ("0".equals(account.getCityId()) && "0".equals(account.getProvinceId()))) {
                        if (!TextUtils.isEmpty(Env.cityId)) {
                            updateCityToUserInfo(context, Env.cityId);
                        }
                    }
                    account.setGoldCount(object.optInt("goldCount"));
                    account.setLevelUpdateAt(object.optString("levelUpdateAt"));
                    account.setCanModifyNickName(object.optBoolean("canModifyNickName"));
                    account.setGfClubNames(object.has("gfClubNames") ? object.optString("gfClubNames") : "");
                    if (account.getUsername() == null || account.getUsername().equals("")) {
                        //针对用户名为空情况，到论坛去获取
                        getUserNameFromNetwork(context, account, loginResult);
                    } else {
                        // As in the other overload, the save comes before onSuccess so the
                        // callback sees the merged account in storage.
                        saveAccount(context, account);

                        if (loginResult != null)
                            loginResult.onSuccess(account);
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
                // A transport failure reports code 6, as in the other overload.
                if (loginResult != null)
                    loginResult.onFailure(6, "获取用户信息失败");
                return;
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, header, null);
    }

    /**
     * Looks up the city code for a city id and sends it to the profile as cityId through
     * commitInfo. Both requests are fire-and-forget: a failure, a non-zero status or a reply
     * without cityData ends silently, the last through the catch.
     */
    public static void updateCityToUserInfo(final Context context, final String cityId) {
        String url = UrlBuilder.url(Urls.CITY_CODE_BY_CITY_ID)
                .param("m", "getCityById")
                .param("cityId", cityId)
                .build();

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }

            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                try {
                    JSONObject data = new JSONObject(response);
                    // status falls back to -1, so a reply without it counts as a failure rather
                    // than as 0.
                    int errorNo = data.optInt("status", -1);
                    if (errorNo == 0) {
                        JSONObject dataObj = data.optJSONObject("cityData");
                        // commitInfo sends this code, not the cityId passed in, under the cityId
                        // key.
                        String cityCodeByCityId = dataObj.optString("cityCode");
                        HashMap<String, String> formMap = new HashMap<>();
                        formMap.put("cityId", cityCodeByCityId);
                        commitInfo(context, formMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {

            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.CITY_CODE_BY_CITY_ID, null, null);

    }

    /**
     * Commit info.
     *
     * @param context the context
     * @param formMap the form map
     */
    public static void commitInfo(final Context context, HashMap<String, String> formMap) {
        // A null map sends nothing. The stored account is read for its session id, so a saved
        // login is needed before this is called. The response and any failure are both ignored.
        if (formMap != null) {
            // The Cookie entry is added on top of the headers that HttpManager.getDefaultHeader
            // returns, and only when the stored session id is non-empty.
            Map<String, String> headerMap = HttpManager.getDefaultHeader(context);
            if (!TextUtils.isEmpty(getLoginAccount(context).getSessionId()))
                headerMap.put("Cookie", cn.com.fentara.android.bbs.browser.utils.EnvUtil.COMMON_SESSION_ID_IN_COOKIE + getLoginAccount(context).getSessionId());
            HttpManager.getInstance().asyncRequest(Urls.UPDATE_UESRINFO, new RequestCallBackHandler() {

                @Override
                public Object doInBackground(HttpManager.PCResponse networkResponse) {
                    return null;
                }

                @Override
                public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                }

                @Override
                public void onFailure(int errorCode, Exception exception) {
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.UPDATE_UESRINFO, headerMap, formMap);
        }
    }

    /**
     * Gets user name from network.
     *
     * @param context     the context
     * @param account     the account
     * @param loginResult the login result
     */
    public static void getUserNameFromNetwork(final Context context, final Account account, final LoginResult loginResult) {
        // Asks the user-name endpoint for the name by user id. The reply's userName and nickName
        // then overwrite both account fields, and become empty strings when the keys are missing.
        String url = UrlBuilder.url(get_user_name_url)
                .param("id", account.getUserId())
                .param("resp_enc", "utf-8")
                .param("req_enc", "utf-8")
                .build();
        Map<String, String> header = new HashMap<>();
        if (!TextUtils.isEmpty(account.getSessionId()))
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                // A reply that fails to parse calls neither callback, so the login flow that
                // arrived here does not finish.
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object != null) {
                    account.setUsername(object.optString("userName"));
                    account.setDisplayName(object.optString("nickName"));
                    // The account is saved before onSuccess, as in getUserInfo.
                    saveAccount(context, account);
                    if (loginResult != null)
                        loginResult.onSuccess(account);
                }
                return;
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
                // A transport failure reports code 6 with its own message.
                if (loginResult != null)
                    loginResult.onFailure(6, "获取用户名失败");
                return;
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, header, null);
    }

    /**
     * loginout
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean loginOut(Context context) {
        Log.e("cww", "注销。。。。");
        SettingSaveUtil.saveUserAvatarUrl(context, "");//注销就要清除预置头像url
        // The stored union id preference is cleared along with the avatar url.
        PreferencesUtils.setPreferences(context, "WEIXIN_UNIONID_PRE", "WEIXIN_UNIONID_KEY", "");

        /**
         * 清除pop和qatq缓存
         */
        Bundle bundle = new Bundle();
        // Event bus subscribers get a Bundle with isClearPopState set to true.
        bundle.putBoolean("isClearPopState", true);
        BusProvider.getEventBusInstance().post(bundle);
        Env.isPop=0;//强制更新用户信息和发帖之前的
        DalbeliaBrowser.hadBind=0;//强制修改发帖绑定状态

        // With no stored account only the message counts are cleared. hasLogout, the broadcast and
        // the cookie reset below are skipped, and true is still returned.
        Account account = getLoginAccount(context);
        if (account == null)
        {
            NewMsgCountUtil.clear();
            return true;
        }
        // The account is kept with an empty session rather than removed, so isLogin turns false
        // while the username, id and avatar stay readable.
        account.setSessionId("");
        NewMsgCountUtil.clear();
        NewMsgCountUtil.hasLogout = true;
        saveAccount(context, account);
        // A local broadcast with this action, this category and type 3 reaches in-app receivers
        // registered for them.
        Intent intent = new Intent();
        intent.setAction("cn.com.dalbelia.android.browser.caidan");
        intent.addCategory("cn.com.dalbelia.android.browser.caidan.category");
        intent.putExtra("type", 3);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        // Only the Cookie entry of HttpManager's part headers is changed, to an empty string.
        // Other entries stay as they were.
        Map<String, String> headers = HttpManager.getPartHeaders();
        headers.put("Cookie","");
        HttpManager.setPartHeaders(headers);



        /**
         * 通过修改isFirstBind变量来改变发表帖子时是否绑定
         * 注：注销状态不存在绑定状态
         */
        isFirstBind = false;
        // LibEnv.hadBind is set to 1, while DalbeliaBrowser.hadBind above was set to 0. The two
        // flags are separate fields.
        LibEnv.hadBind = 1;

        // Returns true with or without a stored account.
        return true;
    }

    /**
     * 获取当前用户信息
     *
     * @param context the context
     * @return the login account
     */
    public static Account getLoginAccount(Context context) {
        // A null context gives null, and so do an empty preference and stored text that is not
        // JSON. Each call re-reads and re-parses the preference, so a saveAccount shows up on the
        // next read.
        if (context == null)
            return null;
        String accountJson = PreferencesUtils.getPreference(context, ACCOUNT_PRE, ACCOUNT_KEY, "");
        Account account = null;
        try {
            if (!accountJson.equals("")) {
                account = Json4Object.fromJson(new JSONObject(accountJson), Account.class);
                // An empty display name is replaced by the username in the returned object only.
                // The stored text is unchanged.
                if (account.getDisplayName().equals(""))
                    account.setDisplayName(account.getUsername());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return account;
    }

    /**
     * 是否登录
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isLogin(Context context) {
        Account acc = getLoginAccount(context);
        if (acc != null) {
            // Signed in means a stored account with a non-empty session id. loginOut keeps the
            // account but empties its session.
            if (!acc.getSessionId().equals("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前用户session
     *
     * @param context the context
     * @return the session id
     */
    public static String getSessionId(Context context) {
        Account account = getLoginAccount(context);
        if (account != null) {
            return account.getSessionId();
        }
        // No stored account gives an empty string rather than null.
        return "";
    }

    /**
     * Unlike the no-argument getUserName, this reads the account without a null check, so it needs
     * a stored account.
     */
    public static String getUserName(Context context) {
        return getLoginAccount(context).getUsername();
    }

    /**
     * 是否是网站账号登录
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isPcLogin(Context context) {
        Account acc = getLoginAccount(context);
        if (acc != null) {
            // In this class only the two password logins set PASSPORT. Third-party accounts carry
            // the type they were built with, so they give false here.
            if (!acc.getSessionId().equals("") && acc.getType() == PASSPORT) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取userId
     */
    public static String getUserId(final Context context) {
        // A missing account gives an empty string, and so does any exception while reading.
        String id = "";
        try {
            Account account = getLoginAccount(context);
            if (account != null) {
                id = account.getUserId();
            }

        } catch (Exception e) {
            id = "";
            e.printStackTrace();
        }
        return id;
    }

    /**
     * The calls below read and write the same stored account as their Context versions, through
     * the application context.
     */
    public static Account getLoginAccount() {
        // These read through DalbeliaBrowser.context. A null one makes getLoginAccount return
        // null, so the callers below fall back to false or an empty string.
        return getLoginAccount(DalbeliaBrowser.context);
    }

    public static boolean isLogin() {
        return isLogin(DalbeliaBrowser.context);
    }

    public static String getSessionId() {
        return getSessionId(DalbeliaBrowser.context);
    }

    public static String getUserId() {
        return getUserId(DalbeliaBrowser.context);
    }

    public static boolean isPcLogin() {
        return isPcLogin(DalbeliaBrowser.context);
    }

    /** The stored user name, or "" when no account is stored. */
    public static String getUserName() {
        Account account = getLoginAccount(DalbeliaBrowser.context);
        return account == null ? "" : account.getUsername();
    }

    /** The stored display name, or "" when no account is stored. */
    public static String getNickName() {
        return getNickName(DalbeliaBrowser.context);
    }

    /**
     * The display name here already falls back to the username when the stored one is empty,
     * because getLoginAccount applies that fallback.
     */
    public static String getNickName(Context context) {
        Account account = getLoginAccount(context);
        return account == null ? "" : account.getDisplayName();
    }

    public static boolean loginOut() {
        return loginOut(DalbeliaBrowser.context);
    }

    /** The stored avatar url, or "" when no account is stored. */
    public static String getHeadUrl() {
        Account account = getLoginAccount(DalbeliaBrowser.context);
        return account == null ? "" : account.getPhotoUrl();
    }

    /** The phone number bound to the stored account, or "" when no account is stored. */
    public static String getBindPhotoNum() {
        Account account = getLoginAccount(DalbeliaBrowser.context);
        // A stored account whose bindPhoneNum is null also gives an empty string.
        return account == null || account.getBindPhoneNum() == null ? "" : account.getBindPhoneNum();
    }

    /**
     * Saves the account. With allFields the whole account is stored (profile fields such as sex,
     * birthday and car owner state included, read back by getLoginAccount); otherwise only the
     * fields of saveAccount(Context, Account).
     */
    public static void saveAccount(Account account, boolean allFields) {
        if (account == null) {
            return;
        }
        if (!allFields) {
            saveAccount(DalbeliaBrowser.context, account);
            return;
        }
        // As in saveAccount(Context, Account) the password is stored empty.
        com.google.gson.JsonObject json = new com.google.gson.Gson().toJsonTree(account).getAsJsonObject();
        json.addProperty("password", "");
        // This overload writes through DalbeliaBrowser.context whatever context the caller holds.
        PreferencesUtils.setPreferences(DalbeliaBrowser.context, ACCOUNT_PRE, ACCOUNT_KEY, json.toString());
    }

    /**
     * 保存登录用户信息
     *
     * @param context the context
     * @param account the account
     */
    public static void saveAccount(Context context, Account account) {
        // Writes a fixed list of fields as one JSON object, which getLoginAccount maps back
        // through Json4Object. A field left out of this list does not survive a save and reload.
        JSONObject object = new JSONObject();
        try {
            object.put("type", account.getType());
            object.put("username", account.getUsername());
            // This method never stores the password, whatever the account holds.
            object.put("password", "");
            object.put("sessionId", account.getSessionId());
            object.put("displayName", account.getDisplayName());
            object.put("userId", account.getUserId());
            object.put("photoUrl", account.getPhotoUrl());
            object.put("description", account.getDescription());
            // loginTime is the moment of the save, not the account's own login time, so each save
            // moves it forward.
            object.put("loginTime", System.currentTimeMillis());
            object.put("defaults", account.getDefaults());
            object.put("level", account.getLevel());
            object.put("isTopLevel", account.isTopLevel());
            object.put("nextLevelExp", account.getNextLevelExp());
            object.put("expCount", account.getExpCount());
            // level is put twice, and this second put replaces the first, so the stored level is
            // getClubLevel(). Both are filled from the same reply field in getUserInfo.
            object.put("level", account.getClubLevel());
            object.put("fans", account.getFans());
            object.put("friends", account.getFriends());
            object.put("isVip", account.isVip());
            object.put("serialId", account.getSerialId());
            object.put("serialName", account.getSerialName());
            object.put("isSpecial", account.isSpecial());
            object.put("cityId", account.getCityId());
            object.put("cityName", account.getCityName());
            object.put("provinceName", account.getProvinceName());
            object.put("registerAt", account.getRegisterAt());
            object.put("locked", account.isLocked());
            object.put("goldCount", account.getGoldCount());
            object.put("levelUpdateAt", account.getLevelUpdateAt());
            object.put("canModifyNickName", account.isCanModifyNickName());
            object.put("targetUser", account.getTargetUser());
            object.put("gfClubNames", account.getGfClubNames());
            object.put("auditNum", account.getAuditNum());
            object.put("passNum", account.getPassNum());
            object.put("bindPhoneNum", account.getBindPhoneNum());
            // A JSONException from any put skips this write and leaves the previously stored
            // account in place.
            PreferencesUtils.setPreferences(context, ACCOUNT_PRE, ACCOUNT_KEY, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 论坛UA统计时候url上需要增加当前mid
     *
     * @param context the context
     * @param url     the url
     * @return string
     */
    public static String parasUserId(final Context context, String url) {
        // A null or empty url returns an empty string, not the input.
        String result = "";
        if (url != null && !url.equals("")) {
            // With no stored account the url comes back unchanged.
            if (getLoginAccount(context) == null)
                return url;
            String userId = getLoginAccount(context).getUserId();
            // For user id 42, "a?x=1" becomes "a?x=1&userId=42" and "a" becomes "a?userId=42". A
            // url that already contains "userId=" comes back as it is.
            if (url.contains("?")) {
                if (!url.contains("userId=")) {
                    result = url + "&userId=" + userId;
                } else
                    result = url;
            } else {
                result = url + "?userId=" + userId;
            }
        }
        return result;
    }

    /**
     * THIRD PARTY LOGIN
     *
     * @param context     the context
     * @param user        the user
     * @param type        the type
     * @param loginResult the login result
     */
    public static void checkBind(final Context context, final MFSnsUser user, final int type,
                                 final LoginResult loginResult, final boolean performDuba, final boolean mission_agent,
                                 final String functionName, final Bundle loginBundle, final boolean isGuideIn) {
        // A non-null context is registered with LActivityManager, so it has to be an Activity.
        if (null != context) {
            LActivityManager.getAppManager().addActivity((Activity) context);
        }
        // threeLoginResult keeps this call's callback. loginResultThree is set only on the branch
        // that needs binding.
        threeLoginResult = loginResult;
        // The default auth type comes from the app_auth_id string resource and is kept for any
        // type other than TENCENT, SINA and WECHAT. open_account_id then stays empty.
        String type_url = context.getString(R.string.app_auth_id);
        String open_account_id = "";
        // A null user fails with code 5 before any request is sent.
        if (user == null) {
            loginResult.onFailure(5, "登录失败！");
            return;
        }
        if (type == TENCENT) {
            type_url = "qq_auto_app";
            open_account_id = user.getOpenId();
        } else if (type == SINA) {
            type_url = "sina_auto_android";
            open_account_id = user.getOpenId();
        } else if (type == WECHAT) {
            type_url = "weixin_auto_app";
            open_account_id = user.getOpenId();
        }
        final String tmpType = type_url;
        user.getUnionid();
        // The bind check address gets the appKey query and both encoding parameters set to utf-8.
        String url = UrlBuilder.url(check_bind_url + "?appKey=" + Env.mofang_appkey)
                .param("resp_enc", "utf-8")
                .param("req_enc", "utf-8")
                .build();

        // The form sends the open id, the social access token, the auth type string and
        // COOKIE_EXPIRED as auto_login.
        Map<String, String> param = new HashMap<>();
        param.put("open_account_id", open_account_id);
        param.put("auto_login", COOKIE_EXPIRED);
        param.put("accessToken", user.getAccessToken());
        param.put("type", tmpType);
        Log.e("cww", "getLoginTime===" + user.getLoginTime());
        Log.e("cww", "getExpire===" + user.getExpire());
        long expiresIn = 0L;
        if (type == TENCENT) {
            // TENCENT and WECHAT add the expire value, times 1000, to the login time and divide by
            // 1000. A login time of 1000000 and an expire of 7200 give (1000000 + 7200000) / 1000
            // = 8200.
            expiresIn = (user.getLoginTime() + user.getExpire() * 1000L) / 1000L;
        } else if (type == WECHAT) {
            expiresIn = (user.getLoginTime() + user.getExpire() * 1000L) / 1000L;
        } else {
            // Other types divide the expire value by 1000 and keep it only when positive. 7200000
            // gives 7200, and 500 gives 0 because the integer division yields 0.
            long l = user.getExpire() / 1000L;
            if (l > 0L)
                expiresIn = l;
        }
        Log.e("cww", "sssssssss===" + expiresIn);
        try {
            String ti = "" + expiresIn;
            param.put("expiresIn", ti);
            Log.e("cww", "expiresIn===" + ti);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The screen name, device ids and location are sent as in the password login.
        param.put("screen_name", user.getNickname());
        param.put("MAC", MFStatInfo.getString("mac_addr", ""));
        param.put("IMEI", MFStatInfo.getString("device_id", ""));
        param.put("IMSI", AppUtils.getCarrierNo(context));
        param.put("LONGITUDE", Env.longitude);
        param.put("LATITUDE", Env.latitude);

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                int status = 0;

                try {
                    // The body is trimmed before parsing. A missing status reads as 0, so a reply
                    // of {} takes the success branch with empty ids. Statuses other than 0 and 1
                    // call neither callback.
                    JSONObject jsonObject = new JSONObject(response.trim());
                    status = jsonObject.optInt("status");
                    if (status == 0) {
                        // mstatus records the branch taken: 0 for an account that is already
                        // bound, 1 for one that still needs binding.
                        mstatus=0;
                        String userId = jsonObject.optString("user_id");
                        String sessionId = jsonObject.optString("session");
                        String username = jsonObject.optString("cmu");
                        // createAndSaveAccount only builds the account. getUserInfo, called with
                        // isFromThired true, stores it once the profile arrives.
                        Account account = createAndSaveAccount(context, user, userId, sessionId, username, type);

                        getUserInfo(context, account, loginResult, false, true,performDuba,mission_agent,functionName);
                    } else if (status == 1) {
                        // Status 1 opens the quick-login dialog with request code 81 and the
                        // aClass left by the last password login. The callback is then kept in
                        // loginResultThree.
                        mstatus=1;
                        //跳转绑定页面
                        String openid = "";
                        if (type == TENCENT) {
                            openid = user.getOpenId();
                        } else if (type == SINA) {
                            openid = user.getOpenId();
                        } else if (type == WECHAT) {
                            // For WECHAT the dialog gets the union id, while the bind check above
                            // sent the open id.
                            openid = user.getUnionid();
                        }
                        // isGuideIn only chooses the dialog overload that takes the extra trailing
                        // true.
                        if(isGuideIn){
                            IntentUtils.showLoginQuickDialog(context, aClass, loginBundle, performDuba, mission_agent, functionName, 81, true, tmpType, openid, user, tmpType, true);
                        }else{
                            IntentUtils.showLoginQuickDialog(context, aClass, loginBundle, performDuba, mission_agent, functionName, 81, true, tmpType, openid, user, tmpType);
                        }
                        loginResultThree=loginResult;
                    }
                } catch (JSONException e) {
                    // A body that is not JSON reports code 5.
                    if (loginResult != null)
                        loginResult.onFailure(5, "登录失败！");
                    ;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
                // A transport failure reports code 5 with the same message as a parse failure.
                if (loginResult != null)
                    loginResult.onFailure(5, "登录失败！");

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, null, param);
    }
    /**
     * Checks the stored session's expiry on the server. Without a stored session no request is
     * made and result is never called. A transport failure or a body that is not JSON both give
     * checkResult(true).
     */
    public static void isSessionAvalible(final Activity context, final ChenckSessionAvalibleResult result) {
        Account account = getLoginAccount(context);
        Map<String, String> header = new HashMap<>();
        if (account != null && account.getSessionId() != null && !account.getSessionId().equals("")) {


            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            // This check uses FORCE_NETWORK, while the login requests use NETWORK_FIRST.
            HttpManager.getInstance().asyncRequest(Urls.CHECK_SESSION_ID_URL, new RequestCallBackHandler() {
                @Override
                public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {

                    JSONObject object = null;
                    try {
                        object = new JSONObject(pcResponse.getResponse());

                        // The stats event fires on HTTP 200, whatever the expiry turns out to be.
                        if (pcResponse != null && pcResponse.getCode() == 200) {
                            //魔方登陆统计
                            Mofang.onExtEvent(context, 11972, "event", null, 0, null, null, null);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (object != null) {
                        // expiryAt is 0 when missing, which gives a negative difference and false.
                        // With current time t, an expiryAt of t + 40000 gives true and one of t +
                        // 30000 gives false, because the difference from
                        // System.currentTimeMillis() must exceed 36000.
                        Long expiAvailible = object.optLong("expiryAt");
                        Long local = System.currentTimeMillis();
                        if (expiAvailible - local > 36000L) {
                            result.checkResult(true);
                        } else {
                            result.checkResult(false);
                        }
                        return;
                    }
                    // Reached only when parsing failed, and the session then counts as valid.
                    result.checkResult(true);
                }

                @Override
                public void onFailure(int errorCode, Exception exception) {
                    // A network failure also reports the session as valid.
                    result.checkResult(true);
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse networkResponse) {
                    return null;
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.CHECK_SESSION_ID_URL, header, null);
        }
    }

    /**
     * Runs the session check on a new thread and returns at once, reporting nothing back. Without
     * a stored session no thread starts.
     */
    public static void autoCheckSessionId(final Context context){
        Account account = getLoginAccount(context);
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
                        // syncRequest hands back the response directly, so the code below runs
                        // only after the reply is in.
                        HttpManager.PCResponse pcResponse = HttpManager.getInstance().syncRequest(Urls.CHECK_SESSION_ID_URL, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                                Urls.CHECK_SESSION_ID_URL, headers, null);
                        Map<String, String> map = new HashMap<>();
                        map.put("MAC", MFStatInfo.getString("mac_addr", ""));
                        map.put("IMEI", MFStatInfo.getString("device_id", ""));
                        map.put("IMSI", AppUtils.getCarrierNo(context));
                        map.put("LONGITUDE", Env.longitude);
                        map.put("LATITUDE", Env.latitude);

                        // HTTP 401 logs out through loginOut from this worker thread, which keeps
                        // the account but empties its session. Any other code leaves the account
                        // as it is.
                        if (pcResponse.getCode() == 401) {
                            // session expired on the server
                            AccountUtils.loginOut(context);
                        } else if (pcResponse.getCode() == 200) {
                            //魔方登陆统计
                            Mofang.onExtEvent(context, 11972, "event", null, 0, null, null, null);
                        }
                    }catch (Exception e){
                        // Exceptions end silently here, a null response included.
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Opens PostValidateActivity with request code 112. The context must be an Activity, because
     * it is cast for startActivityForResult. This overload puts PostValidateActivity itself in the
     * class extra, and loginResultThree is replaced only when a social user is passed.
     */
    public static void jumpToBindPhone5100(final Context context, String appType, String userName, final boolean performDuba, final boolean mission_agent, final String functionName, MFSnsUser mfSnsUser,LoginResult loginResult) {
        Intent intent = new Intent(context, PostValidateActivity.class);
        intent.putExtra("class", PostValidateActivity.class);
        intent.putExtra("appType", appType);
        intent.putExtra("username", userName);
        intent.putExtra("performDuba", performDuba);
        intent.putExtra("mission_agent", mission_agent);
        intent.putExtra("functionName", functionName);
        if (null != mfSnsUser) {
            intent.putExtra("mfSnsUser", mfSnsUser);
            loginResultThree=loginResult;
        }
        ((Activity) context).startActivityForResult(intent, 112);
    }

    /**
     * Same launch, with the caller's targetClass in the class extra and isNeedT set to false.
     */
    public static void jumpToBindPhone5100(final Context context,Class targetClass, String appType, String userName, final boolean performDuba, final boolean mission_agent, final String functionName
            , MFSnsUser mfSnsUser,LoginResult loginResult) {
        Intent intent = new Intent(context, PostValidateActivity.class);
        intent.putExtra("class",targetClass);
        intent.putExtra("appType", appType);
        intent.putExtra("username", userName);
        intent.putExtra("performDuba", performDuba);
        intent.putExtra("mission_agent", mission_agent);
        intent.putExtra("functionName", functionName);
        intent.putExtra("isNeedT", false);
        if (null != mfSnsUser) {
            intent.putExtra("mfSnsUser", mfSnsUser);
            loginResultThree=loginResult;
        }
        Activity activity=(Activity) context;
        activity.startActivityForResult(intent, 112);
        // The calling activity is finished right after the start.
        activity.finish();
    }

    /**
     * Binds a third-party user through quick_bing_url and then runs the same profile chain as a
     * login. isFirstBind is set to true before the request, and getUserInfo receives true so the
     * social nickname stays when non-empty.
     */
    public static void quickBind(final Context context, final MFSnsUser user, final int type, final LoginResult loginResult) {
        isFirstBind = true;
        String thiredLoginTypeStr = "";
        if (type == TENCENT) {
            thiredLoginTypeStr = "qq_auto_app";
        } else if (type == SINA) {
            thiredLoginTypeStr = "sina_auto_android";
        } else if (type == WECHAT) {
            thiredLoginTypeStr = "weixin_auto_app";
        }
        // Here the type goes on the query string, while quickBindBeforeValidePhone posts it as a
        // form field. A type other than TENCENT, SINA or WECHAT sends an empty type.
        String url = UrlBuilder.url(quick_bing_url)
                .param("type", thiredLoginTypeStr)
                .param("resp_enc", "utf-8")
                .build();
        Map<String, String> param = new HashMap<>();
        param.put("open_account_id", user.getOpenId());
        param.put("auto_login", COOKIE_EXPIRED);
        param.put("accessToken", user.getAccessToken());
        param.put("screen_name", user.getNickname());

        Map<String, String> header = new HashMap<>();
        // The Cookie header carries only the COMMON_SESSION_ID_IN_COOKIE prefix, with no session
        // value after it.
        header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                try {
                    JSONObject jsonObject = new JSONObject(response.trim());
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        // The user id comes from accountId here, not from user_id as in checkBind.
                        String userId = jsonObject.optString("accountId");
                        String sessionId = jsonObject.optString("session");
                        String username = jsonObject.optString("cmu");
                        final Account account = createAndSaveAccount(context, user, userId, sessionId, username, type);
                        // upLoadUsername runs on its own and its outcome is not awaited. Only
                        // upLoadHead decides when the profile fetch starts.
                        upLoadUsername(context, account.getSessionId(), user.getNickname());

                        // user.getIcons() needs at least two entries, since index 1 is the avatar.
                        // done fires on both success and failure, so getUserInfo follows the
                        // upload attempt either way.
                        upLoadHead(context, account.getSessionId(), user.getIcons()[1], new AccountUtils.UploadHeadResult() {
                            @Override
                            public void done() {
                                getUserInfo(context, account, loginResult, true, false);
                            }
                        });

                    } else {
                        // Any non-zero status reports code 4 with the server desc.
                        if (loginResult != null)
                            loginResult.onFailure(4, jsonObject.optString("desc"));
                        ;
                    }
                } catch (JSONException e) {
                    if (loginResult != null)
                        loginResult.onFailure(5, "登录失败！");
                    ;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
                loginResult.onFailure(5, "登录失败！");
                ;
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, header, param);
    }

    /**
     * Binds a third-party user after phone validation, posting the mobile number, the code and
     * isOverBind as "true". The type string picks the account type, and an empty or unknown type
     * keeps WECHAT with an empty open id.
     */
    public static void quickBindBeforeValidePhone(final Context context, final MFSnsUser user, String type, String phoneNum, String validCode, final LoginResult loginResult, final Handler handler) {
        isFirstBind = true;
        String openId = "";
        int mType=WECHAT;
        if (!TextUtils.isEmpty(type)) {
            if ("qq_auto_app".equals(type)) {
                openId = user.getOpenId();
                mType=TENCENT;
            } else if ("sina_auto_android".equals(type)) {
                openId = user.getOpenId();
                mType=SINA;
            } else if ("weixin_auto_app".equals(type)) {
                // The weixin_auto_app type sends the union id as open_account_id.
                openId = user.getUnionid();
                mType=WECHAT;
            }

        }
        final int tmpType =mType;
        String url = UrlBuilder.url(quick_bing_url)
                .param("resp_enc", "utf-8")
                .build();

        Map<String, String> param = new HashMap<>();
        param.put("open_account_id", openId);
        param.put("auto_login", COOKIE_EXPIRED);
        param.put("accessToken", user.getAccessToken());
        param.put("screen_name", user.getNickname());
        param.put("mobile", phoneNum);
        param.put("verificationCode", validCode);
        // type is posted as given, even when it is empty or unknown.
        param.put("isOverBind", "true");
        param.put("type", type);

        Map<String, String> header = new HashMap<>();
        header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();

                try {
                    JSONObject jsonObject = new JSONObject(response.trim());
                    int status = jsonObject.optInt("status");
                    if (status == 0) {
                        //魔方登陆统计
                        Mofang.onExtEvent(context, 11972, "event", null, 0, null, null, null);
                        String userId = jsonObject.optString("accountId");
                        String sessionId = jsonObject.optString("session");
                        String username = jsonObject.optString("cmu");
                        // The account stores tmpType, the int type worked out from the string
                        // above.
                        final Account account = createAndSaveAccount(context, user, userId, sessionId, username, tmpType);
                        upLoadUsername(context, account.getSessionId(), user.getNickname());

                        upLoadHead(context, account.getSessionId(), user.getIcons()[1], new AccountUtils.UploadHeadResult() {
                            @Override
                            public void done() {
                                getUserInfo(context, account, loginResult, true, false);
                                // Message 100 is posted 500 ms after getUserInfo starts, not after
                                // it ends, so the handler can run before the profile is saved.
                                if (handler != null) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            handler.sendEmptyMessage(100);
                                        }
                                    }, 500);
                                }
                            }
                        });

                    } else {
                        if (loginResult != null)
                            loginResult.onFailure(4, jsonObject.optString("desc"));
                        ;
                    }
                } catch (JSONException e) {
                    if (loginResult != null)
                        loginResult.onFailure(5, "登录失败！");
                    ;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
                if (loginResult != null)
                    loginResult.onFailure(5, "登录失败！");
                ;
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, header, param);
    }

    /**
     * Builds an account from the bind reply and the social profile without storing it. Callers
     * rely on getUserInfo to save it, with an empty password and the current time as loginTime.
     */
    private static Account createAndSaveAccount(Context context, MFSnsUser user, String userId, String sessionId, String username, int type) {
        Account account = new Account();
        account.setSessionId(sessionId);
        account.setUserId(userId);
        // This conditional set is followed by an unconditional one below, which wins, so a null
        // nickname leaves the display name null.
        if (user.getNickname() != null)
            account.setDisplayName(user.getNickname());
        if (!"".equals(username))
            account.setUsername(username);
        // An empty username from the reply is not set on the account.
        account.setDisplayName(user.getNickname());
        account.setDescription(user.getBrief());
        // Index 1 of the social icons is taken as the avatar url, so the array needs at least two
        // entries.
        account.setPhotoUrl(user.getIcons()[1]);
        account.setPassword("");
        account.setType(type);
        account.setLoginTime(System.currentTimeMillis());
        return account;
    }

    /**
     * Posts the avatar source url as srcURL with the session cookie. uploadResult.done runs on
     * both response and failure and carries no outcome, so it must not be null.
     */
    private static void upLoadHead(final Context context, String sessionId, String imgUrl, final UploadHeadResult uploadResult) {

        Map<String, String> header = new HashMap<>();
        header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        Map<String, String> param = new HashMap<>();
        param.put("srcURL", imgUrl);

        HttpManager.getInstance().asyncRequest(upload_head_url, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
                // The reply body is not read, and success looks the same as failure to the caller.
                uploadResult.done();
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
                uploadResult.done();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, upload_head_url, header, param);
    }

    /**
     * Posts act=save and the nickname with the session cookie, fire-and-forget. Both the response
     * and any failure are ignored.
     */
    private static void upLoadUsername(final Context context, String sessionId, String nickName) {

        Map<String, String> header = new HashMap<>();
        Map<String, String> param = new HashMap<>();
        header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        param.put("act", "save");
        param.put("nickName", nickName);
        // req_enc is sent both in the form and on the query string.
        param.put("req_enc", "utf-8");

        String url = UrlBuilder.url(Urls.OPEN_UPLOAD_NAME)
                .param("resp_enc", "utf-8")
                .param("req_enc", "utf-8")
                .build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse networkResponse) {
                return null;
            }

            @Override
            public void onResponse(Object identifier, HttpManager.PCResponse pcResponse) {
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, header, param);
    }

    /**
     * 分割头像URL
     */
    public static String pieceAvatarUrl(String avatarUrl, int width, int height) {

        // An empty id comes back unchanged.
        char[] chars = avatarUrl.toCharArray();
        if (chars.length == 0) {
            return avatarUrl;
        }

        // count is the number of '/' to insert: the characters after the first two, halved and
        // rounded up. For 1 or 2 characters it is 0, for "1234" it is 1 and for "12345" it is 2.
        int count = chars.length / 2 - 1;
        if (chars.length % 2 != 0) {
            count++;
        }

        char[] result = new char[chars.length + count];
        // result[0] is copied before the loop, which starts both indexes at 1: i walks result and
        // j walks the source characters.
        result[0] = chars[0];

        // a '/' goes after the first character and then after every two further characters
        for (int i = 1, j = 1; i < result.length; i++) {
            // (i - 2) % 3 == 0 marks result positions 2, 5, 8 and so on. In Java -1 % 3 is -1, so
            // position 1 takes a character. "12345" becomes "12/34/5", "1234" becomes "12/34" and
            // "abc" becomes "ab/c".
            if ((i - 2) % 3 == 0) {
                result[i] = '/';
            } else {
                result[i] = chars[j];
                j++;
            }
        }

        // The path is the split form followed by the full id and _WIDTHxHEIGHT. For "12345" with
        // 50 and 50 it ends in "12/34/5/12345_50x50".
        String avatarPath = "https://i6.3conline.com/images/upload/upc/face/" + new String(result) + "/" + avatarUrl
                + "_" + width + "x" + height;
        return avatarPath;
    }
}
