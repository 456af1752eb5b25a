/*
 * Binds a flat list that mixes header rows and car-model rows for a pick-by-year list, and chooses
 * each row's layout from its item type. Headers show only a name. Model rows show the name, a
 * price line and a divider. The divider's visibility depends on the row that follows, so the list
 * order itself decides where groups break.
 */
package cn.com.fentara.android.browser.module.library.vs.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.vs.bean.CarVsModelBean;
import cn.com.fentara.android.browser.module.library.vs.bean.CarVsModelHeaderBean;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseMultiItemQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

import java.util.List;
import java.util.Locale;

public class CarVsAddItemByYearAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CarVsAddItemByYearAdapter(List<MultiItemEntity> data) {
        super(data);
        // Registers one layout per item type. Header beans report type 0 and model beans report
        // type 1, so each entity's getItemType picks its layout.
        addItemType(CarVsModelHeaderBean.TYPE, R.layout.header_car_vs_add_item_by_year);
        addItemType(CarVsModelBean.TYPE, R.layout.item_car_vs_add_item_by_year);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof CarVsModelHeaderBean) {
            helper.setText(R.id.config_tv, ((CarVsModelHeaderBean) item).name);
        } else if (item instanceof CarVsModelBean) {
            CarVsModelBean data = (CarVsModelBean) item;
            helper.setText(R.id.car_model_name_tv, data.name);
            TextView priceTv = helper.getView(R.id.price_tv);
            // The grey base colour is set on every bind, so a recycled view starts from it; only
            // the span below adds orange.
            priceTv.setTextColor(Color.parseColor("#848792"));
            // A state of -1 wins over any price, and the row reads as discontinued.
            if (data.state == -1) {
                priceTv.setText("停售");
            } else if(TextUtils.isEmpty(data.priceStr) || "0.0".equals(data.priceStr) || "0.00".equals(data.priceStr)) {
                priceTv.setText("指导价：暂无报价");
            } else {
                String price = String.format(Locale.US, "指导价：%s万", data.priceStr);
                SpannableStringBuilder builder = new SpannableStringBuilder(price);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF6400"));
                // The orange span starts after the 4-character prefix and runs for the priceStr
                // length plus 1, so it also covers 万. For "12.5" the text is 指导价：12.5万 and the
                // span is 4..9.
                builder.setSpan(colorSpan, "指导价：".length(), "指导价：".length() + data.priceStr.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                priceTv.setText(builder);
            }

            // Decides the divider by looking one row ahead. The last row, and any row just before
            // a header, pass false; every other model row passes true.
            int currentIndex = helper.getLayoutPosition();
            if (currentIndex < getData().size() - 1) {
                helper.setINVisible(com.king.zxing.R.id.line, getData().get(currentIndex + 1) instanceof CarVsModelHeaderBean ? false : true);
            } else {
                helper.setINVisible(com.king.zxing.R.id.line, false);
            }
        }
    }
}
