/*
 * ListView adapter that binds LiveArticleData items to rows showing a thumbnail, title, time,
 * comment count and live-state badge. getView reuses rows through a ViewHolder kept in the view's
 * tag and reapplies the fixed colors and icons on every bind. It loads the thumbnail through
 * ImageLoader with one shared config and picks the badge from liveState. setData only swaps the
 * list reference, so the rows redraw only after notifyDataSetChanged is called.
 */
package cn.com.fentara.android.browser.module.information;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.LiveArticleData;

import java.util.List;

/**
 * 说明:资讯直播频道列表adapter
 */
public class InformationLiveChannelAdapter extends BaseAdapter {
    private Context mContext;
    private List<LiveArticleData> mDatas;
    /**
     * One config object is shared by every row, and each bind in getView passes it to ImageLoader.
     */
    private ImageLoaderConfig configs = null;

    public InformationLiveChannelAdapter(Context context, List<LiveArticleData> datas) {
        mContext = context;
        mDatas = datas;
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(R.drawable.infor_live_listitem_img_default);
    }

    /**
     * Does not notify the list view; the old rows stay until notifyDataSetChanged runs.
     */
    public void setData(List<LiveArticleData> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        // With a null list this returns null; with a list, an out-of-range index throws from
        // List.get.
        return mDatas == null ? null : mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow positions, not items, when the data
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // No recycled row, so one is inflated without a parent and its children are looked up once
        // and cached in the holder; a recycled row brings its holder back through getTag.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.information_live_channel_listitem, null);
            holder.root = (LinearLayout) view.findViewById(R.id.information_live_cotent_layout);
            holder.title = (TextView) view.findViewById(R.id.information_live_channel_title);
            holder.timeIcon = (ImageView) view.findViewById(R.id.information_live_channel_time_icon);
            holder.time = (TextView) view.findViewById(R.id.information_live_channel_time);
            holder.commenIcon = (ImageView) view.findViewById(R.id.information_live_channel_comment_icon);
            holder.commen = (TextView) view.findViewById(R.id.information_live_channel_comment_count);
            holder.liveIcon = (ImageView) view.findViewById(R.id.information_live_channel_live_img);
            holder.liveText = (TextView) view.findViewById(R.id.information_live_channel_live_text);
            holder.img = (ImageView) view.findViewById(R.id.information_live_channel_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        LiveArticleData data = (LiveArticleData) getItem(i);
        int liveTextColorBlue = mContext.getResources().getColor(R.color.app_base_blue);
        mContext.getResources().getColor(R.color.textcolor_tag_shallow_night);
        int textColor = mContext.getResources().getColor(R.color.textcolor_tag_shallow);
        // All styling is set on every bind, so a recycled row always shows the same look whatever
        // it displayed before.
        holder.root.setBackgroundResource(R.drawable.app_listview_default_item_bg);
        holder.title.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
        holder.timeIcon.setImageResource(R.drawable.infor_live_channel_time_icon);
        holder.time.setTextColor(mContext.getResources().getColor(R.color.textcolor_tag_shallow));
        holder.commenIcon.setImageResource(R.drawable.infor_live_channel_comment_icon);
        holder.commen.setTextColor(mContext.getResources().getColor(R.color.textcolor_tag_shallow));
        // Set again before each load because the config object is shared.
        configs.setDefResId(R.drawable.infor_live_listitem_img_default);
        ImageLoader.load(data.getImageUrl(), holder.img, configs, null);
        // Only the exact string "1" means live; any other value, null included, shows the ended
        // badge in the shallow tag color.
        if ("1".equals(data.getLiveState())) {
            holder.liveIcon.setImageResource(R.drawable.infor_live_channel_living_icon);
            holder.liveText.setText("直播中");
            holder.liveText.setTextColor(liveTextColorBlue);
        } else {
            holder.liveIcon.setImageResource(R.drawable.infor_live_channel_live_end_icon);
            holder.liveText.setText("已结束");
            holder.liveText.setTextColor(textColor);
        }

        holder.title.setText(data.getTitle());
        holder.time.setText(data.getTime());
        // Appending "" turns the count into a string; passing a bare int to setText would be read
        // as a string resource id.
        holder.commen.setText(data.getCommentCount() + "");
        return view;
    }


    class ViewHolder {
        LinearLayout root;
        ImageView img;//图片
        TextView title;//标题
        ImageView timeIcon;//时间标志
        TextView time;//时间文字
        ImageView commenIcon;//评论标志
        TextView commen;//评论文字
        ImageView liveIcon;//直播状态icon
        TextView liveText;//直播状态文字
    }
}
