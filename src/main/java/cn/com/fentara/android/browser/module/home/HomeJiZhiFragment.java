/*
 * Shows the Ji Zhi tab as one vertical list whose content comes page by page from the
 * Urls.JI_ZHI_TAB endpoint. The first load happens once, when the root view is first built;
 * loading more asks for the page after mPageNo, and a refresh or retry asks for page 1 again.
 * loadData puts the parsed JiZhiEntity into the adapter: page 1 replaces the list and later pages
 * are appended. It turns off pull-loading once the last page has arrived. Both success and failure
 * call finishLoad, which tells the parent HomeFragment to stop its refresh indicator.
 */
package cn.com.fentara.android.browser.module.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.home.adapter.HomeJiZhiContentRecommendAdapter;
import cn.com.fentara.android.browser.module.home.entity.JiZhiEntity;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.aliyun.svideo.common.utils.UrlBuilder;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

/**
 * @Description: 极智 Tab 页
 */
@SensorsDataFragmentTitle(title = "极智TAB页")
public class HomeJiZhiFragment extends BaseHomeFragment implements View.OnClickListener, HomeRecyclerView.OnLoadMoreListener, HomeRelativeLayout.OnRefreshListener {

    /**
     * INIT_PAGE_SIZE is used for the first load and for a retry from the error view, and
     * LOAD_PAGE_SIZE for loading more and for refresh; both are 5.
     */
    private static final int INIT_PAGE_SIZE = 5;
    private static final int LOAD_PAGE_SIZE = 5;

    private View mRootView;

    private HomeRecyclerView mRvContentRecommend;
    private CustomException mCustomException;
    private HomeJiZhiContentRecommendAdapter mContentRecommendAdapter;
    /**
     * Holds the last page whose response parsed. It starts at 1, and onLoadMore asks for mPageNo +
     * 1.
     */
    private int mPageNo = 1;
    /**
     * Becomes true once a page-1 response parses; after that, failures no longer switch to the
     * full error view.
     */
    private boolean mLoadSuccess = false;
    /**
     * Filled by the cast in onCreate, so this fragment has to be hosted inside a HomeFragment.
     */
    private HomeFragment mParentFragment;

    public static HomeJiZhiFragment newInstance() {
        Bundle args = new Bundle();
        HomeJiZhiFragment fragment = new HomeJiZhiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParentFragment = (HomeFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so inflating, wiring and the first request
        // happen only once per fragment instance; later calls return the same view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.information_channel_ji_zhi, null);
            initView();
            loadData(1, INIT_PAGE_SIZE);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the kept root from its old container so the next onCreateView can return it; a
        // view that still has a parent cannot be added to another.
        if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    private void initView() {
        mRvContentRecommend = mRootView.findViewById(R.id.rv_content_recommend);
        mCustomException = mRootView.findViewById(R.id.view_exception);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvContentRecommend.setLayoutManager(linearLayoutManager);
        mContentRecommendAdapter = new HomeJiZhiContentRecommendAdapter(mContext);
        mRvContentRecommend.setAdapter(mContentRecommendAdapter);
        mRvContentRecommend.setOnLoadMoreListener(this);
        // Shows the loading state until a response or a failure calls loaded().
        mCustomException.loading();
        mCustomException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // A retry from the error view always starts again at page 1.
                loadData(1, INIT_PAGE_SIZE);
            }
        });
    }

    private void loadData(int pageNo, int pageSize) {
        // For example, pageNo 2 and pageSize 5 add the query parameters pageNo=2 and pageSize=5 to
        // the tab URL.
        String realUrl = UrlBuilder.url(Urls.JI_ZHI_TAB).param("pageNo", pageNo).param("pageSize", pageSize).build();
        Log.i("devlog","url url = "+realUrl);
        PCHttpManager.getInstance().asyncRequest(realUrl, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int errCode, Exception e) {
                loadFailed();
                finishLoad();
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                // The loading UI is reset before parsing, so even a body that cannot be parsed
                // clears the footer and the loading state.
                finishLoad();
                mContentRecommendAdapter.stopLoadMore();
                mContentRecommendAdapter.removeNoMore();
                mCustomException.loaded();
                mRvContentRecommend.setIsLoadingData(false);
                JiZhiEntity entity = JsonUtil.fromJson(response.getResponse(), JiZhiEntity.class);
                if (entity != null) {
                    // mPageNo moves only when the body parses; after a failed page it stays put,
                    // so the next load-more asks for the same page again.
                    mPageNo = pageNo;
                    if (pageNo == 1) {
                        mLoadSuccess = true;
                        mContentRecommendAdapter.setData(entity);
                        // If the first page has no recommendations, the no-more footer is shown
                        // and pull-loading is turned off at once.
                        if (entity.getRecommend() == null || entity.getRecommend().getRecommendList() == null
                                || entity.getRecommend().getRecommendList().size() == 0) {
                            mContentRecommendAdapter.hasNoMore();
                            mRvContentRecommend.setPullLoadEnable(false);
                        }
                    } else {
                        mContentRecommendAdapter.addData(entity);
                    }
                    JiZhiEntity.ContentRecommendEntity contentRecommendEntity = entity.getRecommend();
                    // Stops paging at the last page or when the recommend block is missing. With
                    // pages = 3, the response for page 3 sets mPageNo to 3, which matches and
                    // turns loading off.
                    if (contentRecommendEntity == null || contentRecommendEntity.getPages() == mPageNo) {
                        mRvContentRecommend.setPullLoadEnable(false);
                        mContentRecommendAdapter.hasNoMore();
                    }
                } else {
                    // A body that cannot be parsed is handled like a network failure.
                    loadFailed();
                }
            }
        }, HttpManager.RequestType.CACHE_FIRST_AND_FORCE_NETWORK, HttpManager.RequestMode.GET, realUrl, null, null);
    }

    private void loadFailed() {
        mRvContentRecommend.setIsLoadingData(false);
        mContentRecommendAdapter.stopLoadMore();
        mCustomException.loaded();
        // The full error view appears only when nothing has loaded yet; a failed later page just
        // stops the footer.
        if (mPageNo == 1 && !mLoadSuccess) {
            mCustomException.loadFailed();
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one that succeeded.
        loadData(mPageNo + 1, LOAD_PAGE_SIZE);
        refreshTrack(false);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRefresh(boolean isRefreshByPullDown) {
        // A refresh can arrive before onCreateView has built the list, so it is ignored until
        // then.
        if (mRvContentRecommend == null) {
            return;
        }
        mRvContentRecommend.scrollToPosition(0);
        // Turns pull-loading back on, since it may have been turned off at the last page.
        mRvContentRecommend.setPullLoadEnable(true);
        loadData(1, LOAD_PAGE_SIZE);
        refreshTrack(true);
    }

    private void finishLoad() {
        // The 400 ms delay holds the parent's refresh indicator briefly before it stops.
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mParentFragment.stopRefresh();
            }
        }, 400);
    }
}
