/*
 * Lets the logged-in user pick one of their own forum posts and hands it back to the calling
 * screen as an activity result. onCreate builds the views, then initData calls loadData, which
 * sends a GET for page pageNo with the session cookie. jsonHandler receives the reply,
 * getDataFromJson turns it into a PostResult, and setData appends the posts to the data list that
 * PostAdapter also reads. The list view's load-more callback increments pageNo and calls loadData
 * again until total is reached. Tapping a row puts that post's url, fid and title into the result
 * intent and finishes the activity.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.PostResult;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.MyImageSpan;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车主认证模块
 * 选择用户所发帖子界面
 */
public class CarOwnerApproveSelectPostActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    private ImageView backBtn;
    private TextView titleTv;
    private PullToRefreshListView postLv;
    private RelativeLayout postNoData;
    /**
     * This same list object is handed to PostAdapter, so appending to it and then calling
     * notifyDataSetChanged is how each new page appears on screen.
     */
    private ArrayList<Posts> data = new ArrayList<Posts>();
    private PostAdapter adapter;
    private CustomException exception;
    /**
     * One-based page requested from the server. onLoadMore increments it, and setData then
     * overwrites it with the pageNo echoed in the response.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Server-reported post count, written by both getDataFromJson and setData. It is compared with
     * data.size() and with pageNo * pageSize to decide whether more pages remain.
     */
    private int total;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Must run before initData, because initData and the later request callbacks use the views
     * found here.
     */
    private void initView(){
        setContentView(R.layout.lib_car_owner_approve_select_post_activity);
        exception = (CustomException) findViewById(R.id.exceptionView);
        backBtn = (ImageView) findViewById(R.id.app_top_banner_left);
        titleTv = (TextView) findViewById(R.id.app_top_banner_title);
        postLv = (PullToRefreshListView) findViewById(R.id.approve_post_list);
        postNoData = (RelativeLayout) findViewById(R.id.post_nodata);
        //绑定监听事件
        postLv.setOnItemClickListener(this);
        postLv.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        // Only bottom load-more is enabled, so the empty onRefresh below is never needed.
        postLv.setPullRefreshEnable(false);
        adapter = new PostAdapter(data);
        postLv.setAdapter(adapter);
        postLv.setPullLoadEnable(true);
        backBtn.setOnClickListener(this);
        // Retrying from the exception view requests the current pageNo again rather than
        // restarting at page one.
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });
    }

    private void initData(){
        backBtn.setImageResource(R.drawable.choose_post_back);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("选择帖子");
        loadData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.app_top_banner_left) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by one from data, so position 1 maps to data[0]. A click at
        // position 0 is clamped to the first post instead of indexing -1.
        int index = position - 1;
        if(index < 0){
            index = 0;
        }
        Posts post = data.get(index);
        Intent intent = new Intent();
        // The url extra is the topic page built from the post id. fid carries the forum id parsed
        // from the topic's fid field.
        intent.putExtra("url", "http://bbs.forum.example/topic-" + post.getId() + ".html");
        intent.putExtra("fid",post.getBbsId());
        intent.putExtra("title", post.getTitle());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 加载我的发帖数据
     */
    private void loadData(){
        // When there is no logged-in account, or it lacks a user id or session id, no request is
        // sent and no callback fires. The list then keeps whatever it showed before.
        Account loginAccount = AccountUtils.getLoginAccount(this);
        if(loginAccount != null){
            String userId = loginAccount.getUserId();
            String sessionId = loginAccount.getSessionId();
            Map<String,String> header = new HashMap<String, String>();
            // The session id is appended to the cookie prefix. The header is built before the null
            // check, but it is only used when both ids are present.
            header.put("Cookie",EnvUtil.COMMON_SESSION_ID_IN_COOKIE+sessionId);
            if(userId == null || sessionId == null){
                return;
            }
            // The user id is appended to the MY_POST path, and the page number and page size of 20
            // are sent as query parameters. The reply arrives in jsonHandler.onResponse or
            // onFailure.
            String url = UrlBuilder.url(Urls.MY_POST+userId)
                    .param("pageNo",pageNo)
                    .param("pageSize",pageSize)
                    .param("maxLength",20)
                    .param("filter","")
                    .build();
            HttpManager.getInstance().asyncRequest(url,jsonHandler, HttpManager.RequestType.NETWORK_FIRST,
                    HttpManager.RequestMode.GET,url,header,null);
        }
    }

    /**
     * Missing paging fields become "0" through optInt. This method also stores total and switches
     * load-more before setData runs. At this point data still holds only the earlier pages, so the
     * new page's len is added: with 20 loaded, 20 new and total 45, 40 < 45 keeps load-more on.
     */
    private PostResult getDataFromJson(JSONObject jsonObject){
        PostResult postResult = new PostResult();
        postResult.setPageNo(String.valueOf(jsonObject.optInt("pageNo")));
        postResult.setPageSize(String.valueOf(jsonObject.optInt("pageSize")));
        postResult.setTotal(String.valueOf(jsonObject.optInt("total")));
        total = jsonObject.optInt("total");
        ArrayList<Posts> posts = new ArrayList<Posts>();
        JSONArray topicArray = null;
        if(jsonObject != null && !"".equals(jsonObject)){
            topicArray = jsonObject.optJSONArray("topicList");
        }
        int len = topicArray != null ? topicArray.length() : 0;
        for(int i=0;i<len;i++){
            JSONObject topic = null;
            Posts post = new Posts();
            // Each topic is parsed separately, so a JSONException on one entry only skips that
            // post and the rest of the page is still added.
            try {
                topic = (JSONObject) topicArray.get(i);
                if(topic == null){
                    continue;
                }
                // Numeric ids are read with optInt and turned into strings, so a missing topicId,
                // fid or pid becomes "0".
                String id = String.valueOf(topic.optInt("topicId"));
                String bbsId = String.valueOf(topic.optInt("fid"));
                String floorId = String.valueOf(topic.optInt("pid"));
                String title = topic.optString("title");
                // createAt is filled from the updateAt field, so the time shown in each row is
                // that value.
                Long createAt = topic.optLong("updateAt");
                String flag = topic.optString("flag");
                int replyNum = topic.optInt("replyCount");
                int viewNum = topic.optInt("view");
                String forumName = topic.optString("forumName");
                boolean special = topic.optBoolean("special");
                // Optional fields fall back to an empty string, false or 0 when the key is absent.
                String topicType = topic.has("topicType") ? topic.optString("topicType") : "";
                boolean isModifyPickB = topic.has("modifyPickB") ? topic.optBoolean("modifyPickB") : false;
                String modifyPickBTips = topic.has("modifyPickBTips") ? topic.optString("modifyPickBTips") : "";
                int editor = topic.has("editor") ? topic.optInt("editor") : 0;
                int pick1 = topic.has("pick1") ? topic.optInt("pick1") : 0;
                int pick = topic.has("pick") ? topic.optInt("pick") : 0;
                post.setId(id);
                post.setBbsId(bbsId);
                post.setFloorId(floorId);
                post.setTitle(title);
                post.setCreateAt(createAt);
                post.setFlag(flag);
                post.setReplyNum(replyNum);
                post.setViewNum(viewNum);
                post.setSpecial(special);
                post.setTopicType(topicType);
                post.setModifyPickB(isModifyPickB);
                post.setModifyPickBTips(modifyPickBTips);
                post.setEditor(editor);
                post.setPick1(pick1);
                post.setPick(pick);
                // forumName is set only when it is non-empty, leaving the Posts default otherwise.
                if(!TextUtils.isEmpty(forumName)){
                    post.setForumName(forumName);
                }
                posts.add(post);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        postResult.setPostList(posts);
        if(data.size()+len>= total){
            postLv.setPullLoadEnable(false);
        } else {
            postLv.setPullLoadEnable(true);
        }
        return postResult;
    }

    /**
     * 设置数据到列表上
     * @param result
     */
    private void setData(PostResult result){
        if(result != null){
            total = Integer.valueOf(getNumber(result.getTotal()));
            pageNo = Integer.valueOf(result.getPageNo());
            ArrayList<Posts> newPost = result.getPostList();
            if(newPost != null && newPost.size() > 0){
                data.addAll(newPost);
                adapter.notifyDataSetChanged();
            }

            // The no-data layout appears only while nothing at all has been loaded. Later pages
            // that add nothing do not trigger it.
            if(data.size() <= 0){
                postNoData.setVisibility(View.VISIBLE);
                postLv.setVisibility(View.GONE);
            }

            // Rechecked after appending: with total 45 and 45 posts loaded, load-more is switched
            // off; with 40 loaded it stays on.
            if(total <= data.size()){
                //设置为没有更多
                postLv.setPullLoadEnable(false);
            } else {
                //设置还有更多，显示底部提示条
                postLv.setPullLoadEnable(true);
            }
        }
    }

    /**
     * Returns "0" for null or empty input, so callers can parse the result as an integer.
     */
    private String getNumber(String number){
        if(number != null && !"".equals(number)){
            return number;
        }
        return "0";
    }
    class PostAdapter extends BaseAdapter{
        /**
         * This shadows the activity's data field. The constructor replaces the initial empty list
         * with the activity's own list, so both names point to the same posts.
         */
        private ArrayList<Posts> data = new ArrayList<Posts>();

        public PostAdapter(ArrayList<Posts> atHerGv) {
            this.data = atHerGv;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; onItemClick relies on position, not on this id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // Rows are inflated once, and recycled views reuse the ViewHolder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(CarOwnerApproveSelectPostActivity.this).inflate(R.layout.lib_car_owner_approve_select_post_item, null);
                holder.title = (TextView) view.findViewById(R.id.post_title);
                holder.forum = (TextView) view.findViewById(R.id.post_forum);
                holder.time = (TextView) view.findViewById(R.id.post_time);
                view.setTag(holder);
            } else {
                view=convertView;
                holder = (ViewHolder) view.getTag();
            }
            Posts post = data.get(position);
            if(post != null){
                String forumName = post.getForumName();
                if(!TextUtils.isEmpty(forumName)){
                    holder.forum.setText(forumName);
                } else {
                    holder.forum.setText("");
                }
                // Empty results from the time and forum lookups are set explicitly to "", so a
                // recycled row does not keep the previous post's text.
                String time = TimeUtils.getTimeFromStampWithHour(post.getCreateAt());
                if(!TextUtils.isEmpty(time)){
                    holder.time.setText(time);
                } else {
                    holder.time.setText("");
                }
                //推荐、日报、精华、图集等标题图标
                String anotherTitle = null;
                MyImageSpan picImg = null;
                MyImageSpan span = null;
                SpannableString title = null;
                // pick1 == 1 with pick 2 shows the ribao and tuijian icons. pick1 == 1 with pick 1
                // shows tuijian then jinghua. pick1 == 1 with pick 0 shows tuijian alone.
                if(post.getPick1() == 1){
                    if (post.getPick() > 0) {
                        if (post.getPick() == 2) {//日报
                            picImg = new MyImageSpan(LibEnv.context, R.drawable.lib_icon_ribao);
                            span = new MyImageSpan(LibEnv.context, R.drawable.lib_icon_tuijian);
                        } else if (post.getPick() == 1) {// 推荐、精华
                            picImg = new MyImageSpan(LibEnv.context, R.drawable.lib_icon_tuijian);
                            span = new MyImageSpan(LibEnv.context, R.drawable.lib_icon_jinghua);
                        }

                        anotherTitle = "&& &&" + " " + post.getTitle();
                        title = new SpannableString(anotherTitle);
                        title.setSpan(picImg, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        title.setSpan(span, 3, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (post.getPick() == 0) {//推荐
                        picImg = new MyImageSpan(LibEnv.context, R.drawable.lib_icon_tuijian);
                        anotherTitle = "&&" + " " + post.getTitle();
                        title = new SpannableString(anotherTitle);
                        title.setSpan(picImg, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                } else if (post.getPick1() == 0) {
                    if (post.getPick() > 0) {
                        if (post.getPick() == 2) {//日报
                            picImg = new MyImageSpan(LibEnv.context, R.drawable.lib_icon_ribao);
                        } else if (post.getPick() == 1) {// 精华
                            picImg = new MyImageSpan(LibEnv.context, R.drawable.lib_icon_jinghua);
                        }
                        anotherTitle = "&&" + " " + post.getTitle();
                        title = new SpannableString(anotherTitle);
                        title.setSpan(picImg, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    } else if (post.getPick() == 0) {
                        if("图".equals(post.getFlag())){
                            //判断是否是图集
                            picImg = new MyImageSpan(LibEnv.context, R.drawable.bbs_tuji);
                            anotherTitle = "&&" + " " + post.getTitle();
                            title = new SpannableString(anotherTitle);
                            title.setSpan(picImg, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // title stays null when no icon branch matched, so the plain title is shown
                // instead.
                if (title == null) {
                    holder.title.setText(post.getTitle());
                } else {
                    holder.title.setText(title);
                }
            }
            return view;
        }
        class ViewHolder{
            TextView title;
            TextView forum;
            TextView time;
        }
    }

    /**
     * 上拉加载下拉刷新监听
     */
    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        // Left empty because pull-down refresh is disabled in initView.
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
            // Example: with pageSize 20 and total 45, pageNo 2 gives 40 < 45 and requests page 3.
            // At page 3, 60 ≥ 45, so the footer stops and load-more turns off.
            if(pageNo * pageSize < total){
                pageNo ++ ;
                loadData();
            } else {
                postLv.stopLoadMore();
                // 显示没有更多
                postLv.setPullLoadEnable(false);
            }
        }
    };

    /**
     * doInBackground returns null, so all parsing happens in onResponse.
     */
    private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int errorCode, Exception error) {
            // Both list indicators are stopped so the footer does not keep spinning. The list is
            // hidden in favour of the exception view only when no posts are loaded yet; the
            // network toast is shown in every case.
            postLv.stopRefresh(false);
            postLv.stopLoadMore();
            exception.loaded();
            if(data.size() <=0){
                postLv.setVisibility(View.GONE);
                ToastUtils.exceptionToastWithView(exception,error);
            }
            ToastUtils.showNetworkException(CarOwnerApproveSelectPostActivity.this);
        }

        @Override
        public void onResponse(Object token, HttpManager.PCResponse response) {
            // A body that is empty or cannot be parsed as JSON goes through the same error
            // handling as a failure. Only a parsed object reaches getDataFromJson and setData.
            String string = response.getResponse();
            if (!TextUtils.isEmpty(string)) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (json != null) {
                    // The list is made visible again in case an earlier failed request had hidden
                    // it.
                    postLv.setVisibility(View.VISIBLE);
                    //加载数据成功，

                    //刷新及更多
                    postLv.stopRefresh(true);
                    postLv.stopLoadMore();
                    //返回的数据类
                    PostResult result = getDataFromJson(json);
                    if(result != null){
                        setData(result);
                    }
                    //设置异常页有数据
                    exception.loaded();
                } else {
                    postLv.stopRefresh(false);
                    postLv.stopLoadMore();
                    exception.loaded();
                    if(data.size() <=0){
                        postLv.setVisibility(View.GONE);
                        // With nothing loaded, the exception view is shown with its progress bar
                        // hidden, so the user can tap it to trigger the reload listener.
                        exception.setNetworkException();
                        exception.getProgressBar().setVisibility(View.GONE);
                        exception.setVisibility(View.VISIBLE);
                        exception.getExceptionView().setVisibility(View.VISIBLE);
                    }
                    ToastUtils.showNetworkException(CarOwnerApproveSelectPostActivity.this);
                }
            } else {
                postLv.stopRefresh(false);
                postLv.stopLoadMore();
                exception.loaded();
                if(data.size() <=0){
                    // Same empty-state handling as for an unparseable body, used here when the
                    // response text is empty.
                    postLv.setVisibility(View.GONE);
                    exception.setNetworkException();
                    exception.getProgressBar().setVisibility(View.GONE);
                    exception.setVisibility(View.VISIBLE);
                    exception.getExceptionView().setVisibility(View.VISIBLE);
                }
                ToastUtils.showNetworkException(CarOwnerApproveSelectPostActivity.this);
            }
        }
    };
}
