/*
 * Renders article rows from a list supplied by setDataList, which is held by reference, so the
 * owner changes it and then calls notifyDataSetChanged. Each row shows a title, a time, a comment
 * count, a thumbnail and a flag icon. The title is greyed when read history already holds the
 * article. Row views are reused through a Cache object stored in the view tag.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.List;

/**
 * 车系文章列表适配器
 */
  public class CarSerialArticleListViewAdapter extends BaseAdapter {

    private List<ArticlListItem> dataList;
	private Context context;

	public CarSerialArticleListViewAdapter(Context context){
		this.context=context;
	}

	@Override
	public int getCount() {
		// Reports zero rows until setDataList has been called.
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return dataList != null ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position; the activity's click listener uses it to index dataList.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache cache;
		if (convertView == null) {
			cache = new Cache();
			convertView = LayoutInflater.from(context).inflate(R.layout.car_serial_article_listview_item,null);
			cache.layout = (RelativeLayout) convertView
					.findViewById(R.id.car_serial_article_list_item_layout);
			cache.title = (TextView) convertView
					.findViewById(R.id.car_serial_article_listview_item_title);
			cache.flage = (ImageView) convertView
					.findViewById(R.id.car_serial_article_list_item_flage);
			cache.time = (TextView) convertView
					.findViewById(R.id.car_serial_article_listview_item_time);
			cache.comment = (TextView) convertView
					.findViewById(R.id.car_serial_article_listview_item_comment);
			cache.pic = (ImageView) convertView
					.findViewById(R.id.car_serial_article_list_item_pic);
			convertView.setTag(cache);
		} else {
			cache = (Cache) convertView.getTag();
		}
		// A lookup key with only type 0 and the article id, matching what the activity records on
		// click.
		ReadHistory readHisory = new ReadHistory();
		readHisory.setReadType(0);
		readHisory.setReadId(dataList.get(position).getId());

		cache.layout.setBackgroundResource(R.drawable.car_listview_item_bg);
		// Prefers guidePic and falls back to image when guidePic is empty, using a default
		// thumbnail while loading.
		ImageLoader.load(!TextUtils.isEmpty(dataList.get(position).getGuidePic()) ? dataList.get(position).getGuidePic() : dataList.get(position).getImage(), cache.pic,
				R.drawable.app_thumb_default_80_60, -1, null);
		if (ReadHistoryUtil.isRead(readHisory)) {
			cache.title.setTextColor(Color.rgb(136, 136, 136));
		} else {
			cache.title.setTextColor(context.getResources().getColor(
					R.color.black));
		}

		ArticlListItem item = (ArticlListItem) getItem(position);

		if (item != null) {
			cache.title.setText(item.getTitle() != null ? item.getTitle() : "");
			cache.time.setText(TimeUtils.getExpertArticleTime(item.getMtime()));
			cache.comment.setText(item.getCmtCount() + "评论");
			
			// The flag icon shows only when mustWatch equals 0.
			if(item.getMustWatch()==0){
				cache.flage.setVisibility(View.VISIBLE);
			}else{
				cache.flage.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	  /**
	   * Stores the list reference and returns this so that calls can be chained.
	   */
	  public CarSerialArticleListViewAdapter setDataList(List<ArticlListItem> dataList) {
		this.dataList = dataList;
		return this;
	}

	/**
	 * View holder kept in each row's tag so findViewById runs only when a row is first inflated.
	 */
	private class Cache {
		private RelativeLayout layout;
		private TextView title;
		private ImageView flage;
		private TextView time;
		private TextView comment;
		private ImageView pic;
	}
}
