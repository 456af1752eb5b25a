/*
 * Shows, in a pull-to-refresh list, the posts of another user whose id arrives in the fragment
 * arguments. onCreate first turns that id into an Account through OtherAccountUtil, and only once
 * an account is known does initData send the paged POST request. jsonHandler parses the JSON reply
 * with getDataFromJson and merges it with setData. Pull-to-refresh resets pageNo to 1 and replaces
 * the list, while load-more increments pageNo and appends, and isLoadMore carries that mode from
 * the request to its reply. Tapping a row opens that post by its topic id, and the error view's
 * reload repeats the whole chain from the account lookup.
 */
package cn.com.fentara.android.browser.module.informationcenter.otherpost;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.OtherAccountUtil;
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

public class OtherReplyPostFragment extends BaseFragment {
    public static final int MESSAGE_LISTVIEW_GET_DATA = 0;
  
	private ArrayList<Posts> data = new ArrayList<Posts>();
	private OtherReplyPostAdapter adapter;
	private PullToRefreshListView listView;
	private String sessionId;
	private int pageNo = 1;
    private int pageSize = 20;
    private int pageCount;
    private RelativeLayout post_nodata;
    /**
     * Static, so the value is shared by every instance of this fragment; setData overwrites it
     * from each reply's total.
     */
    private static int total;
    private String id;
    private Account account;
    /**
     * Written by initData and read by setData when the reply arrives, so it decides whether the
     * returned page replaces data or is appended to it.
     */
    private boolean isLoadMore = false;
    private CustomException exception;
	
    /**
     * onCreate reads the id straight from getArguments(), so the fragment has to be built through
     * this factory to have an id at all.
     */
    public static OtherReplyPostFragment newInstance(String id){
    	OtherReplyPostFragment fragment = new OtherReplyPostFragment();
    	Bundle args = new Bundle();
    	args.putString("id", id);
    	fragment.setArguments(args);
    	return fragment;
    }
    
    /**
     * doInBackground returns null, so all parsing happens in onResponse and the result argument
     * there is unused.
     */
    private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            // An empty body or unparseable JSON is handled like a failed request.
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject responseJSON = null;
                try {
                    responseJSON = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // After onFailure runs, responseJSON is still null, so the success branch
                    // below is skipped and the list stays hidden.
                    onFailure(0, e);
                }
                if (responseJSON != null) {
                    exception.loaded();
                    listView.setVisibility(View.VISIBLE);
                    listView.stopRefresh(true);
                    listView.stopLoadMore();
                    PostResult poResult = getDataFromJson(responseJSON);
                    if (poResult != null) {
                        setData(poResult);
                    }
                    exception.setVisibility(View.GONE);
                }
            } else {
                onFailure(0, new JSONException("empty response"));
            }
        }

        @Override
        public void onFailure(int statusCode, Exception error) {
            listView.setVisibility(View.GONE);
            listView.stopRefresh(false);
            listView.stopLoadMore();
            exception.loaded();
            ToastUtils.exceptionToastWithView(exception, error);
        }
    };

	/**
	 * A non-empty page replaces data on refresh and is appended on load-more. An empty page turns
	 * off load-more when rows are already shown; with no rows at all it shows the no-data layout
	 * instead of the list.
	 */
	private void setData(PostResult poResult) {
		if (poResult != null) {
			total = Integer.valueOf(getNumber(poResult.getTotal()));
			final ArrayList<Posts> newData = poResult.getPostList();
			if (newData != null && newData.size() > 0) {
				if (!isLoadMore) {
					data.clear();
					data.addAll(newData);
				} else {
					data.addAll(newData);
				}
				adapter.notifyDataSetChanged();
			} else {
				if (data != null && data.size() > 0) {
					listView.setPullLoadEnable(false);
				} else {
					post_nodata.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Maps null or an empty string to "0" before Integer.valueOf. getDataFromJson always fills
	 * total from optInt, so in practice the string is a decimal integer, for example "37".
	 */
	private String getNumber(String number){
		if(number == null || "".equals(number)){
			number = "0";
		}
		return number;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		id = bundle.getString("id");
		getUserInfo();
	}

	/**
	 * Fetches the account asynchronously. On success it stores the account, resets to page 1 and
	 * requests the first page, so a reload also starts over from page 1.
	 */
	private void getUserInfo(){
		OtherAccountUtil.getUserInfor(getActivity(), id, new OtherAccountUtil.GetInforHandler() {
			@Override
			public void onSuccess(int statusCode, Account accountn) {
				account = accountn;
				sessionId = account.getSessionId();
				pageNo = 1;
				initData(false);
				exception.loaded();
			}

			@Override
			public void onFailure(Context activity, Exception error) {
				super.onFailure(activity, error);
				exception.loaded();
				ToastUtils.exceptionToastWithView(exception, error);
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
	 * Sends nothing unless the account and both its user id and session id are present.
	 * Re-enabling pull-load on a fresh load undoes any earlier disable from reaching the end.
	 */
	private void initData(boolean isLoadMores) {
		isLoadMore = isLoadMores;
        if (!isLoadMore) {
            listView.setPullLoadEnable(true);
        }
		if (account != null) {
			String otherId = account.getUserId();
			String sessionId = account.getSessionId();
			if (otherId != null && sessionId != null) {
				// Requests page pageNo of 20 items, with maxLength 50 passed to the server, from
				// the MY_POST endpoint followed by the other user's id.
				final String url = UrlBuilder
						.url(Urls.MY_POST + otherId)
						.param("resp_enc", "utf-8")
						.param("pageNo", pageNo)
						.param("pageSize", pageSize)
						.param("maxLength", 50)
						.build();
				Map<String, String> header = new HashMap<String, String>();
				// The "filter" header is set to "post" on every request from this fragment.
				header.put("filter", "post");
				HttpManager.getInstance().asyncRequest(url, jsonHandler,
						HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, null,header);
			}
		}
	}

    /**
     * Binds the views and the adapter to the shared data list, so later changes to data appear
     * after notifyDataSetChanged.
     */
    private void initView(View view) {
        exception = (CustomException) view.findViewById(R.id.exceptionView);
        post_nodata = (RelativeLayout) view.findViewById(R.id.other_no_data);
        listView = (PullToRefreshListView) view
                .findViewById(R.id.listView_post);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        adapter = new OtherReplyPostAdapter(getActivity(), data);
        listView.setAdapter(adapter);
        listView.setTimeTag("OtherReplyPostFragment");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by the list header
                String tid = data.get(position - 1).getId();
                if (tid != null && !"".equals(tid)) {
                    BbsUITools.startPostActivity(getActivity(), tid);
                }
            }
        });
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                getUserInfo();
            }
        });
        // If the account lookup from onCreate has not finished yet, this sends nothing, and
        // getUserInfo's success callback requests the first page instead.
        initData(false);
    }

    /**
     * Missing numeric fields become "0" through optInt, and a missing topicList gives an empty
     * list. Each entry is copied into a Posts object, and an element that cannot be cast or read
     * is logged and skipped.
     */
    private PostResult getDataFromJson(JSONObject root) {
        PostResult poResult = new PostResult();
        poResult.setPageNo(String.valueOf(root.optInt("pageNo")));
        poResult.setPageSize(String.valueOf(root.optInt("pageSize")));
        poResult.setTotal(String.valueOf(root.optInt("total")));
        final ArrayList<Posts> list = new ArrayList<Posts>();
        JSONArray arr = null;
        if (root != null && !"".equals(root)) {
            arr = root.optJSONArray("topicList");
        }

        for (int i = 0, size = arr == null ? 0 : arr.length(); i < size; i++) {
            Posts po = new Posts();
            JSONObject json2 = null;
            try {
                json2 = (JSONObject) arr.get(i);
                if (json2 != null) {
                    long updateAt = json2.optLong("updateAt");

                    // optInt yields 0 for a missing topicId, so id is at least "0" and the check
                    // below always passes.
                    String id = String.valueOf(json2.optInt("topicId"));
                    String title = json2.optString("title");

                    String topicAuthorId = json2.optString("topicAuthorId");
                    String content = json2.optString("content");

                    String topicAuthorNickName = json2
                            .optString("topicAuthorNickName");

                    if (id != null && !"".equals(id)) {
                        po.setId(id);
                    }
                    if (title != null && !"".equals(title)) {
                        po.setTitle(title);
                    }
                    po.setMessage(content);
                    po.setAuthor(topicAuthorNickName);
                    po.setModeratorId(topicAuthorId);
                    po.setCreateAt(updateAt);
                    list.add(po);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        poResult.setPostList(list);
        // Compares the rows already shown, before this page is merged, against the server total.
        // For example, with 20 rows shown and total 20, load-more is switched off.
        if (data.size() >= root.optInt("total")) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }

        return poResult;
    }
	
	 /**
	  * Refresh restarts at page 1 and replaces the list; load-more moves to the next page and
	  * appends.
	  */
	 PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
	        @Override
	        public void onRefresh() {
	            pageNo = 1;
                initData(false);
	        }

	        @Override
	        public void onLoadMore() {
	            pageNo++;
                initData(true);
	        }
	    };
}
