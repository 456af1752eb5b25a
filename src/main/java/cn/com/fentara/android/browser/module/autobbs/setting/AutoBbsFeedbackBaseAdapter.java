/*
 * Feeds MFFeedback items into the feedback list as chat bubbles. The adapter keeps the caller's
 * list reference, so items the activity adds or reorders appear after notifyDataSetChanged. Items
 * with user type 1 get the developer bubble, only the right spacer and no date. Every other type
 * gets the user bubble, the left spacer and a formatted date.
 */
package cn.com.fentara.android.browser.module.autobbs.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;

import com.velrelin.android.basic.feedback.MFFeedback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AutoBbsFeedbackBaseAdapter extends BaseAdapter {

	private List<MFFeedback> list;
	private Context context;

	public AutoBbsFeedbackBaseAdapter(Context context, List<MFFeedback> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the ListView shows no rows.
		return (list == null || list.isEmpty()) ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Only the null and empty cases are guarded; every other position goes straight to
		// list.get.
		return (list == null || list.isEmpty()) ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) { // 回复内容
		ViewHolder viewHolder = null;
		// Each row is inflated once and its child views are cached in a ViewHolder tag, so
		// recycled rows skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.autobbs_feedback_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mf_feedback_bubble = (RelativeLayout)convertView.findViewById(R.id.feedback_bubble);
			viewHolder.mf_feedback_atomtxt = (TextView) convertView.findViewById(R.id.feedback_atomtxt);
			viewHolder.feedback_date = (TextView) convertView.findViewById(R.id.feedback_date);
			viewHolder.mf_feedback_itme_left_margin = convertView.findViewById(R.id.feedback_itme_left_margin);
			viewHolder.mf_feedback_atom_right_margin = convertView.findViewById(R.id.feedback_atom_right_margin);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (list == null || list.isEmpty())
			return convertView;
		// Each branch sets both spacers and the date visibility, because a recycled row may still
		// carry the other branch's settings.
		if (list.get(position).getUserType() == 1) {
			viewHolder.mf_feedback_itme_left_margin.setVisibility(View.GONE);
			viewHolder.mf_feedback_atom_right_margin.setVisibility(View.VISIBLE);
			viewHolder.feedback_date.setVisibility(View.GONE);
			viewHolder.mf_feedback_bubble.setBackgroundResource(R.drawable.autobbs_feedback_dev_bubble);
		} else {
			viewHolder.mf_feedback_atom_right_margin.setVisibility(View.GONE);
			viewHolder.mf_feedback_itme_left_margin.setVisibility(View.VISIBLE);
			viewHolder.feedback_date.setVisibility(View.VISIBLE);
			viewHolder.mf_feedback_bubble.setBackgroundResource(R.drawable.autobbs_feedback_user_bubble);
		}
		viewHolder.mf_feedback_atomtxt.setText(list.get(position).getFeedback());
		SimpleDateFormat simpledate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The timestamp is seconds stored as text. For example, "60" parses to 60, and the
		// multiplication by 1L makes it a long before it becomes 60 * 1000 = 60000 milliseconds.
		// Text that is not an int throws NumberFormatException.
		viewHolder.feedback_date.setText(simpledate.format(new Date((Integer.valueOf(list.get(position).getTimestamp()) * 1L* 1000L))));
		return convertView;
	}

	/**
	 * Caches a row's child views so getView can reuse them.
	 */
	class ViewHolder {
		RelativeLayout mf_feedback_bubble;// 气泡
		TextView mf_feedback_atomtxt; // 文字内容
		TextView feedback_date; // 日期
		View mf_feedback_itme_left_margin; // 问题左间隔
		View mf_feedback_atom_right_margin; // 反馈 右间隔
	}
	 
}
