/*
 * Lists the sub-categories of one top-level product category, chosen by the "position" extra, and
 * opens the brand list for the tapped one with its sid as "typeId". The menu comes from the static
 * OnlineLibraryMainFragment.menuList when that list reaches position; otherwise it is read from
 * OnlineApiService on a background thread. Either way, showChildren fills children and childNames
 * together, so one list position indexes both.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.ProductMenu;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品库二级分类页面。
 * 由产品库首页打开，带 "name"（一级分类名称）与 "position"（一级分类在菜单中的位置），
 * 列出该分类的子分类，点击进入子分类的品牌列表。
 */
public class OnlineProductItemMenuActivity extends BaseFragmentActivity {

	private String name;
	private int position;
	private FrameLayout topBannerLayout;
	private ProgressBar progressBar;
	private ArrayAdapter<String> adapter;
	private final List<ProductMenu> children = new ArrayList<ProductMenu>();
	private final List<String> childNames = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_product_plain_list_activity);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			name = bundle.getString("name");
			// Bundle.getInt returns 0 for a missing key, so without this extra the first category
			// is used.
			position = bundle.getInt("position");
		}
		// initView must come first, because showChildren notifies the adapter that initView
		// creates.
		initView();
		loadMenu();
		SkinUtils.setTopBannerSkin(this, topBannerLayout, "app_top_banner_layout_background.png");
	}

	private void initView() {
		topBannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);
		TextView tittle = (TextView) findViewById(R.id.app_page_tittle);
		tittle.setText(name);
		findViewById(R.id.app_page_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		progressBar = (ProgressBar) findViewById(R.id.online_product_list_progress);
		ListView listView = (ListView) findViewById(R.id.online_product_plain_listview);
		// The adapter wraps childNames itself, so showChildren refills that list and calls
		// notifyDataSetChanged instead of building a new adapter.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, childNames);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				ProductMenu child = children.get(pos);
				Bundle bundle = new Bundle();
				bundle.putString("typeId", child.getSid());
				// 与首页单子分类直达品牌列表时相同：以一级分类名称判断是否超极本品类
				bundle.putBoolean("isUltrabookCategory", "超极本".equals(name));
				IntentUtils.startActivity(OnlineProductItemMenuActivity.this, OnlineBrandCategoryActivity.class, bundle);
			}
		});
	}

	/**
	 * 首页已加载的菜单直接使用；否则（如进程重建）在子线程重新读取菜单后显示。
	 */
	private void loadMenu() {
		List<ProductMenu> menuList = OnlineLibraryMainFragment.menuList;
		// The cached menu is used only if it has an entry at position; for example, position 3
		// needs at least 4 entries. Otherwise the menu is loaded again.
		if (menuList != null && menuList.size() > position) {
			showChildren(menuList);
			return;
		}
		progressBar.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// getMenuList runs off the UI thread. Only its result is passed back through
				// runOnUiThread, because showChildren changes views.
				final List<ProductMenu> list = OnlineApiService.getInstance(OnlineProductItemMenuActivity.this)
						.getMenuList(OnlineProductItemMenuActivity.this);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressBar.setVisibility(View.GONE);
						showChildren(list);
					}
				});
			}
		}).start();
	}

	private void showChildren(List<ProductMenu> menuList) {
		children.clear();
		childNames.clear();
		// The bounds are checked again because the reloaded menu may be null or shorter. Any miss
		// leaves both lists empty, which leads to the error toast.
		if (menuList != null && position >= 0 && position < menuList.size()) {
			ProductMenu parent = menuList.get(position);
			if (parent != null && parent.getChildren() != null) {
				for (ProductMenu child : parent.getChildren()) {
					children.add(child);
					// A child and its title are always added together, so index pos in the click
					// listener finds the matching child.
					childNames.add(child.getTittle());
				}
			}
		}
		adapter.notifyDataSetChanged();
		if (children.isEmpty()) {
			SimpleToast.show(this, "数据加载错误", 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "产品库-二级分类");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}
