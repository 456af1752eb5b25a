/*
 * Callback contract for reporting that the title or the content of a RecyclerView row is being
 * edited, passing that row's ViewHolder.
 */
package cn.com.fentara.android.bbs.common.widget.postedit;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPostEditListener {
    public void onTitleEdit(RecyclerView.ViewHolder holder);
    public void onContentEdit(RecyclerView.ViewHolder holder);

}
