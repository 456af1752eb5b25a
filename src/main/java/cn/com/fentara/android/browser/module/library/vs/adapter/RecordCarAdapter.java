/*
 * Binds the recently viewed car series list, collapsed to three rows on first display. setNewData
 * sets aside the full list when it has more than three items and shows only the first three.
 * onClick, on whatever view this adapter is registered with as listener, clears the first-time
 * flag and replays the saved list; after that, any list is shown whole. Rows render like the
 * recommend list: a read-only checkbox, photo, name, price via NewCarVsAddAdapter.getPrice, and
 * the new-energy tag.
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class RecordCarAdapter extends BaseQuickAdapter<CarVsSelect, BaseViewHolder> implements View.OnClickListener {
    private final Context context;
    /**
     * Stays true until the first onClick. While it is true, every list longer than three is cut to
     * three.
     */
    boolean isFirst = true;

    private final String from;
    /**
     * Holds the full list from the last truncating setNewData. It stays null if no list over three
     * items arrived while isFirst was true.
     */
    private List<CarVsSelect> saveDataList;

    public RecordCarAdapter(Context context, String from) {
        super(R.layout.item_record_car);
        this.context = context;
        this.from = from;
    }

    @Override
    public void setNewData(List<CarVsSelect> data) {
        // Null is ignored, so an onClick with nothing saved leaves the current rows unchanged.
        if (data == null) {
            return;
        }
        // For example, 5 items on first display keep all 5 in saveDataList and show positions 0-2.
        // A list of 3 or fewer is shown as is and saves nothing.
        if (isFirst && data.size() > 3) {
            saveDataList = data;
            super.setNewData(data.subList(0, 3));
        } else {
            super.setNewData(data);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CarVsSelect carVsSelect) {

        Log.d(TAG, "车系添加convert: ---> index:" + helper.getAbsoluteAdapterPosition());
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
            helper.setText(R.id.id_price, NewCarVsAddAdapter.getPrice(price));
        }

        ImageView power_view = helper.getView(R.id.id_new_power_tag);
        if (carVsSelect.isNewPower()) {
            power_view.setVisibility(View.VISIBLE);
            GlideUtils.loadImage("https://www1.cdn.example/zt/gz20231108/new_power_tag.gif", power_view, 0);
        } else {
            power_view.setVisibility(View.GONE);
        }
        helper.setVisible(R.id.id_switch, false);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Clearing the flag before setNewData lets the saved list pass through untruncated.
        isFirst = false;
        setNewData(saveDataList);
    }
}
