/*
 * Runs board search, matching the typed keyword against forum names held in memory. On creation it
 * loads a forum tree, either from a "forum" argument or from the root forum read from the
 * all-forum interface URL, and flattens the leaf forums into forumAllList. Each keyword from
 * setKeyWord refilters that list into the inherited searchList, shown in the single-line adapter
 * style. No matches give one placeholder row, and tapping a real row opens the post list for that
 * forum.
 */
package cn.com.fentara.android.browser.module.onlinebbs.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.autobbs.bbs.AutoBbsBbsJsonParseUtil;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.OnlineBBSSearch;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostListActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;

import java.util.ArrayList;
import java.util.List;

public class OnlineBBSSearchBlockFragment extends OnlineBBSSearchFatherFragment{
	private Forum forum;
	private ArrayList<OnlineBBSSearch> forumAllList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		forumAllList = new ArrayList<OnlineBBSSearch>();
		getData();
	}
	
	
	private void getData(){
		// The arguments are the activity's intent extras, attached by the pager's getItem.
		Bundle bundle = getArguments();
		if (bundle != null) {
			forum = (Forum) bundle.get("forum");
		}else {
			AutoBbsBbsJsonParseUtil bbsJsonParseUtil = AutoBbsBbsJsonParseUtil.getInstance(getActivity());
			bbsJsonParseUtil.setUrl(Interface.BBS_ALL_FORUM);
			forum = bbsJsonParseUtil.getRootForum();
		}
		if(forum != null){
			// Only the root's children are walked, so the root forum itself is never listed.
			pickSearchForumData(forum.getChildren());
		}
	}
	
	@SuppressLint("DefaultLocale")
	private void getSearchDataList(String keyword){
		searchList.clear();
		// An empty keyword just hides the list; searchList has already been cleared.
		if(keyword.equals("")){
			listView.setVisibility(View.GONE);
		}else{
			String name ;
			int count = forumAllList.size();
			for (int i = 0; i < count; i++) {
				name = forumAllList.get(i).getName();
				// Only the keyword is upper-cased, so a keyword "abc" matches names containing
				// "ABC" but not "abc".
				if(name.indexOf(keyword.toUpperCase())!= -1){
					searchList.add(forumAllList.get(i));
				}
			}
			if(searchList.isEmpty()){
				// The placeholder keeps the list visible with a no-match row instead of hiding it.
				searchList.add(new OnlineBBSSearch().setName("暂无匹配内容"));
			}
			displayData();
		}
	}
	
	// collects the leaf forums of the tree into forumAllList
	private void pickSearchForumData(List<Forum> forums){
		if(forums != null && forums.size()>0){
			int size = forums.size();
			OnlineBBSSearch search;
			for (int i = 0; i < size; i++) {
				Forum fo = forums.get(i);
				// Only forums whose children are null are added; a forum with an empty child list
				// recurses and adds nothing.
				if(fo.getChildren() == null){
					search = new OnlineBBSSearch();
					search.setId(fo.getPid()).setName(fo.getPname());
					forumAllList.add(search);
				}else {
					pickSearchForumData(forums.get(i).getChildren());
				}
			}
		}
	}
	
	
	@Override
	protected void sure() {
		super.sure();
		// A non-empty keyword scrolls any results back to the top; otherwise a toast shows the
		// search string resource.
		if(keyWord != null && !("".equals(keyWord))){
			if(!(searchList == null || searchList.isEmpty())){
				listView.setSelection(0);
			}
		}else{
			SimpleToast.show(getActivity(),getActivity().getResources().getString(R.string.search), 0);
		}
	}
	
	@Override
	protected void toSearchResult(int position) {
		super.toSearchResult(position);
		// When the first row is the placeholder, taps open nothing.
		if(!(searchList == null || searchList.isEmpty() || searchList.get(0).getName().equals("暂无匹配内容"))){
			Bundle bundle = new Bundle();
			bundle.putString("forumName", searchList.get(position).getName());
			// The forum id is passed as a string under "bbsId", with the name under "forumName".
			bundle.putString("bbsId", String.valueOf(searchList.get(position).getId()));
			IntentUtils.startActivity(getActivity(), AutoBbsPostListActivity.class, bundle);
		}
	}

	@Override
	protected void setKeyWord(String keyWord) {
		super.setKeyWord(keyWord);
		if(keyWord != null){
			getSearchDataList(keyWord);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	protected void cleanUpData() {
		super.cleanUpData();
		listView.setVisibility(View.GONE);
	}
	
	@Override
	protected void displayData() {
		super.displayData();
		listView.setVisibility(View.VISIBLE);
		// Board results always use the single-line style, and the list is shown even when it holds
		// only the placeholder row.
		adapter.setLine(1).setDataList(searchList).notifyDataSetChanged();
	}
	
}
