/*
 * Shows the car models of one series in a vertical list, split by four sale-state tabs and, for
 * on-sale and off-sale models, a horizontal row of tags built by TagAdapter. The host
 * CarSerialActivity pushes data in through setCarData, setDealerData and setArticleData. When tabs
 * or tags change, the fragment reads CarSerialInfo back from the host through a soft reference.
 * Tab clicks swap the adapter's model type and list, and tag clicks come back through hideSubMenu,
 * scrollToTop and setData; scrolling or losing visibility folds the tag row away. The setters use
 * views made in initView, so onCreateView must have run first.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.CarSerialInfo;
import cn.com.fentara.android.browser.model.CarSerialModel;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialMainAdapter;
import cn.com.fentara.android.browser.module.library.serial.ui.DividerItemDecoration;

import com.velrelin.android.basic.Mofang;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment implements View.OnClickListener {
    private View onSellView;
    private View offSellView;
    private View upcomingSellView;
    private View VIView;

    private CarSerialMainAdapter mainAdapter;
    private RecyclerView recyclerView;
    private RecyclerView tagView;
    private TagAdapter tagAdapter;

    private View root;
    private DividerItemDecoration itemDecoration;

    private SoftReference<CarSerialActivity> reference;
    /**
     * Ids read from the arguments and passed, with the adapter's car data, to
     * CarSerialInfo.checkVsModels on each resume.
     */
    private ArrayList<String> vsModelIds;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vsModelIds = getArguments().getStringArrayList("vsModelIds");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be CarSerialActivity. The soft reference may be cleared,
        // so every reader checks get() for null.
        reference = new SoftReference<>((CarSerialActivity) context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When checkVsModels returns true for the current data and vsModelIds, the whole list is
        // rebound so the change is shown.
        if (CarSerialInfo.checkVsModels(mainAdapter.getCarData(), vsModelIds)) {
            mainAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once; later calls reuse the same root, adapters and tab state.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_car_serial_main, null);
            initView();
        }
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the cached root from its old parent lets the next onCreateView return it, since
        // a view with a parent cannot be added elsewhere.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private void initView() {
        recyclerView = (RecyclerView) root.findViewById(R.id.content_list);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.VERTICAL, false));
        itemDecoration = new DividerItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.margin20));
        recyclerView
                .addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll movement of the model list folds away the tag row.
                hideSubMenu();
            }
        });

        mainAdapter = new CarSerialMainAdapter();
        recyclerView.setAdapter(mainAdapter);

        tagView = (RecyclerView) root.findViewById(R.id.sub_menu);
        tagView.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        // TagAdapter calls back into this fragment when a tag is clicked, so it is handed the
        // fragment itself.
        tagAdapter = new TagAdapter(this);
        tagView.setAdapter(tagAdapter);
        tagView.addItemDecoration(new TagAdapter.TagItemDecoration());

        upcomingSellView = root.findViewById(R.id.upcoming_sell);
        upcomingSellView.setOnClickListener(this);
        onSellView = root.findViewById(R.id.on_sell);
        onSellView.setOnClickListener(this);
        offSellView = root.findViewById(R.id.off_sell);
        offSellView.setOnClickListener(this);
        VIView = root.findViewById(R.id.VI);
        VIView.setOnClickListener(this);
    }

    public void setCarData(ArrayList<CarSerialModel> carData, List<String> sales, CarSerialActivity.ModelType
            modelType) {
        // The tab matching modelType is marked selected and the other three cleared, and the tag
        // row gets the given sales tags with the first one selected.
        mainAdapter.setCurModelType(modelType);
        mainAdapter.setCarData(carData);
        upcomingSellView.setSelected(CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL == modelType);
        onSellView.setSelected(CarSerialActivity.ModelType.MODEL_ON_SELL == modelType);
        offSellView.setSelected(CarSerialActivity.ModelType.MODEL_OFF_SELL == modelType);
        VIView.setSelected(CarSerialActivity.ModelType.MODEL_VI == modelType);

        tagAdapter.setData(sales, modelType);

        // Tab visibility is updated only while the host is still reachable; each tab is hidden
        // when the series has no models in that state.
        CarSerialActivity activity = reference.get();
        if (activity != null) {
            mainAdapter.setCarSerialInfo(activity.getCarSerialInfo());
            if (activity.getCarSerialInfo().hasUpcommingModels()) {
                upcomingSellView.setVisibility(View.VISIBLE);
            } else {
                upcomingSellView.setVisibility(View.GONE);
            }

            if (activity.getCarSerialInfo().hasOnSellingModels()) {
                onSellView.setVisibility(View.VISIBLE);
            } else {
                onSellView.setVisibility(View.GONE);
            }

            if (activity.getCarSerialInfo().hasOffSellingModels()) {
                offSellView.setVisibility(View.VISIBLE);
            } else {
                offSellView.setVisibility(View.GONE);
            }

            if (activity.getCarSerialInfo().hasVIModels()) {
                VIView.setVisibility(View.VISIBLE);
            } else {
                VIView.setVisibility(View.GONE);
            }
        }
    }

    public void setDealerData(List<CarSerialDealer> dealerData) {
        mainAdapter.setDealerData(dealerData);
    }

    public void setArticleData(List<CarSerialInfo.Article> articleData) {
        mainAdapter.setArticleData(articleData);
    }

    public void refresh() {
        mainAdapter.refreshList();
    }

    /**
     * 按标签筛选当前销售状态的车款
     *
     * @param tag
     */
    public void setData(CarSerialActivity.ModelType type, String tag) {
        // Filters the current sale state's models by the tag text. MODEL_VI and any other type
        // keep the current car data and only refresh the list.
        CarSerialActivity activity = reference.get();
        if (activity != null) {
            CarSerialInfo serialInfo = activity.getCarSerialInfo();
            if (type == CarSerialActivity.ModelType.MODEL_ON_SELL) {
                mainAdapter.setCarData(serialInfo.subOnSellList(tag));
            } else if (type == CarSerialActivity.ModelType.MODEL_OFF_SELL) {
                mainAdapter.setCarData(serialInfo.subOffSellList(tag));
            } else if (type == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
                mainAdapter.setCarData(serialInfo.subUpcommingList(tag));
            }
            mainAdapter.refreshList();
        }
    }

    /**
     * 隐藏在售或停售二级菜单
     */
    public void hideSubMenu() {
        // Acts only when the tag row is showing; the selected on-sale or off-sale tab loses its
        // activated state so it shows as closed.
        if (tagView != null && tagView.getVisibility() == View.VISIBLE) {
            tagView.setVisibility(View.GONE);
            if (onSellView.isSelected()) {
                onSellView.setActivated(false);
            }
            if (offSellView.isSelected()) {
                offSellView.setActivated(false);
            }
        }
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Folds the tag row away when the page stops being visible to the user.
        if (!isVisibleToUser) {
            hideSubMenu();
        }
    }

    @Override
    public void onClick(View v) {
        CarSerialActivity activity = reference.get();
        // The tag row opens only when it is hidden and the tapped tab is the already selected
        // on-sale or off-sale tab; every other tap closes it. Example: with on-sale selected and
        // the row hidden, a tap opens it, a second tap closes it, and a tap on off-sale closes it
        // and switches tabs. This check must run before the setSelected calls below, which would
        // otherwise make every tapped tab look selected.
        if (tagView.getVisibility() == View.GONE && v.isSelected() &&
                (v.getId() == R.id.on_sell || v.getId() == R.id.off_sell)) {
            tagView.setVisibility(View.VISIBLE);
            v.setActivated(true);
        } else {
            tagView.setVisibility(View.GONE);
            v.setActivated(false);
        }
        // Exactly one of the four tabs ends up selected: the one tapped.
        upcomingSellView.setSelected(R.id.upcoming_sell == v.getId());
        onSellView.setSelected(R.id.on_sell == v.getId());
        offSellView.setSelected(R.id.off_sell == v.getId());
        VIView.setSelected(R.id.VI == v.getId());

        switch (v.getId()) {
            case R.id.on_sell:
                Mofang.onExtEvent(v.getContext(), 10521, "event", null, 0, null, null, null);
                // Reloads only when the series has on-sale models and another type is active, so
                // re-tapping the current tab just toggles the tag row. The full on-sale list and
                // its sales tags are loaded, and the list scrolls to the top.
                if (activity != null && activity.getCarSerialInfo().hasOnSellingModels() && mainAdapter.getCurModelType() !=
                        CarSerialActivity.ModelType.MODEL_ON_SELL) {
                    mainAdapter.setCurModelType(CarSerialActivity.ModelType.MODEL_ON_SELL);
                    mainAdapter.setCarData(activity.getCarSerialInfo().getOnSellingModels());
                    tagAdapter.setData(activity.getCarSerialInfo().getSalesTags(), CarSerialActivity.ModelType.MODEL_ON_SELL);
                    recyclerView.scrollToPosition(0);
                }
                offSellView.setActivated(false);
                break;
            case R.id.off_sell:
                Mofang.onExtEvent(v.getContext(), 10522, "event", null, 0, null, null, null);
                if (activity != null && activity.getCarSerialInfo().hasOffSellingModels() && mainAdapter.getCurModelType() !=
                        CarSerialActivity.ModelType.MODEL_OFF_SELL) {
                    mainAdapter.setCurModelType(CarSerialActivity.ModelType.MODEL_OFF_SELL);
                    // Switching to off-sale shows the models of the first stop-sale tag, which
                    // matches the tag row's default selection at position 0.
                    setData(CarSerialActivity.ModelType.MODEL_OFF_SELL, activity.getCarSerialInfo().getSaleStopsTags().get
                            (0));
                    tagAdapter.setData(activity.getCarSerialInfo().getSaleStopsTags(), CarSerialActivity.ModelType.MODEL_OFF_SELL);
                    recyclerView.scrollToPosition(0);
                }
                onSellView.setActivated(false);
                break;
            case R.id.upcoming_sell:
                // The upcoming and VI tabs load their full list without touching the tag adapter,
                // whose last tags stay in place while the row is hidden.
                if (activity != null && activity.getCarSerialInfo().hasUpcommingModels() && mainAdapter.getCurModelType() !=
                        CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
                    mainAdapter.setCurModelType(CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL);
                    mainAdapter.setCarData(activity.getCarSerialInfo().getUpcommingModels());
                    recyclerView.scrollToPosition(0);
                }
                // Both tag-capable tabs lose their activated look, since neither owns an open tag
                // row after this tap.
                onSellView.setActivated(false);
                offSellView.setActivated(false);
                break;
            case R.id.VI:
                Mofang.onExtEvent(v.getContext(), 12111, "event", null, 0, null, null, null);
                if (activity != null && activity.getCarSerialInfo().hasVIModels() && mainAdapter.getCurModelType() !=
                        CarSerialActivity.ModelType.MODEL_VI) {
                    mainAdapter.setCurModelType(CarSerialActivity.ModelType.MODEL_VI);
                    mainAdapter.setCarData(activity.getCarSerialInfo().getVIModels());
                    recyclerView.scrollToPosition(0);
                }
                onSellView.setActivated(false);
                offSellView.setActivated(false);
                break;
        }
        // Refreshes on every tap, including taps that only toggle the tag row.
        mainAdapter.refreshList();
    }


}
