/*
 * Feeds a sectioned list of car series to a pinned-header list view, in which items sharing a
 * section label form consecutive runs. updateTotalCount counts the runs, fillSections records each
 * run's label and length in parallel arrays, and a MySectionIndexer built from those arrays
 * answers the SectionIndexer queries that getPinnedHeaderState relies on. The constructor,
 * setDataList and a registered data-set observer each repeat this recount-and-rebuild so the
 * indexer follows the list. getView binds each car row and shows the inline section header only on
 * the first item of a run, while onScroll asks the list view to reposition its floating header.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialList.CarSerialListB;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView.PinnedHeaderAdapter;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.ArrayList;

/**
 * 车系列表的一个ListView的adapter，部分Item支持点击
 */
public class CarSerialListSectionListViewAdapter extends BaseDataAdapter<SectionListItem> implements OnItemClickListener, PinnedHeaderAdapter, SectionIndexer, OnScrollListener {

    private Context context;                                                     // 上下文
    /**
     * Last first-visible position reported by onScroll, exposed through getFirstVisibleItem.
     */
    private int firstVisibleItem;
    /**
     * 分组数
     */
    private int mSectionCounts = 0;
    /**
     * Parallel to mCounts: entry i holds the label of the i-th run of equal sections, and
     * mCounts[i] holds how many items that run has; both are sized from mSectionCounts.
     */
    private String[] mSections;
    private int[] mCounts;
    /**
     * 数据
     */
    private ArrayList<? extends SectionListItem> dataList = null;
    /**
     * Reused by every getView call to build the prefixed price text, so it only holds the most
     * recently bound row's price.
     */
    SpannableStringBuilder style = null;

    /**
     * Item的点击响应函数，作为接口以设置点击事件
     */
    private OnItemClickListener linkedListener;                                  // 链接的OnItemClickListener接口
    private Drawable headerBg;                                                   // headerBg
    private Drawable headerBgNight;   // headerBgNight
    /**
     * Keeps the section arrays and indexer in step with the data after each notifyDataSetChanged
     * or notifyDataSetInvalidated; the recount must come first because the indexer is built from
     * the freshly filled arrays.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateTotalCount();
            mIndexer = new MySectionIndexer(mSections, mCounts);
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            updateTotalCount();
            mIndexer = new MySectionIndexer(mSections, mCounts);
        }
    };

    protected final LayoutInflater inflater;

    private SectionIndexer mIndexer;

    /**
     * constructor
     * 
     * @param inflater
     * @param dataList
     * @param context
     */
    public CarSerialListSectionListViewAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> dataList, Context context) {
        super(context,ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_SMALL);
        this.dataList = dataList;
        this.inflater = inflater;
        this.context = context;
        Resources res = context.getResources();
        if (context != null) {
            headerBg = res.getDrawable(R.drawable.app_listitem_tag_bg);
            headerBgNight = res.getDrawable(R.drawable.app_listitem_tag_bg_night);
        }

        // Any notifyDataSetChanged/notifyDataSetInvalidated from now on recounts the sections and
        // rebuilds the indexer.
        registerDataSetObserver(dataSetObserver);
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    /**
     * Null-tolerant equality: two nulls match, and a null never matches a non-null value.
     */
    private boolean isTheSame(String a, String b) {
        if (a == null)
            return b == null;
        return a.equals(b);
    }

    /**
     * Must run after updateTotalCount, because the arrays are sized by mSectionCounts and each new
     * run writes at index secCnt. An empty or null list leaves both arrays empty, and a single
     * item yields mCounts[0] = 1.
     */
    private void fillSections() {
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];
        int secCnt = 0;
        String lastSection = null;
        int count = 0;
        int listViewCount = 0;
        if (dataList != null)
            listViewCount = dataList.size();
        for (int idx = 0; idx < listViewCount; ++idx) {
            // count goes up before the comparison, so when a new run begins it holds the previous
            // run's length: that run's first item was cut off by the reset, but the new run's
            // first item was counted instead.
            count++;
            SectionListItem listModel = dataList.get(idx);
            String section = listModel.getSection();
            if (!isTheSame(lastSection, section)) {
                mSections[secCnt] = section;
                if (secCnt == 1) {
                    // count was reset on the first section's opening item and now includes the
                    // item that opens the second section. With sections A,A,B,B,B this stores
                    // mCounts[0] = 2.
                    mCounts[0] = count;
                } else if (secCnt != 0)
                    mCounts[secCnt - 1] = count;

                lastSection = section;
                count = 0;
                secCnt++;
                // A last item that starts its own run is a run of exactly one item, and no later
                // item will close it. With A,A,B this sets mCounts[1] = 1.
                if (idx == listViewCount - 1)
                    mCounts[secCnt - 1] = 1;
            } else {
                if (idx == listViewCount - 1) {
                    // A last section of two or more items is closed here, when the final item repeats
                    // the current section. The +1 counts that final item, since count was reset on the
                    // section's opening item. With A,A,B,B,B this gives mCounts[1] = 2 + 1 = 3.
                    mCounts[secCnt - 1] = count + 1;
                }
            }
        }
    }

    /**
     * Sections are counted as runs of adjacent items, so a label that appears again after a
     * different one counts as a new section; the list must already be grouped by section.
     * mSectionCounts is reset first so repeated calls do not add to the old total.
     */
    private synchronized void updateTotalCount() {
        // 重新统计分组数，避免数据更新后累加
        mSectionCounts = 0;
        // Starting at -1 for a null list simply skips the loop, leaving zero sections.
        int listViewCount = -1;
        if (dataList != null)
            listViewCount = dataList.size();
        String lastSection = null;
        for (int idx = 0; idx < listViewCount; ++idx) {
            // Every item must be a CarSerialListB, or this cast throws ClassCastException.
            CarSerialListB listModel = (CarSerialListB) dataList.get(idx);
            final String section = listModel.getSection();
            if (!isTheSame(lastSection, section)) {
                mSectionCounts++;
                lastSection = listModel.getSection();
            }
        }
        fillSections();
    }

    /**
     * get the count of dataList
     */
    @Override
    public synchronized int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * @Title: getItem
     * @Description: getItem
     * @return SectionListItem
     */
    @Override
    public synchronized Object getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 用于外部listener选择监听获得正确的position<br/>
     * 子类若有顶栏偏移可重载此函数
     * 
     * @param position
     * @return
     */
    protected Integer getLinkedPosition(int position) {
        return position;
    }

    /**
     * 设置分隔item区域的文字到View
     * 
     * @param section String
     * @param chldView View
     */
    protected void setSectionText(String section, View chldView) {
        TextView header20 = (TextView) chldView.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20);
        header20.setText(section);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        // Rows are recycled: the child views are looked up once, kept in a Cache stored as the
        // view's tag, and read back from the tag when a view is reused.
        Cache cache;
        if (convertView == null) {
            cache = new Cache();
            convertView = inflater.inflate(R.layout.car_serial_list_listview_item, null);
            cache.header = (TextView) convertView.findViewById(R.id.car_serial_list_listview_header);
            cache.image = (RecyclingImageView) convertView.findViewById(R.id.car_serial_list_listview_image);
            cache.name = (TextView) convertView.findViewById(R.id.car_serial_list_listview_name);
            cache.priceRange = (TextView) convertView.findViewById(R.id.car_serial_list_listview_pricerange);
            cache.isNew = (RecyclingImageView) convertView.findViewById(R.id.car_serial_listitem_isnew_tag);
            cache.style = (TextView) convertView.findViewById(R.id.car_serial_list_listview_style);
            cache.vrTag = (TextView) convertView.findViewById(R.id.vr_tag_tv);
            cache.tvSale = (TextView) convertView.findViewById(R.id.car_serial_list_listview_isnew_tag);
            convertView.setTag(cache);
        } else {
            cache = (Cache) convertView.getTag();
        }

            // Colours and backgrounds are set again on every bind, so a recycled view never keeps
            // styling from an earlier row.
            convertView.setBackgroundResource(R.drawable.app_listview_default_item_bg);
            cache.header.setBackgroundResource(R.color.color_f5f6f8);

            cache.name.setTextColor(context.getResources().getColor(com.aliyun.demo.R.color.color_333333));
            cache.priceRange.setTextColor(context.getResources().getColor(R.color.color_ff5a50));
            cache.style.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));


        final int listViewCount = dataList != null ? dataList.size() : 0;
        // The position check makes a call for a position past the end of the list return the view
        // unbound instead of throwing.
        if (dataList != null && listViewCount > 0 && position < listViewCount) {
            CarSerialListB item = (CarSerialListB) getItem(position);
            cache.header.setText(item.getSection());

            final String imgLink = item.getPhoto();
            // Clearing the drawable when there is no photo stops a recycled row from showing the
            // previous car's image.
            if (imgLink != null && !"".equals(imgLink)) {
                displayImage(imgLink, cache.image);
            } else {
                cache.image.setImageDrawable(null);
            }
            if(!StringUtils.isEmpty(item.getFullviewLink())){
                cache.vrTag.setVisibility(View.VISIBLE);
            }else{
                cache.vrTag.setVisibility(View.GONE);
            }
            cache.name.setText(item.getName());

            if(!TextUtils.isEmpty(item.getPriceRange())){
                // Any price other than the three fixed placeholder texts gets a four-character
                // label in front, and the span from 0 to 4 colours just that label; placeholder
                // texts are shown unchanged.
                if(!"暂无报价".equals(item.getPriceRange()) && !"国内未发售".equals(item.getPriceRange()) && !"未量产发售".equals(item.getPriceRange())){
                    style = new SpannableStringBuilder("官方价："+item.getPriceRange());
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.aliyun.demo.R.color.color_333333)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    cache.priceRange.setText(style);
                }else{
                    cache.priceRange.setText(item.getPriceRange());
                }
            } else {
                cache.priceRange.setText("");
            }

            cache.style.setText(item.getKind());
            cache.style.setVisibility(View.GONE);

            // Sell status picks the tag: 4 gives one label, 3 gives another only when the item is
            // new, 2 and 1 each give their own grey label, and any other value hides the tag. Each
            // branch sets visibility because the view may be recycled.
            if(item.getSellStatus() ==4 ){
                cache.tvSale.setBackgroundResource(R.drawable.in_sale_yes_bg);
                cache.tvSale.setVisibility(View.VISIBLE);
                cache.tvSale.setText("将上市");
                cache.tvSale.setTextColor(mContext.getResources().getColor(R.color.color_ffbd46));
            }else if(item.getSellStatus() ==3 && item.getIsNew() ){
                cache.tvSale.setBackgroundResource(R.drawable.in_sale_yes_bg);
                cache.tvSale.setVisibility(View.VISIBLE);
                cache.tvSale.setText("新上市");
                cache.tvSale.setTextColor(mContext.getResources().getColor(R.color.color_ffbd46));
            }else if(item.getSellStatus()==2){
                cache.tvSale.setBackgroundResource(R.drawable.in_sale_no_bg);
                cache.tvSale.setVisibility(View.VISIBLE);
                cache.tvSale.setText("未上市");
                cache.tvSale.setTextColor(mContext.getResources().getColor(com.aliyun.demo.R.color.color_999999));
            }else if(item.getSellStatus() ==1){
                cache.tvSale.setBackgroundResource(R.drawable.in_sale_no_bg);
                cache.tvSale.setText("停售");
                cache.tvSale.setVisibility(View.VISIBLE);
                cache.tvSale.setTextColor(mContext.getResources().getColor(com.aliyun.demo.R.color.color_999999));
            }else{
                cache.tvSale.setVisibility(View.GONE);
            }

            cache.isNew.setVisibility(View.GONE);

            // Runs last so the header visibility matches this position even in a reused view.
            setSectionVisible(position, item, convertView);
        }
        return convertView;
    }

    private class Cache {
        private RecyclingImageView image;
        private TextView header;
        private TextView name;
        private TextView priceRange;
        private RecyclingImageView isNew;
        private TextView style;
        private TextView vrTag;
        private TextView tvSale;
    }

    /**
     * Shows the inline header on position 0 and wherever the section differs from the item just
     * above, hiding it otherwise. With A,A,B, positions 0 and 2 show it and position 1 hides it.
     */
    private void setSectionVisible(int position, CarSerialListB data, View convertView) {
        if (position > 0) {
            CarSerialListB data1 = (CarSerialListB) getItem(position - 1);
            if (!data.getSection().equals(data1.getSection())) {
                convertView.findViewById(R.id.car_serial_list_listview_header).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.car_serial_list_listview_header).setVisibility(View.GONE);
            }
        }
        if (position == 0) {
            convertView.findViewById(R.id.car_serial_list_listview_header).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes clicks straight through to the listener set with setOnItemClickListener, with the
     * position unchanged; no listener means clicks are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        if (linkedListener != null)
            linkedListener.onItemClick(adapter, view, position, id);
    }

    public void setOnItemClickListener(OnItemClickListener linked) {
        this.linkedListener = linked;
    }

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
        // The check against -1 keeps the last section, which has no section after it, returning 1.
        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        String title;
        if (dataList != null && dataList.size() > 0) {
            title = dataList.get(position).getSection();
            TextView header20 = (TextView) header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20);
            header20.setText(title);
        }
    }

    @Override
    public Object[] getSections() {
        // Without an indexer a one-element placeholder array is returned, so callers always get a
        // non-null array.
        if (mIndexer == null) {
            return new String[] { "" };
        } else {
            return mIndexer.getSections();
        }
    }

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

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        CarService.setImageFetcherOnScrollStateChanged(scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    /**
     * @Title: getFirstVisibleItem
     * @Description: 获取第一个可见item
     * @return int
     */

    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    /**
     * @Title: getPositionbySection
     * @Description: 通过section获取position
     * @return int
     */

    public int getPositionbySection(String section) {
        int mSectionsLeng = mSections.length;
        int index = 0;
        for (int i = 0; i < mSectionsLeng; i++) {
            if (section.equals(mSections[i])) {
                index = i;
                break;
            }
        }
        return getPositionForSection(index);

    }

    /**
     * Replaces the list and rebuilds sections and indexer at once, returning this so calls can be
     * chained. It does not notify the list view, and a later notifyDataSetChanged makes the
     * observer rebuild the same data again.
     */
    public CarSerialListSectionListViewAdapter setDataList(ArrayList<CarSerialListB> dataList) {
        this.dataList = dataList;
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);
        return this;
    }
}
