/*
 * Same row binding as the plain catalogue list, but with its own layout and its own selected and
 * normal colors and backgrounds. Selection is read from each bean's flag, so the look follows the
 * data after re-binding.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

public class CatalogueMoreAdapter extends BaseQuickAdapter<CatalogueBean, BaseViewHolder> {

    public CatalogueMoreAdapter() {
        super(R.layout.item_comparision_more_catalogue);
    }

    @Override
    protected void convert(BaseViewHolder holder, CatalogueBean item) {
        holder.setText(R.id.tv_catalogue, item.getSubCategory());

        // Setting both color and background in each branch keeps recycled rows from carrying the
        // last item's style.
        if (item.isSelected()) {
            holder.setTextColor(R.id.tv_catalogue, mContext.getColor(R.color.comparison_more_catalogue_text_selected));
            holder.setBackgroundRes(R.id.tv_catalogue, R.drawable.item_comparison_more_catalogue_selected_bg);
        } else {
            holder.setTextColor(R.id.tv_catalogue, mContext.getColor(R.color.comparison_more_catalogue_text_normal));
            holder.setBackgroundRes(R.id.tv_catalogue, R.drawable.item_comparison_more_catalogue_bg);
        }
    }

}
