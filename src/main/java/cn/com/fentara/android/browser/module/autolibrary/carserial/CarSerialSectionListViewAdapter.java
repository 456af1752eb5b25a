/*
 * Feeds a list of car series, grouped by consecutive section labels, to a pinned-header list: it
 * answers section lookups and draws each row. updateTotalCount counts the runs of equal sections,
 * fillSections records each run's label and length in mSections and mCounts, and a
 * MySectionIndexer is built from those two arrays. The adapter registers an observer on itself, so
 * every notifyDataSetChanged or invalidate rebuilds the arrays; setDataList alone does not. It
 * also acts as the list's scroll and item-click listener, moving the pinned header on scroll and
 * forwarding clicks to a linked listener.
 */
package cn.com.fentara.android.browser.module.autolibrary.carserial;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.RecyclingImageView;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerial;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import java.util.ArrayList;

public class CarSerialSectionListViewAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer, AbsListView.OnScrollListener {
	/**
	 * Length of each section run, indexed the same way as mSections.
	 */
	private int[] mCounts;
	private String[] mSections;
	/**
	 * Number of runs; it sets the size of both arrays in fillSections.
	 */
	private int mSectionCounts = 0;
	protected final LayoutInflater inflater;
	private ArrayList<? extends SectionListItem> dataList = null;
	private AdapterView.OnItemClickListener linkedListener;
	private ImageFetcher imageFetcher;
	private int firstVisibleItem;
	private Bitmap bitmap;
	private SectionIndexer mIndexer;

	public CarSerialSectionListViewAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> dataList, Context context) {
		this.dataList = dataList;
		this.inflater = inflater;
		if (context != null) {
			Resources resources = context.getResources();
			this.bitmap = BitmapDecoder.decodeBitmapFromResource(resources, R.drawable.app_thumb_default_80_60, (int) resources.getDimension(R.dimen.small_img_list_bg_w),
					(int) resources.getDimension(R.dimen.small_img_list_bg_h));
		}
		// The observer field is initialised before this constructor body runs, so it is already
		// non-null here even though it is declared at the end of the class.
		registerDataSetObserver(dataSetObserver);

		updateTotalCount();
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}

	private void fillSections() {
		// Equal sections must sit next to each other in the list. A label that appears again later
		// starts a new run with its own entry.
		mSections = new String[mSectionCounts];
		mCounts = new int[mSectionCounts];

		String before = null;

		int count = 0;
		int currentPosforMcount = 0;
		int listViewSize = dataList != null ? dataList.size() : 0;
		for (int i = 0; i < listViewSize; i++) {
			count++;
			CarSerial.CarSerialB object = (CarSerial.CarSerialB) dataList.get(i);
			String section = object.getSection();
			// Run lengths come from resetting count at each new run. Example for sections
			// A,A,B,B,B,C: at B (i=2) count is 3, and the first run gets 3 − 1 = 2 because count
			// was not reset at i=0. At C (i=5) count is 3 and B gets 3. C is the last item, so it
			// gets 1, which gives counts 2,3,1.
			if (!isTheSame(before, section)) {
				mSections[currentPosforMcount] = section;
				if (currentPosforMcount == 1) {
					mCounts[0] = count - 1;
				} else if (currentPosforMcount != 0) {
					mCounts[currentPosforMcount - 1] = count;
				}
				before = section;
				currentPosforMcount++;
				if (i != 0) {
					count = 0;
				}
				// A new run that starts on the final item has length 1.
				if (i == listViewSize - 1) {
					mCounts[currentPosforMcount - 1] = 1;
				}
			} else if (i == listViewSize - 1) {

				// The last run is closed here when the final item continues it. For later runs the
				// +1 restores the run's first item dropped at the reset.
				mCounts[currentPosforMcount - 1] = currentPosforMcount == 1 ? count : count + 1;
			}

		}
	}

	protected Integer getLinkedPosition(int position) {
		return position;
	}

	/**
	 * Null-aware equality: two nulls count as the same section.
	 */
	private boolean isTheSame(String str, String tmp) {
		if (str == null) {
			return tmp == null;
		} else {
			return str.equals(tmp);
		}
	}

	/**
	 * 按照业务需求添加标题
	 */
	private void setSectionVisible(int position, CarSerial.CarSerialB object, View convertView) {
		// Recycled rows keep their old visibility, so every bind sets it again. The header is
		// shown on row 0 and wherever the section differs from the row above, and hidden
		// otherwise.
		if (position > 0) {
			CarSerial.CarSerialB obj = (CarSerial.CarSerialB) getItem(position - 1);
			if (!object.getSection().equals(obj.getSection())) {
				convertView.findViewById(R.id.car_serial_fragment_listview_header).setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.car_serial_fragment_listview_header).setVisibility(View.GONE);
			}
		}
		if (position == 0) {
			convertView.findViewById(R.id.car_serial_fragment_listview_header).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Synchronized on the adapter, like getCount and getItem, so a rebuild does not interleave
	 * with those reads.
	 */
	private synchronized void updateTotalCount() {
		mSectionCounts = 0;
		String before = null;
		// A null list gives -1, so the loop does not run and the arrays come out empty.
		int listItemCount = dataList != null ? dataList.size() : -1;
		for (int i = 0; i < listItemCount; i++) {
			CarSerial.CarSerialB object = (CarSerial.CarSerialB) dataList.get(i);
			String section = object.getSection();
			if (!isTheSame(before, section)) {
				mSectionCounts++;
				before = section;
			}
		}
		// Runs after the count because fillSections sizes both arrays from mSectionCounts.
		fillSections();
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		// alpha is not used; the header simply shows the label of the item at position.
		if (dataList != null && dataList.size() > 0) {
			String section = dataList.get(position).getSection();
			((TextView) header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20)).setText(section);
		}
	}

	@Override
	public synchronized int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	public int getFirstVisibleItem() {
		return firstVisibleItem;
	}

	@Override
	public synchronized Object getItem(int position) {
		return dataList != null ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPinnedHeaderState(int position) {
		// State 0 means no pinned header and applies when there is no indexer or the position is
		// negative. When the next section's position is -1, as on the last section, the state
		// stays 1.
		int state = 0;
		if (mIndexer != null && position >= 0) {
			// 2 when the next section starts right after this position, otherwise 1
			int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
			state = nextSectionPosition != -1 && position == nextSectionPosition - 1 ? 2 : 1;
		}
		return state;
	}

	@Override
	public int getPositionForSection(int section) {
		return mIndexer == null ? -1 : mIndexer.getPositionForSection(section);
	}

	public int getPositionbySection(String filterSection) {
		// An unknown label falls back to section 0. filterSection must not be null because equals
		// is called on it.
		int positionForSection = 0;
		for (int i = 0, length = mSections.length; i < length; i++) {
			if (filterSection.equals(mSections[i])) {
				positionForSection = i;
				break;
			}
		}
		return getPositionForSection(positionForSection);
	}

	@Override
	public int getSectionForPosition(int position) {
		return mIndexer == null ? -1 : mIndexer.getSectionForPosition(position);
	}

	@Override
	public Object[] getSections() {
		// Without an indexer a single empty label is returned rather than null.
		return mIndexer == null ? new String[] { "" } : mIndexer.getSections();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache cache = null;
		if (convertView == null) {
			cache = new Cache();
			convertView = this.inflater.inflate(R.layout.car_serial_fragment_listview_item, null);
			cache.header = (TextView) convertView.findViewById(R.id.car_serial_fragment_listview_header);
			cache.image = (RecyclingImageView) convertView.findViewById(R.id.car_serial_fragment_listview_image);
			cache.name = (TextView) convertView.findViewById(R.id.car_serial_fragment_listview_name);
			cache.kind = (TextView) convertView.findViewById(R.id.car_serial_fragment_listview_kind);
			cache.priceRange = (TextView) convertView.findViewById(R.id.car_serial_fragment_listview_pricerange);
			cache.priceUnit = (TextView) convertView.findViewById(R.id.car_serial_fragment_listview_price_unit);

			convertView.setTag(cache);
		} else {
			cache = (Cache) convertView.getTag();
		}
		// 添加数据
		int listViewSize = dataList.size();
		if (dataList != null && listViewSize > 0 && position < listViewSize) {
			CarSerial.CarSerialB object = (CarSerial.CarSerialB) getItem(position);
			cache.header.setText(object.getSection());
			String path = object.getPhoto();
			if (path != null && !"".equals(path)) {
				// imageFetcher must be set before rows with a photo path are bound.
				imageFetcher.loadImage(path, cache.image);
			} else if (bitmap != null) {
				cache.image.setImageBitmap(bitmap);
			} else {
				cache.image.setBackgroundResource(R.drawable.app_thumb_default_80_60);
			}

			cache.name.setText(object.getName());
			cache.kind.setText(object.getKind());
			String pricerange= object.getPriceRange();
			// 暂无报价 is the no-quote text; in that case the unit label is hidden, and any other text
			// shows it.
			if (pricerange.equals("暂无报价")) {
				cache.priceUnit.setVisibility(View.GONE);
			} else {
				cache.priceUnit.setVisibility(View.VISIBLE);
			}
			cache.priceRange.setText(pricerange);

			// Called after the row is filled; it reads the previous item through getItem(position
			// - 1) to decide on the header.
			setSectionVisible(position, object, convertView);
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clicks do nothing until setOnItemClickListener has supplied a target.
		if (this.linkedListener != null) {
			this.linkedListener.onItemClick(parent, view, position, id);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The value is kept for getFirstVisibleItem. The pinned header is repositioned only when
		// the list is a PinnedHeaderListView.
		this.firstVisibleItem = firstVisibleItem;
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Each scroll state change is passed to CarService together with this adapter's fetcher.
		CarService.setImageFetcherOnScrollStateChanged(scrollState, imageFetcher);
	}

	public CarSerialSectionListViewAdapter setDataList(ArrayList<CarSerial.CarSerialB> dataList) {
		// Nothing is rebuilt here. Call notifyDataSetChanged afterwards so the observer recomputes
		// the sections; until then mSections and mCounts still describe the old list.
		this.dataList = dataList;
		return this;
	}

	public void setImageFetcher(ImageFetcher imageFetcher) {
		this.imageFetcher = imageFetcher;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener linkedListener) {
		this.linkedListener = linkedListener;
	}

	protected void setSectionText(String text, View header) {
		((TextView) header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20)).setText(text);

	}

	private class Cache {
		private TextView header;
		private RecyclingImageView image;
		private TextView name;
		private TextView kind;
		private TextView priceRange;
		private TextView priceUnit;

	}
	
	/**
	 * Both a change and an invalidation rebuild the section arrays and the indexer, which keeps
	 * them in step with dataList.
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

}
