/*
 * Shows a promotion detail page: it turns launch extras into dealer and model parameters, builds
 * the detail url from them, downloads the HTML itself and loads it into the web view. After a page
 * loads, a posted parser pulls share metadata out of the HTML, and both the share settings and the
 * collect action depend on it. Links tapped in the page are caught to record analytics events by
 * their position on the page, then either open the model price-down list or pass on to the base
 * handler. The type field picks between two sets of event counters and decides whether modelId
 * goes into the url.
 */
package cn.com.fentara.android.browser.module.more.price;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.MetadataUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.library.model.CarModelPriceDownActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.FullScreenWebViewActivity;

import com.velrelin.android.basic.Mofang;

public class PriceDownDetailActivity extends FullScreenWebViewActivity{

	private static final String DEFAULT_TITLE = "促销优惠";

	private static final String TAG = PriceDownDetailActivity.class
			.getSimpleName();

	private static final int TYPE_FROM_PRICEDOWN = 2;

	private String serialId;

	private boolean isCollect;
	// 跳到车款列表时需要
	private String modelId;
	private String modelName;
	// 分享需要
	private String title = null;

	private boolean isNeedModelId;

	/**
	 * Comes either from a serializable "params" extra or, when that is missing or has no dealer
	 * new id, is rebuilt from individual intent extras in initConfig.
	 */
	private CarModelService.CarModelParams mParams;

	/**
	 * 0 selects the discount counters and adds modelId to the url; -1 leaves the type parameter
	 * out of the url.
	 */
	private int type = 0;

	private Handler mHandler = null;

	private MetaDataParser mMetaDataParser = null;

	/**
	 * Passed on under the "url" extra when the promotion list is opened.
	 */
	private String carImageUrl;

	public static final void startActicity(Context context, int type,
			String modelId, String id, String title) {
		startActicity(context, type, modelId, id, title, null, null);
	}


	/**
	 * Puts the strings into the bundle only when they are non-empty, and always puts the type. The
	 * "id" value is read back as the dealer new id, and "title" is used as the model name when no
	 * "modelName" extra exists. A context that is not an Activity makes the cast throw; the
	 * exception is caught, so nothing starts.
	 */
	public static final void startActicity(Context context, int type,
			String modelId, String id, String title, String serialId, String imageUrl) {
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		if (!TextUtils.isEmpty(modelId)) {
			bundle.putString("modelId", modelId);
		}
		bundle.putInt("type", type);
		if (!TextUtils.isEmpty(title)) {
			bundle.putString("title", title);
		}
		if (!TextUtils.isEmpty(serialId)) {
			bundle.putString("serialId", serialId);
		}
		if(!StringUtils.isEmpty(imageUrl)){
			bundle.putString("imageUrl", imageUrl);
		}
		try {
			IntentUtils.startActivity((Activity) context,
					PriceDownDetailActivity.class, bundle);
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate: it fills mParams, type and isNeedModelId, which initUrl
		// reads to build url.
		initConfig();
		super.onCreate(savedInstanceState);

		this.enableCollect();
		this.enableShare();
		initCollect();
		this.setTitle("促销优惠");
		if (!TextUtils.isEmpty(serialId)) {
			// When a serial id is known it is appended to the counted url as uuid, so the same
			// page counts apart per serial.
			CountUtils.incCounterAsyn(Config.DISCOUNT_DETAIL, url + "&uuid="
					+ serialId);
		} else {
			CountUtils.incCounterAsyn(Config.DISCOUNT_DETAIL, url);
		}

		setOverrideUrlCallBack( new SimpleOverrideUrlCallBack(this,mParams){


					@Override
					public boolean overrideUrl(View view, String url) {
						// Returning true consumes the link; the web view does not navigate and the
						// model price-down list opens instead. The position test matches "top" or
						// "bottom" anywhere in the url, and a middle link records no event.
						if(url.contains("pcautobrowser://promotionList")){
							if (url.contains("top"))
								Mofang.onExtEvent(PriceDownDetailActivity.this, Config.DISCOUNT_TOP_PRICEDOWN, "event", "", 0, null, null, null);
							else if(url.contains("middle")){
								// the middle position sends no event
							}
							else if(url.contains("bottom"))
								Mofang.onExtEvent(PriceDownDetailActivity.this, Config.DISCOUNT_BOTTOM_PRICEDOWN, "event", "", 0, null, null, null);

							Intent intent = new Intent(PriceDownDetailActivity.this,CarModelPriceDownActivity.class);
							intent.putExtra("url", PriceDownDetailActivity.this.carImageUrl);
							intent.putExtra("serialId", PriceDownDetailActivity.this.serialId);
							intent.putExtra("modelId", PriceDownDetailActivity.this.modelId);
							intent.putExtra("modelName", PriceDownDetailActivity.this.modelName);
							// modelId is sent twice, under "modelId" and "carModelId".
							intent.putExtra("carModelId", PriceDownDetailActivity.this.modelId);
							PriceDownDetailActivity.this.startActivity(intent);
							return true;
						}
						else if(url.startsWith("pcautobrowser://auto-get-promotion/?")){
							// The counter comes from the position parameter; top has one counter,
							// while middle and bottom switch on type (0 for discount, otherwise
							// dealer). With no position the event is still sent with counter 0.
							int counterId = 0;
							if(url.contains("&position=top")){
								counterId = Config.DISCOUNT_TOP_NEEDPROMOTE;
								url = url.replace("top/", "");
							}
							else if(url.contains("&position=middle")){
								counterId = (PriceDownDetailActivity.this.type == 0 ? Config.DISCOUNT_MIDDLE_NEEDPROMOTE : Config.DEALER_MIDDLE_NEEDPROMOTE);
								url = url.replace("middle/", "");
							}
							else if(url.contains("&position=bottom")){
								counterId = PriceDownDetailActivity.this.type == 0?Config.DISCOUNT_BOTTOM_NEEDPROMOTE: Config.DEALER_BOTTOM_NEEDPROMOTE;
								url = url.replace("bottom/", "");
							}

							Mofang.onExtEvent(PriceDownDetailActivity.this, counterId, "event", "", 0, null, null, null);

							// This branch hands the url, without its position segment, to the base handler.
							return super.overrideUrl(view, url);
					    }
						else if(url.startsWith("pcaction://webview_tel/")||url.startsWith("tel:")){
							// The checks run in order top/, middle/, bottom/, dealer/, and the
							// first one that matches wins. After the event this branch falls
							// through to the base handler with the url unchanged.
							int counterId = 0;
							if(url.contains("top/"))
								counterId = Config.DISCOUNT_TOP_CALL;
							else if(url.contains("middle/")){
								counterId = (PriceDownDetailActivity.this.type == 0 ? Config.DISCOUNT_MIDDLE_CALL : Config.DEALER_DISCOUNT_MIDDLE_CALL);
							}
							else if(url.contains("bottom/"))
								counterId = PriceDownDetailActivity.this.type == 0 ? Config.DISCOUNT_BOTTOM_CALL : Config.DEALER_DISCOUNT_BOTTOM_CALL;
							else if(url.contains("dealer/"))
								counterId = PriceDownDetailActivity.this.type == 0 ? Config.DISCOUNT_DEALER_CALL : Config.DEALER_DISCOUNT_DEALER_CALL;

							Mofang.onExtEvent(PriceDownDetailActivity.this, counterId, "event", "", 0, null, null, null);
						}
						return super.overrideUrl(view, url);
					}
				}
		);

	}

	private void initCollect() {
		hideCollect();
	}

	/**
	 * Needs a network and a finished MetaDataParser, because the saved record uses the parsed
	 * title and image. The record is keyed by the dealer new id and the type as a string.
	 * isCollect flips only after the local store call succeeds, so an SQLException leaves the
	 * state as it was. The result is set to OK after either branch, even when it failed.
	 */
	@Override
	public void doCollect() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showNoNetWork(this);
			return;
		}
		if (mMetaDataParser != null && mMetaDataParser.isParserOver()) {
			if (!isCollect) {
				// 不是收藏
				try {
					CollectService4Local.collectPromotion(mParams.getDealerNewId(),
							mMetaDataParser.title, mMetaDataParser.imageUrl, String.valueOf(this.type),
							mParams.getCarModelId());
					toggle();
					ToastUtils.show(getApplicationContext(), "收藏成功",
							Toast.LENGTH_LONG);
					isCollect = !isCollect;
				} catch (SQLException e) {
					e.printStackTrace();
					ToastUtils.show(getApplicationContext(), "收藏失败",
							Toast.LENGTH_LONG);
				}

			} else {
				// 收藏
				try {
					CollectService4Local.cancelPromotion(mParams.getDealerNewId(),
							String.valueOf(this.type));
					toggle();
					ToastUtils.show(getApplicationContext(), "取消收藏成功",
							Toast.LENGTH_LONG);
					isCollect = !isCollect;
				} catch (SQLException e) {
					e.printStackTrace();
					ToastUtils.show(getApplicationContext(), "取消收藏失败",
							Toast.LENGTH_LONG);
				}
			}
			setResult(Activity.RESULT_OK);
		} else {
			ToastUtils.show(this, "参数错误!", Toast.LENGTH_LONG);
			return;
		}

	}

	private void initConfig() {
		// If the extras bundle is null, reading "params" throws; the catch leaves mParams null, so
		// the individual-extras branch runs.
		Intent intent = getIntent();
		Bundle bundle = getIntent().getExtras();
		try {
			mParams = (CarModelService.CarModelParams) bundle.getSerializable("params");
			isNeedModelId = false;
		} catch (Exception e) {
		}
		if (mParams == null || TextUtils.isEmpty(mParams.getDealerNewId())) {
			mParams = new CarModelService.CarModelParams();

			// With no "type" extra the type defaults to 1, so isNeedModelId stays false and the
			// url carries type=1 and no modelId.
			type = intent.getIntExtra("type", 1);

			String dealerId = intent.getStringExtra("dealerId");
			modelId = intent.getStringExtra("modelId");
			String areaId = intent.getStringExtra("areaId");

			modelName = intent.getStringExtra("modelName");
			//促销优惠页面标题为车款
			if(StringUtils.isEmpty(modelName))
				modelName = intent.getStringExtra("title");
			carImageUrl = intent.getStringExtra("imageUrl");

			String dealerNewId = intent.getStringExtra("id");
			String dealerName = intent.getStringExtra("dealerName");
			serialId = intent.getStringExtra("serialId");

			mParams.setDealerId(dealerId).setAreaId(areaId).setCarModelTitle(modelName).setCarModelId(modelId)
					.setDealerName(dealerName).setDealerNewId(dealerNewId);
			mParams.setCarSerialId(serialId);

			if (!TextUtils.isEmpty(modelName))
				setShareTitle(modelName);
			else
				setShareTitle(DEFAULT_TITLE);
		} else {
			// 从优惠进入
			serialId = bundle.getString("carSerialId");
			modelId = mParams.getCarModelId();
			modelName = mParams.getCarModelName();
			carImageUrl = mParams.getImageUrl();
		}
		if (type == 0) {
			isNeedModelId = true;
		}
		if (TextUtils.isEmpty(title)) {
			title = "促销优惠";
		}
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void loadData() {
		// An empty response body replaces this state with the error view.
		showView(68);
		// The page is fetched here instead of by the web view so that the same HTML can also be
		// parsed for metadata.
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

			@Override
			public void onFailure(int statusCode, Exception e) {
				showView(85);
			}

			@Override
			public void onResponse(Object data, HttpManager.PCResponse response) {
				String html = response.getResponse();
				if (!TextUtils.isEmpty(html)) {

					// The request url is the base url, so relative links and resources in the HTML
					// resolve against the detail page.
					getWebView().loadDataWithBaseURL(url, html, "text/html", "UTF-8", url);

					if (mHandler == null) {
						mHandler = new Handler();
					}
					// The parser is built once from the first non-empty response; later reloads
					// post the same parser again, and it parses that first HTML.
					if (mMetaDataParser == null) {
						mMetaDataParser = new MetaDataParser(html);
					}
					// Posting defers parsing to the handler's looper, after the page load has been
					// started.
					mHandler.post(mMetaDataParser);
					showView(119);
				} else {
					showView(85);
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}
		}, url);

	}

	@Override
	protected void initUrl() {
		UrlBuilder.ParamsBuilder builder2 = UrlBuilder.url(Urls.PRICE_DOWN_DETAIL
				+ mParams.getDealerNewId());
		// The built url is the detail base plus the dealer new id, with modelId only for type 0
		// and a non-empty model id, then the app version as v and the type unless it is -1.
		if (isNeedModelId && !TextUtils.isEmpty(mParams.getCarModelId())) {
			builder2.param("modelId", mParams.getCarModelId());
		}
		builder2.param("v", Env.versionName);
        if (type != -1){
            builder2.param("type", String.valueOf(type));
        }
		url = builder2.build();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "购车优惠-终端页");
		// The page event carries the built url and the serial id, which may be null when none was
		// passed in.
		Mofang.onExtEvent(this, Config.DISCOUNT_DETAIL, "page", url, 0,new String[]{serialId}, null, null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected int getChildType() {
		return 108;
	}

	/**
	 * Parses share metadata from the fetched HTML and pushes the title, image, share url and
	 * preview text into the share settings. The title and image are also kept for doCollect.
	 */
	private class MetaDataParser implements Runnable {

		private boolean isParserOver = false;

		private String title = "";
		private String imageUrl = "";

		private String metaString;

		MetaDataParser(String metaString) {
			this.metaString = metaString;
		}

		@Override
		public void run() {
			if (!TextUtils.isEmpty(metaString)) {
				MetadataUtils.Metadata data = MetadataUtils.praseHtml(metaString);
				if (data != null) {
					String title = data.getString("newTitle", "");
					String imageUrl = data.getString("newImg", "");
					data.getString("newDes", "");
					String shareUrl = data.getString("shareUrl", "");
					String shareDes = data.getString("preView","");

					setmShareDes(shareDes);

					this.title = title;
					this.imageUrl = imageUrl;
					setShareTitle(title);
					setHtmlShareURL(shareUrl);
					setShareImageUrl(imageUrl);
					// Set only when the metadata parsed; empty HTML or a null result leaves it
					// false, and doCollect then reports a parameter error.
					this.isParserOver = true;
				}
			}
		}

		protected boolean isParserOver() {
			return this.isParserOver;
		}
	}


}
