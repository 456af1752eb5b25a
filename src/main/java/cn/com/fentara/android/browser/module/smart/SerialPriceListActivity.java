/*
 * Shows every model of one car series with its prices, grouped under section titles with a pinned
 * header. onCreate reads the series id and name from the intent and wires the views, then loadData
 * requests the price list for that series and the current city. conbineData flattens a successful
 * reply into the shared models list, stamping each model with its section title. display then
 * shows the list through an adapter created on first use. setDisplayState switches between the
 * list and an empty or error panel whose retry taps call loadData again.
 */
package cn.com.fentara.android.browser.module.smart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

import org.json.JSONObject;

public class SerialPriceListActivity extends BaseFragmentActivity {
    ImageView back,iv_not_data;
    TextView text,tv_not;
    /**
     * Panel shown instead of the list for the empty and error states; iv_not_data and tv_not are
     * its icon and text.
     */
    RelativeLayout re_state;
    /**
     * Loading view toggled through setLoadViewVisible.
     */
    CustomException loadview;

    PinnedHeaderListView listView = null;

    /**
     * Flat list of all models across sections. The adapter is handed this same list, and
     * conbineData clears and refills it.
     */
    ArrayList<ModelPriceModel.Model> models = new ArrayList<ModelPriceModel.Model>();
    /**
     * Set from the intent extras in onCreate, used in the request, and passed on when a model is
     * opened.
     */
    String serialId = "";
    String serialName = "";
    ModelPriceSectionListViewAdapter adapter = null;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allmodel_price_layout);
        mContext = this;
        // getStringExtra gives null when an extra is absent.
        serialId = getIntent().getStringExtra("serialId");
        serialName = getIntent().getStringExtra("serialName");
        initView();
        initListener();
        intent.getExtras();
        // Loading starts only after initView, because the callbacks touch the views it looks up.
        loadData(serialId);
    }

    /**
     * Looks up the title, the state panel and the list, and gives the list a pinned header
     * inflated against it without attaching it.
     */
    private void initView() {
        back=(ImageView)findViewById(com.aliyun.demo.R.id.back);
        text=(TextView)findViewById(com.huawei.hms.R.id.text);

        //数据为空状态控件
        re_state = (RelativeLayout)findViewById(R.id.re_state);
        iv_not_data = (ImageView)findViewById(R.id.iv_not_data);
        loadview = (CustomException)findViewById(R.id.loadview);
        tv_not = (TextView)findViewById(R.id.tv_not);
        text.setText(serialName);
        text.setText(serialName);
        listView  = (PinnedHeaderListView) findViewById(R.id.listviewprice);
        LayoutInflater layoutInflater = SerialPriceListActivity.this.getLayoutInflater();
        listView.setPinnedHeaderView(layoutInflater.inflate(
                R.layout.car_pinnedheaderlistview_header_layout_padding20, listView, false));
    }

    /**
     * Does nothing when the layout has no loading view.
     */
    private void setLoadViewVisible(boolean visiable, boolean withAnim) {
        if (loadview != null) {
            loadview.setVisible(visiable, withAnim);
        }
    }

    /**
     * Reports the resume to Mofang with a page label and an extended event; onPause reports the
     * matching pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "车型列表页");
        Mofang.onExtEvent(this, 11630, "page", null, 0, null, null, null);
    }


    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    private void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the loading view, then either sets the network-error state at once when offline or
     * sends the request.
     */
    private void loadData(String serialId) {
        setLoadViewVisible(true, false);
        if(!NetworkUtils.isNetworkAvailable(mContext)){
            setDisplayState(0);
            setLoadViewVisible(false, false);
            return;
        }
        // rId is the current city id from Env, so the prices are for that city.
        String url = UrlBuilder.url(Urls.ASSISTANT_CARSERIAL_PRICE_LIST).param("rId", Env.cityId).param("serialId", serialId).build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {
                Log.v("kb", String.valueOf(response != null ? response.getResponse() : null));
                if (response != null ) {
                    try {
                        String cacheData = response.getResponse();
                        if (!TextUtils.isEmpty(cacheData)) {
                            Log.e("cww", "response====" + cacheData);
                            JSONObject jsonOb = new JSONObject(cacheData);
                            // Only status 0 counts as success, and the body under answer becomes a
                            // ModelPriceModel. Any other status, an empty body or a parse
                            // exception ends in the network-error state with retry.
                            if (jsonOb.optInt("status") == 0){
                                ModelPriceModel mData = JsonUtils.fromJson(jsonOb.optJSONObject("answer").toString(), ModelPriceModel.class);
                                conbineData(mData);
                                setLoadViewVisible(false, false);
                            }else {
                                setLoadViewVisible(false, false);
                                setDisplayState(0);
                            }

                        } else {
                            setLoadViewVisible(false, false);
                            setDisplayState(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        setLoadViewVisible(false, false);
                        setDisplayState(0);
                    }
                }
            }

            @Override
            public void onFailure(int errorType, Exception e) {
                Log.e("cww",String.valueOf(e));
                setLoadViewVisible(false, false);
                setDisplayState(0);
            }
        }, HttpManager.RequestType.FORCE_NETWORK,url);
    }

    /**
     * Flattens the sections into models in order. Each section's title is copied into the model's
     * item and section, so the adapter's run-based grouping sees the original sections. The list
     * is cleared first so a retry does not duplicate rows. With no sections the empty state is
     * set, and display still runs and decides from models.
     */
    private void conbineData(ModelPriceModel mData) {
        ArrayList<ModelPriceModel.ModelPriceSection> sections = mData.getSections();
        if(mData != null && mData.getSections() != null && mData.getSections().size() > 0){
            if(models != null)
                models.clear();
            for (int i=0;i<sections.size();i++){
                ModelPriceModel.ModelPriceSection section = sections.get(i);
                ArrayList<ModelPriceModel.Model> mModels = section.getModels();
                String secTitle = section.getTitle();
                for (int j=0;j<mModels.size();j++){
                    ModelPriceModel.Model model = mModels.get(j);
                    model.setItem(secTitle);
                    model.setSection(secTitle);
                    models.add(model);
                }
            }
        }else{
            setDisplayState(2);
        }
        display();
    }
    /**
     * Empty models give the empty state; otherwise the list is shown. The adapter, its click and
     * scroll listeners and the pinned header are set up only once, on the first non-empty load.
     */
    private void display() {
        if(models == null || (models != null && models.size() == 0)){
            setDisplayState(2);
            return;
        }
        setDisplayState(1);
        if(adapter == null) {
            adapter = new ModelPriceSectionListViewAdapter(((Activity) mContext).getLayoutInflater(),models, mContext);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The row position indexes models directly, which lines up with the
                        // adapter because both share the same list.
                        ModelPriceModel.Model model = models.get(position);
                        if (model != null) {
                            // Opens CarModelActivity with the model id and the series name and id;
                            // any exception is printed, not passed up.
                            Bundle bundle = new Bundle();
                            bundle.putString("id",model.getModelId());
                            bundle.putString("carSerialTitle",serialName);
                            bundle.putString("carSerialId",serialId);
                            IntentUtils.startActivity((Activity) mContext, CarModelActivity.class, bundle);
                        }
                    } catch (Exception e ) {
                        e.printStackTrace();
                    }
                }
            });
            // The adapter doubles as the scroll listener, so it can move the pinned header and
            // relay scroll state to the image fetcher.
            listView.setOnScrollListener(adapter);
            LayoutInflater layoutInflater = SerialPriceListActivity.this.getLayoutInflater();
            listView.setPinnedHeaderView(layoutInflater.inflate(
                    R.layout.car_pinnedheaderlistview_header_layout_padding20, listView, false));
            listView.setAdapter(adapter);
        }
    }
    /**
     * State codes: 1 shows the list and 2 shows no data without retry. 0 (network error) and 3
     * (server error) both retry loadData when the panel is tapped. Any other code changes nothing.
     */
    private void setDisplayState(int state) {
        switch (state) {
            case 1:
                re_state.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                iv_not_data.setVisibility(View.GONE);
                tv_not.setVisibility(View.GONE);
                break;
            case 2:
                re_state.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                iv_not_data.setVisibility(View.VISIBLE);
                tv_not.setVisibility(View.VISIBLE);
                iv_not_data.setBackgroundResource(R.drawable.car_notice_icon);
                tv_not.setText("暂无车型数据");
                // Clears any retry listener left by an earlier error state.
                re_state.setOnClickListener(null);
                break;
            case 0:
                re_state.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                iv_not_data.setBackgroundResource(R.drawable.network_fail_bg);
                iv_not_data.setVisibility(View.VISIBLE);
                tv_not.setVisibility(View.VISIBLE);
                tv_not.setText("网络异常,点击重试~");
                re_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(serialId);
                    }
                });
                break;
            case 3:
                re_state.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                iv_not_data.setBackgroundResource(R.drawable.request_fail_bg);
                iv_not_data.setVisibility(View.VISIBLE);
                tv_not.setVisibility(View.VISIBLE);
                tv_not.setText("服务器异常,点击重试~");
                re_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(serialId);
                    }
                });
                break;
            default:
                break;
        }
    }
}
