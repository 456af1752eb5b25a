/*
 * Binds each travel-note post to a row that shows its forum, time, title, view and reply counts
 * and an optional cover image. getView reuses recycled rows through ViewHolder and sets new click
 * listeners on every bind. The edit button opens the travel editor for that post, and tapping the
 * row opens the post itself. Both handlers cast the context to Activity, so the adapter must be
 * built with one.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;

import java.util.List;

public class MyTravelAdapter extends BaseAdapter {
	private Context context;
	private List<Posts> data;


	public MyTravelAdapter(Context context, List<Posts> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty here.
		return data == null ? 0 : data.size();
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
		ViewHolder viewHolder;
		View view=null;
		// Only a fresh row inflates the layout and looks up its views; a recycled row gets its
		// holder back from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.bbslib_my_travel_item, null);
			viewHolder.title = (TextView) view.findViewById(R.id.textView_title);
			viewHolder.forum = (TextView) view.findViewById(R.id.textview_forum);
			viewHolder.record = (TextView) view.findViewById(R.id.textView_record);
			viewHolder.time = (TextView) view.findViewById(R.id.textView_time);
			viewHolder.editPost = (TextView) view.findViewById(R.id.textView_editPost);
			viewHolder.coverImage = (ImageView) view.findViewById(R.id.iv_image_cover);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}
		final Posts bean = data.get(position);
		viewHolder.forum.setText(bean.getForumName());
		viewHolder.time
				.setText(TimeUtils.getTimeWithHour(bean.getCreateAt()));
		viewHolder.title.setText(bean.getTitle());
		viewHolder.record.setText(parseViewNum(bean.getViewNum())
				+ "浏览 " + bean.getReplyNum() + "回复");
		
		// A null or empty cover URL hides the image, so a recycled row never keeps an earlier
		// post's picture visible.
		if(TextUtils.isEmpty(bean.getCoverImage())){
			viewHolder.coverImage.setVisibility(View.GONE);
		}else{
			viewHolder.coverImage.setVisibility(View.VISIBLE);
			ImageLoader.load(bean.getCoverImage(), viewHolder.coverImage, null, null);
		}
		viewHolder.editPost.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i("lgy", "1.forumName=="+bean.getForumName()+",bbsName=="+bean.getBbsName());
				BbsUITools.startTravelEditActivity((Activity)context, bean.getBbsId(), bean.getForumName(), null, bean.getId(), bean.getFloorId(), null, 3);
			}
		});
		
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String topicId = bean.getId();
				// Rows without a topic id do nothing when tapped.
				if ((topicId != null) && (!"".equals(topicId))) {
					BbsUITools.startPostActivity((Activity)context, topicId);
				}
			}
		});
		return view;
	}
	/**
	 * Counts below 10000 are shown as they are; larger ones are shown in units of 10000 (万) with
	 * one decimal, rounded on the hundreds digit. 12560 gives a=1, b=2 and c=5, so b becomes 3 and
	 * the text is 1.3万. 19950 carries b to 10 and a to 2, and t=0 gives 2万. 10040 gives 1万.
	 */
	private String parseViewNum(int view) {
		String str = "";
		int t = 0;
		if (view < 10000) {
			str = String.valueOf(view);
			return str;
		}
		int a = view / 10000;
		int b = (view / 1000) % 10;
		int c = (view / 100) % 10;
		if (c > 4) {
			b = b + 1;
			if (b > 9) {
				a = a + 1;
			}
		}
		t = b % 10;
		if (t == 0) {
			str = a + "万";
		} else {
			str = a + "." + t + "万";
		}
		return str;
	}

	private static class ViewHolder {
		TextView title;
		TextView forum;
		TextView record;
		TextView time;
		ImageView coverImage;
		TextView editPost;
	}

}
