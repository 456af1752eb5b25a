/*
 * Plays a vertically swiped list of short car videos in one player view and keeps that list
 * filled. The starting list is either handed over through the static GreenVideoCommon holder, with
 * its tab id and position, or fetched here in one of three ways: a recommended list, a
 * serial-group list, or a paged collection list. getBundleData reads the intent extras, resolves
 * the start index and picks the loading path. initData then gives every video a random key and a
 * chosen URL and passes the list and the index-to-key table to the player. Load-more state lives
 * in needLoadMore and the player's end flag, which are always changed together. EventBus events,
 * activity results and a network watchdog keep dragging, likes, collects, comment counts, share
 * tracking and pause or resume in step with the player.
 */
package cn.com.fentara.android.browser.module.library.greenvideo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ArticleGreenVideoActivityBinding;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallbackWithFilter;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.event.GreenVideoCommentReplyEvent;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData;
import cn.com.fentara.android.browser.model.integration.data.PageType;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookResponse;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookResponseItem;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItemWrap;
import cn.com.fentara.android.browser.module.library.serial.data.SubCateGory;
import cn.com.fentara.android.browser.module.video.CollectGreenVideo;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;

import com.aliyun.apsara.alivclittlevideo.event.LittleVideoEvent;
import com.aliyun.apsara.alivclittlevideo.event.PraiseEvent;
import com.aliyun.apsara.alivclittlevideo.net.NetWatchdog;
import com.aliyun.svideo.common.beans.ShareEvent;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.UrlBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.pc.utils.NetworkUtil;
import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频播放界面
 */
public class GreenPlayVideoActivity extends AppCompatActivity {

    /**
     * 是否需要加载更多 标示
     */
    public static final String KEY_NEED_LOAD_MORE = "key_need_load_more";
    /**
     * 加载更多的车系 Id 标示
     */
    public static final String KEY_CAR_SERIAL_ID = "key_car_serial_id";
    /**
     * 播放的index
     */
    public static final String VIDEO_INDEX = "video_index";

    /**
     * Intent extra key; its value is compared with LOAD_MORE_TYPE_MY_COLLECT,
     * LOAD_MORE_TYPE_CAR_SERIAL and LOAD_DATA in getBundleData and onLoadMore to choose how the
     * list is loaded and extended.
     */
    public static final String KEY_LOAD_MORE_TYPE = "load_more_type";
    // 我的收藏
    public static final String LOAD_MORE_TYPE_MY_COLLECT = "load_more_type_my_collect";
    // 车系Id
    public static final String LOAD_MORE_TYPE_CAR_SERIAL = "load_more_type_car_serial";

    /**
     * 首页-知车
     */
    public static final String LOAD_DATA = "load_data";

    /**
     * 是否显示短视频列表入口
     */
    public static boolean mShowVideoListEntry = true;

    /**
     * Inflated in onCreate before getBundleData runs, because getBundleData already drives
     * idShadeView and the player view through it.
     */
    private ArticleGreenVideoActivityBinding viewBinding;
    /**
     * Created in initListener, started in onStart and stopped in onStop, so network callbacks only
     * arrive while the activity is visible.
     */
    private NetWatchdog mNetWatchDog;
    /**
     * The list the player is showing. Its indices are the keys of the player's correlation table,
     * so every append must also extend that table at the same index, as addMoreData does.
     */
    private List<CarGreenBookVideoItem> videoListData;
    /**
     * Set to false on disconnect and to the watchdog's flag on reconnect. The retry button resumes
     * play only while it is true.
     */
    private boolean isConnect = true;
    /**
     * Starts from the KEY_NEED_LOAD_MORE extra and is afterwards changed only through
     * needLoadMore() and noNeedLoadMore(). onLoadMore fetches only while it is true.
     */
    private boolean needLoadMore = false;
    private String carSerialId;
    private String loadMoreType = "";

    /**
     * Next collection page to request. getBundleData derives it from the list size, and it grows
     * by one after each full page.
     */
    private int mPageNo = 1;

    /**
     * Set by event type 204 and consumed, then cleared, when the result code is 49, so the like is
     * replayed after login.
     */
    private boolean isClickLike;
    /**
     * Same pattern as isClickLike, but set by event type 206 and consumed on result code 50.
     */
    private boolean isClickCollect;
    /**
     * Tab id seen at the last initData with a list. onNewIntent compares it with the holder's
     * current tab id to decide whether to rebuild.
     */
    private String tabId = "";
    /**
     * 集成--计数器 数据
     */
    private IntegrationCounterData integrationCounterData = IntegrationCounterData.Companion.create(PageType.KNOW_CHOOSE_CAR);
    //from 跳转进来的详情页面点击的id 默认进来的是哪一个
    String mCurrentDefaultPlayId = "";

    /**
     * The order of calls matters. The binding must be set before getBundleData touches its views.
     * getBundleData must run before initData, because initData reads loadMoreType and carSerialId.
     * initListener creates the watchdog before onStart starts it. The EventBus registration made
     * here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式状态栏背景
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .init();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //注册eventBus
        EventBus.getDefault().register(this);
        viewBinding = ArticleGreenVideoActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        getBundleData();
        initData();
        initView();
        initListener();
    }

    private void initView() {
        // 网络异常点击重试
        viewBinding.videoStatusLayout.setOnNetRefreshListener(() -> {
            // Retry only hides the status layout when the network is up. Otherwise it shows a
            // toast and leaves the layout on screen.
            if (isConnect) {
                viewBinding.greenPlayerView.resumePlay();
                viewBinding.videoStatusLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.show(GreenPlayVideoActivity.this, "网络异常", 2000);
            }
        });
        viewBinding.greenPlayerView.setShowToast(false);
        //设置横竖屏模式下都显示的顶部view
        viewBinding.greenPlayerView.setOnScrollListener(new GreenVideoPlayerView.onScrollListener() {
            @Override
            public boolean isLandscapeScreen() {
                // Checks the requested orientation, not the current configuration, so this returns
                // true only after this activity has asked for landscape.
                return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }

            @Override
            public void hideTopBarIfNeed(boolean hide) {
                // flVideoDetailBack is shown when the player passes true and hidden when it passes
                // false.
                viewBinding.flVideoDetailBack.setVisibility(
                        hide ? View.VISIBLE : View.GONE);
            }

            // Left empty, so a right swipe triggers nothing on this screen.
            @Override
            public void onRightScroll() {
            }
        });
        // 引导页
        viewBinding.greenGuideView.showGuide();
    }

    private void initData() {
        // With no handed-over list outside serial-group mode the recommended list is fetched. Its
        // callback calls getBundleData and initData again once data exists.
        if (videoListData == null) {
            // In serial-group mode (LOAD_DATA with a serial id), nothing is fetched here.
            // getBundleData has already started loadGreenBookBySerialId5430, and its success sets
            // videoListData and calls initData.
            if (!LOAD_DATA.equals(loadMoreType) || TextUtils.isEmpty(carSerialId)) {
                recommendData();
            }
        } else {
            // The tab id is remembered so that onNewIntent can tell whether the handed-over list
            // belongs to another tab.
            tabId = GreenVideoCommon.getTabId();
            if (videoListData != null && videoListData.size() > 0 && viewBinding != null) {
                SparseArray<String> correlationTable = new SparseArray<>();
                for (int i = 0; i < videoListData.size(); i++) {
                    // Each call creates fresh keys, so running initData again on the same list
                    // registers the same URLs again under new keys and replaces the whole table.
                    String vidKey = UUID.randomUUID().toString();
                    String vidUrl = "";
                    // URL choice goes full HD first, then HD, then the plain URL, and an empty
                    // string counts as missing. For example, an item with an empty full-HD URL and
                    // a set HD URL plays the HD one.
                    if (!TextUtils.isEmpty(videoListData.get(i).getFhdUrl())) {
                        vidUrl = videoListData.get(i).getFhdUrl();
                    } else if (!TextUtils.isEmpty(videoListData.get(i).getHdUrl())) {
                        vidUrl = videoListData.get(i).getHdUrl();
                    } else {
                        vidUrl = videoListData.get(i).getUrl();
                    }
                    //把当前视频的播放地址传递给view 转换为视频bean缓存在播放控件中
                    viewBinding.greenPlayerView.addVidUrl(vidUrl, vidKey);
                    correlationTable.put(i, vidKey);
                }
                // A position of -1 skips the hand-over. The URLs have still been added to the
                // player, but the list and table are not passed to it.
                int position = GreenVideoCommon.getPosition();
                if (position != -1) {
                    // The list and start position are given before the table, and the new table
                    // replaces the player's earlier one as a whole.
                    viewBinding.greenPlayerView.refreshData(videoListData, position);
                    viewBinding.greenPlayerView.setCorrelationTable(correlationTable);
                }
            }
        }
    }

    /**
     * 添加数据(加载更多)
     *
     * @param videoItems
     */
    private void addMoreData(List<CarGreenBookVideoItem> videoItems) {
        // Extra items are only accepted when a non-empty list is already shown. On an empty or
        // null current list, or with no new items, the call does nothing and the items are
        // dropped.
        if (videoListData != null && videoListData.size() > 0 && viewBinding != null && videoItems != null && videoItems.size() > 0) {
            // The player's existing table is extended rather than rebuilt, so the keys of videos
            // already shown stay valid.
            SparseArray<String> correlationTable = viewBinding.greenPlayerView.getCorrelationTable();
            // New items are keyed after the existing ones. With 20 shown and 3 new, the new keys
            // go to indices 20, 21 and 22.
            int baseIndex = videoListData.size();//整体偏移量
            for (int i = 0; i < videoItems.size(); i++) {
                String vidKey = UUID.randomUUID().toString();
                String vidUrl = "";
                if (!TextUtils.isEmpty(videoItems.get(i).getFhdUrl())) {
                    vidUrl = videoItems.get(i).getFhdUrl();
                } else if (!TextUtils.isEmpty(videoItems.get(i).getHdUrl())) {
                    vidUrl = videoItems.get(i).getHdUrl();
                } else {
                    vidUrl = videoItems.get(i).getUrl();
                }
                viewBinding.greenPlayerView.addVidUrl(vidUrl, vidKey);
                // Each item is appended in the same loop that records its key, so list index and
                // table index stay equal.
                videoListData.add(videoItems.get(i));
                correlationTable.put(baseIndex + i, vidKey);
            }

            // The player gets the longer list without jumping, so the video now playing keeps
            // playing.
            viewBinding.greenPlayerView.refreshDataWithoutScrollPosition(videoListData);
            viewBinding.greenPlayerView.setCorrelationTable(correlationTable);
        }
    }

    /**
     * Reads the handed-over list and the extras, resolves which video to start on, sets
     * mShowVideoListEntry and chooses the loading path. It runs from onCreate and again from
     * recommendData's success.
     */
    private void getBundleData() {
        videoListData = GreenVideoCommon.getVideoList();
        int videoIndex = 0;
        // Without extras, needLoadMore stays false, loadMoreType stays "" and videoIndex stays 0.
        // Later steps then fall through to noNeedLoadMore.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle nextBundle = getIntent().getExtras();
            needLoadMore = nextBundle.getBoolean(KEY_NEED_LOAD_MORE, false);
            carSerialId = nextBundle.getString(KEY_CAR_SERIAL_ID, "");
            loadMoreType = nextBundle.getString(KEY_LOAD_MORE_TYPE, "");
            videoIndex = nextBundle.getInt(VIDEO_INDEX, 0);
            //from 跳转进来的详情页面点击的id 默认进来的是哪一个
            mCurrentDefaultPlayId = nextBundle.getString("video_current_id");
        }
        // A play id from the caller overrides VIDEO_INDEX when the list has an item with that id.
        // An id that does not parse leaves playId at 0, and an id with no match keeps the index
        // from the extras.
        if (!TextUtils.isEmpty(mCurrentDefaultPlayId) && !(videoListData == null || videoListData.isEmpty())) {
            int playId = 0;
            try {
                playId = Integer.parseInt(mCurrentDefaultPlayId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 0, size = videoListData.size(); i < size; i++) {
                if (videoListData.get(i).getId() == playId) {
                    videoIndex = i;
                    break;
                }
            }
        }

        // Only collection mode hides the list entry. The flag is static, so it holds for every
        // instance until it is set again.
        mShowVideoListEntry = !loadMoreType.equals(LOAD_MORE_TYPE_MY_COLLECT);

        // The shade is cleared before branching. The serial-group fetch switches it back to
        // loading in its onStart.
        viewBinding.idShadeView.loaded();
        // Serial-group mode always fetches the whole list, whatever needLoadMore says.
        if (LOAD_DATA.equals(loadMoreType) && !TextUtils.isEmpty(carSerialId)) {
            // The tab id is cleared so that a later onNewIntent with a tab id counts as a change.
            GreenVideoCommon.setTabId("");
            // The index is kept when the list is null, empty or long enough. Otherwise it wraps;
            // for example, index 7 with 5 items gives 2.
            GreenVideoCommon.setPosition(videoListData == null || videoListData.isEmpty() || videoListData.size() > videoIndex ? videoIndex : videoIndex % videoListData.size());
            // On success, this fetch sets the position again from the fetched list.
            loadGreenBookBySerialId5430(carSerialId, videoIndex);
        } else {
            if (needLoadMore) {
                // Serial mode runs one merge fetch right away instead of waiting for the player to
                // ask for more.
                if (loadMoreType.equals(LOAD_MORE_TYPE_CAR_SERIAL) && !TextUtils.isEmpty(carSerialId)) {
                    loadGreenBookBySerialId(carSerialId);
                } else if (loadMoreType.equals(LOAD_MORE_TYPE_MY_COLLECT)) {
                    /**
                     * 目的  :点击加载更多    默认第一页已经加载  加载第二页开始
                     * 逻辑 :走到此处     若还有加载更多   则视频集合内数量一定大于某个值    视频数量除以20再加1     就是下一页了
                     */
                    if (videoListData != null && videoListData.size() >= 20) {
                        // For example, 45 shown items give 45 / 20 + 1 = 3, so the first request
                        // from onLoadMore asks for page 3.
                        mPageNo = (videoListData.size() / 20) + 1;
                    } else {
                        // Fewer than 20 collected items means the first page was also the last, so
                        // the player is marked as at the end.
                        noNeedLoadMore();
                    }
                }
            } else {
                // Any mode without the load-more extra ends paging at once.
                noNeedLoadMore();
            }
        }
    }

    /**
     * Fetches the videos of a serial group, flattens categories, then sub-categories, into one
     * list, stores it in the holder, picks the start index and hands it over through initData. An
     * empty result or a request error shows the network error shade.
     */
    public void loadGreenBookBySerialId5430(String serialId, int videoIndex) {
        String littleUrl = UrlBuilder.url(Urls.GREEN_BOOK_VIDEO_LIST_URL).param("serialGroupId", serialId).build();
        Log.d("绿皮书页-", "1-loadGreenBookBySerialId5430: -url:" + littleUrl);
        IOkHttps.getNewIns(this).get(littleUrl, new BaseHttpHandler<CarGreenBookResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The shade shows loading only for the time of this request.
                viewBinding.idShadeView.loading();
            }

            @Override
            public void onSuccess(CarGreenBookResponse response) {
                // Null categories and sub-categories without a video list are skipped, so the
                // flattened list keeps the server's order of what remains.
                if (response.getData() != null && !response.getData().isEmpty()) {
                    List<CarGreenBookVideoItem> listData = new ArrayList<>();
                    for (CarGreenBookResponseItem datum : response.getData()) {
                        if (datum != null && datum.getSubCateGoryList() != null) {
                            Log.d("绿皮书页-", "3-onSuccess: ---> datum:" + datum.getSubCateGoryList());
                            for (SubCateGory subCateGory : datum.getSubCateGoryList()) {
                                if (subCateGory.getVideoList() != null) {
                                    Log.d("绿皮书页-", "4-onSuccess: ---> " + subCateGory.getVideoList().size());
                                    listData.addAll(subCateGory.getVideoList());
                                }
                            }
                        }
                    }
                    Log.d("绿皮书页-", "5-onSuccess: ---> listData:" + listData.size());
                    if (!listData.isEmpty()) {
                        // Stored in the holder as well, so a later onNewIntent that reads the
                        // holder sees this list.
                        GreenVideoCommon.setVideoList(listData);
                        //from 跳转进来的详情页面点击的id 默认进来的是哪一个
                        int realIndex = videoIndex;
                        // The play-id lookup only replaces an index of 0, so an explicit nonzero
                        // VIDEO_INDEX always wins.
                        if (!TextUtils.isEmpty(mCurrentDefaultPlayId) && realIndex == 0) {
                            int playId = 0;
                            try {
                                playId = Integer.parseInt(mCurrentDefaultPlayId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            for (int i = 0, size = listData.size(); i < size; i++) {
                                if (listData.get(i).getId() == playId) {
                                    realIndex = i;
                                    break;
                                }
                            }
                        }
                        // The start index wraps when it is past the end. For example, 12 with 5
                        // items gives 2.
                        GreenVideoCommon.setPosition(listData.size() > realIndex ? realIndex : realIndex % listData.size());
                        // videoListData must be set before initData runs, or initData would take
                        // its null branch and request the recommended list instead.
                        videoListData = listData;
                        initData();
                        viewBinding.idShadeView.loaded();
                        // Returning here skips the error shade. Every other outcome of onSuccess
                        // reaches the next line.
                        return;
                    }
                }
                // An empty or unusable response is shown as a network error with the handler's
                // tid.
                viewBinding.idShadeView.setNetworkExceptionWithTraceId(tid);
            }

            @Override
            public void onError(String msg) {
                // A failed request shows the same error shade as an empty response.
                Log.d("绿皮书页-", "onSuccess: -msg:" + msg);
                viewBinding.idShadeView.setNetworkExceptionWithTraceId(tid);
            }
        });
    }

    /**
     * Dispatches on the numeric event type, and types not listed are ignored. Types 204 and 206
     * only set flags, which take effect later in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LittleVideoEvent littleVideoEvent) {
        if (littleVideoEvent != null) {
            if (202 == littleVideoEvent.type) {
                //滑动时，需要同步滑动view
                viewBinding.greenPlayerView.onDrag(littleVideoEvent.progressTouch, littleVideoEvent.currProgress, littleVideoEvent.totalProgress, false);
            } else if (203 == littleVideoEvent.type) {
                //滑动松开时，需要控制同步播放视频
                viewBinding.greenPlayerView.seekTo(littleVideoEvent.currProgress);
            } else if (204 == littleVideoEvent.type) {
                //未登录显示登陆页面，需要等登陆后同步点赞
                isClickLike = true;
            } else if (206 == littleVideoEvent.type) {
                //未登录显示登陆页面，需要等登陆后同步收藏
                isClickCollect = true;
            } else if (207 == littleVideoEvent.type) {
                //收藏状态提示toast
                ToastUtils.showInCenter(this, littleVideoEvent.isCollect() ? "已收藏" : "取消收藏");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseEvent praiseEvent) {
        // Any exception from the int cast or from setCommentNum is caught and printed, so one bad
        // event does not break the main-thread subscriber.
        if (praiseEvent != null && viewBinding != null && viewBinding.greenPlayerView != null) {
            //替换评论数量
            try {
                int num = (int) praiseEvent.getNum();
                viewBinding.greenPlayerView.setCommentNum(num, praiseEvent.getVideoId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent shareEvent) {
        // Only used for analytics. The share itself is started through the player's shareClick.
        if (shareEvent != null && viewBinding != null && viewBinding.greenPlayerView != null) {
            Log.e("dev--->分享的信息", shareEvent.shareAction);
            // The event object itself is changed, so "生成链接" and "复制链接" are tracked under the same
            // label, and later readers of this event see the new value.
            if ("生成链接".equals(shareEvent.shareAction)) {
                shareEvent.shareAction = "复制链接";
            }
            if (viewBinding.greenPlayerView.getCurrentVideoBean() != null) {
                // Nothing is tracked when the player has no current video.
                trackContentShare(String.valueOf(viewBinding.greenPlayerView.getCurrentVideoBean().getId()), shareEvent.shareAction);
            }
        }
    }

    /**
     * Wires the network watchdog, the back button, page and fullscreen callbacks, refresh and
     * load-more, and the share button.
     */
    private void initListener() {
        //开启网络观察者
        mNetWatchDog = new NetWatchdog(this);
        // The listeners hold the activity only weakly, so the watchdog does not keep a destroyed
        // activity alive.
        mNetWatchDog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchDog.setNetConnectedListener(new MyNetConnectedListener(this));
        //左上角返回或者全屏切换为竖屏
        viewBinding.backImage.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            // In landscape the back button returns to portrait; only in any other requested
            // orientation does it close the screen.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        });
        viewBinding.greenPlayerView.setPageChange(new GreenVideoPlayerView.OnPageChangeListener() {

            @Override
            public void pageChange(int currentPosition, final CarGreenBookVideoItem videoBean) {
                if (!TextUtils.isEmpty(videoBean.getTitle())) {
                    // The title is set through post on the title view instead of directly inside
                    // the player callback.
                    viewBinding.contentTitle.post(() -> viewBinding.contentTitle.setText(videoBean.getTitle()));
                }
            }

            @Override
            public void fullScreenClick() {
                // Only an exact portrait request switches to landscape. Any other requested
                // orientation, including unspecified, switches to portrait.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        // Refresh and load-more requests from the player go through a weak reference to this
        // activity.
        viewBinding.greenPlayerView.setOnRefreshDataListener(new MyOnRefreshListener(this));
        viewBinding.ivVideoShare.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            viewBinding.greenPlayerView.shareClick();
        });
    }

    /**
     * One-shot merge for serial mode. It fetches the serial group's full list, re-sends the videos
     * already shown as their server copies in their current order, and appends the unseen ones.
     * Paging then ends in every case.
     */
    private void loadGreenBookBySerialId(final String serialId) {
        UrlBuilder.ParamsBuilder builder =
                UrlBuilder.url(Urls.GREEN_BOOK_VIDEO_LIST_URL).param("serialGroupId", serialId);
        Log.d("dev", "loadGreenBookBySerialId serialId " + serialId + " littleUrl = " + builder.build());
        HashMap<String, String> customHeaders = new HashMap<>();
        // The session cookie is sent only when an account is logged in.
        if (AccountUtils.isLogin() && AccountUtils.getLoginAccount() != null) {
            customHeaders.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId());
        }
        String littleUrl = builder.build();
        Log.d("绿皮书页-", "loadGreenBookBySerialId: " + littleUrl);
        // When offline it returns without touching needLoadMore or the end flag, so both keep
        // their current values.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            return;
        }
        PCHttpManager.getInstance()
                .asyncRequest(littleUrl, new AliLogRequestCallbackWithFilter(littleUrl) {
                            @Override
                            public void onFailure(int statusCode, Exception exception) {
                                // A failed request just ends paging; the list shown stays as it
                                // is.
                                noNeedLoadMore();

                            }

                            @Override
                            public void onResponse(Object data, HttpManager.PCResponse response) {
                                try {
                                    CarGreenBookResponse bookResponse =
                                            JsonUtil.toBean(response.getResponse(), CarGreenBookResponse.class);
                                    List<CarGreenBookVideoItem> listData = new ArrayList<>();
                                    if (bookResponse.getData() != null && bookResponse.getData().size() > 0) {
                                        for (CarGreenBookResponseItem datum : bookResponse.getData()) {
                                            // Empty or null sub-category and video lists are
                                            // skipped while flattening, in server order.
                                            if (datum.getSubCateGoryList() != null && datum.getSubCateGoryList().size() > 0) {
                                                for (SubCateGory subCateGory : datum.getSubCateGoryList()) {
                                                    if (subCateGory.getVideoList() != null && subCateGory.getVideoList().size() > 0) {
                                                        listData.addAll(subCateGory.getVideoList());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A merge happens only when the server has more videos than
                                    // are shown. Otherwise nothing changes except that paging
                                    // ends.
                                    if (videoListData != null && listData.size() > videoListData.size()) {
                                        List<CarGreenBookVideoItem> currentVideoList = new ArrayList<>();
                                        List<CarGreenBookVideoItem> moreDataList = new ArrayList<>();
                                        List<Boolean> already = new ArrayList<>();
                                        for (int i = 0; i < listData.size(); i++) {
                                            already.add(false);
                                        }
                                        // Each shown video takes the first server item with the
                                        // same id. For example, shown ids [5, 9] and server ids
                                        // [9, 5, 7] give current [5, 9], marked [true, true,
                                        // false], and more [7]. Shown videos with no match are
                                        // left out of currentVideoList.
                                        for (int i = 0; i < videoListData.size(); i++) {
                                            for (int j = 0; j < listData.size(); j++) {
                                                if (videoListData.get(i).getId() == listData.get(j).getId()) {
                                                    currentVideoList.add(listData.get(j));
                                                    already.set(j, true);
                                                    break;
                                                }
                                            }
                                        }
                                        for (int i = 0; i < listData.size(); i++) {
                                            if (!already.get(i)) {
                                                moreDataList.add(listData.get(i));
                                            }
                                        }
                                        Log.d("绿皮书页-", "onResponse---videoListData: " + moreDataList.size());
                                        // The shown part is refreshed first, then the unmatched
                                        // videos are appended through addMoreData, which extends
                                        // the list and its key table.
                                        viewBinding.greenPlayerView.refreshCurrentData(currentVideoList);
                                        addMoreData(moreDataList);
                                    }
                                    // After one merge there is nothing more to load in this mode.
                                    noNeedLoadMore();
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    noNeedLoadMore();
                                }

                            }

                            @Override
                            public Object doInBackground(HttpManager.PCResponse response) {
                                // Returns null because this callback parses the response string
                                // itself in onResponse.
                                return null;
                            }
                        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, littleUrl,
                        customHeaders, null);

    }

    /**
     * 断网
     */
    private void onNetDisconnected() {
        // With isConnect false, the retry button only shows a toast until a reconnect sets it
        // again.
        isConnect = false;
        //有断网需要暂停播放
        viewBinding.greenPlayerView.pausePlay();
    }

    /**
     * 切换到wifi网络
     */
    private void on4GToWifi() {

    }

    /**
     * 切换到4G网络
     */
    private void onWifiTo4G() {
        ToastUtils.show(this, "运营商网络下播放");
    }

    /**
     * 网络断开
     */
    private void onNetUnConnected() {
        ToastUtils.show(this, "无网络");
    }

    /**
     * 重新连接
     *
     * @param isReconnect
     */
    private void onReNetConnected(boolean isReconnect) {
        // Takes the watchdog's flag as the new state but resumes play whatever that flag is.
        isConnect = isReconnect;
        //重新连接后恢复播放
        viewBinding.greenPlayerView.resumePlay();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mNetWatchDog != null) {
            // Paired with stopWatch in onStop.
            mNetWatchDog.startWatch();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewBinding.greenPlayerView.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            videoListData = GreenVideoCommon.getVideoList();
            int position = GreenVideoCommon.getPosition();
            if (!TextUtils.equals(GreenVideoCommon.getTabId(), tabId) || position != viewBinding.greenPlayerView.getCurrentPosition()) {
                initData();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.greenPlayerView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is stopped only when the activity is finishing. Going to the background just
        // pauses it through onPause.
        if (isFinishing()) {
            viewBinding.greenPlayerView.onStop();
        }
        if (mNetWatchDog != null) {
            mNetWatchDog.stopWatch();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the IOkHttps requests tied to this activity, such as the serial-group fetch, so
        // their callbacks do not reach a destroyed view.
        IOkHttps.cancel(this);
        //取消eventBus订阅
        EventBus.getDefault().unregister(this);
        viewBinding.greenPlayerView.destroy();
        IntegrationViewModel.INSTANCE.onPageOut(integrationCounterData);
        // Clears the holder, so a later launch sees no handed-over list unless a caller sets one
        // again.
        GreenVideoCommon.setVideoList(null);
    }

    /**
     * Forwards network type changes to the activity while it still exists. Callbacks that arrive
     * after it has been collected are dropped.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {

        private final WeakReference<GreenPlayVideoActivity> weakReference;

        public MyNetChangeListener(GreenPlayVideoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onWifiTo4G() {
            GreenPlayVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onWifiTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            GreenPlayVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.on4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            GreenPlayVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetDisconnected();
            }
        }
    }

    /**
     * Same weak forwarding as MyNetChangeListener, for connect and disconnect callbacks.
     */
    private static class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {

        private final WeakReference<GreenPlayVideoActivity> weakReference;

        public MyNetConnectedListener(GreenPlayVideoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            GreenPlayVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            GreenPlayVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetUnConnected();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("短视频", "onActivityResult: ---> resultCode:" + resultCode + "  requestCode:" + requestCode + " isClickLike:" + isClickLike);
        // The result codes are checked in order and only one branch runs. The requestCode check
        // and the share forwarding below run for every result.
        if (resultCode == 41) {
            //评论页返回
            if (data != null && data.getBooleanExtra("IS_LOADING_OVER", false)) {
                // A count of -1, including a missing extra, leaves the shown count unchanged.
                int CommentNum = data.getIntExtra("CommentNum", -1);
                if (CommentNum != -1) {
                    viewBinding.greenPlayerView.setCommentNum(CommentNum);
                }
            }
            // Play resumes after this result whether or not a new count came back.
            viewBinding.greenPlayerView.resumePlay();
        } else if (49 == resultCode && isClickLike) {
            //登陆页返回监听，同步点赞
            isClickLike = false;
            Log.d("短视频", "onActivityResult:  ---->" + com.aliyun.svideo.common.utils.AccountUtils.isLogin(this));
            if (com.aliyun.svideo.common.utils.AccountUtils.isLogin(this)) {
                viewBinding.greenPlayerView.clickLike(false);
            }
        } else if (50 == resultCode && isClickCollect) {
            //登陆页返回监听，同步收藏
            isClickCollect = false;
            if (com.aliyun.svideo.common.utils.AccountUtils.isLogin(this)) {
                viewBinding.greenPlayerView.clickCollect();
            }
        }
        // Checked apart from the chain above, so it also runs when one of the earlier branches
        // already did.
        if (requestCode == 100 && resultCode == 1) {
            //评论成功后通知页面 刷新数据
            EventBus.getDefault().post(new GreenVideoCommentReplyEvent("event_reply_success"));
        }

        // Every result is also passed to the share login service.
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs initData with the current list, which passes it to the player again under fresh keys.
     */
    private void onRefresh() {
        initData();
    }

    /**
     * Forwards the player's refresh and load-more requests while the activity still exists.
     */
    private static class MyOnRefreshListener implements GreenVideoPlayerView.OnRefreshDataListener {
        private final WeakReference<GreenPlayVideoActivity> weakReference;

        public MyOnRefreshListener(GreenPlayVideoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onRefresh() {
            GreenPlayVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onRefresh();
            }
        }

        @Override
        public void onLoadMore() {
            GreenPlayVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.onLoadMore();
            }
        }
    }

    /**
     * Only collection mode fetches more here. With needLoadMore true in any other mode this does
     * nothing, and with it false paging is ended again.
     */
    private void onLoadMore() {
        if (needLoadMore) {
            if (loadMoreType.equals(LOAD_MORE_TYPE_MY_COLLECT)) {
                loadGreenVideoFromMyCollect(mPageNo);
            }
        } else {
            noNeedLoadMore();
        }
    }

    /**
     * Fetches the recommended list and parses it off the main thread. It stores the list in the
     * holder, runs getBundleData and initData again, then registers the page with the integration
     * counter. A failure or a null result leaves the screen as it is.
     */
    private void recommendData() {
        String littleUrl =
                Urls.KNOW_CAR_LIST;
        PCHttpManager.getInstance().asyncRequest(littleUrl,
                new AliLogRequestCallback(littleUrl) {
                    @Override
                    public void onFailure(int statusCode, Exception exception) {
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse responseInfo) {
                        return JsonUtil.fromJson(responseInfo.getResponse(),
                                CarGreenBookVideoItemWrap.class);
                    }

                    @Override
                    public void onResponse(Object data, HttpManager.PCResponse response) {

                        if (data != null) {
                            CarGreenBookVideoItemWrap itemWrap =
                                    (CarGreenBookVideoItemWrap) data;
                            GreenVideoCommon.setVideoList(itemWrap.getData());
                            // getBundleData runs again so the start index and load-more mode are
                            // resolved against the list that was just fetched.
                            getBundleData();
                            initData();
                            //设置集成属性
                            integrationCounterData.setRootView(new WeakReference<>(viewBinding.getRoot()));
                            IntegrationViewModel.INSTANCE.onPageIn(integrationCounterData);
                        }
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, littleUrl,
                null, null);
    }

    /**
     * Requests one page of the user's collected videos, 20 per page. It appends them and then
     * either keeps paging or ends it.
     */
    private void loadGreenVideoFromMyCollect(int currentPageNo) {
        HashMap<String, String> customHeaders = new HashMap<>();
        if (AccountUtils.isLogin() && AccountUtils.getLoginAccount() != null) {
            customHeaders.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId());
        }
        String littleUrl = Urls.GREEN_VIDEO_COLLECT_LIST + "?realAccountId="
                + AccountUtils.getUserId() + "&type=0&pageSize=20&pageNo=" + currentPageNo;
        PCHttpManager.getInstance()
                .asyncRequest(littleUrl, new AliLogRequestCallback(littleUrl) {
                            @Override
                            public void onFailure(int statusCode, Exception exception) {
                                noNeedLoadMore();
                            }

                            @Override
                            public Object doInBackground(HttpManager.PCResponse response) {
                                return JsonUtil.fromJson(response.getResponse(),
                                        CollectGreenVideo.class);
                            }

                            @Override
                            public void onResponse(Object data, HttpManager.PCResponse response) {
                                // Non-2xx responses go through onFailure, which ends paging.
                                if (response.getCode() >= 200 && response.getCode() < 300) {
                                    if (data == null) {
                                        noNeedLoadMore();
                                        return;
                                    }
                                    List<CarGreenBookVideoItem> list = getParseData(data);
                                    if (list != null) {
                                        addMoreData(list);
                                        // Paging goes on only after a full page that is not the
                                        // last one. For example, with 3 pages, page 2 returning 20
                                        // items moves mPageNo to 3, and page 3 then ends paging
                                        // because it equals the total.
                                        if (list.size() >= 20 && getTotalPages(data) != mPageNo) {
                                            mPageNo++;
                                            needLoadMore();
                                        } else {
                                            noNeedLoadMore();
                                        }
                                    } else {
                                        // A response with no records is handled like a failure and
                                        // ends paging.
                                        onFailure(response.getCode(),
                                                new RuntimeException("Json解析错误"));
                                    }
                                } else {
                                    onFailure(response.getCode(), new RuntimeException("Json解析错误"));
                                }
                            }
                        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                        littleUrl, customHeaders, null);
    }

    /**
     * Returns the records of a parsed collection response, or null when its data part is missing.
     */
    public List<CarGreenBookVideoItem> getParseData(Object datas) {
        CollectGreenVideo videoData = (CollectGreenVideo) datas;
        CollectGreenVideo.CollectGreenVideoData responseData = videoData.getData();
        if (responseData != null) {
            return responseData.getRecords();
        } else {
            return null;
        }
    }

    /**
     * Returns 0 without a data part. Because mPageNo is always at least 1, that case stops paging
     * only through a short page.
     */
    public int getTotalPages(Object datas) {
        CollectGreenVideo videoData = (CollectGreenVideo) datas;
        CollectGreenVideo.CollectGreenVideoData responseData = videoData.getData();
        if (responseData != null) {
            return responseData.getPages();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the field and the player's end flag in step, so the player asks for more and
     * onLoadMore acts on it.
     */
    private void needLoadMore() {
        if (viewBinding != null && viewBinding.greenPlayerView != null) {
            viewBinding.greenPlayerView.setEnd(false);
        }
        needLoadMore = true;
    }

    /**
     * Marks the end for both the player and onLoadMore. This is the common exit of every load path
     * that fails or runs out.
     */
    private void noNeedLoadMore() {
        if (viewBinding != null && viewBinding.greenPlayerView != null) {
            viewBinding.greenPlayerView.setEnd(true);
        }
        needLoadMore = false;
    }

    /**
     * @param videoId  content_id 视频ID
     * @param platform 分享平台
     */
    private void trackContentShare(String videoId, String platform) {
        try {
            SensorsHelper.INSTANCE.postContentShare(videoId,
                    6,
                    "秒懂选车播放页",
                    platform);
        } catch (Exception e) {
            Log.e("SensorsHelper", "Exception happens when track content share " + e.toString());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setVideoCanSwitch(true);
            resetUIStatus(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setVideoCanSwitch(false);
            resetUIStatus(false);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 响应屏幕旋转的变化
     *
     * @param isPortrait
     */
    private void resetUIStatus(boolean isPortrait) {
        if (viewBinding == null) {
            return;
        }
        // The title is shown only in landscape and the share button only in portrait, and the back
        // icon changes with the orientation.
        viewBinding.contentTitle.setVisibility(isPortrait ? View.GONE : View.VISIBLE); // 隐藏标题
        viewBinding.ivVideoShare.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
        viewBinding.backImage.setImageResource(isPortrait ? R.drawable.icon_green_video_back_grey
                : R.drawable.green_back);

        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) viewBinding.layoutTopNav.getLayoutParams();
        // The params object is changed in place. Portrait uses a 40 dp top margin and no left
        // margin; landscape uses a 10 dp top margin and a 46 dp left margin.
        layoutParams.topMargin = DisplayUtils.dp2px(isPortrait ? 40 : 10);
        layoutParams.leftMargin = isPortrait ? 0 : DisplayUtils.dp2px(46);
    }

    /**
     * 是否可以滑动切换视频
     *
     * @param cansSwitch
     */
    private void setVideoCanSwitch(boolean cansSwitch) {
        // Skipped when the binding or the player is missing.
        if (viewBinding == null || viewBinding.greenPlayerView == null) {
            return;
        }
        viewBinding.greenPlayerView.setVideoCanSwitch(cansSwitch);
    }
}
