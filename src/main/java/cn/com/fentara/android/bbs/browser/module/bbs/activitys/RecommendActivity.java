/*
 * Collects a recommendation reason for a thread and posts it to Urls.BBS_RECOMMEND, together with
 * the fid and tid taken from the launching intent. The banner's right text acts as the submit
 * button. A TextWatcher enables it and turns it blue only while the trimmed input is not empty. A
 * tap checks the network, then sends the reason with the session id through BbsService.
 * responseHandler parses the JSON reply in the background. On status 0 it records the current
 * time, shows a success toast, sets result code 906 and finishes; on any other status it shows the
 * server's desc with a failure icon.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐理由
 */
public class RecommendActivity extends BaseStartActivity implements View.OnClickListener {
    private RelativeLayout app_top_banner_content;
    private TextView topBannerLeftTv, topBannerCentreTv, topBannerRightTv;
    /**
     * sessionId stays null if the user was not logged in when init ran; fid and tid are null if
     * the intent lacks those extras, and the HashMap still accepts them as values.
     */
    private String sessionId, fid,tid;
    private EditText mEditText;

    /**
     * A single handler instance serves every submit; its response field carries the parsed JSON
     * from doInBackground over to onResponse.
     */
    private RequestCallBackHandler responseHandler = new RequestCallBackHandler() {
        JSONObject response;

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            try {
                // Parsing runs in doInBackground; on a JSONException the error goes to
                // onReceiveFailure and response is not assigned.
                response = new JSONObject(pcResponse.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                onReceiveFailure(e);
            }
            return null;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse resp) {
            // With no parsed response, onResponse shows nothing and the screen stays open.
            if (response != null) {
                // optInt yields 0 when "status" is missing or not numeric, so such a reply takes
                // the success branch.
                int status = response.optInt("status");
                String desc = response.optString("desc");
                if (status == 0) {
                    SettingSaveUtil.setCookGthcsTime(RecommendActivity.this, System.currentTimeMillis());
                    CustomToastUtils.getInstance(RecommendActivity.this).showIconTopToast(desc, R.drawable.result_success_icon);
                    // Result code 906 tells the calling screen that the recommendation was
                    // accepted; it is set before finish() so the caller receives it.
                    setResult(906);
                    finish();
                } else {
                    CustomToastUtils.getInstance(RecommendActivity.this).showIconTopToast(desc, R.drawable.result_fail_icon);
                }
            }
        }

        @Override
        public void onFailure(int reason, Exception e) {
            // Every failure reason shows the same network-error toast.
            ToastUtils.show(RecommendActivity.this, "网络异常", Toast.LENGTH_SHORT);
        }
    };


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.lib_activity_recommend);
    }

    @Override
    protected void findViewById() {
        app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        topBannerLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
        topBannerCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        topBannerCentreTv.setText("推荐理由");
        topBannerRightTv = (TextView) findViewById(R.id.app_top_banner_right_text);
        topBannerRightTv.setVisibility(View.VISIBLE);
        topBannerRightTv.setText("确定");

        app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
        topBannerLeftTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        setBackIconDrawleft(topBannerLeftTv, R.drawable.black_back_arrow);
        topBannerCentreTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));

        mEditText = (EditText) findViewById(R.id.recommend_et);
    }

    @Override
    protected void setListener() {
        topBannerLeftTv.setOnClickListener(this);
        topBannerRightTv.setOnClickListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns once the trimmed text reaches 200 characters and never cuts the text
                // here; the toast repeats on each edit at or above that length.
                if (mEditText.getText().toString().trim().length() >= 200) {
                     ToastUtils.show(RecommendActivity.this,"已超出200字", Toast.LENGTH_SHORT);
                }
                // Whitespace-only input counts as empty: typing "   " keeps the submit text grey
                // and not clickable.
                if (!"".equals(mEditText.getText().toString().trim())) {
                    topBannerRightTv.setClickable(true);
                    topBannerRightTv.setTextColor(Color.parseColor("#007ADF"));
                } else {
                    topBannerRightTv.setClickable(false);
                    topBannerRightTv.setTextColor(Color.parseColor("#808080"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void init() {
        fid = getIntent().getStringExtra("fid");
        tid = getIntent().getStringExtra("tid");
        // The session is read once here, so logging in after this screen opens is not seen by
        // later submits.
        if (AccountUtils.isLogin(this)) {
            sessionId = AccountUtils.getLoginAccount(this).getSessionId();
        }
        // Submit starts disabled because the TextWatcher does not fire until the first edit; this
        // relies on findViewById having already set topBannerRightTv.
        topBannerRightTv.setClickable(false);
        topBannerRightTv.setTextColor(Color.parseColor("#808080"));
        SoftInputUtils.openSoftInput(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.app_top_banner_left_text) {
            finish();

        } else if (id == R.id.app_top_banner_right_text) {
             // The network is checked before the request is built; when offline, the same toast as
             // onFailure is shown and nothing is sent.
             if(NetworkUtils.isNetworkAvailable(this)) {
                 // The reason is sent untrimmed, even though the enable check uses the trimmed
                 // text.
                 String reason = mEditText.getText().toString();
                 Map<String, String> params = new HashMap<>();
                 params.put("fid", fid);
                 params.put("tid", tid);
                 params.put("reason", reason);
                 BbsService.post(this, Urls.BBS_RECOMMEND, sessionId, params, responseHandler);
             } else {
                 ToastUtils.show(this,"网络异常", Toast.LENGTH_SHORT);
             }
        }
    }

    /**
     * Puts the back arrow on the left of the banner text, using the bounds that makeBackIcon sets.
     */
    private void setBackIconDrawleft(TextView textView, int rourd) {
        Drawable newdDrawable = makeBackIcon(rourd);
        textView.setCompoundDrawablesWithIntrinsicBounds(newdDrawable, null, null, null);
    }

    /**
     * Loads the drawable resource and sets its bounds from its minimum width and height.
     */
    private Drawable makeBackIcon(int rourd) {
        Drawable drawable = this.getResources().getDrawable(rourd);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;
    }
}
