/*
 * onCreate inflates the binding and reads the brand id. It then builds the adapter over the
 * activity's own serials list, wires item clicks and the reload button, and calls loadData.
 * loadData requests the brand's series, parses the body in onResponse, and replaces the contents
 * of that same list, so the adapter and the click handler always read one list. Every outcome ends
 * in one state of the load view: loading, loaded, failed, or the no-data message.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.CarSerialListActivityBinding;
import cn.com.fentara.android.browser.model.CarSerialList;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.CarSerialListSectionListViewAdapter;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;

import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;

/**
 * Series list of one brand (URIs brand/{id} and nbrand/{id}): the brand id comes in the "id" extra;
 * the brand's series are loaded from Urls.CAR_SERIAL and listed by manufacturer; a tap opens the
 * series page.
 */
public class CarSerialListActivity extends BaseFragmentActivity {

    private CarSerialListActivityBinding binding;
    private CarSerialListSectionListViewAdapter adapter;
    /**
     * Final list shared by reference with the adapter and the click handler; it is only ever
     * refilled in place, never reassigned.
     */
    private final ArrayList<CarSerialList.CarSerialListB> serials = new ArrayList<>();
    private String brandId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CarSerialListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        brandId = getIntent().getStringExtra("id");

        // The adapter is also installed as the scroll listener below, alongside the pinned header
        // view set on the list.
        adapter = new CarSerialListSectionListViewAdapter(getLayoutInflater(), serials, this);
        binding.carSerialListActivityListview.setPinnedHeaderView(getLayoutInflater().inflate(
                R.layout.car_pinnedheaderlistview_header_layout_padding20,
                binding.carSerialListActivityListview, false));
        binding.carSerialListActivityListview.setAdapter(adapter);
        binding.carSerialListActivityListview.setOnScrollListener(adapter);
        binding.carSerialListActivityListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is used directly as an index into serials; anything outside
                // 0..size-1 is ignored rather than throwing.
                if (position < 0 || position >= serials.size()) {
                    return;
                }
                CarSerialList.CarSerialListB serial = serials.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("carSerialTitle", serial.getName());
                bundle.putString("id", serial.getId());
                bundle.putString("carSeriaPrice", serial.getPriceRange());
                bundle.putString("carSerialImage", serial.getPhoto());
                // The series name, id, price range and photo go to CarSerialActivity under these
                // keys.
                IntentUtils.startActivity(CarSerialListActivity.this, CarSerialActivity.class, bundle);
            }
        });
        // The reload button runs the same loadData, which resets the view to loading first.
        binding.carSerialListActivityLoadView.setClickReLoadListener(this::loadData);
        loadData();
    }

    private void loadData() {
        // With no "id" extra, no request is sent and the failed view shows at once; a retry fails
        // again the same way.
        if (TextUtils.isEmpty(brandId)) {
            binding.carSerialListActivityLoadView.loadFailed();
            return;
        }
        binding.carSerialListActivityLoadView.loading();
        String url = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", brandId).param("type", 1).build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // Returns null, so the o argument of onResponse carries nothing; the JSON is
                // parsed in onResponse instead.
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                // Skips view updates once the activity is finishing and the response arrives late.
                if (isFinishing()) {
                    return;
                }
                CarSerialList list = null;
                try {
                    // An empty body leaves list null, and a JSONException does too, so both end in
                    // the failed view below.
                    if (!TextUtils.isEmpty(response.getResponse())) {
                        list = CarService.getCarSerialListJsonData(new JSONObject(response.getResponse()), false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (list == null) {
                    binding.carSerialListActivityLoadView.loadFailed();
                    return;
                }
                binding.carSerialListActivityLoadView.loaded();
                // Clear, then addAll, keeps the same list object that the adapter and click
                // handler hold.
                serials.clear();
                serials.addAll(CarService.getCarSerialDataList(list));
                adapter.setDataList(serials);
                adapter.notifyDataSetChanged();
                // A successful response with zero series shows the "暂无相关车系" message instead of a
                // blank list.
                if (serials.isEmpty()) {
                    binding.carSerialListActivityLoadView.showNoDataExceptionView("暂无相关车系");
                }
            }

            @Override
            public void onFailure(int statusCode, Exception e) {
                // Network failure shows the failed view, whose reload button calls loadData again.
                if (!isFinishing()) {
                    binding.carSerialListActivityLoadView.loadFailed();
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, url);
    }
}
