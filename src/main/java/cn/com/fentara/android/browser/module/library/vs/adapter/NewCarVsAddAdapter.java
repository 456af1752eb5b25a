/*
 * Backs the list of car series the user has added for comparison, built from CarVsSelect items.
 * Each bind shows a checkbox state taken from the item for the source key given at construction,
 * plus a photo, the name, a price line and an optional new-energy tag. The price line is formatted
 * by the shared getPrice helper, which the recommend and record adapters also reuse. The holder
 * turns off the checkbox's own clicks and registers the delete and switch buttons as child clicks,
 * so selection and removal are handled by listeners on this adapter.
 */
package cn.com.fentara.android.browser.module.library.vs.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import java.util.List;

public class NewCarVsAddAdapter extends BaseQuickAdapter<CarVsSelect, NewCarVsAddAdapter.CarVsViewHolder> {
    public Boolean isEdit;
    /**
     * Source key handed to CarVsSelect.isSelected on every bind; it is fixed for the adapter's
     * lifetime.
     */
    private final String from;

    public NewCarVsAddAdapter(String from) {
        super(R.layout.item_add_car);
        this.from = from;
    }

    /**
     * Stores the edit flag, clears the delete mark on every current item and redraws all rows.
     * Switching edit mode therefore never keeps a stale delete mark.
     */
    public void setEdit(Boolean edit) {
        this.isEdit = edit;

        List<CarVsSelect> list = this.getData();
        for (CarVsSelect carVsSelect : list) {
            carVsSelect.setIsdelete(false);
        }
        notifyDataSetChanged();
    }

    /**
     * True only when the whole string is one or more characters in the range 4e00-9fa5. Null and
     * empty strings give false.
     */
    public static boolean isChinese(String str) {
        if (str == null) {
            return false;
        }

        // 这里使用正则表达式来匹配中文字符
        String regEx = "^[\\u4e00-\\u9fa5]+$";
        return str.matches(regEx);
    }

    /**
     * Returns the no-quote text for empty input, "万" alone, all-Chinese text, "0", "0.0" or
     * "0.00". Otherwise it strips one trailing 万 and rebuilds the line, so "12.5万" and "12.5" both
     * give 指导价: 12.5万.
     */
    public static String getPrice(String price) {
        if (!TextUtils.isEmpty(price) && !"万".equals(price.trim()) && !isChinese(price) && !"0".equals(price) && !"0.0".equals(price) && !"0.00".equals(price) && !TextUtils.equals("暂无报价", price)) {
            if (price.endsWith("万")) {
                price = price.substring(0, price.length() - 1);
            }

            try {
                return "指导价: " + price + "万";
            } catch (Exception e) {
                e.printStackTrace();
                return price;
            }
        } else {
            return "暂无报价";
        }
    }

    @Override
    protected void convert(CarVsViewHolder helper, CarVsSelect carVsSelect) {

        Log.d(TAG, "车系添加convert: ---> index:" + helper.getAbsoluteAdapterPosition());
        CheckBox checkBox = helper.getView(R.id.id_cb);

        // The checked state is reapplied on each bind because holders are reused between items.
        checkBox.setChecked(carVsSelect.isSelected(from));

        ImageView imageView = helper.getView(R.id.id_image);
        GlideUtils.loadImage(carVsSelect.getPhoto(), imageView, R.drawable.icon_default_vs_car);
        helper.setText(R.id.id_title, carVsSelect.getName());
        String price = carVsSelect.getPrice();
        // State -1 overrides the price text with the discontinued label.
        if (carVsSelect.getState() == -1) {
            helper.setText(R.id.id_price, "停售");
        } else {
            helper.setText(R.id.id_price, getPrice(price));
        }

        //新能源标签
        ImageView power_view = helper.getView(R.id.id_new_power_tag);
        if (carVsSelect.isNewPower()) {
            // The tag is made visible here and set GONE in the other branch, so a recycled row
            // never keeps another item's tag.
            power_view.setVisibility(View.VISIBLE);
            GlideUtils.loadImage("https://www1.cdn.example/zt/gz20231108/new_power_tag.gif", power_view, 0);
        } else {
            power_view.setVisibility(View.GONE);
        }

        helper.setVisible(R.id.id_delete, true);
        helper.setVisible(R.id.id_switch, true);
    }


    public class CarVsViewHolder extends BaseViewHolder {
        public CheckBox id_cb;

        public CarVsViewHolder(View view) {
            super(view);

            id_cb = getView(R.id.id_cb);
            // The checkbox only mirrors the state set in convert. Disabling its click and focus
            // lets taps reach the row instead.
            id_cb.setClickable(false);
            id_cb.setFocusable(false);

            // Taps on delete and switch are reported as child clicks of this adapter.
            addOnClickListener(R.id.id_delete);
            addOnClickListener(R.id.id_switch);
        }
    }
}
