/*
 * Callback pair that hands the RecyclerView holder whose title or body input changed to the
 * listener.
 */
package cn.com.fentara.android.bbs.browser.module.postedit;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 输入监听，回调
 */
public interface OnPostEditListener {
    void onTitleEdit(RecyclerView.ViewHolder holder);
    void onContentEdit(RecyclerView.ViewHolder holder);
}
