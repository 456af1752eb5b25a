/*
 * Shows a list of car models, drawing each row's title and marking one row as selected. The caller
 * supplies the rows through setDataList and the selected row through setCurrentPosition; both
 * return the adapter so the calls can be chained. getView reads both values each time a row is
 * drawn. Neither setter calls notifyDataSetChanged, so the caller has to trigger a redraw after
 * changing either value.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarModel;

import java.util.ArrayList;

/**
 * @Description 车型列表Adapter
 */
public class CarModelListViewAdapter extends BaseAdapter {

	/**
	 * -1 matches no row, because positions start at 0, so every row draws unselected until
	 * setCurrentPosition is called.
	 */
	private int currentPosition = -1;// 当前选中的position

	@Override
	public int getCount() {
		// With no list set the count is 0, so the list view shows no rows.
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return dataList != null ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so an id follows the slot rather than the item.
		return position;
	}

	private ArrayList<CarModel.CarModelItem> dataList;
	private Context context;

	public CarModelListViewAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache holder = null;
		// A new row is inflated and its child views are looked up once, then stored as a Cache
		// tag. A recycled convertView reuses that tag instead of calling findViewById again.
		if (convertView == null) {
			holder = new Cache();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.car_model_listview_item, null);
			holder.flage = (ImageView) convertView.findViewById(R.id.car_model_listview_item_flage);
			holder.title = (TextView) convertView.findViewById(R.id.car_model_listview_item_title);
			convertView.setBackgroundResource(R.drawable.car_listview_item_bg);
			convertView.setTag(holder);
		} else {
			holder = (Cache) convertView.getTag();
		}

		CarModel.CarModelItem carModelItem = (CarModel.CarModelItem) getItem(position);
		if (carModelItem != null) {
			holder.title.setText(carModelItem.getTitle());
			// Both branches set visibility and colour because a recycled row can carry the other
			// state. For example, with 2 selected, a row reused for position 5 gets its flag
			// hidden and black text.
			if (position == currentPosition) {
				holder.flage.setVisibility(View.VISIBLE);
				holder.title.setTextColor(context.getResources().getColor(R.color.car_listview_select));
			} else {
				holder.flage.setVisibility(View.INVISIBLE);
				holder.title.setTextColor(context.getResources().getColor(R.color.black));
			}
		}
		return convertView;
	}

	public ArrayList<CarModel.CarModelItem> getDataList() {
		return dataList;
	}

	public CarModelListViewAdapter setDataList(ArrayList<CarModel.CarModelItem> dataList) {
		this.dataList = dataList;
		return this;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public CarModelListViewAdapter setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
		return this;
	}

	private class Cache {
		private ImageView flage;
		private TextView title;
	}
}
