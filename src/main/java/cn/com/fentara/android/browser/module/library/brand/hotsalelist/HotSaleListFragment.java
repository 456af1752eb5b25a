/*
 * Loads one page of up to 50 ranked series for a category type and the current city, shows them in
 * a pull-to-refresh list, and opens the series screen when a row is tapped. onCreateView wires the
 * views and then starts the first load. The HTTP callback fills the shared mDatas list that the
 * adapter reads, toggles the loading/error view and the no-data text, and on first entry reports
 * the server's latest year and month to the hosting activity. Whether a request sends year and
 * month depends on Config.isFirstEnterHotSale and on values the activity saved in preferences.
 */
package cn.com.fentara.android.browser.module.library.brand.hotsalelist;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.model.HotSaleBean;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HotSaleListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "HotSaleListFragment";

    private PullToRefreshListView listview;
    private HotSaleListAdapter mAdapter;
    private List<HotSaleBean.Serials> mDatas = new ArrayList<>();
    private List<HotSaleBean.Serials> mTempList = new ArrayList<>();
    private String areaId;
    private TextView mNoDataTv;

    private int type;
    /**
     * Latest year and month returned by the server, taken from each parsed response.
     */
    private int mLatestYear;
    private int mLatestMonth;
    private onLoadFinishListener listener;

    private CustomException loadView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        areaId = Env.getCityId();
        // Requires arguments holding an int "type", which is sent as the type parameter of every
        // request. areaId is read once, here.
        type = bundle.getInt("type");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotsale_layout, null);
        findView(view);
        initData();
        return view;
    }

    private void findView(View view) {
        listview = (PullToRefreshListView) view.findViewById(R.id.hotsale_listview);
        mNoDataTv = (TextView) view.findViewById(R.id.hot_sale_no_data);
        // Only one page is ever requested, so load-more is off and a pull forces a network reload.
        listview.setPullLoadEnable(false);//不需要加载更多
        listview.setPullRefreshEnable(true);
        listview.setOnItemClickListener(this);
        listview.setPullAndRefreshListViewListener(pullListener);//下拉刷新

        loadView = (CustomException) view.findViewById(R.id.hot_sale_exception);
        setExceptionViewClickListener();
    }

    private void initData() {
        mAdapter = new HotSaleListAdapter(getActivity(), mDatas);
        listview.setAdapter(mAdapter);
        // Shows the loading state before the first request; the callback later hides it or
        // switches it to failure.
        loadView.setVisible(true ,false);
        loadData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // 计算实际位置(去掉headerView的index)
        int position = pos - listview.getHeaderViewsCount();
        Bundle bundle = null;
        // Taps outside the data rows open nothing.
        if(mDatas != null && position < mDatas.size()) {
            HotSaleBean.Serials bean = (HotSaleBean.Serials) mAdapter.getItem(position);
            if (bean != null) {
                String serialId = String.valueOf(bean.getSerialGroupId());
                String serialTitle = bean.getSerialGroupName();
                bundle = new Bundle();
                bundle.putString("id", serialId);
                bundle.putString("carSerialTitle", serialTitle);
                bundle.putString("carSeriaPrice", bean.getPrice());
                bundle.putString("carSerialImage", bean.getPhoto());

                IntentUtils.startActivity(getActivity(), CarSerialActivity.class, bundle);
            }
        }

    }

    /** 下拉刷新加载 */
    private PullToRefreshListView.PullAndRefreshListViewListener pullListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
          loadData(true);
        }

        @Override
        public void onLoadMore() {

        }
    };

    private RequestCallBackHandler callback = new RequestCallBackHandler() {
        HotSaleBean hotSaleBean = null;
        @Override
        public void onFailure(int errorCode, Exception exception) {
            // Shows the error view in its failure state and ends the refresh as unsuccessful.
            loadView.setVisible(false, true);
            loadView.loadFaile();
            listview.stopRefresh(false);
        }

        @Override
        public void onResponse(Object bindData, HttpManager.PCResponse data) {
            if (!StringUtils.isEmpty(data.getResponse())) {
                data.getResponse();
                hotSaleBean = JsonUtils.fromJson(data.getResponse(), HotSaleBean.class);

                if (hotSaleBean != null) {
                    mLatestYear = hotSaleBean.getYear();
                    mLatestMonth = hotSaleBean.getMonth();

                    // Reports only while the first-entry flag is set and only if the host
                    // implements the listener, so the activity learns the server's latest month.
                    if (listener != null && Config.isFirstEnterHotSale) {
                        listener.onLoadFinish(mLatestYear, mLatestMonth);
                    }

                    /* 解析返回的json数据 */
                    mTempList.clear();
                    // mTempList now refers to the parsed list. mDatas is changed in place below,
                    // because the adapter was built on that same list object.
                    mTempList = hotSaleBean.getSerials();
                    if (mTempList != null && mTempList.size() > 0) {
                        mDatas.clear();
                        mDatas.addAll(mTempList);
                        loadView.setVisible(false, false);
                        mAdapter.notifyDataSetChanged();
                        mNoDataTv.setVisibility(View.GONE);
                    } else {
                        // An empty or missing list clears the old rows and shows the no-data text
                        // rather than the error view.
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                        mNoDataTv.setVisibility(View.VISIBLE);
                        loadView.setVisible(false, false);
                    }
                } else {
                    // 解析异常是否需要网络请求一次，暂时先跟无网络处理一样
                    setLoadFail();
                }

                listview.stopRefresh(true);
                listview.stopLoadMore();
            } else {
                setLoadFail();
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse data) {
            // Does no background work; the raw response is parsed in onResponse instead.
            return null;
        }
    };

    protected void loadData(boolean isNet) {
        String url = null;
        // Defaults to the current year and the previous month when nothing was saved. These values
        // are used only once the first-entry flag is false.
        int year = PreferencesUtils.getPreference(FentaraBrowser.context, Config.KEY_HOT_SALE_DATA,"year", TimeUtils.getYear());
        int month = PreferencesUtils.getPreference(FentaraBrowser.context,Config.KEY_HOT_SALE_DATA,"month", TimeUtils.getMonth() - 1);
        // On first entry the request omits year and month, and the server's latest month is then
        // reported back through onLoadFinish.
        if (Config.isFirstEnterHotSale) {
             url = UrlBuilder.url(Urls.HOT_SALE_RANK_NEW)
                    .param("type", type)
                    .param("pageNo", 1)
                    .param("pageSize", 50)
                    .param("areaId", areaId)
                    .build();
             }else {
             url = UrlBuilder.url(Urls.HOT_SALE_RANK_NEW)
                    .param("type", type)
                    .param("pageNo", 1)
                    .param("pageSize", 50)
                    .param("areaId", areaId)
                    .param("year",year)
                    .param("month", month)
                    .build();
        }
        // Pulls and reloads pass true and force the network. The initial load passes false and
        // uses NETWORK_FIRST.
        if (isNet) {
            HttpManager.getInstance().asyncRequest(url, callback, HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.GET, url, null, null);
        } else {
            HttpManager.getInstance().asyncRequest(url, callback, HttpManager.RequestType.NETWORK_FIRST,
                    HttpManager.RequestMode.GET, url, null, null);
        }
    }

    // 拉刷新，重新加载失败
    private void setLoadFail() {
        loadView.setVisible(false, true);
        loadView.loadFaile();//数据加载失败无网络
        listview.stopRefresh(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // listener stays null if the host does not implement onLoadFinishListener; the callback
        // then skips the report.
        if(activity instanceof onLoadFinishListener) {
            listener = (onLoadFinishListener) activity;
        }
    }

    public interface onLoadFinishListener{
        void onLoadFinish(int year, int month);
    }

    /**点击数据加载失败或者加载无数据时，重新进行网络请求*/
    private void setExceptionViewClickListener() {
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Requests from the network again, the same way a pull does.
                loadData(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
