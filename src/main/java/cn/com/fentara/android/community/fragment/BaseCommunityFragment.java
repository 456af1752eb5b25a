/*
 * Base for community feed fragments that turns taps on list rows into post-detail navigation and
 * analytics, and handles likes, deletes and picture sharing for posts. Each card bean type is
 * unwrapped to its SquareRecommendResponse, and the branch taken depends on which concrete
 * subclass this is. Server calls go through CommonRepository; like results are written into the
 * shared response object, while list removals are queued on the main-thread handler. Deletes and
 * likes are relayed between fragment instances over EventBus events tagged with the sender's TAG.
 * Share images are rendered by laying out a hidden PostShareView on the activity's content root
 * and drawing it into a bitmap. Empty hook methods let subclasses react to results and add
 * tracking.
 */
package cn.com.fentara.android.community.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.data.entity.ContentType;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.arch.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.community.bean.PostShareApiModel;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.entity.LikeOrNotResult;
import cn.com.fentara.android.community.event.EventBusLifecycleObserver;
import cn.com.fentara.android.community.event.EventData;
import cn.com.fentara.android.community.find.bean.CommunityFilterBean;
import cn.com.fentara.android.community.find.bean.CommunityNoticeBean;
import cn.com.fentara.android.community.find.bean.CommunityTopAdBean;
import cn.com.fentara.android.community.find.fragment.CommunityFindFragment;
import cn.com.fentara.android.community.share.ShareModule;
import cn.com.fentara.android.community.share.bean.ShareBean;
import cn.com.fentara.android.community.share.bean.ShareListFinal;
import cn.com.fentara.android.community.share.bean.ShareTargetBean;
import cn.com.fentara.android.community.square.bean.CommunityForwardBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareMultiPicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareSinglePicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareVideoBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.square.fragment.CommunitySquareFragment;
import cn.com.fentara.android.community.square.widget.CommunityBrowseSinglePicView;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicFootView;
import cn.com.fentara.android.community.square.widget.CommunitySinglePicView;
import cn.com.fentara.android.community.topic.bean.CommunityBrowseSinglePicBean;
import cn.com.fentara.android.community.topic.fragment.CommunityTopicDetailFragment;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.community.util.StringUtils;
import cn.com.fentara.android.community.widget.PostShareFloatView;
import cn.com.fentara.android.community.widget.PostShareView;
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog;
import cn.com.fentara.android.community.widget.popup.FilterPopupCallback;
import cn.com.fentara.android.community.widget.popup.FilterPopupWindowV2;
import cn.com.fentara.android.view.NoCommentFooter;

import com.aliyun.svideo.common.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCommunityFragment extends BaseFragment {

    /**
     * The subclass's simple name plus this instance's identity hash, used as the sender id on
     * posted events.
     */
    private final String TAG = getClass().getSimpleName() + "@" + System.identityHashCode(this);
    /**
     * Built on the first showFilterPop call and reused afterwards. onDestroyView dismisses it if
     * it is showing.
     */
    private FilterPopupWindowV2 mFilterPopup;
    /**
     * Holds the three sort options added by the constructor, with ids 0, 1 and 2. They are handed
     * to the popup only when the popup is first built.
     */
    private final List<CommunityFilterBean> filterBeans = new ArrayList<>();
    /**
     * Created lazily by the share paths and then reused, so its bitmap and share-list settings
     * persist between shares.
     */
    protected ShareModule mShareModule;
    /**
     * Attached to the activity's content root rather than the fragment's views, kept INVISIBLE,
     * and used only to render share images. onDestroy detaches it.
     */
    protected PostShareView postShareView;
    /**
     * Bound to the main looper. removePosition queues its adapter edits here, and onDestroyView
     * clears the queue so no edit runs against a destroyed view.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Caches the last share detail fetched by doPicShare, so repeated shares of the same topic
     * skip the request.
     */
    protected PostShareApiModel postShareApiModel;

    /**
     * Passed as the first argument of the community-detail analytics calls made when this is a
     * find fragment.
     */
    protected long mId;

    public BaseCommunityFragment() {
        filterBeans.add(new CommunityFilterBean(0, "最新发布", R.drawable.img_newly_publish, R.drawable.img_newly_publish_orange));
        filterBeans.add(new CommunityFilterBean(1, "最多评论", R.drawable.img_most_answer, R.drawable.img_most_answer_orange));
        filterBeans.add(new CommunityFilterBean(2, "最新评论", R.drawable.img_newly_answer, R.drawable.img_newly_answer_orange));
    }

    /**
     * 设置点击卡片的监听
     *
     * @param adapter
     */
    protected void setOnAdapterItemClickListener(BaseQuickAdapter<?, ?> adapter) {
        // Rows whose data is not one of the post card beans, or positions the data list cannot
        // supply, resolve to null and are ignored.
        adapter.setOnItemClickListener((quickAdapter, pos_view, position) -> {
            final SquareRecommendResponse squareRecommendResponse = getSquareRecommendResponse(adapter, position);
            if (squareRecommendResponse == null) {
                return;
            }

            IntegrationViewModel.INSTANCE.onCommunityListClick();

            // The square and find fragments send their own analytics and open the detail page
            // here. The topic detail fragment only calls the trackItemElementClick hook, so this
            // base opens nothing for it.
            if (this instanceof CommunitySquareFragment) {
                // The reported position is 1-based within the feed. For example, with 2 configured
                // rows before the feed, adapter position 3 gives 3 + 1 - 2 = 2.
                CommunitySensorHelper.squareElementClick("动态", String.valueOf(squareRecommendResponse.contentId), position + 1 - getConfigPositionCount(), "信息流-内容卡片");
                CommunitySinglePicView.toPostDetailPageByData(getContext(), squareRecommendResponse, "广场页-信息流内容卡片");
                CommunitySensorHelper.contentCardClick("动态", String.valueOf(squareRecommendResponse.contentId), "内容", "广场页-信息流");
            } else if (this instanceof CommunityFindFragment) {
                // The find fragment reports the raw 1-based adapter position, with no offset for
                // configured rows.
                CommunitySensorHelper.communityDetailElementClick(String.valueOf(mId), "动态", String.valueOf(squareRecommendResponse.contentId), position + 1, "信息流-内容卡片");
                CommunitySinglePicView.toPostDetailPageByData(getContext(), squareRecommendResponse, "社区详情页-信息流内容卡片");
                CommunitySensorHelper.contentCardClick("动态", String.valueOf(squareRecommendResponse.contentId), "内容", "社区详情页-信息流");
            } else if (this instanceof CommunityTopicDetailFragment) {
                trackItemElementClick(position, "动态", squareRecommendResponse);
            }
        });
    }

    /**
     * Any exception thrown while reading the item is swallowed and leaves data null. Only the five
     * card bean types yield their data field; every other type returns null.
     */
    private SquareRecommendResponse getSquareRecommendResponse(BaseQuickAdapter<?, ?> adapter, int position) {
        Object data = null;
        try {
            data = adapter.getData().get(position);
        } catch (Exception e) {
        }
        if (data == null) {
            return null;
        }
        SquareRecommendResponse squareRecommendResponse = null;
        if (data instanceof CommunitySquareSinglePicBean) {
            squareRecommendResponse = ((CommunitySquareSinglePicBean) data).data;
        } else if (data instanceof CommunitySquareMultiPicBean) {
            squareRecommendResponse = ((CommunitySquareMultiPicBean) data).data;
        } else if (data instanceof CommunitySquareVideoBean) {
            squareRecommendResponse = ((CommunitySquareVideoBean) data).data;
        } else if (data instanceof CommunityForwardBean) {
            squareRecommendResponse = ((CommunityForwardBean) data).data;
        } else if (data instanceof CommunityBrowseSinglePicBean) {
            squareRecommendResponse = ((CommunityBrowseSinglePicBean) data).data;
        }
        return squareRecommendResponse;
    }

    /**
     * 列表中位于信息流之前的条目数量，埋点位置需减去该值
     */
    protected int getConfigPositionCount() {
        return 0;
    }

    /**
     * Used as the page name in contentShare analytics; it is empty unless a subclass overrides it.
     */
    protected String getPageName() {
        return "";
    }

    /**
     * Hook for topic-detail card clicks; it does nothing here.
     */
    protected void trackItemElementClick(int pos, String postType, SquareRecommendResponse bean) {
    }

    /**
     * Hook for topic-detail top-ad clicks. It is only called when a content type can be derived
     * from the ad's appUrl.
     */
    protected void trackTopAdElementClick(int pos, String type, CommunityTopAdBean bean) {

    }

    /**
     * 设置点击置顶位广告的监听
     *
     * @param adapter
     */
    @SuppressWarnings("unchecked")
    protected void setTopAdAdapterItemClickListener(BaseQuickAdapter adapter) {
        // Only CommunityNoticeBean rows carry a top-ad bean. Taps on any other row do nothing.
        adapter.setOnItemClickListener((quickAdapter, pos_view, position) -> {
            Object data = adapter.getData().get(position);
            CommunityTopAdBean bean = null;
            if (data instanceof CommunityNoticeBean) {
                bean = ((CommunityNoticeBean) data).bean;
            }
            boolean isFind = this instanceof CommunityFindFragment;
            boolean isTopic = this instanceof CommunityTopicDetailFragment;
            if (bean != null) {
                // The page name depends on the subclass and on whether bean.name is "公告". For
                // example, a find fragment with a notice gives "社区详情页-公告位", a topic fragment with
                // another name gives "话题详情页-置顶位", and any other fragment gives "".
                String pageName = isFind
                        ? TextUtils.equals("公告", bean.name)
                        ? "社区详情页-公告位"
                        : "社区详情页-置顶位"
                        : isTopic
                        ? TextUtils.equals("公告", bean.name)
                        ? "话题详情页-公告位"
                        : "话题详情页-置顶位" : "";
                AppUriJumpUtils.dispatchByUrl((Activity) getContext(), null, bean.appUrl, 0, pageName);

                // An empty content type only skips analytics. Navigation and the position-click
                // record still happen.
                final String contentType = CommunityContentUtils.getContentType(bean.appUrl);
                if (isFind) {
                    if (!TextUtils.isEmpty(contentType)) {
                        CommunitySensorHelper.communityDetailElementClick(String.valueOf(mId), contentType, String.valueOf(bean.linkVal), position + 1, TextUtils.equals("公告", bean.name) ? "公共置顶-公告" : "公共置顶-置顶");
                    }
                } else if (isTopic) {
                    if (!TextUtils.isEmpty(contentType)) {
                        trackTopAdElementClick(position, contentType, bean);
                    }
                }
                // 记录点击
                CommonRepository.configPositionClick(bean.positionId, null);
            }
        });
    }

    /**
     * Sends the opposite of the current state: a post with like == 1 is unliked, any other value
     * is liked. The callback moves to the UI thread and stops if the activity is gone or the
     * response is null. On success, the server's like state and count overwrite the response
     * object, and only the two known view types are rebound. On failure, the result's error
     * message is shown first; otherwise the response message is shown; if both are empty, nothing
     * is shown.
     */
    protected void postLikeOrNot(View view, SquareRecommendResponse squareRecommendResponse) {
        CommonRepository.likeOrNot(squareRecommendResponse.like != 1, squareRecommendResponse.contentId, ContentType.Post.getValue(), r -> ThreadUtils.runOnUiThread(() -> {
            if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() || r == null) {
                return;
            }
            LikeOrNotResult result = r.getData();
            if (r.isSuccess()) {
                if (result != null) {
                    // A null Boolean counts as not liked, and a null count becomes 0.
                    squareRecommendResponse.like = result.isLike() != null && result.isLike() ? 1 : 0;
                    squareRecommendResponse.likeNum = result.getLikeNum() != null ? result.getLikeNum() : 0;
                    squareRecommendResponse.likeNumStr = result.getLikeNumStr();
                    if (view instanceof CommunityMultiPicFootView) {
                        ((CommunityMultiPicFootView) view).bindLike(StringUtils.formatCount(squareRecommendResponse.likeNum, ""), squareRecommendResponse.like, true);
                    } else if (view instanceof CommunityBrowseSinglePicView) {
                        ((CommunityBrowseSinglePicView) view).bindLike(StringUtils.formatCount(squareRecommendResponse.likeNum, ""), squareRecommendResponse.like);
                    }
                }
            } else {
                String errorMsg = null;
                if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
                    errorMsg = result.getErrorMsg();
                } else if (!TextUtils.isEmpty(r.getMsg())) {
                    errorMsg = r.getMsg();
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showCenter(errorMsg, 0);
                }
            }
        }));
    }

    /**
     * Hook for LikePost events coming from other fragment instances; onEvent calls it.
     */
    protected void onLikeResult(boolean like, int likeNum, long postId) {

    }

    /**
     * Every item is cast to CommunitySquareBaseBean, so the adapter must hold only that type. The
     * first row whose post id matches gets the new like state and count, and only that row is
     * refreshed. Browse single-picture rows and any other types are never matched, and no match
     * means no refresh.
     */
    protected void likePosition(BaseQuickAdapter adapter, long postId, boolean like, int allLikeCount) {
        List posts = adapter.getData();
        int position = -1;
        for (int i = 0; i < posts.size(); i++) {
            CommunitySquareBaseBean model = (CommunitySquareBaseBean) posts.get(i);
            SquareRecommendResponse squareRecommendResponse = null;
            if (model instanceof CommunitySquareSinglePicBean) {
                squareRecommendResponse = ((CommunitySquareSinglePicBean) model).data;
            } else if (model instanceof CommunitySquareMultiPicBean) {
                squareRecommendResponse = ((CommunitySquareMultiPicBean) model).data;
            } else if (model instanceof CommunitySquareVideoBean) {
                squareRecommendResponse = ((CommunitySquareVideoBean) model).data;
            } else if (model instanceof CommunityForwardBean) {
                squareRecommendResponse = ((CommunityForwardBean) model).data;
            }
            if (squareRecommendResponse != null) {
                if (squareRecommendResponse.contentId == postId) {
                    position = i;
                    squareRecommendResponse.like = like ? 1 : 0;
                    squareRecommendResponse.likeNum = allLikeCount;
                    break;
                }
            }
        }
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Existing footers are cleared first so repeated calls do not stack them. Only find and topic
     * fragments get the empty-state footer; other fragments are simply left with no footer.
     */
    protected void setNoDataFoot(BaseQuickAdapter adapter) {
        if (adapter != null) {
            adapter.removeAllFooterView();
            if (this instanceof CommunityFindFragment || this instanceof CommunityTopicDetailFragment) {
                adapter.setFooterView(new NoCommentFooter(getContext()).bindNoData("暂无内容，快来发布内容吧~"));
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected void removePosition(List<CommunitySquareBaseBean> data, BaseQuickAdapter adapter, long postId, boolean isSuccess, String msg) {
        int indexByRemove = -1;

        if (isSuccess) {
            for (int i = 0; i < data.size(); i++) {
                CommunitySquareBaseBean model = data.get(i);
                SquareRecommendResponse squareRecommendResponse = null;
                if (model instanceof CommunitySquareSinglePicBean) {
                    squareRecommendResponse = ((CommunitySquareSinglePicBean) model).data;
                } else if (model instanceof CommunitySquareMultiPicBean) {
                    squareRecommendResponse = ((CommunitySquareMultiPicBean) model).data;
                } else if (model instanceof CommunitySquareVideoBean) {
                    squareRecommendResponse = ((CommunitySquareVideoBean) model).data;
                } else if (model instanceof CommunityForwardBean) {
                    squareRecommendResponse = ((CommunityForwardBean) model).data;
                }
                if (squareRecommendResponse != null) {
                    if (squareRecommendResponse.contentId == postId) {
                        indexByRemove = i;
                        // Tagged with this instance's TAG, so other fragments drop the post while
                        // onEvent here ignores it.
                        EventBus.getDefault().post(new EventData.DeletePost(TAG, squareRecommendResponse.contentId));
                    }
                }
            }
        }

        // An effectively final copy is needed because the lambda captures the index.
        int finalIndexByRemove = indexByRemove;
        mHandler.post(() -> {
            if (finalIndexByRemove >= 0) {
                adapter.remove(finalIndexByRemove);
                // Removing the last row switches the list to the empty-state footer.
                if (adapter.getData().isEmpty()) {
                    setNoDataFoot(adapter);
                }
            }

            if (isSuccess) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg, 0);
                }
            } else {
                ToastUtils.showCenter(msg, 0);
            }
        });
    }

    /**
     * Hook that receives delete outcomes from this fragment's dialog and from other instances'
     * DeletePost events; the events arrive as a success with an empty message.
     */
    protected void onDeleteResult(boolean isSuccess, String msg, long postId) {

    }

    /**
     * 删除帖子的弹窗
     *
     * @param squareRecommendResponse
     */
    protected void showDeletePostDialog(SquareRecommendResponse squareRecommendResponse) {
        new CommunityAlertDialog.Builder(getContext())
                .title("是否删除该内容")
                .content("删除后内容无法恢复，请谨慎操作哦")
                .cancelText("取消")
                .okText("确定")
                .onCommunityAlertDialogButtonListener(new CommunityAlertDialog.OnCommunityAlertDialogButtonListener() {
                    @Override
                    public void onOkClick() {
                        // Success means only that the data is Boolean true. Null data counts as
                        // failure and passes on the server message.
                        CommonRepository.deleteContent(squareRecommendResponse.contentId, ContentType.Post.getValue(), result -> {
                            boolean success = result.getData() != null && result.getData();
                            onDeleteResult(success, success ? "删除成功" : result.getMsg(), squareRecommendResponse.contentId);
                        });
                    }

                    @Override
                    public void onCancelClick() {

                    }
                })
                .build().show();
    }

    public abstract int getTopHeight();

    /**
     * True when the fragment is detached or its activity is finishing or destroyed. Asynchronous
     * callbacks can check it before touching the UI.
     */
    public boolean isDestroyed() {
        return getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
    }


    /**
     * The popup is built once, but its callback and dismiss listener are replaced on every call. y
     * is the anchor's bottom plus 10dp. x is the screen width minus the anchor's width and left
     * edge minus 5dp, clamped to 0. For example, screen 1080, anchor left 900, width 120 and 5dp =
     * 15px give x = 45.
     */
    protected void showFilterPop(View anchorView, int selectPos, FilterPopupCallback callback, PopupWindow.OnDismissListener onDismissListener) {
        if (mFilterPopup == null) {
            mFilterPopup = new FilterPopupWindowV2(requireContext(), filterBeans);
        }
        mFilterPopup.setFilterPopupCallback(callback);
        mFilterPopup.setOnDismissListener(onDismissListener);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int y = location[1] + anchorView.getHeight() + Res.dp2px(10);
        int x = Res.getScreenWidth() - anchorView.getWidth() - location[0] - Res.dp2px(5);
        x = (x >= 0) ? x : 0;
        mFilterPopup.show(anchorView, selectPos, x, y);
    }

    protected void dismissFilterPop() {
        if (mFilterPopup != null && mFilterPopup.isShowing()) {
            mFilterPopup.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is given this fragment and added to its lifecycle, which is what ties the
        // @Subscribe onEvent method to EventBus delivery.
        getLifecycle().addObserver(new EventBusLifecycleObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the popup so it does not outlive the view it is anchored to.
        dismissFilterPop();
        // Drops pending removePosition edits so they never touch the adapter after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The share view sits in the activity's hierarchy, so without this removal it would remain
        // there after the fragment is destroyed.
        if (postShareView != null && postShareView.getParent() instanceof ViewGroup) {
            ((ViewGroup) postShareView.getParent()).removeView(postShareView);
        }
    }

    //------------------------------------------begin event start fragment------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventData eventData) {
        // Events carry their sender's TAG, and events whose id equals this TAG are dropped, so the
        // DeletePost posted by removePosition is not handled again here. TAG includes this
        // instance's identity hash, so other instances of the same subclass still handle it.
        if (TextUtils.equals(eventData.getEventId(), TAG)) {
            return;
        }

        // Only these two event types are handled. A DeletePost from another instance is reported
        // as a success with an empty message, and a LikePost forwards its like state, count and id
        // to onLikeResult.
        if (eventData instanceof EventData.DeletePost) {
            onDeleteResult(true, "", eventData.getId());
        } else if (eventData instanceof EventData.LikePost) {
            EventData.LikePost likePost = (EventData.LikePost) eventData;
            long postId = likePost.getId();
            boolean isLike = likePost.isLike();
            String likeCountStr = likePost.getLikeCountStr();
            int likeCount = likePost.getLikeCount();
            onLikeResult(isLike, likeCount, postId);
        }
    }


    //------------------------------------------end event start fragment------------------------------------------

    protected void contentShare(ShareTargetBean targetBean, String shareOTEType, String shareType) {
        // Share analytics use the page name from the getPageName hook and a share type derived
        // from the target.
        CommunitySensorHelper.contentShare(shareOTEType, shareType, getPageName(), CommunityContentUtils.getShareType(targetBean));
    }

    /**
     * Runs only while mSharePostId is positive. Once the detail arrives, it attaches the hidden
     * share view if needed and binds the data. After binding, it renders the bitmap and shows it
     * in the float view; tapping the float view opens the picture share panel with that bitmap.
     */
    protected void showPostFloatView(PostShareFloatView postShareFloatView) {
        if (mSharePostId > 0) {
            CommonRepository.getIssueShareDetail(String.valueOf(mSharePostId), model -> {
                if (model == null) {
                    return;
                }
                if (getContext() == null) return;
                if (postShareView == null) {
                    postShareView = new PostShareView(getContext());
                    attachToRootView(postShareView);
                }
                postShareView.bindData(model, () -> {
                    Bitmap bitmap = getPostShareBitmap(postShareView, model);
                    postShareFloatView.bindDataAndShow(bitmap);
                    postShareFloatView.setCallbacks(() -> {
                        if (mShareModule == null) {
                            mShareModule = new ShareModule(getContext());
                        }
                        ShareBean shareBean = new ShareBean();
                        mShareModule.showShareView(1, shareBean, ShareListFinal.TopPostPicShareList, new ArrayList<>(), null);
                        mShareModule.setBitmap(bitmap);
                    });
                });
            });
            // Cleared right after the request starts, not in its callback, so a second call before
            // the response does not fetch again.
            mSharePostId = 0L;
        }
    }

    /**
     * Id of a post waiting to show the share float; 0 means none is pending.
     */
    protected long mSharePostId;

    /**
     * The cache is reused only when its topicId string equals this id. Otherwise the detail is
     * fetched, cached and shown, and a failed fetch shows a retry toast.
     */
    protected void doPicShare(long topicId) {
        if (postShareApiModel != null && TextUtils.equals(postShareApiModel.topicId, String.valueOf(topicId))) {
            showPostPicShareView(postShareApiModel);
        } else {
            CommonRepository.getIssueShareDetail(String.valueOf(topicId), model -> {
                if (model != null) {
                    postShareApiModel = model;
                    showPostPicShareView(model);
                } else {
                    ToastUtils.show("请求失败，请重试");
                }
            });
        }
    }

    /**
     * Switches the share panel to the top-post picture list before rendering. The bitmap reaches
     * the share module only after bindData reports completion.
     */
    protected void showPostPicShareView(PostShareApiModel model) {
        if (getContext() == null) return;
        if (mShareModule == null) {
            mShareModule = new ShareModule(getContext());
        }
        if (postShareView == null) {
            postShareView = new PostShareView(getContext());
            attachToRootView(postShareView);
        }
        mShareModule.changePicShareType(ShareListFinal.TopPostPicShareList, new ArrayList<>());
        postShareView.bindData(model, () -> {
            Bitmap bitmap = getPostShareBitmap(postShareView, model);
            mShareModule.setBitmap(bitmap);
        });
    }

    /**
     * Each listed adType maps to its own "ad" parameter value, and any other type gets the final
     * default value.
     */
    public static String getShareUrlByAd(String url, int adType) {
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(url);
        if (adType == 1) {
            return paramsBuilder.param("ad", 24565).build();
        } else if (adType == 2) {
            return paramsBuilder.param("ad", 24566).build();
        } else if (adType == 5) {
            return paramsBuilder.param("ad", 24567).build();
        } else if (adType == 3) {
            return paramsBuilder.param("ad", 24568).build();
        } else if (adType == 4) {
            return paramsBuilder.param("ad", 24569).build();
        } else if (adType == 8) {
            return paramsBuilder.param("ad", 24570).build();
        } else {
            return paramsBuilder.param("ad", 24751).build();
        }
    }

    /**
     * Does nothing without an activity. The view is added at a fixed 375dp width with wrapped
     * height and set INVISIBLE, so it is laid out but never seen.
     */
    private void attachToRootView(PostShareView postShareView) {
        if (getActivity() == null) {
            return;
        }
        ViewGroup rootView = getActivity().findViewById(android.R.id.content);
        if (postShareView != null) {
            rootView.addView(postShareView, new ViewGroup.LayoutParams(Res.dp2px(375), ViewGroup.LayoutParams.WRAP_CONTENT));
            postShareView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Measures with an exact width of 375dp and a height of at most ten screen heights, lays the
     * view out at the origin, and draws it into an ARGB_8888 bitmap of the measured size. For
     * example, at density 3 the width is 1125px.
     */
    private Bitmap getPostShareBitmap(PostShareView view, PostShareApiModel model) {
        int width = Res.dp2px(375);
        // Ten screen heights is the cap for long posts; content taller than that is cut to the
        // measured height.
        int height = ScreenUtil.getScreenHeight(DalbeliaBrowser.context) * 10;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        view.draw(c);
        Log.d(TAG, "getPostShareBitmap ... bitmap = " + bitmap);
        return bitmap;
    }

    // 列表项间距，并在第一项上方绘制渐变背景
    protected final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {

        final int left = Res.dp2px(12);
        final int right = left;
        final int top = Res.dp2px(12);
        final int bottom = top;

        // Loaded once per decoration instance and reused on every draw.
        final Drawable drawable = Res.getDrawable(R.drawable.shape_find_gradient_bg);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Rows of view type 10 get no spacing. All other rows get 12dp left, top and right
            // spacing and none at the bottom.
            if (parent.getChildViewHolder(view).getItemViewType() == 10) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(left, top, right, 0);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // The gradient is drawn only when the first visible child is adapter position 0. It
            // fills from the list top to that child's top, across the full screen width, so it
            // scrolls away with the first row.
            if (parent.getChildCount() > 0) {
                View child = parent.getChildAt(0);
                RecyclerView.ViewHolder holder = parent.findContainingViewHolder(child);
                if (holder != null && holder.getLayoutPosition() == 0) {
                    drawable.setBounds(0, 0, Res.getScreenWidth(), child.getTop());
                    drawable.draw(c);
                }
            }
        }
    };

    /**
     * Empty hook that subclasses override to refresh their UI.
     */
    public void updateUi() {

    }

}
