/*
 * Shows an official car club's home screen. init reads forumId and gfClubId from the launching
 * intent, and loadData then fetches the club home data and fills in the title, member counts,
 * moderator names, activity list and sign-in or join controls. After that it always calls
 * loadQQList to fetch the club's QQ group list. The fields officialCarClubHome, status, signState
 * and shareUrl hold the latest response and are read later by the click handlers: share,
 * applyOrCheck and sign. Leaving the club, signing in and sharing each send their own request.
 * Leaving the club refreshes the page by calling loadData again.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.ForumAdminsBean;
import cn.com.fentara.android.bbs.browser.module.model.OfficialCarClubHome;
import cn.com.fentara.android.bbs.browser.module.model.QQGroupModel;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.widget.HorizontalListView;
import cn.com.fentara.android.bbs.browser.service.SignService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareExceptDesc;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.ui.AllListView;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.FlexboxLayout;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick method serves the back, share, exit, join, QQ group, moderator, president, member
 * and sign-in views, and picks its action by view id.
 */
public class OfficialCarClubHomeActivity extends BaseStartActivity implements View.OnClickListener{

    private TextView tv_title;
    private TextView tv_back;
    private TextView iv_share;
    /**
     * The home data parsed by the most recent successful load. It stays null until a load parses,
     * and share() falls back to a generic title while it is null.
     */
    private OfficialCarClubHome officialCarClubHome;
    private LinearLayout llayout_moderator, llayout_allModerator;
    private FlexboxLayout allModerator;        // 所有版主
    private RelativeLayout rlayout_president, rlayout_member;
    private TextView tv_presidentCount, tv_memberCount;
    private TextView tv_exitCarClub, tv_applyOrCheck;
    /**
     * Club id from the launching intent, or 0 when the extra is absent. The home, exit, QQ group,
     * member list and apply requests all send it.
     */
    private int gfClubId;
    private AlertDialog alertDialog;
    private RelativeLayout rlayout_qqGroup;
    private TextView tv_divider;

    /**
     * Running total of measured nickname widths, used by the ModeratorList overload of
     * initModerator. onResume resets it and componentWidth to 0 so the total starts fresh.
     */
    private int contentWidth;
    private int componentWidth;
    private CustomException mExceptionView;
    /**
     * Set to true only by a home response that parses, and to false on request failure. The share
     * button does nothing until it is true.
     */
    private boolean isLoadSuccess;
    private String forumId;
    /**
     * The combined list of regular and intern moderators shown by the int-free initModerator
     * overload. It may be the same list object as forumAdminsBeanList.
     */
    private List<ForumAdminsBean> forumAdmins;
    private HorizontalListView adminListView;
    private TextView admin;
    /**
     * Replaced by the forumAdmins list of each home response. adminListView's item click reads it
     * to decide between opening a profile and the apply post.
     */
    private List<ForumAdminsBean> forumAdminsBeanList = new ArrayList<>();
    private List<ForumAdminsBean> forumAdmins2BeanList = new ArrayList<>();
    private FlexboxLayout allModerators;
    private ImageView logo;
    private TextView tvSigned,tvSignin;//签到

    private TextView tvClubname;
    /**
     * Membership status from the last home response, 0 until one arrives. loadData maps -1, 0, 1,
     * 2 and 3 to different controls, and applyOrCheck acts only on 2 and 3.
     */
    private int status;
    /**
     * Whether the user has signed in today. It is set by displaySignState, and a tap on the
     * sign-in button sends no request while it is true.
     */
    private boolean signState = false;
    private LayoutInflater inflater;

    private RelativeLayout re_signid_layout;
    /**
     * Share link from the last home response. share() and the copy-link callback read it.
     */
    private String shareUrl;

    /**
     * Labels shown by displaySignState for the signed and unsigned states.
     */
    public static final  String TEXT_SIGNED = "已签到";
    public static final  String TEXT_SIGN = "马上签到";
    /**
     * Request code passed when the sign-in button has to open the login screen first.
     */
    public static int LOGIN_REQUEST = 1009;
    /**
     * Share callbacks handed to the platform picker in share() and to MFSnsUtil in onNewIntent.
     * Each platform's success callback logs the same club share event.
     */
    MFSnsShareListener lisenter1 = new MFSnsShareAdapterListener() {

        @Override
        public void onFailed(Context context, String errorMsg) {
            super.onFailed(context, errorMsg);
        }

        @Override
        public void onSucceeded(Context context) {
            super.onSucceeded(context);
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            super.onWeiXinFriendsSucceeded(context);
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this,LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE,"event",null,0,null,null, null);
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            super.onWeiXinSucceeded(context);
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this,LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE,"event",null,0,null,null, null);
        }

        @Override
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this,LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE,"event",null,0,null,null, null);
        }

        @Override
        public void onTextSharedCopy(Context context) {//复制链接
            super.onTextSharedCopy(context);
            // The copy-link action puts the share link from the last successful load on the
            // clipboard, then logs the share event like the other platforms.
            ClipboardManager copy = (ClipboardManager) OfficialCarClubHomeActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            copy.setText(shareUrl);
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this,LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE,"event",null,0,null,null, null);
        }
        @Override
        public void onTencentQQSucceeded(Context context, Object response) {
            super.onTencentQQSucceeded(context, response);
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this,LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE,"event",null,0,null,null, null);
        }

        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this,LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE,"event",null,0,null,null, null);
        }

        @Override
        public void onWeiXinNoSupported(Context context, boolean isSupported) {
            // A toast appears only when the platform reports it is unsupported. The context is
            // finished in either case whenever it is an Activity.
            if (!isSupported) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        @Override
        public void onPause(Context context) {
            super.onPause(context);
        }

        @Override
        public void onResume(Context context) {
            super.onResume(context);
        }

        @Override
        public void onSelectedPause(Context context) {
            super.onSelectedPause(context);
        }

        @Override
        public void onSelectedResume(Context context) {
            super.onSelectedResume(context);
        }

    };
    private TextView tv_btn_signed;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.lib_activity_official_car_club_home);
        // Kept in a field so both list adapters can inflate their row layouts.
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void findViewById() {
        tv_title = (TextView) findViewById(R.id.app_top_banner_centre_text);
        tv_back = (TextView) findViewById(R.id.app_top_banner_left_text);
        iv_share = (TextView) findViewById(R.id.app_top_banner_right_image);
        llayout_moderator = (LinearLayout) findViewById(R.id.llayout_moderator);
        llayout_allModerator = (LinearLayout) findViewById(R.id.llayout_allModerator);
        allModerator = (FlexboxLayout) findViewById(R.id.allModerator);
        rlayout_president = (RelativeLayout) findViewById(R.id.rlayout_president);
        rlayout_member = (RelativeLayout) findViewById(R.id.rlayout_member);
        tv_presidentCount = (TextView) findViewById(R.id.tv_presidentCount);
        tv_memberCount = (TextView) findViewById(R.id.tv_memberCount);
        tv_exitCarClub = (TextView) findViewById(R.id.tv_exitCarClub);
        tv_applyOrCheck = (TextView) findViewById(R.id.tv_applyOrCheck);
        rlayout_qqGroup = (RelativeLayout) findViewById(R.id.rlayout_qqGroup);
        tv_divider = (TextView) findViewById(R.id.view_divider8);
        mExceptionView = (CustomException)findViewById(R.id.exceptionView);

        adminListView = (HorizontalListView) findViewById(R.id.hl_single_bbs_webmaster);
        // Looks up the same id as allModerator above, so both fields hold the same FlexboxLayout.
        // init sets the same direction and wrap values on it again.
        allModerators = (FlexboxLayout) findViewById(R.id.allModerator);
        allModerators.setFlexDirection(0);
        allModerators.setFlexWrap(1);

        logo = (ImageView) findViewById(R.id.iv_bbs_logo);
        admin = (TextView) findViewById(R.id.tv_circle_admin);

        tvSigned = (TextView) findViewById(R.id.tv_sign);
        // This click goes through onClick to sign(). loadData disables it while a request is in
        // flight.
        tvSigned.setOnClickListener(this);
        tvClubname = (TextView) findViewById(R.id.tv_clubname);
        re_signid_layout = (RelativeLayout) findViewById(R.id.re_signid_layout);
        tvSignin= (TextView) findViewById(R.id.tv_signin);
        lv_qqlist = (AllListView) findViewById(R.id.lv_qqlist);
        // A zero divider height plus a null divider lets the rows of both lists sit flush against
        // each other.
        lv_qqlist.setDividerHeight(0);
        lv_qqlist.setDivider(null);
        lly_activity = (LinearLayout) findViewById(R.id.lly_activity);
        lv_activity = (AllListView) findViewById(R.id.lv_activity);
        lv_activity.setDividerHeight(0);
        lv_activity.setDivider(null);

        tv_btn_signed = (TextView)findViewById(R.id.tv_btn_signed);
        // Opens the list of users who signed in to this forum.
        tv_btn_signed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mofang.onExtEvent(OfficialCarClubHomeActivity.this, LibConfig.LIB_SIGNE_SEE, "event", null, 0, null, null, null);
                Bundle mBundle = new Bundle();
                // String concatenation turns a missing forumId into the text "null".
                mBundle.putString("forumId", forumId + "");
                IntentUtils.startActivity(OfficialCarClubHomeActivity.this, SignedListActivity.class, mBundle);
            }
        });
    }

    @Override
    protected void setListener() {
        tv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        tv_exitCarClub.setOnClickListener(this);
        tv_applyOrCheck.setOnClickListener(this);
        tvSignin.setOnClickListener(this);
        rlayout_qqGroup.setOnClickListener(this);
        llayout_moderator.setOnClickListener(this);
        rlayout_president.setOnClickListener(this);
        rlayout_member.setOnClickListener(this);
        // The reload from the error view passes true, so an offline retry also shows a toast,
        // while init and exit pass false.
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(true);
            }
        });
        adminListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A non-empty admin list opens the tapped admin's profile. An empty list opens the
                // fixed post with the id below.
                if(forumAdminsBeanList!=null&&forumAdminsBeanList.size()>0){
                    admin.setText("版主:");
                    // The profile screen class is looked up by key at runtime. Without a
                    // registered entry the tap does nothing.
                    Class demo = ClassConfig.classMap.get("otherCenter");
                    if(demo != null){
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", forumAdminsBeanList .get(position).getUid() + "");
                        IntentUtils.startActivity(OfficialCarClubHomeActivity.this, demo, bundle);
                        Mofang.onEvent(OfficialCarClubHomeActivity.this, "bbs_topic", "他人主页");
                    }
                }else{
                    admin.setText("暂无版主");
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", "5037173");
                    IntentUtils.startActivity(OfficialCarClubHomeActivity.this, PostsActivity.class, mBundle);
                }
            }
        });
    }

    /**
     * Builds a custom confirm dialog from lib_check_dialog_layout. Confirming sends the leave
     * request, and cancelling only dismisses the dialog.
     */
    private void exitCarClubDialog() {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        LinearLayout layout1 = (LinearLayout) getLayoutInflater().inflate(
                R.layout.lib_check_dialog_layout, null);
        alertBuilder.setView(layout1);
        TextView okBtn = (TextView) layout1.findViewById(R.id.ok_btn);
        okBtn.setTextSize(16);
        TextView cancelBtn = (TextView) layout1.findViewById(R.id.cancel_btn);
        cancelBtn.setTextSize(16);
        TextView tv_title = (TextView) layout1.findViewById(R.id.title_text);
        tv_title.setText("你确定要退出车友会？");
        tv_title.setTextSize(16);
        TextView tv_content = (TextView) layout1.findViewById(R.id.content_text);
        tv_content.setText("退出后，无法参加部分车友会活动哦");
        tv_content.setTextSize(12);
        okBtn.setText("确定");
        cancelBtn.setText("取消");
        // Kept in a field so exitCarClub's response handler can dismiss it after a successful
        // leave.
        alertDialog = alertBuilder.create();
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When offline, the confirm tap only shows a toast and the dialog stays open, so
                // the user can retry.
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ToastUtils.show(OfficialCarClubHomeActivity.this, "网络异常", Toast.LENGTH_SHORT);
                    return;
                }
                exitCarClub();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // Set after show(). Tapping outside the dialog cancels it like the cancel button.
        alertDialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Posts gfClubId to the quit endpoint, sending the session cookie when the user is logged in.
     * A response code of 0 counts as success; any other code only shows the server's message.
     */
    private void exitCarClub() {
        Map<String, String> headers = new HashMap<>();
        Map<String, String> bodyMap = new HashMap<>();
        if(AccountUtils.isLogin(getApplicationContext())){
            Account account = AccountUtils.getLoginAccount(this);
            // The Cookie header is added only when the account has a non-empty session id, so a
            // logged-in account without a session sends no cookie.
            if(!TextUtils.isEmpty(account.getSessionId()))
                headers.put("Cookie",EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
        }
        bodyMap.put("gfClubId", String.valueOf(gfClubId));
        HttpManager.getInstance().asyncRequest(Urls.QUIT_GF_CLUB, new RequestCallBackHandler() {
            @Override
            public void onFailure(int errorNo, Exception e) {
                ToastUtils.exceptionToast(OfficialCarClubHomeActivity.this,e);
            }
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
            @Override
            public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
                try {
                    // Reads code and message with the strict getters. A missing key or malformed
                    // body throws JSONException, which is shown as an exception toast.
                    final JSONObject resultObject = new JSONObject(pcResponse.getResponse());
                    int code = resultObject.getInt("code");
                    final String message = resultObject.getString("message");
                    if(code == 0){
                        // The confirm dialog is dismissed if it is still showing; the toast and
                        // reload run either way.
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        ToastUtils.show(OfficialCarClubHomeActivity.this, message, Toast.LENGTH_SHORT);
                        // Reloading after leaving lets the new membership status redraw the join
                        // and exit buttons.
                        loadData(false);
                    }else{
                        ToastUtils.show(OfficialCarClubHomeActivity.this, message, Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.exceptionToast(OfficialCarClubHomeActivity.this, e);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.QUIT_GF_CLUB, headers, bodyMap);
    }

    /**
     * Runs after findViewById, because it uses allModerator. A missing intent leaves forumId null
     * and gfClubId 0.
     */
    @Override
    protected void init() {

        final Intent intent = getIntent();
        if (intent != null) {
            forumId = intent.getStringExtra("forumId");
            gfClubId = intent.getIntExtra("gfClubId", 0);
        }
        allModerator.setFlexDirection(0);
        allModerator.setFlexWrap(1);
        // The first load passes false, so no extra offline toast appears over the error view.
        loadData(false);
    }

    /**
     * Fetches the club home data and redraws the page from it. bool only decides whether an
     * offline start also shows a toast. Before the request, the sign-in button is disabled and
     * both join buttons are hidden, and the response or failure handler restores them.
     */
    private void loadData(boolean bool) {
        tvSigned.setClickable(false);
        tv_applyOrCheck.setVisibility(View.GONE);
        tvSignin.setVisibility(View.GONE);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Offline, the loading state ends right away and the error view shows a network error
            // built from an empty NetworkErrorException. No request is sent.
            if(bool)
                ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
            mExceptionView.loaded();
            ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
            return;
        }
        mExceptionView.loading();

        String url;
        Map<String, String> headers = new HashMap<>();
        // forumId may be null here; it is passed to the builder as is.
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(Urls.OFFICIAL_CAR_CLUB_HOME).param("gfClubId", gfClubId).param("forumId", forumId);
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(this);
            // userId is sent only with a non-empty session id, matching the cookie. A logged-in
            // account without a session is fetched like a guest.
            if (!TextUtils.isEmpty(account.getSessionId())) {
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
                paramsBuilder.param("userId", account.getUserId());
            }
        }
        url = paramsBuilder.build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int errorNo, Exception e) {
                tvSigned.setClickable(true);
                isLoadSuccess = false;
                mExceptionView.loaded();
                tv_applyOrCheck.setVisibility(View.GONE);
                tvSignin.setVisibility(View.GONE);
                ToastUtils.exceptionToast(OfficialCarClubHomeActivity.this,e);
                ToastUtils.exceptionToastWithView(mExceptionView, e);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object result, final HttpManager.PCResponse pcResponse) {
                // Hides the loading state first, whether or not the body parses.
                mExceptionView.loaded();
                // When parsing gives null, nothing on the page changes, isLoadSuccess keeps its
                // previous value, and the QQ list is still fetched below.
                officialCarClubHome = JsonUtils.fromJson(pcResponse.getResponse(), OfficialCarClubHome.class);
                if (officialCarClubHome != null) {
                    isLoadSuccess = true;

                    String gfClubName = officialCarClubHome.getGfClubName();
                    String forumName = officialCarClubHome.getForumName();
                    if (!TextUtils.isEmpty(forumName)) {
                        // The forum name wins over the club name. A forum name ending in 论坛 or 分会
                        // loses those last two characters, so a seven-character name becomes five.
                        // Any other forum name is shown whole.
                        if (forumName.endsWith("论坛") || forumName.endsWith("分会")) {
                            tv_title.setText(forumName.substring(0, forumName.length() - 2));
                        } else {
                            tv_title.setText(forumName);
                        }
                    } else {
                        if (!TextUtils.isEmpty(gfClubName)) {
                            // With no forum name, a club name ending in 车友会 loses those three
                            // characters. Any other club name is shown whole. When both names are
                            // empty the title is left unchanged.
                            if (gfClubName.endsWith("车友会")) {
                                tv_title.setText(gfClubName.substring(0, gfClubName.length() - 3));
                            } else {
                                tv_title.setText(gfClubName);
                            }
                        }
                    }
                    // Re-enables the sign-in button that loadData disabled before the request.
                    tvSigned.setClickable(true);
                    // 分享时的URL
                    shareUrl = officialCarClubHome.getShareUrl();
                    // A count of 0 or less shows 暂无. A count of 12 shows "12人".
                    int presidentNum = officialCarClubHome.getPresidentNum();
                    if (presidentNum > 0) {
                        tv_presidentCount.setText(presidentNum+"人");
                    } else {
                        tv_presidentCount.setText("暂无");
                    }
                    int memberNum = officialCarClubHome.getMemberNum();
                    if (memberNum > 0) {
                        tv_memberCount.setText(memberNum + "人");
                    } else {
                        tv_memberCount.setText("暂无");
                    }
                    // An adminType of 2 hides the exit and join-to-sign buttons. The status checks
                    // below still run afterwards.
                    int adminType = officialCarClubHome.getAdminType() ;
                    if (adminType == 2) {
                        tv_exitCarClub.setVisibility(View.GONE);
                        tvSignin.setVisibility(View.GONE);
                    }
                    // Kept in the field so applyOrCheck can act on the status after the response
                    // has been handled.
                    status = officialCarClubHome.getStatus();

                    // Only an isSigned value of exactly 1 counts as signed.
                    if (officialCarClubHome.getIsSigned() == 1) {
                        displaySignState(true);
                    } else {
                        displaySignState(false);
                    }
                    // The default thumbnail is shown while loading. Both loader callbacks do
                    // nothing, so a failed load leaves the default in place.
                    if (!TextUtils.isEmpty(officialCarClubHome.getForumLogo())) {
                        ImageLoader.load(officialCarClubHome.getForumLogo(), logo, R.drawable.app_thumb_default_80_60, -1, new ImageLoadingListener() {
                            @Override
                            public void onSuccess() {
                            }
                            @Override
                            public void onError() {
                            }
                        });
                    }
                    tvClubname.setText(officialCarClubHome.getGfClubName());
                    // For guests, status is ignored and both join buttons always show 申请加入.
                    if (AccountUtils.isLogin(OfficialCarClubHomeActivity.this)) {
                        // A status of -1 hides the sign-in block. Every other status shows it.
                        if (status == -1) {
                            re_signid_layout.setVisibility(View.GONE);
                        } else {
                            re_signid_layout.setVisibility(View.VISIBLE);

                        }
                        // Status 0 shows both join buttons greyed out, unclickable and marked as
                        // waiting for moderator review, and hides the exit button.
                        if (status == 0) {
                            tv_applyOrCheck.setText("已申请加入，版主审核中");
                            tv_applyOrCheck.setBackgroundColor(Color.parseColor("#aaaaaa"));
                            tv_applyOrCheck.setClickable(false);
                            tv_applyOrCheck.setVisibility(View.VISIBLE);
                            tvSignin.setText("版主审核中");
                            tvSignin.setBackgroundColor(Color.parseColor("#aaaaaa"));
                            tvSignin.setClickable(false);
                            tvSignin.setVisibility(View.VISIBLE);
                            tv_exitCarClub.setVisibility(View.GONE);
                        } else if (status == 1 && adminType != 2) {
                            tv_applyOrCheck.setVisibility(View.GONE);
                            tvSignin.setVisibility(View.GONE);
                            tv_exitCarClub.setVisibility(View.VISIBLE);
                        } else if (status == 2|| status == 3) {
                            tv_applyOrCheck.setClickable(true);
                            tvSignin.setClickable(true);
                            tv_exitCarClub.setVisibility(View.GONE);
                            tv_applyOrCheck.setVisibility(View.VISIBLE);
                            tv_applyOrCheck.setText("申请加入");
                            tv_applyOrCheck.setBackgroundColor(Color.parseColor("#007ADF"));
                            tvSignin.setVisibility(View.VISIBLE);
                            tvSignin.setText("申请加入");
                            tvSignin.setBackgroundResource(R.drawable.bg_corner4_c_007adf);
                            // The rounded blue drawable is applied again through
                            // setBackgroundDrawable, so the final background is this drawable
                            // instance.
                            Drawable drawable = getResources().getDrawable(R.drawable.bg_corner4_c_007adf);
                            tvSignin.setBackgroundDrawable(drawable);
                        }
                    }else {
                        tv_applyOrCheck.setClickable(true);
                        tv_applyOrCheck.setVisibility(View.VISIBLE);
                        tv_applyOrCheck.setText("申请加入");
                        tv_applyOrCheck.setBackgroundColor(Color.parseColor("#007ADF"));
                        tvSignin.setClickable(true);
                        tvSignin.setVisibility(View.VISIBLE);
                        tvSignin.setText("申请加入");
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_corner4_c_007adf);
                        tvSignin.setBackgroundDrawable(drawable);
                    }

                    // The regular and intern moderator lists from this response replace the fields
                    // before the names are redrawn.
                    forumAdminsBeanList =officialCarClubHome.getForumAdmins();
                    forumAdmins2BeanList = officialCarClubHome.getForumAdmins2();
                    initModerator(forumAdminsBeanList, forumAdmins2BeanList);
                    // Stored in the field that ActivityListAdapter reads, so notifyDataSetChanged
                    // in initActivity shows the new list.
                    clubActivities = officialCarClubHome.getClubActivities();
                    initActivity(clubActivities);
                }
                // Runs for every successful HTTP response, even one that did not parse.
                loadQQList();
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
    }
    private List<OfficialCarClubHome.ClubActivities> clubActivities;
    private ActivityListAdapter activityListAdapter;
    private LinearLayout lly_activity;
    private ListView lv_activity;
    /**
     * Shows the activity block only for a non-empty list. The adapter is created once, and it
     * reads the clubActivities field rather than a copy, so later loads only need a data-changed
     * notification.
     */
    private void initActivity(List<OfficialCarClubHome.ClubActivities> clubActivities) {
        if(clubActivities != null && clubActivities.size() > 0){
            lly_activity.setVisibility(View.VISIBLE);
            // Created on the first non-empty load. Its getCount reads clubActivities, which is
            // non-empty at this point.
            if(activityListAdapter == null){
                activityListAdapter = new ActivityListAdapter();
                lv_activity.setAdapter(activityListAdapter);
            }
            activityListAdapter.notifyDataSetChanged();
        }else{
            lly_activity.setVisibility(View.GONE);
        }

    }

    /**
     * Merges regular and intern moderators into forumAdmins and rebuilds the FlexboxLayout with
     * one tappable blue name per moderator. An empty merged list shows a single 立即申请 link to a
     * fixed post instead.
     */
    private void initModerator(List<ForumAdminsBean> forumAdminsBeanList, List<ForumAdminsBean> forumAdmins2BeanList) {
        if(forumAdmins != null && forumAdmins.size() > 0){
            // Empties the list held from the previous call before the reference is replaced by
            // this response's list.
            forumAdmins.clear();
        }
        forumAdmins = forumAdminsBeanList;
        if(forumAdmins2BeanList != null && forumAdmins2BeanList.size() > 0){
            if(forumAdmins == null){
                // With no regular moderators, a new list is shared with the forumAdminsBeanList
                // field, so adminListView's item click also sees the interns.
                forumAdmins = this.forumAdminsBeanList = new ArrayList<>();
            }
            for(int i = 0; i < forumAdmins2BeanList.size(); i++){
                ForumAdminsBean temBean = forumAdmins2BeanList.get(i);
                // Each intern's nickname from the current response gets the (实习) suffix before it
                // is added after the regular moderators. Two regulars and one intern give three
                // names, with the intern last.
                temBean.setNickname(temBean.getNickname()+"(实习)");
                forumAdmins.add(temBean);
            }
        }
        if(forumAdmins != null && forumAdmins.size()> 0){
            admin.setText("版主：");
        }else{
            admin.setText("暂无版主  ");
        }

        // Clears the names from the previous load, so reloads do not stack duplicate names.
        allModerators.removeAllViews();

        if(forumAdmins != null && forumAdmins.size() > 0){
            for (final ForumAdminsBean forumAdminsBean: forumAdmins){
                TextView tv_moderator = new TextView(this);
                tv_moderator.setTextSize(14);
                // A 10dp right padding spaces the names apart when the FlexboxLayout wraps them.
                tv_moderator.setPadding(0, 0, DisplayUtils.convertDIP2PX(this, 10), 0);
                tv_moderator.setTextColor(Color.parseColor("#007adf"));
                tv_moderator.setText(forumAdminsBean.getNickname());
                tv_moderator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view ) {
                        Class demo = ClassConfig.classMap.get("otherCenter");
                        if(demo != null){
                            Bundle bundle = new Bundle();
                            // Each click listener captures its own moderator, so a tap opens that
                            // moderator's profile through the same class lookup as the list click.
                            bundle.putString("userId", forumAdminsBean.getUid() + "");
                            IntentUtils.startActivity(OfficialCarClubHomeActivity.this, demo, bundle);
                            Mofang.onEvent(OfficialCarClubHomeActivity.this, "bbs_topic", "他人主页");
                        }
                    }
                });
                allModerators.addView(tv_moderator);
            }
        }else {
            // Placeholder shown when there are no moderators. It opens the same fixed post as the
            // empty-list branch of adminListView.
            TextView tv_moderator = new TextView(this);
            tv_moderator.setTextColor(Color.parseColor("#007adf"));
            tv_moderator.setText("立即申请");
            tv_moderator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", "5037173");
                    IntentUtils.startActivity(OfficialCarClubHomeActivity.this, PostsActivity.class, mBundle);
                }
            });
            allModerators.addView(tv_moderator);
        }


    }
    /**
     * Shows the sign-in button, sets its text and background for the given state, and records the
     * state in signState. Both the home response and sign() call it.
     */
    private void displaySignState(boolean hasCheckedIn) {
        tvSigned.setVisibility(View.VISIBLE);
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
     * 初始化版主列表
     * @param moderatorLists
     */
    private void initModerator(List<OfficialCarClubHome.ModeratorList> moderatorLists) {
        // Falls back to a single 暂无 entry when the list is null or empty, so at least one name is
        // always laid out.
        List<OfficialCarClubHome.ModeratorList> allModeratorList = null;
        if(moderatorLists != null && moderatorLists.size() > 0){
            allModeratorList = moderatorLists;
        }else{
            allModeratorList = new ArrayList<>();
            OfficialCarClubHome.ModeratorList moderator = new OfficialCarClubHome.ModeratorList();
            moderator.setNickName("暂无");
            allModeratorList.add(moderator);
        }

        // 累计所有昵称的文字宽度
        for(OfficialCarClubHome.ModeratorList moderator:allModeratorList){
            TextView tv_moderator = new TextView(this);
            tv_moderator.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            // Each nickname is measured at 16sp with a throwaway TextView's paint. The widths add
            // onto contentWidth, which only onResume resets, so a second call before then adds to
            // the earlier total.
            contentWidth = contentWidth +(int) tv_moderator.getPaint().measureText(moderator.getNickName());
        }
        // getWidth returns 0 until the container has been laid out. In that case any non-empty
        // name total is larger, and the start-aligned branch is taken.
        componentWidth = llayout_allModerator.getWidth();
        Log.i("test1","componentWidth:" + componentWidth);

        allModerator.removeAllViews();
        for(OfficialCarClubHome.ModeratorList moderator:allModeratorList){
            TextView tv_moderator = new TextView(this);
            tv_moderator.setText(moderator.getNickName());
            // The view is added before its layout params are read, so the parent has given it
            // params that can be cast and have their margins changed.
            allModerator.addView(tv_moderator);
            tv_moderator.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv_moderator.setGravity(Gravity.CENTER);
            tv_moderator.setTextColor(Color.parseColor("#333333"));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)tv_moderator.getLayoutParams();
            // Names measuring 300px in a 400px container fit on one line, so each gets a 12dp left
            // margin and the block aligns to the end. A 500px total wraps instead, so each gets a
            // 12dp right margin and the block aligns to the start.
            if(contentWidth <= componentWidth) {
                if(params != null) {
                    params.setMargins(DisplayUtils.convertDIP2PX(this, 12), 0, 0, DisplayUtils.convertDIP2PX(this, 12));
                    tv_moderator.setLayoutParams(params);
                }
                llayout_allModerator.setGravity(Gravity.END);

            }else{
                if(params != null) {
                    params.setMargins(0, 0,  DisplayUtils.convertDIP2PX(this, 12), DisplayUtils.convertDIP2PX(this,12));
                    tv_moderator.setLayoutParams(params);
                }
                llayout_allModerator.setGravity(Gravity.START);
            }
        }
    }

    /**
     * Builds the share content from the club name and shareUrl, registers lisenter1 and the share
     * service, then opens the platform picker. Offline, it only shows a toast.
     */
    public void share(){
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "无法联网，操作无法执行", Toast.LENGTH_SHORT);
        } else {
            MFSnsShareContent content = new MFSnsShareContent();

            String title = "加入太平洋汽车网车友会，以车会友";
            // Without a loaded club name, the title falls back to the generic text set just above.
            // The title also fills the content field.
            if(officialCarClubHome != null && !TextUtils.isEmpty(officialCarClubHome.getGfClubName())){
                title = "加入太平洋汽车网" + officialCarClubHome.getGfClubName() + "，以车会友";
            }
            content.setTitle(title);
            content.setContent(title);
            content.setDescription("与车友聚会玩耍，参加车友会花样活动！");
            content.setImage(Urls.DEFAULT_THUMB_URL);
            // The hidden content and its QQ Weibo variant join the same three parts in different
            // orders. The variant puts the share link first.
            content.setHideContent(LibEnv.APP_SHARE_FROM+shareUrl+LibEnv.APP_DOWNLOAD_URL);
            content.setQqWeiboHideContent(shareUrl+LibEnv.APP_SHARE_FROM+LibEnv.APP_DOWNLOAD_URL);
            content.setWapUrl(shareUrl);
            content.setUrl(shareUrl);

            Intent intent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
            intent.putExtra("content", content);
            // The listener and share service are set statically on the picker and service classes
            // before the picker starts, so they are in place when it reports results.
            MFSnsSelectPlatformNewActivity.setShareListener(lisenter1);
            MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != lisenter1) {
            MFSnsUtil.doResultIntent(this, intent, lisenter1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the moderator width measurement on every resume, so the next measurement starts
        // from 0.
        contentWidth=0;
        componentWidth=0;
        Mofang.onResume(this, "官方车友会主页");
        Mofang.onExtEvent(this,LibConfig.OFFICIAL_CAR_CLUB_HOME, "page", null, 0,  null,  null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
    private long lastClickTime;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.app_top_banner_left_text) {
            onBackPressed();
        } else if (id == R.id.app_top_banner_right_image) {
            if (isLoadSuccess) {
                share();
            }
        } else if (id == R.id.tv_exitCarClub) {
            // lastClickTime starts at 0, so the first tap always passes. A second tap 600ms later
            // is ignored, and one after 1200ms opens the dialog again.
            if(System.currentTimeMillis() - lastClickTime > 1000 ){
                lastClickTime = System.currentTimeMillis();
                Mofang.onExtEvent(this,LibConfig.OFFICIAL_CAR_CLUB_HOME_EXIT,"event",null,0,null,null, null);
                exitCarClubDialog();
            }
        } else if (id == R.id.tv_signin) {//去申请
            // The two join buttons differ only in the analytics event they log. Both go through
            // applyOrCheck.
            Mofang.onExtEvent(this, LibConfig.OFFICIAL_CAR_CLUB_HOME_APPLY_MID, "event", null, 0, null, null, null);
            applyOrCheck();
        } else if (id == R.id.tv_applyOrCheck) {//申请加入
            Mofang.onExtEvent(this,LibConfig.OFFICIAL_CAR_CLUB_HOME_APPLY,"event",null,0,null,null, null);
            applyOrCheck();
        } else if (id == R.id.rlayout_qqGroup) {
            Mofang.onExtEvent(this,LibConfig.OFFICIAL_CAR_CLUB_HOME_QQGROUP,"event",null,0,null,null, null);
            Bundle bundle = new Bundle();
            bundle.putInt("clubId", gfClubId);
            IntentUtils.startActivity(this, QQGroupActivity.class, bundle);
        } else if (id == R.id.llayout_moderator) {
            Mofang.onExtEvent(this,LibConfig.OFFICIAL_CAR_CLUB_HOME_MODERATOR,"event",null,0,null,null, null);
            Bundle bb2 = new Bundle();
            bb2.putInt("gfClubId", gfClubId);
            IntentUtils.startActivity(this, OfficialClubMembersActivity.class, bb2);
        } else if (id == R.id.rlayout_president) {
            Mofang.onExtEvent(this,LibConfig.OFFICIAL_CAR_CLUB_HOME_PRESIDENT,"event",null,0,null,null, null);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("gfClubId", gfClubId);
            IntentUtils.startActivity(this, OfficialClubMembersActivity.class, bundle1);
        } else if (id == R.id.rlayout_member) {
            Mofang.onExtEvent(this,LibConfig.OFFICIAL_CAR_CLUB_HOME_MEMBER,"event",null,0,null,null, null);
            Bundle bundle0 = new Bundle();
            bundle0.putInt("gfClubId", gfClubId);
            IntentUtils.startActivity(this, OfficialClubMembersActivity.class, bundle0);
        } else if (id == R.id.tv_sign) {
            // mContext comes from the base activity. Offline, the tap shows a toast and sends
            // nothing.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {//签到
                cn.com.pc.framwork.utils.app.ToastUtils.showShort(mContext, "网络异常");
                return;
            }
            if (AccountUtils.isLogin(getApplicationContext())) {
                // A user who has already signed in today sends no request. A guest is sent to the
                // login screen with LOGIN_REQUEST.
                if (!signState) {
                    sign();
                }
            } else {
                IntentUtils.startLoginActivityForResult((Activity) mContext, LOGIN_REQUEST, null);
            }
        }
    }

    /**
     * Logs the sign-in event and sends a sign-in request for forumId. Response status 0 means
     * signed now, 2 means already signed today, and anything else is a failure. Each case shows
     * its own toast and then redraws the button through displaySignState.
     */
    private void sign() {
        Mofang.onExtEvent(this, LibConfig.LIB_SIGNE_btn, "event", null, 0, null, null, null);
        SignService.sign(getApplicationContext(), forumId, new RequestCallBackHandler() {

            @Override
            public void onFailure(int errorNo, Exception e) {
                // Re-enables the button on failure. No sign state is changed, so a retry can send
                // again.
                tvSigned.setClickable(true);
                cn.com.pc.framwork.utils.app.ToastUtils.showShort(getApplicationContext(), "网络异常");
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
                if (pcResponse == null) {
                    return;
                }
                String response = pcResponse.getResponse();
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                String msg = "";
                try {
                    // Re-enabled before parsing, so the button works again even if parsing throws.
                    // A null or empty response returns earlier without reaching this line.
                    tvSigned.setClickable(true);
                    JSONObject json = new JSONObject(response);
                    int status = json.optInt("status");
                    String desc = json.optString("desc");
                    if (!TextUtils.isEmpty(desc)) {
                    }
                    // optInt returns 0 for a missing status key, so a JSON body without status
                    // counts as a successful sign-in.
                    if (status == 0 || status == 2) {
                        signState = true;
                        if (status == 0) {
                            msg = "签到成功，认证车主连续签到领更多金币";
                            ToastUtils.showShortCenter(
                                    getApplicationContext(), msg
                            );
                        } else {
                            msg = "今天已签到";
                            ToastUtils.showShortCenter(
                                    getApplicationContext(), msg
                            );
                        }

                    } else {
                        msg = "签到失败，请稍后重试";
                        ToastUtils.showShortCenter(
                                getApplicationContext(), msg
                        );
                        signState = false;
                    }
                    // Redraws the button from the state chosen above, setting signState again to
                    // the same value.
                    displaySignState(signState);
                } catch (Exception e) {

                }

            }


        });
    }
    /**
     * Acts on the status from the last home load. Status 2 shows a toast about the
     * one-club-per-type limit, status 3 opens the application screen, and any other status does
     * nothing for a logged-in user. Guests go to login with gfClubId in the bundle.
     */
    private void applyOrCheck() {
        if(AccountUtils.isLogin(OfficialCarClubHomeActivity.this)){
            if(status == 2){
                ToastUtils.show(this, "您已加入同类型车友会，一个用户只能加入地区/车系/主题车友会各一个", Toast.LENGTH_SHORT);
            }else if(status == 3){
                Bundle bb2 = new Bundle();
                bb2.putInt("gfClubId", gfClubId);
                IntentUtils.startActivity(this, OfficialClubApplyActivity.class, bb2);
            }
        }else{
            Bundle bb2 = new Bundle();
            bb2.putInt("gfClubId", gfClubId);
            IntentUtils.startLoginActivity(OfficialCarClubHomeActivity.this, bb2);
        }
    }

    private ListView lv_qqlist;
    private QQListAdapter qqListAdapter;
    /**
     * Reset to the same constant by initUrl before each request.
     */
    private String qqUrl = Urls.QQ_GROUP_LIST;
    /**
     * Fetches the club's QQ groups. Logged-in users send userId and an int clubId, plus the
     * session cookie when one exists, through loadListenerLoginIn. Guests send clubId as a string
     * with no headers through loadListenerNoLogin.
     */
    private void loadQQList() {
        initUrl();

        Map<String, String> headers = new HashMap<String, String>();
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(qqUrl);
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(this);
            if (!TextUtils.isEmpty(account.getSessionId()))
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");

            // userId is sent for any logged-in account, even one whose session id is empty, unlike
            // the home request.
            paramsBuilder.param("userId", account.getUserId());
            paramsBuilder.param("clubId", gfClubId);
            String url = paramsBuilder.build();
            HttpManager.getInstance().asyncRequest(url, loadListenerLoginIn, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
        }else{
            paramsBuilder.param("clubId", gfClubId+"");
            String url = paramsBuilder.build();
            HttpManager.getInstance().asyncRequest(url, loadListenerNoLogin, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
        }

    }

    private void initUrl() {
        qqUrl = Urls.QQ_GROUP_LIST;

    }

    /**
     * On failure it hides the list and its divider. A response is handed to conbimeLoginControl
     * with loginState set to true.
     */
    private RequestCallBackHandler loadListenerLoginIn = new RequestCallBackHandler() {
        @Override
        public void onFailure(int errorNo, Exception e) {
            lv_qqlist.setVisibility(View.GONE);
            tv_divider.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onResponse(Object result, final HttpManager.PCResponse pcResponse) {
            conbimeLoginControl(pcResponse.getResponse(), true);
        }
    };
    /**
     * Same handling as the logged-in callback, but passes false as the login state.
     */
    private RequestCallBackHandler loadListenerNoLogin = new RequestCallBackHandler() {
        @Override
        public void onFailure(int errorNo, Exception e) {
            lv_qqlist.setVisibility(View.GONE);
            tv_divider.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onResponse(Object result, final HttpManager.PCResponse pcResponse) {
            conbimeLoginControl(pcResponse.getResponse(), false);
        }
    };

    private ArrayList<QQGroupModel.QQGroup> qqGroups = new ArrayList<>();
    /**
     * Parses the QQ group response into qqGroups and shows the list and divider only when it holds
     * at least one group. A null model or malformed body ends in the catch, which hides both
     * views.
     */
    private void conbimeLoginControl(final String pcResponse, boolean loginState) {
        try {
            QQGroupModel qqGroupModels = JsonUtils.fromJson(pcResponse, QQGroupModel.class);
            // The old groups are cleared before the new ones are added, so repeated loads do not
            // build up duplicates.
            if(qqGroups != null) qqGroups.clear();
            if(qqGroupModels.getQqList() != null)  qqGroups.addAll(qqGroupModels.getQqList());
            if(qqGroups != null && qqGroups.size()>0){
                // The adapter is created once and reads the shared qqGroups list, so later loads
                // only need a data-changed notification.
                if(qqListAdapter == null){
                    qqListAdapter = new QQListAdapter();
                    lv_qqlist.setAdapter(qqListAdapter);
                }
                tv_divider.setVisibility(View.VISIBLE);
                lv_qqlist.setVisibility(View.VISIBLE);
                qqListAdapter.notifyDataSetChanged();
            }else{
                tv_divider.setVisibility(View.GONE);
                lv_qqlist.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            tv_divider.setVisibility(View.GONE);
            lv_qqlist.setVisibility(View.GONE);
        }
    }

    /**
     * Row adapter over the activity's qqGroups list. Each row shows a group's description followed
     * by a colon, then its QQ number.
     */
    class QQListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return qqGroups.size();
        }

        @Override
        public Object getItem(int position) {
            return qqGroups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            ViewHolder holder = null;
            QQGroupModel.QQGroup qqGroup = qqGroups.get(position);
            // A recycled row reuses its ViewHolder from the tag, so findViewById runs only when a
            // row is first inflated.
            if(convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.lib_bbs_qqlist_item, null);
                holder.tvCity = (TextView) convertView.findViewById(R.id.tv_city);
                holder.tvQq = (TextView) convertView.findViewById(R.id.tv_qq);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvCity.setText(qqGroup.getDescription()+"：");
            holder.tvQq.setText(qqGroup.getQq());
            return convertView;
        }
        class ViewHolder {
            TextView tvCity;
            TextView tvQq;
        }
    }

    /**
     * Row adapter over the clubActivities field, which loadData replaces on each load. It is only
     * attached once that field holds a non-empty list.
     */
    class ActivityListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return clubActivities.size();
        }

        @Override
        public Object getItem(int position) {
            return clubActivities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            // When the entry is null, a recycled row keeps its previous title and click listener.
            final OfficialCarClubHome.ClubActivities clubActivity = clubActivities.get(position);
            ViewHolder1 holder = null;
            if(convertView == null) {
                holder = new ViewHolder1();
                convertView = inflater.inflate(R.layout.lib_bbs_activitylist_item, null);
                holder.title = (TextView) convertView.findViewById(R.id.tv_activity);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder1) convertView.getTag();
            }
            if(clubActivity != null){
                holder.title.setText(clubActivity.getTitle()+"");
                // The click listener is set again on every bind, so a recycled row opens the topic
                // of the activity now shown in it.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The topic id is passed as a string under the key id. PostsActivity is
                        // opened for result with request code 100.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", clubActivity.getTopicId() + "");
                        // 跳转到帖子详情页面
                        IntentUtils.startActivityForResult((Activity) mContext, PostsActivity.class, bundle, 100);
                    }
                });
            }
            return convertView;
        }

        class ViewHolder1 {
            TextView title;
        }
    }

}
