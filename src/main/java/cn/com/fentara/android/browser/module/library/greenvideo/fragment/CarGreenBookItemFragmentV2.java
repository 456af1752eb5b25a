/*
 * Shows one tab of a video library as a grid of section rows and video cards, with a horizontal
 * year strip above it. Tapping a year scrolls the grid to that section, and scrolling the grid
 * moves the year selection. All content comes from CarGreenBookViewModelV2: the tab list, the
 * per-tab adapter data and the per-tab video lists. The view model must be set or resolvable by
 * onCreate, because initView reads it without a null check. When isTab3 is true for the tab id,
 * the grid has two columns and the year strip and its scroll syncing are dropped.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CenterLayoutManager;
import cn.com.fentara.android.browser.module.library.greenvideo.adapter.CarGreenBookAdapter;
import cn.com.fentara.android.browser.module.library.greenvideo.adapter.CarGreenBookYearAdapter;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookAdapterData;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookSectionBean;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookTabBean;
import cn.com.fentara.android.browser.module.library.greenvideo.viewmodel.CarGreenBookViewModelV2;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CarGreenBookItemFragmentV2 extends BaseGreenBookItemFragment {
    private static final String KEY_TAB_ID = "k_tabId";
    private static final String KEY_SELECT_VIDEO = "k_selectVideo";



    /**
     * Only the tab id is written into the arguments, and onCreate reads it back from there.
     */
    public static CarGreenBookItemFragmentV2 newInstance( String tabId, CarGreenBookVideoItem selectVideo) {
        Bundle args = new Bundle();
        args.putString(KEY_TAB_ID, tabId);
        CarGreenBookItemFragmentV2 fragment = new CarGreenBookItemFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String TAG = "CarGreenBookItemFragmentV2";
    private String mTabId;

    public CarGreenBookItemFragmentV2() {
        super(R.layout.item_car_green_book_item_fragment_v2);
    }

    private CarGreenBookViewModelV2 mViewModel;

    public void setViewModel(CarGreenBookViewModelV2 viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mTabId stays null when no arguments were set, and every tab-id comparison below then
        // uses null.
        if (getArguments() != null) {
            mTabId = getArguments().getString(KEY_TAB_ID);
        }

        // A view model passed to setViewModel before onCreate wins. Otherwise the activity-scoped
        // instance is used, so fragments of the same activity share one view model.
        if (mViewModel == null && getActivity() != null) {
            mViewModel = new ViewModelProvider(getActivity()).get(CarGreenBookViewModelV2.class);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    /**
     * This flag decides the column count (2 instead of 3), whether the year strip is shown, and
     * whether the scroll-sync and layout listeners are installed.
     */
    boolean isIntelligentDriving(){
        return CarGreenBookViewModelV2.isTab3(mTabId);
    }

    @Override
    protected void locating2Video(CarGreenBookViewModelV2.SelectVideoResultBean resultBean) {
        // Selection results are broadcast per tab, so results for any other tab are ignored here.
        if (!TextUtils.equals(mTabId,resultBean.tabId)){
            return;
        }
        if(!(mRv.getLayoutManager() instanceof  GridLayoutManager)){
            return;
        }
        // The highlight is applied at once, but the scroll is delayed 300 ms and skipped if the
        // fragment has been destroyed by then.
        mAdapter.setSelectVideoItem(mViewModel.selectVideo);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isDestroy()){
                return;
            }
            ((GridLayoutManager)mRv.getLayoutManager()). scrollToPositionWithOffset(resultBean.selectPosition,0);
        }, 300);
    }

    /**
     * Set by a year tap so the first onScrolled caused by that programmatic jump is swallowed.
     * Without it, the first visible item's section would immediately override the tapped year.
     */
    private boolean mIsClickYear = false;

    private RecyclerView mYearRv;
    private CarGreenBookYearAdapter mYearAdapter;
    /**
     * Called back when the year adapter changes selection during grid scrolling, and pins the
     * selected year to the strip's left edge.
     */
    private final CarGreenBookYearAdapter.Callbacks mYearAdapterCallbacks = position -> {
        if (mYearRv != null && mYearRv.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) mYearRv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    };
    private RecyclerView mRv;
    private CarGreenBookAdapter mAdapter;

    private void initView(View view) {

        mYearRv = view.findViewById(R.id.yearRv);
        mYearRv.setLayoutManager(new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mYearAdapter = new CarGreenBookYearAdapter();
        mYearRv.setAdapter(mYearAdapter);
        mYearRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int right = Res.dp2px(8);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = right;
            }
        });
        mYearAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Guards against stale positions, such as -1 during an adapter change, before indexing
            // the year list.
            if (position < 0 || position > mYearAdapter.getData().size() - 1) {
                return;
            }
            mIsClickYear = true;
            GreenBookSectionBean clickItem = mYearAdapter.getData().get(position);
            mYearAdapter.setSelectYear(clickItem);
            if (mRv.getLayoutManager() instanceof GridLayoutManager) {
                ((GridLayoutManager) mRv.getLayoutManager()).scrollToPositionWithOffset(clickItem.adapterPosition, 0);
            }
        });

        mRv = view.findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), isIntelligentDriving() ? 2 : 3);
        mRv.setLayoutManager(gridLayoutManager);
        mAdapter = new CarGreenBookAdapter(null);
        mRv.setAdapter(mAdapter);
        mAdapter.setTabId(mTabId);

        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int right = Res.dp2px(8);
            final int bottom = right;
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = right;
                outRect.bottom = bottom;
                // The holder's view type is checked here because the decoration only receives the
                // view, not the data.
                RecyclerView.ViewHolder viewHolder = parent.findContainingViewHolder(view);
                // no bottom spacing for this view type
                if (viewHolder != null && viewHolder.getItemViewType() == 819
                ){
                    outRect.bottom = 0;
                }
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            if (position < 0 || position > adapter.getData().size() - 1) {
                return;
            }
            GreenBookAdapterData clickItem = mAdapter.getData().get(position);
            // Only taps on the video card that carry a video are handled. The player gets the
            // whole video list of this tab plus the tapped item, taken from the view model.
            if (view12.getId() == R.id.videoItem) {
                if (clickItem.videoBean != null) {
                    //点击事件
                    List<CarGreenBookVideoItem> videoList = mViewModel.videoListByTabIdMap.get(mTabId);
                    click2PlayerActivity(getContext(),mTabId,videoList,clickItem.videoBean);
                    trackClick(mTabId);
                }
            }
        });

        if (!isIntelligentDriving()) {
            mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The flag is consumed once, so later user scrolls sync normally again.
                    if (mIsClickYear) {
                        mIsClickYear = false;
                        return;
                    }

                    GreenBookSectionBean posSection = null;

                    // At the bottom, the last section may never reach the top of the grid, so the
                    // last year is selected directly. Otherwise the section of the first visible
                    // row is used. For example, if row 12 is visible first and belongs to the 2019
                    // section, 2019 is highlighted.
                    if (!recyclerView.canScrollVertically(1)) {
                        //已经滚动到底部
                        int itemCount = mYearAdapter.getData().size();
                        if (itemCount > 0) {
                            posSection = mYearAdapter.getData().get(itemCount - 1);
                        }
                    } else {
                        //当前第一个可见的Item
                        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mAdapter.getData().size()) {
                            GreenBookAdapterData itemData = mAdapter.getData().get(firstVisibleItemPosition);
                            // Rows without a sectionBean leave the current year selection
                            // unchanged.
                            if (itemData != null && itemData.sectionBean != null) {
                                posSection = itemData.sectionBean;
                            }
                        }
                    }
                    if (posSection != null) {
                        mYearAdapter.setSelectYear(posSection, mYearAdapterCallbacks);
                    }
                }
            });
        }

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For positions outside the data, 3 columns are returned.
                if (position >= 0 && position < mAdapter.getData().size()){
                    GreenBookAdapterData item = mAdapter.getData().get(position);
                    // type 1 items take a single span, everything else the full row
                    return item.type != 1 ? gridLayoutManager.getSpanCount() : 1;
                }
                return 3;
            }
        });

        // Only the first tab whose id matches fills the year strip, and its first section starts
        // selected. If no tab matches, the strip stays empty.
        for(GreenBookTabBean item:mViewModel.tabList){
            if (!TextUtils.equals(item.tabId,mTabId)){
                continue;
            }
            mYearAdapter.setNewData(item.sections);
            if (item.sections != null && item.sections.size()>0){
                mYearAdapter.setSelectYear(item.sections.get(0));
            }
            break;

        }
        // The per-tab rows were prepared in the view model. A missing entry passes null to the
        // adapter.
        ArrayList<GreenBookAdapterData> data = mViewModel.adapterDataMap.get(mTabId);

        mAdapter.setNewData(data);

        if(!isIntelligentDriving()){
            // The listener removes itself on the first layout, so the work runs once, after the
            // grid has real dimensions. The span width subtracts 48 dp of horizontal padding and
            // gaps and splits the rest into thirds. For example, at 1080 px width and density 3:
            // (1080 - 144) / 3 = 312 px.
            mRv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isDestroy()){
                        return;
                    }
                    mRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int spanWidth = (ScreenUtil.getScreenWidth(getContext()) - Res.dp2px(16 * 2 + 8 * 2)) / 3;
                    onRVGlobalLayout(mRv,mAdapter,mViewModel,mTabId,spanWidth);
                }
            });

            // The grid starts at the top so the first section matches the preselected first year.
            gridLayoutManager.scrollToPosition(0);

        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRv.getLayoutParams();

        // With the year strip hidden, the grid gets a 16 dp top margin instead.
        if(isIntelligentDriving()){
            mYearRv.setVisibility(View.GONE);
            if(layoutParams != null){
                layoutParams.topMargin = Res.dp2px(16);
            }
        }else {
            mYearRv.setVisibility(View.VISIBLE);
            if(layoutParams != null){
                layoutParams.topMargin = 0;
            }
        }

    }

    private void initData() {
    }
}
