/*
 * Shows one news channel as a paged list in a pull-to-refresh view, with an extra header for the
 * market, guide, using-car, new-car and movie channels. onCreate reads the Channel argument and
 * builds an InfoData loader that holds a cache listener and a network listener. onResume loads the
 * cache when the list is empty, and that callback can start a refresh. Each refresh or load-more
 * runs loadData, then initUrl, then InfoData, and ends in handlerData, which merges deduplicated
 * items with top items into the adapter. The market channel registers on the event bus in onCreate
 * to receive CityEvent and unregisters in onDestroy.
 */
package cn.com.fentara.android.browser.module.information;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.PostsActivity;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.model.HeaderItem;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.Information;
import cn.com.fentara.android.browser.model.UsingCar;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.information.adapter.GuideHeaderAdapter;
import cn.com.fentara.android.browser.module.information.adapter.UsingHeaderAdapter;
import cn.com.fentara.android.browser.module.information.header.NewCarHeaderActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.browser.utils.NewTimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.common.widget.tanmu.GifView;

import com.velrelin.android.basic.Mofang;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformationChannelFragment extends BaseFragment {

    // 刷新时间间隔
    private static final long intervalTime = 1000 * 60 * 5;

    private static final String TAG = "InformationChannelFragment";
    /**
     * Rebuilt by initUrl from the current pageNo before every cache or network load, so pageNo
     * must be set before initUrl runs.
     */
    private String url;
    /**
     * Read from the fragment arguments. The channel name and id taken from it decide almost every
     * branch through the Channel.isXxxChannel checks.
     */
    private Channel channel;
    private String currChannelName;
    private String currChannelId;
    // 车市页面顶部右侧文字
    private TextView cityText;
    /**
     * Assigned only when the market header is inflated in getHeaderView, and stays null for every
     * other channel.
     */
    private RelativeLayout marketHeaderBg;
    private ImageView marketLocatioIcon;
    private LinearLayout marketCityButton;

    /**
     * City name last applied to the market list. onResume and onCityChanged compare against it to
     * detect a city picked elsewhere.
     */
    private String currCity;
    private PullToRefreshListView listView;
    private InformationChannelAdapter channelAdapter;
    /**
     * Last parsed response. Its page count is the upper bound that loadData checks before loading
     * another page.
     */
    private Information information;
    private InfoData infoData;

    private String currMovieKindId;
    private View movieKindListLayout;
    private RelativeLayout headerView;

    /**
     * Items accumulated across pages. A page-1 load replaces them and a load-more appends to them,
     * skipping ids already present. Top items are kept apart from this list.
     */
    private List<InfoData> infoDatas;
    private List<InfoData> infoTopDatas;
    private MainTabActivity mainActivity;
    private SlidingLayerManager slidingLayerManager;
    private CityChooseFragment cityChooseFragment;
    private CustomException loadView;
    /**
     * Copy of the total page count, refreshed from information on each load-more. It stays 0 until
     * a response has been parsed.
     */
    private int pageCounter;
    /**
     * pageNo is the page being requested. lastPageNo is saved before each request so that a
     * failure can restore it.
     */
    private int pageNo = 1;
    private int lastPageNo;
    /**
     * Kept across onCreateView calls, so the fragment inflates its layout only once and reattaches
     * it afterwards.
     */
    private View view;
    /**
     * Set by loadData and read later by handlerData to choose between clearing infoDatas and
     * appending to it.
     */
    private boolean isLoadMore;
    private boolean isWifiMode;

    // 电影头部 品牌、排序、车型、栏目的种类id
    private List<HeaderItem> data = new ArrayList<HeaderItem>();

    // 计数id
    private int counterId = Config.CHANNEL_NEWS;
    // 热点来源，用于计数
    public static final String counterKey = "counterId";

    // 可以刷新
    private boolean unCreateLoad;

    /**
     * Arguments must be read before initData, which branches on the channel name. Bus registration
     * is limited to the market channel, matching the unregister call in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mainActivity = (MainTabActivity)getActivity();
        getArgumentsData();
        initData();
        if (Channel.isMarketChannel(currChannelName)) {
            BusProvider.getEventBusInstance().register(this);
        }
    }

    private void getArgumentsData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments or a channel, the name and id stay null and counterId keeps its
            // default.
            channel = (Channel)getArguments().getSerializable("channel");
            if (channel != null) {
                currChannelName = channel.getChannelName();
                currChannelId = channel.getChannelId();
                counterId = channel.getCounterId();
            }
        }
    }
    private void initData() {
        // Wifi state is captured once here and again before each refresh or load-more. The adapter
        // and the new-car header image loading both read it.
        isWifiMode = (NetworkUtils.getNetworkState(getActivity()) == ConnectivityManager.TYPE_WIFI) ? true : false;
        infoDatas = new ArrayList<InfoData>();
        // The loader reports network results to onLoadListener and cache results to cacheListener,
        // both declared further down.
        infoData = new InfoData(mainActivity, onLoadListener);
        infoData.setOnLoadCacheListener(cacheListener);

        if (Channel.isMovieChannel(currChannelName)) {
            initMovieListData();
        }

    }

    /**
     * Reads the bundled movie_header.config, parses it into header items, and copies them into the
     * static list on InformationHeaderService. On an IOException the trace is printed and both
     * data and the static list keep their previous contents.
     */
    private void initMovieListData() {
        // 初始化头部选项
        JSONObject response;
        try {
            response = InternalConfigUtil.getJsonObjectByFile(getActivity(), "movie_header.config");
            data = InformationHeaderService.getHeadParamFromJson(response);
            // The shared static list is refilled in place rather than replaced, so any holder of
            // that list sees the new items.
            if (InformationHeaderService.moviesheaderData != null) {
                InformationHeaderService.moviesheaderData.clear();
                InformationHeaderService.moviesheaderData.addAll(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The first call inflates into a new FrameLayout with attach set to true, so the view cached
     * here is that FrameLayout. Later calls reuse it. They detach it from its old parent, rebuild
     * the channel header, and create a fresh city chooser for the market channel.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.information_channel, new FrameLayout(getActivity()), true);
            initView(view);
        } else {// 复用已创建的视图
            // A reused view may still sit in the container from the previous creation, and adding
            // it again to a new parent would fail.
            ViewGroup parentViewGroup = (ViewGroup)view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViewsInLayout();
            }
            if (hasHeaderView()) {
                // getHeaderView reassigns the layout field, so the old header must be removed
                // first. The RelativeLayout wrapper stays in the list, which keeps item positions
                // unchanged.
                headerView.removeView(layout);
                headerView.addView(getHeaderView(currChannelName), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (loadView != null) {
                loadView.setWhiteMode();
            }
            listView.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
            if (Channel.isMarketChannel(currChannelName)) {
                // A new CityChooseFragment is built on every reuse. initCityChooseListView creates
                // its own fragment only when no sliding manager exists, so otherwise it attaches
                // this one.
                Bundle cityBundle = new Bundle();
                cityBundle.putString("key", "information_ctiy");
                cityChooseFragment = new CityChooseFragment();
                cityChooseFragment.setArguments(cityBundle);
                initCityChooseListView();
            }
        }
        return view;
    }

    /**
     * An empty list triggers a cache load, whose callback may then refresh from the network. The
     * market channel then checks whether the saved city differs from the one last shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (infoDatas.size() == 0) {
            loadCacheData();
        }

        if (Channel.isMarketChannel(currChannelName)) {
            // The stored city is read under the information_ctiy key, falling back to the given
            // default province and city.
            ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(getActivity(),
                    "information_ctiy", "", "广州市",
                            "广东省", "广州市");
            // Example: the user chose another city on a different screen, so getName no longer
            // equals currCity, and the list is refreshed for the new city.
            if (city != null && city.getCity() != null && !city.getName().equals(currCity)) {
                onCityChanged();
                if (cityChooseFragment != null) {
                    cityChooseFragment.notifySelectedCityChanged();
                }

            }
        }
        // clickedPos and clickView are saved by the item click handler. After returning from a
        // detail screen, the adapter marks that item read, and both fields are then reset.
        if (clickedPos != -1 && clickView != null && channelAdapter != null) {
            channelAdapter.checkReaded(clickView, clickedPos);
            clickedPos = -1;
            clickView = null;
        }
    }

    /**
     * Wires the list, the load/error view and the adapter. The adapter's flags come from the
     * channel kind.
     */
    private void initView(View view) {
        listView = (PullToRefreshListView)view.findViewById(R.id.information_channel_list);
        loadView = (CustomException)view.findViewById(R.id.exceptionView);
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // The reload button on the error view starts a fresh page-1 load.
                loadData(false);
            }
        });
        listView.setTimeTag(currChannelName);
        listView.setPullLoadEnable(true);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        channelAdapter = new InformationChannelAdapter(mainActivity, this, Channel.isHomeChannel(currChannelId),
            Channel.isMovieChannel(currChannelName), (Channel.isWemediaChannel(currChannelName)));
        channelAdapter.setBindType("资讯");
        channelAdapter.setWifi(isWifiMode);
        listView.setAdapter(channelAdapter);
        // On first creation infoDatas is still empty, so the progress state is shown and the list
        // stays hidden until data arrives.
        if (infoDatas != null && infoDatas.size() > 0) {
            listView.setVisibility(View.VISIBLE);
        } else {
            setLoadViewVisible(true, false, false);
            listView.setVisibility(View.INVISIBLE);
        }

        // The channel header is wrapped in a RelativeLayout added once as a list header. This is
        // the extra position the item click handler subtracts for these channels.
        if (hasHeaderView()) {
            // 设置headerview
            headerView = new RelativeLayout(mainActivity);
            headerView.addView(getHeaderView(currChannelName), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            listView.addHeaderView(headerView);
        }
        listView.setOnItemClickListener(itemClickListener);

    	if (loadView != null) {
			loadView.setWhiteMode();
    	}
        listView.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
    }

    /**
     * Called before every refresh and load-more, so a network switch changes the adapter's image
     * behaviour on the next load.
     */
    private void checkWifiChange() {
        isWifiMode = (NetworkUtils.getNetworkState(getActivity()) == ConnectivityManager.TYPE_WIFI) ? true : false;
        channelAdapter.setWifi(isWifiMode);
    }

    /**
     * These five channel kinds must match the condition in itemClickListener. Otherwise click
     * positions would map to the wrong item.
     */
    private boolean hasHeaderView() {
        return Channel.isMarketChannel(currChannelName) || Channel.isMovieChannel(currChannelName) || Channel.isGuideChannel(currChannelName)
                || Channel.isUsingChannel(currChannelName) || Channel.isNewChannel(currChannelName);
    }

    /**
     * Holds the most recently inflated header. onCreateView removes it before inflating a
     * replacement.
     */
    private View layout = null;

    /**
     * Inflates the header for the channel kind and returns it. Every branch stores its result in
     * the layout field, and the field keeps its previous value when no branch matches.
     */
    private View getHeaderView(String currChannelName) {

        LayoutInflater inflate = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (Channel.isMarketChannel(currChannelName)) {
            layout = inflate.inflate(R.layout.app_market_header, null);
            marketHeaderBg = (RelativeLayout)layout.findViewById(R.id.app_market_header_bg);
            marketLocatioIcon = (ImageView)layout.findViewById(R.id.market_location_icon);
            marketCityButton = (LinearLayout)layout.findViewById(R.id.app_market_city_layout);
            cityText = (TextView)layout.findViewById(R.id.app_market_city);

            marketHeaderBg.setBackgroundColor(getResources().getColor(R.color.background_color_Shallow));

            ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(getActivity(),
                    "information_ctiy", "", "广州市",
                    "广东省", "广州市");
            if (selectedCity != null && !"".equals(selectedCity)) {
                String city = selectedCity.getName();
                cityText.setText(city);
                // Sets a global query fragment for market requests. With the defaults it becomes
                // "pro=广东省&city=广州市".
                Env.marketParam = "pro=" + selectedCity.getPro() + "&city=" + city;
                currCity = city;
            }
            marketCityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The sliding layer is built lazily, or rebuilt if the city fragment was
                    // removed, and then opened.
                    if (slidingLayerManager == null
                        || slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
                        initCityChooseListView();
                    }
                    slidingLayerManager.openLayer();
                }
            });
        } else if (Channel.isGuideChannel(currChannelName)) {
            layout = inflate.inflate(R.layout.app_guide_header, null);
            
            JSONObject response;
            try {
                // Parses price_header.config and mirrors the result into the static guide header
                // list. The adapter then fills the container with these items and the channel
                // counter id.
                response = InternalConfigUtil.getJsonObjectByFile(getActivity(), "price_header.config");
                data = InformationHeaderService.getGuideHeadParamFromJson(response);
                if (InformationHeaderService.guideheaderData != null) {
                    InformationHeaderService.guideheaderData.clear();
                    InformationHeaderService.guideheaderData.addAll(data);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            LinearLayout container = (LinearLayout)layout.findViewById(R.id.price_select_container);
            GuideHeaderAdapter adapter = new GuideHeaderAdapter(getActivity(), container);
            adapter.setCounterId(this.counterId);
            adapter.setData(data);
        } else if (Channel.isUsingChannel(currChannelName)) {
            layout = inflate.inflate(R.layout.app_using_header, null);

            // If reading the config throws, list stays null and that null is passed to setData.
            List<UsingCar> list = null;
            try {
                JSONObject response = InternalConfigUtil.getJsonObjectByFile(getActivity(),
                        "using_header.config");

                list = InformationHeaderService.getUsingCarHeaderFromJson(response);
                if (InformationHeaderService.usingCatData != null) {
                    InformationHeaderService.usingCatData.clear();
                    InformationHeaderService.usingCatData.addAll(list);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            LinearLayout container = (LinearLayout)layout.findViewById(R.id.using_container);
            UsingHeaderAdapter adapter = new UsingHeaderAdapter(getActivity(), container);
            adapter.setCounterId(this.counterId);
            adapter.setData(list);
        } else if (Channel.isNewChannel(currChannelName)) {

            layout = inflate.inflate(R.layout.app_newcar_header, null);

            cityText = (TextView)layout.findViewById(R.id.newcar_title);
            // The month button opens the new-car screen with this channel's id and first fires the
            // click counter asynchronously.
            layout.findViewById(R.id.app_newcar_month).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), NewCarHeaderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("currChannelId", currChannelId);
                    CountUtils.incCounterAsyn(counterId);
                    intent.putExtras(bundle);
                    IntentUtils.startActivity(getActivity(), intent);

                }
            });
            final ImageView img1 = (ImageView)layout.findViewById(R.id.new_car_img);
            final ImageView img2 = (ImageView)layout.findViewById(R.id.new_car_change);
            final RelativeLayout commingLayout = (RelativeLayout)layout.findViewById(R.id.comming_layout);
            final RelativeLayout releaseLayout = (RelativeLayout)layout.findViewById(R.id.release_layout);
			final TextView commingTv = (TextView)layout.findViewById(R.id.comming_textview1);
			final ImageView commingImg = (ImageView)layout.findViewById(R.id.comming_img);
			final TextView releaseTv = (TextView)layout.findViewById(R.id.comming_textview2);
			final ImageView releaseImg = (ImageView)layout.findViewById(R.id.release_img);
			final TextView dataTv1 = (TextView)layout.findViewById(R.id.data_textview1);
			final TextView dataTv2 = (TextView)layout.findViewById(R.id.data_textview2);
            // Network-first request for the new-car header. doInBackground returns null, so
            // onResponse parses the raw response string itself.
            HttpManager.getInstance().asyncRequest(Urls.NEW_CAR_HEADER,new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse result) {
                    return null;
                }

                @TargetApi(19)
                @Override
                public void onResponse(Object response, HttpManager.PCResponse pcResponse) {
					JSONArray jsonArray = null;
					try {
						// A parse failure leaves jsonArray null, and the header then keeps its
						// layout defaults.
						jsonArray = new JSONArray(pcResponse.getResponse());
					}catch (Exception e){
						e.printStackTrace();
					}
                    if(jsonArray!=null && !jsonArray.equals(""))
                            {
								// Element 0 fills the upcoming slot and element 1 fills the
								// released slot. optJSONObject returns null for a missing element,
								// and each use below checks for that.
								final JSONObject comming = jsonArray.optJSONObject(0);
								final JSONObject release = jsonArray.optJSONObject(1);
								// The field config is built here and reused for both image loads.
								config = new ImageLoaderConfig.Builder().build();
								config.setDefResId(R.drawable.app_thumb_default_80_60);
								if(comming !=null){
									String serialName = comming.optString("serialName");
									long mTime = comming.optLong("mtime");
									if(serialName !=null){
										commingTv.setText(comming.optString("serialName"));
									}
									dataTv1.setText(NewTimeUtils.getNewTime(mTime));
								}
								if(release !=null){
									releaseTv.setText(release.optString("serialName"));
									dataTv2.setText(NewTimeUtils.getNewTime(release.optLong("mtime")));
								}
								// Images are fetched only on wifi, or when save-flow mode is off.
								if(isWifiMode || !Env.isSaveFlow) {
									if (comming != null && !TextUtils.isEmpty(comming.optString("image"))) {
										ImageLoader.load(comming.optString("image"), commingImg, config, null);
									}
									if(release !=null && !TextUtils.isEmpty(release.optString("image"))){
										ImageLoader.load(release.optString("image"),releaseImg,config,null);
									}
								}
								// The response can arrive after the fragment is detached, when
								// getActivity would be null. This guard skips the badge updates in
								// that case.
								if(isAdded()){
									if(comming !=null){
										// Each of the three tag strings maps to its own badge
										// drawable. Any other tag leaves the image view unchanged.
										if("新车".equals(comming.optString("tag"))){
											img1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.new_car));
										}else if("改款".equals(comming.optString("tag"))){
											img1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.change_car));
										}else if("垂直换代".equals(comming.optString("tag"))){
											img1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.change));
										}
									}
									if(release !=null){
										if("新车".equals(release.optString("tag"))){
											img2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.new_car));
										}else if("改款".equals(release.optString("tag"))){
											img2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.change_car));
										}else if("垂直换代".equals(release.optString("tag"))){
											img2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.change));
										}
									}
								}
								// One listener serves both layouts and dispatches on view id. It
								// opens the car serial screen with the name, id and image of the
								// clicked entry, and does nothing when that entry was missing.
								View.OnClickListener clickListener = new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										switch (v.getId()) {
											case R.id.comming_layout:
												if (comming == null) {
													break;
												}
												Bundle bundle = new Bundle();
												bundle.putString("carSerialTitle", comming.optString("serialName"));
												bundle.putString("id", comming.optString("serialId"));
												bundle.putString("carSerialImage", comming.optString("image"));
												IntentUtils.startActivity(getActivity(),
														CarSerialActivity.class, bundle);
												break;
											case R.id.release_layout:
												if (release == null) {
													break;
												}
												bundle = new Bundle();
												bundle.putString("carSerialTitle", release.optString("serialName"));
												bundle.putString("id", release.optString("serialId"));
												bundle.putString("carSerialImage", release.optString("image"));
												IntentUtils.startActivity(getActivity(),
														CarSerialActivity.class, bundle);
												break;
										}
									}
								};
								commingLayout.setOnClickListener(clickListener);
								releaseLayout.setOnClickListener(clickListener);
                            }
                }

                // Failures are ignored, and the header keeps its layout defaults.
                @Override
                public void onFailure(int errorNo, Exception e) {

                }
            },HttpManager.RequestType.NETWORK_FIRST,Urls.NEW_CAR_HEADER);
		}
        return layout;
    }

    /**
     * Creates the sliding manager and its city fragment only once, then attaches the current
     * fragment at 70 percent of screen width. For example, a 1080-pixel-wide screen gives a
     * 756-pixel panel.
     */
    private void initCityChooseListView() {
        if (slidingLayerManager == null) {
            slidingLayerManager = new SlidingLayerManager(getActivity());
            Bundle bundle = new Bundle();
            // The fragment receives this fragment's toString as its fromclass value.
            bundle.putString("fromclass", toString());
            bundle.putString("key", "information_ctiy");
            cityChooseFragment = new CityChooseFragment();
            cityChooseFragment.setArguments(bundle);
        }
        slidingLayerManager.setSlidingView(cityChooseFragment, getActivity().getSupportFragmentManager(), (int)(Env.screenWidth*0.7));
    }

    /**
     * ViewPager-style visibility callback, which can arrive before onCreateView. With a list, it
     * refreshes ad view counts and reloads if the data is stale. Without a list, it sets
     * unCreateLoad so the cache callback can decide later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && listView != null) {
            if (channelAdapter != null) {
                channelAdapter.notifyAdViewCount();
            }
            if (needRefresh()) {
                startRefreshData();
            }
        } else if (isVisibleToUser && listView == null) {
            unCreateLoad = true;
        }
    }

    /**
     * True when a network is present and the last refresh is older than intervalTime. Example: a
     * refresh six minutes ago gives 360000 > 300000, so the list reloads.
     */
    private boolean needRefresh() {
        return NetworkUtils.getNetworkState(getActivity()) != 0 && listView != null && System.currentTimeMillis() - listView.getLastRefreshTimeLong()> intervalTime;
    }
    /**
     * Converts the list position to an index in infoDatas, records it for read-marking, and opens
     * a screen chosen by the item type and URL.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
            if (infoDatas != null && infoDatas.size() > 0) {
                if (!Channel.isMarketChannel(currChannelName) && !Channel.isMovieChannel(currChannelName)
                        && !Channel.isGuideChannel(currChannelName) && !Channel.isUsingChannel(currChannelName)
                        && !Channel.isNewChannel(currChannelName)) {

                    // Channels without a header view subtract one position. Channels with the
                    // wrapper header subtract two, so with a header, position 2 maps to index 0.
                    location -= 1;
                } else {
                    location -= 2;
                }

                if (location >= 0) {
                    clickedPos = location;
                    clickView = view;
                    InfoData data = infoDatas.get(location);
                    // Type 7 items ignore clicks, but their position is already recorded for
                    // read-marking in onResume.
                    if(data.getType() == 7){
                        return;
                    }
                    // Ad click counters and third-party URLs fire before any navigation.
                    AdUtils.incCounterAsyn(data.getClickCounter());
                    AdUtils.incCounterAsyn(data.getClick3dCounter());
                    AdUtils.excuAdCount(data.getCcArrUris());
                    Bundle bundle = null;

                    int type = data.getType();
                    String toUrl = data.getToUri();
                    if(type == 2) {
                        Mofang.onEvent(getActivity(),"information_topic_entry","首页");
                    }
                    // URLs containing "?template" always open the live article screen and return.
                    // The id is the URL path with its slashes removed, so a path "/abc/" becomes
                    // "abc". An empty path opens nothing.
                    if (toUrl != null && toUrl.contains("?template")){
                        // 调用一条电商视频，及用iframe内嵌的直播卡片
                        Uri uri = Uri.parse(toUrl);
                        if(uri != null){
                            String articleId = uri.getPath();
                            if(!TextUtils.isEmpty(articleId)){
                                articleId = articleId.replace("/","");
                                bundle = new Bundle();
                                bundle.putInt("counterId",counterId);
                                bundle.putString("id",articleId);
                                IntentUtils.startActivity(mainActivity, InformationLiveArticleActivity.class,bundle);
                            }
                        }
                        return;
                    }
                    // Type 3 always uses the built-in screens below. Every other type is first
                    // offered to dispatchByUrl and falls through only when that returns false.
                    if (type == 3 || !AppUriJumpUtils.dispatchByUrl(mainActivity, null, toUrl, type)) {
                        bundle = new Bundle();
                        bundle.putInt("counterId",counterId);
                        bundle.putString("id", data.getId());
                        bundle.putString("type", String.valueOf(type));
                        bundle.putString("channelId", data.getChannelId());
                        bundle.putString("channelName", data.getChannelName());

                        if (type == 1) {
                            bundle.putInt("pageNo", data.getPageNo());
                            IntentUtils.startActivity(mainActivity, InformationArticleActivity.class, bundle);
                        } else if (type == 2) {
                            IntentUtils.startActivity(mainActivity, PostsActivity.class, bundle);

                        } else if (type == 3) {
                            bundle.putString("title", data.getTitle());
                            IntentUtils.startActivity(mainActivity, PhotosBigImageActivity.class, bundle);
                        } else if (type == 0) {
                            AppUriJumpUtils.dispatchByUrlNo(mainActivity, null, data.getUrl(), type);
                        }else if(type == 9) {
                        	// Media type 0 opens the news video screen, 1 the local video screen
                        	// and 2 the Youku screen. Any other media type opens nothing.
                        	int mediaType = data.getMediaType();
                        	switch(mediaType){
								case 0:
                        			bundle.putString("id", data.getId());
                        			IntentUtils.startActivity(mainActivity, InformationVedioActivity.class, bundle);
                        			break;
								case 1: //本地视频
									bundle.putString("vid", data.getId());
									bundle.putString("mediaId", data.getMediaId());
									bundle.putString("mediaUrl", data.getMediaId());
									bundle.putString("cover",data.getCover());
									IntentUtils.startActivity(mainActivity, LocationVideoActivity.class, bundle);
									break;
                        		case 2: //优酷视频
                        			bundle.putString("vid", data.getMediaId());
                        			bundle.putString("xId", data.getId());
                        			bundle.putString("cover", data.getCover());
                        			IntentUtils.startActivity(mainActivity, YoukuVideoActivity.class, bundle);
                        			break;
							}
						} else if(type == 19){
							Bundle bundle1 = new Bundle();
							bundle1.putString("id", data.getId());
							IntentUtils.startActivity(getActivity(), ArticleActivity.class,bundle1);
						} else { // 资讯文章详情
                            if(currChannelName.equals("科技")){
                            	bundle.putInt("fromCount", Config.KEJI_DETAIL);
                                IntentUtils.startActivity(mainActivity, InformationTechArticleActivity.class, bundle);
                            }else{
                                if(currChannelName.equals("新车")){
                                    bundle.putInt("fromCount", Config.NEWCAR_DETAIL);
                                }else if(currChannelName.equals("评测")){
                                    bundle.putInt("fromCount", Config.COMMENT_DETAIL);
                                }else if(currChannelName.equals("导购")){
                                    bundle.putInt("fromCount", Config.SHOPPING_DETAIL);
                                }else if(currChannelName.equals("行情")){
                                    bundle.putInt("fromCount", Config.MARKET_DETAIL);
                                }else if (currChannelName.equals("用车")){
                                    bundle.putInt("fromCount", Config.USECAR_DETAIL);
                                }else if (currChannelName.equals("技术")){
                                    bundle.putInt("fromCount", Config.ECHNOLOGY_DETAIL);
                                }else if (currChannelName.equals("文化")){
                                    bundle.putInt("fromCount", Config.ART_DETAIL);
                                }else if (currChannelName.equals("行业")){
                                    bundle.putInt("fromCount", Config.INDUSTRY_LIST_DETAIL);
                                }else if (currChannelName.equals("自媒体")){
                                    bundle.putInt("fromCount", Config.CMS_DETAIL);
                                }else{
                                	bundle.putInt("fromCount", 1156);
                                }
                                IntentUtils.startActivity(mainActivity, InformationArticleActivity.class, bundle);
                            }

                        }
                    }
                }
            }
        }
    };

    /**
     * The third argument picks the list format: 2 for market, 5 for tech and 1 for the rest. The
     * result is then encoded by HttpManager.
     */
    private void initUrl() {
        if (infoData != null) {
            if (Channel.isMarketChannel(currChannelName)) {
                url = infoData.initListUrl(currChannelId, pageNo, 2);
            } else if (Channel.isTechChannel(currChannelName)) {
                url = infoData.initListUrl(currChannelId, pageNo, 5);
            } else {
                url = infoData.initListUrl(currChannelId, pageNo, 1);
            }
            url = HttpManager.encode(url);
        }
    }

    /**
     * The cache is always read for page 1. Both page fields are reset so that a later failure
     * cannot restore a stale page.
     */
    private void loadCacheData() {
        pageNo = 1;
        lastPageNo = pageNo;
        initUrl();
        infoData.loadCacheData(url);
    }

    /**
     * Shows cached items first. It then refreshes from the network if visibility was deferred and
     * the data is stale, or if no items exist. Success and failure both clear the deferred flag.
     */
    private InfoData.OnLoadCacheListener cacheListener = new InfoData.OnLoadCacheListener() {
        @Override
        public void onSuccess(JSONObject result) {
            handlerData(result);
            if ((unCreateLoad && needRefresh()) || ( infoDatas == null || infoDatas.isEmpty())) {
                listView.refresh();
            }
            unCreateLoad = false;
        }

        @Override
        public void onFailure() {
            if ((unCreateLoad && needRefresh()) ||( infoDatas == null || infoDatas.isEmpty())) {
                listView.refresh();
            }
            unCreateLoad = false;
        }
    };
    /**
     * Saves lastPageNo before changing pageNo. Example: with a page count of 3, pageNo 2 moves to
     * 3, while pageNo 3 calls hasNoMore and sends no request. Before any parsed response
     * pageCounter is 0, so load-more stops at once.
     */
    private void loadData(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        lastPageNo = pageNo;
        // The progress state is shown only while nothing is displayed, so a refresh over existing
        // items keeps them visible.
        if (infoDatas != null && infoDatas.size() <= 0) {
            setLoadViewVisible(true, false, false);
        }
        if (isLoadMore) {
            if (information != null) {
                pageCounter = information.getPageCount();
            }

            if (pageCounter <= pageNo) {
                listView.hasNoMore();
                return;
            } else {
                pageNo++;
            }
        } else {
            pageNo = 1;
        }
        initUrl();

        infoData.loadData(url);
    }

    /**
     * Ends both pull indicators, then passes a non-null response to handlerData. A null response
     * leaves the list untouched.
     */
    private InfoData.OnLoadListener onLoadListener = new InfoData.OnLoadListener() {

        @Override
        public void onSuccess(JSONObject response) {
            stopLoad(true);
            if (response != null) {
                handlerData(response);
            }


        }

        // Restores the page number so the next load-more retries the same page. With items on
        // screen, a toast appears only when visible and resumed. With no items, the error goes
        // into the load view.
        @Override
        public void onFailure(Exception error) {
            stopLoad(false);
            pageNo = lastPageNo;
            if (getUserVisibleHint() && isResumed() && infoDatas != null && !infoDatas.isEmpty()) {
                ToastUtils.exceptionToast(mainActivity, error);
            }
            if (infoDatas == null || infoDatas.isEmpty()) {
                ToastUtils.exceptionToastWithView(loadView, error);
            }

        }
    };

    /**
     * Parses the response. An empty page on a non-market channel shows a failure toast and updates
     * the load state. Otherwise it replaces or appends items, updates the load state, and hands
     * the merged list to the adapter.
     */
    private void handlerData(JSONObject response) {
        information = Information.getInformation(response, currChannelId);
        infoTopDatas = information.getInfoTopData();
        List<InfoData> datas = information.getInfoDatas();
        
        if ((datas == null || datas.isEmpty()) && !Channel.isMarketChannel(currChannelName)) {
            if (getUserVisibleHint() && isResumed()) {
                ToastUtils.getDataFailure(getActivity());
            }
            handlerException();
        } else {
            if (!isLoadMore) {
                if (infoDatas != null) {
                    infoDatas.clear();
                }
            }
            // The containsAll shortcut relies on InfoData equality. The loop skips only items
            // whose non-empty id already exists. Example: old ids a,b and new ids b,c append only
            // c. Items with an empty id are always appended.
            if (infoDatas != null && datas != null && !infoDatas.containsAll(datas)) {
                //防止出现重复数据
                for(InfoData newData:datas){
                    boolean has = false;
                    for(InfoData oldData:infoDatas){
                        String newId = newData.getId();
                        String oldId = oldData.getId();
                        if(!TextUtils.isEmpty(oldId)&&!TextUtils.isEmpty(newId)){
                            if(oldId.equals(newId)){
                                has = true;
                            }
                        }
                    }
                    if(!has){
                        infoDatas.add(newData);
                    }
                }
            }

            // A market city with no items keeps the list visible, for the header and city button,
            // and shows a no-data toast instead of the empty state.
            if (Channel.isMarketChannel(currChannelName) && infoDatas != null && infoDatas.size() <= 0) {
                setLoadViewVisible(false, false, false);
                listView.setVisibility(View.VISIBLE);
                if (getUserVisibleHint() && isResumed()) {
                    ToastUtils.show(getActivity(), "抱歉，无该城市数据。", Toast.LENGTH_SHORT);
                }
            } else {
                handlerException();
            }
            // Top items are merged only for display. infoDatas itself never contains them.
            List<InfoData> resultinfoDatas = InfoData.mergeInfoData(infoDatas, infoTopDatas);
            channelAdapter.setInfoData(resultinfoDatas);
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null list shows the network-error state, an empty list shows the no-data state, and
     * anything else shows the list.
     */
    private void handlerException() {
        if (infoDatas == null) {
            listView.setVisibility(View.GONE);
            setLoadViewVisible(false, true, false);
        } else if (infoDatas.size() <= 0) {
            listView.setVisibility(View.GONE);
            setLoadViewVisible(false, false, true);
        } else {
            setLoadViewVisible(false, false, false);
            listView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A pull-down reloads page 1 and a pull-up loads the next page. Both recheck wifi first.
     */
    private PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {


        @Override
        public void onRefresh() {
            checkWifiChange();
            loadData(false);
        }

        @Override
        public void onLoadMore() {
            checkWifiChange();
            loadData(true);
        }
    };

    /**
     * -1 means no click is waiting to be marked read in onResume.
     */
    private int clickedPos = -1;
    private View clickView;
    /**
     * Built on the first new-car header response and kept for later image loads.
     */
    private ImageLoaderConfig config = null;

    /**
     * Event bus callback, registered only for the market channel. It re-reads the saved city
     * whenever a CityEvent is posted.
     */
    public void onEvent(CityEvent event) {
        onCityChanged();
    }

    /**
     * Reads the stored city. If its name is not empty, it updates the label and marketParam and
     * refreshes, but only when the market header exists. currCity is stored in every non-empty
     * case, so onResume does not repeat the same change.
     */
    private void onCityChanged() {
        if (Channel.isMarketChannel(currChannelName)) {
            ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(getActivity(),
                    "information_ctiy", "", "广州市",
                    "广东省", "广州市");
            if (city != null && !"".equals(city.getName())) {
                String currCity = city.getName();
                if (cityText != null) {
                    cityText.setText(currCity);
                    Env.marketParam = "pro=" + city.getPro() + "&city=" +currCity;
                    listView.refresh();
                }
                this.currCity = currCity;
                if (cityChooseFragment != null) {
                    cityChooseFragment.notifySelectedCityChanged();
                }

            }
        }
    }

    /**
     * Does nothing when the fragment had no channel argument. Otherwise it starts the list's
     * pull-refresh, which ends in onRefresh.
     */
    public void startRefreshData() {
        if (currChannelName != null) {
            listView.refresh();
        }
    }
    /**
     * Stops both indicators, because the response does not record whether it came from a refresh
     * or a load-more.
     */
    private void stopLoad(boolean success) {
        listView.stopRefresh(success);
        listView.stopLoadMore();
    }

    /**
     * Acts only when all three tagged views exist in the list. It shows the open icon again,
     * empties the danmaku frame, rewinds and pauses the GIF, and flags the adapter as paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 停止gif的动画,释放资源
        if ((listView.findViewWithTag("openIv") != null) && listView.findViewWithTag("tanmu") != null && listView.findViewWithTag("gif1") != null) {
            listView.findViewWithTag("openIv").setVisibility(View.VISIBLE);
            FrameLayout fl = (FrameLayout)listView.findViewWithTag("tanmu");
            fl.removeAllViews();
            GifView gif = (GifView)listView.findViewWithTag("gif1");
            gif.setMovieTime(0);
            gif.setPaused(true);
            channelAdapter.isOnPause = true;
        }

    }

    /**
     * Unregisters under the same market-channel condition as onCreate, so registration and
     * unregistration stay paired.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Channel.isMarketChannel(currChannelName)) {
            BusProvider.getEventBusInstance().unregister(this);
        }
    }

    /**
     * Resets the view with loaded() and then shows at most one state, in the order progress,
     * network error, no data. Passing all false leaves it cleared.
     */
    private void setLoadViewVisible(boolean progressVisibale, boolean exceptionVisible, boolean noDataVisiable) {

        if (loadView != null) {
            loadView.loaded();
            if (progressVisibale) {
                loadView.loading();
            } else if (exceptionVisible) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNetworkException();
            } else if (noDataVisiable) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNoDataDefaultHit();
            }
        }
    }

}
