/*
 * Opens a web page in an in-app browser screen and handles follow and unfollow links tapped inside
 * it. openUrl packs the title and URL into a ParamModel extra, together with a fixed-title flag.
 * getIntentData unpacks them into the base class fields mTitle and mUrl, and initView shows the
 * title. iShouldOverrideUrlLoading catches the two custom schemes and hands the id to
 * addConcernedIP. On success, addConcernedIP calls back into the page's JavaScript and broadcasts
 * the new follow state.
 */
package cn.com.fentara.android.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.BaseModel;
import cn.com.fentara.android.browser.module.BaseWebViewActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ExpertFollowEventBusUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.NetworkManager;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonWebViewActivity extends BaseWebViewActivity{

    private ParamModel paramModel;
    public static final String PARAM_KEY = "ParamModel";

    /**
     * Shows a toast and starts nothing when context is null or url is null or empty, so bad input
     * never throws here.
     */
    public static void openUrl(Context context, String title, String url){
        if(context != null && !TextUtils.isEmpty(url)){
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtra(PARAM_KEY, new ParamModel(title, url));
            // Always requests a fixed title; getIntentData reads this key back with false as its
            // default.
            intent.putExtra("fixed_title_key", true);
            context.startActivity(intent);
        } else {
            ToastUtils.show("参数不可用");
        }
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The cast expects the ParamModel that openUrl stored; a different Serializable under
            // PARAM_KEY would throw ClassCastException.
            paramModel = (ParamModel)intent.getSerializableExtra(PARAM_KEY);
            isFixedTitle = intent.getBooleanExtra("fixed_title_key", false);
        }
        // Without a ParamModel, mTitle and mUrl keep whatever values the base class already holds.
        if (paramModel == null) {
            return;
        }
        mTitle = paramModel.title;
        mUrl = paramModel.mUrl;
        // A null or empty title becomes "", so once a ParamModel is found, mTitle is never null
        // when initView sets the text.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "";
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleView.setText(mTitle);
    }

    /**
     * Returns true for the two custom schemes so the WebView never tries to load them; any other
     * URL returns false and loads normally.
     */
    @Override
    public boolean iShouldOverrideUrlLoading(WebView view, String url) {
        Log.d("CommonWebViewActivity", "shouldOverrideUrlLoading url===" + url);
        if(url.startsWith("pcautobrowser://focus-ip/")){
            try{
                String ipId = url.substring("pcautobrowser://focus-ip/".length());
                if (!TextUtils.isEmpty(ipId)) {
                    addConcernedIP(this, ipId ,"focus");
                }
            }catch(Exception e){
                Log.e("公共浏览",e.toString());
            }
            // The link is consumed even when the id is empty or extraction failed, so this scheme
            // never reaches the WebView.
            return true;
        }
        if(url.startsWith("pcautobrowser://unfocus-ip/")){
            try{
                String ipId = url.substring("pcautobrowser://unfocus-ip/".length());
                if (!TextUtils.isEmpty(ipId)) {
                    addConcernedIP(this, ipId ,"unfocus");
                }
            }catch(Exception e){
                Log.e("公共浏览",e.toString());
            }
            return true;
        }
        return false;
    }


    /**
     * Carries the title and URL from openUrl to getIntentData as a Serializable extra; the fixed
     * serialVersionUID keeps the serialized form matched to this class.
     */
    public static class ParamModel extends BaseModel{
        private static final long serialVersionUID = -3200775579151120121L;
        public String title;
        public String mUrl;

        public ParamModel(String title, String url) {
            this.title = title;
            this.mUrl = url;
        }
    }


    /**
     * Checks run in this order: network, login, account binding, then the request. With no network
     * it shows a toast and returns. When not logged in it opens the login screen and drops the
     * action, so the user must tap again. A Dalbelia PC login with hadBind 0 opens
     * PostValidateActivity with request code 112 instead of following. Otherwise it POSTs to
     * FOLLOW_IP with columnId, act and accountId.
     */
    private void addConcernedIP(final Context context, final String ipId, final String act){
        if (!NetworkManager.getInstance().isNetworkAvailable()) {
            ToastUtils.showShortToast(context, getString(com.pc.livelibrary.R.string.network_unavailable));
            return;
        }
        if(!AccountUtils.isLogin()){
            IntentUtils.startLoginActivity(context, LoginActivity.class, new Bundle());
        }else{
            if(DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin()){
                Intent intent = new Intent(context, PostValidateActivity.class);
                startActivityForResult(intent, 112);
            }else{
                // callback is sent empty, and accountId is read from the current login, which is
                // valid here because isLogin was true above.
                String address = UrlBuilder.url(Urls.FOLLOW_IP)
                        .param("columnId", ipId)
                        .param("act", act)
                        .param("callback", "")
                        .param("accountId", AccountUtils.getLoginAccount().getUserId())
                        .build();

                final String sessionId = AccountUtils.getLoginAccount().getSessionId();
                final Map<String, String > params = new HashMap<>();
                // The session is passed as a Cookie header made of EnvUtil's prefix followed by
                // the session id.
                params.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);

                Log.d("搜索页","onFailure:关注失败");
                // The request is forced to the network and sent as POST with the header map;
                // doInBackground returns null, so onResponse reads the raw body from pcResponse
                // rather than from result.
                PCHttpManager.getInstance().asyncRequest(address, new RequestCallBackHandler(){

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }

                    @Override
                    public void onFailure(int statusCode, Exception exception) {
                        ToastUtils.show("关注失败", 1000);
                        Log.d("搜索页","onFailure:关注失败");
                    }

                    @Override
                    public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
                        // An empty body is dropped silently: no toast and no page update.
                        if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                            try {
                                Log.d("搜索页","onResponse: pcResponse.getResponse():"+pcResponse.getResponse());
                                JSONObject responseJson = new JSONObject(pcResponse.getResponse());
                                // optInt yields 0 when "code" is missing, so a JSON body without a
                                // code counts as success.
                                int code = responseJson.optInt("code");
                                String message = responseJson.optString("message");
                                if(code == 0){
                                    if ("focus".equals(act)) {
                                        Log.d("搜索页","onResponse: 关注");
                                        // Tells the page the follow succeeded by running its
                                        // focusIp() function, then posts true for ipId through
                                        // ExpertFollowEventBusUtils.
                                        JSHookAop.loadUrl(id_web_view, "javascript:"+"focusIp()");
                                        id_web_view.loadUrl("javascript:"+"focusIp()");
                                        ExpertFollowEventBusUtils.eventBusForColumnFollowState(ipId, true);
                                    } else if ("unfocus".equals(act)) {
                                        Log.d("搜索页","onResponse: 取消关注");
                                        // Mirror of the focus branch: runs the page's unFocusIp()
                                        // and posts false for ipId.
                                        JSHookAop.loadUrl(id_web_view, "javascript:"+"unFocusIp()");
                                        id_web_view.loadUrl("javascript:"+"unFocusIp()");
                                        ExpertFollowEventBusUtils.eventBusForColumnFollowState(ipId, false);
                                    }
                                }else{
                                    // Any non-zero code shows the server's message for 1000 ms.
                                    ToastUtils.show(message, 1000);
                                }
                            } catch (Exception e) {
                                // A body that is not valid JSON is only printed, and the user gets
                                // no feedback.
                                e.printStackTrace();
                            }
                        }
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, address, params, null);

            }
        }
    }
}
