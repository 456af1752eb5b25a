/*
 * Supplies the option cells of one filter row's grid, showing each option's name. A cell is marked
 * as selected when its position is listed in CarConditionFragment.selectItems under this adapter's
 * row position. setListPosition must therefore match the row the grid sits in, because the shared
 * map is read by that key.
 */
package cn.com.fentara.android.browser.module.autolibrary.carcondition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarCondition.CarConditionB;

import java.util.ArrayList;

/**
 * 筛选界面listItem的gridview数据适配器
 *
 */
public class CarConditionListViewItemGridViewAdapter extends BaseAdapter {
	private ArrayList<CarConditionB> dataList;
	private Context context;
	/**
	 * Key into CarConditionFragment.selectItems for this grid's row; it is 0 until setListPosition
	 * is called.
	 */
	private int listViewPos;

	private class Cache {
		private TextView text;
	}
	
	public CarConditionListViewItemGridViewAdapter(Context context) {
		super();
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return null != dataList ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null != dataList ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache cache;
		if (null == convertView) {
			cache = new Cache();
			// Inflates through the stored context, so the adapter needs a non-null context before
			// the first cell is drawn.
			LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflate.inflate(R.layout.car_condition_fragment_listview_item_gridview_item, null);
			cache.text = (TextView) convertView.findViewById(R.id.car_condition_fragment_listview_item_gridview_item);
			convertView.setTag(cache);
		} else {
			cache = (Cache) convertView.getTag();
		}
		// getCount returns 0 while dataList is null, so no cells are requested without a list.
		CarConditionB carConditionB = dataList.get(position);
		// A missing or empty name clears the text.
		if (null != carConditionB && null != carConditionB.getName()
				&& !carConditionB.getName().equals("")) {
			cache.text.setText(carConditionB.getName());
		} else {
			cache.text.setText("");
		}
		//判断是否被选中，作出相应的处理，改变背景色
		ArrayList<Integer> li = CarConditionFragment.selectItems.get(listViewPos);
		// When the row has no entry in the map, the cell keeps whatever colours its view already
		// had.
		if (li != null) {
			if (li.contains(position)) {
				cache.text.setTextColor(context.getResources().getColor(R.color.white));
				cache.text.setBackgroundResource(R.drawable.car_condition_gridview_item_press);
			} else {
				cache.text.setTextColor(context.getResources().getColor(R.color.black));
				cache.text.setBackgroundResource(R.drawable.car_condition_gridview_item_default);
			}
		}
		return convertView;
	}
	
	public CarConditionListViewItemGridViewAdapter setDataList(ArrayList<CarConditionB> list) {
		dataList = list;
		return this;
	}
	
	public CarConditionListViewItemGridViewAdapter setListPosition(int pos) {
		listViewPos = pos;
		return this;
	}
}
