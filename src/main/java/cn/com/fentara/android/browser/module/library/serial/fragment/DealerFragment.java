/*
 * Shows the dealers that sell one car serial in the user's selected city, as three switchable
 * lists: server order, sorted by distance from the device, and a discount list. Two GET requests
 * with the same parameters fill them; the first also works out distances and publishes map data to
 * LocationService, the second adds pageTab 2 and fills the discount list. The index field records
 * the selected tab, and each response repaints the adapter only when its own tab is the selected
 * one. A CityEvent from the shared event bus, or a tap on the empty view, reloads both lists.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.CarSerialDealerBean;
import cn.com.fentara.android.browser.model.Dealer;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerListMapActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.model.LocationService;
import cn.com.fentara.android.browser.module.library.serial.CarPriceFragment;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.ui.DividerItemDecoration;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DealerFragment extends Fragment implements View.OnClickListener {
    private View root;
    private String carSerialId;
    private RecyclerView recyclerView;
    private DealerAdapter adapter;
    private ExceptionHandlerView emptyView;
    /**
     * Dealers in the order the server returned them, shown on tab index 0 and also the source of
     * the map dealer list.
     */
    private ArrayList<CarSerialDealer> defaultDealers = new ArrayList<>();
    /**
     * Dealers for tab index 1: those with parseable coordinates sorted by distance when a location
     * is known, otherwise every dealer in server order.
     */
    private ArrayList<CarSerialDealer> sortDealers = new ArrayList<>();
    /**
     * Dealers from the pageTab=2 request, shown on tab index 2.
     */
    private ArrayList<CarSerialDealer> discountDealers = new ArrayList<>();
    /**
     * Set by initData and reused by initData1, so initData must run first for the discount request
     * to carry the current city.
     */
    private String cityId;
    /**
     * Selected tab: 0 default, 1 near me, 2 discount. It starts at 0 to match the default tab
     * being marked selected in initView.
     */
    private int index = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created with an arguments Bundle; getArguments() returning null
        // would throw here.
        carSerialId = getArguments().getString("carSerialId");
        // Registered for the fragment's whole life so onEvent(CityEvent) can reload; it is
        // balanced by unregister in onDestroy.
        BusProvider.getEventBusInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept across view recreation, so views, adapter and the first data
        // load are set up once per fragment instance, not on every onCreateView.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_car_serial_dealer, null);
            initView();
            initData();
            // Runs after initData because it reads the cityId that initData has just chosen.
            initData1();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its old container so a later onCreateView can hand the
        // same view to a new parent.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }

    private void initView() {
        // Marks the default tab as selected at start, matching index = 0; onClick later moves the
        // selection among the siblings.
        root.findViewById(R.id.defaultTv).setSelected(true);

        root.findViewById(R.id.defaultTv).setOnClickListener(this);
        root.findViewById(R.id.nearMeTv).setOnClickListener(this);
        root.findViewById(R.id.discountTv).setOnClickListener(this);
        //地图模式
        root.findViewById(R.id.map_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(getActivity(), CarModelDealerListMapActivity.class, null);
            }
        });
        emptyView = (ExceptionHandlerView) root.findViewById(R.id.empty_tv);
        // A tap on the empty view goes to onClick, which runs the retry branch for R.id.empty_tv.
        emptyView.setOnClickListener(this);

        recyclerView = (RecyclerView) root.findViewById(R.id.content);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                root.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDimensionPixelOffset(R.dimen.margin20)));

        adapter = new DealerAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Shows the host's loading state only when the fragment is visible and has nothing to show
        // yet; the cast requires the host to be CarSerialActivity.
        if (getUserVisibleHint() &&
                adapter.getItemCount() <= 0) {
            ((CarSerialActivity) getContext()).loading();
        }
        ChannelUtils.SelectedCity thisCity = ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "", "广州", "广东", "广州");
        // Falls back to Env.cityId when ChannelUtils returns no selected city.
        cityId = thisCity != null ? thisCity.getId() : Env.cityId;
        // A single page of up to 99 dealers is requested; no further pages are fetched.
        UrlBuilder.ParamsBuilder builder = UrlBuilder
                .url(Urls.CAR_SERIAL_DEALER_LIST)
                .param("pageNo", 1)
                .param("pageSize", 99);
        builder.param("rid", cityId);
        builder.param("serialId", carSerialId);
        builder.param("v", "5.7.2");
        String url = builder.build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int statusCode, Exception exception) {
                if (getUserVisibleHint() && getContext() != null) {
                    ((CarSerialActivity) getContext()).loaded();
                }
                // With nothing on screen the empty view shows the network error state, which the
                // user can tap to retry; with data already shown only a short toast appears and
                // the old list stays.
                if (adapter.getItemCount() <= 0) {
                    emptyView.networkException();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                if (getUserVisibleHint() && getContext() != null) {
                    ((CarSerialActivity) getContext()).loaded();
                }
                // The discount list is left alone here; only the lists this response owns are
                // rebuilt.
                defaultDealers.clear();
                sortDealers.clear();
                CarSerialDealerBean dealerBean = JsonUtils.fromJson(response.getResponse(), CarSerialDealerBean.class);
                // The response is parsed twice; defaultDealers is filled from this second result,
                // while distances are set on the dealers of the first result.
                CarSerialDealerBean dealerBean1 = JsonUtils.fromJson(response.getResponse(), CarSerialDealerBean.class);
                if (dealerBean != null) {
                    List<CarSerialDealer> dealers = dealerBean.getDealers();
                    if (dealers != null) {
                        // Distances are worked out only when Env.latitude is non-empty and not the
                        // string 4.9E-324; either other case puts every dealer in sortDealers
                        // unsorted.
                        if (!TextUtils.isEmpty(Env.latitude) && !Env.latitude.equals("4.9E-324")) {
                            CarSerialDealer dealer;
                            for (int i = 0; i < dealers.size(); i++) {
                                dealer = dealers.get(i);
                                try {
                                    String mapXstr = dealer.getMapX();
                                    String mapYstr = dealer.getMapY();

                                    if (!TextUtils.isEmpty(mapXstr) && !TextUtils.isEmpty(mapYstr)) {
                                        // Arguments go as longitude then latitude for both points,
                                        // so mapX is read as longitude and mapY as latitude. A
                                        // dealer whose mapX or mapY does not parse throws, is
                                        // logged in the catch below, and is left out of
                                        // sortDealers, while the loop continues.
                                        dealer.setDistance(GPSUtil.getDistance(
                                                Double.parseDouble(Env.longitude), Double.parseDouble(Env.latitude),
                                                Double.parseDouble(dealer.getMapX()), Double.parseDouble(dealer.getMapY())));
                                        // Only dealers with both coordinates present reach the
                                        // near-me list; for example, three dealers where one has
                                        // an empty mapY give a near-me list of two.
                                        sortDealers.add(dealer);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Ordered by CarPriceFragment.DisComparator, which compares the
                            // distances set above.
                            Collections.sort(sortDealers, new CarPriceFragment.DisComparator());
                        } else {
                            sortDealers.addAll(dealers);
                        }
                        // Filled only when the first parse produced a non-null dealer list.
                        defaultDealers.addAll(dealerBean1.getDealers());
                    }
                    //设置展示类型
                    setModelType(dealerBean);
                    //设置地图车商数据
                    setMapDealerInfo();
                } else {
                    // An unparseable response runs the failure path. The code below still runs and
                    // repaints the selected tab from the lists cleared above.
                    onFailure(0, null);
                }
                // Tab 2 is not handled here because its list belongs to initData1; if the user is
                // on the discount tab this response updates the lists without repainting.
                if (index == 0) {
                    adapter.setDealers(defaultDealers);
                    adapter.notifyDataSetChanged();
                    if (adapter.getItemCount() <= 0) {
                        emptyView.noData();
                    } else {
                        emptyView.noException();
                    }
                } else if (index == 1) {
                    adapter.setDealers(sortDealers);
                    adapter.notifyDataSetChanged();
                    if (adapter.getItemCount() <= 0) {
                        emptyView.noData();
                    } else {
                        emptyView.noException();
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * Loads the discount list with the same URL parameters as initData plus pageTab 2. It has no
     * loading indicator of its own; the host's loading state is cleared only by the initData
     * callbacks.
     */
    private void initData1() {
        UrlBuilder.ParamsBuilder builder = UrlBuilder
                .url(Urls.CAR_SERIAL_DEALER_LIST)
                .param("pageNo", 1)
                .param("pageSize", 99);
        builder.param("rid", cityId);
        builder.param("serialId", carSerialId);
        builder.param("pageTab", 2);
        builder.param("v", "5.7.2");
        String url = builder.build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int statusCode, Exception exception) {
                if (adapter.getItemCount() <= 0) {
                    emptyView.networkException();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                // Cleared before parsing, so a failed parse leaves the discount list empty.
                discountDealers.clear();
                CarSerialDealerBean dealerBean = JsonUtils.fromJson(response.getResponse(), CarSerialDealerBean.class);
                if (dealerBean != null) {
                    List<CarSerialDealer> dealers = dealerBean.getDealers();
                    if (dealers != null) {
                        discountDealers.addAll(dealers);
                    }
                    //设置展示类型
                    setModelType(dealerBean);
                } else {
                    onFailure(0, null);
                }
                // Only repaints when the discount tab is selected; otherwise the list waits until
                // the user switches to it.
                if (index == 2) {
                    adapter.setDealers(discountDealers);
                    adapter.notifyDataSetChanged();
                    if (adapter.getItemCount() <= 0) {
                        emptyView.noData();
                    } else {
                        emptyView.noException();
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * 设置地图车商的数据
     */
    private void setMapDealerInfo() {
        // Built only from defaultDealers, so dealers without coordinates still appear in the map
        // list.
        List<Dealer> mapDealerInfoList = new ArrayList<Dealer>();
        Dealer dealer;
        try {
            for (int i = 0; i < defaultDealers.size(); i++) {
                dealer = new Dealer();
                dealer.setAddr(defaultDealers.get(i).getAddress());
                // The numeric dealer id is turned into a String by concatenating an empty string.
                dealer.setId(defaultDealers.get(i).getId() + "");
                dealer.setDealerArea(defaultDealers.get(i).getAreaName());
                dealer.setName(defaultDealers.get(i).getDealerName());
                mapDealerInfoList.add(dealer);
                try {
                    dealer.setLng(Double.parseDouble(defaultDealers.get(i).getMapX()));
                    dealer.setLat(Double.parseDouble(defaultDealers.get(i).getMapY()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block always publishes the list, even a partial one. A dealer whose
            // coordinates fail to parse is kept without lng and lat, and the loop goes on with
            // the dealers after it. The map button opens its activity with no extras.
            LocationService.dealers = mapDealerInfoList;
        }
    }

    /**
     * Maps showButton 1, 2 and 3 to on-sale, upcoming and off-sale. Any other value, or a null
     * bean, leaves the previous type in place. Both requests call this, so the response that
     * arrives last decides the type the rows are bound with.
     */
    private void setModelType(CarSerialDealerBean dealerBean) {
        if (dealerBean != null) {
            if (dealerBean.getShowButton() == 1) {
                adapter.setType(CarSerialActivity.ModelType.MODEL_ON_SELL);
            } else if (dealerBean.getShowButton() == 2) {
                adapter.setType(CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL);
            } else if (dealerBean.getShowButton() == 3) {
                adapter.setType(CarSerialActivity.ModelType.MODEL_OFF_SELL);
            }
        }
    }

    /**
     * Fired through the event bus when the city changes; initData reads the selected city again
     * and initData1 then uses the new cityId.
     */
    public void onEvent(CityEvent cityEvent) {
        initData();
        initData1();
    }

    @Override
    public void onClick(View v) {
        // Every click handled here, including the empty view, marks the clicked view as selected
        // and clears the selection on its siblings.
        ViewGroup parent = (ViewGroup) v.getParent();
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View childAt = parent.getChildAt(i);
            childAt.setSelected(v == childAt);
        }
        switch (v.getId()) {
            case R.id.defaultTv:
                // Each tab swap copies the chosen list into the adapter, so a later clear() of the
                // source list does not empty the screen until setDealers is called again.
                adapter.setDealers(defaultDealers);
                index = 0;
                Mofang.onExtEvent(v.getContext(), 12137, "event", null, 0, null, null, null);
                break;
            case R.id.nearMeTv:
                adapter.setDealers(sortDealers);
                index = 1;
                // The near-me list is still shown without a location, just in server order, with a
                // toast asking the user to turn on positioning.
                if (TextUtils.isEmpty(Env.latitude) || Env.latitude.equals("4.9E-324")) {
                    Toast.makeText(getContext(), "无法定位，请检查手机定位是否开启", Toast.LENGTH_SHORT).show();
                }
                Mofang.onExtEvent(v.getContext(), 12138, "event", null, 0, null, null, null);
                break;
            case R.id.discountTv:
                adapter.setDealers(discountDealers);
                index = 2;
                Mofang.onExtEvent(v.getContext(), 12139, "event", null, 0, null, null, null);
                break;
            // Hides the error state and reloads both lists in the required order; the selection
            // loop above has already run on the empty view's siblings.
            case R.id.empty_tv:
                emptyView.noException();
                initData();
                initData1();
                break;
            default:
                break;
        }
        // One refresh covers every branch. The retry branch needs none of its own because the
        // responses repaint the adapter themselves.
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds its own copy of the dealer list plus the model type that each bound row receives
     * together with carSerialId.
     */
    private class DealerAdapter extends RecyclerView.Adapter<DealerFragment.DealerHolder> {
        private ArrayList<CarSerialDealer> dealers = new ArrayList<>();
        private CarSerialActivity.ModelType type;

        public DealerFragment.DealerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DealerFragment.DealerHolder(View.inflate(
                    parent.getContext(), R.layout.car_serial_dealer_list_item, null));
        }

        @Override
        public void onBindViewHolder(DealerFragment.DealerHolder holder, int position) {
            holder.setCarSerialId(carSerialId);
            holder.setCurModelType(type);
            holder.setData(dealers.get(position));
        }

        @Override
        public int getItemCount() {
            return dealers.size();
        }

        /**
         * Copies the elements instead of keeping the reference; a null list leaves the adapter
         * empty.
         */
        public void setDealers(ArrayList<CarSerialDealer> dealers) {
            this.dealers.clear();
            if (dealers != null) {
                this.dealers.addAll(dealers);
            }
        }

        public void setType(CarSerialActivity.ModelType type) {
            this.type = type;
        }
    }

    /**
     * Row holder whose click handler opens the dealer's car list, the dealer map, a phone call, a
     * price or test-drive request, or the dealer's protocol link.
     */
    public static class DealerHolder extends DealerViewHolder {
        private Dialog dialog;

        DealerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            // Relies on the clicked view carrying its CarSerialDealer as its tag; the view's
            // context must be an Activity.
            CarSerialDealer dealer = (CarSerialDealer) v.getTag();
            final Activity context = (Activity) v.getContext();
            switch (v.getId()) {
                case R.id.dealer_root://车源列表
                    Intent intent = new Intent(context, OnSaleCarSerialsActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail URL is built with the dealer id and passed alongside dealerId and
                    // serialId extras.
                    bundle.putString(Config.KEY_URL, UrlBuilder.url(Urls.CAR_MODEL_DEALER_DETAIL)
                            .param("dealerId", dealer.getId())
                            .param("v", "5.5.9")
                            .build());
                    bundle.putString("dealerId", dealer.getId() + "");
                    bundle.putString("serialId", carSerialId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
                case R.id.dealer_address_text:
                    toDealerMapActivity(dealer);
                    break;
                case R.id.car_dealer_ask_tel_btn://询问电话
                    Mofang.onExtEvent(context, 4354, "event", "", 0, null, null, null);
                    // With CALL_PHONE already granted the call goes ahead at once; otherwise an
                    // explanation dialog is shown first.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        callPhone(v.getContext(), carSerialId, dealer.getPhone(), dealer.getId() + "");
                    } else {
                        // Phone and dealer id are kept in holder fields before the permission
                        // request. The dialog's yes asks the activity for CALL_PHONE with request
                        // code 1.
                        phoneNumber = dealer.getPhone();
                        dealerId = dealer.getId() + "";
                        dialog = DialogUtils.showPermissionDialog(context, true,
                                4, -1, new RequestPermissionDialog.callBack() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void yes() {
                                dialog.dismiss();
                                context.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                            }
                        });
                    }
                    break;
                case R.id.car_dealer_ask_price_btn://询问最低价格
                    Mofang.onExtEvent(context, 4355, "event", "", 0, null, null, null);
                    // An upcoming model offers a test-drive booking for this dealer without a city
                    // choice; any other type opens the price query screen with the serial and
                    // dealer ids.
                    if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
                        CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                        params.setCarSerialId(carSerialId)
                                .setFrom(Config.CAR_SERIAL_BOTTOM_DEAL_TEST_DRIVER)
                                .setDealerId(dealer.getId() + "")
                                .setNeedChooseCity(false);
                        CarModelService.toCarModelReserveDriveActivity((Activity) v.getContext(), params);
                    } else {
                        intent = new Intent(context, CarModelQueryPriceActivity.class);
                        bundle = new Bundle();
                        bundle.putString("dealerId", dealer.getId() + "");
                        bundle.putBoolean("choose_city_key", false);
                        bundle.putInt(Config.KEY_FROM_WHERE, Config.QUERY_PRICE_SUCCESS_SERIAL_BOTTOM);
                        bundle.putString("serialId", carSerialId);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.kuyangche_layout://打开支付宝协议链接
                    // Nothing happens for an empty link. Otherwise it is opened with a VIEW
                    // intent, and a toast is shown if no installed app can handle it.
                    if (!TextUtils.isEmpty(dealer.getAlipayProtocol())) {
                        try {
                            Intent intentkuaiqian = new Intent();
                            intentkuaiqian.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(dealer.getAlipayProtocol());
                            intentkuaiqian.setData(content_url);
                            context.startActivity(intentkuaiqian);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showCenter(context, "请先安装支付宝", Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
