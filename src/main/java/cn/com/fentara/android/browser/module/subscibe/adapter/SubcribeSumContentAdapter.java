/*
 * Binds subscription entries to flat list rows showing a thumbnail, a title, a date and a count
 * text chosen by type. It reuses the pinned-header row layout but hides the header container and
 * the type badge on every bound row. The date is cut to its first half by format, and missing
 * images fall back to a placeholder picked from Env.isNightMode in the constructor.
 */
package cn.com.fentara.android.browser.module.subscibe.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SubcribeNewData;
import cn.com.fentara.android.browser.module.BaseSimpleAdapter;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public class SubcribeSumContentAdapter extends BaseSimpleAdapter<SubcribeNewData>{
	private Drawable defaultThumb;
	
	public SubcribeSumContentAdapter(Context context) {
		super(context,true);
		defaultThumb = getContext().getResources().getDrawable(Env.isNightMode?R.drawable.app_thumb_default_80_60_night:R.drawable.app_thumb_default_80_60);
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
			holder.time = (TextView) convertView.findViewById(R.id.information_subscription_type);
			
			holder.serialName = (TextView) convertView.findViewById(R.id.information_item_commentnum);
			holder.ll = (LinearLayout) convertView.findViewById(R.id.friends_list_header_container);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The header container is hidden before the visibility check, so even rows left unbound
		// never show a header.
		holder.ll.setVisibility(View.GONE);
		if(isPositionVisiable(position)){
			
			SubcribeNewData item = (SubcribeNewData) getItem(position);
			// A null or empty URL shows the placeholder instead, which also replaces any image
			// left on a recycled row.
			if(!TextUtils.isEmpty(item.image)){
				displayImage(item.image, holder.image);
			}else{
				holder.image.setImageDrawable(defaultThumb);
			}
			
			holder.title.setText(item.title);
			holder.serialName.setVisibility(View.VISIBLE);
			// format runs on every bind, so a null or empty date2 reaches replaceNullPoint rather
			// than going to setText directly.
			holder.time.setText(format(item.date2));
			holder.type.setVisibility(View.VISIBLE);
			// Type 1 shows the comment count and type 2 the reply count. Type 3 leaves serialName
			// visible with its text cleared. Other types hide it.
			switch (item.type) {
			case 1:
				holder.serialName.setText(item.cmtCount+"评论");
				break;
			case 2:
				holder.serialName.setText(item.replyCount+"楼");
				break;
			case 3:
				holder.serialName.setText("");
				break;
			default:
				holder.serialName.setVisibility(View.GONE);
				break;
			}
			// The badge is hidden after the switch, so the visible state set above never lasts
			// past this point for a bound row.
			holder.type.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	// 只保留日期部分（"日期 时间" 格式时取前半段）
	private CharSequence format(String timeStr) {
		if(!TextUtils.isEmpty(timeStr)){
			String[] times = timeStr.split(" ");
			if(null != times && times.length == 2)
				return times[0];
		}
		return StringUtils.replaceNullPoint(timeStr);
			
	}

	private final class ViewHolder{
		RecyclingImageView image;
		TextView title;
		TextView type;
		TextView time;
		TextView serialName;
		LinearLayout ll;
	}

	@Override
	public void onNightModeChange() {
	}
}
