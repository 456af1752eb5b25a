/*
 * Shows a list of car entries handed in through the fragment arguments and lets the user pick one
 * model from it. newInstance stores the entry list and the already-chosen model ids in the
 * arguments, onCreate copies them into the two list fields, and onViewCreated binds the entry list
 * to a RecyclerView adapter. Tapping a model entry either shows a toast, when its id is already
 * chosen, or passes the entry to the hosting CarVsAddItemByYearsActivity. The remaining lifecycle
 * overrides forward visibility changes to the analytics tracking helper.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.vs.adapter.CarVsAddItemByYearAdapter;
import cn.com.fentara.android.browser.module.library.vs.bean.CarVsModelBean;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;

public class CarVsAddItemByYearsFragment extends Fragment{
    /**
     * This same list object is given to the adapter in initView, so onCreate must fill it before
     * the view is built.
     */
    private final ArrayList<MultiItemEntity> data = new ArrayList<>();
    /**
     * Ids of models already chosen, kept as strings; a tapped model whose id is in here is
     * rejected with a toast.
     */
    private final ArrayList<String> mSelectModelIds = new ArrayList<>();

    private View mRootView;
    private RecyclerView mRv;
    private CarVsAddItemByYearAdapter mAdapter;

    public static CarVsAddItemByYearsFragment newInstance(ArrayList<MultiItemEntity> data,ArrayList<String> selectModelIds) {

        // Both lists are stored as Serializable under the keys that onCreate reads back, so they
        // come back with the arguments when the fragment is re-created.
        Bundle args = new Bundle();
        args.putSerializable("data",data);
        args.putSerializable("selectModelIds",selectModelIds);
        CarVsAddItemByYearsFragment fragment = new CarVsAddItemByYearsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ArrayList<MultiItemEntity> list = (ArrayList<MultiItemEntity>) getArguments().getSerializable("data");
            // Each list is cleared before copying so the field holds only the argument's contents;
            // a null or empty argument leaves the field empty.
            data.clear();
            if (list != null && list.size() > 0) {
                data.addAll(list);
            }
            mSelectModelIds.clear();
            ArrayList<String> selectModelIds = (ArrayList<String>) getArguments().getSerializable("selectModelIds");
            if (selectModelIds != null && selectModelIds.size() > 0) {
                mSelectModelIds.addAll(selectModelIds);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and cached. On later calls the cached view is first taken
        // out of its previous parent, along with that parent's other children, because a view that
        // still has a parent cannot be attached again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_car_vs_add_item_by_years, null);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        mRv = view.findViewById(com.aliyun.demo.R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CarVsAddItemByYearAdapter(data);
        mRv.setAdapter(mAdapter);
        // The position check ignores taps that fall outside the adapter's current data. Entries
        // that are not CarVsModelBean do nothing when tapped.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (position >= 0 && position < adapter.getData().size()) {
                MultiItemEntity baseBean = (MultiItemEntity) adapter.getData().get(position);
                if (baseBean instanceof CarVsModelBean) {
                    CarVsModelBean data = (CarVsModelBean) baseBean;
                    // Ids are compared as text, so a model whose id is 123 matches the string
                    // "123" in mSelectModelIds.
                    if (mSelectModelIds.contains(String.valueOf(data.id))) {
                        ToastUtils.show("你已经选择该车型");
                    } else {
                        // Only a host of type CarVsAddItemByYearsActivity receives the chosen
                        // model; under any other activity the tap has no effect.
                        if (getActivity() instanceof CarVsAddItemByYearsActivity) {
                            ((CarVsAddItemByYearsActivity)getActivity()).goBackWithData(data);
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean arg0) {
        super.onHiddenChanged(arg0);
        FragmentTrackHelper.trackOnHiddenChanged(this, arg0);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
