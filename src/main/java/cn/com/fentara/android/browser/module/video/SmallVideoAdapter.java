/*
 * Feeds a staggered grid of short video cards plus loading and no-more footers. Video entries live
 * in data. mObjects is the displayed list: a copy of data followed by optional marker strings
 * Footer and NoMore, which getItemViewType turns into full-width footer rows. addDatas and
 * setDatas change data and rebuild mObjects, which drops any marker. addFooter, stopLoadMore and
 * hasNoMore edit only mObjects and use item-level notifications.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import java.util.ArrayList;
import java.util.List;

public class SmallVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {
    private ArrayList<Object> mObjects = new ArrayList<>();
    // Entries are SmallVideoData.DataEntity.ResultListEntity (this tab's feed) or
    // LittleMineVideoInfo.VideoListBean (home, collections); the holder binds either.
    private List data = new ArrayList<>();

    private Context mContext;
    // Detail options for VideoListBean entries; videoType -1 keeps the small video player.
    private boolean supportRefresh = true;
    private boolean supportLoadMore = true;
    private int videoType = -1;
    public SmallVideoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public SmallVideoAdapter(Context mContext, boolean supportRefresh, boolean supportLoadMore, int videoType) {
        this.mContext = mContext;
        this.supportRefresh = supportRefresh;
        this.supportLoadMore = supportLoadMore;
        this.videoType = videoType;
    }

    /**
     * Shorthand for the full constructor with refresh support left on.
     */
    public SmallVideoAdapter(Context mContext, int videoType, boolean supportLoadMore) {
        this(mContext, true, supportLoadMore, videoType);
    }

    public List getData() {
        return data;
    }

    /**
     * Swaps the list reference without rebuilding mObjects or notifying. Holders created earlier
     * keep the list they were given.
     */
    public void setData(List data) {

        this.data = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            PullToRefreshListViewFooter footer = new PullToRefreshListViewFooter(parent.getContext());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; full span stretches the footer across
            // every grid column.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            layoutParams.setFullSpan(true);
            footer.setLayoutParams(layoutParams);
            footer.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
            return new BaseViewHolder.EmptyViewHolder(footer);
        } else if (viewType == 2) {
            PullToRefreshListViewFooter footer = new PullToRefreshListViewFooter(parent.getContext());
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            layoutParams.setFullSpan(true);
            footer.setLayoutParams(layoutParams);
            footer.setState(3);
            footer.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
            return new BaseViewHolder.EmptyViewHolder(footer);
        }
        // Each video holder gets a reference to the live data list along with the detail options
        // set in the constructor.
        SmallVideoViewHolder holder = new SmallVideoViewHolder(mContext,LayoutInflater.from(parent.getContext()).inflate(R.layout.small_video_item_1, null), data);
        holder.setDetailOptions(supportRefresh, supportLoadMore, videoType);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(mObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Markers are matched by string equality; every other entry gets the default view type 0
        // from super.
        if ("Footer".equals(mObjects.get(position))) {
            return 1;
        }
        if ("NoMore".equals(mObjects.get(position))) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void addFooter() {
        // The guard keeps repeated calls to at most one footer, appended after the current
        // entries.
        if (!mObjects.contains("Footer")){
            mObjects.add("Footer");
            notifyItemInserted(mObjects.size() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        // remove(Object) drops the marker by equality. When the footer was last, the new size
        // equals its old index: ten videos plus a footer at index 10 notify a removal at 10.
        if (mObjects.remove("Footer"))
            notifyItemRemoved(mObjects.size());
    }

    @Override
    public void hasNoMore() {
        // Adds the no-more marker only once; a loading footer that is still present stays in front
        // of it.
        if (!mObjects.contains("NoMore")) {
            mObjects.add("NoMore");
            notifyItemInserted(mObjects.size() - 1);
        }
    }

    public void addDatas(List datas) {
        if (datas != null) {
            // Appends to the existing data. A null list appends nothing but still rebuilds the
            // displayed list.
            data.addAll(datas);
        }
        setData();
    }

    public void setDatas(List datas) {
        // Clears first, so passing null empties the grid.
        data.clear();
        if (datas != null) {
            data.addAll(0, datas);
        }
        setData();
    }

    private void setData() {
        // A full rebuild followed by notifyDataSetChanged, so any footer markers shown before are
        // removed.
        mObjects.clear();
        mObjects.addAll(data);
        notifyDataSetChanged();
    }
}
