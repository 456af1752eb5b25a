package cn.com.fentara.android.bbs.common.widget.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks of a forum post editor list (PostSendAdapter) to its screen. T is the editor's
 * content row type (the PostContentBean of that editor's PostSendBean).
 */
public interface OnStartDragListener<T> {

    /** A row was picked up for dragging. */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    /** The dragged row was dropped at position. */
    void onStopDrag(RecyclerView.ViewHolder viewHolder, int position);

    void onItemEditTextFocused(RecyclerView.ViewHolder viewHolder);

    boolean onItemEditTextTouched(RecyclerView.ViewHolder viewHolder);

    /** The rotate button of an image row was tapped. */
    void onImageRotateClick(RecyclerView.ViewHolder viewHolder, T item);

    /** The number of characters or images of the post changed. */
    void onTextOrImageCountChanged(int textCount, int imageCount);
}
