/*
 * Shows a grid of forum tags, one TextView per Forum showing its getPname text, styled for day or
 * night mode. Rows are recycled through a ViewHolder kept in each view's tag. The list given to
 * the constructor is held as passed and read on every call.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.dragwidget.DraggableAdapter;

import java.util.List;

public class BbsSquareTagAdapter extends BaseAdapter implements DraggableAdapter{
	private Context context;
	private List<Forum> tagForums;
	
	public BbsSquareTagAdapter(Context context, List<Forum> tagForums) {
		this.context = context;
		this.tagForums = tagForums;
	}

	@Override
	public int getCount() {
		// A null list reports zero items, so no rows are requested; getItem returns null in that
		// case instead of indexing.
		return tagForums == null ? 0 : tagForums.size();
	}

	@Override
	public Object getItem(int position) {
		return tagForums == null ? null : tagForums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.bbs_square_forum_tag_grid_item, null);
			viewHolder.itemTextView = (TextView) convertView.findViewById(R.id.bbs_square_tag_gridview_item_textview);
			convertView.setTag(viewHolder);
		} else {
			// The cast relies on every convertView having been inflated in the branch above with a
			// ViewHolder tag.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Background and text color are set on every bind so that a recycled cell drawn in the
		// other mode is restyled.
		if(Env.isNightMode){
			viewHolder.itemTextView.setBackgroundResource(R.drawable.bg_information_channel_item_night);
			viewHolder.itemTextView.setTextColor(Color.parseColor("#777777"));
		}else {
			viewHolder.itemTextView.setBackgroundResource(R.drawable.bg_information_channel_item);
			viewHolder.itemTextView.setTextColor(Color.parseColor("#000000"));
		}
		
		Forum itemForum = tagForums.get(position);
		viewHolder.itemTextView.setText(itemForum.getPname());
		
		return convertView;
	}
	
	class ViewHolder{
		TextView itemTextView;
	}

	@Override
	public void swapElements(int indexOne, int indexTwo) {
		
	}

	@Override
	public void reorderElements(int originalPosition, int newPosition) {
		
	}
	
}
