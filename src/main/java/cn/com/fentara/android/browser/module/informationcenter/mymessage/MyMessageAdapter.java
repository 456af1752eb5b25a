/*
 * Fills a message list with rows built from a caller-supplied list of MyMessage. Each row shows an
 * avatar, user name, time, a colored source line holding the title, an optional "我：" reply line,
 * and the content with smileys parsed. Tapping the avatar opens another user's information center,
 * but only when the adapter is built with isPost. Tapping the source line opens a detail screen
 * chosen from the message's topic URL and its type. colorT tints the text after a fixed prefix.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.ArrayList;

public class MyMessageAdapter extends BaseDataAdapter<MyMessage> {
	private Context context;
	/**
	 * Set only through setData and never copied, so changes the caller makes to this list show up
	 * after the next refresh.
	 */
	private ArrayList<MyMessage> data;
	/**
	 * Chosen at construction; when false no avatar click listener is ever attached.
	 */
	private boolean isPost;

	public MyMessageAdapter(Context context, boolean isPost) {
		super(context, true);
		this.context = context;
		this.isPost = isPost;
	}

	public void setData(ArrayList<MyMessage> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view can draw before setData is called.
		return (data != null) ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this has no null check, so it needs setData to have been called first.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Views are inflated and looked up only for a new row; a recycled row reuses the
		// ViewHolder stored in its tag.
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.infor_center_message_listview_item, null);
			holder.imageView_head = (CircularImage) convertView
					.findViewById(R.id.message_head);
			holder.textView_name = (TextView) convertView
					.findViewById(R.id.message_username);
			holder.textView_time = (TextView) convertView
					.findViewById(R.id.message_time);
			holder.textView_reply = (TextView) convertView
					.findViewById(R.id.message_reply);
			holder.textView_post = (TextView) convertView
					.findViewById(R.id.message_content);
			holder.message_from = (TextView) convertView
					.findViewById(R.id.message_frome);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final MyMessage myMessage = data.get(position);
		// A null or empty face URL falls back to the bundled default icon, so a recycled avatar
		// never keeps the previous row's image.
		if (myMessage.getFace() != null && !myMessage.getFace().equals("")) {
			this.displayImage(myMessage.getFace(), holder.imageView_head);
		} else {
			holder.imageView_head.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.personal_usericon_default));
		}
		holder.textView_name.setText(myMessage.getUserName());
		holder.textView_time.setText(TimeUtils.getTimeWithHour(myMessage
				.getCreateAt()));

		// The span starts at 3, the length of the "来自：" prefix, so only the title is blue: for the
		// title "Abc" the text is 6 chars and the span covers 3 to 6.
		SpannableStringBuilder builder = new SpannableStringBuilder("来自："
				+ myMessage.getTitle());
		ForegroundColorSpan greenSpan = new ForegroundColorSpan(
				Color.parseColor("#2087E3"));
		builder.setSpan(greenSpan, 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.message_from.setText(builder);
		// The listener captures the final position and myMessage, so the Bundle carries this row's
		// user id and nick name.
		if (isPost) {
			holder.imageView_head.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					String userId = myMessage.getUserId();
					String userName = data.get(position).getUserName();
					bundle.putString("userId", userId);
					bundle.putString("nickName", userName);
					IntentUtils.startActivity((Activity) context,
							OtherInforCenterMainActivity.class, bundle);
				}
			});
		}
		holder.message_from.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// Checked before the type, so a topic base with this photo prefix opens the
				// big-image viewer whatever the type is.
				if (myMessage.getTopicUrlBase() != null && myMessage.getTopicUrlBase().startsWith("https://beauty.carsite.example")) {//美图
					bundle.putString("id", myMessage.getId());
					bundle.putBoolean("isFromInfoCenterReply", true);
					IntentUtils.startActivity((Activity) context,PhotosBigImageActivity.class, bundle);
				} else if (myMessage.getType() == 3) {
					String url = myMessage.getTopicUrlBase();
					if (!TextUtils.isEmpty(url) && url.contains("live.carsite.example/")) {//直播
						// Takes the text after the last "broadcastId="; a URL ending
						// "?broadcastId=42" gives "42", and a URL without the marker is passed
						// whole.
						bundle.putString("id",
								url.split("broadcastId=")[url.split("broadcastId=").length - 1]);
						IntentUtils.startActivity((Activity) context,
								InformationLiveArticleActivity.class, bundle);
					} else if (!TextUtils.isEmpty(url) && url.contains("beauty.carsite.example/")) {//美图
						String id = myMessage.getId();
						Bundle b = new Bundle();
						b.putString("id", id);
						b.putString("total", "1");
						b.putString("floor", myMessage.getFloor() + "");
						b.putString("url", myMessage.getTopicUrl());
						b.putString("turl", myMessage.getTopicUrl());
						b.putString("photosDetail", "photos");
						IntentUtils.startActivity((Activity) context,
								PhotosBigImageActivity.class, b);
					} else if (!TextUtils.isEmpty(url) && url.contains("hj.carsite.example")) {
						if (url.contains("article/") && url.contains(".html")) {
							// The second piece after "article/" is cut at its first dot:
							// ".../article/123.html" gives "123".
							String id = url.split("article/")[1].split("\\.")[0];
							Bundle hbundle = new Bundle();
							hbundle.putString("id", id);
							IntentUtils.startActivity((Activity) context,
									ArticleActivity.class, hbundle);
						} else if (url.contains("video/") && url.contains(".html")) {
							String id = url.split("video/")[1].split("\\.")[0];
							Bundle hbundle = new Bundle();
							hbundle.putString("id", id);
							IntentUtils.startActivity((Activity) context,
									ExpertVideoActivity.class, hbundle);
						}
					} else if(myMessage.getId().equals("0") && !StringUtils.isEmpty(url)){
						String id = myMessage.getId();
						if(url.contains("video-") && url.contains(".html")){
							id = url.substring(url.indexOf("video-") + 6,url.indexOf(".html"));
						}
						Bundle hbundle = new Bundle();
						hbundle.putInt("showVideo", 1);
						hbundle.putString("xId", id);
						IntentUtils.startActivity((Activity) context,
								YoukuVideoActivity.class, hbundle);
					} else if(!StringUtils.isEmpty(url) && url.contains("video-")){
						String id = myMessage.getId();
						if(id.equals("0") && url.contains("video") && url.contains(".html")){
							id = url.substring(url.indexOf("video-") + 6,url.indexOf(".html"));
						}
						Bundle hbundle = new Bundle();
						hbundle.putInt("showVideo", 1);
						hbundle.putString("xId", id);
						IntentUtils.startActivity((Activity) context,
								YoukuVideoActivity.class, hbundle);
					} else {
						String id = myMessage.getId();
						bundle.putBoolean("isFromInfoCenterReply", true);
						bundle.putString("id", id);
						IntentUtils.startActivity((Activity) context,
								InformationArticleActivity.class, bundle);
					}
				} else {
					// Types other than 3 open the posts screen; the id is put with
					// putSerializable, not putString.
					bundle.putSerializable("id", myMessage.getId());
					bundle.putBoolean("isFromInfoCenterReply", true);
					IntentUtils.startActivity((Activity) context,
							PostsActivity.class, bundle);
				}
			}
		});
		// Type 1 shows the title after "我：", while types 2 and 3 show the reply text; type 3 also
		// parses smileys before coloring.
		if (myMessage.getType() == 1) {
			String reply = "我：" + myMessage.getTitle();
			holder.textView_reply.setText(reply);
			colorT(holder.textView_reply, reply, R.color.c_333333, "我：");
		} else if (myMessage.getType() == 2) {
			String reply = "我：" + myMessage.getToReply();
			holder.textView_reply.setText(reply);
			colorT(holder.textView_reply, reply, R.color.c_333333, "我：");
		} else if(myMessage.getType() == 3){
			String reply = "我："+ myMessage.getToReply();
			SpannableStringBuilder styledReply = new SpannableStringBuilder(AutoSmileyParser.replace(context, reply));
			// The color starts after "我：" so that prefix keeps the default color; the parsed
			// builder's length is used, which may differ from the raw string's.
			styledReply.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), "我：".length(),
					styledReply.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.textView_reply.setText(styledReply);
		}
		holder.textView_post.setText(AutoSmileyParser.replace(mContext, myMessage.getContent()));
		return convertView;
	}

	class ViewHolder {
		CircularImage imageView_head;
		TextView textView_name;
		TextView textView_time;
		TextView textView_reply;
		TextView textView_post;
		TextView message_from;
	}

	/**
	 * Colors the text from word.length() to its end in #333333; empty text leaves the view as set,
	 * and any exception, such as a word longer than the text, is printed and swallowed.
	 */
	private void colorT(TextView textV, String text, int colorId, String word) {
		try {
			if (!TextUtils.isEmpty(text)) {
				SpannableString styledText = new SpannableString(text);
				ForegroundColorSpan textColor = new ForegroundColorSpan(
						Color.parseColor("#333333"));
				styledText.setSpan(textColor, word.length(), styledText.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textV.setText(styledText);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
