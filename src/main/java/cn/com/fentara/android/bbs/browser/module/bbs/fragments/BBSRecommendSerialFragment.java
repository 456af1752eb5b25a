/*
 * Shows recommended forums in a four-column grid and reacts to a tap either by reporting the
 * chosen forum to the host activity or by opening that forum. newInstance stores the list in the
 * arguments under "data". onCreate copies it into mData, and onCreateView builds the grid with an
 * adapter over that list, so the arguments are read before the view exists. Taps are reported to
 * analytics through SensorsUtil, and the lifecycle overrides forward to FragmentTrackHelper.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.BBSRecommendSerialAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.BbsChooseActivity;
import cn.com.fentara.android.bbs.browser.module.model.RecommendSerialBean;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.SensorsUtil;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BBSRecommendSerialFragment extends Fragment {
    private RecyclerView mRecommendListView;
    private BBSRecommendSerialAdapter mAdapter;
    /**
     * Filled from the arguments in onCreate and handed to the adapter in initView; it stays empty
     * when the arguments hold no usable list.
     */
    private List<RecommendSerialBean> mData = new ArrayList<>();
    /**
     * The pixel size of 10dp, set in initView and applied to every side of each grid item.
     */
    private int dp10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so container plays no part in the root view's layout
        // parameters.
        View view = inflater.inflate(R.layout.lib_bbs_recommend_serial_fragment, null);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {

            try {
                // The raw cast accepts whatever was stored under the key; a non-List value throws
                // here, is only printed, and leaves mData empty.
                List list = (List) arguments.getSerializable("data");
                // A null or empty list leaves mData as it was instead of clearing it.
                if (list != null && list.size() > 0) {
                    mData.clear();
                    mData.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initView(View view) {
        dp10 = DisplayUtils.dp2px(10.0F);
        mRecommendListView = view.findViewById(R.id.view_recommend_serial);
        mRecommendListView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Each item gets dp10 on every side, so neighbours sit two offsets apart. If dp10 is 30px,
        // adjacent cards are 60px apart and edge cards sit 30px from the list border.
        mRecommendListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = dp10;
                outRect.right = dp10;
                outRect.top = dp10;
                outRect.bottom = dp10;
            }
        });
        mAdapter = new BBSRecommendSerialAdapter(mData);
        mAdapter.setOnSerialItemClick(new BBSRecommendSerialAdapter.OnSerialItemClick() {
            @Override
            public void onItemClick(RecommendSerialBean bean) {
                if (bean != null && !TextUtils.isEmpty(bean.fid)) {
                    // Tracking failures are swallowed so they cannot block the navigation below.
                    try {
                        onClickTrack("车友圈--选择车友圈-推荐论坛点击");
                        // An item with isCornerMarker 1 and non-empty marker text sends this
                        // second event in addition to the general one.
                        if (bean.isCornerMarker == 1 && !TextUtils.isEmpty(bean.cornerMarker)) {
                            onClickTrack("车友圈-选择车友圈-带角标推荐论坛点击");
                        }
                    } catch (Exception e) {
                    }
                    // Inside BbsChooseActivity a tap selects the forum for that screen instead of
                    // opening it.
                    if (getActivity() instanceof BbsChooseActivity) {
                        ((BbsChooseActivity) getActivity()).setBbsId(bean.fid, bean.name);
                    } else {
                        BbsUITools.startForumActivity(getActivity(), bean.fid, bean.name, true, LibConfig.BBS_AREA, 0);
                    }
                }
            }
        });
        mRecommendListView.setAdapter(mAdapter);
    }

    /**
     * Sends one element-click event whose payload names this page and the given element; if
     * building the JSON fails, no event is sent.
     */
    private void onClickTrack(String str) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dalbelia_page_name", "车友圈-全部车友圈页");
            jsonObject.put("dalbelia_element_name", str);
            SensorsUtil.track(jsonObject, "DalbeLiaPageElementClick");
        } catch (Exception e) {
        }
    }

    public static BBSRecommendSerialFragment newInstance(List<RecommendSerialBean> list) {

        Bundle args = new Bundle();
        // The list must be Serializable, such as an ArrayList, or this cast throws; the "data" key
        // must match the one read in onCreate.
        args.putSerializable("data", (Serializable) list);
        BBSRecommendSerialFragment fragment = new BBSRecommendSerialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This and the following overrides call super first and then notify the Sensors autotrack
     * helper of the fragment's visibility and view changes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
