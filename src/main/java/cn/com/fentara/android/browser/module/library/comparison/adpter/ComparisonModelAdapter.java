/*
 * Binds the car models of a sub-category into comparison rows: model name with a current-model
 * icon, a Glide thumbnail, a tip text built from the item's parameter map, and footer views on the
 * last row. Which row gets the icon depends on the modelId passed at construction, and type
 * decides whether a short list shows an incomplete-data note. On Flyme systems the tip also goes
 * through a second view, tv_tip_flyme.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.comparison.VerticalImageSpan;
import cn.com.fentara.android.browser.utils.RomUtil;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ComparisonModelAdapter extends BaseQuickAdapter<SubCategoryBean.DataBean, BaseViewHolder> {

    private int type;
    private String modelId;
    /**
     * Read once when the adapter is created and reused for every row binding.
     */
    private boolean isFlymeOS = RomUtil.isFlyme();

    public ComparisonModelAdapter(int type, String modelId) {
        super(R.layout.item_comparison_list);
        this.type = type;
        this.modelId = modelId;
    }

    private void setTagBeforeText(BaseViewHolder holder, SubCategoryBean.DataBean item, boolean isCurrentModel) {
        if (isCurrentModel) {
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
    protected void convert(BaseViewHolder holder, SubCategoryBean.DataBean item) {
        if (TextUtils.isEmpty(modelId)) {
            if (holder.getAdapterPosition() == 0) {
                setTagBeforeText(holder, item, true);
            } else {
                setTagBeforeText(holder, item, false);
            }
        } else {
            // modelId may hold comma-separated ids; a row matches when its id equals the whole
            // value or is the first entry, e.g. modelId "12,34" matches item 12 through the "12,"
            // prefix but not item 34.
            setTagBeforeText(holder, item, modelId.equals(String.valueOf(item.getModelId())) || modelId.startsWith(String.format("%s,", item.getModelId())));
        }

        ImageView view = holder.getView(com.aliyun.demo.R.id.iv_photo);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_compare_no_pic_default)
                .error(R.drawable.icon_compare_no_pic_default)
                .transforms(new CenterCrop())
                .dontAnimate();
        try {
            Glide.with(mContext).load(item.getBigThumb()).apply(options).into(view);
        } catch (Exception e) {
            e.printStackTrace();
            view.setImageResource(R.drawable.icon_compare_no_pic_default);
        }

        // A null or empty parameter map hides the tip block.
        if (item.getParam() == null || item.getParam().isEmpty()) {
            holder.setVisible(R.id.ll_tip, false);
            if (isFlymeOS) {
                holder.setINVisible(R.id.tv_tip_flyme, false);
            }
        } else {
            // Each entry becomes key, full-width colon, value, with a newline only between
            // entries, so entries A=1 and B=2 give "A：1" and "B：2" on two lines, in the map's
            // iteration order.
            StringBuilder tip = new StringBuilder();
            Set<Map.Entry<String, String>> entries = item.getParam().entrySet();
            Iterator<Map.Entry<String, String>> it = entries.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                tip.append(entry.getKey())
                        .append("：")
                        .append(entry.getValue());
                if (it.hasNext()) {
                    tip.append("\n");
                }
            }
            holder.setVisible(R.id.ll_tip, true);
            holder.setText(R.id.tv_tip, tip);

            if (isFlymeOS) {
                holder.setINVisible(R.id.ll_tip, false);
                holder.setINVisible(R.id.tv_tip_flyme, true);
                holder.setText(R.id.tv_tip_flyme, tip);
            }
        }

        // Footer views belong only to the last row; the else branch hides them again because rows
        // are recycled.
        if (getItemCount() == holder.getAdapterPosition() + 1) {
            holder.setVisible(R.id.tv_bottom, true);
            // The note appears only for type 1 lists shorter than four items: with 3 items it
            // shows on row 2, and with 4 items it never does.
            if (getItemCount() < 4 && type == 1) { // 数据不完整
                holder.setVisible(R.id.tv_incomplete_data, true);
            } else {
                holder.setVisible(R.id.tv_incomplete_data, false);
            }
        } else {
            holder.setVisible(R.id.tv_bottom, false);
            holder.setVisible(R.id.tv_incomplete_data, false);
        }
    }
}
