/*
 * Shows the car series under one brand or manufacturer as a sectioned list with a pinned header,
 * and opens a series page when a row is tapped. onCreate reads the launch extras into the bundle
 * field before initView and initData, because both read it: initView titles the banner from
 * "name", and initData picks the request URL from "id" and "isBrand". The HTTP callback parses the
 * reply through SearchSerialLogic, stores the flat series list in carSerialListB and builds a new
 * adapter over it; the item listener later indexes that same list by position. The CustomException
 * view shows the loading and error states, and its reload listener reruns initData.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarSerialList;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.search.adapter.SearchSerialSectionListAdapter;
import cn.com.fentara.android.browser.module.search.logic.SearchSerialLogic;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomException;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌下的车系
 */
public class SearchSerialActivity extends BaseFragmentActivity{

    private PinnedHeaderListView carSerialListView;
    private SearchSerialSectionListAdapter adapter;
    private TextView headerView,tvHeader;
    /**
     * Rows handed to the adapter on the last successful response; the item click listener reads
     * this list by position, so it must stay the list the adapter was built from.
     */
    private ArrayList<CarSerialList.CarSerialListB> carSerialListB;
    private CustomException customException;
    /**
     * Launch extras; stays null when the intent or its extras are missing, and then the title is
     * left unset and initData takes the manufacturer branch.
     */
    private Bundle bundle;
    private FrameLayout flBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_search_general_serail_list);
        if(getIntent()!=null){
            bundle = getIntent().getExtras();
        }
        // initView must run first: initData calls customException.loading(), and customException
        // is only looked up in initView.
        initView();
        initData();
    }

    /**
     * 获取界面控件
     */
    private void initView(){

        flBack= (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        tvHeader= (TextView) findViewById(R.id.app_top_banner_centre_text);
        carSerialListView= (PinnedHeaderListView)findViewById(R.id.car_serial_pinnedheaderlistview);
        customException = (CustomException)findViewById(R.id.exceptionView);
        // Inflated against the list with attachToRoot false, so it gets the list's layout params
        // without being added as a row; the list then draws it as the pinned header.
        headerView=(TextView) getLayoutInflater().inflate(
                R.layout.app_search_general_serial_section_header, carSerialListView, false);
        headerView.setTextColor(getResources().getColor(R.color.app_listview_othertextcolor));
        headerView.setBackgroundResource(R.drawable.app_listitem_tag_bg);
        carSerialListView.setPinnedHeaderView(headerView);
        flBack.setOnClickListener(onClickListener);
        carSerialListView.setOnItemClickListener(onItemClickListener);
        if(bundle != null){
            tvHeader.setText(bundle.getString("name")+"旗下车系");
        }
        // Retrying from the error view repeats the same brand or manufacturer request built from
        // the unchanged bundle.
        customException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				initData();
			}
		});
    }
    
    /**
	 * 按品牌或厂商请求车系列表
	 */
	private void initData() {
		Integer id = null;
		boolean isBrand = false;
	    String sUrl = "";
	    if(bundle!=null){
	    	// Bundle.getInt returns 0 when "id" is absent, so a bundle without an id still gives a
	    	// number.
	    	id = bundle.getInt("id");
	    	isBrand = bundle.getBoolean("isBrand");
	    }
	    // A brand id goes out as the bid query parameter, while a manufacturer id is appended to
	    // the path with v=4.5.0; for id 12 that is CAR_SERIAL?bid=12 or CAR_SERIAL_BY_MANUFACTURER
	    // followed by 12.
	    if(isBrand){
	    	sUrl = UrlBuilder.url(Urls.CAR_SERIAL).param("bid", id).build();
	    }else{
	    	sUrl = UrlBuilder.url(Urls.CAR_SERIAL_BY_MANUFACTURER+id).param("v", "4.5.0").build();
	    }
	    // The loading state stays up until one of the callbacks calls loaded().
	    customException.loading();
        HttpManager.getInstance().asyncRequest(sUrl,httpLoadingListener,sUrl);
	}

    private RequestCallBackHandler httpLoadingListener = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            // An empty body is reported like a failed request, so the user can retry.
            if (TextUtils.isEmpty(response.getResponse())) {
                customException.loaded();
                ToastUtils.exceptionToastWithView(customException, new JSONException("empty response"));
                return;
            }
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject jsonObject = null;
                // A parse error is reported like a failed request and nothing is handed to SearchSerialLogic.
                try {
                    jsonObject = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                    customException.loaded();
                    ToastUtils.exceptionToastWithView(customException, e);
                    return;
                }
                // The loading state is cleared only after the body parsed as JSON, so the list
                // replaces it directly.
                customException.loaded();
                CarSerialList carSerialList = SearchSerialLogic.getCarSerialListJsonData(jsonObject);
                // The parsed model is flattened into the row list that both the adapter and the
                // click listener use.
                carSerialListB = SearchSerialLogic.getCarSerialDataList(carSerialList);

                // A fresh adapter is created on every response, so a reload replaces the previous
                // rows instead of adding to them.
                adapter=new SearchSerialSectionListAdapter(getApplicationContext(), carSerialListB);
                carSerialListView.setOnScrollListener(adapter);
                carSerialListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int i, Exception e) {
            // Shows the error on the exception view, whose reload listener lets the user send the
            // request again.
            customException.loaded();
            ToastUtils.exceptionToastWithView(customException, e);
        }
    };

    /**
     * 实现控件点击事件
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.app_top_banner_left_layout:
                    onBackPressed();
                    break;
                // Reruns the request if the exception view itself is the clicked view.
                case R.id.exceptionView:
                	initData();
                    break;
            }
        }
    };

    /**ListView的item点击事件**/
    private AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is used directly as the index into carSerialListB, with no header offset
            // subtracted.
            CarSerialList.CarSerialListB carSerialListB = SearchSerialActivity.this.carSerialListB.get(position);
            Bundle bundle = new Bundle();
            // The series id and name travel as string extras, which CarSerialActivity receives as
            // "id" and "carSerialTitle".
            bundle.putString("id", carSerialListB.getId());
            bundle.putString("carSerialTitle", carSerialListB.getName());
            IntentUtils.startActivity(SearchSerialActivity.this, CarSerialActivity.class, bundle);
        }
    };

}
