/*
 * Shows hot brands as logo-and-name cells, and forces the fifth cell to a fixed "全部品牌" (all
 * brands) entry. Every other cell reports an exposure event keyed by its brand id, and
 * setItemWidth can pin every cell to one pixel width.
 */
package cn.com.fentara.android.browser.module.home.adapter;

import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.HomePageRecommendsBean;
import cn.com.fentara.android.browser.module.home.HomeSensorsHelper;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

public class HotBrandAdapter extends BaseQuickAdapter<HomePageRecommendsBean.HomeHotBrandBean, BaseViewHolder> {

    /**
     * Cell width in pixels. Zero or less keeps the inflated width, and it must be set before cells
     * bind because only convert applies it.
     */
    private int mItemWidth;

    public HotBrandAdapter() {
        super(R.layout.item_hot_brand);
    }

    public void setItemWidth(int width) {
        mItemWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageRecommendsBean.HomeHotBrandBean item) {
        if (mItemWidth > 0 && helper.itemView.getLayoutParams() != null) {
            helper.itemView.getLayoutParams().width = mItemWidth;
        }

        // Position 4 ignores the item's logo and name, uses the icon_all_brand drawable and sends
        // no exposure event, though a data item still fills that slot.
        if (helper.getLayoutPosition() == 4) {
            //第五项固定为“全部品牌”入口
            GlideUtils.loadImage("", (ImageView) helper.getView(R.id.brandIv), R.drawable.icon_all_brand);
            helper.setText(R.id.brandNameTv, "全部品牌");
        } else {
            GlideUtils.loadImage(item.logo90x90, (ImageView) helper.getView(R.id.brandIv));
            helper.setText(R.id.brandNameTv, item.name);

            // The exposure key is "recommend_car_brand_" plus the id, e.g. id 12 gives
            // recommend_car_brand_12; the brand id goes last and the series argument is empty.
            HomeSensorsHelper.trackHomeSeriesRecommendExposure(
                    helper.itemView,
                    "recommend_car_brand_" + item.id,
                    "",
                    item.id
            );
        }
    }
}
