/*
 * Hosts five product-detail tabs in a ViewPager with a tab indicator. Each tab's fragment gets a
 * URL built from an Interface constant, the product id and "?ver=33", plus the param at the same
 * index. Index 3 uses OnlineProductArticleFragment and every other index uses
 * OnlineProductDetailFragment. The "对比" button adds the product to the comparison list through
 * OnlineApiService and opens the comparison screen, or shows a toast if the product was already
 * added. Activity results go to the static activityListener, and page selection, resume and pause
 * are reported to FragmentEventService under per-tab names.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.VSProduct;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.service.FragmentEventService;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.velrelin.android.basic.Mofang;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 产品详情Activity
 * 
 */
public class OnlineProductDetailMainActivity extends BaseFragmentActivity {

	private FrameLayout topBannerLayout;
	private FrameLayout backLayout;
	private TextView tittle;
	private FrameLayout vsLayout;
	private TextView rightText;

	// viewpage 标题
	private String[] channels = { "概述", "参数", "报价", "资讯", "点评" };
	/**
	 * Parallel to channels and params: getItem indexes all three arrays with the same position and
	 * getCount uses channels.length, so they must keep the same length and order.
	 */
	private String[] urls = { Interface.ONLINE_PRODUCT_DETAIL_SUMMARY, Interface.ONLINE_PRODUCT_DETAIL_PARAMER, Interface.ONLINE_PRODUCT_DETAIL_QUOTE,
			Interface.ONLINE_PRODUCT_DETAIL_INFORMATION, Interface.ONLINE_PRODUCT_DETAIL_COMMENT };
	/**
	 * Read from the launching intent's extras in onCreate; productId comes from the "id" key.
	 */
	private String productId, typeId, brandId, category;
	private String productName;// 产品名称
	private String imageUrl;
	// 唯一值确定页面
	private String[] params = { "summary", "paramer", "quote", "information", "comment" };

	public ViewPager pager = null;
	private TabPageIndicator pageChangeindicator = null;

	private void initView() {
		topBannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);
		backLayout = (FrameLayout) findViewById(R.id.app_page_back);
		tittle = (TextView) findViewById(R.id.app_page_tittle);
		tittle.setText("产品详情");
		vsLayout = (FrameLayout) findViewById(R.id.app_right_btn_layout);
		vsLayout.setVisibility(View.VISIBLE);
		rightText = (TextView) findViewById(R.id.app_right_btn_text);
		rightText.setText("对比");

		// With no typeId the product cannot be compared, so the button is hidden.
		if (typeId == null || typeId.equals("")) {
			// 隐藏"+对比"按钮
			vsLayout.setVisibility(View.GONE);
		}

		pageChangeindicator = (TabPageIndicator) findViewById(R.id.product_indicator);
		pager = (ViewPager) findViewById(R.id.product_page);

		InforViewPagerAdapter adapter = new InforViewPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		pageChangeindicator.setViewPager(pager);
		pageChangeindicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// eventBean is created in onCreate after initView returns, before any page event
				// can arrive.
				FragmentEventService.onPageSelected(OnlineProductDetailMainActivity.this, eventBean, position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		vsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VSProduct product = new VSProduct();
				product.setId(productId);
				product.setTypeId(typeId);
				product.setName(productName);
				product.setImageUrl(imageUrl);

				OnlineApiService onlineApiService = OnlineApiService.getInstance(OnlineProductDetailMainActivity.this);

				// A product already in the list is not added again and the comparison screen is
				// not opened.
				if (onlineApiService.isVSProductAdded(product)) {
					// 该产品已添加
					SimpleToast.show(OnlineProductDetailMainActivity.this, "该产品已经添加", 0);
					// 对比添加按钮点击
					Mofang.onEvent(OnlineProductDetailMainActivity.this, "对比添加按钮点击", "重复添加");
				} else {
					// 加入到对比
					onlineApiService.addVsProduct(product);

					// 对比添加按钮点击
					Mofang.onEvent(OnlineProductDetailMainActivity.this, "对比添加按钮点击", "添加成功");

					// 跳转对比
					Bundle bundle = new Bundle();
					// The comparison screen receives only typeId.
					bundle.putString("typeId", typeId);

					IntentUtils.startActivity(OnlineProductDetailMainActivity.this, OnlineProductVSActivity.class, bundle);
				}
			}
		});

		backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});
	}

	/**
	 * pageradapter
	 */
	class InforViewPagerAdapter extends FragmentStatePagerAdapter {

		public InforViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return channels[position];
		}

		@Override
		public int getCount() {
			return channels.length;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager rebuild every page whenever the adapter reports a data
			// change.
			return POSITION_NONE;
		};

		@Override
		public Fragment getItem(int position) {
			Fragment item = null;

			// Position 3 is the "资讯" tab.
			if (position == 3) {
				item = new OnlineProductArticleFragment();
			} else {
				item = new OnlineProductDetailFragment();
			}
			Bundle bundle = new Bundle();
			bundle.putString("category", category);
			bundle.putString("productId", productId);
			// E.g. position 0 with product id "123" gives the summary constant followed by
			// "123?ver=33".
			bundle.putString("url", urls[position] + productId + "?ver=33");
			bundle.putString("param", params[position]);
			// productName is left out of the arguments when it is null or empty.
			if (productName != null && !productName.equals("")) {
				bundle.putString("productName", productName);
			}
			item.setArguments(bundle);
			FragmentEventService.onGetItem(OnlineProductDetailMainActivity.this, eventBean, position);
			return item;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards to whichever fragment last registered in the static field; nothing is done when
		// none has.
		if (null != activityListener) {
			activityListener.activityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * ActivityResultListener接口 用于activity的onresult回调方法
	 */
	public static interface ActivityResultListener {
		public void activityResult(int requestCode, int resultCode, Intent data);
	}

	/**
	 * static静态的监听实例
	 */
	public static ActivityResultListener activityListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_product_detail_main_activity);

		Bundle bundle = this.getIntent().getExtras();
		// The product id arrives under the key "id", not "productId".
		productId = bundle.getString("id");
		typeId = bundle.getString("typeId");
		brandId = bundle.getString("brandId");
		category = bundle.getString("category");
		productName = bundle.getString("productName");
		imageUrl = bundle.getString("imgUrl");

		initView();
		SkinUtils.setTopBannerSkin(this, topBannerLayout, "app_top_banner_layout_background.png");

		eventBean = new FragmentEventService.FragmentEventServiceBean();
		nameList = new ArrayList<String>();
		// Builds one event name per tab in channel order, e.g. index 2 becomes "产品详情-报价".
		for (String name : channels) {
			nameList.add("产品详情-" + name);
		}
		eventBean.setNameList(nameList);
	}

	private ArrayList<String> nameList;
	private FragmentEventService.FragmentEventServiceBean eventBean;

	/**
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		FragmentEventService.onResume(this, eventBean);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The current tab index tells the event service which page is being left.
		FragmentEventService.onPause(this, eventBean, pager.getCurrentItem());
	}
}
