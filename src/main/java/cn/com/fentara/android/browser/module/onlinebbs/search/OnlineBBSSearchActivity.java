/*
 * Runs a two-page forum search screen: tabs over a ViewPager, with one search box, a cancel icon
 * and a search button shared by both pages. Each edit in the box is passed to the current page's
 * fragment through setKeyWord. The enter key or the search button calls sure() on that fragment,
 * and cancel clears both the box and the fragment's results. frgList maps page positions to
 * fragments and is filled by the pager adapter. The event bean holds one name per tab and is
 * passed to FragmentEventService on item creation, page selection, pause and resume.
 */
package cn.com.fentara.android.browser.module.onlinebbs.search;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.service.FragmentEventService;
import cn.com.fentara.android.common.ui.SoftinputEnterKeyListener;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class OnlineBBSSearchActivity extends BaseMultiImgActivity{
	/**
	 * The order must match getItem, where position 0 builds the poster search and position 1 the
	 * board search; the array length is also the page count.
	 */
	private final String [] titles= {"帖子搜索", "版块搜索"}; 
	private EditText searchInput;
	private TabPageIndicator tabPageIndicator;
	private ImageView cancel;
	/**
	 * This field is static, so all instances share it; onDestroy nulls it only when it still
	 * points at this activity's own pager.
	 */
	public static ViewPager viewPager;
	/**
	 * Filled by the adapter; it stays empty until the pager creates its pages, so lookups by the
	 * current item depend on that having happened.
	 */
	private ArrayList<OnlineBBSSearchFatherFragment> frgList;
	private FragmentEventService.FragmentEventServiceBean mofangCountServiceBean;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auto_bbs_search_activity);
		
		// Built before the adapter exists, because getItem passes this bean to
		// FragmentEventService.
		initMofangCountServiceBean();
		// Must exist before the adapter's getItem and instantiateItem write into it.
		frgList = new ArrayList<OnlineBBSSearchFatherFragment>();
		initView();
		// Added after initView, because searchInput is only assigned there.
		searchInput.addTextChangedListener(watcher);
	}
	
	private void initMofangCountServiceBean(){
		mofangCountServiceBean = new FragmentEventService.FragmentEventServiceBean();
		for (int i = 0, n = titles.length; i < n;i++) {
			// Index 0 yields the prefix joined to titles[0], so the names follow tab order.
			mofangCountServiceBean.getNameList().add("论坛－"+titles[i]);
		}
	}
	
	
	private void initView(){
		SkinUtils.setTopBannerSkin(this, (LinearLayout) findViewById(R.id.bbs_serarch_topbanner), "app_top_banner_layout_background.png");
		cancel = (ImageView) findViewById(R.id.cancel_img);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new OnLineBBSSearchViewPagerAdapter(getSupportFragmentManager()));
		tabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		tabPageIndicator.setViewPager(viewPager);
		searchInput = (EditText) findViewById(R.id.product_search_input_edit);
		
		OnLineBBSSearcherClickListener listener = new OnLineBBSSearcherClickListener();
		cancel.setOnClickListener(listener);
		findViewById(R.id.search_button).setOnClickListener(listener);
		
		searchInput.setOnKeyListener(new SoftinputEnterKeyListener(){
			@Override
			public void excute() {
				hideSoftKeyboard();
				// frgList is indexed by page; instantiateItem places each fragment at its
				// position.
				frgList.get(viewPager.getCurrentItem()).sure();
			}
		});
		
		// Set on the indicator rather than the pager: setViewPager makes the indicator the pager's
		// listener, and the indicator forwards page events here.
		tabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				hideSoftKeyboard();
				FragmentEventService.onPageSelected(
         				OnlineBBSSearchActivity.this, mofangCountServiceBean,
         				position);
				// Pushes the box text to the newly shown page, so switching tabs re-runs that
				// page's search with the same word.
				frgList.get(viewPager.getCurrentItem()).setKeyWord(searchInput.getText().toString());
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
	}
	
	public void hideSoftKeyboard() {
		View focus = getCurrentFocus();
		if (focus != null) {
			((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Reports which page was showing when the screen left the foreground.
		FragmentEventService.onPause(OnlineBBSSearchActivity.this,
				mofangCountServiceBean, viewPager.getCurrentItem());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the static field from this layout, since another instance's lifecycle may have
		// replaced it.
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		FragmentEventService.onResume(OnlineBBSSearchActivity.this,
				mofangCountServiceBean);
	}
	
	
	private TextWatcher watcher =  new TextWatcher() {
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}
		public void afterTextChanged(Editable arg0) {
			setCancelVisible(arg0.toString());
			// Guards against a keystroke arriving before the current page's fragment is in the
			// list.
			if(frgList!= null && frgList.size() > viewPager.getCurrentItem()){
				frgList.get(viewPager.getCurrentItem()).setKeyWord(arg0.toString());
				// Only page 0, the poster search, gets its reInput flag raised on each edit.
				if(viewPager.getCurrentItem() == 0){
					frgList.get(viewPager.getCurrentItem()).setReInput();
				}
			}
		}
	};
	
	private class OnLineBBSSearcherClickListener implements View.OnClickListener{
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.cancel_img:
				// Clearing the text fires the watcher first, which hides the cancel icon and sends
				// an empty keyword; cleanUpData then empties the list.
				searchInput.setText("");
				frgList.get(viewPager.getCurrentItem()).cleanUpData();
				break;
			case R.id.search_button:
				frgList.get(viewPager.getCurrentItem()).sure();
				break;
			default:
				break;
			}
		}
	}
	
	private class OnLineBBSSearchViewPagerAdapter extends FragmentPagerAdapter {
		public OnLineBBSSearchViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public int getCount() {
			return titles.length;
		}
		
		@Override
		public Fragment getItem(int position) {
			OnlineBBSSearchFatherFragment fragment = null;
			// The board page gets the launch intent's extras as its arguments, so a "forum" extra
			// there replaces the full forum tree it would otherwise load.
			if(position == 0){
				fragment = new OnlineBBSSearchPosterFragment();
			}else if(position == 1){
				fragment = new OnlineBBSSearchBlockFragment();
				Bundle bundle = getIntent().getExtras();
				if(bundle != null){
					fragment.setArguments(bundle);
				}
			}
			// On a fresh start this appends at the same index that instantiateItem sets next; for
			// example, page 0 gives [poster] and page 1 gives [poster, board].
			frgList.add(fragment);
			FragmentEventService.onGetItem(OnlineBBSSearchActivity.this,
					mofangCountServiceBean, position);
			return fragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object item = super.instantiateItem(container, position);
			// Restored fragments skip getItem; if page 1 comes back first into an empty list,
			// index 0 is padded with null before index 1 is set.
			while (frgList.size() <= position) {
				frgList.add(null);
			}
			frgList.set(position, (OnlineBBSSearchFatherFragment) item);
			return item;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index inside the two titles.
			return titles[position % titles.length];
		}

	}
	
	private void setCancelVisible(String i){
		// Null and empty text both hide the cancel icon.
		if(i == null || i.equals("")){
			cancel.setVisibility(View.GONE);
		}else{
			cancel.setVisibility(View.VISIBLE);
		}
	}
	
	public void setEditText(String string) {
		// Setting the text fires the watcher, so the current fragment also receives the new
		// keyword.
		searchInput.setText(string);
	}

	@Override
	public void onBackPressed() {
		hideSoftKeyboard();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulls the shared pager only if no newer instance has taken it over.
		if (viewPager == findViewById(R.id.viewPager)) {
			viewPager = null;
		}
	}
}
