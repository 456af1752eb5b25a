/*
 * Turns a list of rows into sections by scanning for runs of equal section titles, keeping three
 * lists: each section's title, its first row, and each row's section. The lists are built in the
 * constructor and rebuilt by an observer the adapter registers on itself, so every
 * notifyDataSetChanged refreshes them. The SectionIndexer methods read those lists, and
 * getPinnedHeaderState and configurePinnedHeader build on them. Once the adapter is also set as
 * the list's scroll listener, onScroll drives the header on each scroll.
 */
package cn.com.fentara.android.common.sectionlist;

import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of a sectioned list of SectionListItem rows for a PinnedHeaderListView: sections
 * are the runs of rows with the same section title, recomputed whenever the data set changes.
 * Subclasses write getView; the pinned header (a view with a TextView R.id.header) shows the
 * section title of the first visible row.
 */
public abstract class SectionListAdapter extends BaseAdapter implements SectionIndexer,
        PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {

    protected final LayoutInflater inflater;
    protected ArrayList<? extends SectionListItem> data;

    /**
     * Example: titles A, A, B, A give sections [A, B, A], sectionPositions [0, 2, 3] and
     * itemSections [0, 0, 1, 2]; a title seen again after another one starts a new section.
     */
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionPositions = new ArrayList<>();
    private final List<Integer> itemSections = new ArrayList<>();

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateSections();
        }

        @Override
        public void onInvalidated() {
            updateSections();
        }
    };

    public SectionListAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> data) {
        this.inflater = inflater;
        this.data = data;
        // Built before the observer is registered, since the observer only fires on later change
        // notifications.
        updateSections();
        registerDataSetObserver(dataSetObserver);
    }

    /**
     * The readers below share this lock, so they never see the three lists mid-rebuild.
     */
    private synchronized void updateSections() {
        sections.clear();
        sectionPositions.clear();
        itemSections.clear();
        if (data == null) {
            return;
        }
        String last = null;
        for (int i = 0; i < data.size(); i++) {
            SectionListItem item = data.get(i);
            String section = item == null ? null : item.getSection();
            // i == 0 is needed because last starts null, and a first row with a null title would
            // otherwise start no section.
            if (i == 0 || !TextUtils.equals(section, last)) {
                sections.add(section == null ? "" : section);
                sectionPositions.add(i);
                last = section;
            }
            itemSections.add(sections.size() - 1);
        }
    }

    @Override
    public synchronized int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public synchronized Object getItem(int position) {
        return data == null || position < 0 || position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public synchronized Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public synchronized int getPositionForSection(int section) {
        if (section < 0 || section >= sectionPositions.size()) {
            return -1;
        }
        return sectionPositions.get(section);
    }

    @Override
    public synchronized int getSectionForPosition(int position) {
        if (position < 0 || position >= itemSections.size()) {
            return -1;
        }
        return itemSections.get(position);
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || getCount() == 0) {
            return PINNED_HEADER_GONE;
        }
        int section = getSectionForPosition(position);
        if (section < 0) {
            return PINNED_HEADER_GONE;
        }
        String title = (String) getSections()[section];
        // Rows with a null or empty title, stored as "", get no header.
        if (TextUtils.isEmpty(title)) {
            return PINNED_HEADER_GONE;
        }
        int nextSectionPosition = getPositionForSection(section + 1);
        // Last row of its section: e.g. a section starting at row 2 makes row 1 push the header
        // up. The last section has no next start (-1), so its header stays visible.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        int section = getSectionForPosition(position);
        if (section < 0) {
            return;
        }
        View title = header.findViewById(R.id.header);
        // alpha is not applied; only the title text changes.
        if (title instanceof TextView) {
            ((TextView) title).setText((String) getSections()[section]);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView gets the call, and only if the owner has set this adapter as
        // its scroll listener.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }
}
