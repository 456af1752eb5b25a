/*
 * A moderator screen that locks a forum user. The user, forum and permission flag come from the
 * Intent. The moderator picks a scope (this forum, or the whole site when allowLockUserGlobal is
 * 1), a duration and a reason, and "确定" posts them to Urls.BBS_LOCK_USER through BbsService with
 * the login session id. Taps only change the shared fields lockFid, days and reason and restyle
 * the buttons; nothing is sent until the submit tap. responseHandler parses the JSON reply in the
 * background and then shows its desc with a success or failure icon, closing the screen only when
 * status is 0. init touches tvFullSite and mEditText, so it must run after findViewById.
 */
package cn.com.fentara.android.browser.module.bbs.moderated;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseStartActivity;
import cn.com.fentara.android.browser.module.bbs.utils.BbsService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 锁用户
 */
public class LockUserActivity extends BaseStartActivity implements View.OnClickListener {
    private RelativeLayout app_top_banner_content;
    private TextView topBannerLeftTv;
    private TextView topBannerCentreTv;
    private TextView topBannerRightTv;

    private TextView tvExcerpts;
    private TextView tvFullSite;
    private TextView tvOneDay;
    private TextView tvThreeDay;
    private TextView tvSevenDay;
    private TextView tvFifteenDay;
    private TextView tvOneMonth;
    private TextView tvPermanent;
    private EditText mEditText;

    /**
     * The forum id from the Intent extra "lockFid". It is kept so the forum-scope button can
     * restore lockFid after the full-site button has replaced it.
     */
    private String fId;
    /**
     * The forum id actually sent. It starts as fId and becomes "1" when full site is chosen.
     */
    private String lockFid;
    private String lockUid;
    private String sessionId;
    /**
     * Lock length in days, sent as a string. It defaults to the one-day option, and each duration
     * button overwrites it.
     */
    private String days = "1";
    private String reason = "";
    /**
     * Never changed here, so every request sends sendmsg=true.
     */
    private boolean sendmsg = true;
    /**
     * Set to false the first time the reason field gains focus, so the keyboard-hiding tweak in
     * the focus listener runs only once.
     */
    private boolean isFirst = true;
    /**
     * Only 1 reveals the full-site option. Any other value, including the default 0 when the extra
     * is missing, hides it.
     */
    private int allowLockUserGlobal = 0;

    @Override
    protected void loadViewLayout() {
        if (Env.isNightMode) {
            setContentView(R.layout.activity_lock_user_night);
        } else {
            setContentView(R.layout.activity_lock_user);
        }
    }

    @Override
    protected void findViewById() {
        app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        topBannerLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
        topBannerCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        topBannerCentreTv.setText("锁用户");
        topBannerRightTv = (TextView) findViewById(R.id.app_top_banner_right_text);
        topBannerRightTv.setVisibility(View.VISIBLE);
        topBannerRightTv.setText("确定");
        if (Env.isNightMode) {
            app_top_banner_content.setBackgroundColor(getResources().getColor(R.color.app_mission_root_bg_night));
            topBannerLeftTv.setTextColor(getResources().getColor(R.color.mission_footer_999999));
            setBackIconDrawleft(topBannerLeftTv, R.drawable.black_back_arrow_night);
            topBannerCentreTv.setTextColor(getResources().getColor(R.color.mission_footer_999999));
        } else {
            app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
            topBannerLeftTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
            setBackIconDrawleft(topBannerLeftTv, R.drawable.black_back_arrow);
            topBannerCentreTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        }

        tvExcerpts = (TextView) findViewById(R.id.tv_excerpts);
        tvFullSite = (TextView) findViewById(R.id.tv_full_site);
        tvOneDay = (TextView) findViewById(R.id.tv_one_day);
        tvThreeDay = (TextView) findViewById(R.id.tv_three_day);
        tvSevenDay = (TextView) findViewById(R.id.tv_seven_day);
        tvFifteenDay = (TextView) findViewById(R.id.tv_fifteen_day);
        tvOneMonth = (TextView) findViewById(R.id.tv_one_month);
        tvPermanent = (TextView) findViewById(R.id.tv_permanent);
        mEditText = (EditText) findViewById(R.id.lock_et);
    }

    @Override
    protected void setListener() {
        topBannerLeftTv.setOnClickListener(this);
        topBannerRightTv.setOnClickListener(this);
        tvExcerpts.setOnClickListener(this);
        tvFullSite.setOnClickListener(this);
        tvOneDay.setOnClickListener(this);
        tvThreeDay.setOnClickListener(this);
        tvSevenDay.setOnClickListener(this);
        tvFifteenDay.setOnClickListener(this);
        tvOneMonth.setOnClickListener(this);
        tvPermanent.setOnClickListener(this);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns: the text is not cut. The toast repeats on every further edit
                // while the trimmed text has 200 or more characters.
                if (mEditText.getText().toString().trim().length() >= 200) {
                    ToastUtils.show(LockUserActivity.this, "您已写满200字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On the first focus gain the window's soft-input state is set to hidden if the
                // input method is active. Later focus gains change nothing, and losing focus hides
                // the keyboard for the whole window.
                if (hasFocus) {
                    if (isFirst) {
                        isFirst = false;
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        }
                    }
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 2);
                    }
                }
            }
        });
    }

    @Override
    protected void init() {
        fId = getIntent().getStringExtra("lockFid");
        lockFid = fId;
        lockUid = getIntent().getStringExtra("userId");
        allowLockUserGlobal = getIntent().getIntExtra("allowLockUserGlobal", 0);
        // sessionId stays null when no account is logged in, and is passed to BbsService
        // unchanged.
        if (AccountUtils.isLogin(LockUserActivity.this)) {
            sessionId = AccountUtils.getLoginAccount(LockUserActivity.this).getSessionId();
        }

        if (allowLockUserGlobal == 1) {
            tvFullSite.setVisibility(View.VISIBLE);
        } else {
            tvFullSite.setVisibility(View.GONE);
        }
        // The reason field starts with a default message, so a moderator can submit without typing
        // anything.
        mEditText.setText("由于您的操作违规，系统封锁了您的用户ID");
        try {
            // Moves the cursor to the end of the prefilled text.
            mEditText.setSelection(mEditText.getText().toString().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_excerpts:
                // Only the two scope buttons are restyled against each other. The duration buttons
                // are left as they are.
                lockFid = fId;
                if (Env.isNightMode) {
                    tvFullSite.setBackgroundResource(R.drawable.app_lock_button_default_bg_night);
                    tvFullSite.setTextColor(getResources().getColor(R.color.lock_tv_default_night));

                    tvExcerpts.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
                    tvExcerpts.setTextColor(getResources().getColor(R.color.lock_tv_focus));
                } else {
                    tvFullSite.setBackgroundResource(R.drawable.app_lock_button_default_bg);
                    tvFullSite.setTextColor(getResources().getColor(R.color.lock_tv_default));

                    tvExcerpts.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
                    tvExcerpts.setTextColor(getResources().getColor(R.color.lock_tv_focus));
                }

                break;
            case R.id.tv_full_site:
                // Whole-site scope replaces the forum id with "1". The original id stays in fId so
                // the forum button can restore it.
                lockFid = "1";
                if (Env.isNightMode) {
                    tvExcerpts.setBackgroundResource(R.drawable.app_lock_button_default_bg_night);
                    tvExcerpts.setTextColor(getResources().getColor(R.color.lock_tv_default_night));

                    tvFullSite.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
                    tvFullSite.setTextColor(getResources().getColor(R.color.lock_tv_focus));
                } else {
                    tvExcerpts.setBackgroundResource(R.drawable.app_lock_button_default_bg);
                    tvExcerpts.setTextColor(getResources().getColor(R.color.lock_tv_default));

                    tvFullSite.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
                    tvFullSite.setTextColor(getResources().getColor(R.color.lock_tv_focus));
                }

                break;
            case R.id.tv_one_day:
                // Each duration button sets days, clears the styling of all six duration buttons,
                // and then highlights itself. For example, tapping "permanent" sends day=3650.
                days = "1";
                resetValidityBg();
                selectedTv(tvOneDay);
                break;
            case R.id.tv_three_day:
                days = "3";
                resetValidityBg();
                selectedTv(tvThreeDay);
                break;
            case R.id.tv_seven_day:
                days = "7";
                resetValidityBg();
                selectedTv(tvSevenDay);
                break;
            case R.id.tv_fifteen_day:
                days = "15";
                resetValidityBg();
                selectedTv(tvFifteenDay);
                break;
            case R.id.tv_one_month:
                days = "30";
                resetValidityBg();
                selectedTv(tvOneMonth);
                break;
            case R.id.tv_permanent:
                days = "3650";
                resetValidityBg();
                selectedTv(tvPermanent);
                break;
            case R.id.app_top_banner_left_text:
                finish();
                break;
            case R.id.app_top_banner_right_text:
                // Without a network connection only a toast is shown and no request is made.
                if (NetworkUtils.isNetworkAvailable(LockUserActivity.this)) {
                    reason = mEditText.getText().toString();
                    // A reason made only of whitespace counts as empty. A non-empty reason is sent
                    // untrimmed, exactly as typed.
                    if ("".equals(reason.trim())) {
                        ToastUtils.show(LockUserActivity.this, "请输入操作理由", Toast.LENGTH_SHORT);
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("day",days);
                        params.put("lockFid",lockFid);
                        params.put("reason",reason);
                        params.put("lockUid",lockUid);
                        params.put("sendmsg",sendmsg + "");
                        // The map holds day, lockFid, reason, lockUid and sendmsg. The reply goes
                        // to responseHandler.
                        BbsService.post(this, Urls.BBS_LOCK_USER, sessionId, params, responseHandler);
                    }
                } else {
                    ToastUtils.show(LockUserActivity.this, "网络异常", Toast.LENGTH_SHORT);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Only the six duration buttons are reset, using the night or day default look. Callers then
     * highlight the chosen one with selectedTv.
     */
    private void resetValidityBg() {
        if (Env.isNightMode) {
            tvOneDay.setBackgroundResource(R.drawable.app_lock_button_default_bg_night);
            tvThreeDay.setBackgroundResource(R.drawable.app_lock_button_default_bg_night);
            tvSevenDay.setBackgroundResource(R.drawable.app_lock_button_default_bg_night);
            tvFifteenDay.setBackgroundResource(R.drawable.app_lock_button_default_bg_night);
            tvOneMonth.setBackgroundResource(R.drawable.app_lock_button_default_bg_night);
            tvPermanent.setBackgroundResource(R.drawable.app_lock_button_default_bg_night);
            tvOneDay.setTextColor(getResources().getColor(R.color.lock_tv_default_night));
            tvThreeDay.setTextColor(getResources().getColor(R.color.lock_tv_default_night));
            tvSevenDay.setTextColor(getResources().getColor(R.color.lock_tv_default_night));
            tvFifteenDay.setTextColor(getResources().getColor(R.color.lock_tv_default_night));
            tvOneMonth.setTextColor(getResources().getColor(R.color.lock_tv_default_night));
            tvPermanent.setTextColor(getResources().getColor(R.color.lock_tv_default_night));
        } else {
            tvOneDay.setBackgroundResource(R.drawable.app_lock_button_default_bg);
            tvThreeDay.setBackgroundResource(R.drawable.app_lock_button_default_bg);
            tvSevenDay.setBackgroundResource(R.drawable.app_lock_button_default_bg);
            tvFifteenDay.setBackgroundResource(R.drawable.app_lock_button_default_bg);
            tvOneMonth.setBackgroundResource(R.drawable.app_lock_button_default_bg);
            tvPermanent.setBackgroundResource(R.drawable.app_lock_button_default_bg);
            tvOneDay.setTextColor(getResources().getColor(R.color.lock_tv_default));
            tvThreeDay.setTextColor(getResources().getColor(R.color.lock_tv_default));
            tvSevenDay.setTextColor(getResources().getColor(R.color.lock_tv_default));
            tvFifteenDay.setTextColor(getResources().getColor(R.color.lock_tv_default));
            tvOneMonth.setTextColor(getResources().getColor(R.color.lock_tv_default));
            tvPermanent.setTextColor(getResources().getColor(R.color.lock_tv_default));
        }

    }

    /**
     * The focused background and color are the same in night and day mode.
     */
    private void selectedTv(TextView tv) {
        tv.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
        tv.setTextColor(getResources().getColor(R.color.lock_tv_focus));
    }

    private void setBackIconDrawleft(TextView backTextview, int resId) {
        Drawable drawleft = makeBackIcon(resId);
        backTextview.setCompoundDrawablesWithIntrinsicBounds(drawleft, null, null, null);
    }

    /**
     * Bounds are set to the drawable's minimum size before it is placed as the left compound
     * drawable of the banner text.
     */
    private Drawable makeBackIcon(int drawableInt) {
        Drawable drawable = getResources().getDrawable(drawableInt);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;
    }


    /**
     * The parsed reply is kept in a field so that onResponse can read what doInBackground
     * produced.
     */
    private RequestCallBackHandler responseHandler = new RequestCallBackHandler() {
        JSONObject response;

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            try {
                // Parsing happens off the UI thread. A reply that is not valid JSON is routed to
                // onReceiveFailure instead of being shown.
                response = new JSONObject(pcResponse.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
            // Both branches show the server's desc text. Only status 0 also closes the screen, so
            // after a refusal the moderator can change the choices and submit again.
            if (response != null) {
                int status = response.optInt("status");
                String desc = response.optString("desc");
                if (status == 0) {
                    CustomToastUtils.getInstance(LockUserActivity.this).showIconTopToast(desc,R.drawable.result_success_icon);
                    finish();
                } else {
                    CustomToastUtils.getInstance(LockUserActivity.this).showIconTopToast(desc,R.drawable.result_fail_icon);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Exception e) {

        }
    };
}
