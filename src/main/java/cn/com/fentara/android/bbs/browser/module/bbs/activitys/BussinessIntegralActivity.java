/*
 * Shows a logged-in user's integral value and lets them pick a forum and a date range, then opens
 * BussinessIntegralResultActivity with those choices. onCreate calls init, which finds the views,
 * builds the forum popup and sets default dates; initDate then starts loadIntegralData. Its async
 * callback parses the JSON into forumBean, shows the integral and preselects the first forum.
 * forumBean and selectedForum are shared by the popup adapter, the list tap handler and submit.
 * The six date fields are shared by the date pickers, the on-screen labels and submit's same-month
 * check.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.BussinessIntegralBean;
import cn.com.fentara.android.bbs.browser.module.model.BussinessIntegralBean.ForumBean;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;

import java.util.Calendar;
import java.util.HashMap;

public class BussinessIntegralActivity extends BaseFragmentActivity implements View.OnClickListener {

	private TextView backBtn;
	private LinearLayout mRootlayout;
	private TextView integralValue;
	private LinearLayout integralForumLayout;
	private TextView integralForumValue;
	private LinearLayout integralTimeStartLayout;
	private TextView integralTimeStartValue;
	private LinearLayout integralTimeEndLayout;
	private TextView integralTimeEndValue;
	private Button integralSearchBtn;
	private PopupWindow forumListwindow;
	private View forumListLayout;
	private ListView forumListView;
	private IntegralForumPopAdapter forumPopAdapter;
	/**
	 * Parsed server response, null until a response parses. A parse exception leaves its previous
	 * value in place, and getCount treats null as an empty list.
	 */
	private BussinessIntegralBean forumBean;
	/**
	 * Forum sent to the result screen. It is set to the first forum on load or to a tapped list
	 * row, and getView compares ids against it to choose the highlight colour.
	 */
	private ForumBean selectedForum;

	private DatePickerDialog datePickerDialog;
	/**
	 * Months are stored 1-based (Calendar month + 1); showDatePickerDialog subtracts 1 again
	 * before handing them to the picker.
	 */
	private int startYear;
	private int startMonth;
	private int startDay;
	private int endYear;
	private int endMonth;
	private int endDay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bussiness_integral_activity);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records a page event with the analytics library on every resume, not only on first
		// creation.
		Mofang.onExtEvent(BussinessIntegralActivity.this, LibConfig.LIB_BUSINESS_INTEGRAL, "page", null, 0, null, null, null);
	}

	private void init() {
		mRootlayout = (LinearLayout) this.findViewById(R.id.lib_integral_root);
		backBtn = (TextView) this.findViewById(R.id.lib_integral_left_text);
		integralValue = (TextView) this.findViewById(R.id.lib_integral_core_value);
		integralForumLayout = (LinearLayout) this.findViewById(R.id.lib_integral_forum);
		integralForumValue = (TextView) this.findViewById(R.id.lib_integral_forum_value);
		integralTimeStartLayout = (LinearLayout) this.findViewById(R.id.lib_integral_time_start);
		integralTimeStartValue = (TextView) this.findViewById(R.id.lib_integral_time_start_value);
		integralTimeEndLayout = (LinearLayout) this.findViewById(R.id.lib_integral_time_end);
		integralTimeEndValue = (TextView) this.findViewById(R.id.lib_integral_time_end_value);
		integralSearchBtn = (Button) this.findViewById(R.id.lib_integral_search);
		// The popup and its adapter are built before initDate, because initDate starts the request
		// and the response callback calls forumPopAdapter.notifyDataSetChanged.
		initForumPopWindow();
		initDate();
		backBtn.setOnClickListener(this);
		integralForumLayout.setOnClickListener(this);
		integralTimeStartLayout.setOnClickListener(this);
		integralTimeEndLayout.setOnClickListener(this);
		integralSearchBtn.setOnClickListener(this);

	}

	private void initForumPopWindow() {
		forumPopAdapter = new IntegralForumPopAdapter();
		forumListLayout = getLayoutInflater().inflate(R.layout.bussiness_integral_activity_forum_pop, null);
		forumListView = (ListView) forumListLayout.findViewById(R.id.integral_forum_pop_list);
		forumListView.setAdapter(forumPopAdapter);
		// Full-screen popup. It is made focusable and outside-touchable and given a background
		// drawable so it can be dismissed by an outside touch or the back key.
		forumListwindow = new PopupWindow(forumListLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		forumListwindow.setOutsideTouchable(true);
		forumListwindow.setFocusable(true);
		forumListwindow.setAnimationStyle(R.style.take_pop_anim);
		forumListwindow.setBackgroundDrawable(new BitmapDrawable());
		forumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes forumBean's list directly, the same list the adapter reads,
				// so rows and data stay aligned.
				selectedForum = forumBean.getForum().get(position);
				integralForumValue.setText(selectedForum.getForumName());
				forumListwindow.dismiss();
			}
		});
		// Taps on the popup's root layout go to onClick, which dismisses the window.
		forumListLayout.findViewById(R.id.integral_forum_pop_layout).setOnClickListener(this);

	}

	private void initDate() {
		Calendar calendar = Calendar.getInstance();
		startYear = endYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so month index 2 is stored as 3.
		startMonth = endMonth = calendar.get(Calendar.MONTH) + 1;
		// The default range runs from day 1 of the current month to today. On day 15 of month 3,
		// that gives start …-03-01 and end …-03-15.
		startDay = 1;
		endDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Values below 10 get a "-0" prefix, so month 3 and day 5 become "-03-05". This padded
		// text is what submit sends as the date extras.
		integralTimeStartValue.setText(startYear + (startMonth < 10 ? "-0" : "-") + startMonth + (startDay < 10 ? "-0" : "-") + startDay);
		integralTimeEndValue.setText(endYear + (endMonth < 10 ? "-0" : "-") + endMonth + (endDay < 10 ? "-0" : "-") + endDay);

		// This is the only place the data is requested, so it is loaded once per creation.
		loadIntegralData();
	}

	private void loadIntegralData() {
		// Both guards only show a toast and return without sending a request, so the screen stays
		// empty until it is reopened.
		if (!AccountUtils.isLogin(BussinessIntegralActivity.this)) {
			ToastUtils.show(BussinessIntegralActivity.this, "请先登录", Toast.LENGTH_SHORT);
			return;
		}

		if (!NetworkUtils.isNetworkAvailable(BussinessIntegralActivity.this)) {
			ToastUtils.show(BussinessIntegralActivity.this, "网络异常，请返回重新进入", Toast.LENGTH_SHORT);
			return;
		}

		HashMap<String, String> headers = HttpManager.getDefaultHeader(BussinessIntegralActivity.this);
		String sessionId = AccountUtils.getLoginAccount(BussinessIntegralActivity.this).getSessionId();
		// Adds the login session id as a cookie on top of the default headers so the server can
		// identify the user.
		headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId + ";");

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", AccountUtils.getLoginAccount(BussinessIntegralActivity.this).getUserId());
		RequestCallBackHandler callBackHandler = new RequestCallBackHandler() {

			@Override
			public void onFailure(int requestTag, Exception exception) {
				ToastUtils.show(BussinessIntegralActivity.this, "网络异常，请返回重新进入", Toast.LENGTH_SHORT);
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				// Parses the body into forumBean and returns null, so onResponse ignores its
				// object parameter and reads the field instead. A failed parse is only printed.
				try {
					String content = pcResponse.getResponse();
					Gson gson = new Gson();
					forumBean = gson.fromJson(content, BussinessIntegralBean.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
				// A null forumBean means the body did not parse into a bean, and the user is told
				// to reopen the screen.
				if (forumBean != null) {
					integralValue.setText(forumBean.getIntegral() + "");
					// An empty or missing forum list leaves selectedForum unset, so submit will
					// then reject the query.
					if (forumBean.getForum() != null && forumBean.getForum().size() > 0) {
						selectedForum = forumBean.getForum().get(0);
						integralForumValue.setText(selectedForum.getForumName());
						forumPopAdapter.notifyDataSetChanged();
					}
				} else {
					ToastUtils.show(BussinessIntegralActivity.this, "加载异常，请返回重新进入", Toast.LENGTH_SHORT);
				}
			}
		};
		HttpManager.getInstance().asyncRequest(Urls.FORUM_MANAGER__INTEGRAL, callBackHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
				Urls.FORUM_MANAGER__INTEGRAL, headers, params);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.lib_integral_left_text) {
			onBackPressed();
		} else if (v.getId() == R.id.lib_integral_forum) {
			openForumPop();
		} else if (v.getId() == R.id.lib_integral_time_start) {
			showDatePickerDialog(false);
		} else if (v.getId() == R.id.lib_integral_time_end) {
			showDatePickerDialog(true);
		} else if (v.getId() == R.id.lib_integral_search) {
			submit();
		} else if (v.getId() == R.id.integral_forum_pop_layout) {
			forumListwindow.dismiss();
		}

	}

	private void submit() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "网络错误", Toast.LENGTH_SHORT);
			return;
		}
		// Only year and month are compared: start …-03-28 with end …-04-02 is rejected. Day order
		// is kept by the picker limits, not here.
		if (endYear != startYear || endMonth != startMonth) {
			ToastUtils.show(this, "不可跨月查询", Toast.LENGTH_SHORT);
			return;
		}
		// A forum id of zero or below is treated as no selection.
		if (selectedForum == null || selectedForum.getForumId() <= 0) {
			ToastUtils.show(this, "请选择查询论坛", Toast.LENGTH_SHORT);
			return;
		}
		Intent intent = new Intent(this, BussinessIntegralResultActivity.class);
		// The dates are passed as the displayed yyyy-MM-dd strings, not as the stored ints.
		intent.putExtra("beginDate", integralTimeStartValue.getText().toString());
		intent.putExtra("endDate", integralTimeEndValue.getText().toString());
		intent.putExtra("forumId", selectedForum.getForumId());
		IntentUtils.startActivity(this, intent);

	}

	private void openForumPop() {
		// Before data loads, or with no forums, tapping the forum row does nothing.
		if (forumBean != null && forumBean.getForum() != null && forumBean.getForum().size() > 0) {
			forumListwindow.showAtLocation(mRootlayout, Gravity.BOTTOM, 0, LibEnv.screenHeight);
		}
	}

	private void showDatePickerDialog(final boolean isEnd) {
		int year;
		int month;
		int day;
		// Bound for the picker: the start date limits the end date and vice versa
		Calendar limitCalendar = Calendar.getInstance();
		// clear() zeroes every field, including the time of day, so the limit falls at the start
		// of the chosen day.
		limitCalendar.clear();
		// The end picker's minimum is the start date and the start picker's maximum is the end
		// date, so the range cannot be inverted through the pickers. Months are converted back to
		// 0-based for Calendar.
		if (isEnd) {
			year = endYear;
			month = endMonth - 1;
			day = endDay;
			limitCalendar.set(startYear, startMonth - 1, startDay);
		} else {
			year = startYear;
			month = startMonth - 1;
			day = startDay;
			limitCalendar.set(endYear, endMonth - 1, endDay);
		}
		long limitDate = limitCalendar.getTimeInMillis();
		datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Writes the picked date back to the matching fields and label. The month arrives
				// 0-based and is stored 1-based again.
				if (isEnd) {
					endYear = year;
					endMonth = monthOfYear + 1;
					endDay = dayOfMonth;
					integralTimeEndValue.setText(endYear + (endMonth < 10 ? "-0" : "-") + endMonth + (endDay < 10 ? "-0" : "-") + endDay);
				} else {
					startYear = year;
					startMonth = monthOfYear + 1;
					startDay = dayOfMonth;
					integralTimeStartValue.setText(startYear + (startMonth < 10 ? "-0" : "-") + startMonth + (startDay < 10 ? "-0" : "-") + startDay);
				}
			}
		}, year, month, day);
		if (isEnd) {
			datePickerDialog.getDatePicker().setMinDate(limitDate);
		} else {
			datePickerDialog.getDatePicker().setMaxDate(limitDate);
		}
		datePickerDialog.show();
	}

	private class IntegralForumPopAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Null checks make the list empty until a response with forums has been parsed.
			return forumBean != null && forumBean.getForum() != null ? forumBean.getForum().size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return forumBean != null && forumBean.getForum() != null ? forumBean.getForum().get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return forumBean != null && forumBean.getForum() != null ? position : 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(BussinessIntegralActivity.this, R.layout.bussiness_integral_activity_forum_pop_item, null);
				holder.forumItem = (TextView) convertView.findViewById(R.id.integral_forum_pop_item);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Relies on forumBean and selectedForum being set. onResponse sets both whenever the
			// list is non-empty, and getView is only reached when getCount is above zero.
			ForumBean forum = forumBean.getForum().get(position);
			if (forum != null) {
				// Rows are matched to the selected forum by id: the selected forum shows in blue
				// and the rest in grey.
				if (forum.getForumId() != selectedForum.getForumId()) {
					holder.forumItem.setTextColor(Color.parseColor("#AAAAAA"));
				} else {
					holder.forumItem.setTextColor(Color.parseColor("#007ADF"));
				}
				holder.forumItem.setText(forum.getForumName());
			}
			return convertView;
		}

		/**
		 * Caches the row's TextView in the view tag so recycled rows skip findViewById.
		 */
		class ViewHolder {
			TextView forumItem;
		}

	}

}
