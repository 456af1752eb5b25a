/*
 * Shows the logged-in user's own forum threads as a paged pull-to-refresh list, either all of them
 * or only the picked ones depending on the type argument. A load starts in initData, which builds
 * a paged URL from the user id and sends the session id in a Cookie entry. The JSON reply is
 * turned into a PostResult by getDataFromJson and then merged into the list by setData. pageNo,
 * total and isLoadMore are shared by the pull listener, the request callbacks and setData: loading
 * more raises pageNo before the request, and a failure lowers it again. When the list is empty, an
 * error view or a no-data view takes its place.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.HttpManager.RequestMode;
import cn.com.pc.framwork.module.http.HttpManager.RequestType;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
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
import cn.com.fentara.android.common.widget.CustomException.LoadViewReloadListener;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView.PullAndRefreshListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPostFragment extends Fragment {
    private PullToRefreshListView listView;
    private MyPostAdapter adapter;
    private CustomException exception;
    private RelativeLayout post_nodata;

    /**
     * The same list object is handed to the adapter in initView; setData and refreshData change it
     * in place and then call notifyDataSetChanged.
     */
    private ArrayList<Posts> data = new ArrayList<Posts>();

    public static final int MESSAGE_LISTVIEW_GET_DATA = 0;
    /**
     * Set by each initData call so that the callbacks and setData know whether the reply replaces
     * the list or is appended to it.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number of the last page requested.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Total thread count reported by the server; it is written by both getDataFromJson and
     * setData.
     */
    private int total;
    private int pageCount;
    private boolean isVip;
    private String gfClubNames;
    private String type;
    private ImageView imageView;
    /**
     * Set by refreshData(int); the value 8 makes the next fresh load scroll back to the top, after
     * which it is reset to -1.
     */
    private int mActivity = -1;

    /**
     * Stores type in the arguments; onCreate reads it back, but only when an account is logged in.
     */
    public static MyPostFragment newInstance(String type) {
        MyPostFragment myPostFragment = new MyPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        myPostFragment.setArguments(bundle);
        return myPostFragment;
    }

    /**
     * Copies the paging values from a parsed reply into the fields and merges its posts into data.
     * A null result changes nothing.
     */
    private void setData(PostResult result) {
        if (result != null) {
            // 设置分页信息
            total = Integer.valueOf(getNumber(result.getTotal()));
            // Example: total 45 with pageSize 20 gives 45 / 20 + 1 = 3.
            pageCount = total / pageSize + 1;
            pageNo = Integer.valueOf(result.getPageNo());

            ArrayList<Posts> postList = result.getPostList();
            if (postList != null && postList.size() > 0) {
                // A fresh load replaces the whole list. A load-more appends the next page after
                // the rows already shown.
                if (!isLoadMore) {
                    data.clear();
                    data.addAll(postList);
                } else {
                    data.addAll(postList);
                }
                adapter.notifyDataSetChanged();
                // The scroll to the top happens only on a fresh load that follows refreshData(8),
                // and only once, because mActivity is reset right after.
                if(!isLoadMore && mActivity == 8){
                    listView.setSelection(0);
                    mActivity = -1;
                }
                /**
                 * 添加编辑按钮引导浮层
                 */
                boolean isFirst = PreferencesUtils.getPreference(getActivity(), "FirstInMyPost", "isFirstInMyPost", true);
                // The edit-button guide overlay is shown once, on the first load that yields rows.
                // The stored flag defaults to true and is set to false as soon as the overlay is
                // shown, and a tap hides it.
                if (data.size() >= 1 && isFirst) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageView.setVisibility(View.GONE);
                        }
                    });
                    PreferencesUtils.setPreferences(getActivity(), "FirstInMyPost", "isFirstInMyPost", false);
                }
            }

            // Only shows the no-data view. Nothing here switches it back, so a later reply with
            // rows leaves it visible.
            if (data.size() <= 0) {
                post_nodata.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            // Further pages may be pulled only while fewer rows are held than the server's total.
            if (total <= data.size()) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        }
    }

    /**
     * Turns a null or empty count into "0" so that Integer.valueOf in setData does not throw.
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

        // The adapter settings and the type are read only when someone is logged in. Otherwise
        // type stays null.
        Account account = AccountUtils.getLoginAccount(getActivity());
        if (account != null) {
            isVip = account.isVip();
            gfClubNames = account.getGfClubNames();
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lib_app_post_mypost, null);
        initView(view);
        return view;
    }

    /**
     * Requests one page. A fresh load first resets pageNo to 1, while a load-more uses the pageNo
     * that onLoadMore has already raised. Nothing is sent when there is no account or when the
     * user id or session id is null.
     */
    private void initData(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            pageNo = 1;
        }

        Account account = AccountUtils.getLoginAccount(getActivity());
        if (account != null) {
            String userid = account.getUserId();
            String sessionid = account.getSessionId();
            Map<String, String> params = new HashMap<String, String>();
            // The session id goes into the params map as a Cookie value, and that map is passed
            // along with the request.
            params.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionid);

            if (userid != null && sessionid != null) {
                UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(Urls.MY_POST + userid)
                        .param("pageNo", pageNo)
                        .param("pageSize", pageSize)
                        .param("maxLength", 20);

                // "post" asks with an empty filter and uses the shared jsonHandler. "excellent"
                // asks with filter "pick" and uses its own handler. Any other type sends nothing.
                if (type.compareTo("post") == 0) {
                    String url = paramsBuilder.param("filter", "").build();
                    HttpManager.getInstance().asyncRequest(url, jsonHandler, RequestType.NETWORK_FIRST,
                            RequestMode.GET, url, params, null);
                } else if (type.compareTo("excellent") == 0) {
                    String url = paramsBuilder.param("filter", "pick").build();
                    // Handles replies the same way as jsonHandler. The differences are that a
                    // parse error is only logged, and a failure shows the error toast built from
                    // the exception instead of the generic network message.
                    HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                        @Override
                        public void onFailure(int what, Exception error) {
                            // Undoes the pageNo++ from onLoadMore, so the next pull asks for the
                            // same page again.
                            if (isLoadMore) {
                                pageNo--;
                            }
                            listView.stopRefresh(false);
                            listView.stopLoadMore();
                            exception.loaded();
                            // With nothing on screen, the list gives way to the exception view
                            // showing the error. With rows already shown, only a toast appears.
                            if (data.size() <= 0) {
                                listView.setVisibility(View.GONE);
                                ToastUtils.exceptionToastWithView(exception, error);
                            }
                            ToastUtils.exceptionToast(getActivity(), error);
                        }

                        @Override
                        public void onResponse(Object what, PCResponse response) {
                            if (!TextUtils.isEmpty(response.getResponse())) {
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(response.getResponse());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if (object != null) {
                                    listView.setVisibility(View.VISIBLE);
                                    listView.stopRefresh(true);
                                    listView.stopLoadMore();
                                    PostResult result = getDataFromJson(object);
                                    if (result != null) {
                                        setData(result);
                                    }
                                    exception.loaded();
                                    return;
                                }
                            }
                        }

                        @Override
                        public Object doInBackground(PCResponse response) {
                            return null;
                        }
                    }, RequestType.NETWORK_FIRST, RequestMode.GET, url, params, null);
                }
            }
        }
    }


    /**
     * Binds the views, wires the pull listener and the reload action, and then starts the first
     * fresh load. It must run after onCreate so that type, isVip and gfClubNames are already set.
     */
    private void initView(View view) {
        exception = (CustomException) view.findViewById(R.id.exceptionView);
        post_nodata = (RelativeLayout) view.findViewById(R.id.post_nodata);
        listView = (PullToRefreshListView) view.findViewById(R.id.listView_post);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);

        // The adapter receives the shared data list and the account settings read in onCreate.
        adapter = new MyPostAdapter(getActivity(), data, type, isVip, gfClubNames);
        listView.setAdapter(adapter);

        // The tag includes type, so each list type keeps its own refresh-time tag.
        listView.setTimeTag("MyPostFragment" + type);

        // A reload asks the host activity, when it is a MyPostMainActivity, to reload its data for
        // this type, and then restarts this list from page 1.
        exception.setClickReLoadListener(new LoadViewReloadListener() {
            @Override
            public void reLoad() {
                if (getActivity() instanceof MyPostMainActivity) {
                    ((MyPostMainActivity) getActivity()).initData(type);
                }
                pageNo = 1;
                initData(false);
            }
        });

        // The overlay is looked up in the hosting activity's view hierarchy, not in this
        // fragment's layout, so the activity's content must already be set at this point.
        imageView = (ImageView) getActivity().findViewById(R.id.mengceng_edit_post);
        initData(false);
    }

    /**
     * Builds a PostResult from the reply. Along the way it updates total, the tab label on the
     * host activity and the load-more switch. Missing numbers read as 0.
     */
    private PostResult getDataFromJson(JSONObject json) {
        PostResult postResult = new PostResult();
        postResult.setPageNo(String.valueOf(json.optInt("pageNo")));
        postResult.setPageSize(String.valueOf(json.optInt("pageSize")));
        postResult.setTotal(String.valueOf(json.optInt("total")));
        total = json.optInt("total");

        if (getActivity() instanceof MyPostMainActivity) {
            // Counts above 9999 are capped in the label. For example, 12000 shows as "9999+" and
            // 350 shows as "350".
            String totalNum = total > 9999 ? "9999+" : total + "";

            if ("post".equals(type)) {
                ((MyPostMainActivity) getActivity()).mIndicatorMain.setText("主帖(" + totalNum + ")");
            } else if ("excellent".equals(type)) {
                ((MyPostMainActivity) getActivity()).mIndicatorCream.setText("精华帖(" + totalNum + ")");
            }
        }

        ArrayList<Posts> posts = new ArrayList<Posts>();
        JSONArray topicList = null;
        if (json != null && !"".equals(json)) {
            topicList = json.optJSONArray("topicList");
        }
        // A missing topicList counts as zero entries, so no rows are added.
        int length = topicList != null ? topicList.length() : 0;
        // Entries for "post" fill every field the adapter may use. The "excellent" branch fills
        // fewer fields and cleans the title with StringUtils.replaceSpecialchar.
        if (type.compareTo("post") == 0) {
            for (int i = 0; i < length; i++) {
                Posts np = new Posts();
                try {
                    JSONObject jo = (JSONObject) topicList.get(i);
                    if (jo != null) {
                        np.setId(String.valueOf(jo.optInt("topicId")));
                        np.setBbsId(String.valueOf(jo.optInt("fid")));
                        np.setBbsName(jo.optString("forumName"));
                        np.setFloorId(String.valueOf(jo.optInt("pid")));
                        np.setTitle(jo.optString("title"));
                        np.setCreateAt(jo.optLong("updateAt"));
                        np.setFlag(jo.optString("flag"));
                        np.setReplyNum(jo.optInt("replyCount"));
                        np.setViewNum(jo.optInt("view"));
                        np.setSpecial(jo.optBoolean("special"));
                        np.setTopicType(jo.optString("topicType", ""));
                        np.setModifyPickB(jo.optBoolean("modifyPickB", false));
                        np.setModifyPickBTips(jo.optString("modifyPickBTips", ""));
                        np.setEditor(jo.optInt("editor", 0));
                        np.setPick1(jo.optInt("pick1", 0));
                        np.setPick(jo.optInt("pick", 0));
                        np.setOverSevenDay(jo.optBoolean("overSevenDay"));
                        String forumName = jo.optString("forumName");
                        if (forumName != null && !"".equals(forumName)) {
                            np.setForumName(forumName);
                        }
                        posts.add(np);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (type.compareTo("excellent") == 0) {
            for (int i = 0; i < length; i++) {
                Posts np = new Posts();
                try {
                    JSONObject jo = (JSONObject) topicList.get(i);
                    if (jo != null) {
                        // Only entries whose flag equals this fixed value are kept. Other entries
                        // are skipped but still counted in length.
                        if ("精".equals(jo.optString("flag"))) {
                            String forumName = jo.optString("forumName");
                            np.setId(String.valueOf(jo.optInt("topicId")));
                            np.setTitle(StringUtils.replaceSpecialchar(jo.optString("title")));
                            np.setCreateAt(jo.optLong("updateAt"));
                            np.setFlag(jo.optString("flag"));
                            np.setReplyNum(jo.optInt("replyCount"));
                            np.setViewNum(jo.optInt("view"));
                            np.setPick1(jo.optInt("pick1", 0));
                            np.setPick(jo.optInt("pick", 0));
                            if (forumName != null && !"".equals(forumName)) {
                                np.setForumName(forumName);
                            }
                            posts.add(np);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        postResult.setPostList(posts);
        // length is the size of the raw array, not the number of kept posts. Example: 20 rows
        // held, 20 new entries and total 45 give 40 < 45, so load-more stays on.
        if (data.size() + length >= total) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        return postResult;
    }

    /**
     * Shared callback for the "post" type. It turns a non-empty reply into a PostResult and hands
     * it to setData.
     */
    private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {


        @Override
        public void onResponse(Object what, PCResponse response) {
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON is treated as a failure, so the list stops
                    // refreshing and the error is shown.
                    onFailure(0, e);
                }

                if (object != null) {
                    listView.setVisibility(View.VISIBLE);
                    listView.stopRefresh(true);
                    listView.stopLoadMore();
                    PostResult result = getDataFromJson(object);
                    if (result != null) {
                        setData(result);
                    }
                    exception.loaded();
                    return;
                }
            }
        }

        @Override
        public void onFailure(int what, Exception error) {
            // Rolls back the page raised by onLoadMore, so a retry asks for the same page.
            if (isLoadMore) {
                pageNo--;
            }
            listView.stopRefresh(false);
            listView.stopLoadMore();
            exception.loaded();
            // An error view is shown only when there is nothing to display. Otherwise the rows
            // already loaded stay on screen.
            if (data.size() <= 0) {
                listView.setVisibility(View.GONE);
                ToastUtils.exceptionToastWithView(exception, error);
            }
            ToastUtils.showNetworkException(getActivity());
        }

        @Override
        public Object doInBackground(PCResponse response) {
            return null;
        }
    };

    /**
     * Pull-down starts over from page 1. Pull-up asks for the next page only if the pages fetched
     * so far have not covered total.
     */
    PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            pageNo = 1;
            initData(false);
        }

        @Override
        public void onLoadMore() {
            // Example: with total 45, pageNo 1 gives 20 < 45, so page 2 is fetched; pageNo 2 gives
            // 40 < 45, so page 3 is fetched; pageNo 3 gives 60 ≥ 45, so loading stops and pull-up
            // is turned off.
            if (pageNo * pageSize < total) {
                pageNo++;
                initData(true);
            } else {
                listView.stopLoadMore();
                listView.setPullLoadEnable(false);
            }
        }
    };

    /**
     * Renames in place every loaded post whose id equals id. If several posts match, all of them
     * are updated, and the adapter is notified once for each match.
     */
    public void refreshData(String id, String title) {
        for (Posts posts : data) {
            if ((posts.getId() != null) && posts.getId().equals(id)) {
                posts.setTitle(title);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the caller's code for the next setData and reloads from page 1.
     */
    public void refreshData(int activity){
        mActivity = activity ;
        initData(false);
    }
}
