/*
 * Shows the description page of a group chat: it reads a group id and a type from the launching
 * intent, inflates its layout into the base activity's content container, and fetches the group's
 * title, description and two rule links from the server. onCreate must run initData, init and
 * loadData in that order, because init reads type and the network callback writes into views that
 * init creates. The two links are stored in fields when the response arrives and read only when a
 * link is tapped, so a tap before then passes an empty URL. Page visits are reported to Mofang in
 * onResume and onPause.
 */
package cn.com.fentara.android.browser.module.groupChat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import org.json.JSONObject;

public class CampDetailActivity extends BaseActivity {
	private String groupId = "";
	private String type = "";

	private TextView tvTitle;
	private TextView tvDesc;
	private TextView tvChatRule;
	private TextView tvChatPriceRule;

	private String ruleUrl = "";
	private String activityUrl = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		init();
		loadData();
	}

	protected void onResume(){
		super.onResume();
		Mofang.onResume(this, "群聊说明详情页");
		Mofang.onExtEvent(this, Config.CAMP_DETAIL_ACTIVITY, "page", null, 0, null, null, null);
	}

	protected void onPause(){
		super.onPause();
		Mofang.onPause(this);
	}

	private void initData() {
		// Either extra may be null when the caller omits it; the later checks use
		// TextUtils.isEmpty, which treats null as empty.
		groupId = getIntent().getStringExtra("groupId");
		type = getIntent().getStringExtra("type");
	}

	private void initView(View contentView) {
		tvTitle = (TextView) contentView.findViewById(R.id.tv_camp_detail_title);
		tvDesc = (TextView) contentView.findViewById(R.id.tv_camp_detail_desc);
		tvChatRule = (TextView) contentView.findViewById(R.id.tv_chat_rule);
		tvChatPriceRule = (TextView) contentView.findViewById(R.id.tv_price_rule);


		tvChatRule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reads ruleUrl at click time rather than now, so it picks up the value loadData
				// stores later.
				Mofang.onExtEvent(CampDetailActivity.this, 9577, "event", null, 0, null, null, null);
				gotoPullToScreenActivity(ruleUrl, 1);
			}
		});
		tvChatPriceRule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Mofang.onExtEvent(CampDetailActivity.this, 9578, "event", null, 0, null, null, null);
				gotoPullToScreenActivity(activityUrl, 1);
			}
		});
		// type "1" shows the price rule entry, type "2" hides it
		if (!TextUtils.isEmpty(type)) {
			if ("1".equals(type)) {
				tvChatPriceRule.setVisibility(View.VISIBLE);
			} else if ("2".equals(type)){
				tvChatPriceRule.setVisibility(View.GONE);
			}
		}
	}

	private void gotoPullToScreenActivity(String url) {
		Intent intent = new Intent(this, PullScreenWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		if (url.contains("hiddenShareBtn=1")) {
			bundle.putInt("hiddenShareBtn", 1);
		}
		intent.putExtras(bundle);
		startActivity(intent);
	}
	/**
	 * Both listeners pass 1 here. The unconditional putInt below overwrites any value set because
	 * the URL contains hiddenShareBtn=1, so the argument alone decides the flag.
	 */
	private void gotoPullToScreenActivity(String url, int hiddenShareBtn) {
		Intent intent = new Intent(this, PullScreenWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		if (url.contains("hiddenShareBtn=1")) {
			bundle.putInt("hiddenShareBtn", 1);
		}
		bundle.putInt("hiddenShareBtn", hiddenShareBtn);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void init() {
		View contentView = View.inflate(this, R.layout.activity_camp_detail_layout, null);
		ViewGroup contentLl = (ViewGroup) findViewById(R.id.contentLL);
		contentLl.addView(contentView);
		// For a type other than "1" or "2", or none, the center title is left unset.
		if (!TextUtils.isEmpty(type)) {
			if ("1".equals(type)) {
				setCenter("对决");
			} else if ("2".equals(type)) {
				setCenter("话题");
			}
		}
		initView(contentView);

	}

	private void loadData() {
		// On failure only the stack trace is printed and the page keeps the layout's default text.
		String url =  UrlBuilder.url(Urls.GROUP_DESC_INFO).param("groupId", groupId).build();
		HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler() {

			@Override
			public void onFailure(int i, Exception e) {
				e.printStackTrace();
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				return null;
			}

			@Override
			public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
				if (pcResponse != null) {
					try {
						String response = pcResponse.getResponse();
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject != null) {
							int code = jsonObject.optInt("code");
							String msg = jsonObject.optString("msg");
							String title = jsonObject.optString("title");
							String Desc=jsonObject.optString("Desc");
							// Missing keys become empty strings, so a link absent from the
							// response opens an empty URL when tapped.
							ruleUrl = jsonObject.optString("ruleUrl");
							activityUrl  = jsonObject.optString("activityUrl");
							disPlay(title,Desc);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		},HttpManager.RequestType.NETWORK_FIRST,url);


	}

	/**
	 * Skips an empty title or description so the layout's existing text stays; the description is
	 * shown after the prefix 简介：.
	 */
	private void disPlay(String title, String desc) {
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
		if (!TextUtils.isEmpty(desc)) {
			tvDesc.setText("简介：" + desc);
		}
	}
}
