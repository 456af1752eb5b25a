/*
 * Searches square content, scoped by a searchType and an id passed in the intent. Submitting the
 * search bar sets SquareSearchViewModel's pageNo to 1 and loads; load-more asks for pageNo + 1. A
 * single LiveData observer merges each result list into mDataList, picks the footer and toggles
 * load-more, and mLoadingMore tells it whether a result belongs to a new search or to an extra
 * page. Search-result page views are reported with true on submit and with false on delete and on
 * destroy, with getSource supplying the page label.
 */
package cn.com.fentara.android.community.square;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.dalbelia.android.browser.databinding.ActivitySquareSearchBinding;
import cn.com.fentara.android.browser.arch.BaseActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.community.square.adapter.SquareSearchAdapter;
import cn.com.fentara.android.community.square.bean.SearchResultBean;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.view.NoCommentFooter;
import cn.com.fentara.android.view.NoMoreFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 广场搜索框
 */
public class SquareSearchActivity extends BaseActivity {

    private ActivitySquareSearchBinding mBinding;
    private SquareSearchViewModel mViewModel;
    private final List<SearchResultBean> mDataList = new ArrayList<>();
    private SquareSearchAdapter mAdapter;
    private Activity mContext;
    /**
     * Scope key from the intent. "Club" and "Theme" change the label, hint, source and click
     * tracking; "Community" only sets the hint.
     */
    private String mSearchType;
    /**
     * Scope id from the intent; it is 0 when the extra is missing.
     */
    private long mId;
    private String mName;
    /**
     * Set to true by a load-more gesture and reset by the next submit; the results observer uses
     * it to decide whether to clear the list.
     */
    private boolean mLoadingMore;

    public static void start(Context context,long id,String searchType) {
        start(context, id, "", searchType);
    }

    public static void start(Context context,long id, String name,String searchType) {
        Intent intent = new Intent(context, SquareSearchActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("searchType", searchType);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mSearchType = getIntent().getStringExtra("searchType");
        mId = getIntent().getLongExtra("id", 0);
        // The label text comes only from searchType; any other type leaves it empty, which hides
        // the label in initView.
        if(TextUtils.equals("Club", mSearchType)){
            mName="当前社区";
        }else if(TextUtils.equals("Theme", mSearchType)){
            mName="当前话题";
        }else {
            mName="";
        }
        mBinding = ActivitySquareSearchBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        initViewModel();
        initView();
    }

    private void initView() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SquareSearchAdapter(mViewModel);
        mBinding.rv.setAdapter(mAdapter);

        mBinding.currentTv.setText(mName);
        if(TextUtils.isEmpty(mName)){
            mBinding.currentTv.setVisibility(View.GONE);
            mBinding.currentSl.setVisibility(View.GONE);
            // With no label shown, the search bar gets 20 dp of padding on both sides.
            mBinding.searchBarView.setPadding(Res.dp2px(20),0,Res.dp2px(20),0);
        }else {
            mBinding.currentTv.setVisibility(View.VISIBLE);
            mBinding.currentSl.setVisibility(View.VISIBLE);
        }
        mBinding.searchBarView.setSearchOnEditorActionListener((v, actionId, event) -> {
            mLoadingMore = false;
            // An empty submit still reloads page 1 with an empty word, but it skips both tracking
            // calls.
            if (TextUtils.isEmpty(v.getText().toString())) {
                mViewModel.pageNo = 1;
                mViewModel.loadSearchData("", 1, mSearchType, mId);

            } else {
                String inputWord = v.getText().toString();
                mViewModel.pageNo = 1;
                mViewModel.loadSearchData(inputWord, 1, mSearchType, mId);
                SensorsUtil.trackSearchSubmit(v.getText().toString(), "搜索框提交", "广场页");
                CommunitySensorHelper.searchResultPageView(true,v.getText().toString(),getSource());
            }

            return true;
        });
        if(TextUtils.equals("Community",mSearchType)){
            mBinding.searchBarView.setHint("搜索社区内容");
        }else if(TextUtils.equals("Club",mSearchType)){
            mBinding.searchBarView.setHint("搜索当下社区内容");
        }else if(TextUtils.equals("Theme",mSearchType)){
            mBinding.searchBarView.setHint("搜索本话题下内容");
        }
        mBinding.searchBarView.setOnDeleteListener(v -> {
            mBinding.searchBarView.exitSearch();
            mDataList.clear();
            mAdapter.setNewData(mDataList);
            mAdapter.removeAllFooterView();
            // Reports with the word before the next line clears it, so these two lines must stay
            // in this order.
            CommunitySensorHelper.searchResultPageView(false,mViewModel.inputWord,getSource());
            mViewModel.inputWord = "";
        });
        mBinding.searchBarView.setOnCancelListener(v -> {
            finish();
        });

        SensorsUtil.trackSearchEnter("广场页");
        // Refresh stays off for good; load-more stays off until a result says more pages exist.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Set before the request so the observer appends the next page instead of clearing the
            // list.
            mLoadingMore = true;
            mViewModel.loadSearchData(mViewModel.inputWord, mViewModel.pageNo + 1,mSearchType,mId);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The page label and search type sent with the click follow mSearchType, while the
            // tracking source stays "广场页" for every type.
            SearchResultBean bean = mDataList.get(position);
            if (bean != null) {
                String pageName ="";
                String searchType="";
                if(TextUtils.equals("Club",mSearchType)){
                    pageName="社区详情页-搜索结果页";
                    searchType="社区";
                }else if(TextUtils.equals("Theme",mSearchType)){
                    pageName="话题详情页-搜索结果页";
                    searchType="话题";
                }else {
                    pageName="广场页-搜索结果页";
                    searchType="";
                }
                AppUriJumpUtils.dispatchByUrl(mContext, null, bean.url, 0, pageName);

                CommunitySensorHelper.communitySearchListClick(mViewModel.inputWord,String.valueOf(bean.id),searchType,bean.content,"广场页");
            }
        });
    }
    /**
     * Maps the search type to the page label used in tracking. Club and Theme have their own
     * labels, and any other value falls back to the square page.
     */
    private String getSource(){
        if(TextUtils.equals("Club",mSearchType)){
            return "社区详情页";
        }else if(TextUtils.equals("Theme",mSearchType)){
            return "话题详情页";
        }else {
            return "广场页";
        }
    }
    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(SquareSearchViewModel.class);
        // Runs for every emitted result list. A submit sets pageNo to 1 with mLoadingMore false,
        // so the list is replaced. A load-more sets mLoadingMore to true, so the new list is
        // appended even if pageNo still reads 1.
        mViewModel.searchResultLivaData.observe(this, totalList -> {

            mBinding.refreshLayout.finishLoadMore();
            mBinding.refreshLayout.finishRefresh();

            // A new search replaces the results and load-more pages append.
            if (mViewModel.pageNo == 1 && !mLoadingMore) {
                mDataList.clear();
            }
            if (totalList != null && totalList.size() > 0) {
                mDataList.addAll(totalList);
            }
            mAdapter.setNewData(mDataList);
            mAdapter.removeAllFooterView();
            if (mDataList.isEmpty()) {
                // With a search word, the empty text quotes the word in a ForegroundColorSpan
                // between the two not-found phrases; with no word, it shows the plain no-data
                // text.
                CharSequence text = "暂无数据";
                if (!TextUtils.isEmpty(mViewModel.inputWord)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    text = spannableStringBuilder.append("没有找到").append("\"" + mViewModel.inputWord + "\"", new ForegroundColorSpan(0xFFFF6400), Spanned.SPAN_INCLUSIVE_EXCLUSIVE).append("的相关内容");
                }

                mAdapter.setFooterView(new NoCommentFooter(mContext).bindNoData(text));
            } else {
                //到底了
                if (!mViewModel.canLoadMore) {
                    mAdapter.setFooterView(new NoMoreFooter(mContext).bindNoMore("没有更多了～"));
                }
            }
            // Load-more follows canLoadMore after each result, so it turns off when the last page
            // arrives.
            mBinding.refreshLayout.setEnableLoadMore(mViewModel.canLoadMore);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The final page-view report uses whatever word is still set, which is empty after a
        // delete.
        CommunitySensorHelper.searchResultPageView(false, mViewModel.inputWord,getSource());
    }
}
