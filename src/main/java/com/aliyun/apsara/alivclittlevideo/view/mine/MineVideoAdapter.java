/*
 * Keeps its own copy of a user's video list and shows it in a RecyclerView as cells built in code,
 * each with a cover image and a review-state label along the bottom. refreshData replaces the
 * whole list. setVideoData appends a page. requestRemoveData drops one video by id. Each of these
 * changes the list and then sends the matching RecyclerView notification, so the positions the
 * view holds stay in step with mVideoList. A click on a cell reports the position that cell holds
 * at the moment of the click.
 */
package com.aliyun.apsara.alivclittlevideo.view.mine;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a user's videos: each cell shows the cover (or first frame) and, for a video that has
 * not passed the review, its review state. A click reports the cell's position.
 */
public class MineVideoAdapter extends RecyclerView.Adapter<MineVideoAdapter.MineVideoViewHolder> {

    private static final String CENSOR_STATUS_SUCCESS = "success";

    private final Context mContext;
    /**
     * The adapter copies the caller's lists into this list, so later changes to a caller's list do
     * not show in the grid.
     */
    private final List<LittleMineVideoInfo.VideoListBean> mVideoList = new ArrayList<>();
    private OnMineVideoItemClickListener mOnItemClickListener;

    public MineVideoAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list with a first page.
     */
    public void refreshData(List<LittleMineVideoInfo.VideoListBean> videoList) {
        mVideoList.clear();
        if (videoList != null) {
            mVideoList.addAll(videoList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page.
     */
    public void setVideoData(List<LittleMineVideoInfo.VideoListBean> videoList) {
        if (videoList == null || videoList.isEmpty()) {
            return;
        }
        int start = mVideoList.size();
        mVideoList.addAll(videoList);
        // The new rows start at the old size. For example, 12 videos plus a page of 12 inserts
        // positions 12 to 23 without rebinding the first 12.
        notifyItemRangeInserted(start, videoList.size());
    }

    /**
     * Removes the video with this id (after the server deleted it).
     */
    public void requestRemoveData(String videoId) {
        for (int i = 0; i < mVideoList.size(); i++) {
            if (TextUtils.equals(mVideoList.get(i).getVideoId(), videoId)) {
                // Only the first video with a matching id is removed. Returning right away also
                // keeps the loop index from running past the shortened list.
                mVideoList.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public void setOnMineVideoItemClickListener(OnMineVideoItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public MineVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(mContext);
        // The width is a third of the parent's and the height is four thirds of that. For example,
        // a 1080 px parent gives 360 by 480 cells. Before the parent is measured, the width is
        // MATCH_PARENT (-1), which fails the > 0 test, so the height falls back to WRAP_CONTENT.
        int width = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 3 : ViewGroup.LayoutParams.MATCH_PARENT;
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                width > 0 ? width * 4 / 3 : ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(mContext);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView state = new TextView(mContext);
        state.setTextColor(Color.WHITE);
        state.setBackgroundColor(0x80000000);
        state.setGravity(Gravity.CENTER);
        cell.addView(state, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new MineVideoViewHolder(cell, cover, state);
    }

    @Override
    public void onBindViewHolder(@NonNull final MineVideoViewHolder holder, int position) {
        LittleMineVideoInfo.VideoListBean bean = mVideoList.get(position);
        // An empty or missing cover URL falls back to the first-frame URL.
        String cover = !TextUtils.isEmpty(bean.getCoverUrl()) ? bean.getCoverUrl() : bean.getFirstFrameUrl();
        Glide.with(mContext).load(cover).into(holder.mCover);
        String censorStatus = bean.getCensorStatus();
        // A null or empty status counts the same as "success", so the label is hidden.
        if (CENSOR_STATUS_SUCCESS.equals(censorStatus) || TextUtils.isEmpty(censorStatus)) {
            holder.mState.setVisibility(View.GONE);
        } else {
            holder.mState.setVisibility(View.VISIBLE);
            // "onCensor" and "check" show one label, and any other status shows the other.
            holder.mState.setText("onCensor".equals(censorStatus) || "check".equals(censorStatus) ? "审核中" : "审核未通过");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time. Insertions
                // and removals shift rows without rebinding them, and the value is NO_POSITION
                // while the row is being removed.
                int adapterPosition = holder.getAdapterPosition();
                if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }

    static class MineVideoViewHolder extends RecyclerView.ViewHolder {
        final ImageView mCover;
        final TextView mState;

        MineVideoViewHolder(View itemView, ImageView cover, TextView state) {
            super(itemView);
            mCover = cover;
            mState = state;
        }
    }

    public interface OnMineVideoItemClickListener {
        void onItemClick(int position);
    }
}
