/*
 * Shows a ranking page whose favourite and hot lists come from one network request, with shortcuts
 * that open a ranking detail page. onCreate registers with the event bus, wires the views and
 * click listeners, reads the stored city, and then calls handleCollectData. handleCollectData
 * turns up to three saved favourite titles into request parameters, and the response fills two
 * RecyclerViews. Header shortcuts and list items all put a title into the shared bundle under
 * SUPERKEYWORD before starting TerminalPageActivity. A city change made in the sliding layer, or a
 * CollectEvent picked up at the next onResume, runs handleCollectData again.
 */
package cn.com.fentara.android.browser.module.superlist;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.superlist.terminalpage.SuperListCollectHelper;
import cn.com.fentara.android.browser.module.superlist.terminalpage.TerminalPageActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.CustomException;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;

import java.util.List;

/**
 * description：超级榜单
 */
public class SuperListActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView hotRecycle;
    private RecyclerView favorRecycleView;
    private LinearLayout fav_list_layout;
    private LinearLayout list_headlayout;
    private LinearLayout search_layout;
    private RelativeLayout iv_back;
    private TextView location;
    /**
     * One Bundle is reused for every navigation from this page, and each click overwrites
     * SUPERKEYWORD before starting TerminalPageActivity, so only the latest title is carried.
     */
    private Bundle bundle;
    private CityChooseFragment cityChooseFragment;
    private SlidingLayerManager slidingLayerManager;
    /**
     * Name of the last known city, set by initCity and onClosed; onClosed compares against it to
     * detect a change.
     */
    public String currCity;
    private LinearLayout super_list_layout;
    private CustomException customExceptView;
    private LinearLayout hot_list_layout;
    /**
     * Up to three favourite titles with commas stripped, filled by handleCollectData; null marks
     * an unused slot, and getCustomData reads them to choose the URL shape.
     */
    private String title1;
    private String title2;
    private String title3;
    private View blue_view;
    private boolean haveFavData = false;
    /**
     * Extra key under which the selected ranking title is passed to TerminalPageActivity.
     */
    public static final String SUPERKEYWORD = "keyTag";
    /**
     * Lists from the last successful response; the item click handlers index into them by adapter
     * position.
     */
    private List<SuperListBean.DataBean.FavorListBean> favorList;
    private List<SuperListBean.DataBean.HotListBean> hotList;
    /**
     * Captured from Env.getCityId() when the activity is constructed; onClosed compares it with
     * the current Env value to decide whether a reload is needed.
     */
    private String cityId = Env.getCityId();
    /**
     * Set by onEvent and consumed once in onResume.
     */
    private boolean needRequest;

    /**
     * 选择城市的侧边栏监听
     */
    private SlidingLayer.OnInteractListener slidingLayerListener = new SlidingLayer.OnInteractListener() {

        @Override
        public void onOpen() {

        }

        @Override
        public void onOpened() {
        }

        @Override
        public void onClose() {

        }

        // Reads the stored choice under "information_ctiy" and rebuilds Env.marketParam on every
        // close. It reloads only when currCity is known, the name differs from it, and Env's city
        // id differs from the cached cityId. For example, with currCity "A" and a new pick "B"
        // that also changes Env's id, the label shows "B", cityId is updated and the lists are
        // reloaded.
        @Override
        public void onClosed() {
            ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(SuperListActivity.this, "information_ctiy", "1", "广州", "广东", "广州");
            if (selectedCity == null || "".equals(selectedCity)) {
                return;
            }
            String cityName = selectedCity.getName();
            // Rewritten on every close, even when the city is unchanged.
            Env.marketParam = "pro=" + selectedCity.getPro() + "&city=" + cityName;
            if (null != currCity && !currCity.equals(cityName)) {
                // A new name whose Env city id equals the cached cityId does not trigger a reload
                // or a label update, though currCity still takes the new name below.
                if (!cityId.equals(Env.getCityId())) {
                    cityId = Env.getCityId();
                    location.setText(cityName);
                    handleCollectData();
                }
            }
            // Runs even when currCity was null, so later closes can compare names.
            currCity = cityName;
        }
    };


    /**
     * initView must run before handleCollectData, because the request path immediately touches
     * super_list_layout, blue_view and customExceptView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.superlist_activity);
        // Needed so that onEvent receives CollectEvent; matched by the unregister in onDestroy.
        BusProvider.getEventBusInstance().register(this);
        initView();
        handleCollectData();
    }

    /**
     * Views are looked up before use: location is assigned before initCity writes the label, and
     * the listener is set on the sliding manager before changeLocation can open it.
     */
    private void initView() {
        bundle = new Bundle();
        hot_list_layout = (LinearLayout) findViewById(R.id.hot_list_layout);
        blue_view = findViewById(R.id.blue_view);
        super_list_layout = (LinearLayout) findViewById(R.id.super_list_layout);
        customExceptView = (CustomException) findViewById(R.id.exceptionView);
        list_headlayout = (LinearLayout) findViewById(R.id.super_list_head);
        fav_list_layout = (LinearLayout) findViewById(R.id.fav_list_layout);
        search_layout = (LinearLayout) findViewById(R.id.ll_search_bar);
        search_layout.setOnClickListener(this);
        inHeadView();
        hotRecycle = (RecyclerView) findViewById(R.id.hot_rec);
        favorRecycleView = (RecyclerView) findViewById(R.id.fav_rec);
        iv_back = (RelativeLayout) findViewById(R.id.superlist_back);
        location = (TextView) findViewById(R.id.superlist_location);
        // Must follow the lookup of location, since initCity sets its text.
        initCity();
        slidingLayerManager = new SlidingLayerManager(this);
        slidingLayerManager.setOnInteractListener(slidingLayerListener);
        iv_back.setOnClickListener(this);
        location.setOnClickListener(this);
    }

    /**
     * Event-bus handler that only records the flag; the reload itself waits for onResume, and a
     * null event is ignored.
     */
    public void onEvent(CollectEvent event) {
        if (event != null) {
            needRequest = event.isNeedRequest();
            Log.i("SuperList", "needRequest = " + needRequest);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer delivers events to this
        // destroyed activity.
        BusProvider.getEventBusInstance().unregister(this);
    }

    /**
     * Uses the application context and the same "information_ctiy" key as the other city readers.
     * The full name "广州市" is shown as "广州", and any other name is shown as is. An empty name
     * leaves the label untouched, but marketParam is still built from it.
     */
    private void initCity() {
        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(getApplicationContext(), "information_ctiy", "1", "广州", "广东", "广州");
        if (selectedCity == null || "".equals(selectedCity)) {
            return;
        }
        currCity = selectedCity.getName();
        if (!TextUtils.isEmpty(currCity)) {
            if (currCity.equals("广州市")) {
                location.setText("广州");
            } else {
                location.setText(currCity);
            }
        }
        Env.marketParam = "pro=" + selectedCity.getPro() + "&city=" + currCity;
    }

    //点击跳转
    private void inHeadView() {
        TextView list_head_sale = (TextView) findViewById(R.id.list_head_sale);
        TextView list_head_price = (TextView) findViewById(R.id.list_head_price);
        TextView list_head_power = (TextView) findViewById(R.id.list_head_power);
        TextView list_head_oil = (TextView) findViewById(R.id.list_head_oil);
        TextView list_head_newcar = (TextView) findViewById(R.id.list_head_newcar);
        TextView list_head_techno = (TextView) findViewById(R.id.list_head_techno);
        TextView list_head_attention = (TextView) findViewById(R.id.list_head_attention);
        TextView list_head_two = (TextView) findViewById(R.id.list_head_two);
        list_head_sale.setOnClickListener(this);
        list_head_price.setOnClickListener(this);
        list_head_power.setOnClickListener(this);
        list_head_oil.setOnClickListener(this);
        list_head_newcar.setOnClickListener(this);
        list_head_techno.setOnClickListener(this);
        list_head_attention.setOnClickListener(this);
        list_head_two.setOnClickListener(this);
    }

    /**
     * Unlike initCity and onClosed, this call passes Env.cityId as the default id. It falls back
     * to Env.getCityId() when there is no selection or the stored id is empty, so every request
     * URL gets a cityId.
     */
    private String getCityId() {
        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(this, "information_ctiy", Env.cityId, "广州", "广东", "广州");
        if (null != selectedCity && !TextUtils.isEmpty(selectedCity.getId())) {
            return selectedCity.getId();
        } else {
            return Env.getCityId();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRequest) {
            handleCollectData();
            needRequest = !needRequest;
        }
        Mofang.onExtEvent(this, 11632, "page", null, 0, null, null, null);
    }

    /**
     * 根据收藏短选项个数的不同  来获取对应的排行榜数据
     */
    private void handleCollectData() {
        // Reads the saved favourites and fills the titles by list size. For example, ["a,b", "c"]
        // gives title1 "ab", title2 "c" and title3 null. A null or empty history sets haveFavData
        // to false and sends the request without titles.
        List<String> list = SuperListCollectHelper.getHistory(this);
        if (null != list && list.size() > 0) {
            haveFavData = true;
            if (list.size() == 1) {
                title1 = list.get(0).replace(",", "");
                title2 = null;
                title3 = null;
            } else if (list.size() == 2) {
                title1 = list.get(0).replace(",", "");
                title2 = list.get(1).replace(",", "");
                title3 = null;
            } else if (list.size() == 3) {
                title1 = list.get(0).replace(",", "");
                title2 = list.get(1).replace(",", "");
                title3 = list.get(2).replace(",", "");
            }
        } else {
            haveFavData = false;
        }
        getCustomData(haveFavData);
    }

    /**
     * 按收藏项的个数拼接请求地址并加载榜单数据
     */
    private void getCustomData(boolean haveFavData) {
        // Picks the URL shape from which titles are non-empty: one, two or three title parameters,
        // or none when there are no favourites. Every shape carries uId, deviceId and cityId.
        String url = null;
        if (haveFavData) {
            if (!TextUtils.isEmpty(title1) && TextUtils.isEmpty(title2) && TextUtils.isEmpty(title3)) {
                url = UrlBuilder.url(Urls.SUPERLIST_MAIN).param("uId", AccountUtils.getUserId(this)).param("deviceId", Env.deviceId).param("cityId", getCityId()).param("title1", title1).build();
            } else if (!TextUtils.isEmpty(title1) && !TextUtils.isEmpty(title2) && TextUtils.isEmpty(title3)) {
                url = UrlBuilder.url(Urls.SUPERLIST_MAIN).param("cityId", getCityId()).param("uId", AccountUtils.getUserId(this)).param("deviceId", Env.deviceId).param("title1", title1).param("title2", title2).build();
            } else if (!TextUtils.isEmpty(title1) && !TextUtils.isEmpty(title2) && !TextUtils.isEmpty(title3)) {
                url = UrlBuilder.url(Urls.SUPERLIST_MAIN).param("uId", AccountUtils.getUserId(this)).param("deviceId", Env.deviceId).param("cityId", getCityId()).param("title1", title1).param("title2", title2).param("title3", title3).build();
            }
        } else {
            url = UrlBuilder.url(Urls.SUPERLIST_MAIN).param("uId", AccountUtils.getUserId(this)).param("deviceId", Env.deviceId).param("cityId", getCityId()).build();
        }
        Log.i("SuperList", "superlist url = " + url);
        // Content is hidden and the loading view shown until the response arrives; only a status-0
        // response makes the content visible again.
        super_list_layout.setVisibility(View.GONE);
        blue_view.setVisibility(View.GONE);
        System.currentTimeMillis();
        customExceptView.loading();
        // FORCE_NETWORK sends the request to the network. doInBackground returns null, so the t
        // argument in onResponse is null and the JSON is parsed there from the raw response
        // string.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(final HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(final Object t, final HttpManager.PCResponse response) {
                Gson gson = new Gson();
                // When getResponse() is null, neither branch runs, so the views stay as they were
                // set before the request.
                if (response.getResponse() != null) {
                    SuperListBean bean = gson.fromJson(response.getResponse(), SuperListBean.class);
                    // Status 0 counts as success and fills the lists; any other status shows the
                    // no-data view instead.
                    if (bean.getStatus() == 0) {
                        customExceptView.loaded();
                        super_list_layout.setVisibility(View.VISIBLE);
                        blue_view.setVisibility(View.VISIBLE);
                        favorList = bean.getData().getFavorList();
                        list_headlayout.setVisibility(View.VISIBLE);
                        hotList = bean.getData().getHotList();
                        // Each section is shown only when its list is non-empty; a missing or
                        // empty list hides it.
                        if (favorList != null && favorList.size() > 0) {
                            addFavorLayout();
                        } else {
                            if (fav_list_layout != null) {
                                fav_list_layout.setVisibility(View.GONE);
                            }
                        }
                        if (hotList != null && hotList.size() > 0) {
                            addHotLayout();
                        } else {
                            if (hot_list_layout != null) {
                                hot_list_layout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        customExceptView.loaded();
                        customExceptView.getExceptionView().setVisibility(View.VISIBLE);
                        customExceptView.showNoDataExceptionView();
                    }
                }
            }

            @Override
            public void onFailure(final int statusCode, final Exception error) {
                // Any request failure ends in loadFail, which shows the network error view.
                loadFail();
            }
        }, HttpManager.RequestType.FORCE_NETWORK, url);
    }

    /**
     * The reload listener calls handleCollectData rather than repeating the URL, so favourites are
     * read again before retrying.
     */
    private void loadFail() {
        customExceptView.loaded();
        customExceptView.getExceptionView().setVisibility(View.VISIBLE);
        customExceptView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                //刷新页面
                handleCollectData();
            }
        });
        customExceptView.setNetworkException();
    }

    private void addHotLayout() {
        hot_list_layout.setVisibility(View.VISIBLE);
        setHotDatas();
    }

    /**
     * 热门列表数据
     */
    private void setHotDatas() {
        hotRecycle.setNestedScrollingEnabled(false);
        hotRecycle.setHasFixedSize(false);
        hotRecycle.setFocusable(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        hotRecycle.setLayoutManager(manager);
        CustomItemDecoration itemDecoration = new CustomItemDecoration(this, manager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_horizontal));
        if (hotRecycle.getItemDecorationCount() == 0) hotRecycle.addItemDecoration(itemDecoration);
        HotListAdapter hotAdapters = new HotListAdapter(hotList);
        hotRecycle.setAdapter(hotAdapters);
        // Clicks open the terminal page for the hot item at the clicked position, using that
        // item's title as SUPERKEYWORD.
        hotAdapters.setmOnItemDeleteListener(new OnItemClickListener() {
            @Override
            public void onClickItem(final int position) {
                // Position indexes hotList from the latest response, the same list the adapter was
                // built with.
                if (hotList.size() != 0) {
                    Mofang.onExtEvent(SuperListActivity.this, 11760, "event", null, 0, null, null, null);
                    SuperListBean.DataBean.HotListBean hotListBean = hotList.get(position);
                    bundle.putString(SUPERKEYWORD, hotListBean.getTitle());
                    IntentUtils.startActivity(SuperListActivity.this, TerminalPageActivity.class, bundle);
                }
            }
        });
    }

    private void addFavorLayout() {
        fav_list_layout.setVisibility(View.VISIBLE);
        setFavorDatas();
    }

    /**
     * 收藏列表数据
     */
    private void setFavorDatas() {
        favorRecycleView.setNestedScrollingEnabled(false);
        favorRecycleView.setHasFixedSize(false);
        favorRecycleView.setFocusable(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        CustomItemDecoration itemDecoration = new CustomItemDecoration(this, manager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_horizontal));
        if (favorRecycleView.getItemDecorationCount() == 0) favorRecycleView.addItemDecoration(itemDecoration);
        favorRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        FavListAdapter adapter = new FavListAdapter(favorList);
        favorRecycleView.setAdapter(adapter);
        adapter.setmOnItemDeleteListener(new OnItemClickListener() {
            @Override
            public void onClickItem(final int position) {
                // Position indexes favorList from the latest response, the same list given to the
                // adapter.
                if (favorList.size() != 0) {
                    Mofang.onExtEvent(SuperListActivity.this, 11759, "event", null, 0, null, null, null);
                    SuperListBean.DataBean.FavorListBean favorListBean = favorList.get(position);
                    bundle.putString(SUPERKEYWORD, favorListBean.getTitle());
                    IntentUtils.startActivity(SuperListActivity.this, TerminalPageActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Back finishes the page and location opens the city chooser. Each ranking shortcut reports
     * its event, stores a fixed title in the shared bundle and opens TerminalPageActivity. The
     * search bar opens SuperListSearchActivity with null extras.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.superlist_back:
                finish();
                break;
            case R.id.superlist_location:
                Mofang.onExtEvent(this, 11749, "event", null, 0, null, null, null);
                changeLocation();
                break;
            case R.id.list_head_sale:
                bundle.putString(SUPERKEYWORD, "销量排行");
                Mofang.onExtEvent(this, 11751, "event", null, 0, null, null, null);
                IntentUtils.startActivity(this, TerminalPageActivity.class, bundle);
                break;
            case R.id.list_head_price:
                Mofang.onExtEvent(this, 11752, "event", null, 0, null, null, null);
                bundle.putString(SUPERKEYWORD, "降价排行");
                IntentUtils.startActivity(this, TerminalPageActivity.class, bundle);
                break;
            case R.id.list_head_power:
                Mofang.onExtEvent(this, 11753, "event", null, 0, null, null, null);
                bundle.putString(SUPERKEYWORD, "续航排行");
                IntentUtils.startActivity(this, TerminalPageActivity.class, bundle);
                break;
            case R.id.list_head_oil:
                Mofang.onExtEvent(this, 11754, "event", null, 0, null, null, null);
                bundle.putString(SUPERKEYWORD, "省油排行");
                IntentUtils.startActivity(this, TerminalPageActivity.class, bundle);
                break;
            case R.id.list_head_newcar:
                Mofang.onExtEvent(this, 11755, "event", null, 0, null, null, null);
                bundle.putString(SUPERKEYWORD, "新车排行");
                IntentUtils.startActivity(this, TerminalPageActivity.class, bundle);
                break;
            case R.id.list_head_techno:
                Mofang.onExtEvent(this, 11756, "event", null, 0, null, null, null);
                bundle.putString(SUPERKEYWORD, "科技感排行");
                IntentUtils.startActivity(this, TerminalPageActivity.class, bundle);
                break;
            case R.id.list_head_attention:
                Mofang.onExtEvent(this, 11757, "event", null, 0, null, null, null);
                bundle.putString(SUPERKEYWORD, "回头率排行");
                IntentUtils.startActivity(this, TerminalPageActivity.class, bundle);
                break;
            case R.id.list_head_two:
                Mofang.onExtEvent(this, 11758, "event", null, 0, null, null, null);
                bundle.putString(SUPERKEYWORD, "二胎车排行");
                IntentUtils.startActivity(this, TerminalPageActivity.class, bundle);
                break;
            case R.id.ll_search_bar:
                Mofang.onExtEvent(this, 11750, "event", null, 0, null, null, null);
                IntentUtils.startActivity(this, SuperListSearchActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * 切换城市
     */
    private void changeLocation() {
        if (null != slidingLayerManager && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
            slidingLayerManager.openLayer();
        } else {
            initCityChooseView();
            slidingLayerManager.openLayerDelayed(100L);
        }
    }


    /**
     * 选择城市弹出布局
     */
    private void initCityChooseView() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "information_ctiy");
        cityChooseFragment = new CityChooseFragment();
        cityChooseFragment.setArguments(bundle);
        slidingLayerManager.setSlidingView(cityChooseFragment, getSupportFragmentManager());
    }

}
