/*
 * Shows forum and square post lists as rows in an Android list, picking one of four row layouts
 * from the type, question and image flags fixed at construction. getView inflates or reuses a row,
 * caches its child views in a ViewHolder, resets recycled styling, then hands the Posts entry to
 * squareInitData or forumInitDate. Avatars and post pictures are loaded through dispalyImage only
 * when save-flow mode is off or the network was Wi-Fi when the adapter was built, or after
 * setWifi. Square rows get clickable author and forum spans from strSub, and image-free forum rows
 * may get a trailing icon from addTopDrawable.
 */
package cn.com.fentara.android.browser.module.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名	BbsPostListViewAdapter
 *
 * @功能描述	广场、论坛帖子列表
 */
public class BbsPostListViewAdapter extends BaseAdapter {
	public static final int TYPEFROMSQUARE = 1; //来自广场，非问答
	public static final int TYPEFROMFORUM = 2; //来自论坛
	/**
	 * Row picture height in pixels; 0 leaves the heights from the XML layout untouched, which is
	 * the case for adapters built by the two-argument type constructor.
	 */
	private int mImageheight = 0;
	private LayoutInflater inflater;
	private Context context;
	private List<Posts> mPostDatas;
	private int type = TYPEFROMSQUARE;
	private boolean haveImage = true;
	/**
	 * Only the type-only constructor sets this to true, so that constructor always gives question
	 * rows.
	 */
	private boolean questionPosts = false; //来自论坛中的问答
	/**
	 * Stays false with the first constructor, so in save-flow mode that adapter loads no images
	 * until setWifi(true) is called.
	 */
	private boolean isWifi;

	public BbsPostListViewAdapter(Context context, ArrayList<Posts> postDatas) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.mPostDatas = postDatas;
		this.type = TYPEFROMSQUARE;
		// Example: a 1080-pixel-wide screen at density 3.0 gives (360 - 90) / 3 = 90 dp, which is
		// then converted to pixels.
		mImageheight = DisplayUtils.convertDIP2PX(context, imageHeight());
	}

	public BbsPostListViewAdapter(Context context, ArrayList<Posts> postDatas,
			int type) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.mPostDatas = postDatas;
		this.type = type;
		questionPosts = true;
		// 网络状态 1 为 wifi
		isWifi = NetworkUtils.getNetworkState(context)==1 ? true : false;
	}

	public BbsPostListViewAdapter(Context context, ArrayList<Posts> postDatas,
			boolean haveImage, int type) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.mPostDatas = postDatas;
		this.haveImage = haveImage;
		this.type = type;
		isWifi = NetworkUtils.getNetworkState(context)==1 ? true : false;
		mImageheight = DisplayUtils.convertDIP2PX(context, imageHeight());
	}

	@Override
	public int getCount() {
		return mPostDatas != null ? mPostDatas.size() : 0;

	}

	@Override
	public Object getItem(int position) {
		// Returns null when there is no list; getView checks for null before binding.
		return mPostDatas != null ? mPostDatas.get(position) : null;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder;
		// Reused views are assumed to come from this same adapter, whose type is fixed, so the
		// cached holder matches the layout.
		if (convertView == null) {
			holder = new ViewHolder();
			if (type == TYPEFROMSQUARE) {
				view = inflater.inflate(R.layout.bbs_square_listview_item_old,
						null);
				holder.llImages = (LinearLayout) view
						.findViewById(R.id.llimage);
				holder.ivAvatar = (ImageView) view
						.findViewById(R.id.iv_user_avatar);
				holder.ivOne = (ImageView) view.findViewById(R.id.ivone);
				holder.ivTwo = (ImageView) view.findViewById(R.id.ivtwo);
				holder.ivThree = (ImageView) view.findViewById(R.id.ivthree);
			} else if (type == TYPEFROMFORUM) {
				if (questionPosts) {
					view = inflater.inflate(
							R.layout.bbs_forum_questionpost_listview_item_old,
							null);
					holder.ivAvatar = (ImageView) view
							.findViewById(R.id.iv_user_avatar);
				} else {
					if (haveImage) {
						view = inflater.inflate(
								R.layout.bbs_forum_have_image_listview_item_old,
								null);
						holder.llImages = (LinearLayout) view
								.findViewById(R.id.llimage);
						holder.ivAvatar = (ImageView) view
								.findViewById(R.id.iv_user_avatar);
						holder.ivOne = (ImageView) view.findViewById(R.id.ivone);
						holder.ivTwo = (ImageView) view.findViewById(R.id.ivtwo);
						holder.ivThree = (ImageView) view
								.findViewById(R.id.ivthree);
					} else
						view = inflater.inflate(
								R.layout.bbs_forum_no_image_listview_item,
								null);

				}
				// Only forum layouts look up the tag icon; square rows leave ivTag null and never
				// use it.
				holder.ivTag = (ImageView) view.findViewById(R.id.iv_tag);
			}
			holder.relItem = (RelativeLayout) view
					.findViewById(R.id.bbs_post_item_rel);
			holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
			holder.tvName = (TextView) view.findViewById(R.id.tv_name);
			holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
			holder.tvReplyNum = (TextView) view.findViewById(R.id.tv_reply_num);
			holder.tvReadNum = (TextView) view.findViewById(R.id.tv_read_num);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		//reset init
		holder.relItem.setBackgroundResource(R.color.bbs_listview_item_bg_default);
		holder.tvTitle.setTextColor(context.getResources().getColor(R.color.textcolor_title));
		
		if (getItem(position) != null) {

			final Posts posts = (Posts) getItem(position);

			if (type == TYPEFROMSQUARE) {
				squareInitData(holder, posts);
			} else if (type == TYPEFROMFORUM) {
				forumInitDate(holder, posts);
			}
		}

		return view;
	}

	/**
	 * 
	 * @功能描述	广场初始化数据
	 */
	private void squareInitData(ViewHolder holder,final Posts posts) {
		// Images load unless save-flow mode is on without Wi-Fi; in that case a placeholder is
		// shown so a recycled row does not keep another user's avatar.
		if (!Env.isSaveFlow || isWifi) {
			dispalyImage(posts.getAuthorPhoto(), holder.ivAvatar, R.drawable.car_brand_img_bg);
		} else {
			holder.ivAvatar.setImageResource(R.drawable.car_brand_img_bg);
		}
		// 头像
		holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("userId", String.valueOf(posts.getAuthorId()));
				// The cast requires the adapter's context to be an Activity.
				IntentUtils.startActivity4OtherCenter((Activity) context, OtherInforCenterMainActivity.class, bundle);
			}
		});
		// 名称
		holder.tvName.setText(strSub(posts.getAuthor(), posts.getBbsName(),posts));
		// ClickableSpan only receives taps when the TextView uses a link movement method.
		holder.tvName.setMovementMethod(LinkMovementMethod.getInstance());   
		// Setting the movement method makes the view focusable, and a focusable child in a list
		// row keeps the row itself from getting item clicks.
		holder.tvName.setFocusable(false);
		// 标题
		holder.tvTitle.setText(posts.getTitle());
		// 图片
		final List<String> imageUrList = posts.getPicFilePaths();
		if (imageUrList != null && imageUrList.size() > 0) {
			if (mImageheight != 0) {
				// The height is written straight into the existing layout params, so it applies at
				// the next layout pass without calling setLayoutParams.
				holder.ivOne.getLayoutParams().height = mImageheight;
				holder.ivTwo.getLayoutParams().height = mImageheight;
				holder.ivThree.getLayoutParams().height = mImageheight;
			}
			holder.llImages.setVisibility(View.VISIBLE);
			// All three slots start invisible and only the first min(size, 3) become visible; with
			// two URLs the third slot stays INVISIBLE, which keeps its space in the row.
			holder.ivOne.setVisibility(View.INVISIBLE);
			holder.ivTwo.setVisibility(View.INVISIBLE);
			holder.ivThree.setVisibility(View.INVISIBLE);
			// Placeholders are set up front because the loop below skips loading in this mode, and
			// recycled slots would otherwise show old pictures.
			if (Env.isSaveFlow && !isWifi) {
				holder.ivOne.setImageResource(R.drawable.bbs_image_default);
				holder.ivTwo.setImageResource(R.drawable.bbs_image_default);
				holder.ivThree.setImageResource(R.drawable.bbs_image_default);
			}
			for (int i = 0; i < (imageUrList.size() < 3 ? imageUrList.size()
					: 3); i++) {
				if (i == 0) {
					holder.ivOne.setVisibility(View.VISIBLE);
					if (!Env.isSaveFlow || isWifi) {
						dispalyImage(imageUrList.get(i), holder.ivOne, R.drawable.bbs_image_default);
					}
				} else if (i == 1) {
					holder.ivTwo.setVisibility(View.VISIBLE);
					if (!Env.isSaveFlow || isWifi) {
						dispalyImage(imageUrList.get(i), holder.ivTwo, R.drawable.bbs_image_default);
					}
				} else if (i == 2) {
					holder.ivThree.setVisibility(View.VISIBLE);
					if (!Env.isSaveFlow || isWifi) {
						dispalyImage(imageUrList.get(i), holder.ivThree, R.drawable.bbs_image_default);
					}
					
				}
			}
		} else
			holder.llImages.setVisibility(View.GONE);
		// 时间
		holder.tvTime.setText(TimeUtils.getTime(posts.getCreateAt()));
		// 回复
		holder.tvReplyNum.setText(posts.getReplyNum() + "回复");
		// 阅读
		holder.tvReadNum.setText(posts.getViewNum() + "阅读");
	}

	/**
	 * 
	 * @功能描述	论坛初始化数据
	 */
	private void forumInitDate(ViewHolder holder, Posts posts) {
		holder.tvName.setText(posts.getAuthor());
		if (questionPosts) {
			if (!Env.isSaveFlow || isWifi) {
				dispalyImage(posts.getAuthorPhoto(), holder.ivAvatar,R.drawable.car_brand_img_bg);
			}
			holder.tvTitle.setText(posts.getTitle());
			// Question rows append their own suffixes to the time, reply and read counts, unlike
			// the plain forum rows below.
			holder.tvTime.setText(TimeUtils.getTime(posts.getCreateAt()) + "提问");
			holder.tvReplyNum.setText(posts.getReplyNum() + "答");
			holder.tvReadNum.setText(posts.getViewNum() + "阅");
			// The tag view is set on every bind, either shown or hidden, so recycled rows do not
			// keep a stale icon.
			if (posts.isBestAnswer()) {
				holder.ivTag.setImageResource(R.drawable.bbs_question_solve);
				holder.ivTag.setVisibility(View.VISIBLE);
			} else
				holder.ivTag.setVisibility(View.INVISIBLE);
		} else {
			holder.tvReplyNum.setText(posts.getReplyNum() + "回");
			holder.tvReadNum.setText(posts.getViewNum() + "阅");
			// Recommended wins over picked when both flags are set; neither shows no icon but
			// keeps the icon's space.
			if (posts.isRecommend()) {
				holder.ivTag.setImageResource(R.drawable.bbs_recommend);
				holder.ivTag.setVisibility(View.VISIBLE);
			} else if (posts.isPick()) {
				holder.ivTag.setImageResource(R.drawable.bbs_jinghua);
				holder.ivTag.setVisibility(View.VISIBLE);
			} else

				holder.ivTag.setVisibility(View.INVISIBLE);
			if (haveImage) {
				if (!Env.isSaveFlow || isWifi) {
					dispalyImage(posts.getAuthorPhoto(), holder.ivAvatar,R.drawable.car_brand_img_bg);
				}
				holder.tvTitle.setText(posts.getTitle());

				// The time shown depends on a global sort state: last-reply time when it is
				// "replyat", otherwise creation time.
				if (Env.getPostState.equals("replyat")) {
					holder.tvTime.setText(TimeUtils.getTime(posts
							.getLastReplyTimeStamp()));
				} else {
					holder.tvTime.setText(TimeUtils.getTime(posts.getCreateAt()));
				}

				List<String> imageUrList = posts.getPicFilePaths();
				if (imageUrList != null && imageUrList.size() > 0) {
					
					if (mImageheight != 0) {
						holder.ivOne.getLayoutParams().height = mImageheight;
						holder.ivTwo.getLayoutParams().height = mImageheight;
						holder.ivThree.getLayoutParams().height = mImageheight;
					}
					holder.llImages.setVisibility(View.VISIBLE);
					holder.ivOne.setVisibility(View.INVISIBLE);
					holder.ivTwo.setVisibility(View.INVISIBLE);
					holder.ivThree.setVisibility(View.INVISIBLE);
					// Same three-slot logic as the square rows, but no placeholders are set
					// beforehand in save-flow mode.
					for (int i = 0; i < (imageUrList.size() < 3 ? imageUrList
							.size() : 3); i++) {
						if (i == 0) {
							holder.ivOne.setVisibility(View.VISIBLE);
							if (!Env.isSaveFlow || isWifi) {
								dispalyImage(imageUrList.get(i), holder.ivOne,R.drawable.bbs_image_default);
							}
						} else if (i == 1) {
							holder.ivTwo.setVisibility(View.VISIBLE);
							if (!Env.isSaveFlow || isWifi) {
								dispalyImage(imageUrList.get(i), holder.ivTwo,R.drawable.bbs_image_default);
							}
						} else if (i == 2) {
							holder.ivThree.setVisibility(View.VISIBLE);
							if (!Env.isSaveFlow || isWifi) {
								dispalyImage(imageUrList.get(i), holder.ivThree,R.drawable.bbs_image_default);
							}
						}
					}
				} else
					holder.llImages.setVisibility(View.GONE);
			} else {
				if (Env.getPostState.equals("replyat")) {
					holder.tvTime.setText(TimeUtils.getTime(posts.getLastReplyTimeStamp()));
				} else {
					holder.tvTime.setText(TimeUtils.getTime(posts.getCreateAt()));
				}

				// Image-free layouts show no thumbnails, so posts that contain pictures get a
				// small icon after the title.
				if (posts.isContainImage()) {
					holder.tvTitle.setText(addTopDrawable(posts.getTitle()));
				} else {
					holder.tvTitle.setText(posts.getTitle());
				}

			}
		}

	}

	/**
	 * 
	 * @功能描述	处理广场帖子文本
	 */
	private SpannableStringBuilder strSub(String name, String place,final Posts posts) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();    
        // The builder holds "name 在 place 发表了帖子"; the separator " 在 " is three characters long, so
        // the forum name starts at nameLet + 3.
        ssb.append(name).append(" 在 ").append(place).append(" 发表了帖子");
        
        int nameLet = name.length();
        int placeLet = place.length();
        // Example: name "Tom" and place "Forum" give the author span 0..3 and the forum span
        // 6..11. Tapping the author opens that user's information center with the userId.
        ssb.setSpan(new Clickable() {
        	@Override  
            public void onClick(View widget) {
        		Bundle bundle = new Bundle();
        		bundle.putString("userId", String.valueOf(posts.getAuthorId()));
        		IntentUtils.startActivity4OtherCenter((Activity) context, OtherInforCenterMainActivity.class, bundle);
        	}
        }, 0,nameLet, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new Clickable() {
        	 @Override  
             public void onClick(View widget) {
        		 // Tapping the forum name opens the forum's post list with the forum's id and
        		 // name.
        		 BbsUITools.startForumActivity((Activity) context, posts.getBbsId(), posts.getBbsName(), false, Config.BBS_LIST,0);
        	 }
		}, nameLet+3, nameLet+placeLet+3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The colour spans cover the same ranges as the click spans, because Clickable draws no
        // link styling of its own.
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bbs_forum_name_text)), 0, nameLet, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bbs_forum_name_text)), nameLet+3, nameLet+placeLet+3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return ssb;
	}

	/**
	 * Overriding updateDrawState with an empty body drops ClickableSpan's default link colour and
	 * underline, so only the explicit colour spans show.
	 */
	abstract class Clickable extends ClickableSpan {
		@Override
		public void updateDrawState(TextPaint ds) {
		};

	}

	/**
	 * 
	 * @功能描述	作用于ViewHolder
	 */
	private class ViewHolder {
		private TextView tvTitle; // 标题
		private TextView tvName; // 用户名称
		private ImageView ivPhoto; // 图片
		private TextView tvTime; // 发贴时间
		private TextView tvReplyNum; // 回复数
		private TextView tvReadNum; // 阅读数
		private LinearLayout llImages; // 帖子中的图片列表
		private ImageView ivOne;
		private ImageView ivTwo;
		private ImageView ivThree;
		private ImageView ivAvatar;
		private ImageView ivTag; // 推荐（精华）/最佳答案
		private RelativeLayout relItem;

	}

	/**
	 * 
	 * @功能描述	标题后加图片
	 */
	private SpannableStringBuilder addTopDrawable(String string) {
		// Two spaces are appended so the last one can be replaced by the icon and the first keeps
		// a gap after the title.
		SpannableStringBuilder spanText = new SpannableStringBuilder(string
				+ "  ");
		// getDrawable runs whenever the span needs its image; setting bounds there sizes the icon
		// at 14 by 14 dp.
		DynamicDrawableSpan drawableSpan = new DynamicDrawableSpan(
				DynamicDrawableSpan.ALIGN_BASELINE) {

			public Drawable getDrawable() {
				int dph = DisplayUtils.convertDIP2PX(context, 14);
				int dpw = DisplayUtils.convertDIP2PX(context, 14);
				Drawable d = context.getResources().getDrawable(
						R.drawable.bbs_have_image);
				d.setBounds(0, 0, dpw, dph);
				return d;
			}
		};

		// Example: "Hi" becomes "Hi  " (length 4) and the span covers index 3 to 4, the second
		// space.
		spanText.setSpan(drawableSpan, spanText.length() - 1,
				spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// With an exclusive span end, this extra space lies outside the icon span and stays plain
		// text after it.
		spanText.append(" ");
		return spanText;
	}

	/**
	 * 
	 * @功能描述	显示图片
	 */
	private void dispalyImage(final String imageUrl,final ImageView imageView,final int resId) {
		// The same resource id is passed for both of the loader's fallback image arguments.
		ImageLoader.load(imageUrl, imageView, resId,resId, null);
	}
	
	/**
	 * 
	 * @功能描述	设置wifi
	 */
	public void setWifi(boolean isWifi){
		// Takes effect only when rows are bound again, for example after notifyDataSetChanged.
		this.isWifi = isWifi;
	}
	
	private float imageHeight() {
		// Splits the screen width in dp, less 90 dp, by three to give one picture slot's height in
		// dp; the constructors convert it to pixels.
		return (Env.screenWidth / Env.density - 90) / 3;
	}
}
