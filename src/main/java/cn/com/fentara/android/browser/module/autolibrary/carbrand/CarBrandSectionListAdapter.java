/*
 * Adapts a list of car-brand items, already grouped into runs by section, to a
 * PinnedHeaderListView. Each row shows a logo, a name and a section header that is visible only on
 * the first row of its section. The section arrays and the indexer built on them are recomputed by
 * an observer the adapter registers on itself, so calling notifyDataSetChanged after setDataList
 * is what rebuilds them. Scroll callbacks reposition the pinned header and pass the scroll state
 * to CarService together with the image fetcher. Item clicks go to a separately set listener, and
 * the setters return the adapter so calls can be chained.
 */
package cn.com.fentara.android.browser.module.autolibrary.carbrand;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.RecyclingImageView;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandB;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import java.util.ArrayList;

/**
 * A sectioned list adapter, which feeds the
 * {@link PinnedHeaderListView}.
 */
public class CarBrandSectionListAdapter extends BaseAdapter implements
        AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer,
        AbsListView.OnScrollListener {

    /**
     * Built from mSections and mCounts, and rebuilt whenever those arrays are refilled. Every
     * section lookup below goes through it.
     */
    private SectionIndexer mIndexer;
    /**
     * Section names in data order, one for each run of equal adjacent sections; mCounts holds the
     * row count of each run at the same index.
     */
    private String[] mSections;
    private int[] mCounts;

    /**
     * Number of section runs found by updateTotalCount; fillSections uses it to size both arrays.
     */
    private int mSectionCounts = 0;

    /**
     * Each element is cast to CarBrandB wherever it is read, so the list must hold only that type.
     */
    private ArrayList<? extends SectionListItem> data = null;

    /**
     * Fallback logo for rows whose logo URL is null or empty; it stays null when the constructor
     * gets no context.
     */
    private Bitmap bitmap;
    /**
     * Row drawn with the highlight colour while CarBrandFragment.CAR_SERIAL_VISABLE is set;
     * defaults to 0.
     */
    private int selectItemPos;

    public CarBrandSectionListAdapter(LayoutInflater inflater,
                                      ArrayList<? extends SectionListItem> list, Context context) {
        data = list;
        this.inflater = inflater;
        if (null != context) {
            bitmap = BitmapDecoder
                    .decodeBitmapFromResource(
                            context.getResources(),
                            R.drawable.car_brand_img_bg,
                            (int) context.getResources().getDimension(
                                    R.dimen.small_img_list_bg_w),
                            (int) context.getResources().getDimension(
                                    R.dimen.small_img_list_bg_h));
        }
        // Registering the observer here makes every later notifyDataSetChanged or
        // notifyDataSetInvalidated recompute the sections.
        this.registerDataSetObserver(dataSetObserver);

        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    /**
     * Fills mCounts in one pass. When a section starts after index 0, currentCount is reset to 0,
     * so that section's first row is not counted; the increment on the row that closes the section
     * makes up for it. When the last row continues its section, the count gets one more for that
     * uncounted first row, except in a single-section list, where nothing was reset. Example: A,
     * B, B, C, C, C gives sections A, B, C with counts 1, 2, 3, and A, A, B gives counts 2, 1.
     */
    private void fillSections() {
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];
        if (data != null) {
            int size = data.size();
            String previousSection = null;
            String currentSection = null;
            int currentCount = 0;
            for (int i = 0, j = 0; i < size; i++) {
                currentCount++;
                currentSection = ((CarBrandB) data.get(i)).getSection();
                if (!isTheSame(previousSection, currentSection)) {
                    //重新记录新的索引数据
                    mSections[j] = currentSection;
                    // j == 1 means the run just closed is the first one, whose count still
                    // includes both the row at index 0 and the current row, hence the minus one.
                    if (j == 1)
                        mCounts[0] = currentCount - 1;
                    else if (j != 0) mCounts[j - 1] = currentCount;
                    j++;
                    // At index 0 the count stays at 1 because the first section is never reset;
                    // the j == 1 branch corrects for this later.
                    currentCount = i != 0 ? 0 : currentCount;
                    // A new section that starts on the last row holds only that row.
                    if (i == size - 1) mCounts[j - 1] = 1;
                } else if (i == size - 1) {
                    //最后一个索引区域的个数
                    mCounts[j - 1] = j == 1 ? currentCount : currentCount + 1;
                }
                previousSection = currentSection;
            }
        }
    }

    /**
     * Null-safe equality, so two null sections count as the same.
     */
    private boolean isTheSame(String sect1, String sect2) {
        if (sect1 == null)
            return sect2 == null;
        return sect1.equals(sect2);
    }

    /**
     * Counts the distinct sections of the data and rebuilds the section arrays.
     */
    private synchronized void updateTotalCount() {
        // A new section is counted each time an item's section differs from the previous item's.
        // The list must therefore be grouped by section, because a section that appears again
        // later forms a second run.
        mSectionCounts = 0;
        String currentSection = null;
        if (data != null) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                CarBrandB carBrand = (CarBrandB) data.get(i);
                if (!isTheSame(currentSection, carBrand.getSection())) {
                    mSectionCounts++;
                    currentSection = carBrand.getSection();
                }
            }
        }
        // Rebuilds both arrays at the new size and then a fresh indexer over them, so the indexer
        // always sees arrays and counts from the same pass.
        fillSections();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    private ImageFetcher imageFetcher;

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
     * Sets the section header for a given position.
     */
    private void setSectionVisible(int position, CarBrandB carBrand, View view) {
        // The header shows on row 0 and on any row whose section differs from the row above.
        // Otherwise it is hidden, which also resets recycled views. A negative position changes
        // nothing.
        if (position > 0) {
            CarBrandB previousSection = (CarBrandB) this.getItem(position - 1);
            if (!carBrand.getSection().equals(previousSection.getSection())) {
                view.findViewById(R.id.car_brand_listview_header)
                        .setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.car_brand_listview_header)
                        .setVisibility(View.GONE);
            }
        } else if (position == 0) {
            view.findViewById(R.id.car_brand_listview_header).setVisibility(
                    View.VISIBLE);
        }

    }

    private void setSelectItemBackgroundColor(int pos, View view) {
        RelativeLayout carBrandLayout = (RelativeLayout) view
                .findViewById(R.id.car_brand_listview_item_layout);
        // The highlight applies only while the static flag is set; otherwise every row gets the
        // normal item background.
        if (CarBrandFragment.CAR_SERIAL_VISABLE) {
            if (pos == selectItemPos) {
                carBrandLayout.setBackgroundColor(Color.parseColor("#1F89E3"));
            } else {
                carBrandLayout.setBackgroundResource(R.drawable.app_listview_item_bg);
            }
        } else {
            carBrandLayout.setBackgroundResource(R.drawable.app_listview_item_bg);
        }
    }

    protected final LayoutInflater inflater;

    /**
     * View holder stored as the row view's tag, so a recycled row skips the findViewById lookups.
     */
    class Cache {
        RecyclingImageView image;
        TextView name;
        TextView header;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Shows the section of the item at the given position; alpha is not used.
        if (data != null && data.size() > 0) {
            String currentSection = data.get(position).getSection();
            TextView textView = (TextView) header
                    .findViewById(R.id.car_pinnedheaderlistview_header_text_padding15);
            textView.setText(currentSection);
        }
    }

    @Override
    public synchronized int getCount() {
        return (null != data) ? data.size() : 0;
    }

    @Override
    public synchronized Object getItem(int position) {
        return (null != data) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 without an indexer, 2 when the position is the row just before the next
        // section starts, and 1 otherwise. For example, with counts 2, 1 and section 1 starting at
        // position 2, position 1 gives 2 and position 0 gives 1.
        if (mIndexer == null || position < 0) {
            // No mIndexer, no headers
            return 0;
        }

        // The header should get pushed up if the top item shown is the last item in a section for a
        // particular letter.
        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    /**
     * Maps a list position to itself.
     */
    protected Integer getLinkedPosition(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public int getPositionForSection(int section) {
        if (mIndexer == null) {
            return -1;
        }

        return mIndexer.getPositionForSection(section);
    }

    /**
     * Compares the given string with the first character of each section name and returns that
     * section's start position, falling back to section 0 when nothing matches. Example: "B"
     * against sections A, Bus returns the position for section 1.
     */
    public int getPositionbySection(String section) {
        int length = mSections.length;
        for (int i = 0; i < length; i++)
            if (section.equals(mSections[i].charAt(0) + "")) {
                return getPositionForSection(i);
            }
        return getPositionForSection(0);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mIndexer == null) {
            return -1;
        }

        return mIndexer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        // Fallback of a single empty section for when no indexer exists.
        if (mIndexer == null) {
            return new String[]{""};
        } else {
            return mIndexer.getSections();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Cache cache;

        // The child views are inflated and cached only for a new row; a recycled row reuses the
        // Cache stored in its tag.
        if (null == convertView) {
            cache = new Cache();

            convertView = inflater.inflate(
                    R.layout.car_brand_fragment_listview_item, null);
            cache.header = (TextView) convertView
                    .findViewById(R.id.car_brand_listview_header);
            cache.image = (RecyclingImageView) convertView
                    .findViewById(R.id.car_brand_listview_image);
            cache.name = (TextView) convertView
                    .findViewById(R.id.car_brand_listview_text);

            convertView.setTag(cache);
        } else {
            cache = (Cache) convertView.getTag();
        }
        if (data != null) {
            CarBrandB carBrand = (CarBrandB) this.getItem(position);
            // The header text is set on every row, while setSectionVisible decides whether it is
            // shown.
            cache.header.setText(carBrand.getSection());
            String url = carBrand.getLogo();
            //给车品牌label设置图片
            if (null != url && !"".equals(url)) {
                imageFetcher.loadImage(url, cache.image);
            } else {
                if (bitmap != null) {
                    cache.image.setImageBitmap(bitmap);
                } else {
                    cache.image.setBackgroundResource(R.drawable.car_brand_img_bg);
                }
            }
            if (carBrand.getName() != null) {
                cache.name.setText(carBrand.getName());
            }
            setSectionVisible(position, carBrand, convertView);
            setSelectItemBackgroundColor(position, convertView);
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Clicks are forwarded only when a listener was set through setOnItemClickListener.
        if (null != linkedListener) {
            linkedListener.onItemClick(parent, view, position, id);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView has a header to reposition, and it is keyed by the first
        // visible row.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The external listener is told first, then CarService gets the scroll state together with
        // the current image fetcher.
        if (onSrcollListener != null) {
            onSrcollListener.onScroll();
        }
        CarService
                .setImageFetcherOnScrollStateChanged(scrollState, imageFetcher);
    }

    /**
     * Replaces the list without recounting sections; call notifyDataSetChanged afterwards so the
     * registered observer rebuilds the section arrays.
     */
    public CarBrandSectionListAdapter setDataList(ArrayList<CarBrandB> dataList) {
        data = dataList;
        return this;
    }

    public CarBrandSectionListAdapter setImageFetcher(ImageFetcher fetcher) {
        imageFetcher = fetcher;
        return this;
    }

    private AdapterView.OnItemClickListener linkedListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        linkedListener = listener;
    }

    /**
     * This listener is told on every scroll-state change, not on each onScroll call.
     */
    private CarBrandSectionAdapterOnScrollListener onSrcollListener;

    public CarBrandSectionListAdapter setOnScrollListener(
            CarBrandSectionAdapterOnScrollListener listener) {
        onSrcollListener = listener;
        return this;
    }

    /**
     * Sets the header text of a row view directly, outside getView.
     */
    protected void setSectionText(String section, View view) {
        TextView header = (TextView) view
                .findViewById(R.id.car_brand_listview_header);
        header.setText(section);

    }

    public interface CarBrandSectionAdapterOnScrollListener {
        public void onScroll();
    }

    /**
     * Stores the row to highlight; the change shows once the list redraws its rows.
     */
    public CarBrandSectionListAdapter setSelectItemPosition(int pos) {
        selectItemPos = pos;
        return this;
    }
}
