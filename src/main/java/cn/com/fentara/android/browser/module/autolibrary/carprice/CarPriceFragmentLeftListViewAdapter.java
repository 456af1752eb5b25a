/*
 * Binds a list of price ranges to rows that each show one range's title, painting the row at the
 * chosen index with the selection color and every other row with the plain background. Callers
 * swap the list with setDataList and move the highlight with setSelectPosition; neither call
 * refreshes the list by itself.
 */
package cn.com.fentara.android.browser.module.autolibrary.carprice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarPriceRange;

import java.util.ArrayList;

/**
 * 类简介 ：车型库车价版块LeftListViewAdapter
 */
public class CarPriceFragmentLeftListViewAdapter extends BaseAdapter {

	private Context context;

	private ArrayList<CarPriceRange> data;

	/**
	 * Index of the highlighted row; it starts at 0, so the first row is highlighted until another
	 * index is set.
	 */
	private int selectPosition;

	public CarPriceFragmentLeftListViewAdapter(Context context) {
		this.context = context;
	}
	
	public CarPriceFragmentLeftListViewAdapter(Context context, ArrayList<CarPriceRange> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when no list has been set, matching the zero count above.
		return data != null ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return data != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Cache cache;
		if(convertView == null) {
			cache = new Cache();
			// Inflates the row once per new view and keeps its text view in the tag, so recycled
			// views skip the findViewById lookup.
			convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.car_price_fragment_left_listview_item, null);
			cache.text = (TextView) convertView.findViewById(R.id.car_price_fragmeng_left_listview_item_text);
			convertView.setTag(cache);
		} else {
			cache = (Cache) convertView.getTag();
		}

		if(data != null) {
			CarPriceRange item = data.get(position);
			cache.text.setText(item.getTitle());

			// Both branches set a color because a recycled view may still carry the highlight from
			// the row it showed before.
			if(position == selectPosition){
				convertView.setBackgroundColor(context.getResources().getColor(R.color.car_listview_select));
			} else {
				convertView.setBackgroundColor(context.getResources().getColor(R.color.car_listview_background));
			}
		}

		return convertView;
	}

	public CarPriceFragmentLeftListViewAdapter setDataList(ArrayList<CarPriceRange> data) {
		this.data = data;
		return this;
	}

	public CarPriceFragmentLeftListViewAdapter setSelectPosition(int position) {
		this.selectPosition = position;
		return this;
	}

	class Cache {
		TextView text;
	}

}
