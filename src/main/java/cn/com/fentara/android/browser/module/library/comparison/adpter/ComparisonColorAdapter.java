/*
 * Binds a list of color variants: each row shows the model name, a thumbnail loaded through Glide,
 * the color name and a swatch filled from the item's hex color value. The model given at
 * construction is marked with an icon before its name; with no model given, the first row is
 * marked instead, and only the last row shows a bottom view.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.comparison.VerticalImageSpan;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.regex.Pattern;

public class ComparisonColorAdapter extends BaseQuickAdapter<ColorBean.DataBean, BaseViewHolder> {

    private String modelId;
    /**
     * Pattern.matches needs the whole string to match, so only '#' plus exactly six or eight hex
     * digits passes, for example '#1A2B3C' or '#FF1A2B3C'.
     */
    String reg = "#[a-f0-9A-F]{6}";
    String reg1 = "#[a-f0-9A-F]{8}";

    public ComparisonColorAdapter(String modelId) {
        super(R.layout.item_comparison_color_list);
        this.modelId = modelId;
    }

    private void setTagBeforeText(BaseViewHolder holder, ColorBean.DataBean item, boolean isCurrentModel) {
        if (isCurrentModel) {
            // The first of the two leading spaces is covered by the icon span, and the second
            // keeps the icon apart from the name.
            SpannableString ss = new SpannableString("  " + item.getModelName());
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.comparison_current_model, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 必须设置图片大小，否则不显示
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 0~1为图片的位置
            holder.setText(com.aliyun.demo.R.id.tv_name, ss);
        } else {
            holder.setText(com.aliyun.demo.R.id.tv_name, item.getModelName());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ColorBean.DataBean item) {
        // With no model id, position 0 counts as the current model; otherwise a row matches when
        // its model id, turned to a string, equals modelId, e.g. 42 matches "42".
        if (TextUtils.isEmpty(modelId)) {
            if (holder.getAdapterPosition() == 0) {
                setTagBeforeText(holder, item, true);
            } else {
                setTagBeforeText(holder, item, false);
            }
        } else {
            setTagBeforeText(holder, item, modelId.equals(String.valueOf(item.getModelId())));
        }

        ImageView view = holder.getView(com.aliyun.demo.R.id.iv_photo);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.home_ad_img_default)
                .error(R.drawable.home_ad_img_default)
                .transforms(new CenterCrop())
                .dontAnimate();
        try {
            Glide.with(mContext).load(item.getBigThumb()).apply(options).into(view);
        } catch (Exception e) {
            e.printStackTrace();
            view.setImageResource(R.drawable.home_ad_img_default);
        }

        holder.setVisible(R.id.ll_tip, false);
        holder.setVisible(R.id.ll_color, true);
        holder.setText(R.id.tv_color_name, item.getColorName());

        // mutate() gives this row its own drawable state, so setting the color here does not
        // recolor swatches in other rows that load the same resource.
        GradientDrawable colorBg = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.comparison_list_item_color, null).mutate();
        colorBg.setColor(strToColor(item.getColorValue()));
        holder.getView(R.id.tv_color).setBackground(colorBg);

        // Only the last row shows tv_bottom: with 5 items, position 4 gives 4 + 1 == 5.
        holder.setVisible(R.id.tv_bottom, getItemCount() == holder.getAdapterPosition() + 1);
    }


    private int strToColor(String color) {
        // Anything matching neither pattern, like 'red' or '#FFF', gets a fixed fallback color and
        // never reaches Color.parseColor.
        if (!Pattern.matches(reg, color) && !Pattern.matches(reg1, color)) {
            return Color.parseColor("#00ffffff");
        } else {
            return Color.parseColor(color);
        }
    }
}
