/*
 * Shows one topic's detail page: a header, an ad banner, pinned top items, a swipeable vote pager
 * and a paged feed of posts that can switch between a single-column list and a two-column
 * staggered grid. The topic id, a vote id to preselect and a source label arrive as arguments and
 * are read in onCreate. onCreateView inflates the binding once and calls init, which wires
 * listeners; init then calls initViewModel, which subscribes to the view model's LiveData and
 * starts loading through loadData. Refresh, filter, sort and layout changes reset pageNo to 1 and
 * reload, while scrolling to the bottom requests pageNo + 1; the list observer then either
 * replaces or appends to mDataList. The host receives scroll, topic data and title-alpha events
 * through the callbacks interface.
 */
package cn.com.fentara.android.community.topic.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.FragmentCommunityTopicDetailBinding;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.entity.Community;
import cn.com.fentara.android.community.entity.ForwardCard;
import cn.com.fentara.android.community.entity.Topic;
import cn.com.fentara.android.community.event.WritePostEvent;
import cn.com.fentara.android.community.find.bean.CommunityTopAdBean;
import cn.com.fentara.android.community.find.widget.CommunityToggleView;
import cn.com.fentara.android.community.fragment.BaseCommunityFragment;
import cn.com.fentara.android.community.post.detail.NewPostDetailActivity;
import cn.com.fentara.android.community.post.write.WritePostActivity;
import cn.com.fentara.android.community.share.ShareModule;
import cn.com.fentara.android.community.share.bean.ShareBean;
import cn.com.fentara.android.community.share.bean.ShareListFinal;
import cn.com.fentara.android.community.share.bean.ShareTargetBean;
import cn.com.fentara.android.community.square.SquareSearchActivity;
import cn.com.fentara.android.community.square.bean.CommunityAdBannerListBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.square.widget.CommunityBrowseSinglePicView;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicFootView;
import cn.com.fentara.android.community.square.widget.CommunitySinglePicView;
import cn.com.fentara.android.community.square.widget.CommunityUserView;
import cn.com.fentara.android.community.topic.CommunityTopicDetailViewModel;
import cn.com.fentara.android.community.topic.adapter.CommunityTopicDetailAdapter;
import cn.com.fentara.android.community.topic.adapter.VotePageAdapter;
import cn.com.fentara.android.community.topic.bean.TopicDetailBean;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.community.vote.HotVoteModel;
import cn.com.fentara.android.community.vote.VoteSourceModel;
import cn.com.fentara.android.community.vote.widget.CommunityVoteView;
import cn.com.fentara.android.view.LoadingFootView;
import cn.com.fentara.android.view.NoCommentFooter;
import cn.com.fentara.android.view.NoMoreFooter;

import com.aliyun.svideo.common.utils.pcutils.DialogUtils;
import com.aliyun.svideo.common.utils.pcutils.UmShareUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题详情页
 */
public class CommunityTopicDetailFragment extends BaseCommunityFragment {

    /**
     * Kept across view recreation: onCreateView only inflates and runs init while this is still
     * null, so listeners and observers are set up once per fragment instance.
     */
    private FragmentCommunityTopicDetailBinding mBinding;
    /**
     * Created in initViewModel and holds the paging flags (pageNo, canLoadMore, isLoadIng), the
     * filter state (orderType, isSuperior, isPicFlow) and the LiveData observed here. onStop,
     * onDestroy and the click handlers read it without a null check, so they depend on
     * onCreateView having run first.
     */
    private CommunityTopicDetailViewModel mViewModel;

    /**
     * Optional host listener; every use is null-checked, so a host that never calls setCallbacks
     * simply gets no events.
     */
    private CommunityTopicFragmentCallbacks mCallbacks;

    /**
     * The post whose share sheet was opened last; the share-success callback reads it to record
     * the share task against that post's contentId.
     */
    private SquareRecommendResponse currentShareRecommendResponse;

    /**
     * Host events: raw vertical scroll changes from the scroller layout, each non-null topic
     * detail that arrives, and a request to refresh the navigation title alpha after the feed
     * layout is switched.
     */
    public interface CommunityTopicFragmentCallbacks {
        void onScrollChange(View target, int scrollX, int scrollY, int deltaY);

        void onTopicDetailGet(TopicDetailBean topicDetail);

        void onSetNavTitleAlpha();
    }

    public void setCallbacks(CommunityTopicFragmentCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Main feed adapter backed by mDataList; the observers change that list in place and then
     * notify or reset this adapter.
     */
    private CommunityTopicDetailAdapter mAdapter;
    /**
     * Decoration used only in two-column browse mode; onBrowseModeChange swaps it with
     * mItemDecoration. Its sizes and drawable are resolved once, when the fragment object is
     * constructed.
     */
    private final RecyclerView.ItemDecoration mStaggeredItemDecoration = new RecyclerView.ItemDecoration() {
        final int left = Res.dp2px(12);
        final int top = Res.dp2px(8);
        final int dp3 = Res.dp2px(3);
        final Drawable drawable = Res.getDrawable(R.drawable.shape_find_gradient_bg);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            parent.getChildAdapterPosition(view);
            if (view instanceof CommunityBrowseSinglePicView) {
                outRect.top = top;
                outRect.bottom = 0;
                outRect.left = dp3;
                outRect.right = dp3;
            } else {
                outRect.top = left;
                outRect.bottom = 0;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            if (parent.getChildCount() > 0) {
                View firstChild = parent.getChildAt(0);
                RecyclerView.ViewHolder viewHolder = parent.findContainingViewHolder(firstChild);
                if (viewHolder != null) {
                    int pos = viewHolder.getLayoutPosition();
                    if (pos == 0) {
                        drawable.setBounds(0, 0, Res.getScreenWidth(), firstChild.getTop());
                        drawable.draw(c);
                    }
                }
            }
        }
    };

    /**
     * Feed items currently shown. It is cleared on every page-1 result and on every layout switch,
     * and later pages are appended to it.
     */
    private final List<CommunitySquareBaseBean> mDataList = new ArrayList<>();
    /**
     * Pinned items for the separate topAdRv list; each topAdLiveData emission replaces the whole
     * contents.
     */
    private final List<CommunitySquareBaseBean> mTopAdDataList = new ArrayList<>();

    private CommunityTopicDetailAdapter mTopAdAdapter;

    /**
     * Vote to jump to when the vote list first arrives. It is reset to 0 after the first non-empty
     * list is scanned, so later refreshes don't jump again; a value of 0 or less means no
     * preselection.
     */
    private long mSelectVoteId;

    /**
     * Source label sent with the page exposure events; onCreate replaces a missing or empty value
     * with "其他".
     */
    private String mDalbeliaSource;

    /**
     * Stores the three values in the arguments bundle under the keys onCreate reads back, so they
     * survive the framework recreating the fragment.
     */
    public static CommunityTopicDetailFragment newInstance(long id, long selectVoteId, String dalbeliaSource) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putLong("voteId", selectVoteId);
        args.putString("dalbelia_source", dalbeliaSource);
        CommunityTopicDetailFragment fragment = new CommunityTopicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens search scoped to the loaded topic's id and name. It does nothing until topic detail
     * has loaded, or when the fragment has no context. The analytics flow label is "双列信息流" when
     * isPicFlow is 1 and "单列信息流" otherwise.
     */
    public void searchClick() {
        TopicDetailBean topicDetailBean = mViewModel.topicDetailLiveData.getValue();
        if (topicDetailBean != null && getContext() != null) {
            SquareSearchActivity.start(getContext(), topicDetailBean.id, topicDetailBean.name, "Theme");
            CommunitySensorHelper.topicDetailElementClick(String.valueOf(mId), mViewModel.isPicFlow == 1 ? "双列信息流" : "单列信息流", "", "", 0, "导航栏-搜索按钮");
        }

    }

    /**
     * Builds the topic share sheet from the loaded topic detail and returns silently if that has
     * not loaded yet. With isWxMoments true it first requires the Wx app, showing a toast and
     * returning if it is missing. It then passes !isWxMoments to showShareView and shares straight
     * to ShareListFinal.Wx.
     */
    public void moreClick(boolean isWxMoments) {
        if (mViewModel.topicDetailLiveData.getValue() != null) {
            if (isWxMoments) {
                if (!UmShareUtil.isWXAppInstalled(DalbeliaBrowser.context)) {
                    ToastUtils.show("未安装微信");
                    return;
                }
            }
            final TopicDetailBean mDetailModel = mViewModel.topicDetailLiveData.getValue();
            ShareBean mShareBean;
            mShareBean = new ShareBean();
            mShareBean.url = mDetailModel.getShareUrl();
            mShareBean.wapUrl = mDetailModel.getShareUrl();
            // The "@name" prefix is added only when logged in. For example, user "Ann" and topic
            // "EV" give "@Ann邀你讨论：#EV#"; when logged out the title is "邀你讨论：#EV#".
            StringBuilder sb = new StringBuilder();
            if (AccountUtils.isLogin()) {
                sb.append("@");
                sb.append(AccountUtils.getLoginAccount().getDisplayName());
            }
            mShareBean.title = sb.append("邀你讨论：#").append(mDetailModel.name).append("#").toString();
            mShareBean.content = mDetailModel.shareWeChatText;
            mShareBean.firstPic = mDetailModel.iconUrl;
            mShareBean.path = mDetailModel.minPath;
            // Created lazily and shared by the topic sheet and the post sheet. Each sheet resets
            // the info and success callbacks, so whichever sheet opened last decides what they
            // return.
            if (mShareModule == null) {
                mShareModule = new ShareModule(getContext());
            }
            mShareModule.showShareView(0, mShareBean, ShareListFinal.TopCommunityShareList, ShareListFinal.SecondCommunityShareList, !isWxMoments, shareBean -> contentShare(shareBean, String.valueOf(mId), "话题详情页"));

            // Only targets 2 and 4 get a custom title and only target 5 gets custom content; these
            // hooks return null for every other target. The URL for every target is passed through
            // getShareUrlByAd.
            mShareModule.setGetShareInfoCallbacks(new ShareModule.OnGetShareInfoCallbacks() {
                @Override
                public String getShareTitle(int shareTarget) {
                    if (shareTarget == 2 || shareTarget == 4) {
                        //朋友圈标题
                        return mDetailModel.shareWeChatMomentsText;
                    }

                    return null;
                }

                @Override
                public String getShareContent(int shareTarget) {
                    if (shareTarget == 5) {
                        //微博内容
                        return mDetailModel.shareSinaText;
                    }
                    return null;
                }

                @Override
                public String getShareUrl(int shareTarget) {
                    return getShareUrlByAd(mDetailModel.getShareUrl(), shareTarget);
                }
            });

            // A successful share records the share task as type "Theme" with the topic id captured
            // when the sheet was built.
            mShareModule.setShareSuccessCallback(shareTargetBean -> CommonRepository.doShareTask("Theme", mDetailModel.id));
            if (isWxMoments) {
                mShareModule.share2Target(ShareListFinal.Wx);
            }

            CommunitySensorHelper.topicDetailElementClick(String.valueOf(mId), mViewModel.isPicFlow == 1 ? "双列信息流" : "单列信息流", "", "", 0, "导航栏-多功能按钮");

        }

    }

    /**
     * After a successful login the whole page reloads so login-dependent state is fetched again; a
     * cancelled login does nothing. Both launchers are registered as field initializers because
     * registerForActivityResult must be called before the fragment is created.
     */
    private final ActivityResultLauncher<Void> mLikeOrNotLoginLauncher =
            registerForActivityResult(new LoginActivity.LoginResultContract(), result -> {
                if (result) {
                    loadData();
                }
            });

    private final ActivityResultLauncher<Void> mWritePostLoginLauncher =
            registerForActivityResult(new LoginActivity.LoginResultContract(), result -> {
                if (result) {
                    loadData();
                }
            });

    /**
     * Opens the share sheet for one feed post. With a title, the title and content come from the
     * post's title and content; without one, the content becomes the title and the content is left
     * empty. The picture is the first image's thumbnail, then that image's full url, then the
     * cover.
     */
    private void showContentShareView(SquareRecommendResponse data) {
        currentShareRecommendResponse = data;
        ShareBean shareBean = new ShareBean();
        shareBean.url = data.minUrl;
        shareBean.wapUrl = data.minUrl;
        if (!TextUtils.isEmpty(data.title)) {
            shareBean.title = CommunityContentUtils.getShareContentByLimit(StringUtils.fromHtml(data.title));
            shareBean.content = CommunityContentUtils.getShareContentByLimit(StringUtils.fromHtml(data.content));
        } else {
            shareBean.title = CommunityContentUtils.getShareContentByLimit(StringUtils.fromHtml(data.content));
            shareBean.content = "";
        }
        if (data.images != null && data.images.size() > 0) {
            shareBean.firstPic = data.images.get(0).thumbnailUrl;
            if (TextUtils.isEmpty(shareBean.firstPic)) {
                shareBean.firstPic = data.images.get(0).url;
            }
        } else if (!TextUtils.isEmpty(data.cover)) {
            shareBean.firstPic = data.cover;
        }
        shareBean.path = data.minPath;
        if (mShareModule == null) {
            mShareModule = new ShareModule(getContext());
        }

        // The delete target is offered only when the logged-in user's id string equals the post's
        // authorId written as a string.
        boolean isShowDeleteButton = AccountUtils.isLogin() && TextUtils.equals(AccountUtils.getUserId(), String.valueOf(data.authorId));

        // Built with an anonymous subclass's instance initializer, so the conditional Delete entry
        // can be added inline while the list is constructed.
        ArrayList<ShareTargetBean> privateTargets = new ArrayList<ShareTargetBean>() {
            {
                add(ShareListFinal.Forward);
                add(ShareListFinal.Copy);
                add(ShareListFinal.Report);
                if (isShowDeleteButton) {
                    add(ShareListFinal.Delete);
                }
            }
        };


        // Targets 9, 10, 11 and 13 run their own action first. Every chosen target, those
        // included, is then passed to contentShare with the post id and the "动态" label.
        mShareModule.showShareView(shareBean, ShareListFinal.TopPostShareList, privateTargets, shareBean1 -> {
            Context context = getContext();
            if (context == null) {
                return;
            }
            if (shareBean1.shareTarget == 9) {
                //转发
                if (AccountUtils.isLogin()) {
                    ForwardCard card = new ForwardCard(data.contentId, data.nickname, data.content, !TextUtils.isEmpty(data.vodId));
                    String topicName = mViewModel.topicDetailLiveData.getValue() != null ? mViewModel.topicDetailLiveData.getValue().name : "";
                    Topic topic = null;
                    if (!TextUtils.isEmpty(topicName)) {
                        topic = new Topic(mId, topicName);
                    }
                    WritePostActivity.start(context, "转发按钮", topic, null, card);
                } else {
                    mWritePostLoginLauncher.launch(null);
                }
            } else if (shareBean1.shareTarget == 10) {
                //举报
                DialogUtils.showReportDialog(getContext(), (firstTypeId, secondTypeId) -> {

                });

            } else if (shareBean1.shareTarget == 11) {
                //删除
                showDeletePostDialog(data);
            } else if (shareBean1.shareTarget == 13) {
                //图片分享
                doPicShare(data.contentId);
            }

            contentShare(shareBean1, String.valueOf(data.contentId), "动态");

        });

        mShareModule.setGetShareInfoCallbacks(new ShareModule.OnGetShareInfoCallbacks() {
            @Override
            public String getShareTitle(int shareTarget) {
                // For targets 1 and 3 the title is the post's plain-text content shortened by
                // getShareContentByLimit, or a fixed phrase when that comes out empty.
                if (shareTarget == 1 || shareTarget == 3) {
                    //微信、QQ好友
                    String title = CommunityContentUtils.getShareContentByLimit(StringUtils.fromHtml(data.content));
                    return TextUtils.isEmpty(title) ? "给你分享了一条动态" : title;

                }

                return null;
            }

            @Override
            public String getShareContent(int shareTarget) {
                if (shareTarget == 1 || shareTarget == 3) {
                    //微信、QQ好友内容
                    return "@" + data.nickname + " 的动态" + "\n" + "来自 太平洋汽车社区";
                }
                // The text is cut to 30 characters plus "..." before the link is appended. For
                // example, 45 characters of content become the first 30 characters followed by
                // "...", then "。查看原文：" and the share URL.
                if (shareTarget == 5) {
                    //微博内容
                    String title = StringUtils.fromHtml(data.content);
                    if (TextUtils.isEmpty(title)) {
                        title = "给你分享了一条动态";
                    }
                    if (title.length() > 30) {
                        title = title.substring(0, 30) + "...";
                    }
                    return "#太平洋汽车社区#" + title + "。查看原文：" + data.getShareUrl();
                }
                return null;
            }

            @Override
            public String getShareUrl(int shareTarget) {
                return getShareUrlByAd(data.getShareUrl(), shareTarget);
            }
        });

        // Records the share task as type "Post" for the post in currentShareRecommendResponse, if
        // one is set.
        mShareModule.setShareSuccessCallback(shareTargetBean -> {
            if (currentShareRecommendResponse != null) {
                CommonRepository.doShareTask("Post", currentShareRecommendResponse.contentId);
            }

        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mId = getArguments().getLong("id");
            mDalbeliaSource = getArguments().getString("dalbelia_source");
            mSelectVoteId = getArguments().getLong("voteId");
            if (TextUtils.isEmpty(mDalbeliaSource)) {
                mDalbeliaSource = "其他";
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        CommunitySensorHelper.topicDetailPageExposure(true, mId, "", "", mDalbeliaSource);
    }

    @Override
    public void onStop() {
        super.onStop();

        TopicDetailBean topicDetailBean = mViewModel.topicDetailLiveData.getValue();
        String topicName = "";
        if (topicDetailBean != null && !TextUtils.isEmpty(topicDetailBean.name)) {
            topicName = topicDetailBean.name;
        }
        CommunitySensorHelper.topicDetailPageExposure(false, mId, topicName, mViewModel.isPicFlow == 1 ? "双列信息流" : "单列信息流", mDalbeliaSource);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = FragmentCommunityTopicDetailBinding.inflate(inflater, container, false);
            init();

        }
        setTopHeight();
        return mBinding.getRoot();
    }

    /**
     * initViewModel must run first: the toggle binding and the listeners below read its filter
     * state. Loading is started at the end of initViewModel.
     */
    private void init() {

        initViewModel();

        // Load-more requests the next page with the current filters. Refresh reloads every section
        // and resets pageNo to 1 through the assignment inside the argument list.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                mViewModel.loadContentList(mId, mViewModel.pageNo + 1, mViewModel.orderType, mViewModel.isSuperior, mViewModel.isPicFlow);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.loadTopicDetail(mId);
                mViewModel.loadVoteList(mId);
                mViewModel.loadAdList();
                mViewModel.loadTopAd(mId);
                mViewModel.loadContentList(mId, mViewModel.pageNo = 1, mViewModel.orderType, mViewModel.isSuperior, mViewModel.isPicFlow);
            }
        });


        // Pull-up load-more is switched off; paging is triggered instead by the scroll listener
        // below, when the feed can no longer scroll down.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.communityToggleView.bindData(mViewModel.isSuperior, mViewModel.orderType);
        // Any nonzero deltaY switches the write button to its retracted icon; a zero delta
        // restores the expanded icon.
        mBinding.scrollerLayout.setOnVerticalScrollChangeListener((target, scrollX, scrollY, deltaY) -> {
            if (mCallbacks != null) {
                mCallbacks.onScrollChange(target, scrollX, scrollY, deltaY);
            }
            if (deltaY != 0) {
                //滚动了
                mBinding.writePostIv.setImageResource(R.drawable.img_write_post_retract);
                // Loads more only when the feed cannot scroll further down, more pages exist and
                // no load is running. isLoadIng is set at once so scroll events in the next 100ms
                // don't queue duplicate requests. A loading footer replaces any existing footer.
                if (!mBinding.rv.canScrollVertically(1) && mViewModel.canLoadMore && !mViewModel.isLoadIng) {
                    mViewModel.isLoadIng = true;
                    mAdapter.removeAllFooterView();
                    LoadingFootView footView = new LoadingFootView(getContext());
                    footView.setBgColor(Color.TRANSPARENT);
                    mAdapter.addFooterView(footView);

                    // The request is delayed 100ms and skipped if the activity is finishing or
                    // destroyed by then.
                    mHandler.postDelayed(() -> {
                        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                            mViewModel.loadContentList(mId, mViewModel.pageNo + 1, mViewModel.orderType, mViewModel.isSuperior, mViewModel.isPicFlow);

                        }
                    }, 100);

                }


            } else {
                //回到了顶部
                mBinding.writePostIv.setImageResource(R.drawable.img_write_post_expand);
            }
        });

        mBinding.topAdRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pinned items use their own instance of the feed adapter class, backed by mTopAdDataList,
        // with separate click handling.
        mTopAdAdapter = new CommunityTopicDetailAdapter(mTopAdDataList);
        mBinding.topAdRv.setAdapter(mTopAdAdapter);
        setTopAdAdapterItemClickListener(mTopAdAdapter);

        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommunityTopicDetailAdapter(mDataList);
        mBinding.rv.setAdapter(mAdapter);
        // The feed starts in single-column mode, so the base decoration is attached here;
        // onBrowseModeChange swaps it later.
        mBinding.rv.addItemDecoration(mItemDecoration);

        mAdapter.setBottomComponentCallbacks(new CommunityMultiPicFootView.Callbacks() {
            @Override
            public void onShareClick(SquareRecommendResponse data) {
                showContentShareView(data);

                CommunitySensorHelper.contentCardClick("动态", String.valueOf(data.contentId), "转发按钮", "话题详情页-信息流-单列");
            }

            @Override
            public void onCommentClick(SquareRecommendResponse data) {
                Context context = getContext();
                if (context != null) {
                    NewPostDetailActivity.start(context, data.contentId, mViewModel.isPicFlow == 1 ? "话题详情页-信息流内容卡片-双列" : "话题详情页-信息流内容卡片-单列", true);

                    CommunitySensorHelper.contentCardClick("动态", String.valueOf(data.contentId), "评论按钮", mViewModel.isPicFlow == 1 ? "话题详情页-信息流-双列" : "话题详情页-信息流-单列");

                }

            }

            @Override
            public void onLikeClick(View target, SquareRecommendResponse data) {

                // Liking needs login; the analytics flag data.like != 1 is computed from the card
                // state before the request result comes back. The card-click event is sent whether
                // or not the user is logged in.
                if (AccountUtils.isLogin()) {
                    postLikeOrNot(target, data);

                    CommunitySensorHelper.contentLike(String.valueOf(data.contentId), "动态", "话题详情页", data.like != 1);


                } else {
                    mLikeOrNotLoginLauncher.launch(null);
                }

                CommunitySensorHelper.contentCardClick("动态", String.valueOf(data.contentId), "点赞按钮", mViewModel.isPicFlow == 1 ? "话题详情页-信息流-双列" : "话题详情页-信息流-单列");
            }
        });

        mAdapter.setUserComponentCallbacks(new CommunityUserView.CommunityUserViewCallbacks() {
            @Override
            public void onToUserPageClick(View target, SquareRecommendResponse data) {
                CommunityContentUtils.toPersonPage(getContext(), String.valueOf(data.authorId), data.nickname, mViewModel.isPicFlow == 1 ? "话题详情页-信息流内容卡片-双列" : "话题详情页-信息流内容卡片-单列");

                CommunitySensorHelper.contentCardClick("动态", String.valueOf(data.contentId), "用户信息", mViewModel.isPicFlow == 1 ? "话题详情页-信息流-双列" : "话题详情页-信息流-单列");


            }
        });
        setOnAdapterItemClickListener(mAdapter);
        mBinding.communityToggleView.setCallbacks(new CommunityToggleView.CommunityToggleViewCallbacks() {
            @Override
            public void onFilterClick(View target) {

                mBinding.communityToggleView.bindFilterArrow(false);
                // The filter arrow is set to false while the popup is open, and the second
                // callback sets it back to true. Choosing an order stores it, reloads page 1 and
                // rebinds the toggle view.
                showFilterPop(target, mViewModel.orderType, orderType -> {
                    mViewModel.orderType = orderType;
                    mViewModel.loadContentList(mId, mViewModel.pageNo = 1, mViewModel.orderType, mViewModel.isSuperior, mViewModel.isPicFlow);
                    mBinding.communityToggleView.bindData(mViewModel.isSuperior, mViewModel.orderType);

                    // orderType 1 maps to "最多回复", 0 to "最新发布", and any other value to "最新评论".
                    String sensorElementName = mViewModel.orderType == 1 ? "排序项-最多回复" : mViewModel.orderType == 0 ? "排序项-最新发布" : "排序项-最新评论";

                    CommunitySensorHelper.topicDetailElementClick(String.valueOf(mId), mViewModel.isPicFlow == 1 ? "双列信息流" : "单列信息流", "", "", 0, sensorElementName);

                }, () -> {
                    mBinding.communityToggleView.bindFilterArrow(true);
                });


            }

            @Override
            public void onSuperiorSelectOrNot(boolean selectSuperior) {
                mViewModel.isSuperior = selectSuperior;
                mViewModel.loadContentList(mId, mViewModel.pageNo = 1, mViewModel.orderType, mViewModel.isSuperior, mViewModel.isPicFlow);
                mBinding.communityToggleView.bindData(mViewModel.isSuperior, mViewModel.orderType);

                CommunitySensorHelper.topicDetailElementClick(String.valueOf(mId), mViewModel.isPicFlow == 1 ? "双列信息流" : "单列信息流", "", "", 0, selectSuperior ? "筛选项-热门" : "筛选项-全部");

            }

            @Override
            public void onBrowseModeChange(boolean isBrowseMode) {

                // Clearing first and calling setNewData below empties the feed at once, before
                // page 1 of the new mode arrives. Both decorations are removed before one is
                // added, so repeated toggling never stacks duplicates. Grid mode also drops the
                // adapter's header views.
                mDataList.clear();
                if (isBrowseMode) {
                    //开启浏览模式，双列布局
                    mViewModel.isPicFlow = 1;
                    mViewModel.loadContentList(mId, mViewModel.pageNo = 1, mViewModel.orderType, mViewModel.isSuperior, mViewModel.isPicFlow);
                    mAdapter.removeAllHeaderView();
                    mBinding.rv.removeItemDecoration(mItemDecoration);
                    mBinding.rv.removeItemDecoration(mStaggeredItemDecoration);
                    mBinding.rv.addItemDecoration(mStaggeredItemDecoration);
                    // Two vertical spans with auto-measure forced on. GAP_HANDLING_NONE keeps the
                    // manager from shifting items between spans after layout.
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL) {
                        @Override
                        public boolean isAutoMeasureEnabled() {
                            return true;
                        }
                    };
                    staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    mBinding.rv.setLayoutManager(staggeredGridLayoutManager);
                    mBinding.rv.setPadding(Res.dp2px(9), 0, Res.dp2px(9), 0);
                } else {
                    //关闭浏览模式，单列布局
                    mViewModel.isPicFlow = 0;
                    mViewModel.loadContentList(mId, mViewModel.pageNo = 1, mViewModel.orderType, mViewModel.isSuperior, mViewModel.isPicFlow);
                    mBinding.rv.removeItemDecoration(mItemDecoration);
                    mBinding.rv.removeItemDecoration(mStaggeredItemDecoration);
                    mBinding.rv.addItemDecoration(mItemDecoration);
                    mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    mBinding.rv.setPadding(0, 0, 0, 0);
                }
                mAdapter.setNewData(mDataList);

                if (mCallbacks != null) {
                    mCallbacks.onSetNavTitleAlpha();
                }

                CommunitySensorHelper.topicDetailElementClick(String.valueOf(mId), mViewModel.isPicFlow == 1 ? "双列信息流" : "单列信息流", "", "", 0, isBrowseMode ? "浏览模式-双列信息流" : "浏览模式-单列信息流");

            }
        });

        // Writing a post requires login; the composer is prefilled with the topic when detail has
        // loaded, and gets null otherwise.
        mBinding.writePostIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (getContext() != null) {
                if (AccountUtils.isLogin()) {
                    TopicDetailBean topicDetailBean = mViewModel.topicDetailLiveData.getValue();
                    Topic topic = null;
                    if (topicDetailBean != null) {
                        topic = new Topic(topicDetailBean.id, topicDetailBean.name);
                    }
                    WritePostActivity.startFromTopic(getContext(), topic);

                } else {
                    mWritePostLoginLauncher.launch(null);
                }
            }

        });

        // The banner is registered as an observer of the fragment's lifecycle. mBelong and
        // mBelongId tag it with the value 2 and this topic's id.
        getLifecycle().addObserver(mBinding.adBannerView);
        mBinding.adBannerView.mBelong = 2;
        mBinding.adBannerView.mBelongId = mId;

        // The adapter starts with no data; the field keeps it so the vote list observer can fill
        // it later.
        VotePageAdapter votePageAdapter = new VotePageAdapter(null);
        mVotePageAdapter = votePageAdapter;
        votePageAdapter.setCallbacks(new CommunityVoteView.VoteCallbacks() {
            @Override
            public void onToSay(HotVoteModel vote) {

                if (getContext() != null) {
                    TopicDetailBean topicDetailBean = mViewModel.topicDetailLiveData.getValue();
                    if (topicDetailBean != null) {
                        Topic topic = new Topic(mId, topicDetailBean.name);
                        Community community = null;
                        if (topicDetailBean.relateClubs != null && topicDetailBean.relateClubs.size() > 0) {
                            TopicDetailBean.ClubRelateThemeSimpleVO clubRelateThemeSimpleVO = topicDetailBean.relateClubs.get(0);
                            community = new Community(clubRelateThemeSimpleVO.clubId, clubRelateThemeSimpleVO.clubName, clubRelateThemeSimpleVO.iconUrl);
                        }
                        vote.setVoteBelongTopicId(topic.getId());
                        WritePostActivity.startFromTopic(getContext(), topic, "", community, vote);
                    } else {
                        ToastUtils.show("没有话题数据，请刷新");
                    }
                }

            }

            @Override
            public void onVoteSuccess(HotVoteModel vote) {

                int dexIndex = mBinding.voteViewPager.getCurrentItem();
                votePageAdapter.notifyItemChange(dexIndex, vote);

                if (votePageAdapter.getDataList() != null && votePageAdapter.getDataList().size() > 0) {
                    votePageAdapter.setDataList(new ArrayList<>(votePageAdapter.getDataList()));//重新创建一个新的列表对象，保证onBindViewHolder会被执行，确保投票结果界面显示正常
                }

                CommunityVoteView.showVoteSuccessDialog(getContext(), vote, () -> {
                    onToSay(vote);
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onToLogin() {
                // Reuses the like launcher, so a successful login reloads the whole page,
                // including the vote list.
                mLikeOrNotLoginLauncher.launch(null);
            }
        }, new VoteSourceModel("Theme", mId));

        // Resizes the pager only when the resized vote is the page currently shown, matched by id,
        // so off-screen pages can't change the visible height.
        votePageAdapter.setVoteItemSizeChanged((voteId, vpCurrentItemPosition, voteViewHeight, vpVoteItemTopMargin, currentVoteType) -> {

            HotVoteModel voteModel = votePageAdapter.getItem(mBinding.voteViewPager.getCurrentItem());
            if (voteModel != null && voteId != null && voteModel.getId() == voteId) {
                Log.d("CommunityVoteView", "update viewPager height = " + voteViewHeight);

                ViewGroup.LayoutParams layoutParams = mBinding.voteViewPager.getLayoutParams();
                layoutParams.height = voteViewHeight;
                mBinding.voteViewPager.setLayoutParams(layoutParams);
            }
        });
        mBinding.voteViewPager.setAdapter(votePageAdapter);

        // Keeping up to 3 pages bound on each side lets getHeightByPosition read neighbouring vote
        // heights during a swipe.
        mBinding.voteViewPager.setOffscreenPageLimit(3);
        mBinding.voteViewPager.registerOnPageChangeCallback(mVotePageChangeCallback);
    }

    @Override
    protected void trackItemElementClick(int position, String contentTypeName, SquareRecommendResponse data) {
        if (getContext() != null) {

            CommunitySinglePicView.toPostDetailPageByData(getContext(), data, mViewModel.isPicFlow == 1 ? "话题详情页-信息流内容卡片-双列" : "话题详情页-信息流内容卡片-单列");
        }
        CommunitySensorHelper.topicDetailElementClick(String.valueOf(mId), mViewModel.isPicFlow == 1 ? "双列信息流" : "单列信息流", "动态", String.valueOf(data.contentId), position + 1, "信息流-内容卡片");
        CommunitySensorHelper.contentCardClick("动态", String.valueOf(data.contentId), "内容", mViewModel.isPicFlow == 1 ? "话题详情页-信息流-双列" : "话题详情页-信息流-单列");

    }

    @Override
    protected void trackTopAdElementClick(int position, String contentTypeName, CommunityTopAdBean topAdModel) {
        CommunitySensorHelper.topicDetailElementClick(String.valueOf(mId), mViewModel.isPicFlow == 1 ? "双列信息流" : "单列信息流", contentTypeName, String.valueOf(topAdModel.linkVal), position + 1, TextUtils.equals("公告", topAdModel.name) ? "公告置顶-公告" : "公告置顶-置顶");
    }


    /**
     * Animates the pager height between pages of different heights while the user swipes, then
     * snaps to the selected page's height.
     */
    private final ViewPager2.OnPageChangeCallback mVotePageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            Log.d("viewPage2", "onPageScrolled .... position = " + position + " positionOffset = " + positionOffset + " positionOffsetPixels = " + positionOffsetPixels);
            if (positionOffset == 0) {
                return;
            }
            int currentPosition = mBinding.voteViewPager.getCurrentItem();

            int nextPositon = position + 1;
            if (currentPosition > position) {// currentPosition = 2、position = 1

                positionOffset = 1 - positionOffset;// 2->1过程中的计算值
                nextPositon = position;
            }

            int nextViewHeight = getHeightByPosition(nextPositon);

            // A target page whose holder is not bound measures 0, and the height is left
            // unchanged.
            if (nextViewHeight > 0) {
                int currentViewHeight = getHeightByPosition(currentPosition);
                int space = Math.abs(nextViewHeight - currentViewHeight);

                ViewGroup.LayoutParams layoutParams = mBinding.voteViewPager.getLayoutParams();
                layoutParams.height = (int) (currentViewHeight >= nextViewHeight ? (currentViewHeight - space * positionOffset) : currentViewHeight + space * positionOffset);
                mBinding.voteViewPager.setLayoutParams(layoutParams);
            }

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Log.d("viewPage2", "onPageSelected .... position = " + position);
            mBinding.wiewPagerIndicator.setSelectIndex(position);
            int heightByPosition = getHeightByPosition(position);
            if (heightByPosition == 0) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = mBinding.voteViewPager.getLayoutParams();
            layoutParams.height = heightByPosition;
            mBinding.voteViewPager.setLayoutParams(layoutParams);
        }

        // Reads the pager's internal RecyclerView as child 0 and returns the bound vote view's
        // height. It returns 0 when there is no holder, the holder is another type, or it has no
        // vote view.
        public int getHeightByPosition(int position) {
            RecyclerView child = (RecyclerView) mBinding.voteViewPager.getChildAt(0);
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = child.findViewHolderForAdapterPosition(position);
                if (viewHolder instanceof VotePageAdapter.ViewHolder) {
                    VotePageAdapter.ViewHolder vpViewHolder = (VotePageAdapter.ViewHolder) viewHolder;
                    if (vpViewHolder.getVoteView() != null) {
                        return vpViewHolder.getVoteView().getHeight();
                    }
                }
            }

            return 0;
        }

    };

    private VotePageAdapter mVotePageAdapter;

    private void initViewModel() {
        // Scoped to this fragment, so paging and filter state survive configuration changes.
        // Observers use the fragment as lifecycle owner, which matches the binding being kept
        // across view recreation.
        mViewModel = new ViewModelProvider(this).get(CommunityTopicDetailViewModel.class);

        mViewModel.listLiveData.observe(this, data -> {
            // Stops both refresh and load-more animations whatever page arrived. On page 1 the
            // list is cleared; in grid mode the adapter is also reset at that point so the range
            // insert below starts from an empty list.
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            IntegrationViewModel.INSTANCE.onPageIn(mViewModel.integrationCounterData, mBinding.getRoot());
            boolean isStaggged = mBinding.rv.getLayoutManager() instanceof StaggeredGridLayoutManager;
            if (mViewModel.pageNo == 1) {
                showPostFloatView(mBinding.postShareFloatView);
                mDataList.clear();
                if (isStaggged) {
                    mAdapter.setNewData(mDataList);
                }
            }
            // The grid notifies only the appended range, while the list resets the whole adapter.
            // For example, 20 items plus a second page of 10 gives updateStartIndex 20 and
            // updateCount 10.
            final int updateStartIndex = mDataList.size();
            int updateCount = 0;
            if (data != null && data.size() > 0) {
                mDataList.addAll(data);
                updateCount = data.size();
            }
            Log.d("TopicList", "notifyItemRangeInserted updateStartIndex = " + updateStartIndex + " updateCount =" + updateCount);
            mAdapter.removeAllFooterView();
            if (isStaggged) {
                mAdapter.notifyItemRangeInserted(updateStartIndex, updateCount);
            } else {
                mAdapter.setNewData(mDataList);
            }

            // An empty feed forces canLoadMore to false and shows the empty footer. A non-empty
            // feed gets the no-more footer only when the view model reports no further pages.
            if (mDataList.isEmpty()) {
                //列表为空，显示空布局
                mViewModel.canLoadMore = false;
                NoCommentFooter noCommentFooter = new NoCommentFooter(getContext());
                mAdapter.setFooterView(noCommentFooter.bindNoData("暂无内容，快来发布内容吧~"));

            } else {
                if (!mViewModel.canLoadMore) {
                    mAdapter.setFooterView(new NoMoreFooter(getContext()).bindNoMore("没有更多了～"));
                }
            }

        });

        mViewModel.topicDetailLiveData.observe(this, topicDetailBean -> {
            // The header is bound even with null. The host callback and the background image run
            // only for non-null detail, and the image loads only when topUrl is non-empty.
            mBinding.headerView.bindData(topicDetailBean);

            if (topicDetailBean != null) {
                if (mCallbacks != null) {
                    mCallbacks.onTopicDetailGet(topicDetailBean);
                }
                if (!TextUtils.isEmpty(topicDetailBean.topUrl)) {
                    Glide.with(mBinding.bg).load(topicDetailBean.topUrl).apply(RequestOptions.placeholderOf(R.drawable.img_community_top_default_bg)).into(mBinding.bg);
                }
            }

        });


        mViewModel.adLiveData.observe(this, adBanners -> {
            // The banner and the top toggle view are shown or hidden together, depending on
            // whether any banners arrived.
            if (adBanners == null || adBanners.isEmpty()) {
                mBinding.adBannerView.setVisibility(View.GONE);
                mBinding.communityToggleViewTop.setVisibility(View.GONE);
            } else {
                mBinding.adBannerView.setVisibility(View.VISIBLE);
                mBinding.communityToggleViewTop.setVisibility(View.VISIBLE);

                CommunityAdBannerListBean dataBean = new CommunityAdBannerListBean();
                dataBean.adBanners = adBanners;

                mBinding.adBannerView.bindData(dataBean);
            }

        });

        mViewModel.topAdLiveData.observe(this, data -> {

            mTopAdDataList.clear();
            if (data != null && data.size() > 0) {
                mTopAdDataList.addAll(data);
            }
            mTopAdAdapter.setNewData(mTopAdDataList);
        });

        mViewModel.voteListLiveData.observe(this, votes -> {
            if (votes == null || votes.isEmpty()) {
                mBinding.voteViewPager.setVisibility(View.GONE);
                mBinding.wiewPagerIndicator.setVisibility(View.GONE);
            } else {

                int selectIndex = -1;
                // Looks up the preselected vote's index, then clears mSelectVoteId so the lookup
                // happens only once. The page switch is posted 100ms later, without animation, so
                // the adapter has its new data first.
                if (mSelectVoteId > 0) {
                    for (int i = 0; i < votes.size(); i++) {
                        if (votes.get(i).getId() == mSelectVoteId) {
                            selectIndex = i;
                            break;
                        }
                    }
                    mSelectVoteId = 0;
                }

                mBinding.voteViewPager.setVisibility(View.VISIBLE);
                mBinding.wiewPagerIndicator.setVisibility(View.VISIBLE);
                mVotePageAdapter.setDataList(votes);

                int finalSelectIndex = selectIndex;
                if (finalSelectIndex >= 0) {
                    mHandler.postDelayed(() -> {
                        mBinding.voteViewPager.setCurrentItem(finalSelectIndex, false);
                    }, 100);
                }

                // With more than one vote the indicator shows the count at 31dp height; a single
                // vote hides the dots via count 0 and shrinks it to 15dp.
                ViewGroup.LayoutParams layoutParams = mBinding.wiewPagerIndicator.getLayoutParams();
                if (votes.size() > 1) {
                    mBinding.wiewPagerIndicator.setCount(votes.size());
                    layoutParams.height = Res.dp2px(31);
                } else {
                    mBinding.wiewPagerIndicator.setCount(0);
                    layoutParams.height = Res.dp2px(15);
                }
                mBinding.wiewPagerIndicator.setLayoutParams(layoutParams);

            }

        });

        loadData();
    }

    /**
     * Events without a topic id are ignored. For this topic it stores the new post id, scrolls
     * back to the header and triggers a refresh, which runs onRefresh and reloads every section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WritePostEvent event) {
        if (event.getTopicId() == null) {
            return;
        }
        if (mId == event.getTopicId()) {
            mSharePostId = event.getPostId();
            mBinding.scrollerLayout.scrollToChild(mBinding.headerView);
            mBinding.refreshLayout.autoRefresh();
        }

    }

    @Override
    protected String getPageName() {
        return "话题详情页";
    }

    /**
     * Removes the deleted content from mDataList and the feed adapter through the shared helper.
     */
    @Override
    protected void onDeleteResult(boolean delete, String msg, long contentId) {
        removePosition(mDataList, mAdapter, contentId, delete, msg);
    }

    /**
     * Starts all five requests. The content list is reset to page 1 with the current filters, so
     * the list observer clears the feed before adding results.
     */
    private void loadData() {

        mViewModel.loadTopicDetail(mId);
        mViewModel.loadVoteList(mId);
        mViewModel.loadAdList();
        mViewModel.loadTopAd(mId);
        mViewModel.loadContentList(mId, mViewModel.pageNo = 1, mViewModel.orderType, mViewModel.isSuperior, mViewModel.isPicFlow);

    }

    /**
     * Pushes the refresh layout down by getTopHeight so content starts below the status bar and
     * the 44dp navigation bar.
     */
    private void setTopHeight() {
        if (mBinding != null && mBinding.refreshLayout != null && mBinding.refreshLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) mBinding.refreshLayout.getLayoutParams();
            mp.topMargin = getTopHeight();
            mBinding.refreshLayout.setLayoutParams(mp);
        }
    }

    @Override
    protected void onLikeResult(boolean like, int position, long contentId) {
        likePosition(mAdapter, contentId, like, position);
    }

    @Override
    public int getTopHeight() {
        return Res.dp2px(44) + Res.getStatusBarHeight();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IntegrationViewModel.INSTANCE.onPageOut(mViewModel.integrationCounterData);
    }
}
