/*
 * Shows one forum's post list under a header with logo, moderators, sign-in button, official car
 * club entry and a pinned-topic list, behind a tab strip for four orderings and filters. onResume
 * starts each load: loadList runs at once when a city id is known, otherwise getCurrentCity
 * resolves one first and then calls it. initUrl builds the request from currentType and that tab's
 * page number, and the response is merged into a per-tab cache (map) that feeds BbsSingleAdapter
 * and TopTopicListAdapter. currentType, pageNo, total and map are shared by the loaders, tab
 * handlers, paging callbacks and onActivityResult. Collecting, signing in and post-upload progress
 * are separate flows on the same header views; sendPostCallback is handed out in onResume and
 * released in onStop.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.CityInfo;
import cn.com.fentara.android.bbs.browser.module.model.ForumAdminsBean;
import cn.com.fentara.android.bbs.browser.module.model.SingleBbs;
import cn.com.fentara.android.bbs.browser.module.bbs.common.ScaleAnimationImageView;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.ToastAnimation;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.SendPostDialog;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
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
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.FixedListView;
import cn.com.fentara.android.bbs.common.widget.FlexboxLayout;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsPostsListActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshListView.PullAndRefreshListViewListener {

    /**
     * Filled by initModerator with one tappable nickname per moderator, or a single apply link
     * when the forum has none.
     */
    private FlexboxLayout allModerators;
    /**
     * Pull-to-refresh list whose headers are, in order, mHeadView, tabView and topListView, plus
     * noDataHeadView when the current tab's cache is empty.
     */
    private PullToRefreshListView mListView;
    /**
     * Set by scrollListener when the first visible item is past 1. The tab handlers restore a
     * tab's saved scroll position only while this is true.
     */
    private boolean isHeadTabVisible;
    private TextView ivBack;
    private ImageView ivPost;
    private ImageView imageView;
    private RelativeLayout topBanner;
    private TextView tabLine;
    /**
     * Forum header, inflated in onCreate without a parent and attached as the first list header in
     * initView.
     */
    private View mHeadView;
    private TextView tabLine1;
    private ScaleAnimationImageView ivCollect;
    private CustomException mExceptionView;
    /**
     * Guard for doCollect: while true, another tap on the collect icon does nothing. Every success
     * and failure path of the collect and cancel flows sets it back to false.
     */
    private boolean isCollecting = false;
    /**
     * Server-side collect state. backHandler sets it, and collentHandler and cancalHandler flip
     * it. doCollect reads it to choose between collecting and cancelling when logged in.
     */
    private boolean isBind = false;
    private ImageView logo;
    private TextView admin;
    private TextView tvBtnSigned;
    private HorizontalListView adminListView;
    private TextView tvForumName;
    /**
     * Last URL built by initUrl. It is also reused as the counter payload and as an argument of
     * the collect-success event.
     */
    private String url;
    /**
     * Post cache per tab, keyed by currentType as a string ("0", "1", "3", "4"). Each value is an
     * ArrayList of TopicListBean that grows as pages are appended.
     */
    private Map<String, Object> map = new HashMap<String, Object>();
    /**
     * Pinned topics from the latest response. The field is reassigned per response, and the
     * adapter keeps its own list that resetData refills from this one.
     */
    private ArrayList<SingleBbs.TopTopicsBean> topPostDatas = new ArrayList<SingleBbs.TopTopicsBean>();
    private ImageView searchBtn;
    /**
     * Merged moderator list built by initModerator: regular moderators followed by trainees.
     */
    private List<ForumAdminsBean> forumAdmins;
    private List<ForumAdminsBean> forumAdminsBeanList = new ArrayList<ForumAdminsBean>();
    private List<ForumAdminsBean> forumAdmins2BeanList = new ArrayList<ForumAdminsBean>();
    /**
     * Rows per request. It is sent as pageSize and is the divisor in checkIfOverPageLimit.
     */
    private int pageSize = 20;
    /**
     * Source tag from the extras, passed into the page event in onResume; getBundleData turns "0"
     * into null.
     */
    private String from;
    private String mForumId;
    private String mForumName;
    /**
     * Series id used in place of mForumId when isSerial is set. It stays empty otherwise, and
     * initData only hands it to the post adapter when non-empty.
     */
    private String mSerialForunId = "";
    /**
     * Header added below the others when the current tab has no posts after a response. Every tab
     * switch removes it.
     */
    private View noDataHeadView;
    private LinearLayout bbsForumNoData;
    /**
     * Copy of the tab strip placed in the activity layout, outside the list. scrollListener shows
     * it as a sticky bar once the list header scrolls away, and setTabState keeps it matched with
     * tabView.
     */
    private View mHeadVieTab = null;
    private View tabView = null;
    private TextView clubDynamicTv = null;
    private TextView clubDynamicTv1 = null;
    private int clubType;
    private int gfClubNum;
    private int gfClubId;
    private boolean isJoinedClub;
    // 记录position
    private int listLocation0 = 0;
    /**
     * Like listLocation0, these hold the first visible list position last seen on tabs 1, 3 and 4.
     * A tab click raises a stored value below 2 to 2 before restoring it.
     */
    private int listLocation1 = 0;
    private int listLocation3 = 0;
    private int listLocation4 = 0;

    /**
     * Active tab: 0 latest reply, 1 latest posted, 3 essence, 4 questions. 2 only has a branch in
     * initUrl, and no tab sets it. The value also indexes pageNo and total and forms the map key.
     */
    private int currentType = 0;
    /**
     * Page number per tab, sized 5 so it can be indexed by currentType directly. onLoadMore raises
     * it before requesting, failures lower it again, and a response replaces it with the server's
     * pageNo.
     */
    private int[] pageNo = new int[5];
    /**
     * Server total row count per tab, stored from each response and used to work out the last
     * page.
     */
    private int[] total = new int[5];
    /**
     * Read from the "isCarserils" extra. When true, the "id" extra is a series id, "bbsId" is the
     * forum id, and initUrl adds idType=serial.
     */
    private boolean isSerial = false;
    /**
     * Series id from the forum data. When non-zero outside serial mode, it is handed to the post
     * adapter and appended to the counter URL.
     */
    private int seriesId;
    private LinearLayout llayout_officialCarClub;
    private TextView tv_officialCarClub;
    private TopTopicListAdapter topTopicListAdapter;
    // 记录是否加载过该分类的数据
    private boolean isFirstPub = true;
    private boolean isFirstEss = true;
    private boolean isFirstAsk = true;
    private TextView tvSigned;
    private FixedListView fixedListView;
    private boolean isCarserilsHaveId = false;
    /**
     * Lets onResume skip the sign-state query on the first resume; the list response already sets
     * the sign display then.
     */
    private boolean isFirst = true;

    /**
     * Upload progress, failure banner and separator exist twice, in the activity layout and in the
     * sticky tab strip. showSendProgressView and showSendPostFailView change both sets together.
     */
    private TextView sendPostProView;
    private TextView sendPostFailView;
    private View sendPostLine;
    private TextView coutnTv;
    private RelativeLayout resultErrorLl;
    private TextView tabSendPostProView;
    private TextView tabSendPostFailView;
    private View tabSendPostLine;
    private LinearLayout nodataLayout;

    /**
     * Area id matched by getCurrentCity and sent as the cityId parameter. While it is empty or
     * "0", every onResume runs a location lookup before loading.
     */
    private String cityId;
    private List<CityInfo> cityinfos;
    public ImageView bgOffcialIv;
    public ImageView bgSigninIv;

    /**
     * Header banner picture and forum logo from the last response, forwarded to the official car
     * club list screen.
     */
    private String bannerPic;
    private String logos;
    /**
     * Message code for mHandler, which hides the failure banner 10 seconds after it is shown.
     */
    private static final int HIDE_SEND_POST_FAIL = 0;
    /**
     * 1 when the user has signed in today. It is set from the list response and signState, and
     * forwarded to the official car club list.
     */
    private int isSigned;
    public static final String TEXT_SIGN = "马上签到";
    public static final String TEXT_SIGNED = "已签到";
    /**
     * Request code for the login screen; onActivityResult reloads the list when it comes back.
     */
    public static int LOGIN_REQUEST = 1001;
    private RelativeLayout redPackageLayout;
    /**
     * Filter value initUrl sends for tab 4.
     */
    private static final String QUESTION = "question";
    private TextView tv_single_bbs_head_line;

    private BbsSingleAdapter mPostListViewAdapter;
    private ImageView redPackageIv;
    private ImageView redPackageCloseIv;
    /**
     * Permission read by getNodeRight and passed into SendPostDialog. It stays false until that
     * request answers.
     */
    private boolean allowCreateLiveNode;

    /**
     * Starts a location fix. If it yields a city name, fetches the city list and takes the area id
     * of the first entry whose name is contained in the located name. Each callback path ends in
     * loadList(false), so the list loads whether or not a city is found.
     */
    private void getCurrentCity() {
        FentaRaLocationService.startLocation(this, new FentaRaLocationService.LocationSuccessListener() {
            @Override
            public void onLocationResult(FentaRaLocationService.LocationResult result) {
                final String currentCity = result.getCity();
                if (!TextUtils.isEmpty(currentCity)) {
                    FentaRaLocationService.getCityInfos(new FentaRaLocationService.CurrentCityListener() {
                        @Override
                        public void onSuccess(List<CityInfo> cityInfos) {
                            if (cityInfos != null && cityInfos.size() > 0) {
                                for (CityInfo cityInfo : cityInfos) {
                                    // Containment rather than equality lets a located name with a
                                    // suffix match a shorter entry. For example, "Springfield
                                    // City" matches the entry "Springfield"; the loop stops at the
                                    // first match.
                                    if (cityInfo != null && !TextUtils.isEmpty(cityInfo.getCity()) && currentCity.contains(cityInfo.getCity())) {
                                        cityId = cityInfo.getAreaId();
                                        break;
                                    }
                                }
                                // Runs after the loop whether or not it matched; with no match,
                                // cityId keeps its previous value.
                                loadList(false);
                            } else {
                                loadList(false);
                            }
                        }

                        @Override
                        public void onFailure() {
                            loadList(false);
                        }
                    });
                } else {
                    loadList(false);
                }
            }
        });
    }

    /**
     * Reads the source tag and the series flags from the extras. With no extras, it returns early
     * and they keep their defaults: from null, isSerial false.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // 通过scheme打开时可能没有extras
        if (bundle == null) {
            return;
        }
        from = bundle.getString("from");
        isSerial = bundle.getBoolean("isCarserils");
        isCarserilsHaveId = bundle.getBoolean("isCarserilsHaveId");
        // A source of "0" is treated as no source, so the page event gets null.
        if (!TextUtils.isEmpty(from) && from.equals("0")) {
            from = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header and no-data views are inflated before initView, which looks up their children
        // and adds them as list headers. initData comes last because it attaches adapters to views
        // found in initView.
        setContentView(R.layout.lib_bbs_forum_post_layout);
        mHeadView = getLayoutInflater().inflate(R.layout.lib_bbs_single_header, null);
        noDataHeadView = getLayoutInflater().inflate(R.layout.lib_bbs_no_data, null);
        getBundleData();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The red packet banner appears only when LibEnv.alipayPacket is 1, nobody is logged in
        // and the user has not closed it before; closing it saves the lock read here.
        if (LibEnv.alipayPacket == 1 && !AccountUtils.isLogin(this) && !SettingSaveUtil.getRedPackageLock(this)) {
            redPackageLayout.setVisibility(View.VISIBLE);
            redPackageIv.setOnClickListener(this);
            redPackageCloseIv.setOnClickListener(this);
        } else {
            redPackageLayout.setVisibility(View.GONE);
        }

        // The list is reloaded on every resume, using the current tab and its page number.
        if (!TextUtils.isEmpty(cityId) && !"0".equals(cityId)) {
            loadList(false);
        } else {
            getCurrentCity();
        }
        getNodeRight();
        Mofang.onResume(this, "论坛-帖子列表页");
        Mofang.onExtEvent(this, LibConfig.BBS_LIST, "page", null, 0, null, from, null);
        // When BbsPostAsyncService.checkIsPostsList answers false for this forum and callback, the
        // progress line is hidden. Otherwise it stays, and sendPostCallback updates it.
        if (!BbsPostAsyncService.checkIsPostsList(mForumId, sendPostCallback)) {
            showSendProgressView(false);
        }
        // isFirst is cleared on the first resume only after this check, so signState runs from the
        // second resume on.
        if (!isFirst && AccountUtils.isLogin(this)) {
            signState();
        }
        isFirst = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onStop() {
        // Writes the LibEnv post-state values to settings before the activity leaves the screen.
        SettingSaveUtil.setPostgetSate(this, LibEnv.getPostState);
        SettingSaveUtil.setPostShowSate(this, LibEnv.postShowSate);

        showSendProgressView(false);
        // Detaches the upload callback handed out in onResume, after hiding the progress line it
        // drives.
        BbsPostAsyncService.releaseCallback(sendPostCallback);
        super.onStop();
    }

    private void initView() {
        ivBack = (TextView) findViewById(R.id.app_top_banner_left_text);
        searchBtn = (ImageView) findViewById(R.id.bbs_search_iv);
        if (LibEnv.bbsSearch) {
            searchBtn.setVisibility(View.VISIBLE);
        } else {
            searchBtn.setVisibility(View.GONE);
        }
        tvForumName = (TextView) findViewById(R.id.tv_name);
        ivPost = (ImageView) findViewById(R.id.iv_post);
        imageView = (ImageView) findViewById(R.id.mengceng_send_post);
        topBanner = (RelativeLayout) findViewById(R.id.ll_bbs_single_head);
        tabLine = (TextView) findViewById(R.id.tv_tab_line);
        ivCollect = (ScaleAnimationImageView) findViewById(R.id.iv_collect);
        // Configures the collect icon before its state is set by initCollectButtonState.
        ivCollect.setPostCollet();

        mExceptionView = (CustomException) findViewById(R.id.exceptionView);
        mListView = (PullToRefreshListView) findViewById(R.id.bbs_forum_postlist);
        bbsForumNoData = (LinearLayout) findViewById(R.id.bbs_forum_nodata);
        bbsForumNoData.setVisibility(View.GONE);
        // The list's own tab strip, inflated without a parent and added as the second header.
        // mHeadVieTab is its sticky twin in the activity layout.
        tabView = getLayoutInflater().inflate(R.layout.lib_bbs_single_tab, null);
        nodataLayout = (LinearLayout) noDataHeadView.findViewById(R.id.ll_bbs_no_data);
        tabLine1 = (TextView) tabView.findViewById(R.id.tv_tab_line);
        // Pinned-topic header, added third. Tabs 1, 3 and 4 remove it, and tab 0 adds it back.
        topListView = getLayoutInflater().inflate(R.layout.lib_bbs_single_top_toplic, null);


        logo = (ImageView) mHeadView.findViewById(R.id.iv_bbs_logo);
        // 版主
        admin = (TextView) mHeadView.findViewById(R.id.tv_circle_admin);
        tvBtnSigned = (TextView) mHeadView.findViewById(R.id.tv_btn_signed);
        tvSigned = (TextView) mHeadView.findViewById(R.id.tv_sign);
        tvBtnSigned.setOnClickListener(this);
        tvSigned.setOnClickListener(this);
        llayout_officialCarClub = (LinearLayout) mHeadView.findViewById(R.id.llayout_officialCarClub);
        tv_officialCarClub = (TextView) mHeadView.findViewById(R.id.tv_officialCarClub);

        adminListView = (HorizontalListView) mHeadView.findViewById(R.id.hl_single_bbs_webmaster);
        allModerators = (FlexboxLayout) mHeadView.findViewById(R.id.allModerator);
        // 横向排列，自动换行
        allModerators.setFlexDirection(0);
        allModerators.setFlexWrap(1);
        tv_single_bbs_head_line = (TextView) mHeadView.findViewById(R.id.tv_single_bbs_head_line);
        fixedListView = (FixedListView) topListView.findViewById(R.id.lv_sticky_post);
        mHeadVieTab = findViewById(R.id.single_bbs_tab_head);
        clubDynamicTv = (TextView) mHeadVieTab.findViewById(R.id.tv_club_dynamic);
        clubDynamicTv1 = (TextView) tabView.findViewById(R.id.tv_club_dynamic);
        // Wires the four tab labels in both strips and highlights the starting tab, which is 0.
        setTabState(tabView, currentType);
        setTabState(mHeadVieTab, currentType);
        resultErrorLl = (RelativeLayout) mHeadView.findViewById(R.id.id_result_ll);
        coutnTv = (TextView) mHeadView.findViewById(R.id.regist_result_tv);
        // The refresh result banner is shown only if the network was up when the screen was built;
        // showToast animates it after a refresh.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            resultErrorLl.setVisibility(View.GONE);
            coutnTv.setVisibility(View.GONE);
        } else {
            resultErrorLl.setVisibility(View.VISIBLE);
            coutnTv.setVisibility(View.VISIBLE);
        }
        initNightMode();

        mListView.setOnItemClickListener(this);

        // Header order matters. The scroll listener treats a first visible item past 1 as the
        // header having scrolled off, and the tab handlers scroll to at least position 2.
        mListView.addHeaderView(mHeadView);
        mListView.addHeaderView(tabView);
        mListView.addHeaderView(topListView);
        mListView.setOnScrollListener(scrollListener);
        mListView.setPullAndRefreshListViewListener(this);
        mListView.setOnItemClickListener(this);

        // With moderators listed, opens the tapped moderator's profile when an "otherCenter" class
        // is registered in ClassConfig. With none, opens PostsActivity with a fixed topic id.
        adminListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (forumAdminsBeanList != null && forumAdminsBeanList.size() > 0) {
                    admin.setText("版主:");
                    Class other = ClassConfig.classMap.get("otherCenter");
                    if (other != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", forumAdminsBeanList.get(position).getUid() + "");
                        IntentUtils.startActivity(BbsPostsListActivity.this, other, bundle);
                        Mofang.onEvent(BbsPostsListActivity.this, "bbs_topic", "他人主页");
                    }
                } else {
                    admin.setText("暂无版主");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "5037173");
                    IntentUtils.startActivity(BbsPostsListActivity.this, PostsActivity.class, bundle);
                }
            }
        });
        // loadList puts the all-site topic at index 0 of topPostDatas when one exists. That first
        // row additionally reports BBS_PICK_ALL, and every row opens its topic by id.
        fixedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (topPostDatas != null && topPostDatas.size() > 0) {
                    if (allWebTopics != null && allWebTopics.size() > 0 && position == 0)//全站置顶，第一行
                    {
                        Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_PICK_ALL, "event", null, 0, null, null, null);
                    }
                    BbsUITools.startPostActivity(BbsPostsListActivity.this, topPostDatas.get(position).getTopicId() + "");
                }
            }
        });

        // Shows the loading state until a response or failure calls loaded(). The reload button
        // retries the current tab.
        mExceptionView.loading();
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadList(false);
            }
        });

        initNightMode();
        ivBack.setOnClickListener(this);
        llayout_officialCarClub.setOnClickListener(this);
        ivPost.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        sendPostProView = (TextView) findViewById(R.id.bbs_post_send_progress);//刚发表的进度
        sendPostFailView = (TextView) findViewById(R.id.bbs_post_send_fail);    // 发表失败
        // Tapping the failure banner opens the draft box and hides both banners.
        sendPostFailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BbsUITools.startDraftBoxActivity(BbsPostsListActivity.this);
                showSendPostFailView(false);
            }
        });
        sendPostLine = findViewById(R.id.bbs_post_send_line);
        tabSendPostProView = (TextView) mHeadVieTab.findViewById(R.id.bbs_post_send_progress);//刚发表的进度
        tabSendPostFailView = (TextView) mHeadVieTab.findViewById(R.id.bbs_post_send_fail);//发表失败
        tabSendPostFailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BbsUITools.startDraftBoxActivity(BbsPostsListActivity.this);
                showSendPostFailView(false);
            }
        });
        tabSendPostLine = mHeadVieTab.findViewById(R.id.bbs_post_send_line);
        // Stays unclickable until a list response or failure re-enables it, so a tap cannot race
        // the first sign-state answer.
        tvSigned.setClickable(false);

        bgOffcialIv = (ImageView) findViewById(R.id.bg_bbs_offical_iv);
        bgSigninIv = (ImageView) findViewById(R.id.bg_bbs_signin_iv);

        redPackageIv = (ImageView) findViewById(R.id.iv_red_package);
        redPackageCloseIv = (ImageView) findViewById(R.id.iv_red_package_close);
        redPackageLayout = (RelativeLayout) findViewById(R.id.iv_red_package_layout);
    }

    /**
     * Applies fixed colors to the collect icon's default drawable, both tab strips and both
     * divider lines.
     */
    private void initNightMode() {
        ivCollect.setDefaultDrawable(getResources().getDrawable(R.drawable.black_car_model_collect_befor));
        tabView.setBackgroundColor(Color.parseColor("#f5f6f8"));
        mHeadVieTab.setBackgroundColor(Color.parseColor("#f5f6f8"));
        tabLine.setBackgroundColor(getResources().getColor(R.color.line_color_divider));
        tabLine1.setBackgroundColor(getResources().getColor(R.color.line_color_divider));
    }

    /**
     * The forum id comes either from the first path segment of a URI whose scheme contains
     * "pcautobrowser", or from the extras. The forum name only comes from the extras. The adapters
     * are created after the ids are known, so the series id can be handed to the post adapter.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null && uri.getScheme().contains("pcautobrowser")) {
                List<String> pathSegments = uri.getPathSegments();
                if (pathSegments != null && pathSegments.size() > 0) {
                    mForumId = pathSegments.get(0);

                }

            } else {
                if (!isSerial) {
                    mForumId = getIntent().getStringExtra("id");
                } else {
                    // In serial mode, the "id" extra is the series id used for requests, while
                    // "bbsId" holds the forum id used for collecting, signing and posting.
                    mSerialForunId = getIntent().getStringExtra("id");
                    mForumId = getIntent().getStringExtra("bbsId");
                }
                mForumName = getIntent().getStringExtra("bbsName");
            }
        }
        mPostListViewAdapter = new BbsSingleAdapter(this);
        if (!TextUtils.isEmpty(mSerialForunId)) {
            mPostListViewAdapter.setmSerialForunId(mSerialForunId);
        }
        // The pinned adapter receives the initial topPostDatas instance. Later responses reassign
        // the field, and resetData copies the new rows into the adapter's list.
        topTopicListAdapter = new TopTopicListAdapter(this, topPostDatas);
        fixedListView.setAdapter(topTopicListAdapter);
        mListView.setAdapter(mPostListViewAdapter);
    }

    /**
     * Shows the name with a trailing two-character suffix "论坛" or "分会" removed; "XYZ论坛" is shown
     * as "XYZ". mForumName is only filled when empty, so it keeps the full name.
     */
    public void setBbsName(String bbsName) {
        if (bbsName != null && (bbsName.endsWith("论坛") || bbsName.endsWith("分会"))) {
            tvForumName.setText(bbsName.substring(0, bbsName.length() - 2));
        } else {
            tvForumName.setText(bbsName);
        }
        if (TextUtils.isEmpty(mForumName)) {
            mForumName = bbsName;
        }
    }

    /**
     * Logged in with network, the server is asked and backHandler sets the icon. Otherwise the
     * local store decides, with CollectService4Local.isCollect554 queried for this forum and type
     * 2.
     */
    private void initCollectButtonState() {
        if (AccountUtils.isLogin(getApplicationContext()) && NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            CollectNewService.isCollected(getApplicationContext(), mForumId, backHandler);
        } else {
            if (CollectService4Local.isCollect554(mForumId, 2)) {
                ivCollect.setCollectState(true);
            } else {
                ivCollect.setCollectState(false);
            }
        }
    }

    /**
     * Parses the body on the background step into its own field, which onResponse then reads. A
     * parse failure leaves the field as it was.
     */
    private RequestCallBackHandler backHandler = new RequestCallBackHandler() {
        JSONObject response;

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            try {
                this.response = new JSONObject(response.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            if (this.response != null) {
                // optBoolean yields false when the key is missing, which shows the forum as not
                // collected.
                isBind = this.response.optBoolean("isBind");
                if (isBind) {
                    if (ClassConfig.isClub) {
                        ivCollect.setCollectState(true);
                    } else {
                        ivCollect.setCollectState(true);
                    }
                } else {
                    ivCollect.setCollectState(false);
                }
            }
        }

        @Override
        public void onFailure(int i, Exception e) {

        }
    };

    /**
     * Runs only when logged in with a known forum id. It sends the session id as a cookie and
     * reads rights.allowCreateLiveNode. On failure or a malformed body, the previous value stays.
     */
    private void getNodeRight() {
        if (AccountUtils.isLogin(getApplicationContext()) && !TextUtils.isEmpty(mForumId)) {
            HashMap<String, String> headers = new HashMap<String, String>();
            HashMap<String, String> params = new HashMap<String, String>();
            Account account = AccountUtils.getLoginAccount(this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            }

            params.put("forumId", mForumId);
            HttpManager.getInstance().asyncRequest(Urls.LIVE_POST_EDIT_PERMISSION, new RequestCallBackHandler() {
                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            return null;
                        }

                        @Override
                        public void onFailure(int i, Exception e) {
                        }

                        @Override
                        public void onResponse(Object object, HttpManager.PCResponse response) {
                            String respStr = response.getResponse();
                            try {
                                JSONObject rightsObj = new JSONObject(respStr).optJSONObject("rights");
                                if (rightsObj != null) {
                                    allowCreateLiveNode = rightsObj.optBoolean("allowCreateLiveNode");
                                }
                            } catch (Exception e) {
                            }
                        }
                    },
                    HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                    Urls.LIVE_POST_EDIT_PERMISSION, headers, params
            );
        }
    }

    /**
     * initUrl fixes the tab (loadListType) at request time. A response is applied only if the user
     * is still on that tab; otherwise its rows are dropped.
     */
    private void loadList(final boolean forceNetwork) {
        final int loadListType = initUrl();
        Map<String, String> headers = new HashMap<String, String>();
        String cookies = "";
        // The gthcs cookie is added while addGTHCS reports the saved time is under 7 minutes old.
        // The session part is appended after it, each ending with ";".
        if (addGTHCS()) {
            cookies = "gthcs=gothoughtHCS;";
        }
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                cookies += EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";";
            }
        }
        if (!TextUtils.isEmpty(cookies)) {
            headers.put("Cookie", cookies);
        }
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {
                // Any failure re-enables the sign button and stops the refresh indicator with a
                // false result before deciding what to show.
                tvSigned.setClickable(true);
                stopLoadMoreOrRefresh(false);
                if (currentType == loadListType) {
                    mExceptionView.loaded();
                    ArrayList<SingleBbs.TopicListBean> postData = (ArrayList<SingleBbs.TopicListBean>) map.get(currentType + "");
                    // With nothing cached, tab 0 shows the error in the exception view. Other tabs
                    // set the adapter to the empty cache and toast instead. With cached rows, only
                    // a toast appears.
                    if (postData == null || postData.size() == 0) {
                        if (currentType == 0) {
                            ToastUtils.exceptionToastWithView(mExceptionView, e);
                        } else {
                            mPostListViewAdapter.setData(postData, currentType);
                            mPostListViewAdapter.notifyDataSetChanged();
                            ToastUtils.exceptionToast(BbsPostsListActivity.this, e);
                        }
                    } else {
                        ToastUtils.exceptionToast(BbsPostsListActivity.this, e);
                    }
                }
                // Undoes the page step for the tab that made the request. For example, a load-more
                // that raised pageNo[0] from 2 to 3 fails, drops back to 2, and the next load-more
                // asks for page 3 again. After a failed refresh the value is 0, and initUrl raises
                // it to 1.
                pageNo[loadListType]--;
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse httpResponse) {
                return null;
            }

            @Override
            public void onResponse(Object response, HttpManager.PCResponse httpResponse) {
                stopLoadMoreOrRefresh(true);
                // An HTTP 500 is shown as a missing forum: the list is hidden, the no-data layout
                // shown and the title set from the name already known.
                if (httpResponse.getCode() == 500) {
                    mExceptionView.loaded();
                    bbsForumNoData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    setBbsName(mForumName);
                } else {
                    bbsForumNoData.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    tvSigned.setClickable(true);
                    enablePullAndLoadMore();
                    if (currentType == loadListType) {
                        SingleBbs singleBbs = JsonUtils.fromJson(httpResponse.getResponse(), SingleBbs.class);
                        if (null != singleBbs) {
                            tvSigned.setClickable(true);
                            if (singleBbs.getForum() != null) {
                                logos = singleBbs.getForum().getLogo();
                                // The server's forum id replaces the one from the intent. Collect,
                                // sign and post actions use it from here on, and
                                // initCollectButtonState runs right after with it.
                                mForumId = singleBbs.getForum().getForumId() + "";
                            }
                            initCollectButtonState();
                            isSigned = singleBbs.getIsSigned();
                            bannerPic = singleBbs.getBannerPic();
                            ArrayList<SingleBbs.TopicListBean> tem = new ArrayList<SingleBbs.TopicListBean>();
                            ArrayList<SingleBbs.TopicListBean> postData = (ArrayList<SingleBbs.TopicListBean>) map.get(currentType + "");

                            if (singleBbs.getTopicList() != null) {
                                tem.addAll(singleBbs.getTopicList());
                            }

                            // This is still the page that was requested; the server's pageNo is
                            // stored later. Page 1 replaces the cache, and later pages append only
                            // unseen topic ids. For example, cached [5,6,7] plus returned [7,8]
                            // becomes [5,6,7,8].
                            if (pageNo[currentType] == 1) {
                                postData = tem;
                            } else {
                                if (postData == null) {
                                    postData = new ArrayList<SingleBbs.TopicListBean>();
                                }
                                if (tem != null && tem.size() > 0) {
                                    for (int i = 0; i < tem.size(); i++) {
                                        boolean isHave = true;
                                        SingleBbs.TopicListBean bean = tem.get(i);
                                        for (SingleBbs.TopicListBean be : postData) {
                                            if (bean.getTopicId() == be.getTopicId()) {
                                                isHave = false;
                                                break;
                                            }
                                        }
                                        if (isHave) {
                                            postData.add(bean);
                                        }
                                    }
                                }

                            }
                            // Removing before adding keeps at most one no-data header in the list.
                            if (postData.size() == 0) {
                                mListView.removeHeaderView(noDataHeadView);
                                mListView.addHeaderView(noDataHeadView);
                            } else {
                                mListView.removeHeaderView(noDataHeadView);
                            }
                            map.put(currentType + "", postData);

                            String logoUrl = "";
                            if (singleBbs.getForum() != null) {
                                mForumName = singleBbs.getForum().getName();
                                setBbsName(mForumName);
                                logoUrl = singleBbs.getForum().getLogo();
                                ImageLoader.load(logoUrl, logo,
                                        R.drawable.app_thumb_default_80_60, -1, null);
                                // 初始论坛管理员
                                forumAdminsBeanList = singleBbs.getForum().getForumAdmins();
                                forumAdmins2BeanList = singleBbs.getForum().getForumAdmins2();

                                clubType = singleBbs.getForum().getClubType();
                                gfClubNum = singleBbs.getForum().getGfClubNum();

                                isJoinedClub = singleBbs.getForum().isJoinedClub();

                                // The club activity entry appears in both tab strips only for
                                // members. Each opens BbsClubDynamicActivity with the forum id.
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

                                int showGfClub = singleBbs.getForum().getShowGfClub();
                                // 显示官方车友会入口时，有专属描述就显示专属描述
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_single_bbs_head_line.getLayoutParams();
                                // With no official club entry, the headline gets a 10dp top
                                // margin. Otherwise the entry appears with the forum's own
                                // description, or a default line when that is empty.
                                if (showGfClub == 0) {
                                    llayout_officialCarClub.setVisibility(View.GONE);
                                    params.topMargin = DisplayUtils.convertDIP2PX(BbsPostsListActivity.this, 10);
                                } else {
                                    llayout_officialCarClub.setVisibility(View.VISIBLE);
                                    params.topMargin = DisplayUtils.convertDIP2PX(BbsPostsListActivity.this, 0);
                                    String gfClubDesc = singleBbs.getForum().getGfClubDesc();
                                    if (!TextUtils.isEmpty(gfClubDesc)) {
                                        tv_officialCarClub.setText(gfClubDesc);
                                    } else {
                                        tv_officialCarClub.setText("加入官方车友会，以车会友");
                                    }
                                }
                                tv_single_bbs_head_line.setLayoutParams(params);

                                // When posting is forbidden, showBgview hides the post button.
                                boolean isNoPost = singleBbs.getForum().isNoPost();
                                //添加首次进入帖子列表的新手指引
                                showBgview(showGfClub, isNoPost);
                                gfClubId = singleBbs.getForum().getGfClubId();
                                seriesId = singleBbs.getForum().getSeriesId();
                                // Outside serial mode, one counter hit is sent per response: with
                                // the series id as uuid when the forum has one, without it
                                // otherwise. Serial mode counts in initUrl instead.
                                if (seriesId != 0 && !isSerial) {
                                    mPostListViewAdapter.setmSerialForunId(seriesId + "");
                                    CountUtils.incCounterAsyn(LibConfig.LIB_BBS_LIST, url + "&appKey=" + AppUtils.getAppKey(getApplicationContext()) + "&chId=" + AppUtils.getAppChannel(getApplicationContext()) + "&devId=" + Mofang.getDevId(getApplicationContext()) + "&uuid=" + seriesId);
                                }

                                if (seriesId == 0 && isSerial == false) {
                                    CountUtils.incCounterAsyn(LibConfig.LIB_BBS_LIST, url + "&appKey=" + AppUtils.getAppKey(getApplicationContext()) + "&chId=" + AppUtils.getAppChannel(getApplicationContext()) + "&devId=" + Mofang.getDevId(getApplicationContext()));
                                }
                            }
                            int isSigned = singleBbs.getIsSigned();

                            if (isSigned == 1) {
                                displaySignState(true);
                            } else {
                                displaySignState(false);
                            }
                            // The server's total and page number replace the local ones;
                            // checkIfOverPageLimit compares them.
                            total[currentType] = singleBbs.getTotal();
                            pageNo[currentType] = singleBbs.getPageNo();

                            topPostDatas = (ArrayList<SingleBbs.TopTopicsBean>) singleBbs.getTopTopics();
                            if (topPostDatas == null) {
                                topPostDatas = new ArrayList<SingleBbs.TopTopicsBean>();
                            }
                            allWebTopics = singleBbs.getAllWebTopics();

                            // Only the first all-site topic is turned into a pinned row and placed
                            // at index 0, and the flag makes the adapter tag that row "全站". The
                            // flag is cleared only on tab 0, the only tab showing the pinned
                            // header.
                            if (allWebTopics != null && allWebTopics.size() > 0) {
                                SingleBbs.TopTopicsBean topTopicsBean = new SingleBbs.TopTopicsBean();
                                topTopicsBean.setTitle(allWebTopics.get(0).getTitle());
                                topTopicsBean.setTopicId(allWebTopics.get(0).getTopicId());
                                topPostDatas.add(0, topTopicsBean);
                                topTopicListAdapter.setHasAllWebTopTopic(true);
                            } else {
                                if (currentType == 0) {
                                    topTopicListAdapter.setHasAllWebTopTopic(false);
                                }
                            }

                            initModerator(forumAdminsBeanList, forumAdmins2BeanList);
                            // resetData copies the rows into the adapter's own list; the dataset
                            // change is then announced for both adapters.
                            if (topTopicListAdapter != null && topPostDatas != null) {
                                topTopicListAdapter.resetData(topPostDatas);
                                topTopicListAdapter.notifyDataSetChanged();
                            }
                            mPostListViewAdapter.setData(postData, currentType);
                            topTopicListAdapter.notifyDataSetChanged();
                            mPostListViewAdapter.notifyDataSetChanged();
                            mExceptionView.loaded();
                            // 展示列表
                            mListView.setVisibility(View.VISIBLE);
                            // Records the visit with id, name and logo once both id and name are
                            // known.
                            if (!TextUtils.isEmpty(mForumId) && !TextUtils.isEmpty(mForumName)) {
                                BbsService.recordVisite(BbsPostsListActivity.this, mForumId, mForumName, logoUrl);
                            }
                        }
                        // isRefresh starts true and onRefresh sets it again, so the first load and
                        // each pull-to-refresh animate the result banner one second later.
                        // onLoadMore clears it.
                        if (isRefresh) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showToast();
                                    isRefresh = false;
                                }
                            }, 1000);
                        }
                    } else {
                        // The rows of the request's tab are dropped, so its page goes back too.
                        pageNo[loadListType]--;
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
    }

    /**
     * Two first-run guides share two preference flags. If posting is forbidden, the club guide
     * (showGfClub 1) leads into the sign-in guide, or (0) shows the sign-in guide alone, and its
     * flag is cleared at once. Otherwise the post-button guide appears first, and tapping it leads
     * into the same chain.
     */
    private void showBgview(int showGfClub, boolean isNoPost) {
        boolean isFirstIn = PreferencesUtils.getPreference(BbsPostsListActivity.this, "FirstInBbsPost", "isFirstInBbsPost", true);
        boolean isFistInOffical = PreferencesUtils.getPreference(BbsPostsListActivity.this, "FirstInBbsOffical", "FirstInBbsOffical", true);
        // 论坛禁止发帖时隐藏发帖按钮
        if (isNoPost) {
            ivPost.setVisibility(View.GONE);
            if (isFistInOffical && showGfClub == 1) {
                bgOffcialIv.setVisibility(View.VISIBLE);
                bgOffcialIv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bgOffcialIv.setVisibility(View.GONE);
                        bgSigninIv.setVisibility(View.VISIBLE);
                        bgSigninIv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bgSigninIv.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else if (isFistInOffical && showGfClub == 0) {
                bgSigninIv.setVisibility(View.VISIBLE);
                bgSigninIv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bgSigninIv.setVisibility(View.GONE);
                    }
                });
            }
            // Clearing the flag on first display, not on dismissal, keeps the guides from
            // returning on later loads.
            PreferencesUtils.setPreferences(BbsPostsListActivity.this, "FirstInBbsOffical", "FirstInBbsOffical", false);
        } else {
            ivPost.setVisibility(View.VISIBLE);
            if (isFirstIn) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageView.setVisibility(View.GONE);
                        if (isFistInOffical && showGfClub == 1) {
                            bgOffcialIv.setVisibility(View.VISIBLE);
                            bgOffcialIv.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bgOffcialIv.setVisibility(View.GONE);
                                    bgSigninIv.setVisibility(View.VISIBLE);
                                    bgSigninIv.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            bgSigninIv.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                        } else if (isFistInOffical && showGfClub == 0) {
                            bgSigninIv.setVisibility(View.VISIBLE);
                            bgSigninIv.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bgSigninIv.setVisibility(View.GONE);
                                }
                            });
                        }
                        // In this path, the club flag is cleared only when the post guide is
                        // tapped, so closing the screen earlier leaves it set.
                        PreferencesUtils.setPreferences(BbsPostsListActivity.this, "FirstInBbsOffical", "FirstInBbsOffical", false);
                    }
                });
            }
            // The post-guide flag is cleared as soon as the guide is set up.
            PreferencesUtils.setPreferences(BbsPostsListActivity.this, "FirstInBbsPost", "isFirstInBbsPost", false);
        }
    }

    private boolean addGTHCS() {
        long cookGTHCSTime = SettingSaveUtil.getCookGTHCSTime(BbsPostsListActivity.this);
        long thisTime = System.currentTimeMillis();
        // 7 * 60 * 1000 is 420000 ms. A saved time 419999 ms old still counts, and one 420000 ms
        // old does not.
        if ((thisTime - cookGTHCSTime) < 7 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Raises the current tab's page to at least 1 and builds the request for the current tab's
     * ordering or filter. It returns currentType so loadList can later tell whether the user
     * switched tabs.
     */
    private int initUrl() {
        if (pageNo[currentType] < 1) {
            pageNo[currentType] = 1;
        }
        String tmpId;
        // Serial mode asks by series id with idType=serial, and every URL built that way is
        // counted here with the id as uuid.
        if (isSerial) {
            tmpId = mSerialForunId;
        } else {
            tmpId = mForumId;
        }
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.BBS_NEW_POSTS_LIST)
                .param("forumId", tmpId).param("pageNo", pageNo[currentType])
                .param("pageSize", pageSize).param("needImage", true).param("cityId", cityId);
        if (isSerial) {
            builder.param("idType", "serial");
        }
        // Tab 0 sorts by reply time and tab 1 by post time, while 2, 3 and 4 send filters. Tab 4
        // also asks for lastQuestionCreateAt.
        if (currentType == 0) {
            builder.param("orderby", "replyat");
        } else if (currentType == 1) {
            builder.param("orderby", "postat");
        } else if (currentType == 2) {
            builder.param("filter", "pick2");
        } else if (currentType == 3) {
            builder.param("filter", "pick");
        } else if (currentType == 4) {
            builder.param("filter", QUESTION);
            builder.param("lastQuestionCreateAt", true);
        }
        url = builder.build();
        if (isSerial) {
            CountUtils.incCounterAsyn(LibConfig.LIB_BBS_LIST, url + "&appKey=" + AppUtils.getAppKey(getApplicationContext()) + "&chId=" + AppUtils.getAppChannel(getApplicationContext()) + "&devId=" + Mofang.getDevId(getApplicationContext()) + "&uuid=" + tmpId);
        }
        return currentType;
    }

    /**
     * 加载所有版主
     *
     * @param forumAdminsBeanList
     * @param forumAdmins2BeanList
     */
    private void initModerator(List<ForumAdminsBean> forumAdminsBeanList, List<ForumAdminsBean> forumAdmins2BeanList) {
        // Trainees are appended to the passed-in moderator list itself, which is also the
        // forumAdminsBeanList field. The official car club bundle therefore carries them too. With
        // [A] and trainee [B], the chips read "A" and "B(实习)".
        if (forumAdmins != null && forumAdmins.size() > 0)
            forumAdmins.clear();
        forumAdmins = forumAdminsBeanList;
        if (forumAdmins == null) {
            forumAdmins = new ArrayList<ForumAdminsBean>();
            this.forumAdminsBeanList = forumAdmins;
        }
        // 实习版主昵称后加(实习)
        if (forumAdmins2BeanList != null && forumAdmins2BeanList.size() > 0) {
            for (int i = 0; i < forumAdmins2BeanList.size(); i++) {
                ForumAdminsBean bean = forumAdmins2BeanList.get(i);
                bean.setNickname(bean.getNickname() + "(实习)");
                forumAdmins.add(bean);
            }
        }

        if (forumAdmins != null && forumAdmins.size() > 0) {
            admin.setText("版主：");
        } else {
            admin.setText("暂无版主  ");
        }
        // Old chips are removed first, so a reload rebuilds the row from scratch.
        allModerators.removeAllViews();
        if (forumAdmins != null && forumAdmins.size() > 0) {
            for (final ForumAdminsBean forumAdminsBean : forumAdmins) {
                TextView tv_moderator = new TextView(BbsPostsListActivity.this);
                tv_moderator.setTextSize(14);
                tv_moderator.setPadding(0, 0, DisplayUtils.convertDIP2PX(BbsPostsListActivity.this, 10f), 0);
                tv_moderator.setTextColor(Color.parseColor("#007adf"));
                tv_moderator.setText(forumAdminsBean.getNickname());
                tv_moderator.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Class other = ClassConfig.classMap.get("otherCenter");
                        if (other != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", forumAdminsBean.getUid() + "");
                            IntentUtils.startActivity(BbsPostsListActivity.this, other, bundle);
                            Mofang.onEvent(BbsPostsListActivity.this, "bbs_topic", "他人主页");
                        }
                    }
                });
                allModerators.addView(tv_moderator);
            }
        } else {
            // With no moderators, a single apply link opens PostsActivity with the same fixed
            // topic id used by adminListView.
            TextView tv_moderator = new TextView(BbsPostsListActivity.this);
            tv_moderator.setTextColor(Color.parseColor("#007adf"));
            tv_moderator.setText("立即申请");
            tv_moderator.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "5037173");
                    IntentUtils.startActivity(BbsPostsListActivity.this, PostsActivity.class, bundle);
                }
            });
            allModerators.addView(tv_moderator);
        }
    }

    /**
     * Both gestures are re-enabled after every non-500 response.
     */
    private void enablePullAndLoadMore() {
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
    }

    /**
     * Ends both the refresh and load-more indicators. result is passed only to stopRefresh: true
     * on a response, false on a failure.
     */
    private void stopLoadMoreOrRefresh(boolean result) {
        mListView.stopRefresh(result);
        mListView.stopLoadMore();
    }

    /**
     * Requires a bound account first (LibEnv.hadBind 0 opens validation). The update broadcast is
     * sent before the outcome is known. Logged in, it needs network and uses isBind to collect or
     * cancel on the server; logged out, it toggles the local store.
     */
    private void doCollect() {
        if (LibEnv.hadBind == 0) {
            IntentUtils.startActivity(BbsPostsListActivity.this, BbsValidateActivity.class, null);
        } else {
            if (!isCollecting) {
                isCollecting = true;
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                intent.setAction("collection_update_broadcast");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                if (AccountUtils.isLogin(getApplicationContext())) {
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        if (isBind) {
                            CollectNewService.cancelCollectForum(getApplicationContext(), mForumId, cancalHandler);
                        } else {
                            // The current time in milliseconds goes along as the collect
                            // timestamp.
                            CollectNewService.collectForum(getApplicationContext(), mForumId, collentHandler, System.currentTimeMillis() + "");
                        }
                    } else {
                        isCollecting = false;
                        ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
                    }
                } else {
                    // Local mode toggles the icon and reports statistics only when the store call
                    // returns true.
                    if (CollectService4Local.isCollect554(mForumId, 2)) {
                        if (CollectService4Local.cancelBBS554(mForumId)) {
                            ToastUtils.show(this, "取消收藏成功", Toast.LENGTH_SHORT);
                            Mofang.onEvent(this, "车系收藏统计", "论坛");
                            ivCollect.toggle();
                            isCollecting = false;
                        } else {
                            isCollecting = false;
                            ToastUtils.show(this, "取消收藏失败", Toast.LENGTH_SHORT);
                        }
                    } else {
                        if (CollectService4Local.collectBBS(mForumId, mForumName, null)) {
                            ToastUtils.show(this, "收藏成功", Toast.LENGTH_SHORT);
                            Mofang.onEvent(this, "车系收藏统计", "论坛");
                            Mofang.onExtEvent(this, LibConfig.FORUM_COLLECT_SUCCESS, "event", url, 0, new String[]{seriesId + ""}, null, null);
                            ivCollect.toggle();
                            isCollecting = false;
                        } else {
                            ToastUtils.show(this, "收藏失败", Toast.LENGTH_SHORT);
                            isCollecting = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Server collect result. Any parseable body counts as success: it sets isBind, toggles the
     * icon and reports events. HTTP failures and unparseable bodies show the failure toast.
     */
    private RequestCallBackHandler collentHandler = new RequestCallBackHandler() {
        JSONObject response;

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            try {
                this.response = new JSONObject(response.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onFailure(int i, Exception e) {
            isCollecting = false;
            ToastUtils.show(BbsPostsListActivity.this, "收藏失败", Toast.LENGTH_SHORT);
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            isCollecting = false;
            if (this.response != null) {
                ToastUtils.show(BbsPostsListActivity.this, "收藏成功", Toast.LENGTH_SHORT);

                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.FORUM_COLLECT_SUCCESS, "event", url, 0, new String[]{seriesId + ""}, null, null);
                isBind = true;
                ivCollect.toggle();
                Mofang.onEvent(BbsPostsListActivity.this, "车系收藏统计", "论坛");
            } else {
                ToastUtils.show(BbsPostsListActivity.this, "收藏失败", Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * Server cancel result. On success it also removes the forum from the local store, so the
     * logged-out state agrees.
     */
    private RequestCallBackHandler cancalHandler = new RequestCallBackHandler() {
        JSONObject response;

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            try {
                this.response = new JSONObject(response.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onFailure(int i, Exception e) {
            isCollecting = false;
            ToastUtils.show(BbsPostsListActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            isCollecting = false;
            if (this.response != null) {
                isBind = false;
                CollectService4Local.cancelBBS554(mForumId);
                ToastUtils.show(BbsPostsListActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
                ivCollect.toggle();
                Mofang.onEvent(BbsPostsListActivity.this, "车系收藏统计", "论坛");
            } else {
                ToastUtils.show(BbsPostsListActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * Rebinds the click listeners of the four tab labels in one strip, then colors the tab given
     * by type blue and makes it unclickable. Both strips are passed in on each switch so they
     * match.
     */
    private void setTabState(View view, final int type) {
        TextView latestReplyTv = (TextView) view.findViewById(R.id.tv_single_bbs_all);
        TextView latestPublicationTv = (TextView) view.findViewById(R.id.tv_single_bbs_pub);
        TextView essenceTv = (TextView) view.findViewById(R.id.tv_single_bbs_essence);
        TextView carAskTv = (TextView) view.findViewById(R.id.tv_single_bbs_question);

        // 帖子最新回复
        latestReplyTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentType = 0;
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_LATEST_REPLYTV, "event", null, 0, null, null, null);
                mListView.setPullLoadEnable(true);
                setTabState(tabView, currentType);
                setTabState(mHeadVieTab, currentType);

                // Only tab 0 shows pinned topics, so its header is re-added here and removed by
                // the other tabs.
                mListView.addHeaderView(topListView);
                mListView.removeHeaderView(noDataHeadView);

                ArrayList<SingleBbs.TopicListBean> temList = (ArrayList<SingleBbs.TopicListBean>) map.get("0");

                // Tab 0 reuses its cache whenever it has rows; only an empty cache triggers a
                // load.
                if (temList != null && temList.size() > 0) {
                    mPostListViewAdapter.setData(temList, 0);
                    mPostListViewAdapter.notifyDataSetChanged();
                } else {
                    loadList(false);
                }
                // The saved position is restored only when the sticky strip was showing. Raising
                // it to 2 keeps the list past the header, for example a stored 0 becomes 2.
                if (isHeadTabVisible) {
                    if (listLocation0 < 2) {
                        listLocation0 = 2;
                    }
                    mListView.setSelection(listLocation0);
                }
            }
        });

        // 帖子最新发布
        latestPublicationTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentType = 1;
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_LATEST_PUBLICATION, "event", null, 0, null, null, null);
                mListView.setPullLoadEnable(true);
                setTabState(tabView, currentType);
                setTabState(mHeadVieTab, currentType);

                mListView.removeHeaderView(topListView);
                mListView.removeHeaderView(noDataHeadView);
                ArrayList<SingleBbs.TopicListBean> temList = (ArrayList<SingleBbs.TopicListBean>) map.get("1");
                // On the first visit to this tab, the adapter is cleared and a loading state shown
                // before fetching. Later visits use the cache and fetch only when it is empty.
                if (!isFirstPub) {
                    if (temList != null && temList.size() > 0) {
                        mPostListViewAdapter.setData(temList, 1);
                        mPostListViewAdapter.notifyDataSetChanged();
                    } else {
                        loadList(false);
                    }
                } else {
                    mExceptionView.loading();
                    mPostListViewAdapter.setData(null, 1);
                    mPostListViewAdapter.notifyDataSetChanged();
                    loadList(false);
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

        // 精华帖
        essenceTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentType = 3;
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_ESSENCE, "event", null, 0, null, null, null);
                mListView.setPullLoadEnable(true);
                setTabState(tabView, currentType);
                setTabState(mHeadVieTab, currentType);

                mListView.removeHeaderView(topListView);
                mListView.removeHeaderView(noDataHeadView);

                ArrayList<SingleBbs.TopicListBean> temList = (ArrayList<SingleBbs.TopicListBean>) map.get("3");

                if (!isFirstEss) {
                    if (temList != null && temList.size() > 0) {
                        mPostListViewAdapter.setData(temList, 3);
                        mPostListViewAdapter.notifyDataSetChanged();
                    } else {
                        loadList(false);
                    }
                } else {
                    mExceptionView.loading();
                    mPostListViewAdapter.setData(null, 3);
                    mPostListViewAdapter.notifyDataSetChanged();
                    loadList(false);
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

        // 车友问答
        carAskTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentType = 4;

                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.BBS_ASK, "event", null, 0, null, null, null);
                mListView.setPullLoadEnable(true);
                setTabState(tabView, currentType);
                setTabState(mHeadVieTab, currentType);

                mListView.removeHeaderView(topListView);
                mListView.removeHeaderView(noDataHeadView);
                ArrayList<SingleBbs.TopicListBean> temList = (ArrayList<SingleBbs.TopicListBean>) map.get("4");
                if (!isFirstAsk) {
                    if (temList != null && temList.size() > 0) {
                        mPostListViewAdapter.setData(temList, 4);
                        mPostListViewAdapter.notifyDataSetChanged();
                    } else {
                        loadList(false);
                    }
                } else {
                    mExceptionView.loading();
                    mPostListViewAdapter.setData(null, 4);
                    mPostListViewAdapter.notifyDataSetChanged();
                    loadList(false);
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

        // 0最新回复，1最新发表，3精华， 4车友问答
        if (type == 0) {
            latestReplyTv.setClickable(false);
            latestPublicationTv.setClickable(true);
            essenceTv.setClickable(true);
            carAskTv.setClickable(true);
            latestReplyTv.setTextColor(getResources().getColor(R.color.app_base_blue));
            latestPublicationTv.setTextColor(getResources().getColor(R.color.start_vs));
            essenceTv.setTextColor(getResources().getColor(R.color.start_vs));
            carAskTv.setTextColor(getResources().getColor(R.color.start_vs));
        } else if (type == 1) {
            latestReplyTv.setClickable(true);
            latestPublicationTv.setClickable(false);
            essenceTv.setClickable(true);
            carAskTv.setClickable(true);
            latestReplyTv.setTextColor(getResources().getColor(R.color.start_vs));
            latestPublicationTv.setTextColor(getResources().getColor(R.color.app_base_blue));
            essenceTv.setTextColor(getResources().getColor(R.color.start_vs));
            carAskTv.setTextColor(getResources().getColor(R.color.start_vs));

        } else if (type == 3) {
            latestReplyTv.setClickable(true);
            latestPublicationTv.setClickable(true);
            essenceTv.setClickable(false);
            carAskTv.setClickable(true);
            latestReplyTv.setTextColor(getResources().getColor(R.color.start_vs));
            latestPublicationTv.setTextColor(getResources().getColor(R.color.start_vs));
            essenceTv.setTextColor(getResources().getColor(R.color.app_base_blue));
            carAskTv.setTextColor(getResources().getColor(R.color.start_vs));
        } else if (type == 4) {
            latestReplyTv.setClickable(true);
            latestPublicationTv.setClickable(true);
            essenceTv.setClickable(true);
            carAskTv.setClickable(false);
            latestReplyTv.setTextColor(getResources().getColor(R.color.start_vs));
            latestPublicationTv.setTextColor(getResources().getColor(R.color.start_vs));
            essenceTv.setTextColor(getResources().getColor(R.color.start_vs));
            carAskTv.setTextColor(getResources().getColor(R.color.app_base_blue));
        }
    }

    /**
     * True while the button shows the signed state; onClick skips sign() while it is set.
     */
    private boolean signState = false;

    /**
     * Disables the button while the query is pending. The answer re-enables it and sets the
     * display and isSigned from hasCheckedIn. Failures leave it disabled.
     */
    private void signState() {
        tvSigned.setClickable(false);
        SignService.isSigned(getApplicationContext(), mForumId, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse httpResponse) {
                return null;
            }

            @Override
            public void onResponse(Object response, HttpManager.PCResponse httpResponse) {
                if (null != httpResponse) {
                    String response2 = httpResponse.getResponse();
                    if (!TextUtils.isEmpty(response2)) {
                        try {
                            tvSigned.setClickable(true);
                            JSONObject json = new JSONObject(response2);
                            int status = json.optInt("status");
                            boolean hasCheckedIn = json.optBoolean("hasCheckedIn");
                            String desc = json.optString("desc");
                            displaySignState(hasCheckedIn);
                            if (hasCheckedIn) {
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

    /**
     * Switches text and background between the signed and unsigned looks and keeps signState in
     * step.
     */
    private void displaySignState(boolean hasCheckedIn) {
        if (hasCheckedIn) {
            tvSigned.setText(TEXT_SIGNED);
            tvSigned.setBackgroundResource(R.drawable.bg_corner4_c_aaaaaa);
            signState = true;
        } else {
            tvSigned.setText(TEXT_SIGN);
            tvSigned.setBackgroundResource(R.drawable.bg_corner4_c_3dbf61);
            signState = false;
        }
    }

    /**
     * Reports the tap, then signs in on the server when logged in or opens login for LOGIN_REQUEST
     * otherwise. A body that cannot be parsed hides the sign button.
     */
    private void sign() {
        Mofang.onExtEvent(this, LibConfig.LIB_SIGNE_btn, "event", null, 0, null, null, null);
        if (AccountUtils.isLogin(this)) {
            SignService.sign(getApplicationContext(), mForumId, new RequestCallBackHandler() {

                @Override
                public void onFailure(int i, Exception e) {
                    cn.com.pc.framwork.utils.app.ToastUtils.showShort(getApplicationContext(), "网络异常");
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse httpResponse) {
                    return null;
                }

                @Override
                public void onResponse(Object response, HttpManager.PCResponse httpResponse) {
                    if (null != httpResponse) {
                        String response2 = httpResponse.getResponse();
                        if (!TextUtils.isEmpty(response2)) {
                            try {
                                tvSigned.setClickable(true);
                                JSONObject json = new JSONObject(response2);
                                int status = json.optInt("status");
                                String desc = json.optString("desc");
                                if (!TextUtils.isEmpty(desc)) {
                                }
                                // 0 签到成功；2 今天已签到；其他为签到失败
                                if (status == 0 || status == 2) {
                                    signState = true;
                                    if (status == 0) {
                                        ToastUtils.showShortCenter(getApplicationContext(), "签到成功，认证车主连续签到领更多金币");
                                    } else {
                                        ToastUtils.showShortCenter(getApplicationContext(), "今天已签到");
                                    }
                                } else {
                                    ToastUtils.showShortCenter(getApplicationContext(), "签到失败，请稍后重试");
                                    signState = false;
                                }
                                // The display follows signState, so a failed attempt shows the
                                // unsigned look again.
                                displaySignState(signState);
                            } catch (Exception e) {
                                tvSigned.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        } else {
            IntentUtils.startLoginActivityForResult(this, LOGIN_REQUEST, null);
        }
    }

    @Override
    public void onClick(View v) {

        // Handles all header and banner taps by view id.
        int i = v.getId();
        if (i == R.id.app_top_banner_left_text) {
            onBackPressed();

        } else if (i == R.id.iv_post) {
            if (LibEnv.hadBind == 0) {
                IntentUtils.startActivity(BbsPostsListActivity.this, BbsValidateActivity.class, null);
            } else {
                Mofang.onExtEvent(this, LibConfig.POST_FORUM_POST, "event", null, 0, null, null, null);
                // Posting also requires a bound account; the dialog receives the live-post
                // permission last read by getNodeRight.
                SendPostDialog.show(this, mForumId, mForumName, null, 0,allowCreateLiveNode);
            }

        } else if (i == R.id.iv_collect) {
            doCollect();

        } else if (i == R.id.bbs_search_iv) {
            //SearchActivity
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBbsIn", true);
            bundle.putString("bbsName", mForumName);
            // The search screen class is looked up in ClassConfig.classMap under "SearchActivity".
            Class SearchActivity = ClassConfig.classMap.get("SearchActivity");
            IntentUtils.startActivity(BbsPostsListActivity.this, SearchActivity, bundle);
        } else if (i == R.id.llayout_officialCarClub) {
            Bundle bundle = new Bundle();
            // Several official clubs open the club list with the header data; exactly one opens
            // that club's home. With 0, nothing opens but the entry event is still reported.
            if (gfClubNum > 1) {
                bundle.putInt("seriesId", seriesId);
                bundle.putString("bannerPic", bannerPic);
                bundle.putString("logo", logos);
                bundle.putInt("isSigned", isSigned);
                bundle.putString("mForumId", mForumId);
                bundle.putString("gfClubName", mForumName);
                bundle.putString("cityId", cityId);
                // This list includes the trainees appended by initModerator.
                bundle.putSerializable("forumAdmins", (Serializable) forumAdminsBeanList);
                IntentUtils.startActivity(BbsPostsListActivity.this, OfficialCarClubListActivity.class, bundle);
            } else if (gfClubNum == 1) {
                bundle.putInt("gfClubId", gfClubId);
                bundle.putString("forumId", mForumId);
                IntentUtils.startActivity(BbsPostsListActivity.this, OfficialCarClubHomeActivity.class, bundle);
            }
            Mofang.onExtEvent(this, LibConfig.OFFICIAL_CAR_CLUB_ENTRY, "event", null, 0, null, null, null);
        } else if (i == R.id.tv_btn_signed) {
            Mofang.onExtEvent(this, LibConfig.LIB_SIGNE_SEE, "event", null, 0, null, null, null);
            Bundle bundle = new Bundle();
            bundle.putString("forumId", mForumId);
            IntentUtils.startActivity(this, SignedListActivity.class, bundle);

        } else if (i == R.id.tv_sign) {
            // Signing needs network, then login; once signed, further taps do nothing.
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (AccountUtils.isLogin(getApplicationContext())) {
                    if (!signState) {
                        sign();
                    }
                } else {
                    IntentUtils.startLoginActivityForResult(this, LOGIN_REQUEST, null);
                }
            } else {
                cn.com.pc.framwork.utils.app.ToastUtils.showShort(this, "网络异常");
            }
        } else if (i == R.id.iv_red_package) {
            IntentUtils.startLoginActivity(this, null);

        } else if (i == R.id.iv_red_package_close) {
            redPackageLayout.setVisibility(View.GONE);
            // Saves the lock that onResume checks, so the banner stays hidden on later visits.
            SettingSaveUtil.saveRedPackageLock(this);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 carries a deleted topic id. Matching rows are removed from the current
        // tab's cache by comparing ids as strings, and the adapter is refreshed.
        if (resultCode == 100 && data != null) {
            String deleteId = data.getStringExtra("id");
            ArrayList<SingleBbs.TopicListBean> postData = (ArrayList<SingleBbs.TopicListBean>) map.get(currentType + "");
            if (postData != null && postData.size() > 0) {
                for (int i = 0; i < postData.size(); i++) {
                    SingleBbs.TopicListBean topicListBean = postData.get(i);
                    if ((topicListBean.getTopicId() + "").equals(deleteId)) {
                        postData.remove(i);
                    }
                }
            }
            map.put(currentType + "", postData);
            mPostListViewAdapter.setData(postData, currentType);
            mPostListViewAdapter.notifyDataSetChanged();
        }
        // Any return from the login screen reloads the current tab, whatever the result code.
        if (requestCode == LOGIN_REQUEST) {
            loadList(false);
        }
    }

    @Override
    public void onRefresh() {
        if (pageNo != null) {
            // A refresh restarts the current tab at page 1, which replaces its cache when the
            // answer arrives.
            pageNo[currentType] = 1;
            isRefresh = true;
            loadList(true);
        }
    }

    private boolean isRefresh = true;

    private void showToast() {
        // Nudges the list by one pixel, then plays the 2.5-second ToastAnimation on the result
        // banner.
        mListView.scrollTo(0, 1);
        ToastAnimation mAnimation = new ToastAnimation();
        mAnimation.setDuration(2500);
        resultErrorLl.startAnimation(mAnimation);
    }

    /**
     * The page is incremented before the request. onFailure decrements it again, and so does a
     * response that arrives after a tab switch.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        // At the last page, the load-more indicator is stopped and a toast says everything is
        // loaded.
        boolean isOver = checkIfOverPageLimit();
        if (!isOver) {
            pageNo[currentType]++;
            loadList(true);
        } else {
            mListView.stopLoadMore();
            ToastUtils.show(BbsPostsListActivity.this, "数据已加载完!", Toast.LENGTH_SHORT);
        }
    }

    private boolean checkIfOverPageLimit() {
        // Page count is total divided by pageSize, rounded up: total 45 gives 2 + 1 = 3 pages, so
        // page 3 is the limit. With total 0, there are 0 pages and any load-more stops.
        int MaxPageNumber = total[currentType] / pageSize;
        MaxPageNumber += total[currentType] % pageSize == 0 ? 0 : 1;
        if (MaxPageNumber <= pageNo[currentType]) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Shows the sticky strip once the first visible item is past 1, and saves the first visible
     * position for tabs 0, 1, 3 and 4 on every scroll callback.
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (firstVisibleItem > 1) {
                mHeadVieTab.setVisibility(View.VISIBLE);
                isHeadTabVisible = true;
            } else {
                mHeadVieTab.setVisibility(View.GONE);
                isHeadTabVisible = false;
            }
            //currentType  0最新回复，1最新发表，3精华， 4车友问答
            if (currentType == 0) {
                listLocation0 = mListView.getFirstVisiblePosition();
            } else if (currentType == 1) {
                listLocation1 = mListView.getFirstVisiblePosition();
            } else if (currentType == 3) {
                listLocation3 = mListView.getFirstVisiblePosition();
            } else if (currentType == 4) {
                listLocation4 = mListView.getFirstVisiblePosition();
            }

        }
    };
    private View topListView;
    /**
     * All-site topics from the last response; fixedListView's click handler checks it to know
     * whether row 0 is the all-site entry.
     */
    private List<SingleBbs.AllWebTopTopic> allWebTopics;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    /**
     * Shows or hides both progress lines together, changing visibility only when it differs.
     */
    private void showSendProgressView(boolean isShow) {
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

    private void showSendPostFailView(boolean isShow) {
        // Dropping the pending hide first makes each new failure restart the 10-second timer.
        mHandler.removeMessages(HIDE_SEND_POST_FAIL);
        if (isShow) {
            if (sendPostFailView.getVisibility() == View.GONE) {
                sendPostFailView.setVisibility(View.VISIBLE);
                // The separator appears only when the progress line is also visible, so it never
                // stands alone.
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
            mHandler.sendEmptyMessageDelayed(HIDE_SEND_POST_FAIL, 10 * 1000);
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

    /**
     * Upload events for this forum. Progress 42 reads "发表中(42%)..." on both lines. Success hides
     * the progress, and failure swaps it for the failure banner and toasts when offline. The club
     * events fire only when ClassConfig.isClub is set.
     */
    private BbsPostAsyncService.SendPostCallback sendPostCallback = new BbsPostAsyncService.SendPostCallback() {

        @Override
        public void onProgress(int progress) {
            sendPostProView.setText("发表中(" + progress + "%)...");
            tabSendPostProView.setText("发表中(" + progress + "%)...");
            showSendProgressView(true);
        }

        @Override
        public void onSuccess(String postId, String title, int activity) {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.SEND_POST_SUCCESS, "event", null, 0, null, null, null);
            }
            showSendProgressView(false);
        }

        @Override
        public void onFail(int activity) {
            if (ClassConfig.isClub) {
                Mofang.onExtEvent(BbsPostsListActivity.this, LibConfig.SEND_POST_FAIL, "event", null, 0, null, null, null);
            }
            showSendProgressView(false);
            showSendPostFailView(true);
            if (!NetworkUtils.isNetworkAvailable(BbsPostsListActivity.this)) {
                Toast.makeText(BbsPostsListActivity.this, "网络异常，发表失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Created with the activity, so it runs on the main thread. It hides the failure banner when
     * the delayed message arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HIDE_SEND_POST_FAIL) {
                showSendPostFailView(false);
            } else {
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Adapter for the pinned-topic header list. Row 0 is tagged "全站" while hasAllWebTopTopic is
     * set; other rows are tagged "置顶".
     */
    class TopTopicListAdapter extends BaseAdapter {
        private List<SingleBbs.TopTopicsBean> mPostDatas;
        private LayoutInflater inflater;
        private Context context;

        private boolean hasAllWebTopTopic;

        public void setHasAllWebTopTopic(boolean hasAllWebTopTopic) {
            this.hasAllWebTopTopic = hasAllWebTopTopic;
        }

        public TopTopicListAdapter(Context context, List<SingleBbs.TopTopicsBean> mPostDatas) {
            this.inflater = LayoutInflater.from(context);
            // Keeps the list it is given rather than a copy; resetData later refills that same
            // list.
            this.mPostDatas = mPostDatas;
            this.context = context;
        }

        /**
         * Clears before copying, so data must be a different list from mPostDatas or the rows
         * would be lost. loadList passes a freshly assigned list.
         */
        public void resetData(List<SingleBbs.TopTopicsBean> data) {
            mPostDatas.clear();
            if (data != null) {
                mPostDatas.addAll(data);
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and reused through ViewHolder, with title and divider colors
            // set only on inflation.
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

            // Both branches set background, text color and label, so a reused row never keeps the
            // other style.
            if (hasAllWebTopTopic && position == 0) {
                holder.item_stick_tag_iv.setBackgroundResource(R.drawable.bbs_single_allweb_top_bg);
                holder.item_stick_tag_iv.setTextColor(Color.parseColor("#F14C4C"));
                holder.item_stick_tag_iv.setText("全站");
            } else {
                holder.item_stick_tag_iv.setBackgroundResource(R.drawable.bbs_single_top_bg);
                holder.item_stick_tag_iv.setTextColor(Color.parseColor("#007adf"));
                holder.item_stick_tag_iv.setText("置顶");
            }
            if (getItem(position) != null) {
                SingleBbs.TopTopicsBean topSubject = (SingleBbs.TopTopicsBean) getItem(position);
                holder.textView.setText(topSubject.getTitle());
            }
            // The 1dp divider is inset 12dp on both sides, except under the last row, where it
            // spans the full width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(context, 1));
            if (position != mPostDatas.size() - 1) {
                layoutParams.setMargins(DisplayUtils.convertDIP2PX(context, 12), 0, DisplayUtils.convertDIP2PX(context, 12), 0);
                holder.line.setLayoutParams(layoutParams);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
                holder.line.setLayoutParams(layoutParams);
            }

            return convertView;
        }

        class ViewHolder {
            TextView item_stick_tag_iv;
            TextView textView;
            TextView line;
        }
    }

}
