/*
 * Builds an electric-car browsing screen from one ElectCarBean fetched through CarService. The
 * screen is a pinned-header brand list whose header holds a hot-brand grid and three four-column
 * grids for price, range and type, plus a side letter indexer. onCreate must run before
 * onCreateView, because it creates the header container and the brand list that initView and
 * loadElectBrandDatas use. onCreateView inflates once, then initView, initListener and initDatas
 * run in that order; handlerData turns the adapter's section letters and counts into start
 * positions that the indexer listener scrolls to. Taps on cells build a search string and open a
 * result or serial screen.
 */
package cn.com.fentara.android.browser.module.library.electriccar;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.CarModellibMainFragment;
import cn.com.fentara.android.browser.module.library.electriccar.adapter.ElcetCarBrandSectionAdapter;
import cn.com.fentara.android.browser.module.library.electriccar.adapter.ElectCarPriceAdapter;
import cn.com.fentara.android.browser.module.library.electriccar.adapter.ElectHotBrandAdapter;
import cn.com.fentara.android.browser.module.library.electriccar.adapter.ElectRangePriceAdapter;
import cn.com.fentara.android.browser.module.library.electriccar.adapter.ElectTypeAdapter;
import cn.com.fentara.android.browser.module.library.electriccar.beans.ElectCarBean;
import cn.com.fentara.android.browser.module.library.findcar.FindCarActivity;
import cn.com.fentara.android.browser.module.library.findcar.FindCarResultActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ElectCarFragment extends BaseFragment {
    public static final int FROM_ELECCAR_FRAGMENT = 1;
    /**
     * Also the argument key under which newInstance stores the title.
     */
    private static String TAG = "ElectCarFragment";

    private View rootView;
    private ElcetCarBrandSectionAdapter carBrandAdapter;
    /**
     * Maps each section letter to the index of its first brand in carBrandList, not counting list
     * header views; filled by handlerData and read by the indexer listener.
     */
    protected HashMap<String, Integer> alphabetPositionMap;
    /**
     * Section letters in adapter order, rebuilt on every handlerData call.
     */
    protected List<String> sections;
    /**
     * Lets the tools header be added to brandHeaderView only on the first inflation; cleared right
     * after.
     */
    private boolean isFirst = true;
    private RecyclerView mRecycle_price;
    private RecyclerView mRecycle_range;
    private RecyclerView mRecycle_type;
    private ElectCarBean electCarBrandDataList;
    private PinnedHeaderListView electBrandListView;//品牌list
    private ElectRangePriceAdapter carRangeAdapter;
    /**
     * Start index of each section, parallel to sections and built by the same running total.
     */
    private List<Integer> sectionPositons;
    /**
     * Created once in onCreate and reused: loadElectBrandDatas clears and refills it, and the
     * brand click listeners index into it by position.
     */
    private ArrayList<ElectCarBean.Sections.ElectBrand> carBrandList;
    private RelativeLayout mTv_more;
    private LinearLayout brandHeaderView;
    private LinearLayout toolsHeaderLayout;
    private boolean flag = false;
    /**
     * Brand index of the last list tap, which is the list position minus one for the single header
     * view.
     */
    private int currentPosition = -1;
    private GridView mHotBrand;
    /**
     * These four lists stay in fields after initDatas so the grid listeners can look up the tapped
     * cell's value by position.
     */
    private List<ElectCarBean.HotBrands> hotBrands;
    private List<ElectCarBean.Section1> section1;
    private List<ElectCarBean.Section3> section3;
    private List<ElectCarBean.Section2> section2;
    private ProgressBar progessbar;
    private FancyIndexer mFancyIndexer;

    /**
     * Stores the title in the arguments under the TAG key; nothing in this class reads it back.
     */
    public static ElectCarFragment newInstance(String title) {
        ElectCarFragment fragment = new ElectCarFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With no container nothing is inflated and the fragment shows no view.
        if (container == null) {
            return null;
        }

        // The view tree is built once per fragment instance; later calls reuse rootView and first
        // detach it from its old parent, since a view can have only one parent and adding it again
        // would throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.find_elect_car, container, false);
            // Inflated with no parent so it can be added to brandHeaderView, which initView
            // attaches as the list header.
            toolsHeaderLayout = (LinearLayout) inflater.inflate(
                    R.layout.car_model_elect_header_layout, null, false);
            // Runs before initView so brandHeaderView already holds the tools layout when it
            // becomes the list header.
            if (isFirst) {
                addHeaderView();
            }
            isFirst = false;
            // initView must come first, because initListener and initDatas use the views it looks
            // up.
            initView(rootView);
            initListener();
            initDatas();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在onResume方法中设置fancyIndex的viewpager
        Fragment parenFagment = getParentFragment();
        // Only a CarModellibMainFragment parent supplies a pager; mFancyIndexer is already set
        // because onCreateView runs before onResume.
        if(parenFagment instanceof CarModellibMainFragment) {
            mFancyIndexer.setmViewPager(((CarModellibMainFragment)parenFagment).getViewPager());
        }
    }



    private void initListener() {
        mTv_more.setOnClickListener(mMoreListener);
        mFancyIndexer.setOnTouchLetterChangedListener(onFancyIndListener);
    }


    /**
     * 重新设置ListView的悬浮标题视图
     */
    private void initMode() {
        // Replaces the pinned header with a fresh inflation, then redraws the list.
        electBrandListView
                .setPinnedHeaderView(getActivity().getLayoutInflater().inflate(
                        R.layout.car_pinnedheaderlistview_header_layout_padding15,
                        electBrandListView, false));
        // The adapter exists only after brand data has loaded.
        if (carBrandAdapter != null) {
            carBrandAdapter.notifyDataSetChanged();
        }
    }

    private void addHeaderView() {
        if (toolsHeaderLayout != null) {
            brandHeaderView.addView(toolsHeaderLayout);
        }
    }

    private void initView(View rootview) {
        electBrandListView = (PinnedHeaderListView) rootview.findViewById(R.id.electcar_brand_pinnedheaderlistview);
        electBrandListView.setDivider(null);
        // The header is attached here, before loadElectBrandDatas sets the adapter, so the header
        // count read there already includes it.
        electBrandListView.addHeaderView(brandHeaderView);
        mRecycle_price = (RecyclerView) rootview.findViewById(R.id.electcar_price_recycle);
        mRecycle_range = (RecyclerView) rootview.findViewById(R.id.electcar_range_recycle);
        mRecycle_type = (RecyclerView) rootview.findViewById(R.id.electcar_type_recycle);
        mHotBrand = (GridView) rootview.findViewById(R.id.elect_hot_brand_gridview);
        mFancyIndexer = (FancyIndexer) rootview.findViewById(R.id.fancy_indexer);
        mTv_more = (RelativeLayout) rootview.findViewById(R.id.elect_more_tv);
        progessbar = (ProgressBar) rootview.findViewById(R.id.electcar_brand_progressbar);
    }

    /**
     * Fetches the bean with one synchronous call, then fills each area in turn. If the call
     * returns null, the progress bar stays visible and every list and grid stays empty.
     */
    private void initDatas() {
        progessbar.setVisibility(View.VISIBLE);
        // 获取电动车数据
        electCarBrandDataList  = CarService.getElectCarBrandDataList(getActivity());
        if(electCarBrandDataList != null){
            hotBrands = electCarBrandDataList.hotBrands;
            section1 = electCarBrandDataList.section1;
            section2 = electCarBrandDataList.section2;
            section3 = electCarBrandDataList.section3;
            loadElectBrandDatas(electCarBrandDataList);
            loadElectPriceDatas(section1);
            loadElectRangeDatas(section2);
            loadElectTypeDatas(section3);
            loadElectHotBrand(hotBrands);
            progessbar.setVisibility(View.GONE);
        }
    }


    /**
     * Refills carBrandList from the flattened brands, builds the section adapter, tells it how
     * many header rows come before the data, and registers it as the scroll listener that drives
     * the pinned header. The adapter's section arrays then feed the indexer, with a fixed first
     * entry prepended, and handlerData.
     */
    private void loadElectBrandDatas(ElectCarBean electBrand) {
        if (electBrand != null) {
            carBrandList.clear();
            ArrayList<ElectCarBean.Sections.ElectBrand> electBrands = CarService.getElectBrands(electBrand);
            this.carBrandList.addAll(electBrands);
            carBrandAdapter = new ElcetCarBrandSectionAdapter(getActivity().getLayoutInflater(), this.carBrandList, getActivity());
            electBrandListView.setAdapter(carBrandAdapter);
            // Read after setAdapter, when the count already includes brandHeaderView.
            carBrandAdapter.setHeaderCout(electBrandListView.getHeaderViewsCount());
            electBrandListView.setPinnedHeaderView(getActivity().getLayoutInflater().inflate(
                    R.layout.car_pinnedheaderlistview_header_layout_padding15,
                    electBrandListView, false));
            this.electBrandListView.setOnScrollListener(carBrandAdapter);
            carBrandAdapter.setOnItemClickListener(new onRecyItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // position indexes carBrandList directly; no header offset is subtracted here.
                    ElectCarBean.Sections.ElectBrand electBrand = carBrandList.get(position);
                    Bundle bundle = new Bundle();
                    // The id is passed as a string through concatenation.
                    bundle.putString("id", "" + electBrand.getId());
                    bundle.putString("carSerialTitle", electBrand.getName());
                    IntentUtils.startActivity(getActivity(), CarSerialActivity.class, bundle);
                }
            });
            carBrandAdapter.notifyDataSetChanged();
            int[] mCountsA = carBrandAdapter.getmCountsA();
            String[] mSectionsA = carBrandAdapter.getmSectionsA();
            for (int i = 0; i < mCountsA.length; i++) {
                Log.e("cww","mCountsA===" + mCountsA[i]);
            }
            // The indexer gets one more entry than there are sections: the fixed top entry at
            // index 0, then the letters, so sections A, B, C give four entries.
            String[] conSection = addTopFancy("选", mSectionsA);
            mFancyIndexer.setConstChar(conSection, 10, 10);
            handlerData(carBrandList, mCountsA, mSectionsA);
        }
    }

    /**
     * Returns a new array with topSection first and every section shifted up by one, so (X, [A,
     * B]) gives [X, A, B].
     */
    private String[] addTopFancy(String topSection, String[] sectionsA) {
        int sectionCount = 0;
        if (sectionsA != null) {
            sectionCount = sectionsA.length;
        }
        sectionCount = sectionCount + 1;
        String[] lastSectionsA = new String[sectionCount];
        lastSectionsA[0] =  topSection;
        for (int i = 0; i < sectionsA.length;i++) {
            lastSectionsA[i + 1] = sectionsA[i];
        }
        return lastSectionsA;
    }


    /**
     * Computes a running total of section counts. With counts [3, 2, 4] for A, B, C, A starts at
     * 0, B at 3 and C at 5. mCountsA and mSectionsA must have the same length and order, and a
     * repeated letter keeps only its last start in the map. An empty or null brand list leaves
     * sections and sectionPositons empty and alphabetPositionMap unchanged.
     */
    private void handlerData(ArrayList<ElectCarBean.Sections.ElectBrand> carBrandList,
                             int[] mCountsA, String[] mSectionsA) {
        sections = new ArrayList<String>();
        sectionPositons = new ArrayList<Integer>();
        if (carBrandList != null && carBrandList.size() > 0) {
            for (int i = 0; i < mSectionsA.length; i++) {
                sections.add(mSectionsA[i]);
            }
            if (sections != null && sections.size() > 0) {
                alphabetPositionMap = new HashMap<String, Integer>();
                int positon = 0;
                int sectionsSize = sections.size();
                for (int i = 0; i < sectionsSize; i++) {
                    alphabetPositionMap.put(sections.get(i), positon);
                    sectionPositons.add(positon);
                    positon += mCountsA[i];
                }
            }
        }
    }

    private AdapterView.OnItemClickListener onListItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent == electBrandListView) {
                // Subtracts one for the single header view to turn the list position into a brand
                // index.
                currentPosition = position - 1;
                ElectCarBean.Sections.ElectBrand electBrand = carBrandList.get(currentPosition);
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + electBrand.getId());
                bundle.putString("carSerialTitle", electBrand.getName());
                IntentUtils.startActivity(getActivity(), CarSerialActivity.class, bundle);
            }
        }
    };

    /**
     * 字母右侧点击监听
     */
    private FancyIndexer.OnTouchLetterChangedListener onFancyIndListener = new FancyIndexer.OnTouchLetterChangedListener() {

        // Index 0 is the fixed top entry added by addTopFancy and scrolls to the very top, where
        // the header grids are. Other entries add the header count to the letter's brand start:
        // letter B starting at brand 3 with one header view selects list position 4. A letter
        // missing from the map makes the unboxing throw; the catch leaves positonLetter at 0, so
        // the list jumps to the top. If the map was never built, nothing happens.
        @Override
        public void onTouchLetterChanged(String s, int position) {
            if (position > 0) {
                int positonLetter = 0;
                if (alphabetPositionMap != null) {
                    try {
                        positonLetter = alphabetPositionMap.get(s);
                        positonLetter += electBrandListView.getHeaderViewsCount();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    electBrandListView.setSelection(positonLetter);
                }
            } else {
                electBrandListView.setSelection(0);
            }
        }

        // Releasing the touch needs no action here.
        @Override
        public void onTouchActionUp(String s) {
        }
    };


    // 价格区间的适配
    private void loadElectPriceDatas(List<ElectCarBean.Section1> section1) {
        // A null or empty section leaves this grid without an adapter.
        if (section1 != null && section1.size() > 0) {
            // Requires section1 to be an ArrayList at run time, since the adapter takes that type.
            ElectCarPriceAdapter carPriceAdapter = new ElectCarPriceAdapter((ArrayList<ElectCarBean.Section1>) section1);
            GridLayoutManager manageGryd = new GridLayoutManager(getContext(), 4);
            // A 9 dp gap, converted to pixels, goes on the left of every cell outside the first
            // column.
            mRecycle_price.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(getContext(), 9)));
            mRecycle_price.setLayoutManager(manageGryd);
            mRecycle_price.setAdapter(carPriceAdapter);
            carPriceAdapter.setOnItemClickListener(priceListener);
        }
    }

    // 续航里程的适配
    private void loadElectRangeDatas(List<ElectCarBean.Section2> section2) {
        if (section2 != null && section2.size() > 0) {
            // Kept in a field, unlike the price and type adapters; the same null-or-empty guard
            // and four-column layout apply.
            carRangeAdapter = new ElectRangePriceAdapter((ArrayList<ElectCarBean.Section2>) section2);
            GridLayoutManager manageGryd = new GridLayoutManager(getContext(), 4);
            mRecycle_range.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(getContext(), 9)));
            mRecycle_range.setLayoutManager(manageGryd);
            mRecycle_range.setAdapter(carRangeAdapter);
            carRangeAdapter.setOnItemClickListener(rangListener);
        }
    }

    // 类型的适配
    private void loadElectTypeDatas(List<ElectCarBean.Section3> section3) {
        if (section3 != null && section3.size() > 0) {
            // Requires section3 to be an ArrayList at run time, like the other two grids.
            ElectTypeAdapter carTypeAdapter = new ElectTypeAdapter((ArrayList<ElectCarBean.Section3>) section3);
            GridLayoutManager manageGryd = new GridLayoutManager(getContext(), 4);
            mRecycle_type.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(getContext(), 9)));
            mRecycle_type.setLayoutManager(manageGryd);
            mRecycle_type.setAdapter(carTypeAdapter);
            carTypeAdapter.setOnItemClickListener(typeListener);
        }
    }


    /**
     * Shows at most the first five hot brands: eight brands give five cells, three give three, and
     * null gives an empty grid. Unlike the other grids, the adapter is set even when the list is
     * empty.
     */
    private void loadElectHotBrand(List<ElectCarBean.HotBrands> hotBrands) {

        List<ElectCarBean.HotBrands> mData = new ArrayList<>();
        if (hotBrands != null) {
            if(hotBrands.size() >= 5){
                for (int i = 0; i <5; i++) {
                    mData.add(hotBrands.get(i));
                }
            }else{
                for (int i = 0; i <hotBrands.size(); i++) {
                    mData.add(hotBrands.get(i));
                }
            }
        }
        final ElectHotBrandAdapter hotadapter = new ElectHotBrandAdapter(getContext(), mData);
        mHotBrand.setAdapter(hotadapter);
        hotadapter.setListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Mofang.onExtEvent(getActivity(), Config.FINDELECTCAR_HOT, "event", "", 0, null, null, null);
                // The search string starts from an empty base, and the tapped brand's value is
                // added as its parameter string.
                UrlBuilder.ParamsBuilder builder = UrlBuilder.url("");
                // Read from the adapter, so position refers to the trimmed list of at most five.
                ElectCarBean.HotBrands item = (ElectCarBean.HotBrands) hotadapter.getItem(position);
                Intent intent = new Intent(getActivity(), FindCarResultActivity.class);
                intent.putExtra("resultTotal", "resultTotal");
                intent.putExtra("searchUrl", builder.paramStr(item.getValue()).build());
                IntentUtils.startActivity(getActivity(), intent);
            }
        });
    }


    /**
     * Creates the header container and the brand list before any view is built; onCreateView and
     * loadElectBrandDatas depend on both being non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brandHeaderView = new LinearLayout(getActivity());
        brandHeaderView.setOrientation(LinearLayout.VERTICAL);
        carBrandList = new ArrayList<ElectCarBean.Sections.ElectBrand>();
    }



    /**
     * Recycleview分割线
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        /**
         * Layout positions divisible by four are the first column under the four-column managers
         * used here, so positions 0 and 4 get no gap while 1 to 3 get space. Only the left offset
         * is set, so this decoration adds no vertical gap between rows.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = space;
            if (parent.getChildLayoutPosition(view) % 4 == 0) {
                outRect.left = 0;
            }
        }
    }


    private onRecyItemClickListener rangListener = new onRecyItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Mofang.onExtEvent(getActivity(), Config.FINDELECTCAR_RANGE, "event", "", 0, null, null, null);
            // position indexes section2 directly, the same list the range adapter was built from.
            String mValue = section2.get(position).getValue();
            UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url("");
            // An empty value leaves the search string with no parameter, so the result screen gets
            // the bare base.
            if (!TextUtils.isEmpty(mValue)) {
                paramsBuilder.paramStr(mValue);
            }
            Intent intent = new Intent(getActivity(), FindCarResultActivity.class);
            intent.putExtra("resultTotal", "resultTotal");
            intent.putExtra("searchUrl", paramsBuilder.build());
            IntentUtils.startActivity(getActivity(), intent);
        }
    };

    private onRecyItemClickListener priceListener = new onRecyItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Mofang.onExtEvent(getActivity(), Config.FINDELECTCAR_PRICE, "event", "", 0, null, null, null);
            UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url("");
            // position indexes section1, the list the price adapter was built from.
            String mValue = section1.get(position).getValue();
            if (!TextUtils.isEmpty(mValue)) {
                paramsBuilder.paramStr(mValue);
            }
            Intent intent = new Intent(getActivity(), FindCarResultActivity.class);
            intent.putExtra("resultTotal", "resultTotal");
            intent.putExtra("searchUrl", paramsBuilder.build());
            IntentUtils.startActivity(getActivity(), intent);
        }
    };
    private onRecyItemClickListener typeListener = new onRecyItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Mofang.onExtEvent(getActivity(), 10885, "event", null, 0, null, null, null);
            UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url("");
            String mValue = section3.get(position).getValue();
            if (!TextUtils.isEmpty(mValue)) {
                // String.replace swaps every occurrence of carRange for qdlx before the value
                // becomes the search parameter.
                if(mValue.contains("carRange")) {
                    mValue = mValue.replace("carRange", "qdlx");
                }
                paramsBuilder.paramStr(mValue);
            }
            Intent intent = new Intent(getActivity(), FindCarResultActivity.class);
            intent.putExtra("resultTotal", "resultTotal");
            intent.putExtra("searchUrl", paramsBuilder.build());
            IntentUtils.startActivity(getActivity(), intent);
        }
    };


    /**
     * The screen width changed (split screen, rotation): the grids and the brand list are laid
     * out again for the new width.
     */
    public void updateUi() {
        // Only redraws: each adapter is told its data changed, and no data is reloaded. The null
        // checks cover a call before onCreateView or before data arrived.
        if (mHotBrand != null && mHotBrand.getAdapter() instanceof android.widget.BaseAdapter) {
            ((android.widget.BaseAdapter) mHotBrand.getAdapter()).notifyDataSetChanged();
        }
        // Grids whose section was empty have no adapter and are skipped.
        RecyclerView[] grids = {mRecycle_price, mRecycle_range, mRecycle_type};
        for (RecyclerView grid : grids) {
            if (grid != null && grid.getAdapter() != null) {
                grid.getAdapter().notifyDataSetChanged();
            }
        }
        if (carBrandAdapter != null) {
            carBrandAdapter.notifyDataSetChanged();
        }
    }

    private View.OnClickListener mMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only for the more button's id; it opens FindCarActivity with find_car_show_key
            // set to 2.
            switch (v.getId()) {
                case R.id.elect_more_tv:
                    Mofang.onExtEvent(getActivity(), 8977, "event", "", 0, null, null, null);
                    Bundle bundle = new Bundle();
                    bundle.putInt("find_car_show_key", 2);
                    IntentUtils.startActivity(getActivity(), FindCarActivity.class, bundle);
                    break;
            }
        }
    };
}
