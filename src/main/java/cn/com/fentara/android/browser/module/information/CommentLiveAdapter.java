/*
 * Binds a list of Comment objects into list rows. Each row shows an avatar, floor number,
 * nickname, content, time, like count, a first-new or hot tag, and nested quoted-reply ("storeys")
 * blocks. getView reuses rows through a ViewHolder, then stores the row's Comment as the tag of
 * its nickname, support and reply views. One shared click listener reads that tag and forwards
 * clicks to the registered OnChildViewClickListener. More than three quoted replies are shown
 * collapsed behind a view that rebuilds the full nested chain when clicked.
 */
package cn.com.fentara.android.browser.module.information;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;

import java.util.ArrayList;

/**
 * 评论列表adapter，并有评论点击事件接口回调
 */
public class CommentLiveAdapter extends BaseAdapter {
	/**
	 * Null until setComments is called; getCount treats null as an empty list.
	 */
	private ArrayList<Comment> comments = null;
	private LayoutInflater mInflater = null;
	private Context context = null;
	private String from = "";//评论来源，为 gif 时标签显示为弹幕
	/**
	 * One config shared by every avatar load; dispalyImage sets its default image before each
	 * load.
	 */
	private ImageLoaderConfig configs = null;

	public CommentLiveAdapter(Context context, ArrayList<Comment> comments) {
		this.context = context;
		// The context is cast to Activity here and again when the avatar opens another screen, so
		// the adapter needs an Activity.
		this.mInflater = ((Activity) context).getLayoutInflater();
		configs = new ImageLoaderConfig.Builder().build();;
	}

	public void setComments(ArrayList<Comment> comments) {
		this.comments = comments;
	}
	
	public void setFrom(String from) {
		this.from = from;
	}

	public void setOnChildViewClickListener(OnChildViewClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@TargetApi(16)
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are inflated once and their child views cached in the ViewHolder; the shared click
		// listener is attached only here, and recycled rows keep it.
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.information_article_comment_list_item_live, null);
			holder = new ViewHolder();
			holder.floor = (TextView) convertView
					.findViewById(R.id.article_comment_floor);
			holder.ivAvatar= (CircularImage) convertView
					.findViewById(R.id.iv_user_avatar);
			holder.clientImg = (ImageView) convertView
					.findViewById(R.id.article_comment_client);
			holder.nickName = (TextView) convertView
					.findViewById(R.id.article_comment_nickname);
			holder.content = (TextView) convertView
					.findViewById(R.id.article_comment_content);
			holder.time = (TextView) convertView
					.findViewById(R.id.article_comment_time);
			holder.support = (TextView) convertView
					.findViewById(R.id.article_comment_support);
			holder.tag = (TextView) convertView
					.findViewById(R.id.information_article_comment_tag_text);
			holder.storeys = (LinearLayout) convertView
					.findViewById(R.id.article_comment_storeys);
			holder.newLayout = (LinearLayout) convertView
					.findViewById(R.id.comment_new_layout);
			holder.storeysLayout = (LinearLayout) convertView
					.findViewById(R.id.comment_storeys_layout);
			holder.reply = (TextView) convertView.findViewById(R.id.article_comment_reply);
			holder.nickName.setOnClickListener(clickListener);
			holder.support.setOnClickListener(clickListener);
			holder.reply.setOnClickListener(clickListener);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null Comment returns the recycled view unchanged.
		Comment comment = comments.get(position);
		if (comment == null || comment.equals("")) {
			return convertView;
		}
		//根据用户id来到获取头像的url
		String userid = "/" + comment.getUserId() + "_100x100";
		//头像路径按用户id每两位划分一级目录
		int len = comment.getUserId().length();
		String imgName = "";//头像的名字
		// Splits the user id into two-character directory levels. For "123456", slashes follow
		// indexes 1 and 3 but not the last index 5, giving "12/34/56"; an odd length such as
		// "12345" gives "12/34/5".
		for (int i = 0; i < len; i++) {
			imgName += comment.getUserId().charAt(i);
			if (i % 2 > 0 && i < len - 1) {
				imgName += "/";
			}
		}
		//拼接完成
		String imageURL = "https://avatar.example/images/upload/upc/face/" + imgName + userid;
		if(!TextUtils.isEmpty(comment.getUserId())){
			dispalyImage(imageURL, holder.ivAvatar,R.drawable.user_header);
		}else{
			holder.ivAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.user_avater));
		}
		//点击头像
		holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				// The listener reads comments.get(position) at click time, so it follows whatever
				// list is current then; user id "0" opens nothing.
				b.putString("userId", comments.get(position).getUserId());
				if (comments.get(position).getUserId().equals("0"))
					return;
				IntentUtils.startActivity4OtherCenter((Activity) context, OtherInforCenterMainActivity.class,b);
			}
		});
		// The first-new tag wins over the hot tag when both flags are set; rows with neither must
		// hide the tag layout, since a recycled row may still show one.
		if (comment.isFirstNew()) {
			holder.newLayout.setVisibility(View.VISIBLE);
			holder.tag.setText("最新评论");
			// from starts as "", so the alternate label appears only after setFrom("gif").
			if(from.equals("gif")){
				holder.tag.setText("最新弹幕");
			}
			holder.newLayout.setBackgroundResource(R.drawable.comment_tag_bg_blue);
		} else if (comment.isHotComment()) {
			holder.newLayout.setVisibility(View.VISIBLE);
			holder.tag.setText("热门评论");
			holder.newLayout
					.setBackgroundResource(R.drawable.comment_tag_bg_red);
		} else {
			holder.newLayout.setVisibility(View.GONE);
		}
		// Client value 1 hides the client icon, 4 shows one drawable, and any other value shows
		// the mobile drawable.
		if (comment.getClient() == 1) {
			holder.clientImg.setVisibility(View.GONE);
		} else {
			if (comment.getClient() == 4) {
				holder.clientImg.setVisibility(View.VISIBLE);
				holder.clientImg
						.setImageResource(R.drawable.information_comment_sina);
				holder.clientImg
						.setImageResource(R.drawable.information_comment_sina);
			} else {
				holder.clientImg.setVisibility(View.VISIBLE);
				holder.clientImg
						.setImageResource(R.drawable.information_comment_mobile);
			}
		}
		holder.storeysLayout.setVisibility(View.VISIBLE);
		holder.floor.setText(comment.getFloor() + "楼");
		holder.nickName.setText(comment.getNickName());
		// User id "0" gets the muted color and an unclickable nickname, so clickListener never
		// receives it; createSingleStoreys repeats this rule.
		if("0".equals(comment.getUserId())){
			holder.nickName.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));
			holder.nickName.setClickable(false);
		}else{
			holder.nickName.setTextColor(context.getResources().getColor(R.color.comment_user_name_color));
			holder.nickName.setClickable(true);
		}
		holder.content.setText(comment.getContent());
		if (comment.getContent() != null) {
			holder.content.setText(comment.getContent());
		}
		holder.time.setText(comment.getCreateTime());
		holder.support.setText("" + comment.getSupport());
		if (comment.isSupported()) {
			holder.support
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.information_article_comment_supported_img,
							0, 0, 0);
			holder.support.setTextColor(Color.parseColor("#007ADF"));
		} else {
			holder.support
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.information_article_comment_support_img,
							0, 0, 0);
			holder.support.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));
		}
		// The container is cleared on every bind, so a recycled row never keeps another comment's
		// replies, and any expanded state resets to collapsed.
		if (comment.getStoreys() != null && comment.getStoreys().size() > 0) {
			holder.storeys.removeAllViews();
			ArrayList<Comment> list = new ArrayList<Comment>();
			list.addAll(comment.getStoreys());
			if (list.size() > 3) {
				holder.storeys.addView(createStoreysWithHide(context, list,
						holder.storeys));
			} else {
				holder.storeys.addView(createStoreys(context, list, 0));
			}
			holder.storeys.setVisibility(View.VISIBLE);
		} else {
			holder.storeys.removeAllViews();
			holder.storeys.setVisibility(View.GONE);
		}
		// Refreshed on every bind so clickListener reports the comment now shown, not the one the
		// recycled view first held.
		holder.nickName.setTag(comment);
		holder.support.setTag(comment);
		holder.reply.setTag(comment);
		return convertView;
	}

	/**
	 * Each new entry is inserted at the top of the previous one, so comments.get(0) is the
	 * outermost block. Nesting stops deepening after index 3: with six entries, indexes 1 to 3
	 * nest one inside another, while 4 and 5 both go into index 3's view, 5 above 4. comments must
	 * be non-empty; index is not read.
	 */
	public LinearLayout createStoreys(Context context,
			ArrayList<Comment> comments, int index) {
		LinearLayout firstLL = createSingleStoreys(context, comments.get(0));
		LinearLayout rootLL = firstLL;
		final int length = comments.size();
		for (int i = 1; i < length; i++) {
			LinearLayout tempLL = createSingleStoreys(context, comments.get(i));
			rootLL.addView(tempLL, 0);
			if (i <= 3) {
				rootLL = tempLL;
			}
		}
		return firstLL;
	}

	/**
	 * Needs at least two entries; getView passes more than three. For five entries, index 0 is the
	 * outer block, the hide view sits at its top and holds index 3, which holds index 4; indexes 1
	 * and 2 appear only after expanding.
	 */
	private LinearLayout createStoreysWithHide(Context context,
			ArrayList<Comment> comments, LinearLayout parent) {
		final int l = comments.size();
		LinearLayout rootLL = createSingleStoreys(context, comments.get(0));
		LinearLayout hideLL = createHideStoreys(context, comments, parent);
		rootLL.addView(hideLL, 0);
		LinearLayout tempLL = createSingleStoreys(context, comments.get(l - 2));
		hideLL.addView(tempLL, 0);
		tempLL.addView(createSingleStoreys(context, comments.get(l - 1)), 0);
		return rootLL;
	}

	/**
	 * Inflates one reply block, with the floor number in the location view and the Comment as the
	 * nickname's tag for clickListener.
	 */
	private LinearLayout createSingleStoreys(Context context, Comment comment) {
		LinearLayout ll = (LinearLayout) mInflater.inflate(
				R.layout.information_article_comment_storys_live, null);
		TextView nickName = (TextView) ll
				.findViewById(R.id.storeys_nickname);
		TextView location = (TextView) ll
				.findViewById(R.id.storeys_location);
		TextView content = (TextView) ll
				.findViewById(R.id.storeys_comment_content);
		nickName.setText(comment.getNickName());
		content.setText(comment.getContent());
		content.setText(comment.getContent());
		location.setText(comment.getFloor() + "楼");
		nickName.setTag(comment);
		nickName.setOnClickListener(clickListener);
		if("0".equals(comment.getUserId())){
			nickName.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));
			nickName.setClickable(false);
		}else{
			nickName.setTextColor(context.getResources().getColor(R.color.comment_user_name_color));
			nickName.setClickable(true);
		}
		return ll;
	}

	/**
	 * The click replaces everything in parent with the full createStoreys chain, so the expansion
	 * lasts only until the row is rebound. The returned inner layout is where the caller adds the
	 * trailing entries.
	 */
	private LinearLayout createHideStoreys(final Context context,
			final ArrayList<Comment> models, final LinearLayout parent) {
		LinearLayout root = (LinearLayout) mInflater.inflate(
				R.layout.information_article_hide_comment_storys, null);
		LinearLayout hide_layout = (LinearLayout) root
				.findViewById(R.id.comment_hide_storeys_layout);
		LinearLayout hide = (LinearLayout) root
				.findViewById(R.id.comment_hide_click_layout);
		hide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				parent.removeAllViews();
				parent.addView(createStoreys(context, models, 0), 0);
			}
		});
		return hide_layout;
	}

	public interface OnChildViewClickListener {
		public void onNameViewClick(Comment comment);

		public void onSupportViewClick(Comment comment);
		
		public void onReplyViewClick(Comment comment);
	}

	private OnChildViewClickListener listener = null;

	class ViewHolder {
		TextView floor;
		ImageView clientImg;
		TextView nickName;
		TextView content;
		TextView time;
		TextView support;
		TextView reply;
		LinearLayout storeys;
		LinearLayout newLayout;
		LinearLayout storeysLayout;
		TextView tag;
		CircularImage ivAvatar;
	}

	/**
	 * Dispatches on view id: both the row nickname and the reply-block nickname route to
	 * onNameViewClick, and other ids do nothing.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getTag() == null || listener == null) {
				return;
			}
			Comment comment = (Comment) v.getTag();
			if (v.getId() == R.id.article_comment_nickname
					|| v.getId() == R.id.storeys_nickname) {
				listener.onNameViewClick(comment);
			} else if (v.getId() == R.id.article_comment_support) {
				listener.onSupportViewClick(comment);
			} else if(v.getId() == R.id.article_comment_reply){
				listener.onReplyViewClick(comment);
			}
		}
	};

	/**
	 * Mutates the shared configs, so this default image also stays set for later loads.
	 */
	private void dispalyImage(String url, ImageView imageView,int defId) {
		/**
		 * 呈现图片，设置默认图
		 */
		configs.setDefResId(defId);
		
		ImageLoader.load(url, imageView,configs,null); 
	}
	
}
