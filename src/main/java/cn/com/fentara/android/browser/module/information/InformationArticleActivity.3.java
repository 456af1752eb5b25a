package cn.com.fentara.android.browser.module.information;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.model.MJsonObject;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.browser.utils.RandomBbsUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollListView;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollingBaseWebView;
import cn.com.fentara.android.browser.module.widget.ShareLayoutArticle;
import cn.com.fentara.android.browser.utils.JsUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.webview.VideoWebChromeClient;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import java.util.ArrayList;
import java.util.List;

/**
 * 图文资讯文章详情
 */
@SuppressLint("JavascriptInterface")
public class InformationArticleActivity extends BaseShareNewFrgmentActivity implements ShareLayout.ShareInterface,
        ShareLayout.CodeDisplayInterface, ShareLayout.PicCradInitInterface {

    private ImageView topRightMenu1, topRightMenu2;
    /**
     * 文章页面
     */
    private NestedScrollingBaseWebView articleWebView;
    /**
     * 最外层布局
     */
    private NestedScrollListView listView;
    /**
     * 评论布局
     */
    private View layout;
    /**
     * 评论头部
     */
    private View commentHeadLayout;
    private LinearLayout commentHeadLayout1;
    private RelativeLayout commentHeaderTop, commentHeaderTop1;
    private boolean toWeb;

    private TextView commentView;
    private ArticleCommentAdapter commentAdapter;
    private ArrayList<Comment> comments;

    private ImageView shareWechat, shareWxMoments, shareCard;
    private TextView commentTypeHot, commentTypeNewest;
    /**
     * 索引标签 1
     */
    private TextView commentTypeHot1;
    /**
     * 索引标签 2
     */
    private TextView commentTypeNewest1;
    /**
     * 车系 头部布局
     */
    private LinearLayout head_serial_layout1, head_serial_layout2;
    /**
     * 车系 中间布局
     */
    private LinearLayout serial_center1, serial_center2;
    /**
     * serial 车系区域文字
     */
    private TextView serial_typeTv1, serial_typeTv2, serial_titleTv1, serial_titleTv2, serial_priceTv1, serial_priceTv2;
    /**
     * serial 车系头图
     */
    private ImageView serial_picIm1, serial_picIm2;
    /**
     * 投票切换按钮
     */
    private HorizontalScrollView commentVoteLayout, commentVoteLayout1;
    /**
     * 投票标签
     */
    private TextView[] commentVotes;
    private TextView commentVotes1[];
    /**
     * toast
     */
    private LinearLayout commentToastLayout1;
    private CornerImageView commentToastAvatar1;
    private TextView commentToastContent1;
    /**
     * 气泡
     */
    private ImageView pageGuide;
    /**
     * 启用手势
     */
    private boolean gesture;
    /**
     * Toast
     */
    private LinearLayout commentToastLayout;
    /**
     * Toast 头像
     */
    private CornerImageView commentToastAvatar;
    private TextView commentToastContent;
    private RelativeLayout toastLayout;
    private boolean isFirstPage;
    /**
     * 顶部topLayout
     */
    private View headLayout, headLayout1, headLayout2;
    private RelativeLayout headLayoutBg;
    /**
     * 头部返回按钮
     */
    private ImageView appBackBtn, appBackBtn1, appBackBtn2;

    private View emptyView, loadView;
    private LinearLayout ll_buoy_view;
    private LinearLayout adPlanView;
    private CornerImageView userImg;
    private RelativeLayout messageLayout;
    private TextView messageNums;
    private CustomException exceptionView;
    private EmbedAd embedAd;
    private LocalBroadcastManager mLocalBroadcastManager;
    private String transferSerialId;
    private String articleId;
    private String channelId;
    private String channelName;
    private String carserialId;
    private String commentType;
    private int currentPage;
    private String webUrl;
    private String webViewUrl;
    private String template;
    private String uuid;
    private String orgHeadPic;
    private boolean isLiveArticle;
    private boolean isLoad;
    private boolean hideCommentToast;
    private int fontSize;
    private boolean isFromInfoCenterReply;
    private BroadcastReceiver caiDan;
    private View.OnClickListener clickListener;
    private NestedScrollListView.PullAndRefreshListViewListener pullAndRefreshlistListener;
    private ArticleCommentAdapter.OnChildViewClickListener childViewClickListener;
    private GestureDetector.OnGestureListener myGestureListener;
    private VideoWebChromeClient webChromeClient;
    /**
     * 获取滑动方向
     */
    private int getOrientation(float dx, float dy) {
        // Horizontal wins only when |dx| is strictly larger, so equal magnitudes and a zero
        // movement fall to the vertical branch. There, dy <= 0 (including no movement at all)
        // returns 116.
        if (Math.abs(dx) > Math.abs(dy)) {
            return (dx > 0) ? 114 : 108;
        } else {
            return (dy > 0) ? 98 : 116;
        }
    }

    private GestureDetector gestureDetector;
    /** 直播 */
    private boolean live;

    @Override
    protected Integer getLayoutResID() {
        return R.layout.information_article_activity;
    }

    @Override
    protected void setShareLayoutChild() {
        super.setShareLayoutChild();
        // articleId is read at this point, so the share layout receives whatever id has been
        // parsed by then.
        mShareLayout = new ShareLayoutArticle(this, articleId, ll_share_layout_src);
        mShareLayout.setCodeDisplayInterface(this);
        // The share layout stays invisible until something else shows it.
        mShareLayout.setVisibility(View.INVISIBLE);
        mShareLayout.setShareInterface(this);
    }

    /**
     * 注册广播
     */
    private void registerLocalBroadcastReceiver(String action, BroadcastReceiver localBroadcastReceiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // Intents that carry categories match this filter only if each of their categories is
        // listed here.
        intentFilter.addCategory("cn.com.dalbelia.android.browser.caidan.category");
        // LocalBroadcastManager delivers only broadcasts sent within this process.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.registerReceiver(localBroadcastReceiver, intentFilter);
    }

    protected void hideSoftInput() {
        // There is nothing to hide when no view holds focus. The window check guards the
        // decor-view calls below.
        if (getCurrentFocus() != null && getWindow() != null) {
            getWindow().getDecorView().clearFocus();
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The flag is static, so it is shared by every instance and outlives this activity. This class
     * only ever sets it to true.
     */
    public static boolean isHomeBack;

    @Override
    protected void onStop() {
        super.onStop();
        live = false;
        hideSoftInput();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Only the topmost task is requested. If its top activity belongs to another package, the
        // app has left the foreground and isHomeBack is set.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
        if (list != null && !list.isEmpty() && !list.get(0).topActivity.getPackageName().equals(getPackageName())) {
            InformationArticleActivity.isHomeBack = true;
        }
    }

    @Override
    protected void initIntent() {
        // getBunndleData fills articleId, page, template and channel fields, which initUrl reads
        // later in onInit.
        super.initIntent();
        getBunndleData();
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The full-screen ad flag is one-shot and is cleared as soon as an article opens.
        if (Env.isPullscreenAd) {
            Env.isPullscreenAd = false;
        }
        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.caidan", caiDan);
        toWeb = false;
        isFirstPage = true;
        // initUrl must run before loadData because it fills webViewUrl. initViews must also run
        // first, because it creates articleWebView.
        initUrl();
        initViews();
        embedAd = new EmbedAd();
        // isLoad is cleared before the first load, the same way the reload path clears it.
        isLoad = false;
        loadData(webViewUrl, false);
        Mofang.onEvent(this, "article_reads_400", "文章阅读次数");
    }

    private void getBunndleData() {
        Intent outsideIntent = getIntent();
        if (outsideIntent != null) {
            Uri uri = getIntent().getData();
            if (null != uri && uri.getScheme().contains("pcautobrowser")) {//外部唤醒
                List<String> pathList = uri.getPathSegments();
                if (null != pathList && pathList.size() > 0) {
                    articleId = pathList.get(0);
                } else {
                    // articleId stays null here, so initUrl will return without building a URL.
                    ToastUtils.show(this, "找不到所需的文章", 0);
                }
            } else {
                Bundle bundle = outsideIntent.getExtras();
                if (bundle != null) {
                    articleId = bundle.getString("id");
                    String mofangNotificaion = outsideIntent.getStringExtra("notification");
                    outsideIntent.getStringExtra("push_id");
                    transferSerialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
                    if (!TextUtils.isEmpty(mofangNotificaion)) {
                        Mofang.onNotificationClick(this, mofangNotificaion);
                    }
                    isFromInfoCenterReply = bundle.getBoolean("isFromInfoCenterReply", false);
                    // A pageNo extra overrides currentPage only when it is positive. A value of 0
                    // or a missing value leaves it unchanged.
                    if (bundle.getInt("pageNo") > 0) {
                        currentPage = bundle.getInt("pageNo");
                    }
                    MJsonObject jsonobject = getIntent().getParcelableExtra("jsonobject");
                    // When a jsonobject is present, its pageNo wins over the extra: non-empty text
                    // is parsed, and a missing or empty value resets the page to 1.
                    if (jsonobject != null) {
                        String pageNo = jsonobject.getValue("pageNo");
                        // template may stay null here, and initUrl then sends "(null)" for it.
                        template = jsonobject.getValue("template");
                        if (null != pageNo && !pageNo.equals("")) {
                            currentPage = Integer.parseInt(pageNo);
                        } else {
                            currentPage = 1;
                        }
                    }
                    channelId = bundle.getString("channelId");
                    channelName = bundle.getString("channelName");
                    carserialId = bundle.getString("carserialId");
                }
            }
        }
    }

    /**
     * getData
     */
    private void initUrl() {
        // Without an article id no URL is built, and webViewUrl keeps its previous value, which is
        // null on the first load.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        fontSize = SettingSaveUtil.getTextSizeState(this);
        // picRule stays 2 unless the network state equals 2. Only then does the user's saved
        // picture setting apply.
        int picRule = 2;
        if (NetworkUtils.getNetworkState(this) == 2) {
            picRule = SettingSaveUtil.getPicruleState(this);
        }
        UrlBuilder.ParamsBuilder params = UrlBuilder.url(webUrl).param("inreview", "0");
        // Any id containing "?template" marks a live article, but only the exact "?template=live"
        // suffix is stripped, so "123?template=live" becomes "123". Any other template text stays
        // inside the id even though the article is still flagged live.
        if (articleId.contains("?template")) {
            articleId = articleId.replace("?template=live", "");
            params.param("template", "live");
            isLiveArticle = true;
        } else if (!TextUtils.isEmpty(template)) {
            params.param("template", template);
            isLiveArticle = false;
        } else {
            isLiveArticle = false;
            // When no template is known, the literal text "(null)" is sent, not an empty
            // parameter.
            params.param("template", "(null)");
        }

        // Pages 0 and 1 omit pageNo, so the server receives its default page.
        if (currentPage > 1) {
            params.param("pageNo", currentPage);
        }

        params.param("app", getResources().getString(R.string.fentara_app_schema));
        if (null != channelId) {
            params.param("channelId", channelId);
        }
        // uuid is reset on every build, so it holds the current carserialId or stays "" when there
        // is none.
        uuid = "";
        if (null != carserialId) {
            params.param("serialId", carserialId);
            uuid = carserialId;
        }
        params.param("articleId", articleId);
        params.param("articleTemplate", "4.8.0")
                .param("size", fontSize)
                .param("picRule", picRule)
                .param("pageTurn", 1)
                .param("resVer", JsUtils.getVerstion(this))
                .param("v", "5.16.0")
                .param("platform", "android")
                .param("c", RandomBbsUtils.getResult(articleId));
        String url = params.build();
        webViewUrl = url;
    }

    private void initViews() {
        // The light status bar flag exists only from API 23. LAYOUT_FULLSCREEN lets content draw
        // under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        headLayout = findViewById(R.id.information_article_top_layout);
        headLayout1 = findViewById(R.id.information_article_top_layout1);
        headLayout2 = findViewById(R.id.information_article_top_layout2);
        headLayoutBg = (RelativeLayout) headLayout.findViewById(R.id.information_article_top_layout_bg);
        appBackBtn = (ImageView) headLayout.findViewById(R.id.app_back_btn);
        // The three top layouts share child ids, so each lookup is scoped to its own layout.
        appBackBtn1 = (ImageView) headLayout1.findViewById(R.id.app_back_btn);
        appBackBtn2 = (ImageView) headLayout2.findViewById(R.id.app_back_btn);
        topRightMenu1 = (ImageView) headLayout1.findViewById(R.id.head_right_menu);
        topRightMenu2 = (ImageView) headLayout2.findViewById(R.id.head_right_menu);
        head_serial_layout1 = (LinearLayout) headLayout1.findViewById(R.id.head_serial_layout);
        head_serial_layout2 = (LinearLayout) headLayout2.findViewById(R.id.head_serial_layout);
        serial_center1 = (LinearLayout) headLayout1.findViewById(R.id.infor_article_serial_center);
        serial_center2 = (LinearLayout) headLayout2.findViewById(R.id.infor_article_serial_center);
        serial_typeTv1 = (TextView) headLayout1.findViewById(R.id.info_article_serial_type);
        serial_typeTv2 = (TextView) headLayout2.findViewById(R.id.info_article_serial_type);
        serial_picIm1 = (ImageView) headLayout1.findViewById(R.id.info_article_serial_im);
        serial_picIm2 = (ImageView) headLayout2.findViewById(R.id.info_article_serial_im);
        serial_titleTv1 = (TextView) headLayout1.findViewById(R.id.info_article_serial_tile);
        serial_titleTv2 = (TextView) headLayout2.findViewById(R.id.info_article_serial_tile);
        serial_priceTv1 = (TextView) headLayout1.findViewById(R.id.info_article_serial_price);
        serial_priceTv2 = (TextView) headLayout2.findViewById(R.id.info_article_serial_price);
        adPlanView = (LinearLayout) findViewById(R.id.ad_plan_view);
        pageGuide = (ImageView) findViewById(R.id.page_icon);
        userImg = (CornerImageView) findViewById(R.id.information_user_image);
        shareWechat = (ImageView) findViewById(R.id.information_share_wechat);
        shareWxMoments = (ImageView) findViewById(R.id.information_share_wxMoments);
        shareCard = (ImageView) findViewById(R.id.information_share_card);
        toastLayout = (RelativeLayout) findViewById(R.id.comment_toast_layout);
        commentToastLayout = (LinearLayout) findViewById(R.id.information_comment_toast_layout);
        commentToastLayout1 = (LinearLayout) findViewById(R.id.information_comment_toast_layout1);
        commentToastAvatar = (CornerImageView) findViewById(R.id.information_comment_toast_header);
        commentToastAvatar1 = (CornerImageView) findViewById(R.id.information_comment_toast_header1);
        commentToastContent = (TextView) findViewById(R.id.information_comment_toast_content);
        commentToastContent1 = (TextView) findViewById(R.id.information_comment_toast_content1);
        commentToastLayout.setVisibility(View.GONE);
        commentToastLayout1.setVisibility(View.GONE);
        listView = (NestedScrollListView) findViewById(R.id.information_article_layout);
        listView.setPullLoadEnable(true);
        listView.setPullAndRefreshListViewListener(pullAndRefreshlistListener);
        listView.setGestureListener(this);
        // The web view is created in code and added as the first list header. The header order is
        // the article, then the comment header, then the comment area. All headers are added
        // before setAdapter, which older ListView versions require.
        articleWebView = new NestedScrollingBaseWebView(this);
        articleWebView.setNestedScrollingEnabled(true);
        articleWebView.setVerticalScrollBarEnabled(false);
        // -1 is MATCH_PARENT for both width and height.
        articleWebView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        listView.addHeaderView(articleWebView);
        commentHeadLayout1 = (LinearLayout) findViewById(R.id.comment_top_item);
        commentHeaderTop1 = (RelativeLayout) findViewById(R.id.comment_header_top);
        commentVoteLayout1 = (HorizontalScrollView) findViewById(R.id.comment_vote_layout);
        commentTypeHot1 = (TextView) findViewById(R.id.comment_type_hot);
        commentTypeNewest1 = (TextView) findViewById(R.id.comment_type_newest);
        // The comment controls exist twice: one set in the activity layout (suffix 1) and one in
        // the inflated list header. Both start in the same state, with "all" votes and "hot"
        // selected.
        commentVotes1[0] = (TextView) findViewById(R.id.comment_vote_all_btn);
        commentVotes1[1] = (TextView) findViewById(R.id.comment_vote_blue_btn);
        commentVotes1[2] = (TextView) findViewById(R.id.comment_vote_orange_btn);
        commentVotes1[3] = (TextView) findViewById(R.id.comment_vote_green_btn);
        commentVotes1[4] = (TextView) findViewById(R.id.comment_vote_red_btn);
        commentHeadLayout = View.inflate(this, R.layout.information_article_comment_header, null);
        commentTypeHot = (TextView) commentHeadLayout.findViewById(R.id.comment_type_hot);
        commentTypeNewest = (TextView) commentHeadLayout.findViewById(R.id.comment_type_newest);
        commentHeaderTop = (RelativeLayout) commentHeadLayout.findViewById(R.id.comment_header_top);
        commentVoteLayout = (HorizontalScrollView) commentHeadLayout.findViewById(R.id.comment_vote_layout);
        commentVotes[0] = (TextView) commentHeadLayout.findViewById(R.id.comment_vote_all_btn);
        commentVotes[1] = (TextView) commentHeadLayout.findViewById(R.id.comment_vote_blue_btn);
        commentVotes[2] = (TextView) commentHeadLayout.findViewById(R.id.comment_vote_orange_btn);
        commentVotes[3] = (TextView) commentHeadLayout.findViewById(R.id.comment_vote_green_btn);
        commentVotes[4] = (TextView) commentHeadLayout.findViewById(R.id.comment_vote_red_btn);
        commentVotes[0].setSelected(true);
        commentVotes1[0].setSelected(true);
        listView.addHeaderView(commentHeadLayout);
        // 初始化选中热评
        commentTypeHot.setSelected(true);
        commentTypeHot1.setSelected(true);
        commentTypeNewest.setSelected(false);
        commentTypeNewest1.setSelected(false);
        // "hot" must match the hot tab selected above.
        commentType = "hot";
        commentVoteLayout.setVisibility(View.GONE);
        commentVoteLayout1.setVisibility(View.GONE);
        layout = View.inflate(this, R.layout.information_article_comment, null);
        listView.addHeaderView(layout);
        commentAdapter = new ArticleCommentAdapter(this, comments);
        commentAdapter.setOnChildViewClickListener(childViewClickListener);
        listView.setAdapter(commentAdapter);
        listView.setNestedScrollingEnabled(true);

        initWebview(articleWebView);
        // Page scripts reach this object under the name "pcaction".
        articleWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");
        SampleWebViewClient webViewClient = new SampleWebViewClient();
        articleWebView.setWebViewClient(webViewClient);
        articleWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        ViewGroup fillVideoGroup = (ViewGroup) findViewById(R.id.information_article_fillvideo);
        webChromeClient = new VideoWebChromeClient(this, null, fillVideoGroup, articleWebView);
        articleWebView.setWebChromeClient(webChromeClient);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        commentView = (TextView) findViewById(R.id.information_article_to_comment);
        // Only the value 1 switches the prompt to the red packet text.
        if (Env.alipayPacket == 1) {
            commentView.setText("发表评论，拿支付宝红包");
        } else {
            commentView.setText("发表您的看法");
        }
        messageLayout = (RelativeLayout) findViewById(R.id.information_messsage_layout);
        messageNums = (TextView) findViewById(R.id.information_message_nums);
        topRightMenu1.setOnClickListener(clickListener);
        topRightMenu2.setOnClickListener(clickListener);
        pageGuide.setOnClickListener(clickListener);
        serial_typeTv1.setOnClickListener(clickListener);
        serial_typeTv2.setOnClickListener(clickListener);
        serial_center1.setOnClickListener(clickListener);
        serial_center2.setOnClickListener(clickListener);
        serial_picIm1.setOnClickListener(clickListener);
        serial_picIm2.setOnClickListener(clickListener);
        commentView.setOnClickListener(clickListener);
        messageLayout.setOnClickListener(clickListener);
        appBackBtn.setOnClickListener(clickListener);
        appBackBtn1.setOnClickListener(clickListener);
        appBackBtn2.setOnClickListener(clickListener);

        shareCard.setOnClickListener(clickListener);
        shareWechat.setOnClickListener(clickListener);
        shareWxMoments.setOnClickListener(clickListener);
        commentTypeHot.setOnClickListener(clickListener);
        commentTypeNewest.setOnClickListener(clickListener);
        commentTypeHot1.setOnClickListener(clickListener);
        commentTypeNewest1.setOnClickListener(clickListener);
        toastLayout.setOnClickListener(clickListener);
        // The loop is bounded by commentVotes, so commentVotes1 must be at least as long.
        for (int i = 0; i < commentVotes.length; i++) {
            commentVotes[i].setOnClickListener(clickListener);
            commentVotes1[i].setOnClickListener(clickListener);
        }
        // The detector captures myGestureListener as it is at this moment. A later reassignment of
        // the field does not reach the detector.
        gestureDetector = new GestureDetector(myGestureListener);
        // A null listener still makes the view clickable, so taps on the top bar are consumed and
        // do not reach views beneath it.
        headLayout.setOnClickListener(null);
        articleWebViewAddGesture(articleWebView);
        gesture = SettingSaveUtil.getGestureStatus(this);
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // A reload clears isLoad and passes true, unlike the first load in onInit.
                isLoad = false;
                loadData(webViewUrl, true);
            }
        });
        emptyView = layout.findViewById(R.id.comment_no_data_view);
        loadView = layout.findViewById(R.id.comment_exception_view);
        this.articleWebView.setOnScrollChanged(new NestedScrollingBaseWebView.OnScrollChanged() {
            @Override
            public void scrollChanged(int l, int t, int oldl, int oldt) {
                // The top bar reacts to scrolling only when a head picture is set.
                if (!TextUtils.isEmpty(orgHeadPic)) {
                    showTopLayout(t);
                }
                // Once the page has scrolled past four times the web view's height,
                // hideCommentToast latches true (for example, height 1000 and scroll 4001).
                // Nothing in this class sets it back to false.
                if (t > articleWebView.getHeight() * 4) {
                    hideCommentToast = true;
                }
            }
        });
        ll_buoy_view = (LinearLayout) findViewById(R.id.ll_buoy_view);
    }
}
