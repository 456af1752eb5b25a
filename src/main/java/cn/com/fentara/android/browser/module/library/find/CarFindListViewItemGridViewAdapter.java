/*
 * Fills the option grid inside one filter section, one text cell per CarFindB option.
 * setListPosition sets the owning section, which is used as the key into
 * CarFindFragment.selectItems, so a cell is drawn as selected when its position is in that
 * section's list. Both setters return the adapter so calls can be chained.
 */
package cn.com.fentara.android.browser.module.library.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarFind;

import java.util.ArrayList;

public class CarFindListViewItemGridViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<CarFind.CarFindB> dataList;
	/**
	 * Section key into CarFindFragment.selectItems; it stays 0 until setListPosition is called.
	 */
	private int listViewPos;

	public CarFindListViewItemGridViewAdapter(Context context) {
		this.context = context;
	}

	public CarFindListViewItemGridViewAdapter setDataList(
			ArrayList<CarFind.CarFindB> dataList) {
		this.dataList = dataList;
		return this;
	}

	public CarFindListViewItemGridViewAdapter setListPosition(int listViewPos) {
		this.listViewPos = listViewPos;
		return this;
	}

	@Override
	public int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return dataList != null ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Reuses the recycled cell's text view through the Cache tag stored when the cell was
		// first inflated.
		Cache holder;
		if (view == null) {
			holder = new Cache();
			view = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.car_find_listview_item_gridview_item,
							null);
			holder.text = (TextView) view
					.findViewById(R.id.car_find_listview_item_gridview_item);
			view.setTag(holder);
		} else {
			holder = (Cache) view.getTag();
		}

		CarFind.CarFindB item = dataList.get(position);
		// A null or empty name leaves whatever text a recycled cell already shows.
		if (item != null && item.getName() != null && !item.getName().equals("")) {
			holder.text.setText(item.getName());
		}

		// When the section has no selection list, background and color are left alone, so a
		// recycled cell keeps its previous look.
		if (CarFindFragment.selectItems.get(listViewPos) != null) {
			if (CarFindFragment.selectItems.get(listViewPos).contains(position)) {
				setSelectBg(holder.text);
				// Runs after setSelectBg, so the selected color replaces the black that method
				// sets.
				holder.text.setTextColor(context.getResources().getColor(
						R.color.car_listview_select));
			} else {
				setDefaultBg(holder.text);
			}
		}
		return view;
	}

	private void setSelectBg(View v) {
		v.setBackgroundResource(R.drawable.car_find_gridview_item_press);
		((TextView) v).setTextColor(context.getResources().getColor(
				R.color.black));
	}

	private void setDefaultBg(View v) {
		v.setBackgroundResource(R.drawable.car_find_gridview_item_default);
		((TextView) v).setTextColor(context.getResources().getColor(
				R.color.black));
	}

	/**
	 * Stored as the view tag, so findViewById runs only once per inflated cell.
	 */
	private class Cache {
		private TextView text;
	}
}
