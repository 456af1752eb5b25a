/*
 * Shows a photo-by-photo comparison of the two car models whose ids are in CarService.vsModelId1
 * and vsModelId2. initData requests the comparison JSON, and handleData splits it two ways: one
 * PhotoVsItem per photo type, and allPhotoList, a flat list of every photo pair in type order. A
 * ViewPager with PhotoVsPageAdapter then shows one PicVsFragment per pair, and getItem fills the
 * fragments map through setFragment, reading mode and currType to pick the list. Picking "全部" or a
 * grid type in the sliding filter layer changes mode and currType, then installs a fresh adapter
 * so the pages are rebuilt from the new list. Arrow taps and page changes keep currPagePosition
 * and arrow visibility in step with the pager.
 */
package cn.com.fentara.android.browser.module.library.brand.modelPicVs;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.PhotoVsItem;
import cn.com.fentara.android.browser.model.PhotosItemUrl;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.serial.CommonGridAdapter;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 款式图片对比结果页
 */
public class CarPicVsParamActivity extends BaseFragmentActivity {

    /**
     * One entry per photo type, in server order. currType indexes this list, and entry 0 also
     * supplies the model names in "全部" mode.
     */
    private List<PhotoVsItem> datas = new ArrayList<>();
    /**
     * Every kept photo pair from all types, appended type by type; in "全部" mode pager position n
     * shows entry n. Example: types with 3 and 2 photos give five entries, with the second type
     * starting at index 3.
     */
    private List<PhotosItemUrl> allPhotoList = new ArrayList<>();

    /**
     * Page fragments cached by page position. The map is never cleared; getItem replaces the entry
     * for a position with a fragment built for the list the current mode shows.
     */
    private HashMap<Integer, PicVsFragment> fragments = new HashMap<>();
    // 筛选布局中的“全部”按钮
    private TextView allBtn;
    // 加载异常提示
    private CustomException exceptionView = null;
    // 筛选布局layout
    private View gridLayout;
    // 筛选布局adapter
    private CommonGridAdapter gridAdapter;
    // 左右切换按钮
    private ImageView leftBtn, rightBtn;
    /**
     * Top-bar text that opens the filter layer and shows the current filter name, which
     * setTopRight sets.
     */
    private TextView rightText;
    // 图片显示viewpager
    private ViewPager viewPager;

    /**
     * Index into datas of the selected type, or -1 while "全部" is shown.
     */
    private int currType = -1;
    /**
     * Page the arrows move from. onPageSelected overwrites it with the pager's own position after
     * each change, and a mode switch resets it to 0.
     */
    private int currPagePosition = 0;
    /**
     * Hosts gridLayout as a side panel; the top-bar text opens it and a filter choice closes it.
     */
    private SlidingLayerManager slidingLayerManager;
    /**
     * Request URL built in initData; it is also passed as the last argument of asyncRequest.
     */
    private String url;
    // 图片种类展示模式
    private static final int ALL_PHOTO_MODE = 0;
    private static final int TYPE_OF_PHOTO_MODE = 1;
    /**
     * ALL_PHOTO_MODE pages through allPhotoList, and TYPE_OF_PHOTO_MODE pages through the photos
     * of datas.get(currType). getCount, setFragment and onPageSelected all branch on it.
     */
    private int mode = ALL_PHOTO_MODE;
    /**
     * Replaced with a new instance on each filter change, so the pager asks getItem again for
     * every page of the new list.
     */
    private PhotoVsPageAdapter mPagerAdapter;
    /**
     * Type names from the response, one per datas entry at the same index. Grid position i
     * therefore maps to datas.get(i) and to setTopRight(i).
     */
    private String[] TYPE_NAME;
    /**
     * Shared by the arrows, the back and filter controls in the top bar, and the "全部" button in
     * the filter layer; it dispatches on the view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.left_arrow_img) {// 左切换按钮
                // The left arrow is hidden on page 0 and the right one on the last page, so these
                // steps stay inside the page range. ViewPager also clamps an out-of-range item to
                // the first or last page.
                currPagePosition--;
                viewPager.setCurrentItem(currPagePosition);
            } else if (id == R.id.right_arrow_img) {// 右切换按钮
                currPagePosition++;
                viewPager.setCurrentItem(currPagePosition);
            } else if (id == R.id.app_top_banner_right_text) {// 筛选
                slidingLayerManager.openLayer();
            } else if (id == R.id.app_top_banner_left_layout) {// 顶部返回按钮
                onBackPressed();
            } else if (id == R.id.all_tv) {// 点击了“全部”按钮
                // Tapping "全部" while it is already active leaves the pager as it is and also
                // leaves the layer open.
                if (mode == ALL_PHOTO_MODE) {
                    return;
                }
                mode = ALL_PHOTO_MODE;
                // 刷新gridview选中图标状态
                gridAdapter.setCurrentPos(-1);
                allBtn.setTextColor(getResources().getColor(R.color.app_base_blue));
                setTopRight(-1);
                currType = -1;
                // A new adapter makes the pager request its pages again. Because mode was switched
                // first, getItem now builds them from allPhotoList, so mode must be set before
                // setAdapter.
                mPagerAdapter = new PhotoVsPageAdapter(getSupportFragmentManager());
                viewPager.setAdapter(mPagerAdapter);
                mPagerAdapter.notifyDataSetChanged();
                currPagePosition = 0;
                if (allPhotoList != null && allPhotoList.size() > 0) {
                    viewPager.setCurrentItem(0);
                    // 提交后更新图片
                    fragments.get(0).setUrl(allPhotoList.get(0).getUrl1(), allPhotoList.get(0).getUrl2());
                    leftBtn.setVisibility(View.GONE);
                    // With one photo there is no next page, so the right arrow stays hidden.
                    if (allPhotoList.size() > 1) {
                        rightBtn.setVisibility(View.VISIBLE);
                    } else {
                        rightBtn.setVisibility(View.GONE);
                    }
                } else {
                    leftBtn.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.GONE);
                    ToastUtils.show(getApplicationContext(), "当前分类下暂无图片", Toast.LENGTH_SHORT);
                }
                mPagerAdapter.notifyDataSetChanged();
                gridAdapter.notifyDataSetChanged();
                slidingLayerManager.closeLayer();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView runs before initData because the request callbacks use the views, the grid
        // adapter and the pager that initView sets up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_model_pic_vs_main_activity);
        initView();
        initData();
    }


    private void initGridChoose() {
        // TYPE_NAME is only known after handleData, so the grid gets its labels here rather than
        // in initView.
        gridAdapter.setDatas(TYPE_NAME);
        gridAdapter.notifyDataSetChanged();
        // The filter panel takes 70% of the screen width; for a 1080-pixel screen that is (int)
        // 756.0 = 756 pixels.
        slidingLayerManager.setSlidingView(gridLayout, (int) (Env.screenWidth * .7));
    }

    private void initData() {

        // The two model ids go into the query as modelId1 and modelId2, so the values in
        // CarService at this moment decide which pair is compared.
        url = UrlBuilder.url(Urls.CAR_PIC_VS).
                param("modelId1", CarService.vsModelId1).param("modelId2", CarService.vsModelId2).build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onFailure(int code, Exception e) {
                // Same exceptionView call as for a body that will not parse; the success path uses
                // (false, false) instead.
                ToastUtils.exceptionToast(CarPicVsParamActivity.this, e);
                exceptionView.setVisible(false, true);
            }

            @Override
            public void onResponse(Object cache, HttpManager.PCResponse pcResponse) {

                // An empty body skips parsing and pager setup but still reaches track below.
                if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                    JSONObject rootObj = null;
                    try {
                        rootObj = new JSONObject(pcResponse.getResponse());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A body that is not a JSON object returns here, without tracking.
                    if (rootObj == null) {
                        exceptionView.setVisible(false, true);
                        return;
                    }
                    handleData(rootObj);
                    // Starts the top-bar label at "全部", matching the initial ALL_PHOTO_MODE.
                    setTopRight(-1);
                    initGridChoose();
                    // The pager in "全部" mode counts allPhotoList across all types, so that list
                    // is checked here.
                    if (datas != null && datas.size() > 0 && datas.get(0) != null
                            && allPhotoList.size() > 0) {
                        // The adapter is only set once data exist, so getCount and setFragment see
                        // a non-empty datas and allPhotoList here.
                        mPagerAdapter = new PhotoVsPageAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(mPagerAdapter);
                        mPagerAdapter.notifyDataSetChanged();
                        allBtn.setVisibility(View.VISIBLE);
                        // Page 0 is shown first, so only the right arrow is set here: visible when
                        // a second page exists.
                        if (allPhotoList.size() > 1) {
                            rightBtn.setVisibility(View.VISIBLE);
                        } else {
                            rightBtn.setVisibility(View.GONE);
                        }
                    } else {
                        leftBtn.setVisibility(View.GONE);
                        rightBtn.setVisibility(View.GONE);
                        ToastUtils.show(getApplicationContext(), "当前分类下暂无图片", Toast.LENGTH_SHORT);
                    }
                    exceptionView.setVisible(false, false);
                }
                // Runs for every response that reaches this point, including an empty body.
                track();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // Returns null; all parsing happens in onResponse instead.
                return null;
            }
        }, url);
    }

    private void track() {
        try {
            // Sends one comparison-result event. The model list joins both ids with a comma, so
            // ids 101 and 202 give "101,202". Any exception from building or sending the event is
            // printed and dropped, so it cannot stop the page.
            JSONObject attrs = new JSONObject();
            attrs.put("dalbelia_contrast_type", "图片对比");
            attrs.put("dalbelia_contrast_model_list", CarService.vsModelId1 + "," + CarService.vsModelId2);
            SensorsDataAPI.sharedInstance().track("DalbeLiaComparisonResult", attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        ((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("图片对比");
        viewPager = (ViewPager) findViewById(R.id.pic_vs_viewpager);
        rightText = (TextView) findViewById(R.id.app_top_banner_right_text);
        leftBtn = (ImageView) findViewById(R.id.left_arrow_img);
        rightBtn = (ImageView) findViewById(R.id.right_arrow_img);
        leftBtn.setOnClickListener(clickListener);
        rightBtn.setOnClickListener(clickListener);
        rightText.setOnClickListener(clickListener);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        // The reload listener repeats the whole request through initData.
        if (exceptionView != null) {
            exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                @Override
                public void reLoad() {
                    initData();
                }

            });
        }
        slidingLayerManager = new SlidingLayerManager(this);
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);


        // 筛选相关内容
        gridAdapter = new CommonGridAdapter(getApplicationContext(), TYPE_NAME);
        // Inflated without a parent because slidingLayerManager places it later through
        // setSlidingView.
        gridLayout = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.car_serial_popwindow_layout, null);
        allBtn = (TextView) gridLayout.findViewById(R.id.all_tv);
        GridView popGridView = (GridView) gridLayout.findViewById(R.id.popGridView);
        popGridView.setAdapter(gridAdapter);
        // Starts with "全部" highlighted, matching ALL_PHOTO_MODE.
        allBtn.setTextColor(getResources().getColor(R.color.app_base_blue));
        allBtn.setOnClickListener(clickListener);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the arrow counter in step with swipes, so the next arrow tap moves from
                // the page actually shown.
                currPagePosition = position;
                if (mode == ALL_PHOTO_MODE) {// “全部”模式
                    // Pushes the URLs for this position into the cached fragment, so the page
                    // shows the pair from the current mode's list even when the fragment was
                    // created earlier.
                    fragments.get(position).setUrl(allPhotoList.get(position).getUrl1(), allPhotoList.get(position).getUrl2());
                } else if (mode == TYPE_OF_PHOTO_MODE) {// 按分类展示按分类处理
                    fragments.get(position).setUrl(datas.get(currType).getPhotos().get(position).getUrl1(),
                            datas.get(currType).getPhotos().get(position).getUrl2());
                }
                // The left arrow appears on every page except the first.
                if (position == 0) {
                    leftBtn.setVisibility(View.GONE);
                } else {
                    leftBtn.setVisibility(View.VISIBLE);
                }
                if (mode == ALL_PHOTO_MODE) {// “全部”模式
                    // The right arrow is hidden only on the last page of the list the mode uses.
                    // Example: with five photos, position 4 hides it and positions 0 to 3 show it.
                    if (position == 0) {
                        rightBtn.setVisibility(View.VISIBLE);
                    } else if (position == allPhotoList.size() - 1) {
                        rightBtn.setVisibility(View.GONE);
                    } else {
                        rightBtn.setVisibility(View.VISIBLE);
                    }
                } else if (mode == TYPE_OF_PHOTO_MODE) {// 按分类展示按分类处理
                    if (position == 0) {
                        rightBtn.setVisibility(View.VISIBLE);
                    } else if (position == datas.get(currType).getPhotos().size() - 1) {
                        rightBtn.setVisibility(View.GONE);
                    } else {
                        rightBtn.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });
        popGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Choosing the type already shown skips the rebuild and only closes the layer.
                // While "全部" is active, currType is -1, so any type passes.
                if (currType == -1 || position != currType) {
                    allBtn.setTextColor(getResources().getColor(R.color.textcolor_title));
                    // mode and currType are set before the new adapter below, because getItem and
                    // getCount read them.
                    mode = TYPE_OF_PHOTO_MODE;
                    setTopRight(position);
                    // 刷新gridview选中图标状态
                    gridAdapter.setCurrentPos(position);
                    currType = position;
                    mPagerAdapter = new PhotoVsPageAdapter(getSupportFragmentManager());
                    viewPager.setAdapter(mPagerAdapter);
                    mPagerAdapter.notifyDataSetChanged();
                    currPagePosition = 0;
                    // getPhotos is never set for a type whose photo array was empty in handleData,
                    // hence the null check.
                    if (datas.get(currType).getPhotos() != null
                            && datas.get(currType).getPhotos().size() > 0) {
                        viewPager.setCurrentItem(0);
                        // 提交后更新图片
                        fragments.get(0).setUrl(datas.get(currType).getPhotos().get(0).getUrl1(),
                                datas.get(currType).getPhotos().get(0).getUrl2());
                        leftBtn.setVisibility(View.GONE);
                        if (datas.get(currType).getPhotos().size() > 1) {
                            rightBtn.setVisibility(View.VISIBLE);
                        } else {
                            rightBtn.setVisibility(View.GONE);
                        }
                    } else {
                        leftBtn.setVisibility(View.GONE);
                        rightBtn.setVisibility(View.GONE);
                        ToastUtils.show(getApplicationContext(), "当前分类下暂无图片", Toast.LENGTH_SHORT);
                    }
                    mPagerAdapter.notifyDataSetChanged();
                    gridAdapter.notifyDataSetChanged();
                }
                // Closes the layer whether or not the type changed.
                slidingLayerManager.closeLayer();
            }
        });
    }

    private void handleData(JSONObject rootObj) {
        // Expected shape is a "datas" array of type objects, each with modelName1, modelName2,
        // total, typeName, typeId and a "photos" array of objects with photoUrl1 and photoUrl2. A
        // missing or empty array leaves datas, allPhotoList and TYPE_NAME unchanged.
        JSONArray datasArray = rootObj.optJSONArray("datas");
        if (datasArray != null && datasArray.length() > 0) {
            int count = datasArray.length();
            TYPE_NAME = new String[count];
            for (int i = 0; i < count; i++) {
                PhotoVsItem item = new PhotoVsItem();

                List<PhotosItemUrl> childList = new ArrayList<>();
                JSONObject jsonObject = datasArray.optJSONObject(i);
                item.setModelName1(jsonObject.optString("modelName1"));
                item.setModelName2(jsonObject.optString("modelName2"));
                // total and typeId must be numeric strings. Integer.valueOf throws
                // NumberFormatException for anything else, including the empty string optString
                // returns for a missing key.
                item.setTotal(Integer.valueOf(jsonObject.optString("total")));
                item.setTypeName(jsonObject.optString("typeName"));
                item.setTypeId(Integer.valueOf(jsonObject.optString("typeId")));

                JSONArray photoArray = jsonObject.optJSONArray("photos");
                // TYPE_NAME[i] and datas.get(i) describe the same type, which the grid click
                // relies on.
                TYPE_NAME[i] = jsonObject.optString("typeName");
                // setPhotos is only called for a non-empty array. Callers treat a null getPhotos
                // as a type with no pages.
                if (photoArray.length() > 0) {
                    int count1 = photoArray.length();
                    for (int j = 0; j < count1; j++) {
                        // A pair is skipped only when both URLs are missing or empty; optString
                        // gives "" for a missing key. A pair with only one URL is kept, and its
                        // other side stays an empty string.
                        if ((photoArray.optJSONObject(j).optString("photoUrl1") == null ||
                                photoArray.optJSONObject(j).optString("photoUrl1").equals(""))
                                &&
                                (photoArray.optJSONObject(j).optString("photoUrl2") == null ||
                                        photoArray.optJSONObject(j).optString("photoUrl2").equals(""))
                                ) {
                            continue;
                        }
                        PhotosItemUrl urlBean = new PhotosItemUrl();
                        if (photoArray.optJSONObject(j).optString("photoUrl1") != null) {
                            urlBean.setUrl1(photoArray.optJSONObject(j).optString("photoUrl1"));
                        } else {
                            urlBean.setUrl1("");
                        }
                        if (photoArray.optJSONObject(j).optString("photoUrl2") != null) {
                            urlBean.setUrl2(photoArray.optJSONObject(j).optString("photoUrl2"));
                        } else {
                            urlBean.setUrl2("");
                        }
                        childList.add(urlBean);
                        // The same object goes into both the type list and the flat list, in type
                        // order, which is the order "全部" pages through.
                        allPhotoList.add(urlBean);
                    }
                    item.setPhotos(childList);
                }
                // Each type is added even when all its photos were skipped, which keeps datas
                // aligned with TYPE_NAME.
                datas.add(item);
            }
        }
    }

    /**
     * 为viewpager生成fragment
     */
    private void setFragment(final int pos) {
        // In "全部" mode the flat list carries no type, so every page takes its model names from
        // datas.get(0).
        if (mode == ALL_PHOTO_MODE) {// “全部”模式
            fragments.put(pos, PicVsFragment.newInstance(allPhotoList.get(pos).getUrl1(),
                    allPhotoList.get(pos).getUrl2(), datas.get(0).getModelName1(), datas.get(0).getModelName2()));
        } else if (mode == TYPE_OF_PHOTO_MODE) {// 按分类展示按分类处理
            // In type mode the page uses the pos-th photo of the selected type, together with that
            // type's model names.
            fragments.put(pos, PicVsFragment.newInstance(datas.get(currType).getPhotos().get(pos).getUrl1(),
                    datas.get(currType).getPhotos().get(pos).getUrl2(), datas.get(currType).getModelName1(), datas.get(currType).getModelName2()));
        }
    }

    /**
     * FragmentStatePagerAdapter asks getItem for pages as the pager needs them. Each filter change
     * creates a new instance, which starts with no saved page state.
     */
    public class PhotoVsPageAdapter extends FragmentStatePagerAdapter {

        public PhotoVsPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // Fragments are created when the adapter asks for them and kept in the map, so each
            // adapter gets an instance built for the list the current mode shows.
            if (pos != -1) {
                setFragment(pos);
            }
            return fragments.get(pos);
        }

        @Override
        public int getCount() {
            // Returns zero pages until data arrive. In type mode the page count is the type's
            // photo count, or zero when getPhotos is null; a selected type with 2 photos gives 2
            // pages.
            if (datas.size() == 0) {
                return 0;
            }
            if (mode == ALL_PHOTO_MODE) {// “全部”模式
                return allPhotoList.size();
            } else {// 按分类展示按分类处理
                return datas.get(currType).getPhotos() == null ? 0 :
                        datas.get(currType).getPhotos().size();
            }
        }

    }

    private void setTopRight(int pos) {
        // -1 stands for "全部"; any other value indexes TYPE_NAME, so it must be a valid type
        // position.
        if (pos == -1) {
            rightText.setText("全部");
        } else {
            rightText.setText(TYPE_NAME[pos]);
        }
        rightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to the analytics library under its page name and sends a CAR_PHOTO_VS
        // page event on every resume; the call in onPause pairs with this one.
        Mofang.onResume(this, "图片对比结果页");
        Mofang.onExtEvent(this, Config.CAR_PHOTO_VS, "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

}
