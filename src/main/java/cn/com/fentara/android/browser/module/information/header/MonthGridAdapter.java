/*
 * Drives a 12-cell month grid for one year, greying out months after the current one when that
 * year is the current year. year starts as the current year and selectMonth as the current month,
 * both taken from TimeUtils; setYear and setSelectMonth change them, and getSelectMonth reads the
 * choice back. On every bind, each cell is restyled as selected, selectable or unavailable.
 */
package cn.com.fentara.android.browser.module.information.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.TimeUtils;

public class MonthGridAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		return month == null ? 0 : month.length;
	}

	@Override
	public Object getItem(int position) {
		return month == null ? null : month[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void setYear(int year){
		this.year = year;
	}
	
	public int getSelectMonth(){
		return selectMonth;
	}
	
	public void setSelectMonth(int postion){
		// Takes a grid position, not a month number: position 0 stores month 1, and an index
		// outside 0 to 11 throws.
		selectMonth = month[postion];
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View view;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.month_textview_item, null);
			view.setBackgroundColor(context.getResources().getColor(R.color.app_gray_bg));
			
			viewHolder.month = (TextView) view.findViewById(R.id.grid_item_textview);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.month.setText(month[position] + "月");
		// maxMonth is recomputed on every bind. If year is the current year and
		// TimeUtils.getMonth() gives 5, positions 0 to 4 are selectable and 5 to 11 are greyed;
		// any other year allows all 12.
		if (year == TimeUtils.getYear()) {
			maxMonth = TimeUtils.getMonth();
		} else {
			maxMonth = 12;
		}

		if (canClick(position)) {
			if (month[position] == selectMonth) {

				viewHolder.month.setBackgroundColor(context.getResources().getColor(R.color.app_gray_bg));
				viewHolder.month.setTextColor(context.getResources().getColor(R.color.app_base_blue));
			} else {
				viewHolder.month.setBackgroundColor(context.getResources().getColor(R.color.background_color_dark));
				viewHolder.month.setTextColor(context.getResources().getColor(R.color.textcolor_title));
			}
		} else {
			viewHolder.month.setBackgroundColor(context.getResources().getColor(R.color.unclickable_bg));
			viewHolder.month.setTextColor(context.getResources().getColor(R.color.unclickable_text));
		}
		return view;
	}

	/**
	 * Uses the maxMonth left by the last getView, so before any bind it compares against the
	 * initial 12.
	 */
	public boolean canClick(int position) {
		return month[position] <= maxMonth ? true : false;
	}

	public MonthGridAdapter(Context context) {
		selectMonth = TimeUtils.getMonth();
		year = TimeUtils.getYear();
		this.context = context;
	}

	private Context context;
	private int[] month = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
	private int selectMonth = 0;
	private int year = 0;
	private int maxMonth = 12;

	class ViewHolder {
		TextView month;
	}

}
