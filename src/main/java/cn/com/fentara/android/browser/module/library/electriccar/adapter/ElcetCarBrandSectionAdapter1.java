/*
 * Feeds a pinned-header ListView of electric car brands that are grouped by section letter, with a
 * letter index, an optional highlighted row and an image for each brand. updateTotalCount runs on
 * construction and whenever dataSetObserver fires. It counts the sections, and fillSections then
 * builds parallel arrays of section labels and per-section item counts. The constructor builds the
 * MySectionIndexer from those arrays, and the SectionIndexer and pinned-header methods read
 * through it. getView binds each row and shows the section header only on a section's first item.
 * Scroll callbacks reposition the pinned header, pass the scroll state to CarService and notify an
 * optional listener.
 */
package cn.com.fentara.android.browser.module.library.electriccar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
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
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.electriccar.beans.ElectCarBean;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import java.util.ArrayList;

public class ElcetCarBrandSectionAdapter1<T> extends BaseDataAdapter<SectionListItem> implements
		AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer,
		AbsListView.OnScrollListener {

	/**
	 * At runtime the items must be ElectCarBean.Sections.ElectBrand, because updateTotalCount,
	 * getView and setSectionVisible cast to that type.
	 */
	private ArrayList<? extends SectionListItem> dataList ;

	protected final LayoutInflater inflater;

	private AdapterView.OnItemClickListener linkedListener;
	private Resources res ;
	private Drawable drawableNight;
	private Drawable drawable1;
	private Drawable drawable;
	private int selectItemPos = -1;
	private Bitmap bitmap;
	private int itemLayoutH;
    private Context context;
	private boolean isOpened;
	public interface CarBrandSectionAdapterOnScrollListener{
		public void onScroll();
	}
	private CarBrandSectionAdapterOnScrollListener onSrcollListener;
	
	/**
	 * Parallel arrays: mSections[i] is the label of the i-th section and mCounts[i] is its number
	 * of items.
	 */
	private String[] mSections;
	private int[] mCounts;
	private SectionIndexer mIndexer;
	/**
	 * Number of list header rows placed before the data; getPinnedHeaderState subtracts it from
	 * the position.
	 */
	private int headerCount;
	/**
	 * Section total found by updateTotalCount and used as the length of both arrays.
	 */
	private int mSectionCounts=0;
	
	
	public int[] getmCounts() {
		return mCounts;
	}

	public String[] getmSections() {
		return mSections;
	}

	public void setHeaderCout(int headerCount) {
		this.headerCount = headerCount;
	}
	
	/**
	 * Any position other than -1 turns on highlighting for that row; -1 turns highlighting off.
	 */
	public ElcetCarBrandSectionAdapter1 setSelectItemPosition(int position){
		selectItemPos=position;
		isOpened = position != -1;
		return this;
	}
	public ElcetCarBrandSectionAdapter1 setOnScrollListener(CarBrandSectionAdapterOnScrollListener onSrcollListener){
		this.onSrcollListener=onSrcollListener;
		return this;
	}
	
	/**
	 * Replaces the list only; the section arrays are rebuilt only by updateTotalCount.
	 */
	public ElcetCarBrandSectionAdapter1 setDataList(ArrayList<CarBrand.CarBrandB> dataList ){
		this.dataList=dataList;
		return this;
		
	}
	private boolean isTheSame(String str1, String str2) {
		// Null-safe equality in which a null section equals only another null.
		return str1 == null ? str2 == null : str1.equals(str2);
	}
 
	/**
	 * Walks the list once, storing each new section label and, when the next section starts or the
	 * last item is reached, the size of the section just finished: sections A,A,B,B,C yield labels
	 * [A,B,C] and counts [2,2,1].
	 */
	private void fillSections() {
		mSections = new String[mSectionCounts];
		mCounts =new int[mSectionCounts];
		//计算塞入的位置
		int section_position=0;//第几组
		int count=0;//第几组的总个数
		String lastSection = null;//组中的索引
		if(dataList!=null){
			int totalCount = dataList.size();
			for(int i=0;i<totalCount;i++){
				count++;
				String nowSection = dataList.get(i).getSection();
				if(!isTheSame(lastSection, nowSection)){//在第几组添加section index
					lastSection = nowSection;
					mSections[section_position] = lastSection;
					// The first section's count still includes the item that opened the next
					// section, because count is not reset at item 0, hence the minus one.
					if(section_position==1) {
						mCounts[0] = count-1;
					}else if(section_position!=0){
						mCounts[section_position-1]=count;//赋第几组的个数
					}
					if(i!=0){
						count = 0;//方式第一组中第一个个数从1开始
					}
					section_position++;
					// A section that opens on the last item holds exactly one item.
					if(i==totalCount-1){
						mCounts[section_position-1]=1;
					}
				}else if(i==totalCount-1){
					mCounts[section_position-1]=count+1;
				}
				
			}
		}
	}

	/**
	 * Counts section changes across the list, then rebuilds the label and count arrays; it is
	 * synchronized like getCount and getItem.
	 */
	private synchronized void  updateTotalCount() {
		String lastSection = null;
		if(dataList!=null){
			int totalCount = dataList.size();
			for(int i=0;i<totalCount;i++){
				ElectCarBean.Sections.ElectBrand sectionListItem = (ElectCarBean.Sections.ElectBrand) dataList.get(i);
				if(!isTheSame(lastSection, sectionListItem.getBrandLetter())){
					mSectionCounts++;
					lastSection = sectionListItem.getSection();
				}
			}
		}
		fillSections();
	}

	/**
	 * Recounts the sections whenever the data set is reported changed or invalidated.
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
	
	public ElcetCarBrandSectionAdapter1(LayoutInflater inflater,
			ArrayList<? extends SectionListItem> dataList, Context context) {
		super(context, ImageLoaderUtils.ImgDefault.IMAGE_SQUARE_SMALL);
		this.dataList = dataList;
		this.inflater = inflater;
        this.context = context;
		if(context!=null){
			res = context.getResources();// get res
			drawableNight = res.getDrawable(R.drawable.home_listview_item_bg_night);
			drawable1 = res.getDrawable(R.drawable.app_listview_default_item_bg);
			drawable = res.getDrawable(R.drawable.car_brand_list_select);
		}
		if(context!=null){
            int resId = R.drawable.app_thumb_default_80_60;
            bitmap = BitmapDecoder.decodeBitmapFromResource(context.getResources(), resId,
                    (int)context.getResources().getDimension(R.dimen.small_img_list_bg_w),
                    (int)context.getResources().getDimension(R.dimen.small_img_list_bg_h));
		}
		
		// Sections must be computed before the indexer is built from them. mIndexer is created
		// only here, so later recounts assign new arrays to the fields without rebuilding it.
		updateTotalCount();
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}
    
	@Override
	public synchronized int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public synchronized Object getItem(int position) {
		return dataList != null ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Override it to link position in wrapper's listview to your listview.
	 */
	protected Integer getLinkedPosition(int position) {
		return position;
	}

	
	protected void setSectionText(String previousIndex, final View convertView) {
		((TextView) convertView.findViewById(R.id.car_brand_listview_header)).setText(previousIndex);
	}


	
    private class ElectHolder {//定义嵌套类ViewHolder
        private TextView header;
        private LinearLayout header_container;
		private RecyclingImageView image;
        private TextView brandName;
        private TextView price;
        private RelativeLayout itemLayout;
        private TextView endurance;
		private TextView params;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ElectHolder holder;
		if (convertView == null) {
			holder = new ElectHolder();
			convertView = inflater.inflate(R.layout.find_elect_brand_item, null);
			holder.header = (TextView) convertView.findViewById(R.id.electcar_brand_listview_header);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.electcar_brand_listview_item_layout);
			holder.image = (RecyclingImageView) convertView.findViewById(R.id.electcar_brand_item_image);
			holder.brandName = (TextView) convertView.findViewById(R.id.electcar_item_brand_tv);
			holder.price = (TextView) convertView.findViewById(R.id.electcar_item_price_tv);
			holder.header_container = (LinearLayout) convertView.findViewById(R.id.electcar_brand_listview_header_container);

			convertView.setTag(holder);
		} else {
			holder = (ElectHolder) convertView.getTag();
		}
		if(this.dataList!=null){
			ElectCarBean.Sections.ElectBrand item = (ElectCarBean.Sections.ElectBrand)getItem(position);
			holder.header.setText(item.getSection());
			String baiPic= item.getBaiPic();
			// A non-empty image URL is loaded; otherwise the pre-decoded default bitmap is used,
			// or a background resource if no bitmap was decoded.
			if(baiPic!=null && !"".equals(baiPic)){
				displayImage(baiPic, holder.image);
			}else{
				if(bitmap!=null) {
					holder.image.setImageBitmap(bitmap);
				}else{
					holder.image.setBackgroundResource(R.drawable.car_brand_img_bg);
				}
			}

			holder.brandName.setText(item.getName());
			setSectionVisible(position, item, holder.header_container);
		}

		// Runs even with no data, so the row background follows the selection state.
		setSelectItemBackgroundColor(position, holder.itemLayout);
		return convertView;
	}


	private void setSelectItemBackgroundColor(int position,View view) {
		// Height is read only while still 0, so a view that has not been laid out yet is measured
		// again on a later call.
		if(itemLayoutH==0){
			itemLayoutH = view.getHeight();
		}
		if(isOpened){// 开启背景选择
			if(position==selectItemPos){
				// The old background's callback is cleared before it is replaced; the drawable
				// field serves as a temporary here.
				drawable = view.getBackground();
				if (drawable != null) {
					drawable.setCallback(null);
					drawable =null;
				}
				view.setBackgroundResource(R.drawable.car_brand_list_select);
			}else{
				setDayOrNightBg(view);
			}
		}else{//不开启背景选择
			drawable = view.getBackground();
			if (drawable != null) {
				drawable.setCallback(null);
				drawable =null;
			}
			setDayOrNightBg(view);
		}

		
	}

	private void setDayOrNightBg(View v) {
		v.setBackgroundResource(R.drawable.brand_listview_item_bg);
	}

	private void setSectionVisible(int position, ElectCarBean.Sections.ElectBrand item,
			View v) {
		// A header is shown on a section's first row: position 0, or any row whose section differs
		// from the previous row's.
		if (position > 0) {
			ElectCarBean.Sections.ElectBrand item2 = (ElectCarBean.Sections.ElectBrand) getItem(position - 1);
			if (!item.getSection().equals(item2.getSection())) {
				v.setVisibility(View.VISIBLE);
			} else {
				v.setVisibility(View.GONE);
			}
		} else if (position == 0){
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.GONE);
		}
	}
	


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (linkedListener != null) {
			linkedListener.onItemClick(parent, view, position, id);
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		linkedListener = listener;
	}
	
	
	@Override
	public int getPinnedHeaderState(int position) {
		// header views come before the data, so subtract headerCount
		final int realPosition = position - headerCount;
		if (mIndexer == null || realPosition < 0) {
			// no mIndexer,so there is no Pinned header
			// realPosition < 0,so there is no Pinned header
			return 0;
		}

		int sectionPosition = getSectionForPosition(realPosition);
		int nextSectionPosition = getPositionForSection(sectionPosition + 1);
		// Returns 2 for the last row before the next section begins and 1 for other rows: if the
		// next section starts at real position 5, real position 4 gives 2.
		if (nextSectionPosition != -1
				&& realPosition == nextSectionPosition - 1) {
			return 2;
		}
		return 1;
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		if (dataList!=null&&dataList.size() > 0) {
			// The title comes from the item before position, so position must be at least 1 and no
			// larger than the list size.
			String title = dataList.get(position - 1).getSection();
			TextView section = ((TextView) header
					.findViewById(R.id.car_pinnedheaderlistview_header_text_padding15));
			section.setText(title);
		}
	}

	@Override
	public Object[] getSections() {
		// Without an indexer a single empty label is returned.
		return mIndexer == null ? new String[] { "" } : mIndexer.getSections();
	}

	@Override
	public int getPositionForSection(int section) {
		return mIndexer == null ? -1 : mIndexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return mIndexer == null ? -1 : mIndexer.getSectionForPosition(position);
	}

	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// When a listener is set, it is notified and the list is rebound on every scroll state
		// change; the state is passed to CarService's image fetcher in every case.
		if(onSrcollListener!=null){
			onSrcollListener.onScroll();
			notifyDataSetChanged();
		}
		CarService.setImageFetcherOnScrollStateChanged(scrollState);
		
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only a PinnedHeaderListView gets its floating header repositioned.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
		
	}


	/**
	 * 点击字母快速定位到某个位置
	 * @param section
	 * @return
	 */
	public int getPositionbySection(String section) {
		// Compares the first character of each non-empty label with section: "B" with labels [A,B]
		// picks index 1. With no match sectionIndex stays 0, so the first section's position is
		// returned.
		int sectionIndex=0;
		int length=mSections.length;
		for(int i=0;i<length;i++){
			if(mSections[i]!=null&&!"".equals(mSections[i])){
				if (section.equals(mSections[i].charAt(0)+"")) {
					sectionIndex=i;
					return getPositionForSection(sectionIndex);
				}
			
			}
			
		}
		return getPositionForSection(sectionIndex);
	}
	
}
