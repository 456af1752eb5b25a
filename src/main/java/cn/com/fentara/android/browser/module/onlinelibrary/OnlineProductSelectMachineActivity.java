/*
 * Shows a list of filter attributes loaded from the server, lets the user pick values for each one
 * on a detail screen, and then shows how many products match. When the user presses the top-right
 * button, it opens a product list whose URL carries the selection as URL-encoded JSON. The two
 * JSON handlers fill selectItems and the count text. recordSelectedItems is copied from
 * OnlineProductSelectMachineDetailActivity's static recordSelected map each time that screen
 * returns result code 2. onCreate must set the inflater and read the extras before initView runs,
 * because initView starts the load that uses productId.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.ProductSelectAttribute;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.framework.http.client.CacheParams;

import com.velrelin.android.basic.Mofang;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module:  OnlineProductSelectMachineActivity.java
 *
 * 选机页面
 *
 */
@SuppressWarnings("deprecation")
public class OnlineProductSelectMachineActivity extends BaseFragmentActivity {


    /**
     * Set in onCreate before initView, and used by the adapter's getView to inflate each row.
     */
    private LayoutInflater inflater;


    private FrameLayout app_banner_background;

    private FrameLayout backLayout;

    private TextView tittle;

    private FrameLayout rightButton;

    private TextView rightText;

    private ProgressBar progressBar;

    private LinearLayout ultBookLayout;

    private TextView userNumber;

    private ListView selectMachinetListview;

    private Button superNotebookScan;

    /**
     * Maps each attribute to its chosen values. It stays null until the detail screen first
     * returns result code 2, and it is read both by the adapter and by getQueryUrl.
     */
    private HashMap<ProductSelectAttribute, List<ProductSelectAttribute>> recordSelectedItems = null;

    /**
     * Row labels, one attribute name per row. It stays null until the list request succeeds, so
     * the adapter reports zero rows until then.
     */
    private volatile List<String> selectItems = null;

    /**
     * Replaced with the parsed response on each successful list load.
     */
    public static HashMap<ProductSelectAttribute, List<ProductSelectAttribute>> productSelectMap = null;

    private String category = null;

    /**
     * Comes from the launch extras and is appended to both request URLs. A detail result can
     * overwrite it.
     */
    private String productId = null;

    private ListViewAdapter adapter = null;

    /**
     * Handles the attribute-list request. Both outcomes hide the progress bar that loadData shows.
     */
    private AsyncDownloadUtils.JsonHttpHandler getInforHandler = new AsyncDownloadUtils.JsonHttpHandler() {

        @Override
        public void onFailure(Throwable e, String errorResponse) {
            super.onFailure(e, errorResponse);

            progressBar.setVisibility(View.GONE);

        }

        @Override
        public void onSuccess(int statusCode, JSONObject response) {

            OnlineApiService service = OnlineApiService.getInstance(OnlineProductSelectMachineActivity.this);
            try {
                // If parsing throws, selectItems keeps its previous value, but the adapter is
                // still refreshed below.
                productSelectMap = service.handleJsonData(response);
                selectItems = service.getSelectItems();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }

    };

    /**
     * Handles the match-count request. On failure the count text is left as it was.
     */
    private AsyncDownloadUtils.JsonHttpHandler getCountandler = new AsyncDownloadUtils.JsonHttpHandler() {

        @Override
        public void onFailure(Throwable e, String errorResponse) {
            super.onFailure(e, errorResponse);
        }

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            if (response != null) {
                // optString gives an empty string when "total" is absent, so the message then
                // shows no number.
                String total = response.optString("total");
                // Only the exact string "1000" gets a plus sign. For example, "1000" shows as
                // 共有1000+个结果符合条件, while "37" shows as 共有37个结果符合条件.
                if (total.equals("1000")) {
                    userNumber.setText("共有" + total + "+个结果符合条件");
                } else {
                    userNumber.setText("共有" + total + "个结果符合条件");
                }
            }
        }
    };

    //事件响应
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int clickedId = v.getId();
            switch (clickedId) {
                case R.id.app_right_btn_layout:


                    // getQueryUrl returns null when no JSON could be built from the recorded
                    // selection. In that case a toast asks the user to choose conditions instead
                    // of opening the list.
                    String queryUrl = getQueryUrl();
                    if (queryUrl != null) {
                        Bundle bundle = new Bundle();
                        // The product list receives the full query URL together with the
                        // is_selected flag.
                        bundle.putString("queryUrl", queryUrl);
                        bundle.putBoolean("is_selected", true);
                        IntentUtils.startActivity(OnlineProductSelectMachineActivity.this, OnlineProductListViewActivity.class, bundle);

                    } else {
                        Toast.makeText(OnlineProductSelectMachineActivity.this, "请选择条件!", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Caches a row's two text views on the recycled row view, so findViewById runs only when a row
     * is first inflated.
     */
    class ViewHolder {
        TextView prodcutSelection;

        TextView prodcutSelectionDetail;
    }

    /**
     * ListView适配器
     *
     */
    private class ListViewAdapter extends BaseAdapter {

        public ListViewAdapter(Context context) {

        }

        @Override
        public int getCount() {
            // Because this returns 0 until selectItems is loaded, getView is not reached while the
            // list is still null.
            return selectItems == null ? 0 : selectItems.size();
        }

        @Override
        public Object getItem(int position) {

            // Returns the position itself, not the attribute name.
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.online_product_selectmachine_listviewrow, null);
                viewHolder.prodcutSelection = (TextView) convertView.findViewById(R.id.product_selection);
                viewHolder.prodcutSelectionDetail = (TextView) convertView.findViewById(R.id.product_selectiondetail);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (selectItems.size() > 0) {
                viewHolder.prodcutSelection.setText(selectItems.get(position));
            }
            // Resets the detail text on every bind, because a recycled row may still show another
            // row's values.
            viewHolder.prodcutSelectionDetail.setText("请选择");

            // Matches this row to recorded entries by comparing the row label with each key's
            // getName. For each match with a non-empty list, it joins the value names with commas.
            // For example, values A and B first build "A,B,", and setLength then trims that to
            // "A,B". An empty or null list keeps 请选择.
            if (recordSelectedItems != null && !recordSelectedItems.isEmpty()) {
                for (Map.Entry<ProductSelectAttribute, List<ProductSelectAttribute>> entrys : recordSelectedItems.entrySet()) {
                    if (selectItems.get(position).equals(entrys.getKey().getName())) {
                        StringBuilder displayName = new StringBuilder();
                        List<ProductSelectAttribute> value = entrys.getValue();
                        if (value == null || value.size() == 0) {


                        } else {
                            for (int i = 0; i < value.size(); i++) {
                                displayName.append(value.get(i).getName());
                                displayName.append(",");
                            }
                            displayName.setLength(displayName.length() - 1);
                            viewHolder.prodcutSelectionDetail.setText(displayName.toString());
                        }

                    }
                }
            } else {
                viewHolder.prodcutSelectionDetail.setText("请选择");
            }
            return convertView;
        }
    }

    //初始化数据
    private void initDate() {
        // The extras are null when the activity is started without a bundle. category and
        // productId then stay null.
        Bundle _bundle = new Bundle();
        _bundle = getIntent().getExtras();
        if (_bundle != null) {
            category = _bundle.getString("category");
            productId = _bundle.getString("productId");
        }
    }

    private void initView() {

        app_banner_background = (FrameLayout) findViewById(R.id.app_top_banner_layout);
        backLayout = (FrameLayout) findViewById(R.id.app_page_back);
        tittle = (TextView) findViewById(R.id.app_page_tittle);
        tittle.setText("选机");
        rightButton = (FrameLayout) findViewById(R.id.app_right_btn_layout);
        rightText = (TextView) findViewById(R.id.app_right_btn_text);
        rightText.setText("查询");
        rightButton.setVisibility(View.VISIBLE);
        selectMachinetListview = (ListView) findViewById(R.id.product_selectmachine_listview);
        superNotebookScan = (Button) findViewById(R.id.prodcut_selectmachine_barcode_button);
        ultBookLayout = (LinearLayout) findViewById(R.id.online_select_ultbook_layout);
        userNumber = (TextView) findViewById(R.id.online_product_select_use_number);
        progressBar = (ProgressBar) findViewById(R.id.select_mation_progress);
        // The adapter is attached before loadData runs, so the success handler always has an
        // adapter to notify.
        adapter = new ListViewAdapter(this);
        selectMachinetListview.setAdapter(adapter);

        if (category != null && "ultrabook".equals(category) && Env.appID == 5) {
            superNotebookScan.setVisibility(View.GONE);
            ultBookLayout.setVisibility(View.GONE);
        } else {
            superNotebookScan.setVisibility(View.GONE);
            ultBookLayout.setVisibility(View.GONE);
        }

        rightButton.setOnClickListener(listener);
        superNotebookScan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnlineProductSelectMachineActivity.this, UltrabookIdentifyActivity.class);
                intent.putExtra("alias", "ultrabook");
                startActivity(intent);
            }
        });

        // Opens the detail screen for the tapped attribute name, passing productId and category.
        // Its result comes back through onActivityResult.
        selectMachinetListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(OnlineProductSelectMachineActivity.this, OnlineProductSelectMachineDetailActivity.class);
                intent.putExtra("selectItem", selectItems.get(position));
                intent.putExtra("productId", productId);
                intent.putExtra("category", category);
                startActivityForResult(intent, 0);
            }

        });
        loadData();

        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Builds the base URL, then "/" plus productId when it is set, then "?queryJson=" and the
     * URL-encoded JSON of the recorded selection. For example, productId "12" gives
     * base/12?queryJson=<encoded>. It returns null when createJson returns null or when encoding
     * throws.
     */
    private String getQueryUrl() {
        String queryUrl = null;

        String query;
        if (Interface.GET_SELECT_RESULT_URL != null) {
            query = Interface.GET_SELECT_RESULT_URL;
            query = (productId != null) ? query + "/" + productId + "?queryJson=" : query + "?queryJson=";
        } else {
            query = null;
        }

        String jsonString = OnlineApiService.getInstance(this).createJson(recordSelectedItems);
        if (jsonString != null) {
            try {
                queryUrl = query + URLEncoder.encode(jsonString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return queryUrl;
    }

    private void loadCountData(String query) {

        // Uses the same cache parameters as the attribute-list request in loadData.
        AsyncDownloadUtils.getJson(this, query, new CacheParams(1, 3600, false),
                getCountandler);

    }

    /**
     * 加载选机条件数据
     */
    private void loadData() {

        String query = null;
        if (Interface.GET_SELECTMACHINE_LIST_URL != null) {
            query = Interface.GET_SELECTMACHINE_LIST_URL;
            // Unlike getQueryUrl, this appends productId directly, with no "/" separator.
            if (productId != null) {
                query = query + productId;
            }
        }
        // Either callback of getInforHandler hides this progress bar again.
        progressBar.setVisibility(View.VISIBLE);
        AsyncDownloadUtils.getJson(this, query, new CacheParams(1, 3600, false),
                getInforHandler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_product_selectmachine_activity);
        inflater = getLayoutInflater();
        // The extras must be read before initView, because initView ends by calling loadData,
        // which uses productId.
        initDate();
        initView();
        // Runs after initView, because initView is where app_banner_background is looked up.
        SkinUtils.setTopBannerSkin(this, app_banner_background, "app_top_banner_layout_background.png");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the Mofang.onPause call in onPause.
        Mofang.onResume(this, "产品库-选机");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only result code 2 is handled. Any other result leaves the current selection and count
        // unchanged. In this branch, data is read as non-null.
        if (resultCode == 2) {
            productId = data.getStringExtra("productId");
            // Copies the entries into a fresh map owned by this activity, so clearing the static
            // map in onDestroy does not clear this one. The value lists themselves are shared
            // between the two maps.
            recordSelectedItems =new HashMap<ProductSelectAttribute, List<ProductSelectAttribute>>();
            for(Map.Entry<ProductSelectAttribute, List<ProductSelectAttribute>> entry : OnlineProductSelectMachineDetailActivity.recordSelected.entrySet()){
                recordSelectedItems.put(entry.getKey(),entry.getValue());
            }
            // Redraws the rows so they show the newly chosen values.
            adapter.notifyDataSetChanged();
            String queryUrl = getQueryUrl();
            if (queryUrl == null) {
                userNumber.setText("请选择筛选条件");
            } else {
                StringBuilder query_url = new StringBuilder();
                if (queryUrl != null) {
                    // The count request reuses the query URL and adds the first page and orderId
                    // 1.
                    query_url.append("&pageNo=1");
                    query_url.append("&orderId=1");
                    loadCountData(queryUrl + query_url.toString());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the detail screen's static map when this screen is destroyed, so its entries are
        // not left behind for a later selection screen.
        if(OnlineProductSelectMachineDetailActivity.recordSelected != null){
            OnlineProductSelectMachineDetailActivity.recordSelected.clear();
        }
    }
}
