/*
 * Shows the official car-club list for one forum, along with that forum's banner, logo, moderators
 * and sign-in button. Forum id, name, images and moderator lists come from the launching intent
 * and are bound to views before init runs. Each onResume fetches the club list, first resolving a
 * city id from the device location when none was passed. It also queries sign-in state when a user
 * is logged in. The list response fills the adapter and may add two list headers: the clubs the
 * user has joined and a recommended club. Sign-in replies update the shared signState flag through
 * displaySignState, which gates further sign calls.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.OfficialCarClubListAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.WebmasterAdapter;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.CityInfo;
import cn.com.fentara.android.bbs.browser.module.model.ForumAdminsBean;
import cn.com.fentara.android.bbs.browser.module.model.OfficialCarClubList;
import cn.com.fentara.android.bbs.browser.module.widget.HorizontalListView;
import cn.com.fentara.android.bbs.browser.service.FentaRaLocationService;
import cn.com.fentara.android.bbs.browser.service.SignService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.FlexboxLayout;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 官方车友会列表页
 *
 */
public class OfficialCarClubListActivity extends BaseStartActivity {
    /**
     * Logo image URL from the intent extra "logo", loaded into the top logo view in init.
     */
    String logos; // logo
    /**
     * Forum id from the intent; sent with the list request, sign-in calls, the signed-list page
     * and the adapter.
     */
    String mForumId; // bbs  id
    String bannerPic;   // banner  pic
    /**
     * Raw club name from the intent; init derives forumName and the title from it.
     */
    private String gfClubName;
    private String forumName;  // forum name
    private ListView lv_officialCarclubList;
    private TextView tv_back;
    private TextView tv_title;
    private OfficialCarClubListAdapter adapter;
    private CustomException mExceptionView;
    private View headerView;
    private View recommendHeaderView;
    private LinearLayout llayout_haveJoinedCarClub;
    private ImageView iv_banner;
    private ImageView logo;
    private int seriesId;
    /**
     * Area id for the list request; when empty or "0", onResume resolves it from location, and
     * getCurrentCityId may overwrite it.
     */
    private String cityId;
    private TextView tv_currentLocCarClub;
    private TextView tv_currentLocClub;
    public static final String TEXT_SIGNED = "已签到";
    /**
     * True once the forum is known to be signed today; while true, clicks on the sign button do
     * not call sign().
     */
    private boolean signState = false;
    /**
     * List currently rendered in the moderator flexbox, replaced on each initModerator call.
     */
    private List<ForumAdminsBean> forumAdmins;
    private HorizontalListView adminListView;
    private FlexboxLayout allModerators;
    /**
     * Moderators from the intent extra "forumAdmins"; the horizontal list click handler indexes
     * into it by row position.
     */
    List<ForumAdminsBean> forumAdminsBeanList;
    private TextView admin;
    /**
     * Set to 1 or 0 from the hasCheckedIn flag in the sign-state reply.
     */
    int isSigned;
    private TextView tv_sign;
    private TextView tvSigned;
    private TextView tvSignin;
    List<ForumAdminsBean> forumAdmins2BeanList;
    private WebmasterAdapter webmasterAdapter;

    /**
     * Request code passed when the login screen is started for a result.
     */
    public static int LOGIN_REQUEST = 1002;
    public static final String TEXT_SIGN = "马上签到";
    private boolean isFirst=true;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.lib_activity_official_car_club_list);
        // Intent values must be read here because init builds the title and moderator views from
        // them.
        obtainIntent();
    }
    /**
     * 获取intent值
     */
    private void obtainIntent(){
        final Intent intent = getIntent();
        logos = intent.getStringExtra("logo");
        mForumId = intent.getStringExtra("mForumId");
        bannerPic = intent.getStringExtra("bannerPic");
        gfClubName=intent.getStringExtra("gfClubName");
        // Unchecked cast of a serializable extra; a missing extra gives null, which initModerator
        // treats as having no moderators.
        forumAdminsBeanList= (List<ForumAdminsBean>) intent.getSerializableExtra("forumAdmins");
        forumAdmins2BeanList= (List<ForumAdminsBean>) intent.getSerializableExtra("forumAdmins2");

    }

    @Override
    protected void findViewById() {
        tv_title = (TextView) findViewById(R.id.app_top_banner_centre_text);
        tv_back = (TextView) findViewById(R.id.app_top_banner_left_text);
        lv_officialCarclubList = (ListView) findViewById(R.id.lv_officialCarclubList);
        mExceptionView = (CustomException) findViewById(R.id.exceptionView);
        iv_banner = (ImageView) findViewById(R.id.iv_banner);
        // Both headers are inflated without a parent and are only attached to the list when a
        // response calls for them.
        headerView = LayoutInflater.from(this).inflate(R.layout.lib_activity_official_car_club_list_header, null);
        recommendHeaderView = LayoutInflater.from(this).inflate(R.layout.lib_activity_official_car_club_list_recommend_header, null);
        tv_currentLocCarClub = (TextView) recommendHeaderView.findViewById(R.id.tv_currentLocCarClub);
        tv_currentLocClub = (TextView) recommendHeaderView.findViewById(R.id.tv_currentLocClub);
        llayout_haveJoinedCarClub = (LinearLayout) headerView.findViewById(R.id.llayout_haveJoinedCarClub);
        logo= (ImageView) findViewById(R.id.iv_bbs_logo);
        admin= (TextView) findViewById(R.id.tv_circle_admin);
        tvSigned = (TextView) findViewById(R.id.tv_sign);
        tv_sign= (TextView) findViewById(R.id.tv_btn_signed);
        // Sign button click checks the network first, then either signs (if logged in and not yet
        // signed) or opens login for a result.
        tvSigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastUtils.showShort(mContext, "网络异常");
                    return;
                }
                if (AccountUtils.isLogin(getApplicationContext())) {
                    // After a successful sign-in, signState stays true, so repeat taps do nothing
                    // until a state query reports otherwise.
                    if (!signState) {
                        sign();
                    }
                } else {
                    IntentUtils.startLoginActivityForResult(OfficialCarClubListActivity.this,LOGIN_REQUEST, null);
                }
            }
        });
        // Opens the signed-users list for this forum and records a Mofang event first.
        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(OfficialCarClubListActivity.this, LibConfig.LIB_SIGNE_SEE, "event", null, 0, null, null, null);
                Bundle bundle = new Bundle();
                bundle.putString("forumId",mForumId);
                IntentUtils.startActivity(OfficialCarClubListActivity.this, SignedListActivity.class, bundle);
            }
        });
        tvSignin= (TextView) findViewById(R.id.tv_signin);

        adminListView = (HorizontalListView) findViewById(R.id.hl_single_bbs_webmaster);
        allModerators =(FlexboxLayout)findViewById(R.id.allModerator);
        // row direction, wrapping
        allModerators.setFlexDirection(0);
        allModerators.setFlexWrap(1);
        // With a non-empty intent moderator list, a tap opens the user center registered as
        // "otherCenter" in ClassConfig.classMap, passing the uid; if no class is registered,
        // nothing opens.
        adminListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(forumAdminsBeanList!=null&&forumAdminsBeanList.size()>0){
                    admin.setText("版主:");
                    Class aClass= ClassConfig.classMap.get("otherCenter");
                    if(aClass!=null){
                        Bundle bundle=new Bundle();
                        // Concatenating with "" turns the uid into the string the bundle expects.
                        bundle.putString("userId",forumAdminsBeanList.get(i).getUid()+"");
                        IntentUtils.startActivity(OfficialCarClubListActivity.this, aClass, bundle);
                    }
                }else{
                    // With no moderators, a tap opens PostsActivity with a fixed post id instead.
                    admin.setText("暂无版主");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "5037173");
                    IntentUtils.startActivity(OfficialCarClubListActivity.this, PostsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A retry from the exception view passes showError true, so a retry while offline also
        // shows a toast.
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(true);
            }
        });
    }

    @Override
    protected void init() {
        // Strips a trailing two-character suffix when the name ends with either of the two checked
        // suffixes, e.g. "ABC论坛" becomes "ABC"; a null name skips this and stays null.
        if (gfClubName!=null&&(gfClubName.endsWith("论坛") || gfClubName.endsWith("分会"))) {
            forumName = gfClubName.substring(0, gfClubName.length() - 2);
            tv_title.setText(forumName);
        }else{
            forumName = gfClubName;
            tv_title.setText(gfClubName);
        }
        // If the name was only the suffix, stripping leaves it empty, so the full name is used
        // instead.
        if(TextUtils.isEmpty(forumName)){
            forumName=gfClubName;
        }
        tv_back.setText("");
        final Intent intent = getIntent();
        if(intent!=null){
            // seriesId defaults to 0 when the extra is absent.
            seriesId= intent.getIntExtra("seriesId", 0);
            cityId = intent.getStringExtra("cityId");
        }
        // The adapter receives the display name and the forum id before it is attached to the
        // list.
        adapter=new OfficialCarClubListAdapter(this,forumName);
        adapter.setmForumId(mForumId);
        lv_officialCarclubList.setAdapter(adapter);
        // Loads the logo with a default drawable as placeholder; the listeners are empty, so load
        // results change nothing here.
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
        // The sign button is shown whether or not a user is logged in; its click handler routes
        // logged-out users to login.
        tvSigned.setVisibility(View.VISIBLE);
        // Reads fields filled by obtainIntent, so it depends on that running first.
        initModerator(forumAdminsBeanList,forumAdmins2BeanList);
    }
    /**
     * 获取版主
     */
    private void initModerator(final List<ForumAdminsBean> forumAdmins, List<ForumAdminsBean> forumAdmins2) {
        // Empties the previously held list before replacing the reference.
        if (this.forumAdmins != null && this.forumAdmins.size() > 0) {
            this.forumAdmins.clear();
        }
        this.forumAdmins = forumAdmins;
        // The label switches between the moderator prefix and the "no moderator" text by whether
        // the new list has entries.
        if (this.forumAdmins != null && this.forumAdmins.size() > 0) {
            admin.setText("版主：");
        } else {
            admin.setText("暂无版主  ");
        }
        // Clearing first keeps repeated calls from adding duplicate name views.
        allModerators.removeAllViews();
        if (this.forumAdmins != null && this.forumAdmins.size() > 0) {
            for (ForumAdminsBean forumAdminsBean : this.forumAdmins) {
                TextView aa = new TextView(this);
                aa.setTextSize(14);
                // Right padding of 10dp spaces the names apart inside the wrapping row.
                aa.setPadding(0, 0, DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 10), 0);
                aa.setTextColor(Color.parseColor("#007adf"));
                aa.setText(forumAdminsBean.getNickname());
                aa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Class aClass = ClassConfig.classMap.get("otherCenter");
                        if (aClass != null) {
                            Bundle bundle = new Bundle();
                            // Each click listener captures its own loop bean, so every name opens
                            // that moderator's user center.
                            bundle.putString("userId", forumAdminsBean.getUid() + "");
                            IntentUtils.startActivity(OfficialCarClubListActivity.this, aClass, bundle);
                        }
                    }
                });
                allModerators.addView(aa);
            }
        } else {
            // Without moderators, a single apply link is added; it opens PostsActivity with the
            // same fixed id used by the list click.
            TextView aa = new TextView(this);
            aa.setTextColor(Color.parseColor("#007adf"));
            aa.setText("立即申请");
            aa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "5037173");
                    IntentUtils.startActivity(OfficialCarClubListActivity.this, PostsActivity.class, bundle);
                }
            });
            allModerators.addView(aa);
        }
    }

    /**
     * showError only controls the offline toast; the exception view shows the error in both cases.
     */
    private void loadData(final boolean showError) {
        if (!NetworkUtils.isNetworkAvailable(OfficialCarClubListActivity.this)) {
            lv_officialCarclubList.setVisibility(View.GONE);
            if (showError) {
                cn.com.fentara.android.bbs.browser.utils.ToastUtils.show(OfficialCarClubListActivity.this, "网络异常", 0);
            }
            // Ends the loading state before the error is shown in the view.
            mExceptionView.loaded();
            cn.com.fentara.android.bbs.browser.utils.ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
            return;
        }
        mExceptionView.loading();
        final Map<String, String> headers = new HashMap<String, String>();
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.OFFICIAL_CAR_CLUB_LIST).param("forumId", mForumId)
                .param("cityId", cityId);
        boolean isLogin = AccountUtils.isLogin(getApplicationContext());
        // The session cookie and userId are added only when the logged-in account has a non-empty
        // session id; otherwise the request goes out anonymous.
        if (isLogin) {
            Account account = AccountUtils.getLoginAccount(OfficialCarClubListActivity.this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
                builder.param("userId", account.getUserId());
            }
        }
        String url = builder.build();
        // The request is a forced-network GET. doInBackground returns null, so all parsing happens
        // in onResponse from the raw body.
        HttpManager.getInstance().asyncRequest(url,
                new RequestCallBackHandler() {
                    public Object doInBackground(HttpManager.PCResponse httpResponse) {
                        return null;
                    }

                    public void onResponse(Object result, HttpManager.PCResponse httpResponse) {
                        // Loading ends before parsing, so a body that parses to null still clears
                        // the spinner but leaves the list as it was.
                        mExceptionView.loaded();
                        final OfficialCarClubList officialCarClubList = JsonUtils.fromJson(httpResponse.getResponse(), OfficialCarClubList.class);
                        if (officialCarClubList != null) {
                            final List<OfficialCarClubList.MyCarClubList> myGfClubs = officialCarClubList.getMyGfClubs();
                            // The joined-clubs header needs a non-empty list and a user still
                            // logged in when the reply arrives.
                            if (myGfClubs != null && myGfClubs.size() > 0 && AccountUtils.isLogin(OfficialCarClubListActivity.this)) {
                                // Removing before adding keeps the header from being attached
                                // twice, since loadData runs on every resume.
                                lv_officialCarclubList.removeHeaderView(headerView);
                                lv_officialCarclubList.addHeaderView(headerView);
                                initHaveJoinedCarClub(myGfClubs);
                            } else {
                                lv_officialCarclubList.removeHeaderView(headerView);
                            }

                            final List<OfficialCarClubList.AllCarClubList> allCarClublists = officialCarClubList.getGfClubs();
                            if (allCarClublists != null && allCarClublists.size() > 0) {
                                lv_officialCarclubList.setVisibility(View.VISIBLE);
                                adapter.setAllCarClubLists(allCarClublists);
                            } else {
                                // An empty or missing club list hides the list and shows the
                                // generic error with a null exception.
                                lv_officialCarclubList.setVisibility(View.GONE);
                                cn.com.fentara.android.bbs.browser.utils.ToastUtils.exceptionToast(OfficialCarClubListActivity.this, null);
                                cn.com.fentara.android.bbs.browser.utils.ToastUtils.exceptionToastWithView(mExceptionView, null);
                            }

                            boolean hasTargetClub = officialCarClubList.isHasTargetClub();
                            boolean isJoined = officialCarClubList.isJoin();
                            // The recommend header appears only when the response has no target
                            // club, the user has not joined, and a club name is present.
                            if (!hasTargetClub && !isJoined && !TextUtils.isEmpty(officialCarClubList.getClubName())) {
                                lv_officialCarclubList.removeHeaderView(recommendHeaderView);
                                lv_officialCarclubList.addHeaderView(recommendHeaderView);
                                // Values are captured as finals so the click listener uses this
                                // response's club, not a later one.
                                final int gfClubId = officialCarClubList.getClubId();
                                final String clubName = officialCarClubList.getClubName();
                                String provinceName = officialCarClubList.getProvinceName();
                                final int forumId1 = officialCarClubList.getForumId();
                                // Builds the prompt text by joining the province name, forum name
                                // and fixed words; a missing province is concatenated as "null".
                                tv_currentLocCarClub.setText("暂无" + provinceName + forumName + "车友会，你可以先加入");
                                tv_currentLocClub.setText(clubName + ">>");
                                tv_currentLocClub.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("gfClubId", gfClubId);
                                        bundle.putString("gfClubName", clubName);
                                        // The forum id here comes from the response, whereas
                                        // joined-club rows pass this page's mForumId.
                                        bundle.putString("forumId", String.valueOf(forumId1));
                                        IntentUtils.startActivity(OfficialCarClubListActivity.this, OfficialCarClubHomeActivity.class, bundle);
                                    }
                                });
                            } else {
                                lv_officialCarclubList.removeHeaderView(recommendHeaderView);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, Exception e) {
                        // On failure the list is hidden and both the toast and the exception view
                        // get the exception.
                        mExceptionView.loaded();
                        lv_officialCarclubList.setVisibility(View.GONE);
                        cn.com.fentara.android.bbs.browser.utils.ToastUtils.exceptionToast(OfficialCarClubListActivity.this, e);
                        cn.com.fentara.android.bbs.browser.utils.ToastUtils.exceptionToastWithView(mExceptionView, e);
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                url, headers, null);
    }

    /**
     * Rebuilds the joined-clubs header from scratch: a title, a divider, then one row per club
     * with dividers between rows. For 3 clubs this gives title, divider, row, divider, row,
     * divider, row, which is 7 children.
     */
    private void initHaveJoinedCarClub(final List<OfficialCarClubList.MyCarClubList> myCarClubLists) {
        final int size = myCarClubLists.size();
        // Clearing first keeps rows from piling up across reloads.
        llayout_haveJoinedCarClub.removeAllViews();
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 36));
        TextView head2 = new TextView(OfficialCarClubListActivity.this);
        head2.setPadding(DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 12), 0, DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 12), 0);
        head2.setLayoutParams(headParams);
        head2.setText("加入的官方车友会");
        head2.setTextSize(14);
        head2.setTextColor(Color.parseColor("#777777"));
        head2.setGravity(Gravity.CENTER_VERTICAL);
        head2.getPaint().setFakeBoldText(true);
        llayout_haveJoinedCarClub.addView(head2);

        TextView fengejiangeView = new TextView(OfficialCarClubListActivity.this);
        fengejiangeView.setBackgroundColor(Color.parseColor("#e9e9eb"));
        // Divider height is 0.5dp converted to pixels, with 12dp side margins to match the row
        // padding.
        LinearLayout.LayoutParams fengejiangeViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 0.5f));
        fengejiangeViewParams.leftMargin=DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 12);
        fengejiangeViewParams.rightMargin=DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 12);
        fengejiangeView.setLayoutParams(fengejiangeViewParams);
        llayout_haveJoinedCarClub.addView(fengejiangeView);


        for (int i = 0; i < size; i++) {
            final OfficialCarClubList.MyCarClubList myCarClubList = myCarClubLists.get(i);
            LinearLayout ll = new LinearLayout(OfficialCarClubListActivity.this);
            TextView clubName = new TextView(OfficialCarClubListActivity.this);
            TextView reviewView = new TextView(OfficialCarClubListActivity.this);
            // Each row is 50dp high; weight 1 lets the name take the space left beside the review
            // label.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this,50));
            params.weight = 1;

            clubName.setText(myCarClubList.getGfClubName());
            clubName.setLayoutParams(params);
            clubName.setGravity(Gravity.CENTER_VERTICAL);
            clubName.setTextSize(16);
            clubName.setTextColor(Color.parseColor("#333333"));
            final int status = myCarClubList.getJoinStatus();
            // Status 0 shows the pending-review label and 1 hides it; any other value leaves the
            // label visible but empty.
            if (status == 0) {
                reviewView.setVisibility(View.VISIBLE);
                reviewView.setText("审核中");
            } else if (status == 1) {
                reviewView.setVisibility(View.GONE);
            }
            reviewView.setGravity(Gravity.CENTER_VERTICAL);
            reviewView.setTextSize(14);
            reviewView.setTextColor(Color.parseColor("#aaaaaa"));

            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setPadding(DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 12), 0, DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 12), 0);
            ll.addView(clubName);
            ll.addView(reviewView);
            // A row tap opens that club's home page with its id, its name and this page's forum
            // id.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("gfClubId", myCarClubList.getGfClubId());
                    bundle.putString("gfClubName", myCarClubList.getGfClubName());
                    bundle.putString("forumId", mForumId);
                    IntentUtils.startActivity(OfficialCarClubListActivity.this, OfficialCarClubHomeActivity.class, bundle);

                }
            });
            llayout_haveJoinedCarClub.addView(ll);

            TextView fengejiangeView1=new TextView(OfficialCarClubListActivity.this);
            fengejiangeView1.setBackgroundColor(Color.parseColor("#e9e9eb"));
            LinearLayout.LayoutParams fengejiangeViewParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 0.5f));
            fengejiangeViewParams1.leftMargin=DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 12);
            fengejiangeViewParams1.rightMargin=DisplayUtils.convertDIP2PX(OfficialCarClubListActivity.this, 12);
            fengejiangeView1.setLayoutParams(fengejiangeViewParams1);
            // The divider is skipped after the last row, so the header ends with a club row.
            if (i<size-1){
                llayout_haveJoinedCarClub.addView(fengejiangeView1);
            }


        }


    }

    /**
     * 显示签到状态
     */
    private void displaySignState(boolean state) {
        // Sets the label, the background and the signState flag together, keeping the flag and the
        // button in step.
        if (state) {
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
     * 签到
     */
    private void sign() {
        // The login check repeats here because sign() can be reached without the click handler's
        // own check.
        Mofang.onExtEvent(this, LibConfig.LIB_SIGNE_btn, "event", null, 0, null, null, null);
        if (AccountUtils.isLogin(OfficialCarClubListActivity.this)) {
            SignService.sign(getApplicationContext(), mForumId, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse httpResponse) {
                    return null;
                }

                @Override
                public void onResponse(Object result, HttpManager.PCResponse httpResponse) {
                    // A null or empty body changes nothing: no toast and no state change.
                    if (httpResponse!=null){
                        String response = httpResponse.getResponse();
                        if (!TextUtils.isEmpty(response)){
                            try {
                                // The click is re-enabled before parsing. A malformed body
                                // shows the failure toast, and the label stays as it was.
                                tvSigned.setClickable(true);
                                JSONObject jsonObject=new JSONObject(response);
                                int status=jsonObject.optInt("status");
                                String desc=jsonObject.optString("desc");
                                // Status 0 and 2 both count as signed and differ only in the toast
                                // shown; any other status shows the failure toast and clears
                                // signState.
                                if(status == 0 || status == 2){
                                    signState = true;
                                    if(status == 0){
                                        cn.com.fentara.android.bbs.browser.utils.ToastUtils.showShortCenter(getApplicationContext(), "签到成功，认证车主连续签到领更多金币");
                                    }else{
                                        cn.com.fentara.android.bbs.browser.utils.ToastUtils.showShortCenter(getApplicationContext(), "今天已签到");
                                    }
                                }else{
                                    cn.com.fentara.android.bbs.browser.utils.ToastUtils.showShortCenter(getApplicationContext(), "签到失败，请稍后重试");
                                    signState = false;
                                }
                                // Applied after the branch, so the label matches whichever state
                                // was chosen.
                                displaySignState(signState);
                            } catch (Exception e) {
                                cn.com.fentara.android.bbs.browser.utils.ToastUtils.showShortCenter(getApplicationContext(), "签到失败，请稍后重试");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int errorNo, Exception e) {
                    ToastUtils.showShort(getApplicationContext(), "网络异常");
                }
            });
        } else {
            IntentUtils.startLoginActivityForResult(OfficialCarClubListActivity.this,LOGIN_REQUEST, null);
        }
    }

    /**
     * 查询签到状态
     */
    private void signState() {
        // The button stays unclickable until the query replies; success, parse error and failure
        // paths all make it clickable again.
        tvSigned.setClickable(false);
        SignService.isSigned(getApplicationContext(),mForumId, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse httpResponse) {
                return null;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse httpResponse) {
                tvSigned.setClickable(true);
                if (httpResponse!=null){
                    String response = httpResponse.getResponse();
                    if (!TextUtils.isEmpty(response)){

                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            int status=jsonObject.optInt("status");
                            // optBoolean yields false when the key is missing, so such replies
                            // show the unsigned label.
                            boolean hasCheckedIn = jsonObject.optBoolean("hasCheckedIn");
                            String desc=jsonObject.optString("desc");
                            displaySignState(hasCheckedIn);
                            if(hasCheckedIn){
                                isSigned = 1;
                            }else{
                                isSigned = 0;
                            }
                        } catch (Exception e) {
                            tvSigned.setClickable(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, Exception e) {
                tvSigned.setClickable(true);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login reloads the list with the new session.
        // Without a usable city id, the location lookup calls loadData itself.
        if(TextUtils.isEmpty(cityId) || "0".equals(cityId)){
            getCurrentCityId();
        }else{
            loadData(false);
        }
        //签到状态
        if(AccountUtils.isLogin(OfficialCarClubListActivity.this)){
            // The sign state is queried only for a logged-in user; otherwise the button keeps its
            // layout label.
            signState();
        }
        isFirst = false;
        Mofang.onResume(OfficialCarClubListActivity.this, "官方车友会列表页");
        Mofang.onExtEvent(OfficialCarClubListActivity.this, LibConfig.OFFICIAL_CAR_CLUB_LIST,"page",null,0,null,null,null);
    }

    /**
     * 判断当前地区主id
     */
    private void getCurrentCityId(){
        // Gets the device city, then the city table, and takes the first entry whose city name is
        // contained in the located name. For example, a located "Guangzhou City" matches an entry
        // "Guangzhou", and cityId becomes that entry's area id. Every branch ends in
        // loadData(false), so the list loads even when no match is found.
        FentaRaLocationService.startLocation(this, new FentaRaLocationService.LocationSuccessListener() {
            @Override
            public void onLocationResult(FentaRaLocationService.LocationResult locationResult) {
                final String currentCity = locationResult.getCity();
                if (!TextUtils.isEmpty(currentCity)) {
                    FentaRaLocationService.getCityInfos(new FentaRaLocationService.CurrentCityListener() {
                        @Override
                        public void onSuccess(List<CityInfo> cityInfos) {
                            if (cityInfos != null && cityInfos.size() > 0) {
                                for (CityInfo cityInfo : cityInfos) {
                                    if (cityInfo != null && !TextUtils.isEmpty(cityInfo.getCity())) {
                                        // contains is used so the located name may carry extra
                                        // text around the table's city name.
                                        if (currentCity.contains(cityInfo.getCity())) {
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

    @Override
    protected void onPause(){
        super.onPause();
        // Pairs with the Mofang.onResume call made in onResume.
        Mofang.onPause(this);
    }
}
