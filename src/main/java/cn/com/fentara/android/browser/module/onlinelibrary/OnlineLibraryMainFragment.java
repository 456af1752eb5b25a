/*
 * Shows the product library home screen: a grid of top-level product categories and a search box
 * that swaps the grid for a list of hot search terms. onCreate builds the icon list, onCreateView
 * inflates the layout, and initView wires the listeners before starting three independent loads.
 * The category menu is fetched on a worker thread and handed back through initDataHandler, while
 * the hot terms and recommended brands come from AsyncDownloadUtils; each load refreshes its
 * adapter when it finishes. Keyboard Enter, the confirm button and a tapped hot term all end in
 * searchEvent, and the back listener is registered with the activity only while the hot list is
 * visible.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.ProductMenu;
import cn.com.fentara.android.browser.module.main.MainSlidingActivity;
import cn.com.fentara.android.browser.module.main.TopBannerFragment;
import cn.com.fentara.android.browser.module.onlinelibrary.OnlineApiService.HotspotBean;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import com.velrelin.android.basic.Mofang;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineLibraryMainFragment extends TopBannerFragment {
	/**
	 * Returned from getSlideMenuState; being static and non-final, a change here affects every
	 * instance of this fragment.
	 */
	public static int				SLIDE_MENU_STATE	= 1;
	/**
	 * Written by the worker thread in initData and read on the UI thread by GridViewAdapter and
	 * clickToMenu; volatile makes the newly assigned list visible to the UI thread.
	 */
	public static volatile List<ProductMenu> menuList = null;
	private ListView 				hotGridView;
	private GridView 				gridView;
	private ImageView 				cancleImg;
	private LinearLayout 			searchLayout;
	private LinearLayout 			hotLayout;
	private EditText 				inputEdit;
	private FrameLayout 			searchBtn;
	private LayoutInflater 			inflater;
	/**
	 * Drawable ids read by position in GridViewAdapter, so the order must match the order of
	 * menuList and there must be at least as many entries as menu items, or images.get throws.
	 */
	private ArrayList<Integer> 		images;
	private GridViewAdapter 		productAdapter;
	private HotPostAdapter 			hotAdapter;
	private TextView 				searchText;
	private InputMethodManager 		imm;
	/**
	 * Replaced as a whole by each hot-spot response; HotPostAdapter and the hot-list click handler
	 * read this field directly.
	 */
	private ArrayList<HotspotBean>	hot	= new ArrayList<HotspotBean>();
	/**
	 * Maps a category title, taken from the JSON keys, to its joined brand names; GridViewAdapter
	 * looks it up by ProductMenu title.
	 */
	private HashMap<String, String> hotBrand = new HashMap<String, String>();
	private AsyncDownloadUtils.JsonHttpHandler		getHotPostHandler	=
			new AsyncDownloadUtils.JsonHttpHandler() {
		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			// The adapter reads the field rather than a copy, so reassigning the reference and
			// then notifying is enough to redraw the list.
			hot	= OnlineApiService.getInstance(mainActivity).productCategoryGetHotSpotBeans(response);
			hotAdapter.notifyDataSetChanged();
		};
	};
	
	@Override
	public int getSlideMenuState() {
		return SLIDE_MENU_STATE;
	}
	
	/**
	 * Caches the activity and the input method service before any view exists, and fills images so
	 * it is ready before GridViewAdapter first draws.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainSlidingActivity) getActivity();
		imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		initImgData();
	}
	
	/**
	 * 点击按钮到下一个界面
	 */
	private void clickToMenu(int position) {
		// The number of children decides the next screen: a category with 3 children opens the
		// second-level menu with its title and position, one with a single child goes straight to
		// the brand page for that child's sid, and zero or null children does nothing.
		ProductMenu productMenu = menuList.get(position);
		if(productMenu != null && productMenu.getChildren() != null){
				int size = productMenu.getChildren().size();
				// The ultrabook flag is worked out from the title text and is passed on only along
				// the single-child path.
				boolean isUltrabook = productMenu.getTittle().equals("超极本");
				if(size>1){
					Bundle bundle = new Bundle();
					bundle.putString("name", productMenu.getTittle()); // 头部页面一级分类名称
					bundle.putInt("position", position); // 在列表中的位置
					IntentUtils.startActivity(mainActivity, OnlineProductItemMenuActivity.class, bundle);
				}else if(size==1){
					ProductMenu tmpProductMenu = productMenu.getChildren().get(0);
					Bundle bundle = new Bundle();
					bundle.putString("typeId", tmpProductMenu.getSid());
					bundle.putBoolean("isUltrabookCategory", isUltrabook);
					IntentUtils.startActivity(mainActivity, OnlineBrandCategoryActivity.class, bundle);
				}
		}
	}

	/**
	 * 初始化数据
	 */
	private void initImgData() {
		images = new ArrayList<Integer>();
		images.add(R.drawable.product_category_logo_mobile_default); // 手机
		images.add(R.drawable.product_category_logo_dc_default); // 数码相机
		images.add(R.drawable.product_category_logo_notebook_default); // 笔记本电脑
		images.add(R.drawable.product_category_logo_diy_default); // DIY
		images.add(R.drawable.product_category_logo_ultrabook_default); // 超极本
		images.add(R.drawable.product_category_logo_tabletpc_default); // 平板电脑
		images.add(R.drawable.product_category_logo_electronics_default); // 电子词典
		images.add(R.drawable.product_category_logo_hardware_default); // 硬件
		images.add(R.drawable.product_category_logo_digital_appliances_default);
		images.add(R.drawable.product_category_logo_dv_default); // DV摄像机
		images.add(R.drawable.product_category_logo_network_equipment_default); // 网络设备
		images.add(R.drawable.product_category_logo_business_office_default); // 商务办公
	}

	/**
	 * 初始化视图
	 */
	private void initView(View view) {
		initTopBannerLayout(view);
		setTopBannerTittle(R.drawable.app_online_lib_name);
		searchLayout = (LinearLayout) view.findViewById(R.id.online_lib_search_layout);
		searchLayout.setBackgroundResource(R.drawable.information_article_comment_bottom);
		inputEdit = (EditText) view.findViewById(R.id.car_search_input_edit);
		searchBtn = (FrameLayout) view.findViewById(R.id.car_search_back);
		// The confirm button stays hidden until showHotLayout reveals it, and the clear icon stays
		// invisible until the text watcher sees typed text.
		searchBtn.setVisibility(View.GONE);
		cancleImg = (ImageView)view.findViewById(R.id.car_search_cancle);
		cancleImg.setVisibility(View.INVISIBLE);
		searchText = (TextView)view.findViewById(R.id.car_search_back_text);
		searchText.setText("确认");
		searchText.setTextColor(Color.parseColor("#333333"));
		gridView = (GridView) view.findViewById(R.id.product_category_grid_view);
		productAdapter = new GridViewAdapter();
		gridView.setAdapter(productAdapter);
		hotLayout = (LinearLayout) view.findViewById(R.id.online_product_search_content);
		hotGridView = (ListView) view.findViewById(R.id.online_product_hot_gridview);
		hotAdapter = new HotPostAdapter();
		hotGridView.setAdapter(hotAdapter);
		setRightView(View.GONE);
		// Touching the field switches to the hot-term list; returning false lets the EditText
		// still handle the touch, so it takes focus and places the cursor as usual.
		inputEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				showHotLayout();
				return false;
			}
		});
		// EditKeyListenger checks for blank input and hides the keyboard and the hot list before
		// it calls clientExcute, so this callback only runs the search.
		inputEdit.setOnKeyListener(new EditKeyListenger() {
			public void clientExcute() {
				String content = inputEdit.getText().toString();
				searchEvent(content);
			}
		});
		inputEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					cancleImg.setVisibility(View.VISIBLE);
				} else {
					cancleImg.setVisibility(View.GONE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clickToMenu(position);
			}
		});
		hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (hot != null) {
					String key = hot.get(position).getTittle();
					searchEvent(key);
				}
			}
		});
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the Enter path, this search leaves the keyboard and the hot list as they
				// are.
				String content = inputEdit.getText().toString();
				searchEvent(content);
			}
		});
		cancleImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inputEdit.setText("");
			}
		});
		
		// The three loads run in parallel and finish in any order; the grid stays empty until
		// menuList arrives, because getCount returns 0 for null, and brand text shows up on
		// whichever refresh comes after loadHotBrand.
		initData();
		getHotData();
		loadHotBrand();
	}
	
	private void getHotData(){
		// Uses the same settings as loadHotBrand except for the last flag.
		CacheParams cacheParams = new CacheParams(1, 60 * 60, true);
		AsyncDownloadUtils.getJson(mainActivity, Interface.PRODUCT_HOTSPOT, cacheParams, getHotPostHandler);
	}
	
	/**
	 * 加载热门品牌
	 */
	private void loadHotBrand() {
		CacheParams params = new CacheParams(1, 60 * 60, false);
		AsyncDownloadUtils.getJson(mainActivity, Interface.PRODUCT_TUIJIAN_BRAND, params,
				new AsyncDownloadUtils.JsonHttpHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				if (response != null) {
					// Each top-level key is a category title whose array holds brand names; values
					// that are not arrays are skipped. For example, {"X":["A","B"]} builds "  A
					// B", which is trimmed to "A  B" and stored under "X".
					JSONArray names = response.names();
					int varietyCount = names == null ? 0 : names.length();
					for (int k = 0; k < varietyCount; k++) {
						JSONArray brandArray = response.optJSONArray(names.optString(k));
						if (brandArray == null) {
							continue;
						}
						String hotBrandStr = "";
						for (int i = 0; i < brandArray.length(); i++) {
							String brand = brandArray.optString(i);
							hotBrandStr += "  " + brand;
						}
						hotBrand.put(names.optString(k), hotBrandStr.trim());
					}
					// Notifies once, after every key has been stored.
					productAdapter.notifyDataSetChanged();
				}
			}
		});
	}
	/**
	 * 初始化一级菜单数据，不能在主线程中操作
	 */
	private void initData() {
		// getMenuList runs off the main thread, and the result travels back as message what 0 when
		// the list is non-empty, or 1 when it is null or empty.
		new Thread(new Runnable() {
			@Override
			public void run() {
				menuList = OnlineApiService.getInstance(mainActivity).getMenuList(mainActivity);
				Message msg = new Message();
				if (menuList != null && menuList.size() > 0) {
					msg.what = 0;
				}else{
					msg.what = 1;
				}
				initDataHandler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Created when the fragment is constructed, so it uses the looper of the constructing thread;
	 * handleMessage runs there and touches the adapter.
	 */
	private Handler	initDataHandler	= new Handler() {
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				//加载列表数据
				productAdapter.notifyDataSetChanged();
			}else{
				// On failure menuList is left null or empty, so the grid stays blank and only this
				// toast tells the user.
				SimpleToast.show(mainActivity, "数据加载错误", 1);
			}
			super.handleMessage(msg);
		};
	};
	
	private class GridViewAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return menuList == null ? 0 : menuList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				// Relies on the inflater field set in onCreateView; each new row caches its views
				// in a ViewHolder stored as the tag, so recycled rows skip the findViewById calls.
				convertView = inflater.inflate(R.layout.online_product_category_item, null);
				holder.image = (ImageView) convertView.findViewById(R.id.category_item_image);
				holder.name = (TextView) convertView.findViewById(R.id.category_item_name);
				holder.brands = (TextView) convertView.findViewById(R.id.category_item_hot_name);
				holder.layout = (LinearLayout) convertView.findViewById(R.id.product_image_layout);
				// Each category image block is a quarter of the screen width wide and 114 dp tall,
				// converted to pixels for the current display.
				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(Env.screenWidth/4, DisplayUtils.convertDIP2PX(mainActivity, 114));
				holder.layout.setLayoutParams(params1);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			ProductMenu productMenu = menuList.get(position);
			holder.name.setText(productMenu.getTittle());
			holder.image.setTag(images.get(position));
			holder.image.setImageResource(images.get(position));
			// The brand line is set to empty when there is no entry yet; without that, a recycled
			// row would keep showing the brands of the row it last displayed.
			if(hotBrand != null && hotBrand.get(productMenu.getTittle()) != null)
				holder.brands.setText(hotBrand.get(productMenu.getTittle()));
			else
				holder.brands.setText("");
			return convertView;
		}

		class ViewHolder {
			ImageView 		image;
			TextView 		name;
			TextView 		brands;
			LinearLayout 	layout;
		}
	}

	private void searchEvent(String heat) {
		// Input made only of whitespace just shows a toast; anything else is passed on untrimmed
		// as the "keyword" extra.
		if (!heat.trim().equals("")) {
			Bundle bundle = new Bundle();
			bundle.putString("keyword", heat);
			IntentUtils.startActivity(mainActivity, OnlineProductSearchResultActivity.class, bundle);
		} else {
			SimpleToast.show(mainActivity, "请输入产品名称", 0);
		}
	}
	
	/**
	 * Registered with the activity only while the hot-term list is shown; its onBack returns the
	 * screen to the category grid.
	 */
	private SlidingFragmentActivity.OnBackListener	backListener	= new SlidingFragmentActivity.OnBackListener() {
		@Override
		public void onBack() {
			hideHotLayout();
		}
	};

	private void hideHotLayout() {
		hotLayout.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
		searchBtn.setVisibility(View.GONE);
		// Unregisters the back listener so that back no longer goes to this fragment once the grid
		// is showing again.
		mainActivity.setBackListener(null);
	}

	private void showHotLayout() {
		hotLayout.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
		searchBtn.setVisibility(View.VISIBLE);
		mainActivity.setBackListener(backListener);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(container==null){
			return null;
		}
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.online_library_main, container, false);
		initView(view);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onPause always clears the listener, so on resume it is set again only if the hot list
		// was left open.
		if (hotLayout.getVisibility() == View.VISIBLE) { // 热门搜索界面可见
			mainActivity.setBackListener(backListener);
		} else {
			mainActivity.setBackListener(null);
		}
		// Paired with Mofang.onPause in onPause and tagged with this screen's page name.
		Mofang.onResume(mainActivity, "产品库");
	}

	@Override
	public void onPause() {
		super.onPause();
		mainActivity.setBackListener(null);
		Mofang.onPause(mainActivity);
	}

	/**
	 * Only the Enter key's ACTION_UP is handled and consumed; the matching ACTION_DOWN and all
	 * other keys return false. Blank text gives a toast; otherwise the keyboard is hidden through
	 * the focused view's window token and the grid is restored before clientExcute runs.
	 */
	private abstract class EditKeyListenger implements View.OnKeyListener {
		public abstract void clientExcute();

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean ret = false;
			if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
				if (!inputEdit.getText().toString().trim().equals("")) {
					imm.hideSoftInputFromWindow(getCurrentFocusView(mainActivity).getWindowToken(), 0);
					hideHotLayout();
					clientExcute();
				} else {
					SimpleToast.show(mainActivity, "请输入产品名称", 0);
				}
				ret = true;
			}
			return ret;
		}

	}

	/**
	 * Expects an Activity and casts to it, returning whichever view currently holds focus.
	 */
	private static View getCurrentFocusView(Context context){
		Activity activity = (Activity)context; 
		return activity.getCurrentFocus();
	}

	
	class HotPostAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return hot != null ? hot.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored, so each item's view
			// is rebuilt each time it is drawn.
			View view = LayoutInflater.from(mainActivity).inflate(R.layout.online_lib_hot_list_item, null);
			TextView txt = (TextView) view.findViewById(R.id.textView);
			txt.setText(hot.get(position).getTittle());
			return view;
		}
	}
}
