/*
 * Lets the user type a comment on a short video and post it to the comment URL as a form POST,
 * then closes the screen. The launching intent supplies the video url, optional reply floor,
 * content type and video id, and the stored session id is read when the screen is created.
 * sendComment validates the input and locks further sends until responseHandler reports back. A
 * successful result reaches handler one second later, which sets result 1 and finishes; each
 * failure or server outcome is also sent to analytics through trackComment. Leaving goes through
 * back(), which hides the keyboard before the one-shot onBackPressed exit animation.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.browser.SensorsHelper;

import com.aliyun.demo.R;
import com.aliyun.demo.recorder.activity.WeakHandler;
import com.aliyun.svideo.common.AliUrls;
import com.aliyun.svideo.common.CommenEnv;
import com.aliyun.svideo.common.utils.AccountUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.aliyun.svideo.common.widget.ResizeLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class HjVideoCommentWriteActivity extends Activity {
    /**
     * Message code that moves the caret to the end of the text; handler handles it alongside code
     * 1, which carries the post result.
     */
    private static final int SET_TEXT_POS = 3;
    protected EditText inputEdit = null;
    protected String commentsContentStr = "";
    protected ProgressBar progressBar;
    /**
     * Set before the request starts and cleared in both callbacks; while true, sendComment only
     * shows a toast, so a second tap cannot post a duplicate.
     */
    protected boolean isSending = false;

    /**
     * Defaults to -1 when the intent lacks "content_type", and -1 makes trackComment skip
     * reporting.
     */
    private int mContentType;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reports the click to analytics before routing by view id; tapping the root layout
            // outside the panel leaves the screen.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.comment_write_root_layout) { //返回
                back();
            } else if (id == R.id.comment_reply_submit) { //发送评论
                sendComment();
            }
        }
    };

    private InputMethodManager inputMethodManager;
    private View commentAllLayout;

    private String videoUrl;
    private String videoId;
    private int refId;
    private String cookieSessionId;
    private WeakHandler weakHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate with zero animations so the screen appears without the
        // window transition, matching the exit in onBackPressed.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_comment_write);
        weakHandler = new WeakHandler(this);
        // Order matters: initView must run before initData, because initData attaches a listener
        // to inputEdit, which initView looks up.
        getBundleData();
        initView();
        initData();
    }

    protected void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoUrl = bundle.getString("url");
            if (bundle.containsKey("replyFloor2")) {
                // Left at 0 when the key is absent, and sendComment treats 0 as a top-level
                // comment rather than a reply.
                refId = bundle.getInt("replyFloor2");
            }
            mContentType = bundle.getInt("content_type", -1);
            videoId = bundle.getString("video_id");
        }
    }

    private void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        commentAllLayout = findViewById(R.id.comment_all_layout);
        ResizeLayout resizeLayoutroot = (ResizeLayout) findViewById(R.id.comment_write_root_layout);
        TextView replySubmit = (TextView) findViewById(R.id.comment_reply_submit);
        progressBar = (ProgressBar) findViewById(R.id.loadprogress);

        inputEdit = findViewById(R.id.comment_reply_edt);
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        // Caps input at 200 characters through the subclass below, which also warns the user when
        // input is cut.
        inputEdit.setFilters(new InputFilter[]{new LengthInputFilter(200)});
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


        inputMethodManager = (InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Clicks on the root layout close the screen through back().
        resizeLayoutroot.setOnClickListener(clickListener);
        replySubmit.setOnClickListener(clickListener);
    }

    private void initData() {
        cookieSessionId =  AccountUtils.getSessionId(this);

        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moves the caret to the end on every touch; returning false lets the EditText
                // still handle the touch itself.
                inputEdit.setSelection(inputEdit.getText().length());
                return false;
            }
        });
    }

    public void sendComment() {
        if (isSending) {
            ToastUtils.show(this, "正在发送...", Toast.LENGTH_SHORT);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            return;
        }
        // Whitespace-only input is rejected here, though the text actually posted later is the
        // untrimmed original.
        if (inputEdit.getText() == null || (inputEdit.getText() != null &&
            "".equals(inputEdit.getText().toString().trim()))) {
            Toast toast = Toast.makeText(this, "亲，您还没输入内容哦", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        String commentUrl = AliUrls.getInstants().HJVEDIO_COMMENT_URL;
        commentsContentStr = inputEdit.getText().toString();
        Map<String, String> loadParams = new HashMap<String, String>();
        loadParams.put("url", videoUrl);
        loadParams.put("content", commentsContentStr);
        loadParams.put("client", "2");
        loadParams.put("cookieSessionId", cookieSessionId);
        // Only a non-zero floor is sent, e.g. refId 5 becomes "replyFloor2"="5"; with 0 the field
        // is omitted.
        if (refId != 0) {
            loadParams.put("replyFloor2", refId + "");
        }

        isSending = true;
        progressBar.setVisibility(View.VISIBLE);
        // Blocks editing while the post is in flight; both callbacks restore it with
        // setFocusableInTouchMode(true), which also makes the view focusable again.
        inputEdit.setFocusable(false);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        // The session cookie header is added only on the DALBELIA platform; the session id is always
        // sent as a form field.
        if (CommenEnv.platform == CommenEnv.DALBELIA) {
            headers.put("Cookie", AliUrls.getInstants().getSessionKey() + "=" + cookieSessionId);
        }
        Log.i("lgy", "commentUrl==" + commentUrl);
        // Forces a network POST with form fields; the URL is passed again as the action value
        // handed back to the callbacks.
        HttpManager.getInstance().asyncRequest(commentUrl,
            responseHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST,
            commentUrl, headers, loadParams);
    }

    protected RequestCallBackHandler responseHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // No background parsing is done; onResponse parses the raw string on the callback
            // side.
            return null;
        }

        @Override
        public void onFailure(int action, Exception ex) {
            Log.i("lgy", "onfailure");
            ToastUtil.showNetworkError(HjVideoCommentWriteActivity.this);
            isSending = false;
            inputEdit.setFocusableInTouchMode(true);
            progressBar.setVisibility(View.GONE);
            trackComment(false);
        }

        @Override
        public void onResponse(Object action, HttpManager.PCResponse response) {
            Log.i("lgy", "onResponse " + response.getResponse());
            String responseStr = response.getResponse();
            isSending = false;
            inputEdit.setFocusableInTouchMode(true);
            progressBar.setVisibility(View.GONE);

            try {
                JSONObject root = new JSONObject(responseStr);
                int resultCode = root.optInt("resultCode");
                // The server's resultMsg is shown whatever the result code, so the user sees the
                // server's own wording for both success and refusal.
                Toast.makeText(HjVideoCommentWriteActivity.this, root.optString("resultMsg"), Toast.LENGTH_SHORT).show();

                closeSoft();
                if (handler != null) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = resultCode;
                    // Delayed one second so the toast and keyboard dismissal are visible before
                    // the screen may finish.
                    handler.sendMessageDelayed(message,1000);
                }
            } catch (JSONException e) {
                ToastUtils.show(HjVideoCommentWriteActivity.this, "评论失败，请稍后重试", 2000);
                e.printStackTrace();
                trackComment(false);
            }
        }
    };

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int resultCode = msg.arg1;
                // Result codes 0 and 1 both count as success; any other code, including the 0 that
                // optInt gives for a missing field, takes its own branch.
                if (resultCode == 0 || resultCode == 1) {
                    onCommentSuccess();
                    trackComment(true);
                }else {
                    trackComment(false);
                }
            }else if(msg.what == SET_TEXT_POS) {
                if (inputEdit != null) {
                    inputEdit.setSelection(inputEdit.getText().length());
                }
            }
        }
    };

    protected void onCommentSuccess() {
        Log.i("zeng", "onCommentSuccess");
        // Result code 1 with an empty intent tells the caller a comment was posted.
        setResult(1, new Intent());
        finish();
    }

    /**
     * 评论数据埋点
     */
    private void trackComment(boolean result) {
        try {
            // A content type of 6 selects one screen name and any other value except -1 selects
            // the other.
            if (mContentType != -1) {
                String screenName = "";
                if (mContentType == 6) {
                    screenName = "秒懂选车短视频终端页";
                } else {
                    screenName = "行家短视频终端页";
                }
                SensorsHelper.INSTANCE.postContentComment(videoId, mContentType, screenName, result);
            }
        } catch (Exception e) {
            Log.e("SensorsHelper", "Exception happens when track comment " + e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard comes back after the screen returns from the
        // background.
        showSoft();
    }

    /**
     * 显示软件盘
     */
    private void showSoft() {
        Log.d("短视频评论", "showSoft--->start");
        inputEdit.setClickable(true);
        inputEdit.setFocusable(true);
        // Delayed 500 ms so the window and input view are ready before the keyboard is forced
        // open.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("短视频评论", "run: ---->showSoft2");
                inputEdit.setFocusable(true);
                inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
            }
        }, 500);
    }

    /**
     * 隐藏软键盘
     */
    private void closeSoft() {
        if (inputEdit != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Paired with showSoft in onResume, which makes the field focusable again.
        inputEdit.setFocusable(false);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 监听手机上的返回按钮
     */
    private final AtomicBoolean back = new AtomicBoolean();
    @Override
    public void onBackPressed() {
        if (!back.get()) {
            back.set(true);
            commentAllLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_fade_out));
            // Super finishes the activity while the fade-out animation starts; the zero-duration
            // transition keeps the window from sliding over it.
            super.onBackPressed();
            this.overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (weakHandler != null) {
            // Drops a pending back() runnable so onBackPressed is not called after destruction.
            weakHandler.removeCallbacksAndMessages(null);
        }
    }

    private void back() {
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        // Waits 300 ms after hiding the keyboard so it is gone before the exit animation starts.
        weakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 300);
    }

    /**
     * 作用：
     * 限制文本框输入文字的长度
     */
    private class LengthInputFilter extends InputFilter.LengthFilter {

        public LengthInputFilter(int max) {
            super(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The parent filter returns null when the input fits and a shortened or empty sequence
            // otherwise; e.g. pasting 10 characters into 195 keeps 5 and triggers the warning.
            CharSequence cs = super.filter(source, start, end, dest, dstart, dend);
            if (cs != null) {
                ToastUtils.show(HjVideoCommentWriteActivity.this,
                    "请输入200字以下的评论哦",
                    Toast.LENGTH_SHORT);
            }
            return cs;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to push analytics.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
