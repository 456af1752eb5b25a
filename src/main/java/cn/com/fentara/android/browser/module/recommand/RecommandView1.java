/*
 * Binds a three-picture feed card: the entity's pic_url holds three urls separated by "|", and
 * each url goes to its own image view through RecommandUtil.loadImage.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeBaseAdapter;
import cn.com.fentara.android.browser.module.home.HomeRecommandAdapter;
import cn.com.fentara.android.browser.module.home.HomeViewHolder;

/**
 * 三图
 */
public class RecommandView1 extends HomeViewHolder {

    private ImageView image1;
    private ImageView image2;
    private ImageView image3;

    public RecommandView1(View itemView, HomeRecommandAdapter adapter) {
        super(itemView, adapter);
        init();
    }

    public RecommandView1(View itemView, HomeBaseAdapter adapter, boolean showDislike, String source) {
        super(itemView, adapter, showDislike, source);
        init();
    }

    private void init() {
        image1 = itemView.findViewById(R.id.image1);
        image2 = itemView.findViewById(R.id.image2);
        image3 = itemView.findViewById(R.id.image3);
    }

    @Override
    public void setData(Object data, boolean isTop) {
        // split takes a regex, so the bar is escaped. Only exactly three parts load, e.g. "a|b|c";
        // "a|b" or "a|b|" (trailing empty parts are dropped) loads nothing, and the views keep
        // their earlier pictures.
        String[] picUrls = this.data.getPic_url().split("\\|");
        if (picUrls.length == 3) {
            RecommandUtil.loadImage(picUrls[0], image1, R.drawable.app_thumb_default_80_60);
            RecommandUtil.loadImage(picUrls[1], image2, R.drawable.app_thumb_default_80_60);
            RecommandUtil.loadImage(picUrls[2], image3, R.drawable.app_thumb_default_80_60);
        }
    }

}
