/*
 * Shows an official car club's home page, built from two requests in sequence. init reads forumId
 * and gfClubId from the launching intent and calls loadData, which sends a GET for club details
 * and fills the title, counts, logo, sign-in button, join and quit buttons, moderator names and
 * activity list from the parsed result. Every response to that request, parsed or not, then calls
 * loadQQList, whose result refills the shared qqGroups list behind QQListAdapter. One onClick
 * method routes taps to signing in, joining, quitting, sharing or member screens. Its outcome
 * depends on the status, signState and isLoadSuccess fields that the responses set.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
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
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.ForumAdminsBean;
import cn.com.fentara.android.bbs.browser.module.model.OfficialCarClubHome;
import cn.com.fentara.android.bbs.browser.module.model.OfficialCarClubHome.ModeratorList;
import cn.com.fentara.android.bbs.browser.module.model.QQGroupModel;
import cn.com.fentara.android.bbs.browser.module.model.QQGroupModel.QQGroup;
import cn.com.fentara.android.bbs.browser.module.widget.HorizontalListView;
import cn.com.fentara.android.bbs.browser.service.SignService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder.ParamsBuilder;
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareExceptDesc;
import cn.com.fentara.android.bbs.common.ui.AllListView;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.common.widget.CustomException.LoadViewReloadListener;
import cn.com.fentara.android.bbs.common.widget.FlexboxLayout;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that a single onClick method serves the banner buttons and most
 * body views registered in setListener and findViewById; each branch is chosen by the view id.
 */
public class OfficialCarClubHomeActivity extends BaseStartActivity implements OnClickListener {

    private TextView iv_share;
    private TextView tv_back;
    private TextView tv_title;
    private TextView tv_exitCarClub;
    private TextView tv_applyOrCheck;

    private TextView tv_presidentCount;
    private TextView tv_memberCount;
    private RelativeLayout rlayout_qqGroup;
    private RelativeLayout rlayout_president;
    private RelativeLayout rlayout_member;
    /**
     * 网络异常
     **/
    private CustomException mExceptionView;

    private LayoutInflater inflater;

    /**
     * Holds the most recent quit confirmation dialog, so that a successful quit response can close
     * it; exitCarClubDialog replaces it on every call.
     */
    private AlertDialog alertDialog;
    private LinearLayout llayout_allModerator;

    /**
     * Copied from each parsed detail response and read by share() and by the copy-text share
     * callback; before any successful load it is null, which is one reason sharing is gated by
     * isLoadSuccess.
     */
    private String shareUrl;
    /**
     * Latest parsed detail response, or null when the body did not parse; share() falls back to a
     * generic title when it is null.
     */
    private OfficialCarClubHome officialCarClubHome;

    /**
     * Read once from the launching intent in init; forumId is sent with the detail request and the
     * sign request, and gfClubId with every request and every member screen bundle.
     */
    private String forumId;
    private int gfClubId;
    /**
     * Set true by a parsed detail response and false by a failed request; a response that parses
     * to null leaves the previous value, and onClick allows sharing only while it is true.
     */
    private boolean isLoadSuccess;

    private HorizontalListView adminListView;
    /**
     * Replaced by the server's list on each load, so it can become null; the horizontal list's
     * item click indexes into it by position.
     */
    private List<ForumAdminsBean> forumAdminsBeanList = new ArrayList<ForumAdminsBean>();
    private FlexboxLayout allModerator;
    // 实习编辑
    private List<ForumAdminsBean> forumAdmins2BeanList = new ArrayList<ForumAdminsBean>();

    private LinearLayout llayout_moderator;
    /**
     * Time of the last accepted tap on the quit button, used by onClick to ignore repeat taps
     * within 1000 ms.
     */
    private long lastClickTime;
    /**
     * Membership status from the last parsed response; loadData handles -1, 0, 1, 2 and 3 when
     * choosing buttons, and applyOrCheck acts only on 2 and 3.
     */
    private int status;
    private TextView tvSigned;

    private TextView tv_btn_signed;
    private ImageView logo;
    private TextView admin;
    private TextView tvClubname;

    // 申请加入 / 审核中 按钮
    private TextView tvSignin;
    private ListView lv_qqlist;
    private TextView tv_divider;
    private ListView lv_activity;
    private ActivityListAdapter activityListAdapter;

    /**
     * Looked up with the same id as allModerator, so both fields refer to the same FlexboxLayout;
     * the first initModerator overload fills it through this field.
     */
    private FlexboxLayout allModerators;
    /**
     * Merged moderator list built by initModerator; it is the very list object from the response's
     * first admin list, with the second list's entries appended to it.
     */
    private List<ForumAdminsBean> forumAdmins;
    private List<OfficialCarClubHome.ClubActivities> clubActivities;
    private LinearLayout lly_activity;
    private RelativeLayout re_signid_layout;

    /**
     * Request code passed to the login screen when an unsigned-in user taps the sign button.
     */
    public static int LOGIN_REQUEST = 1009;
    public static final String TEXT_SIGN = "马上签到";
    public static final String TEXT_SIGNED = "已签到";

    @Override
    protected void loadViewLayout() {
        // The content view must be set before findViewById can resolve any of the views below.
        setContentView(R.layout.lib_activity_official_car_club_home);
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
        mExceptionView = (CustomException) findViewById(R.id.exceptionView);

        adminListView = (HorizontalListView) findViewById(R.id.hl_single_bbs_webmaster);

        // 版主组件：横向排列，自动换行
        allModerators = (FlexboxLayout) findViewById(R.id.allModerator);
        allModerators.setFlexDirection(0);
        allModerators.setFlexWrap(1);


        logo = (ImageView) findViewById(R.id.iv_bbs_logo);
        admin = (TextView) findViewById(R.id.tv_circle_admin);
        tvSigned = (TextView) findViewById(R.id.tv_sign);
        // Taps on the sign button go through onClick's tv_sign branch; loadData makes it
        // unclickable at the start of every load until a response or failure re-enables it.
        tvSigned.setOnClickListener(this);
        tvClubname = (TextView) findViewById(R.id.tv_clubname);
        re_signid_layout = (RelativeLayout) findViewById(R.id.re_signid_layout);
        tvSignin = (TextView) findViewById(R.id.tv_signin);
        // QQ群列表
        lv_qqlist = (AllListView) findViewById(R.id.lv_qqlist);
        // A zero height and a null divider leave the rows without separators; the same is done for
        // the activity list below.
        lv_qqlist.setDividerHeight(0);
        lv_qqlist.setDivider(null);
        // 活动列表
        lly_activity = (LinearLayout) findViewById(R.id.lly_activity);
        lv_activity = (AllListView) findViewById(R.id.lv_activity);
        lv_activity.setDividerHeight(0);
        lv_activity.setDivider(null);
        //        已签到
        tv_btn_signed = (TextView) findViewById(R.id.tv_btn_signed);
        // Records an event and opens the signed-in list for this forum; forumId + "" turns a null
        // forumId into the text "null".
        tv_btn_signed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(OfficialCarClubHomeActivity.this, LibConfig.LIB_SIGNE_SEE, "event", null, 0, null, null, null);
                Bundle bundle = new Bundle();
                bundle.putString("forumId", forumId + "");
                IntentUtils.startActivity(OfficialCarClubHomeActivity.this, SignedListActivity.class, bundle);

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
        // Retry from the error view passes true so that, if the device is still offline, a toast
        // is shown as well as the error view.
        mExceptionView.setClickReLoadListener(new LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(true);
            }
        });
        // With an empty or null moderator list the tap sets the label and opens PostsActivity with
        // a fixed post id; otherwise the position indexes forumAdminsBeanList and the profile
        // screen class registered under "otherCenter" is opened, returning silently when none is
        // registered.
        adminListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (forumAdminsBeanList == null || forumAdminsBeanList.size() <= 0) {
                    admin.setText("暂无版主");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "5037173");
                    IntentUtils.startActivity(OfficialCarClubHomeActivity.this, PostsActivity.class, bundle);
                } else {
                    admin.setText("版主:");
                    // 跳转到版主的个人中心
                    Class<?> clazz = ClassConfig.classMap.get("otherCenter");
                    if (null == clazz) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", forumAdminsBeanList.get(position).getUid() + "");

                    IntentUtils.startActivity(OfficialCarClubHomeActivity.this, clazz, bundle);
                }
            }
        });
    }

    /**
     * Builds the quit confirmation from a custom layout; OK checks the network and calls
     * exitCarClub, but the dialog stays open until a successful response dismisses it, while
     * Cancel closes it at once. setCanceledOnTouchOutside runs after show, so a tap outside also
     * closes it.
     */
    private void exitCarClubDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.lib_check_dialog_layout, null);
        builder.setView(layout);
        TextView ok_btn = (TextView) layout.findViewById(R.id.ok_btn);
        ok_btn.setTextSize(16f);
        TextView cancel_btn = (TextView) layout.findViewById(R.id.cancel_btn);
        cancel_btn.setTextSize(16f);
        TextView title_text = (TextView) layout.findViewById(R.id.title_text);
        title_text.setText("你确定要退出车友会？");
        title_text.setTextSize(16f);
        TextView content_text = (TextView) layout.findViewById(R.id.content_text);
        content_text.setText("退出后，无法参加部分车友会活动哦");
        content_text.setTextSize(12f);

        ok_btn.setText("确定");
        cancel_btn.setText("取消");

        alertDialog = builder.create();
        ok_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ToastUtils.show(OfficialCarClubHomeActivity.this, "网络异常", Toast.LENGTH_SHORT);
                } else {
                    exitCarClub();
                }
            }
        });
        cancel_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Sends a POST with gfClubId to the quit URL. The response JSON must carry code and message:
     * code 0 dismisses the dialog, shows the message and reloads; any other code only shows the
     * message. A body missing either key throws JSONException and shows an exception toast
     * instead.
     */
    private void exitCarClub() {

        Map<String, String> header = new HashMap<String, String>();
        Map<String, String> params = new HashMap<String, String>();

        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(this);
            // The session cookie is added only when the logged-in account has a non-empty session
            // id; otherwise the request goes without a Cookie header.
            if (!TextUtils.isEmpty(account.getSessionId())) {
                header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
            }
        }
        params.put("gfClubId", String.valueOf(gfClubId));
        HttpManager.getInstance().asyncRequest(Urls.QUIT_GF_CLUB, new RequestCallBackHandler() {
            // Returning null here means onResponse receives a null object and parses the raw body
            // from the response itself; the same pattern is used by every handler in this class.
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse response) {
                try {
                    JSONObject json = new JSONObject(response.getResponse());
                    int code = json.getInt("code");
                    String message = json.getString("message");
                    if (code == 0) {
                        // The confirmation dialog is dismissed if it is still open; the toast and
                        // reload run either way.
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        // 退出成功后重新加载数据
                        ToastUtils.show(OfficialCarClubHomeActivity.this, message, Toast.LENGTH_SHORT);
                        // Reload passes false, so an offline state at this point shows the error
                        // view without the extra toast.
                        loadData(false);
                    } else {
                        ToastUtils.show(OfficialCarClubHomeActivity.this, message, Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.exceptionToast(OfficialCarClubHomeActivity.this, e);
                }
            }

            @Override
            public void onFailure(int responseStatus, Exception e) {
                ToastUtils.exceptionToast(OfficialCarClubHomeActivity.this, e);
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.QUIT_GF_CLUB, header, params);
    }

    @Override
    protected void init() {
        // When there is no intent, forumId stays null and gfClubId stays 0, and the request below
        // is still sent with those values.
        Intent intent = getIntent();
        if (intent != null) {

            forumId = intent.getStringExtra("forumId");
            gfClubId = intent.getIntExtra("gfClubId", 0);
        }
        // Repeats the flex settings already applied through allModerators on the same view;
        // findViewById must have run first or allModerator would be null here.
        allModerator.setFlexDirection(0);
        allModerator.setFlexWrap(1);

        loadData(false);
    }

    /**
     * Hides both join buttons and disables signing before anything else, so stale buttons from an
     * earlier load do not stay visible. Offline, it shows the network error in the exception view
     * and returns without a request; online, it shows the loading state and sends a GET with
     * gfClubId, forumId and, for a logged-in user with a session, userId.
     */
    private void loadData(boolean isReload) {
        Map<String, String> header = new HashMap<String, String>();
        tvSigned.setClickable(false);
        tv_applyOrCheck.setVisibility(View.GONE);
        tvSignin.setVisibility(View.GONE);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (isReload) {
                ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
            }
            mExceptionView.loaded();
            ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
            return;
        } else {
            mExceptionView.loading();
        }
        ParamsBuilder builder = UrlBuilder.url(Urls.OFFICIAL_CAR_CLUB_HOME).param("gfClubId", gfClubId).param("forumId",
                forumId);

        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
                // userId is added only together with the cookie, that is, only when the session id
                // is non-empty; loadQQList instead adds userId for any logged-in user.
                builder.param("userId", account.getUserId());
            }
        }

        String url = builder.build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse response) {
                // The loading state ends before parsing, so the spinner stops even when the body
                // does not parse; in that case every UI step below is skipped but the QQ group
                // request still runs.
                mExceptionView.loaded();
                officialCarClubHome = JsonUtils.fromJson(response.getResponse(), OfficialCarClubHome.class);
                if (officialCarClubHome != null) {
                    isLoadSuccess = true;
                    String gfClubName = officialCarClubHome.getGfClubName();
                    String forumName = officialCarClubHome.getForumName();
                    // Title preference: forumName first, trimmed of a trailing two-character "论坛"
                    // or "分会"; for example "ABC论坛" (length 5) becomes substring(0, 3) = "ABC".
                    // Only when forumName is empty is gfClubName used.
                    if (!TextUtils.isEmpty(forumName)) {
                        if (forumName.endsWith("论坛") || forumName.endsWith("分会")) {
                            tv_title.setText(forumName.substring(0, forumName.length() - 2));
                        } else {
                            tv_title.setText(forumName);
                        }
                    } else if (!TextUtils.isEmpty(gfClubName)) {

                        // Trims the three-character suffix "车友会": "XYZ车友会" (length 6) becomes
                        // "XYZ". If both names are empty the title keeps its earlier text.
                        if (gfClubName.endsWith("车友会")) {
                            tv_title.setText(gfClubName.substring(0, gfClubName.length() - 3));
                        } else {
                            tv_title.setText(gfClubName);
                        }
                    }

                    // Signing is re-enabled only once a response has parsed; a failed request
                    // re-enables it in onFailure instead.
                    tvSigned.setClickable(true);
                    shareUrl = officialCarClubHome.getShareUrl();
                    int presidentNum = officialCarClubHome.getPresidentNum();
                    // A count of zero or less shows "暂无" ("none") rather than "0人".
                    if (presidentNum > 0) {
                        tv_presidentCount.setText(presidentNum + "人");
                    } else {
                        tv_presidentCount.setText("暂无");
                    }

                    int memberNum = officialCarClubHome.getMemberNum();
                    if (memberNum > 0) {
                        tv_memberCount.setText(memberNum + "人");
                    } else {
                        tv_memberCount.setText("暂无");
                    }
                    int adminType = officialCarClubHome.getAdminType();
                    // adminType 2 hides the quit and middle join buttons, but the status branches
                    // below can show them again: status 0, 2 and 3 set tvSignin visible, and only
                    // the status 1 branch checks adminType.
                    if (adminType == 2) {
                        tv_exitCarClub.setVisibility(View.GONE);
                        tvSignin.setVisibility(View.GONE);
                    }

                    // 为了判断申请加入显示，签到显示
                    status = officialCarClubHome.getStatus();
                    // 设置签到显示情况
                    if (officialCarClubHome.getIsSigned() == 1) {
                        displaySignState(true);
                    } else {
                        displaySignState(false);
                    }
                    //设置车友会logo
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
//                设置车友会名字标题
                    tvClubname.setText(officialCarClubHome.getGfClubName());
                    // For a logged-in user, status -1 hides the sign-in area and any other status
                    // shows it. For a logged-out user the sign-in area is left as it was and both
                    // join buttons are shown regardless of status.
                    if (AccountUtils.isLogin(OfficialCarClubHomeActivity.this)) {
                        if (status == -1) {
                            re_signid_layout.setVisibility(View.GONE);
                        } else {
                            re_signid_layout.setVisibility(View.VISIBLE);
                        }
                        // Status 0 shows both join buttons greyed out with a pending review text
                        // and makes them unclickable, and hides quit.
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
                        } else if (status == 1) {
                            //不是实习编辑
                            if (adminType != 2) {
                                tv_applyOrCheck.setVisibility(View.GONE);
                                tvSignin.setVisibility(View.GONE);
                                tv_exitCarClub.setVisibility(View.VISIBLE);

                            }
                        } else if (status == 2 || status == 3) {
                            tv_applyOrCheck.setClickable(true);
                            tvSignin.setClickable(true);
                            tv_exitCarClub.setVisibility(View.GONE);
                            tv_applyOrCheck.setVisibility(View.VISIBLE);
                            tv_applyOrCheck.setText("申请加入");
                            tv_applyOrCheck.setBackgroundColor(Color.parseColor("#007ADF"));
                            tvSignin.setVisibility(View.VISIBLE);
                            tvSignin.setText("申请加入");
                            tvSignin.setBackgroundResource(R.drawable.bg_corner4_c_007adf);
                            Drawable drawable = getResources().getDrawable(R.drawable.bg_corner4_c_007adf);
                            tvSignin.setBackgroundDrawable(drawable);
                        }
                    } else {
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

                    // 显示版主
                    forumAdminsBeanList = officialCarClubHome.getForumAdmins();
                    forumAdmins2BeanList = officialCarClubHome.getForumAdmins2();
                    initModerator(forumAdminsBeanList, forumAdmins2BeanList);
//                    活动的列表信息
                    clubActivities = officialCarClubHome.getClubActivities();
                    initActivity(clubActivities);
                }
                // 加载QQ群列表
                loadQQList();
            }

            @Override
            public void onFailure(int responseStatus, Exception e) {
                tvSigned.setClickable(true);
                isLoadSuccess = false;
                mExceptionView.loaded();
                tv_applyOrCheck.setVisibility(View.GONE);
                tvSignin.setVisibility(View.GONE);
                ToastUtils.exceptionToast(OfficialCarClubHomeActivity.this, e);
                ToastUtils.exceptionToastWithView(mExceptionView, e);
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, header, null);

    }

    /**
     * Hides the activity section when the list is null or empty. Otherwise the adapter is created
     * on the first non-empty load and reused, and notifyDataSetChanged makes it pick up the newly
     * assigned clubActivities field.
     */
    private void initActivity(final List<OfficialCarClubHome.ClubActivities> clubActivities) {
        if (clubActivities != null && clubActivities.size() > 0) {
            lly_activity.setVisibility(View.VISIBLE);
            if (activityListAdapter == null) {
                activityListAdapter = new ActivityListAdapter();
                lv_activity.setAdapter(activityListAdapter);
            }
            activityListAdapter.notifyDataSetChanged();
        } else {
            lly_activity.setVisibility(View.GONE);
        }
    }



    /**
     * 设置版主
     */
    private void initModerator(final List<ForumAdminsBean> forumAdmins, List<ForumAdminsBean> forumAdmins2) {
        // Clears the list from the previous load before the reference is replaced with the new
        // response's list.
        if (this.forumAdmins != null && this.forumAdmins.size() > 0) {
            this.forumAdmins.clear();
        }
        this.forumAdmins = forumAdmins;
        // Each second-list entry gets "(实习)" appended to its nickname in place, so "abc" becomes
        // "abc(实习)"; the change is also visible through forumAdmins2BeanList because the same bean
        // objects are used.
        if (forumAdmins2 != null && forumAdmins2.size() > 0) {
            if (this.forumAdmins == null) {
                this.forumAdmins = new ArrayList<ForumAdminsBean>();
            }
            for (int i = 0; i < forumAdmins2.size(); i++) {
                ForumAdminsBean forumAdminsBean = forumAdmins2.get(i);
                forumAdminsBean.setNickname(forumAdminsBean.getNickname() + "(实习)");
                this.forumAdmins.add(forumAdminsBean);
            }
        }
        // The label reads "版主：" when any moderator exists and "暂无版主" otherwise.
        if (this.forumAdmins != null && this.forumAdmins.size() > 0) {
            admin.setText("版主：");
        } else {
            admin.setText("暂无版主  ");
        }
        // Old name views are removed first so that repeated loads do not stack duplicate names.
        allModerators.removeAllViews();
        if (this.forumAdmins != null && this.forumAdmins.size() > 0) {
            for (final ForumAdminsBean forumAdminsBean : this.forumAdmins) {
                // This local TextView shadows the admin label field; the label set above is not
                // touched inside the loop.
                TextView admin = new TextView(this);
                admin.setTextSize(14f);
                // Ten dp of right padding, converted to pixels for the current display, separates
                // the names inside the wrapping layout.
                int right = DisplayUtils.convertDIP2PX(this, 10f);
                admin.setPadding(0, 0, right, 0);
                admin.setTextColor(Color.parseColor("#007adf"));
                admin.setText(forumAdminsBean.getNickname());

                admin.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到版主的个人中心
                        Class<?> clazz = ClassConfig.classMap.get("otherCenter");
                        if (null == clazz) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", forumAdminsBean.getUid() + "");

                        IntentUtils.startActivity(OfficialCarClubHomeActivity.this, clazz, bundle);
                    }
                });
                allModerators.addView(admin);
            }

        } else {
            // With no moderators a single "立即申请" ("apply now") link is shown, opening the same
            // fixed post as the empty horizontal list.
            TextView admin1 = new TextView(this);
            admin1.setTextColor(Color.parseColor("#007adf"));
            admin1.setText("立即申请");
            admin1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "5037173");
                    IntentUtils.startActivity(OfficialCarClubHomeActivity.this, PostsActivity.class, bundle);
                }
            });
            allModerators.addView(admin1);
        }
    }

    // true已经签到，false 未签到;

    private void displaySignState(boolean signState) {

        tvSigned.setVisibility(View.VISIBLE);
        if (signState) {
            tvSigned.setText(TEXT_SIGNED);
            tvSigned.setBackgroundResource(R.drawable.bg_corner4_c_aaaaaa);
            this.signState = true;
        } else {
            tvSigned.setText(TEXT_SIGN);
            tvSigned.setBackgroundResource(R.drawable.bg_corner4_c_3dbf61);
            this.signState = false;
        }
    }

    /**
     * 版主列表初始化
     */
    private void initModerator(List<ModeratorList> listMander) {

        // 任何情况下，都需要显示组件因此如果 版主信息为空，则创建数据
        if (listMander == null || listMander.size() <= 0) {
            listMander = new ArrayList<OfficialCarClubHome.ModeratorList>();
            ModeratorList mander = new ModeratorList();
            mander.setNickName("暂无");
            listMander.add(mander);
        }
        for (final OfficialCarClubHome.ModeratorList moder : listMander) {

            // 计算版主文字总长度
            TextView tv_allModerator = new TextView(this);
            tv_allModerator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // contentWidth keeps growing across calls and is set back to 0 only in onResume.
            contentWidth += (int) tv_allModerator.getPaint().measureText(moder.getNickName());
        }
        // getWidth returns 0 until the container has been laid out, in which case any non-empty
        // text width counts as not fitting.
        componentWidth = llayout_allModerator.getWidth();

        Log.i("test1", "componentWidth:" + componentWidth);
        Iterator<ModeratorList> iterator = listMander.iterator();
        allModerator.removeAllViews();
        while (iterator.hasNext()) {
            final ModeratorList moder = iterator.next();
            TextView tv_allModerator = new TextView(this);
            tv_allModerator.setText(moder.getNickName());

            allModerator.addView(tv_allModerator);
            tv_allModerator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_allModerator.setGravity(Gravity.CENTER);
            tv_allModerator.setTextColor(Color.parseColor("#333333"));
            // Layout params exist only after addView, which is why addView comes first; a null
            // result skips the margins.
            MarginLayoutParams params = (MarginLayoutParams) tv_allModerator.getLayoutParams();
            if (contentWidth <= componentWidth) {
                // 版主文本显示宽度不超过组件显示宽度
                if (params != null) {
                    params.setMargins(DisplayUtils.convertDIP2PX(this, 12), 0, 0, DisplayUtils.convertDIP2PX(this, 12));
                    tv_allModerator.setLayoutParams(params);
                }
                llayout_allModerator.setGravity(Gravity.END);// 设置容器中内容对齐方式
            } else {
                if (params != null) {
                    params.setMargins(0, 0, DisplayUtils.convertDIP2PX(this, 12), DisplayUtils.convertDIP2PX(this, 12));
                    tv_allModerator.setLayoutParams(params);
                }
                llayout_allModerator.setGravity(Gravity.START);// 设置容器中内容对齐方式
            }


        }

    }

    /**
     * Cleared and refilled in place by conbimeLoginControl, so QQListAdapter keeps working on the
     * same list object across loads.
     */
    private ArrayList<QQGroup> qqGroups = new ArrayList<QQGroup>();

    private QQListAdapter qqListAdapter;
    private String qqUrl = Urls.QQ_GROUP_LIST;

    /**
     * Logged-in users send userId, an int clubId and, when the session id is non-empty, the
     * cookie, and are handled by loadListenerLoginIn. Logged-out users send clubId as a string
     * without headers through loadListenerNoLogin. Both handlers end in conbimeLoginControl.
     */
    private void loadQQList() {
        initUrl();
        Map<String, String> header;
        header = new HashMap<String, String>();
        ParamsBuilder builder = UrlBuilder.url(qqUrl);

        if (AccountUtils.isLogin(getApplicationContext())) {
            Account account = AccountUtils.getLoginAccount(this);
            if (!TextUtils.isEmpty(account.getSessionId())) {
                header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
            }
            builder.param("userId", account.getUserId());
            builder.param("clubId", gfClubId);

            String url = builder.build();

            HttpManager.getInstance().asyncRequest(url, loadListenerLoginIn, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, header, null);
        } else {
            builder.param("clubId", gfClubId + "");
            String url = builder.build();
            HttpManager.getInstance().asyncRequest(url, loadListenerNoLogin, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
        }

    }

    /**
     * Sets the QQ group URL back to the fixed list URL before each request.
     */
    private void initUrl() {
            qqUrl = Urls.QQ_GROUP_LIST;
    }

    private RequestCallBackHandler loadListenerLoginIn = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            conbimeLoginControl(response.getResponse(), true);
        }

        @Override
        public void onFailure(int responseStatus, Exception e) {
            // A failed request hides both the list and its divider, so no stale groups remain on
            // screen.
            lv_qqlist.setVisibility(View.GONE);
            tv_divider.setVisibility(View.GONE);
        }
    };
    private RequestCallBackHandler loadListenerNoLogin = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            conbimeLoginControl(response.getResponse(), false);
        }

        @Override
        public void onFailure(int responseStatus, Exception e) {
            lv_qqlist.setVisibility(View.GONE);
            tv_divider.setVisibility(View.GONE);

        }
    };

    /**
     * Parses the body and refills qqGroups. With at least one group it creates the adapter once,
     * shows the list and divider and refreshes. With none it hides both. Any exception, including
     * one from a null parsed model, lands in the catch, which hides both as well.
     */
    private void conbimeLoginControl(String json, boolean loginIn) {
        try {
            QQGroupModel model = JsonUtils.fromJson(json, QQGroupModel.class);
            if (qqGroups != null) {
                qqGroups.clear();
            }
            if (model.getQqList() != null) {
                qqGroups.addAll(model.getQqList());
            }

            if (qqGroups != null && qqGroups.size() > 0) {
                if (qqListAdapter == null) {
                    qqListAdapter = new QQListAdapter();
                    lv_qqlist.setAdapter(qqListAdapter);
                }
                tv_divider.setVisibility(View.VISIBLE);
                lv_qqlist.setVisibility(View.VISIBLE);
                qqListAdapter.notifyDataSetChanged();
            } else {
                tv_divider.setVisibility(View.GONE);
                lv_qqlist.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            tv_divider.setVisibility(View.GONE);
            lv_qqlist.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the clubActivities field on each call, so its row count follows whatever list loadData
     * last assigned.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            final OfficialCarClubHome.ClubActivities clubActivity = clubActivities.get(position);

            ViewHolder1 QViewHolder;

            if (convertView == null) {
                QViewHolder = new ViewHolder1();
                // Rows are inflated only when no recycled view is offered; the holder stored in
                // the tag saves repeated lookups.
                convertView = inflater.inflate(R.layout.lib_bbs_activitylist_item, null);

                QViewHolder.title = (TextView) convertView.findViewById(R.id.tv_activity);
                convertView.setTag(QViewHolder);
            } else {
                QViewHolder = (ViewHolder1) convertView.getTag();

            }
            if (clubActivity != null) {
                // "" + title turns a null title into the text "null".
                QViewHolder.title.setText("" + clubActivity.getTitle());
                // The listener is attached on every bind, so a recycled row opens the current
                // item; a null item keeps the recycled row's old text and listener.
                convertView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + clubActivity.getTopicId());
                        // Opens the activity post by its topic id, for a result with request code
                        // 100, through mContext cast to Activity.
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

    /**
     * Binds each group as its description followed by a full-width colon, plus its QQ number,
     * reading qqGroups directly.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            QQGroup qqGroup = qqGroups.get(position);

            ViewHolder QViewHolder;

            if (convertView == null) {
                QViewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.lib_bbs_qqlist_item, null);

                QViewHolder.tvCity = (TextView) convertView.findViewById(R.id.tv_city);
                QViewHolder.tvQq = (TextView) convertView.findViewById(R.id.tv_qq);
                convertView.setTag(QViewHolder);
            } else {
                QViewHolder = (ViewHolder) convertView.getTag();

            }
            QViewHolder.tvCity.setText(qqGroup.getDescription() + "：");
            QViewHolder.tvQq.setText(qqGroup.getQq());

            return convertView;
        }

        class ViewHolder {

            TextView tvCity;
            TextView tvQq;
        }
    }

    /**
     * Used only by the ModeratorList overload of initModerator; onResume resets both to 0.
     */
    private int contentWidth;

    private int componentWidth;

    /**
     * Offline, it shows a toast and returns. Otherwise it builds the share content, with a title
     * that includes the club name when one is known, for example "ABC" gives "加入示例资讯ABC，以车会友". It
     * then installs the listener and share service statically before starting the platform picker,
     * so they are in place when the picker reports back.
     */
    public void share() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "无法联网，操作无法执行", Toast.LENGTH_SHORT);
            return;
        }

        MFSnsShareContent content = new MFSnsShareContent();

        String title = "加入示例资讯车友会，以车会友";
        if (officialCarClubHome != null && !TextUtils.isEmpty(officialCarClubHome.getGfClubName())) {
            title = "加入示例资讯" + officialCarClubHome.getGfClubName() + "，以车会友";
        }
        String willTitle = title;
        content.setTitle(willTitle);
        content.setContent(willTitle);

        content.setDescription("与车友聚会玩耍，参加车友会花样活动！");
        content.setImage(Urls.DEFAULT_THUMB_URL);
        // The general hidden text puts the share-source prefix before the URL, while the QQ weibo
        // variant puts the URL first; both end with the download URL.
        content.setHideContent(LibEnv.APP_SHARE_FROM + shareUrl + LibEnv.APP_DOWNLOAD_URL);
        content.setQqWeiboHideContent(shareUrl + LibEnv.APP_SHARE_FROM + LibEnv.APP_DOWNLOAD_URL);
        content.setWapUrl(shareUrl);
        content.setUrl(shareUrl);

        Intent intent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
        intent.putExtra("content", content);
        MFSnsSelectPlatformNewActivity.setShareListener(lisenter1);
        MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
        startActivity(intent);

    }

    /**
     * Most callbacks only delegate to the adapter. Each platform success records the same share
     * event, and text copy also puts shareUrl on the clipboard.
     */
    MFSnsShareListener lisenter1 = new MFSnsShareAdapterListener() {

        @Override
        public void onSucceeded(Context context) {
            super.onSucceeded(context);
        }

        @Override
        public void onSelectedPause(Context context) {
            super.onSelectedPause(context);
        }

        @Override
        public void onSelectedResume(Context context) {
            super.onSelectedResume(context);
        }

        @Override
        public void onFailed(Context context, String statusMessage) {
            super.onFailed(context, statusMessage);
        }

        @Override
        public void onTencentQQSucceeded(Context context, Object response) {
            super.onTencentQQSucceeded(context, response);
            // 接口计数
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this, LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE, "event", null, 0, null, null, null);

        }

        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            // 接口计数
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this, LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE, "event", null, 0, null, null, null);

        }

        @Override
        public void onWeiXinNoSupported(Context context, boolean isNotInstall) {
            // Shows the toast only when isNotInstall is false, then finishes the given context if
            // it is an Activity; super is not called here.
            if (!isNotInstall) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }

            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            super.onWeiXinSucceeded(context);
            // 接口计数
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this, LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE, "event", null, 0, null, null, null);

        }

        @Override
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            // 接口计数
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this, LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE, "event", null, 0, null, null, null);

        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            super.onWeiXinFriendsSucceeded(context);
            // 接口计数
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this, LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE, "event", null, 0, null, null, null);

        }

        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(shareUrl);
            // 接口计数
            Mofang.onExtEvent(OfficialCarClubHomeActivity.this, LibConfig.OFFICIAL_CAR_CLUB_HOME_SHARE, "event", null, 0, null, null, null);

        }

        @Override
        public void onPause(Context arg0) {
            super.onPause(arg0);
        }

        @Override
        public void onResume(Context arg0) {
            super.onResume(arg0);
        }

    };

    // -----分享回调start-----
    @Override
    protected void onNewIntent(Intent intent) {
        // Share results arriving as a new intent or as an activity result are both passed to
        // MFSnsUtil with the same listener, so its callbacks run for either path.
        super.onNewIntent(intent);
        if (lisenter1 != null)
            MFSnsUtil.doResultIntent(this, intent, lisenter1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (lisenter1 != null)
            MFSnsUtil.doResultIntent(this, data, lisenter1);
    }

    // ----分享回调end------
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the widths lets the next width measurement in initModerator start from zero
        // instead of adding to the last total.
        contentWidth = 0;
        componentWidth = 0;
        Mofang.onResume(this, "官方车友会主页");
        Mofang.onExtEvent(this, LibConfig.OFFICIAL_CAR_CLUB_HOME, "page", null, 0, null, null, null);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    public void onClick(View v) {

        // Branches on the tapped view's id; ids not listed here are ignored.
        int id = v.getId();
        if (id == R.id.app_top_banner_left_text) {
            onBackPressed();
        } else if (id == R.id.app_top_banner_right_image) {
            // 数据加载成功后才可以点击分享
            if (isLoadSuccess) {
                share();
            }
        } else if (id == R.id.tv_exitCarClub) {
            // Debounce: a tap at 5000 ms sets lastClickTime; a tap at 5800 ms (800 ms later) is
            // ignored, and one at 6100 ms (1100 ms later) opens the dialog again.
            if (System.currentTimeMillis() - lastClickTime > 1000L) {
                lastClickTime = System.currentTimeMillis();
                Mofang.onExtEvent(this, LibConfig.OFFICIAL_CAR_CLUB_HOME_EXIT, "event", null, 0, null, null, null);
                exitCarClubDialog();
            }
        } else if (id == R.id.tv_signin) {
            //点击申请加入
            Mofang.onExtEvent(this, LibConfig.OFFICIAL_CAR_CLUB_HOME_APPLY_MID, "event", null, 0, null, null, null);
            // Both join buttons call applyOrCheck and differ only in the event they record.
            applyOrCheck();
        } else if (id == R.id.tv_applyOrCheck) {
            Mofang.onExtEvent(this, LibConfig.OFFICIAL_CAR_CLUB_HOME_APPLY, "event", null, 0, null, null, null);
            applyOrCheck();
        } else if (id == R.id.rlayout_qqGroup) {
            Mofang.onExtEvent(this, LibConfig.OFFICIAL_CAR_CLUB_HOME_QQGROUP, "event", null, 0, null, null, null);
            Bundle bundle = new Bundle();
            // The QQ group screen receives the club id under the key "clubId", while the member
            // screens below use "gfClubId".
            bundle.putInt("clubId", gfClubId);
            IntentUtils.startActivity(this, QQGroupActivity.class, bundle);
        } else if (id == R.id.llayout_moderator) {
            Mofang.onExtEvent(this, LibConfig.OFFICIAL_CAR_CLUB_HOME_MODERATOR, "event", null, 0, null, null, null);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("gfClubId", gfClubId);
            IntentUtils.startActivity(this, OfficialClubMembersActivity.class, bundle1);
        } else if (id == R.id.rlayout_president) {
            Mofang.onExtEvent(this, LibConfig.OFFICIAL_CAR_CLUB_HOME_PRESIDENT, "event", null, 0, null, null, null);
            Bundle bundle2 = new Bundle();
            bundle2.putInt("gfClubId", gfClubId);
            IntentUtils.startActivity(this, OfficialClubMembersActivity.class, bundle2);
        } else if (id == R.id.rlayout_member) {
            Mofang.onExtEvent(this, LibConfig.OFFICIAL_CAR_CLUB_HOME_MEMBER, "event", null, 0, null, null, null);
            Bundle bundle3 = new Bundle();
            bundle3.putInt("gfClubId", gfClubId);
            IntentUtils.startActivity(this, OfficialClubMembersActivity.class, bundle3);
        } else if (id == R.id.tv_sign) {
            // Offline, it toasts and returns. Logged in, it signs only when signState is false, so
            // a signed button does nothing. Logged out, it opens login for a result with
            // LOGIN_REQUEST.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                cn.com.pc.framwork.utils.app.ToastUtils.showShort(mContext, "网络异常");
                return;
            }
            if (AccountUtils.isLogin(getApplicationContext())) {
                //未签到，点击进行签到
                if (!signState) {
                    sign();
                }

            } else {
                IntentUtils.startLoginActivityForResult((Activity) mContext,
                        LOGIN_REQUEST, null);
            }
        }
    }

    // 签到状态，默认未签到
    private boolean signState = false;

    private void sign() {
        Mofang.onExtEvent(this, LibConfig.LIB_SIGNE_btn, "event", null, 0, null, null, null);
        // Records an event and hands the request to SignService with this forum's id, so
        // signCallBackHandler receives the result.
        SignService.sign(getApplicationContext(), forumId, signCallBackHandler);
    }

    private RequestCallBackHandler signCallBackHandler = new RequestCallBackHandler() {
        // A failed request re-enables the sign button and shows a network error toast, leaving
        // signState unchanged.
        @Override
        public void onFailure(int responseStatus, Exception e) {
            tvSigned.setClickable(true);
            cn.com.pc.framwork.utils.app.ToastUtils.showShort(getApplicationContext(), "网络异常");
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            // A null response or empty body does nothing, not even re-enabling the button.
            String result = null;
            if (response != null && !TextUtils.isEmpty((result = response.getResponse()))) {
                try {
                    tvSigned.setClickable(true);
                    JSONObject json = new JSONObject(result);
                    // This local status shadows the membership field. Values 0 (newly signed) and
                    // 2 (already signed today) both count as signed, and anything else as a
                    // failure. A body without a status key reads as 0 through optInt and is
                    // treated as a new sign-in. Parse errors are swallowed by the empty catch.
                    int status = json.optInt("status");
                    String desc = json.optString("desc");
                    if (status == 0 || status == 2) {
                        signState = true;
                        if (status == 0) {
                            String text = "签到成功，认证车主连续签到领更多金币";
                            ToastUtils.showShortCenter(getApplicationContext(), text);
                        } else {
                            ToastUtils.showShortCenter(getApplicationContext(), "今天已签到");
                        }
                    } else {
                        signState = false;
                        ToastUtils.showShortCenter(getApplicationContext(), "签到失败，请稍后重试");
                    }
                    displaySignState(signState);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }
    };

    /**
     * A logged-in user with status 2 gets a toast that only one club of each type can be joined;
     * status 3 opens the application form with gfClubId; other statuses do nothing. A logged-out
     * user is sent to login with gfClubId in the bundle.
     */
    private void applyOrCheck() {
        if (AccountUtils.isLogin(this)) {
            if (status == 2) {
                String tip1 = "您已加入同类型车友会，一个用户只能加入地区/车系/主题车友会各一个";
                ToastUtils.show(this, tip1, Toast.LENGTH_SHORT);
            } else if (status == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("gfClubId", gfClubId);
                IntentUtils.startActivity(this, OfficialClubApplyActivity.class, bundle);
            }

        } else {
            Bundle b = new Bundle();
            b.putInt("gfClubId", gfClubId);
            IntentUtils.startLoginActivity(this, b);
        }
    }

}
