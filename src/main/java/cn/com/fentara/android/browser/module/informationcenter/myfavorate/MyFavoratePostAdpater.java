/*
 * Renders saved forum posts as list rows over a list the caller supplies, drawing author, reply
 * and view counts, time, a flag badge and an image marker in the title. Each row's checkbox area
 * shows only while MyFavorateMainActivity.editingStates has "帖子" set, and its checked icon shows
 * whether the post is already in the static removeId_post list. Tapping the checkbox hands the
 * row's post to the DeletePostHandler given at construction.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavorate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * @see 我的收藏论坛帖子界面的适配器
 */
public class MyFavoratePostAdpater extends BaseAdapter {
	private ArrayList<Posts> data;
	private Context context; 
	private DeletePostHandler handler;
	
	/**
	 * Called with the post of the row whose checkbox area was tapped.
	 */
	interface DeletePostHandler {
		void doDelete(Posts post);
	}
	
	public MyFavoratePostAdpater(Context context, DeletePostHandler deleteHandler, ArrayList<Posts> data) {
		this.context = context; 
		this.handler = deleteHandler;
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return data == null?0:data.size();
	}

	@Override
	public Object getItem(int index) {
		return data.get(index);
	}

	@Override
	public long getItemId(int id) {
		// Uses the row position as its id.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and caches the child views in a ViewHolder only for new rows; recycled rows
		// reuse the holder kept in the tag.
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_favorate_post, null);
			holder.imageView_check = (ImageView) convertView.findViewById(R.id.imageView_check);
			holder.relativeLayout_checkbox = (RelativeLayout) convertView.findViewById(R.id.relativeLayout_checkbox);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.tv_name);
			holder.tvTime = (TextView) convertView
					.findViewById(R.id.tv_time);
			holder.tvReplyNum = (TextView) convertView
					.findViewById(R.id.tv_reply_num);
			holder.tvReadNum = (TextView) convertView
					.findViewById(R.id.tv_read_num);
			holder.ivTag = (ImageView) convertView.findViewById(R.id.iv_tag);
			// Cached result in tag.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Posts posts = data.get(position);
		if(posts != null) {
			holder.tvName.setText(posts.getAuthor());
			holder.tvReplyNum.setText(posts.getReplyNum() + "回");
			holder.tvReadNum.setText(posts.getViewNum() + "阅");
			// Only "荐" and "精" show a badge; any other flag or a null flag hides it with
			// INVISIBLE, so the row keeps its space.
			if (posts.getFlag() != null) {
				if (posts.getFlag().equals("荐")) {
					holder.ivTag.setImageResource(R.drawable.bbs_recommend);
					holder.ivTag.setVisibility(View.VISIBLE);
				} else if (posts.getFlag().equals("精")) {
					holder.ivTag.setImageResource(R.drawable.bbs_jinghua);
					holder.ivTag.setVisibility(View.VISIBLE);
				} else {
					holder.ivTag.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.ivTag.setVisibility(View.INVISIBLE);
			}
			holder.tvTime.setText(TimeUtils.getTime(posts
					.getCreateAt()));
			if (posts.isContainImage()) {
				holder.tvTitle
						.setText(addTopDrawable(posts.getTitle()));
			} else {
				holder.tvTitle.setText(posts.getTitle());
			}
		}
		
		// The listener is set again on every bind, so a recycled row always passes the post it
		// shows now.
		holder.relativeLayout_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				handler.doDelete(posts);
			}
		});
		
		// The checked icon is decided by whether the post is in the removal list, so a row keeps
		// its mark after scrolling and rebinding.
		if(MyFavorateMainActivity.removeId_post != null){
			if(MyFavorateService.checkExsist(MyFavorateMainActivity.removeId_post, posts)){
				holder.imageView_check.setImageResource(R.drawable.infor_center_checked_true);
			}else{
				holder.imageView_check.setImageResource(R.drawable.infor_center_checked_false);
			}
		}
		
		// Read on every bind, so refreshing the list after the flag changes shows or hides all
		// checkboxes.
		if (MyFavorateMainActivity.editingStates.get("帖子")) {
			holder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
		} else {
			holder.relativeLayout_checkbox.setVisibility(View.GONE);
		}
		return convertView;
	}

	private SpannableString addTopDrawable(String topic_title) {
		// Two spaces are appended and the last one is replaced by a 14dp image, for example, "abc"
		// becomes length 5 with the span over index 4 to 5, so a space separates the text and the
		// icon.
		SpannableString spanText = new SpannableString(topic_title + "  ");
		DynamicDrawableSpan dds = new DynamicDrawableSpan(
				DynamicDrawableSpan.ALIGN_BASELINE) {

			@Override
			public Drawable getDrawable() {
				int dph = DisplayUtils.convertDIP2PX(context, 14.0F);
				int dpw = DisplayUtils.convertDIP2PX(context, 14.0F);
				Drawable d = context.getResources().getDrawable(
						R.drawable.bbs_have_image);
				d.setBounds(0, 0, dpw, dph);
				return d;
			}
		};
		spanText.setSpan(dds, spanText.length() - 1, spanText.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		return spanText;
	}

	class ViewHolder {
		ImageView imageView_check;
		RelativeLayout relativeLayout_checkbox;
		TextView tvTitle;
		TextView tvName;
		TextView tvTime;
		TextView tvReplyNum;
		TextView tvReadNum;
		ImageView ivPhoto;
		ImageView ivTag;
	}
}
