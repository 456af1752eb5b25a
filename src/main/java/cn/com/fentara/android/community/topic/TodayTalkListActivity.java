/*
 * Shows the today-talk list with paging, pull-to-refresh and load-more, all going through load,
 * whose response comes back to onLoaded on the UI thread. mDataList collects every loaded page,
 * mPageNo holds the last page the server confirmed, and mCanLoadMore turns load-more and the
 * no-more footer on or off. The page status view shows loading at start, a retryable network error
 * when nothing has loaded, or an empty message.
 */
package cn.com.fentara.android.community.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.dalbelia.android.browser.databinding.ActivityTodayTopicListBinding;
import cn.com.fentara.android.browser.arch.BaseActivity;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.bean.BaseResponse;
import cn.com.fentara.android.community.bean.PageResponse;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.topic.adapter.TodayTopicListAdapter;
import cn.com.fentara.android.community.topic.bean.TodayTalkBean;
import cn.com.fentara.android.view.NoCommentFooter;
import cn.com.fentara.android.view.NoMoreFooter;

import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 今日热议列表页，分页加载，点击一项按其 appUrl 跳转
 **/
public class TodayTalkListActivity extends BaseActivity {

    private static final String EXTRA_SOURCE = "dalbelia_source";

    private ActivityTodayTopicListBinding mBinding;
    private TodayTopicListAdapter mAdapter;
    private final List<TodayTalkBean> mDataList = new ArrayList<>();
    /**
     * Last page loaded successfully; load-more asks for the one after it.
     */
    private int mPageNo = 1;
    private boolean mCanLoadMore;
    private String mSource;

    /**
     * @param source 来源页面名称（埋点用）
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, TodayTalkListActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        mSource = getIntent().getStringExtra(EXTRA_SOURCE);
        mBinding = ActivityTodayTopicListBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        initView();
        mBinding.pageStatusView.loading(false);
        load(1);
    }

    private void initView() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.backIv.getLayoutParams();
        // Pushes the back button below the status bar, which onCreate makes transparent.
        params.topMargin += Res.getStatusBarHeight();
        mBinding.backIv.setLayoutParams(params);
        mBinding.backIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            finish();
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(mAdapter = new TodayTopicListAdapter());
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load(mPageNo + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1);
            }
        });
        // Retry shows the loader again and starts over from page 1.
        mBinding.pageStatusView.setClickReLoadListener(() -> {
            mBinding.pageStatusView.loading(false);
            load(1);
        });
    }

    private void load(int pageNo) {
        // The repository callback may arrive off the main thread, so handling is posted to the UI
        // thread with the requested page captured.
        CommonRepository.getTodayTalkList(pageNo, response -> runOnUiThread(() -> onLoaded(pageNo, response)));
    }

    private void onLoaded(int requestedPage, BaseResponse<PageResponse<TodayTalkBean>> response) {
        // Responses that arrive after the page is closing are dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Both indicators stop, whichever kind of load this was.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        boolean success = response != null && response.isSuccess() && response.getData() != null;
        // A failure with data already shown changes nothing else, so mPageNo keeps its value: if
        // page 3 fails, the next load-more asks for page 3 again.
        if (!success) {
            // 第一页失败且没有旧数据时显示网络异常，可点击重试
            if (mDataList.isEmpty()) {
                mBinding.pageStatusView.setNetworkException();
            }
            return;
        }
        PageResponse<TodayTalkBean> page = response.getData();
        // The page number from the response wins; the requested one is used only when it is null.
        mPageNo = page.getPage() == null ? requestedPage : page.getPage();
        mCanLoadMore = page.getCanLoadMore();
        // Page 1, from start, refresh or retry, replaces the list instead of appending to it.
        if (mPageNo == 1) {
            mDataList.clear();
        }
        if (page.getData() != null) {
            mDataList.addAll(page.getData());
        }
        mAdapter.setNewData(mDataList);
        // Removed before the checks below so at most one no-more footer is shown.
        mAdapter.removeAllFooterView();
        if (mDataList.isEmpty()) {
            mBinding.pageStatusView.setEmptyDataException("暂无今日热议");
            // An empty list never allows load-more, whatever the server said.
            mCanLoadMore = false;
        } else {
            mBinding.pageStatusView.loaded();
            if (!mCanLoadMore) {
                mAdapter.addFooterView(new NoMoreFooter(this).bindNoMore("没有更多了～"));
            }
        }
        mBinding.refreshLayout.setEnableLoadMore(mCanLoadMore);
    }
}
