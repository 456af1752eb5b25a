/*
 * Shows live articles as list rows with a banner, title, live-or-ended badge, time and comment
 * count. The owner passes the list with setData and the network state with setWifi. getView then
 * builds or recycles a row through a ViewHolder, colors it for the current night-mode flag, and
 * binds the item at that position. Banners load through the base adapter's displayImage or fall
 * back to a local placeholder.
 */
package cn.com.fentara.android.browser.module.information.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.LiveArticleData;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.List;

public class InformationLiveAdapter extends BaseDataAdapter<LiveArticleData> {

    private Context context;
    private List<LiveArticleData> datas;
    /**
     * Defaults to false until setWifi is called, so with the saving mode on, banners stay as
     * placeholders until the owner reports Wi-Fi.
     */
    private boolean isWifi;
    /**
     * Resolved once in the constructor and reused for the badge text on every row.
     */
    private int livingTextColor, endLiveTextColorNight, endLiveTextColor;

    private int imgHeight;

    public InformationLiveAdapter(Context context) {
        super(context);
        this.context = context;
        initConfig(ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_BIG_2);
        livingTextColor = context.getResources().getColor(R.color.app_base_blue);
        endLiveTextColorNight = context.getResources().getColor(R.color.textcolor_tag_shallow_night);
        endLiveTextColor = context.getResources().getColor(R.color.textcolor_tag_shallow);
        // Half the screen width less 20dp of margin, multiplying before dividing in integer math.
        // At 1080px wide and a density of 3, (1080 - 60) * 300 / 600 = 510px.
        imgHeight = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 20)) * 300 / 600;
    }

    /**
     * Repeats the constructor's initConfig call with the same default image; row colors change
     * only when the list is redrawn, since getView reads Env.isNightMode each time.
     */
    public void notifyNightModeChange() {
        initConfig(ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_BIG_2);
    }

    @Override
    public void setWifi(boolean isWifi) {
        this.isWifi = isWifi;
    }

    public void setData(List<LiveArticleData> datas) {
        // Keeps the caller's list by reference; the owner must call notifyDataSetChanged
        // afterwards for the list to show it.
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.information_live_channel_listitem, null);
            viewHolder = new ViewHolder();
            viewHolder.contentLayout = view.findViewById(R.id.information_live_cotent_layout);
            viewHolder.bannerImageView = (ImageView) view.findViewById(R.id.information_live_channel_img);
            // The banner height is pinned only on inflate; recycled rows keep the height computed
            // at construction.
            LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
            viewHolder.bannerImageView.setLayoutParams(LP);
            viewHolder.titleTextView = (TextView) view.findViewById(R.id.information_live_channel_title);
            viewHolder.liveImageView = (ImageView) view.findViewById(R.id.information_live_channel_live_img);
            viewHolder.liveTextView = (TextView) view.findViewById(R.id.information_live_channel_live_text);
            viewHolder.timeImageView = (ImageView) view.findViewById(R.id.information_live_channel_comment_icon);
            viewHolder.timeTextView = (TextView) view.findViewById(R.id.information_live_channel_time);
            viewHolder.commentImageView = (ImageView) view.findViewById(R.id.information_live_channel_comment_icon);
            viewHolder.commentCountTextView = (TextView) view.findViewById(R.id.information_live_channel_comment_count);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Colors and icons are reset on every bind because a recycled row still carries the mode
        // it was last drawn in.
        if (Env.isNightMode) {
            viewHolder.contentLayout.setBackgroundResource(R.drawable.home_listview_item_bg_night);
            viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.textcolor_title_night));
            viewHolder.timeImageView.setImageResource(R.drawable.infor_live_channel_time_icon_night);
            viewHolder.timeTextView.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow_night));
            viewHolder.commentImageView.setImageResource(R.drawable.infor_live_channel_comment_icon_night);
            viewHolder.commentCountTextView.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow_night));
        } else {
            viewHolder.contentLayout.setBackgroundResource(R.drawable.app_listview_default_item_bg);
            viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.textcolor_title));
            viewHolder.timeImageView.setImageResource(R.drawable.infor_live_channel_time_icon);
            viewHolder.timeTextView.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));
            viewHolder.commentImageView.setImageResource(R.drawable.infor_live_channel_comment_icon);
            viewHolder.commentCountTextView.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));
        }

        // Style is applied even for an out-of-range position, but content is bound only for a
        // valid index.
        if (datas != null && position >= 0 && position < getCount()) {

            LiveArticleData data = datas.get(position);
            // Loads the real image on Wi-Fi or with the saving mode off; only off Wi-Fi with
            // saving on does the row get the mode-specific placeholder.
            if (isWifi || !Env.isSaveFlow) {
                displayImage(data.getImageUrl(), viewHolder.bannerImageView);
            } else {
                if (Env.isNightMode) {
                    viewHolder.bannerImageView.setImageResource(R.drawable.infor_live_listitem_img_default_night);
                } else {
                    viewHolder.bannerImageView.setImageResource(R.drawable.infor_live_listitem_img_default);
                }
            }
            viewHolder.titleTextView.setText(data.getTitle());
            // Only the string "1" counts as live; any other value, null included, takes the ended
            // icon and the shallow tag color for the current mode.
            if ("1".equals(data.getLiveState())) {
                viewHolder.liveImageView.setImageResource(R.drawable.infor_live_channel_living_icon);
                viewHolder.liveTextView.setText("直播中");
                viewHolder.liveTextView.setTextColor(livingTextColor);
            } else {
                viewHolder.liveImageView.setImageResource(R.drawable.infor_live_channel_live_end_icon);
                viewHolder.liveTextView.setText("已结束");
                if (Env.isNightMode) {
                    viewHolder.liveTextView.setTextColor(endLiveTextColorNight);
                } else {
                    viewHolder.liveTextView.setTextColor(endLiveTextColor);
                }
            }
            viewHolder.timeTextView.setText(data.getTime());
            // Concatenation turns the count into text, since an int passed straight to setText
            // would be read as a resource id.
            viewHolder.commentCountTextView.setText(data.getCommentCount() + "");
        }
        return view;
    }

    /**
     * Caches the row's child views and is stored as the row's tag, so recycled rows skip repeated
     * findViewById lookups.
     */
    private class ViewHolder {
        ImageView bannerImageView;
        TextView titleTextView;
        ImageView liveImageView;
        TextView liveTextView;
        ImageView timeImageView;
        TextView timeTextView;
        ImageView commentImageView;
        TextView commentCountTextView;
        View contentLayout;
    }

}
