/*
 * Filters car brand entries as the user types and lets them open a matching series or a full
 * search. onCreate first loads the entries from a local config file, then builds the views and
 * adapter in initView, and adds the text watcher last because the watcher uses the adapter and the
 * clear button. On each text change the entries whose name contains the upper-cased input go to
 * the adapter. When nothing matches, the list shows a single placeholder row and isToCarSerial
 * turns off item taps. A matching row opens the series summary screen with its title and id. The
 * back controls and the keyboard search key open the search results screen with the typed keyword,
 * or show a toast when the input is empty.
 */
package cn.com.fentara.android.browser.module.autolibrary.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandB;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.browser.module.autolibrary.carserial.CarSerialSummaryActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.common.ui.SoftinputEnterKeyListener;

import com.velrelin.android.basic.Mofang;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 车系搜索功能
 */
public class CarSearchActivity extends BaseFragmentActivity {
	private ImageView cancel;
	private EditText searchInput;
	private ListView listView;
	private CarSearchActivityListViewAdapter adapter;
	// 用来判断是否可以跳转到车系库页面
	private boolean isToCarSerial;
	private ArrayList<CarBrandB> searchDataList;

	/**
	 * The input most recently passed to the watcher. It stays null until the first change, and
	 * toSearchResult then treats it as empty.
	 */
	private Editable tempInput;

	/**
	 * 自定义OnClickListener
	 * 
	 */
	private class CarSearchOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();

			if (id == R.id.car_search_cancle) {// 当输入框有内容时，可以一键清空
				// Clearing the text fires the watcher, which hides this button and empties the
				// list.
				searchInput.setText("");
			} else if (id == R.id.car_search_back || id == R.id.car_search_back_text) {
				
				toSearchResult();
			}
		}

	}

	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable arg0) {
			// The steps run in this order. For empty input, getDataList("") matches every name,
			// because indexOf of an empty string is 0. The null set just after it then overrides
			// that list, so the list appears empty.
			tempInput = arg0;
			setCancelVisible(tempInput.toString());
			setAdapterDataList(getDataList(arg0.toString()));

			if (arg0.length() == 0) {
				adapter.setDataList(null);
			}
			adapter.notifyDataSetChanged();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};

	/**
	 * 根据输入的关键词，动态遍历指定出需要展示的条目
	 * 
	 * @param keyWorld
	 *            动态搜索
	 * @return 展示的数据
	 */
	@SuppressLint("DefaultLocale")
	private ArrayList<CarBrand.CarBrandB> getDataList(String keyWorld) {
		// Only the keyword is upper-cased and names are compared as stored. Input "ab" therefore
		// matches a name containing "AB" but not one containing "ab".
		int length = searchDataList.size();
		ArrayList<CarBrandB> list = new ArrayList<CarBrand.CarBrandB>();

		for (int i = 0; i < length; i++) {
			if (searchDataList.get(i).getName().indexOf(keyWorld.toUpperCase()) != -1) {
				list.add(searchDataList.get(i));
			}
		}

		return list;

	}

	/**
	 * 初始化View和数据
	 */
	private void initView() {

		cancel = (ImageView) findViewById(R.id.car_search_cancle);
		searchInput = (EditText) findViewById(R.id.car_search_input_edit);
		listView = (ListView) findViewById(R.id.car_search_listview);
		FrameLayout back = (FrameLayout) findViewById(R.id.car_search_back);
		TextView backText = (TextView) findViewById(R.id.car_search_back_text);

		adapter = new CarSearchActivityListViewAdapter(this);
		listView.setAdapter(adapter);

		CarSearchOnClickListener onClickListener = new CarSearchOnClickListener();
		cancel.setOnClickListener(onClickListener);
		back.setOnClickListener(onClickListener);
		backText.setOnClickListener(onClickListener);

		setOther();
	}

	/**
	 * 从本地读取汽车搜索的数据
	 */
	private void loadCarSearchData() {
		try {
			// 从本地获取车系搜索所需的数据
			String searchData = InternalConfigUtil.getDataFromLocal(this, "search.config");
			searchDataList = CarService.getCarSearchJsonData(searchData);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据数据集合长度设置是否可以跳转到车系汇总界面，并传递数据给适配器
	 * 
	 * @param dataList
	 *            传递给适配器的数据
	 */
	private void setAdapterDataList(ArrayList<CarBrand.CarBrandB> dataList) {
		// On no match, the placeholder entry is appended to the caller's new list, so the list
		// shows exactly one row that cannot be opened.
		if (dataList.size() > 0) {
			isToCarSerial = true;
			adapter.setDataList(dataList);
		} else {
			isToCarSerial = false;
			dataList.add(new CarBrandB().setName("暂无匹配内容"));
			adapter.setDataList(dataList);
		}
	}

	/**
	 * 设置是否可以一键清空输入的关键词
	 * 
	 * @param text
	 */
	private void setCancelVisible(String text) {
		if (text == null || text.equals("")) {
			cancel.setVisibility(View.GONE);
		} else {
			cancel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置
	 */
	private void setOther() {
		// 软键盘输入的“搜索”
		searchInput.setOnKeyListener(new SoftinputEnterKeyListener() {

			@Override
			public void excute() {
				toSearchResult();
			}
		});

		// Any change of scroll state, including the start of a drag, hides the keyboard.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				hideSoftKeyboard();// 当滑动ListView时，就隐藏软键盘
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps are ignored while the list shows the placeholder.
				if (isToCarSerial) {
					toCarSerialSummary(position);
				}
			}
		});
	}

	/**
	 * 跳转--》》车系汇总界面
	 * 
	 * @param position
	 */
	private void toCarSerialSummary(int position) {
		Bundle bundle = new Bundle();
		// The title and id come from the adapter's current list, so the position must refer to the
		// filtered list that is shown.
		bundle.putString("title", ((CarBrand.CarBrandB) adapter.getItem(position)).getName());
		bundle.putString("id", ((CarBrand.CarBrandB) adapter.getItem(position)).getId());
		IntentUtils.startActivity(CarSearchActivity.this, CarSerialSummaryActivity.class, bundle);
	}

	/**
	 * 跳转--》》搜索结果界面
	 */
	private void toSearchResult() {
		// The keyword comes from tempInput, so it is always the text most recently seen by the
		// watcher.
		if (tempInput != null && !(tempInput.toString().equals(""))) {
			Bundle bundle = new Bundle();
			bundle.putString("keyword", tempInput.toString());
			bundle.putString("title", "搜索结果");
			IntentUtils.startActivity(CarSearchActivity.this, CarSearchResultActivity.class, bundle);
		} else {
			SimpleToast.show(this, "请输入关键字", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 隐藏软键盘
	 */
	public void hideSoftKeyboard() {
		// 隐藏软键盘
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				CarSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before initView so the entries are in place before any text change reaches the
		// watcher. If reading the config throws, searchDataList stays unset.
		loadCarSearchData();

		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.car_search_activity, null);

		setContentView(view);
		drawable = view.getBackground();

		initView();

		// 换肤
		SkinUtils.setTopBannerSkin(CarSearchActivity.this, (LinearLayout) findViewById(R.id.car_search),
				"app_top_banner_layout_background.png");

		// Added after initView because the watcher uses adapter and cancel, which initView sets.
		searchInput.addTextChangedListener(watcher);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();

		// Mofang's resume call below gets a fixed page label for this screen.
		Mofang.onPause(this);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();

		Mofang.onResume(this, "车型库-车型搜索页");

	}

	@Override
	protected void onStop() {
		isHideSoftInput(true);
		super.onStop();
	}
}
