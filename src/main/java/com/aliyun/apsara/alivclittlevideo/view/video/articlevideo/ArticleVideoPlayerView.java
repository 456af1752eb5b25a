/*
 * A vertically paged short-video feed. One item fills each page of a RecyclerView driven by a
 * pager layout manager, and a single AliListPlayer rendering into one TextureView container is
 * moved into whichever page holder becomes selected. Page-selection callbacks call stopPlay and
 * startPlay, ask the OnRefreshDataListener for later or earlier pages under the shared
 * mIsLoadingData guard, and send analytics through DogCat, Mofang and SensorsHelper. Player
 * callbacks fill per-item progress, fade out the cover and report pauses. The host supplies data
 * and the position-to-id table (setCorrelationTable) before playback, and forwards onResume,
 * onPause, onStop and destroy.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.Res;

import com.aliyun.apsara.alivclittlevideo.R;
import com.aliyun.apsara.alivclittlevideo.event.AuthorFollowEvent;
import com.aliyun.apsara.alivclittlevideo.event.LittleVideoEvent;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;
import com.aliyun.apsara.alivclittlevideo.utils.VideoConstants;
import com.aliyun.apsara.alivclittlevideo.view.video.LoadingView;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.adpter.ArticleRecyclerViewAdapter;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.adpter.VideoPagerLayoutManager;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.bean.VideoSourceType;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.listener.OnVideoViewPagerListener;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.AlivcSwipeRefreshLayout;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.RecyclerViewEmptySupport;
import com.aliyun.downloader.nativeclass.JniDownloader;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.StsInfo;
import com.aliyun.svideo.base.widget.CircleProgressBar;
import com.aliyun.svideo.common.AliVideoCommonModule;
import com.aliyun.svideo.common.CommenEnv;
import com.aliyun.svideo.common.activity.MFShareVideoActivity;
import com.aliyun.svideo.common.utils.AccountUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.VideoIntentUtils;
import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.pc.utils.permission.Permissions;
import com.pc.utils.text.NumberUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every constructor ends in initVideoView, so the player, the texture container, the pager layout
 * manager and the RecyclerView are all wired before any setter can be called.
 */
public class ArticleVideoPlayerView extends FrameLayout {
    private VideoPagerLayoutManager mPagerLayoutManager;
    private ArticleRecyclerViewAdapter mRecyclerViewAdapter;
    private RecyclerViewEmptySupport mListPlayerRecyclerView;
    private LoadingView mLoadingView;
    private ImageView mPlayIconImageView;
    private View mListPlayerContainer;
    private TextureView mListPlayerTextureView;
    private Surface mSurface;
    /**
     * The one player shared by every page. It is created in initListPlayer, repointed with moveTo
     * on each page change, and released only by destroy.
     */
    public AliListPlayer mAliListPlayer;
    /**
     * Index of the page being played. onPageSelected updates it as its last step, and
     * onInitComplete and refreshData also set it; the up-scroll check and the cover fade on
     * rendering start read it.
     */
    private int mCurrentPosition;

    /**
     * Maps an adapter position to the id handed to mAliListPlayer.moveTo. It is supplied through
     * setCorrelationTable, and startPlay looks it up with the page position, so the table and the
     * list have to share indices.
     */
    private SparseArray<String> mSparseArray;

    /**
     * Pause flag for the current page. onPrepared does not auto-start while it is true, and
     * onPauseClick uses it to choose between resumePlay and pausePlay.
     */
    private boolean mIsPause;

    private boolean isOnBackground = true;

    /**
     * True once no further pages are expected. It blocks every loadMore call and enables the
     * last-video toast in onPageSelected.
     */
    public boolean isEnd;

    private AlivcSwipeRefreshLayout mRefreshView;
    private GestureDetector mGestureDetector;
    private TextView mRefreshTextView;

    /**
     * The one guard shared by load-more, load-previous and pull-to-refresh. It is set to true
     * before each request and cleared only by refreshData, addMoreData, addPreData, setData or
     * resetLoadingDataStatus, so the host must call one of these after every request, including a
     * failed one, or later loads stay blocked.
     */
    private boolean mIsLoadingData;
    private ScrollListener scrollListener;
    private boolean isFromPerson;

    private int mLastPosition;
    /**
     * Starts at -100 so it differs from every real index and from RecyclerView.NO_POSITION (-1).
     * The first comparison in onPageSelected therefore always counts as a change of page.
     */
    int lastPosition = -100;
    private OnRefreshDataListener onRefreshDataListener;
    private Context mContext;

    /**
     * Distance in pages from the end of the list below which loadMore fires, and from the start
     * below which loadPre fires.
     */
    private static final int DEFAULT_PRELOAD_NUMBER = 5;
    private List<LittleArticleListData.NextListBean> mVideoListBean;
    private Dialog mDownloadDialog;
    private CircleProgressBar mProgressBar;
    private TextView mTvProgress;
    private ImageView mCancelView;
    private StsInfo mStsInfo;
    /**
     * Page whose playback onPageRelease last stopped, or -1 before any release. onPageSelected
     * compares against it to tell a page coming back from a duplicate select of the playing page,
     * and getPreVideoListBean reads it.
     */
    private int mLastStopPosition = -1;
    /**
     * Background flag. While it is true, startPlay skips moveTo and onPrepared skips start, so
     * nothing begins playing behind another screen.
     */
    private boolean mIsOnBackground;
    /**
     * Value written into the action_type field of postMofang2. It is 2 by default and again after
     * each page release, 4 after a seek completes, and destroy keeps a pending 4.
     */
    private int actionType = 2;
    private JniDownloader mDownloadManager;
    /**
     * One share payload reused by every share; onShare overwrites its fields on each call.
     */
    protected MFSnsShareContent mContent = new MFSnsShareContent();


    private AliVideoCommonModule.AliVideoModuleListener mListener;
    // view 暴露出来的方法：

    public ArticleVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    public ArticleVideoPlayerView(Context context) {
        super(context);
        initVideoView(context);
    }

    public ArticleVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    private OnPlayStateChange onPlayStateChange;

    public OnPlayStateChange getOnPlayStateChange() {
        return onPlayStateChange;
    }

    public ArticleVideoPlayerView setOnPlayStateChange(OnPlayStateChange onPlayStateChange) {
        this.onPlayStateChange = onPlayStateChange;
        return this;
    }

    private OnRenderingStartListener onRenderingStartListener;

    public void setOnRenderingStartListener(OnRenderingStartListener onRenderingStartListener) {
        this.onRenderingStartListener = onRenderingStartListener;
    }

    public OnRenderingStartListener getOnRenderingStartListener() {
        return onRenderingStartListener;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public ArticleVideoPlayerView setEnd(boolean end) {
        isEnd = end;
        return this;
    }

    public AliVideoCommonModule.AliVideoModuleListener getListener() {
        return mListener;
    }

    public ArticleVideoPlayerView setListener(AliVideoCommonModule.AliVideoModuleListener listener) {
        this.mListener = listener;
        return this;
    }

    public List<LittleArticleListData.NextListBean> getVideoList() {
        return this.mVideoListBean;
    }

    public boolean isFromPerson() {
        return isFromPerson;
    }

    public ArticleVideoPlayerView setFromPerson(boolean fromPerson) {
        isFromPerson = fromPerson;
        return this;
    }

    public boolean isBackground() {
        return this.mIsOnBackground;
    }

    /**
     * Sets the same flag as setOnBackground and pauses or resumes the same way, but does not
     * re-enter the DogCat page on return.
     */
    public void setBackground(boolean isOnBackground) {
        this.mIsOnBackground = isOnBackground;
        if (this.mIsOnBackground) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    /**
     * Order matters here. The player exists before the texture callback can hand it a surface, and
     * the pager layout manager exists before initRecyclerView passes it to setLayoutManager. The
     * adapter's click handler onBottomClick is already assigned because field initializers run
     * before the constructor body.
     */
    private void initVideoView(Context context) {
        mContext = context;
        initListPlayer();
        initListPlayerView();
        initPagerLayoutManager();
        initRecyclerView();
    }

    /**
     * Returns null when there is no list or the index is out of range; for example,
     * mCurrentPosition 5 with a five-item list gives null.
     */
    public LittleArticleListData.NextListBean getVideoListBean() {
        if (mVideoListBean == null) {
            return null;
        }
        if (mCurrentPosition >= 0 && mCurrentPosition < mVideoListBean.size()) {
            return mVideoListBean.get(mCurrentPosition);
        }
        return null;
    }

    /**
     * Same bounds rule applied to mLastStopPosition, so before any page release (value -1) the
     * result is null.
     */
    public LittleArticleListData.NextListBean getPreVideoListBean() {
        if (mVideoListBean == null) {
            return null;
        }
        if (mLastStopPosition >= 0 && mLastStopPosition < mVideoListBean.size()) {
            return mVideoListBean.get(mLastStopPosition);
        }
        return null;
    }

    /**
     * 初始化播放器
     */
    private void initListPlayer() {
        // Looping keeps a single video repeating on its page. mClearFrameWhenStop asks the player
        // to drop the last frame on stop, so a container moved to a new page does not show the
        // previous video's picture.
        mAliListPlayer = AliPlayerFactory.createAliListPlayer(getContext());
        mAliListPlayer.setLoop(true);
        PlayerConfig config = mAliListPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        mAliListPlayer.setConfig(config);
        //设置播各种回调监听
        mAliListPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Preparation ends asynchronously after moveTo. Starting only when neither paused
                // nor backgrounded lets a page prepared in the background wait for resumePlay.
                if (!mIsPause && !mIsOnBackground) {
                    mAliListPlayer.start();
                }
            }
        });


        mAliListPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                // A completed seek marks actionType 4 and reports the visible page at once (-1
                // means the first visible item). The host also gets the state code 10 through
                // onPlayStateChange.
                actionType = 4;
                postMofang2(-1);
                if (onPlayStateChange != null) {
                    onPlayStateChange.onStateChange(10);
                }
            }
        });

        mAliListPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // Every player state is forwarded to the host. State 4 additionally sends the
                // Sensors pause event built from the visible item.
                if (onPlayStateChange != null) {
                    onPlayStateChange.onStateChange(newState);
                }
                //暂停
                if (newState == 4) {
                    ArticleVideoPlayerView.this.postSensorsPlayOperate();
                }
            }
        });

        mAliListPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // When the first frame renders, the cover of the holder at mCurrentPosition fades
                // out and is set to GONE at the end of the animation. onPageRelease makes it
                // visible again, so each page shows its cover until its own video draws.
                if (mListPlayerRecyclerView != null) {
                    final ArticleRecyclerViewAdapter.MyViewHolder mViewHolder = (ArticleRecyclerViewAdapter.MyViewHolder) mListPlayerRecyclerView.findViewHolderForLayoutPosition(mCurrentPosition);
                    if (mViewHolder != null) {
                        final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.alpha_fade_out);
                        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (mViewHolder.getCoverView() != null) {
                                    mViewHolder.getCoverView().setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        };
                        animation.setAnimationListener(animationListener);
                        mViewHolder.getCoverView().startAnimation(animation);
                    }
                }
                if (onRenderingStartListener != null) {
                    onRenderingStartListener.onRenderingStart();
                }
            }
        });

        mAliListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // A playback failure only shows a centred toast; the player is not stopped or
                // retried here.
                ToastUtils.showInCenter(getContext(), "播放失败");
            }
        });

        //监听是否加载中
        mAliListPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // The loading spinner follows the player's buffering start and end. onStop and
                // refreshData also cancel it in case a buffering end never arrives.
                mLoadingView.start();
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                mLoadingView.cancle();
            }
        });

        //监听播放进度
        mAliListPlayer.setOnInfoListener(bean -> {
            // Position updates drive both the visible progress bar (onPlay) and the per-item
            // markCurrentPosition and markDuration. postMofang2 and postSensorsPlayOperate later
            // report these two values as length and progress.
            if (bean.getCode() == InfoCode.CurrentPosition) {
                onPlay(bean.getExtraValue(), mAliListPlayer.getDuration());

                // The first visible item is used rather than mCurrentPosition, so the marks land
                // on the page on screen even before onPageSelected has updated the index.
                int currentPosition = mPagerLayoutManager.findFirstVisibleItemPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    LittleArticleListData.NextListBean beanInfo = mVideoListBean.get(currentPosition);
                    if (beanInfo != null) {
                        beanInfo.markCurrentPosition = (int) bean.getExtraValue();
                        beanInfo.markDuration = (int) mAliListPlayer.getDuration();
                    }
                }
            }
        });
    }

    /**
     * Builds the Sensors pause event for the visible page: content and author ids, the related
     * serial ids as a JSON array (empty when the bean has none), and the pause time converted from
     * markCurrentPosition by NumberUtils.getSecond. Nothing is sent when no item is visible or the
     * index is past the list.
     */
    private void postSensorsPlayOperate() {
        final int position = mPagerLayoutManager.findFirstVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION && position < mVideoListBean.size()) {
            LittleArticleListData.NextListBean beanInfo = mVideoListBean.get(position);
            List<String> seriesIds = new ArrayList<>();
            if (beanInfo.getArticleBrandSerialList() != null) {
                int size = beanInfo.getArticleBrandSerialList().size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        LittleArticleListData.RelateBean mRelateBean = beanInfo.getArticleBrandSerialList().get(i);
                        seriesIds.add(String.valueOf(mRelateBean.getSerialId()));
                    }
                }
            }
            Map<String, Object> map = new HashMap<>();
            map.put("dalbelia_content_id", beanInfo.getArticleId() + "");
            map.put("dalbelia_author_Id", beanInfo.getAuthorId() + "");
            map.put("dalbelia_series_ids", new JSONArray(seriesIds));
            map.put("dalbelia_operate_type", "暂停");
            map.put("suspend_time", NumberUtils.getSecond(beanInfo.markCurrentPosition));
            SensorsHelper.INSTANCE.postSmallVideoPlayOperate(map);
        }
    }

    private void initListPlayerView() {
        // The container is inflated without a parent. startPlay later inserts it into the selected
        // holder, and stopPlay removes it, so it is attached to at most one page at a time.
        mListPlayerContainer = View.inflate(getContext(), R.layout.layout_list_player_view, null);
        mPlayIconImageView = mListPlayerContainer.findViewById(R.id.iv_play_icon);
        mLoadingView = mListPlayerContainer.findViewById(R.id.loading_view);
        mListPlayerTextureView = mListPlayerContainer.findViewById(R.id.list_player_textureview);
        mListPlayerTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Each new SurfaceTexture gets a fresh Surface, which goes to the player with a
                // redraw before the previous Surface is released. The player is never left
                // pointing at a released surface, and mSurface keeps the latest one.
                Surface s = new Surface(surface);
                if (mAliListPlayer != null) {
                    mAliListPlayer.setSurface(s);
                    mAliListPlayer.redraw();
                }
                if (mSurface != null) {
                    mSurface.release();
                }
                mSurface = s;

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (mAliListPlayer != null) {
                    mAliListPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself when it is
                // destroyed.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // Handles gestures on the player container: a single tap toggles pause, a double tap
        // likes, and a horizontal scroll notifies ScrollListener.
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // onDown must return true, or the detector never receives the rest of the gesture and
            // none of the other callbacks fire.
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so a positive value means the
                // finger moves left; the listener then gets the author id of the visible item. A
                // negative value means a rightward move.
                if (distanceX > 0) {
                    int currentPosition = mPagerLayoutManager.findFirstVisibleItemPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        if (scrollListener != null) {
                            int mAuthorId = mVideoListBean.get(currentPosition).getAuthorId();
                            scrollListener.onLeftScroll(mAuthorId);
                        }
                    }
                }
                if (distanceX < 0) {
                    if (scrollListener != null) {
                        scrollListener.onRightScroll();
                    }
                }
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            // Confirmed single taps arrive only after the double-tap timeout, so one tap pauses or
            // resumes and a double tap only likes, never both. The isShown check ignores taps
            // while the view is hidden.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (isShown()) {
                    onPauseClick();
                }
                Log.d("播放器", "onDoubleTap: ----->单击");
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.d("播放器", "onDoubleTap: ----->双击");
                clickLike();
                return true;
            }
        });

        mListPlayerContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // All touches on the player container go through the detector, and its result
                // decides whether the container consumes the event.
                return mGestureDetector.onTouchEvent(event);
            }
        });
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Inflating with attachToRoot true makes the recycler layout a child of this FrameLayout,
        // so the returned view is this view and the finds below search its subtree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_player_recyclerview, this, true);
        mListPlayerRecyclerView = view.findViewById(R.id.list_player_recyclerview);
        mRefreshView = view.findViewById(R.id.refresh_view);
        mRefreshTextView = view.findViewById(R.id.tv_refresh);
        mRefreshView.setScrollUpListener(new AlivcSwipeRefreshLayout.ScrollUpListener() {
            @Override
            public void onUpScroll() {
                // An upward pull on the first page either shows a first-video toast or, when the
                // host asks for earlier data, requests one previous page; mIsLoadingData stops
                // repeated pulls from stacking requests.
                boolean isNeedAddPreData = false;
                if (onRefreshDataListener != null) {
                    isNeedAddPreData = onRefreshDataListener.isNeedAddPreData();
                }
                // 如果播放器加载成功，并且是下拉
                if (mAliListPlayer != null && mCurrentPosition == 0) {
                    //  队列第一个对象,执行逻辑
                    if (!isNeedAddPreData) {
                        ToastUtils.showInCenter(mContext, "这是第一个视频");
                    } else {
                        if (!mIsLoadingData) {
                            mIsLoadingData = true;
                            loadPre();
                        }
                    }
                }
            }
        });

        mRefreshView.setColorSchemeColors(Color.YELLOW, Color.GREEN, Color.BLUE,
                Color.RED);
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh only marks loading and delegates to the host; the spinner stops
                // when refreshData, setData, addMoreData or hideRefresh runs.
                if (onRefreshDataListener != null) {
                    mIsLoadingData = true;
                    onRefreshDataListener.onRefresh();
                }
            }
        });
        mRefreshTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh text shows the spinner itself, then triggers the same host refresh
                // as a pull.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mRefreshView != null) {
                    mRefreshView.setRefreshing(true);
                }
                if (onRefreshDataListener != null) {
                    mIsLoadingData = true;
                    onRefreshDataListener.onRefresh();
                }
            }
        });
        mListPlayerRecyclerView.setHasFixedSize(true);
        mListPlayerRecyclerView.setLayoutManager(mPagerLayoutManager);
        View mEmptyView = view.findViewById(R.id.rl_empty_view);
        mListPlayerRecyclerView.setEmptyView(mEmptyView);
        // The adapter receives isFromPerson as it is during construction, which is the field's
        // default false because no setter can have run yet.
        mRecyclerViewAdapter = new ArticleRecyclerViewAdapter(getContext(), isFromPerson);
        mListPlayerRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerViewAdapter.setItemBtnClick(onBottomClick);
    }

    public void setCommentNum(int num) {
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.setCurCommentUnm(num);
        }
    }

    /**
     * Applies a follow or unfollow event to one adapter item. It returns early when the event
     * position is outside the adapter's range, and it only changes the bean and refreshes the row
     * when the author at that position matches the event's author.
     */
    public void changeFocusData(AuthorFollowEvent event) {
        if (mRecyclerViewAdapter != null) {
            int curAuthorId = event.getAuthorId();
            boolean isFollow = event.isFocus();
            int mPlayerPosition = event.getPosition();
            if (TextUtils.isEmpty(String.valueOf(curAuthorId)) || mPlayerPosition < 0 || mPlayerPosition >= mRecyclerViewAdapter.getItemCount()) {
                return;
            }

            LittleArticleListData.NextListBean bean = mRecyclerViewAdapter.getmVideoListBeanItems().get(mPlayerPosition);

            int realAuthorId = bean.getAuthorId();
            if (realAuthorId == curAuthorId) {
                LogUtilKt.log("需要改变UI");
                bean.setFollowed(isFollow);
                mRecyclerViewAdapter.refreshCurrentData(bean, mPlayerPosition, true);
            }

        }
    }

    /**
     * Click handlers for each page's bottom bar. Every branch casts mContext to Activity, so the
     * view must be created with an Activity context.
     */
    private final ArticleRecyclerViewAdapter.OnBottomBtnClick onBottomClick = new ArticleRecyclerViewAdapter.OnBottomBtnClick() {
        @Override
        public void onCommentClick(int position, LittleArticleListData.NextListBean bean) {
            // Opens the comment screen for result with request code 41, passing the video url,
            // position, comment count and article id, then applies a slide-in transition.
            Intent intent = new Intent(mContext, HjLittleVideoCommentActivity.class);
            intent.putExtra("videoUrl", bean.getUrl());
            intent.putExtra("position", position);
            intent.putExtra("cmtNum", bean.getCmtNum());
            intent.putExtra("video_id", String.valueOf(bean.getArticleId()));
            ((Activity) mContext).startActivityForResult(intent, 41);
            ((Activity) mContext).overridePendingTransition(R.anim.bottom_fade_in, R.anim.stand);
        }

        @Override
        public void onShare(int position, LittleArticleListData.NextListBean bean) {

            // Fills the shared mContent from the bean on every share. The mini-program type is 2
            // when CommenEnv.ISTEST is set and 0 otherwise, and the cover falls back to a fixed
            // image when the bean has none.
            mContent.setTitle(bean.getTitle());
            mContent.setUrl(bean.getShareUrl());
            mContent.setContent(bean.getIntroduction());
            mContent.setWapUrl(bean.getShareUrl());
            mContent.setAppId("YOUR_MINI_PROGRAM_ORIGINAL_ID");
            mContent.setMiniProgramType(CommenEnv.ISTEST ? 2 : 0);
            mContent.setAppPath(String.format("/pages_live/scrollVideo/index?articleId=%s", bean.getArticleId()));
            mContent.setHideContent(" #示例应用客户端#" + bean.getShareUrl() + "，下载地址：http://app.example/mobile/download.html");
            mContent.setQqWeiboHideContent(bean.getShareUrl() + " #示例应用客户端#，下载地址：http://app.example/mobile/download.html");
            mContent.setImage(TextUtils.isEmpty(bean.getCover()) ? "https://app.example/app/84.jpg?20190923" : bean.getCover());
            mContent.setDescription("点击查看视频");
            mContent.setNickName(bean.getAuthorName());

            mContent.setVideoId(String.valueOf(bean.getArticleId()));
            mContent.setAvatar(bean.getLogo());
            mContent.setVideoId(String.valueOf(bean.getArticleId()));

            UmShareUtil.shareHjVideoLayout((Activity) mContext, mContent, listener, new MFShareVideoActivity.ShareToActivityInsteres() {
                @Override
                public void jubao(int jubao_type, String flag) {

                }

                @Override
                public boolean collectOrNot(boolean collect) {
                    return false;
                }

                @Override
                public void downLoad() {
                    // Downloading needs external-storage write permission. Without it a request is
                    // made and the download starts from onGranted; with it the download starts at
                    // once.
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Permissions.checkPermissionAndRequest(mContext, 1, new Permissions.OnPermissionHandler() {
                            @Override
                            public void onGranted(List<String> permissions, boolean isAllGranted) {
                                doDownLoadTask(bean);
                            }
                        });
                    } else {
                        // 有权限，直接干活吧.
                        doDownLoadTask(bean);
                    }
                }

                @Override
                public void delete() {

                }
            });
        }


        @Override
        public void onLikeClick(int position, LittleArticleListData.NextListBean bean) {

        }

        @Override
        public void onPersonalClick(int position, LittleArticleListData.NextListBean bean) {
            // Coming from a personal page, the avatar click just finishes the activity to return
            // there; otherwise it opens the author page through an ACTION_VIEW intent carrying the
            // author id.
            if (isFromPerson) {
                ((Activity) mContext).finish();
            } else {
                int authorId = bean.getAuthorId();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pcaction://author_page?authorId=" + authorId));
                ((Activity) mContext).startActivity(intent);
            }
        }
    };

    /**
     * Share callbacks are accepted but ignored.
     */
    private MFSnsShareListener listener = new MFSnsShareListener() {
        @Override
        public void onFailed(Context context, String mSharedChannel) {

        }

        @Override
        public void onTencentFailed(Context context, Object response) {

        }

        @Override
        public void shareClick(int shareId) {

        }
    };


    /**
     * Downloads the HD url into the dalbelia folder under Env.cacheFile. The dialog is shown after
     * the download starts, and progress callbacks are ignored until the dialog exists.
     */
    private void doDownLoadTask(LittleArticleListData.NextListBean bean) {
        // The downloader instance is kept in a field so the cancel icon in the dialog can stop it.
        // A successful download is passed to MediaScannerConnection as video/mp4 so the file can
        // be found by media apps.
        if (bean == null) {
            return;
        }
        File targetDir = new File(Env.cacheFile, "/dalbelia");

        instance = DownloadUtil.getInstance(mContext);
        instance.download(bean.getHdUrl(), targetDir.getAbsolutePath(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                dismissDownloadProgress();
                Toast.makeText(mContext, "下载成功,请在相册查看", Toast.LENGTH_SHORT).show();
                MediaScannerConnection.scanFile(mContext,
                        new String[]{path}, new String[]{"video/mp4"},
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
            }

            @Override
            public void onDownloading(int progress) {
                // Progress can arrive before showDownloadDialog has created the dialog on the
                // first download, so updates are dropped until it exists.
                if (mDownloadDialog != null) {
                    mTvProgress.setText(progress + "%");
                    mProgressBar.setProgress(progress);
                }
            }

            @Override
            public void onDownloadFailed() {
                dismissDownloadProgress();
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });

        // Called after download() has been started; the dialog built here is the one the listener
        // callbacks above dismiss.
        showDownloadDialog();
    }

    private DownloadUtil instance;

    /**
     * Seeks accurately and resumes playback, but only while the view is visible on screen;
     * seekToWithoutPlay seeks unconditionally and leaves the play state unchanged.
     */
    public void seekTo(long time) {
        if (this.isShown()) {
            mAliListPlayer.seekTo(time, IPlayer.SeekMode.Accurate);
            resumePlay();
        }
    }


    public void seekToWithoutPlay(long time) {
        mAliListPlayer.seekTo(time, IPlayer.SeekMode.Accurate);
    }

    /**
     * While the progress bar is being dragged, the side and bottom overlays of the visible page
     * are hidden. On release they are restored 200 ms later by dragShowRunnable, which leaves
     * mCsTv hidden when the holder marks it gone.
     */
    public void onDrag(boolean isDraging) {
        //  拖动进度开始状态
        if (isDraging) {
            ArticleRecyclerViewAdapter.MyViewHolder mViewHolder = (ArticleRecyclerViewAdapter.MyViewHolder) mListPlayerRecyclerView.findViewHolderForAdapterPosition(mPagerLayoutManager.findFirstVisibleItemPosition());
            if (mViewHolder != null) {
                mViewHolder.mLeftLayout.setVisibility(View.INVISIBLE);
                mViewHolder.mRelateMsgLayout.setVisibility(View.INVISIBLE);
                mViewHolder.mCsTv.setVisibility(View.INVISIBLE);
            }
        } else {
            //  拖动进度结束状态
            getHandler().postDelayed(dragShowRunnable, 200);
        }
    }

    private Runnable dragShowRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRecyclerViewAdapter != null) {
                ArticleRecyclerViewAdapter.MyViewHolder mViewHolder = (ArticleRecyclerViewAdapter.MyViewHolder) mListPlayerRecyclerView.findViewHolderForAdapterPosition(mPagerLayoutManager.findFirstVisibleItemPosition());
                if (mViewHolder != null) {
                    mViewHolder.mLeftLayout.setVisibility(View.VISIBLE);
                    mViewHolder.mRelateMsgLayout.setVisibility(View.VISIBLE);
                    if (!mViewHolder.isCsTvGone) {
                        mViewHolder.mCsTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * Logged-in users get the like animation and request for the visible item. Otherwise an event
     * is posted and login is opened for result with request code 49.
     */
    public void clickLike() {
        if (AccountUtils.isLogin(mContext)) {
            ArticleRecyclerViewAdapter.MyViewHolder mViewHolder = (ArticleRecyclerViewAdapter.MyViewHolder) mListPlayerRecyclerView.findViewHolderForAdapterPosition(mPagerLayoutManager.findFirstVisibleItemPosition());
            if (mViewHolder != null) {
                LittleArticleListData.NextListBean bean = mRecyclerViewAdapter.getmVideoListBeanItems().get(mPagerLayoutManager.findFirstVisibleItemPosition());
                if (bean != null) {
                    mRecyclerViewAdapter.changeLike(mViewHolder, bean, "双击点赞");
                    mRecyclerViewAdapter.goClickLike(bean);
                }
            }
        } else {
            EventBus.getDefault().post(LittleVideoEvent.clickLikeEvent());
            VideoIntentUtils.startLoginActivityForResult((Activity) mContext, null, 49);
        }
    }

    /**
     * Pushes position and duration into the visible page's progress bar. When the user is not
     * touching the bar and the overlays are hidden, for example after a drag, it makes them
     * visible again.
     */
    private void onPlay(long currentPosition, long duration) {
        if (mListPlayerRecyclerView != null) {
            final ArticleRecyclerViewAdapter.MyViewHolder mViewHolder = (ArticleRecyclerViewAdapter.MyViewHolder) mListPlayerRecyclerView.findViewHolderForAdapterPosition(mPagerLayoutManager.findFirstVisibleItemPosition());
            if (mViewHolder != null) {
                mViewHolder.mProgressBar.setProgress(currentPosition);
                mViewHolder.mProgressBar.setDuration(duration);
                if (!mViewHolder.mProgressBar.isTouch && mViewHolder.mLeftLayout.getVisibility() != View.VISIBLE) {
                    mViewHolder.mLeftLayout.setVisibility(View.VISIBLE);
                    mViewHolder.mRelateMsgLayout.setVisibility(View.VISIBLE);
                    if (!mViewHolder.isCsTvGone) {
                        mViewHolder.mCsTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Looks the type up by file name through the JDK's FileNameMap, so only the extension matters
     * and the file need not exist.
     */
    public static String getMimeType(File file) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        return fileNameMap.getContentTypeFor(file.getName());
    }

    /**
     * The dialog is built once and reused. It is not cancelable, so only the cancel icon (which
     * also cancels the download) or a finished download closes it, and its window is stretched to
     * the display's full width and height.
     */
    private void showDownloadDialog() {
        if (mDownloadDialog == null) {
            mDownloadDialog = new Dialog(getContext(), com.aliyun.svideo.common.R.style.CustomDialogStyle);
            @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.alivc_little_dialog_progress, null);
            mProgressBar = view.findViewById(R.id.alivc_little_progress);
            mProgressBar.setProgress(0);
            mTvProgress = view.findViewById(R.id.alivc_little_tv_progress);
            mTvProgress.setText("0%");
            mCancelView = view.findViewById(R.id.alivc_little_iv_cancel_download);
            mCancelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (instance != null) {
                        instance.cancelDownLoad();
                    }
                    dismissDownloadProgress();
                }
            });
            mDownloadDialog.setCancelable(false);
            mDownloadDialog.setContentView(view);
            Window dialogWindow = mDownloadDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = Res.getResources().getDisplayMetrics();
            lp.width = d.widthPixels;
            lp.height = d.heightPixels;
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            dialogWindow.setAttributes(lp);
        }
        mDownloadDialog.show();
    }

    /**
     * Resets the text and bar to 0 so the next download starts from an empty dialog.
     */
    private void dismissDownloadProgress() {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
            mTvProgress.setText("0%");
            mProgressBar.setProgress(0);
        }
    }

    /**
     * Both steps are guarded, so calling this again keeps the existing layout manager and its
     * first listener.
     */
    private void initPagerLayoutManager() {
        if (mPagerLayoutManager == null) {
            mPagerLayoutManager = new VideoPagerLayoutManager(getContext());
            mPagerLayoutManager.setItemPrefetchEnabled(true);
        }
        if (mPagerLayoutManager.viewPagerListenerIsNull()) {
            mPagerLayoutManager.setOnViewPagerListener(new OnVideoViewPagerListener() {
                // Runs when the pager first lays out. It adopts the first visible index when one
                // exists, asks for more data when fewer than DEFAULT_PRELOAD_NUMBER items remain
                // (for example, 12 items at position 8 leaves 4), and then starts playing
                // mCurrentPosition.
                @Override
                public void onInitComplete() {
                    int currentPosition = mPagerLayoutManager.findFirstVisibleItemPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        mCurrentPosition = currentPosition;
                    }

                    int totalItemCount = mRecyclerViewAdapter.getItemCount();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        int leftCount = totalItemCount - mCurrentPosition;
                        if (leftCount < 5 && !mIsLoadingData && !isEnd) {
                            mIsLoadingData = true;
                            loadMore();
                        }
                    } else {
                        int leftCount = totalItemCount - currentPosition;
                        if (leftCount < DEFAULT_PRELOAD_NUMBER && !mIsLoadingData && !isEnd) {
                            mIsLoadingData = true;
                            loadMore();
                        }
                    }

                    List<LittleArticleListData.NextListBean> beans = mRecyclerViewAdapter.getmVideoListBeanItems();
                    LittleArticleListData.NextListBean bean = beans.get(mCurrentPosition);

                    if (beans != null && beans.size() > mCurrentPosition && bean != null) {
                        if (!TextUtils.isEmpty(bean.getHdUrl())) {
                            // Only lastPosition is updated in this branch; it records the visible
                            // index so a later onPageSelected can tell whether the page changed.
                            if (totalItemCount == mCurrentPosition + 1 && lastPosition != currentPosition) {
                                if (!isEnd) {
                                }
                            }
                            lastPosition = currentPosition;
                        }
                    }
                    startPlay(mCurrentPosition);
                }

                // When the released page is the one playing, its position is remembered, the
                // player is stopped and detached, and the cover is shown again for the next visit.
                // Every real release is reported with the current actionType before it is reset to
                // 2, so a seek made on that page is reported as 4.
                @Override
                public void onPageRelease(boolean isNext, int position, View itemView) {
                    if (mCurrentPosition == position) {
                        mLastStopPosition = position;
                        stopPlay();
                        ArticleRecyclerViewAdapter.MyViewHolder mViewHolder = (ArticleRecyclerViewAdapter.MyViewHolder) mListPlayerRecyclerView.findViewHolderForLayoutPosition(position);
                        if (mViewHolder != null) {
                            mViewHolder.getCoverView().setVisibility(View.VISIBLE);
                        }
                    }

                    if (position != RecyclerView.NO_POSITION) {
                        postMofang2(position);
                        actionType = 2;
                    }
                }

                // Handles a settled page. A duplicate select of the page still playing only checks
                // for one more load on the last item in dynamic mode and returns. Otherwise it
                // sets the exit type, notifies state 1024, decides on loads, reports the page,
                // starts playback, shows any tip, and finally records position as current.
                @Override
                public void onPageSelected(int position, boolean isBottom, View itemView) {
                    int itemCount = mRecyclerViewAdapter.getItemCount();
                    // mLastStopPosition != position separates a duplicate select (page still
                    // playing) from a return to a page onPageRelease already stopped, which must
                    // be started again.
                    if (mCurrentPosition == position && mLastStopPosition != position) {
                        if (onRefreshDataListener != null) {
                            if (itemCount == position + 1 && !mIsLoadingData && !isEnd && onRefreshDataListener.isDynamicRequest()) {
                                mIsLoadingData = true;
                                loadMore();
                            }
                        }
                        return;
                    }
                    //  期初计算一次相对于当前页面的滑动方向
                    boolean isNext = mCurrentPosition < position;
                    if (position < mCurrentPosition) {
                        VideoConstants.videoExitType = "向下滑动切换";

                    } else {
                        VideoConstants.videoExitType = "向上滑动切换";
                    }
                    if (onPlayStateChange != null) {
                        onPlayStateChange.onStateChange(1024);
                    }

                    // The end-of-list toast appears only on the last item, only once per arrival
                    // (lastPosition check), and only when isEnd says no more pages will come.
                    if (itemCount == position + 1) {
                        // 最后一页了
                        if (lastPosition != position) {
                            if (isEnd) {
                                Toast.makeText(getContext(), R.string.alivc_little_play_tip_last_video, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    lastPosition = position;
                    //  index距离末尾5个item的时候加载更多
                    if (itemCount - position < DEFAULT_PRELOAD_NUMBER && !mIsLoadingData && !isEnd) {
                        mIsLoadingData = true;
                        loadMore();
                    } else if (position < DEFAULT_PRELOAD_NUMBER && !mIsLoadingData) {
                        //  加载上一页
                        mIsLoadingData = true;
                        loadPre();
                    }

                    if (position != RecyclerView.NO_POSITION) {
                        postMofang1(position);
                    }
                    startPlay(position);
                    showTipsIfNeed(position, isNext);

                    // Updated last because startPlay and showTipsIfNeed use the position argument,
                    // while isNext above needed the old value.
                    mCurrentPosition = position;
                }
            });
        }
    }

    private void loadMore() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onLoadMore();
        }
    }

    private void loadPre() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onLoadPre();
        }
    }

    /**
     * Shows the bean's toastTips only when moving forward, so scrolling back to a page never
     * repeats its tip.
     */
    private void showTipsIfNeed(int position, boolean isNext) {
        if (position < 0 || position > mVideoListBean.size()) {
            return;
        }
        if (isNext) {
            LittleArticleListData.NextListBean bean = mVideoListBean.get(position);
            if (bean != null && !TextUtils.isEmpty(bean.toastTips)) {
                ToastUtils.showInCenter(getContext(), bean.toastTips);
            }
        }
    }

    /**
     * Restarts analytics for the page, moves the shared container into the selected holder, and
     * points the player at the id mapped for this position. Removing the container from any
     * FrameLayout parent first is required, since a view can have only one parent.
     */
    private void startPlay(final int position) {
        if (position < 0 || position > mVideoListBean.size()) {
            return;
        }
        {
            // The id combines this view's hashCode and the position, so two feed views, or two
            // pages in one feed, never share a page session.
            String pageId = "Page_ArticleLittleVideo_" + hashCode() + "_" + position;
            //cat 介入 page 埋点，进入页面时，重新setKey，强制停止前一个页面，开始新的页面
            DogCat.INSTANCE.pageDisAppear(pageId, false);
            DogCat.INSTANCE.pageAppear(pageId, false);
            // 带 session 参数的统计事件
            if (position < mVideoListBean.size()) {
                LittleArticleListData.NextListBean bean = mVideoListBean.get(position);
                LogUtilKt.log("startPlay 调用关注接口" + position);
                // Each started page asks, through EventBus, for the current follow state of its
                // author; changeFocusData applies the answer.
                EventBus.getDefault().post(LittleVideoEvent.authorFocusStatusEvent(position));

                JSONObject json = new JSONObject();
                try {
                    json.put("dalbelia_content_id", bean.getArticleId());
                    json.put("dalbelia_author_Id", bean.getAuthorId());

                    // 相关车系id
                    List<LittleArticleListData.RelateBean> relateBeans = bean.getArticleBrandSerialList();
                    if (relateBeans != null && !relateBeans.isEmpty()) {
                        JSONArray relateIds = new JSONArray();
                        for (LittleArticleListData.RelateBean relate : relateBeans) {
                            relateIds.put(String.valueOf(relate.getSerialId()));
                        }
                        json.put("dalbelia_series_ids", relateIds);
                    }
                    json.put("dalbelia_source", DogCat.INSTANCE.getSourceFrom());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DogCat.INSTANCE.setPageSessionProperties(pageId, json);
            }
        }

        // Clears the pause state and hides the play icon so a newly selected page always looks as
        // if it is playing.
        mIsPause = false;
        mPlayIconImageView.setVisibility(View.GONE);
        ArticleRecyclerViewAdapter.MyViewHolder mViewHolder = (ArticleRecyclerViewAdapter.MyViewHolder) mListPlayerRecyclerView.findViewHolderForLayoutPosition(position);
        ViewParent viewParent = mListPlayerContainer.getParent();
        if (viewParent instanceof FrameLayout) {
            ((ViewGroup) viewParent).removeView(mListPlayerContainer);
        }
        // Index 0 places the video container beneath the holder's other children, keeping the
        // cover and overlays above it.
        if (mViewHolder != null) {
            mViewHolder.getContainerView().addView(mListPlayerContainer, 0);
        }
        // In the background the player is not moved, so returning relies on resumePlay; the holder
        // still receives the container.
        if (!mIsOnBackground) {
            mAliListPlayer.moveTo(mSparseArray.get(position), mStsInfo);
        }
    }

    /**
     * Toggles between resumePlay and pausePlay based on mIsPause.
     */
    public void onPauseClick() {
        if (mIsPause) {
            resumePlay();
        } else {
            pausePlay();
        }
    }

    /**
     * onPause and onResume route through setOnBackground, which also reopens the DogCat page on
     * resume. onResume additionally requests the follow state of the current author.
     */
    public void onPause() {
        setOnBackground(true);
    }

    public void onResume() {
        setOnBackground(false);
        LogUtilKt.log("onResume() 调用关注接口");
        EventBus.getDefault().post(LittleVideoEvent.authorFocusStatusEvent(mCurrentPosition));
    }

    /**
     * Stops and detaches the player and ends the DogCat page for mCurrentPosition, using the same
     * id format as startPlay so the matching page is closed.
     */
    public void onStop() {
        stopPlay();
        mLoadingView.cancle();

        String pageId = "Page_ArticleLittleVideo_" + hashCode() + "_" + mCurrentPosition;
        //cat 介入 page 埋点，退出页面时，强制停止页面
        DogCat.INSTANCE.pageDisAppear(pageId, false);
    }

    public void setStsInfo(StsInfo stsInfo) {
        mStsInfo = stsInfo;
    }

    /**
     * Thin pass-throughs to the list player that do nothing before the player exists.
     */
    public void moveTo(String vid) {
        if (mAliListPlayer != null) {
            mAliListPlayer.moveTo(vid);
        }
    }

    public void moveTo(String vid, StsInfo stsInfo) {
        if (mAliListPlayer != null) {
            mAliListPlayer.moveTo(vid, stsInfo);
        }
    }

    public void addVid(String vid, String quality) {
        if (mAliListPlayer != null) {
            mAliListPlayer.addVid(vid, quality);
        }
    }

    public void addVidUrl(String url, String quality) {
        if (mAliListPlayer != null) {
            mAliListPlayer.addUrl(url, quality);
        }
    }

    /**
     * Date类型转换为10位时间戳型
     *
     * @param date 需要解析的
     * @return 時間轉換 10位
     */
    public static int getSecondTimestampTwo(Date date) {
        // Divides the millisecond time by 1000 and parses the decimal string back; for example,
        // 5500 ms gives 5. A null date gives 0.
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.parseInt(timestamp);
    }

    /**
     * 切换当前视频 单点埋点
     */
    private void postMofang1(int position) {
        // Sends the page event for one item with its url and related serial ids. An item without
        // serial ids passes null instead of an empty array, and the params carry the device id,
        // the second-based time and the eight-digit day from getTime.
        Activity currentActivity = PcAcManager.getInstance().getCurrentActivity();
        LittleArticleListData.NextListBean bean = mVideoListBean.get(position);
        if (bean != null) {
            String[] mRealSerialIds = new String[0];
            String url = bean.getUrl();
            if (bean.getArticleBrandSerialList() != null) {
                int size = bean.getArticleBrandSerialList().size();
                if (size > 0) {
                    mRealSerialIds = new String[bean.getArticleBrandSerialList().size()];
                    for (int i = 0; i < size; i++) {
                        LittleArticleListData.RelateBean mRelateBean = bean.getArticleBrandSerialList().get(i);
                        mRealSerialIds[i] = String.valueOf(mRelateBean.getSerialId());
                    }
                }
            }
            String params = "uid=" + Env.deviceId + ";time=" + getTime(1) + ";date=" + getTime(0);
            Mofang.onExtEvent(currentActivity, 11904, "page", url, 0, mRealSerialIds.length > 0 ? mRealSerialIds : null, null, params);
        }
    }

    /**
     * Type 0 formats today as yyyyMMdd and parses it to an int; any other type gives the
     * second-based timestamp from getSecondTimestampTwo. A parse failure is printed and returns 0.
     */
    private int getTime(int type) {

        int parLong = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
            if (type == 0) {
                String time = format.format(curDate);
                parLong = Integer.parseInt(time);
            } else {
                parLong = getSecondTimestampTwo(curDate);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return parLong;
    }

    /**
     * Sends the playback event for position, where -1 means the first visible item. Out-of-range
     * or NO_POSITION indices send nothing; the payload reports markDuration and
     * markCurrentPosition in seconds, along with the current actionType.
     */
    private void postMofang2(int position) {

        int currentPosition = mPagerLayoutManager.findFirstVisibleItemPosition();
        if (position == -1) {
            position = currentPosition;
        }
        Activity currentActivity = PcAcManager.getInstance().getCurrentActivity();

        if (position != RecyclerView.NO_POSITION && position < mVideoListBean.size()) {
            LittleArticleListData.NextListBean bean = mVideoListBean.get(position);
            String[] mRealSerialIds = new String[0];
            String url = bean.getUrl();
            if (bean.getArticleBrandSerialList() != null) {
                int size = bean.getArticleBrandSerialList().size();
                if (size > 0) {
                    mRealSerialIds = new String[bean.getArticleBrandSerialList().size()];
                    for (int i = 0; i < size; i++) {
                        LittleArticleListData.RelateBean mRelateBean = bean.getArticleBrandSerialList().get(i);
                        mRealSerialIds[i] = String.valueOf(mRelateBean.getSerialId());
                    }
                }
            }
            String copyMessage = "length=" + NumberUtils.getSecond(bean.markDuration) + ";uid=" + Env.deviceId + ";time=" + getTime(1)
                    + ";date=" + getTime(0) + ";type=" + bean.getAuthorName() + ";channel_from=11904;action_type=" + actionType
                    + ";progress=" + NumberUtils.getSecond(bean.markCurrentPosition);
            Mofang.onExtEvent(currentActivity, 11904, "event", url, 0, mRealSerialIds.length == 0 ? null : mRealSerialIds, null, copyMessage);
        }
    }

    /**
     * Replaces the list and scrolls to a clamped position: a negative value becomes 0 and a value
     * at or past the size becomes size - 1, so position 12 with 10 items scrolls to 9. It also
     * clears the loading guard and any spinner, and stores ishasmore as isEnd.
     */
    public void refreshData(List<LittleArticleListData.NextListBean> data, int position, boolean ishasmore) {
        if (data != null) {
            int dataSize = data.size();
            int toPosition = position < 0 ? 0 : position;
            toPosition = dataSize <= toPosition ? dataSize - 1 : toPosition;

            mCurrentPosition = toPosition;
            isEnd = ishasmore;
            mIsLoadingData = false;
            mLoadingView.cancle();
            if (mRefreshView != null && mRefreshView.isRefreshing()) {
                mRefreshView.setRefreshing(false);
            }
            if (mRecyclerViewAdapter != null) {
                mRecyclerViewAdapter.setData(data);
                this.mVideoListBean = data;
            }
            mListPlayerRecyclerView.scrollToPosition(toPosition);
        }
    }

    /**
     * Swaps the list without touching the loading guard, isEnd or the scroll position.
     */
    public void refreshData(List<LittleArticleListData.NextListBean> data) {
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.setData(data);
            this.mVideoListBean = data;
        }
    }

    public void refreshCurrentHolderData() {
        if (mRecyclerViewAdapter != null) {

            mRecyclerViewAdapter.refreshCurrent();
        }
    }

    public void refreshData(LittleArticleListData.NextListBean dateItem, int position) {
        if (mRecyclerViewAdapter != null && dateItem != null) {
            mRecyclerViewAdapter.refreshCurrentData(dateItem, position, false);
        }
    }

    /**
     * An empty or null page ends the feed. Otherwise the feed ends when the page is shorter than
     * the host's page size (10 without a listener), so 7 items against 10 sets isEnd. The count is
     * taken before hidden items are filtered out; the list the adapter reports as added is
     * returned.
     */
    public List<LittleArticleListData.NextListBean> addMoreData(List<LittleArticleListData.NextListBean> data) {
        List<LittleArticleListData.NextListBean> curData = new ArrayList<>();
        if (null == data || data.size() == 0) {
            isEnd = true;
            return curData;
        } else {
            int defaultSize = 10;

            if (onRefreshDataListener != null) {
                defaultSize = onRefreshDataListener.getRequestPageSize();
            }

            isEnd = data.size() < defaultSize;
        }
        clearNotShowVideo(data);
        mIsLoadingData = false;
        if (mRecyclerViewAdapter != null) {
            curData = mRecyclerViewAdapter.addMoreData(data);
        }
        hideRefresh();
        return curData;
    }

    /**
     * Clears the loading guard and prepends through the adapter; isEnd and the refresh spinner are
     * left as they were.
     */
    public List<LittleArticleListData.NextListBean> addPreData(List<LittleArticleListData.NextListBean> data) {
        List<LittleArticleListData.NextListBean> curData = new ArrayList<>();
        mIsLoadingData = false;
        if (mRecyclerViewAdapter != null) {
            curData = mRecyclerViewAdapter.addPreData(data);
        }
        return curData;
    }

    /**
     * Sets the first page: filters hidden items, compares the filtered size with a fixed 10 to set
     * isEnd, reports item 0, and, when isComment is "1", opens the comment screen for the first
     * item.
     */
    public void setData(List<LittleArticleListData.NextListBean> beanList, String isComment) {
        clearNotShowVideo(beanList);
        mIsLoadingData = false;
        if (mRefreshView != null && mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }

        int defaultSize = 10;
        isEnd = beanList.size() < defaultSize;

        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.setData(beanList);
            mRecyclerViewAdapter.notifyDataSetChanged();
            this.mVideoListBean = beanList;
            if (beanList.size() > 0) {
                postMofang1(0);
                LittleArticleListData.NextListBean bean = beanList.get(0);
                if (isComment != null && isComment.equals("1") && bean != null) {
                    Intent intent = new Intent(mContext, HjLittleVideoCommentActivity.class);
                    intent.putExtra("videoUrl", bean.getUrl());
                    intent.putExtra("video_id", String.valueOf(bean.getArticleId()));
                    ((Activity) mContext).startActivityForResult(intent, 41);
                    ((Activity) mContext).overridePendingTransition(R.anim.bottom_fade_in, R.anim.stand);
                }
            }
        }
    }

    public void resetLoadingDataStatus() {
        this.mIsLoadingData = false;
    }

    /**
     * Removes items of type TYPE_ERROR_NOT_SHOW in place through the iterator, which avoids a
     * ConcurrentModificationException; the caller's list is changed.
     */
    private void clearNotShowVideo(List<LittleArticleListData.NextListBean> datas) {
        Iterator<LittleArticleListData.NextListBean> iterator = datas.iterator();
        while (iterator.hasNext()) {
            LittleArticleListData.NextListBean bean = iterator.next();
            if (bean.getSourceType() == VideoSourceType.TYPE_ERROR_NOT_SHOW) {
                iterator.remove();
            }
        }
    }

    public void showRefresh() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(true);
        }

    }

    public void hideRefresh() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    /**
     * Disables the swipe layout, so neither pull-to-refresh nor the upward pull for previous items
     * can trigger afterwards.
     */
    public void setStopRefresh() {
        if (mRefreshView != null) {
            mRefreshView.setEnabled(false);
        }
    }

    public void setCorrelationTable(SparseArray<String> mSparseArray) {
        this.mSparseArray = mSparseArray;
    }


    public SparseArray<String> getCorrelationTable() {
        return this.mSparseArray;
    }

    /**
     * Detaches the container from its FrameLayout holder, stops the player and clears its surface.
     * The TextureView keeps its own texture; the next startPlay only re-attaches the container and
     * calls moveTo.
     */
    private void stopPlay() {
        ViewParent viewParent = mListPlayerContainer.getParent();
        if (viewParent instanceof FrameLayout) {
            ((FrameLayout) viewParent).removeView(mListPlayerContainer);
        }
        mAliListPlayer.stop();
        mAliListPlayer.setSurface(null);
    }

    /**
     * Entering the background pauses; returning reopens the DogCat page for mCurrentPosition
     * before resuming, matching the page that onStop closed.
     */
    public void setOnBackground(boolean isOnBackground) {
        mIsOnBackground = isOnBackground;
        String pageId = "Page_ArticleLittleVideo_" + hashCode() + "_" + mCurrentPosition;
        if (isOnBackground) {
            pausePlay();
        } else {
            DogCat.INSTANCE.pageAppear(pageId, false);
            resumePlay();
        }
    }

    /**
     * Shows the play icon and pauses. A report with action type 2 is sent only when Env marks the
     * whole app as backgrounded, so ordinary tap pauses produce no Mofang event here.
     */
    private void pausePlay() {
        mIsPause = true;
        mPlayIconImageView.setVisibility(View.VISIBLE);
        mAliListPlayer.pause();
        if (Env.isAppRunInBackground) {
            actionType = 2;
            postMofang2(-1);
        }
    }

    /**
     * Starts the player unconditionally, whether or not it has prepared a source yet.
     */
    public void resumePlay() {
        mIsPause = false;
        mPlayIconImageView.setVisibility(View.GONE);
        mAliListPlayer.start();
    }

    /**
     * Sends a final report for the visible page, keeping actionType 4 when the last action was a
     * seek and using 2 otherwise, then stops and releases the player; the view cannot play again
     * afterwards.
     */
    public void destroy() {
        if (mAliListPlayer != null) {
            if (actionType != 4) {
                actionType = 2;
            }
            postMofang2(-1);
            mAliListPlayer.stop();
            mAliListPlayer.release();
        }
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    /**
     * Receives the player's state codes plus the view's own codes 10 (seek completed) and 1024
     * (page changed).
     */
    public interface OnPlayStateChange {

        void onStateChange(int status);
    }

    public interface OnRenderingStartListener {
        void onRenderingStart();
    }

    /**
     * Host side of paging. The view calls these when it needs data, and the host answers with
     * refreshData, addMoreData, addPreData, setData or resetLoadingDataStatus so that
     * mIsLoadingData is cleared.
     */
    public interface OnRefreshDataListener {
        /**
         * 加载更多的回调
         */
        void onLoadMore();

        /**
         * 用于下拉刷新加载上一个视频
         */
        void onLoadPre();

        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 是否是动态请求方式
         */
        boolean isDynamicRequest();

        /**
         * 是否需要加载上一页数据
         */
        boolean isNeedAddPreData();

        /**
         * 获取请求页size,用于计算是否是最后一页了
         */
        int getRequestPageSize();
    }

    /**
     * Reads the author of the item at currentPos directly from the list, so the index must be
     * within the list.
     */
    public int getCurrentAuthorId(int currentPos) {
        LittleArticleListData.NextListBean nextListBean = mVideoListBean.get(currentPos);
        return nextListBean.getAuthorId();
    }

    /**
     * Receives horizontal scrolls on the player: leftward moves carry the visible item's author
     * id, rightward moves carry nothing.
     */
    public interface ScrollListener {

        void onLeftScroll(int authorId);

        void onRightScroll();
    }
}
