/*
 * Renders each CatalogueBean as one text row showing its sub-category, colored and backed by its
 * selected flag. Selection lives only in the beans, so changing it means updating them and
 * re-binding.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

public class CatalogueAdapter extends BaseQuickAdapter<CatalogueBean, BaseViewHolder> {

    public CatalogueAdapter() {
        super(R.layout.item_comparision_catalogue);
    }

    @Override
    protected void convert(BaseViewHolder holder, CatalogueBean item) {
        holder.setText(R.id.tv_catalogue, item.getSubCategory());
        // Both branches set color and background, so a recycled row never keeps the previous
        // item's style.
        if (item.isSelected()) {
            holder.setTextColor(R.id.tv_catalogue, mContext.getColor(R.color.comparison_catalogue_text_selected));
            holder.setBackgroundRes(R.id.tv_catalogue, R.drawable.comparison_catalogue_selected);
        } else {
            holder.setTextColor(R.id.tv_catalogue, mContext.getColor(R.color.comparison_catalogue_text_normal));
            holder.setBackgroundRes(R.id.tv_catalogue, R.drawable.comparison_catalogue_normal);
        }
    }
}
