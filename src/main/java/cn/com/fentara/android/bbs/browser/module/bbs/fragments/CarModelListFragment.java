/*
 * Shows a list of car models passed in through fragment arguments, with a pinned header that
 * follows scrolling, and returns the tapped model to the hosting activity as a result. newInstance
 * writes the list into a bundle and onCreate reads it back. onCreateView builds the view once,
 * wiring adapter, scroll listener and click listener in that order. A click sets an OK result
 * carrying the model, navigates back and fires one of two analytics events chosen by the "from"
 * argument, while the remaining lifecycle callbacks report to a page tracking helper.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.CarModelsAdapter;
import cn.com.fentara.android.bbs.browser.module.model.CarModel;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class CarModelListFragment extends Fragment {
    public static int TYPE_INSALE = 1;// 在售车款
    public static int TYPE_OUTSALE = 2;// 停售车款

    private PinnedHeaderListView mListView;
    private ArrayList<CarModel> mCarModelList;
    private CarModelsAdapter mAdapter;

    private View mView;

    public CarModelListFragment() {
    }

    /**
     * @param type            是否是在售车
     * @param carModelList     车款列表
     */
    public static CarModelListFragment newInstance(Bundle bundle, int type, ArrayList<CarModel> carModelList) {
        // Writes into the caller's bundle rather than a new one, so keys the caller already put
        // there, such as "from" read on click, travel along with type and list.
        CarModelListFragment fragment = new CarModelListFragment();
        bundle.putInt("type", type);
        bundle.putSerializable("carModelList", carModelList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read back under the same key newInstance stored it with; without arguments the field
            // stays null.
            mCarModelList = (ArrayList<CarModel>) getArguments().getSerializable("carModelList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no container the fragment shows no UI, so nothing is inflated.
        if (container == null) {
            return null;
        }
        // The view is inflated and wired only once and kept in mView; later calls reuse it, so the
        // adapter and listeners are not rebuilt.
        if (mView == null) {
            mView = inflater.inflate(R.layout.car_model_list_fragment, null);
            // initView must run first, since initData and initListener both use the mListView it
            // looks up.
            initView();
            initData();
            initListener();
        } else {
            // A reused view may still be attached to its previous parent, and a view can have only
            // one parent, so it is detached before being returned for re-adding.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    private void initView() {
        mListView = (PinnedHeaderListView) mView.findViewById(R.id.car_model_listview);
        // The header is inflated against the list for layout params but not attached (false), then
        // handed to the list as its pinned header.
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.lib_car_serial_listview_head, mListView,
                false);
        mListView.setPinnedHeaderView(head);
    }

    private void initData() {
        mAdapter = new CarModelsAdapter(getContext(), mCarModelList);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(scrollListener);
    }

    private void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                // position indexes mCarModelList directly, which relies on adapter rows matching
                // list order.
                CarModel carModel = mCarModelList.get(position);
                Intent intent = new Intent();
                intent.putExtra("carModel", carModel);
                // The result is set before back navigation so it is already in place when the
                // activity finishes.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().onBackPressed();

                // A missing "from" gives null, which fails the equals check and falls through to
                // the second event.
                String from = getArguments().getString("from");
                // 车主认证车款统计点
                if ("CarOwnerApproveNewActivity".equals(from)) {
                    Mofang.onExtEvent(getActivity(), 10614, "event", null, 0,
                            new String[]{carModel.getSerialId()}, null, null);
                } else {// 提车款车款统计点
                    Mofang.onExtEvent(getActivity(), 10606, "event", null, 0,
                            new String[]{carModel.getSerialId()}, null, null);
                }
            }

        });
    }

    /**
     * Created with the fragment instance, so it already exists when initData registers it.
     */
    private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // On every scroll the pinned header is recomputed from the first visible row.
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            }

        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override calls super first, then reports the change to the tracking
        // helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
