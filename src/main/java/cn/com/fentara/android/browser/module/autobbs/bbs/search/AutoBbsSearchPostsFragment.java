/*
 * Shows paged post search results for a keyword. The list helper is created on the first keyword,
 * because it needs the view inflated in onCreateView. Later keywords reuse it with a new URL and a
 * refresh. SearchPosts routes page loads through getJsonUrl, so every page uses the latest keyword
 * with a page size of 20.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.autobbs.ui.AutoBbsPosts;
import cn.com.fentara.android.common.config.Interface;

public class AutoBbsSearchPostsFragment extends BaseFragment {
	
	private AutoBbsPosts posts;
	private View root;
	private String jsonUrl;
	private boolean firstLoaded = true;
	private String keyword;

	
	/**
	 * Saves the keyword for getJsonUrl to use on later pages and builds the page-1 URL; for
	 * example, "abc" yields BBS_SEARCH_POSTS + "?q=abc&pageNo=1&pageSize=20", with the keyword
	 * inserted as-is.
	 */
	private void calcJsonUrl(String keyword) {
		this.keyword = keyword;
		jsonUrl = Interface.BBS_SEARCH_POSTS + "?" + "q=" + keyword + "&"
				+ "pageNo=" + 1 + "&"
				+ "pageSize=" + 20;
	}

	
	private String getJsonUrl(int pageNo) {
		return Interface.BBS_SEARCH_POSTS + "?" + "q=" + keyword + "&"
				+ "pageNo=" + pageNo + "&"
				+ "pageSize=" + 20;
	}
	
	public void notifyKeyWordChanged(String keyword) {
		calcJsonUrl(keyword);
		
		// Requires onCreateView to have run first, because the helper is attached to root.
		if (firstLoaded) {
			posts = new SearchPosts(getActivity(), root, jsonUrl);
			posts.fillListView();
			firstLoaded = false;
		}
		posts.setJsonUrl(jsonUrl);
		posts.refresh();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		root = inflater.inflate(R.layout.auto_bbs_posts_list_view, null);
		return root;
	}
	
	private class SearchPosts extends AutoBbsPosts {

		public SearchPosts(Context ctx, View rootView, String jsonUrl) {
			super(ctx, rootView, jsonUrl);
		}

		/**
		 * Page loads build their URLs from the stored keyword rather than from the URL passed to
		 * the constructor.
		 */
		@Override
		protected String assembleJsonUrl(int pageNo) {
			return getJsonUrl(pageNo);
		}
	}
}
