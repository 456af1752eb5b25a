/*
 * Shows the models one dealer offers for one car series and returns the chosen model to the
 * activity that started it. onCreate binds the layout and wires the back button, list adapter,
 * reload action and row click. It then reads the series group id and dealer id from the launching
 * intent and requests the model list. The response is parsed as a JSON array of IMSelectModel and
 * shown in the list, or the CustomException view shows a no-data or network-error state. Tapping a
 * row stamps it with the series group id and finishes with RESULT_OK and the model under
 * "select_model".
 */
package cn.com.fentara.android.common.rongyun;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ImchooseModelActivityBinding;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.alibaba.fastjson.JSONArray;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseImModelActivity extends BaseActivity {
    /**
     * View binding for the whole screen; it is set in onCreate before any other method touches it.
     */
    private ImchooseModelActivityBinding mBing;
    /**
     * Backing list handed to the adapter; a non-empty response replaces its contents wholesale.
     */
    private List<IMSelectModel> listBeans = new ArrayList<>();
    private ManufacturerAdapter manufacturerAdapter;
    /**
     * mSerialGroupId and dealerId are filled by getTransData and stay null when the matching extra
     * is absent.
     */
    private String mSerialGroupId,mDealerId,dealerId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBing = ImchooseModelActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(mBing.getRoot());
        // The order matters: setListener creates the adapter that the load callback fills, and
        // getTransData reads the ids that loadData puts into the URL.
        setListener();
        getTransData();
        loadData();

    }

    private void setListener() {
        // If the banner views are missing from the layout, the back button and title are skipped
        // instead of crashing the screen.
        try {
            findViewById(R.id.app_top_banner_left_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    onBackPressed();
                }
            });
            ((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("选车型");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        mBing.imModelRy.setLayoutManager(new LinearLayoutManager(this));
        manufacturerAdapter = new ManufacturerAdapter();
        mBing.imModelRy.setAdapter(manufacturerAdapter);

        // A reload tap repeats the same request with the same ids.
        mBing.customException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });

        manufacturerAdapter.setOnItemClickListener(mOnItemClickListener);
    }




    private void getTransData() {
        Intent intent = getIntent();
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                // The series arrives as a Serializable under ChooseSerialActivity.SELECT_SERIAL,
                // which that activity puts into the bundle together with "dealerId".
                SelectSerials.SerialsData serialsData = (SelectSerials.SerialsData) bundle.getSerializable(ChooseSerialActivity.SELECT_SERIAL);
                if(serialsData != null) {
                    mSerialGroupId = serialsData.getSerialGroupId();
                }

                dealerId = bundle.getString("dealerId");
                Log.i("zeng", " dealerId2222 = "+dealerId);
            }
        }
    }


    private void loadData() {
        // The loading state stays up until the callback calls loaded or shows an error.
        mBing.customException.loading();

            String url = UrlBuilder.url(Urls.IM_CHOOSE_MODEL)
                    .param("dealerId", dealerId)
                    .param("serialGroupId", mSerialGroupId)
                    .build();

            // doInBackground returns null, so all parsing happens in onResponse from the raw
            // response string; the url is also passed as the cache key.
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }

                @Override
                public void onFailure(int errorCode, Exception exception) {
                    mBing.customException.setNetworkException();
                }

                @Override
                public void onResponse(Object result, HttpManager.PCResponse response) {
                    String s = response.getResponse();
                    // loaded is called before parsing so the loading state ends even when parsing
                    // then fails.
                    mBing.customException.loaded();
                    if (s != null) {
                        try {
                            List<IMSelectModel> listBean = JSONArray.parseArray(s, IMSelectModel.class);
                            // A null or empty list leaves the rows already shown in place and only
                            // reveals the no-data hint.
                            if (listBean != null && listBean.size() != 0) {
                                listBeans.clear();
                                listBeans.addAll(listBean);
                                manufacturerAdapter.setNewData(listBeans);
                            } else {
                                mBing.customException.getExceptionView().setVisibility(View.VISIBLE);
                                mBing.customException.setNoDataDefaultHit();
                            }
                        } catch (Exception e) {
                            // A malformed body is shown as the same network error as a failed
                            // request.
                            e.printStackTrace();
                            showErrorView();
                        }
                    } else {
                        showErrorView();
                    }
                }
            }, HttpManager.RequestType.CACHE_FIRST_AND_FORCE_NETWORK,url);



    }

    private void showErrorView() {
        mBing.customException.getExceptionView().setVisibility(View.VISIBLE);
        mBing.customException.setNetworkException();
    }

    public class ManufacturerAdapter extends BaseQuickAdapter<IMSelectModel, BaseViewHolder> {

        public ManufacturerAdapter() {
            super(R.layout.select_brand_item_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, IMSelectModel item) {
            helper.setText(R.id.name_tv, item.getName());
            // The price is shown with a "万" suffix, so a price of 12.5 displays as "12.5万".
            helper.setText(R.id.modle_price, item.getPrice() + "万");
        }
    }

    /**
     * Returns the tapped model to the caller and closes this screen.
     */
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes the adapter data directly, with no offset.
            IMSelectModel itemData = (IMSelectModel) adapter.getData().get(position);
            if(itemData == null) {
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            //serial Id
            itemData.setSerialId(mSerialGroupId);
            bundle.putSerializable("select_model", itemData);
            intent.putExtras(bundle);
            // The caller reads the model back from the "select_model" extra of this result.
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
