package cn.com.fentara.android.browser.module.informationcenter.mycomment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;

import com.velrelin.android.basic.Mofang;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCommentReplyActivity extends BaseFragmentActivity {

    private FrameLayout back;
    private TextView textView_publish;
    private EditText editText_content;
    private ProgressBar progressBar;
    private MyComment message;
    private boolean isSending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.infor_center_message_reply);

        message = (MyComment) getIntent().getSerializableExtra("message");
        initView();
    }

    private void initView() {
        back = (FrameLayout) findViewById(R.id.app_back_layout);
        textView_publish = (TextView) findViewById(R.id.submit);
        editText_content = (EditText) findViewById(R.id.editText_content);
        progressBar = (ProgressBar) findViewById(R.id.loadprogress);

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                back();
            }
        });

        editText_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (editText_content.getText().toString().length() != 0) {
                    textView_publish.setTextColor(Color.parseColor("#0090FF"));
                } else {
                    textView_publish.setTextColor(Color.parseColor("#CCCCCC"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        textView_publish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                replyFloor();
            }
        });
    }

    private void replyFloor() {
        if (isSending) {
            ToastUtils.show(MyCommentReplyActivity.this, "正在发送...", 0);
            return;
        }
        if (editText_content.getText().toString().trim().length() <= 0) {
            ToastUtils.show(MyCommentReplyActivity.this, "回复内容不能为空", 0);
            return;
        }

        Account account = AccountUtils.getLoginAccount(MyCommentReplyActivity.this);
        String topicId = message.getId();
        String content = editText_content.getText().toString();
        String title = message.getTitle();
        String floorId = "" + message.getFloorId();
        String sessionId = account.getSessionId();
        isSending = true;
        progressBar.setVisibility(View.VISIBLE);
        MyCommentUtil.replyFloor(topicId, content, title, floorId, sessionId, new RequestCallBackHandler() {

            @Override
            public void onFailure(int arg0, Exception arg1) {
                ToastUtils.exceptionToast(getApplicationContext(), arg1);
                isSending = false;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Object arg0, HttpManager.PCResponse arg1) {
                String response = arg1.getResponse();
                isSending = false;
                progressBar.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optInt("resultCode") == 0) {
                            ToastUtils.show(MyCommentReplyActivity.this, "回复成功!", 0);
                            back();
                        } else {
                            ToastUtils.show(MyCommentReplyActivity.this, jsonObject.optString("resultMsg"), 0);
                        }
                    } catch (JSONException e) {
                        ToastUtils.showLoadFailure(MyCommentReplyActivity.this);
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showLoadFailure(MyCommentReplyActivity.this);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse arg0) {
                return null;
            }
        });
    }

    private void replyComment() {
        if (isSending) {
            ToastUtils.show(MyCommentReplyActivity.this, "正在发送...", 0);
            return;
        }

        Account account = AccountUtils.getLoginAccount(MyCommentReplyActivity.this);
        String topicId = message.getTopicId();
        String topicUrl = message.getTopicUrl();
        String content = editText_content.getText().toString();
        String title = message.getTitle();
        String floor = "" + message.getFloor();
        String displayName = account.getDisplayName();
        String sessionId = account.getSessionId();
        isSending = true;
        progressBar.setVisibility(View.VISIBLE);
        MyCommentUtil.replyComment(topicId, topicUrl, content, title, floor, displayName, sessionId, new RequestCallBackHandler() {

            @Override
            public void onFailure(int arg0, Exception arg1) {
                ToastUtils.exceptionToast(getApplicationContext(), arg1);
                isSending = false;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Object arg0, HttpManager.PCResponse arg1) {
                String response = arg1.getResponse();
                if (!TextUtils.isEmpty(response)) {
                    isSending = false;
                    progressBar.setVisibility(View.GONE);
                    int result = 1;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        result = jsonObject.optInt("resultCode");
                        ToastUtils.show(MyCommentReplyActivity.this, jsonObject.optString("resultMsg"), 0);
                        if (result == 0) {
                            if (MyCommentReplyActivity.this != null && !MyCommentReplyActivity.this.isFinishing()) {
                                setResult(1);
                                back();
                                Mofang.onEvent(MyCommentReplyActivity.this, "发表评论数", "回复评论");
                            }
                        }
                    } catch (JSONException e) {
                        ToastUtils.showLoadFailure(MyCommentReplyActivity.this);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse arg0) {
                return null;
            }
        });
    }

    private void back() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                onBackPressed();
            }
        }, 300);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showSoft();
        /** 上报统计信息 **/
        Mofang.onResume(this, "我的-回复页");
    }

    private void showSoft() {
        new Handler().postDelayed(new Runnable() {

            public void run() {
                InputMethodManager inputManager = (InputMethodManager) MyCommentReplyActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(MyCommentReplyActivity.this.editText_content, 0);
            }
        }, 200);
    }
}
