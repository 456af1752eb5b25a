/*
 * Backs a forum list view from a caller-supplied Forum list, one text row per forum. Each getView
 * call reuses or inflates the row, applies the current night-mode background and text color, makes
 * only the first row bold, and sets the forum name.
 */
package cn.com.fentara.android.browser.module.bbs.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class BbsForumListViewAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;	
	private List<Forum> mForums;
    private Resources mRes;	
	
	public BbsForumListViewAdapter(Context context, List<Forum> mForums) {		
		mRes = context.getResources();	
		inflater = LayoutInflater.from(context);
		this.mForums = mForums;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return mForums != null ? mForums.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mForums != null ? mForums.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.bbs_carseries_list_listview_item, null);		
		}	
		
		TextView tvForumName = (TextView)convertView.findViewById(R.id.friends_item);
		
		// Style is reapplied on every call so recycled rows follow a night-mode change.
		if (Env.isNightMode) {			
			tvForumName.setBackgroundResource(R.drawable.app_listview_item_bg_night);
			tvForumName.setTextColor(mRes.getColor(R.color.gray));
		} else {
			tvForumName.setBackgroundResource(R.drawable.app_listview_item_bg);
			tvForumName.setTextColor(mRes.getColor(R.color.black));
		}
		
		if(getItem(position)!=null){
			Forum forum = (Forum) getItem(position);
			
			TextPaint tp = tvForumName.getPaint();
			// Both branches set the flag because the TextPaint belongs to the recycled row view,
			// so a row drawn at position 0 would otherwise stay bold when reused lower down.
			if (position == 0) {
				tp.setFakeBoldText(true);
			} else {
				tp.setFakeBoldText(false);
			}
			
			tvForumName.setText(forum.getName());
		}
		
		return convertView;
	}

}
