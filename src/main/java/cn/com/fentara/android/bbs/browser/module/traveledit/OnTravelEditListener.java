/*
 * Callbacks passing the RecyclerView view holder whose title or content is being edited.
 */
package cn.com.fentara.android.bbs.browser.module.traveledit;

import androidx.recyclerview.widget.RecyclerView;

public interface OnTravelEditListener {
    void onTitleEdit(RecyclerView.ViewHolder holder);
    void onContentEdit(RecyclerView.ViewHolder holder);
}
