/*
 * Shows the car models of one car series, split into a page of models on sale and a page of
 * discontinued models. onCreate reads the brand and series ids and names from the launching
 * intent, wires the back button and the retry view, then requests the series' model list over
 * HTTP. The response is parsed with Gson and flattened into two CarModel lists, with each entry
 * stamped with the intent's brand and series data and its group title. When at least one list has
 * entries, initViewPager builds one CarModelListFragment per non-empty list and removes the
 * indicator tab of any empty one; otherwise the loading view shows an empty hint.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.CarModelListFragment;
import cn.com.fentara.android.bbs.browser.module.model.CarModel;
import cn.com.fentara.android.bbs.browser.module.model.CarModels;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CarSerialChooseActivity extends BaseFragmentActivity {

    /**
     * Brand and series context from the intent extras; it is copied into every parsed CarModel,
     * and mSerialId also forms the request query.
     */
    private String mBrandId;
    private String mBrandName;
    private String mSerialId;
    private String mSerialName;
    /**
     * Rebuilt by the parse methods on each parsed response; both stay null until a response parses
     * to a non-null object.
     */
    private ArrayList<CarModel> inSaleList;
    private ArrayList<CarModel> stopSaleList;

    private PagerIndicator mIndicator;
    private ViewPager mViewPager;
    private CarSerialPageAdapter mPagerAdapter;
    /**
     * Pages in display order; the adapter's getItem reads this field directly, so it must be the
     * same list handed to the adapter.
     */
    private ArrayList<Fragment> fragmentsList;
    private ImageView backBtn;
    private TextView titleTxt;
    private CustomException mCustomException;
    private TextView tabInSale;
    private TextView tabStopSale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_serial_choose_activity);
        // Order matters: initView uses mSerialName for the title and loadData uses mSerialId, so
        // the extras must be read first.
        initIntent();
        initView();
        loadData();
    }

    private void initIntent() {
        // Without extras all four ids and names stay null, and the title then stays hidden.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mSerialId = extras.getString("serialId");
            mSerialName = extras.getString("serialName");
            mBrandId = extras.getString("brandId");
            mBrandName = extras.getString("brandName");
        }
    }

    private void initView() {
        backBtn = (ImageView) findViewById(R.id.app_top_banner_left);
        titleTxt = (TextView) findViewById(R.id.app_top_banner_title);
        mIndicator = (PagerIndicator) findViewById(R.id.car_serial_choose_indicator);
        mViewPager = (ViewPager) findViewById(R.id.car_serial_choose_viewpager);
        mCustomException = (CustomException) findViewById(R.id.car_serial_loadview);
        tabInSale = (TextView)findViewById(R.id.car_serial_choose_indicator_insale);
        tabStopSale = (TextView)findViewById(R.id.car_serial_choose_indicator_outsale);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarSerialChooseActivity.this.onBackPressed();
            }
        });
        if (!TextUtils.isEmpty(mSerialName)) {
            titleTxt.setText(mSerialName);
            titleTxt.setVisibility(View.VISIBLE);
        }
        // Retrying from the error view repeats the whole request.
        mCustomException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });
    }

    /**
     * Delegates to the loading view, and does nothing if that view was not found in the layout.
     */
    private void setLoadViewVisible(boolean isLoading, boolean isHintDefault) {
        if (mCustomException != null) {
            mCustomException.setVisible(isLoading, isHintDefault);
        }
    }

    private void initViewPager() {
        Log.i("lgy", "initViewPager");
        fragmentsList = new ArrayList<>();
        // In-sale goes first, so when both lists have entries page 0 is in-sale and page 1 is
        // discontinued; an empty list gets no page, and its tab is removed from the indicator.
        if (inSaleList != null && inSaleList.size() > 0){
            // Each fragment gets the full intent extras plus its type constant and its own model
            // list.
            fragmentsList.add(CarModelListFragment.newInstance(getIntent().getExtras(), CarModelListFragment.TYPE_INSALE, inSaleList));
        } else {
            mIndicator.removeView(tabInSale);
        }
        if (stopSaleList != null && stopSaleList.size() > 0){
            fragmentsList.add(CarModelListFragment.newInstance(getIntent().getExtras(), CarModelListFragment.TYPE_OUTSALE, stopSaleList));
        } else {
            mIndicator.removeView(tabStopSale);
        }
        mIndicator.setVisibility(View.VISIBLE);
        mPagerAdapter = new CarSerialPageAdapter(getSupportFragmentManager(), fragmentsList);
        mViewPager.setAdapter(mPagerAdapter);
        mIndicator.setHost(mViewPager);
    }

    private void loadData() {
        // Shows the loading state before the request; each outcome below replaces it with content,
        // an empty hint or the failure view.
        setLoadViewVisible(true, false);
        final String url = Urls.MODEL_LIB_CAR_MODELS+"?serialId="+mSerialId;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            // doInBackground does no work and returns null, so all parsing happens in onResponse
            // on the callback side.
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {

                try {
                    String data4Json = response.getResponse();
                    // If the body parses to null, both parse methods return early without touching
                    // the lists, which are still null on a first load, so the size check below
                    // throws and the catch shows the failure view; malformed JSON ends the same
                    // way.
                    CarModels carModels = new Gson().fromJson(data4Json, CarModels.class);
                    parseCarModelSalesList(carModels);
                    parseCarModelStopSaleList(carModels);
                    // Example: a series whose salesList groups all have empty data and whose
                    // stopsList is empty gets the hint that the series has no models, and no pager
                    // is built.
                    if (inSaleList.size() <= 0 && stopSaleList.size() <= 0){
                        mCustomException.setCustomHit("该车系下暂无车型");
                        setLoadViewVisible(false, true);
                    }else {
                        initViewPager();
                        setLoadViewVisible(false, false);
                    }
                } catch (Exception e) {
                    mCustomException.loadFaile();
                }
            }

            @Override
            public void onFailure(int status, Exception e) {
                mCustomException.loadFaile();
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * 解析现售车型接口数据
     * @param carModels
     */
    private void parseCarModelSalesList(CarModels carModels) {

        if (carModels == null){
            return;
        }

        // A fresh list on each call, so repeated loads never append to earlier results.
        inSaleList = new ArrayList<>();
        List<CarModels.SalesListBean> salesLists = carModels.getSalesList();
        // Flattens groups into one list: groups titled A with 2 models and B with 1 model give 3
        // CarModels, the first two with group name A and the last with B. Null or empty groups add
        // nothing.
        if (salesLists != null && salesLists.size() > 0){
            for (int i = 0; i < salesLists.size(); i++) {

                List<CarModels.SalesListBean.DataBean> salesDataBean = salesLists.get(i).getData();
                if (salesDataBean != null && salesDataBean.size() > 0){
                    for (int j = 0; j < salesDataBean.size(); j++) {
                        CarModel model = new CarModel();
                        model.setBrandId(mBrandId);
                        model.setBrandName(mBrandName);
                        model.setSerialId(mSerialId);
                        model.setSerialName(mSerialName);
                        model.setGroupName(salesLists.get(i).getTitle());
                        model.setModelId(salesDataBean.get(j).getModelId());
                        model.setIsDDC(salesDataBean.get(j).getIsDDC());
                        model.setModelName(salesDataBean.get(j).getModelName());
                        model.setConfig(salesDataBean.get(j).getConfig());
                        model.setPrice(salesDataBean.get(j).getPrice());
                        inSaleList.add(model);
                    }
                }
            }
        }

    }

    /**
     * 解析停售车型接口数据
     * @param carModels
     */
    private void parseCarModelStopSaleList(CarModels carModels) {

        if (carModels == null){
            return;
        }

        // Mirrors parseCarModelSalesList over stopsList, whose DataBeanX entries carry the same
        // fields.
        stopSaleList = new ArrayList<>();
        List<CarModels.StopsListBean> stopsLists = carModels.getStopsList();
        if (stopsLists != null && stopsLists.size() > 0){
            for (int i = 0; i < stopsLists.size(); i++) {

                List<CarModels.StopsListBean.DataBeanX> stopsDataBean = stopsLists.get(i).getData();
                if (stopsDataBean != null && stopsDataBean.size() > 0){
                    for (int j = 0; j < stopsDataBean.size(); j++) {
                        CarModel model = new CarModel();
                        model.setBrandId(mBrandId);
                        model.setBrandName(mBrandName);
                        model.setSerialId(mSerialId);
                        model.setSerialName(mSerialName);
                        model.setGroupName(stopsLists.get(i).getTitle());
                        model.setModelId(stopsDataBean.get(j).getModelId());
                        model.setModelName(stopsDataBean.get(j).getModelName());
                        model.setIsDDC(stopsDataBean.get(j).getIsDDC());
                        model.setConfig(stopsDataBean.get(j).getConfig());
                        model.setPrice(stopsDataBean.get(j).getPrice());
                        stopSaleList.add(model);
                    }
                }
            }
        }

    }

    /**
     * Serves the pages built in initViewPager; as a FragmentStatePagerAdapter it saves and removes
     * fragments that leave the pager's range instead of keeping them all.
     */
    class CarSerialPageAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> fragments;

        /**
         * This constructor leaves fragments null, so getCount reports zero pages.
         */
        public CarSerialPageAdapter(FragmentManager fm) {
            super(fm);
        }

        public CarSerialPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Reads the activity's fragmentsList, not the fragments field; initViewPager passes
            // that same list to the constructor, so every position below getCount is valid.
            return fragmentsList.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

}
