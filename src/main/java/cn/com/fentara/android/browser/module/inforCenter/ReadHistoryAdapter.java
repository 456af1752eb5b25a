/*
 * Turns the merged reading-history list into rows that show a title and an optional section
 * header. The activity passes forumsSize, the count of forum records at the front of the list.
 * getView uses it to put the forum header on row 0 and the car-series header on the row whose
 * index equals forumsSize. Inflated rows are reused through a ViewHolder kept in each view's tag.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ReadHistory;

import java.util.List;

/**
 * 历史记录适配器
 */
class ReadHistoryAdapter extends BaseAdapter {
	private List<ReadHistory> datas;
	private LayoutInflater layoutInflater;
	private int forumsSize;

	public List<ReadHistory> getDatas() {
		return datas;
	}

	public void setDatas(List<ReadHistory> datas) {
		this.datas = datas;
	}

	public int getForumsSize() {
		return forumsSize;
	}

	public void setForumsSize(int forumsSize) {
		this.forumsSize = forumsSize;
	}

	public ReadHistoryAdapter(LayoutInflater layoutInflater,
			List<ReadHistory> datas, int forumsSize) {
		this.datas = datas;
		this.layoutInflater = layoutInflater;
		this.forumsSize = forumsSize;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return null == datas ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.read_history_list_item, null);
			holder.header = (TextView) convertView
					.findViewById(R.id.list_item_header);
			holder.tittle = (TextView) convertView
					.findViewById(R.id.list_item_tittle);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Example: forumsSize 3 puts the forum header on row 0, the car header on row 3 and no
		// header elsewhere. With forumsSize 0 the first test fails, so row 0 gets the car header
		// from the second test.
		if (position == 0 && forumsSize > 0) {
			holder.header.setText("论坛");
			holder.header.setVisibility(View.VISIBLE);
		} else if(forumsSize == position) {
			holder.header.setText("车系");
			holder.header.setVisibility(View.VISIBLE);
		}else{
			// A recycled row may still show a header from its previous position, so the header
			// must be hidden explicitly.
			holder.header.setVisibility(View.GONE);
		}
		holder.tittle.setText(datas.get(position).getReadTittl());
		return convertView;
	}
}
