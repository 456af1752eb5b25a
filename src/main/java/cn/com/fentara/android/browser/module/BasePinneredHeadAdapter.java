/*
 * Adapter base that flattens an ordered map of section key to item list into one list. It keeps
 * two parallel lists: each section's start position and its title. SectionIndexer lookups and the
 * pinned header's state and text are derived from those two lists. Scroll events pass the first
 * visible position to PinnedHeaderListView.configureHeaderView.
 */
package cn.com.fentara.android.browser.module;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class BasePinneredHeadAdapter<T> extends BaseSimpleAdapter<T>
		implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {

	private static final String TAG = BasePinneredHeadAdapter.class
			.getSimpleName();

	/**
	 * 选中的字母的索引
	 */
	protected int mLocationPosition = -1;

	/**
	 * Lets a later addAndFormatDatas call whose first key repeats the last section extend that
	 * section instead of opening a duplicate header.
	 */
	private String mLastKeyName = null;
	private List<T> mLastKeyValues = null;
	/**
	 * Running item total, which is the start position the next new section will get.
	 */
	private int mFriendCount = 0;

	// 每个检索字母对应的起始位置
	protected ArrayList<Integer> mFriendsPositions = new ArrayList<Integer>();

	// 用于在固定头部里展示检索字母的集合
	protected ArrayList<String> mFriendsSections = new ArrayList<String>();

	public BasePinneredHeadAdapter(Context context) {
		super(context);
	}

	public BasePinneredHeadAdapter(Context context,
			LinkedHashMap<String, List<T>> data) {
		this(context);
		addAndFormatDatas(data);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	// 返回值：0 隐藏头部，1 显示头部，2 头部被下一节顶起
	public int getPinnedHeaderState(int position) {

		// Returns 0 for a negative position or one equal to mLocationPosition; the reset below
		// means that suppression applies only once.
		if (position < 0
				|| (mLocationPosition != -1 && mLocationPosition == position)) {
			return 0;
		}

		mLocationPosition = -1;
		int realPosition = position;

		// With starts [0,3,7], position 2 is in section 0 and the next section starts at 3; since
		// 2+1 is 3 the state is 2. Position 1 gives 1.
		int section = getSectionForPosition(realPosition);
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1
				&& realPosition + 1 == nextSectionPosition) {
			return 2;
		}

		return 1;
	}

	public void configurePinnedHeader(View header, int position, int alpha) {

		int section = getSectionForPosition(position);
		if (section >= 0) {
			// Section titles must be Strings, since getSections returns mFriendsSections.
			String title = (String) getSections()[section];
			TextView lSectionHeader = (TextView) header
					.findViewById(R.id.friends_list_header_text);
			lSectionHeader.setText(title);
			lSectionHeader.setTextColor(getContext().getResources().getColor(R.color.online_bbs_block_father_text_color));
			header.setBackgroundResource(R.drawable.app_listitem_tag_bg);
		}
	}

	public Object[] getSections() {
		return mFriendsSections.toArray();

	}

	public int getPositionForSection(int section) {
		if (section >= 0 && section < mFriendsSections.size()) {
			return mFriendsPositions.get(section);
		} else {
			return -1;
		}
	}

	public int getSectionForPosition(int position) {

		if (position < 0 || position >= getCount()) {
			return -1;
		} else {
			// The starts must be ascending for the binary search. With [0,3,7], position 5 is not
			// found with insertion point 2, so index is -3 and -(-3)-2 gives section 1; position 7
			// is found at 2.
			int index = Arrays.binarySearch(mFriendsPositions.toArray(),
					position);
			return index < 0 ? -index - 2 : index;
		}
	}

	/**
	 * 更新索引相关数据
	 * 
	 * @param data
	 * @param indicatorDataArrayList
	 * @param indiCaTorPositions
	 */
	public void resetIndicatorData(List<T> data,
			List<String> indicatorDataArrayList, List<Integer> indiCaTorPositions) {
		resetData(data);
		// A null list keeps the old values, so callers must keep positions and titles aligned
		// themselves.
		if (indiCaTorPositions != null) {
			mFriendsPositions.clear();
			mFriendsPositions.addAll(indiCaTorPositions);
		}
		if (indicatorDataArrayList != null) {
			mFriendsSections.clear();
			mFriendsSections.addAll(indicatorDataArrayList);
		}
		this.notifyDataSetChanged();
	}

	/**
	 * 
	 * 增加数据
	 * 
	 * @param datas
	 */
	public void addAndFormatDatas(HashMap<String, List<T>> datas) {
		if (datas == null) {
			return;
		}
		// Sections follow the map's iteration order, which a LinkedHashMap keeps as insertion
		// order and a plain HashMap does not.
		Set<String> keys = datas.keySet();
		ArrayList<T> lastValues = null;
		for (String key : keys) {
			// Values must be ArrayLists or this cast throws ClassCastException.
			lastValues = (ArrayList<T>) datas.get(key);
			// Null lists add neither items nor a section; an empty list under a new key still adds
			// a section starting where the next one starts.
			if (lastValues != null) {
				if (key.equals(mLastKeyName)) {
					this.addAll(lastValues);
					mFriendCount += lastValues.size();
				} else {

					// 增加位置和数据
					mFriendsPositions.add(mFriendCount);
					mFriendsSections.add(key);
					this.addAll(lastValues);
					mFriendCount += lastValues.size();
					mLastKeyName = key;
				}
			}
		}
	}

	@Override
	public void clearData() {
		super.clearData();
		// Resetting the count and last key makes the next data start fresh at position 0.
		mFriendCount = 0;
		mLastKeyName = null;
		mFriendsPositions.clear();
		mFriendsSections.clear();
	}
}
