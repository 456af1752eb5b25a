/*
 * Gives a RecyclerView adapter empty defaults that subclasses override. It creates no holders,
 * binds nothing, reports zero items, treats no item as top data and ignores removeData.
 */
package cn.com.fentara.android.browser.module.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;

public class HomeBaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not reached while getItemCount returns 0, since RecyclerView creates holders only for
        // existing items.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public boolean isTopData(Object obj) {
        return false;
    }

    public void removeData(Object data){}
}
