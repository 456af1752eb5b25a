/*
 * Pages a list of expressions through a ViewPager, 18 per page in a 6-column grid, and reports a
 * tap by the expression's index in the whole list. instantiateItem builds each page's GridView
 * once and caches it by page number. destroyItem only detaches the grid, so a revisited page
 * reuses it. notifyDataSetChanged and getItemPosition together make the pager drop its current
 * pages after a data change.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.content.Context;
import android.graphics.Color;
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

import cn.com.fentara.android.bbs.browser.module.model.PostExpression;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostExpressionAdapter extends PagerAdapter {
	private Context mContext;
	/**
	 * Grids keyed by page number; an entry is added once and never removed from the map.
	 */
	private Map<Integer, GridView> gridViews;
	private List<PostExpression> expressions;
	private OnExpressionClickListener listener;
	/**
	 * Page p starts at index p * 18, so page 2 starts at 36.
	 */
	private static final int IMG_COUNT_PER_PAGE = 18;
	private int mChildCount = 0;

	public PostExpressionAdapter(Context context, List<PostExpression> expressions) {
		this.mContext = context;
		this.expressions = expressions;
		this.gridViews = new HashMap<Integer, GridView>();
	}

	public void setOnExpressionClickListener(OnExpressionClickListener listener) {
		this.listener = listener;
	}
	
	public void setData(List<PostExpression> list){
		this.expressions = list;
	}

	@Override
	public int getCount() {
		// The pager always has 10 pages, whatever the list size; pages past the list's end get
		// empty grids.
		return 10;
	}

	@Override
	public void notifyDataSetChanged() {
		// Sets mChildCount to the page count, so the next ten getItemPosition calls answer
		// POSITION_NONE and the pager removes those pages before answers return to the default.
		this.mChildCount = getCount();
	    super.notifyDataSetChanged(); 
	}
	
	 @Override  
	 public int getItemPosition(Object object) {   
	     if (mChildCount > 0) {  
	         mChildCount --;  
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
	public Object instantiateItem(ViewGroup container, int position) {
		if (!gridViews.containsKey(position)) {
			GridView gv = new GridView(mContext);
			gv.setNumColumns(6);
			gv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
			ExpressionGridAdapter gvAdapter = new ExpressionGridAdapter(position);
			gv.setAdapter(gvAdapter);
			gvAdapter.notifyDataSetChanged();
			gridViews.put(position, gv);
			gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The tag holds the absolute index set in getView. Cells without a tag are
					// ignored, and only expressions with a positive resource id reach the
					// listener.
					if (view.getTag() != null && listener != null) {
						int idx = (Integer) view.getTag();
						if (idx >= 0) {
							if(expressions.get(idx).getExpressionResId() > 0)
								listener.onExpressionClick(idx);
						}
					}
				}
			});
		}
		container.addView(gridViews.get(position));
		return gridViews.get(position);
	}

	private class ExpressionGridAdapter extends BaseAdapter {
		private int page;
		private int startIndex;

		private ExpressionGridAdapter(int page) {
			this.page = page;
		}

		/**
		 * Also sets startIndex, which getView reads. With 40 expressions, page 2 starts at 36 and
		 * has min(4, 18) = 4 cells; page 3 gives -14, which is clamped to 0.
		 */
		@Override
		public int getCount() {
			startIndex = page * IMG_COUNT_PER_PAGE;
			return Math.max(0, Math.min(expressions.size() - startIndex, IMG_COUNT_PER_PAGE));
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
			// A new view is inflated on every call; convertView is not reused.
			View view = LayoutInflater.from(mContext).inflate(R.layout.lib_bbs_post_expression_item, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.expressionIv);
			if (expressions != null && (startIndex + position) < expressions.size()) {
				imageView.setImageResource(expressions.get(startIndex + position).getExpressionResId());
				view.setTag(startIndex + position);
			}
			return view;
		}
	}

	/**
	 * This adapter calls only onExpressionClick.
	 */
	public interface OnExpressionClickListener {
		void onExpressionClick(int idx);
		void onDeleteClick();
	}
}
