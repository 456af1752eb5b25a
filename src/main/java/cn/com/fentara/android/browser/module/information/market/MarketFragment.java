/*
 * Shows an article list filtered by a chosen city, with a header that displays the city and opens
 * a sliding city chooser. The query fragment `market` is restored from saved state or from the
 * process-wide `Env.marketParam`, and each city change writes it back to both. When a CityEvent
 * arrives on the event bus, the header label is updated, the query is rebuilt and the list is
 * refreshed. Registering with the bus in onCreate is paired with unregistering in onDestroy.
 */
package cn.com.fentara.android.browser.module.information.market;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.other.OtherFragment;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

/**
 * 行情 ArticleList
 * ClassName: MarketFragment.java
 */
public class MarketFragment extends OtherFragment{

  private TextView cityText;
  /**
   * Keeps the header to one per fragment instance, since onViewCreated can run again while the
   * instance and its adapter are kept.
   */
  private boolean hasAdd=false;
  /**
   * Preformatted "pro=...&city=..." pair taken from the stored city. It stays null until a city is
   * known.
   */
  private String market;
  private SlidingLayerManager slidingLayerManager;
  private CityChooseFragment cityChooseFragment;

  @Override public void onCreate(Bundle savedInstanceState) {
	  // On a fresh create the value comes from the shared Env field; on a recreate the bundle
	  // written by onSaveInstanceState is used instead.
	  if(savedInstanceState == null){
		if(Env.marketParam != null) {
			market = Env.marketParam;
		}
	  } else {
		market = savedInstanceState.getString("market");
	  }
	// market is set before super.onCreate, so any initUrl call made while the parent is created
	// already sees it.
	super.onCreate(savedInstanceState);
	BusProvider.getEventBusInstance().register(this);
  }
  
  /**
   * The query is built from the current market value, so onCityChanged must reassign paramsBuilder
   * after changing market, or later loads keep the old city. Before any city is known (market null
   * on a fresh start) the query has no city.
   */
  @Override protected UrlBuilder.ParamsBuilder initUrl() {
	return UrlBuilder.url(Urls.INFORMATION_ARTICLE_LIST_URL + "55555").param("pageSize", 20).paramStr(market == null ? "" : market).param("v", "5.5.4").param("inreview", "0");
  }
  
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("market", market);
	}
  
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if(!hasAdd){
      addHeadView();
    }
  }
  
  private void addHeadView(){
    View headerView  = View.inflate(getActivity(), R.layout.app_market_header, null);
    LinearLayout cityLayout = (LinearLayout) headerView.findViewById(R.id.app_market_city_layout);
    cityText = (TextView) headerView.findViewById(R.id.app_market_city);
    // Reads the city stored under "information_ctiy", with the trailing arguments as ChannelUtils
    // defaults. An empty name leaves the label and market unchanged.
    ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "", "广州", "广东", "广州");
    if(city != null && !"".equals(city.getName())){
    	String cityName = city.getName();
    	cityText.setText(cityName);
		market = Env.marketParam = "pro=" + city.getPro() + "&city=" + cityName;
    }
    cityLayout.setOnClickListener(new View.OnClickListener() {
	  @Override public void onClick(View v) {
		// The chooser is built on the first tap, or rebuilt when the manager reports the old
		// fragment removed, so openLayer always has a live fragment.
		if(slidingLayerManager == null || slidingLayerManager.isFragmentRemoved(cityChooseFragment)){
		  initCityChooseListView();
		}
		slidingLayerManager.openLayer();
	  }
	});
    adapter.addHeader(headerView);
    hasAdd = true;
  }
  
	private void initCityChooseListView(){
		if(slidingLayerManager == null){
			slidingLayerManager = new SlidingLayerManager(getActivity());
		}
		Bundle bu = new Bundle();
		// "key" must match the key passed to getSelectedCity, so the chooser writes where this
		// fragment reads.
		bu.putString("fromclass", this.toString());
		bu.putString("key", "information_ctiy");
		cityChooseFragment = new CityChooseFragment();
		cityChooseFragment.setArguments(bu);
		slidingLayerManager.setSlidingView(cityChooseFragment, getActivity().getSupportFragmentManager());
	}
  
	/**
	 * Called by the event bus for each posted CityEvent while this fragment is registered.
	 */
	public void onEvent (CityEvent event){
		onCityChanged();
	}
	
	private void onCityChanged(){
		ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "", "广州", "广东", "广州");
        if(city != null && !"".equals(city.getName())){
        	String cityName = city.getName();
        	// The label, market and query are updated and the list refreshed only once the header
        	// exists. Before that, addHeadView reads the stored city itself.
        	if(cityText != null){
        		cityText.setText(cityName);
        		market = Env.marketParam = "pro=" + city.getPro() + "&city=" + cityName;
        		paramsBuilder = initUrl();
				onRefresh();
        	}
        	// Runs even when the header is absent, so an existing chooser is told about the new
        	// selection.
        	if(cityChooseFragment != null){
        		cityChooseFragment.notifySelectedCityChanged();
        	}
        }
	}
	
	@Override public void onDestroy() {
	  super.onDestroy();
	  BusProvider.getEventBusInstance().unregister(this);
	}
}
