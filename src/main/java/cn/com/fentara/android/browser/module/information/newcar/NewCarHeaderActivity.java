/*
 * Shows a paged list of new car releases for one chosen year and month, with pull-to-refresh,
 * load-more and a sliding side panel for picking another month. onCreate seeds year and month from
 * the current date, builds the views, then calls loadData(false). Every load goes through
 * loadData, which sets pageNo, rebuilds url through initUrl and sends an async request whose
 * callback fills datas through handlerData. The activity and NewCarListAdapter share the same
 * datas list, so changes show up after notifyDataSetChanged. A month picked in the panel only
 * takes effect when the layer reports onClosed, which reloads from page one.
 */
package cn.com.fentara.android.browser.module.information.newcar;

import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.NewCarSerial;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.information.InformationHeaderService;
import cn.com.fentara.android.browser.module.information.adapter.SlidingPinnedHeaderListAdapter;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCarHeaderActivity extends BaseFragmentActivity {

    private PullToRefreshListView mListview;
    private NewCarListAdapter mAdapter;
    private TextView title;
    private FrameLayout backLayout;
    private FrameLayout rightLayout;
    private TextView rightTextview;
    private List<NewCarSerial> datas;
    /**
     * Mode of the latest loadData call; handlerData reads it to decide between clearing datas and
     * appending to it.
     */
    private boolean isLoadMore;
    /**
     * 1-based page of the latest request; raised before a load-more request and lowered again if
     * that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Static, so every instance of this activity shares them; onCreate resets both to today and
     * the month panel overwrites them. They hold plain numbers as strings, without the 年/月 suffix.
     */
    private static String year;
    private static String month;
    private CustomException loadView;
    private boolean exceptionIsClick;//是否是点击
    /**
     * Total page count from the last response's pageCount field. It stays 0 until a response
     * arrives, so load-more stops at once because 0 <= pageNo.
     */
    private int pageCounter; //总页数

    private SlidingLayerManager slidingLayerManager;
    private ArrayList<SectionListItem> monthDatas;
    private SlidingPinnedHeaderListAdapter monthListAdapter;
    /**
     * Index into monthDatas of the selected month; 0 is the current month because initMonthDatas
     * lists it first.
     */
    private int currentPos;
    /**
     * Set by a tap in the panel, then read and cleared in onClosed.
     */
    private boolean positionChanged;

    /**
     * Last list url that was built; it is also handed to the price-query screen.
     */
    private String url;
    /**
     * Time in ms of the last accepted panel open, used for the 2-second debounce; the starting
     * value of 0 lets the first tap through.
     */
    private long lastTime = 0;
    private RelativeLayout topLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_listview_layout);
        // datas must exist before initView hands it to the adapter, because the adapter keeps this
        // same list.
        datas = new ArrayList<>();
        // Must be set before loadData, since initUrl puts year and month into the request url.
        year = TimeUtils.getYear() + "";
        month = TimeUtils.getMonth() + "";
        initView();
        loadData(false);
    }

    private void initView() {
        topLayout = (RelativeLayout)findViewById(R.id.app_top_layout);
        title = (TextView)findViewById(R.id.app_top_tittle);
        backLayout = (FrameLayout)findViewById(R.id.app_top_banner_left_layout);
        rightLayout = (FrameLayout)findViewById(R.id.app_right_layout);
        rightTextview = (TextView)findViewById(R.id.app_right_btn);
        mListview = (PullToRefreshListView)findViewById(R.id.common_list);
        mAdapter = new NewCarListAdapter(this);
        mAdapter.setDatas(datas);
        rightTextview.setText("选择月份");
        loadView = (CustomException)findViewById(R.id.exceptionView);
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Marks the reload as started by the user, so a failure or an empty result also
                // shows a toast; the failure path and the empty-result path clear the flag.
                exceptionIsClick = true;
                loadData(false);
            }
        });
        title.setText(TimeUtils.getYear() + "年" + TimeUtils.getMonth() + "月");
        mListview.setPullLoadEnable(true);
        mListview.setPullRefreshEnable(true);
        mListview.setHeaderDividersEnabled(false);
        mListview.setDivider(new ColorDrawable(getResources().getColor(R.color.background_color_Shallow)));
        mListview.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.margin10));
        mListview.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        // From onCreate, datas is still empty here, so the loading state shows and the list stays
        // hidden until the first response.
        if (null != datas && datas.size() > 0) {
            mListview.setVisibility(View.VISIBLE);
        } else {
            setLoadViewVisible(true, false, false);
            mListview.setVisibility(View.INVISIBLE);
        }
        backLayout.setOnClickListener(clickListener);
        rightLayout.setOnClickListener(clickListener);
        mListview.setOnItemClickListener(itemClickListener);
        mListview.setAdapter(mAdapter);
        mAdapter.setOnItemButtonClickListener(new NewCarListAdapter.OnItemButtonClickListener() {
            @Override
            public void onDetailButtonClick(NewCarSerial serial) {
                Bundle bundle = new Bundle();
                bundle.putString("carSerialTitle", serial.getSerialName());
                bundle.putString("id", serial.getSerialId());
                bundle.putString("carSerialImage", serial.getImage());
                bundle.putString("carSeriaPrice", serial.getPrice());
                bundle.putInt("currentPosition", 1);
                IntentUtils.startActivity(NewCarHeaderActivity.this, CarSerialParamsActivity.class, bundle);
            }

            @Override
            public void onDiscountButtonClick(NewCarSerial serial) {
                CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                // Passes the current list url along with the serial's id and image; the last
                // argument is a label string.
                params.setUrl(url)
                      .setCarSerialId(serial.getSerialId())
                      .setCarModelPhoto(serial.getImage())
                      .setCls(CarModelQueryPriceActivity.class);
                CarModelService.toCarModelQueryPriceActivity(NewCarHeaderActivity.this, params, "车系询底价");
            }
        });
        initSlidingLayer();
    }

    private void initSlidingLayer() {
        // Guarded so the panel and its adapter are built only once per activity instance.
        if (slidingLayerManager == null) {
            slidingLayerManager = new SlidingLayerManager(this);
            View popView = getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_listview, null);

            PinnedHeaderListView listView = (PinnedHeaderListView) popView.findViewById(R.id.pinnedheader_listview);
            TextView headerView = (TextView) getLayoutInflater().inflate(
                    R.layout.slidinglayer_pinnedheader_list_item_header, listView, false);
            //顶部分割线 标题
            View titleDiver = popView.findViewById(R.id.pinnedheader_listview_title_divider);
            TextView popTopTitle = (TextView) popView.findViewById(R.id.pinnedheader_listview_title_text);
            popTopTitle.setText("选择月份");
            View backLayout = popView.findViewById(R.id.sliding_back);
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slidingLayerManager.closeLayer();
                }
            });

            popView.setBackgroundResource(R.color.background_color_dark);
            titleDiver.setBackgroundResource(R.drawable.line_color_Shallow);
            listView.setDivider(getResources().getDrawable(R.drawable.line_color_Shallow));
            headerView.setBackgroundResource(R.color.background_color_Shallow);
            headerView.setTextColor(getResources().getColor(R.color.textcolor_subtitle));
            popTopTitle.setTextColor(getResources().getColor(R.color.textcolor_tag_shallow));

            listView.setPinnedHeaderView(headerView);
            listView.setDividerHeight(DisplayUtils.convertDIP2PX(this, 1));
            listView.setHeaderDividersEnabled(true);
            // monthDatas must be filled before the adapter is created over it.
            initMonthDatas();
            monthListAdapter = new SlidingPinnedHeaderListAdapter(getApplicationContext(), monthDatas);
            monthListAdapter.setCurrentItem(currentPos);
            listView.setAdapter(monthListAdapter);
            listView.setOnScrollListener(monthListAdapter);
            monthListAdapter.notifyDataSetChanged();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only records the choice. Year, month, title and the reload are applied in
                    // onClosed, after the layer has finished closing.
                    positionChanged = currentPos != position;
                    if (positionChanged) {
                        currentPos = position;
                    }
                    slidingLayerManager.closeLayer();
                }
            });

            slidingLayerManager.setOnInteractListener(new SlidingLayer.OnInteractListener() {

                @Override
                public void onOpen() {

                }

                @Override
                public void onOpened() {

                }

                @Override
                public void onClose() {

                }

                @Override
                public void onClosed() {
                    if (positionChanged) {
                        // Recovers the numbers by stripping the suffixes; for example, item "7月"
                        // becomes month "7", and the section is handled the same way for the year.
                        month = ((String) monthDatas.get(currentPos).getItem()).replace("月", "");
                        year = monthDatas.get(currentPos).getSection().replace("年", "");
                        title.setText(year + "年" + month + "月");
                        monthListAdapter.setCurrentItem(currentPos);
                        monthListAdapter.notifyDataSetChanged();
                        initUrl();
                        loadData(false);
                        positionChanged = false;
                    }
                }
            });
            // The panel is 70% of the screen width, cast to int; on a 1080 px screen that is 756
            // px.
            slidingLayerManager.setSlidingView(popView, (int) (Env.screenWidth * 0.7));
        }

    }


    /**
     * Builds the month entries newest first: the current year's months from the current month down
     * to 1, then all twelve months, 12 down to 1, for each of the two previous years. With current
     * month 3 the list has 3 + 24 = 27 entries, and index 0 is the current month.
     */
    private void initMonthDatas() {
        int currentYear = TimeUtils.getYear();
        int currentMonth = TimeUtils.getMonth();
        monthDatas = new ArrayList<>();
        for (int i = currentMonth; i > 0; i--) {
            SectionListItem sectionListItem = new SectionListItem();
            sectionListItem.setSection(currentYear + "年");
            sectionListItem.setItem(i + "月");
            monthDatas.add(sectionListItem);
        }
        for (int e = 0; e < 2; e++) {
            int lYear = (currentYear - 1) - e;
            for (int t = 12; t > 0; t--) {
                SectionListItem sectionListItem = new SectionListItem();
                sectionListItem.setSection(lYear + "年");
                sectionListItem.setItem(t + "月");
                monthDatas.add(sectionListItem);
            }
        }
    }

    /**
     * Resets the view with loaded(), then shows at most one state: isLoading wins over noNetwork,
     * and noNetwork wins over noData. With all three false the view is only reset. Nothing happens
     * before loadView is found.
     */
    private void setLoadViewVisible(boolean isLoading, boolean noNetwork, boolean noData) {
        if (null != loadView) {
            loadView.loaded();
            if (isLoading) {
                loadView.loading();
            } else if (noNetwork) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNetworkException();
            } else if (noData) {
                loadView.setNoDataDefaultHit();
            }
        }
    }

    /**
     * Single entry point for the first load, refresh, reload and month change (isLoadMore false,
     * page reset to 1), and for load-more (next page).
     */
    private void loadData(final boolean isLoadMore) {
        checkWifiChange();
        this.isLoadMore = isLoadMore;
        // Shows the loading state only while there is nothing on screen, so a refresh over
        // existing rows keeps them visible.
        if (null != datas && datas.size() <= 0) {
            setLoadViewVisible(true, false, false);
        }

        if (isLoadMore) {
            // Stops paging at the last known page. With pageCounter 3 and pageNo 3, the footer is
            // hidden and no request is sent; with pageNo 2, the request asks for page 3.
            if (pageCounter <= pageNo) {
                mListview.hideFooterView();
                return;
            }
            pageNo = pageNo + 1;
        } else {
            pageNo = 1;
        }
        // Must come after the pageNo update, because the page number is written into url.
        initUrl();
        RequestCallBackHandler callBackHandler = new RequestCallBackHandler() {

            @Override
            public void onFailure(int statusCode, Exception exception) {
                stopLoad();
                if (isLoadMore) {
                    // Undoes the increment so the next load-more asks for the same page again.
                    pageNo = pageNo - 1;
                }
                if (exceptionIsClick) {
                    ToastUtils.exceptionToast(NewCarHeaderActivity.this, exception);
                }
                handlerException();
                // Existing rows stay and the error is only toasted; with no rows, the network
                // error view takes the list's place.
                if (null != datas && datas.size() > 0) {
                    ToastUtils.exceptionToast(NewCarHeaderActivity.this, exception);
                } else {
                    setLoadViewVisible(false, true, false);
                }
                exceptionIsClick = false;
            }

            @Override
            public Object doInBackground(final HttpManager.PCResponse pcResponse) {
                // No background parsing is done; onResponse works from the raw body.
                return null;
            }

            @Override
            public void onResponse(Object result, final HttpManager.PCResponse pcResponse) {
                // An empty response body leaves the list and pageCounter untouched.
                if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(pcResponse.getResponse());
                        // A missing pageCount gives 0 through optInt. If parsing throws, json
                        // stays null and pageCounter keeps its old value.
                        pageCounter = json.optInt("pageCount");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sets the field again from this request's own flag, because a later loadData
                    // call may have changed the field before this response arrived.
                    NewCarHeaderActivity.this.isLoadMore = isLoadMore;
                    handlerData(json);
                }
                stopLoad();
            }
        };
        // A refresh asks for a network-first GET; load-more uses the three-argument overload.
        if (!isLoadMore) {
            HttpManager.getInstance().asyncRequest(url, callBackHandler, HttpManager.RequestType.NETWORK_FIRST
                    , HttpManager.RequestMode.GET, url, null, null);
        } else {
            HttpManager.getInstance().asyncRequest(url, callBackHandler, url);
        }
    }


    private void checkWifiChange() {
        // Checked again on each load, so the adapter decides per row whether to fetch images (see
        // NewCarListAdapter.getView).
        boolean isWifi = NetworkUtils.getNetworkState(this) == ConnectivityManager.TYPE_WIFI;
        mAdapter.setWifi(isWifi);
    }

    /**
     * Reads year, month, pageNo and pageSize at call time, so it must run after any of them
     * change.
     */
    private void initUrl() {
        url = UrlBuilder.url(Urls.NEW_CAR_LIST)
                .param("year", year)
                .param("month", month)
                .param("pageNo", pageNo)
                .param("pageSize", pageSize)
                .build();
    }

    /**
     * Replaces datas on a refresh and appends to it on load-more, then lets handlerException
     * choose between the list and the error view, and rebinds the adapter. An empty result shows
     * the network error view, plus a failure toast if the user tapped reload.
     */
    private void handlerData(JSONObject json) {

        if (!isLoadMore && datas != null) {
            datas.clear();
        }
        datas.addAll(InformationHeaderService.getNewCarListFromJson(json));
        if (null == datas || datas.isEmpty()) {
            if (exceptionIsClick) {
                ToastUtils.getDataFailure(this);
            }
            setLoadViewVisible(false, true, false);
            exceptionIsClick = false;
        }
        handlerException();
        mAdapter.setDatas(datas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Null and empty data are treated the same way: the list is hidden and the network error view
     * is shown. Otherwise the list is shown and the load view is reset.
     */
    private void handlerException() {
        if (null == datas) {
            mListview.setVisibility(View.GONE);
            setLoadViewVisible(false, true, false);
        } else if (datas.size() <= 0) {
            mListview.setVisibility(View.GONE);
            setLoadViewVisible(false, true, false);
        } else {
            mListview.setVisibility(View.VISIBLE);
            setLoadViewVisible(false, false, false);
        }
    }

    /**
     * Pulling down reloads page one; pulling up past the end asks for the next page.
     */
    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            loadData(false);
        }

        @Override
        public void onLoadMore() {
            loadData(true);
        }
    };

    /**
     * Ends both spinners, because the caller may have started either one.
     */
    private void stopLoad() {
        mListview.stopRefresh(true);
        mListview.stopLoadMore();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (null != datas && datas.size() > 0) {
                // Item positions are offset by one from datas: position 1 opens datas index 0.
                NewCarSerial serial = datas.get(position - 1);
                Bundle bundle = new Bundle();
                bundle.putString("carSerialTitle", serial.getSerialName());
                bundle.putString("id", serial.getSerialId());
                bundle.putString("carSerialImage", serial.getImage());
                bundle.putString("carSeriaPrice", serial.getPrice());
                // Sends the same extras as the detail button, minus currentPosition, but opens the
                // serial page.
                IntentUtils.startActivity(NewCarHeaderActivity.this, CarSerialActivity.class, bundle);
            }
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.app_top_banner_left_layout) {
                onBackPressed();
            } else if (vId == R.id.app_right_layout) {

                long currentTime = System.currentTimeMillis();
                // Ignores taps within 2000 ms of the last accepted one. Taps at 0 ms and 1500 ms
                // open the panel once; a tap at 2100 ms opens it again.
                if ((currentTime - lastTime) < 2000) {
                    return;
                }
                lastTime = currentTime;

                if (slidingLayerManager != null) {
                    slidingLayerManager.openLayer();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back first closes an open month panel before it leaves the screen.
        if (slidingLayerManager != null && slidingLayerManager.isLayerOpened()) {
            slidingLayerManager.closeLayer();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "资讯-新车日历页");
        // Rebinds the rows when the screen comes back into view.
        mAdapter.notifyDataSetChanged();
        Mofang.onExtEvent(this,  Config.NEW_CAR_HEADER, "page", null, 0, null, null, null);
    }
}
