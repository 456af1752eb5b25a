/*
 * Shows one tab of a video catalogue as three linked lists: a horizontal row of sections, a
 * vertical list of categories for the chosen section, and a three-column grid of entries. Data
 * comes from a CarGreenBookViewModelV2, either passed in through setViewModel or taken from the
 * activity scope in onCreate. setYearAndData copies the matching tab's sections, categories and
 * grid entries into the three adapters. Tapping a category scrolls the grid, and scrolling the
 * grid moves the category highlight, with mIsClick keeping the two from overriding each other.
 * locating2Video jumps to a chosen video, and taps on grid videos open the player through the base
 * class.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.greenvideo.adapter.CarGreenBookAdapter;
import cn.com.fentara.android.browser.module.library.greenvideo.adapter.CarGreenBookLeftAdapter;
import cn.com.fentara.android.browser.module.library.greenvideo.adapter.CarGreenBookYearAdapter;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookAdapterData;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookSecondSectionBean;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookSectionBean;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookTabBean;
import cn.com.fentara.android.browser.module.library.greenvideo.viewmodel.CarGreenBookViewModelV2;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CarGreenBookItemFragmentV3 extends BaseGreenBookItemFragment {

    private static final String TAG = "CarGreenBookItemFragmentV3";
    private static final String KEY_TAB_ID = "k_tabId";
    private static final String KEY_SELECT_VIDEO = "k_selectVideo";

    /**
     * Tab id read from the arguments; it picks the matching tab in the view model, filters
     * locating2Video calls and forms part of the layout key.
     */
    private String mTabId;

    private CarGreenBookViewModelV2 mViewModel;
    private CarGreenBookViewModelV2.SelectVideoResultBean mSelectVideoResult;
    private RecyclerView mYearRv;
    private RecyclerView mLeftRv;
    private RecyclerView mRightRv;
    private CarGreenBookYearAdapter mYearAdapter;
    private CarGreenBookLeftAdapter mLeftAdapter;
    private CarGreenBookAdapter mRightAdapter;
    /**
     * Set by a category tap just before the grid is scrolled in code, so the next onScrolled call
     * only clears it instead of re-deriving the highlighted category from the grid position.
     */
    private boolean mIsClick = false;

    /**
     * Only the tab id is put into the arguments bundle, which onCreate reads back.
     */
    public static CarGreenBookItemFragmentV3 newInstance(String tabId, CarGreenBookVideoItem selectVideo) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAB_ID, tabId);

        CarGreenBookItemFragmentV3 carGreenBookItemFragment = new CarGreenBookItemFragmentV3();
        carGreenBookItemFragment.setArguments(bundle);

        return carGreenBookItemFragment;
    }

    public CarGreenBookItemFragmentV3() {
        super(R.layout.item_car_green_book_item_fragment_v3);
    }

    public void setViewModel(CarGreenBookViewModelV2 viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTabId = getArguments().getString(KEY_TAB_ID);
        }
        // A view model passed through setViewModel before onCreate is kept; otherwise the
        // activity-scoped instance is used, so fragments of the same activity share one.
        if (mViewModel == null && getActivity() != null) {
            mViewModel =
                    new ViewModelProvider(getActivity()).get(CarGreenBookViewModelV2.class);
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView fills the adapters from the view model, so mViewModel must already be set when
        // the view is created.
        initView(view);
        initData();
    }

    /**
     * Returns null until initView has created the year adapter.
     */
    public @Nullable
    @org.jetbrains.annotations.Nullable GreenBookSectionBean getSelectSection() {
        if (mYearAdapter == null) {
            return null;
        }
        return mYearAdapter.getSelectSection();
    }

    /**
     * Finds the tab whose id equals mTabId, shows all its sections in the year row and selects the
     * one at position, then loads that section's categories into the left list and its grid
     * entries, looked up by section name in adapterDataBySectionMap, into the grid. Both lists are
     * reset to their first entry. If position is out of range or that section is null, only the
     * year row is refreshed; if no tab matches, nothing changes.
     */
    private void setYearAndData(int position) {
        for (GreenBookTabBean v2BookTabBean : mViewModel.tabList) {
            if (TextUtils.equals(v2BookTabBean.tabId, mTabId)) {
                mYearAdapter.setNewData(v2BookTabBean.sections);
                if (v2BookTabBean.sections != null && v2BookTabBean.sections.size() > position) {
                    GreenBookSectionBean sectionBean = v2BookTabBean.sections.get(position);
                    if (sectionBean != null) {
                        mYearAdapter.setSelectYear(sectionBean);

                        mLeftAdapter.setNewData(sectionBean.secondSections);
                        mRightAdapter.setNewData(mViewModel.adapterDataBySectionMap.get(sectionBean.sectionName));

                        if (mRightRv.getLayoutManager() instanceof GridLayoutManager) {
                            ((GridLayoutManager) mRightRv.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }
                        if (mLeftRv.getLayoutManager() instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) mLeftRv.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }
                    }
                }
                // Stops at the first matching tab, so a later tab with the same id is ignored.
                break;
            }
        }
    }

    private void initView(View view) {
        mYearRv = view.findViewById(R.id.yearRv);
        mYearRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mYearRv.setAdapter(mYearAdapter = new CarGreenBookYearAdapter());
        // Year chips get 12 dp above and below and an 8 dp gap on the right.
        mYearRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int right = Res.dp2px(8f);
            final int top = Res.dp2px(12f);
            final int bottom = Res.dp2px(12f);

            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view,
                                       @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, top, right, bottom);
            }
        });
        mYearAdapter.setUiType(1);
        // Tapping a section chip swaps both the category list and the grid to that section.
        mYearAdapter.setOnItemClickListener((adapter, view1, position) -> {
            setYearAndData(position);
        });

        mLeftRv = view.findViewById(R.id.leftRv);
        mLeftRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mLeftRv.setAdapter(mLeftAdapter = new CarGreenBookLeftAdapter());
        // The bounds check drops positions outside the current data. The grid is scrolled so the
        // index stored in the category's adapterPosition sits at its top edge.
        mLeftAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (position >= 0 && position <= mLeftAdapter.getData().size() - 1) {
                GreenBookSecondSectionBean item = mLeftAdapter.getData().get(position);
                if (item != null) {
                    if (mRightRv.getLayoutManager() instanceof GridLayoutManager) {
                        // Set before scrolling so the scroll listener skips the resulting
                        // onScrolled call and keeps the tapped category highlighted.
                        mIsClick = true;
                        mLeftAdapter.setSelectCateName(item.cateName);
                        ((GridLayoutManager) mRightRv.getLayoutManager()).scrollToPositionWithOffset(item.adapterPosition, 0);
                    }
                }
            }
        });

        mRightRv = view.findViewById(R.id.rightRv);
        // Three spans per row; the span lookup below lets entries other than type 1 take the whole
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRightRv.setLayoutManager(gridLayoutManager);
        mRightRv.setAdapter(mRightAdapter = new CarGreenBookAdapter(null));
        mRightAdapter.setTabId(mTabId);
        // Each grid cell gets an 8 dp gap on its right and bottom.
        mRightRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int right = Res.dp2px(8f);
            final int bottom = right;

            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view,
                                       @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = right;
                outRect.bottom = bottom;
            }
        });
        mRightRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only one scroll callback is skipped per tap; if the scroll in code fires several
                // onScrolled calls, the later ones re-sync the highlight from the grid.
                if (mIsClick) {
                    mIsClick = false;
                } else {
                    // At the bottom the last category is highlighted, since a short final category
                    // may never become the first visible entry.
                    if (!recyclerView.canScrollVertically(1)) { //已经滚动到底部了
                        int size = mLeftAdapter.getData().size();
                        if (size > 0) {
                            mLeftAdapter.setSelectCateName(mLeftAdapter.getData().get(size - 1).cateName, leftAdapterCallbacks);
                        }
                    } else {
                        // Otherwise the highlight follows the category of the first visible grid
                        // entry, and leftAdapterCallbacks scrolls the category list to keep it in
                        // view.
                        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mRightAdapter.getData().size()) {
                            GreenBookAdapterData item = mRightAdapter.getData().get(firstVisibleItemPosition);
                            if (item != null && item.secondSectionBean != null) {
                                mLeftAdapter.setSelectCateName(item.secondSectionBean.cateName, leftAdapterCallbacks);
                            }
                        }
                    }
                }
            }
        });
        // Type 1 entries take one span, so three sit side by side, while any other type fills the
        // row. Example with 3 spans: entries [type 0, 1, 1, 1, 1] lay out as the type 0 entry
        // alone, then three type 1 cells, then one type 1 cell on a new row. Positions outside the
        // data also get the full 3.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= 0 && position < mRightAdapter.getData().size()) {
                    return mRightAdapter.getData().get(position).type == 1 ? 1 : gridLayoutManager.getSpanCount();
                }
                return 3;
            }
        });
        // Only taps on the videoItem view of an entry that carries a videoBean open the player;
        // the whole video list of the selected section is passed along with the tapped video.
        mRightAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            if (position >= 0 && position <= adapter.getData().size() - 1) {
                GreenBookAdapterData item = mRightAdapter.getData().get(position);
                if (view12.getId() == R.id.videoItem && item.videoBean != null) {
                    List<CarGreenBookVideoItem> videoList =
                            mViewModel.videoListBySectionMap.get(
                                    mYearAdapter.getSelectSection().sectionName);
                    // Nothing is opened or tracked when the selected section has no video list or
                    // an empty one.
                    if (videoList != null && videoList.size() > 0) {
                        click2PlayerActivity(getContext(), mTabId, videoList, item.videoBean);
                        trackClick(mTabId);
                    }
                }
            }
        });
        // The tab starts on its first section.
        setYearAndData(0);

        // Runs once after the grid's first layout and then unregisters itself. The cell width
        // subtracts 128 dp from the screen width and splits the rest into three; for example a
        // 1080 px screen at 3x density gives (1080 - 384) / 3 = 232 px. The key joins the tab id
        // and section name with an underscore, using an empty name when no section is selected.
        mRightRv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isDestroy()) return;
                mRightRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                String sectionName =
                        mYearAdapter.getSelectSection() == null ? "" : mYearAdapter.getSelectSection().sectionName;
                int colSpaceTotalW = ScreenUtil.getScreenWidth(getContext()) - Res.dp2px(128f);
                int itemWidth = colSpaceTotalW / 3;
                onRVGlobalLayout(mRightRv, mRightAdapter,
                        mViewModel,
                        mTabId + "_" + sectionName,
                        itemWidth);
            }
        });
    }

    /**
     * Passed to setSelectCateName; receives a category position and scrolls the category list so
     * that entry sits 30 dp below the top edge.
     */
    private final CarGreenBookLeftAdapter.Callbacks leftAdapterCallbacks = position -> {
        if (mLeftRv != null && mLeftRv.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) mLeftRv.getLayoutManager()).scrollToPositionWithOffset(position,
                    Res.dp2px(30f));
        }
    };

    @Override
    protected void locating2Video(CarGreenBookViewModelV2.SelectVideoResultBean videoResult) {
        // Results for another tab are ignored.
        if (!TextUtils.equals(videoResult.tabId, mTabId)) return;

        ArrayList<GreenBookAdapterData> itemList = mViewModel.adapterDataBySectionMap.get(videoResult.sectionName);
        if (itemList != null && itemList.size() > 0) {
            // selectPosition indexes this section's grid entries and is not range-checked, so
            // callers must pass a valid index. Only a type 1 entry with a section bean leads to
            // any change.
            GreenBookAdapterData item = itemList.get(videoResult.selectPosition);
            if (item.type == 1 && item.sectionBean != null) {
                // Switching to the entry's section reloads all three adapters and scrolls both
                // lists to the top, which the delayed scroll below then overrides.
                setYearAndData(item.sectionBean.sectionPosition);

                if (mRightRv.getLayoutManager() instanceof GridLayoutManager) {
                    mRightAdapter.setSelectVideoItem(mViewModel.selectVideo);
                    // The 300 ms delay lets the reloaded data lay out before scrolling, and the
                    // task checks isDestroy because the fragment may be gone by then. The grid
                    // puts the chosen entry at the top, and the category list does the same with
                    // that entry's category.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (isDestroy()) return;
                        ((GridLayoutManager) mRightRv.getLayoutManager()).scrollToPositionWithOffset(videoResult.selectPosition, 0);
                        if (item.secondSectionBean != null &&
                                mLeftRv.getLayoutManager() instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) mLeftRv.getLayoutManager()).scrollToPositionWithOffset(item.secondSectionBean.secondSectionPosition, 0);
                        }
                    }, 300);

                }
            }
        }
    }

    private void initData() {
        getActivity();
    }
}
