/*
 * Shows one forum's posts as a paged, sortable list, with favourite, new-post and back buttons. A
 * tap builds the list URL from the forum id, sort key, page number and page size, and the
 * downloader's parseJSON callback turns the reply into the title, page count, page-selector rows,
 * arrow icons and list rows. A second, session-authenticated request on creation reads the
 * favourite flag and the server's page size. The two page counters, clickPosition (0-based) and
 * pageNo (1-based), must move together so the selected page row matches the loaded page.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.postlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.autobbs.Service.FavorateService;
import cn.com.fentara.android.browser.module.autobbs.bbs.AutobbsFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;
import cn.com.fentara.android.browser.module.autobbs.bbs.post.AutoBbsPostActivity;
import cn.com.fentara.android.browser.module.autobbs.bbs.post.AutoBbsPostsActivity;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostsListModel.PostsItem;
import cn.com.fentara.android.browser.module.autobbs.ui.AutoBbsMenuListAdapter;
import cn.com.fentara.android.browser.module.autobbs.ui.AutoBbsMenuListAdapter.MenuOnItemClickListener;
import cn.com.fentara.android.browser.module.autobbs.utils.DownJsonUtils;
import cn.com.fentara.android.browser.module.autobbs.utils.HandlerExceptionView;
import cn.com.fentara.android.browser.module.autobbs.utils.UIUtils;
import cn.com.fentara.android.browser.module.autobbs.utils.UIUtils.SelectCurPage;
import cn.com.fentara.android.browser.module.autobbs.utils.UIUtils.SelectCurPage.SelForum;
import cn.com.fentara.android.browser.module.autobbs.utils.UIUtils.SelectCurPage.UpdateSelState;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.activity.LoginActivity;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimplePopupWindow;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.framework.http.client.AsyncHttpClient;
import cn.com.fentara.android.framework.http.client.AsyncHttpResponseHandler;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛子论坛的帖子列表界面
 */
public class AutoBbsPostListActivity extends BaseFragmentActivity {

	private static final String TAG = "AutoBbsPostListActivity";
	/**
	 * 论坛ID，从Intent参数中获取
	 */
	private String pid;

	/**
	 * json地址
	 */
	private String jsonUrl;

	/**
	 * Current sort key sent to the server. It is always one of the FILTERS entries, and starts as
	 * the first one.
	 */
	private String filter = "postat";

	private LinearLayout rightBtn;
	private TextView rightBtnContent;

	/**
	 * Sort labels for the drop-down menu, index-aligned with FILTERS, so MENU[i] is the label for
	 * FILTERS[i].
	 */
	private static final String[] MENU = new String[] { "按时间", "按回复", "按置顶",
			"按精华" };

	// 论坛版面排序方式
	private static final String[] FILTERS = { "postat", "replyat", "top",
			"pick" };

	/**
	 * 1-based page being shown. It is sent in the URL and shown as "pageNo/pageNums".
	 */
	private int pageNo = 1;

	/**
	 * Page count derived from total and ADMIN_PAGE_SIZE in showCurPageNo.
	 */
	private int pageNums;

	private int total;

	/**
	 * Static and mutable, so the value is shared by every instance of this screen. updateSel
	 * overwrites it with the page size the server reports.
	 */
	private static int ADMIN_PAGE_SIZE = 50;

	/**
	 * 翻页的向上的按钮
	 */
	private ImageButton prevBtn;
	/**
	 * 翻页的向下的按钮
	 */
	private ImageButton nextBtn;
	/**
	 * 页码按钮
	 */
	private TextView pageBtn;
	/**
	 * 收藏按钮
	 */
	private CheckBox selectBtn;
	/**
	 * 发帖按钮
	 */
	private View publishPostsBtn;
	/**
	 * 回退按钮
	 */
	private View backImg;

	private AutoBbsPostListAdapter adapter;
	private List<PostsItem> postsItems;
	private AutoBbsPostsListModel model;
	private AutoBbsPostsListModel.Forum forum;

	private RelativeLayout layout;
	private ListView listView;
	private String title;
	private TextView titleTxt;
	/**
	 * 内容容器，用于显示异常视图
	 */
	private View rootView;
	/**
	 * Holds the application context, not the activity, so dialogs and popups below are built with
	 * this.
	 */
	private Context context;

	private AutoBbsMenuListAdapter menuAdapter;
	private ListView menuListView;
	private LinearLayout menuOutPart;
	private PopupWindow pageInforPop;
	private ListView pagesListView;
	/**
	 * 用来存储每一页的数据对象，被选中的属性代表当前页
	 */
	private List<Bean> pages;
	private AutoBbsPostPagesAdapter pagesAdapter;
	/**
	 * 排序菜单弹框
	 */
	private PopupWindow pop;

	/**
	 * 页码选择布局
	 */
	private LinearLayout pageSelector;
	/**
	 * 进度条
	 */
	private ProgressBar progresBar;

	/**
	 * Downloads jsonUrl and parses the reply. The list, title, page rows and arrow icons are
	 * rebuilt only in parseJSON.
	 */
	private DownJsonUtils downJsonUtils = new DownJsonUtils() {
		protected boolean isShowFailureToast() {
			return true;
		}

		/**
		 * 父类:解析JSON数据
		 */
		@Override
		public void parseJSON(JSONObject jsonObject) {
			// Clears any error view left by an earlier failed load before showing new data.
			handlerException.hideException();
			model = AutoBbsPostsListJsonParse.getModel(jsonObject);
			if (model == null) {
				SimpleToast.show(getApplicationContext(),
						getString(R.string.hit_no_data), 0);
				return;
			}
			// The title and recent-view entry are updated even when the forum has no posts.
			total = model.getTotal();
			showTitle();
			addForumToDb();
			// A total of zero empties the shown list instead of loading page rows. This keeps
			// pageNums at zero out of checkPosition and the page rebuild.
			if (showNoDataToast()) {
				if (postsItems != null && adapter != null) {
					postsItems.clear();
					adapter.setData(postsItems);
					adapter.notifyDataSetChanged();
				}
			} else {
				showCurPageNo();
				// Takes the slice for the current 1-based page. For example, pageNo 2 with a page
				// size of 50 asks the model for the second block of 50.
				postsItems = model.getPostsItem(pageNo, ADMIN_PAGE_SIZE);

				// With && binding tighter than ||, the page rows are rebuilt when the sort changed
				// and the adapter exists, or when the row count no longer matches pageNums. A
				// rebuild selects the first row again.
				if (pagesAdapter != null
						&& lastClickMenuPostion != clickMenuPostion
						|| pages.size() != pageNums) {
					clickPosition = 0;
					pages.clear();
					for (int i = 0; i < pageNums; i++) {
						if (i == 0) {
							pages.add(new Bean("", true));
						} else {
							pages.add(new Bean(""));
						}
					}
					changePageLayout();
					pagesAdapter.notifyDataSetChanged();
				}
				// Recording the sort here means the next reply rebuilds the page rows only if the
				// sort changes again.
				lastClickMenuPostion = clickMenuPostion;
				checkPosition();

				if (adapter == null) {
					adapter = new AutoBbsPostListAdapter(context, postsItems);
					listView.setAdapter(adapter);
				} else {
					adapter.setData(postsItems);
					adapter.notifyDataSetChanged();
				}
				// Restores the first visible row recorded by the scroll listener, so a reload
				// keeps the reader's place.
				if (clickPos != -1) {
					listView.setSelection(clickPos);
				}
				goneProgressBar();
			}
		};

		// Failures are shown in the exception view, whose reload button calls downJSON again with
		// the same URL.
		protected void onFailure(Throwable throwable, String strMsg) {
			handlerException.showException(throwable);
		};

		/**
		 * 菜单排序切换成上次点击的排序
		 */
		private void loadLastMenu() {
			rightBtnContent.setText(MENU[lastClickMenuPostion]);
			filter = FILTERS[lastClickMenuPostion];
		};

	};

	/**
	 * 当前选中页的位置
	 */
	private int clickPosition = 0;
	/**
	 * 列表第一个可见项的位置，刷新后用来恢复列表位置
	 */
	private int clickPos = -1;

	/**
	 * Index into MENU and FILTERS of the sort last picked in the menu. The lastClickMenuPostion
	 * field below holds the one in force at the last successful parse.
	 */
	private int clickMenuPostion = 0;

	private int lastClickMenuPostion = 0;

	/**
	 * 按钮监听器
	 */
	private final OnClickListener listener = new OnClickListener() {
		// Sort-menu, back, sort, publish and favourite clicks are handled in the first chain. The
		// sort, back, publish and favourite branches return. Page clicks, and outside taps that
		// close the sort menu, fall through to the reload at the end.
		public void onClick(View v) {

			int id = v.getId();
			if (R.id.menu_out == id) {
				// Control falls through to loadJson(false), so closing the menu this way also
				// reloads the current page without a progress bar.
				pop.dismiss();
			} else if (id == backImg.getId()) {
				onBackPressed();
				return;
			} else if (id == rightBtn.getId()) {
				if (pop != null) {
					if (pop.isShowing()) {
						pop.dismiss();
					} else {
						pop.showAsDropDown(layout);
					}
				}
				return;
			} else if (id == publishPostsBtn.getId()) {
				// Guests are sent to login, tagged with the publish entry point. Logged-in users
				// open the post editor for this forum with sendType 0.
				if (!AccountUtils.isLogin(context)) {
					Bundle b2 = new Bundle();
					b2.putSerializable("touchPos",
							LoginActivity.LoginEntry.FROM_PUBLISH_POSTS);
					IntentUtils.startActivity(AutoBbsPostListActivity.this,
							LoginActivity.class, b2);
				} else {
					Bundle b = new Bundle();
					b.putInt("sendType", 0);
					b.putString("bbsId", pid);
					IntentUtils.startActivity(AutoBbsPostListActivity.this,
							AutoBbsPostActivity.class, b);
				}
				return;
			} else if (id == selectBtn.getId()) {
				// Favouriting needs the network. The local favourite state is refreshed first,
				// then the forum and current URL are passed on with updateSelState as the
				// callback.
				if (!NetworkUtils.isNetworkAvailable(context)) {
					SimpleToast.show(context, "未联网,不能操作!", 0);
					return;
				}
				FavorateService.initDateState(AutoBbsPostListActivity.this);
				SelForum forum = new SelForum(
						AutoBbsPostListActivity.this.forum, jsonUrl);
				if (forum != null) {
					SelectCurPage.favorateCurrentPosts(
							getApplicationContext(), selectBtn, forum,
							updateSelState);
				}
				return;
			}

			// clickPosition and pageNo move one step together. For example, going from page 3 of 5
			// on next sets row 3 and shows "4/5".
			if (id == prevBtn.getId()) {
				if (pageNo > 1) {
					pages.get(clickPosition).setFlag(false);
					clickPosition--;
					pages.get(clickPosition).setFlag(true);
					pageBtn.setText(--pageNo + "/" + pageNums);
					listView.setSelection(0);
				}
			} else if (id == nextBtn.getId()) {
				if (pageNo < pageNums) {
					pages.get(clickPosition).setFlag(false);
					clickPosition++;
					pages.get(clickPosition).setFlag(true);
					pageBtn.setText(++pageNo + "/" + pageNums);
					listView.setSelection(0);
				}
			} else if (id == pageSelector.getId()) {
				// The page picker opens only when there is more than one page.
				if (pageNums > 1) {
					pageNumClick();
					listView.setSelection(0);
				}
			}
			// Reached by the page buttons and by menu dismissal. It rebuilds the URL from the
			// current page and sort and loads without the progress bar.
			loadJson(false);
		}
	};

	/**
	 * 更新选中状态的策略
	 */
	private UpdateSelState updateSelState = new UpdateSelState() {

		// Called with the favourite result: it sets the button to the favourited or the
		// unfavourited look.
		@Override
		public void updateLoacal(boolean favorate) {
			if (favorate) {
				UIUtils.favorateSuccess(selectBtn);
			} else {
				UIUtils.canclefavorate(selectBtn);
			}
		}

		// Calls updateSel with true, so the favourite flag is re-read from the server and a
		// success or cancel toast is shown.
		@Override
		public void update() {
			updateSel(true);
		}
	};

	/**
	 * 帖子发布成功
	 */
	public static boolean isSendPostSuccess;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.autobbs_recent_browser_posts_list);
		// getArguments must run before initViews, because initBtn checks the favourite flag by
		// pid.
		context = this.getApplicationContext();

		getArguments();
		layout = (RelativeLayout) findViewById(R.id.bbs_postslist_banner);
		SkinUtils.setTopBannerSkin(getApplicationContext(), layout,
				"app_top_banner_layout_background.png");
		ImageButton imageButton = (ImageButton) findViewById(R.id.app_back_white);
		SkinUtils.setSkin4Src(getApplicationContext(), imageButton,
				"app_back_white.png");
		RelativeLayout localAutobbsPostBottomLayout = (RelativeLayout) findViewById(R.id.topic_bottom_layout);
		SkinUtils.setSkin(getApplicationContext(), localAutobbsPostBottomLayout,
				"app_bottom_layout.png");
		FavorateService.initDateState(context);
		initViews();
		// Runs before the first load. As a side effect of initJsonUrl, it also sets jsonUrl.
		updateSel(false);
		// 初始化阅读记录
		ReadHistoryUtil.initPostsReadList();
		loadJson(true);
	}

	/**
	 * 根据跳转过来的方式来获取ID
	 */
	private void getArguments() {
		// Reads the forum id from "bbsId", and falls back to "id" when "bbsId" is missing or
		// empty.
		Intent it = getIntent();
		if (it != null) {
			Bundle b = it.getExtras();
			if (b != null) {
				pid = b.getString("bbsId");
				Log.i(TAG, "pid = " + pid);
				if (pid == null || "".equals(pid)) {
					pid = b.getString("id");
				}
			}
		}
	}

	/**
	 * 初始化所有控件
	 */
	private void initViews() {
		// The order matters. initPageView creates pagesListView before initPages sets its adapter.
		// initListViews creates listView before the exception view is built around it.
		// setViewsListeners runs last, once every target view exists.
		initTitle();
		initBtn();
		initPageView();
		progresBar = (ProgressBar) this.findViewById(R.id.app_progress_bar);
		pageSelector = (LinearLayout) this
				.findViewById(R.id.autobbs_pages_num_layout);
		initPages();
		initListViews();
		initContentAndExceptionView();
		setViewsListeners();
	}

	/**
	 * 根据页码的多少，布局的出现方式也不同
	 */
	private void changePageLayout() {
		// With more than five pages, the page list is fixed at 224dp and scrolls. With five or
		// fewer, it wraps its rows.
		if (pageNums > 5) {
			int maxHeight = 224;
			int convertDIP2PX = DisplayUtils.convertDIP2PX(this, maxHeight);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, convertDIP2PX);
			pagesListView.setLayoutParams(params);
		} else {
			pagesListView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
		}
	}

	/**
	 * 根据当前页更新上下翻页按钮的图标
	 */
	private void checkPosition() {
		// Picks the arrow icons by position. A single page disables both arrows, the first row
		// disables prev, the last row disables next, and any middle row enables both.
		if (pageNums == 1) {
			prevBtn.setImageResource(R.drawable.app_page_pre_no);
			nextBtn.setImageResource(R.drawable.app_page_next_no);
		} else if (clickPosition == 0) {
			prevBtn.setImageResource(R.drawable.app_page_pre_no);
			nextBtn.setImageResource(R.drawable.app_page_next);
		} else if (clickPosition == pageNums - 1) {
			prevBtn.setImageResource(R.drawable.app_page_pre);
			nextBtn.setImageResource(R.drawable.app_page_next_no);
		} else {
			prevBtn.setImageResource(R.drawable.app_page_pre);
			nextBtn.setImageResource(R.drawable.app_page_next);
		}
	}

	private void initBtn() {
		pageBtn = (TextView) this.findViewById(R.id.currentPageBtn);
		pageBtn.setVisibility(View.VISIBLE);
		backImg = findViewById(R.id.app_back_white);

		rightBtn = (LinearLayout) this.findViewById(R.id.right_btn);
		rightBtnContent = (TextView) this.findViewById(R.id.right_btn_content);
		rightBtnContent.setText(MENU[0]);

		prevBtn = (ImageButton) this.findViewById(R.id.upPageBtn);
		nextBtn = (ImageButton) this.findViewById(R.id.downPageBtn);
		// 模拟按钮
		selectBtn = (CheckBox) this.findViewById(R.id.favorateBbsBtn);
		// With contentType 1, the favourite state is read locally by pid and type 2. With
		// contentType 0, updateSel sets it from the server reply instead.
		if (FavorateService.contentType == 1) {
			if (FavorateService.isFavorate(pid, 2)) {
				selectBtn.setChecked(true);
				selectBtn
						.setBackgroundResource(R.drawable.app_collection_have);
			} else {
				selectBtn.setChecked(false);
				selectBtn.setBackgroundResource(R.drawable.app_collection_no);
			}
		}

		publishPostsBtn = this.findViewById(R.id.replyBtn);
		TextView msgTextvView = (TextView) this.findViewById(R.id.msg_text);
		msgTextvView.setTextColor(Color.BLACK);
		msgTextvView.setText("发帖");
	}

	/**
	 * Only logged-in users get this request. It fetches the same list URL with the session cookie
	 * and caching parameters. From the reply it stores total, forum and page size, and sets the
	 * favourite look. isShowFavorate decides whether a toast confirms the result.
	 */
	private void updateSel(final boolean isShowFavorate) {
		if (AccountUtils.isLogin(getApplicationContext())) {
			String sessionId = AccountUtils.getLoginAccount(context)
					.getSessionId();
			Map<String, String> header = new HashMap<String, String>();
			header.put("Cookie", "common_session_id=" + sessionId);
			AsyncHttpClient httpClientInstance = AsyncHttpClient
					.getHttpClientInstance();
			String url = initJsonUrl();
			CacheParams params = new CacheParams(1, 3600, true);
			httpClientInstance.get(context, url, header, null, params,
					new AsyncHttpResponseHandler() {
						@Override
						public void onFailure(Throwable throwable, String strMsg) {
							super.onFailure(throwable, strMsg);
							if (progresBar != null) {
								progresBar.setVisibility(View.GONE);
							}
						}

						@Override
						public void onSuccess(int statusCode, String content) {
							super.onSuccess(statusCode, content);
							Log.v("ly", "content :" + content);
							JSONObject jsonObject = null;
							try {
								jsonObject = new JSONObject(content);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							model = AutoBbsPostsListJsonParse
									.getModel(jsonObject);
							if (model == null) {
								return;
							}
							total = model.getTotal();
							// Stores the forum for the favourite click, which wraps it in
							// SelForum.
							forum = model.getForum();
							showCurPageNo();
							// 页面大小
							ADMIN_PAGE_SIZE = model.getPageSize();
							if (FavorateService.contentType == 0 && forum != null) {
								// A favourite id of -1 means the forum is not favourited.
								if (forum.getFavoriteId() != -1) {
									UIUtils.favorateSuccess(selectBtn);
									if (isShowFavorate) {
										SimpleToast.show(
												context,
												context.getString(R.string.favorate_success),
												0);
									}
								} else {
									UIUtils.canclefavorate(selectBtn);
									if (isShowFavorate) {
										SimpleToast.show(
												context,
												context.getString(R.string.favorate_cancle),
												0);
									}
								}
							}
						}
					});
		}
	}

	private HandlerExceptionView handlerException;

	private void initContentAndExceptionView() {
		rootView = findViewById(R.id.container);
		// The reload hook reuses the current jsonUrl and does not rebuild it, so it retries
		// exactly the request that failed.
		handlerException = new HandlerExceptionView(context, rootView, listView) {

			@Override
			protected void reloadCurPage() {
				downJSON(true);
			}
		};
	}

	private void initListViews() {
		listView = (ListView) this.findViewById(R.id.listView);
		listView.setVisibility(View.VISIBLE);

		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Records the first visible row on every scroll, so parseJSON can restore the
				// position after a reload.
				clickPos = firstVisibleItem;
			}
		});
		initMenu();
	}

	private void initMenu() {
		View menuView = LayoutInflater.from(this).inflate(
				R.layout.autobbs_menu_listview, null);
		if(menuView != null){
			menuListView = (ListView) menuView.findViewById(R.id.menu_listView);
			menuAdapter = new AutoBbsMenuListAdapter(context, MENU, 3,
					R.drawable.autobbs_postlist_listview_bg);

			menuListView.setAdapter(menuAdapter);
			menuOutPart =  (LinearLayout) menuView.findViewById(R.id.menu_out);
			menuOutPart.setOnClickListener(listener);
		}
		// A background drawable lets the popup close on outside touches and the back key.
		pop = new PopupWindow(menuView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        pop.setFocusable(true); 
        pop.setOutsideTouchable(true); 
        pop.setFocusable(true); 
	}

	/**
	 * 选择页码
	 */
	private void initPageView() {
		View pageView = getLayoutInflater().inflate(
				R.layout.information_article_page_menu, null);
		pageInforPop = SimplePopupWindow.createPopupWindow(this, pageView, -1);
		pageView.findViewById(R.id.article_page_pop_bottom).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (pageInforPop.isShowing()) {
							pageInforPop.dismiss();
						}
					}
				});
		pageView.findViewById(R.id.article_page_pop_top).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (pageInforPop.isShowing()) {
							pageInforPop.dismiss();
						}
					}
				});
		pagesListView = (ListView) pageView
				.findViewById(R.id.information_article_pages_list);
		pagesListView.setBackgroundColor(Color.rgb(230, 230, 230));
		pagesListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Page rows are 0-based: picking row 2 sets clickPosition to 2 and pageNo to 3,
				// then shows "3/N" and reloads. Picking the current row only closes the popup.
				pageInforPop.dismiss();
				if (position >= pageNums) {
					Log.e("yzh", "The click position is out of bound!");
				}
				if (clickPosition != position) {
					pages.get(clickPosition).setFlag(false);
					pageNo = clickPosition = position;
					pages.get(clickPosition).setFlag(true);
					pageBtn.setText(++pageNo + "/" + pageNums);
					loadJson(true);
				}
			}
		});
		pageInforPop.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});

	}

	/**
	 * 初始化页码
	 */
	private void initPages() {
		// The same list object is shared with the adapter and refilled in place by parseJSON, so
		// the adapter always sees the current rows.
		pages = new ArrayList<Bean>();
		pagesAdapter = new AutoBbsPostPagesAdapter(this, pages);
		pagesListView.setAdapter(pagesAdapter);
	}

	private void initTitle() {
		titleTxt = (TextView) this.findViewById(R.id.title);
		if (title != null) {
			titleTxt.setText(title);
		}
	}

	private void setViewsListeners() {
		pageSelector.setOnClickListener(listener);
		prevBtn.setOnClickListener(listener);
		nextBtn.setOnClickListener(listener);
		backImg.setOnClickListener(listener);
		rightBtn.setOnClickListener(listener);
		publishPostsBtn.setOnClickListener(listener);
		selectBtn.setOnClickListener(listener);
		setListViewsOnItemClick();
	}

	private void setListViewsOnItemClick() {
		setBbsListViewOnItemClick();
		setMenuListViewOnItemClick();
	}

	private void downJSON(boolean needHasProgress) {
		if (needHasProgress) {
			downJsonUtils.downJson(context, jsonUrl, progresBar);
		} else {
			downJsonUtils.downJson(context, jsonUrl, null);
		}
	}

	/**
	 * Sorting by reply or by post time uses an orderby parameter, while top and pick use filter.
	 * For example, with pid "12", pageNo 2, page size 50 and filter "top", the URL is the prefix
	 * followed by "12?filter=top&pageNo=2&pageSize=50". The first assignment is replaced in every
	 * branch.
	 */
	private String initJsonUrl() {
		String jsonUrlPrefix;
		jsonUrlPrefix = Interface.BBS_POSTS_LIST;
		Log.v(TAG, "jsonUrlPrefix = " + jsonUrlPrefix);
		jsonUrl = jsonUrlPrefix + pid + "?filter=" + filter + "&pageNo="
				+ pageNo + "&pageSize=" + ADMIN_PAGE_SIZE;
		Log.v(TAG, "jsonUrl = " + jsonUrl);
		// 按回复
		if (filter.equals("replyat")) {
			jsonUrl = jsonUrlPrefix + pid + "?&" + "pageNo=" + pageNo
					+ "&pageSize=" + ADMIN_PAGE_SIZE + "&orderby=replyat";
		}
		// 按发帖
		else if (filter.equals("postat")) {
			jsonUrl = jsonUrlPrefix + pid + "?&" + "pageNo=" + pageNo
					+ "&pageSize=" + ADMIN_PAGE_SIZE + "&orderby=postat";
		}
		// 置顶和精华
		else {
			jsonUrl = jsonUrlPrefix + pid + "?filter=" + filter + "&pageNo="
					+ pageNo + "&pageSize=" + ADMIN_PAGE_SIZE;
		}
		Log.v(TAG, "jsonUrl = " + jsonUrl);
		return jsonUrl;
	}

	private void addForumToDb() {
		// 存入最近浏览
		Forum visitForum = new Forum();
		// pid must be a numeric string here, or parsing throws.
		visitForum.setPid(Long.parseLong(pid));
		visitForum.setPname(title);
		if (visitForum != null) {
			AutobbsFragment.addRecentView(visitForum);
		}
	}

	private void showTitle() {
		// Refreshes forum from each reply. The title keeps its previous value when the reply has
		// no forum.
		forum = model.getForum();
		if (forum != null) {
			title = forum.getName();
		}
		initTitle();
	}

	private void loadJson(boolean needHasProgress) {
		initJsonUrl();
		downJSON(needHasProgress);
	}

	/**
	 * 通过total计算有多少页
	 */
	private void showCurPageNo() {
		// Rounds the division up. For example, 120 posts at 50 per page leaves a remainder of 20,
		// which gives 2 + 1 = 3 pages, while exactly 100 gives 2.
		if (total % ADMIN_PAGE_SIZE != 0) {
			pageNums = total / ADMIN_PAGE_SIZE + 1;
		} else {
			pageNums = total / ADMIN_PAGE_SIZE;
		}
		pageBtn.setText(pageNo + "/" + pageNums);
	}

	private boolean showNoDataToast() {
		if (total == 0) {
			String text = context.getString(R.string.hit_no_data);
			if (text != null) {
				SimpleToast.show(context, text, 0);
				// With no posts, the forum's read-history entry is removed, using pid as an int.
				ReadHistoryUtil.deleteRead(2,Integer.valueOf(pid));
				if (progresBar != null) {
					progresBar.setVisibility(View.GONE);
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 显示进度条
	 */
	private void showProgresBar() {
		if (progresBar != null) {
			progresBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏进度条
	 */
	private void goneProgressBar() {
		if (progresBar != null) {
			progresBar.setVisibility(View.GONE);
		}
	}
    
	/**
	 * 帖子列表点击，进入帖子详情
	 */
	private void setBbsListViewOnItemClick() {
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				List<PostsItem> postsItems2 = postsItems;
				// The size check ignores taps whose position is past the loaded data. The topic
				// id, trimmed title and flag are passed to the detail screen.
				if (postsItems2 != null && postsItems2.size() > position) {
					PostsItem postsItem = postsItems2.get(position);
					long topicId = postsItem.getTopicId();
					String title = postsItem.getTitle().trim();
					Log.d("yzh", "setBbsListViewOnItemClick$title - " + title);
					Posts posts = new Posts(topicId + "", title,
							postsItem.getFlagForSql());
					Bundle b = new Bundle();
					b.putString("title", title);
					b.putSerializable("posts", posts);
					IntentUtils.startActivity(AutoBbsPostListActivity.this,
							AutoBbsPostsActivity.class, b);
				}
			}
		});
	}

	private void setMenuListViewOnItemClick() {
		MenuOnItemClickListener menuClickListener = new MenuOnItemClickListener(
				menuAdapter) {

			@Override
			public void onMenuItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				clickMenuPostion = position;
				// Compares references. Because filter is only assigned the shared literal or
				// FILTERS entries, this is true only when a different sort is picked. The new sort
				// restarts at page 1, shows progress and logs an analytics event.
				if (filter != FILTERS[position]) {
					showProgresBar();
					pageNo = 1;
					filter = FILTERS[position];
					loadJson(true);
					rightBtnContent.setText(MENU[clickMenuPostion]);
					Mofang.onEvent(AutoBbsPostListActivity.this, "论坛排序方式选择",
							MENU[position]);
				}
				if (pop != null && pop.isShowing()) {
					pop.dismiss();
				}
			}
		};
		menuListView.setOnItemClickListener(menuClickListener);
	}

	private void pageNumClick() {
		changePageLayout();
		pageInforPop.showAtLocation(listView, Gravity.TOP, 100, 0);
		if (pagesAdapter != null) {
			pagesAdapter.setPages(pages);
			// Keeps the last rows in view near the end. For example, with 20 pages and
			// clickPosition 17, which is greater than 14, row 15 is selected so rows 15–19 show.
			// Otherwise the current row is selected.
			if (clickPosition > pageNums - 6) {
				pagesListView.setSelection(pageNums - 5);
			} else {
				pagesListView.setSelection(clickPosition);
			}
			pagesAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		Mofang.onResume(this, "论坛-帖子列表页");
		super.onResume();
		// A post sent from another screen sets this flag, which triggers a reload with progress on
		// return.
		if (isSendPostSuccess) {
			loadJson(true);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}
