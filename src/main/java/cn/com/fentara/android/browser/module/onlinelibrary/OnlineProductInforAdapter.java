/*
 * ListView adapter that shows one row per article, displaying only its title. Rows are recycled by
 * storing a ViewHolder in each row's tag. setArticleList swaps the backing list without notifying
 * the view, so callers must call notifyDataSetChanged afterwards.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.ArticleInfomation;

import java.util.List;

public class OnlineProductInforAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<ArticleInfomation.ListItemInfo> articleList = null;

	public OnlineProductInforAdapter(Context context, List<ArticleInfomation.ListItemInfo> articleList,
			ImageFetcher mImageFetcher) {

		this.articleList = articleList;
		// The cast requires an Activity context; any other Context throws ClassCastException.
		mInflater = ((Activity) context).getLayoutInflater();
	}

	public List<ArticleInfomation.ListItemInfo> getArticleList() {
		return articleList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return articleList != null ? articleList.size() : 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the article; callers that need the data read
		// getArticleList.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Inflates and looks up the title view once per row; recycled rows reuse the holder from
		// the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.online_product_detail_article_list_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.article_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Leaves a recycled row's old title in place if position is outside the current list.
		if (articleList != null && articleList.size() > 0 && position < articleList.size()) {
			ArticleInfomation.ListItemInfo articleInfo = articleList.get(position);
			holder.title.setText(articleInfo.getTitle());

		}

		return convertView;

	}

	public void setArticleList(List<ArticleInfomation.ListItemInfo> articleList) {
		this.articleList = articleList;
	}

	public class ViewHolder {
		// 文章标题
		TextView title;
	}

}
