/*
 * Hosts the search page in a BaseWebView, sends its custom-scheme links to native screens, and
 * uses a CustomException overlay to show loading and network-failure states. onCreate reads
 * whether the screen was opened from the forum and which forum name was passed. initView then
 * wires the retry listener and the WebViewClient before loading the start URL, so the client is
 * already in place for the first page. The isError flag is shared by the client callbacks:
 * onPageStarted clears it, onReceivedError sets it, and onPageFinished hides the overlay only
 * while it is still clear. Pause, resume and destroy are forwarded to the web view.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.aicar.CarsCompeteActivity;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertSubjectActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarResultActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerReviewActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialDealerActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchWebActivity extends BaseFragmentActivity {
    private BaseWebView webView;
    private CustomException exception;
    /**
     * Set by onReceivedError and cleared at every page start; onPageFinished reads it so that a
     * failed load keeps its error overlay even though a finish is still reported afterwards.
     */
    private boolean isError;
    /**
     * True only when the launching intent carries isBbsIn; it selects the forum form of the start
     * URL, which adds to=bbs.
     */
    private boolean isBbsIn = false;
    /**
     * onCreate overwrites this with the bbsName extra, so it can become null despite the empty
     * initializer; initView tests it with TextUtils.isEmpty, which treats null and empty alike.
     */
    private String forumName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_web);
        isBbsIn = getIntent().getBooleanExtra("isBbsIn", false);
        forumName = getIntent().getStringExtra("bbsName");
        // Must run after setContentView, because initView looks up the overlay and the web view
        // with findViewById.
        initView();
    }

    private void initView() {
        exception = (CustomException) findViewById(R.id.exception);
        // Retry shows the loading state and reloads the current page; the reload's onPageStarted
        // clears isError, so a successful retry can hide the overlay again.
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                exception.loading();
                webView.reload();
            }
        });
        webView = (BaseWebView) findViewById(R.id.webView);
        // The client is installed before the loadUrl at the end of initView, so the first page
        // already gets the error handling and link routing.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isError = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Parsed once; most branches read the id from the path or the query, while a few
                // cut it out of the raw string instead.
                Uri uri = Uri.parse(url);
                // Branches are checked in order and the first match wins; every matched branch
                // consumes the URL through a return true, so the web view never loads it itself.
                if (url.startsWith("pcautobrowser://serial-detailCover")) {
                    //车系图
                    Bundle bundle = new Bundle();
                    String serialID = uri.getPath().replace("/", "");
                    bundle.putString("carSerialId", "");
                    bundle.putString("detailModelId", serialID);
                    bundle.putString("screenImgUrl", "");
                    IntentUtils.startActivity(SearchWebActivity.this, PhotosScreenBigImageActivity.class, bundle);
                } else if (url.startsWith("pcautobrowser://findcar-vrcar")) {
                    //3D全屏页
                    Intent intent = new Intent(SearchWebActivity.this, FullScreenWebView3DActivity.class);
                    Bundle bundle = new Bundle();
                    // The target page address arrives in a query parameter named uri, with its
                    // title alongside.
                    bundle.putString("url", uri.getQueryParameter("uri"));
                    bundle.putString("title", uri.getQueryParameter("title"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (url.contains("pcautobrowser://car-price-preference/")) {
                    //底价跳转
                    String serialId = url.replace("pcautobrowser://car-price-preference/", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("carSerialId", serialId);
                    IntentUtils.startActivity(SearchWebActivity.this, CarDiscountActivity.class, bundle);
                } else if (url.startsWith("pcautobrowser://serial-Dealer-list")) {
                    //进入经销商列表页
                    Bundle bundle = new Bundle();
                    // Here the serial id comes from the serialId query parameter rather than from
                    // the path.
                    bundle.putString("id", uri.getQueryParameter("serialId"));
                    bundle.putString("carModelId", "");
                    bundle.putString("modelName", "");
                    bundle.putString("carImgUrl", "");
                    bundle.putBoolean("isModelIn", false);
                    IntentUtils.startActivity(SearchWebActivity.this, CarSerialDealerActivity.class, bundle);
                } else if (url.startsWith("pcautobrowser://abc-map")) {
                    Intent intent = new Intent(SearchWebActivity.this, CarModelDealerMapActivity.class);
                    // Query values are passed on as strings without conversion; a missing
                    // parameter is passed as null.
                    intent.putExtra("jing", uri.getQueryParameter("jing"));
                    intent.putExtra("wei", uri.getQueryParameter("wei"));
                    intent.putExtra("name", uri.getQueryParameter("name"));
                    intent.putExtra("address", uri.getQueryParameter("address"));
                    startActivity(intent);
                } else if (url.startsWith("pcautobrowser://car-preferential-on-sale-serial")) {
                    //跳转车系在售车型列表
                    Bundle bundle = new Bundle();
                    // The serial id is the path without slashes, e.g. /789 gives 789, while
                    // dealerId comes from the query.
                    bundle.putString("serialId", uri.getPath().replace("/", ""));
                    bundle.putString("dealerId", uri.getQueryParameter("dealerId"));
                    IntentUtils.startActivity(SearchWebActivity.this, OnSaleCarSerialsActivity.class, bundle);
                } else if (url.startsWith("pcautobrowser://serial-Photo-more")) {
                    //进入图片界面
                    Bundle bundle = new Bundle();
                    bundle.putString("carSerialId", uri.getPath().replace("/", ""));
                    String isSerialStr = uri.getQueryParameter("isSerial");
                    // An isSerial of 1 selects the serial variant; any other value selects the
                    // model variant.
                    bundle.putString("where", isSerialStr.equals("1") ? "CarSerialActivity" : "CarModelAactivity");
                    bundle.putString("title", uri.getQueryParameter("title"));
                    bundle.putString("carModelId", "");
                    bundle.putString("detailModelId", "");
                    bundle.putString("screenImgUrl", "");
                    bundle.putString("typeId", uri.getQueryParameter("typeId"));
                    IntentUtils.startActivity(SearchWebActivity.this, CarPhotoAllActivity.class, bundle);
                } else if (url.startsWith("pcautobrowser://serial-list-pk2")) {
                    //参数配置
                    Bundle bundle = new Bundle();
                    bundle.putString("id", uri.getQueryParameter("serialId"));
                    bundle.putString("carSerialTitle", "");
                    IntentUtils.startActivity(SearchWebActivity.this, CarSerialParamsActivity.class, bundle);
                } else if (url.startsWith("pcautobrowser://serial-carowner-commenlist")) {
                    //进入评论
                    Bundle bundle = new Bundle();
                    bundle.putString("carModelId", "");
                    bundle.putString("carSerialId", uri.getQueryParameter("serialId"));
                    bundle.putString("carTitle", "");
                    bundle.putString("carModelName", "");
                    bundle.putBoolean("isModelPage", false);
                    IntentUtils.startActivity(SearchWebActivity.this, CarOwnerCommentActivity.class, bundle);
                } else if (url.startsWith("https://m.carsite.example/report")) {
                    //意见反馈
                    IntentUtils.startActivity(SearchWebActivity.this, FeedBackActivity.class, null);
                } else if (url.startsWith("pcautobrowser://expert-mainpage")) {
                    //进入达人页
                    int expertId = Integer.parseInt(uri.getQueryParameter("authorId"));
                    Bundle bundle = new Bundle();
                    // The author id from the query is parsed with Integer.parseInt and stored as
                    // an int, because the target screen reads expertId as an int.
                    bundle.putInt("expertId", expertId);
                    IntentUtils.startActivity(SearchWebActivity.this, ExpertSubjectActivity.class, bundle);
                } else if (url.startsWith("pcautobrowser://information-vedio")) {
                    //进入视频
                    Bundle vBundle = new Bundle();
                    // The video id is the path with every slash removed.
                    vBundle.putString("vid", uri.getPath().replace("/", ""));
                    IntentUtils.startActivity(SearchWebActivity.this, LocationVideoActivity.class, vBundle);
                } else if (url.startsWith("pcautobrowser://user-search-more-serial")) {
                    //更多车系
                    Bundle bundle = new Bundle();
                    // The id comes from the path; the name is brandName when that is non-empty,
                    // otherwise factoryName, and isBrand records which one was used.
                    String s = uri.getPath().replace("/", "");
                    if (!TextUtils.isEmpty(uri.getQueryParameter("brandName"))) {
                        bundle.putBoolean("isBrand", true);
                        bundle.putString("name", uri.getQueryParameter("brandName"));
                    } else {
                        bundle.putBoolean("isBrand", false);
                        bundle.putString("name", uri.getQueryParameter("factoryName"));
                    }
                    // Integer.valueOf is unboxed to fit putInt, so the path must be all digits,
                    // e.g. /42 gives 42.
                    bundle.putInt("id", Integer.valueOf(s));
                    IntentUtils.startActivity(SearchWebActivity.this, SearchSerialActivity.class, bundle);
                } else if (url.startsWith("pcautobrowser://model-comment")) {
                    //跳转车主点评车型的点评列表
                    Bundle bundle = new Bundle();
                    bundle.putString("carSerialId", uri.getQueryParameter("serialId"));
                    bundle.putString("commentId", uri.getQueryParameter("commentId"));
                    IntentUtils.startActivity(SearchWebActivity.this, CarOwnerReviewActivity.class, bundle);
                } else if (url.startsWith("pcautobrowser://ai_findCar_comparison")) {
                    //跳转对比页
                    try {
                        // Both ids are copied unchanged; any exception thrown while building or
                        // starting the intent is printed and swallowed, and the URL still counts
                        // as handled.
                        String carIds1 = uri.getQueryParameter("sId1");
                        String carIds2 = uri.getQueryParameter("sId2");
                        Intent intent = new Intent(SearchWebActivity.this, CarsCompeteActivity.class);
                        intent.putExtra("sid1", carIds1);
                        intent.putExtra("sid2", carIds2);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //魔泛埋点
                } else if (url.startsWith("pcaction://addIMFExtId")) {
                    // data holds JSON such as
                    // {"event":{"countId":12,"ext":{"kw":"suv"}},"page":{"countId":3},"callbackName":"cb","callbackParams":"x"},
                    // which reports event 12 with kw=suv, then page 3, then runs
                    // javascript:cb("x") in the page.
                    String data = uri.getQueryParameter("data");
                    try {
                        JSONObject json = new JSONObject(data);
                        // The event, page and callback sections are checked one after another, so
                        // any combination of them can fire for a single URL.
                        if (json.has("event")) {
                            JSONObject event = json.optJSONObject("event");
                            // optInt returns 0 when countId is missing, so such an event is still
                            // reported, with id 0.
                            int id = event.optInt("countId");
                            if (event.has("ext")) {
                                JSONObject ext = event.optJSONObject("ext");
                                String kw = ext.optString("kw");
                                Mofang.onExtEvent(SearchWebActivity.this, id, "event", null, 0, null, null, "kw=" + kw);
                            } else {
                                Mofang.onExtEvent(SearchWebActivity.this, id, "event", null, 0, null, null, null);
                            }
                        }
                        if (json.has("page")) {
                            int id = json.optJSONObject("page").optInt("countId");
                            Mofang.onExtEvent(SearchWebActivity.this, id, "page", null, 0, null, null, null);
                        }
                        if (json.has("callbackName")) {
                            String callbackName = json.optString("callbackName");
                            String callbackParams = json.optString("callbackParams");
                            // JSONObject.quote wraps callbackParams in double quotes and escapes
                            // it, so the page function receives it as one JavaScript string
                            // argument.
                            webView.loadUrl("javascript:" + callbackName + "(" + JSONObject.quote(callbackParams) + ")");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (url.startsWith("pcaction://close_page")) {
                    //关闭当前页面
                    finish();
                } else if (url.startsWith("pcautobrowser://findCar_result")){
                    // pcautobrowser://findCar_result?type=2&carDesc=15&mainTab=6
                    String rl = uri.getQueryParameter("rl");

                    // Each query parameter of the incoming URL is passed to builder.param on an
                    // empty base; the example above contributes type=2, carDesc=15 and mainTab=6
                    // to the searchUrl extra.
                    UrlBuilder.ParamsBuilder builder = UrlBuilder.url("");
                    for (String key : uri.getQueryParameterNames()) {
                        builder.param(key, uri.getQueryParameter(key));
                    }

                    Intent intent = new Intent(SearchWebActivity.this, FindCarResultActivity.class);
                    intent.putExtra("resultTotal", "resultTotal");
                    intent.putExtra("searchUrl", builder.build());
                    IntentUtils.startActivity(SearchWebActivity.this, intent);
                    // Returns early; the effect is the same as the shared return true at the end.
                    return true;
                }else if (url.startsWith("pcautobrowser://hj-video-article")){
                    String videoId = url.replace("pcautobrowser://hj-video-article/","");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", videoId);
                    IntentUtils.startActivity(SearchWebActivity.this, ExpertVideoActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://hj-article")){
                    // 大图文
                    String articleId = url.replace("pcautobrowser://hj-article/","");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", articleId);
                    // The id is taken the same way as for video articles: the prefix and its slash
                    // are removed from the raw URL.
                    IntentUtils.startActivity(SearchWebActivity.this, ArticleActivity.class, bundle);
                    return true;
                } else {
                    // Any URL not matched above, including ordinary web links, goes to
                    // AppUriJumpUtils; its boolean result decides whether the web view loads the
                    // URL itself (false) or treats it as handled (true).
                    return AppUriJumpUtils.dispatchByUrl(SearchWebActivity.this, view, url);
                }
                // Reached by every matched branch that has no return of its own, so the web view
                // does not navigate to those URLs.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Finish is reported for failed loads too; checking the flag keeps the error
                // overlay visible instead of hiding it.
                if (!isError) {
                    exception.setVisible(false, false);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload is called for subresource failures as well as for the main page,
                // so a single failed resource also marks the page as failed.
                super.onReceivedError(view, request, error);
                isError = true;
                exception.setNetworkException();
                exception.setVisible(false, true);
            }
        });
        // The loading state is shown before the first load; onPageFinished hides it when no error
        // was recorded.
        exception.loading();
        // There are three start URLs: plain search, forum search with a name, and forum search
        // without one; device and city ids from Env are appended to each.
        if (!isBbsIn) {
            webView.loadUrl(Urls.SEARCH_MAIN + "&uid=" + Env.deviceId + "&rid=" + Env.cityId + "&v=5.10.0");
        } else if (!TextUtils.isEmpty(forumName)) {
            // Uri.encode keeps a forum name containing spaces, ampersands or non-ASCII characters
            // inside the single forumName parameter.
            webView.loadUrl(Urls.SEARCH_MAIN + "&to=bbs&uid=" + Env.deviceId + "&rid=" + Env.cityId + "&forumName=" + Uri.encode(forumName) + "&v=5.10.0");
        } else {
            webView.loadUrl(Urls.SEARCH_MAIN + "&to=bbs&uid=" + Env.deviceId + "&rid=" + Env.cityId + "&v=5.10.0");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view together with the activity, so page work does not keep running in
        // the background.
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
        // Destroys the web view together with the activity; it must not be used after this point.
        webView.destroy();
    }
}
