/*
 * Turns a list of FollowModel rows into list items with a circular avatar and a name, reusing each
 * inflated row through a ViewHolder stored in the view's tag. The list given to the constructor is
 * kept by reference, so rows its owner adds or clears appear after notifyDataSetChanged. With type
 * "saler", rows flagged isDelete show a fixed deleted-salesperson string instead of the author
 * name.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfriend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.FollowModel;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.gilde.GlideUtils;

import java.util.ArrayList;

public class MyFollowAdapter extends BaseDataAdapter<FollowModel> {

	private final Context context;

	private final ArrayList<FollowModel> data;

	private final String type;

	public MyFollowAdapter(Context context, ArrayList<FollowModel> mdate, String type) {
		super(context, true);
		this.context = context;
		this.data = mdate;
		this.type = type;
	}


	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.app_my_follow_listview_item, null);
			holder.imageViewAvatar = (ImageView) convertView.findViewById(R.id.attention_avatar_image);
			holder.attention_name = (TextView) convertView.findViewById(R.id.attention_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FollowModel date = data.get(position);
		String headPic = date.getHeadPic();
		// Moves the avatar URL to a different image host over https and asks for the larger size,
		// so a path ending in 50x50.jpg becomes 100x100.jpg; the drawable passed next is the
		// placeholder.
		headPic = headPic.replace("http://i6.3conline.com/", "https://i1.3conline.com/").replace("50x50", "100x100");
		GlideUtils.loadImageCircleCrop(headPic, holder.imageViewAvatar, com.aliyun.demo.R.drawable.user_header);
		if (date != null) {
			if ("saler".equals(type) && date.isDelete) {
				holder.attention_name.setText(R.string.sale_delete_tips);
			} else {
				holder.attention_name.setText(date.getAuthorName());
			}

		}
		return convertView;
	}

	class ViewHolder {
		ImageView imageViewAvatar;

		TextView attention_name;

	}
}
