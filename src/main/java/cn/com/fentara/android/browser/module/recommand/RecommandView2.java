/*
 * Binds a large-picture feed card with one rounded image.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.view.View;
import android.widget.ImageView;

import cn.com.fentara.android.browser.module.home.HomeBaseAdapter;
import cn.com.fentara.android.browser.module.home.HomeRecommandAdapter;
import cn.com.fentara.android.browser.module.home.HomeViewHolder;

import com.aliyun.demo.R;

/**
 * 大图
 */
public class RecommandView2 extends HomeViewHolder {

    private ImageView image;

    public RecommandView2(View itemView, HomeRecommandAdapter adapter) {
        super(itemView, adapter);
        init();
    }

    public RecommandView2(View itemView, HomeBaseAdapter adapter, boolean showDislike) {
        super(itemView, adapter, showDislike, null);
        init();
    }

    private void init() {
        image = itemView.findViewById(R.id.image);
    }

    @Override
    public void setData(Object data, boolean isTop) {
        // Uses the fixed 16-pixel corners, with the night default picture as placeholder and error
        // image; the three-argument constructor passes a null source to the base holder.
        RecommandUtil.loadImageRoundConner(this.data.getPic_url(), image, cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_640_330_night);
    }
}
