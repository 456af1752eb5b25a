/*
 * Bottom-sheet style screen that pages through a forum topic's comments and opens reply screens.
 * onCreate reads the topic and user from the intent extras and requests page 1. Each response is
 * parsed off the UI thread into BBSCommentList, and handleData appends the floors to
 * recyclerItemList and resubmits it to the adapter. When the scroll helper reports the end of the
 * list or a pre-fetch, loadMoreData adds a loading row and requests the next page while pageNo is
 * below pageCount. A failed page above 1 rolls pageNo back and restores the existing list.
 */
package cn.com.fentara.android.browser.module.home.recommend.bbs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.items.OnItemClickListener;
import cn.com.fentara.android.browser.arch.items.RecyclerItem;
import cn.com.fentara.android.browser.arch.items.ScrollHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.module.home.DividerItemDecoration;

import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BBSCommentListActivity extends FragmentActivity implements View.OnClickListener, ScrollHelper.OnScroll2BottomListener, OnItemClickListener {

    private static final String TAG = "BBSCommentListActivity";

    /**
     * Intent extra keys read in onCreate; callers must pass the topic id, because an empty id
     * makes loadData skip every request.
     */
    public static final String BBS_TOPIC_ID_KEY = "postsId";
    public static final String BBS_USER_ID_KEY = "userId";
    public static final String BBS_USER_NAME_KEY = "userName";
    /**
     * pageNo is the page last requested; pageCount comes from the server and stays 0 until a page
     * arrives, which blocks loadMoreData until then.
     */
    private int pageNo = 1;
    private int pageCount = 0;
    private View root;
    private BBSCommentsRepository commentsRepository;
    private RecyclerView commentRecyclerView;
    private BBSCommentListAdapter adapter;
    /**
     * Accumulated comment rows for every loaded page. It never holds loadingItem, so submitting it
     * drops the loading row.
     */
    private List<RecyclerItem> recyclerItemList;
    private String topicId = "";
    private String userId = "";
    private String userName = "";
    /**
     * Created once and reused, so the contains check in loadMoreData can match it by identity on
     * later pages.
     */
    private RecyclerItem loadingItem;

    private BBSCommentList.Topic topic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fade-in transition is set before super.onCreate so it applies to this activity's
        // entry.
        overridePendingTransition(R.anim.anim_alpha_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_comment_list_layout);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_up);
        root = findViewById(R.id.bbs_comment_list_root);
        root.setOnClickListener(this);
        View topLayout = findViewById(R.id.bbs_comment_list_layout);
        // Puts the panel's top 30% of the screen height down; e.g. a screen height of 2000 gives a
        // 600px margin, and the root area above it closes the screen when tapped.
        if (topLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) topLayout.getLayoutParams()).topMargin = Math.round(Env.screenHeight * 0.3f);
        }
        root.setAnimation(animation);
        findViewById(R.id.write_your_comment).setOnClickListener(this);

        commentsRepository = new BBSCommentsRepository();

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the list stays empty.
        if (bundle != null) {
            topicId = bundle.getString(BBS_TOPIC_ID_KEY);
            userId = bundle.getString(BBS_USER_ID_KEY);
            userName = bundle.getString(BBS_USER_NAME_KEY);
            reloadData();
        }

        commentRecyclerView = findViewById(R.id.comment_list);
        adapter = new BBSCommentListAdapter(this, this);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(
                getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        commentRecyclerView.addItemDecoration(new DividerItemDecoration());
        commentRecyclerView.setAdapter(adapter);
        findViewById(com.aliyun.demo.R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.write_your_comment).setOnClickListener(this);

    }

    /**
     * Resets to page 1 but keeps recyclerItemList, so it is only suited to the first load.
     */
    private void reloadData() {
        pageNo = 1;
        loadData();
    }

    private void loadMoreData() {
        // Example: with pageCount 3 the first two bottom events request pages 2 and 3; after that
        // pageNo equals pageCount and only a log line is written.
        if (pageNo < pageCount) {
            pageNo++;
            List<RecyclerItem> list = new ArrayList<>();
            if (loadingItem == null) {
                loadingItem = new RecyclerItem("item_home_rec_loading_one_column", R.layout.item_home_rec_loading_one_column, "加载中...", "加载");
            }
            // Guards against adding a second loading row when the bottom and pre-fetch callbacks
            // fire before the previous page returns.
            if (!adapter.getCurrentList().contains(loadingItem)) {
                list.add(loadingItem);
                adapter.appendList(list);
            }
            loadData();
        } else {
            Log.d(TAG, "scroll to bottom");
        }
    }

    private void loadData() {
        if (!TextUtils.isEmpty(topicId)) {
            // Requests 20 comments for the current pageNo.
            commentsRepository.makeRequest(getBaseContext(), topicId, 20, pageNo, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    return JsonUtil.fromJson(response.getResponse(), BBSCommentList.class);
                }

                @Override
                public void onResponse(Object data, HttpManager.PCResponse response) {
                    // A non-2xx status goes through the same failure path as a network error, with
                    // the status as the error code.
                    if (response.getCode() >= 200 && response.getCode() < 300) {
                        handleData(data);
                    } else {
                        onFailure(response.getCode(), new RuntimeException("Json解析错误"));
                    }
                }

                @Override
                public void onFailure(int errCode, Exception e) {
                    Log.d(TAG, "load page " + pageNo + " failed: " + errCode, e);
                    // Page 1 failures change nothing; later pages step pageNo back so the next
                    // scroll retries the same page. Resubmitting recyclerItemList removes the
                    // loading row, and the scroll helper is re-enabled so another bottom event can
                    // fire.
                    if (pageNo > 1) {
                        pageNo--;
                        if (recyclerItemList != null) {
                            adapter.submitList(recyclerItemList);
                            adapter.notifyDataSetChanged();
                        }
                        ScrollHelper helper = adapter.getScrollHelper();
                        if (helper != null) {
                            helper.setEnable(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBottom() {
        Log.d(TAG, "onBottom");
        // Stops any nested scroll still running before more rows are appended.
        commentRecyclerView.stopNestedScroll();
        loadMoreData();
    }

    @Override
    public void onPreFetch() {
        Log.d(TAG, "onPreFetch");
        loadMoreData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        // Taps on the root area outside the panel and on the close icon both close the screen.
        if (id == R.id.bbs_comment_list_root || id == com.aliyun.demo.R.id.iv_close) {
            finish();
        } else if (id == R.id.write_your_comment) {
            // Writing a comment needs the topic title, so it does nothing until a page with a
            // topic has loaded.
            if (topic != null) {
                BBSCommentUtils.replyIntent(this, topicId, topic.getTitle(),
                        userId, userName);
            }
        }
    }

    /**
     * Floor 1 is the topic author's post; it goes to the adapter separately and never into the row
     * list. Each other floor becomes a row keyed by its floor number, with the bean as its data
     * and its message as the second value. An empty or missing post list leaves the screen and
     * pageCount handling unchanged apart from pageCount itself.
     */
    private void handleData(Object data) {
        if (data != null && data instanceof BBSCommentList) {
            BBSCommentList comments = (BBSCommentList) data;
            pageCount = comments.getPageCount();
            if (comments.getPostList() != null && comments.getPostList().size() > 0) {
                for (final BBSCommentList.BBSCommentBean it : comments.getPostList()) {
                    if (it.getFloor() == 1) {
                        adapter.setAuthorTopic(it);
                    } else {
                        if (recyclerItemList == null) {
                            recyclerItemList = new ArrayList<>();
                        }
                        recyclerItemList.add(new RecyclerItem(String.valueOf(it.getFloor()), R.layout.item_home_recommend_bbs_comment, it, it.getMessage()));
                    }
                }
                topic = comments.getTopic();
                if (topic != null) {
                    // The response's topic is given the id from the intent, which onItemChildClick
                    // later passes to replyFloor.
                    topic.setTopicId(topicId);
                }
                adapter.setTopic(topic);
                if (loadingItem != null) {
                    recyclerItemList.remove(loadingItem);
                }

                adapter.submitList(recyclerItemList);
                // Re-enables bottom detection, which the scroll helper may have turned off while
                // the page was loading.
                ScrollHelper helper = adapter.getScrollHelper();
                if (helper != null) {
                    helper.setEnable(true);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void onItemChildClick(View v, int position) {
        // Replying to a floor passes the topic id and title, the floor number, the post id and the
        // author's nickname; it does nothing until a topic has loaded.
        if (v.getId() == R.id.ivReply || v.getId() == R.id.tvReply) {
            BBSCommentList.BBSCommentBean itemData = (BBSCommentList.BBSCommentBean) adapter.getItemData(position).getData();
            if (itemData != null && topic != null) {
                BBSCommentUtils.replyFloor(this, topic.getTopicId(), topic.getTitle(),
                        String.valueOf(itemData.getFloor()), String.valueOf(itemData.getPostId()),
                        itemData.getAuthor().getNickname());
            }
        }
    }

    /**
     * Pre-load length of 3 that this listener reports to ScrollHelper.
     */
    @Override
    public int preLoadLength() {
        return 3;
    }

}
