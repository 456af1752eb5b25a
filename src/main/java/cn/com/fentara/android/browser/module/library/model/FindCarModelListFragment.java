/*
 * Loads a car model list from the URL in the fragment's arguments and shows it in a list with
 * pinned section headers. The view is inflated once, and the request is made only then. A response
 * is parsed into a FindCarModel, whose groups are merged in order into a map from section title to
 * items before going to the adapter. The last item of each group is marked to hide its divider,
 * and the adapter reads that flag when drawing. The load view shows the failure state or the fixed
 * empty-data text. A row click opens CarModelActivity with the item's id and serial group id.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.FindCarModel;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.BasePinnedHeadAdapter;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomException;

import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindCarModelListFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "FindCarModelListFragment";
    /**
     * Created in onCreate, before onCreateView, so initView can attach it to the list.
     */
    private CarModelAdapter mAdapter;
    private TextView tvName;
    /**
     * Kept across view recreation so the layout and loaded data are reused.
     */
    private View mView;
    private CustomException mLoadView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, no view is built and no request is made.
        if (container == null) {
            return null;
        }
        // The first call inflates, binds and starts the request. Later calls reuse the cached
        // view, so the data is not fetched again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_find_car_model_list, null);
            initView(mView);
            initData();
        } else {
            // A view can have only one parent, so the cached view must leave its old parent before
            // it is returned. removeAllViewsInLayout removes every child of that parent without
            // requesting a layout pass.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }

        return mView;
    }

    private void initConfig() {
        mAdapter = new CarModelAdapter(getActivity());
    }


    /**
     * Without arguments no request is made and the load view stays in its initial state.
     */
    private void initData() {
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        final String requestUrl = bundle.getString("url");
        Log.d("yao", "FindCarModelListFragment url " + requestUrl);
        PCHttpManager.getInstance().asyncRequest(requestUrl, new AliLogRequestCallback(requestUrl) {

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // No work is done here. All parsing happens in onResponse from the raw response
                // string.
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                // An empty body shows neither data nor failure. A body that is not JSON shows
                // the failure view.
                if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                    JSONObject ob = null;
                    try {
                        ob = new JSONObject(pcResponse.getResponse());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadFailure();
                    }

                    // After a JSON parse error, ob is still null, so loadSuccess returns at once
                    // and the failure view set just before stays.
                    loadSuccess(ob);
                }
            }

            @Override
            public void onFailure(int i, Exception e) {
                loadFailure();
            }

        }, requestUrl);

    }

    /**
     * mLoadView is set in initView, which always runs before initData starts the request.
     */
    private void loadFailure() {
        mLoadView.loadFailed();
    }

    /**
     * Expects code 0, with a "result" whose "data" is an array. Only the array's first element is
     * used. optString returns a nested object's JSON text, so "result" and "data" parse whether
     * they arrive as nested JSON or as JSON-encoded strings.
     */
    private void loadSuccess(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // optInt returns 0 when "code" is missing, so a response without a code is treated
                // as success.
                if (jsonObject.optInt("code") == 0) {
                    String result = jsonObject.optString("result");
                    JSONObject ob2 = new JSONObject(result);
                    String data = ob2.optString("data");
                    JSONArray array = new JSONArray(data);
                    if (array.length() > 0) {

                        String s = array.get(0).toString();
                        FindCarModel findCarModels = (FindCarModel) JsonUtil.fromJson(s, FindCarModel.class);
                        tvName.setText(findCarModels.getGroupName());
                        // Insertion order sets the order of sections. A key repeated in a later
                        // group replaces the earlier list but keeps the earlier position. Keys
                        // within one HashMap come in its own iteration order.
                        LinkedHashMap<String, List<FindCarModel.CarModelItem>> map = new LinkedHashMap<>();
                        if (findCarModels.getModelClassifyByGroup() != null && findCarModels.getModelClassifyByGroup().size() > 0) {

                            List<FindCarModel.CarModelItem> itemList;
                            for (HashMap<String, List<FindCarModel.CarModelItem>> modelItems : findCarModels.getModelClassifyByGroup()) {
                                Iterator<String> iterator = modelItems.keySet().iterator();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    itemList = modelItems.get(key);
                                    if (itemList != null && itemList.size() > 0) {
                                        // the last item of each group shows no divider
                                        int size = itemList.size();
                                        // Both branches pick the last element. With a single item,
                                        // index 0 is the last one.
                                        FindCarModel.CarModelItem item = size > 1 ? itemList.get(size - 1) : itemList.get(0);
                                        item.setNoDivider(true);
                                    }
                                }
                                map.putAll(modelItems);
                            }
                            if (map.size() > 0) {
                                mLoadView.setVisibility(View.GONE);
                                mAdapter.addAndFormatData(map);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Here the load view is shown without setting a failure message.
                                mLoadView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mLoadView.setVisibility(View.VISIBLE);
                            mLoadView.setLoadFailedException("暂无车型数据");
                        }
                    } else {
                        mLoadView.setVisibility(View.VISIBLE);
                        mLoadView.setLoadFailedException("暂无车型数据");
                    }
                } else {
                    mLoadView.setVisibility(View.VISIBLE);
                    mLoadView.setLoadFailedException("暂无车型数据");
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception happens when loadSuccess " + e.toString());
                mLoadView.setVisibility(View.VISIBLE);
                mLoadView.setLoadFailedException("暂无车型数据");
            }
        }
    }

    private void initView(View view) {
        // These two ids come from com.aliyun.demo.R, not the app's R. onClick compares against the
        // same class, so both places must use matching ids.
        ImageView mBackButton = view.findViewById(com.aliyun.demo.R.id.iv_back);
        tvName = view.findViewById(com.aliyun.demo.R.id.tv_name);
        PinnedHeaderListView mListView = view.findViewById(R.id.car_vs_add_item_activity_listview);
        mLoadView = view
                .findViewById(R.id.car_vs_add_item_activity_loadView);
        View header = getLayoutInflater().inflate(R.layout.ask_price_select_model_listview_head, mListView, false);
        mListView.setPinnedHeaderView(header);
        mListView.setOnItemClickListener((parent, view1, position, id) -> {
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
            // The raw ListView position goes through ViewUtils.fomatListViewPosition first, and
            // the result is the index given to getItem.
            int p = ViewUtils.fomatListViewPosition(parent, position);

            FindCarModel.CarModelItem carModelItem = (FindCarModel.CarModelItem) mAdapter.getItem(p);
            Bundle bundle = new Bundle();
            // Both values are sent as string extras, and the numeric id is converted with
            // String.valueOf.
            bundle.putString("id", String.valueOf(carModelItem.getId()));
            bundle.putString("carSerialId", carModelItem.getSerialGroupId());
            IntentUtils.startActivity(getContext(), CarModelActivity.class, bundle);
        });
        mListView.setAdapter(mAdapter);
        // The adapter is also the list's scroll listener.
        mListView.setOnScrollListener(mAdapter);
        // Sets the load view's default text to the same empty-data message used in loadSuccess.
        mLoadView.setCustomHit("暂无车型数据");
        mBackButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int viewId = v.getId();
        // Only the back button is handled. It defers to the host activity's back handling when the
        // fragment is attached.
        if (viewId == com.aliyun.demo.R.id.iv_back) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * This is an inner class, so it holds a reference to the fragment and can call the fragment's
     * getResources for format strings.
     */
    private final class CarModelAdapter extends BasePinnedHeadAdapter<FindCarModel.CarModelItem> {

        private CarModelAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The row views are looked up once per inflated row and kept in the tag, so recycled
            // rows skip findViewById.
            Cache cache;
            if (view == null) {
                cache = new Cache();
                view = mInflater.inflate(R.layout.find_car_model_item, null);
                cache.header = view.findViewById(R.id.car_vs_add_item_listview_item_header);
                cache.title = view.findViewById(R.id.car_vs_add_item_listview_item_title);
                cache.describe = view.findViewById(R.id.condition_find_car_item_list_item_desc);
                cache.minPrice = view.findViewById(R.id.condition_find_car_item_list_item_price);
                cache.divider = view.findViewById(R.id.condition_find_car_item_list_item_divider);
                view.setTag(cache);
            } else {
                cache = (Cache) view.getTag();
            }
            int section = getSectionForPosition(position);
            String sectionTitle = (String) getSections()[section];
            // For a position that fails isPositionVisiable, the row is returned without rebinding,
            // so a recycled view keeps its previous content.
            if (isPositionVisiable(position)) {
                FindCarModel.CarModelItem modelViewModel = (FindCarModel.CarModelItem) getItem(position);

                // Only the first row of a section shows the header text.
                if (getPositionForSection(section) == position) {
                    cache.header.setVisibility(View.VISIBLE);
                } else {
                    cache.header.setVisibility(View.GONE);
                }
                cache.header.setText(sectionTitle.trim());
                cache.title.setText(modelViewModel.getModelName());
                // The value 3 uses the getCdxhlc text with format string 2, or the fixed pending
                // text when it is empty. Other values use getYqPdName with format string 1, and
                // hide the line as INVISIBLE, keeping its space, when the name is empty.
                if (modelViewModel.getYqQdms() == 3) {
                    cache.describe.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(modelViewModel.getCdxhlc())) {
                        cache.describe.setText(getResources().getString(R.string.find_car_model_list_description_2, modelViewModel.getCdxhlc()));
                    } else {
                        cache.describe.setText("续航里程 待查");
                    }
                } else {
                    if (!TextUtils.isEmpty(modelViewModel.getYqPdName())) {
                        cache.describe.setVisibility(View.VISIBLE);
                        cache.describe.setText(getResources().getString(R.string.find_car_model_list_description_1, modelViewModel.getYqPdName()));
                    } else {
                        cache.describe.setVisibility(View.INVISIBLE);
                    }
                }
                // The price shows in orange unless it is empty or equals the fixed no-quote text,
                // which gets the normal tab colour.
                if (!TextUtils.isEmpty(modelViewModel.getPriceStr())
                        && !"暂无报价".equals(modelViewModel.getPriceStr())) {
                    // This colour comes from the browser module's R class, while the fallback
                    // colour comes from the app's R.
                    cache.minPrice.setTextColor(mContext.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400));
                } else {
                    cache.minPrice.setTextColor(mContext.getColor(R.color.contrast_tab_normal));
                }
                cache.minPrice.setText(modelViewModel.getPriceStr());
                // The flag was set in loadSuccess on the last item of each group.
                cache.divider.setVisibility(modelViewModel.isNoDivider() ? View.INVISIBLE : View.VISIBLE);
            }
            return view;
        }

        @Override
        public void onNightModeChange() {

        }

        class Cache {
            TextView header;
            TextView title;
            private TextView describe;
            private TextView minPrice;
            private View divider;
        }
    }
}
