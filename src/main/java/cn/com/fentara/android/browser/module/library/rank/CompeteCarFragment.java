/*
 * Shows a pageable list of competing cars for one series, inside a host that must be a
 * CompeteCarRankActivity. The type and sgId arguments build the request URL, and sgId also picks
 * the highlighted row in a CarRankAdapter. Each parsed response is kept in data and passed to the
 * host only while this fragment is visible; setUserVisibleHint passes the stored response when the
 * fragment becomes visible. A result carrying a different sgId restarts paging at page 1 for that
 * series.
 */
package cn.com.fentara.android.browser.module.library.rank;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public class CompeteCarFragment extends Fragment implements PullToRefreshListView.PullAndRefreshListViewListener {
    private PullToRefreshListView mListView;
    /**
     * One-based page index: page 1 replaces the adapter rows and later pages append. It goes back
     * to 1 only when the series changes.
     */
    private int pageNo = 1;
    private CarRankAdapter mAdapter;
    private View mException;
    private View mRootView;
    private String type, sgId;
    /**
     * Set only by setUserVisibleHint, and false until then. It limits host updates to the visible
     * fragment.
     */
    private boolean isVisibleToUser;
    /**
     * The last parsed response, kept so it can be passed to the host later when this fragment
     * becomes visible.
     */
    private RankData data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold both keys, and sgId must be an integer string because it is
        // later parsed with Integer.valueOf.
        type = getArguments().getString("type");
        sgId = getArguments().getString("sgId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is built once and reused when the view is recreated. onDestroyView removes
        // it from its old parent so it can be returned again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.car_rank_compete_fragment, null);
            mException = mRootView.findViewById(R.id.exception_view);
            mListView = (PullToRefreshListView) mRootView.findViewById(R.id.listview);
            mAdapter = new CarRankAdapter(getActivity());
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(mAdapter);
            mListView.setPullRefreshEnable(false);
            mListView.setPullLoadEnable(true);
            mListView.setPullAndRefreshListViewListener(this);
        }
        // Runs on every view creation and reloads using the current pageNo, not page 1.
        mAdapter.setSgId(Integer.valueOf(sgId));
        loadData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ViewGroup) mRootView.getParent()).removeView(mRootView);
    }

    void loadData() {
        mException.setVisibility(View.GONE);
        // No page size is sent here; for example, sgId 123, type 1 and page 2 give
        // ?sgId=123&type=1&pageNo=2.
        HttpManager.getInstance().asyncRequest(Urls.COMPETE_CAR_RANK + "?sgId=" + sgId + "&type=" + type + "&pageNo=" + pageNo, new RequestCallBackHandler(this) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                // A failure empties the list but leaves pageNo as it is. Only the visible fragment
                // reports the error to the host.
                mListView.stopLoadMore();
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                if (isVisibleToUser) {
                    ((CompeteCarRankActivity) getActivity()).onNetworkException();
                }
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                mListView.stopLoadMore();
                data = JsonUtils.fromJson(response.getResponse(), RankData.class);
                if (data != null) {
                    if (isVisibleToUser) {
                        ((CompeteCarRankActivity) getActivity()).setData(data);
                    }
                    if (pageNo == 1) {
                        mAdapter.setData(data.getCompeteList());
                    } else {
                        mAdapter.addData(data.getCompeteList());
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty view is shown only here, and loadData hides it at the start of
                    // each request.
                    if (mAdapter.getCount() == 0) {
                        mException.setVisibility(View.VISIBLE);
                    }
                    // Paging stops once pageNo reaches the page total from the response.
                    if (pageNo >= data.getPageTotal()) {
                        mListView.setPullLoadEnable(false);
                    }
                } else {
                    onFailure(0, new RuntimeException("data is null"));
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.CAR_RANK, null, null);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        pageNo++;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when the result carries a non-empty sgId different from the
        // current one. Paging then restarts at page 1 and the highlight moves to the new id.
        if (data != null) {
            String id = data.getStringExtra("sgId");
            if (!TextUtils.isEmpty(id) && !this.sgId.equals(id)) {
                this.sgId = id;
                pageNo = 1;
                mListView.setPullLoadEnable(true);
                mAdapter.setSgId(Integer.valueOf(id));
                loadData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Loads that finished while this fragment was hidden did not update the host, so the
        // stored response is passed on when it becomes visible.
        if (isVisibleToUser) {
            if (data != null) {
                ((CompeteCarRankActivity) mRootView.getContext()).setData(data);
            }
        }
    }
}
