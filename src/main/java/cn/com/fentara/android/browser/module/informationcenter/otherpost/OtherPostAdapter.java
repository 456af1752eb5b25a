/*
 * Binds a list of Posts to forum-post rows, one row per post. getView inflates the row layout once
 * per row view, stores its views in a ViewHolder kept as the view's tag, and on reuse only rebinds
 * the texts, the badge and the cover image. The adapter reads the list object its caller passes
 * in, so the caller changes that list and then calls notifyDataSetChanged. The type string only
 * affects how the picture badge is handled.
 */
package cn.com.fentara.android.browser.module.informationcenter.otherpost;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 他人中心论坛adapter
 */
public class OtherPostAdapter extends BaseAdapter{
	
	private Context context;
	private ArrayList<Posts> data;
	/**
	 * Tab type given by the owner; only the value "travel" is tested here, to suppress the picture
	 * badge.
	 */
	private String type;
	
	public OtherPostAdapter(Context context, ArrayList<Posts> data, String type){
		this.context = context;
		this.data = data;
		this.type = type;
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when no reusable view is offered; otherwise the holder saved
		// with setTag is reused, so findViewById runs once per row view.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.infor_center_post_listview_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.textView_title);
			holder.forum = (TextView) convertView.findViewById(R.id.textview_forum);
			holder.record = (TextView) convertView.findViewById(R.id.textView_record);
			holder.time = (TextView) convertView.findViewById(R.id.textView_time);
			holder.tag = (ImageView) convertView.findViewById(R.id.post_tag);
			holder.cover = (ImageView) convertView.findViewById(R.id.iv_image_cover);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// The post is taken from the live list; a null entry leaves the reused row's previous
		// contents in place.
		Posts post = data.get(position);
		if(post != null){
			String title = post.getTitle();
			String forum = post.getForumName();
			String count; 
			// View counts above 99999 are capped in the text: 123456 views and 7 replies give
			// "99999阅 / 7回", while 500 views give "500阅 / 7回".
			if(post.getViewNum() > 99999){
				count = "99999阅 / "+post.getReplyNum()+"回";
			}else{
				count = post.getViewNum()+"阅 / "+post.getReplyNum()+"回";
			}
			// createAt holds the value the fragment reads from the reply's updateAt field.
			String time = TimeUtils.getTimeWithHour(post.getCreateAt());
			// A null or empty title leaves whatever text the recycled row already shows; a null
			// or empty forum name clears the forum text.
			if(title != null && !"".equals(title)){
				holder.title.setText(title);
			}
			if(forum != null && !"".equals(forum)){
				holder.forum.setText(forum);
			}else{
				holder.forum.setText("");
			}
			holder.record.setText(count);
			holder.time.setText(time);
			// An empty flag hides the badge. "图" shows the picture badge except in the travel
			// list, and "精" shows the pick badge. Any other flag hides the badge.
			if("".equals(post.getFlag())){
				holder.tag.setVisibility(View.GONE);
			}else if("图".equals(post.getFlag()) && !"travel".equals(type)){
				//主题标记为“图”并且不是游记
				holder.tag.setBackgroundResource(R.drawable.bbs_tuji);
				holder.tag.setVisibility(View.VISIBLE);
			}else if("精".equals(post.getFlag())){
				//主题标记为“精"
				holder.tag.setBackgroundResource(R.drawable.bbs_jihua);
				holder.tag.setVisibility(View.VISIBLE);
			}else{
				// A null flag also ends here, because each equals test is called on a literal, so
				// the badge is hidden.
				holder.tag.setVisibility(View.GONE);
			}
			//自驾游的帖子显示背景图
			if("travel".equals(post.getTopicType()) && !TextUtils.isEmpty(post.getCoverImage())){
				//有背景图片地址,显示出来
				holder.cover.setVisibility(View.VISIBLE);
				// The view is made visible before loading, and the else branch hides it, so a
				// reused row from a travel post does not carry its cover onto another post.
				ImageLoader.load(post.getCoverImage(), holder.cover, null, null);
			}else{
				//不显示
				holder.cover.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	
	/**
	 * 复用
	 */
	class ViewHolder {
		/**
		 * Views looked up once per inflated row and kept as that row's tag.
		 */
		TextView title;// 主贴标题
		TextView forum;// 论坛板块
		TextView record;// 浏览/回帖数
		TextView time;// 最后回复时间
		ImageView tag;//标记
		ImageView cover;//背景图
	}

}
