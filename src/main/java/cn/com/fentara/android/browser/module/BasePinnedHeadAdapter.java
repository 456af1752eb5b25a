/*
 * Adapts grouped data for a list whose section header stays pinned at the top. addAndFormatData
 * flattens key-to-list maps into one item list and records each section's title and start position
 * in two parallel lists. The SectionIndexer methods search those lists. getPinnedHeaderState and
 * configurePinnedHeader use them to decide how the pinned header is drawn and which title it
 * shows. Scrolling drives the list to ask for these again through onScroll.
 */
package cn.com.fentara.android.browser.module;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * @usage 支持PinnedHeaderListview的通用的Adpater, 提供了范型支持,
 */
public abstract class BasePinnedHeadAdapter<T> extends BaseSimpleAdapter<T>
        implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter,
        AbsListView.OnScrollListener {
    /**
     * When this is not -1 and equals the queried position, getPinnedHeaderState reports the header
     * as gone.
     */
    protected int mLocationPosition = -1;
    /**
     * Title of the most recently added section, so a following batch with the same key extends
     * that section instead of opening a new one.
     */
    private String mLastKeyName = null;

    /**
     * Running total of items added, used as the start position of the next new section.
     */
    private int mFriendCount = 0;
    /**
     * Start positions of the sections in ascending order, parallel to mFriendsSections, which
     * getSectionForPosition relies on for its binary search.
     */
    protected ArrayList<Integer> mFriendsPositions = new ArrayList<Integer>();
    protected ArrayList<String> mFriendsSections = new ArrayList<String>();

    public BasePinnedHeadAdapter(Context context) {
        super(context);
    }

    /*
     * (non-Javadoc)
     * 
     * @seeandroid.widget.AbsListView.OnScrollListener#onScroll(android.widget.
     * AbsListView, int, int, int)
     */
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Other list types get no pinned header, so the scroll is ignored for them.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @seeandroid.widget.AbsListView.OnScrollListener#onScrollStateChanged(android
     * .widget.AbsListView, int)
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    public BasePinnedHeadAdapter (Context context, LinkedHashMap<String, List<T>> map) {
        this(context);
        addAndFormatData(map);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * cn.com.fentara.android.common.sectionlist.PinnedHeaderListView.PinnedHeaderAdapter
     * #getPinnedHeaderState(int)
     */
    public int getPinnedHeaderState(int position) {
        // 0 hides the header, 1 shows it, 2 shows it being pushed up by the next section.
        if (position < 0) {
            return 0; // header gone
        }
        // look for this section and the position of the next section
        // If the data of listview changes,maybe itself can't change
        // and onScroll can't notify changing.
        if (this.mLocationPosition == -1 || this.mLocationPosition != position) {
            this.mLocationPosition = -1;
            int realPosition = position;
            int section = getSectionForPosition(realPosition);
            int nextSection = section + 1;

            // Region the section offset is visible
            int nextSectionPosition = getPositionForSection(nextSection);
            // With section starts [0,3], position 2 is the row just before the next section, so it
            // gets state 2.
            if (nextSectionPosition != -1
                    && realPosition == nextSectionPosition - 1) {
                return 2; // header pushed up
            }
            return 1; // header visible
        } else {
            return 0; // header gone
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * cn.com.fentara.android.common.sectionlist.PinnedHeaderListView.PinnedHeaderAdapter
     * #configurePinnedHeader(android.view.View, int, int)
     */
    public void configurePinnedHeader(View header, int position, int alpha) {
        int realPosition = position;
        int section = getSectionForPosition(realPosition);
        // -1 comes back for rows outside the list or before the first section start, and then the
        // header is left unchanged.
        if (section < 0) {
            return;
        }
        String title = (String) getSections()[section];
        ((TextView) header.findViewById(R.id.friends_list_header_text))
                .setText(title);

        ((TextView) header.findViewById(R.id.friends_list_header_text))
                .setTextColor(Res.getColor(R.color.online_bbs_block_father_text_color));
        header.setBackgroundResource(R.drawable.app_listitem_tag_bg);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.SectionIndexer#getSections()
     */
    public Object[] getSections() {
        return mFriendsSections.toArray();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.SectionIndexer#getPositionForSection(int)
     */
    public int getPositionForSection(int sectionIndex) {
        // Out-of-range section indexes give -1, which getPinnedHeaderState treats as having no
        // next section.
        if (sectionIndex < 0 || sectionIndex >= mFriendsSections.size()) {
            return -1;
        }
        return mFriendsPositions.get(sectionIndex);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.SectionIndexer#getSectionForPosition(int)
     */
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // A miss returns -(insertionPoint)-1, so -index-2 is the section starting before the
        // position. With starts [0,3,7] and position 5, the search gives -3 and the result is 1.
        int index = Arrays.binarySearch(mFriendsPositions.toArray(), position);
        // not found: the section is the one whose start precedes the insertion point
        return index >= 0 ? index : -index - 2;
    }

    /**
     * 重置indicator section和position等数据
     */
    public void resetIndicatorData(List<T> data,
            List<String> friendsSections, List<Integer> friendsPositions) {
        resetData(data);
        // A null argument keeps the current list, so sections and positions can be updated
        // independently.
        if (friendsPositions != null) {
            mFriendsPositions.clear();
            mFriendsPositions.addAll(friendsPositions);
        }
        if (friendsSections != null) {
            mFriendsSections.clear();
            mFriendsSections.addAll(friendsSections);
        }

        notifyDataSetChanged();
    }

    /**
     * 根据section，格式化数据，将数据格式化后，放入数组中，以便索引使用。
     * 
     */
    public void addAndFormatData(HashMap<String, List<T>> datas) {
        if (datas == null) {
            return;
        }
        // Sections are created in the map's iteration order. For a LinkedHashMap that is insertion
        // order.
        Set<String> keys = datas.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            ArrayList<T> list = (ArrayList<T>) datas.get(key);
            if (list != null) {
                // For example, {A:[2 items], B:[3 items]} gives starts [0,2] and a count of 5. A
                // later map starting with B adds its items to section B.
                if (key.equals(mLastKeyName)) {
                    addAll(list);
                    mFriendCount = mFriendCount + list.size();
                } else {
                    mFriendsPositions.add(mFriendCount);
                    mFriendsSections.add(key);
                    addAll(list);
                    mFriendCount = mFriendCount + list.size();

                    mLastKeyName = key;
                }
            }
        }
    }

    /**
     * 清除数据
     */
    public void clearData() {
        super.clearData();

        mFriendCount = 0;
        mFriendsPositions.clear();
        mFriendsSections.clear();
        // Clearing the last key makes the next batch open a new section even if it reuses the old
        // title.
        mLastKeyName = null;
    }
}
