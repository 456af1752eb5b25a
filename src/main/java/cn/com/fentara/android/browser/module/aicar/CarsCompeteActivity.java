/*
 * Hosts a web page that compares two car series in a WebView, and builds its address from intent
 * extras and the current city id. A WebViewClient shows a loading indicator while a page loads and
 * shows the error view when a load error is reported. When a page finishes without such an error,
 * it records a comparison analytics event. Links with the app's custom schemes are caught to open
 * native screens, send statistics, run a page-supplied JavaScript callback or close the activity,
 * and all other links go to AppUriJumpUtils. Lifecycle callbacks are passed on to the WebView, and
 * onClick reloads it.
 */
package cn.com.fentara.android.browser.module.aicar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.information.video.VideoListActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.vs.CarVsActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.activity.CarAdActivity;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CarsCompeteActivity extends Activity {

    /**
     * Accepts a plain identifier or a dotted chain such as app.onResult, matched against the whole
     * name, because the name is spliced into a javascript: URL as code. A value like a();b fails,
     * and then no callback runs.
     */
    private static final Pattern CALLBACK_NAME_PATTERN =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    private WebView webView;

    /**
     * Cleared when a page starts and set by onReceivedError. onPageFinished reads it to decide
     * whether to hide the error view and send tracking.
     */
    private boolean isError;
    private RelativeLayout re_loading;
    private CustomException customExceptionLoading;
    private View customException;
    /**
     * Intent extra, 0 by default. A value of 1 selects the picture variant of the page, and the
     * value is also sent as defaultIndex.
     */
    private int index;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cars_compete);
        webView = (WebView) findViewById(R.id.webView);
        re_loading = (RelativeLayout) findViewById(R.id.re_loading);
        customExceptionLoading = (CustomException) findViewById(R.id.custom_exception);
        webView.getSettings().setJavaScriptEnabled(true);
        customException = findViewById(R.id.exception);
        index = getIntent().getIntExtra("index",0);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isError = false;
                re_loading.setVisibility(View.VISIBLE);
                customExceptionLoading.setVisible(true,false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(!isError){
                    customException.setVisibility(View.GONE);
                    track();
                }
                // The loading indicator is hidden whether or not the load failed.
                customExceptionLoading.setVisible(false,false);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                isError = true;
                customException.setVisibility(View.VISIBLE);
                customExceptionLoading.setVisible(false,false);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);

                if (url.startsWith("pcautobrowser://serial-list-pk2")) {
                    String models = uri.getQueryParameter("modelIds");
                    // modelIds is a comma list; 101,202 becomes the ids extra [101, 202] for the
                    // comparison screen.
                    String[] modelList = models.split(",");

                    Intent intent = new Intent(CarsCompeteActivity.this, CarVsActivity.class);
                    ArrayList<String> ids = new ArrayList<>();
                    ids.addAll(Arrays.asList(modelList));

                    intent.putStringArrayListExtra("ids", ids);
                    startActivity(intent);
                }else if(url.startsWith("pcaction://addIMFExtId")){
                    String value = uri.getQueryParameter("data");
                    try {
                        // data holds a JSON object. An event entry and a page entry are each
                        // reported when present, so one link can send two statistics.
                        JSONObject object = new JSONObject(value);
                        String method = "";
                        JSONObject jsonObject;
                        int countId  = 0;
                        String pcautoext = null;
                        if (object.has("event")) {
                            method = "event";
                            jsonObject = object.optJSONObject("event");
                            // optInt gives 0 when countId is absent.
                            countId = jsonObject.optInt("countId");
                            if(jsonObject.has("ext")){
                                pcautoext = jsonObject.optJSONObject("ext").optString("kw");
                                // The ext keyword is passed as a single kw=value string.
                                pcautoext = "kw="+pcautoext;
                                Mofang.onExtEvent(CarsCompeteActivity.this, countId,method,null,0,null,null,pcautoext);
                            }else {
                                Mofang.onExtEvent(CarsCompeteActivity.this, countId,method,null,0,null,null,null);
                            }

                        }
                        if (object.has("page")) {
                            method = "page";
                            jsonObject = object.optJSONObject("page");
                            countId = jsonObject.optInt("countId");
                            Mofang.onExtEvent(CarsCompeteActivity.this, countId,method,null,0,null,null,null);
                        }

                        if(object.has("callbackName")
                                && CALLBACK_NAME_PATTERN.matcher(object.optString("callbackName")).matches()){
                            String callbackName = object.optString("callbackName");
                            String callbackParams = object.optString("callbackParams");
                            // 参数以转义后的字符串字面量传入，避免注入脚本
                            webView.loadUrl( "javascript:" + callbackName + "(" + JSONObject.quote(callbackParams) + ")");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else if(url.startsWith("pcautobrowser://serial-list-video/")){
                    String vStar = uri.getQueryParameter("name");
                    String mediaId = uri.getQueryParameter("mediaId");
                    Intent intent = new Intent(CarsCompeteActivity.this, VideoListActivity.class);
                    // The video list gets a ready-made list URL for this media id, with a page
                    // size of 20 and view counts turned on, plus the display name.
                    String url1 = UrlBuilder.url(Urls.RECOMMEND_VIDEO_LIST_URL)
                            .param("kindId", mediaId)
                            .param("pageSize", 20)
                            .param("viewCount", true)
                            .build();
                    intent.putExtra("url",url1);
                    intent.putExtra("name",vStar);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
                else if(url.startsWith("pcautobrowser://dalbelia-appoint4driving/")){
                    CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                    params.setCarSerialId(uri.getQueryParameter("serialId")).setCls(CarModelReserveDriveActivity.class);
                    CarModelService.toCarModelReserveDriveActivity(CarsCompeteActivity.this, params);
                }
                else if(url.startsWith("pcaction://close_page")){
                    CarsCompeteActivity.this.finish();
                }else if (url.startsWith("pcautobrowser://auto-ad-info")) {

                    // Everything after the first url= is the target, and its first & becomes ?.
                    // For example, url=x/a&b=1 yields x/a?b=1.
                    String url1 = url.substring(url.indexOf("url=") + 4);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", url1.replaceFirst("&","?"));
                    IntentUtils.startActivity(CarsCompeteActivity.this, CarAdActivity.class, mBundle);
                }
                else {
                    return AppUriJumpUtils.dispatchByUrl(CarsCompeteActivity.this,view, url);
                }

                return true;
            }
        });

        String sid1 = getIntent().getStringExtra("sid1");
        String sid2 = getIntent().getStringExtra("sid2");

        // The default page, replaced by the picture variant when index is 1.
        String page = Urls.CARS_COMPETE_WAP;
        if(index == 1){
            page = Urls.CARS_COMPETE_WAP_PIC;
        }

        String jqsid = getIntent().getStringExtra("jqsid");

        String consultationUrl = getIntent().getStringExtra("consultationUrl");


        try {
            // jqsid is appended as it is, while consultationUrl is percent-encoded as UTF-8
            // because a whole URL is carried as one query value. Each is left out when its extra
            // is absent.
            webView.loadUrl(page + "?sid1="+sid1+"&sid2="+sid2+"&rid="+ Env.cityId+"&defaultIndex="+index+
                    (jqsid != null?("&jqsid=" + jqsid):"")+
                            (consultationUrl != null?("&consultationUrl=" +
                                    URLEncoder.encode(consultationUrl,"utf-8")):"")
            );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the two series ids held in CarService's static fields, not the sid1 and sid2 extras.
     * Any exception is only printed, so tracking never breaks page handling.
     */
    private void track(){
        try{
            JSONObject temp = new JSONObject();
            temp.put("dalbelia_contrast_type","车系对比");
            temp.put("dalbelia_contrast_serial_list",CarService.vsSerialId1+","+ CarService.vsSerialId2);
            SensorsDataAPI.sharedInstance().
                    track("DalbeLiaComparisonResult", temp);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passed on so that the page's animations and similar processing pause and resume with the
        // activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView must not be used after destroy.
        webView.destroy();
    }

    /**
     * Reloading fires onPageStarted again, which clears the error flag and shows the loading view.
     */
    public void onClick(View view){
        webView.reload();
    }

}
