/*
 * Shows the two compare slots that OnlineApiService keeps under "left" and "right". When both hold
 * products matching the "typeId" extra, it loads each product's parameter page into its own
 * WebView, side by side. refresh runs on every onResume and after each delete: it reads the slots
 * again, rebinds both headers through bindSlot, and chooses between the parameter pages and a
 * hint. leftLoadedId and rightLoadedId mean a refresh reloads a side only when that side's product
 * has changed.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.VSProduct;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;

import com.velrelin.android.basic.Mofang;

import java.util.Map;

/**
 * 产品对比页面：显示对比栏（OnlineApiService 中 "left"/"right" 两个位置）中的产品，
 * 两个位置都有同类型（"typeId"）产品时并排显示两者的参数页。
 * 由产品列表与产品详情的"对比"按钮打开，带 "typeId"。
 */
public class OnlineProductVSActivity extends BaseMultiImgActivity {

	private static final String LEFT = "left";
	private static final String RIGHT = "right";

	private String typeId;
	private FrameLayout topBannerLayout;
	private TextView hintText;
	private LinearLayout paramsLayout;
	private WebView leftWebView;
	private WebView rightWebView;
	/** 当前两侧参数页对应的产品id，相同则不重复加载 */
	private String leftLoadedId;
	private String rightLoadedId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLoadedImgSize((int) getResources().getDimension(R.dimen.small_img_list_w), (int) getResources()
				.getDimension(R.dimen.small_img_lis_h));
		super.onCreate(savedInstanceState);
		setLoadingImgSize((int) getResources().getDimension(R.dimen.small_img_list_bg_w), (int) getResources()
				.getDimension(R.dimen.small_img_list_bg_h), R.drawable.app_thumb_default_80_60);
		setContentView(R.layout.online_product_vs_activity);
		// No binding happens here, because onResume always follows onCreate and calls refresh,
		// which does the first binding.
		typeId = getIntent().getStringExtra("typeId");
		initView();
		SkinUtils.setTopBannerSkin(this, topBannerLayout, "app_top_banner_layout_background.png");
	}

	private void initView() {
		topBannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);
		TextView tittle = (TextView) findViewById(R.id.app_page_tittle);
		tittle.setText("产品对比");
		findViewById(R.id.app_page_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		hintText = (TextView) findViewById(R.id.online_vs_hint);
		paramsLayout = (LinearLayout) findViewById(R.id.online_vs_params_layout);
		leftWebView = initWebView(R.id.online_vs_left_webview);
		rightWebView = initWebView(R.id.online_vs_right_webview);
	}

	/**
	 * Both sides go through this method, so a settings or client change here applies to both
	 * WebViews.
	 */
	private WebView initWebView(int id) {
		WebView webView = (WebView) findViewById(id);
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 参数页内的链接不跳转
				return true;
			}
		});
		return webView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 对比栏可能在产品详情等页面中改变，回到本页时刷新
		refresh();
		Mofang.onResume(this, "产品库-产品对比");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	private void refresh() {
		// A null map is treated as two empty slots.
		Map<String, VSProduct> vsProducts = OnlineApiService.getInstance(this).getVsProduct();
		VSProduct left = vsProducts == null ? null : vsProducts.get(LEFT);
		VSProduct right = vsProducts == null ? null : vsProducts.get(RIGHT);
		bindSlot(LEFT, left, R.id.online_vs_left_image, R.id.online_vs_left_name, R.id.online_vs_left_delete,
				R.id.online_vs_left_layout);
		bindSlot(RIGHT, right, R.id.online_vs_right_image, R.id.online_vs_right_name, R.id.online_vs_right_delete,
				R.id.online_vs_right_layout);

		// Both slots must be filled and pass isSameType. For example, with typeId "20", a left
		// product of type "20" and a right product of type "30", the parameter pages are hidden
		// and the same-type hint is shown.
		if (left != null && right != null && isSameType(left) && isSameType(right)) {
			hintText.setVisibility(View.GONE);
			paramsLayout.setVisibility(View.VISIBLE);
			// Ids are compared so that returning from another page with unchanged slots does not
			// reload; a changed product reloads only its own side.
			if (leftLoadedId == null || !leftLoadedId.equals(left.getId())) {
				leftLoadedId = left.getId();
				leftWebView.loadUrl(paramUrl(left), Env.additionalHttpHeaders);
			}
			if (rightLoadedId == null || !rightLoadedId.equals(right.getId())) {
				rightLoadedId = right.getId();
				rightWebView.loadUrl(paramUrl(right), Env.additionalHttpHeaders);
			}
		} else {
			paramsLayout.setVisibility(View.GONE);
			hintText.setVisibility(View.VISIBLE);
			// Two products that fail the type check get the same-type hint. A missing product gets
			// the prompt to add another one.
			if (left != null && right != null) {
				hintText.setText("请选择同类型的产品进行对比");
			} else {
				hintText.setText("请再添加一款产品进行对比");
			}
		}
	}

	private boolean isSameType(VSProduct product) {
		// A null typeId accepts a product of any type.
		return typeId == null || typeId.equals(product.getTypeId());
	}

	/**
	 * 产品参数页，与产品详情"参数"页的地址相同，例如 id 为 "123" 得到 参数接口前缀 + "123?ver=33"。
	 */
	private String paramUrl(VSProduct product) {
		return Interface.ONLINE_PRODUCT_DETAIL_PARAMER + product.getId() + "?ver=33";
	}

	private void bindSlot(final String position, final VSProduct product, int imageId, int nameId, int deleteId,
						  int layoutId) {
		ImageView image = (ImageView) findViewById(imageId);
		TextView name = (TextView) findViewById(nameId);
		Button delete = (Button) findViewById(deleteId);
		View layout = findViewById(layoutId);
		// For an empty slot the click listener is cleared, so a listener left from an earlier
		// product in this slot cannot still open its details.
		if (product == null) {
			image.setImageResource(R.drawable.app_thumb_default_80_60);
			name.setText("未添加");
			delete.setVisibility(View.GONE);
			layout.setOnClickListener(null);
			return;
		}
		name.setText(product.getName());
		// A null or empty image URL falls back to the same placeholder used for an empty slot.
		if (product.getImageUrl() != null && !product.getImageUrl().equals("")) {
			imageFetcher.loadImage(product.getImageUrl(), image);
		} else {
			image.setImageResource(R.drawable.app_thumb_default_80_60);
		}
		delete.setVisibility(View.VISIBLE);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The slot is cleared in the service first. Resetting the loaded id then makes
				// that side load fresh the next time both slots qualify, even for the same product
				// id.
				OnlineApiService.getInstance(OnlineProductVSActivity.this).cancelProduct(position);
				if (LEFT.equals(position)) {
					leftLoadedId = null;
				} else {
					rightLoadedId = null;
				}
				// Reading the slots again makes the deleted side show as empty straight away.
				refresh();
			}
		});
		// 点击产品进入产品详情
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The detail page gets the id, type, name and image URL of the product currently
				// in this slot.
				Bundle bundle = new Bundle();
				bundle.putString("id", product.getId());
				bundle.putString("typeId", product.getTypeId());
				bundle.putString("productName", product.getName());
				bundle.putString("imgUrl", product.getImageUrl());
				IntentUtils.startActivity(OnlineProductVSActivity.this, OnlineProductDetailMainActivity.class, bundle);
			}
		});
	}
}
