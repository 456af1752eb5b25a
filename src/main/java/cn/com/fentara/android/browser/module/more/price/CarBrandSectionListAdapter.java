/*
 * Adapts a list of car brand items to a pinned-header list view with a section index, grouping the
 * items into consecutive runs that share a section name. When the adapter's data set changes, a
 * self-registered observer recounts those runs into parallel title and count arrays and rebuilds
 * the indexer. That indexer answers section and position lookups and the pinned header state. Each
 * row shows its section header only when its section differs from the row above, and highlights
 * the selected position while the layer is flagged open. Scroll callbacks pass the state to the
 * image fetcher and the first visible row to the refreshing list's header, and notify an optional
 * listener.
 */
package cn.com.fentara.android.browser.module.more.price;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandB;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.RefreshPinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import java.util.ArrayList;

/**
 * Acts as adapter, click relay, pinned header source, section indexer and scroll listener at once,
 * and every role reads the same dataList and mIndexer.
 */
public class CarBrandSectionListAdapter extends BaseDataAdapter<SectionListItem> implements
        AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer,
        AbsListView.OnScrollListener {
    private Drawable drawable;
    private Drawable drawable1, drawableNight;
    private Context context;
    private int itemLayoutH;
    protected final LayoutInflater inflater;
    private ArrayList<? extends SectionListItem> dataList;
    private AdapterView.OnItemClickListener linkedListener;
    /**
     * Built from mSections and mCounts and replaced whenever sections are recounted, so lookups
     * only follow the data after a data set change.
     */
    private SectionIndexer mIndexer;
    private Resources res;
    /**
     * Title of each run of equal sections, in list order, parallel to mCounts; both have length
     * mSectionCounts.
     */
    private String[] mSections;
    /**
     * Placeholder decoded once in the constructor at the small list image size and shown for
     * brands without a logo.
     */
    private Bitmap bitmap;
    private int[] mCounts;
    private CarBrandSectionAdapterOnScrollListener onSrcollListener;
    /**
     * While false, every row gets the default background whatever selectItemPos holds.
     */
    private boolean isOpened;
    /**
     * -1 matches no row position, so nothing is highlighted until a position is set.
     */
    private int selectItemPos = -1;

    public CarBrandSectionListAdapter(LayoutInflater inflater,
            ArrayList<? extends SectionListItem> dataList, Context context) {
        super(context);
        super.initConfig(ImageLoaderUtils.ImgDefault.IMAGE_SQUARE_SMALL);
        this.dataList = dataList;
        this.inflater = inflater;
        this.context = context;
        if (this.context != null) {
            this.res = context.getResources();
            drawableNight = res.getDrawable(R.drawable.app_listview_item_bg_night);
            drawable1 = res.getDrawable(R.drawable.app_listview_item_bg);
            drawable = res.getDrawable(R.drawable.car_brand_list_select);

        }
        if (this.context != null) {
            int id = R.drawable.app_thumb_default_80_60;
            bitmap = BitmapDecoder.decodeBitmapFromResource(context.getResources(), id,
                    (int) context.getResources().getDimension(R.dimen.small_img_list_bg_w),
                    (int) context.getResources().getDimension(R.dimen.small_img_list_bg_h));
        }
        // Registering on itself makes every notifyDataSetChanged or notifyDataSetInvalidated
        // recount the sections and rebuild the indexer.
        registerDataSetObserver(dataSetObserver);
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    /**
     * Only read during getView, so the highlight moves once the list rebinds its rows.
     */
    public CarBrandSectionListAdapter setSelectItemPosition(int position) {
        this.selectItemPos = position;
        return this;
    }

    public CarBrandSectionListAdapter setOnScrollListener(CarBrandSectionAdapterOnScrollListener onSrcollListener) {
        this.onSrcollListener = onSrcollListener;
        return this;
    }

    private class Cache {
        private TextView header;
        private RelativeLayout itemLayout;
        private RecyclingImageView image;
        private TextView name;
        private TextView hostList;
    }

    /**
     * Counts runs rather than distinct names, so A, B, A gives three sections. Each item is cast
     * to CarBrandB, so the list must hold only that type. It is synchronized with getCount and
     * getItem on the adapter's monitor.
     */
    private synchronized void updateTotalCount() {
        mSectionCounts = 0;
        String sectionName = null;
        String lastSectionName = null;
        if (dataList != null) {
            CarBrandB item = null;
            int size = dataList.size();
            for (int j = 0; j < size; j++) {
                item = (CarBrandB) dataList.get(j);
                sectionName = item.getSection();
                if (!isTheSame(lastSectionName, sectionName)) {
                    mSectionCounts++;
                    lastSectionName = sectionName;
                }
            }
        }
        fillSections();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    /**
     * Null-aware equality, so items with a null section form runs of their own instead of failing.
     */
    private boolean isTheSame(String lastSectionName, String sectionName) {
        return lastSectionName == null ? sectionName == null : lastSectionName.equals(sectionName);
    }

    // Collects the section titles and the number of items in each run of equal sections.
    private void fillSections() {
        // Trace for A, B, B: at the B in position 1, count is 2 and mCounts[0] becomes 1. Count
        // then resets to 0. The last B raises it to 1 and stores 1 + 1, giving counts [1, 2].
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];
        if (dataList != null) {
            SectionListItem item = null;
            String sectionName = null;
            int count = 0;
            int index = 0;
            int size = dataList.size();
            String lastSectionName = null;
            for (int i = 0; i < size; i++) {
                count++;
                item = dataList.get(i);
                sectionName = item.getSection();
                if (!isTheSame(lastSectionName, sectionName)) {
                    mSections[index] = sectionName;
                    lastSectionName = sectionName;
                    // After the first item count is not reset, so reaching the second section it
                    // still includes the new section's first item, hence the minus one. Later runs
                    // reset count after their first item, so count already equals the finished
                    // run's length.
                    if (index == 1) {
                        mCounts[index - 1] = count - 1;
                    } else if (index != 0) {
                        mCounts[index - 1] = count;
                    }
                    index++;
                    // A section that begins at the last item is closed here with one item, because
                    // the loop ends before another change could close it.
                    if (i == size - 1) {
                        mCounts[index - 1] = 1;
                    }
                    if (i != 0) {
                        count = 0;
                    }
                } else {
                    // Closes the final run when the last item continues it. The +1 restores the
                    // run's first item, which was dropped when count was reset to 0.
                    if (i == size - 1) {
                        mCounts[index - 1] = count + 1;
                    }
                }
            }
        }
    }

    /**
     * Number of runs found by updateTotalCount. fillSections sizes both arrays with it, so both
     * loops must apply the same run rule.
     */
    private int mSectionCounts = 0;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        public void onChanged() {
            super.onChanged();
            updateTotalCount();
        }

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
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the position unchanged.
     */
    protected Integer getLinkedPosition(int position) {
        return Integer.valueOf(position);
    }

    protected void setSectionText(String title, View view) {
        TextView tv = (TextView) view.findViewById(R.id.car_brand_listview_header);
        tv.setText(title);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cache holder = null;
        if (convertView == null) {
            holder = new Cache();
            convertView = inflater.inflate(R.layout.car_brand_listview_item, null);
            holder.header = (TextView) convertView.findViewById(R.id.car_brand_listview_header);
            holder.itemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.car_brand_listview_item_layout);
            holder.image = (RecyclingImageView) convertView
                    .findViewById(R.id.car_brand_listview_image);
            holder.name = (TextView) convertView.findViewById(R.id.car_brand_listview_name);
            holder.hostList = (TextView) convertView
                    .findViewById(R.id.car_brand_listview_hot_list);
            convertView.setTag(holder);
        } else {
            holder = (Cache) convertView.getTag();
        }
        convertView.setBackgroundResource(R.drawable.app_listview_item_bg);
        holder.header.setBackgroundResource(R.drawable.app_listitem_tag_bg);
        if (res != null) {

            holder.name.setTextColor(context.getResources().getColor(R.color.black));
            holder.hostList.setTextColor(context.getResources().getColor(R.color.car_section));
        }
        if (dataList != null) {
            CarBrandB currentData = (CarBrandB) getItem(position);
            holder.header.setText(currentData.getSection());
            String logo = currentData.getLogo();
            // A null or empty logo falls back to the decoded placeholder, or to a background
            // resource when no bitmap was decoded because context was null.
            if (logo != null && !"".equals(logo)) {
                displayImage(logo, holder.image);
            } else {
                if (bitmap != null) {
                    holder.image.setImageBitmap(bitmap);
                } else {
                    holder.image.setBackgroundResource(R.drawable.car_brand_img_bg);
                }
            }
            if (currentData.getName() != null) {
                holder.name.setText(currentData.getName());
            }
            if (currentData.getHotSerial() != null && !"".equals(currentData.getHotSerial())) {
                holder.hostList.setVisibility(View.VISIBLE);
                holder.hostList.setText(currentData.getHotSerial());
            } else {
                holder.hostList.setVisibility(View.GONE);
            }
            setSectionVisible(position, currentData, holder.header);
        }
        setSelectItemBackgroundColor(position, holder.itemLayout);
        return convertView;
    }

    /**
     * itemLayoutH is captured only while it is zero, so a row read before layout (height 0) is
     * measured again on later binds.
     */
    private void setSelectItemBackgroundColor(int position, View view) {
        if (itemLayoutH == 0) {
            itemLayoutH = view.getHeight();
        }
        if (isOpened) {
            if (position == selectItemPos) {
                // The old background's callback is cleared before it is replaced, so that drawable
                // no longer refers to this view.
                drawable = view.getBackground();
                if (drawable != null) {
                    drawable.setCallback(null);
                    drawable = null;
                }
                view.setBackgroundResource(R.drawable.car_brand_list_select);

            } else {
                setDayOrNightBg(view);

            }
        } else {
            drawable = view.getBackground();
            if (drawable != null) {
                drawable.setCallback(null);
                drawable = null;
            }
            setDayOrNightBg(view);
        }

    }

    private void setDayOrNightBg(View v) {
        v.setBackgroundDrawable(drawable1);
    }

    /**
     * The header shows on the first row and on any row whose section differs from the one above.
     * For A, A, B, headers appear at positions 0 and 2.
     */
    private void setSectionVisible(int position, CarBrandB currentData, View v) {
        if (position > 0) {
            CarBrandB lastData = (CarBrandB) getItem(position - 1);
            if (!currentData.getSection().equals(lastData.getSection())) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        } else if (position == 0) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards clicks to the listener from setOnItemClickListener and does nothing when none is
     * set.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (linkedListener != null) {
            linkedListener.onItemClick(parent, view, position, id);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.linkedListener = listener;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (mIndexer == null) {
            return 0;
        }

        if (position < 0) {
            return 0;
        }

        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        if (dataList != null && dataList.size() > 0) {
            String title = dataList.get(position).getSection();
            TextView textView =
                    ((TextView) header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding15));
            textView.setText(title);
        }
    }

    @Override
    public Object[] getSections() {
        // Without an indexer, a one-element array stands in so callers still get a non-empty
        // section list.
        if (mIndexer == null) {
            return new String[] {
                ""
            };
        }
        return mIndexer.getSections();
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
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onSrcollListener != null) {
            onSrcollListener.onScroll();
            notifyDataSetChanged();
        }
        CarService.setImageFetcherOnScrollStateChanged(scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if (view instanceof RefreshPinnedHeaderListView) {
            ((RefreshPinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    public interface CarBrandSectionAdapterOnScrollListener {
        void onScroll();
    }

    /**
     * Picks the first section whose title starts with the given one-character string, skipping
     * null or empty titles, and falls back to section 0 when none matches. It returns one less
     * than that section's start, so a section starting at 5 yields 4.
     */
    public int getPositionbySection(String sectionName) {
        int currentChar = 0;
        int size = mSections.length;
        for (int i = 0; i < size; i++) {
            if (mSections[i] != null && !"".equals(mSections[i])) {
                if (sectionName.equals("" + mSections[i].charAt(0))) {
                    currentChar = i;
                    break;
                }
            }
        }
        return getPositionForSection(currentChar) - 1;
    }

    /**
     * Replaces the list without recounting, so sections and the indexer stay stale until
     * notifyDataSetChanged triggers the observer.
     */
    public CarBrandSectionListAdapter setDataList(ArrayList<CarBrandB> dataList) {
        this.dataList = dataList;
        return this;
    }

    /**
     * Takes effect on the next bind, when setSelectItemBackgroundColor reads it.
     */
    public CarBrandSectionListAdapter setLayerIsOpened(boolean isOpened) {
        this.isOpened = isOpened;
        return this;
    }

}
