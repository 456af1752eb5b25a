/*
 * A RecyclerView that shows a flat list of comments, replies, "more replies" rows and other
 * entries through a NewCommentAdapter, while keeping the original comment list so collapsed
 * replies can be expanded later. init sets a vertical layout, adds a decoration that indents rows
 * by view type and draws a grey divider under rows whose drawLine flag is set, and wires the
 * adapter callback. bindData replaces or extends both the original list and the adapter list.
 * Expanding replies relies on mOriginData being indexed by the groupPosition stored in each
 * NewCommentReplyMoreBean. Support taps go to the outer callback, which can then call
 * updateSupported to bump the count locally.
 */
package cn.com.fentara.android.comment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.comment.bean.NewCommentBean;
import cn.com.fentara.android.comment.bean.NewCommentReplyBean;
import cn.com.fentara.android.comment.bean.NewCommentReplyMoreBean;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;
import cn.com.fentara.android.view.NoCommentFooter;
import cn.com.fentara.android.view.NoMoreFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新评论列表
 */

public class NewCommentListView extends RecyclerView {

    /**
     * 原始评论数据
     */
    private List<NewCommentBean> mOriginData;
    /**
     * 评论列表数据
     */
    private NewCommentAdapter mAdapter;

    /**
     * Receives support taps; while it is null those taps are dropped.
     */
    NewCommentListViewCallback mCallback;

    private boolean mLoadMoreEnabled = false;

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean mLoadMoreEnabled) {
        this.mLoadMoreEnabled = mLoadMoreEnabled;
    }

    public NewCommentListView(Context context) {
        this(context, null);
    }

    public NewCommentListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout manager, decoration and adapter are set
     * up before any bindData or footer call.
     */
    public NewCommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);

        //添加分割线
        addItemDecoration(new ItemDecoration() {
            // Inset applied to both ends of each divider, computed once per decoration.
            final int mainHorizontal = DisplayUtils.dp2px(16);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // View type 0 (comment) gets a 6dp left offset and type 1 (reply) gets 51dp; any
                // other type keeps no extra left offset.
                ViewHolder viewHolder = parent.getChildViewHolder(view);
                if (viewHolder != null) {
                    //0：主评论，1：回复
                    if (viewHolder.getItemViewType() == 0) {
                        outRect.left = DisplayUtils.dp2px(6);
                    } else if (viewHolder.getItemViewType() == 1) {
                        outRect.left = DisplayUtils.dp2px(51);
                    }
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, State state) {
                super.onDraw(c, parent, state);

                // mOriginData stays null until the first bindData, so no dividers are drawn before
                // data is bound.
                if (mAdapter == null || mOriginData == null) {
                    return;
                }

                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = parent.getChildAt(i);
                    ViewHolder childViewHolder = parent.getChildViewHolder(childAt);
                    if (childViewHolder != null) {
                        int layoutPosition = childViewHolder.getLayoutPosition();
                        // Layout positions that do not index into the adapter's data list are
                        // skipped, so the get below cannot go out of range.
                        if (layoutPosition < 0 || layoutPosition >= mAdapter.getData().size()) {
                            continue;
                        }
                        MultiItemEntity multiItemEntity = mAdapter.getData().get(layoutPosition);
                        boolean shouldDraw = false;
                        if (multiItemEntity instanceof NewCommentBean) {
                            NewCommentBean commentBean = (NewCommentBean) multiItemEntity;
                            shouldDraw = commentBean.drawLine;
                        } else if (multiItemEntity instanceof NewCommentReplyBean) {
                            NewCommentReplyBean newCommentReplyBean = (NewCommentReplyBean) multiItemEntity;
                            shouldDraw = newCommentReplyBean.drawLine;
                        }

                        if (shouldDraw) {
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            paint.setColor(Color.parseColor("#EBEBEB"));
                            paint.setStyle(Paint.Style.FILL);
                            paint.setStrokeWidth(1);
                            // The divider runs along the child's bottom edge, inset by 16dp from
                            // the left and 16dp from the child's right edge.
                            c.drawLine(mainHorizontal, childAt.getBottom(), childAt.getRight() - mainHorizontal, childAt.getBottom(), paint);
                        }
                    }
                }
            }
        });

        //listview adapter
        mAdapter = new NewCommentAdapter(null);
        //设置adapter的回调
        mAdapter.setCallback(mAdapterCallback);

        //控件指定adapter
        setAdapter(mAdapter);
    }

    /**
     * bind data ，适用于增量更新
     *
     * @param data   原始数据
     * @param append 是否为添加数据
     */
    public void bindData(List<NewCommentBean> data, List<MultiItemEntity> adapterData, boolean append) {
        //add data
        if (append) {
            // In append mode both lists are extended. groupPosition values in the appended entries
            // must continue from the old mOriginData size, because expanding replies looks up
            // mOriginData by that index.
            if (mOriginData == null) {
                mOriginData = new ArrayList<>();
            }
            if (data != null) {
                mOriginData.addAll(data);
            }
            // The adapter's current list is extended and then passed back to setNewData, so the
            // displayed list becomes old entries followed by adapterData.
            List<MultiItemEntity> currentList = mAdapter.getData();
            if (adapterData != null) {
                currentList.addAll(adapterData);
            }
            adapterData = currentList;
        } else {
            // In replace mode the caller's list is kept as given. Passing null here turns off
            // divider drawing and reply expansion lookups.
            mOriginData = data;
        }
        mAdapter.setNewData(adapterData);
    }

    /**
     * Gives the adapter's data list, with comments, replies and more-replies rows mixed in display
     * order.
     */
    public List<MultiItemEntity> getData() {
        return mAdapter.getData();
    }

    /**
     * 更新支持
     *
     * @param position
     */
    public void updateSupported(int position) {
        // The support is applied locally: supported becomes 1 and the count rises by one (for
        // example 4 becomes 5). Nothing checks whether supported was already 1, so calling this
        // twice counts twice. Other entry types are left unchanged but still refreshed.
        if (position >= 0 && position <= mAdapter.getData().size() - 1) {
            MultiItemEntity multiItemEntity = mAdapter.getData().get(position);
            if (multiItemEntity instanceof NewCommentBean) {
                NewCommentBean newCommentBean = (NewCommentBean) multiItemEntity;
                newCommentBean.supported = 1;
                newCommentBean.support += 1;
            } else if (multiItemEntity instanceof NewCommentReplyBean) {
                NewCommentReplyBean newCommentReplyBean = (NewCommentReplyBean) multiItemEntity;
                newCommentReplyBean.supported = 1;
                newCommentReplyBean.support += 1;
            }
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 添加"没有更多"尾部
     */
    public void addNoMoreFootView() {
        // Footers are cleared first, so the count check passes and at most one footer exists;
        // calling one add method after the other swaps the footer.
        removeFootView();
        if (mAdapter.getFooterLayoutCount() == 0) {
            mAdapter.addFooterView(new NoMoreFooter(getContext()));
        }
    }

    /**
     * 添加"没有评论"尾部
     */
    public void addNoDataFootView() {
        removeFootView();
        if (mAdapter.getFooterLayoutCount() == 0) {
            mAdapter.addFooterView(new NoCommentFooter(getContext()));
        }
    }

    /**
     * 移除尾部
     */
    public void removeFootView() {
        mAdapter.removeAllFooterView();
    }

    /**
     * Every position received here indexes the adapter's data list, and out-of-range positions are
     * ignored.
     */
    private final NewCommentAdapter.NewCommentAdapterCallback mAdapterCallback = new NewCommentAdapter.NewCommentAdapterCallback() {

        @Override
        public void onReplyClick(int position) {
            // The reply composer opens only when the hosting context is a NewArticleActivity. It
            // receives the target's floor as a string and its nickname; elsewhere the tap does
            // nothing.
            if (getContext() instanceof NewArticleActivity) {
                if (position >= 0 && position <= mAdapter.getData().size() - 1) {
                    MultiItemEntity multiItemEntity = mAdapter.getData().get(position);
                    if (multiItemEntity instanceof NewCommentBean) {
                        NewArticleActivity articleActivity = (NewArticleActivity) getContext();
                        NewCommentBean newCommentBean = (NewCommentBean) multiItemEntity;
                        articleActivity.showCommentWrite(String.valueOf(newCommentBean.floor),newCommentBean.nickName);
                    } else if (multiItemEntity instanceof NewCommentReplyBean) {
                        NewArticleActivity articleActivity = (NewArticleActivity) getContext();
                        NewCommentReplyBean newCommentReplyBean = (NewCommentReplyBean) multiItemEntity;
                        articleActivity.showCommentWrite(String.valueOf(newCommentReplyBean.floor),newCommentReplyBean.nickName);
                    }
                }
            }
        }

        @Override
        public void onSupportClick(int position) {
            // The entry itself is handed on, so the host can act on it and then call
            // updateSupported.
            if (position >= 0 && position <= mAdapter.getData().size() - 1) {
                MultiItemEntity multiItemEntity = mAdapter.getData().get(position);
                if (mCallback != null) {
                    mCallback.onCommentSupport(position, multiItemEntity);
                }
            }
        }

        @Override
        public void onViewReplyMoreClick(int position) {
            List<MultiItemEntity> data = mAdapter.getData();
            if (data.isEmpty()) {
                return;
            }

            if (position > data.size() - 1 || position < 0) {
                return;
            }

            int loadingStartIndex = position;
            // The tapped row is taken out first, and the next batch of replies is inserted at that
            // same index.
            MultiItemEntity remove = data.remove(position);
            mAdapter.notifyItemRemoved(position);

            if (remove instanceof NewCommentReplyMoreBean) {
                NewCommentReplyMoreBean newCommentLoadingBean = (NewCommentReplyMoreBean) remove;
                //拿出加载更多所需的参数
                int groupPosition = newCommentLoadingBean.groupPosition;
                int positionInGroup = newCommentLoadingBean.position;

                // groupPosition indexes the original comment list, not the adapter list.
                NewCommentBean commentBean = mOriginData.get(groupPosition);
                if (commentBean == null) {
                    return;
                }

                //每次最多展开5条回复
                int replySize = 0;
                if (commentBean.replyInfo != null && commentBean.replyInfo.replyArray != null) {
                    replySize = commentBean.replyInfo.replyArray.size();
                }
                // Example: with 12 replies and positionInGroup 2, replies 2–6 are inserted and 7 <
                // 12 adds a new more row at position 7. A later tap inserts replies 7–11 (12 − 7 =
                // 5), and since 12 < 12 is false no more row follows.
                boolean shouldLoadMore = (positionInGroup + 5 < replySize);
                if (replySize > 0) {
                    //插入下一批回复
                    for (int i = positionInGroup; i < Math.min(positionInGroup + 5, replySize); i++) {
                        data.add(loadingStartIndex + i - positionInGroup, commentBean.replyInfo.replyArray.get(i));
                    }
                    // The count equals min(5, replySize − positionInGroup), matching how many
                    // entries the loop added.
                    mAdapter.notifyItemRangeInserted(loadingStartIndex, shouldLoadMore ? 5 : replySize - positionInGroup);
                }

                if (shouldLoadMore) {
                    NewCommentReplyMoreBean newCommentReplyMoreBean = new NewCommentReplyMoreBean();
                    newCommentReplyMoreBean.groupPosition = groupPosition;
                    newCommentReplyMoreBean.position = positionInGroup + 5;

                    // The new more row goes directly after the five replies just inserted.
                    data.add(loadingStartIndex + 5, newCommentReplyMoreBean);
                    mAdapter.notifyItemRangeInserted(loadingStartIndex + 5, 1);
                }
            }
        }

        @Override
        public void onUserHeadClick(String userId) {
            // Empty ids and "0" are ignored. The context must be an Activity for the cast in the
            // launch call.
            if (getContext() != null && !TextUtils.isEmpty(userId) && !TextUtils.equals("0", userId)) {
                Bundle bundle = new Bundle();//开启他人资料界面
                bundle.putString("userId", userId);
                IntentUtils.startActivity4OtherCenter((Activity) getContext(), OtherInforCenterMainActivity.class, bundle);
            }
        }

    };

    public void setCallback(NewCommentListViewCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Implemented by the host to handle support taps on comments and replies.
     */
    public interface NewCommentListViewCallback {

        void onCommentSupport(int position, MultiItemEntity multiItemEntity);

    }

}
