/*
 * Shows a paged, pull-to-refresh list of the signed-in user's topics, in one of two modes chosen
 * by the "type" argument: "post" lists every topic, and "excellent" keeps only topics flagged "精".
 * initView builds the list and its adapter over the shared data list and starts the first load.
 * initData builds the request from the account's user id, session cookie and pageNo. The response
 * handlers parse the body through getDataFromJson and merge it with setData. pageNo, isLoadMore
 * and total are shared across these steps: onLoadMore increments pageNo before the request, and
 * failed requests decrement it again.
 */
package cn.com.fentara.android.browser.module.informationcenter.mypost;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.BaseFragment;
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

/**
 * 我的帖子
 */
public class MyPostFragment extends BaseFragment {
    public static final int MESSAGE_LISTVIEW_GET_DATA = 0;//加载listview数据

    private PullToRefreshListView listView;
    private MyPostAdapter adapter;
    private CustomException exception;// 加载异常提示
    /**
     * Shared by reference with the adapter built in initView. setData replaces or appends to it
     * and refreshData edits titles in place, so every change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<Posts> data = new ArrayList<Posts>();// 用于listview显示的数据源
    private ImageView imageView;// 遮罩
    /**
     * Set by initData for each request and read later by the callbacks and setData. It decides
     * whether results are appended or replace the list, and whether a failure rolls back pageNo.
     */
    private boolean isLoadMore = false;// 是否是加载更多
    private String type;// 类型：普通或者精华
    private RelativeLayout post_nodata;

    /**
     * Written twice per response: first from the raw JSON in getDataFromJson, then again from the
     * parsed result in setData.
     */
    private int total;// 数据总条数
    private int pageCount;// 页总数
    private int pageNo = 1;// 当前页
    private int pageSize = 20;// 每页条数

    // 创建帖子fragment对象
    public static MyPostFragment newInstance(String strArg) {
        // The "type" argument is read back in onCreate. Only "post" and "excellent" match any
        // branch in initData and getDataFromJson; any other value sends no request.
        MyPostFragment fragment = new MyPostFragment();
        Bundle args = new Bundle();
        args.putString("type", strArg);// post 普通  excellent 精华
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 请求网络获取数据
     */
    private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {

        // Returning null means onResponse receives no pre-parsed object and parses the raw body
        // itself.
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            // An empty body changes nothing on screen; text that does not parse as JSON is
            // handled like a failed request.
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    // A parse failure leaves json null, so the success branch below is skipped.
                    // This block does the same cleanup as onFailure, minus the network toast.
                    e.printStackTrace();
                    listView.stopRefresh(false);
                    listView.stopLoadMore();
                    exception.loaded();
                    // Undoes the increment made by onLoadMore, so the next load-more asks for the
                    // same page again.
                    if (isLoadMore) {
                        pageNo--;
                    }
                    // The error view only replaces the list when nothing has been loaded yet;
                    // otherwise the earlier items stay visible.
                    if (MyPostFragment.this.data.size() <= 0) {
                        listView.setVisibility(View.GONE);
                        ToastUtils.exceptionToastWithView(exception, e);
                    }
                }
                if (json != null) {
                    listView.setVisibility(View.VISIBLE);
                    // true marks the refresh as successful, unlike the false passed on the failure
                    // paths.
                    listView.stopRefresh(true);
                    listView.stopLoadMore();
                    PostResult data = getDataFromJson(json);
                    if (data != null) {
                        setData(data);
                    }
                    exception.loaded();
                }
            }
        }

        @Override
        public void onFailure(int code, Exception error) {
            listView.stopRefresh(false);
            listView.stopLoadMore();
            exception.loaded();
            if (isLoadMore) {
                pageNo--;
            }
            if(MyPostFragment.this.data.size() <= 0){
                listView.setVisibility(View.GONE);
                ToastUtils.exceptionToastWithView(exception, error);
            }

            // This toast is shown on every failure, even when earlier items are still displayed.
            ToastUtils.showNetworkException(getActivity());
        }
    };

    /**
     * 解析JSON数据
     */
    private PostResult getDataFromJson(JSONObject json) {
        // The numeric fields use optInt, so a missing key becomes "0" rather than an error.
        PostResult data = new PostResult();
        data.setPageNo(String.valueOf(json.optInt("pageNo")));
        data.setPageSize(String.valueOf(json.optInt("pageSize")));
        data.setTotal(String.valueOf(json.optInt("total")));

        // Set here already because the load-more check at the end of this method compares against
        // it.
        total = json.optInt("total");

        ArrayList<Posts> dataList = new ArrayList<Posts>();
        JSONArray array = null;
        if (json != null && !"".equals(json)) {
            array = json.optJSONArray("topicList");
        }
        // A response without a "topicList" array yields length 0, so neither loop runs.
        int length = array == null ? 0 : array.length();

        if (type.compareTo("post") == 0) {// 普通帖子
            for (int i = 0; i < length; i++) {
                Posts posts = new Posts();
                try {
                    JSONObject object = (JSONObject) array.get(i);
                    if (object != null) {
                        String id = String.valueOf(object.optInt("topicId"));
                        String bbsId = String.valueOf(object.optInt("fid"));
                        String floorId = String.valueOf(object.optInt("pid"));
                        // In "post" mode the title is passed through Html.fromHtml to drop markup
                        // and decode entities. "excellent" mode uses
                        // StringUtils.replaceSpecialchar instead.
                        String title = Html.fromHtml(object.optString("title")).toString();
                        Long time = object.optLong("updateAt");
                        String flag = object.optString("flag");
                        int replyNum = object.optInt("replyCount");
                        int viewNum = object.optInt("view");
                        String forumName = object.optString("forumName");
                        boolean isSpecial = object.optBoolean("special");

                        posts.setId(id);
                        posts.setBbsId(bbsId);
                        posts.setFloorId(floorId);
                        posts.setTitle(title);
                        posts.setCreateAt(time);
                        posts.setFlag(flag);
                        posts.setReplyNum(replyNum);
                        posts.setViewNum(viewNum);
                        posts.setSpecial(isSpecial);

                        // optString returns an empty string for a missing key, so only a non-empty
                        // name is stored.
                        if (forumName != null && !"".equals(forumName)) {
                            posts.setForumName(forumName);
                        }
                        dataList.add(posts);
                    }
                } catch (JSONException e) {
                    // An element that fails to read is skipped and the rest of the array is still
                    // processed.
                    e.printStackTrace();
                }
            }
        } else if (type.compareTo("excellent") == 0) {// 精华帖子
            for (int i = 0; i < length; i++) {
                Posts posts = new Posts();
                try {
                    JSONObject object = (JSONObject) array.get(i);
                    // Only topics flagged "精" are kept. These entries are not given bbsId, floorId
                    // or the special flag.
                    if (object != null && "精".equals(object.optString("flag"))) {
                        String id = String.valueOf(object.optInt("topicId"));
                        String title = StringUtils.replaceSpecialchar(object.optString("title"));
                        Long time = object.optLong("updateAt");
                        String flag = object.optString("flag");
                        int replyNum = object.optInt("replyCount");
                        int viewNum = object.optInt("view");
                        String forumName = object.optString("forumName");

                        posts.setId(id);
                        posts.setTitle(title);
                        posts.setCreateAt(time);
                        posts.setFlag(flag);
                        posts.setReplyNum(replyNum);
                        posts.setViewNum(viewNum);

                        if (forumName != null && !"".equals(forumName)) {
                            posts.setForumName(forumName);
                        }
                        dataList.add(posts);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        data.setPostList(dataList);
        // 根据返回的结果判断是否允许显示加载更多
        if (this.data.size() + length >= total) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        return data;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    private void setData(PostResult data) {
        if (data != null) {
            // getNumber turns a null or empty total into "0" before parsing.
            total = Integer.valueOf(getNumber(data.getTotal()));
            // Example: total 45 with pageSize 20 gives 45/20 + 1 = 3.
            pageCount = total / pageSize + 1;
            // Takes the page number echoed by the server; a response without pageNo sets it to 0.
            pageNo = Integer.valueOf(data.getPageNo());

            ArrayList<Posts> dataList = data.getPostList();
            if (dataList != null && dataList.size() > 0) {
                // A refresh replaces the list with the new page; a load-more appends to it.
                if (!isLoadMore) {
                    this.data.clear();
                    this.data.addAll(dataList);
                } else {
                    this.data.addAll(dataList);
                }
                adapter.notifyDataSetChanged();
                post_nodata.setVisibility(View.GONE);
                //判断是否是第一次进入
                boolean isFirstInMyPost = PreferencesUtils.getPreference(getActivity(),
                        "FirstInMyPost", "isFirstInMyPost", true);
                if (this.data.size() >= 1 && isFirstInMyPost) {
                    imageView.setVisibility(View.VISIBLE);
                    // Tapping the mask dismisses it.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageView.setVisibility(View.GONE);
                        }
                    });
                    //将标志位置为否
                    PreferencesUtils.setPreferences(getActivity(),
                            "FirstInMyPost", "isFirstInMyPost", false);
                }
            } else if (!isLoadMore) {
                // A refresh with no posts shows the no-data view and hides the list.
                post_nodata.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            // Final decision on load-more, made against the merged list. Example: total 45 with 40
            // items shown keeps it enabled; 45 items shown disables it. A load-more that returns
            // no posts leaves the views unchanged and only reaches this check.
            if (total <= this.data.size()) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        }
    }

    /**
     * Returns "0" for null or empty input and the input unchanged otherwise.
     */
    private String getNumber(final String str) {
        if (str == null || "".equals(str))
            return "0";
        else
            return str;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only populated when the fragment is created through newInstance.
        type = getArguments().getString("type");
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
     *
     * @param b true 加载更多
     */
    private void initData(boolean b) {
        // Only a refresh resets pageNo to 1. A load-more sends whatever pageNo the caller has
        // already advanced it to.
        isLoadMore = b;
        if (!b) {
            pageNo = 1;
        }

        Account account = AccountUtils.getLoginAccount(getActivity()); // 获取account对象
        // Without a logged-in account, or with a null user id or session id, no request is sent
        // and the refresh indicators are left as they are.
        if (account != null) {
            String userId = account.getUserId();
            String sessionId = account.getSessionId();

            //sessionId放到Cookie中
            Map<String, String> mapHeader = new HashMap<String, String>();
            // The session id travels in a Cookie header, prefixed with
            // EnvUtil.COMMON_SESSION_ID_IN_COOKIE.
            mapHeader.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);

            if (userId != null && sessionId != null) {
                // Example for the second page: MY_POST + userId +
                // "?pageNo=2&pageSize=20&maxLength=20".
                String url = Urls.MY_POST + userId
                        + "?pageNo=" + pageNo
                        + "&pageSize=" + pageSize
                        + "&maxLength=20";
                if (type.compareTo("post") == 0) {// 请求我的普通帖子
                    Logs.i("jy", "我的帖子Url = " + url);
                    HttpManager.getInstance().asyncRequest(url, jsonHandler, HttpManager.RequestType.NETWORK_FIRST,
                            HttpManager.RequestMode.GET, url, mapHeader, null);
                } else if (type.compareTo("excellent") == 0) {// 我的精华帖子
                    // The log shows the filter appended to the URL, but the request actually
                    // carries it as a POST parameter in params.
                    Logs.i("jy", "我的精华帖Url = " + url + "&filter=pick");
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("filter", "pick");
                    // Separate handler for the "excellent" mode. It shares getDataFromJson and
                    // setData with jsonHandler, but on failure it shows exceptionToast with the
                    // error instead of the generic network toast.
                    HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object object, HttpManager.PCResponse response) {
                            if (!TextUtils.isEmpty(response.getResponse())) {
                                JSONObject json = null;
                                try {
                                    json = new JSONObject(response.getResponse());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if (json != null) {
                                    listView.setVisibility(View.VISIBLE);
                                    listView.stopRefresh(true);
                                    listView.stopLoadMore();
                                    PostResult data = getDataFromJson(json);
                                    if (data != null) {
                                        setData(data);
                                    }
                                    exception.loaded();
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, Exception error) {
                            listView.stopRefresh(false);
                            listView.stopLoadMore();
                            exception.loaded();
                            if (isLoadMore) {
                                pageNo--;
                            }
                            if(MyPostFragment.this.data.size() <= 0){
                                listView.setVisibility(View.GONE);
                                ToastUtils.exceptionToastWithView(exception, error);
                            }

                            ToastUtils.exceptionToast(getActivity(), error);
                        }
                    }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, mapHeader, params);
                }
            }
        }
    }

    /**
     * 初始化界面
     *
     * @param view
     */
    private void initView(View view) {
        exception = (CustomException) view.findViewById(R.id.exceptionView);
        post_nodata = (RelativeLayout) view.findViewById(R.id.post_nodata);
        listView = (PullToRefreshListView) view.findViewById(R.id.listView_post);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // The adapter holds the same data list this fragment mutates, and the type so it can
        // render each mode.
        adapter = new MyPostAdapter(getActivity(), data, type);// 将数据添加到适配器
        listView.setAdapter(adapter);

        // Gives each type its own time tag, so the two list modes do not share one tag.
        listView.setTimeTag("MyPostFragment" + type);

        // 网络加载失败监听
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Retrying from the error view reloads from the first page.
                pageNo = 1;
                initData(false);
            }
        });

        // The mask is looked up in the hosting activity's layout, not in this fragment's view, so
        // that layout must contain it.
        imageView = (ImageView) getActivity().findViewById(R.id.mengceng_edit_post);
        initData(false);// 请求网络数据
    }

    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            // A pull-down refresh always restarts at page 1 and replaces the list.
            pageNo = 1;
            initData(false);
        }

        @Override
        public void onLoadMore() {
            // Advances the page before requesting it. The failure paths decrement it again while
            // isLoadMore is true.
            pageNo++;
            initData(true);
        }
    };

    /**
     * 更新数据
     *
     * @param postId 帖子id
     * @param title  帖子标题
     */
    public void refreshData(String postId, String title) {
        // Scans every loaded post and retitles each one whose id matches. If the post has not been
        // loaded yet, nothing changes.
        for (Posts post : data) {
            if (post.getId() != null && post.getId().equals(postId)) {
                post.setTitle(title);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
