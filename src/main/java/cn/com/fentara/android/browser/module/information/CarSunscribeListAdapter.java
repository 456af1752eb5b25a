/*
 * Backs a sectioned list of car brands for a pinned-header list view and highlights one chosen row
 * while a layer is open. updateTotalCount() counts runs of equal section strings in the grouped
 * data, fillSections() records each run's name and length in mSections and mCounts, and a
 * MySectionIndexer over those arrays serves the SectionIndexer and pinned-header calls. The
 * adapter registers its own DataSetObserver, so every notifyDataSetChanged(), including the one
 * fired from onScrollStateChanged() when a scroll listener is set, rebuilds the index and rebinds
 * rows. getView() applies the highlight from selectItemPos and isOpened, which callers set through
 * the chained setters.
 */
package cn.com.fentara.android.browser.module.information;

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

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import java.util.ArrayList;

public class CarSunscribeListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener,
		PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer,
		AbsListView.OnScrollListener {

	/**
	 * Replaced, not modified, each time the sections are recomputed.
	 */
	private SectionIndexer mIndexer;
	private String[] mSections;
	private int[] mCounts;
	private AdapterView.OnItemClickListener linkedListener;
	
	private int selectItemPos = -1; // 选中后的位置
	private boolean isOpened; // 弹层是否打开
	private int mSectionCounts = 0;

	private ArrayList<? extends SectionListItem> dataList;
	protected final LayoutInflater inflater;
	
	/**
	 * When set, onScrollStateChanged() notifies it and then refreshes the adapter.
	 */
	private CarSubscribeListAdapterOnScrollListener onSrcollListener;
	
	private Bitmap bitmap;

	/**
	 * View holder kept in each row's tag.
	 */
	class Cache {
		TextView header;
		TextView name;
	}

	/**
	 * Called on each scroll state change, before the adapter is refreshed.
	 */
	public interface CarSubscribeListAdapterOnScrollListener{
		public void onScroll();
			
	}
	
	public CarSunscribeListAdapter setOnScrollListener(CarSubscribeListAdapterOnScrollListener onSrcollListener) {
		this.onSrcollListener = onSrcollListener;
		return this;
	}

	public CarSunscribeListAdapter(LayoutInflater m_Inflater, ArrayList<? extends SectionListItem> dataList,Context m_context) {
		this.dataList = dataList;
		this.inflater = m_Inflater;
		// Decoding is skipped when no context is given.
		if(m_context != null){
			this.bitmap = BitmapDecoder.decodeBitmapFromResource(m_context.getResources(), R.drawable.car_brand_img_bg, (int)(m_context.getResources().getDimension(R.dimen.small_img_list_bg_w)) , (int) (m_context.getResources().getDimension(R.dimen.small_img_list_bg_h)));
		}
		
		// Registered before the first count so any later notifyDataSetChanged() recomputes
		// sections. mIndexer is rebuilt from the new arrays on each recompute.
		registerDataSetObserver(dataSetObserver);
		this.updateTotalCount();
		this.mIndexer = new MySectionIndexer(mSections, mCounts);
	}
	
	/**
	 * Callers get the live array; a recompute allocates a new one rather than changing it.
	 */
	public int[] getmCounts() {
		return this.mCounts;
	}
	
	public String[] getmSections() {
		return this.mSections;
	}

	public CarSunscribeListAdapter setSelectItemPosition(int selectItemPos) {
		this.selectItemPos = selectItemPos;
		return this;
	}
	
	private boolean isTheSame(String previousSection, String newSection) {
		if (previousSection == null) {
			return newSection == null;
		} else {
			return previousSection.equals(newSection);
		}
	}

	/**
	 * Needs mSectionCounts from updateTotalCount() to size the arrays. Trace for A,B,B: at i=1 the
	 * switch to B sets mCounts[0]=2-1=1 and resets the counter, and at i=2 the last item continues
	 * B, so mCounts[1]=1+1=2, giving [1,2].
	 */
	private void fillSections() {
		mSections = new String[mSectionCounts];
		mCounts = new int[mSectionCounts];
		int newSectionIndex = 0;
		int newSectionCounts = 0;
		if (null != dataList) {
			String previousSection = null;
			int count = 0;
			if (null != dataList) {
				count = dataList.size();
			}
			for (int i = 0; i < count; i++) {
				newSectionCounts++;
				String currentSection = ((CarBrand.CarBrandB)dataList.get(i)).getSection();
				if (!isTheSame(previousSection, currentSection)) {
	
					mSections[newSectionIndex] = currentSection;
					previousSection = currentSection;
	
					// The first section's counter was never reset and already includes the item
					// that opened the new section, hence the minus one.
					if (newSectionIndex == 1) {
						mCounts[0] = newSectionCounts - 1;
					} else if (newSectionIndex != 0) {
						mCounts[newSectionIndex - 1] = newSectionCounts;
					}
	
					// The counter is not reset at i=0, so the first section keeps its first item.
					if (i != 0) {
						newSectionCounts = 0;
					}
	
					newSectionIndex++;

					// A final item that opens a new section forms a section of one.
					if (i == count - 1) {
						mCounts[newSectionIndex - 1] = 1;
					}
				} else {
	
					if (i == count - 1) {
						mCounts[newSectionIndex - 1] = newSectionCounts + 1;
					}
				}
			}
		}
	}

	/**
	 * A null list gives zero sections and empty arrays; this shares the adapter lock with
	 * getCount() and getItem().
	 */
	private synchronized void updateTotalCount() {
		mSectionCounts = 0;
		String currentSection = null;
		if (null != dataList) {
			int count = dataList.size();
			for (int i = 0; i < count; i++) {
				CarBrand.CarBrandB item = (CarBrand.CarBrandB)dataList.get(i);
				if (!isTheSame(currentSection, item.getSection())) {
					mSectionCounts++;
					currentSection = item.getSection();
				}
			}
		}
		fillSections();
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}

	/**
	 * Change and invalidation both rebuild the section arrays and indexer.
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

	public synchronized int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	/**
	 * Returns null only without a list; an out-of-range position throws from ArrayList.get().
	 */
	public synchronized Object getItem(int position) {
		return dataList != null ? (SectionListItem) dataList.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	protected Integer getLinkedPosition(int position) {
		return position;
	}

	protected void setSectionText(String section, View sectionView) {
		TextView textView = (TextView) sectionView
				.findViewById(R.id.car_subscribe_listview_header);
		textView.setText(section);
	}

	public View getView(final int pos, View convertView, ViewGroup parent) {
		
		Cache holder  = null;
		if (convertView == null) {
			holder = new Cache();
			if (Env.isNightMode) {
				convertView = inflater.inflate(R.layout.car_subscribe_listview_item_night, null);
			} else {
				convertView = inflater.inflate(R.layout.car_subscribe_listview_item, null);
			}
			holder.header = (TextView)convertView.findViewById(R.id.car_subscribe_listview_header);
			holder.name = (TextView)convertView.findViewById(R.id.car_subscribe_listview_text);
			convertView.setTag(holder);
		}else{
			holder = (Cache) convertView.getTag();
		}
		
		// With no list the row is returned unbound.
		if (dataList != null) {
				CarBrand.CarBrandB currentData = (CarBrand.CarBrandB) getItem(pos);
				
				holder.header.setText(currentData.getSection());
				
				// A null name leaves whatever text the recycled row already showed.
				if (currentData.getName() != null) {
					holder.name.setText(currentData.getName());
				}

	
				setSectionVisible(pos,currentData,convertView);
				
				setSelectItemBackgroundColor(pos,convertView);

		}
		return convertView;
	}
	
	/**
	 * Highlights only the selected position while the layer is open; every other case restores the
	 * day or night background, which recycled rows need.
	 */
	private void setSelectItemBackgroundColor(int position,View view) {
		RelativeLayout itemLayout = (RelativeLayout) view.findViewById(R.id.car_subscribe_listview_item_text_layout);
		
		if (isOpened) {
			if (position == selectItemPos) {
				itemLayout.setBackgroundColor(Color.parseColor("#1F89E3"));
			} else {
				setDayOrNightBg(itemLayout);
			}
		} else {
			setDayOrNightBg(itemLayout);
		}
	}
	
	private void setDayOrNightBg(View v) {
		if (Env.isNightMode) {
			v.setBackgroundResource(R.drawable.app_listview_item_bg_night);
		} else {
			v.setBackgroundResource(R.drawable.app_listview_item_bg);
		}
	}
	
	/**
	 * The header shows at position 0 and where the section differs from the row above; otherwise
	 * it is GONE.
	 */
	private void setSectionVisible(int position,CarBrand.CarBrandB currentData,View convertView) {
		if (position > 0) {
			CarBrand.CarBrandB lastData = (CarBrand.CarBrandB) getItem(position - 1);
			if (!currentData.getSection().equals(lastData.getSection())) {
				convertView.findViewById(R.id.car_subscribe_listview_header).setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.car_subscribe_listview_header).setVisibility(View.GONE);
			}
		} else if (position == 0) {
			convertView.findViewById(R.id.car_subscribe_listview_header).setVisibility(View.VISIBLE);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (linkedListener != null) {
			linkedListener.onItemClick(parent, view, position, id);
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		linkedListener = l;
	}

	// 0: header gone, 1: header visible, 2: header pushed up by the next section
	public int getPinnedHeaderState(int position) {
		// Without an index there is no pinned header.
		if (mIndexer == null) {
			return 0;
		}

		if (position < 0) {
			return 0;
		}

		int realPosition = position;
		int section = getSectionForPosition(realPosition);

		// Example with mCounts [1,2]: position 0 is in section 0, the next section starts at 1,
		// and 0 == 1-1 returns 2.
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1
				&& realPosition == nextSectionPosition - 1) {
			return 2;
		}

		return 1;
	}

	/**
	 * position indexes dataList directly and alpha is ignored; an empty list leaves the header
	 * text unchanged.
	 */
	public void configurePinnedHeader(View header, int position, int alpha) {
		String title = "";
		if (dataList != null && dataList.size() > 0) {
			title = dataList.get(position).getSection();
			TextView section = (TextView) header
					.findViewById(R.id.car_pinnedheaderlistview_header_text_padding15);
			section.setText(title);
		}
	}

	public Object[] getSections() {
		// A one-entry placeholder array stands in when there is no indexer.
		return mIndexer == null ? new String[] { "" } : mIndexer.getSections();
	}

	public int getPositionForSection(int sectionIndex) {
		return mIndexer == null ? -1 : mIndexer
				.getPositionForSection(sectionIndex);
	}

	public int getSectionForPosition(int position) {
		return mIndexer == null ? -1 : mIndexer.getSectionForPosition(position);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(onSrcollListener != null){
			onSrcollListener.onScroll();
			// The refresh triggers the observer, so sections are recomputed and visible rows
			// rebound.
			this.notifyDataSetChanged();
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}
	
	// matches the given letter against the first character of each section
	public int getPositionbySection(String str) {
		int pos = 0;
		int length = mSections.length;
		int position = 0;
		for (int i = 0; i < length; i++) {
			// Null or empty section names are skipped; an unmatched letter falls back to section
			// 0, and a null str throws.
			if (mSections[i] != null && !"".equals(mSections[i])) {
				if(str.equals("" + mSections[i].charAt(0))) {
					pos = i;
					break;
				}
			}
		}
		// Returns one before the section's start: a section starting at 3 gives 2.
		position = getPositionForSection(pos) - 1;
		return position;
	}
	
	/**
	 * Sections are recomputed only once notifyDataSetChanged() fires the observer.
	 */
	public CarSunscribeListAdapter setDataList(ArrayList<CarBrand.CarBrandB> dataList) {
		this.dataList = dataList;
		return this;
	}
	
	/**
	 * Takes effect on rows bound afterward, since getView() reads it.
	 */
	public CarSunscribeListAdapter setLayerIsOpened(boolean isOpened) {
		this.isOpened = isOpened;
		return this;
	}
}
