/*
 * Backs a pinned-header price list whose rows come from a flat list already grouped by section
 * title. Whenever the list is set or the adapter is notified of a change, updateTotalCount counts
 * the runs of equal consecutive section titles, and fillSections records each run's title and row
 * count. Those two arrays feed a MySectionIndexer, which answers the SectionIndexer and
 * pinned-header queries. getView fills each row with prices and shows the inline header only on a
 * section's first row, while onScroll keeps the pinned header in step with the first visible row.
 */
package cn.com.fentara.android.browser.module.smart;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.ArrayList;

public class ModelPriceSectionListViewAdapter extends BaseDataAdapter<SectionListItem>
		implements AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer, AbsListView.OnScrollListener{
	
	protected final LayoutInflater inflater;


	/**
	 * Built from mSections and mCounts, and rebuilt in the constructor and in setDataList after
	 * those arrays are refilled.
	 */
	private SectionIndexer mIndexer;
	/**
	 * Parallel arrays with one slot per run of equal consecutive section titles, holding that
	 * run's title and its number of rows.
	 */
	private String[] mSections;
	private int[] mCounts;

	/**
	 * Receives the clicks forwarded by onItemClick; while it is null, clicks are dropped.
	 */
	private AdapterView.OnItemClickListener linkedListener;
	/**
	 * Last first-visible row reported by onScroll, read back through getFirstVisibleItem.
	 */
	private int firstVisibleItem;

	/**
	 * Number of runs of equal consecutive titles; fillSections uses it to size its arrays.
	 */
	private int mSectionCounts = 0;
	
	private Context context;
	private ArrayList<? extends SectionListItem> dataList = null;

	SpannableStringBuilder style = null;


	/**
	 * Recounts sections on both change and invalidation, so the arrays follow the current list.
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


	/**
	 * The observer is registered before the first count, and the arrays are computed before the
	 * indexer is built, because they are null until updateTotalCount has run.
	 */
	public ModelPriceSectionListViewAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> list, Context context) {
		super(context, ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_SMALL);
		this.dataList = list;
		this.inflater = inflater;
		this.context = context;
		context.getResources();
		registerDataSetObserver(dataSetObserver);
		updateTotalCount();
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}
	/**
	 * Null-aware equality: two nulls match, a null never matches a non-null, and otherwise
	 * String.equals decides.
	 */
	private boolean isTheSame(String str1, String str2) {
		if(str1 == null) {
			return (str2 == null) ? true : false;
		} else {
			return str1.equals(str2);
		}
	}
	// 记录每个部分的标题以及每个部分的条目数
	private void fillSections() {
		// n counts rows since the last section change. The first run comes out one too high
		// because n is not reset at row 0, hence the n - 1 when position is 1. For sections
		// A,A,B,C,C: at row 2 n is 3, so A gets 2; at row 3 n is 1, so B gets 1; at the last row C
		// gets n + 1 = 2. A last row that starts a new run gets 1. mSectionCounts must already
		// match this list, or the arrays are the wrong size.
		mSections = new String[mSectionCounts];
		mCounts = new int[mSectionCounts];
		int size = dataList != null ? dataList.size() : 0;
		String letter = null;
		int i = 0;
		String nowLetter;
		int n = 0;
		int position = 0;
		for (i = 0; i < size; i++) {
			n++;
			SectionListItem entity = dataList.get(i);
			nowLetter = entity.getSection();
			if(!isTheSame(letter, nowLetter)) {
				mSections[position] = nowLetter;
				if(position == 1) {
					mCounts[position - 1] = n - 1;
				} else if(position != 0) {
					mCounts[position - 1] = n;
				}
				if(i != 0) {
					n = 0;
				}
				position++;
				letter = nowLetter;
				if(i == size - 1) {
					mCounts[position - 1] = 1;
				}
			} else if(i == size - 1) {
				mCounts[position - 1] = n + 1;
			}
		}

	}

	// 更新部分的数量
	private synchronized void updateTotalCount() {
		// Counts runs of equal consecutive titles, so a title that reappears later starts a new
		// section. Every item must be a ModelPriceModel.Model, or the cast throws. A null list
		// gives size -1, which skips the loop and leaves zero sections.
		String letter = null;
		String nowLetter = null;
		mSectionCounts = 0;
		int size = (dataList != null) ? dataList.size() : -1;
		for (int i = 0; i < size; i++) {
			ModelPriceModel.Model entity = (ModelPriceModel.Model)dataList.get(i);
			nowLetter = entity.getSection();
			if (!isTheSame(letter, nowLetter)) {
				mSectionCounts++;
				letter = entity.getSection();
			}
		}
		// The arrays are filled right after the count because they are sized by it.
		fillSections();
	}

	@Override
	public synchronized int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public synchronized Object getItem(int position) {
		return dataList != null ? dataList.get(position) : null;
	}

	/**
	 * Identity mapping; a subclass can override it to translate a row position.
	 */
	protected Integer getLinkedPosition(int position) {
		return position;
	}

	/**
	 * Writes the title into the pinned-header layout's text view, so the given view must contain
	 * that id.
	 */
	protected void setSectionText(String section,View v) {

		TextView header=(TextView) v.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20);
		header.setText(section);
	}

	/**
	 * View holder stored as the row's tag, so recycled rows skip the findViewById lookups.
	 */
	private class Cache {
		private TextView name, header,priceRange,price,modelname;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Cache cache;
		if (convertView == null) {
			cache = new Cache();

			convertView = inflater.inflate(R.layout.model_price_1, null);
			cache.header = (TextView) convertView.findViewById(R.id.header);
			cache.name = (TextView) convertView.findViewById(R.id.name);
			cache.priceRange = (TextView) convertView.findViewById(R.id.tv_pt);
			cache.price = (TextView) convertView.findViewById(R.id.tv_price);
			cache.modelname = (TextView) convertView.findViewById(R.id.modelname);
			convertView.setTag(cache);
		} else {
			cache = (Cache) convertView.getTag();
		}
		// Background and colours are reset on every call because a recycled row may carry another
		// row's state.
		convertView.setBackgroundResource(R.drawable.app_listview_default_item_bg);
		cache.header.setBackgroundResource(R.color.color_f5f6f8);
		cache.name.setTextColor(context.getResources().getColor(com.aliyun.demo.R.color.color_333333));
		cache.priceRange.setTextColor(context.getResources().getColor(R.color.color_ff5a50));
		int listSize = dataList.size();
		if(dataList != null && listSize > 0 && position < listSize){
			ModelPriceModel.Model item = (ModelPriceModel.Model) getItem(position);
			cache.header.setText(item.getSection());
			cache.modelname.setText(item.getModelName());
			cache.name.setText(item.getSection());
			// A blank, "0.0" or "0" dealer price shows 暂无报价 (no quote). Any other value gets the
			// 万起 suffix, so "12.5" shows 12.5万起.
			if(TextUtils.isEmpty(item.getDealerPrice())||"0.0".equals(item.getDealerPrice())||"0".equals(item.getDealerPrice())){
				cache.priceRange.setText("暂无报价");
			}else{
				cache.priceRange.setText(item.getDealerPrice()+"万起");
			}
			// The reference price also treats a literal 暂无报价 as missing. It is shown after the
			// item's description and a full-width colon, so description X with "20" gives X：20万.
			if(TextUtils.isEmpty(item.getReferprice())||"0.0".equals(item.getReferprice())||"0".equals(item.getReferprice()) ||"暂无报价".equals(item.getReferprice())){
				cache.price.setText(item.getDes() + "："+ "暂无报价");
			}else{
				cache.price.setText(item.getDes() + "："+ item.getReferprice() + "万");
			}

			// Runs last, so the header visibility matches this row even when the view was
			// recycled.
			setSectionVisible(position, item, convertView);
		}
		return convertView;
	}

	/**
	 * Shows the inline header on row 0 and on any row whose section differs from the row above.
	 * Otherwise it hides the header, since a recycled view may still have it visible.
	 */
	private void setSectionVisible(int position, ModelPriceModel.Model entity, View view) {

		if(position > 0) {
			ModelPriceModel.Model d = (ModelPriceModel.Model) getItem(position - 1);
			if(!entity.getSection().equals(d.getSection())) {
				view.findViewById(R.id.header).setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.header).setVisibility(View.GONE);
			}
		}

		if(position == 0) {
			view.findViewById(R.id.header).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (linkedListener != null) {
			linkedListener.onItemClick(parent, view, position, id);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		linkedListener = l;
	}

	/**
	 * Returns 0 when there is no indexer or the position is negative, and 2 when the row is the
	 * last of its section, that is, one above the next section's first row. Otherwise it returns
	 * 1. With counts A2,B1, row 1 is in section 0 and section 1 starts at 2, so the state is 2. An
	 * indexer answer of -1 for the next section yields 1.
	 */
	@Override
	public int getPinnedHeaderState(int position) {
		if (mIndexer == null) {
			return 0;
		}

		if (position < 0) {
			return 0;
		}

		// 获取给定的位置的分类
		int section = getSectionForPosition(position);

		// 获取下一个类别的第一个位置
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1
				&& position == nextSectionPosition - 1) {
			return 2;
		} else {
			return 1;
		}
	}

	/**
	 * Titles the pinned header with the section of the row at position; with a null or empty list
	 * the header keeps its previous text.
	 */
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		if(dataList != null && dataList.size() > 0) {
			SectionListItem cab = dataList.get(position);
			String title =  cab.getSection();
			TextView header_name = (TextView) header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20);
			header_name.setText(title);
		}
	}

	/**
	 * Without an indexer, a single empty title is returned.
	 */
	@Override
	public Object[] getSections() {
		if (mIndexer == null) {
			return new String[] { "" };
		} else {
			return mIndexer.getSections();
		}
	}

	/**
	 * Returns -1 while no indexer exists.
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {
		if (mIndexer == null) {
			return -1;
		}

		return mIndexer.getPositionForSection(sectionIndex);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (mIndexer == null) {
			return -1;
		}

		return mIndexer.getSectionForPosition(position);
	}

	/**
	 * Passes the scroll state on to CarService's image fetcher.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		CarService.setImageFetcherOnScrollStateChanged(scrollState);
	}

	/**
	 * Records the first visible row; a PinnedHeaderListView also repositions its header for that
	 * row.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	public int getFirstVisibleItem(){
		return firstVisibleItem;
	}

	/**
	 * Linear search of the section titles. A title that is not found falls back to section 0, so
	 * the result is the first row of the first section rather than an error value.
	 */
	public int getPositionbySection(String section){
		int pos = 0;
		for(int i = 0, length = mSections.length; i < length; i++){
			if(section.equals(mSections[i])){
				pos = i;
				break;
			}
		}
		return getPositionForSection(pos);
	}
	/**
	 * Replaces the list, recounts, and rebuilds the indexer from the new arrays; returns this so
	 * calls can chain.
	 */
	public ModelPriceSectionListViewAdapter setDataList(ArrayList<ModelPriceModel.Model> list) {
		this.dataList = list;
		updateTotalCount();
		mIndexer = new MySectionIndexer(mSections, mCounts);
		return this;
	}
}
