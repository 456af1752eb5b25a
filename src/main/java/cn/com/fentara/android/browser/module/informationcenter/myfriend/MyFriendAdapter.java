/*
 * Binds a list of Friend records to rows in the friend list. Each row shows a circular avatar, the
 * name, follow and fan counts, a mutual-follow badge, and a send-message button that opens
 * ReplyMsgActivity for that row's user. The list is the caller's own reference, so the owning
 * fragment changes it in place and calls notifyDataSetChanged to refresh the rows. Rows are
 * recycled through a ViewHolder kept in each view's tag.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.ReplyMsgActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class MyFriendAdapter extends BaseDataAdapter<Friend> {
	private Context context;
	/**
	 * Held by reference, not copied. getCount, getItem and the click handler all read this same
	 * list, so the owner's edits show up after notifyDataSetChanged.
	 */
	private ArrayList<Friend> data;
	private boolean isFirstLoad = true;
	private String type;
	private ImageLoaderConfig imageLoaderConfig;
	
	public MyFriendAdapter(Context context, ArrayList<Friend> data, String type) {
		super(context, true);
		this.context = context;
		this.data = data;
		this.type = type;
		
		// One config is built per adapter and reused for every row: a placeholder while loading,
		// circular cropping, and no in-memory caching of loaded images.
		imageLoaderConfig = new ImageLoaderConfig.Builder()
		// 设置图片在下载期间显示的图片
		.setImageDefault(R.drawable.app_user_icon_bg)
		// 设置图片变形
		.setRoundedTransformationBuilder(
						new RoundedTransformationBuilder(context).circle(true))
		.setMemoryPolicies(new ImageLoaderConfig.MemoryPolicy[]{ImageLoaderConfig.MemoryPolicy.NO_CACHE}) // 不缓存内存
		.build();
		
	}
	
	@Override
	public int getCount() {
		// A null list shows as zero rows instead of failing.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its child views are looked up once. A recycled row reuses the
		// holder saved in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.app_my_friend_listview_item, null);
			holder.imageViewAvatar = (ImageView) convertView.findViewById(R.id.attention_avatar_image);
			holder.textViewName = (TextView) convertView.findViewById(R.id.attention_name);
			holder.attentionNum = (TextView) convertView.findViewById(R.id.attention_num);
			holder.fansNum = (TextView) convertView.findViewById(R.id.fans_num);
			holder.sendBtn = (TextView) convertView.findViewById(R.id.attention_send_msg);
			holder.mutualFocus = (ImageView) convertView.findViewById(R.id.friends_mutualFocus);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		
		// The listener is replaced on every bind, so a recycled row's button acts on the position
		// it shows now, not the one it was first built for.
		holder.sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int viewId = v.getId();
				if(viewId== R.id.attention_send_msg){
					// 发私信
					Mofang.onEvent(context, "personal_letter", "发私信");
					Bundle bundle=new Bundle();
					bundle.putString("userId", data.get(position).getId());
					bundle.putString("nickName", data.get(position).getName());
					bundle.putString("from", "friend");
					Intent intent=new Intent(context, ReplyMsgActivity.class);
					intent.putExtras(bundle);
					// The cast needs the adapter's context to be an Activity; the fragment creates
					// the adapter with getActivity(). The extras carry the row's id and name, plus
					// from set to friend.
					IntentUtils.startActivity((Activity)context, intent);
				}

			}
		});
		
		Friend friend = data.get(position);
		
		// Rewrites one fixed http host prefix to an https host and swaps the 50x50 size token for
		// 100x100, so a path containing 50x50 requests the 100x100 image.
		String avatorImageUrl = friend.getAvatarUrl().replace("http://i6.3conline.com/", "https://i1.3conline.com/").replace("50x50", "100x100");
		ImageLoader.load(avatorImageUrl, holder.imageViewAvatar,imageLoaderConfig,null);
		
		
		if (friend != null) {
			holder.textViewName.setText(friend.getName());
			holder.attentionNum.setText(friend.getAttentionNum());
			holder.fansNum.setText(friend.getFansNum());
			if(friend.isMutualFocus()){
				holder.mutualFocus.setImageResource(R.drawable.info_center_myfriends_flag_eachother);
				holder.mutualFocus.setVisibility(View.VISIBLE);
			}else{
				// Hidden explicitly because a recycled row may still show the badge from an
				// earlier mutual friend.
				holder.mutualFocus.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	private void setHeadImage(CircularImage imageView, String imageUrl) {
		if (imageUrl != null && !"".equals(imageUrl)) {
			imageView.setVisibility(View.VISIBLE);
			displayImage(imageUrl, imageView);
		}
	}

	/**
	 * Caches a row's child views so that binding skips findViewById after the first inflate.
	 */
	class ViewHolder {
		ImageView imageViewAvatar;
		TextView textViewName;
		TextView attentionNum;
		TextView fansNum;
		TextView sendBtn;
		ImageView mutualFocus;
	}

	
	
}
