/*
 * Hosts a pager of favorite collections whose page titles come from a string array, with a top bar
 * whose right-hand text toggles edit mode for the current page. onCreate fills the static state
 * first: data source, per-title edit flags, removal lists and current page. initView then wires
 * the pager, indicator and click handler. Page changes update currentPage and the bar label from
 * editingStates, and changeEditStatus flips the flag for the current title and passes it to the
 * cached fragment. The public static fields are reset on each onCreate, so code reading them sees
 * the values of the most recently created instance.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.myfavorate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.BaseCollectionFragment;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.CollectPostFragment;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.LinkedList;

public class MyFavorateMainActivity extends FragmentActivity {
	/**
	 * Index of the page the pager shows; reset to 0 in onCreate, updated in onPageSelected and
	 * used by changeEditStatus to pick the title, flag and fragment.
	 */
	public static int currentPage;
	/**
	 * Fragments cached by page index. getItem and instantiateItem fill it, and changeEditStatus reads it.
	 */
	private SparseArray<BaseCollectionFragment> fragments = new SparseArray<>();

	private ViewPager viewPager;
	private PagerAdapter pagerAdapter;
	private TextView textView_edit;
	private PagerIndicator tabPageIndicator;

	/**
	 * Posts and forums marked for removal; onCreate replaces both with new empty lists each time
	 * the activity is created.
	 */
	public static LinkedList<Posts> removeId_post;// 删除集合
	public static LinkedList<Forum> removeId_forum;
	private String[] titles;
	private int mofangCount[];
	/**
	 * Edit-mode flag per page, keyed by the page title string; onCreate seeds both keys with
	 * false, and the bar label is derived from the flag of the current title.
	 */
	public static HashMap<String, Boolean> editingStates;//保存各个page是否在编辑状态

	/**
	 * Return values of initDateSouce, telling whether the first load should go to the network or
	 * to local data.
	 */
	public final static int TYPE_NETWORK = 0x1000;// 进入网络获取数据
	public final static int TYPE_LOCAL = 0x2000;// 获取本地数据
	// 数据来源，替代等待动画
	public static int firstType;

	/**
	 * Returns TYPE_LOCAL when there is no network or no logged-in account, checking the network
	 * first, and TYPE_NETWORK only when both hold.
	 */
	public static int initDateSouce(Context context) {
		// 判断有无网络-无网络直接加载本地数据
		if (!NetworkUtils.isNetworkAvailable(context)) {
			return TYPE_LOCAL;
		} 
		// 判断有无登陆-无登陆加载本地数据
		if (!AccountUtils.isLogin(context)) {
			return TYPE_LOCAL;
		}
		return TYPE_NETWORK;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or Android throws; calling it first
		// removes the title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_app_favorate);

		titles = getResources().getStringArray(R.array.lib_app_favorate_club);
		// Event ids indexed by page: onPageSelected and onResume read mofangCount[page], so this
		// order must match the order of titles and of the fragments built in getItem.
		mofangCount = new int[] { LibConfig.MY_BBS_COLLECTION, LibConfig.MY_POST_COLLECTION };
		// 数据来源--等待网络
		firstType = initDateSouce(MyFavorateMainActivity.this);
		// 数据源
		editingStates = new HashMap<>();
		// Keys must equal the title strings from the resource array, since every lookup uses
		// titles[page].
		editingStates.put("论坛", false);
		editingStates.put("帖子", false);
		// 帖子
		removeId_forum = new LinkedList<Forum>();
		removeId_post = new LinkedList<Posts>();
		// Starts at page 0, matching the pager's initial item.
		currentPage = 0;
		// 控件的初始化
		initView();

	}

	private TextView app_top_banner_centre_text = null;
	private TextView app_top_banner_left_text;
	private FrameLayout backLayout;

	private void initView() {
		backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		textView_edit = (TextView) findViewById(R.id.app_top_banner_right_text);
		textView_edit.setVisibility(View.VISIBLE);
		textView_edit.setText(R.string.infor_center_edit);
		app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
		app_top_banner_centre_text.setText(R.string.infor_center_my_favorate);

		app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
		app_top_banner_left_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
		setBackIconDrawleft(app_top_banner_left_text, R.drawable.black_back_arrow);
		app_top_banner_centre_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));

		backLayout.setOnClickListener(clickListener);
		textView_edit.setOnClickListener(clickListener);

		viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		// The adapter reads titles in getCount, so titles must already be set; onCreate ensures
		// this by calling initView last.
		pagerAdapter = new PagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabPageIndicator = (PagerIndicator) findViewById(R.id.indicator);
		tabPageIndicator.setHost(viewPager);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int localCurrentPage) {
				currentPage = localCurrentPage;
				// The bound check limits the map lookup to indices that have flags; with two
				// flags, pages 0 and 1 pass.
				if(currentPage<editingStates.size()){
					// The label shows 完成 while the page is in edit mode and 编辑 otherwise, so
					// switching tabs restores each page's own label.
					if(editingStates.get(titles[localCurrentPage])){
						textView_edit.setText("完成");
					}else{
						textView_edit.setText("编辑");
					}
				}
				// Reports a page event with the id stored for the newly selected page.
				Mofang.onExtEvent(MyFavorateMainActivity.this, mofangCount[localCurrentPage], "page", null, 0, null, null, null);
			}
		});

	}

	/**
	 * 为TextView设置drawleft属性图片资源
	 * 
	 * @param textView
	 * @param drawableId
	 */	
	private void setBackIconDrawleft(TextView textView, int drawableId) {
		// 加载left图片
		Drawable draw = makeBackIcon(drawableId);
		// 设置左边图片
		textView.setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null);
	}

	
	private Drawable makeBackIcon(int drawableId) {
		Drawable backIcon = getResources().getDrawable(drawableId);
		backIcon.setBounds(0, 0, backIcon.getMinimumWidth(), backIcon.getMinimumHeight());
		return backIcon;
	}

	private void changeEditStatus() {
		// While the posts or forums fragment is still loading, the toggle is refused with a toast
		// and the flag stays unchanged.
		if((titles[currentPage].equals("帖子")||titles[currentPage].equals("论坛"))&&fragments.get(currentPage)!=null&&fragments.get(currentPage).isLoading()){
			ToastUtils.show(MyFavorateMainActivity.this,"数据正在加载中...",Toast.LENGTH_SHORT);
			return;
		}
		// Flips the current title's flag: true becomes false with label 编辑, false becomes true
		// with label 完成, and the fragment is told the new state in both cases.
		if(editingStates.get(titles[currentPage])){
			textView_edit.setText("编辑");
			editingStates.put(titles[currentPage], false);
			// The fragment must already exist here. The pager caches it through instantiateItem before
			// the page can be current.
			fragments.get(currentPage).setEditState(false);
		}else{
			textView_edit.setText("完成");
			fragments.get(currentPage).setEditState(true);
			editingStates.put(titles[currentPage],  true);
		}
		
		
	}
	
	private android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// The back area goes through onBackPressed; the right-hand text toggles edit mode.
			if (id == R.id.app_top_banner_left_layout) {
				onBackPressed();
			} else if (id == R.id.app_top_banner_right_text) {
				changeEditStatus();
			}
		}
	};

 

	
	/**
	 * Fragment adapter that records each page's fragment in fragments so changeEditStatus can
	 * reach it.
	 */
	private class PagerAdapter extends FragmentPagerAdapter{

		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int index) {
			// Reuses the cached fragment if present; otherwise page 0 is built with getInstance(2)
			// and page 1 with getInstance(3).
			BaseCollectionFragment fragment = fragments.get(index);
			if(fragment==null){
				if(index==0){
					fragment =  CollectPostFragment.getInstance(2);
				}else  if(index==1){
					fragment =  CollectPostFragment.getInstance(3);
				}
				fragments.put(index, fragment);
			}
			return fragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// After recreation, FragmentPagerAdapter can return a fragment restored by the
			// FragmentManager without calling getItem, so overwriting the cache here keeps
			// fragments pointing at the instance actually shown.
			BaseCollectionFragment fragment = (BaseCollectionFragment) super.instantiateItem(container, position);
			fragments.put(position, fragment);
			return fragment;
		}
		

		@Override
		public int getCount() {
			return titles.length;
		}
		
	}

 

	@Override
	protected void onResume() {
		super.onResume();
		// mofang
		if (viewPager != null) {
			// Reports the page event again on each resume for the page currently shown, guarded
			// against a pager that is not yet set.
			Mofang.onExtEvent(this, mofangCount[viewPager.getCurrentItem()], "page", null, 0, null, null, null);
		}

	}
}
