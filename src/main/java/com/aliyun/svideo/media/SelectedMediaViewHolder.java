package com.aliyun.svideo.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the picked-media strip; it keeps the position it shows, which changes when rows are
 * dragged into another order.
 */
public class SelectedMediaViewHolder extends RecyclerView.ViewHolder {

    private int mPosition;

    public SelectedMediaViewHolder(View itemView) {
        super(itemView);
    }

    public void updatePosition(int position) {
        mPosition = position;
    }

    public int getMediaPosition() {
        return mPosition;
    }
}
