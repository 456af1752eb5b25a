/*
 * Turns a channel's article pages into list rows and counts ad impressions. Loaded pages collect
 * in infoDatas through setInfoDatas or addInfoDatas. setTopInfoDatas then rebuilds mData, the rows
 * actually shown, from infoDatas plus saved gold items, pinned top items and a header marker, and
 * the caller must notify the list afterwards. mData also holds the string markers "Header",
 * "Footer" and "NoMore", which map to view types 5 to 7, next to the content types 0 to 4. Ad
 * impressions are sent when a row is bound while the owning fragment is visible, and are otherwise
 * queued until notifyAdViewCount runs.
 */
package cn.com.fentara.android.browser.module.information.other;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.recommand.AdGroupView;
import cn.com.fentara.android.browser.module.recommand.AdScrollView;
import cn.com.fentara.android.browser.module.recommand.AdTitleView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OtherAdapter extends RecyclerView.Adapter<BaseViewHolder> implements
        LoadMoreAdapter {

    /**
     * Every loaded item in page order, kept apart from mData so each rebuild starts from the plain
     * list.
     */
    private List<InfoData>  infoDatas = new ArrayList<>();
    /**
     * Rows in display order, both InfoData items and String markers, in the same index space that
     * getItemViewType and onBindViewHolder read.
     */
    private List<Object>    mData     = new ArrayList<>();

    /**
     * Impression URLs from rows bound while the fragment was not visible; notifyAdViewCount sends
     * them and clears the list.
     */
    private List<String> adViewCountToDo = new ArrayList<>();

    /**
     * Marker view types sit above the content types 0 to 4 returned by getItemViewType.
     */
    private static final int TYPE_FOOT = 5;
    private static final int TYPE_HEAD = 6;
    private static final int TYPE_NO_MORE = 7;

    private OtherFragment mFragment;

    public OtherAdapter(OtherFragment fragment) {
        this.mFragment = fragment;

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Rows are inflated with no parent, so their layout params come from the layout manager that
     * OtherFragment sets up (full width, wrap height). Each content type from getItemViewType gets
     * its own holder class; for example, type 3 gets AdTitleView.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup world, int type) {

        BaseViewHolder viewHolder;
        switch (type) {
            case 0:
                viewHolder = new OtherLargeView(View.inflate(world.getContext(),
                        R.layout.information_channel_feature_item, null));
                break;
            case 1:
                //新闻
                viewHolder = new OtherSmallView(View.inflate(world.getContext(),
                        R.layout.information_other_item, null));
                break;
            case 2:
                //广告组图
                viewHolder = new AdGroupView(View.inflate(world.getContext(),
                        R.layout.ad_group_view, null));
                break;
            case 3:
                //广告banner
                viewHolder = new AdTitleView(View.inflate(world.getContext(),
                        R.layout.ad_title_view, null));
                break;
            case 4:
                //广告滚动
                viewHolder = new AdScrollView(View.inflate(world.getContext(),
                        R.layout.ad_scroll_view, null));
                break;
            case TYPE_FOOT:
                viewHolder = new BaseViewHolder.EmptyViewHolder(LayoutInflater.from(world.getContext()).inflate(R
                        .layout.app_pull_listview_footer, null));
                break;
            // Every header row wraps the single headerView passed to addHeader.
            case TYPE_HEAD:
                viewHolder = new BaseViewHolder.EmptyViewHolder(headerView);
                break;
            // The no-more row is a footer widget built in code and put in its state 3 rather than
            // inflated from a layout.
            case TYPE_NO_MORE:
                PullToRefreshListViewFooter footer = new PullToRefreshListViewFooter(world.getContext());
                footer.setState(3);
                viewHolder = new BaseViewHolder.EmptyViewHolder(footer);
                break;

            default:
                viewHolder = new OtherSmallView(View.inflate(world.getContext(),
                        R.layout.information_other_item, null));
                break;
        }
        return viewHolder;
    }

    /**
     * Binds the row, then handles impressions. For an ad (type 12) these are the view counter, the
     * 3D counter and each URL from getVcArrUris; for any item, its exposure URL. This runs
     * whenever a row is bound, and the URLs go out at once only while the fragment's user-visible
     * hint is true.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BaseViewHolder viewHolder = holder;
        viewHolder.setData(mData.get(position));

        if (mData.get(position) instanceof InfoData) {
            InfoData loc = (InfoData) mData.get(position);
            if (loc.getType() == 12) {
                if (mFragment != null && mFragment.getUserVisibleHint()) {
                    //添加广告浏览量
                    AdUtils.incCounterAsyn(loc.getViewCounter());
                    AdUtils.incCounterAsyn(loc.getView3dCounter());
                    AdUtils.excuAdCount(loc.getVcArrUris());
                }else {
                    //需要展示广告时，再添加广告浏览量
                    adViewCountToDo.add(loc.getViewCounter());
                    adViewCountToDo.add(loc.getView3dCounter());
                    adViewCountToDo.addAll(loc.getVcArrUris());
                }
            }

            // The exposure URL follows the same visibility rule; when it is sent at once the
            // method returns, as nothing follows.
            if (!TextUtils.isEmpty(loc.getExposureCountUrl())) {
                if (mFragment != null && mFragment.getUserVisibleHint()) {
                    AdUtils.incCounterAsyn(loc.getExposureCountUrl());
                    return;
                }
                adViewCountToDo.add(loc.getExposureCountUrl());
            }
        }


    }

    /**
     * Maps an item to its row type. Articles of type 5 become large rows (0) only when they have a
     * big image, and small rows (1) otherwise. Ads (type 12) map by adType: 0 to 1, 1 to 0, 2 to 2
     * (group), 4 to 3 (title), 5 to 4 (scroll), and anything else to 1. Other articles and unknown
     * objects fall back to 1, and the three markers map to 5, 6 and 7.
     */
    @Override
    public int getItemViewType(int position) {

        Object obj = mData.get(position);
        if (obj instanceof InfoData) {
            InfoData loc = (InfoData) obj;
            if (loc.getType() == 5) {
                //组图
                if (TextUtils.isEmpty(loc.getBigImg())) {
                    //新闻
                    return 1;
                } else {
                    //大图
                    return 0;
                }
            } else if (loc.getType() == 12) {
                //广告
                //adType:1为banner,2为组图多图,4标题+图标(右上角)
                switch (loc.getAdType()) {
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
                //新闻
                return 1;
            }
        } else if ("Footer".equals(obj)) {
            //加载更多
            return TYPE_FOOT;
        } else if ("Header".equals(obj)) {
            //headerView
            return TYPE_HEAD;
        } else if ("NoMore".equals(obj)) {
            //没有更多
            return TYPE_NO_MORE;
        }

        return 1;

    }

    /**
     * Replaces the loaded list, used for page 1; null leaves it empty.
     */
    public void setInfoDatas(List<InfoData> infoDatas) {
        this.infoDatas.clear();
        if (infoDatas != null) {
            this.infoDatas.addAll(infoDatas);
        }
    }

    /**
     * Appends a later page and drops items already present by equals, except ads (type 12), which
     * are always appended even if an equal one exists.
     */
    public void addInfoDatas(List<InfoData> infoDatas) {
        if (infoDatas != null) {
            for (InfoData data : infoDatas) {
                if (!this.infoDatas.contains(data) || data.getType() == 12) {
                    this.infoDatas.add(data);
                }

            }
        }
    }


    /**
     * Rebuilds mData from infoDatas, then inserts gold items, then pinned items, then the header
     * marker. This order means seq positions count only content rows, not the header. Footer and
     * NoMore markers are not kept. Nothing is notified here; OtherFragment calls
     * notifyDataSetChanged right after.
     */
    public void setTopInfoDatas(List<InfoData> infoTopDatas) {

        this.mData.clear();
        this.mData.addAll(this.infoDatas);
        //插入gold数据
        addGoldData();

        //合并置顶数据
        mergeInfoData(infoTopDatas);
        if (headerView != null)
            mData.add(0, "Header");


    }

    /**
     * Reads a JSON array stored in preferences (file "GoldData", key "twlb" plus the channel id)
     * and places each item at position seq minus 1. An item already in mData is removed first, so
     * it moves instead of appearing twice. For example, with 10 rows seq 3 goes to index 2; with 2
     * rows seq 3 gives index 2 and is appended at the end. Bad JSON is printed and no gold items
     * are added.
     */
    private void addGoldData() {
        String json = PreferencesUtils.getPreference(DalbeliaBrowser.context, "GoldData", "twlb" + mFragment
                .getChannelId(), null);
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                List<InfoData> infoData = InfoData.parseInfoData(jsonArray);
                if (infoData != null) {
                    for (int i=0;i<infoData.size();i++) {
                        int index = infoData.get(i).getSeq() - 1;
                        // Items whose index is negative or past the end are skipped; an index
                        // equal to the size appends.
                        if (index >= 0 && this.mData.size() >= index) {
                            if (this.mData.contains(infoData.get(i))) {
                                mData.remove(infoData.get(i));
                            }
                            // Math.min keeps the index in range after the removal above shrinks
                            // the list.
                            this.mData.add(Math.min(index, this.mData.size()), infoData.get(i));
                        }
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts pinned items at seq minus 1 when seq is from 1 to the current size, with no
     * duplicate check. Each insert shifts later rows, so of two items with seq 1 the later one
     * ends up first.
     */
    private void mergeInfoData(List<InfoData> mInfoTopData) {
        if (mInfoTopData != null) {
            for (int i = 0; i < mInfoTopData.size(); i++) {
                InfoData data = mInfoTopData.get(i);
                int seq = data.getSeq();
                if (seq > 0 && seq <= this.mData.size()) {
                    this.mData.add(seq - 1, data);
                }
            }
        }
    }

    /**
     * Counts loaded items only, not markers, gold or pinned rows; OtherFragment shows NoMore when
     * it is zero.
     */
    public int getCount() {
        return infoDatas.size();
    }

    /**
     * Runs when the fragment becomes visible; it sends every queued impression URL once and
     * empties the queue.
     */
    void notifyAdViewCount(){
        if (adViewCountToDo.size() > 0) {
            for (String url:adViewCountToDo) {
                AdUtils.incCounterAsyn(url);
            }
            adViewCountToDo.clear();
        }
    }

    private View headerView;

    /**
     * Keeps the view for TYPE_HEAD rows and inserts its marker at the top; setTopInfoDatas inserts
     * the marker again on each rebuild.
     */
    public void addHeader(View view) {
        headerView = view;
        this.mData.add(0, "Header");
        notifyItemInserted(0);
    }

    /**
     * Appends one Footer marker; a second call while one is shown does nothing.
     */
    @Override
    public void addFooter() {
        if (!this.mData.contains("Footer")) {
            this.mData.add("Footer");
            notifyItemInserted(this.mData.size() - 1);
        }

    }

    /**
     * Removes the Footer marker if present and reports the removal at the new size, the last slot,
     * where addFooter appended it.
     */
    @Override
    public void stopLoadMore() {
        if (this.mData.remove("Footer"))
        notifyItemRemoved(mData.size());
    }

    /**
     * Appends one NoMore marker at most.
     */
    @Override
    public void hasNoMore() {
        if (!this.mData.contains("NoMore")) {
            this.mData.add("NoMore");
            notifyItemInserted(this.mData.size()-1);
        }

    }

}
