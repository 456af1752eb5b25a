/*
 * Search screen with two ViewPager tabs, one for forums and one for posts. The forum tab filters a
 * forum tree gathered once in onCreate, and the filter reruns on every text change. The posts tab
 * waits for the search button or the Enter key and then hands the keyword to
 * AutoBbsSearchPostsFragment. searchPos follows the selected tab and decides which of these two
 * paths a search takes.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.search;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.autobbs.bbs.AutoBBSBbsMainFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.AutobbsFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.config.BbsForumsData;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;
import cn.com.fentara.android.browser.module.autobbs.utils.DailySimpleUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.common.ui.SoftinputEnterKeyListener;

import com.velrelin.android.basic.Mofang;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutoBbsSearchActivity extends BaseFragmentActivity {
	
	private static final boolean DBG = true;
	private static final String TAG = "AutoBbsSearchActivity";
	/**
	 * Search results: a parent that matches by its own name brings its whole child list, while a
	 * parent whose children match brings only those matching children.
	 */
	private List<Forum> parentForums;
	private List<List<Forum>> childrenForums;
	/**
	 * The order must match SEARCH_FORUMS and SEARCH_POSTS, and the length sets how many pages the
	 * adapter reports.
	 */
	private static final String ITEM_NAMES[] = { "搜索版块", "搜索帖子" };
	private Fragment frags[];
	private AutobbsFragment frag;
	private AutoBbsSearchPostsFragment searchPostFragment;

	private TabPageIndicator tabPageIndicator;
	private ViewPager viewPager;

	private ImageView inputCancel;
	private EditText searchContent;
	private View searchBtn;
	private List<Forum> allForums;

	/**
	 * Held by each instance and starts on the forum page. Only onPageSelected
	 * updates it.
	 */
	private int searchPos;
	/**
	 * These serve both as indices into frags and ITEM_NAMES and as the values searchPos can hold.
	 */
	private final static int SEARCH_FORUMS = 0;
	private final static int SEARCH_POSTS = 1;
	private InputMethodManager inputManager;
	
	/**
	 * Walks the navigation positions from 0 up to forumsSize minus one and skips positions that
	 * resolve to null; with a size of 0 the list is empty and no forum search can match.
	 */
	private List<Forum> getAllForums() {
		int forumsSize = AutoBBSBbsMainFragment.getForumsSize();
		List<Forum> list = new ArrayList<Forum>();
		for (int i = 0; i < forumsSize; i++) {
			List<Forum> forums = getForumIndex(i);
			if (forums != null) {
				list.addAll(forums);
			}
		}
		return list;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auto_bbs_search_activity);
		
		final LinearLayout llBbsSearchTopBanner = (LinearLayout)findViewById(R.id.bbs_serarch_topbanner);
		SkinUtils.setTopBannerSkin(this, llBbsSearchTopBanner, "app_top_banner_layout_background.png");
		
		final TextView tvBbsSearchBtn = (TextView)findViewById(R.id.search_button);
		SkinUtils.setSkin(this, tvBbsSearchBtn, "bbs_search_confirm_bg.png");
		
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// The order matters: initFrags hands the lists built by initForums to the forum fragment,
		// and initViews needs frags filled before the adapter asks for its pages.
		initForums();
		initFrags();
		initViews();
	}

	private void initForums() {
		// The lists start empty, so the forum tab shows nothing until a keyword is typed.
		parentForums = DailySimpleUtils.Lists.newArrayList();
		childrenForums = DailySimpleUtils.Lists.newArrayList();
		allForums = getAllForums();
	}

	private void initFrags() {
		frags = new Fragment[2];
		frag = new AutobbsFragment(parentForums, childrenForums);
		searchPostFragment = new AutoBbsSearchPostsFragment();
		frags[SEARCH_FORUMS] = frag;
		frags[SEARCH_POSTS] = searchPostFragment;
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
		tabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		tabPageIndicator.setViewPager(viewPager);
		inputCancel = (ImageView) findViewById(R.id.cancel_img);
		searchContent = (EditText) findViewById(R.id.product_search_input_edit);
		searchBtn = findViewById(R.id.search_button);
		tabPageIndicator.setOnPageChangeListener(new PageChangeListener());
		setViewsListeners();
	}

	private class ViewPagerAdapter extends FragmentPagerAdapter {

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return frags[position];
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return ITEM_NAMES[position];
		}

		@Override
		public int getCount() {
			return ITEM_NAMES.length;
		}
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Switching tabs records the new tab and hides the keyboard.
			searchPos = position;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	private void setViewsListeners() {
		// Every edit updates the cancel icon and reruns the forum filter; the filter acts only
		// while the forum tab is selected.
		searchContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				monitorInputCancelImgVisibilty(s);
				showContentAccordingToKw();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		inputCancel.setOnClickListener(listener);
		searchBtn.setOnClickListener(listener);
		// Pressing Enter on the soft keyboard goes down the same path as tapping the search
		// button.
		searchContent.setOnKeyListener(new SoftinputEnterKeyListener() {

			@Override
			public void excute() {
				searchBtn.performClick();
			}
		});
	}

	/**
	 * 进入界面时 输入框为空,隐藏删除按钮,否者显示
	 */
	private void monitorInputCancelImgVisibilty(CharSequence s) {
		if (s.toString().length() > 0)
			inputCancel.setVisibility(View.VISIBLE);
		else
			inputCancel.setVisibility(View.GONE);
	}

	private final View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == inputCancel.getId()) {
				searchContent.setText("");
			} else if (id == searchBtn.getId()) {
				searchPosts();
				hideSoftKeybord();
			}
		}
	};

	/**
	 * 调用系统隐藏软键盘
	 */
	private void hideSoftKeybord() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	}

	/**
	 * Substring match on each child's lowercased name; callers pass a keyword that is already
	 * lowercased. For example, with the keyword "ab", a parent whose children are "Abc" and "Xyz"
	 * is added along with a child list holding only "Abc". A child list is added only when at
	 * least one child matched.
	 */
	private void getContentsFromChildren(ArrayList<Forum> searchParentsForums, ArrayList<List<Forum>> searchChildrenForums, List<Forum> list, int i,
			String keyword) {
		if (list.get(i).getChildren() != null) {
			List<Forum> zichildren = new ArrayList<Forum>();
			for (int j = 0; j < list.get(i).getChildren().size(); j++) {
				if (list.get(i).getChildren().get(j).getPname().toLowerCase(Locale.CHINA).indexOf(keyword) > -1) {
					if (!searchParentsForums.contains(list.get(i))) {
						searchParentsForums.add(list.get(i));
					}
					if (!zichildren.contains(list.get(i).getChildren().get(j))) {
						zichildren.add(list.get(i).getChildren().get(j));
					}
				}
			}
			if (zichildren.size() > 0) {
				searchChildrenForums.add(zichildren);
			}
		}
	}

	/**
	 * Returns true when the parent's own name contains the keyword; the caller then skips the
	 * child scan, so the parent is not matched a second time through its children.
	 */
	private boolean getContentsFromParent(ArrayList<Forum> searchParentsForums, ArrayList<List<Forum>> searchChildrenForums, List<Forum> list, int i,
			String keyword) {
		boolean interrupt = false;
		if (list.get(i).getPname().toLowerCase(Locale.CHINA).indexOf(keyword) > -1) {
			interrupt = true;
			searchParentsForums.add(list.get(i));
			searchChildrenForums.add(list.get(i).getChildren());
		}
		return interrupt;
	}

	private void showContentAccordingToKw() {
		switch (searchPos) {
		case SEARCH_FORUMS:
			// The keyword is trimmed and lowercased with Locale.CHINA, the same locale used to
			// lowercase the forum names it is compared against.
			Forums searchC = getSearchContent(searchContent.getText().toString().trim().toLowerCase(Locale.CHINA));
			Mofang.onEvent(AutoBbsSearchActivity.this, "搜索功能使用", "搜索板块");
			showSearchResult(searchC);
			break;
		}
	}

	private Forums getSearchContent(String keyword) {
		List<Forum> list = allForums;
		ArrayList<Forum> searchParentsForums = new ArrayList<Forum>();
		ArrayList<List<Forum>> searchChildrenForums = new ArrayList<List<Forum>>();
		// An empty keyword falls through to empty result lists, which clears the forum page once
		// the text is deleted.
		if (!"".equals(keyword) && null != keyword) {
			for (int i = 0; i < list.size(); i++) {
				boolean interrupt = getContentsFromParent(searchParentsForums, searchChildrenForums, list, i, keyword);
				if (!interrupt) {
					getContentsFromChildren(searchParentsForums, searchChildrenForums, list, i, keyword);
				}
			}
		}
		return new Forums(searchParentsForums, searchChildrenForums);
	}

	private void searchPosts() {
		String keyword = searchContent.getText().toString().trim().toLowerCase(Locale.CHINA);
		// Input made only of whitespace trims down to an empty string and gets the toast as well.
		if (keyword.equals("")) {
			SimpleToast.show(getApplicationContext(), "请输入搜索条件", Toast.LENGTH_SHORT);
		} else {
			switch (searchPos) {
			// Nothing happens here for the forum tab, because its filter already runs on each text
			// change.
			case SEARCH_FORUMS:
				break;
			case SEARCH_POSTS:
				searchPostFragment.notifyKeyWordChanged(keyword);
				Mofang.onEvent(AutoBbsSearchActivity.this, "搜索功能使用", "搜索帖子");
				break;
			}
		}
	}

	/**
	 * Swaps in the new result lists and pushes them to the forum fragment so it redraws.
	 */
	private void showSearchResult(Forums searchContent) {
		parentForums = searchContent.searchParentsForums;
		childrenForums = searchContent.searchChildrenForums;
		frag.notifyDataSetChanged(parentForums, childrenForums);
	}

	/**
	 * Turns a navigation position into the child forums of the root forum. It returns null when
	 * the position is -1, when no navigation entry exists for it, or when there is no root forum.
	 */
	private List<Forum> getForumIndex(int position) {
		List<Forum> infos = null;
		if (position != -1) {
			BbsForumsData.NavForum navForum = BbsForumsData.getInstance().getNavForumIndex(this, position);
			if (navForum != null) {
				long forumIndex = Long.valueOf(navForum.getForumIndex());
				BbsForumsData instance = BbsForumsData.getInstance();
				Forum rootForum = instance.getRootForum();
				if (rootForum != null) {
					infos = instance.getChildrenForums(forumIndex, rootForum);
				}
			}
		}
		return infos;
	}

	/**
	 * Holds the pair of parallel result lists that getSearchContent passes to showSearchResult.
	 */
	private static class Forums {
		private ArrayList<Forum> searchParentsForums;
		private ArrayList<List<Forum>> searchChildrenForums;

		public Forums(ArrayList<Forum> searchParentsForums, ArrayList<List<Forum>> searchChildrenForums) {
			this.searchParentsForums = searchParentsForums;
			this.searchChildrenForums = searchChildrenForums;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "帖子搜索页");
	}

	@Override
	protected void onStop() {
		// isHideSoftInput(true) is called before super.onStop().
		isHideSoftInput(true);
		super.onStop();
	}
}
