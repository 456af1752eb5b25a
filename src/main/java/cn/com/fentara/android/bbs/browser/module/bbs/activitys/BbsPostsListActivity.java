/*
 * Shows one forum's topic list with tabs for latest replies, latest posts, essence, questions and
 * travel, under a header with the logo, moderators, sign-in, collect button and official car-club
 * entry. onCreate reads the launch intent and builds the views and adapters. onResume starts
 * loadList, first resolving a city id through the location service when none is known. loadList
 * builds the URL from currentType and that tab's pageNo, and its callback fills the shared per-tab
 * state (the map cache, pageNo, total) and the header, dropping results for a tab the user has
 * since left. Separate callbacks handle collecting, sign-in and the post permission, while
 * sendPostCallback and mHandler drive the upload progress and failure banners.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.BbsSingleAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsService;
import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.ToastAnimation;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.ScaleAnimationImageView3;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.SendPostDialog;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.CityInfo;
import cn.com.fentara.android.bbs.browser.module.model.ForumAdminsBean;
import cn.com.fentara.android.bbs.browser.module.model.SingleBbs;
import cn.com.fentara.android.bbs.browser.module.widget.HorizontalListView;
import cn.com.fentara.android.bbs.browser.service.FentaRaLocationService;
import cn.com.fentara.android.bbs.browser.service.SignService;
import cn.com.fentara.android.bbs.browser.service.collect.CollectNewService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.CountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.FixedListView;
import cn.com.fentara.android.bbs.common.widget.FlexboxLayout;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView.PullAndRefreshListViewListener;

import com.velrelin.android.basic.Mofang;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛帖子列表activity
 */
@SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
public class BbsPostsListActivity extends FragmentActivity implements OnClickListener, AdapterView.OnItemClickListener, PullAndRefreshListViewListener {
    // Labels for the sign button. displaySignState puts TEXT_SIGNED up with a flat background once
    // the user has signed in, and TEXT_SIGN otherwise.
    public static final String TEXT_SIGN = "马上签到";
    public static final String TEXT_SIGNED = "已签到";
    private static final String QUESTION = "question";
    // Request code passed when login is started for a result. onActivityResult reloads the list
    // whenever this code comes back, whatever the result code is.
    public static int LOGIN_REQUEST = 1001;
    // The what-code of the delayed message that mHandler uses to hide the send-failure banner
    // again.
    private static final int HIDE_SEND_POST_FAIL = 0;
    private PullToRefreshListView mListView;
    private ImageView imageView;
    private LinearLayout bbsForumNoData;
    private BbsSingleAdapter mPostListViewAdapter;
    private ImageView ivPost;
    private ScaleAnimationImageView3 ivCollect;
    private ImageView searchBtn;
    private CustomException mExceptionView;
    private TextView tvForumName;
    public ImageView bgOffcialIv;
    public ImageView bgSigninIv;
    // Area id of the located city, sent as the cityId URL parameter. onResume treats null, empty
    // or "0" as unknown and runs the location lookup before loading.
    private String cityId;
    private ImageView redPackageIv, redPackageCloseIv;
    private RelativeLayout redPackageLayout;

    /**
     * 论坛名
     */
    private String mForumName;

    /**
     * 论坛id
     */
    private String mForumId;

    /**
     * 来源
     */
    private String from;

    // Set while a collect or uncollect is in progress, so doCollect ignores repeat taps. Every
    // finishing branch, and every callback and failure path, sets it back to false.
    private boolean isCollecting = false;
    // Whether the logged-in account has this forum collected on the server. backHandler sets it,
    // the two collect handlers flip it, and doCollect reads it to choose between collecting and
    // cancelling.
    private boolean isBind = false;
    // The last URL built by initUrl. It is reused as the event payload for collect success and as
    // the base of the counter calls in loadList.
    private String url;
    // Per-tab cache of loaded topics, keyed by the string form of the tab type ("0", "1", "3",
    // "4", "5"), so switching back to a tab can show its rows without a new request.
    private Map<String, Object> map = new HashMap<>();
    // Sticky topics of the forum, with any site-wide sticky topic put in front at index 0. The
    // fixedListView click handler indexes into this list.
    private ArrayList<SingleBbs.TopTopicsBean> topPostDatas = new ArrayList<>();
    private List<SingleBbs.AllWebTopTopic> allWebTopics;
    private List<ForumAdminsBean> forumAdminsBeanList = new ArrayList<>();
    private List<ForumAdminsBean> forumAdmins3BeanList = new ArrayList<>();
    private List<ForumAdminsBean> forumAdmins2BeanList = new ArrayList<>();
    // The merged moderator list built by initModerator from the three admin lists. It is the same
    // object as forumAdminsBeanList once initModerator has run.
    private List<ForumAdminsBean> forumAdmins;
    // Rows requested per page. checkIfOverPageLimit divides total by it to find the last page.
    private int pageSize = 20;
    private View mHeadView, topListView;
    private FixedListView fixedListView;
    private TextView ivBack;
    private boolean allowCreateLiveNode;
    private TextView sendPostProView, sendPostFailView;
    private TextView tabSendPostProView, tabSendPostFailView;
    private View sendPostLine;
    private View tabSendPostLine;

    // Series-level forum id. It is used as the forumId parameter instead of mForumId only when
    // isSerial is set.
    private String mSerialForunId = "";

    // The tab bar fixed above the list in the activity layout. It is a second copy of tabView,
    // shown by the scroll listener once the in-list copy has scrolled away.
    private View mHeadVieTab = null;

    // The tab bar added as a list header. setTabState is always applied to both this and
    // mHeadVieTab so the two copies show the same selection.
    private View tabView = null;

    private View noDataHeadView = null;

    private TextView clubDynamicTv = null;
    private TextView clubDynamicTv1 = null;

    // The selected tab: 0 latest reply, 1 latest post, 2 pick2 filter, 3 pick filter, 4 question,
    // 5 travel. No tab sets 2, so that value comes only from the "currentType" intent extra.
    private int currentType = 0;

    // The last first-visible list position per tab, recorded by the scroll listener and restored
    // when the user switches back to that tab while the fixed tab bar is showing.
    private int listLocation0 = 0;

    private int listLocation1 = 0;

    private int listLocation3 = 0;

    private int listLocation4 = 0;

    private int listLocation5 = 0;

    private TopTopicListAdapter topTopicListAdapter;

    private String bannerPic, logos;
    private int isSigned, gfClubId;
    private TextView tvBtnSigned;
    private TextView tvSigned;
    private ImageView ivOfficial;
    private LinearLayout llayout_officialCarClub;
    private TextView tv_officialCarClub;
    private HorizontalListView adminListView;
    private RelativeLayout resultErrorLl;
    private ImageView logo;
    private TextView admin;
    private TextView coutnTv;

    // True until the matching tab has been opened once. The first open clears the adapter and
    // shows the loading view, instead of showing an empty cached list.
    private boolean isFirstPub = true;
    private boolean isFirstEss = true;
    private boolean isFirstAsk = true;
    private boolean isFirstTravel = true;
    // Current page per tab type, indexed by currentType. A 0 here becomes 1 in initUrl before the
    // request is built.
    private int[] pageNo = {0, 0, 0, 0, 0, 0};
    // Topic total per tab as last reported by the server. checkIfOverPageLimit uses it to decide
    // whether another page exists.
    private int[] total = new int[6];
    private int clubType;

    // Read from the "isCarserils" extra. When set, the intent's "id" is the series forum id and
    // "bbsId" the forum id, and initUrl adds idType=serial.
    private boolean isSerial = false;
    private FlexboxLayout allModerators;
    private int seriesId;
    // Mirrors whether mHeadVieTab is visible. Tab clicks only restore the scroll position when it
    // is true.
    private boolean isHeadTabVisible;
    // Gray mode. It is true only when the forum name is one of two fixed names and LibEnv.isGray
    // is 1. It switches icons to a colour filter with saturation 0 and several texts to the
    // #333333 colour.
    private boolean isGD = false;
    private TextView tv_single_bbs_head_line;
    private int gfClubNum;
    private boolean isJoinedClub;
    // Lets onResume skip signState on the first resume, because the first loadList already reports
    // isSigned. Later resumes, such as returning from login, query the sign state again.
    private boolean isFirst = true;

    // Callback for the is-collected query. doInBackground parses the body into the response field,
    // and onResponse then sets isBind and the collect icon from its isBind flag. A failure, or a
    // body that fails to parse before any earlier success, leaves the icon as it was.
    private RequestCallBackHandler backHandler = new RequestCallBackHandler() {
        JSONObject response;

        @Override
        public Object doInBackground(PCResponse response) {
            try {
                this.response = new JSONObject(response.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onFailure(int errorCode, Exception exception) {

        }

        @Override
        public void onResponse(Object action, PCResponse response1) {
            if (this.response != null) {
                isBind = this.response.optBoolean("isBind");
                if (isBind) {
                    ivCollect.setCollectState(true);
                } else {
                    ivCollect.setCollectState(false);
                }
            }
        }
    };

    // True when the next successful load should play the result banner animation: at start and
    // after pull-to-refresh. onLoadMore clears it, and the delayed runnable clears it after
    // showing the banner.
    private boolean isRefresh = true;

    // Callback for adding the forum to the server collection. A parsed body counts as success:
    // isBind becomes true, the icon toggles and a success event goes out. It does not write the
    // local collection store, unlike the logged-out path in doCollect.
    private RequestCallBackHandler collentHandler = new RequestCallBackHandler() {
        JSONObject response;

        @Override
        public void onFailure(int errorCode, Exception exception) {
            isCollecting = false;
            ToastUtils.show(BbsPostsListActivity.this, "收藏失败", Toast.LENGTH_SHORT);
        }

        @Override
        public Object doInBackground(PCResponse response) {
            try {
                this.response = new JSONObject(response.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                this.onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object action, PCResponse response1) {
            isCollecting = false;
            // A response field that is still null means the body could not be parsed, so this case
            // shows the failure toast and leaves isBind unchanged.
            if (this.response != null) {
                ToastUtils.show(BbsPostsListActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                // The event carries the current list URL and the seriesId as a single-element
                // string array.
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.FORUM_COLLECT_SUCCESS, "event", url, 0, new String[]{seriesId + ""}, null, null);
                isBind = true;
                ivCollect.toggle();
            } else {
                ToastUtils.show(BbsPostsListActivity.this, "收藏失败", Toast.LENGTH_SHORT);
            }
        }
    };

    // Callback for removing the forum from the server collection. On a parsed body it clears
    // isBind, toggles the icon and also drops the forum from the local store.
    private RequestCallBackHandler cancalHandler = new RequestCallBackHandler() {
        JSONObject response;

        @Override
        public void onFailure(int errorCode, Exception exception) {
            isCollecting = false;
            ToastUtils.show(BbsPostsListActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
        }

        @Override
        public Object doInBackground(PCResponse response) {
            try {
                this.response = new JSONObject(response.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                this.onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object action, PCResponse response1) {
            isCollecting = false;
            if (this.response != null) {
                isBind = false;
                // Keeps the local collection store in step, since initCollectButtonState reads
                // that store when the user is logged out or offline.
                CollectService4Local.cancelBBS554(mForumId);
                ToastUtils.show(BbsPostsListActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
                ivCollect.toggle();
            } else {
                ToastUtils.show(BbsPostsListActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two headers are inflated with no parent so they can be attached later through
        // addHeaderView, which initView and loadList do.
        setContentView(R.layout.lib_bbs_forum_post_layout);

        mHeadView = getLayoutInflater().inflate(R.layout.lib_bbs_single_header, null);
        noDataHeadView = getLayoutInflater().inflate(R.layout.lib_bbs_no_data, null);

        // The order matters: getBundleData sets isGD, currentType and the ids that initView reads,
        // and initData needs the list views that initView looks up.
        getBundleData();
        initView();
        initData();
    }

    // Locates the device and maps the city name to an area id in cityId, then loads the list.
    // loadList is called on every outcome, so a failed or empty lookup still loads, without a
    // city.
    private void getCurrentCity() {
        FentaRaLocationService.startLocation(this, new FentaRaLocationService.LocationSuccessListener() {
            @Override
            public void onLocationResult(final FentaRaLocationService.LocationResult locationResult) {
                final String currentCity = locationResult.getCity();
                if (!TextUtils.isEmpty(currentCity)) {
                    FentaRaLocationService.getCityInfos(new FentaRaLocationService.CurrentCityListener() {
                        @Override
                        public void onSuccess(List<CityInfo> cityInfos) {
                            if (cityInfos != null && cityInfos.size() > 0) {
                                for (CityInfo info : cityInfos) {
                                    // Matching is by substring: the first CityInfo whose city name
                                    // is contained in the located name wins. For example, a
                                    // located name with a trailing suffix still matches the bare
                                    // city name in the list.
                                    if (info != null && !TextUtils.isEmpty(info.getCity()) && currentCity.contains(info.getCity())) {
                                        cityId = info.getAreaId();
                                        break;
                                    }
                                }
                                loadList();
                            } else {
                                loadList();
                            }
                        }

                        @Override
                        public void onFailure() {
                            loadList();
                        }
                    });
                } else {
                    loadList();
                }
            }
        });
    }

    // A null extras bundle leaves from, currentType and isSerial at their defaults.
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from");
            currentType = bundle.getInt("currentType");
            isSerial = bundle.getBoolean("isCarserils");
        }
        if (!TextUtils.isEmpty(from)) {
            // A "from" of "0" is normalised to null, so the page event in onResume reports no
            // source.
            if ("0".equals(from)) {
                from = null;
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            // A deep link whose scheme contains "pcautobrowser" takes the forum id from the first
            // path segment. On this path mForumName is not read and isGD stays false.
            if ((uri != null) && (uri.getScheme().contains("pcautobrowser"))) {
                List<String> params = uri.getPathSegments();
                if ((params != null) && (params.size() > 0)) {
                    mForumId = params.get(0);
                }
            } else {

                // For series entries "id" holds the series forum id used in the URL and "bbsId"
                // the plain forum id. Otherwise "id" is the forum id.
                if (!isSerial) {
                    mForumId = getIntent().getStringExtra("id");
                } else {
                    mSerialForunId = getIntent().getStringExtra("id");
                    mForumId = getIntent().getStringExtra("bbsId");
                }

                mForumName = getIntent().getStringExtra("bbsName");
                // Gray mode needs both a forum name equal to one of the two fixed names and
                // LibEnv.isGray equal to 1.
                if (("广东论坛".equals(mForumName) || "广东".equals(mForumName))
                        && LibEnv.isGray == 1) {
                    isGD = true;
                } else {
                    isGD = false;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The red-package banner shows only when LibEnv.alipayPacket is 1, the user is logged out
        // and the banner has not been closed before. Closing it saves the lock in onClick.
        if (LibEnv.alipayPacket == 1 && !AccountUtils.isLogin(this) && !SettingSaveUtil.getRedPackageLock(this)) {
            redPackageLayout.setVisibility(View.VISIBLE);
            redPackageIv.setOnClickListener(this);
            redPackageCloseIv.setOnClickListener(this);
        } else {
            redPackageLayout.setVisibility(View.GONE);
        }
        // The list reloads on every resume. A known city loads at once, and an unknown or "0" city
        // goes through the location lookup first.
        if (!TextUtils.isEmpty(cityId) && !"0".equals(cityId)) {
            loadList();
        } else {
            getCurrentCity();
        }
        getNodeRight();
        Mofang.onResume(this, "论坛-帖子列表页");
        Mofang.onExtEvent(this, LibConfig.BBS_LIST, "page", null, 0, null, from, null);
        // When BbsPostAsyncService.checkIsPostsList returns false for this forum and
        // sendPostCallback, the upload progress bar is hidden.
        if (!BbsPostAsyncService.checkIsPostsList(mForumId, sendPostCallback)) {
            showSendProgressView(false);
        }

        // The first resume is skipped because loadList already sets the sign state from the list
        // response.
        if (!isFirst) {
            if (AccountUtils.isLogin(this)) {
                signState();
            }
        }
        isFirst = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
    @Override
    protected void onStop(){
        // Saves the two LibEnv post-state values to settings, hides the progress bar and detaches
        // sendPostCallback, the same callback handed to BbsPostAsyncService in onResume.
        SettingSaveUtil.setPostgetSate(this,LibEnv.getPostState);
        SettingSaveUtil.setPostShowSate(this,LibEnv.postShowSate);
        showSendProgressView(false);
        BbsPostAsyncService.releaseCallback(sendPostCallback);
        super.onStop();
    }

    private void initView() {
        ivBack = (TextView) findViewById(R.id.app_top_banner_left_text);//顶部回退按钮
        searchBtn = (ImageView) findViewById(R.id.bbs_search_iv);// 搜索
        // The search button shows only when LibEnv.bbsSearch is enabled.
        if (LibEnv.bbsSearch) {
            searchBtn.setVisibility(View.VISIBLE);
        } else {
            searchBtn.setVisibility(View.GONE);
        }
        tvForumName = (TextView) findViewById(R.id.tv_name);//论坛名称展示
        ivPost = (ImageView) findViewById(R.id.iv_post);//论坛发帖展示;
        imageView = (ImageView) findViewById(R.id.mengceng_send_post);
        ivCollect = (ScaleAnimationImageView3) findViewById(R.id.iv_collect);//论坛收藏按钮

        // The collect button takes the gray mode flag before the gray tint is applied to other
        // views at the end of initView.
        ivCollect.setGray(isGD);
        ivCollect.setPostCollet();
        mExceptionView = (CustomException) findViewById(R.id.exceptionView);//异常帖子view
        mListView = (PullToRefreshListView) findViewById(R.id.bbs_forum_postlist);//帖子列表
        bbsForumNoData = (LinearLayout) findViewById(R.id.bbs_forum_nodata);
        bbsForumNoData.setVisibility(View.GONE);
        tabView = getLayoutInflater().inflate(R.layout.lib_bbs_single_tab, null);//论坛帖子列表类型tab栏
        topListView = getLayoutInflater().inflate(R.layout.lib_bbs_single_top_toplic, null);//置顶帖子列表

        logo = (ImageView) mHeadView.findViewById(R.id.iv_bbs_logo);//论坛logo
        admin = (TextView) mHeadView.findViewById(R.id.tv_circle_admin);//版主文字展示

        tvBtnSigned = (TextView) mHeadView.findViewById(R.id.tv_btn_signed);
        tvSigned = (TextView) mHeadView.findViewById(R.id.tv_sign);
        ivOfficial = (ImageView) mHeadView.findViewById(R.id.iv_official);
        tvBtnSigned.setOnClickListener(this);
        tvSigned.setOnClickListener(this);

        llayout_officialCarClub = (LinearLayout) mHeadView.findViewById(R.id.llayout_officialCarClub);
        tv_officialCarClub = (TextView) mHeadView.findViewById(R.id.tv_officialCarClub);
        adminListView = (HorizontalListView) mHeadView.findViewById(R.id.hl_single_bbs_webmaster);

        allModerators = (FlexboxLayout) mHeadView.findViewById(R.id.allModerator);
        allModerators.setFlexDirection(0);
        allModerators.setFlexWrap(1);

        tv_single_bbs_head_line = (TextView) mHeadView.findViewById(R.id.tv_single_bbs_head_line);

        fixedListView = (FixedListView) topListView.findViewById(R.id.lv_sticky_post);

        mHeadVieTab = findViewById(R.id.single_bbs_tab_head);
        clubDynamicTv = (TextView) mHeadVieTab.findViewById(R.id.tv_club_dynamic);
        clubDynamicTv1 = (TextView) tabView.findViewById(R.id.tv_club_dynamic);

        // Both tab bar copies get their listeners and selection colours for the starting tab.
        setTabState(tabView, currentType);

        setTabState(mHeadVieTab, currentType);

        resultErrorLl = (RelativeLayout) mHeadView.findViewById(R.id.id_result_ll);

        coutnTv = (TextView) mHeadView.findViewById(R.id.regist_result_tv);
        // The result banner inside the header is hidden when there is no network at start, and
        // shown otherwise for showToast to animate.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            resultErrorLl.setVisibility(View.GONE);
            coutnTv.setVisibility(View.GONE);
        } else {
            resultErrorLl.setVisibility(View.VISIBLE);
            coutnTv.setVisibility(View.VISIBLE);
        }

        mListView.setOnItemClickListener(this);
        // Headers are added in order: forum header, then the in-list tab bar, then the
        // sticky-topic list for tab 0 only. Tab 0's click handler adds the sticky list again.
        mListView.addHeaderView(mHeadView);

        mListView.addHeaderView(tabView);

        if (currentType == 0) {
            mListView.addHeaderView(topListView);
        }
        mListView.setOnScrollListener(scrollListener);

        mListView.setPullAndRefreshListViewListener(this);
        mListView.setOnItemClickListener(this);
        // A tap on a moderator opens the user page registered under "otherCenter" in
        // ClassConfig.classMap, and nothing opens if no class is registered. With no moderators,
        // it opens PostsActivity with a fixed topic id.
        adminListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (forumAdminsBeanList != null && forumAdminsBeanList.size() > 0) {
                    admin.setText("版主:");
                    Class<?> tabsClass = ClassConfig.classMap.get("otherCenter");

                    if (tabsClass != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", forumAdminsBeanList.get(position).getUid() + "");
                        IntentUtils.startActivity(BbsPostsListActivity.this, tabsClass, bundle);
                    }
                } else {
                    admin.setText("暂无版主");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "5037173");
                    IntentUtils.startActivity(BbsPostsListActivity.this, PostsActivity.class, bundle);
                }
            }
        });
        // Row positions match topPostDatas, so with a site-wide sticky topic present, position 0
        // is that topic and also sends the BBS_PICK_ALL event.
        fixedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (topPostDatas != null && topPostDatas.size() > 0) {
                    if (allWebTopics != null && allWebTopics.size() > 0) {
                        if (position == 0) {
                            Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_PICK_ALL, "event", null, 0, null, null, null);
                        }
                    }
                    BbsUITools.startPostActivity(BbsPostsListActivity.this, topPostDatas.get(position).getTopicId() + "");
                }
            }
        });
        // The exception view shows loading until the first response, and its reload button retries
        // loadList.
        mExceptionView.loading();
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                loadList();
            }
        });
        /**
         * back btn listener
         */
        ivBack.setOnClickListener(this);
        llayout_officialCarClub.setOnClickListener(this);
        ivPost.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        ivCollect.setOnClickListener(this);

        // The upload progress and failure labels exist twice, once in the page layout and once in
        // the fixed tab bar. showSendProgressView and showSendPostFailView always toggle both
        // copies.
        sendPostProView = (TextView) this.findViewById(R.id.bbs_post_send_progress);
        sendPostFailView = (TextView) this.findViewById(R.id.bbs_post_send_fail);
        sendPostFailView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                BbsUITools.startDraftBoxActivity(BbsPostsListActivity.this);
                showSendPostFailView(false);
            }
        });
        sendPostLine = findViewById(R.id.bbs_post_send_line);

        tabSendPostProView = (TextView) mHeadVieTab.findViewById(R.id.bbs_post_send_progress);
        tabSendPostFailView = (TextView) mHeadVieTab.findViewById(R.id.bbs_post_send_fail);
        tabSendPostFailView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                BbsUITools.startDraftBoxActivity(BbsPostsListActivity.this);
                showSendPostFailView(false);
            }
        });
        tabSendPostLine = mHeadVieTab.findViewById(R.id.bbs_post_send_line);

        // The sign button stays unclickable until a list response or failure arrives, so a tap
        // cannot act on an unknown sign state.
        tvSigned.setClickable(false);
        bgOffcialIv = (ImageView) findViewById(R.id.bg_bbs_offical_iv);
        bgSigninIv = (ImageView) findViewById(R.id.bg_bbs_signin_iv);
        redPackageIv = (ImageView) findViewById(R.id.iv_red_package);
        redPackageCloseIv = (ImageView) findViewById(R.id.iv_red_package_close);
        redPackageLayout = (RelativeLayout) findViewById(R.id.iv_red_package_layout);
        if (isGD) {
            initGray();
        }
    }

    // A ColorMatrix with saturation 0 renders the logo, official badge and post button without
    // colour. The sign-list button and the count text get the #333333 colour.
    private void initGray() {
        ColorMatrix filter = new ColorMatrix();
        filter.setSaturation(0);
        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(filter);
        logo.setColorFilter(grayColorFilter);
        ivOfficial.setColorFilter(grayColorFilter);
        ivPost.setColorFilter(grayColorFilter);
        tvBtnSigned.setTextColor(Color.parseColor("#333333"));
        coutnTv.setTextColor(Color.parseColor("#333333"));
    }

    // The sticky-topic adapter starts out wrapping the topPostDatas list. Later data reaches it
    // through resetData, which copies into that original list.
    private void initData() {
        mPostListViewAdapter = new BbsSingleAdapter(this, isGD);
        if (!TextUtils.isEmpty(mSerialForunId)) {
            mPostListViewAdapter.setmSerialForunId(mSerialForunId);
        }
        topTopicListAdapter = new TopTopicListAdapter(this, topPostDatas, isGD);
        fixedListView.setAdapter(topTopicListAdapter);
        mListView.setAdapter(mPostListViewAdapter);
    }

    /**
     * 设置论坛名称
     */
    public void setBbsName(String mForumName) {
        // Strips the two-character suffix 论坛 or 分会 from the title. A four-character name ending in
        // 论坛 shows as its first two characters, and other names show unchanged.
        if (mForumName != null && (mForumName.endsWith("论坛") || mForumName.endsWith("分会"))) {
            tvForumName.setText(mForumName.substring(0, mForumName.length() - 2));
        } else {
            tvForumName.setText(mForumName);
        }
        // The field is only filled when empty. loadList assigns mForumName itself before calling
        // here, so this covers callers that have no name yet.
        if (TextUtils.isEmpty(this.mForumName)) {
            this.mForumName = mForumName;
        }

    }

    // When logged out or offline, the collect icon comes from the local store (type 2). Otherwise
    // it waits for the server answer through backHandler.
    private void initCollectButtonState() {
        if (!AccountUtils.isLogin(getApplicationContext()) || !NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            if (CollectService4Local.isCollect554(mForumId, 2)) {
                ivCollect.setCollectState(true);
            } else {
                ivCollect.setCollectState(false);
            }
        } else {
            CollectNewService.isCollected(getApplicationContext(), mForumId, backHandler);
        }
    }

    /**
     * 获取发帖权限
     */
    private void getNodeRight() {
        // Asks the server whether this account may create live posts in the forum, only when
        // logged in and the forum id is known. The session cookie is added when a session id
        // exists.
        if (AccountUtils.isLogin(getApplicationContext()) && !TextUtils.isEmpty(mForumId)) {
            Map<String, String> header = new HashMap<>();
            Map<String, String> params = new HashMap<>();
            Account account = AccountUtils.getLoginAccount(BbsPostsListActivity.this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            }
            params.put("forumId", mForumId);
            HttpManager.getInstance().asyncRequest(Urls.LIVE_POST_EDIT_PERMISSION, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(PCResponse pcResponse) {
                    return null;
                }

                @Override
                public void onResponse(Object o, PCResponse pcResponse) {
                    String temp = pcResponse.getResponse();
                    try {
                        JSONObject rightJson = new JSONObject(temp);
                        JSONObject statsObject = rightJson.optJSONObject("rights");
                        if (statsObject != null) {
                            // allowCreateLiveNode is passed to SendPostDialog when the post button
                            // is tapped. A failed request or a body without "rights" leaves it as
                            // it was.
                            allowCreateLiveNode = statsObject.optBoolean("allowCreateLiveNode");
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(int i, Exception e) {

                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.LIVE_POST_EDIT_PERMISSION, header, params);
        }
    }

    /**
     * 加载论坛帖子列表数据
     */
    private void loadList() {
        // initUrl fixes the URL and returns the tab it was built for. The callbacks compare that
        // value with currentType, so results for a tab the user has since left are not shown.
        final int loadListType = initUrl();
        Map<String, String> headers = new HashMap<>();
        String cookie = "";
        // The Cookie header joins two optional parts: the fixed gthcs cookie while addGTHCS is
        // within its time window, then the session cookie when logged in. It is omitted if both
        // parts are empty.
        boolean addGTH = addGTHCS();
        if (addGTH) {
            cookie = "gthcs=gothoughtHCS;";
        }
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(BbsPostsListActivity.this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                cookie += EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";";
            }
        }
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onFailure(int errorCode, Exception exception) {
                tvSigned.setClickable(true);
                stopLoadMoreOrRefresh(false);
                // The pull state is reset for any failure, but the list and page counter change
                // only if the user is still on the requested tab.
                if (currentType == loadListType) {
                    mExceptionView.loaded();
                    // When cached rows exist, a toast reports the error and the rows stay. For tab
                    // 0 with no rows, the error is shown inside the exception view. Other tabs
                    // with no rows reset the adapter and toast.
                    ArrayList<SingleBbs.TopicListBean> data = (ArrayList<SingleBbs.TopicListBean>) map.get(currentType + "");
                    if ((data != null) && (data.size() != 0)) {
                        ToastUtils.exceptionToast(BbsPostsListActivity.this, exception);
                    } else {

                        if (currentType == 0) {
                            ToastUtils.exceptionToastWithView(mExceptionView, exception);
                        } else {
                            mPostListViewAdapter.setData(data, currentType);
                            mPostListViewAdapter.notifyDataSetChanged();
                            ToastUtils.exceptionToast(BbsPostsListActivity.this, exception);
                        }
                    }
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again. After a failed refresh, page 1 drops to 0, which initUrl raises
                    // back to 1.
                    pageNo[currentType]--;
                }
            }

            @Override
            public Object doInBackground(PCResponse pcResponse) {
                return null;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Object action, PCResponse response) {
                stopLoadMoreOrRefresh(true);
                // An HTTP 500 replaces the list with the no-data layout and keeps only the forum
                // title.
                if (response.getCode() == 500) {
                    mExceptionView.loaded();
                    bbsForumNoData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    setBbsName(mForumName);
                } else {
                    bbsForumNoData.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    tvSigned.setClickable(true);
                    enablePullAndLoadMore();
                    // Header setup and list updates both sit under this check, so a response for a
                    // tab the user has left only re-enables pulling.
                    if (currentType == loadListType) {
                        SingleBbs singleBbs = JsonUtils.fromJson(response.getResponse(), SingleBbs.class);
                        if (singleBbs != null) {
                            tvSigned.setClickable(true);
                            if (singleBbs.getForum() != null) {
                                logos = singleBbs.getForum().getLogo();
                                // The server's forum id replaces the intent value, so the collect,
                                // sign and post calls that follow use the id returned here.
                                mForumId = singleBbs.getForum().getForumId() + "";
                            }
                            // Runs after mForumId is updated, so the collect state is looked up
                            // for the returned id.
                            initCollectButtonState();
                            isSigned = singleBbs.getIsSigned();
                            bannerPic = singleBbs.getBannerPic();
                            ArrayList<SingleBbs.TopicListBean> tempDatas = new ArrayList<>();
                            ArrayList<SingleBbs.TopicListBean> datas = (ArrayList<SingleBbs.TopicListBean>) map.get(currentType + "");

                            if (singleBbs.getTopicList() != null) {
                                tempDatas.addAll(singleBbs.getTopicList());
                            }
                            // Page 1 replaces the tab's cache, and later pages append to it. For
                            // example, cache ids 1..20 plus a page-2 response of ids 20..39 adds
                            // only 21..39, because a topic id already cached is skipped.
                            if (pageNo[currentType] != 1) {
                                if (datas == null) {
                                    datas = new ArrayList<>();
                                }
                                if (tempDatas.size() > 0) {
                                    for (int i = 0; i < tempDatas.size(); i++) {
                                        boolean hasSameItem = false;
                                        SingleBbs.TopicListBean tempItem = tempDatas.get(i);
                                        for (SingleBbs.TopicListBean item : datas) {
                                            if (tempItem.getTopicId() == item.getTopicId()) {
                                                hasSameItem = true;
                                                break;
                                            }
                                        }
                                        if (hasSameItem) {
                                            continue;
                                        } else {
                                            datas.add(tempItem);
                                        }
                                    }
                                }
                            } else {
                                datas = tempDatas;
                            }
                            // The no-data header is removed before being added, so it is never
                            // attached twice, and it is dropped again as soon as the tab has rows.
                            if (datas.size() == 0) {
                                mListView.removeHeaderView(noDataHeadView);
                                mListView.addHeaderView(noDataHeadView);
                            } else {
                                mListView.removeHeaderView(noDataHeadView);
                            }
                            // The merged list goes back into the cache under the tab that was
                            // requested, which equals currentType here.
                            map.put(currentType + "", datas);

                            String _logo = "";
                            if (singleBbs.getForum() != null) {
                                mForumName = singleBbs.getForum().getName();
                                setBbsName(mForumName);
                                _logo = singleBbs.getForum().getLogo();
                                ImageLoader.load(_logo, logo, R.drawable.app_thumb_default_80_60, -1, null);
                                forumAdminsBeanList = singleBbs.getForum().getForumAdmins();
                                forumAdmins2BeanList = singleBbs.getForum().getForumAdmins2();
                                forumAdmins3BeanList = singleBbs.getForum().getForumAdmins3();
                                clubType = singleBbs.getForum().getClubType();
                                gfClubNum = singleBbs.getForum().getGfClubNum();
                                isJoinedClub = singleBbs.getForum().isJoinedClub();
                                // The club-dynamic entry in both tab bar copies shows only for
                                // members. Each tap opens BbsClubDynamicActivity with the forum id
                                // and sends an event.
                                if (isJoinedClub) {
                                    clubDynamicTv.setVisibility(View.VISIBLE);
                                    clubDynamicTv1.setVisibility(View.VISIBLE);
                                    clubDynamicTv.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("mForumId", mForumId);
                                            IntentUtils.startActivity(BbsPostsListActivity.this, BbsClubDynamicActivity.class, bundle);
                                            Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_CLUB_DYNAMIC_ENTRY_EVENT, "event", null, 0, null, null, null);

                                        }
                                    });
                                    clubDynamicTv1.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("mForumId", mForumId);
                                            IntentUtils.startActivity(BbsPostsListActivity.this, BbsClubDynamicActivity.class, bundle);
                                            Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_CLUB_DYNAMIC_ENTRY_EVENT, "event", null, 0, null, null, null);
                                        }
                                    });
                                } else {
                                    clubDynamicTv.setVisibility(View.GONE);
                                    clubDynamicTv1.setVisibility(View.GONE);
                                }
                                // With the official-club row hidden, the head line gets a 10dp top
                                // margin. With it shown, the margin is 0 and the row shows the
                                // server description, or a default text if that is empty.
                                int showGfClub = singleBbs.getForum().getShowGfClub(); //0:不显示官方车友会 其他:显示官方车友会
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_single_bbs_head_line.getLayoutParams();
                                if (showGfClub == 0) {
                                    llayout_officialCarClub.setVisibility(View.GONE);
                                    lp.topMargin = DisplayUtils.convertDIP2PX(BbsPostsListActivity.this, 10);
                                } else {
                                    llayout_officialCarClub.setVisibility(View.VISIBLE);
                                    lp.topMargin = DisplayUtils.convertDIP2PX(BbsPostsListActivity.this, 0);
                                    String carClubTip = singleBbs.getForum().getGfClubDesc();
                                    if (!TextUtils.isEmpty(carClubTip)) {
                                        tv_officialCarClub.setText(carClubTip);
                                    } else {
                                        tv_officialCarClub.setText("加入官方车友会，以车会友");
                                    }
                                }
                                tv_single_bbs_head_line.setLayoutParams(lp);
                                boolean hasNoPost = singleBbs.getForum().isNoPost();
                                // Decides which first-run guide overlays to show, from the
                                // official-club flag and whether posting is disabled for this
                                // forum.
                                showBgview(showGfClub, hasNoPost);
                                gfClubId = singleBbs.getForum().getGfClubId();
                                seriesId = singleBbs.getForum().getSeriesId();

                                // Non-series entries are counted here with the final URL and app,
                                // channel and device ids. A non-zero seriesId is appended as uuid
                                // and also handed to the list adapter.
                                if (seriesId != 0 && !isSerial) {
                                    mPostListViewAdapter.setmSerialForunId(seriesId + "");
                                    CountUtils.incCounterAsyn(LibConfig.LIB_BBS_LIST, url + "&appKey=" + AppUtils.getAppKey(getApplicationContext()) + "&chId=" + AppUtils.getAppChannel(getApplicationContext()) + "&devId=" + Mofang.getDevId(getApplicationContext()) + "&uuid=" + seriesId);
                                }

                                if (seriesId == 0 && !isSerial) {
                                    CountUtils.incCounterAsyn(LibConfig.LIB_BBS_LIST, url + "&appKey=" + AppUtils.getAppKey(getApplicationContext()) + "&chId=" + AppUtils.getAppChannel(getApplicationContext()) + "&devId=" + Mofang.getDevId(getApplicationContext()));
                                }
                            }
                            // An isSigned of 1 shows the signed state, and any other value shows
                            // the sign button.
                            if (singleBbs.getIsSigned() == 1) {
                                displaySignState(true);
                            } else {
                                displaySignState(false);
                            }
                            // Total and page number come from the server for the current tab.
                            // checkIfOverPageLimit then compares them on the next load-more.
                            total[currentType] = singleBbs.getTotal();
                            pageNo[currentType] = singleBbs.getPageNo();

                            // The sticky list is replaced on each successful response. A null list
                            // becomes empty, so the site-wide topic can still be put in front of
                            // it.
                            topPostDatas = (ArrayList<SingleBbs.TopTopicsBean>) singleBbs.getTopTopics();
                            if (topPostDatas == null) {
                                topPostDatas = new ArrayList<SingleBbs.TopTopicsBean>();
                            }
                            allWebTopics = singleBbs.getAllWebTopics();
                            // Only the first site-wide topic is used. It is copied into a
                            // TopTopicsBean at index 0, and the adapter flag makes getView tag row
                            // 0 differently.
                            if (allWebTopics != null && allWebTopics.size() > 0) {
                                SingleBbs.TopTopicsBean allWebTop = new SingleBbs.TopTopicsBean();
                                allWebTop.setTitle(allWebTopics.get(0).getTitle());
                                allWebTop.setTopicId(allWebTopics.get(0).getTopicId());
                                topPostDatas.add(0, allWebTop);

                                topTopicListAdapter.setHasAllWebTopTopic(true);
                            } else {
                                if (currentType == 0) {
                                    topTopicListAdapter.setHasAllWebTopTopic(false);
                                }
                            }

                            // forumAdminsBeanList is reassigned from the response just above, so
                            // the moderator header is rebuilt from this response's lists.
                            initModerator(forumAdminsBeanList, forumAdmins2BeanList, forumAdmins3BeanList);

                            // resetData copies these rows into the adapter's own list, keeping the
                            // order that the row click handler reads from topPostDatas.
                            if (topTopicListAdapter != null && topPostDatas != null) {
                                topTopicListAdapter.resetData(topPostDatas);
                                topTopicListAdapter.notifyDataSetChanged();
                            }
                            mPostListViewAdapter.setData(datas, currentType);

                            topTopicListAdapter.notifyDataSetChanged();
                            mPostListViewAdapter.notifyDataSetChanged();

                            mExceptionView.loaded();
                            mListView.setVisibility(View.VISIBLE);

                            // The visit is recorded only when both the id and the name are known,
                            // with the logo that came in this response.
                            if ((!TextUtils.isEmpty(mForumId)) && (!TextUtils.isEmpty(mForumName))) {
                                BbsService.recordVisite(BbsPostsListActivity.this, mForumId, mForumName, _logo);
                            }
                        }
                        // After a refresh or the first load, the result banner plays one second
                        // later and isRefresh is cleared, so load-more responses do not replay it.
                        if (isRefresh) {
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    showToast();
                                    isRefresh = false;
                                }
                            }, 1000);
                        }

                    }

                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
    }

    // Runs the first-run guide overlays from two preference flags. Both flags are written false
    // the first time their path runs, so each guide shows at most once per install.
    private void showBgview(int showGfClub, boolean hasNoPost) {

        boolean isFirstInPost = PreferencesUtils.getPreference(this, "FirstInBbsPost", "isFirstInBbsPost", true);
        boolean isFistInOffical = PreferencesUtils.getPreference(this, "FirstInBbsOffical", "FirstInBbsOffical", true);

        // With posting disabled the post button is hidden. The official-club guide shows for
        // showGfClub 1 and leads on tap to the sign-in guide. For showGfClub 0 only the sign-in
        // guide shows, and other values show neither.
        if (hasNoPost) {
            ivPost.setVisibility(View.GONE);
            if (isFistInOffical && showGfClub == 1) {
                bgOffcialIv.setVisibility(View.VISIBLE);
                bgOffcialIv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bgOffcialIv.setVisibility(View.GONE);
                        bgSigninIv.setVisibility(View.VISIBLE);

                        bgSigninIv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bgSigninIv.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else {
                if (isFistInOffical && showGfClub == 0) {
                    bgSigninIv.setVisibility(View.VISIBLE);
                    bgSigninIv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bgSigninIv.setVisibility(View.GONE);
                        }
                    });
                }

            }
            PreferencesUtils.setPreferences(this, "FirstInBbsOffical", "FirstInBbsOffical", false);
        } else {
            ivPost.setVisibility(View.VISIBLE);

            // With posting allowed, the post guide shows first on the first visit. Tapping it
            // hides it and then runs the same official or sign-in guide chain as the no-post path.
            if (isFirstInPost) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageView.setVisibility(View.GONE);
                        if (isFistInOffical && showGfClub == 1) {
                            bgOffcialIv.setVisibility(View.VISIBLE);
                            bgOffcialIv.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bgOffcialIv.setVisibility(View.GONE);
                                    bgSigninIv.setVisibility(View.VISIBLE);

                                    bgSigninIv.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            bgSigninIv.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                        } else {
                            if (isFistInOffical && showGfClub == 0) {
                                bgSigninIv.setVisibility(View.VISIBLE);
                                bgSigninIv.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bgSigninIv.setVisibility(View.GONE);
                                    }
                                });
                            }

                        }
                        // In this path the official flag is cleared only when the post guide is
                        // tapped, not when it appears.
                        PreferencesUtils.setPreferences(BbsPostsListActivity.this, "FirstInBbsOffical", "FirstInBbsOffical", false);
                    }
                });
            }

            // The post-guide flag is cleared as soon as the guide is set up, so leaving without
            // tapping still stops it from showing again.
            PreferencesUtils.setPreferences(this, "FirstInBbsPost", "isFirstInBbsPost", false);
        }

    }

    // True while less than 420000 ms (7 minutes) have passed since the time saved by
    // SettingSaveUtil. For example, a time saved 300000 ms ago returns true and loadList adds the
    // gthcs cookie.
    private boolean addGTHCS() {
        long toSet = SettingSaveUtil.getCookGTHCSTime(BbsPostsListActivity.this);
        long nowTime = System.currentTimeMillis();
        return (nowTime - toSet) < 420000;
    }

    // Builds the list URL for currentType and stores it in url, then returns the tab it was built
    // for. loadList uses that value to tell stale responses apart.
    private int initUrl() {

        // A page below 1 is raised to 1, which covers the initial 0 and the decrement after a
        // failed first-page load.
        if (pageNo[currentType] < 1) {
            pageNo[currentType] = 1;
        }
        String _forumId = "";
        // Series entries query by the series forum id and add idType=serial, and other entries use
        // mForumId.
        if (isSerial) {
            _forumId = mSerialForunId;

        } else {
            _forumId = mForumId;
        }

        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.BBS_NEW_POSTS_LIST).param("forumId", _forumId)
                .param("pageNo", (pageNo[currentType])).param("pageSize", pageSize).param("needImage", true)
                .param("cityId", cityId);
        if (isSerial) {
            builder.param("idType", "serial");
        }
        // Tabs 0 and 1 differ only in sort order, while tabs 2 to 5 use a filter. The question tab
        // also asks for lastQuestionCreateAt.
        if (currentType == 0) {
            //最新回复贴
            builder.param("orderby", "replyat");
        } else if (currentType == 1) {
            //最新发表贴
            builder.param("orderby", "postat");
        } else if (currentType == 2) {
            //首页精华贴-pick2
            builder.param("filter", "pick2");
        } else if (currentType == 3) {
            //论坛精华贴-pick
            builder.param("filter", "pick");
        } else if (currentType == 4) {
            //提问贴
            builder.param("filter", QUESTION);
            builder.param("lastQuestionCreateAt", true);
        } else if (currentType == 5) {
            builder.param("filter", "travel");
        }
        url = builder.build();
        // Series entries are counted here with the URL just built.
        if (isSerial) {
            CountUtils.incCounterAsyn(LibConfig.LIB_BBS_LIST, url + "&appKey=" + AppUtils.getAppKey(getApplicationContext()) + "&chId=" + AppUtils.getAppChannel(getApplicationContext()) + "&devId=" + Mofang.getDevId(getApplicationContext()) + "&uuid=" + _forumId);
        }
        return currentType;
    }

    // Merges the full, second and third admin lists into one, tagging second-list names with (实习)
    // and third-list names with (兼任). It then rebuilds the moderator views. For example, 2 full
    // admins and 1 from the second list give 3 views, the third one tagged.
    private void initModerator(List<ForumAdminsBean> list, List<ForumAdminsBean> list2, List<ForumAdminsBean> list3) {
        if (this.forumAdmins != null && this.forumAdmins.size() > 0) {
            forumAdmins.clear();
        }
        // The merged list is the first list itself, so the later adds also extend
        // forumAdminsBeanList, which the admin click handler and the official-club bundle read.
        forumAdmins = list;
        // A null first list is replaced by an empty one that is also stored in
        // forumAdminsBeanList, so the later adds and size checks have a list to work on.
        if (forumAdmins == null) {
            forumAdmins = new ArrayList<ForumAdminsBean>();
            this.forumAdminsBeanList = forumAdmins;
        }
        if (list2 != null && list2.size() > 0) {
            for (int i = 0; i < list2.size(); i++) {
                ForumAdminsBean forumAdminsBean = list2.get(i);
                forumAdminsBean.setNickname(forumAdminsBean.getNickname() + "(实习)");
                forumAdmins.add(forumAdminsBean);
            }
        }

        if (list3 != null && list3.size() > 0) {
            for (int i = 0; i < list3.size(); i++) {
                ForumAdminsBean forumAdminsBean = list3.get(i);
                forumAdminsBean.setNickname(forumAdminsBean.getNickname() + "(兼任)");
                forumAdmins.add(forumAdminsBean);
            }
        }

        if (forumAdmins != null && forumAdmins.size() > 0) {
            admin.setText("版主：");
        } else {
            admin.setText("暂无版主  ");
        }
        // Views from the previous load are removed first, so each call shows only the current
        // moderators.
        allModerators.removeAllViews();

        if (forumAdmins != null && forumAdmins.size() > 0) {
            for (final ForumAdminsBean forumAdminsBean : forumAdmins) {
                TextView moderator = new TextView(BbsPostsListActivity.this);
                moderator.setTextSize(14);
                moderator.setPadding(0, 0, DisplayUtils.convertDIP2PX(BbsPostsListActivity.this, 10), 0);
                if (isGD) {
                    moderator.setTextColor(Color.parseColor("#333333"));
                } else {
                    moderator.setTextColor(Color.parseColor("#007adf"));
                }
                moderator.setText(forumAdminsBean.getNickname());
                moderator.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap opens the user page registered under "otherCenter" in
                        // ClassConfig.classMap, passing the moderator's uid, and does nothing if
                        // no class is registered.
                        Class<?> tabsClass = ClassConfig.classMap.get("otherCenter");
                        if (tabsClass != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", forumAdminsBean.getUid() + "");
                            IntentUtils.startActivity(BbsPostsListActivity.this, tabsClass, bundle);
                        }
                    }
                });
                allModerators.addView(moderator);
            }
        } else {
            // With no moderators, one link opens PostsActivity with a fixed topic id.
            TextView moderator = new TextView(BbsPostsListActivity.this);
            if (isGD) {
                moderator.setTextColor(Color.parseColor("#333333"));
            } else {
                moderator.setTextColor(Color.parseColor("#007adf"));
            }
            moderator.setText("立即申请");
            moderator.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "5037173");
                    IntentUtils.startActivity(BbsPostsListActivity.this, PostsActivity.class, bundle);
                }
            });
            allModerators.addView(moderator);
        }
    }

    // Pulling and loading more are switched on after each non-500 response.
    private void enablePullAndLoadMore() {
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
    }

    // Ends both the refresh and the load-more indicator. The success flag is passed on to the
    // refresh header.
    private void stopLoadMoreOrRefresh(boolean isSuccess) {
        mListView.stopRefresh(isSuccess);
        mListView.stopLoadMore();
    }

    /**
     * 添加或取消收藏功能
     */
    private void doCollect() {
        // Guarded by isCollecting, so a second tap before the first one finishes does nothing.
        if (isCollecting) {
            return;
        }
        isCollecting = true;
        // The local collection_update broadcast (type 2) is sent on every accepted tap, before the
        // result of the collect call is known.
        Intent intent = new Intent();
        intent.putExtra("type", 2);
        intent.setAction("collection_update_broadcast");
        LocalBroadcastManager.getInstance(BbsPostsListActivity.this).sendBroadcast(intent);
        if (AccountUtils.isLogin(getApplicationContext())) {
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                // When logged in and online, isBind decides between the server cancel and the
                // server collect. Their handlers toggle the icon and reset isCollecting.
                if (isBind) {
                    CollectNewService.cancelCollectForum(getApplicationContext(), mForumId, cancalHandler);
                } else {
                    // The current time in milliseconds is passed as a string for the server
                    // collect.
                    CollectNewService.collectForum(getApplicationContext(), mForumId, collentHandler, System.currentTimeMillis() + "");
                }
            } else {
                isCollecting = false;
                ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
            }
        } else {
            // When logged out, the local store holds the collection. Each branch toggles the icon
            // only on success and always clears isCollecting.
            if (CollectService4Local.isCollect554(mForumId, 2)) {
                if (CollectService4Local.cancelBBS554(mForumId)) {
                    ToastUtils.show(this, "取消收藏成功", Toast.LENGTH_SHORT);
                    ivCollect.toggle();
                    isCollecting = false;
                } else {
                    isCollecting = false;
                    ToastUtils.show(this, "取消收藏失败", Toast.LENGTH_SHORT);
                }
            } else {
                if (CollectService4Local.collectBBS(mForumId, mForumName, null)) {
                    ToastUtils.show(this, "收藏成功", Toast.LENGTH_SHORT);
                    Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.FORUM_COLLECT_SUCCESS, "event", url, 0, new String[]{seriesId + ""}, null, null);
                    ivCollect.toggle();
                    isCollecting = false;
                } else {
                    ToastUtils.show(this, "收藏失败", Toast.LENGTH_SHORT);
                    isCollecting = false;
                }
            }
        }
    }

    /**
     * 设置各tab的点击事件和选中状态
     *
     * @param tabRoot tab Root view
     * @param type    选择的tab
     */
    private void setTabState(View tabRoot, final int type) {
        // Wires the five tabs of one tab bar copy and colours the selected one. Every click
        // updates currentType and then calls this method again for both copies, so the two bars
        // stay in step.
        TextView tvAll = (TextView) tabRoot.findViewById(R.id.tv_single_bbs_all);
        TextView tvPub = (TextView) tabRoot.findViewById(R.id.tv_single_bbs_pub);
        TextView tvEssence = (TextView) tabRoot.findViewById(R.id.tv_single_bbs_essence);
        TextView tvQuestion = (TextView) tabRoot.findViewById(R.id.tv_single_bbs_question);
        final TextView tvTravel = (TextView) tabRoot.findViewById(R.id.tv_single_bbs_travel);

        tvAll.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tab 0 shows cached rows when there are any and otherwise loads. It has no
                // first-visit flag because the page opens on it.
                currentType = 0;
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_LATEST_REPLYTV, "event", null, 0, null, null, null);
                mListView.setPullLoadEnable(true);
                setTabState(tabView, currentType);
                setTabState(mHeadVieTab, currentType);

                // Only tab 0 shows the sticky-topic header, and the other tabs remove it.
                mListView.addHeaderView(topListView);
                mListView.removeHeaderView(noDataHeadView);
                ArrayList<SingleBbs.TopicListBean> datas = (ArrayList<SingleBbs.TopicListBean>) map.get(0 + "");
                if (datas != null && datas.size() > 0) {
                    mPostListViewAdapter.setData(datas, 0);
                    mPostListViewAdapter.notifyDataSetChanged();
                } else {
                    loadList();
                }
                // With the fixed tab bar showing, the list jumps to this tab's saved position, at
                // least 2, so the first visible position stays above 1 and the fixed bar stays
                // visible.
                if (isHeadTabVisible) {
                    if (listLocation0 < 2) {
                        listLocation0 = 2;
                    }
                    mListView.setSelection(listLocation0);
                }
            }
        });

        tvPub.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                currentType = 1;
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_LATEST_PUBLICATION, "event", null, 0, null, null, null);
                mListView.setPullLoadEnable(true);
                setTabState(tabView, currentType);
                setTabState(mHeadVieTab, currentType);
                mListView.removeHeaderView(topListView);
                mListView.removeHeaderView(noDataHeadView);

                ArrayList<SingleBbs.TopicListBean> datas = (ArrayList<SingleBbs.TopicListBean>) map.get(1 + "");
                // The first visit to this tab clears the adapter and shows loading before
                // fetching. Later visits show the cache, or load when the cache is empty.
                if (!isFirstPub) {
                    if (datas != null && datas.size() > 0) {
                        mPostListViewAdapter.setData(datas, 1);
                        mPostListViewAdapter.notifyDataSetChanged();
                    } else {
                        loadList();
                    }
                } else {
                    mExceptionView.loading();
                    mPostListViewAdapter.setData(null, 1);
                    mPostListViewAdapter.notifyDataSetChanged();
                    loadList();
                }
                isFirstPub = false;
                if (isHeadTabVisible) {
                    if (listLocation1 < 2) {
                        listLocation1 = 2;
                    }
                    mListView.setSelection(listLocation1);
                }
            }
        });


        tvEssence.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                currentType = 3;
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_ESSENCE, "event", null, 0, null, null, null);
                mListView.setPullLoadEnable(true);
                setTabState(tabView, currentType);
                setTabState(mHeadVieTab, currentType);
                mListView.removeHeaderView(topListView);
                mListView.removeHeaderView(noDataHeadView);
                ArrayList<SingleBbs.TopicListBean> datas = (ArrayList<SingleBbs.TopicListBean>) map.get(3 + "");
                if (!isFirstEss) {
                    if (datas != null && datas.size() > 0) {
                        mPostListViewAdapter.setData(datas, 3);
                        mPostListViewAdapter.notifyDataSetChanged();
                    } else {
                        loadList();
                    }
                } else {
                    mExceptionView.loading();
                    mPostListViewAdapter.setData(null, 3);
                    mPostListViewAdapter.notifyDataSetChanged();
                    loadList();
                }
                isFirstEss = false;
                if (isHeadTabVisible) {
                    if (listLocation3 < 2) {
                        listLocation3 = 2;
                    }
                    mListView.setSelection(listLocation3);
                }
            }
        });

        tvQuestion.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                currentType = 4;
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_ASK, "event", null, 0, null, null, null);
                mListView.setPullLoadEnable(true);
                setTabState(tabView, currentType);
                setTabState(mHeadVieTab, currentType);
                mListView.removeHeaderView(topListView);
                mListView.removeHeaderView(noDataHeadView);

                ArrayList<SingleBbs.TopicListBean> datas = (ArrayList<SingleBbs.TopicListBean>) map.get(4 + "");
                if (!isFirstAsk) {
                    if (datas != null && datas.size() > 0) {
                        mPostListViewAdapter.setData(datas, 4);
                        mPostListViewAdapter.notifyDataSetChanged();
                    } else {
                        loadList();
                    }
                } else {
                    mExceptionView.loading();
                    mPostListViewAdapter.setData(null, 4);
                    mPostListViewAdapter.notifyDataSetChanged();
                    loadList();
                }
                isFirstAsk = false;
                if (isHeadTabVisible) {
                    if (listLocation4 < 2) {
                        listLocation4 = 2;
                    }
                    mListView.setSelection(listLocation4);
                }
            }
        });
        tvTravel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                currentType = 5;
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_POST_TRAVEL, "event", null, 0, null, null, null);
                mListView.setPullLoadEnable(true);
                setTabState(tabView, currentType);
                setTabState(mHeadVieTab, currentType);
                mListView.removeHeaderView(topListView);
                mListView.removeHeaderView(noDataHeadView);

                ArrayList<SingleBbs.TopicListBean> datas = (ArrayList<SingleBbs.TopicListBean>) map.get(5 + "");
                if (!isFirstTravel) {
                    if (datas != null && datas.size() > 0) {
                        mPostListViewAdapter.setData(datas, 5);
                        mPostListViewAdapter.notifyDataSetChanged();
                    } else {
                        loadList();
                    }
                } else {
                    mExceptionView.loading();
                    mPostListViewAdapter.setData(null, 5);
                    mPostListViewAdapter.notifyDataSetChanged();
                    loadList();
                }
                isFirstTravel = false;
                if (isHeadTabVisible) {
                    if (listLocation5 < 2) {
                        listLocation5 = 2;
                    }
                    mListView.setSelection(listLocation5);
                }
            }
        });

        // The selected tab is made unclickable and coloured (c_333333 in gray mode, app_base_blue
        // otherwise). The others stay clickable in start_vs. A type outside 0, 1, 3, 4, 5 changes
        // neither.
        if (type == 0) {
            tvAll.setClickable(false);
            tvPub.setClickable(true);
            tvEssence.setClickable(true);
            tvQuestion.setClickable(true);
            tvTravel.setClickable(true);
            if (isGD) {
                tvAll.setTextColor(getResources().getColor(R.color.c_333333));
            } else {
                tvAll.setTextColor(getResources().getColor(R.color.app_base_blue));
            }
            tvPub.setTextColor(getResources().getColor(R.color.start_vs));
            tvEssence.setTextColor(getResources().getColor(R.color.start_vs));
            tvQuestion.setTextColor(getResources().getColor(R.color.start_vs));
            tvTravel.setTextColor(getResources().getColor(R.color.start_vs));
        } else if (type == 1) {
            tvAll.setClickable(true);
            tvPub.setClickable(false);
            tvEssence.setClickable(true);
            tvQuestion.setClickable(true);
            tvTravel.setClickable(true);
            tvAll.setTextColor(getResources().getColor(R.color.start_vs));
            if (isGD) {
                tvPub.setTextColor(getResources().getColor(R.color.c_333333));
            } else {
                tvPub.setTextColor(getResources().getColor(R.color.app_base_blue));
            }
            tvEssence.setTextColor(getResources().getColor(R.color.start_vs));
            tvQuestion.setTextColor(getResources().getColor(R.color.start_vs));
            tvTravel.setTextColor(getResources().getColor(R.color.start_vs));
        } else if (type == 3) {
            tvAll.setClickable(true);
            tvPub.setClickable(true);
            tvEssence.setClickable(false);
            tvQuestion.setClickable(true);
            tvTravel.setClickable(true);
            tvAll.setTextColor(getResources().getColor(R.color.start_vs));
            tvPub.setTextColor(getResources().getColor(R.color.start_vs));
            if (isGD) {
                tvEssence.setTextColor(getResources().getColor(R.color.c_333333));
            } else {
                tvEssence.setTextColor(getResources().getColor(R.color.app_base_blue));
            }
            tvQuestion.setTextColor(getResources().getColor(R.color.start_vs));
            tvTravel.setTextColor(getResources().getColor(R.color.start_vs));
        } else if (type == 4) {
            tvAll.setClickable(true);
            tvPub.setClickable(true);
            tvEssence.setClickable(true);
            tvQuestion.setClickable(false);
            tvTravel.setClickable(true);
            tvAll.setTextColor(getResources().getColor(R.color.start_vs));
            tvPub.setTextColor(getResources().getColor(R.color.start_vs));
            tvEssence.setTextColor(getResources().getColor(R.color.start_vs));
            if (isGD) {
                tvQuestion.setTextColor(getResources().getColor(R.color.c_333333));
            } else {
                tvQuestion.setTextColor(getResources().getColor(R.color.app_base_blue));
            }
            tvTravel.setTextColor(getResources().getColor(R.color.start_vs));
        } else if (type == 5) {
            tvAll.setClickable(true);
            tvPub.setClickable(true);
            tvEssence.setClickable(true);
            tvQuestion.setClickable(true);
            tvTravel.setClickable(false);
            tvAll.setTextColor(getResources().getColor(R.color.start_vs));
            tvPub.setTextColor(getResources().getColor(R.color.start_vs));
            tvEssence.setTextColor(getResources().getColor(R.color.start_vs));
            tvQuestion.setTextColor(getResources().getColor(R.color.start_vs));

            if (isGD) {
                tvTravel.setTextColor(getResources().getColor(R.color.c_333333));
            } else {
                tvTravel.setTextColor(getResources().getColor(R.color.app_base_blue));
            }
        }
    }

    // Asks the server whether the user has signed in to this forum today. The sign button is
    // disabled until a non-empty answer arrives, and a failure leaves it disabled.
    private void signState() {
        tvSigned.setClickable(false);
        SignService.isSigned(getApplicationContext(), mForumId, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
            }

            @Override
            public void onResponse(Object action, PCResponse response) {
                if (response != null) {
                    String data = response.getResponse();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            tvSigned.setClickable(true);
                            // hasCheckedIn drives both the button look and isSigned, which onClick
                            // later passes on to the official-club list.
                            JSONObject obj = new JSONObject(data);
                            int status = obj.optInt("status");
                            boolean isSign = obj.optBoolean("hasCheckedIn");
                            String desc = obj.optString("desc");
                            displaySignState(isSign);
                            if (isSign) {
                                isSigned = 1;
                            } else {
                                isSigned = 0;
                            }
                            if (!TextUtils.isEmpty(desc)) {

                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    private boolean signState = false;

    // Sets the button text and background and stores the result in signState, which onClick checks
    // to block a repeat sign-in.
    private void displaySignState(boolean isSign) {
        if (isSign) {
            tvSigned.setText(TEXT_SIGNED);
            tvSigned.setBackgroundResource(R.drawable.bg_corner4_c_aaaaaa);
            signState = true;
        } else {
            tvSigned.setText(TEXT_SIGN);
            if (isGD) {
                tvSigned.setBackgroundResource(R.drawable.bg_corner4_c_737373);
            } else {
                tvSigned.setBackgroundResource(R.drawable.bg_corner4_c_3dbf61);
            }
            signState = false;
        }
    }

    // Sends the sign-in event first, then asks logged-out users to log in with LOGIN_REQUEST. The
    // resulting reload brings back the sign state.
    private void sign() {
        Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.LIB_SIGNE_btn, "event", null, 0, null, null, null);

        if (!AccountUtils.isLogin(BbsPostsListActivity.this)) {
            IntentUtils.startLoginActivityForResult(BbsPostsListActivity.this, LOGIN_REQUEST, null);
            return;
        }

        SignService.sign(getApplicationContext(), mForumId, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
                cn.com.pc.framwork.utils.app.ToastUtils.showShort(getApplicationContext(), "网络异常");
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onResponse(Object action, PCResponse response) {
                if (response != null) {
                    String data = response.getResponse();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            tvSigned.setClickable(true);
                            JSONObject obj = new JSONObject(data);
                            int status = obj.optInt("status");
                            String desc = obj.optString("desc");
                            if (!TextUtils.isEmpty(desc)) {

                            }
                            // status 为 0 或 2 时视为签到成功
                            if (status == 0 || status == 2) {
                                signState = true;
                                // Status 0 is a new sign-in and status 2 means the user had
                                // already signed in today. Both set signState, and any other
                                // status shows the retry toast.
                                if (status == 0) {
                                    ToastUtils.showShortCenter(getApplicationContext(), "签到成功，认证车主连续签到领更多金币");
                                } else {
                                    ToastUtils.showShortCenter(getApplicationContext(), "今天已签到");
                                }
                            } else {
                                ToastUtils.showShortCenter(getApplicationContext(), "签到失败，请稍后重试");
                                signState = false;
                            }
                            displaySignState(signState);
                        } catch (Exception e) {
                            tvSigned.setVisibility(View.GONE); //容灾
                        }
                    }
                }
            }
        });
    }

    // Dispatches taps from the header, the top bar and the red-package banner by view id.
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.app_top_banner_left_text) {// 顶部回退按钮
            onBackPressed();
        } else if (id == R.id.iv_post) {// 发帖按钮
            if (!AccountUtils.isLogin(BbsPostsListActivity.this)) {
                IntentUtils.startLoginActivity(BbsPostsListActivity.this, null);
                return;
            }
            // Posting needs login and a LibEnv.hadBind other than 0. Otherwise the validation
            // activity opens instead of the post dialog.
            if (LibEnv.hadBind == 0) {
                IntentUtils.startActivity(BbsPostsListActivity.this, BbsValidateActivity.class, null);
                return;
            }
            Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.POST_FORUM_POST, "event", null, 0, null, null, null);
            // allowCreateLiveNode holds the last answer from getNodeRight, and stays false if that
            // request has not finished.
            SendPostDialog.show(this, mForumId, mForumName, null, 0, allowCreateLiveNode);
        } else if (id == R.id.iv_collect) {
            doCollect();
        } else if (id == R.id.bbs_search_iv) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBbsIn", true);
            bundle.putString("bbsName", mForumName);
            IntentUtils.startActivity(BbsPostsListActivity.this, ClassConfig.classMap.get("SearchActivity"), bundle);
        } else if (id == R.id.llayout_officialCarClub) {
            Bundle bundle1 = new Bundle();
            if (gfClubNum > 1) {  //如果关联的官方车友会>1区域选择
                bundle1.putInt("seriesId", seriesId);
                bundle1.putString("bannerPic", bannerPic);
                bundle1.putString("logo", logos);
                bundle1.putInt("isSigned", isSigned);
                bundle1.putString("mForumId", mForumId);
                bundle1.putString("gfClubName", mForumName);
                bundle1.putString("cityId", cityId);
                bundle1.putSerializable("forumAdmins", (Serializable) forumAdminsBeanList);
                IntentUtils.startActivity(BbsPostsListActivity.this, OfficialCarClubListActivity.class, bundle1);
            } else if (gfClubNum == 1) {//如果关联的官方车友会只有一个进入详情页
                bundle1.putInt("gfClubId", gfClubId);
                bundle1.putString("forumId", mForumId);
                IntentUtils.startActivity(BbsPostsListActivity.this, OfficialCarClubHomeActivity.class, bundle1);
            }
            // The entry event is sent even when gfClubNum is 0 and no screen opens.
            Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.OFFICIAL_CAR_CLUB_ENTRY, "event", null, 0, null, null, null);
        } else if (id == R.id.tv_btn_signed) {
            Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.LIB_SIGNE_SEE, "event", null, 0, null, null, null);
            Bundle bundle2 = new Bundle();
            bundle2.putString("forumId", mForumId);
            IntentUtils.startActivity(BbsPostsListActivity.this, SignedListActivity.class, bundle2);
        } else if (id == R.id.tv_sign) {
            if (!NetworkUtils.isNetworkAvailable(BbsPostsListActivity.this)) {
                cn.com.pc.framwork.utils.app.ToastUtils.showShort(BbsPostsListActivity.this, "网络异常");
                return;
            }
            if (AccountUtils.isLogin(getApplicationContext())) {
                // Once signed in, further taps on the sign button do nothing.
                if (!signState) {
                    sign();
                }
            } else {
                IntentUtils.startLoginActivityForResult(BbsPostsListActivity.this, LOGIN_REQUEST, null);
            }
        } else if (id == R.id.iv_red_package) {
            IntentUtils.startLoginActivity(this, null);
        } else if (id == R.id.iv_red_package_close) {
            redPackageLayout.setVisibility(View.GONE);
            // Saving the lock keeps the banner hidden on later resumes.
            SettingSaveUtil.saveRedPackageLock(this);
        }
    }

    // Result code 100 with an "id" extra removes the topic with that id from the current tab's
    // cache and refreshes the adapter.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == 100) && (data != null)) {
            String tid = data.getStringExtra("id");
            ArrayList<SingleBbs.TopicListBean> datas = (ArrayList<SingleBbs.TopicListBean>) map.get(currentType + "");
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    if ((datas.get(i).getTopicId() + "").equals(tid)) {
                        datas.remove(i);
                    }
                }


            }
            map.put(currentType + "", datas);
            mPostListViewAdapter.setData(datas, currentType);
            mPostListViewAdapter.notifyDataSetChanged();
        }
        // LOGIN_REQUEST reloads the list whatever the result code, so a completed login brings the
        // sign state and the cookie-based data back.
        if (requestCode == LOGIN_REQUEST) {
            loadList();
        }
    }

    // Shows the fixed tab bar once the list has scrolled past its first two positions, and records
    // the first visible position of the current tab for later restore.
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {

        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {


            if (i > 1) {
                mHeadVieTab.setVisibility(View.VISIBLE);
                isHeadTabVisible = true;
            } else {
                mHeadVieTab.setVisibility(View.GONE);
                isHeadTabVisible = false;
            }


            // Tab type 2 has no saved position.
            if (currentType == 0) {
                listLocation0 = mListView.getFirstVisiblePosition();
            } else if (currentType == 1) {
                listLocation1 = mListView.getFirstVisiblePosition();
            } else if (currentType == 3) {
                listLocation3 = mListView.getFirstVisiblePosition();
            } else if (currentType == 4) {
                listLocation4 = mListView.getFirstVisiblePosition();
            } else if (currentType == 5) {
                listLocation5 = mListView.getFirstVisiblePosition();
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (pageNo == null) {
            return;
        }
        // A refresh restarts the current tab at page 1, so the response replaces the cache instead
        // of being merged.
        pageNo[currentType] = 1;
        isRefresh = true;
        loadList();
    }

    // The list is nudged by one pixel before the banner animation plays on the result row for 2500
    // ms.
    private void showToast() {
        mListView.scrollTo(0, 1);
        ToastAnimation toastAnimation = new ToastAnimation();
        toastAnimation.setDuration(2500);
        resultErrorLl.startAnimation(toastAnimation);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Load-more never plays the result banner. It increments the page only when
        // checkIfOverPageLimit says a further page exists, and loadList undoes the increment on
        // failure.
        isRefresh = false;
        if (!checkIfOverPageLimit()) {
            pageNo[currentType] += 1;
            loadList();
        } else {
            mListView.stopLoadMore();
            ToastUtils.show(BbsPostsListActivity.this, "数据已加载完!", Toast.LENGTH_SHORT);
        }
    }

    // Computes the page count as total rounded up to whole pages and reports true once pageNo has
    // reached it. For example, total 45 with pageSize 20 gives 2 + 1 = 3 pages, so at page 3 no
    // more load. A total of 0 returns true at once.
    private boolean checkIfOverPageLimit() {
        return (total[currentType] / pageSize)
                + ((total[currentType] % pageSize) == 0 ? 0 : 1) <=
                pageNo[currentType];
    }

    // Adapter for the sticky-topic list shown above the tab 0 rows. The first row is tagged as
    // site-wide when hasAllWebTopTopic is set, and every other row gets the sticky tag.
    class TopTopicListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        /**
         * The list passed in at construction. resetData clears and refills this same list, so it
         * stays independent of the activity's later topPostDatas objects.
         */
        private List<SingleBbs.TopTopicsBean> mPostDatas;
        /*全站置顶的是否存在*/
        private boolean hasAllWebTopTopic;
        private Context context;
        private boolean isGray;
        private ColorMatrixColorFilter grayColorFilter;

        public void setHasAllWebTopTopic(boolean hasAllWebTopTopic) {
            this.hasAllWebTopTopic = hasAllWebTopTopic;
        }

        public TopTopicListAdapter(Context context, List<SingleBbs.TopTopicsBean> postDatas, boolean isGray) {
            inflater = LayoutInflater.from(context);
            mPostDatas = postDatas;
            this.context = context;
            this.isGray = isGray;

        }

        /**
         * Copies the rows in rather than keeping the caller's list. A null argument leaves the
         * adapter empty.
         */
        public void resetData(List<SingleBbs.TopTopicsBean> datas) {
            mPostDatas.clear();
            if (datas != null) {
                mPostDatas.addAll(datas);
            }
        }

        @Override
        public int getCount() {
            return mPostDatas != null ? mPostDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mPostDatas != null ? mPostDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views through ViewHolder tags. Text colours for the title and divider are set
         * only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.lib_bbs_post_stick_listview_item, null);
                holder.item_stick_tag_iv = (TextView) convertView.findViewById(R.id.item_stick_tag_iv);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.line = (TextView) convertView.findViewById(R.id.tv_line);

                holder.textView.setTextColor(context.getResources().getColor(R.color.textcolor_title));
                holder.line.setBackgroundColor(context.getResources().getColor(R.color.line_color_divider));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Row 0 gets the site-wide tag only while hasAllWebTopTopic is set. Otherwise every
            // row gets the sticky tag, with a tag colour that depends on gray mode.
            if (hasAllWebTopTopic && position == 0) {
                holder.item_stick_tag_iv.setBackgroundResource(R.drawable.bbs_single_allweb_top_bg);
                if (isGray) {
                    holder.item_stick_tag_iv.setTextColor(Color.parseColor("#999999"));
                } else {
                    holder.item_stick_tag_iv.setTextColor(Color.parseColor("#F14C4C"));
                }
                holder.item_stick_tag_iv.setText("全站");
            } else {
                holder.item_stick_tag_iv.setBackgroundResource(R.drawable.bbs_single_top_bg);
                if (isGray) {
                    holder.item_stick_tag_iv.setTextColor(Color.parseColor("#999999"));
                } else {
                    holder.item_stick_tag_iv.setTextColor(Color.parseColor("#007adf"));
                }
                holder.item_stick_tag_iv.setText("置顶");
            }
            // In gray mode this gray background replaces the one chosen above for both tag kinds.
            if (isGray) {
                holder.item_stick_tag_iv.setBackgroundResource(R.drawable.bbs_single_top_bg_gray);
            }


            if (getItem(position) != null) {
                SingleBbs.TopTopicsBean item = (SingleBbs.TopTopicsBean) getItem(position);
                holder.textView.setText(item.getTitle());
            }

            // The divider is 1dp high, inset 12dp on both sides except on the last row, which
            // spans the full width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(context, 1));
            if (position != mPostDatas.size() - 1) {
                lp.setMargins(DisplayUtils.convertDIP2PX(context, 12), 0, DisplayUtils.convertDIP2PX(context, 12), 0);
                holder.line.setLayoutParams(lp);
            } else {
                lp.setMargins(0, 0, 0, 0);
                holder.line.setLayoutParams(lp);

            }
            return convertView;
        }

        /**
         * Holds the three views of a sticky row so getView does not look them up again on reuse.
         */
        class ViewHolder {

            TextView item_stick_tag_iv;
            TextView textView;
            TextView line;
        }
    }

    /**
     * 显示发送进度
     */
    private void showSendProgressView(boolean isShow) {
        // Shows or hides the progress label in both the page and the fixed tab bar. The visibility
        // checks mean that only views in the other state are changed.
        if (isShow) {
            if (sendPostProView.getVisibility() == View.GONE) {
                sendPostProView.setVisibility(View.VISIBLE);
            }
            if (tabSendPostProView.getVisibility() == View.GONE) {
                tabSendPostProView.setVisibility(View.VISIBLE);
            }
        } else {
            if (sendPostProView.getVisibility() == View.VISIBLE) {
                sendPostProView.setVisibility(View.GONE);
            }
            if (tabSendPostProView.getVisibility() == View.VISIBLE) {
                tabSendPostProView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示发送失败
     */
    private void showSendPostFailView(boolean isShow) {
        // Removes any pending hide message first, so each new failure restarts the 10-second timer
        // instead of being hidden early by an older one.
        mHandler.removeMessages(HIDE_SEND_POST_FAIL);
        if (isShow) {
            if (sendPostFailView.getVisibility() == View.GONE) {
                sendPostFailView.setVisibility(View.VISIBLE);
                // The separator line appears only when the progress label is also visible, so it
                // sits between the two labels.
                if (sendPostProView.getVisibility() == View.VISIBLE) {
                    sendPostLine.setVisibility(View.VISIBLE);
                }
            }
            if (tabSendPostFailView.getVisibility() == View.GONE) {
                tabSendPostFailView.setVisibility(View.VISIBLE);
                if (tabSendPostProView.getVisibility() == View.VISIBLE) {
                    tabSendPostLine.setVisibility(View.VISIBLE);
                }
            }

            // The failure banner hides itself 10000 ms later through mHandler and
            // HIDE_SEND_POST_FAIL.
            mHandler.sendEmptyMessageDelayed(HIDE_SEND_POST_FAIL, 10000);
        } else {
            if (sendPostFailView.getVisibility() == View.VISIBLE) {
                sendPostFailView.setVisibility(View.GONE);
                sendPostLine.setVisibility(View.GONE);
            }

            if (tabSendPostFailView.getVisibility() == View.VISIBLE) {
                tabSendPostFailView.setVisibility(View.GONE);
                tabSendPostLine.setVisibility(View.GONE);
            }
        }
    }

    // Receives upload events from BbsPostAsyncService. Progress updates both labels with the
    // percentage, success hides them, and failure swaps them for the tappable failure banner,
    // which opens the draft box.
    private BbsPostAsyncService.SendPostCallback sendPostCallback = new BbsPostAsyncService.SendPostCallback() {

        @Override
        public void onProgress(int progress) {
            sendPostProView.setText("发表中(" + progress + "%)...");
            tabSendPostProView.setText("发表中(" + progress + "%)...");
            showSendProgressView(true);
        }

        @Override
        public void onSuccess(String topicId, String postId, int gold) {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.SEND_POST_SUCCESS, "event", null, 0, null, null, null);
            }
            showSendProgressView(false);
            // Only the question tab is reloaded after a successful post, and other tabs keep their
            // cached rows.
            if (currentType == 4) {
                loadList();
            }
        }

        @Override
        public void onFail(int errorCode) {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.SEND_POST_FAIL, "event", null, 0, null, null, null);
            }
            showSendProgressView(false);
            showSendPostFailView(true);
            // The network toast appears only when the device is offline at the moment of failure.
            // The failure banner shows in every case.
            if (!NetworkUtils.isNetworkAvailable(BbsPostsListActivity.this)) {
                Toast.makeText(BbsPostsListActivity.this, "网络异常，发表失败", Toast.LENGTH_SHORT).show();
            }
        }

    };

    // Handles the delayed hide of the failure banner. Other message codes go to the default
    // Handler handling.
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case HIDE_SEND_POST_FAIL:
                    showSendPostFailView(false);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }

    };


}
