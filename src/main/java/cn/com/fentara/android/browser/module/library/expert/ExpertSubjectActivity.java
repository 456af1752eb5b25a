/*
 * Shows one expert's profile header and a paged list of their articles and videos, loaded from a
 * list endpoint keyed by the expertId intent extra, and lets the user follow, unfollow or share
 * the expert. onCreate builds the views, then loadData builds a page URL and requestData sends it.
 * The shared httploadingListener parses the reply into expertModel and either replaces or extends
 * listSubjectModels, which ExpertSubjectAdapter renders. pageNo, lastPageNo and isLoadMore are
 * shared between loadData and that callback, so a failed load-more can roll the page back. Follow
 * results reach the UI through handler messages, and list scrolling drives the title bar's opacity
 * through slideControl.
 */
package cn.com.fentara.android.browser.module.library.expert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.ExpertSubject;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.NumberUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpertSubjectActivity extends BaseFragmentActivity implements ListScrollDistanceCalculator.ScrollDistanceListener{

	private static final String TAG = ExpertSubjectActivity.class.getSimpleName();
	private static final String SHARE_DEFATLT_TEXT="这个行家说的观点很专业";
	/**
	 * Backing list for ExpertSubjectAdapter; it is rewritten by the response callback and read by
	 * the item click handler, so both must agree on its indexes.
	 */
	ArrayList<ExpertSubject.SubjectModel> listSubjectModels = new ArrayList();
	private RelativeLayout re_back;
	private ImageView iv_share;
	private ImageView iv_back;
	private RelativeLayout ll_concern;
	private TextView tv_title;
	private LayoutInflater inflater;
	private View layoutHeader = null;
	private Context context;
	/**
	 * Stays -1 when the starting intent carries no "expertId" extra, and that -1 is then sent as
	 * the authorId of every request.
	 */
	private int expertId = -1;
	/**
	 * Set true only after a first-page load succeeds with articles while logged in; onResume
	 * reloads page 1 whenever this is still false.
	 */
	private boolean isLoadConcernedState = false;
	/**
	 * Lets onResume skip its reload on the first resume, because onCreate has already started the
	 * first load.
	 */
	private boolean isFirst = true;
	private CustomException exceptionView;

	private RelativeLayout re_tops;

	/**
	 * Runs on the main thread and turns follow results into button swaps: ADD_CONNERN maps to
	 * state 0 (show "followed") and CANCEL_CONNERN maps to state 1 (show "follow").
	 */
	private Handler handler = new Handler (){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case ADD_CONNERN:
				concernVisibileState1(0);
				break;
			case CANCEL_CONNERN:
				concernVisibileState1(1);
				break;
			default:
				break;
			}
		}

	};
	private RelativeLayout re_concern;
	private RelativeLayout re_concerned;

	private RelativeLayout headerView;

	/**
	 * 添加关注用消息
	 */
	public static final int ADD_CONNERN = 1000;

	/**
	 * 取消关注用消息
	 */
	public static final int CANCEL_CONNERN = 1001;
	private int startX=0;
	private int startY=0;
	private int endX=0;
	private int endY=0;
	/**
	 * Cleared when a second pointer goes down and reset on each new ACTION_DOWN.
	 */
	private boolean singleTap = true;
	private boolean isUp=false;

	private PullToRefreshListView lv_subject;
	ExpertSubjectAdapter adapter;
	/**
	 * Last estimated scroll offset in pixels, from listViewScrollY, as used by the title-bar fade.
	 */
	private int scrollY;
	private TextView tv_fan;
	private TextView tv_work;
	private RelativeLayout re_notwork;
	private ImageView iv_photo;
	private TextView tv_name;
	private TextView tv_desc;
	private ExpertSubject expertModel;

	private ListScrollDistanceCalculator listCalculator = new ListScrollDistanceCalculator();
	/**
	 * Scroll distance in pixels at which the title bar becomes fully opaque; onCreate sets it to
	 * 441dp before the first scroll event can arrive.
	 */
	private int DEFAULT_SCROLL_DISTANCE = - 1;
	/**
	 * Records whether the opaque "dark icon" title-bar style is applied, so slideControl swaps
	 * drawables only when the style actually changes.
	 */
	private boolean isALL = false;

	private AdapterView.OnItemClickListener itemExpertdListener = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id){

			Mofang.onExtEvent(ExpertSubjectActivity.this, Config.EXPERT_ARTICLE_CLICK, "event", null, 0, null, null, null);

			// The code treats the first two list positions as rows ahead of the articles, so the
			// data index is position - 2; for example, position 5 opens listSubjectModels.get(3),
			// and taps on positions 0 or 1 do nothing.
			if (position >= 2 && listSubjectModels != null && listSubjectModels.size()>0){
				// Type 22 marks a video entry, matching the adapter's video row type; every other
				// type opens the article screen.
				if (listSubjectModels.get(position - 2).getType() == 22){
					Bundle bundle = new Bundle();
					bundle.putString("id", listSubjectModels.get(position - 2).getArticleId() + "");
					IntentUtils.startActivity(ExpertSubjectActivity.this, ExpertVideoActivity.class, bundle);
				}else{
					Bundle bundle = new Bundle();
					bundle.putString("id", listSubjectModels.get(position - 2).getArticleId() + "");
					IntentUtils.startActivity(ExpertSubjectActivity.this, ArticleActivity.class, bundle);

				}
			}
		}
	};
	private PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener(){
		@Override
		public void onRefresh(){
			// checkWifiChange only shows a toast when offline, so the load below is still
			// attempted either way.
			checkWifiChange();
			// A pull-down always reloads from page 1 and replaces the list.
			loadData(false);
		}

		@Override
		public void onLoadMore(){
			checkWifiChange();
			// Asks for the next page; loadData itself stops early once the server's page count is
			// reached.
			loadData(true);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expert_subject_layout);
		expertId = getIntent().getIntExtra("expertId", -1);
		inflater = LayoutInflater.from(this);
		context = this;
		initView();
		// Converts 441dp to pixels for this screen's density; on a density of 2.0 this gives 882
		// pixels of scroll before the bar is opaque.
		DEFAULT_SCROLL_DISTANCE = DisplayUtils.convertDIP2PX(this,441);
		loadData(false);
	}

	/**
	 * 当前页码
	 */
	private int pageNo = 1;
	private int pageCounter;
	/**
	 * 每页条数
	 */
	private int pageSize = 20;
	private int lastPageNo;
	private String url = "";

	/**
	 * Binds the views, attaches the profile header before the adapter is set, and wires the
	 * scroll, touch, follow, unfollow and reload listeners.
	 */
	private void initView(){

		lv_subject = (PullToRefreshListView) findViewById(R.id.lv_subject);
		exceptionView = (CustomException) findViewById(R.id.exceptionView);
		re_back = (RelativeLayout) findViewById(R.id.re_back);
		re_tops = (RelativeLayout) findViewById(R.id.re_tops);
		ll_concern = (RelativeLayout) findViewById(R.id.ll_concern);
		iv_share = (ImageView) findViewById(R.id.iv_share);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		//初始化头部
		initTopAlpha();
		// The profile header must be added before setAdapter, because header rows are added ahead
		// of the adapter's data.
		addHeadView();
		setListViewDayNight();

		if (adapter == null){
			adapter = new ExpertSubjectAdapter();
		}
		lv_subject.setAdapter(adapter);
		lv_subject.setOnItemClickListener(itemExpertdListener);
		re_concern = (RelativeLayout) findViewById(R.id.re_concern);
		re_concerned = (RelativeLayout) findViewById(R.id.re_concerned);

		lv_subject.setPullLoadEnable(true);
		lv_subject.setPullRefreshEnable(true);
		lv_subject.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);

		lv_subject.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState){
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
				scrollY = listViewScrollY();
				// Fading runs only while item 1 is on top; with item 0 on top the bar is forced
				// fully transparent, and deeper positions keep whatever state slideControl last
				// left.
				if (firstVisibleItem == 1){
					slideControl(scrollY);
				}else if (firstVisibleItem == 0){
					re_tops.getBackground().setAlpha(0);
					tv_title.setTextColor(getResources().getColor(R.color.transparent));
				}
				// While the pull-to-refresh header is expanded (non-zero height), the floating
				// title bar is hidden; it returns once that header collapses to zero height.
				if (lv_subject.getmHeaderView().getHeight() == 0){
					if (re_tops.getVisibility() == View.GONE){
						re_tops.setVisibility(View.VISIBLE);
					}
				}else{
					if (re_tops.getVisibility() == View.VISIBLE){
						re_tops.setVisibility(View.GONE);
					}
				}
			}
		});
		lv_subject.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event){

				// Records the gesture's start and end points; singleTap is cleared when a second
				// finger goes down.
				switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					singleTap = true;
					startX = (int) event.getX();
					startY = (int) event.getY();
					break;
				case MotionEvent.ACTION_POINTER_2_DOWN:
					//第二个手指按下
					singleTap = false;
					break;
				case MotionEvent.ACTION_MOVE:
					endX = (int) event.getX();
					endY = (int) event.getY();
					int disX = startX - endX;
					int disY = startY - endY;
					if (Math.abs(disX) > Math.abs(disY)){
						//左滑
						if (disX > 21){
						}else if (disX < -21){
							//右滑
						}
					}else{
						//上下滑
						if (disY > 1){
						}else if (Math.abs(disX) >= Math.abs(disY)){
						}
					}
					break;
				}
				// Returning false leaves the event unconsumed, so the list still scrolls and
				// delivers item clicks normally.
				return false;
			}
		});
		//关注
		re_concern.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				Mofang.onExtEvent(ExpertSubjectActivity.this, Config.EXPERT_FOLLOW_CLICK, "event", null, 0, null, null, null);
				// Following needs a network connection and a logged-in account; without a login
				// the user is sent to the login screen with this class and a "support" flag, so
				// that screen can come back here.
				if (NetworkUtils.isNetworkAvailable(ExpertSubjectActivity.this)){
					if (!AccountUtils.isLogin(ExpertSubjectActivity.this)){
						Class clazz = ExpertSubjectActivity.this.getClass();
						Bundle bundle = new Bundle();
						bundle.putBoolean("support", true);
						IntentUtils.startLogingActivity(ExpertSubjectActivity.this, clazz, bundle);
					}else if(DalbeliaBrowser.isDalbelia&&DalbeliaBrowser.hadBind==0&&(AccountUtils.isPcLogin(ExpertSubjectActivity.this))){
						Intent intent=new Intent(ExpertSubjectActivity.this,PostValidateActivity.class);
						ExpertSubjectActivity.this.startActivityForResult(intent, 112);
					}else{
						addConcerned(expertId);
					}
				}else{
					ToastUtils.show(ExpertSubjectActivity.this, "网络异常", 1000);
				}
			}
		});
		//已关注状态下取消关注
		re_concerned.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				if (NetworkUtils.isNetworkAvailable(ExpertSubjectActivity.this)){
					if (!AccountUtils.isLogin(ExpertSubjectActivity.this)){
						Class clazz = ExpertSubjectActivity.this.getClass();
						Bundle bundle = new Bundle();
						bundle.putBoolean("support", true);
						IntentUtils.startLogingActivity(ExpertSubjectActivity.this, clazz, bundle);
					}else if(DalbeliaBrowser.isDalbelia&&DalbeliaBrowser.hadBind==0&&(AccountUtils.isPcLogin(ExpertSubjectActivity.this))){
						Intent intent=new Intent(ExpertSubjectActivity.this,PostValidateActivity.class);
						ExpertSubjectActivity.this.startActivityForResult(intent, 112);
					}else{
						// The confirm label sits on the dialog's negative button and is the one
						// that performs the unfollow; the positive button only closes the dialog.
						new NormalDialog.Builder(ExpertSubjectActivity.this)
						.setMessage("确定取消关注该行家号？")
						.setNegativeButton("确定", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which){
								dialog.dismiss();
								cancelConcerned(expertId);
							}
						}).setPositiveButton("取消", new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog, int which){
								dialog.dismiss();
							}
						}).create().show();
					}
				}else{
					ToastUtils.show(ExpertSubjectActivity.this, "网络异常", 1000);
				}
			}
		});
		// Tapping the error view retries from page 1.
		exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener(){
			@Override
			public void reLoad(){
				loadData(false);
			}
		});
	}

	/**
	 * Starts the title bar fully transparent; the scroll handling then raises its alpha.
	 */
	private void initTopAlpha(){
		re_tops.getBackground().setAlpha(0);
	}

	//标题栏处理
	private void slideControl(int slideScrollInstance) {
		float scrollh = slideScrollInstance;
		float headerh = DEFAULT_SCROLL_DISTANCE;
		//所占百分比
		float f = scrollh / headerh;
		if (f <= 1)
		{
			Drawable d = re_tops.getBackground();
			int alpha = (int) (255 * f);
			d.setAlpha(alpha);
			tv_title.setTextColor(Color.argb(alpha,51, 51, 51));
			// When coming back from the opaque style, the light icons and the background colour
			// are restored once, and isALL is then cleared.
			if (isALL) {
				iv_back.setBackgroundResource(R.drawable.back_arrow);
				iv_share.setBackgroundResource(R.drawable.app_share_icon);
				re_tops.setBackgroundColor(getResources().getColor(R.color.expert_main_bg));
			}
			isALL = false;
			tv_title.setTextSize(16);

		} else if (f <= 0)
		{
			re_tops.getBackground().setAlpha(0);
			tv_title.setTextColor(getResources().getColor(R.color.transparent));
		} else {
			tv_title.setVisibility(View.VISIBLE);
			re_tops.getBackground().setAlpha(255);
			tv_title.setTextColor(0xff333333);
			// The opaque style's drawables and text size are applied only on the transition into
			// that style, not on every scroll event.
			if (!isALL) {
				re_tops.setBackgroundColor(getResources().getColor(R.color.expert_main_bg));
				iv_back.setBackgroundResource(R.drawable.black_back_arrow);
				iv_share.setBackgroundResource(R.drawable.black_app_share_icon);
				tv_title.setTextSize(18);
			}
			isALL = true;
		}
	}

	@Override
	public void onScrollDistanceChanged(int distanceX, int distanceY) {
		//控制标题栏的变化
		slideControl(distanceY);
	}

	/**
	 * Estimates the scroll offset by assuming every row is as tall as the first visible child; for
	 * example, first visible position 1, a child top of -30 and a height of 200 give 30 + 200 =
	 * 230. It returns 0 when the list has no children yet.
	 */
	private int listViewScrollY(){
		View firstChild = lv_subject.getChildAt(0);
		if (firstChild == null){
			return 0;
		}
		int firstVisibleItem = lv_subject.getFirstVisiblePosition();
		return - firstChild.getTop() + firstVisibleItem * firstChild.getHeight();
	}

	private void addHeadView(){
		// The inflated header is wrapped in a RelativeLayout, and that wrapper is what the list
		// holds as its header.
		headerView = new RelativeLayout(this);
		headerView.addView(getHeaderView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		lv_subject.addHeaderView(headerView);
	}

	private View getHeaderView(){
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Stores the inflated header in layoutHeader, which headInitView needs to look up the
		// profile views.
		layoutHeader = inflater.inflate(R.layout.ll_expert_subject, null);
		headInitView();
		return layoutHeader;
	}

	private void headInitView(){
		re_notwork = (RelativeLayout) layoutHeader.findViewById(R.id.re_notwork);
		iv_photo = (CircularImage) layoutHeader.findViewById(R.id.iv_photo);
		tv_name = (TextView) layoutHeader.findViewById(R.id.tv_name);
		tv_fan = (TextView) layoutHeader.findViewById(R.id.tv_fan);
		tv_work = (TextView) layoutHeader.findViewById(R.id.tv_work);
		tv_desc = (TextView) layoutHeader.findViewById(R.id.tv_desc);
		// setTopDisplay also wires the back and share buttons of the title bar, even though those
		// belong to the activity layout rather than the header.
		setTopDisplay();
	}

	/**
	 * Only shows an offline toast; its return leaves this method and does not stop the caller.
	 */
	private void checkWifiChange(){
		if (! NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.show(this, "网络异常，请检查网络", 1000);
			return;
		}
	}

	private void setListViewDayNight(){
		ColorDrawable color= new ColorDrawable(getResources().getColor(R.color.expert_main_listdiver));
		lv_subject.setBackgroundColor(getResources().getColor(R.color.expert_main_bg));
		lv_subject.setDivider(color);
		lv_subject.setDividerHeight(DisplayUtils.convertDIP2PX(this, 1));


	}

	/**
	 * Hides the row dividers by setting their height to zero, and restores them to 1dp.
	 */
	private void setListViewDividerVisileOr(boolean state){
		if (state){
			lv_subject.setDividerHeight(DisplayUtils.convertDIP2PX(this, 1));
		}else{
			lv_subject.setDividerHeight(DisplayUtils.convertDIP2PX(this, 0));
		}
	}

	private void setTopDisplay(){
		re_back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				finish();
			}
		});
		iv_share.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				Mofang.onExtEvent(ExpertSubjectActivity.this, Config.EXPERT_SHARE_CLICK, "event", null, 0, null, null, null);
				shareWeibo();
			}
		});
	}

	/**
	 * Requires expertModel to be set, so it is only reached from displaySubject after a parsed
	 * response; state 1 means the user already follows the expert, and a logged-out user always
	 * sees the follow button.
	 */
	private void concernVisibileState(){
		//数据请求成功后
		if (AccountUtils.isLogin(ExpertSubjectActivity.this)){
			if (expertModel.getState() == 1){
				re_concern.setVisibility(View.INVISIBLE);
				re_concerned.setVisibility(View.VISIBLE);
			}else{
				re_concern.setVisibility(View.VISIBLE);
				re_concerned.setVisibility(View.INVISIBLE);
			}
		}else{
			re_concern.setVisibility(View.VISIBLE);
			re_concerned.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * State 0 shows the "followed" button and any other value shows the "follow" button.
	 */
	private void concernVisibileState1(int state){
		if (state == 0){
			re_concern.setVisibility(View.INVISIBLE);
			re_concerned.setVisibility(View.VISIBLE);
		}else{
			re_concern.setVisibility(View.VISIBLE);
			re_concerned.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Only hides the empty-works area once articles exist; nothing here makes it visible again.
	 */
	private void notWorkAreaVisibileState(){
		if (listSubjectModels != null && listSubjectModels.size() > 0){
			re_notwork.setVisibility(View.GONE);
		}
	}


	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void onStop(){
		super.onStop();
	}

	@Override
	protected void onResume(){
		super.onResume();

		// Reloads page 1 on every resume after the first, unless a logged-in load already fetched
		// articles; this refreshes the follow state once the user comes back, for example after
		// logging in.
		if (!isLoadConcernedState && ! isFirst){
			loadData(false);
		}
		isFirst = false;
		Mofang.onExtEvent(this, Config.EXPERT_SUBJECT, "page", null, 0, null, null, null);
	}

	@Override
	protected void onPause(){
		super.onPause();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	/**
	 * Builds the page request: it adds the session cookie when logged in and saves the current
	 * page in lastPageNo so a failed load-more can restore it. Load-more stops without a request
	 * once pageCounter <= pageNo. For example, with a page count of 3 and pageNo at 3 the list
	 * reports no more, while at pageNo 2 it requests page 3. Before any response pageCounter is 0,
	 * so load-more also stops.
	 */
	private void loadData(boolean isMore){
		Map<String, String> headers = null;
		if (AccountUtils.isLogin(this)){
			String sessionID = AccountUtils.getLoginAccount(this).getSessionId();
			headers = new HashMap<String, String>();
			headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);
		}
		// The response callback reads this shared flag to decide between replacing the list and
		// appending to it.
		isLoadMore = isMore;
		lastPageNo = pageNo;
		if (isMore){
			if (expertModel !=null) {
				pageCounter = expertModel.getPageCount();
			}
			if (pageCounter <= pageNo){
				lv_subject.hasNoMore();
				return;
			}
			pageNo++;
		}else {
			pageNo = 1;
		}
		url = UrlBuilder.url(Urls.EXPERT_SUBJECT_LIST)
		.param("v", "5.10.0")
		.param("pageNo", pageNo)
		.param("pageSize", pageSize)
		.param("authorId", expertId)
		.build();
		requestData(url, isMore, headers);
	}

	private void requestData(String url, boolean more, Map<String, String> headers){
		// Sends a GET whose callback is the shared httploadingListener; the more flag is not used
		// here, because the callback reads isLoadMore.
		HttpManager.getInstance().asyncRequest(url, httploadingListener, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, headers, null);
	}

	private RequestCallBackHandler httploadingListener = new RequestCallBackHandler(){

		@Override
		public void onFailure(int i, Exception e){

			exceptionView.loaded();
			stopLoad(false);
			isLoadConcernedState = false;
			// Only a failed load-more rolls the page back, so the next load-more asks for the same
			// page again; a failed refresh leaves pageNo at 1.
			if (isLoadMore){
				pageNo = lastPageNo;
			}
			ToastUtils.exceptionToastWithView(exceptionView, e);
		}

		@Override
		public void onResponse(Object o, HttpManager.PCResponse pcResponse){

			// The loading indicators are stopped before parsing; a JSON error then calls stopLoad
			// again with false.
			stopLoad(true);
			if (! TextUtils.isEmpty(pcResponse.getResponse())){
				try{
					JSONObject rootJson = new JSONObject(pcResponse.getResponse());
					exceptionView.loaded();
					expertModel = Json4Object.fromJson(rootJson, ExpertSubject.class);
					tv_title.setText(expertModel.getName());
					// A refresh clears and refills the list and redraws the profile header; a
					// load-more only appends the new page's articles and leaves the header
					// unchanged.
					if (! isLoadMore){
						listSubjectModels.clear();
						ArrayList<ExpertSubject.SubjectModel> listModels = expertModel.getArticleList();
						if (listModels != null && listModels.size() > 0){
							listSubjectModels.addAll(listModels);
							if (AccountUtils.isLogin(ExpertSubjectActivity.this)){
								isLoadConcernedState = true;
							}
						}
						displaySubject();
					}else{
						for (ExpertSubject.SubjectModel item : expertModel.getArticleList()){
							listSubjectModels.add(item);
						}
					}
					if (adapter != null){
						adapter.notifyDataSetChanged();
					}
				}catch(JSONException e){
					e.printStackTrace();
					stopLoad(false);
				}
			}
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse){

			return null;
		}
	};
	private boolean isLoadMore;

	/**
	 * Fills the profile header from expertModel; fan and work counts of 10000 or more are shown
	 * divided by 10000 with a 万 suffix, so a count of 25000 is formatted from 2.5.
	 */
	private void displaySubject(){
		tv_name.setText(expertModel.getName());
		tv_fan.setText("粉丝 " + expertModel.getFanCount());
		tv_work.setText("作品 " + expertModel.getWorkCount());
		if (expertModel.getFanCount() >= 10000){
			tv_fan.setText("粉丝 " + NumberUtils.DecimalFormatTwo(expertModel.getFanCount() / 10000.0) + "万");
		}
		if (expertModel.getWorkCount() >= 10000){
			tv_work.setText("作品 " + NumberUtils.DecimalFormatTwo(expertModel.getWorkCount() / 10000.0) + "万");
		}
		tv_desc.setText(expertModel.getDesc());
		ImageLoader.load(expertModel.getIcon(), iv_photo, R.drawable.app_user_icon_bg, R.drawable.app_user_icon_bg, null);
		// With no articles the row dividers are set to zero height so the empty list shows no
		// lines.
		if (listSubjectModels.size() == 0){
			setListViewDividerVisileOr(false);
		}else{
			setListViewDividerVisileOr(true);
		}
		notWorkAreaVisibileState();
		concernVisibileState();
	}

	/**
	 * Ends both the pull-to-refresh and the load-more indicators, whichever one started the
	 * request.
	 */
	private void stopLoad(boolean isSuccess){
		lv_subject.stopRefresh(isSuccess);
		lv_subject.stopLoadMore();
	}

	/**
	 * Sharing needs a network connection and a loaded expertModel; otherwise it only shows a
	 * toast.
	 */
	public void shareWeibo(){

		//if current network is not support, then give user hints and return
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())){
			ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
			return;
		}

		if (expertModel == null){
			ToastUtils.show(this,"正在加载中,请稍后再试.", Toast.LENGTH_SHORT);
			return;
		}

		showWeibo();

	}

	/**
	 * These share texts are fields, so when a profile has no share URL the values from an earlier
	 * share, or the initial empty strings, are used.
	 */
	private String tittle = "";
	private String hideContent = "";
	private String qqWeibohide = "";

	public void showWeibo(){
		MFSnsShareContent content = new MFSnsShareContentDecoration(this);
		if (! TextUtils.isEmpty(expertModel.getName())){
			// Removes the first bracketed segment from the name, for example "[Tag]Name" becomes
			// "Name"; a name with no brackets is kept as it is.
			tittle = expertModel.getName().replaceFirst("\\[[^\\[]+\\]", "");
		}
		//分享标题
		content.setTitle(tittle);

		String schema = getResources().getString(R.string.fentara_app_schema);
		if (! TextUtils.isEmpty(expertModel.getShareUrl())){
			hideContent = getString(R.string.fentara_topic) + expertModel.getShareUrl() + "，下载地址：http://www1.carnews.example/mobile/download.html";
			qqWeibohide = "https://api.techportal.example/v3/cms/rewrite?u=" + expertModel.getShareUrl() + "&w=" + schema + "://information-article/" + expertId + " " + getString(R.string.fentara_topic) + "，下载地址：http://www1.carnews.example/mobile/download.html";
			content.setUrl(expertModel.getShareUrl());
		}
		if (! TextUtils.isEmpty(expertModel.getShareUrl())){
			content.setWapUrl(expertModel.getShareUrl());
		}else{
			content.setWapUrl(expertModel.getShareUrl());
		}

		// An icon that is empty or the literal text "null" falls back to a fixed default image.
		if (! TextUtils.isEmpty(expertModel.getIcon()) && ! expertModel.getIcon().equalsIgnoreCase("null")){
			content.setImage(expertModel.getIcon());
		}else{
			content.setImage("https://www1.carnews.example/app/84.jpg?20150923");
		}
		//分享文字
		content.setContent(tittle);
		content.setHideContent(hideContent);
		content.setQqWeiboHideContent(qqWeibohide);
		//分享摘要
		if (! TextUtils.isEmpty(expertModel.getDesc())){
			try{
				// Keeps the first 19 characters of the description; a shorter description makes
				// substring throw, and the catch then uses the whole text. For example, a
				// 30-character description is cut to 19, while a 10-character one is used in full.
				content.setDescription(expertModel.getDesc().substring(0, 19));
			}catch(Exception e){
				content.setDescription(expertModel.getDesc());
			}
		}else{
			content.setDescription(SHARE_DEFATLT_TEXT);
		}

		MFSnsShareAdapterListener listener = new MFSnsShareAdapterListener(
				"文章页-分享页面",
				expertModel.getShareUrl()
		);
		MFSnsService.shareOri(ExpertSubjectActivity.this, content, new MFSnsShareExceptDesc(), listener, null, null);
	}

	/**
	 * 添加关注 toAuthorId:int
	 */
	private void addConcerned(int toAuthorId){
		String url = UrlBuilder.url(Urls.EXPERT_ADD_CONCERNED).param("authorId", toAuthorId).build();
		String sessionID = AccountUtils.getLoginAccount(ExpertSubjectActivity.this).getSessionId();
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);

		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(){

			@Override
			public void onFailure(int i, Exception e){

				ToastUtils.show(ExpertSubjectActivity.this, "关注失败", 1000);
			}

			@Override
			public void onResponse(Object o, HttpManager.PCResponse pcResponse){

				if (! TextUtils.isEmpty(pcResponse.getResponse())){
					try{
						JSONObject responseJson = new JSONObject(pcResponse.getResponse());

						int code = responseJson.optInt("code");
						String message = responseJson.optString("message");
						// The server's message is shown whatever the result, and only code 0
						// counts as success and switches the buttons to "followed".
						ToastUtils.show(ExpertSubjectActivity.this, message, 1000);
						if (code == 0){
							handler.sendEmptyMessage(1000);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse){

				return null;
			}
		}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, null);
	}

	/**
	 * 取消关注 toAuthorId:int
	 */
	private void cancelConcerned(int toAuthorId){
		String url = UrlBuilder.url(Urls.EXPERT_CANCEL_CONCERNED).param("authorId", toAuthorId).build();
		String sessionID = AccountUtils.getLoginAccount(ExpertSubjectActivity.this).getSessionId();
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionID);
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(){

			@Override
			public void onFailure(int i, Exception e){

				ToastUtils.show(ExpertSubjectActivity.this, "取消关注失败", 1000);
			}

			@Override
			public void onResponse(Object o, HttpManager.PCResponse pcResponse){

				if (! TextUtils.isEmpty(pcResponse.getResponse())){
					try{
						JSONObject responseJson = new JSONObject(pcResponse.getResponse());
						int code = responseJson.optInt("code");
						String message = responseJson.optString("message");
						ToastUtils.show(ExpertSubjectActivity.this, message, 1000);
						if (code == 0){
							handler.sendEmptyMessage(1001);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse){

				return null;
			}
		}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, null);
	}
	/**
	 * Renders listSubjectModels with two row layouts, video for type 22 and article otherwise, and
	 * sends a view event for each item's detail URL.
	 */
	class ExpertSubjectAdapter extends BaseAdapter{

		/**
		 * Report URLs already sent; an event is sent only the first time an item's URL is bound,
		 * for as long as this adapter exists.
		 */
		private List<String> hasViewData;

		public ExpertSubjectAdapter(){
			hasViewData = new ArrayList<>();
		}

		class ViewHolder{
			ImageView iv_image;
			TextView tv_title;
			TextView tv_date;
		}

		class VideoHolder{
			ImageView image;
			TextView title;
			TextView message1;
			TextView message2;
			TextView type;
			TextView time;
		}

		@Override
		public int getItemViewType(int position){
			if (listSubjectModels.get(position).getType() == 22){
				return 1;
			}
			return super.getItemViewType(position);
		}

		@Override
		public int getCount(){

			return listSubjectModels.size();
		}

		@Override
		public Object getItem(int i){

			return listSubjectModels.get(i);
		}

		@Override
		public long getItemId(int i){

			// The row ID is simply the position, so it is not stable across refreshes.
			return i;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup viewGroup){

			ViewHolder holder_2 = null;
			VideoHolder holder_3 = null;
			final ExpertSubject.SubjectModel model = listSubjectModels.get(i);
			String reportUrl;
			if(model.getType() == 22){
				reportUrl = "https://api.carnews.example/xsp/s/auto/info/nocache/hj/hjVideoDetail.xsp?articleId=" + model.getArticleId();
			}else{
				reportUrl = "https://api.carnews.example/xsp/s/auto/info/nocache/hj/articles.xsp?articleId=" + model.getArticleId();
			}
			if(!hasViewData.contains(reportUrl)) {
				Mofang.onExtEvent(viewGroup.getContext(), 12363, "event", reportUrl, 0, null, null, "uid=" + Env.deviceId);
				hasViewData.add(reportUrl);
			}
			if (getItemViewType(i) == 1){
				// A recycled row is reused only when its tag is not an article holder; otherwise
				// the video layout is inflated again.
				if (convertView != null && ! (convertView.getTag() instanceof ViewHolder)){
					holder_3 = (VideoHolder) convertView.getTag();
				}else{
					convertView = inflater.inflate(R.layout.recommand_view_3, null, false);
					holder_3 = new VideoHolder();
					holder_3.image = (ImageView) convertView.findViewById(R.id.image);
					holder_3.title = (TextView) convertView.findViewById(R.id.title);
					holder_3.message1 = (TextView) convertView.findViewById(R.id.message1);
					holder_3.message2 = (TextView) convertView.findViewById(R.id.message2);
					holder_3.type = (TextView) convertView.findViewById(R.id.type);
					holder_3.time = (TextView) convertView.findViewById(R.id.time);
					convertView.setTag(holder_3);
				}
				RecommandUtil.loadImageRoundConner(model.getCover(), holder_3.image, R.drawable.app_thumb_default_640_330_night);
				holder_3.title.setText(model.getTitle());
				// Shows the view count through RecommandUtil with style 3, and the separate type
				// label is hidden for these rows.
				RecommandUtil.setMessage1(holder_3.message1, 3, model.getViewCount() + "");
				holder_3.message2.setText(model.getPubDate());
				holder_3.type.setVisibility(View.GONE);
				holder_3.time.setText(model.getDurationSimple());
				return convertView;

			}else{
				// The reverse check: a row tagged with a video holder is not reused, and a fresh
				// article row is inflated instead.
				if (convertView != null && ! (convertView.getTag() instanceof VideoHolder)){
					holder_2 = (ViewHolder) convertView.getTag();
				}else{
					holder_2 = new ViewHolder();
					convertView = inflater.inflate(R.layout.expert_subject_item, null, false);
					holder_2.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
					holder_2.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
					holder_2.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
					convertView.setTag(holder_2);

				}

				holder_2.tv_title.setTextColor(ExpertSubjectActivity.this.context.getResources().getColor(R.color.c_333333));
				holder_2.tv_date.setTextColor(ExpertSubjectActivity.this.context.getResources().getColor(R.color.c_AAAAAA));
				holder_2.tv_title.setText(listSubjectModels.get(i).getTitle());
				// The creation time is formatted by TimeUtils for display, and the cover is loaded
				// with rounded corners and an 80x60 placeholder.
				holder_2.tv_date.setText(TimeUtils.getExpertArticleTime(listSubjectModels.get(i).getCreateAt()));
				RecommandUtil.loadImageRoundConner(listSubjectModels.get(i).getCoverPic(), holder_2.iv_image, R.drawable.app_thumb_default_80_60);
				return convertView;

			}


		}
	}
}
