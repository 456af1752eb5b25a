/*
 * Renders a list of filter groups. Each row shows a group name and a grid of options, and the
 * selection for each group is kept in the shared CarFindFragment.selectItems, keyed by group
 * index. A tap on an option updates that group's selection, rebuilds a query URL from the selected
 * option values of every group, and requests the match total asynchronously; the total reaches the
 * caller's Handler as a message with what 0 and arg1 set to the count. The static isMultiple flag
 * limits the list to the first four groups unless it is set, and the constructor, getCount and
 * fillSections all read it. An observer registered in the constructor rebuilds the section arrays
 * behind the pinned header and the section index whenever the data set changes.
 */
package cn.com.fentara.android.browser.module.library.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarFind;
import cn.com.fentara.android.browser.model.CarFindMatch;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精准找车 adapter
 */
public class CarFindSectionListViewAdapter extends BaseAdapter implements
        AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer,
        AbsListView.OnScrollListener {

    /**
     * 是否显示全部选项，否则只显示前4项
     */
    public static boolean isMultiple = false;

    /**
     * 选项数据
     */
    private ArrayList<CarFind.CarFindA> dataList;
    protected final LayoutInflater inflater;

    /**
     * Receives row clicks forwarded by onItemClick; while it is null, clicks on whole rows do
     * nothing.
     */
    private AdapterView.OnItemClickListener linkedListener;
    /**
     * Built from mSections and mCounts. The SectionIndexer and pinned-header methods delegate to
     * it and fall back to -1, or to a single empty section, when it is null.
     */
    private SectionIndexer mIndexer;
    /**
     * Number of section changes across the whole dataList, counted by updateTotalCount and used to
     * size mSections and mCounts.
     */
    private int mSectionCounts = 0;
    private String[] mSections;

    private Context context;

    /**
     * 用于回传匹配车型数量
     */
    private Handler handler;

    /**
     * Row count per section, parallel to mSections, filled by fillSections.
     */
    private int[] mCounts;

    /**
     * Field initializers run before this body, so dataSetObserver is already set when it is
     * registered. One selection list is seeded per group: for all groups when isMultiple is set,
     * otherwise for four even if the list is shorter, and for none when the list is null.
     */
    public CarFindSectionListViewAdapter(LayoutInflater inflater,
                                         ArrayList<CarFind.CarFindA> dataList, Handler handler) {
        this.dataList = dataList;
        this.inflater = inflater;
        this.handler = handler;
        registerDataSetObserver(dataSetObserver);
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);

        if (dataList != null) {
            if (isMultiple) {
                initGridViewSelectPositionList(dataList.size());
            } else {
                initGridViewSelectPositionList(4);
            }
        } else {
            initGridViewSelectPositionList(0);
        }
    }

    /**
     * For each index below len, stores a new list under key i in the shared selection map and puts
     * 0 in it. Every group therefore starts with option 0 selected, the "不限" entry that
     * getResultUrl skips.
     */
    public void initGridViewSelectPositionList(int len) {
        for (int i = 0; i < len; i++) {
            ArrayList<Integer> list = new ArrayList<Integer>();
            CarFindFragment.selectItems.append(i, list);
            CarFindFragment.selectItems.get(i).add(0);
        }
    }

    /**
     * Same seeding, but starting at index 4, for the groups beyond the first four when the list is
     * expanded; keys 0 to 3 keep their existing selections.
     */
    public void addGridViewSelectPositionList(int len) {
        for (int i = 4; i < len; i++) {
            ArrayList<Integer> list = new ArrayList<Integer>();
            CarFindFragment.selectItems.append(i, list);
            CarFindFragment.selectItems.get(i).add(0);
        }
    }

    /**
     * Returns this so it can be chained after construction. The grid adapters, the network check
     * and the toast all use this context, so it must be set before rows are shown.
     */
    public CarFindSectionListViewAdapter setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Null-safe equality: two nulls count as the same section, while a null and a non-null do not.
     */
    private boolean isTheSame(String str1, String str2) {
        return (str1 == null ? str2 == null : str1.equals(str2));
    }

    /**
     * Fills mSections with the section name of each run and mCounts with the run length, over the
     * visible groups only (four or all, per isMultiple). Example: groups with sections A, B, C, D
     * give mSections [A, B, C, D] and mCounts [1, 1, 1, 1]; groups A, A, B give [A, B] and [2, 1].
     * The arrays are sized from mSectionCounts, so updateTotalCount must set it first.
     */
    private void fillSections() {
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];

        String lastSection = null;
        int sectionCounts = -1;
        int pos = 0;
        int counts = 0;

        if (dataList != null) {
            if (isMultiple) {
                sectionCounts = dataList.size();
            } else {
                sectionCounts = Math.min(4, dataList.size());
            }
        }

        for (int i = 0; i < sectionCounts; i++) {
            counts++;
            String section = dataList.get(i).getSection();
            if (!isTheSame(lastSection, section)) {
                mSections[pos] = section;
                lastSection = section;
                // The first section's counter is not reset at index 0, so at the first boundary it
                // still includes the new group, hence counts minus one. Later sections reset
                // counts at their boundary, so at the next boundary counts already equals their
                // length.
                if (pos == 1) {
                    mCounts[pos - 1] = counts - 1;
                } else if (pos != 0) {
                    mCounts[pos - 1] = counts;
                }
                if (i != 0) {
                    counts = 0;
                }
                pos++;
                // A section that starts on the last visible group holds only that group.
                if (i == sectionCounts - 1) {
                    mCounts[pos - 1] = 1;
                }
            } else if ((i == sectionCounts - 1)) {
                mCounts[pos - 1] = counts + 1;
            }
        }

    }

    /**
     * Counts section changes over the whole list, then rebuilds the section arrays and the
     * indexer. It runs at construction and on every data-set change, synchronized like getCount
     * and getItem.
     */
    private synchronized void updateTotalCount() {
        int totalItemCount = -1;
        mSectionCounts = 0;

        if (dataList != null) {
            totalItemCount = dataList.size();
        }

        String lastSection = null;
        // With a null list, totalItemCount stays -1, so the loop is skipped and zero-length arrays
        // are built.
        for (int i = 0; i < totalItemCount; i++) {

            SectionListItem car = dataList.get(i);
            String section = car.getSection();

            if (!isTheSame(lastSection, section)) {
                mSectionCounts++;
                lastSection = car.getSection();
            }
        }

        fillSections();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    @Override
    public synchronized int getCount() {
        if (dataList == null) {
            return 0;
        }

        if(isMultiple){
            return dataList.size();
        }

        return Math.min(4, dataList.size());
    }

    @Override
    public synchronized Object getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Identity mapping: list positions and data positions are the same here.
     */
    protected Integer getLinkedPosition(int position) {
        return Integer.valueOf(position);
    }

    protected void setSectionText(String text, View section) {
        TextView tv = (TextView) section
                .findViewById(R.id.car_pinnedheaderlistview_header_text_padding20);
        tv.setText(text);
    }

    @Override
    public View getView(final int fatherPos, View convertView, ViewGroup parent) {
        final Cache holder = new Cache();
        convertView = inflater.inflate(R.layout.car_find_listview_item, null);
        holder.header = (TextView) convertView
                .findViewById(R.id.car_find_listview_header);
        holder.gridView = (CarFindGridView) convertView
                .findViewById(R.id.car_find_listview_gridview);
        convertView.setTag(holder);

        if (null == dataList) {
            return convertView;
        }

        final CarFind.CarFindA carFind = dataList.get(fatherPos);
        if (carFind == null || carFind.getName() == null
                || carFind.getName().equals("")) {
            return convertView;
        }
        holder.header.setText(carFind.getName());

        holder.gridViewAdapter = new CarFindListViewItemGridViewAdapter(context);
        holder.gridViewAdapter.setDataList(carFind.getCarFindBList())
                .setListPosition(fatherPos);
        holder.gridView.setAdapter(holder.gridViewAdapter);


        // Every bind of a row starts a match-count request built from the current selections, so a
        // scroll or a data change sends one request per bound row.
        loadMatchNum(getResultUrl());
        holder.gridView
                .setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int childPos, long id) {
                        // Selections change only while the network is available, because each
                        // change triggers a count request; otherwise a toast is shown and nothing
                        // changes.
                        if (NetworkUtils
                                .isNetworkAvailable(context)) {
                            recordSelectData(fatherPos, childPos);
                            // Only this row's grid is redrawn to show its new checked options; the
                            // outer list is not notified.
                            holder.gridViewAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(context, "网络异常", Toast.LENGTH_SHORT);
                        }

                    }
                });
        if (null != dataList && !dataList.isEmpty()) {
        }
        return convertView;

    }

    /**
     * Toggles option childPos in group fatherPos and never leaves the group's list empty, falling
     * back to [0]. Tapping 0 resets the group to [0]. In a multi-select group a non-zero tap drops
     * 0 and adds the option; in a single-select group it replaces the list. Example
     * (multi-select): [0], tap 3, tap 5 gives [3, 5]; tapping 3 again gives [5], then tapping 5
     * gives [0]. A new count is requested at the end.
     */
    private void recordSelectData(final int fatherPos, final int childPos) {
        if (CarFindFragment.selectItems.get(fatherPos).contains(childPos)) {
            // 表明包含childPos
            int len = CarFindFragment.selectItems.get(fatherPos).size();
            for (int j = 0; j < len; j++) {
                if (CarFindFragment.selectItems.get(fatherPos).get(j) == childPos) {
                    // remove(j) removes by index, unlike the remove((Object) 0) below, which
                    // removes the value 0.
                    CarFindFragment.selectItems.get(fatherPos).remove(j);
                    // 防止全部取消操作
                    if (CarFindFragment.selectItems.get(fatherPos).size() <= 0) {
                        CarFindFragment.selectItems.get(fatherPos).add(0);
                    }
                    break;
                }
            }
        } else {
            // 表明selectItems中不包含childPos;
            if (childPos == 0) {
                CarFindFragment.selectItems.get(fatherPos).clear();
                CarFindFragment.selectItems.get(fatherPos).add(0);
            } else {
                // 表明不是选的全部
                if (dataList.get(fatherPos).isMultiple()) {
                    // 表明size可以大于1，则将全部删除并加上childPos
                    if (CarFindFragment.selectItems.get(fatherPos).contains(0)) {
                        if (childPos != 0) {
                            // The cast makes this remove the value 0 rather than the element at
                            // index 0.
                            CarFindFragment.selectItems.get(fatherPos).remove((Object) 0);
                        }
                    }
                    CarFindFragment.selectItems.get(fatherPos).add(childPos);
                } else {
                    // 表明单选操作
                    if (CarFindFragment.selectItems.get(fatherPos).isEmpty()) {
                        CarFindFragment.selectItems.get(fatherPos).add(childPos);
                    } else {
                        // 覆盖前操作
                        CarFindFragment.selectItems.get(fatherPos).clear();
                        CarFindFragment.selectItems.get(fatherPos).add(childPos);
                    }
                }
            }
        }
        loadMatchNum(getResultUrl());
    }

    @SuppressLint("DefaultLocale")
    public String getResultUrl() {
        int groupCount = CarFindFragment.selectItems.size();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < groupCount; i++) {
            ArrayList<Integer> selectedList = CarFindFragment.selectItems.get(i);
            if (selectedList.isEmpty()) {
                continue;
            }
            int selectedCount = selectedList.size();
            // A group left at [0], meaning no restriction, adds nothing to the query.
            if (selectedList.get(0) == 0 && selectedList.size() <= 1) {
                continue;
            }
            // Selection keys can exceed the data list, for example after seeding four keys for a
            // shorter list, so those keys and groups with a null value are skipped.
            if (null == dataList || i >= dataList.size()
                    || null == dataList.get(i).getValue()) {
                continue;
            }
            ArrayList<CarFind.CarFindB> carFindBList = dataList.get(i)
                    .getCarFindBList();
            stringBuilder.append(dataList.get(i).getValue() + "=");
            for (int j = 0; j < selectedCount; j++) {
                // 跳过“不限”
                if (selectedList.get(j) == 0) {
                    continue;
                }
                if (j == selectedCount - 1 && !isOver(i)) {
                    stringBuilder.append(carFindBList.get(selectedList
                            .get(j)).getValue4Str().toLowerCase()
                            + "&");
                } else if (j == selectedCount - 1 && isOver(i)) {
                    stringBuilder.append(carFindBList.get(selectedList
                            .get(j)).getValue4Str().toLowerCase()
                            + "&");
                } else {
                    stringBuilder.append(carFindBList.get(selectedList
                            .get(j)).getValue4Str().toLowerCase()
                            + "_");
                }
            }
            // 表明拼接结束
        }
        Logs.i("dev", "精准找车url = " + Urls.CAR_FIND_RESULT
                + stringBuilder.toString() + "pageNo=1&fmt=total&v=4.3.0");
        return Urls.CAR_FIND_RESULT + stringBuilder.toString()
                + "pageNo=1&fmt=total&v=4.3.0";
    }

    /**
     * Returns true if any group after i has a non-empty selection list; returns false when i is
     * the last key or all later lists are empty.
     */
    private boolean isOver(int i) {
        int len = CarFindFragment.selectItems.size();
        int count = i + 1;
        if (count < len) {
            for (int j = count; j < len; j++) {
                if (!CarFindFragment.selectItems.get(j).isEmpty()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Failures are ignored and post nothing. A non-empty body is parsed as JSON; a parse error
     * leaves jsonData null, and it is still passed to CarService. A non-null result is posted to
     * handler as what 0 with the total in arg1, while an empty body posts nothing.
     */
    private void loadMatchNum(final String realUrl) {

        HttpManager.getInstance().asyncRequest(realUrl,
                new RequestCallBackHandler() {

                    @Override
                    public void onFailure(int errorCode, Exception exception) {

                    }

                    @Override
                    public void onResponse(Object object,
                                           HttpManager.PCResponse response) {
                        JSONObject jsonData = null;
                        if (!TextUtils.isEmpty(response.getResponse())) {
                            try {
                                jsonData = new JSONObject(response.getResponse());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            CarFindMatch carFindMatch = CarService
                                    .getCarFindMatchNumJsonData(jsonData);
                            if (null == carFindMatch) {
                                return;
                            }

                            Message message = new Message();
                            message.what = 0;
                            message.arg1 = Integer.valueOf(carFindMatch
                                    .getTotal());
                            handler.sendMessage(message);
                        }

                    }

                    @Override
                    public Object doInBackground(
                            HttpManager.PCResponse response) {
                        return null;
                    }
                }, realUrl);
    }

    /**
     * Per-row holder for the header, grid and grid adapter; the click listener reads the grid
     * adapter from it to redraw the tapped row.
     */
    private class Cache {
        private TextView header;
        private CarFindListViewItemGridViewAdapter gridViewAdapter;
        private CarFindGridView gridView;
    }

    /**
     * Forwards row clicks to the listener given to setOnItemClickListener, if one is set.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (linkedListener != null) {
            linkedListener.onItemClick(parent, view, position, id);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        linkedListener = listener;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (mIndexer == null || position < 0) {
            return 0;
        }

        int realPosition = position;
        int section = getSectionForPosition(realPosition);
        int nextSectionPosition = getPositionForSection(section + 1);

        // 当前项是本组最后一项时返回2
        if (nextSectionPosition != -1
                && realPosition == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        String title = dataList.get(position).getSection();
        TextView textView = ((TextView) header
                .findViewById(R.id.car_pinnedheaderlistview_header_text_padding20));
        textView.setText(title);

    }

    @Override
    public Object[] getSections() {
        // Without an indexer, reports one empty section rather than null.
        return mIndexer == null ? new String[]{""} : mIndexer.getSections();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return mIndexer == null ? -1 : mIndexer
                .getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return mIndexer == null ? -1 : mIndexer.getSectionForPosition(position);
    }

    /**
     * Any notifyDataSetChanged or notifyDataSetInvalidated on this adapter rebuilds the sections
     * and the indexer, for example after a change to isMultiple alters the visible count.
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

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * When this adapter is the list's scroll listener, each scroll repositions the pinned header
     * for the first visible row; other list types are ignored.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view)
                    .configureHeaderView(firstVisibleItem);
        }
    }

    /**
     * Linear search for the section name. If no name matches, index 0 is used, so an unknown name
     * maps to the first section's position. mSections must already be built, which the constructor
     * does.
     */
    public int getPositionbySection(String section) {
        int i = 0;
        int position = 0;
        for (int len = mSections.length; i < len; i++) {
            if (section.equals(mSections[i])) {
                position = i;
                break;
            }
        }

        return getPositionForSection(position);
    }

}
