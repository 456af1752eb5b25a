/*
 * Shows a paged car-ranking list whose query comes from a RankSelectorHelper. Three menu tabs open
 * the helper's selector window. A selection change, a reset or a network retry sets pageNo back to
 * 1 where needed and calls loadData. loadData adds pageNo and a page size of 20 to the helper's
 * URL; page 1 replaces the adapter rows and later pages append to them, and load-more is switched
 * off once pageNo reaches the page total in the response. The helper calls back through its
 * listener to update tab titles, clear tab selection when its window closes, and start reloads.
 */
package cn.com.fentara.android.browser.module.library.rank;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

public class CarRankActivity extends Activity {
    /**
     * One-based page index sent with each request; onLoadMore increments it, and it is set back to
     * 1 on a failure, a selection change or a reset.
     */
    private int pageNo = 1;
    private PullToRefreshListView mListView;
    private CarRankAdapter mAdapter;
    private TextView menu1, menu2, menu3, resetBtn;
    private View mException, mNetwork;
    private TextView avgScore;
    private RankSelectorHelper mHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_rank_activity);
        // initHelper must run before loadData, which builds its URL from mHelper. The listener's
        // callbacks use the menu views that initView assigns next.
        initHelper();
        initView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(this, 9448, "page", null, 0, null, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHelper.dismiss();
    }

    private void initHelper() {
        mHelper = new RankSelectorHelper(this, getIntent().getStringExtra("kindId"));
        mHelper.setListener(new RankSelectorHelper.HelperListener() {
            @Override
            public void onSelectChange() {
                // A new selection starts again from the first page. Load-more is turned back on
                // because the previous query may have turned it off at its last page.
                pageNo = 1;
                mListView.setPullLoadEnable(true);
                loadData();
            }

            @Override
            public void onWindowDismiss() {
                // Clearing all three tabs means the next tap on any tab counts as an open in
                // rankOnClick, not a close, and the shaded background is hidden with the window.
                menu1.setSelected(false);
                menu2.setSelected(false);
                menu3.setSelected(false);
                findViewById(R.id.window_bg).setVisibility(View.GONE);
            }

            @Override
            public void onTitleChange(String t1, String t2, String t3) {
                menu1.setText(t1);
                menu2.setText(t2);
                menu3.setText(t3);
                // Reset is greyed out and made unclickable only when all three titles equal these
                // fixed labels; any other title on any tab enables it.
                if ("价格".equals(t1) && "级别".equals(t2) && "项目".equals(t3)) {
                    resetBtn.setTextColor(0xff999999);
                    resetBtn.setClickable(false);
                } else {
                    resetBtn.setTextColor(0xff333333);
                    resetBtn.setClickable(true);
                }
            }
        });
    }

    private void initView() {
        mException = findViewById(R.id.exception_view);
        mNetwork = findViewById(R.id.network_view);
        mListView = (PullToRefreshListView) findViewById(R.id.rank_list);
        avgScore = (TextView) findViewById(R.id.avg_score);
        menu1 = (TextView) findViewById(R.id.menu1);
        menu2 = (TextView) findViewById(R.id.menu2);
        menu3 = (TextView) findViewById(R.id.menu3);
        resetBtn = (TextView) findViewById(R.id.reset);
        mAdapter = new CarRankAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mAdapter);
        // Only pull-up paging is used, so onRefresh below is left empty.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        mListView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // pageNo is advanced before loading, so loadData's pageNo == 1 check fails and the
                // response is appended, not used to replace the rows.
                pageNo++;
                loadData();
            }
        });
    }

    private void loadData() {
        // The request URL is the helper's query plus pageNo and a fixed page size of 20; for
        // example, page 3 adds &pageNo=3&pageSize=20. Urls.CAR_RANK is passed as a separate
        // argument to the request.
        HttpManager.getInstance().asyncRequest(mHelper.getUrl() + "&pageNo=" + pageNo + "&pageSize=" + 20, new RequestCallBackHandler(this) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // Nothing is prepared in the background; the body is parsed in onResponse.
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                // A failure empties the list and goes back to page 1, so a failed page 3 also
                // drops pages 1 and 2. The network view then offers a retry.
                mListView.stopLoadMore();
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                avgScore.setVisibility(View.GONE);
                mNetwork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                mListView.stopLoadMore();
                // A null parse result is passed to onFailure below, so it gets the same empty list
                // and network view as a failed request.
                RankData data = JsonUtils.fromJson(response.getResponse(), RankData.class);
                if (data != null) {
                    // The average line is shown only for a positive count. For example, a count of
                    // 12 and an average of 85.3 give the count, the fixed label, and 85.3 in bold
                    // red followed by the suffix.
                    if (data.getSgNum() > 0) {
                        avgScore.setVisibility(View.VISIBLE);
                        avgScore.setText(Html.fromHtml(data.getSgNum() + "款车系平均分：<font color=\"#ff5d5d\"><b>" + data.getAvgScore() + "分</b></font>"));
                    } else {
                        avgScore.setVisibility(View.GONE);
                    }
                    // Page 1, including the first page after a selection change, replaces the
                    // rows; later pages append.
                    if (pageNo == 1) {
                        mAdapter.setData(data.getRankList());
                    } else {
                        mAdapter.addData(data.getRankList());
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty view depends on the total row count in the adapter, not on the
                    // page just received.
                    if (mAdapter.getCount() == 0) {
                        mException.setVisibility(View.VISIBLE);
                    } else {
                        mException.setVisibility(View.GONE);
                    }
                    // With a page total of 3, load-more turns off when page 3 arrives; a total of
                    // 0 or less turns it off after page 1.
                    if (pageNo >= data.getPageTotal()) {
                        mListView.setPullLoadEnable(false);
                    }
                } else {
                    onFailure(0, new RuntimeException("data is null"));
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.CAR_RANK, null, null);
    }

    /**
     * Handles clicks for the ids in its cases. A tap on a tab that is already selected closes the
     * helper's window instead of opening it again.
     */
    public void rankOnClick(View view) {
        switch (view.getId()) {
            case R.id.menu1:
                if (!view.isSelected()) {
                    view.setSelected(true);
                    menu2.setSelected(false);
                    menu3.setSelected(false);
                    // Each tab passes its index (1 to 3) and itself as the anchor view. window_bg
                    // stays visible until onWindowDismiss hides it.
                    mHelper.show(1, view);
                    findViewById(R.id.window_bg).setVisibility(View.VISIBLE);
                } else {
                    mHelper.dismiss();
                }
                break;
            case R.id.menu2:
                if (!view.isSelected()) {
                    view.setSelected(true);
                    menu1.setSelected(false);
                    menu3.setSelected(false);
                    mHelper.show(2, view);
                    findViewById(R.id.window_bg).setVisibility(View.VISIBLE);
                } else {
                    mHelper.dismiss();
                }
                break;
            case R.id.menu3:
                if (!view.isSelected()) {
                    view.setSelected(true);
                    menu1.setSelected(false);
                    menu2.setSelected(false);
                    mHelper.show(3, view);
                    findViewById(R.id.window_bg).setVisibility(View.VISIBLE);
                } else {
                    mHelper.dismiss();
                }
                break;
            case R.id.reset:
                // Reset closes the window, restores the helper's selection, and then reloads page
                // 1 with load-more turned back on.
                mHelper.dismiss();
                mHelper.reset();
                pageNo = 1;
                mListView.setPullLoadEnable(true);
                mListView.smoothScrollToPosition(1);
                loadData();
                break;
            case R.id.window_bg:
                mHelper.dismiss();
                break;
            case R.id.network_view:
                // The network view is hidden before retrying, so a second failure shows it again
                // through onFailure.
                mNetwork.setVisibility(View.GONE);
                mHelper.loadData();
                loadData();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
