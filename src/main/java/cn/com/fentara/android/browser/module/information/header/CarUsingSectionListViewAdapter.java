/*
 * Drives a PinnedHeaderListView in which each row is a UsingCar.UsingA with a title and a nested
 * grid of entries; tapping a grid cell opens InformationArticleActivity with that entry's id and
 * the counterId. Sections are consecutive runs of rows sharing a getSection() value:
 * updateTotalCount counts them, and MySectionIndexer maps between rows and sections. A
 * DataSetObserver that the adapter registers on itself repeats that count and replaces the indexer
 * on each change. onScroll passes the first visible row to the list's configureHeaderView, while
 * getPinnedHeaderState and configurePinnedHeader give the header's state and text.
 */
package cn.com.fentara.android.browser.module.information.header;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.UsingCar;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.library.find.CarFindGridView;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.List;

/**
 * Sectioned adapter for a {@link PinnedHeaderListView}.
 */
public class CarUsingSectionListViewAdapter extends BaseAdapter implements AdapterView.OnItemClickListener,
		PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer, AbsListView.OnScrollListener {

	/**
	 * Target for onItemClick; when it is null, clicks are dropped.
	 */
	private AdapterView.OnItemClickListener linkedListener;
	protected final LayoutInflater inflater;
	/**
	 * Number of section runs found by updateTotalCount; it sizes mSections and mCounts.
	 */
	private int mSectionCounts = 0;
	
	private int counterId;

	private String mSections[];
	private int mCounts[];

	// -----------------------------------------------------------
	private SectionIndexer mIndexer;

	private List<UsingCar.UsingA> dataList = null;

	/**
	 * Constructor.
	 * 
	 * @param inflater
	 *            -
	 * @param object
	 *            -
	 */
	public CarUsingSectionListViewAdapter(LayoutInflater inflater, List<UsingCar.UsingA> object) {
		this.dataList = object;
		this.inflater = inflater;
		// The observer is registered before the first count, so each later notifyDataSetChanged
		// recounts. The indexer is then built from the arrays updateTotalCount has just allocated.
		registerDataSetObserver(dataSetObserver);
		updateTotalCount();
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}

	// ----------------------------------------------------------------------------------------------

	public CarUsingSectionListViewAdapter setContext(Context context) {
		this.context = context;
		return this;
	}
	
	public void setCounterId(int counterId){
		this.counterId = counterId;
	}

	// Checks if two strings are equal -- two nulls count as equal
	private boolean isTheSame(String strA, String strB) {
		if (strA == null) {
			return strB == null;
		}
		return strA.equals(strB);
	}

	private void fillSections() {
		// Both arrays are replaced with new ones sized to mSectionCounts, so the indexer has to be
		// rebuilt after each call.
		mSections = new String[mSectionCounts];
		mCounts = new int[mSectionCounts];
	}

	/**
	 * Counts the section breaks in the data and allocates
	 * {@link CarUsingSectionListViewAdapter#mSections} and
	 * {@link CarUsingSectionListViewAdapter#mCounts}.
	 */
	private synchronized void updateTotalCount() {
		// Value being tracked for the section break
		String matchValue = null;
		mSectionCounts = 0;

		// For a null list, -1 keeps the loop from running, which leaves zero sections.
		int size = -1;
		if (dataList != null) {
			size = dataList.size();
		}

		for (int i = 0; i < size; i++) {
			SectionListItem item = dataList.get(i);
			// A section is counted each time the value differs from the previous row's, so runs
			// are counted, not distinct values: sections A, A, B, A give 3. A leading run of null
			// sections matches the initial null and is not counted, so null, null, A gives 1.
			if (!isTheSame(matchValue, item.getSection())) {
				matchValue = item.getSection();
				mSectionCounts++;
			}
		}
		fillSections();
	}

	/**
	 * Recounts the sections whenever the data set changes.
	 */
	private final DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			// Both callbacks recount and rebuild the indexer, so header state follows the list's
			// current contents.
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

	// ----------------------------------------------------------------------------------------------

	@Override
	public synchronized int getCount() {
		// Synchronized like updateTotalCount, so on the same instance a count is not read while
		// sections are being recounted.
		if (dataList == null) {
			return 0;
		}
		return dataList.size();
	}

	@Override
	public synchronized Object getItem(int position) {
		return dataList != null ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	protected Integer getLinkedPosition(int firstVisiblePosition) {
		return firstVisiblePosition;
	}

	protected void setSectionText(String section, View view) {
		// The view must contain this header TextView; if it doesn't, findViewById returns null and
		// setText throws.
		TextView headerText = (TextView) view
				.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20);
		headerText.setText(section);
	}
	
	private Context context;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache cache;
		View view;
		if (convertView == null) {
			cache = new Cache();
			// Row views are reused through the Cache tag, but each bind creates a new grid adapter
			// and a new click listener.
			view = inflater.inflate(R.layout.car_using_listview_item, null);
			cache.header = (TextView) view.findViewById(R.id.car_using_listview_header);
			cache.gridView = (CarFindGridView) view.findViewById(R.id.car_using_listview_gridview);
			view.setTag(cache);
		} else {
			view = convertView;
			cache = (Cache) view.getTag();
		}

		if (dataList != null) {
			final UsingCar.UsingA item = dataList.get(position);
			if (item != null && item.getName() != null && !item.getName().equals("")) {
				cache.header.setText(item.getName());
				
				// context must already be set through setContext, because the grid adapter needs
				// it to inflate cells.
				cache.gridViewAdapter = new CarUsingListViewItemGridViewAdapter(context);
				cache.gridViewAdapter.setDataList(item.getItemList()).setListPosition(position);
				cache.gridView.setAdapter(cache.gridViewAdapter);
				cache.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Bundle bundle = new Bundle();
						// position here is the tapped cell's index in item.getItemList() and hides
						// the row position; item is captured final, so the listener reads the row
						// bound at this moment.
						bundle.putString("id", item.getItemList().get(position).getId());
						bundle.putInt("counterId", counterId);
						// context is cast to Activity, so setContext must have been given an
						// Activity.
						IntentUtils.startActivity((Activity) context, InformationArticleActivity.class, bundle);
					}
				});
			} else {
				// A row without a name is blanked and its grid detached, so a reused view shows
				// nothing from its previous row.
				cache.header.setText("");
				cache.gridViewAdapter = null;
				cache.gridView.setAdapter(null);
				cache.gridView.setOnItemClickListener(null);
			}
		}
		if (dataList != null && !dataList.isEmpty()) {
		}
		return view;
	}

	// --------------------------------------------------------------

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (linkedListener != null) {
			linkedListener.onItemClick(parent, view, position, id);
		}
	}

	/**
	 * Sets the listener that this adapter's item clicks are passed on to.
	 * 
	 * @param listener
	 *            -
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.linkedListener = listener;
	}

	@Override
	public int getPinnedHeaderState(int position) {

		// 0: header gone
		if (mIndexer == null) {
			return 0;
		}

		if (position < 0) {
			return 0;
		}

		// The header should get pushed up if the top item shown
		// is the last item in a section for a particular letter.
		int section = getSectionForPosition(position);
		// Example: if section 1 starts at row 5, position 4 gives 2 and position 3 gives 1. When
		// the next section's position comes back as -1, the state is 1.
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
			// 2: header pushed up
			return 2;
		}

		// 1: header visible
		return 1;
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		// The section text is read straight from the row at position in dataList, not from
		// mSections; position must be a valid row index.
		if (dataList != null && dataList.size() > 0) {
			UsingCar.UsingA current = dataList.get(position);
			// Set the header value and set the wrapper
			String section = current.getSection();
			TextView textView = (TextView) header
					.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20);
			textView.setText(section);
		}
	}

	@Override
	public Object[] getSections() {
		if (mIndexer == null) {
			// Without an indexer, a single empty section is reported instead of null.
			return new String[] { "" };
		} else {
			return mIndexer.getSections();
		}
	}

	@Override
	public int getPositionForSection(int section) {
		if (mIndexer == null) {
			// The -1 returned with no indexer is treated by getPinnedHeaderState as "no next
			// section".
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
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only a PinnedHeaderListView gets its header updated; the activity attaches this adapter
		// as that list's scroll listener.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	private class Cache {
		private TextView header;
		private CarFindGridView gridView;
		private CarUsingListViewItemGridViewAdapter gridViewAdapter;
	}
}
