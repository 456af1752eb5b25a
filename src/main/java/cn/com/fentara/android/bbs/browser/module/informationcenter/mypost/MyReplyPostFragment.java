/*
 * Shows the signed-in user's posts filtered as "post" in a pull-to-refresh list, 20 per page.
 * initView wires the list, adapter and reload view, then calls initData, which sends a POST
 * request whose reply goes to jsonHandler. getDataFromJson turns the body into a PostResult and
 * updates the reply count on MyPostMainActivity, and setData replaces or appends rows. The
 * isLoadMore field, set by initData before each request, tells setData which of the two to do.
 * pageNo and lastPageNo let a failed load-more fall back to the last good page, and the static
 * total is shared by all instances of this fragment.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReplyPostFragment extends Fragment {
	public final static int MESSAGE_LISTVIEW_GET_DATA = 0;
	private PullToRefreshListView listView;
	/**
	 * Handed to MyReplyPostAdapter in initView; setData changes this list in place and then calls
	 * notifyDataSetChanged.
	 */
	private final ArrayList<Posts> data = new ArrayList<Posts>();
	private MyReplyPostAdapter adapter;
	private boolean isLoadMore = false;
	private CustomException exception;
	private RelativeLayout post_nodata;
	/**
	 * pageNo is the page to request next; lastPageNo keeps the page before the latest load-more so
	 * onFailure can roll back to it.
	 */
	private int pageNo=1;
	private int lastPageNo=1;
	private int pageSize=20;
	private int pageCount;
	/**
	 * Static, so every instance of this fragment reads and writes the same value; getDataFromJson
	 * and setData write it and onLoadMore reads it.
	 */
	private static int total;
	private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {
		
		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			return null;
		}

		// Only a non-empty body that parses as a JSON object clears the loading view, shows the
		// list and passes the rows through getDataFromJson and setData; a parse error is only
		// printed.
		public void onResponse(Object obj, HttpManager.PCResponse response) {
			// The stop calls below run for every response, including one with an empty body.
			if (!TextUtils.isEmpty(response.getResponse())) {
				JSONObject json = null;
				try {
					json = new JSONObject(response.getResponse());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (json != null) {
					exception.loaded();
					listView.setVisibility(View.VISIBLE);
					PostResult result = getDataFromJson(json);
					if (result != null) {
						setData(result);
					}
				}
			}
			listView.stopRefresh(true);
			listView.stopLoadMore();
		}
		@Override
		public void onFailure(int statusCode, Exception error) {
			listView.stopRefresh(false);
			listView.stopLoadMore();
			exception.loaded();
			pageNo=lastPageNo;
			// The list is hidden and the error is shown in the exception view only when no rows
			// are loaded; the network toast appears in every case.
			if (data.size() <= 0) {
				listView.setVisibility(View.GONE);
				ToastUtils.exceptionToastWithView(exception, error);
			}
			ToastUtils.showNetworkException(getActivity());
		}
	};

	PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
		@Override
		public void onRefresh() {
			pageNo = 1;
			lastPageNo=1;
			listView.setPullLoadEnable(true);
			initData(false);
		}
		@Override
		public void onLoadMore() {
			// Loads another page only while the pages fetched so far cover fewer than total rows.
			// With total 45, pages 2 and 3 are requested because 20 and 40 are below 45; on page 3
			// the check 60 < 45 fails and load-more is switched off.
			if (pageNo * pageSize < total) {
				lastPageNo=pageNo;
				pageNo++;
				initData(true);
			}else{
				listView.setPullLoadEnable(false);
			}
		}
	};
	private void setData(PostResult result) {
		if (result == null) {
			return;
		}
		// The total string comes from optInt, so getNumber's "0" fallback applies only if it is
		// null or empty. pageCount is total / 20 plus one: 45 gives 3, and 40 also gives 3.
		total = Integer.valueOf(getNumber(result.getTotal()));
		pageCount = total / pageSize + 1;
		ArrayList<Posts> postList = result.getPostList();
		if (postList != null && postList.size() > 0) {
			// isLoadMore was set by the initData call that started this request: a refresh
			// replaces the rows, and a load-more appends to them.
			if (!isLoadMore) {
				data.clear();
				data.addAll(postList);
			} else {
				data.addAll(postList);
			}
			adapter.notifyDataSetChanged();
		}else {
			// An empty refresh clears the rows and shows the no-data view; an empty load-more
			// keeps them. Either way, load-more is switched off.
			if (!isLoadMore) {
				data.clear();
				adapter.notifyDataSetChanged();
			}
			if (data.size() == 0) {
				post_nodata.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
			listView.setPullLoadEnable(false);
		}
	}
	
	private String getNumber(String str) {
		if ((str != null) && (!"".equals(str))) {
			return str;
		} else {
			str = "0";
			return str;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lib_app_post_mypost, null);
		initView(view);
		return view;
	}
	
	/**
	 * Records the mode for setData and re-enables load-more on a refresh. A request goes out only
	 * when an account is signed in with non-null user and session ids; otherwise this method sends
	 * nothing.
	 */
	private void initData(boolean isLoadMore) {
		this.isLoadMore=isLoadMore;
		if(!isLoadMore){
			listView.setPullLoadEnable(true);
		}
		Account loginAccount = AccountUtils.getLoginAccount(getActivity());
		if (loginAccount != null) {
			String userId = loginAccount.getUserId();
			String sessionId = loginAccount.getSessionId();
			if (userId != null && sessionId != null) {
				// The page number and size go into the query string; maxLength and contentAll are
				// passed to the server as given.
				String url = UrlBuilder.url(
						Urls.MY_POST + userId)
						.param("filter", "post")
						.param("pageNo", pageNo)
						.param("pageSize", pageSize)
						.param("maxLength", 100)
						.param("contentAll", true)
						.build();
				Map<String, String> headers = new HashMap<String, String>();
				// The session cookie header is added only for a non-empty session id.
				if (!TextUtils.isEmpty(sessionId)) {
					headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
				}
				HttpManager.getInstance().asyncRequest(url, jsonHandler,
						HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, null);
			}
		}
	
	}

	private void initView(View view) {
		exception = (CustomException) view.findViewById(R.id.exceptionView);
		post_nodata=(RelativeLayout) view.findViewById(R.id.post_nodata);
		listView = (PullToRefreshListView) view.findViewById(R.id.listView_post);
		listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		adapter = new MyReplyPostAdapter(getActivity(), data);
		listView.setAdapter(adapter);
		listView.setTimeTag("MyReplyPostFragment");
		exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

			@Override
			public void reLoad() {
				// When hosted by MyPostMainActivity, the activity's own initData is also called
				// with "myReplyPost" before this list reloads from page 1.
				if(getActivity() instanceof MyPostMainActivity)((MyPostMainActivity) getActivity()).initData("myReplyPost");
				pageNo=1;
				initData(false);
			}
		});
		initData(false);
	}

/**
 * Besides building the PostResult, this writes the static total and updates the reply tab title on
 * MyPostMainActivity, capped as "9999+" above 9999.
 */
private PostResult getDataFromJson(JSONObject json) {
		PostResult result = new PostResult();
		result.setPageNo(String.valueOf(json.optInt("pageNo")));
		result.setPageSize(String.valueOf(json.optInt("pageSize")));
		result.setTotal(String.valueOf(json.optInt("total")));
		total=json.optInt("total");
		if(getActivity() instanceof MyPostMainActivity){
			String txtTotal = total > 9999 ? "9999+" : total + "";
			((MyPostMainActivity) getActivity()).mIndicatorReply.setText("回复(" + txtTotal + ")");
		}
		ArrayList<Posts> list = new ArrayList<Posts>();
		JSONArray array = null;
		if (json != null && !"".equals(json)) {
			array = json.optJSONArray("topicList");
		}
		int length = array != null ? array.length() : 0;
		// An entry whose read throws JSONException is printed and skipped; the rest keep their
		// server order.
		for (int i = 0; i < length; i++) {
			Posts bean = new Posts();
			try {
				JSONObject contact = (JSONObject) array.get(i);
				if (contact == null) {
					continue;
				}
				Long updateAt=contact.optLong("updateAt");
				// optInt turns a missing topicId into 0, so id becomes "0" rather than empty. The
				// title is set only when it is non-empty after special characters are replaced.
				String id = String.valueOf(contact.optInt("topicId"));
				String title = StringUtils.replaceSpecialchar(contact.optString("title"));
				String moderatorId = contact.optString("topicAuthorId");
				String content = StringUtils.replaceSpecialchar(contact.optString("content"));
				String author = contact.optString("topicAuthorNickName");
				int pid = contact.optInt("pid");
				if ((id != null) && (!"".equals(id))) {
					bean.setId(id);
				}
				if ((title != null) && (!"".equals(title))) {
					bean.setTitle(title);
				}
				//主题、话题type
				String topicType=contact.optString("topicType");
				bean.setMessage(content);
				bean.setAuthor(author);
				bean.setModeratorId(moderatorId);
				// The entry's updateAt timestamp is stored as the creation time.
				bean.setCreateAt(updateAt);
				bean.setPid(pid);
				bean.setTopicType(topicType);
				list.add(bean);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		result.setPostList(list);
		// Compares the rows already in the list, before setData merges this page, with total;
		// setData still switches load-more off if the page comes back empty.
		if (data.size() >= total) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		return result;
	}
}
