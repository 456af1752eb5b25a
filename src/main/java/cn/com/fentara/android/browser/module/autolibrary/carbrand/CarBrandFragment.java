/*
 * Shows a letter-indexed list of car brands with a side alphabet bar. When a brand is tapped, it
 * slides in a layer listing that brand's car series, fetched as JSON over HTTP. Brand data is read
 * from a local config file during onCreateView, flattened from index groups into one row list and
 * bound to a pinned-header list. A tap calls loadDataSerial, whose JSON handler routes to
 * loadSuccess or loadFailure to fill the series list, the empty text or the reload view. The
 * static CAR_SERIAL_VISABLE flag, together with currentPos and lastPos, records whether the layer
 * is open and which brand it shows, while onPause and onResume save the series scroll position and
 * reopen the layer when the fragment returns.
 */
package cn.com.fentara.android.browser.module.autolibrary.carbrand;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.ImageFetcherUtils;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.browser.model.CarSerial;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.autolibrary.AutoLibraryMainFragment;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.browser.module.autolibrary.carserial.CarSerialSectionListViewAdapter;
import cn.com.fentara.android.browser.module.autolibrary.carserial.CarSerialSummaryActivity;
import cn.com.fentara.android.browser.module.main.MainSlidingActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.fentara.common.android.utils.BitmapDecoder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import com.slidingmenu.lib.app.SlidingFragmentActivity;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 品牌列表Fragment
 */

public class CarBrandFragment extends
        BaseMultiImgFragment {
    // 存储正在执行获取品牌LOGO缓存的引用
    private ImageFetcher logoImgFetcher;
    // 品牌界面PinnedHeaderListView
    private PinnedHeaderListView pinnedHeaderListView;
    // 品牌界面sectionList的Adpater
    private CarBrandSectionListAdapter sectionListAdapter;
    // 侧边字母导航列表
    private AlphabetListView alphabetListView;
    // 品牌页面数据源（a-z）A及B的List
    private ArrayList<CarBrand.CarBrandB> dataListBrand;
    // 品牌数据源中获取到的Alphabet的List
    private ArrayList<String> alphabetList;
    // 品牌页面加载时的ProgressBar
    private ProgressBar progressBar;
    /**
     * Row index of the brand tap being handled. It starts at -1, so it cannot equal lastPos before
     * the first tap.
     */
    private int currentPos = -1;
    /**
     * Brand row whose series the layer shows, copied from currentPos at the end of every tap. It
     * starts at -2, below zero, so onResume skips reopening the layer until a brand has been
     * tapped; reLoadData and setNodata use it as an index into dataListBrand.
     */
    private int lastPos = -2;
    /**
     * Adapter built by reSetData after a resume. onPause reads its scroll position once
     * sectionListAdapterSerial has been cleared.
     */
    private CarSerialSectionListViewAdapter newAdapter;

    private CarSerialSectionListViewAdapter getNewAdapter() {
        return newAdapter;
    }

    private void setNewAdapter(CarSerialSectionListViewAdapter newAdapter) {
        this.newAdapter = newAdapter;
    }

    /**
     * Series list position saved in onPause and passed to setSelection in reSetData, so the list
     * reopens where it was left.
     */
    private int firstVisibleItem;

    /**
     * 在品牌中展现车系功能所需要用到的组件
     */
    // 覆盖在整个页面上面的侧边弹出层（包含车系列表）
    private SlidingLayer carSerialLayout;
    // 车系列表
    private PinnedHeaderListView pinnedHeaderListViewSerial;
    // 车系列表数据
    private CarSerial carBrandDetail;
    // “无数据”文字展示的View
    private TextView noDataSerial;
    // 车系列表的加载状态ProgressBar
    private ProgressBar progressBarSerial;
    // 没有网络时页面的展现（重新加载页面）
    private LinearLayout reLoadLayoutSerial;
    /**
     * Reload icon; a tap on the surrounding reload area is forwarded to it through performClick.
     */
    private ImageView reLoadSerial;
    // 车系列表点击的返回
    private ImageView backSerial;
    // 车系列表的数据源
    private ArrayList<CarSerial.CarSerialB> dataListSerial;
    // 车系列表的Adapter
    private CarSerialSectionListViewAdapter sectionListAdapterSerial;
    // 是否展现出车系列表
    public static boolean CAR_SERIAL_VISABLE = false;
    // 车系列表的宽度
    private int carSerialLayoutW;
    // 无车系数据时展示的品牌名称
    private String noDataSerialString;
    /**
     * Installed on MainSlidingActivity while the layer is fully open so back closes the layer;
     * removed when the layer closes or the fragment pauses.
     */
    private SlidingFragmentActivity.OnBackListener onBackListener;

    /**
     * Sets up image loading and the layer width before any view exists: list-image sizes go to the
     * parent class, and brand logos get their own fetcher with a 96 by 96 placeholder. The back
     * listener is also created here, once per fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 将列表小图片加载所需要的尺寸在父类中设置
        setLoadedImgSize(
                (int) getResources().getDimension(R.dimen.small_img_list_w),
                (int) getResources().getDimension(R.dimen.small_img_lis_h));
        super.onCreate(savedInstanceState);
        // 设置列表小图片正在加载时的Bg宽高
        setLoadingImgSize(
                (int) getResources().getDimension(R.dimen.small_img_list_bg_w),
                (int) getResources()
                        .getDimension(R.dimen.small_img_list_bg_h),
                R.drawable.car_serial_list_img_bg);
        // 品牌LOGO
        ImageFetcherUtils.BuildParams buildBrand = new ImageFetcherUtils.BuildParams();
        // Logos are requested at 96 by 96 pixels, the same size used to decode the placeholder
        // bitmap below.
        buildBrand.setImgSize(96, 96);
        logoImgFetcher = ImageFetcherUtils.instanceImageFecher(getActivity(),
                getFragmentManager(), buildBrand);
        Bitmap bitmap = BitmapDecoder.decodeBitmapFromResource(
                getResources(), R.drawable.car_brand_img_bg, 96, 96);
        logoImgFetcher.setLoadingImage(bitmap);
        // 获取车系列表所显示的宽度，屏幕宽度-92dp-图片资源的宽度
        getDatilLayoutWidth();
        // Back closes the layer with animation; the null check covers a back press before
        // onCreateView has looked the layer up.
        onBackListener = new SlidingFragmentActivity.OnBackListener() {

            @Override
            public void onBack() {
                if (carSerialLayout != null) {
                    carSerialLayout.closeLayer(true);
                }
            }
        };

    }

    /**
     * Inflating into a new FrameLayout with attachToRoot true makes mainView that FrameLayout
     * rather than the layout's own root. Views are wired before loadDataBrand because that call
     * binds adapters to them at once, on this thread.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // drawable is a field of the parent class; a white ColorDrawable backs the whole page.
        drawable = new ColorDrawable(Color.WHITE);
        View mainView = inflater.inflate(R.layout.car_brand_fragment,
                new FrameLayout(getActivity()), true);
        mainView.setBackgroundDrawable(drawable);
        // 初始化View
        initView(mainView);
        // 加载品牌数据
        loadDataBrand();
        return mainView;
    }

    /**
     * Releases the logo fetcher after the parent has done its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageFetcherUtils.onDestroy(logoImgFetcher);
    };

    /**
     * Saves the series scroll position only when the list has rows. It takes it from the adapter
     * made by setDisplay or, once that one has been cleared, from the one made by reSetData.
     * Clearing sectionListAdapterSerial makes later pauses read from newAdapter. The back listener
     * is removed while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        ImageFetcherUtils.onPause(logoImgFetcher);
        if (dataListSerial != null && !dataListSerial.isEmpty()) {
            
            if (sectionListAdapterSerial != null) {
                firstVisibleItem = sectionListAdapterSerial.getFirstVisibleItem();
            }else if (getNewAdapter() != null ) {
                firstVisibleItem = getNewAdapter().getFirstVisibleItem();
            }
            
            sectionListAdapterSerial = null;
        }
        if (CAR_SERIAL_VISABLE) {
            ((MainSlidingActivity) getActivity()).setBackListener(null);
        }
    }

    /**
     * Reopens the series layer only if it was open at pause time, the layer exists and a brand has
     * been tapped. Rows are rebuilt from the kept data without a new request. Null data, which
     * loadFailure leaves behind, shows the reload view. An empty list shows the empty message with
     * the saved brand name.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImageFetcherUtils.onResume(logoImgFetcher);
        if (!CAR_SERIAL_VISABLE || carSerialLayout == null || lastPos < 0) {
            return;
        }
        progressBarSerial.setVisibility(View.GONE);
        carSerialLayout.openLayer(true);
        if (dataListSerial != null && !dataListSerial.isEmpty() ) {
            reSetData();
        } else {
            if (dataListSerial == null) {
                reLoadLayoutSerial.setVisibility(View.VISIBLE);
            } else {
                if (dataListSerial.isEmpty()) {
                    noDataSerial.setVisibility(View.VISIBLE);
                    noDataSerial
                            .setText("暂无"
                                    + (noDataSerialString != null ? noDataSerialString
                                            : "") + "相关数据");
                } else {
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        reLoadData();
                    }
                }
            }
        }
        // Puts back the listener that onPause removed, so back closes the reopened layer.
        if (CAR_SERIAL_VISABLE) {
            ((MainSlidingActivity) getActivity()).setBackListener(onBackListener);
        }
    }

    /**
     * Builds a fresh adapter on the kept dataListSerial instead of fetching again. The scroll
     * listener and pinned header are set before the adapter, and setSelection after it so the
     * saved position applies to the new rows; the brand list then highlights lastPos again.
     */
    private void reSetData() {
        CarSerialSectionListViewAdapter newAdapter = new CarSerialSectionListViewAdapter(
                getActivity().getLayoutInflater(), dataListSerial, getActivity());
        newAdapter.setImageFetcher(imageFetcher);
        pinnedHeaderListViewSerial.setOnScrollListener(newAdapter);
        pinnedHeaderListViewSerial.setPinnedHeaderView(getActivity()
                .getLayoutInflater().inflate(
                        R.layout.car_pinnedheaderlistview_header_layout_padding20,
                        pinnedHeaderListViewSerial, false));
        pinnedHeaderListViewSerial.setAdapter(newAdapter);
        pinnedHeaderListViewSerial.setSelection(firstVisibleItem);
        sectionListAdapter.setSelectItemPosition(lastPos).notifyDataSetChanged();
        setNewAdapter(newAdapter);
    }

    // 初始化View里面的内容
    private void initView(View rootView) {
        // Brand views must be found first, because initViewSerial sizes carSerialLayout, which
        // initViewBrand looks up.
        initViewBrand(rootView);
        initViewSerial(rootView);
    }

    /**
     * Finds the brand list, alphabet bar, progress bar and series layer. It then ties the layer's
     * open and close callbacks to setState and to the activity's back listener.
     */
    private void initViewBrand(View rootView) {
        pinnedHeaderListView = (PinnedHeaderListView) rootView
                .findViewById(R.id.car_brand_fragment_pinnedheaderlistview);
        alphabetListView = (AlphabetListView) rootView
                .findViewById(R.id.car_brand_fragment_alphabetlistview);
        pinnedHeaderListView.setPinnedHeaderView(getActivity()
                .getLayoutInflater().inflate(
                        R.layout.car_pinnedheaderlistview_header_layout_padding15,
                        pinnedHeaderListView, false));
        alphabetListView.setTextSize(10);
        progressBar = (ProgressBar) rootView
                .findViewById(R.id.car_brand_fragment_progressbar);
        // 车系层
        carSerialLayout = (SlidingLayer) rootView
                .findViewById(R.id.car_brand_detail_layout);
        // 设置品牌列表的点击事件
        setItemClick();
        // setState runs when a transition starts, so the ViewPager and menu lock or unlock at
        // once, while the back listener changes only when the transition ends. onOpen and onClose
        // both pass menu state 1, so only the visibility flag differs between them.
        carSerialLayout.setOnInteractListener(new SlidingLayer.OnInteractListener() {

            @Override
            public void onOpen() {
                // 车系层由关闭到打开的过程状态
                setState(true, 1);
            }

            @Override
            public void onOpened() {
                // 车系层打开了
                ((MainSlidingActivity) getActivity()).setBackListener(onBackListener);
            }

            @Override
            public void onClose() {
                // 车系层由打开到关闭的过程状态
                setState(false, 1);
            }

            @Override
            public void onClosed() {
                // 车系层关闭了
                ((MainSlidingActivity) getActivity()).setBackListener(null);
            }
        });
    }

    /**
     * Closes the layer only when the flag says it is open; the close then reaches onClose and
     * setState(false, 1).
     */
    private void ckickDetailBack() {
        if (CAR_SERIAL_VISABLE) {
            carSerialLayout.closeLayer(true);
        }
    }

    /**
     * Writes the visibility flag and pushes it into static state shared with
     * AutoLibraryMainFragment and MainSlidingActivity, so the ViewPager can swipe only while the
     * layer is hidden. sectionListAdapter is used without a null check, so setDisplayData must
     * have run before the layer moves.
     */
    private void setState(boolean visabel, int menuStatus) {
        CAR_SERIAL_VISABLE = visabel;
        // 车系层展开时禁止ViewPager滑动
        AutoLibraryMainFragment.CAR_VIEWPAGER.setViewPagerSlidEnabled(!visabel);
        // 侧边栏状态为menuStatus
        AutoLibraryMainFragment.SLIDE_MENU_STATE = menuStatus;
        MainSlidingActivity.changeSlidingMenuState(
                AutoLibraryMainFragment.SLIDE_MENU_STATE);
        // 刷新品牌列表
        sectionListAdapter.notifyDataSetChanged();
    }

    /**
     * 获取车系列表显示View所需要的宽度
     */

    private void getDatilLayoutWidth() {
        // 右方边界View
        Drawable boundaryDraw = getActivity().getResources().getDrawable(
                R.drawable.car_listview_right_boundary);
        // Example: on a 1080 px screen, if convertDIP2PX gives 276 px for 92 dp and the boundary
        // image is 30 px wide, the layer gets 1080 - 276 - 30 = 774 px.
        int boundaryDrawWidth = boundaryDraw.getIntrinsicWidth();
        // 设备的宽度，减去92dp，再减去右方边界图片的宽度
        carSerialLayoutW = Env.screenWidth
                - DisplayUtils.convertDIP2PX(getActivity(), 92f)
                - boundaryDrawWidth;
    }

    /**
     * Looks up the series layer's views and routes the reload area, reload icon and back icon to
     * one click handler. It then sizes the layer and its content from carSerialLayoutW, so
     * getDatilLayoutWidth must already have run in onCreate.
     */
    private void initViewSerial(View rootView) {
        pinnedHeaderListViewSerial = (PinnedHeaderListView) rootView
                .findViewById(R.id.car_serial_fragment_listview_by_brand);
        noDataSerial = (TextView) rootView
                .findViewById(R.id.car_serial_fragment_no_data_display_by_brand);
        backSerial = (ImageView) rootView
                .findViewById(R.id.car_serial_fragment_back_by_brand);
        progressBarSerial = (ProgressBar) rootView
                .findViewById(R.id.car_serial_fragment_progressbar_by_brand);
        reLoadLayoutSerial = (LinearLayout) rootView
                .findViewById(R.id.car_serial_fragment_no_data_by_brand);
        reLoadSerial = (ImageView) rootView
                .findViewById(R.id.app_exception_reload);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = DisplayUtils.convertDIP2PX(getActivity(), 5);
        reLoadLayoutSerial.setLayoutParams(params);
        CarBrandSerialClick carSerialbrandClick = new CarBrandSerialClick();
        reLoadLayoutSerial.setOnClickListener(carSerialbrandClick);
        reLoadSerial.setOnClickListener(carSerialbrandClick);
        backSerial.setOnClickListener(carSerialbrandClick);
        // Opens the series summary for the tapped row with its title and id. If the position falls
        // outside dataListSerial, the activity still starts, with an empty bundle.
        pinnedHeaderListViewSerial
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        if (dataListSerial != null) {
                            if (position < dataListSerial.size()) {
                                bundle.putString("title", dataListSerial.get(position).getName());
                                bundle.putString("id", dataListSerial.get(position).getId());
                            }
                        }
                        IntentUtils.startActivity(getActivity(),
                                CarSerialSummaryActivity.class, bundle);
                    }
                });
        // 车系层设置宽度，高度默认全屏
        setCarSerialWidgetLayoutParams(carSerialLayoutW, carSerialLayout);
        // ListView宽度，高度默认全屏
        setCarSerialWidgetLayoutParams(
                carSerialLayoutW
                        - DisplayUtils.convertDIP2PX(getActivity(), 5),
                pinnedHeaderListViewSerial);
        // “暂无数据”|“重新加载”宽度，高度默认全屏
        setCarSerialWidgetLayoutParams(
                carSerialLayoutW
                        - DisplayUtils.convertDIP2PX(getActivity(), 5),
                reLoadLayoutSerial);
    }

    /**
     * Gives the view a fixed width and full height, aligned to the right edge; FrameLayout params
     * assume the view sits in a FrameLayout.
     */
    private void setCarSerialWidgetLayoutParams(int width, View view) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.RIGHT;
        view.setLayoutParams(params);
    }

    /**
     * 设置车系数据源，并设置界面展示
     */
    private void setDisplay(CarSerial brand) {
        // A null parse result leaves the previous series rows and adapter in place.
        if (brand == null) {
            return;
        }
        // Flattens the series groups into one row list. The new adapter replaces any that
        // reSetData left, and setNodata then chooses between the empty message and the rows.
        dataListSerial = getDataList(brand);
        sectionListAdapterSerial = new CarSerialSectionListViewAdapter(
                getActivity().getLayoutInflater(), dataListSerial,getActivity());
        sectionListAdapterSerial.setImageFetcher(imageFetcher);
        pinnedHeaderListViewSerial.setAdapter(sectionListAdapterSerial);
        pinnedHeaderListViewSerial.setOnScrollListener(sectionListAdapterSerial);
        pinnedHeaderListViewSerial.setPinnedHeaderView(getActivity()
                .getLayoutInflater().inflate(
                        R.layout.car_pinnedheaderlistview_header_layout_padding20,
                        pinnedHeaderListViewSerial, false));
        setNodata();
        sectionListAdapterSerial.notifyDataSetChanged();
    }

    /**
     * By the time a response arrives, the tap handler has already copied the tapped row into
     * lastPos, so the empty message names that brand. The name is kept in noDataSerialString for
     * onResume.
     */
    private void setNodata() {
        if (dataListSerial.isEmpty()) {
            noDataSerial.setVisibility(View.VISIBLE);
            noDataSerialString = dataListBrand.get(lastPos).getName();
            noDataSerial.setText("暂无" + noDataSerialString + "相关数据");
        } else {
            noDataSerial.setVisibility(View.GONE);
            sectionListAdapterSerial.setDataList(dataListSerial)
                    .notifyDataSetChanged();
        }
    }

    // 设置SectionList的点击事件
    private void setItemClick() {
        // Handles three cases by layer state and the previous tap: a closed layer is marked open
        // and the brand's series are fetched; an open layer on another brand fetches the new
        // series into the same layer; a tap on the same brand closes it. Example: tapping row 3
        // twice loads and then closes, while tapping row 3 then row 5 loads twice without closing.
        pinnedHeaderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // 保存当前的Position
                currentPos = position;
                if (!CAR_SERIAL_VISABLE) {
                    // 单击车品牌，未弹出车系列表
                    CAR_SERIAL_VISABLE = true;
                    if (dataListBrand != null) {
                        if (position < dataListBrand.size()) {
                            loadDataSerial(Interface.CAR_SERIAL
                                    + dataListBrand.get(position).getId());
                        }
                    }
                } else if (CAR_SERIAL_VISABLE && currentPos != lastPos) {
                    if (dataListBrand != null) {
                        if (position < dataListBrand.size()) {
                            loadDataSerial(Interface.CAR_SERIAL
                                    + dataListBrand.get(position).getId());
                        }
                    }
                } else if (CAR_SERIAL_VISABLE && currentPos == lastPos) {
                    // 等于上次点击的位置
                    CAR_SERIAL_VISABLE = false;
                    carSerialLayout.closeLayer(true);
                }
                sectionListAdapter.setSelectItemPosition(position).notifyDataSetChanged();
                // Stored after the branching so the next tap compares against this one. A position
                // outside dataListBrand still moves the highlight and lastPos without loading
                // anything.
                lastPos = currentPos;
            }
        });
    }

    /**
     * 加载品牌数据
     */
    private void loadDataBrand() {
        // Reads brand.config from local storage on the calling thread. An IOException is only
        // logged, which leaves the brand list empty and its progress bar showing.
        try {
            setDisplayData(CarService.getCarBrandJsonData(InternalConfigUtil
                    .getDataFromLocal(getActivity(),
                            "brand.config")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until onCreateView has looked the layer up.
     */
    public SlidingLayer getCarSerialLayout() {
        return carSerialLayout;
    }

    /**
     * Shows the spinner, hides the reload view and opens the layer before the request is sent, so
     * the layer is visible while loading; results come back through jsonHttoHandler.
     */
    public void loadDataSerial(String url) {
        progressBarSerial.setVisibility(View.VISIBLE);
        reLoadLayoutSerial.setVisibility(View.GONE);
        carSerialLayout.openLayer(true);
        CacheParams params = new CacheParams(2, 3600, false);
        AsyncDownloadUtils.getJson(getActivity(), url, params,
                jsonHttoHandler);
    }

    /**
     * 获取到品牌数据后的显示
     */
    private void setDisplayData(CarBrand brand) {
        // Builds the index letters and the flat brand rows from the same groups, in the same
        // order. The alphabet bar maps a letter to a row through listener, and scrolling the brand
        // list closes an open series layer.
        if (brand == null) {
            return;
        }
        alphabetList = getAlphabet(brand);
        dataListBrand = getDataList(brand);
        sectionListAdapter = new CarBrandSectionListAdapter(
                getActivity().getLayoutInflater(), dataListBrand, getActivity());
        sectionListAdapter
                .setOnScrollListener(new CarBrandSectionListAdapter.CarBrandSectionAdapterOnScrollListener() {

                    @Override
                    public void onScroll() {
                        if (CAR_SERIAL_VISABLE) {
                            carSerialLayout.closeLayer(true);
                        }
                    }
                });
        alphabetListView.setAdapter(pinnedHeaderListView, sectionListAdapter,
                listener, alphabetList);
        sectionListAdapter.setImageFetcher(logoImgFetcher);
        pinnedHeaderListView.setAdapter(sectionListAdapter);
        pinnedHeaderListView.setOnScrollListener(sectionListAdapter);
        sectionListAdapter.setDataList(dataListBrand).notifyDataSetChanged();
        // Brand data is in place, so the loading spinner is hidden.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 设置AlphaListView的索引位置
     */
    AlphabetListView.AlphabetPositionListener listener = new AlphabetListView.AlphabetPositionListener() {

        // Asks the brand adapter for the first row of a letter's section. sectionListAdapter must
        // already exist; setDisplayData creates it before handing this listener to the bar.
        @Override
        public int getPosition(String alphabet) {
            return sectionListAdapter.getPositionbySection(alphabet);
        }
    };

    /**
     * 获取字母表的字符串
     */
    private ArrayList<String> getAlphabet(CarBrand brand) {
        // Collects each group's index in group order; a null brand or group list gives an empty
        // list. Example: groups indexed A, B and D give [A, B, D].
        ArrayList<String> dataList = new ArrayList<String>();
        if (brand != null) {
            ArrayList<CarBrand.CarBrandA> dataListA = brand.getCarBrandAList();
            if (dataListA != null && !dataListA.isEmpty()) {
                for (int i = 0, size = dataListA.size(); i < size; i++) {
                    dataList.add(dataListA.get(i).getIndex());
                }
            }
        }
        return dataList;
    }

    /**
     * 获取列表的List<B>
     */
    private ArrayList<CarBrand.CarBrandB> getDataList(CarBrand brand) {
        // Concatenates every group's entries in group order and skips null or empty groups.
        // Example: groups with 2, 0 and 3 entries give 5 rows, and row 2 is the first entry of the
        // third group.
        ArrayList<CarBrand.CarBrandB> dataList = new ArrayList<CarBrand.CarBrandB>();
        if (brand != null) {
            ArrayList<CarBrand.CarBrandA> dataListA = brand.getCarBrandAList();
            if (dataListA != null && !dataListA.isEmpty()) {
                for (int i = 0, size = dataListA.size(); i < size; i++) {
                    ArrayList<CarBrand.CarBrandB> dataListB = dataListA.get(i)
                            .getCarBrandBList();
                    if (dataListB != null && !dataListB.isEmpty()) {
                        for (int j = 0, bSize = dataListB.size(); j < bSize; j++) {
                            dataList.add(dataListB.get(j));
                        }
                    }
                }
            }
        }
        return dataList;
    }

    /**
     * Same flattening for series, but without null checks, so a null group list or entry list
     * throws NullPointerException.
     */
    private ArrayList<CarSerial.CarSerialB> getDataList(
            CarSerial brand) {
        ArrayList<CarSerial.CarSerialB> dataList = new ArrayList<CarSerial.CarSerialB>();
        ArrayList<CarSerial.CarSerialA> dataListA = brand.getCarSerialAList();
        for (int i = 0, size = dataListA.size(); i < size; i++) {
            ArrayList<CarSerial.CarSerialB> dataListB = dataListA
                    .get(i).getCarSerialBList();
            for (int j = 0, bSize = dataListB.size(); j < bSize; j++) {
                dataList.add(dataListB.get(j));
            }
        }
        return dataList;
    }

    /**
     * Dispatches by view id. A tap on the reload area is forwarded to the reload icon, so both end
     * in reLoadData.
     */
    private class CarBrandSerialClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            case R.id.app_exception_reload:
                reLoadData();
                break;
            case R.id.car_serial_fragment_back_by_brand:
                ckickDetailBack();
                break;
            case R.id.car_serial_fragment_no_data_by_brand:
                reLoadSerial.performClick();
                break;
            default:
                break;
            }
        }
    }

    /**
     * 重新加载数据
     */
    private void reLoadData() {
        // Returns the layer to its loading state and fetches the series of lastPos, the last
        // tapped brand, again.
        reLoadLayoutSerial.setVisibility(View.GONE);
        progressBarSerial.setVisibility(View.VISIBLE);
        if (dataListSerial != null) {
            dataListSerial.clear();
            alphabetList.clear();
        }
        noDataSerial.setVisibility(View.GONE);
        if (dataListBrand != null) {
            if (lastPos < dataListBrand.size()) {
                loadDataSerial(Interface.CAR_SERIAL
                        + dataListBrand.get(lastPos).getId());
            }
        }
    }

    /**
     * Sets dataListSerial to null, which onResume reads as a failed load. It then empties any
     * existing series adapter and swaps the spinner for the reload view.
     */
    private void loadFailure() {
        if (dataListSerial != null) {
            dataListSerial = null;
        }
        if (sectionListAdapterSerial != null) {
            sectionListAdapterSerial.setDataList(dataListSerial)
                    .notifyDataSetChanged();
        }
        progressBarSerial.setVisibility(View.GONE);
        reLoadLayoutSerial.setVisibility(View.VISIBLE);
    }

    /**
     * Load Car Serial Data
     */
    private void loadSuccess(JSONObject jsonObj) {
        // Parses the series JSON and shows it, then redraws the brand list. If parsing returns
        // null, setDisplay returns early, and only the spinner and reload view are hidden.
        carBrandDetail = CarService.getCarSerialJsonData(jsonObj);
        setDisplay(carBrandDetail);
        reLoadLayoutSerial.setVisibility(View.GONE);
        progressBarSerial.setVisibility(View.GONE);
        sectionListAdapter.notifyDataSetChanged();
    
    }

    /**
     * onFailure updates the views before calling the parent handler; onSuccess ignores the status
     * code and parses the body.
     */
    private AsyncDownloadUtils.JsonHttpHandler jsonHttoHandler = new AsyncDownloadUtils.JsonHttpHandler() {

        @Override
        public void onFailure(Throwable error, String content) {
            loadFailure();
            super.onFailure(error, content);
        }

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            loadSuccess(response);
        }
    };
}
