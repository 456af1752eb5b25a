/*
 * Lists sticky posts by title, with an inline pin icon in front of each title. getView recycles
 * the row layout and passes the post title through addTopDrawable. That method builds a
 * SpannableString with the icon drawn over its first character.
 */
package cn.com.fentara.android.browser.module.bbs.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.List;

public class BbsStickPostListViewAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Posts> mPostDatas;
	private Context context;
	public BbsStickPostListViewAdapter(Context context,List<Posts> mPostDatas) {
		inflater = LayoutInflater.from(context);
		this.mPostDatas = mPostDatas;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mPostDatas != null ? mPostDatas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mPostDatas != null ? mPostDatas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.bbs_post_stick_listview_item, null);
		}

		TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);

		if (getItem(position) != null) {
			Posts post = (Posts) getItem(position);
			tvTitle.setText(addTopDrawable(post.getTitle()));
		}

			return convertView;
	}
	/**
	 * 获取左上角 置顶图标 且加载图片
	 */
	private SpannableString addTopDrawable(String title) {
		// Two spaces are prepended: on screen the icon span replaces the first, and the second
		// leaves a gap before the title text.
		SpannableString spanText = new SpannableString("  " + title);
		DynamicDrawableSpan drawableSpan = new DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
			@Override
			public Drawable getDrawable() {
				// The bounds run horizontally from 0 to 27 dp and vertically from 3 px to 16 dp,
				// with the dp values converted to pixels for this device.
				int dph = DisplayUtils.convertDIP2PX(context, 16);
				int dpw = DisplayUtils.convertDIP2PX(context, 27);
				Drawable d = context.getResources().getDrawable(R.drawable.bbs_top_icon);
				d.setBounds(0, 3, dpw, dph);
				return d;
			}
		};
		// The span covers only index 0, so the title after the two spaces is drawn as normal text,
		// with the icon aligned to the baseline.
		spanText.setSpan(drawableSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spanText;
	}
}
