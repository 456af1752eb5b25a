/*
 * Backs a sectioned list of car series rows, each with a subscribe toggle, for a list view with a
 * pinned section header. Rows must arrive grouped by section: updateTotalCount() counts runs of
 * equal section strings, fillSections() turns those runs into the mSections names and mCounts
 * lengths, and a MySectionIndexer built from both answers the SectionIndexer and pinned-header
 * queries. The adapter observes itself, so each notifyDataSetChanged() rebuilds that index before
 * the list asks again. getView() binds each row and wires its image to CarSerialSubscribeService,
 * whose callback redraws the image only while the row still shows the same item.
 */
package cn.com.fentara.android.browser.module.information;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialList;
import cn.com.fentara.android.browser.model.CarSerialSubscribean;
import cn.com.fentara.android.browser.module.library.serial.CarSerialSubscribeService;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.ArrayList;

public class CarSubscribeSerialListAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer,
		AbsListView.OnScrollListener {

	/**
	 * Replaced, not modified, on every updateTotalCount(); all SectionIndexer calls below delegate
	 * to it.
	 */
	private SectionIndexer mIndexer;
	private String[] mSections;
	private int[] mCounts;
	private int mSectionCounts = 0;
	/**
	 * Last value passed to onScroll(), read back through getFirstVisibleItem().
	 */
	private int firstVisibleItem;
	private ArrayList<? extends SectionListItem> dataList = null;
	protected final LayoutInflater inflater;
	/**
	 * Optional target for onItemClick(); clicks are dropped while it is null.
	 */
	private AdapterView.OnItemClickListener linkedListener;
    private Activity activity;
	

	/**
	 * View holder kept in each row's tag, so recycled rows skip the findViewById lookups.
	 */
	private class Cache {
		private TextView header;
		private ImageView image;
		private TextView name;
	}

	public CarSubscribeSerialListAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> dataList,Activity activity) {
		this.dataList = dataList;
		this.inflater = inflater;
		this.activity = activity;
		// Self-registration makes every later notifyDataSetChanged() run updateTotalCount()
		// through dataSetObserver.
		registerDataSetObserver(dataSetObserver);
		this.updateTotalCount();
		// Needs the mSections and mCounts that updateTotalCount() just computed. mIndexer is also
		// rebuilt on every later updateTotalCount().
		this.mIndexer = new MySectionIndexer(mSections, mCounts);
	}
	
	
	/**
	 * Null-safe equality; two null sections count as the same, so null-section rows form one run.
	 */
	private boolean isTheSame(String previousSection, String newSection) {
		if (previousSection == null) {
			return newSection == null;
		} else {
			return previousSection.equals(newSection);
		}
	}

	/**
	 * Relies on mSectionCounts from updateTotalCount() to size both arrays. Trace for sections
	 * A,A,B: the switch to B at i=2 writes mCounts[0]=3-1=2, and since B is also the last item
	 * mCounts[1]=1, giving [2,1].
	 */
	private void fillSections() {
		mSections = new String[mSectionCounts];
		mCounts = new int[mSectionCounts];
		int newSectionIndex = 0;
		int newSectionCounts = 0;
		String previousSection = null;
		int count = 0;
		if (dataList != null)
			count = dataList.size();
		for (int i = 0; i < count; i++) {
			newSectionCounts++;
			String currentSection = ((CarSerialList.CarSerialListB)dataList.get(i)).getSection();
			if (!isTheSame(previousSection, currentSection)) {
				mSections[newSectionIndex] = currentSection;
				previousSection = currentSection;
				// For the first section the counter ran from i=0 and already includes the item
				// that opened the new section, hence the minus one.
				if (newSectionIndex == 1) {
					mCounts[0] = newSectionCounts - 1;
				} else if (newSectionIndex != 0) {
					mCounts[newSectionIndex - 1] = newSectionCounts;
				}
				// The counter is not reset at i=0, so the first section's count keeps its first
				// item.
				if (i != 0) {
					newSectionCounts = 0;
				}
				newSectionIndex++;
				// A final item that opens a new section forms a section of one.
				if (i == count - 1) {
					mCounts[newSectionIndex - 1] = 1;
				}
			} else {
				// The last section's length is written here when the final item continues an
				// existing section. The counter was never reset if this is the first section.
				if (i == count - 1) {
					mCounts[newSectionIndex - 1] = newSectionIndex == 1 ? newSectionCounts : newSectionCounts + 1;
				}
			}
		}
	}

	/**
	 * A null list leaves count at -1, skipping the loop, so it yields zero sections and empty
	 * arrays. Shares the adapter lock with getCount() and getItem().
	 */
	private synchronized void updateTotalCount() {
		String currentSection = null;
		mSectionCounts = 0;
		int count = -1;
		if (dataList != null)
			count = dataList.size();
		for (int i = 0; i < count; i++) {
			CarSerialList.CarSerialListB item = (CarSerialList.CarSerialListB)dataList.get(i);
			if (!isTheSame(currentSection, item.getSection())) {
				mSectionCounts++;
				currentSection = item.getSection();
			}
		}
		fillSections();
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}

	/**
	 * Both change and invalidation rebuild the section arrays and indexer.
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
	 * Returns null only when there is no list; an out-of-range position throws from
	 * ArrayList.get().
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
				.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20);
		textView.setText(section);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		final Cache holder;
        // Day or night layout is chosen only at inflation, so a recycled row keeps the layout it
        // was inflated with.
        if(convertView == null){
        	holder = new Cache();
        	if (Env.isNightMode) {
        		convertView = inflater.inflate(R.layout.car_subscribe_serial_list_listview_item_night,null);
				} else {
					convertView = inflater.inflate(R.layout.car_subscribe_serial_list_listview_item, null);
				}
        	holder.header = (TextView)convertView.findViewById(R.id.car_subscribe_serial_list_listview_item_header);
        	holder.image = (ImageView)convertView.findViewById(R.id.car_subscribe_serial_list_listview_item_img);
        	holder.name = (TextView) convertView.findViewById(R.id.car_subscribe_serial_list_listview_item_name);
        	convertView.setTag(holder);
        }else{
        	holder = (Cache)convertView.getTag();
        }
        
        int len = dataList.size();
        if (dataList != null && len > 0 && position < len) {
			final CarSerialList.CarSerialListB currentData = (CarSerialList.CarSerialListB) getItem(position);
			holder.header.setText(currentData.getSection());
			holder.name.setText(currentData.getName());
			// The icon reflects whether CarSerialSubscribeService.isInDataBase() reports this
			// series id.
			if(CarSerialSubscribeService.isInDataBase(currentData.getId())){
				holder.image.setImageResource(R.drawable.car_serial_subscribe_after);
			}else{
				holder.image.setImageResource(R.drawable.car_serial_subscribe_befor);
			}
			final Cache cache = holder;
			// Tagging the image with the bound item lets the async callback detect a recycled row.
			cache.image.setTag(currentData);
			final CarSerialSubscribeService.CarSerialSubscribeListener listener = new CarSerialSubscribeService.CarSerialSubscribeListener() {
				@Override
				public void onSuccess(String success) {
					// If the row now shows another item, a late callback must not overwrite that
					// item's icon.
					if (cache.image.getTag() != currentData) {
						return;
					}
					if(CarSerialSubscribeService.isInDataBase(currentData.getId())){
						cache.image.setImageResource(R.drawable.car_serial_subscribe_after);
					}else{
						cache.image.setImageResource(R.drawable.car_serial_subscribe_befor);
					}
				}
				@Override
				public void onFailure(String failure, String carSerialId) {
					// Failures show a toast whether or not the row has been recycled.
					ToastUtils.show(activity, failure, 0);
				}
			};
			holder.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> carSerialList = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>();
					carSerialList.add(new CarSerialSubscribean.CarSerialSubscribeItem()
							   .setSerialId(currentData.getId())
							   .setSerialName(currentData.getName())
							   .setImage(currentData.getPhoto())
							   .setPrice(currentData.getPriceRange())
							   .setLabel("筛选订阅")
							   );
				
					// One click toggles: subscribe when absent from the database, unsubscribe when
					// present, each with a one-element batch.
					if(!CarSerialSubscribeService.isInDataBase(currentData.getId())){
						CarSerialSubscribeService.addBatchCarSerialSubscribe(activity, carSerialList, listener);
					}else{
						CarSerialSubscribeService.deleteBatchCarSerialSubscribe(activity, carSerialList, listener);
					}
				}
			});
			setSectionVisible(position, currentData, convertView);

		}
		return convertView;
	}
	
	
	/**
	 * The inline header shows at position 0 and wherever the section differs from the row above;
	 * otherwise it is GONE, which also clears visibility left on a recycled row.
	 */
	private void setSectionVisible(int position,CarSerialList.CarSerialListB currentData,View convertView) {
		if (position > 0) {
			CarSerialList.CarSerialListB lastData = (CarSerialList.CarSerialListB) getItem(position - 1);
			if (!currentData.getSection().equals(lastData.getSection())) {
				convertView.findViewById(R.id.car_subscribe_serial_list_listview_item_header).setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.car_subscribe_serial_list_listview_item_header).setVisibility(View.GONE);
			}

		} 
		if (position == 0) {
			convertView.findViewById(R.id.car_subscribe_serial_list_listview_item_header).setVisibility(View.VISIBLE);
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
		// No index means no pinned header.
		if (this.mIndexer == null) {
			return 0;
		}
		if (position < 0) {
			return 0;
		}
		int realPosition = position;
		int section = getSectionForPosition(realPosition);
		// Example with mCounts [2,1]: sections start at 0 and 2, so position 1 is in section 0,
		// the next start is 2, and 1 == 2-1 returns 2.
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
					.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20);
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
	}

	/**
	 * Remembers the first visible row and lets a PinnedHeaderListView reposition its header.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	public int getFirstVisibleItem() {
		return this.firstVisibleItem;
	}
	
	/**
	 * Exact name match against mSections; an unmatched name falls back to section 0, and a null
	 * str throws.
	 */
	public int getPositionbySection(String str) {
		int pos = 0;
		int length = mSections.length;
		for (int i = 0; i < length; i++) {
			if (str.equals(mSections[i])) {
				pos = i;
				break;
			}
		}
		return getPositionForSection(pos);
	}
	
	/**
	 * Sections are not recomputed here; a following notifyDataSetChanged() triggers the observer
	 * that rebuilds them.
	 */
	public CarSubscribeSerialListAdapter setDataList(ArrayList<CarSerialList.CarSerialListB> dataList) {
		this.dataList = dataList;
		return this;
	}

}
