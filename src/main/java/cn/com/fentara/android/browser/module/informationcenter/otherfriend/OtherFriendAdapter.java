/*
 * Binds a list of Friend rows into recycled row views and fills each with a name, follow and fan
 * counts, an avatar and a mutual-follow mark. The list is held by reference, so the owner changes
 * it in place and calls notifyDataSetChanged. The type string given at construction decides the
 * mark: in a "friend" list a mutual row shows it, and in a "fans" list it is hidden. Tapping an
 * avatar opens the other-user centre for the user in that row.
 */
package cn.com.fentara.android.browser.module.informationcenter.otherfriend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.ArrayList;

public class OtherFriendAdapter extends BaseDataAdapter<Friend>{
	
	private Context context;
	private ArrayList<Friend> data;
	/**
	 * Compared with equals in getView whenever a row is a mutual follow, so it must not be null;
	 * the fragment passes "friend" or "fans".
	 */
	private String type;
	
	public OtherFriendAdapter(Context context, ArrayList<Friend> data, String type) {
		super(context, true);
		this.context = context;
		this.data = data;
		this.type = type;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id because rows carry no stable id of their own.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder = null;
		// A convert view without a holder tag was not built here, so a new row is inflated rather
		// than cast.
		if (convertView != null && convertView.getTag() != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			viewHolder = new ViewHolder();
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			convertView = layoutInflater.inflate(R.layout.app_other_friend_listview_item, null);
			viewHolder.imageViewAvatar = (CircularImage) convertView.findViewById(R.id.attention_avatar_image);
			viewHolder.textViewName = (TextView) convertView.findViewById(R.id.attention_name);
			viewHolder.attentionNum = (TextView) convertView.findViewById(R.id.attention_num);
			viewHolder.fansNum = (TextView) convertView.findViewById(R.id.fans_num);
			viewHolder.mutualFocus = (ImageView) convertView.findViewById(R.id.friends_mutualFocus);
			convertView.setTag(viewHolder);
		}
		
		//点击头像
		viewHolder.imageViewAvatar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The user is looked up by position when the tap happens, and is sent as the
				// userId and nickName extras; context must be an Activity because it is cast for
				// the start call.
				Bundle bundle = new Bundle();
				String id = data.get(position).getId();
				String name = data.get(position).getName();
				bundle.putString("userId", id);
				bundle.putString("nickName", name);
				IntentUtils.startActivity((Activity)context, OtherInforCenterMainActivity.class,bundle);
			}
		});
		
		Friend friend = data.get(position);
		
		//头像
		setHeadImage(viewHolder.imageViewAvatar, friend.getAvatarUrl());
		
		if (friend != null) {
			viewHolder.textViewName.setText(friend.getName());
			viewHolder.attentionNum.setText(friend.getAttentionNum());
			viewHolder.fansNum.setText(friend.getFansNum());
			// For a mutual row the mark shows only in a "friend" list. A non-mutual row, or a
			// "fans" list, sets it GONE, which also clears a mark left on a recycled view.
			if (friend.isMutualFocus()) {
				if (type.equals("friend")) {
					viewHolder.mutualFocus.setImageResource(R.drawable.info_center_myfriends_flag_together);
					viewHolder.mutualFocus.setVisibility(View.VISIBLE);
				} else if (type.equals("fans")) {
					viewHolder.mutualFocus.setVisibility(View.GONE);
				}
			} else {
				viewHolder.mutualFocus.setVisibility(View.GONE);
			}
			
		}
		
		return convertView;
	}

	/**
	 * 设置头像
	 */
	private void setHeadImage(CircularImage image, String url) {
		
		// A null or empty URL clears any picture left from a recycled row and leaves the
		// visibility as it was.
		if (url != null && !"".equals(url)) {
			image.setVisibility(View.VISIBLE);
			displayImage(url, image);
		} else {
			image.setImageDrawable(null);
		}
	}

	/**
	 * Caches the row's child views in the row tag, so findViewById runs only when a row is
	 * inflated.
	 */
	class ViewHolder {
		CircularImage imageViewAvatar;
		TextView textViewName;
		TextView attentionNum;
		TextView fansNum;
		ImageView mutualFocus;
	}

}
