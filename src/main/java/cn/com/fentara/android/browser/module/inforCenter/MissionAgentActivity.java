/*
 * Shows the task center: a list of daily tasks, a footer list of one-off tasks and a header with
 * the logged-in user's level and gold count. onResume starts three things: loadData fetches both
 * task lists, refreshGold fetches the gold count, and the header is filled from the stored
 * account. Taps on a one-off task open a dialog built from that task's infoAppAction, and the
 * dialog's button routes by taskId to another screen, to login or to an event-bus post. The right
 * banner text fetches a mall URL and opens CreditActivity with it, sending the user to login first
 * if needed.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.app.SpannableUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarOwnerApproveNewActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.InfoAppAction;
import cn.com.fentara.android.browser.model.Mission;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.FixedListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so the back layout, the right banner text and the
 * header's experience link all share the onClick below and are told apart by view id.
 */
public class MissionAgentActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TextView titleTv;
    private TextView rightText;
    private ListView missionLv;
    private MissionAdapter missionAdapter;
    private SpecialTaskAdapter specialTaskAdapter;
    private View headerView;
    private FixedListView lv_specialTask;
    private TextView missionLevel;
    private TextView tv_levelUpdateAt;
    private TextView missionCorn;
    private TextView missonLevelExp;
    private TextView missonLevelExpGet;
    /**
     * Request headers kept for the life of the activity and reused by every loadData call, so a
     * Cookie put here stays in place for later task-list requests.
     */
    private Map<String, String> header = new HashMap<String, String>();
    private CustomException exceptionView;
    private FrameLayout backFl;
    /**
     * One-off tasks from the last response that had a "disposableTasks" array. Footer item clicks
     * and the task dialog index into it by list position, so it must match what specialTaskAdapter
     * shows.
     */
    private ArrayList<Mission> specialMissionList;
    private LinearLayout mission_head_level_layout;
    private ImageLoaderConfig configs;

    private LinearLayout ll_app_mission_root;
    private RelativeLayout app_top_banner_content;
    private TextView app_top_banner_left_text;
    /**
     * Last "url" read from a mall-link response. It is a field, so a response without a usable url
     * leaves the earlier value in place, and that earlier value is what the check after parsing
     * sees.
     */
    private String DubaUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before initData and setListeners, because both use views and the
        // missionAdapter that initView creates.
        setContentView(R.layout.app_mission_agent);
        //设置文章图片加载的相关参数
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(R.drawable.app_thumb_default_80_60);
        initView();
        initData();
        setListeners();
    }

    /**
     * Sets fixed banner text only: the title "任务中心" and a visible right-hand "马上兑换" link in blue
     * at size 15.
     */
    private void initData() {
        titleTv.setText("任务中心");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("马上兑换");
        rightText.setTextSize(15);
        rightText.setTextColor(Color.parseColor("#007adf"));
    }

    /**
     * Wires every click path. The reload listener repeats both network loads, and a reward click
     * in a daily-task row calls only refreshGold, so the gold count updates without refetching the
     * task lists.
     */
    private void setListeners() {
        backFl.setOnClickListener(this);
        rightText.setOnClickListener(this);
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                loadData();
                refreshGold();
            }
        });
        missonLevelExpGet.setOnClickListener(this);
        missionAdapter.setOnMissionRewardsClickListener(new MissionAdapter.OnMissionRewardsClickListener() {

            @Override
            public void onclick() {
                refreshGold();

            }
        });
        // Clicks land on the footer's own list, so position indexes specialMissionList directly,
        // with no header offset to subtract.
        lv_specialTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Task 6 is checked before any dialog opens. A user who is logged in and already
                // bound gets a toast or nothing at all, never the dialog.
                if (specialMissionList.get(position).getTaskId() == 6) {
                    // 懂车绑定
                    if (AccountUtils.isLogin(MissionAgentActivity.this)) {
                        // LibEnv.hadBind of 0 means not yet bound, and only then does the task
                        // dialog open. If already bound: status 1 with received 0 toasts that gold
                        // can be claimed, status 1 with received 1 toasts that it was already
                        // claimed, and any other status does nothing.
                        if (LibEnv.hadBind == 0) {
                            showTaskDialog(position);
                        } else {
                            if (specialMissionList.get(position).getStatus() == 1
                                    && specialMissionList.get(position).getReceived() == 0) {
                                ToastUtils.show(MissionAgentActivity.this, "已绑定，可直接领取金币", Toast.LENGTH_SHORT);
                            } else if (specialMissionList.get(position).getStatus() == 1
                                    && specialMissionList.get(position).getReceived() == 1) {
                                ToastUtils.show(MissionAgentActivity.this, "已经领取", Toast.LENGTH_SHORT);
                            }
                        }
                    } else {
                        // Request code 0xC8 (200) has no case in onActivityResult. The screen
                        // still refreshes after login because onResume runs loadData and
                        // refreshGold on return.
                        Bundle bundle = new Bundle();
                        IntentUtils.startActivityForResult(MissionAgentActivity.this, LoginActivity.class, bundle,
                                0xC8);
                    }
                } else {
                    showTaskDialog(position);
                }
            }
        });
    }

    /**
     * Finds the banner views and builds the list: a footer holding the one-off task list, and a
     * header holding the level, gold and experience views.
     */
    private void initView() {
        backFl = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        titleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        rightText = (TextView) findViewById(R.id.app_top_banner_right_text);

        missionLv = (ListView) findViewById(R.id.mission_list);

        // The footer is inflated with no parent and added to missionLv, so its FixedListView
        // scrolls with the daily tasks instead of owning the screen.
        View footView = LayoutInflater.from(this).inflate(R.layout.mission_foot_item, null);
        lv_specialTask = (FixedListView) footView.findViewById(R.id.lv_specialTask);
        specialTaskAdapter = new SpecialTaskAdapter(this);
        lv_specialTask.setAdapter(specialTaskAdapter);
        missionLv.addFooterView(footView);

        headerView = LayoutInflater.from(this).inflate(R.layout.mission_head_level_item, null);
        mission_head_level_layout = (LinearLayout) headerView.findViewById(R.id.mission_head_level_layout);
        missionLevel = (TextView) headerView.findViewById(R.id.mission_personal_level);
        missionCorn = (TextView) headerView.findViewById(R.id.mission_personal_corn);
        missonLevelExp = (TextView) headerView.findViewById(R.id.mission_personal_level_next_exp);
        missonLevelExpGet = (TextView) headerView.findViewById(R.id.mission_personal_level_exp_get);
        tv_levelUpdateAt = (TextView) headerView.findViewById(R.id.mission_personal_level_date);

        // The header and footer are added before setAdapter, which older ListView versions
        // require; adding them after setAdapter can throw there.
        missionLv.addHeaderView(headerView);
        missionAdapter = new MissionAdapter(this);
        missionLv.setAdapter(missionAdapter);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);

        ll_app_mission_root = (LinearLayout) findViewById(R.id.ll_app_mission_root);
        app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);

        titleTv.setTextColor(this.getResources().getColor(R.color.infocenter_textcolor));
        backFl.setBackgroundResource(R.drawable.app_white_top_click_focuse_bg);
        missionLv.setDivider(this.getResources().getDrawable(R.drawable.app_setting_bottom_line_login));
        app_top_banner_left_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        setBackIconDrawleft(app_top_banner_left_text, R.drawable.preference_back_bg);

        // When logged in, the header is removed and added again, so it ends up attached once. When
        // logged out it is removed and the level layout is hidden, leaving only the daily tasks
        // and the footer.
        if (AccountUtils.isLogin(this)) {
            missionLv.removeHeaderView(headerView);
            missionLv.addHeaderView(headerView);
            mission_head_level_layout.setVisibility(View.VISIBLE);
            String levelUpdateAt = AccountUtils.getLoginAccount(this).getLevelUpdateAt();
            if (!TextUtils.isEmpty(levelUpdateAt)) {
                // 12dp is converted to pixels once and used as the text size for the bracketed
                // part of the level line.
                int dip2px = DisplayUtils.dip2px(this, 12);
                String parseStr = "等级(" + levelUpdateAt + "升级)";
                // The size span runs from the index of "(" to the index of ")". For a
                // levelUpdateAt of "X", parseStr is "等级(X升级)", so only the bracketed date text
                // gets the smaller size and "等级" keeps its normal size.
                SpannableString style = SpannableUtils.setTextSize(parseStr, parseStr.indexOf("("), parseStr.indexOf(")"), dip2px);
                tv_levelUpdateAt.setText(style);
            }
        } else {
            mission_head_level_layout.setVisibility(View.GONE);
            missionLv.removeHeaderView(headerView);
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. The right text opens the mall, with login first if needed. The
        // experience link opens post 14666098 in PostsActivity.
        if (v.getId() == R.id.app_top_banner_left_layout) {
            finish();
        } else if (v.getId() == R.id.app_top_banner_right_text) {
            if (AccountUtils.isLogin(MissionAgentActivity.this)) {
                // This branch applies only to the Dalbelia build, with a PC login that is not yet
                // bound. It opens PostValidateActivity, passing CreditActivity under "class".
                // Request code 112 has no case in onActivityResult.
                if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(MissionAgentActivity.this)) {
                    //懂车绑定
                    Intent intent = new Intent(MissionAgentActivity.this, PostValidateActivity.class);
                    intent.putExtra("class", CreditActivity.class);
                    startActivityForResult(intent, 112);
                } else {
                    // Logged-in path: the session id, when present, is sent as a Cookie so the
                    // mall-link request carries the user's session; the userId and v=5.0 go in the
                    // query string.
                    Account LoginAccount = AccountUtils.getLoginAccount(MissionAgentActivity.this);
                    String sessionId = LoginAccount.getSessionId();
                    String userId = LoginAccount.getUserId();
                    Map<String, String> headers = new HashMap<String, String>();
                    if (!TextUtils.isEmpty(sessionId)) {
                        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                    }
                    HttpManager.getInstance().asyncRequest(UrlBuilder
                            .url(Urls.DUBA)
                            .param("userId", userId)
                            .param("v", "5.0")
                            .build(), new RequestCallBackHandler() {
                        @Override
                        public void onFailure(int errorCode, Exception e) {
                        }

                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object parsedObject, HttpManager.PCResponse response) {
                            // A body that does not parse leaves jsonObject null, so DubaUrl keeps
                            // whatever value it held before this response.
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.getResponse());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                // optString returns "" when "url" is absent. The isEmpty check
                                // then stops the launch unless an older non-empty DubaUrl is still
                                // stored.
                                DubaUrl = jsonObject.optString("url");
                            }
                            if (!TextUtils.isEmpty(DubaUrl)) {
                                // Opens CreditActivity with the url and the fixed title "金币商城",
                                // then calls Mofang.onEvent and Mofang.onExtEvent with
                                // Config.GOLD_MALL. This runs only after a usable URL exists.
                                Intent dubaintent = new Intent(MissionAgentActivity.this, CreditActivity.class);
                                dubaintent.putExtra("url", DubaUrl);
                                dubaintent.putExtra("title", "金币商城");
                                MissionAgentActivity.this.startActivity(dubaintent);
                                Mofang.onEvent(MissionAgentActivity.this, "my-click", "金币商城");
                                Mofang.onExtEvent(MissionAgentActivity.this, Config.GOLD_MALL, "event", null, 0, null, null, null);
                            }
                        }
                    }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.DUBA, headers, null);
                }
            } else {
                // Logged-out path. Request code 0x65 (101) is the one onActivityResult handles, so
                // a successful login goes straight on to the mall-link request.
                IntentUtils.startActivityForResult(this, LoginActivity.class, null, 0x65);
            }
        } else if (v.getId() == R.id.mission_personal_level_exp_get) {
            // 跳转到领取经验页面
            Bundle bundle = new Bundle();
            bundle.putString("id", "14666098");
            IntentUtils.startActivity(this, PostsActivity.class, bundle);
        }
    }


    /**
     * Builds the dialog from the tapped task: desc is the message, text is the button label, logo
     * is the image URL, and "current/limitDaily" is the progress line, for example current 2 and
     * limitDaily 5 give "2/5".
     */
    private void showTaskDialog(final int position) {
        showNormalDialog(false, specialMissionList.get(position).getInfoAppAction().getDesc(),
                specialMissionList.get(position).getInfoAppAction().getText(),
                specialMissionList.get(position).getInfoAppAction().getLogo(),
                specialMissionList.get(position).getCurrent() + "/" + specialMissionList.get(position).getLimitDaily(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle;
                        // Tasks 11 and 24 open CarOwnerApproveNewActivity when logged in, or login
                        // with request code 0xC8 otherwise.
                        if (specialMissionList.get(position).getTaskId() == 11 || specialMissionList.get(position).getTaskId() == 24) {
                            if (AccountUtils.isLogin(MissionAgentActivity.this)) {
                                IntentUtils.startActivity(MissionAgentActivity.this, CarOwnerApproveNewActivity.class, null);
                            } else {
                                bundle = new Bundle();
                                IntentUtils.startActivityForResult(MissionAgentActivity.this, LoginActivity.class, bundle, 0xC8);
                            }
                        } else if (specialMissionList.get(position).getTaskId() == 194) {
                            bundle = new Bundle();
                            String action = (specialMissionList.get(position).getInfoAppAction().getAction());
                            // 跳转到任务帖子
                            if (!TextUtils.isEmpty(action)) {
                                // The post id sits between the first "-" and the last ".". For an
                                // action "ab-123.x", idStart is 2+1=3 and idEnd is 6, giving
                                // "123". With no "-", idStart is 0. With no ".", idEnd is -1,
                                // which is below idStart, so nothing opens.
                                int idStart = action.indexOf("-") + 1;
                                int idEnd = action.lastIndexOf(".");
                                if (idEnd >= idStart) {
                                    String postId = action.substring(idStart, idEnd);
                                    bundle.putString("id", postId);
                                    IntentUtils.startActivity(MissionAgentActivity.this, PostsActivity.class, bundle);
                                }
                            }
                        } else if (specialMissionList.get(position).getTaskId() == 166) {
                            // Task 166 does not start an activity. It posts a Bundle with
                            // isFromTask true and taskType "toCarModellibMain" on the shared event
                            // bus, then finishes this screen, so whatever subscribes to that bus
                            // must do the navigation.
                            bundle = new Bundle();
                            bundle.putBoolean("isFromTask", true);
                            bundle.putString("taskType", "toCarModellibMain");
                            BusProvider.getEventBusInstance().post(bundle);
                            finish();
                        } else if (specialMissionList.get(position).getTaskId() == 10) {
                            // Task 10 always leads toward ModifyActivity: directly when logged in,
                            // or through IntentUtils.startLogingActivity with ModifyActivity as
                            // the target when logged out.
                            if (AccountUtils.isLogin(MissionAgentActivity.this)) {
                                IntentUtils.startActivity(MissionAgentActivity.this, ModifyActivity.class, null);
                            } else {
                                IntentUtils.startLogingActivity(MissionAgentActivity.this, ModifyActivity.class, null);
                            }
                        } else if (specialMissionList.get(position).getTaskId() == 6) {
                            // The dialog route for task 6 is reached only when the item click
                            // found the account unbound. It opens BbsValidateActivity to bind, and
                            // does nothing here if hadBind has become non-zero since.
                            if (AccountUtils.isLogin(MissionAgentActivity.this)) {
                                // 懂车绑定
                                if (LibEnv.hadBind == 0) {
                                    IntentUtils.startActivity(MissionAgentActivity.this, BbsValidateActivity.class, null);
                                }
                            } else {
                                bundle = new Bundle();
                                IntentUtils.startActivityForResult(MissionAgentActivity.this, LoginActivity.class,
                                        bundle, 0xC8);
                            }
                        } else if (specialMissionList.get(position).getTaskId() == 167) {
                            // 意见反馈
                            IntentUtils.startActivity(MissionAgentActivity.this, FeedBackActivity.class, null);
                        }
                        // Runs after every branch, including a taskId with no branch and the
                        // task-166 finish, so the dialog always closes on its button.
                        dialog.cancel();
                    }
                });
    }

    /**
     * Reloading on each resume is what refreshes the lists, level and gold after returning from
     * login, binding or a task screen, whatever request code was used.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
        refreshGold();
        Mofang.onResume(this, "任务列表页");
        Mofang.onExtEvent(this, Config.MY_MISSION_AGENT, "page", null, 0, null, null, null);
    }

    /**
     * Public so other code can ask for a new gold count, for example the reward listener in
     * MissionAdapter. A logged-out user sees "--" and no request is sent.
     */
    public void refreshGold() {
        // A local map that hides the header field, so the gold request gets only this call's
        // Cookie and never touches the map loadData reuses.
        Map<String, String> header = new HashMap<String, String>();
        if (AccountUtils.isLogin(this)) {

            String sessionId = AccountUtils.getLoginAccount(this).getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            }
            HttpManager.getInstance().asyncRequest(Urls.GOLD, new RequestCallBackHandler() {
                        @Override
                        public void onFailure(int errorCode, Exception e) {

                        }

                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object parsedObject, HttpManager.PCResponse response) {
                            JSONObject jsonObject = null;
                            try {
                                if (!TextUtils.isEmpty(response.getResponse())) {
                                    jsonObject = new JSONObject(response.getResponse());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                // optInt gives 0 when "goldCount" is absent, so a parsed body
                                // without the field shows "0".
                                int goldCount = jsonObject.optInt("goldCount");
                                if (goldCount > 99999) {
                                    // Values above 99999 are shown in units of 10,000 with one
                                    // decimal. For 123456: 123456/1000.0 = 123.456, rounded to
                                    // 123, divided by 10.0 gives 12.3, shown as "12.3万". For
                                    // 100000 the result is "10.0万".
                                    double ahead = Math.round(goldCount / 1000.0) / 10.0;
                                    missionCorn.setText(ahead + "万");
                                } else {
                                    missionCorn.setText(goldCount + "");
                                }
                            } else {
                                // An empty body, or one that is not a JSON object, shows "0"
                                // instead of leaving the old count. onFailure does nothing, so a
                                // failed request leaves the old text in place.
                                missionCorn.setText("0");
                            }
                        }
                    }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                    Urls.SCORE,
                    header, null);
        } else {
            missionCorn.setText("--");
        }
    }

    /**
     * Fills the header's level and experience lines from the stored account right away, then
     * requests the task lists.
     */
    private void loadData() {
        // The loading state is cleared by a response or by onFailure. An unparsable body shows
        // the network-error state, as onFailure does.
        exceptionView.loading();
        // Header text comes from the locally stored Account and not from this request, so it can
        // be shown before the response arrives.
        if (AccountUtils.isLogin(this)) {
            Account loginAccount = AccountUtils.getLoginAccount(this);
            String sessionId = loginAccount.getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            }
            // An empty level shows "Lv0". A top-level account gets a fixed congratulation instead
            // of the "经验值" experience still needed.
            if (TextUtils.isEmpty(loginAccount.getLevel())) {
                missionLevel.setText("Lv0");
            } else {
                missionLevel.setText(loginAccount.getLevel());
            }
            if (loginAccount.isTopLevel()) {
                missonLevelExp.setText("恭喜，您已是论坛最牛的等级");
            } else {
                missonLevelExp.setText("下一级还需要" + loginAccount.getNextLevelExp() + "经验值");
            }
        } else {
            // Logged-out placeholders. The task-list request below is still sent, with whatever is
            // in the header field.
            missionLevel.setText("--");
            missonLevelExp.setText("下一级还需要 -- 经验值");
        }
        // FORCE_NETWORK is passed for the task lists, and onFailure shows a network toast plus the
        // exception view with its reload action.
        HttpManager.getInstance().asyncRequest(Urls.SCORE_LIST, new RequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception e) {
                ToastUtils
                        .showNetworkException(MissionAgentActivity.this);
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object parsedObject, HttpManager.PCResponse response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.getResponse());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // The string comparison never matches a JSONObject, so the check depends only on
                // whether parsing succeeded.
                if (jsonObject != null && !jsonObject.equals("")) {
                    exceptionView.loaded();
                    // optJSONArray returns null for a missing key. Each list is replaced only when
                    // its array is present, so a response lacking one array keeps the previous
                    // contents of that list.
                    JSONArray disposableTasksArray = jsonObject.optJSONArray("disposableTasks");
                    JSONArray normalTasksArray = jsonObject.optJSONArray("normalTasks");
                    // 日常任务
                    if (normalTasksArray != null) {
                        ArrayList<Mission> missions = passJsonToList(normalTasksArray);
                        missionAdapter.setData(missions);
                        missionAdapter.notifyDataSetChanged();
                    }
                    if (disposableTasksArray != null) {
                        // specialMissionList and the footer adapter are set from the same list,
                        // which keeps the positions used by the item click and the task dialog in
                        // line with what is shown.
                        specialMissionList = passJsonToList(disposableTasksArray);
                        specialTaskAdapter.setMissions(specialMissionList);
                        specialTaskAdapter.notifyDataSetChanged();
                    }
                } else {
                    exceptionView.loaded();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setNetworkException();
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.SCORE_LIST, header, null);
    }

    /**
     * Turns each element into a Mission. A JSONException on any element drops that one element and
     * the loop goes on, so the result can be shorter than the array, and an empty array gives an
     * empty list.
     */
    private ArrayList<Mission> passJsonToList(JSONArray jsonArray) {
        ArrayList<Mission> missions = new ArrayList<Mission>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Mission mission = new Mission();
            try {
                // getInt and getString throw when the key is missing or has the wrong type, so
                // taskId, taskName, current, gold, received, status, limitDaily and rewardCount
                // are required for a mission to be kept.
                mission.setTaskId(jsonArray.optJSONObject(i).getInt("taskId"));
                mission.setTaskName(jsonArray.optJSONObject(i).getString("taskName"));
                mission.setCurrent(jsonArray.optJSONObject(i).getInt("current"));
                // optString and optInt fall back to "" and 0, so taskType, taskTypeId and
                // todayCompleteNum may be missing without dropping the mission.
                mission.setTaskType(jsonArray.optJSONObject(i).optString("taskType"));
                mission.setTaskTypeId(jsonArray.optJSONObject(i).optInt("taskTypeId"));
                mission.setGold(jsonArray.optJSONObject(i).getInt("gold"));
                mission.setReceived(jsonArray.optJSONObject(i).getInt("received"));
                mission.setStatus(jsonArray.optJSONObject(i).getInt("status"));
                mission.setLimitDaily(jsonArray.optJSONObject(i).getInt("limitDaily"));
                mission.setRewardCount(jsonArray.optJSONObject(i).getInt("rewardCount"));
                mission.setTodayCompleteNum(jsonArray.optJSONObject(i).optInt("todayCompleteNum"));
                // infoAppAction is read as a string and parsed again as its own object. If it is
                // missing or not JSON object text, the constructor throws and the whole mission is
                // dropped, so every listed mission has a non-null InfoAppAction for
                // showTaskDialog.
                String infoAppAction = jsonArray.optJSONObject(i).optString("infoAppAction");

                // Inside this object every field is read with optString, so a missing action,
                // desc, logo or text becomes "" and does not drop the mission.
                JSONObject jsonObject = new JSONObject(infoAppAction);
                InfoAppAction infoAppAction2 = new InfoAppAction();
                infoAppAction2.setAction(jsonObject.optString("action"));
                infoAppAction2.setDesc(jsonObject.optString("desc"));
                infoAppAction2.setLogo(jsonObject.optString("logo"));
                infoAppAction2.setText(jsonObject.optString("text"));

                mission.setInfoAppAction(infoAppAction2);

                missions.add(mission);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return missions;
    }

    /**
     * Calls Mofang.onPause, matching the Mofang.onResume call in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * Loads the drawable and sets its bounds to its minimum width and height before use as a
     * compound drawable.
     */
    private Drawable makeBackIcon(int backTypeId) {

        Drawable backIcon = getResources().getDrawable(backTypeId);
        backIcon.setBounds(0, 0, backIcon.getMinimumWidth(), backIcon.getMinimumHeight());
        return backIcon;
    }

    /**
     * Puts the given drawable at the left of the TextView; here it is the back arrow beside the
     * banner's left text.
     */
    private void setBackIconDrawleft(TextView titleView, int rsid) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(makeBackIcon(rsid), null, null, null);
    }

    /**
     * 标题 + 文本 +图片 + 积分积分：状态
     */
    protected NormalDialog showNormalDialog(boolean hasTitle, String title, String okText, String detail,
                                            String pointStr, final DialogInterface.OnClickListener okListener) {
        // Built with createTaskList, so the dialog shows the image from the URL in detail and the
        // completion line in pointStr, and okListener handles the positive button.
        NormalDialog dialog = new NormalDialog.Builder(this, hasTitle).setMessage(title)
                .setPositiveButton(okText, okListener).setImgUrl(detail)
                .setCompeleteCount(pointStr).createTaskList();
        // Back and taps outside both close the dialog without calling okListener, so no task
        // action runs.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }


    /**
     * Only request code 0x65, the mall login, is handled here; every other code, 0xC8 included,
     * falls to default.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x65:
                // Login can be cancelled, so the mall-link request runs only if an account is now
                // logged in. It sends the same userId and v=5.0 query but passes no headers.
                if (AccountUtils.isLogin(this)) {
                    String userId = AccountUtils.getLoginAccount(this).getUserId();
                    HttpManager.getInstance().asyncRequest(UrlBuilder
                            .url(Urls.DUBA)
                            .param("userId", userId)
                            .param("v", "5.0")
                            .build(), new RequestCallBackHandler() {
                        @Override
                        public void onFailure(int errorCode, Exception e) {
                        }

                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object parsedObject, HttpManager.PCResponse response) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.getResponse());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (jsonObject != null) {
                                // Same parsing as the mall path in onClick: a missing url gives
                                // "", and an unparsable body keeps the earlier DubaUrl.
                                DubaUrl = jsonObject.optString("url");
                            }
                            if (!TextUtils.isEmpty(DubaUrl)) {
                                // Opens CreditActivity only when a non-empty URL is available,
                                // with the same title and the same Mofang calls as the onClick
                                // path.
                                Intent dubaintent = new Intent(MissionAgentActivity.this, CreditActivity.class);
                                dubaintent.putExtra("url", DubaUrl);
                                dubaintent.putExtra("title", "金币商城");
                                MissionAgentActivity.this.startActivity(dubaintent);
                                Mofang.onEvent(MissionAgentActivity.this, "my-click", "金币商城");
                                Mofang.onExtEvent(MissionAgentActivity.this, Config.GOLD_MALL, "event", null, 0, null, null, null);
                            }
                        }
                    }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.DUBA, null, null);
                }
                break;
            default:
                break;
        }
    }
}
