/*
 * Adapts VideoData entries into RecyclerView rows, mixing in marker objects that select other row
 * types. data holds the loaded entries, and setData rebuilds mObjects from it. Pinned topData
 * entries are inserted at their 1-based positions, and a recommendation row may be placed at index
 * 3. The strings Footer and NoMore appended to mObjects become footer rows, and getItemViewType
 * maps each marker to its view type. onBindViewHolder reports each entry's hdUrl at most once.
 */
package cn.com.fentara.android.browser.module.video;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {
    /**
     * The display list: VideoData entries plus the markers "Footer", "NoMore" and
     * RecommendHolder.class, each of which maps to its own view type.
     */
    private ArrayList<Object> mObjects = new ArrayList<>();
    private List<VideoData.DataEntity> data = new ArrayList<>();
    private boolean isInYuanchuangList = false;
    /**
     * hdUrls that have already been reported, so binding the same row again does not report it a
     * second time.
     */
    private List<String> hasViewData = new ArrayList<>();

    public ArrayList<Object> getmObjects() {
        return mObjects;
    }

    public void setInYuanchuangList(boolean inYuanchuangList) {
        isInYuanchuangList = inYuanchuangList;
    }

    /**
     * Passed as the event id when a row is bound, set as every item view's tag, and compared with
     * fixed values in onCreateViewHolder and setData.
     */
    private int id;
    public List<VideoData.DataEntity> getData() {
        return  data;
    }

    public VideoAdapter(int id) {
        this.id=id;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 both use a footer view; type 2 starts in state 3 and serves as the no-more
        // row.
        if (viewType == 1) {
            PullToRefreshListViewFooter pullToRefreshListViewFooter = new PullToRefreshListViewFooter(parent.getContext());
            pullToRefreshListViewFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return new BaseViewHolder.EmptyViewHolder(pullToRefreshListViewFooter);
        } else if (viewType == 2) {
            PullToRefreshListViewFooter pullToRefreshListViewFooter = new PullToRefreshListViewFooter(parent.getContext());
            pullToRefreshListViewFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            pullToRefreshListViewFooter.setState(3);
            return new BaseViewHolder.EmptyViewHolder(pullToRefreshListViewFooter);
        } else if (viewType == 3) {
            View view = View.inflate(parent.getContext(),R.layout.small_video_recommend,null);
            // The pair of ids given to RecommendHolder depends on whether id equals 12357.
            return new RecommendHolder(view,id==12357? 12603:12606,id==12357? 12602:12605);
        } else {
            // Every other type is a video row; the entries get the default type 0 from
            // super.getItemViewType.
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, null), isInYuanchuangList);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(mObjects.get(position));
        holder.itemView.setTag(id);
        // An exact class comparison, so only plain DataEntity rows are reported, never markers or
        // subclasses.
        if(mObjects.get(position).getClass()== VideoData.DataEntity.class){
            VideoData.DataEntity data=(VideoData.DataEntity)mObjects.get(position);
            if(!hasViewData.contains(data.getHdUrl())){
                Mofang.onExtEvent(holder.itemView.getContext(),id, "event" ,data.getShareUrl(),0, null, null, "uid="+Env.deviceId);
                hasViewData.add(data.getHdUrl());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal also works for elements that are not Strings, which simply
        // do not match.
        if ("Footer".equals(mObjects.get(position))) {
            return 1;
        } else if ("NoMore".equals(mObjects.get(position))) {
            return 2;
        } else if(mObjects.get(position)== RecommendHolder.class){
            return 3;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void addFooter() {
        if (!mObjects.contains("Footer")) {
            mObjects.add("Footer");
            notifyItemInserted(mObjects.size() - 1);
        }

    }

    @Override
    public void stopLoadMore() {
        // Notifies at index size, which is the footer's old index whenever it was the last row.
        if (mObjects.remove("Footer")) {
            notifyItemRemoved(mObjects.size());
        }
    }

    @Override
    public void hasNoMore() {
        if (!mObjects.contains("NoMore")) {
            mObjects.add("NoMore");
            notifyItemInserted(mObjects.size() - 1);
        }
    }



    /**
     * Appends to data and rebuilds the whole display list; a null list only triggers the rebuild.
     */
    public void addDatas(List<VideoData.DataEntity> dataList) {
        if (dataList != null) {
            data.addAll(dataList);
        }
        setData();
    }

    /**
     * Inserts the new list at the front of data without clearing the entries already there.
     */
    public void setDatas(List<VideoData.DataEntity> dataList) {
        if (dataList != null) {
            data.addAll(0, dataList);
        }
        setData();
    }
    private List<VideoData.DataEntity> topData;
    private void setData() {
        // Rebuilding from data drops any "Footer" or "NoMore" markers added earlier.
        mObjects.clear();
        mObjects.addAll(data);
        if(topData!=null){
            for(VideoData.DataEntity item:topData){
                // Positions are 1-based: with 5 rows, position 1 goes to index 0 and position 6 is
                // appended at index 5. Each insert grows mObjects, so later top items are checked
                // against the larger size.
                if(item.getPosition()<=mObjects.size()+1){
                    mObjects.add(item.getPosition()-1,item);
                    item.setTopData(true);
                }
            }
        }
        // With more than three rows, the recommendation marker becomes the fourth row and pushes
        // the old fourth row down; this is skipped when id is 12522 or Env.isShowSmallVideo is not
        // 1.
        if (mObjects.size()>3&&id!= 12522 && Env.isShowSmallVideo ==1) {
            mObjects.add(3, RecommendHolder.class);
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the list; it takes effect at the next setDatas or addDatas.
     */
    public void setTopData(List<VideoData.DataEntity> top) {
        this.topData = top;
    }
}
