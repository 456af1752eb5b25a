/*
 * Shows one category of the car-use guide as a pinned-header section list and lets the user switch
 * categories from a sliding side layer. The category list comes from InformationHeaderService's
 * static cache when it is non-empty, otherwise from the bundled "using_header.config" JSON, and
 * becomes an empty list if reading that file fails. Launch data from the intent URI query or from
 * extras sets the title, counterId and starting category. Picking an entry in the layer sets flags
 * that the layer's onClosed callback consumes: type 1 entries open PullScreenWebViewActivity
 * (through login when required), and type 0 entries rebuild the list through loadData. onCreate
 * must call initView before getTransferData, then initSlidingLayer and loadData, because each step
 * uses views or currentPos set by the one before.
 */
package cn.com.fentara.android.browser.module.information.use;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.UsingCar;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.information.InformationHeaderService;
import cn.com.fentara.android.browser.module.information.adapter.SlidingSimpleListAdapter;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用车宝典信息页面
 */
public class CarUsingActivity extends BaseFragmentActivity{
    private List<UsingCar> dataList;
    private PinnedHeaderListView listView;
    private TextView back;
    private TextView rightBtn;
    private TextView titleTv;
    private String title;
    private CustomException loadView;
    private RelativeLayout bannerLayout;
    /**
     * Passed to every section adapter built by loadData.
     */
    private int counterId;
    
    private SlidingLayerManager slidingLayerManager;
    private SlidingSimpleListAdapter kindListAdapter;
    /**
     * Index into dataList of the selected category, and also the item highlighted in the side
     * layer.
     */
    private int currentPos = 0;
    /**
     * Set when a tap picks a different index than currentPos; it is cleared only after a type 0
     * category has been loaded in onClosed.
     */
    private boolean positionChanged;
    /**
     * Marks that the layer closed because of a tap rather than back or a swipe; onClosed reads it
     * and resets it on every close.
     */
    private boolean itemChosen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_using_activity);
        // The cache is used only when it holds at least one category.
        if(InformationHeaderService.usingCatData != null && InformationHeaderService.usingCatData.size() > 0) {
            dataList = InformationHeaderService.usingCatData;
        }else {
            try {
                dataList = InformationHeaderService.getUsingCarHeaderFromJson(InternalConfigUtil.getJsonObjectByFile(this, "using_header.config"));
            } catch (IOException e) {
                e.printStackTrace();
                dataList = new ArrayList<UsingCar>();
            }
        }

        // titleTv must exist before getTransferData writes the title, and currentPos must be set
        // before the layer highlights it and loadData reads it.
        initView();
        getTransferData();
        initSlidingLayer();
        loadData();
    }

    private void getTransferData() {
        Intent i = getIntent();
        // A deep link carries name, counterId and position as query parameters parsed into ints,
        // e.g. ?name=A&counterId=5&position=2 gives currentPos 2. Without a URI the values come
        // from extras, where a missing int reads as 0.
        if (i.getData() != null) {
            Uri data = i.getData();
            title = data.getQueryParameter("name");
            counterId = Integer.valueOf(data.getQueryParameter("counterId"));
            currentPos = Integer.valueOf(data.getQueryParameter("position"));
            if (title != null) {
                titleTv.setText(title);
            }
        } else {
            Bundle bundle = i.getExtras();
            title = bundle.getString("name");
            counterId = bundle.getInt("counterId");
            currentPos = bundle.getInt("position");
            if (title != null) {
                titleTv.setText(title);
            }
        }
    }

    private View lineView;
    private void initView() {
        lineView = findViewById(R.id.line);
        listView = (PinnedHeaderListView) findViewById(R.id.car_using_activity_pinnedheaderlistview);
        back = (TextView) findViewById(R.id.app_top_banner_left_text);
        titleTv = (TextView) findViewById(R.id.textView_title);
        rightBtn = (TextView) findViewById(R.id.top_right_tv);
        bannerLayout = (RelativeLayout) findViewById(R.id.car_using_banner);
        loadView = (CustomException) findViewById(R.id.exceptionView);
        back.setOnClickListener(clickListener);
        rightBtn.setOnClickListener(clickListener);
        // Retry rebuilds the adapter from the data already in memory; nothing is fetched again.
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });
    }

    /**
     * The right banner button only opens the layer once initSlidingLayer has created the manager.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.app_top_banner_left_text:
                    onBackPressed();
                    break;
                case R.id.top_right_tv:
                    if (slidingLayerManager != null) {
                        slidingLayerManager.openLayer();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private void initSlidingLayer() {
        // Built only once, so later calls leave the existing layer and its listeners unchanged.
        if (slidingLayerManager == null) {
            slidingLayerManager = new SlidingLayerManager(this);
            View view = getLayoutInflater().inflate(R.layout.slidinglayer_simple_listview, null);
            ListView simpleListView = (ListView) view.findViewById(R.id.simple_listview);
            View titleDivider = view.findViewById(R.id.simple_listview_title_divider);
            TextView titleT = (TextView) view.findViewById(R.id.simple_listview_title_text);
            titleT.setText("宝典分类");
            view.setBackgroundResource(R.color.background_color_dark);
            titleDivider.setBackgroundResource(R.drawable.line_color_Shallow);
            simpleListView.setDivider(getResources().getDrawable(R.drawable.line_color_Shallow));
            titleT.setTextColor(getResources().getColor(R.color.textcolor_tag_shallow));
            // A 1 dp divider is converted to pixels for this screen.
            simpleListView.setDividerHeight(DisplayUtils.convertDIP2PX(this, 1.0F));
            simpleListView.setHeaderDividersEnabled(true);
            kindListAdapter = new SlidingSimpleListAdapter(getApplicationContext());
            simpleListView.setAdapter(kindListAdapter);
            List<String> names = new ArrayList<>();

            if (dataList != null) {
                for (UsingCar usingCar : dataList) {
                    names.add(usingCar.getName());
                }
            }
            kindListAdapter.setData(names);
            kindListAdapter.setCurrentItem(currentPos);
            kindListAdapter.notifyDataSetChanged();

            simpleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the already-selected item leaves positionChanged false but still
                    // sets itemChosen, so a type 1 entry reopens its web page while a type 0 entry
                    // reloads nothing.
                    positionChanged = currentPos != position;
                    if (positionChanged) {
                        currentPos = position;
                    }
                    itemChosen = true;
                    slidingLayerManager.closeLayer();
                }
            });
            slidingLayerManager.setOnInteractListener(new SlidingLayer.OnInteractListener() {
                @Override
                public void onOpen() {
                }

                @Override
                public void onOpened() {

                }

                @Override
                public void onClose() {

                }

                @Override
                public void onClosed() {
                    // The flag is read and cleared first, so a later close without a tap cannot
                    // start the web page again.
                    boolean chosen = itemChosen;
                    itemChosen = false;
                    // The title field follows currentPos on every close, but the title text on
                    // screen changes only in the type 0 branch below.
                    title = dataList.get(currentPos).getName();
                    // 类型 1：网页，0：原生列表
                    if(chosen && 1 == dataList.get(currentPos).getType()){
                        String url = dataList.get(currentPos).getUrl();
                        int hiddenShareBtn =dataList.get(currentPos).getHiddenShareBtn();
                        // When login is required and the user is logged out, the target class and
                        // bundle go to IntentUtils.startLogingActivity instead of starting the
                        // page directly.
                        if (1 ==dataList.get(currentPos).getRequireLogin()) {
                            boolean isLoged = AccountUtils.isLogin(CarUsingActivity.this);
                            if(isLoged){
                                Intent intent = new Intent(CarUsingActivity.this, PullScreenWebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                bundle.putInt("hiddenShareBtn",hiddenShareBtn);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                bundle.putInt("hiddenShareBtn",hiddenShareBtn);
                                IntentUtils.startLogingActivity(CarUsingActivity.this, PullScreenWebViewActivity.class, bundle);
                            }
                        }else {
                            Intent intent = new Intent(CarUsingActivity.this, PullScreenWebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putInt("hiddenShareBtn",hiddenShareBtn);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                    // Only native-list categories reload the list and move the layer highlight, so
                    // choosing a web entry keeps the previous list and highlight on screen.
                    if (positionChanged && dataList.get(currentPos).getType() ==0) {
                        titleTv.setText(title);
                        loadData();
                        positionChanged = false;
                        kindListAdapter.setCurrentItem(currentPos);
                        kindListAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The layer is 70% of the screen width, e.g. 756 px on a 1080 px screen.
            slidingLayerManager.setSlidingView(view, (int) (Env.screenWidth * 0.7));
        }
    }

    private CarUsingSectionListViewAdapter adapter;

    private void loadData() {
        // A fresh adapter is built from the current category's sections each time, and it also
        // serves as the list's scroll listener.
        adapter = new CarUsingSectionListViewAdapter(getLayoutInflater(), dataList.get(currentPos).getUsingAList());
        adapter.setCounterId(counterId);
        adapter.setContext(this).notifyDataSetChanged();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(adapter);

        // Ends the loading state of the exception view after the adapter is in place.
        loadView.loaded();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "资讯-用车宝典页");
        Mofang.onExtEvent(this, Config.CAR_USING_BAODIAN, "page", null, 0, null, null, null);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open layer first and leaves the screen only when the layer is closed.
        if (slidingLayerManager != null && slidingLayerManager.isLayerOpened()) {
            slidingLayerManager.closeLayer();
        } else {
            super.onBackPressed();
        }
    }
}
