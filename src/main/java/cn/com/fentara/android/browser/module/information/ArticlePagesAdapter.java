/*
 * Lists the pages of an article in a ListView. Each row reads "第N页：" followed by the page name.
 * The selected page's text is shown in the highlight color and the other rows in the title color.
 * The constructors and setters supply the pages array and the selected index, and getView reads
 * both each time it binds a row.
 */
package cn.com.fentara.android.browser.module.information;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

public class ArticlePagesAdapter extends BaseAdapter {
	
	private LayoutInflater inflater = null;
	private String[] pages;
	private Context context;
	
	private Drawable nightBg = null;
	private Drawable dayBg = null;
	
	/**
	 * Defaults to 0, so the first row is highlighted until setselectedPos is called.
	 */
	private int selectedPos;
	
	public ArticlePagesAdapter(Activity c,String[] pages){
		this.context = c;
		inflater = c.getLayoutInflater();
		this.pages = pages;
		
	}
	
	public ArticlePagesAdapter(Activity c,String[] pages,boolean flag){
		this.context = c;
		inflater = c.getLayoutInflater();
		this.pages = pages;
		nightBg = c.getResources().getDrawable(
				R.drawable.information_article_pages_item_night_bg);
		dayBg =  c.getResources().getDrawable(
				R.drawable.information_article_pages_item_day_bg);
	}
	
	/**
	 * Only swaps the array; the list shows the new pages after the caller notifies a data change.
	 */
	public void setPages(String[] pages){
		this.pages = pages;
	}
	
	public void setselectedPos(int pos){
		this.selectedPos = pos;
	}

	@Override
	public int getCount() {
		// A null array yields an empty list.
		return pages != null ? pages.length : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row index itself, not the page string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.information_article_pages_list_item, null);
		}

		LinearLayout layout = (LinearLayout) convertView
				.findViewById(R.id.pages_layout);

		// Each row is forced to 44 dp, converted to pixels for the current density, even when a
		// recycled view is reused.
		int h = DisplayUtils.convertDIP2PX(context, 44);
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, h);
		layout.setLayoutParams(params);

		TextView itemTittle = (TextView) convertView
				.findViewById(R.id.information_article_page_list_item_text);

		// A null entry shows an empty name, and numbering is one-based, so position 0 reads as
		// page 1.
		String name = pages[position] == null ? "" : pages[position];
		itemTittle.setText("第" +(position + 1)+ "页：" + name);
		layout.setBackgroundColor(context.getResources().getColor(R.color.bottom_banner_bg_color));
        // Both branches set a color because a recycled row may still carry the highlight from
        // another position.
        if(selectedPos == position){
            itemTittle
                    .setTextColor(context.getResources().getColor(R.color.app_base_blue));
        }else{
            itemTittle
                    .setTextColor(context.getResources().getColor(R.color.textcolor_title));
        }
		return convertView;
	}
}
