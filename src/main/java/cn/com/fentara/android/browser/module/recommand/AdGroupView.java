/*
 * Binds an InfoData ad to a list card that shows three thumbnails and a title, and handles a tap
 * on the whole card. The constructor finds the views and makes the card its own click listener.
 * setData stores the ad that onClick later reads, so it must run before the first tap. A tap bumps
 * the ad's counters, then opens its target URI in the hosting Activity.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

public class AdGroupView extends BaseViewHolder implements View.OnClickListener {


    private ImageView image1;

    private ImageView image2;

    private ImageView image3;

    private TextView title;

    private InfoData ad;

    public AdGroupView(View itemView) {
        super(itemView);
        init();
    }


    private void init() {
        image1 = (ImageView) itemView.findViewById(R.id.image1);
        image2 = (ImageView) itemView.findViewById(R.id.image2);
        image3 = (ImageView) itemView.findViewById(R.id.image3);
        title = (TextView) itemView.findViewById(R.id.title);

        itemView.setOnClickListener(this);
    }


    @Override
    public void setData(Object data) {
        ad = (InfoData) data;

        // A null list or one with fewer than three images loads nothing, so the three image views
        // keep whatever they showed before.
        if (null != ad.imgArr && ad.imgArr.size() >= 3) {
            RecommandUtil.loadImage(ad.imgArr.get(0), image1, R.drawable.app_thumb_default_80_60);
            RecommandUtil.loadImage(ad.imgArr.get(1), image2, R.drawable.app_thumb_default_80_60);
            RecommandUtil.loadImage(ad.imgArr.get(2), image3, R.drawable.app_thumb_default_80_60);
        }
        title.setText(ad.getTitle());


    }

    @Override
    public void onClick(View v) {
        if (v == itemView) {
            AdUtils.incCounterAsyn(ad.getClickCounter());
            AdUtils.incCounterAsyn(ad.getClick3dCounter());
            AdUtils.excuAdCount(ad.getCcArrUris());
            // The context is cast to Activity, so the card must be inflated with an Activity
            // context.
            AppUriJumpUtils.dispatchByUrl((Activity) itemView.getContext(), null, ad.getToUri(), 12);
        }
    }

}
