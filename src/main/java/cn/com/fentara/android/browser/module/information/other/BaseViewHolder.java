package cn.com.fentara.android.browser.module.information.other;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(Object object);

    /** Whether the row is attached to the window (between onViewAttached and onViewDetached). */
    protected boolean attached;

    /** Called when the row is attached to the window; rows that animate start here. */
    public void onViewAttached() {
        attached = true;
    }

    /** Called when the row leaves the window; rows that animate stop here. */
    public void onViewDetached() {
        attached = false;
    }

    /**
     * Holder for the Header, Footer and NoMore marker rows. setData does nothing because the bound
     * item is only a marker string.
     */
    public static class EmptyViewHolder extends BaseViewHolder {

            public EmptyViewHolder(View itemView) {
                super(itemView);

            }

            @Override
            public void setData(Object object) {

            }

            /**
             * For the loading footer row (item_home_rec_loading_one_column): shows "no more" in
             * place of the loading indicator when noMore is true.
             */
            public void setNoMore(boolean noMore) {
                View loading = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.loading);
                View noMoreView = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.noMore);
                if (loading != null) {
                    loading.setVisibility(noMore ? View.GONE : View.VISIBLE);
                }
                if (noMoreView != null) {
                    noMoreView.setVisibility(noMore ? View.VISIBLE : View.GONE);
                }
            }
    }

}
