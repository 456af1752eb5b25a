/*
 * Callbacks from a draggable post-editing list for drag start and stop, edit-field focus and
 * touch, and image rotation.
 */
package cn.com.fentara.android.common.widget.helper;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.common.widget.postedit.PostSendBean;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onStopDrag(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemEditTextFocused(RecyclerView.ViewHolder viewHolder);

    boolean onItemEditTextTouched(RecyclerView.ViewHolder viewHolder);

    void onImageRotateClick(RecyclerView.ViewHolder viewHolder, PostSendBean.PostContentBean item);
}
