/*
 * Serves one text row per entry of a list kept by reference. When the list is null the adapter has
 * no rows. Recycled rows reuse the TextView stored as the view's tag.
 */
package cn.com.fentara.android.browser.module.autolibrary.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarBrand;

import java.util.ArrayList;

/**
 * 车型库搜索页的联想列表：每行一个品牌名称（无匹配时为一行提示文字）。
 */
public class CarSearchActivityListViewAdapter extends BaseAdapter {

	private final Context context;
	private ArrayList<CarBrand.CarBrandB> dataList;

	public CarSearchActivityListViewAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getItem is not reached for an unset adapter.
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return dataList != null ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, not any brand id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text;
		// The TextView is looked up once per inflated row and kept as its tag, so recycled rows
		// skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.car_search_listview_item, parent, false);
			text = (TextView) convertView.findViewById(R.id.car_search_listview_text);
			convertView.setTag(text);
		} else {
			text = (TextView) convertView.getTag();
		}
		CarBrand.CarBrandB item = (CarBrand.CarBrandB) getItem(position);
		// A null item shows as an empty line.
		text.setText(item != null ? item.getName() : "");
		return convertView;
	}

	/** Keeps the list passed in; null empties the list. */
	public CarSearchActivityListViewAdapter setDataList(ArrayList<CarBrand.CarBrandB> dataList) {
		this.dataList = dataList;
		// Returns this so the caller can chain notifyDataSetChanged.
		return this;
	}
}
