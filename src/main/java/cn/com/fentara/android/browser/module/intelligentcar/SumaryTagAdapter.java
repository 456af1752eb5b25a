/*
 * Shows each string of a list as one row by writing it into the text view with id tag in bindView.
 * It also keeps an optional click listener that callers can set and read back.
 */
package cn.com.fentara.android.browser.module.intelligentcar;

import android.content.Context;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;

import java.util.List;

public class SumaryTagAdapter extends BaseRecycleViewAdapter<String> {
    private int mPosition = 0;
    private ItemClickListener itemClickListener = null;


    public SumaryTagAdapter(Context context, List<String> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    public SumaryTagAdapter(Context context, List<String> data, int[] viewTypeLayoutIds, int position) {
        super(context, data, viewTypeLayoutIds);
    }


    /**
     * Sets only the row text; this method attaches no click handling to the row.
     */
    @Override
    protected void bindView(BaseRecycleViewHolder holder, int position, String data) {
        holder.setTextView(R.id.tag, data);
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback that receives a string message; the adapter holds at most one, replaced by each
     * setItemClickListener call.
     */
    public interface ItemClickListener {
        void onItemClick(String message);

    }
}
