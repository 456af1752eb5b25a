/*
 * Shows the dealers that sell one car serial or car model in a city, loaded from a server list and
 * drawn in a RecyclerView. newInstance packs the arguments into a Bundle, onCreate reads them back
 * and registers on the event bus, and onCreateView inflates the layout once and starts loadData.
 * loadData picks a city id, builds the request URL and fills the shared carSerialDealerList on
 * response; when type is 1 and a location is known, it keeps only dealers with coordinates and
 * sorts them by distance. Each response also copies the list into LocationService.dealers for the
 * map. A CityEvent or an activity result with request code 5 clears the list and loads it again.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.CarSerialDealerBean;
import cn.com.fentara.android.browser.model.Dealer;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity;
import cn.com.fentara.android.browser.module.library.model.LocationService;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialDealerListQuickAdapter;
import cn.com.fentara.android.browser.module.library.serial.adapter.OnContentClickListener;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarPriceFragment extends BaseFragment implements
		BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * Passed to the adapter; the value 1 makes onResponse drop dealers without coordinates and
	 * sort the rest by distance when a location fix exists.
	 */
	private int type = 0;
	private Bundle bundle;
	private String carSerialId;
	private String carModelId;
	private String carModelName;
	private String imgUrl;

	private RecyclerView recyclerView;
	private View view;
	/**
	 * Shared with the adapter, which gets it in its constructor and again through setNewData.
	 * onResponse only appends to it, so onEvent and onActivityResult clear it before reloading.
	 */
	List<CarSerialDealer> carSerialDealerList = new ArrayList<>();
	private String url;
	private CustomException exceptionView;
	private CarSerialDealerListQuickAdapter carSerialDealerListQuickAdapter;
	/**
	 * The dealer last tapped in the list, set just before the map screen opens.
	 */
	CarSerialDealer carSerialDealer = null;
	private boolean isModelIn = false;
	private CarModel carModel;
	/**
	 * onCreate replaces these defaults with the Bundle values, which may be null; the
	 * TextUtils.isEmpty checks treat null and "" alike.
	 */
	private String assistant = "";
	private String areaName = "";
	private String areaId = "";
	private String cityId;

	/**
	 * The fragment must be built here, because onCreate reads its arguments with no null check.
	 * The isModelId flag is stored under the key "isModelIn", and id is read back as carSerialId.
	 */
	public static CarPriceFragment newInstance(String id, String carModelId,
			int type, boolean isModelId, String modelName, String carImgUrl,
			String assistant, String areaId,String areaName) {

		CarPriceFragment fragment = new CarPriceFragment();
		// 根据参数得到Argument
		Bundle b = new Bundle();
		b.putString("id", id);
		b.putString("carModelId", carModelId);
		b.putString("modelName", modelName);
		b.putString("carImgUrl", carImgUrl);
		b.putInt("type", type);
		b.putBoolean("isModelIn", isModelId);
		b.putString("assistant", assistant);
		b.putString("areaId", areaId);
		b.putString("areaName", areaName);
		// 向Fragment传入参数
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		carModel = new CarModel();

		bundle = this.getArguments();
		carSerialId = bundle.getString("id");
		carModelId = bundle.getString("carModelId");
		carModelName = bundle.getString("modelName");
		imgUrl = bundle.getString("carImgUrl");
		type = bundle.getInt("type", 0);
		isModelIn = bundle.getBoolean("isModelIn", false);
		assistant = bundle.getString("assistant");
		areaName = bundle.getString("areaName");
		areaId = bundle.getString("areaId");
		// Paired with the unregister in onDestroy, so onEvent gets CityEvent posts for the whole
		// life of the fragment.
		BusProvider.getEventBusInstance().register(this);
	}

	/**
	 * On a city change, empties the list before refetching, since onResponse appends to whatever
	 * the list still holds.
	 */
	public void onEvent(CityEvent event) {
		if (carSerialDealerList != null) {
			carSerialDealerList.clear();
		}
		reLoadUrl();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BusProvider.getEventBusInstance().unregister(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached, so a later onCreateView returns the same tree and does not
		// fetch again. Only the first inflation triggers loadData.
		if (view == null) {
			view = inflater.inflate(R.layout.car_dealer_list_fragment, null);
			initView(view);
			loadData(HttpManager.RequestType.FORCE_NETWORK);
		} else {
			ViewGroup viewGroup = (ViewGroup) view.getParent();
			if (viewGroup != null) {
				// The cached view must be detached from its old parent before it is returned for
				// re-adding. This call removes every child of that parent, not only this view.
				viewGroup.removeAllViewsInLayout();
			}
		}
		return view;
	}

	private void initView(View view) {
		recyclerView = (RecyclerView) view
				.findViewById(R.id.rv_car_dealer_recycle);
		exceptionView = (CustomException) view
				.findViewById(R.id.exceptionView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		carSerialDealerListQuickAdapter = new CarSerialDealerListQuickAdapter(
				this, carSerialDealerList, CarSerialActivity.ModelType.MODEL_ON_SELL, carSerialId, "", type, isModelIn, carModelId,
				carModelName, imgUrl);
		carSerialDealerListQuickAdapter
				.setContentClickListener(new OnContentClickListener() {
					@Override
					public void onPhoneCall() {

					}

					@Override
					public void onDealerClick(CarSerialDealer carSerialDealer) {
						if (carSerialDealer != null) {
							CarPriceFragment.this.carSerialDealer = carSerialDealer;
							toDealerMapActivity(CarPriceFragment.this.carSerialDealer);
						}
					}
				});
		recyclerView.setAdapter(carSerialDealerListQuickAdapter);
		carSerialDealerListQuickAdapter.setOnLoadMoreListener(this, recyclerView);

		// The retry hides the list and forces a network fetch; it does not clear
		// carSerialDealerList first.
		exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				recyclerView.setVisibility(View.GONE);
				loadData(HttpManager.RequestType.FORCE_NETWORK);
			}
		});
	}

	private void loadData(HttpManager.RequestType type) {

		// An areaId passed with a non-empty assistant wins. Otherwise the saved city selection is
		// used, with Guangzhou as its default, and Env.cityId when no selection comes back.
		if (!TextUtils.isEmpty(assistant) && !TextUtils.isEmpty(areaId)) {
			cityId = areaId;
		} else {
			ChannelUtils.SelectedCity city = ChannelUtils
					.getSelectedCity(getActivity(),
							"information_ctiy", "", "广州", "广东", "广州");
			cityId = city != null ? city.getId() : Env.cityId;
		}
		exceptionView.loading(true);
		// One page of up to 99 dealers is requested, which is why onLoadMoreRequested does nothing
		// and loadMoreEnd is called after each response.
		UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(Urls.CAR_SERIAL_DEALER_LIST)
				.param("pageNo", 1)
				.param("pageSize", 99);
		// With no city id, region 1 is sent as the fallback.
		if (TextUtils.isEmpty(cityId)) {
			paramsBuilder.param("rid", 1);
		} else {
			paramsBuilder.param("rid", cityId);
		}
		// A model id takes precedence over the serial id. The build() results here are discarded;
		// the URL actually sent is built after the v parameter is added.
		if (!TextUtils.isEmpty(carModelId)) {
			paramsBuilder.param("modelId", carModelId).build();
		} else {
			paramsBuilder.param("serialId", carSerialId).build();
		}
		paramsBuilder.param("v", "5.7.2");

		url = paramsBuilder.build();
		// doInBackground returns null, so onResponse ignores its first argument and parses the raw
		// response text itself.
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				return null;
			}

			@Override
			public void onFailure(int i, Exception e) {
				exceptionView.loaded();
				// The network error view appears only when nothing is listed yet, so a list from
				// an earlier load stays visible after a failed refresh.
				if (carSerialDealerList == null || carSerialDealerList.size() == 0) {
					exceptionView.getExceptionView().setVisibility(View.VISIBLE);
					exceptionView.setNetworkException();
				}
				AsyncDownloadUtils.exceptionHandler(getActivity(), e);
			}

			@Override
			public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
				exceptionView.loaded();
				recyclerView.setVisibility(View.VISIBLE);
				CarSerialDealerBean carSerialDealerBean = JsonUtils
						.fromJson(pcResponse.getResponse(), CarSerialDealerBean.class);
				if (carSerialDealerBean != null) {
					List<CarSerialDealer> carSerialDealers = carSerialDealerBean.getDealers();
					if (carSerialDealers != null) {
						if (CarPriceFragment.this.type == 1) {
							if (!TextUtils.isEmpty(Env.latitude)
									&& !Env.latitude.equals("4.9E-324")) {//坐标不为空或者不为默认的值，说明定位成功，按距离排序
								// Each dealer with both coordinates gets a distance from the
								// current position, with mapX used as longitude and mapY as
								// latitude. Dealers missing either value, or whose parse throws,
								// are left out of the list.
								for (int i = 0; i < carSerialDealers.size(); i++) {
									CarSerialDealer carSerialDealer = carSerialDealers
											.get(i);
									try {
										String mapX = carSerialDealer.getMapX();
										String mapY = carSerialDealer.getMapY();
										if (!TextUtils.isEmpty(mapX)
												&& !TextUtils.isEmpty(mapY)) {
											carSerialDealer
													.setDistance(GPSUtil
															.getDistance(
																	Double.parseDouble(Env.longitude),
																	Double.parseDouble(Env.latitude),
																	Double.parseDouble(carSerialDealer.getMapX()),
																	Double.parseDouble(carSerialDealer.getMapY())));
											carSerialDealerList.add(carSerialDealer);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								// The sort is ascending, so the nearest dealer comes first.
								Collections.sort(carSerialDealerList,new DisComparator<>());
							} else {//定位失败
								// Without a usable fix, every dealer is kept in the order the API
								// returned.
								carSerialDealerList.addAll(carSerialDealers);
							}
						} else {//类型不为1时，采用API返回全部
							carSerialDealerList.addAll(carSerialDealers);
						}
						setModelType(carSerialDealerBean);
						// Hands the list to the adapter, then refreshes it and marks paging
						// finished.
						carSerialDealerListQuickAdapter.setNewData(carSerialDealerList);

						carSerialDealerListQuickAdapter.notifyDataSetChanged();
						carSerialDealerListQuickAdapter.loadMoreEnd(false);
					} else {
						exceptionView.getExceptionView().setVisibility(View.VISIBLE);
						exceptionView.setNoDataDefaultHit();
					}
					setMapDealerInfo();
				} else {
					exceptionView.getExceptionView().setVisibility(View.VISIBLE);
					exceptionView.setNetworkException();
				}
			}
		}, type, HttpManager.RequestMode.GET, url, null, null);
	}

	/**
	 * The type parameter is unchecked: both arguments are cast to CarSerialDealer, so any other
	 * element type throws ClassCastException. For example, distances 3.2 and 1.5 compare as
	 * positive, which puts 1.5 first.
	 */
	public static class DisComparator<T> implements Comparator<T> {

		@Override
		public int compare(T lhs, T rhs) {

			CarSerialDealer c1 = (CarSerialDealer) lhs;
			CarSerialDealer c2 = (CarSerialDealer) rhs;

			return Double.valueOf(c1.getDistance()).compareTo(Double.valueOf(c2.getDistance()));
		}
	}

	/**
	 * showButton values 1, 2 and 3 map to on-sale, upcoming and off-sale. Any other value keeps
	 * the adapter's current type, which starts as MODEL_ON_SELL from the constructor.
	 */
	private void setModelType(CarSerialDealerBean carSerialDealerBean) {
		if (carSerialDealerBean != null) {
			if (carSerialDealerBean.getShowButton() == 1) {
				carSerialDealerListQuickAdapter.setModelType(CarSerialActivity.ModelType.MODEL_ON_SELL);
			} else if (carSerialDealerBean.getShowButton() == 2) {
				carSerialDealerListQuickAdapter.setModelType(CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL);
			} else if (carSerialDealerBean.getShowButton() == 3) {
				carSerialDealerListQuickAdapter.setModelType(CarSerialActivity.ModelType.MODEL_OFF_SELL);
			}
		}
	}

	/**
	 * Rebuilds the map data from the current list, with mapX going to longitude and mapY to
	 * latitude, and the numeric id turned into a string.
	 */
	private void setMapDealerInfo() {
		try {
			List<Dealer> dealers = new ArrayList<Dealer>();
			for (int i = 0; i < carSerialDealerList.size(); i++) {
				Dealer d = new Dealer();
				d.setAddr(carSerialDealerList.get(i).getAddress());
				d.setId(carSerialDealerList.get(i).getId() + "");
				d.setDealerArea(carSerialDealerList.get(i).getAreaName());
				d.setName(carSerialDealerList.get(i).getDealerName());
				// A dealer with a missing or unparseable coordinate is left off the map; the
				// other dealers are still kept.
				try {
					d.setLng(Double.parseDouble(carSerialDealerList.get(i).getMapX()));
					d.setLat(Double.parseDouble(carSerialDealerList.get(i).getMapY()));
				} catch (Exception e) {
					continue;
				}
				dealers.add(d);
			}
			// A static field, so the latest load replaces the dealers that any other screen
			// reading LocationService.dealers sees.
			LocationService.dealers = dealers;
		} catch (Exception e) {
			// Any other failure while copying leaves the previous LocationService.dealers in
			// place.
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Hides the list until the response arrives, but leaves the list contents alone; the callers
	 * clear them first.
	 */
	public void reLoadUrl() {
		recyclerView.setVisibility(View.GONE);
		loadData(HttpManager.RequestType.FORCE_NETWORK);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 5 triggers a fresh load.
		if (5 == requestCode) {
			carSerialDealerList.clear();
			reLoadUrl();
		}
	}

	/**
	 * Passes the tapped dealer's raw coordinate strings, mapX and mapY, under the "jing" and "wei"
	 * extras, together with its name and address.
	 */
	private void toDealerMapActivity(CarSerialDealer carSerialDealer) {
		Intent mapIntent = new Intent(getContext(),
				CarModelDealerMapActivity.class);
		mapIntent.putExtra("jing", carSerialDealer.getMapX());
		mapIntent.putExtra("wei", carSerialDealer.getMapY());
		mapIntent.putExtra("name", carSerialDealer.getDealerName());
		mapIntent.putExtra("address", carSerialDealer.getAddress());
		getContext().startActivity(mapIntent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Hands permission results on to the adapter, which handles them.
		carSerialDealerListQuickAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Left empty because the whole list arrives in a single page.
	 */
	@Override
	public void onLoadMoreRequested() {

	}
}
