/*
 * Hosts a pull-to-refresh list of subscribed content and leaves the request parameters to
 * subclasses through getRequestParams. onCreateView inflates the layout once, shows the loading
 * screen and calls loadData. The shared helper replies through mContentDataCallBack, which builds
 * the list on the first success, replaces or extends the adapter's rows, and picks the loading,
 * error, empty or content screen with showView. Pull and load-more gestures set mPageAction and
 * change mAttachInfo.pageNum before each request, and the callbacks read mPageAction to decide
 * between replacing and appending. Clicking an item opens one of three detail activities, chosen
 * by the item's type.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SubcribeNewData;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.PostsActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.module.subscibe.adapter.SubcribeSumContentAdapter;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.pulltorefreshscroller.OnAtTopLinstener;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.common.android.utils.Logs;

import java.util.List;
import java.util.Map;

public abstract class SubcribeContentBaseFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnAtTopLinstener {
    private static final String TAG = "SubcribeContentBaseFragment";

	public static final int CONTENT_INFORMATION = 4;				//  资讯
	public static final int CONTENT_FORURM = 5;			 			//  论坛
	public static final int CONTENT_GROUP_BUY = 6;					//  降价团
	
	protected final static int ACTION_REFRESH = 1;					//  请求刷新
	protected final static int ACTION_LOAD_MORE = 2;				//  加载更多
	protected final static int ACTION_RELOAD = 3;					//  重新加载
	
	/**
	 * Paging state shared by every request: subclasses read it in getRequestParams, loadMore and
	 * reset change pageNum, and getTotal stores the server's count for checkIfOverLimit.
	 */
	protected PageAttachInfo mAttachInfo = null;					//  请求参数
	/**
	 * Subclasses fill this from their arguments and send it as the id value of every request.
	 */
	protected String idStr = null;
	/**
	 * Keeps the value set by the last gesture; the first load and reLoad leave it unchanged, so
	 * the first load is handled as a refresh.
	 */
	protected int mPageAction = ACTION_REFRESH;						//  标记请求的动作，刷新，加载更多，重新加载
	protected TextView mEmptyView = null;
	
	protected ViewStub mExceptionViewHolder;						//  异常页占位符
	protected ViewStub mContentViewHolder;							//  内容占位符
	
	protected View mView = null;
	
	private CustomException mExceptionView = null;
    private FrameLayout mSubcribeContentContainer = null;
    private PullToRefreshListView mListView = null;
    private SubcribeSumContentAdapter mAdapter = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paging starts at page 1 with 20 rows and a total of 0; until getTotal reports a count,
        // checkIfOverLimit treats any load-more as past the end, because 0 pages is always <=
        // pageNum.
        mAttachInfo = new PageAttachInfo();
        mAttachInfo.areaId=Env.getCityId();
        mAttachInfo.pageNum=1;
        mAttachInfo.pageSize=20;
        mAttachInfo.total = 0;
        // Created before any view exists so that initListView can attach it and the callbacks can
        // fill it.
        mAdapter = new SubcribeSumContentAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = null;
        // With no container the method returns null and nothing is inflated or loaded.
        if (container != null) {
            // The inflated view is cached. Only the first call inflates it and starts loading.
            // Later calls reuse it, and it must first leave its old parent, because Android
            // rejects adding a view that already has one. Only this view is removed from that
            // parent.
            if (mView == null) {
                // Inflated with a null parent, so nothing is attached here; the fragment framework
                // attaches the returned view.
                mView = inflater.inflate(R.layout.subcribe_base_content_layout, null);
                initView();
                showView(68);
                // Runs after onCreate, so subclasses have already set idStr when getRequestParams
                // is first called.
                loadData();
            } else {
                ViewGroup mViewGroup = (ViewGroup) mView.getParent();
                if (mViewGroup != null) {
                    mViewGroup.removeView(mView);
                }
            }
            contentView = mView;
        }

        return contentView;
    }
    
    /**
     * 初始化容器视图
     */
    private void initView() {
        // showView needs mExceptionViewHolder and mEmptyView, so it can only run after the lookups
        // below.
        if (mView != null) {
            mSubcribeContentContainer = (FrameLayout) mView.findViewById(R.id.subcribe_container);
            
            mExceptionViewHolder = (ViewStub) mView.findViewById(R.id.app_exception_view_layout_holder);
            mContentViewHolder = (ViewStub) mView.findViewById(R.id.subcribe_new_content_holder);
            mEmptyView = (TextView) mView.findViewById(R.id.emty_view);
            
            // Only night mode changes the background; in day mode the layout's own color stays.
            if(Env.isNightMode) {
                mSubcribeContentContainer.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
            }
            
            showView(68);
        }
    }
    
    /**
     * 初始化listView
     */
    private void initListView() {
        try {
            Logs.d(TAG, "初始化listview");
            // A ViewStub can be inflated only once, which is why this method is called only while
            // mListView is still null.
            mListView = (PullToRefreshListView) mContentViewHolder.inflate();
            mListView.setFocusable(false);
            mListView.setFocusableInTouchMode(false);
            mListView.setPullRefreshEnable(true);
            mListView.setPullLoadEnable(true);
            mListView.setVisibility(View.VISIBLE);
            mListView.setOnItemClickListener(this);
            // Pull-down and load-more gestures reach mPullAndRefreshListViewListener, which sets
            // mPageAction before requesting.
            mListView.setPullAndRefreshListViewListener(mPullAndRefreshListViewListener);
            mListView.setTimeTag(TAG);
            mListView.setAdapter(mAdapter);
            
            if(Env.isNightMode) {
                mListView.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 显示不同的视图（占位符视图），展示不同的效果
     *
     * @param viewType	视图类型：68 加载中，85 异常，102 空列表，其他为内容
     */
    protected void showView(int viewType) {
        // Loading (68) and error (85) inflate the exception stub on first use, since a stub
        // inflates only once; the empty and content cases touch the exception view only if it
        // already exists. Any other value, such as the 119 sent by the callbacks, falls to the
        // default branch and shows content.
        switch(viewType) {
            case 68:
                if(mExceptionView == null) {
                    mExceptionView = (CustomException) mExceptionViewHolder.inflate();
                }
                
                mEmptyView.setVisibility(View.GONE);
                mExceptionView.setVisible(true, false);
            break;
            
            // The reload click handler is attached whenever the error screen is shown.
            case 85:
                if(mExceptionView == null) {
                    mExceptionView = (CustomException) mExceptionViewHolder.inflate();
                }
                
                // A new listener replaces the old one on every error screen; clicking calls
                // reLoad, which repeats the request with the current mPageAction and pageNum.
                mExceptionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reLoad();
                    }
                });
                
                mExceptionView.setVisible(false, true);
            break;
            
            case 102:
                mEmptyView.setVisibility(View.VISIBLE);
                if(mExceptionView != null) {
                    mExceptionView.setVisibility(View.GONE);
                }
            break;

            default:
                if(mExceptionView != null) {
                    mExceptionView.setVisibility(View.GONE);
                }
                
                mEmptyView.setVisibility(View.GONE);
            break;
        }
    }
    
    /**
     * 停止 刷新 或 加载更多动画
     *
     * @param isSucess
     */
    private void stopLoadAndRefresh(boolean isSucess) {
        // Does nothing before the first success has created the list, and stops both animations
        // because either one may be running.
        if (mListView != null) {
            mListView.stopLoadMore();
            mListView.stopRefresh(isSucess);
        }
    }
    
    /**
     * 重新加载 
     */
    private void reset() {
        // Paging restarts at page 1; the adapter is cleared later in onSucess or onEmpty, not
        // here, so old rows stay visible while the request runs.
        mAttachInfo.pageNum = 1;
        loadData();
    }
    
    /**
     * 加载更多 
     */
    private void loadMore() {
        // pageNum is raised before the request, and onFailure lowers it again if the request
        // fails, so the same page can be retried.
        if(!checkIfOverLimit()) {
            mAttachInfo.pageNum++;
            loadData();
        } else {
            // At the end no request is sent; only the load-more animation is stopped.
            ToastUtils.show(getActivity(), "已经加载完所有内容", Toast.LENGTH_LONG);
            stopLoadAndRefresh(false);
        }
    }
    
    /**
     * 检测 page 是否 越界 
     *
     * @return
     */
    private boolean checkIfOverLimit() {
        // Rounds total / pageSize up to a page count: total 45 with pageSize 20 gives 2 + 1 = 3
        // pages, while total 40 gives exactly 2.
        int limitPageNum = mAttachInfo.total / mAttachInfo.pageSize + (mAttachInfo.total % mAttachInfo.pageSize == 0 ? 0 : 1);
        
        Log.d(TAG, "limitPageNum = " + limitPageNum + "　｜｜mAttachInfo.pageNum = " + mAttachInfo.pageNum);
        
        // Uses <= so being on the last page already counts as over the limit; with 3 pages and
        // pageNum 3 loadMore stops.
        return (limitPageNum <= mAttachInfo.pageNum);
    }
    
    /**
     * 重新加载
     */
    protected void reLoad() {
        // mPageAction is left unchanged, so the reload is treated the same way as the last
        // gesture.
        showView(68);
        loadData();
    }
    
    /**
     * 加载数据
     */
    protected void loadData() {
        // The fourth argument is true only for load-more and the third is always false;
        // NewContentHelper decides what these flags do.
        SubcribeNewData.NewContentHelper.getInstance(getActivity()).getContent(getRequestParams(), mContentDataCallBack, false, mPageAction == ACTION_LOAD_MORE ? true: false);
    }
    
    /**
     * Called for every request, so implementations must read mAttachInfo at call time for the
     * current page to be sent.
     */
    protected abstract Map<String, String> getRequestParams();
    
     /**
     * 状态回调
     */
    private SubcribeNewData.NewContentDataCallBack mContentDataCallBack = new SubcribeNewData.NewContentDataCallBack() {
        @Override
        public void onSucess(List<SubcribeNewData> sumData) {
            Log.d(TAG, "onSucess()");
            // The list is created only on the first success, so failures and empty results before
            // that show no list.
            if(mListView == null) {
                initListView();
            }
            
            if(mPageAction == ACTION_REFRESH) {
                stopLoadAndRefresh(true);
                // A refresh replaces all rows and scrolls back to the first item below the header.
                mAdapter.clearData();
                mAdapter.addAll(sumData);
                
                // Adapter and focus errors are printed and skipped, so the screen still switches
                // to content.
                try {
                    mAdapter.notifyDataSetChanged();
                    mListView.requestFocusFromTouch();
                    mListView.setSelectionAfterHeaderView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mPageAction == ACTION_LOAD_MORE || mPageAction == ACTION_RELOAD) {
                // Load-more and reload append the new rows after the existing ones.
                stopLoadAndRefresh(false);
                mAdapter.addAll(sumData);
                
                try {
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            // 119 matches no named case in showView, so its default branch hides the error and
            // empty views.
            showView(119);
        }

        @Override
        public void onFailure() {
            Log.d(TAG, "onFailure()");
            
            // Undoes the increment made in loadMore; the pageNum > 1 check keeps it from dropping
            // below 1.
            if (mPageAction == ACTION_LOAD_MORE && mAttachInfo.pageNum > 1) {
                mAttachInfo.pageNum--;
            }
            stopLoadAndRefresh(false);
            try {
                // The error screen appears only when nothing is listed; with rows present, a
                // failure only stops the animations. If isEmpty throws, the error screen is shown
                // as well.
                if (mAdapter.isEmpty()) {
                    showView(85);
                }
            } catch (Exception e) {
                showView(85);
            }
        }

        @Override
        public void getTotal(int total) {
            Log.d(TAG, "getTotal - " + total);
            // Kept for checkIfOverLimit; until a new count arrives, total keeps its last value.
            mAttachInfo.total = total;
            Log.d(TAG, "mAttachInfo.total = " + mAttachInfo.total);
        }

        @Override
        public void onEmpty() {
            Log.d(TAG, "onEmpty()");
            if(mListView != null) {
                // The refresh and load-more indicators are stopped here.
                mListView.stopLoadMore();
                mListView.stopRefresh(true);
            }
            // An empty refresh clears the old rows and shows the empty view; an empty load-more
            // keeps any existing rows on screen, or shows the empty view if there are none.
            if(mPageAction == ACTION_REFRESH) {
                if(!mAdapter.isEmpty()) {
                    mAdapter.clearData();
                }
                
                showView(102);
            } else if (mPageAction == ACTION_LOAD_MORE || mPageAction == ACTION_RELOAD) {
                if(mAdapter.isEmpty()) {
                    showView(102);
                } else {
                    showView(119);
                }
            }
        }
        
    };
    
    /**
     * 下拉刷新、上拉加载更多监听
     */
    PullToRefreshListView.PullAndRefreshListViewListener mPullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            // The refresh goes back to page 1 through reset.
            mPageAction = ACTION_REFRESH;
            reset();
        }

        @Override
        public void onLoadMore() {
            // loadMore may refuse the request once checkIfOverLimit reports the last page.
            mPageAction = ACTION_LOAD_MORE;
            loadMore();
        }
    };
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw list position is converted by ViewUtils before the adapter is indexed; type 1
        // opens InformationArticleActivity, 2 PostsActivity and 3 PriceDownDetailActivity.
        int fomatListViewPosition = ViewUtils.fomatListViewPosition(parent, position);
        
        try {
            Bundle mBundle = new Bundle();
            Class targetActivity = null;
            SubcribeNewData mSubcribeNewData = (SubcribeNewData)mAdapter.getItem(fomatListViewPosition);
            // The same keys are filled for every type, and the key carSeriaPrice carries
            // serialName.
            mBundle.putString("carSerialTitle", mSubcribeNewData.title);
            mBundle.putString("id", mSubcribeNewData.id);
            mBundle.putString("carSeriaPrice", mSubcribeNewData.serialName);
            mBundle.putString("carSerialImage", mSubcribeNewData.image);
            mBundle.putBoolean("hideRightButton", true);
            
            switch(mSubcribeNewData.type) {
                case 1:
                    targetActivity = InformationArticleActivity.class;
                    break;
                
                case 2:
                    targetActivity = PostsActivity.class;
                    break;
                    
                case 3:
                    targetActivity = PriceDownDetailActivity.class;
                    break;
            }
            IntentUtils.startActivity(getActivity(), targetActivity, mBundle);
        } catch (Exception e) {
            Log.e(TAG, "onItemClick$添加对象错误");
            e.printStackTrace();
        }

    }
    
	/**
	 * Mutable paging holder whose public fields this class and its subclasses read and write
	 * directly.
	 */
	protected final class PageAttachInfo {
		public String areaId;
		public int pageNum;
		public int pageSize;
		public int total;
	}

    @Override
    public boolean onAtTop() {
        // True when the first visible row is position 0, and in that case a non-empty list is also
        // reset to selection 0; false while the list has not been created.
        boolean atTop = false;
        
        if(mListView != null) {
            if(mListView.getFirstVisiblePosition() == 0) {
                if (mAdapter != null && !mAdapter.isEmpty()) {
                    mListView.setSelection(0);
                    atTop = true;
                } else {
                    atTop = true;
                }
            }
        }
        
        return atTop;
    }
}
