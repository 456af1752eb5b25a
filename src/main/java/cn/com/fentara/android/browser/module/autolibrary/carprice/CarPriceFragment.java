/*
 * Builds a two-pane picker. The left list holds the price ranges, read once when the view is
 * created, and choosing a range fetches that range's serials and flattens them into the right
 * pinned-header list. selectPosition is the shared state: left taps and the reload line both go
 * through selectRange, and each network reply is checked against it, so only the latest choice
 * changes the screen. The progress bar and the reload line take turns, and a successful load hides
 * both.
 */
package cn.com.fentara.android.browser.module.autolibrary.carprice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarPrice;
import cn.com.fentara.android.browser.model.CarPriceRange;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.browser.module.autolibrary.carserial.CarSerialSummaryActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.framework.http.client.CacheParams;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车型库“价格选车”页：左侧是价格区间（本地 price.config），右侧是所选区间内按厂商分组的车系
 * （CAR_PRICE_DETAIL + 区间 indexId，网络加载）；点车系进入车系汇总页。
 */
public class CarPriceFragment extends BaseMultiImgFragment {

    private ListView leftListView;
    private PinnedHeaderListView rightListView;
    private ProgressBar progressBar;
    private TextView reloadView;

    private CarPriceFragmentLeftListViewAdapter leftAdapter;
    private CarPriceSectionListAdapter rightAdapter;
    private ArrayList<CarPriceRange> priceRanges;
    /**
     * One list instance is given to the right adapter here and refilled in place by showSerials,
     * so clearing it changes what the adapter shows.
     */
    private final ArrayList<CarPrice.CarPriceB> serials = new ArrayList<CarPrice.CarPriceB>();
    /**
     * Index of the last range requested; the reload line retries it and replies compare against
     * it.
     */
    private int selectPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container no view is built, so the fields stay null and no ranges are loaded.
        if (container == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.car_price_fragment, container, false);
        leftListView = (ListView) view.findViewById(R.id.car_price_fragment_left_listview);
        rightListView = (PinnedHeaderListView) view.findViewById(R.id.car_price_fragment_right_listview);
        progressBar = (ProgressBar) view.findViewById(R.id.car_price_fragment_progressbar);
        reloadView = (TextView) view.findViewById(R.id.car_price_fragment_reload);

        // The header inflated here is the sticky section title drawn over the top of the right
        // list.
        rightListView.setPinnedHeaderView(inflater.inflate(
                R.layout.car_pinnedheaderlistview_header_layout_padding20, rightListView, false));
        rightAdapter = new CarPriceSectionListAdapter(inflater, serials, getActivity());
        rightAdapter.setImageFetcher(imageFetcher);
        rightListView.setAdapter(rightAdapter);
        // The right adapter takes scroll events as well as supplying rows.
        rightListView.setOnScrollListener(rightAdapter);
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Only rows whose item is a CarPriceB serial open the summary page, with its id
                // and name as "id" and "title"; other rows are ignored.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof CarPrice.CarPriceB) {
                    CarPrice.CarPriceB serial = (CarPrice.CarPriceB) item;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", serial.getId());
                    bundle.putString("title", serial.getName());
                    IntentUtils.startActivity(getActivity(), CarSerialSummaryActivity.class, bundle);
                }
            }
        });

        leftAdapter = new CarPriceFragmentLeftListViewAdapter(getActivity());
        leftListView.setAdapter(leftAdapter);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selectRange(position);
            }
        });
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ranges never loaded, selectRange returns at once, so the reload line
                // stays and the tap does nothing.
                selectRange(selectPosition);
            }
        });

        // Runs last because it uses leftAdapter, progressBar and reloadView, which are set above.
        loadPriceRanges();
        return view;
    }

    /** The price ranges come from the local copy of price.config (the bundled asset when none). */
    private void loadPriceRanges() {
        // An IO or JSON error is only printed and leaves priceRanges as it was, null on the first
        // load, which leads to the reload branch below.
        try {
            String text = InternalConfigUtil.getDataFromLocal(getActivity(), CarService.PRICE_CONFIG);
            priceRanges = CarService.getCarPriceRangeJsonData(new JSONObject(text));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        leftAdapter.setDataList(priceRanges).notifyDataSetChanged();
        // With at least one range the first is chosen automatically; otherwise the spinner gives
        // way to the reload line.
        if (priceRanges != null && !priceRanges.isEmpty()) {
            selectRange(0);
        } else {
            progressBar.setVisibility(View.GONE);
            reloadView.setVisibility(View.VISIBLE);
        }
    }

    private void selectRange(int position) {
        // Out-of-range taps are ignored with no state change; for example, position 3 with three
        // ranges (0 to 2) returns here.
        if (priceRanges == null || position < 0 || position >= priceRanges.size()) {
            return;
        }
        // Set before the request is sent, so a reply for any earlier choice fails the check in the
        // callbacks.
        selectPosition = position;
        leftAdapter.setSelectPosition(position).notifyDataSetChanged();
        progressBar.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);
        String url = Interface.CAR_PRICE_DETAIL + priceRanges.get(position).getIndexId();
        // Fixes this request's range for its callbacks. Choosing range 1 and then range 2 before
        // reply 1 arrives gives requested 1 against selectPosition 2, so reply 1 is dropped.
        final int requested = position;
        AsyncDownloadUtils.getJson(getActivity(), url, new CacheParams(2, 3600, false),
                new AsyncDownloadUtils.JsonHttpHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        // A reply for a range the user has left is dropped.
                        if (requested != selectPosition || rightAdapter == null) {
                            return;
                        }
                        showSerials(CarService.getCarPriceJsonData(response));
                    }

                    @Override
                    public void onFailure(Throwable error, String content) {
                        // A stale failure leaves the newer request's spinner running; only a
                        // failure for the current range shows the reload line. The base handler is
                        // still called for every failure.
                        if (requested == selectPosition && progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                            reloadView.setVisibility(View.VISIBLE);
                        }
                        super.onFailure(error, content);
                    }
                });
    }

    private void showSerials(CarPrice carPrice) {
        // Cleared first, so a null or empty reply leaves the right list empty.
        serials.clear();
        if (carPrice != null && carPrice.getCarPriceAList() != null) {
            // Manufacturers are flattened in order: one with two serials followed by one with a
            // single serial gives three entries, and a manufacturer with a null list adds nothing.
            for (CarPrice.CarPriceA manufacturer : carPrice.getCarPriceAList()) {
                if (manufacturer.getCarPriceBList() != null) {
                    serials.addAll(manufacturer.getCarPriceBList());
                }
            }
        }
        rightAdapter.setDataList(serials).notifyDataSetChanged();
        // Each new range starts at the top of the list.
        rightListView.setSelection(0);
        progressBar.setVisibility(View.GONE);
    }
}
