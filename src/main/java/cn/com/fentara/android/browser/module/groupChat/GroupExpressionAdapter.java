/*
 * Lays out a list of expressions as ViewPager pages of up to 18 icons each, one six-column
 * GridView per page. instantiateItem builds a page's grid once, caches it by page index, and
 * re-adds the cached grid on later visits. The inner grid adapter maps cell i of page p to list
 * index p*18+i and tags the cell view with that index. The click handler reads the tag back and
 * reports the list index to the listener. notifyDataSetChanged arms a countdown that makes the
 * pager treat its current pages as gone, so they are removed and instantiated again.
 */
package cn.com.fentara.android.browser.module.groupChat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupExpressionAdapter extends PagerAdapter {
    private Context mContext;

    //表情列表
    private List<GroupExpression> expressions;

    /**
     * Page index to grid; destroyItem only detaches a grid from the container, so the entry stays
     * and a revisited page reuses the same GridView.
     */
    private Map<Integer, GridView> gridViews;

    /**
     * How many more getItemPosition calls should still answer POSITION_NONE after the last
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    /**
     * With six columns this gives three full rows per page.
     */
    private static final int IMG_COUNT_PER_PAGE = 18;

    /**
     * onExpressionClick receives the index into the full expressions list, not the cell position
     * within a page.
     */
    public interface OnExpressionClickListener {
        void onExpressionClick(int pos);
        void onDeleteClick();
    }

    private OnExpressionClickListener listener;

    public GroupExpressionAdapter(Context context, List<GroupExpression> expressions) {
        this.mContext = context;
        this.expressions = expressions;
        gridViews = new HashMap<Integer, GridView>();
    }

    public void setOnExpressionClickListener(OnExpressionClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<GroupExpression> data) {
        this.expressions = data;
    }


    @Override
    public int getCount() {
        // One page per IMG_COUNT_PER_PAGE expressions, rounding up for a partly filled last page.
        int count = (expressions.size() + IMG_COUNT_PER_PAGE - 1) / IMG_COUNT_PER_PAGE;
        // For example 37 expressions give (37+17)/18 = 3 pages, the last holding one icon; an
        // empty list gives no pages.
        return count;
    }

    @Override
    public void notifyDataSetChanged() {
        // Set before super so that the pager's getItemPosition calls during the refresh see the
        // countdown, one per current page.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Each call uses up one POSITION_NONE; once the countdown reaches zero, PagerAdapter's
        // default POSITION_UNCHANGED applies again.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the GridView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The grid is looked up by page index rather than taken from the passed object; both refer
        // to the same cached view.
        container.removeView(gridViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        if (!gridViews.containsKey(position)) {
            GridView gridView = new GridView(mContext);
            gridView.setNumColumns(6);
            gridView.setLayoutParams(new GridView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT));
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // The page number fixes which slice of the list this grid shows.
            ExpressionGridAdapter mAdapter = new ExpressionGridAdapter(position);
            gridView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            gridViews.put(position, gridView);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Cells without a tag had no expression to show and are ignored; the tag holds
                    // the list index set in getView.
                    if (view.getTag() != null && listener != null) {
                        int pos = (int) view.getTag();
                        // Only expressions with a positive resource id are reported.
                        if (pos >= 0 && expressions.get(pos).getExpressionResId() > 0) {
                            listener.onExpressionClick(pos);
                        }
                    }
                }
            });
        }
        // Runs on every call, so a cached grid is re-attached after destroyItem detached it.
        container.addView(gridViews.get(Integer.valueOf(position)));
        return gridViews.get(position);
    }

    /**
     * Shows one page's slice of the enclosing adapter's expressions list.
     */
    private class ExpressionGridAdapter extends BaseAdapter {
        private int startIndex;
        private int page;

        private ExpressionGridAdapter(int page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            // getView reads startIndex, so it relies on this assignment; for page 2 it is 2*18 =
            // 36.
            startIndex =page * IMG_COUNT_PER_PAGE;
            //每页最多显示IMG_COUNT_PER_PAGE个表情
            return Math.min(expressions.size() - startIndex, IMG_COUNT_PER_PAGE );
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new item view is inflated on every call; the recycled view passed in is not
            // reused.
            View convertView = View.inflate(mContext, R.layout.group_chat_expression_item, null);
            ImageView iv = (ImageView) convertView.findViewById(R.id.group_chat_expressionIv);
            // Only cells inside the list get an image and a tag; an untagged cell is ignored by
            // the click handler.
            if (expressions != null && startIndex + i < expressions.size()) {
                iv.setImageResource(expressions.get(startIndex + i).getExpressionResId());
                convertView.setTag(startIndex + i);
            }
            return convertView;
        }
    }
}
