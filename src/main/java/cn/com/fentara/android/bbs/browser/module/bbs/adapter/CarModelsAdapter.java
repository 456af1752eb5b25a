/*
 * Binds a list of car models into rows that carry a group heading, and answers the pinned-header
 * callbacks that the sectioned list asks for. Rows are taken as already ordered by group name.
 * getView shows a heading only where a row's group differs from the row before it, and
 * getPinnedHeaderState compares a row with the next one to find where a group ends. resetData
 * swaps the list without notifying, so the caller must refresh the list view afterwards.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.CarModel;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;

import java.util.ArrayList;

public class CarModelsAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter {
    private Context mContext;
    private ArrayList<CarModel> carmodelList;
    /**
     * Keeps a reference to the given list, not a copy, so later changes to that list appear in the
     * rows once the list view redraws.
     */
    public CarModelsAdapter(Context con, ArrayList<CarModel> carmodelList) {
        this.mContext = con;
        this.carmodelList = carmodelList;
    }

    public void resetData(ArrayList<CarModel> carmodelList) {
        this.carmodelList = carmodelList;
    }

    @Override
    public int getCount() {
        return carmodelList == null ? 0 : carmodelList.size();
    }

    @Override
    public Object getItem(int position) {
        return carmodelList == null ? null : carmodelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder for the list items.
     */
    class ViewHolder {
        LinearLayout itemHeadLayout;
        TextView itemHeadText;
        TextView nameText;
        TextView descText;
        TextView priceText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Only a fresh row inflates the layout and looks up its child views. A recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.lib_car_serial_listview_item, null);
            holder.itemHeadLayout = (LinearLayout) view.findViewById(R.id.car_serial_listview_head_layout);
            holder.itemHeadText = (TextView) view.findViewById(R.id.car_serial_listview_head_text);
            holder.nameText = (TextView) view.findViewById(R.id.lib_car_serial_list_item_name);
            holder.descText = (TextView) view.findViewById(R.id.lib_car_serial_list_item_des);
            holder.priceText = (TextView) view.findViewById(R.id.lib_car_serial_list_item_price);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final CarModel models = carmodelList.get(position);
        holder.nameText.setText(models.getModelName());
        holder.descText.setText(models.getConfig());
        // Any price other than the fixed no-price text gets the unit suffix appended. A price of
        // "12.98" shows as "12.98" followed by the suffix, while the no-price text is shown as it
        // is.
        if("暂无报价".equals(models.getPrice())) {
            holder.priceText.setText(models.getPrice());
        } else {
            holder.priceText.setText(models.getPrice()+"万");
        }
        // Heading visibility is set on every bind because row views are recycled. With groups A,
        // A, B, rows 0 and 2 show their headings and row 1 hides it.
        if (position > 0) {
            if (carmodelList.get(position - 1).getGroupName().equals(models.getGroupName())) {
                holder.itemHeadLayout.setVisibility(View.GONE);
            } else {
                holder.itemHeadText.setText(models.getGroupName());
                holder.itemHeadLayout.setVisibility(View.VISIBLE);
            }
        } else {
            holder.itemHeadText.setText(models.getGroupName());
            holder.itemHeadLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 for a negative position, 2 when the row's group differs from the next row's,
        // and 1 otherwise. The range check skips position 0 and the last row, so both always get
        // 1. With five rows, only positions 1 to 3 are compared.
        if (position < 0) {
            return 0;
        }
        if (position > 0 && carmodelList.size() > position + 1) {
            if (!carmodelList.get(position).getGroupName().equals(carmodelList.get(position + 1).getGroupName())) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Writes the given row's group name into the pinned header's text. A null or empty list
        // leaves the header unchanged.
        if (carmodelList != null && carmodelList.size() > 0) {
            String headerName = carmodelList.get(position).getGroupName();
            TextView headView = (TextView) header.findViewById(R.id.car_serial_listview_head_text);
            headView.setText(headerName);
        }
    }
}
