/*
 * Shows the signed-in user's travel-note posts in a pull-to-refresh list, 20 per page, through
 * MyTravelAdapter over this fragment's data list. initView wires the list and the reload view and
 * starts the first load. initData sends a GET request with a new callback each time. A parsed
 * reply goes through getDataFromJson, which updates the travel tab count on MyPostMainActivity,
 * and then through setData, which replaces or appends rows. The isLoadMore field set by initData
 * chooses between replacing and appending, and a failed load-more undoes its pageNo step.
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

public class MyTravelFragment extends Fragment {
	private PullToRefreshListView listView;
	/**
	 * The adapter built in initView keeps this same list; setData changes it in place and then
	 * notifies the adapter.
	 */
	private ArrayList<Posts> data = new ArrayList<Posts>();
	private MyTravelAdapter adapter;
	private boolean isLoadMore;
	private CustomException exception;
	private RelativeLayout post_nodata;
	private int pageNo=1;
	private int pageSize=20;
	private int pageCount;
	/**
	 * Count of all posts, per instance, taken from each reply and used by onLoadMore and by the
	 * load-more switch.
	 */
	private int total;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lib_app_post_mypost, null);
		initView(view);
		return view;
	}
	
	private void initView(View view) {
		exception = (CustomException) view.findViewById(R.id.exceptionView);
		post_nodata=(RelativeLayout) view.findViewById(R.id.post_nodata);
		listView = (PullToRefreshListView) view.findViewById(R.id.listView_post);
		listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		adapter = new MyTravelAdapter(getActivity(), data);
		listView.setAdapter(adapter);
		exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			
			@Override
			public void reLoad() {
				pageNo=1;
				initData(false);
				
			}
		});
		initData(false);
	}

	/**
	 * A refresh always restarts at page 1, while a load-more uses the pageNo that onLoadMore
	 * already advanced. Nothing is requested unless an account is signed in with non-null user and
	 * session ids.
	 */
	private void initData(boolean isLoadMore) {
		this.isLoadMore=isLoadMore;
		if(!isLoadMore){
			pageNo=1;
		}
		Account loginAccount = AccountUtils.getLoginAccount(getActivity());
		if (loginAccount != null) {
			String userId = loginAccount.getUserId();
			String sessionId = loginAccount.getSessionId();
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
			if (userId != null && sessionId != null) {
				// Asks for filter "travel" with maxLength 20, sent as a GET request.
				String url = UrlBuilder.url(Urls.MY_POST + userId)
						.param("pageNo", pageNo)
						.param("pageSize", pageSize)
						.param("maxLength", 20)
						.param("filter", "travel")
						.build();
				HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
							
							@Override
							public Object doInBackground(HttpManager.PCResponse response) {
								return null;
							}
							
							public void onResponse(Object obj, HttpManager.PCResponse response) {
								JSONObject json = null;
								if (!TextUtils.isEmpty(response.getResponse())) {
									try {
										json = new JSONObject(response.getResponse());
									} catch (JSONException e) {
										e.printStackTrace();
									}
									if (json != null) {
										listView.setVisibility(View.VISIBLE);
										// Indicators stop here when the body parses as JSON. An
										// empty or unparseable body is handled as a failure below.
										listView.stopRefresh(true);
										listView.stopLoadMore();
										PostResult result = getDataFromJson(json);
										if (result != null) {
											setData(result);
										}
										
										exception.loaded();
									}
								}
								// An empty or unparseable body leaves json null and is sent to
								// onFailure with a JSONException, so the page rollback and error
								// display apply to it as well.
								if (json == null) {
									onFailure(0, new JSONException("Invalid response"));
								}
							}
							
							@Override
							public void onFailure(int statusCode, Exception error) {
								// Only a load-more advanced pageNo before its request, so only
								// then is it stepped back; a failed request for page 3 leaves
								// pageNo at 2 for the next attempt.
								if (MyTravelFragment.this.isLoadMore) {
									MyTravelFragment.this.pageNo--;
								}
								listView.stopRefresh(false);
								listView.stopLoadMore();
								exception.loaded();
								// The list is hidden and the error is shown in the exception view
								// only when no rows are loaded; the toast shows either way.
								if (data.size() <= 0) {
									listView.setVisibility(View.GONE);
									ToastUtils.exceptionToastWithView(exception, error);
								}
								ToastUtils.exceptionToast(getActivity(), error);
							}
						}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, headers, null);
			}
		}
	}
	
	PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
		@Override
		public void onRefresh() {
			pageNo = 1;
			initData(false);
		}
		@Override
		public void onLoadMore() {
			// With total 45, load-more fetches pages 2 and 3; after that 3 × 20 = 60 is not below
			// 45, so the indicator stops and load-more is turned off.
			if (pageNo * pageSize < total) {
				pageNo++;
				initData(true);
			}else{
				listView.stopLoadMore();
				listView.setPullLoadEnable(false);
			}
		}
	};

	private void setData(PostResult result) {
		if (result == null) {
			return;
		}
		total = Integer.valueOf(getNumber(result.getTotal()));
		pageCount = total / pageSize + 1;
		// The server's pageNo replaces the local counter; a reply without it parses as 0 through
		// optInt, which sets pageNo to 0.
		pageNo = Integer.valueOf(result.getPageNo());
		ArrayList<Posts> postList = result.getPostList();
		// An empty refresh clears the old rows, while an empty load-more keeps them.
		if (!isLoadMore && (postList == null || postList.size() <= 0)) {
			data.clear();
			adapter.notifyDataSetChanged();
		}
		if (postList != null && postList.size() > 0) {
			if (!isLoadMore) {
				data.clear();
				data.addAll(postList);
			} else {
				data.addAll(postList);
			}
			adapter.notifyDataSetChanged();
		}
		// The no-data view appears only when the list ends up empty after merging.
		if(data.size() <= 0){
			post_nodata.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		// Load-more stays on only while fewer rows are shown than total: 40 rows of 45 keep it on,
		// and 45 of 45 switch it off.
		if(total <= data.size()){
			listView.setPullLoadEnable(false);
		}else{
			listView.setPullLoadEnable(true);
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
	/**
	 * As side effects, writes total and the travel tab title ("9999+" above 9999) before it builds
	 * rows from topicList; a missing topicList yields no rows.
	 */
	private PostResult getDataFromJson(JSONObject json) {
		PostResult result = new PostResult();
		result.setPageNo(String.valueOf(json.optInt("pageNo")));
		result.setPageSize(String.valueOf(json.optInt("pageSize")));
		result.setTotal(String.valueOf(json.optInt("total")));
		total=json.optInt("total");
		if(getActivity() instanceof MyPostMainActivity){
			String txtTotal = total > 9999 ? "9999+" : total + "";
			((MyPostMainActivity) getActivity()).mIndicatorTravel.setText("游记(" + txtTotal + ")");
		}
		ArrayList<Posts> list = new ArrayList<Posts>();
		JSONArray array = null;
		if (json != null && !"".equals(json)) {
			array = json.optJSONArray("topicList");
		}
		int length = array != null ? array.length() : 0;
		for (int i = 0; i < length; i++) {
			Posts bean = new Posts();
			try {
				JSONObject contact = (JSONObject) array.get(i);
				if (contact == null) {
					continue;
				}
				
				// Numeric ids are read with optInt, so a missing field becomes "0". The optional
				// fields guarded by has() keep their defaults (false, empty or 0) when absent.
				String id = String.valueOf(contact.optInt("topicId"));
				String bbsId = String.valueOf(contact.optInt("fid"));
				String floorId = String.valueOf(contact.optInt("pid"));
				String title = contact.optString("title");
				Long updateAt=contact.optLong("updateAt");
				String flag=contact.optString("flag");
				int replyNum=contact.optInt("replyCount");
				int viewNum=contact.optInt("view");
				String bbsName=contact.optString("forumName");
				
				boolean isSpecial=false;
				String topicType="";
				boolean modifyPickB=false;
				String modifyPickBTips="";
				int editor=0;
				int pick1=0;
				int pick=0;
				String coverImage="";
				if(contact.has("special"))isSpecial=contact.optBoolean("special");
				if(contact.has("topicType"))topicType=contact.optString("topicType");
				if(contact.has("modifyPickB"))modifyPickB=contact.optBoolean("modifyPickB");
				if(contact.has("modifyPickBTips"))modifyPickBTips=contact.optString("modifyPickBTips");
				if(contact.has("editor"))editor=contact.optInt("editor");
				if(contact.has("pick1"))pick1=contact.optInt("pick1");
				if(contact.has("pick"))pick=contact.optInt("pick");
				coverImage=contact.optString("coverImage");
				bean.setId(id);
				bean.setBbsId(bbsId);
				bean.setBbsName(bbsName);
				bean.setFloorId(floorId);
				bean.setTitle(title);
				bean.setCreateAt(updateAt);
				bean.setFlag(flag);
				bean.setReplyNum(replyNum);
				bean.setViewNum(viewNum);
				bean.setSpecial(isSpecial);
				bean.setTopicType(topicType);
				bean.setModifyPickB(modifyPickB);
				bean.setModifyPickBTips(modifyPickBTips);
				bean.setEditor(editor);
				bean.setPick1(pick1);
				bean.setPick(pick);
				bean.setCoverImage(coverImage);
				// bbsName is always stored, but forumName, which the adapter shows in each row, is
				// set only when the name is non-empty.
				if ((bbsName != null) && (!"".equals(bbsName))) {
					bean.setForumName(bbsName);
				}
			
				list.add(bean);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		result.setPostList(list);
		// Counts the rows already shown plus this page against total: 20 shown, 20 new and a total
		// of 45 leave load-more on. setData then decides again using the merged list.
		if (data.size() + length >= total) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		return result;
	}
}
