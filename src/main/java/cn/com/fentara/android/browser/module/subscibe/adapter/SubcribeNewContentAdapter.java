/*
 * Binds subscription entries to rows of a list with pinned section headers. The constructor gives
 * the inherited mFriendsSections and mFriendsPositions empty lists, and getView reads them through
 * getSectionForPosition and getPositionForSection to decide whether a row opens a section. Each
 * bound row shows the entry image, title, serial name and a type badge, in a layout picked from
 * Env.isNightMode when the row is inflated.
 */
package cn.com.fentara.android.browser.module.subscibe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SubcribeNewData;
import cn.com.fentara.android.browser.module.BaseRefreshPinneredHeadAdapter;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.ArrayList;

public class SubcribeNewContentAdapter extends BaseRefreshPinneredHeadAdapter<SubcribeNewData>{
	
	public SubcribeNewContentAdapter(Context context) {
		super(context);
		// getView reads mFriendsSections by section index, so it must hold one entry per section
		// before rows are bound.
		mFriendsSections = new ArrayList<String>();
		mFriendsPositions = new ArrayList<Integer>();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(Env.isNightMode?R.layout.new_content_item_layout_night:R.layout.new_content_item_layout, null);
			holder.image = (RecyclingImageView) convertView.findViewById(R.id.info_channel_item_image);
			holder.title = (TextView) convertView.findViewById(R.id.information_item_title);
			holder.type = (TextView) convertView.findViewById(R.id.information_item_type);
			holder.serialName = (TextView) convertView.findViewById(R.id.information_item_commentnum);
			// The header container is part of every row's layout and is shown or hidden per row
			// rather than being a separate list item.
			holder.headDataView = (LinearLayout) convertView.findViewById(R.id.friends_list_header_container);
			holder.headDataText = (TextView) convertView.findViewById(R.id.friends_list_header_text);
			
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		if(isPositionVisiable(position)){
			int section = getSectionForPosition(position);
			SubcribeNewData item = (SubcribeNewData) getItem(position);
			// A row shows the header only when it is the first position of its section. For
			// example, if a section begins at position 5, row 5 shows the header and rows 6 onward
			// hide it.
			if(getPositionForSection(section) == position){
				holder.headDataView.setVisibility(View.VISIBLE);
				holder.headDataText.setText(mFriendsSections.get(section));
			}else{
				holder.headDataView.setVisibility(View.GONE);
			}
			
			holder.headDataText.setText(item.date2);
			// No placeholder is set here when the URL is empty; the value goes straight to
			// displayImage.
			displayImage(item.image, holder.image);
			
			holder.title.setText(item.title);
			holder.serialName.setVisibility(View.VISIBLE);
			holder.serialName.setText(item.serialName);
			holder.type.setVisibility(View.VISIBLE);
			// Types 1, 2 and 3 choose the article, forum and promotion badge backgrounds, and
			// other values hide the badge. The badge is set back to visible above for each bound
			// row.
			switch (item.type) {
			case 1:
				// 文章
				holder.type.setBackgroundResource(R.drawable.app_list_article_bg);
				break;
			case 2:
				// 论坛
				holder.type.setBackgroundResource(R.drawable.app_list_bbs_bg);
				break;
			case 3:
				// 促销
				holder.type.setBackgroundResource(R.drawable.app_list_promot_bg);
				break;
			default:
				holder.type.setVisibility(View.GONE);
				break;
			}
		}
		return convertView;
	}
	
	private final class ViewHolder{
		RecyclingImageView image;
		TextView title;
		TextView type;
		TextView serialName;
		TextView headDataText;
		LinearLayout headDataView;
	}
	@Override
	public void onNightModeChange() {
	}
}
