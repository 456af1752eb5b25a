/*
 * Shows one list row per DiscountData with its content and date. A null list counts as empty.
 * getView inflates a row only when no recycled view is given, keeping its two text views in a
 * ViewHolder stored as the view's tag so recycled rows skip the lookups.
 */
package cn.com.fentara.android.browser.module.library.brand.dealer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.DiscountData;

import java.util.List;

public class CarDiscountListAdapter extends BaseAdapter {
    /**
     * Held by reference; the adapter never changes it.
     */
    private final List<DiscountData> datas;
    private final Context context;

    public CarDiscountListAdapter(List<DiscountData> data, Context ctx) {
        datas = data;
        context = ctx;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas == null ? null : datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids follow positions, so an item's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.discount_list_item, null);
            holder.title = convertView.findViewById(R.id.title_tv);
            holder.date = convertView.findViewById(R.id.date_tv);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder tagged when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        if (position <= datas.size()) {
            DiscountData disc = datas.get(position);
            // A null entry leaves the recycled row's earlier texts in place.
            if (disc != null){
                holder.title.setText(disc.getContent());
                holder.date.setText(disc.getDate());
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView title, date;
    }
}
