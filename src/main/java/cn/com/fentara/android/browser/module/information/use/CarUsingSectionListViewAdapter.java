/*
 * Backs a pinned-header list in which each row shows a name header over a grid of sub-items that
 * open an article when clicked. Sections are runs of neighbouring rows that share the same
 * getSection() value. updateTotalCount counts those runs, and fillSections then records each run's
 * name and row count in mSections and mCounts. The constructor builds the section indexer from
 * these arrays, and all the SectionIndexer methods and the pinned-header callbacks delegate to it.
 * A DataSetObserver registered on the adapter itself reruns the counting whenever the data set is
 * reported changed or invalidated.
 */
package cn.com.fentara.android.browser.module.information.use;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.HeaderItem;
import cn.com.fentara.android.browser.model.UsingCar;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.library.find.CarFindGridView;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.List;

/**
 * this class is the adapter for car using section list view
 */
public class CarUsingSectionListViewAdapter extends BaseAdapter implements
        AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer,
        AbsListView.OnScrollListener {

    /**
     * Outer click target that onItemClick forwards to; while it is null, row clicks do nothing.
     */
    private AdapterView.OnItemClickListener linkedListener;
    private Context context;
    private SectionIndexer mIndexer;
    protected final LayoutInflater inflater;
    /**
     * Number of runs of equal section values, set by updateTotalCount before fillSections sizes
     * its arrays with it.
     */
    private int mSectionCounts = 0;
    /**
     * mSections[i] is the section name of the i-th run, and mCounts[i] is that run's row count.
     */
    private String[] mSections;
    private int[] mCounts;
    private List<UsingCar.UsingA> dataList = null;
    /**
     * Passed unchanged as the "counterId" extra when a grid cell opens an article.
     */
    private int counterId;

    public CarUsingSectionListViewAdapter(LayoutInflater inflate,
                                          List<UsingCar.UsingA> dataList) {
        this.dataList = dataList;
        this.inflater = inflate;
        // Registered before the first count, so that a later notifyDataSetChanged or
        // notifyDataSetInvalidated recomputes the section arrays.
        registerDataSetObserver(this.dataSetObserver);
        updateTotalCount();
        // The indexer is built once, here, from the arrays that updateTotalCount has just filled.
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    /**
     * Returns this for chaining. The context is handed to each grid adapter and is cast to
     * Activity when a grid cell is clicked, so it must be an Activity.
     */
    public CarUsingSectionListViewAdapter setContext(Context context) {
        this.context = context;
        return this;
    }

    public void setCounterId(int counterId) {
        this.counterId = counterId;
    }

    /**
     * Null-safe string equality: two nulls are the same, and null against a non-null value
     * differs.
     */
    private boolean isTheSame(String oldsection, String newsection) {
        boolean flag = true;
        if (oldsection == null) {
            if (newsection != null) {
                flag = false;
            }
        } else if (!oldsection.equals(newsection)) {
            flag = false;
        }
        return flag;
    }

    /**
     * Second pass, which depends on mSectionCounts coming from the same data. For example,
     * sections A,A,B,A give mSections {A,B,A} and mCounts {2,1,1}, because a section that repeats
     * later but not next to its earlier run starts a new run.
     */
    private void fillSections() {
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];
        if (dataList == null) {
            return;
        }
        String oldsection = null;
        // Starting at -1 means the first row with a non-null section opens run 0. Leading rows
        // whose section is null match the initial null, so they open no run and are skipped by the
        // index check below.
        int index = -1;
        for (int i = 0; i < dataList.size(); i++) {
            SectionListItem item = dataList.get(i);
            if (!isTheSame(oldsection, item.getSection())) {
                index++;
                oldsection = item.getSection();
                mSections[index] = oldsection;
            }
            if (index >= 0) {
                mCounts[index]++;
            }
        }
    }

    /**
     * First pass, which only counts runs so the arrays can be sized. It is synchronized with
     * getCount and getItem.
     */
    private synchronized void updateTotalCount() {
        String oldsection = null;
        mSectionCounts = 0;
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                SectionListItem item = dataList.get(i);
                if (!isTheSame(oldsection, item.getSection())) {
                    mSectionCounts++;
                    oldsection = item.getSection();
                }
            }
        }
        fillSections();
    }

    @Override
    public synchronized int getCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public synchronized Object getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Cache cache;
        // On a fresh view, inflate the row and keep its looked-up children in the tag so that
        // recycled views skip findViewById.
        if (convertView == null) {
            cache = new Cache();
            view = inflater.inflate(R.layout.car_using_listview_item, null);
            cache.header = (TextView) view
                    .findViewById(R.id.car_using_listview_header);
            cache.gridView = (CarFindGridView) view
                    .findViewById(R.id.car_using_listview_gridview);
            view.setTag(cache);
        } else {
            cache = (Cache) convertView.getTag();
        }

        // A row with a non-empty name is bound fully. Otherwise every field is cleared, so a
        // recycled view does not keep showing the previous row's header, grid or click handler.
        if (dataList != null) {
            final UsingCar.UsingA currentItem = dataList.get(position);
            if (currentItem != null && currentItem.getName() != null
                    && !currentItem.getName().equals("")) {
                cache.header.setText(currentItem.getName());
                // A new grid adapter is created on every bind rather than reused from the cache.
                cache.gridViewAdapter = new CarUsingListViewItemGridViewAdapter(
                        context);
                cache.gridViewAdapter.setDataList(currentItem.getItemList())
                        .setListPosition(position);
                cache.gridView.setAdapter(cache.gridViewAdapter);
                //item 点击事件，跳往信息页
                cache.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Bundle extras = new Bundle();
                        // Here position is the clicked cell's index in this row's item list, not
                        // the outer row position, which it shadows.
                        extras.putString("id", currentItem.getItemList().get(position).getId());
                        extras.putInt("counterId", counterId);
                        IntentUtils.startActivity((Activity) context, InformationArticleActivity.class, extras);
                    }
                });
            } else {
                cache.header.setText("");
                cache.gridViewAdapter = null;
                cache.gridView.setAdapter(null);
                cache.gridView.setOnItemClickListener(null);
            }
        }
        return view;
    }

    /**
     * Lets this adapter serve as the list's item-click listener while the real handling is
     * supplied through setOnItemClickListener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (linkedListener != null) {
            linkedListener.onItemClick(parent, view, position, id);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.linkedListener = listener;
    }

    private class Cache {
        private CarFindGridView gridView;
        private TextView header;
        private CarUsingListViewItemGridViewAdapter gridViewAdapter;
    }

    /**
     * Both callbacks rebuild the section counts and names from the current dataList.
     */
    final private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateTotalCount();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            updateTotalCount();

        }

    };

    /**
     * Returns 2 when the row is the last of its section and a next section exists, 1 for any other
     * row, and 0 when there is no indexer or the position is negative. For example, with section
     * sizes {3,2}, position 2 is in section 0, the next section starts at 3, and 2 == 3-1, so it
     * returns 2.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        if (mIndexer == null) {
            return 0;
        }

        if (position < 0) {
            return 0;
        }

        // The header should get pushed up if the top item shown
        // is the last item in a section for a particular letter.
        int section = getSectionForPosition(position);
        // A result of -1 is treated as meaning there is no following section.
        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition != -1
                && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // The pinned header shows the row's section value, not its name. The alpha argument is not
        // used.
        if (dataList != null && dataList.size() > 0) {
            String title = (dataList.get(position)).getSection();
            ((TextView) header
                    .findViewById(R.id.car_pinnedheaderlistview_header_text_padding20))
                    .setText(title);
        }
    }

    @Override
    public Object[] getSections() {
        if (mIndexer == null) {
            // With no indexer, there is a single empty-named section.
            return new String[]{""};
        } else {
            return mIndexer.getSections();
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mIndexer == null) {
            return -1;
        }
        return mIndexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mIndexer == null) {
            return -1;
        }

        return mIndexer.getSectionForPosition(position);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Each scroll repositions the pinned header for the first visible row.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view)
                    .configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Linear search for the first section with this name. If none matches, it falls back to
     * section 0. A null argument throws NullPointerException at equals.
     */
    public int getPositionbySection(String section) {
        int count = mSections.length;
        int position = 0;
        for (int i = 0; i < count; i++) {
            if (section.equals(mSections[i])) {
                position = i;
                break;
            }
        }
        return getPositionForSection(position);
    }
}
