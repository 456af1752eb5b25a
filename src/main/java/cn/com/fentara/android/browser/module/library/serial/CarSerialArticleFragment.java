/*
 * Shows a paged list of car-series articles loaded from the URL passed in the fragment arguments,
 * 20 items per page. initView wires the list, the retry view and the paging bean, then starts the
 * first load. Later pages are loaded when PageListViewService decides from scroll position. When
 * fgPosition is 4 a header with the selected city is added, the city id is sent with every
 * request, and picking a different city in the city screen clears the list and reloads from a
 * fresh paging bean on resume. Responses are parsed by CarService and appended to dataList, which
 * the adapter displays.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.model.ArticleListBean;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.information.CitySwitchWithAutoActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.pagelistview.PageListView;
import cn.com.fentara.android.common.pagelistview.PageListViewService;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSerialArticleFragment extends BaseFragment {

    private PageListView listView;
    private List<ArticlListItem> dataList;
    private CarSerialArticleListViewAdapter adapter;
    private View view;
    private ArticleListBean article;
    private PageListViewService.PageListViewServiceBean bean;
    private CustomException loadView;
    private TextView city;
    private boolean isClickCity;
    private String cityId;
    private String url;
    private String carSerialId;
    /**
     * The fgPosition value that turns on the city header and the areaId query parameter.
     */
    private final int MARKET_POS = 4;
    private int fgPosition;//fgPosition调用位置，4为行情

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so it outlives view recreation; onCreateView clears
        // it for that reason.
        dataList = new ArrayList<>();
        adapter = new CarSerialArticleListViewAdapter(getActivity());
        // The city the list was last loaded for; onResume compares it with Env to detect a change.
        cityId = Env.getCityId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getTransferData();
        view = inflater.inflate(R.layout.car_serial_article_fragment, null);
        // Clearing here keeps a recreated view from showing entries left over from the previous
        // view, since initView loads the first page again.
        if (dataList != null && !dataList.isEmpty()) {
            dataList.clear();
        }
        initView(view);
        return view;
    }

    /**
     * 获取传进来的数据
     */
    private void getTransferData() {
        // Without arguments, url and carSerialId stay null and fgPosition stays 0, so no header is
        // added.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            fgPosition = bundle.getInt("fgPosition");
            carSerialId = bundle.getString("carSerialId");
        }
    }

    /**
     *  初始化分页服务并加载数据
     */
    private void initServiceBean() {
        // loadData reads the page number from this bean, so the bean has to exist before the first
        // load. Both listeners read the field at call time, so replacing the bean in onResume
        // takes effect for later scrolls.
        bean = new PageListViewService.PageListViewServiceBean();
        bean.setPageSize(20);
        bean.setListView(listView);
        bean.setListener(new PageListViewService.PageListViewServiceLoadListener() {
            @Override
            public void deal() {
                loadData(url);
            }
        });

        loadData(url);
    }

    /**
     * 初始化视图
     *
     * @param view
     */
    private void initView(View view) {
        listView = (PageListView) view.findViewById(R.id.car_serial_list_activity_listview);
        loadView = (CustomException) view.findViewById(R.id.car_serial_fragment_loadView);
        // The retry hides the footer and requests the current page again.
        if (loadView != null) {
            loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                @Override
                public void reLoad() {
                    listView.setFooterVisible(false);
                    loadData(url);
                }
            });
        }

        initServiceBean();
        addHeaderView();

        listView.setAdapter(adapter);
        adapter.setDataList(dataList);
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 添加行情 头部视图
     */
    private void addHeaderView() {
        if (fgPosition == MARKET_POS) {
            int headId = R.layout.app_market_header;
            View headerView = getActivity().getLayoutInflater().inflate(headId, null);
            if (headerView != null) {
                listView.addHeaderView(headerView, null, false);
            }

            city = (TextView) headerView.findViewById(R.id.app_market_city);
            String cityname = getCityName();
            city.setText(cityname == null ? "" : cityname);

            if (headerView != null) {
                headerView.findViewById(R.id.app_market_city_layout).setOnClickListener(clickListener);
            }
        }
    }

    /**
     * 加载数据
     *
     * @param url
     */
    public void loadData(String url) {
        String loadUrl;
        if (MARKET_POS == fgPosition) {
            // Example: on page 2 for the market list this yields url +
            // "?pageNo=2&pageSize=20&areaId=" + cityId. Other lists omit areaId. The size stays 20
            // to match the bean's page size.
            loadUrl = url + "?pageNo=" + bean.getPageNo() + "&pageSize=20&areaId=" + cityId;
        } else {
            loadUrl = url + "?pageNo=" + bean.getPageNo() + "&pageSize=20";
        }

        // The full loading state appears only when nothing is listed yet; later pages rely on the
        // list footer instead.
        if (dataList.isEmpty()) {
            setLoadViewVisible(true, false);
        }

        HttpManager.getInstance().asyncRequest(loadUrl, new RequestCallBackHandler() {

            @Override
            public void onFailure(int errorCode, Exception exception) {
                onFailured();
            }

            @Override
            public void onResponse(Object t, HttpManager.PCResponse response) {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    JSONObject j = null;
                    try {
                        // If parsing fails, j stays null and is still passed on to onSuccessed.
                        j = new JSONObject(response.getResponse());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    onSuccessed(j);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, loadUrl);
        Logs.i("devuser", fgPosition + "车系文章 url = " + loadUrl);
    }

    /**
     * 加载成功回调
     *
     * @param j
     */
    private void onSuccessed(JSONObject j) {
        // loadFinish runs before the empty checks so the footer is updated even when the page has
        // no articles.
        article = CarService.getCarArticleJsonData(j);
        PageListViewService.loadFinish(listView, bean);
        if (article != null) {
            // The page count from the response lets the paging service stop asking for pages past
            // the last one.
            bean.setPageCount(article.getPageCount());
            if (article.getArticleList() != null) {
                dataList.addAll(article.getArticleList());
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // An empty dataList after a successful parse shows the "no articles" hint. A null
            // article shows the default no-data hint instead.
            if (dataList.isEmpty()) {
                loadView.setCustomHit("抱歉\n该分类下暂无文章哦~");
                setLoadViewVisible(false, true);
            } else {
                setLoadViewVisible(false, false);
            }
        } else {
            loadView.setNoDataDefaultHit();
            setLoadViewVisible(false, true);
        }
    }

    /**
     * 加载失败回调
     */
    private void onFailured() {
        PageListViewService.loadError(listView, bean);

        // The failure screen replaces the list only when nothing has been loaded. Failing on a
        // later page leaves the loaded items in place and reports the error through the footer.
        if (adapter != null && adapter.getCount() < 1) {
            loadView.loadFaile();
        }
    }

    /**
     * 配置listview 的item点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The item id is used as the index into dataList, and the size check keeps it inside
            // the list.
            if (dataList != null && dataList.size() > (int) id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get((int) id).getId());
                IntentUtils.startActivity(getActivity(), InformationArticleActivity.class, bundle);
            }
        }
    };

    /**
     * 配置listview 的滑动监听
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // The bean receives the last visible position and the loaded count, and
            // PageListViewService uses them to decide whether to call deal() for the next page.
            bean.setLastVisibleItem(listView.getLastVisiblePosition());
            bean.setTotalItemCount(dataList.size());
            PageListViewService.onScroll(bean);
        }
    };

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // isClickCity is set when the city screen is opened, so this only runs when returning from
        // that screen on the market list.
        if (isClickCity && MARKET_POS == fgPosition) {
            isClickCity = false;
            String newCityId = Env.getCityId();
            // A reload happens only when the city id really changed. Returning with the same city
            // keeps the list and its current page.
            if (cityId != null && !cityId.equals(newCityId)) {
                cityId = newCityId;
                setLoadViewVisible(true, false);
                city.setText(getCityName());
                dataList.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                // A fresh bean restarts paging, and its creation triggers the first load for the
                // new city.
                initServiceBean();
            }
        }

    }

    /**
     * 获取当前城市名称
     *
     * @return
     */
    private String getCityName() {
        String cityName;

        // Reads the city chosen under the "information_ctiy" key, the same key passed to the city
        // screen, with 广州市 as the default.
        ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "", "广州市", "广东省", "广州市");
        if (city != null) {
            cityName = city.getName();
        } else {
            cityName = "广州市";
        }

        return cityName;
    }

    /**
     * 配置头部城市按钮点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.app_market_city_layout) {
                Bundle bundle = new Bundle();
                bundle.putString("key", "information_ctiy");
                // The car series id is passed along with the key that getCityName later reads.
                bundle.putString("id", carSerialId);
                IntentUtils.startActivity(getActivity(), CitySwitchWithAutoActivity.class, bundle);
                isClickCity = true;
            }
        }
    };

    /**
     * 设置loadview viewtype
     *
     * @param isLoading
     * @param isException
     */
    private void setLoadViewVisible(boolean isLoading, boolean isException) {
        // Does nothing when the layout has no load view.
        if (loadView != null) {
            loadView.setVisible(isLoading, isException);
        }
    }

}
