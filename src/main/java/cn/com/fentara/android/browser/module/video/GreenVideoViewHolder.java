/*
 * Binds one video card (cover, title, view and like counts) and, on tap, opens
 * GreenPlayVideoActivity at the tapped item. Before launching, it logs a click event chosen by
 * video type and stores the shared item list and position in GreenVideoCommon. After launching, it
 * sends series click tracking when a series id was given.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.greenvideo.GreenPlayVideoActivity;
import cn.com.fentara.android.browser.module.library.greenvideo.GreenVideoCommon;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GreenVideoViewHolder extends BaseViewHolder implements View.OnClickListener {
    private TextView title;
    private TextView play;
    private TextView like;
    private ImageView image;
    private final Context mContext;
    /**
     * The adapter's data list itself, not a copy; it is handed whole to GreenVideoCommon on tap.
     */
    private final ArrayList<CarGreenBookVideoItem> lists;
    //video type：0，视频；1，小视频
    private final int mVideoType;
    private final String mSerialId;
    private CarGreenBookVideoItem data;
    private boolean mSupportRefresh = true;
    private boolean mSupportLoadMore = true;

    public GreenVideoViewHolder(Context mContext, View itemView, ArrayList<CarGreenBookVideoItem> lists, boolean supportRefresh, boolean loadMore, int videoType, String serialId) {
        super(itemView);
        // Uses only itemView, so it can run before the fields below are assigned.
        init();
        this.mContext = mContext;
        this.lists = lists;
        mVideoType = videoType;
        mSerialId = serialId;
        mSupportRefresh = supportRefresh;
        mSupportLoadMore = loadMore;
    }

    private void init() {
        title =  itemView.findViewById(R.id.title);
        play =  itemView.findViewById(cn.com.dalbelia.android.browser.R.id.play);
        like =  itemView.findViewById(cn.com.dalbelia.android.browser.R.id.like);
        image = itemView.findViewById(R.id.image);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(Object input) {
        // Input must be a CarGreenBookVideoItem; the adapter gives marker rows other holder types.
        data = (CarGreenBookVideoItem) input;
        RecommandUtil.loadImage(data.getPhoto(), image, cn.com.dalbelia.android.browser.R.drawable.small_video_default);
        title.setText(data.getTitle());
        play.setText(formatNumber(data.getViewNum()));
        like.setText(formatNumber(data.getLikeNum()));
    }

    private String formatNumber(long number) {
        // Counts above 9999 are shown in units of ten thousand with one decimal: 12345 becomes
        // "1.2万" and 99999 rounds to "10.0万". Smaller counts print as they are. String.format uses
        // the default locale, so the decimal separator can vary.
        if (number > 9999) {
            return String.format("%.1f万", number / 10000f);
        } else {
            return number + "";
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        handleMoFangEvent(v);
        // The binding position works as an index into lists because the adapter builds its rows
        // from that same list in order.
        GreenVideoCommon.setVideoList(lists);
        GreenVideoCommon.setPosition(getBindingAdapterPosition());
        GreenVideoCommon.setTabId("");
        Intent intent = new Intent(mContext, GreenPlayVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("video_list_position", getBindingAdapterPosition());
        //小视频列表分页加载
        intent.putExtra("load_more_type", "load_more_type_my_collect");
        // Passes this holder's load-more flag to the player along with the paging type above.
        intent.putExtra("key_need_load_more", mSupportLoadMore);
        mContext.startActivity(intent);
        // Series tracking is sent only when a series id exists and an item has been bound.
        if (!TextUtils.isEmpty(mSerialId) && data != null) {
            JSONObject contentObject = new JSONObject();
            try {
                contentObject.put("dalbelia_series_id", mSerialId);
                contentObject.put("dalbelia_content_id", data.getId());
                DogCat.INSTANCE.track("DalbeLia_chooseCar_seriesVideoTab_click_v5270", contentObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleMoFangEvent(View v) {
        // Types 0 and 1 each log their own event id; any other type logs nothing.
        switch (mVideoType) {
            case 0:
                Mofang.onExtEvent(v.getContext(), 12608, "event", null, 0, null, null, null);
                break;
            case 1:
                Mofang.onExtEvent(v.getContext(), 13998, "event", null, 0, null, null, null);
                break;
            default:
                break;
        }
    }
}
