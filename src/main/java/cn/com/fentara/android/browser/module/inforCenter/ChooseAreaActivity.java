/*
 * Shows a two-level picker: a left list of provinces built from JSON fetched from a remote URL,
 * and a sliding layer that holds the cities of whichever province is tapped. initData fetches and
 * parses the data into parallel name and code lists. It then preselects the province and city
 * named in the launching intent and opens the layer. Tapping a city returns the province name,
 * city name and their codes with result code 10010 and finishes. The static isOpen flag mirrors
 * the layer state and is shared by the click, scroll, back-key and destroy handlers. The nested
 * ChooseArea contract builds the launch intent and turns that result back into an AreaBean.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.widget.CustomException;

import com.google.gson.Gson;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaActivity extends Activity {
    private SlidingLayer layout;//第二个listview
    private ListView listView;//第一个listview
    private RelativeLayout relativeLayout;
    /**
     * Tracks whether the city layer is open. It is static and so outlives an instance, which is
     * why onDestroy and city selection set it back to false.
     */
    public static boolean isOpen;
    /**
     * Parsed provinces from the response. Index i here matches index i in areas and areasId, and
     * loadCitys reads a province's cities by that same index.
     */
    private List<CityAreaBean.Areas> areasBean;
    private List<String> areas;
    private DataAdapter areaAdapter;
    private DataAdapter<String> citysAdapter;
    private RelativeLayout slidingLayerLaout;
    private ImageView backIv;
    private CustomException exceptionView;
    private RelativeLayout not_networkView;
    private ImageView mNetwork_iv;
    /**
     * Province and city names from the launching intent. They are used only to preselect rows, and
     * indexOf needs an exact text match.
     */
    private String choosedCity;
    private String choosedArea;
    /**
     * City codes, kept in the same order as citys so that one click position indexes both lists.
     */
    private List<Integer> citysId;
    private List<String> citys;
    /**
     * Province codes, kept in the same order as areas.
     */
    private List<Integer> areasId;
    private ListView itemlistView;
    /**
     * Index of the province whose cities are shown. Starting at -1 means the first tap always
     * loads its cities.
     */
    private int currentPosition = -1;
    private int lastPosition = -2;
    /**
     * Position of the passed city within the current province's cities, or -1 when there is none.
     */
    private int selectedCityIndex;

    /**
     * Set from the tapped province. The name overrides choosedArea in the result, but the returned
     * code is read from areasId through the adapter's highlighted row.
     */
    private String area;
    private int areaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The no-title request comes before this because Android accepts window features only
        // before content is set.
        setContentView(R.layout.choose_area_activity);
        Intent intent = getIntent();
        // Both extras may be absent, and then nothing is preselected.
        if (intent != null) {
            choosedCity = intent.getExtras().getString("choosed_city");
            choosedArea = intent.getExtras().getString("choosed_area");
        }
        // Order matters: initView creates the lists and finds the views that initData's callback
        // and the listeners use.
        initView();
        initData();
        initListenner();
    }

    /**
     * Wires up province taps, city taps, layer open and close events, scrolling and the back
     * image.
     */
    private void initListenner() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped province, because getView colours the row whose index
                // equals selectItem.
                areaAdapter.setSelectItem(position);
                if (areas.size() != 0 && areas != null) {
                    area = areas.get(position);
                    areaId = areasId.get(position);
                }

                areaAdapter.notifyDataSetChanged();
                // A closed layer is opened before its cities are loaded; an open one stays open
                // while its content is swapped.
                if (!isOpen) {
                    layout.openLayer(true);
                    loadCitys(position);
                } else if (isOpen) {
                    loadCitys(position);
                }
                // Set after loadCitys, so that call compares against the province shown before.
                // For example, tapping row 3 twice loads its cities only once.
                currentPosition = position;
            }
        });
        itemlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes citys and citysId together, since loadCitys fills them in the
                // same loop.
                String city = citys.get(position);//点击item的城市名称
                int cityId = citysId.get(position);//点击item的城市ID
                citysAdapter.setSelectItemT(position);
                citysAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // If no province was tapped on this screen, the province name passed in is
                // returned unchanged, for example a preselected one.
                if (TextUtils.isEmpty(area)) {
                    intent.putExtra("choose_area_pro", choosedArea);
                } else {
                    intent.putExtra("choose_area_pro", area);
                }

                intent.putExtra("choose_area_city", city);
                intent.putExtra("choose_city_id", cityId);
                // The province code comes from the adapter's highlighted row, which preselection
                // also sets. An index outside areasId leaves the extra out, and the contract then
                // yields a null id.
                if (areaAdapter != null && areaAdapter.selectItem >= 0 && areaAdapter.selectItem < areasId.size()) {
                    intent.putExtra("choose_area_id", areasId.get(areaAdapter.selectItem));
                }
                // 10010 is the result code that ChooseArea.parseResult checks for.
                ChooseAreaActivity.this.setResult(10010, intent);
                isOpen = false;
                finish();
            }
        });
        // Keeps isOpen in step with the layer: true when opening starts, false once it has closed.
        layout.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
                isOpen = true;
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onClosed() {
                isOpen = false;
            }
        });
        // Any scroll of the province list closes an open city layer.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (isOpen) {
                    layout.closeLayer(true);
                    isOpen = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset because the static flag would otherwise carry an open state into the next
        // instance.
        ChooseAreaActivity.isOpen = false;
    }

    /**
     * Rebuilds the city names and codes for the province at position and installs a fresh adapter
     * on the city list. It returns early when that province is already shown or when no provinces
     * are loaded.
     */
    private void loadCitys(int position) {
        if (currentPosition == position) {
            return;
        }
        if (areasBean == null || areasBean.size() == 0) {
            return;
        }
        // Cleared in place rather than replaced, because the city click listener reads these same
        // list objects.
        citys.clear();
        citysId.clear();
        List<CityAreaBean.Areas.Citys> citysBean = areasBean.get(position).getCitys();//城市集合
        for (int i = 0; i < citysBean.size(); i++) {
            citys.add(citysBean.get(i).getCityName());
            citysId.add(Integer.valueOf(citysBean.get(i).getCityCode()));
        }
        selectedCityIndex = -1;
        /**
         * 选中传递过来的城市
         */
        if (!TextUtils.isEmpty(choosedCity)) {
            selectedCityIndex = citys.indexOf(choosedCity);
        }
        // A new adapter each time, so the city highlight starts at -1 for the new province.
        citysAdapter = new DataAdapter<String>(DataAdapter.TWO, citys);
        itemlistView.setAdapter(citysAdapter);
        // For example, if the passed city sits at index 2, the list scrolls to row 2 and that row
        // shows the check image.
        if (selectedCityIndex != -1) {
            itemlistView.setSelection(selectedCityIndex);
            itemlistView.setSelected(true);
            citysAdapter.setSelectItemT(selectedCityIndex);
            citysAdapter.notifyDataSetChanged();
        }

        citysAdapter.notifyDataSetInvalidated();
    }

    /**
     * Requests the province and city JSON, forcing a network fetch, while the loading view is
     * shown. The error view's reload action calls this again.
     */
    private void initData() {
        String cityDataUrl = Urls.INFOCENTER_CITY;
        exceptionView.loading();
        HttpManager.getInstance().asyncRequest(cityDataUrl, new RequestCallBackHandler() {
            // Index of the passed province within this response; -1 means there is nothing to
            // preselect.
            private int areaIndex = -1;

            @Override
            public void onFailure(int errCode, Exception rootCause) {
                ToastUtils.showNetworkException(ChooseAreaActivity.this);
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                showOrHideView(true);
                exceptionView.setNetworkException();
            }

            @Override
            public void onResponse(Object tag, HttpManager.PCResponse response) {
                String json = response.getResponse();
                // Only a non-empty body is parsed; an empty one builds no list or adapter.
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    showOrHideView(false);
                    CityAreaBean cityAreaBean = gson.fromJson(json, CityAreaBean.class);
                    areasBean = cityAreaBean.getAreas();//省份集合
                    areas = new ArrayList<>();
                    // Names and codes are appended in the same order, so position i refers to one
                    // province in both lists.
                    for (int i = 0; i < areasBean.size(); i++) {
                        areas.add(areasBean.get(i).getAreaName());
                        areasId.add(Integer.valueOf(areasBean.get(i).getAreaCode()));
                    }
                    /**
                     * 选中传递过来的省份
                     */
                    if (!TextUtils.isEmpty(choosedArea)) {
                        areaIndex = areas.indexOf(choosedArea);
                    }

                    areaAdapter = new DataAdapter<String>(DataAdapter.ONE, areas);
                    listView.setAdapter(areaAdapter);

                    // With a matching province the list scrolls to it, highlights it, loads its
                    // cities and opens the layer without animation, so the screen opens on the
                    // earlier choice.
                    if (areaIndex != -1) {
                        listView.setSelection(areaIndex);
                        areaAdapter.setSelectItem(areaIndex);
                        areaAdapter.notifyDataSetChanged();
                        loadCitys(areaIndex);
                        layout.openLayer(false);

                    }
                    exceptionView.loaded();
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }


        }, HttpManager.RequestType.FORCE_NETWORK, cityDataUrl);
    }

    /**
     * true hides the lists so that the error view shows; false shows them again.
     */
    private void showOrHideView(boolean isShow) {
        if (isShow) {
            listView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first back press closes an open city layer and skips the default back handling
            // instead of leaving the screen.
            if (isOpen) {
                layout.closeLayer(true);
                isOpen = false;
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        citys = new ArrayList<>();
        citysId = new ArrayList<>();
        areasId = new ArrayList<>();
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        exceptionView.setClickReLoadListener(reloadListener);
        listView = (ListView) findViewById(R.id.choose_area_listview);
        backIv = (ImageView) findViewById(R.id.baclk_image);
        itemlistView = (ListView) findViewById(R.id.choose_area_item_listview);
        layout = (SlidingLayer) findViewById(R.id.area_list_layout);
        relativeLayout = (RelativeLayout) findViewById(R.id.city_rea_layout);
        // Both widths come from the same CarService width, and the city list is 5 dp narrower than
        // its layer.
        CarService.setRelativeLayoutParams1(CarService.getAreLayoutWidth(this), layout);
        CarService.setFrameLayoutParams1(CarService.getAreLayoutWidth(this) - DisplayUtils.convertDIP2PX(this, 5.0F), itemlistView);
    }

    private CustomException.LoadViewReloadListener reloadListener = new CustomException.LoadViewReloadListener() {

        @Override
        public void reLoad() {
            initData();
        }
    };

    /**
     * One adapter class serves both lists. Type ONE renders provinces and highlights selectItem.
     * Type TWO renders cities, highlights selectItemT and shows a check image. Items are cast to
     * CharSequence, so T must be a text type.
     */
    private class DataAdapter<T> extends BaseAdapter {
        public static final int ONE = 1;
        public static final int TWO = 2;
        /**
         * Highlighted province row; -1 highlights nothing.
         */
        private int selectItem = -1;
        private int selectItemT = -1;
        private List<T> datas;

        public int getSelectItemT() {
            return selectItemT;
        }

        public void setSelectItemT(int selectItemT) {
            this.selectItemT = selectItemT;
        }

        private int tpye;

        public int getTpye() {
            return tpye;
        }

        public void setTpye(int tpye) {
            this.tpye = tpye;
        }

        public DataAdapter(int tpye, List<T> datas) {
            this.tpye = tpye;
            this.datas = datas;
        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }

        public void setDatas(List<T> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each adapter instance uses a single type, so a recycled view holds the holder of
            // that type.
            int tpye = getTpye();
            HolderOne holderOne = null;
            HolderTwo holderTwo = null;
            if (tpye == ONE) {
                if (convertView == null) {
                    holderOne = new HolderOne();
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_area_list_one, parent, false);
                    holderOne.textView = (TextView) convertView.findViewById(R.id.listview_item_textview);
                    holderOne.item_layout = (RelativeLayout) convertView.findViewById(R.id.listview_item_layout);
                    convertView.setTag(holderOne);
                } else {
                    holderOne = (HolderOne) convertView.getTag();
                }
                if (datas.size() != 0) {
                    holderOne.textView.setText((CharSequence) datas.get(position));
                }

                // Both branches set colour and state because a recycled row keeps the look of the
                // row it showed before.
                if (selectItem == position) {
                    holderOne.item_layout.setSelected(true);
                    holderOne.item_layout.setPressed(true);
                    holderOne.textView.setTextColor(getResources().getColor(R.color.login_text_checked));
                } else {
                    holderOne.textView.setTextColor(getResources().getColor(R.color.black));
                    holderOne.item_layout.setSelected(false);
                    holderOne.item_layout.setPressed(false);
                }

            } else if (tpye == TWO) {
                if (convertView == null) {
                    holderTwo = new HolderTwo();
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_area_list_two, parent, false);
                    holderTwo.textViewT = (TextView) convertView.findViewById(R.id.listview_item_textviewT);
                    holderTwo.item_layoutT = (RelativeLayout) convertView.findViewById(R.id.listview_item_two_layout);
                    holderTwo.imageView = (ImageView) convertView.findViewById(R.id.listview_item_imageview);
                    convertView.setTag(holderTwo);
                } else {
                    holderTwo = (HolderTwo) convertView.getTag();
                }
                if (datas.size() != 0) {
                    holderTwo.textViewT.setText((CharSequence) datas.get(position));
                }
                if (selectItemT == position) {
                    holderTwo.item_layoutT.setSelected(true);
                    holderTwo.item_layoutT.setPressed(true);
                    holderTwo.textViewT.setTextColor(getResources().getColor(R.color.login_text_checked));
                    holderTwo.imageView.setVisibility(View.VISIBLE);
                } else {
                    holderTwo.textViewT.setTextColor(getResources().getColor(R.color.black));
                    holderTwo.item_layoutT.setSelected(false);
                    holderTwo.item_layoutT.setPressed(false);
                    // INVISIBLE rather than GONE keeps the image's space, so row layout does not
                    // shift between selected and unselected rows.
                    holderTwo.imageView.setVisibility(View.INVISIBLE);
                }

            }
            return convertView;
        }

        private class HolderOne {
            RelativeLayout item_layout;
            TextView textView;
        }

        private class HolderTwo {
            RelativeLayout item_layoutT;
            TextView textViewT;
            ImageView imageView;
        }
    }

    /**
     * 选择省市：输入当前地区（可空，用于预选），返回选中的地区；取消时返回 null。
     */
    public static class ChooseArea extends ActivityResultContract<AreaBean, AreaBean> {
        @Override
        public Intent createIntent(Context context, AreaBean input) {
            Intent intent = new Intent(context, ChooseAreaActivity.class);
            String city = input != null ? input.getCityName() : null;
            String province = input != null ? input.getProvinceName() : null;
            intent.putExtra("choosed_city", city);
            intent.putExtra("choosed_area", province);
            return intent;
        }

        @Override
        public AreaBean parseResult(int resultCode, Intent intent) {
            // Any other result code, such as a back press, yields null.
            if (resultCode != 10010 || intent == null) {
                return null;
            }
            String city = intent.getStringExtra("choose_area_city");
            String province = intent.getStringExtra("choose_area_pro");
            // hasExtra chooses between a number and null; the 0 is only the unused default.
            Integer cityId = intent.hasExtra("choose_city_id") ? intent.getIntExtra("choose_city_id", 0) : null;
            Integer provinceId = intent.hasExtra("choose_area_id") ? intent.getIntExtra("choose_area_id", 0) : null;
            return new AreaBean(city, cityId, province, provinceId);
        }
    }
}
