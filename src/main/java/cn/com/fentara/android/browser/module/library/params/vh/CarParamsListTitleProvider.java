/*
 * Supplies the row-header layout for view type 222 in a multi-provider list. It binds a
 * CarParamsHelper.Row's name into that header and can add a down triangle on the right.
 */
package cn.com.fentara.android.browser.module.library.params.vh;

import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.items.RecyclerItem;
import cn.com.fentara.android.browser.module.library.params.CarParamsHelper;
import cn.com.fentara.android.browser.utils.DisplayUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CarParamsListTitleProvider extends BaseItemProvider<RecyclerItem> {

    public static final int ITEM_TITLE = 222;

    @Override
    public void convert(BaseViewHolder helper, RecyclerItem item) {
        // Normal list binding never shows the triangle; callers that want it call onBindData with
        // true.
        onBindData(helper, item, false);
    }

    public void onBindData(BaseViewHolder holder, RecyclerItem item, Boolean flag) {
        // The item's data must be a Row, or the cast throws; a null flag throws when it is
        // unboxed.
        CarParamsHelper.Row row = (CarParamsHelper.Row) item.getData();
        TextView friends_list_header_text = holder.getView(R.id.friends_list_header_text);
        friends_list_header_text.setText(row.getRowName());
        if (flag) {
            friends_list_header_text.setCompoundDrawables(null,
                    null, DisplayUtils.getCompoundDrawable(R.drawable.icon_down_triangle), null);
        } else {
            // Clearing the drawables is needed because a recycled header may still hold the
            // triangle from an earlier bind.
            friends_list_header_text.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public int getItemViewType() {
        return ITEM_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carparams_pinnedheaderlistview_header_layout;
    }
}
