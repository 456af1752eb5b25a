/*
 * Binds a list of smart-car series entries to rows that show a picture, a name and a group price,
 * and opens the series page when a row is tapped. The constructor fixes the row layout and wires
 * the tap handlers, and convert fills each row as it is bound.
 */
package cn.com.fentara.android.browser.module.library.intelligentcar;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.common.widget.MyImageSpan;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

public class IntelligentAdapter extends BaseQuickAdapter<IntelligentBean.DataListBean, BaseViewHolder> {

    public IntelligentAdapter() {
        super(R.layout.intell_item);

        // 按钮或者view里面的点击事件
        setOnItemChildClickListener(new OnItemChildClickListener() {
            // Taps on child views are accepted but do nothing.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //item里点击事件
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check ignores taps at a position that has no item.
                IntelligentBean.DataListBean item = getItem(position);
                if (item != null) {
                    int serialId = item.getId();
                    Bundle args = new Bundle();
                    // The numeric id is passed as a string under "id", and the item's name is
                    // passed as the page title.
                    args.putString("id", serialId + "");
                    args.putString("carSerialTitle", item.getName());
                    // Opens the series page, then records the tapped series id, its list position
                    // and whether the item is marked as ICT.
                    IntentUtils.startActivity(view.getContext(), CarSerialActivity.class, args);
                    //智能汽车点击埋点
                    SensorsUtil.trackSmartInfo(item.getId(), position, item.isIsICT());
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, IntelligentBean.DataListBean item) {
        ImageView img = helper.getView(R.id.intell_item_image);
        RecommandUtil.loadImage(item.getBaiPic(), img, R.drawable.car_brand_img_bg);
        TextView smartName = helper.getView(R.id.intell_brand_tv);
        if (!TextUtils.isEmpty(item.getName())) {
            StringBuilder title = new StringBuilder(item.getName());
            if (item.isIsICT()) {
                // Four spaces are appended and the icon span covers only the last one, leaving
                // three spaces between the name and the icon; for example, "Foo" becomes length 7
                // and the span covers index 6 to 7.
                SpannableString spanText = new SpannableString(title.append("    "));
                //标签图片
                MyImageSpan span = new MyImageSpan(mContext, R.drawable.itc_icon);
                spanText.setSpan(span, spanText.length() - 1, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                smartName.setText(spanText);
            } else {
                smartName.setText(title.toString());
            }
        } else {
            // Clearing the text stops a recycled row from showing an earlier item's name.
            smartName.setText("");
        }

        //价格
        helper.setText(R.id.intell_brand_price, item.getSerialGroupPrice());
    }
}
