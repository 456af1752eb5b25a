/*
 * Shows a screen for picking a car model and, for some type codes, a color, then hands the choice
 * back to the caller. The CurrentChooseType read from the launching intent is the shared state.
 * Color clicks, the no-limit button and model taps reported by ChooseColorTypeFragment write its
 * model and color fields, and the submit button returns it with RESULT_OK. initData fetches colors
 * and model groups for the serial and type. SectionColorData then recomputes color highlight,
 * color selection and model highlight together, and handleModelByTabChange pushes the visible
 * tab's group into its cached fragment.
 */
package cn.com.fentara.android.browser.module.library.photos.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ChooseColortypeActivityBinding;
import cn.com.fentara.android.browser.BasePCAppCompatActivity;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.library.serial.VPIndicator;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;

import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.aliyun.svideo.common.utils.UrlBuilder;
import com.pc.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseColorTypeActivity extends BasePCAppCompatActivity {
    private ChooseColorTypeData chooseColorTypeData;
    private List<ChooseColorTypeData.ColorsBean> mColors;
    private SectionTypeAdapter sectionTypeAdapter;
    /**
     * Selection shared with the caller: loaded from the intent, changed in place by the click
     * handlers, and returned unchanged in identity on submit.
     */
    private CurrentChooseType mCurrentChooseType;
    private String mType;
    /**
     * Id of the color currently chosen for this screen's type. It is the outer color id for types
     * 1 and 3, the inner one for 2 and 8, and null otherwise. "0" is the prepended no-limit entry.
     */
    private String mColorId;
    private ChooseColortypeActivityBinding mViewBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarWhite(this);
        mViewBinding = ChooseColortypeActivityBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        // getTransData runs after the binding is set because it writes the title bar text. It runs
        // before initView and initData because both read mType, isAllSelect and
        // mCurrentChooseType.
        getTransData();
        initView();
        initData();
    }
    /**
     * Mirrors the no-limit button's selected state. It starts true only when the passed model id
     * is "0" and is cleared when a specific model is picked.
     */
    private boolean isAllSelect;
    private void initView(){
        mViewBinding.appTopBannerLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only types 1/3 and 2/8 set a color title here; other types leave the title as it is.
        if("1".equals(mType) || "3".equals(mType)){
            mViewBinding.typeTitle.setText("外观颜色");
        }else if("2".equals(mType) || "8".equals(mType)){
            mViewBinding.typeTitle.setText("内饰颜色");
        }
        sectionTypeAdapter = new SectionTypeAdapter();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mViewBinding.typeRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Item spacing converted from dp to pixels. At density 3.0 this gives 24 px left
                // and right and 18 px top and bottom.
                float density = getResources().getDisplayMetrics().density;
                int dp8 = (int) (8 * density);
                int dp6 = (int) (6 * density);
                outRect.set(dp8, dp6, dp8, dp6);
            }
        });
        mViewBinding.typeRecycle.setLayoutManager(staggeredGridLayoutManager);
        mViewBinding.typeRecycle.setAdapter(sectionTypeAdapter);
        sectionTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // position indexes mColors, which SectionColorData handed to the adapter, so index
                // 0 is the prepended no-limit entry.
                if(id == R.id.layout_item && mColors != null && mColors.size() > 0){
                    ChooseColorTypeData.ColorsBean colorsBean = mColors.get(position);
                    // Clicking the color that is already chosen does nothing. Otherwise the new id
                    // goes into the outer or inner fields according to the type, all highlights
                    // are recomputed, and the current tab's fragment is rebuilt.
                    if(colorsBean != null && !colorsBean.getId().equals(mColorId)){
                        if("1".equals(mType) || "3".equals(mType)){
                            mCurrentChooseType.setOutColorId(colorsBean.getId());
                            mCurrentChooseType.setOutColorName(colorsBean.getName());
                        }else if("2".equals(mType) || "8".equals(mType)){
                            mCurrentChooseType.setInnerColorId(colorsBean.getId());
                            mCurrentChooseType.setInnerColorName(colorsBean.getName());
                        }
                        mColorId = colorsBean.getId();
                        SectionColorData();
                        handleModelByTabChange();
                       // Choosing the no-limit color "0" also moves the pager back to the
                       // aggregate tab at index 0.
                       if("0".equals(mColorId)){
                           //选择不限颜色
                           mCurrentTab = 0;
                       }
                       mViewBinding.viewpager.setCurrentItem(mCurrentTab);
                    }
                }
            }

        });
        mViewBinding.nolimitTv.setSelected(isAllSelect);
        mViewBinding.nolimitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on the first press. Model id "0" stands for any model, and
                // handModelById recomputes colors only if the stored id actually changes.
                if(!isAllSelect){
                    isAllSelect = true;
                    mViewBinding.nolimitTv.setSelected(isAllSelect);
                    mCurrentChooseType.setModelName("");
                    handModelById("0");
                    handleModelByTabChange();
                }
            }
        });
        mViewBinding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result uses the same extra key that getTransData read, so the caller gets
                // its selection back with the edits applied.
                if(mCurrentChooseType != null){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CurrentChooseType",mCurrentChooseType);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                    overridePendingTransition(0, cn.com.fentara.android.browser.R.anim.right_fade_out);
                }
            }
        });
        // Retry from the error view reruns initData, which reloads and rebuilds the colors and
        // tabs from a new response.
        mViewBinding.exView.setClickReLoadListener(() -> initData());
    }

    private List<ChooseColorTypeData.ModelsBean> models;
    private ChooseColorTypeAdapter adapter;
    /**
     * Fragments created by the pager adapter, keyed by tab position, so handleModelByTabChange can
     * reach the one for mCurrentTab. A position whose fragment was not created yet yields null.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private void initData(){
        mViewBinding.exView .loading();
        // The request sends serialId from the selection, typeId from mType and a fixed modelId of
        // 0. Model and color highlighting is then computed on the client from the returned lists.
        String requestUrl = UrlBuilder.url(Urls.CAR_PHOTOS_MODEL)
                .param("serialId",mCurrentChooseType.getSerialId())
                .param("typeId",mType)
                .param("modelId",0)
                .build();
        Log.i("zeng","requestUrl=  " +requestUrl);
        PCHttpManager.getInstance().asyncRequest(requestUrl, new AliLogRequestCallback(requestUrl){
            @Override
            public void onFailure(int errCode, Exception e) {
                mViewBinding .exView.loadFailed();
            }

            @Override
            public void onResponse(Object preDoResponseObj, HttpManager.PCResponse response) {
                mViewBinding.exView.loaded();
                String result =  response.getResponse();
                if(!TextUtils.isEmpty(result)){
                    chooseColorTypeData = JsonUtil.fromJson(result, ChooseColorTypeData.class);
                    mColors = chooseColorTypeData.getColors();
                    models = chooseColorTypeData.getModels();
                    // With no colors, both layouts are hidden and only model highlight and
                    // selection are computed. Otherwise the no-limit color is prepended and the
                    // full recompute runs.
                    if(mColors == null || mColors.size() == 0){
                        //隐藏 车型和颜色
                        mViewBinding.colorModelLayout.setVisibility(View.GONE);
                        mViewBinding.allLayout.setVisibility(View.GONE);
                        handleModelByColorID();
                    }else{
                        //显示 车型和颜色
                        mViewBinding.colorModelLayout.setVisibility(View.VISIBLE);
                        mViewBinding.allLayout.setVisibility(View.VISIBLE);
                        handleColorData();
                        SectionColorData();
                    }
                    // Tabs exist only when models came back. The adapter is created once and
                    // reused on reload. handleModels must run before setData so that page 0 is the
                    // aggregate tab and page indices match the fragments cache and mCurrentTab.
                    if(models != null && models.size() > 0){
                        if(adapter == null){
                            adapter = new ChooseColorTypeAdapter(getSupportFragmentManager());
                        }
                        handleModels(models);
                        adapter.setData(models);
                        mViewBinding.viewpager.setAdapter(adapter);
                        // The pager does not save or restore its own state, so its pages always
                        // come from the loaded data.
                        mViewBinding.viewpager.setSaveEnabled(false);
                        // The indicator builds one centered label per page from getPageTitle.
                        // Selecting a label records the tab and refreshes that tab's fragment.
                        mViewBinding.pageIndicator.setHost(0xFF333333, mViewBinding.viewpager, new VPIndicator.Listener(){
                            @Override
                            public TextView onInitIndicator(int i) {
                                TextView textView = new TextView(ChooseColorTypeActivity.this);
                                if(mViewBinding.viewpager.getAdapter() != null){
                                    CharSequence charSequence = mViewBinding.viewpager.getAdapter().getPageTitle(i);
                                    textView.setText(charSequence);
                                }
                                textView.setGravity(Gravity.CENTER);
                                return textView;
                            }

                            @Override
                            public void onIndicatorSelected(int i) {
                                mCurrentTab = i;
                                handleModelByTabChange();
                            }


                        });
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, requestUrl);
    }

    /**
     * Prepends an aggregate tab whose list concatenates every group's items in order, changing the
     * passed list. For example, groups of 3 and 2 items become aggregate(5), group(3), group(2).
     * The aggregate holds the same item objects, so a flag set on an item shows in both its own
     * tab and the aggregate. A null or empty list is left unchanged.
     */
    private void handleModels(List<ChooseColorTypeData.ModelsBean> models) {
        ChooseColorTypeData.ModelsBean allModel = new ChooseColorTypeData.ModelsBean();
        List<ChooseColorTypeData.ModelsBean.ListBean> mTotalList = new ArrayList<>();
        if(models != null && models.size() > 0 ){
            allModel.setYearName("全部");
            for(ChooseColorTypeData.ModelsBean modelsBean: models){
                 List<ChooseColorTypeData.ModelsBean.ListBean> list = modelsBean.getList();
                 if(list != null && list.size() > 0){
                     mTotalList.addAll(list);
                 }
            }
            allModel.setList(mTotalList);
            models.add(0,allModel);
        }
    }


    /**
     * Pager adapter over the model groups. Its pages come from the activity's fragments cache
     * rather than being recreated on each call.
     */
    private class ChooseColorTypeAdapter extends FragmentStatePagerAdapter{
        private List<ChooseColorTypeData.ModelsBean> mDataList;

        public List<ChooseColorTypeData.ModelsBean> getData() {
            return mDataList;
        }

        public ChooseColorTypeAdapter setData(List<ChooseColorTypeData.ModelsBean> mDataList) {
            this.mDataList = mDataList;
            notifyDataSetChanged();
            return this;
        }

        public ChooseColorTypeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Reuses the cached fragment for this position. A new fragment receives the group at
            // creation, and later changes reach it through notifyData.
            Fragment fragment = fragments.get(position);
            ChooseColorTypeData.ModelsBean modelsBean = mDataList.get(position);
            Log.i("zeng","modelsBean,modelsBean= " + modelsBean.getYearName());
            if (fragment == null) {
                fragment = ChooseColorTypeFragment.newInstance(position,modelsBean);
                fragments.put(position, fragment);
            } else {
                fragment = fragments.get(position);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // setData must be called before the pager asks for the count.
            return mDataList.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            ChooseColorTypeData.ModelsBean modelsBean = mDataList.get(position);
            return modelsBean.getYearName();
        }
    }

    /**
     * 处理 颜色数据
     */
    private void handleColorData(){
        // Prepends the no-limit entry with id "0" to the server colors. It starts selected only
        // when the selection carries neither an inner nor an outer color id. initData calls this
        // once per loaded response.
        if(mColors != null && mColors.size() != 0 && mCurrentChooseType != null){
            if(TextUtils.isEmpty(mCurrentChooseType.getInnerColorId()) && TextUtils.isEmpty(mCurrentChooseType.getOutColorId())){
                ChooseColorTypeData.ColorsBean colorsBean = new ChooseColorTypeData.ColorsBean("0","","0","0","不限颜色",true);
                mColors.add(0,colorsBean);
            }else{
                ChooseColorTypeData.ColorsBean colorsBean = new ChooseColorTypeData.ColorsBean("0","","0","0","不限颜色",false);
                mColors.add(0,colorsBean);
            }
        }
    }

    /**
     * Recomputes each color's selected flag from mColorId; this needs mCurrentChooseType to be
     * set.
     */
    private void colorDataByColorId(){
        if(mColors != null && mColors.size() > 0){
            for(int i = 0 ; i < mColors.size(); i++){
                ChooseColorTypeData.ColorsBean colorsBean = mColors.get(i);
                // Exactly the entries whose id equals mColorId become selected. With an empty
                // mColorId, the "no limit" entry is selected when no color was passed in.
                String selectedId = mColorId;
                if(TextUtils.isEmpty(mColorId) && TextUtils.isEmpty(mCurrentChooseType.getInnerColorId()) && TextUtils.isEmpty(mCurrentChooseType.getOutColorId())){
                    selectedId = "0";
                }
                colorsBean.setSelected(colorsBean.getId().equals(selectedId));
            }
        }
    }

    /**
     * 根据 颜色更新 车型数据
     */
    public void handleModelByColorID(){
       // Walks every item in every tab, the aggregate included. An item is selected when its id
       // equals the chosen model id. It is highlighted when no specific color is chosen (empty or
       // "0"), or when its own color list contains mColorId.
       if(models == null || mCurrentChooseType == null){
           return;
       }
       String modelId = mCurrentChooseType.getModelId();
       if(models != null && models.size() > 0){
           for(int i = 0; i < models.size(); i++){
                ChooseColorTypeData.ModelsBean modelsBean = models.get(i);
                List<ChooseColorTypeData.ModelsBean.ListBean> list = modelsBean.getList();
                if(list != null && list.size() > 0){
                    for(int j = 0; j < list.size(); j++){
                        ChooseColorTypeData.ModelsBean.ListBean listBean = list.get(j);
                        listBean.setSelect(!TextUtils.isEmpty(modelId)&& modelId.equals(listBean.getId()));
                        List<ChooseColorTypeData.ModelsBean.ListBean.ColorsBean> colors = listBean.getColors();
                        if(TextUtils.isEmpty(mColorId) || "0".equals(mColorId)){
                            listBean.setHighLight(true);
                        }else{
                            if(colors != null && colors.size() > 0){
                                for (ChooseColorTypeData.ModelsBean.ListBean.ColorsBean colorsBean : colors){
                                    // The flag ends true only if some color matches. For example,
                                    // colors A and B with mColorId B set it false for A, then true
                                    // for B, and the loop stops. Items with no colors are never
                                    // highlighted while a specific color is chosen.
                                    if(mColorId.equals(colorsBean.getId())){
                                        listBean.setHighLight(true);
                                        break;
                                    }else{
                                        listBean.setHighLight(false);
                                    }
                                }
                            }else{
                                listBean.setHighLight(false);
                            }
                        }
                    }
                }
           }
       }
    }

    /**
     * 根据 modelID 处理 颜色 的高亮
     * @param list
     * @param modelId
     */
    private void handleColorData(List<ChooseColorTypeData.ColorsBean> list,String modelId){
       // Model id "0" highlights every color. Otherwise the no-limit entry stays highlighted, and
       // each other color is highlighted only if its model list contains modelId. An empty or null
       // modelId leaves all of them unhighlighted.
       if("0".equals(modelId)){
           for(int i = 0; i < list.size(); i++){
               list.get(i).setHightlight(true);
           }
       }else{
           for(int i = 0; i < list.size(); i++){
               ChooseColorTypeData.ColorsBean colorsBean = list.get(i);
               if("0".equals(colorsBean.getId())){
                   colorsBean.setHightlight(true);
               }else{
                   colorsBean.setHightlight(false);
                   List<ChooseColorTypeData.ColorsBean.ModelsBean> models = colorsBean.getModels();
                   if(models != null && models.size() > 0 && !TextUtils.isEmpty(modelId)){
                       for(int j = 0; j < models.size(); j++){
                           ChooseColorTypeData.ColorsBean.ModelsBean modelsBean = models.get(j);
                           if(modelId.equals(modelsBean.getId())){
                                colorsBean.setHightlight(true);
                                break;
                           }
                       }
                   }else{
                       colorsBean.setHightlight(false);
                   }
               }
           }
       }
    }

    /**
     * Index of the visible tab; 0 is the aggregate tab that handleModels prepends.
     */
    private int mCurrentTab = 0;
    private void handleModelByTabChange(){
        SparseArray<Fragment> fragments = this.fragments;
        if(fragments != null){
            // Only a fragment already created for this tab is refreshed. Tabs not yet created get
            // their group when getItem builds them.
            ChooseColorTypeFragment fragment = (ChooseColorTypeFragment) fragments.get(mCurrentTab);
            if (fragment != null) {
                fragment.notifyData(models.get(mCurrentTab));
            }
        }
    }
    /**
     * 刷新颜色的高亮、选中状态及车型数据
     */
    private void SectionColorData(){
        if(mColors != null){
            handleColorData(mColors,mCurrentChooseType.getModelId());
            colorDataByColorId();
            handleModelByColorID();
            sectionTypeAdapter.setNewData(mColors);
            sectionTypeAdapter.notifyDataSetChanged();
        }
    }


    private void getTransData(){
        Intent intent = getIntent();
        if(intent != null){
            Bundle extras = intent.getExtras();
            // Expects the extras to carry CurrentChooseType; its type code and model id drive the
            // title texts and the no-limit state.
            mCurrentChooseType = (CurrentChooseType) extras.getSerializable("CurrentChooseType");
            mType = mCurrentChooseType.getType();
            isAllSelect = "0".equals(mCurrentChooseType.getModelId());
            // Types 400 and 9 get the model-only title; all other types, including an empty one,
            // get the model/color title.
            if(!TextUtils.isEmpty(mType) && ("400".equals(mType) || "9".equals(mType))){ // 直接车型筛选
                mViewBinding.appTopBannerCenterText.setText("选择车型");
            }else{
                mViewBinding.appTopBannerCenterText.setText("选择车型/颜色");
            }
            // With no type, mColorId stays unset, so no color counts as chosen.
            if(TextUtils.isEmpty(mType)){
                return;
            }
            if("1".equals(mType) || "3".equals(mType)){
                mColorId = mCurrentChooseType.getOutColorId();
            }else if("2".equals(mType) || "8".equals(mType)){ //内饰颜色
                mColorId = mCurrentChooseType.getInnerColorId();
            }else{
                mColorId = null;
            }
        }
    }

    /**
     * Called by ChooseColorTypeFragment when a model row is tapped. It clears the no-limit state,
     * records the model's name and hands the model's id to handModelById.
     */
    public void setChooseModel (ChooseColorTypeData.ModelsBean.ListBean listBean){
        isAllSelect = false;
        mViewBinding.nolimitTv.setSelected(isAllSelect);
        mCurrentChooseType.setModelName(listBean.getName());
        handModelById(listBean.getId());
    }

    /**
     * 根据新modelid 更新数据
     * @param id
     */
    private void handModelById(String id){
        // Recomputes only on a real change. For example, a stored id of "12" and a tapped id of
        // "12" do nothing, while an empty stored id always takes the new id.
        String oldModelId = mCurrentChooseType.getModelId();
        if(TextUtils.isEmpty(oldModelId) || !id.equals(oldModelId)){
            mCurrentChooseType.setModelId(id);
            Log.i("zeng","model id =" + mCurrentChooseType.getModelId());
            SectionColorData();
        }
    }
}
