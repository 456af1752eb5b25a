/*
 * Searches products by the "keyword" extra and lists the results grouped by product category, each
 * shown with its count. initUrl builds searchUrl once; downJson fetches it; searchHandler parses
 * it through OnlineApiService into types and typeNames. Tapping a category passes the same
 * searchUrl and that category's sid on to the product list page. The retry view calls downJson
 * again with the same URL.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.framework.http.client.CacheParams;

import com.velrelin.android.basic.Mofang;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 产品搜索结果页面：按关键字搜索，结果按品类分组（BrandClassifyBean），
 * 点击品类进入该品类下的产品列表。
 * 由产品库首页打开，带 "keyword"。
 */
public class OnlineProductSearchResultActivity extends BaseFragmentActivity {

	private String keyword;
	private String searchUrl;
	private FrameLayout topBannerLayout;
	private TextView hintText;
	private ProgressBar progressBar;
	private LinearLayout exceptionView;
	private ListView listView;
	private ArrayAdapter<String> adapter;
	/**
	 * Cleared and filled together with typeNames, so a list position indexes both lists.
	 */
	private final List<BrandClassifyBean.TypeInfoBean> types = new ArrayList<BrandClassifyBean.TypeInfoBean>();
	private final List<String> typeNames = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_product_plain_list_activity);
		keyword = getIntent().getStringExtra("keyword");
		initView();
		// Must run before downJson, which reads searchUrl.
		initUrl();
		downJson();
		SkinUtils.setTopBannerSkin(this, topBannerLayout, "app_top_banner_layout_background.png");
	}

	private void initView() {
		topBannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);
		TextView tittle = (TextView) findViewById(R.id.app_page_tittle);
		tittle.setText("搜索结果");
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
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, typeNames);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BrandClassifyBean.TypeInfoBean type = types.get(position);
				// 产品列表页以 jsonUrl + "&pageNo=..&pageSize=..&typeId=<productId>&orderId=.." 取该品类的搜索结果
				Bundle bundle = new Bundle();
				bundle.putBoolean("is-brand-classify", true);
				bundle.putString("jsonUrl", searchUrl);
				bundle.putString("productId", type.getSid());
				IntentUtils.startActivity(OnlineProductSearchResultActivity.this, OnlineProductListViewActivity.class, bundle);
			}
		});
	}

	/**
	 * 关键字去掉首尾空格并UTF-8编码后放入url，例如 "小米 手机" 得到 "...?keyword=%E5%B0%8F%E7%B1%B3+%E6%89%8B%E6%9C%BA"。
	 */
	private void initUrl() {
		// A null keyword becomes empty, so the URL then ends in "?keyword=".
		String encoded = keyword == null ? "" : keyword.trim();
		try {
			// URLEncoder form-encodes the keyword: spaces become "+" and each UTF-8 byte of
			// non-ASCII text becomes %XX. If encoding throws, the trimmed text is used unencoded.
			encoded = URLEncoder.encode(encoded, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		searchUrl = Interface.PRODUCT_SEARCH_URL + "?keyword=" + encoded;
	}

	private void downJson() {
		progressBar.setVisibility(View.VISIBLE);
		exceptionView.setVisibility(View.GONE);
		// Uses the same spinner and retry-view handling as the other list pages, with the URL
		// built once in initUrl.
		AsyncDownloadUtils.getJson(this, searchUrl, new CacheParams(1, 3600, false), searchHandler);
	}

	private AsyncDownloadUtils.JsonHttpHandler searchHandler = new AsyncDownloadUtils.JsonHttpHandler() {
		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			// Both lists are cleared before the null check, so even a null response drops the
			// earlier results.
			types.clear();
			typeNames.clear();
			if (response != null) {
				BrandClassifyBean bean = OnlineApiService.getInstance(OnlineProductSearchResultActivity.this)
						.getBrandClassifyInfo(response);
				// The quoted word and the total both come from the parsed bean, not from the local
				// keyword.
				hintText.setText("共找到" + bean.getTotalCount() + "个与\"" + bean.getBrand() + "\"相关的产品");
				hintText.setVisibility(View.VISIBLE);
				if (bean.getInfoBeans() != null) {
					for (BrandClassifyBean.TypeInfoBean type : bean.getInfoBeans()) {
						types.add(type);
						// For example, a category "手机" with num 12 is shown as "手机（12）", using
						// full-width parentheses.
						typeNames.add(type.getName() + "（" + type.getNum() + "）");
					}
				}
				if (types.isEmpty()) {
					SimpleToast.show(OnlineProductSearchResultActivity.this, "没有找到相关产品", 0);
				}
			} else {
				SimpleToast.showLoadFailure(OnlineProductSearchResultActivity.this);
			}
			// Called after both branches, so the cleared lists also reach the screen when the
			// response is null.
			adapter.notifyDataSetChanged();
			showOrHideExceptionView();
		}

		@Override
		public void onFailure(Throwable error, String content) {
			SimpleToast.showNetworkException(OnlineProductSearchResultActivity.this);
			showOrHideExceptionView();
		}
	};

	private void showOrHideExceptionView() {
		progressBar.setVisibility(View.GONE);
		// The retry view shows only if nothing is listed and the hint was never shown. After an
		// earlier success, a null response leaves the hint visible, so an empty list is shown
		// instead of the retry view.
		if (types.isEmpty() && hintText.getVisibility() != View.VISIBLE) {
			exceptionView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			exceptionView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "产品库-搜索结果");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	/**
	 * 搜索结果的品类分组：关键字（kw）、结果总数（total）及各品类（types）。
	 */
	public static class BrandClassifyBean {
		private String brand;
		private int totalCount;
		/**
		 * Stays null unless set. onSuccess checks for null before iterating.
		 */
		private List<TypeInfoBean> infoBeans;

		public String getBrand() {
			return brand;
		}

		public void setBrand(String brand) {
			this.brand = brand;
		}

		public int getTotalCount() {
			return totalCount;
		}

		public void setTotalCount(int totalCount) {
			this.totalCount = totalCount;
		}

		public List<TypeInfoBean> getInfoBeans() {
			return infoBeans;
		}

		public void setInfoBeans(List<TypeInfoBean> infoBeans) {
			this.infoBeans = infoBeans;
		}

		/**
		 * 一个品类：名称（name）、该品类下的结果数（num）、品类id（sid）。
		 */
		public static class TypeInfoBean {
			private String name;
			private int num;
			/**
			 * Sent as "productId" to the product list page when this category is tapped.
			 */
			private String sid;

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public int getNum() {
				return num;
			}

			public void setNum(int num) {
				this.num = num;
			}

			public String getSid() {
				return sid;
			}

			public void setSid(String sid) {
				this.sid = sid;
			}
		}
	}
}
