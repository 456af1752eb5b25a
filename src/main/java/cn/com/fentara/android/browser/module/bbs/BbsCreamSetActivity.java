/*
 * Lets the user mark a forum post as featured or remove that status; an int intent extra picks the
 * mode. In add mode it fetches pick types and classifications from the server, keeps only the
 * types the two allowSettingPick flags permit, and fills two grids with them. In cancel mode it
 * builds one local type and hides the classification grid. Grid taps store the selected positions,
 * and the confirm button sends them with the reason text through BbsService.post. On a zero status
 * the response handler sets Env.SETTING_PICK and closes the screen; otherwise it shows the
 * server's desc as a failure toast.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CreamType;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.adapter.BbsGridViewAdapter;
import cn.com.fentara.android.browser.module.bbs.utils.BbsService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsCreamSetActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener{

    /**
     * Key of the int intent extra that chooses the mode. When the extra is missing, onCreate falls
     * back to BBS_CREAM_TYPE_ADD.
     */
    public static String BBS_CREAM_TYPE = "bbsCreamType";//界面类型
    public static int BBS_CREAM_TYPE_ADD = 1;//加精
    public static int BBS_CREAM_TYPE_CANCEL = 2;//取消精华
	private EditText etCause;
	private CustomException mExceptionView;
	private String postId, forumId , sessionId;
	private GridView gvPostType,gvClassifys;
	private BbsGridViewAdapter postTypeAdapter , classifysAdapter;
	private TextView confirmTV, gvClassifysTag;
	/**
	 * Both start at 0, so the first grid item is sent if the user never taps one. Only onItemClick
	 * changes them.
	 */
	private int postTypeSelect = 0 , classifysSelect = 0;
	/**
	 * Holds the parsed server reply. Only the keys "pickConfigArray" and "pickClassifysArray" are
	 * read.
	 */
	private Map<String, List<CreamType>> mapType;
	private ScrollView bbsLayout;
	private RelativeLayout app_top_banner_content;
	private TextView topBannerLeftTv;
	private TextView topBannerCentreTv;
	private LinearLayout sView;
	/**
	 * Taken from intent extras. A value of 1 lets the first (or, for allowSettingPick2, the
	 * second) pick config entry appear. A missing extra reads as 0, which leaves that entry out.
	 */
	private int allowSettingPick1;
	private int allowSettingPick2;
	private int bbsCreamType = BBS_CREAM_TYPE_ADD;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Env.isNightMode) {
			setContentView(R.layout.bbs_post_cream_set_layout_night);
		} else {
			setContentView(R.layout.bbs_post_cream_set_layout);
		}

		// Keeps the keyboard closed when the page opens, even though the reason field is on
		// screen.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		Bundle bundle = getIntent().getExtras();
		// The session id goes with both the config fetch and the submit request.
		sessionId = AccountUtils.getLoginAccount(this).getSessionId();
		if (bundle != null) {
			postId = bundle.getString("postId");
			forumId = bundle.getString("forumId");
			allowSettingPick1 = bundle.getInt ("allowSettingPick1");
			allowSettingPick2 = bundle.getInt ("allowSettingPick2");
			bbsCreamType = bundle.getInt(BBS_CREAM_TYPE, BBS_CREAM_TYPE_ADD);//默认是加精
		}

		// Order matters. initView reads bbsCreamType, so the bundle must be read first.
		// setListener attaches to the views initView found. initData fills adapters on those
		// views.
		initView();
		setListener();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Analytics page names differ by mode. Any value other than ADD is reported under the
		// cancel name.
		if(bbsCreamType==BBS_CREAM_TYPE_ADD){
			Mofang.onResume(this,"论坛-加精类型选择页");
		}else{
			Mofang.onResume(this, "论坛-取消精华页");
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	private void initView() {

		app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
		topBannerLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
		topBannerCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
		bbsLayout = (ScrollView) findViewById(R.id.bbs_gv_layout);

		// Night mode switches the banner colours and the back arrow icon to match the night layout
		// chosen in onCreate.
		if (Env.isNightMode) {
			app_top_banner_content.setBackgroundColor(getResources().getColor(R.color.app_mission_root_bg_night));
			topBannerLeftTv.setTextColor(getResources().getColor(R.color.mission_footer_999999));
			setBackIconDrawleft(topBannerLeftTv, R.drawable.black_back_arrow_night);
			topBannerCentreTv.setTextColor(getResources().getColor(R.color.mission_footer_999999));
		} else {
			app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
			topBannerLeftTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
			setBackIconDrawleft(topBannerLeftTv, R.drawable.black_back_arrow);
			topBannerCentreTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
		}
		sView = (LinearLayout) findViewById(R.id.bbs_scroll);
		topBannerCentreTv.setText("精华设置");

		mExceptionView = (CustomException) findViewById(R.id.exceptionView);
		gvPostType = (GridView) findViewById(R.id.bbs_gv_type);
		gvClassifys = (GridView) findViewById(R.id.bbs_gv_classifys);
		gvClassifysTag = (TextView) findViewById(R.id.bbs_gv_classifys_tag);
		etCause = (EditText) findViewById(R.id.et_cause);
		confirmTV = (TextView) findViewById(R.id.tv_confirm);
		// Cancel mode has no classification to pick. A LengthFilter cuts the reason at 100
		// characters. Add mode sets no filter, so its 200-character limit below is only a toast
		// warning. The classification grid gets its click listener only in add mode.
		if(bbsCreamType==BBS_CREAM_TYPE_CANCEL){
			//取消精华的时候 隐藏精华分类
			gvClassifys.setVisibility(View.GONE);
			gvClassifysTag.setVisibility(View.GONE);
			etCause.setText("");
			etCause.setHint("请说明取消精华的原因");
			InputFilter[] filters={new InputFilter.LengthFilter(100)};
            etCause.setFilters(filters);
		}else{
			gvClassifys.setVisibility(View.VISIBLE);
			gvClassifysTag.setVisibility(View.VISIBLE);
			gvClassifys.setOnItemClickListener(this);
		}
	}


	private void setListener() {
		gvPostType.setOnItemClickListener(this);
		// Stops ancestor views, including the ScrollView, from intercepting touches on the reason
		// field so it can scroll its own text. Returning false lets the EditText still handle the
		// event.
		etCause.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	                sView.requestDisallowInterceptTouchEvent(true);
	            return false;
	        }
	     });
		// Retry repeats initData. In cancel mode that only rebuilds the local list and makes no
		// request.
		mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			
			@Override
			public void reLoad() {
				initData();//刷新数据
			}
		});

		topBannerLeftTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		etCause.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The length is counted after trimming. Example: in add mode, typing the 200th
				// non-space character shows the toast, and so does every later change while the
				// length stays at 200 or more.
				int size = etCause.getText().toString().trim().length();
				if(bbsCreamType==BBS_CREAM_TYPE_CANCEL){
					if(size>=100){
						ToastUtils.show(BbsCreamSetActivity.this, "操作原因不可超过100字", Toast.LENGTH_SHORT);
					}
				}else{
					if (size >= 200) {
						ToastUtils.show(BbsCreamSetActivity.this, "已超出200字", Toast.LENGTH_SHORT);
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	

		confirmTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The network is checked first, then that the reason is not blank. Each failure
				// shows its own toast and sends nothing.
				if (NetworkUtils.isNetworkAvailable(BbsCreamSetActivity.this)) {
					String reasonStr = etCause.getText().toString();
					if (reasonStr != null && !"".equals(reasonStr.trim())) {
						String url = Urls.BBS_ADD_CREAM_NEW;
						Map<String, String> params = new HashMap<String, String>();
						CreamType type = null  , classify = null;
						// Nothing is sent until initData has built postTypeAdapter. In add mode,
						// tapping confirm before the config arrives, or after it failed, does
						// nothing.
						if (postTypeAdapter != null) {
							// 获取type
							if (postTypeAdapter.getItem(postTypeSelect) != null) {
								type = (CreamType) postTypeAdapter.getItem(postTypeSelect);
							}
							params.put("tids", postId);
							if (type != null) {
								params.put ("type", type.getValue());
							}
							
							// "target" is "0" to cancel and "1" to add. Only add mode reads
							// classifysAdapter, which exists only once the add-mode fetch has
							// succeeded.
							if(bbsCreamType==BBS_CREAM_TYPE_CANCEL){//取消加精
								params.put("target", "0");
							}else{//加精
								if (classifysAdapter.getItem(classifysSelect) != null) {
									classify = (CreamType) classifysAdapter.getItem(classifysSelect);
								}
								params.put("target", "1");
							}
							
							if (classify != null) {
								params.put("pickClassify", classify.getValue());
							}
							
							// Cancel mode never sets classify, so it always sends the fixed
							// pickClassify value "7" instead.
							if(bbsCreamType==BBS_CREAM_TYPE_CANCEL){//取消加精
								params.put("pickClassify", "7");
							}
							
							params.put("reason", reasonStr);
							params.put("fid", forumId);
							params.put("sendmsg", "true");
							BbsService.post(BbsCreamSetActivity.this, url, sessionId, params, responseHandler);
						}
					} else {
						ToastUtils.show(BbsCreamSetActivity.this, "请输入操作理由", Toast.LENGTH_SHORT);
					}
				} else {
					ToastUtils.show(BbsCreamSetActivity.this, "网络异常", Toast.LENGTH_SHORT);
				}
				
			}
		});
	}
    
    private void initData(){
		// Cancel mode needs no server config and offers a single type whose value is "pickA".
		if(bbsCreamType==BBS_CREAM_TYPE_CANCEL){
			List<CreamType> postTypeList = new ArrayList<CreamType>();
			CreamType postType = new CreamType(1, "取消精华", "pickA");
			postTypeList.add(postType);
			postTypeAdapter = new BbsGridViewAdapter(this, postTypeList);
			gvPostType.setAdapter(postTypeAdapter);
		}else{
			BbsService.getJson(Urls.BBS_GET_CREAM, sessionId, this, new RequestCallBackHandler() {
				
				@Override
				public void onFailure(int statusCode, Exception error) {
					mExceptionView.loaded();
					bbsLayout.setVisibility(View.GONE);
					ToastUtils.exceptionToastWithView(mExceptionView,  error);
				}

				@Override
				public Object doInBackground(HttpManager.PCResponse response) {
					Object o = null;
					// Passes the raw response string on to onResponse. A null response gives null.
					if (response != null && !response.equals("")) {
						o = response.getResponse();
					}
					return o;
				}

				@Override
				public void onResponse(Object o, HttpManager.PCResponse response) {
					String r = (String) o;

					JSONObject jsonObject = null;
					try {
						jsonObject = new JSONObject(r);
					} catch (JSONException e) {
						e.printStackTrace();
						mExceptionView.loaded();
						bbsLayout.setVisibility(View.GONE);
						ToastUtils.exceptionToastWithView(mExceptionView, e);
						return;
					}
					// A parse error shows the failure view, as onFailure does, and stops here.
					mExceptionView.loaded();

					// On a successful parse the failure view has already been cleared by loaded(),
					// and the lists are taken from the parsed map.
					mapType = BbsService.parseCreamJson(jsonObject);
					List<CreamType> postTypeList = mapType.get("pickConfigArray");

					List<CreamType> fianPostType = new ArrayList<CreamType>();
					// Example: allowSettingPick1 = 1 and allowSettingPick2 = 0 lists only entry 0.
					// Both at 0 leaves the type grid empty.
					if (allowSettingPick1 == 1) {
						fianPostType.add(postTypeList.get(0));
					}
					if (allowSettingPick2 == 1) {
						fianPostType.add(postTypeList.get(1)); 
					}
					List<CreamType> classifysList = mapType.get("pickClassifysArray");

					postTypeAdapter = new BbsGridViewAdapter(BbsCreamSetActivity.this, fianPostType);
					classifysAdapter = new BbsGridViewAdapter(BbsCreamSetActivity.this, classifysList);

					gvPostType.setAdapter(postTypeAdapter);
					gvClassifys.setAdapter(classifysAdapter);
					// The form is shown only after both adapters are attached. Both failure paths
					// keep it hidden.
					bbsLayout.setVisibility(View.VISIBLE);
				}
			});
		}
		
	
	}
    
    

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		// Compares the parent with each grid to tell which selection to update. changeItemSelect
		// plus notifyDataSetChanged redraws the highlighted item.
		if (parent==gvPostType) {
			postTypeSelect = position;
			postTypeAdapter.changeItemSelect(position);
			postTypeAdapter.notifyDataSetChanged();
		} else if (parent==gvClassifys) {
			classifysSelect = position;
			classifysAdapter.changeItemSelect(position);
			classifysAdapter.notifyDataSetChanged();
		}

	}

	private RequestCallBackHandler responseHandler = new RequestCallBackHandler() {

		// Set in doInBackground and read in onResponse. If parsing fails, onReceiveFailure runs
		// and the field keeps its earlier value. That value is null before any successful parse,
		// so onResponse then shows nothing.
		JSONObject response;
		
		@Override
		public void onFailure(int statusCode, Exception error) {
			ToastUtils.show(BbsCreamSetActivity.this, "操作失败", Toast.LENGTH_SHORT);
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			try {
				this.response = new JSONObject(response.getResponse());
			} catch (JSONException e) {
				e.printStackTrace();
				onReceiveFailure(e);
			}
			return null;
		}

		@Override
		public void onResponse(Object obj, HttpManager.PCResponse response) {
			if (this.response != null) {
				int status = this.response.optInt("status");
				String desc = this.response.optString("desc");
				// Status 0 means success. The server's desc text is shown either way.
				if (status == 0) {
					Env.SETTING_PICK = 1; // 是否刷新帖子详情
					CustomToastUtils.getInstance(BbsCreamSetActivity.this).showIconTopToast(desc, R.drawable.result_success_icon);
					// The page closes only on success, so after a failure the user can change the
					// input and confirm again.
					finish();
				} else {
					CustomToastUtils.getInstance(BbsCreamSetActivity.this).showIconTopToast(desc, R.drawable.result_fail_icon);
				}
			}
		}
	};
    
    private void setBackIconDrawleft(TextView backTextview, int iconInt) {
		Drawable left = makeBackIcon(iconInt);
		backTextview.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
	}

	private Drawable makeBackIcon(int iconInt) {
		Drawable left = getResources().getDrawable(iconInt);
		// Sizes the drawable to its minimum width and height before it is placed left of the back
		// text.
		left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
		return left;

	}

}
