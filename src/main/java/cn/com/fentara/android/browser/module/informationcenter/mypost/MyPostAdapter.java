/*
 * Lists a user's posts or replies from an ArrayList given at construction, showing title, forum,
 * view and reply counts, creation time and a tag icon. Tapping the forum or title area opens the
 * post by its id through BbsUITools.startPostActivity. When type is "post" and the post is
 * special, an edit link opens the post editor. The click handlers cast context to Activity, so the
 * adapter must be built with an Activity.
 */
package cn.com.fentara.android.browser.module.informationcenter.mypost;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class MyPostAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Posts> data;
	private String type;

	/**
	 * The list is kept by reference, so the caller's later changes show after
	 * notifyDataSetChanged; type must not be null, because getView calls type.equals.
	 */
	public MyPostAdapter(Context context,ArrayList<Posts> data,String type) {
		this.context = context;
		this.data=data;
		this.type=type;
	}

	@Override
	public int getCount() {
		return data !=null? data.size():0;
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
		ViewHolder holder;
		if (convertView==null)
		{
			holder=new ViewHolder();
			convertView= LayoutInflater.from(context).inflate(R.layout.infor_center_post_listview_item, null);

			holder.title=(TextView) convertView.findViewById(R.id.textView_title);
			holder.forum=(TextView) convertView.findViewById(R.id.textview_forum);
			holder.record = (TextView)convertView.findViewById(R.id.textView_record);
			holder.time=(TextView) convertView.findViewById(R.id.textView_time);
			holder.tag = (ImageView)convertView.findViewById(R.id.post_tag);
			holder.editPost = (TextView)convertView.findViewById(R.id.textView_editPost);
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder) convertView.getTag();
		}

		final Posts bean=data.get(position);

		if (bean!=null) {
			String title=bean.getTitle();
			String forum = bean.getForumName();
			String record = null;
			// View counts are capped in the text: 123456 views with 7 replies shows "99999浏览 /
			// 7回复".
			if(bean.getViewNum() > 99999) {
				record = "99999浏览 / " + bean.getReplyNum() + "回复";
			} else {
				record = bean.getViewNum() + "浏览 / " + bean.getReplyNum() + "回复";
			}
			String time= TimeUtils.getTimeWithHour(bean.getCreateAt());
			// A null or empty title sets empty text, which also clears text left in a recycled
			// row.
			if (title!=null && ! "".equals(title)) {
				holder.title.setText(title);
			} else {
				holder.title.setText("");
			}
			if (forum!=null && ! "".equals(forum)) {
				holder.forum.setText(forum);
			} else {
				holder.forum.setText("");
			}
			holder.record.setText(record);
			holder.time.setText(time);
			// "图" and "精" each pick an icon; any other flag hides it, so a recycled row never
			// keeps an old icon.
			if("".equals(bean.getFlag())) {
				holder.tag.setVisibility(View.GONE);
			} else if("图".equals(bean.getFlag())) {
				holder.tag.setBackgroundResource(R.drawable.bbs_tuji);
				holder.tag.setVisibility(View.VISIBLE);
			} else if("精".equals(bean.getFlag())) {
				holder.tag.setBackgroundResource(R.drawable.bbs_jihua);
				holder.tag.setVisibility(View.VISIBLE);
			} else {
				holder.tag.setVisibility(View.GONE);
			}
			// The edit link appears only for special items when the list type is "post", and is
			// hidden otherwise so recycled rows don't keep it.
			if (type.equals("post") && bean.getSpecial()) {
				holder.editPost.setVisibility(View.VISIBLE);
				holder.editPost.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Without a forum id the editor can't open, so a toast is shown instead.
						if (TextUtils.isEmpty(bean.getBbsId())) {
							Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
						} else {
							Mofang.onExtEvent(context,
									Config.BBS_POST_MAIN_EDIT,
									"event",
									null,
									0,
									null,
									null,
									null
							);
							// Passes the forum id, forum name, question flag, post id and floor id
							// with null car-serial and dustbin ids; the final argument is 3, where
							// the draft box passes 1.
							BbsUITools.startPostSendActivity((Activity) context, bean.getBbsId(),
									bean.getForumName(), bean.isQuestionPost(), null, bean.getId(), bean.getFloorId(), null, 3);
						}
					}
				});
			} else {
				holder.editPost.setVisibility(View.GONE);
			}
			// The forum and title areas open the same post; a null or empty id makes the tap do
			// nothing.
			convertView.findViewById(R.id.forum_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String tid = bean.getId();
					if(tid != null && (! "".equals(tid))) {
						BbsUITools.startPostActivity((Activity) context, tid);
					}
				}
			});
			convertView.findViewById(R.id.title_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String tid = bean.getId();
					if(tid != null && (! "".equals(tid))) {
						BbsUITools.startPostActivity((Activity) context, tid);
					}
				}
			});
		}

		return convertView;
	}

	class ViewHolder {
		TextView forum;
		TextView title;
		TextView time;
		TextView record;
		ImageView tag;
		TextView editPost;
	}

}
