package cn.com.fentara.android.browser.module.recycleview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. With one layout every row uses it; with several layouts
 * the row layout is layoutIds[getItemViewType(position)], so subclasses that mix rows override
 * getItemViewType. Subclasses fill each row in bindView.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<BaseRecycleViewHolder> {
    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutId;
    protected int[] mLayoutIds;
    protected LayoutInflater mInflater;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseRecycleViewAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    public BaseRecycleViewAdapter(Context context, List<T> data, int[] layoutIds) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutIds = layoutIds;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = mLayoutId;
        if (mLayoutIds != null && mLayoutIds.length > 0) {
            layout = mLayoutIds[viewType >= 0 && viewType < mLayoutIds.length ? viewType : 0];
        }
        View view = mInflater.inflate(layout, parent, false);
        return new BaseRecycleViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        bindView(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    protected abstract void bindView(BaseRecycleViewHolder holder, int position, T data);

    public List<T> getData() {
        return mData;
    }

    /** Replaces the rows and refreshes the list. */
    public void setData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Appends rows and refreshes the list. */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /** Refreshes the list on the next main-loop turn, so it is safe to call while the list lays out. */
    public void notifyDataSetChangedDelay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }
}
