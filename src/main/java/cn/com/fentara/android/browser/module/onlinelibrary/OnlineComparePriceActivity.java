/*
 * Shows products of the same type as the product in the "productId" extra, each with a price text,
 * and opens a product's detail page when its row is tapped. onCreate reads the id, builds the
 * views and starts one download. priceHandler parses the JSON into dataList, PriceAdapter draws
 * that list, and showOrHideExceptionView then chooses between the list and the retry view. Tapping
 * the retry view calls downJson again, so the handler can run several times, and each successful
 * parse replaces the list.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.ProductItem;
import cn.com.fentara.android.browser.model.ProductListView;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.framework.http.client.CacheParams;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 同类型比价页面：列出与当前产品同类型的产品及其报价，点击进入产品详情。
 * 由产品详情报价页的"同类型比价"按钮打开，带 "productId"。
 */
public class OnlineComparePriceActivity extends BaseFragmentActivity {

	private String productId;
	private FrameLayout topBannerLayout;
	private TextView hintText;
	private ProgressBar progressBar;
	private LinearLayout exceptionView;
	private ListView listView;
	private PriceAdapter adapter;
	/**
	 * Read by the adapter, the item click listener and showOrHideExceptionView. It is only changed
	 * in priceHandler on a successful parse, by clearing and refilling it, so the adapter keeps
	 * pointing at the same list object.
	 */
	private final List<ProductItem> dataList = new ArrayList<ProductItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_product_plain_list_activity);
		productId = getIntent().getStringExtra("productId");
		initView();
		// initView must run first, because downJson uses progressBar and exceptionView, which stay
		// null until initView looks them up.
		downJson();
		SkinUtils.setTopBannerSkin(this, topBannerLayout, "app_top_banner_layout_background.png");
	}

	private void initView() {
		topBannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);
		TextView tittle = (TextView) findViewById(R.id.app_page_tittle);
		tittle.setText("同类型比价");
		findViewById(R.id.app_page_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		hintText = (TextView) findViewById(R.id.online_product_list_hint);
		progressBar = (ProgressBar) findViewById(R.id.online_product_list_progress);
		exceptionView = (LinearLayout) findViewById(R.id.app_exception_layout);
		exceptionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				downJson();
			}
		});
		listView = (ListView) findViewById(R.id.online_product_plain_listview);
		adapter = new PriceAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions map straight to dataList indexes because PriceAdapter serves dataList
				// in order and no header views are added to this list.
				ProductItem item = dataList.get(position);
				Bundle bundle = new Bundle();
				// Concatenation with "" turns the id into a string, whatever type getId returns.
				bundle.putString("id", "" + item.getId());
				bundle.putString("productName", item.getShortName());
				bundle.putString("imgUrl", item.getIdxPic());
				IntentUtils.startActivity(OnlineComparePriceActivity.this, OnlineProductDetailMainActivity.class, bundle);
			}
		});
	}

	private void downJson() {
		// The spinner is shown and the retry view hidden before every request, including retries.
		// Both handler callbacks end in showOrHideExceptionView, which hides the spinner again.
		progressBar.setVisibility(View.VISIBLE);
		exceptionView.setVisibility(View.GONE);
		AsyncDownloadUtils.getJson(this, Interface.PRODUCT_COMPARE_PRICE + productId,
				new CacheParams(1, 3600, false), priceHandler);
	}

	private AsyncDownloadUtils.JsonHttpHandler priceHandler = new AsyncDownloadUtils.JsonHttpHandler() {
		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			ProductListView productListView = OnlineApiService.getInstance(OnlineComparePriceActivity.this)
					.getProductList(response);
			// A null parse result leaves dataList as it was, so a failed reload keeps showing any
			// list loaded earlier.
			if (productListView != null) {
				dataList.clear();
				if (productListView.getListViewDatas() != null) {
					dataList.addAll(productListView.getListViewDatas());
				}
				adapter.notifyDataSetChanged();
				// The count comes from the server total, not from dataList.size(). Making the hint
				// visible also records that a response was parsed, and showOrHideExceptionView
				// checks for that.
				hintText.setText("共" + productListView.getTotal() + "款同类型产品");
				hintText.setVisibility(View.VISIBLE);
				// An empty but parsed result only shows a toast. The hint is now visible, so the
				// empty list stays on screen instead of the retry view.
				if (dataList.isEmpty()) {
					SimpleToast.show(OnlineComparePriceActivity.this, "暂无数据", 0);
				}
			} else {
				SimpleToast.showLoadFailure(OnlineComparePriceActivity.this);
			}
			showOrHideExceptionView();
		}

		@Override
		public void onFailure(Throwable error, String content) {
			SimpleToast.showNetworkException(OnlineComparePriceActivity.this);
			showOrHideExceptionView();
		}
	};

	private void showOrHideExceptionView() {
		progressBar.setVisibility(View.GONE);
		// The retry view appears only when there is nothing to list and no parse has ever shown
		// the hint. For example, a first load that fails leaves an empty list and a hidden hint,
		// so the retry view shows; a failure after an earlier success keeps the old list.
		if (dataList.isEmpty() && hintText.getVisibility() != View.VISIBLE) {
			exceptionView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			exceptionView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 报价文字与产品列表页相同：有价格显示价格，否则按 hotNew 显示无报价/新品/停产。
	 */
	private String priceText(ProductItem item) {
		// A positive price always wins, e.g. 1999 gives "￥1999". Otherwise hotNew 0 gives no
		// quote, any value up to 2 (negatives included) gives new, and e.g. 3 gives discontinued.
		if (item.getPrice() > 0) {
			return "￥" + item.getPrice();
		}
		if (item.getHotNew() == 0) {
			return "￥无报价";
		} else if (item.getHotNew() <= 2) {
			return "￥新品";
		}
		return "￥停产";
	}

	/**
	 * Draws dataList in the platform's two-line row, with the short name on the first line and
	 * priceText on the second.
	 */
	class PriceAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated only when there is no recycled row to reuse. Both texts are
			// set every time, so a recycled row never keeps an old product's values.
			if (convertView == null) {
				convertView = LayoutInflater.from(OnlineComparePriceActivity.this)
						.inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			ProductItem item = dataList.get(position);
			TextView name = (TextView) convertView.findViewById(android.R.id.text1);
			TextView price = (TextView) convertView.findViewById(android.R.id.text2);
			// A null short name is shown as empty text rather than as "null".
			name.setText(item.getShortName() == null ? "" : item.getShortName());
			price.setText(priceText(item));
			return convertView;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "产品库-同类型比价");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}
