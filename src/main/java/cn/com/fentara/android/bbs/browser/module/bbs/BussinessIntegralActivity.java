/*
 * Shows the logged-in user's integral total and lets them pick a forum and a date range, then
 * opens BussinessIntegralResultActivity with those choices. onCreate runs init, which binds the
 * views, builds the forum popup and calls initDate; initDate sets a default range and starts the
 * network load. The response fills forumBean, which the popup adapter, the popup item clicks and
 * submit all read. The six year/month/day fields hold the chosen range, and both the date picker
 * and submit depend on them. Search goes ahead only when start and end share a year and month and
 * a forum with a positive id is selected.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.DatePickerDialog;
import cn.com.fentara.android.bbs.browser.module.model.BussinessIntegralBean;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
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
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;

import java.util.Calendar;
import java.util.HashMap;

/**
 * A single onClick serves the back text, the forum selector, both date rows, the search button and
 * the popup's own root layout, telling them apart by view id.
 */
public class BussinessIntegralActivity extends BaseFragmentActivity implements View.OnClickListener {

	private LinearLayout mRootlayout;
	
	private TextView backBtn;

	private TextView integralValue;

	private LinearLayout integralForumLayout;
	private TextView integralForumValue;
	private LinearLayout integralTimeStartLayout;
	private TextView integralTimeStartValue;
	private LinearLayout integralTimeEndLayout;
	private TextView integralTimeEndValue;
	private Button integralSearchBtn;

	private ListView forumListView;
	private PopupWindow forumListwindow;
	private IntegralForumPopAdapter forumPopAdapter;
	private View forumListLayout;
	
	
	/**
	 * Parsed server response; it stays null until a load parses successfully, and every reader
	 * checks for null first.
	 */
	private BussinessIntegralBean forumBean;
	/**
	 * Forum whose id is sent on search; the first forum is chosen after loading, and a popup item
	 * click replaces it.
	 */
	private BussinessIntegralBean.ForumBean selectedForum;
	
	/**
	 * Months here are 1-based (January is 1) and are turned back to 0-based only when handed to
	 * Calendar or DatePickerDialog.
	 */
	private int startYear;
	private int startMonth;
	private int startDay;
	private int endYear;
	private int endMonth;
	private int endDay;
	
	private DatePickerDialog datePickerDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bussiness_integral_activity);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sends a page event each time the screen comes to the front, including on return from the
		// result screen.
		Mofang.onExtEvent(this, LibConfig.LIB_BUSINESS_INTEGRAL, "page", null, 0, null, null, null);
	}
	
	private void init() {
		mRootlayout = (LinearLayout) findViewById(R.id.lib_integral_root);
		backBtn = (TextView) findViewById(R.id.lib_integral_left_text);
		integralValue = (TextView) findViewById(R.id.lib_integral_core_value);
		integralForumLayout = (LinearLayout) findViewById(R.id.lib_integral_forum);
		integralForumValue = (TextView) findViewById(R.id.lib_integral_forum_value);
		integralTimeStartLayout = (LinearLayout) findViewById(R.id.lib_integral_time_start);
		integralTimeStartValue = (TextView) findViewById(R.id.lib_integral_time_start_value);
		integralTimeEndLayout = (LinearLayout) findViewById(R.id.lib_integral_time_end);
		integralTimeEndValue = (TextView) findViewById(R.id.lib_integral_time_end_value);
		integralSearchBtn = (Button) findViewById(R.id.lib_integral_search);
		
		// Must come before initDate, because initDate starts the load whose response calls
		// forumPopAdapter.notifyDataSetChanged.
		initForumPopWindow();
		
		initDate();
		
		backBtn.setOnClickListener(this);
		integralForumLayout.setOnClickListener(this);
		integralTimeStartLayout.setOnClickListener(this);
		integralTimeEndLayout.setOnClickListener(this);
		integralSearchBtn.setOnClickListener(this);
	}
	
	private void initForumPopWindow(){
		forumPopAdapter = new IntegralForumPopAdapter();

		forumListLayout = getLayoutInflater().inflate(R.layout.bussiness_integral_activity_forum_pop, null);
		forumListView = (ListView) forumListLayout.findViewById(R.id.integral_forum_pop_list);
		forumListView.setAdapter(forumPopAdapter);

		// Full-screen popup; focusable plus outside-touchable with a background drawable lets a
		// touch outside or the back key dismiss it.
		forumListwindow = new PopupWindow(forumListLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		forumListwindow.setOutsideTouchable(true);
		forumListwindow.setFocusable(true);
		forumListwindow.setAnimationStyle(R.style.take_pop_anim);
		forumListwindow.setBackgroundDrawable(new BitmapDrawable());
		forumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes forumBean.getForum() directly, the same list the adapter
				// counts, so rows and forums line up one to one.
				selectedForum = forumBean.getForum().get(position);
				integralForumValue.setText(selectedForum.getForumName());
				forumListwindow.dismiss();
			}
		});
		// A tap on the popup's root area outside the list rows reaches onClick, which dismisses
		// the popup.
		forumListLayout.findViewById(R.id.integral_forum_pop_layout).setOnClickListener(this);
	}

	/**
	 * Default range: from the first day of the current month to today.
	 */
	private void initDate(){
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is 0-based, so month index 2 becomes startMonth and endMonth 3. The start
		// day is fixed at 1 and the end day is today.
		startYear=endYear=calendar.get(Calendar.YEAR);
		startMonth=endMonth=calendar.get(Calendar.MONTH)+1;
		startDay=1;
		endDay=calendar.get(Calendar.DAY_OF_MONTH);
		
		// Zero-pads month and day to two digits, so month 3 and day 1 give the year followed by
		// "-03-01", while day 15 gives "-15".
		integralTimeStartValue.setText(
				new StringBuilder().append(startYear).append(startMonth<10?"-0":"-").append(startMonth).append(startDay<10?"-0":"-").append(startDay)
		);
		integralTimeEndValue.setText(
				new StringBuilder().append(endYear).append(endMonth<10?"-0":"-").append(endMonth).append(endDay<10?"-0":"-").append(endDay)
		);
		// Called once here, so the integral and forum list load only when the activity is created.
		loadIntegralData();
	}
	private void loadIntegralData(){
		// Both guards return before any request, which leaves the integral value and forum label
		// as the layout set them.
		boolean isLogin = AccountUtils.isLogin(this);
		if(!isLogin){
			ToastUtils.show(this, "请先登录", Toast.LENGTH_SHORT);
			return;
		}
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.show(this, "网络异常，请返回重新进入", Toast.LENGTH_SHORT);
			return;
		}
		
		HashMap<String, String> headers = HttpManager.getDefaultHeader(this);
		String sessionId = AccountUtils.getLoginAccount(this).getSessionId();
		// The session id goes out as a Cookie header: the EnvUtil prefix, then the id, then a
		// trailing semicolon.
		headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId + ";");
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", AccountUtils.getLoginAccount(this).getUserId());
		HttpManager.getInstance().asyncRequest(Urls.FORUM_MANAGER__INTEGRAL, 
				new RequestCallBackHandler() {

					@Override
					public void onFailure(int code, Exception e) {
						ToastUtils.show(BussinessIntegralActivity.this, "网络异常，请返回重新进入",
								Toast.LENGTH_SHORT);
					}

					@Override
					public Object doInBackground(HttpManager.PCResponse srcData) {
						try {
							String resStr = srcData.getResponse();
							Gson gson = new Gson();
							forumBean = gson.fromJson(resStr,
									BussinessIntegralBean.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}

					@Override
					public void onResponse(Object data, HttpManager.PCResponse srcData) {
						Log.i("lgy", "response==" + srcData.getResponse());
						// A null bean means parsing failed or produced nothing, and the user gets
						// an error toast instead of values.
						if (forumBean != null) {
							integralValue
									.setText(forumBean.getIntegral() + "");
							if (forumBean.getForum() != null
									&& forumBean.getForum().size() > 0) {
								// Selects the first forum by default so search can run without
								// opening the popup. The adapter refresh lets getView colour that
								// row as selected.
								selectedForum = forumBean.getForum().get(0);
								integralForumValue.setText(selectedForum
										.getForumName());
								forumPopAdapter.notifyDataSetChanged();
							}

						} else {
							ToastUtils.show(BussinessIntegralActivity.this,
									"加载异常，请返回重新进入", Toast.LENGTH_SHORT);
						}
					}
				}, HttpManager.RequestType.FORCE_NETWORK,
				HttpManager.RequestMode.GET, Urls.FORUM_MANAGER__INTEGRAL,
				headers, params);
	}
	@Override
	public void onClick(View v) {
		// Ids are compared in an if/else chain; any other view id is ignored.
		if(v.getId()==R.id.lib_integral_left_text){
			onBackPressed();
		}else if(v.getId()==R.id.lib_integral_forum){
			openForumPop();
		}else if(v.getId()==R.id.lib_integral_time_start){
			showDatePickerDialog(false);
		}else if(v.getId()==R.id.lib_integral_time_end){
			showDatePickerDialog(true);
		}else if(v.getId()==R.id.lib_integral_search){
			submit();
		}else if(v.getId()==R.id.integral_forum_pop_layout){
			forumListwindow.dismiss();
		}
	}
	private void submit(){
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.show(this, "网络错误", Toast.LENGTH_SHORT);
			return;
		}
		// Only year and month are compared. The day order is kept by the picker limits, so a start
		// of day 5 and an end of day 20 in the same month pass, while any pair in different months
		// is rejected.
		if(endYear!=startYear||endMonth!=startMonth){
			ToastUtils.show(this, "不可跨月查询", Toast.LENGTH_SHORT);
			return;
		}
		// A forum id of 0 or below counts as no selection.
		if(selectedForum==null||selectedForum.getForumId()<=0){
			ToastUtils.show(this, "请选择查询论坛", Toast.LENGTH_SHORT);
			return;
		}
		Intent intent = new Intent(this, BussinessIntegralResultActivity.class);
		// The dates are sent as the displayed text, in the zero-padded year-month-day form built
		// in initDate and onDateSet.
		intent.putExtra("beginDate", integralTimeStartValue.getText().toString());
		intent.putExtra("endDate", integralTimeEndValue.getText().toString());
		intent.putExtra("forumId", selectedForum.getForumId());
		IntentUtils.startActivity(this, intent);
	}

	private void openForumPop(){
		if(forumBean!=null&&forumBean.getForum()!=null&&forumBean.getForum().size()>0){
			// The popup opens only when at least one forum has loaded; otherwise tapping the
			// selector does nothing.
			forumListwindow.showAtLocation(mRootlayout, Gravity.BOTTOM, 0, LibEnv.screenHeight);
		}
	}

	/**
	 * The end date can't go before the start date, and the start date can't go after the end date.
	 */
	private void showDatePickerDialog(final boolean isEnd){
		Calendar calendar = Calendar.getInstance();
		// clear() resets every field, time of day included, so the limit computed below falls at
		// midnight of the other boundary's date.
		calendar.clear();
		int year,month,day;
		if(isEnd){
			// When editing the end date, the dialog opens on the current end date and the start
			// date becomes the earliest allowed choice; editing the start mirrors this with the
			// end date as the latest choice.
			year=endYear;month=endMonth-1;day=endDay;
			calendar.set(startYear, startMonth-1, startDay);
		}else{
			year=startYear;month=startMonth-1;day=startDay;
			calendar.set(endYear, endMonth-1, endDay);
		}
		long limitTime = calendar.getTimeInMillis();
		
		datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				if(isEnd){
					endYear=year;
					endMonth=monthOfYear+1;
					endDay=dayOfMonth;
					integralTimeEndValue.setText(
							new StringBuilder().append(endYear).append(endMonth<10?"-0":"-").append(endMonth).append(endDay<10?"-0":"-").append(endDay)
					);
				}else{
					startYear=year;
					startMonth=monthOfYear+1;
					startDay=dayOfMonth;
					integralTimeStartValue.setText(
							new StringBuilder().append(startYear).append(startMonth<10?"-0":"-").append(startMonth).append(startDay<10?"-0":"-").append(startDay)
					);
				}
			}
		}, year, month, day);
		if(isEnd){
			// The limit is set after construction and before show(), so the picker already
			// enforces it when the dialog first appears.
			datePickerDialog.getDatePicker().setMinDate(limitTime);
		}else{
			datePickerDialog.getDatePicker().setMaxDate(limitTime);
		}
		datePickerDialog.show();
	}
	
	/**
	 * Reads forumBean live rather than holding its own copy, so it reports zero rows until a load
	 * succeeds and follows the bean after notifyDataSetChanged.
	 */
	private class IntegralForumPopAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return (forumBean!=null&&forumBean.getForum()!=null)?forumBean.getForum().size():0;
		}

		@Override
		public Object getItem(int position) {
			return (forumBean!=null&&forumBean.getForum()!=null)?forumBean.getForum().get(position):null;
		}

		@Override
		public long getItemId(int position) {
			// The row id is the list position, or 0 when there is no list.
			return (forumBean!=null&&forumBean.getForum()!=null)?position:0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Recycled rows reuse their ViewHolder from the view tag instead of inflating and
			// looking up the TextView again.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(BussinessIntegralActivity.this, R.layout.bussiness_integral_activity_forum_pop_item, null);
				viewHolder.forumItem = (TextView) convertView.findViewById(R.id.integral_forum_pop_item);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			BussinessIntegralBean.ForumBean bean = forumBean.getForum().get(position);
			if(bean!=null){
				// Highlights the selected forum by id in blue and greys out the others. Because
				// rows are recycled, the colour is set on both branches every time.
				if(bean.getForumId()!=selectedForum.getForumId()){
					viewHolder.forumItem.setTextColor(Color.parseColor("#AAAAAA"));
				}else{
					viewHolder.forumItem.setTextColor(Color.parseColor("#007ADF"));
				}
				viewHolder.forumItem.setText(bean.getForumName());
			}
			return convertView;
		}
		/**
		 * Holds the row's text view so getView avoids repeated findViewById calls.
		 */
		class ViewHolder {
			TextView forumItem;
		}

	}
}
