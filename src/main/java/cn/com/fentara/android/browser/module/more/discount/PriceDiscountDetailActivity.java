/*
 * Shows a group-buy promotion page in a full-screen web view and reacts to the submit result that
 * the page reports through a pcaction link. loadData calls initUrl, which reads the intent extras,
 * picks analytics ids through getMofangId, builds the detail URL and requests it separately to
 * pull a JSON meta block out of the HTML. That block supplies the serial group ids for a source
 * counter, plus the title, link, image and description passed to the share setup. On a reported
 * success the override callback logs events, sets result 101 and closes the page two seconds
 * later.
 */
package cn.com.fentara.android.browser.module.more.discount;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ResultBean;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.FullScreenWebViewActivity;

import com.velrelin.android.basic.Mofang;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  团购详情 降价活动
 */
public class PriceDiscountDetailActivity extends FullScreenWebViewActivity  {
	private static final String TITLE = "活动详情";


	/**
	 * Analytics event ids for submit success and failure; -1 means there is no id, and getMofangId
	 * fills them from the from extra.
	 */
	private int successId = -1;
	private int failId = -1;
	private static final String TAG = "PriceDiscountDetailActivity"; // 调试使用
	private boolean isNoCompleteFeedback = true;

	private String from;
	private String serialId;
	private String modelId;

	protected String mRefererUrl; // 来源url

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(TITLE);
		enableShare();
		setOverrideUrlCallBack(new SimpleOverrideUrlCallBack(this, new CarModelService.CarModelParams()) {
			@Override
			public boolean overrideUrl(View view, String url) {
				
				// The page reports a submit result by loading this scheme, and the query carries
				// the result code.
				if (url.startsWith("pcaction://tuan-detail-click-result")) {
					CountUtils.incCounterAsyn(Config.COUNTER_SUBMIT); //提交订单				
					Bundle b = URLUtils.decodeUrl(url); // 获取参数，code{200 成功，其他 失败)
					// A missing or non-numeric code makes parseInt throw NumberFormatException.
					int code = Integer.parseInt(b.getString("code"));
					if (code == 200) { //成功
						if (successId != -1) {
							Mofang.onExtEvent(PriceDiscountDetailActivity.this,
									successId, "event", "", 0, null, null, null);
						}
						// Result code 101 is set only on success.
						PriceDiscountDetailActivity.this.setResult(101);
						if (AccountUtils.isLogin(PriceDiscountDetailActivity.this)) {
							DoTaskUtils.doTask(PriceDiscountDetailActivity.this.getApplicationContext(), 166, Urls.DO_TASK, false);
						}
					
						// Closing is deferred 2000 ms on a new Handler, so the toast below is
						// shown before onBackPressed runs.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								PriceDiscountDetailActivity.this.onBackPressed();
							}
						}, 2000);
					} else {
						if (successId != -1) {
							Mofang.onExtEvent(PriceDiscountDetailActivity.this,
									failId, "event", "", 0, null, null, null);
						}
					}
				
					ResultBean.showToast(code, PriceDiscountDetailActivity.this); // toast显示模板
					// Returning true ends handling for this link; every other URL goes to the
					// parent callback.
					return true;
				}
				return super.overrideUrl(view, url);
			}

		});
	}

	private String title;
	private String link;
	private String imgUrl;
	private String desc;
	
	@Override
	protected void initUrl() {
		Intent it = this.getIntent();
		// Without an intent nothing is built and no request is sent.
		if (it == null) {
			return;
		}
		String id = it.getStringExtra("id");
		serialId = it.getStringExtra("serialId"); // 车系
		modelId = it.getStringExtra("modelId");// 车型
		mRefererUrl = it.getStringExtra(Config.KEY_URL);
		from = it.getStringExtra(Config.KEY_FROM_WHERE);
		// Must come after from is read, since it branches on that value.
		getMofangId();
		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.PRICE_DOWN_PROMOTION_DETAIL)
				.param("areaId", Env.getCityId()).param("tuanId", id)
				.param("serialId", serialId).param("modelId", modelId)
				.param("appKey", AppUtils.getAppKey(getApplicationContext()))
				.param("chId", AppUtils.getAppChannel(getApplicationContext()))
				.param("devId", Mofang.getDevId(getApplicationContext()));
		// referer is added only when the incoming URL is non-empty.
		if (StringUtils.isEmpty(mRefererUrl) || StringUtils.isEmpty(mRefererUrl)) {
		} else{
			builder.param("referer", mRefererUrl);
		}
		url = builder.build();
		// The detail URL is also fetched here, apart from the web view, so that its HTML can be
		// scanned. doInBackground returns null, so only the raw response is used, and failures are
		// ignored.
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}

			@Override
			public void onFailure(int code, Exception e) {
				
			}

			@Override
			public void onResponse(Object responseBean, HttpManager.PCResponse r) {
				String htmlString = r.getResponse();
				if (!TextUtils.isEmpty(htmlString)) {
					// 截取页面中的meta数据
					if (htmlString.indexOf("/*@_HTML_META_START_") > 0 && htmlString.indexOf("_HTML_META_END_@*/") > 0) {
						String startTag = "/*@_HTML_META_START_";
						int startTagLength = startTag.length();
						int startIndex = htmlString.indexOf(startTag);

						String endTag = "_HTML_META_END_@*/";
						int endIndex = htmlString.indexOf(endTag);
						String metaString = htmlString.substring(startIndex + startTagLength, endIndex).trim();
						JSONObject json = null;
						String serialGroupIds = "";
						try {
							json = new JSONObject(metaString);
							JSONArray serialGroups = json.getJSONArray("serialGroups");
							// Joins the sgId values with commas and no trailing comma, so 12 and
							// 34 give "12,34" and an empty array gives "".
							for (int i = 0; i < serialGroups.length(); i++) {
								JSONObject obj = (JSONObject) serialGroups.get(i);
								int id = obj.getInt("sgId");
								if (i == serialGroups.length() - 1) {
									serialGroupIds += id ;
								}else{
									serialGroupIds += id +",";
								}
							}
							json = new JSONObject(metaString);
							json = json.getJSONObject("shareData");
							// Missing share keys become empty strings rather than null.
							title = json.has("title") ? json.getString("title") : "";
							link = json.has("link") ? json.getString("link") : "";
							imgUrl = json.has("imgUrl") ? json.getString("imgUrl") : "";
							desc = json.has("desc") ? json.getString("desc") : "";
							setShareParams();// 分享参数
							
							// The uuid puts serialId after the group ids: "12,34" with serialId 7
							// gives "12,34,7", and with no group ids it gives just "7".
							if (TextUtils.isEmpty(serialId)) {
								CountUtils.incCounterAsyn(Config.BUY_GROUP, url +"&uuid="+ serialGroupIds ); // 来源统计counter   
							}else{
								CountUtils.incCounterAsyn(Config.BUY_GROUP, url +"&uuid="+ serialGroupIds + (TextUtils.isEmpty(serialGroupIds) ? "" : ",") + serialId); // 来源统计counter   
							}
							
						} catch (JSONException e) {
						
							e.printStackTrace();
						}					
					
						
					}

				}

			}
		},url);

	}

	private void setShareParams() {
   		setShareTitle(title);
		setHtmlShareURL(link);
		setShareImageUrl(imgUrl);
		setmShareDes(desc);
	}

	/**
	 * Each load rebuilds the URL from the intent and repeats the meta request.
	 */
	@Override
	protected void loadData() {
		super.loadData();
		initUrl();
	}

	/**
	 * 根据页面来源查找对应的魔方id
	 */
	private void getMofangId() {
		// An empty from leaves the ids as they were, and an unknown one resets both to -1.
		if (!StringUtils.isEmpty(from)) {
			if (from.equals(Config.KEY_CAR_MODEL_ID)) {// 车型详情
				successId = Config.GO_TUAN_GOU_MODEL_SUCCESS;
				failId = Config.GO_TUAN_GOU_MODEL_FAIL;
			} else if (from.equals(Config.KEY_CAR_SERIAL_ID)) {// 车系详情
				successId = Config.GO_TUAN_GOU_SERIAL_SUCCESS;
				failId = Config.GO_TUAN_GOU_SERIAL_FAIL;
			} else if (from.equals(Config.KEY_MAIN_DETAIL)) {// 首页
				successId = Config.GO_TUAN_GOU_MAIN_SUCCESS;
				failId = Config.GO_TUAN_GOU_MAIN_FAIL;
			} else {
				successId = -1;
				failId = -1;
			}
		}
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "团购活动-终端页");
		Mofang.onExtEvent(this, Config.ACTIVITY_DETAIL, "page", null, 0, new String[] { serialId }, "" + Config.ACTIVITY_LIST, null);
	}
	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected int getChildType() {
		return 110;
	}

}
