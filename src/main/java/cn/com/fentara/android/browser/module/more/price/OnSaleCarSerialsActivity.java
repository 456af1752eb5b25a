/*
 * Shows the models that one dealer sells in one car series, as a list with pinned group headers,
 * above a header with the series image, price range and kind. onCreate runs initConfig, initView
 * and loadData in that order. initConfig reads the ids from the intent and creates the adapter and
 * the helper that the other two steps use. The helper's callback either fills the header and
 * flattens the grouped models into the adapter, or shows a network error whose reload runs
 * loadData again. The phone number from the latest result drives the ask-price button, which dials
 * it and posts a call record.
 */
package cn.com.fentara.android.browser.module.more.price;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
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
import java.util.Set;

/**
 * 在售车系页
 */
public class OnSaleCarSerialsActivity extends BaseFragmentActivity implements View.OnClickListener {
    private static final String TAG = OnSaleCarSerialsActivity.class.getSimpleName();
    private static final String TITLE = "在售车系";
    private PinnedHeaderListView mPinnedHeaderListView;
    private RecyclingImageView mHeadImageView;
    private TextView mPriceRange;
    private TextView mTitle;
    private TextView mCarType;
    private TextView mTitleView; // 中间title
    private FrameLayout mTopBannerBackBtn; // 左上角返回按钮
    private RelativeLayout mLayout;
    private Map<String,String>mRequestParams;
    private OnSaleModelInfo.OnSaleModelHelper mOnSaleModelHelper;
    private ArrayList<String> mFriendsSections;
    private ArrayList<Integer> mFriendsPositions;
    private OnSaleCarSerialsAdapter mOnSaleCarSerialsAdapter;
    /**
     * Flat model list for the adapter; mFriendsSections and mFriendsPositions hold each group's
     * name and its first index in this list, and formatData rebuilds all three together.
     */
    private ArrayList<OnSaleModelInfo.Model> datas;

    private String serialId;
    private String dealerId;
    private String serialType;
    private CustomException exceptionView;

    private String preUrl = "";

    /**
     * Copied from each result; the adapter is built while this is still 0 and is updated later
     * through setPriceGuarantee.
     */
    private int priceGuarantee;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pricedown_on_sale_car_serials_layout);
        initConfig();
        initView();
        loadData();
    }
    private void initView() {
        mPinnedHeaderListView = (PinnedHeaderListView) findViewById(R.id.pinnered_head_listview);
        // 悬浮headView, 就展示一个固定的
        mPinnedHeaderListView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.bbs_pinneredheaderlistview_head, mPinnedHeaderListView, false));
        // mOnSaleCarSerialsAdapter already exists because onCreate runs initConfig before
        // initView.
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

        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                //失败时重新请求
                mPinnedHeaderListView.setVisibility(View.GONE);
                // Hiding the list first means it reappears only when formatData handles a
                // successful result.
                loadData();
            }
        });
    }
    // 请求数据
    private void loadData() {
        // Runs before every request, reloads included, so the visit counter is incremented on each
        // attempt.
        initRequestParam();
        mOnSaleModelHelper.initRequestParams(mRequestParams);
        exceptionView.loading();
        mOnSaleModelHelper.getContent();
    }

    private void initRequestParam() {
        // The map is kept across reloads, and an id is put only when it is non-empty, so an empty
        // id adds no key.
        if(mRequestParams==null){
            mRequestParams =new HashMap<>();
        }
        if (!TextUtils.isEmpty(dealerId)) {
            mRequestParams.put("dealerId", dealerId);
        }
        if(!TextUtils.isEmpty(serialId))
        {
            mRequestParams.put("serialId",serialId);
        }
        // This URL, with serialId as both series id and uuid, is built only for the counter; the
        // data request itself goes through the helper with mRequestParams.
        String url = UrlBuilder.url(Urls.ON_SALE_CAR_SERIALS_LIST)
                .param(ModulePriceConfig.CARSERIAL_ID_KEY, serialId)
                .param(ModulePriceConfig.DELEAR_ID_KEY, dealerId)
                .param("uuid", serialId).build();
        CountUtils.incCounterAsyn(Config.ON_SELL_SERIAL, url);
    }

    // 初始化配置
    private void initConfig() {
        Intent intent =getIntent();
        if(intent!=null)
        {
            serialId = intent.getStringExtra(ModulePriceConfig.CARSERIAL_ID_KEY);
            dealerId = intent.getStringExtra(ModulePriceConfig.DELEAR_ID_KEY);
            serialType = intent.getStringExtra("serialType");
            preUrl = intent.getStringExtra(Config.KEY_URL);
        }
        datas =new ArrayList<>();
        mFriendsSections = new ArrayList<String>();
        mFriendsPositions = new ArrayList<Integer>();
        // priceGuarantee is still 0 at this point; formatData pushes the real value later.
        mOnSaleCarSerialsAdapter =new OnSaleCarSerialsAdapter(this,serialId,dealerId,preUrl,priceGuarantee);
        mOnSaleModelHelper =new OnSaleModelInfo.OnSaleModelHelper();
        // mCallBack is a field initializer, so it is already set when onCreate reaches this call.
        mOnSaleModelHelper.setCallBack(mCallBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mOnSaleModelHelper!=null)
        {
            // Drops the helper's reference to the callback, which points back into this activity.
            mOnSaleModelHelper.setCallBack(null);
            mOnSaleModelHelper =null;
        }
    }

    private OnSaleModelInfo.OnSaleModelHelper.CallBack mCallBack =new OnSaleModelInfo.OnSaleModelHelper.CallBack() {
        @Override
        public void onSuccess(OnSaleModelInfo result) {
            formatData(result);
            exceptionView.loaded();
        }

        @Override
        public void onFailure() {
            exceptionView.loaded();
            // The error view is shown in its network-error state; its reload listener calls
            // loadData again.
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }
    };

    private void formatData(OnSaleModelInfo result) {
        if(result ==null)
        {
            return;
        }
        priceGuarantee = result.priceGuarantee;
        mOnSaleCarSerialsAdapter.setPriceGuarantee(result.priceGuarantee);
        datas.clear();
        mFriendsPositions.clear();
        mFriendsSections.clear();
        mPinnedHeaderListView.setVisibility(View.VISIBLE);
        // Stored for the ask-price button, which does nothing while this is empty or null.
        phoneNum = result.phone;
        if(!TextUtils.isEmpty(result.image))
        {
            mOnSaleCarSerialsAdapter.setImageUrl(result.image);
            ImageLoader.load(result.image, mHeadImageView, ImageLoaderUtils.newConfigInstance(), null);
        }
        // Concatenating with "" shows priceRange through its string form whatever its type.
        mPriceRange.setText("" + result.priceRange);
        mTitle.setText(result.serialName);
        mCarType.setText(result.kind);
        // These casts require modelsMap to be a HashMap and each group to be an ArrayList.
        HashMap<String,List<OnSaleModelInfo.Model>>mMaps = (HashMap<String, List<OnSaleModelInfo.Model>>) result.modelsMap;
        if(mMaps ==null)
        {
            return;
        }
        Set<String> keys = mMaps.keySet();
        int startPosition =0;
        Iterator<String>iterator =keys.iterator();
        // Flattens the groups in key-set order and records where each one starts; for example, A
        // with 3 models then B with 2 gives positions [0, 3], sections [A, B] and 5 entries in
        // datas. Null groups are skipped and get no section.
        while (iterator.hasNext())
        {
            String key = iterator.next();
            List<OnSaleModelInfo.Model> models = mMaps.get(key);
            if(models ==null)
            {
                continue;
            }
            ArrayList<OnSaleModelInfo.Model>childs = (ArrayList<OnSaleModelInfo.Model>) models;
            mFriendsPositions.add(startPosition);
            mFriendsSections.add(key);
            datas.addAll(childs);
            startPosition+=childs.size();
        }
        // The lists were cleared above, so each new result replaces the previous data rather than
        // adding to it.
        mOnSaleCarSerialsAdapter.resetIndicatorData(datas,mFriendsSections,mFriendsPositions);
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
        Mofang.onResume(this, "找车-经销商在售车系报价");
        // Records a page event carrying the series id on every resume.
        Mofang.onExtEvent(this, Config.ON_SELL_SERIAL, "page", "", 0, new String[]{serialId}, null, null);
    }

    /**
     * Starts empty, so the ask-price button does nothing until a result supplies a number.
     */
    private String phoneNum ="";
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.app_top_banner_left_layout:
                //返回
                onBackPressed();
                break;
            case R.id.car_serial_ask_phone:
                //询底价
                if(TextUtils.isEmpty(phoneNum))
                {
                    return;
                }
                // The extension marker 转 becomes a comma, which dialers treat as a pause before
                // the extension digits. The field itself is rewritten, so later clicks reuse the
                // converted number.
                if(phoneNum.contains("转"))
                {
                    phoneNum = phoneNum.replace("转",",");
                }
                AppUriJumpUtils.callPhoneCheck(this, phoneNum, 0);
                Map<String,String>map =new HashMap<>();
                map.put("poc400Phone",phoneNum);
                map.put("dealerId", dealerId);
                map.put("sgId", serialId);
                map.put("modelId", "");
                // Posts the dialed number with the dealer and series ids and an empty modelId,
                // forcing a network POST; nothing here reads the response.
                HttpManager.getInstance().asyncRequest(Urls.PRICE_400, null, HttpManager.RequestType.FORCE_NETWORK,
                        HttpManager.RequestMode.POST, Urls.PRICE_400,null,map);

                break;
            case R.id.car_serial_visit_shop:
                //访问经销商
                Bundle bundle =new Bundle();
                // The dealer page gets the series id under carSerialId, not under
                // CARSERIAL_ID_KEY.
                bundle.putString(ModulePriceConfig.DELEAR_ID_KEY,dealerId);
                bundle.putString("carSerialId", serialId);
                IntentUtils.startActivity(this, CarModelDealerActivity.class,bundle);
                break;
        }
    }
}
