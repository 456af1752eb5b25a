/*
 * Binds a list of CarSearch.CarSearchItem to rows holding a title and a divider, reusing row views
 * through a Cache holder kept in each view's tag. Every bind restyles the title, shows the divider
 * only on the last row and sets the item's title text, or an empty string when it has none.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSearch;

import java.util.ArrayList;

public class CarSearchListViewAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes the caller makes show up after the list is redrawn.
     */
    private ArrayList<CarSearch.CarSearchItem> dataList;
    private Context context;

    public CarSearchListViewAdapter(Context context, ArrayList<CarSearch.CarSearchItem> data) {
        this.context = context;
        dataList = data;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Cache cache;
        // New rows are inflated and their views looked up once, then stored in the tag so recycled
        // rows skip findViewById.
        if (view == null) {
            cache = new Cache();
            view = LayoutInflater.from(context).inflate(R.layout.car_search_listview_item, null);
            cache.title = (TextView) view.findViewById(R.id.car_search_listview_text);
            cache.divider = (TextView) view.findViewById(R.id.car_search_listview_divider);
            setModel(cache.title, cache.divider, position);
            view.setTag(cache);
        } else {
            cache = (Cache) view.getTag();
        }

        // Restyled on every bind because a recycled row may have been the last one; e.g. with 3
        // items the row from position 2 has a visible divider, and rebound at position 0 it
        // becomes GONE.
        setModel(cache.title, cache.divider, position);
        if (getItem(position) != null) {
            String titleText = ((CarSearch.CarSearchItem) getItem(position)).getTitle();
            // An empty or null title clears whatever text the reused row already had.
            if (!TextUtils.isEmpty(titleText)) {
                cache.title.setText(titleText);
            } else {
                cache.title.setText("");
            }
        }
        return view;
    }
    
    
    /**
     * Returns when either view is null; the divider shows only when position equals
     * dataList.size() - 1.
     */
    private void setModel(TextView title, TextView divider, int position){
    	if(title==null||divider==null){
    		return;
    	}
    	title.setBackgroundResource(R.drawable.car_listview_item_bg);
		title.setTextColor(context.getResources().getColor(R.color.black));
		if(dataList!=null){
			if(position == dataList.size()-1){
				divider.setVisibility(View.VISIBLE);
				divider.setBackgroundResource(R.drawable.app_listview_item_divider);
			}else{
				divider.setVisibility(View.GONE);
			}
		}
    }

    /**
     * Holds the two looked-up views of one row.
     */
    private class Cache {
        private TextView title;
        private TextView divider;
    }
}
