/*
 * Lists recorded clips, each row showing a thumbnail decoded from the clip's file path and its
 * length in seconds. The list comes from the list constructor or setPaths, and every other method
 * reads it directly. The no-argument and Context constructors leave it null, so getItemCount and
 * addClip throw until setPaths is called. swap reorders two rows in place for drag handling.
 */
package com.aliyun.demo.recorder.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.demo.R;
import com.aliyun.demo.recorder.bean.RecorderClipBean;
import com.aliyun.demo.recorder.util.ThumbnailAppUtils;
import com.aliyun.svideo.base.widget.RoundSquareView;
import com.aliyun.svideo.media.SelectedMediaViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class RecorderClipAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<RecorderClipBean> paths;

    public RecorderClipAdapter() {
    }
    public RecorderClipAdapter(Context context) {

        this.mContext = context;
    }

    public RecorderClipAdapter(ArrayList<RecorderClipBean> paths) {
        this.paths = paths;
    }

    public ArrayList<RecorderClipBean> getPaths() {
        return paths;
    }

    public void setPaths(ArrayList<RecorderClipBean> paths) {
        this.paths = paths;

    }

    /**
     * Appends to the end of the list and redraws every row.
     */
    public void addClip(RecorderClipBean path, int position) {
        paths.add(path);
        notifyDataSetChanged();
    }

    /**
     * Looks up the element at postion and then removes it by object, so the first element equal to
     * it is the one dropped.
     */
    public void delete(int postion) {
        paths.remove(paths.get(postion));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecorderClipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .pc_recorder_rv_clip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecorderClipBean recorderClipBean = paths.get(position);
        // The thumbnail is decoded synchronously on every bind, at a requested size of 512x384.
        Bitmap bitmap = ThumbnailAppUtils.getVideoThumbnail(recorderClipBean.getPath(),512,384, 2);

        // The duration is held in milliseconds and shown with one decimal, so 1500 shows as "1.5
        // s"; the separator follows the default locale.
        String duration = String.format("%.1f", recorderClipBean.getDuration() * 1f / 1000);
        ((RecorderClipViewHolder) holder).duration.setText(duration + " s");
        ((RecorderClipViewHolder) holder).clipImage.setImageBitmap(bitmap);
    }

    /**
     * Swaps the two entries in the data, tells each holder its new index, then notifies the move.
     * Example: holders at 0 and 2 exchange data and the call is notifyItemMoved(0, 2).
     */
    public void swap(SelectedMediaViewHolder one, SelectedMediaViewHolder two) {
        int oneIndex = one.getAdapterPosition();
        int twoIndex = two.getAdapterPosition();
        Collections.swap(paths, oneIndex, twoIndex);
        one.updatePosition(twoIndex);
        two.updatePosition(oneIndex);
        notifyItemMoved(oneIndex, twoIndex);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Caches the duration label and thumbnail view found in the row layout.
     */
    class RecorderClipViewHolder extends RecyclerView.ViewHolder {

        private RoundSquareView clipImage;


        private TextView duration;

        public RecorderClipViewHolder(View itemView) {
            super(itemView);
            duration = (TextView) itemView.findViewById(R.id.tv_clip_duration);
            clipImage = (RoundSquareView) itemView.findViewById(R.id.iv_clip_photo);
        }
    }
}
