package cn.com.fentara.android.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.Toast;
import cn.com.fentara.android.bbs.browser.module.widget.ShareWebViewLayout;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.dealer.comparator.DisComparator;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UriUtils;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.localh5.LocalH5Helper;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fendevio.tcloud.utils.UIHelper;
import com.aliyun.demo.R;
import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;
import com.pc.utils.NetworkUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;

public class PullScreenWebViewActivity1 extends BaseFragmentActivity implements ShareWebViewLayout.ShareInterface{

	public BaseWebView mWebView;
	private MFSnsShareContent  content;
	private Uri uri;
	private int type;
	private boolean isFengtuan;
	private String mShareLink;
	private String mUrl;
	private String mRealUrl;

	/**
	 *记录传入的原始url
	 */
	private String mUrlStr;

	private String mRoomId;
	private String mofangId;
	private boolean isShare;
	private String imageUrl = "", contentActivity = "", urlActivity = "",
			titleActivity = "", functionName = "",title;
	private boolean isRedirected = false;
	
	private ValueCallback<Uri> mUploadMessage;
	
	private ValueCallback<Uri[]> mFilePathCallback;
	
	private int mBackForwardLength = 0;
	
	private boolean isNeedReload = false;
    private boolean isFinish;
    private boolean isError;
    private List<CarSerialDealer> localTem;

    private String mAgreementUrl = "";
    
    private boolean isIpChannel = false;

    private boolean useLocalWebServer = false;  // 当前Webview对象是否加载的本地页面
    private boolean supportLocalWebServer = false; // 当前页面是否支持本地服务器
    private long loadingStartTime = 0;
    private long loadingFinishedTime = 0;
    private boolean needTrackLoadingTime = false;

    private boolean isReturnedFromSettings = false;

	@Override
	public void onBackPressed() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("dalbelia_completion_degree", mWebView.getScrollY());
            JSHookAop.loadUrl(mWebView,"javascript: setCompletionDegree(JSON.stringify(" + obj + "))");
            mWebView.loadUrl("javascript: setCompletionDegree(JSON.stringify(" + obj + "))");
        } catch (Exception e) {
            e.printStackTrace();
        }

		LogUtilKt.log("backPressed canGoBack()=" + mWebView.canGoBack());
        if (mWebView.canGoBack()) {
			try {
				mBackForwardLength = mWebView.copyBackForwardList().getSize();
			} catch (Exception e) {
				Log.e("PullScreenWebView1", e.toString());
			}
			LogUtilKt.log("backPressed isRedirected=" + isRedirected +
					"  mBackForwardLengt=" + mBackForwardLength);
			if (isRedirected && mBackForwardLength <= 2) {
				super.onBackPressed();
			} else {
				mWebView.goBack();
				mBackForwardLength -- ;
			}
		} else {
			JSHookAop.loadUrl(mWebView,"javascript: popBack()");
			mWebView.loadUrl("javascript: popBack()");
			mWebView.evaluateJavascript("javascript: popBack()", value -> {
				LogUtilKt.log("backPressed value=" + TextUtils.equals(value ,"null") +
						"  isFalse=" + TextUtils.equals(value, "false"));
				if (TextUtils.equals(value ,"null") || TextUtils.equals(value, "false")) {
					super.onBackPressed();
				}
			});
        }
	}

	private void forwardActivity() {
		if (!Env.appRunning && !TextUtils.isEmpty(mofangId)) {
			Intent intent = new Intent(this, DalbeliaMainTabActivity.class);
			IntentUtils.startActivity(this, intent);
			finish();
			overridePendingTransition(0, R.anim.right_fade_out);
		} else {
			onBackPressed();
		}

	}
	@Override
	protected void onResume() {
		super.onResume();
        if (isFinish) {
            return;
        }
        showFloatWindowDialog();
        playerResume();
		mWebView.onResume();
		isError = false;
		if (type == 0) {
			Mofang.onResume(this, "全屏WebView");
		} else if (type == 1) {
			Mofang.onResume(this, "找车-分期购车");
		} else if (type == 2) {
			Mofang.onResume(this, "找车-团购通知我");
		}
		int resumeId = getIntent().getIntExtra("countId", 0);
		if (resumeId != 0) {
            Mofang.onExtEvent(this, resumeId, "page", null, 0, null, null, null);
        }
        if (AccountUtils.isLogin()) {
            if (!TextUtils.isEmpty(functionName)) {
                if (functionName.equals("load")) {
                    mWebView.clearCache(true);
                    mWebView.reload();

                    mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");//暴露原生的方法给JS
					mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "PCJSKit");//暴露原生的方法给JS
                    mWebView.syncCookie(this, mUrl);
					syncPangkuCookie(this);
                } else {
                    String session = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
                    JSHookAop.loadUrl(mWebView, "javascript:" + functionName + "('" + session + "')");
					mWebView.loadUrl("javascript:" + functionName + "('" + session + "')");
				}
				functionName = "";
            } else {
                if (AccountUtils.isLogin(getApplicationContext())) {
                    mWebView.syncCookie(this, mUrl);
					syncPangkuCookie(this);
                }
                if (isNeedReload) {
                    if (mWebView != null)
                        mWebView.reload();
                    isNeedReload = !isNeedReload;
                }
            }
        }

        if (isReturnedFromSettings) {
            String deviceId = SensorsDataAPI.sharedInstance().getDistinctId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = SensorsDataAPI.sharedInstance().getAnonymousId();
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("distinctId", deviceId);
                jsonObject.put("isOpen", 1);
                jsonObject.put("systemOpen", PushStatusUtils.isNotificationEnabled(this) ? 1 : 0);
                jsonObject.put("isSetting", 1);
                if(mWebView!=null){
                    String uri = "javascript:openTask('"+jsonObject+"')";
                    JSHookAop.loadUrl(mWebView, uri);
                    mWebView.loadUrl(uri);
                }
            } catch (JSONException e) {
                Log.e("PullScreenWebView1", "Exception happens when try to open notification");
            }
        }
        isReturnedFromSettings = false;
    }

	private void removeReLoad() {
        Log.d("秒开计时-", "1-removeReLoad:---->  ");
		ContextHelper.gMainHandler.removeCallbacks(reLoadRealRunnable);
	}
	@Override
	protected void onStop() {
		super.onStop();
        removeReLoad();
        if (isFinish) {
            return;
        }
        playerPause();
        if (needTrackLoadingTime) {
            needTrackLoadingTime = false;
            if (loadingStartTime != 0 && loadingFinishedTime != 0 && loadingFinishedTime > loadingStartTime && supportLocalWebServer) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dalbelia_loading_time", loadingFinishedTime - loadingStartTime);
                    jsonObject.put("dalbelia_is_online", !useLocalWebServer);
                    jsonObject.put("dalbelia_page_name", LocalH5Helper.getLocalH5PageName(mUrlStr));
                    jsonObject.put("dalbelia_is_success", true);
                    DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", jsonObject);
                } catch (Exception ex) {
                    Log.e("PullScreenWebView1", "Exception happens when track loading time");
                }
            }
        }
	}

	@Override
	protected void onRestart() {// 重新开始
		super.onRestart();
		if (isFengtuan)
			mWebView.reload();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			showFloatWindow(true);
			return;
		} else if ((Env.LOGIN_51200 == 10 || requestCode == 200) && resultCode == RESULT_OK) {
            Log.e("cww", "onActivityResult===LOGIN_51200==" + Env.LOGIN_51200);
            String callback = data.getStringExtra("callback");
            if (AccountUtils.isLogin(getApplicationContext())) {
                if (mUrl.contains("ex-aggregation")) {
                    if (mUrl.contains("&userId=")) {
                        mUrl += AccountUtils.getUserId(this);
                    } else {
                        mUrl += "&userId=" + AccountUtils.getUserId(this);
                    }
                }
                LogUtilKt.log("FFB-->登录成功", mUrl);
                JSHookAop.loadUrl(mWebView, mUrl);
                mWebView.loadUrl(mUrl);
                if ("PCLogin".equals(callback)) {//视频直播登录回调
                    UIHelper.startAudienceById(PullScreenWebViewActivity1.this, mRoomId);
                } else if ("Comment".equals(callback)) {
                    showCommentPop(mAgreementUrl);
                }

            }
        }else if (requestCode == 111) {// 选择文件回调
			if (mFilePathCallback != null) {
				Uri[] uris = null;
				Uri result;
                if(data!=null && resultCode ==  RESULT_OK){
                    result = data.getData();
                }else{
                    result = null;
                }
				String filePath = UriUtils.getPath(this, result);
				if(filePath != null){
					uris = new Uri[]{Uri.fromFile(new File(filePath))};
				}
				mFilePathCallback.onReceiveValue(uris);
				mFilePathCallback = null;
				
			}else if(mUploadMessage != null){
				Uri uri = null;
				if(data != null && resultCode == RESULT_OK){
					uri = data.getData();
				}
				String filePath = UriUtils.getPath(this, uri);
				if(filePath != null){
					uri = Uri.fromFile(new File(filePath));
				}
				mUploadMessage.onReceiveValue(uri);
				mUploadMessage = null;
			}
		} else if (requestCode == 1105) {
            if (localTem != null)
                resolveData(localTem);
        }
        if (listenerCard != null) {
            MFSnsUtil.doResultIntent(PullScreenWebViewActivity1.this, data,
                    listenerCard);
        }
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode,
                resultCode, data);
        Env.LOGIN_51200 = 0;
	}

    public void syncPangkuCookie(Context c) {
        if (!AccountUtils.isLogin(c)) return;
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            try {
                Account account = AccountUtils.getLoginAccount();
                String seesionId = account.getSessionId();
                String userName = account.getUsername();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie("http://portal-b.example", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + seesionId);
                if (!TextUtils.isEmpty(mUrl)) {
                    cookieManager.setCookie(mUrl, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + seesionId);
                }
                // 用户名是手机号时不写入
                Pattern p = Pattern.compile("^[1][0-9]{10}$");
                Matcher m = p.matcher(userName);
                String wapLoginToken;
                if (m.find()) {
                    wapLoginToken = "";
                } else
                    wapLoginToken = userName;
                cookieManager.setCookie("http://portal-b.example/wx/s-app/ucenter", "cmu=" + wapLoginToken);
                cookieManager.flush();
            } catch (Exception ex) {
                Log.d("Cookie问题", "syncPangkuCookie11:---> e:" + ex);
            }
        });
    }

	private void resolveData(List<CarSerialDealer> dealerList) {
    	if (TextUtils.isEmpty(Env.latitude) || "4.9E-324".equals(Env.latitude)) {
            runOnUiThread(() -> {
                JSHookAop.loadUrl(mWebView,"javascript:joinJXS([])");
                mWebView.loadUrl("javascript:joinJXS([])");
            });
            return;
        }
        List<CarSerialDealer> localArrayList = new ArrayList<>();
        for (int a = 0; a < dealerList.size(); a++) {
            CarSerialDealer dealerdto = dealerList.get(a);
            try {
                double distances = GPSUtil.getDistance(Double.parseDouble(Env.longitude), Double.parseDouble(Env.latitude),
                        Double.parseDouble(dealerdto.getMapX()), Double.parseDouble(dealerdto.getMapY()));
        		String distance;
                if (distances < 1000.0) {
                	distance = (int)distances + "m";
                } else {
                	float km = (float) distances / 1000.0f;
                	if (km > 1.0f && km < 999.0f) {
                		DecimalFormat nf = new DecimalFormat("##0.0");
                		distance = nf.format(km) + "km";
                	} else {
                		distance = ">999km";
                	}
                }
                dealerdto.setDistance(distances);
                dealerdto.setDistance4Show(distance);
                localArrayList.add(dealerdto);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
        Collections.sort(localArrayList, new DisComparator());
        runOnUiThread(() -> {
            JSHookAop.loadUrl(mWebView,"javascript:joinJXS(" + new Gson().toJson(localArrayList) + ")");
            mWebView.loadUrl("javascript:joinJXS(" + new Gson().toJson(localArrayList) + ")");
        });
    }

	@Override
	protected void onPause() {
		super.onPause();
        if (isFinish) {
            return;
        }
		Mofang.onPause(this);
		mWebView.onPause();
		callJsPlayStop();
	}

	public void callJsPlayStop() {
		if (mWebView != null) {
			JSHookAop.loadUrl(mWebView, "javascript:stopPlay()");
			mWebView.loadUrl("javascript:stopPlay()");
			JSHookAop.loadUrl(mWebView, "javascript:stopPlay1()");
			mWebView.loadUrl("javascript:stopPlay1()");
		}
	}

	public void shareWeibo(String miniProgramUserName, String miniProgramPath, String platform) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
			ToastUtils.show("未找到网络连接！", Toast.LENGTH_SHORT);
			return;
		}
		if (isShare) {
            showWeibo(miniProgramUserName, miniProgramPath, platform);
		}
	}

    public void showWeibo(String miniProgramUserName, String miniProgramPath, String platform) {
        String shareUrl = TextUtils.isEmpty(mShareLink) ? mUrl : mShareLink;
        // 如果链接是本地H5，并且realUrl不为空，则用realUrl来分享
        if (shareUrl.startsWith(LocalH5Helper.LOCAL_HOST_PRE) && !TextUtils.isEmpty(mRealUrl)) {
            shareUrl = mRealUrl;
        }
        shareUrl = shareUrl.replace("&FromApp", "").replace("&FromPCapp=DALBELIA_INFO_ANDROID", "");
        content = new MFSnsShareContentDecoration(this);
        if (!TextUtils.isEmpty(miniProgramUserName)) {
            content.setAppId(miniProgramUserName);
        }
        if (!TextUtils.isEmpty(miniProgramPath)) {
            content.setAppPath(miniProgramPath);
            //0正式版，1开发版 2体验版，小程序类型
            content.setMiniProgramType(EnvUtil.isTest ? 2 : 0);
        }

        String shareContent = getString(cn.com.dalbelia.android.browser.R.string.fentara_topic) + shareUrl
                + "，下载链接：http://www1.carsite.example/mobile/download.html";

        parseShareData();
        if (!TextUtils.isEmpty(urlActivity)) {
            if (urlActivity.startsWith(LocalH5Helper.LOCAL_HOST_PRE) && !TextUtils.isEmpty(mRealUrl)) {
                urlActivity = mRealUrl;
            }
            content.setWapUrl(urlActivity);
            content.setUrl(urlActivity);
            content.setHideContent(getString(cn.com.dalbelia.android.browser.R.string.fentara_topic) + urlActivity + "，下载链接：http://www1.carsite.example/mobile/download.html");
            content.setQqWeiboHideContent(getString(cn.com.dalbelia.android.browser.R.string.fentara_topic) + urlActivity + "，下载链接：http://www1.carsite.example/mobile/download.html");
        } else {
            content.setWapUrl(shareUrl);
            content.setUrl(shareUrl);
            content.setHideContent(shareContent);
            content.setQqWeiboHideContent(shareContent);
        }
        if (!TextUtils.isEmpty(titleActivity)) {
            content.setTitle(titleActivity);
            content.setContent(titleActivity);
        } else if (TextUtils.isEmpty(title)){
            content.setTitle("这篇内容不错，点击看看。");
            content.setContent("这篇内容不错，点击看看。");
        } else {
            content.setTitle(title);
            content.setContent(title);
        }
        if (imageUrl.isEmpty())
            content.setImage("https://www1.carsite.example/images/wap112/share2.png");
        else
            content.setImage(imageUrl);

        if (TextUtils.isEmpty(contentActivity)) {
            content.setDescription("这篇内容不错，点击看看。");
        } else {
            content.setDescription(contentActivity);
        }
        if (shareUrl.contains("normalShare=0")) {
            return;
        }
        if(isIpChannel){
            return;
        }
        MFSnsShareExceptDesc ex = new MFSnsShareExceptDesc();
        MFSnsShareService.setMfSnsShare(ex);
        int shareType = -1;
        if (TextUtils.isEmpty(platform)) {
            Intent sheetIntent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
            sheetIntent.putExtra("content", content);
            MFSnsSelectPlatformNewActivity.setShareListener(listener1);
            startActivity(sheetIntent);
            //设置底部分享面板显示动画
            this.overridePendingTransition(MFSnsConfig.getIdByReflection(this, "anim", "bottom_fade_in"),
                    MFSnsConfig.getIdByReflection(this, "anim", "bottom_fade_out"));
        } else {
            switch (platform) {
                case "wechat":
                    shareType = 0;
                    break;
                case "moments":
                    shareType = 1;
                    break;
                case "qq":
                    shareType = 2;
                    break;
                case "qzone":
                    shareType = 3;
                    break;
                case "weibo":
                    shareType = 4;
                    break;
            }
            switch (shareType) {
                case 0: {
                    MFSnsShareUtil.setImage(this, content.getImage());
                    ex.share(this, 1, content, listener1, 112);
                    break;
                }
                case 1: {
                    MFSnsShareUtil.setImage(this, content.getImage());
                    ex.share(this, 2, content, listener1, 113);
                    break;
                }
                case 2: {
                    MFSnsShareUtil.setImage(this, content.getImage());
                    ex.share(this, 3, content, listener1, 114);
                    break;
                }
                case 3: {
                    MFSnsShareUtil.setImage(this, content.getImage());
                    ex.share(this, 4, content, listener1, 115);
                    break;
                }
                case 4: {
                    MFSnsShareUtil.setImage(this, content.getImage());
                    ex.share(this, 5, content, listener1, 116);
                    break;
                }
            }
        }
    }

}
