/*
 * Shows the logged-in user's reply posts in a pull-to-refresh list, loaded page by page from the
 * server. initView wires the list, adapter, click and reload listeners and fires the first
 * request. Pull-down, pull-up and the reload button all go through initData, which posts the page
 * request with the session cookie. jsonHandler receives the reply, getDataFromJson turns it into a
 * PostResult and decides whether more pages remain, and setData either replaces or extends the
 * shared data list the adapter shows. The isLoadMore flag set before each request tells the
 * response path which of the two to do.
 */
package cn.com.fentara.android.browser.module.informationcenter.mypost;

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
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReplyPostFragment extends BaseFragment {

    private CustomException exception;
    private RelativeLayout post_nodata;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never reassigned,
     * so the adapter keeps seeing the same object.
     */
    private final ArrayList<Posts> data = new ArrayList<Posts>();
    private PullToRefreshListView listView;
    private MyReplyPostAdapter adapter;
    /**
     * Set by initData before each request and read when the reply arrives: false replaces the list
     * with the new page, true appends it and counts the rows already held in the end-of-list
     * check.
     */
    private boolean isLoadMore = false;
    private int pageNo = 1; // 第几页
    /**
     * Page to fall back to when a request fails, so that a failed pull-up does not skip a page.
     */
    private int lastPageNo = 1; // 前一页的page
    private int pageSize = 20; // 每页显示20行
    private int pageCount; // 共多少页
    /**
     * Static, so the last parsed count is shared by every instance of this fragment; both
     * getDataFromJson and setData write it.
     */
    private static int total;//帖子总数

   public static final int MESSAGE_LISTVIEW_GET_DATA = 0;

    private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onFailure(int i, Exception e) {
            // Hides the list, ends both pull indicators and rolls pageNo back. For example, a
            // pull-up that moved pageNo from 2 to 3 fails, pageNo returns to 2, and the next
            // pull-up asks for page 3 again. The error view gets the exception only while nothing
            // is listed, but the network toast always shows.
            listView.setVisibility(View.GONE);
            listView.stopRefresh(false);
            listView.stopLoadMore();
            exception.loaded();
            pageNo = lastPageNo;
            if(data.size()<=0){
                ToastUtils.exceptionToastWithView(exception, e);
            }
            ToastUtils.showNetworkException(getActivity());
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            // An empty body skips all handling below, including stopping the indicators.
            if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                JSONObject json = null;
                try {
                    json = new JSONObject(pcResponse.getResponse());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // Text that is not valid JSON is handled like a failure: the page is rolled
                    // back, and the error is shown only over an empty list.
                    exception.loaded();
                    pageNo = lastPageNo;
                    if (data.size() <= 0) {
                        ToastUtils.exceptionToastWithView(exception, e1);
                    }
                }
                if (json != null) {
                    exception.loaded();
                    listView.setVisibility(View.VISIBLE);
                    PostResult result = getDataFromJson(json);
                    if (result != null) {
                        setData(result);
                    }
                }
                // Runs whether or not the body parsed, so a bad reply still ends the refresh and
                // load-more animations.
                listView.stopRefresh(true);
                listView.stopLoadMore();
            }
        }
    };

    private void setData(PostResult result) {
        if (result != null) {
            // getNumber turns null or empty into "0". Here the string always comes from
            // String.valueOf of an int, so valueOf always gets a number.
            total = Integer.valueOf(getNumber(result.getTotal()));
            // Integer division plus one; for example, total 45 with pageSize 20 gives 2 + 1 = 3.
            pageCount = total / pageSize + 1;
            ArrayList<Posts> list = result.getPostList();
            if (list != null && list.size() > 0) {
                if (!isLoadMore) {
                    data.clear();
                    data.addAll(list);
                } else {
                    data.addAll(list);
                }
                adapter.notifyDataSetChanged();
            } else if (data != null && data.size() > 0) {//此处是刷新列表获取数据为空的情况，继续保留之前列表数据。
                listView.setPullLoadEnable(false);
            }else {
                post_nodata.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

        }

    }

    private String getNumber(String string) {
        return string == null || "".equals(string) ? "0" : string;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_post_mypost, null);
        initView(view);
        return view;
    }

    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

        @Override
        public void onRefresh() {
            // 下拉刷新
            pageNo = 1;
            lastPageNo = 1;
            initData(false);
        }

        @Override
        public void onLoadMore() {
            // Remembers the current page before advancing, so that onFailure can roll back to it.
            lastPageNo = pageNo;
            pageNo++;
            initData(true);

        }
    };


    private void initData(boolean loadmore) {
        isLoadMore = loadmore;
        // A fresh load re-enables pull-up, which an earlier end-of-list check may have turned off.
        if(!loadmore){
            listView.setPullLoadEnable(true);
        }

        Account account = AccountUtils.getLoginAccount(getActivity());
        // Without a logged-in account, user id and session, no request is sent and jsonHandler
        // never fires.
        if(account!=null){
            String id = account.getUserId();
            String session = account.getSessionId();
            if(id!=null &&session!=null){
                // Paging goes in the query string while the filter goes in the POST body, which is
                // why the log line appends the filter by hand.
                String url = Urls.MY_POST + id + "?resp_enc=utf-8"
                +"&pageNo="+pageNo
                +"&pageSize="+pageSize
                +"&maxLength="+100
                +"&contentAll=true";
                Logs.i("jy","我的回帖Url = "+url +"&filter=post");
                Map<String, String> postParam = new HashMap<String, String>();
                postParam.put("filter","post");
                Map<String, String> header = new HashMap<String, String>();
                if(!TextUtils.isEmpty(session)){
                    // The session is sent as a cookie built from the shared prefix in EnvUtil.
                    header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session);
                }
                HttpManager.getInstance().asyncRequest(url,jsonHandler,
                        HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST,url,header,postParam);
            }
        }
    }

    private void initView(View view) {
        exception = (CustomException) view.findViewById(R.id.exceptionView);
        post_nodata = (RelativeLayout) view.findViewById(R.id.post_nodata);
        listView = (PullToRefreshListView) view.findViewById(R.id.listView_post);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);


        adapter = new MyReplyPostAdapter(getActivity(), data);
        listView.setAdapter(adapter);

        listView.setTimeTag("MyReplyPostFragment");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one so that list position 1 maps to data index 0; rows without an id
                // open nothing.
                Posts posts = data.get(position - 1);
                final String postId = posts.getId();
                if (postId != null && !"".equals(postId)) {
                    BbsUITools.startPostActivity(getActivity(), postId);
                }
            }
        });
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Reload from the error view restarts at page one as a fresh load.
                pageNo = 1;
                initData(false);
            }
        });
        // The first load is requested as soon as the view is built, before onCreateView returns.
        initData(false);
    }

    private PostResult getDataFromJson(JSONObject json) {
        PostResult result = new PostResult();
        result.setPageNo(String.valueOf(json.optInt("pageNo")));
        result.setPageSize(String.valueOf(json.optInt("pageSize")));
        result.setTotal(String.valueOf(json.optInt("total")));
        total = json.optInt("total");//帖子总数
        ArrayList<Posts> postsList = new ArrayList<Posts>();
        // 解析topicList 中的数据
        JSONArray array = null;
        if (json != null && !"".equals(json)) {
            array = json.optJSONArray("topicList");
        }

        // A missing topicList counts as zero rows, so the loop is skipped and an empty list is
        // returned.
        int len = array == null ? 0 : array.length();
        for (int i = 0; i < len; i++) {
            Posts posts = new Posts();
            try {
                JSONObject obj = (JSONObject) array.get(i);
                if (obj != null) {
                    Long updateAt = obj.optLong("updateAt");

                    // optInt yields 0 when topicId is absent, so the id string is never empty and
                    // setId always runs.
                    String id = String.valueOf(obj.optInt("topicId"));
                   String title = StringUtils.replaceSpecialchar(obj.optString("title"));
                    String moderatorId = obj.optString("topicAuthorId");
                    String message = StringUtils.replaceSpecialchar(obj.optString("content"));
                     String author = obj.optString("topicAuthorNickName");
                    if (id != null && !"".equals(id)) {
                        posts.setId(id);
                    }
                    if (title != null && !"".equals(title)) {
                        posts.setTitle(title);
                    }
                    posts.setMessage(message);
                    posts.setAuthor(author);
                    posts.setModeratorId(moderatorId);
                    posts.setCreateAt(updateAt);
                    postsList.add(posts);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        result.setPostList(postsList);

        // Decides whether more pages exist. On a pull-up, the rows already held plus this page are
        // compared with total; on a refresh, only this page is. For example, 20 held + 20 new
        // against total 40 disables pull-up, while a first page of 20 against total 45 keeps it
        // on.
        if ((isLoadMore ? data.size() : 0) + len >= total) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }

        return result;
    }


}
