/*
 * Shows owner reviews for one car model in a web view and turns custom-scheme links tapped in the
 * page into native screens. newInstance stores the model and serial ids in the arguments. onCreate
 * reads them back, and onCreateView then builds the web view and loads the page for the model id.
 * relodeUrl swaps the model id and reloads the same web view. The web client picks an action by
 * URL prefix: photo links open a big-image viewer, avatar links open a user page, model links open
 * another review screen, and any other URL goes to the shared dispatcher.
 */
package cn.com.fentara.android.browser.module.library.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarBigImageActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @Description 车主点评
 */
public class CarOwnerReviewFragment extends BaseFragment {

	// model级点评id
	private String carModelId;
	// 车系id
	private String carSerialId;
	private FentaRaWebView webView;

	/**
	 * 创建车型级车主点评Fragment.
	 * 
	 * @param carModelId
	 *            车型id
	 * @param carSerialId
	 *            车系id
	 * @return CarOwnerReviewFragment
	 */
	public static CarOwnerReviewFragment newInstance(String carModelId, String carSerialId) {
		CarOwnerReviewFragment newFragment = new CarOwnerReviewFragment();

		Bundle bundle = new Bundle();
		bundle.putString("id", carModelId);
		bundle.putString("carSerialId", carSerialId);

		newFragment.setArguments(bundle);
		return newFragment;
	}

	/**
	 * webView is only assigned in initView, so this needs onCreateView to have run first.
	 */
	public void relodeUrl(String carModelId) {
		this.carModelId = carModelId;
		webView.loadUrl(getUrl());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keys "id" and "carSerialId" must match the ones written in newInstance.
		carModelId = getArguments().getString("id");
		carSerialId = getArguments().getString("carSerialId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.car_owner_review_activity, null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		FentaRaWebViewLayout webViewLayout = (FentaRaWebViewLayout) view.findViewById(R.id.car_owner_review_activity_webview_layout);
		if (webViewLayout != null) {
			webView = webViewLayout.getWebView();
			if (webView != null) {
				webView.setFlingEnable(false);
				webView.setCanGoBack(false);
				webView.setFentaRaWebClient(webClien);
				webView.loadUrl(getUrl());
			}
		}
	}

	private FentaRaWebView.FentaRaWebClient webClien = new FentaRaWebView.FentaRaWebClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Returning true tells the WebView the link was handled and must not be loaded. Every
			// branch except the last returns true, including this first one, which does nothing.
			if (url.startsWith("pcautobrowser://dalbelia-owner-review/?")) {

			} else if (url.startsWith("pcautobrowser://comment-photo/?")) {// 点图片
				toBigPhotoActivity(url);
			} else if (url.startsWith("pcautobrowser://user-center/?")) {// 头像
				// The text after the prefix is decoded into a Bundle, and its "uid" value is
				// passed on as "userId".
				Bundle dcbundle = CarService.decodeUrl(url.replace("pcautobrowser://user-center/?", ""));
				Bundle bundle = new Bundle();
				bundle.putString("userId", dcbundle.getString("uid"));
				IntentUtils.startActivity(getActivity(), OtherInforCenterMainActivity.class, bundle);
			} else if (url.startsWith("pcautobrowser://auto-comment/")) {
				/*
				 * 点车型进入车型点评
				 * pcautobrowser://auto-comment/modelId=65095?
				 * carname=奥迪 A6 allroad quattro 2012-2014款 3.0T 舒适型
				 */
				String carModelId = url.replace("pcautobrowser://auto-comment/modelId=", "");
				carModelId = carModelId.substring(0, carModelId.indexOf("?"));
				Bundle bundle = new Bundle();
				bundle.putString("modelId", carModelId);
				bundle.putString("serialId", carSerialId);
				IntentUtils.startActivity(getActivity(), CarOwnerReviewActivity.class, bundle);
			} else if (url.startsWith("pcautobrowser://user-center/?")) {
				Bundle bundle = new Bundle();
				bundle.putString("userId", url.replace("pcautobrowser://user-center/?", ""));
				IntentUtils.startActivity(getActivity(), OtherInforCenterMainActivity.class, bundle);
			} else {
				// For any other URL, the dispatcher's result decides whether the WebView loads it.
				return AppUriJumpUtils.dispatchByUrl(getActivity(), webView, url);
			}
			return true;
		}
	};

	/**
	 * 点击图片进入大图展示
	 * 
	 * @param url
	 */
	private void toBigPhotoActivity(String url) {
		try {
			// The whole link is URL-decoded before the prefix is stripped and the query is split
			// into parameters. If decoding fails, the raw link is used.
			url = URLDecoder.decode(url, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Bundle dcBundle = CarService.decodeUrl(url.replace("pcautobrowser://comment-photo/?", ""));
		try {
			// "pictures" holds a JSON array string. Its length becomes photosCount, the same
			// string is passed on as photosUrl, and "start" is the index to open at. An empty
			// array opens nothing, and malformed JSON is only logged.
			JSONArray jsonArray = new JSONArray(dcBundle.getString("pictures"));
			if (jsonArray != null && jsonArray.length() > 0) {
				Bundle bundle = new Bundle();
				bundle.putString("where", "CarOwnerReviewFragment");
				bundle.putInt("position", dcBundle.getInt("start"));
				bundle.putString("carTitle", dcBundle.getString("modelName"));
				bundle.putInt("photosCount", jsonArray.length());
				bundle.putString("photosUrl", dcBundle.getString("pictures"));
				IntentUtils.startActivity(getActivity(), PhotosCarBigImageActivity.class, bundle);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private String getUrl() {
		// The model id is appended directly to the base review URL.
		return UrlBuilder.url(Urls.CAR_OWNER_REVIEW + carModelId).build();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
