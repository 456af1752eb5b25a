/*
 * Full-screen activity that lists owner reviews for one car serial in a web view. onCreate removes
 * the title bar before setContentView, builds the top banner, reads carSerialId from the intent
 * extras, and only then loads the list page, because getUrl appends that id. Owner-review links
 * open CarOwnerReviewActivity with the link's query passed as extras. Other links go to the shared
 * dispatcher. onResume and onPause report the screen to an analytics library.
 */
package cn.com.fentara.android.browser.module.library.review;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

import com.velrelin.android.basic.Mofang;

/**
 * @Description 车主点评
 */
public class CarOwnerReviewListActivity extends BaseFragmentActivity {

	private FentaRaWebView webView;
	private String carSerialId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car_owner_review_list_activity);
		initView();
	}

	private void initView() {
		// top
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.car_owner_review_list_activity_add_top);
		CarService.addTopLayout(relativeLayout, getLayoutInflater());

		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		TextView titleView = (TextView) findViewById(R.id.app_top_banner_centre_text);
		titleView.setText("车主点评");

		// This has to run before the page loads, since getUrl reads carSerialId. With no extras
		// the id stays null, and string concatenation then appends "null".
		getTransferData();

		// content
		FentaRaWebViewLayout webViewLayout = (FentaRaWebViewLayout) findViewById(R.id.car_owner_review_list_activity_webview_layout);
		if (webViewLayout != null) {
			webView = webViewLayout.getWebView();
			if (webView != null) {
				webView.setFentaRaWebClient(webClient);
				webView.loadUrl(getUrl());
			}
		}
	}

	// 获取传递进来的数据
	private void getTransferData() {
		Intent intent = getIntent();

		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				carSerialId = bundle.getString("carSerialId");
			}
		}

	}

	private FentaRaWebView.FentaRaWebClient webClient = new FentaRaWebView.FentaRaWebClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A matched owner-review link is consumed. For other links the dispatcher's result
			// decides whether the WebView loads the URL.
			boolean flag = true;

			if (url.startsWith("pcautobrowser://dalbelia-owner-review/?")) {
				// 跳转到车主点评页面
				toCarOwnerReviewActivity(url);
			} else {
				flag = AppUriJumpUtils.dispatchByUrl(CarOwnerReviewListActivity.this, webView, url);
			}
			return flag;
		}
	};

	private void toCarOwnerReviewActivity(String url) {
		if (url != null) {
			Class<CarOwnerReviewActivity> carSerialModelActivityClass = CarOwnerReviewActivity.class;
			// The query after the prefix is decoded into a Bundle that becomes the new activity's
			// extras, so the link's parameter names become the extra keys.
			String params = url.replace("pcautobrowser://dalbelia-owner-review/?", "");
			Bundle bundle = CarService.decodeUrl(params);
			IntentUtils.startActivity(this, carSerialModelActivityClass, bundle);
		}
	}

	private String getUrl() {
		return UrlBuilder.url(Urls.CAR_OWNER_REVIEW_LIST + carSerialId).build();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports this screen by name; the matching onPause call closes the visit.
		Mofang.onResume(this, "找车-车主点评列表");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}
