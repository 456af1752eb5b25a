/*
 * Backs a pinned-header, letter-indexed list of electric-car brands. Each row is cast to
 * ElectCarBean.Sections.ElectBrand, and consecutive rows sharing getletter() form one section. The
 * constructor runs updateTotalCount and updateTotalCountA, which count runs of equal letters and
 * then fill parallel section-name and section-size arrays; only after that does it wrap mSections
 * and mCounts in a MySectionIndexer. getView binds a row and shows its header only where the
 * letter changes from the previous row. The SectionIndexer and pinned-header methods read that
 * indexer, and scroll callbacks are passed on to the pinned list view and the image loader.
 */
package cn.com.fentara.android.browser.module.library.electriccar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import cn.com.fentara.android.browser.module.library.electriccar.onRecyItemClickListener;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.ArrayList;

public class ElcetCarBrandSectionAdapter<T> extends BaseDataAdapter<SectionListItem>
                                      implements AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter,
                                      SectionIndexer,AbsListView.OnScrollListener{
    /**
     * Number of list header rows ahead of the data; getPinnedHeaderState subtracts it to turn a
     * list position into a data index.
     */
    private int headerCount;
    /**
     * Row drawn with the selected background while isOpened is true; -1 matches no row.
     */
    private int selectItemPos = -1;
    /**
     * Run total that sizes mSections and mCounts; updateTotalCount adds to it and fillSections
     * allocates the arrays from it, so it must be counted first.
     */
    private int mSectionCounts = 0;
    /**
     * Same as mSectionCounts but for runs of getBrandLetter(), sizing mSectionsA and mCountsA.
     */
    private int mSectionCountsA = 0;
    private Drawable defaultItemBg;
    /**
     * Parallel with mSections: mSections[i] is the letter of the i-th run and mCounts[i] the
     * number of rows in that run; MySectionIndexer is built from the pair.
     */
    private int[] mCounts;
    private String[] mSections;
    private int[] mCountsA;
    private String[] mSectionsA;
    
    private Resources res;
    private Context context;
    private Drawable drawable;
    private Drawable drawableNight;
    /**
     * Row height taken from the first bound row view that reports a non-zero height.
     */
    private int itemLayoutH;
    /**
     * Chooses between the highlighted-selection branch and the plain-background branch in
     * setSelectItemBackgroundColor.
     */
    private boolean isOpened;
    /**
     * Placeholder thumbnail decoded once in the constructor and reused for rows with no image
     * path; stays null when no context is given.
     */
    private Bitmap bitmap;
    
    protected final LayoutInflater inflater;
    
    /**
     * Rows backing the list; every access casts the element to ElectCarBean.Sections.ElectBrand,
     * so other SectionListItem types throw ClassCastException.
     */
    private ArrayList<? extends SectionListItem> dataList;
    private AdapterView.OnItemClickListener linkedListener;
    /**
     * Indexer over mSections/mCounts that answers the SectionIndexer calls; while null, those
     * calls return placeholder values instead.
     */
    private SectionIndexer mIndexer;
    private SectionIndexer mIndexerA;
    private CarBrandSectionAdapterOnScrollListener onSrcollListener;
    /**
     * Static, so one listener is shared by all instances; row clicks wired in getView call it with
     * the bound position.
     */
    public static onRecyItemClickListener onItemClickListener;

    /**
     * Observer that re-runs the section count and fill whenever it is told of a change or
     * invalidation.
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
     * View-holder stored in each row view's tag so recycled rows skip the findViewById lookups.
     */
    private class ElectHolder {
        private LinearLayout header_container;
    	private TextView header;
        private RelativeLayout itemLayout;
        private RecyclingImageView image;
        private TextView brandName;
        private TextView price;
        private TextView params;
        private TextView endurance;
        private TextView electcar_brand_item_endurance;
    }
    
    /**
     * Callback fired from onScrollStateChanged, after which the adapter also refreshes its rows.
     */
    public static interface CarBrandSectionAdapterOnScrollListener {
        public void onScroll();
    }
    
    /**
     * Replaces the static row-click listener for every instance of this adapter, not just this
     * one.
     */
    public void setOnItemClickListener(onRecyItemClickListener l){
    	ElcetCarBrandSectionAdapter.onItemClickListener = l;
    }
    
    public String[] getmSectionsA() {
		return mSectionsA;
	}
	public void setmSectionsA(String[] mSectionsA) {
		this.mSectionsA = mSectionsA;
	}
	public int[] getmCountsA() {
		return mCountsA;
	}
	public void setmCountsA(int[] mCountsA) {
		this.mCountsA = mCountsA;
	}
	public int getmSectionCountsA() {
		return mSectionCountsA;
	}
	public void setmSectionCountsA(int mSectionCountsA) {
		this.mSectionCountsA = mSectionCountsA;
	}
	/**
	 * Set this before pinned-header queries so list positions are offset by the header rows.
	 */
	public void setHeaderCout(int headerCout) {
        this.headerCount = headerCout;
    }
    
	public int[] getmCounts() {
		return mCounts;
	}
	public String[] getmSections() {
		return mSections;
	}

	/**
	 * Adds one to mSectionCountsA per run of consecutive equal getBrandLetter() values, then fills
	 * the A arrays; for A, A, B, A it adds 3, because the two A runs are not adjacent.
	 */
	private void updateTotalCountA() {
        if (dataList != null) {
            int lssize = dataList.size();
            String tempLetter = null;
            for(int i=0;i<lssize;i++){
                ElectCarBean.Sections.ElectBrand item = (ElectCarBean.Sections.ElectBrand)dataList.get(i);
                if (!isTheSame(tempLetter, item.getBrandLetter())) {
                    mSectionCountsA++;
                    tempLetter = item.getBrandLetter();
                }
            }
        }
        fillSectionsA();
    }
	
	/**
	 * Fluent setter; the chosen row is only highlighted while isOpened is true.
	 */
	public ElcetCarBrandSectionAdapter setSelectItemPosition(int position) {
        this.selectItemPos = position;
        return this;
    }
	
	public ElcetCarBrandSectionAdapter setOnScrollListener(CarBrandSectionAdapterOnScrollListener onSrcollListener){
	    this.onSrcollListener = onSrcollListener;
	    return this;
	}
	
	/**
	 * With a null context the resources, drawables and placeholder bitmap stay unset; the two
	 * count passes must run before the indexer is built, because MySectionIndexer reads the arrays
	 * they fill.
	 */
	public ElcetCarBrandSectionAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> data, Context mContext) {
		super(mContext , ImageLoaderUtils.ImgDefault.IMAGE_SQUARE_SMALL);
		this.dataList = data;
		this.inflater = inflater;
		this.context = mContext;
		if (mContext != null) {
            res = mContext.getResources();
            drawableNight = res.getDrawable(R.drawable.home_listview_item_bg_night);
            defaultItemBg = res.getDrawable(R.drawable.app_listview_default_item_bg);
        }
		if (mContext != null) {
			bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_thumb_default_80_60);
		}
		updateTotalCount();
		updateTotalCountA();
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}
	
	/**
	 * 是否相同
	 * 
	 * @param str1
	 * @param str2
	 * @return
	 */
	private boolean isTheSame(String str1 , String str2) {
		// Null-safe equality: two nulls match, so a leading row whose letter is null does not
		// start a section.
		if (str1 == null) {
			return str2 == null;
		} else {
			return str1.equals(str2);
		}
	}
	
    /**
     * One pass that writes each new letter into mSections and, when a new run starts, the size of
     * the previous run into mCounts. count is not reset at row 0 but is reset at later boundaries,
     * hence the -1 at the first boundary. For A, A, B: row 2 starts B with count 3, so
     * mCounts[0]=2; B is on the last row, so it gets 1.
     */
    private void fillSections() {
        int index = 0;
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];
        if (dataList != null) {
            int lssize = dataList.size();
            int count = 0;
            String tempLetter = null;
            for (int i = 0; i < lssize; i++) {
                count ++;
                ElectCarBean.Sections.ElectBrand item = (ElectCarBean.Sections.ElectBrand)dataList.get(i);
                //isthesame方法用来判断上一条item的字母与当前item的字母是否相同，不同则字母索引+1
                String letter = item.getletter();
                if (!isTheSame(tempLetter , letter)) {
                    mSections[index] = letter;
                    if (index == 1) {
                    	mCounts[index -1] = count-1;  //当等于第一组内容时
                    }else {
                    	if (index != 0) {
                        	mCounts[index -1] = count;
                        }
                    }
                    if (i != 0) {  //若不是第一组内容，则count=0
                    	count = 0;
                    }
                    index ++;
                    tempLetter = letter;
                    // A run that starts on the last row holds exactly one row, and no later
                    // boundary would close it.
                    if (i == lssize - 1) {
                        mCounts[index - 1] = 1;
                    }
                }else {
                	// Here the last section is written when the last row repeats its letter.
                	// The +1 adds back the boundary row that the reset dropped.
                	if (i == lssize -1) {  //当等于最后一条数据时
                		mCounts[index -1] = count + 1;
                	}
                }
            }
        }

    }
    
    /**
     * Same run-length pass as fillSections, keyed on getBrandLetter() and writing mSectionsA and
     * mCountsA; for A, B, B, C, C it gives counts 1, 2, 2 (A closed at row 1, B at row 3, C by the
     * last-row branch as 1+1).
     */
    private void fillSectionsA() {
        int index = 0;
        mSectionsA = new String[mSectionCountsA];
        mCountsA = new int[mSectionCountsA];
        if (dataList != null) {
            int lssize = dataList.size();
            int count = 0;
            String tempLetter = null;
            for (int i = 0; i < lssize; i++) {
            	count++;
                ElectCarBean.Sections.ElectBrand item = (ElectCarBean.Sections.ElectBrand)dataList.get(i);
                
                if (!isTheSame(tempLetter , item.getBrandLetter())) {
                    mSectionsA[index] = item.getBrandLetter();
                    if (index == 1) {
                    	mCountsA[index -1] = count-1;  //当等于第一组内容时
                    }else {
                        if (index != 0) {
                            mCountsA[index - 1] = count;
                        }
                    }
                    if (i != 0) {  //若不是第一组内容，则count=0
                    	count = 0;
                    }
                    index ++;
                    tempLetter = item.getBrandLetter();
                    if (i == lssize - 1) {
                        mCountsA[index - 1] = 1;
                    }
                } else if (i == lssize - 1){
                    mCountsA[index -1] = count+1; //count计数前已+1，这里再+1
                }
            }
        }
    }
	
	/**
	 * Adds one to mSectionCounts per run of equal getletter() values, then calls fillSections,
	 * which sizes its arrays from that total.
	 */
	private synchronized void updateTotalCount() {
		String tempLetter = null;
		if (dataList != null) {
			int lssize = dataList.size();
			for(int i=0;i<lssize;i++){
				ElectCarBean.Sections.ElectBrand item = (ElectCarBean.Sections.ElectBrand)dataList.get(i);
				if (!isTheSame(tempLetter, item.getletter())) {
					mSectionCounts++;
					tempLetter = item.getletter();
				}
			}
		}
		fillSections();
	}
	
	@Override
	public synchronized int getCount() {
		// A null list reads as empty.
		return dataList!=null?dataList.size():0;
	}

	@Override
	public synchronized Object getItem(int position) {
		return dataList!=null?dataList.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	protected Integer getLinkedPosition(int position) {
		return position;
	}
	protected void setSectionText(String sectionText , View header) {
		((TextView)header.findViewById(R.id.car_brand_listview_header)).setText(sectionText);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ElectHolder holder;
		View view = convertView;
		// Inflate and look up child views only for a fresh row; a recycled row reuses the holder
		// from its tag.
		if (view == null) {
			holder = new ElectHolder();
			view = inflater.inflate(R.layout.find_elect_brand_item, null);
			holder.header = (TextView)view.findViewById(R.id.electcar_brand_listview_header);
			holder.itemLayout = (RelativeLayout) view.findViewById(R.id.electcar_brand_listview_item_layout);
			holder.image = (RecyclingImageView) view.findViewById(R.id.electcar_brand_item_image);
			holder.brandName = (TextView) view.findViewById(R.id.electcar_item_brand_tv);
			holder.price = (TextView) view.findViewById(R.id.electcar_item_price_tv);
			holder.params = (TextView) view.findViewById(R.id.electcar_item_params_tv);
			holder.endurance = (TextView) view.findViewById(R.id.electcar_brand_item_enduranceNum);
			holder.electcar_brand_item_endurance = (TextView) view.findViewById(R.id.electcar_brand_item_endurance);
			holder.header_container = (LinearLayout) view.findViewById(R.id.electcar_brand_listview_header_container);
			view.setTag(holder);
		} else {
			holder = (ElectHolder) view.getTag();
		}
		if(dataList!=null){
			final ElectCarBean.Sections.ElectBrand item = (ElectCarBean.Sections.ElectBrand)getItem(position);
			holder.header.setText(item.getletter());
			String imgPath = item.getBaiPic();//车型图片  
			// A missing or empty path uses the decoded placeholder, or a background resource when
			// no placeholder was decoded.
			if(imgPath==null || "".equals(imgPath)){
				if(bitmap!=null){
					holder.image.setImageBitmap(bitmap);
				}else{
					holder.image.setBackgroundResource(R.drawable.car_brand_img_bg);
				}
			}else{
				displayImage(imgPath, holder.image);
			}
			holder.price.setText(item.getSerialGroupPrice());//车型价格
			holder.params.setText(item.getQdmsStr());//车型参数
			
			final String maxDclc = item.getMaxDclc();
			String qdmsStr = item.getQdmsStr();//动力类型
			// The endurance value and its label show only when the power-type text names one of
			// the three electric kinds; the inner check is needed because the non-plug-in marker
			// itself contains the plug-in marker.
			if (TextUtils.isEmpty(qdmsStr)) {
				holder.endurance.setVisibility(View.GONE);
				holder.electcar_brand_item_endurance.setVisibility(View.GONE);
			}else {
				if (qdmsStr.contains("纯电动") || qdmsStr.contains("插电式") || qdmsStr.contains("增程式")) {
					if (qdmsStr.contains("非插电式")) {
						holder.endurance.setVisibility(View.GONE);
						holder.electcar_brand_item_endurance.setVisibility(View.GONE);
					}else {
						holder.endurance.setVisibility(View.VISIBLE);
						holder.electcar_brand_item_endurance.setVisibility(View.VISIBLE);
						if ("暂无".equals(maxDclc)) {
							holder.endurance.setVisibility(View.VISIBLE);
							holder.endurance.setText("暂无");
						}else {
							holder.endurance.setVisibility(View.VISIBLE);
							holder.endurance.setText(item.getMaxDclc());
						}
					}
			    }else {
					holder.endurance.setVisibility(View.GONE);
					holder.electcar_brand_item_endurance.setVisibility(View.GONE);
				}
			}
			
			//点击条目时回调外部设置的监听
			holder.itemLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {//position: 当前条目的下表位置
					// position is captured as final at bind time; rebinding the row sets a new
					// listener, so a click reports the row's current position.
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(v , position);
					}
				}
			});
			holder.brandName.setText(item.getName());
			// A header shows only on the first row of each run of letters.
			setSectionVisible(position, item, holder.header_container);//设置索引头
		}
		// Runs outside the null check so recycled rows get their background reset as well.
		setSelectItemBackgroundColor(position, holder.itemLayout);//选中item背景颜色
		return view;
	}

	/**
	 * 设置选中的item的背景颜色
	 * 打开状态下选中的item使用选中背景，其他item为普通背景
	 * 关闭状态下均为普通背景
	 * @param position
	 * @param view
	 */
	private void setSelectItemBackgroundColor(int position, View view) {
		// The height is recorded only while still 0, so a row bound before layout is measured
		// again on later binds.
		if (itemLayoutH == 0) {
			itemLayoutH=view.getHeight();
		}
		if (isOpened) {
			if (position == selectItemPos) {//传入的选中的车型条目位置
				// Clears the old background's callback before replacing it so the discarded
				// drawable no longer points at the view.
				drawable = view.getBackground();
				if (drawable != null) {
					drawable.setCallback(null);
					drawable = null;
				}
				view.setBackgroundResource(R.drawable.car_brand_list_select);
			} else {
				setDayOrNightBg(view);
			}
		} else {
			drawable = view.getBackground();
			if (drawable != null) {
				drawable.setCallback(null);
				drawable = null;
			}
			setDayOrNightBg(view);
		}
	}
	/**
	 * 设置普通item的background颜色
	 * @param view
	 */
	private void setDayOrNightBg(View view) {
			view.setBackgroundResource(R.drawable.brand_listview_item_bg);
	}
	/**
	 * 改变头部是否显示的逻辑
	 * 
	 * @param position
	 * @param brand
	 * @param whichView
	 */
	private void setSectionVisible(int position , ElectCarBean.Sections.ElectBrand brand , View whichView) {
		// Compares with the previous row's letter: rows A, A, B show headers on rows 0 and 2; a
		// negative position hides the header.
		if (position > 0) {
			ElectCarBean.Sections.ElectBrand tempItem = (ElectCarBean.Sections.ElectBrand)getItem(position - 1);
			if(!brand.getletter().equals(tempItem.getletter())){
				whichView.setVisibility(View.VISIBLE);
			}else{
				whichView.setVisibility(View.GONE);
			}
		}else if (position == 0) {
			whichView.setVisibility(View.VISIBLE);			
		}else {
			whichView.setVisibility(View.GONE);
		}
	}
	/**
	 * 将点击事件转发给外部设置的监听
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (linkedListener!=null) {
			linkedListener.onItemClick(parent, view, position, id);
		}
	}
	public void setOnItemClickListener(AdapterView.OnItemClickListener l){
		this.linkedListener = l;
	}
	/**
	 * pinnedsectionheaderlistview
	 */
	@Override
	public int getPinnedHeaderState(int position) {
		// Returns 0 for positions inside the list headers or when there is no indexer, 2 on the
		// row just before the next section's start, and 1 otherwise. With headerCount 1, if the
		// indexer puts section B at data position 2, list position 2 maps to data row 1 and
		// returns 2. A -1 from getPositionForSection means there is no next section.
		position -= headerCount;
		if (mIndexer == null) {
			return 0;
		}

		if (position < 0) {
			return 0;
		}
		int section = getSectionForPosition(position);
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1	&& position == nextSectionPosition - 1) {
			return 2;
		}
		return 1;
		
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		if(dataList==null||dataList.size()<=0){
			return;
		}
		String text = "";
		// Reads the row at position - 1, so position must be between 1 and the list size.
		ElectCarBean.Sections.ElectBrand carSeries = (ElectCarBean.Sections.ElectBrand)dataList.get(position-1);
		text = carSeries.getletter();
		TextView txt = (TextView)header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding15);
		txt.setText(text);
	}

	@Override
	public Object[] getSections() {
		if (mIndexer == null) {
			// Without an indexer, a one-element array with an empty label is returned instead of
			// null.
			return new String[] { "" };
		} else {
			return mIndexer.getSections();
		}
	}

	@Override
	public int getPositionForSection(int section) {
        if (mIndexer == null) {
            // -1 means there is no indexer; getPinnedHeaderState treats it as having no next
            // section.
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
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	    // The refresh happens only when a scroll listener is registered, but the image loader is
	    // told of every state change.
	    if(onSrcollListener!=null){
	        onSrcollListener.onScroll();
	        notifyDataSetChanged();
	    }
	    //把滚动状态交给图片加载控制
        CarService.setImageFetcherOnScrollStateChanged(scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only a PinnedHeaderListView repositions its floating header from the first visible row.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}
	
	/**
	 * Matches str against the first character of each non-empty section letter and returns that
	 * section's start. If nothing matches it falls back to section 0. mSections must already be
	 * filled and str must be non-null.
	 */
	public int getPositionbySection(String str){
        int size = mSections.length;
	    for (int i = 0; i < size; i++) {
	        if(mSections[i]!=null && !"".equals(mSections[i])){
	            if(str.equals(mSections[i].charAt(0) + "")){
	                return getPositionForSection(i);
	            }
	        }
        }
	    return getPositionForSection(0);
	}
	
	/**
	 * Replaces dataList only; the section arrays and indexer built in the constructor are left as
	 * they are.
	 */
	public ElcetCarBrandSectionAdapter setDataList(
            ArrayList<CarBrand.CarBrandB> arrayList) {
        this.dataList = arrayList;
        return this;
    }
	
}
