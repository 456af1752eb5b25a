/*
 * Shows one video article: it builds a request URL from the launching intent's article id and
 * showVideo flag, fetches the page HTML through HttpManager, reads metadata such as title, images,
 * serialId and comment count from it, then loads the same HTML into a WebView with that URL as
 * base. When the page finishes, injected script hands the page's HTML back through the "pcaction"
 * JavaScript bridge, which fills the share URL, image and description; share and comment actions
 * depend on those fields. Links the page opens are caught by the WebViewClient and routed to
 * comment writing, sharing, related videos, video lists or other screens, while same-host links go
 * back through the fetch path. Collection state lives in isCollected, guarded by isCollecting, and
 * is checked over the network for logged-in users or in local storage otherwise. A connectivity
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package cn.com.fentara.android.browser.module.commonvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.EmotionCommentWriteActivity;
import cn.com.fentara.android.browser.module.information.InformationVedioActivity;
import cn.com.fentara.android.browser.module.information.video.VideoListActivity;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handles taps on the bottom-bar views through onClick, and receives connectivity changes through
 * setNetworkstate as the onNetworkListener given to NetworkReceiver.
 */
public class YoukuVideoActivity extends Activity implements View.OnClickListener, NetworkReceiver.onNetworkListener {

    private static final String TAG = "YoukuVideoActivity";

    private FrameLayout youku_root;

    /**
     * Video id taken by getBundleData, either from the first path segment of a pcautobrowser deep
     * link or from the "id" extra; separate from videoId below.
     */
    private String videoID;
    private String channelId;
    private TextView mCommentTv;
    private ImageView mCollectIv;
    private String xInreview;
    private BaseWebView articleWebView;
    private LinearLayout adPlanView;
    private LinearLayout writeCommentll;
    private TextView writeCommentTv;
    private CustomException exceptionView;
    private String kind;

    private boolean isCollecting;
    private boolean isCollected;
    private ImageView iv_back;


    /**
     * Starts as an empty string, but getIntentData can overwrite it with null from getStringExtra,
     * so readers test it with TextUtils.isEmpty.
     */
    private String id = "";
    private String xId;
    private String xNight;
    private String webviewUrl;
    /**
     * Parsed from the mediaType parameter of a videoDetail link; its value (0, 1 or 2) picks which
     * screen opens.
     */
    private int xMediaType;
    private String xMediaId;
    private String xShowVideo;
    private NetworkReceiver receiver;
    private String cover;
    private boolean isFromLocal = false;
    private String local_vid;
    private String articleId;
    private String shareUrl;
    private int showVideo;
    private String image;
    private String smallImage;
    private String title;
    private String duration;
    private String pubDate;
    private String viewCount;
    private String commentCount;

    /**
     * Read from page metadata with default 0; when it is 0 the video kind is cleared, and it is
     * sent as channel2 in the statistics events.
     */
    private int isYuanChuang;
    /**
     * Zero means the page metadata had no serialId; only a nonzero value triggers the view counter
     * and the page statistics event, and onResume repeats the event only when it is positive.
     */
    private int serialId;
    String userId = "";


    /**
     * Passed together with encoding to loadDataWithBaseURL when the fetched HTML is shown.
     */
    private final String mimeType = "text/html";
    private final String encoding = "UTF-8";

    /**
     * Written by onConfigurationChanged: landscape stores 0, portrait stores the portrait
     * constant.
     */
    private int ORIENTATION = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Makes sure the collection state is queried only after the first successful page response,
     * when articleId is already known.
     */
    private boolean isFirstLoad = true;
    /**
     * Chosen in onCreate from id or a fixed fallback; onNewIntent replaces it with the new
     * intent's "vid" extra.
     */
    private String videoId;

    /**
     * articleId and showVideo are read before onCreateNews because initUrl, called inside it,
     * builds webviewUrl from them and the first request is sent right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        articleId = intent.getStringExtra("xId");
        showVideo = intent.getIntExtra("showVideo", 0);
        String notification = intent.getStringExtra("notification");
        intent.getStringExtra("push_id");
        if (AccountUtils.isLogin(this)) {
            userId = AccountUtils.getUserId(this);
        }
        // Reports the notification extra to Mofang only when the activity was opened with one.
        if (!TextUtils.isEmpty(notification)) {
            Mofang.onNotificationClick(this, notification);
        }

        // onCreateNews sets the layout, builds the URL and starts the first fetch; iniView and
        // getIntentData run afterwards, so the first request uses the xId and showVideo values
        // read above.
        onCreateNews();
        iniView();

        getIntentData(getIntent());
        // When the intent carried no "vid", a fixed built-in id is used instead.
        if (TextUtils.isEmpty(id)) {
            videoId = "XODQwMTY4NDg0";
        } else {
            videoId = id;
        }
        initReceiver();
    }

    /**
     * For a logged-in user the server is asked whether the article is collected, and response code
     * 1 means it is; a null response changes nothing and leaves the icon alone. On a network
     * failure, and for users who are not logged in, the local store is read with type 8. Each path
     * that sets isCollected then redraws the icon with the animation.
     */
    private void setCollectState() {
        if (AccountUtils.isLogin(YoukuVideoActivity.this)) {
            CollectService4Network.isVideoCollected(YoukuVideoActivity.this, articleId, new CollectListener() {
                @Override
                public void onSuccess(JSONObject res) {
                    super.onSuccess(res);
                    if (res != null) {
                        if (res.optInt("code") == 1) {
                            isCollected = true;
                        } else {
                            isCollected = false;
                        }
                        initCollectionState(true);
                    }
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    isCollected = CollectService4Local.isCollectNew(articleId, 8);
                    initCollectionState(true);
                }
            });
        } else {
            isCollected = CollectService4Local.isCollectNew(articleId, 8);
            initCollectionState(true);
        }
    }

    /**
     * Listens for CONNECTIVITY_ACTION; the receiver is kept in a field so onDestroy can unregister
     * it.
     */
    private void initReceiver() {
        receiver = new NetworkReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    /**
     * Landscape hides the comment bar and the back button so the video can use the whole screen;
     * portrait shows them again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            writeCommentll.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
            ORIENTATION = 0;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            writeCommentll.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
            ORIENTATION = Configuration.ORIENTATION_PORTRAIT;
        }
    }

    /**
     * The order matters: setContentView must come before initView looks up views, setListeners
     * needs the views initView found, and loadData needs the webviewUrl that initUrl builds.
     */
    private void onCreateNews() {
        setContentView(R.layout.youku_layout);
        getBundleData();
        initUrl();
        initView();
        setListeners();
        loadData();
    }

    /**
     * A network state of 2 shows a toast warning about a metered connection before the new video
     * is loaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NetworkUtils.getNetworkState(this) == 2) {
            ToastUtils.show(this, "当前使用的是资费网络", 1500);
        }
        videoId = intent.getStringExtra("vid");
        articleId = intent.getStringExtra("xId");
        showVideo = intent.getIntExtra("showVideo", 0);
        cover = intent.getStringExtra("cover");
        // Unlike initUrl, showVideo is always sent as "1" here, whatever the extra held; for xId
        // 123 the URL carries vid=123, showVideo=1, inreview=0 and the app version name.
        webviewUrl = UrlBuilder.url(Urls.INFORMATION_VIDEO_URL410).param("vid", articleId).param("showVideo", "1")
                .param("inreview", "0").param("v", Env.versionName).build();
        // The fetch starts before getIntentData runs, so it uses the articleId read just above.
        loadData();
        getIntentData(intent);
    }

    /**
     * A local video keeps only video_id in local_vid and leaves id and articleId as they were; any
     * other intent overwrites id from "vid" and articleId from "xId", possibly with null.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            isFromLocal = intent.getBooleanExtra("isFromLocal", false);
            if (isFromLocal) {
                local_vid = intent.getStringExtra("video_id");
            } else {
                id = intent.getStringExtra("vid");
                articleId = intent.getStringExtra("xId");
            }
        }
    }

    private void iniView() {
        youku_root = (FrameLayout) findViewById(R.id.youku_root);
    }

    private void loadData() {
        // webviewUrl is passed both as the address and as the request tag; the result arrives in
        // getArticleHandle.
        HttpManager.getInstance().asyncRequest(webviewUrl, getArticleHandle, webviewUrl);
    }

    private void showLoadFail() {
        ToastUtils.showNetworkException(this);
    }

    /**
     * Share and the second message layout share onClick with the comment and collect buttons; the
     * back arrow goes straight to onBackPressed.
     */
    private void setListeners() {
        writeCommentTv.setOnClickListener(this);
        mCollectIv.setOnClickListener(this);
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                writeCommentll.setVisibility(View.VISIBLE);
                initUrl();
                loadData();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.information_article_share_layout).setOnClickListener(this);
        findViewById(R.id.information_messsage_layout2).setOnClickListener(this);

    }

    private void initUrl() {
        webviewUrl = UrlBuilder.url(Urls.INFORMATION_VIDEO_URL410).param("vid", articleId).param("showVideo", showVideo)
                .param("inreview", "0").param("v", Env.versionName).build();
    }

    /**
     * Looks up the bottom-bar and WebView views, sets the comment prompt, and prepares the WebView
     * with its JavaScript bridge and client.
     */
    private void initView() {
        mCommentTv = (TextView) findViewById(R.id.comment_count_tv);
        mCollectIv = (ImageView) findViewById(R.id.information_article_collection_btn);
        mCommentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the comment count calls the page's own setAnchor script function in the
                // WebView.
                if (articleWebView != null) {
                    articleWebView.loadUrl("javascript:setAnchor()");
                }
            }
        });
        articleWebView = (BaseWebView) findViewById(R.id.information_article_layout);
        adPlanView = (LinearLayout) findViewById(R.id.ad_plan_view);
        writeCommentTv = (TextView) findViewById(R.id.information_article_to_comment);
        // Env.alipayPacket equal to 1 selects the prompt that offers a red packet for commenting;
        // any other value shows the plain prompt.
        if (Env.alipayPacket == 1) {
            writeCommentTv.setText("    发表评论，拿支付宝红包");
        } else {
            writeCommentTv.setText("    我来说两句...");
        }
        writeCommentll = (LinearLayout) findViewById(R.id.information_article_bottom_layout);
        // The back button id comes from another module's R class, not this app's.
        iv_back = (ImageView) findViewById(com.aliyun.demo.R.id.iv_back);
        initWebview(articleWebView);
        // The bridge name "pcaction" must match the name used by the script injected in
        // onPageFinished, or showSource is never called and sharing stays disabled.
        articleWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");
        SampleWebViewClient mSampleWebViewClient = new SampleWebViewClient();
        articleWebView.setWebViewClient(mSampleWebViewClient);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        exceptionView.setWhiteMode();
        initWebViewColor();

    }

    private void initWebViewColor() {

        articleWebView.setBackgroundColor(Color.parseColor("#F5F5F5"));

    }

    /**
     * JavaScript must be on for both the pcaction bridge and the setAnchor calls. The database
     * path is the app-private "database" directory. Cookies are synced for webviewUrl, which
     * initUrl has already built because onCreateNews calls it before initView. Clearing history
     * and loading about:blank leaves the WebView empty until the fetched HTML arrives.
     */
    private void initWebview(BaseWebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSettings.setAllowFileAccess(true);//设置允许访问文件数据
        webSettings.setDatabaseEnabled(true);
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        webView.setScrollBarStyle(0);// 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        webView.syncCookie(this, webviewUrl);

        webView.clearHistory();
        webView.loadUrl("about:blank");
    }


    /**
     * A deep link whose scheme contains "pcautobrowser" supplies the video id as its first path
     * segment and shows a toast when there is none; any other launch reads "id" and "channelId"
     * from the extras.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        Uri intentUri = intent.getData();
        cover = intent.getStringExtra("cover");
        if (intentUri != null && intentUri.getScheme().contains("pcautobrowser")) {
            List<String> segments = intentUri.getPathSegments();
            if (segments != null && segments.size() > 0) {
                videoID = segments.get(0);
            } else {
                ToastUtils.showCenter(this, "找不到所需的视频", Toast.LENGTH_SHORT);
            }
        } else {
            Bundle bundle = getIntent().getExtras();
            videoID = bundle.getString("id");
            channelId = bundle.getString("channelId");
        }

    }


    /**
     * Dispatches bottom-bar taps by view id.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.information_article_share_layout) {
            shareWeibo();
        } else if (v.getId() == R.id.app_back_layout) {
            this.onBackPressed();
            finish();
        } else if (v.getId() == R.id.information_article_to_comment) {
            // Writing a comment needs login; when logged in, the writer opens only once shareUrl
            // has been filled by the bridge's showSource, and otherwise the tap does nothing.
            if (!AccountUtils.isLogin(this)) {
                IntentUtils.startActivity(this, LoginActivity.class, null);
            } else {
                if (!TextUtils.isEmpty(shareUrl)) {
                    ArticleModel articleModel = new ArticleModel();
                    articleModel.setTopicUrl(shareUrl);
                    articleModel.setTitle(articleWebView.getTitle());
                    articleModel.setTopicId("");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("articleModel", articleModel);
                    IntentUtils.startActivity(this, EmotionCommentWriteActivity.class, bundle);
                }
            }
        } else if (v.getId() == R.id.information_article_collection_btn) {
            // A logged-in user on an isDalbelia build whose hadBind is 0 must first pass
            // PostValidateActivity with request code 112; onActivityResult then re-queries the
            // collection state instead of toggling it.
            if (AccountUtils.isLogin(YoukuVideoActivity.this)) {
                if (DalbeliaBrowser.isDalbelia &&
                        DalbeliaBrowser.hadBind == 0) {
                    Intent intent = new Intent(this, PostValidateActivity.class);
                    startActivityForResult(intent, 112);
                } else {
                    changeColletionState();
                }
            } else {
                changeColletionState();
            }
        } else if (v.getId() == R.id.information_messsage_layout2) {
            if (articleWebView != null) {
                articleWebView.loadUrl("javascript:setAnchor()");
            }
        }
    }

    /**
     * Three guards come first: title is set only from page metadata, so collecting is refused
     * until a page has loaded; there must be a network; and no other request may be pending. The
     * update broadcast with type 8 goes out before the outcome is known. Logged-in users collect
     * or cancel on the server depending on isCollected, where code 0 means success. Other users
     * toggle the local store directly, and isCollecting is reset at once.
     */
    private void changeColletionState() {
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(this, "无法收藏", Toast.LENGTH_SHORT);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "无法联网，操作无法执行", Toast.LENGTH_SHORT);
            return;
        }
        if (isCollecting) {
            ToastUtils.show(this, "正在请求，请稍侯……", Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("type", 8);
        intent.setAction("collection_update_broadcast");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Set before the asynchronous call; each of its success and failure callbacks resets it,
        // so a second tap while a request is pending only gets a wait toast.
        isCollecting = true;
        if (AccountUtils.isLogin(this)) {
            if (!isCollected) {
                CollectService4Network.collectVideoArticle(this, articleId, new CollectListener() {
                    @Override
                    public void onSuccess(JSONObject jobj) {
                        if (!TextUtils.isEmpty(jobj.optString("desc"))) {
                            if (jobj.optInt("code") == 0) {
                                try {
                                    ToastUtils.show(YoukuVideoActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                                    Mofang.onExtEvent(YoukuVideoActivity.this, Config.VIDEO_COLLECT_SUCCESS, "event", webviewUrl, 0, new String[]{serialId + ""},
                                            null, null);
                                    isCollected = true;
                                    initCollectionState(true);
                                } catch (Exception e) {
                                    ToastUtils.show(YoukuVideoActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                                }
                            } else {
                                ToastUtils.show(YoukuVideoActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastUtils.show(YoukuVideoActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                        }
                        isCollecting = false;
                    }

                    @Override
                    public void onFailure() {
                        isCollecting = false;
                        ToastUtils.show(YoukuVideoActivity.this, "收藏失败", Toast.LENGTH_SHORT);
                    }
                }, false);
            } else {
                CollectService4Network.cancelVideo(this, articleId, new CollectListener() {
                    @Override
                    public void onSuccess(JSONObject jobj) {
                        if (!TextUtils.isEmpty(jobj.optString("desc"))) {
                            if (jobj.optInt("code") == 0) {
                                ToastUtils.show(YoukuVideoActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
                                // A successful server cancel also removes the local copy, so the
                                // local fallback in setCollectState does not report it as
                                // collected.
                                CollectService4Local.cancelVideoArticle(articleId);
                                isCollected = false;
                                initCollectionState(true);
                            } else {
                                ToastUtils.show(YoukuVideoActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
                            }
                        }
                        isCollecting = false;
                    }

                    @Override
                    public void onFailure() {
                        isCollecting = false;
                        ToastUtils.show(YoukuVideoActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
                    }
                });
            }
        } else {
            if (isCollected) {
                CollectService4Local.cancelVideoArticle(articleId);
                ToastUtils.show(this, "取消收藏成功", Toast.LENGTH_SHORT);
                isCollected = false;
                initCollectionState(true);
            } else {
                // The local entry stores the metadata read in onResponse, with a fixed type value
                // of 2, plus kind and id.
                CollectService4Local.collectVideo(articleId, title, image, smallImage, 2, duration, viewCount, pubDate, kind, id);
                ToastUtils.show(this, "收藏成功", Toast.LENGTH_SHORT);
                Mofang.onExtEvent(YoukuVideoActivity.this, Config.VIDEO_COLLECT_SUCCESS, "event", webviewUrl, 0, new String[]{serialId + ""},
                        null, null);
                isCollected = true;
                initCollectionState(true);
            }
            isCollecting = false;
        }
    }

    /**
     * The icon always reflects isCollected; the scale animation plays only when hasAnim is true.
     */
    private void initCollectionState(boolean hasAnim) {
        if (isCollected) {
            mCollectIv.setImageResource(R.drawable.black_app_collection_have);
        } else {
            mCollectIv.setImageResource(R.drawable.black_car_model_collect_befor);
        }
        if (hasAnim) {
            mCollectIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.article_mode_scale_in));
        }
    }

    /**
     * State 0 shows a centred no-connection toast; every state is returned unchanged.
     */
    @Override
    public int setNetworkstate(int networkstate) {
        switch (networkstate) {
            case 0:
                ToastUtils.showCenter(this, "当前无网络连接", 1500);
                break;
        }
        return networkstate;
    }

    /**
     * Handles the page fetch for both webviewUrl and same-host links from
     * shouldOverrideUrlLoading.
     */
    RequestCallBackHandler getArticleHandle = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse paramT) {
            // Returns no parsed object, so onResponse reads the raw HTML from the response
            // instead.
            return null;
        }

        @Override
        public void onFailure(int paramInt, Exception paramException) {
            articleWebView.setVisibility(View.GONE);
            writeCommentll.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

        @Override
        public void onResponse(Object paramObject, HttpManager.PCResponse paramT) {
            try {
                if (paramT.getResponse() == null || paramT.getResponse().equals("")) {
                    showLoadFail();
                } else {
                    String content = paramT.getResponse();
                    MetadataUtils.Metadata metaData = MetadataUtils.praseHtml(content);
                    if (metaData != null) {
                        title = metaData.getString("title", null);
                        image = metaData.getString("image", null);
                        smallImage = metaData.getString("smallImage", null);
                        serialId = metaData.getInt("serialId", 0);

                        isYuanChuang = metaData.getInt("isYuanChuang", 0);
                        duration = metaData.getString("duration", "");
                        // pubDate is stored in the metadata as a Long and is turned into a decimal
                        // string for the local collection record.
                        pubDate = "" + ((Long) metaData.get("pubDate")).longValue();
                        kind = metaData.getString("videoKind", "");
                        if (isYuanChuang == 0) {
                            kind = "";
                        }
                        viewCount = metaData.getString("viewCount", "");
                        commentCount = metaData.getInt("commentCount", 0) + "";
                        // The counter key appends the serialId to the page URL as a uuid
                        // parameter; with serialId 0 no counter or page event is sent.
                        if (serialId != 0) {
                            CountUtils.incCounterAsyn(Config.COUNTER_VIDEO_ARTICLE, webviewUrl + "&uuid=" + serialId, isYuanChuang, userId);
                            Mofang.onExtEvent(YoukuVideoActivity.this, Config.VIDEO_DETAIL, "page", webviewUrl, 0, new String[]{serialId + ""},
                                    null, "channel2=" + isYuanChuang + ";user_id=" + userId);
                        }
                    }
                    if (isFirstLoad) {
                        setCollectState();
                        isFirstLoad = false;
                    }
                    // The badge shows counts up to 999 as they are and caps higher ones, so 42
                    // shows "42" and 1500 shows "999+"; "0" hides it.
                    if (!StringUtils.isEmpty(commentCount) && !commentCount.equals("0")) {
                        mCommentTv.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(commentCount) <= 999) {
                            mCommentTv.setText(commentCount);
                        } else if (Integer.parseInt(commentCount) > 999) {
                            mCommentTv.setText("999+");
                        }

                    } else {
                        mCommentTv.setVisibility(View.GONE);
                    }
                    // Allows reply links to open the comment writer; onReceivedError clears it
                    // again.
                    isJumpCommentsActivity = true;
                    // The base URL is always webviewUrl, even when the HTML came from a same-host
                    // link, so onPageFinished compares against it.
                    articleWebView.loadDataWithBaseURL(webviewUrl, content, mimeType, encoding, webviewUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void jumpInforCenterActivity(String url) {
        if (!TextUtils.isEmpty(url)) {
            url = url.replaceAll("pcautobrowser://m", "");
            Bundle bundle = URLUtils.decodeUrl(url);
            IntentUtils.startActivity(this, OtherInforCenterMainActivity.class, bundle);
        }
    }

    /**
     * True only after a page response has been loaded and no WebView error has arrived since; it
     * gates the reply links.
     */
    private boolean isJumpCommentsActivity = false;

    /**
     * A reply link needs login; the topicId and topicUrl parameters go into an ArticleModel, with
     * the title taken from the WebView, and "from" is set to "vedio" for the writer screen.
     */
    private void jumpCommentsActivity(String url) {
        if (!AccountUtils.isLogin(this)) {
            IntentUtils.startActivity(this, LoginActivity.class, null);
        } else {
            if (!TextUtils.isEmpty(url)) {
                url = url.replaceAll("pcautobrowser://reply", "");
                if (isJumpCommentsActivity) {
                    Bundle bundle = URLUtils.decodeUrl(url);
                    ArticleModel articleModel = new ArticleModel();
                    articleModel.setTopicId(bundle.getString("topicId"));
                    articleModel.setTopicUrl(bundle.getString("topicUrl"));
                    articleModel.setTitle(articleWebView.getTitle());
                    bundle.putSerializable("articleModel", articleModel);
                    bundle.putString("from", "vedio");
                    IntentUtils.startActivity(this, EmotionCommentWriteActivity.class, bundle);
                } else {
                    ToastUtils.show(YoukuVideoActivity.this, getResources().getString(R.string.hit_network_failure),
                            Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Needs a network and isShare, which becomes true only after the bridge has received the page
     * source; otherwise it does nothing.
     */
    private void shareWeibo() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        if (isShare) {
            showWeibo();
        }
    }


    /**
     * Set by showSource; until then share links from the page and the share button do nothing.
     */
    private boolean isShare = false;
    /**
     * Used as the share description when the page metadata has no desc or cannot be parsed.
     */
    private static String DEFAULT_DESC_VIDEO = "这个视频很好，我强烈推荐给你，点击查看精彩视频。";
    private String imageUrl = "";
    private String desc = "";

    /**
     * Exposed to page script as "pcaction"; WebView calls these methods on its own background
     * thread, not the UI thread.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            // isShare becomes true even when parsing fails, in which case sharing goes ahead with
            // an empty share URL, no image and the default description.
            isShare = true;
            try {
                MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(html);
                shareUrl = metadata.getString("shareUrl", "");
                imageUrl = metadata.getString("image", "");
                desc = metadata.getString("desc", DEFAULT_DESC_VIDEO);
            } catch (Exception e) {
                shareUrl = "";
                imageUrl = "";
                desc = DEFAULT_DESC_VIDEO;
            }

        }

        @JavascriptInterface
        public boolean isInstallWX() {
            if (isExistApp(YoukuVideoActivity.this, "com.tencent.mm")) {
                return true;
            } else {
                return false;
            }
        }

        @JavascriptInterface
        public boolean isInstallQQ() {
            if (isExistApp(YoukuVideoActivity.this, "com.tencent.mm")) {
                return true;
            } else {
                if (isExistApp(YoukuVideoActivity.this, "com.tencent.mobileqq")) {
                    return true;
                } else if (isExistApp(YoukuVideoActivity.this, "com.tencent.mobileqq")) {
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Resets the MFSnsShare image flags, builds the share content and shares straight to the
     * platform named in the link, with no platform picker. A target string matching none of the
     * four names shares nothing.
     */
    private void gotoShare(String target) {
        MFSnsShare.isHttpImage = false;
        MFSnsShare.imageDownDone = false;
        MFSnsShare mfSnsShare = MFSnsShareService.getMfSnsShare();
        // set content
        MFSnsShareContent content = new MFSnsShareContentDecoration(this);
        String title = null;
        if (!TextUtils.isEmpty(articleWebView.getTitle())) {
            // Removes the first bracketed segment, so "[Video] Test drive" becomes " Test drive".
            title = articleWebView.getTitle().replaceFirst("\\[[^\\[]+\\]", "");
        }
        String hideContent = getString(R.string.fentara_topic) + shareUrl + "，下载地址：http://www1.autoapp.example/mobile/download.html";
        content.setWapUrl(shareUrl);
        content.setTitle(title);
        content.setUrl(shareUrl);
        // Falls back to a fixed image when the page gave none.
        if (TextUtils.isEmpty(imageUrl)) {
            content.setImage("https://www1.autoapp.example/app/84.jpg?20150923");
        } else {
            content.setImage(imageUrl);
        }
        content.setContent(title);
        content.setHideContent(hideContent);
        content.setDescription(desc);

        MFSnsShareAdapterListener listener = new MFSnsShareAdapterListener("视频页-分享页面", shareUrl) {
            @Override
            public void onSucceeded(Context context) {
            }
        };
        // set image
        MFSnsShareUtil.setImage(this, content.getImage());
        // 1: wechat, 2: moments, 3: qq, 4: qzone
        if (target.contains("target=wechat")) {
            mfSnsShare.share(this, 1, content, listener);
        } else if (target.contains("target=moments")) {
            mfSnsShare.share(this, 2, content, listener);
        } else if (target.contains("target=qq")) {
            mfSnsShare.share(this, 3, content, listener);
        } else if (target.contains("target=qzone")) {
            mfSnsShare.share(this, 4, content, listener);
        }
    }

    /**
     * Builds the same content as gotoShare but opens the platform picker instead of sharing
     * directly. The listener is handed over through a static setter, and the share service is
     * swapped to MFSnsShareExceptDesc before the picker starts.
     */
    private void showWeibo() {

        MFSnsShareContent content = new MFSnsShareContentDecoration(this);
        String title = null;
        if (!TextUtils.isEmpty(articleWebView.getTitle())) {
            title = articleWebView.getTitle().replaceFirst("\\[[^\\[]+\\]", "");
        }
        String hideContent = getString(R.string.fentara_topic) + shareUrl + "，下载地址：http://www1.autoapp.example/mobile/download.html";
        content.setWapUrl(shareUrl);
        content.setTitle(title);
        content.setUrl(shareUrl);
        if (TextUtils.isEmpty(imageUrl)) {
            content.setImage("https://www1.autoapp.example/app/84.jpg?20150923");
        } else {
            content.setImage(imageUrl);
        }
        content.setContent(title);
        content.setHideContent(hideContent);
        content.setDescription(desc);
        android.content.Intent intent = new android.content.Intent(this, MFSnsSelectPlatformNewActivity.class);
        intent.putExtra("content", content);

        MFSnsShareAdapterListener listener =
            new MFSnsShareAdapterListener("视频页-分享页面", shareUrl);

        MFSnsSelectPlatformNewActivity.setShareListener(listener);

        MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
        startActivity(intent);
    }

    /**
     * Routes links the page opens: statistics are logged first, then the first matching scheme
     * handles the link. Returning true keeps the WebView from loading it.
     */
    private class SampleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundle bundle = new Bundle();

            // These checks only log statistics; links that start with kind_video_list_top,
            // kind_video_list_bottom or person_video_list then fall through to the list branches
            // further down, since the contains tests there match them too.
            if (url.startsWith("pcautobrowser://person_video_list") || url.startsWith("pcautobrowser://kind_video_list_bottom")) {
                Mofang.onExtEvent(YoukuVideoActivity.this, Config.TA_VIDEO, "event", "", 0,
                        null, null, null);
            } else if (url.startsWith("pcautobrowser://kind_video_list_top")) {
                Mofang.onExtEvent(YoukuVideoActivity.this, Config.KIND_VIDEO, "event", "", 0,
                        null, null, null);
            }
            if (url.startsWith("pcautobrowser://reply")) {
                jumpCommentsActivity(url);
                return true;
            } else if (url.startsWith("pcautobrowser://serial/")) {
                Mofang.onExtEvent(YoukuVideoActivity.this, Config.VIDEO_DETAIL_CAR_SERIAL, "event", "", 0,
                        null, null, null);
                AppUriJumpUtils.dispatchByUrl(YoukuVideoActivity.this, articleWebView, url);
                return true;
            } else if (url.startsWith("pcautobrowser://modelPayment/")) {
                Mofang.onExtEvent(YoukuVideoActivity.this, Config.VIDEO_DETAIL_BY_STAGES, "event", "", 0,
                        null, null, null);
                String paymentUrl = "";
                try {
                    paymentUrl = url.split("url=")[1];
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(paymentUrl)) {
                    Bundle data = new Bundle();
                    data.putString("url", paymentUrl);
                    data.putInt("type", 1);
                    IntentUtils.startActivity(YoukuVideoActivity.this, PullScreenWebViewActivityForFenqi.class, data);
                }
                return true;
            } else if (url.startsWith("pcautobrowser://m")) {
                jumpInforCenterActivity(url);
                return true;
            } else if (url.contains("pcaction://appSupport")) {
                return true;
            } else if (url.startsWith("pcautobrowser://share")) {
                Mofang.onEvent(YoukuVideoActivity.this, "video_click", "点击分享");
                if ((url.contains("target=wechat") ||
                        url.contains("target=moments") ||
                        url.contains("target=qq") ||
                        url.contains("target=qzone"))) {
                    if (isShare) {
                        gotoShare(url);
                    }
                } else {
                    shareWeibo();
                }
                return true;
            } else if (url.startsWith("pcautobrowser://videoDetail")) {
                Mofang.onEvent(YoukuVideoActivity.this, "video_click", "相关视频");
                try {
                    Map<String, String> params = URLUtils.getParams(url);
                    xId = params.get("vid");
                    xNight = params.get("night");
                    xInreview = params.get("inreview");
                    xMediaType = Integer.parseInt(params.get("mediaType"));
                    xMediaId = params.get("mediaId");
                    xShowVideo = params.get("showVideo");
                    cover = params.get("cover");
                    switch (xMediaType) {
                        case 0:
                            bundle.putString("id", xId);
                            IntentUtils.startActivity(YoukuVideoActivity.this, InformationVedioActivity.class, bundle);
                            finish();
                            break;
                        case 1:
                            bundle.putString("vid", xId);
                            bundle.putString("mediaId", xMediaId);
                            bundle.putString("mediaUrl", xMediaId);
                            bundle.putString("cover", cover);
                            IntentUtils.startActivity(YoukuVideoActivity.this, LocationVideoActivity.class, bundle);
                            finish();
                            break;
                        case 2:
                            bundle.putString("vid", xMediaId);
                            bundle.putString("xId", xId);
                            bundle.putString("cover", cover);
                            IntentUtils.startSameActivity(YoukuVideoActivity.this, YoukuVideoActivity.class, bundle);
                            break;
                    }
                } catch (Throwable e) {
                }
                return true;
            } else if (url.contains("pcautobrowser://kind_video_list")) {
                Intent intent = new Intent(YoukuVideoActivity.this, VideoListActivity.class);
                Map<String, String> params = URLUtils.getParams(url);
                // The list URL asks for pages of 20 with view counts, for the kindId taken from
                // the link; the name parameter is URL-decoded for the title, and type 1 marks a
                // kind list.
                intent.putExtra("url",
                        UrlBuilder.url(Urls.RECOMMEND_VIDEO_LIST_URL).param("kindId", params.get("kindId"))
                                .param("pageSize", 20).param("viewCount", true).build());
                try {
                    intent.putExtra("name", URLDecoder.decode(params.get("name"), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                intent.putExtra("type", 1);
                startActivity(intent);
                return true;
            } else if (url.contains("pcautobrowser://person_video_list")) {
                Intent intent = new Intent(YoukuVideoActivity.this, VideoListActivity.class);
                Map<String, String> params = URLUtils.getParams(url);
                // Same as the kind list but keyed by personId, with type 2.
                intent.putExtra("url",
                        UrlBuilder.url(Urls.PERSON_VIDEO_LIST_URL).param("personId", params.get("personId"))
                                .param("pageSize", 20).param("viewCount", true).build());
                try {
                    intent.putExtra("name", URLDecoder.decode(params.get("name"), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                intent.putExtra("type", 2);
                startActivity(intent);
                return true;
            } else if (url.startsWith("pcautobrowser://recommend-counter/")) {
                return true;
            } else if (AppUriJumpUtils.dispatchByUrl(YoukuVideoActivity.this, articleWebView, url, Config.COUNTER_ARTICLE)) {
                return true;
            } else if (isSameHost(url, webviewUrl)) {
                HttpManager.getInstance().asyncRequest(url, getArticleHandle, url);
                return true;
            } else {
                return false;
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            exceptionView.loading();
        }

        @Override
        public void onPageFinished(WebView v, String url) {
            super.onPageFinished(v, url);
            // Only the main page triggers the bridge. The injected script wraps the document's
            // inner HTML in head tags and passes it to showSource so the metadata parser can read
            // the share fields.
            if (url.equals(webviewUrl)) {
                articleWebView.setVisibility(View.VISIBLE);
                exceptionView.loaded();
                articleWebView.loadUrl("javascript:window.pcaction.showSource('<head>'+" + "document.getElementsByTagName('html')[0]" +
                        ".innerHTML+'</head>');");
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            isJumpCommentsActivity = false;
            articleWebView.setVisibility(View.GONE);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (articleWebView != null) {
            articleWebView.onPause();
        }
        Mofang.onPause(this);
    }

    /**
     * The first onResume runs before the page response arrives, so serialId is still 0 and only
     * later resumes repeat the page event.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (articleWebView != null) {
            articleWebView.onResume();
        }
        Mofang.onResume(this, "资讯-视频终端页");
        if (serialId > 0) {
            Mofang.onExtEvent(YoukuVideoActivity.this, Config.VIDEO_DETAIL, "page", webviewUrl, 0, new String[]{serialId + ""},
                    null, "channel2=" + isYuanChuang + ";user_id=" + userId);
        }
    }

    /**
     * The WebView is detached from its parent and emptied before destroy; the receiver registered
     * in onCreate is unregistered before super.onDestroy.
     */
    @Override
    protected void onDestroy() {

        if (articleWebView != null) {
            ViewGroup parent = (ViewGroup) articleWebView.getParent();
            if (parent != null) {
                parent.removeView(articleWebView);
            }
            articleWebView.removeAllViews();
            articleWebView.destroy();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Compares hosts case-insensitively, so a host of M.Example matches m.example; a null argument
     * or an address with no host gives false.
     */
    private boolean isSameHost(String url, String baseUrl) {
        if (url == null || baseUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(baseUrl).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }

    /**
     * Collects the package names of every installed package, including uninstalled ones whose data
     * was kept, and checks whether the given name is among them.
     */
    public boolean isExistApp(Activity context, String packageName) {
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(
                PackageManager.GET_UNINSTALLED_PACKAGES);

        List<String> pName = new ArrayList<String>();
        for (PackageInfo packageInfo : packageInfos) {
            pName.add(packageInfo.packageName);
        }
        if (pName.contains(packageName)) {
            return true;
        }

        return false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 112 is the request code used when opening PostValidateActivity; the collection state is
        // re-queried whatever the result code.
        if (requestCode == 112) {
            setCollectState();
        }
    }

}
