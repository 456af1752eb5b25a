/*
 * Drives a pinned-header, fast-indexed list of car series whose items arrive already grouped by
 * section string. updateTotalCount counts runs of consecutive items that share a section, then
 * fillSections builds two parallel arrays: the section name and the item count of each run. A
 * MySectionIndexer built from those arrays answers the position and section queries behind the
 * pinned header, the side index and getPositionbySection. Scroll callbacks pass the first visible
 * row to PinnedHeaderListView so its header follows the list. After any data change the indexer
 * must be rebuilt from the freshly filled arrays, which setData does.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialList.CarSerialListB;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.ArrayList;

public class SearchSerialSectionListAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer, AbsListView.OnScrollListener {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<? extends SectionListItem> dataList;
    /**
     * -1 means no row is highlighted, because no list position equals it.
     */
    private int selectItemPos = -1;

    /********************
     * tv_brand_name 处理 *
     *******************/
    private SectionIndexer mIndexer;
    /**
     * Section name of each run, in list order. mCounts holds that run's item count at the same
     * index.
     */
    private String[] mSections;

    private int[] mCounts;
    /**
     * Number of runs. updateTotalCount only ever adds to it, so it must be zero before each
     * recount.
     */
    private int mSectionCounts = 0;

    public SearchSerialSectionListAdapter(Context context, ArrayList<? extends SectionListItem> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        updateTotalCount();

        // init section data
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    /**
     * Counts runs, not distinct names: sections A,A,B,A give three runs. A null list leaves
     * totalCount at -1, so the loop is skipped and fillSections allocates arrays of the current
     * count. Every item is cast to CarSerialListB.
     */
    protected synchronized void updateTotalCount() {

        int totalCount = -1;
        if (dataList != null) {
            totalCount = dataList.size();
        }

        String preSection = null;
        for (int i = 0; i < totalCount; i++) {

            CarSerialListB item = (CarSerialListB) dataList.get(i);
            if (!isTheSame(preSection, item.getSection())) {
                mSectionCounts++;
                preSection = item.getSection();
            }

        }

        fillSections();
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int id) {
        return dataList != null ? dataList.get(id) : null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Holder pattern: child views are found once per inflated row and read back from the tag
        // on reuse.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_search_general_serial_section_list_item, null);
            holder = new ViewHolder();
            holder.tvHeader = (TextView) convertView.findViewById(R.id.tv_brand_name);
            holder.llItem = (LinearLayout) convertView.findViewById(R.id.container_ll);
            holder.ivPhoto = (ImageView) convertView.findViewById(R.id.search_serial_image);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvKind = (TextView) convertView.findViewById(R.id.search_serial_car_level);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Colours and the header background are set again on every bind, because a recycled row
        // could carry another row's state.
        holder.tvHeader.setTextColor(context.getResources().getColor(R.color.search_text_grey));
        holder.tvHeader.setBackgroundResource(R.drawable.app_listitem_tag_bg);
        holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
        holder.tvPrice.setTextColor(context.getResources().getColor(R.color.search_text_red));

        // Rows outside the data still get the selection background below, but their text is left
        // untouched.
        if (dataList != null && dataList.size() > 0 && position < dataList.size()) {

            CarSerialListB item = (CarSerialListB) getItem(position);
            holder.tvHeader.setText(item.getSection());
            holder.tvName.setText(item.getName());
            // An empty picture URL shows the placeholder at once. Otherwise ImageLoader uses the
            // same placeholder while loading and on failure.
            String picUrl = item.getBaipic();
            if (!StringUtils.isEmpty(picUrl)) {
                ImageLoader.load(picUrl, holder.ivPhoto, R.drawable.app_thumb_default_640_330, R.drawable.app_thumb_default_640_330, null);
            } else {
                holder.ivPhoto.setImageResource(R.drawable.app_thumb_default_640_330);
            }
            String kind = item.getKind();
            // The kind text is cleared when empty, so a recycled row does not show the previous
            // row's kind.
            if (!StringUtils.isEmpty(kind)) {
                holder.tvKind.setText(kind);
            } else {
                holder.tvKind.setText("");
            }
            String priceRange = item.getPriceRange();
            if (!priceRange.contains("万")) {
                holder.tvPrice.setText(priceRange);
            } else {
                holder.tvPrice.setText("" + priceRange);
            }

            // Runs after the texts are set. It decides whether this row shows the section header.
            setSectionVisible(position, item, convertView);
        }

        setSelectItemBackgroundColor(position, holder);
        return convertView;
    }

    /**
     * Shows the header on row 0 and on any row whose section differs from the row before it.
     * Sections A,A,B therefore give visible, gone, visible.
     */
    private void setSectionVisible(int position, CarSerialListB item, View convertView) {
        View view1 = convertView.findViewById(R.id.tv_brand_name);
        if (position > 0) {
            CarSerialListB tlast = (CarSerialListB) getItem(position - 1);
            if (!item.getSection().equals(tlast.getSection())) {
                view1.setVisibility(View.VISIBLE);
            } else {
                view1.setVisibility(View.GONE);
            }
        }

        if (position == 0) {
            view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The selected row gets the default item background and every other row the normal one. Before
     * the selected row's drawable is replaced, its callback is cleared so it no longer points at
     * the view.
     */
    private void setSelectItemBackgroundColor(int position, ViewHolder holder) {
        if (position == selectItemPos) {
            Drawable d = holder.llItem.getBackground();
            if (d != null) {
                d.setCallback(null);
            }
            holder.llItem.setBackgroundResource(R.drawable.app_listview_default_item_bg);
        } else {
            holder.llItem.setBackgroundResource(R.drawable.app_listview_item_bg);
        }
    }

    private class ViewHolder {

        private TextView tvHeader;
        private LinearLayout llItem;
        private ImageView ivPhoto;
        private TextView tvName;
        private TextView tvKind;
        private TextView tvPrice;

    }

    /**
     * Null-aware equality: two nulls match, and null never matches a non-null string.
     */
    private boolean isTheSame(String pre, String cur) {
        if (pre == null)
            return cur == null;

        return pre.equals(cur);
    }

    /**
     * Each run's count is written when the next run starts, and the last run's count is written at
     * the final item. For sections A,A,B,B,B,C the result is mSections [A,B,C] and mCounts
     * [2,3,1].
     */
    private void fillSections() {
        // fill sections
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];

        int totalCount = -1;
        if (dataList != null) {
            totalCount = dataList.size();
        }

        int item_count = 0;
        String preSection = null;
        int cur_section = 0;
        for (int i = 0; i < totalCount; i++) {

            item_count++;

            String sectionItem = ((CarSerialListB) dataList.get(i)).getSection();
            if (!isTheSame(preSection, sectionItem)) {
                mSections[cur_section] = sectionItem;

                // item_count is not reset at i == 0, so when the second run opens it has already
                // counted the first run plus the item that opens the second run. Subtracting one
                // gives the first run's size, e.g. 3-1=2 in the A,A,B example.
                if (cur_section == 1) {
                    mCounts[0] = item_count - 1;
                } else if (cur_section != 0) {
                    // For later runs, item_count was reset at the run's opening item. It then
                    // counts that run's other items plus the new opener, which equals the run's
                    // size.
                    mCounts[cur_section - 1] = item_count;
                }

                if (i != 0) {
                    item_count = 0;
                }

                // A final run that starts on the last item has exactly one item.
                if (i == totalCount - 1) {
                    mCounts[cur_section] = 1;
                }

                cur_section++;
                preSection = sectionItem;
            } else {
                // A run that reaches the end of the list gets its count written here, at its last
                // item.
                if (i == totalCount - 1) {
                    mCounts[cur_section - 1] = item_count + 1;
                }
            }
        }
    }

    /**
     * Returns this so calls can be chained. The highlight appears the next time rows are bound.
     */
    public SearchSerialSectionListAdapter setSelectItemPosition(int selectItemPos) {
        this.selectItemPos = selectItemPos;
        return this;
    }

    /**
     * Matches the given string against the first character of each non-empty section name and
     * returns the start position of the first match. If nothing matches, it falls back to the
     * start of section 0.
     */
    public int getPositionbySection(String section) {
        for (int i = 0; i < mSections.length; i++) {
            if (!TextUtils.isEmpty(mSections[i])) {
                if (section.equals("" + mSections[i].charAt(0))) {
                    return getPositionForSection(i);
                }
            }
        }

        return getPositionForSection(0);

    }

    /**
     * 滑动索引实现
     */
    @Override
    public Object[] getSections() {
        // When there is no indexer, the sections are a single empty string.
        if (mIndexer == null) {
            return new String[]{""};
        } else {
            return mIndexer.getSections();
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // -1 signals that no indexer is available.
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

    // 0: header gone, 1: header visible, 2: header pushed up
    @Override
    public int getPinnedHeaderState(int position) {
        if (mIndexer == null) {
            return 0;
        }

        // A negative position, such as no visible row, hides the header.
        if (position < 0) {
            return 0;
        }

        // The header should get pushed up if the top item shown
        // is the last item in a section for a particular letter.
        int section = getSectionForPosition(position);
        // If the top row is the last row before the next section starts, state 2 pushes the header
        // up. A result of -1 means there is no next position, and the header stays fixed.
        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        if (dataList != null && dataList.size() > 0) {
            // The header text is the section of the item at the given position.
            String title = dataList.get(position).getSection();
            ((TextView) header.findViewById(R.id.tv_brand_name)).setText(title);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only PinnedHeaderListView is told the first visible row. Other list types are ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }

    }

    /**
     * Replaces the list and rebuilds the sections, counts and the indexer for it.
     */
    public void setData(ArrayList<? extends SectionListItem> data) {
        // Order matters here. The count is reset before recounting because updateTotalCount only
        // adds to it, and the indexer is rebuilt after fillSections has replaced both arrays.
        this.dataList = data;
        mSectionCounts = 0;
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }
}
