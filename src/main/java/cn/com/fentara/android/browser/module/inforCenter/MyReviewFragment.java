/*
 * Shows a paged list of the user's car-owner reviews, loaded by posting a JSON request, with
 * pull-to-refresh and load-more. onCreateView inflates the view once, keeps it in root, then wires
 * the views, the item click and the first page load. loadData sends pageNo with a fixed page size
 * of 20. Its handler either replaces or appends records depending on isAddMore, takes the page
 * number back from the server, and switches between the list, the empty layout and the exception
 * view. Tapping a row whose status is 1 opens a web page for that review.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;
import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyReviewFragment extends Fragment {

    public int pageCount;
    private MyReviewAdapter adapter;

    private View root;
    private PullToRefreshListView listView;
    private CustomException exceptionView;
    private LinearLayout noData_layout;

    private final ArrayList<MyReviewBean.ItemsBean> myReviewDataList = new ArrayList<>();
    private MyCarCommentListBean bean;
    private int total;
    private boolean isAddMore = false;
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // root is kept across view recreation, so a later onCreateView returns the same tree and
        // rows without reloading. initView must run first because setListener and loadData use the
        // views and adapter it assigns.
        if (root == null) {
            root = inflater.inflate(R.layout.information_center_myreview_activity, null);
            initView();
            setListener();
            loadData(false);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because root is reused, it is detached from its old container here. A view can have only
        // one parent, so adding it to a new container would otherwise fail.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    @Override
    public void onResume() {
        // The tracking calls in the lifecycle methods pass each fragment event on to the analytics
        // helper.
        FragmentTrackHelper.trackFragmentResume(this);
        super.onResume();
        Mofang.onExtEvent(getContext(), 10816, "page", null, 0, null, null, null);
    }

    private void loadData(boolean isAddMore) {
        // Kept in a field so the asynchronous callbacks, which run later, can tell a refresh from
        // a load-more.
        this.isAddMore = isAddMore;
        exceptionView.loading();
        String url = Urls.MY_CAR_OWNER_LIST;
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", "20");
        // The caller sets pageNo before this call: 1 on refresh, or the previous page plus one on
        // load-more.
        map.put("pageNo", pageNo);
        IOkHttps.getIns().postJson(url, map, new BaseHttpHandler<MyCarCommentListBean>() {
            private static final long serialVersionUID = 2930263715808137862L;

            @Override
            public void onSuccess(MyCarCommentListBean bean) {
                try {
                    MyReviewFragment.this.bean = bean;
                    // A response with null data is handed to onError with a message, so it gets
                    // the same handling as a failed request.
                    if (null != MyReviewFragment.this.bean.getData()) {
                        total = MyReviewFragment.this.bean.data.getTotal();
                        listView.stopRefresh(true);
                        if (MyReviewFragment.this.bean.getData() != null) {
                            // A refresh clears old rows so page 1 replaces them. A load-more keeps
                            // them and appends the new page.
                            if (!MyReviewFragment.this.isAddMore) {
                                myReviewDataList.clear();
                            }
                            if (MyReviewFragment.this.bean.getData().getRecords() == null || MyReviewFragment.this.bean.getData().getRecords().size() == 0) {
                                noData_layout.setVisibility(View.VISIBLE);
                            } else {
                                myReviewDataList.addAll(MyReviewFragment.this.bean.getData().getRecords());
                            }
                            // The server's page number overwrites the local counter, so the next
                            // load-more builds on it.
                            pageNo = MyReviewFragment.this.bean.getData().getPageNo();
                            adapter.setData(myReviewDataList);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.getDataFailure(getContext());
                        }
                        // For example, with total 45, the list holds 40 after two pages, so
                        // load-more stays enabled. After the third page it holds 45 and load-more
                        // is turned off.
                        listView.setPullLoadEnable(total > myReviewDataList.size());
                        listView.stopRefresh(true);
                        listView.stopLoadMore();
                        exceptionView.loaded();
                        showOrHideExceptionView();
                    } else {
                        onError("您还没有发布车主说");
                    }
                } catch (Exception e) {
                    // Any exception while handling the response hides the list and shows the empty
                    // layout instead.
                    e.printStackTrace();
                    listView.setVisibility(View.INVISIBLE);
                    noData_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorMessage) {
                showOrHideExceptionView();
                exceptionView.loaded();
                // If rows are already shown, the error appears as a toast. A failed load-more also
                // steps pageNo back, so the next attempt asks for the same page, and it re-enables
                // load-more, which onLoadMore turned off. With no rows, the error is shown inside
                // the exception view.
                if (myReviewDataList.size() > 0) {
                    if (MyReviewFragment.this.isAddMore) {
                        pageNo--;
                        listView.setPullLoadEnable(true);
                    }
                    ToastUtils.exceptionToast(getContext(), new NullPointerException(errorMessage));
                } else {
                    ToastUtils.exceptionToastWithView(exceptionView, new NullPointerException(errorMessage));
                }
                listView.stopRefresh(false);
                ToastUtils.showNetworkException(getContext());
            }
        });
        // This runs right after the request is posted, before any response, so the empty layout is
        // hidden while loading.
        hideEmptyView();
    }

    private void showOrHideExceptionView() {
        // bean stays null until a response has reached onSuccess, so before that only the list is
        // hidden.
        if (bean == null) {
            listView.setVisibility(View.INVISIBLE);
        } else {
            if (myReviewDataList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noData_layout.setVisibility(View.INVISIBLE);
            } else {
                listView.setVisibility(View.INVISIBLE);
                noData_layout.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
        listView.stopLoadMore();
        // Only a refresh stops the refresh indicator here. Load-more relies on the stopLoadMore
        // call above.
        if (!isAddMore) {
            listView.stopRefresh(true);
        }
    }

    private void hideEmptyView() {
        noData_layout.setVisibility(View.GONE);
    }

    private void initView() {
        root.findViewById(R.id.lib_app_top_banner_simple_layout).setVisibility(View.GONE);
        TextView title = root.findViewById(R.id.app_top_banner_title);
        title.setText("我的车主说");
        title.setVisibility(View.VISIBLE);
        noData_layout = root.findViewById(R.id.no_myreview__layout);
        listView = root.findViewById(R.id.listView_myreview);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        exceptionView = root.findViewById(R.id.exceptionView);
        // Retry calls loadData(true), which keeps the current rows and reuses the current pageNo.
        exceptionView.setClickReLoadListener(() -> loadData(true));
        adapter = new MyReviewAdapter(getContext());
        adapter.setData(myReviewDataList);
        listView.setAdapter(adapter);
        listView.setPullAndRefreshListViewListener(listViewListener);
    }

    private void setListener() {
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
            // The click position is offset by one, so position 1 maps to the first record in
            // myReviewDataList.
            MyReviewBean.ItemsBean itemsBean = myReviewDataList.get(position - 1);
            if (itemsBean != null && itemsBean.getStatus() == 1) {
                // The detail URL is filled from the serial, model and comment ids. The comment id
                // goes through Integer.valueOf before formatting.
                String url = String.format(Urls.CAR_COMMENT_DETAIL_H5_URL, itemsBean.getSerialId(), itemsBean.getModelId(), Integer.valueOf(itemsBean.getCommentId()));
                CommonDSBridgeWebViewActivity.start(getContext(), url, itemsBean.getSerialId());
            }
        });
    }

    PullToRefreshListView.PullAndRefreshListViewListener listViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            // A refresh always restarts from page 1.
            pageNo = 1;
            loadData(false);
        }

        @Override
        public void onLoadMore() {
            // The page is advanced before the request, and onError rolls it back if rows already
            // exist. Disabling load-more stops a second request until the response decides whether
            // more pages remain.
            pageNo++;
            listView.setPullLoadEnable(false);
            loadData(true);
        }
    };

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
