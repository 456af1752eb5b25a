/*
 * Binds a large-image row (view type 0 in OtherAdapter). It loads the item's big image with
 * rounded corners and a placeholder, sets the title, and shows the ad badge only for ads (type
 * 12). Views are looked up once in the constructor. Clicks go to the OtherView parent, which the
 * row registers as its listener, and the bound item is kept on the row as its tag.
 */
package cn.com.fentara.android.browser.module.information.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;

public class OtherLargeView  extends OtherView {


    private ImageView image;
    private TextView title;
    private TextView type;

    public OtherLargeView(View itemView) {
        super(itemView);
        init();
    }

    private void init() {
        image = (ImageView) itemView.findViewById(R.id.info_channel_item_feature_image);
        title = (TextView) itemView.findViewById(com.huawei.hms.R.id.title);
        type = (TextView) itemView.findViewById(R.id.ad_export);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(Object object) {
        super.setData(object);

        InfoData data = (InfoData) object;
        RecommandUtil.loadImageRoundConner(data
                .getBigImg(), image, R.drawable
                .app_thumb_default_640_330_night);
        title.setText(data.getTitle());
        //广告展示角标逻辑
        if (data.getType() == 12){
            type.setVisibility(View.VISIBLE);
        }else {
            type.setVisibility(View.GONE);
        }

        itemView.setTag(object);
    }


}
