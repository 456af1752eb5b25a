/*
 * Lets a moderator lock a user: the screen collects a lock scope, a duration in days and a reason,
 * then posts them to the lock-user endpoint. init reads the forum id, the target user id and a
 * global-lock permission flag from the intent, prefills the reason and takes the session id when
 * an account is logged in. onClick records the chosen scope and duration in fields and restyles
 * the option buttons; on confirm it sends those fields through BbsService.post. responseHandler
 * parses the reply in doInBackground into a field that onResponse then reads to show a success or
 * failure toast, closing the screen only on success.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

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
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on every option and banner button itself, dispatching on view id in onClick.
 */
public  class LockUserActivity extends BaseStartActivity implements View.OnClickListener{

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


    private String days = "1";  //有效期天数，不少于1天，默认为1，永久为3650
    /**
     * fId keeps the intent's forum id, so the forum-scope button can restore lockFid after the
     * full-site button has replaced it.
     */
    private String fId;   //帖子所在版块Id
    private String lockFid; //锁用户范围Fid
    private String reason = "";  //锁用户理由
    private String lockUid;  //被锁用户Id
    /**
     * Nothing here changes this, so every request carries sendmsg as the text true.
     */
    private boolean sendmsg = true; //是否发送短信息
    /**
     * Stays null when no account is logged in; the request is still posted with it.
     */
    private String sessionId;
    /**
     * Cleared by the focus listener, so the keyboard-hiding on first focus happens only once.
     */
    private boolean isFirst = true;

    /**
     * Read from the intent with a default of 0; only the value 1 shows the full-site option.
     */
    private int allowLockUserGlobal = 0; //是否允许全站锁用户
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.lib_activity_lock_user);
    }

    @Override
    protected void findViewById() {
        app_top_banner_content= (RelativeLayout) findViewById(R.id.app_top_banner_content);
        topBannerLeftTv=(TextView) findViewById(R.id.app_top_banner_left_text);
        topBannerCentreTv=(TextView) findViewById(R.id.app_top_banner_centre_text);
        topBannerCentreTv.setText("锁用户");
        topBannerRightTv=(TextView) findViewById(R.id.app_top_banner_right_text);
        // The banner's right text becomes the confirm button, handled in onClick.
        topBannerRightTv.setVisibility(View.VISIBLE);
        topBannerRightTv.setText("确定");
        app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
        topBannerLeftTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        setBackIconDrawleft(topBannerLeftTv, R.drawable.black_back_arrow);
        topBannerCentreTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));


        tvExcerpts = (TextView)findViewById(R.id.tv_excerpts);
        tvFullSite = (TextView) findViewById(R.id.tv_full_site);
        tvOneDay = (TextView)findViewById(R.id.tv_one_day);
        tvThreeDay = (TextView)findViewById(R.id.tv_three_day);
        tvSevenDay = (TextView)findViewById(R.id.tv_seven_day);
        tvFifteenDay = (TextView)findViewById(R.id.tv_fifteen_day);
        tvOneMonth = (TextView)findViewById(R.id.tv_one_month);
        tvPermanent = (TextView)findViewById(R.id.tv_permanent);
        mEditText = (EditText)findViewById(R.id.lock_et);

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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Only warns: each change while the trimmed text is 200 characters or longer shows
                // the toast again, but this listener neither trims nor blocks the input.
                if (mEditText.getText().toString().trim().length() >= 200) {
                    ToastUtils.show(LockUserActivity.this , "您已写满200字" , Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //首次获得焦点时隐藏软键盘，失去焦点时收起键盘
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // On the first focus gain only, the soft input state is set to hidden when the
                    // input method manager reports itself active; later focus gains leave the
                    // keyboard alone.
                    if (isFirst) {
                        isFirst = false;
                        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imgr.isActive()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        }

                    }
                }else{
                    // Every focus loss hides the keyboard using the decor view's window token.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 2);//隐藏键盘
                    }
                }

            }
        });

    }

    @Override
    protected void init() {

        // Relies on findViewById having run, since tvFullSite and mEditText are used below. Both
        // fId and lockFid start as the intent's lockFid, so the default scope is that forum.
        fId = getIntent().getStringExtra("lockFid");

        lockFid = fId;

        lockUid = getIntent().getStringExtra("userId");

        allowLockUserGlobal = getIntent().getIntExtra("allowLockUserGlobal",0);

        if (AccountUtils.isLogin(this)){
            sessionId = AccountUtils.getLoginAccount(this).getSessionId();
        }

        if (allowLockUserGlobal ==1){
            tvFullSite.setVisibility(View.VISIBLE);
        } else {
            tvFullSite.setVisibility(View.GONE);
        }

        // The reason is prefilled, so confirming without editing sends this default text.
        mEditText.setText("操作违规");

        // Wrapped in try so that a failed cursor move only prints a stack trace.
        try {
            mEditText.setSelection(mEditText.getText().toString().length()); // 将光标移至文字尾部
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        int vId = v.getId();
        if (vId == R.id.app_top_banner_left_text) { // 返回上一页面
            finish();
        } else if(vId == R.id.app_top_banner_right_text){
            // Connectivity is checked first; taps while offline only show a toast and send
            // nothing.
            if (NetworkUtils.isNetworkAvailable(this)) {

                reason = mEditText.getText().toString();
                // A reason made only of whitespace is rejected, but a valid reason is sent
                // untrimmed.
                if ("".equals(reason.trim())){
                    ToastUtils.show(this, "请输入操作理由", Toast.LENGTH_SHORT);
                } else {
                    // Body built from the current field state: after tapping full site and then
                    // seven days, days is 7 and lockFid is 1, while with no taps days is 1 and
                    // lockFid is the intent's forum id.
                    Map<String, String> params = new HashMap<>();
                    params.put("days", days);
                    params.put("lockFid", lockFid);
                    params.put("reason", reason);
                    params.put("lockUid", lockUid);
                    params.put("sendmsg", sendmsg + "");
                    // The reply goes to responseHandler, which closes this screen on success.
                    BbsService.post(this, Urls.BBS_LOCK_USER, sessionId, params, responseHandler);
                }
            } else {
                ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
            }

        }else if (vId == R.id.tv_excerpts){
            // The two scope buttons act as a pair: each sets lockFid and swaps the focused and
            // default styles between the two.
            lockFid = fId;
            tvFullSite.setBackgroundResource(R.drawable.app_lock_button_default_bg);
            tvFullSite.setTextColor(getResources().getColor(R.color.lock_tv_default));
            tvExcerpts.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
            tvExcerpts.setTextColor(getResources().getColor(R.color.lock_tv_focus));
        }else if (vId == R.id.tv_full_site){
            lockFid = "1";
            tvExcerpts.setBackgroundResource(R.drawable.app_lock_button_default_bg);
            tvExcerpts.setTextColor(getResources().getColor(R.color.lock_tv_default));
            tvFullSite.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
            tvFullSite.setTextColor(getResources().getColor(R.color.lock_tv_focus));
        }else if (vId == R.id.tv_one_day){
            days = "1";
            // Each duration button resets all six styles before highlighting itself, so after any
            // tap exactly one of them looks selected; days holds the matching string for the
            // request.
            resetValidityBg();
            selectedTv(tvOneDay);
        }else if (vId == R.id.tv_three_day){
            days = "3";
            resetValidityBg();
            selectedTv(tvThreeDay);
        }else if (vId == R.id.tv_seven_day){
            days = "7";
            resetValidityBg();
            selectedTv(tvSevenDay);
        }else if (vId == R.id.tv_fifteen_day){
            days = "15";
            resetValidityBg();
            selectedTv(tvFifteenDay);
        }else if (vId == R.id.tv_one_month){
            days = "30";
            resetValidityBg();
            selectedTv(tvOneMonth);
        }else if (vId == R.id.tv_permanent){
            days = "3650";
            resetValidityBg();
            selectedTv(tvPermanent);
        }
    }

    /**
     * 重置所有有效期的背景
     */
    private void resetValidityBg(){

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

    /**
     * 选中项的效果
     * @param view
     */
    private void selectedTv(TextView view){

        view.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
        view.setTextColor(getResources().getColor(R.color.lock_tv_focus));

    }

    /**
     * 设置返回的箭头图标
     *
     * @param tv
     * @param drawableId
     */
    private void setBackIconDrawleft(TextView tv, int drawableId) {
        tv.setCompoundDrawablesWithIntrinsicBounds(makeBackIcon(drawableId), null, null, null);
    }

    /**
     * 创建箭头图标
     *
     */
    private Drawable makeBackIcon(int res) {
        // The drawable is sized to its minimum width and height before it is attached as the left
        // compound drawable.
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * One shared callback for every lock request; jsonResponse is written in doInBackground and
     * read in onResponse, so it carries the parsed reply from the first step to the second.
     */
    private RequestCallBackHandler responseHandler = new RequestCallBackHandler() {

        private JSONObject jsonResponse;

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            try {
                // On a JSONException the field keeps its previous value (null on the first
                // request), and onReceiveFailure is called.
                jsonResponse = new JSONObject(response.getResponse());

            } catch (JSONException e) {
                e.printStackTrace();
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse response) {

            if (jsonResponse != null) {
                // optInt returns 0 when status is absent, so a reply without a status field is
                // handled as success.
                int status = jsonResponse.optInt("status");
                String desc = jsonResponse.optString("desc");
                // On status 0 the current time is stored through SettingSaveUtil, the success
                // toast shows the server's desc and the screen closes; on any other status the
                // failure toast shows desc and the screen stays open so the moderator can try
                // again.
                if (status == 0) {
                    // 记录锁用户时间
                    SettingSaveUtil.setCookGthcsTime(LockUserActivity.this,System.currentTimeMillis());
                    CustomToastUtils.getInstance(LockUserActivity.this).showIconTopToast(desc, R.drawable.result_success_icon);
                    finish();
                    return;
                } else {
                        CustomToastUtils.getInstance(LockUserActivity.this).showIconTopToast(desc, R.drawable.result_fail_icon);
                        return;
                }

            }
        }
        @Override
        public void onFailure(int status, Exception e) {

        }
    };
}
