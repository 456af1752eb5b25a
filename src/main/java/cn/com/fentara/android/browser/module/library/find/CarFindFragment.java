/*
 * Shows the car filter screen. It reads filter sections from the bundled "find.config" JSON and
 * hands them to a section adapter on a pinned-header list. A result line shows how many cars
 * match. Selections live in the static selectItems map, keyed by section, which the grid adapters
 * read, and the section adapter reports new counts through a Handler that rewrites the result
 * line. Tapping the result opens the search result screen, and the footer toggles the adapter's
 * static isMultiple flag. onCreateView must run before onResume, since onResume uses the adapter
 * and list built there.
 */
package cn.com.fentara.android.browser.module.library.find;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarFind;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.CarSearchResultActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

import com.velrelin.android.basic.Mofang;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class CarFindFragment extends BaseFragment {
	/**
	 * Maps a section key to the chosen option positions in that section. It is static so the grid
	 * adapters can read it, and each onCreate replaces it with an empty map, dropping earlier
	 * selections.
	 */
	public static SparseArray<ArrayList<Integer>> selectItems;
	private PinnedHeaderListView listView;
	private View view;
	private ProgressBar progressBar;

	private TextView moreTv;
	private Drawable upArrow, downArrow;
	private LinearLayout moreLayout;
	private CarFindSectionListViewAdapter adapter;

	private TextView result;

	private ArrayList<CarFind.CarFindA> dataList;

	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectItems = new SparseArray<ArrayList<Integer>>();
		// upArrow is loaded from the down-arrow resource and downArrow from the up-arrow one; the
		// footer click shows upArrow when collapsing and downArrow when expanding.
		upArrow = getResources().getDrawable(R.drawable.app_black_down_arrow);
		downArrow = getResources().getDrawable(R.drawable.app_black_up_arrow);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.car_find_activity, null);
		// The footer must be inflated before initView, which attaches it to the list and looks up
		// the more-conditions label inside it.
		moreLayout = (LinearLayout) inflater.inflate(
				R.layout.car_find_list_footer, null);
		initView(view);
		loadData();
		return view;
	}

	private void initView(View v) {
		progressBar = (ProgressBar) v.findViewById(R.id.app_progressbar);
		result = (TextView) v.findViewById(R.id.car_find_activity_result);
		listView = (PinnedHeaderListView) v
				.findViewById(R.id.car_find_activity_pinnedheaderlistview);
		listView.addFooterView(moreLayout);
		moreTv = (TextView) moreLayout.findViewById(R.id.car_find_more_infor);
		// Starts the result line at a count of 0, so until the adapter reports a count a tap only
		// shows the no-match toast.
		setFindResult(0);
		result.setOnClickListener(clickListener);
		moreTv.setOnClickListener(clickListener);
	}

	private void loadData() {
		// Parses the bundled config synchronously; on an IOException only the stack trace is
		// printed, so no adapter is built and the progress bar stays visible.
		try {
			JSONObject response = InternalConfigUtil.getJsonObjectByFile(
					getActivity(), "find.config");
			CarFind carFind = CarService.getCarFindJsonData(response);
			setDisplayData(carFind);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restyles the list and syncs the footer label with isMultiple, which is static and so
		// outlives this fragment.
		initMode();
		setMoreTv();
		adapter.notifyDataSetChanged();
	}

	@SuppressLint("HandlerLeak")
	private void setDisplayData(CarFind carFind) {
		if (carFind != null) {
			progressBar.setVisibility(View.GONE);
			dataList = carFind.getCarFindAList();
			// The Handler is created on the main thread from onCreateView, so its messages run
			// there; message 0 carries the matching car count in arg1 and rewrites the result
			// line.
			adapter = new CarFindSectionListViewAdapter(getActivity()
					.getLayoutInflater(), dataList, new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == 0) {
						if (result != null) {
							setFindResult(msg.arg1);
						}
					}
					super.handleMessage(msg);
				}
			});
			adapter.setContext(getActivity().getApplication())
					.notifyDataSetChanged();
			listView.setAdapter(adapter);
			// The adapter also serves as the list's scroll listener.
			listView.setOnScrollListener(adapter);
		}
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 查看筛选结果
			case R.id.car_find_activity_result: {
				// setFindResult builds the line as "<n>款车…", so a leading "0款" means nothing
				// matches; "10款…" does not start with "0款", so only a count of exactly zero shows
				// the toast.
				if (result.getText().toString().startsWith("0款")) {
					ToastUtils.show(getActivity(), "没有符合条件的车辆",
							Toast.LENGTH_SHORT);
				} else {
					Bundle bundle = new Bundle();
					String url = adapter.getResultUrl();
					// Strips the paging and total-format parameters from the adapter's URL before
					// passing it on; a null URL is passed on as null.
					if (url != null) {
						url = url.replace("&pageNo=1", "").replace(
								"&fmt=total", "");
					}
					bundle.putString("url", url);
					bundle.putString("title", "筛选结果");
					bundle.putString("where", "carFind");
					IntentUtils.startActivity(getActivity(),
							CarSearchResultActivity.class, bundle);
				}
				break;
			}
			// 更多筛选条件
			case R.id.car_find_more_infor: {
				Mofang.onEvent(getActivity(), "more_search_click", "精准选车更多条件");
				// Flips the adapter's static expanded flag, then refreshes the label and list
				// before calling addGridViewSelectPositionList with the section count.
				if (CarFindSectionListViewAdapter.isMultiple) {
					CarFindSectionListViewAdapter.isMultiple = false;
					moreTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
							upArrow, null);
				} else {
					CarFindSectionListViewAdapter.isMultiple = true;
					moreTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
							downArrow, null);
				}
				setMoreTv();
				adapter.notifyDataSetChanged();
				adapter.addGridViewSelectPositionList(dataList.size());
				break;
			}
			}
		}
	};

	private void setMoreTv() {
		if (CarFindSectionListViewAdapter.isMultiple) {
			moreTv.setText("收起更多条件");
		} else {
			moreTv.setText("更多筛选条件");
		}
	}

	/**
	 * Applies the list styling and a freshly inflated pinned header each time the fragment
	 * resumes.
	 */
	private void initMode() {
		listView.setBackgroundColor(getResources()
				.getColor(R.color.transparent));
		listView.setDivider(getResources().getDrawable(
				R.drawable.app_listview_item_divider));
		listView.setPinnedHeaderView(getActivity().getLayoutInflater()
				.inflate(
						R.layout.car_pinnedheaderlistview_header_layout_padding20,
						listView, false));
		view.setBackgroundColor(getResources().getColor(R.color.white));
	}

	private void setFindResult(int number) {
		// Hides the result line, then shows it again only if some section key from 0 to size-1
		// holds a non-zero position. For example, {0:[0], 1:[2]} shows it, while {0:[0]} leaves it
		// hidden.
		if (selectItems != null) {
			int len1 = selectItems.size();
			result.setVisibility(View.GONE);
			for (int i = 0; i < len1; i++) {
				ArrayList<Integer> list = selectItems.get(i);
				if (list != null) {
					int len2 = list.size();
					for (int j = 0; j < len2; j++) {
						if (list.get(j).intValue() != 0) {
							result.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
		// A negative number changes only visibility and keeps the previous text.
		if (number > -1) {
			result.setText(number + "款车符合条件，点击查看");
		}
	}
}
