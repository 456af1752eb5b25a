/*
 * Callbacks fired when a post's title or content is edited.
 */
package cn.com.fentara.android.common.widget.postedit;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPostEditListener {
    void onTitleEdit(RecyclerView.ViewHolder viewHolder);

    void onContentEdit(RecyclerView.ViewHolder viewHolder);
}
