/*
 * Shows series videos in a recycler view, binding each item's cover, title and duration into a
 * view-binding layout. A tap on the registered child view opens the video screen, with launch
 * arguments chosen by video type. It then sends two tracking events that carry the series id. Call
 * setSerialId before any clicks, since that id goes into the launch bundle and into both events.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.CarSerialVideoGroupItemBinding;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper;
import cn.com.fentara.android.browser.module.library.serial.model.CarSerialVideoInfo;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.video.NewVideoActivity;

import com.bumptech.glide.Glide;

import java.util.Objects;

import org.json.JSONObject;

public class CarSerialVideoGroupAdapter extends BaseQuickAdapter<CarSerialVideoInfo, BaseViewHolder> {

    public CarSerialVideoGroupAdapter() {
        super(R.layout.car_serial_video_group_item);
        // The child-click listener only fires for views registered with addOnClickListener in
        // convert. Positions whose item is null are skipped.
        setOnItemChildClickListener((adapter, view, position) -> {
            if (getItem(position) != null) {
                goVideoActivity(position, Objects.requireNonNull(getItem(position)), view.getContext());
            }
        });
    }

    private String serialId;

    @Override
    protected void convert(BaseViewHolder helper, CarSerialVideoInfo item) {
        CarSerialVideoGroupItemBinding binding = CarSerialVideoGroupItemBinding.bind(helper.itemView);

        // Registers the item's root id so that the constructor's child-click listener receives
        // taps on it.
        helper.addOnClickListener(R.id.recommend_video_group_item);
        String iamge = item.getCover();

        // An empty cover clears any pending Glide request and the drawable, so a recycled view
        // does not keep the previous item's image.
        if (!TextUtils.isEmpty(iamge)) {
            binding.recommendLittleVideoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                Glide.with(mContext).load(iamge).into(binding.recommendLittleVideoCover);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Glide.with(mContext).clear(binding.recommendLittleVideoCover);
            binding.recommendLittleVideoCover.setImageDrawable(null);
        }
        // The title is reset to empty rather than left alone, so recycled rows never show stale
        // text. The duration view is hidden when there is no duration.
        if (!TextUtils.isEmpty(item.title)) {
            binding.tvTitle.setText(item.title);
        } else {
            binding.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(item.getDurationSimple())) {
            binding.tvVideoTime.setVisibility(View.VISIBLE);
            binding.tvVideoTime.setText(item.getDurationSimple());
        } else {
            binding.tvVideoTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int positions) {
        super.onBindViewHolder(helper, positions);
    }

    public void goVideoActivity(int showPosition, CarSerialVideoInfo data, Context context) {
        Bundle bundle = new Bundle();
        String content_source;
        // pcVideo items pass their id under vid, with showVideo set to 1; other items pass it
        // under id. Both branches pass the series id and a fixed source label. The content source
        // used for tracking follows the same branch.
        if ("pcVideo".equals(data.videoType)) {
            bundle.putString("vid", data.id);
            bundle.putString("showVideo", "1");
            bundle.putString("carserialId", serialId);
            bundle.putString("video_source", "车系页_视频专栏");
            IntentUtils.startActivity(context, NewVideoActivity.class, bundle);
            content_source = "原创";
        } else {
            bundle.putString("id", data.id);
            bundle.putString("carserialId", serialId);
            bundle.putString("video_source", "车系页_视频专栏");
            IntentUtils.startActivity(context, NewVideoActivity.class, bundle);
            content_source = "太平洋号";
        }

        // Any failure while building or sending the tracking event is logged and swallowed, so the
        // navigation already started is not affected. A null serialId or title makes
        // JSONObject.put remove that key instead of storing null.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dalbelia_series_id", serialId);
            jsonObject.put("dalbelia_content_source", content_source);
            jsonObject.put("dalbelia_content_name", data.title);
            jsonObject.put("dalbelia_content_id", data.id);
            jsonObject.put("dalbelia_source", "车系页_视频列表页");
            jsonObject.put("dalbelia_show_position", showPosition);
            DogCat.INSTANCE.track("DalbeLiaSeriesVideoListContentClick", jsonObject);

        } catch (Exception e) {
            Log.e("CarSerialVideoFragment", "Exception happens " + e);
        }

        // 神策埋点
        CarSerialSensorHelper.trackDalbeLiaSeriesDetailClick(serialId, "视频专栏");
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }
}
