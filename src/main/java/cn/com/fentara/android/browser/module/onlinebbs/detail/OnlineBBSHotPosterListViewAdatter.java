/*
 * Supplies the hot-topic rows, showing the title, time, view count and reply count of each
 * OnlineBBSBlockBean. The list is given by reference through setDataLis, and the caller calls
 * notifyDataSetChanged after changing it, as the fragment does in displayData. Row views are
 * reused: each new row's TextViews are looked up once and kept in a Cache stored in the view's
 * tag.
 */
package cn.com.fentara.android.browser.module.onlinebbs.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.OnlineBBSBlockBean;

import java.util.ArrayList;

public class OnlineBBSHotPosterListViewAdatter extends BaseAdapter {

	/**
	 * Null until setDataLis is called; getCount then reports zero rows.
	 */
	private ArrayList<OnlineBBSBlockBean> dataList;
	private Context context;

	public OnlineBBSHotPosterListViewAdatter(Context ctx) {
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null without a list; an out-of-range position throws from ArrayList.
		return dataList != null ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Cache cache = null;
		// A row is inflated only when no recycled view is given; the TextViews found here are then
		// read back from the tag on reuse.
		if (convertView == null) {
			cache = new Cache();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.online_bbs_hot_poster_list_listview_item, null);
			cache.title = (TextView) convertView.findViewById(R.id.online_bbs_hot_poster_list_listview_item_title);
			cache.time = (TextView) convertView.findViewById(R.id.online_bbs_hot_poster_list_listview_item_time);
			cache.access = (TextView) convertView.findViewById(R.id.online_bbs_hot_poster_list_listview_item_access);
			cache.replayCount = (TextView) convertView.findViewById(R.id.online_bbs_hot_poster_list_listview_item_postsCount);
			convertView.setTag(cache);
		} else {
			cache = (Cache) convertView.getTag();
		}

		OnlineBBSBlockBean bean = (OnlineBBSBlockBean) getItem(position);
		// Each text is set only when the bean field is non-null.
		if (bean != null) {
			if (bean.getName() != null) {
				cache.title.setText(bean.getName());
			}
			if (bean.getTime() != null) {
				cache.time.setText(bean.getTime());
			}
			if (bean.getAccess() != null) {
				cache.access.setText(bean.getAccess());
			}
			if (bean.getReplayCount() != null) {
				cache.replayCount.setText(bean.getReplayCount());
			}
		}

		return convertView;
	}

	/**
	 * Keeps the caller's list rather than a copy and returns this so notifyDataSetChanged can be
	 * chained.
	 */
	public OnlineBBSHotPosterListViewAdatter setDataLis(ArrayList<OnlineBBSBlockBean> dataList) {
		this.dataList = dataList;
		return this;
	}

	/**
	 * Holds one row's four TextViews so reused rows skip findViewById.
	 */
	private class Cache {
		private TextView title;
		private TextView time;
		private TextView access;
		private TextView replayCount;
	}
}
