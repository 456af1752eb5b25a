/*
 * Loads and shows one paged list of accounts: those the user follows, or those following the user,
 * chosen by the "type" argument ("friend" or "fans"). Each load runs in order. initData requests a
 * page, and jsonHandler parses it into friendResult. getFriendState then asks for the follow
 * status of each listed account. friendsStateHandler marks mutual follows, drops unfollowed
 * entries and calls setData, which merges the page into data, the same list the adapter draws.
 * pageNo, isLoadMore, tempData and friendResult carry state between these steps, so a request and
 * its callbacks depend on that order.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfriend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*************************************
 * 
 * <关注> <粉丝>
 * 
 ******************************************/
public class MyFriendFragment extends BaseFragment {
	public static final int MESSAGE_LISTVIEW_GET_DATA = 0;
	private final ArrayList<Friend> data = new ArrayList<Friend>();
	private MyFriendAdapter adapter;
	private String type;
	/**
	 * Static, so the follow and fan fragments write one shared value. getDataFromJson and setData
	 * each overwrite it from the page just received.
	 */
	private static int total;
	private int pageCount;
	private PullToRefreshListView listView;
	/**
	 * Rows of the latest page: getFriendState fills it, friendsStateHandler edits it, and setData
	 * appends it to data.
	 */
	private ArrayList<Friend> tempData = new ArrayList<Friend>();

	/**
	 * Set by initData so the callbacks know whether the page replaces data or is appended to it.
	 */
	private boolean isLoadMore = false;
	private int pageNo = 1;
	private int pageSize = 20;

	private CustomException exception;
	private LinearLayout noFriend;
	private LinearLayout noFans;
	
	private FriendResult friendResult;

	public static MyFriendFragment newInstance(String type) {
		MyFriendFragment f = new MyFriendFragment();

		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initData, setData and the adapter all read this value; initData builds a URL only for
		// friend or fans.
		type = getArguments().getString("type");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.app_my_friend_attention, null);
		initView(view);
		return view;
	}

	private RequestCallBackHandler jsonHandler =  new RequestCallBackHandler() {
		
		@Override
		public void onFailure(int errorCode, Exception e) {
			// A failed load-more undoes the increment from onLoadMore, so the next pull asks for
			// the same page. For example, pageNo goes from 1 to 2, the request fails, and pageNo
			// is set back to 1.
			if (isLoadMore && pageNo > 1) {
				pageNo--;
			}
			listView.stopRefresh(false);
			listView.stopLoadMore();
			exception.loaded();
			// If rows are already shown, the list stays visible; only an empty list is hidden and
			// replaced by the error view.
			if (data != null && data.size() > 0) {
				listView.setVisibility(View.VISIBLE);
			} else {
				listView.setVisibility(View.GONE);
				ToastUtils.exceptionToastWithView(exception, e);
			}
			noFans.setVisibility(View.GONE);
			noFriend.setVisibility(View.GONE);
			// The network toast shows on every failure, including a JSON parse error routed here
			// from onResponse.
			ToastUtils.showNetworkException(getActivity());
		}
		
		@Override
		public void onResponse(Object tag, HttpManager.PCResponse response) {
			String JsonStr = response.getResponse();
			// An empty body is ignored: the refresh indicators are not stopped and no failure is
			// reported.
			if(!TextUtils.isEmpty(JsonStr)){
				JSONObject object = null;
				try {
					object = new JSONObject(JsonStr);
				} catch (JSONException e) {
					e.printStackTrace();
					onFailure(0, e);
				}
				exception.loaded();
				// Only a parsed response goes on to the state request. An unparsed one is handled
				// as a failure.
				if (object != null) {
					listView.setVisibility(View.VISIBLE);
					listView.stopRefresh(true);
					listView.stopLoadMore();
					
					// friendResult must be set before getFriendState runs, because it reads that
					// result's friend list and friendsStateHandler later passes it to setData.
					friendResult = getDataFromJson(object);
					
					getFriendState();
				}
			}
			
		}
		
		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			return null;
		}
	};
	
	/**
	 * 获取好友状态（是否互相关注）
	 */
	private void getFriendState() {
		// Sends the ids of the page just parsed to the state service and leaves merging to
		// friendsStateHandler. With no logged-in account it returns without a request, and that
		// page never reaches setData.
		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.FRIENDS_STATE);
		builder.param("act", "getNum");
		
		// 获取好友id列表
		tempData = friendResult.getFriendList();
		if(tempData.size() < 0){
			return;
		}
		
		// Joins the ids with commas and then drops the trailing one: ids 12 and 34 build "12,34,"
		// and then "12,34".
		StringBuffer accountIds = new StringBuffer();
		for (Friend fd : tempData) {
			accountIds.append(fd.getId());
			accountIds.append(",");
		}
		if(accountIds.length() > 0){
			accountIds.deleteCharAt(accountIds.length() - 1);
		}
		builder.param("accountIds", accountIds.toString());
		
		Account account = AccountUtils.getLoginAccount(getActivity());
		if (account == null) {
			return;
		}
		// The session id is added only when it is non-empty.
		if (!TextUtils.isEmpty(account.getSessionId())) {
			builder.param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, account.getSessionId());
		}
		String url = builder.build();
		HttpManager.getInstance().asyncRequest(url, friendsStateHandler, 
				HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);
	}
	
	
	private RequestCallBackHandler friendsStateHandler = new RequestCallBackHandler() {
		
		@Override
		public void onResponse(Object tag, HttpManager.PCResponse response) {
			String JsonStr = response.getResponse();
			if(!TextUtils.isEmpty(JsonStr)){
				JSONObject object = null;
				try {
					object = new JSONObject(JsonStr);
				} catch (JSONException e) {
					e.printStackTrace();
					onFailure(0, e);
					return;
				}
				try {
					for (int i = 0; i < tempData.size(); i++){
						// The state response is an object keyed by account id. getJSONObject
						// throws for a missing id, which ends the loop at the catch below; later
						// rows stay unmarked and earlier changes are kept.
						JSONObject obj = object.getJSONObject(tempData.get(i).getId());
						String status = obj.optString("status");   // 好友状态: 0未关注, 3 互相关注
						if(status.equals("3")){
							// 互相关注
							tempData.get(i).setMutualFocus(true);
						}else if(status.equals("0")){
							// 未关注
							tempData.remove(i);  //  去掉未关注的
							// Stepping back stops the next entry, which has shifted into index i,
							// from being skipped. With [A, B, C] and B unfollowed, B is removed at
							// index 1, and the loop then visits C at index 1.
							i--;
						}
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Runs even after a state-parse error above, so the page still shows with whatever
				// marking was done.
				if(friendResult != null){
					setData(friendResult);
				}
				exception.loaded();
			}
			
		}
		
		@Override
		public void onFailure(int errorCode, Exception error) {
			// Uses jsonHandler's failure handling, including the pageNo rollback for a failed
			// load-more.
			jsonHandler.onFailure(errorCode, error);
			
		}
		
		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			return null;
		}
	};

	/**
	 * Builds the list request for the current pageNo and pageSize; act is findFocus for the friend
	 * type and findFocusBy for fans. With no logged-in account, or a null user id or session id,
	 * it returns without a request, and the refresh indicators are left as they are.
	 */
	private void initData(boolean isLoaddMore) {
		this.isLoadMore = isLoaddMore;
		Account account = AccountUtils.getLoginAccount(getActivity());
		if (account == null) {
			return;
		}
		String userId = account.getUserId();// accountId
		String sessionId = account.getSessionId();

		if (userId == null || sessionId == null) {
			return;
		}
		String url = null;
		if (type.compareTo("friend") == 0) {
			// The time parameter carries the current milliseconds, so each request URL differs
			// from the last.
			url = UrlBuilder.url(Urls.MY_FRIEND)
					.param("req_enc", "UTF-8")
					.param("resp_enc", "utf-8")
					.param("accountId", userId)
					.param("act", "findFocus")
					.param("pageNo", pageNo)
					.param("pageSize", pageSize)
					.param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, sessionId)
					.param("time", System.currentTimeMillis()).build();
		} else if (type.compareTo("fans") == 0) {
			url = UrlBuilder.url(Urls.MY_FRIEND)
					.param("req_enc", "UTF-8")
					.param("resp_enc", "utf-8")
					.param("accountId", userId)
					.param("act", "findFocusBy")
					.param("pageNo", pageNo)
					.param("pageSize", pageSize)
					.param(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, sessionId)
					.param("time", System.currentTimeMillis()).build();
		}
		HttpManager.getInstance().asyncRequest(url, jsonHandler, 
				HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);
	}

	private void setData(FriendResult result) {
		if (result != null) {
			// getNumber turns a null or empty total into "0" so that Integer.valueOf does not
			// throw.
			total = Integer.valueOf(getNumber(result.getTotal()));
			// For example, a total of 45 with pageSize 20 gives 45 / 20 + 1 = 3.
			pageCount =  (total / pageSize) + 1;

			// A refresh replaces the list; a load-more page is appended.
			if (!isLoadMore) {// 不是加载更多
				data.clear();
			}
			
			if (tempData != null && tempData.size() > 0) {
				data.addAll(tempData);
				noFans.setVisibility(View.GONE);
				noFriend.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
				// Turns load-more off once enough rows are held. With total 25, the 20 rows after
				// page 1 keep it on, and the 25 rows after page 2 turn it off.
				if (data.size() >= total) {
					listView.setPullLoadEnable(false);
				} else {
					listView.setPullLoadEnable(true);
				}
			}
			
			// An empty result shows the empty layout for this fragment's type and hides the list.
			if (data == null || data.size() <= 0) {
				if (type.compareTo("friend") == 0) {
					noFriend.setVisibility(View.VISIBLE);
					noFans.setVisibility(View.GONE);
				} else {
					noFans.setVisibility(View.VISIBLE);
					noFriend.setVisibility(View.GONE);
				}
				listView.setVisibility(View.GONE);
			}

		}
		
	}

	private String getNumber(String data) {
		return (data == null || "".equals(data)) ? "0" : data;
	}

	private void initView(View view) {
		exception = (CustomException) view.findViewById(R.id.exceptionView);
		
		noFriend = (LinearLayout) view.findViewById(R.id.nofriend_layout);
		noFans = (LinearLayout) view.findViewById(R.id.nofans_layout);
		listView = (PullToRefreshListView) view.findViewById(R.id.attention_listview);
		listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
		// 设置上刷新，下拉加载
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		// The type suffix keeps the refresh time tags of the two tabs apart.
		listView.setTimeTag("myfriend" + type);
		
		
		// The adapter gets this fragment's own data list, which setData fills before calling
		// notifyDataSetChanged.
		adapter = new MyFriendAdapter(getActivity(), data, type);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Bundle bundle=new Bundle();
				// ListView添加的有头部，所以要减一
				String imageId=data.get(position-1).getId();
				String imageName=data.get(position-1).getName();
				bundle.putString("userId", imageId);
				bundle.putString("nickName", imageName);
				
				// Opens the tapped account's page with its id and name.
				IntentUtils.startActivity(getActivity(), OtherInforCenterMainActivity.class, bundle);
				
			}
		});
		
		exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			
			@Override
			public void reLoad() {
				// Retrying from the error view starts again at the first page and replaces the
				// list.
				pageNo = 1;
				initData(false);
			}
		});
	}

	PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

		@Override
		public void onRefresh() {
			pageNo = 1;
			initData(false);
		}

		@Override
		public void onLoadMore() {
			// pageNo is raised before the request; jsonHandler.onFailure lowers it again if the
			// request fails.
			pageNo++;
			initData(true);
		}
	};

	/**
	 * fragement所在的activity resume的时候去加载数据
	 */
	@Override
	public void onResume() {
		// Every resume, including the first showing, reloads page 1 and replaces the list.
		pageNo = 1;
		initData(false);
		super.onResume();
	}

	
	/**
	 * Maps the page JSON into a FriendResult and also sets the static total. optInt reads absent
	 * numbers as 0, so ids and counts become decimal strings such as "0".
	 */
	private FriendResult getDataFromJson(JSONObject object) {
		FriendResult fr = new FriendResult();
		fr.setPageNo(String.valueOf(object.optInt("pageNo")));
		fr.setPageSize(String.valueOf(object.optInt("pageSize")));
		fr.setTotal(String.valueOf(object.optInt("total")));
		total = object.optInt("total");
		JSONArray array = null;
		ArrayList<Friend> data = new ArrayList<Friend>();
		if (object != null && !"".equals(object)) {
			array = object.optJSONArray("resultList");
		}
		int arLength = array == null ? 0 : array.length();
		for (int i = 0; i < arLength; i++) {
			Friend friend = new Friend();
			JSONObject infoJson = null;
			try {
				// A JSONException on one entry is printed and that entry is skipped; the other
				// entries still load.
				infoJson = (JSONObject) array.get(i);
				if (infoJson != null) {
					String id = String.valueOf(infoJson.optInt("accountId"));
					String avatorImageUrl = infoJson.optString("image");
					String nickName = infoJson.optString("nickName");
					String attentionNum = String.valueOf(infoJson.optInt("focusNum")); // 关注数
					String fansNum = String.valueOf(infoJson.optInt("fanNum")); // 粉丝数

					if (id != null && !"".equals(id)) {
						friend.setId(id);
					}
					// An empty image string leaves the avatar URL unset.
					if (avatorImageUrl != null && !"".equals(avatorImageUrl)) {
						friend.setAvatarUrl(avatorImageUrl);
					}
					friend.setName(nickName);

					friend.setAttentionNum(attentionNum);
					friend.setFansNum(fansNum);
					data.add(friend);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		fr.setFriendtList(data);
		
		return fr;
	}

}
