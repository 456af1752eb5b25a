/*
 * Shows the community square feed: a list that begins with configured header items and continues
 * with paged content, with an expert-recommendation block spliced in at a server-given index.
 * Loading runs as a fixed chain: loadConfigPosition, whose observer resets the list and asks for
 * page 1; the page observer, which on page 1 checks the guide and asks for experts; and the expert
 * observer, which inserts the expert block. mSquareListData is the one list shared by the adapter
 * and every observer, and mConfigPositionCount marks where the header items end. The newcomer
 * guide and the activity popup are held as runnables and posted only while the fragment is
 * resumed, with the popup waiting until the guide is gone.
 */
package cn.com.fentara.android.community.square.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.common.even.UserEvent;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.event.EventBusLifecycleObserver;
import cn.com.fentara.android.community.event.EventData;
import cn.com.fentara.android.community.fragment.BaseCommunityFragment;
import cn.com.fentara.android.community.square.CommunitySquareViewModel;
import cn.com.fentara.android.community.square.adapter.CommunitySquareAdapter;
import cn.com.fentara.android.community.square.bean.CommunityExpertBean;
import cn.com.fentara.android.community.square.bean.CommunityExpertListBean;
import cn.com.fentara.android.community.square.bean.CommunityRecommendBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.CommunityTopicBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.square.widget.CommunityExpertView;
import cn.com.fentara.android.community.square.widget.CommunityUserView;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.community.util.CommunitySquareGuideHelper;
import cn.com.fentara.android.community.widget.ActPopView;
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog;
import cn.com.fentara.android.view.NoMoreFooter;

import com.aliyun.svideo.common.utils.ThreadUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps its inflated root view across view recreation, so the list, adapter and header count
 * survive while only the LiveData observers are rebuilt.
 */
public class CommunitySquareFragment extends BaseCommunityFragment {
    private static final String TAG = "CommunitySquareFragment";

    /**
     * Attaches an empty argument Bundle; no code here reads any arguments.
     */
    public static CommunitySquareFragment newInstance() {
        Bundle args = new Bundle();

        CommunitySquareFragment fragment = new CommunitySquareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private CommunitySquareViewModel mViewModel;
    private RecyclerView mSquareRv;
    /**
     * Set when a refresh event arrives while the fragment is not resumed; onResume then scrolls to
     * the top, auto-refreshes and clears it. It is public, so code outside this class can also set
     * it.
     */
    public boolean mShouldRefresh;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * The same list instance is handed to the adapter. Indices below mConfigPositionCount hold
     * header items, later indices hold feed pages, and at most one expert block is inserted among
     * them.
     */
    private final List<CommunitySquareBaseBean> mSquareListData = new ArrayList<>();
    private CommunitySquareAdapter mSquareAdapter;
    /**
     * Header item count at the start of the list; page 1 results are cut from this index, and the
     * expert insert position is computed from it.
     */
    private int mConfigPositionCount;
    private NewCustomException mPageStatusView;
    /**
     * True between onResume and onPause; the guide and popup runnables are posted only while it
     * holds.
     */
    private boolean mResumed;
    /**
     * Holds a guide runnable that was built while the fragment was not resumed, until onResume
     * posts it.
     */
    private Runnable mShowGuideRunnable;
    /**
     * Holds a popup runnable that must wait for the guide to close or for a later resume.
     */
    private Runnable mShowActPopRunnable;
    private View mRootView;
    private View mBgView;

    @Override
    public void onStart() {
        super.onStart();

        CommunitySensorHelper.pageExposure("DalbeLiaCommunitySquareView", true, "");
    }

    @Override
    public void onStop() {
        super.onStop();

        // Square_Source is used once and then cleared; mDalbeliaSource is the fallback.
        CommunitySensorHelper.pageExposure("DalbeLiaCommunitySquareView", false, !TextUtils.isEmpty(LibConfig.Square_Source) ? LibConfig.Square_Source : mDalbeliaSource);
        LibConfig.Square_Source = "";//用完立即重置
    }

    @Override
    protected int getConfigPositionCount() {
        return mConfigPositionCount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Added in onCreate and removed in onDestroy, so the event observer follows the whole
        // fragment lifecycle, not the shorter view lifecycle.
        getLifecycle().addObserver(mEventObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getLifecycle().removeObserver(mEventObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The guide helper is a shared singleton, so its state is released each time the view it
        // was shown over is destroyed.
        CommunitySquareGuideHelper.getInstance().destroy();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout and runs initView, which also creates the ViewModel
        // and its observers. Later calls reuse the cached view and only re-bind observers, because
        // getViewLifecycleOwner is new and the old observers ended with the previous view.
        if(mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_community_square, null);
            initView(mRootView);
        } else {
            setViewModelObserve();
        }

        // Runs on both paths so the background always matches getTopHeight.
        setBgViewHeight();

        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void setViewModelObserve() {
        // Each LiveData is replaced with a fresh instance, so a re-bound view starts with no
        // pending value instead of replaying the last config, page, expert or popup result.
        mViewModel.configPositionLiveData = new MediatorLiveData<>();
        mViewModel.listLiveData = new MediatorLiveData<>();
        mViewModel.expertListLiveData = new MediatorLiveData<>();
        mViewModel.actPopLiveData = new MediatorLiveData<>();

        // On success the whole list is reset to the new header items, and mConfigPositionCount
        // marks where feed pages start. Page 1 is requested whether or not this succeeds, so the
        // feed is never loaded before the header count is known.
        mViewModel.configPositionLiveData.observe(getViewLifecycleOwner(), convertData -> {
            if (convertData.result) {
                mSquareListData.clear();

                //上面的配置位置数据
                if (convertData.list != null && convertData.list.size() > 0) {
                    mSquareListData.addAll(0, convertData.list);
                    mConfigPositionCount = convertData.list.size();
                } else {
                    mConfigPositionCount = 0;
                }

                //每次都要setNewData来刷新 banner
                mSquareAdapter.setNewData(mSquareListData);
            }

            //无论配置位请求成功还是失败，都要加载第一页广场内容数据
            mViewModel.loadSquareList(1);
        });

        // Both refresh animations and the status view are stopped first, so even a null result
        // ends the spinner.
        mViewModel.listLiveData.observe(getViewLifecycleOwner(), beans -> {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();

            // 主动关闭刷新动画和状态视图
            mPageStatusView.loaded();

            // A null result leaves the list, the footer and load-more as they were.
            if (beans == null) {
                return;
            }

            //第1页数据取到后，先删除原列表中配置位之后的数据，然后再加载返回的新数据
            if (mViewModel.pageNo == 1) {
                // Example: with 3 header items and 23 entries, indices 3 to 22 are cleared and 3
                // headers remain before page 1 is appended. When no entries lie past the header,
                // the clear is skipped.
                if (mConfigPositionCount >= 0 && mConfigPositionCount < mSquareListData.size()) {
                    mSquareListData.subList(mConfigPositionCount, mSquareListData.size()).clear();
                }
            }

            if (beans.size() > 0) {
                mSquareListData.addAll(beans);
            }

            // The footer is removed on every result and added back only when canLoadMore is false,
            // so the list never shows two "no more" footers.
            mSquareAdapter.removeAllFooterView();
            //data 有可能没数据，但也要刷新一下列表
            mSquareAdapter.setNewData(mSquareListData);

            mRefreshLayout.setEnableLoadMore(mViewModel.canLoadMore);

            if (!mViewModel.canLoadMore) {
                mSquareAdapter.setFooterView(new NoMoreFooter(getContext()).bindNoMore("没有更多了～"));
            }

            // These run on page 1 only. The guide check comes here, the expert request comes after
            // page 1 items exist so its index can fall among them, and the error view appears only
            // when neither header nor feed has any entry.
            if (mViewModel.pageNo == 1) {

                //显示社区广场新手引导
                showGuide();

                //加载专家数据
                mViewModel.loadExpertList();

                //请求失败或者数据为空的情况下显示
                if (mSquareListData.size() == 0) {
                    mPageStatusView.setNetworkException();
                }
            }
        });

        mViewModel.expertListLiveData.observe(getViewLifecycleOwner(), bean -> {
            if (bean != null) {
                //先定位数据位置，然后再拼装数据
                addExpertDataByIndex(bean);
            }
        });

        // The popup is posted now only if the fragment is resumed and no guide is pending or
        // showing. Otherwise it waits for the guide's onAllDismiss, and onResume requests the
        // popup data again anyway.
        mViewModel.actPopLiveData.observe(getViewLifecycleOwner(), squareActPopBeanResponse -> {
            if (squareActPopBeanResponse != null) {
                mShowActPopRunnable = () -> ActPopView.showPop(squareActPopBeanResponse);

                if (mResumed && !CommunitySquareGuideHelper.getInstance().shouldShow() && !CommunitySquareGuideHelper.getInstance().isShowing()) {

                    mHandler.post(mShowActPopRunnable);
                    mShowActPopRunnable = null;
                }
            }
        });
    }

    /**
     * Runs 100 ms later on the handler. A guide is built only when the helper wants one and the
     * first min(mConfigPositionCount, size) entries hold at least two recommend or topic beans.
     * Example: header [banner, topic, recommend] gives max 3 and count 2, so the guide is built.
     */
    private void showGuide() {
        mHandler.postDelayed(() -> {
            if(isDestroyed()) {
                return;
            }

            if (CommunitySquareGuideHelper.getInstance().shouldShow()) {
                // The min keeps the loop inside the list if the header count ever exceeds its
                // size.
                int max = Math.min(mConfigPositionCount, mSquareListData.size());

                // -- CommunitySquareBannerView
                // -- topic 话题
                // -- recommend 推荐作者/文章
                if (max < 2) return;

                int count = 0;
                for (int i = 0; i < max; i++) {
                    CommunitySquareBaseBean data = mSquareListData.get(i);

                    if (data instanceof CommunityRecommendBean || data instanceof CommunityTopicBean) {
                        count++;
                    }
                }

                if (count < 2) return;

                //构建首页配置位的新手引导
                mShowGuideRunnable = buildGuideRunnable(0);
            }

            // This also posts a runnable left pending by an earlier call. When not resumed, the
            // runnable stays queued for onResume.
            if (mResumed && mShowGuideRunnable != null) {
                mHandler.post(mShowGuideRunnable);
                mShowGuideRunnable = null;
            }
        }, 100);
    }

    /**
     * Only a delay of 0 yields a runnable; any other value returns null, so nothing is queued. The
     * runnable checks isDestroyed again because it may run after the fragment is gone.
     */
    private Runnable buildGuideRunnable(int delayMillis) {
        if (delayMillis == 0) {
            return () -> {
                if(isDestroyed()) {
                    return;
                }

                // While the guide shows, refresh and load-more are off. On dismiss, refresh comes
                // back and load-more follows canLoadMore. When every step is dismissed, a popup
                // queued during the guide is posted.
                CommunitySquareGuideHelper.getInstance().showGuide(getActivity(), mSquareAdapter.mRecommendView, new CommunitySquareGuideHelper.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                        mRefreshLayout.setEnableRefresh(false);
                        mRefreshLayout.setEnableLoadMore(false);
                    }

                    @Override
                    public void onDismiss() {
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.setEnableLoadMore(mViewModel.canLoadMore);
                    }

                    @Override
                    public void onAllDismiss() {
                        if (mResumed && mShowActPopRunnable != null) {
                            mHandler.post(mShowActPopRunnable);
                            mShowActPopRunnable = null;
                        }
                    }
                });
            };
        } else {
            return null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops new guide and popup posts until the next onResume.
        mResumed = false;
    }


    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(CommunitySquareViewModel.class);

        setViewModelObserve();
    }

    /**
     * Clears the pending guide and the expert insert state before the chain restarts, so the new
     * expert block can be inserted once again and a stale guide is not shown.
     */
    private void loadData() {
        //置空
        mShowGuideRunnable = null;

        //重置
        mHasAddExpert = false;
        mExpertIndex = -1;

        //广场的逻辑，先加载配置数据，再加载一页内容数据
        mViewModel.loadConfigPosition();
    }

    private boolean mHasAddExpert = false;
    private int mExpertIndex = -1;
    /**
     * The index math treats intelligentIndex as 1-based among the feed items after the header.
     * Example: 3 header items and intelligentIndex 2 give dataPosition 4, the second feed slot. A
     * position equal to the size appends at the end. The block is inserted at most once until
     * loadData or removal resets the flag.
     */
    private void addExpertDataByIndex(CommunitySquareBaseBean bean) {
        if(bean == null) {
            return;
        }
        if(mViewModel.intelligentIndex >= 0 && !mHasAddExpert) {
            int dataPosition = mConfigPositionCount + mViewModel.intelligentIndex - 1;

            if(dataPosition >= 0 && mSquareListData.size() >= dataPosition) {
                mSquareListData.add(dataPosition, bean);
                mSquareAdapter.setNewData(mSquareListData);

                // 目前界面已添加专家推荐
                mExpertIndex = dataPosition;
                mHasAddExpert = true;
            }
        }
    }

    /**
     * The block is removed only if the entry at the recorded index is still a
     * CommunityExpertListBean. The flag and index are then reset, so the reload can insert it
     * again.
     */
    private void removeExpertDataAndRequest() {
        if(mHasAddExpert) {
            int dataPosition = mExpertIndex;

            int size = mSquareListData.size();

            if(dataPosition >= 0 && dataPosition < size) {
                CommunitySquareBaseBean bean = mSquareListData.get(dataPosition);

                if(bean instanceof CommunityExpertListBean) {
                    mSquareListData.remove(dataPosition);
                    mSquareAdapter.setNewData(mSquareListData);

                    //重置
                    mHasAddExpert = false;
                    mExpertIndex = -1;

                    //登录后 重新请求一下
                    mViewModel.loadExpertList();
                }
            }
        }
    }

    /**
     * Leaves the height unchanged when the view or its layout params are absent.
     */
    private void setBgViewHeight() {
        //背景图高度与顶部高度一致
        if (mBgView != null) {
            ViewGroup.LayoutParams bgLp = mBgView.getLayoutParams();
            if (bgLp != null) {
                bgLp.height = getTopHeight();
                mBgView.setLayoutParams(bgLp);
            }
        }
    }

    private void initView(View view) {
        mBgView = view.findViewById(R.id.bg);

        mSquareRv = view.findViewById(R.id.square_rv);
        // Vertical scrolling is blocked while the guide is showing.
        mSquareRv.setLayoutManager(new LinearLayoutManager(view.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return !CommunitySquareGuideHelper.getInstance().isShowing();
            }
        });
        // Removing first ensures the decoration is never added twice.
        mSquareRv.removeItemDecoration(mSquareItemDecoration);
        mSquareRv.addItemDecoration(mSquareItemDecoration);
        // The adapter gets the shared list, and every later change to it is followed by setNewData
        // or a notify call.
        mSquareRv.setAdapter(mSquareAdapter = new CommunitySquareAdapter(mSquareListData));

        mSquareAdapter.setUserComponentCallbacks(new CommunityUserView.CommunityUserViewCallbacks() {
            @Override
            public void onToUserPageClick(View v, SquareRecommendResponse data) {
                CommunityContentUtils.toPersonPage(getContext(), String.valueOf(data.authorId), data.nickname,"广场页-信息流内容卡片");
                //埋点
                CommunitySensorHelper.contentCardClick("动态", String.valueOf(data.contentId), "用户信息", "广场页-信息流");
            }
        });

        // The banner's lifecycle is stored on the adapter; onResume moves the banner observer over
        // if this reference has changed.
        mSquareAdapter.mLifecycle = getLifecycle();
        setOnAdapterItemClickListener(mSquareAdapter);

        // A logged-in user with followStat 1 must confirm an unfollow; any other state toggles at
        // once. Logged-out users go to login, and a successful login removes and reloads the
        // expert block.
        mSquareAdapter.setExpertCallbacks((expertView, expertBean) -> {
            if(AccountUtils.isLogin()) {
                //followStat 1：已关注，需确认后取消关注
                if (expertBean.followStat == 1) {
                    showUnFocusDialog(expertView, expertBean);
                } else {
                    focusOrNot(expertView, expertBean);
                }
            } else {
                mFocusExpertOrNotLauncher.launch(null);
            }
        });

        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This page is appended, because the list observer only cuts entries when pageNo
                // is 1.
                mViewModel.loadSquareList(mViewModel.pageNo + 1);
            }
        });

        mPageStatusView = view.findViewById(R.id.page_status_view);
        mPageStatusView.setClickReLoadListener(() -> {
            mPageStatusView.loading();

            loadData();
        });
        mPageStatusView.loading();

        // The ViewModel must exist before the cache reads below, and this call also installs the
        // observers.
        initViewModel();

        //1.先显示配置位缓存
        List<CommunitySquareBaseBean> configCacheList = mViewModel.getConfigCacheData();
        if (configCacheList != null && configCacheList.size() > 0) {
            mSquareListData.addAll(configCacheList);
            mConfigPositionCount = mSquareListData.size();

            //2.再显示广场列表缓存
            List<CommunitySquareBaseBean> contentCacheList = mViewModel.getContentListCache();
            if (contentCacheList != null && contentCacheList.size() > 0) {
                mSquareListData.addAll(contentCacheList);
            }

            mSquareAdapter.setNewData(mSquareListData);

            mPageStatusView.loaded();

            mRefreshLayout.autoRefresh();

        } else {
            //没有缓存时直接加载数据
            loadData();
        }
    }


    private void focusOrNot(CommunityExpertView expertView, CommunityExpertBean expertBean) {
        // followStat is captured before the request: 1 sends an unfollow, any other value sends a
        // follow. On code 0 it flips to 0 or 1 and the view is rebound; otherwise the server
        // message is shown. The result runs on the UI thread and is ignored once the activity is
        // destroyed.
        int finalIsOperation = expertBean.followStat;
        //未关注则关注，已关注则取消关注
        CommonRepository.focusOrNot(finalIsOperation != 1, expertBean.id, response -> ThreadUtils.runOnUiThread(() -> {
            if(getActivity() != null && getActivity().isDestroyed() == false) {
                if (response.getCode() != null && response.getCode() == 0) {
                    expertBean.followStat = finalIsOperation == 1 ? 0 : 1;
                    expertView.bindData(expertBean);

                    ToastUtils.showCenter(finalIsOperation == 1 ? "取消关注成功" : "关注成功", Toast.LENGTH_SHORT);
                } else {
                    //取消关注或关注失败，toast提示错误信息
                    ToastUtils.showCenter(response.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }));
    }

    private void showUnFocusDialog(CommunityExpertView expertView, CommunityExpertBean expertBean) {
        // Cancel only closes the dialog; OK runs the same toggle as an unconfirmed tap.
        new CommunityAlertDialog.Builder(getContext()).content("确定取消关注该用户？").cancelText("取消").okText("确定").onCommunityAlertDialogButtonListener(new CommunityAlertDialog.OnCommunityAlertDialogButtonListener() {
            @Override
            public void onOkClick() {
                focusOrNot(expertView, expertBean);
            }

            @Override
            public void onCancelClick() {
            }
        }).build().show();
    }

    @Override
    protected void onLikeResult(boolean data, int position, long userId) {
        // Delegates the like update to the base class helper for this adapter.
        likePosition(mSquareAdapter, userId, data, position);
    }

    @Override
    public int getTopHeight() {
        //广场页背景图高度 = 44dp + 状态栏高度
        return Res.dp2px(44) + Res.getStatusBarHeight();
    }

    @Override
    protected void onDeleteResult(boolean data,String message, long userId) {
        // Delegates removal to the base class using the shared list, so mSquareListData and the
        // adapter stay in step.
        removePosition(mSquareListData, mSquareAdapter, userId, data, message);
    }

    /**
     * Moves the banner to the current lifecycle when needed, posts a pending guide, runs a
     * deferred refresh, and asks for popup data on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        mResumed = true;

        if(mSquareAdapter != null && mSquareAdapter.mBannerView != null && mSquareAdapter.mLifecycle != null) {
            //banner 绑定到当前的生命周期
            if(mSquareAdapter.mLifecycle != getLifecycle()) {
                mSquareAdapter.mLifecycle.removeObserver(mSquareAdapter.mBannerView);

                mSquareAdapter.mLifecycle = getLifecycle();
                mSquareAdapter.mLifecycle.addObserver(mSquareAdapter.mBannerView);
            }
        }

        if (mShowGuideRunnable != null) {
            mHandler.post(mShowGuideRunnable);
            mShowGuideRunnable = null;
        }

        if (mShouldRefresh) {
            mShouldRefresh = false;
            mSquareRv.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }

        //在 onResume 时加载活动弹窗数据
        mViewModel.loadActPop();
    }

    /**
     * Only types 222 and 111 are handled. When resumed, the list scrolls to the top and refreshes
     * at once; otherwise the refresh waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final UserEvent eventData) {
        if(eventData.type == 222
                || eventData.type == 111) {
            Log.d(TAG, "event.type = " + eventData.type + " mResumed = " + mResumed);

            if (mResumed) {
                mSquareRv.scrollToPosition(0);
                mRefreshLayout.autoRefresh();

                mShouldRefresh = false;
            } else {
                //不在前台时，等 onResume 再刷新
                mShouldRefresh = true;
            }
        }
    }

    /**
     * Events whose id equals TAG are skipped. A FollowUser event updates only the inserted expert
     * block: the bean whose id string matches the user id gets its followStat set, and just that
     * item is rebound. Any exception is printed and ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData event) {
        super.onEvent(event);

        //忽略自己发出的事件
        if(TextUtils.equals(event.getEventId(), TAG)) {
            return;
        }

        //广场页 状态同步要处理关注用户事件
        if(event instanceof EventData.FollowUser) {
            try {
                boolean isFollow = ((EventData.FollowUser) event).getFollow();
                long userId = event.getId();

                if(mHasAddExpert) {
                    int dataPosition = mExpertIndex;

                    if(dataPosition >= 0 && dataPosition < mSquareListData.size()) {
                        CommunitySquareBaseBean inData = mSquareListData.get(dataPosition);

                        //只需要更新专家推荐用户的关注状态
                        if(inData instanceof CommunityExpertListBean) {
                            List<CommunityExpertBean> list = ((CommunityExpertListBean) inData).data;
                            if(list != null && list.size() > 0) {
                                for(CommunityExpertBean bean : list) {
                                    if(TextUtils.equals(bean.id, String.valueOf(userId))) {
                                        //注意设置为新的 值
                                        bean.followStat = isFollow ? 1 : 0;

                                        mSquareAdapter.notifyItemChanged(dataPosition);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Setting both adapter change flags before notifyDataSetChanged makes the topic and recommend
     * items rebind as well.
     */
    @Override
    public void updateUi() {
        super.updateUi();

        // 通知数据变更
        if(mSquareAdapter != null) {
            mSquareAdapter.topicChange = true;
            mSquareAdapter.recommendCommunityChange = true;
            mSquareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Built during construction, so it exists before onCreate adds it to the lifecycle.
     */
    private final EventBusLifecycleObserver mEventObserver = new EventBusLifecycleObserver(this);

    /**
     * Registered in a field initializer, as the Activity Result API needs registration before the
     * fragment is created.
     */
    private final ActivityResultLauncher<Void> mFocusExpertOrNotLauncher = registerForActivityResult(new LoginActivity.LoginResultContract(), result -> {
        if (result) removeExpertDataAndRequest();
    });

    /**
     * Source reported by onStop when LibConfig.Square_Source is empty.
     */
    public String mDalbeliaSource = "其他";

    /**
     * Gives each item 12dp left, right and top offsets and no bottom offset. View types 4, 5, 6, 7
     * and 12 get zero offsets on all sides.
     */
    private final RecyclerView.ItemDecoration mSquareItemDecoration = new RecyclerView.ItemDecoration() {
        final int left = Res.dp2px(12);
        final int right = left;
        final int top = Res.dp2px(12);
        //最底部的 暂时没有处理

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            int itemType = holder.getItemViewType();

            int leftMargin = left;
            int rightMargin = right;
            int topMargin = top;

            //这些类型的条目不留边距
            if (itemType == 7
                    || itemType == 6
                    || itemType == 5
                    || itemType == 4
                    || itemType == 12) {
                leftMargin = 0;
                topMargin = 0;
                rightMargin = 0;
            }

            outRect.set(leftMargin, topMargin, rightMargin, 0);
        }
    };
}
