/*
 * Shows a list of car-condition groups, each row a header plus a grid of options, and turns the
 * user's picks into a match-count request. Grid taps go through recordSelectData, which toggles
 * the pick in the shared CarConditionFragment.selectItems array keyed by row index. getResultUrl
 * then serialises all picks into a URL-encoded JSON object, and loadMatchNum requests it, with the
 * returned total sent to the caller's Handler as message 0. Separately, updateTotalCount and
 * fillSections group consecutive rows by section into mSections and mCounts, and a
 * MySectionIndexer built from them drives the pinned header. selectItems needs an entry for every
 * row index before a row is tapped or the query is built.
 */
package cn.com.fentara.android.browser.module.autolibrary.carcondition;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarCondition;
import cn.com.fentara.android.browser.model.CarConditionMatch;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.browser.module.autolibrary.carserial.CarSerialPhotosGridView;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class CarConditionSectionListViewAdapter extends BaseAdapter implements
										AdapterView.OnItemClickListener,
										PinnedHeaderListView.PinnedHeaderAdapter, 
										SectionIndexer,
										AbsListView.OnScrollListener{
	private Context context;
	/**
	 * Number of runs of equal consecutive section values; fillSections sizes its arrays from it,
	 * so updateTotalCount must set it first.
	 */
	private int mSectionCounts = 0;
	private ArrayList<CarCondition.CarConditionA> dataList = null;
	private Handler handler;
	/**
	 * Rebuilds the section arrays and indexer whenever notifyDataSetChanged or
	 * notifyDataSetInvalidated is called on this adapter.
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
    private AdapterView.OnItemClickListener linkedListener;
    private SectionIndexer mIndexer;
    /**
     * One label per run of equal sections; mCounts[k] holds the row count of run k, so sections
     * A,A,B give [A,B] and [2,1].
     */
    private String[] mSections;
    private int[] mCounts;
    protected final LayoutInflater inflater;
    
	public CarConditionSectionListViewAdapter(LayoutInflater inflater, 
					ArrayList<CarCondition.CarConditionA> dataList,Handler handler) {
		this.dataList = dataList;
		this.inflater = inflater;
		this.handler = handler;
        // The observer is registered before the first computation so that later notifications keep
        // the sections in step with the list.
        registerDataSetObserver(dataSetObserver);
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);
        // Gives every row an empty pick list, so taps and getResultUrl find an entry for each
        // index.
        initGridViewSelectPositionList(dataList != null ? dataList.size() : 0);
	}
	
	 /**
     * Fills the entire mSections array, consolidating the same section
     * letters together. Each element in mSections array represents a section
     * letter and each element in mCounts represents the number of items for
     * the same section letter.
     */
    private void fillSections() {
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];
        String lastSection = null;
        int index = 0;
        int count = 0;
 
        // With a null list size is -1 and the loop is skipped, leaving both arrays at length zero
        // because mSectionCounts is then 0.
        int size = dataList != null ? dataList.size() : -1; //增加空
        for (int i = 0; i < size; ++i) {
            // From the second run on, count is reset after the run's first row was already
            // counted, so at the next boundary it equals the closed run's length; the first run is
            // never reset and also holds row 0, hence the minus one below.
            count++;
            // Get first letter
            String section = ((SectionListItem)dataList.get(i)).getSection();
            if (!isTheSame(lastSection, section)) {
                mSections[index] = section;
                
                //处理mCounts数组的首个数据为0的问题
                if(index == 1){
                	// Trace A,A,B: at i=2 count is 3 and index is 1, so mCounts[0] = 2; count then
                	// resets and the last-row branch sets mCounts[1] = 1.
                	mCounts[index-1] = count-1;
                }else if(index != 0){
                	mCounts[index-1] = count;
                }
 
                ++index;
                if(i != 0){
                	count = 0; //当第二次进入时，重置count为0
                }
                // A section that begins on the last row is a one-row run.
                if(i == size - 1){
                	mCounts[index-1] = 1;
                }
            } else if (i == size - 1) {
            	// Trace A,B,B: count resets at i=1 and reaches 1 at i=2, so mCounts[1] = 2.
            	mCounts[index-1] =  count+1;
            }
            lastSection = section;
        }
    }
 
    /**
     * 初始化选中数据的存放数组
     * 两级列表内类json格式存放
     * @param size
     */
  private void initGridViewSelectPositionList(int size){
	  // SparseArray.append replaces a value whose key already exists, so this also clears earlier
	  // picks for these rows.
	  for(int i = 0 ;i < size; i++){
		  ArrayList<Integer> list = new ArrayList<Integer>();
		  CarConditionFragment.selectItems.append(i, list);
	  }
  }
  
  /**
   * True if any row after position has a pick; getResultUrl uses it to decide whether a comma
   * follows the current array. Returns false for the last row.
   */
  private boolean isOver(int position){
	  boolean flag = false;
	  int size = CarConditionFragment.selectItems.size();
	  position++;
	  if(position < size){
	  while(position < size){
		if(!CarConditionFragment.selectItems.get(position++).isEmpty())
		  {
			flag =  true;
			break;
		  }
	  }
	  }
	  return flag;
  }
    /**
     * Null-tolerant equality, so rows with a null section form their own run.
     */
    private boolean isTheSame(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equals(str2);
    }
	
	public CarConditionSectionListViewAdapter setContext(Context context){
		this.context = context;
		return this;
	}
	/**
	 * Resets picks for every new row but does not recompute sections; call notifyDataSetChanged
	 * afterwards so the observer rebuilds them.
	 */
	public CarConditionSectionListViewAdapter setDataList(ArrayList<CarCondition.CarConditionA> dataList){
		this.dataList = dataList;
		if(dataList != null){
		    int gridViewNubmer = dataList.size(); //gridView总个数
			    for(int i = 0; i < gridViewNubmer; i++){
			    	//默认都未选中
			    	CarConditionFragment.selectItems.append(i, new ArrayList<Integer>());
			    }
		}
		return this;
	}
	/**
	 * Shares the adapter's lock with getItem and updateTotalCount, so the count is not read
	 * mid-rebuild.
	 */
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
	 * View holder kept as the row view's tag so recycled rows skip the findViewById lookups.
	 */
	private class Cache{
		private TextView header;
		private CarSerialPhotosGridView gridView;
		private TextView lastItemMargin;
		private CarConditionListViewItemGridViewAdapter gridViewAdapter;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		  final Cache holder;
		  if(convertView == null){
			  holder = new Cache();
			  convertView = inflater.inflate(R.layout.car_condition_fragment_listview_item, null);
			  holder.header = (TextView)convertView.findViewById(R.id.car_condition_fragment_listview_header);
			  holder.gridView = (CarSerialPhotosGridView)convertView.findViewById(R.id.car_condition_fragment_listview_gridview);
			  holder.lastItemMargin = (TextView)convertView.findViewById(R.id.car_condition_fragment_listview_last_item_margin);
			  convertView.setTag(holder);
		  }else{
			  holder = (Cache)convertView.getTag();
		  }
		  if(dataList != null){
			  CarCondition.CarConditionA item = dataList.get(position);
			  // Rows without a name get no grid adapter and no click listener, which also clears
			  // those left on a recycled view.
			  if(item != null && item.getName()!= null && !item.getName().equals("")){
			  holder.header.setText(item.getName());
			  // A fresh grid adapter is bound on every getView call and told its row through
			  // setListPosition.
			  holder.gridViewAdapter = new CarConditionListViewItemGridViewAdapter(context);
			  holder.gridViewAdapter.setDataList(item.getCarConditionBList()).setListPosition(position);
			  holder.gridView.setAdapter(holder.gridViewAdapter);
			  holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,View view, int state,long id) {
					// Taps made while offline only show a toast, so picks change only when the
					// count request can be sent; state is the tapped grid index.
					if (NetworkUtils.isNetworkAvailable(context)){
					recordSelectData(position,state);
					holder.gridViewAdapter.notifyDataSetChanged();
				} else {
					SimpleToast.show(context, "网络异常", 0);
				}
				} 
			});
			  }else{
				  holder.gridView.setAdapter(null);
				  holder.gridView.setOnItemClickListener(null);
			  }
		  }
		  //仅最后一条数据显示底部间隔
		  if(dataList != null && !dataList.isEmpty()){
			  // Rows are recycled, so the spacer must be hidden explicitly on every row but the
			  // last.
			  if(position == dataList.size()-1){
				  holder.lastItemMargin.setVisibility(View.VISIBLE);
			  }else{
				  holder.lastItemMargin.setVisibility(View.GONE);
			  }
		  }
		return convertView;
	}
	
	private void recordSelectData(int position,int item){
		// Picks are single-choice per row: tapping the picked option removes it and tapping
		// another replaces it, e.g. [2] becomes [] on tapping 2 and [5] on tapping 5.
		if(CarConditionFragment.selectItems.get(position).contains(item)){
			int length = CarConditionFragment.selectItems.get(position).size();
			for(int i = 0;i < length; i++){
				if(CarConditionFragment.selectItems.get(position).get(i) == item){
					CarConditionFragment.selectItems.get(position).remove(i);
					break;
				}
			}
		}else{
			if(CarConditionFragment.selectItems.get(position).isEmpty()){
				CarConditionFragment.selectItems.get(position).add(item);
			}else{
				CarConditionFragment.selectItems.get(position).clear();
				CarConditionFragment.selectItems.get(position).add(item);
			}
		}
		// Every change refetches the match count for the full set of picks.
		loadMatchNum(getResultUrl());
	}
	
	/**
	 * Failures only reach the base handler, so the caller's count is left unchanged; a null parse
	 * result is likewise dropped.
	 */
	private AsyncDownloadUtils.JsonHttpHandler jsonHttoHandler = new AsyncDownloadUtils.JsonHttpHandler() {
		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
		}
		@Override
		public void onSuccess(int statusCode, JSONObject jsonObject) {
			CarConditionMatch match = CarService.getCarConditionMatchNumJsonData(jsonObject);
			if(match != null){
				Message msg = new Message();
				msg.what = 0;
				msg.arg1 = Integer.valueOf(match.getTotal());
				handler.sendMessage(msg);
			}
		}
	};
	private void loadMatchNum(String params){
		// The string from getResultUrl is passed as the request's params argument, with fixed
		// cache settings.
		CacheParams cacheParams = new CacheParams(2,60*60,false);
		AsyncDownloadUtils.getJson(context, params, cacheParams, jsonHttoHandler);
	}
	/**
	 * Maps each picked row's value to an array of its picked option values in lower case, e.g.
	 * picks in rows a and b give {"a":["x"],"b":["y"]}; rows without picks are skipped.
	 */
	public String getResultUrl(){
		String post = "";
		String s = "";
		int gridViewNumb = CarConditionFragment.selectItems.size();
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		ArrayList<Integer> _items = null;
		int length = 0;
		ArrayList<CarCondition.CarConditionB> carConditionBList = null;
        for(int i = 0; i < gridViewNumb; i++){
        	_items = CarConditionFragment.selectItems.get(i);
        	if(_items.isEmpty()){
        		continue;
        	}
        	length = _items.size();
        	carConditionBList = dataList.get(i).getCarConditionBList();
        	if(dataList != null){
        	    if(i<dataList.size() && dataList.get(i).getValue() != null){
        	     sb.append("\""+dataList.get(i).getValue()+"\":[");
        	     for(int j = 0; j < length; j++){
        	    	if(j==length-1 && !isOver(i)){
        	    		sb.append("\""+carConditionBList.get(_items.get(j)).getValue().toLowerCase()+"\"]");
        	    	}else if(j==length-1 && isOver(i)){
        	    		sb.append("\""+carConditionBList.get(_items.get(j)).getValue().toLowerCase()+"\"],");
        	    	}else{
        	    		sb.append("\""+carConditionBList.get(_items.get(j)).getValue().toLowerCase()+"\",");
        	    	}
        	     }
        	    }
        	}
        }
        sb.append("}");
        if(sb != null){
        	try {
				// The JSON is URL-encoded as UTF-8 and set as the value of the result key.
				s = Interface.CAR_CONDITION_RESULT+"="+URLEncoder.encode(sb.toString(),"UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// expected to run.
				e.printStackTrace();
			}
        }
        // Fixed page, order and format parameters follow the encoded picks.
        post = s+"&pageNo=1&orderId=1&fmt=total";
        return post;
	}
	protected Integer getLinkedPosition(int position) {
        return position;
    }

    /**
     * Writes into the same header text view that configurePinnedHeader uses.
     */
    protected void setSectionText(String section, View header) {
        ((TextView) header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20)).setText(section);
    }
    
    /**
     * Labels the pinned header with the section of the row at position; alpha is not applied, and
     * an empty list leaves the header as it is.
     */
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
    	if(dataList != null && dataList.size() > 0){
    	String section = dataList.get(position).getSection();
    	TextView textView = (TextView)header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20);
    	textView.setText(section);
    	}
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Row clicks are dropped when no listener was set through setOnItemClickListener.
		if (linkedListener!= null) {
            linkedListener.onItemClick(parent, view, position, id);
        }
	}
	
	/**
     * @param onItemClickListener The listener to set.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
    	linkedListener = onItemClickListener;
    }
    
	/**由SectionListItem对象中的section属性获取*/
	@Override
	public int getPositionForSection(int section) {
		// Returns -1 when no indexer has been built.
		return mIndexer == null ? -1 : mIndexer.getPositionForSection(section);
	}
	/**由SectionListItem对象中的position属性获取*/
    public int getPositionbySection(String section) {
    	/**mSections是SectionIndexer中的section:section是通过对SectionListItem对象中的section属性值
		的过滤得到，就是界面所看到的首字符*/
    	int size = mSections.length;
    	// An unknown label leaves j at 0, so the first section's start is returned; section must
    	// be non-null because equals is called on it.
    	int j = 0;
    	for(int i=0;i<size;i++){
    		if(section.equals(mSections[i])){
    			j = i;
    			break;
    		}
        }
        return getPositionForSection(j);  //由j的值作为SectionListItem对象中的section属性值，返回对应的position
    }
	@Override
	public int getPinnedHeaderState(int position) {
		if (mIndexer == null || position < 0) {
            return 0; // 不显示
        }
		//得到对应的SectionListItem对象中的section属性值
        int section = getSectionForPosition(position);
        //通过section属性值得到对应的SectionListItem项的position属性值
        int nextSectionPosition = getPositionForSection(section + 1);
        // If the next section starts at row 2, row 1 is the last row before it and gets state 2;
        // the -1 check skips the case where no next start is reported.
        if (nextSectionPosition != -1&& position == nextSectionPosition - 1) {
            return 2; // 被下一分组推上
        }
        return 1; // 显示
	}

	@Override
	public Object[] getSections() {
		// Without an indexer a one-element placeholder array is returned.
		return mIndexer == null ? new String[] { "" } : mIndexer.getSections();
	}

	@Override
	public int getSectionForPosition(int position) {
		return mIndexer == null ? -1: mIndexer.getSectionForPosition(position);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Passes the first visible row on each scroll so the pinned header follows the list; other
		// list types are ignored.
		if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
	}

	/**
	 * Scroll state changes need no handling here.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
		
  	 /**更新分组总数*/
    private synchronized void updateTotalCount(){
    	String section = null;
        String name = null;
    	int size = dataList != null ? dataList.size() : -1; //增加空
    	mSectionCounts = 0;
		// Counts only changes from the previous row, so A,A,B,A gives 3 runs; each item must be a
		// SectionListItem or the cast fails.
		for (int i = 0; i < size; ++i) {
			SectionListItem item1 = (SectionListItem)dataList.get(i);
			name = item1.getSection();
			if (!isTheSame(section, name)) {
				mSectionCounts++;  //不相同时才加一
				section = name;
			}
		}
		// Arrays are rebuilt only after the run count is known, then a new indexer replaces the
		// old one.
		fillSections();
		mIndexer = new MySectionIndexer(mSections, mCounts);
	}

}
