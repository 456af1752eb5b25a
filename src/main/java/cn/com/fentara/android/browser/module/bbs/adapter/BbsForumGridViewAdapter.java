/*
 * Feeds a grid of forum buttons from a caller-supplied Forum list, held by reference and read on
 * each call. getView reuses a recycled cell or inflates a new one, restyles its name label for the
 * current night-mode flag, then sets the trimmed forum name.
 */
package cn.com.fentara.android.browser.module.bbs.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class BbsForumGridViewAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;	
    private Resources mRes;	
	private List<Forum> mForums;
	
	public BbsForumGridViewAdapter(Context context, List<Forum> list) {
		inflater = LayoutInflater.from(context);
		mRes = context.getResources();
		mForums = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells.
		return mForums != null ? mForums.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Only a null list is guarded; a position past the end goes straight to List.get, which
		// throws IndexOutOfBoundsException.
		return mForums != null ? mForums.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.bbs_gv_button, null);		
		}	
		
		TextView tvForumName = (TextView)convertView.findViewById(R.id.tv_forum_name);
		
		// Colors are set on every call, not just on inflate, because a recycled cell keeps the
		// mode it was last drawn in.
		if (Env.isNightMode) {
			tvForumName.setTextColor(mRes.getColor(R.color.textcolor_title_night));
			tvForumName.setBackgroundResource(R.color.app_poor_night_mode);
		} else {
			tvForumName.setTextColor(mRes.getColor(R.color.textcolor_title));
			tvForumName.setBackgroundResource(R.color.white);
		}
		
		if(getItem(position)!=null){
			Forum forum = (Forum) getItem(position);
			String name = forum.getName();
			// Drops the last two characters, so "ABCDEF" shows as "ABCD". Names of two characters
			// or fewer are shown whole, and a missing name shows as empty.
			if (name!=null && name.length()>2) {
				tvForumName.setText(name.substring(0, name.length()-2));
			} else {
				tvForumName.setText(name);
			}
		}
		
		return convertView;
	}

}
