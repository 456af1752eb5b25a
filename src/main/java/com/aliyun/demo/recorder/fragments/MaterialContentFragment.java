/*
 * Shows a paged, pull-to-refresh list of materials filtered by serialId, type, categoryId and
 * kindId, with an optional header of up to three related-serial tabs and a "more" link.
 * onCreateViewLazy reads the arguments, builds the views, registers with EventBus and loads page
 * 1; onDestroy unregisters. Each load builds a GET URL from the current fields. Page 1 replaces
 * the materials list and later pages append to it, and the adapter works on that same list. Tab
 * clicks, RelateSerialEvent and MaterialSaleStateEvent each reset pageNo to 1 and reload. When a
 * later page fails, pageNo is rolled back so the next load-more asks for the same page again.
 */
package com.aliyun.demo.recorder.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.demo.R;
import com.aliyun.demo.recorder.activity.RelateSerialActivity;
import com.aliyun.demo.recorder.adapter.MaterialContentAdapter;
import com.aliyun.demo.recorder.bean.MaterialBean;
import com.aliyun.demo.recorder.bean.MaterialSaleStateEvent;
import com.aliyun.demo.recorder.bean.RelateSerialBean;
import com.aliyun.demo.recorder.bean.RelateSerialEvent;
import com.aliyun.svideo.common.AliUrls;
import com.aliyun.svideo.common.utils.JsonUtil;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.UrlBuilder;
import com.aliyun.svideo.common.widget.LazyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialContentFragment extends LazyFragment implements View.OnClickListener {
    /**
     * Filter values sent with every request; categoryId can also be changed afterwards by
     * setSaleState.
     */
    private int serialId, type, categoryId, kindId;
    /**
     * pageNo is 1-based; pageSize stays at 20 for every request.
     */
    private int pageNo = 1, pageSize = 20;
    private RecyclerView recyclerView;
    private MaterialContentAdapter materialContentAdapter;
    /**
     * The same list instance is handed to the adapter and refilled in place by loadData.
     */
    private ArrayList<MaterialBean.ResultListBean> materials = new ArrayList<>();
    private ArrayList<RelateSerialBean> relateSerialBeans = new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    private View headerView;
    /**
     * The three header tabs; this is only created when the header is built, and stays null
     * otherwise.
     */
    private TextView[] relateSerials;
    private TextView moreRelateSerial;
    /**
     * The currently selected serial; when the header is built with no earlier selection, it
     * defaults to the first entry.
     */
    private RelateSerialBean selectedSerial;

    /**
     * Packs the filters and the related-serial list into the arguments, which getBundle reads
     * back.
     */
    public static MaterialContentFragment newInstance(int serialId, int type, int categoryId, int kindId, ArrayList<RelateSerialBean> relateSerialBeans) {
        MaterialContentFragment materialContentFragment = new MaterialContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("serialId", serialId);
        bundle.putInt("type", type);
        bundle.putInt("categoryId", categoryId);
        bundle.putInt("kindId", kindId);
        bundle.putSerializable("relateSerialBeans", relateSerialBeans);
        materialContentFragment.setArguments(bundle);
        return materialContentFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_material_content);
        getBundle();
        initView();
        // Registration happens after initView because sticky events are delivered during register,
        // and their handlers touch relateSerials and the adapter.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    private void getBundle() {
        // Without arguments, the four filter ids stay at 0.
        if (getArguments() != null) {
            serialId = getArguments().getInt("serialId");
            type = getArguments().getInt("type");
            categoryId = getArguments().getInt("categoryId");
            kindId = getArguments().getInt("kindId");
            relateSerialBeans = (ArrayList<RelateSerialBean>) getArguments().getSerializable("relateSerialBeans");

        }
        // Whatever the arguments held, relateSerialBeans ends up as this fixed five-entry list, so
        // the header branch in initView is taken.
        relateSerialBeans = new ArrayList<>();
        relateSerialBeans.add(new RelateSerialBean("23", "高尔夫·纯电"));
        relateSerialBeans.add(new RelateSerialBean("23", "全新一代速腾"));
        relateSerialBeans.add(new RelateSerialBean("23", "雷克萨斯LX"));
        relateSerialBeans.add(new RelateSerialBean("23", "雷凌双擎"));
        relateSerialBeans.add(new RelateSerialBean("23", "宝马X5"));
    }


    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.list_recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.list_refreshLayout);
        // Inflated without a parent; it is only attached to the adapter when there are at least
        // two serials.
        headerView = View.inflate(getContext(), R.layout.headview_material_content, null);
        materialContentAdapter = new MaterialContentAdapter(getContext(), materials);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(materialContentAdapter);

        // Tabs 1 and 2 are filled unconditionally, so at least two serials are needed. Tab 3
        // appears only with more than two, and the "more" link only with more than three. With
        // five entries, all three tabs and the link show.
        if (relateSerialBeans != null && relateSerialBeans.size() > 1) {
            materialContentAdapter.addHeaderView(headerView);
            relateSerials = new TextView[]{
                    (TextView) headerView.findViewById(R.id.relate_serial_1),
                    (TextView) headerView.findViewById(R.id.relate_serial_2),
                    (TextView) headerView.findViewById(R.id.relate_serial_3)
            };
            moreRelateSerial = (TextView) headerView.findViewById(R.id.material_relate_serial_more);
            relateSerials[0].setText(relateSerialBeans.get(0).getSerialName());
            relateSerials[0].setOnClickListener(this);
            relateSerials[1].setText(relateSerialBeans.get(1).getSerialName());
            relateSerials[1].setOnClickListener(this);
            if (relateSerialBeans.size() > 2) {
                relateSerials[2].setText(relateSerialBeans.get(2).getSerialName());
                relateSerials[2].setOnClickListener(this);
                relateSerials[2].setVisibility(View.VISIBLE);
            }
            if (relateSerialBeans.size() > 3) {
                moreRelateSerial.setVisibility(View.VISIBLE);
                moreRelateSerial.setOnClickListener(this);
            }
            // A selection from earlier is matched by serial name against the first three entries,
            // and the matching tab is marked.
            if (selectedSerial != null) { //设置被选中的车系状态
                for (int i = 0; i < 3; i++) {
                    if (selectedSerial.getSerialName().equals(relateSerialBeans.get(i).getSerialName())) {
                        relateSerials[i].setSelected(true);
                    } else {
                        relateSerials[i].setSelected(false);
                    }
                }
            } else { //设置首个车系状态为被选中
                relateSerials[0].setSelected(true);
                selectedSerial = relateSerialBeans.get(0);
            }

        }


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more checks connectivity first and closes the footer without touching
                // pageNo; refresh makes no such check.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtil.showToast(getContext(), "网络异常");
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // The page number is advanced before the request and undone in the failure paths.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    private void initData() {
        loadData();
    }

    private void loadData() {
        // The URL is rebuilt on every call, so filter or page changes made before a call take
        // effect immediately.
        String url = UrlBuilder.url(AliUrls.getInstants().GET_MATERIAL_LIST)
                .param("pageNo", pageNo)
                .param("pageSize", pageSize)
                .param("serialId", serialId)
                .param("type", type)
                .param("categoryId", categoryId)
                .param("kindId", kindId)
                .build();
        Log.e("lgy", "url==" + url);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onFailure(int i, Exception e) {
                // Rolls back a failed later page but never goes below 1. Example: load-more for
                // page 3 fails, pageNo becomes 2, and the next load-more asks for 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                Log.e("lgy", "res==" + pcResponse.getResponse());
                // Both spinners are closed before parsing, whatever the outcome.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                try {
                    JSONObject parent = new JSONObject(pcResponse.getResponse());
                    // Only code 200 counts as success; any other code rolls back a later page and
                    // leaves the list as it was.
                    if (parent.optInt("code") == 200) {
                        MaterialBean materialContentBean = JsonUtil.fromJson(parent.optJSONObject("data"), MaterialBean.class);
                        // the first page replaces the list instead of appending to it
                        if (pageNo == 1) {
                            materials.clear();
                        }
                        materials.addAll(materialContentBean.getResultList());
                        // setNewData is given the same list instance that was just refilled.
                        materialContentAdapter.setNewData(materials);
                    } else if (pageNo > 1) {
                        pageNo--;
                    }
                } catch (JSONException e) {
                    // A parse failure rolls back the page like other failures and shows a
                    // load-failed toast.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtils.show(getContext(), "加载失败");
                }
                // The adapter is redrawn after every response, including failed ones.
                materialContentAdapter.notifyDataSetChanged();

            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Opens RelateSerialActivity with the full list and the current selection; a pick made
        // there comes back as a RelateSerialEvent.
        if (v.getId() == R.id.material_relate_serial_more) { //更多关联车系
            Intent intent = new Intent(getContext(), RelateSerialActivity.class);
            intent.putExtra("relateSerialBeans", relateSerialBeans);
            intent.putExtra("selectedSerial", selectedSerial);
            startActivity(intent);
        } else if (v.getId() == R.id.relate_serial_1) {
            relateSerials[0].setSelected(true);
            relateSerials[1].setSelected(false);
            relateSerials[2].setSelected(false);
            selectedSerial = relateSerialBeans.get(0);
            pageNo = 1;
            loadData();
        } else if (v.getId() == R.id.relate_serial_2) {
            relateSerials[0].setSelected(false);
            relateSerials[1].setSelected(true);
            relateSerials[2].setSelected(false);
            selectedSerial = relateSerialBeans.get(1);
            pageNo = 1;
            loadData();
        } else if (v.getId() == R.id.relate_serial_3) {
            relateSerials[0].setSelected(false);
            relateSerials[1].setSelected(false);
            relateSerials[2].setSelected(true);
            selectedSerial = relateSerialBeans.get(2);
            pageNo = 1;
            loadData();
        }
    }

    /**
     * Being sticky, an event posted before registration is still delivered when this fragment
     * registers. A pick with the same name as the current selection does nothing. Positions 0 to 2
     * mark that tab, and any other position leaves all three unmarked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSelectRelateSerial(RelateSerialEvent relateSerialEvent) {
        if (!selectedSerial.getSerialName().equals(relateSerialEvent.getRelateSerialBean().getSerialName())) {
            selectedSerial = relateSerialEvent.getRelateSerialBean();
            for (int i = 0; i < 3; i++) {
                if (relateSerialEvent.getPosition() == i) {
                    relateSerials[i].setSelected(true);
                } else {
                    relateSerials[i].setSelected(false);
                }
            }
            pageNo = 1;
            loadData();
        }
    }

    //设置购买状态
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setSaleState(MaterialSaleStateEvent saleStateEvent) {
        // Toggles categoryId within the pairs 1/2 and 7/8. A true state turns 2 into 1 or 8 into
        // 7, and a false state turns 1 into 2 or 7 into 8. Any other combination leaves categoryId
        // unchanged and does not reload.
        if (saleStateEvent.isStateSale() && (categoryId == 2 || categoryId == 8)) {
            categoryId--;
            pageNo = 1;
            loadData();
        } else if (!saleStateEvent.isStateSale() && (categoryId == 1 || categoryId == 7)) {
            categoryId++;
            pageNo = 1;
            loadData();
        }

        Log.i("lgy", "setSaleState==" + saleStateEvent.isStateSale() + ",categoryId=" + categoryId);
    }
}
