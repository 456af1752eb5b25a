/*
 * Collects a recommendation reason for a forum thread and posts it to the recommend endpoint. The
 * base activity's hooks build the view: they choose a night or day layout, colour the top banner
 * and wire the listeners. Init then reads fid and tid from the intent and takes the session id if
 * the user is logged in. The confirm button stays grey and unclickable until the trimmed text is
 * non-empty. Its click posts fid, tid and the raw text, and responseHandler turns the server's
 * status and desc into a toast, closing the screen only when status is 0.
 */
package cn.com.fentara.android.browser.module.bbs.moderated;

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
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseStartActivity;
import cn.com.fentara.android.browser.module.bbs.utils.BbsService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendActivity extends BaseStartActivity implements View.OnClickListener {

    private TextView topBannerLeftTv;
    private TextView topBannerCentreTv;
    private TextView topBannerRightTv;
    private EditText mEditText;
    /**
     * Forum and thread ids from the starting intent; both are sent as-is, so a missing extra posts
     * a null value.
     */
    private String fid;
    private String tid;
    /**
     * Stays null when the user is not logged in, and is still passed to BbsService.post.
     */
    private String sessionId;
    private RelativeLayout app_top_banner_content;

    @Override
    protected void loadViewLayout() {
        if (Env.isNightMode) {
            setContentView(R.layout.activity_recommend_night);
        } else {
            setContentView(R.layout.activity_recommend);
        }
    }

    @Override
    protected void findViewById() {
        app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        topBannerLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
        topBannerCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        // The banner texts are set here rather than in the layout, so one pair of night and day
        // layouts can serve this screen.
        topBannerCentreTv.setText("推荐理由");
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
        mEditText = (EditText) findViewById(R.id.recommend_et);
    }

    @Override
    protected void setListener() {
        topBannerLeftTv.setOnClickListener(this);
        topBannerRightTv.setOnClickListener(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Measures the trimmed text on every change, so the toast fires again for each
                // keystroke once the length reaches 200; a text of exactly 200 non-space
                // characters already triggers it.
                if (mEditText.getText().toString().trim().length() >= 200) {
                    ToastUtils.show(RecommendActivity.this, "已超出200字", Toast.LENGTH_SHORT);
                }
                // The button is enabled only for trimmed non-empty text. For example, "   " keeps
                // it grey and unclickable, while " a " enables it in blue.
                String contentStr = mEditText.getText().toString().trim();
                if (!"".equals(contentStr)) {
                    topBannerRightTv.setClickable(true);
                    topBannerRightTv.setTextColor(Color.parseColor("#007ADF"));
                } else {
                    topBannerRightTv.setClickable(false);
                    topBannerRightTv.setTextColor(Color.parseColor("#808080"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void init() {
        // Assumes findViewById has already run, because topBannerRightTv is touched below.
        fid = getIntent().getStringExtra("fid");
        tid = getIntent().getStringExtra("tid");
        if (AccountUtils.isLogin(RecommendActivity.this)) {
            sessionId = AccountUtils.getLoginAccount(RecommendActivity.this)
                    .getSessionId();
        }
        // Starts the confirm button disabled, because the text watcher only updates it once the
        // text changes.
        topBannerRightTv.setClickable(false);
        topBannerRightTv.setTextColor(Color.parseColor("#808080"));
        SoftInputUtils.openSoftInput(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_top_banner_left_text:
                finish();
                break;
            case R.id.app_top_banner_right_text:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // The reason is sent untrimmed, even though the enable check above uses the
                    // trimmed text.
                    String reason = mEditText.getText().toString();

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("fid", fid);
                    params.put("tid", tid);
                    params.put("reason", reason);

                    BbsService.post(this,
                            Urls.BBS_RECOMMEND, sessionId, params, responseHandler);
                } else {
                    ToastUtils.show(RecommendActivity.this, "网络异常", Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    /**
     * The two callbacks share the parsed reply through the response field: doInBackground fills it
     * and onResponse reads it. If parsing fails, the field keeps whatever it held before, which is
     * null on the first request, and onResponse then does nothing.
     */
    private RequestCallBackHandler responseHandler = new RequestCallBackHandler() {

        JSONObject response;

        @Override
        public void onFailure(int id, Exception exception) {
            ToastUtils.show(RecommendActivity.this, "推荐失败", Toast.LENGTH_SHORT);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcresp) {
            String obj = pcresp.getResponse();
            try {
                response = new JSONObject(obj);
            } catch (JSONException e) {
                e.printStackTrace();
                onReceiveFailure(e);
            }
            return null;
        }

        @SuppressWarnings("all")
        @Override
        public void onResponse(Object obj, HttpManager.PCResponse pcresp) {

            if (response != null) {
                // optInt gives 0 when "status" is absent or not a number, so a reply with no
                // status goes down the success path and finishes the activity.
                int status = response.optInt("status");
                String desc = response.optString("desc");
                if (status == 0) {
                    CustomToastUtils.getInstance(RecommendActivity.this).showIconTopToast(desc, R.drawable.result_success_icon);
                    finish();
                } else {
                    CustomToastUtils.getInstance(RecommendActivity.this).showIconTopToast(desc, R.drawable.result_fail_icon);
                }
            }
        }

    };

    /**
     * Puts the back arrow to the left of the banner's back text.
     */
    private void setBackIconDrawleft(TextView backTextview, int resId) {
        Drawable Icon = makeBackIcon(resId);
        backTextview.setCompoundDrawablesWithIntrinsicBounds(Icon, null, null, null);
    }

    private Drawable makeBackIcon(int drawableInt) {
        Drawable backIconImg = getResources().getDrawable(drawableInt);
        backIconImg.setBounds(0, 0, backIconImg.getMinimumWidth(),
                backIconImg.getMinimumHeight());
        return backIconImg;
    }
}
