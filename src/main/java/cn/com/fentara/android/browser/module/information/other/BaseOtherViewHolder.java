/*
 * Base for list view holders that bind a data object together with its adapter position. The
 * attach and detach hooks do nothing unless a subclass overrides them.
 */
package cn.com.fentara.android.browser.module.information.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseOtherViewHolder extends RecyclerView.ViewHolder {

    public BaseOtherViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(Object data,int pos);

    public  void onViewAttached(){

    }

    public  void onViewDetached(){

    }

    /**
     * Binds nothing, for rows that need no content.
     */
    public static class EmptyViewHolder extends BaseOtherViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Object data, int pos) {

        }
    }

}
