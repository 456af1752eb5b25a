/*
 * Binds a list of discounted car offers to list rows. Each row shows a title, the discounted
 * price, the original price struck through, a price-drop label that appears only for a non-zero
 * discount, the dealer's short name with a "[4S]" prefix for qualified agents, and a sales-area
 * tag. Recycled row views are reused, but their child views are looked up again on every bind.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PriceDownBean;
import cn.com.fentara.android.browser.utils.NumberUtils;

import java.util.List;

public class SearchMarketAdapter extends BaseAdapter {

    private List<PriceDownBean> list;

    private Context context;

    public SearchMarketAdapter(Context context, List<PriceDownBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if (list != null && list.size() > position) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one. Because there is no holder, the six
        // findViewById lookups below run on every bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.search_price_down_ll, null);
        }
        TextView mTitle = (TextView) convertView.findViewById(R.id.pricedown_discount_title);
        TextView mDiscountPrice = (TextView) convertView.findViewById(R.id.pricedown_discount_price);
        TextView mPricePrime = (TextView) convertView.findViewById(R.id.pricedown_prime_price);
        TextView mPriceDown = (TextView) convertView.findViewById(R.id.pricedown_discount_price_down);
        TextView mShopAddress = (TextView) convertView.findViewById(R.id.pricedown_discount_shop_address);
        TextView mAreaTag = (TextView) convertView.findViewById(R.id.area_tag);
        PriceDownBean item = list.get(position);
        if (item != null) {
            mTitle.setText("" + item.getTitle());
            mDiscountPrice.setText("" + item.getD_price());
            mPricePrime.setText(item.getPrice());
            // ORs the strike-through flag into the existing paint flags so the other flags are
            // kept. Setting it again on a recycled row changes nothing.
            mPricePrime.getPaint().setFlags(mPricePrime.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The discount is compared as formatted text, so "0", "0.0" and "0.00" all count as no
            // drop and hide the label. A discount that formats to "1.5" instead shows "降1.5万".
            if (("" + NumberUtils.DecimalFormatTwo(item.getDiscount())).equals("0.0") || ("" + NumberUtils.DecimalFormatTwo(item.getDiscount())).equals("0") || ("" + NumberUtils.DecimalFormatTwo(item.getDiscount())).equals("0.00")) {
                mPriceDown.setVisibility(View.GONE);
            } else {
                mPriceDown.setVisibility(View.VISIBLE);
                mPriceDown.setText("降" + ("" + NumberUtils.DecimalFormatTwo(item.getDiscount())) + "万");
            }
            // An agent_qualification of exactly "1" adds the "[4S]" prefix. Any other value shows
            // the bare short name.
            if (item.getDealer().getAgent_qualification().equals("1")) {
                mShopAddress.setText("[4S]" + item.getDealer().getShort_name());
            } else {
                mShopAddress.setText("" + item.getDealer().getShort_name());
            }
            // namelist_range values 0 to 3 each pick one area label. Any other value hides the tag
            // and clears its text, so a recycled row never keeps an earlier row's label.
            switch (item.getDealer().getNamelist_range()) {
                case 0:
                    mAreaTag.setVisibility(View.VISIBLE);
                    mAreaTag.setText("售本市");
                    break;
                case 1:
                    mAreaTag.setVisibility(View.VISIBLE);
                    mAreaTag.setText("售本省");
                    break;
                case 2:
                    mAreaTag.setVisibility(View.VISIBLE);
                    mAreaTag.setText("售全国");
                    break;
                case 3:
                    mAreaTag.setVisibility(View.VISIBLE);
                    mAreaTag.setText("售多市");
                    break;
                default:
                    mAreaTag.setVisibility(View.GONE);
                    mAreaTag.setText("");
                    break;
            }
        }
        return convertView;
    }
}
