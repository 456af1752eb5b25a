/*
 * Fills the small grid inside each section row with the names of its HeaderItem entries, reusing
 * cell views through a Cache holder stored as the view tag. The owner supplies the list with
 * setDataList, which returns this so the call chains with setListPosition. Every bind also resets
 * the cell's background and text colour, so cells look the same whatever view they reuse.
 */
package cn.com.fentara.android.browser.module.information.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.HeaderItem;

import java.util.List;

public class CarUsingListViewItemGridViewAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		// getView reads dataList without a null check and relies on this count being 0 when there
		// is no list.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache cache;
		View view;
		if (convertView == null) {
			cache = new Cache();
			// The cell is inflated with a null parent, so layout attributes on the layout's root
			// element are not applied.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.car_find_listview_item_gridview_item, null);
			cache.text = (TextView) view.findViewById(R.id.car_find_listview_item_gridview_item);
			view.setTag(cache);
		} else {
			view = convertView;
			cache = (Cache) view.getTag();
		}

		// A null item or an empty name clears the text, so a recycled view keeps no earlier
		// cell's name.
		HeaderItem item = dataList.get(position);
		if (item != null && item.getName() != null && !item.getName().equals("")) {
			cache.text.setText(item.getName());
		} else {
			cache.text.setText("");
		}
		setDefaultBg(cache.text);

		return view;
	}

	private class Cache {
		private TextView text;
	}

	public CarUsingListViewItemGridViewAdapter(Context context) {
		this.context = context;
	}

	public CarUsingListViewItemGridViewAdapter setDataList(List<HeaderItem> dataList) {
		this.dataList = dataList;
		return this;
	}
	
	public CarUsingListViewItemGridViewAdapter setListPosition(int listViewPos){
		this.listViewPos = listViewPos;
		return this;
	}
	
	/**
	 * The argument is cast to TextView, so it must be the cell's text view, as getView passes it.
	 */
	private void setDefaultBg(View view) {
		view.setBackgroundResource(R.drawable.car_find_gridview_item_default);
		((TextView) view).setTextColor(context.getResources().getColor(R.color.black));
	}

	private Context context;
	private List<HeaderItem> dataList;
	private int listViewPos;//ListView中的position
	
}
