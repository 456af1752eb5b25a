/*
 * Binds subscription entries to list rows, each showing a thumbnail, a title, a serial name and a
 * badge whose background follows the entry's type. The placeholder thumbnail and the row layout
 * are both picked from Env.isNightMode: the thumbnail once in the constructor, the layout whenever
 * a new row is inflated. onNightModeChange does nothing here.
 */
package cn.com.fentara.android.browser.module.subscibe.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SubcribeNewData;
import cn.com.fentara.android.browser.module.BaseSimpleAdapter;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

/**
 * 网络订阅item适配器
 * 
 */
public class SubcribeContentAdapter extends BaseSimpleAdapter<SubcribeNewData>{
	/**
	 * Placeholder shown when an entry has no image URL. It is chosen once, so it keeps the night
	 * or day look in force at construction.
	 */
	private Drawable defaultThumb;
	public SubcribeContentAdapter(Context context) {
		super(context);
		defaultThumb = getContext().getResources().getDrawable(Env.isNightMode?R.drawable.app_thumb_default_80_60_night:R.drawable.app_thumb_default_80_60);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null; 
		// A row is inflated only when the list has no view to recycle. The holder stored as the
		// row's tag spares repeated findViewById lookups on reuse.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(Env.isNightMode?R.layout.information_channel_item_night:R.layout.information_channel_item, null);
			holder.image = (RecyclingImageView) convertView.findViewById(R.id.info_channel_item_image);
			holder.title = (TextView) convertView.findViewById(R.id.information_item_title);
			holder.type = (TextView) convertView.findViewById(R.id.information_item_type);
			holder.serialName = (TextView) convertView.findViewById(R.id.information_item_commentnum);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// When isPositionVisiable returns false, the row is returned without binding, so a
		// recycled view still shows what it held before.
		if(isPositionVisiable(position)){
			SubcribeNewData item = (SubcribeNewData) getItem(position);
			// A null or empty URL sets the placeholder instead, which also replaces any image left
			// on a recycled row.
			if(!TextUtils.isEmpty(item.image)){
				displayImage(item.image, holder.image);
			}else{
				holder.image.setImageDrawable(defaultThumb);
			}
			holder.title.setText(item.title);
			holder.serialName.setVisibility(View.VISIBLE);
			holder.serialName.setText(item.serialName);
			holder.type.setVisibility(View.VISIBLE);
			// Types 1, 2 and 3 get the article, forum and promotion badge backgrounds, and any
			// other value hides the badge. The setVisibility call above makes the badge visible
			// again for the next entry that reuses the row.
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
	}

	@Override
	public void onNightModeChange() {
	}
}
