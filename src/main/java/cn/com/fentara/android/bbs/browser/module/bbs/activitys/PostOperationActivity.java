/*
 * Lets the user either lock a post for a chosen number of days or move it to another forum,
 * depending on the operationType extra. onCreate reads the login session and the intent extras
 * before building views, because initView shows the lock or move panel based on operationType.
 * Tapping a duration updates expirationDate and highlights that option through setCheck. Tapping
 * the move panel starts BbsChooseActivity, and onActivityResult stores toFid and the label to
 * display. The send button runs sure, which checks the input and posts through BbsService with
 * responseHandler; on status 0 that handler shows the server's desc and closes the screen.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsService;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.BbsChooseActivity;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostOperationActivity extends Activity implements
        View.OnClickListener {

    /**
     * Values expected in the operationType extra. With any other value initView makes neither
     * panel visible, and sure builds the request fields but posts nothing.
     */
    private final int LOCKPOST = 1;
    private final int MOVEPOST = 2;

    /**
     * onActivityResult accepts the chooser's reply only when both this code and RESULT_CODE match.
     * REQUEST_CODE is also passed to the chooser as the fromActivity extra.
     */
    private final int REQUEST_CODE = 110; // request code for choosing the target forum
    private final int RESULT_CODE = 120; // result code returned by the forum chooser

    private TextView backView;
    private TextView titleView;
    private TextView sendView;

    private TextView postTitleView;
    private LinearLayout lockLayout;
    private LinearLayout moveLayout;


    private TextView day1Tv;
    private TextView day3Tv;
    private TextView dayWeekTv;
    private TextView day15Tv;
    private TextView dayMonthTv;
    private TextView dayForeverTv;
    private TextView moveView;
    private EditText editText;

    /**
     * Built only in lock mode and left null in move mode, which makes setCheck change nothing
     * there.
     */
    private TextView[] textViews;
    private int operationType;// LOCKPOST or MOVEPOST
    /**
     * Starts at one day, the same value as the first option, until a duration view is tapped. It
     * is sent only with lock requests.
     */
    private String expirationDate = "1";// lock duration in days
    private String reason = "";
    private String tid;// post id
    private String toFid;// target forum id
    private String moveName; // target forum name
    /**
     * Stays null when no user is logged in at onCreate, and is passed unchanged to every
     * BbsService.post call.
     */
    private String sessionId;

    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_operation);

        // The session is read only once, here, so a login that happens while this screen is open
        // is not picked up.
        if (AccountUtils.isLogin(this)) {
            Account account = AccountUtils.getLoginAccount(this);
            sessionId = account.getSessionId();
        }
        // initIntent must run before initView, because initView branches on operationType.
        initIntent();
        initView();
        registerListener();
    }

    private void initIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, and 0 matches neither LOCKPOST nor
            // MOVEPOST.
            operationType = bundle.getInt("operationType");
            tid = bundle.getString("tid");
        }
    }

    private void initView() {
        backView = (TextView) findViewById(R.id.app_top_banner_left_text);
        titleView = (TextView) findViewById(R.id.app_top_banner_center_text);
        sendView = (TextView) findViewById(R.id.app_top_banner_right_text);
        postTitleView = (TextView) findViewById(R.id.post_title_tv);
        lockLayout = (LinearLayout) findViewById(R.id.post_lock_lly);
        moveLayout = (LinearLayout) findViewById(R.id.post_move_lly);
        day1Tv = (TextView) findViewById(R.id.post_day1_tv);
        day3Tv = (TextView) findViewById(R.id.post_day3_tv);
        dayWeekTv = (TextView) findViewById(R.id.post_dayWeek_tv);
        day15Tv = (TextView) findViewById(R.id.post_day15_tv);
        dayMonthTv = (TextView) findViewById(R.id.post_daymonth_tv);
        dayForeverTv = (TextView) findViewById(R.id.post_dayforever_tv);
        moveView = (TextView) findViewById(R.id.post_move_tv);
        editText = (EditText) findViewById(R.id.post_reason_ed);

        // Only the lock branch fills textViews. Its entries follow the same order as the duration
        // branches in onClick.
        if (operationType == LOCKPOST) {
            lockLayout.setVisibility(View.VISIBLE);
            textViews = new TextView[6];
            textViews[0] = day1Tv;
            textViews[1] = day3Tv;
            textViews[2] = dayWeekTv;
            textViews[3] = day15Tv;
            textViews[4] = dayMonthTv;
            textViews[5] = dayForeverTv;
            titleView.setText("\u9501\u5e16\u5b50");
            postTitleView.setText("\u5c01\u9501\u5e16\u5b50\u6709\u6548\u671f\uff1a");
            editText.setText("\u5e16\u5b50\u8fdd\u89c4");
        } else if (operationType == MOVEPOST) {
            moveLayout.setVisibility(View.VISIBLE);
            titleView.setText("\u79fb\u52a8\u5e16\u5b50");
            postTitleView.setText("\u76ee\u6807\u7248\u5757\uff1a");
            editText.setText("\u5e16\u5b50\u9898\u6750\u4e0d\u9002\u5408\u5f53\u524d\u7248\u5757");
        }

        // move the cursor to the end of the default reason
        try {
            // Puts the cursor after the preset default reason so that typing appends to it. Any
            // exception here is only logged.
            editText.setSelection(editText.getText().toString().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerListener() {
        backView.setOnClickListener(this);
        sendView.setOnClickListener(this);
        day1Tv.setOnClickListener(this);
        day3Tv.setOnClickListener(this);
        dayWeekTv.setOnClickListener(this);
        day15Tv.setOnClickListener(this);
        dayMonthTv.setOnClickListener(this);
        dayForeverTv.setOnClickListener(this);
        // The whole move panel, not just moveView, is the click target that opens the forum
        // chooser.
        moveLayout.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before,
                                      int count) {
                // Runs on every edit while the trimmed text is at least 200 characters, so each
                // further keystroke shows the toast again. It only warns and does not shorten the
                // text.
                if (editText.getText().toString().trim().length() >= 200) {
                    ToastUtils.show(PostOperationActivity.this, "\u60a8\u5df2\u5199\u6ee1200\u5b57", 0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (isFirst) {
                        isFirst = false;
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            PostOperationActivity.this
                                    .getWindow()
                                    .setSoftInputMode(
                                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        }
                    }
                } else {
                    // When the field loses focus the keyboard is hidden. Flag 2 is
                    // InputMethodManager.HIDE_NOT_ALWAYS.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow()
                                .getDecorView().getWindowToken(), 2);
                    }
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Each duration branch pairs a highlight with the day count later
        // sent as expirationDate; for example, tapping the week option stores "7".
        int id = v.getId();
        if (id == R.id.app_top_banner_left_text) {
            finish();
        }
        else if (id == R.id.app_top_banner_right_text) {
            sure();
        }
        else if (id == R.id.post_day1_tv) {
            setCheck(day1Tv);
            expirationDate = "1";
        }
        else if (id == R.id.post_day3_tv) {
            setCheck(day3Tv);
            expirationDate = "3";
        }
        else if (id == R.id.post_dayWeek_tv) {
            setCheck(dayWeekTv);
            expirationDate = "7";
        }
        else if (id == R.id.post_day15_tv) {
            setCheck(day15Tv);
            expirationDate = "15";
        }
        else if (id == R.id.post_daymonth_tv) {
            setCheck(dayMonthTv);
            expirationDate = "30";
        }
        else if (id == R.id.post_dayforever_tv) {
            setCheck(dayForeverTv);
            // The permanent option is sent as 36500 days, the largest value of all the options.
            expirationDate = "36500";
        }
        else if (id == R.id.post_move_lly) {
            // choose the target forum
            Intent intent = new Intent(PostOperationActivity.this,
                    BbsChooseActivity.class);
            Bundle bundle = new Bundle();
            // REQUEST_CODE is passed both as the fromActivity extra and as the request code, so
            // the reply can be matched in onActivityResult.
            bundle.putInt("fromActivity", REQUEST_CODE);
            intent.putExtras(bundle);
            this.startActivityForResult(intent, REQUEST_CODE);
            overridePendingTransition(R.anim.right_fade_in,
                    R.anim.sham_translate);
        }

    }


    /**
     * Shared by lock and move requests. doInBackground parses the body into the response field,
     * and onResponse then reads that field.
     */
    private RequestCallBackHandler responseHandler = new RequestCallBackHandler() {
        JSONObject response;

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            try {
                // If parsing fails, the field is not updated and onReceiveFailure is called.
                this.response = new JSONObject(response.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onFailure(int resultId, Exception exception) {
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            // Status 0 means success: the server's desc is shown with the success icon and the
            // screen closes. Any other status shows desc with the fail icon and keeps the screen
            // open so the user can try again.
            if (this.response != null) {
                int status = this.response.optInt("status");
                String desc = this.response.optString("desc");
                if (status == 0) {
                    CustomToastUtils.getInstance(PostOperationActivity.this)
                            .showIconTopToast(desc, R.drawable.result_success_icon);
                    finish();
                } else {
                    CustomToastUtils.getInstance(PostOperationActivity.this)
                            .showIconTopToast(desc, R.drawable.result_fail_icon);
                }
            }
        }

    };



    /**
     * The checks run in order: network first, then a non-blank reason, then, for a move only, a
     * chosen forum. The first check that fails shows a toast, and nothing is sent.
     */
    private void sure() {
        if (NetworkUtils.isNetworkAvailable(PostOperationActivity.this)) {
            // The untrimmed text is what gets sent; trim is used only for the blank check. So "  "
            // is rejected, but " spam " is sent with its spaces.
            reason = editText.getText().toString();

            if ("".equals(reason.trim())) {
                ToastUtils.show(PostOperationActivity.this, "\u8bf7\u8f93\u5165\u64cd\u4f5c\u7406\u7531", 0);
            } else {
                // Fields common to both operations. Each branch then adds its own key,
                // expirationDate or toFid, before posting.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("tid", tid);
                headers.put("reason", reason);
                headers.put("sendmsg", "true");
                headers.put("req_enc", "utf-8");
                headers.put("resp_enc", "utf-8");
                if (operationType == LOCKPOST) {
                    headers.put("expirationDate", expirationDate);
                    BbsService.post(this, Urls.BBS_LOCK_POST,
                            sessionId, headers, responseHandler);
                } else if (operationType == MOVEPOST) {
                    // toFid stays null until onActivityResult receives a forum, so tapping send
                    // before choosing one only shows a toast.
                    if (StringUtils.isEmpty(toFid)) {
                        ToastUtils.show(PostOperationActivity.this, "\u8bf7\u9009\u62e9\u8bba\u575b\u7248\u5757", 0);
                    } else {
                        headers.put("toFid", toFid);
                        BbsService.post(this, Urls.BBS_MOVE_POST,
                                sessionId, headers, responseHandler);
                    }
                }

            }

        } else {
            ToastUtils.show(PostOperationActivity.this, "\u7f51\u7edc\u5f02\u5e38", 0);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including the user backing out of the chooser without RESULT_CODE,
        // leaves toFid and the label unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // toFid is overwritten even when moveName turns out empty; in that case the label
                // keeps its previous text.
                toFid = bundle.getString("toFid");
                moveName = bundle.getString("moveName");
                if (!StringUtils.isEmpty(moveName)) {
                    String markStr = "\u8bba\u575b";
                    String markStrTwo = "\u5206\u4f1a";
                    // A name that already contains markStr is shown as it is. Otherwise the text
                    // before the first markStrTwo is kept and markStr is appended, so P +
                    // markStrTwo + Q becomes P + markStr. A name with neither marker simply gets
                    // markStr appended.
                    if (moveName.contains(markStr)) {
                        moveView.setText(moveName);
                        moveView.setTextColor(Color.parseColor("#333333"));
                    } else {
                        // keep only the part before markStrTwo, then append markStr
                        if (moveName.contains(markStrTwo)) {
                            String moveNameStr = moveName;
                            // split treats markStrTwo as a regex. For a name equal to markStrTwo,
                            // split returns an empty array, so the length check keeps moveName
                            // whole.
                            String[] split = moveNameStr.split(markStrTwo);
                            if (split != null && split.length > 0) {
                                moveName = split[0];
                            }
                        }
                        moveView.setText(moveName + markStr);
                        moveView.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
        }
    }

    /**
     * Highlights the selected lock duration and resets the others.
     *
     * @param textView the selected duration view
     */
    private void setCheck(TextView textView) {
        // Options are matched by view id. The chosen one gets the focused background and blue
        // text, and every other entry is reset to the default look.
        if (textViews != null && textViews.length > 0) {
            int length = textViews.length;
            for (int i = 0; i < length; i++) {
                if (textView.getId() == textViews[i].getId()) {
                    textViews[i]
                            .setBackgroundResource(R.drawable.app_lock_button_focused_bg);
                    textViews[i].setTextColor(Color.parseColor("#007ADF"));
                } else {
                    textViews[i]
                            .setBackgroundResource(R.drawable.app_lock_button_default_bg);
                    textViews[i].setTextColor(Color.parseColor("#555555"));
                }
            }
        }
    }

}
