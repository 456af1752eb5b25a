/*
 * Shows the cars picked for comparison as a list of titles, each with a marker icon and a title
 * colour driven by one of two flags. setDataList copies the given items into the adapter's own
 * list. setIsEdit chooses which flag drives the highlight: getIsdelete in edit mode, getSelected
 * otherwise. Neither setter notifies, so callers must call notifyDataSetChanged afterwards.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.CarService;

import java.util.ArrayList;

public class CarVsListViewAdapter extends BaseAdapter {

    private Context context;
    private boolean isEdit;

    /**
     * Owned by the adapter, never null, and refilled in place by setDataList.
     */
    private ArrayList<CarService.CarVsSelect> dataList = new ArrayList<>();

    public CarVsListViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the list and then copies the items, so later changes to the caller's list do not
     * reach the adapter. A null argument throws from addAll.
     */
    public CarVsListViewAdapter setDataList(ArrayList<CarService.CarVsSelect> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        return this;
    }

    public CarVsListViewAdapter setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        return this;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Returns the boxed position rather than the CarVsSelect at that position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates car_vs_select_activity_listview_item only when there is no row to recycle and keeps
     * its views in a Cache tag. A null list entry leaves the recycled row's previous content in
     * place.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cache cache;
        View res;
        if (convertView == null) {
            cache = new Cache();
            res = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.car_vs_select_activity_listview_item, null);
            cache.title = (TextView) res.findViewById(R.id.car_vs_select_activity_listview_item_title);
            cache.flage = (ImageView) res.findViewById(R.id.car_vs_select_activity_listview_item_flage);
            res.setTag(cache);
        } else {
            cache = (Cache) convertView.getTag();
            res = convertView;
        }
        CarService.CarVsSelect title = dataList.get(position);
        if (null != title) {
            if (null != getItem(position)) {
                cache.title.setText(title.getTitle());
            }
            // Skips colouring when the layout lacks the marker view. In both modes, a set flag
            // pairs app_base_blue with the selected icon and a clear flag pairs black with the
            // default icon.
            if (null != cache.flage) {

                if (isEdit) {
                    if (title.getIsdelete()) {
                        cache.title.setTextColor(context.getResources()
                                .getColor(R.color.app_base_blue));
                        cache.flage.setImageResource(R.drawable.car_vs_list_item_selected);
                    } else {
                        cache.title.setTextColor(context.getResources()
                                .getColor(R.color.black));
                        cache.flage.setImageResource(R.drawable.car_vs_list_item_default);
                    }
                } else {
                    if (title.getSelected()) {
                        cache.title.setTextColor(context.getResources()
                                .getColor(R.color.app_base_blue));
                        cache.flage.setImageResource(R.drawable.car_vs_list_item_selected);
                    } else {
                        cache.title.setTextColor(
                                context.getResources().getColor(R.color.black));
                        cache.flage.setImageResource(R.drawable.car_vs_list_item_default);
                    }
                }
            }
        }
        return res;
    }

    /**
     * 车系车型的item
     */
    private class Cache {
        /**
         * Views looked up once per inflated row.
         */
        private TextView title;        // 标题
        private ImageView flage;    // 是否选中

    }

}
