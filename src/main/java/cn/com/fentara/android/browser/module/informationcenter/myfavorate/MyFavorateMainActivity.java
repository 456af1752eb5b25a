/*
 * Shows the user's saved favourites as swipeable tabs in a ViewPager, with tab titles read from a
 * string-array resource and each tab's fragment class picked by its title text. The static fields
 * are shared with the tab fragments and adapters: editingStates holds an edit flag per title, the
 * removeId_* lists hold items marked for removal, and currentPage tracks the visible tab. The
 * top-right button toggles the current title's edit flag, drops that title's pending removals when
 * editing ends, and then asks the current fragment to refresh. onCreate builds all shared state
 * before initView, and the starting tab comes from an intent extra.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavorate;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.Dealer;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicatorFivePointZeroStyle;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * @see 我的收藏
 *
 */
public class MyFavorateMainActivity extends BaseFragmentActivity {
	public static int currentPage = 0;
	// 待删除的数据先存入这些容器中
	public static LinkedList<ArticleModel> removeId_article;
	public static LinkedList<String> removeId_serial;
	public static LinkedList<Forum> removeId_forum;
	public static LinkedList<Posts> removeId_post;
	public static LinkedList<Dealer> removeId_dealer;
	public final static int TYPE_NETWORK = 0x1000;// 读联网的数据
	public final static int TYPE_LOCAL = 0x2000;// 读本地的数据
	public static final String MYFAVORATE_COMEIN_MINE = "MYFAVORATE_COMEIN_MINE";
	public static final String MYFAVORATE_COMEIN_FORUM = "MYFAVORATE_COMEIN_FORUM";
	public static final String MYFAVORATE_COMEIN_COMPARE = "MYFAVORATE_COMEIN_COMPARE";
	public static final String MYFAVORATE_COMEIN = "myfavorate_comein";
	private RelativeLayout app_top_banner_content = null;
	private TextView app_top_banner_centre_text = null;
	private TextView app_top_banner_right_text = null;
	private ImageView app_top_banner_right_image = null;
	private TextView app_top_banner_left_text = null;
	private TextView textView_edit;
	private FrameLayout backLayout;
	public static int firstType;
	public static HashMap<String, Boolean> editingStates;// 保存各个栏目的编辑monitor
	private ViewPager viewPager;
	private PagerAdapter pagerAdapter;
	private TabPageIndicatorFivePointZeroStyle tabPageIndicator;
	private String[] titles;
	private Fragment[] fragments;

	private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

	/**
	 * Adds the five names in tab order, so a pager position passed to FragmentEventUtil lines up
	 * with a name.
	 */
	private void initMofangCountServiceBean() {
		mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
		mofangCountServiceBean.getNameList().add("我的-文章收藏");
		mofangCountServiceBean.getNameList().add("我的-车系收藏");
		mofangCountServiceBean.getNameList().add("我的-论坛收藏");
		mofangCountServiceBean.getNameList().add("我的-帖子收藏");
		mofangCountServiceBean.getNameList().add("我的-经销商收藏");
	}

	/**
	 * 初始化数据源，判断是联网还是离线
	 */
	public static int initDateSouce(Context context) {
		int type;
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (AccountUtils.isLogin(context)) {
				type = TYPE_NETWORK;
			} else { // 未登录
				type = TYPE_LOCAL;
			}
		} else { // 离线
			type = TYPE_LOCAL;
		}
		return type;
	}

	/**
	 * Holds four entries in tab order, one fewer than the five tab names, so onResume checks the
	 * index before using it.
	 */
	private int[] mofangCount = { Config.MY_ARTICLE_COLLECTION, Config.MY_CAR_COLLECTION,
			Config.MY_BBS_COLLECTION, Config.MY_POST_COLLECTION };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this runs
		// before super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		obtainIntent();
		initMofangCountServiceBean();
		// Starts the counting bean at index 3 with its own name, before any page-selected event
		// changes it.
		mofangCountServiceBean.setCurrentCount(3);
		mofangCountServiceBean.setCurrentName("个人中心-论坛收藏");
		setContentView(R.layout.app_favorate);
		if (Env.isNightMode) {
			ViewUtils.initNightMode(this.getApplicationContext());
		}
		titles = getResources().getStringArray(R.array.app_favorate_channel);
		fragments = new Fragment[titles.length];
		// Computed once per creation and stored statically; it is not recomputed later when the
		// network or login state changes.
		firstType = initDateSouce(this);
		// The maps and lists are created before initView, because the adapters built by the pager
		// read editingStates and removeId_post directly, and a null would throw there.
		editingStates = new HashMap<String, Boolean>();
		editingStates.put("文章", false);
		editingStates.put("车系", false);
		editingStates.put("论坛", false);
		editingStates.put("帖子", false);
		editingStates.put("经销商", false);
		removeId_article = new LinkedList<ArticleModel>();
		removeId_serial = new LinkedList<String>();
		removeId_forum = new LinkedList<Forum>();
		removeId_post = new LinkedList<Posts>();
		removeId_dealer = new LinkedList<Dealer>();
		initView();
	}

	private String comeIn = "";

	private void obtainIntent() {
		// 得到具体是从哪个模块进入的
		comeIn = getIntent().getStringExtra(MYFAVORATE_COMEIN);
	}

	private void initView() {
		backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		textView_edit = (TextView) findViewById(R.id.app_top_banner_right_text);
		textView_edit.setVisibility(View.VISIBLE);
		textView_edit.setText(R.string.infor_center_edit);
		// 顶部栏
		app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
		app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
		app_top_banner_centre_text.setText(R.string.infor_center_my_favorate);
		app_top_banner_right_text = (TextView) findViewById(R.id.app_top_banner_right_text);
		app_top_banner_right_image = (ImageView) findViewById(R.id.app_top_banner_right_image);
		app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);

		app_top_banner_content.setBackgroundResource(R.color.background_color_dark);
		app_top_banner_left_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
		setBackIconDrawleft(app_top_banner_left_text, R.drawable.black_back_arrow);
		app_top_banner_centre_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));

		backLayout.setOnClickListener(clickListener);
		textView_edit.setOnClickListener(clickListener);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new PagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabPageIndicator = (TabPageIndicatorFivePointZeroStyle) findViewById(R.id.indicator);

		tabPageIndicator.setPaddingRight(10);
		tabPageIndicator.setViewPager(viewPager);
		// Runs after setViewPager so the indicator already has the pager when the starting tab is
		// chosen.
		setCurrentItemByComeIn();
		tabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				currentPage = position;
				if (mofangCountServiceBean != null) {
					FragmentEventUtil.onPageSelected(MyFavorateMainActivity.this, mofangCountServiceBean, position);
				}
				// Guards the titles lookup; with five entries in editingStates, positions 0 to 4
				// update the button, for example, position 2 shows "完成" when that title's flag is
				// true.
				if (currentPage < editingStates.size()) { // 判断是否要显示“完成”
					Boolean bool = editingStates.get(titles[position]);
					if (bool) {
						textView_edit.setText("完成");
					} else {
						textView_edit.setText("编辑");
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * 根据从哪个模块进入判断默认显示的page
	 */
	private void setCurrentItemByComeIn() {
		// A null or empty extra falls to the "文章" tab; an unknown non-empty value leaves the pager
		// on its default page.
		if (!TextUtils.isEmpty(comeIn)) {
			if (comeIn.equals(MYFAVORATE_COMEIN_MINE)) {
				setCurrentByTitles("文章");
			} else if (comeIn.equals(MYFAVORATE_COMEIN_FORUM)) {
				setCurrentByTitles("论坛");
			} else if (comeIn.equals(MYFAVORATE_COMEIN_COMPARE)) {
				setCurrentByTitles("车系");
			}
		} else {
			setCurrentByTitles("文章");
		}
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_top_banner_left_layout:
				back();
				break;
			case R.id.app_top_banner_right_text: // 编辑
				// "帖子" and "论坛" both get a MyFavoratePostFragment in getItem, so this cast holds,
				// and a tab still loading blocks the toggle.
				if (("帖子".equals(titles[currentPage]) || "论坛".equals(titles[currentPage]))
						&& fragments[currentPage] != null && ((MyFavoratePostFragment) fragments[currentPage]).isLoading()) {
					ToastUtils.show(MyFavorateMainActivity.this, "数据正在加载中...", Toast.LENGTH_SHORT);
				} else {
					// Leaving edit mode discards the title's pending removals; entering it only
					// sets the flag, and both paths then refresh the fragment so its rows show or
					// hide their checkboxes.
					if (editingStates.get(titles[currentPage])) { // 完成
						textView_edit.setText("编辑");
						editingStates.put(titles[currentPage], false);
						clearRemoveContainer(titles[currentPage]);
					} else { // 编辑
						// Only the "文章" tab needs the network to enter edit mode, and it is also
						// blocked while its fragment is loading.
						if ("文章".equals(titles[currentPage])) { // 编辑文章代表删除，文章的删除需要联网
							if (!NetworkUtils.isNetworkAvailable(MyFavorateMainActivity.this)) {
								ToastUtils.show(MyFavorateMainActivity.this, "无法联网，操作无法执行", Toast.LENGTH_SHORT);
								return;
							} else if (fragments[currentPage] != null
									&& ((MyFavorateArticleFragment) fragments[currentPage]).isLoading()) {
								ToastUtils.show(MyFavorateMainActivity.this, "数据正在加载中...", Toast.LENGTH_SHORT);
								return;
							}
						}
						textView_edit.setText("完成");
						editingStates.put(titles[currentPage], true);
					}
					refreshCurrentPage(currentPage);
				}
				break;
			}
		}
	};

	// 获取Fragment实例，没有则创建新实例
	private class PagerAdapter extends FragmentPagerAdapter {
		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Logs.d("test", "getItemposition = " + position);
			// The title text picks the class, and each new fragment gets its title under
			// "fragmenttitle" so it knows its channel.
			if (fragments[position] == null) {
				if ("帖子".equals(titles[position]) || "论坛".equals(titles[position])) {
					fragments[position] = new MyFavoratePostFragment();
				} else if ("车系".equals(titles[position])) {
					fragments[position] = new MyFavorateFragment();
				} else if ("文章".equals(titles[position])) {
					fragments[position] = new MyFavorateArticleFragment();// 我的收藏文章
				} else if ("经销商".equals(titles[position])) {
					fragments[position] = new MyFavourateDealerFragment();// 我的收藏经销商
				}
				Bundle bundle = new Bundle();
				bundle.putString("fragmenttitle", titles[position]);
				fragments[position].setArguments(bundle);
			}
			FragmentEventUtil.onGetItem(MyFavorateMainActivity.this, mofangCountServiceBean, position);
			return fragments[position];
		}

		@Override
		public CharSequence getPageTitle(int position) {
			Logs.e("tests", titles[position % titles.length]);
			// The modulo keeps the index in range, for example, position 7 with five titles
			// returns titles[2].
			return titles[position % titles.length];
		}

		@Override
		public int getCount() {
			return titles.length;
		}
	}

	private void setBackIconDrawleft(TextView backTextview, int resId) {
		Drawable drableBackIcon = makeBackIcon(resId);
		backTextview.setCompoundDrawablesWithIntrinsicBounds(drableBackIcon, null, null, null);
	}

	/**
	 * Gives the drawable bounds of its minimum width and height before it is placed left of the
	 * back text.
	 */
	private Drawable makeBackIcon(int drawableInt) {
		Drawable drawable = getResources().getDrawable(drawableInt);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		return drawable;
	}

	/**
	 * 设置默认应该显示的tab
	 * 
	 * @param tabTitle
	 */
	private void setCurrentByTitles(String tabTitle) {
		for (int i = 0; i < titles.length; i++) {
			if (tabTitle.equals(titles[i])) {
				tabPageIndicator.setCurrentItem(i);
				currentPage = i;
				viewPager.setCurrentItem(i);
			}
		}
	}

	/**
	 *  在删除完文章后，正在从数据取出数据，这个时候的操作都不会在UI层有所体现，
	 * 然后马上执行点击完成操作，然后就会去加载之前删除掉的数据，本方法就是在点完成时将之前的操作都清掉
	 * */
	public void editArticleComplete() {
		editingStates.put("文章", false);
		clearRemoveContainer("文章");
		if ("文章".equals(titles[currentPage])) {
			textView_edit.setText("编辑");
			refreshCurrentPage(currentPage);
		}
	}

	/**
	 * 刷新界面
	 * 
	 * @param currentPage
	 */
	private void refreshCurrentPage(int currentPage) {
		Logs.d("test", "refreshCurrentPage" + currentPage);
		if (fragments[currentPage] != null) {
			Logs.d("test", "fragments");
			String fragmentTag = titles[currentPage];
			if (fragmentTag != null && !"".equals(fragmentTag)) {
				Logs.d("test", "fragmentTag");
				// Every created fragment is cast to MyfavourateBaseFragment here, so refreshPage
				// redraws the list and checkResultText then updates the result text.
				MyfavourateBaseFragment fragment = ((MyfavourateBaseFragment) fragments[currentPage]);
				fragment.refreshPage();
				fragment.checkResultText();
			}
		}
	}

	/**
	 * 丢弃以前的修改
	 * 
	 * @param channel
	 */
	public void clearRemoveContainer(String channel) {
		if (!TextUtils.isEmpty(channel)) {
			if ("文章".equals(channel)) {
				MyFavorateMainActivity.removeId_article.clear();
			} else if ("车系".equals(channel)) {
				MyFavorateMainActivity.removeId_serial.clear();
			} else if ("论坛".equals(channel)) {
				MyFavorateMainActivity.removeId_forum.clear();
			} else if ("帖子".equals(channel)) {
				MyFavorateMainActivity.removeId_post.clear();
			} else if ("经销商".equals(channel)) {
				MyFavorateMainActivity.removeId_dealer.clear();
			}
		}
	}

	/**
	 * 返回
	 */
	private void back() {
		onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the visible position on pause so the event helper can pair it with the onResume
		// call.
		FragmentEventUtil.onPause(MyFavorateMainActivity.this, mofangCountServiceBean, viewPager.getCurrentItem());
	}

	@Override
	protected void onResume() {
		super.onResume();
		CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);
		if (mofangCountServiceBean != null) {
			FragmentEventUtil.onResume(MyFavorateMainActivity.this, mofangCountServiceBean);
		}
		if (viewPager != null) {
			// Only pages 0 to 3 have an entry in mofangCount, so the fifth tab sends no Mofang
			// page event.
			if (viewPager.getCurrentItem() < mofangCount.length) {
				int key = mofangCount[viewPager.getCurrentItem()];
				Mofang.onExtEvent(this, key, "page", null, 0, null, null, null);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 17 is passed on, and only to the first tab's fragment once it has been
		// created.
		if (fragments[0] != null) {
			if (requestCode == 17) {
				fragments[0].onActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
