/*
 * Base row holder that handles clicks and analytics for the information list. setData stores the
 * bound record and sends an exposure event. onClick reads the record from the clicked view's tag,
 * which subclasses set. It then counts the click and jumps to the ad's target URI for ads (type
 * 12), or opens the article screen for anything else. Both events are sent through the Sensors
 * Data SDK.
 */
package cn.com.fentara.android.browser.module.information.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public abstract class OtherView extends BaseViewHolder implements View.OnClickListener {

    /**
     * The record from the last setData. track reads this field, not the clicked view's tag.
     */
    private InfoData infoData;
    public OtherView(View itemView) {
        super(itemView);

    }

    @Override
    public void onClick(View v) {
        InfoData infoData = (InfoData) v.getTag();
        int type = infoData.getType();
        if (type == 12) {
            AdUtils.incCounterAsyn(infoData.getClickCounter());
            AdUtils.incCounterAsyn(infoData.getClick3dCounter());

            AdUtils.excuAdCount(infoData.getCcArrUris());
            // Casts the item view's context to Activity, so this holder must be inflated from an
            // Activity context.
            AppUriJumpUtils.dispatchByUrl((Activity) itemView.getContext(), null, infoData.getToUri(), type);
        } else {
            goDetailActivity(infoData);
        }
    }

    private void goDetailActivity(InfoData infoData) {
        Bundle extras = new Bundle();
        extras.putString("id", infoData.getId());
        extras.putString("channelId", infoData.getChannelId());
        extras.putString("channelName", infoData.getChannelName());
        // These extras are what the article screen receives.
        extras.putInt("pageNo", infoData.getPageNo());

        extras.putString("recommendArticleSerialId", infoData.getSerialId());
        extras.putString("jumpUrl", infoData.getConsultationUrl());

        IntentUtils.startActivity(itemView.getContext(), InformationArticleActivity.class, extras);
        // Pings the article's click counter URL after the screen is started.
        AdUtils.incCounterAsyn(infoData.getClickCountUrl());

        track("DalbeLiaContentClick");
    }

    @Override
    public void setData(Object data) {
        infoData = (InfoData) data;
        // Every bind, including a rebind of a recycled holder, sends one exposure event.
        track("DalbeLiaContentExposure");
    }

    private void track(String eventName) {
        // Any error while building or sending the event is printed and swallowed, so analytics
        // never interrupts binding or clicks.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_content_id", infoData.getId());
            properties.put("dalbelia_content_name", infoData.getTitle());
            properties.put("dalbelia_content_type", infoData.getClassfy());
            properties.put("dalbelia_content_category", infoData.getChannelName());
            properties.put("dalbelia_content_source", "原创");
            properties.put("dalbelia_card_form", "单图");
            properties.put("dalbelia_publish_time", infoData.getPubDate());
            properties.put("dalbelia_author_name", infoData.getTag_2());
            properties.put("dalbelia_page_name", "首页");
            properties.put("dalbelia_content_channel", infoData.getChannelName());
            properties.put("dalbelia_belong_module", "首页" + infoData.getChannelName());
            // Adapter position at the time of the event. The constant strings record the home page
            // and the auto-refresh exposure source.
            properties.put("dalbelia_show_position", getAdapterPosition());
            properties.put("dalbelia_exposure_preseat", "自动刷新");
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
