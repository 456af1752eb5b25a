/*
 * Pages a list of expression icons through a ViewPager, each page being a six-column GridView of
 * 18 cells: 17 icons followed by a delete cell. instantiateItem builds a page's grid once, caches
 * it by page index and adds the cached grid back on later visits, while destroyItem only detaches
 * it. An inner grid adapter maps each cell to an index in the shared expression list and tags the
 * cell view with that index, or with -1 for the delete cell. The click handler reads that tag to
 * tell the listener which expression was picked or that delete was pressed.
 */
package cn.com.fentara.android.browser.module.information.adapter;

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
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentExpressionAdapter extends PagerAdapter {

	/**
	 * Cells per page, counting the delete cell, so IMG_COUNT_PER_PAGE - 1 = 17 expressions fit on
	 * a page.
	 */
	private static final int IMG_COUNT_PER_PAGE = 17 + 1;

	private Context mContext;

	private List<PostExpression> expressions;

	/**
	 * Maps a page index to its built grid. Entries are kept after destroyItem, so each page's grid
	 * is created once per adapter.
	 */
	private Map<Integer, GridView> gridViews;

	private OnExpressionClickListener listener;

	/**
	 * notifyDataSetChanged sets this to the page count, and getItemPosition counts it down.
	 */
	private int mChildCount = 0;

	public CommentExpressionAdapter(Context context, List<PostExpression> expressions) {
		mContext = context;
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
		// Ceiling of size / 17. For 17 expressions, (17 + 16) / 17 = 1 page; for 18, 34 / 17 = 2
		// pages; a null or empty list gives 0.
		return expressions == null || expressions.size() == 0 ? 0 : (expressions.size() + IMG_COUNT_PER_PAGE - 2) / (IMG_COUNT_PER_PAGE - 1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void notifyDataSetChanged() {
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// For the first mChildCount calls after notifyDataSetChanged, each page is reported as
		// POSITION_NONE, which makes the ViewPager drop and re-instantiate it. Later calls use the
		// default result.
		if (mChildCount > 0) {
			mChildCount--;
			return POSITION_NONE;
		}

		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; the grid stays in gridViews and is added again by
		// instantiateItem.
		container.removeView(gridViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (!gridViews.containsKey(position)) {
            GridView view = new GridView(mContext);
			// Six columns over 18 cells give three rows per page.
			view.setNumColumns(6);
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            view.setSelector(new ColorDrawable(0));

            ExpressionGridAdapter adapter = new ExpressionGridAdapter(position);
            view.setAdapter(adapter);
			adapter.notifyDataSetChanged();
            gridViews.put(position, view);

			view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Cells past the end of the list get no tag in getView, so clicks on them are
					// ignored.
					if (view.getTag() != null && listener != null) {
						int idx = (Integer) view.getTag();
						if (idx >= 0) {
							listener.onExpressionClick(idx);
						} else {
							listener.onDeleteClick();
						}
					}
				}
			});
		}

		container.addView(gridViews.get(position));

		return gridViews.get(position);
	}

	public interface OnExpressionClickListener {
		void onExpressionClick(int expressionIndex);

		void onDeleteClick();
	}

	private class ExpressionGridAdapter extends BaseAdapter {
		private int page;
		private int startIndex;

		private ExpressionGridAdapter(int page) {
			this.page = page;
		}

		/**
		 * Also sets startIndex to the page's first expression index; for example, page 2 starts at
		 * 2 * 17 = 34. getView calls getCount before it reads startIndex, so the value is always
		 * set by then.
		 */
		@Override
		public int getCount() {
			// the last cell of each page is the delete button
			startIndex = page * (IMG_COUNT_PER_PAGE -1) ;

			return IMG_COUNT_PER_PAGE;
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
			View v = null;

				v = LayoutInflater.from(mContext).inflate(R.layout.lib_bbs_post_expression_item, null);

			ImageView expressionIv = (ImageView) v.findViewById(R.id.expressionIv);

			if (position == getCount() - 1) {
				expressionIv.setImageResource(R.drawable.post_emotion_delete);
				// The tag -1 marks the delete cell for the click handler.
				v.setTag(-1);
			} else if (expressions != null && startIndex + position < expressions.size()) {

				expressionIv.setImageResource(expressions.get(startIndex + position).getExpressionResId());
				// The tag holds the index into the whole expression list, not the cell position,
				// so the listener receives the global index.
				v.setTag(startIndex + position);
			}

			return v;
		}
	}
}
