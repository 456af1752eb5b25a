/*
 * Feeds a RecyclerView from one mixed list, mData, that holds feed entries, ad InfoData, the
 * strings "Refresh", "Footer" and "NoMore", GuessYouLike entries and the RecommendHolder class
 * object used as a marker. addDataToHead and addDataToFoot add to mRsData, and addData then
 * rebuilds mData from scratch: pinned top entries, the small-video slot, guess-you-like slots,
 * entries stored in preferences, and ads placed by seq. getItemViewType maps each object to a type
 * number and onCreateViewHolder builds the matching holder. onBindViewHolder reports each URL's
 * view event once, and fires exposure counters or queues them in adViewCountToDo until
 * notifyAdViewCount runs. The constructor registers on the event bus, so release must be called to
 * unregister.
 */
package cn.com.fentara.android.browser.module.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.GuessYouLike;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.RsDataEntity;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.information.ui.GuessYouLikeView;
import cn.com.fentara.android.browser.module.recommand.AdGroupView;
import cn.com.fentara.android.browser.module.recommand.AdScrollView;
import cn.com.fentara.android.browser.module.recommand.AdTitleView;
import cn.com.fentara.android.browser.module.recommand.AdVideoView;
import cn.com.fentara.android.browser.module.recommand.RecommandData;
import cn.com.fentara.android.browser.module.recommand.RecommandView0;
import cn.com.fentara.android.browser.module.recommand.RecommandView1;
import cn.com.fentara.android.browser.module.recommand.RecommandView2;
import cn.com.fentara.android.browser.module.recommand.RecommandView3;
import cn.com.fentara.android.browser.module.recommand.RecommandView4;
import cn.com.fentara.android.browser.module.recommand.RecommandView5;
import cn.com.fentara.android.browser.module.video.RecommendHolder;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import com.aliyun.apsara.alivclittlevideo.event.PraiseEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommandAdapter extends HomeBaseAdapter implements LoadMoreAdapter {
    /**
     * Plain feed entries in arrival order; addData rebuilds mData from this list, and rsDataToJson
     * writes only this list.
     */
    private List<RsDataEntity> mRsData = new ArrayList<>();
    /**
     * The displayed list, so its indices are adapter positions; every rebuild clears it.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Entries pinned at the head on each rebuild; set only through setTopData.
     */
    private ArrayList<RsDataEntity> mTopData;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOT = 1;
    private static final int TYPE_REFRESH = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_LARGE = 4;
    private static final int TYPE_THREE = 5;
    /**
     * Types 6 to 12 and 14 appear only as literals in the switches below, so a new constant must
     * avoid those numbers and 100.
     */
    private static final int TYPE_NO_MORE = 13;
    /**
     * URLs whose view event has already been sent; it only grows, so each URL is reported once for
     * the adapter's life.
     */
    private List<String> hasViewData = new ArrayList<>();
    private Fragment fragment;
    private PraiseEvent praiseEvent = null; //现在同时只有一个点赞事件
    /**
     * The most recently created type-14 holder, kept so setPraiseEvent can reach it.
     */
    private RecommendHolder recommendHolder = null;

    public PraiseEvent getPraiseEvent() {
        return praiseEvent;
    }

    /**
     * Stores the event and forwards it to the holder only if a type-14 holder has already been
     * created.
     */
    public void setPraiseEvent(PraiseEvent event) {
        praiseEvent = event;
        if (recommendHolder != null) {
            recommendHolder.setPraiseEvent(praiseEvent);
        }
    }

    /**
     * The bus keeps this adapter registered until release is called.
     */
    public HomeRecommandAdapter(Fragment fragment) {
        this.fragment = fragment;
        BusProvider.getEventBusInstance().register(this);
    }

    public void release() {
        BusProvider.getEventBusInstance().unregister(this);
    }

    /**
     * Asks the helper to load guess-you-like data, then marks each row holding a GuessYouLike
     * entry as changed so it binds again.
     */
    public void onEvent(CityEvent cityEvent) {
        mLikeViewHelper.loadData();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof GuessYouLike.DataEntity) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Each type from getItemViewType gets its own holder; 100 and any other unknown type get an
     * empty View, so such rows take no space.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case TYPE_NORMAL:
                baseViewHolder = new RecommandView0(View.inflate(parent.getContext(), R.layout.recommand_view_0, null), this);
                break;
            case TYPE_FOOT:
                baseViewHolder = new BaseViewHolder.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.app_pull_listview_footer, null));
                break;
            case TYPE_REFRESH:
                baseViewHolder = new RefreshViewHolder(View.inflate(parent.getContext(), R.layout.recommand_refresh_view, null));
                break;
            case TYPE_VIDEO:
                baseViewHolder = new RecommandView3(View.inflate(parent.getContext(), R.layout.recommand_view_3, null), this);
                break;
            case TYPE_LARGE:
                baseViewHolder = new RecommandView2(View.inflate(parent.getContext(), R.layout.recommand_view_2, null), this);
                break;
            case TYPE_THREE:
                baseViewHolder = new RecommandView1(View.inflate(parent.getContext(), R.layout.recommand_view_1, null), this);
                break;
            case 6:
                baseViewHolder = new RecommandView5(View.inflate(parent.getContext(), R.layout.recommand_view_5, null));
                break;
            case 7:
                baseViewHolder = new RecommandView4(View.inflate(parent.getContext(), R.layout.information_channel_feature_item, null));
                break;
            case 8:
                baseViewHolder = new AdGroupView(View.inflate(parent.getContext(), R.layout.ad_group_view, null));
                break;
            case 9:
                baseViewHolder = new AdVideoView.AdVideoViewHolder(new AdVideoView(parent.getContext()));
                break;
            case 10:
                baseViewHolder = new AdTitleView(View.inflate(parent.getContext(), R.layout.ad_title_view, null));
                break;
            case 11:
                baseViewHolder = new AdScrollView(View.inflate(parent.getContext(), R.layout.ad_scroll_view, null));
                break;
            case 12:
                baseViewHolder = new GuessYouLikeView(View.inflate(parent.getContext(), R.layout.information_guess_you_like, null));
                break;
            case TYPE_NO_MORE:
                PullToRefreshListViewFooter footer = new PullToRefreshListViewFooter(parent.getContext());
                footer.setState(3);
                baseViewHolder = new BaseViewHolder.EmptyViewHolder(footer);
                break;
            case 14:
                // Creating another type-14 holder replaces the reference that setPraiseEvent uses.
                recommendHolder = new RecommendHolder(View.inflate(parent.getContext(), R.layout.small_video_recommend, null), 12574, 12573);
                baseViewHolder = recommendHolder;
                break;

            default:
                baseViewHolder = new BaseViewHolder.EmptyViewHolder(new View(parent.getContext()));
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        holder.setData(mData.get(position));
        Object object = mData.get(position);
        boolean isInfo = object instanceof InfoData;
        boolean isEntity = object instanceof RsDataEntity;
        if (isEntity) {
            // The check uses the URL, so two entries with the same URL are reported once; a null
            // URL is stored and also counts once.
            if (!hasViewData.contains(((RsDataEntity) object).getUrl())) {
                Mofang.onExtEvent(holder.itemView.getContext(), 8586, "event", ((RsDataEntity) object).getUrl(), 0, null, null, "uid=" + Env.deviceId);
                hasViewData.add(((RsDataEntity) object).getUrl());
            }
        }
        if (isInfo) {
            // While the fragment's visible hint is false, counters are queued instead of sent, and
            // notifyAdViewCount must run later to send them.
            if (fragment.getUserVisibleHint()) {
                AdUtils.incCounterAsyn(((InfoData) object).getViewCounter());
                AdUtils.incCounterAsyn(((InfoData) object).getView3dCounter());
                AdUtils.excuAdCount(((InfoData) object).getVcArrUris());
            } else {
                adViewCountToDo.add(((InfoData) object).getViewCounter());
                adViewCountToDo.add(((InfoData) object).getView3dCounter());
                adViewCountToDo.addAll(((InfoData) object).getVcArrUris());
            }
        }
        if (isEntity) {
            // Entries with an empty or null exposure URL are skipped entirely.
            if (!TextUtils.isEmpty(((RsDataEntity) object).getExposureCountUrl())) {
                if (fragment.getUserVisibleHint()) {
                    AdUtils.incCounterAsyn(((RsDataEntity) object).getExposureCountUrl());
                } else {
                    adViewCountToDo.add(((RsDataEntity) object).getExposureCountUrl());
                }
            }
        }
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 100;
        Object object = mData.get(position);
        if (object instanceof RsDataEntity) {
            String temp = ((RsDataEntity) object).getGuide_type();
            if ("s".equals(temp))
                type = TYPE_NORMAL;
            else if ("t".equals(temp))
                type = TYPE_THREE;
            else if ("b".equals(temp))
                type = TYPE_LARGE;
            else if ("v".equals(temp))
                type = TYPE_VIDEO;
        } else if (object instanceof InfoData) {
            switch (((InfoData) object).getAdType()) {
                case 0:
                    type = 6;
                    break;
                case 1:
                    type = 7;
                    break;
                case 2:
                    type = 8;
                    break;
                case 3:
                    type = 9;
                    break;
                case 4:
                    type = 10;
                    break;
                case 5:
                    type = 11;
                    break;
            }
        } else if ("Refresh".equals(object)) {
            type = TYPE_REFRESH;
        } else if ("Footer".equals(object)) {
            type = TYPE_FOOT;
        } else if ("NoMore".equals(object)) {
            type = TYPE_NO_MORE;
        } else if (object instanceof GuessYouLike.DataEntity) {
            type = 12;
        } else if (object == RecommendHolder.class) {
            type = 14;
        }
        return type;
    }

    /**
     * Prepends the new entries, rebuilds, and puts "Refresh" right after the last new entry. For
     * example, with 3 new entries and nothing inserted before them, the last one sits at index 2,
     * so mRefreshIndex is 3. If the list is null or empty, the rebuild runs alone and leaves
     * mRefreshIndex unchanged, with no "Refresh" marker because the rebuild dropped it.
     */
    public void addDataToHead(List<RsDataEntity> list) {
        if (list != null && list.size() > 0) {
            RsDataEntity tempEntity = list.get(list.size() - 1);
            mRsData.addAll(0, list);
            addData(true);
            // Uses indexOf rather than list.size(), because top entries, slots and ads inserted
            // during the rebuild can sit before the new entries.
            mRefreshIndex = mData.indexOf(tempEntity) + 1;
            mData.add(mRefreshIndex, "Refresh");
            notifyDataSetChanged();
        } else {
            addData(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends and rebuilds. Because the rebuild drops "Refresh", it is put back at the stored
     * index; a value of 0 means no head load has set it. A null or empty list changes nothing.
     */
    public void addDataToFoot(List<RsDataEntity> list) {
        if (list != null && list.size() > 0) {
            mRsData.addAll(list);
            addData(false);
            if (mRefreshIndex != 0) {
                mData.add(mRefreshIndex, "Refresh");
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Each insert below shifts every later position, so order matters: top entries first, then the
     * fixed slots at 4, 7, 13 and 23 counted after earlier inserts, then stored entries, then ads.
     * For example, with 10 feed entries and the small video on, the size is 11, so the class
     * marker goes to 4; a guess entry goes to 7; at size 12 the slot at 13 is skipped.
     */
    private void addData(boolean isHead) {
        // Clearing also drops any "Footer", "NoMore" and "Refresh" markers; only callers put
        // markers back.
        mData.clear();
        mData.addAll(mRsData);
        if (mTopData != null) {
            for (int i = 0; i < mTopData.size(); i++) {
                // Entries with a null id are skipped, but each kept entry still goes to its own
                // index i in mTopData, not to a count of entries added.
                if (mTopData.get(i).getId() != null) {
                    mData.add(i, mTopData.get(i));
                }
            }
        }

        // Needs more than 4 items and the Env flag equal to 1.
        if (mData.size() > 4 && Env.isShowSmallVideo == 1)
            mData.add(4, RecommendHolder.class);

        if (mData.size() > 7) {
            // The first argument selects the slot; a null result leaves the slot out.
            GuessYouLike.DataEntity guessYouLike = mLikeViewHelper.getData(0, isHead);
            if (guessYouLike != null) mData.add(7, guessYouLike);
        }
        if (mData.size() > 13) {
            GuessYouLike.DataEntity guessYouLike = mLikeViewHelper.getData(1, isHead);
            if (guessYouLike != null) mData.add(13, guessYouLike);
        }
        if (mData.size() > 23) {
            GuessYouLike.DataEntity guessYouLike = mLikeViewHelper.getData(2, isHead);
            if (guessYouLike != null) mData.add(23, guessYouLike);
        }
        addGoldData();
        // Ads are placed in list order at seq - 1 when seq is at most the current size, so an
        // earlier ad shifts the ones after it. For example, seq 5 in a 30-item list lands at index
        // 4.
        if (mAdData != null) {
            for (InfoData infoData :
                    mAdData) {
                int index = infoData.getSeq();
                if (index <= mData.size()) {
                    mData.add(index - 1, infoData);
                }
            }
        }
    }

    //加入精选内容
    private void addGoldData() {
        // Reads a JSON list from preferences. A missing value gives null, Gson returns null for
        // it, and nothing is added.
        String json = PreferencesUtils.getPreference(DalbeliaBrowser.context, "GoldData", "twlb1", null);
        List<RsDataEntity> list = new Gson().fromJson(json, new TypeToken<List<RsDataEntity>>() {
        }.getType());
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                RsDataEntity rsData = list.get(i);
                // Position is seq - 1. An equal entry already in mData is removed first so the
                // entry appears once, and Math.min caps the index at the end. For example, seq 3
                // in a 20-item list inserts at index 2.
                int j = rsData.getSeq() - 1;
                if (mData.size() >= j) {
                    if (mData.contains(rsData)) {
                        mData.remove(rsData);
                    }
                    mData.add(Math.min(j, mData.size()), rsData);
                }
            }
        }
    }

    @Override
    public void addFooter() {
        // Added at most once, always at the end.
        if (!mData.contains("Footer")) {
            mData.add("Footer");
            notifyItemInserted(mData.size() - 1);
        }
    }

    @Override

    public void stopLoadMore() {
        // remove returns true only if the marker was present; after removal, a marker that was
        // last has its old index equal to the new size.
        if (mData.remove("Footer")) {
            notifyItemRemoved(mData.size());
        }
    }

    @Override
    public void hasNoMore() {
        // Added at most once, at the end.
        if (!mData.contains("NoMore")) {
            mData.add("NoMore");
            notifyItemInserted(mData.size() - 1);
        }
    }

    /**
     * Matches by equals against the list passed to setTopData.
     */
    public boolean isTopData(Object object) {
        if (object instanceof RsDataEntity && mTopData != null && mTopData.contains(object))
            return true;
        else return false;
    }


    /**
     * Position of the "Refresh" marker; 0 until a non-empty head load, and kept across rebuilds.
     */
    private int mRefreshIndex;

    public int getRefreshIndex() {
        return mRefreshIndex;
    }

    /**
     * The index is read before removal so the right row is notified. Removal also goes through
     * mRsData so a later rebuild does not bring the entry back; in each list the first equal entry
     * is removed.
     */
    public void removeData(Object object) {
        int delIndex = mData.indexOf(object);
        if (mData.remove(object)) {
            mRsData.remove(object);
            notifyItemRemoved(delIndex);
        }
    }

    /**
     * Serialises only the feed entries, not top entries, ads, slots or markers.
     */
    public String rsDataToJson() {
        if (mRsData != null) {
            // With more than 20 entries, subList(0, 20) writes the first 20. With 20 or fewer, all
            // are written.
            if (mRsData.size() > 20)
                return new Gson().toJson(mRsData.subList(0, 20));
            else
                return new Gson().toJson(mRsData);
        } else {
            return null;
        }
    }

    /**
     * Takes effect at the next rebuild; nothing is notified here.
     */
    public void setTopData(ArrayList<RsDataEntity> topData) {
        this.mTopData = topData;
    }

    /**
     * Supplies guess-you-like entries for each slot; onEvent reloads it.
     */
    private GuessYouLikeView.Helper mLikeViewHelper = new GuessYouLikeView.Helper();

    /**
     * Ads are parsed once when the adapter is built, so their set and seq positions stay fixed for
     * its life.
     */
    private List<InfoData> mAdData = InfoData.parseHomeInfoData();
    /**
     * Counter URLs waiting for the fragment to become visible.
     */
    private List<String> adViewCountToDo = new ArrayList<>();

    /**
     * A tappable row with no data; a tap sends an analytics event and asks the enclosing layout to
     * start a refresh.
     */
    public static class RefreshViewHolder extends BaseViewHolder {

        public RefreshViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshList();
                    Mofang.onExtEvent(v.getContext(), 8585, "event", null, 0, null, null, null);
                }
            });
        }

        /**
         * Walks the whole parent chain, so every HomeScrollChange ancestor is told, not only the
         * nearest one.
         */
        public void refreshList() {
            ViewParent parent = itemView.getParent();
            while (parent != null) {
                if (parent instanceof HomeScrollChange) {
                    ((HomeScrollChange) parent).onScrollToTop();
                }
                parent = parent.getParent();
            }
        }

        @Override
        public void setData(Object object) {

        }
    }

    /**
     * Sends every queued counter, then empties the queue so nothing is sent twice.
     */
    void notifyAdViewCount() {
        for (String url :
                adViewCountToDo) {
            AdUtils.incCounterAsyn(url);
        }
        adViewCountToDo.clear();
    }
}
