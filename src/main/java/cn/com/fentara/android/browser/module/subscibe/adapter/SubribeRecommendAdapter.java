/*
 * Shows recommended car-serial subscription items a page at a time, letting the user rotate to the
 * next group and toggle a selection on each shown item. PageManager keeps the full item list plus
 * an optional list of ids, and nextGroup builds the page that is handed to SubcribeAdapter's
 * resetData. getCount reports only that page's size. resetData loads new items and shows a group,
 * changeNextGroup advances the rotation, and each new group starts with all shown items
 * deselected.
 */
package cn.com.fentara.android.browser.module.subscibe.adapter;

import android.content.Context;
import android.util.Log;

import cn.com.fentara.android.browser.model.CarSerialSubscribean.CarSerialSubscribeItem;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class SubribeRecommendAdapter extends SubcribeAdapter {
	
	private PageManager mPageManager; 
	
	public SubribeRecommendAdapter(Context context){
		super(context);
		mCurrentMode = 5;
		// PageManager copies whatever getDatas returns at this point into its own list; later
		// items reach it only through resetData.
		mPageManager = new PageManager(getDatas());
	}
	
	public void setIds(List<CarSerialSubscribeItem> ids){
		Log.d(TAG, " -----> setIds");
		mPageManager.setIds(ids);
	}
	
	@Override
	public void resetData(List<CarSerialSubscribeItem> itemsList){
		Log.d(TAG, " -----> resetData()");
		mPageManager.reset(itemsList);
		super.resetData(mPageManager.nextGroup());
	}
	
	public void toggleItemSelected(int position){
		CarSerialSubscribeItem item = (CarSerialSubscribeItem) getItem(position);
		item.setSelected(!item.isSelected());
		notifyDataSetChanged();
	}
	
	public void clearSelected(){
		// Only the items on the current page are cleared, because getCount returns the page size.
		for (int i = 0, length = getCount(); i < length; i++) {
			CarSerialSubscribeItem item = (CarSerialSubscribeItem) getItem(i);
			item.setSelected(false);
		}
		notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return mPageManager.getCount();
	}
	
	public void changeNextGroup(){
		Log.d(TAG, " changeNextGroup");
		super.resetData(mPageManager.nextGroup());
		notifyDataSetChanged();
		
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	// 分组轮换展示条目，推荐条目（ids 第一个）固定置于首位
	class PageManager{
		int mPageSize = 4;
		
		int mPageNumlimit = 1;
		
		int mTotal = 0;
		
		/**
		 * Either 0 or 1: the number of page slots reserved for the first id item, which nextGroup
		 * marks as recommended.
		 */
		int mIdsTotal = 0;
		
		final List<CarSerialSubscribeItem> items = new ArrayList<CarSerialSubscribeItem>();
		
		final List<CarSerialSubscribeItem> ids = new ArrayList<CarSerialSubscribeItem>();
		
		final List<CarSerialSubscribeItem> currentShowItems = new ArrayList<CarSerialSubscribeItem>(mPageSize);  
		
		private int index;

		PageManager(List<CarSerialSubscribeItem> mSubscribeItems, List<CarSerialSubscribeItem> tids){
			if(mSubscribeItems != null && items.isEmpty()){
				items.addAll(mSubscribeItems);
			}
			
			if(tids != null){
				ids.addAll(tids);
			}
			
			index = 0;
			
			if(!ids.isEmpty()){
				mIdsTotal = 1;
			}else{
				mIdsTotal = 0;
			}
			
			mTotal = items.size();
			
			// Ceiling division: 10 items with a page size of 4 give 3 pages.
			mPageNumlimit = mTotal / mPageSize + (mTotal % mPageSize == 0 ? 0 : 1); 
		}
		
		PageManager(List<CarSerialSubscribeItem> mSubscribeItems) {
			this(mSubscribeItems, null);
		}
		
		void setIds(List<CarSerialSubscribeItem> tids){
			if(tids != null){
				ids.clear();
				ids.addAll(tids);
				mIdsTotal = 1;
			}else{
				mIdsTotal = 0;
			}
		}
		
		void reset(List<CarSerialSubscribeItem> mSubscribeItems){
			items.clear();
			// Replacing the items leaves index where it was, so the next group continues from the
			// old position.
			items.addAll(mSubscribeItems);
		}
		
		int getCount(){
			return currentShowItems.size();
		}
		
		List<CarSerialSubscribeItem> nextGroup(){
			Logs.d(TAG, "items " + items.toString());
			currentShowItems.clear();
			if(mIdsTotal == 1 && ids.size() > 0){
				CarSerialSubscribeItem item = ids.get(0);
				item.setRecommend(true);
				currentShowItems.add(item);
			}
			
			// Lists that fit on one page are added whole. Otherwise, with a reserved slot and 10
			// items, each call takes 3: indexes 1 to 3, then 4 to 6, then 7 to 9. The next call
			// passes the end, so the catch resets index to 0 and takes items 0, 1 and 2.
			if(items.size() + mIdsTotal > mPageSize){
				for (int i = 0, length = mPageSize - mIdsTotal; i < length; i++) {
					index++;
					try{
						currentShowItems.add(items.get(index));
					}catch(IndexOutOfBoundsException e){
						index = 0;
						if(items.size() > 0){
							currentShowItems.add(items.get(index));
						}						
					}
				}
			}else{
				currentShowItems.addAll(items);
			}
			
			// Every shown item, the recommended one included, starts unselected in each new group.
			initDataState(currentShowItems);
			
			return currentShowItems;
		}
		
		private void initDataState(List<CarSerialSubscribeItem> datas) {
			for (CarSerialSubscribeItem carSerialSubscribeItem : datas) {
				carSerialSubscribeItem.setSelected(false);
			}
		}
		
	}
}
