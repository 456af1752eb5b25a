/*
 * Binds each ranked series to a row showing a picture, name, one-month sales, starting price,
 * group-buy tag and rank badge. Row views are reused through the ViewHolder stored in each view's
 * tag.
 */
package cn.com.fentara.android.browser.module.library.brand.hotsalelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.HotSaleBean;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.List;

public class HotSaleListAdapter extends BaseDataAdapter<HotSaleBean.Serials> {
    private static final String TAG = "HotSaleListAdapter";

    public HotSaleListAdapter(Context context, List<HotSaleBean.Serials> list) {
        super(context, true, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.hot_sale_list_item, null);
            holder.carPicIV = (ImageView) convertView.findViewById(R.id.imageview_logo);
            holder.carNameTV = (TextView) convertView.findViewById(R.id.carNameTV);
            holder.typeTv = (TextView)convertView.findViewById(R.id.typeTV);
            holder.mRankTv = (TextView) convertView.findViewById(R.id.hot_sale_rank);
            holder.priceTV = (TextView)convertView.findViewById(R.id.discountPriceTV);
            holder.mGroupBuyTv = (TextView) convertView.findViewById(R.id.tag_group_buying);
            convertView.setTag(holder);
        } else {
            // A reused row may still carry the previous rank number or medal background, so both
            // are cleared before binding.
            holder = (ViewHolder) convertView.getTag();
            holder.mRankTv.setText("");
            holder.mRankTv.setBackgroundResource(0);
        }

		/* 更新数据源数据 */
        HotSaleBean.Serials bean = getData(position);

        if (bean != null) {
            int total = bean.getTotal();
            // Sales above 999999 are shown as 999999, e.g. a total of 1250000 displays as 999999.
            int compare = 999999;
            if(total > compare) {
                total = compare;
            }
            String typeStr = "最近1个月销量：" + total + "辆";
            holder.typeTv.setText(typeStr);
            holder.carNameTV.setText(bean.getSerialGroupName());

            String priceStr = (bean.getPrice() + "万起");
            // A price string of exactly "0" shows a no-quote message instead of "0万起".
            if(bean.getPrice().equals("0")) {
                priceStr = "暂无报价";
            }
            holder.priceTV.setText(priceStr);
            String baiPic = bean.getBaipic();
             /*团*/
            if(bean.getTuan() == 1) {
                holder.mGroupBuyTv.setVisibility(View.VISIBLE);
            } else {
                holder.mGroupBuyTv.setVisibility(View.GONE);
            }

            if (baiPic != null) {
                displayImage(baiPic, holder.carPicIV);
            } else {
                // Clears the image when there is no picture URL, so a reused row does not show the
                // previous series' picture.
                holder.carPicIV.setImageDrawable(null);
            }

            // Positions 0 to 2 get a medal background with no text. From position 3 on, the rank
            // number is shown as text, e.g. position 3 shows "4".
            if(position == 0) {
                holder.mRankTv.setBackgroundResource(R.drawable.hot_sale_one);
            } else if (position == 1) {
                holder.mRankTv.setBackgroundResource(R.drawable.hot_sale_two);
            } else if (position == 2) {
                holder.mRankTv.setBackgroundResource(R.drawable.hot_sale_three);
            } else {
                holder.mRankTv.setText((position + 1) +"");
            }

         }

        return convertView;
    }

    class ViewHolder {
        ImageView carPicIV;
        TextView carNameTV;//车名
        TextView typeTv;
        TextView mRankTv;
        TextView priceTV;
        TextView mGroupBuyTv; //团购标签
    }
}
