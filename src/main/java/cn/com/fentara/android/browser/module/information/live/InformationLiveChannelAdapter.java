/*
 * Shows the live channel as a RecyclerView list whose backing list mixes live items with the
 * string markers "Footer" and "NoMore". getItemViewType maps those markers to a loading footer and
 * a no-more footer, and everything else to the live row. onBindViewHolder hands each element to
 * its holder's setData. The owning fragment replaces all items through setData, while the
 * LoadMoreAdapter methods append or drop the markers with item-level notifications. Tapping a live
 * row opens a screen chosen by the item's zbType.
 */
package cn.com.fentara.android.browser.module.information.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.video.SmallVideoActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import java.util.ArrayList;
import java.util.List;

public class InformationLiveChannelAdapter extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {

    private Context mContext;
    /**
     * Holds both DataEntity objects and marker strings, hence the Object element type.
     */
    private List<Object> mDatas = new ArrayList<Object>();

    public InformationLiveChannelAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * show up only after the next call. Clearing first also drops any "Footer" or "NoMore" marker.
     */
    public void setData(List<LiveData.DataEntity> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Markers are matched with equals against the element, so a DataEntity never matches.
        // Every other element gets the default type 0 from RecyclerView.Adapter.
        if ("Footer".equals(mDatas.get(position))) {
            return 1;
        }
        if ("NoMore".equals(mDatas.get(position))) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_pull_listview_footer, null);
            return new BaseViewHolder.EmptyViewHolder(view);
        } else if (viewType == 2) {
            PullToRefreshListViewFooter footer = new PullToRefreshListViewFooter(parent.getContext());
            // state 3: no more data
            footer.setState(3);
            return new BaseViewHolder.EmptyViewHolder(footer);
        }
        // Rows are inflated with the adapter's context, and the click handler casts the row's
        // context to Activity. That context must therefore be an Activity, which the fragment
        // supplies.
        return new LiveViewHolder(View.inflate(mContext, R.layout.information_live_channel_listitem, null));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void addFooter() {
        // The contains check keeps a single footer even if load-more fires repeatedly.
        if (!mDatas.contains("Footer")) {
            mDatas.add("Footer");
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        // remove(Object) drops the first "Footer". Its old index is taken as the new size, which
        // holds when the footer was the last element.
        if (mDatas.remove("Footer")) {
            notifyItemRemoved(mDatas.size());
        }
    }

    @Override
    public void hasNoMore() {
        if (!mDatas.contains("NoMore")) {
            mDatas.add("NoMore");
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    class LiveViewHolder extends BaseViewHolder implements View.OnClickListener {
        LinearLayout root;
        TextView title;
        ImageView timeIcon;
        TextView time;
        ImageView commenIcon;
        TextView commen;
        ImageView liveIcon;
        TextView liveText;
        ImageView img;
        /**
         * One loader config per holder, carrying the default drawable for the banner image.
         */
        private ImageLoaderConfig configs = null;

        public LiveViewHolder(View view) {
            super(view);
            root = (LinearLayout) view.findViewById(R.id.information_live_cotent_layout);
            title = (TextView) view.findViewById(R.id.information_live_channel_title);
            timeIcon = (ImageView) view.findViewById(R.id.information_live_channel_time_icon);
            time = (TextView) view.findViewById(R.id.information_live_channel_time);
            commenIcon = (ImageView) view.findViewById(R.id.information_live_channel_comment_icon);
            commen = (TextView) view.findViewById(R.id.information_live_channel_comment_count);
            liveIcon = (ImageView) view.findViewById(R.id.information_live_channel_live_img);
            liveText = (TextView) view.findViewById(R.id.information_live_channel_live_text);
            img = (ImageView) view.findViewById(R.id.information_live_channel_img);
            view.setOnClickListener(this);
            configs = new ImageLoaderConfig.Builder().build();
            configs.setDefResId(R.drawable.infor_live_listitem_img_default);
        }

        @Override
        public void onClick(View v) {
            // The tag is the item stored by setData. zbType "1" opens the article screen with id,
            // article URL and banner; "0" opens the post for zbId; "2" opens a full-screen web
            // page at zbUrl with the share-button flag set; "3" opens the small-video screen with
            // no extras. Any other value does nothing.
            LiveData.DataEntity data = (LiveData.DataEntity) v.getTag();
            Bundle bundle = new Bundle();
            if ("1".equals(data.getZbType())) {
                bundle.putString("id", data.getZbId());
                bundle.putString("articleUrl", data.getZbUrl());
                bundle.putString("banner", data.getBanner());
                IntentUtils.startActivity((Activity) v.getContext(), InformationLiveArticleActivity.class, bundle);
            } else if ("0".equals(data.getZbType())) {
                BbsUITools.startPostActivity((Activity) v.getContext(), data.getZbId());
            } else if ("2".equals(data.getZbType())) {
                Intent intent = new Intent((Activity) v.getContext(), PullScreenWebViewActivity.class);
                bundle.putString("url", data.getZbUrl());
                bundle.putInt("hiddenShareBtn", 1);
                intent.putExtras(bundle);
                ((Activity) v.getContext()).startActivity(intent);
            } else if ("3".equals(data.getZbType())) {
                Intent intent = new Intent((Activity) v.getContext(), SmallVideoActivity.class);
                ((Activity) v.getContext()).startActivity(intent);
            }
        }

        @Override
        public void setData(Object data) {
            LiveData.DataEntity dataEntity = (LiveData.DataEntity) data;
            int d = mContext.getResources().getColor(R.color.app_base_blue);
            mContext.getResources().getColor(R.color.textcolor_tag_shallow_night);
            int s = mContext.getResources().getColor(R.color.textcolor_tag_shallow);

            // Every visual property is reset on each bind because holders are recycled between
            // items.
            root.setBackgroundResource(R.drawable.app_listview_default_item_bg);
            title.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
            timeIcon.setImageResource(R.drawable.infor_live_channel_time_icon);
            time.setTextColor(mContext.getResources().getColor(R.color.textcolor_tag_shallow));
            commenIcon.setImageResource(R.drawable.infor_live_channel_comment_icon);
            commen.setTextColor(mContext.getResources().getColor(R.color.textcolor_tag_shallow));

            configs.setDefResId(R.drawable.infor_live_listitem_img_default);
            ImageLoader.load(dataEntity.getBanner(), img, configs, null);
            // zbState "1" shows the live icon with the live label in blue. Any other value,
            // including null, shows the ended icon and label in the shallow tag color.
            if ("1".equals(dataEntity.getZbState())) {
                liveIcon.setImageResource(R.drawable.infor_live_channel_living_icon);
                liveText.setText("直播中");
                liveText.setTextColor(d);
            } else {
                liveIcon.setImageResource(R.drawable.infor_live_channel_live_end_icon);
                liveText.setText("已结束");
                liveText.setTextColor(s);
            }

            title.setText(dataEntity.getTitile());
            time.setText(dataEntity.getZbTime());
            // The count is turned into a string first, because TextView.setText(int) would treat
            // it as a string resource id.
            commen.setText(dataEntity.getCount() + "");

            // Stored on the row view for onClick to read back.
            itemView.setTag(dataEntity);
        }
    }
}
