/*
 * Splits an expression list across ViewPager pages. Each page is a six-column GridView holding up
 * to 24 entries; it is created once per page index and cached in gridViews. getCount fixes the
 * page count at three, so at most 72 entries appear. A click reads the absolute index stored as
 * the cell's tag: an entry whose text contains "emdel" triggers onDeleteClick, and any other entry
 * triggers onExpressionClick with that index. notifyDataSetChanged and getItemPosition together
 * make the pager treat its current pages as changed.
 */
package cn.com.fentara.android.common.rongyun;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PostExpression;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 表情页 适配器类
 */
public class RongIMExpressionAdapter extends PagerAdapter {
    /**
     * 24 cells per page fill the six columns set in instantiateItem as four rows.
     */
    private static final int IMG_COUNT_PER_PAGE = 24;

    private final Context mContext;
    private final Map<Integer, GridView> gridViews;//每个页面（GridView代表的）一个对象
    private List<PostExpression> expressions;//所有表情数据
    /**
     * Counts how many more getItemPosition calls should still report a page as changed.
     */
    private int mChildCount = 0;

    private OnExpressionClickListener listener;

    public interface OnExpressionClickListener {
        void onExpressionClick(int index);

        void onDeleteClick();
    }

    public void setOnExpressionClickListener(OnExpressionClickListener l) {
        this.listener = l;
    }

    public RongIMExpressionAdapter(Context context, List<PostExpression> expressions) {
        this.mContext = context;
        this.expressions = expressions;
        gridViews = new HashMap<>();
    }

    /**
     * Only replaces the list. The grid adapters read this field on every count and view, so they
     * see the new entries the next time they lay out.
     */
    public void setData(List<PostExpression> expressions) {
        this.expressions = expressions;
    }

    @Override
    public void notifyDataSetChanged() {
        // Set before super so that the getItemPosition calls made by the pager during the refresh
        // see the full page count.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // After a notify, the first three calls return POSITION_NONE and the counter reaches 0.
        // Later calls fall back to the default result until the next notify.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return 3;
    }


    /**
     * 创建表情页，每页一个GridView，创建后缓存复用
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int page) {
        // Pages are kept in the map after destroyItem, so a page scrolled back into view reuses
        // its existing grid and listener.
        if (!gridViews.containsKey(page)) {
            GridView gView = new GridView(mContext);
            gView.setNumColumns(6);
            gView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT,
                    GridView.LayoutParams.MATCH_PARENT));
            gView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            //设置GirdView是表情页的adapter
            ExpressionGridAdapter gridAdapter = new ExpressionGridAdapter(page);
            gView.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();
            gridViews.put(page, gView);

            gView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    Integer tag;
                    if (view.getTag() != null && listener != null) {
                        // Only cells whose index was in range carry a tag, so taps on untagged
                        // cells are ignored.
                        tag = (Integer) view.getTag();

                        // An entry needs a positive resource id. Its text then decides between the
                        // delete key and a normal expression.
                        if (tag >= 0 && expressions.get(tag).getExpressionResId() > 0) {
                            if (expressions.get(tag).getExpressionText().contains("emdel"))
                                listener.onDeleteClick();
                            else{
                                listener.onExpressionClick(tag);
                            }

                        }
                    }
                }
            });
        }
        container.addView(gridViews.get(page));
        return gridViews.get(page);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the grid stays cached for the next instantiateItem of that page.
        container.removeView(gridViews.get(position));
    }

    /**
     * 表情页的gridview的adapter
     */
    private class ExpressionGridAdapter extends BaseAdapter {

        private final int page;
        private int startIndex;

        private ExpressionGridAdapter(int page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            // getView relies on the startIndex set here. For example, with 60 entries, page 2
            // starts at index 48 and shows min(12, 24) = 12 cells.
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

            // A new cell is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(mContext).inflate(R.layout.rc_face_item, null);
            ImageView imageView = view.findViewById(R.id.expressionIv);
            if (expressions != null && startIndex + position < expressions.size()) {
                imageView
                        .setImageResource(expressions.get(startIndex + position).getExpressionResId());
                // Stores the absolute list index, which the click listener reads back to pick the
                // expression.
                view.setTag(startIndex + position);
            }
            return view;
        }

    }
}
