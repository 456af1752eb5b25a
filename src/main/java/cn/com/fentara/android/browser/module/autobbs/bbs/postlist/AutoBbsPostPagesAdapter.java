/*
 * ListView adapter that shows one row per entry in a list of Bean items, labelled "第N页" (page N)
 * plus the item's getMain text, with rows whose isFlag is true styled differently; a null list
 * counts as zero rows, and setPages swaps the backing list.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.postlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.List;

public class AutoBbsPostPagesAdapter extends BaseAdapter {
	
	private LayoutInflater inflater = null;
	private Context context;
	private List<Bean> pages;

	public AutoBbsPostPagesAdapter(Activity context,List<Bean> pages2) {
		this.context = context;
		inflater = context.getLayoutInflater();
		pages = pages2;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (pages != null) {
			count = pages.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Bean, so callers must look up pages by index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled row is given; because rows are reused, both branches
		// below set colour, background and typeface so no style leaks from a previously shown
		// page.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.information_article_pages_list_item, null);
		}
		LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.pages_layout);
		int line_height = DisplayUtils.convertDIP2PX(context, 44.0F);
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, line_height);
		linearLayout.setLayoutParams(lineParams);
		TextView textView = (TextView) convertView.findViewById(R.id.information_article_page_list_item_text);
		if (pages.get(position).isFlag()) {
			textView.setTextColor(Color.BLUE);
			linearLayout.setBackgroundColor(Color.WHITE);
			textView.setTypeface(Typeface.MONOSPACE);
		}else {
			textView.setTypeface(Typeface.DEFAULT);
			textView.setTextColor(Color.BLACK);
			linearLayout.setBackgroundColor(Color.rgb(230, 230, 230));
		}
		// Example: position 0 with getMain "abc" gives "第1页abc"; a null getMain adds nothing.
		textView.setText("第" + (position + 1) + "页" + (pages.get(position).getMain() == null ? "" : pages.get(position).getMain()));
		return convertView;
	}

	/**
	 * Only replaces the reference; notifyDataSetChanged must still be called for the list to
	 * redraw.
	 */
	public void setPages(List<Bean> pages) {
		this.pages = pages;
	}
}
