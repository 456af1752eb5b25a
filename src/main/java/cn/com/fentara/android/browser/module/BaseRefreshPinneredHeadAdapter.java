/*
 * Base list adapter that groups items into named sections and feeds a pinned-header list view.
 * Data arrives as an ordered map of section key to items. addAndFormatDatas appends the items and
 * records each new section's name and the index of its first item in two parallel lists. Section
 * lookups run on those lists, and the scroll callback keeps the count of list header views so that
 * pinned-header positions can be shifted onto adapter indexes.
 */
package cn.com.fentara.android.browser.module;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.sectionlist.RefreshPinnedHeaderListView;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseRefreshPinneredHeadAdapter<T> extends BaseSimpleAdapter<T> implements SectionIndexer, RefreshPinnedHeaderListView.RefreshPinnedHeaderAdapter, AbsListView.OnScrollListener{

	
	private static final String TAG ="BaseRefreshPinneredHeadAdapter";
	
	
	public BaseRefreshPinneredHeadAdapter(Context context){
		super(context);
	}

	/**
	 * These are parallel lists: entry i holds a section name and the index of that section's first
	 * item, in ascending order so they can be binary searched.
	 */
	protected ArrayList<String> mFriendsSections;
	protected ArrayList<Integer> mFriendsPositions;
	/**
	 * When this equals the adjusted position, getPinnedHeaderState hides the header; -1 means
	 * nothing is suppressed.
	 */
	protected int mLocationPosition =-1;
	private String mLastKeyName = null;
	private int mHeadCount=0;


	/**
	 * The running total of items added through addAndFormatDatas, used as the start index of the
	 * next section.
	 */
	private int mFriendCount = 0;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		//firstVisibleItem 为绘制的第一个item的编号，mHeadCount 记录header的数量
		if(view instanceof RefreshPinnedHeaderListView){
			mHeadCount = ViewUtils.getListViewPosition(view);
			((RefreshPinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public int getPinnedHeaderState(int position) {
		//注：减去headview的数量
		position = position -mHeadCount;

		// 0：隐藏，1：显示，2：被下一组顶起
		if (position < 0||(mLocationPosition!=-1&&mLocationPosition ==position)) {
			return 0;
		}
		// Any other position clears the suppression, so it lasts only until a different position
		// is asked about.
		mLocationPosition = -1;
		int section = getSectionForPosition(position);
		int nextSectionPosition = getPositionForSection(section + 1);
		// For example, with sections starting at [0, 3, 7], position 6 falls in section 1, the
		// next section starts at 7, and 6 == 7 - 1 gives state 2.
		if (nextSectionPosition != -1
				&& position == nextSectionPosition - 1) {
			return 2;
		}
		return 1;
	}

	
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		
		//注：减去headview的数量
		position = position -mHeadCount;
		
		int section = getSectionForPosition(position);
		// A section of -1 (position out of range) leaves the header view unchanged.
		if (section >= 0) {
			String title = (String) getSections()[section];
			((TextView) header.findViewById(R.id.friends_list_header_text))
					.setText(title);
			((TextView) header.findViewById(R.id.friends_list_header_text))
			.setTextColor(getContext().getResources().getColor(
					R.color.online_bbs_block_father_text_color));
			header.setBackgroundResource(R.drawable.app_listitem_tag_bg);

		}
	}

	@Override
	public Object[] getSections() {
		return mFriendsSections.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		if (section < 0 || section >= mFriendsSections.size()) {
			return -1;
		}

		return mFriendsPositions.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount()) {
			return -1;
		}

		// When the position is not found, binarySearch returns -(insertion point) - 1, so -index -
		// 2 is the section that starts just before it; with starts [0, 3, 7], position 5 gives -3
		// and then section 1.
		int index = Arrays.binarySearch(mFriendsPositions.toArray(), position);
		return index >= 0 ? index : -index - 2;
	}

	/**
	 * 根据原始数据记录每组key开始出现的位置，并将数据加入列表；
	 * 与上一组key相同时合并到上一组
	 */

	public void addAndFormatDatas(LinkedHashMap<String, List<T>> orignalData,boolean isRefresh) {


		// A refresh forgets the last key so that the first key opens a new section; mFriendCount
		// is reset only by clearData.
		if(isRefresh)mLastKeyName = null;

		if(orignalData!=null){
			Set<String> keys = orignalData.keySet();
			for(String key:keys){
				ArrayList<T> tdata = (ArrayList<T>) orignalData.get(key);

				if(tdata==null)continue;
				//每组人数及头部的位置记录

				if (key.equals(mLastKeyName)) {

					addAll(tdata);
					mFriendCount += tdata.size();
					Logs.d(TAG,"重复key值 合并操作 tdata = " + tdata);

				} else {
					mFriendsPositions.add(mFriendCount);
					mFriendsSections.add(key);
					addAll(tdata);
					mFriendCount += tdata.size();
					mLastKeyName = key;

					Logs.d(TAG,"tdata" + tdata);

				}
			}
			Logs.d(TAG," 添加的最新内容数量为： " + mFriendCount);
		}
	}
	
	
	/**
	 * Appends items only; section names, start indexes and mFriendCount stay unchanged.
	 */
	public void addAll(LinkedHashMap<String, List<T>> orignalData) {
		
		if (orignalData != null) {
			Set<String> keys = orignalData.keySet();
			for (String key : keys) {
				ArrayList<T> tdata = (ArrayList<T>) orignalData.get(key);
				if(tdata !=null){
					addAll(tdata);
				}
			}
		}
	}
	
	@Override
	public void clearData() {
		super.clearData();
		mFriendsSections.clear();
		mFriendCount = 0;
		mFriendsPositions.clear();
	}


}
