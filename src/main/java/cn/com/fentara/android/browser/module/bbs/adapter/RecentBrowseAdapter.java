/*
 * Shows reading-history entries as rows with a title and an image loaded from the entry's URL. The
 * row layout is chosen by night mode when a row is inflated, and its subviews are cached in a
 * ViewHolder in the view's tag for reuse.
 */
package cn.com.fentara.android.browser.module.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

/**
 * 最近浏览的列表
 * 
 * 
 */
public class RecentBrowseAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Must be non-null: getCount and getView read it directly.
	 */
	private List<ReadHistory> dataList;

	public RecentBrowseAdapter(Context mContext, List<ReadHistory> dataList) {
		super();
		this.mContext = mContext;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			// The layout is picked only when a row is inflated. A recycled row keeps the layout it
			// was made with, so a change of mode shows only in newly inflated rows.
			if (Env.isNightMode) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.recent_browse_item_night, null);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.recent_browse_item, null);	
			}
			mHolder.forumLogo = (ImageView) convertView
					.findViewById(R.id.focus_forum_icon);
			mHolder.forumName = (TextView) convertView
					.findViewById(R.id.focus_forum_name);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// 加载浏览记录
		ReadHistory data = dataList.get(position);
		// A null entry skips binding, so a recycled row keeps its previous title and image.
		if (data != null) {
			mHolder.forumName.setText(data.getReadTittl());
			// The placeholder is shown while the image loads and if the load fails.
			ImageLoader.load(
					data.getReadUrl(),
					mHolder.forumLogo, R.drawable.car_brand_img_bg,
					R.drawable.car_brand_img_bg, null);
		}
		return convertView;
	}

	/**
	 * Subviews cached per row so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView forumLogo;
		TextView forumName;
	}
}
