/*
 * Backs a pinned-header list of car series, grouped into sections by each item's section name.
 * Each row shows a photo, a name and a price text, and a header label is visible only on the first
 * row of each run of equal section names. The constructor and setDataList rebuild the section
 * data: updateTotalCount counts the runs, fillSections records each run's name and row count, and
 * both arrays are wrapped in a MySectionIndexer that answers the section and position lookups. A
 * DataSetObserver registered on the adapter repeats that rebuild on every change or invalidation
 * notification. Rows come from dataList, not from the inherited mDatas, and items are cast to
 * CarSerialList.CarSerialListB.
 */
package com.aliyun.apsara.alivclittlevideo.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.aliyun.apsara.alivclittlevideo.R;
import com.aliyun.apsara.alivclittlevideo.model.CarSerialList;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import com.aliyun.common.utils.StringUtils;
import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;

import java.util.ArrayList;

public class CarSerialListSectionListViewAdapter extends BaseDataAdapter<SectionListItem>
        implements AdapterView.OnItemClickListener,
        PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer,
        AbsListView.OnScrollListener {

    /**
     * The last first-visible row reported by onScroll.
     */
    private int firstVisibleItem;

    /**
     * Built by updateTotalCount, which the constructor calls, so it is non-null after
     * construction.
     */
    private SectionIndexer mIndexer;

    protected final LayoutInflater inflater;

    private Drawable headerBg;
    private Drawable headerBgNight;

    private String[] mSections; // section列表

    private int[] mCounts; // 每个section的数量列表

    private int mSectionCounts = 0;

    /**
     * Source of every row shown. The base class's add, remove and reset methods work on mDatas and
     * do not affect it.
     */
    private ArrayList<? extends SectionListItem> dataList = null;
    private Context context;

    SpannableStringBuilder style = null;

    /**
     * Receives clicks forwarded by onItemClick; it may be null.
     */
    private AdapterView.OnItemClickListener linkedListener;

    public CarSerialListSectionListViewAdapter(LayoutInflater inflater,
                                               ArrayList<? extends SectionListItem> list, Context context) {
        super(context);
        dataList = list;
        this.inflater = inflater;
        this.context = context;
        context.getResources();
        // dataSetObserver is a field initializer, and those run before this constructor body, so a
        // non-null observer is registered here.
        registerDataSetObserver(dataSetObserver);
        updateTotalCount();
    }

    /**
     * Null-safe equality: two nulls count as the same section, and null never equals a non-null
     * name.
     */
    private boolean isTheSame(String s1,String s2){
        if(s1==null){
            if(s2==null){
                return true;
            }
            return false;
        }else{
            return s1.equals(s2);
        }
    }

    /**
     * Relies on mSectionCounts from updateTotalCount to size the arrays. The first section's
     * counter starts at 1 on row 0 and is never reset, hence the -1. Later counters are reset to 0
     * on their first row, so they reach the exact length at the next section's start. The last
     * section is closed on the final row with +1 for its uncounted first row. Example: sections
     * A,A,B,C,C,C give mSections [A,B,C] and mCounts [2,1,3].
     */
    private void fillSections() {

        mSections = new String[mSectionCounts];

        mCounts = new int[mSectionCounts];

        int listSize = 0;

        int count = 0;

        int sectionCount = 0;

        String lastSection = null;

        if(dataList != null){
            listSize = dataList.size();
        }

        for (int i = 0; i < listSize; i++) {
            count++;
            SectionListItem bean = dataList.get(i);
            String sectionName = bean.getSection();
            if (!isTheSame(lastSection,sectionName)) {
                mSections[sectionCount] = sectionName;
                if (sectionCount == 1) {
                    mCounts[0] = count - 1; // 上一个sectionCount的数量
                }else if(sectionCount!=0){
                    mCounts[sectionCount- 1] = count;
                }
                if(i!=0){
                    count = 0;
                }
                sectionCount++;
                lastSection = sectionName;
            }else if (i == listSize - 1) {
                mCounts[sectionCount-1] = count+1;
            }
        }
    }

    /**
     * dateSetListener 当数据有变的时候 更新一些 数据
     */
    private synchronized void updateTotalCount() {
        int listSize = -1;
        String lastSection = null;
        mSectionCounts = 0;

        if(dataList != null){
            listSize = dataList.size();
        }

        for (int i = 0; i < listSize; i++) {
            CarSerialList.CarSerialListB bean = (CarSerialList.CarSerialListB) dataList.get(i);
            String sectionName = bean.getSection();
            if (!isTheSame(lastSection,sectionName)) {
                mSectionCounts++;
                lastSection = bean.getSection();
            }
        }
        fillSections();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    // 注册数据观察，目的在数据有变的时候，一些数据也要变化
    private final DataSetObserver dataSetObserver = new DataSetObserver() {

        // Fires after notifyDataSetChanged, so the sections always follow the current dataList.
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

    @Override
    public synchronized int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public synchronized Object getItem(int position) {
        // Unlike the base version, this has no bounds check, so an out-of-range position throws.
        return dataList != null ? dataList.get(position) : null;
    }

    protected Integer getLinkedPosition(int firstVisibleItem) {
        return firstVisibleItem;
    }

    protected void setSectionText(String title, View header) {
        ((TextView) header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20)).setText(title);
    }

    /* 分组的第一项显示头部，其余项隐藏头部 */
    private void setSectionVisible(int position, CarSerialList.CarSerialListB settingBean,
                                   View convertView) {

        // Recycled rows may carry a visible header, so each case sets the visibility explicitly.
        // The section names are compared with equals and must be non-null here.
        if (position > 0) {
            CarSerialList.CarSerialListB lastSettingBean = (CarSerialList.CarSerialListB) getItem(position - 1);
            if (!settingBean.getSection().equals(lastSettingBean.getSection())) {
                convertView.findViewById(R.id.car_serial_list_listview_header)
                        .setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.car_serial_list_listview_header)
                        .setVisibility(View.GONE);
            }
        }
        if (position == 0) {
            convertView.findViewById(R.id.car_serial_list_listview_header)
                    .setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        Cache cache;

        // View-holder pattern: child views are looked up once per inflated row and reused through
        // the tag.
        if (contentView == null) {
            cache = new Cache();
            contentView = inflater.inflate(R.layout.car_serial_list_listview_item,
                    null);
            cache.header = (TextView) contentView
                    .findViewById(R.id.car_serial_list_listview_header);
            cache.image = (ImageView) contentView
                    .findViewById(R.id.car_serial_list_listview_image);
            cache.name = (TextView) contentView
                    .findViewById(R.id.car_serial_list_listview_name);
            cache.priceRange = (TextView) contentView
                    .findViewById(R.id.car_serial_list_listview_pricerange);
            contentView.setTag(cache);
        } else {
            cache = (Cache) contentView.getTag();
        }
        // Colours are reapplied on every bind because a recycled row may have been styled
        // differently.
        cache.header.setBackgroundResource(R.color.color_f5f6f8);
        cache.name.setTextColor(context.getResources().getColor(R.color.color_333333));
        cache.priceRange.setTextColor(context.getResources().getColor(R.color.color_ff5a50));

        int size = dataList.size();
        if (dataList != null && size > 0 && position < size) {

            CarSerialList.CarSerialListB listItem = (CarSerialList.CarSerialListB) getItem(position);
            cache.header.setText(listItem.getSection());

            String picuturl = listItem.getPhoto();

            if(picuturl!=null && !"".equals(picuturl)){
                //待替换
            }

            // The photo is loaded with centre-crop into the cached ImageView on every bind,
            // whether or not the URL is empty.
            new ImageLoaderImpl().loadImage(getContext(), listItem.getPhoto(),new ImageLoaderOptions.Builder()
                    .centerCrop().build()).into(cache.image);

            cache.name.setText(listItem.getName());
            if (!StringUtils.isEmpty(listItem.getPriceRange())) {
                // The three fixed status texts are shown unchanged; any other non-empty range gets
                // the official-price prefix.
                if ("暂无报价".equals(listItem.getPriceRange())
                        || "国内未发售".equals(listItem.getPriceRange())
                        || "未量产发售".equals(listItem.getPriceRange())) {
                    cache.priceRange.setText(listItem.getPriceRange());
                } else {
                    style = new SpannableStringBuilder("官方价："
                            + listItem.getPriceRange());
                    cache.priceRange.setText(style);
                }
            } else {
                // Clearing the text stops a recycled row from showing a previous item's price.
                cache.priceRange.setText("");
            }

            setSectionVisible(position, listItem, contentView);

        }
        return contentView;
    }

    /**
     * Holds one row's child views and is stored as that row's tag.
     */
    private class Cache {

        private TextView header;
        private ImageView image;
        private TextView name;
        private TextView priceRange;
        private TextView vrTag;
        private TextView style;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // Clicks are dropped when no listener was set through setOnItemClickListener.
        if (linkedListener != null) {
            linkedListener
                    .onItemClick(adapterView, view, position, id);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        linkedListener = onItemClickListener;
    }

    /**
     * 为每一个section的一个view赋予事项
     */
    @Override
    public int getPinnedHeaderState(int position) {

        // Returns 0 when there is no indexer or the position is negative. It returns 2 when the
        // position is the last row before the next section's start, and 1 otherwise. Example: with
        // counts [2,1,3], if the indexer maps section 1 to position 2, position 1 yields 2 and
        // position 0 yields 1.
        if (mIndexer == null) {
            return 0;
        }

        if (position < 0) {
            return 0;
        }

        int realPosition = position;
        int nextSectionPosition = getPositionForSection(getSectionForPosition(realPosition) + 1);

        if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {

        // Reads dataList at the given position directly, with no range check; alpha is not used.
        if (dataList != null && dataList.size() > 0) {
            SectionListItem data = dataList.get(position);
            String title = data.getSection();
            ((TextView) header
                    .findViewById(R.id.car_pinnedheaderlistview_header_text_padding20)).setText(title);

        }
    }

    @Override
    public Object[] getSections() {

        // Without an indexer this returns a one-element array instead of null.
        if (mIndexer == null) {
            return new String[]{""};
        } else {
            return mIndexer.getSections();
        }

    }

    @Override
    public int getPositionForSection(int sectionIndex) {

        // -1 signals that no indexer is available.
        if (mIndexer == null) {
            return -1;
        }else {
            return mIndexer.getPositionForSection(sectionIndex);
        }

    }

    @Override
    public int getSectionForPosition(int position) {
        if (mIndexer == null) {
            return -1;
        }else {
            return mIndexer.getSectionForPosition(position);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // Stored for getFirstVisibleItem before the pinned header is reconfigured for the new top
        // row.
        this.firstVisibleItem = firstVisibleItem;

        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    /**
     * 根据一个首字母，返回该首字母的位置。
     *
     * @param top
     * @return
     */
    public int getPositionbySection(String top) {

        // A name that is not found falls back to section 0 instead of failing.
        int sectionIndex = 0;
        int sectionLength = mSections.length;

        // This is a linear scan where the first match wins. With repeated, non-adjacent names it
        // therefore jumps to the earliest run. A null top throws.
        for (int i = 0; i < sectionLength; i++) {
            if (top.equals(mSections[i])) {
                sectionIndex = i;
                break;
            }
        }

        int position = getPositionForSection(sectionIndex);
        return position;

    }

    /**
     * Replaces the reference and rebuilds the sections, but does not notify the view. A later
     * notifyDataSetChanged also rebuilds through the observer.
     */
    public CarSerialListSectionListViewAdapter setDataList(
            ArrayList<CarSerialList.CarSerialListB> aDataList) {
        dataList = aDataList;
        updateTotalCount();
        return this;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items shift.
        return position;
    }

}
