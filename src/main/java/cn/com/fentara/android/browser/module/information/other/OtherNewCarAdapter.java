/*
 * Backs the article list in a RecyclerView and counts ad impressions. mData holds the rows on
 * screen: InfoData records, plus the marker strings "Header", "Footer" and "NoMore" for the extra
 * rows. getItemViewType turns each row into a view type, and onCreateViewHolder builds the
 * matching holder. The fragment first fills infoDatas with setInfoDatas or addInfoDatas, then
 * calls setTopInfoDatas, which rebuilds mData from it. If an ad row is bound while the fragment is
 * hidden, its position is saved and counted later by notifyAdViewCount.
 */
package cn.com.fentara.android.browser.module.information.other;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.recommand.AdGroupView;
import cn.com.fentara.android.browser.module.recommand.AdScrollView;
import cn.com.fentara.android.browser.module.recommand.AdTitleView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OtherNewCarAdapter extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {
    /**
     * Article and ad records taken from the server. Ad impression counting looks up records here
     * by the bound adapter position, using the same index.
     */
    private List<InfoData> infoDatas = new ArrayList<>();
    /**
     * Rows shown on screen, in order. getItemCount and getItemViewType read only this list, so
     * infoDatas changes show up only after setTopInfoDatas rebuilds it.
     */
    private List<Object> mData = new ArrayList<>();
    private OtherNewCarFragment mFragment;
    /**
     * Positions of ad rows bound while the fragment was not visible. Because it is a set, a row
     * bound many times before the fragment shows is counted only once.
     */
    private Set<Integer> adViewCountToDo = new HashSet<>();
    private static final int TYPE_FOOT = 5;
    private static final int TYPE_HEAD = 6;
    private static final int TYPE_NO_MORE = 7;
    private View headerView;

    public OtherNewCarAdapter(OtherNewCarFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 to 4 come from the InfoData mapping in getItemViewType, and 5 to 7 from the
        // marker strings. Any other value gets the small article layout.
        switch (viewType) {
            case 0:
                return new OtherLargeView(View.inflate(parent.getContext(), R.layout.information_channel_feature_item, null));
            case 1:
                return new OtherSmallView(View.inflate(parent.getContext(), R.layout.information_other_item, null));
            case 2:
                return new AdGroupView(View.inflate(parent.getContext(), R.layout.ad_group_view, null));
            case 3:
                return new AdTitleView(View.inflate(parent.getContext(), R.layout.ad_title_view, null));
            case 4:
                return new AdScrollView(View.inflate(parent.getContext(), R.layout.ad_scroll_view, null));
            case TYPE_FOOT:
                return new BaseViewHolder.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_pull_listview_footer, null));
            case TYPE_HEAD:
                // Reuses the single view given to addHeader, so only one header row can be shown
                // at a time.
                return new BaseViewHolder.EmptyViewHolder(headerView);
            case TYPE_NO_MORE:
                PullToRefreshListViewFooter noMore = new PullToRefreshListViewFooter(parent.getContext());
                noMore.setState(3);
                return new BaseViewHolder.EmptyViewHolder(noMore);
            default:
                return new OtherSmallView(View.inflate(parent.getContext(), R.layout.information_other_item, null));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(mData.get(position));
        // Marker rows can sit at positions past the end of infoDatas, so this guard keeps get()
        // from going out of range.
        if (position < infoDatas.size()) {
            if (infoDatas.get(position).getType() == 12) {
                // With no fragment, or one the user cannot see, the impression waits until
                // setUserVisibleHint calls notifyAdViewCount.
                if (mFragment == null || !mFragment.getUserVisibleHint()) {
                    adViewCountToDo.add(position);
                } else {
                    viewCount(position);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object d = mData.get(position);
        if(d instanceof InfoData){
            InfoData object = (InfoData) d;
            // Type 5 articles take the large layout only when they have a big image. For example,
            // an empty getBigImg() returns 1, the small view.
            if (object.getType() == 5) {
                if (TextUtils.isEmpty(object.getBigImg())) {
                    return 1;
                } else {
                    return 0;
                }
                //新广告类型
            } else if (object.getType() == 12) {
                // Ads (type 12) map by ad type: 0→1, 1→0, 2→2, 4→3, 5→4. Any other ad type uses
                // the small view.
                switch (object.getAdType()) {
                    case 0:
                        return 1;
                    case 1:
                        return 0;
                    case 2:
                        return 2;
                    case 4:
                        return 3;
                    case 5:
                        return 4;
                    default:
                        return 1;
                }
            } else {
                return 1;
            }
        }else if("Footer".equals(d)){
            return TYPE_FOOT;
        }else if("Header".equals(d)){
            return TYPE_HEAD;
        }else if("NoMore".equals(d)){
            return TYPE_NO_MORE;
        }
        return 1;
    }

    /**
     * Used for page 1. It replaces all records, and a null list leaves infoDatas empty.
     */
    public void setInfoDatas(List<InfoData> datas) {
        infoDatas.clear();
        if (datas != null) {
            infoDatas.addAll(datas);
        }
    }

    public void addInfoDatas(List<InfoData> datas) {
        if (datas != null) {
            for (InfoData data : datas) {
                // Skips records already present (by equals) so the same article is not shown twice
                // across pages. Ads (type 12) are always added, even when repeated.
                if (!infoDatas.contains(data) || data.getType() == 12) {
                    infoDatas.add(data);
                }
            }
        }
    }

    /**
     * Must run after setInfoDatas or addInfoDatas. It clears mData and adds back only the header
     * marker and infoDatas, so any Footer or NoMore marker is dropped here.
     */
    public void setTopInfoDatas(List<InfoData> datas) {
        InfoData.mergeInfoData(this.infoDatas, datas);
        mData.clear();
        if(headerView != null){
            mData.add("Header");
        }
        mData.addAll(infoDatas);
    }

    public int getCount() {
        return infoDatas.size();
    }

    public void notifyAdViewCount() {
        // Sends each queued impression once, then empties the queue so the next call does not
        // count it again.
        if(adViewCountToDo != null && adViewCountToDo.size() > 0) {
            Iterator it = adViewCountToDo.iterator();
            while(it.hasNext()){
                viewCount((Integer) it.next());
            }
            adViewCountToDo.clear();
        }
    }
    /**
     * Sends the view counter, the 3D view counter and the list of view URIs for the ad at this
     * index. Indexes past the end are ignored.
     */
    private void viewCount(int position) {
        if (position < infoDatas.size()) {
            InfoData infoData = infoDatas.get(position);
            AdUtils.incCounterAsyn(infoData.getViewCounter());
            AdUtils.incCounterAsyn(infoData.getView3dCounter());

            AdUtils.excuAdCount(infoData.getVcArrUris());
        }
    }

    public void addHeader(View headerView) {
        this.headerView = headerView;
        // Puts the marker at index 0, shifting every other row down by one.
        mData.add(0,"Header");
        notifyItemInserted(0);
    }

    @Override
    public void addFooter() {
        // Adds the footer only once, however many times load-more fires.
        if(!mData.contains("Footer")){
            mData.add("Footer");
            notifyItemInserted(mData.size() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        if(mData.remove("Footer")){
            // After the removal, mData.size() equals the footer's old index only when the footer
            // was the last row. The notification relies on that.
            notifyItemRemoved(mData.size());
        }
    }

    @Override
    public void hasNoMore() {
        // Added at most once. Like Footer, it is dropped the next time setTopInfoDatas rebuilds
        // mData.
        if(!mData.contains("NoMore")){
            mData.add("NoMore");
            notifyItemInserted(mData.size() - 1);
        }
    }

}
