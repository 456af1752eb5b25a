/*
 * Shows a live-broadcast article as server-rendered HTML in a pull-to-refresh WebView inside
 * InformationLiveArticleActivity, and turns taps on custom-scheme links in that page into native
 * screens, a call dialog or a share sheet. loadData rebuilds the request URL from the broadcast
 * id, text size and current order, then fetches the HTML asynchronously. getDataHandler loads the
 * HTML into the WebView and reports success or failure to the host activity, which owns the
 * articleModel that the share and comment paths read. The order and isDataLoading fields link the
 * sequence-toggle methods to the loader. The reply ids saved when a comment screen opens are read
 * back in onActivityResult to refresh the page's comments through JavaScript.
 */
package cn.com.fentara.android.browser.module.information.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.LiveArticleModel;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.information.InformationChannelActivity;
import cn.com.fentara.android.browser.module.informationcenter.util.URLSkipUtil;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelParamsActivity;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.VideoWebChromeClient;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshweb.PullToRefreshWebView;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * use for {@link InformationLiveArticleActivity}
 */
public class InformationLiveArticleFragment extends BaseFragment {

    /**
     * Broadcast id read from the "id" argument; initUrl builds no URL while it is empty.
     */
    private String                              articleId;
    private String                              url;
    /**
     * Sort order sent to the server. notifySequenceChanged toggles it between 0 and 1, and 1
     * counts as the positive sequence.
     */
    private int                                 order                 = 0;
    /**
     * Set when a request starts and cleared by the response handlers, so the order cannot be
     * toggled while a load is in flight.
     */
    private boolean                             isDataLoading;
    private CustomException                     exceptionView;

    private PullToRefreshWebView                webviewLayout;
    private BaseWebView                         articleWebView;

    private GestureDetector                     gestureDetector;

    /**
     * Root view cached across onCreateView calls so the WebView and its loaded page survive the
     * fragment's view being recreated.
     */
    private View                                view;

    private static final String                 TAG                   = "InformationLiveArticleFragment";
    protected VideoWebChromeClient              webChromeClient;

    /**
     * First picture of the article, filled in by share() and used as the share image when it is
     * not empty.
     */
    private String                              bannerShare           = "";

    /**
     * Empty unless the user was logged in when the view was first created; sent with the page
     * counter and the resume analytics event.
     */
    String                                      userId                = "";

    /**
     * Only affects the request if it is called before onCreate, or before a later loadData,
     * because getTransferedData keeps this value when the arguments carry no "order".
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Passes only the broadcast id, so order keeps its current value, 0 by default, when
     * getTransferedData reads the arguments.
     */
    public static InformationLiveArticleFragment newInstance(String liveBroadcastId) {

        InformationLiveArticleFragment articleFrgment = new InformationLiveArticleFragment();

        Bundle args = new Bundle();
        args.putString("id", liveBroadcastId);

        articleFrgment.setArguments(args);

        return articleFrgment;
    }

    /**
     * Stores the initial order with the id so that the first request already uses it.
     */
    public static InformationLiveArticleFragment newInstance(String liveBroadcastId, int order) {

        InformationLiveArticleFragment articleFrgment = new InformationLiveArticleFragment();

        Bundle args = new Bundle();
        args.putString("id", liveBroadcastId);
        args.putInt("order", order);

        articleFrgment.setArguments(args);

        return articleFrgment;
    }

    public InformationLiveArticleFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be read here, before onCreateView, because loadData there needs articleId
        // and order.
        getTransferedData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built and the first load and page counter happen only once. Later calls
        // reuse the cached view with its page already loaded.
        if (view == null) {
            view = inflater.inflate(R.layout.information_live_article_fragment, null);
            initView();

            loadData();
            if (getActivity() != null && AccountUtils.isLogin(getActivity())) {
                userId = AccountUtils.getUserId(getActivity());
            }
            // Counts one view of this live article, keyed by the request URL that loadData has
            // just built and by the user id, if any.
            CountUtils.incCounterAsyn(Config.COUNTER_LIVE_ARTICLE, url, -1, userId);
        } else {
            // A cached view may still be attached to a previous container. Removing it from that
            // parent lets the fragment return it again without an "already has a parent" error.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }

        return view;
    }

    /**
     * Does nothing without arguments, leaving articleId null and order unchanged.
     */
    private void getTransferedData() {
        if (getArguments() == null) {
            return;
        }
        articleId = getArguments().getString("id");
        // Falls back to the current field value, so a value given through setOrder is kept when
        // "order" was never put into the arguments.
        order = getArguments().getInt("order", order);
    }

    /**
     * Rebuilt on every load so the latest order and text-size setting reach the server. With an
     * empty articleId the previous URL is left as it was.
     */
    private void initUrl() {
        if (TextUtils.isEmpty(articleId)) {
            return;
        }

        // Text-size preference from the app settings, sent so the server can render the HTML at
        // that size.
        int size = SettingSaveUtil.getTextSizeState(getActivity());
        url = UrlBuilder.url(Urls.INFORMATION_LIVE_ARTICLE_URL).param("broadcastId", articleId).param("size", size)
                .param("order", order).param("inreview", "0").build();
    }

    /**
     * Adds the refreshable WebView beneath the layout's existing children and wires up video,
     * link, gesture and refresh handling. It needs view to be inflated already.
     */
    private void initView() {
        FrameLayout baseLayout = (FrameLayout) view;
        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        exceptionView.setVisibility(View.GONE);

        // The WebView is made in code and taken from the refresh wrapper, so articleWebView is the
        // view that actually scrolls and displays inside the pull-to-refresh layout.
        webviewLayout = new PullToRefreshWebView(getActivity());
        articleWebView = webviewLayout.getLoadableView();
        initWebview(articleWebView);
        webviewLayout.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
        articleWebView.setBackgroundColor(getResources().getColor(R.color.background_color_dark));

        // Index 0 puts the WebView first in the FrameLayout, so the exception view added from XML
        // draws on top of it when shown.
        baseLayout.addView(webviewLayout, 0);

        // Fullscreen video is supported only when the host activity supplies a container for it.
        // Otherwise the WebView keeps its default chrome client.
        if (getActivity() != null && getActivity() instanceof InformationLiveArticleActivity) {
            ViewGroup videoContainer = ((InformationLiveArticleActivity) getActivity()).getFullVideoContainer();
            if (videoContainer != null) {
                webChromeClient = new VideoWebChromeClient(getActivity(), articleWebView, videoContainer, articleWebView);
                articleWebView.setWebChromeClient(webChromeClient);
            }
        }

        // All link taps in the page go through SampleWebViewClient, which maps the custom schemes
        // to native screens.
        articleWebView.setWebViewClient(new SampleWebViewClient());
        webviewLayout.setPullToRefreshEnabled(true);

        // 添加手势监听
        gestureDetector = new GestureDetector(getActivity(), myGestureListener);

        // Touches are only inspected here, not consumed: every gesture callback returns false, so
        // the WebView still scrolls normally.
        articleWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        // A pull-to-refresh simply reloads the whole page with the current order. The URL the
        // wrapper passes is ignored.
        webviewLayout.setOnRefreshListener(new PullToRefreshWebView.OnPageListener() {

            @Override
            public void onPage(String url) {
                loadData();
            }

            @Override
            public void initTitle(String title) {
            }
        });
    }

    /**
     * Turns on JavaScript, file access, database, DOM storage and geolocation support for the
     * page, and exposes a JavaScript bridge object.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview(BaseWebView client) {

        WebSettings webSettings = client.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); // 允许文件访问
        webSettings.setDatabaseEnabled(true);

        // Keeps WebView database files in an app-private "database" directory.
        String dir = getActivity().getApplicationContext().getDir("database", getActivity().MODE_PRIVATE).getPath();

        webSettings.setDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        client.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Page scripts can reach this object as window.webview. Its jsReturn does nothing.
        client.addJavascriptInterface(new WebViewJavaScriptSInterface(), "webview");
        client.syncCookie(getActivity(), url);
        client.clearHistory();
        // Starts from a blank page. The real HTML arrives later through loadDataWithBaseURL in
        // onResponse.
        client.loadUrl("about:blank");
    }

    /**
     * Called on first creation, on pull-to-refresh and on order changes. The flag is set before
     * the request so that canChangeSequence reports busy right away.
     */
    public void loadData() {
        isDataLoading = true;
        initUrl();
        // The URL also serves as the request tag, and the same url field becomes the base URL when
        // the HTML is loaded.
        HttpManager.getInstance().asyncRequest(url, getDataHandler, url);
    }

    /**
     * The host checks this before toggling the order, so a second request cannot start while one
     * is still loading.
     */
    boolean canChangeSequence() {
        return !isDataLoading;
    }

    boolean isPositiveSequence() {
        return order == 1;
    }

    /**
     * Any order other than 0 becomes 0, so values outside 0/1 end up back at 0. The page is then
     * fetched again in the new order.
     */
    void notifySequenceChanged() {
        if (order == 0) {
            this.order = 1;
        } else {
            this.order = 0;
        }
        loadData();
    }

    /**
     * Builds share content from the tapped item's URL and title plus the host activity's
     * articleModel. It expects the host to be InformationLiveArticleActivity because of the
     * unchecked cast.
     */
    private void share(String url, String preView) {
        InformationLiveArticleActivity activity = (InformationLiveArticleActivity) getActivity();
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), "未找到网络连接！", Toast.LENGTH_SHORT);
        } else {
            // An empty share URL means the item has not loaded yet, so the user is told to retry
            // instead of getting a share sheet.
            if (url != null && !TextUtils.isEmpty(url)) {

                MFSnsShareContent shareContentDefault = new MFSnsShareContentDecoration(getActivity());
                // The article title goes into the share body wrapped in Chinese title marks. The
                // preview text passed in becomes the share title.
                String title1 = "《" + activity.articleModel.getTitle() + "》";
                String scheme = getResources().getString(R.string.fentara_app_schema);
                String title_hidensina = getString(R.string.fentara_topic) + url + "，下载地址：http://www1.carapp.example/mobile/download.html";
                String title_hidentencent = "https://mrobot.portal.example/v3/cms/rewrite?u=" + url + "&w=" + scheme + "://information-article/11" + " " + getString(R.string.fentara_topic) + "，下载地址：http://www1.carapp.example/mobile/download.html";

                shareContentDefault.setWapUrl(url);
                shareContentDefault.setTitle(preView);
                shareContentDefault.setUrl(url);

                // Falls back to a fixed default image when the article has no first picture.
                bannerShare = activity.articleModel.getFirstPic();

                if (TextUtils.isEmpty(bannerShare)) {
                    shareContentDefault.setImage("https://www1.carapp.example/app/84.jpg?20150923");
                } else {
                    shareContentDefault.setImage(bannerShare);
                }

                shareContentDefault.setContent(title1);
                shareContentDefault.setHideContent(title_hidensina);
                shareContentDefault.setQqWeiboHideContent(title_hidentencent);

                // Uses the article's preview text as the description, or a fixed Chinese line when
                // the preview is empty.
                String preView1 = activity.articleModel.getPreView();
                if (!TextUtils.isEmpty(preView1)) {
                    shareContentDefault.setDescription(preView1);
                } else {
                    shareContentDefault.setDescription("竟然可以现场直播，一起看看。");
                }

                MFSnsShareAdapterListener adapterListener = new MFSnsShareAdapterListener("直播页-分享页面", url);

                // Opens the share sheet. The adapter listener is tagged with a page name and the
                // shared URL.
                MFSnsService.shareOri(getActivity(), shareContentDefault, new MFSnsShareExceptDesc(), adapterListener, null, null);
            } else {
                ToastUtils.show(getActivity(), "正在加载中,请稍后再试.", Toast.LENGTH_SHORT);
            }
        }
    }

    // 根据pcaction://big-photo?data={"currentIndex":"","photos":[""]}
    private void gotoBigImage(String url) {
        url = url.replace("pcaction://big-photo?data=", "");
        ArrayList<String> images = new ArrayList<String>();
        int index = 0;
        try {
            JSONObject json = new JSONObject(url);
            // optInt returns 0 when currentIndex is missing or is an empty string, so the viewer
            // then starts at the first image.
            index = json.optInt("currentIndex");
            JSONArray imageString = json.optJSONArray("photos");
            for (int i = 0; i < imageString.length(); i++) {
                images.add(imageString.optString(i));
            }

            Bundle bundle = new Bundle();
            bundle.putInt("pos", index);
            bundle.putStringArrayList("images", images);
            bundle.putString("mofang", "资讯-文章大图");
            // Without a network connection the viewer is not opened and no event is logged.
            // Nothing else tells the user.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                IntentUtils.startActivity(getActivity(), ImageShowActivity.class, bundle);
                Mofang.onEvent(getActivity(), "article_link_400", "图片");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 车主点评
     * 
     * @param url
     *            示例：pcautobrowser
     *            ://chezhudianping/car-model
     */
    public void gotoChezhudianping(String url) {
        Bundle bundle = new Bundle();
        String carSerailId = url.replace("pcautobrowser://chezhudianping/", "");
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerailId);
        IntentUtils.startActivity(getActivity(), CarOwnerCommentActivity.class, bundle);
    }

    public void gotoChannel(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            // Removes every slash, not only the leading one, so a path of "/1/2" would become
            // "12".
            String channelId = uri.getPath().replace("/", "");
            String cardId = uri.getQueryParameter("serialId");
            String channelName = uri.getQueryParameter("channelName");
            if (!TextUtils.isEmpty(channelId)) {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", channelId);
                bundle.putString("carserialId", cardId);
                bundle.putString("channelName", channelName);
                IntentUtils.startActivity(getActivity(), InformationChannelActivity.class, bundle);
            }
        }
    }

    /**
     * Needs a "?" in the URL. The id sits between the scheme prefix and "?", and the query is
     * decoded into a Bundle by CarService.decodeUrl.
     */
    private void gotoSeriselPhoto(String url) {

        String jsonUrl = url.substring(0, url.indexOf("?"));
        String carSerailId = jsonUrl.replace("pcautobrowser://serial-Photo/", "");
        String param = url.replace(jsonUrl + "?", "");
        if (param != null) {
            Bundle bundle = CarService.decodeUrl(param);
            String type = bundle.getString("param");
            if (type != null) {
                Bundle bundleOther = new Bundle();
                // A "param" of serialGroupId opens the photo screen for a car series. Any other
                // value treats the id as a car model.
                if (type.equals("serialGroupId")) {// 车系概览
                    bundleOther.putString("carSerialId", carSerailId);
                    bundleOther.putString("where", "CarSerialActivity");
                } else { // 车款
                    bundleOther.putString("carModelId", carSerailId);
                    bundleOther.putString("where", "CarModelAactivity");
                }
                IntentUtils.startActivity(getActivity(), CarPhotoAllActivity.class, bundleOther);

            }
        }
    }

    // pcautobrowser://car-parameter/(carModelId)
    private void gotoParameter(String url) {
        Bundle bundleOther = new Bundle();
        String carSerailId = url.replace("pcautobrowser://car-parameter/", "");
        bundleOther.putString("carModelId", carSerailId);
        IntentUtils.startActivity(getActivity(), CarModelParamsActivity.class, bundleOther);
    }

    // modelId=84489&serialId=977&provinceId=530&cityId=560
    private void gotoAgents(String url) {
        String param = url.substring(0, url.indexOf("?"));
        String urlDetail = url.replace(param + "?", "");

        if (urlDetail != null) {
            Bundle bundle = CarService.decodeUrl(urlDetail);
            // The dealer screen reads carModelId, so modelId is copied under that key. The other
            // decoded query values go along unchanged.
            bundle.putString("carModelId", bundle.getString("modelId"));
            IntentUtils.startActivity(getActivity(), CarModelDealerActivity.class, bundle);
        }
    }

    // pcautobrowser://serial/1222
    private void gotoSerial(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            String carSerail = uri.getPath().replace("/", "");
            if (!TextUtils.isEmpty(carSerail)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", carSerail);
                Mofang.onEvent(getActivity(), "article_reads_400", "车系页面");
                IntentUtils.startActivity(getActivity(), CarSerialActivity.class, bundle);
            }
        }

    }

    // pcautobrowser://article-tag/320108
    private void gotoAriticleTagPage(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            String tagId = uri.getPath().replace("/", "");
            if (!TextUtils.isEmpty(tagId)) {
                Bundle bundle = new Bundle();
                bundle.putString("articleTag", tagId);
                String channelName = uri.getQueryParameter("tagTitle");
                bundle.putString("channelName", channelName);
                IntentUtils.startActivity(getActivity(), InformationChannelActivity.class, bundle);
            }
        }
    }

    /**
     * Part and record of the comment being written or replied to. They are set before a comment
     * screen opens and read in onActivityResult to refresh that part of the page.
     */
    private String replyPartId;
    private String replyRecordId;

    /**
     * Writing a comment needs a login. Without one the login screen opens and no ids are stored.
     */
    private void comment2Part(String url) {
        if (!AccountUtils.isLogin(getActivity())) {
            IntentUtils.startActivity(getActivity(), LoginActivity.class, null);
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            // Stores the ids before the comment screen starts, so they are still on the fragment
            // when its result comes back.
            replyPartId = uri.getPath().replace("/", "");
            replyRecordId = uri.getQueryParameter("recordId");
            String broadcastId = uri.getQueryParameter("broadcastId");
            if (getActivity() != null && getActivity() instanceof InformationLiveArticleActivity) {
                Bundle bundle = InformationLiveCommnentActivity.newBundle(((InformationLiveArticleActivity) getActivity()).articleModel, null,
                        replyPartId, broadcastId, "liveArtcle");
                // Request code 2 is the one onActivityResult checks for when comments need
                // refreshing.
                IntentUtils.startActivityForResult(getActivity(), InformationLiveCommnentActivity.class, bundle, 2);
            }
        }
    };

    /**
     * pcaction://replyComment/(pcid)?recordId=(recordId)&broadcastId=
     * (broadcastId)&floor=(floor)& onClick=replyComment('pcid', 'recordId')
     */
    private void comment2Floor(String url) {
        // Same flow as comment2Part but also passes the floor to reply to, and it does not check
        // the login itself.
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            String broadcastId = uri.getQueryParameter("broadcastId");
            String floor = uri.getQueryParameter("floor");
            replyPartId = uri.getPath().replace("/", "");
            replyRecordId = uri.getQueryParameter("recordId");
            if (getActivity() != null && getActivity() instanceof InformationLiveArticleActivity) {
                Bundle bundle = InformationLiveCommnentActivity.newBundle(((InformationLiveArticleActivity) getActivity()).articleModel, floor,
                        replyPartId, broadcastId, "liveArtcle");
                IntentUtils.startActivityForResult(getActivity(), InformationLiveCommnentActivity.class, bundle, 2);
            }

        }
    }

    /**
     * Opens the full comment list for one part. Paging, record id, live title and jump point are
     * copied from the link's query unchanged, and any of them may be null.
     */
    public void showMoreComment(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            String partId = uri.getPath().replace("/", "");
            String pageNo = uri.getQueryParameter("pageNo");
            String pageSize = uri.getQueryParameter("pageSize");
            String recordId = uri.getQueryParameter("recordId");
            String title = uri.getQueryParameter("zbTitle");
            String jumpPoint = uri.getQueryParameter("jumpPoint");
            if (getActivity() != null && getActivity() instanceof InformationLiveArticleActivity) {
                Bundle bundle = InformationLiveCommnentMoreActivity.newBundle(((InformationLiveArticleActivity) getActivity()).articleModel,
                        recordId, partId, pageNo, pageSize, title, jumpPoint);
                IntentUtils.startActivity(getActivity(), InformationLiveCommnentMoreActivity.class, bundle);
            }
        }

    }

    private void toUserCenter(String url) {
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getPath() != null) {
            // Local variable that hides the userId field. The field is left unchanged.
            String userId = uri.getPath().replace("/", "");
            if (getActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                IntentUtils.startActivity(getActivity(), OtherInforCenterMainActivity.class, bundle);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 with result code 1 means a comment was posted. The page is then told
        // through JavaScript which part and record to refresh.
        if (requestCode == 2 && resultCode == 1) {
            if (articleWebView != null) {
                if (getActivity() != null && getActivity() instanceof InformationLiveArticleActivity) {
                    String url=((InformationLiveArticleActivity) getActivity()).articleModel.getUrl();
                    // Each argument goes through toJsString so that it becomes a single-quoted
                    // JavaScript string literal inside the javascript: URL.
                    articleWebView.loadUrl("javascript:commentShow(" + toJsString(url) + "," + toJsString(replyPartId) + "," + toJsString(replyRecordId) + ")");
                }
            }

        }
    }

    private static String toJsString(String value) {
        // String.valueOf turns null into the text "null", so a missing id reaches the script as
        // the string 'null'.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '.' || c == '-' || c == '_') {
                sb.append(c);
            } else {
                // Each UTF-16 char is escaped on its own, so a character outside the BMP becomes
                // two escapes for its surrogate pair, which JavaScript joins back.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    /**
     * Checks prefixes in a fixed order. Every matched custom scheme returns true so the WebView
     * does not try to load it. Unmatched URLs go to app-wide handlers.
     */
    private class SampleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The whole URL is percent-decoded first so that the JSON after data= can be parsed.
            if (url.startsWith("pcaction://big-photo")) {
                String s = null;
                try {
                    s = URLDecoder.decode(url, "UTF-8");
                    gotoBigImage(s);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("pcaction://webview_tel/")) {
                try {
                    // Everything after the prefix is shown as the number in a confirmation dialog.
                    // A call starts only after the user confirms.
                    final String number = url.replace("pcaction://webview_tel/", "");
                    Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle("确认").setMessage("确认拨打电话:" + number + "?")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (number != null && !"".equals(number)) {
                                        Mofang.onEvent(getActivity(), "车型库询底价", "电话咨询");
                                        // From API 23 CALL_PHONE is a runtime permission. Without
                                        // it the user is only told to grant it in settings, and no
                                        // call starts.
                                        if (Build.VERSION.SDK_INT>=23&&ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED){
                                            Toast.makeText(getContext(),"请到设置-权限管理中开启权限",Toast.LENGTH_SHORT).show();
                                        }else{
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();

                                }
                            }).create();
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("pcautobrowser://information-channel/")) {
                Mofang.onEvent(getActivity(), "article_link_400", "文章列表");
                gotoChannel(url);
                return true;
            } else if (url.startsWith("pcautobrowser://chezhudianping/")) {
                gotoChezhudianping(url);
                return true;
            } else if (url.startsWith("pcautobrowser://serial-Photo/")) {
                gotoSeriselPhoto(url);
                return true;
            } else if (url.startsWith("pcautobrowser://car-parameter/")) {// 车款参数
                gotoParameter(url);
                return true;
            } else if (url.startsWith("pcautobrowser://agents-detail/?")) {// 经销商报价
                gotoAgents(url);
                return true;
            } else if (url.startsWith("pcautobrowser://serial/")) {// 车系
                gotoSerial(url);
                return true;
            } else if (url.startsWith("pcautobrowser://article-tag/")) {// 文章tag
                gotoAriticleTagPage(url);
                return true;
            } else if (url.startsWith("pcaction://writeComment/")) {// 写评论
                comment2Part(url);
                return true;
            } else if (url.startsWith("pcaction://replyComment/")) {// 写回复
                comment2Floor(url);
                return true;
            } else if (url.startsWith("pcaction://loadMoreComment/")) {// 读更多评论
                showMoreComment(url);
                return true;
            } else if (url.startsWith("pcaction://user-center/")) {// 用户中心
                toUserCenter(url);
                return true;
            } else if (URLSkipUtil.skip2AppActivity(getActivity(), url)) {
                return true;
            } else if (url.startsWith("pcautobrowser://share/")) {
                Mofang.onEvent(getActivity(), "live-click", "分享单条直播");
                Uri uri = Uri.parse(url);
                String shareUrl = url.substring(url.indexOf("=") + 1);
                Uri uriShare = Uri.parse(shareUrl);
                String preViewStr = uriShare.getQueryParameter("zbTitle");
                share(shareUrl, preViewStr);
                return true;
            }
            // Any other URL goes to the general app URI dispatcher, whose return value decides
            // whether the WebView loads it itself.
            return AppUriJumpUtils.dispatchByUrl(getActivity(), null, url);
        }
    }

    /**
     * Bridge object exposed to page scripts as "webview". Only annotated methods can be called
     * from JavaScript.
     */
    class WebViewJavaScriptSInterface {
        @JavascriptInterface
        public void jsReturn(String result, String i) {}
    }

    /**
     * Handles the page request. doInBackground returns null, so onResponse works from the raw
     * response text.
     */
    private RequestCallBackHandler getDataHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int statusCode, Exception e) {
            // A failure clears the loading flag, stops the refresh indicator and reports failure
            // to the host if it is the live article activity.
            isDataLoading = false;
            ToastUtils.exceptionToast(getActivity(), e);
            webviewLayout.onRefreshComplete(false);

            if (getActivity() == null || !(getActivity() instanceof InformationLiveArticleActivity)) {
                return;
            }
            ((InformationLiveArticleActivity) getActivity()).notifyArticleDataLoaded(false);
        }

        @Override
        public void onResponse(Object resultObj, HttpManager.PCResponse response) {
            String html = response.getResponse();
            // Only a non-empty body clears the loading flag and is shown. An empty one leaves the
            // page and the refresh state unchanged.
            if (!TextUtils.isEmpty(html)) {
                isDataLoading = false;
                webviewLayout.onRefreshComplete(true);
                // Using the request URL as base and history URL lets relative links and resources
                // in the HTML resolve against the server.
                articleWebView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", url);
                articleWebView.setVisibility(View.VISIBLE);
                webviewLayout.setVisibility(View.VISIBLE);

                if (getActivity() == null || !(getActivity() instanceof InformationLiveArticleActivity)) {
                    return;
                }
                // Reads metadata from the HTML into the host's articleModel, which share and
                // comments use later. Whether that worked is passed on to the host.
                boolean success = LiveArticleModel.parseHtmlMeta(html, ((InformationLiveArticleActivity) getActivity()).articleModel);
                ((InformationLiveArticleActivity) getActivity()).notifyArticleDataLoaded(success);

            }
        }
    };

    /**
     * Only onFling acts. Every callback returns false, so the touch listener never consumes
     * events.
     */
    private GestureDetector.OnGestureListener myGestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null) {
                return false;
            }

            // A negative Y velocity is an upward fling. Faster than 100 pixels per second, it
            // collapses the host's description area, and the cast assumes the host is
            // InformationLiveArticleActivity.
            if (velocityY < -100) {
                ((InformationLiveArticleActivity) getActivity()).closeDescription();
            }
            // Returning false keeps the fling for the WebView's own scrolling.
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }
    };

    /**
     * Resumes the WebView, then logs a page-view event with the request URL and user id.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (articleWebView != null) {
            try {
                // Calls WebView.onResume through reflection. Any failure is only printed, and the
                // lifecycle goes on.
                Method m = articleWebView.getClass().getMethod("onResume");
                m.invoke(articleWebView);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        Mofang.onExtEvent(getActivity(), Config.LIVE_DETAIL, "page", url, 0, null, null, "channel2=-1;user_id=" + userId);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (articleWebView != null) {
            try {
                // Pauses the WebView through reflection, in the same way onResume resumes it.
                Method m = articleWebView.getClass().getMethod("onPause");
                m.invoke(articleWebView);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (articleWebView != null) {
            // Stores the WebView's back/forward list and related state in the fragment's
            // saved-state bundle.
            articleWebView.saveState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (articleWebView != null) {
            // Loading a blank page before the fragment is destroyed replaces the live article, so
            // its scripts and media stop.
            articleWebView.loadUrl("about:blank");
        }
        super.onDestroy();
    }
}
