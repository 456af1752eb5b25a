/*
 * Adapts a list of car brand rows, grouped by a section letter, to a list with a pinned section
 * header and a fast-scroll index. The constructor walks the list once to count the sections
 * (updateTotalCount), then fills the parallel arrays of section names and per-section row counts
 * (fillSections), and builds the section indexer from those arrays. getView binds each brand's
 * logo, name, hot list and flag, and shows the inline header only on the first row of a section.
 * The pinned header, the section lookups and the letter jump all go through that indexer. Every
 * item must be a CarBrandB, since rows are cast to it.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.browser.model.CarBrand.CarBrandB;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.ArrayList;

/**
 * The adapter is also its own item click listener, scroll listener, pinned header adapter and
 * section indexer, so one instance is set on the list for all of these roles.
 */
public class CarBrandSectionListAdapter<T> extends BaseDataAdapter<SectionListItem> implements
		AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter,
		SectionIndexer, AbsListView.OnScrollListener {

	/**
	 * 屏幕滚动监听器
	 */
	private CarBrandSectionAdapterOnScrollListener onSrcollListener;

	/**
	 * 选中的item position
	 */
	private int selectItemPos = -1;

	private Context context;
	private Resources res;
    private Drawable drawableNight;
    /**
     * drawable is overwritten and set to null by setSelectItemBackgroundColor, so it does not keep
     * the resource loaded in the constructor.
     */
    private Drawable drawable1, drawable;
	/**
	 * Default thumbnail that getView shows for a brand with no logo URL; it stays null when the
	 * adapter is built without a context.
	 */
	private Bitmap bitmap;

	/**
	 * The section arrays and the indexer are built here from di, so the list must already be
	 * complete and in section order when it is passed in.
	 */
	public CarBrandSectionListAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> di, Context context) {
		super(context, ImageLoaderUtils.ImgDefault.IMAGE_SQUARE_SMALL);
		this.dataList = di;
		this.inflater = inflater;
        this.context = context;

		// Without a context, res and all three drawables stay null.
		if(context != null) {
            res = context.getResources();
            drawableNight = res.getDrawable(R.drawable.home_listview_item_bg_night);
            drawable1 = res.getDrawable(R.drawable.app_listview_default_item_bg);
            drawable = res.getDrawable(R.drawable.car_brand_list_select);
        }
		if (context != null)
			bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_thumb_default_80_60);
		updateTotalCount();
		// The indexer receives the arrays that fillSections has just filled, so updateTotalCount
		// must run first.
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}

    /**
     * Number of list rows placed before the data rows; getPinnedHeaderState subtracts it so that a
     * list position becomes a data index.
     */
    public void setHeaderCout(int headercount){
        this.headerCount = headercount;
    }

    protected final LayoutInflater inflater;
    private ArrayList<? extends SectionListItem> dataList;
    /**
     * Row highlighting for selectItemPos is applied only while this is true.
     */
    private boolean isOpened;
    private int headerCount;

    public int[] getmCounts() {
        return mCounts;
    }

    /**
     * mCounts[i] is the number of rows in section mSections[i]; both arrays have the same length.
     */
    private int[] mCounts;

	public String[] getmSections() {
		return mSections;
	}

	private String[] mSections;
	/**
	 * Section count that sizes both arrays in fillSections; updateTotalCount adds to it and does
	 * not reset it first.
	 */
	private int mSectionCounts = 0;

	/**
	 * The row at this position is highlighted only while setLayerIsOpened(true) is in effect; the
	 * initial -1 matches no row.
	 */
	public CarBrandSectionListAdapter setSelectItemPosition(final int position) {
		selectItemPos = position;
		return this;
	}

	public CarBrandSectionListAdapter setOnScrollListener(CarBrandSectionAdapterOnScrollListener onSrcollListener) {
		this.onSrcollListener = onSrcollListener;
		return this;
	}

	/**
	 * Recounts the sections when the data is reported as changed or invalidated.
	 */
	final private DataSetObserver dataSetObserver = new DataSetObserver() {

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
	 * Null-safe equality: two nulls count as the same section, and a null never matches a non-null
	 * one.
	 */
	private boolean isTheSame(String one, String two) {
		if (one == null) {
			return two == null ? true : false;
		} else
			return one.equals(two);
	}

	/**
	 * Each change of section closes the count of the previous section, and the last item closes
	 * the final one. For example, sections A, A, B give startPos 3 when B is reached, so
	 * mCounts[0] = 2, and at the last item mCounts[1] = 0 + 1 = 1.
	 */
	private void fillSections() {
		mSections = new String[mSectionCounts];
		mCounts = new int[mSectionCounts];
		String previous = null;
		if (dataList != null) {
			int size = dataList.size();
			int startPos = 0;
			for (int i = 0, sectional = 0; i < size; i++) {
				startPos++;
				SectionListItem g = dataList.get(i);
				if (!isTheSame(previous, g.getSection())) {
					mSections[sectional] = g.getSection();
					// startPos is reset at every boundary except the first item, so the first
					// tally includes one extra row and needs the minus one. The last section is
					// closed at the final item, with plus one unless it is also the first.
					if (sectional == 1) {
						mCounts[0] = startPos - 1;
					} else if (sectional != 0) {
						mCounts[sectional - 1] = startPos;
					}
					if (i != 0) {
						startPos = 0;
					}
					sectional++;
					previous = g.getSection();
				}
				if (i == size - 1) {
					// With a single section A, A there is no boundary after the first item, so the
					// plain startPos of 2 is the count.
					mCounts[sectional - 1] = sectional == 1 ? startPos : startPos + 1;
				}
			}
		}
	}

	private SectionIndexer mIndexer;

	/**
	 * Counts a section each time an item's section differs from the previous item's section, so
	 * equal sections must be next to each other in the list. Each item is cast to CarBrandB, and
	 * any other type throws.
	 */
	private synchronized void updateTotalCount() {
		String previous = null;
		if (dataList != null && dataList.size() > 0) {
			int size = dataList.size();
			for (int i = 0; i < size; i++) {
				CarBrandB g = (CarBrandB) dataList.get(i);
				if (!isTheSame(previous, g.getSection())) {
					mSectionCounts++;
					previous = g.getSection();
				}
			}
		}
		fillSections();
	}

	/**
	 * A null list shows as an empty list, and getItem then returns null.
	 */
	@Override
	public synchronized int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public synchronized Object getItem(int position) {
		return dataList != null ? dataList.get(position) : null;
	}

	protected Integer getLinkedPosition(int position) {
		return position;
	}

	protected void setSectionText(String text, View convertView) {
		((TextView) convertView.findViewById(R.id.car_brand_listview_header)).setText(text);
	}

	private class Cache {
		private TextView header;
		private RelativeLayout itemLayout;
		private RecyclingImageView image;
		private TextView name;
		private TextView hostList;
        private LinearLayout headerContainer;
	}

	/**
	 * A recycled row reuses the Cache stored in its tag; a new row is inflated and its child views
	 * are looked up only once.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Cache c = null;
		View view = convertView;
		if (view == null) {
			c = new Cache();
			view = inflater.inflate(R.layout.car_brand_listview_item, null);
			c.header = (TextView) view.findViewById(R.id.car_brand_listview_header);
			c.itemLayout = (RelativeLayout) view.findViewById(R.id.car_brand_listview_item_layout);
			c.image = (RecyclingImageView) view.findViewById(R.id.car_brand_listview_image);
			c.name = (TextView) view.findViewById(R.id.car_brand_listview_name);
			c.hostList = (TextView) view.findViewById(R.id.car_brand_listview_hot_list);
            c.headerContainer = (LinearLayout) view.findViewById(R.id.car_brand_listview_header_container);

			view.setTag(c);
		} else {
			c = (Cache) view.getTag();
		}
		if (dataList != null) {

			CarBrandB g = (CarBrandB) getItem(position);
			c.header.setText(g.getSection());
			// The logo falls back in order: the loaded URL when it is non-empty, then the default
			// bitmap, then a background resource when no bitmap was decoded.
			String logo = g.getLogo_90X90();
			if (logo != null && !"".equals(logo)){
				displayImage(logo, c.image);
			} else if(bitmap != null){
				c.image.setImageBitmap(bitmap);
			} else{
				c.image.setBackgroundResource(R.drawable.car_brand_img_bg);
			}

			// A null name leaves the text that a recycled row already shows.
			if (g.getName() != null) {
				c.name.setText(g.getName());
			}

			// The hot list line is hidden when the text is null or empty.
			if (g.getHotSerial() == null || "".equals(g.getHotSerial())) {
				c.hostList.setVisibility(View.GONE);
			} else {
				c.hostList.setVisibility(View.VISIBLE);
				c.hostList.setText(g.getHotSerial());
			}

            // The flag view is shown only when getJqdjAd() returns exactly 1.
            view.findViewById(R.id.flag).setVisibility(g.getJqdjAd() == 1 ? View.VISIBLE : View.GONE);

            setSectionVisible(position , g, c.headerContainer);
		}
        // The selection background runs even when the list is null.
        setSelectItemBackgroundColor(position, c.itemLayout);
		return view;
	}

	//item的高度
	private int itemLayoutH;

	/**
	 * The first non-zero row height seen is cached in itemLayoutH. The row's old background
	 * callback is detached before a new background is set.
	 */
	private void setSelectItemBackgroundColor(int position, View viewLayout) {
		//获取item布局的高度
		if (itemLayoutH == 0){
			itemLayoutH = viewLayout.getHeight();
		}

		//设置item点击后的背景
		if(isOpened){
			if(position == selectItemPos){
				drawable = viewLayout.getBackground();
				if (drawable != null) {                // free up environment
					drawable.setCallback(null);
					drawable = null;
				}
				viewLayout.setBackgroundResource(R.color.color_f5f6f8);
			} else {
				setDayOrNightBg(viewLayout);
			}
		} else {
			drawable = viewLayout.getBackground();
			if (drawable != null) {                // free up environment
				drawable.setCallback(null);
				drawable = null;
			}

			setDayOrNightBg(viewLayout);
		}
	}

    private void setDayOrNightBg(View viewLayout) {
        viewLayout.setBackgroundResource(R.drawable.brand_listview_item_bg);
    }

    /**
     * Set the Headerview visible or gone in this Item.
     * @param curPosition current Item position.
     * @param brandB CarBrandB
     * @param headerView header view
     */
    private void setSectionVisible(int curPosition,CarBrandB brandB,View headerView){
        if(curPosition > 0){
            CarBrandB previousBrand = (CarBrandB) getItem(curPosition-1);
            // The header shows only where the section changes from the row above. For A, A, B it
            // shows at positions 0 and 2. getSection must not be null here, since equals is called
            // on it.
            if(!brandB.getSection().equals(previousBrand.getSection())){
                headerView.setVisibility(View.VISIBLE);
            }else{
                headerView.setVisibility(View.GONE);
            }
        }else if(curPosition == 0){
            headerView.setVisibility(View.VISIBLE);
        }else{
            headerView.setVisibility(View.GONE);
        }
    }

	/**
	 * Clicks are only forwarded to the listener given to setOnItemClickListener; with none set,
	 * nothing happens.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (linkedListener != null) {
			linkedListener.onItemClick(parent, view, position, id);
		}
	}

    private AdapterView.OnItemClickListener linkedListener;

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		linkedListener = listener;
	}

	// 0: header gone, 1: header visible, 2: header pushed up
	public int getPinnedHeaderState(int position) {
        // For example, with one list header row, list position 3 becomes data index 2, and any
        // position inside the header rows gives state 0.
        position -= headerCount;
		if (mIndexer == null) {
			return 0;
		}
		if (position < 0) {
			return 0;
		}
		// The header should get pushed up if the top item shown
		// is the last item in a section for a particular letter.
		int section = getSectionForPosition(position);
		int nextSecPosition = getPositionForSection(section + 1);
		// If the indexer places section 1 at position 2, then position 1 is the last row of
		// section 0 and gets state 2, so the header is pushed up by the next one.
		if (nextSecPosition != -1 && position == nextSecPosition - 1) {
			return 2;
		}

		return 1;
	}

	/**
	 * The title comes from the row one before position. It is written into the header's own text
	 * view, and nothing happens when the list is null or empty.
	 */
	public void configurePinnedHeader(View header, int position, int alpha) {
		if (dataList != null && dataList.size() > 0) {
			String title;
			SectionListItem currentItem;
				// 此处快速滑动条上的列表比实际位置多加了一个，取前一个
				currentItem = dataList.get(position -1);
			title = currentItem.getSection();
			((TextView) header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding15)).setText(title);
		}
	}

	@Override
	public Object[] getSections() {
		if (mIndexer == null) {
			return new String[] { "" };
		} else {
			return mIndexer.getSections();
		}
	}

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
	 * With a listener set, every change of scroll state notifies it and rebinds the visible rows.
	 * The state is then passed on to CarService for image loading.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		/*
		 * 	SCROLL_STATE_TOUCH_SCROLL = 1;
		 * 	SCROLL_STATE_FLING = 2;
		 *  SCROLL_STATE_IDLE = 0;
		 */
        if (onSrcollListener != null) {
            onSrcollListener.onScroll();
            notifyDataSetChanged();
        }
		//滚动监听图片异步加载
		CarService.setImageFetcherOnScrollStateChanged(scrollState);

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only a PinnedHeaderListView has its header repositioned as the list scrolls.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}

	}

	/**
	 * Matches the letter against the first character of each non-empty section name,
	 * case-sensitively. For sections {"A", "B"}, "B" returns the start of section 1, and an
	 * unknown letter returns the start of section 0. string must not be null.
	 */
	public int getPositionbySection(String string) {
		String sections;
		for (int i = 0; i < mSections.length; i++) {
			sections = mSections[i];
			if (sections != null && !"".equals(sections)) {
				if (string.equals("" + sections.charAt(0))) {
					return getPositionForSection(i);
				}
			}
		}
		return getPositionForSection(0);
	}

	/**
	 * Only swaps the list. The section names, counts and indexer keep the values computed in the
	 * constructor.
	 */
	public CarBrandSectionListAdapter setDataList(ArrayList<CarBrand.CarBrandB> list) {
		dataList = list;
		return this;
	}

	public CarBrandSectionListAdapter setLayerIsOpened(boolean b) {
		isOpened = b;
		return this;
	}

    /**
     * Callback made from onScrollStateChanged on each change of scroll state.
     */
    public interface CarBrandSectionAdapterOnScrollListener{
        public void onScroll();
    }
}
