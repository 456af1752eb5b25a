/*
 * Shows another account's video grid in a three-column list with swipe-to-refresh, paged loading
 * and per-item actions chosen by censor status. The seven-argument constructor stores the topic
 * and account values, inflates the layout and runs view setup, grid setup, height sizing, the
 * first page load and listener wiring in that order. Loads go through loadMyVideoList, which
 * shares the isLoading, pageIndex, pages and mLastVideoId state with refreshVideoList,
 * requestInsertVideo and the scroll listener. Responses fill both the adapter and videoListData,
 * and item clicks index into videoListData. The host must forward onActivityResult, onPause and
 * onDestroy.
 */
package com.aliyun.apsara.alivclittlevideo.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.apsara.alivclittlevideo.R;
import com.aliyun.apsara.alivclittlevideo.activity.AlivcLittlePlayerOtherVideoActivity;
import com.aliyun.apsara.alivclittlevideo.net.HttpEngine;
import com.aliyun.apsara.alivclittlevideo.net.LittleHttpManager;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleHttpResponse;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleUserInfo;
import com.aliyun.apsara.alivclittlevideo.view.mine.MineVideoAdapter;
import com.aliyun.apsara.alivclittlevideo.view.mine.TitleNestedScrollView;
import com.aliyun.svideo.common.AliUrls;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.aliyun.svideo.common.widget.AlivcCustomAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Assumes its Context is an Activity: back, sizing and playback all cast getContext() to Activity.
 */
public class OtherVideoAllView extends FrameLayout {

    private static final String TAG = "AlivcMineView";

    private ImageView iv_back;
    private RecyclerView recyclerView;
    private MineVideoAdapter videoAdapter;
    private TitleNestedScrollView titleNestedScroll;
    private TextView mUserId;
    private TextView mUserNickName;
    private TextView mVideoCount;
    private RelativeLayout rlUserNickNameClick;
    private AlivcCustomAlertDialog unPassVideoDialog;
    private String unPassVideoId;
    private LittleMineVideoInfo mVideoInfo;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Guards against overlapping loads; set before each request and cleared in the callback or on
     * the no-more-pages early return.
     */
    private boolean isLoading;
    /**
     * Id of the last video in the most recent page, passed as the cursor for the next load-more;
     * -1 marks a fresh first-page load.
     */
    private int mLastVideoId;
    private LittleUserInfo mUserInfo;
    private static final String CENSOR_STATUS_ONCENSOR = "onCensor"; // 需要审核
    private static final String CENSOR_STATUS_WAIT = "check";         // 放入审核 --> 待审核
    private static final String CENSOR_STATUS_FAIL = "fail";          // 不通过
    private static final String CENSOR_STATUS_SUCCESS = "success";    // 通过
    private static final String REFRESH_USER_INFO = "refresh";
    private static final int REQUEST_CHANGE_USER_CHANGE = 3001;
    private static final int RESULT_CHANGE_NICK_NAME = 1002;
    private static final int RESULT_CHANGE_USER_INFO = 1003;
    private static final int REQUEST_PLAY_VIDEO_LIST = 1004;

    /**
     * Mirrors the adapter's contents in the same order so a clicked position maps to the right
     * bean; cleared on refresh and appended on load-more.
     */
    private ArrayList<LittleMineVideoInfo.VideoListBean> videoListData = new ArrayList<>();
    private ImageView iv_topic_pic;
    private TextView tv_topicname;
    private String topicId = "1";
    private String topicName = "";
    private String topicPic = "";
    private String seriesName = "";
    private String seriesId = "";
    private long accountId = 0;
    private TextView tv_topicdesc;

    public OtherVideoAllView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Only this constructor inflates and wires the view; the other two constructors leave it
     * empty.
     */
    public OtherVideoAllView(@NonNull Context context, String topicId, String topicName, String topicPic, String seriesName, String seriesId, long accountId) {
        this(context, null);
        this.topicId = topicId;
        this.topicName = topicName;
        this.topicPic = topicPic;
        this.seriesName = seriesName;
        this.seriesId = seriesId;
        this.accountId = accountId;
        initView(context);
    }

    public OtherVideoAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * The order matters: viewListener sets the click listener on videoAdapter, which initRecycler
     * creates, so it must run after it.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_topicall_view, this, true);
        initView();
        initRecycler();
        rootViewSetting();
        // isLoading is still false on first construction, so this always starts loading page 1
        // with no cursor.
        if (!isLoading) {
            loadMyVideoList(-1,false);
        }
        viewListener();
    }


    private void initView() {
        titleNestedScroll = (TitleNestedScrollView) findViewById(R.id.nsv_scroll);
        // 设置个人主页信息
        mUserId = (TextView) findViewById(R.id.tv_little_mine_id);
        mUserNickName = (TextView) findViewById(R.id.tv_little_nickname);
        mVideoCount = (TextView) findViewById(R.id.tv_my_video_count);
        rlUserNickNameClick = (RelativeLayout) findViewById(R.id.rl_little_userinfo);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.alivc_swip_refresh);
        swipeRefresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        iv_topic_pic = (ImageView) findViewById(R.id.iv_topic_pic);
        tv_topicname = (TextView) findViewById(R.id.tv_topicname);
        tv_topicdesc = (TextView) findViewById(R.id.tv_topicdesc);

        // Both the account line and the description line show topicName.
        tv_topicname.setText("个人帐号："+topicName);
        tv_topicdesc.setText("简介："+topicName);
        // Uses the supplied picture when present, otherwise a fixed fallback image, both
        // center-cropped.
        if (!TextUtils.isEmpty(topicPic)){
            new ImageLoaderImpl().loadImage(getContext(), topicPic, new ImageLoaderOptions.Builder().centerCrop().build()).into(iv_topic_pic);
        }else {
            new ImageLoaderImpl().loadImage(getContext(),
                "https://img.dalbelia.com.cn/images/upload/upc/tx/auto5/1906/18/c4/154549420_1560829431627_180x135.jpg"
            ,new ImageLoaderOptions.Builder().centerCrop().build()).into(iv_topic_pic);
        }

        iv_back = (ImageView) findViewById(R.id.iv_back);
        // Back closes the whole hosting Activity rather than popping this view.
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * 1-based page counter and the server's total page count; both start at 1 so the first request
     * always goes through.
     */
    public int pageIndex = 1;
    public int pages = 1;
    /**
     * 加载我的视频列表
     *
     * @param lastVideoId 上一页最后一个视频的id
     */
    private void loadMyVideoList(final int lastVideoId, final boolean isLoadMore) {
        // Set first so scroll and refresh triggers during the request are ignored.
        isLoading = true;
        // A non-load-more call stops any spinner already showing before the request.
        if (!isLoadMore && (swipeRefresh != null && swipeRefresh.isRefreshing())) {
            swipeRefresh.setRefreshing(false);
        }
        // Paging stop: e.g. with pages = 3, requests for pages 1, 2 and 3 succeed and pageIndex
        // becomes 4, so the next call only shows a toast and returns.
        if (pageIndex>pages){
            ToastUtils.show(getContext(),"没有更多视频了");
            isLoading = false;
            return;
        }
        // Requests 20 items for pageIndex using accountId as a string, with lastVideoId as the
        // cursor.
        LittleHttpManager.getInstance().requestotherVideoList(accountId+"",pageIndex, 20, lastVideoId, new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleMyVideoListResponse>() {
            @Override
            public void onResponse(boolean success, String msg, LittleHttpResponse.LittleMyVideoListResponse result) {
                if (success && result != null) {
                    // pageIndex advances only on success, so a failed page is requested again next
                    // time.
                    pageIndex++;
                    mVideoInfo = result.data;
                    // pages is replaced by each response's value, so the stop point follows the
                    // latest reply.
                    pages = mVideoInfo.getPages();
                    List<LittleMineVideoInfo.VideoListBean> videoList = mVideoInfo.getVideoList();
                    if (videoList != null && videoList.size() > 0) {
                        mLastVideoId = videoList.get(videoList.size() - 1).getId(); // 取最后一个Id
                    }
                    if (mVideoInfo != null) {
                        notifyVideoList(mVideoInfo, isLoadMore);
                    }
                }
                // Runs whether the request succeeded or not, so a failed refresh still stops the
                // spinner and frees isLoading.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                isLoading = false;
            }
        });
    }

    /**
     * 更新视频列表
     */
    private void notifyVideoList(LittleMineVideoInfo videoInfo, boolean isLoadMore) {
        // Writes the server total into the count label on every response, including load-more
        // pages.
        String totalCount = String.valueOf(videoInfo.getTotal());
        mVideoCount.setText(TextUtils.isEmpty(totalCount) ? "N/A" : totalCount);
        // With no adapter nothing is stored, so videoListData and the grid stay in step.
        if (videoAdapter != null) {
            ArrayList<LittleMineVideoInfo.VideoListBean> videoList = (ArrayList<LittleMineVideoInfo.VideoListBean>) videoInfo.getVideoList();
            // A fresh load replaces both the mirror list and the adapter data.
            if (!isLoadMore) {
                videoListData.clear();
                videoListData.addAll(videoList);
                videoAdapter.refreshData(videoList);
            }

            // Load-more appends the same page to both lists so positions keep matching.
            if (isLoadMore) {
                videoListData.addAll(videoList);
                videoAdapter.setVideoData(videoList);
            }
        }
    }


    private void viewListener() {
        findViewById(R.id.fl_setting).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToSetting();
            }
        });
        videoAdapter.setOnMineVideoItemClickListener(new MineVideoAdapter.OnMineVideoItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rejects clicks when the mirror list is empty or the position is outside it,
                // which can happen if the adapter and videoListData drift apart.
                if (videoListData == null || videoListData.size() <= 0) {
                    return;
                }
                if (position < 0 || position >= videoListData.size()) {
                    return;
                }
                // 根据视频的状态，进行不同的操作
                LittleMineVideoInfo.VideoListBean videoListBean = videoListData.get(position);
                if (videoListBean == null) {
                    return;
                }
                // Only "success" opens playback; "onCensor" and "check" show an under-review
                // notice; any other status, including null, shows the failed-review dialog.
                String censorStatus = videoListBean.getCensorStatus();
                if (CENSOR_STATUS_SUCCESS.equals(censorStatus)) {
                    jumpToPlayVideo(videoListData, position);
                } else if (CENSOR_STATUS_ONCENSOR.equals(censorStatus) || CENSOR_STATUS_WAIT.equals(censorStatus)) {
                    showInPassVideoTip(videoListBean.getVideoId()); // 正在审核
                } else {
                    showUnPassVideoTip(videoListBean.getVideoId()); // 失败
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignores the pull gesture while a load runs; that load's callback stops the
                // spinner.
                if (!isLoading) {
                    refreshVideoList();
                }
            }
        });
    }

    /**
     * 展示审核失败的视频提示
     */
    private void showUnPassVideoTip(final String videoId) {
        // Stored in a field because the dialog is built once and its confirm handler reads this
        // field, so it always acts on the most recently clicked video.
        unPassVideoId = videoId;
        // Built lazily once and reused; onDestroy clears it so a later call builds a new one.
        if (unPassVideoDialog == null) {
            unPassVideoDialog = new AlivcCustomAlertDialog.Builder(getContext())
                .setMessage(getResources().getString(R.string.alivc_little_mine_dialog_audit_fail))
                .setDialogClickListener(getResources().getString(R.string.alivc_little_mine_dialog_confirm), getResources().getString(R.string.alivc_little_mine_dialog_cancel), new AlivcCustomAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm sends a delete request for the stored video id; cancel does
                        // nothing.
                        requestDeleteVideo(unPassVideoId);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        }
        unPassVideoDialog.show();
    }

    /**
     * 展示审核中的视频提示
     */
    private void showInPassVideoTip(final String videoId) {
        // A new confirm-only dialog each time, with no delete action, because videos under review
        // can't be played.
        AlivcCustomAlertDialog alivcCustomAlertDialog = new AlivcCustomAlertDialog.Builder(getContext())
            .setMessage(getResources().getString(R.string.alivc_little_mine_not_support_play))
            .setCustomDialogType(AlivcCustomAlertDialog.CustomDialogType.Confirm)
            .create();
        alivcCustomAlertDialog.show();
    }


    private void requestDeleteVideo(final String videoId) {
        // Delete needs a user id; without mUserInfo no request is sent.
        if (mUserInfo == null) {
            return;
        }
        LittleHttpManager.getInstance().requestDeleteVideo(mUserInfo.getUserId(), videoId, new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleMyVideoListResponse>() {
            @Override
            public void onResponse(boolean success, String responseString, LittleHttpResponse.LittleMyVideoListResponse result) {
                // On success the item is removed from the adapter by id and the first matching
                // entry is dropped from videoListData to keep the lists aligned; on failure the
                // server message is shown as a toast.
                if (success) {
                    // Removes the item from the adapter and from videoListData.
                    videoAdapter.requestRemoveData(videoId);
                    for (int i = 0; i < videoListData.size(); i++) {
                        if (TextUtils.equals(videoId, videoListData.get(i).getVideoId())) {
                            videoListData.remove(i);
                            break;
                        }
                    }
                } else {
                    ToastUtils.show(getContext(), responseString);
                }
            }
        });
    }

    private void rootViewSetting() {
        // Uses the Activity content view's height as the space the header and grid must share.
        final View rootView = ((Activity) getContext()).getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        View headerTitleView = findViewById(R.id.reycler_header_title);
        // Seeds the scroll threshold from the header's current Y; the layout listener below sets
        // it again once layout has run.
        titleNestedScroll.setMyScrollHeight((int) (headerTitleView.getY()));
        // Runs on every global layout pass, so sizes follow rotation or window changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View headerTitleView = findViewById(R.id.reycler_header_title);
                int statuBarHeight = getStatuBarHeight();
                // Falls back to 50 px when the system status bar dimension can't be found.
                if (statuBarHeight == 0) {
                    statuBarHeight = 50;
                }
                titleNestedScroll.setMyScrollHeight((int) headerTitleView.getY() - statuBarHeight);
                // 设置recycle的高度

                int recycleHeight = rootView.getHeight() - headerTitleView.getHeight() - statuBarHeight;
                // Fixes the grid height to what remains below the header, e.g. root 1920, header
                // 600, status bar 72 gives 1920 - 600 - 72 = 1248 px.
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, recycleHeight));
            }
        });

    }



    private int getStatuBarHeight() {
        Resources resources = getContext().getResources();
        // Looks up the platform's status_bar_height dimen by name and returns 0 if that resource
        // doesn't exist.
        int statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return statusBarHeightId > 0 ? resources.getDimensionPixelSize(statusBarHeightId) : 0;
    }


    private void initRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.id_nested_recycler);
        // Change animations are turned off so refreshing items doesn't flash.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        videoAdapter = new MineVideoAdapter(getContext());
        recyclerView.setAdapter(videoAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the dy of the latest onScrolled call, so load-more only fires when the last
            // movement was downward.
            int scrollY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int visibleItemCount = adapter.getItemCount();
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // Checked only when scrolling stops after a downward move, not during the scroll.
                if (scrollY > 0) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Requires that the last item is visible and the list is non-empty. E.g.
                        // with 40 items, position 39 is last, and 39 > 40 - 20 + 1 = 21, so the
                        // next page loads unless one is already loading.
                        if ((lastVisibleItemPosition > visibleItemCount - 20 + 1) && childCount > 0 && getLastVisibleItemPosition() == getLastDataPosition()) {
                            // 加载更多数据
                            if (!isLoading) {
                                loadMyVideoList(mLastVideoId, true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled reports each scroll step's delta, so only the latest step's direction
                // is kept.
                scrollY = dy;
            }
        });

    }

    /**
     * Handles grid, staggered and plain linear managers; initRecycler always installs a
     * GridLayoutManager, so the first branch is the one used here.
     */
    public int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisiblePosition;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastInto = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastInto);
            lastVisiblePosition = findMax(lastInto);
        } else {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return lastVisiblePosition;
    }

    /**
     * Expects at least one element; returns the largest of the per-span last positions.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Returns -1 when the adapter is empty, which no visible position can equal.
     */
    public int getLastDataPosition() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int dataLastPosition = adapter.getItemCount() - 1;
        return dataLastPosition;
    }


    private void jumpToSetting() {
    }

    private void jumpToUserSetting() {
    }

    /**
     * 点击跳转到播放页面
     */
    private void jumpToPlayVideo(ArrayList<LittleMineVideoInfo.VideoListBean> tempVideList, int tempPosition) {
        // Hands the clicked position, the full loaded list and the series and account details to
        // the player in one bundle under "bundleData".
        Intent intent = new Intent(getContext(), AlivcLittlePlayerOtherVideoActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("seriesName", seriesName);
        bundle.putString("seriesId", seriesId);
        bundle.putInt("position", tempPosition);
        bundle.putInt("pageIndex", mLastVideoId);
        // The account id comes from the clicked video and is sent as a string.
        bundle.putString("accountId", tempVideList.get(tempPosition).getAccountId() + "");
        bundle.putBoolean("isShowTopic", false);
        // Sends the whole list loaded so far so the player can move between videos around the
        // clicked one.
        bundle.putParcelableArrayList("videoList", tempVideList);
        intent.putExtra("bundleData", bundle);
        ((Activity) getContext()).startActivityForResult(intent, REQUEST_PLAY_VIDEO_LIST);
    }


    /**
     * Views don't receive activity results from the framework, so the host Activity must forward
     * them here; returning from playback with RESULT_OK or from settings with the user-info result
     * code reloads the list.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHANGE_USER_CHANGE) {
            // 说明从设置页面返回，判断是否返回修改数据
            if (resultCode == RESULT_CHANGE_USER_INFO) {
                refreshVideoList();
            }
        }else if (requestCode== REQUEST_PLAY_VIDEO_LIST && resultCode==Activity.RESULT_OK){
            refreshVideoList();
        }
    }

    /**
     * Turns the spinner on before checking isLoading, so if a load is already running its callback
     * stops the spinner and no second request starts.
     */
    public void refreshVideoList() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
        }
        // Resets paging to its starting state so the request begins again at page 1 with no
        // cursor.
        if (!isLoading) {
            pages = 1;
            pageIndex = 1;
            mLastVideoId = -1;
            loadMyVideoList(-1,false);
        }
    }

    /**
     * Dismisses only the reused failed-review dialog; dialogs from showInPassVideoTip are not
     * tracked.
     */
    public void onPause() {
        // 要暂停掉Dialog
        if (unPassVideoDialog != null && unPassVideoDialog.isShowing()) {
            unPassVideoDialog.dismiss();
        }
    }

    /**
     * Clears the dialog so it can't be shown again from this view.
     */
    public void onDestroy() {
        if (unPassVideoDialog != null) {
            unPassVideoDialog.dismiss();
            unPassVideoDialog = null;
        }

        // Cancels pending delete and video-list requests by URL so no callback reaches this view
        // after teardown.
        LittleHttpManager instance = LittleHttpManager.getInstance();
        if (instance != null) {
            instance.cancelRequest(AliUrls.getInstants().URL_DELETE_VIDEO);
            instance.cancelRequest(AliUrls.getInstants().URL_GET_PERSIONAL_VIDEO_LIST);
        }
    }


    /**
     * Reloads from the first page when no load is running, without using its arguments.
     */
    public void requestInsertVideo(String template,String outurl,String videoId) {
        if (!isLoading){
            pages = 1;
            pageIndex = 1;
            mLastVideoId = -1;
            loadMyVideoList(-1,false);
        }
    }
}
