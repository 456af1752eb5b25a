/*
 * Shows a paged article list for the URL passed in the "url" argument and opens the tapped article
 * in the news article screen. onCreate reads the URL, and onCreateView builds the views and
 * requests page 1. Load-more moves pageNo forward while it is below pageCount, and tapping the
 * exception view reloads from page 1. getInforHandler merges each response into itemInfos and
 * takes the page numbers from the server, and showOrHideExceptionView then decides whether the
 * list or the error view is shown.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.ArticleInfomation;
import cn.com.fentara.android.browser.model.ArticleInfomation.ListItemInfo;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.framework.http.client.CacheParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OnlineProductArticleFragment extends BaseMultiImgFragment {
	private PullToRefreshListView		listview;
	private OnlineProductInforAdapter	adapter;
	private ArticleInfomation			artlInfo;
	private List<ListItemInfo>			itemInfos	= new ArrayList<ListItemInfo>();
	/**
	 * pageNo counts from 1 and pageCount is set from each response; every request asks for
	 * pageSize items.
	 */
	private int							pageNo = 1;
	private int							pageCount;
	private int							pageSize = 20;
	private String 						url;
	private ProgressBar	progressBar;
	private LinearLayout exceptionView = null;
	/**
	 * Records whether the request in flight should append; the handler reads it to choose between
	 * appending and replacing, and to decide whether to roll back pageNo.
	 */
	private boolean isAddMore;

	private void initView(View view) {
		listview = (PullToRefreshListView) view.findViewById(R.id.list);
		progressBar = (ProgressBar) view.findViewById(R.id.online_product_list_loadprogress);
		exceptionView = (LinearLayout) view.findViewById(R.id.app_exception_layout);
		adapter = new OnlineProductInforAdapter(getActivity(), itemInfos, imageFetcher);
		listview.setAdapter(adapter);
		listview.setTimeTag("onlineProduct");
		// Only load-more is enabled, so onRefresh stays empty.
		listview.setPullRefreshEnable(false);
		listview.setPullLoadEnable(true);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (itemInfos != null) {
					//跳到资讯的详细页面
					ListItemInfo info = itemInfos.get(position-1);
					if (info != null) {
						Bundle bundle = new Bundle();
						bundle.putString("id", info.getId());
						bundle.putString("channelAdvert", "" + Config.CHANNEL_NEWS);
						IntentUtils.startActivity(getActivity(), InformationArticleActivity.class, bundle);
					}
				} 
			}});
		listview.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
			@Override
			public void onRefresh() {
				
			}
			@Override
			public void onLoadMore() {
				// For example, with pageCount 3, a load-more at pageNo 2 requests page 3; at
				// pageNo 3 the footer is hidden and nothing is loaded.
				if(pageNo < pageCount){
					pageNo++;
					loadData(true);
				}else{
					listview.hideFooterView();
				}
			}
		});
		exceptionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exceptionView.setVisibility(View.INVISIBLE);
				// A retry starts again from page 1 and replaces the list instead of appending to
				// it.
				pageNo = 1;
				loadData(false);
			}
		});
	}
	
	private void loadData(boolean isAdd){
		// url must already carry a query string, because the paging parameters are appended with
		// "&": for page 2 "…?x=1" becomes "…?x=1&pageNo=2&pageSize=20".
		String urlRequest = url + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
		isAddMore = isAdd;
		Log.v("wb", urlRequest);
		progressBar.setVisibility(View.VISIBLE);
		CacheParams cacheParams = new CacheParams(1, 1*60*60, false);
		AsyncDownloadUtils.getJson(getActivity(), urlRequest, cacheParams, getInforHandler);
	}

	private AsyncDownloadUtils.JsonHttpHandler		getInforHandler	= new AsyncDownloadUtils.JsonHttpHandler() {

		@Override
		public void onFailure(Throwable e, String errorResponse) {
			// Undoes the increment made in onLoadMore so that the next load-more asks for the same
			// page again.
			if (isAddMore && pageNo > 1) {
				pageNo--;
			}
			showOrHideExceptionView();
		}

		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			if (response != null){
				artlInfo = OnlineApiService.getInstance(getActivity()).handleJson(response, artlInfo);
				if (artlInfo != null) {
					//设置总页数
					pageCount = artlInfo.getPageCount();
					// The server's page number overwrites the local counter, so later load-more
					// steps count on from it.
					pageNo = artlInfo.getPageNo();
					if(!isAddMore){
						// A fresh load or retry clears the old items first, so the same page is
						// never listed twice.
						itemInfos.clear();
					}
					itemInfos.addAll(artlInfo.getListItemInfo());
					adapter.setArticleList(itemInfos);
					adapter.notifyDataSetChanged();
					if(itemInfos.size() == 0){
						SimpleToast.show(getActivity(), "暂无数据", 0);
					}

				} else {
					SimpleToast.showLoadFailure(getActivity());
				}
			} else {
				SimpleToast.showLoadFailure(getActivity());
			}
			// Runs on both success and failure so the refresh and load-more indicators always
			// stop.
			showOrHideExceptionView();
		};
	};
	
	public void showOrHideExceptionView(){
		listview.stopRefresh();
		listview.stopLoadMore();
		// The error view is shown whenever the list is empty, including after a successful but
		// empty response, where the "no data" toast also appears.
		if (itemInfos != null && itemInfos.size() > 0) {
			adapter.notifyDataSetChanged();
			listview.setVisibility(View.VISIBLE);
			exceptionView.setVisibility(View.GONE);
		} else {
			listview.setVisibility(View.GONE);
			exceptionView.setVisibility(View.VISIBLE);
		}
		progressBar.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getArguments().getString("url");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.online_product_information, null);
		initView(view);
		loadData(false);
		return view;
	}
}
