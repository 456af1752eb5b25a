/*
 * Shows one paged list of another user, either the accounts they follow or their fans, chosen by
 * the "type" argument, with the user id in "id". Loading runs as a chain. onCreate looks up the
 * user's account, its success calls initData, and jsonHandler parses the returned page into
 * friendResult. getFriendState then asks for each listed id's follow status if the viewer is
 * logged in, and marks mutual follows. setData is called after that state reply, or directly when
 * no state request is sent, and merges the page into data, which the adapter shares. A refresh
 * restarts at page 1 and replaces the list; load-more advances pageNo and appends.
 */
package cn.com.fentara.android.browser.module.informationcenter.otherfriend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.OtherAccountUtil;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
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
 * 
 * 他人中心-我的朋友
 */
public class OtherFriendFragment extends BaseFragment {

	private OtherFriendAdapter adapter;
	/**
	 * Shared with the adapter by reference; it is cleared and filled in place, never reassigned,
	 * so the adapter always sees the current rows.
	 */
	private final ArrayList<Friend> data = new ArrayList<Friend>();
	private PullToRefreshListView listView;
	private CustomException exception;
	private RelativeLayout nodata;
	
	/**
	 * Set by each initData call and read when the reply arrives, to choose between appending the
	 * page and replacing the list.
	 */
	private boolean isLoadMore = false;	

	// 页面序号
	private int pageNo = 1;
	/**
	 * Sent as the request's page size and used as the divisor for pageCount.
	 */
	private int pageSize = 20;

	// 分页总数
	private int pageCount;
	// 总数量
	private int total;
	// 他人用户信息
	private Account account;
	// 他人id
	private String uid;
	// 类型：朋友， 粉丝
	private String type;

	/**
	 * The last parsed page, kept between the list reply and the state reply so that every state
	 * outcome can still display it.
	 */
	private OtherFriendResult friendResult;
	/**
	 * After getFriendState this is the same list object as friendResult's friend list, so mutual
	 * marks set on its items show up in the page setData displays.
	 */
	private ArrayList<Friend> tempData = new ArrayList<Friend>();
	/**
	 * doInBackground does no work here; all parsing happens in onResponse.
	 */
	private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}

		@Override
		public void onFailure(int errorCode, Exception e) {
			
			// Undoes the pageNo++ from onLoadMore so the next load-more asks for the same page
			// again; e.g. a failed request for page 3 leaves pageNo at 2.
			if (isLoadMore && pageNo > 1) {
				pageNo--;
			}
			// 刷新完成或失败
			listView.stopRefresh(false);
			// 加载完成
			listView.stopLoadMore();
			
			// Rows already on screen stay visible; the error view only takes over when nothing has
			// been loaded.
			if (data != null && data.size() > 0) {
				listView.setVisibility(View.VISIBLE);
			} else {
				listView.setVisibility(View.GONE);
				ToastUtils.exceptionToastWithView(exception, e);
			}
			
			exception.loaded();
			// The network toast shows on every failure, including the empty and unparsable bodies
			// that onResponse passes here with code 0.
			ToastUtils.showNetworkException(getActivity());
		}

		@Override
		public void onResponse(Object data, HttpManager.PCResponse response) {

			// A body that is empty or does not parse as JSON is handled as a failure.
			if (!TextUtils.isEmpty(response.getResponse())) {
				JSONObject jsonObject = null;
				
				try {
					jsonObject = new JSONObject(response.getResponse());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// json解析
				if (jsonObject != null) {
					// The loading view is dismissed and the list shown as soon as the body parses,
					// before the state reply returns.
					exception.loaded();
					listView.setVisibility(View.VISIBLE);
					// 刷新完成或失败
					listView.stopRefresh(true);
					// 加载完成
					listView.stopLoadMore();
					// The page is not displayed here. setData runs after the friend-state
					// response arrives, or directly when no state request is sent.
					friendResult = getDataFromJson(jsonObject);
					
					// 查看自己和朋友的关注关系
					getFriendState();
				} else {
					onFailure(0, new JSONException("invalid response"));
				}
			} else {
				onFailure(0, new JSONException("empty response"));
			}

		}
	};
	
	/**
	 * 查看用户和其朋友的关系
	 */
	private void getFriendState() {
		tempData = friendResult.getFriendList();
		if (tempData.size() < 0) {
			return;
		}else {
			//URL
			UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.FRIENDS_STATE).param("act", "getNum");
			// The ids are joined into one comma-separated accountIds value; e.g. ids 11, 12 and 13
			// give "11,12,13" once the trailing comma is removed.
			StringBuffer stringBuffer = new StringBuffer();
			for (Friend tempFriend : tempData) {
				stringBuffer.append(tempFriend.getId());
				stringBuffer.append(",");
			}
			// With an empty page there is no trailing comma, so nothing is deleted.
			if (stringBuffer.length() > 0) {
				stringBuffer.deleteCharAt(stringBuffer.length()-1);
			}
			
			String getFriendStateUrl = builder.param("accountIds", stringBuffer.toString()).build();
			
			//请求用户状态，仅限登录用户
			Account account = AccountUtils.getLoginAccount(getActivity());
			
			// The state request is sent only for a logged-in viewer. Otherwise the page is
			// displayed without mutual-follow marks.
			if (account != null) {
				Map<String, String> extraHeaders = new HashMap<String, String>();
				if (!TextUtils.isEmpty(account.getSessionId())) {
					// The viewer's session goes in a cookie, the same way the list request sends
					// its session.
					extraHeaders.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
		                    + account.getSessionId());
				}
	
				HttpManager.getInstance().asyncRequest(getFriendStateUrl,
						friendsStateHandler, HttpManager.RequestType.NETWORK_FIRST,
						HttpManager.RequestMode.GET, getFriendStateUrl, extraHeaders, null);
			} else {
				setData(friendResult);
			}
		}
	}
	
	/**
	 * The reply is a JSON object keyed by account id. A failed request still displays the page,
	 * only without mutual marks.
	 */
	private RequestCallBackHandler friendsStateHandler = new RequestCallBackHandler() {

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}

		@Override
		public void onFailure(int errorCode, Exception e) {
			setData(friendResult);
		}

		@Override
		public void onResponse(Object data, HttpManager.PCResponse response) {
			if (!TextUtils.isEmpty(response.getResponse())) {
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(response.getResponse());
				} catch (JSONException e1) {
					e1.printStackTrace();
					setData(friendResult);
					return;
				}
				// json解析
				try {
					// getJSONObject throws for an id that is not a key in the reply, and the catch
					// below then ends the handling of this reply.
					for (Friend tempFriend : tempData) {
						JSONObject jo = jsonObject.getJSONObject(tempFriend.getId());
						String status = jo.optString("status");
						
						//是否互粉
						if (status.equals("2")) {
							tempFriend.setMutualFocus(true);
						}						
					}
					
					if(friendResult != null) {
						setData(friendResult);
					}
					
					exception.loaded();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments are put there by newInstance and read back under the same keys.
		type = getArguments().getString("type");
		uid = getArguments().getString("id");
		// The list request needs the fetched account, so initData is called only from this
		// lookup's success.
		getUserInfo();
	}
	
	/**
	 * 获取他人用户信息
	 */
	private void getUserInfo() {
		OtherAccountUtil.getUserInfor(getActivity(), uid,
				new OtherAccountUtil.GetInforHandler() {
					@Override
					public void onSuccess(int statusCode, Account createAccount) {
						// The account is also stored in a static field of OtherAccountUtil, where
						// it is visible beyond this fragment.
						account = createAccount;
						// 保存到静态变量
						OtherAccountUtil.account = account;
						initData(false);
						exception.loaded();
					}

					@Override
					public void onFailure(Context paramContext, Exception e) {
						ToastUtils.show(paramContext, "获取用户信息失败",
								Toast.LENGTH_SHORT);
						exception.loaded();
						ToastUtils.exceptionToastWithView(exception, e);
					}
				});
	}
	
	
	/**
	 * The activity builds one fragment with "friend" and one with "fans", both for the same user
	 * id.
	 */
	public static OtherFriendFragment newInstance(String type, String id) {

		OtherFriendFragment fragment = new OtherFriendFragment();
		
		Bundle bundle = new Bundle();
		
		bundle.putString("type", type);
		bundle.putString("id", id);
		
		fragment.setArguments(bundle);
		
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		//加载布局
		View convertView = inflater.inflate(R.layout.app_my_friend_attention, null);
		initView(convertView);
		
		return convertView;
	}
	
	/**
	 * 获取列表数据
	 * 
	 * @param isLoadMore
	 */
	private void initData(boolean isLoadMore) {
		
		this.isLoadMore = isLoadMore;
		// No request is sent unless the account has both a user id and a session id; in that case
		// the list stays empty.
		if (account != null) {
			String userId = account.getUserId();
			String sessionId = account.getSessionId();
			if (userId != null && sessionId != null) {

				String url = null;
				// The two types differ only in the act value, findFocus for "friend" and
				// findFocusBy for "fans"; the page number and size come from the fields.
				if (type.compareTo("friend") == 0) {
					url = UrlBuilder.url(Urls.MY_FRIEND).param("resp_enc", "utf-8")
							.param("accountId", userId).param("act", "findFocus")
							.param("pageNo", pageNo)
							.param("pageSize", pageSize).build();
				} else if (type.compareTo("fans") == 0) {
					url = UrlBuilder.url(Urls.MY_FRIEND).param("resp_enc", "utf-8")
							.param("accountId", userId).param("act", "findFocusBy")
							.param("pageNo", pageNo)
							.param("pageSize", pageSize).build();
				}

				// 头信息
				Map<String, String> extraHeaders = new HashMap<String, String>();
				
				// 添加登录标识
				if (!TextUtils.isEmpty(sessionId)) {
					extraHeaders.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
                            + sessionId);
				}
				
				// The reply goes to jsonHandler, which reads the isLoadMore set above to decide
				// between appending and replacing.
				HttpManager.getInstance().asyncRequest(url, jsonHandler,  HttpManager.RequestType.NETWORK_FIRST,
						 HttpManager.RequestMode.GET, url, extraHeaders, null);
				
			}
		}
	}
	
	private void initView(View convertView) {
		exception = (CustomException) convertView.findViewById(R.id.exceptionView);
		nodata = (RelativeLayout) convertView.findViewById(R.id.other_no_data);
		
		listView = (PullToRefreshListView) convertView
				.findViewById(R.id.attention_listview);
		listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setTimeTag("OtherFriendFragment" + type);
		
		// 获取数据源
		adapter = new OtherFriendAdapter(getActivity(), data, type);
		listView.setAdapter(adapter);
		
		//item点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions are one ahead of data indexes, so one is subtracted; e.g. a tap
				// on the first friend arrives as 1 and reads index 0. The range check then drops
				// taps that land outside the rows.
				position = position - 1;
				if (position < data.size() && position >= 0) {
					String userId = data.get(position).getId();
					
					//点击列表是自己
					if(AccountUtils.isLogin(getActivity())) {
						if (AccountUtils.getLoginAccount(getActivity()).getUserId().equals(userId)) {
							return ;
						}
					}
					
					
					Bundle bundle = new Bundle();
					String name = data.get(position).getName();
					bundle.putString("userId", userId);
					bundle.putString("nickName", name);
					
					IntentUtils.startActivity(getActivity(),
							OtherInforCenterMainActivity.class, bundle);
				}
			}
		});
		
		exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				// A reload from the error view restarts at page 1 and reruns the whole chain,
				// starting from the user lookup.
				pageNo = 1;
				getUserInfo();
			}
		});
		
	}
	
	/**
	 * 下拉刷新
	 */
	PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

		@Override
		public void onRefresh() {
			// With isLoadMore false, setData clears the list before adding page 1.
			pageNo = 1;
			initData(false);
		}

		@Override
		public void onLoadMore() {
			// pageNo is advanced before the request and rolled back if the request fails.
			pageNo++;
			initData(true);
		}
	};
	public static final int MESSAGE_LISTVIEW_GET_DATA = 0;
	
	/**
	 * 解析json数据
	 * 
	 * @param json
	 */
	private OtherFriendResult getDataFromJson(JSONObject json) {

		// optInt turns a missing number field into 0, which is then kept as the text "0"; e.g. a
		// reply without total gives a total of "0".
		OtherFriendResult friendResult = new OtherFriendResult();
		
		String pagNo = String.valueOf(json.optInt("pageNo"));
		friendResult.setPageNo(pagNo);
		
		String pageSize = String.valueOf(json.optInt("pageSize"));
		friendResult.setPageSize(pageSize);
		
		String total = String.valueOf(json.optInt("total"));
		friendResult.setTotal(total);
		// total is also stored on the fragment here; setData later sets it again from the same
		// value.
		this.total = json.optInt("total");
		
		ArrayList<Friend> friendList = new ArrayList<Friend>();
		
		JSONArray jsonArray = null;
		
		
		if (json == null || "".equals(json)) {
			jsonArray = null;
		} else {
			jsonArray = json.optJSONArray("resultList");
		}

		// A missing resultList gives length 0 and an empty page, not an error.
		int length = jsonArray == null ? 0 : jsonArray.length();
		for (int i = 0; i < length; i++) {
			Friend friend = new Friend();
			JSONObject jb;
			try {
				jb = (JSONObject) jsonArray.get(i);
				if (jb != null) {
					// accountId is read as a number, so a missing id becomes "0" rather than
					// empty, and setId runs for every item.
					String userId = String.valueOf(jb.optInt("accountId"));
					String avatarurl = jb.optString("image");
					String name = jb.optString("nickName");
					String attentionNum = String.valueOf(jb.optInt("focusNum"));
					String fansNum = String.valueOf(jb.optInt("fanNum"));
					
					if (userId != null && !"".equals(userId)) {
						friend.setId(userId);
					}
					
					// An empty image string is not stored. The adapter treats a null or empty URL
					// as no picture.
					if (avatarurl != null && !"".equals(avatarurl)) {
						friend.setAvatarUrl(avatarurl);
					}
					friend.setName(name);
					friend.setAttentionNum(attentionNum);
					friend.setFansNum(fansNum);
					
					friendList.add(friend);
				}

			} catch (JSONException e) {
				// A bad item is logged and skipped, and the rest of the page is still parsed.
				e.printStackTrace();
			}

		}
		friendResult.setFriendtList(friendList);
		
		return friendResult;
	}
	
	/**
	 * 显示数据
	 * @param friendResult
	 */
	private void setData(OtherFriendResult friendResult) {
		if(friendResult != null) {
			String total = friendResult.getTotal();
			// getNumber turns an empty total into "0" before parsing; e.g. a total of "45" with
			// pageSize 20 gives pageCount 45 / 20 + 1 = 3.
			this.total = Integer.valueOf(getNumber(total));
			pageCount = this.total / pageSize + 1;
			
			// Listview
			ArrayList<Friend> friendList = friendResult.getFriendList();
			// An empty page leaves data untouched on a load-more; a refresh replaces the list.
			if (friendList != null && (friendList.size() > 0 || !isLoadMore)) {
				if (!isLoadMore) {
					data.clear();
				}
				// A refresh clears the list first, so page 1 replaces it; page 2 of 20 rows is
				// added to the first 20 to make 40.
				data.addAll(friendList);
				adapter.notifyDataSetChanged();
				
				/**
				 * 更新加载更多状态
				 */
				if (data.size() >= this.total) {
					// 数据已经全部加载
					listView.setPullLoadEnable(false);
				} else {
					// Load-more stays enabled while fewer rows are held than total; e.g. 40 of 45
					// keeps it on, and 45 of 45 turns it off in the branch above.
					listView.setPullLoadEnable(true);
				}
			}
			
			// With no rows at all, the no-data view replaces the list.
			if (data == null || data.size() <= 0) {
				nodata.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 空字符串按"0"处理
	 * 
	 * @param string
	 * @return
	 */
	private String getNumber(String string) {

		// Only null and the empty string are replaced; any other text is returned unchanged for
		// Integer.valueOf to parse.
		if (string == null || "".equals(string)) {
			string = "0";
		}
		return string;
	}
	
	
}
