/*
 * Binds a list of Forum nodes to list rows. A node with a children list is styled as an expandable
 * parent row, and any other node as a plain child row. getView inflates a row once, keeps its
 * three views in a Cache stored as the row's tag, and reuses that holder when the list recycles
 * the row. setDataList only swaps the reference and returns the adapter so callers can chain
 * notifyDataSetChanged.
 */
package cn.com.fentara.android.browser.module.onlinebbs.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;

import java.util.List;

public class OnLineBBSBlockListListVieAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Null until setDataList is called, and getCount then reports zero rows.
	 */
	private List<Forum> dataList;
	
	public OnLineBBSBlockListListVieAdapter(Context context) {
		super();
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when no list is set; getView skips binding in that case.
		return dataList != null ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache cache = null;
		if (null == convertView) {
			cache = new Cache();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.online_bbs_block_list_listview_item, null);
			cache.layout = (RelativeLayout) convertView.findViewById(R.id.online_bbs_block_list_listview_item);
			cache.text = (TextView) convertView.findViewById(R.id.online_bbs_block_list_listview_item_text);
			cache.image = (ImageView) convertView.findViewById(R.id.online_bbs_block_list_listview_item_image);
			// Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
			convertView.setTag(cache);
		}else {
			cache = (Cache) convertView.getTag();
		}
		
		

		Forum forum = (Forum) getItem(position);
		if(forum != null){
			cache.text.setText(forum.getPname());
			// Each branch sets text colour, icon visibility and background, because a recycled row
			// may still carry the other style.
			if(forum.getChildren() != null){
				cache.text.setTextColor(context.getResources().getColor(R.color.online_bbs_block_father_text_color));
				cache.image.setVisibility(View.VISIBLE);
				cache.layout.setBackgroundResource(R.drawable.online_bbs_block_listview_item_father_bg);
				// The click flag records whether the parent is expanded: true picks the collapse
				// icon, false the expand icon.
				if(forum.getClick()){
					cache.image.setBackgroundResource(R.drawable.online_bbs_block_list_listview_item_paskup);
				}else {
					cache.image.setBackgroundResource(R.drawable.online_bbs_block_list_listview_item_expand);
				}
			}else {
				cache.text.setTextColor(context.getResources().getColor(R.color.black));
				cache.image.setVisibility(View.GONE);
				cache.layout.setBackgroundResource(R.drawable.online_bbs_block_list_children_bg);
			}
		}
		return convertView;
	}

	private class Cache{
		private RelativeLayout layout;
		private TextView text;
		private ImageView image;
	}
	
	public OnLineBBSBlockListListVieAdapter setDataList(List<Forum> dataList) {
		this.dataList = dataList;
		return this;
	}

}
