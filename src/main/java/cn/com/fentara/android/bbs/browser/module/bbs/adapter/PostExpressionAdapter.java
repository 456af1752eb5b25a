/*
 * Splits the expression list into ViewPager pages of 18 icons each. Every page is a 6-column
 * GridView with its own ExpressionGridAdapter. GridViews are cached by page index in gridViews, so
 * instantiateItem builds a page once and afterwards only re-adds it to the container, while
 * destroyItem only detaches it. Tapping an icon reports that icon's index in the whole list to the
 * OnExpressionClickListener. The pager always has 10 pages, and notifyDataSetChanged arms a
 * countdown so that getItemPosition forces those pages to rebind.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostExpressionAdapter extends PagerAdapter {
    private static final int IMG_COUNT_PER_PAGE = 18;//每页表情个数
    private Context mContext = null;
    private List<PostExpression> expressions = null;
    private Map<Integer, GridView> gridViews = null;
    private OnExpressionClickListener listener = null;
    /**
     * Number of upcoming getItemPosition calls that will answer POSITION_NONE.
     */
    private int mChildCount=0;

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
    public void notifyDataSetChanged() {
        // Because getCount is fixed at 10, the next 10 getItemPosition calls return POSITION_NONE,
        // which makes the ViewPager recreate each current page. After that, the default answer
        // applies again.
        mChildCount=getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if(mChildCount>0){
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The GridView stays in gridViews, so a later instantiateItem for this page re-adds the
        // same instance.
        container.removeView(gridViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (!gridViews.containsKey(position)) {
            GridView gridView = new GridView(mContext);
            gridView.setNumColumns(6);
            gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            final ExpressionGridAdapter adapter = new ExpressionGridAdapter(position);
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            gridViews.put(position, gridView);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only cells bound to a real expression carry a tag. The index must be
                    // non-negative and point to an expression with a positive resource id before
                    // the listener is called.
                    if (view.getTag() != null && listener != null) {
                        int index = (int) view.getTag();
                        if (index >= 0 && expressions.get(index).getExpressionResId() > 0)
                            listener.onExpressionClick(index);
                    }
                }
            });
        }
        container.addView(gridViews.get(position));
        return gridViews.get(position);
    }

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private class ExpressionGridAdapter extends BaseAdapter {
        private int page = 0, startIndex = 0;

        private ExpressionGridAdapter(int page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            // getView reads startIndex, so it relies on getCount running first. For example, page
            // 2 gives startIndex 36 and at most 18 cells, covering indices 36 to 53.
            startIndex = page * IMG_COUNT_PER_PAGE;
            return Math.min(expressions.size() - startIndex, IMG_COUNT_PER_PAGE);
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
            // A fresh item view is inflated on every call; convertView is not reused.
            View v = LayoutInflater.from(mContext).inflate(R.layout.lib_bbs_post_expression_item, null);
            ImageView button = (ImageView) v.findViewById(R.id.expressionIv);
            if (expressions != null ) {
                // Guards the last page. With 40 expressions, page 2 binds only indices 36 to 39.
                if(startIndex + position<expressions.size()){
                    button.setImageResource(expressions.get(startIndex + position).getExpressionResId());
                    v.setTag(startIndex + position);
                }
            }

            return v;
        }
    }

    public interface OnExpressionClickListener {
        void onExpressionClick(int id);
        void onDeleteClick();
    }
}
