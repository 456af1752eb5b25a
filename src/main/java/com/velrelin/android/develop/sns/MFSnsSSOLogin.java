/*
 * Runs single sign-on login for platform codes 1 (Weibo SDK), 2 and 3 (Tencent SDK) and 5 (WeChat
 * SDK) through one lazily created shared instance. SSOLogin saves the caller's context, platform
 * code and listener in fields, then starts that platform's flow. Results come back through the SDK
 * listeners, through onActivityResult, which the host activity must forward, or through
 * weChatCallBack. A successful authorization starts GetUserInforTask on a background thread; the
 * task hands the token to the platform's Oauth class and posts its string result to
 * doResultHandler, which calls the listener. Because these fields are shared, a new SSOLogin call
 * replaces the context, platform and listener of any login still in progress.
 */
package com.velrelin.android.develop.sns;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cn.com.pc.framwork.module.http.HttpManager;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class MFSnsSSOLogin {
    public static final int SINA_LOGIN_PERMISS = 1110;
    private static MFSnsSSOLogin instance = null;
    private Context context;
    private Context appContext;
    private int platform;
    public SsoHandler mSsoHandler;
    private Tencent mTencent;
    private Dialog permissionDialog;
    private MFSnsAuthListener authListener;

    /**
     * True from the start of a WeChat request until its callback arrives or the app is found
     * missing; isWeChatLogging exposes it.
     */
    private boolean weChatLogging = false;

    /**
     * Random state of the latest WeChat request; the callback clears it, so each value can be
     * matched at most once.
     */
    private String weChatState;

    public boolean isWeChatLogging() {
        return weChatLogging;
    }

    /**
     * Process-wide flag so that WbSdk.install runs only for the first Weibo login.
     */
    public static boolean isInitWebo = false;

    /**
     * 调用微信客户端的api接口
     */
    private IWXAPI api = null;

    public static MFSnsSSOLogin getInstance() {
        if (instance == null) {
            synchronized (MFSnsSSOLogin.class) {
                if (instance == null) {
                    instance = new MFSnsSSOLogin();
                }
            }
        }
        return instance;
    }

    /**
     * sso 控制类, for callers that give no login position (logged as 0).
     */
    public void SSOLogin(Context context, int platform, MFSnsAuthListener authListener) {
        SSOLogin(context, platform, authListener, 0);
    }

    /**
     * sso 控制类
     * @param authListener 授权回调
     * @param loginPosition 登录调用位置
     */
    public void SSOLogin(Context context, int platform, MFSnsAuthListener authListener,int loginPosition) {
        // context is kept for the callbacks: Tencent casts it to Activity, and Weibo starts only
        // when it is one; appContext is what the WeChat result step uses.
        this.context = context;
        this.appContext = context.getApplicationContext();
        this.platform = platform;
        this.authListener = authListener;

        // Codes other than 1, 2, 3 and 5 store the fields but start no flow and never call the
        // listener.
        switch (this.platform) {
            case 2:
            case 3:
                tencentSSOLogin();			//腾讯
                break;
            case 1:
                sinaSSOLogin(loginPosition);			//新浪
                break;
            case 5:
                weChatSSOLogin(loginPosition);
                break;
        }

    }

    /**
     * 调用微信登录
     */
    private void weChatSSOLogin(int loginPosition) {
        Log.d("微信登录","weChatSSOLogin: 登录调用位置--->"+loginPosition);
        weChatLogging = true;
        api = WXAPIFactory.createWXAPI(context, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        api.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);

        // When WeChat is missing, the listener fails at once and weChatState keeps its old value.
        if(!api.isWXAppInstalled()){
            weChatLogging = false;
            authListener.onFail(context, "微信未安装");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A random state of "fentara" plus two hex longs, kept so the callback can reject a
        // response that was not produced by this request.
        weChatState = "fentara" + Long.toHexString(new SecureRandom().nextLong()) + Long.toHexString(new SecureRandom().nextLong());
        req.state = weChatState;
        api.sendReq(req);
    }

    /**
     * The response is cast to SendAuth.Resp, so it must be the reply to the SendAuth request sent
     * by weChatSSOLogin.
     */
    public void weChatCallBack(BaseResp baseResp){
        weChatLogging = false;
        // Forced to 5 so that GetUserInforTask and doResultHandler take the WeChat branch even if
        // platform changed after the request was sent.
        platform = 5;
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        Log.d("FFB-->","微信登录回调方法");
        // -2: 用户取消, -4: 拒绝授权, -1: 一般错误
        String expectedState = weChatState;
        // Cleared before any check, so a repeated or late response finds null and is rejected
        // below.
        weChatState = null;
        // Cancel, denial and general error codes end here only when a listener is set; with no
        // listener they fall through to the state check.
        if( authListener != null && (resp.errCode == -2 || resp.errCode == -4 || resp.errCode == -1)){
            authListener.onFail(context, resp.errStr != null ? resp.errStr : "cancelLogin");
            return;
        }

        // A missing or mismatched state fails the login before the code is used.
        if (expectedState == null || !expectedState.equals(resp.state)) {
            if (authListener != null) {
                authListener.onFail(context, "账号或网络发生异常，登陆失败");
            }
            return;
        }

        String code = resp.code;


        // The one-time code is exchanged for a token with a GET whose query carries the app id,
        // secret, code and grant type.
        final String applyToken = MFSnsConfig.AUTHORIZE_WEIXIN_Token + "?appid=" + MFSnsConfig.CONSUMER_WEIXIN_APPID + "&secret=" + MFSnsConfig.CONSUMER_WEIXIN_SECRET + "&code=" + code + "&grant_type=authorization_code";

        // The exchange runs off the calling thread; access_token, expires_in and openid from the
        // JSON reply then go to GetUserInforTask on a further thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = HttpManager.getInstance()
                            .syncRequest(applyToken, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, applyToken, null, null)
                            .getResponse();
                    JSONObject jsonobject = new JSONObject(result);
                    new Thread(new GetUserInforTask(jsonobject.optString("access_token"), jsonobject.optString("expires_in"), jsonobject.optString("openid"))).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Callback for the Tencent flow, also handed to Tencent.onActivityResultData; error and cancel
     * both report "cancel_login", and onComplete reads access_token, expires_in and openid from
     * the response JSON.
     */
    private IUiListener tencentLoginListener = new IUiListener() {

        @Override
        public void onError(UiError e) {
            Log.d("FFB-->腾讯sso登陆方法 onError", e.toString());
            if(authListener != null){
                authListener.onFail(context, "cancel_login");
            }
        }

        @Override
        public void onCancel() {
            Log.d("FFB-->腾讯sso登陆方法", "onCancel()");
            if(authListener != null){
                authListener.onFail(context, "cancel_login");
            }
        }

        @Override
        public void onComplete(Object response) {
            Log.d("FFB-->腾讯sso登陆方法", "onComplete");
            try {
                JSONObject jsonobject = new JSONObject(response.toString());
                new Thread(new GetUserInforTask(jsonobject.optString("access_token"),jsonobject.optString("expires_in"),jsonobject.optString("openid"))).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * Comma-separated permissions requested by the Tencent login.
     */
    private static final String SCOPE = "get_user_info," +
            "get_simple_userinfo," +
            "get_user_profile," +
            "get_app_friends," +
            "add_share," +
            "add_topic," +
            "list_album," +
            "upload_pic," +
            "add_album," +
            "set_user_face," +
            "get_vip_info," +
            "get_vip_rich_info," +
            "get_intimate_friends_weibo," +
            "match_nick_tips_weibo";

    private void tencentSSOLogin() {
        // Codes 2 and 3 both use CONSUMER_KEY_TECENT. Logging out first clears any earlier session
        // before login, and login needs an Activity context.
        mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, context);
        mTencent.logout(context);
        mTencent.login((Activity) context, SCOPE, tencentLoginListener);
    }

    /**
     * 登出
     */
    public void loginout(Context context){
        // Replaces mTencent with a fresh instance for the given context before logging out.
        mTencent = Tencent.createInstance(MFSnsConfig.CONSUMER_KEY_TECENT, context);
        mTencent.logout(context);
    }

    /**
     * 新版新浪微博
     */
    private void sinaSSOLogin(int loginPosition) {
        Log.d("微博登录","sinaSSOLogin: 微博登录位置 "+loginPosition);
        // A context that is not an Activity starts nothing, and the listener is not called.
        if (this.context != null && this.context instanceof Activity) {
            Log.d("微博登录", "share:---->方式1 ");
            ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_PHONE_STATE);
            hasPermissSinaSSOLogin();
        }
    }

    /**
     * 新浪微博登录
     */
    public void hasPermissSinaSSOLogin(){
        // The key, redirect URL and scope list are read only at the first install; keys set later
        // are not passed to WbSdk.install again.
        if (!isInitWebo){
            WbSdk.install(context, new AuthInfo(context, MFSnsConfig.CONSUMER_KEY_SINA, MFSnsConfig.CONSUMER_REDIRECT_URL_SINA,
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
            isInitWebo = true;
        }
        // Relies on the context set by SSOLogin being an Activity; onActivityResult must forward
        // the result to this handler.
        mSsoHandler = new SsoHandler((Activity) context);
        mSsoHandler.authorize(new WbAuthListener(){

            @Override
            public void onSuccess(Oauth2AccessToken token) {
                Log.d("FFB-->新浪sso登陆方法", "onSuccess");
                // The token is saved through AccessTokenKeeper before the user lookup; its expiry
                // time is passed on as a decimal string.
                AccessTokenKeeper.writeAccessToken(context, token);
                new Thread(new GetUserInforTask(token.getToken(), String.valueOf(token.getExpiresTime()), token.getUid())).start();
            }

            @Override
            public void cancel() {
                Log.d("FFB-->新浪sso登陆方法 ", "cancel()");
                if(authListener != null){
                    authListener.onFail(context, "cancel_login");
                }
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                Log.d("FFB-->新浪sso登陆方法 ", "onFailure " + errorMessage.toString());
                // A failure with no message is logged but not reported.
                if(authListener != null && errorMessage != null && errorMessage.getErrorMessage() != null){
                    authListener.onFail(context, errorMessage.getErrorMessage());
                }
            }
        });
    }

    /**
     * The stored platform code picks the SDK: 1 goes to the Weibo handler, 2 or 3 go to Tencent,
     * and any other code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null && platform == 1) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        if(mTencent != null && (platform == 2 || platform == 3) ){
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentLoginListener);
        }
    }

    /**
     * The branch is chosen from the shared platform when run executes, not when the task is built;
     * WeChat uses appContext, and the others use the stored context.
     */
    class GetUserInforTask implements Runnable {
        String access_token;
        String expires_in;
        String open_id;

        public GetUserInforTask(String access_token, String expires_in, String open_id) {
            this.access_token = access_token;
            this.expires_in = expires_in;
            this.open_id = open_id;
        }

        public void run() {
            String result_str = "";
            if(platform == 2 || platform == 3){
                TencentOauth mTencentOauth = new TencentOauth(context);
                result_str = mTencentOauth.doResult(access_token, expires_in, open_id);
            } else if(platform == 1){
                SinaOauth mSinaOauth = new SinaOauth(context);
                result_str = mSinaOauth.doResult(access_token, expires_in, open_id);
            } else if( platform == 5){
                WechatOauth wechatOauth = new WechatOauth(appContext);
                result_str = wechatOauth.doResult(access_token, expires_in, open_id);
            }
            // The handler counts any result other than "failed" as success, including the empty
            // string left when no branch matches.
            Message msg = new Message();
            msg.obj = result_str;
            doResultHandler.sendMessage(msg);
        }
    }

    /**
     * Built with no looper argument, so results are delivered on the thread that first called
     * getInstance, and that thread needs a looper.
     */
    Handler doResultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (authListener != null && msg.obj != null && !msg.obj.equals("failed")) {
                // On success the listener gets the user that MFSnsUtil.getOpenUser returns for the
                // current platform code and the stored context.
                authListener.onSucceeded(context, MFSnsUtil.getOpenUser(context, platform));
            } else {
                if(authListener != null){
                    authListener.onFail(context, "账号或网络发生异常，登陆失败");
                }
            }
            super.handleMessage(msg);
        }
    };
}
