/*
 * Feeds a RecyclerView of video entries from one display list, mObject, which mixes DataEntity
 * items with the marker strings "Header", "Footer" and "NoMore". getItemViewType gives each marker
 * its own view type and every other entry the default item type. mData keeps only the fetched
 * entries, so the fragment can count and edit them. The fragment fills the adapter with setData or
 * addData, may splice in stored entries with addGoldData, and adds or removes the header, while
 * the load-more calls append the trailing markers. VideoViewHoldler binds each entry, shows
 * recommendation strips at fixed rows, reports exposure and routes clicks by media type.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.InformationVedioActivity;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class VideoMainAdapter extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {

    private LayoutInflater inflater;
    /**
     * Fetched entries only, in load order; getDataCount and getItem index this list, not mObject,
     * so header and marker rows never shift their indexes.
     */
    private List<VideoMainData.DataEntity> mData = new ArrayList<>();
    /**
     * Rows as displayed, DataEntity objects plus marker strings; getItemCount and onBindViewHolder
     * read it, so an entry's index here is its adapter position.
     */
    private List<Object> mObject = new ArrayList<>();
    /**
     * Recommendation strips that the holder shows on data row 3 (expert) and data row 1
     * (original); an empty list hides that strip.
     */
    private List<VideoMainData.RecommendEntity> mExpert = new ArrayList<>();
    private List<VideoMainData.RecommendEntity> mOriginal = new ArrayList<>();

    /**
     * URLs already reported to Mofang, so each entry's view event is sent at most once for the
     * life of this adapter, even when the row is rebound.
     */
    private List<String> hasViewData = new ArrayList<>();

    private View header;
    /**
     * Single holder that wraps the header view; it is created on the first header request and
     * returned again for every later one.
     */
    private BaseViewHolder holder;
    /**
     * When true the kind is shown in the clickable name_big tag; when false it goes in the plain
     * name label instead.
     */
    private boolean showBigTag = false;

    public void setShowBigTag(boolean showBigTag) {
        this.showBigTag = showBigTag;
    }

    public VideoMainAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getItemViewType(int position) {
        // Markers are compared with equals, so a DataEntity never matches one; the default type 0
        // from super marks a data row.
        Object object = mObject.get(position);
        if ("Footer".equals(object)) {
            return 1;
        } else if ("Header".equals(object)) {
            return 2;
        } else if ("NoMore".equals(object)) {
            return 3;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_pull_listview_footer, null);
                return new BaseViewHolder.EmptyViewHolder(v);
            case 2:
                // The header view is wrapped once and the same holder is returned, because one
                // View can be attached to only one parent.
                if (holder == null) {
                    holder = new BaseViewHolder.EmptyViewHolder(header);
                }
                return holder;
            case 3:
                // The no-more row reuses the footer widget, fixed in its state 3.
                PullToRefreshListViewFooter endView = new PullToRefreshListViewFooter(parent.getContext());
                endView.setState(3);
                return new BaseViewHolder.EmptyViewHolder(endView);
        }
        // Every type not matched above, that is 0, builds a video item.
        View view = inflater.inflate(R.layout.information_video_main_item, null);
        return new VideoViewHoldler(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each holder receives the raw mObject entry; marker rows get an EmptyViewHolder.
        holder.setData(mObject.get(position));
    }

    @Override
    public int getItemCount() {
        return mObject.size();
    }

    public int getDataCount() {
        return mData.size();
    }

    public VideoMainData.DataEntity getItem(int position) {
        return mData.get(position);
    }

    /**
     * Stores the view for onCreateViewHolder; the marker is inserted at row 0 only the first time,
     * and later calls just refresh row 0.
     */
    public void addHeaderView(View view) {
        this.header = view;
        if (!mObject.contains("Header")) {
            mObject.add(0, "Header");
            notifyItemInserted(0);
        } else {
            notifyItemChanged(0);
        }
    }

    public void removeHeaderView() {
        // The header marker is only ever inserted at index 0, so its removal is reported as row 0.
        boolean remove = mObject.remove("Header");
        if (remove)
            notifyItemRemoved(0);
    }

    public boolean hasHeaderView() {
        return mObject.contains("Header");
    }

    /**
     * A null list leaves everything unchanged. Otherwise both lists are replaced, and because
     * mObject is cleared, any header, footer or no-more marker is dropped and has to be re-added
     * by the caller. No change is notified here.
     */
    public void setData(List<VideoMainData.DataEntity> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            mObject.clear();
            mObject.addAll(data);
        }
    }

    /**
     * Appends only entries that are not already in mData, compared by equals through
     * List.contains, keeping both lists in step. No change is notified here.
     */
    public void addData(List<VideoMainData.DataEntity> data) {
        if (data != null) {
            for (VideoMainData.DataEntity datum : data) {
                if (!mData.contains(datum)) {
                    mData.add(datum);
                    mObject.add(datum);
                }
            }
        }
    }

    /**
     * Reads a JSON list of entries stored in preferences under "GoldData"/"twlb13" and inserts
     * each at its seq position in the display list. A missing preference parses to null, and then
     * nothing is added.
     */
    public void addGoldData() {
        String json = PreferencesUtils.getPreference(DalbeliaBrowser.context, "GoldData", "twlb13", null);
        List<VideoMainData.DataEntity> list = new Gson().fromJson(json, new TypeToken<List<VideoMainData.DataEntity>>() {
        }.getType());
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                VideoMainData.DataEntity data1 = list.get(i);
                // seq counts the header row. Seq 3 goes to index 3 when a header is present, and
                // to index 2 when there is none.
                int seq = hasHeaderView() ? data1.getSeq() : data1.getSeq() - 1;
                // Only indexes from 0 to size are valid for add(index), so entries aimed further
                // down are skipped.
                if (mObject.size() >= seq) {
                    // An entry already shown is removed first, so calling this again after each
                    // page moves the entry instead of duplicating it.
                    if (mObject.contains(data1)) {
                        mObject.remove(data1);
                    }
                    mObject.add(seq, data1);
                }
            }
        }
    }

    /**
     * A null list keeps the previous recommendations; clearRecommend is the way to hide them.
     */
    public void setOriginal(List<VideoMainData.RecommendEntity> data) {
        if (data != null) {
            mOriginal.clear();
            mOriginal.addAll(data);
        }
    }

    public void clearRecommend() {
        mOriginal.clear();
        mExpert.clear();
    }

    public void setExpert(List<VideoMainData.RecommendEntity> data) {
        if (data != null) {
            mExpert.clear();
            mExpert.addAll(data);
        }
    }

    @Override
    public void addFooter() {
        // At most one footer marker, always appended as the last row.
        if (!mObject.contains("Footer")) {
            mObject.add("Footer");
            notifyItemInserted(mObject.size() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        // After the last element is removed, size equals its former index. For example, 21 rows
        // with the footer at 20 leave a size of 20, so row 20 is notified.
        boolean remove = mObject.remove("Footer");
        if (remove)
            notifyItemRemoved(mObject.size());
    }

    @Override
    public void hasNoMore() {
        // Same single-marker rule as addFooter, applied to the no-more row.
        if (!mObject.contains("NoMore")) {
            mObject.add("NoMore");
            notifyItemInserted(mObject.size() - 1);
        }
    }

    /**
     * Binds one DataEntity into the item layout and opens the matching player when the item is
     * clicked.
     */
    public class VideoViewHoldler extends BaseViewHolder implements View.OnClickListener {

        ImageView image;
        TextView title;
        TextView count;
        TextView time;
        TextView name;
        TextView tag;
        TextView date;

        public VideoViewHoldler(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.image);
            title = (TextView) v.findViewById(R.id.title);
            count = (TextView) v.findViewById(R.id.count);
            time = (TextView) v.findViewById(R.id.time);
            name = (TextView) v.findViewById(R.id.name);
            tag = (TextView) v.findViewById(R.id.name_big);
            date = (TextView) v.findViewById(R.id.date_tv);
            // The whole item is the click target; onClick reads the entity back from the view tag
            // set in setData.
            v.setOnClickListener(this);
        }

        @Override
        public void setData(Object data) {
            // Only data rows get this holder, so the entry is always a DataEntity.
            VideoMainData.DataEntity entity = (VideoMainData.DataEntity) data;
            ImageLoader.load(entity.getCover(), image, R.drawable.home_ad_img_default, R.drawable.home_ad_img_default, null);
            title.setText(entity.getTitle());
            // Counts above 9999 are shown in units of 万 with one decimal. 12345 gives
            // round(12.345) = 12, then 1.2, shown as "1.2万"; 9999 is shown as "9999".
            if (entity.getViewCount() > 9999) {
                double c = Math.round(entity.getViewCount() / 1000.0) / 10.0;
                count.setText(c + "万");
            } else {
                count.setText(entity.getViewCount() + "");
            }
            time.setText(entity.getDurationSimple());
            String time = TimeUtils.getExpertArticleTime(entity.getMtime());
            // An empty formatted time leaves the date text as it was.
            if (!TextUtils.isEmpty(time)) {
                date.setText(time);
            }
            final String kind = entity.getKind();
            // Plain mode hides the tag. The name label shows the kind only when the kind is
            // non-empty and IsYuanChuang is 1 (styled with a background) or 2 (grey text, no
            // background).
            if (!showBigTag) {
                tag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(kind)) {
                    if (entity.getIsYuanChuang() == 1) {
                        // 原创
                        name.setText(kind);
                        name.setVisibility(View.VISIBLE);
                        name.setTextColor(0xFFFF8001);
                        name.setBackgroundResource(R.drawable.information_video_kind_bg);
                    } else if (entity.getIsYuanChuang() == 2) {
                        name.setText(kind);
                        name.setVisibility(View.VISIBLE);
                        name.setTextColor(0xFF9FA0A0);
                        name.setBackground(null);
                    } else {
                        name.setVisibility(View.GONE);
                    }
                } else {
                    name.setVisibility(View.GONE);
                }
            } else {
                // Tag mode hides the name label. Tapping the tag opens VideoListActivity for this
                // kind, using a kindId list URL with page size 20; for original kinds the text
                // goes through StringUtils.setStringCount(kind, 5) first.
                name.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(kind)) {
                    final String kindId = String.valueOf(entity.getKindId());
                    tag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), VideoListActivity.class);
                            intent.putExtra("url", UrlBuilder.url(Urls.RECOMMEND_VIDEO_LIST_URL).param("kindId", kindId).param("pageSize", 20).param("viewCount", true).build());
                            intent.putExtra("name", kind);
                            intent.putExtra("type", 1);
                            v.getContext().startActivity(intent);
                        }
                    });
                    if (entity.getIsYuanChuang() == 1) {
                        // 原创
                        String s = StringUtils.setStringCount(kind, 5);
                        tag.setText(s);
                        tag.setVisibility(View.VISIBLE);
                        tag.setTextColor(0xFFFF8001);
                        tag.setBackgroundResource(R.drawable.information_video_kind_bg);
                    } else if (entity.getIsYuanChuang() == 2) {
                        tag.setText(kind);
                        tag.setVisibility(View.VISIBLE);
                        tag.setTextColor(0xFF9FA0A0);
                        tag.setBackground(null);
                    } else {
                        tag.setVisibility(View.GONE);
                    }
                } else {
                    tag.setVisibility(View.GONE);
                }
            }
            // The recommend strip is looked up on every bind, and the position excludes the header
            // row: with a header, adapter position 2 is data row 1.
            RecommendView recommendView = (RecommendView) itemView.findViewById(R.id.recommend);
            int position = getAdapterPosition() - (hasHeaderView() ? 1 : 0);
            // Because rows are recycled, every other row explicitly hides the strip, so it appears
            // only on the row chosen here.
            if (mOriginal.size() > 0 && position == 1) {
                recommendView.setRecommendData(mOriginal);
                recommendView.setVisibility(View.VISIBLE);
                recommendView.setTitle("原创推荐");
            } else if (mExpert.size() > 0 && position == 3) {
                recommendView.setRecommendData(mExpert);
                recommendView.setVisibility(View.VISIBLE);
                recommendView.setTitle("达人推荐");
            } else {
                recommendView.setVisibility(View.GONE);
            }
            // Read back in onClick to know which entry was tapped.
            itemView.setTag(data);

            // The exposure counter is hit on every bind, including rebinding after scrolling,
            // unlike the once-per-URL event below.
            AdUtils.incCounterAsyn(entity.getExposureCountUrl());

            if (!hasViewData.contains(entity.getUrl())) {
                Mofang.onExtEvent(itemView.getContext(), 12357, "event", entity.getUrl(), 0, null, null, "uid=" + Env.deviceId);
                hasViewData.add(entity.getUrl());
            }
        }

        @Override
        public void onClick(View v) {
            VideoMainData.DataEntity data = (VideoMainData.DataEntity) v.getTag();
            int mediaType = data.getMediaType();
            int type = data.getType();
            Bundle bundle = new Bundle();
            // mediaType 0 opens InformationVedioActivity by id. mediaType 1 opens
            // ExpertVideoActivity when type is 22, otherwise LocationVideoActivity with mediaId
            // also passed as mediaUrl. mediaType 2 opens YoukuVideoActivity with mediaId as vid.
            // Any other value opens nothing, and the view's context must be an Activity for the
            // casts.
            switch (mediaType) {
                case 0:
                    bundle.putString("id", data.getId() + "");
                    IntentUtils.startActivity((Activity) v.getContext(), InformationVedioActivity.class, bundle);
                    break;
                case 1:
                    if (type == 22) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", data.getId() + "");
                        IntentUtils.startActivity((Activity) v.getContext(), ExpertVideoActivity.class, bundle1);
                    } else {
                        bundle.putString("vid", data.getId() + "");
                        bundle.putString("mediaId", data.getMediaId());
                        bundle.putString("mediaUrl", data.getMediaId());
                        bundle.putString("cover", data.getCover());
                        IntentUtils.startActivity((Activity) v.getContext(), LocationVideoActivity.class, bundle);
                    }
                    break;
                case 2:
                    bundle.putString("vid", data.getMediaId());
                    bundle.putString("xId", data.getId() + "");
                    bundle.putString("cover", data.getCover());
                    IntentUtils.startActivity((Activity) v.getContext(), YoukuVideoActivity.class, bundle);
                    break;
            }

            // The click counter is sent for every click, including clicks whose mediaType opened
            // no screen.
            AdUtils.incCounterAsyn(data.getClickCountUrl());
        }
    }
}
