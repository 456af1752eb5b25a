/*
 * Shows one community's detail page: a club header, an ad banner, a list of pinned top items and a
 * paged feed of posts, all fed by CommunityFindViewModel through LiveData. onCreate reads the
 * community id from the arguments. onCreateView inflates the binding once, and init wires the
 * views, creates the view model, registers the observers and starts loadData; a later view
 * re-creation only re-registers the observers. Filters, the hot toggle, pull-to-refresh and
 * scrolling to the bottom set pageNo, orderType or isSuperior on the view model and call
 * loadContentList, and the list observer rebuilds mDataList, clearing it when pageNo is 1. Actions
 * that need login go through two activity-result launchers, which reload the data and then resume
 * a pending follow or car-owner step.
 */
package cn.com.fentara.android.community.find.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.FragmentCommunityFindBinding;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarOwnerApproveNewActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MyConfig;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.entity.Community;
import cn.com.fentara.android.community.entity.CommunityKt;
import cn.com.fentara.android.community.entity.ForwardCard;
import cn.com.fentara.android.community.event.EventData;
import cn.com.fentara.android.community.event.WritePostEvent;
import cn.com.fentara.android.community.find.CommunityFindViewModel;
import cn.com.fentara.android.community.find.adapter.CommunityFindAdapter;
import cn.com.fentara.android.community.find.widget.CommunityFindHeaderView;
import cn.com.fentara.android.community.find.widget.CommunityToggleView;
import cn.com.fentara.android.community.fragment.BaseCommunityFragment;
import cn.com.fentara.android.community.fragment.CommunityHomeFragment;
import cn.com.fentara.android.community.post.detail.NewPostDetailActivity;
import cn.com.fentara.android.community.post.write.WritePostActivity;
import cn.com.fentara.android.community.share.ShareModule;
import cn.com.fentara.android.community.share.bean.ShareBean;
import cn.com.fentara.android.community.share.bean.ShareListFinal;
import cn.com.fentara.android.community.share.bean.ShareTargetBean;
import cn.com.fentara.android.community.square.SquareSearchActivity;
import cn.com.fentara.android.community.square.bean.CommunityAdBannerListBean;
import cn.com.fentara.android.community.square.bean.CommunityFooterBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicFootView;
import cn.com.fentara.android.community.square.widget.CommunityUserView;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.CommunityDetailGuideHelper;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog;

import com.aliyun.svideo.common.utils.pcutils.DialogUtils;
import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页面
 */
public class CommunityFindFragment extends BaseCommunityFragment {

    /**
     * Used as the event id of the follow events this fragment posts, so that
     * onEvent(FollowOrNotClub) can skip its own broadcasts and only react to changes made
     * elsewhere.
     */
    public static final String TAG = "CommunityFindFragment";

    private FragmentCommunityFindBinding mBinding;
    /**
     * Kept after the view is destroyed, so onCreateView can hand back the same view tree and the
     * binding is inflated only once per fragment instance.
     */
    private View mRootView;

    private CommunityFindViewModel mViewModel;

    /**
     * Backing list of the main feed adapter, shared with mAdapter by reference. It holds posts
     * plus the footer beans added by the scroll listener and the list observer, so any edit here
     * must be followed by a notify call or setNewData.
     */
    private final List<CommunitySquareBaseBean> mDataList = new ArrayList<>();

    /**
     * Pinned top items for topAdRv, replaced in full on each topAdLiveData emission.
     */
    private final List<CommunitySquareBaseBean> mTopAdDataList = new ArrayList<>();

    private CommunityFindAdapter mAdapter;
    private CommunityFindAdapter mTopAdAdapter;

    /**
     * Set by the follow login launcher and consumed by the clubLiveData observer. This makes the
     * follow run only after fresh club detail, with the logged-in user's follow state, has
     * arrived.
     */
    private boolean mDoFollowAction = false;
    /**
     * True between onResume and onPause.
     */
    private boolean mResumed;

    private String mDalbeliaSource;
    /**
     * Set when the car-owner action needs login first; the mLikeOrNotLoginLauncher result clears
     * it and opens the car-owner screen.
     */
    private boolean toAuthCarAfterLogin = false;

    /**
     * Optional host listener; every use checks it for null first.
     */
    private CommunityFindFragmentCallbacks mCallbacks;

    public void setCallbacks(CommunityFindFragmentCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Shared login launcher for like, sign-in and car-owner actions. On success it reloads the
     * page data so like and follow states match the new user, then runs the pending car-owner step
     * if one was flagged. The like that triggered the login is not replayed.
     */
    private final ActivityResultLauncher<Void> mLikeOrNotLoginLauncher =
            registerForActivityResult(new LoginActivity.LoginResultContract(), isLogin -> {
        if (isLogin) {
            loadData();
            if (toAuthCarAfterLogin) {
                toAuthCarAfterLogin = false;
                toAuthCarActivity();
            }
        }
    });

    /**
     * Follow login launcher: the flag is set before loadData so that the clubLiveData observer
     * attempts the follow once the reloaded detail arrives.
     */
    private final ActivityResultLauncher<Void> mAddClub2LoginLauncher =
            registerForActivityResult(new LoginActivity.LoginResultContract(), isLogin -> {
        if (isLogin) {
            mDoFollowAction = true;
            loadData();
        }
    });

    /**
     * The argument keys written here must match those read in onCreate.
     */
    public static CommunityFindFragment newInstance(long communityId, long sharePostId, String dalbeliaSource) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", communityId);
        bundle.putLong("sharePostId", sharePostId);
        bundle.putString("dalbelia_source", dalbeliaSource);
        CommunityFindFragment fragment = new CommunityFindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getLong yields 0 for a missing key, so a fragment built without an id loads
            // community 0.
            mId = getArguments().getLong("id");
            mSharePostId = getArguments().getLong("sharePostId");
            mDalbeliaSource = getArguments().getString("dalbelia_source");

            // Records one club view per fragment creation, with no result callback.
            CommonRepository.clubView(mId, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView is non-null when the fragment returns from the back stack. In that case only
        // the observers are registered again, because they are bound to getViewLifecycleOwner,
        // which is new for each view.
        if (mRootView == null) {
            mBinding = FragmentCommunityFindBinding.inflate(inflater, container, false);
            mRootView = mBinding.getRoot();
            init();
        } else {
            setViewModelObserve();
        }
        // The top margin is reapplied on every view creation, including the reuse path.
        setTopHeight();
        return mRootView;
    }

    /**
     * Sets up the view model, both lists, every click and scroll listener, the refresh handlers
     * and the write-post button, in that order.
     */
    private void init() {
        // Must run first: every listener below reads mViewModel, and it also registers the
        // observers and starts the first load.
        initViewModel();

        mBinding.scrollerLayout.setOnVerticalScrollChangeListener((v, scrollX, scrollY, oldScrollY) -> {

            if (mCallbacks != null) {
                mCallbacks.onScrollChange(v, scrollX, scrollY, oldScrollY);
            }

            // Any offset other than 0 shows the retracted write icon; returning to the top shows
            // the expanded one.
            if (scrollY != 0) {
                //收起
                mBinding.writePostIv.setImageResource(R.drawable.img_write_post_retract);

                // Scroll paging. When the inner list cannot scroll further down, more pages exist
                // and no load is running, it marks isLoadIng, appends a type-0 footer as a loading
                // row and requests pageNo + 1 after 50 ms. The list observer strips that footer
                // again when the page arrives.
                if (!mBinding.rv.canScrollVertically(1)
                        && mViewModel.canLoadMore
                        && !mViewModel.isLoadIng) {
                    mViewModel.isLoadIng = true;
                    mDataList.add(new CommunityFooterBean(0, ""));
                    mAdapter.notifyItemInserted(mDataList.size() - 1);
                    // The delayed task can run after the activity has gone, so it checks for a
                    // finishing or destroyed activity before loading.
                    mHandler.postDelayed(() -> {
                        if (getActivity() == null
                                || getActivity().isFinishing()
                                || getActivity().isDestroyed()) {
                            return;
                        }
                        mViewModel.loadContentList(mId, mViewModel.pageNo + 1, mViewModel.orderType, mViewModel.isSuperior);
                    }, 50);
                }
            } else {
                mBinding.writePostIv.setImageResource(R.drawable.img_write_post_expand);
            }
        });

        // Both lists use the same adapter class, but each has its own backing list and click
        // handling.
        mBinding.topAdRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mTopAdAdapter = new CommunityFindAdapter(mTopAdDataList);
        mBinding.topAdRv.setAdapter(mTopAdAdapter);
        setTopAdAdapterItemClickListener(mTopAdAdapter);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommunityFindAdapter(mDataList);
        mBinding.rv.setAdapter(mAdapter);
        // mItemDecoration comes from the base fragment.
        mBinding.rv.addItemDecoration(mItemDecoration);
        //关闭条目刷新动画
        mBinding.rv.setItemAnimator(null);
        //订阅点击事件
        mAdapter.setBottomComponentCallbacks(new CommunityMultiPicFootView.Callbacks() {

            @Override
            public void onShareClick(SquareRecommendResponse data) {
                showContentShareView(data);
                // Tapping share also reports a club share for this community, besides opening the
                // share panel.
                CommonRepository.clubShare(mId, null);
                CommunitySensorHelper.contentCardClick("动态", String.valueOf(data.contentId),
                        "转发按钮", "社区详情页-信息流");
            }

            @Override
            public void onCommentClick(SquareRecommendResponse data) {
                if (getContext() == null) {
                    return;
                }
                NewPostDetailActivity.startWithPreload(getContext(), data, true,
                        "社区详情页-信息流内容卡片", !TextUtils.isEmpty(data.vodId));
                CommunitySensorHelper.contentCardClick("动态", String.valueOf(data.contentId),
                        "评论按钮", "社区详情页-信息流");
            }

            @Override
            public void onLikeClick(View view, SquareRecommendResponse data) {
                if (AccountUtils.isLogin()) {
                    // The club share report is sent only when the item is not yet liked (like !=
                    // 1), so it fires on a like and not on an unlike. postLikeOrNot comes back
                    // through onLikeResult.
                    if (data.like != 1) {
                        CommonRepository.clubShare(mId, null);
                    }
                    postLikeOrNot(view, data);
                    CommunitySensorHelper.contentLike(String.valueOf(data.contentId), "动态",
                            "社区详情页", data.like != 1);
                } else {
                    mLikeOrNotLoginLauncher.launch(null);
                }

                CommunitySensorHelper.contentCardClick("动态", String.valueOf(data.contentId),
                        "点赞按钮", "社区详情页-信息流");
            }
        });
        //订阅跳转用户主页事件
        mAdapter.setUserComponentCallbacks(new CommunityUserView.CommunityUserViewCallbacks() {
            @Override
            public void onToUserPageClick(View view, SquareRecommendResponse item) {
                CommunityContentUtils.toPersonPage(getContext(), String.valueOf(item.authorId),
                        item.nickname, "社区详情页-信息流内容卡片");
                CommunitySensorHelper.contentCardClick("动态", String.valueOf(item.contentId),
                        "用户信息", "社区详情页-信息流");
            }
        });
        //订阅点击事件
        setOnAdapterItemClickListener(mAdapter);
        mBinding.communityToggleView.setCallbacks(new CommunityToggleView.CommunityToggleViewCallbacks() {
            @Override
            public void onSuperiorSelectOrNot(boolean isSuperiorSelect) {
                mViewModel.isSuperior = isSuperiorSelect;
                mViewModel.pageNo = 1;
                mViewModel.loadContentList(mId, 1, mViewModel.orderType, mViewModel.isSuperior);

                mBinding.communityToggleView.bindData(mViewModel.isSuperior, mViewModel.orderType);

                CommunitySensorHelper.communityDetailElementClick(String.valueOf(mId), "", "", 0,
                        isSuperiorSelect ? "筛选项-热门" : "筛选项-全部");
            }

            @Override
            public void onFilterClick(View view) {
                // The arrow is turned down while the popup is open, and the popup's second
                // callback turns it back up.
                mBinding.communityToggleView.bindFilterArrow(false);

                showFilterPop(view, mViewModel.orderType, selectOrderType -> {
                    // A new order type shows the loading state and restarts from page 1 with the
                    // chosen orderType.
                    mBinding.pageStatusView.loading(true);
                    mViewModel.orderType = selectOrderType;
                    mViewModel.pageNo = 1;
                    mViewModel.loadContentList(mId, 1, mViewModel.orderType, mViewModel.isSuperior);

                    mBinding.communityToggleView.bindData(mViewModel.isSuperior, mViewModel.orderType);

                    // orderType 1 and 0 get their own labels; any other value falls through to the
                    // third label.
                    String sortName = mViewModel.orderType == 1 ? "排序项-最多回复" :
                            (mViewModel.orderType == 0 ? "排序项-最新发布" : "排序项-最新评论");
                    CommunitySensorHelper.communityDetailElementClick(String.valueOf(mId), "",
                            "", 0, sortName);
                }, () -> mBinding.communityToggleView.bindFilterArrow(true));
            }

            @Override
            public void onBrowseModeChange(boolean checked) {

            }
        });
        // This load-more callback is switched off by setEnableLoadMore(false) below, so paging
        // runs only through the scroll listener.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.loadContentList(mId, mViewModel.pageNo + 1, mViewModel.orderType,
                        mViewModel.isSuperior);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.loadContentDetail(mId);
                mViewModel.loadAdList();
                mViewModel.loadTopAd(mId);
                mViewModel.pageNo = 1;
                mViewModel.loadContentList(mId, 1, mViewModel.orderType, mViewModel.isSuperior);
                mViewModel.getSignInfo();
                mViewModel.getAuthenticationCarInfo();
            }
        });

        // Retry on the page status view runs the same sequence as pull-to-refresh.
        mBinding.pageStatusView.setClickReLoadListener(() -> {
            mViewModel.loadContentDetail(mId);
            mViewModel.loadAdList();
            mViewModel.loadTopAd(mId);
            mViewModel.pageNo = 1;
            mViewModel.loadContentList(mId, 1, mViewModel.orderType, mViewModel.isSuperior);
            mViewModel.getSignInfo();
            mViewModel.getAuthenticationCarInfo();
        });
        //取消加载更多功能
        mBinding.refreshLayout.setEnableLoadMore(false);

        // Shows the toggle's initial state from the view model, which keeps its values across view
        // re-creation.
        mBinding.communityToggleView.bindData(mViewModel.isSuperior, mViewModel.orderType);

        mBinding.headerView.setCallbacks(new CommunityFindHeaderView.Callbacks() {
            @Override
            public void onAddClubOrNotClick() {
                addClubOrNot();
            }
        });

        // Does nothing until club detail has loaded, since the community to post into is built
        // from clubModel.
        mBinding.writePostIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            ClubApiModel model = mViewModel.clubModel;
            if (model != null) {
                CommunityDetailGuideHelper.getInstance().dismiss();
                Community community = CommunityKt.asCommunity(model);
                WritePostActivity.startFromCommunity(requireContext(), community);
            }
        });

        // The banner and header receive the fragment's lifecycle events.
        getLifecycle().addObserver(mBinding.adBannerView);
        getLifecycle().addObserver(mBinding.headerView);
        // Tags the banner with a belong value of 1 and with this community's id.
        mBinding.adBannerView.mBelong = 1;
        mBinding.adBannerView.mBelongId = mId;

        Fragment parentFragment = getParentFragment();
        // Inside CommunityHomeFragment the floating write button is hidden; elsewhere it is shown.
        if (parentFragment instanceof CommunityHomeFragment) {
            mBinding.writePostIv.setVisibility(View.GONE);
        } else {
            mBinding.writePostIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The post being shared, kept so the share-success callback can report a share task. moreClick
     * sets it to null, so community shares do not report a post.
     */
    private SquareRecommendResponse currentShareRecommendResponse;

    /**
     * 展示动态分享列表
     */
    private void showContentShareView(final SquareRecommendResponse data) {
        currentShareRecommendResponse = data;
        ShareBean currentShare = new ShareBean();
        currentShare.url = data.getShareUrl();
        currentShare.wapUrl = data.getShareUrl();

        if (!TextUtils.isEmpty(data.title)) {
            currentShare.title = CommunityContentUtils
                    .getShareContentByLimit(StringUtils.fromHtml(data.title));
            currentShare.content = CommunityContentUtils
                    .getShareContentByLimit(StringUtils.fromHtml(data.content));
        } else {
            currentShare.title = CommunityContentUtils
                    .getShareContentByLimit(StringUtils.fromHtml(data.content));
            currentShare.content = "";
        }
        if (data.images != null && data.images.size() > 0) {
            currentShare.firstPic = data.images.get(0).thumbnailUrl;
            if (TextUtils.isEmpty(currentShare.firstPic)) {
                currentShare.firstPic = data.images.get(0).url;
            }
        } else if (!TextUtils.isEmpty(data.cover)) {
            currentShare.firstPic = data.cover;
        }
        currentShare.path = data.minPath;
        if (mShareModule == null) {
            mShareModule = new ShareModule(getContext());
        }
        // The delete option is offered only when the logged-in user's id equals the post's author
        // id, compared as strings.
        final boolean canDelete =
                AccountUtils.isLogin() && TextUtils.equals(AccountUtils.getUserId(), String.valueOf(data.authorId));

        // Forward, copy and report are listed in that order, with delete added last for the
        // author.
        ArrayList<ShareTargetBean> shareTargetBeans = new ArrayList<ShareTargetBean>() {
            {
                add(ShareListFinal.Forward);
                add(ShareListFinal.Copy);
                add(ShareListFinal.Report);
                if (canDelete) {
                    add(ShareListFinal.Delete);
                }
            }
        };

        mShareModule.showShareView(currentShare, ShareListFinal.TopPostShareList, shareTargetBeans, shareBean -> {
            if (getContext() == null) {
                return;
            }
            // Targets 9, 10, 11 and 13 open a forwarding post, the report dialog, the delete
            // dialog and a picture share. contentShare then records the chosen target whatever
            // branch ran.
            if (shareBean.shareTarget == 9) {
                //start publish
                ForwardCard card = new ForwardCard(data.contentId, data.nickname,
                        data.content, !TextUtils.isEmpty(data.vodId));
                ClubApiModel clubApiModel = mViewModel.clubModel;
                String clubIcon = "";
                String clubName = "";
                if (clubApiModel != null) {
                    clubName = mViewModel.clubModel.getName();
                    if (!TextUtils.isEmpty(mViewModel.clubModel.getIconUrl())) {
                        clubIcon = mViewModel.clubModel.getIconUrl();
                    }
                }

                // A community is attached to the forwarded post only when the club name is known;
                // otherwise null is passed.
                Community community = TextUtils.isEmpty(clubName) ? null : new Community(mId,
                        clubName, clubIcon);
                WritePostActivity.start(getContext(), "转发按钮", null, community, card);
            } else if (shareBean.shareTarget == 10) {
                DialogUtils.showReportDialog(getContext(), (which, enterText) -> {

                });
            } else if (shareBean.shareTarget == 11) {
                showDeletePostDialog(data);
            } else if (shareBean.shareTarget == 13) {
                doPicShare(data.contentId);
            }
            contentShare(shareBean, String.valueOf(data.contentId), "动态");
        });
        mShareModule.setGetShareInfoCallbacks(new ShareModule.OnGetShareInfoCallbacks() {
            @Override
            public String getShareTitle(int shareTarget) {
                // Targets 1 and 3 get the trimmed post content as title, with a fixed text when
                // the content is empty; other targets get null.
                if (shareTarget == 1 || shareTarget == 3) {
                    String content = CommunityContentUtils.getShareContentByLimit(StringUtils.fromHtml(data.content));
                    return TextUtils.isEmpty(content) ? "给你分享了一条动态" : content;
                }
                return null;
            }

            @Override
            public String getShareContent(int shareTarget) {
                switch (shareTarget) {
                    case 5:
                        String content = StringUtils.fromHtml(data.content);
                        if (TextUtils.isEmpty(content)) {
                            content = "给你分享了一条动态";
                        }
                        // Text longer than 30 characters is cut to its first 30 plus "...". For
                        // example, a 45-character post keeps characters 0 to 29, and the post's
                        // share url is appended after it.
                        return "#" + "太平洋汽车社区" + "#" + (content.length() > 30 ? (content.substring(0, 30) + "...") : content) + "。查看原文：" + data.getShareUrl();
                    case 1:
                    case 3:
                        return "@" + data.nickname + " " + "的动态\n来自 "+"太平洋汽车社区";
                }
                return null;
            }

            @Override
            public String getShareUrl(int shareTarget) {
                // getShareUrlByAd comes from the base fragment and receives the post's url and the
                // target.
                return getShareUrlByAd(data.getShareUrl(), shareTarget);
            }
        });
        // Reads the field rather than data, so a moreClick after this share suppresses the post
        // share task.
        mShareModule.setShareSuccessCallback(shareTarget -> {
            if (currentShareRecommendResponse != null) {
                CommonRepository.doShareTask("Post", currentShareRecommendResponse.contentId);
            }
        });
    }

    @Override
    protected void onDeleteResult(boolean success, String message, long postId) {
        // Removes the deleted post from the feed by id through the base fragment helper, which
        // also receives the result message.
        removePosition(mDataList, mAdapter, postId, success, message);
    }

    /**
     * Opens search scoped to this club; it returns early until club detail with an id has loaded,
     * or when detached.
     */
    public void searchClick() {
        ClubApiModel detailModel = mViewModel.clubModel;
        if (detailModel == null || detailModel.getId() == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        SquareSearchActivity.start(getContext(), detailModel.getId(), detailModel.getName(), "Club");
    }

    /**
     * Opens the club's group entry url. The position click is reported only when the model carries
     * a position id.
     */
    public void addGroupClick() {
        ClubApiModel detailModel = mViewModel.clubModel;
        if (detailModel == null || detailModel.getGroupEntry() == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        AppUriJumpUtils.dispatchByUrl(getActivity(), null,
                detailModel.getGroupEntryUrl(), 0, "社区详情页-加群入口");
        CommunitySensorHelper.communityDetailElementClick(String.valueOf(mId), "动态",
                String.valueOf(mId), 0, "导航栏-加群入口");
        if (detailModel.getPositionId() != null) {
            CommonRepository.configPositionClick(detailModel.getPositionId(), null);
        }
    }

    /**
     * Follow button: a follow value of 1 asks to confirm the unfollow; null or any other value
     * follows at once. The tracking event is logged only for a logged-in user with club detail
     * loaded. A logged-out user goes to login, and the follow resumes via mDoFollowAction.
     */
    public void addClubOrNot() {
        if (AccountUtils.isLogin()) {
            ClubApiModel clubModel = mViewModel.clubModel;
            if (clubModel == null) {
                return;
            }
            if (clubModel.getFollow() != null && clubModel.getFollow() == 1) {
                showUnFollowDialog();
            } else {
                mViewModel.addClubOrNot(mId, true);
            }

            CommunitySensorHelper.communityDetailElementClick(String.valueOf(mId), "社区",
                    String.valueOf(mId), 0, "社区头部-关注按钮");
        } else {
            mAddClub2LoginLauncher.launch(null);
        }
    }

    /**
     * The unfollow is sent only from the OK button; cancel does nothing.
     */
    private void showUnFollowDialog() {
        new CommunityAlertDialog.Builder(getContext())
                .title("确定取消关注该社区？")
                .cancelText("取消").okText("确定")
                .onCommunityAlertDialogButtonListener(new CommunityAlertDialog.OnCommunityAlertDialogButtonListener() {
                    @Override
                    public void onOkClick() {
                        mViewModel.addClubOrNot(mId, false);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                }).build().show();
    }

    /**
     * Registered for every new view, from init and from onCreateView's reuse path, because each
     * observer is tied to the current view lifecycle.
     */
    private void setViewModelObserve() {
        mViewModel.resetLiveData();
        mViewModel.listLiveData.observe(getViewLifecycleOwner(), list -> {
            mBinding.pageStatusView.loaded();
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();

            // Counts the page entry for the integration counter on each list emission; onDestroy
            // reports the matching page exit.
            IntegrationViewModel.INSTANCE.onPageIn(mViewModel.integrationCounterData, mBinding.getRoot());

            // Page 1 means a fresh list, so the post float view is shown and the old items are
            // dropped.
            if (mViewModel.pageNo == 1) {
                showPostFloatView(mBinding.postShareFloatView);
                mDataList.clear();
            }

            if (list != null && !list.isEmpty()) {
                mDataList.addAll(list);
            }

            // On API 24 and above, every footer is removed, including the loading footer added by
            // the scroll listener, before a new footer is chosen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mDataList.removeIf(item -> item instanceof CommunityFooterBean);
            }

            // An empty result adds a type-1 footer with the empty-feed message and stops paging. A
            // non-empty list with no more pages gets a type-2 footer. For example, page 1 with
            // zero posts ends with a single type-1 row.
            if (mDataList.isEmpty()) {
                mDataList.add(new CommunityFooterBean(1, "暂无内容，快来发布内容吧~"));
                mViewModel.canLoadMore = false;
            } else {
                if (!mViewModel.canLoadMore) {
                    mDataList.add(new CommunityFooterBean(2, "没有更多了～"));
                }
            }
            // The adapter is given the same list instance it already holds.
            mAdapter.setNewData(mDataList);
        });
        mViewModel.clubLiveData.observe(getViewLifecycleOwner(), detailModel -> {

            // The header is bound even when the detail is null; the steps after it need a model.
            mBinding.headerView.bindData(detailModel);
            if (detailModel != null) {
                if (mCallbacks != null) {
                    mCallbacks.onContentDetailGet(detailModel);
                }

                //背景图
                if(!TextUtils.isEmpty(detailModel.getTopUrl())) {
                    // Blurs the top image with radius 20 and sampling 2, showing the default top
                    // background while it loads.
                    RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(20, 2));
                    Glide.with(mBinding.bg).load(detailModel.getTopUrl()).apply(options.placeholder(R.drawable.img_community_top_default_bg)).into(mBinding.bg);
                }

                // A pending follow from login is consumed once, and runs only if the club is not
                // already followed, so logging in cannot turn an existing follow into an unfollow.
                if (mDoFollowAction) {
                    mDoFollowAction = false;
                    if (detailModel.getFollow() == null || detailModel.getFollow() != 1) {
                        addClubOrNot();
                    }
                }
            }
        });
        mViewModel.adLiveData.observe(getViewLifecycleOwner(), adBanners -> {
            // The corner view is 12 dp high without banners and 16 dp with them; the second toggle
            // bar is shown only with banners.
            ViewGroup.LayoutParams params = mBinding.topHalfCornerView.getLayoutParams();
            if (adBanners == null || adBanners.isEmpty()) {
                mBinding.adBannerView.setVisibility(View.GONE);
                mBinding.communityToggleViewTop.setVisibility(View.GONE);
                params.height = Res.dp2px(12f);
            } else {
                mBinding.adBannerView.setVisibility(View.VISIBLE);
                mBinding.communityToggleViewTop.setVisibility(View.VISIBLE);
                CommunityAdBannerListBean communityAdBannerListBean = new CommunityAdBannerListBean();
                communityAdBannerListBean.adBanners = adBanners;
                mBinding.adBannerView.bindData(communityAdBannerListBean);
                params.height = Res.dp2px(16f);
            }
            mBinding.topHalfCornerView.setLayoutParams(params);
        });
        mViewModel.topAdLiveData.observe(getViewLifecycleOwner(), list -> {
            // The top list is cleared first, so a null or empty emission hides the top section.
            mTopAdDataList.clear();
            if (list != null && list.size() > 0) {
                mTopAdDataList.addAll(list);
            }
            if (mTopAdDataList.isEmpty()) {
                mBinding.topAdRv.setVisibility(View.GONE);
                mBinding.topAdTop.setVisibility(View.GONE);
            } else {
                mBinding.topAdRv.setVisibility(View.VISIBLE);
                mBinding.topAdTop.setVisibility(View.VISIBLE);
            }
            mTopAdAdapter.setNewData(mTopAdDataList);
        });
        // Follow result: a null follow counts as 0. On success it flips the local follow value,
        // re-emits clubLiveData to refresh the header and posts a follow event tagged with TAG. An
        // unfollow inside CommunityHomeFragment also removes the club from the parent, except for
        // id 1. On failure only a toast is shown.
        mViewModel.addClubLiveData.observe(getViewLifecycleOwner(), b -> {
            ClubApiModel clubModel = mViewModel.clubModel;
            if (clubModel == null) {
                return;
            }
            int oldFollow = clubModel.getFollow() == null ? 0 : clubModel.getFollow();
            if (b != null && b) {
                ToastUtils.showCenter(oldFollow == 1 ? "取消关注成功" : "关注成功", Toast.LENGTH_SHORT);
                if (oldFollow == 1) {
                    clubModel.setFollow(0);
                    if (getParentFragment() instanceof CommunityHomeFragment
                            && clubModel.getId() != null
                            && clubModel.getId() != 1L) {
                        ((CommunityHomeFragment) getParentFragment()).removeClub(clubModel.getId());
                    }
                } else {
                    clubModel.setFollow(1);
                }
                mViewModel.clubLiveData.setValue(clubModel);
                if (clubModel.getId() != null && clubModel.getFollow() != null) {
                    EventBus.getDefault().post(new EventData.FollowOrNotClub(TAG, clubModel.getId(), clubModel.getFollow()));
                }
            } else {
                ToastUtils.showCenter(oldFollow == 1 ? "取消关注失败" : "关注失败", Toast.LENGTH_SHORT);
            }
        });
        // Each sign-info emission rebinds the header's sign-in entry. Its click opens the sign
        // page for a logged-in user and otherwise starts login.
        mViewModel.signInfoLiveData.observe(getViewLifecycleOwner(), signInfoModel -> mBinding.headerView.bindSignInfo(signInfoModel, v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (AccountUtils.isLogin()) {
                CommunitySensorHelper.communityDetailElementClick(String.valueOf(mId), "",
                        "", -1, "社区头部-签到");
                AppUriJumpUtils.dispatchByUrl((Activity) getContext(), null, MyConfig.INSTANCE.getSignPageUrl());
            } else {
                mLikeOrNotLoginLauncher.launch(null);
            }
        }));
        mViewModel.authCarLiveData.observe(getViewLifecycleOwner(), integer ->
                mBinding.headerView.bindAuthCarInfo(integer < 5, v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    toAuthCarActivity();
                }));
    }

    /**
     * Opens the car-owner screen directly when logged in. Otherwise it starts login and sets the
     * flag; the login result arrives later, so setting the flag after launch still takes effect.
     */
    private void toAuthCarActivity() {
        if (AccountUtils.isLogin()) {
             //启动认证车主Activity
            IntentUtils.startActivity(getContext(), CarOwnerApproveNewActivity.class, null);
        } else {
            mLikeOrNotLoginLauncher.launch(null);
            toAuthCarAfterLogin = true;
        }
    }

    private void initViewModel() {
        // Scoped to this fragment, so the view model and its paging state survive view
        // re-creation.
        mViewModel = new ViewModelProvider(this).get(CommunityFindViewModel.class);
        setViewModelObserve();
        loadData();
    }

    /**
     * Shares the whole community. With isShare2Wx it first checks that WeChat is installed, opens
     * the panel with its last argument false and sends straight to the WeChat target. Without club
     * detail it does nothing.
     */
    public void moreClick(boolean isShare2Wx) {
        if (mViewModel.clubModel == null) {
            return;
        }
        if (isShare2Wx) {
            boolean isWXAppInstalled = UmShareUtil.isWXAppInstalled(DalbeliaBrowser.context);
            if (!isWXAppInstalled) {
                ToastUtils.show("未安装微信");
                return;
            }
        }

        final ClubApiModel mDetailModel = mViewModel.clubModel;
        ShareBean shareBean = new ShareBean();
        shareBean.url = mDetailModel.getShareUrl();
        shareBean.wapUrl = mDetailModel.getShareUrl();
        // The title wraps the club name in fixed text; the other fields come from the club model.
        shareBean.title = "太平洋汽车【" + mDetailModel.getName() + "】，车友集合了！";
        shareBean.content = mDetailModel.getShareWeChatText();
        shareBean.firstPic = mDetailModel.getIconUrl();
        shareBean.path = mDetailModel.getMinPath();
        if (mShareModule == null) {
            mShareModule = new ShareModule(getContext());
        }
        currentShareRecommendResponse = null;
        mShareModule.showShareView(0, shareBean, ShareListFinal.TopCommunityShareList,
                ShareListFinal.SecondCommunityShareList, !isShare2Wx, targetBean -> {
            contentShare(targetBean, String.valueOf(mId), "社区详情页");
        });
        if (isShare2Wx) {
            mShareModule.share2Target(ShareListFinal.Wx);
        }
        mShareModule.setGetShareInfoCallbacks(new ShareModule.OnGetShareInfoCallbacks() {
            @Override
            public String getShareTitle(int shareTarget) {
                // Targets 2 and 4 use the moments text as title and target 5 uses the Sina text as
                // content; every other target gets null.
                if (shareTarget == 2 || shareTarget == 4) {
                    return mDetailModel.getShareWeChatMomentsText();
                }
                return null;
            }

            @Override
            public String getShareContent(int shareTarget) {
                if (shareTarget == 5) {
                    return mDetailModel.getShareSinaText();
                }
                return null;
            }


            @Override
            public String getShareUrl(int shareTarget) {
                return getShareUrlByAd(mDetailModel.getShareUrl(), shareTarget);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts the exposure report and refreshes the sign-in and car-owner info,
        // which can change while another screen is on top.
        mResumed = true;
        CommunitySensorHelper.communityDetailPageExposure(true, mId, "", mDalbeliaSource);
        mViewModel.getSignInfo();
        mViewModel.getAuthenticationCarInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the exposure report with the club name, or an empty name when detail has not
        // loaded.
        mResumed = false;
        String clubName = "";
        ClubApiModel clubApiModel = mViewModel.clubModel;
        if (clubApiModel != null && !TextUtils.isEmpty(clubApiModel.getName())) {
            clubName = clubApiModel.getName();
        }
        CommunitySensorHelper.communityDetailPageExposure(false, mId, clubName, mDalbeliaSource);
    }

    /**
     * Loads detail, banners, top items and the first feed page. pageNo is set to 1 before
     * loadContentList so the list observer clears the old feed.
     */
    private void loadData() {
        mViewModel.loadContentDetail(mId);
        mViewModel.loadAdList();
        mViewModel.loadTopAd(mId);
        mViewModel.pageNo = 1;
        mViewModel.loadContentList(mId, 1, mViewModel.orderType, mViewModel.isSuperior);
    }

    /**
     * Pushes the refresh layout below a 44 dp bar plus the status bar height, as given by
     * getTopHeight.
     */
    private void setTopHeight() {
        if (mBinding != null && mBinding.refreshLayout != null &&
                mBinding.refreshLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.refreshLayout.getLayoutParams();
            layoutParams.topMargin = getTopHeight();
            mBinding.refreshLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onLikeResult(boolean isLike, int likeCount, long contentId) {
        // Updates the liked item's state and count in the feed through the base fragment helper.
        likePosition(mAdapter, contentId, isLike, likeCount);
    }

    @Override
    public int getTopHeight() {
        // For example, a 24 dp status bar gives a 68 dp margin, converted to pixels.
        return Res.dp2px(44f) + Res.getStatusBarHeight();
    }


    /**
     * A post written to another community, or an event without a community id, is ignored. For
     * this community it stores the new post id, scrolls back to the header and triggers the
     * refresh layout's refresh, which runs onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WritePostEvent event) {
        final Long communityId = event.getCommunityId();
        if (communityId == null) {
            return;
        }
        if (mId == communityId) {
            mSharePostId = event.getPostId();
            mBinding.scrollerLayout.scrollToChild(mBinding.headerView);
            mBinding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Events posted by this fragment carry TAG and are skipped. For a matching club id it updates
     * the follow value and rebinds the header without refetching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData.FollowOrNotClub data) {
        if (data.getEventId().equals(TAG)) {
            return;
        }
        if (mViewModel.clubModel == null || mViewModel.clubModel.getId() == null) {
            return;
        }
        if (data.getId() == mViewModel.clubModel.getId().longValue()) {
            mViewModel.clubModel.setFollow(data.getFollowStatus());
            mBinding.headerView.bindData(mViewModel.clubModel);
        }
    }

    /**
     * Scrolls to the header and reloads through loadData, without the sign-in and car-owner
     * refresh that pull-to-refresh adds.
     */
    public void autoRefresh(){
        mBinding.scrollerLayout.scrollToChild(mBinding.headerView);
        loadData();
    }

    /**
     * Recomputes the banner size and rebinds every feed row after the base class update.
     */
    @Override
    public void updateUi() {
        super.updateUi();
        if (mBinding != null) {
            if (mBinding.adBannerView != null) {
                mBinding.adBannerView.updateAdWidthAndHeight();
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the page exit matching the onPageIn calls made by the list observer.
        IntegrationViewModel.INSTANCE.onPageOut(mViewModel.integrationCounterData);
    }

    /**
     * Implemented by the host to receive club detail when it loads and every vertical scroll of
     * the page.
     */
    public interface CommunityFindFragmentCallbacks {

        public void onContentDetailGet(ClubApiModel detailModel);

        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollY);

    }

    @Override
    protected String getPageName() {
        // Page name returned to the base fragment.
        return "社区详情页";
    }
}
