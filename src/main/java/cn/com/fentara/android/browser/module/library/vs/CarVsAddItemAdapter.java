/*
 * Backs a sectioned list of car models from which one is picked to add to a comparison. Each row
 * shows a model's title, price and config, and a section header appears on the first row of each
 * run of equal section names. updateTotalCount counts those runs and fillSections records each
 * run's name and length. The two arrays feed a MySectionIndexer that answers section lookups,
 * pinned-header state and jump-to-letter requests. The adapter registers its own DataSetObserver,
 * so a notifyDataSetChanged or notifyDataSetInvalidated call rebuilds the arrays and indexer.
 * Title colour marks the preselected model and models already in the comparison.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerial;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.ArrayList;
import java.util.List;

public class CarVsAddItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer, AbsListView.OnScrollListener{
    private int from = -1;
    /**
     * Index-aligned with mCounts: mCounts[k] is the number of consecutive rows carrying
     * mSections[k]. fillSections replaces both arrays at once.
     */
    private String[] mSections;
    private int[] mCounts;
    /**
     * Number of runs found by updateTotalCount. fillSections sizes both arrays from it, so it must
     * be computed first.
     */
    private int mSectionCounts = 0;
    private ArrayList<? extends SectionListItem> dataList = null;
    /**
     * Registered on this adapter itself, so every notify call recomputes the sections and the
     * indexer.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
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
     * Receives the clicks forwarded by onItemClick. While it is null, clicks are ignored.
     */
    private AdapterView.OnItemClickListener linkedListener;
    protected final LayoutInflater inflater;

    /**
     * Null-tolerant equality: two nulls match, so leading items without a section form a single
     * run.
     */
    private boolean isTheSame(String a, String b) {
        if (a == null)
            return b == null;
        else
            return a.equals(b);
    }

    /**
     * Single pass in which num counts rows since the last boundary, and reaching a new section
     * closes the previous run. num is not reset at row 0 and already includes the new row, so the
     * first run gets num-1. Later runs reset num to 0 on their first row, so the next boundary's
     * num equals the run length. The final run adds 1 for its own first row unless there is only
     * one run. Example: A,A,B,B,B,C gives sections [A,B,C] and counts [2,3,1].
     */
    private void fillSections() {
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];
        // With no list, both arrays stay empty because mSectionCounts is 0.
        if (null == dataList)
            return;
        final int se_na= dataList.size();
        int index = 0;
        String oldSec = null;
        int num = 0;
        for (int i = 0; i < se_na; i++) {
            num++;
            // Every item must be a CarSerial.CarSerialItem, or this cast throws.
            String curSec = ((CarSerial.CarSerialItem)dataList.get(i)).getSection();
            if (!isTheSame(oldSec, curSec)) {
                mSections[index] = curSec;
                if (index == 1)
                    mCounts[0] = num - 1;
                else if (index != 0)
                    mCounts[index - 1] = num;
                if (0 == i) {
                } else
                    num = 0;
                oldSec = curSec;
                index++;
            }
            // On the last row this closes the open run. With a single run, num already equals the
            // list size.
            if (i == se_na - 1 && index > 0)
                mCounts[index - 1] = index > 1 ? num + 1 : num;
        }// .for
    }

    /**
     * Counts runs of consecutive equal sections, not distinct names: A,B,A counts 3. It then
     * rebuilds the arrays and a fresh indexer so that section lookups match the current list.
     */
    private synchronized void updateTotalCount() {
        mSectionCounts = 0;
        String oldSec = null;
        if (null != dataList) {
            final int se_na = dataList.size();
            for (int i = 0; i < se_na; i++) {
                CarSerial.CarSerialItem item = (CarSerial.CarSerialItem)dataList.get(i);
                String curSec = item.getSection();
                if (!isTheSame(oldSec, curSec)) {
                    mSectionCounts++;
                    oldSec = curSec;
                }
            }
        }
        fillSections();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    /**
     * Keeps a reference to the caller's list and builds the sections at once. Later edits to that
     * list need a notify call before they show in the sections.
     */
    public CarVsAddItemAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> list,
                               Context context, int from) {
        this.dataList = list;
        this.inflater = inflater;
        this.from = from;
        registerDataSetObserver(dataSetObserver);
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }
    /**
     * Same setup as the constructor above, but from keeps its initial -1.
     */
    public CarVsAddItemAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> list,
                               Context context) {
        this.dataList = list;
        this.inflater = inflater;
        registerDataSetObserver(dataSetObserver);
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    public CarVsAddItemAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> list, int from) {
        this(inflater, list, inflater.getContext(), from);
    }

    public CarVsAddItemAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> list) {
        this(inflater, list, inflater.getContext());
    }

    /** Model ids already in the comparison list; their rows are shown greyed. */
    private List<String> selectData;
    /** The model chosen when the page was opened; its row is highlighted. */
    private String selectedModelId;

    public CarVsAddItemAdapter setFrom(int from) {
        this.from = from;
        return this;
    }

    /**
     * Both this setter and setSelectedModelId call notifyDataSetChanged, which also recomputes
     * sections through the registered observer. They return this for chaining.
     */
    public CarVsAddItemAdapter setSelectData(List<String> selectData) {
        this.selectData = selectData;
        notifyDataSetChanged();
        return this;
    }

    public CarVsAddItemAdapter setSelectedModelId(String selectedModelId) {
        this.selectedModelId = selectedModelId;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Uses the same lock as updateTotalCount.
     */
    @Override
    public synchronized int getCount() {
        return null != dataList ? dataList.size() : 0;
    }
    @Override
    public synchronized Object getItem(int position) {
        return null != dataList ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps a row to itself. It is protected so a subclass can override it.
     */
    protected Integer getLinkedPosition(int position){
        return position;
    }


    protected void setSectionText(String mSection,final View res){
        ((TextView) res.findViewById(R.id.car_brand_listview_header)).setText(mSection);
    }

    /**
     * Row view holder, stored as the row's tag so that recycled rows skip findViewById.
     */
    class Cache{
        TextView header;
        TextView title;
        private TextView minPrice;
        private TextView price;
    }

    /**
     * Reuses the holder from convertView when one is given. Orange for selectedModelId takes
     * precedence over grey for ids in selectData, and all other rows get the default dark colour.
     * Header text is always set, but setSectionVisible decides whether it shows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cache holder;
        View res;
        if (convertView == null) {
            holder = new Cache();
            res = inflater.inflate(R.layout.car_vs_add_item_listview_item, null);
            holder.header = (TextView) res.findViewById(R.id.car_vs_add_item_listview_item_header);
            holder.title = (TextView) res.findViewById(R.id.car_vs_add_item_listview_item_title);
            holder.price = (TextView) res.findViewById(R.id.car_vs_add_item_listview_item_price);
            holder.minPrice = (TextView) res.findViewById(R.id.car_vs_add_item_listview_item_minprice);
            res.setTag(holder);
        } else {
            holder = (Cache) convertView.getTag();
            res = convertView;
        }
        if (null != dataList) {

            CarSerial.CarSerialItem serial = ((CarSerial.CarSerialItem) getItem(position));
            holder.header.setText(getString(serial.getSection()));
            holder.title.setText(getString(serial.getTitle()));
            if(!"暂无报价".equals(serial.getPrice())){
                holder.minPrice.setText(""+getString(serial.getPrice()));
            }else {
                holder.minPrice.setText(getString(serial.getPrice()));
            }
            // The view held as price shows the config string, while minPrice shows the price.
            holder.price.setText(serial.getConfig());
            String modelId = serial.getId();
            if (modelId != null && modelId.equals(selectedModelId)) {
                holder.title.setTextColor(Color.parseColor("#FF6400"));
            } else if (modelId != null && selectData != null && selectData.contains(modelId)) {
                holder.title.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.title.setTextColor(Color.parseColor("#2D313E"));
            }

            setSectionVisible(position,serial,res);
        }
        return res;
    }

    /**
     * Shows the header on row 0 and on rows whose section differs from the previous row's, so each
     * run gets exactly one header. getSection() must be non-null here, unlike in fillSections.
     */
    private void setSectionVisible(int position, CarSerial.CarSerialItem item, View convertView) {
        if(position > 0) {
            CarSerial.CarSerialItem item1 = (CarSerial.CarSerialItem) getItem(position-1);
            if(!item.getSection().equals(item1.getSection())) {
                convertView.findViewById(R.id.car_vs_add_item_listview_item_header).setVisibility(View.VISIBLE);
            }else {
                convertView.findViewById(R.id.car_vs_add_item_listview_item_header).setVisibility(View.GONE);
            }
        }else if(position == 0 ) {
            convertView.findViewById(R.id.car_vs_add_item_listview_item_header).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards to the listener set by setOnItemClickListener, if there is one. It takes effect
     * only when this adapter is registered as the list's click listener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != linkedListener)
            linkedListener.onItemClick(parent, view, position, id);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        linkedListener = listener;
    }

    private SectionIndexer mIndexer;
    /**
     * Returns 2 on the last row of a section so the next header can push the pinned one up.
     * Example: if the indexer places section 1 at row 2, then row 1 (in section 0) yields 2 and
     * row 0 yields 1.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // 0: header gone, 1: header visible, 2: header pushed up
        if (mIndexer == null) {
            return 0;
        }
        if (position < 0) {
            return 0;
        }
        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition != -1
                && position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Writes the section of the given row into the pinned header view. position must be a valid
     * index into dataList.
     */
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        if(dataList != null && dataList.size() >0 ) {
            String title = (dataList.get(position)).getSection();
            ((TextView) header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding15)).setText(title);
        }
    }


    @Override
    public Object[] getSections() {
        if (mIndexer == null) {
            return new String[] {""};
        } else {
            return mIndexer.getSections();
        }
    }

    /**
     * Returns -1 when there is no indexer, which getPinnedHeaderState treats as having no next
     * section.
     */
    @Override
    public int getPositionForSection(int section) {
        if (mIndexer == null) {
            return -1;
        }
        return mIndexer.getPositionForSection(section);

    }

    @Override
    public int getSectionForPosition(int position) {
        if (mIndexer == null) {
            return -1;
        }
        return mIndexer.getSectionForPosition(position);
    }

    /**
     * Keeps the pinned header in step with scrolling. It works only when this adapter is set as
     * the list's scroll listener.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    /**
     * Jump-to-letter lookup that compares key with the first character of each non-empty section
     * name. It returns the first row of the first match, or else the first row of section 0.
     * Example: key B with sections [A,B,C] returns getPositionForSection(1). key must be non-null.
     */
    public int getPositionbySection(String key){
        int pos = 0;
        int len = mSections.length;
        for(int i = 0; i < len; i++){
            if(mSections[i] != null && !"".equals(mSections[i])){
                if(key.equals(mSections[i].charAt(0)+"")){
                    pos = getPositionForSection(i);
                    return pos;
                }
            }
        }
        return pos = getPositionForSection(0);
    }

    /**
     * Replaces the list reference without notifying. Call notifyDataSetChanged afterwards so the
     * sections and indexer are rebuilt.
     */
    public CarVsAddItemAdapter setDataList(ArrayList<CarSerial.CarSerialItem> datas) {
        dataList = datas;
        return this;
    }

    /**
     * Maps null to an empty string so setText never receives null.
     */
    private String getString(String s){
        return (null == s) ? "" : s;
    }

}
