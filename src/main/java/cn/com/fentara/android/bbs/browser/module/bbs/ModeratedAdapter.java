/*
 * Fills a list with plain strings, one TextView per row, reusing a HoldView stored in each row's
 * tag. Callers pass the strings through setModeratedData, and getCount and getItem report an empty
 * list until a list is set. Each row's text colour depends on whether its string equals one fixed
 * label.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ModeratedAdapter extends BaseAdapter {

	private Context mContext;

	private List<String> lists = null;

	public ModeratedAdapter(Context mContext) {
		this.mContext = mContext;
	}

	public void setModeratedData(List<String> lists) {
		// Only keeps the reference, so redrawing the list is left to the caller.
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return lists == null ? 0 : lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists == null ? null : lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

		HoldView hold = null;
		// A recycled row already carries its HoldView in its tag, so only new rows are inflated
		// and looked up.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_bbs_posts_moderated_pop_item, null);
			hold = new HoldView();
			hold.textView = (TextView) convertView.findViewById(R.id.moderated_tv_item);
			convertView.setTag(hold);
		} else {
			hold = (HoldView) convertView.getTag();
		}

		if (lists != null) {
			String contentStr = lists.get(position);
			// Only the exact string "已推荐" is drawn gray (#AAAAAA), and every other string is drawn
			// blue (#007ADF). The colour is set on every bind, so a recycled row never keeps the
			// colour of its last item.
			if (contentStr.equals("已推荐")) {
				hold.textView.setTextColor(Color.parseColor("#AAAAAA"));
			} else {
				hold.textView.setTextColor(Color.parseColor("#007ADF"));
			}

			hold.textView.setText(contentStr);
		}

		return convertView;
	}

	class HoldView {
		TextView textView;
	}

}
