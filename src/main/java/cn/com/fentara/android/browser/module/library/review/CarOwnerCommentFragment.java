/*
 * Shows a paged list of car owner reviews for a car series, or for one model when a model id is
 * set, under a header that sums up the review count, rank, score and advantage/disadvantage tags.
 * onCreateView inflates the layout once, reads the arguments, builds the views and the sort popup,
 * then sends the first request. Later requests come from pull-to-refresh, load-more, the reload
 * button, the sort options and the public loadData(String) and loadModelData methods. Every
 * request goes through loadData(boolean), which builds the URL from the shared fields carModelId
 * or carSerialId, pageNo, pageSize, field and orderBy. The one callback parses the JSON into
 * commentBean and hands it to onLoadSuccess, where isFirst decides between replacing and appending
 * rows and loadMore gates the next page.
 */
package cn.com.fentara.android.browser.module.library.review;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarCommentBean;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.FlowLayout;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class CarOwnerCommentFragment extends BaseFragment implements PullToRefreshListView.PullAndRefreshListViewListener {
    private CarOwnerCommentListAdapter adapter;
    private FlowLayout topLayout;
    private FlowLayout bottomLayout;
    //车型commentCount
    private TextView mCountTv;
    //车型rankNum
    private TextView mRankTv;
    //车型rankScore
    private TextView mScoreTv;
    private CustomException exceptionView;
    private String url;
    private PullToRefreshListView mRecyclerView;
    /**
     * One-based page number. onRefresh and loadModelData reset it to 1, and only onLoadMore
     * increments it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private CarCommentBean commentBean;
    /**
     * loadMore is set true by onLoadSuccess only while more rows remain, and onLoadMore clears it
     * before it requests, so a second pull while a page is in flight does nothing. isFirst is true
     * for a fresh load, which makes the adapter drop its old rows.
     */
    private boolean loadMore, isFirst = true;
    private String carSerialId;
    private String carModelId;
    private ViewGroup mSortLayout;
    private ImageView mSortIcon;
    //控制对划栏打开盒关闭pop
    private boolean isOpen;
    //标签布局
    private ViewGroup mChooseLayout;
    private PopupWindow window;
    private TextView sort;
    /**
     * The inflated root is kept so that a later onCreateView returns the same tree instead of
     * inflating and loading again.
     */
    private View view, header;
    private TextView mNoDataTv;
    private View line;
    // 是不是问答学车点击进入，自动滚动到指定的位置。
    private int index = -1;
    /**
     * initData overwrites both values with Bundle.getInt, which gives 0 for a missing key, so -1
     * only survives when the fragment has no arguments.
     */
    private int from = -1;
    private boolean isModelPage = false;
    /**
     * Rows of every page loaded since the last fresh load. The item click handler maps list
     * positions into this list.
     */
    List<CarCommentBean.DatasBean> datas = new ArrayList<>();

    /**
     * An empty field means all categories; a non-empty one filters by category and hides the
     * header summary. orderBy is "" for recommended order, "newest" or "append".
     */
    private String field = "";
    private String orderBy = "";
    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == view) {
            view = (ViewGroup) inflater.inflate(R.layout.car_owner_comment_ll, null);
            initData();
            initView(view);
            loadData(false);
            // When opened from the assistant with a valid index, the host activity is asked to
            // switch to that tab.
            if (-1 != from && from == CarOwnerCommentActivity.FROM_ASSISTANT) {
                if (index >= 0) {
                    if (null != getActivity() && getActivity() instanceof CarOwnerCommentActivity) {
                        ((CarOwnerCommentActivity) getActivity()).assistantJumpTabByIndex(index);
                    }
                }
            }
        } else {
            // The cached view may still be attached to its previous parent. Clearing that parent
            // lets it be returned and attached again without the "child already has a parent"
            // error.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }
    /**
     * Stores the category filter for the next URL, scrolls to the top and shows the refresh
     * header. No request is sent here, and pageNo is not reset here.
     */
    public void loadData(String field){
        this.field=field;
        mRecyclerView.smoothScrollToPosition(0);
        mRecyclerView.showHeaderAndRefresh();
    }
    /**
     * Only affects the next URL; a non-empty model id takes precedence over the series id in
     * getUrl.
     */
    public void setCarModelId(String carModelId){
        this.carModelId=carModelId;
    }
    protected void loadData(boolean isLoadMore) {
        // The filter decides whether the header summary is shown, which empty-state text is used
        // ("no review data for this category" versus "no review data") and the adapter's
        // all-categories mode.
        if (!TextUtils.isEmpty(field)){
            header.findViewById(R.id.head_container).setVisibility(View.GONE);
            mNoDataTv.setText("暂无该分类点评数据");
            adapter.setIsAll(false);
        }else {
            header.findViewById(R.id.head_container).setVisibility(View.VISIBLE);
            mNoDataTv.setText("暂无点评数据");
            adapter.setIsAll(true);
        }
        getUrl();
        // A fresh load replaces datas with a new list so click positions start over; load-more
        // keeps appending to it.
        isFirst = !isLoadMore;
        if (!isLoadMore){
            exceptionView.loading();
            datas=new ArrayList<>();
        }
        // FORCE_NETWORK is requested so that each page and sort change reaches the server.
        HttpManager.getInstance().asyncRequest(url, callBack, HttpManager.RequestType.FORCE_NETWORK, url);

    }
    /**
     * Switches between model and series results, restarts at page 1 and refreshes with the current
     * filter.
     */
    public void loadModelData(String modelId,boolean isModel){
        carModelId=modelId;
        isModelPage=isModel;
        pageNo=1;
        loadData(field);
    }
    /**
     * doInBackground does no work; the raw response string is parsed in onResponse.
     */
    RequestCallBackHandler callBack = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse cResponse) {
            return null;
        }

        @Override
        public void onFailure(int arg0, Exception arg1) {
            // Both loading states are stopped before the network error is shown, so the list does
            // not keep spinning.
            mRecyclerView.stopLoadMore();
            mRecyclerView.stopRefresh(false);
            exceptionView.loaded();
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse cResponse) {
            String ret = cResponse.getResponse();
            exceptionView.loaded();
            mRecyclerView.stopLoadMore();
            mRecyclerView.stopRefresh(true);
            // An empty body shows the empty-state text instead of the list. A body that Gson
            // cannot parse, or a failure inside onLoadSuccess, shows the load-failure view.
            if (!TextUtils.isEmpty(ret)) {
                mNoDataTv.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                try {
                    Gson gson = new Gson();
                    commentBean = gson.fromJson(ret, CarCommentBean.class);
                    onLoadSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                    exceptionView.setLoadFaileException();
                }
            } else {
                mNoDataTv.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }

    };

    private void onLoadSuccess() {
        if (commentBean != null) {
            // Returns early when detached, because the code below reads views through getActivity.
            if (null == getActivity()) {
                return;
            }
            int commentCount = commentBean.getModelCommentCnt();
            // Example: a count of 45 shows "共45位车主点评" (45 owners reviewed in total).
            mCountTv.setText("共" + commentCount + "位车主点评");
            String kindName = commentBean.getKindName();
            int rankNum = commentBean.getRankNum();
            // The rank is shown only when rankNum is non-zero and kindName is non-empty. For
            // example, kind "SUV" with rank 3 gives "SUV排名:第3名".
            if (rankNum == 0 || TextUtils.isEmpty(kindName)) {
                mRankTv.setVisibility(View.GONE);
            } else {
                mRankTv.setText(kindName + "排名:第" + rankNum + "名");
                mRankTv.setVisibility(View.VISIBLE);
            }
            double score = commentBean.getRankScore();
            // Concatenating the double prints its Java form, so 4 shows as "4.0" and 4.5 as "4.5".
            mScoreTv.setText(score + "");
            List<String> advantageList = commentBean.getAdvantage();
            List<String> disadvantageList = commentBean.getDisadvantage();
            // A series page shows the tag rows and reads getIsHasDDC; a model page hides them and
            // reads getIsDDC. A value below 1 labels the activity's consumptionTv as fuel
            // consumption (油耗), otherwise as range (续航).
            if (!isModelPage) {
                line.setVisibility(View.VISIBLE);
                setFlowLayoutView(advantageList, topLayout, true);
                setFlowLayoutView(disadvantageList, bottomLayout, false);
                TextView consumptionTv = (TextView) getActivity().findViewById(R.id.consumptionTv);
                if (commentBean.getIsHasDDC() < 1) {
                    consumptionTv.setText("油耗");
                } else {
                    consumptionTv.setText("续航");
                }
            } else {
                line.setVisibility(View.GONE);
                topLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                TextView consumptionTv = (TextView) getActivity().findViewById(R.id.consumptionTv);
                if (commentBean.getIsDDC() < 1) {
                    consumptionTv.setText("油耗");
                } else {
                    consumptionTv.setText("续航");
                }
            }
            // When both tag lists are null or empty, the divider and both tag rows are hidden,
            // even on a series page.
            if ((advantageList == null || (advantageList != null && advantageList.size() == 0)) && (disadvantageList == null || (disadvantageList != null && disadvantageList.size() == 0))) {
                line.setVisibility(View.GONE);
                topLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            }

            // This local list holds only the page just received; the field of the same name
            // accumulates pages.
            List<CarCommentBean.DatasBean> datas = commentBean.getDatas();

            if (null != datas && datas.size() > 0) {
                this.datas.addAll(datas);
                if (isFirst) {
                    adapter.clearDatas();
                    adapter.addAll(datas);
                } else {
                    adapter.addAll(datas);
                }
                adapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoDataTv.setVisibility(View.GONE);
            } else {
                mNoDataTv.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            // Example with 45 reviews and pageSize 20: page 1 (20 < 45) and page 2 (40 < 45)
            // enable load-more; page 3 (60 ≥ 45) disables it and marks the end.
            if (commentCount > pageNo * pageSize) {
                loadMore = true;
                mRecyclerView.setPullLoadEnable(true);
            } else {
                loadMore = false;
                mRecyclerView.setPullLoadEnable(false);
                mRecyclerView.hasNoMore();
            }
        }
    }

    /**
     * 返回最近一次加载的点评数据
     */
    public CarCommentBean getDatas(){
        // Returns null until the first response has been parsed.
        if (commentBean != null){
            return commentBean;
        }
        return  null;
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            carSerialId = args.getString(Config.KEY_CAR_SERIAL_ID);
            // The keys here match those written by newInstance.
            index = args.getInt("index");
            from = args.getInt("from");
            carSerialId = args.getString(Config.KEY_CAR_SERIAL_ID);
            carModelId = args.getString(Config.KEY_CAR_MODEL_ID);
            isModelPage = args.getBoolean("isModelPage");
        }
    }

    private void getUrl() {
        if (!TextUtils.isEmpty(carModelId)) {
            // Both branches send the same paging, filter and sort parameters and differ only in
            // modelId versus serialId.
            url = UrlBuilder.url(Urls.CAR_OWNER_REVIEW_LIST_NEW).param("modelId", carModelId).param("pageNo", pageNo).param("pageSize", pageSize).param("field", field).param("orderBy", orderBy).build();
        } else {
            url = UrlBuilder.url(Urls.CAR_OWNER_REVIEW_LIST_NEW).param("serialId", carSerialId).param("pageNo", pageNo).param("pageSize", pageSize).param("field", field).param("orderBy", orderBy).build();
        }
    }

    private void initView(View view) {
        header = View.inflate(getActivity(), R.layout.car_comment_header, null);
        topLayout = (FlowLayout) header.findViewById(R.id.advantage_ll);
        bottomLayout = (FlowLayout) header.findViewById(R.id.disadvantage_ll);
        mCountTv = (TextView) header.findViewById(R.id.comment_count);
        mRankTv = (TextView) header.findViewById(R.id.rank);
        mNoDataTv = (TextView) view.findViewById(R.id.empty_tv);
        mScoreTv = (TextView) header.findViewById(R.id.score);
        line = header.findViewById(R.id.line);

        exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        mRecyclerView = (PullToRefreshListView) view.findViewById(R.id.listview);

        // Each tag row is limited to one row.
        topLayout.setRowNum(1);
        bottomLayout.setRowNum(1);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CarOwnerCommentListAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        // The header becomes part of the list, so item positions include the header count and must
        // be offset in the click handler.
        mRecyclerView.addHeaderView(header);
        mRecyclerView.setPullAndRefreshListViewListener(this);
        // Reloading keeps the current category filter.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(field);
            }
        });
        sort = (TextView) header.findViewById(R.id.sort);
        mSortLayout = (ViewGroup) header.findViewById(R.id.sort_layout);
        mSortIcon = (ImageView) header.findViewById(R.id.sort_img);

        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Example with one header view: position 0 is the header and is ignored, and
                // position 1 maps to datas[0]. Positions past the loaded rows are ignored too.
                if (datas.size() > position - mRecyclerView.getHeaderViewsCount() && position >= mRecyclerView.getHeaderViewsCount()) {
                    CarCommentBean.DatasBean bean = datas.get(position - mRecyclerView.getHeaderViewsCount());

                    if (null == bean || null == getActivity()) {
                        return;
                    }

                    int commentId = bean.getCommentId();

                    Bundle bundle = new Bundle();
                    bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
                    // The comment id is passed as a string, together with the series id.
                    bundle.putString("commentId", commentId + "");
                    IntentUtils.startActivity(getActivity(), CarOwnerReviewActivity.class, bundle);
                }
            }
        });

        mSortLayout.setOnClickListener(clickListener);

        // The popup is built once. The first option starts selected because orderBy starts as "".
        if (window == null) {
            View sortView = View.inflate(getContext(), R.layout.car_comment_sort, null);
            window = new PopupWindow(sortView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mChooseLayout = (ViewGroup) sortView.findViewById(R.id.choose_item_layout);
            sortView.findViewById(R.id.sort1_layout).setSelected(true);
            sortView.findViewById(R.id.sort1_layout).setOnClickListener(clickListener);
            sortView.findViewById(R.id.sort2_layout).setOnClickListener(clickListener);
            sortView.findViewById(R.id.sort3_layout).setOnClickListener(clickListener);
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing by any path, including a touch outside, restores the down arrow.
                    mSortIcon.setImageResource(R.drawable.arrow_down_night);
                    mSortLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isOpen = false;
                        }
                    }, 300);//界面隐藏后延迟300毫秒后恢复点击事件的监听，避免隐藏和再次显示同时并发
                }
            });
        }

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One listener serves the header sort bar and the three popup options.
            switch (view.getId()) {
                // isOpen blocks a second showAsDropDown while the popup is open or has just
                // closed.
                case R.id.sort_layout: if (!isOpen) {
                    window.showAsDropDown(view);
                    mSortIcon.setImageResource(R.drawable.arrow_up_night);
                    isOpen = true;
                }
                    break;
                // The order and the selection change only when the option differs from the current
                // order. The popup is still dismissed and the event still reported when it does
                // not.
                case R.id.sort1_layout: if (!"".equals(orderBy)) {
                    orderBy = "";
                    sort.setText("推荐排序");
                    loadData(field);
                    for (int index = 0; index < mChooseLayout.getChildCount(); index++) {
                        // Each popup child is marked selected only if it is the clicked view, and
                        // its second child is shown only for that view. This relies on every child
                        // being a ViewGroup with at least two children.
                        mChooseLayout.getChildAt(index).setSelected(view == mChooseLayout.getChildAt(index));
                        ((ViewGroup) mChooseLayout.getChildAt(index)).getChildAt(1).setVisibility(view == mChooseLayout.getChildAt(index) ? View.VISIBLE : View.GONE);
                    }
                }
                    window.dismiss();
                    // The event id passed depends on whether this is a model page or a series
                    // page.
                    Mofang.onExtEvent(getContext(), isModelPage ? 7973 : 7958, "event", null, 0, new String[]{carSerialId}, null, null);
                    break;
                case R.id.sort2_layout: if (!"newest".equals(orderBy)) {
                    orderBy = "newest";
                    sort.setText("最新发表");
                    loadData(field);
                    for (int index = 0; index < mChooseLayout.getChildCount(); index++) {
                        mChooseLayout.getChildAt(index).setSelected(view == mChooseLayout.getChildAt(index));
                        ((ViewGroup) mChooseLayout.getChildAt(index)).getChildAt(1).setVisibility(view == mChooseLayout.getChildAt(index) ? View.VISIBLE : View.GONE);
                    }
                }
                    window.dismiss();
                    Mofang.onExtEvent(getContext(), isModelPage ? 7974 : 7959, "event", null, 0, new String[]{carSerialId}, null, null);
                    break;
                // Unlike the other options, this one updates the selection before reloading;
                // loadData does not read the selection, so the order has no effect on the request.
                case R.id.sort3_layout: if (!"append".equals(orderBy)) {
                    orderBy = "append";
                    sort.setText("追加优先");
                    for (int index = 0; index < mChooseLayout.getChildCount(); index++) {
                        mChooseLayout.getChildAt(index).setSelected(view == mChooseLayout.getChildAt(index));
                        ((ViewGroup) mChooseLayout.getChildAt(index)).getChildAt(1).setVisibility(view == mChooseLayout.getChildAt(index) ? View.VISIBLE : View.GONE);
                    }
                    loadData(field);
                }
                    window.dismiss();
                    Mofang.onExtEvent(getContext(), isModelPage ? 7975 : 7960, "event", null, 0, new String[]{carSerialId}, null, null);
                    break;
            }

        }
    };

    /**
     * Rebuilds a tag row from scratch: old tags are removed and one styled TextView is added per
     * non-empty label, so empty strings are skipped. A null or empty list hides the row. Padding
     * and margin are in pixels, and the text size is in sp.
     */
    private void setFlowLayoutView(List<String> labels, FlowLayout tagLayout, boolean isAdvantage) {
        if (labels != null && labels.size() > 0) {
            tagLayout.removeAllViews();
            tagLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < labels.size(); i++) {
                TextView tagView = new TextView(getActivity());
                String textValue = labels.get(i);
                if (!TextUtils.isEmpty(textValue)) {
                    tagView.setText(textValue);
                    if (isAdvantage) {
                        tagView.setBackgroundResource(R.drawable.app_blue_conner2);
                        tagView.setTextColor(Color.parseColor("#5D92E2"));
                    } else {
                        tagView.setBackgroundResource(R.drawable.app_grey_conner2);
                        tagView.setTextColor(Color.parseColor("#999999"));
                    }
                    tagView.setPadding(12, 4, 12, 4);
                    tagView.setTextSize(13);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 24;
                    tagLayout.addView(tagView, params);
                }
            }
            tagLayout.invalidate();
        } else {
            tagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Packs the arguments that initData reads back in onCreateView.
     */
    public static CarOwnerCommentFragment newInstance(String serialId, String modelId, boolean isModelPage, int index, int from) {
        Bundle args = new Bundle();
        args.putString(Config.KEY_CAR_SERIAL_ID, serialId);
        args.putString(Config.KEY_CAR_MODEL_ID, modelId);
        args.putInt("index", index);
        args.putBoolean("isModelPage", isModelPage);
        args.putInt("from", from);
        CarOwnerCommentFragment fragment = new CarOwnerCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again at page 1, and loadData(false) then replaces the rows.
        pageNo=1;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        // Ignored unless the last response reported more rows. The flag is cleared before the
        // request so that repeated pulls do not skip pages.
        if(loadMore){
            pageNo++;
            loadMore=false;
            loadData(true);
        }
    }
}
