/*
 * Binds price option cells that show each option's title, and can pin every cell to one pixel
 * width set through setItemWidth.
 */
package cn.com.fentara.android.browser.module.home.adapter;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.HomePageRecommendsBean;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

public class PriceOptionAdapter extends BaseQuickAdapter<HomePageRecommendsBean.HomePriceOptionsBean, BaseViewHolder> {

    /**
     * Zero, the default, or a negative value leaves the inflated width. Set it before items bind,
     * because the width is only written during convert.
     */
    private int mItemWidth;

    public PriceOptionAdapter() {
        super(R.layout.item_price_option);
    }

    public void setItemWidth(int width) {
        mItemWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageRecommendsBean.HomePriceOptionsBean item) {
        if (mItemWidth > 0 && helper.itemView.getLayoutParams() != null) {
            helper.itemView.getLayoutParams().width = mItemWidth;
        }

        helper.setText(R.id.priceTv, item.title);
    }
}
