/*
 * Bottom-sheet popup listing the comments for one green video, loaded page by page through
 * GreenVideoCommentsRepository. onCreate wires the views and calls reloadData. loadData requests
 * page pageNo of 20 comments and parses the JSON into GreenVideoData off the main thread, and
 * handleData turns each comment into a RecyclerItem and submits the accumulated list. Scrolling
 * near or at the bottom goes through loadMoreData until pageCount is reached. A reply-success
 * event reloads from page one.
 */
package cn.com.fentara.android.browser.module.library.greenvideo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.items.OnItemClickListener;
import cn.com.fentara.android.browser.arch.items.RecyclerItem;
import cn.com.fentara.android.browser.arch.items.ScrollHelper;
import cn.com.fentara.android.browser.event.GreenVideoCommentReplyEvent;
import cn.com.fentara.android.browser.module.home.DividerItemDecoration;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ScreenUtil;

import com.aliyun.apsara.alivclittlevideo.event.PraiseEvent;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.HjVideoCommentWriteActivity;
import com.aliyun.svideo.common.utils.AccountUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GreenVideoCommentListPopup extends BottomPopupView implements View.OnClickListener, ScrollHelper.OnScroll2BottomListener, OnItemClickListener {
    private static final String TAG = "GreenVideoCommentList";
    private final Context mContext;
    private RecyclerView commentRecyclerView;
    private CarGreenBookVideoItem mVideoItem;
    private GreenVideoCommentListAdapter adapter;
    /**
     * One-based page to request next. reloadData resets it to 1 and only loadMoreData advances it.
     */
    private int pageNo = 1;
    private GreenVideoCommentsRepository commentsRepository;
    /**
     * Accumulates every page's items between loads. The adapter receives this same list object on
     * each submit.
     */
    private List<RecyclerItem> recyclerItemList;
    /**
     * Total pages from the latest response. It stays 0 until the first response arrives, so
     * loadMoreData does nothing before then.
     */
    private int pageCount = 0;
    private View noContentView;
    private ProgressBar mProgressBar;
    /**
     * Created once and reused, so the contains check against the adapter list compares the same
     * instance.
     */
    private RecyclerItem loadingItem;
    //  请求下一页的时候 判定是否是重新加载的一页
    private boolean isReload = false;

    public GreenVideoCommentListPopup(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public GreenVideoCommentListPopup(@NonNull Context context, CarGreenBookVideoItem videoItem) {
        super(context);
        mContext = context;
        this.mVideoItem = videoItem;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppUtils.checkTheme4View(getRootView());

        EventBus.getDefault().register(this);

        findViewById(R.id.write_your_comment).setOnClickListener(this);


        commentsRepository = new GreenVideoCommentsRepository();

        commentRecyclerView = findViewById(R.id.comment_list);
        // The popup passes itself as both the scroll-to-bottom listener and the item click
        // listener, so onBottom, onPreFetch and onItemChildClick below are the callbacks it
        // receives.
        adapter = new GreenVideoCommentListAdapter(this, this);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        commentRecyclerView.addItemDecoration(new DividerItemDecoration());
        commentRecyclerView.setAdapter(adapter);

        findViewById(com.aliyun.demo.R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.write_your_comment).setOnClickListener(this);

        noContentView = findViewById(R.id.ll_no_data);
        mProgressBar = findViewById(com.aliyun.demo.R.id.app_progressbar);

        reloadData();
    }


    private void reloadData() {
        // Page 1 together with isReload true tells handleData to clear the old items before adding
        // the new page.
        pageNo = 1;
        isReload = true;
        loadData();
    }

    private void loadMoreData() {
        // Pages are fetched only while pageNo is below pageCount. With pageCount 3, pages 2 and 3
        // are requested, and after that each bottom event only logs.
        if (pageNo < pageCount) {
            pageNo++;
            isReload = false;
            List<RecyclerItem> allItems = new ArrayList<>();
            if (null == loadingItem) {
                loadingItem = new RecyclerItem("item_home_rec_loading_one_column", R.layout.item_home_rec_loading_one_column,
                        "加载中...", "加载");
            }
            // The loading row is appended only if the adapter list does not already hold it, so
            // repeated bottom events show at most one.
            if (!adapter.getCurrentList().contains(loadingItem)) {
                allItems.add(loadingItem);
                adapter.appendList(allItems);
            }
            loadData();
        } else {
            Log.d(TAG, "scroll to bottom");
        }
    }

    // 距底部还剩多少项时开始预加载
    @Override
    public int preLoadLength() {
        return 3;
    }

    @Override
    public void onBottom() {
        commentRecyclerView.stopNestedScroll();
        loadMoreData();
    }

    private void loadData() {
        // With no video item or page URL there is nothing to request, so the empty view is shown
        // instead.
        if (mVideoItem == null || TextUtils.isEmpty(mVideoItem.getPageUrl())) {
            showNoContentView();
            return;
        }

        commentsRepository.makeRequest(mContext, mVideoItem.getPageUrl(), 20, pageNo, new RequestCallBackHandler() {
            @Override
            public void onFailure(int code, Exception error) {// 异常处理
                showNoContentView();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse httpResponse) {// 在后台异步处理数据
                // Runs in the background, and the parsed GreenVideoData becomes the data argument
                // of onResponse.
                return JsonUtil.fromJson(httpResponse.getResponse(), GreenVideoData.class);
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse httpResponse) {
                // Only 2xx status codes reach handleData. Any other code goes to onFailure, which
                // shows the empty view.
                if (httpResponse.getCode() >= 200 && httpResponse.getCode() < 300) {
                    handleData(data);
                } else {
                    onFailure(httpResponse.getCode(), new RuntimeException("Json解析错误"));
                }
            }
        });
    }

    private void handleData(Object data) {
        if (data != null && data instanceof GreenVideoData) {
            GreenVideoData greenVideoData = (GreenVideoData) data;
            // pageCount is refreshed from every response that parses, so loadMoreData compares
            // against the latest count.
            pageCount = greenVideoData.getPageCount();
            if (greenVideoData.getData() != null && greenVideoData.getData().size() > 0) {
                List<GreenVideoData.DataBean> dataBeans = greenVideoData.getData();
                //创建列表数据
                if (recyclerItemList == null) {
                    recyclerItemList = new ArrayList<>();
                }
                // On a reload the old items are dropped, and a PraiseEvent carrying the response's
                // total and the video id is posted.
                if (isReload) {
                    recyclerItemList.clear();
                    EventBus.getDefault().post(new PraiseEvent(2, greenVideoData.getTotal(), String.valueOf(mVideoItem.getId())));
                }
                for (GreenVideoData.DataBean type : dataBeans) {
                    // Each comment's floor becomes the item id string, and the DataBean itself is
                    // stored as the item data that onItemChildClick reads back.
                    recyclerItemList.add(new RecyclerItem(String.valueOf(type.getFloor()),
                            R.layout.item_green_video_comment, type, type.getContent()));
                }
                if (null != loadingItem) {
                    // Removing the loading row before submitting keeps it out of the list once the
                    // page has arrived.
                    recyclerItemList.remove(loadingItem);
                }
                adapter.submitList(recyclerItemList);

                ScrollHelper scrollHelper = adapter.getScrollHelper();
                if (null != scrollHelper) {
                    scrollHelper.setEnable(true);
                }

                // The same list object is submitted each time, and a full refresh follows it.
                adapter.notifyDataSetChanged();
                hideNoContentView();
            } else {
                // A response without comments shows the empty view and leaves recyclerItemList as
                // it was.
                showNoContentView();
            }
        }
    }

    @Override
    public void onPreFetch() {
        // Prefetch and bottom both lead to loadMoreData, whose pageNo and loading-row checks
        // decide whether anything happens.
        loadMoreData();
    }

    @Override
    protected int getPopupHeight() {

        // The sheet is the display height minus 150 dp in pixels, as converted by
        // ScreenUtil.dipToPx, leaving a strip of the screen above it.
        return mContext.getResources().getDisplayMetrics().heightPixels - ScreenUtil.dipToPx(mContext, 150);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.green_video_comment_list_layout;
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int i = v.getId();
        if (i == R.id.bbs_comment_list_root || i == com.aliyun.demo.R.id.iv_close) {
            dismiss();
        } else if (i == R.id.write_your_comment) {
            // Writing a comment works only when the popup is hosted by GreenPlayVideoActivity. The
            // result returns to that activity under request code 100, and in any other context the
            // tap does nothing.
            if (mContext instanceof GreenPlayVideoActivity) {
                GreenPlayVideoActivity activity = (GreenPlayVideoActivity) mContext;
                // Logged-in users open the write screen with the page URL, content type 6 and the
                // video id. Everyone else is sent to login.
                if (AccountUtils.isLogin(mContext)) {
                    Intent intent = new Intent(mContext, HjVideoCommentWriteActivity.class);
                    intent.putExtra("url", mVideoItem.getPageUrl());
                    intent.putExtra("replyFloor2", mVideoItem.getPageUrl());
                    intent.putExtra("content_type", 6);
                    intent.putExtra("video_id", String.valueOf(mVideoItem.getId()));
                    activity.startActivityForResult(intent, 100);
                    activity.overridePendingTransition(com.pc.livelibrary.R.anim.bottom_fade_in, com.aliyun.demo.crop.R.anim.stand);
                } else {
                    IntentUtils.startLoginActivity(activity, null, null);
                }
            }
        }
    }

    private void showNoContentView() {
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
        }

        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void hideNoContentView() {
        if (noContentView != null) {
            noContentView.setVisibility(View.GONE);
        }

        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GreenVideoCommentReplyEvent event) {
        // Only a reply-success event reloads the list, restarting from page 1.
        if (event.getEventType().equals("event_reply_success")) {
            reloadData();
            if(commentRecyclerView != null) {
                //无论是一级回复还是二级回复，都滚到顶部
                commentRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void onItemChildClick(View itemView, int position) {
        if (itemView.getId() == R.id.ivReply || itemView.getId() == R.id.tvReply) {
            // The adapter position maps back to the DataBean stored in handleData, and its floor
            // is passed as replyFloor2.
            GreenVideoData.DataBean item = (GreenVideoData.DataBean) adapter.getItemData(position).getData();
            if (mContext instanceof GreenPlayVideoActivity) {
                GreenPlayVideoActivity activity = (GreenPlayVideoActivity) mContext;
                // The write screen opens only when the user is logged in and the comment was
                // found. In every other case the login screen is started.
                if (AccountUtils.isLogin(mContext) && item != null) {
                    Intent intent = new Intent(mContext, HjVideoCommentWriteActivity.class);
                    intent.putExtra("url", mVideoItem.getPageUrl());
                    intent.putExtra("replyFloor2", item.getFloor());
                    intent.putExtra("content_type", 6);
                    intent.putExtra("video_id", String.valueOf(mVideoItem.getId()));
                    activity.startActivityForResult(intent, 100);
                    activity.overridePendingTransition(com.pc.livelibrary.R.anim.bottom_fade_in, com.aliyun.demo.crop.R.anim.stand);
                } else {
                    IntentUtils.startLoginActivity(activity, null, null);
                }
            }
        }
    }
}
