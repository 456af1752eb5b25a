/*
 * Provides the base for both search pages. It holds the result list view, progress bar, adapter,
 * the searchList backing it, and the keyword and reInput state set by the activity. Subclasses
 * override setKeyWord, sure, cleanUpData, displayData and toSearchResult, and call super. The
 * activity calls these on the current page's fragment through its frgList.
 */
package cn.com.fentara.android.browser.module.onlinebbs.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.OnlineBBSSearch;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;

public class OnlineBBSSearchFatherFragment extends BaseMultiImgFragment {
	protected PullToRefreshListView listView;
	protected ArrayList<OnlineBBSSearch> searchList;
	protected OnlineBBSSearchAdapter adapter;
	protected ProgressBar progressBar;
	protected String keyWord;
	/**
	 * Starts true, and setReInput only sets it back to true; nothing in this class clears it.
	 */
	protected boolean reInput = true;
	protected int pageSize = 20;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchList = new ArrayList<OnlineBBSSearch>();
		// Created in onCreate so it exists before onCreateView attaches it to the list.
		adapter = new OnlineBBSSearchAdapter(getActivity());
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.online_bbs_search_fragment, null);
		initView(view);
		return view;
	}
	
	private void initView(View v){
		listView = (PullToRefreshListView) v.findViewById(R.id.online_bbs_search_fragment_listview);
		progressBar = (ProgressBar) v.findViewById(R.id.online_bbs_search_fragment_progressbar);
		listView.setDivider(getActivity().getResources().getDrawable(R.drawable.app_listview_item_divider));
		listView.setAdapter(adapter);
		// Pull-to-refresh is off, and the list stays hidden until a subclass displays data.
		listView.setPullRefreshEnable(false);
		listView.setVisibility(View.GONE);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// The host must be OnlineBBSSearchActivity, or this cast throws on the first scroll.
			public void onScrollStateChanged(AbsListView arg0, int arg1) {
				((OnlineBBSSearchActivity) getActivity()).hideSoftKeyboard();
			}
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Tapping the first data row gives arg2 as 1, so toSearchResult receives 0.
			public void onItemClick(AdapterView<?> arg0, View clickView,
					int arg2, long arg3) {
				// the list has a header row, so shift the position by one
				toSearchResult(arg2-1);
			}
		});
		
	}
	
	
	protected void cleanUpData() {
		searchList.clear();
		// The adapter is given null rather than the cleared list, so getCount returns 0 until
		// displayData sets the list again.
		adapter.setDataList(null).notifyDataSetChanged();
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
	}
	
	protected void displayData() {
		// The base class shows the list only when it has rows.
		if(searchList != null  && !searchList.isEmpty()){
			listView.setVisibility(View.VISIBLE);
		}
	}
	
	protected void setKeyWord(String keyWord){
		this.keyWord = keyWord;
	}
	
	protected void setReInput(){
		this.reInput = true;
	}
	
	/**
	 * Hook with no action here; subclasses open the tapped result.
	 */
	protected void toSearchResult(int position){
	}
	
	/**
	 * The base action only hides the keyboard; subclasses call this first and then run their
	 * search.
	 */
	protected void sure(){
		hideSoftKeyboard();
	}
	
	
	public void hideSoftKeyboard() {
		View focus = getActivity().getCurrentFocus();
		// With no focused view, there is no window token to pass, so nothing is hidden.
		if (focus != null) {
			((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
		}
	}
}
