/*
 * Runs the search screen: a text box, plus either the saved search history or a list of suggested
 * keywords fetched from the network. onCreate builds the views and then prefills the box from the
 * launching Intent, and every onResume decides again which list to show. Typing a term, tapping a
 * history row or tapping a suggestion all follow the same route: save the term to history, put it
 * under "keyTag" in the shared bundle and start TerminalPageActivity. When opened from the
 * terminal page (the isTerminalpage extra), the old terminal page is closed before the launch and
 * this screen finishes itself afterwards.
 */
package cn.com.fentara.android.browser.module.superlist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.module.superlist.terminalpage.TerminalPageActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;

import java.util.List;

/** 超车道  搜索 */
public class SuperListSearchActivity extends BaseActivity{

	/**
	 * These two containers are swapped so that only one of the suggestion and history lists shows
	 * at a time; loadFail hides both.
	 */
	private LinearLayout ll_supertips_layout;
	private LinearLayout ll_superhistory_layout;
	
	private EditText search_editTv;
	private TextView search_cancle;
	private ListView tips_ListView;
	private ListView history_ListView;
	private CustomException search_exceView;
	
	/**
	 * Read from the "isTerminalpage" extra and false when that extra is absent; when true, each
	 * search path closes the existing terminal page first and calls finish() after launching the
	 * new one.
	 */
	private boolean isTerminalpage;
	/**
	 * A single Bundle created in initView is reused for every launch, and "keyTag" is overwritten
	 * each time, so the most recent term is what gets passed.
	 */
	private Bundle bundle;
	/**
	 * Kept as a field so the suggestion click listener reads the list from the last successful
	 * response.
	 */
	private List<String> suggestTipDatas;
	protected final String SUGGESTTAG = "suggestTag";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.surperlist_search_activity);
		initView();
		// Must run after initView, because it writes into search_editTv.
		getDefaultData();
	}
	
	/**
	 * Prefills the box from the "searchkey" extra and moves the cursor to the end; for example
	 * "abc" gives selection 3. An empty or missing key leaves the box untouched.
	 */
	private void getDefaultData() {
		Intent intent = getIntent();
		if (null != intent) {
			Bundle _bundle = intent.getExtras();
			if (null != _bundle) {
				String searchKey = _bundle.getString("searchkey");
				isTerminalpage = _bundle.getBoolean("isTerminalpage", false);
				Log.i("devlog", "isTerminalpage = " + isTerminalpage);
				//超车道搜索页所传递过来的默认数据
				if(!TextUtils.isEmpty(searchKey)){
					search_editTv.setText(searchKey);
					search_editTv.setSelection(search_editTv.getText().length());

				}
			}
		}

	}
	
	/**
	 * 判断展示历史搜索词或者是热搜词 
	 */
	private void showOrHideTipLayout(){
		//显示软键盘
		SoftInputUtils.openSoftInput(this); 
		// A non-empty stored history wins; only when it is null or empty are suggestions requested
		// from the network.
		List<String> historyData = SuperListSearchHelper.getHistory(this);
		if(historyData != null && historyData.size() > 0){
			showHistory(historyData);
		}else{
			showSuggestTips();
		}
	}
	
	@Override 
	protected void onResume() {
		super.onResume();
		//统计页面访问, pageid = 11633
		Mofang.onExtEvent(this, 11633, "page", null, 0, null, null, null);
		// Runs on every resume, so coming back from the terminal page rebuilds the list from the
		// stored history.
		showOrHideTipLayout();
	}

	/**
	 * 显示历史搜索词
	 * @param historyData
	 */
	private void showHistory(final List<String> historyData) {
		SuperListSearchHelper.showView(ll_superhistory_layout);
		SuperListSearchHelper.hideView(ll_supertips_layout);
		// The adapter wraps the same list object, so removing from historyData changes the rows
		// shown once notifyDataSetChanged runs.
		final SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(historyData);
		history_ListView.setAdapter(searchHistoryAdapter);
		
		// A delete removes the row from memory and refreshes at once, switches to suggestions when
		// the list becomes empty, then removes the stored entry 200 ms later using the same
		// position index.
		searchHistoryAdapter.setmOnItemDeleteListener(new SearchHistoryAdapter.OnItemDeleteListener() {
			
			@Override
			public void onItemDeleteClick(final int position) {
				if(historyData != null){
					historyData.remove(position);
					searchHistoryAdapter.notifyDataSetChanged();
				}
				if(historyData.size() == 0){
					showSuggestTips();
				}
				new Handler().postDelayed(new Runnable() {
					public void run() {
						SuperListSearchHelper.delete(getApplicationContext(),position);
					}
				}, 200);	
			}
		});
	
		// 列表点击事件
		history_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(isTerminalpage){
					TerminalPageActivity.finishActivity();
				}
				// The tapped term is also saved to history again before the terminal page opens.
				String keyTag = historyData.get(position);
				bundle.putString("keyTag", keyTag);
				SuperListSearchHelper.saveSupSearchHistory(getApplicationContext(), historyData.get(position));
				IntentUtils.startActivity(SuperListSearchActivity.this, TerminalPageActivity.class, bundle);
				if(isTerminalpage){
					finish();
				}
			}
		});
	}
	
	private void initView() {
		bundle = new Bundle();
		search_editTv = (EditText) findViewById(R.id.superlist_search);
		search_exceView = (CustomException)findViewById(R.id.search_exceptionView);
		search_cancle = (TextView) findViewById(R.id.tv_search_cancle);
		ll_supertips_layout = (LinearLayout)findViewById(R.id.ll_supertips_layout);
		ll_superhistory_layout = (LinearLayout)findViewById(R.id.ll_suphistory_layout);
		
		tips_ListView = (ListView) findViewById(R.id.super_search_tips);
		history_ListView = (ListView) findViewById(R.id.super_search_his);

		search_editTv.requestFocus();
		search_editTv.setOnEditorActionListener(editActionListener);
		search_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Fires on the IME search action or on any key event whose code is Enter, and returns true to
	 * consume it; event can be null for IME actions, hence the null check.
	 */
	private TextView.OnEditorActionListener editActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH
					|| (event != null && KeyEvent.KEYCODE_ENTER == event
							.getKeyCode())) {
				// go search
				startSearchList();
				return true;
			}
			return false;
		}
	};

	// 开始搜索
	private void startSearchList() {
		saveSearchHistory();
	} 
	
	// 保存搜索记录
	private void saveSearchHistory() {
		// Input is trimmed, so a box holding only spaces counts as empty: a toast is shown and
		// nothing is saved or launched.
		String key = search_editTv.getText().toString().trim();
		if(TextUtils.isEmpty(key)){
			ToastUtils.show(getApplicationContext(), "搜索内容不能为空", 0);
			return;
		}
		//关闭键盘
		SoftInputUtils.closedSoftInput(this);
		// Order: close the old terminal page, save the term, set "keyTag", start the new page,
		// then finish this screen when it came from the terminal page.
		if (isTerminalpage) {
			TerminalPageActivity.finishActivity();
		}
		SuperListSearchHelper.saveSupSearchHistory(this, key);
		bundle.putString("keyTag", key);
		IntentUtils.startActivity(this,TerminalPageActivity.class, bundle);
		if(isTerminalpage){
			finish();
		}
	}
	
	/**
	 * 显示热搜词
	 */
	private void showSuggestTips(){
		// Shows loading and requests the suggestions with FORCE_NETWORK; doInBackground returns
		// null, so onResponse parses the raw response string itself.
		String url = Urls.SUPERLIST_SEARCHTIPS;
		search_exceView.loading();
		Log.i("devlog", "searchtig url = " + url);
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
			
			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}
			
			@Override
			public void onFailure(int discription, Exception e) {
				loadFail();
			}
			
			@Override
			public void onResponse(Object object, HttpManager.PCResponse response) {
				Gson gson = new Gson();
				if(response.getResponse() != null){
					String json = response.getResponse();
					search_exceView.loaded();
					SuperSuggestBean resultsData = gson.fromJson(json, SuperSuggestBean.class);
					// Status 0 takes the success branch. If status is 0 but the list is null or
					// empty, neither list is switched in and the layouts stay as they were.
					if(resultsData.getStatus() == 0){
						suggestTipDatas = resultsData.getData();
						if(suggestTipDatas != null && suggestTipDatas.size() > 0){
							SuperListSearchHelper.showView(ll_supertips_layout);
							SuperListSearchHelper.hideView(ll_superhistory_layout);
							tips_ListView.setAdapter(new SuggestTipAdapter(suggestTipDatas));
							tips_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									// Curly quotes become spaces and are not trimmed, so “abc”
									// becomes " abc ".
									String keyTag = suggestTipDatas.get(position).replace("“", " ").replace("”", " ");
									bundle.putString("keyTag", keyTag);
									if(isTerminalpage){
										TerminalPageActivity.finishActivity();
									}
									SuperListSearchHelper.saveSupSearchHistory(SuperListSearchActivity.this, keyTag);
									IntentUtils.startActivity(SuperListSearchActivity.this, TerminalPageActivity.class, bundle);
									if(isTerminalpage){
										finish();
									}
								}
							});
						}
						
					}else{
						search_exceView.loaded();
						search_exceView.getExceptionView().setVisibility(View.VISIBLE);
						search_exceView.showNoDataExceptionView();
					}
				}
				
			}
			
		}, HttpManager.RequestType.FORCE_NETWORK, url);
	}
	/**
	 * 加载失败
	 */
	private void loadFail(){
		// Hides both lists and shows the network error view. Its reload button re-runs
		// showOrHideTipLayout, which reopens the keyboard and checks history again before trying
		// the network.
		search_exceView.loaded();
		SuperListSearchHelper.hideView(ll_supertips_layout);
		SuperListSearchHelper.hideView(ll_superhistory_layout);
		
		search_exceView.getExceptionView().setVisibility(View.VISIBLE);
		search_exceView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			
			@Override
			public void reLoad() {
				showOrHideTipLayout();
			}
		});
		search_exceView.setNetworkException();
	}

}
