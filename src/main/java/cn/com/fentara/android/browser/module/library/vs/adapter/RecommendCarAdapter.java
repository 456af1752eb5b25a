/*
 * Binds recommended car series into the same row layout as the record list. Each row shows a
 * read-only checkbox for the item's selection under the source key, a photo, the name, a price
 * line and an optional new-energy tag. Price text comes from NewCarVsAddAdapter.getPrice unless
 * the item's state is -1, and the switch button is hidden on every row.
 */
package cn.com.fentara.android.browser.module.library.vs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

public class RecommendCarAdapter extends BaseQuickAdapter<CarVsSelect, BaseViewHolder> {
    private final Context context;
    private final String from;

    public RecommendCarAdapter(Context context, String from) {
        super(R.layout.item_record_car);
        this.context = context;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarVsSelect carVsSelect) {

        Log.d(TAG, "车系添加convert: ---> index:" + helper.getAbsoluteAdapterPosition());
        // Checkbox state is set from the model on every bind, and its own click and focus are
        // disabled. A tap therefore goes to the row, and the check only reflects isSelected(from).
        helper.setChecked(R.id.id_record_cb, carVsSelect.isSelected(from));
        View checkBox = helper.getView(R.id.id_record_cb);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);

        ImageView imageView = helper.getView(R.id.id_image);
        GlideUtils.loadImage(carVsSelect.getPhoto(), imageView, R.drawable.icon_default_vs_car);
        helper.setText(R.id.id_title, carVsSelect.getName());
        String price = carVsSelect.getPrice();
        if (carVsSelect.getState() == -1) {
            helper.setText(R.id.id_price, "停售");
        } else {
            // Uses the shared formatter, so empty or zero prices show the no-quote text.
            helper.setText(R.id.id_price, NewCarVsAddAdapter.getPrice(price));
        }

        ImageView power_view = helper.getView(R.id.id_new_power_tag);
        if (carVsSelect.isNewPower()) {
            power_view.setVisibility(View.VISIBLE);
            GlideUtils.loadImage("https://www1.cdn.example/zt/gz20231108/new_power_tag.gif", power_view, 0);
        } else {
            power_view.setVisibility(View.GONE);
        }

        // The layout's switch control is hidden for every row of this list.
        helper.setVisible(R.id.id_switch, false);
    }
}
