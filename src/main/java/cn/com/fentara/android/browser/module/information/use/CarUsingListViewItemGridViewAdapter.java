/*
 * Supplies the text cells of a grid embedded in a car-use list row, one cell per HeaderItem,
 * showing its name with a default background and black text. Callers chain setDataList and
 * setListPosition after construction, and getView reuses inflated cells through a Cache holder
 * that keeps the TextView. A null list gives an empty grid.
 */
package cn.com.fentara.android.browser.module.information.use;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.HeaderItem;

import java.util.List;

/**
 * 用车宝典GridView包裹Adapter
 */
public class CarUsingListViewItemGridViewAdapter extends BaseAdapter{
    private Context context;
    private List<HeaderItem> dataList;
    private int listViewPos;

    public CarUsingListViewItemGridViewAdapter(Context context) {
        this.context = context;
    }

    public CarUsingListViewItemGridViewAdapter setDataList(List<HeaderItem> dataList) {
        this.dataList = dataList;
        return this;
    }

    /**
     * 所在的ListView的position
     * @param pos
     * @return
     */
    public CarUsingListViewItemGridViewAdapter setListPosition(int pos){
        this.listViewPos = pos;
        return this;
    }
    
    @Override
    public int getCount() {
        // With no list set, the grid shows zero cells and getView is never called.
        return dataList != null?dataList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return dataList != null?dataList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class Cache{
        private TextView text;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder stored in the view's tag saves a findViewById lookup each time a cell is
        // recycled.
        Cache cache = null;
        if (convertView == null) {
            cache = new Cache();
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.car_find_listview_item_gridview_item, null);
            cache.text = (TextView) convertView.findViewById(R.id.car_find_listview_item_gridview_item);
            convertView.setTag(cache);
        } else {
            cache = (Cache) convertView.getTag();
        }
       HeaderItem item = dataList.get(position);
        if (item != null && item.getName() != null && !item.getName().equals("")) {
            cache.text.setText(item.getName());
        }
        // The background and colour are reset on every bind, so a recycled cell always returns to
        // the default style.
        setDefaultBg(cache.text);
        return convertView;
    }

    private void setDefaultBg(View view) {
        view.setBackgroundResource(R.drawable.car_find_gridview_item_default);
        ((TextView)view).setTextColor(context.getResources().getColor(R.color.black));
    }
}
