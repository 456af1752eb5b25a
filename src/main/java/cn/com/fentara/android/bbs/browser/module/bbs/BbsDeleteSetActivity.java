/*
 * Lets a user pick a reason and delete a forum post. On creation it reads the post id from the
 * intent. It then fills a reason list from a remote JSON array, or from a fixed set of five when
 * offline, on failure, or on an empty or unparsable reply. The list, the free-text else row and
 * commit() share one selection through selectedPosition. Confirm sends the session id, post id and
 * reason through BbsService; a reply with status 0 records a timestamp, sets result 901 and
 * finishes, and any other reply is reported in a toast.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.ReturnInfo;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsDeleteSetActivity extends BaseFragmentActivity {

	private TextView backBtn;
	private TextView confirmBtn;
	private ListView mListView;
	private CustomException exceptionView;
	private BbsDeleteSetAdapter adapter;
	private LinearLayout elseItemLayout;
	private CheckedTextView elseItemCtv;
	private EditText elseItemEditText;
	/**
	 * Post to delete, read from the "postId" intent extra and passed unchanged to the delete
	 * request.
	 */
	String postId;

	/**
	 * Reasons keyed by list position 0..size-1; the adapter holds this same map, so changes appear
	 * after notifyDataSetChanged.
	 */
	private HashMap<Integer, String> keyAndValue;
	/**
	 * Values 0..size-1 pick a listed reason; size+1 marks the free-text else row, a value no list
	 * row ever has.
	 */
	private int selectedPosition = 0; // 选中的原因, 默认选中第一个

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_bbs_delete_set_activity);
		// initView must run before initDate and initListener, which use the views it looks up.
		getArgs();
		initView();
		initDate();
		initListener();
	}

	private void getArgs() {
		Intent i = getIntent();
		postId = i.getStringExtra("postId");
	}

	private void initView() {
		backBtn = (TextView) findViewById(R.id.bbs_delete_set_top_back);
		confirmBtn = (TextView) findViewById(R.id.bbs_delete_set_top_confirm);
		mListView = (ListView) findViewById(R.id.bbs_delete_set_listview);
		elseItemLayout = (LinearLayout) findViewById(R.id.bbs_delete_set_else_layout);
		elseItemCtv = (CheckedTextView) findViewById(R.id.bbs_delete_set_else_ctv);
		elseItemEditText = (EditText) findViewById(R.id.bbs_delete_set_elseedt);
		exceptionView = (CustomException) findViewById(R.id.bbs_delete_set_exceptionView);
		// The free-text box stays hidden and its check stays off until the else row is tapped.
		elseItemEditText.setVisibility(View.GONE);
		elseItemCtv.setChecked(false);
	}

	private void initDate() {
		keyAndValue = new HashMap<Integer, String>();
		adapter = new BbsDeleteSetAdapter(keyAndValue);
		mListView.setAdapter(adapter);

		// The exception view stays visible until one of the paths below fills the reasons and
		// hides it.
		exceptionView.setVisibility(View.VISIBLE);
		if (!NetworkUtils.isNetworkAvailable(this)) {
			setDefaultReason();
		} else {
			HttpManager.getInstance().asyncRequest(Urls.BBS_DELETE_REASON,
					new RequestCallBackHandler() {

						@Override
						public void onFailure(int statusCode, Exception ex) {
							setDefaultReason();
						}

						@Override
						public Object doInBackground(HttpManager.PCResponse response) {
							// Nothing is parsed off the main thread here; onResponse reads the raw
							// body itself.
							return null;
						}

						@Override
						public void onResponse(Object obj, HttpManager.PCResponse response) {
							String result = response.getResponse();
							if (!TextUtils.isEmpty(result)) {
								JSONArray array;
								try {
									array = new JSONArray(result);
									if(array != null && array.length() > 0){
										//网络请求成功后清空请求失败时默认添加的原因
										keyAndValue.clear();
										// Keys are list positions, so skipping "其他" shifts the
										// later keys down and leaves no unused key. Free text
										// goes through the separate else row.
										for (int i = 0; i < array.length(); i++) {
											String v = (String) array.get(i);
											if(!"其他".equals(v)){
												// Example: ["A","其他","B"] gives keys 0→A and 1→B.
												keyAndValue.put(keyAndValue.size(), (String) array.get(i));
											}
										}
										adapter.notifyDataSetChanged();
										exceptionView.setVisibility(View.GONE);
									} else {
										setDefaultReason();
									}
								} catch (JSONException e) {
									setDefaultReason();
								}
							} else {
								setDefaultReason();
							}
						}
					}, HttpManager.RequestType.CACHE_FIRST_AND_FORCE_NETWORK,
					HttpManager.RequestMode.GET, Urls.BBS_DELETE_REASON, null, null);
		}

	}
	
	/**
	 * Writes five fixed reasons at keys 0–4 without clearing first, so entries at those keys are
	 * replaced and any higher keys remain.
	 */
	private void setDefaultReason() {
		keyAndValue.put(0,
				"未经示例网站许可，发布商家信息，交易、广告等内容");
		keyAndValue.put(1, "内容重复发表");
		keyAndValue.put(2, "未经示例网站许可，发布活动招募信息");
		keyAndValue.put(3, "泄露或侵犯他人隐私");
		keyAndValue.put(4, "内容涉及虚假、造谣、违反国家法规等");
		adapter.notifyDataSetChanged();
		exceptionView.setVisibility(View.GONE);
	}

	private void initListener() {
		backBtn.setOnClickListener(onClickListener);
		confirmBtn.setOnClickListener(onClickListener);
		elseItemLayout.setOnClickListener(onClickListener);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Selecting a list row clears the else row and hides its text box; the redraw
				// moves the check mark to this position.
				selectedPosition = position;
				elseItemCtv.setChecked(false);
				elseItemEditText.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
				// Hides the keyboard that may have been open for the else text box.
				InputMethodManager imm = (InputMethodManager)getApplicationContext()
				  .getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
				  imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		});

		elseItemEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Only warns once the trimmed text reaches 100 characters; the text is not cut
				// here, and the toast repeats on each further change.
				if(elseItemEditText.getText().toString().trim().length()>= 100){
					ToastUtils.show(BbsDeleteSetActivity.this, "操作原因不可超过100字", Toast.LENGTH_SHORT);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Created along with the activity instance, so it already exists when initListener attaches it
	 * in onCreate.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Dispatches on the clicked view's id; the three ids are compared separately, and only
			// the matching branch acts.
			if (v.getId() == R.id.bbs_delete_set_top_back) {
				onBackPressed();
			}

			if (v.getId() == R.id.bbs_delete_set_top_confirm) {
				commit();
			}

			if (v.getId() == R.id.bbs_delete_set_else_layout) {
				// size()+1 lies outside every list position, so the adapter checks no row and
				// commit() reads the text box. Example: with 5 reasons the value is 6.
				selectedPosition = keyAndValue.size() + 1;
				elseItemEditText.setVisibility(View.VISIBLE);
				elseItemCtv.setChecked(true);

				adapter.notifyDataSetChanged();
			}
		}
	};

	private void commit() {
		// Connectivity is checked first, so an offline tap never reaches the reason or login
		// checks.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
			return;
		}

		String reason = "";
		// A listed reason is sent as is, and the else row requires non-empty trimmed text; any
		// other selectedPosition leaves reason empty and the request still goes out.
		if (keyAndValue != null && selectedPosition >= 0 && selectedPosition < keyAndValue.size()) {
			reason = keyAndValue.get(selectedPosition);
		} else if(selectedPosition == keyAndValue.size() + 1) {
			reason = elseItemEditText.getText().toString().trim();

			if (TextUtils.isEmpty(reason)) {
				ToastUtils.show(this, "请填写删帖原因", Toast.LENGTH_SHORT);
				return;
			}
		}
		Account account = AccountUtils.getLoginAccount(this);
		// Without a logged-in account, or with an empty session id, the login screen opens instead
		// and nothing is sent.
		if (account != null && !account.getSessionId().equals("")) {
			String sessionId = account.getSessionId();			
			BbsService.postDelete(this, Urls.BBS_DELETE_POST,
					sessionId, postId, reason, responseHandler);
		} else {
			IntentUtils.startLoginActivity(this, true, null);
		}
	}

	/**
	 * Shows the reason map in position order and checks the row equal to selectedPosition, read
	 * from the enclosing activity, so each redraw reflects the current selection.
	 */
	private class BbsDeleteSetAdapter extends BaseAdapter {

		private HashMap<Integer, String> reasonData;

		public BbsDeleteSetAdapter(HashMap<Integer, String> mMap) {
			this.reasonData = mMap;
		}

		@Override
		public int getCount() {
			return reasonData == null ? 0 : reasonData.size();
		}

		@Override
		public Object getItem(int position) {
			// Positions map directly to keys because keys are kept contiguous from 0.
			return reasonData == null ? null : reasonData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return reasonData == null ? 0 : position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// View-holder reuse: the row is inflated and its two child views looked up only when
			// no recycled view is given.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(BbsDeleteSetActivity.this)
						.inflate(R.layout.lib_bbs_delete_set_item, null);
				viewHolder.cTextView = (CheckedTextView) convertView
						.findViewById(R.id.bbs_delete_set_item_ctv);
				viewHolder.textView = (TextView) convertView
						.findViewById(R.id.bbs_delete_set_item_txt);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.textView.setText(reasonData.get(position));

			// Both branches set the state explicitly, since a recycled row may still carry the
			// check from another position.
			if (selectedPosition == position) {
				viewHolder.cTextView.setChecked(true);
			} else {
				viewHolder.cTextView.setChecked(false);
			}

			return convertView;
		}

		class ViewHolder {
			CheckedTextView cTextView;
			TextView textView;
		}
	}

	/**
	 * Handles the delete reply: doInBackground hands the raw body to onResponse, which parses it
	 * with BbsService.parseDeleteInfo.
	 */
	RequestCallBackHandler responseHandler = new RequestCallBackHandler() {
		@Override
		public void onFailure(int statusCode, Exception ex) {
			// Re-checks connectivity so the toast tells an offline failure apart from other
			// errors.
			if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				ToastUtils.show(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT);
			} else {
				ToastUtils.show(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT);
			}
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			if (response == null || response.equals("")) {
				return null;
			}
			return response.getResponse();
		}

		@Override
		public void onResponse(Object result, HttpManager.PCResponse response) {
			try {
				JSONObject replyJson = new JSONObject((String)result);
				ReturnInfo replyInfo = BbsService.parseDeleteInfo(replyJson);
				if (replyInfo != null) {
					String msg = replyInfo.getDesc();
					// Status 0 means success; the server's desc text is shown in both cases.
					if (replyInfo.getStatus() == 0) {
						SettingSaveUtil.setCookGthcsTime(BbsDeleteSetActivity.this, System.currentTimeMillis());
						CustomToastUtils.getInstance(BbsDeleteSetActivity.this).
							showIconTopToast(msg, R.drawable.result_success_icon);
						// 埋点
						Mofang.onEvent(getApplicationContext(), "bbs_topic", "删帖");
						// 901 is the only result this screen sets, and only after a successful
						// delete.
						setResult(901);
						finish();
					} else {
						CustomToastUtils.getInstance(BbsDeleteSetActivity.this).
							showIconTopToast(msg, R.drawable.result_fail_icon);
					}
				} else {
					ToastUtils.show(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT);
				}
			} catch (JSONException e) {
				ToastUtils.show(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT);
			}
		}
	};

}
