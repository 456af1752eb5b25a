/*
 * Fragment form of the serial-level owner review list. newInstance stores the serial id and title,
 * and onCreate reads them and caches the host activity. onCreateView inflates the layout and loads
 * the page only once, then keeps that view for later calls. When the host is CarSerialActivity it
 * also takes that activity's CarSerialInfo, which is used to find a model's image. Tapping a
 * review link opens CarModelActivity for that model with the serial id, title, image and currPos
 * 3. Avatar links open a user page, and other links go to the shared dispatcher.
 */
package cn.com.fentara.android.browser.module.library.review;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarSerialInfo;
import cn.com.fentara.android.browser.model.CarSerialModel;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

import java.util.ArrayList;

/**
 * @Description 车主点评列表
 */
public class CarOwnerReviewListFragment extends BaseFragment {
	private String carSerialId;
	private String carSerialTitle;
	private FentaRaWebView webView;
	private View view;
	/**
	 * Stays null unless the host is CarSerialActivity; in that case every image lookup returns "".
	 */
	private CarSerialInfo carSerialInfo;
	private Activity mActivity;

	/**
	 * 创建车系级车主点评列表Fragment.
	 * 
	 * @param serialId
	 *            车系id
	 * @param serialTitle
	 *            车系名称
	 * @return CarOwnerReviewListFragment
	 */
	public static CarOwnerReviewListFragment newInstance(String serialId, String serialTitle) {
		CarOwnerReviewListFragment newFragment = new CarOwnerReviewListFragment();

		Bundle bundle = new Bundle();
		bundle.putString("carSerialId", serialId);
		bundle.putString("carSerialTitle", serialTitle);

		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();

		mActivity = getActivity();
		if (bundle != null) {
			carSerialId = bundle.getString("carSerialId");
			carSerialTitle = bundle.getString("carSerialTitle");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view and its loaded web page are built only on the first call. Later calls return
		// the same view instead of reloading the page.
		if (view == null) {
			view = inflater.inflate(R.layout.car_owner_review_list_activity, null);
			initView(view);
			// The activity is fetched again in case it was still null when onCreate ran.
			if (mActivity == null) {
				mActivity = getActivity();
			}
			if (mActivity != null && mActivity instanceof CarSerialActivity) {
				carSerialInfo = ((CarSerialActivity) mActivity).getCarSerialInfo();
			}
		} else {
			// A view can have only one parent, so the cached view is detached from its old
			// container before it is returned. Only this view is removed from that container.
			ViewGroup parent = (ViewGroup) view.getParent();
			if (null != parent) {
				parent.removeView(view);
			}
		}
		return view;
	}

	private void initView(View view) {
		// content
		FentaRaWebViewLayout webViewLayout = (FentaRaWebViewLayout) view.findViewById(R.id.car_owner_review_list_activity_webview_layout);
		if (webViewLayout != null) {
			webView = webViewLayout.getWebView();
			if (webView != null) {
				webView.setFentaRaWebClient(webClient);
				webView.setFlingEnable(false);
				webView.setCanGoBack(false);
				webView.loadUrl(getUrl());
			}
		}
	}

	private FentaRaWebView.FentaRaWebClient webClient = new FentaRaWebView.FentaRaWebClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean flag = true;
			if (url.startsWith("pcautobrowser://dalbelia-owner-review/?")) {
				toCarModelActivity(url);
			} else if (url.startsWith("pcautobrowser://user-center/?")) {
				Bundle bundle = new Bundle();
				// userId is the raw text after the prefix, not a decoded parameter.
				bundle.putString("userId", url.replace("pcautobrowser://user-center/?", ""));
				IntentUtils.startActivity(getActivity(), OtherInforCenterMainActivity.class, bundle);
			} else {
				flag = AppUriJumpUtils.dispatchByUrl(getActivity(), webView, url);
			}
			return flag;
		}
	};

	private void toCarModelActivity(String url) {
		Bundle bundle = new Bundle();
		// Only modelId comes from the link. The serial id and title come from this fragment's
		// arguments.
		final Bundle dcBundle = CarService.decodeUrl(url.replace("pcautobrowser://dalbelia-owner-review/?", ""));
		final String carModelId = dcBundle.getString("modelId");
		// 参数
		bundle.putString("carSerialId", carSerialId);
		bundle.putString("carSerialTitle", carSerialTitle);
		bundle.putString("modelImage", getModelImageByCarModelId(carModelId));
		bundle.putString("id", carModelId);
		bundle.putInt("currPos", 3);

		IntentUtils.startActivity(getActivity(), CarModelActivity.class, bundle);
	}

	/**
	 * 根据车型id依次在在售、停售、待销车型中查找ModelImage
	 * 
	 * @param carModelId
	 */
	private String getModelImageByCarModelId(String carModelId) {
		// A null or empty id, or missing serial info, gives an empty image string.
		if(TextUtils.isEmpty(carModelId)){
			return "";
		}
		// The lists are searched in order: on sale, off sale, then upcoming, and the first match
		// wins. flag skips the later lists once a match is found, so an id present in both the
		// on-sale and upcoming lists takes its on-sale image. No match leaves "".
		boolean flag = false; // 找到标志,找到后停止查找
		String modelImage = "";
		if (carSerialInfo == null)
			return "";
		// 在售
		ArrayList<CarSerialModel> onSellinglist = carSerialInfo.getOnSellingModels();
		if (onSellinglist != null) {
			for (CarSerialModel carSerialModel : onSellinglist) {
				if (carModelId.equals(carSerialModel.getModelId())) {
					modelImage = carSerialModel.getModelImage();
					flag = true;
					break;
				}
			}
		}
		if (!flag) {// 在售未找到-继续
			// 停售
			ArrayList<CarSerialModel> offSellingList = carSerialInfo.getOffSellingModels();
			if (offSellingList != null) {
				for (CarSerialModel carSerialModel : offSellingList) {
					if (carModelId.equals(carSerialModel.getModelId())) {
						modelImage = carSerialModel.getModelImage();
						flag = true;
						break;
					}
				}
			}
			if (!flag) {// 停售未找到-继续
				// 待销
				ArrayList<CarSerialModel> upCommingList = carSerialInfo.getUpcommingModels();
				if (upCommingList != null) {
					for (CarSerialModel carSerialModel : upCommingList) {
						if (carModelId.equals(carSerialModel.getModelId())) {
							modelImage = carSerialModel.getModelImage();
							break;
						}
					}
				}
			}
		}

		return modelImage;
	}

	private String getUrl() {
		// The serial id is appended directly, so a null id appears as "null" in the URL.
		return UrlBuilder.url(Urls.CAR_OWNER_REVIEW_LIST + carSerialId).build();
	}
}
