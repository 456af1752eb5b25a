package cn.com.fentara.android.browser.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsPostsListActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.model.MJsonObject;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.information.ui.LiveActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.rank.MainActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerReviewActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialListActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.common.activity.FullScreenVideoActivity;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.activity.FullScreenWebViewActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fendevio.liveroom.bean.TCLiveBean;
import cn.com.fendevio.tcloud.utils.TCIMloginUtil;
import cn.com.fendevio.tcloud.utils.UIHelper;

import com.velrelin.android.basic.Mofang;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * App 内部 URI 跳转到应用界面
 */
@SuppressLint("DefaultLocale")
public class AppUriJumpUtils {
    // 帖子
    public static final String BBS_POSTS_LIST = "bbs-topics";
    public static final String BBS_POSTS = "bbs-topic";
    public static final String ACTIVE = "dalbelia-push-active";//推送活动
    /**
     * Protocol name for video links. getIntent tests whether the whole link contains this text; if
     * it does, the path segment is sent as "vid" with showVideo set to 1, instead of under URI_ID.
     */
    private static final String VIDEO_SOURCE = "auto-video";
    public static final String ALBUM_PHOTO = "auto-album-photo";
    //资讯文章
    public static final String ARTICLE = "information-article";
    public static final String MODEL = "model";
    public static final String SERIAL = "serial";
    public static final String BRAND = "brand";
    public static final String NBRAND = "nbrand";

    private static final String TAG = "URIUtils";

    /**
     * 产品文章
     */

    public static final String PRODUCT_DETAIL = "product-detail";

    /**
     * 询价
     */
    public static final String QUERY_PRICE = "auto-ask-price";

    /**
     * 参数中计数器ID名称
     */
    public static final String COUNTER_KEY = "counterIdForAndroid";

    /**
     * Extra key under which getIntent stores the parsed query object, when the caller supplies
     * one.
     */
    public static final String URI_JSON = "jsonobject";


    /**
     * Extra key for the protocol name, which getProtocolName takes from between the "//" and the
     * last "/" of the registry key.
     */
    public static final String URI_NAME = "uriProtoName";

    /**
     * Extra key for the link's last path segment. getIntent writes the query pairs after this
     * value, so a query parameter named "id" replaces it.
     */
    public static final String URI_ID = "id";

    /**
     * Extra key for the counter ID. getIntent always sets it, and sets 0 when the caller has none.
     */
    public static final String URI_COUNTID = "counterId";
    /**
     * Extra key for the media address handed to the full-screen video screen.
     */
    public static final String URI_URL = "uri_url";
    public static final String WEBVIEW_LOGIN = "webview_login";
    private static Map<String, URIInfo> uriMap;
    //直播文章
    public static final String LIVE_ARTICLE = "live-article";
    /**
     * Time in milliseconds of the last live-room link that was accepted. It is static, so every
     * call shares it; taps less than one second apart are ignored.
     */
    private static long mStartClickTime;

    public static void init(String scheme) {
        Env.schema = scheme;
        uriMap = new HashMap<String, URIInfo>();
        // 资讯文章跳转
        uriMap.put(scheme + "://information-article/", new URIInfo("资讯文章", InformationArticleActivity.class));
        //直播文章跳转
        uriMap.put(scheme + "://live-article/", new URIInfo("直播文章", InformationLiveArticleActivity.class));
        //图片跳转
        uriMap.put(scheme + "://auto-album-photo/", new URIInfo("图片", PhotosBigImageActivity.class));
        //帖子列表跳转
        uriMap.put(scheme + "://bbs-topics/", new URIInfo("帖子列表",
                BbsPostsListActivity.class));
        //帖子内容跳转
        uriMap.put(scheme + "://bbs-topic/", new URIInfo("帖子内容",
                PostsActivity.class));
        //车系列表跳转
        uriMap.put(scheme + "://brand/", new URIInfo("车系列表", CarSerialListActivity.class));
        //车系详情跳转
        uriMap.put(scheme + "://serial/", new URIInfo("车系详情", CarSerialActivity.class));
        //车型详情页
        uriMap.put(scheme + "://model/", new URIInfo("车型详情", CarModelActivity.class));
        //询价
        uriMap.put(scheme + "://" + QUERY_PRICE + "/", new URIInfo("询价",
                CarModelQueryPriceActivity.class));
        //视频跳转
        uriMap.put(scheme + "://" + VIDEO_SOURCE + "/", new URIInfo("视频",
                LocationVideoActivity.class));
        //活动跳转
        uriMap.put(scheme + "://" + ACTIVE + "/", new URIInfo("活动",
                PullScreenWebViewActivity.class));
        //行家
        uriMap.put(scheme + "://hj-article/", new URIInfo("行家",
                ArticleActivity.class));
        //点评列表跳转
        uriMap.put(scheme + "://serial-carowner-commenlist/", new URIInfo("点评列表",
                CarOwnerCommentActivity.class));
        //点评详情跳转
        uriMap.put(scheme + "://model-comment/", new URIInfo("点评详情",
                CarOwnerReviewActivity.class));
        //车系参配
        uriMap.put(scheme + "://serial-list-pk2/", new URIInfo("车系参配",
                CarSerialParamsActivity.class));
        //车系图片
        uriMap.put(scheme + "://serial-Photo-more/", new URIInfo("图片列表",
                CarPhotoAllActivity.class));
        //车实力
        uriMap.put(scheme + "://car-strength/", new URIInfo("车实力详情页",
                MainActivity.class));
        //行家视频文章
        uriMap.put(scheme + "://hj-video-article/", new URIInfo("行家视频",
                ExpertVideoActivity.class));
    }

    /**
     * Dispatches with counter ID 0; the four-argument overload does the work.
     */
    public static boolean dispatchByUrl(Activity activity, WebView webView, String uri) {
        return dispatchByUrl(activity, webView, uri, 0);
    }

    /**
     * 根据URL，进行跳转或者加载
     *
     * @param activity
     * @param uri
     */
    public static boolean dispatchByUrl(@NonNull Activity activity, WebView webView, String uri, int counterId) {
        // Null or empty links return false before any lookup is made.
        if (uri == null || "".equals(uri)) {
            return false;
        }
        // strName is the registry label for the link's key, or null when the key is not
        // registered. It only decides whether article events are reported below.
        String strName = getURIName(uri);
        // The special rules below test the fixed "pcautobrowser" prefix, not the scheme given to
        // init. They run before the registry lookup, so a matching link is handled here first.
        if (uri.startsWith("pcautobrowser://auto-ask-price/")) {
            String strParams = uri.replace("pcautobrowser://" +
                    QUERY_PRICE + "/", "");

            // CarService.decodeUrl turns the text after the prefix into a Bundle. Only a non-null
            // Bundle opens the price-query screen and returns true. A null Bundle leaves this
            // if-chain, and control continues to the registry checks further down.
            Bundle bundle = CarService.decodeUrl(strParams);
            if(bundle != null){
                CarModelService.CarModelParams carParams = new CarModelService.CarModelParams();
                carParams.setCarModelId(bundle.getString("modelId"))
                        .setCarModelTitle(bundle.getString("modelName"))
                        .setCarModelPhoto(bundle.getString("image"))
                        .setDealerId(bundle.getString("dealerId"))
                        .setDealerName(bundle.getString("dealerName"))
                        .setCarSerialId(bundle.getString("serialId"))
                        .setCls(CarModelQueryPriceActivity.class);
                CarModelService.toCarModelQueryPriceActivity(activity,
                        carParams, "车型询底价");
            return true;
            }
        } else if (uri.startsWith("pcautobrowser://information-article/") && uri.contains("template=live")) {
            //直播文章
            Bundle bundle = new Bundle();
            bundle.putString(URI_ID, parseURIID(uri));
            IntentUtils.startActivity(activity, InformationLiveArticleActivity.class, bundle);
            return true;
        } else if (uri.contains("pcaction://user-login/?callback=") && webView != null) {
            // The login link is taken only when a WebView is present. The login screen is started
            // for a result with request code 200, and the literal "?callback=" is sent as its
            // callback extra.
            Bundle bundle = new Bundle();
            bundle.putString("callback", "?callback=");
            IntentUtils.startActivityForResult(activity, LoginActivity.class, bundle, 200);
            return true;
        } else if (uri.startsWith("pcautobrowser://findcar-vrcar")) {
            Intent intent = new Intent(activity,
                    FullScreenWebView3DActivity.class);
            Bundle bundle = new Bundle();
            String url = uri.substring(uri.indexOf("=") + 1);
            bundle.putString("url", url);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return true;
        } else if(uri.startsWith("pcautobrowser://nbrand/")){
            String id = uri.replace("pcautobrowser://nbrand/","");
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("uriProtoName", "nbrand");
            IntentUtils.startActivity(activity, CarSerialListActivity.class, bundle);
            return true;
        }else if(uri.startsWith("pcautobrowser://brand/")){
            // Handled here rather than through the registry's brand entry, so the list screen gets
            // "brand" as uriProtoName and the raw remainder of the link as its id.
            String id = uri.replace("pcautobrowser://brand/","");
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("uriProtoName", "brand");
            IntentUtils.startActivity(activity, CarSerialListActivity.class, bundle);
            return true;
        } else if(uri.startsWith("tel:")){
            // A "tel:" link is always reported as consumed. This holds when the number is empty,
            // which only shows a toast. It also holds when the activity is neither of the two base
            // classes, in which case nothing happens.
            String tel = uri.replace("tel:", "");
            if(TextUtils.isEmpty(tel)){
                Toast.makeText(activity, "无法获取电话", Toast.LENGTH_SHORT).show();
            }else{
                // Both callPhoneCheck overloads are given counter 0, so callPhone reports no extra
                // counter event.
                if(activity instanceof BaseFragmentActivity){
                    callPhoneCheck((BaseFragmentActivity)activity, tel, 0);
                }else if(activity instanceof BaseShareNewFrgmentActivity){
                    callPhoneCheck((BaseShareNewFrgmentActivity)activity, tel, 0);
                }
            }
            return true;
        } else if ((uri.startsWith("http://m.autoportal.example/auto/market/")
                || uri.startsWith("https://m.autoportal.example/auto/market/")) && uri.contains(".html")) {
            // Market pages whose link contains ".html" open in the full-screen web screen with a
            // fixed title, rather than loading in the current WebView.
            Intent intent = new Intent(activity,
                    FullScreenWebViewActivity.class);
            intent.putExtra("url", uri);
            intent.putExtra("title", "优惠详情");
            activity.startActivity(intent);
            return true;
        } else if (uri.contains("live.videoportal.example/m/live/intf")) {
            // Matched as a substring anywhere in the link, so any scheme or prefix in front of it
            // still qualifies.
            Bundle bundle = new Bundle();
            bundle.putString("url", uri);
            IntentUtils.startActivity(activity, LiveActivity.class, bundle);
            return true;

        } else if (uri.startsWith("pcautobrowser://pclive_activity/")) {
            // Strips the prefix together with "?url=" and URL-decodes the rest before starting the
            // web screen. The decoding runs twice: once for the log line and once for the call.
            String fengtuanUrl = uri.replace("pcautobrowser://pclive_activity/" + "?url=", "");
            Log.i("LiveJump", "fengtuanUrl = " + URLDecodeUtil.decodeURL(fengtuanUrl));
            UIHelper.startFengtuanScreenWebViewActivity(activity,URLDecodeUtil.decodeURL(fengtuanUrl));
            return true;

        } else if (uri.startsWith("pcautobrowser://pclive_activity_fullscreen/")) {
            // Same stripping, here with "?data=". The decoded remainder is passed on as data. If
            // there is a WebView, loading "javascript:livePause()" then runs the page's livePause
            // function.
            String fengtuanUrl = uri.replace("pcautobrowser://pclive_activity_fullscreen/" + "?data=", "");
            String data = URLDecodeUtil.decodeURL(fengtuanUrl);
            Log.i("LiveJump", "fengtuan  data = " + data);
            UIHelper.startFengtuanLandscapeActivity(activity,data);
            if (webView != null) {
                webView.loadUrl("javascript:livePause()");
            }
            return true;
        }

        // 是否有加入URI
        if (hasURI(uri) && uri.indexOf("?") > -1) {
            // Registered links that have a query go to gotoURI with the query parsed into an
            // MJsonObject. The counterId argument is not passed on in this case, so the intent
            // carries 0.
            gotoURI(uri, activity, parseUriParam(uri));
            return true;
        } else if (hasURI(uri)) {
            // The "article_link_400" event is reported only for links labelled as information
            // articles, and only when they have no query.
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_400", strName);
            }
            gotoURI(uri, activity, counterId);
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://"))
                && (uri.toLowerCase().endsWith(".mp4") || uri.toLowerCase().contains(".mp4?")
                || uri.toLowerCase().endsWith(".3gp") || uri.toLowerCase().contains(".3gp?"))) {
            Intent intent = new Intent(activity,
                    FullScreenVideoActivity.class);
            intent.putExtra(URI_URL, uri);
            activity.startActivity(intent);
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && (uri.endsWith(".apk") || uri.contains(".apk?"))) {
            // APK addresses are handed to the system with ACTION_VIEW, so another app resolves
            // them. Unlike the video test above, this extension test is case-sensitive.
            Uri content_url = Uri.parse(uri);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, content_url));
            return true;
        } else if (uri.indexOf("pkg") != -1
                && AppUtils.isExistApp(activity, getApkPackage(uri))) {
            // "pkg" may appear anywhere in the link. getApkPackage takes the value of the first
            // query parameter as the package name. That app is started, and a link naming this
            // app's own package is consumed with no action.
            if (!AppUtils.isCurrentAppPackage(activity, getApkPackage(uri))) {
                AppUtils.startApp(activity, getApkPackage(uri));
                return true;
            } else {
                return true;
            }
        } else if (uri.indexOf("pkg") != -1
                && !AppUtils.isExistApp(activity, getApkPackage(uri))) {
            // When the named package is not installed, the link itself is opened with ACTION_VIEW.
            // getApkPackage is evaluated again in each condition and call.
            Uri content_url = Uri.parse(uri);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, content_url));
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && uri.toLowerCase().indexOf("mopentype=browserdirectlyopen") > -1) {
            // The query flag "mopentype=browserdirectlyopen", matched ignoring case, sends a web
            // address out of the app through ACTION_VIEW.
            Uri content_url = Uri.parse(uri);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, content_url));
            return true;
        } else if (uri.contains("tour.html")) {
            // Any link containing "tour.html", with any scheme, opens the 3D web screen with the
            // whole link.
            Intent intent = new Intent(activity, FullScreenWebView3DActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", uri);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && (uri.toLowerCase().indexOf("browser=fullscreen") > -1 || uri.toLowerCase().indexOf("browser=commonwebview") > -1)) {
            // The flag match ignores case, but the removal is exact and needs a leading "&". So
            // "?browser=fullscreen" as the first parameter, or an upper-case flag, stays in the
            // address that is opened.
            PullScreenWebView.startFullscreenWebView(activity,
                    PullScreenWebViewActivity.class, uri.replace("&browser=commonwebview", "").replace("&browser=fullscreen", ""));
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_new", "外部跳转");
            }
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && webView != null) {
            // When a WebView is present, the remaining web links load in place. Without one, the
            // next branch opens a new web screen that carries the counter ID.
            webView.loadUrl(uri);

            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_new", "内部跳转");
            }
            return true;
        } else if (uri.startsWith("http://") || uri.startsWith("https://")) {
            PullScreenWebView.startFullscreenWebView(activity,
                    PullScreenWebViewActivity.class, uri, counterId);
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_new", "外部跳转");
            }
            return true;
        } else if (uri.startsWith("https://")) {
            PullScreenWebView.startFullscreenWebView(activity,
                    PullScreenWebViewActivity.class, uri, counterId);
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_new", "外部跳转");
            }
            return true;
        } else if (uri.startsWith("intent://play")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据URL，进行跳转或者加载
     *
     * @param activity
     * @param uri
     */
    public static boolean dispatchByUrl(@NonNull Activity activity, String uri) {
        // This overload has no WebView. It shares most rules with the four-argument one, but it
        // lacks the login and the two pclive_activity rules. It adds the audience-room rule, and
        // it always opens web links in a new screen. Null or empty links return false.
        if (uri == null || "".equals(uri)) {
            return false;
        }
        String strName = getURIName(uri);
        if (uri.startsWith("pcautobrowser://auto-ask-price/")) {
            String strParams = uri.replace("pcautobrowser://" +
                    QUERY_PRICE + "/", "");

            // As in the WebView overload, a null Bundle leaves the if-chain and the link goes on
            // to the registry checks.
            Bundle bundle = CarService.decodeUrl(strParams);
            if(bundle != null){
                CarModelService.CarModelParams carParams = new CarModelService.CarModelParams();
                carParams.setCarModelId(bundle.getString("modelId"))
                        .setCarModelTitle(bundle.getString("modelName"))
                        .setCarModelPhoto(bundle.getString("image"))
                        .setDealerId(bundle.getString("dealerId"))
                        .setDealerName(bundle.getString("dealerName"))
                        .setCarSerialId(bundle.getString("serialId"))
                        .setCls(CarModelQueryPriceActivity.class);
                CarModelService.toCarModelQueryPriceActivity(activity,
                        carParams, "车型询底价");
                return true;
            }
        } else if (uri.startsWith("pcautobrowser://information-article/") && uri.contains("template=live")) {
            //直播文章
            Bundle bundle = new Bundle();
            bundle.putString(URI_ID, parseURIID(uri));
            IntentUtils.startActivity(activity, InformationLiveArticleActivity.class, bundle);
            return true;
        } else if (uri.startsWith("pcautobrowser://findcar-vrcar")) {
            Intent intent = new Intent(activity,
                    FullScreenWebView3DActivity.class);
            Bundle bundle = new Bundle();
            // Everything after the first "=" becomes the 3D screen's address; with no "=", the
            // whole link is used.
            String url = uri.substring(uri.indexOf("=") + 1);
            bundle.putString("url", url);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return true;
        } else if(uri.startsWith("pcautobrowser://nbrand/")){
            //车系列表-新车
            String id = uri.replace("pcautobrowser://nbrand/","");
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("uriProtoName", "nbrand");
            IntentUtils.startActivity(activity, CarSerialListActivity.class, bundle);
            return true;
        }else if(uri.startsWith("pcautobrowser://brand/")){
            String id = uri.replace("pcautobrowser://brand/","");
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("uriProtoName", "brand");
            IntentUtils.startActivity(activity, CarSerialListActivity.class, bundle);
            return true;
        }else if(uri.startsWith("tel:")){
            String tel = uri.replace("tel:", "");
            if(TextUtils.isEmpty(tel)){
                Toast.makeText(activity, "无法获取电话", Toast.LENGTH_SHORT).show();
            }else{
                if(activity instanceof BaseFragmentActivity){
                    callPhoneCheck((BaseFragmentActivity)activity, tel, 0);
                }else if(activity instanceof BaseShareNewFrgmentActivity){
                    callPhoneCheck((BaseShareNewFrgmentActivity)activity, tel, 0);
                }
            }
            return true;
        }else if ((uri.startsWith("http://m.autoportal.example/auto/market/")
                || uri.startsWith("https://m.autoportal.example/auto/market/")) && uri.contains(".html")) {
            Intent intent = new Intent(activity,
                    FullScreenWebViewActivity.class);
            intent.putExtra("url", uri);
            intent.putExtra("title", "优惠详情");
            activity.startActivity(intent);
            return true;
        } else if (uri.contains("live.videoportal.example/m/live/intf")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", uri);
            IntentUtils.startActivity(activity, LiveActivity.class, bundle);
            return true;

        } else if (uri.startsWith("pcautobrowser://pclive_audienceRoom/")) {
            // Debounce: a tap at 5000 ms is accepted and stored. A tap at 5600 ms returns true
            // with no action and does not update the stored time. A tap at 6200 ms is accepted
            // again.
            long timeD = System.currentTimeMillis();

            // 防止一秒内重复点击
            if(timeD - mStartClickTime < 1000){
                return true;
            }
            mStartClickTime = timeD;
            String str = uri.replace("pcautobrowser://pclive_audienceRoom/"+"?data=", "");
            // The text after "?data=" is URL-decoded and parsed from JSON into a TCLiveBean. Its
            // room ID is turned into text for the audience screen.
            TCLiveBean bean = JsonUtils.fromJson(URLDecodeUtil.decodeURL(str), TCLiveBean.class);
            final String roomid = String.valueOf(bean.getRoomID());
            // When offline, only a toast is shown. When online but not logged into IM, login runs
            // first and the room opens only from the success callback. That callback sets the
            // shared Env.isIMlogin flag; a failed login clears the flag and shows a toast.
            if(NetworkUtils.isNetworkAvailable(activity)){
                if(!Env.isIMlogin){//未登陆IM
                    TCIMloginUtil.checkLogin(activity, new TCIMloginUtil.IMLoginListener() {
                        @Override
                        public void IMLoginSuccess() {
                            Env.isIMlogin = true;
                            if(!TextUtils.isEmpty(roomid)){
                                UIHelper.startAudienceById(activity,roomid);
                            }

                        }

                        @Override
                        public void IMLoginfail(int i, String s) {
                            Env.isIMlogin = false;
                            Log.i("LiveRoom","IMLoginfail");
                            ToastUtil.showShortToast(activity,"进入直播间失败");
                        }
                    });
                }else{
                    Log.i("LiveRoom", "roomid = " + roomid);
                    if(!TextUtils.isEmpty(roomid)){
                        UIHelper.startAudienceById(activity, roomid);
                    }
                }
            }else{
                ToastUtil.showShortToast(activity,"网络异常");

            }
            // The link counts as handled in every case, including debounced and offline taps.
            return true;
        }

        // 是否有加入URI
        if (hasURI(uri) && uri.indexOf("?") > -1) {
            gotoURI(uri, activity, parseUriParam(uri));
            return true;
        } else if (hasURI(uri)) {
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_400", strName);
            }
            // Without a WebView overload argument, the counter ID here is always 0.
            gotoURI(uri, activity, 0);
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://"))
                && (uri.toLowerCase().endsWith(".mp4") || uri.toLowerCase().contains(".mp4?")
                ||(uri.toLowerCase().endsWith(".3gp") || uri.toLowerCase().contains(".3gp?")))) {
            Intent intent = new Intent(activity,
                    FullScreenVideoActivity.class);
            intent.putExtra(URI_URL, uri);
            activity.startActivity(intent);
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && (uri.endsWith(".apk") || uri.contains(".apk?"))) {
            Uri content_url = Uri.parse(uri);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, content_url));
            return true;
        } else if (uri.indexOf("pkg") != -1
                && AppUtils.isExistApp(activity, getApkPackage(uri))) {
            if (!AppUtils.isCurrentAppPackage(activity, getApkPackage(uri))) {
                AppUtils.startApp(activity, getApkPackage(uri));
                return true;
            } else {
                return true;
            }
        } else if (uri.indexOf("pkg") != -1
                && !AppUtils.isExistApp(activity, getApkPackage(uri))) {
            Uri content_url = Uri.parse(uri);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, content_url));
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && uri.toLowerCase().indexOf("mopentype=browserdirectlyopen") > -1) {
            Uri content_url = Uri.parse(uri);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, content_url));
            return true;
        } else if (uri.contains("tour.html")) {
            Intent intent = new Intent(activity, FullScreenWebView3DActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", uri);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && (uri.toLowerCase().indexOf("browser=fullscreen") > -1 || uri.toLowerCase().indexOf("browser=commonwebview") > -1)) {
            PullScreenWebView.startFullscreenWebView(activity,
                    PullScreenWebViewActivity.class, uri.replace("&browser=commonwebview", "").replace("&browser=fullscreen", ""));
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_new", "外部跳转");
            }
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) ) {
            // Every web link that reaches this point opens the pull-screen web screen with counter
            // 0, since there is no WebView to load it in place.
            PullScreenWebView.startFullscreenWebView(activity,
                    PullScreenWebViewActivity.class, uri, 0);
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_new", "外部跳转");
            }
            return true;
        } else if (uri.startsWith("https://")) {
            PullScreenWebView.startFullscreenWebView(activity,
                    PullScreenWebViewActivity.class, uri, 0);
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_new", "外部跳转");
            }
            return true;
        } else if (uri.startsWith("intent://play")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Before Android 6.0 (API 23) no runtime permission is needed, so the call dialog opens
     * directly. From API 23 on, a missing CALL_PHONE grant first shows an explanation dialog. Its
     * "yes" button dismisses the dialog and requests the permission through the activity.
     * callPhone runs only when the first result is a grant.
     */
    public static void callPhoneCheck(final BaseFragmentActivity activity, final String phone, final int count){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // The dialog is kept in a static field so its callbacks, which run later, can
                // dismiss it. A second prompt opened before the first is answered replaces the
                // field.
                dialog = DialogUtils.showPermissionDialog(activity, true, 4, -1, new RequestPermissionDialog.callBack() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void yes() {
                        dialog.dismiss();
                        activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1, new ActivityCompat.OnRequestPermissionsResultCallback() {
                            @Override
                            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                                try {
                                    // Only the first entry of the result arrays is read. Empty
                                    // arrays throw, and the catch only prints the stack trace.
                                    if (Manifest.permission.CALL_PHONE.equals(permissions[0]) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                        callPhone(activity, phone, count);
                                    } else {
                                        Toast.makeText(activity, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            } else {
                //拥有权限，可以执行涉及到电话通信的操作
                callPhone(activity, phone, count);
            }
        }else{
            callPhone(activity, phone, count);
        }
    }

    /**
     * Same flow for the other activity base class, using its own static field permissiondialog.
     */
    public static void callPhoneCheck(final BaseShareNewFrgmentActivity activity, final String phone, final int count){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissiondialog = DialogUtils.showPermissionDialog(activity, true, 4, -1, new RequestPermissionDialog.callBack() {
                    @Override
                    public void cancel() {
                        permissiondialog.dismiss();
                    }

                    @Override
                    public void yes() {
                        permissiondialog.dismiss();
                        activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1, new ActivityCompat.OnRequestPermissionsResultCallback() {
                            @Override
                            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                                try {
                                    if (Manifest.permission.CALL_PHONE.equals(permissions[0]) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                        callPhone(activity, phone, count);
                                    } else {
                                        Toast.makeText(activity, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            } else {
                //拥有权限，可以执行涉及到电话通信的操作
                callPhone(activity, phone, count);
            }
        }else{
            callPhone(activity, phone, count);
        }
    }


    /**
     * 是否为内部schema
     *
     * @param uri
     * @return
     */
    public static boolean hasURI(String uri) {
        if (uriMap != null) {
            return uriMap.containsKey(parseURIKey(uri));
        }
        return false;
    }

    /**
     * 获取URI对应的名称
     *
     * @param uri
     * @return
     */
    public static String getURIName(String uri) {
        // Uses the same key as hasURI and returns the label stored in the URIInfo, or null when
        // the key is not registered.
        URIInfo info = uriMap.get(parseURIKey(uri));
        if (info != null) {
            return info.getName();
        }
        return null;
    }

    /**
     * 获取此协议的自定义字段名称 如： scheme://car-video/2cc6t，返回
     * car-video
     *
     * @param uri
     * @return
     */
    public static String getProtocolName(String uri) {
        String strProtoName = null;
        if (uri != null && !"".equals(uri)) {
            String tmp = parseURIKey(uri);
            strProtoName = tmp.substring(tmp.indexOf("//") + 2,
                    tmp.lastIndexOf("/"));

        }
        return strProtoName;
    }

    /**
     * 获取
     *
     * @param uri
     * @param context
     * @return
     */
    public static Intent getIntent(String uri, Context context, MJsonObject jObj, int counterId) {

        // Precondition: the link's key is registered, which callers check with hasURI; the target
        // screen class is read straight from the registry entry.
        Intent intent = new Intent();
        intent.setClass(context, uriMap.get(parseURIKey(uri)).getTargetActivity());

        Bundle bundle = new Bundle();
        if (uri.contains(VIDEO_SOURCE)) {//是视频id
            bundle.putString("vid", parseURIID(uri));
            bundle.putInt("showVideo", 1);//直接显示视频
        } else {//不是视频id
            bundle.putString(URI_ID, parseURIID(uri));
        }
        bundle.putString(URI_NAME, getProtocolName(uri));
        //解析uri中的参数
        if (!TextUtils.isEmpty(uri)) {
            // Only these two protocols are URL-decoded before the query is split, so their encoded
            // "&" and "=" become separators. For every other link, encoded values stay encoded.
            if (uri.contains("serial-carowner-commenlist") || uri.contains("serial-Photo-more")) {
                try {
                    uri = URLDecoder.decode(uri, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            String ss[] = uri.split("\\?");
            if (ss != null && ss.length > 1) {
                String str = ss[1];
                if (!TextUtils.isEmpty(str) && !str.trim().equals("")) {
                    String param[] = str.split("&");
                    for (String s : param) {
                        String keys[] = s.split("=");
                        if (keys.length > 1) {
                            bundle.putString(keys[0], keys[1]);
                        }
                    }
                }
            }
        }
        if (uri.contains("pcautobrowser://information-article/") && uri.contains("jumpUrl")) {
            String jumpurl = uri.substring(uri.indexOf("jumpUrl=") + ("jumpUrl=").length()).replaceFirst("&","?");
            bundle.putString("jumpUrl", jumpurl);
        }
        //添加计数器ID
        bundle.putInt(URI_COUNTID, counterId);
        if (jObj != null) {
            bundle.putParcelable(URI_JSON, jObj);
        }
        intent.putExtras(bundle);

        //添加推送参数
        intent.putExtra("pushMessage", true);
        return intent;
    }

    public static Intent getIntent(String uri, Context context) {
        // Builds the intent with no query object and counter 0.
        return getIntent(uri, context, null, 0);
    }

    @SuppressWarnings("unchecked")
    private static void gotoURI(String uri, Activity context, int counterId) {
        // Starts the registered screen with the caller's counter ID and no query object.
        IntentUtils.startActivity(context, getIntent(uri, context, null, counterId));
    }

    /**
     * 根据URI做跳转
     *
     * @param uri
     * @param context
     * @param jsonObject
     */
    private static void gotoURI(String uri, Activity context, MJsonObject jsonObject) {
        // Starts the registered screen with the parsed query object and counter 0.
        IntentUtils.startActivity(context, getIntent(uri, context, jsonObject, 0));
    }


    /**
     * 获取文章Intent
     *
     * @param uri
     * @param context
     * @return
     */
    public static Intent getArticleIntent(String uri, Context context) {
        // Unlike getIntent(uri, context), this attaches the parsed query. A link with no "?" is
        // parsed whole, which yields null unless the link contains "=" or "&".
        return getIntent(uri, context, parseUriParam(uri), 0);
    }

    /**
     * 解析URI中携带的参数
     *
     * @param uri
     */
    public static MJsonObject parseUriParam(String uri) {
        String strUrlParam = uri.substring(uri.indexOf("?") + 1, uri.length());
        MJsonObject jsonObject = null;
        if (strUrlParam != null && !"".equals(strUrlParam)) {
            // Empty pieces also become entries: "a=1&&b=2" adds key "" with value "", and a
            // repeated key keeps its last value.
            if (strUrlParam.indexOf("&") > -1) {
                String params[] = strUrlParam.split("&");
                if (params != null && params.length > 0) {
                    jsonObject = new MJsonObject();
                    for (int i = 0; i < params.length; i++) {
                        String param[] = params[i].split("=");
                        if (param.length >= 2) {
                            jsonObject.put(param[0], param[1]);
                        } else {
                            jsonObject.put(param[0], "");
                        }
                    }
                }
            } else if (strUrlParam.indexOf("=") > -1) {
                jsonObject = new MJsonObject();
                // A single pair such as "k=a=b" keeps only "a", as in the multi-pair branch.
                String[] item = strUrlParam.split("=");
                if (item.length >= 2) {
                    jsonObject.put(item[0], item[1]);
                } else {
                    jsonObject.put(item[0], "");
                }
            }
        }
        return jsonObject;
    }

    /**
     * 专用于打开文章
     *
     * @param uri
     * @param context
     */
    public static void gotoArticle(String uri, Activity context) {
        // Opens the registered screen with the parsed query attached; the link's key must be
        // registered.
        IntentUtils.startActivity(context, getArticleIntent(uri, context));
    }

    /**
     * 解析URI操作类型
     *
     * @param uri
     * @return
     */
    private static String parseURIKey(String uri) {
        if (uri == null || "".equals(uri)) {
            return "";
        }
        if (uri.indexOf("?") > -1) {
            String array[] = uri.split("\\?");
            String strKey = array[0].substring(0, array[0].lastIndexOf("/") + 1);
            return strKey;
        } else {
            String strKey = uri.substring(0, uri.lastIndexOf("/") + 1);
            return strKey;
        }
    }

    /**
     * 解析URI中ID
     *
     * @param uri
     * @return
     */
    public static String parseURIID(String uri) {
        if (uri.indexOf("?") > -1) {
            String array[] = uri.split("\\?");
            String strKey = array[0].substring(array[0].lastIndexOf("/") + 1);
            return strKey;
        } else {
            String strKey = uri.substring(uri.lastIndexOf("/") + 1);
            return strKey;
        }
    }

    public static String getApkPackage(String uri) {
        try {
            String strKey = "";
            if (uri.indexOf("&") == -1) {
                strKey = uri.substring(uri.indexOf("?"));
                strKey = strKey.substring(strKey.indexOf("=") + 1);
            } else {
                strKey = uri.substring(uri.indexOf("?"), uri.indexOf("&"));
                strKey = strKey.substring(strKey.indexOf("=") + 1);
            }
            return strKey;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Static slots for the explanation dialog of each callPhoneCheck overload; the dialog's own
     * callbacks read them.
     */
    private static Dialog dialog;
    private static Dialog permissiondialog;

    /**
     * Asks for confirmation first. The call starts only from the positive button, and only for a
     * non-empty number. It uses ACTION_CALL, which places the call directly and so needs
     * CALL_PHONE. A non-zero countId also reports Mofang.onExtEvent with that ID.
     */
    @SuppressLint("MissingPermission")
    public static void callPhone(final Activity context, final String phone, final int countId){

        new AlertDialog.Builder(context).
                setTitle("确认").
                setMessage("确认拨打电话:" + phone + "?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        //摩访计数
                        if (null != phone && !"".equals(phone)) {
                            if (countId != 0) {
                                Mofang.onExtEvent(context, countId, "event", null, 0, null, null, null);
                            }
                            Intent intent = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:" + phone));
                            context.startActivity(intent);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                // The negative button only closes the dialog.
                paramDialogInterface.cancel();
            }
        }).show();
    }

    /**
     * Unlike dispatchByUrl: the price rule needs a registered key, and the article and brand rules
     * use Env.schema. Media and APK extensions must end the link. There is an extra model-photo
     * rule, and "tel:" links use a confirmation dialog with no permission request. Web links
     * return false when a WebView is present.
     */
    public static boolean dispatchByUrlNo(Activity activity,
                                          WebView webView, String uri, int counterId) {
        if (uri == null || "".equals(uri)) {
            return false;
        }
        String strName = getURIName(uri);

        // The price rule here allows the prefix anywhere in the link, using indexOf. A null Bundle
        // falls through to the checks below.
        if (!"".equals("pcautobrowser://" + QUERY_PRICE + "/") && hasURI(uri)
                && uri.indexOf("pcautobrowser://" + QUERY_PRICE + "/") > -1) {
            String strParams = uri.replace("pcautobrowser://" +
                    QUERY_PRICE + "/", "");
            Bundle bundle = CarService.decodeUrl(strParams);
            if(bundle != null){
                CarModelService.CarModelParams carParams = new CarModelService.CarModelParams();
                carParams.setCarModelId(bundle.getString("modelId"))
                        .setCarModelTitle(bundle.getString("modelName"))
                        .setCarModelPhoto(bundle.getString("image"))
                        .setDealerId(bundle.getString("dealerId"))
                        .setDealerName(bundle.getString("dealerName"))
                        .setCarSerialId(bundle.getString("serialId"))
                        .setCls(CarModelQueryPriceActivity.class);
                CarModelService.toCarModelQueryPriceActivity(activity,
                        carParams, "车型询底价");
                return true;
            }
        }
        // These article rules use Env.schema, set by init, rather than a fixed prefix.
        if (uri.startsWith(Env.schema + "://information-article/") && uri.contains("template=live")) {
            //直播文章
            Bundle bundle = new Bundle();
            bundle.putString(URI_ID, parseURIID(uri));
            IntentUtils.startActivity(activity, InformationLiveArticleActivity.class, bundle);
            return true;
        } else if (uri.contains("live.videoportal.example/m/live/intf")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", uri);
            IntentUtils.startActivity(activity, LiveActivity.class, bundle);
            return true;
        }
        // 是否有加入URI
        if (hasURI(uri) && uri.indexOf("?") > -1) {
            gotoURI(uri, activity, parseUriParam(uri));
            return true;
        } else if (hasURI(uri)) {
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_400", strName);
            }
            gotoURI(uri, activity, counterId);
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && (uri.toLowerCase().endsWith(".mp4") || uri.toLowerCase().endsWith(".3gp"))) {
            Intent intent = new Intent(activity,
                    FullScreenVideoActivity.class);
            intent.putExtra(URI_URL, uri);
            activity.startActivity(intent);
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && uri.endsWith(".apk")) {
            Uri content_url = Uri.parse(uri);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, content_url));
            return true;
        } else if (uri.indexOf("pkg") != -1
                && AppUtils.isExistApp(activity, getApkPackage(uri))) {
            if (!AppUtils.isCurrentAppPackage(activity, getApkPackage(uri))) {
                AppUtils.startApp(activity, getApkPackage(uri));
                return true;
            } else {
                return true;
            }
        } else if (uri.indexOf("pkg") != -1
                && !AppUtils.isExistApp(activity, getApkPackage(uri))) {
            Uri content_url = Uri.parse(uri);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, content_url));
            return true;
        } else if (uri.startsWith("pcautobrowser://findcar-vrcar")) {
            Intent intent = new Intent(activity,
                    FullScreenWebView3DActivity.class);
            Bundle bundle = new Bundle();
            String url = uri.substring(uri.indexOf("=") + 1);
            bundle.putString("url", url);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return true;
        } else if (uri.contains("tour.html")) {
            Intent intent = new Intent(activity, FullScreenWebView3DActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", uri);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return true;
        } else if (uri.contains("/cars/md/")) {
            String modeId = "";
            try {
                modeId = uri.substring(uri.indexOf("-m") + 2, uri.indexOf(".html"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(modeId)) {
                Bundle bundle = new Bundle();
                bundle.putString("detailModelId", modeId);
                IntentUtils.startActivity(activity, PhotosScreenBigImageActivity.class, bundle);
                return true;
            }
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && uri.toLowerCase().indexOf("mopentype=browserdirectlyopen") > -1) {
            Uri content_url = Uri.parse(uri);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, content_url));
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && (uri.toLowerCase().indexOf("browser=fullscreen") > -1 || uri.toLowerCase().indexOf("browser=commonwebview") > -1)) {
            // startFullscreenWebViewNo gets the link unchanged, browser flags included.
            PullScreenWebView.startFullscreenWebViewNo(activity,
                    PullScreenWebViewActivity.class, uri);
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_new", "外部跳转");
            }
            return true;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://")) && webView != null) {
            // When a WebView is present, web links only report the optional event; returning false
            // marks the link as not handled here.
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_new", "内部跳转");
            }
            return false;
        } else if ((uri.startsWith("http://") || uri.startsWith("https://"))) {
            PullScreenWebView.startFullscreenWebViewNo(activity,
                    PullScreenWebViewActivity.class, uri);
            if (strName != null && "资讯文章".equals(strName)) {
                Mofang.onEvent(activity, "article_link_new", "外部跳转");
            }
            return true;

        } else if (uri.startsWith("tel:")) {
            try {
                // A confirmation dialog comes first. On confirm, a non-empty number reports a
                // dealer-call event. On API 23 and above, a missing CALL_PHONE grant only shows a
                // toast and no permission is requested. Errors while building the dialog are
                // caught, and the link still returns true.
                final String telNumber = uri.replace("tel:", "");
                new AlertDialog.Builder(activity).
                        setTitle("确认").
                        setMessage("确认拨打电话:" + telNumber + "?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                //摩访计数
                                if (null != telNumber && !"".equals(telNumber)) {
                                    Mofang.onEvent(activity, "经销商电话", "拨打经销商电话");
                                    if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        Toast.makeText(activity, "请到设置-权限管理中开启权限", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL,
                                                Uri.parse("tel:" + telNumber));
                                        activity.startActivity(intent);
                                    }
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.cancel();
                    }
                }).
                                create().show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;

        } else if (uri.startsWith(Env.schema+"://nbrand/")){
            // Registry matches are tested earlier, so this rule only sees links whose key is not
            // registered, such as nbrand links (init registers no nbrand entry).
            String id = uri.replace(Env.schema+"://nbrand/","");
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("uriProtoName", "nbrand");
            IntentUtils.startActivity(activity, CarSerialListActivity.class, bundle);
            return true;
        }else if (uri.startsWith(Env.schema+"://brand/")){
            String id = uri.replace(Env.schema+"://brand/","");
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("uriProtoName", "brand");
            IntentUtils.startActivity(activity, CarSerialListActivity.class, bundle);
            return true;
        }

        if (uri.startsWith("intent://play")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Source name (page and position) of the last jump made through the five-argument
     * dispatchByUrl or skipByUrl, for the tracking of the opened page.
     */
    public static String jumpSource = "";

    /**
     * Like {@link #dispatchByUrl(Activity, WebView, String, int)}, and records where the jump comes
     * from in {@link #jumpSource}.
     */
    public static boolean dispatchByUrl(Activity activity, WebView webView, String uri, int counterId, String sourceName) {
        // The source is stored before dispatching, so it stays set even when the link turns out
        // unhandled. A null source becomes "".
        jumpSource = sourceName != null ? sourceName : "";
        return dispatchByUrl(activity, webView, uri, counterId);
    }

    /**
     * Dispatch for a link clicked in a page view: a WebView host page may load plain web links
     * itself (see {@link #dispatchByUrl(Activity, WebView, String, int)}); any other view counts as
     * no WebView.
     */
    public static boolean dispatchByUrl(Activity activity, View view, String uri, int counterId) {
        // Any view that is not a WebView is passed as null, so web links open a new screen instead
        // of loading in place.
        return dispatchByUrl(activity, view instanceof WebView ? (WebView) view : null, uri, counterId);
    }

    /**
     * Dispatch from any context: an Activity context dispatches as {@link #dispatchByUrl(Activity, String)};
     * otherwise the app's current activity is used. Returns false when there is none.
     */
    public static boolean dispatchByUrl(Context context, String uri) {
        Activity activity = null;
        // Unwraps only one ContextWrapper level. Deeper wrappers and contexts that are not
        // activities fall back to ContextHelper's current activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
            activity = (Activity) ((ContextWrapper) context).getBaseContext();
        } else {
            activity = ContextHelper.INSTANCE.currentActivity();
        }
        if (activity == null) {
            return false;
        }
        return dispatchByUrl(activity, uri);
    }

    /**
     * Opens a link shown in a list or banner: forum and topic web addresses open their native
     * screens, the app's own URIs and web pages are dispatched, anything else goes to the system.
     * sourceName is recorded in {@link #jumpSource}.
     */
    public static void skipByUrl(Activity activity, String url, String sourceName) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        jumpSource = sourceName != null ? sourceName : "";
        // The fully qualified name picks the class with the same simple name in the bbs package,
        // and the jump itself happens there.
        cn.com.fentara.android.bbs.browser.utils.AppUriJumpUtils.skipByUrl(activity, url);
    }

    /**
     * The part of s between startStr and endStr (both removed); "" for an empty s.
     * e.g. subIdString("https://bbs.example/forum-123.html", "https://bbs.example/forum-", ".html") gives "123".
     */
    public static String subIdString(String s, String startStr, String endStr) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        if (!TextUtils.isEmpty(startStr)) {
            // replace removes every occurrence, not only at the ends: subIdString("7-id-7", "7",
            // "") gives "-id-". A null or empty startStr or endStr is skipped.
            s = s.replace(startStr, "");
        }
        if (!TextUtils.isEmpty(endStr)) {
            s = s.replace(endStr, "");
        }
        return s;
    }

    /**
     * An intent for the app's screen of the given class name (resolved by name, so the caller needs
     * no compile-time reference to it).
     */
    public static Intent intent(String className) {
        Intent intent = new Intent();
        // Falls back to a fixed package name when Env.packageName is null. setClassName does not
        // check that the class exists, so a wrong name fails only when the intent is started.
        intent.setClassName(Env.packageName != null ? Env.packageName : "cn.com.dalbelia.android.browser", className);
        return intent;
    }

    /**
     * Adds URI protocols (scheme://name/ -> screen), replacing existing entries of the same URI.
     */
    public static void addProtocols(Map<String, URIInfo> protocols) {
        if (protocols == null) {
            return;
        }
        // Creates the registry if init has not run yet. A later init replaces the registry and
        // drops these entries.
        if (uriMap == null) {
            uriMap = new HashMap<String, URIInfo>();
        }
        uriMap.putAll(protocols);
    }

    /**
     * Opens the system dialer with the number; its callers have already asked the person to confirm.
     */
    public static void callPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialer, so CALL_PHONE is not needed.
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Registry entry pairing a label with the screen class that getIntent starts. The dispatch
     * methods compare the label with the information-article label to decide on article events.
     */
    public static class URIInfo {
        private String name;
        /**
         * Raw Class passed straight to Intent.setClass, so any class can be stored; only activity
         * classes open a screen.
         */
        private Class targetActivity;

        public URIInfo(String name, Class targetActivity) {
            this.name = name;
            this.targetActivity = targetActivity;
        }

        public String getName() {
            return name;
        }

        public Class getTargetActivity() {
            return targetActivity;
        }
    }
}
