/*
 * Shows the official car clubs of one forum: the forum's header (logo, banner, moderators, a daily
 * sign-in button) above a list of clubs. The forum id, name, images and moderator lists come from
 * the launching Intent. onResume loads the list from the server by forum id and city id, and first
 * resolves the city id through device location when none is known. The response fills the adapter
 * and can add two list headers: the user's joined clubs, and a suggested club. A separate request
 * reads whether the user has already signed in today, and the button's click sends the sign-in;
 * both update signState and the button's look.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.CityInfo;
import cn.com.fentara.android.bbs.browser.module.model.ForumAdminsBean;
import cn.com.fentara.android.bbs.browser.module.model.OfficialCarClubList;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.WebmasterAdapter;
import cn.com.fentara.android.bbs.browser.module.widget.HorizontalListView;
import cn.com.fentara.android.bbs.browser.service.FentaRaLocationService;
import cn.com.fentara.android.bbs.browser.service.SignService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.FlexboxLayout;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The setup overrides read fields that obtainIntent fills from the Intent, so loadViewLayout must
 * run before findViewById and init. onResume may call loadData repeatedly, so header views are
 * removed before being re-added and the joined-club container is emptied before being rebuilt.
 */
public class OfficialCarClubListActivity extends BaseStartActivity {
    private TextView tv_back;
    private TextView tv_title;

    private ListView lv_officialCarclubList;

    private OfficialCarClubListAdapter adapter;
    private CustomException mExceptionView;

    /**
     * Read from the Intent in init with a default of 0. No request in this class sends it.
     */
    private int seriesId;

    private View headerView;
    private View recommendHeaderView;

    private TextView tv_currentLocCarClub;
    private TextView tv_currentLocClub;
    private ImageView iv_banner;
    String bannerPic;

    private LinearLayout llayout_haveJoinedCarClub;

    /**
     * Sent as the cityId query parameter. Null, empty or "0" makes onResume resolve it from the
     * device location first. getCurrentCityId may overwrite it with the matched area id.
     */
    private String cityId;

    private ImageView logo;
    private TextView admin;
    private TextView tvSigned;
    String logos;
    String mForumId;

    private WebmasterAdapter webmasterAdapter;
    private HorizontalListView adminListView;
    List<ForumAdminsBean> forumAdminsBeanList;
    List<ForumAdminsBean> forumAdmins2BeanList;
    private List<ForumAdminsBean> forumAdmins;
    /**
     * True once the server reports today's sign-in as done or accepted. The button's click handler
     * calls sign() only while this is false. displaySignState keeps it in step with the button
     * text and background.
     */
    private boolean signState = false;
    private TextView tv_sign;

    private FlexboxLayout allModerators;
    private TextView tvSignin;
    /**
     * Set to 1 or 0 from the hasCheckedIn flag of the sign-state query. No other line of this
     * class reads it.
     */
    int isSigned;
    private boolean isFirst = true;

    /**
     * Button labels for the two sign states; displaySignState switches between them.
     */
    public final static String TEXT_SIGN = "马上签到";
    public final static String TEXT_SIGNED = "已签到";
    private String gfClubName;
    private String forumName;

    /**
     * Request code passed when the login screen is started for a result. Both the button's click
     * handler and sign() use it.
     */
    public static int LOGIN_REQUEST = 1002;

    /**
     * Sets the layout, then copies the Intent extras into fields. Later setup steps read those
     * fields, so obtainIntent has to run here.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.lib_activity_official_car_club_list);
        obtainIntent();
    }


    private void obtainIntent() {
        Intent intent = getIntent();
        logos = intent.getStringExtra("logo");
        mForumId = intent.getStringExtra("mForumId");
        bannerPic = intent.getStringExtra("bannerPic");
        gfClubName = intent.getStringExtra("gfClubName");
        // These unchecked casts assume the sender put a serializable List of ForumAdminsBean. A
        // missing extra leaves the field null, and initModerator then shows the no-moderator
        // state.
        forumAdminsBeanList = (List<ForumAdminsBean>) intent.getSerializableExtra("forumAdmins");
        forumAdmins2BeanList = (List<ForumAdminsBean>) intent.getSerializableExtra("forumAdmins2");
    }

    @Override
    protected void findViewById() {
        tv_title = (TextView) findViewById(R.id.app_top_banner_centre_text);
        tv_back = (TextView) findViewById(R.id.app_top_banner_left_text);
        lv_officialCarclubList = (ListView) findViewById(R.id.lv_officialCarclubList);
        mExceptionView = (CustomException) findViewById(R.id.exceptionView);
        iv_banner = (ImageView) findViewById(R.id.iv_banner);

        // Both headers are inflated once and kept, and loadData attaches or detaches them on each
        // response. Their child views are found here, even before the headers are in the list.
        headerView = LayoutInflater.from(this).inflate(R.layout.lib_activity_official_car_club_list_header, null);
        recommendHeaderView = LayoutInflater.from(this).inflate(R.layout.lib_activity_official_car_club_list_recommend_header, null);
        tv_currentLocCarClub = (TextView) recommendHeaderView.findViewById(R.id.tv_currentLocCarClub);
        tv_currentLocClub = (TextView) recommendHeaderView.findViewById(R.id.tv_currentLocClub);
        llayout_haveJoinedCarClub = (LinearLayout) headerView.findViewById(R.id.llayout_haveJoinedCarClub);

        logo = (ImageView)findViewById(R.id.iv_bbs_logo);
        admin = (TextView) findViewById(R.id.tv_circle_admin);
        tvSigned = (TextView) findViewById(R.id.tv_sign);
        tv_sign = (TextView) findViewById(R.id.tv_btn_signed);

        // The click passes three gates. With no network it shows a toast. While logged out it
        // opens login. While logged in it calls sign() only if today is not already marked signed,
        // so repeat taps after success do nothing.
        tvSigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastUtils.showShort(mContext, "网络异常");
                } else {
                    if (AccountUtils.isLogin(getApplicationContext())) {
                        if (!signState)
                            sign();
                    } else {
                        IntentUtils.startLoginActivityForResult(OfficialCarClubListActivity.this, LOGIN_REQUEST, null);
                    }
                }
            }
        });
        // Opens the list of signed-in users for this forum. The forum id is passed under the key
        // "forumId".
        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(OfficialCarClubListActivity.this,LibConfig.LIB_SIGNE_SEE,"event",null,0,null,null,null);
                Bundle bundle = new Bundle();
                bundle.putString("forumId", mForumId);
                IntentUtils.startActivity(OfficialCarClubListActivity.this, SignedListActivity.class, bundle);
            }
        });
        tvSignin = (TextView) findViewById(R.id.tv_signin);
        adminListView = (HorizontalListView) findViewById(R.id.hl_single_bbs_webmaster);
        allModerators = (FlexboxLayout) findViewById(R.id.allModerator);
        allModerators.setFlexDirection(0);
        allModerators.setFlexWrap(1);
        // This handler takes positions from forumAdminsBeanList. With a non-empty list it opens
        // the user page of the tapped moderator. With an empty list it opens PostsActivity with a
        // fixed id instead.
        adminListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (forumAdminsBeanList == null || forumAdminsBeanList.size() <= 0) {
                    admin.setText("暂无版主");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "5037173");
                    IntentUtils.startActivity(OfficialCarClubListActivity.this, PostsActivity.class, bundle);
                } else {
                    admin.setText("版主:");
                        // The user-page screen is looked up at runtime under the key
                        // "otherCenter". If nothing is registered there, the tap does nothing.
                        Class<?> clazz = ClassConfig.classMap.get("otherCenter");
                        if (clazz != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", forumAdminsBeanList.get(position).getUid() + "");
                            IntentUtils.startActivity(OfficialCarClubListActivity.this, clazz, bundle);
                            Mofang.onEvent(OfficialCarClubListActivity.this, "bbs_topic", "他人主页");
                        }
                }

            }
        });
    }

    @Override
    protected void setListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The retry control on the error view reloads with isReload true, so a network failure
        // also shows a toast. Loads started from onResume pass false and skip it.
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(true);
            }
        });
    }

    /**
     * Builds the title, the adapter, the images and the moderator row from the extras. It depends
     * on obtainIntent having filled gfClubName, mForumId, logos, bannerPic and the moderator
     * lists.
     */
    @Override
    protected void init() {
        // A trailing two-character forum or branch suffix is stripped for display. For example,
        // "ABC论坛" has length 5, and substring(0, 3) gives "ABC". Any other name, including null,
        // is used as given.
        if (gfClubName != null && (gfClubName.endsWith("论坛")
                || gfClubName.endsWith("分会"))) {
            forumName = gfClubName.substring(0, gfClubName.length() - 2);
            tv_title.setText(forumName);
        } else {
            forumName = gfClubName;
            tv_title.setText(gfClubName);
        }
        // If stripping leaves an empty string, as for a name that is only the suffix, forumName
        // falls back to the full gfClubName. A null name stays null.
        if (!TextUtils.isEmpty(forumName)) {
        } else {
            forumName = gfClubName;
        }
        tv_back.setText("");

        // The series id and city id are read here rather than in obtainIntent. cityId must be set
        // before onResume decides whether to run the location lookup.
        Intent intent = getIntent();
        if (intent != null) {
            seriesId = intent.getIntExtra("seriesId", 0);
            cityId = intent.getStringExtra("cityId");
        }

        // The adapter gets the display name and the forum id now. Its list data arrives later
        // through setAllCarClubLists when loadData gets a response.
        adapter = new OfficialCarClubListAdapter(this, forumName);
        adapter.setmForumId(mForumId);
        lv_officialCarclubList.setAdapter(adapter);
        // Both images fall back to local placeholder drawables. The listeners are empty, so a
        // failed load only leaves the placeholder in place.
        ImageLoader.load(logos, logo, R.drawable.app_thumb_default_80_60, -1, new ImageLoadingListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        ImageLoader.load(bannerPic, iv_banner, R.drawable.iv_banner_default, -1, new ImageLoadingListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        tvSigned.setVisibility(View.VISIBLE);
        initModerator(forumAdminsBeanList, forumAdmins2BeanList);
    }

    /**
     * 初始化版主
     *
     * @param forumAdminsBeanList
     * @param forumAdmins2BeanList
     */
    private void initModerator(List<ForumAdminsBean> forumAdminsBeanList, List<ForumAdminsBean> forumAdmins2BeanList) {
        // The shared forumAdmins reference is replaced by the list passed in. The flex container
        // is cleared before views are added, so calling this again rebuilds the row and does not
        // append duplicates.
        if (forumAdmins != null && forumAdmins.size() > 0) forumAdmins.clear();
        forumAdmins = forumAdminsBeanList;

        if (forumAdmins != null && forumAdmins.size() > 0) {
            admin.setText("版主：");
        } else {
            admin.setText("暂无版主  ");
        }
        allModerators.removeAllViews();

        // Each moderator becomes a blue 14sp text link, with 10dp of right padding to separate
        // names as the flex container wraps them. A tap opens that user's page through the screen
        // registered under "otherCenter".
        if (forumAdmins != null && forumAdmins.size() > 0) {
            for (final ForumAdminsBean forumAdminsBean : forumAdmins) {
                TextView tv_moderator = new TextView(this);
                tv_moderator.setTextSize(14);
                tv_moderator.setPadding(0, 0, DisplayUtils.convertDIP2PX(this, 10), 0);
                tv_moderator.setTextColor(Color.parseColor("#007adf"));
                tv_moderator.setText(forumAdminsBean.getNickname());
                tv_moderator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Class<?> clazz = ClassConfig.classMap.get("otherCenter");
                        if (clazz != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", forumAdminsBean.getUid() + "");
                            IntentUtils.startActivity(OfficialCarClubListActivity.this, clazz, bundle);
                            Mofang.onEvent(OfficialCarClubListActivity.this, "bbs_topic", "他人主页");
                        }
                    }
                });
                allModerators.addView(tv_moderator);
            }
        } else {
            // With no moderators, a single "apply now" link is shown. It opens PostsActivity with
            // the same fixed id the list's empty case uses.
            final TextView tv_moderator = new TextView(this);
            tv_moderator.setTextColor(Color.parseColor("#007adf"));
            tv_moderator.setText("立即申请");
            tv_moderator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "5037173");
                    IntentUtils.startActivity(OfficialCarClubListActivity.this, PostsActivity.class, bundle);
                }
            });
            allModerators.addView(tv_moderator);
        }
    }

    /**
     * Fetches the club list for mForumId and cityId and routes the outcome to the list, the
     * headers or the error view. isReload is true only when called from the error view's retry
     * control.
     */
    private void loadData(boolean isReload) {
        // Offline, the list is hidden and the error view shows a network error. The toast appears
        // only for a user-triggered retry, so a resume while offline shows only the error view.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            lv_officialCarclubList.setVisibility(View.GONE);
            if (isReload) {
                cn.com.fentara.android.bbs.browser.utils.ToastUtils.show(this, "网络异常",
                        Toast.LENGTH_SHORT);
            }
            mExceptionView.loaded();
            cn.com.fentara.android.bbs.browser.utils.ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));

        } else {
            mExceptionView.loading();

            Map<String, String> headers = new HashMap<String, String>();
            UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(Urls.OFFICIAL_CAR_CLUB_LIST).param("forumId",
                    mForumId).param("cityId", cityId);
            // A logged-in account adds its session id as a Cookie header and its user id as a
            // query parameter. This lets the response include the user's joined clubs. An empty
            // session id sends the request anonymously.
            if (AccountUtils.isLogin(getApplicationContext())) {
                Account account = AccountUtils.getLoginAccount(this);
                if (TextUtils.isEmpty(account.getSessionId())) {
                } else {
                    headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
                    urlBuilder.param("userId", account.getUserId());
                }
            }

            String url = urlBuilder.build();
            // The request is forced to the network and never served from cache, so each resume
            // reflects current membership. doInBackground returns null, so the JSON is parsed in
            // onResponse.
            HttpManager.getInstance().asyncRequest(
                    url,
                    new RequestCallBackHandler() {
                        @Override
                        public void onFailure(int status, Exception e) {
                            // On failure the list is hidden and the error is reported twice: once
                            // as a toast and once in the error view.
                            mExceptionView.loaded();

                            lv_officialCarclubList.setVisibility(View.GONE);
                            cn.com.fentara.android.bbs.browser.utils.ToastUtils.exceptionToast(OfficialCarClubListActivity.this, e);
                            cn.com.fentara.android.bbs.browser.utils.ToastUtils.exceptionToastWithView(mExceptionView, e);
                        }

                        @Override
                        public Object doInBackground(HttpManager.PCResponse pcResponse) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object status, HttpManager.PCResponse response) {
                            mExceptionView.loaded();

                            // A response that does not parse to OfficialCarClubList is ignored
                            // apart from ending the loading state. The list and headers then keep
                            // whatever the previous load set.
                            final OfficialCarClubList officialCarClubList = JsonUtils.fromJson(response.getResponse(), OfficialCarClubList.class);
                            if (officialCarClubList != null) {
                                List<OfficialCarClubList.MyCarClubList> myGfClubs = officialCarClubList.getMyGfClubs();
                                // The joined-clubs header appears only for a logged-in user with
                                // at least one joined club. The remove before add keeps a repeat
                                // load from attaching the same header twice.
                                if (myGfClubs != null && myGfClubs.size() > 0 && AccountUtils.isLogin(OfficialCarClubListActivity.this)) {
                                    lv_officialCarclubList.removeHeaderView(headerView);
                                    lv_officialCarclubList.addHeaderView(headerView);
                                    initHaveJoinedCarClub(myGfClubs);
                                } else {
                                    lv_officialCarclubList.removeHeaderView(headerView);
                                }

                                // An empty or missing club list hides the list and shows the
                                // generic empty state, with null passed as the exception. The
                                // joined and suggested headers are still updated below.
                                List<OfficialCarClubList.AllCarClubList> allCarClubLists = officialCarClubList.getGfClubs();
                                if (allCarClubLists != null && allCarClubLists.size() > 0) {
                                    lv_officialCarclubList.setVisibility(View.VISIBLE);
                                    adapter.setAllCarClubLists(allCarClubLists);
                                } else {
                                    lv_officialCarclubList.setVisibility(View.GONE);

                                    cn.com.fentara.android.bbs.browser.utils.ToastUtils.exceptionToast(OfficialCarClubListActivity.this, null);
                                    cn.com.fentara.android.bbs.browser.utils.ToastUtils.exceptionToastWithView(mExceptionView, null);
                                }

                                // A suggested club is offered only when the server reports no club
                                // for the user's location, the user has not joined one, and a
                                // suggested club name exists. Otherwise the suggestion header is
                                // detached.
                                boolean hasTargetClub = officialCarClubList.isHasTargetClub();
                                boolean isJoin = officialCarClubList.isJoin();
                                if (!hasTargetClub && !isJoin
                                        && !TextUtils.isEmpty(officialCarClubList.getClubName())) {
                                    lv_officialCarclubList.removeHeaderView(recommendHeaderView);
                                    lv_officialCarclubList.addHeaderView(recommendHeaderView);

                                    // These values are captured as finals for the click handler.
                                    // The suggested club opens with the forum id from the
                                    // response, not mForumId.
                                    final int gfClubId = officialCarClubList.getClubId();
                                    final String clubName = officialCarClubList.getClubName();
                                    String provinceName = officialCarClubList.getProvinceName();
                                    final int forumId = officialCarClubList.getForumId();

                                    // The message reads "no {province}{forum} car club yet, you
                                    // can join this one first". The link text is the suggested
                                    // club name followed by ">>".
                                    tv_currentLocCarClub.setText("暂无" + provinceName + forumName + "车友会，你可以先加入");
                                    tv_currentLocClub.setText(clubName + ">>");
                                    tv_currentLocClub.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle param = new Bundle();
                                            param.putInt("gfClubId", gfClubId);
                                            param.putString("gfClubName", clubName);
                                            param.putString("forumId", String.valueOf(forumId));
                                            IntentUtils.startActivity(OfficialCarClubListActivity.this, OfficialCarClubHomeActivity.class, param);
                                        }
                                    });
                                } else {
                                    lv_officialCarclubList.removeHeaderView(recommendHeaderView);
                                }
                            }

                        }

                    }, HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.GET, url, headers, null);
        }
    }

    /**
     * Rebuilds the joined-clubs header: a bold grey title, a divider, then one tappable row per
     * club with dividers only between rows. Each row opens that club's home screen with mForumId.
     */
    private void initHaveJoinedCarClub(List<OfficialCarClubList.MyCarClubList> myGfClubs) {
        int myGfClubsSize = myGfClubs.size();

        // The container is emptied first because loadData can run on every resume. Without this,
        // rows would pile up.
        llayout_haveJoinedCarClub.removeAllViews();
        //标题
        LinearLayout.LayoutParams tvTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(this, 36));
        final TextView tv_havaJoinedTitle = new TextView(this);
        tv_havaJoinedTitle.setPadding(DisplayUtils.convertDIP2PX(this, 12), 0, DisplayUtils.convertDIP2PX(this, 12), 0);
        tv_havaJoinedTitle.setLayoutParams(tvTitleParams);
        tv_havaJoinedTitle.setText("加入的官方车友会");
        tv_havaJoinedTitle.setTextSize(14);
        tv_havaJoinedTitle.setTextColor(Color.parseColor("#777777"));
        tv_havaJoinedTitle.setGravity(Gravity.CENTER_VERTICAL);
        TextPaint textPaint = tv_havaJoinedTitle.getPaint();
        textPaint.setFakeBoldText(true);
        llayout_haveJoinedCarClub.addView(tv_havaJoinedTitle);

        //分割线
        TextView tvDivider = new TextView(this);
        tvDivider.setBackgroundColor(Color.parseColor("#e9e9eb"));
        LinearLayout.LayoutParams tvDividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(this, 0.5f));
        tvDividerParams.leftMargin = DisplayUtils.convertDIP2PX(this, 12);
        tvDividerParams.rightMargin = DisplayUtils.convertDIP2PX(this, 12);
        tvDivider.setLayoutParams(tvDividerParams);
        llayout_haveJoinedCarClub.addView(tvDivider);

        // Each row pairs a weighted name view that fills the width with a status view at the right
        // end. A tap passes the club id and name together with this screen's forum id.
        for (int i = 0; i < myGfClubsSize; i++) {
            final OfficialCarClubList.MyCarClubList myCarClubList = myGfClubs.get(i);

            LinearLayout llayout_carClub = new LinearLayout(this);
            TextView tv_carClubName = new TextView(this);
            TextView tv_applyStatus = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(this, 50));
            params.weight = 1;
            tv_carClubName.setText(myCarClubList.getGfClubName());
            tv_carClubName.setLayoutParams(params);
            tv_carClubName.setGravity(Gravity.CENTER_VERTICAL);
            tv_carClubName.setTextSize(16);
            tv_carClubName.setTextColor(Color.parseColor("#333333"));

            // Join status 0 shows the grey "under review" label, and 1 hides the label. Any other
            // value leaves the label visible with no text.
            int applyStatus = myCarClubList.getJoinStatus();
            if (applyStatus == 0) {
                tv_applyStatus.setVisibility(View.VISIBLE);
                tv_applyStatus.setText("审核中");
            } else if (applyStatus == 1) {
                tv_applyStatus.setVisibility(View.GONE);
            }
            tv_applyStatus.setGravity(Gravity.CENTER_VERTICAL);
            tv_applyStatus.setTextSize(14);
            tv_applyStatus.setTextColor(Color.parseColor("#aaaaaa"));

            llayout_carClub.setOrientation(LinearLayout.HORIZONTAL);
            llayout_carClub.setPadding(DisplayUtils.convertDIP2PX(this, 12), 0, DisplayUtils.convertDIP2PX(this, 12), 0);
            llayout_carClub.addView(tv_carClubName);
            llayout_carClub.addView(tv_applyStatus);
            llayout_carClub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle param = new Bundle();
                    param.putInt("gfClubId", myCarClubList.getGfClubId());
                    param.putString("gfClubName", myCarClubList.getGfClubName());
                    param.putString("forumId", mForumId);
                    IntentUtils.startActivity(OfficialCarClubListActivity.this, OfficialCarClubHomeActivity.class, param);
                }
            });

            llayout_haveJoinedCarClub.addView(llayout_carClub);

            TextView tv_divider = new TextView(this);
            tv_divider.setBackgroundColor(Color.parseColor("#e9e9eb"));
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(this, 0.5f));
            dividerParams.leftMargin = DisplayUtils.convertDIP2PX(this, 12);
            dividerParams.rightMargin = DisplayUtils.convertDIP2PX(this, 12);
            tv_divider.setLayoutParams(dividerParams);

            // Dividers go only between rows. For 3 clubs, dividers follow rows 0 and 1 but not row
            // 2; the last divider is created and left unused.
            if (i < myGfClubsSize - 1) {
                llayout_haveJoinedCarClub.addView(tv_divider);
            }
        }
    }

    /**
     * The single place that maps a sign state to the button's text, its background and the
     * signState field.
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
     * Sends today's sign-in for mForumId once a login is confirmed. Logged out, it opens login
     * instead.
     */
    private void sign() {

        Mofang.onExtEvent(this, LibConfig.LIB_SIGNE_btn, "event", null, 0, null, null, null);
        if (!AccountUtils.isLogin(this)) {
            IntentUtils.startLoginActivityForResult(this, LOGIN_REQUEST, null);
        } else {
            SignService.sign(getApplicationContext(), mForumId, new RequestCallBackHandler() {
                @Override
                public void onFailure(int status, Exception e) {
                    ToastUtils.showShort(getApplicationContext(), "网络异常");
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }

                @Override
                public void onResponse(Object status, HttpManager.PCResponse response) {
                    if (response != null) {
                        String json = response.getResponse();
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                // The click is re-enabled as soon as a non-empty body arrives,
                                // since signState() disables it during its own query.
                                tvSigned.setClickable(true);
                                JSONObject jsonObject = new JSONObject(json);
                                // This local int shadows the boolean field of the same name, so
                                // the field must be written through
                                // OfficialCarClubListActivity.this.
                                int signState = jsonObject.optInt("status");
                                String desc = jsonObject.optString("desc");
                                if (!TextUtils.isEmpty(desc)) {
                                }
                                // Status 0 means the sign-in succeeded, and 2 means the user had
                                // already signed in today. Both count as signed, with different
                                // toasts. Any other status shows a retry toast and marks the user
                                // unsigned.
                                if (signState == 0 || signState == 2) {//签到成功 && 已经签到
                                    OfficialCarClubListActivity.this.signState = true;
                                    if (signState == 0) {
                                        cn.com.fentara.android.bbs.browser.utils.ToastUtils.showShortCenter(getApplicationContext(), "签到成功，认证车主连续签到领更多金币");
                                    } else {
                                        cn.com.fentara.android.bbs.browser.utils.ToastUtils.showShortCenter(getApplicationContext(), "今天已签到");
                                    }
                                } else {
                                    cn.com.fentara.android.bbs.browser.utils.ToastUtils.showShortCenter(getApplicationContext(), "签到失败，请稍后重试");
                                    OfficialCarClubListActivity.this.signState = false;
                                }
                                // The button is refreshed from the field after either branch. A
                                // JSON parse error lands in the empty catch and leaves both the
                                // button and the field unchanged.
                                displaySignState(OfficialCarClubListActivity.this.signState);
                            } catch (Exception e) {
                            }

                        }
                    }
                }

            });
        }
    }

    /**
     * Asks the server whether the user has signed in today and updates the button to match. The
     * button is not clickable while the query is in flight, so a tap cannot send a sign-in against
     * stale state.
     */
    private void signState() {
        tvSigned.setClickable(false);
        SignService.isSigned(getApplicationContext(), mForumId, new RequestCallBackHandler() {
            @Override
            public void onFailure(int status, Exception e) {
                tvSigned.setClickable(true);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object status, HttpManager.PCResponse response) {
                // Both the failure path and the response path re-enable the click. A parse error
                // re-enables it again in the catch.
                tvSigned.setClickable(true);
                if (response != null) {
                    String json = response.getResponse();
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int result = jsonObject.optInt("status");
                            boolean hasCheckedIn = jsonObject.optBoolean("hasCheckedIn");
                            String desc = jsonObject.optString("desc");

                            // Only hasCheckedIn drives the display; status and desc are read but
                            // not used. A missing flag reads as false, which shows the button as
                            // not yet signed.
                            displaySignState(hasCheckedIn);
                            if (hasCheckedIn) {
                                isSigned = 1;
                            } else {
                                isSigned = 0;
                            }

                            if (!TextUtils.isEmpty(desc)) {
                            }
                        } catch (Exception e) {
                            tvSigned.setClickable(true);
                        }

                    }

                }

            }

        });
    }

    /**
     * Runs on every return to this screen, so the list and the sign state are refreshed after
     * visits to other screens. A known city id loads at once; an unknown one goes through location
     * first. The sign-state query runs only for a logged-in user.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!TextUtils.isEmpty(cityId) && !"0".equals(cityId)){
            loadData(false);
        }else {
            getCurrentCityId();
        }

        if (AccountUtils.isLogin(OfficialCarClubListActivity.this)) {
            signState();
        }
        isFirst = false;

        Mofang.onResume(this, "官方车友会列表页");
        Mofang.onExtEvent(this, LibConfig.OFFICIAL_CAR_CLUB_LIST, "page", null, 0, null, null, null);

    }
    /**
     * Gets the device's city name, matches it against the server's city list to fill cityId, then
     * loads the list. Each branch of these callbacks ends in loadData(false), so the list still
     * loads when location or the city lookup fails. cityId then keeps its previous value.
     */
    private void getCurrentCityId() {
        FentaRaLocationService.startLocation(this, new FentaRaLocationService.LocationSuccessListener() {
            @Override
            public void onLocationResult(FentaRaLocationService.LocationResult result) {
                final String currentCity = result.getCity();//当前城市
                if (!TextUtils.isEmpty(currentCity)) {
                    FentaRaLocationService.getCityInfos(new FentaRaLocationService.CurrentCityListener() {
                        @Override
                        public void onSuccess(List<CityInfo> cityInfos) {
                            if (cityInfos != null && cityInfos.size() > 0) {

                                for (CityInfo cityInfo : cityInfos) {
                                    if (cityInfo != null && !TextUtils.isEmpty(cityInfo.getCity())) {
                                        // Matching is by substring: the first city whose name
                                        // appears inside the located name wins. For example, a
                                        // located "广州市" matches an entry "广州", and that entry's
                                        // area id becomes cityId.
                                        if (currentCity.contains(cityInfo.getCity())) {//定位城市在城市列表包含关系
                                            cityId = cityInfo.getAreaId();
                                            break;
                                        }
                                    }
                                }
                                loadData(false);
                            } else {
                                loadData(false);
                            }
                        }

                        @Override
                        public void onFailure() {
                            loadData(false);
                        }
                    });
                } else {
                    loadData(false);
                }
            }
        });
    }
    /**
     * Ends the page-view tracking that onResume starts.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
}
