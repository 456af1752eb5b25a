/*
 * Shows one tab of the parameter comparison. It builds a request URL for the tab type, fetches a
 * JSON list of categories, and turns each subcategory into a catalogue chip, a grouped-list entry
 * and a ComparisonListFragment page in a ViewPager. typeId picks the mode: 0 and 1 use the model
 * endpoint with ComparisonActivity's static ids, 2 the color endpoint, and 3 a custom endpoint
 * whose two model ids and preselected subcategory come from a Uri argument. Chip taps and
 * SubCompareBean events from EventBus both go through notifyCatalogueView, which marks the
 * matching chip, switches the page and syncs the grouped list. The inflated view is kept across
 * view recreation, and the EventBus registration lasts from onCreate to onDestroy.
 */
package cn.com.fentara.android.browser.module.library.comparison;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CenterLayoutManager;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.comparison.adpter.CatalogueAdapter;
import cn.com.fentara.android.browser.module.library.comparison.adpter.CatalogueBean;
import cn.com.fentara.android.browser.module.library.comparison.adpter.CatalogueMoreAdapter;
import cn.com.fentara.android.browser.module.library.comparison.adpter.ColorBean;
import cn.com.fentara.android.browser.module.library.comparison.adpter.Compare2Adapter;
import cn.com.fentara.android.browser.module.library.comparison.adpter.CompareBean;
import cn.com.fentara.android.browser.module.library.comparison.adpter.ModelBean;
import cn.com.fentara.android.browser.module.library.comparison.adpter.SubCategoryBean;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.widget.CustomExceptionBlack;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * PinTab类型参配
 * 备注：因为ComparisonListFragment 一个参配界面对应多个Fragment [1,N]，所以设置成其容器Fragment
 */
public class ComparisonDetailFragment extends BaseFragment {

    /**
     * Flat list of every subcategory (or color) in response order; its index equals the page index
     * in fragmentsList, which notifyCatalogueView relies on to switch pages.
     */
    private ArrayList<CatalogueBean> catalogueList = null;
    private ArrayList<Fragment> fragmentsList = null;
    /**
     * Categories with their subcategories, filled by handleModelData and shown through
     * compare2Adapter; color mode never fills it.
     */
    private ArrayList<CompareBean> compareList = new ArrayList<>();
    private int typeId = 0;//0基础配置，1按组，2颜色，3自定义
    private String requestUrl;
    private String modelId;
    private CustomExceptionBlack customException;
    private CatalogueAdapter catalogueAdapter;
    private CenterLayoutManager centerLayoutManager;
    private MyViewPagerAdapter mViewPagerAdapter;
    private Compare2Adapter compare2Adapter;
    private ColorBean colorBean;//颜色对比是跳转列表时候用到的数据（备注）
    private FrameLayout flMore;
    private ImageView ivMore;
    private LinearLayout llMore;
    private TextView tvMore;
    private NoScrollViewPager viewPager;
    private RecyclerView rvCatalogue;
    private RecyclerView rvCompare;
    /**
     * Kept across onDestroyView so onCreateView can return the same tree instead of inflating and
     * requesting again.
     */
    private View view;
    /**
     * Set only from a custom Uri whose mIds holds at least two comma-separated ids; otherwise both
     * stay null.
     */
    private String customModelId1,customModelId2;
    private String customUri;//自定义参配桥接传过来的Uri
    /**
     * Stays 0 when the parameter is absent or not a number, and 0 disables the preselection after
     * loading.
     */
    private int customSelectSubCateGoryId;//自定义参配 子目录ID
    /**
     * Filled in handleModelData when a subcategory id equals customSelectSubCateGoryId;
     * notifyCatalogueView needs both this name and the id to match.
     */
    private String cutomSelectSubCateGoryName;//自定义子目录名字


    /**
     * 该构造方法供非自定义参配使用
     */
    public static ComparisonDetailFragment newInstance(int typeId, String modelId) {
        // The typeId is stored under the key "ComparisonDetailFragment", which initData reads
        // back; without a customUri the custom model ids are never set.
        ComparisonDetailFragment fragment = new ComparisonDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ComparisonDetailFragment", typeId);
        bundle.putString("modelId",modelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 该构造方法供自定义参配使用
     */
    public static ComparisonDetailFragment newInstance(int typeId, String modelId, String customUri) {
        // Meant for the custom tab (typeId 3): the Uri carries the mIds pair and subCateGoryId
        // that initData parses.
        ComparisonDetailFragment fragment = new ComparisonDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ComparisonDetailFragment", typeId);
        bundle.putString("modelId",modelId);
        bundle.putString("customUri",customUri);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First creation inflates, binds views and starts the request; later calls reuse the tree,
        // so data loads once per fragment instance, not once per view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_comparison_detail, null);
            initView(view);
            initData();
        } else {
            //复用已创建的View，先从父布局中移除
            ViewGroup parent = (ViewGroup) view.getParent();
            // The cached view may still sit in its old container, and a view with a parent cannot
            // be added again; this clears every child of that parent without requesting a layout
            // pass.
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }

    private void initView(View view) {
        flMore = view.findViewById(R.id.fl_more);
        ivMore = view.findViewById(R.id.iv_more);
        llMore = view.findViewById(R.id.ll_more);
        tvMore = view.findViewById(R.id.tv_more);
        // Touching the text collapses the more panel and resets the arrow; returning true consumes
        // the event so no click follows.
        tvMore.setOnTouchListener((v, event) -> {
            try {
                Glide.with(mContext).load(R.drawable.comparision_tab_more).into(ivMore);
            }catch (Exception e){
                e.printStackTrace();
            }
            llMore.setVisibility(View.GONE);
            return true;
        });
        rvCompare = view.findViewById(R.id.rv_compare);
        // Toggles the more panel and swaps the arrow drawable to match; Glide failures are only
        // logged, so the visibility change still happens.
        flMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (llMore.getVisibility() == View.GONE) {
                    try {
                        Glide.with(mContext).load(R.drawable.comparison_tab_drop_down).into(ivMore);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    llMore.setVisibility(View.VISIBLE);
                } else {
                    try {
                        Glide.with(mContext).load(R.drawable.comparision_tab_more).into(ivMore);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    llMore.setVisibility(View.GONE);
                }
            }
        });

        rvCatalogue = view.findViewById(R.id.rv_catalogue);
        viewPager = view.findViewById(R.id.vp_detail);
        customException = view.findViewById(R.id.layout_ex);
        // Retry reruns initData, which rereads the arguments and issues a fresh request.
        customException.setClickReLoadListener(new CustomExceptionBlack.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                initData();
            }
        });


    }

    private void initData() {
        if(getArguments()!=null){
            typeId = getArguments().getInt("ComparisonDetailFragment", 0);
            modelId = getArguments().getString("modelId","");
            customUri = getArguments().getString("customUri","");
            if(!TextUtils.isEmpty(customUri)){//自定义册配 从Uri中解析出 子分类ID和modelId的组
                // Example: mIds=1,2 and subCateGoryId=5 give customModelId1 "1", customModelId2
                // "2" and preselected subcategory 5; a single id in mIds leaves both model ids
                // unset.
                Uri uri = Uri.parse(customUri);
                try {
                     String ids = uri.getQueryParameter("mIds");//需要解析  129345,141319
                     if(!TextUtils.isEmpty(ids)){
                         String [] str = ids.split(",");
                         if(str!=null && str.length>1){
                             customModelId1 = str[0];
                             customModelId2 = str[1];
                         }
                     }
                     // parseInt runs after mIds is read, so a missing or non-numeric
                     // subCateGoryId no longer stops the model ids from being set.
                     customSelectSubCateGoryId = Integer.parseInt(uri.getQueryParameter("subCateGoryId"));//获取子目录的ID，实现选中子分类目标
                    }catch (Exception e){
                     e.printStackTrace();
                }
            }
        }
        // 0 and 1 share the model endpoint and differ only by the typeId query parameter added
        // below; color mode hides the more button.
        switch (typeId) {
            case 0:
            case 1:
                requestUrl = Urls.COMPARISON_MODEL;
                break;
            case 2:
                requestUrl = Urls.COMPARISON_COLOR;
                flMore.setVisibility(View.GONE);
                break;
            case 3:
                requestUrl = Urls.COMPARISON_CUSTOM;
                break;
        }

        //自定义参配
        if(typeId==3){
            // The custom request is keyed by the two ids from the Uri, not by ComparisonActivity's
            // static ids.
            requestUrl = UrlBuilder.url(requestUrl)
                    .param("modelId", customModelId1)
                    .param("modelId2",customModelId2)
                    //非必选参数
                    .param("typeId",1)//可有可无
                    .build();
        }else {//通用参数
            // Depends on ComparisonActivity having already set its static ids from the launching
            // Intent.
            requestUrl = UrlBuilder.url(requestUrl)
                    .param("typeId", typeId)
                    .param("serialGroupId", ComparisonActivity.serialGroupId)
                    .param("modelId", ComparisonActivity.modelId)
                    .build();
        }

        Log.e("ComparisonDetailFragment", requestUrl);
        // Each callback below leaves this loading state, either by calling loaded directly or
        // through showErrorLayout.
        customException.loading();

        // doInBackground returns null, so all parsing happens in onResponse from the raw text in
        // cacheResponse.
        HttpManager.getInstance().asyncRequest(requestUrl, new AliLogRequestCallback(requestUrl) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int code, Exception e) {
                // Separates being offline from a server or parse failure so the error view shows
                // the matching message.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    showErrorLayout(true);
                } else {
                    showErrorLayout(false);
                }
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse cacheResponse) {
                try {
                    customException.loaded();
                    String res = cacheResponse.getResponse();
                    // An empty body leaves the view loaded with neither content nor an error
                    // message.
                    if (!TextUtils.isEmpty(res)) {
                        List<ModelBean> modelBeans = null;
                        List<ColorBean> colors = null;
                        if (typeId == 2) {//颜色
                            colors = (List<ColorBean>) JsonUtil.fromJson(res, new TypeToken<List<ColorBean>>() {
                            }.getType());
                            // A null or empty list shows the no-data message instead of building
                            // pages.
                            if (null != colors && colors.size() > 0) {
                                handleColorData(colors);
                                initViewData();
                            }else {
                                customException.getExceptionView().setVisibility(View.VISIBLE);
                                customException.setNoDataDefaultHit();
                            }
                        } else {//基础、按组、自定义
                            modelBeans = (List<ModelBean>) JsonUtil.fromJson(res, new TypeToken<List<ModelBean>>() {
                            }.getType());
                            if (null != modelBeans && modelBeans.size() > 0) {
                                // The data must be transformed first, because initViewData hands
                                // catalogueList and fragmentsList to the adapters.
                                handleModelData(modelBeans);
                                initViewData();
                                //自定义参配进入子分类不为0 进行处理
                                if(customSelectSubCateGoryId>0){
                                    notifyCatalogueView(customSelectSubCateGoryId,cutomSelectSubCateGoryName);
                                }
                            }else {
                                customException.getExceptionView().setVisibility(View.VISIBLE);
                                customException.setNoDataDefaultHit();
                            }

                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON, a failed cast or an exception while building views all end
                    // up here as the generic load-failure state.
                    showErrorLayout(false);
                    e.printStackTrace();
                }

            }
        }, HttpManager.RequestType.NETWORK_FIRST, requestUrl);
    }

    private void initViewData() {
        // Must run after handleModelData or handleColorData, since catalogueList and fragmentsList
        // are null until one of them fills them.
        catalogueAdapter = new CatalogueAdapter();
        //左侧目录点击
        catalogueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes catalogueList directly because the adapter was given that
                // same list.
                notifyCatalogueView(catalogueList.get(position).getSubCategoryId(), catalogueList.get(position).getSubCategory());
            }
        });
        centerLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvCatalogue.setLayoutManager(centerLayoutManager);
        rvCatalogue.setAdapter(catalogueAdapter);
        rvCatalogue.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Passes true to the parent's setViewPagerSlide only when the strip's scroll state
                // is 0 (idle), and false while it is dragging or settling.
                ComparisonMainFragment parentFragment = (ComparisonMainFragment) getParentFragment();
                if (null != parentFragment) {
                    parentFragment.setViewPagerSlide(newState == 0 ? true : false);
                }
            }
        });
        catalogueAdapter.setNewData(catalogueList);

        // Color mode never creates compare2Adapter, which is why notifyCatalogueView skips
        // notifyMoreView for typeId 2.
        if (typeId != 2) {
            compare2Adapter = new Compare2Adapter(compareList);
            rvCompare.setLayoutManager(new LinearLayoutManager(mContext));
            rvCompare.setAdapter(compare2Adapter);
        }
        mViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragmentsList);
        viewPager.setAdapter(mViewPagerAdapter);
        // Keeps two pages on each side of the current one alive; with FragmentStatePagerAdapter,
        // pages further away are destroyed and have their state saved.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Lays out the given chips in rows starting at the left, and routes taps to
     * notifyCatalogueView using the data list passed in, not catalogueList.
     */
    private void initMoreRecycleView(CatalogueMoreAdapter catalogueAdapter, RecyclerView rvCatalogue, List<CatalogueBean> data) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);//主轴是（row行）还是列（column）
        manager.setJustifyContent(JustifyContent.FLEX_START);
        catalogueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                notifyCatalogueView(data.get(position).getSubCategoryId(), data.get(position).getSubCategory());
            }
        });
        rvCatalogue.setLayoutManager(manager);
        rvCatalogue.setAdapter(catalogueAdapter);
        catalogueAdapter.setNewData(data);
    }

    /**
     * Flattens the categories in one pass: each subcategory adds one page, one catalogue entry and
     * one grouped-list entry in the same order, so catalogue index i is page i. Example:
     * categories with 3 and 2 subcategories give 5 pages, 5 catalogue entries and two CompareBeans
     * holding 3 and 2 entries. A category whose subcategory list is null adds nothing.
     */
    private void handleModelData(List<ModelBean> modelBeans) {
        catalogueList = new ArrayList<>();
        fragmentsList = new ArrayList<>();
        for (int i = 0; i < modelBeans.size(); i++) {

            ModelBean modelBean = modelBeans.get(i);
            CompareBean compareBean = new CompareBean();
            compareBean.setCategory(modelBean.getCategory());
            compareBean.setCategoryId(modelBean.getCategoryId());
            ArrayList<CompareBean.SubCompareBean> subCompareList = new ArrayList<>();
            if (null != modelBean.getSubCategory()) {
                for (int j = 0; j < modelBean.getSubCategory().size(); j++) {
                    SubCategoryBean subCategoryBean = modelBean.getSubCategory().get(j);
                    // Records the name that notifyCatalogueView later needs, together with the id,
                    // to preselect the custom subcategory.
                    if(subCategoryBean.getSubCategoryId() == customSelectSubCateGoryId){//选中自定义参配 选择的子分类目标，不为0 使用定义参配配置
                        cutomSelectSubCateGoryName = subCategoryBean.getSubCategory();
                    }
                    fragmentsList.add(ComparisonListFragment.newInstance(subCategoryBean, typeId, modelId));//添加的是内容

                    CompareBean.SubCompareBean subCompareBean = new CompareBean.SubCompareBean();
                    subCompareBean.setSubCategory(subCategoryBean.getSubCategory());
                    subCompareBean.setSubCategoryId(subCategoryBean.getSubCategoryId());
                    subCompareList.add(subCompareBean);

                    CatalogueBean catalogueBean = new CatalogueBean(modelBean.getCategoryId(),
                            modelBean.getCategory(),
                            subCategoryBean.getSubCategoryId(),
                            subCategoryBean.getSubCategory(),
                            false);
                    catalogueList.add(catalogueBean);
                }
                compareBean.setDataList(subCompareList);
                compareList.add(compareBean);
            }
        }
        //默认选中
        compareList.get(0).getDataList().get(0).setSelected(true);
        catalogueList.get(0).setSelected(true);
    }

    /**
     * Each color category becomes one catalogue entry under the fixed category id 1 and one page;
     * colorBean keeps the first entry for the delayed refresh below.
     */
    private void handleColorData(List<ColorBean> modelBeans) {
        catalogueList = new ArrayList<>();
        fragmentsList = new ArrayList<>();
        for (int i = 0; i < modelBeans.size(); i++) {
            catalogueList.add(new CatalogueBean(1, "颜色对比",
                    modelBeans.get(i).getCategoryId(), modelBeans.get(i).getCategory(), false));
            fragmentsList.add(ComparisonListFragment.newInstance(modelBeans.get(i), typeId, modelId));
            if (i == 0) colorBean = modelBeans.get(0);
        }
        //默认选中
        catalogueList.get(0).setSelected(true);
        if (typeId == 2) {//颜色对比，延时刷新第一页数据
            // Posted on the main handler with a 900 ms delay, not called now, because initViewData
            // has not yet given this fragment to the pager at this point.
            ContextHelper.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ComparisonListFragment comparisonListFragment = (ComparisonListFragment) fragmentsList.get(0);
                    comparisonListFragment.refreshData(null, colorBean, typeId);
                }
            }, 900);
        }

    }

    /**
     * Ends loading, shows the exception view with the network or generic message; its reload
     * listener from initView retries through initData.
     */
    private void showErrorLayout(boolean isNet) {
        customException.loaded();
        customException.getExceptionView().setVisibility(View.VISIBLE);
        if (isNet) {
            customException.setNetworkException();
        } else {
            customException.setLoadFaileException();
        }
    }

    /**
     * 左侧标签导航与右侧内容的联动
     */
    int position = 0;
    int lastPosition = 0;

    /**
     * Selects the catalogue item whose name and id both match, clears all others and moves the
     * pager to it; catalogueBean picks up that item's category id for the grouped list. Example:
     * selecting index 4 after index 1 rebinds items 1 and 4, scrolls the strip to 4 and sets
     * lastPosition to 4. If nothing matches, every item is cleared and position keeps its old
     * value.
     */
    private void notifyCatalogueView(int subCategoryId, String subCategory) {
        CatalogueBean catalogueBean = new CatalogueBean();
        for (int i = 0; i < catalogueList.size(); i++) {
            CatalogueBean catalogue = catalogueList.get(i);
            if (TextUtils.equals(subCategory, catalogue.getSubCategory()) && subCategoryId == catalogue.getSubCategoryId()) {
                catalogue.setSelected(true);
                position = i;
                catalogueBean.setCategoryId(catalogue.getCategoryId());

                //切换分页
                viewPager.setCurrentItem(catalogueList.indexOf(catalogue));

            } else {
                catalogue.setSelected(false);
            }
        }
        //左侧导航显示修改
        catalogueAdapter.notifyItemChanged(lastPosition);
        centerLayoutManager.scrollToPosition(position);
        catalogueAdapter.notifyItemChanged(position);
        lastPosition = position;

        //关闭多余布局
        if (llMore.getVisibility() == View.VISIBLE) {
            try {
                Glide.with(mContext).load(R.drawable.comparision_tab_more).into(ivMore);
            }catch (Exception e){
                e.printStackTrace();
            }
            llMore.setVisibility(View.GONE);
        }

        //右侧滑动导航与联动
        if (typeId != 2) {
            // Skipped in color mode, where compare2Adapter was never created.
            notifyMoreView(catalogueBean.getCategoryId(), subCategoryId);
        }
    }

    /**
     * Marks every entry whose category id and subcategory id both match, clears the rest, then
     * rebinds the whole grouped list.
     */
    private void notifyMoreView(int catalogId, int subCategoryId) {
        for (int i = 0; i < compareList.size(); i++) {
            CompareBean compareBean = compareList.get(i);
            List<CompareBean.SubCompareBean> dataList = compareBean.getDataList();
            for (int j = 0; j < dataList.size(); j++) {
                CompareBean.SubCompareBean subCompareBean = dataList.get(j);
                if (compareBean != null
                        && compareBean.getCategoryId() == catalogId &&
                        subCompareBean != null
                        && subCompareBean.getSubCategoryId() == subCategoryId) {
                    subCompareBean.setSelected(true);
                } else {
                    subCompareBean.setSelected(false);
                }
            }
        }

        compare2Adapter.setDataList(compareList);
        compare2Adapter.notifyDataSetChanged();
    }

    /**
     * getItem serves pages from the list passed in; getCount reads the fragmentsList field and
     * reports 0 while it is null.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<Fragment> fragments;

        public MyViewPagerAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            this.fragments = data;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragmentsList != null ? fragmentsList.size() : 0;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy rather than tied to the view, so events still arrive
        // while the cached view is detached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompareBean.SubCompareBean event) {
        Log.e("eventBus", event.toString());
        // Events that arrive before the first successful load are ignored, since there are no
        // catalogue items to match yet.
        if (catalogueList == null) {
            return;
        }
        notifyCatalogueView(event.getSubCategoryId(), event.getSubCategory());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(requestUrl)) {
            // Cancels any request for this URL before the fragment goes away.
            HttpManager.cancelRequest(requestUrl);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
