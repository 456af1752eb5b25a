/*
 * Shows a paged list of price-down offers for one car series, fetched over HTTP and sorted by one
 * of four tab choices. initData builds each request from the shared fields pageNo, index and
 * carSerialId and from Env.cityId. Its callback fills CarSerialDiscountAdapter or switches the
 * ExceptionHandlerView. Sort-tab clicks, bus events and the retry view reset pageNo to 1 before
 * calling initData, while onLoadMore steps pageNo forward by one. requestSeq ties each response to
 * the list generation that asked for it, so stale pages are dropped.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.model.PriceDownInfo;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialDiscountAdapter;
import cn.com.fentara.android.browser.module.library.serial.ui.CarRecyclerView;
import cn.com.fentara.android.browser.module.library.serial.ui.DividerItemDecoration;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscountFragment extends Fragment implements CarRecyclerView.OnLoadMoreListener, View.OnClickListener {

    private CarSerialDiscountAdapter adapter;
    private ExceptionHandlerView emptyView;
    private CarRecyclerView contentView;
    private String carSerialId;

    private View root;
    /**
     * Page that the next initData call asks for. It starts at 1 and is rolled back by one when a
     * later page fails.
     */
    private int pageNo = 1;
    /**
     * Position in menuRequestStr of the active sort order: 0 for the default tab, up to 3 for the
     * discount tab.
     */
    private int index = 0;
    /**
     * Raised each time the list restarts at page 1; responses to older requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * orderBy values, in the same order as the index values that the four sort tabs set in
     * onClick.
     */
    private static final String[] menuRequestStr = {"popularity", "newest", "lowestPrice", "discountRange"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding carSerialId, which is sent as serialId on every request.
        carSerialId = getArguments().getString("carSerialId");
        // Paired with unregister in onDestroy, so the subscription spans the fragment's whole life
        // rather than one view.
        BusProvider.getEventBusInstance().register(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated and the first page requested only once; later calls reuse the same
        // view and its loaded list.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_car_serial_discount, null);
            initView();
            initData();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root lets the next onCreateView return it again, since a view that
        // still has a parent cannot be added to a new container.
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
        emptyView = (ExceptionHandlerView) root.findViewById(R.id.empty_tv);
        emptyView.setOnClickListener(this);
        root.findViewById(R.id.defaultTv).setSelected(true);
        root.findViewById(R.id.defaultTv).setOnClickListener(this);
        root.findViewById(R.id.newestTv).setOnClickListener(this);
        root.findViewById(R.id.lowPriceTv).setOnClickListener(this);
        root.findViewById(R.id.discountTv).setOnClickListener(this);
        contentView = (CarRecyclerView) root.findViewById(R.id.content);
        contentView.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.VERTICAL, false));
        contentView.setOnLoadMoreListener(this);
        contentView.addItemDecoration(new DividerItemDecoration(getResources().getDimensionPixelOffset(R.dimen.margin20)));
        adapter = new CarSerialDiscountAdapter();
        contentView.setAdapter(adapter);
    }

    private void initData() {
        // Shows the host's loading state only when this page is visible and nothing is listed yet;
        // the cast requires the host to be CarSerialActivity.
        if (getUserVisibleHint() && adapter.getItemCount() <= 0) {
            ((CarSerialActivity) getContext()).loading();
        }
        // Only a restart at page 1 starts a new generation; load-more pages keep the current seq.
        // Example: page 2 is in flight with seq 1, the user picks the newest tab, seq becomes 2,
        // and the late page-2 response is ignored.
        if (pageNo == 1) {
            requestSeq++;
        }
        // Captured copies, because pageNo and requestSeq may change before the callback runs.
        final int seq = requestSeq;
        final int requestPage = pageNo;
        String url = UrlBuilder.url(Urls.GET_PRICE_DOWN_LIST)
                .param("areaId", Env.cityId)
                .param("pageSize", 20)
                .param("pageNo", pageNo)
                .param("serialId", carSerialId)
                .param("orderBy", menuRequestStr[index])
                .build();
        HttpManager.getInstance()
                .asyncRequest(url, new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        // No background parsing happens here; onResponse reads the raw body from
                        // response instead of result.
                        return null;
                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Rolling pageNo back makes the next onLoadMore ask for the same page
                        // again: a failed page 3 sets pageNo to 2, and the next load-more
                        // increments it back to 3.
                        if (requestPage > 1) {
                            pageNo = requestPage - 1;
                        }
                        // getContext() is null once the fragment is detached, so the host is only
                        // touched while attached.
                        if (getUserVisibleHint() && getContext() != null) {
                            ((CarSerialActivity) getContext()).loaded();
                        }
                        adapter.stopLoadMore();
                        // With nothing listed, the error view takes the screen; with rows already
                        // shown, a short toast reports the failure instead.
                        if (adapter.getItemCount() <= 0) {
                            emptyView.networkException();
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(Object result, HttpManager.PCResponse response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        if (getUserVisibleHint() && getContext() != null) {
                            ((CarSerialActivity) getContext()).loaded();
                        }
                        adapter.stopLoadMore();
                        // An empty body leaves the list and empty view as they are, after loading
                        // and load-more have already been stopped.
                        if (!TextUtils.isEmpty(response.getResponse())) {
                            JSONObject jsonObject = null;
                            // A malformed body leaves jsonObject null, so parsePriceDownInfo
                            // returns null and the page is handled like a failure, without a
                            // toast.
                            try {
                                jsonObject = new JSONObject(response.getResponse());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PriceDownInfo priceDowns = parsePriceDownInfo(jsonObject);
                            if (priceDowns == null) {
                                if (requestPage > 1) {
                                    pageNo = requestPage - 1;
                                }
                                if (adapter.getItemCount() <= 0) {
                                    emptyView.networkException();
                                }
                                return;
                            }
                            // Only page 1 clears the adapter first, so rows from an earlier sort
                            // order or city are dropped; page 1 also scrolls back to the top.
                            if (requestPage == 1) {
                                adapter.clear();
                            }
                            adapter.setDataList(priceDowns.priceDowns);
                            if (requestPage == 1) {
                                contentView.scrollToPosition(0);
                            }

                            if (adapter.getItemCount() <= 0) {
                                emptyView.noData();
                            } else {
                                // Paging stops once the adapter holds at least total items.
                                // Example: total 45 with pageSize 20 keeps load-more on at 20 and
                                // 40 items and turns it off when a third page brings the count to
                                // 45.
                                if (adapter.getItemCount() >= priceDowns.total) {
                                    contentView.setPullLoadEnable(false);
                                    adapter.hasNoMore();
                                    emptyView.noException();
                                } else {
                                    contentView.setPullLoadEnable(true);
                                    emptyView.noException();
                                }
                            }
                        }
                    }

                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * Reads the scalar fields from the whole JSON object, then fills priceDowns from its data
     * array. Returns null for a null input or when Json4Object yields null.
     */
    public PriceDownInfo parsePriceDownInfo(JSONObject response) {
        PriceDownInfo priceDowns = null;
        if (response != null) {
            priceDowns = Json4Object.fromJson(response, PriceDownInfo.class);
            if (priceDowns != null) {
                priceDowns.priceDowns = Json4List.fromJson(response.optJSONArray("data"), PriceDownInfo.PriceDown.class);
            }
        }
        return priceDowns;
    }

    /**
     * Delivered by the event bus for each CityEvent. The event itself is not read; initData picks
     * up Env.cityId as areaId, so restarting at page 1 reloads for the current city.
     */
    public void onEvent(CityEvent event) {
        pageNo = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The URL uses the incremented pageNo; onFailure or a null parse rolls it back.
        pageNo++;
        initData();
    }

    @Override
    public void onClick(View v) {
        // Marks only the clicked view as selected among its siblings, so one sort tab stays
        // highlighted.
        ViewGroup parent = (ViewGroup) v.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            view.setSelected(v == view);
        }

        switch (v.getId()) {
            // Retry keeps the current pageNo and sort order, and clears the error view before
            // asking again.
            case R.id.empty_tv:
                emptyView.noException();
                initData();
                break;
            case R.id.defaultTv:
                // Each sort tab sets index to its menuRequestStr position and restarts at page 1,
                // which also starts a new requestSeq generation. The Mofang.onExtEvent call passes
                // a fixed id per tab.
                index = 0;
                pageNo = 1;
                initData();
                Mofang.onExtEvent(v.getContext(), 12113, "event", null, 0, null, null, null);
                break;
            case R.id.newestTv:
                index = 1;
                pageNo = 1;
                initData();
                Mofang.onExtEvent(v.getContext(), 12114, "event", null, 0, null, null, null);
                break;
            case R.id.lowPriceTv:
                index = 2;
                pageNo = 1;
                initData();
                Mofang.onExtEvent(v.getContext(), 12115, "event", null, 0, null, null, null);
                break;

            case R.id.discountTv:
                index = 3;
                pageNo = 1;
                initData();
                Mofang.onExtEvent(v.getContext(), 12116, "event", null, 0, null, null, null);
                break;

        }
    }
}
