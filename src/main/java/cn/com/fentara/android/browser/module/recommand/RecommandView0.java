/*
 * Binds a feed card with one small image, loaded through RecommandUtil.loadImage with the small
 * default picture, plus a corner badge chosen by classify; both constructors find the views in
 * init.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.module.home.HomeBaseAdapter;
import cn.com.fentara.android.browser.module.home.HomeRecommandAdapter;
import cn.com.fentara.android.browser.module.home.HomeViewHolder;

import com.aliyun.demo.R;

/**
 * 一小图
 */
public class RecommandView0 extends HomeViewHolder {

    private ImageView image;
    private TextView time;

    public RecommandView0(View itemView, HomeRecommandAdapter adapter) {
        super(itemView, adapter);
        init();
    }

    public RecommandView0(View itemView, HomeBaseAdapter adapter, boolean showDislike, String source) {
        super(itemView, adapter, showDislike, source);
        init();
    }

    private void init() {
        image = itemView.findViewById(R.id.image);
        time = itemView.findViewById(R.id.time);
    }

    @Override
    public void setData(Object data, boolean isTop) {
        // Reads the entity from the inherited this.data, not from the data parameter; view ids
        // come from com.aliyun.demo.R and drawables from the browser R.
        RecommandUtil.loadImage(this.data.getPic_url(), image, cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_80_60);
        // Videos (3) show their duration on the video tag, and VR items (6) show the VR badge with
        // blank text to give it width; every other type hides the badge, so a recycled view drops
        // any earlier badge.
        if (this.data.getClassfy() == 3) {
            time.setVisibility(View.VISIBLE);
            time.setText(this.data.getDuration());
            time.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.video_tag_bg);
        } else if (this.data.getClassfy() == 6) {
            time.setVisibility(View.VISIBLE);
            time.setText("    ");
            time.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.recommand_vr);
        } else {
            time.setVisibility(View.GONE);
        }
    }

}
