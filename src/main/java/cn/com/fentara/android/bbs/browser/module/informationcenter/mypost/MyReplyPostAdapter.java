/*
 * Binds a list of Posts to rows of a reply list. Each row shows the main post's title, the author,
 * the message with smileys applied, the creation time and a label picked by topic type. A
 * ViewHolder caches the row's views so that recycled rows skip the view lookups. Each row has two
 * click areas: the reply area opens PostsActivity at the reply's floor, and the main-post area
 * opens the post by its id.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.browser.utils.TimeUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class MyReplyPostAdapter extends BaseAdapter {
	/**
	 * Held by reference and may be null; getCount returns 0 for a null list, so the ListView then
	 * requests no rows.
	 */
	private final ArrayList<Posts> data;
	private final Context context;

	public MyReplyPostAdapter(Context context, ArrayList<Posts> datas) {
		this.context = context;
		data = datas;
	}

	@Override
	public int getCount() {
		if (data != null)
			return data.size();

		return 0;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The id is just the position, so it changes whenever items are inserted or removed before
		// this one.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {

			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
                    R.layout.lib_app_my_reply_post_listview_item, null);
			holder.llayout_replyPost = (LinearLayout) convertView.findViewById(R.id.llayout_replyPost);
			holder.rlayout_mainPost = (RelativeLayout) convertView.findViewById(R.id.rlayout_mainPost);
			holder.textViewTitle = (TextView) convertView.findViewById(R.id.message_from);
			holder.userName = (TextView) convertView.findViewById(R.id.message_username);
			holder.content = (TextView) convertView.findViewById(R.id.message_content);
			holder.time = (TextView) convertView.findViewById(R.id.message_time);
			holder.from = (TextView) convertView.findViewById(R.id.from_textview);
			// Storing the holder in the tag lets later recycled calls reuse the looked-up views
			// instead of searching again.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Final because the click listeners below capture it; the listeners are set on every bind,
		// so a recycled row always acts on its current item.
		final Posts bean = data.get(position);
		if (null != bean) {
			String title = bean.getTitle();
			// A null or empty title clears the text, so a recycled row never keeps the previous
			// item's title.
			if (title != null && !"".equals(title)) {
				holder.textViewTitle.setText(title);// 主帖标题
			} else {
				holder.textViewTitle.setText("");
			}

			holder.userName.setText(bean.getAuthor());

			// The raw message is passed through SmileyParser.replace with the context before it is
			// shown.
			holder.content.setText(SmileyParser.replace(context, bean
					.getMessage()));

			holder.time.setText(TimeUtils.getTimeWithHour(bean.getCreateAt()));
			// The literal is compared to the topic type, so a null type is fine: "travel" selects
			// the first label, and any other value, null included, selects the second.
			holder.from.setText("travel".equals(bean.getTopicType()) ? "游记：" : "主帖：");
		}

		// Opens PostsActivity with floorId (the pid as a string), id and clickFloor set to 1. It
		// does nothing when the id is null or empty, and the context must be an Activity because
		// of the cast.
		holder.llayout_replyPost.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				String id = bean.getId();
				if (id != null && !"".equals(id)) {
					Bundle bundle = new Bundle();
					bundle.putString("floorId", String.valueOf(bean.getPid()));
					bundle.putString("id", id);
					bundle.putInt("clickFloor", 1);
					BbsUITools.startActivity((Activity) context,
							PostsActivity.class, bundle);
				}
			}
		});

		// The main-post area passes only the id, so the post opens without a target floor.
		holder.rlayout_mainPost.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				String id = bean.getId();
				if (id != null && !"".equals(id)) {
					BbsUITools.startPostActivity((Activity) context, id);
				}

			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView textViewTitle;
		TextView userName;
		TextView content;
		TextView time;
		TextView from;
		LinearLayout llayout_replyPost;
		RelativeLayout rlayout_mainPost;
	}
}
