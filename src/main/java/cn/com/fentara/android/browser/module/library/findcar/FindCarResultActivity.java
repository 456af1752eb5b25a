/*
 * Shows the result list of a filtered car search and lets the user drill into it. The launch
 * extras give a result count and a query string, and together these build the search URL.
 * searchResult fetches page one and replaces the held SearchResult; loadMore and makeLoadMore
 * append later pages to that same object's list. The fields data, pageNum and searchSerial are
 * shared state that both paths read and update. baseAdapter renders each series group. Tapping a
 * row opens the series screen, while tapping its model area fills a shared popup whose
 * ChildAdapter lists the group's models and opens a model screen. Search results and row clicks
 * are also sent to Sensors Analytics with the query's filter parameters.
 */
package cn.com.fentara.android.browser.module.library.findcar;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.result.SearchResult;
import cn.com.fentara.android.browser.module.library.brand.ImageLoaderActionBarActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UIUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.json.JSONObject;

/**
 * 找车结果页
 */
public class FindCarResultActivity extends ImageLoaderActionBarActivity {

    /**
     * Count passed in as a string by the launcher. The exact text "0" skips the request and shows
     * the empty state, and the value is parsed as an int for the result analytics event.
     */
    private String resultTotal;
    /**
     * Stays null when the searchUrl extra is missing or empty; searchResult then shows the load
     * view's state and makes no request.
     */
    private String searchUrl;
    /**
     * Number of the next page that load-more asks for. Each fresh search resets it to 1, and every
     * successful page response increments it, so it is 2 right after the first page arrives.
     */
    private int pageNum = 1;
    /**
     * Counts fresh searches, so a load-more response started before the latest search is ignored.
     */
    private int searchSerial = 0;
    private PullToRefreshListView listView;
    /**
     * Latest first-page result, or null before any success. Load-more appends to its group list in
     * place, and both adapters read from it.
     */
    private SearchResult data;
    private Handler handler;
    /**
     * Created once in initWindow with mSecView as its content, then reused for every group the
     * user opens.
     */
    private PopupWindow mPopupWindow = null;
    private LinearLayout secondlevelPage;
    private TextView secondlevelTitle, secondlevelCarType, secondlevelCarPrice;
    private ImageView secondlevelCarImg, secondlevelIsNewTag, closeBtn;
    /**
     * Inflated once and shared by the popup. Its child views, held in the fields above, are
     * refilled on each tap of a row's model area.
     */
    private View mSecView;
    private ListView secondlevelListView;
    private RelativeLayout mTopLayout;
    private CustomException loadView = null;
    private boolean isFirstLoad = true;//true表示第一次加载第一张图片，延迟500ms加载 

    public class Activitys extends Activity {
        @Override
        public void onBackPressed() {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_car_result_layout);
        initIntents();
        initViews();
    }

    /**
     * Assumes the launching intent carries extras, since getExtras is dereferenced directly. The
     * extra is appended verbatim to the base URL, followed by a userArea parameter made of
     * Env.proName directly joined to Env.cityName.
     */
    private void initIntents() {
        Bundle bundle = getIntent().getExtras();
        resultTotal = bundle.getString("resultTotal");
        if (bundle.getString("searchUrl") != null
                && !bundle.getString("searchUrl").equals("")) {
            searchUrl = Urls.FIND_CAR_RESULT
                    + bundle.getString("searchUrl")
                    + "&userArea="
                    + Env.proName + Env.cityName;
        }
    }

    /**
     * The list and load view are looked up before the search decision at the end, because
     * searchResult touches both straight away. initWindow comes last and only needs mSecView,
     * which is inflated here.
     */
    private void initViews() {
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        mTopLayout = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        ((TextView) findViewById(R.id.app_top_banner_centre_text))
                .setText("找车结果");
        mSecView = LayoutInflater.from(FindCarResultActivity.this).inflate(
                R.layout.find_car_second_level_result_layout, null);
        secondlevelPage = (LinearLayout) mSecView
                .findViewById(R.id.secondlevelPage);
        secondlevelTitle = (TextView) mSecView
                .findViewById(R.id.carNameTV);
        secondlevelCarType = (TextView) mSecView
                .findViewById(R.id.carTypeTv);
        secondlevelCarImg = (ImageView) mSecView
                .findViewById(R.id.imageView);
        secondlevelIsNewTag = (ImageView) mSecView
                .findViewById(R.id.isNewIv);
        secondlevelCarPrice = (TextView) mSecView
                .findViewById(R.id.carPriceTV);
        secondlevelListView = (ListView) mSecView
                .findViewById(R.id.secondlevelListView);
        loadView = (CustomException) findViewById(R.id.find_result_exception);
        // Tapping the error view reruns the first-page search from scratch.
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                searchResult();
            }
        });
        closeBtn = (ImageView) mSecView
                .findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing fires the popup's dismiss listener, which restores full window alpha.
                // The page and the top bar are then reset by hand.
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
                secondlevelPage.setVisibility(View.GONE);
                mTopLayout.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
            }
        });
        // Created on the main thread in onCreate. It defers the load-more check, the background
        // dimming and the animation reset in onResume.
        handler = new Handler();
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        // Load-more can be switched off once the last page is reached, and each fresh search
        // switches it back on.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
            @Override
            public void onRefresh() {
                searchResult();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        listView.setAdapter(baseAdapter);
        listView.setDividerHeight(0);
        // Only the exact string "0" takes this branch. Any other value, including null, goes on to
        // request the first page.
        if ("0".equals(resultTotal)) {
            loadView.setCustomHit("暂无符合条件的车系");
            loadView.setVisible(false, true);
            listView.setVisibility(View.GONE);
        } else {
            searchResult();
        }
        initWindow();
    }

    @SuppressWarnings("deprecation")
    private void initWindow() {
        // For example, a screen height of 1920, a dip2px result of 150 for 50, and a status bar of
        // 72 give a popup height of 1698.
        int popHeight = Env.screenHeight - UIUtil.dip2px(FindCarResultActivity.this, 50) - Env.statusBarHeight;
        mPopupWindow = new PopupWindow(mSecView, WindowManager.LayoutParams.MATCH_PARENT,
                popHeight);
        // A focusable popup takes key and touch focus, so back presses go to it while it is open.
        mPopupWindow.setFocusable(true);//设置PopupWindow可获得焦点
        mPopupWindow.setAnimationStyle(R.style.find_car_result_anim);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        /*设置PopupWindow关闭监听，当PopupWindow关闭的时候，恢复1f的透明度*/
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-精准选车结果页");
        Mofang.onExtEvent(this, Config.EXACT_FIND_CAR_RESULT, "page", null, 0, null, null, null);
        // After 200 ms the slide animation is restored and applied to the showing popup, undoing
        // onPause, which clears it so the popup does not animate while the page is hidden.
        if (mPopupWindow != null && handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPopupWindow.setAnimationStyle(R.style.find_car_result_anim);
                    mPopupWindow.update();
                }
            }, 200);
        }
    }


    /**
     * Posted 100 ms after the popup is shown, it halves the window alpha to darken the page
     * behind. The popup's dismiss listener sets the alpha back to 1.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //改变透明度-- 达到背景变暗的目的
            setBackgroundAlpha(0.5f);
        }
    };

    /*
    *修改背景透明度
    * 参数1f-0.0f 1f代表全部不透明  0.0f 代表完全透明
    * 参数可以不用到 0.0f,但是我们可以打到0.5f,适合背景变暗
    * */
    public void setBackgroundAlpha(float b) {
        //获取窗口属性对象
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //改变参数的alpha值
        layoutParams.alpha = b;
        //重新设置 回到窗口属性对象中
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
        // Only a showing popup is touched. Its animation is set to 0 and update() applies that
        // immediately.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.setAnimationStyle(0);
                mPopupWindow.update();
            }
        }
    }

    /**
     * Starts a fresh first-page search. Load-more is re-enabled, the loading state is shown,
     * pageNum is reset and searchSerial is bumped before the request, so any load-more still in
     * flight is discarded when it answers.
     */
    private void searchResult() {
        listView.setPullLoadEnable(true);
        loadView.setVisible(true, false);
        pageNum = 1;
        // For example, a load-more started while the serial was 3 sees 4 here when it returns, and
        // drops its page.
        searchSerial++;
        if (searchUrl != null && !searchUrl.equals("")) {
            // The first request always asks for page 1 with 10 items, whatever pageNum held
            // before.
            String url = searchUrl + "&pageNo=" + 1 + "&pageSize=10&v=4.5.0&version=2";
            HttpManager.getInstance().asyncRequest(url,
                    new RequestCallBackHandler(FindCarResultActivity.this) {
                        @Override
                        public void onFailure(int code, Exception e) {
                            ToastUtils.show(FindCarResultActivity.this, getString(R.string.hit_network_failure), Toast.LENGTH_SHORT);
                            listView.stopRefresh(false);
                            loadView.loadFaile();
                        }

                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            // Nothing is parsed off the main thread. The raw body is parsed in
                            // onResponse instead.
                            return null;
                        }

                        @Override
                        public void onResponse(Object object, HttpManager.PCResponse response) {
                            SearchResult result = JsonUtils.fromJson(response.getResponse(), SearchResult.class);
                            // A null result, a null list and an empty list all lead to the same
                            // empty-state message.
                            if (result != null && result.getSerialGroupList() != null && result.getSerialGroupList().size() != 0) {
                                listView.setDividerHeight(20);
                                data = result;
                                baseAdapter.notifyDataSetChanged();
                                listView.stopRefresh(true);
                                // Moves pageNum from 1 to 2, so the next load-more fetches page 2.
                                pageNum++;
                                loadView.setVisible(false, false);
                                listView.setVisibility(View.VISIBLE);
                                loadView.setVisibility(View.GONE);
                            } else {
                                loadView.setCustomHit("暂无符合条件的车系");
                                loadView.setVisible(false, true);
                                listView.setVisibility(View.GONE);
                            }
                            // Runs after either branch above, so the event is sent whether or not
                            // any groups came back. Any exception only skips the event.
                            try {
                                Uri uri = Uri.parse(searchUrl);
                                JSONObject json = new JSONObject();
                                // A null or non-numeric resultTotal makes parseInt throw inside
                                // this try. The event is then not sent, but the list has already
                                // been updated.
                                json.put("dalbelia_search_result_num",
                                        Integer.parseInt(resultTotal));
                                // Uri.getQueryParameter returns null for an absent parameter, so a
                                // missing ps or pe turns into the text null in this joined value.
                                // For the single-parameter keys below, org.json's put with a null
                                // value simply leaves the key out.
                                json.put(
                                        "dalbelia_price_range",
                                        uri.getQueryParameter("ps") + "-"
                                                + uri.getQueryParameter("pe"));
                                json.put("dalbelia_displacement",
                                        uri.getQueryParameter("pl"));
                                json.put("dalbelia_gearbox",
                                        uri.getQueryParameter("bsx"));
                                json.put("dalbelia_country",
                                        uri.getQueryParameter("country"));
                                json.put("dalbelia_body_type",
                                        uri.getQueryParameter("mkid"));
                                json.put("dalbelia_drive_way",
                                        uri.getQueryParameter("qdfs"));
                                json.put("dalbelia_Intake_form",
                                        uri.getQueryParameter("jq"));
                                json.put("dalbelia_origin",
                                        uri.getQueryParameter("carf"));
                                json.put("dalbelia_fuel",
                                        uri.getQueryParameter("rl"));
                                json.put("dalbelia_drive_type",
                                        uri.getQueryParameter("qdlx"));
                                json.put("dalbelia_seats_num",
                                        uri.getQueryParameter("zw"));
                                json.put("dalbelia_body_structure",
                                        uri.getQueryParameter("cz"));
                                json.put("dalbelia_emission_standards",
                                        uri.getQueryParameter("pfbz"));
                                json.put("dalbelia_cylinders_num",
                                        uri.getQueryParameter("qg"));
                                json.put("dalbelia_configuration",
                                        uri.getQueryParameter("pz"));
                                SensorsDataAPI.sharedInstance().track("DalbeLiaSelectConditionResult", json);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
        } else {
            // Without a search URL no request is made, and only the load view's state is changed.
            loadView.setVisible(false, true);
        }
    }

    /**
     * Requests the page in pageNum using the same URL pattern as the first page. The response is
     * applied only if no fresh search has started meanwhile.
     */
    private void makeLoadMore() {
        String url = searchUrl + "&pageNo=" + pageNum + "&pageSize=10&v=4.5.0&version=2";
        // Captures the serial at request time, so it can be compared with searchSerial when the
        // response arrives.
        final int serial = searchSerial;
        HttpManager.getInstance().asyncRequest(url,
                new RequestCallBackHandler(FindCarResultActivity.this) {
                    @Override
                    public void onFailure(int code, Exception e) {
                        // pageNum is not advanced on failure, so the next pull asks for the same
                        // page again.
                        listView.stopLoadMore();
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse response) {

                        SearchResult result = JsonUtils.fromJson(response.getResponse(), SearchResult.class);
                        // A stale response, or one that fails to parse, leaves data and pageNum
                        // untouched. A valid but empty list still advances pageNum.
                        if (serial == searchSerial && result != null && result.getSerialGroupList() != null) {
                            data.getSerialGroupList().addAll(result.getSerialGroupList());
                            baseAdapter.notifyDataSetChanged();
                            pageNum++;
                        }
                        // The footer is stopped in every case, including a discarded stale
                        // response.
                        listView.stopLoadMore();
                    }
                }, HttpManager.RequestType.FORCE_NETWORK,HttpManager.RequestMode.GET,url,null,null);
    }

    /**
     * The check runs in a posted message rather than directly inside the list's callback. Before
     * any first page has loaded, it only stops the footer.
     */
    private void loadMore() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    listView.stopLoadMore();
                    return;
                }
                // With a page total of 3, the first page leaves pageNum at 2, and loads of pages 2
                // and 3 raise it to 4. The next pull then fails this test, shows the all-loaded
                // toast and disables load-more.
                if (pageNum <= data.getPageTotal()) {
                    makeLoadMore();
                } else {
                    ToastUtils.show(getApplicationContext(), "已经加载完所有内容", Toast.LENGTH_LONG);
                    listView.stopLoadMore();
                    listView.setPullLoadEnable(false);
                }
            }
        });
    }

    /**
     * Caches one result row's views in the row's tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        RelativeLayout carSeriesLayout;
        ImageView imageView;
        TextView carNameTv, carPriceTv, carTypeTv, carNumTv;
        LinearLayout carModeLayout;
        ImageView hasNew;
    }

    /**
     * Caches a model row's views for ChildAdapter.
     */
    class ChildViewHolder {
        TextView titleTv, moreTv, priceTv;
    }

    /**
     * 二级页面中车型列表的adapter
     */
    private class ChildAdapter extends BaseAdapter {
        /**
         * The group whose id and name are passed on to the model screen along with the tapped
         * model.
         */
        private SearchResult.SerialGroupListEntity dataItems;
        private List<SearchResult.SerialGroupListEntity.ModelByGroupEntity> dataItemsModelList;

        public ChildAdapter(SearchResult.SerialGroupListEntity dataItems,
                            List<SearchResult.SerialGroupListEntity.ModelByGroupEntity> dataItemsModelList) {
            super();
            this.dataItems = dataItems;
            this.dataItemsModelList = dataItemsModelList;
        }

        @Override
        public int getCount() {
            // A group with no model list shows an empty popup list.
            return dataItemsModelList == null ? 0 : dataItemsModelList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Binds one model row: name, price with the unit character, and extra text. The click
         * listener is set again on every bind, so a recycled row opens the model at its current
         * position.
         */
        @Override
        public View getView(final int fPosition, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            if (convertView == null) {
                holder = new ChildViewHolder();
                convertView = LayoutInflater.from(FindCarResultActivity.this)
                        .inflate(
                                R.layout.find_car_result_item_child_layout, null);
                holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
                holder.moreTv = (TextView) convertView.findViewById(R.id.moreTv);
                holder.priceTv = (TextView) convertView.findViewById(R.id.priceTv);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            holder.titleTv.setText(dataItemsModelList.get(fPosition).getName());
            holder.priceTv.setText(dataItemsModelList.get(fPosition).getPrice() + "万");
            holder.moreTv.setText(dataItemsModelList.get(fPosition).getExtraStr());

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Both ids are turned into strings by concatenation. The series id and title
                    // come from the enclosing group, not from the model itself.
                    bundle.putString("id", ""
                            + dataItemsModelList.get(fPosition).getId());
                    bundle.putString("carSerialId", "" + dataItems.getId());
                    bundle.putString("carSerialTitle", dataItems.getName());
                    bundle.putString("modelImage", dataItemsModelList.get(fPosition).getPhoto());
                    IntentUtils.startActivity(FindCarResultActivity.this,
                            CarModelActivity.class, bundle);
                }
            });
            return convertView;
        }
    }

    /**
     * Adapter for the main list. It reads data live, so notifyDataSetChanged after a replace or an
     * append is enough to refresh it.
     */
    private BaseAdapter baseAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Reports zero rows until the first successful search, so getView is never called
            // while data is null.
            return data != null && data.getSerialGroupList() != null ? data.getSerialGroupList().size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(FindCarResultActivity.this).inflate(
                        R.layout.find_car_result_item_layout, null);
                holder.carSeriesLayout = (RelativeLayout) convertView.findViewById(R.id.carSeriesLayout);
                holder.imageView = (ImageView) convertView
                        .findViewById(R.id.imageView);
                holder.carNameTv = (TextView) convertView
                        .findViewById(R.id.carNameTV);
                holder.carPriceTv = (TextView) convertView
                        .findViewById(R.id.carPriceTV);
                holder.carTypeTv = (TextView) convertView
                        .findViewById(R.id.carTypeTv);
                holder.carNumTv = (TextView) convertView
                        .findViewById(R.id.carNumTv);
                holder.carModeLayout = (LinearLayout) convertView
                        .findViewById(R.id.carModeLayout);
                holder.hasNew = (ImageView) convertView
                        .findViewById(R.id.isNewIv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The URL is captured as a final local, so the delayed load below uses this position's
            // picture.
            final String url = data.getSerialGroupList().get(position).getBaipic();
            // The flag is cleared only when the delayed task runs. Every row bound during those
            // 500 ms is also delayed, and later binds load at once.
            if (isFirstLoad) {
                //延迟500ms加载 
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isFirstLoad = false;
                        ImageLoader.load(url, holder.imageView,
                                R.drawable.app_thumb_default_80_60,
                                R.drawable.app_thumb_default_80_60, null);
                    }
                }, 500);
            } else {
                ImageLoader.load(url, holder.imageView,
                        R.drawable.app_thumb_default_80_60,
                        R.drawable.app_thumb_default_80_60, null);
            }

            holder.carNameTv.setText(data.getSerialGroupList().get(
                    position).getName());
            String str = data.getSerialGroupList().get(
                    position).getMinPrice()
                    + "~"
                    + data.getSerialGroupList().get(position)
                    .getMaxPrice() + "万";
            // The range text is always built from the two prices, so it is never empty. Whether it
            // contains the no-quote text depends only on how the prices print.
            if (!TextUtils.isEmpty(str) && !str.contains("暂无报价")) {
                // When the minimum and maximum both equal 0, the no-quote text is shown instead of
                // a zero-to-zero range. Any other pair shows the built range.
                if (data.getSerialGroupList().get(
                        position).getMinPrice() == 0.0 && data.getSerialGroupList().get(
                        position).getMaxPrice() == 0.0) {
                    holder.carPriceTv.setText("暂无报价");
                } else {
                    holder.carPriceTv.setText("" + str);
                }
            } else {
                holder.carPriceTv.setText("暂无报价");
            }
            holder.carTypeTv.setText(data.getSerialGroupList()
                    .get(position).getKind());
            holder.carNumTv.setText(""
                    + data.getSerialGroupList().get(position)
                    .getModelNum());
            if (data.getSerialGroupList()
                    .get(position).isIsNewCar()) {
                holder.hasNew.setVisibility(View.VISIBLE);
            } else {
                holder.hasNew.setVisibility(View.GONE);
            }

            // Looked up on each bind rather than cached in the holder. The flag view shows only
            // when getJqdjAd returns 1.
            convertView.findViewById(R.id.flag).setVisibility(data.getSerialGroupList()
                    .get(position).getJqdjAd() == 1 ? View.VISIBLE : View.GONE);

            // Opens the series screen for this position with its id, price range, name and photo,
            // then sends the click event with the same position.
            holder.carSeriesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchResult.SerialGroupListEntity entity = data.getSerialGroupList().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + entity.getId());
                    bundle.putString("carSeriaPrice", entity.getMinPrice() + "~" + entity.getMaxPrice() + "万");
                    bundle.putString("carSerialTitle", entity.getName());
                    bundle.putString("carSerialImage", entity.getPhoto());
                    IntentUtils.startActivity(FindCarResultActivity.this,
                            CarSerialActivity.class, bundle);
                    track(position);
                }
            });
            // Fills the shared popup for this group, swaps its list adapter, then shows the popup
            // below the top bar and dims the page.
            holder.carModeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header inside the popup gets a new listener each time, so tapping it
                    // opens whichever series the popup currently shows.
                    RelativeLayout carSeriesLayout = (RelativeLayout)mSecView.findViewById(R.id.carSeriesLayout);
                    carSeriesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchResult.SerialGroupListEntity entity = data.getSerialGroupList().get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "" + entity.getId());
                            bundle.putString("carSeriaPrice", entity.getMinPrice() + "~" + entity.getMaxPrice() + "万");
                            bundle.putString("carSerialTitle", entity.getName());
                            bundle.putString("carSerialImage", entity.getPhoto());
                            IntentUtils.startActivity(FindCarResultActivity.this,
                                    CarSerialActivity.class, bundle);
                            track(position);
                        }
                    });
                    secondlevelTitle.setText(data.getSerialGroupList()
                            .get(position).getName());
                    String str = data.getSerialGroupList()
                            .get(position).getMinPrice()
                            + "~"
                            + data.getSerialGroupList().get(position)
                            .getMaxPrice() + "万";
                    if (!TextUtils.isEmpty(str) && !str.contains("暂无报价")) {
                        secondlevelCarPrice.setText("" + str);
                    } else {
                        secondlevelCarPrice.setText("暂无报价");
                    }
                    secondlevelCarType.setText(data.getSerialGroupList()
                            .get(position).getKind());
                    if (data.getSerialGroupList()
                            .get(position).isIsNewCar()) {
                        secondlevelIsNewTag.setVisibility(View.VISIBLE);
                    } else {
                        secondlevelIsNewTag.setVisibility(View.GONE);
                    }
                    ImageLoader.load(data.getSerialGroupList()
                            .get(position).getBaipic(), secondlevelCarImg,
                            R.drawable.app_thumb_default_80_60,
                            R.drawable.app_thumb_default_80_60, null);
                    // A new ChildAdapter is built for each tap, from the tapped group and its
                    // model list.
                    ChildAdapter childAdapter = new ChildAdapter(
                            data.getSerialGroupList().get(position),
                            data.getSerialGroupList().get(position).getModelByGroup());
                    secondlevelListView.setAdapter(childAdapter);
                    secondlevelPage.setVisibility(View.VISIBLE);
                    if (mPopupWindow != null) {
                        // On API levels 24 and 25 the popup is placed with showAtLocation at the
                        // bottom of the window, raised by the top bar height plus the status bar
                        // height. Every other level anchors it directly under the top bar with
                        // showAsDropDown.
                        if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
                            mPopupWindow.showAtLocation(mTopLayout,
                                    Gravity.BOTTOM, 0, mTopLayout.getHeight() + Env.statusBarHeight);
                        } else {
                            mPopupWindow.showAsDropDown(mTopLayout);

                        }
                        // Dimming is delayed 100 ms after showing, then update() applies the
                        // popup's current settings.
                        handler.postDelayed(runnable, 100);
                        mPopupWindow.update();
                    }
                }
            });
            return convertView;
        }
    };

    /**
     * Sends a click event carrying the tapped row's position and the same filter parameters as the
     * result event. Any exception, including a failure to parse searchUrl, only skips the event.
     */
    private void track(int position) {
        try {
            Uri uri = Uri.parse(searchUrl);
            JSONObject json = new JSONObject();
            // This is the zero-based adapter position passed in from getView.
            json.put("dalbelia_position_number", position);
            json.put(
                    "dalbelia_price_range",
                    uri.getQueryParameter("ps") + "-"
                            + uri.getQueryParameter("pe"));
            json.put("dalbelia_displacement",
                    uri.getQueryParameter("pl"));
            json.put("dalbelia_gearbox",
                    uri.getQueryParameter("bsx"));
            json.put("dalbelia_country",
                    uri.getQueryParameter("country"));
            json.put("dalbelia_body_type",
                    uri.getQueryParameter("mkid"));
            json.put("dalbelia_drive_way",
                    uri.getQueryParameter("qdfs"));
            json.put("dalbelia_Intake_form",
                    uri.getQueryParameter("jq"));
            json.put("dalbelia_origin",
                    uri.getQueryParameter("carf"));
            json.put("dalbelia_fuel", uri.getQueryParameter("rl"));
            json.put("dalbelia_drive_type",
                    uri.getQueryParameter("qdlx"));
            json.put("dalbelia_seats_num",
                    uri.getQueryParameter("zw"));
            json.put("dalbelia_body_structure",
                    uri.getQueryParameter("cz"));
            json.put("dalbelia_emission_standards",
                    uri.getQueryParameter("pfbz"));
            json.put("dalbelia_cylinders_num",
                    uri.getQueryParameter("qg"));
            json.put("dalbelia_configuration",
                    uri.getQueryParameter("pz"));
            SensorsDataAPI.sharedInstance().track("DalbeLiaConditionResultClick", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
