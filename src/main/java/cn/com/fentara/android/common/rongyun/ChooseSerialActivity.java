/*
 * Lists the car series one dealer offers and passes the user's choice through a model-picking step
 * back to its own caller. onCreate finds the views, sets listeners, reads dealerId from the intent
 * and requests the first page; with no dealerId the load fails at once. Rows come from a paged
 * JSON response parsed into SelectSerials and appended to articleDatas, which the adapter shows.
 * Tapping a row starts ChooseImModelActivity with request code 200, and a model returned from it
 * is relayed with RESULT_OK under "select_model".
 */
package cn.com.fentara.android.common.rongyun;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseSerialActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshListView.PullAndRefreshListViewListener  {
	/**
	 * Bundle key for the selected series, also read by ChooseImModelActivity.
	 */
	public static final String SELECT_SERIAL = "select_serial";
	private PullToRefreshListView listView;
    private CustomException loadView = null;
    private String url = "";
    private SerialsListAdapter adapter;
    /**
     * articleDatas is the adapter's list: it is cleared when page 1 arrives and appended to on
     * later pages, while mTempList holds only the rows of the latest response.
     */
    private List<SelectSerials.SerialsData> articleDatas = new ArrayList<>();
    private  List<SelectSerials.SerialsData> mTempList = new ArrayList<>();

    private TextView mNoDataTv;
    private int pageNo = 1;
    /**
     * The loading indicator is shown only until the first response of any kind arrives.
     */
    private boolean isFirstLoad = true;
    /**
     * Row count reported by the last response, compared against the page count in onLoadMore.
     */
    private int total;
    private String dealerId;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_brand_layout);
		// findView must run first, because initListeners sets listeners on the views it looks up.
		findView();
		initListeners();
		getTransData();
		loadData();

	}

	private void getTransData() {
		Intent intent = getIntent();
		if(intent != null) {
			Bundle bundle = intent.getExtras();
			if(bundle != null) {
				dealerId = bundle.getString("dealerId");
			}
			Log.i("zeng", " dealerId111 = "+dealerId);
		}
	}

	private void initData() {
	}

	private void initListeners() {
		// Pull-to-refresh is off, so further pages come only through load-more.
		listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(this);
        listView.setPullAndRefreshListViewListener(this);
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });
	}

	private void findView() {

		try {
			findViewById(R.id.app_top_banner_left_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					finish();
				}
			});
			((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("选车系");
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		listView = (PullToRefreshListView) findViewById(R.id.choose_brand_listview);
		loadView = (CustomException) findViewById(R.id.custom_exception);
		adapter = new SerialsListAdapter(this, articleDatas);
		listView.setAdapter(adapter);

	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
		if(articleDatas != null && articleDatas.size() > 0) {
			// Positions are shifted by one against articleDatas: position 1 selects index 0.
			SelectSerials.SerialsData serialsData = articleDatas.get(position - 1);
			if(serialsData != null) {
				Bundle bundle = new Bundle();
				bundle.putSerializable(SELECT_SERIAL, serialsData);
				// The dealer id is passed along so the model list is requested for the same
				// dealer.
				bundle.putString("dealerId",dealerId);
				IntentUtils.startActivityForResult(this, ChooseImModelActivity.class, bundle, 200);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked here; any returned intent carrying a non-null "select_model"
		// is relayed.
		if(requestCode == 200 && data != null) {
			IMSelectModel selectModel = (IMSelectModel) data.getSerializableExtra("select_model");
			if(selectModel != null) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("select_model", selectModel);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

	private void loadData() {
        // Only the first load shows the full loading view; later pages rely on the list's own
        // footer.
        if (isFirstLoad)
            loadView.setVisible(true, false);
        if(!TextUtils.isEmpty(dealerId)){
            // With pageNo 1 and pageSize 999, one request asks for up to 999 rows.
            url = UrlBuilder.url(Urls.IM_CHOOSE_SERIALS)
                    .param("type", 1)
                    .param("dealerId", dealerId)
                    .param("pageSize", 999)
                    .param("pageNo", pageNo)
                    .build();
			Log.i("zeng", "ChooseSerialActivity url = "+url);
            // NETWORK_FIRST is used, with the url also passed as the cache key.
            PCHttpManager.getInstance().asyncRequest(url, callBack, HttpManager.RequestType.NETWORK_FIRST, url);
        }else {
            loadView.loadFailed();
        }
	}
	
	@Override
	public void onRefresh() {
        pageNo = 1;
        loadData();
	}

	@Override
	public void onLoadMore() {
        // Another page is requested while total exceeds pageNo * 20: with total 45, pages 2 and 3
        // are requested, and at pageNo 3 (60) loading stops and the list reports no more.
        if(total > (pageNo * 20)){
            pageNo++;
            loadData();
        } else {
            listView.stopRefresh(true);
            listView.stopLoadMore();
            listView.setPullLoadEnable(false);
            listView.hasNoMore();
        }
	}

    /**
     * A single callback object serves every page request; data holds the most recently parsed
     * response.
     */
    HttpManager.RequestCallBack callBack = new AliLogRequestCallback(url){
        SelectSerials data = null;
        @Override
        public Object doInBackground(final HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int errorCode, Exception ex) {
            loadView.setVisible(false, true);
            loadView.loadFailed();
            listView.stopRefresh(false);
            listView.stopLoadMore();
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            String responseStr = response.getResponse();

            // Any response ends the first-load state, even an empty or unparseable one.
            isFirstLoad = false;
            loadView.loaded();
            if (StringUtils.isEmpty(response.getResponse())) {
                setLoadFail();
                return;
            }

            try {
                data = (SelectSerials) JsonUtil.fromJson(responseStr, SelectSerials.class);
                if (data == null) {
                    setLoadFail();
                    return;
                }

                // mTempList is emptied and then replaced by the response's rows; if rows is null
                // it stays the emptied list.
                mTempList.clear();
				if(pageNo == 1){
					articleDatas.clear();
				}
				total = data.getTotal();
				if(data.getRows()!=null){
					mTempList = data.getRows();
				}

                // Success only stops load-more; stopRefresh is called only on the failure paths.
                listView.stopLoadMore();
                if (mTempList != null && mTempList.size() > 0) {
                    articleDatas.addAll(mTempList);
                    adapter.notifyDataSetChanged();
                    loadView.setVisible(false, false);
                } else if (articleDatas.isEmpty()) {
                    // A page with no rows shows the no-data hint only when no rows are shown yet.
                    loadView.setVisible(false, true);
                    loadView.setNoDataDefaultHit();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                setLoadFail();
            }
        }
    };

    /**
     * Used for an empty body, a null parse result and a parse exception, and leaves the views in
     * the same state as onFailure.
     */
    private void setLoadFail() {
        loadView.setVisible(false, true);
        loadView.loadFailed();
        listView.stopRefresh(false);
        listView.stopLoadMore();
    }
	

}
