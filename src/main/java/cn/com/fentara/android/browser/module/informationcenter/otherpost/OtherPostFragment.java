/*
 * Shows one kind of forum post for the account with the given id, chosen by the type argument
 * ("post", "excellent" or "travel"), in a pull-to-refresh list with paging. On creation it fetches
 * the account for that id, and only that fetch's success callback stores the session id and loads
 * page 1. Each request builds a paged URL and sends either a GET with a Cookie entry or a POST
 * with a filter, depending on type. The JSON reply is parsed by getDataFromJson into a PostResult
 * and merged by setData into the list shared with the adapter. setData also decides whether
 * further pages can be loaded.
 */
package cn.com.fentara.android.browser.module.informationcenter.otherpost;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.OtherAccountUtil;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 他人中心——主帖、精华贴、游记的帖子
 */
public class OtherPostFragment extends BaseFragment {

	public static final int MESSAGE_LISTVIEW_GET_DATA = 0;
	private PullToRefreshListView listView;
	private OtherPostAdapter adapter;
	private CustomException exception;
	// 请求数据
	private int pageNo;
	/**
	 * Each instance (post, excellent, travel) keeps its own total.
	 */
	private int total;
	/**
	 * The adapter reads this same list object; setData changes it in place, and replacing the
	 * reference would leave the adapter showing the old list.
	 */
	private ArrayList<Posts> data = new ArrayList<Posts>();
	/**
	 * Set by each initData call and read by setData when the reply arrives, to choose between
	 * replacing and appending rows.
	 */
	private boolean isLoadMore = false;
	/**
	 * Rows asked for per request; also the divisor in checkeIfOverPageLimit.
	 */
	private int pageSize = 20;
	private Account account;
	/**
	 * Null until the account fetch succeeds; initData sends nothing while it is null.
	 */
	private String sessionId;
	private String id;
	private String type;
	
	/**
	 * Stores type and id as fragment arguments, which onCreate reads back; initData sends a
	 * request only for the types "post", "excellent" and "travel".
	 */
	public static OtherPostFragment newInstance(String type, String id){
		OtherPostFragment fragment = new OtherPostFragment();
		Bundle args = new Bundle();
		args.putString("type", type);
		args.putString("id", id);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Reply handler shared by the "post" and "travel" requests; the "excellent" request builds its
	 * own handler with the same steps.
	 */
	private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {

		@Override
		public void onFailure(int statusCode, Exception e) {
			exception.loaded();
			listView.stopRefresh(false);
			listView.stopLoadMore();
			// When rows are already listed, the error is shown as a toast so the list stays
			// visible; when the list is empty, it is shown in the exception view.
			if (data.size() > 0) {
				ToastUtils.exceptionToast(getActivity(), e);
			} else {
				ToastUtils.exceptionToastWithView(exception, e);
			}
		}

		@Override
		public void onResponse(Object response, HttpManager.PCResponse pcResponse) {
			// An empty body goes down the failure path, so both list indicators stop and the error
			// is shown.
			if(!TextUtils.isEmpty(pcResponse.getResponse())){
				JSONObject jsonObject = null;
				try {
					// If parsing fails, the failure path stops the list and reports the error.
					jsonObject = new JSONObject(pcResponse.getResponse());
				} catch (JSONException e) {
					e.printStackTrace();
					onFailure(0, e);
					return;
				}
				exception.loaded();
				if(jsonObject != null){
					listView.stopRefresh(true);
					listView.stopLoadMore();
					PostResult result = getDataFromJson(jsonObject);
					if(result != null){
						setData(result);
					}
				}
			} else {
				onFailure(0, new JSONException("empty response"));
			}
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			return null;
		}
	};
	
	/**
	 * 设置数据
	 */
	private void setData(PostResult result) {
		if (result != null) {
			// getNumber turns a missing total into "0" before parsing; with total 0,
			// checkeIfOverPageLimit returns true and load-more is turned off.
			total = Integer.valueOf(getNumber(result.getTotal()));
			ArrayList<Posts> postList = result.getPostList();
			if (postList != null && postList.size() > 0) {
				// A refresh replaces the rows with the new page; a load-more appends the page.
				if (!isLoadMore) {
					data.clear();
					data.addAll(postList);
				} else {
					data.addAll(postList);
				}
				adapter.notifyDataSetChanged();
			} else {
				// An empty page clears old rows on refresh but keeps them on load-more; the
				// no-data view appears only when the list ends up empty.
				if (!isLoadMore) {
					data.clear();
					adapter.notifyDataSetChanged();
				}
				if (data.isEmpty()) {
					exception.showNoDataExceptionView();
				}
			}
			// With total 45 and pageSize 20 there are 3 pages: after pages 1 and 2, load-more
			// stays on and pageNo becomes 2, then 3; after page 3 the check is true and load-more
			// is turned off.
			if (checkeIfOverPageLimit()) {
				// 已经超过分页
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
				// The next page number comes from the reply's pageNo, not the local counter; a
				// reply without pageNo parses as 0, which gives 1.
				pageNo = Integer.valueOf(result.getPageNo()) + 1;
			}
		}
	}
	
	/**
	 * Maps null or empty to "0" so Integer.valueOf has a number to parse.
	 */
	private String getNumber(String number) {
		if (number == null || "".equals(number)) {
			return "0";
		}
		return number;
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be set, as newInstance does; without them this call throws
		// NullPointerException.
		type = getArguments().getString("type");
		id = getArguments().getString("id");
		// Starts the account fetch at creation, before onCreateView runs; the first page is
		// requested only from its success callback.
		getUserInfo();
	}

	private void getUserInfo(){
		OtherAccountUtil.getUserInfor(getActivity(), id, new OtherAccountUtil.GetInforHandler() {
			
			@Override
			public void onSuccess(int current, Account product) {
				account = product;
				// The session id feeds the Cookie entry in initData, and initData(false) then
				// requests page 1.
				sessionId = account.getSessionId();
				initData(false);
			}
			
			@Override
			public void onFailure(Context context, Exception exception) {
				// The outer class name is needed here because the parameter named exception hides
				// the field of the same name.
				OtherPostFragment.this.exception.loaded();
				ToastUtils.exceptionToastWithView(OtherPostFragment.this.exception, exception);
			}
		});
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.app_post_mypost, null);
		initView(view);
		return view;
	}
	
	/**
	 * 加载数据
	 * @param isLoadMore
	 */
	private void initData(boolean isLoadMore) {
		// Stored for setData, which runs when the reply arrives. Only a refresh resets pageNo to
		// 1; a load-more reuses the pageNo that the last setData set.
		this.isLoadMore = isLoadMore;
		if(!isLoadMore) {
			pageNo = 1;
		}
		// Nothing is sent until both id and sessionId are known, so a pull gesture before the
		// account fetch succeeds sends no request.
		if(id != null && sessionId != null){
			String url = UrlBuilder.url(Urls.MY_POST+id).param("pageNo", pageNo).param("pageSize", pageSize).param("maxLength", 20).build();//用于构建请求参数
			// Plain posts: a GET whose map holds a Cookie entry built from the session id when
			// that id is non-empty.
			if(type.compareTo("post") == 0){
				Map<String,String> params = new HashMap<String,String>();
				if(!TextUtils.isEmpty(sessionId))
					params.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE	+ sessionId);
				HttpManager.getInstance().asyncRequest(url, jsonHandler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url,params, null);
			}else if(type.compareTo("excellent") == 0){
				// Picked posts: a POST that passes filter=pick in the last map argument, with no
				// Cookie map, answered by a handler built here.
				Map<String, String> param = new HashMap<String, String>();
				param.put("filter", "pick");
				RequestCallBackHandler callBackHandler = new RequestCallBackHandler() {
					@Override
					public void onResponse(Object response, HttpManager.PCResponse pcResponse) {
						if(!TextUtils.isEmpty(pcResponse.getResponse())){
							JSONObject jsonObject = null;
							try {
								jsonObject = new JSONObject(pcResponse.getResponse());
							} catch (JSONException e) {
								e.printStackTrace();
								onFailure(0, e);
								return;
							}
							exception.loaded();
							if(jsonObject != null){
								listView.stopRefresh(true);
								listView.stopLoadMore();
								PostResult result = getDataFromJson(jsonObject);
								if(result != null){
									setData(result);
								}
							}
						} else {
							onFailure(0, new JSONException("empty response"));
						}
					}
					
					@Override
					public void onFailure(int statusCode, Exception e) {
						// Same failure handling as the shared handler: stop both indicators, then
						// toast or show the error in the view, depending on whether rows exist.
						listView.stopRefresh(false);
						listView.stopLoadMore();
						exception.loaded();
						if(data.size() != 0){
							ToastUtils.exceptionToast(getActivity(), e);
						}else{
							ToastUtils.exceptionToastWithView(exception, e);
						}
					}
					
					@Override
					public Object doInBackground(HttpManager.PCResponse pcResponse) {
						return null;
					}
				};
				HttpManager.getInstance().asyncRequest(url, callBackHandler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url,null, param);
			}else if(type.equals("travel")){
				//自驾游帖子
				Map<String,String> param = new HashMap<String,String>();
				if(!TextUtils.isEmpty(sessionId))
					param.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE+sessionId);
				// Travel posts: a GET with the Cookie map and filter=travel in the last map
				// argument, answered by the shared handler.
				Map<String, String> urlParams = new HashMap<String, String>();
				urlParams.put("filter", "travel");
				HttpManager.getInstance().asyncRequest(url, jsonHandler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url,param,urlParams);
			}
		}
	}
	
	/**
	 * 判断是否全部加载完毕
	 */
	private boolean checkeIfOverPageLimit() {
		// Ceiling of total over pageSize: total 40 gives 2 pages, and total 41 gives 3. Returns
		// true when the page just requested is the last page or beyond it.
		int totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
		if (totalPages <= pageNo) {
			return true;
		}
		return false;
	}
	
	/**
	 * 初始化
	 */
	private void initView(View view) {
		exception = (CustomException) view.findViewById(R.id.exceptionView);
		listView = (PullToRefreshListView) view.findViewById(R.id.listView_post);
		listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		adapter = new OtherPostAdapter(getActivity(), data, type);
		listView.setAdapter(adapter);
		// The tag includes type, so each tab passes its own distinct tag.
		listView.setTimeTag("OtherPostFragment"+type);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstItem, int visibleItemCount,
					int totalItemCount) {
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position is reduced by one before indexing data, so list positions
				// are treated as one ahead of data indices; a post without an id opens nothing.
				String topicId = data.get(position - 1).getId();
				if(topicId != null && !"".equals(topicId)){
					BbsUITools.startPostActivity(getActivity(), topicId);
				}
			}
		});

		exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				// Reload runs the whole chain again, fetching the account before page 1 is
				// requested.
				getUserInfo();
			}
		});
	}
	
	/**
	 * Pull-down requests page 1 and replaces the rows; pull-up requests the stored pageNo and
	 * appends.
	 */
	PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
		@Override
		public void onRefresh() {
			initData(false);
		}

		@Override
		public void onLoadMore() {
			initData(true);
		}
	};
	
	/**
	 * 解析json
	 * @param jsonObject
	 * @return
	 */
	private PostResult getDataFromJson(JSONObject jsonObject){
		// optInt reads missing numbers as 0, and they are stored as strings, so a missing total
		// becomes "0".
		PostResult mPostResult = new PostResult();
		String pageNo = String.valueOf(jsonObject.optInt("pageNo"));
		String pageSize = String.valueOf(jsonObject.optInt("pageSize"));
		String total = String.valueOf(jsonObject.optInt("total"));
		mPostResult.setPageNo(pageNo);
		mPostResult.setPageSize(pageSize);
		mPostResult.setTotal(total);
		ArrayList<Posts> list = new ArrayList<Posts>();
		JSONArray ja = null;
		if(jsonObject != null && !"".equals(jsonObject)){
			ja = jsonObject.optJSONArray("topicList");
		}
		int len = ja != null ? ja.length() : 0;
		for (int i = 0; i < len; i++) {
			Posts posts = new Posts();
			JSONObject json;
			try {
				json = (JSONObject) ja.get(i);
				if(json != null){
					// topicId is read as an int and turned into text, so a missing id becomes "0".
					String pid = String.valueOf(json.optInt("topicId"));
					String title = json.optString("title");
					Long createAt = json.optLong("updateAt");
					// optString gives "" for a missing flag, which the adapter treats as no badge.
					String flag = json.optString("flag");
					int reply = json.optInt("replyCount");
					int view = json.optInt("view");
					String forum = json.optString("forumName");
					//精华帖增加类型
					String topicType = json.optString("topicType");
					String coverImage = json.optString("coverImage");
					posts.setId(pid);
					posts.setTitle(title);
					posts.setCreateAt(createAt);
					posts.setFlag(flag);
					posts.setReplyNum(reply);
					posts.setViewNum(view);
					posts.setTopicType(topicType);
					posts.setCoverImage(coverImage);
					// The forum name is set only when it is non-empty; otherwise it keeps the
					// Posts default.
					if(forum != null && !"".equals(forum)){
						posts.setForumName(forum);
					}
					list.add(posts);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		mPostResult.setPostList(list);
		return mPostResult;
	}
}
