/*
 * Shows a vertically swiped feed of live and replay rooms built from paged list requests. initData
 * reads the room JSON from the intent, resets the paging state and calls getListInfo, whose
 * callback fills mList, sets the pager bounds and jumps to the entered room. The adapter only
 * makes placeholder pages whose view id is their position. The page transformer moves the single
 * LiveProxy root view into whichever placeholder has settled, and loadVideoAndChatRoom then
 * requests the previous or next page near either end of mList. Lifecycle callbacks are forwarded
 * to the LiveProxy.
 */
package cn.com.fendevio.tcloud.audience;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fendevio.floatwindow.FloatWindowPermissionUtil;
import cn.com.fendevio.floatwindow.LiveFloatViewManager;
import cn.com.fendevio.liveroom.bean.PlayType;
import cn.com.fendevio.liveroom.bean.PortraitRoomInfoBean;
import cn.com.fendevio.liveroom.bean.RoomInfos;
import cn.com.fendevio.liveroom.bean.TCLiveListDataBean;
import cn.com.fendevio.tcloud.module.NetworkModule;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;
import cn.com.fendevio.tcloud.widget.LiveGuideView;
import cn.com.fendevio.tcloud.widget.LiveProxy;
import cn.com.fendevio.tcloud.widget.LoadingView;
import cn.com.fendevio.tcloud.widget.VerticalViewPager;

import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.velrelin.android.basic.Mofang;
import com.pc.livelibrary.utils.LiveRouters;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TCPortraitLiveActivity extends FragmentActivity implements View.OnClickListener {
    private ImageView mIvBack;
    public static final String ROOM_INFO = "room_info";
    public static final String FROM_FLOAT_WINDOW = "from_float_window";

    private static final String TAG = "TCPortraitLiveActivity";
    private VerticalViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private LoadingView mLoadingView;
    private LiveGuideView mLiveGuideView;
    private RelativeLayout mRlyRoot;
    private LiveProxy mLiveProxy;
    /**
     * List category sent with each request; -2 and -3 get special handling in the response
     * callback: both skip the guide and can hide the live square of the entered room, and -2 opens
     * the room directly when the first list is empty.
     */
    private int mListType = -1;
    private int mPageSize = 15;
    private int mPageNo;
    private int mPages;
    /**
     * Pager position last reported by onPageScrolled; the transformer treats the page whose view
     * id equals it as the one that should hold the player.
     */
    private int mCurrentItem;
    /**
     * Pager position that last received the LiveProxy view; -1 until the first attach, and
     * compared with the new position to tell scroll direction for preloading.
     */
    private int mLastPosition = -1;
    private int mSaleId;
    private boolean mHideLiveSquare = false;
    /**
     * True while a list request is in flight; getListInfo drops any call made meanwhile instead of
     * queueing it.
     */
    private boolean mIsRequestListInfo;
    /**
     * Incremented per request so callbacks from an older request, for example one made before
     * initData ran again, are ignored.
     */
    private int mListRequestId;
    private boolean mIsFirst = true;
    private final List<RoomInfos.RoomInfoBean> mList = new ArrayList<>();
    /**
     * Gap between the parked pager position used before data arrives and the data start, e.g. 1000
     * - 20 = 980; also added to the entered index to form mEnterPosition.
     */
    private static final int PAGER_OFFSET = 20;
    /**
     * A neighbouring page is requested when the shown room is the third from the end, or the third
     * from the start, of mList.
     */
    private static final int PRELOAD_OFFSET = 3;
    /**
     * Fixed page count of the adapter; the rooms occupy only positions mStartPosition to
     * mStartPosition + mList.size() - 1, which are passed to the pager as its start and end.
     */
    private static final int DEFAULT_TOTAL_SIZE = 2000;
    private static final int DEFAULT_START_POSITION = 1000;
    /**
     * Pager position of mList[0]; it drops by the number of rooms prepended, e.g. 1000 becomes 985
     * after 15 earlier rooms are inserted, so rooms already shown keep their positions.
     */
    private int mStartPosition = DEFAULT_START_POSITION;
    /**
     * Entered room's index in mList plus PAGER_OFFSET; the transformer also accepts the negated
     * value as a page offset when attaching the player.
     */
    private int mEnterPosition = 0;
    private int mCurrentDataPosition = -1;
    private String mRoomId = "";
    /**
     * Lowest and highest server page numbers loaded so far; both start at the first page returned
     * and decide which page loadVideoAndChatRoom asks for next.
     */
    private int mPrePosition = 0;
    private int mNextPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtils.transparencyBar(this);
        setContentView(R.layout.activity_portrait_live);
        stopBgm();
        // Views must exist before initData, which moves the pager and shows the loading view.
        initView();
        mLiveProxy = new LiveProxy(this);
        initData(getIntent());
    }

    public void handleFinish() {
        // When LibEnv.appRunning is false the main tab screen is started by class name before
        // finishing, so closing the room leaves that screen open.
        if (!LibEnv.appRunning) {
            Intent intent = new Intent();
            intent.setClassName(this, "cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity");
            startActivity(intent);
        }
        finish();
    }

    private void initData(Intent intent) {
        // A null result shows a toast and closes the screen without any list request.
        PortraitRoomInfoBean portraitRoomInfoBean = (PortraitRoomInfoBean) JsonUtil.fromJson(intent.getStringExtra(ROOM_INFO), PortraitRoomInfoBean.class);
        if (portraitRoomInfoBean == null) {
            ToastUtils.showLongToast(this, "异常数据");
            handleFinish();
            return;
        }
        // A page size of zero or less keeps the current value, 15 by default.
        if (portraitRoomInfoBean.getPageSize() > 0)
            mPageSize = portraitRoomInfoBean.getPageSize();
        mListType = portraitRoomInfoBean.getListType();
        mRoomId = portraitRoomInfoBean.getRoomID();
        mPageNo = portraitRoomInfoBean.getPageNo();
        mSaleId = portraitRoomInfoBean.getSaleId();
        mHideLiveSquare = portraitRoomInfoBean.getHiddenLS() == 1;

        //初始化
        mIsFirst = true;
        // Every paging field is reset because onNewIntent reuses this method to load a different
        // room list into the same activity.
        mIsRequestListInfo = false;
        mLastPosition = -1;
        mStartPosition = DEFAULT_START_POSITION;
        mEnterPosition = 0;
        mPrePosition = 0;
        mNextPosition = 0;
        // Parks the pager at 980, before the data range, until the first response selects the
        // entered room.
        mViewPager.setCurrentItem(mStartPosition - PAGER_OFFSET);
        mViewPager.setStartPosition(mStartPosition - PAGER_OFFSET);
        mList.clear();

        mLoadingView.show();
        // Page number 0 is sent as page 1.
        getListInfo(mPageNo == 0 ? 1 : mPageNo, true);
    }

    private void stopBgm() {
        // Requests lasting audio focus on the music stream with no listener, which asks other
        // players to stop; the result is not checked.
        AudioManager audiomanage = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audiomanage != null)
            audiomanage.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private void initView() {
        mRlyRoot = (RelativeLayout) findViewById(R.id.rly_root);
        mLoadingView = (LoadingView) findViewById(R.id.activity_view_loading);
        mLiveGuideView = (LiveGuideView) findViewById(R.id.guide_view);

        mIvBack = (ImageView) findViewById(com.aliyun.demo.R.id.iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                handleFinish();
            }
        });

        mViewPager = (VerticalViewPager) findViewById(com.aliyun.demo.R.id.view_pager);
        mPagerAdapter = new PagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(mStartPosition - PAGER_OFFSET);
        mViewPager.setStartPosition(mStartPosition - PAGER_OFFSET);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Data index counts from the fixed 1000, so positions below it, such as the parked
                // 980, are ignored.
                int dataPosition = position - DEFAULT_START_POSITION;
                if (dataPosition < 0)
                    return;
                if (mCurrentDataPosition == -1)
                    mCurrentDataPosition = dataPosition;
                else if (dataPosition != mCurrentDataPosition) {
                    mCurrentDataPosition = dataPosition;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While scrolling, mCurrentItem follows the leftmost visible page, which the
                // transformer compares with each page's id.
                mCurrentItem = position;
            }
        });

        mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                // Nothing is attached before the first list arrives; this also keeps
                // getActualPositionBean from taking a modulo by an empty list size.
                if (mList.size() == 0)
                    return;
                ViewGroup container = (ViewGroup) view;
                // A page moved off before the current one loses its room_container child, and the
                // proxy is told it was removed.
                if (position < 0 && container.getId() != mCurrentItem) {
                    View findView = container.findViewById(R.id.room_container);
                    if (findView != null && findView.getParent() != null && findView.getParent() instanceof ViewGroup) {
                        ((ViewGroup)findView.getParent()).removeView(findView);
                        mLiveProxy.onRemove();
                    }
                }
                // Attach only when the current page sits at offset 0 or minus mEnterPosition and
                // differs from the page last loaded, so repeated transform calls for the same page
                // do nothing.
                if (container.getId() == mCurrentItem && (position == 0 || position == -mEnterPosition) && mCurrentItem != mLastPosition) {
                    View findView = mLiveProxy.getRootView();
                    // The one proxy view is detached from its old page first, since a view can
                    // have only one parent.
                    if (findView.getParent() != null && findView.getParent() instanceof ViewGroup) {
                        ((ViewGroup)findView.getParent()).removeView(findView);
                        mLiveProxy.onRemove();
                    }
                    loadVideoAndChatRoom(container, mCurrentItem);
                }
            }
        });
    }

    /**
     * Binds the room mapped from the pager position to the shared LiveProxy view, adds it to the
     * page, and on forward or backward moves asks for the adjacent server page near the ends of
     * mList.
     */
    private void loadVideoAndChatRoom(ViewGroup container, int currentItem) {
        RoomInfos.RoomInfoBean roomInfoBean = getActualPositionBean(currentItem);
        mLiveProxy.setCurrentScreen(roomInfoBean);
        container.addView(mLiveProxy.getRootView());
        mLiveProxy.onAdd(roomInfoBean);
        if (mLastPosition == -1) {//第一次进入
            mLastPosition = currentItem;
        } else if (currentItem > mLastPosition) {
            // Example: with mStartPosition 1000 and 15 rooms, reaching 1012 while mPages exceeds
            // mNextPosition requests page mNextPosition + 1, which is appended.
            if (currentItem == mStartPosition + mList.size() - PRELOAD_OFFSET && mPages > mNextPosition )
                getListInfo(mNextPosition + 1, true);
            mLastPosition = currentItem;
        } else {
            // Moving back onto the third room, position mStartPosition + 2, requests the page
            // before mPrePosition while one exists; it is prepended.
            if (currentItem - mStartPosition == PRELOAD_OFFSET - 1 && mPrePosition > 1)
                getListInfo(mPrePosition - 1, false);
            mLastPosition = currentItem;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the back button on every pager page, which the adapter wires to this activity;
        // an analytics event is logged before closing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (view.getId() == com.aliyun.demo.R.id.iv_back) {
            Mofang.onExtEvent(this, 13899, "event", null, 0, null, null, null);
            handleFinish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(this, 13273, "page", null, 0, null, null, null);
        mLiveProxy.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLiveProxy.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLiveProxy.onStop();
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called; the proxy alone decides what back does.
        mLiveProxy.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Paging is enabled only in portrait, so swiping cannot change rooms in landscape.
        mViewPager.setEnableScroll(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        mLiveProxy.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLiveProxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent from the float window is passed to the proxy for the room already showing; any
        // other intent stops the current room and reloads the list from its ROOM_INFO.
        if (intent.getBooleanExtra(FROM_FLOAT_WINDOW, false))
            mLiveProxy.onNewIntent(intent);
        else {
            mLiveProxy.onNotResume();
            initData(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLiveProxy.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mLiveProxy.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLiveProxy.onStart();
    }

    /**
     * Requests one page of rooms; offset is the page number and isFromGetNext chooses appending
     * over prepending. Only one request runs at a time.
     */
    private void getListInfo(final int offset, final boolean isFromGetNext) {
        if (mIsRequestListInfo)
            return;
        mIsRequestListInfo = true;
        // The id captured here lets both callbacks ignore a response once a newer request has
        // started.
        final int requestId = ++mListRequestId;
        NetworkModule.getLiveInfo(AccountUtils.getUserId(this), mListType, offset, mPageSize, mSaleId, mRoomId, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int statusCode, Exception exception) {
                if (requestId != mListRequestId)
                    return;
                mIsRequestListInfo = false;
                ToastUtils.show(Res.getString(R.string.live_network_error));
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                // Responses that arrive after the activity is closing, or that belong to an older
                // request, are dropped.
                if (isDestroyed() || isFinishing() || requestId != mListRequestId)
                    return;
                mIsRequestListInfo = false;
                TCLiveListDataBean tcLiveListBean = (TCLiveListDataBean) JsonUtil.fromJson(response.getResponse(), TCLiveListDataBean.class);
                // An empty or failed result leaves mList and the page counters unchanged; only the
                // first request shows an error toast, and the loading view then stays.
                if (tcLiveListBean == null || !tcLiveListBean.isSuccess() || tcLiveListBean.getData() == null
                        || tcLiveListBean.getData().getResultList() == null || tcLiveListBean.getData().getResultList().isEmpty()) {
                    if (mIsFirst)
                        ToastUtils.show(Res.getString(R.string.live_network_error));
                    return;
                } else {
                    if (mIsFirst) {
                        // On the first load the entered room is looked up in the raw result,
                        // before filtering, to apply hiding and to stop on a kick-out.
                        int enterPosition = getEnterPosition(tcLiveListBean.getData().getResultList());
                        RoomInfos.RoomInfoBean roomInfoBean = tcLiveListBean.getData().getResultList().get(enterPosition);
                        //进入的房间按传入参数决定是否隐藏直播广场
                        if (!TextUtils.isEmpty(mRoomId) && String.valueOf(roomInfoBean.getRoomCreator()).equals(mRoomId) && mListType == -2)
                            roomInfoBean.setHideLiveSquare(mHideLiveSquare);
                        // For type -3 the replay id is compared instead of the creator.
                        if (!TextUtils.isEmpty(mRoomId) && mRoomId.equals(roomInfoBean.getPlayId()) && mListType == -3)
                            roomInfoBean.setHideLiveSquare(mHideLiveSquare);
                        // A kicked-out entered room closes the screen before any room is stored.
                        if (roomInfoBean != null && roomInfoBean.getIsGetOut() == 1) {
                            ToastUtils.show(Res.getString(R.string.live_kick_out));
                            handleFinish();
                            return;
                        }
                    }
                    int dataNum = 0;
                    if (isFromGetNext) {
                        for (RoomInfos.RoomInfoBean roomInfoBean : tcLiveListBean.getData().getResultList()) {
                            if (validateData(roomInfoBean)) {
                                mList.add(roomInfoBean);
                            }
                        }
                    } else {
                        // Earlier pages are walked backwards and each valid room is inserted at
                        // index 0, which keeps server order; mStartPosition then moves back by the
                        // count, e.g. 12 valid rooms move 1000 to 988.
                        for (int i = tcLiveListBean.getData().getResultList().size()-1; i >= 0; i--) {
                            RoomInfos.RoomInfoBean roomInfoBean = tcLiveListBean.getData().getResultList().get(i);
                            if (validateData(roomInfoBean)) {
                                dataNum++;
                                mList.add(0, roomInfoBean);
                            }
                        }
                        mStartPosition -= dataNum;
                    }
                    // The pager is limited to the positions that hold data.
                    mViewPager.setStartPosition(mStartPosition);
                    mViewPager.setEndPosition(mStartPosition + mList.size() - 1);
                }
                mPageNo = tcLiveListBean.getData().getPageNo();
                mPages = tcLiveListBean.getData().getPages();
                if (mIsFirst) {
                    // For type -2 an empty filtered list falls back to opening the room directly
                    // and closing this screen.
                    if (mList.size() == 0 && mListType == -2) {
                        LiveRouters.startLiveRoom(mRoomId, "协议");
                        handleFinish();
                        return;
                    }
                    mPrePosition = mNextPosition = mPageNo;
                    // The enter index is recomputed on the filtered list, since invalid rooms were
                    // dropped.
                    int enterPosition = getEnterPosition(mList);
                    mEnterPosition = enterPosition + PAGER_OFFSET;
                    mViewPager.setCurrentItem(mStartPosition + enterPosition, false);//定位到进入的房间
                    mLoadingView.hide();
                    mRlyRoot.removeView(mLoadingView);
                    if (mListType != -2 && mListType != -3)
                        mLiveGuideView.showGuide();//协议跳转时，不显示引导
                    mIsFirst = false;
                    if (mList.size() > 0) { //按当前页所处位置预加载相邻页
                        // One neighbour is preloaded: on the last of several pages the previous
                        // one, on page 1 of several the next one, otherwise whichever end the
                        // entered room is within three rooms of. Requests use offset, the page
                        // asked for, plus or minus one.
                        if (mPageNo > 1 && mPages == mPageNo) {
                            getListInfo(offset - 1, false);//加载上一页
                        } else if (mPageNo == 1 && mPages > 1) {
                            getListInfo(offset + 1, true);//加载下一页
                        } else if (mPageNo > 1 && enterPosition < PRELOAD_OFFSET) {
                            getListInfo(offset - 1, false);//加载上一页
                        } else if (mPages > 1 && enterPosition >= mList.size() - PRELOAD_OFFSET) {
                            getListInfo(offset + 1, true);//加载下一页
                        }
                    }
                } else {
                    // Later responses only widen the loaded page range on the side they were
                    // added.
                    if (isFromGetNext) {
                        mNextPosition = mPageNo;
                    } else {
                        mPrePosition = mPageNo;
                    }
                }
            }
        });
    }

    /**
     * Returns the first replay whose play id equals mRoomId, else the first live room whose
     * creator equals mRoomId, else 0.
     */
    private int getEnterPosition(List<RoomInfos.RoomInfoBean> list) {
        for (int i = 0; i < list.size(); i++) {
            RoomInfos.RoomInfoBean roomInfoBean = list.get(i);
            if (roomInfoBean != null && mRoomId.equals(String.valueOf(roomInfoBean.getPlayId()))
                    && roomInfoBean.getIsLive() ==  PlayType.PLAYBACK.getValue())
                return i;
        }
        for (int i = 0; i < list.size(); i++) {
            RoomInfos.RoomInfoBean roomInfoBean = list.get(i);
            if (roomInfoBean != null && mRoomId.equals(String.valueOf(roomInfoBean.getRoomCreator()))
                    && roomInfoBean.getIsLive() == PlayType.LIVE.getValue())
                return i;
        }
        return 0;
    }

    /**
     * Keeps only live or replay rooms that can be played: a replay needs a play id and an m3u8
     * URL, a live room a mixed play URL, and kicked-out rooms are rejected.
     */
    private boolean validateData(RoomInfos.RoomInfoBean roomInfoBean) {
        if (roomInfoBean == null || (roomInfoBean.getIsLive() != PlayType.LIVE.getValue() && roomInfoBean.getIsLive() !=  PlayType.PLAYBACK.getValue())
                || (roomInfoBean.getIsLive() ==  PlayType.PLAYBACK.getValue() && (TextUtils.isEmpty(roomInfoBean.getPlayId()) || TextUtils.isEmpty(roomInfoBean.getM3u8Url())))
                || (roomInfoBean.getIsLive() == PlayType.LIVE.getValue() && TextUtils.isEmpty(roomInfoBean.getMixedPlayURL())) || roomInfoBean.getIsGetOut() == 1)
            return false;
        return true;
    }

    /**
     * Maps a pager position into mList modulo its size; positions before mStartPosition count back
     * from the end. Example: 10 rooms, start 1000, position 997 gives index 10 - 3 = 7, while 990
     * gives index 0 because 10 - 0 equals the size.
     */
    private RoomInfos.RoomInfoBean getActualPositionBean(int currentItem) {
        int listSize = mList.size();
        if (currentItem >= mStartPosition) {
            return mList.get((currentItem - mStartPosition) % listSize);
        } else {
            if (listSize - (mStartPosition-currentItem) % listSize == listSize) {
                return mList.get(0);
            } else {
                return mList.get(listSize - (mStartPosition-currentItem) % listSize);
            }
        }
    }

    /**
     * Supplies empty placeholder pages showing a loading GIF; room content is added later by the
     * page transformer.
     */
    private class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            // Constant 2000 regardless of mList; the rooms sit around position 1000.
            return DEFAULT_TOTAL_SIZE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_portrait_live_item, null);
            view.findViewById(com.aliyun.demo.R.id.iv_back).setOnClickListener(TCPortraitLiveActivity.this);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_loading);
            // A failing GIF load is ignored so the placeholder still appears.
            try {
                Glide.with(imageView).asGif().load(R.drawable.refresh_view0).into(imageView);
            } catch (Exception e) {
                //no op
            }
            // The view id is set to the position so the transformer and destroyItem can find the
            // page by it.
            view.setId(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Looks the page up by the id given in instantiateItem.
            View view = container.findViewById(position);
            container.removeView(view);

        }
    }


    /**
     * 有悬浮窗权限时初始化并隐藏悬浮窗
     */
    private void initFloatWindow() {
        if (FloatWindowPermissionUtil.hasPermission(this)) {
            LiveFloatViewManager.getInstance().init();
            LiveFloatViewManager.getInstance().hide();
        }
    }
}
