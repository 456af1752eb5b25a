/*
 * Runs a paged forum post search. sure() checks the keyword and, when the input has changed,
 * resets paging and fetches the first page. The list's load-more callback fetches later pages
 * through loadData. Each JSON reply becomes OnlineBBSSearch rows appended to the inherited
 * searchList. setLoadMore then picks the next page number, and displayData pushes the rows to the
 * adapter and records the row count in total. isAddMore decides whether another request may start,
 * and tapping a row opens the post screen.
 */
package cn.com.fentara.android.browser.module.onlinebbs.search;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.OnlineBBSSearchPoster;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.OnlineBBSSearch;
import cn.com.fentara.android.browser.module.autobbs.bbs.post.AutoBbsPostsActivity;
import cn.com.fentara.android.browser.module.onlinebbs.OnlineBBSService;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.framework.http.client.CacheParams;

import java.util.List;

import org.json.JSONObject;

/**
 * 论坛搜索帖子
 */
public class OnlineBBSSearchPosterFragment extends OnlineBBSSearchFatherFragment{

	private int pageNo = 1;//每次多次分页加载的数据当前页  默认为1
	private int pageCount = -1;//帖子页数，默认为-1    
	private boolean isAddMore;//true表示正在加载中 false 加载完成
	/**
	 * Set from the adapter's row count in displayData. setLoadMore reads it before the newest page
	 * is displayed, so at that point it holds only the rows shown before that page.
	 */
	private int total = 0;//列表数据总数

	/**
	 * Maps a result's flag text to the int passed to Posts: "精" gives 1, "图" gives 2, and anything
	 * else, including null, gives 0.
	 */
	private int getFlagForSql(String flage) {
		int flag = 0;
		if(flage != null){
			if(flage.equals("精")){
				flag = 1;
			}else if(flage.equals("图")){
				flag = 2;
			}
		}
		return flag;
	}

	/**
	 * 获取url
	 */
	private String getUrl(){
		StringBuilder urlSb = new StringBuilder();
		urlSb.append(Interface.BBS_SEARCH_POSTS);
		// The keyword is URI-encoded so spaces and non-ASCII text survive in the query; pageSize
		// comes from the parent fragment.
		urlSb.append("?q=").append(Uri.encode(keyWord));
		urlSb.append("&pageNo=").append(pageNo);
		urlSb.append("&pageSize=").append(pageSize);
		return urlSb.toString();
	}

	/**
	 * 初始化请求参数
	 */
	private void initParams(){
		pageNo = 1;//每次多次分页加载的数据当前页  默认为1
		pageCount = -1;//帖子页数，默认为-1    
		total = 0;//列表数据总数
		// Clearing reInput means a repeated sure() with the same keyword only scrolls. Setting
		// isAddMore lets the following loadData send its request.
		reInput = false;
		isAddMore = true;
	}

	/**
	 * 请求数据
	 */
	private void loadData(){
		String url = getUrl();
		// When isAddMore is false, for example after the last page or while a reply is being
		// handled, no request is sent and the footer is hidden.
		if(isAddMore){
			// These cache settings are passed unchanged to AsyncDownloadUtils.
			CacheParams cacheParams = new CacheParams(2, 3600, false);
			AsyncDownloadUtils.getJson(getActivity(), url, cacheParams,new AsyncDownloadUtils.JsonHttpHandler() {

				@Override
				public void onFailure(Throwable error, String content) {
					super.onFailure(error, content);
					onFailurePosterData();
				}

				@Override
				public void onSuccess(int statuCode, JSONObject responseBody) {
					onSuccessPosterData(responseBody);
				}
			});
		}	else {
			listView.hideFooterView();
		}
	}

	private void onFailurePosterData(){
		progressBar.setVisibility(View.GONE);
		listView.stopLoadMore();
		if(searchList!=null&&searchList.isEmpty()){
			listView.hideFooterView();
		}
		// pageNo is left unchanged and loading is re-enabled, so the next load-more retries the
		// same page.
		isAddMore = true;
	}

	/**
	 * 加在数据的时候，对数据进行封装
	 * @param jsonObject
	 */
	private void onSuccessPosterData(JSONObject jsonObject) {
		progressBar.setVisibility(View.GONE);
		if(jsonObject!=null){
			OnlineBBSSearchPoster tempPoster = OnlineBBSService.getSearchPosterJson(jsonObject);
			if(tempPoster!=null){
				// Loading stays closed until setLoadMore decides whether another page exists; in
				// the empty-result branch it stays closed.
				isAddMore = false;
				// The page count is derived from the server's total hit count and pageSize through
				// OnlineBBSService.numberRounding.
				pageCount = OnlineBBSService.numberRounding(tempPoster.getTotal(), pageSize);
				if(tempPoster.getTopicsList()==null||tempPoster.getTopicsList().isEmpty()){
					OnlineBBSSearch noResult = new OnlineBBSSearch();
					noResult.setName("暂无匹配内容");
					// The placeholder is added only when nothing is listed yet, so a later empty
					// page does not append it after real results. toSearchResult checks the first
					// row's name to block taps on it.
					if(searchList.isEmpty()){
						searchList.add(noResult);
					}
					isAddMore = false;
				}else {
					List<OnlineBBSSearchPoster.OnlineBBSSearchPosterTopics> tempList = tempPoster.getTopicsList();
					if(tempList!=null){
						listView.setVisibility(View.VISIBLE);
						int count = tempList.size();
						for (int i = 0; i < count; i++) {
							OnlineBBSSearch temp = new OnlineBBSSearch();
							// The topic id string is parsed with Long.valueOf, which throws
							// NumberFormatException for a non-numeric id.
							temp.setAccess(tempList.get(i).getAccess()).setFlage(tempList.get(i).getFlag())
							.setId(Long.valueOf(tempList.get(i).getTopicId())).setName(tempList.get(i).getTitle())
							.setReplayCount(tempList.get(i).getReplycount()).setTime(tempList.get(i).getCreateAt());
							searchList.add(temp);
						}
					}
					listView.stopLoadMore();
					setLoadMore();
				}
				displayData();
			}
		}
	}

	/**
	 * 更新加载更多
	 */
	private void setLoadMore(){
		// tempPage is the page after those already shown. If it is ahead of pageNo, pageNo jumps
		// to it and loading stays open. Otherwise, a pageNo beyond pageCount ends paging; if not,
		// pageNo advances and loading stays open only when there is more than one page.
		if(pageCount != -1){
			int totalPage = OnlineBBSService.numberRounding(total, pageSize);
			int tempPage = totalPage + 1;
			if(tempPage > pageNo){
				pageNo = tempPage;
				isAddMore = true;
			}else {
				if(pageNo > pageCount){
					listView.hideFooterView();
					isAddMore = false;
				}else {
					pageNo = pageNo + 1;
					if(total == 0){
						listView.setSelection(0);
					}
					if(pageCount>1){
						isAddMore = true;
					}else {
						isAddMore = false;
					}
				}
			}
		}else {
			// A pageCount of -1 means no reply has set it yet, so paging simply moves on one page.
			pageNo = pageNo + 1;
			isAddMore = true;
		}
	}

	/**
	 * 清空数据，恢复默认值
	 */
	@Override
	protected void cleanUpData() {
		super.cleanUpData();
		// Paging is reset here but total is not; total is refreshed the next time displayData
		// runs.
		pageNo = 1;
		pageCount = -1;
		isAddMore = true;
	}

	@Override
	protected void displayData() {
		super.displayData();
		if(searchList != null && !searchList.isEmpty()){
			adapter.setLine(2).setDataList(searchList).notifyDataSetChanged();
		}else {
			listView.setVisibility(View.GONE);
		}
		// Read by setLoadMore on the next reply to work out how many pages are already displayed.
		total = adapter.getCount();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		listView.setPullAndRefreshListViewListener(pullAndRefreshlistListener);
		listView.setPullLoadEnable(true);
		// Only load-more is enabled; the listener's onRefresh does nothing.
		listView.setPullRefreshEnable(false);
		isAddMore = true;
		return view;
	}

	private PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshlistListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

		@Override
		public void onRefresh() {
		}

		@Override
		public void onLoadMore() {
			loadData();
		}
	};

	@Override
	protected void sure() {
		super.sure();
		if(keyWord == null || "".equals(keyWord)){
			//toast
			SimpleToast.show(getActivity(), getActivity().getResources().getString(R.string.search), Toast.LENGTH_SHORT);
		}else {
			// reInput, inherited from the parent, marks a changed keyword. Only then is the list
			// cleared and page 1 fetched; otherwise the existing results are scrolled to the top.
			if(reInput){
				initParams();
				searchList.clear();
				listView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				loadData();
			}else {
				if(searchList != null && !searchList.isEmpty()){
					listView.setSelection(0);
				}
			}
		}
	}

	@Override
	protected void toSearchResult(int position) {
		super.toSearchResult(position);
		// Nothing opens when the first row is the no-match placeholder.
		if(searchList != null && !searchList.isEmpty()&&!searchList.get(0).getName().equals("暂无匹配内容")){
			Bundle bundle = new Bundle();
			bundle.putString("title", searchList.get(position).getName());
			// Posts gets the id as text, the title and the int from getFlagForSql.
			// AutoBbsPostsActivity receives it under "posts", with the title under "title".
			Posts posts = new Posts(String.valueOf(searchList.get(position).getId()), searchList.get(position).getName(), getFlagForSql(searchList.get(position).getFlage()));
			bundle.putSerializable("posts", posts);
			IntentUtils.startActivity(getActivity(), AutoBbsPostsActivity.class, bundle);
		}
	}
}
