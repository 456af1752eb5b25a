/*
 * Binds a list of vote results into list rows, one row per entry, each showing an avatar, a
 * nickname, a vote count and a VIP badge. Rows are recycled through a ViewHolder stored as the row
 * view's tag. Because a row can be reused, each bind resets the text colors and every field it
 * writes instead of relying on what the row showed before.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.UserVoteBean;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

import java.util.List;

public class UserVoteAdapter extends BaseAdapter {
	
	/**
	 * Held by reference and read directly by getCount and getItem, so it must be non-null.
	 */
	private List<UserVoteBean.Result> list;
	private Context mContext;
	
	public UserVoteAdapter(Context context,List<UserVoteBean.Result> list){
		this.list = list;
		this.mContext = context;
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}
	@Override
	public long getItemId(int arg0) {
		// Ids are just positions, so an entry's id shifts when entries are inserted before it.
		return arg0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		// A recycled row already carries its holder, so findViewById runs only once per row view.
		// A new row is inflated without a parent, and its children are cached in a fresh holder.
		if(convertView!=null){
			holder = (ViewHolder) convertView.getTag();
		}else{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_user_vote_item, null);
			holder = new ViewHolder();
			holder.mIconIv = (CircularImage) convertView.findViewById(R.id.avatar_iv);
			holder.mNameTv = (TextView) convertView.findViewById(R.id.nickname_tv);
			holder.mNumberTv = (TextView) convertView.findViewById(R.id.vote_num_tv);
			holder.mVipIv = (ImageView) convertView.findViewById(R.id.vip_iv);
			holder.lineView = convertView.findViewById(R.id.praise_item_line);
			convertView.setTag(holder);
		}
		// Colors are reapplied on every bind so a recycled row never keeps styling from another
		// position.
		holder.mNameTv.setTextColor(Color.parseColor("#333333"));
		holder.mNumberTv.setTextColor(Color.parseColor("#333333"));
		holder.lineView.setBackgroundColor(Color.parseColor("#e9e9eb"));
		
		UserVoteBean.Result mPraiseUser = list.get(position);
		// A null entry skips all binding below.
		if(mPraiseUser!=null){
			String nickName = mPraiseUser.getNickname();
			// Non-empty nicknames go through getLimitSubstring with a limit of 16. Empty or null
			// ones are set as they are.
			if(!StringUtils.isEmpty(nickName)){
				holder.mNameTv.setText(StringUtils.getLimitSubstring(nickName, 16));
			}else{
				holder.mNameTv.setText(nickName);
			}
			
			int votes = mPraiseUser.getVotes();
			// Clamps the count to the range 1 to 9999. For example, 0 shows as 1, 12000 shows as
			// 9999 and 42 stays 42.
			if(votes>9999){
				votes = 9999;
			}
			if(votes<1){
				votes = 1;
			}
			holder.mNumberTv.setText("已投"+votes+"票");
			
			// The same drawable is passed for both fallback image slots.
			ImageLoader.load(mPraiseUser.getFace(),holder.mIconIv, R.drawable.lib_car_brand_img_bg, R.drawable.lib_car_brand_img_bg,null);
			// The explicit else clears a badge left over from recycling. GONE removes the badge's
			// space as well as hiding it.
			if(mPraiseUser.getIsVip()){
				holder.mVipIv.setVisibility(View.VISIBLE);
			}else{
				holder.mVipIv.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	class ViewHolder{
		CircularImage mIconIv;
		TextView mNameTv;
		TextView mNumberTv;
		ImageView mVipIv;
		View lineView;
	}

}
