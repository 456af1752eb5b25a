/*
 * Adapts search results for a list in one of two row styles, chosen by the line field. Style 1
 * shows a single-line name; style 2 shows a two-line title with an optional flag icon, time, and
 * view and reply counts. A row whose name equals the no-match placeholder is drawn in the
 * single-line style even in style 2. Row views are looked up once and kept in a Cache tag on the
 * recycled view. setLine and setDataList return the adapter, so callers chain them before
 * notifyDataSetChanged.
 */
package cn.com.fentara.android.browser.module.onlinebbs.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.OnlineBBSSearch;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.ArrayList;

public class OnlineBBSSearchAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<OnlineBBSSearch> dataList;
	/**
	 * Defaults to the single-line style; any value other than 1 or 2 leaves recycled rows
	 * unchanged.
	 */
	private int line = 1;
	
	public OnlineBBSSearchAdapter(Context context) {
		this.context = context;
	}

	public int getCount() {
		// A null list shows as empty, which cleanUpData relies on when it sets null.
		return dataList != null ? dataList.size() : 0;
	}

	public Object getItem(int position) {
		return dataList != null ? dataList.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache cache ;
		// A new row is inflated and its child views cached; a recycled row reuses the cached
		// lookups.
		if (convertView == null) {
			cache = new Cache();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.online_bbs_hot_poster_list_listview_item, null);
			cache.title = (TextView) convertView.findViewById(R.id.online_bbs_hot_poster_list_listview_item_title);
			cache.flage =  (ImageView) convertView.findViewById(R.id.online_bbs_hot_poster_list_listview_item_flag);
			cache.time = (TextView) convertView.findViewById(R.id.online_bbs_hot_poster_list_listview_item_time);
			cache.browserCount = (TextView) convertView.findViewById(R.id.online_bbs_hot_poster_list_listview_item_access);
			cache.postsCount = (TextView) convertView.findViewById(R.id.online_bbs_hot_poster_list_listview_item_postsCount);
			cache.summaryLayout = (RelativeLayout) convertView.findViewById(R.id.online_bbs_hot_poster_list_listview_item_summary_layout);
			cache.countLayout = (LinearLayout) convertView.findViewById(R.id.online_bbs_hot_poster_list_listview_item_count_layout);
			convertView.setTag(cache);
		} else {
			cache = (Cache) convertView.getTag();
		}
		OnlineBBSSearch search = (OnlineBBSSearch) getItem(position);
		// A null item leaves the recycled row showing whatever it held before.
		if(search != null){
			if(line == 1){
				// With a null name, the title keeps the text of the recycled row.
				if(search.getName() != null){
					cache.title.setText((search.getName()));
				} 
				// Every visibility is reset each time, because a recycled row may still carry
				// style-2 settings.
				cache.title.setVisibility(View.VISIBLE);
				cache.title.setLines(1);
				cache.flage.setVisibility(View.GONE);
				cache.summaryLayout.setVisibility(View.GONE);
				cache.countLayout.setVisibility(View.GONE);
				
			}else if( line == 2){
				// The no-match placeholder row gets the plain single-line look.
				if(search.getName()!= null && search.getName().equals("暂无匹配内容")){
					if(search.getName() != null){
						cache.title.setText((search.getName()));
					} 
					cache.title.setVisibility(View.VISIBLE);
					cache.title.setLines(1);
					cache.flage .setVisibility(View.GONE);
					cache.summaryLayout.setVisibility(View.GONE);
					cache.countLayout.setVisibility(View.GONE);
				}else{
					cache.title.setVisibility(View.VISIBLE);
					cache.title.setLines(2);
					// INVISIBLE keeps the icon's space in the layout; it is made visible only when
					// a known flag maps to a drawable.
					cache.flage.setVisibility(View.INVISIBLE);
					cache.summaryLayout.setVisibility(View.VISIBLE);
					cache.countLayout.setVisibility(View.VISIBLE);
					
					if(search.getName() != null){
						cache.title.setText(search.getName());
					} 
					// Reset per row so a previous row's icon is never applied to this one.
					drawable = null;
					if(search.getFlage() != null){
						if(!search.getFlage().equals("")){
							// A non-empty flag always indents the title, even when the flag
							// matches neither icon.
							if(search.getName() != null){
								// leading spaces leave room for the flag icon
								cache.title.setText("     "+(search.getName()));
							}
							// Only these two flag values have icons; any other value leaves the
							// icon hidden.
							if(search.getFlage().equals("精")){
								drawable= context.getResources().getDrawable(R.drawable.bbs_postslist_jing_img);
							}else if(search.getFlage().equals("图")){
								drawable = context.getResources().getDrawable(R.drawable.bbs_postslist_tu_img);
							}
							if(drawable != null){
								cache.flage.setImageDrawable(drawable);
								cache.flage.setVisibility(View.VISIBLE);
							}
						}else{
							if(search.getName() != null){
								cache.title.setText(search.getName());
							}
						}
					}
					
					// Each count is shown as its decimal string, for example 1024 becomes "1024".
					cache.time.setText(TimeUtils.getTime(search.getTime()));
					cache.browserCount.setText(String.valueOf(search.getAccess()));
					cache.postsCount.setText(String.valueOf(search.getReplayCount()));
				}
				
			}
		}
		return convertView;
	}
	
	public OnlineBBSSearchAdapter setDataList(ArrayList<OnlineBBSSearch> data) {
		this.dataList = data;
		return this;
	}
	
	private class Cache {
		private TextView title;
		private ImageView flage;
		private TextView time;
		private TextView browserCount;
		private TextView postsCount;
		private RelativeLayout summaryLayout;
		private LinearLayout countLayout;
	}
	/**
	 * Scratch holder for the flag icon picked in getView.
	 */
	private Drawable drawable = null;
	public OnlineBBSSearchAdapter setLine(int line) {
		this.line = line;
		return this;
	}
	
	
}
