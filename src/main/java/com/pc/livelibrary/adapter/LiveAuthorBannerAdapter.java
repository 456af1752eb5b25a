/*
 * Binds live-room info into banner pages. Each page inflates the item layout to fill its parent,
 * loads the room cover and an animated living icon, and sets the title. It then picks one of three
 * display states from isLive: 2 shows the status view and the start time; 1 or 0 show the live
 * layout with a viewer count; any other value hides the status, time and live layout. The adapter
 * starts with an empty list, so it shows no pages until data is given to it.
 */
package com.pc.livelibrary.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.fentara.android.common.gilde.GlideUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pc.livelibrary.R;
import com.pc.livelibrary.models.LiveAuthorRoomInfo;
import com.pc.utils.text.NumberUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LiveAuthorBannerAdapter extends BannerAdapter<LiveAuthorRoomInfo, BaseViewHolder> {

    public LiveAuthorBannerAdapter() {
        // The banner library holds this list as its data; an empty list means zero pages until new
        // data replaces it.
        super(new ArrayList<>());
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_live_banner, null);
        // The layout is inflated with no parent, so its XML root gets no layout params;
        // MATCH_PARENT set here makes each page fill the banner.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindView(BaseViewHolder holder, LiveAuthorRoomInfo data, int position, int size) {
        ImageView imageView = holder.getView(R.id.id_live_image);
        GlideUtils.loadImage(data.roomCover, imageView);
        ImageView id_living_icon = holder.getView(R.id.id_living_icon);
        GlideUtils.loadGifRes(R.drawable.icon_living_nobg, id_living_icon);
        holder.setText(R.id.id_live_content, data.roomTitle);
        if (data.isLive == 2) {
            holder.setVisible(R.id.id_live_status, true);
            holder.setGone(R.id.id_liveing_layout, true);
            //未直播
            //时间
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            // Date treats liveStartAt as epoch milliseconds, and the pattern formats it in the
            // device's default time zone.
            String timeStr = format.format(new Date(data.liveStartAt));
            holder.setText(R.id.id_live_time, timeStr);
            holder.setVisible(R.id.id_live_time, true);

        } else if (data.isLive == 1 || data.isLive == 0) {
            //直播中 或者录播
            holder.setGone(R.id.id_live_status, true);
            holder.setGone(R.id.id_live_time, true);
            holder.setVisible(R.id.id_liveing_layout, true);
            int popularCount = data.popularCount;
            // A count of zero or less hides the viewer text; setVisible(false) leaves it invisible
            // but still taking space.
            if (popularCount > 0) {
                String msg = String.valueOf(popularCount);
                // Only counts above 10000 switch to 万 units: 25300 becomes 2.53 before NumberUtils
                // formats it, while exactly 10000 stays "10000".
                if (popularCount > 10000) {
                    msg = NumberUtils.DecimalFormatOne(popularCount / 10000d) + "万";
                }
                holder.setText(R.id.id_live_people_num, msg + "观看");
                holder.setVisible(R.id.id_live_people_num, true);
            } else {
                //没有人数 隐藏文本
                holder.setVisible(R.id.id_live_people_num, false);
            }
        } else {
            //未直播
            holder.setGone(R.id.id_live_status, true);
            holder.setGone(R.id.id_live_time, true);
            holder.setGone(R.id.id_liveing_layout, true);
        }
    }
}
