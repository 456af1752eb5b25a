/*
 * Shows a letter-grouped list of cities loaded over HTTP, a row for the city found by the location
 * service, and a side letter bar that jumps within the list. onCreateView inflates the layout
 * once, reads the arguments, builds the request URL, wires the views and calls loadData 500 ms
 * later. The response fills cityinfos and builds a CityAdapter, which works out letter sections
 * and their sizes; handlerData turns those into the letter-to-row map the letter bar uses. Picking
 * a city either broadcasts it and finishes the activity, or saves it through ChannelUtils and Env,
 * posts a CityEvent and closes. Location starts when the fragment becomes visible, after a
 * permission check, and updateLocationView compares its result with cityinfos and selectCity.
 */
package cn.com.fentara.android.browser.module.information.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CityInfo;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.RegionUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.service.FentaRaLocationService;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.CustomException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CityChooseFragment extends BaseFragment implements SlidingLayerManager.SlidingLayerContent {
	/**
	 * mOpenTag holds one of these values. FROM_ACTIVITY hides the title and closes with a back
	 * press. FROM_WEB makes every pick a broadcast plus finish(). Any other value saves the pick
	 * and closes through the sliding layer.
	 */
	public static final String OPEN_TAG_KEY = "open_tag";
	public static final int FROM_ACTIVITY = 1;
	public static final int FROM_FLOATVIEW = 2;
	public static final int FROM_WEB = 3;

	private View view;
	private Activity mActivity;
	private List<CityInfo> cityinfos; // 城市数据
	private RelativeLayout locationLayout; // 定位城市布局
	private TextView locationText;
	private TextView title;
	private ImageView locationImage;
	private ImageView close;
	private AlphabetListView alphabetListView;
	/**
	 * sections, sectionPositons and alphabetPositionMap are rebuilt by handlerData after each
	 * successful load. They stay null until then.
	 */
	protected List<String> sections;
	private List<Integer> sectionPositons;
	protected HashMap<String, Integer> alphabetPositionMap;
	private ListView listView;
	private ArrayList<String> indexs;
	private String pageUrl; // 城市切换页面数据地址
	/**
	 * Raw city text from the location service. updateLocationView may overwrite it with the
	 * "cannot locate" message.
	 */
	private String locationCityString;

	private CustomException loadView; // 异常视图
	private ChannelUtils.SelectedCity selectCity; // 标记城市
	private CityAdapter adapter;
	private CityInfo locationCity;
	/**
	 * Set true by notifySelectedCityChanged and cleared by refreshCity.
	 */
	private boolean hasChanged = false; // 城市切换是否已更新
	private String fromKey; // 从哪个渠道入口进去的
	private SlidingLayerManager slidingLayerManager;
	private FancyIndexer mFancyIndexer;

	private Dialog dialog;

	private TextView tv_index_center;

	/**
	 * Only showLetter posts to this handler, so clearing all its messages cancels nothing but a
	 * pending hide of the letter bubble.
	 */
	private Handler mHandler = new Handler();
	private int mOpenTag;
	private String mFragmentId;

	/**
	 * mFragmentId is sent as the id of every CityEvent, so it tells listeners which screen asked
	 * for the city.
	 */
	public void updateFromClass(String classIdtemp) {
		this.mFragmentId = classIdtemp;

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built once and kept. On later calls it is detached from its old parent
		// first, because a View may have only one parent and adding it again would throw
		// IllegalStateException.
		if (view == null) {
			view = inflater.inflate(R.layout.information_city_choose_fragment, null);
			getIntentData();
			initPageUrl();
			initView();
			// loadData runs 500 ms after the first inflation, on the thread that created this
			// Handler.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					loadData();
				}
			}, 500);
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the saved city under fromKey each time the fragment resumes. updateLocationView
		// reads selectCity.getName(), so this must run before a location result or a list tap uses
		// it.
		selectCity = ChannelUtils.getSelectedCity(mActivity, fromKey, "1", "广州", "广东省", "广州市");
	}

	public void refreshCity() {
		// Uses the fixed key "information_ctiy" and different default names than onResume, then
		// redraws the location row and the list check marks.
		selectCity = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "", "广州", "广东", "广州");
		updateLocationView();
		hasChanged = false;
		if (adapter != null)
			adapter.notifyDataSetChanged();

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the page becomes visible it counts a visit and starts locating if coarse
		// location is granted. Otherwise it shows an explanation dialog; "yes" asks for the
		// permission with request code 0, and the answer arrives in onRequestPermissionsResult.
		if (isVisibleToUser) {
			CountUtils.incCounterAsyn(Config.COUNTER_AREA);
			if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				startAutoLocation();
			} else {
				dialog = DialogUtils.showPermissionDialog(getContext(), true, 0, -1, new RequestPermissionDialog.callBack() {
					@Override
					public void cancel() {
						dialog.dismiss();
					}

					@Override
					public void yes() {
						dialog.dismiss();
						requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
					}
				});
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Reads the open tag, the key under which the chosen city is saved, and the caller id.
	 * initPageUrl calls fromKey.equals, so the arguments must contain "key".
	 */
	private void getIntentData() {
		Bundle extras = getArguments();
		if (extras != null) {
			mOpenTag = extras.getInt(OPEN_TAG_KEY);
			fromKey = extras.getString("key");
			mFragmentId = extras.getString("fromclass");
		}
	}

	private void initPageUrl() {
		if (fromKey.equals("information_ctiy"))
			selectCity = ChannelUtils.getSelectedCity(mActivity, fromKey, "1", "广州", "广东省", "广州市");
		// The list is requested in alphabetical order. fillSections and updateTotalCount start a
		// new section whenever the character changes, so each letter's cities must arrive next to
		// each other.
		pageUrl = UrlBuilder.url(Urls.INFORMATION_ARTICLE_SELECTED_CITY_URL).param("order", "alpha").build();
	}

	private void initView() {
		title = (TextView) view.findViewById(R.id.app_top_banner_centre_text);
		title.setText("地区选择");
		if (mOpenTag == FROM_ACTIVITY) {
			title.setVisibility(View.GONE);
		}
		locationLayout = (RelativeLayout) view.findViewById(R.id.product_location_layout);
		locationText = (TextView) view.findViewById(R.id.gps_select_result);
		locationImage = (ImageView) view.findViewById(R.id.location_selected_tag);
		close = (ImageView) view.findViewById(R.id.city_choose_close);
		alphabetListView = (AlphabetListView) view.findViewById(R.id.city_list);
		alphabetListView.setTextSize(11);
		listView = (ListView) view.findViewById(R.id.city_switch_listView);
		loadView = (CustomException) view.findViewById(R.id.exceptionView);

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CityChooseFragment.this.performClose();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

				// The clicked position is used directly as the index into cityinfos.
				CityInfo city = cityinfos.get(position);
				// Web entry: sends action, type 1, city name and id. On API 18 and above this goes
				// out as a local broadcast; below that it is set as the activity result. The
				// activity finishes in both cases.
				if (mOpenTag == FROM_WEB) {
					Intent intent = new Intent();
					intent.setAction("cn.com.dalbelia.android.browser.gif");
					Bundle bundle = new Bundle();
					bundle.putInt("type", 1);
					bundle.putString("cityName", city.getCity());
					bundle.putString("cityId", city.getId());
					intent.putExtras(bundle);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
						LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
					} else {
						mActivity.setResult(Activity.RESULT_CANCELED, intent);
					}
					mActivity.finish();
				} else {
					// Other entries save the pick under fromKey and copy it into the global Env
					// fields. For example, province 广东 and city 广州 give marketParam
					// "&pro=广东&city=广州".
					ChannelUtils.setSelectedCity(mActivity, fromKey, city.getId(), city.getCity(), city.getCityIp(), city.getPro());
					Env.cityId = city.getId();
					Env.cityName = city.getCity();
					Env.proName = city.getPro();
					Env.marketParam = "&pro=" + city.getPro() + "&city=" + city.getCity();
					selectCity.setName(city.getCity());
					selectCity.setId(city.getId());
					// getView marks the row whose id equals Env.cityId, so this redraw moves the
					// check mark to the new city.
					adapter.notifyDataSetChanged();
					updateLocationView();
					BusProvider.getEventBusInstance().post(new CityEvent().setName(city.getCity()).setId(mFragmentId));
					//刷新地市经销商信息
					RegionUtils.getInstance(getContext()).initDealerInforByCityID(city.getId(), null,null, true);
					CityChooseFragment.this.performClose();
				}

			}
		});
		loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				loadData();
			}
		});
		tv_index_center = (TextView) view.findViewById(R.id.tv_index_center);
		mFancyIndexer = (FancyIndexer) view.findViewById(R.id.fancy_indexer);
		mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {

			@Override
			public void onTouchLetterChanged(String letter, int letterIndex) {

				// The map is null until data has loaded, so touches before that do nothing. A
				// letter missing from the map returns null; unboxing it throws, the exception is
				// swallowed, and index stays 0, so the list jumps to the top. With map {A:0, B:2}
				// and no headers, touching B selects row 2.
				if (alphabetPositionMap != null) {
					int index = 0;
					try {
						index = alphabetPositionMap.get(letter) + listView.getHeaderViewsCount();
					} catch (Exception e) {
					}
					listView.setSelection(index);
				}
			}

			@Override
			public void onTouchActionUp(String index) {
				// The big centre letter is shown only when the finger lifts.
				showLetter(index);
			}
		});
	}

	/**
	 * 显示
	 * 
	 * @param index
	 */
	protected void showLetter(String index) {
		tv_index_center.setVisibility(View.VISIBLE);
		tv_index_center.setText(index);
		// Cancels the previous hide so the newest letter stays visible for a full 2 seconds.
		mHandler.removeCallbacksAndMessages(null);
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				tv_index_center.setVisibility(View.GONE);
			}
		}, 2000);
	}

	/**
	 * If slidingLayerManager was never set, closeLayer throws. The exception is caught and a back
	 * press is used instead.
	 */
	private void performClose() {
		if (mOpenTag == FROM_ACTIVITY) {
			mActivity.onBackPressed();
		} else {
			try {
				slidingLayerManager.closeLayer();
			} catch (Exception e) {
				mActivity.onBackPressed();
			}
		}
	}

	public void notifySelectedCityChanged() {
		hasChanged = true;
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	private void startAutoLocation() {

		if (mActivity != null) {
			// locationText is first set to the failure text, and updateLocationView then replaces
			// it right away with either the city or the "cannot locate" text. A null result leaves
			// the row as it was.
			FentaRaLocationService.startLocation(mActivity, new FentaRaLocationService.LocationSuccessListener() {

				@Override
				public void onLocationResult(FentaRaLocationService.LocationResult result) {
					if (result != null) {
						result.getProvince();
						String city = result.getCity();

						if (locationText != null) {
							locationText.setText("定位失败");
						}

						locationCityString = city;
						updateLocationView();
					}
				}
			});
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only one permission is requested, so the first grant result decides. An empty array, as
		// when the request is cancelled, counts as denied.
		boolean hasPermission = (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);

		if (hasPermission){
			startAutoLocation();
		}else {
			// 权限被拒绝
			ToastUtils.show(mActivity,"请到设置-权限管理中开启",Toast.LENGTH_SHORT);
		}

	}

	private void updateLocationView() {
		if (locationText != null) {
			// null, "" and the literal string "null" are all treated as no location.
			if (locationCityString == null || locationCityString.equals("") || locationCityString.equals("null")) {
				locationText.setText("暂时无法定位");
			} else {
				locationText.setText(locationCityString);
			}
		}
		boolean isHot = false;

		if (cityinfos != null) {
			// A city matches when the located text contains its name. For example, "广州市" contains
			// "广州". The first match in list order wins and is stored as locationCity.
			for (CityInfo city : cityinfos) {
				if (locationCityString != null && city != null && city.getCity() != null) {
					if (locationCityString.contains(city.getCity())) {
						isHot = true;
						locationCity = city;
						break;
					}
				}
			}
		}

		// isHot is true only when locationCityString is non-null. selectCity must already be set,
		// and its name is matched by containment in the same way as above.
		if (isHot) {
			// The located city is already the selected one. The row is highlighted, and a tap
			// re-sends the selected city without saving it again.
			if (locationCityString.contains(selectCity.getName())) {
				locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_focues);
				locationImage.setVisibility(View.VISIBLE);
				locationText.setTextColor(Color.parseColor("#1F89E3"));
				locationLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mOpenTag == FROM_WEB) {
							Intent intent = new Intent();
							intent.setAction("cn.com.dalbelia.android.browser.gif");
							Bundle bundle = new Bundle();
							bundle.putInt("type", 1);
							bundle.putString("cityName", selectCity.getCity());
							bundle.putString("cityId", selectCity.getId());
							intent.putExtras(bundle);
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
								LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
							} else {
								mActivity.setResult(Activity.RESULT_CANCELED, intent);
							}
							mActivity.finish();
						} else {
							// Only Env.cityId is refreshed here; the name and province in Env stay
							// as they were.
							Env.cityId = selectCity.getId();
							BusProvider.getEventBusInstance().post(new CityEvent().setName(selectCity.getCity()).setId(mFragmentId));
							performClose();
						}
					}
				});
			} else {
				// The located city is in the list but not selected. A tap saves it exactly as a
				// list tap does, highlights the row and redraws the list before closing.
				locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_default);
				locationImage.setVisibility(View.GONE);
				locationText.setTextColor(Color.parseColor("#3F3F3F"));
				locationLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mOpenTag == FROM_WEB) {
							Intent intent = new Intent();
							intent.setAction("cn.com.dalbelia.android.browser.gif");
							Bundle bundle = new Bundle();
							bundle.putInt("type", 1);
							bundle.putString("cityName", locationCity.getCity());
							bundle.putString("cityId", locationCity.getId());
							intent.putExtras(bundle);
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
								LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
							} else {
								mActivity.setResult(Activity.RESULT_CANCELED, intent);
							}
							mActivity.finish();
						} else {
							ChannelUtils.setSelectedCity(mActivity, fromKey, locationCity.getId(), locationCity.getCity(), locationCity.getCityIp(), locationCity.getPro());
							Env.cityName = locationCity.getCity();
							Env.proName = locationCity.getPro();
							Env.cityId = locationCity.getId();
							selectCity.setName(locationCity.getCity());
							selectCity.setId(locationCity.getId());
							locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_focues);
							locationImage.setVisibility(View.VISIBLE);
							locationText.setTextColor(Color.parseColor("#1F89E3"));
							adapter.notifyDataSetChanged();
							BusProvider.getEventBusInstance().post(new CityEvent().setName(locationCity.getCity()).setId(mFragmentId));
							//刷新地市经销商信息
							RegionUtils.getInstance(mActivity).initDealerInforByCityID(locationCity.getId(), null,null, true);
							performClose();
						}
					}
				});
			}
		} else {
			// No list city matches. The row keeps its previous click listener, if any, because
			// none is set or cleared here.
			locationLayout.setBackgroundResource(R.drawable.select_city_item_bg_default);
			locationImage.setVisibility(View.GONE);
			locationText.setTextColor(Color.parseColor("#3F3F3F"));
			if (locationCityString == null || locationCityString.equals("") || locationCityString.equals("null")) {
				// The message is stored in locationCityString itself, so later containment checks
				// compare list names against this text.
				locationCityString = "暂时无法定位";
				locationText.setText(locationCityString);
			} else {
				locationText.setText(locationCityString + "(暂无该城市数据)");
			}

		}
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		// An empty body returns without calling showOrHideExceptionView, so the loading state set
		// here stays on screen.
		loadView.loading();

		HttpManager.getInstance().asyncRequest(pageUrl, new RequestCallBackHandler() {
			@Override
			public void onFailure(int statusCode, Exception error) {
				showOrHideExceptionView();
			}

			@Override
			public void onResponse(Object result, HttpManager.PCResponse data) {
				String response = data.getResponse();
				if (!TextUtils.isEmpty(response)) {
					// If parsing fails, json stays null and is still passed to getCityInfos.
					JSONObject json = null;
					try {
						json = new JSONObject(response);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					indexs = new ArrayList<String>();
					cityinfos = InformationApiService.getCityInfos(json, indexs);
					// The adapter constructor reads cityinfos to build its sections, so it must be
					// created after cityinfos is assigned. A new adapter replaces the old one on
					// every reload.
					adapter = new CityAdapter(mActivity);
					listView.setAdapter(adapter);
					// The location row is redrawn here only if a location arrived before the data.
					// Otherwise the location callback redraws it later.
					if (cityinfos != null && locationCityString != null && !locationCityString.equals("")) {
						updateLocationView();
					}
					showOrHideExceptionView();
					int[] mCounts = adapter.getmCounts();
					String[] mSections = adapter.getmSections();
					mFancyIndexer.setConstChar(mSections, 10, 10);
					// Section arrays are read right after the adapter is built, so they match the
					// data just loaded.
					handlerData(mCounts, mSections);
				}

			}

			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}
		}, pageUrl);
	}

	/**
	 * Turns per-section counts into each section's first row. For sections [A, B, C] with counts
	 * [2, 3, 1], the map becomes A:0, B:2, C:5, and sectionPositons becomes [0, 2, 5].
	 */
	private void handlerData(int[] mCounts, String[] mSections) {
		sections = new ArrayList<String>();
		sectionPositons = new ArrayList<Integer>();
		for (int i = 0; i < mSections.length; i++) {
			sections.add(mSections[i]);
		}

		if (sections != null && sections.size() > 0) {
			alphabetPositionMap = new HashMap<String, Integer>();
			int count = sections.size();
			int n = 0;
			for (int i = 0; i < count; i++) {
				alphabetPositionMap.put(sections.get(i), n);
				sectionPositons.add(n);
				// Only the counts before a section affect its start, so the last section's count
				// is never used.
				n += mCounts[i];
			}
		}
	}

	/**
	 * Clears the loading state. No cities at all, including a null list, shows the network-error
	 * view; retrying there calls loadData again.
	 */
	public void showOrHideExceptionView() {
		loadView.loaded();
		if (cityinfos == null || cityinfos.size() <= 0) {
			alphabetListView.setVisibility(View.GONE);
			loadView.getExceptionView().setVisibility(View.VISIBLE);
			loadView.setNetworkException();
		} else {
			alphabetListView.setVisibility(View.VISIBLE);
		}
	}

	public void setSlidingLayer(final SlidingLayer slidingLayer) {

		// Waits 200 ms so the letter bar can exist after inflation. If it is still null then, the
		// layer is not passed on.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (mFancyIndexer != null && slidingLayer != null) {
					mFancyIndexer.setSlidingLayer(slidingLayer);
				}
			}
		}, 200);
	}

	@Override
	public void setSlidingLayerManager(SlidingLayerManager slidingLayerManager) {
		this.slidingLayerManager = slidingLayerManager;
	}

	/**
	 * Rows come from the outer cityinfos list. Section letters and counts are worked out in the
	 * constructor and again every time notifyDataSetChanged or notifyDataSetInvalidated fires the
	 * observer.
	 */
	class CityAdapter extends BaseAdapter {

		class ViewHolder {
			RelativeLayout layout;
			TextView sortName;
			ImageView sortImg;
		}

		private LayoutInflater inflater = null;
		private ArrayList<? extends SectionListItem> dataList;
		private int selectItemPos = -1;
		private AdapterView.OnItemClickListener linkedListener;
		private int mSectionCounts = 0;
		private int[] mCounts;

		private String[] mSections;
		private SectionIndexer mIndexer;
		/**
		 * Both data-change callbacks recompute the section arrays through updateTotalCount.
		 */
		private final DataSetObserver dataSetObserver = new DataSetObserver() {
			public void onChanged() {
				super.onChanged();
				updateTotalCount();
			}

			public void onInvalidated() {
				super.onInvalidated();
				updateTotalCount();
			}
		};

		public CityAdapter(Activity activity) {
			inflater = activity.getLayoutInflater();
			// The observer is registered before the first count, so later notify calls keep
			// mSections and mCounts in step with cityinfos.
			registerDataSetObserver(dataSetObserver);
			updateTotalCount();
		}

		@Override
		public int getCount() {
			return cityinfos == null ? 0 : cityinfos.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the CityInfo. Callers read cityinfos themselves.
			return position;
		}

		public int[] getmCounts() {
			return mCounts;
		}

		public String[] getmSections() {
			return mSections;
		}

		/**
		 * Walks the cities and writes each new character into mSections and each finished run
		 * length into mCounts. Trace for [A,A,B,B,B]: at index 2, count is 3 and section 1 begins,
		 * so mCounts[0] = 3-1 = 2; count resets to 0. At the last index it reaches 2, and the
		 * same-letter branch sets mCounts[1] = 2+1 = 3. Result: [A,B] and [2,3].
		 */
		private void fillSections() {

			mSections = new String[mSectionCounts];
			mCounts = new int[mSectionCounts];
			if (cityinfos != null) {
				int size = cityinfos.size();
				int sectionIndex = 0;
				int count = 0;
				String oldDateStr = null;
				String dateStr = null;
				for (int index = 0; index < size; index++) {
					count++;
					CityInfo dataItem = cityinfos.get(index);
					dateStr = dataItem.getCharacter();
					if (!isTheSame(oldDateStr, dateStr)) {
						mSections[sectionIndex] = dateStr;
						if (sectionIndex == 1) {
							mCounts[0] = count - 1;
						} else if (sectionIndex != 0) {
							mCounts[sectionIndex - 1] = count;
						}
						if (index != 0) {
							count = 0;
						}

						sectionIndex++;
						oldDateStr = dateStr;
					} else {
						if (index == size - 1) {
							mCounts[sectionIndex - 1] = count + 1;
						}
					}
				}
			}
		}

		/**
		 * null-safe comparison: two nulls count as the same character.
		 */
		private boolean isTheSame(String oldDateStr, String dateStr) {
			if (oldDateStr == null) {
				return dateStr == null;
			}
			return oldDateStr.equals(dateStr);
		}

		/**
		 * Adds one to mSectionCounts for each place where the character differs from the one
		 * before it. Then fillSections sizes the arrays from that value.
		 */
		private synchronized void updateTotalCount() {
			String oldDateStr = null;
			String dateStr = null;
			if (cityinfos != null) {
				int size = cityinfos.size();
				for (int index = 0; index < size; index++) {
					CityInfo dataItem = cityinfos.get(index);
					dateStr = dataItem.getCharacter();
					if (!isTheSame(oldDateStr, dateStr)) {
						mSectionCounts += 1;
						oldDateStr = dateStr;
					}
				}
			}
			fillSections();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.city_switch_sort_list_item, null);
				holder.layout = (RelativeLayout) convertView.findViewById(R.id.product_sort_layout);
				holder.sortName = (TextView) convertView.findViewById(R.id.sort_name);
				holder.sortImg = (ImageView) convertView.findViewById(R.id.sort_tag);
				// Adds a 100 px right padding to every check-mark image.
				holder.sortImg.setPadding(0, 0, 100, 0);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Guards against positions past the end of cityinfos.
			if (position <= cityinfos.size() - 1) {
				CityInfo mInformationSortType = cityinfos.get(position);
				String sort = cityinfos.get(position).getCity();
				holder.sortName.setText(mInformationSortType.getCharacter() + "    " + sort);
				// Env.cityId is compared with equals, so it must be non-null when rows are drawn.
				if (Env.cityId.equals(mInformationSortType.getId())) {
					holder.sortImg.setVisibility(View.VISIBLE);
					holder.sortName.setTextColor(Color.parseColor("#1F89E3"));
				} else {
					holder.sortImg.setVisibility(View.INVISIBLE);
					holder.sortName.setTextColor(Color.parseColor("#333333"));
				}
				holder.layout.setBackgroundResource(R.drawable.car_listview_item_bg_default);
			}
			return convertView;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

	}

	/**
	 * Fills the data the same way as loadData's success path. Unlike that path, it neither
	 * attaches the adapter to listView nor rebuilds the letter bar and position map.
	 */
	private AsyncDownloadUtils.JsonHttpHandler getInforHandler = new AsyncDownloadUtils.JsonHttpHandler() {

		public void onSuccess(int i, JSONObject response) {
			indexs = new ArrayList<String>();
			cityinfos = InformationApiService.getCityInfos(response, indexs);
			adapter = new CityAdapter(mActivity);
			if (cityinfos != null && locationCityString != null && !locationCityString.equals("")) {
				updateLocationView();
			}
			showOrHideExceptionView();
		};

		public void onFailure(Context context, Throwable error, String errorResponse) {
			super.onFailure(context, error, errorResponse);
			showOrHideExceptionView();
		};

	};

	/**
	 * Returns the index just before the first city whose character equals target, or -1 when there
	 * is no data or no match. For example, if the first "B" is at index 2, it returns 1. A match
	 * at index 0 also gives -1.
	 */
	private AlphabetListView.AlphabetPositionListener alphaListener = new AlphabetListView.AlphabetPositionListener() {
		@Override
		public int getPosition(String target) {
			if (cityinfos == null) {
				return -1;
			}
			int sections = cityinfos.size();
			for (int i = 0; i < sections; i++) {
				String name = cityinfos.get(i).getCharacter();
				if (name.equals(target)) {
					return i - 1;
				}
			}
			return -1;
		}
	};

}
