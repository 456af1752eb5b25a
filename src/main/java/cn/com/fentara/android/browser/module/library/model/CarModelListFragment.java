/*
 * Shows car models built from a string passed in the arguments, grouped into pinned sections by
 * the keys of the map that CarModelService returns for it. The adapter is created in onCreate, and
 * the view and data on the first onCreateView. A tap posts the chosen CarModel on the event bus
 * and then leaves the screen with a back press. The inner adapter renders each row's name,
 * starting price and a price label chosen by sale state.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.BasePinneredHeadAdapter;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CarModelListFragment extends BaseFragment implements View.OnClickListener {
    private PinnedHeaderListView mListView;
    /**
     * Created in onCreate, before any view exists, and reused along with the cached view.
     */
    private CarModelAdapter mAdapter;
    private CustomException mLoadView;
    private View mView;
    private LinkedHashMap<String , ArrayList<CarModel>> datas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConfig();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Without a container, no view is built and nothing loads.
        if (container == null) {
            return null;
        }
        // The view is inflated and filled only once. On reuse, all children of its old parent are
        // removed without a layout pass, so that it can be attached again.
        if (mView == null) {
            mView          = inflater.inflate(R.layout.car_vs_add_item_activity, null);
            initView(mView);
            initData();
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return mView;
    }

    private void initConfig() {
        mAdapter = new CarModelAdapter(getActivity());
    }

    private void initData() {
        Bundle bundle = getArguments();
        bundle.getString("json");
        // The model list arrives as a string in the list argument and is turned into sections by
        // CarModelService.
        String   carStr = bundle.getString("list");
        try {
            LinkedHashMap<String, List<CarModel>> datas = CarModelService.getCarModelList(carStr);
            // An empty map shows the load view with the hint set in initView, so initView must
            // have run first.
            if (datas.size() <= 0) {
                mLoadView.setVisibility(View.VISIBLE);
                return;
            }
            mLoadView.setVisibility(View.GONE);
            mAdapter.addAndFormatDatas(datas);
            mAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void initView(View view) {
        RelativeLayout topLayout = (RelativeLayout) view.findViewById(R.id.car_vs_add_item_activity_add_top);
        CarService.addTopLayout(topLayout, getLayoutInflater(null));
        TextView titleTextView = (TextView) view.findViewById(R.id.app_top_banner_centre_text);
        titleTextView.setText("车型选择");

        mListView = (PinnedHeaderListView) view.findViewById(R.id.car_vs_add_item_activity_listview);
        mLoadView = (CustomException) view.findViewById(R.id.car_vs_add_item_activity_loadView);
        mListView.setPinnedHeaderView(
                getLayoutInflater(null).inflate(R.layout.bbs_pinneredheaderlistview_head, mListView, false));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw click position is mapped through ViewUtils before the adapter lookup.
                position = ViewUtils.fomatListViewPosition(parent, position);
                CarModel bean = (CarModel)mAdapter.getItem(position);
                // Posted before leaving, so subscribers receive the choice; the screen is then
                // closed with a back press.
                BusProvider.getEventBusInstance().post(bean);
                CarModelListFragment.this.getActivity().onBackPressed();
            }
        });
        mListView.setAdapter(mAdapter);
        // The adapter also receives scroll events, so it can update the pinned header.
        mListView.setOnScrollListener(mAdapter);
        mLoadView.setCustomHit("暂无车型数据");
        view.findViewById(R.id.app_top_banner_left_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the top banner's left area is registered with this listener, and it acts as a back
        // button.
        if (v.getId() == R.id.app_top_banner_left_layout) {
            CarModelListFragment.this.getActivity().onBackPressed();
        }

    }


    /**
     * Pinned-header adapter over CarModel rows; it uses the section, start-position and visibility
     * lookups of BasePinneredHeadAdapter.
     */
    private final class CarModelAdapter extends BasePinneredHeadAdapter<CarModel> {

        private static final String PRICE_BEFORE_TAG = "";

        private CarModelAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            Cache cache;

            // View holder: the row's four text views are looked up once and kept in the view's
            // tag.
            if (convertView == null) {
                cache         = new Cache();
                convertView  = mInflater.inflate(R.layout.car_vs_add_item_listview_item, null);
                cache.header = (TextView) convertView.findViewById(R.id.car_vs_add_item_listview_item_header);
                cache.title = (TextView) convertView.findViewById(R.id.car_vs_add_item_listview_item_title);
                cache.price = (TextView) convertView.findViewById(R.id.car_vs_add_item_listview_item_price);
                cache.minPrice = (TextView) convertView.findViewById(R.id.car_vs_add_item_listview_item_minprice);
                convertView.setTag(cache);
            } else {
                cache = (Cache)convertView.getTag();
            }
            int     section = getSectionForPosition(position);
            String  header  = (String) getSections()[section];
            boolean isVisiable = isPositionVisiable(position);
            // A row reported as not visible returns the recycled view as it is, without new text.
            if (!isVisiable) {
                return convertView;
            }
            CarModel bean  = (CarModel)getItem(position);
            // The in-row header is shown only on the first row of its section.
            if (getPositionForSection(section) == position) {
                cache.header.setVisibility(View.VISIBLE);
            } else {
                cache.header.setVisibility(View.GONE);
            }
            cache.header.setText(header);
            cache.title.setText(bean.getModelName());
            // An empty minimum price leaves the field blank; otherwise, for example, 10.5 shows as
            // 10.5万起.
            if (TextUtils.isEmpty(bean.getMinPrice())) {
                cache.minPrice.setText("");
            } else {
                cache.minPrice.setText(bean.getMinPrice()+"万起");
            }
            // The no-quote text is shown as it is. State 在售 labels the price as official and any
            // other state as presale; for example, 12.98 on sale shows as 官方价：12.98万.
            if("暂无报价".equals(bean.getPrice())){
                cache.price.setText("暂无报价");
            }else if(bean.getState().equals("在售")){
                cache.price.setText("官方价："+bean.getPrice()+"万");
            }else{
                cache.price.setText("预售价："+bean.getPrice()+"万");
            }
            return convertView;
        }

        @Override
        public void onNightModeChange() {

        }

        class Cache {
            TextView header;
            TextView  title;
            private TextView price;
            private TextView minPrice;
        }
    }
}
