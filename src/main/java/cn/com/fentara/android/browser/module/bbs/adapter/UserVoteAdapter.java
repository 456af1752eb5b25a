/*
 * Binds per-user vote records to list rows, each with an avatar, a shortened nickname, a vote
 * count and a VIP badge. getView reuses recycled rows through a ViewHolder kept in the view tag,
 * recolors the text and divider for the night-mode flag, then fills the row from the record at
 * that position. The list is kept by reference and not copied, so the caller owns it.
 */
package cn.com.fentara.android.browser.module.bbs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.UserVoteBean;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

/**
 * @Description 用户投票详情列表Adapter
 */
public class UserVoteAdapter extends BaseAdapter {
	private List<UserVoteBean.Result> list;
	private Context mContext;
	public  UserVoteAdapter(Context mContext,List<UserVoteBean.Result> list) {
		this.list=list;
		this.mContext=mContext;
	}
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row already carries its ViewHolder in the tag, so the child lookups run only
		// when a new row is inflated.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.user_vote_item,null);
			holder = new ViewHolder();
			holder.mIconIv= (CircularImage) convertView.findViewById(R.id.avatar_iv);
			holder.mNameTv = (TextView) convertView.findViewById(R.id.nickname_tv);
			holder.mNumberTv= (TextView) convertView.findViewById(R.id.vote_num_tv);
			holder.mVipIv = (ImageView) convertView.findViewById(R.id.vip_iv);
			holder.lineView = convertView.findViewById(R.id.praise_item_line);
			convertView.setTag(holder);
		}
		// Colors are set on every bind, not only on inflation, because a recycled row may have
		// been styled under the other mode.
		if (Env.isNightMode) {
			holder.mNameTv.setTextColor(Color.parseColor("#999999"));
			holder.mNumberTv.setTextColor(Color.parseColor("#999999"));
			holder.lineView.setBackgroundColor(Color.parseColor("#2b2b2c"));
		} else {
			holder.mNameTv.setTextColor(Color.parseColor("#333333"));
			holder.mNumberTv.setTextColor(Color.parseColor("#333333"));
			holder.lineView.setBackgroundColor(Color.parseColor("#e9e9eb"));
		}
		UserVoteBean.Result item=list.get(position);
		if(item!=null){
			String name = item.getNickname();
			if(!StringUtils.isEmpty(name)){
				holder.mNameTv.setText(StringUtils.getLimitSubstring(name,16));
			}else{
				holder.mNameTv.setText(name);
			}
			// The shown count is clamped to 1..9999, so 12000 votes shows as 已投9999票 and 0 votes
			// shows as 已投1票.
			int votes=item.getVotes();
			if(votes>9999){
				votes=9999;
			}
			if(votes<1){
				votes=1;
			}
			holder.mNumberTv.setText("已投"+votes+"票");
			ImageLoader.load(item.getFace(), holder.mIconIv, R.drawable.car_brand_img_bg, R.drawable.car_brand_img_bg, null);
			// Both branches set visibility so that a recycled row does not keep the badge of its
			// previous record.
			if(item.getIsVip()){
				holder.mVipIv.setVisibility(View.VISIBLE);
			}else{
				holder.mVipIv.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	class ViewHolder {
		CircularImage mIconIv;
		TextView mNameTv;
		TextView mNumberTv;
		ImageView mVipIv;
		View lineView;
	}
}
