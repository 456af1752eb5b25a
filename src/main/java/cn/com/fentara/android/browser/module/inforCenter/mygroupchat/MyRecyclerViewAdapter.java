/*
 * Adapts a list of strings for a RecyclerView, with an optional header view at position 0 and an
 * optional footer view at the last position. getItemCount adds one slot for each extra view that
 * is set. getItemViewType uses the position and which views are set to choose header, footer or
 * normal. onBindViewHolder then maps a normal row back to its data index, shifting by one when a
 * header is present.
 */
package cn.com.fentara.android.browser.module.inforCenter.mygroupchat;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.MyViewHolder>{
    private View mFooterView, mHeaderView;
    private Context mContext;
    private List<String> mDatas;
    public  static final int TYPE_HEADER = 0;
    public  static final int TYPE_NORMAL = 1;
    public  static final int TYPE_FOOTER = 2;

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // The footer is assigned first, so getItemCount already counts it and getItemCount() - 1
        // is the footer's new index.
        notifyItemInserted(getItemCount() - 1);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public MyRecyclerViewAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer set, every row is a data row, so the position checks
        // below are skipped.
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && mFooterView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one row for each extra view that is set: five strings with both a header and a
        // footer give 7 rows, and with only one of them 6.
        return mHeaderView == null && mFooterView == null ? mDatas.size() : mHeaderView == null && mFooterView != null ? mDatas.size() + 1 : mHeaderView != null && mFooterView == null ? mDatas.size() + 1 : mDatas.size() + 2;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer rows wrap the single View instances passed to the setters instead of
        // inflating a new row layout.
        return mHeaderView != null && viewType == TYPE_HEADER ? new MyViewHolder(mHeaderView) : mFooterView != null && viewType == TYPE_FOOTER ? new MyViewHolder(mFooterView) : new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.super_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, position 0 belongs to it, so the data index is the position minus
            // one: position 3 shows mDatas.get(2).
            if (mHeaderView == null) {
                holder.tv.setText(mDatas.get(position));
            } else {
                holder.tv.setText(mDatas.get(position - 1));
                Log.i("devtag ", "data " + mDatas.get(position - 1));
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Header and footer holders leave tv null, and onBindViewHolder returns before
            // touching it for those types.
            if (itemView == mHeaderView) {
                return;
            }

            if (itemView == mFooterView) {
                return;
            }

            tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }
}
