package cn.com.fentara.android.browser.module.onlinelibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostListActivity;
import cn.com.fentara.android.browser.module.autolibrary.carserial.CarSerialPhotosSortActivity;
import cn.com.fentara.android.browser.module.information.InformationSelectCityActivity;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.SimpleToast;

public class OnlineProductDetailFragment extends BaseFragment {

	/**
	 * Link prefixes matched in shouldOverrideUrlLoading; whatever follows a prefix is used as the
	 * id or phone number to act on.
	 */
	private static final String IMG_URL_PREFIX = "pcaction://pconline-product-album/";
	private static final String BBS_URL_PREFIX = "pcaction://webview_bbs/";
	private static final String PHONE_URL_PREFIX = "pcaction://webview_tel/";
	private static final String POST_URL_PREFIX = "pcaction://postComment/";
	
	private String productId;
	private String productName;
	private String param;
	private String url;// webview加载的url
	private WebView webview;
	private ProgressBar progressBar;

	/**
	 * Set only in initView when param is "quote"; loaddata and the activity-result callback use it
	 * to decide whether areaId is appended.
	 */
	private boolean isQuote;// 是否为报价页面
	/**
	 * 以下为报价页面控件
	 */
	private FrameLayout bottomLayout;// 报价页面底部父容器
	private LinearLayout marketLayout;// 报价 市场按钮
	private TextView marketBtn;// 报价 市场文本
	private Button comparePriceBtn;// 报价 同类型比价
	
	/**
	 * Re-read from ChannelUtils under the key "product_city" on every quote load and after every
	 * forwarded activity result, so the saved value, not this field, is the source.
	 */
	private ChannelUtils.SelectedCity selectedCity;// 市场选中实体
	/**
	 * 警告exception
	 */
	private LinearLayout exceptionView=null;

	/**
	 * Called from onCreateView and relies on onCreate having already read url and param from the
	 * arguments.
	 */
	private void initView(View view) {

		webview = (WebView) view.findViewById(R.id.onlineproduct_detail_summary);
		progressBar = (ProgressBar) view.findViewById(R.id.onlineproduct_detail_progress);
		exceptionView=(LinearLayout)view.findViewById(R.id.app_exception_view);
		bottomLayout = (FrameLayout) view.findViewById(R.id.onlineproduct_detail_quote_bottom);
		marketLayout = (LinearLayout) view.findViewById(R.id.onlineproduct_detail_quote_market_layout);
		marketBtn = (TextView) view.findViewById(R.id.onlineproduct_detail_quote_market);
		comparePriceBtn = (Button) view.findViewById(R.id.onlineproduct_detail_quote_parity);

		// "quote" is the param the host activity passes to the third tab.
		if (param.equals("quote")) {
			// 是报价 将底部菜单栏显示出来
			isQuote = true;
			bottomLayout.setVisibility(View.VISIBLE);
		}

		webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Log.v("wb", "webview recive error");
				progressBar.setVisibility(View.GONE);
				exceptionView.setVisibility(View.VISIBLE);
				webview.setVisibility(View.GONE);
				SimpleToast.show(getActivity(),
						"加载失败", 0);
				// Replaces the failed page with an empty HTML document; mimeType and encoding are
				// instance fields declared lower in the class, already initialised when this runs.
				webview.loadDataWithBaseURL(null, "", mimeType, encoding, null);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every branch returns true, so the WebView never navigates by itself: only the
				// four prefixes trigger an action and any other link is ignored.
				Log.v("wb", url);
				if (url.startsWith(POST_URL_PREFIX)) {
					String productId = url.replace(POST_URL_PREFIX, "");
					if (productId != null && !"".equals(productId)) {
						Intent intent = new Intent(getActivity(),
								OnlineCommentScoreActivity.class);
						intent.putExtra("productId", productId);
						startActivity(intent);
					}
					return true;
				} else if (url.startsWith(IMG_URL_PREFIX)) {// 车型 车型相册
					urlToImg(url);
					return true;
				} else if (url.startsWith(BBS_URL_PREFIX)) {// 车型 车型论坛
					urlToBbs(url);
					return true;
				} else if (url.startsWith(PHONE_URL_PREFIX)) {
					// The phone branch falls through to the final return true below.
					urlCallPhont(url);
				} else {
					return true;
				}
				return true; // 返回true表示链接在此处理，WebView不再加载
			}

		});

		WebSettings ws = webview.getSettings();
		// 设置缓存
		ws.setDomStorageEnabled(true);
		ws.setCacheMode(WebSettings.LOAD_NORMAL);
		ws.setJavaScriptEnabled(true);
		ws.setDatabaseEnabled(true);
		// Web database files go in the app's private "database" directory (mode 0 is
		// MODE_PRIVATE).
		ws.setDatabasePath(getActivity().getDir("database", 0).getPath());

		// 注册市场点击事件
		marketLayout.setOnClickListener(clickListener);
		// 注册比价的点击Listener
		comparePriceBtn.setOnClickListener(clickListener);

		// Overwrites the activity's static listener, so the fragment whose view was created most
		// recently receives forwarded results; the callback then acts only if that fragment is a
		// quote page.
		OnlineProductDetailMainActivity.activityListener = acitivyListener;

		// First load; the retry listener below calls the same method after an error.
		loaddata();
		//重试
		exceptionView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loaddata();
				
			}
		});
	}
	/**
	 * Quote example: url ".../123?ver=33" with city id 5 loads ".../123?ver=33&areaId=5"; the "&"
	 * works because the host always ends url with "?ver=33".
	 */
	private void loaddata(){
		webview.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		if (!isQuote) {// 不是报价页面，加载页面
			webview.loadUrl(url, Env.additionalHttpHeaders);
		} else {// 是报价页面，读取城市，数据来源于城市选择activity的保存
			selectedCity = ChannelUtils.getSelectedCity(getActivity(), "product_city");
			marketBtn.setText(selectedCity.getName());
			String tempUrl = url + "&areaId=" + selectedCity.getId();// 重新拼装url
			webview.loadUrl(tempUrl, Env.additionalHttpHeaders);
		}
	}
	/**
	 * 打电话
	 * 
	 * @param url
	 */
	private void urlCallPhont(String url) {
		// Only the positive button starts the ACTION_CALL intent with "tel:" plus the number; any
		// exception while building or showing the dialog is caught and printed.
		final String phoneid = url.replace(PHONE_URL_PREFIX, "");
		if (phoneid != null && !"".equals(phoneid)) {
			try{
				new AlertDialog.Builder(getActivity())
				.setTitle("确认")
				.setMessage("确认拨打电话:" + phoneid + "?")
				.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent myIntentDial = new Intent(
										Intent.ACTION_CALL, Uri.parse("tel:"
												+ phoneid));
								startActivity(myIntentDial);
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}).create().show();
			}catch(Exception e){
				e.printStackTrace();
			}
		} else {
			SimpleToast.show(getActivity(),
					"电话号码不能为空", 0);
		}
	}
	
	/**
	 * Opens the forum post list with the id after the prefix as "bbsId"; an empty id shows a toast
	 * instead.
	 */
	private void urlToBbs(String url) {
		String bbsId = url.replace(BBS_URL_PREFIX, "");
		if (bbsId != null && !"".equals(bbsId)) {
			Intent intent = new Intent(getActivity(),
					AutoBbsPostListActivity.class);
			intent.putExtra("bbsId", bbsId);
			IntentUtils.startActivity(getActivity(), intent);
		} else {
			SimpleToast.show(getActivity(),
					"未找到此产品对应论坛", 0);
		}
	}

	/**
	 * Opens the photo screen with the id after the prefix as "modelId" and fixed typeName and
	 * title strings.
	 */
	private void urlToImg(String url) {
		String modelId = url.replace(IMG_URL_PREFIX, "");
		if (modelId != null && !"".equals(modelId)) {
			Intent intent = new Intent(getActivity(),
					CarSerialPhotosSortActivity.class);
			intent.putExtra("modelId", modelId);
			intent.putExtra("typeName", "片");
			intent.putExtra("fromWhere", "OnlineProductDetailFragment");
			intent.putExtra("title", "图");
			intent.putExtra("fromWhere", "OnlineProductDetailFragment");
			IntentUtils.startActivity(getActivity(), intent);
		} else {
			SimpleToast.show(getActivity(),
					"未找到此产品对应图片.", 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These arguments come from the host's pager adapter; productName is only added when
		// non-empty, so it may be null here.
		url = getArguments().getString("url");
		productId = getArguments().getString("productId");
		param = getArguments().getString("param");
		productName = getArguments().getString("productName");
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.online_product_summary_activity, null);
		initView(view);
		return view;
	}

	/**
	 * 以下部分为报价页面使用
	 */
	private final String mimeType = "text/html";// html内容类型
	private final String encoding = "UTF-8";// html的编码

	// 对应OnlineProductDetailMainActivity加入的监听实体（此回调函数为市场activity回调）
	private OnlineProductDetailMainActivity.ActivityResultListener acitivyListener = new OnlineProductDetailMainActivity.ActivityResultListener() {

		@Override
		public void activityResult(int requestCode, int resultCode, Intent data) {
			if (isQuote) {
				selectedCity = ChannelUtils.getSelectedCity(getActivity(), "product_city");
				marketBtn.setText(selectedCity.getName());
				String tempUrl = url + "&areaId=" + selectedCity.getId();
				// 加载url
				webview.loadUrl(tempUrl, Env.additionalHttpHeaders);
			}

		}
	};
	// 比价 市场 按钮点击事件监听
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// One listener serves both quote-bar controls, told apart by view id.
			switch (v.getId()) {
			// 市场
			case R.id.onlineproduct_detail_quote_market_layout:
				Bundle bundle = new Bundle();
				bundle.putBoolean("is_product", true);// 产品
				bundle.putString("productId", productId);// 产品id
				// Request code 11; the result reaches the host activity's onActivityResult, which
				// passes it on to acitivyListener.
				IntentUtils.startActivityForResult(getActivity(), InformationSelectCityActivity.class, bundle, 11);
				break;
			// 同类型比价
			case R.id.onlineproduct_detail_quote_parity:
				Bundle extras = new Bundle();
				extras.putString("productId", productId);
				IntentUtils.startActivity(getActivity(), OnlineComparePriceActivity.class, extras);
				break;
			}
		}
	};
}
