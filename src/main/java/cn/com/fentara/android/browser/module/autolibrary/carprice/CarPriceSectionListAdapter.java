/*
 * Shows car price entries grouped by section name in a pinned-header list, with the section label
 * shown only on a group's first row. The adapter registers its own observer, so each
 * notifyDataSetChanged or notifyDataSetInvalidated recounts adjacent runs of equal section names
 * in updateTotalCount. It then fills the name and size arrays in fillSections and rebuilds the
 * indexer from them. The pinned-header and scroll callbacks read that indexer to decide which
 * section title to pin and when the next group pushes it up. Rows are cast to CarPrice.CarPriceB,
 * so the list must hold that type.
 */
package cn.com.fentara.android.browser.module.autolibrary.carprice;

import android.content.Context;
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
import cn.com.fentara.android.browser.model.CarPrice;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import java.util.ArrayList;

/**
 * 类简介 ：listviewAdapter implement SectionIndexer, OnItemClickListener, PinnedHeaderAdapter
 */
public class CarPriceSectionListAdapter extends BaseAdapter implements SectionIndexer, AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
	
	/**
	 * Number of runs of equal section names, set by updateTotalCount and used to size both arrays
	 * in fillSections.
	 */
	private int mSectionCounts = 0;
	
	private String[] mSections;
	
	/**
	 * Row count of each section, parallel to mSections.
	 */
	private int[] mCounts;
	
	private SectionIndexer mIndexer;

	/**
	 * Last first-visible index reported by onScroll, exposed through getFirstVisibleItem.
	 */
	private int firstVisibleItem;

	private AdapterView.OnItemClickListener linkedListener;

	/**
	 * Placeholder thumbnail decoded once in the constructor at the list image size; null when no
	 * context was given.
	 */
	private Bitmap bitmap;

	/** 车型库加载图片 */
	private ImageFetcher imageFetcher;

	/**
	 * listView中实际显示的数据
	 */
	private ArrayList<? extends SectionListItem> data = null;
	
	/**
	 * 观察者，数据变化时重新统计分组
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
	
	protected final LayoutInflater inflater;
	
	/**
	 * 构造方法
	 */
	public CarPriceSectionListAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> list, Context context) {
		this.data = list;
		this.inflater = inflater;
		if(context != null) {
			bitmap = BitmapDecoder.decodeBitmapFromResource(context.getResources(), R.drawable.app_thumb_default_80_60, 
					(int)context.getResources().getDimension(R.dimen.small_img_list_bg_w),
					(int)context.getResources().getDimension(R.dimen.small_img_list_bg_h));
		}
		// The adapter observes itself, so its own change notifications trigger the section
		// recount.
		registerDataSetObserver(dataSetObserver);
		updateTotalCount();
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}
	
	private void fillSections() {
		mSections = new String[mSectionCounts];
		mCounts = new int[mSectionCounts];
		String anotherSection;
		CarPrice.CarPriceB tmpItem;
		int count = 0;
		int section = 0;
		// Stays -1 when data is null, so the loop body never runs and both arrays keep the length
		// set from mSectionCounts.
		int pos = -1;
		if(data != null) {
			pos = data.size();
		}
		String currentSection = null;
		for(int i = 0; i < pos; i++) {
			count++;
			tmpItem = (CarPrice.CarPriceB) data.get(i);
			anotherSection = tmpItem.getSection();
			if(!isTheSame(currentSection, anotherSection)) {
				currentSection = anotherSection;
				mSections[section] = currentSection;
				// Every section was reset to 0 on its own first row, so count is the size of the
				// section just closed. Rows
				// A,B,B,C,C give counts {1,2,2}.
				if(section == 1) {
					mCounts[0] = count;
				} else {
					if(section != 0) {
						mCounts[section - 1] = count;
					}
				}
				section++;
				count = 0;
			}
			// The last run is closed here, on the last row; its first row was not counted after
			// the reset, hence the +1. Rows A,B give counts {1,1}.
			if(i == pos - 1) {
				mCounts[section - 1] = count + 1;
			}
		}
	}
	
	private boolean isTheSame(String a, String b) {
		// Null-aware equality, so a null section name matches only another null.
		return a == null ? b == null : a.equals(b);
	}
	
	/**
	 * 根据当前列表头的章节的不同，设置section可用与否
	 */
	private void setSectionVisible(int position, CarPrice.CarPriceB item, View convertView) {
		// A header shows when this row's section differs from the previous row's, and always on
		// row 0; later rows of a group hide it, and both states are set because row views are
		// recycled.
		if(position > 0) {
            CarPrice.CarPriceB anotherItem = (CarPrice.CarPriceB) getItem(position - 1);
            if (!item.getSection().equals(anotherItem.getSection())) {
             	//设置section可用
                convertView.findViewById(R.id.car_price_fragment_right_listview_header).setVisibility(View.VISIBLE);
            } else {
            	//设置section不可用
                convertView.findViewById(R.id.car_price_fragment_right_listview_header).setVisibility(View.GONE);
            }
        } else if (position == 0) {
            convertView.findViewById(R.id.car_price_fragment_right_listview_header).setVisibility(View.VISIBLE);
        }
	}
	
	protected void setSectionText(String str, View convertView) {
        ((TextView) convertView.findViewById(R.id.car_price_fragment_right_listview_header)).setText(str);
    }

	/**
	 * Only swaps the list; the section arrays and indexer catch up only after notifyDataSetChanged
	 * fires the observer.
	 */
	public CarPriceSectionListAdapter setDataList(ArrayList<CarPrice.CarPriceB> data) {
		this.data = data;
		return this;
	}

	public CarPriceSectionListAdapter setImageFetcher(ImageFetcher imageFetcher) {
		this.imageFetcher = imageFetcher;
		return this;
	}

	/**
	 * Works in two passes: the first counts section changes so fillSections can size its arrays,
	 * then a fresh indexer is built from the filled arrays.
	 */
	private synchronized void updateTotalCount() {
		String currentSection = null;
		String anotherSection;
		CarPrice.CarPriceB item;
		int pos = -1;
		// Reset before counting so repeated notifications do not accumulate.
		mSectionCounts = 0;
		if(data != null)
			pos = data.size();
		for(int i = 0; i < pos; i++) {
			item = (CarPrice.CarPriceB) data.get(i);
			anotherSection = item.getSection();
			if(!isTheSame(currentSection, anotherSection)) {
				currentSection = anotherSection;
				mSectionCounts++;
			}
		}
		fillSections();
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		this.linkedListener = l;
	}

	/**
	 * 根据position填充列表头外的内容
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Cache mHolder;
		if(convertView == null) {
			mHolder = new Cache();
			convertView = inflater.inflate(R.layout.car_price_fragment_right_listview_item, null);
			mHolder.section = (TextView) convertView.findViewById(R.id.car_price_fragment_right_listview_header);
			mHolder.image = (RecyclingImageView) convertView.findViewById(R.id.car_price_fragment_right_listview_image);
			mHolder.name = (TextView) convertView.findViewById(R.id.car_price_fragment_right_listview_name);
			mHolder.kind = (TextView) convertView.findViewById(R.id.car_price_fragment_right_listview_kind);
			mHolder.priceRange = (TextView) convertView.findViewById(R.id.car_price_fragment_right_listview_pricerange);
			mHolder.priceUnit = (TextView) convertView.findViewById(R.id.car_price_fragment_right_listview_price_unit);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Cache) convertView.getTag();
		}
		
		if(data != null) {
			CarPrice.CarPriceB item = (CarPrice.CarPriceB) getItem(position);
			mHolder.section.setText(item.getSection());
			String photo = item.getPhoto();
	        // Rows with a photo URL load through the image fetcher, which must be set with
	        // setImageFetcher before binding. Otherwise the decoded placeholder is shown, or the
	        // drawable resource when no placeholder was decoded.
	        if (photo != null && !"".equals(photo)) {
	            imageFetcher.loadImage(photo, mHolder.image);
	        } else {
	        	if(bitmap != null) {
	        		mHolder.image.setImageBitmap(bitmap);
	        	} else {
	        		mHolder.image.setBackgroundResource(R.drawable.app_thumb_default_80_60);
	        	}
	        }
	        // The unit label is hidden when the price text equals the fixed no-price literal and
	        // shown otherwise, since a recycled row may carry either state.
	        if(item.getPriceRange().equals("暂无报价")) {
	        	mHolder.priceUnit.setVisibility(View.GONE);
	        } else {
	        	mHolder.priceUnit.setVisibility(View.VISIBLE);
	        }
	        mHolder.name.setText(item.getName());
	        mHolder.kind.setText(item.getKind());
	        mHolder.priceRange.setText(item.getPriceRange());
			setSectionVisible(position, item, convertView);
		}

		return convertView;
	}
	
	@Override
	public synchronized Object getItem(int position) {
		return data != null ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		return mIndexer == null ? -1 : mIndexer.getPositionForSection(section);
	}

	/**
	 * Matches str against the first character of each section name and returns the start position
	 * of the first match; with no match it falls back to the first section's start.
	 */
	public int getPositionbySection(String str) {
		String currentCity;
		for(int i = 0, length = mSections.length; i < length; i++) {
			currentCity = mSections[i];
			currentCity = "" + currentCity.charAt(0);
			if(str.equals(currentCity))
				return getPositionForSection(i);
		}
		return getPositionForSection(0);
	}
	
	public int getSectionForPosition(int position) {
		return (mIndexer == null) ? -1 : mIndexer.getSectionForPosition(position);
	}

	@Override
	public Object[] getSections() {
		return (mIndexer == null) ? new String[] { "" } : mIndexer.getSections();
	}
	
	@Override
	public synchronized int getCount() {
		return data != null ? data.size() : 0;
	}
	
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		if(data != null && data.size() > 0) {
			// The header text is the section name of the row at position.
			String title = data.get(position).getSection();
			((TextView) header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20)).setText(title);
		}
	}

	/**
	 * 返回值：0 不显示，1 显示，2 被下一分组顶起
	 */
	@Override
	public int getPinnedHeaderState(int position) {
		if(mIndexer != null) {
			if(position < 0) {
				return 0;
			}
			//根据position获取该位置所属的section
			int section = getSectionForPosition(position);
			 //根据section获取下一个section的列表的起始位置
			int nextSectionPosition = getPositionForSection(section + 1);
			 //当前分组中最后一项时，pinnedheader被顶起
			 if(nextSectionPosition != -1 && position == nextSectionPosition - 1) {
				 return 2;
			 } else {
				 return 1;
			 }
		} else {
			return 0;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Item clicks are forwarded to the listener set through setOnItemClickListener, if any.
		if(linkedListener != null) {
			linkedListener.onItemClick(parent, view, position, id);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		// Lets a pinned-header list reposition its header for the new first visible row.
		if(view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView)view).configureHeaderView(firstVisibleItem);
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Passes the scroll state and this adapter's image fetcher to CarService.
		CarService.setImageFetcherOnScrollStateChanged(scrollState, imageFetcher);
	}
	
	public int getFirstVisibleItem() {
		return firstVisibleItem;
	}
	
	/**
     * 当pinnedview不存在时，将position转向linkedview
     * @param position
     * @return
     */
    protected Integer getLinkedPosition(int position) {
		// Returns the position unchanged.
		return position;
	}
	
    public interface CarPriceSectionListAdapterInterface{
		/**
		 * 动态设置getView的View(比如动态添加广告等)
		 * @param position
		 * @param convertView
		 * @return 返回设置好的View
		 */
		public View setGetView(int position, View convertView, ViewGroup parent);
	}
	
	/**
	 * Holder stored in each row view's tag so rebinding skips view lookups.
	 */
	private class Cache {
		private TextView section;
		private RecyclingImageView image;
		private TextView name;
		private TextView kind;
		private TextView priceRange;
		private TextView priceUnit;
	}
}
