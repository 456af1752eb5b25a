/*
 * Shows one club's list of QQ groups, each a short description and a group number, and lets a user
 * with edit rights change the list in place and upload it. onCreate reads the club id, binds the
 * views, sets listeners and calls loadList. A load callback passes the response to
 * conbimeLoginControl, which replaces qqGroups and decides whether the right banner button
 * appears. That button toggles between display and edit mode: currentRightButtonState holds the
 * label state, and QQlistAdapter.currentType holds the row layout. In edit mode, text watchers
 * write each keystroke back into qqGroups, and "完成" checks for empty fields before the whole list
 * is uploaded; only a successful upload returns the page to display mode.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.QQGroupModel;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EmojiUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.ui.AllListView;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * QQ群列表页
 */
public class QQGroupActivity extends FragmentActivity {
	public static final int DESC = 0;//描述
	public static final int QQ = 1;//编辑

	private FrameLayout app_top_banner_left_layout;// 顶部返回按钮
	private TextView app_top_banner_left_text;//左侧返回键
	private TextView app_top_banner_centre_text;// 顶部中间标题
	private TextView app_top_banner_right_text;// 右侧标题
	private CustomException mExceptionView;// 自定义异常界面
	private AllListView lv_qqlist;
	private LayoutInflater inflate;
	private RelativeLayout re_new_qqgroup;
	
	private TextView tv_no_qqdata_tip;//没有数据提示
	private ScrollView sv_contain;//滑动总容器
	
	private static final String TAG = "";
	
	private Context context;
	/**
	 * Backing list for the adapter and the data serialized on upload. Each load replaces it, the
	 * add row grows it and row delete icons shrink it. It is held to 100 entries both when loading
	 * and when adding.
	 */
	private ArrayList<QQGroupModel.QQGroup> qqGroups = new ArrayList<QQGroupModel.QQGroup>();
	private QQGroupModel qqGroupModel;
	private int clubId;
	private boolean isModerator = false;
	private boolean isVisibleEdit = false;
	/**
	 * Created once in initView and reused. It reads qqGroups directly instead of keeping its own
	 * copy.
	 */
	private QQlistAdapter adapter;
	
	private static final String EDIT = "编辑";
	private static final String END = "完成";
	/**
	 * Kept in step with the adapter's currentType. The right button click branches on it, and it
	 * only goes back to 0 in the upload success callback.
	 */
	private int currentRightButtonState = 0; // 0编辑，1完成
	private static final int  INIT_NUM = 1;
	private int i = INIT_NUM;
	/**
	 * Used to post the scroll-to-bottom so it runs after the list has been laid out again.
	 */
	private Handler handler = new Handler();
	private String url = "";
	/**
	 * 已经登录
	 */
	private RequestCallBackHandler loadListenerLoginIn = new RequestCallBackHandler() {

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}

		@Override
		public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
			conbimeLoginControl(pcResponse.getResponse(), true);
		}

		@Override
		public void onFailure(int i, Exception e) {
			// Ends the loading state and sets the scroll container's background back to white. On
			// success conbimeLoginControl sets it to gray.
			mExceptionView.loaded();
			sv_contain.setBackgroundResource(R.color.white);
			ToastUtils.exceptionToastWithView(mExceptionView, e);
		}
	};
	
	/**
	 * Same handling as the logged-in listener, except that isLogin is false, so the edit button
	 * stays hidden whatever the server returns.
	 */
	private RequestCallBackHandler loadListenerNoLogin = new RequestCallBackHandler() {

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}

		@Override
		public void onResponse(Object o, HttpManager.PCResponse pcResponse) {			
			conbimeLoginControl(pcResponse.getResponse(), false);			
		}

		@Override
		public void onFailure(int i, Exception e) {
			mExceptionView.loaded();
			ToastUtils.exceptionToastWithView(mExceptionView, e);
		}
	};
	
	private String uploadUrl = Urls.SAVE_QQ_GROUP_LIST;

	/**
	 * qq上传监听
	 */
	private RequestCallBackHandler uploadQQloadListener = new RequestCallBackHandler() {

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}

		// On success the page returns to display mode and the button to its edit label, whatever
		// message the server returns. A response that is not JSON is reported as a failed upload
		// and leaves the page in edit mode.
		@Override
		public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
			// Any JSON object counts as success here, even one whose message reports an error.
			String response = pcResponse.getResponse();
			try {
				 JSONObject jsonObject = new JSONObject(response);
				 String message = jsonObject.optString("message");
				 cn.com.pc.framwork.utils.app.ToastUtils.showShort(context, message);
				 re_new_qqgroup.setVisibility(View.GONE);
				 switchToCommonOrEdit(0);
		         currentRightButtonState = 0;
		         app_top_banner_right_text.setText(EDIT);
			} catch (Exception e) {
				cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "上传失败");
			}
		}

		@Override
		public void onFailure(int i, Exception e) {
			if (!NetworkUtils.isNetworkAvailable(QQGroupActivity.this)) {
				cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "网络异常");
			} else {
				cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "上传失败");
			}
		}
	};
	
	private static final int MAX_COUNT = 100;
	private static final String NOT_END_TIP = "部分QQ群信息未完成填写";
	private static final String MAX_COUNT_TIP = "已添加满100个QQ群";
	private ArrayList<QQGroupModel.QQGroup> mList = new ArrayList<QQGroupModel.QQGroup>();

	/**
	 * The order matters. context and inflate must exist before initView creates the adapter, whose
	 * getView inflates rows. Listeners need the views from initView, and loadList needs the clubId
	 * read by obtainIntent.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_bbs_qqgroup_layout);
		context = this;
		inflate = LayoutInflater.from(context);
		obtainIntent();
		initView();
		setListener();
		loadList();
	}

	/**
	 * 获取上一个界面传递过来的值
	 */
	private void obtainIntent() {
		isModerator = getIntent().getBooleanExtra("isModerator", false);
		// With no extra, clubId is 0, and that value is sent as is in both the load and the upload
		// requests.
		clubId = getIntent().getIntExtra("clubId",0);
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		app_top_banner_left_layout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
		app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
		app_top_banner_right_text = (TextView) findViewById(R.id.app_top_banner_right_text);
		mExceptionView = (CustomException) findViewById(R.id.exceptionView);
		lv_qqlist = (AllListView) findViewById(R.id.lv_qqlist);
		re_new_qqgroup = (RelativeLayout) findViewById(R.id.re_new_qqgroup);
		tv_no_qqdata_tip = (TextView) findViewById(R.id.tv_no_qqdata_tip);
		
		app_top_banner_left_text.setText("");
		// Stays hidden until a logged-in load returns flag 2.
		app_top_banner_right_text.setVisibility(View.GONE);
		
		sv_contain = (ScrollView) findViewById(R.id.sv_contain);
		// Shows the loading state until a load callback calls loaded().
		mExceptionView.loading();
		
		if (currentRightButtonState == 0){
			app_top_banner_right_text.setText(EDIT);
		}else{
			app_top_banner_right_text.setText(END);
		}
		
		app_top_banner_centre_text.setText("QQ群");
		if (adapter == null) {
			adapter = new QQlistAdapter();
			lv_qqlist.setAdapter(adapter);
			lv_qqlist.clearFocus();
		}
	}

	/**
	 * 设置监听
	 */
	private void setListener() {		
        // The back control just closes the page; unsaved edits are dropped.
        app_top_banner_left_layout.setOnClickListener(new View.OnClickListener() {            

			@Override
			public void onClick(View v) {		
				finish();
			}
		});
        
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

			@Override
			public void reLoad() {
				// Retry sends the same request again, and the result replaces the list.
				loadList();
			}
		});
        
        re_new_qqgroup.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addQqListItemOneAndRefreasList();
			}
		});
        
        app_top_banner_right_text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// When LibEnv.hadBind is 0, the button opens the validation screen instead of
				// toggling, and the mode does not change.
				if(LibEnv.hadBind==0){
					IntentUtils.startActivity(QQGroupActivity.this, BbsValidateActivity.class, null);
				}else{
					if (currentRightButtonState == 0){
						// With no groups, one blank row is added so edit mode has a row to fill
						// in. Saving that row while it is still blank is refused.
						if(qqGroups == null || (qqGroups!=null && qqGroups.size()==0)){
							initAddItem();
						}
						// 切换为编辑状态
						switchToCommonOrEdit(1);
						currentRightButtonState = 1;
						app_top_banner_right_text.setText(END);
						tv_no_qqdata_tip.setVisibility(View.GONE);
						lv_qqlist.setVisibility(View.VISIBLE);
						re_new_qqgroup.setVisibility(View.VISIBLE);					
					} else {
						// Closes the keyboard before validating. The page stays in edit mode here;
						// only the upload callback switches it back.
						SoftInputUtils.closedSoftInput(QQGroupActivity.this);						
						combimeQQListData();
					}
			    }
			}
		});
    }

	/**
	 * 添加一个QQ群列表条目，并刷新列表
	 */
	private void addQqListItemOneAndRefreasList() {
		i ++;
		// The limit check uses 100, the same value as MAX_COUNT. For example, with 100 rows a
		// toast is shown and no row is added, so the total never goes past 100.
		if ((qqGroups!=null && qqGroups.size()>= 100)) {
			cn.com.pc.framwork.utils.app.ToastUtils.showShort(context, MAX_COUNT_TIP);
		}else {			
			addQqListItemOne();
			if (adapter == null) {
				adapter = new QQlistAdapter();
			}
			adapter.notifyDataSetChanged();
			// notifyDataSetChanged relays out the list later, so the scroll is posted to run after
			// that and bring the new last row into view.
			handler.post(new Runnable() {
				@Override
				public void run() {
					sv_contain.fullScroll(ScrollView.FOCUS_DOWN);	
			    }
		   });				
		}
	}
	
	/**
	 * Adds a blank row with empty strings, which combimeQQListData rejects until both fields are
	 * filled in. Nothing is added if qqGroups is null.
	 */
	private void addQqListItemOne(){
		if (qqGroups != null) {
			QQGroupModel.QQGroup qqGroup = new QQGroupModel.QQGroup();
			qqGroup.setState(1);
			qqGroup.setHaveEmpty(true);
			qqGroup.setDescription("");
			qqGroup.setQq("");
			qqGroups.add(qqGroup); 
		}
	}
	
	/**
	 * 请求数据第一次添加一个item
	 * 
	 */
	private void initAddItem() {
		addQqListItemOne();	
	}
	

	/**
	 * 加载QQ群列表
	 */
	private void loadList() {
		initUrl();
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> bodyMap = new HashMap<String, String>();
		// Logged-in requests also send userId, and a session cookie when the account has a
		// non-empty session id. Both branches use GET with FORCE_NETWORK.
		if (AccountUtils.isLogin(getApplicationContext())) {
			Account account = AccountUtils.getLoginAccount(this);
			if (!TextUtils.isEmpty(account.getSessionId())) {
				headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
			}
			bodyMap.put("userId", account.getUserId());
			bodyMap.put("clubId", ""+clubId);
			HttpManager.getInstance().asyncRequest(url, loadListenerLoginIn,
					HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, bodyMap);
		}else {
			bodyMap.put("clubId", ""+clubId);
			HttpManager.getInstance().asyncRequest(url, loadListenerNoLogin,
					HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, bodyMap);
		}
	}
	
	private void initUrl(){
		url = Urls.QQ_GROUP_LIST;
	}

	/**
	 * Shared by both load callbacks. The list is replaced rather than appended, and at most the
	 * first MAX_COUNT (100) entries are kept. The edit button shows only when logged in and the
	 * server's flag is 2. Any exception, including a parse failure, ends the loading state and is
	 * reported.
	 */
	private void conbimeLoginControl(String response, boolean isLogin) {
		try {
			sv_contain.setBackgroundResource(R.color.app_gray_bg);
			// qqGroupModel is reset to an empty model. The parsed result stays in the local
			// qqGroupModels.
			qqGroupModel = new QQGroupModel();
			QQGroupModel qqGroupModels = JsonUtils.fromJson(response, QQGroupModel.class);
			// The list is cleared before refilling, so a reload never leaves duplicate rows.
			if(qqGroups!=null)
				qqGroups.clear();
			if (qqGroupModels.getQqList()!=null) {
				ArrayList<QQGroupModel.QQGroup> qqList = qqGroupModels.getQqList();
				if (qqList.size() > MAX_COUNT) {			
					// Example: with 150 entries, subList(0, 100) keeps indices 0 to 99, and addAll
					// copies those into qqGroups.
					List<QQGroupModel.QQGroup> qqGroupsa = qqList.subList(0, 100); 
					qqGroups.addAll(qqGroupsa);
				}else {
					qqGroups.addAll(qqGroupModels.getQqList());
				}
			}		
			// After a load that returns no groups, the empty tip replaces the list.
			if (qqGroups != null && qqGroups.size() > 0) {
				if (adapter == null) {
					adapter = new QQlistAdapter();
					lv_qqlist.setAdapter(adapter);
				}
				adapter.notifyDataSetChanged();
				lv_qqlist.setVisibility(View.VISIBLE);
				tv_no_qqdata_tip.setVisibility(View.GONE);
			} else {
				lv_qqlist.setVisibility(View.GONE);
				tv_no_qqdata_tip.setVisibility(View.VISIBLE);
			}				
			mExceptionView.loaded();
			 //相互绑定权限后 判断是否有编辑权限
            if(isLogin){
				if (qqGroupModels.getFlag() == 2) {
					app_top_banner_right_text.setVisibility(View.VISIBLE);				
				} else {
					app_top_banner_right_text.setVisibility(View.GONE);	
				}
            }else{
            	app_top_banner_right_text.setVisibility(View.GONE);
            }
		} catch (Exception e) {
			mExceptionView.loaded();
			ToastUtils.exceptionToastWithView(mExceptionView, e);
		}
	}
	
	/**
	 * 上传QQ群列表
	 * 
	 * @param combineQqJson QQ群列表
	 */
	private void uploadQQGroupList(String combineQqJson) {
		// The upload is sent only when logged in. Otherwise nothing is sent, no callback runs, and
		// the page stays in edit mode.
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> params = new HashMap<String, String>();
		if (AccountUtils.isLogin(getApplicationContext())) {
			Account account = AccountUtils.getLoginAccount(this);
			if (!TextUtils.isEmpty(account.getSessionId())) {
				headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
			}
			params.put("gfClubId", ""+clubId);
			// The whole list goes as one JSON string in qqList, so the server receives the full
			// set of rows and not just the changes.
			params.put("qqList", combineQqJson);
			HttpManager.getInstance().asyncRequest(uploadUrl, uploadQQloadListener,
					HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
		}
	}
	
	/**
	 * 请求成功切换状态，处理界面逻辑
	 * 
	 * @param state 状态，0展示，1编辑
	 */
	private void switchToCommonOrEdit(int state) {
		// adapter must not be null; initView creates it before any listener can call this.
		// Changing the type is enough to change every row's layout, and the refresh runs only when
		// there are rows.
		adapter.setCurrentType(state);
		if (qqGroups != null && qqGroups.size() > 0) {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 组合QQ群数据，上传服务器
	 */
	private void combimeQQListData() {
		// Saving is refused if any row has an empty description or number, or if the field edited
		// last was left empty. Example: rows ("a","123") and ("","456") set rowEmpty and show
		// NOT_END_TIP. An empty list passes the loop and is uploaded.
		boolean rowEmpty = false;
		for (QQGroupModel.QQGroup g : qqGroups) {
			if (TextUtils.isEmpty(g.getDescription()) || TextUtils.isEmpty(g.getQq())) {
				rowEmpty = true;
				break;
			}
		}
		if (adapter.hasEmpty || rowEmpty) {
			toastCanNotSave();
		} else {
			String combineQqJson = JsonUtils.toJson(qqGroups);
			uploadQQGroupList(combineQqJson);
		}		
	}
	
	/**
	 * 提示不能进行保存
	 */
	private void toastCanNotSave (){		
		cn.com.pc.framwork.utils.app.ToastUtils.showShort(context, NOT_END_TIP);	
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Page-view tracking, paired with the onPause call below.
		Mofang.onResume(this, "QQ群列表页");
		Mofang.onExtEvent(this,LibConfig.LIB_QQ_GROUP_LIST,"page",null, 0, null, null, null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * All rows use one layout: the display layout or the edit layout, chosen by currentType.
	 * Declaring two view types keeps recycled display views and edit views apart. It also handles
	 * touches on the edit fields to track which row was touched.
	 */
	class QQlistAdapter extends BaseAdapter implements View.OnTouchListener{
		
		private final int TYPE_COUNT = 2;
		public final int TYPE_COMMON = 0;
		public final int TYPE_EDIT = 1;
		private int currentType;
		private String content;//描述
		private String qqContent;//qq
		private int startSelection,endSelection,qqStartSelection,qqEndSelection,touchPos;	
		/**
		 * Set by the text watchers from the length of the field edited last. combimeQQListData
		 * refuses to save while it is true.
		 */
		public boolean hasEmpty;
		public void setCurrentType(int currentType) {
			this.currentType = currentType;
		}
		@Override
		public int getCount() {
			if (qqGroups != null && qqGroups.size() > 0) {
				return qqGroups.size();
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			return qqGroups.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}
		
		@Override
		public int getItemViewType(int position) {
			// Every row returns the same type, so switching currentType changes the layout of the
			// whole list at once.
			return currentType == TYPE_COMMON ? TYPE_COMMON : TYPE_EDIT;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolderCommon holderCommon; 
			ViewHolderEdit holderEdit;
			
			holderCommon = null;
			holderEdit = null;
			QQGroupModel.QQGroup qqGroup = qqGroups.get(position);
			
			currentType = getItemViewType(position);
			// Because the view type is passed to the ListView, a recycled convertView always has a
			// holder of the matching kind.
			if (convertView == null) {
				    if (currentType == TYPE_COMMON) {
						holderCommon = new ViewHolderCommon();
						convertView = inflate.inflate(R.layout.lib_bbs_qqgroup_list_item_noedit, null);
						holderCommon.tv_qqdesc = (TextView) convertView.findViewById(R.id.tv_qqdesc);
					    holderCommon.tv_qqno = (TextView) convertView.findViewById(R.id.tv_qqno);	
						convertView.setTag(holderCommon);
					}else {
						holderEdit = new ViewHolderEdit();
						convertView = inflate.inflate(R.layout.lib_bbs_qqgroup_list_item_edit,null);
						holderEdit.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);	
						holderEdit.et_qqdesc = (EditText) convertView.findViewById(R.id.et_qqdesc);
						holderEdit.qqlist_item_view_line = convertView.findViewById(R.id.qqlist_item_view_line);		
						holderEdit.et_qq = (EditText) convertView.findViewById(R.id.et_qq);
						convertView.setTag(holderEdit);
					}
			}else {
				if (currentType == TYPE_COMMON) {
				   holderCommon = (ViewHolderCommon) convertView.getTag();	
				}else {
				   holderEdit = (ViewHolderEdit) convertView.getTag();
				}
			}
			
			if (currentType == TYPE_COMMON) {
				 if(!TextUtils.isEmpty(qqGroup.getDescription())) {					
						holderCommon.tv_qqdesc.setText(qqGroup.getDescription());							
					} else {
						holderCommon.tv_qqdesc.setText("");
					}
			       if(!TextUtils.isEmpty(qqGroup.getQq())){					
						holderCommon.tv_qqno.setText(qqGroup.getQq());						
					} else {
						holderCommon.tv_qqno.setText("");
				   }
			}else {				
				// Captured so the delete click removes the row this view was bound to.
				final int tmpPosition = position;
				 if(!TextUtils.isEmpty(qqGroup.getDescription())) {					
						holderEdit.et_qqdesc.setText(qqGroup.getDescription());							
					} else {
						holderEdit.et_qqdesc.setText("");
					}
			       if(!TextUtils.isEmpty(qqGroup.getQq())){					
						holderEdit.et_qq.setText(qqGroup.getQq());						
					} else {
						holderEdit.et_qq.setText("");
				   }
				// The row index is stored in each field's tag. onTouch reads it for touchPos, and
				// the watchers below take their target row from it.
				holderEdit.et_qq.setTag(position);
				holderEdit.et_qqdesc.setTag(position);
				holderEdit.et_qq.setOnTouchListener(this);
				holderEdit.et_qqdesc.setOnTouchListener(this);
				// A recycled field may still hold focus from another row. Clearing focus triggers
				// any old focus listener on it, which removes that listener's watcher.
				holderEdit.et_qq.clearFocus();
				holderEdit.et_qqdesc.clearFocus();
				// 0：QQ号码输入
				final MyTextWatcher qq = new MyTextWatcher(holderEdit.et_qq, 
						(Integer) holderEdit.et_qq.getTag(), 0);
				holderEdit.et_qq.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						EditText et = (EditText) v;
						if (hasFocus) {
							et.addTextChangedListener(qq);
						}else {
							et.removeTextChangedListener(qq);
						}
					}
				});
				
				// 1：描述输入
				final MyTextWatcher des = new MyTextWatcher(holderEdit.et_qqdesc, 
						(Integer) holderEdit.et_qqdesc.getTag(), 1);
				holderEdit.et_qqdesc.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						EditText et = (EditText) v;
						if (hasFocus) {
							et.addTextChangedListener(des);
						}else {
							et.removeTextChangedListener(des);
						}							
					}
				});
				
				// If rows were removed since binding and the captured index is now past the end,
				// the last row is removed instead. Example: tmpPosition 2 with size 2 removes
				// index 1.
				holderEdit.iv_delete.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						if (tmpPosition >= qqGroups.size()) {
							qqGroups.remove(qqGroups.size()-1);
						}else {
							qqGroups.remove(tmpPosition);
						}		
						adapter.notifyDataSetChanged();
					}
				});
			}	
			return convertView;
		}
		
		class ViewHolderCommon {
			TextView tv_qqdesc;
			TextView tv_qqno;
		}
		
		class ViewHolderEdit {
			ImageView iv_delete;
			EditText et_qqdesc;
			View qqlist_item_view_line;
			EditText et_qq;				
		}
		
		/**
		 * 事件焦点规则
		 * 
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
		    	((ViewGroup)v.getParent()).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		    	touchPos = (Integer) v.getTag();
		    }
			return false;
		}
		
		/**
		 * Writes typed text into one row of qqGroups. flag 1 is the description field: up to 6
		 * characters, no emoji. flag 0 is the number field: up to 15 characters.
		 */
		class MyTextWatcher implements TextWatcher{  	
			private EditText v;
			private int mPosition;
			private int flag;// 1描述，0QQ号码
			
			public MyTextWatcher(EditText v,int mPosition, int flag) {
				this.v = v;
				this.mPosition = mPosition;
				this.flag = flag;
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}	
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			/**
			 * The row written is mPosition, the row this field was bound to. hasEmpty is set
			 * from the length of the field just edited, and saving is refused while it is true.
			 */
			@Override
			public void afterTextChanged(Editable editable) {
				if (flag == 1) {							
					// When the text contains emoji, only a toast is shown. The row is not updated
					// and hasEmpty keeps its value.
					if (EmojiUtils.isContainsEmoji(editable)) {
						cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "不支持emoji表情");
					} else {
						content = editable.toString();				
						startSelection = v.getSelectionStart();
						endSelection = v.getSelectionEnd();			
						int len = content.length();
						// Over the limit, the character just before the cursor is deleted.
						// Example: 7 characters with the cursor at 7 gives delete(6, 7). len is
						// measured before this trim.
						if (len > 6) {
							cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "归属地不可超过6个字");
							editable.delete(startSelection-1, endSelection);
							v.setText(editable);
							v.setSelection(content.length());
						}
						// Written back even after a trim, so the row holds whatever text the field
						// ends up with.
						qqGroups.get(mPosition).setDescription(editable.toString());
						if (len == 0) {
							hasEmpty = true;
						} else {
							hasEmpty = false;
						}

					}
				} else {
					// No emoji check on this branch. Apart from that, the limit and write-back
					// work the same way as the description branch, with the limit at 15.
					qqContent = editable.toString();
					qqStartSelection = v.getSelectionStart();
					qqEndSelection = v.getSelectionEnd();			
					int len = qqContent.length();
					if (len > 15) {
						cn.com.pc.framwork.utils.app.ToastUtils.showShort(QQGroupActivity.this, "Q群号码不可超过15个字");
						editable.delete(qqStartSelection-1, qqEndSelection);
						v.setText(editable);
						v.setSelection(qqContent.length());
					}
					qqGroups.get(mPosition).setQq(editable.toString());
					if (len == 0) {
						hasEmpty = true;
					} else {
						hasEmpty = false;
					}

				}	
			}
		}
	}
}
