/*
 * Shows the smart-car list inside a tab. It fetches one JSON document, parses it and hands the
 * data list to IntelligentAdapter, while a CustomException view covers the loading, empty, offline
 * and failed states. The root view is built once and reused when the view is recreated, so the
 * automatic fetch happens only on the first inflate and later fetches come from the retry button.
 * The request url is remembered so onDestroy can cancel it, and visibility tracking waits until
 * onCreate has run.
 */
package cn.com.fentara.android.browser.module.library.intelligentcar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.common.widget.CustomException;

import com.pc.utils.json.JsonUtil;

import java.util.List;

/**
 * description 找车--智能汽车
 */

public class IntelligentCarFragment extends BaseFragment {
    private static final String TAG = "IntelligentCarFragment";
    private RecyclerView recycleList;
    private CustomException customException;
    private IntelligentAdapter intelligentAdapter;
    private boolean isCreated;
    private View view;
    private String requestUrl;

    /**
     * Stores the given string in the arguments under the TAG key.
     */
    public static IntelligentCarFragment newInstance(String params) {
        IntelligentCarFragment fragment = new IntelligentCarFragment();
        Bundle args = new Bundle();
        args.putString(TAG, params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the view, wires it and starts loading; later calls reuse the
        // same view and the data already loaded into it.
        if (view == null) {
            view = inflater.inflate(R.layout.find_intelligent_car, null);
            initView(view);
            initData();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                // A reused view may still be attached to its previous container, and a view that
                // has a parent cannot be added again, so that parent's children are cleared first.
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }

    private void initView(View view) {
        recycleList = view.findViewById(R.id.recycle_list);
        customException = view.findViewById(R.id.custom_exception1);
        intelligentAdapter = new IntelligentAdapter();
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        recycleList.setAdapter(intelligentAdapter);
        // Retry repeats the whole request, which also puts the view back into its loading state.
        customException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                initData();
            }
        });
    }

    private void initData() {
        customException.loading();
        requestUrl = Urls.FIND_INTELLIGENT_CAR;
        PCHttpManager.getInstance().asyncRequest(requestUrl,
                new AliLogRequestCallback(requestUrl) {
                    @Override
                    public void onFailure(int statusCode, Exception error) {
                        // Tells being offline apart from any other failure, so the user sees the
                        // matching message.
                        if (!NetworkUtils.isNetworkAvailable(mContext)) {
                            showErrorLayout(true);
                        } else {
                            showErrorLayout(false);
                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        // No parsing is done in the background; onResponse parses the raw body
                        // itself and ignores the data argument.
                        return null;
                    }

                    @Override
                    public void onResponse(Object data, HttpManager.PCResponse response) {
                        try {
                            // Loading is ended before any parsing, so every later branch starts
                            // from the loaded state.
                            customException.loaded();
                            String json = response.getResponse();
                            if (!TextUtils.isEmpty(json)) {
                                IntelligentBean bean = JsonUtil
                                        .fromJson(json, IntelligentBean.class);
                                if (bean != null) {
                                    List<IntelligentBean.DataListBean> dataList = bean.getDataList();
                                    // A null or empty list shows the no-data hint instead of an
                                    // error, and the adapter keeps whatever rows it already had.
                                    if (dataList != null && dataList.size() > 0) {
                                        intelligentAdapter.setNewData(dataList);
                                    } else {
                                        customException.getExceptionView().setVisibility(View.VISIBLE);
                                        customException.setNoDataDefaultHit();
                                    }
                                } else {
                                    showErrorLayout(false);
                                }
                            } else {
                                showErrorLayout(false);
                            }
                        } catch (Exception e) {
                            // Any exception during parsing or binding is shown as a generic load
                            // failure.
                            showErrorLayout(false);
                            e.printStackTrace();
                        }
                    }
                }, HttpManager.RequestType.NETWORK_FIRST, Urls.FIND_INTELLIGENT_CAR);

    }

    /**
     * isNetworkError is true only when offline; false covers empty or unparsable responses and any
     * other failure.
     */
    private void showErrorLayout(boolean isNetworkError) {
        customException.loaded();
        customException.getExceptionView().setVisibility(View.VISIBLE);
        if (isNetworkError) {
            customException.setNetworkException();
        } else {
            customException.setLoadFailedException();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework may call this before onCreate, so tracking is skipped until the fragment
        // has been created.
        if (!isCreated) {
            return;
        }
        if (isVisibleToUser) {
            SensorsUtil.trackTab("dalbelia_page_name", "智能汽车", "DalbeLia_chooseCar_smartCar_pageView_v5240");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels using the same url that started the request; the url is empty only if initData
        // never ran.
        if (!TextUtils.isEmpty(requestUrl)) {
            HttpManager.cancelRequest(requestUrl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
