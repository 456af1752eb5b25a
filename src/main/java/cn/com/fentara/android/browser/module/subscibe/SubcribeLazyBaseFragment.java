/*
 * onCreateView inflates the layout once, shows the loading screen and calls the subclass's
 * loadData, while showView drives a single shared exception view. Recommended car series are
 * fetched on a background AsyncTask into two lists. A Handler created in onCreate then runs
 * onRecommenSubcribeLoaded on the thread that made it and shows content. Once
 * isRecommendDataInited is set, later calls skip the fetch and only send the notification again.
 * Night mode recolors the container at start and on every mode change.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bitmap.util.AsyncTask;
import cn.com.fentara.android.browser.model.CarSerialSubscribean;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.CustomException;

import java.util.ArrayList;

/**
 * 懒加载的订阅页基类，负责加载中、异常、空列表、内容几种视图的切换
 */
public abstract class SubcribeLazyBaseFragment extends BaseFragment {
	private static final String TAG = "SubcribeNewContentFragment";
	
	protected final static int ACTION_REFRESH = 1;					//  请求刷新
    protected final static int ACTION_LOAD_MORE = 2;				//  加载更多
    protected final static int ACTION_RELOAD = 3;					//  重新加载
    
    protected final static int RECOMMEND_SUBCRIBE_VIEW = 7;         //  推荐订阅界面
    protected final static int SUBCRIBE_CONTENT_VIEW = 8;           //  订阅内容页面的视图
	
    protected int mPageAction = ACTION_REFRESH;						//  标记请求的动作，刷新，加载更多，重新加载
    protected TextView mEmptyView = null;							//  列表为空时的视图
	
	/**
	 * Created without a Looper argument, so messages run on the thread that called onCreate; this
	 * is how the background task hands its results to the UI.
	 */
	protected Handler mRecommendHandler;							//  推荐数据加载完成后通知界面
	/**
	 * Set at the end of the background fetch; once true, initRecommendSubcribe only sends the
	 * notification.
	 */
	protected boolean isRecommendDataInited = false;				//  推荐数据是否加载完毕
	
	/**
	 * These two lists are created and cleared inside the background task, filled by
	 * ChannelUtils.getRecommendCar and reused afterwards.
	 */
	protected ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> mRecommendsubcribes = null; //  推荐车系
    protected ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> mRecommendIdsData = null;   //  全部的推荐id
    protected ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> mSelectedSubcribe = null;   //  用户选中的车系
	
	protected ViewStub mExceptionViewHolder;						//  异常页占位符
	protected ViewStub mContentViewHolder;							//  内容占位符
	protected ViewStub mProgressBarHolder;                          //  进度条占位符 
	
	protected ViewStub mSubcribeContentHolder;                      //  订阅内容占位符
	protected ViewStub mEmptySubribeViewHolder;                     //  空订阅列表占位符
	
	protected View mView = null;
	
	private ProgressBar mProgressBar = null;
	private CustomException mExceptionView = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message contents are ignored; any message runs the subclass hook and then shows
        // content, because 119 falls to showView's default branch.
        mRecommendHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                onRecommenSubcribeLoaded();
                showView(119);
            }
        };
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = null;
        // With no container the method returns null and nothing is inflated or loaded.
        if (container != null) {
            if (mView == null) {
                // Inflated with a null parent; when the view is reused below, every child of its
                // old parent is removed, not only mView, so that mView can be attached again.
                mView = inflater.inflate(R.layout.base_layout, null);
                initView();
                showView(68);
                // Subclasses start their request here, after the stubs have been looked up.
                loadData();
            } else {
                ViewGroup mViewGroup = (ViewGroup) mView.getParent();
                if (mViewGroup != null) {
                    mViewGroup.removeAllViewsInLayout();
                }
            }
            contentView = mView;
        }

        return contentView;
    }
	
	@Override
	protected void onNightModeChanged() {
	    // Called on every mode change, in either direction.
	    initNightMode();
	}
	
	/**
	 * 夜间模式
	 */
	private void initNightMode() {
		if(mView != null) {
			// Picks the shallow background in night mode and white otherwise, so one call serves
			// both directions.
			mView.findViewById(R.id.subcribe_container).setBackgroundColor(getResources().getColor( Env.isNightMode ? R.color.background_color_Shallow : R.color.background_color_white));
		}
	}
	
	/**
     * 初始化容器视图
     */
    private void initView() {
        if (mView != null) {
        	// At start only night mode needs recoloring; in day mode the layout's own background
        	// stays.
        	if(Env.isNightMode) {
        		initNightMode();
        	}
        	
            mExceptionViewHolder = (ViewStub) mView.findViewById(R.id.app_exception_view_layout_holder);
            mContentViewHolder = (ViewStub) mView.findViewById(R.id.subcribe_new_content_holder);
            mProgressBarHolder = (ViewStub) mView.findViewById(R.id.subcribe_progressbar_holder);
            
            mSubcribeContentHolder = (ViewStub) mView.findViewById(R.id.subcribe_subcribe_content_holder);
            mEmptySubribeViewHolder = (ViewStub) mView.findViewById(R.id.subcribe_empty_view);
            mEmptyView = (TextView) mView.findViewById(R.id.emty_view);
            
            // showView needs the stub and mEmptyView found above, so it must come after these
            // lookups.
            showView(68);
        }
    }
    
    /**
     * 显示不同的视图（占位符视图），展示不同的效果
     *
     * @param viewType	视图类型：68 加载中，85 异常，102 空列表，其他为内容
     */
    protected void showView(int viewType) {
        // Loading (68) and error (85) share the same first-use setup: the stub is inflated once,
        // colored for the current mode and given a reload listener. The same view is reused
        // afterwards, so a later mode change does not recolor it here.
        switch(viewType) {
            case 68:
                if(mExceptionView == null) {
                    mExceptionView = (CustomException) mExceptionViewHolder.inflate();
                    
                    if (Env.isNightMode) {
                        mExceptionView.setNightMode();
                    } else {
                        mExceptionView.setWhiteMode();
                    }
                    
                    mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                        @Override
                        public void reLoad() {
                            reLoadData();
                        }
                    });
                } 
                
                mEmptyView.setVisibility(View.GONE);
                // The other cases end this state with loaded(); 102 and default skip that call
                // when the view was never inflated.
                mExceptionView.loading();
            break;
            
            case 85:
                if(mExceptionView == null) {
                    mExceptionView = (CustomException) mExceptionViewHolder.inflate();
                    
                    if (Env.isNightMode) {
                        mExceptionView.setNightMode();
                    } else {
                        mExceptionView.setWhiteMode();
                    }
                    
                    mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                        @Override
                        public void reLoad() {
                            reLoadData();
                        }
                    });
                }
                mEmptyView.setVisibility(View.GONE);
                mExceptionView.loaded();
            break;
            
            case 102:
                mEmptyView.setVisibility(View.VISIBLE);
                if(mExceptionView != null) {
                    mExceptionView.loaded();
                }
            break;

            default:
                if(mExceptionView != null) {
                    mExceptionView.loaded();
                }
                mEmptyView.setVisibility(View.GONE);
            break;
        }
    }
    
    /**
     * 重新加载数据
     */
    protected void reLoadData() {
        // Here it only shows the loading screen and starts no request.
        showView(68);
    }
	
	/**
	 * 异常显示
	 *
	 * @param throwable
	 */
	protected void showExceptionView(Throwable throwable) {
		// showView(85) runs first so that the exception view is inflated before exceptionHandler
		// receives it.
		showView(85);
	    AsyncDownloadUtils.exceptionHandler(mExceptionView, throwable);
    }
	
	/**
	 * 加载内容（刷新内容、分页加载更多内容）
	 */
	protected abstract void loadData();
	
	/**
	 * 加载推荐订阅（推荐车系）
	 */
	protected void initRecommendSubcribe() {
	    if(!isRecommendDataInited) {
	        new AsyncTask<String, String, String>() {

                @Override
                protected String doInBackground(String... arg0) {
                    // Runs on a background thread; the lists are created on first use and cleared
                    // so that a repeated fetch starts empty.
                    if(mRecommendsubcribes == null) {
                        mRecommendsubcribes = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>(); 
                    }
                    
                    if(mRecommendIdsData == null) {
                        mRecommendIdsData = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>();
                    }
                    
                    mRecommendsubcribes.clear();
                    mRecommendIdsData.clear();
                    
                    System.currentTimeMillis();
                    ChannelUtils.getRecommendCar(getActivity(), mRecommendIdsData, mRecommendsubcribes);
                    
                    // The flag is set before the message is sent, so both the handler and any
                    // later call see the data as ready.
                    isRecommendDataInited = true;
                    mRecommendHandler.sendEmptyMessage(0);
                    
                    return null;
                }
	            
            }.execute(new String[] {""});
	    } else {
	        if(isRecommendDataInited) {
	            // Already loaded: the notification is sent again without refetching, so the
	            // subclass hook runs once per call.
	            mRecommendHandler.sendEmptyMessage(0);
	        } else {
	            mRecommendHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initRecommendSubcribe();
                    }
                }, 100);
	        }
	    }
	}
	
	/**
	 * 成功加载完推荐订阅
	 */
	abstract void onRecommenSubcribeLoaded();
}
