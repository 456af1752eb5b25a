/*
 * Shows the models a dealer has on sale for one car series, grouped under section headers in a
 * pinned-header list, with call and visit-shop actions. onCreate reads the series, dealer and
 * referrer values from the launching Intent, builds the adapter and the model helper, binds the
 * views, then starts a request through the helper. The helper's callback does one of two things.
 * On success it flattens the grouped models into one list with section start positions and hands
 * it to the adapter. On failure it shows a network error whose reload button repeats the request.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.OnSaleModelInfo;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OnSaleCarSerialsActivity extends BaseFragmentActivity implements View.OnClickListener {

    private static final String TAG = "OnSaleCarSerialsActivity";
    private static final String TITLE = "在售车系";
    private FrameLayout mTopBannerBackBtn;
    private RecyclingImageView mHeadImageView;
    private TextView mPriceRange, mTitle, mCarType;
    private PinnedHeaderListView mPinnedHeaderListView;
    private OnSaleCarSerialsAdapter mOnSaleCarSerialsAdapter;

    private TextView mTitleView;
    private CustomException exceptionView;
    private OnSaleModelInfo.OnSaleModelHelper mOnSaleModelHelper;
    private ArrayList<OnSaleModelInfo.Model> datas;
    /** 车系id */
    private String serialId;
    /** 经销商id */
    private String dealerId;
    private String serialType;
    private String preUrl = "";
    /** 咨询热线 电话 */
    private String phoneNum = "";
    /**
     * Start index in datas of each group, parallel by index to mFriendsSections; both are rebuilt
     * on every successful load.
     */
    private ArrayList<Integer> mFriendsPositions;
    private ArrayList<String> mFriendsSections;
    /**
     * Reused across reloads. Keys are only ever put, never removed, so an id that is empty on a
     * later call keeps its earlier value.
     */
    private Map<String, String> mRequestParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pricedown_on_sale_car_serials_layout);
        // initConfig must run first: initView installs the adapter that initConfig creates, and
        // loadData uses the helper it creates, so a swapped order would hand the list a null
        // adapter.
        initConfig();
        initView();
        loadData();
    }

    private void initView() {
        mPinnedHeaderListView = (PinnedHeaderListView) findViewById(R.id.pinnered_head_listview);
        mPinnedHeaderListView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.bbs_pinneredheaderlistview_head,
                mPinnedHeaderListView, false));
        mPinnedHeaderListView.setAdapter(mOnSaleCarSerialsAdapter);
        mPinnedHeaderListView.setOnScrollListener(mOnSaleCarSerialsAdapter);

        mHeadImageView = (RecyclingImageView) findViewById(R.id.bbs_forums_item_image);
        mPriceRange = (TextView) findViewById(R.id.textView_price_range);
        mTitle = (TextView) findViewById(R.id.bbs_forums_item_title);
        mCarType = (TextView) findViewById(R.id.textView_car_type);
        mTopBannerBackBtn = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        mTitleView = (TextView) findViewById(R.id.app_top_banner_centre_text);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        mTitleView.setText(TITLE);
        mTopBannerBackBtn.setOnClickListener(this);
        findViewById(R.id.car_serial_ask_phone).setOnClickListener(this);
        findViewById(R.id.car_serial_visit_shop).setOnClickListener(this);
        // Retry hides the list; formatData makes it visible again only after a successful load.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                mPinnedHeaderListView.setVisibility(View.GONE);
                loadData();
            }
        });
    }

    /**
     * Each call, retries included, rebuilds the parameters, bumps the page counter, shows the
     * loading state and fires a new request whose result arrives through mCallBack.
     */
    private void loadData() {
        initRequestParam();
        mOnSaleModelHelper.initRequestParams(mRequestParams);
        exceptionView.loading();
        mOnSaleModelHelper.getContent();
    }

    private void initRequestParam() {
        if (mRequestParams == null) {
            mRequestParams = new HashMap<String, String>();
        }

        if (!TextUtils.isEmpty(dealerId)) {
            mRequestParams.put("dealerId", dealerId);
        }

        if (!TextUtils.isEmpty(serialId)) {
            mRequestParams.put("serialId", serialId);
        }

        // This URL is built only as the label for the view counter below; serialId goes in both as
        // serialId and as uuid.
        String url = UrlBuilder.url(Urls.ON_SALE_CAR_SERIALS_LIST)
                .param("serialId", serialId)
                .param("dealerId", dealerId)
                .param("uuid", serialId).build();
        CountUtils.incCounterAsyn(Config.ON_SELL_SERIAL, url);

    }

    private void initConfig() {
        // Any of these extras may be absent, leaving the field null; a null serialId or dealerId
        // is then left out of the request parameters.
        Intent mIntent = getIntent();
        if (mIntent != null) {
            serialId = mIntent.getStringExtra("serialId");
            dealerId = mIntent.getStringExtra("dealerId");
            serialType = mIntent.getStringExtra("serialType");
            preUrl = mIntent.getStringExtra(Config.KEY_URL);
        }
        datas = new ArrayList<OnSaleModelInfo.Model>();
        mFriendsPositions = new ArrayList<Integer>();
        mFriendsSections = new ArrayList<String>();
        mOnSaleCarSerialsAdapter = new OnSaleCarSerialsAdapter(this, serialId, dealerId, preUrl);
        mOnSaleModelHelper = new OnSaleModelInfo.OnSaleModelHelper();
        mOnSaleModelHelper.setCallBack(mCallBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the callback keeps a response that arrives after destruction from touching
        // this activity's views.
        if (null != this.mOnSaleModelHelper) {
            this.mOnSaleModelHelper.setCallBack(null);
            this.mOnSaleModelHelper = null;
        }
    }

    /**
     * Both branches end the loading state; onSuccess fills the list, while onFailure shows the
     * error view with its reload option.
     */
    private OnSaleModelInfo.OnSaleModelHelper.CallBack mCallBack = new OnSaleModelInfo.OnSaleModelHelper.CallBack() {

        @Override
        public void onSuccess(OnSaleModelInfo i) {
            formatData(i);
            exceptionView.loaded();
        }

        @Override
        public void onFailure() {
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }
    };

    /**
     * The header fields are filled before the modelsMap check, so a response without a map still
     * shows image, name, price range and kind but rebuilds no rows.
     */
    private void formatData(OnSaleModelInfo tp1) {

        if (tp1 == null) {
            return;
        }
        datas.clear();
        mFriendsPositions.clear();
        mFriendsSections.clear();
        mPinnedHeaderListView.setVisibility(View.VISIBLE);
        // 手机号
        phoneNum = tp1.phone;

        if (!TextUtils.isEmpty(tp1.image)) {
            mOnSaleCarSerialsAdapter.setImageUrl(tp1.image);
            ImageLoader.load(tp1.image, mHeadImageView, ImageLoaderUtils.newConfigInstance(), null);
        }
        // Concatenation turns the value into a String, and a null value becomes the text null.
        mPriceRange.setText(tp1.priceRange + "");
        mTitle.setText(tp1.serialName);
        mCarType.setText(tp1.kind);
        // The casts require modelsMap to be a HashMap whose values are ArrayLists; any other type
        // throws ClassCastException here or in the loop.
        HashMap<String, List<OnSaleModelInfo.Model>> mModelsMap =
                (HashMap<String, List<OnSaleModelInfo.Model>>) tp1.modelsMap;
        if (mModelsMap == null) {
            return;
        }
        // 按分组展开车型，并记录每组的起始位置
        ArrayList<OnSaleModelInfo.Model> temp_others = null;
        String letter = null;
        int position = 0;
        // Groups come in HashMap key order, which is not sorted. Example: {"A": [m1, m2], "B":
        // [m3]} read A then B gives datas [m1, m2, m3], sections [A, B] and positions [0, 2], so
        // positions ascend as the adapter's binary search needs. A null group is skipped and gets
        // no section, while an empty list still gets a section whose start equals the next one.
        for (Iterator<String> iterator = mModelsMap.keySet().iterator(); iterator.hasNext();) {
            letter = iterator.next();
            temp_others = (ArrayList<OnSaleModelInfo.Model>) mModelsMap.get(letter);
            if (temp_others != null) {
                mFriendsPositions.add(position);
                mFriendsSections.add(letter);
                datas.addAll(temp_others);
                position += temp_others.size();
            }
        }
        // The adapter copies the section and position lists, so the clear() calls at the start of
        // the next load do not empty its copies.
        mOnSaleCarSerialsAdapter.resetIndicatorData(datas, mFriendsSections, mFriendsPositions);
        mOnSaleCarSerialsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view on every resume, plus an extended event carrying the series id.
        Mofang.onResume(this, "找车-经销商在售车系报价");
        Mofang.onExtEvent(this, Config.ON_SELL_SERIAL, "page","",0, new String[]{ serialId }, null, null);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.app_top_banner_left_layout:
                onBackPressed();
                break;
            case R.id.car_serial_ask_phone:
                if (!TextUtils.isEmpty(phoneNum)) {
                    // A value like "4008转12" becomes "4008,12", the comma being the dialer's pause
                    // before extension digits. The field itself is rewritten, so later clicks and
                    // the report below use the comma form.
                    if (phoneNum.contains("转")) {
                        // 联系方式中含有“转”字时，用“,”替换
                        phoneNum = phoneNum.replace("转", ",");
                    }
                    AppUriJumpUtils.callPhoneCheck(this, phoneNum, 0);
                    // POC400统计
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("poc400Phone", phoneNum);
                    params.put("dealerId", dealerId);
                    params.put("sgId", serialId);
                    // 在售车系界面点击“打电话”时，modelId传""
                    params.put("modelId", "");
                    // Reports the call as a forced-network POST to PRICE_400; nothing is dialled
                    // or sent when no number arrived.
                    HttpManager.getInstance().asyncRequest(
                            Urls.PRICE_400,
                            null,
                            HttpManager.RequestType.FORCE_NETWORK,
                            HttpManager.RequestMode.POST,
                            Urls.PRICE_400, null, params);
                }
                
                break;
            case R.id.car_serial_visit_shop:
                Bundle bundle = new Bundle();
                // The series id goes under the key carSerialId here, not serialId as elsewhere in
                // this file.
                bundle.putString("dealerId", dealerId);
                bundle.putString("carSerialId", serialId);
                IntentUtils.startActivity(this, CarModelDealerActivity.class, bundle);
                break;
        }
    }
}
