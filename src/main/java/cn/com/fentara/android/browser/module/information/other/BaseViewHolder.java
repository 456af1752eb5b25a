package cn.com.fentara.android.browser.module.information.other;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(Object object);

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
    }

}
