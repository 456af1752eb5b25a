/*
 * Binds an ad to a list card that shows a single banner image, which setData loads with a
 * placeholder. The card is its own click listener, and a tap reads the ad stored by setData, bumps
 * its click counters, runs its count URIs and opens its target URI through the hosting Activity.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

import com.aliyun.demo.R;

public class AdTitleView extends BaseViewHolder implements View.OnClickListener {

    private ImageView image;

    private InfoData ad;

    public AdTitleView(View itemView) {
        super(itemView);
        init();
    }


    private void init() {
        image = (ImageView) itemView.findViewById(R.id.image);
        itemView.setOnClickListener(this);
    }


    @Override
    public void setData(Object data) {
        ad = (InfoData) data;
        // Only the image is bound; this card has no title view.
        RecommandUtil.loadImage(ad.getImage(), image,
                cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_750x140);
    }

    @Override
    public void onClick(View v) {
        if (v == itemView) {
            AdUtils.incCounterAsyn(ad.getClickCounter());
            AdUtils.incCounterAsyn(ad.getClick3dCounter());
            AdUtils.excuAdCount(ad.getCcArrUris());
            AppUriJumpUtils.dispatchByUrl((Activity) itemView.getContext(), null, ad.getToUri(), 12);
        }
    }

}
