/*
 * Hosts three filter panels inside a sliding layer: post type and forum for topics, category for
 * articles, and a city picker with an A–Z index and a GPS-located city. setSlidingLayerManager
 * must be called before the view is created, because setlistener registers the open and close
 * callbacks only when a manager is already present. On each open, the static
 * SearchLogic.LAYER_TYPE decides which panel is shown and filled from the lists the host passed
 * in. A pick is sent to one of two OnFilterItemSelectedListener callbacks and then the layer
 * closes. The city list is fetched over HTTP once and then turned into an adapter and a
 * letter-to-position map for the index.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CityInfo;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.module.main.TopBannerFragment;
import cn.com.fentara.android.browser.module.search.adapter.SearchFilterCityAdapter;
import cn.com.fentara.android.browser.module.search.adapter.SearchFilterListAdapter;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.RegionUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.service.FentaRaLocationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有筛选界面
 */
public class SearchLayerFragment extends TopBannerFragment implements
		SlidingLayerManager.SlidingLayerContent {

	/**
	 * Container into which initView inflates the forum layout.
	 */
	private FrameLayout flFiterForum;
	/* 筛选界面的头部与底部 */
	private FrameLayout flFiterFooter;
	
    /*
     * 帖子的筛选控件
     */
    private LinearLayout llFilterTopicSection;
    /**
     * The three post-type options; initTopicFilterData puts the check drawable on the one matching
     * postType.
     */
    private TextView tvPostAll;
    private TextView tvPostEssence;
    private TextView tvPostPicture;
    /**
     * Rows come from forums, and a click reports forums.get(position), so the adapter and the list
     * must stay in the same order.
     */
    private SearchResultListView lvForums;
    private SearchFilterListAdapter postForumAdapter;

    /*
     * 文章筛选控件
     */
    // 分类
    private LinearLayout llFilterArticleSection;
    /**
     * Category list backed by articleTypes, with articleSelectedPosition marking the current row.
     */
    private SearchResultListView lvArticleType;
    private SearchFilterListAdapter articleCagegoryAdapter;

    /*
     * 城市筛选控件
     */
    private LinearLayout llCity;
    /**
     * Shows "locating" text first and then the located city; its click listener is attached only
     * once a non-null city arrives.
     */
    private TextView tvGpsCity;
    private AlphabetListView lvCityAlphabetlistview;
    private ListView lvCities;
    private SearchFilterCityAdapter citiesAdapter;

    /**
     * Built by the location callback with only its city name set; a null value makes the next city
     * open start locating again.
     */
    private CityInfo gpsCity = null; // gps定位城市
    /**
     * Compared with gpsCity by name to decide the check mark, and handed to the city adapter for
     * row highlighting.
     */
    private CityInfo selectedCity = null; // 正在选择的城市

    /**
     * 加载动画
     */
    private ProgressBar progressbar;
	
    /**
     * Besides article categories, this listener also receives city picks from both the list and
     * the GPS row.
     */
    private OnFilterItemSelectedListener articleFilterLitener;
    /**
     * Receives post-type and forum picks.
     */
    private OnFilterItemSelectedListener topicFilterLitener;
    
    private SlidingLayerManager slidingLayerManager;
    
    /**
     * Compared by reference (==) in initTopicFilterData; any value other than the ESSENCE or
     * PICTURE constants, null included, marks "all".
     */
    private String postType = SearchLogic.SearchPostType.DEFAULT;
    private Drawable rightDrawable = null;

    private ScrollView svFileter;
    
    // 指定论坛类型
    private List<String> forums = null;
    /**
     * Starts at 1 when SearchActivity.bbsName is non-empty, otherwise 0; initView sets it that
     * way.
     */
    private Integer forumSelectedPosition = 0;

    // 指定文章类型
    private List<String> articleTypes = null;
    /**
     * An Integer, so null can mean "nothing selected": tapping the already selected category
     * toggles it to null.
     */
    private Integer articleSelectedPosition = 0;

    private View forumLayout;
    		
    private LayoutInflater inflater;
    /**
     * Stays null until the first successful city response; a non-empty list stops
     * initCityFilterData from requesting again.
     */
    private List<CityInfo> cities = null;
    
    private FancyIndexer mFancyIndexer;
    private TextView tv_index_center;
    /**
     * Filled by InformationApiService.getCityInfos along with the city list.
     */
    private ArrayList<String> indexs = null;
    // 首字母对应的item位置
    protected HashMap<String, Integer> alphabetPositionMap;
    // 首字母的位置信息
    private List<Integer> sectionPositons;
    protected List<String> sections;
    /**
     * One handler shared by every showLetter call, so a pending hide can be cancelled when a new
     * letter is shown.
     */
    private Handler mHandler = new Handler();
    
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // Kept because initView needs it to inflate the forum layout into flFiterForum.
        this.inflater = inflater;
    	View view = inflater.inflate(R.layout.app_search_filter_layer, null);
    	initView(view);
    	return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Does nothing when no manager has been set, so the open and close callbacks below exist only
	 * if setSlidingLayerManager ran first.
	 */
	private void setlistener() {

		if (slidingLayerManager != null) {
			slidingLayerManager.setOnInteractListener(new SlidingLayer.OnInteractListener() {
				
				@Override
				public void onOpen() {
					// 城市筛选
					if(SearchLogic.LAYER_TYPE == SearchLogic.LayerType.CITY_LAYER) {
						CountUtils.incCounterAsyn(Config.COUNTER_AREA);
						// 初始化选中当前定位的城市
						SearchLogic.showView(llCity);
						// Reads the stored city, falling back to the given default values when
						// none was saved.
						ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy",  "1", "广州", "广东省", "广州市");
						if(selectedCity != null) {
							String selectCityName = selectedCity.getName();
							// Strips a trailing "市" so names match located names, which get the
							// same stripping; for example "广州市" becomes "广州".
							if (selectedCity.getName().endsWith("市")) {
								selectCityName = selectCityName.substring(0, selectCityName.length() - 1);
							}
							// The existing object is reused and its fields are overwritten; cityIp
							// takes the stored city's getCity value.
							if(SearchLayerFragment.this.selectedCity == null)
								SearchLayerFragment.this.selectedCity = new CityInfo();
							SearchLayerFragment.this.selectedCity.setCity(selectCityName);
							SearchLayerFragment.this.selectedCity.setId(selectedCity.getId());
							SearchLayerFragment.this.selectedCity.setPro(selectedCity.getPro());
							SearchLayerFragment.this.selectedCity.setCityIp(selectedCity.getCity());
						} 
						// Only the first open locates; later opens reuse gpsCity and just refresh
						// the check mark by name.
						if(gpsCity == null){
							tvGpsCity.setText("正在定位...");
							startAutoLocation();
						} else if (SearchLayerFragment.this.selectedCity != null
								&& (SearchLayerFragment.this.selectedCity.getCity())
										.equals(gpsCity.getCity())) {
							setDrawableRight(tvGpsCity, rightDrawable);
						} else {
							setDrawableRight(tvGpsCity, null);
						}
						// Runs after selectedCity is updated, so a reused adapter highlights the
						// stored city.
						initCityFilterData();
					} else {
						SearchLogic.showView(svFileter);
						if (SearchLogic.LAYER_TYPE == SearchLogic.LayerType.ARTICLE_FILTER_LAYER){
							SearchLogic.showView(llFilterArticleSection);
							initArticleFilterData();
						} else if(SearchLogic.LAYER_TYPE == SearchLogic.LayerType.TOPIC_FILTER_LAYER){
							SearchLogic.showView(llFilterTopicSection);
							initTopicFilterData();
						} 
					}
				}
				
				@Override
				public void onOpened() {
				}
				
				@Override
				public void onClose() {}
				
				@Override
				public void onClosed() {
					// Hides every visible panel so the next open shows only the one LAYER_TYPE
					// picks.
					if(llCity.getVisibility() == View.VISIBLE)
						SearchLogic.hideView(llCity);
					if(llFilterArticleSection.getVisibility() == View.VISIBLE)
						SearchLogic.hideView(llFilterArticleSection);
					if(llFilterTopicSection.getVisibility() == View.VISIBLE)
						SearchLogic.hideView(llFilterTopicSection);
					if(svFileter.getVisibility() == View.VISIBLE)
						SearchLogic.hideView(svFileter);
				}
			});
		}
	}
	
    private void initView(View view) {

        flFiterFooter = (FrameLayout) view.findViewById(R.id.fl_fiter_footer);
        flFiterForum = (FrameLayout) view.findViewById(R.id.fl_fiter_forum);
        flFiterFooter.removeAllViewsInLayout();
        forumLayout = inflater.inflate(R.layout.app_search_forum_layer, null);
        flFiterForum.addView(forumLayout);
        
        // Check-mark drawable shared by all setDrawableRight calls that mark a selection.
        rightDrawable = this.getResources().getDrawable(
                R.drawable.velrelin_submit_img);
		svFileter = (ScrollView) view.findViewById(R.id.sv_filter);
        
        llFilterTopicSection = (LinearLayout) view
                .findViewById(R.id.ll_search_filter_forum_section);
        tvPostAll = (TextView) view.findViewById(R.id.tv_post_all);
        tvPostEssence = (TextView) view.findViewById(R.id.tv_post_essence);
        tvPostPicture = (TextView) view.findViewById(R.id.tv_post_picture);
        lvForums = (SearchResultListView) view.findViewById(R.id.lv_forums);
        postForumAdapter = new SearchFilterListAdapter(getActivity(), null);
        lvForums.setAdapter(postForumAdapter);

        llFilterArticleSection = (LinearLayout) view
                .findViewById(R.id.ll_search_article_section);
        lvArticleType = (SearchResultListView) view
                .findViewById(R.id.lv_article_type);
        articleCagegoryAdapter = new SearchFilterListAdapter(getActivity(), null);
        lvArticleType.setAdapter(articleCagegoryAdapter);
        
        llCity = (LinearLayout) view.findViewById(R.id.ll_city);
        tvGpsCity = (TextView) view.findViewById(R.id.tv_gps_city);
        lvCityAlphabetlistview = (AlphabetListView) view
                .findViewById(R.id.lv_city_alphabetlistview);
        // Letter size for the alphabet list view.
        lvCityAlphabetlistview.setTextSize(10);
        lvCities = (ListView) view.findViewById(R.id.lv_cities);

        progressbar = (ProgressBar) view.findViewById(R.id.app_progressbar);
        
        // tv_gps_city is left out here; startAutoLocation attaches its listener once a city is
        // known.
        tvPostAll.setOnClickListener(onClickListener);
        tvPostEssence.setOnClickListener(onClickListener);
        tvPostPicture.setOnClickListener(onClickListener);

        lvForums.setOnItemClickListener(onItemClickListener);
        lvArticleType.setOnItemClickListener(onItemClickListener);
        lvCities.setOnItemClickListener(onItemClickListener);
        
        // Must come after every findViewById above, because the callbacks use these views.
        setlistener();
        
        if(!TextUtils.isEmpty(SearchActivity.bbsName)){
        	forumSelectedPosition = 1;
        }else{
        	forumSelectedPosition = 0;
        }
        
        //右侧字母索引
		tv_index_center = (TextView) view.findViewById(R.id.tv_index_center);
		mFancyIndexer= (FancyIndexer) view.findViewById(R.id.fancy_indexer);
		mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
			
			@Override
			public void onTouchLetterChanged(String letter,int index) {
				// 滑动时定位到该字母对应的位置
				if (alphabetPositionMap != null) {
					int positionNumber = 0;
					try {
						positionNumber = alphabetPositionMap.get(letter)
								+ lvCities.getHeaderViewsCount();
					} catch (Exception e) {
					}
					 lvCities.setSelection(positionNumber);
				}
			}
			
			@Override
			public void onTouchActionUp(String letter) {
				// The center letter is shown only when the finger lifts.
				showLetter(letter);
			}
		});
    }
    
	/**
	 * 将首字母标题以及位置保存起来
	 */
	private void handlerData(int[] counts, String[] mSections) {
		this.sections = new ArrayList<String>();
		this.sectionPositons = new ArrayList<Integer>();
		for (int i = 0; i < mSections.length; i++) {
			sections.add(mSections[i]);
		}
		// 将每个字母出现的位置保存起来
		if (sections != null && sections.size() > 0) {
			alphabetPositionMap = new HashMap<String, Integer>();
			int length = sections.size();
			int position = 0;
			for (int c = 0; c < length; c++) {
				alphabetPositionMap.put(sections.get(c), position);
				sectionPositons.add(position);
				position += counts[c];
			}
		}
	}
    
	/**
	 * 字母提示
	 * 
	 * @param letter
	 */
	protected void showLetter(String letter) {
		tv_index_center.setVisibility(View.VISIBLE);
		tv_index_center.setText(letter);
		// 设置延时后，隐藏字母提示框
		mHandler.removeCallbacksAndMessages(null);
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				tv_index_center.setVisibility(View.GONE);
			}
		}, 2000);

	}
    
    @Override
    public void setSlidingLayerManager(SlidingLayerManager slidingLayerManager) {
        this.slidingLayerManager = slidingLayerManager;
    }

    /**
     * Sets the right drawable and colors the text: highlight color when a drawable is given, black
     * when null.
     */
    public void setDrawableRight(TextView tvCityOne,
            Drawable rightDrawable) {
        tvCityOne.setCompoundDrawablesWithIntrinsicBounds(null, null,
                rightDrawable, null);
        if (rightDrawable != null) {
            tvCityOne.setTextColor(getResources().getColor(
                    R.color.car_listview_select));
        } else
            tvCityOne.setTextColor(getResources().getColor(R.color.black));
    }
    
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            // The listener gets the category before the position toggles; a repeat tap on the
            // selected row clears the selection.
            if (SearchLogic.LAYER_TYPE == SearchLogic.LayerType.ARTICLE_FILTER_LAYER) {
                if(articleFilterLitener != null)
                    articleFilterLitener.onClusterQuerySelected(articleTypes.get(position));
                if (articleSelectedPosition != null
                        && articleSelectedPosition == position)
                    articleSelectedPosition = null;
                else
                    articleSelectedPosition = position;
                slidingLayerManager.closeLayer();
            } else if (SearchLogic.LAYER_TYPE == SearchLogic.LayerType.TOPIC_FILTER_LAYER){
                if(topicFilterLitener != null)
                    topicFilterLitener.onTopicForumSelected(forums.get(position));
                // Unlike articles, forum selection does not toggle.
                forumSelectedPosition = position;
                slidingLayerManager.closeLayer();
            } else if (SearchLogic.LAYER_TYPE == SearchLogic.LayerType.CITY_LAYER) {
                // Persists the pick, broadcasts a CityEvent, updates the global Env city fields,
                // reloads region data by city id and closes. selectedCity is assigned first
                // because the later steps read it.
                CityInfo citiInfo = cities.get(position);
                String city = citiInfo.getCity();
                if(articleFilterLitener != null)
                    articleFilterLitener.onCitySelected(city);
                // 保存到本地
                selectedCity = citiInfo;
                ChannelUtils.setSelectedCity(getActivity(), "information_ctiy", citiInfo.getId(), citiInfo.getCity(), citiInfo.getCityIp(), citiInfo.getPro());
                BusProvider.getEventBusInstance()
                .post(new CityEvent().setName(selectedCity.getCity()));
				Env.cityId = selectedCity.getId();
				Env.proName = selectedCity.getPro();
				Env.cityName = selectedCity.getCity();
				RegionUtils.getInstance(
						getActivity()).initDealerInforByCityID(selectedCity.getId(),
						null,
						null,false);
				slidingLayerManager.closeLayer();
            }
            
            
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Acts only when the located city differs from the current pick. selectedCity changes
            // even without a listener, but saving, broadcasting and closing happen only when
            // articleFilterLitener is set.
            if (id == R.id.tv_gps_city) {
                if (selectedCity == null
                        || !TextUtils.equals(gpsCity.getCity(), selectedCity.getCity())) {
                    selectedCity = gpsCity;
                    if(articleFilterLitener != null){
                    	articleFilterLitener.onCitySelected(gpsCity.getCity());
                    	// The province is stored as null here, and gpsCity carries only the city
                    	// name set in startAutoLocation.
                    	ChannelUtils.setSelectedCity(getActivity(), "information_ctiy",  gpsCity.getId(), gpsCity.getCity(), gpsCity.getCityIp(), null);
                    	BusProvider.getEventBusInstance()
                        .post(new CityEvent().setName(selectedCity.getCity()));
                    	Env.cityId = selectedCity.getId();
    					Env.proName = selectedCity.getPro();
    					Env.cityName = selectedCity.getCity();
    					RegionUtils.getInstance(
    							getActivity()).initDealerInforByCityID(selectedCity.getId(),
    							null,
    							null,false);
    					slidingLayerManager.closeLayer();
                    }
                }
            } else if (id == R.id.tv_post_all) {
                // Each post-type button closes the layer before reporting, and remembers the type
                // for the check mark on the next open.
                postType = SearchLogic.SearchPostType.DEFAULT;
                slidingLayerManager.closeLayer();
                if(topicFilterLitener != null)
                    topicFilterLitener.onTopicTypeSelected(postType);
            } else if (id == R.id.tv_post_essence) {
                postType = SearchLogic.SearchPostType.ESSENCE;
                slidingLayerManager.closeLayer();
                if(topicFilterLitener != null)
                    topicFilterLitener.onTopicTypeSelected(postType);
            } else if (id == R.id.tv_post_picture) {
                postType = SearchLogic.SearchPostType.PICTURE;
                slidingLayerManager.closeLayer();
                if(topicFilterLitener != null)
                    topicFilterLitener.onTopicTypeSelected(postType);
            } 
        }
    };
    
    private RequestCallBackHandler httploadingListener = new RequestCallBackHandler() {

        @Override
        public void onFailure(int errorCode, Exception e) {
            // On failure cities stays null, so the next city open requests again.
            SearchLogic.hideView(progressbar);
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse response) {
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject json = null;
                try {
                    // A parse error is only printed; json stays null and is still passed to
                    // getCityInfos.
                    json = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SearchLogic.hideView(progressbar);
                indexs = new ArrayList<String>();
                cities = InformationApiService.getCityInfos(json, indexs);
                // A new adapter is created each time, with the current selectedCity for
                // highlighting. Its counts and sections feed both the side indexer and
                // handlerData.
                citiesAdapter = new SearchFilterCityAdapter(getActivity(), cities, selectedCity);
                lvCities.setAdapter(citiesAdapter);
                int[] counts = citiesAdapter.getmCounts();
    			String[] mSs = citiesAdapter.getmSections();
    			mFancyIndexer.setConstChar(mSs,10, 10);
    			handlerData(counts,mSs);
    			
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }
    };
    
    public void setOnArticleFilterItemSelectedListener(OnFilterItemSelectedListener listener) {
        this.articleFilterLitener = listener;  
    }
    
    public void setOnTopicFilterItemSelectedListener(OnFilterItemSelectedListener listener) {
        this.topicFilterLitener = listener;  
    }
    /**
     * Resets selections for a new search. forums and articleTypes are cleared in place, which
     * empties the lists the caller passed to the setters, since those are stored by reference.
     * forumSelectedPosition is not reset.
     */
    public void initFilterDatas() {
        
        articleSelectedPosition = 0;
        postType = null;
        if(forums != null)
            forums.clear();
        if(articleTypes != null)
            articleTypes.clear();
        selectedCity = null;
        if(svFileter != null) {
        	svFileter.scrollTo(0, 0);
        }
    }
    
    public void initArticleFilterData() {
        // Pushes the current categories and selected row into the adapter; called from onOpen each
        // time the article panel opens.
        articleCagegoryAdapter.setData(articleTypes, articleSelectedPosition);
        articleCagegoryAdapter.notifyDataSetChanged();
    }
    
    public void initTopicFilterData() {
        // Clears all three marks first, so exactly one post-type row ends up marked.
        setDrawableRight(tvPostAll, null);
        setDrawableRight(tvPostEssence, null);
        setDrawableRight(tvPostPicture, null);
        if (postType == SearchLogic.SearchPostType.ESSENCE) {
            setDrawableRight(tvPostEssence, rightDrawable);
        } else if (postType == SearchLogic.SearchPostType.PICTURE) {
            setDrawableRight(tvPostPicture, rightDrawable);
        } else {
            setDrawableRight(tvPostAll, rightDrawable);
        }
        postForumAdapter.setData(forums, forumSelectedPosition);
        postForumAdapter.notifyDataSetChanged();
    }
    
    public void initCityFilterData() {
        // Fetches cities ordered by "alpha" only while the list is null or empty; otherwise it
        // just refreshes the highlighted city.
        if(cities == null || cities.isEmpty()) {
	    	SearchLogic.showView(progressbar); 	
	    	String url=UrlBuilder.url(Urls.INFORMATION_ARTICLE_SELECTED_CITY_URL).param("order","alpha").build();
	    	HttpManager.getInstance().asyncRequest(url,httploadingListener,url);
        } else {
            citiesAdapter.setSelectedCity(selectedCity);
            citiesAdapter.notifyDataSetChanged();
        }
    }
    
    private void startAutoLocation() {
		// Waits 250 ms before asking for a location. The result sets gpsCity even when the city is
		// null, so a null result is not retried on later opens.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				FentaRaLocationService.startLocation(getActivity(),
						new FentaRaLocationService.LocationSuccessListener() {

							@Override
							public void onLocationResult(
									FentaRaLocationService.LocationResult locationResult) {
								String city = locationResult.getCity();
								// 北京市<->北京
								if (city != null && city.endsWith("市")) {
									city = city.substring(0, city.length() - 1);
								}
								gpsCity = new CityInfo();
								gpsCity.setCity(city);
								// With no city name the row shows fallback text and gets no click
								// listener.
								if (city == null) {
									tvGpsCity.setText(R.string.app_search_gps_location);
								} else {
									tvGpsCity.setText(city);
									tvGpsCity.setOnClickListener(onClickListener);
									if (selectedCity != null && (selectedCity.getCity())
											.equals(gpsCity.getCity())) {
										setDrawableRight(tvGpsCity, rightDrawable);

									} else {
										setDrawableRight(tvGpsCity, null);
									}
								}

							}
						});
			}
		}, 250);
	}
    
    public void setArticleTypes(List<String> articleTypes) {
        this.articleTypes = articleTypes;
    }
    
    public void setForums(List<String> forums) {
        // Replacing the forum list resets the selection to the first row.
        this.forums = forums;
        forumSelectedPosition = 0;
    }
    /**
     * Lets the caller choose which forum row starts selected.
     */
    public void setForums(List<String> forums, int position) {
        this.forums = forums;
        forumSelectedPosition = position;
    }
    
    /**
     * Callbacks for filter picks. onTimeSelected and onSortSelected are never called from this
     * fragment.
     */
    public interface OnFilterItemSelectedListener {
        public void onTopicTypeSelected(String filter);//贴子筛选
        public void onTopicForumSelected(String filter);
        
        public void onClusterQuerySelected(String filter);//资讯筛选
        public void onCitySelected(String filter);
        public void onTimeSelected(String filter);
        public void onSortSelected(String filter);
    }
    
    /**
     * Declared here but not used by this fragment.
     */
    public interface OnCallLayerOpenLitener {
        void onCallLayerOpen();
    }
}
