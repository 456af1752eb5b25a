/*
 * Shows forum post results for the current search keyword in a list that loads more pages on pull,
 * with a header grid of related forums and a filter bar that opens a filter layer. initData builds
 * a request URL from the page number, page size, keyword and filter fields and sends it
 * asynchronously. httploadingListener parses the reply, fills posts, passes forum names to the
 * activity's layer fragment and advances pageNo. The flags loadMore and loadForCondition are set
 * before each request and tell the callback whether to append a page, replace the list after a
 * filter change, or treat the reply as a first load. Filter callbacks store the new value, refresh
 * the condition label and post a reload that starts again from page 1.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.SearchPosts;
import cn.com.fentara.android.browser.module.search.adapter.RelevantForumAdapter;
import cn.com.fentara.android.browser.module.search.adapter.SearchTopicsListAdapter;
import cn.com.fentara.android.browser.module.search.logic.SearchForumLogic;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.FixedGridView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果的论坛帖子页
 */
public class SearchForumFragment extends SearchBaseFragment implements PullToRefreshListView.PullAndRefreshListViewListener {
	/**
	 * Starts at 1 and is incremented only after a non-empty page is added, so a failed or empty
	 * load asks for the same page again.
	 */
	private int pageNo = 1;// 搜索列表页当前页
	private int pageSize = 20;// 搜索列表页 默认每页显示20条数据
	private Context context;
	/**
	 * Loaded once in initVariables; no other code in this class reads it.
	 */
	private Map<String, String> filterMap;
	private String sort;
	private String searchTime;
	private String topicType;
	private String forumBelong;
	/**
	 * Text shown in tvConditions; initConditions rebuilds it from topicType plus " >".
	 */
	private String conditions = "全部类型 >";
	private List<SearchPosts> posts;
	private boolean loadMore = false;// 是否加载更多
	/**
	 * Set from the reply's "noMore" field; once it is true, onLoadMore only turns pull-to-load
	 * off.
	 */
	private boolean noMore = false;// 是否最后一页
	private TextView tvModify, tvConditions;
	private CustomException customException;// 加载异常view
	private SearchLayerFragment.OnCallLayerOpenLitener callLayerOpenLitener = null;// 打开筛选层
	private SearchTopicsListAdapter searchForumMainAdapter = null;// 帖子/回复列表Adapter
	private PullToRefreshListView mTopicListView;
	private RelativeLayout rlSearchNoresult;
	private LinearLayout llSearchCondition;
	private LinearLayout mRelateForumLL;
	private TextView mRelateForumTv;
	private FixedGridView mRelateGridView;
	private RelevantForumAdapter adapter;
	private int relatedForumCount = 0;
	private View hearderView;
	/**
	 * True when SearchActivity.bbsName is non-empty, meaning the search is scoped to one forum. In
	 * that case the filter labels stay enabled on empty results, and the layer receives the forum
	 * list with the extra argument 1.
	 */
	private boolean isForumIn;
	/**
	 * Set by loadDataForConditions so the next reply replaces posts instead of appending to them;
	 * it is cleared once that reply or its failure is handled.
	 */
	private boolean loadForCondition;
	/**
	 * Makes the related-forum header set up only once, on the first page that has posts.
	 */
	private boolean isAddForum;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.app_search_forum_main, null);
		// Order matters: initView needs the context set here for its adapter, initConditions needs
		// tvConditions from initView, and initData needs customException.
		initVariables();
		initView(root, inflater);
		initConditions();
		initData();
		return root;
	}

	/**
	 * Resets filters to their defaults and paging to page 1. posts is cleared in place, and the
	 * forum scope comes from SearchActivity.bbsName when that is non-empty.
	 */
	public void initVariables() {
		if(context == null){
			context = getActivity();
		}
		if(filterMap == null){
			filterMap = SearchForumLogic.getFilterMap(context);
		}
		if (posts == null){
			posts = new ArrayList<SearchPosts>();
		}
		posts.clear();
		sort = SearchLogic.SearchSort.DEFAULT;
		searchTime = SearchLogic.SearchTime.DEFAULT;
		topicType = SearchLogic.SearchPostType.DEFAULT;
		isForumIn = false;
		if(!TextUtils.isEmpty(SearchActivity.bbsName)){
			forumBelong = SearchActivity.bbsName;
			isForumIn = true;
		}else{
			forumBelong  = "";
		}
		pageNo = 1;
		loadMore = false;
		isAddForum = false;
	}

	private void initConditions() {
		conditions = getConditionText() + " >";
		tvConditions.setText(conditions);
	}

	/**
	 * Maps topicType to a label: the default gives all types, ESSENCE gives essence posts, and any
	 * other non-null value gives picture posts. Null gives an empty label, so the bar shows only "
	 * >".
	 */
	private String getConditionText() {
		if(topicType == null){
			return "";
		}
		if (topicType.equals(SearchLogic.SearchPostType.DEFAULT)) {
			return "全部类型";
		} else if (topicType.equals(SearchLogic.SearchPostType.ESSENCE)) {
			return "精华帖";
		} else {
			return "图片贴";
		}
	}

	public void initView(View root, LayoutInflater inflater) {
		llSearchCondition = (LinearLayout) root.findViewById(R.id.ll_search_condition);
		tvConditions = (TextView) root.findViewById(R.id.tv_conditions);
		tvModify = (TextView) root.findViewById(R.id.tv_modify);
		
		mTopicListView = (PullToRefreshListView) root.findViewById(R.id.lv_topics);
		// Starts with no data; onResponse fills it through setData.
		searchForumMainAdapter = new SearchTopicsListAdapter(context, null);
	
		hearderView = inflater.inflate(R.layout.search_forum_header, null);
		mRelateForumLL = (LinearLayout) hearderView.findViewById(R.id.forum_container);
		mRelateForumTv = (TextView) hearderView.findViewById(R.id.search_forum_tv);
		mRelateGridView = (FixedGridView) hearderView.findViewById(R.id.search_forum_grid_layout);
		mTopicListView.addHeaderView(hearderView);
		mTopicListView.setHeaderDividersEnabled(false);
		mTopicListView.setFooterDividersEnabled(false);
		mTopicListView.setAdapter(searchForumMainAdapter);
		// Only pull-up loading is enabled; pull-down refresh is off, matching the empty onRefresh.
		mTopicListView.setPullLoadEnable(true);
		mTopicListView.setPullRefreshEnable(false);
		mTopicListView.setPullAndRefreshListViewListener(this);
		rlSearchNoresult = (RelativeLayout) root.findViewById(R.id.rl_search_noresult);
		SearchLogic.hideView(rlSearchNoresult);
		customException = (CustomException) root.findViewById(R.id.exceptionView);
		customException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				// Retrying reuses the current pageNo and flags, so it repeats the request that
				// failed.
				initData();
			}
		});
		tvModify.setOnClickListener(onClickListener);
		mTopicListView.setOnItemClickListener(onItemClickListener);
		tvConditions.setOnClickListener(onClickListener);
		// In a forum-scoped search, the forum label shows that forum's name instead of the default
		// text.
		if(isForumIn){
			tvModify.setText(SearchActivity.bbsName + " >");
		}
	}

	private void initData() {
		String keyword = SearchLogic.KEYWORD;
		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.SEARCH_FORUM_RESULT).param("pageNo", pageNo).param("pageSize", pageSize).param("v", "5.4.0");
		// Sort, time and post type are added only when they differ from the default, so a default
		// search sends only paging, version and keyword.
		if(sort != SearchLogic.SearchSort.DEFAULT){
			builder.param("sort", sort);
		}
		if(searchTime != SearchLogic.SearchTime.DEFAULT){
			builder.param("searchTime", searchTime);
		}
		if(topicType != SearchLogic.SearchPostType.DEFAULT){
			builder.param("bbsType", topicType);
		}
		builder.param("keyword", keyword);
		// Only a null forum or the all-forums label leaves out the clusterQuery restriction.
		if (forumBelong != null && !forumBelong.equals("全部论坛")) {
			builder.param("clusterQuery", forumBelong);
		}
		String url = builder.build().trim();
		// The full loading view appears only for first and filter loads; load-more relies on the
		// list footer.
		if (!loadMore) {
			customException.loading(true);
		}
		HttpManager.getInstance().asyncRequest(url, httploadingListener, url);
	}

	public void loadDataForConditions() {
		// The Handler posts to the looper of the calling thread, and the reload runs 200 ms later.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Going back to page 1 with loadMore off makes the new filter start fresh, and
				// loadForCondition tells the callback to drop the old posts.
				loadMore = false;
				pageNo = 1;
				loadForCondition = true;
				initData();
			}
		}, 200);
	}

	private RequestCallBackHandler httploadingListener = new RequestCallBackHandler() {
		@Override
		public void onFailure(int httpCode, Exception e) {
			customException.loaded();
			if(loadMore){
				loadMore = false;
				mTopicListView.setPullLoadEnable(true);
			}else{
				ToastUtils.exceptionToastWithView(customException, e);
				SearchLogic.hideView(mTopicListView);
				loadForCondition = false;
			}
			mTopicListView.stopLoadMore();
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			return null;
		}

		@Override
		public void onResponse(Object tagResult, HttpManager.PCResponse response) {
			if (!android.text.TextUtils.isEmpty(response.getResponse())) {
				JSONObject json = null;
				try {
					json = new JSONObject(response.getResponse());
				} catch (JSONException e) {
					e.printStackTrace();
					// Malformed JSON goes through the failure path with code 0.
					onFailure(0, e);
					return;
				}
			
				mTopicListView.stopLoadMore();
				customException.loaded();
				SearchLogic.hideView(rlSearchNoresult);
				// Malformed JSON is handled above as a failed load. No views are touched once the
				// fragment is detached.
				if (json != null && isAdded()) {
					final List listForum = SearchForumLogic.getRelatedForums(json);
					// Forum choices for the layer are built only on the initial load, not on
					// filter reloads or extra pages. Example: related forums [A, B] with bbsName C
					// gives [C, A, B], then the all-forums label is put first, giving [all, C, A,
					// B].
					if(!loadForCondition && !loadMore){
						List<String> forums = null;
						if(listForum != null && listForum.size() > 0){
							forums = SearchForumLogic.getForums(listForum);
						}
						if(forums == null) {
							forums = new ArrayList<String>();
						}
						if(!TextUtils.isEmpty(SearchActivity.bbsName) && !forums.contains(SearchActivity.bbsName)){
							forums.add(0, SearchActivity.bbsName);
						}
						
						if(!forums.contains("全部论坛")){
							forums.add(0, "全部论坛");
						}
						setForumTypes(forums);
					}
					
					List<SearchPosts> listPosts = SearchForumLogic.getTopics(json);
					if (loadMore && (listPosts == null || listPosts.isEmpty())) {
						// An empty load-more page ends the results; the loaded posts stay shown.
						loadMore = false;
					} else if (listPosts == null || listPosts.isEmpty()) {
						// When a first or filter load finds nothing outside a forum search, both
						// filter labels are disabled and greyed, so the layer cannot be opened;
						// inside a forum search they stay usable.
						if(!isForumIn){
							tvConditions.setEnabled(false);
							tvModify.setEnabled(false);
							tvConditions.setTextColor(Color.parseColor("#AAAAAA"));
							tvModify.setTextColor(Color.parseColor("#AAAAAA"));
						}
						SearchLogic.hideView(mTopicListView);
						// A filter reload that finds nothing clears the old posts before the
						// no-result view is shown.
						if(loadForCondition){
							posts.clear();
							initNoResultView(rlSearchNoresult);
							loadForCondition = false;
						}else if(!loadMore){
							initNoResultView(rlSearchNoresult);
						}
					} else {
						tvConditions.setEnabled(true);
						tvModify.setEnabled(true);
						tvConditions.setTextColor(Color.parseColor("#1F89E3"));
						tvModify.setTextColor(Color.parseColor("#1F89E3"));
						
						relatedForumCount = json.optInt("relatedForumCount");
						// Built on the first page that has posts. If that page lists no related
						// forums, the header is removed and never added back.
						if(!isAddForum){
							if(listForum != null && listForum.size() > 0 && getActivity() != null){
								mRelateForumTv.setText(SearchLogic.KEYWORD + "相关论坛");
								adapter = new RelevantForumAdapter(getActivity(), listForum);
								isAddForum = true;
								// More than six forums turn on the adapter's "more" entry, which
								// opens RelevantForumActivity with the whole list.
								if(listForum.size() > 6){
									adapter.setShowMore(true);
								}
								mRelateGridView.setAdapter(adapter);
								
								adapter.setListener(new RelevantForumAdapter.OnForumClickListener() {
									
									@Override
									public void onMoreClick() {
										Bundle bundle = new Bundle();
										bundle.putParcelableArrayList("list", (ArrayList) listForum);
										IntentUtils.startActivity(getActivity(), RelevantForumActivity.class, bundle);
									}
									
									@Override
									public void onForumClick(int fid, String title) {
										BbsUITools.startForumActivity(getActivity(), fid+"", title, false, 0, 0);
									}
								});
								
								adapter.notifyDataSetChanged();
							}else{
								SearchLogic.hideView(mRelateForumLL);
								mTopicListView.removeHeaderView(hearderView);
							}
						}
						// The page number advances only here, after a page with posts.
						pageNo++;
						SearchLogic.showView(mTopicListView);
						if(loadForCondition){
							posts.clear();
							loadForCondition = false;
						}
						posts.addAll(listPosts);
						searchForumMainAdapter.setData(posts);
						searchForumMainAdapter.notifyDataSetChanged();
						if(loadMore){
							loadMore = false;
						}else{
							// First and filter loads scroll back to the top, while appended pages
							// keep the scroll position.
							mTopicListView.setSelection(0);
						}
						// If the reply has no "noMore" field, optBoolean gives false, so loading
						// more stays possible. onLoadMore turned pulling off, and it is turned
						// back on only when more pages remain.
						noMore = json.optBoolean("noMore");
						if (!noMore) {
							mTopicListView.setPullLoadEnable(true);
						}
					}
				}
			} else {
				// An empty body stops the spinner and footer and resets the flags, but leaves the
				// list unchanged.
				customException.loaded();
				mTopicListView.stopLoadMore();
				if(loadMore){
					loadMore = false;
					mTopicListView.setPullLoadEnable(true);
				}
				loadForCondition = false;
			}
		}
	};
	
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Both labels open the same topic filter layer, and each first sets the shared static
			// LAYER_TYPE so the layer knows which filters to show.
			if (id == R.id.tv_modify){
				SearchLogic.LAYER_TYPE = SearchLogic.LayerType.TOPIC_FILTER_LAYER;
				if(callLayerOpenLitener != null){
					callLayerOpenLitener.onCallLayerOpen();
				}
			}else if (id == R.id.tv_conditions){
				SearchLogic.LAYER_TYPE = SearchLogic.LayerType.TOPIC_FILTER_LAYER;
				if(callLayerOpenLitener != null){
					callLayerOpenLitener.onCallLayerOpen();
				}
			}else if (id == R.id.exceptionView){
				initData();
			}
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		// Reports a search-result page event to Mofang on every resume while attached.
		if(getActivity() != null){
			Mofang.onExtEvent(getActivity(), Config.SEARCH_RESULT_BBS, "page",
					null, 0, null, null, null);
		}
	}
	
	/**
	 * Passes forum names to the host SearchActivity's layer fragment. It does nothing when the
	 * fragment is detached or the layer is missing, and a forum-scoped search adds the argument 1.
	 */
	public void setForumTypes(List<String> forums){
		if(getActivity() == null){
			return;
		}
		SearchLayerFragment fragment = ((SearchActivity)getActivity()).getLayerFragment();
		if(fragment == null){
			return;
		}
		if(!isForumIn){
			fragment.setForums(forums);
		}else{
			fragment.setForums(forums,1);
		}
	}

	@Override
	public void onSortSelected(String sort) {
		// Choosing the current value does nothing; a change updates the label and schedules a
		// reload from page 1.
		if(this.sort != sort){
			this.sort = sort;
			initConditions();
			loadDataForConditions();
		}
	}

	@Override
	public void onTimeSelected(String time) {
		if(this.searchTime != time){
			this.searchTime = time;
			initConditions();
			loadDataForConditions();
		}
	}

	@Override
	public void onTopicTypeSelected(String types) {
		// Uses equals, which relies on initVariables having given topicType a non-null default.
		if(!this.topicType.equals(types)){
			this.topicType = types;
			initConditions();
			loadDataForConditions();
		}
	}

	@Override
	public void onTopicForumSelected(String forums) {
		// The reload is posted 200 ms later, so it still sees the forumBelong assigned just below.
		// Choosing the forum that is already selected keeps the filter and does not reload.
		if(!this.forumBelong.equals(forums)){
			loadDataForConditions();
		}
		if(!this.forumBelong.equals(forums)){
			this.forumBelong = forums;
			tvModify.setText(forumBelong + " >");
		}
	}
	
	public void setOnCallLayerOpenLitener(SearchLayerFragment.OnCallLayerOpenLitener callLayerOpenLitener) {
		this.callLayerOpenLitener = callLayerOpenLitener;
	}
	
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Negative ids are skipped. A non-negative id is used directly as the index into
			// posts, so the adapter's item ids must match positions in posts.
			int realPosition = (int) id;
			if( realPosition >= 0 ){
				Bundle bundle = new Bundle();
				bundle.putString("id", String.valueOf(posts.get(realPosition).getTopicId()));
				IntentUtils.startActivity(getActivity(), PostsActivity.class, bundle);
			}
		}
	};
	
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// Pulling is turned off while a page loads so a second pull cannot start another request;
		// the callback turns it back on.
		if(!noMore){
			loadMore = true;
			initData();
			mTopicListView.setPullLoadEnable(false);
		}else{
			mTopicListView.setPullLoadEnable(false);
		}
	}
}
