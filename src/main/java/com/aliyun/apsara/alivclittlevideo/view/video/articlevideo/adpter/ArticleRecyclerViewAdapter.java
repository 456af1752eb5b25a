package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.R;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;
import com.aliyun.apsara.alivclittlevideo.view.VideoProgressBar;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.ArticleVideoPlayerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.common.config.Env;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;

/**
 * Full-screen pages of the article-video player: each page has a container the shared player
 * view is put into, the cover shown until the first frame, the author and title, the related car
 * series, a progress bar, and buttons to follow, like, comment and share. Likes are posted to the
 * expert-video praise service.
 */
public class ArticleRecyclerViewAdapter extends RecyclerView.Adapter<ArticleRecyclerViewAdapter.MyViewHolder> {

    private final Context mContext;
    private final boolean mIsFromPerson;
    private List<LittleArticleListData.NextListBean> mVideoListBeanItems = new ArrayList<>();
    private OnBottomBtnClick mOnBottomBtnClick;
    /** Page whose comment list was opened last; a new comment count applies to it. */
    private int mCommentPosition = RecyclerView.NO_POSITION;

    public ArticleRecyclerViewAdapter(Context context, boolean isFromPerson) {
        mContext = context;
        mIsFromPerson = isFromPerson;
    }

    public void setItemBtnClick(OnBottomBtnClick onBottomBtnClick) {
        mOnBottomBtnClick = onBottomBtnClick;
    }

    public List<LittleArticleListData.NextListBean> getmVideoListBeanItems() {
        return mVideoListBeanItems;
    }

    /** Shows this list (kept by reference, so the player and the pages index the same items). */
    public void setData(List<LittleArticleListData.NextListBean> data) {
        mVideoListBeanItems = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** Appends a page of items; returns the whole list. */
    public List<LittleArticleListData.NextListBean> addMoreData(List<LittleArticleListData.NextListBean> data) {
        if (data != null && !data.isEmpty()) {
            int start = mVideoListBeanItems.size();
            mVideoListBeanItems.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
        return mVideoListBeanItems;
    }

    /** Puts earlier items in front; returns the whole list. */
    public List<LittleArticleListData.NextListBean> addPreData(List<LittleArticleListData.NextListBean> data) {
        if (data != null && !data.isEmpty()) {
            mVideoListBeanItems.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
        return mVideoListBeanItems;
    }

    /** Rebinds every page. */
    public void refreshCurrent() {
        notifyDataSetChanged();
    }

    /**
     * Replaces the item at position and rebinds its page; onlyFollow rebinds just the follow
     * button, so the playing video is not disturbed.
     */
    public void refreshCurrentData(LittleArticleListData.NextListBean bean, int position, boolean onlyFollow) {
        if (position < 0 || position >= mVideoListBeanItems.size()) {
            return;
        }
        mVideoListBeanItems.set(position, bean);
        if (onlyFollow) {
            notifyItemChanged(position, Boolean.TRUE);
        } else {
            notifyItemChanged(position);
        }
    }

    /** The comment count of the page whose comment list was opened last. */
    public void setCurCommentUnm(int num) {
        if (mCommentPosition < 0 || mCommentPosition >= mVideoListBeanItems.size()) {
            return;
        }
        mVideoListBeanItems.get(mCommentPosition).setCmtNum(num);
        notifyItemChanged(mCommentPosition, Boolean.FALSE);
    }

    /**
     * Marks the item liked (a like is never taken back here) and updates the page's like button.
     * source names the gesture, e.g. "双击点赞".
     */
    public void changeLike(MyViewHolder holder, LittleArticleListData.NextListBean bean, String source) {
        if (bean == null || bean.praised) {
            return;
        }
        bean.praised = true;
        bean.showPraiseNum++;
        if (holder != null) {
            bindLike(holder, bean);
        }
    }

    /** Posts the like of the item to the server. */
    public void goClickLike(LittleArticleListData.NextListBean bean) {
        if (bean == null) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("articleId", String.valueOf(bean.getArticleId()));
        param.put("deviceCode", Env.deviceId);
        HttpManager.getInstance().asyncRequest(Urls.EXPERT_VIDEO_UPVOTE, new RequestCallBackHandler() {
            @Override
            public void onFailure(int status, Exception e) {
                Toast.makeText(mContext, "点赞失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse pcResponse) {
                // The page already shows the like.
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.EXPERT_VIDEO_UPVOTE, null, param);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pc_article_video_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        LittleArticleListData.NextListBean bean = mVideoListBeanItems.get(position);
        bindFollow(holder, bean);
        bindComment(holder, bean);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final LittleArticleListData.NextListBean bean = mVideoListBeanItems.get(position);
        holder.mCoverView.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(bean.getCover()).into(holder.mCoverView);
        holder.mAuthorTv.setText(TextUtils.isEmpty(bean.getAuthorName()) ? "" : "@" + bean.getAuthorName());
        holder.mTitleTv.setText(bean.getTitle());

        List<LittleArticleListData.RelateBean> serials = bean.getArticleBrandSerialList();
        String serialName = serials == null || serials.isEmpty() ? null : serials.get(0).getSerialName();
        holder.mRelateMsgLayout.setText(serialName);
        holder.mRelateMsgLayout.setVisibility(TextUtils.isEmpty(serialName) ? View.GONE : View.VISIBLE);
        holder.isCsTvGone = TextUtils.isEmpty(bean.getIntroduction());
        holder.mCsTv.setText(bean.getIntroduction());
        holder.mCsTv.setVisibility(holder.isCsTvGone ? View.GONE : View.VISIBLE);
        holder.mProgressBar.setProgress(0);

        bindFollow(holder, bean);
        bindLike(holder, bean);
        bindComment(holder, bean);

        holder.mAuthorTv.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnBottomBtnClick != null && pos != RecyclerView.NO_POSITION) {
                mOnBottomBtnClick.onPersonalClick(pos, mVideoListBeanItems.get(pos));
            }
        });
        holder.mFollowTv.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnBottomBtnClick != null && pos != RecyclerView.NO_POSITION) {
                mOnBottomBtnClick.onPersonalClick(pos, mVideoListBeanItems.get(pos));
            }
        });
        holder.mLikeTv.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            LittleArticleListData.NextListBean item = mVideoListBeanItems.get(pos);
            if (!item.praised) {
                changeLike(holder, item, "点赞");
                goClickLike(item);
            }
            if (mOnBottomBtnClick != null) {
                mOnBottomBtnClick.onLikeClick(pos, item);
            }
        });
        holder.mCommentTv.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnBottomBtnClick != null && pos != RecyclerView.NO_POSITION) {
                mCommentPosition = pos;
                mOnBottomBtnClick.onCommentClick(pos, mVideoListBeanItems.get(pos));
            }
        });
        holder.mShareTv.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnBottomBtnClick != null && pos != RecyclerView.NO_POSITION) {
                mOnBottomBtnClick.onShare(pos, mVideoListBeanItems.get(pos));
            }
        });
        holder.mProgressBar.setOnSeekChangeListener(new VideoProgressBar.OnPlayerChangeListener() {
            @Override
            public void onSeekChange(long seekPosition) {
                ArticleVideoPlayerView playerView = findPlayerView(holder.itemView);
                if (playerView != null) {
                    playerView.seekTo(seekPosition);
                }
            }

            @Override
            public void onProgressTouchChange(boolean touching, long progress) {
                ArticleVideoPlayerView playerView = findPlayerView(holder.itemView);
                if (playerView != null) {
                    playerView.onDrag(touching);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVideoListBeanItems.size();
    }

    private void bindFollow(MyViewHolder holder, LittleArticleListData.NextListBean bean) {
        // On an author's own page the author is already known: no follow button.
        holder.mFollowTv.setVisibility(mIsFromPerson ? View.GONE : View.VISIBLE);
        holder.mFollowTv.setText(bean.isFollowed() ? "已关注" : "+关注");
    }

    private void bindLike(MyViewHolder holder, LittleArticleListData.NextListBean bean) {
        holder.mLikeTv.setSelected(bean.praised);
        holder.mLikeTv.setText(bean.showPraiseNum > 0 ? String.valueOf(bean.showPraiseNum) : "赞");
    }

    private void bindComment(MyViewHolder holder, LittleArticleListData.NextListBean bean) {
        holder.mCommentTv.setText(bean.getCmtNum() > 0 ? String.valueOf(bean.getCmtNum()) : "评论");
    }

    private static ArticleVideoPlayerView findPlayerView(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof ArticleVideoPlayerView) {
                return (ArticleVideoPlayerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    public interface OnBottomBtnClick {
        void onCommentClick(int position, LittleArticleListData.NextListBean bean);

        void onShare(int position, LittleArticleListData.NextListBean bean);

        void onLikeClick(int position, LittleArticleListData.NextListBean bean);

        void onPersonalClick(int position, LittleArticleListData.NextListBean bean);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout mContainerView;
        private final ImageView mCoverView;
        public final View mLeftLayout;
        public final TextView mRelateMsgLayout;
        public final TextView mCsTv;
        public boolean isCsTvGone;
        public final VideoProgressBar mProgressBar;
        final TextView mAuthorTv;
        final TextView mTitleTv;
        final TextView mFollowTv;
        final TextView mLikeTv;
        final TextView mCommentTv;
        final TextView mShareTv;

        MyViewHolder(View itemView) {
            super(itemView);
            mContainerView = itemView.findViewById(R.id.article_video_container);
            mCoverView = itemView.findViewById(R.id.article_video_cover);
            mLeftLayout = itemView.findViewById(R.id.article_video_left_layout);
            mRelateMsgLayout = itemView.findViewById(R.id.article_video_relate);
            mCsTv = itemView.findViewById(R.id.article_video_cs);
            mProgressBar = itemView.findViewById(R.id.article_video_progress);
            mAuthorTv = itemView.findViewById(R.id.article_video_author);
            mTitleTv = itemView.findViewById(R.id.article_video_title);
            mFollowTv = itemView.findViewById(R.id.article_video_follow);
            mLikeTv = itemView.findViewById(R.id.article_video_like);
            mCommentTv = itemView.findViewById(R.id.article_video_comment);
            mShareTv = itemView.findViewById(R.id.article_video_share);
        }

        public ImageView getCoverView() {
            return mCoverView;
        }

        public FrameLayout getContainerView() {
            return mContainerView;
        }
    }
}
