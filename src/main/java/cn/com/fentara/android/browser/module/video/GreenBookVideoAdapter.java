/*
 * Feeds a staggered grid of green-book video items, plus two full-width footer rows for loading
 * and end-of-list. mObjects is what the grid shows: the items plus the marker strings "Footer" and
 * "NoMore", which getItemViewType maps to view types 1 and 2. data holds only the items and is the
 * list each item holder gets for starting playback. setData replaces all rows, addData appends
 * items without repeating ids, and the LoadMoreAdapter methods add or remove the markers.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import java.util.ArrayList;
import java.util.List;

public class GreenBookVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {
    /**
     * Rows in display order, mixing item objects with marker strings; each index equals the
     * adapter position.
     */
    private final ArrayList<Object> mObjects = new ArrayList<>();
    /**
     * Items only, in order. It is handed by reference to every item holder created, so those
     * holders see later in-place additions.
     */
    private ArrayList<CarGreenBookVideoItem> data = new ArrayList<>();
    private final Context mContext;
    /**
     * Stays true for every constructor except the four-argument one.
     */
    private boolean mSupportRefresh = true;
    private boolean mSupportLoadMore = true;
    private int mVideoType;

    /**
     * Null unless the three-argument constructor is used; item holders send series click tracking
     * only when it is non-empty.
     */
    private String mSerialID;

    public GreenBookVideoAdapter(Context context, int videoType, String serialId) {
        mContext = context;
        mVideoType = videoType;
        mSerialID = serialId;
    }


    //**视频,小视频
    public GreenBookVideoAdapter(Context context, int videoType) {
        mContext = context;
        mVideoType = videoType;
    }

    public GreenBookVideoAdapter(Context context) {
        mContext = context;
    }

    public GreenBookVideoAdapter(Context mContext, boolean supportRefresh, boolean loadMore, int videoType) {
        this.mContext = mContext;
        mSupportRefresh = supportRefresh;
        mSupportLoadMore = loadMore;
        mVideoType = videoType;
    }

    public ArrayList<CarGreenBookVideoItem> getData() {
        return data;
    }

    /**
     * An ArrayList argument binds to this overload rather than setData(List). It only swaps the
     * reference, so mObjects and the shown rows stay unchanged, and holders already created keep
     * the old list.
     */
    public void setData(ArrayList<CarGreenBookVideoItem> data) {
        this.data = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the loading footer, made to span both columns, with a transparent first child.
        if (viewType == 1) {
            PullToRefreshListViewFooter view = new PullToRefreshListViewFooter(parent.getContext());
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            view.setLayoutParams(params);
            view.getChildAt(0).setBackgroundColor(0);
            return new BaseViewHolder.EmptyViewHolder(view);
        } else if (viewType == 2) {
            PullToRefreshListViewFooter view = new PullToRefreshListViewFooter(parent.getContext());
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            view.setLayoutParams(params);
            view.setState(3);
            view.getChildAt(0).setBackgroundColor(0);
            return new BaseViewHolder.EmptyViewHolder(view);
        } else {
            // Any other type is a video card, inflated without a parent and given the shared data
            // list along with the flags and ids used to start playback.
            return new GreenVideoViewHolder(mContext, LayoutInflater.from(parent.getContext()).inflate(R.layout.green_video_collect_item, null), data, mSupportRefresh, mSupportLoadMore, mVideoType, mSerialID);
        }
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
        // Markers are matched with equals on the strings; item objects fall through to the default
        // type 0.
        if ("Footer".equals(mObjects.get(position))) {
            return 1;
        } else if ("NoMore".equals(mObjects.get(position))) {
            return 2;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void addFooter() {
        // At most one loading footer is kept, always appended at the end.
        if (!mObjects.contains("Footer")) {
            mObjects.add("Footer");
            notifyItemInserted(mObjects.size() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        // remove returns true only if the marker was present. When the footer was last, the size
        // after removal equals its old index: 11 rows with the footer at 10 leave a size of 10.
        if (mObjects.remove("Footer")) {
            notifyItemRemoved(mObjects.size());
        }
    }

    @Override
    public void hasNoMore() {
        // At most one end-of-list row; it disappears when setData(List) rebuilds mObjects from
        // data.
        if (!mObjects.contains("NoMore")) {
            mObjects.add("NoMore");
            notifyItemInserted(mObjects.size() - 1);
        }
    }

    /**
     * Appends only items whose id is not already in data; incoming items are not checked against
     * each other, so a repeat within one batch is kept. For example, data ids 1,2 and input 2,3
     * add only 3 and notify one inserted row. Null or empty input does nothing.
     */
    public void addData(List<CarGreenBookVideoItem> getListItemObjectList) {
        List<CarGreenBookVideoItem> greenBookVideoItems = new ArrayList<>();
        if (getListItemObjectList != null && getListItemObjectList.size() > 0) {
            for (int i = 0; i < getListItemObjectList.size(); i++) {
                CarGreenBookVideoItem bookVideoItem = getListItemObjectList.get(i);
                boolean ishave = false;
                if (data != null && data.size() > 0) {
                    for (int j = 0; j < data.size(); j++) {
                        if (bookVideoItem != null && bookVideoItem.getId() == data.get(j).getId()) {
                            ishave = true;
                            break;
                        }
                    }
                }
                if (!ishave) {
                    greenBookVideoItems.add(bookVideoItem);
                }
            }
            if (data != null) {
                data.addAll(greenBookVideoItems);
            }
            // New rows go after everything already in mObjects, including any marker rows.
            int size = mObjects.size();
            mObjects.addAll(greenBookVideoItems);
            notifyItemRangeInserted(size, greenBookVideoItems.size());

        }

    }

    /**
     * Copies the input into the existing data list, which keeps the reference the holders share,
     * then rebuilds the rows; null input clears everything.
     */
    public void setData(List<CarGreenBookVideoItem> getListItemObjectList) {
        data.clear();
        if (getListItemObjectList != null) {
            data.addAll(0, getListItemObjectList);
        }
        setData();
    }

    private void setData() {
        // Rebuilding from data drops any Footer or NoMore marker, and notifyDataSetChanged redraws
        // every row.
        mObjects.clear();
        mObjects.addAll(data);
        notifyDataSetChanged();
    }
}
