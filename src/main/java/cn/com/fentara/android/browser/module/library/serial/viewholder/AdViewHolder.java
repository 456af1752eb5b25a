/*
 * Binds an ad to a list row, showing its picture and title, and opens the ad's page full screen
 * when the row is tapped. setData stores the ad in the row's tag so the click handler can read it
 * back. Both binding and clicking report counters through AdUtils.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;

public class AdViewHolder extends ViewHolder implements View.OnClickListener {

    private ImageView mAdTlIv;
    private TextView mAdTlTv;

    public AdViewHolder(View itemView) {
        super(itemView);

        mAdTlIv = (ImageView) itemView.findViewById(R.id.tl_ad_iv);
        mAdTlTv = (TextView) itemView.findViewById(R.id.tl_ad_tv);

        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(Object object) {
        AdUtils.AdInfo adInfo = (AdUtils.AdInfo) object;
        String picUrl = adInfo.getContent();
        String description = adInfo.getTitle();
        // The ad's content field holds the image URL, and its title is the caption.
        RecommandUtil.loadImageRoundConner(picUrl, mAdTlIv, R.drawable.car_serial_head_img_default );
        mAdTlTv.setText(description);
        // The impression counters fire on every bind, so a row that is bound again counts again.
        AdUtils.incCounterAsyn(adInfo.getViewCounter());
        AdUtils.incCounterAsyn(adInfo.getView3dCounter());
        AdUtils.excuAdCount(adInfo.getVcArrUris());
        itemView.setTag(object);
    }

    @Override
    public void onClick(View view) {
        AdUtils.AdInfo adInfo = (AdUtils.AdInfo) view.getTag();

        AdUtils.incCounterAsyn(adInfo.getClick3dCounter());
        AdUtils.incCounterAsyn(adInfo.getClickCounter());

        // This cast needs the row's context to be an Activity.
        PullScreenWebView.startFullscreenWebView((Activity)view.getContext(), PullScreenWebViewActivity.class, adInfo.getUrl());
    }

}
