package cn.com.fentara.android.browser.module.library.photos.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

/**
 * Colour grid of the model/colour chooser (choose_item rows). A colour shows its swatch and name;
 * the selected one is marked selected, and a colour the chosen model does not come in is dimmed by
 * the shape_view overlay and takes no clicks. Row clicks arrive as child clicks of R.id.layout_item.
 */
public class SectionTypeAdapter extends BaseQuickAdapter<ChooseColorTypeData.ColorsBean, BaseViewHolder> {

    public SectionTypeAdapter() {
        super(R.layout.choose_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseColorTypeData.ColorsBean item) {
        TextView nameView = helper.getView(R.id.item_text);
        ImageView colorView = helper.getView(R.id.color_im);
        View shapeView = helper.getView(R.id.shape_view);
        View itemLayout = helper.getView(R.id.layout_item);

        nameView.setText(item.getName());
        if ("0".equals(item.getId()) || TextUtils.isEmpty(item.getColor())) {
            colorView.setImageResource(0);
            colorView.setBackgroundResource(R.drawable.car_photo_color_all);
        } else {
            colorView.setBackgroundResource(0);
            try {
                colorView.setImageDrawable(new ColorDrawable(Color.parseColor(item.getColor())));
            } catch (IllegalArgumentException e) {
                colorView.setImageResource(0);
            }
        }
        nameView.setSelected(item.isSelected());
        itemLayout.setSelected(item.isSelected());
        shapeView.setVisibility(item.isHightlight() ? View.GONE : View.VISIBLE);
        if (item.isHightlight()) {
            helper.addOnClickListener(R.id.layout_item);
        } else {
            itemLayout.setOnClickListener(null);
            itemLayout.setClickable(false);
        }
    }
}
