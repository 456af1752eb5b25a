/*
 * Loads and shows the parameter table of a single car model, building on the shared params
 * fragment. newInstance stores a one-element id list and the series id as arguments. initUrl turns
 * the first id and the selected city into the request URL, and getData fetches it asynchronously,
 * parses the JSON and hands the parsed rows to the base class through onGetParamsSuccess.
 * reloadData swaps in a new model and fetches again. The fragment stays registered with the event
 * bus from onCreate to onDestroy, so BrandItem events can add a model.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.model.CarParams;
import cn.com.fentara.android.browser.module.library.params.CarParamsBaseFragment;
import cn.com.fentara.android.browser.module.library.params.CarParamsHelper;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 车型参数
 */
public class CarModelParamsFragment extends CarParamsBaseFragment {

    /**
     * 创建实例
     *
     * @param carModelId
     * @param carSerialId
     */
    public static CarModelParamsFragment newInstance(String carModelId, String carSerialId) {
        CarModelParamsFragment fragment = new CarModelParamsFragment();
        ArrayList<String> ids = new ArrayList<String>();
        // Only one model id goes into the list.
        ids.add(carModelId);
        fragment.setArguments(initBundle(ids, true, false, carSerialId, null, false, false, false, 2, false));
        return fragment;
    }


    @Override
    protected void initUrl() {
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(Urls.CAR_MODEL_PARAMETER).param("v", "5.13.2");
        // With a null or empty id list the URL is built without modelId.
        if (ids != null && ids.size() > 0) {
            paramsBuilder.param("modelId", ids.get(0));
        }
        // 区域id
        paramsBuilder.param("rid", ChannelUtils.getSelectedCity(getActivity(), "information_ctiy", "1", "广州", "广东", "广州").getId());
        url = paramsBuilder.build();
        // url already has a query string, so the series id is appended with '&' for the counter.
        CountUtils.incCounterAsyn(Config.CAR_MODEL_PARAMS, url + "&uuid=" + mCarserialId);
    }

    @Override
    protected void getData() {
        hideNoDataView();
        mExceptionTV.loading();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onResponse(Object object, HttpManager.PCResponse response) {
                String path = response.getResponse();
                // An empty body and a parse exception both end in setVisible(false, false), while
                // a transport failure calls setVisible(false, true). Valid JSON with no detail
                // rows shows the no-data view instead.
                if (!TextUtils.isEmpty(path)) {
                    try {
                        mExceptionTV.loaded();
                        CarParams.CarModelParams params = new Gson().fromJson(path, CarParams.CarModelParams.class);
                        if (params != null && params.getDetail() != null && params.getDetail().size() > 0) {
                            allParams = CarParamsHelper.parseSingleCarModelParams(params);

                            carParamsModels = CarParamsHelper.parseCarModels(params);

                            // 车型参数比较特殊
                            length = 1;
                            // length is fixed at 1 because this table holds one model, and params
                            // is set to the same list as allParams before onGetParamsSuccess is
                            // called.
                            CarModelParamsFragment.this.params = allParams;
                            onGetParamsSuccess();
                        } else {
                            showNoDataView();
                        }

                    } catch (Exception e) {
                        mExceptionTV.setVisible(false, false);
                    }
                } else {
                    mExceptionTV.setVisible(false, false);
                }

            }

            @Override
            public void onFailure(int code, Exception e) {
                mExceptionTV.setVisible(false, true);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // Returning null here leaves all parsing to onResponse, which works from the raw
                // response string.
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, url);
    }


    /**
     * Replaces the id list in place with the single new model, rebuilds url and the counter, then
     * fetches again through getParams. ids must already be non-null for clear to work.
     */
    public void reloadData(String modelId) {
        ids.clear();
        ids.add(modelId);
        initUrl();
        getParams();
    }


    /**
     * 添加车型回调
     *
     * @param itemWrapper
     */
    public void onEvent(BrandItem itemWrapper) {
        if (itemWrapper != null) {
            // Adds the model with the event's resultId at position mCurrentPosition.
            doAddCarmodel(mCurrentPosition, itemWrapper.resultId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy means bus events reach onEvent only
        // while the fragment exists.
        BusProvider.getEventBusInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }

    public void onParamsChangedEvent(int groupPosition) {
        if (listView != null && adapter != null) {
            // The adapter maps the group index to that section's first list position, so the list
            // jumps to the start of the group.
            listView.setSelection(adapter.getPositionForSection(groupPosition));
        }
    }

    @Override
    protected int createFrom() {
        return 2;
    }
}
