/*
 * Feeds a ViewPager with pages of expression icons; each page is a six-column GridView whose inner
 * BaseAdapter shows an 18-item slice of the shared expressions list. instantiateItem builds a
 * page's grid once, caches it by position and adds it to the container. A tap on a cell passes
 * that item's absolute list index to the registered OnExpressionClickListener. setData swaps the
 * list that every grid reads from, and notifyDataSetChanged arms the countdown used by
 * getItemPosition.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PostExpression;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostExpressionAdapter extends PagerAdapter {

	/**
	 * Eighteen icons per page in six columns gives three rows per page; ExpressionGridAdapter
	 * multiplies this by the page number to find the page's first list index.
	 */
	private static final int IMG_COUNT_PER_PAGE = 18;
	private Context mContext;
	private List<PostExpression> expressions;
	private OnExpressionClickListener listener;
	/**
	 * Grids built so far, keyed by pager position. instantiateItem reuses an entry instead of
	 * building a new grid, and destroyItem only detaches the grid from the container, so each grid
	 * stays cached for the adapter's lifetime.
	 */
	private Map<Integer, GridView> gridViews;
	private int mChildCount = 0;

	public PostExpressionAdapter(Context context, List<PostExpression> expressions) {
		this.mContext = context;
		this.expressions = expressions;
		gridViews = new HashMap<Integer, GridView>();
	}

	public void setOnExpressionClickListener(OnExpressionClickListener listener) {
		this.listener = listener;
	}

	public void setData(List<PostExpression> expressions) {
		this.expressions = expressions;
	}

	@Override
	public int getCount() {
		return 9;
	}

	@Override
	public void notifyDataSetChanged() {
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}

	// Forces the pager to recreate its pages after notifyDataSetChanged()
	@Override
	public int getItemPosition(Object object) {
		// After notifyDataSetChanged sets the counter to 9, the next nine calls return
		// POSITION_NONE, and later calls fall back to the superclass answer.
		if ( mChildCount > 0) {
			mChildCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}


	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(gridViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		if (!gridViews.containsKey(position)) {
			GridView gridView = new GridView(mContext);
			gridView.setNumColumns(6);
			gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT));
			// A transparent ColorDrawable hides the grid's default touch highlight.
			gridView.setSelector(new ColorDrawable(0));
			ExpressionGridAdapter expressionGridAdapter = new ExpressionGridAdapter(position);
			gridView.setAdapter(expressionGridAdapter);
			expressionGridAdapter.notifyDataSetChanged();

			gridViews.put(position, gridView);

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (view.getTag() != null && listener != null) {
						// The tag is the absolute list index that getView sets. Cells without an
						// expression carry no tag and are ignored. A click is forwarded only when
						// that entry has a positive resource id.
						int currentIndex = (Integer) view.getTag();
						if (currentIndex >= 0 && expressions.get(currentIndex).getExpressionResId() > 0) {
							listener.onExpressionClick(currentIndex);
						}
					}
				}
			});
		}
		container.addView(gridViews.get(position));
		return gridViews.get(position);
	}

	private class ExpressionGridAdapter extends BaseAdapter {

		private int startIndex;
		private int page;

		private ExpressionGridAdapter(int page) {
			this.page = page;
		}

		@Override
		public int getCount() {
			// getView reads startIndex, so it depends on getCount having run first. For example,
			// on page 2 startIndex is 36, and with 40 expressions the count is min(4, 18) = 4.
			startIndex = page * IMG_COUNT_PER_PAGE;
			return Math.min(expressions.size() - startIndex , IMG_COUNT_PER_PAGE);
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View contentView = LayoutInflater.from(mContext).inflate(R.layout.bbs_post_expression_item, null);

			ImageView imageView = (ImageView) contentView.findViewById(R.id.expressionIv);

			if (expressions != null && startIndex  + position < expressions.size()) {
				imageView.setImageResource(expressions.get(startIndex + position).getExpressionResId());
				contentView.setTag(startIndex + position);
			}

			return contentView;
		}
	}

	public interface OnExpressionClickListener {
		void onExpressionClick(int position);

		void onDeleteClick();
	}
}
