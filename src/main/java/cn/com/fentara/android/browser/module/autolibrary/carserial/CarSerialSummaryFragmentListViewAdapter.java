/*
 * Shows car summary items as list rows and keeps each row's add button in step with the car
 * comparison selection. setDataList stores the list and first clears the add flag on items whose
 * ids are in CarService's deleted-comparison list, then empties that list. getCount is zero until
 * setDataList has been called. Each getView call rebuilds the added flags by matching item ids
 * against the selection list read once in the constructor. It shows a row's group header only when
 * its super title differs from the row above. Tapping a button that is not yet added marks the
 * item added, tells the listener set through setAddClick and redraws the list.
 */
package cn.com.fentara.android.browser.module.autolibrary.carserial;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarSummary;
import cn.com.fentara.android.browser.model.CarSummary.CarSummaryItem;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.browser.module.autolibrary.CarService.CarVsSelect;

import java.util.ArrayList;

public class CarSerialSummaryFragmentListViewAdapter extends BaseAdapter {
	private Context context;
	private CarSummaryAddListener addListener;
	private ArrayList<CarSummaryItem> dataList;
	/**
	 * Maps a row position to true when that item's id is in the comparison selection; positions
	 * never put read as false.
	 */
	private SparseBooleanArray isClicks;

	/**
	 * Read once in the constructor; nothing in this class reloads it.
	 */
	private ArrayList<CarVsSelect> sharedPreList;

	/**
	 * 构造方法初始化
	 * 
	 * @param context
	 */
	public CarSerialSummaryFragmentListViewAdapter(Context context) {
		this.context = context;
		sharedPreList = CarService.getVsSelectData(context);

		isClicks = new SparseBooleanArray();
	}

	/**
	 * 设置是否点击
	 */
	private void setIsClick() {
		// Compares every item id with every selected id and stops at the first match per item. For
		// example, item ids [a, b, c] and selected ids [c] give {2: true}. The map is cleared
		// first so flags from an earlier list or order cannot leak onto other positions.
		int length = dataList.size();
		int sharedLength = sharedPreList.size();

		isClicks.clear();

		ArrayList<Integer> index = new ArrayList<Integer>();

		for (int i = 0; i < length; i++) {
			for (int j = 0; j < sharedLength; j++) {
				if (dataList.get(i).getId().equals(sharedPreList.get(j).getId())) {
					index.add(i);
					break;
				}
			}
		}

		int len = index.size();
		for (int i = 0; i < len; i++) {
			isClicks.put(index.get(i), true);
		}
	}

	/**
	 * 设置删除的值
	 */
	private void setIsDeletFromVs() {
		// Any item whose id is in the deleted list gets isAdd set to false, so it no longer counts
		// as added.
		ArrayList<String> carsId = CarService.getSingleInstanceCarVsDeleteItemId();
		if (!carsId.isEmpty()) {
			int length = dataList.size();
			int len = carsId.size();
			for (int i = 0; i < length; i++) {
				for (int j = 0; j < len; j++) {
					if (dataList.get(i).getId().equals(carsId.get(j))) {
						dataList.get(i).setIsAdd(false);
						break;
					}
				}

			}
		}
		// Runs even when nothing matched, so the same deletions are not applied again to a later
		// data list.
		CarService.getSingleInstanceCarVsDeleteItemId().clear();
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView is never asked for a row before setDataList.
		return dataList != null ? dataList.size() : 0;
	}

	/**
	 * @return the dataList
	 */
	public ArrayList<CarSummary.CarSummaryItem> getDataList() {
		return dataList;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Called for every row that is drawn, so its nested id comparison runs once per row rather
		// than once per data change.
		setIsClick();

		final Cache cache;
		// A recycled row keeps its looked-up child views in its tag, so findViewById runs only for
		// newly inflated rows.
		if (convertView == null) {
			cache = new Cache();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.car_serial_summary_fragmengt_listview_item, null);

			cache.superTitle = (TextView) convertView.findViewById(R.id.car_serial_summary_fragment_listview_header);
			cache.title = (TextView) convertView.findViewById(R.id.car_serial_summary_fragment_listview_name);
			cache.price = (TextView) convertView.findViewById(R.id.car_serial_summary_fragment_listview_price);
			cache.minPrice = (TextView) convertView.findViewById(R.id.car_serial_summary_fragment_listview_quotedPrice);
			cache.addImg = (ImageView) convertView.findViewById(R.id.car_serial_summary_fragment_listview_add_image);

			convertView.setTag(cache);
		} else {
			cache = (Cache) convertView.getTag();
		}

		final CarSummaryItem summaryItem = (CarSummaryItem) getItem(position);
		if (summaryItem != null) {
			cache.superTitle.setText(summaryItem.getSuperTitle());
			cache.title.setText(summaryItem.getTitle());
			cache.price.setText(summaryItem.getPrice());

			cache.minPrice.setText(summaryItem.getMinPrice());
			Log.i("summary_debug", summaryItem.getMinPrice() + "");
			// Rows with the same super title form one group. For super titles [A, A, B], the
			// headers at 0 and 2 show and the one at 1 is hidden.
			if (position == 0) {
				cache.superTitle.setVisibility(View.VISIBLE);
			} else if (position > 0) {
				CarSummaryItem beforeSummaryItem = (CarSummaryItem) getItem(position - 1);
				// If the current name is same as last name, hide the name
				if (summaryItem.getSuperTitle().equals(beforeSummaryItem.getSuperTitle())) {
					cache.superTitle.setVisibility(View.GONE);
				} else {
					cache.superTitle.setVisibility(View.VISIBLE);
				}
			}

			// The button's background shows the added or not-added state.
			if (isClicks.get(position)) {
				cache.addImg.setBackgroundResource(R.drawable.car_summary_fragment_add_after);
			} else {
				cache.addImg.setBackgroundResource(R.drawable.car_summary_fragment_add_before);
			}
		}

		// The listener is replaced on every bind, so it always holds this row's current position
		// and item.
		cache.addImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Already-added rows ignore taps. setAddClick must have been called before this
				// point, because addListener is used without a null check.
				if (!isClicks.get(position)) {
					summaryItem.setIsAdd(true);
					addListener.clickAdd(position);
					CarSerialSummaryFragmentListViewAdapter.this.notifyDataSetChanged();
				}

			}
		});

		return convertView;
	}

	/**
	 * @param addListener
	 *            the addListener to set
	 */
	public CarSerialSummaryFragmentListViewAdapter setAddClick(CarSummaryAddListener addListener) {
		this.addListener = addListener;
		return this;
	}

	/**
	 * @param dataList
	 *            the dataList to set
	 */
	public CarSerialSummaryFragmentListViewAdapter setDataList(ArrayList<CarSummary.CarSummaryItem> dataList) {
		this.dataList = dataList;
		setIsDeletFromVs();
		return this;
	}

	/**
	 * Holds the five views of one row, found once when the row is inflated.
	 */
	class Cache {
		private TextView superTitle;
		private TextView title;
		private TextView price;
		private TextView minPrice;
		private ImageView addImg;
	}

	/**
	 * Receives the list position of the row whose add button was tapped while the row was not yet
	 * added.
	 */
	interface CarSummaryAddListener {
		void clickAdd(int position);
	}
}
