/*
 * Shows one article detail screen. The intent supplies the type and id, any list-cached article is
 * drawn at once, and ArticleViewModel results arrive through LiveData observers that fill the
 * native header, author, comment, vote, ad and related-content views. The article body is an HTML
 * template plus content, loaded into a shared WebView that is inserted into the scroller.
 * JavaScript runs both ways: native code calls page functions such as setFontSize and
 * setArticleExtraData, and the page calls back through the PCJSKit bridge. Two flags, one for page
 * load and one for network article data, gate initOtherModuleWithData, so comments, votes and
 * related lists load only once both are true. onCreate has to run its init steps in the order
 * written.
 */
package cn.com.fentara.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.com.pc.framwork.utils.app.DensityUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.article.listen.ArticleListenFloatController;
import cn.com.fentara.android.base.CommonLoadingDialog1;
import cn.com.fentara.android.bbs.browser.module.widget.FastBlur;
import cn.com.fentara.android.bbs.common.utils.BaseSensorsTrack;
import cn.com.fentara.android.bbs.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.bean.ArticleFloatBean;
import cn.com.fentara.android.bean.HotSpotsResponseBean;
import cn.com.fentara.android.bean.KeyPointBean;
import cn.com.fentara.android.bean.NewArticleBean;
import cn.com.fentara.android.bean.NewArticleLikeBean;
import cn.com.fentara.android.bean.RelatedCarSerialResponseBean;
import cn.com.fentara.android.bean.SerialAboutBean;
import cn.com.fentara.android.bean.TagNameBean;
import cn.com.fentara.android.bean.VoteResponseBean;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCmtTipData;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCmtType;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.module.inforCenter.integration.view.IntegrationCmtTipView;
import cn.com.fentara.android.browser.module.information.entity.CreateShareCardBean;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.recommand.WzyFfbView;
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AdSpUtils;
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.comment.NewCommentListHeader;
import cn.com.fentara.android.comment.NewCommentListView;
import cn.com.fentara.android.comment.bean.NewCommentBean;
import cn.com.fentara.android.comment.bean.NewCommentReplyBean;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;
import cn.com.fentara.android.helper.ArticleFloatHelper;
import cn.com.fentara.android.helper.ArticleHandlerProtocol;
import cn.com.fentara.android.helper.ArticleSensorsHelper;
import cn.com.fentara.android.helper.CacheWebViewHelper;
import cn.com.fentara.android.helper.H5ExposureHelper;
import cn.com.fentara.android.helper.H5TemplateHelper;
import cn.com.fentara.android.helper.ListDataHelper;
import cn.com.fentara.android.share.ShareCardView;
import cn.com.fentara.android.share.ShareTypeBean;
import cn.com.fentara.android.share.ShareView;
import cn.com.fentara.android.video.data.HotTopicModelKt;
import cn.com.fentara.android.view.AdView;
import cn.com.fentara.android.view.AiArticleSummaryView;
import cn.com.fentara.android.view.AuthorCompleteInfoView;
import cn.com.fentara.android.view.AuthorInfoView;
import cn.com.fentara.android.view.BottomInteractView;
import cn.com.fentara.android.view.BuyBannerImageView;
import cn.com.fentara.android.view.CommentToastLayout;
import cn.com.fentara.android.view.CommentWriteView;
import cn.com.fentara.android.view.CoverView;
import cn.com.fentara.android.view.FocusCarSerialView;
import cn.com.fentara.android.view.GatherView;
import cn.com.fentara.android.view.HotDiscussionView;
import cn.com.fentara.android.view.KeyPointPopupView;
import cn.com.fentara.android.view.KeyPointView;
import cn.com.fentara.android.view.LoadingFootView;
import cn.com.fentara.android.view.MenuView;
import cn.com.fentara.android.view.NavigatorView;
import cn.com.fentara.android.view.RelatedHotNewsView;
import cn.com.fentara.android.view.RelatedHotSpotsView;
import cn.com.fentara.android.view.RelatedMultiCarSerialView;
import cn.com.fentara.android.view.RelatedSingleCarSerialView;
import cn.com.fentara.android.view.SummaryView;
import cn.com.fentara.android.view.TagListView;
import cn.com.fentara.android.view.TitleView;
import cn.com.fentara.android.view.VoteView;
import cn.com.fentara.android.viewmodel.ArticleViewModel;

import com.aliyun.svideo.common.utils.pcutils.DialogUtils;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.pc.livelibrary.utils.LivePlayerManager;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新文章详情页
 */
public class NewArticleActivity extends BaseArticleShareActivity implements AuthorInfoView.AuthorViewClick {

    private static final String TAG = "NewArticleActivity";

    //悬浮窗权限跳转请求码
    public static final int REQ_OVERLAY = 122;
    //登录请求码
    public static final int REQ_LOGIN = 125;

    /**
     * Root of the page layout. It is handed to the integration counter as a weak reference, used
     * to post the delayed integration tip, and used as the blur target.
     */
    private View mRootView;
    private WzyFfbView mFloatAdView;
    private AdView mTopAdView;
    private AdView mBottomAdView;
    private BuyBannerImageView mBuyBannerView;
    private CommentToastLayout mCommentToastLayout;
    private ImageView mTopShapeIv;
    private CustomConsecutiveScrollerLayout mScrollerView;
    private CoverView mCoverView;
    private NavigatorView mNavigatorView;
    private TitleView mTitleView;
    private SummaryView mSummaryView;
    private AiArticleSummaryView mAiArticleSummaryView;
    private RelatedHotNewsView mRelatedHotNewsView;
    private HotDiscussionView mHotDiscussionView;
    private View mRelatedHotNewsViewSpace;
    /**
     * Not taken from the layout. initView takes it from CacheWebViewHelper and adds it to the
     * scroller at runtime, and onDestroy hands it back through onDetach.
     */
    private WebView mContentView;
    private TagListView mTagListView;
    private GatherView mGatherView;
    private NewCommentListView mNewCommentListView;
    private NewCommentListHeader mNewCommentListHeader;
    private LoadingFootView mLoadingFootView;
    private KeyPointView mKeyPointView;
    private VoteView mVoteView;
    private RelatedSingleCarSerialView mRelatedSingleCarSerialView;
    private RelatedMultiCarSerialView mRelatedMultiCarSerialView;
    private View mRelatedSingleCarSerialTopView;
    private View mRelatedMultiCarSerialTopView;
    private AuthorInfoView mAuthorInfoView;
    private AuthorCompleteInfoView mAuthorCompleteView;
    private CommonLoadingDialog1 mLoadingDialog;
    private RelatedHotSpotsView mRelatedHotSpotsView;
    private BottomInteractView mInteractView;
    private ShareCardView mShareCardView;

    private LinearLayout mShareGuideLayout;
    private ImageView mCloseShareGuideIv;

    /**
     * Serial info parsed in the sgInfoData observer, and null until that response arrives. The
     * discount and serial-name clicks read it, and so does drive-dialog tracking.
     */
    private SerialAboutBean mSgInfoDataBean;
    /**
     * Filled from the list cache in loadData and then replaced by the network result. It can still
     * be null while only the status view is showing, which is why most readers null-check it.
     */
    private NewArticleBean.ArticleDataBean mArticleDetailBean;
    private ArticleViewModel mViewModel;
    /**
     * Built in addObserver with the channel extras. It resolves protocols from web links, gather
     * items, the author header and image views, and it is given the serial id and serial name once
     * they are known.
     */
    private ArticleHandlerProtocol mHandlerProtocol;

    /**
     * Stays unset until initOtherModuleWithData copies shareConfig.url into it. Comment loading,
     * the login-result reload and the report dialog all pass this value on.
     */
    private String mArticleUrl;//文章url
    private String mJumpUrl;//内容页传递的跳转链接
    /**
     * Body font size in pixels. The menu only produces 15, 17 or 19, and the value is written back
     * to settings so the next article opens with the same size.
     */
    private int webViewFontSize;//文章正文字号
    /**
     * These defaults are overwritten in initBundleData by intent extras, and getStringExtra gives
     * null when an extra is absent.
     */
    private String channelId = "";
    private String channelName = "";

    /**
     * Vertical offsets of the quick-read anchors inside the web content, already turned from dp
     * into pixels by setQuickReadList. They are ordered as the page sent them, and the scroll
     * listener relies on that order when it picks the current anchor.
     */
    private final List<Integer> mKeyPointDistances = new ArrayList<>(); //锚点距离
    /**
     * Set once, when the WebView first reports 100% progress. Atomic because the chrome client and
     * the LiveData observers both check it before acting.
     */
    private final AtomicBoolean h5LoadSuccess = new AtomicBoolean(false);
    /**
     * Set when a non-empty network article arrives. Together with h5LoadSuccess it decides which
     * of the two events runs initOtherModuleWithData.
     */
    private final AtomicBoolean articleDataLoadSuccess = new AtomicBoolean(false);

    /**
     * Serial extra data that arrived before the page finished loading. It is held here, sent to
     * the page by initOtherViewWithData, and then cleared so it is never sent twice.
     */
    private String mH5ExtraData;
    /**
     * Bit flags for the share guide. 0x10 means the comment condition is met and 1 means the
     * one-minute stay has passed. Only the combined value 0x11 shows the guide, and closing or
     * sharing resets it to 0.
     */
    private int showShareGuide = 0;
    /**
     * Makes sure the top ad is requested only on the first initViewData call, whether that call
     * comes from the cache or from the network.
     */
    private boolean isFirstLoadTop = true;
    /**
     * True when loadData found this article in ListDataHelper. A later network failure then leaves
     * the cached view in place instead of showing an error, and the network render injects content
     * rather than reloading the template.
     */
    private boolean hasCacheData = false;
    /**
     * onPause clears this flag, so onResume can request the live strip again after the user
     * returns.
     */
    private boolean mHasShowLiveFloat = false; //是否已经显示过直播条
    private int mScreenHeight;
    /**
     * Like count passed from the list screen. It is bound right away so the bottom bar shows a
     * number before the like status loads.
     */
    private int likeNum;

    //停留满一分钟后标记分享引导的停留条件
    private final Runnable stayPageRunnable = () -> showShareGuideIfNeed(1);

    /**
     * Maps the article type to the page label used by exposure and click tracking. "cms" and "hj"
     * each get their own label, and any other type gives an empty string.
     */
    public String getPageName() {
        if (TextUtils.equals("cms", mArticleType)) {
            return "原创文章";
        } else if (TextUtils.equals("hj", mArticleType)) {
            return "行家文章";
        }
        return "";
    }

    /**
     * Creates the dialog lazily and reuses it. The isShowing check stops a second show when
     * comment sorting and comment posting overlap.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new CommonLoadingDialog1(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * With cacheDialog true the instance is kept for the next showLoadingDialog call. False, as in
     * onDestroy, also drops the reference.
     */
    private void dismissLoadingDialog(boolean cacheDialog) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (!cacheDialog) {
            mLoadingDialog = null;
        }
    }

    /**
     * The init calls run in this order for a reason. Bundle data must come before addObserver,
     * which builds the protocol handler from the channel extras, and addObserver must come before
     * loadData, which uses the view model. initView creates the WebView that initListener and
     * initWebViewSetting configure.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .fullScreen(false)
                .init();
        setContentView(R.layout.layout_activity_new_article);
        AppShareViewJumpUtils.INSTANCE.createActivityByShare(this,(ViewGroup) findViewById(R.id.contentLayout));
        mScreenHeight = ScreenUtil.getScreenHeight(this);
        initBundleData();
        addObserver();
        initTemple();
        initView();
        initListener();
        initWebViewSetting();
        loadData(true);
        DogCat.INSTANCE.openExposure(getWindow());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppShareViewJumpUtils.INSTANCE.endActivityByShare((ViewGroup) findViewById(R.id.contentLayout));
    }

    /**
     * On the first load only, it checks ListDataHelper for an entry keyed "type-id". For example,
     * type "cms" with id "123" gives the key "cms-123". A hit is drawn immediately with
     * initViewData(false).
     */
    private void loadData(boolean isFirstLoad) {
        if (isFirstLoad) {
            String listKey = String.format("%1$s-%2$s", mArticleType, mArticleId);
            if (ListDataHelper.listDataHelper.containsKey(listKey)) {
                NewArticleBean.ArticleDataBean articleDataBean = ListDataHelper.listDataHelper.get(listKey);
                if (articleDataBean != null) {
                    hasCacheData = true;
                    mArticleDetailBean = articleDataBean;
                    initViewData(false);
                }
            }
        }
        // The loading state is skipped when cached content is already on screen, so a retry or
        // slow network does not hide it.
        if (!hasCacheData) {
            //无缓存数据时显示加载状态
            mStatusView.loading();
        }
        // The network request is always made, cache or not. A retry from the status view comes
        // back here with isFirstLoad false, so the cache is not consulted again.
        mViewModel.loadArticleData(mArticleType, mArticleId);
    }

    /**
     * Undoes everything onCreate and onResume registered: integration page-in, the delayed
     * share-guide runnable, the dialog, the view-model lifecycle observer, the open-article id,
     * the cached WebView and the listen-state listener.
     */
    @Override
    protected void onDestroy() {
        IntegrationViewModel.INSTANCE.onPageOut(mViewModel.integrationCounterData);
        ContextHelper.INSTANCE.removeUiThread(stayPageRunnable);
        dismissLoadingDialog(false);
        getLifecycle().removeObserver(mViewModel);
        if (!TextUtils.isEmpty(mArticleId)) {
            ArticleFloatHelper.removeOpenArticleIdWithType(ArticleFloatHelper.getArticleIdWithType(mArticleType, mArticleId));
        }
        if (mContentView != null) {
            CacheWebViewHelper.getInstance().onDetach(mContentView);
        }
        ArticleListenFloatController.removeListenStateListener(mListenStateListener);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts page-stay timing. The matching end event is sent from trackBrowser in onStop.
        DogCat.INSTANCE.pageAppearInMillisByPageName("", "DalbeLiaArticleContentView", true);
    }


    @Override
    protected void onStop() {
        super.onStop();
        trackBrowser();
    }

    /**
     * Reads the intent extras. mArticleType must be set before H5ExposureHelper is built, because
     * getPageName depends on it.
     */
    private void initBundleData() {
        webViewFontSize = SettingSaveUtil.getTextSizeState(this);
        mArticleType = getIntent().getStringExtra("type");
        mArticleId = getIntent().getStringExtra("id");
        mJumpUrl = getIntent().getStringExtra("jumpUrl");
        likeNum = getIntent().getIntExtra("likeNum", 0);
        channelId = getIntent().getStringExtra("channelId");
        channelName = getIntent().getStringExtra("channelName");
        mSource = getIntent().getStringExtra("article_source");
        // The type-qualified id is registered as open here and removed in onDestroy, so
        // ArticleFloatHelper can tell which articles currently have a screen.
        if (!TextUtils.isEmpty(mArticleId)) {
            ArticleFloatHelper.addOpenArticleIdWithType(ArticleFloatHelper.getArticleIdWithType(mArticleType, mArticleId));
        }
        h5ExposureHelper = new H5ExposureHelper(getPageName());
    }

    /**
     * An empty message is replaced by the formatted focus-failure string. The inserted word
     * depends on whether the author is already followed, so the toast matches the action that
     * failed.
     */
    private void showErrorFocusTips(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            String tips;
            if (mArticleDetailBean != null && mArticleDetailBean.author != null && mArticleDetailBean.author.isFollow == 1) {
                tips = "取消";
            } else {
                tips = "";
            }
            errorMsg = getString(R.string.focus_result_format_tips, tips);
        }
        ToastUtils.show(errorMsg);
    }

    public ArticleHandlerProtocol getHandlerProtocol() {
        return mHandlerProtocol;
    }

    /**
     * Starts a fresh builder holding only the template head. initViewData calls this again before
     * a network render, so appendH5Data never adds a second copy of the content.
     */
    private void initTemple(){
        h5TempleBuilder = new StringBuilder();
        String h5Templete = H5TemplateHelper.getH5Template();
        if (!TextUtils.isEmpty(h5Templete)) {
            h5TempleBuilder.append(h5Templete);
        }
    }

    /**
     * Binds every view. It must run before initListener and initWebViewSetting, which dereference
     * these fields without null checks.
     */
    private void initView() {
        fillVideoLayout = findViewById(R.id.layout_fill_video);
        mShareGuideLayout = findViewById(R.id.layout_share_guide);
        mCloseShareGuideIv = findViewById(R.id.iv_close_share_guide);
        mRootView = findViewById(R.id.layout_root_view);
        mShareCardView = findViewById(com.aliyun.demo.R.id.view_share_card);
        mSpaceTopView = findViewById(R.id.view_space_top);
        mHalfCornerView = findViewById(R.id.view_top_half_corner);
        mCoverView = findViewById(R.id.view_cover);
        mScrollerView = findViewById(R.id.layout_scroller);
        mTitleView = findViewById(R.id.view_title);
        mAuthorInfoView = findViewById(R.id.view_author);
        // The author row's first child may be missing or of a different layout, so the padding
        // tweak is wrapped and any failure is only logged.
        try {
            mAuthorInfoView.getChildAt(0).setPadding(0, Res.dp2px(8.5f), 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mListenFullView = findViewById(R.id.view_listen_full);
        mListenFullTextView = findViewById(R.id.tv_listen_full_text);
        if (mListenFullView != null) {
            mListenFullView.setVisibility(View.GONE);
        }
        mSummaryView = findViewById(R.id.view_summary);
        mAiArticleSummaryView = findViewById(R.id.view_ai_article_summary);
        mRelatedHotNewsView = findViewById(R.id.relatedHotNewsView);
        mRelatedHotNewsViewSpace = findViewById(R.id.relatedHotNewsViewSpace);
        mRelatedHotNewsView.setVisibility(View.GONE);
        mRelatedHotNewsViewSpace.setVisibility(View.GONE);
        mHotDiscussionView = findViewById(R.id.view_hot_discussion);
        mHotDiscussionView.setVisibility(View.GONE);
        // The WebView gets MATCH_PARENT/WRAP_CONTENT scroller params and is inserted at child
        // index 9. That index places it among the layout's fixed children, so any reordering of
        // the layout needs this number changed too.
        mContentView = CacheWebViewHelper.getInstance().getWebView(this);
        ConsecutiveScrollerLayout.LayoutParams params =
                new ConsecutiveScrollerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView.setLayoutParams(params);
        mScrollerView.addView(mContentView, 9);
        mSpaceContentView = findViewById(R.id.view_space_content);
        mTagListView = findViewById(R.id.view_tag);
        mGatherView = findViewById(R.id.view_gather);
        mAuthorCompleteView = findViewById(R.id.view_complete_author);
        mNavigatorView = findViewById(R.id.view_navigator);
        ArticleSensorsHelper.trackPageElementExposure(mNavigatorView, "view_navigator", getPageName(), "导航栏");
        mRelatedHotSpotsView = findViewById(R.id.view_related_hot_spots);
        mInteractView = findViewById(R.id.view_bottom_interact);
        NewArticleLikeBean likeData = new NewArticleLikeBean();
        likeData.likeNum = likeNum;
        mInteractView.bindLikeData(likeData);
        mVoteView = findViewById(R.id.view_vote);
        mRelatedSingleCarSerialTopView = findViewById(R.id.view_related_single_car_serial_top);
        mRelatedMultiCarSerialTopView = findViewById(R.id.view_related_multi_car_serial_top);
        mRelatedSingleCarSerialView = findViewById(R.id.view_related_single_car_serial);
        mRelatedMultiCarSerialView = findViewById(R.id.view_related_multi_car_serial);
        mNewCommentListView = findViewById(R.id.view_comment_list);
        mNewCommentListHeader = findViewById(R.id.view_comment_list_header);
        mLoadingFootView = findViewById(R.id.view_loading_foot);
        mBuyBannerView = findViewById(R.id.view_buy_banner);
        mCommentToastLayout = findViewById(R.id.layout_comment_toast);
        mKeyPointView = findViewById(R.id.view_key_point);
        // Kept INVISIBLE rather than GONE until the scroll listener finds the user past the first
        // anchor.
        mKeyPointView.setVisibility(View.INVISIBLE);
        mStatusView = findViewById(R.id.view_page_status);
        mFloatAdView = findViewById(R.id.view_float_ad);
        mTopAdView = findViewById(R.id.view_top_ad);
        mBottomAdView = findViewById(R.id.view_bottom_ad);
        mTopShapeIv = findViewById(R.id.iv_top_shade);
        mFocusCarSerialView = findViewById(R.id.focus_car_serial_view);
        mRelatedSingleCarSerialView.setFocusCarSerialView(mFocusCarSerialView);
        mExceptionShowBackIv = findViewById(R.id.iv_exception_back);
    }

    /**
     * ORs in one condition bit and shows the guide only when both bits are set. For example,
     * comments finishing sets 0x10, and the one-minute runnable later sets 1, giving 0x11, which
     * makes the layout visible.
     */
    private void showShareGuideIfNeed(int showFlag) {
        showShareGuide |= showFlag;
        mShareGuideLayout.setVisibility(showShareGuide == 0x11 ? View.VISIBLE : View.GONE);
    }

    private void addObserver() {
        // The handler must exist before any observer fires, because the article observer calls
        // bindSerialId on it.
        mHandlerProtocol = new ArticleHandlerProtocol(this, channelId, channelName);
        mViewModel = new ViewModelProvider(this).get(ArticleViewModel.class);
        mViewModel.topAdInfoData.observe(this, adInfoBean -> {
            mTopAdView.setVisibility(View.VISIBLE);
            mTopAdView.bindData(adInfoBean, true);
        });
        mViewModel.bottomAdInfoData.observe(this, adInfoBean -> {
            mBottomAdView.setVisibility(View.VISIBLE);
            mBottomAdView.bindData(adInfoBean, false);
        });
        mViewModel.buyBannerData.observe(this, buyBannerBean -> {
            mBuyBannerView.setVisibility(View.VISIBLE);
            mBuyBannerView.bindData(buyBannerBean.imgUrl);
        });
        // A null status stands for a failed request. The toast text is chosen from
        // _currentCollect, and the bar is updated only on success.
        mViewModel.collectStatus.observe(this, status -> {
            if (status == null) {
                ToastUtils.show(mViewModel._currentCollect ? "取消收藏失败，请重试" : "收藏失败，请重试");
                return;
            }
            if (status.isNeedToast) {
                ToastUtils.show(mViewModel._currentCollect ? "收藏成功" : "取消收藏成功");
            }
            mInteractView.updateCollectData(status.collectStatus);
        });
        // Expects a JSON envelope with code 200. Any parse error is caught and logged, so a bad
        // response leaves the navigator without serial data.
        mViewModel.sgInfoData.observe(this, response -> {
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code", -1);
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        if (!TextUtils.isEmpty(data)) {
                            // If the page is ready, the data is pushed into it now. Otherwise it
                            // is parked in mH5ExtraData until onProgressChanged triggers
                            // initOtherViewWithData.
                            if (h5LoadSuccess.get()) {
                                String command = "javascript:setArticleExtraData(" + data + ")";
                                JSHookAop.loadUrl(mContentView, command);
                                mContentView.loadUrl(command);
                            } else {
                                mH5ExtraData = data;
                            }
                        }
                        // initSerialInfoViewData reads mArticleDetailBean.orgHeadPic. That is safe
                        // here because loadSgInfoData is only requested from initViewData after
                        // the article bean has been set.
                        mSgInfoDataBean = JsonUtil.toBean(data, SerialAboutBean.class);
                        initSerialInfoViewData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Null means the like request failed. A toast and a tracking event are produced only when
        // the result comes from a user click, and the bar is rebound for any non-null result.
        mViewModel.likeResultData.observe(this, data -> {
            if (data == null) {
                ToastUtils.show("点赞失败，请重试");
            } else {
                if (data.isClick()) {
                    ToastUtils.show(data.isPraised ? "点赞成功" : "取消点赞");
                    ArticleSensorsHelper.trackDalbeliaContentLike(
                        mArticleId,
                            TextUtils.equals("hj", mArticleType) ? "太平洋号文章" : "原创文章",
                        data.isPraised ? "点赞" : "取消点赞",
                            "文章详情页"
                    );
                }
                mInteractView.bindLikeData(data);
            }
        });
        // A null response means the request failed: the error state appears only when no cached
        // copy is on screen. A response with null data means the article is gone, so the empty
        // state is always shown.
        mViewModel.articleLiveData.observe(this, articleBean -> {
            if (articleBean == null) {
                if (!hasCacheData) {
                    mExceptionShowBackIv.setVisibility(View.VISIBLE);
                    mStatusView.setNetworkException("加载失败，请点击重试");
                }
            } else {
                if (articleBean.data == null) {
                    mExceptionShowBackIv.setVisibility(View.VISIBLE);
                    mExceptionShowBackIv.setBackgroundResource(cn.com.fentara.video.R.drawable.ic_back);
                    mStatusView.setEmptyDataException("文章已被删除");
                } else {
                    // Integration page-in happens only for a real article, which pairs it with the
                    // onPageOut call in onDestroy.
                    mViewModel.integrationCounterData.setRootView(new WeakReference<>(mRootView));
                    IntegrationViewModel.INSTANCE.onPageIn(mViewModel.integrationCounterData);
                    mArticleDetailBean = articleBean.data;
                    articleDataLoadSuccess.set(true);
                    // If the page already finished loading, this arrival is the second of the two
                    // events, so the dependent modules load now. Otherwise onProgressChanged will
                    // load them later.
                    if (h5LoadSuccess.get()) {
                        Log.d(TAG, "load otherModule data from articleLiveDataSuccess...");
                        initOtherModuleWithData();
                    }
                    mExceptionShowBackIv.setVisibility(View.GONE);
                    mStatusView.loaded();
                    if (mArticleDetailBean != null) {
                        mHandlerProtocol.bindSerialId(mArticleDetailBean.sgId);
                    }
                    // Runs the network render path. With a cache it injects content into the
                    // loaded page, and without one it loads the full template, then requests
                    // serial info and arms the one-minute timer.
                    initViewData(true);
                    mViewModel.checkCollectState(mArticleType, mArticleId);
                }
            }
        });
        // Null means the request failed. On success the local isFollow is flipped with (v + 1) %
        // 2, so 0 becomes 1 and 1 becomes 0, and both author views are updated to match.
        mViewModel.focusResultData.observe(this, result -> {
            if (result == null) {
                showErrorFocusTips("");
            } else {
                if (result.isSuccess) {
                    mArticleDetailBean.author.isFollow = (mArticleDetailBean.author.isFollow + 1) % 2;
                    boolean isFocus = mArticleDetailBean.author.isFollow == 1;
                    mAuthorInfoView.bindFocusStatus(isFocus, false);
                    mAuthorCompleteView.bindFocusStatus(isFocus, false);
                    ToastUtils.show(getString(isFocus ? R.string.focus_success_tips : R.string.cancel_focus_success_tips));
                } else {
                    showErrorFocusTips(result.errorMsg);
                }
            }
        });
        // Handles both first-page and load-more results. The dialog is kept for reuse, and the
        // loading footer is hidden so the scroll listener can ask for the next page.
        mViewModel.commentComposeData.observe(this, commentComposeBean -> {
            dismissLoadingDialog(true);
            mLoadingFootView.setVisibility(View.INVISIBLE);
            if (commentComposeBean == null || commentComposeBean.commentResponseBean == null) {
                mNewCommentListView.bindData(null, null, mViewModel.pageNo > 1);
                mNewCommentListView.setLoadMoreEnabled(false);
                // The no-data footer is added only when the first page fails. A failed later page
                // keeps the rows already shown.
                if (mViewModel.pageNo == 1) {
                    mNewCommentListView.addNoDataFootView();
                }
                return;
            }
            mInteractView.bindData(commentComposeBean.commentResponseBean.total);
            mNewCommentListView.bindData(commentComposeBean.commentResponseBean.data, commentComposeBean.adapterData, commentComposeBean.commentResponseBean.pageNo > 1);
            // On page 1 the view scrolls to the list start: through the scroller if the header is
            // stuck at the top, or through the list itself otherwise. This is what makes a new
            // sort order or a new comment visible.
            if (mNewCommentListView.getData() != null && !mNewCommentListView.getData().isEmpty()) {
                if (commentComposeBean.commentResponseBean.pageNo == 1) {
                    if (mScrollerView.getCurrentStickyView() == mNewCommentListHeader) {
                        mScrollerView.scrollToChild(mNewCommentListHeader);
                    } else {
                        mNewCommentListView.scrollToPosition(0);
                    }
                }
                // Load more stays on only while pageNo is below pageCount. For example, pageCount
                // 3 and pageNo 3 turn it off and add the no-more footer.
                if (commentComposeBean.commentResponseBean.pageCount <= commentComposeBean.commentResponseBean.pageNo) {
                    mNewCommentListView.setLoadMoreEnabled(false);
                    mNewCommentListView.addNoMoreFootView();
                } else {
                    mNewCommentListView.setLoadMoreEnabled(true);
                    mNewCommentListView.removeFootView();
                }
            } else {
                mNewCommentListView.setLoadMoreEnabled(false);
                mNewCommentListView.addNoDataFootView();
            }
            // The bubble is filled at most once, while no toast layout exists yet. Later pages, or
            // an empty first page, count as the comment condition for the share guide instead.
            if (!mCommentToastLayout.isHasToastLayout()) {
                if (commentComposeBean.commentResponseBean.pageNo != 1 || commentComposeBean.commentResponseBean.data == null || commentComposeBean.commentResponseBean.data.isEmpty()) {
                    showShareGuideIfNeed(0x10);
                } else {
                    ArrayList<NewCommentBean> comments = new ArrayList<>();
                    // At most the first 8 comments of page 1 go into the bubble.
                    if (commentComposeBean.commentResponseBean.data.size() > 8) {
                        comments.addAll(commentComposeBean.commentResponseBean.data.subList(0, 8));
                    } else {
                        comments.addAll(commentComposeBean.commentResponseBean.data);
                    }
                    mCommentToastLayout.bindData(comments);
                }
            }
        });
        // Any non-200 or null response binds null with an empty page name, which leaves the
        // hot-spots view to handle the empty case.
        mViewModel.hotSpotsData.observe(this, hotSpotsResponseBean -> {
            if (hotSpotsResponseBean == null || hotSpotsResponseBean.code != 200) {
                mRelatedHotSpotsView.bindData(null, "");
            } else {
                mRelatedHotSpotsView.bindData(hotSpotsResponseBean.data, getPageName());
            }
        });
        // A vote is bound only when the response is 200 and carries a project. Exposure is tracked
        // only in that case.
        mViewModel.voteData.observe(this, voteResponseBean -> {
            if (voteResponseBean == null || voteResponseBean.code != 200 || voteResponseBean.data == null || voteResponseBean.data.project == null) {
                mVoteView.bindData(null);
            } else {
                mVoteView.bindData(voteResponseBean.data);
                SensorsHelper.INSTANCE.trackPageElementExposure("id_vote_view", getPageName(),"","投票功能参与");
            }
        });
        // A submit result with a non-zero code shows the server message only when result is a
        // String. Code 0 rebinds the vote view with the updated data.
        mViewModel.voteSubmitData.observe(this, voteSubmitResponseBean -> {
            if (voteSubmitResponseBean == null) {
                ToastUtils.showNetworkException();
            } else if (voteSubmitResponseBean.code != 0) {
                if (voteSubmitResponseBean.result instanceof String) {
                    ToastUtils.show((String) voteSubmitResponseBean.result);
                }
            } else {
                VoteResponseBean.Data data = voteSubmitResponseBean.data;
                mVoteView.bindDataFromSubmit(data);
            }
        });
        // Entries that are null or lack serialGroup are removed first. The remaining count then
        // picks the single view for 1 entry, the multi view for 2 or more, and empty bindings for
        // both when none remain.
        mViewModel.relatedCarSerialData.observe(this, relatedCarSerialResponseBean -> {
            if (relatedCarSerialResponseBean == null || relatedCarSerialResponseBean.code != 200 || relatedCarSerialResponseBean.data == null || relatedCarSerialResponseBean.data.isEmpty()) {
                mRelatedSingleCarSerialView.bindData(null, mJumpUrl, "", mRelatedSingleCarSerialTopView);
                mRelatedMultiCarSerialView.bindData(null, mJumpUrl, "", mRelatedMultiCarSerialTopView);
            } else {
                Iterator<RelatedCarSerialResponseBean.Data> iterator = relatedCarSerialResponseBean.data.iterator();
                while (iterator.hasNext()) {
                    RelatedCarSerialResponseBean.Data next = iterator.next();
                    if (next == null || next.serialGroup == null) {
                        iterator.remove();
                    }
                }
                if (relatedCarSerialResponseBean.data.size() == 1) {
                    mRelatedSingleCarSerialView.bindData(relatedCarSerialResponseBean.data.get(0), mJumpUrl, getPageName(), mRelatedSingleCarSerialTopView);
                } else if (relatedCarSerialResponseBean.data.size() > 1) {
                    mRelatedMultiCarSerialView.bindData(relatedCarSerialResponseBean.data, mJumpUrl, getPageName(), mRelatedMultiCarSerialTopView);
                } else {
                    mRelatedSingleCarSerialView.bindData(null, mJumpUrl, "", mRelatedSingleCarSerialTopView);
                    mRelatedMultiCarSerialView.bindData(null, mJumpUrl, "", mRelatedMultiCarSerialTopView);
                }
            }
        });
        // Status "0" marks the comment at the given position as supported. Any other status shows
        // the server message.
        mViewModel.supportLiveData.observe(this, strings -> {
            if (strings != null) {
                if (TextUtils.equals(strings.status, "0")) {
                    mNewCommentListView.updateSupported(strings.position);
                } else {
                    ToastUtils.show(strings.message);
                }
            }
        });
        mViewModel.hotDiscussionLiveData.observe(this, hotDiscussionResultBean -> {
            if (hotDiscussionResultBean != null) {
                mHotDiscussionView.setVisibility(View.VISIBLE);
                mHotDiscussionView.bindHotDiscussionData(hotDiscussionResultBean);
            } else {
                mHotDiscussionView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the author's page through the protocol handler. Nothing happens until article data
     * with an author is present.
     */
    private void toUserCenter() {
        if (mArticleDetailBean != null && mArticleDetailBean.author != null) {
            mHandlerProtocol.handleProtocol(mArticleDetailBean.author.protocol);
        }
    }

    /**
     * Not logged in leads to a login request with REQ_LOGIN, and onActivityResult reloads the
     * comments afterwards. The writer is handed the current vote data so a vote option can be sent
     * with the comment.
     */
    public void showCommentWrite(String hint, String defaultReplyNickName) {
        if (AccountUtils.isLogin()) {
            CommentWriteView commentWriteView = new CommentWriteView(this, mVoteView.getVoteData());
            if (!TextUtils.isEmpty(defaultReplyNickName)) {
                commentWriteView.setReplyNickName(defaultReplyNickName);
            }
            commentWriteView.setCommentWriteListener((content, voteOption) -> {
                showLoadingDialog();
                // The article URL sent with the comment falls back to an empty string when
                // shareConfig or its url is missing.
                String articleUrl = mArticleDetailBean != null && mArticleDetailBean.shareConfig != null && !TextUtils.isEmpty(mArticleDetailBean.shareConfig.url) ?
                        mArticleDetailBean.shareConfig.url : "";
                ArticleViewModel.sendComment(articleUrl, mArticleId, content, voteOption, hint, (isSuccess, errorMessage) -> {
                    dismissLoadingDialog(true);
                    if (isSuccess) {
                        // A successful post reloads the first page of comments with the current
                        // sort type. The observer then scrolls to the list start so the new
                        // comment is in view.
                        mViewModel.loadCommentData(mArticleUrl, false, mNewCommentListHeader.getSelectType());
                    } else {
                        ToastUtils.show(errorMessage);
                    }
                    SensorsHelper.INSTANCE.postContentComment(mArticleId, articleTypeToTrackType(), articleTypeToTrackPageName(), isSuccess);
                });
                if (!TextUtils.isEmpty(voteOption)) {
                    //埋点：参与投票-完成
                    ArticleSensorsHelper.trackClick(getPageName(),"评论区参与投票");
                }
            });
            showPopupView(commentWriteView, true);
        } else {
            IntentUtils.startLoginActivityForResultDefault(this, null, REQ_LOGIN);
        }
    }

    /**
     * Re-registers the listen listener that onPause removed and syncs the navigator animation with
     * whatever is playing now. It also tries the live strip again, since onPause cleared its flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ArticleListenFloatController.addListenStateListener(mListenStateListener);
        updateNavigatorListenAnimState(
                ArticleListenFloatController.isPlayingForArticle(mArticleId, mArticleType),
                mArticleId,
                mArticleType
        );
        showLiveFloat();
        mHandlerProtocol.resetCanBigPhoto();
    }

    /**
     * Wires every click and scroll callback. The fields it reads, such as mArticleDetailBean and
     * mSgInfoDataBean, may still be null when a callback fires, which is why most handlers check
     * them.
     */
    private void initListener() {
        mExceptionShowBackIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            finish();
        });
        if (mListenFullView != null) {
            mListenFullView.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                startTtsFromBeginning();
                ArticleSensorsHelper.trackDalbeLiaArticleElementClick(
                        "标题下听全文",
                        ArticleSensorsHelper.getArticleTitle(mArticleDetailBean),
                        mArticleId,
                        ArticleSensorsHelper.getArticleTypeName(mArticleType)
                );
            });
        }
        if (mAiArticleSummaryView != null) {
            mAiArticleSummaryView.setOnExpandClickListener(() -> {
                ArticleSensorsHelper.trackDalbeLiaArticleElementClick(
                        "AI总结展开",
                        ArticleSensorsHelper.getArticleTitle(mArticleDetailBean),
                        mArticleId,
                        ArticleSensorsHelper.getArticleTypeName(mArticleType)
                );
            });
        }
        mStatusView.setClickReLoadListener(() -> {
            mExceptionShowBackIv.setVisibility(View.GONE);
            loadData(false);
        });
        // Gather items go to the protocol handler first, and the URL dispatcher handles them only
        // when the handler declines.
        mGatherView.setGatherItemClick((protocol, record) -> {
            if (!mHandlerProtocol.handleProtocol(protocol)) {
                AppUriJumpUtils.dispatchByUrl(this,null, protocol, 0);
            }
            //埋点
            StringBuilder sb = new StringBuilder("收录专题");
            // The tracking label gets the text before the first "|" of the record. For example,
            // "Topic A | 12" gives the label prefix followed by "-Topic A", and records without
            // "|" keep the bare prefix.
            if (TextUtils.isEmpty(record) || !record.contains("|")) {
                //不处理
            } else {
                try {
                    sb.append("-").append(record.split("\\|")[0].trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ArticleSensorsHelper.trackClick(getPageName(), sb.toString());
        });
        // Closing the guide clears both condition bits. It stays hidden until both conditions are
        // met again.
        mCloseShareGuideIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            showShareGuide = 0;
            mShareGuideLayout.setVisibility(View.GONE);
        });
        // Hiding the comment bubble counts as the comment condition for the share guide.
        mCommentToastLayout.setCommentHideListener(() -> showShareGuideIfNeed(0x10));
        mTopAdView.setAdClickListener(new AdView.AdClickListener() {
            @Override
            public void adClick() {
                // getValue() is read without a null check. The ad view only becomes visible, and
                // so clickable, inside the observer that sets this value.
                AppUriJumpUtils.dispatchByUrl(NewArticleActivity.this,null, mViewModel.topAdInfoData.getValue().getUrl(), Config.COUNTER_ARTICLE);
            }

            @Override
            public void adCloseClick() {
                AdSpUtils.setCurAdInforSP(DalbeliaBrowser.context, mViewModel.topAdInfoData.getValue().getUniqueADkey());
                mTopAdView.setVisibility(View.GONE);
            }
        });
        mBottomAdView.setAdClickListener(new AdView.AdClickListener() {
            @Override
            public void adClick() {
                AppUriJumpUtils.dispatchByUrl(NewArticleActivity.this,null, mViewModel.bottomAdInfoData.getValue().getUrl(), Config.COUNTER_ARTICLE);
            }

            @Override
            public void adCloseClick() {
                AdSpUtils.setCurAdInforSP(DalbeliaBrowser.context, mViewModel.bottomAdInfoData.getValue().getUniqueADkey());
                mBottomAdView.setVisibility(View.GONE);
            }
        });
        // Returns true, meaning the click was handled, only when a share-card bitmap and article
        // data both exist. Otherwise it returns false and nothing is shared.
        mShareCardView.setShareItemClick((shareViewHeight, shareTypeBean) -> {
            if (mShareCardBitmap != null && mArticleDetailBean != null) {
                shareCardToPlatform(shareTypeBean, mArticleDetailBean.shareConfig);
                String shareTypeName = ShareTypeBean.trackTypeMap.get(shareTypeBean.shareType);
                if (!TextUtils.isEmpty(shareTypeName)) {
                    shareTrack(shareTypeName);
                }
                return true;
            }
            return false;
        });
        // The banner link opens only when banner data is present, but the click is tracked either
        // way.
        mBuyBannerView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mViewModel.buyBannerData.getValue() != null) {
                AppUriJumpUtils.dispatchByUrl(this,null, mViewModel.buyBannerData.getValue().linkUrl, 0,"内容页-banner");
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("dalbelia_page_name", "文章终端页");
                jsonObject.put("dalbelia_content_name", "你购车我买单");
                DogCat.INSTANCE.track("DalbeLiaActivityBannerContentClick", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mNavigatorView.setNavigatorClick(new NavigatorView.NavigatorClick() {
            @Override
            public void menuClick() {
                MenuView menuView = new MenuView(NewArticleActivity.this, new MenuView.MenuClick() {
                    @Override
                    public void changeFontSize(int positionIndex) {
                        // Any index other than 0 or 1 gives 19. The page is told the new size
                        // through setFontSize and the choice is saved for later articles.
                        webViewFontSize = 19;
                        if (positionIndex == 0) {
                            webViewFontSize = 15;
                        } else if (positionIndex == 1) {
                            webViewFontSize = 17;
                        }
                        String command = "javascript:setFontSize(" + webViewFontSize + ")";
                        JSHookAop.loadUrl(mContentView, command);
                        mContentView.loadUrl(command);
                        SettingSaveUtil.setTextSizeState(NewArticleActivity.this, webViewFontSize);
                    }

                    @Override
                    public int getFontSelectIndex() {
                        if (webViewFontSize == 15) {
                            return 0;
                        } else if (webViewFontSize == 19) {
                            return 2;
                        }
                        return 1;
                    }

                    @Override
                    public void articleFloatClick(boolean hasSetFloat) {
                        if (mArticleDetailBean == null) {
                            return;
                        }
                        if (hasSetFloat) {
                            List<ArticleFloatBean> cache = ArticleFloatHelper.getCache();
                            // Iterator removal allows deleting matching entries while looping,
                            // including duplicates of this article.
                            for (Iterator<ArticleFloatBean> iterator = cache.iterator(); iterator.hasNext(); ) {
                                if (TextUtils.equals(iterator.next().articleIdWithType, ArticleFloatHelper.getArticleIdWithType(mArticleType, mArticleId))) {
                                    iterator.remove();
                                }
                            }
                            if (cache.isEmpty()) {
                                ArticleFloatHelper.clearCache();
                                ArticleFloatHelper.dismiss();
                            } else {
                                ArticleFloatHelper.saveCache(cache);
                            }
                            //埋点
                            ArticleSensorsHelper.trackClick(getPageName(),"更多选项-取消多任务浮窗");
                        } else {
                            ArticleFloatBean bean = new ArticleFloatBean();
                            bean.articleIdWithType = ArticleFloatHelper.getArticleIdWithType(mArticleType, mArticleId);
                            bean.articleType = mArticleType;
                            bean.title = mArticleDetailBean != null ? mArticleDetailBean.title : "";
                            bean.cover = mArticleDetailBean != null ? mArticleDetailBean.coverImg : "";
                            if (ArticleFloatHelper.check(NewArticleActivity.this, bean)) {
                                //埋点：多任务浮窗-出现-完成
                                SensorsHelper.INSTANCE.trackPageElementExposure("", getPageName(),"","多任务浮窗");
                                finish();
                            }
                            //埋点
                            ArticleSensorsHelper.trackClick(getPageName(),"更多选项-开启多任务浮窗");
                        }
                    }

                    @Override
                    public String getArticleIdWithType() {
                        return ArticleFloatHelper.getArticleIdWithType(mArticleType, mArticleId);
                    }

                    // The tracked state is the negation of _currentCollect, the state being
                    // requested, because the request result has not arrived yet.
                    @Override
                    public void changeCollectStatus() {
                        if (AccountUtils.isLogin()) {
                            mViewModel.updateCollectStatus(mArticleType, mArticleId);
                            SensorsHelper.INSTANCE.postContentCollect(
                                mArticleId, 
                                articleTypeToTrackType(), 
                                articleTypeToTrackPageName(), 
                                !mViewModel._currentCollect
                            );
                        } else {
                            IntentUtils.startActivity(NewArticleActivity.this, LoginActivity.class, null);
                        }
                    }

                    @Override
                    public void report() {
                        if (AccountUtils.isLogin()) {
                            DialogUtils.showReportDialog(NewArticleActivity.this, mArticleId, mArticleUrl, (id, reason) -> {});
                        } else {
                            IntentUtils.startActivity(NewArticleActivity.this, LoginActivity.class, null);
                        }
                    }

                    @Override
                    public boolean hasCollect() {
                        return mViewModel._currentCollect;
                    }
                });
                showPopupView(menuView, false);
            }

            @Override
            public void searchClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBbsIn", false);
                bundle.putString("searchText", "请输入关键字");
                bundle.putString("sorurceType", "文章终端页");
                bundle.putBoolean("firstIn", true);
                IntentUtils.startActivity(NewArticleActivity.this, SearchAppActivity.class, bundle);
            }

            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void listenClick() {
                startTtsFromBeginning();
                ArticleSensorsHelper.trackDalbeLiaArticleElementClick(
                        "右上角听按钮",
                        ArticleSensorsHelper.getArticleTitle(mArticleDetailBean),
                        mArticleId,
                        ArticleSensorsHelper.getArticleTypeName(mArticleType)
                );
            }

            @Override
            public void aiEntryClick() {
                AppUriJumpUtils.dispatchByUrl(NewArticleActivity.this, null, "pcautobrowser://ai-chat", 0, "文章页-左上角");
                ArticleSensorsHelper.trackDalbeLiaArticleElementClick(
                        "左上角AI入口",
                        ArticleSensorsHelper.getArticleTitle(mArticleDetailBean),
                        mArticleId,
                        ArticleSensorsHelper.getArticleTypeName(mArticleType)
                );
            }

            @Override
            public void discountClick() {
                // The price button protocol is opened first. Tracking then depends on the protocol
                // prefix and runs only when the serial id is non-empty.
                if (mSgInfoDataBean != null && mSgInfoDataBean.priceButton != null) {
                    AppUriJumpUtils.dispatchByUrl(NewArticleActivity.this, null, mSgInfoDataBean.priceButton.protocol, 0);
                    if (TextUtils.isEmpty(mSgInfoDataBean.sgId)) {
                        return;
                    }
                    if (mSgInfoDataBean.priceButton.protocol != null && mSgInfoDataBean.priceButton.protocol.startsWith("pcautobrowser://get-preference")) {
                        ArticleSensorsHelper.trackGetlowPriceClick(getPageName(),"导航栏-一键领取优惠", mSgInfoDataBean.sgId);
                    }
                    if (mSgInfoDataBean.priceButton.protocol != null && mSgInfoDataBean.priceButton.protocol.startsWith("pcautobrowser://dalbelia-appoint4driving/")) {
                        ArticleSensorsHelper.trackBookTestDriveClick(getPageName(),"导航栏-预约试驾", mSgInfoDataBean.sgId, mSgInfoDataBean.modelId);
                    }
                }
            }

            @Override
            public void serialNameClick() {
                // Opens the serial page only when the article has a serial id. Name and price are
                // added only if serial info has loaded, and sgName otherwise stays empty in
                // pageFrom.
                if (mArticleDetailBean != null && !TextUtils.isEmpty(mArticleDetailBean.sgId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mArticleDetailBean.sgId);
                    String sgName = "";
                    if (mSgInfoDataBean != null) {
                        sgName = mSgInfoDataBean.sgName;
                        bundle.putString("carSeriaPrice", mSgInfoDataBean.minPrice);
                        bundle.putString("carSerialTitle", sgName);
                    }
                    bundle.putString("pageFrom","文章详情页顶部标题栏_" + sgName);
                    IntentUtils.startActivity(NewArticleActivity.this, CarSerialActivity.class, bundle);
                    ArticleSensorsHelper.trackClick(getPageName(),"导航栏车系");
                }
            }
        });
        mScrollerView.setOnVerticalScrollChangeListener((scrollView, scrollY, oldScrollY, scrollState) -> {
            Log.d(TAG, "scrollY = " + scrollY + " oldScrollY = " + oldScrollY);

            //导航栏透明度变化
            if (mArticleDetailBean != null && !TextUtils.isEmpty(mArticleDetailBean.orgHeadPic)) {
                // With a header image, the navigator fades in over the first 75dp of scroll. For
                // example, at 3x density 75dp is 225px, so scrollY 112 gives 112/225 ≈ 0.498 and
                // alpha 127, and anything from 225 up stays at 255.
                float trans = Math.min((scrollY * 1.0f / ScreenUtil.dipToPx(this, 75)), 1);
                int alpha = (int) (trans * 255);
                mNavigatorView.changeState(alpha);
            }

            //加载评论
            if (scrollState != 0) {
                if (!mNewCommentListView.canScrollVertically(1) && mNewCommentListView.isLoadMoreEnabled() && mLoadingFootView.getVisibility() != View.VISIBLE) {
                    mLoadingFootView.setVisibility(View.VISIBLE);
                    mViewModel.loadCommentData(mArticleUrl, true, mNewCommentListHeader.getSelectType());
                }
            }
            //隐藏评论气泡
            if (mNewCommentListView.getVisibility() == View.VISIBLE && mCommentToastLayout.getVisibility() == View.VISIBLE) {
                int[] loc = new int[2];
                mNewCommentListView.getLocationOnScreen(loc);
                if (loc[1] > 0 && loc[1] < mScreenHeight) {
                    mCommentToastLayout.setVisibility(View.GONE);
                }
            }
            //锚点浮层
            if (!mKeyPointDistances.isEmpty()) {
                int scale = getTopDistance();
                // The first threshold is capped at the scroller height. The anchor bar then
                // appears after one screen of scrolling even when the first anchor is further
                // down. A height of 0 or less is treated as no cap.
                int screenDistance = mScrollerView.getHeight() <= 0 ? Integer.MAX_VALUE : mScrollerView.getHeight();
                int firstDistance = Math.min(mKeyPointDistances.get(0) + scale, screenDistance);
                if (scrollY < firstDistance) {
                    mKeyPointView.setVisibility(View.INVISIBLE);
                } else {
                    mKeyPointView.setVisibility(View.VISIBLE);
                    if (!mHasKeyPointTrack) {
                        mHasKeyPointTrack = true;
                        ArticleSensorsHelper.trackPageElementExposure(mKeyPointView, "id_key_point_view", getPageName(), "锚点浮窗");
                    }
                }
                int lastPosition = mKeyPointDistances.size() - 1;
                // Finds the anchor section holding scrollY. For example, with offsets 100 and 400
                // and a top distance of 300, scrollY 500 falls in [400, 700) and picks index 0,
                // while scrollY 700 or more picks the last index.
                for (int index = 0; index <= lastPosition; index++) {
                    int leftDistance = mKeyPointDistances.get(index);
                    int rightDistance = index == lastPosition ? Integer.MAX_VALUE : mKeyPointDistances.get(index + 1);
                    if (scrollY >= leftDistance + scale && (index == lastPosition || scrollY < rightDistance + getTopDistance())) {
                        mKeyPointView.updateIndex(index);
                        break;
                    }
                }
            }
            if (h5ExposureHelper != null) {
                h5ExposureHelper.checkExposure(scrollY, getTopDistance());
            }
        });
        mInteractView.setInteractClick(new BottomInteractView.InteractClick() {
            // Per-listener toggle for the locate-comments button, with mContentTop holding the
            // scroll offset to come back to.
            boolean change = true;
            int mContentTop;

            @Override
            public void onCommentClick() {
                if (mArticleDetailBean != null && mArticleDetailBean.shareConfig != null) {
                    showCommentWrite("", "");
                }
            }

            @Override
            public void onShareClick() {
                showShareGuide = 0;
                mShareGuideLayout.setVisibility(View.GONE);
                if (mArticleDetailBean != null && mArticleDetailBean.shareConfig != null) {
                    ShareView shareView = new ShareView(NewArticleActivity.this, (shareViewHeight, shareTypeBean) -> {
                        shareToPlatform(shareTypeBean, mArticleDetailBean.shareConfig);
                        return true;
                    });
                    showPopupView(shareView, false);
                }
            }

            @Override
            public void onLocationComment() {
                // The first tap remembers the current offset and jumps to the comment header. The
                // next tap scrolls back to that remembered offset, and the presses keep
                // alternating.
                if (change) {
                    change = false;
                    mContentTop = mScrollerView.computeVerticalScrollOffset();
                    mScrollerView.scrollToChild(mNewCommentListHeader);
                } else {
                    mScrollerView.scrollTo(0, mContentTop);
                    change = true;
                }
            }

            @Override
            public void onCollectClick() {
                if (AccountUtils.isLogin()) {
                    mViewModel.updateCollectStatus(mArticleType, mArticleId);
                    SensorsHelper.INSTANCE.postContentCollect(
                        mArticleId, 
                        articleTypeToTrackType(), 
                        articleTypeToTrackPageName(), 
                        !mViewModel._currentCollect
                    );
                } else {
                    IntentUtils.startLoginActivity(NewArticleActivity.this, null, null);
                }
            }

            @Override
            public void onLikeClick() {
                if (AccountUtils.isLogin()) {
                    mViewModel.updateLikeStatus(mArticleType, mArticleId);
                } else {
                    IntentUtils.startLoginActivity(NewArticleActivity.this, null, null);
                }
            }
        });
        mAuthorInfoView.setAuthorViewClick(this);
        mAuthorCompleteView.setAuthorViewClick(this);
        mAuthorInfoView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            toUserCenter();
        });
        mAuthorCompleteView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            toUserCenter();
        });
        // Changing the sort type reloads page 1. The shared dialog is shown, and the comment
        // observer dismisses it when the result arrives.
        mNewCommentListHeader.setCallback(selectType -> {
            showLoadingDialog();
            mViewModel.loadCommentData(mArticleUrl, false, selectType);
        });
        // option is assumed non-null here, because optionId is read from it directly.
        mVoteView.setCallback((projectId, voteId, option) -> {
            mViewModel.submitVote(projectId, voteId, true, option.optionId);
            //埋点：参与投票-完成
            ArticleSensorsHelper.trackClick(getPageName(),"投票功能参与");
        });
        // The popup opens on the current anchor index. Choosing an item scrolls to its distance
        // and syncs the anchor bar's index.
        mKeyPointView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            KeyPointPopupView keyPointPopupView = new KeyPointPopupView(NewArticleActivity.this,
                    mKeyPointView.getKeyPoints(),
                    mKeyPointView.getSelectIndex(),
                    (selectIndex, keyPointBean) -> {
                        scrollToAnchor(keyPointBean.distance);
                        mKeyPointView.updateIndex(selectIndex);
                        ArticleSensorsHelper.trackClick(getPageName(),"锚点列表");
                    }
            );
            showPopupView(keyPointPopupView, false);
            ArticleSensorsHelper.trackClick(getPageName(),"锚点浮窗");
        });
        // Requires login. The id and supported flag are read from either comment or reply beans.
        // Comments already supported are refused with a toast, and an id of 0, meaning neither
        // bean type matched, sends nothing.
        mNewCommentListView.setCallback(new NewCommentListView.NewCommentListViewCallback() {
            @Override
            public void onCommentSupport(int position, MultiItemEntity data) {
                if (!AccountUtils.isLogin()) {
                    IntentUtils.startLoginActivityForResultDefault(NewArticleActivity.this, null, REQ_LOGIN);
                    return;
                }
                long id = 0;
                boolean supported = false;
                if (data instanceof NewCommentBean) {
                    id = ((NewCommentBean) data).id;
                    supported = ((NewCommentBean) data).supported == 1;
                } else if (data instanceof NewCommentReplyBean) {
                    id = ((NewCommentReplyBean) data).id;
                    supported = ((NewCommentReplyBean) data).supported == 1;
                }
                if (supported) {
                    ToastUtils.show("已成功点赞，请勿重复");
                } else {
                    if (id > 0) {
                        mViewModel.sendSupport(String.valueOf(id), position);
                    }
                }
            }
        });
        mRelatedHotSpotsView.setCallback(new RelatedHotSpotsView.RelatedHotSpotsViewCallback() {
            @Override
            public void onItemClick(int position, HotSpotsResponseBean.Data data) {
                // Position 0 goes to the jump URL when one is present. Other items open a new
                // article screen, with type 1 meaning "cms" and type 2 meaning "hj". Unknown types
                // are ignored.
                if (position == 0 && !TextUtils.isEmpty(mJumpUrl)) {
                    AppUriJumpUtils.dispatchByUrl(NewArticleActivity.this,null, mJumpUrl, 0);
                } else {
                    String type = "";
                    if (data.type == 1) {
                        type = "cms";
                    } else if (data.type == 2) {
                        type = "hj";
                    }
                    if (!TextUtils.isEmpty(type)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.id);
                        bundle.putString("type", type);
                        IntentUtils.startActivity(NewArticleActivity.this, NewArticleActivity.class, bundle);
                        ArticleSensorsHelper.trackRelatedContentClick(
                                "hj".equals(type) ? "行家文章" : "原创文章",
                                data.id,
                                position
                        );
                    }
                }
            }

            // Each position is tracked under its own key, related_hot_spots plus the position, so
            // every item is counted separately.
            @Override
            public void trackExposure(View view, int position) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dalbelia_content_type", getPageName());
                    jsonObject.put("dalbelia_content_id", mArticleId);
                    jsonObject.put("dalbelia_page_name", "文章终端页");
                    jsonObject.put("dalbelia_show_position", position);
                    DogCat.INSTANCE.trackExposure(view, "DalbeLiaPageRelatedContentExposure", "related_hot_spots" + position, jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Tapping the bubble hides it and scrolls to the comment header.
        mCommentToastLayout.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            mCommentToastLayout.setVisibility(View.GONE);
            mScrollerView.scrollToChild(mNewCommentListHeader);
        });
    }

    /**
     * Shows the live strip for the article's serials at most once per resume, since onPause clears
     * the flag. Nothing happens until article data gives a non-empty serial list.
     */
    private void showLiveFloat() {
        String serialList = getSerialList();
        if (!TextUtils.isEmpty(serialList) && !mHasShowLiveFloat) {
            mHasShowLiveFloat = true;
            // The strip is placed just below the article float when one exists: its offset plus
            // its height, minus 15dp. For example, offset 200, height 180 and 15dp = 45px give y =
            // 335. -1 is passed when there is no float view.
            int y = ArticleFloatHelper.sFloatView == null ? -1 : ArticleFloatHelper.sFloatViewOffsetY + ArticleFloatHelper.sFloatView.getHeight() - Res.dp2px(15f);
            LivePlayerManager.getInstance().showFloatViewBySerialId(serialList, "资讯详情页", y);
        }
    }

    /**
     * Removes the listen listener and the live strip while the page is hidden. onResume adds both
     * back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ArticleListenFloatController.removeListenStateListener(mListenStateListener);
        //隐藏直播条
        mHasShowLiveFloat = false;
        LivePlayerManager.getInstance().dismissActivityClassFloatView();
    }

    /**
     * Builds a comma-separated serial id list, skipping null entries. For example, ["12", "34"]
     * gives "12,34". When sgIds is empty it uses the single sgId, and with no article it returns
     * "".
     */
    private String getSerialList() {
        StringBuilder result = new StringBuilder();
        if (mArticleDetailBean != null) {
            if (mArticleDetailBean.sgIds == null || mArticleDetailBean.sgIds.isEmpty()) {
                if (!TextUtils.isEmpty(mArticleDetailBean.sgId)) {
                    result.append(mArticleDetailBean.sgId);
                }
            } else {
                int lastIndex = mArticleDetailBean.sgIds.size() - 1;
                for (int index = 0; index <= lastIndex; index++) {
                    if (mArticleDetailBean.sgIds.get(index) != null) {
                        result.append(mArticleDetailBean.sgIds.get(index));
                        if (index != lastIndex) {
                            result.append(",");
                        }
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * Shared bottom-popup setup. The editor, which passes moveUpToKeyboard true, gets a 100 ms
     * animation and moves above the keyboard. Other popups animate for 400 ms.
     */
    private void showPopupView(BottomPopupView bottomPopupView, boolean moveUpToKeyboard) {
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
                .borderRadius(0)
                .animationDuration(moveUpToKeyboard ? 100 : 400)
                .enableDrag(false)
                .moveUpToKeyboard(moveUpToKeyboard)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                    }
                })
                .asCustom(bottomPopupView).show();
    }

    /**
     * Called after initView, because the settings belong to the WebView created there. JavaScript
     * must be enabled for every javascript: command and for the PCJSKit bridge.
     */
    private void initWebViewSetting() {
        WebSettings webSettings = mContentView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(100);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);//进入界面自动播放视频
        // 开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The page's anchor links carry a dp distance as a query parameter. A missing or
                // non-numeric value throws inside the try and is only logged, and the URL counts
                // as handled either way.
                if (url.startsWith("pcaction://scrollto")) {
                    try {
                        Uri uri = Uri.parse(url);
                        String stringDistance = uri.getQueryParameter("distance");
                        int distance = Integer.parseInt(stringDistance);
                        scrollToAnchor(distance);
                        ArticleSensorsHelper.trackClick(getPageName(),"要点快读");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("pcaction://drive-dialog/")) {
                    try {
                        Uri uri = Uri.parse(url);
                        String sourceType = uri.getQueryParameter("sourceType");
                        if (!TextUtils.isEmpty(sourceType)) {
                            ArticleSensorsHelper.trackBookTestDriveClick(getPageName(), sourceType, mSgInfoDataBean.sgId, mSgInfoDataBean.modelId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The protocol handler goes first, then the app's URL dispatcher. When both
                // decline, false lets the WebView load the URL itself.
                return mHandlerProtocol.handleProtocol(url) || AppUriJumpUtils.dispatchByUrl(NewArticleActivity.this, mContentView, url, 0);
            }
        });
        mContentView.setWebChromeClient(new WebChromeClient() {
            private WebChromeClient.CustomViewCallback callback;

            /**
             * 显示视频布局
             */
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                this.callback = callback;
                fillVideoLayout.setVisibility(View.VISIBLE);
                fillVideoLayout.addView(view);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (callback != null) {
                    callback.onCustomViewHidden();
                }
                fillVideoLayout.removeAllViews();
                fillVideoLayout.setVisibility(View.GONE);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100 && !h5LoadSuccess.get()) {
                    h5LoadSuccess.set(true);
                    initOtherViewWithData();
                    if (articleDataLoadSuccess.get()) {
                        Log.d(TAG, "load otherModule data from h5LoadSuccess...");
                        initOtherModuleWithData();
                    }
                }
            }
        });
        // PCJSKit methods are invoked by the WebView off the main thread, so each one posts its
        // view work with runOnUiThread.
        mContentView.addJavascriptInterface(new AutoWebViewJsInterface(this) {
            @JavascriptInterface
            public void setQuickReadList(String rawData) {
                Log.d(TAG, "setQuickReadList ----- json = " + rawData);
                List<KeyPointBean> list = JsonUtil.toList(rawData, KeyPointBean.class);
                if (list == null) {
                    return;
                }
                runOnUiThread(() -> {
                    mKeyPointDistances.clear();
                    for (KeyPointBean pointBean : list) {
                        mKeyPointDistances.add(DensityUtils.dip2px(ContextHelper.application, pointBean.distance));
                    }
                    mKeyPointView.bindData(list);
                });
            }

            @JavascriptInterface
            public void initAfterSetContentFinish() {
                Log.d("ArticleDebug","initAfterSetContentFinish ...");
                runOnUiThread(() -> {
                    if (!isDestroyed() && !isFinishing() && mScrollerView != null) {
                        mScrollerView.requestLayout();
                    }
                });
            }

            @JavascriptInterface
            public void returnShareStr(final String imageByteCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mShareCardBitmap = mShareCardView.bindData(imageByteCode);
                    }
                });
            }

            @JavascriptInterface
            public void updateExposureList(String value) {
                runOnUiThread(() -> {
                    if (h5ExposureHelper != null) {
                        h5ExposureHelper.exposureData(value);
                    }
                });
            }

        }, "PCJSKit");
    }

    /**
     * isSecond controls the author row under the title, isFirst the full author block, and
     * isShowFocus whether the row's follow state is bound. initViewData calls (true, fromNet &&
     * pageLoaded, fromNet) and initOtherViewWithData calls (false, true, true).
     */
    private void initAuthorInfoWithData(boolean isSecond, boolean isFirst, boolean isShowFocus) {
        if (mArticleDetailBean != null && mArticleDetailBean.author != null) {
            //作者id为空或为0时视为无有效作者
            boolean invalidAuthor = TextUtils.isEmpty(mArticleDetailBean.author.id) || "0".equals(mArticleDetailBean.author.id);
            boolean isMyself = AccountUtils.isLogin() && AccountUtils.getUserId().equals(mArticleDetailBean.author.id);
            if (isSecond) {
                mAuthorInfoView.setVisibility(View.VISIBLE);
            }
            if (isFirst) {
                if (invalidAuthor) {
                    mAuthorCompleteView.setVisibility(View.GONE);
                } else {
                    mAuthorCompleteView.setVisibility(View.VISIBLE);
                }
            }
            if (isSecond) {
                // The row text is the view count for "hj" or the channel otherwise, then " · " and
                // the day string when both exist. For example, "Channel" and "05-01" give "Channel
                // · 05-01", and either part alone appears without the separator.
                String time = TimeUtils.getTimeDay(mArticleDetailBean.publishTime);
                StringBuilder infoStr = new StringBuilder();
                if (TextUtils.equals("hj", mArticleType)) {
                    if (!TextUtils.isEmpty(mArticleDetailBean.pageView)) {
                        infoStr.append(mArticleDetailBean.pageView);
                    }
                } else {
                    if (!TextUtils.isEmpty(mArticleDetailBean.channel)) {
                        infoStr.append(mArticleDetailBean.channel);
                    }
                }
                if (!TextUtils.isEmpty(time)) {
                    if (!TextUtils.isEmpty(infoStr)) {
                        infoStr.append(" · ");
                    }
                    infoStr.append(time);
                }
                mAuthorInfoView.setData(mArticleDetailBean.author, true, infoStr.toString(), null, "太平洋文章终端页_文章开头");
                if (isShowFocus) {
                    mAuthorInfoView.bindFocusStatus(mArticleDetailBean.author.isFollow == 1, invalidAuthor || isMyself);
                }
            }
            if (isFirst) {
                if (!invalidAuthor) {
                    mAuthorCompleteView.setData(mArticleDetailBean.author);
                    mAuthorCompleteView.bindFocusStatus(mArticleDetailBean.author.isFollow == 1, invalidAuthor || isMyself);
                }
            }
        } else {
            if (isSecond) {
                mAuthorInfoView.setVisibility(View.GONE);
            }
            if (isFirst) {
                mAuthorCompleteView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sums the heights of the native views above the web content that are shown. The top spacer
     * counts unless it is GONE, and it brings the half-corner view with it. The others count only
     * when VISIBLE. The content spacer always counts.
     */
    private int getTopDistance() {
        int distance = 0;
        if (mSpaceTopView.getVisibility() != View.GONE) {
            distance += mSpaceTopView.getHeight() + mHalfCornerView.getHeight();
        }
        if (mTitleView.getVisibility() == View.VISIBLE) {
            distance += mTitleView.getHeight();
        }
        if (mAuthorInfoView.getVisibility() == View.VISIBLE) {
            distance += mAuthorInfoView.getHeight();
        }
        if (mListenFullView != null && mListenFullView.getVisibility() == View.VISIBLE) {
            distance += mListenFullView.getHeight();
        }
        if (mSummaryView != null && mSummaryView.getVisibility() == View.VISIBLE) {
            distance += mSummaryView.getHeight();
        }
        if (mAiArticleSummaryView != null && mAiArticleSummaryView.getVisibility() == View.VISIBLE) {
            distance += mAiArticleSummaryView.getHeight();
        }
        distance += mSpaceContentView.getHeight();
        return distance;
    }

    /**
     * Converts the anchor's dp distance to pixels and adds the header height. For example, 100dp
     * at 3x is 300px, and with a 500px header the scroller goes to 800.
     */
    private void scrollToAnchor(int nKPDistance) {
        int scale = DensityUtils.dip2px(ContextHelper.application, nKPDistance) + getTopDistance();
        mScrollerView.scrollTo(0, scale);
    }

    /**
     * When a jump URL exists, the price button is replaced, or created if missing, so it shows a
     * fixed label and opens that URL. The navigator is then bound, and the protocol handler is
     * given the serial name.
     */
    private void initSerialInfoViewData() {
        if (mSgInfoDataBean == null) {
            return;
        }
        mNavigatorView.bindSerialData(mSgInfoDataBean.sgName, mSgInfoDataBean.priceStr, mSgInfoDataBean.priceReduction, TextUtils.isEmpty(mArticleDetailBean.orgHeadPic));
        if (!TextUtils.isEmpty(mJumpUrl)) {
            if (mSgInfoDataBean.priceButton == null) {
                mSgInfoDataBean.priceButton = new NewArticleBean.PriceButtonBean();
            }
            mSgInfoDataBean.priceButton.text = "获取底价";
            mSgInfoDataBean.priceButton.text2 = "";
            mSgInfoDataBean.priceButton.protocol = mJumpUrl;
            mSgInfoDataBean.priceButton.show = 1;
        }
        mNavigatorView.bindPriceButtonData(mSgInfoDataBean.priceButton, TextUtils.isEmpty(mArticleDetailBean.orgHeadPic));
        mHandlerProtocol.bindSerialName(mSgInfoDataBean.sgName);
    }

    /**
     * Holds the template head from initTemple. appendH5Data and the end tag are added to it when
     * the full page is loaded.
     */
    private StringBuilder h5TempleBuilder;

    /**
     * Called with false for cached data and true for network data. It fills the native header and
     * then either loads the HTML page or injects content into the page already loaded.
     */
    private void initViewData(boolean isFromNet) {
        mSpaceTopView.setVisibility(View.GONE);
        mHalfCornerView.setVisibility(View.GONE);
        mNavigatorView.alwaysShow();
        if (mArticleDetailBean != null && mArticleDetailBean.articleRelAiGen != null) {
            mNavigatorView.bindSearchQuestions(mArticleDetailBean.articleRelAiGen.searchQuestions);
        } else {
            mNavigatorView.bindSearchQuestions(null);
        }
        mNavigatorView.bindListenVisibility(
                mArticleDetailBean != null
                        && mArticleDetailBean.articleRelAiGen != null
                        && !TextUtils.isEmpty(mArticleDetailBean.articleRelAiGen.ttsContentText)
        );
        mCoverView.setVisibility(View.GONE);
        mTopShapeIv.setVisibility(View.GONE);
        if (mArticleDetailBean != null && mArticleDetailBean.hotTopicInfo != null) {
            mRelatedHotNewsView.setVisibility(View.VISIBLE);
            mRelatedHotNewsViewSpace.setVisibility(View.VISIBLE);
            mRelatedHotNewsView.bindData(HotTopicModelKt.asHotTopicModel(mArticleDetailBean.hotTopicInfo));
        } else {
            mRelatedHotNewsView.setVisibility(View.GONE);
            mRelatedHotNewsViewSpace.setVisibility(View.GONE);
        }
        if (mArticleDetailBean != null && !TextUtils.isEmpty(mArticleDetailBean.title)) {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.bindData(mArticleDetailBean.title);
        } else {
            mTitleView.setVisibility(View.GONE);
        }
        // The full author block is bound here only on the network pass after the page has loaded.
        // Otherwise initOtherViewWithData binds it once the page finishes loading.
        initAuthorInfoWithData(true, isFromNet && h5LoadSuccess.get(), isFromNet);
        initListenFullData();
        // Requests the top ad only on the first call. The bottom ad is requested separately from
        // initOtherViewWithData after page load.
        if (isFirstLoadTop) {
            mViewModel.loadTopAndBottomAd(channelId,true, false);
            isFirstLoadTop = false;
        }
        if (mArticleDetailBean != null && !TextUtils.isEmpty(mArticleDetailBean.outline)) {
            if (mSummaryView != null) {
                mSummaryView.setVisibility(View.VISIBLE);
                mSummaryView.bindData(mArticleDetailBean.outline);
            }
        } else {
            if (mSummaryView != null) {
                mSummaryView.setVisibility(View.GONE);
            }
        }
        if (mArticleDetailBean != null
                && mArticleDetailBean.articleRelAiGen != null
                && !TextUtils.isEmpty(mArticleDetailBean.articleRelAiGen.aiSummary)) {
            if (mAiArticleSummaryView != null) {
                mAiArticleSummaryView.setVisibility(View.VISIBLE);
                mAiArticleSummaryView.bindData(mArticleDetailBean.articleRelAiGen.aiSummary,
                        mArticleDetailBean.articleRelAiGen.aiSummaryLength);
            }
        } else {
            if (mAiArticleSummaryView != null) {
                mAiArticleSummaryView.setVisibility(View.GONE);
            }
        }
        // Resets the template builder before a network render, so the template branch below starts
        // from a clean head.
        if (isFromNet) {
           initTemple();
        }
        // A page was already loaded from the cache, so the new content is pushed into it instead
        // of reloading. Double quotes become single quotes, the text is URL-encoded as UTF-8, and
        // the encoder's "+" is turned back into a space. For example, a b"c becomes a b'c.
        if (isFromNet && hasCacheData) {
            StringBuilder stringBuilder = new StringBuilder();
            appendH5Data(stringBuilder);
            try {
                String value = URLEncoder.encode(stringBuilder.toString().replaceAll("\"", "'"), "UTF-8").replaceAll("\\+", " ");
                mContentView.evaluateJavascript("javascript:setNewArticleContent(\"" + value + "\")", value1 -> {

                });

                JSHookAop.loadUrl(mContentView, "javascript:initAfterSetContent()");
                mContentView.loadUrl("javascript:initAfterSetContent()");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Builds the full document from template, data and end tag, and loads it with a fixed
            // local base URL. The template is skipped when it is empty.
            if (h5TempleBuilder != null && !TextUtils.isEmpty(h5TempleBuilder.toString())) {
                appendH5Data(h5TempleBuilder);
                h5TempleBuilder.append(H5TemplateHelper.getH5EndTag());
                String command = h5TempleBuilder.toString();
                JSHookAop.loadDataWithBaseURL(mContentView, "http://localhost:8090", command, "text/html", null, "http://localhost:8090");
                mContentView.loadDataWithBaseURL("http://localhost:8090", command, "text/html", null, "http://localhost:8090");
            }
            // The page is told to initialise 1.5 s later, giving loadDataWithBaseURL time to
            // finish. The check stops calls into a closed screen.
            ContextHelper.gMainHandler.postDelayed(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                String command = "javascript:initAfterSetContent()";
                if (mContentView != null) {
                    JSHookAop.loadUrl(mContentView, command);
                    mContentView.loadUrl(command);
                }
            }, 1500);
        }

        // Serial info and the one-minute share-guide timer start only on the network pass.
        // onDestroy removes the runnable if the page closes sooner.
        if (isFromNet) {
            if (mArticleDetailBean != null) {
                mViewModel.loadSgInfoData(mArticleType, mArticleId, mArticleDetailBean.sgId, mArticleDetailBean.modelId);
            }
            //停留1分钟后标记分享引导的停留条件
            ContextHelper.INSTANCE.runOnUiThreadDelay(stayPageRunnable, 60000);
        }
        // The cached page already finished loading, so initOtherViewWithData will not run again.
        // Tags and gather are refreshed here from the network data.
        if (isFromNet && hasCacheData) {
            resetValueWithView();
        }
        // After 30 s, if the integration tip applies to articles, the tip is placed once the like
        // container has a layout. The listener removes itself so it runs only once.
        mRootView.postDelayed(() -> {
            if (IntegrationCmtTipView.Companion.check(IntegrationCmtType.ARTICLE)) {
                View view = findViewById(R.id.like_container);
                // 【API层面】添加 ViewTreeObserver 监听器
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 【API层面】在视图树完成布局之后,移除ViewTreeObserver监听器
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        IntegrationCmtTipData data = new IntegrationCmtTipData();
                        data.setBottomMargin(Res.dp2px(65f));
                        // Puts the tip's arrow at the centre of the like container, counted from
                        // the right. For example, screen 1080, left 800, width 120 and 22dp = 66px
                        // give 1080 - 800 - 60 - 66 = 154.
                        data.setArrowRightMargin(Env.screenWidth - view.getLeft() - view.getMeasuredWidth() / 2 -  Res.dp2px(22f));
                        data.setType(IntegrationCmtType.ARTICLE);
                        data.setRootView(new WeakReference<View>(NewArticleActivity.this.findViewById(R.id.contentLayout)));
                        IntegrationCmtTipView.Companion.check(data);
                    }
                });
            }
        }, 1000 * 30);
    }

    /**
     * Appends the body font-size style and a script block of page variables, then the raw article
     * HTML. The page reads fontSize and safeHeight from here.
     */
    private void appendH5Data(StringBuilder sb) {
        sb.append(String.format("<style>body{font-size:%spx}</style>", webViewFontSize));
        sb.append("\n");
        sb.append("<script>");
        sb.append(H5TemplateHelper.addScriptKeyValue("articleId", mArticleId));
        sb.append(H5TemplateHelper.addScriptKeyValue("articleType", mArticleType));
        sb.append(H5TemplateHelper.addScriptKeyValue("phone", AccountUtils.getBindPhotoNum()));
        sb.append(H5TemplateHelper.addScriptKeyValue("jinqingAD", mJumpUrl));
        sb.append(H5TemplateHelper.addScriptKeyValue("regionId", LocationHelper.getSelectedCityId(154)));
        sb.append(H5TemplateHelper.addScriptKeyValue("imei", Env.deviceId));
        sb.append(H5TemplateHelper.addScriptKeyValue("app_ver", Env.versionName));
        sb.append(H5TemplateHelper.addScriptKeyValue("safeHeight", String.valueOf(ScreenUtil.getStatusBarHeightDp(DalbeliaBrowser.context))));
        sb.append(H5TemplateHelper.addScriptKeyValue("fontSize", String.valueOf(webViewFontSize)));
        sb.append("</script>");
        sb.append("\n");
        if (mArticleDetailBean != null) {
            sb.append(mArticleDetailBean.content);
        }
    }

    /**
     * Runs once, on the first page-load completion. It sends any parked serial data, loads the buy
     * banner and bottom ad, binds the full author block, and fills tags and gather.
     */
    private void initOtherViewWithData() {
        if (!TextUtils.isEmpty(mH5ExtraData)) {
            String command = "javascript:setArticleExtraData(" + mH5ExtraData + ")";
            JSHookAop.loadUrl(mContentView, command);
            mContentView.loadUrl(command);
            mH5ExtraData = null;
        }
        mViewModel.loadBuyBannerData();
        initAuthorInfoWithData(false, true, true);
        mViewModel.loadTopAndBottomAd(channelId,false, true);
        resetValueWithView();
    }

    /**
     * Runs once both the page and the network article are ready. It loads the vote, comments, hot
     * spots, discussion and related serials, and starts the live strip and the float ad.
     */
    private void initOtherModuleWithData() {
        if (mArticleDetailBean == null) {
            Log.d(TAG, "mArticleDetailBean is null please check data !!!");
            return;
        }
        // A vote is requested only for a survey id that is neither empty nor "0".
        if (!(TextUtils.isEmpty(mArticleDetailBean.surveyId) || TextUtils.equals(mArticleDetailBean.surveyId, "0"))) {
            mViewModel.loadVoteData(mArticleDetailBean.surveyId);
        }
        // mArticleUrl must be set before loadCommentData below, because comments are fetched by
        // the share URL.
        if (mArticleDetailBean.shareConfig != null) {
            mArticleUrl = mArticleDetailBean.shareConfig.url;
        }
        mNewCommentListHeader.setVisibility(View.VISIBLE);
        mNewCommentListView.setVisibility(View.VISIBLE);
        mLoadingFootView.setVisibility(View.VISIBLE);
        mViewModel.loadCommentData(mArticleUrl, false, mNewCommentListHeader.getSelectType());
        mViewModel.loadHotSpotsData(mArticleId, mArticleDetailBean.sgId);
        mViewModel.loadHotDiscussion(mArticleType, mArticleId);
        // Serial ids are parsed to integers one by one. A bad entry is logged and skipped, so for
        // example ["12", "x"] gives [12].
        List<Integer> sgIds = new ArrayList<>();

        if (mArticleDetailBean.sgIds == null || mArticleDetailBean.sgIds.isEmpty()) {
            try {
                sgIds.add(Integer.parseInt(mArticleDetailBean.sgId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            for (String id : mArticleDetailBean.sgIds) {
                try {
                    sgIds.add(Integer.parseInt(id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mViewModel.loadRelatedCarSerialData(sgIds, mJumpUrl);
        showLiveFloat();
        ArrayList<String> sgKinds = new ArrayList<>();
        if (mArticleDetailBean.sgKinds != null) {
            for (int index = 0; index < mArticleDetailBean.sgKinds.size(); index++) {
                // Each serial kind is wrapped in brackets before it goes to the float ad, so "SUV"
                // becomes "[SUV]".
                String kindS = "[" + mArticleDetailBean.sgKinds.get(index) + "]";
                sgKinds.add(kindS);
            }
        }
        mFloatAdView.setKindS(sgKinds);
        mFloatAdView.onResume();
        mFloatAdView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows tags and gather only when their lists are non-empty and hides them otherwise. Gather
     * exposure is registered whenever it is shown.
     */
    private void resetValueWithView() {
        if (mArticleDetailBean != null && mArticleDetailBean.keyWords != null && mArticleDetailBean.keyWords.size() > 0) {
            mTagListView.setVisibility(View.VISIBLE);
            List<TagNameBean> tagNameBeans = new ArrayList<>();
            for (String item : mArticleDetailBean.keyWords) {
                tagNameBeans.add(new TagNameBean(item));
            }
            mTagListView.bindData(tagNameBeans);
        } else {
            mTagListView.setVisibility(View.GONE);
        }
        if (mArticleDetailBean != null && mArticleDetailBean.recordPlaces != null && mArticleDetailBean.recordPlaces.size() > 0) {
            mGatherView.setVisibility(View.VISIBLE);
            mGatherView.bindData(mArticleDetailBean.recordPlaces);
            try {
                JSONObject properties = new JSONObject();
                properties.put("dalbelia_page_name", getPageName());
                properties.put("dalbelia_element_name", "收录专题");
                DogCat.INSTANCE.trackExposure(mGatherView, "DalbeLiaPageElementExposure",
                        "gather_view_article", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            mGatherView.setVisibility(View.GONE);
        }
    }

    /**
     * Requires login. The second argument is true when the author is not yet followed, so the same
     * call both follows and unfollows. The result comes back through focusResultData.
     */
    @Override
    public void focusClick(String summer) {
        if (AccountUtils.isLogin()) {
            if (mArticleDetailBean != null && mArticleDetailBean.author != null) {
                mViewModel.loadAuthorFocus(mArticleType, mArticleDetailBean.author.isFollow == 0,
                        mArticleDetailBean.author.id, mArticleDetailBean.author.name, summer);
            }
        } else {
            IntentUtils.startLoginActivity(this, null, null);
        }
    }

    /**
     * Builds the share-card data with fallbacks: share title or else article title, preview or
     * else outline, first picture or else "". It sends the data to the page through
     * setAppSharePic. Any missing bean throws and is only logged.
     */
    @Override
    protected void shareCardClick() {
        try {
            mShareCardView.setVisibility(View.VISIBLE);
            CreateShareCardBean shareCardBean = new CreateShareCardBean();
            if (!TextUtils.isEmpty(mArticleDetailBean.shareConfig.title)) {
                shareCardBean.shareTitle = mArticleDetailBean.shareConfig.title;
            } else {
                shareCardBean.shareTitle = mArticleDetailBean.title;
            }
            if (!TextUtils.isEmpty(mArticleDetailBean.shareConfig.preView)) {
                shareCardBean.shareDesc = mArticleDetailBean.shareConfig.preView;
            } else {
                shareCardBean.shareDesc = mArticleDetailBean.outline;
            }
            shareCardBean.shareHeadUrl = mArticleDetailBean.author.headPic;
            shareCardBean.shareName = mArticleDetailBean.author.name;
            if (!TextUtils.isEmpty(mArticleDetailBean.shareConfig.firstPic)) {
                shareCardBean.sharePic = mArticleDetailBean.shareConfig.firstPic;
            } else {
                shareCardBean.sharePic = "";
            }
            shareCardBean.shareReleaseTime = TimeUtils.getTimeFromStamp(mArticleDetailBean.publishTime);
            shareCardBean.platform = "android";
            shareCardBean.cardType = "cms".equals(mArticleType) ? "cmsArt" : "hjArt";
            shareCardBean.shareUrl = mArticleDetailBean.shareConfig.wapUrl;
            if ("cms".equals(mArticleType)) {
                shareCardBean.shareEditJob = mArticleDetailBean.author.job;
                shareCardBean.shareShoufa = mArticleDetailBean.publishType;
                shareCardBean.shareArtId = mArticleId;
            }
            String data = JsonUtil.toJson(shareCardBean);
            String command = "javascript:setAppSharePic(" + data + ")";
            JSHookAop.loadUrl(mContentView, command);
            mContentView.loadUrl(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the overlay permission screen, the article float is shown and this page closes, but
     * only if permission is now granted and data exists. After login, comments are reloaded. Every
     * result is also passed to the share and login services.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_OVERLAY) {
            if (Settings.canDrawOverlays(this)) {
                if (mArticleDetailBean == null) {
                    return;
                }
                ArticleFloatBean bean = new ArticleFloatBean();
                bean.articleIdWithType = ArticleFloatHelper.getArticleIdWithType(mArticleType, mArticleId);
                bean.articleType = mArticleType;
                bean.title = mArticleDetailBean.title;
                bean.cover = mArticleDetailBean.coverImg;
                ArticleFloatHelper.show(bean);
                //埋点：多任务浮窗-出现-完成
                SensorsHelper.INSTANCE.trackPageElementExposure("", getPageName(),"","多任务浮窗");
                finish();
            }
        } else if (requestCode == REQ_LOGIN) {
            if (AccountUtils.isLogin()) {
                mViewModel.loadCommentData(mArticleUrl, false, mNewCommentListHeader.getSelectType());
            }
        }
        if (listener != null) {
            MFSnsUtil.doResultIntent(this, data, listener);
        }
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
        MFSnsShareService.getMfSnsShare().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes the window's drawing cache, cuts off the part above the content area, and blurs the
     * rest into the share card background. The cache is disabled again afterwards.
     */
    private void applyBlur() {
        //当前窗口截屏模糊
        Window window = this.getWindow();
        View playView = window.getDecorView();
        playView.setDrawingCacheEnabled(true);
        playView.buildDrawingCache();
        Bitmap bitmap = playView.getDrawingCache();
        //获取内容区域顶部偏移
        int screenHeight = getOtherHeight(window);
        if (bitmap != null) {
            Bitmap blurBm = Bitmap.createBitmap(bitmap, 0, screenHeight, bitmap.getWidth(),
                    bitmap.getHeight() - screenHeight);
            blur(blurBm, mRootView);
        }
        playView.setDrawingCacheEnabled(false);
        playView.destroyDrawingCache();
    }

    /**
     * Draws the screenshot at 1/8 scale before blurring with radius 20, which keeps the blur
     * cheap. For example, a 1080×2340 view gives a 135×292 bitmap.
     */
    private void blur(Bitmap bkg, View view) {
        float radius = 20;
        float scaleFactor = 8;
        // Scale down the sample
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor),
                (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        overlay = FastBlur.doBlur(overlay, (int) radius, true);
        mShareCardView.bindBlurData(new BitmapDrawable(getResources(), overlay));
    }

    /**
     * The status-bar terms cancel out, so the result is the content view's top within the window,
     * the height cut off by applyBlur.
     */
    private int getOtherHeight(Window window) {
        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        return statusBarHeight + (contentViewTop - statusBarHeight);
    }

    //听全文排版
    private LinearLayout mListenFullView;
    private TextView mListenFullTextView;
    private RelativeLayout fillVideoLayout;
    private ImageView mExceptionShowBackIv;
    private String mTtsSpeakText;
    private String mSource;
    private H5ExposureHelper h5ExposureHelper;
    private boolean mHasKeyPointTrack = false;
    private NewCustomException mStatusView;
    private FocusCarSerialView mFocusCarSerialView;
    /**
     * Kept as one field instance so onResume, onPause and onDestroy add and remove the same
     * listener.
     */
    private final ArticleListenFloatController.ListenStateListener mListenStateListener = (playing, articleId, articleType) ->
            updateNavigatorListenAnimState(playing, articleId, articleType);
    private View mSpaceTopView;
    private View mHalfCornerView;
    private View mSpaceContentView;

    /**
     * Shows the listen button only when AI TTS text exists. Reading time is estimated at about 500
     * characters per minute, with at least 1. For example, 1200 characters give 2 minutes and 300
     * give 1.
     */
    private void initListenFullData() {
        if (mListenFullView == null) {
            return;
        }
        if (mArticleDetailBean != null
                && mArticleDetailBean.articleRelAiGen != null
                && !TextUtils.isEmpty(mArticleDetailBean.articleRelAiGen.ttsContentText)) {
            String ttsText = mArticleDetailBean.articleRelAiGen.ttsContentText;
            mTtsSpeakText = ttsText;
            mListenFullView.setVisibility(View.VISIBLE);
            String speakText = TextUtils.isEmpty(mTtsSpeakText)
                    ? extractPlainTextForTts(mArticleDetailBean.content)
                    : mTtsSpeakText;
            if (TextUtils.isEmpty(speakText)) {
                mListenFullView.setVisibility(View.GONE);
                return;
            }
            // The server-given length is preferred, and the text length is used when it is 0 or
            // negative.
            int ttsLength = mArticleDetailBean.articleRelAiGen != null
                    ? mArticleDetailBean.articleRelAiGen.ttsContentTextLength
                    : 0;
            if (ttsLength <= 0) {
                ttsLength = speakText.length();
            }
            //按每分钟约500字估算时长
            int estimatedMinutes = Math.max(1, ttsLength / 500);
            if (mListenFullTextView != null) {
                mListenFullTextView.setText("听全文·约" + estimatedMinutes + "分钟");
            }
        } else {
            mListenFullView.setVisibility(View.GONE);
            mTtsSpeakText = null;
        }
    }

    /**
     * Falls back to plain text taken from the article HTML when no TTS text is set. It does
     * nothing when neither source yields text, and otherwise registers this article as the one
     * playing before starting.
     */
    private void startTtsFromBeginning() {
        if (TextUtils.isEmpty(mTtsSpeakText)) {
            if (mArticleDetailBean == null || TextUtils.isEmpty(mArticleDetailBean.content)) {
                return;
            }
            mTtsSpeakText = extractPlainTextForTts(mArticleDetailBean.content);
        }
        if (TextUtils.isEmpty(mTtsSpeakText)) {
            return;
        }
        String articleTitle = !TextUtils.isEmpty(mArticleDetailBean.title)
                ? mArticleDetailBean.title
                : "";
        ArticleListenFloatController.updateTrackArticleInfo(
                ArticleSensorsHelper.getArticleTitle(mArticleDetailBean),
                mArticleId,
                ArticleSensorsHelper.getArticleTypeName(mArticleType)
        );
        ArticleListenFloatController.updatePlayingArticleKey(mArticleId, mArticleType);
        ArticleListenFloatController.startListen(this, articleTitle, mTtsSpeakText);
    }

    /**
     * The listen icon animates only while the playing article has this page's id and type.
     */
    private void updateNavigatorListenAnimState(boolean playing, String articleId, String articleType) {
        if (mNavigatorView == null) {
            return;
        }
        boolean same = TextUtils.equals(mArticleId, articleId)
                && TextUtils.equals(mArticleType, articleType);
        mNavigatorView.bindListenAnimating(playing && same);
    }

    /**
     * Removes script and style blocks, converts the rest with Html.fromHtml, and collapses
     * whitespace. For example, "<p>A</p>\n<p>B</p>" gives "A B". Empty input or any failure gives
     * "".
     */
    private String extractPlainTextForTts(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        try {
            String withoutScripts = html
                    .replaceAll("(?s)<script.*?>.*?</script>", " ")
                    .replaceAll("(?s)<style.*?>.*?</style>", " ");
            Spanned spanned = Html.fromHtml(withoutScripts, Html.FROM_HTML_MODE_LEGACY);
            String plainText = spanned == null ? "" : spanned.toString();
            return plainText.replaceAll("\\s+", " ").trim();
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Sends the page-leave event with content properties on every onStop. It skips the event when
     * no article data exists, and only logs failures.
     */
    private void trackBrowser() {
        try {
            if (mArticleDetailBean == null) {
                return;
            }
            JSONObject articleInfo = new JSONObject();
            articleInfo.put("dalbelia_content_source", "cms".equals(mArticleType) ? "原创" : "太平洋号");
            if (!TextUtils.isEmpty(mArticleDetailBean.channel)) {
                articleInfo.put("dalbelia_content_channel", mArticleDetailBean.channel);
            }
            articleInfo.put("dalbelia_content_type", "文章");
            if (!TextUtils.isEmpty(mArticleDetailBean.title)) {
                articleInfo.put("dalbelia_content_name", mArticleDetailBean.title);
            }
            articleInfo.put("dalbelia_content_id", mArticleId);
            if (!TextUtils.isEmpty(mArticleDetailBean.sgId)) {
                List<String> itemSgIds = new ArrayList<>();
                itemSgIds.add(mArticleDetailBean.sgId);
                articleInfo.put("dalbelia_series_ids", new JSONArray(itemSgIds));
            }
            if (!TextUtils.isEmpty(mSource)) {
                articleInfo.put("dalbelia_source", mSource);
            }
            DogCat.INSTANCE.pageDisAppearInMillis("DalbeLiaArticleContentView", "NewArticleActivity", true,
                    BaseSensorsTrack.articleContentViewArgs(articleInfo, mSource));
        } catch (Exception e) {
            Log.e(TAG, "Exception happens when trackTimerEnd " + e);
        }
    }

}
