/*
 * Shows a paged list of new car series for one chosen year and month, fetched over the network,
 * plus a right-side sliding layer for picking another month. onCreate sets year and month to the
 * current date, builds the views and calls loadData. loadData sets pageNo, rebuilds url through
 * initUrl and sends an async request; its callback drops any response that a newer request has
 * superseded. Current responses go to handlerData, which edits the datas list shared with
 * mAdapter, and then to handlerException, which picks between the list and the load view. A month
 * tapped in the layer is only applied in the layer's onClosed callback, which rewrites year, month
 * and the title and reloads from page one.
 */
package cn.com.fentara.android.browser.module.information.header;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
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

    private RelativeLayout topLayout;
    private TextView title;
    private FrameLayout backLayout, rightLayout;
    private TextView rightTextview;
    private PullToRefreshListView mListview;
    private CustomException loadView;

    /**
     * The same list instance is handed to mAdapter in initView; handlerData clears or extends it
     * in place and then passes it to the adapter again.
     */
    private List<NewCarSerial> datas;

    private NewCarListAdapter mAdapter;
    /**
     * One-based page being requested: reset to 1 by a refresh, raised by a load-more, and lowered
     * again when that load-more fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Mode of the request being handled; handlerData reads it to choose between replacing and
     * appending rows.
     */
    private boolean isLoadMore;
    /**
     * Rebuilt by initUrl from year, month, pageNo and pageSize, and passed to asyncRequest both as
     * the address and as its final argument.
     */
    private String url;
    /**
     * Total pages from the last response's "pageCount". It starts at 0, so until a response sets
     * it, a load-more finds pageCounter <= pageNo and sends nothing.
     */
    private int pageCounter;
    private long lastTime = 0;
    /**
     * Raised once per request. Each callback keeps its own value and ignores its result when a
     * newer request has started. For example, a refresh sends seq 3, then a month pick sends seq
     * 4; when seq 3 answers, 3 != 4, so it is dropped.
     */
    private int requestSeq;

    /**
     * Set by a tap in the month list and consumed, then cleared, by the layer's onClosed callback.
     */
    private boolean positionChanged;
    /**
     * Index into monthDatas of the selected month; 0 is the current month because initMonthDatas
     * puts it first.
     */
    private int currentPos;
    private ArrayList<SectionListItem> monthDatas;

    /**
     * Static, so every instance of this activity shares one year and month; onCreate resets both
     * to the current date.
     */
    private static String year;   //默认年份
    private static String month;  //默认月份

    /**
     * Created once by initPop; showPopWindow uses it without a null check, while dismissPopWindow
     * checks for null.
     */
    private PopupWindow mPopupWindow;

    private SlidingLayerManager slidingLayerManager;
    private SlidingPinnedHeaderListAdapter monthListAdapter;

    /**
     * Set when the user taps reload on the load view, so failure paths add a toast; each failure
     * path clears it again.
     */
    private boolean exceptionIsClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // datas must exist before initView, which hands it to the adapter and checks its size.
        // year and month must be set before loadData, whose initUrl reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_listview_layout);
        datas = new ArrayList<NewCarSerial>();
        year = TimeUtils.getYear() + "";
        month = TimeUtils.getMonth() + "";

        initView();
        loadData(false);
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
        // Redraws the rows on return to the activity; mAdapter is already built by initView during
        // onCreate.
        mAdapter.notifyDataSetChanged();
        Mofang.onExtEvent(this, Config.NEW_CAR_HEADER, "page", null, 0, null, null, null);
    }

    private void initView(){
        topLayout = (RelativeLayout)findViewById(R.id.app_top_layout);
        title = (TextView)findViewById(R.id.app_top_tittle);
        backLayout = (FrameLayout)findViewById(R.id.app_top_banner_left_layout);
        rightLayout = (FrameLayout)findViewById(R.id.app_right_layout);
        rightTextview = (TextView)findViewById(R.id.app_right_btn);
        mListview=(PullToRefreshListView)findViewById(R.id.common_list);
        mAdapter=new NewCarListAdapter(this);
        mAdapter.setDatas(datas);

        rightTextview.setText("选择月份");
        loadView = (CustomException)findViewById(R.id.exceptionView);
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                exceptionIsClick = true;
                loadData(false);
            }
        });

        title.setText(TimeUtils.getYear()+"年"+TimeUtils.getMonth()+"月");
        mListview.setPullLoadEnable(true);
        mListview.setPullRefreshEnable(true);
        mListview.setHeaderDividersEnabled(false);
        mListview.setDivider(new ColorDrawable(getResources().getColor(R.color.background_color_Shallow)));
        mListview.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.margin10));
        mListview.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        // On creation datas is still empty, so this shows the loading state and hides the list
        // until a response arrives.
        if(datas != null && datas.size() > 0){
            mListview.setVisibility(View.VISIBLE);
        }else{
            setLoadViewVisible(true, false, false);
            mListview.setVisibility(View.INVISIBLE);
        }
        backLayout.setOnClickListener(clickListener);
        rightLayout.setOnClickListener(clickListener);
        mListview.setOnItemClickListener(itemClickListener);
        mListview.setAdapter(mAdapter);

        // Row buttons: the discount button opens the price query with the serial id, image and
        // current list url. The detail button opens CarSerialActivity with the same extras as a
        // row tap, plus currentPosition 1.
        mAdapter.setOnItemButtonClickListener(new NewCarListAdapter.OnItemButtonClickListener() {
            @Override
            public void onDiscountButtonClick(NewCarSerial serial) {
                CarModelService.CarModelParams params=new CarModelService.CarModelParams();
                params.setUrl(url).setCarSerialId(serial.getSerialId()).setCarModelPhoto(serial.getImage()).setCls(CarModelQueryPriceActivity.class);
                CarModelService.toCarModelQueryPriceActivity(NewCarHeaderActivity.this,params,"车系询底价");
            }

            @Override
            public void onDetailButtonClick(NewCarSerial serial) {
                Bundle bundle = new Bundle();
                bundle.putString("carSerialTitle", serial.getSerialName());
                bundle.putString("id", serial.getSerialId());
                bundle.putString("carSerialImage",serial.getImage());
                bundle.putString("carSeriaPrice",serial.getPrice());
                bundle.putInt("currentPosition",1);
                IntentUtils.startActivity(NewCarHeaderActivity.this, CarSerialActivity.class, bundle);
            }
        });

        initSlidingLayer();
    }

    /**
     * Builds the month-picking layer only once, guarded by the null check on slidingLayerManager.
     */
    private void initSlidingLayer(){
        if(slidingLayerManager == null){
            slidingLayerManager = new SlidingLayerManager(this);
            View view = getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_listview, null);
            PinnedHeaderListView mListView = (PinnedHeaderListView) view.findViewById(R.id.pinnedheader_listview);
            TextView headerView = (TextView) getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_list_item_header, mListView, false);
            View titleDivider = view.findViewById(R.id.pinnedheader_listview_title_divider);
            TextView pinnedheader_listview_title_text = (TextView) view.findViewById(R.id.pinnedheader_listview_title_text);
            pinnedheader_listview_title_text.setText("选择月份");
            view.setBackgroundResource(R.color.background_color_dark);
            titleDivider.setBackgroundResource(R.drawable.line_color_Shallow);
            mListView.setDivider(getResources().getDrawable(R.drawable.line_color_Shallow));
            headerView.setBackgroundResource(R.color.background_color_Shallow);
            headerView.setTextColor(getResources().getColor(R.color.textcolor_subtitle));
            pinnedheader_listview_title_text.setTextColor(getResources().getColor(R.color.textcolor_tag_shallow));

            mListView.setPinnedHeaderView(headerView);
            mListView.setDividerHeight(DisplayUtils.convertDIP2PX(this, 1));
            mListView.setHeaderDividersEnabled(true);
            // Has to run before the adapter is created, because it assigns monthDatas.
            initMonthDatas();

            monthListAdapter = new SlidingPinnedHeaderListAdapter(getApplicationContext(), monthDatas);
            // Highlights the entry at currentPos, which is the current month when the layer is
            // first built.
            monthListAdapter.setCurrentItem(currentPos);

            mListView.setAdapter(monthListAdapter);
            mListView.setOnScrollListener(monthListAdapter);
            monthListAdapter.notifyDataSetChanged();
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the month already selected only closes the layer; onClosed then sees
                    // positionChanged false and does not reload.
                    positionChanged = (currentPos != position);
                    if (positionChanged) {
                        currentPos = position;
                    }
                    slidingLayerManager.closeLayer();

                }
            });

            slidingLayerManager.setOnInteractListener(new SlidingLayer.OnInteractListener() {
                @Override
                public void onClose() {}

                @Override
                public void onClosed() {
                    // The reload waits until the layer has fully closed. The year and month are
                    // read back from the chosen entry by stripping the suffixes; for example, item
                    // "5月" gives month "5", and the section likewise loses its "年".
                    if (positionChanged) {
                        month = ((String) monthDatas.get(currentPos).getItem()).replace("月", "");
                        year = monthDatas.get(currentPos).getSection().replace("年", "");
                        title.setText(year + "年" + month + "月");
                        monthListAdapter.setCurrentItem(currentPos);
                        monthListAdapter.notifyDataSetChanged();
                        initUrl();
                        loadData(false);
                        // Cleared so that a later close without a new pick does not reload.
                        positionChanged = false;
                    }
                }

                @Override
                public void onOpen() {}

                @Override
                public void onOpened() {}
            });

            // The layer takes 70% of the screen width; for example, 1080 px gives (int)756.0 = 756
            // px.
            slidingLayerManager.setSlidingView(view, (int) (Env.screenWidth * 0.7));
        }
    }

    /**
     * Lists months newest first: the current year from this month down to 1, then each of the two
     * previous years from 12 down to 1. With the current month 3 that is 3 + 24 = 27 entries, and
     * index 0 is the current month. The locals hide the static year and month, so those are not
     * touched.
     */
    private void initMonthDatas(){
        int year = TimeUtils.getYear();
        int month = TimeUtils.getMonth();
        monthDatas = new ArrayList<SectionListItem>();
        while(month > 0) {
            SectionListItem itemObject = new SectionListItem();
            itemObject.setSection(year + "年");
            itemObject.setItem(month + "月");
            monthDatas.add(itemObject);
            month --;
        }

        for(int i = 0;i< 2;i++){
            int year_pre = year-i-1;
            for(int j=12;j>0;j--){
                SectionListItem itemObject = new SectionListItem();
                itemObject.setSection(year_pre + "年");
                itemObject.setItem(j + "月");
                monthDatas.add(itemObject);
            }
        }
    }

    /**
     * Builds a drop-down popup once, with a three-column year grid and a six-column month grid.
     */
    private void initPop(){
        if(mPopupWindow == null){
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.newcar_popwindow_layout, null);
            GridView year_grid = (GridView)view.findViewById(R.id.grid_year);
            GridView month_grid = (GridView)view.findViewById(R.id.grid_month);
            year_grid.setBackgroundResource(R.color.app_gray_bg);
            month_grid.setBackgroundResource(R.color.app_gray_bg);
            year_grid.setNumColumns(3);
            month_grid.setNumColumns(6);
            final YearGridAdapter yearGridAdapter = new YearGridAdapter(this);
            final MonthGridAdapter monthGridAdapter = new MonthGridAdapter(this);

            try{
                year_grid.setAdapter(yearGridAdapter);
                month_grid.setAdapter(monthGridAdapter);
                yearGridAdapter.notifyDataSetChanged();
                monthGridAdapter.notifyDataSetChanged();
            }catch (Exception e){}

            view.findViewById(R.id.gray_backgroud).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch on the gray backdrop dismisses the popup; returning false leaves
                    // the event unconsumed.
                    dismissPopWindow();
                    return false;
                }
            });
            year_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // A year pick updates the static year and passes it to the month adapter as an
                    // int, so the month grid can judge which months apply; nothing is loaded yet.
                    yearGridAdapter.setSelectYear(position);
                    year = yearGridAdapter.getSelectYear();
                    monthGridAdapter.setYear(Integer.valueOf(year));
                    yearGridAdapter.notifyDataSetChanged();
                    monthGridAdapter.notifyDataSetChanged();
                }
            });

            month_grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // In the current year only months that canClick accepts trigger a load; in
                    // other years any month does. The title is set after either branch.
                    if(year.equals(TimeUtils.getYear()+"")){
                        if(monthGridAdapter.canClick(position)){
                            monthGridAdapter.setSelectMonth(position);
                            month = monthGridAdapter.getSelectMonth() + "";
                            initUrl();
                            loadData(false);
                            dismissPopWindow();
                        }
                    }else{
                        monthGridAdapter.setSelectMonth(position);
                        month = monthGridAdapter.getSelectMonth() + "";
                        initUrl();
                        loadData(false);
                        dismissPopWindow();
                    }
                    title.setText(year+"年"+month+"月");
                }
            });

            mPopupWindow = new PopupWindow(view,
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mPopupWindow.setAnimationStyle(R.style.ChannelModeOutAndIn);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            Drawable dw = getResources().getDrawable(R.color.black);
            mPopupWindow.setBackgroundDrawable(dw);
            // Alpha 125 of 255 makes the black backdrop about half transparent.
            mPopupWindow.getBackground().setAlpha(125);
        }
    }

    private void setLoadViewVisible(boolean loading, boolean exception,
                                    boolean dataNull) {
        // loaded() clears the previous state first, then at most one state is applied, with
        // loading taking priority over exception and exception over dataNull. With all three
        // false, only the loaded() call happens.
        if(loadView != null){
            loadView.loaded();
            if (loading) {
                loadView.loading();
            } else if (exception) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNetworkException();
            } else if (dataNull) {
                loadView.setNoDataDefaultHit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open month layer first, and leaves the activity only when no layer is
        // open.
        if(slidingLayerManager != null && slidingLayerManager.isLayerOpened()){
            slidingLayerManager.closeLayer();
        }else{
            super.onBackPressed();
        }
    }

    private void showPopWindow(View v){
        // Shows the popup just below the anchor view; initPop must have created mPopupWindow
        // first.
        mPopupWindow.showAsDropDown(v, 0, 0);
    }

    private void dismissPopWindow(){
        if(mPopupWindow != null){
            mPopupWindow.dismiss();
        }
    }

    private View.OnClickListener clickListener=new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.app_top_banner_left_layout:
                    onBackPressed();
                    break;
                case R.id.app_right_layout:
                    // ignore repeated taps within two seconds
                    long currentTime = System.currentTimeMillis();
                    // For example, a tap 1000 ms after the last accepted one is ignored and
                    // lastTime stays unchanged, so the two seconds count from the last accepted
                    // tap. Because lastTime starts at 0, the first tap always passes.
                    if(currentTime - lastTime >= 2000){
                        lastTime = currentTime;
                    }else{
                        break;
                    }
                    if(slidingLayerManager != null){
                        slidingLayerManager.openLayer();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Pulling down reloads page 1 and replaces the rows; pulling up asks for the next page and
     * appends it.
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

    private void loadData(boolean isLoadMore){
        // The wifi flag is refreshed before every request, so the adapter's rows reflect the
        // current network type.
        checkWifiChange();
        this.isLoadMore = isLoadMore;
        // The full loading view is shown only when no rows are on screen; otherwise the pull
        // indicator is the only sign of loading.
        if(datas != null && datas.size() <= 0){
            setLoadViewVisible(true, false, false);
        }
        if(isLoadMore){
            // For example, with pageCounter 3 and pageNo 3 the footer is hidden and no request is
            // sent; with pageNo 2 the page becomes 3 and is requested.
            if(pageCounter <= pageNo){
                mListview.hideFooterView();
                return;
            }
            pageNo++;
        }else {
            pageNo=1;
        }

        // Runs after pageNo is settled, so the url carries the page just chosen.
        initUrl();
        // The flag and the sequence number are copied into finals because the fields can change
        // before the callback runs.
        final boolean loadMore = isLoadMore;
        final int seq = ++requestSeq;
        RequestCallBackHandler callBack = new RequestCallBackHandler() {
            @Override
            public void onFailure(int resultCode, Exception exception) {
                if(seq != requestSeq){
                    return;
                }
                if(loadMore){
                    // Undoes the page increment so that the next load-more asks for the same page
                    // again.
                    pageNo--;
                }
                stopLoad();
                if(exceptionIsClick){
                    ToastUtils.exceptionToast(NewCarHeaderActivity.this, exception);
                }
                handlerException();
                // Rows already shown stay visible and the failure is reported with a toast; with
                // no rows, the network error view replaces the list.
                if(datas != null && datas.size() > 0){
                    ToastUtils.exceptionToast(NewCarHeaderActivity.this, exception);
                }else {
                    setLoadViewVisible(false, true, false);
                }
                exceptionIsClick = false;
            }
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // Nothing is done off the main thread; the body is parsed in onResponse.
                return null;
            }
            @Override
            public void onResponse( Object obj, HttpManager.PCResponse response) {
                if(seq != requestSeq){
                    return;
                }
                // handlerData reads the field, so it is set from this request's own flag.
                NewCarHeaderActivity.this.isLoadMore = loadMore;
                if(!TextUtils.isEmpty(response.getResponse())){
                    JSONObject object = null;
                    // A body that does not parse leaves object null, so the current rows stay
                    // untouched; the indicators are stopped and an empty list shows the error view.
                    try {
                        object = new JSONObject(response.getResponse());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(object != null){
                        // optInt gives 0 when "pageCount" is missing, which makes any later
                        // load-more stop at once.
                        pageCounter = object.optInt("pageCount");
                        handlerData(object);
                    }else{
                        handlerException();
                    }
                }else{
                    handlerException();
                }
                // Stops the pull indicators on every path of a current response.
                stopLoad();
            }
        };
        // A load-more uses the short asyncRequest overload, while a refresh asks explicitly for
        // NETWORK_FIRST with a GET.
        if (isLoadMore){
            HttpManager.getInstance().asyncRequest(url, callBack, url);
        }else {
            HttpManager.getInstance().asyncRequest(url, callBack,HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET,url,null,null);
        }
    }

    private void checkWifiChange(){
        // network state 1 means wifi
        boolean isWifi = NetworkUtils.getNetworkState(this) == 1;
        mAdapter.setWifi(isWifi);
    }

    private void initUrl(){
        // Reads the static year and month and the current pageNo and pageSize; for example, page 2
        // puts pageNo 2 and pageSize 20 into the query.
        url = UrlBuilder.url(Urls.NEW_CAR_LIST).param("year", year).param("month", month).param("pageNo",pageNo).param("pageSize", pageSize).build();
    }

    /**
     * A refresh replaces the rows and a load-more appends to them; isLoadMore is the flag of the
     * request whose response is being handled.
     */
    private void handlerData(JSONObject object){
        // datas is set in onCreate, so the null check does not change the result here.
        if(!isLoadMore && datas != null){
            datas.clear();
        }
        datas.addAll(InformationHeaderService.getNewCarListFromJson(object));
        // The branch for a non-empty list is empty. When the merged list is empty, the error view
        // is shown, with a toast added if the reload was tapped.
        if(datas != null && !datas.isEmpty()){
        }else{
            if(exceptionIsClick){
                ToastUtils.getDataFailure(this);
            }
            setLoadViewVisible(false, true, false);
            exceptionIsClick = false;
        }

        // Then decides visibility from the final size: rows show the list, and an empty list shows
        // the exception view.
        handlerException();
        mAdapter.setDatas(datas);
        mAdapter.notifyDataSetChanged();
    }

    private void handlerException(){
        // Sets visibility for every outcome, not only errors: an empty list hides the list and
        // shows the network exception view, and any rows show the list and leave the load view in
        // its loaded state.
        if(datas == null){
            mListview.setVisibility(View.GONE);
            setLoadViewVisible(false, true, false);
        }else if(datas != null && datas.size() <= 0){
            mListview.setVisibility(View.GONE);
            setLoadViewVisible(false, true, false);
        }else{
            mListview.setVisibility(View.VISIBLE);
            setLoadViewVisible(false, false, false);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            // Guards datas.get against a tap arriving while the list is empty.
            if (datas == null || (datas != null && datas.size() <= 0)) {
                return;
            }
            // the list has a header view, so positions are shifted by one
            NewCarSerial data = datas.get(position - 1);
            Bundle bundle = new Bundle();
            bundle.putString("carSerialTitle", data.getSerialName());
            bundle.putString("id", data.getSerialId());
            bundle.putString("carSerialImage", data.getImage());
            bundle.putString("carSeriaPrice",data.getPrice());
            IntentUtils.startActivity(NewCarHeaderActivity.this, CarSerialActivity.class,bundle);
        }
    };

    private void stopLoad(){
        // Both indicators are stopped, because either a refresh or a load-more may be the one
        // running.
        mListview.stopRefresh(true);
        mListview.stopLoadMore();
    }
}
