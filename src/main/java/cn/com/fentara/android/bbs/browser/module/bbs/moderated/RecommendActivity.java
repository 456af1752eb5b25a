/*
 * Lets the user type a recommendation reason for a thread and post it to the BBS_RECOMMEND
 * endpoint, together with the forum and thread ids received in the launching intent. The base
 * class's layout, view, listener and init hooks build the screen, and init starts the confirm
 * button disabled. The text watcher then enables the button whenever the trimmed text is
 * non-empty. A confirm click sends the request through BbsService.post with the login session
 * cookie. The response handler parses the JSON in its background step into a field that its
 * response step later reads, and on status 0 it returns result 906 and closes.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.moderated;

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
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.config.Urls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendActivity extends BaseStartActivity implements View.OnClickListener{
	private RelativeLayout app_top_banner_content;
	private TextView topBannerLeftTv, topBannerCentreTv, topBannerRightTv;
	/**
	 * fid and tid come from the intent extras in init; sessionId stays null when not logged in,
	 * and BbsService.post then adds no Cookie header.
	 */
	private String fid;
	private String tid;
	private String sessionId;
	private EditText mEditText;
	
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
		// Gives the back text a left arrow icon sized by makeBackIcon.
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
				// The 200 limit is counted on trimmed text and only warns: nothing is truncated,
				// and the toast repeats on every change while the length is 200 or more.
				if (mEditText.getText().toString().trim().length() >= 200) {
					ToastUtils.show(RecommendActivity.this, "已超出200字", Toast.LENGTH_SHORT);
				}
				String contentStr = mEditText.getText().toString().trim();
                // Whitespace-only input counts as empty, e.g. "   " trims to "" and keeps the
                // confirm button unclickable and grey.
                if (!"".equals(contentStr)) {
                	topBannerRightTv.setClickable(true);
                	topBannerRightTv.setTextColor(Color.parseColor("#007ADF"));
                } else {
                	topBannerRightTv.setClickable(false);
                	topBannerRightTv.setTextColor(Color.parseColor("#808080"));
                }
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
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
		if (AccountUtils.isLogin(this)) {
			sessionId = AccountUtils.getLoginAccount(this).getSessionId();
		}
		// The watcher fires only on edits, so the empty starting state must be set here or the
		// button would be clickable before any typing.
		topBannerRightTv.setClickable(false);
		topBannerRightTv.setTextColor(Color.parseColor("#808080"));
		SoftInputUtils.openSoftInput(this);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.app_top_banner_left_text) {
			this.finish();
		} else if (id == R.id.app_top_banner_right_text) {
			if (NetworkUtils.isNetworkAvailable(this)) {
				// The reason is sent as typed, with surrounding whitespace, although the enable
				// check used the trimmed text.
				String reason = mEditText.getText().toString();
				Map<String, String> params = new HashMap<String, String>();
				params.put("fid", fid);
				params.put("tid", tid);
				params.put("reason", reason);
				// The Map overload of BbsService.post is used, so the request goes out as
				// FORCE_NETWORK.
				BbsService.post(this, Urls.BBS_RECOMMEND, sessionId, params, responseHandler);
			} else {
				ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
			}
		}
	}
	
	/**
	 * doInBackground stores the parsed JSON in the response field and onResponse reads it back. A
	 * parse error calls onReceiveFailure and leaves the field as it was. Request failures show no
	 * message.
	 */
	private RequestCallBackHandler responseHandler = new RequestCallBackHandler() {	
        JSONObject response;
        @Override
        public void onFailure(int statusCode, Exception exception) {
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            try {
                this.response = new JSONObject(response.getResponse());
            } catch (JSONException e) {
                e.printStackTrace();
                onReceiveFailure(e);
            }
            return null;
        }

		@Override
		public void onResponse(Object obj, HttpManager.PCResponse response) {
			if (this.response != null) {
				// optInt returns 0 when "status" is missing, so such a response takes the success
				// branch, and desc falls back to "".
				int status = this.response.optInt("status");
                String desc = this.response.optString("desc", "");
                if (status == 0) {
                	// Records the current time through SettingSaveUtil before reporting success.
                	SettingSaveUtil.setCookGthcsTime(RecommendActivity.this, System.currentTimeMillis());
                	CustomToastUtils.getInstance(RecommendActivity.this).showIconTopToast(desc, R.drawable.result_success_icon);
                	// Result code 906 tells the calling activity the recommendation went through.
                	setResult(906);
                	finish();
                } else {
                	CustomToastUtils.getInstance(RecommendActivity.this).showIconTopToast(desc, R.drawable.result_fail_icon);
                }
			}
		}
    };
    
    private void setBackIconDrawleft(TextView backTextview, int resId){
        Drawable drawable = makeBackIcon(resId);
        backTextview.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,null);
    }
    
    /**
     * Bounds are set from the drawable's minimum width and height.
     */
    private Drawable makeBackIcon(int drawableInt) {
        Drawable drawable = getResources().getDrawable(drawableInt);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
}
