/*
 * Lets the user tick options for the filter named by "selectItem", taken from the static
 * OnlineProductSelectMachineActivity.productSelectMap, and stores the confirmed choice in the
 * static recordSelected. initData finds the filter by name, lists its options and re-ticks the
 * choices that findSelected recovers. The click listener keeps the first row exclusive against all
 * the others. confirm removes every entry for this filter name, stores the ticked options if there
 * are any, and finishes with result code 2 and the "productId" extra.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.ProductSelectAttribute;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选机条件详情页面：列出一个筛选条件（"selectItem"）的全部选项，可多选。
 * 选项来自选机页面已加载的 OnlineProductSelectMachineActivity.productSelectMap，
 * 第一项为"取消选择"。点"确定"后把该条件的选择记入 recordSelected，
 * 以结果码 2 返回选机页面（带 "productId"）。
 */
public class OnlineProductSelectMachineDetailActivity extends BaseFragmentActivity {

	/** 结果码：已选择条件 */
	private static final int RESULT_SELECTED = 2;
	private static final String CANCEL_SELECT = "取消选择";

	/**
	 * 各筛选条件已选的选项，跨多次进入本页面累积；选机页面销毁时清空。
	 */
	public static HashMap<ProductSelectAttribute, List<ProductSelectAttribute>> recordSelected =
			new HashMap<ProductSelectAttribute, List<ProductSelectAttribute>>();

	/**
	 * Used both as the page title and as the name used to match filters in productSelectMap and
	 * recordSelected.
	 */
	private String selectItem;
	private String productId;

	private FrameLayout topBannerLayout;
	private ListView listView;
	/** 当前条件 */
	private ProductSelectAttribute attribute;
	/** 当前条件的选项，第0项为"取消选择" */
	private final List<ProductSelectAttribute> options = new ArrayList<ProductSelectAttribute>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_product_plain_list_activity);
		Intent intent = getIntent();
		selectItem = intent.getStringExtra("selectItem");
		productId = intent.getStringExtra("productId");
		initView();
		// Must run after initView, because it sets the adapter on listView and ticks rows on it.
		initData();
		SkinUtils.setTopBannerSkin(this, topBannerLayout, "app_top_banner_layout_background.png");
	}

	private void initView() {
		topBannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);
		TextView tittle = (TextView) findViewById(R.id.app_page_tittle);
		tittle.setText(selectItem);
		findViewById(R.id.app_page_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		FrameLayout rightBtn = (FrameLayout) findViewById(R.id.app_right_btn_layout);
		TextView rightText = (TextView) findViewById(R.id.app_right_btn_text);
		rightText.setText("确定");
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
		listView = (ListView) findViewById(R.id.online_product_plain_listview);
		// The ListView holds the tick state itself; confirm reads it back with
		// getCheckedItemPositions.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The ListView has already toggled the tapped row before calling this listener, so
				// isItemChecked gives the new state. Ticking row 0 unticks rows 1 to n-1, ticking
				// any other row unticks row 0, and unticking another row changes nothing else.
				if (position == 0) {
					// "取消选择"：清除其他选项
					boolean checked = listView.isItemChecked(0);
					for (int i = 1; i < options.size(); i++) {
						listView.setItemChecked(i, false);
					}
					listView.setItemChecked(0, checked);
				} else if (listView.isItemChecked(position)) {
					listView.setItemChecked(0, false);
				}
			}
		});
	}

	/**
	 * 在选机页面加载的条件中按名称找到当前条件，列出其选项并勾选此前已选的项。
	 */
	private void initData() {
		Map<ProductSelectAttribute, List<ProductSelectAttribute>> selectMap = OnlineProductSelectMachineActivity.productSelectMap;
		if (selectMap != null && selectItem != null) {
			for (Map.Entry<ProductSelectAttribute, List<ProductSelectAttribute>> entry : selectMap.entrySet()) {
				// The first entry whose key has this name and a non-null option list wins. If
				// names repeat, HashMap iteration order decides which one.
				if (selectItem.equals(entry.getKey().getName()) && entry.getValue() != null) {
					attribute = entry.getKey();
					options.addAll(entry.getValue());
					break;
				}
			}
		}
		// With no match, the list gets no adapter and confirm stores nothing; it only returns the
		// result.
		if (attribute == null) {
			SimpleToast.show(this, "暂无数据", 0);
			return;
		}
		List<String> names = new ArrayList<String>();
		for (ProductSelectAttribute option : options) {
			String count = option.getCount();
			// For example, an option "8GB" with count "35" is shown as "8GB(35)". A null or empty
			// count shows just the name.
			if (count != null && !count.equals("")) {
				names.add(option.getName() + "(" + count + ")");
			} else {
				names.add(option.getName());
			}
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
		List<ProductSelectAttribute> selected = findSelected();
		if (selected != null) {
			for (int i = 0; i < options.size(); i++) {
				// Rows are ticked with List.contains, so ProductSelectAttribute.equals decides
				// which recorded options match.
				if (selected.contains(options.get(i))) {
					listView.setItemChecked(i, true);
				}
			}
		}
	}

	/**
	 * 以名称匹配此前记下的条件（每次加载条件对象会重建）。
	 */
	private List<ProductSelectAttribute> findSelected() {
		// The direct lookup relies on the key's equals and hashCode. If it misses, each recorded
		// option is matched to current options by non-null equal value, so the result holds this
		// page's own option objects. Returns null when nothing is recorded under this name.
		List<ProductSelectAttribute> selected = recordSelected.get(attribute);
		if (selected == null) {
			for (Map.Entry<ProductSelectAttribute, List<ProductSelectAttribute>> entry : recordSelected.entrySet()) {
				if (selectItem.equals(entry.getKey().getName())) {
					selected = new ArrayList<ProductSelectAttribute>();
					for (ProductSelectAttribute old : entry.getValue()) {
						for (ProductSelectAttribute option : options) {
							if (option.getValue() != null && option.getValue().equals(old.getValue())) {
								selected.add(option);
							}
						}
					}
					break;
				}
			}
		}
		return selected;
	}

	private void confirm() {
		if (attribute != null) {
			// 同名条件只保留本次的选择
			List<ProductSelectAttribute> stale = new ArrayList<ProductSelectAttribute>();
			for (ProductSelectAttribute key : recordSelected.keySet()) {
				if (selectItem.equals(key.getName())) {
					stale.add(key);
				}
			}
			for (ProductSelectAttribute key : stale) {
				recordSelected.remove(key);
			}
			List<ProductSelectAttribute> chosen = new ArrayList<ProductSelectAttribute>();
			SparseBooleanArray checked = listView.getCheckedItemPositions();
			for (int i = 0; i < options.size(); i++) {
				ProductSelectAttribute option = options.get(i);
				// Index i lines up with the rows because the adapter's names were built from
				// options in the same order.
				if (checked != null && checked.get(i) && !CANCEL_SELECT.equals(option.getValue())) {
					chosen.add(option);
				}
			}
			// An empty choice leaves no entry for this filter, since its old entries were already
			// removed above.
			if (!chosen.isEmpty()) {
				recordSelected.put(attribute, chosen);
			}
		}
		Intent data = new Intent();
		data.putExtra("productId", productId);
		// The result is set even when no filter matched, so the caller always gets code 2 together
		// with productId.
		setResult(RESULT_SELECTED, data);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "产品库-选机条件");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}
