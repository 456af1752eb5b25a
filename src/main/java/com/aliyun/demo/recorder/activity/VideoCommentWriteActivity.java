/*
 * Collects comment text for a video and posts it, as a reply when the launching intent carries a
 * non-zero "refId". sendComment checks the isSending flag, connectivity and non-blank input, then
 * sends form parameters with responseHandler as the callback. That callback clears isSending,
 * shows the server's resultMsg and posts a message to handler one second later. handler closes the
 * screen with result 1 through onCommentSuccess when resultCode is 0 or 1. The back flag keeps
 * back() and onBackPressed from starting the close twice.
 */
package com.aliyun.demo.recorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.aliyun.demo.R;
import com.aliyun.svideo.common.AliUrls;
import com.aliyun.svideo.common.CommenEnv;
import com.aliyun.svideo.common.utils.AccountUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.aliyun.svideo.common.widget.ResizeLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCommentWriteActivity extends Activity {
    private View commentAllLayout;
    private InputMethodManager inputMethodManager;
    /**
     * Guard shared by back() and onBackPressed; while it is true, further close requests are
     * ignored.
     */
    private boolean back;
    private static final int SET_TEXT_POS = 3;
    private ResizeLayout rootLayout = null;

    private TextView submit = null;// 提交按钮
    protected EditText inputEdit = null;// 输入框
    protected ProgressBar progressBar;//发表评论进度条
    protected String commentsContentStr = "";
    /**
     * Set before a request and cleared in both callbacks; while it is true, sendComment only shows
     * a toast.
     */
    protected boolean isSending = false;
    private String cookieSessionId;
    private String videoId;
    /**
     * Zero means a top-level comment; it stays 0 unless the intent has a "refId" extra.
     */
    private int refId;
    /**
     * Sent as "type", one less than the platform value that is sent unchanged as "client".
     */
    private int type = CommenEnv.platform - 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns off the window transition; the panel animates itself in initView instead.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_comment_write);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        getBundleData();
        initView();
        initData();
    }

    protected void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoId = bundle.getString("videoId");
            if (bundle.containsKey("refId")) {
                refId = bundle.getInt("refId");
            }
        }
    }

    private void initView() {

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        commentAllLayout = findViewById(R.id.comment_all_layout);
        commentAllLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_fade_in));
        rootLayout = (ResizeLayout) findViewById(R.id.comment_write_root_layout);
        submit = (TextView) findViewById(R.id.comment_reply_submit);
        progressBar = (ProgressBar) findViewById(R.id.loadprogress);
        inputEdit = (EditText) findViewById(R.id.comment_reply_edt);

        // A tap on the root layout closes the screen through back(); the submit button sends the
        // comment.
        rootLayout.setOnClickListener(clickListener);
        submit.setOnClickListener(clickListener);
    }

    private void initData() {
        cookieSessionId = AccountUtils.getSessionId(VideoCommentWriteActivity.this);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Moves the cursor to the end on each touch; returning false lets the EditText still
        // handle the event.
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputEdit.setSelection(inputEdit.getText().length());
                return false;
            }
        });
    }

    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEdit, 0);
    }

    public void sendComment() {

        if (isSending) {
            ToastUtils.show(this, "正在发送...", Toast.LENGTH_SHORT);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
            return;
        }
        // Input that is empty or only whitespace shows a centered toast and sends nothing; the
        // text that is sent is the untrimmed input.
        if (inputEdit.getText() != null
                && (inputEdit.getText() == null || !"".equals(inputEdit.getText().toString().trim()))) {

            String url = AliUrls.getInstants().POST_COMMENT;
            commentsContentStr = inputEdit.getText().toString();
            Map<String, String> parameters = new HashMap<>();
            parameters.put("client", String.valueOf(CommenEnv.platform));
            parameters.put("videoId", videoId);
            parameters.put("content", commentsContentStr);
            parameters.put("type", String.valueOf(type));
            parameters.put("cookieSessionId", cookieSessionId);


            // refId is added only for replies, so a top-level comment reaches the server without
            // that field.
            if (refId != 0) {
                parameters.put("refId", refId + "");
            }

            isSending = true;
            progressBar.setVisibility(View.VISIBLE);
            // Input is locked while sending; both callbacks and onResume restore touch focus.
            inputEdit.setFocusable(false);

            Map<String, String> header = new HashMap<>();
            header.put("Content-Type", "application/x-www-form-urlencoded");
            // The session cookie header is added only for the DALBELIA platform. cookieSessionId is
            // sent in the form body on every platform.
            if (CommenEnv.platform == CommenEnv.DALBELIA) {
                header.put("Cookie", AliUrls.getInstants().getSessionKey() + "=" + cookieSessionId);
            }
            Log.i("lgy", "commentUrl==" + url);
            HttpManager.getInstance().asyncRequest(url, responseHandler, HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.POST, url, header, parameters);

        } else {
            Toast toast = Toast.makeText(this, "亲，您还没输入内容哦", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 发送成功
     */
    protected void onCommentSuccess() {
        Intent intent = new Intent();
        // isWriteRef tells the list screen whether this was a reply, which it counts; result 1
        // makes that screen reload its list.
        intent.putExtra("isWriteRef", refId != 0);
        setResult(1, intent);
        finish();
    }

    protected RequestCallBackHandler responseHandler = new RequestCallBackHandler() {
        @Override
        public void onFailure(int responseCode, Exception exception) {
            Log.i("lgy", "onfailure");
            ToastUtil.showNetworkError(VideoCommentWriteActivity.this);
            isSending = false;
            inputEdit.setFocusableInTouchMode(true);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse content) {
            return null;
        }

        @Override
        public void onResponse(Object content, HttpManager.PCResponse response) {
            Log.i("lgy", "onResponse");
            String res = response.getResponse();
            // State is reset before parsing so that a malformed body still unlocks the input and
            // hides the progress bar.
            isSending = false;
            inputEdit.setFocusableInTouchMode(true);
            progressBar.setVisibility(View.GONE);
            try {
                JSONObject obj = new JSONObject(res);
                // optInt yields 0 when "resultCode" is absent, and 0 counts as success in handler,
                // so such a response also closes the screen.
                int resultCode = obj.optInt("resultCode");
                String resultMessage = obj.optString("resultMsg");
                Toast.makeText(VideoCommentWriteActivity.this, resultMessage, Toast.LENGTH_SHORT).show();
                if (handler != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = resultCode;
                    // The one-second delay leaves the server's message on screen before the
                    // activity may finish.
                    handler.sendMessageDelayed(msg, 1000);
                }
            } catch (JSONException e) {
                ToastUtils.show(VideoCommentWriteActivity.this, "评论失败，请稍后重试", 2000);
                e.printStackTrace();
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Result codes 0 and 1 finish with success; any other code leaves the screen open
                // so the user can try again.
                if (msg.arg1 == 0 || msg.arg1 == 1) {
                    onCommentSuccess();
                }
            } else if (msg.what == SET_TEXT_POS) {
                if (inputEdit != null) {
                    inputEdit.setSelection(inputEdit.getText().length());
                }
            }
        }
    };

    protected void onResume() {
        super.onResume();
        // Restores touch focus that onStop or a pending send removed.
        inputEdit.setFocusableInTouchMode(true);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.comment_write_root_layout) {
                back();
            } else if (id == R.id.comment_reply_submit) {
                sendComment();
            }
        }
    };

    private void back() {
        // Hides the keyboard and waits 300 ms before onBackPressed; back is reset just before that
        // call so onBackPressed passes its own guard, while repeated taps inside the wait are
        // ignored.
        if (!back) {
            back = true;
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    back = false;
                    VideoCommentWriteActivity.this.onBackPressed();
                }
            }, 300);
        }
    }

    private void showSoft() {
        // Opens the keyboard after a 300 ms delay rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(inputEdit, 0);
            }
        }, 300);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStop() {
        // Input stops taking focus while the activity is stopped; onResume makes it focusable by
        // touch again.
        inputEdit.setFocusable(false);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Plays the slide-out animation on the panel, then finishes with no window transition; a
        // second press while back is true does nothing.
        if (!back) {
            back = true;
            commentAllLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_fade_out));
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }
}
