/*
 * Runs a search screen that swaps between a default page (history chips, guess tags, rank list,
 * recommended series, ads) and a result page that loads an H5 search URL into a WebView built in
 * code. Typing goes through the text watcher to suggestion requests guarded by a sequence number.
 * Every submit path goes through startSearch, which saves history and lets controlResultPage build
 * and load the URL. currentStatus and isSearchByH5 are shared by the watcher, the H5 callbacks and
 * back handling, so code that sets the box text sets isSearchByH5 first. Custom-scheme links from
 * the page open native screens, and a local offline H5 copy gets a one-time fallback reload of the
 * online URL.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ActivitySearchAppBinding;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.CommonWebViewActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.SensorsHelperKt;
import cn.com.fentara.android.browser.abtest.LauncherInit;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.NavigationActivityKt;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.brand.BrandListFragment;
import cn.com.fentara.android.browser.module.dealer.DealerWebJsInterface;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity;
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverActivity;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerReviewActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialDealerActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsWebViewActivity;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.module.recognition.CarRecognitionActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.module.search.SearchKeyModel;
import cn.com.fentara.android.browser.module.search.SearchSensorHelper;
import cn.com.fentara.android.browser.module.search.adapter.SearchKeyModelAdapter;
import cn.com.fentara.android.browser.module.search.model.SearchAdService;
import cn.com.fentara.android.browser.module.search.model.SearchHotRandomModel;
import cn.com.fentara.android.browser.module.search.model.SearchRecommendSgModel;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.module.widget.SuperBrandBannerAdView;
import cn.com.fentara.android.browser.utils.AdSpUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SearchAppUtils;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.localh5.LocalH5Helper;
import cn.com.fentara.android.common.localh5.LocalH5InitHelper;
import cn.com.fentara.android.common.localh5.LocalH5Util;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CacheWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;
import cn.com.fentara.android.common.webview.DSBridgeJsApi;
import cn.com.fentara.android.common.webview.util.ActionCallbacksHandler;
import cn.com.fentara.android.common.webview.util.FragmentActivityActionHolder;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.util.PocketLinkUtils;
import cn.com.fentara.android.video.NewVideoActivity;

import com.aliyun.apsara.alivclittlevideo.common.AlivcLittleVideoCommon;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.ArticleLittleVideoActivity;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.NetworkUtil;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * currentStatus decides which of the two pages is visible and gates the result-page sensors and
 * the H5 title callback. The two status constants below also double as startSearch type codes.
 */
public class SearchAppActivity extends BaseFragmentActivity {

    private static final String TAG = SearchAppActivity.class.getSimpleName();

    public static final String SEARCH_BOTTOM_CLOSE_TIME = "search_bottom_close_time";

    /**
     * Intent boolean extra; when true onCreate stamps searchStartTime, and onStop clears
     * firstInSearch again.
     */
    public static final String KEY_FIRST_IN = "firstIn";

    /**
     * Page states stored in currentStatus. DEFAULT_SEARCH (0) is also the type code that
     * startSearch maps to the search-box-submit label.
     */
    public static final int DEFAULT_SEARCH = 0;
    public static final int RESULT_SEARCH = 1;

    // 当前页颜色状态
    private int currentStatus = DEFAULT_SEARCH;
    /**
     * Intent extra; when true the result URL gets to=bbs (plus forumName when one was passed) and
     * the suggestion adapter is built in that mode.
     */
    private boolean isBbsIn = false;
    private String forumName = "";
    /**
     * Hint text from the intent; shown in the edit box and used as the query when the user submits
     * an empty box, unless it equals the placeholder string.
     */
    private String searchText = "";
    /**
     * Sent as the tab parameter of the result URL, except when the thinking toggle in the title
     * bar forces tab=ai.
     */
    private String tabExtra = "";
    private String inputKeyword = "";
    /**
     * Keyword from a later intent delivered to this running activity; a non-empty value starts a
     * search at once.
     */
    private String newIntentInputKeyword = "";
    /**
     * Cleared in onStop, so it only describes the first visible session of this activity.
     */
    private boolean firstInSearch = false;

    /**
     * Default-page container; hidden while the result page is shown.
     */
    private RelativeLayout mDefaultRl;

    /**
     * Last history list read from SearchAppUtils. loadHistoryLayout builds chips from this field
     * rather than from its own argument, so it must be assigned first.
     */
    List<String> mSearchHistory = null;
    private RelativeLayout mResultRl;
    private ImageView mDeleteIv;
    private ImageView mCameraIv;
    private EditText mSearchEdt;
    /**
     * Assigned in initHistoryLayout and reused by initImageView and initImageView2, which
     * therefore must not run before it.
     */
    private LayoutInflater inflater;

    /**
     * Rotation on the guess refresh icon; held so doOrCancelRefreshAnim can cancel it before
     * starting a new one or when data arrives.
     */
    private ObjectAnimator mGuessRefreshAnim;

    /**
     * Created in initView instead of from the layout, inserted into mResultRl and detached from
     * CacheWebView in onDestroy.
     */
    private BaseWebView mWebView;

    /**
     * Flow layout for history chips; its line and per-line view counts drive the collapse logic.
     */
    private MyFlowLayout mSearchHistoryFly;
    private LinearLayout mHistoryContainLl;

    private RelativeLayout mSearchListRl;
    private SearchKeyModelAdapter searchTipsAdapter;

    /**
     * Loading and error overlay; it shows loading on page start and a network error on failed
     * loads or when there is no network.
     */
    private CustomException mException;

    private ImageView mBottomAdImage;
    private RelativeLayout mBottomAdLayout;
    private TextView mBottomAdTitle;

    /**
     * App URL from the super-brand ad, dispatched when that view is tapped; stays null when the ad
     * carries no urls.
     */
    private String mAdIntentUrl;
    private SuperBrandBannerAdView mViewSuperBrand;

    /**
     * One-shot flag set right before code calls setText on the search box; the text watcher
     * consumes it and skips the suggestion request for that single change.
     */
    private final AtomicBoolean isSearchByH5 = new AtomicBoolean(false);

    private ActivitySearchAppBinding mBinding;

    /**
     * Ad slots read once in initAD; any of them may be null.
     */
    private AdUtils.AdInfo mTextLink1;
    private AdUtils.AdInfo mTextLink2;
    private AdUtils.AdInfo mBottomAD;

    /**
     * Text-link ads that passed handleADLogic; loadGuess places them ahead of the server's guess
     * items.
     */
    private final List<SearchHotRandomModel> mTextLinkAdList = new ArrayList<>();
    /**
     * Models built from the intent's searchTexts; loadSearchChoose puts them ahead of the server's
     * recommendations when it rebuilds the row.
     */
    private final List<SearchRecommendSgModel> mRecommendSgList = new ArrayList<>();
    /**
     * Raw searchTexts extra, cast to a List of String from the serialized intent value.
     */
    private List<String> stringList;


    /**
     * Horizontal row of recommended series with dividers between entries.
     */
    private LinearLayout mRecommendListLl;


    /**
     * Must run before handleADLogic, which reads these three fields and skips any that are null.
     */
    private void initAD() {
        mBottomAD = AdUtils.getAd(AdUtils.SEARCH_PAGE_BOTTOM_AD);
        mTextLink1 = AdUtils.getAd(AdUtils.SEARCH_PAGE_TEXT_LINK1_AD);
        mTextLink2 = AdUtils.getAd(AdUtils.SEARCH_PAGE_TEXT_LINK2_AD);

    }

    /**
     * Each non-empty string becomes a model with every "| " sequence removed, so "Model| X"
     * becomes "ModelX", and is appended to mRecommendSgList before the row is drawn. A null or
     * empty list just hides the row.
     */
    private void setRecommendData() {
        if (stringList == null || stringList.isEmpty()) {
            mRecommendListLl.setVisibility(View.GONE);
        } else {
            mRecommendListLl.setVisibility(View.VISIBLE);
            for (String s : stringList) {
                if (!TextUtils.isEmpty(s)) {
                    SearchRecommendSgModel model = new SearchRecommendSgModel(0, s.replaceAll("\\| ", ""), "", 0);
                    mRecommendSgList.add(model);
                }
            }
            buildRecommendSgListLayout(mRecommendSgList);
        }
    }

    /**
     * Rebuilds the row from scratch. A 0.5dp by 12dp divider with 12dp side margins goes between
     * neighbours, so three items give two dividers. A tap on an item with a series group name
     * searches it as type 3.
     */
    private void buildRecommendSgListLayout(List<SearchRecommendSgModel> list) {
        this.mRecommendListLl.removeAllViews();
        this.mRecommendListLl.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);

        for (int i = 0; i < list.size(); i++) {
            SearchRecommendSgModel model = list.get(i);
            SearchRecommendSgView view = new SearchRecommendSgView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            view.setData(model);
            view.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                try {
                    if (!TextUtils.isEmpty(model.getSerialGroupName())) {
                        startSearch(model.getSerialGroupName().trim(), 3);
                        SearchSensorHelper.searchStartPageClick("热门车系", "", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            this.mRecommendListLl.addView(view);
            if (i != list.size() - 1) {
                View lineView = new View(this);
                LinearLayout.LayoutParams lineView_lp = new LinearLayout.LayoutParams(Res.dp2px(0.5f), Res.dp2px(12));
                lineView_lp.setMarginStart(Res.dp2px(12));
                lineView_lp.setMarginEnd(Res.dp2px(12));
                lineView.setLayoutParams(lineView_lp);
                lineView.setBackgroundColor(Color.parseColor("#D7DAE2"));
                this.mRecommendListLl.addView(lineView);
            }
        }
    }

    // 广告逻辑处理
    private void handleADLogic() {

        // Asks AdSpUtils whether each ad may show. Text links that pass are queued for the guess
        // list with their view counter fired. The bottom banner is shown, counted and bound, or
        // hidden when it is absent or suppressed.
        boolean show1 = false;
        boolean show2 = false;

        if (mTextLink1 != null) {
            show1 = AdSpUtils.showOrHideAD(this, mTextLink1.getUniqueADkey());
        }
        if (mTextLink2 != null) {
            show2 = AdSpUtils.showOrHideAD(this, mTextLink2.getUniqueADkey());
        }

        //文字链大家都在搜列表里Ad
        if (show1 || show2) {
            // Entered when either link may show; each link is still checked on its own, the second
            // one by asking AdSpUtils again.
            if (mTextLink1 != null && !TextUtils.isEmpty(mTextLink1.getTitle())) {
                if (show1) {
                    SearchHotRandomModel obj1 = new SearchHotRandomModel(0, mTextLink1.getTitle(), "", mTextLink1);
                    mTextLinkAdList.add(obj1);
                    AdUtils.incCounterAsyn(mTextLink1.getViewCounter());
                }
            }
            if (mTextLink2 != null && !TextUtils.isEmpty(mTextLink2.getTitle())) {
                if (AdSpUtils.showOrHideAD(this, mTextLink2.getUniqueADkey())) {
                    SearchHotRandomModel obj2 = new SearchHotRandomModel(0, mTextLink2.getTitle(), "", mTextLink2);
                    mTextLinkAdList.add(obj2);
                    AdUtils.incCounterAsyn(mTextLink2.getViewCounter());
                }
            }
        }

        // banner广告
        if (mBottomAD != null) {
            // The banner title is only replaced when the ad has one, so an untitled ad keeps the
            // layout's default text.
            if (AdSpUtils.showOrHideAD(this, mBottomAD.getUniqueADkey())) {
                mBottomAdLayout.setVisibility(View.VISIBLE);
                // 计数
                AdUtils.incCounterAsyn(mBottomAD.getViewCounter());
                RecommandUtil.loadImageRoundConner(mBottomAD.getMedia(), mBottomAdImage, R.drawable.app_thumb_default_80_60);

                if (!TextUtils.isEmpty(mBottomAD.getTitle())) {
                    mBottomAdTitle.setText(mBottomAD.getTitle());
                }
            } else {
                mBottomAdLayout.setVisibility(View.GONE);
            }
        } else {
            mBottomAdLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 隐藏ad
     */
    private void hideLinkAd(AdUtils.AdInfo mAd) {
        // Stores the ad's unique key through AdSpUtils.setCurAdInforSP, the same call the banner
        // close button makes. Ads without a key are ignored.
        if (mAd == null || TextUtils.isEmpty(mAd.getUniqueADkey())) {
            return;
        }
        AdSpUtils.setCurAdInforSP(this, mAd.getUniqueADkey());
    }

    /**
     * Goes back to the default page after 200 ms. The state is checked again inside the runnable,
     * so a switch already made in the meantime, for example by the clear button, is not toggled a
     * second time.
     */
    private void showDefaultView() {
        if (currentStatus == RESULT_SEARCH) {
            ContextHelper.gMainHandler.postDelayed(() -> {
                if (currentStatus == RESULT_SEARCH) {
                    SoftInputUtils.closedSoftInput(SearchAppActivity.this);
                    updateHistory();
                    // currentStatus is still RESULT_SEARCH here, so the toggle moves to the
                    // default page and blanks the WebView.
                    switchSearchDefaultAndResultVisible();
                    currentStatus = DEFAULT_SEARCH;
                    mBinding.searchTitleBarView.setUiStyle(true);
                }
            }, 200);
        }
    }

    /**
     * Shows the intent hint with a leading space; with no hint text the edit box keeps the hint
     * from its layout.
     */
    private void initSearchEtText() {
        if (!TextUtils.isEmpty(searchText) && mSearchEdt != null) {
            if (!TextUtils.isEmpty(searchText)) {
                mSearchEdt.setHint(" " + searchText);
            } else {
                mSearchEdt.setHint(" 请输入关键字");
            }
        }
    }

    /**
     * Uses the given text as hint and stored query only while no intent hint exists. Otherwise the
     * intent hint is shown without the leading space.
     */
    private void initBbsInSearchEtText(String text) {
        if (TextUtils.isEmpty(searchText)) {
            if (mSearchEdt == null) {
                return;
            }
            if (!TextUtils.isEmpty(text)) {
                mSearchEdt.setHint(" " + text);
                searchText = text.trim();
            } else {
                mSearchEdt.setHint("请输入关键字");
            }
        } else {
            mSearchEdt.setHint(searchText);
        }
    }

    /**
     * Rereads stored history so chips reflect searches saved since the last draw; called from
     * onResume, back handling and width changes.
     */
    private void updateHistory() {
        mSearchHistory = SearchAppUtils.getSearchHistory(this);
        loadHistoryLayout(mSearchHistory);
    }

    /**
     * An empty or null history hides the whole history section, including its delete button.
     */
    private void loadHistoryLayout(List<String> listHistory) {
        if (listHistory == null || listHistory.isEmpty()) {
            mHistoryContainLl.setVisibility(View.GONE);
        } else {
            mHistoryContainLl.setVisibility(View.VISIBLE);
            initHistoryLayout(mSearchHistory);
        }
    }

    /**
     * Starts as the full history size and drops to lineViewCount - 1 once the chips fill four or
     * more lines.
     */
    private int searchHistoryCounts = 0;

    /**
     * Lays out every history chip, then waits one layout pass to measure the lines. Beyond two
     * lines it collapses to the first twoLineViewCount chips plus an expand arrow through
     * initImageView2. A tap on a chip searches that entry as type 1.
     */
    private void initHistoryLayout(final List<String> listHistory) {
        searchHistoryCounts = listHistory.size();// 默认为全部
        inflater = LayoutInflater.from(this);
        mViewList.clear();
        for (int i = 0; i < listHistory.size(); i++) {
            TextView view = (TextView) inflater.inflate(R.layout.item_search_history, mSearchHistoryFly, false);
            view.setText(listHistory.get(i));
            mViewList.add(view);
        }
        mSearchHistoryFly.setChildren(mViewList);

        mSearchHistoryFly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the measuring runs a single time per rebuild and not on every
                // later layout.
                mSearchHistoryFly.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = mSearchHistoryFly.getLineCount();
                Log.d("wrh", "lineCount = " + lineCount);
                int twoLineViewCount = mSearchHistoryFly.getTwoLineViewCount();
                int lineViewCount = mSearchHistoryFly.getLineViewCount();
                if (lineCount >= 4) {
                    searchHistoryCounts = lineViewCount - 1;
                }
                if (lineCount > 2) {
                    initImageView2(listHistory, twoLineViewCount);
                }
            }
        });

        // position indexes listHistory directly; the try block catches any position with no
        // matching entry and only logs it.
        mSearchHistoryFly.setOnTagClickListener((view, position) -> {
            if (view instanceof TextView) {
                try {
                    if (!TextUtils.isEmpty(listHistory.get(position))) {
                        startSearch(listHistory.get(position).trim(), 1);
                        SearchSensorHelper.searchStartPageClick("搜索历史-关键词", "", "");
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }
        });

    }

    /**
     * Expanded form: every chip plus a collapse arrow that returns to the two-line form with the
     * same count.
     */
    private void initImageView(List<String> listHistory, int twoLineViewCount) {
        mViewList.clear();
        for (int i = 0; i < listHistory.size(); i++) {
            TextView view = (TextView) inflater.inflate(R.layout.item_search_history, mSearchHistoryFly, false);
            view.setText(listHistory.get(i));
            mViewList.add(view);
        }
        View quickTop = inflater.inflate(R.layout.item_home_search_quickly_top, mSearchHistoryFly, false);
        quickTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                initImageView2(listHistory, twoLineViewCount);
            }
        });
        mViewList.add(quickTop);
        mSearchHistoryFly.setChildren(mViewList);
    }

    /**
     * Collapsed form: the first twoLineViewCount chips plus an expand arrow, so the count must not
     * exceed the list size. If the arrow still pushes the content past two lines, it rebuilds with
     * one chip fewer: seven chips that wrap to three lines retry with six, and so on until they
     * fit.
     */
    private void initImageView2(List<String> listHistory, int twoLineViewCount) {
        mViewList.clear();
        for (int i = 0; i < twoLineViewCount; i++) {
            TextView view = (TextView) inflater.inflate(R.layout.item_search_history, mSearchHistoryFly, false);
            view.setText(listHistory.get(i));
            mViewList.add(view);
        }
        View quickTop = inflater.inflate(R.layout.item_home_search_quickly_down, mSearchHistoryFly, false);
        quickTop.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            initImageView(listHistory, twoLineViewCount);
            SearchSensorHelper.searchStartPageClick("搜索历史-展开", "", "");
        });
        mViewList.add(quickTop);
        mSearchHistoryFly.setChildren(mViewList);
        // The listener is only added in the collapsed form; the expanded form keeps every line and
        // does not measure again.
        mSearchHistoryFly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSearchHistoryFly.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = mSearchHistoryFly.getLineCount();
                int twoLineCount = mSearchHistoryFly.getTwoLineViewCount();
                int lineViewCount = mSearchHistoryFly.getLineViewCount();
                if (lineCount >= 4) {
                    searchHistoryCounts = lineViewCount - 1;
                }
                if (lineCount > 2) {
                    initImageView2(listHistory, twoLineCount - 1);
                }
            }
        });
    }

    /**
     * Order matters here. The binding is inflated before any view access, initAD precedes
     * handleADLogic, and initView precedes everything that touches views. searchHostUrl is chosen
     * before the first startSearch because controlResultPage builds the URL from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchAppBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        isBbsIn = getIntent().getBooleanExtra("isBbsIn", false);
        forumName = getIntent().getStringExtra("bbsName");
        searchText = getIntent().getStringExtra("searchText");
        tabExtra = getIntent().getStringExtra("tabExtra");
        // The extra is cast without a check; a missing extra gives null, which setRecommendData
        // treats as no recommendations.
        stringList = (List<String>) getIntent().getSerializableExtra("searchTexts");
        firstInSearch = getIntent().getBooleanExtra(KEY_FIRST_IN, false);
        inputKeyword = getIntent().getStringExtra("keyword");
        if (firstInSearch) {
            searchStartTime = System.currentTimeMillis();
        }

        // When true with a non-empty searchText, the result page opens at once and back handling
        // finishes the activity instead of returning to the default page.
        openSearchResult = getIntent().getBooleanExtra("openSearchResult", false);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Log.d(TAG, "sourceType " + sourceType);
            // A non-empty sourceType is reported as the search entry source and is also passed
            // with every submit event from startSearch.
            sourceType = bundle.getString("sourceType");
            if (!TextUtils.isEmpty(sourceType)) {
                SensorsUtil.trackSearchEnter(sourceType);
            }
        }

        // Reads the recommend toggle stored under setting_menu_state, which defaults to true, and
        // titles the guess section "猜你想搜" (guess what you want to search) or "热门车系" (popular
        // series).
        boolean isThinking = PreferencesUtils.getPreference(this, "setting_menu_state", "recommend", true);
        mBinding.guessTitleTipsTv.setText(isThinking ? "猜你想搜" : "热门车系");
        initAD();
        initView();
        handleADLogic();
        mSearchHistory = SearchAppUtils.getSearchHistory(this);
        loadHistoryLayout(mSearchHistory);
        loadGuess();
        loadSearchChoose();
        loadSearchAd();

        loadRankList();

        setRecommendData();

        // The local copy is used only when offline H5 is enabled and LocalH5Helper and
        // LocalH5InitHelper both accept the URL; supportLocalWebServer alone gates the
        // loading-time report.
        searchHostUrl = Urls.SEARCH_RESULT_URL;
        useLocalWebServer = false;
        supportLocalWebServer = LocalH5Helper.isSupportLocalService(searchHostUrl);
        if (LauncherInit.INSTANCE.isH5OfflineEnable() && LocalH5Helper.isSupportLocalService(searchHostUrl) && LocalH5InitHelper.isUseLocalByUrl(searchHostUrl)) {
            // mRealUrl keeps the online address so reLoadRealRunnable can fall back to it.
            mRealUrl = searchHostUrl;
            searchHostUrl = LocalH5Util.toLocalHostUrl(searchHostUrl);
            useLocalWebServer = true;
            Log.d("LocalH5Helper", "搜索秒开-after to search url == " + searchHostUrl);
        } else {
            Log.d("LocalH5Helper", "搜索秒开-after to search url == 非秒开");
        }

        // Type -1 matches no case in startSearch, so these automatic searches report a null source
        // label.
        if (openSearchResult && !TextUtils.isEmpty(searchText)) {
            startSearch(searchText, -1);
        } else if (!TextUtils.isEmpty(inputKeyword)) {
            startSearch(inputKeyword, -1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored value is replaced on every new intent; an empty keyword leaves the current
        // page as it is.
        newIntentInputKeyword = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(newIntentInputKeyword)) {
            startSearch(newIntentInputKeyword, -1);
        }
    }

    /**
     * 关键字联网建议
     */
    private void getSearchSuggest(String filterString) {
        // Ignores null or empty input. Each call takes the next sequence number, and its response
        // is dropped if the activity is closing or a later call or startSearch has moved
        // mSuggestSeq on. For example, a response to request 5 is dropped once a submit raises the
        // counter to 6.
        if (filterString == null || "".equals(filterString)) {
            return;
        }
        try {

            String searchKeyWorldUrl = UrlBuilder.url(Urls.SEARCH_TIPS).param("q", filterString).build();
            final int seq = ++mSuggestSeq;

            PCHttpManager.getInstance().asyncRequest(searchKeyWorldUrl, new AliLogRequestCallback(searchKeyWorldUrl) {
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    // Nothing is parsed in the background; onResponse works on the raw response
                    // text.
                    return null;
                }

                @Override
                public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                    if (isFinishing() || isDestroyed() || seq != mSuggestSeq) return;
                    List<SearchKeyModel.SearchKeyItem> tipsList = new ArrayList<>();
                    String data = pcResponse.getResponse();
                    try {
                        JSONArray array = new JSONArray(data);
                        // An exception anywhere in the loop skips the visibility and adapter
                        // updates below, so the previous tips stay on screen.
                        for (int i = 0, count = array.length(); i < count; i++) {
                            JSONObject json = array.optJSONObject(i);
                            SearchKeyModel.SearchKeyItem item = new SearchKeyModel.SearchKeyItem();
                            item.setKeyword(json.optString("keyword"));
                            item.setSerialGroup(json.optBoolean("isSerialGroup"));
                            item.setPrice(json.optString("price"));
                            item.setSid(json.optString("sid"));
                            item.setAi(json.optBoolean("isAi"));
                            tipsList.add(item);
                            String keyword = item.getKeyword();
                            if (!TextUtils.isEmpty(keyword)) {
                                // Labels each exposure as a long-tail word or a related series,
                                // and as coming from the start page or the result page.
                                SearchSensorHelper.searchElementExposure(keyword, item.isAi() ? "车系相关长尾词" : "延伸车系", currentStatus == DEFAULT_SEARCH ? "搜索起始页" : "搜索结果页");
                            }
                        }
                        // The tips panel is shown only when at least one item parsed.
                        showListTip(!tipsList.isEmpty());
                        // 设置关键字
                        searchTipsAdapter.setData(tipsList, false);
                        searchTipsAdapter.notifyDataSetChanged();
                        Log.e("cww", "data==" + data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int responseCode, Exception error) {

                }
            }, HttpManager.RequestType.NETWORK_FIRST, searchKeyWorldUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the WebView and its bridges, wires every click, key and touch listener, and sets the
     * first hint and focus. onCreate calls it before any data loading.
     */
    private void initView() {
        mException = findViewById(R.id.exception);
        mResultRl = findViewById(R.id.resultRl);
        mDefaultRl = findViewById(R.id.defaultRl);
        mWebView = new BaseWebView(this);
        mSearchEdt = mBinding.searchTitleBarView.getSearchEdt();

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);

        // Inserted as the first child of mResultRl, so any sibling added to that layout draws on
        // top of the page.
        mResultRl.addView(mWebView, 0);

        // The DSBridge object and the action handler are tied to the activity lifecycle through
        // the observer, so page actions stop with the activity.
        DSBridgeJsApi dsJavascript = new DSBridgeJsApi(mWebView);
        final ActionCallbacksHandler actionCallbacksHandler = new ActionCallbacksHandler<>(new FragmentActivityActionHolder(this), null, mWebView);
        getLifecycle().addObserver(actionCallbacksHandler);
        dsJavascript.setActionCallbacks(actionCallbacksHandler);
        // Only acts on the result page. When the page reports a title, the displayed text and
        // mKeywork follow it without starting a suggestion request.
        actionCallbacksHandler.setBaseInfoCallbacks(jsonObject -> {
            if (jsonObject == null) return;
            if (currentStatus != RESULT_SEARCH) return;
            String searchTitle = jsonObject.optString("searchTitle");
            // Reports the disappearance for the previous keyword before mKeywork is replaced.
            searchResultPageDisAppear();
            if (!TextUtils.isEmpty(searchTitle)) {
                isSearchByH5.set(true);
                mSearchEdt.setText(searchTitle);
                mKeywork = searchTitle;
            }
        });
        mWebView.addJavascriptObject(dsJavascript, "");
        // 底部广告
        mBottomAdImage = findViewById(R.id.bottom_ad_image);
        mBottomAdLayout = findViewById(R.id.bottom_ad_layout);
        RelativeLayout adLayout = findViewById(R.id.carinfo_layout);
        mBottomAdTitle = findViewById(R.id.bottom_ad_title);
        TextView closeImage = findViewById(R.id.close_image);

        mRecommendListLl = findViewById(R.id.recommendSgLl);

        adLayout.setOnClickListener(adClickListen);
        closeImage.setOnClickListener(adClickListen);

        mWebView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared on each new page so onPageFinished can tell whether onReceivedError hit
                // this load.
                isError = false;
                if (mException != null) {
                    mException.loading();
                    mException.setVisible(true, false);
                }
            }

            // Custom-scheme links open native screens and return true so the WebView does not load
            // them. Links that match no branch go to AppUriJumpUtils, whose return value decides.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("搜索页", "shouldOverrideUrlLoading:---> url:" + url);
                Uri uri = Uri.parse(url);
                // These first three checks have empty bodies; the same prefixes are handled
                // further down the chain.
                if (url.startsWith("pcautobrowser://search-word/")) {
                } else if (url.startsWith("pcaction://addIMFExtId")) {
                } else if (url.startsWith("pcaction://small-video-click")) {
                }
                // 处理BBS的操作
                if (LauncherInit.INSTANCE.showNewBBSSquareStyle() && url.contains("pcautobrowser://bbs-topics/")) {
                    // Only used when the new BBS square style is enabled; otherwise the link falls
                    // through to the later checks.
                    String bbsId = url.replace("pcautobrowser://bbs-topics/", "");
                    BbsUITools.startForumActivity(SearchAppActivity.this, bbsId, null, false, 0, 0);
                    return true;
                } else if (url.startsWith("pcautobrowser://new_ip_channels/")) {
                    CommonWebViewActivity.openUrl(SearchAppActivity.this, "更多栏目", Urls.getNewIPChannelsUrl());
                    return true;
                } else if (url.contains("pcautobrowser://brand-serials/")) {
                    // 品牌找车
                    LogUtilKt.log("FFB-->跳转品牌找车页", url);
                    if (uri.getPath() != null) {
                        String bid = uri.getPath().replace("/", "");
                        String brandName = uri.getQueryParameter("brandName");
                        NavigationActivityKt.navigate(BrandListFragment.class,
                                BundleKt.bundleOf(new Pair("bid", bid), new Pair("name", brandName)));
                    }
                    return true;

                } else if (url.startsWith("pcautobrowser://ip_item")) {
                    try {
                        Map<String, String> params = URLUtils.getParams(url);
                        if (params != null) {
                            // Missing parameters fall back to empty strings, and v falls back to
                            // the app version.
                            String v = Env.versionName;
                            String type = "";
                            String kindId = "";
                            String ipId = "";
                            if (params.containsKey("type")) {
                                type = params.get("type");
                            }
                            if (params.containsKey("kindId")) {
                                kindId = params.get("kindId");
                            }
                            if (params.containsKey("ipId")) {
                                ipId = params.get("ipId");
                            }
                            if (params.containsKey("v")) {
                                v = params.get("v");
                            }
                            IpChannelUtils.startIpChannelActivity(view.getContext(), type, kindId, ipId, v);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://serial-detailCover")) {
                    // 车系 -- 量的车图片大图
                    Bundle bundle = new Bundle();
                    // The path without slashes is the model id for the big-image screen; the
                    // series id and image URL are sent empty.
                    String modelId = uri.getPath().replace("/", "");
                    bundle.putString("carSerialId", "");
                    bundle.putString("detailModelId", modelId);
                    bundle.putString("screenImgUrl", "");
                    IntentUtils.startActivity(SearchAppActivity.this, PhotosScreenBigImageActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://findcar-vrcar")) {
                    // VR看车
                    Intent intent = new Intent(SearchAppActivity.this, FullScreenWebView3DActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", uri.getQueryParameter("uri"));
                    bundle.putString("title", uri.getQueryParameter("title"));
                    intent.putExtras(bundle);
                    SearchAppActivity.this.startActivity(intent);
                    return true;
                } else if (url.startsWith("pcautobrowser://serial-Photo-more")) {
                    // 组图更多
                    Bundle bundle = new Bundle();
                    bundle.putString("carSerialId", uri.getPath().replace("/", ""));
                    bundle.putString("where", "CarSerialActivity");
                    bundle.putString("title", uri.getQueryParameter("title"));
                    bundle.putString("carModelId", "");
                    bundle.putString("detailModelId", "");
                    bundle.putString("screenImgUrl", "");
                    bundle.putString("typeId", uri.getQueryParameter("typeId"));
                    IntentUtils.startActivity(SearchAppActivity.this, CarAtlasActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcautobrowser://serial-carowner-commenlist")) {
                    //口碑异常更多了解口碑评价
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("carModelId", "");
                    bundle1.putString("carSerialId", uri.getQueryParameter("serialId"));
                    bundle1.putString("carTitle", "");
                    bundle1.putString("carModelName", "");
                    bundle1.putBoolean("isModelPage", false);
                    IntentUtils.startActivity(SearchAppActivity.this, CarOwnerCommentActivity.class, bundle1);
                    return true;
                } else if (url.contains("pcautobrowser://car-price-preference/")) {
                    // Everything after the prefix, including any query text, becomes the series
                    // id.
                    url = url.replace("pcautobrowser://car-price-preference/", "");
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("carSerialId", url);
                    IntentUtils.startActivity(SearchAppActivity.this, CarDiscountActivity.class, bundle1);
                    return true;
                } else if (url.startsWith("pcautobrowser://serial-Dealer-list")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", uri.getQueryParameter("serialId"));
                    bundle1.putString("carModelId", "");
                    bundle1.putString("modelName", "");
                    bundle1.putString("carImgUrl", "");
                    bundle1.putBoolean("isModelIn", false);
                    IntentUtils.startActivity(SearchAppActivity.this, CarSerialDealerActivity.class, bundle1);
                    return true;
                } else if (url.startsWith("pcautobrowser://car-preferential-on-sale-serial")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("serialId", uri.getPath().replace("/", ""));
                    bundle1.putString("dealerId", uri.getQueryParameter("dealerId"));
                    IntentUtils.startActivity(SearchAppActivity.this, OnSaleCarSerialsActivity.class, bundle1);
                    return true;
                } else if (url.startsWith("pcautobrowser://search-word/")) {
                    try {
                        // Links containing "+" are consumed without effect. Otherwise the decoded
                        // word parameter is put into the box with isSearchByH5 set, so no
                        // suggestion request follows and no new search starts here.
                        if (!url.contains("+")) {
                            String searchKey = Uri.parse(URLUtils.decodeURL(url)).getQueryParameter("word");
                            if (!TextUtils.isEmpty(searchKey.trim())) {
                                isSearchByH5.set(true);
                                mSearchEdt.setText(searchKey);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://serial-list-pk2")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", uri.getQueryParameter("serialId"));
                    String reportId = uri.getQueryParameter("reportId");
                    // A report id counts as valid unless it is empty, "0" or "undefined". Only
                    // then does the parameter screen open in ICT mode with that evaluation id.
                    if (!TextUtils.isEmpty(reportId) && !"0".equals(reportId) && !"undefined".equals(reportId)) {
                        bundle1.putBoolean("isICT", true);
                        bundle1.putString("evaluationId", reportId);
                    } else {
                        bundle1.putBoolean("isICT", false);
                    }
                    bundle1.putString("carSerialTitle", "");
                    IntentUtils.startActivity(SearchAppActivity.this, CarParameterOverActivity.class, bundle1);
                    return true;
                } else if (url.startsWith("https://m.dalbelia.com.cn/report")) {
                    IntentUtils.startActivity(SearchAppActivity.this, FeedBackActivity.class, null);
                    return true;
                } else if (url.startsWith("pcautobrowser://information-vedio")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("vid", uri.getPath().replace("/", ""));
                    bundle1.putString("video_source", "搜索_搜索结果页");
                    IntentUtils.startActivity(SearchAppActivity.this, NewVideoActivity.class, bundle1);
                    return true;
                } else if (url.startsWith("pcautobrowser://user-search-more-serial")) {
                    try {
                        Bundle bundle = new Bundle();
                        // The path must be numeric; a non-numeric id is logged and the link is
                        // still consumed. A brandName parameter selects brand mode, otherwise
                        // factoryName is used.
                        String _id = uri.getPath().replace("/", "");
                        if (!TextUtils.isEmpty(uri.getQueryParameter("brandName"))) {
                            bundle.putBoolean("isBrand", true);
                            bundle.putString("name", uri.getQueryParameter("brandName"));
                        } else {
                            bundle.putBoolean("isBrand", false);
                            bundle.putString("name", uri.getQueryParameter("factoryName"));
                        }
                        bundle.putInt("id", Integer.parseInt(_id));
                        IntentUtils.startActivity(SearchAppActivity.this, SearchSerialHaveSwitchBrandActivity.class, bundle);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, e.toString());
                    }
                    return true;
                } else if (url.startsWith("pcautobrowser://model-comment")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("carSerialId", uri.getQueryParameter("serialId"));
                    bundle1.putString("commentId", uri.getQueryParameter("commentId"));
                    IntentUtils.startActivity(SearchAppActivity.this, CarOwnerReviewActivity.class, bundle1);
                    return true;
                } else if (url.startsWith("pcautobrowser://ai_findCar_comparison")) {
                    Intent intent = new Intent(SearchAppActivity.this, CarVsWebViewActivity.class);
                    ArrayList<String> sList = new ArrayList<>();
                    sList.add(uri.getQueryParameter("sId1"));
                    sList.add(uri.getQueryParameter("sId2"));
                    ArrayList<String> nameList = new ArrayList<>();
                    String name1 = uri.getQueryParameter("sName1");
                    String name2 = uri.getQueryParameter("sName2");
                    // Names are passed only when both are present, while both ids are always
                    // added, even when null.
                    if (!TextUtils.isEmpty(name1) && !TextUtils.isEmpty(name2)) {
                        nameList.add(name1);
                        nameList.add(name2);
                        intent.putExtra("NAMES_KEY", nameList);
                    }
                    intent.putExtra("IDS_KEY", sList);
                    intent.putExtra("TYPE_KEY", 2222);
                    SearchAppActivity.this.startActivity(intent);

                    return true;
                } else if (url.startsWith("pcaction://addIMFExtId")) {
                    // Reads a JSON data parameter. event.countId is reported with an optional kw
                    // extension, page.countId is reported as a page event, and callbackName is
                    // then run with callbackParams in single quotes. The link is consumed even
                    // when parsing fails.
                    String data = uri.getQueryParameter("data");
                    try {
                        JSONObject json = new JSONObject(data);
                        if (json.has("event")) {
                            JSONObject eventJson = json.optJSONObject("event");
                            if (eventJson != null) {
                                int countId = eventJson.optInt("countId");
                                if (eventJson.has("ext") && eventJson.optJSONObject("ext") != null) {
                                    String extKeyWord = Objects.requireNonNull(eventJson.optJSONObject("ext")).optString("kw");
                                    Mofang.onExtEvent(SearchAppActivity.this, countId, "event", null, 0, null, null, "kw=" + extKeyWord);
                                } else {
                                    Mofang.onExtEvent(SearchAppActivity.this, countId, "event", null, 0, null, null, null);
                                }
                            }
                        }
                        if (json.has("page") && json.optJSONObject("page") != null) {
                            int countId = Objects.requireNonNull(json.optJSONObject("page")).optInt("countId");
                            Mofang.onExtEvent(SearchAppActivity.this, countId, "page", null, 0, null, null, null);
                        }

                        if (json.has("callbackName")) {
                            String callbackName = json.optString("callbackName");
                            String callbackParams = json.optString("callbackParams");

                            // With callbackName "cb" and callbackParams "x" the script is
                            // javascript:cb('x'). The analytics hook receives the same script just
                            // before the WebView runs it.
                            JSHookAop.loadUrl(mWebView, "javascript:" + callbackName + "('" + callbackParams + "')");
                            mWebView.loadUrl("javascript:" + callbackName + "('" + callbackParams + "')");
                        }
                        return true;
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                        return true;
                    }
                } else if (url.startsWith("pcautobrowser://hj-video-article")) {
                    String id = url.replace("pcautobrowser://hj-video-article/", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("video_source", "搜索_搜索结果页");

                    IntentUtils.startActivity(SearchAppActivity.this, NewVideoActivity.class, bundle);
                    return true;
                } else if (url.startsWith("pcaction://small-video-click")) {
                    try {
                        // The page sends a 1-based index, and the field stores it 0-based: index=3
                        // becomes 2. It is set before the page is asked to pass window.videoList
                        // to small_video_obj, whose handler reads this field.
                        index = Integer.parseInt(uri.getQueryParameter("index"));
                        index--;
                        JSHookAop.loadUrl(view, "javascript:window.small_video_obj.smallVideoItemClick(window.videoList);");
                        view.loadUrl("javascript:window.small_video_obj.smallVideoItemClick(window.videoList);");
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }

                    return true;
                } else if (url.startsWith("pcautobrowser://expert-small-video/")) {
                    // Opens the video screen only when articleId is present. urlString enables
                    // server paging and an optional JSON video list, and pageNo or pageSize are
                    // added only when they parse as integers.
                    String parArticleId = uri.getQueryParameter("articleId");
                    String showComment = uri.getQueryParameter("showComment");
                    if (!TextUtils.isEmpty(parArticleId)) {
                        String sourceName = uri.getQueryParameter("sourceName");
                        if (!TextUtils.isEmpty(sourceName)) {
                            DogCat.INSTANCE.pushSource(sourceName);
                            SensorsHelperKt.setVideoShareContentSource(sourceName);
                        }
                        LittleArticleListData.NextListBean datas = new LittleArticleListData.NextListBean();
                        datas.setArticleId(Integer.parseInt(parArticleId));
                        ArticleLittleVideoActivity.PageSource = "搜索_搜素结果太平洋号TAB页";
                        Intent mIntent = new Intent(SearchAppActivity.this, NewVideoActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("article_data", datas);
                        mBundle.putString("SHOW_COMMENT", showComment);
                        mBundle.putInt("SENE", 0);

                        String dataServerUrl = uri.getQueryParameter("urlString");
                        if (!TextUtils.isEmpty(dataServerUrl)) {
                            mBundle.putString("dataServerUrl", dataServerUrl);

                            try {
                                String dataList = uri.getQueryParameter("videoList");
                                Type listType = new TypeToken<List<LittleArticleListData.NextListBean>>() {
                                }.getType();
                                ArrayList<LittleArticleListData.NextListBean> videoList = (ArrayList<LittleArticleListData.NextListBean>) JsonUtil.fromJson(dataList, listType);
                                if (videoList != null && !videoList.isEmpty()) {
                                    AlivcLittleVideoCommon.setArticleVideoListBean(videoList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        String requestPageNo = uri.getQueryParameter("pageNo");
                        if (!TextUtils.isEmpty(requestPageNo)) {
                            try {
                                mBundle.putInt("requestPageNo", Integer.parseInt(requestPageNo));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        String requestPageSize = uri.getQueryParameter("pageSize");
                        if (!TextUtils.isEmpty(requestPageSize)) {
                            try {
                                mBundle.putInt("requestPageSize", Integer.parseInt(requestPageSize));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mIntent.putExtras(mBundle);
                        startActivity(mIntent);
                    }
                    return true;
                }
                // Any other link goes to the shared URI dispatcher with this page as its source
                // label.
                return AppUriJumpUtils.dispatchByUrl(SearchAppActivity.this, view, url, 0, "搜索_搜索结果页");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The error overlay stays up when onReceivedError flagged this load.
                if (!isError) {
                    mException.setVisible(false, false);
                }

                if (mWebView != null) {
                    mWebView.setVisibility(View.VISIBLE);
                }

                // Reported once per startSearch: startSearch sets the flag and stamps the start
                // time. The report is only sent when the local H5 route is supported and the end
                // time is later than the start.
                if (needTrackLoadingTime && loadingFinishedTime == 0) {
                    needTrackLoadingTime = false;
                    loadingFinishedTime = System.currentTimeMillis();
                    if (loadingStartTime != 0 && loadingFinishedTime != 0 && loadingFinishedTime > loadingStartTime && supportLocalWebServer) {
                        try {
                            JSONObject dogCatParam = new JSONObject();
                            // A start at 1000 ms and a finish at 1450 ms report 450 ms, with the
                            // online flag set when the local copy was not used.
                            dogCatParam.put("dalbelia_loading_time", loadingFinishedTime - loadingStartTime);
                            dogCatParam.put("dalbelia_is_online", !useLocalWebServer);
                            dogCatParam.put("dalbelia_page_name", "快搜");
                            dogCatParam.put("dalbelia_is_success", true);
                            DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", dogCatParam);
                        } catch (Exception e){
                            Log.e(TAG, "Exception happens when track loading time");
                        }
                    }
                    // Both stamps return to zero so the next search measures afresh.
                    loadingFinishedTime = 0;
                    loadingStartTime = 0;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d("搜索页", "onReceivedError: ---->   error:" + error.getErrorCode());
                Log.d("搜索页", "onReceivedError: ---->   error:" + error.getDescription());
                Log.d("搜索页", "onReceivedError: ---->   error:" + request.getUrl().toString());
                // Only failures of the main search URL, or requests with an empty URL, switch to
                // the error overlay; sub-resource errors are only logged.
                if (TextUtils.isEmpty(request.getUrl().toString()) || request.getUrl().toString().contains(searchHostUrl)) {
                    isError = true;
                    mException.setNetworkException();
                    mException.setVisible(false, true);
                    try {
                        JSONObject dogCatParam = new JSONObject();
                        dogCatParam.put("dalbelia_is_online", !useLocalWebServer);
                        dogCatParam.put("dalbelia_page_name", "快搜");
                        dogCatParam.put("dalbelia_is_success", false);
                        // -8 is WebViewClient.ERROR_TIMEOUT and is reported as a load timeout;
                        // every other code is reported as a load failure.
                        dogCatParam.put("dalbelia_fail_reason", error.getErrorCode() == -8 ? "页面加载超时" : "页面加载失败");
                        dogCatParam.put("dalbelia_fail_detail", "code " + error.getErrorCode() + " description " + error.getDescription());
                        DogCat.INSTANCE.track("DalbeLiaPageSecondLoadingCount", dogCatParam);
                    } catch (Exception e){
                        Log.e(TAG, "Exception happens when track loading time");
                    }
                }


            }
        });

        // Exposed to the page as PCJSKit; its carModelPageFinsh cancels the fallback reload.
        mWebView.addJavascriptInterface(new SearchAppJsInterface(SearchAppActivity.this), "PCJSKit");

        // Exposed as small_video_obj. The page calls it after a small-video-click link, and the
        // index field stored by that link picks the clicked entry.
        mWebView.addJavascriptInterface(new DealerWebJsInterface() {
            @JavascriptInterface
            public void smallVideoItemClick(String videoList) {
                try {
                    Type type = new TypeToken<ArrayList<LittleMineVideoInfo.VideoListBean>>() {
                    }.getType();
                    ArrayList<LittleMineVideoInfo.VideoListBean> list = (ArrayList<LittleMineVideoInfo.VideoListBean>) JsonUtil.fromJson(videoList, type);
                    // index comes from the last small-video-click link; an index outside the list
                    // throws, and the catch only logs it.
                    LittleMineVideoInfo.VideoListBean videoBean = list.get(index);
                    if (videoBean != null) {
                        PocketLinkUtils.appToRecorderOtherVideoDetailActivity(SearchAppActivity.this, index, videoBean.getRealAccountId(), String.valueOf(videoBean.getAccountType()), list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "small_video_obj");
        // 网络未连接时
        mException.setClickReLoadListener(() -> {
            // 重新加载
            mException.loading();
            // Retrying reruns the current box text as a type 0 submit.
            startSearch(mSearchEdt.getText().toString().trim(), 0);
        });

        // 热门搜索历史
        mSearchHistoryFly = findViewById(R.id.searchHistoryFly);
        // Starts hidden; loadHistoryLayout shows it once stored history exists.
        mHistoryContainLl = findViewById(R.id.historyContainLl);
        mHistoryContainLl.setVisibility(View.GONE);
        View mDeleteBtn = findViewById(R.id.deleteHistoryBtn);
        ListView mSearchTipsList = findViewById(R.id.lv_search_tips);
        // 搜索提示
        mSearchListRl = findViewById(R.id.searchListRl);

        // 清除 搜索历史
        mDeleteBtn.setOnClickListener(v -> {
            // Clears the stored history and empties the chips immediately without waiting for a
            // reload.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            Mofang.onExtEvent(v.getContext(), 10852, "event", null, 0, null, null, null);
            // 直接进行清空和刷新处理
            if (mHistoryContainLl != null) {
                mHistoryContainLl.setVisibility(View.GONE);
                if (mSearchHistoryFly != null) {
                    mSearchHistoryFly.removeAllViews();
                }
                SearchAppUtils.clear(this);
                SearchSensorHelper.searchStartPageClick("搜索历史-删除", "", "");
            }
        });

        // 返回
        mBinding.searchTitleBarView.getBackIv().setOnClickListener(view -> {
            // The title-bar back icon and the system back callback below both go through
            // onBackClick, so they behave the same.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            onBackClick();
        });

        // 返回
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackClick();
            }
        });

        // 清空输入框
        mDeleteIv = mBinding.searchTitleBarView.getDeleteIv();
        // 车辆识别
        mCameraIv = mBinding.searchTitleBarView.getCameraIv();
        // The camera entry appears only when Env.carRecognition is 1; the text watcher uses the
        // same rule when the box becomes empty.
        mCameraIv.setVisibility(Env.carRecognition == 1 ? View.VISIBLE : View.GONE);

        mSearchEdt.setHintTextColor(getResources().getColor(R.color.c_cccccc));
        initSearchEtText();
        mSearchEdt.setFocusable(true);
        mSearchEdt.setFocusableInTouchMode(true);

        // The keyboard opens only when the page starts on the default screen; a direct result or a
        // preset keyword keeps it closed.
        if(!openSearchResult && TextUtils.isEmpty(inputKeyword)) {
            mSearchEdt.requestFocus();
            SoftInputUtils.openSoftInput(this);
        }

        mDeleteIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            searchResultPageDisAppear();
            // Clearing the text also fires the watcher, which posts showDefaultView. That delayed
            // runnable finds DEFAULT_SEARCH set by the block below and does nothing, so the page
            // toggles once.
            mSearchEdt.setText("");
            // The page's addSearchResultSensor script is run before leaving the result page, and
            // the flag stops onStop from calling it again.
            if (currentStatus == RESULT_SEARCH && TextUtils.isEmpty(mSearchEdt.getText()
                    .toString())) {
                SoftInputUtils.closedSoftInput(SearchAppActivity.this);
                updateHistory();
                JSHookAop.loadUrl(mWebView, "javascript:addSearchResultSensor()");
                mWebView.loadUrl("javascript:addSearchResultSensor()");
                addSearchResultSensorCalled = true;
                switchSearchDefaultAndResultVisible();
                currentStatus = DEFAULT_SEARCH;
                mBinding.searchTitleBarView.setUiStyle(true);

            }
        });

        // Shared by both search buttons. A non-empty box is searched as typed; an empty box falls
        // back to the intent hint unless it is the placeholder.
        View.OnClickListener onSearchLickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                try {
                    if (mSearchEdt != null) {
                        if (!TextUtils.isEmpty(mSearchEdt.getText()
                                .toString())) {
                            startSearch(mSearchEdt.getText()
                                    .toString()
                                    .trim(), 0);
                        } else {
                            if (!TextUtils.isEmpty(searchText) && !"请输入关键字".equals(searchText)) {
                                startSearch(searchText.trim(), 0);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }
        };

        // 搜索
        mBinding.searchTitleBarView.getSearchTv()
                .setOnClickListener(onSearchLickListener);
        mBinding.searchTitleBarView.getSearchTv1()
                .setOnClickListener(onSearchLickListener);
        // 车辆识别
        mCameraIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            Mofang.onExtEvent(v.getContext(), 9378, "event", null, 0, null, null, null);
            getPermissions();
        });

        mSearchEdt.setOnEditorActionListener((v, actionId, event1) -> {
            // Accepts the keyboard's search action or an Enter key event, and returns true so the
            // key is consumed even when nothing is searched.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event1 != null && event1.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (!TextUtils.isEmpty(mSearchEdt.getText().toString())) {
                    startSearch(mSearchEdt.getText().toString().trim(), 0);
                } else {
                    if (!TextUtils.isEmpty(searchText) && !"请输入关键字".equals(searchText)) {
                        startSearch(searchText.trim(), 0);
                    }
                }
                return true;
            }
            return false;
        });

        // Attached after the first hint is set, so only real edits and later setText calls reach
        // the watcher.
        mSearchEdt.addTextChangedListener(textWatcher);
        // Built with the application context and the BBS flag; its listener below drives the three
        // tip actions.
        searchTipsAdapter = new SearchKeyModelAdapter(getApplicationContext(), isBbsIn);
        searchTipsAdapter.setOnKeywordOperateListener(new SearchKeyModelAdapter.OnKeywordOperateListener() {
            @Override
            public void onKeywordClicked(SearchKeyModel.SearchKeyItem data) {
                mIsSearching = true;
                startSearch(data.getKeyword().trim(), 3);
                SearchSensorHelper.searchStartPageClick(data.isAi() ? "延伸车系长尾词点击" : "延伸车系点击", "", "");
            }

            @Override
            public void onSerialKeywordClicked(SearchKeyModel.SearchKeyItem data, boolean isSerialPrice) {
                // A price tap opens the series page straight away with its id, title and price.
                // Any other tap searches the keyword as type 3.
                if (isSerialPrice) {
                    Mofang.onExtEvent(SearchAppActivity.this, 14142, "event", null, 0, null, null, null);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getSid());
                    bundle.putString("carSerialTitle", data.getKeyword());
                    bundle.putString("carSeriaPrice", data.getPrice());
                    bundle.putString("pageFrom", "搜索_联想页_车系直达");
                    IntentUtils.startActivity(SearchAppActivity.this, CarSerialActivity.class, bundle);
                } else {
                    mIsSearching = true;
                    startSearch(data.getKeyword().trim(), 3);
                }
                SearchSensorHelper.searchStartPageClick(data.isAi() ? "延伸车系长尾词点击" : "延伸车系点击", "", "");
            }

            @Override
            public void onKeywordAddClicked(SearchKeyModel.SearchKeyItem data) {
                // Fills the box without setting isSearchByH5, so the watcher requests suggestions
                // for the new text.
                mSearchEdt.setText(data.getKeyword());
            }
        });
        mSearchTipsList.setAdapter(searchTipsAdapter);

        mViewSuperBrand = findViewById(R.id.view_super_brand_ad);
        // Sends mAdIntentUrl to the URI dispatcher; that field stays null until an ad with urls
        // has loaded.
        mViewSuperBrand.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppUriJumpUtils.dispatchByUrl(SearchAppActivity.this, null, mAdIntentUrl, 0);
        });

        mBinding.guessRefreshIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Ignored while a refresh is in flight; loadGuess clears the flag and stops the spin
            // when its data arrives.
            if (!isGuessRefreshing) {
                doOrCancelRefreshAnim(true);
                loadGuess();
                SearchSensorHelper.searchStartPageClick("猜你想搜-换一换", "", "");
            }
        });

        mBinding.scrollView.setOnTouchListener((v, event) -> {
            hideKeyboardWhenMove(event);
            // Rank items are reported as exposed when a touch ends. Returning false lets the
            // scroll view still scroll.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mBinding.searchRankView.doExposure();
            }
            return false;
        });
        // Any drag over the result page hides the keyboard; the touch is not consumed.
        mWebView.setOnTouchListener((v, event) -> {
            hideKeyboardWhenMove(event);
            return false;
        });
    }

    private void onBackClick() {
        // Only a result page reached from the default page steps back to it. A direct result or a
        // preset keyword makes back finish the activity: opened with keyword "x", back closes the
        // screen.
        if ((currentStatus != DEFAULT_SEARCH) && !openSearchResult && TextUtils.isEmpty(inputKeyword)) {
            searchResultPageDisAppear();
            if (null != mSearchEdt) {
                mSearchEdt.setText("");
            }
            updateHistory();
            JSHookAop.loadUrl(mWebView, "javascript:addSearchResultSensor()");
            mWebView.loadUrl("javascript:addSearchResultSensor()");
            addSearchResultSensorCalled = true;
            switchSearchDefaultAndResultVisible();
            currentStatus = DEFAULT_SEARCH;
            mBinding.searchTitleBarView.setUiStyle(true);
        } else {
            finish();
        }
    }

    /**
     * Only ACTION_MOVE hides the keyboard, so taps on the page keep it open.
     */
    private void hideKeyboardWhenMove(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                HideKeyboard();
                mSearchEdt.clearFocus();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Any running spin is cancelled first. With added true, a 300 ms full turn repeats until the
     * next call with false.
     */
    private void doOrCancelRefreshAnim(boolean added) {
        if (mGuessRefreshAnim != null) {
            mGuessRefreshAnim.cancel();
            mGuessRefreshAnim = null;
        }

        if (added) {
            mGuessRefreshAnim = ObjectAnimator.ofFloat(mBinding.guessRefreshIv, View.ROTATION, 0f, 360f);
            mGuessRefreshAnim.setDuration(300);
            mGuessRefreshAnim.setRepeatCount(ObjectAnimator.INFINITE);
            mGuessRefreshAnim.start();
        }
    }

    // 广告 点击事件
    private final View.OnClickListener adClickListen = new View.OnClickListener() {
        // Tapping the banner opens its URL. The close button stores the ad key and hides the
        // banner, but only when the ad has a key.
        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.carinfo_layout) {
                onBottomADClick();
            } else if (id == R.id.close_image) {
                if (mBottomAD != null && !TextUtils.isEmpty(mBottomAD.getUniqueADkey())) {
                    AdSpUtils.setCurAdInforSP(v.getContext(), mBottomAD.getUniqueADkey());
                    mBottomAdLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    private void onBottomADClick() {
        // A banner without a URL ignores taps. Otherwise both click counters fire before the
        // full-screen page opens.
        if (mBottomAD != null && !TextUtils.isEmpty(mBottomAD.getUrl())) {
            AdUtils.incCounterAsyn(mBottomAD.getClick3dCounter());
            AdUtils.incCounterAsyn(mBottomAD.getClickCounter());
            PullScreenWebView.startFullscreenWebView(this, PullScreenWebViewActivity.class, mBottomAD.getUrl(), "搜索页_中部banner");
            SearchSensorHelper.searchStartPageClick("广告位banner", "", "");
        }
    }

    /**
     * Toggles the clear and camera icons for every change, then either consumes the isSearchByH5
     * flag, returns to the default page on blank text, or requests suggestions.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s == null) {
                return;
            }
            String value = s.toString();
            // An empty box restores the camera (subject to Env.carRecognition), hides the clear
            // icon and closes the tips.
            if (TextUtils.isEmpty(value)) {
                mDeleteIv.setVisibility(View.GONE);
                mCameraIv.setVisibility(Env.carRecognition == 1 ? View.VISIBLE : View.GONE);
                showListTip(false);
            } else {
                if (value.length() > 0) {
                    mDeleteIv.setVisibility(View.VISIBLE);
                    mCameraIv.setVisibility(View.GONE);
                } else {
                    mDeleteIv.setVisibility(View.GONE);
                    mCameraIv.setVisibility(Env.carRecognition == 1 ? View.VISIBLE : View.GONE);
                    showListTip(false);
                }
            }

            // Consumes the flag so that only the single programmatic setText that raised it skips
            // the suggestion request.
            if (isSearchByH5.get()) {
                isSearchByH5.set(false);
                return;
            }

            // The text is trimmed first, so "  " counts as blank and brings back the default page
            // instead of a request.
            String filterStr = s.toString().trim();
            if (TextUtils.isEmpty(filterStr)) {
                showListTip(false);
                showDefaultView();
                return;
            }

            if (filterStr.length() != 0) {
                getSearchSuggest(filterStr);
            }

        }
    };


    /**
     * The Mofang resume and page-event calls run on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "搜索-建议页");
        Mofang.onExtEvent(this, 4272, "page", null, 0, null, null, null);
        // The first resume is skipped. Later ones hide the keyboard and, if onStop saw the app
        // still in the foreground, track a return from a jump.
        if (!isFirst) {
            HideKeyboard();

            if (isJump) {
                trackComeBack();
            }
        }
        isFirst = false;
        // History is reread because searches on other screens may have added entries.
        updateHistory();
        addSearchResultSensorCalled = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        searchResultPageAppear();
    }

    /**
     * Cancels the pending fallback reload, marks a jump when the app stays in the foreground, and
     * makes sure addSearchResultSensor runs once for a result page being left.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d("搜索页", "onStop: ---->");
        removeReLoad();
        if (firstInSearch) {
            firstInSearch = false;
        }
        if (!Env.isAppRunInBackground) {
            isJump = true;
        }
        searchResultPageDisAppear();
        if (!addSearchResultSensorCalled && currentStatus == RESULT_SEARCH) {
            JSHookAop.loadUrl(mWebView, "javascript:addSearchResultSensor()");
            mWebView.loadUrl("javascript:addSearchResultSensor()");
            addSearchResultSensorCalled = true;
        }
    }

    /**
     * Failures of the tracking call are only logged.
     */
    private void trackComeBack() {
        try {
            DogCat.INSTANCE.track("DalbeLiaSearchResultPageJumpReturn");
            Log.d("搜索页", "trackComeBack: ---> 完成:" + "DalbeLiaSearchResultPageJumpReturn");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("搜索页", "trackComeBack: ---> 报错e-:" + e);
        }
    }

    /**
     * Reports once per search. controlResultPage sets isFirstSearch and clears isPullDotCat, and
     * this sets isPullDotCat; a zero start time skips the report.
     */
    private void trackSearch(String keyword, long startTime) {
        Log.d("搜索页", "trackSearch: isFirstSearch:" + isFirstSearch + "  isPullDotCat:" + isPullDotCat);
        if (!isFirstSearch || isPullDotCat || 0 == startTime) {
            return;
        }
        isPullDotCat = true;
        long present = System.currentTimeMillis();
        // From a start at 2000 ms and a call at 3500 ms the duration sent is the string "1500".
        long duration = (present - startTime);
        try {
            JSONObject jsonObject = new JSONObject();
            //作为标识使用
            jsonObject.put("dalbelia_keyword", keyword);
            jsonObject.put("$event_duration", String.valueOf(duration));
            DogCat.INSTANCE.track("DalbeLiaSearchResultPageView", jsonObject);
            Log.d("搜索页", "trackSearch: ---> 完成PCautoSearchResultPageView- jsonObject:" + jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("搜索页", "trackSearch: ---> 报错e-:" + e);

        }
    }

    /**
     * Waits 50 ms, then hides the keyboard for the focused view if the activity is still alive and
     * the view still has a window token.
     */
    private void HideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            view.postDelayed(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        if (view.getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
            }, 50);
        }
    }

    /**
     * The WebView is handed back to CacheWebView after the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            CacheWebView.getInstance().onDetach(mWebView);
        }
    }

    /**
     * Blank text returns before anything is tracked or saved. Otherwise the submit is reported,
     * the text goes into the box without starting suggestions, it is saved to history, pending
     * suggestions are cancelled and controlResultPage loads the result page.
     */
    private void startSearch(String text, int type) {
        if (TextUtils.isEmpty(text)) {
            return;
        } else {
            // Type 0 is the search-box submit, 1 history, 2 guess, 3 hot series keyword; any other
            // type, such as -1, gives a null label. Type 2 is reported as "点击猜你喜欢" (clicked
            // guess).
            SensorsUtil.trackSearchSubmit(text, type != DEFAULT_SEARCH ? (type != 1 ? (type != 2 ? (type != 3 ? null : "点击热门车关键字") : "点击猜你喜欢") : "点击搜索历史") : "搜索框提交", sourceType);
        }

        // Starts the timing that onPageFinished reports once.
        loadingStartTime = System.currentTimeMillis();
        needTrackLoadingTime = true;
        searchResultPageDisAppear();

        if (mSearchEdt != null && !TextUtils.isEmpty(text)) {
            // The flag must be set before setText so the watcher does not request suggestions for
            // the submitted text.
            isSearchByH5.set(true);
            mSearchEdt.setText(text.trim());
            mSearchEdt.setSelection(text.trim()
                    .length());
        }
        SoftInputUtils.closedSoftInput(this);

        if (!TextUtils.isEmpty(text)) {
            SearchAppUtils.saveSearchHistory(this, text);
        }
        // Moving the counter on makes any suggestion response still in flight be ignored, so tips
        // cannot reappear over the result page.
        mSuggestSeq++;
        showListTip(false);
        controlResultPage(text);

    }

    private void showListTip(boolean isShow) {
        if (mSearchListRl != null) {
            mSearchListRl.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    private void loadSearchAd() {
        // The super-brand view is shown only when the ad has a picture URL; otherwise it keeps its
        // layout visibility.
        mAdService.loadSearchAd(ad -> {
            if (!TextUtils.isEmpty(ad.picUrl)) {
                mViewSuperBrand.setVisibility(View.VISIBLE);
                if (ad.urls != null) {
                    mAdIntentUrl = ad.urls.appUrl;
                }
                mViewSuperBrand.bindData(ad.picUrl);
            }
        });
    }

    /**
     * The rank view is hidden on an empty or null list; callbacks that arrive after the activity
     * starts finishing are ignored.
     */
    private void loadRankList() {
        CommonRepository.getSearchRankList((list) -> {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (list != null && !list.isEmpty()) {
                mBinding.searchRankView.setVisibility(View.VISIBLE);
                mBinding.searchRankView.setData(list);
            } else {
                mBinding.searchRankView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * useLocalWebServer says whether the current URL is the local copy; supportLocalWebServer says
     * whether the online URL has a local version at all.
     */
    private boolean useLocalWebServer = false;
    private boolean supportLocalWebServer = false;
    private String mRealUrl;
    /**
     * Start and finish stamps for one search load; both return to zero after onPageFinished
     * reports.
     */
    private long loadingStartTime = 0;
    private long loadingFinishedTime = 0;
    private boolean needTrackLoadingTime = false;
    /**
     * Forces the result page, then loads the URL, or shows the network error when offline. For
     * keyword "suv" outside BBS the URL is host?q=suv&platform=android&rid=<city>&v=<version>.
     */
    private void controlResultPage(String text) {
        Log.d(TAG, "controlResultPage: ----> " + " " + text);
        // Only the first call schedules the fallback reload, after DalbeliaBrowser.quickWaitTime.
        if (isFirstSearch2) {
            isFirstSearch2 = false;
            ContextHelper.gMainHandler.postDelayed(reLoadRealRunnable, DalbeliaBrowser.quickWaitTime);
            Log.d(TAG, "搜索秒开-controlResultPage: ----> " + " " + text);

        }
        // Resetting to DEFAULT_SEARCH first means the toggle below always lands on the result
        // page, even when a result is already on screen.
        currentStatus = DEFAULT_SEARCH;
        mBinding.searchTitleBarView.setUiStyle(true);
        mWebView.setVisibility(View.GONE);
        switchSearchDefaultAndResultVisible();
        searchResultPageAppear();
        // 如果没有网络，则直接显示网络错误
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            // The result page is already shown at this point, so the user sees the network error
            // in its place.
            mException.loaded();
            mException.setNetworkException();
            mException.setVisible(false, true);
            return;
        }

        if (mWebView != null) {
            mException.loading();
            isFirstSearch = true;
            isPullDotCat = false;
            mKeywork = text;
            loadStartTime = System.currentTimeMillis();
            String tempSearchUrl = searchHostUrl;
            // Once the fallback has fired, every later search uses the online URL.
            if (onlyReal) {
                tempSearchUrl = mRealUrl;
            }
            // The selected city id goes into the rid parameter.
            String rid = LocationHelper.getSelectedCityId(105);
            String url;
            if (!isBbsIn) {
                url = tempSearchUrl + "?q=" + URLUtils.encodeURL(mKeywork) + "&platform=android&rid=" + rid + "&v=" + Env.versionName;
            } else {
                if (!TextUtils.isEmpty(forumName)) {
                    url = tempSearchUrl + "?q=" + URLUtils.encodeURL(mKeywork) + "&platform=android&to=bbs&forumName=" + URLUtils.encodeURL(forumName) + "&rid=" + rid + "&v=" + Env.versionName;
                } else {
                    url = tempSearchUrl + "?q=" + URLUtils.encodeURL(mKeywork) + "&platform=android&to=bbs&rid=" + rid + "&v=" + Env.versionName;
                }
            }
            // The thinking toggle wins over tabExtra; with neither set, no tab parameter is added.
            if (mBinding.searchTitleBarView.isThinkingSelected()) {
                url += "&tab=ai";
            } else {
                if (tabExtra != null && !TextUtils.isEmpty(tabExtra)) {
                    url += "&tab=" + tabExtra;
                }
            }

            // The analytics hook receives the URL just before the WebView loads it.
            JSHookAop.loadUrl(mWebView, url);
            mWebView.loadUrl(url);
        }
    }

    // 加载逻辑对调
    private void switchSearchDefaultAndResultVisible() {
        // Going to results resets addSearchResultSensorCalled. Going back shows the default page
        // and loads about:blank, so the old result page is dropped.
        if (currentStatus == DEFAULT_SEARCH) {
            currentStatus = RESULT_SEARCH;
            mBinding.searchTitleBarView.setUiStyle(false);
            if (mDefaultRl != null) {
                mDefaultRl.setVisibility(View.GONE);
            }
            if (mResultRl != null) {
                mResultRl.setVisibility(View.VISIBLE);
            }
            addSearchResultSensorCalled = false;
        } else {
            if (mDefaultRl != null) {
                mDefaultRl.setVisibility(View.VISIBLE);
            }
            if (mResultRl != null) {
                mResultRl.setVisibility(View.GONE);
                JSHookAop.loadUrl(mWebView, "about:blank");
                mWebView.loadUrl("about:blank");
            }
            currentStatus = DEFAULT_SEARCH;
            mBinding.searchTitleBarView.setUiStyle(true);

        }
    }

    /**
     * Appearance is only reported while the result page is showing.
     */
    private void searchResultPageAppear() {
        if (currentStatus == RESULT_SEARCH) {
            SearchSensorHelper.searchResultPageViewAppear(getClass().getSimpleName());
        }
    }

    /**
     * Disappearance also needs a keyword, so it is not reported before the first search.
     */
    private void searchResultPageDisAppear() {
        if (currentStatus == RESULT_SEARCH && !TextUtils.isEmpty(mKeywork)) {
            SearchSensorHelper.searchResultPageViewDisAppear(getClass().getSimpleName(), mKeywork);
        }
    }

    /**
     * Keyword of the current result page; set by controlResultPage and the H5 title callback and
     * reused by the fallback reload.
     */
    private String mKeywork;
    private boolean mIsSearching = false;
    /**
     * Incremented by each suggestion request and by startSearch; a response is applied only when
     * its own number still matches.
     */
    private int mSuggestSeq = 0;

    private String event;
    private String pageName;

    /**
     * 0-based small-video position from the last small-video-click link, read by small_video_obj.
     */
    private int index;
    private boolean isError;
    /**
     * Set in onStop while the app is in the foreground; onResume then tracks a return.
     */
    private boolean isJump;
    /**
     * Makes onResume skip the keyboard and return tracking on the first resume.
     */
    private boolean isFirst = true;
    // 首次搜索
    private boolean isFirstSearch;
    // 是否上报
    private boolean isPullDotCat;

    /**
     * URL used for result loads and for matching main-frame errors; it may point to the local
     * copy.
     */
    private String searchHostUrl;
    /**
     * Set in onCreate only when the firstIn extra is true.
     */
    private long searchStartTime;
    private long loadStartTime;
    /**
     * Ensures only the first controlResultPage call schedules the fallback reload.
     */
    private boolean isFirstSearch2 = true;

    /**
     * Adds two page callbacks to the base interface: exposure parameters and the page-ready
     * signal.
     */
    class SearchAppJsInterface extends AutoWebViewJsInterface {

        public SearchAppJsInterface(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void setPageExposureParams(String data) {
            // Stores the event and page name on each call. The page appearance is reported only on
            // the first call that brings a non-empty page name together with the page-view event.
            try {
                Log.d(TAG, "setPageExposureParams .... data = " + data);
                JSONObject json = new JSONObject(data);
                event = json.optString("event");
                // Captured before pageName is overwritten, so later calls cannot report again.
                boolean emptyPageName = TextUtils.isEmpty(pageName);
                pageName = json.optString("dalbelia_page_name");
                if (TextUtils.equals("DalbeLiaPageView", event) && emptyPageName && !TextUtils.isEmpty(pageName)) {
                    try {
                        DogCat.INSTANCE.pageAppearInMillisByPageName("DalbeLiaPageView", "PullScreenWebViewActivity_" + pageName, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 页面就绪后取消回退到线上地址的重新加载
        @JavascriptInterface
        public void carModelPageFinsh() {
            // Cancels the fallback because the page has said it is ready.
            Log.d("搜索秒开-", "carModelPageFinsh:---->  ");
            removeReLoad();
        }

    }

    /**
     * Scratch list rebuilt by each history layout method before it is handed to the flow layout.
     */
    private final List<View> mViewList = new ArrayList<>();

    /**
     * True from the start of loadGuess until its callback runs; blocks a second refresh meanwhile.
     */
    private boolean isGuessRefreshing = false;

    /**
     * Fetches guess items and puts the queued text-link ads first. An ad tap opens the ad; a
     * keyword tap searches it as type 2. The section is hidden when neither ads nor items exist.
     */
    private void loadGuess() {
        isGuessRefreshing = true;
        CommonRepository.getSearchHotRandom((list) -> {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            doOrCancelRefreshAnim(false);
            isGuessRefreshing = false;
            // A copy is used so mTextLinkAdList stays intact for the next refresh.
            List<SearchHotRandomModel> resultList = new ArrayList<>(mTextLinkAdList);
            if (list != null) {
                resultList.addAll(list);
            }
            if (!resultList.isEmpty()) {
                mBinding.llGuessContain.setVisibility(View.VISIBLE);
                SearchGuessView.Callbacks cbs = new SearchGuessView.Callbacks() {
                    @Override
                    public void onAdCloseClick(AdUtils.AdInfo ad, int index) {
                        // Closing an ad removes it from the view and stores its key through
                        // hideLinkAd.
                        mBinding.quickGuessFly.removeByIndex(index);
                        hideLinkAd(ad);
                    }

                    @Override
                    public void onItemClick(SearchHotRandomModel model) {
                        try {
                            if (model.getAdInfo() != null) {
                                AdUtils.onADClick(model.getAdInfo(), SearchAppActivity.this);
                                SearchSensorHelper.searchStartPageClick("猜你想搜-广告", "", "");
                            } else {
                                if (!TextUtils.isEmpty(model.getTitle())) {
                                    startSearch(model.getTitle().trim(), 2);
                                    SearchSensorHelper.searchStartPageClick("猜你想搜-关键词", "", "");
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }
                    }
                };
                mBinding.quickGuessFly.setData(resultList, cbs);
            } else {
                mBinding.llGuessContain.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Set once the fallback has switched to the online URL; it blocks a second fallback.
     */
    private boolean onlyReal = false;
    /**
     * Runs only when the local copy is in use and an online URL was saved. It switches to online
     * and reloads the current keyword, which controlResultPage now sends to mRealUrl.
     */
    private final Runnable reLoadRealRunnable = () -> {
        if (onlyReal || !useLocalWebServer || mRealUrl == null) {
            Log.d(TAG, "搜索秒开-" + ": -----> reLoadRealRunnable-mRealUrl-非秒开:" + mRealUrl);
            return;
        }
        onlyReal = true;
        useLocalWebServer = false;
        Log.d(TAG, "搜索秒开-" + ": -----> reLoadRealRunnable-mRealUrl:" + mRealUrl);
        controlResultPage(mKeywork);
    };

    /**
     * Called from onStop and from the page-ready callback.
     */
    private void removeReLoad(){
        Log.d("搜索秒开-", "removeReLoad:---->  ");
        ContextHelper.gMainHandler.removeCallbacks(reLoadRealRunnable);
    }

    /**
     * Supplies the super-brand ad to loadSearchAd.
     */
    private final SearchAdService mAdService = new SearchAdService();

    /**
     * Shows the choose section when a model arrives. When it carries recommendations, the row is
     * rebuilt with the intent items first and the server items after them.
     */
    private void loadSearchChoose() {
        CommonRepository.getSearchChoose((model) -> {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (model != null) {
                mBinding.searchChooseView.setVisibility(View.VISIBLE);
                mBinding.searchChooseView.setData(model);
                List<SearchRecommendSgModel> tempSgList = model.getRecommendSgListNotNull();
                if (!tempSgList.isEmpty()) {
                    List<SearchRecommendSgModel> sgModelList = new ArrayList<>(mRecommendSgList);
                    sgModelList.addAll(tempSgList);
                    buildRecommendSgListLayout(sgModelList);
                }
            } else {
                mBinding.searchChooseView.setVisibility(View.GONE);
            }
        });
    }

    //权限
    private void getPermissions() {
        // With storage and camera permissions already granted, the recognition screen opens at
        // once. Otherwise permission group 2 is requested, then group 1, and the screen opens
        // after both are granted.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            IntentUtils.startActivity(this, CarRecognitionActivity.class, null);
        } else {
            Permissions.checkPermissionAndRequest(SearchAppActivity.this, 2, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> permissions, boolean allPermissionGiven) {
                    Permissions.checkPermissionAndRequest(SearchAppActivity.this, 1, new Permissions.OnPermissionHandler() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allPermissionGiven) {
                            IntentUtils.startActivity(SearchAppActivity.this, CarRecognitionActivity.class, null);
                        }
                    });
                }
            });
        }
    }

    /**
     * Intent extra read in onCreate; it also decides whether back returns to the default page.
     */
    private boolean openSearchResult;
    /**
     * Makes sure addSearchResultSensor runs once per result page; reset on resume and on entering
     * results.
     */
    private boolean addSearchResultSensorCalled = false;
    /**
     * Source from the intent extras; sent with every submit event.
     */
    private String sourceType;

    /**
     * Returns the page name last received from setPageExposureParams, or null before any call.
     */
    public String getDalbeliaPageName() {
        return this.pageName;
    }

    /**
     * Fixed source label for this screen.
     */
    public String getDalbeliaSource() {
        return "搜索页_猜你喜欢";
    }

    /**
     * Chip wrapping depends on width, so history is laid out again and the guess view is
     * refreshed; errors are only logged.
     */
    @Override
    protected void onScreenWidthChanged(int newWidth, int oldWidth) {
        super.onScreenWidthChanged(newWidth, oldWidth);
        try {
            updateHistory();
            mBinding.quickGuessFly.updateByScreenSizeChange();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
