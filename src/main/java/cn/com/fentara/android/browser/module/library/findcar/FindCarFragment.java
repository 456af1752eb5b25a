/*
 * Lets the user narrow a car search by a price range and by many option grids, and shows how many
 * car series match. Option lists arrive in one request (getPam) and are copied into fixed
 * ChooseItem slots that each grid adapter reads. Each tap records a choice as a name-to-value
 * entry in that filter's map (a value list for pz). Each change rebuilds a query through
 * getParameter and asks the count endpoint again in updatePam. The progress bar doubles as a busy
 * flag that blocks taps and searches while a count is loading, and the mode read from the
 * arguments decides whether the result button opens a result screen or returns the choice as an
 * event.
 */
package cn.com.fentara.android.browser.module.library.findcar;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.ChooseItem;
import cn.com.fentara.android.browser.model.Options;
import cn.com.fentara.android.browser.model.Partitions;
import cn.com.fentara.android.browser.model.PriceChooseOption;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.OptionEvent;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.rangebar.AdvancedRangeSeekBar;
import cn.com.fentara.android.common.widget.rangebar.RangeBarOnChangeListener;
import cn.com.fentara.android.common.widget.rangebar.RangeBarOnClickListener;
import cn.com.fentara.android.common.widget.rangebar.RangeBarOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindCarFragment extends BaseFragment {
	
	/**
	 * Reset control; changeResetStatu enables it and each of its direct children from isChanged
	 * after every count refresh.
	 */
	private LinearLayout resetBtn;
	private LinearLayout resultBtn;
	private AdvancedRangeSeekBar rangeSeekBar;
	/**
	 * Shows the price label built by the range listeners, such as "不限" or "10-20万".
	 */
	private TextView rangeTxt;
	/**
	 * Lower price end, sent as ps; getParameter omits it when null or empty. It is set to "0" for
	 * the open range.
	 */
	private String zdjValue;
	/**
	 * Half the width of the indicator bitmap, used to centre the floating value tip over the
	 * thumb.
	 */
	private int curScaleTipsIvWidth;
	/**
	 * Upper price end, sent as pe; null means no upper bound, which the listeners choose whenever
	 * the right end passes 100.
	 */
	private String zgjValue;
	/**
	 * Shown while a count request runs and read elsewhere as a busy flag: while it is VISIBLE,
	 * grid taps are ignored and the search button shows a loading toast.
	 */
	private ProgressBar progressBar;

	/**
	 * Shared by every CustomSidinglayerManager; each one replaces it with a new instance, so this
	 * field reaches only the last layer opened.
	 */
	private SlidingLayerManager slidingLayerManager;

	private GridView jbGridView;
	private GridView plGridView;
	private GridView bsxGridView;
	private GridView countryGridView;
	private GridView mkidGridView;
	private GridView qdfsGridView;
	private GridView carfGridView;
	private GridView rlGridView;
	private GridView zwGridView;
	private GridView pzGridView;
	private GridView jqxsGridView;
	private GridView czGridView;
	private GridView qdlxGridView;
	private GridView pfGridView;
	private GridView qgGridView;

	/**
	 * Main options area; other_parameter_ll is hidden in mode 1, so only this area remains there.
	 */
	private LinearLayout main_parameter_ll;
	private LinearLayout other_parameter_ll;

	/**
	 * Each adapter is bound once to a filter code and to the matching ChooseItem below; the code
	 * picks which selection map it reads and writes.
	 */
	private ParameterAdapter jbGridAdapter;
	private ParameterAdapter plGridAdapter;
	private ParameterAdapter bsxGridAdapter;
	private ParameterAdapter countryGridAdapter;
	private ParameterAdapter mkidGridAdapter;
	private ParameterAdapter qdfsGridAdapter;
	private ParameterAdapter carfGridAdapter;
	private ParameterAdapter rlGridAdapter;
	private ParameterAdapter zwGridAdapter;
	private ParameterAdapter pzGridAdapter;
	private ParameterAdapter jqxsGridAdapter;
	private ParameterAdapter czGridAdapter;
	private ParameterAdapter qdlxGridAdapter;
	private ParameterAdapter pfGridAdapter;
	private ParameterAdapter qgGridAdapter;

	private ScrollView scrollView;

	/**
	 * Created at construction and never reassigned. The adapters keep these exact objects and
	 * getPam fills them in place through valueCopy, which is how server data reaches grids already
	 * on screen.
	 */
	private ChooseItem jbChooseItem = new ChooseItem();
	private ChooseItem plChooseItem = new ChooseItem();
	private ChooseItem bsxChooseItem = new ChooseItem();
	private ChooseItem countryChooseItem = new ChooseItem();
	private ChooseItem mkidChooseItem = new ChooseItem();
	private ChooseItem qdfsChooseItem = new ChooseItem();
	private ChooseItem carfChooseItem = new ChooseItem();
	private ChooseItem rlChooseItem = new ChooseItem();
	private ChooseItem zwChooseItem = new ChooseItem();
	private ChooseItem pzChooseItem = new ChooseItem();
	private ChooseItem jqxsChooseItem = new ChooseItem();
	private ChooseItem czChooseItem = new ChooseItem();
	private ChooseItem qdlxChooseItem = new ChooseItem();
	private ChooseItem pfChooseItem = new ChooseItem();
	private ChooseItem qgChooseItem = new ChooseItem();

	/**
	 * Selected pz values are kept as a list in tap order rather than as a name map; getParameter
	 * joins them in that order.
	 */
	private List<String> pzValue = new ArrayList<String>();

	/**
	 * Runs updatePam on message 1, which OptionAdapter posts with a 500 ms delay after each tap in
	 * the sliding layer.
	 */
	private Handler mHandler;

	private static final String TAG = "FindCarFragment";

	/**
	 * Name of the extra electric level option appended to the jb grid; getParameter keys on it to
	 * move that choice from jb into rl.
	 */
	private static final String ELELCT_KEY = "电动车";

	/**
	 * Value stored under ELELCT_KEY; in the request it becomes the two rl values it lists, not a
	 * jb value.
	 */
	private static final String ELELCT_PARAMS = "9998,9999";

	// 我要选车界面搜索的每个条件对应一个Map<String, String>集合,他们各自存有网络请求相关参数
	private Map<String, String> jb = new HashMap<String, String>();
	private Map<String, String> bsx = new HashMap<String, String>();
	private Map<String, String> pl = new HashMap<String, String>();
	/**
	 * Country choices; sent under the parameter name country, while the adapter code that fills
	 * this map is gb.
	 */
	private Map<String, String> gb = new HashMap<String, String>();
	/**
	 * Choices made in the grid whose adapter code is csjg, sent under the parameter name mkid.
	 */
	private Map<String, String> mkid = new HashMap<String, String>();
	private Map<String, String> qdfs = new HashMap<String, String>();
	private Map<String, String> carf = new HashMap<String, String>();
	private Map<String, String> rl = new HashMap<String, String>();
	private Map<String, String> zw = new HashMap<String, String>();
	/**
	 * Choices from the grid with adapter code jq, sent as jq.
	 */
	private Map<String, String> jqxs = new HashMap<String, String>();
	private Map<String, String> cz = new HashMap<String, String>();
	private Map<String, String> qdlx = new HashMap<String, String>();
	/**
	 * Choices from the pfbz grid, also sent as pfbz.
	 */
	private Map<String, String> pfbz = new HashMap<String, String>();
	private Map<String, String> qg = new HashMap<String, String>();

	private TextView curScaleTv;
	private FrameLayout seekTipsFl;
	/**
	 * Recomputed by every getParameter call: false only when the query is empty or exactly
	 * "?ps=0". It drives the reset button.
	 */
	private boolean isChanged = false;

	/**
	 * In mode 1, the level value from the arguments, forwarded unchanged in the OptionEvent; it is
	 * never added to the count query.
	 */
	private String jbValue;
	private String bsxValue;
	private String jbName;
	private int from = -1;
	/**
	 * Last price label text; in mode 1 it is the first half of the label posted in the
	 * OptionEvent.
	 */
	private String rangValue;

	/**
	 * 0 by default. 1 turns the screen into a picker that returns an OptionEvent, and 2 preselects
	 * the electric level. The value is read from find_car_show_key.
	 */
	private int mFromPage = 0;
	/**
	 * Raw total text from the last count response, passed on to the result screen.
	 */
	private String resultTotal;
	private Bundle bundle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler is bound to the thread that runs onCreate, so updatePam runs on the main
		// thread when the delayed message arrives.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				switch (message.what) {
				case 1:
					updatePam();
					break;

				}

			};
		};
		// Kept so onCreateView can read the jb argument later in mode 1.
		bundle = getArguments();
		if(bundle != null){
			mFromPage = bundle.getInt("find_car_show_key", 0);
		}
		// Resources held for the reset drawables below and for the result text string in
		// onCreateView.
		r = getResources();
		resetEnable = r.getDrawable(R.drawable.findcar_button_reset_enable);
		resetDisable = r.getDrawable(R.drawable.findcar_button_reset);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a FragmentActivity, or this cast throws ClassCastException.
		mActivity = (FragmentActivity) activity;
	}

	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void onDestroy() {
		super.onDestroy();
	};

	public boolean isChoose = false;
	private Drawable resetEnable;
	private Drawable resetDisable;

	/**
	 * Switches the screen to the electric preset: every selection is replaced by the electric
	 * level, the range is reset and every grid is redrawn. No count request is made here, so the
	 * result text keeps its previous value until the next change.
	 */
	public void showElectCar(){
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			ToastUtils.show(getActivity(), "请检查网络",
					Toast.LENGTH_SHORT);
			return;
		}
		reSetParameter1();
		notificationAllAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
		// With no container there is nowhere to attach the view, so none is built.
		if (container == null) {
			return null;
		}
		// The root view is built once and kept across view re-creation, so initViews, initData and
		// initRangeSeekBar run only on the first call.
		if (rootView == null) {
			rootView = layoutInflater.inflate(R.layout.find_car_main, null);
			
			initViews(rootView);
			// Mode 1 fixes the button text and hides the other parameters. The jb argument is kept
			// only when non-empty, so an empty argument does not overwrite the field.
			if(mFromPage == 1){
				resultTv.setText("查看符合条件的车型");
				resultTv.setEnabled(false);
				if(this.bundle != null){
					String jbValue = this.bundle.getString("jb");
					
					if(!TextUtils.isEmpty(jbValue)){
						this.jbValue = jbValue;
					}
				}
				if (other_parameter_ll != null) {
					other_parameter_ll.setVisibility(View.GONE);
				}
				
			}else{
				
				// 增加电动车选项
				if (mFromPage == 2) {
					// Preselects the electric level by its key, so the first count query carries
					// the electric rl values; the key and value match ELELCT_KEY and
					// ELELCT_PARAMS.
					jb.put("电动车", "9998,9999");
				}
				
				resultTv.setText(r.getString(R.string.no_car_suit_string));
				resultTv.setEnabled(true);
			}
			// Connectivity is captured once here; OptionAdapter taps test this stored flag, while
			// the other handlers check the network at the time of the event.
			networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
			// initData starts the options request. The range bar is set up afterwards from stored
			// ranges and needs no server data.
			initData();
			initRangeSeekBar();
		} else {
			// On reuse the cached root may still sit in its old parent; clearing that parent frees
			// the view before it is returned again.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeAllViewsInLayout();
			}
		}
		return rootView;
	}

	/**
	 * 初始化重置按钮状态
	 */
	private void changeResetStatu(){
		// Reads isChanged as last set by getParameter, so it must run after getParameter, as
		// updatePam calls it.
		resetBtn.setEnabled(isChanged);
		for(int i = 0; i < resetBtn.getChildCount(); i++){
			resetBtn.getChildAt(i).setEnabled(isChanged);
		}
	}
	
	/**
	 * 初始化AdvancedRangeSeekBar控件
	 */
	private void initRangeSeekBar() {
		// Initial label. The scale ends below come from stored settings, with a separate stored
		// range in mode 1.
		rangValue = "不限";
		rangeTxt = (TextView) rootView.findViewById(R.id.rangeTxt);
		rangeSeekBar = (AdvancedRangeSeekBar) rootView.findViewById(R.id.rangeSeekBar);
		rangeTxt.setText(rangValue);
		int[] sectionArrays ;
		if(mFromPage == 1){
			sectionArrays = SelectedConfig.getDiscountPriceRange(getActivity());
		}else{
			sectionArrays = SelectedConfig.getPriceRange(getActivity());
		}
		// decodeResource loads the whole bitmap only to read its width; half of that width is the
		// offset used to centre the tip.
		curScaleTipsIvWidth = BitmapFactory.decodeResource(getResources(), R.drawable.seek_indicator_current).getWidth()/2;
		rangeSeekBar.setLeftScaleValue(sectionArrays[0]);
		rangeSeekBar.setRightScaleValue(sectionArrays[1]);
		// ps and pe start as the decimal text of the two stored ends.
		zdjValue = sectionArrays[0]+"";
		zgjValue = sectionArrays[1]+"";
		rangeSeekBar.setLeftIndicatorDirection(1);
		rangeSeekBar.setRightIndicatorDirection(0);
		rangeSeekBar.setIndicatorPosition(AdvancedRangeSeekBar.POSITON_SCALE_VALUE_BEHIND);
		// While the finger is down or moving, the enclosing ScrollView is told not to intercept,
		// so a horizontal drag is not taken over as a vertical scroll; ACTION_UP gives control
		// back. Returning false lets the bar still handle the event itself.
		rangeSeekBar.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					scrollView.requestDisallowInterceptTouchEvent(false);
				}else{
					scrollView.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		rangeSeekBar.setRangeBarOnClickListener(new RangeBarOnClickListener() {

			@Override
			public void onClick(int lMin, int lMax) {
				// Sets the label only and makes no request. The first two cases test lMin alone:
				// lMin 3 gives "5万以下", lMin 100 gives "100万以上", and lMin 10 with lMax 20 gives
				// "10-20万".
				if(lMin < 5){
					rangValue = "5万以下";
				}else if(lMin >= 100){
					rangValue = "100万以上";
				}else{
					rangValue = lMin+"-"+lMax+"万";
				}
				
				rangeTxt.setText(rangValue);
			}
		});
		

		rangeSeekBar.setOnScrollListener(new RangeBarOnScrollListener() {

			@Override
			public void onScrollEnd(int value1, int value2) {
			}

			@Override
			public void onScrollFinished(int lMin, int lMax) {
				// The tip shown during the drag is hidden once scrolling ends.
				seekTipsFl.setVisibility(View.INVISIBLE);
				// Maps the bar ends to ps and pe. lMin 2 with lMax 101 gives ps "0" and no pe;
				// lMin 20 with lMax 101 gives ps "20" and no pe; lMin 2 with lMax 50 falls to the
				// last branch and sends ps "2" and pe "50".
				if(lMin < 5 && lMax > 100){
					zdjValue = "0";
					zgjValue = null;
				}else if(lMax > 100){
					zdjValue = lMin+"";
					zgjValue = null;
				}else{
					zdjValue = lMin+"";
					zgjValue = lMax+"";
				}
				updatePam();
			}

			@Override
			public void onScroll(int lMin, int lMax, int currentScaleValue, float thumbX) {
				// With no network, the label and tip are not updated during the drag.
				if(!NetworkUtils.isNetworkAvailable(getActivity())){
					ToastUtils.show(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
					return;
				}
				// Same wording rules as onRightChange: lMin 2 with lMax 30 gives "30万以下", lMin 40
				// with lMax 101 gives "40万以上", and lMin 10 with lMax 20 gives "10-20万".
				if(lMin < 5 && lMax > 100){
					rangValue = "不限";
				}else if(lMin < 5){
					rangValue = lMax+"万以下";
				}else if(lMax > 100){
					rangValue = lMin+"万以上";
				}else{
					rangValue = lMin+"-"+lMax+"万";
				}
				rangeTxt.setText(rangValue);
				
				seekTipsFl.setVisibility(View.VISIBLE);
				// The left margin centres the tip on thumbX and is then clamped. With a half width
				// of 20 and a screen width of 1080, thumbX 500 gives 480, thumbX 1070 reaches the
				// right edge and gives 1040, and thumbX 10 is below the half width and gives 0.
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				if(curScaleTipsIvWidth+thumbX >= Env.screenWidth){
					layoutParams.leftMargin = Env.screenWidth-curScaleTipsIvWidth*2;
				}else{
					layoutParams.leftMargin = (int) thumbX-curScaleTipsIvWidth;
				}
				if(thumbX < curScaleTipsIvWidth){
					layoutParams.leftMargin = 0;
				}
				// The tip sits a fixed 10 dp from the top, and scale values above 100 are shown as
				// "100+".
				layoutParams.topMargin = DisplayUtils.dip2px(getActivity(), 10);
				curScaleTv.setText(currentScaleValue > 100 ? "100+" : currentScaleValue+"");
				seekTipsFl.setLayoutParams(layoutParams);
			}
		});
		// In this listener only right-end changes update the label, ps, pe and the count; onChange
		// and onLeftChange are empty.
		rangeSeekBar.setRangeBarOnChangeListener(new RangeBarOnChangeListener() {
			@Override
			public void onChange(int lMin, int lMax) {
			}
			
			@Override
			public void onLeftChange(int lMin, int lMax) {}
			
			// Like onScrollFinished, a right end above 100 sends no pe.
			@Override
			public void onRightChange(int lMin, int lMax) {
				// Example: lMin 0 with lMax 101 gives "不限", ps "0" and no pe, the same state
				// reSetParameter sets.
				if(lMin < 5 && lMax > 100){
					rangValue = "不限";
				}else if(lMin < 5){
					rangValue = lMax+"万以下";
				}else if(lMax > 100){
					rangValue = lMin+"万以上";
				}else{
					rangValue = lMin+"-"+lMax+"万";
				}
				rangeTxt.setText(rangValue);
				
				if(lMin < 5 && lMax > 100){
					zdjValue =  "0";
					zgjValue = null;
				}else if(lMax > 100){
					zdjValue = lMin+"";
					zgjValue = null;
				} else{
					zdjValue = lMin+"";
					zgjValue = lMax+"";
				}
				updatePam();
			}
		});
		
	}
	private void initData() {
		// Maps level names to icons for the jb grids. Lookups use the exact option name text from
		// the server, and an option whose name is not a key keeps the layout's default image.
		parameterImgMap = new HashMap<String, Integer>();
		parameterImgMap.put("微型车", R.drawable.car_mini);
		parameterImgMap.put("小型车", R.drawable.car_small);
		parameterImgMap.put("紧凑型车", R.drawable.car_compact);
		parameterImgMap.put("中型车", R.drawable.car_middle);
		parameterImgMap.put("中大型车", R.drawable.car_middle_large);
		parameterImgMap.put("大型车", R.drawable.car_luxury);
		parameterImgMap.put("跑车", R.drawable.car_sports);
		parameterImgMap.put("MPV", R.drawable.car_mpv);
		parameterImgMap.put("SUV", R.drawable.car_suv);
		parameterImgMap.put("商用车", R.drawable.car_commercial);
		parameterImgMap.put("电动车", R.drawable.car_electric);
		// The map is filled before the request starts, so it is ready when the response redraws
		// the grids.
		getPam();
	}

	private Map<String, Integer> parameterImgMap;
	private Resources r;

	private View rootView;
	private TextView resultTv;

	private FragmentActivity mActivity;

	private void initViews(View view) {
		scrollView = (ScrollView) view.findViewById(R.id.scrollView);
		main_parameter_ll = (LinearLayout) view.findViewById(R.id.main_parameter_ll);
		other_parameter_ll = (LinearLayout) view.findViewById(R.id.other_parameter_ll);
		resetBtn = (LinearLayout) view.findViewById(R.id.resetBtn);
		resultBtn = (LinearLayout) view.findViewById(R.id.resultBtn);
		resultTv = (TextView) view.findViewById(R.id.resultTv);
		seekTipsFl = (FrameLayout) view.findViewById(R.id.seekTipsFl);
		curScaleTv = (TextView) view.findViewById(R.id.curScaleTv);
		progressBar = (ProgressBar) view.findViewById(R.id.app_progressbar);
		progressBar.setVisibility(View.GONE);

		jbGridView = (GridView) view.findViewById(R.id.jbGridView);

		plGridView = (GridView) view.findViewById(R.id.plGridView);
		bsxGridView = (GridView) view.findViewById(R.id.bsxGridView);
		countryGridView = (GridView) view.findViewById(R.id.countryGridView);
		mkidGridView = (GridView) view.findViewById(R.id.mkidGridView);
		qdfsGridView = (GridView) view.findViewById(R.id.qdfsGridView);
		carfGridView = (GridView) view.findViewById(R.id.carfGridView);
		rlGridView = (GridView) view.findViewById(R.id.rlGridView);
		zwGridView = (GridView) view.findViewById(R.id.zwGridView);
		pzGridView = (GridView) view.findViewById(R.id.pzGridView);
		jqxsGridView = (GridView) view.findViewById(R.id.jqxsGridView);
		czGridView = (GridView) view.findViewById(R.id.czGridView);
		pfGridView = (GridView) view.findViewById(R.id.effluentGridView);
		qgGridView = (GridView) view.findViewById(R.id.cylinderGridView);
		qdlxGridView = (GridView) view.findViewById(R.id.qdlxGridView);

		/** adapter **/
		jbGridAdapter = new ParameterAdapter("jb", jbChooseItem);
		plGridAdapter = new ParameterAdapter("pl", plChooseItem);
		bsxGridAdapter = new ParameterAdapter("bsx", bsxChooseItem);
		// Adapter codes are internal names: gb reads and writes gb, csjg reads and writes mkid,
		// and jq reads and writes jqxs. getPam matches the server's own item values (country,
		// mkid, jq) instead.
		countryGridAdapter = new ParameterAdapter("gb", countryChooseItem);
		mkidGridAdapter = new ParameterAdapter("csjg", mkidChooseItem);
		qdfsGridAdapter = new ParameterAdapter("qdfs", qdfsChooseItem);
		carfGridAdapter = new ParameterAdapter("carf", carfChooseItem);
		rlGridAdapter = new ParameterAdapter("rl", rlChooseItem);
		zwGridAdapter = new ParameterAdapter("zw", zwChooseItem);
		pzGridAdapter = new ParameterAdapter("pz", pzChooseItem);
		jqxsGridAdapter = new ParameterAdapter("jq", jqxsChooseItem);
		czGridAdapter = new ParameterAdapter("cz", czChooseItem);
		qdlxGridAdapter = new ParameterAdapter("qdlx", qdlxChooseItem);
		pfGridAdapter = new ParameterAdapter("pfbz", pfChooseItem);
		qgGridAdapter = new ParameterAdapter("qg", qgChooseItem);

		/** setAdapter **/
		jbGridView.setAdapter(jbGridAdapter);
		plGridView.setAdapter(plGridAdapter);
		bsxGridView.setAdapter(bsxGridAdapter);
		countryGridView.setAdapter(countryGridAdapter);
		mkidGridView.setAdapter(mkidGridAdapter);
		qdfsGridView.setAdapter(qdfsGridAdapter);
		carfGridView.setAdapter(carfGridAdapter);
		rlGridView.setAdapter(rlGridAdapter);
		zwGridView.setAdapter(zwGridAdapter);
		pzGridView.setAdapter(pzGridAdapter);
		jqxsGridView.setAdapter(jqxsGridAdapter);
		czGridView.setAdapter(czGridAdapter);
		qdlxGridView.setAdapter(qdlxGridAdapter);
		pfGridView.setAdapter(pfGridAdapter);
		qgGridView.setAdapter(qgGridAdapter);

		// One shared listener dispatches on view id: the result button runs the search, and the
		// reset button clears every filter.
		resetBtn.setOnClickListener(onClickListener);
		resultBtn.setOnClickListener(onClickListener);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.resultBtn:
				showSearchResult();
				break;
			case R.id.resetBtn:
				reSetParameter();
				break;
			}

		}
	};

	/**
	 * Needed whenever selection maps change outside a grid's own tap, such as after a reset, after
	 * server data arrives or after a sliding-layer choice, because getView derives checked marks
	 * from the maps on every redraw.
	 */
	private void notificationAllAdapter() {
		jbGridAdapter.notifyDataSetChanged();
		plGridAdapter.notifyDataSetChanged();
		bsxGridAdapter.notifyDataSetChanged();
		countryGridAdapter.notifyDataSetChanged();
		mkidGridAdapter.notifyDataSetChanged();
		qdfsGridAdapter.notifyDataSetChanged();
		carfGridAdapter.notifyDataSetChanged();
		rlGridAdapter.notifyDataSetChanged();
		zwGridAdapter.notifyDataSetChanged();
		pzGridAdapter.notifyDataSetChanged();
		jqxsGridAdapter.notifyDataSetChanged();
		czGridAdapter.notifyDataSetChanged();
		qdlxGridAdapter.notifyDataSetChanged();
		pfGridAdapter.notifyDataSetChanged();
		qgGridAdapter.notifyDataSetChanged();
	}
	private void getPam() {
		// NETWORK_FIRST fetch of the option catalogue. Parsing runs in doInBackground, and the
		// copy into the slots runs in onResponse.
		HttpManager.getInstance().asyncRequest(Urls.CAR_CHOOSE_CONDITION, new RequestCallBackHandler(this) {

			@Override
			public void onFailure(int errCode, Exception e) {
				// On failure nothing is copied, so every grid keeps a count of 0.
				e.printStackTrace();
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse r) {
				return JsonUtils.fromJson(r.getResponse(), PriceChooseOption.class);
			}

			@Override
			public void onResponse(Object t, HttpManager.PCResponse response) {
				PriceChooseOption pco = (PriceChooseOption) t;
				if (pco != null) {
					// Each item is routed by its value to the slot whose adapter shows it; unknown
					// values and null items are skipped. An exception stops the loop, but the
					// slots already filled keep their data.
					int n = 0;	
					try {
						n = pco.getChoose().size();
						for (int i = 0; i < n; i++) {
							ChooseItem item = pco.getChoose().get(i);
							if(item == null){
								continue;
							}
							if ("jb".equals(item.getValue())) {
								valueCopy(item, jbChooseItem);
							}
							else if ("pl".equals(item.getValue())) {
								valueCopy(pco.getChoose().get(i), plChooseItem);
							} else if ("bsx".equals(item.getValue())) {
								valueCopy(item, bsxChooseItem);
							} else if ("country".equals(item.getValue())) {
								valueCopy(item, countryChooseItem);
							} else if ("mkid".equals(item.getValue())) {
								valueCopy(item, mkidChooseItem);
							} else if ("qdfs".equals(item.getValue())) {
								valueCopy(item, qdfsChooseItem);
							} else if ("carf".equals(item.getValue())) {
								valueCopy(item, carfChooseItem);
							} else if ("rl".equals(item.getValue())) {
								valueCopy(item, rlChooseItem);
							} else if ("zw".equals(item.getValue())) {
								valueCopy(item, zwChooseItem);
							} else if ("pz".equals(item.getValue())) {
								valueCopy(item, pzChooseItem);
							} else if ("jq".equals(item.getValue())) {
								valueCopy(item, jqxsChooseItem);
							} else if ("cz".equals(item.getValue())) {
								valueCopy(item, czChooseItem);
							} else if ("qdlx".equals(item.getValue())) {
								valueCopy(item, qdlxChooseItem);
							} else if ("pfbz".equals(item.getValue())) {
								valueCopy(item, pfChooseItem);
							} else if ("qg".equals(item.getValue())) {
								valueCopy(item, qgChooseItem);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					
					/**
					 * 在级别选项中追加电动车
					 */
					Options option = new Options();
					option.setName(ELELCT_KEY); 
					option.setValue(ELELCT_PARAMS);
					jbChooseItem.getOptions().add(option);
				}
				// Runs even when parsing gave null, redrawing the grids with whatever the slots
				// hold.
				notificationAllAdapter();
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, "", null, null);
	}

	/**
	 * 获取网络请求参数函数
	 */
	private String getParameter() {
		// Every block below follows one pattern: skip an empty map, otherwise join its values with
		// commas under one parameter name. HashMap order is unspecified, so two pl choices with
		// values 1 and 2 may give pl=1,2 or pl=2,1.
		UrlBuilder.ParamsBuilder builder = UrlBuilder.url("");

		// If the electric key is the only entry, jb is still passed to the builder, with an empty
		// value.
		if (jb.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : jb.keySet()) {
				if (str.equals(ELELCT_KEY)) {//电动车属于rl属性，jb属性不传
					continue;
				}
				if (jbBuilder.length() == 0) {
					jbBuilder.append(jb.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(jb.get(str));
				}
			}
			builder.param("jb", jbBuilder.toString());
		}

		if (pl.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : pl.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(pl.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(pl.get(str));
				}
			}
			builder.param("pl", jbBuilder.toString());
		}

		if (bsx.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : bsx.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(bsx.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(bsx.get(str));
				}
			}
			builder.param("bsx", jbBuilder.toString());
		}

		if (gb.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : gb.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(gb.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(gb.get(str));
				}
			}
			// Country choices from gb go out under the name country.
			builder.param("country", jbBuilder.toString());
		}

		if (mkid.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : mkid.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(mkid.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(mkid.get(str));
				}
			}
			builder.param("mkid", jbBuilder.toString());
		}

		if (qdfs.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : qdfs.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(qdfs.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(qdfs.get(str));
				}
			}
			builder.param("qdfs", jbBuilder.toString());
		}

		if (carf.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : carf.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(carf.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(carf.get(str));
				}
			}
			builder.param("carf", jbBuilder.toString());
		}
		// rl is sent when fuel options are chosen or when the electric level is in jb. Electric
		// adds 9998 unless rl already holds the key "纯电动", and 9999 unless it holds "混合动力",
		// and the values are joined with commas onto whatever rl produced.
		if (rl.size() != 0 || jb.containsKey(ELELCT_KEY)) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : rl.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(rl.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(rl.get(str));
				}
			}
			if (jb.containsKey(ELELCT_KEY)) {
				if (!rl.containsKey("纯电动")) {
					jbBuilder.append(jbBuilder.length() == 0 ? "9998" : ",9998");
				}
				if (!rl.containsKey("混合动力")) {
					jbBuilder.append(jbBuilder.length() == 0 ? "9999" : ",9999");
				}
			}
			builder.param("rl", jbBuilder.toString());
		}

		if (qdlx.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : qdlx.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(qdlx.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(qdlx.get(str));
				}
			}
			builder.param("qdlx", jbBuilder.toString());
		}

		if (zw.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : zw.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(zw.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(zw.get(str));
				}
			}
			builder.param("zw", jbBuilder.toString());
		}

		// 如果条件pz中某一项被选中，则将其加入url中
		if (pzValue.size() != 0) {
			// pz is a list rather than a map, so its values are joined in tap order.
			int m = pzValue.size();
			StringBuffer bf = new StringBuffer();
			for (int k = 0; k < m; k++) {
				if (k == 0) {
					bf.append(pzValue.get(k));
				} else {
					bf.append(",");
					bf.append(pzValue.get(k));
				}

			}
			builder.param("pz", bf.toString());
		}

		if (jqxs.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : jqxs.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(jqxs.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(jqxs.get(str));
				}
			}
			// Choices from the jq grid, stored in jqxs, go out as jq.
			builder.param("jq", jbBuilder.toString());
		}

		if (cz.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : cz.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(cz.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(cz.get(str));
				}
			}
			builder.param("cz", jbBuilder.toString());
		}

		if (pfbz.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : pfbz.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(pfbz.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(pfbz.get(str));
				}
			}
			builder.param("pfbz", jbBuilder.toString());
		}
		
		if (qg.size() != 0) {
			StringBuilder jbBuilder = new StringBuilder();
			for (String str : qg.keySet()) {
				if (jbBuilder.length() == 0) {
					jbBuilder.append(qg.get(str));
				} else {
					jbBuilder.append(",");
					jbBuilder.append(qg.get(str));
				}
			}
			builder.param("qg", jbBuilder.toString());
		}

		// ps and pe are added only when non-empty, so a null zgjValue leaves the upper price open.
		if(!TextUtils.isEmpty(zdjValue)){
			builder.param("ps", zdjValue);
		}
		if(!TextUtils.isEmpty(zgjValue)){
			builder.param("pe", zgjValue);
		}
		String str = builder.build();
		// Only an empty string or exactly "?ps=0" counts as unchanged. Anything else, such as the
		// rl values the electric level adds, sets isChanged and so enables reset.
		isChanged = str != null && !str.equals("") && !str.equals("?ps=0");
		return str;
	}

	/**
	 * 搜索更改条件调用此函数刷新车系数量
	 */
	private void updatePam() {
		// The network check comes first, so the progress bar is not shown for a request that is
		// never sent.
		if(!NetworkUtils.isNetworkAvailable(getActivity())){
			ToastUtils.show(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
			return;
		}
		progressBar.setVisibility(View.VISIBLE);
		// getParameter must run before changeResetStatu, because getParameter is what recomputes
		// isChanged.
		final String url = Urls.FIND_CAR_COUNT + getParameter();
		changeResetStatu();
		// FORCE_NETWORK, so each count reflects the current filters rather than a cached answer.
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(this) {

			@Override
			public void onFailure(int errCode, Exception e) {
				e.printStackTrace();
				// Hiding the bar here clears the busy flag, so taps work again after a failed
				// count.
				progressBar.setVisibility(View.INVISIBLE);
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse r) {
				JSONObject json;
				try {
					json = new JSONObject(r.getResponse());
				} catch (JSONException e) {
					e.printStackTrace();
					// A body that is not JSON becomes an empty object, so optString returns "".
					// The text then shows an empty total, and the button stays enabled because ""
					// is not "0".
					json = new JSONObject();
				}
				return json;
			}

			@Override
			public void onResponse(Object t, HttpManager.PCResponse response) {
				JSONObject json = (JSONObject) t;
				progressBar.setVisibility(View.INVISIBLE);
				resultTotal = json.optString("total");
				// In mode 1 the count is not shown and the button state is left alone; in other
				// modes a total of exactly "0" disables the result button.
				if(mFromPage == 1){
					resultTv.setText("查看符合条件的车型");
				}else{
					resultBtn.setEnabled(!"0".equals(resultTotal));
					resultTv.setText("有"+resultTotal+"款车系符合要求");
				}
			}
		}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);

	}

	/**
	 * Sets the slot's name, value and options from the parsed item while keeping the slot object
	 * itself, which the adapters hold.
	 */
	private void valueCopy(ChooseItem src, ChooseItem des) {
		des.setName(src.getName());
		des.setValue(src.getValue());
		des.setOptions(src.getOptions());
	}

	/**
	 * A search while a count is loading only shows a loading toast.
	 */
	private void showSearchResult() {
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			ToastUtils.show(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
			return;
		}
		if(progressBar.getVisibility() != View.VISIBLE){
			if(mFromPage == 1){
				// pe is filled from the lower end and ps from the upper end, so
				// setDiscountPriceRange receives lower then upper. With no upper end it stores
				// 101, and with no lower end it stores 0.
				int ps = 101;
				int pe = 0;
				if(!TextUtils.isEmpty(zgjValue)){
					ps = Integer.valueOf(zgjValue);
				}
				if(!TextUtils.isEmpty(zdjValue)){
					pe = Integer.valueOf(zdjValue);
				}
				SelectedConfig.setDiscountPriceRange(getActivity(), pe, ps);
				// The picker result goes out on the event bus, then the host activity closes. The
				// label is the price text, then "/", then jbName, or "不限" when jbName is empty.
				OptionEvent event = new OptionEvent();
				event.jb = jbValue;
				event.ps = zdjValue;
				event.pe = zgjValue;
				event.rangValue = rangValue + "/" + (TextUtils.isEmpty(jbName) ? "不限" : jbName);
				BusProvider.getEventBusInstance().post(event);
				getActivity().finish();
			}else{
				// Counts the search, then opens the result screen with the last total and the same
				// query string used for counting.
				CountUtils.incCounterAsyn(Config.COUNTER_SEARCH_RESULT);
				Intent intent = new Intent(getActivity(), FindCarResultActivity.class);
				intent.putExtra("resultTotal", resultTotal);
				intent.putExtra("searchUrl", getParameter());
				IntentUtils.startActivity(getActivity(), intent);
			}
		}else{
			ToastUtils.showLoadingToast(getActivity());
		}
	}

	private boolean networkAvailable;

	/**
	 * Grid adapter for one top-level filter: code picks the selection map, and the ChooseItem
	 * supplies the options. getCount is 0 until getPam fills the item's options.
	 */
	public class ParameterAdapter extends BaseAdapter {
		private ChooseItem chooseItem;

		private String code;

		public ParameterAdapter(String code, ChooseItem chooseItem) {
			this.code = code;
			this.chooseItem = chooseItem;
		}

		@Override
		public int getCount() {
			return chooseItem == null || chooseItem.getOptions() == null ? 0 : chooseItem.getOptions().size();
		}

		/**
		 * getItem returns null and getItemId returns 0; getView and its click handler reach the
		 * data through position instead.
		 */
		@Override
		public Object getItem(int id) {
			return null;
		}

		public long getItemId(int id) {
			return 0;
		}

		/**
		 * A fresh view is inflated on every call and the recycled one is ignored, so checked marks
		 * are rebuilt from the maps each time and notifyDataSetChanged is enough to show any
		 * change. The item layout's root must be a CheckableLayout for the casts below.
		 */
		public View getView(final int position, View view, final ViewGroup viewGroup) {
			final ViewHolder viewHolder = new ViewHolder();
			view = LayoutInflater.from(getActivity()).inflate(R.layout.find_car_other_parameter_layout_item_item, null);
			viewHolder.parameterNameTv = (TextView) view.findViewById(R.id.parameterNameTv);
			viewHolder.parameterImgIv = (ImageView) view.findViewById(R.id.parameterImgIv);
			viewHolder.hasChildIv = (ImageView) view.findViewById(R.id.hasChildIv);
			viewHolder.unenableLine = (UnenableLine) view.findViewById(R.id.unenableLine);
			viewHolder.parameterNameTv.setText(chooseItem.getOptions().get(position).getName());
			if (!TextUtils.isEmpty(code)) {
				// For jb the icon is shown and the background made transparent. In every branch
				// the cell is checked when its map holds the option's value or any of its
				// partitions' values, so a parent shows checked while one of its children is
				// chosen.
				if ("jb".equals(code)) {
					viewHolder.parameterImgIv.setVisibility(View.VISIBLE);
					view.setBackgroundColor(Color.TRANSPARENT);
					if (parameterImgMap != null && parameterImgMap.get(chooseItem.getOptions().get(position).getName()) != null) {
						viewHolder.parameterImgIv.setImageResource(parameterImgMap.get(chooseItem.getOptions().get(position).getName()));
					}
					if (jb.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){//有子项被选中时父项也显示为选中状态
							if(jb.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				} else if ("pl".equals(code)) {
					if (pl.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(pl.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				} else if ("bsx".equals(code)) {

					if (bsx.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(bsx.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				} else if ("gb".equals(code)) {
					if (gb.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(gb.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				} else if ("csjg".equals(code)) {
					if (mkid.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(mkid.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				} else if ("qdfs".equals(code)) {
					if (qdfs.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(qdfs.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				}
				else if ("carf".equals(code)) {
					if (carf.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(carf.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				} else if ("rl".equals(code)) {
					if (rl.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(rl.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				} else if ("zw".equals(code)) {
					if (zw.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(zw.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				} else if ("pz".equals(code)) {
					// For pz only the option's own value is looked up in the list; partitions are
					// not checked.
					if (pzValue.contains(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
				} else if ("jq".equals(code)) {
					if (jqxs.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(jqxs.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				}else if ("cz".equals(code)) {
					if (cz.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(cz.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				}else if ("qdlx".equals(code)) {
					if (qdlx.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(qdlx.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				}else if ("pfbz".equals(code)) {
					if (pfbz.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(pfbz.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				}else if ("qg".equals(code)) {
					if (qg.containsValue(chooseItem.getOptions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
					List<Partitions> p = chooseItem.getOptions().get(position).getPartitions();
					if(p != null){
						int n = p.size();
						for(int i = 0; i < n; i++){
							if(qg.containsValue(p.get(i).getValue())){
								((CheckableLayout) view).setChecked(true);
								break;
							}
						}
					}
				}
			}
			viewHolder.parameterNameTv.setTextSize(15);
			// The arrow marks options with partitions, which open a sliding layer instead of
			// toggling.
			if (chooseItem.getOptions().get(position).getPartitions() != null) {
				viewHolder.hasChildIv.setVisibility(View.VISIBLE);
			}
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Taps are dropped with a toast when there is no network, and silently while a
					// count is loading.
					if (!NetworkUtils.isNetworkAvailable(getActivity())) {
						ToastUtils.show(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
						return;
					}
					if(progressBar.getVisibility() == View.VISIBLE){
						return;
					}
					// Options with partitions open the second-level layer, titled by code; codes
					// with no title here pass null.
					if (chooseItem.getOptions().get(position).getPartitions() != null) {
						String title = null;
						if ("jb".equals(code)) {
							title = "请选择级别";
						} else if ("pl".equals(code)) {
							title = "请选择排量";
						} else if ("bsx".equals(code)) {
							title = "请选择变速箱";
						} else if ("gb".equals(code)) {
							title = "请选择国别";
						} else if ("csjg".equals(code)) {
							title = "请选择车身类型";
						} else if ("qdfs".equals(code)) {
							title = "请选择驱动方式";
						} else if ("".equals(code)) {
							title = "请选择产地";
						} else if ("rl".equals(code)) {
							title = "请选择燃料";
						} else if ("zw".equals(code)) {
							title = "请选择座位";

						}

						CustomSidinglayerManager manager = new CustomSidinglayerManager(getActivity(), chooseItem.getOptions().get(position), title, code);
						manager.show();
					} else {
						// Leaf options toggle: unchecking removes the entry by option name, and
						// checking stores the name mapped to the value. Because maps are keyed by
						// name, two options with the same name share one entry.
						if ("jb".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								jb.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								jb.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						} else if ("pl".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								pl.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								pl.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						} else if ("bsx".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								bsx.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								bsx.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						} else if ("gb".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								gb.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {

								gb.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						} else if ("csjg".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								mkid.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								mkid.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						} else if ("qdfs".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								qdfs.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								qdfs.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						} else if ("rl".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								rl.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								rl.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						} else if ("carf".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								carf.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								carf.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						} else if ("zw".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								zw.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								zw.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						} else if ("pz".equals(code)) {
							// pz removes and adds by value in its list.
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								pzValue.remove(chooseItem.getOptions().get(position).getValue());
								cl.setChecked(false);
							} else {
								pzValue.add(chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						} else if ("jq".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								jqxs.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								jqxs.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						} else if ("cz".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								cz.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								cz.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						}else if ("qdlx".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								qdlx.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								qdlx.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						}else if ("pfbz".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								pfbz.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								pfbz.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						}else if ("qg".equals(code)) {
							CheckableLayout cl = (CheckableLayout) v;
							if (cl.isChecked()) {
								qg.remove(chooseItem.getOptions().get(position).getName());
								cl.setChecked(false);
							} else {
								qg.put(chooseItem.getOptions().get(position).getName(), chooseItem.getOptions().get(position).getValue());
								cl.setChecked(true);
							}
						}
						// Leaf taps refresh the count at once, unlike sliding-layer taps, which
						// wait 500 ms.
						updatePam();
					}
				}
			});
			return view;
		}

	}

	/**
	 * Holds view references for a single getView call only; it is never stored as a tag, so
	 * nothing is reused.
	 */
	final static class ViewHolder {
		TextView parameterNameTv;
		ImageView hasChildIv;
		ImageView parameterImgIv;
		UnenableLine unenableLine;
	}

	/**
	 * 二级分类列表
	 */
	public class OptionAdapter extends BaseAdapter {
		/**
		 * Despite the type name of the field, this is the single Options whose partitions are
		 * listed.
		 */
		private Options chooseItem;
		private String code;

		public OptionAdapter(String code, Options chooseItem) {
			this.code = code;
			this.chooseItem = chooseItem;
		}

		@Override
		public int getCount() {
			// A null option gives an empty grid; otherwise its partitions must be non-null.
			return chooseItem == null ? 0 : chooseItem.getPartitions().size();
		}

		@Override
		public Object getItem(int id) {
			return null;
		}

		public long getItemId(int id) {
			return 0;
		}

		public View getView(final int position, View view, final ViewGroup viewGroup) {
			final ViewHolder viewHolder = new ViewHolder();
			view = LayoutInflater.from(getActivity()).inflate(R.layout.find_car_other_parameter_layout_item_item, null);
			viewHolder.parameterNameTv = (TextView) view.findViewById(R.id.parameterNameTv);
			viewHolder.parameterImgIv = (ImageView) view.findViewById(R.id.parameterImgIv);
			viewHolder.unenableLine = (UnenableLine) view.findViewById(R.id.unenableLine);
			viewHolder.parameterNameTv.setText(chooseItem.getPartitions().get(position).getName());
			// Here only jb, bsx and gb cells show checked marks, each by looking up a partition's
			// value; jb also shows an icon.
			if (!TextUtils.isEmpty(code)) {
				if ("jb".equals(code)) {
					viewHolder.parameterImgIv.setVisibility(View.VISIBLE);
					if (parameterImgMap != null && parameterImgMap.get(chooseItem.getPartitions().get(position).getName()) != null) {
						viewHolder.parameterImgIv.setImageResource(parameterImgMap.get(chooseItem.getPartitions().get(position).getName()));
					}
					if (jb.containsValue(chooseItem.getPartitions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
				} else if ("bsx".equals(code)) {
					if (bsx.containsValue(chooseItem.getPartitions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
				} else if ("gb".equals(code)) {
					if (gb.containsValue(chooseItem.getPartitions().get(position).getValue())) {
						((CheckableLayout) view).setChecked(true);
					}
				}
			}
			viewHolder.parameterNameTv.setTextSize(15);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!networkAvailable) {
						ToastUtils.show(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
						return;
					}
					
					if(progressBar.getVisibility() == View.VISIBLE){
						return;
					}
					// Partition 0 excludes the others. Checking it removes every partition of this
					// option from the map and unchecks all cells, and checking any other removes
					// partition 0. With A0, A1 and A2, where A1 and A2 are checked, tapping A0
					// leaves only A0, and tapping A1 then drops A0. Unchecking never rechecks
					// anything.
					if ("jb".equals(code)) {
						CheckableLayout cl = (CheckableLayout) v;
						if (cl.isChecked()) {
							jb.remove(chooseItem.getPartitions().get(position).getName());
							cl.setChecked(false);
						} else {
							if(position == 0){//点击第一个选项的时候，把之前的数据都清了
								for(Partitions p : chooseItem.getPartitions()){
									jb.remove(p.getName());
								}
								for(int i = 0; i < viewGroup.getChildCount(); i++){
									((CheckableLayout)viewGroup.getChildAt(i)).setChecked(false);
								}
							}else{
								jb.remove(chooseItem.getPartitions().get(0).getName());
								((CheckableLayout)viewGroup.getChildAt(0)).setChecked(false);
							}
							jb.put(chooseItem.getPartitions().get(position).getName(), chooseItem.getPartitions().get(position).getValue());
							cl.setChecked(true);
						}
					} else if ("bsx".equals(code)) {
						CheckableLayout cl = (CheckableLayout) v;
						if (cl.isChecked()) {
							bsx.remove(chooseItem.getPartitions().get(position).getName());
							cl.setChecked(false);
						} else {
							if(position == 0){
								for(Partitions p : chooseItem.getPartitions()){
									bsx.remove(p.getName());
								}
								for(int i = 0; i < viewGroup.getChildCount(); i++){
									((CheckableLayout)viewGroup.getChildAt(i)).setChecked(false);
								}
							}else{
								bsx.remove(chooseItem.getPartitions().get(0).getName());
								((CheckableLayout)viewGroup.getChildAt(0)).setChecked(false);
							}
							bsx.put(chooseItem.getPartitions().get(position).getName(), chooseItem.getPartitions().get(position).getValue());
							cl.setChecked(true);
						}
					}
					// The parent grids are redrawn so their cells reflect the new child choice.
					// The count is requested 500 ms later through mHandler, and each tap queues
					// its own message.
					notificationAllAdapter();
					mHandler.sendEmptyMessageDelayed(1, 500);
				}
			});
			return view;
		}

	}

	/**
	 * 三级分类列表Popwindow
	 */
	public class CustomSidinglayerManager {

		private FragmentActivity activity;
		private Options options;
		private String text;
		private String code;

		/**
		 * All building happens in the constructor, so show can be called right after.
		 */
		public CustomSidinglayerManager(FragmentActivity activity, Options options, String text, String code) {
			this.activity = activity;
			this.options = options;
			this.text = text;
			this.code = code;
			initView();
		}

		/**
		 * Inflates the popup, sets its title, binds an OptionAdapter for the chosen option and
		 * wraps the view in a new SlidingLayerManager stored in the fragment field.
		 */
		private void initView() {
			View view = activity.getLayoutInflater().inflate(R.layout.find_car_popwindow_layout, null);
			TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
			GridView popGridView = (GridView) view.findViewById(R.id.popGridView);
			titleTv.setText(text);
			popGridView.setAdapter(new OptionAdapter(code, options));
			slidingLayerManager = new SlidingLayerManager(activity);
			slidingLayerManager.setSlidingView(view);
			view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Submit only closes the layer; each tap has already stored its selection and
					// queued a refresh.
					slidingLayerManager.closeLayer();
				}
			});
		}

		public void show() {
			if (slidingLayerManager != null) {
				// Opens the layer after a 20 ms delay.
				slidingLayerManager.openLayerDelayed(20);
			}
		}
	}

	/**
	 * Clears every selection and moves the bar back to 0..101, which the range rules treat as no
	 * limit (ps=0, no pe). This redraws the grids and refreshes the count.
	 */
	private void reSetParameter() {
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			ToastUtils.show(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
			return;
		}
		// The order of clearing does not matter; afterwards updatePam recomputes isChanged from
		// the cleared query and updates the reset button.
		jb.clear();
		pl.clear();
		bsx.clear();
		gb.clear();
		mkid.clear();
		qdfs.clear();
		carf.clear();
		rl.clear();
		zw.clear();
		jqxs.clear();
		cz.clear();
		pzValue.clear();
		qdlx.clear();
		qg.clear();
		pfbz.clear();
		rangeTxt.setText("不限");
		isChanged = false;
		// 0 and 101 are bar ends the listeners read as no limit, matching zdjValue "0" and a null
		// zgjValue.
		rangeSeekBar.setLeftScaleValue(0);
		rangeSeekBar.setRightScaleValue(101);
		zdjValue = "0";
		zgjValue = null;
		jbValue = null;
		notificationAllAdapter();
		updatePam();
	}

	/**
	 * Like reSetParameter, but leaves the electric level selected and neither redraws nor
	 * refreshes; showElectCar redraws afterwards.
	 */
	private void reSetParameter1(){
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			ToastUtils.show(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
			return;
		}
		jb.clear();
		// Same key and value as ELELCT_KEY and ELELCT_PARAMS, so getParameter turns this entry
		// into rl values.
		jb.put("电动车", "9998,9999");
		pl.clear();
		bsx.clear();
		gb.clear();
		mkid.clear();
		qdfs.clear();
		carf.clear();
		rl.clear();
		zw.clear();
		jqxs.clear();
		cz.clear();
		pzValue.clear();
		qdlx.clear();
		qg.clear();
		pfbz.clear();
		isChanged = false;
		rangeTxt.setText("不限");
		rangeSeekBar.setLeftScaleValue(0);
		rangeSeekBar.setRightScaleValue(101);
		zdjValue = "0";
		zgjValue = null;
		jbValue = null;
	}
	
	public static final class Type {
		
		public static final int TYPE_CHOOSE_MODEL = 0;
		public static final int TYPE_CHOOSE_OPTIONS = 1;
		public static final int TYPE_CHOOSE_ELECT = 2;
	}
}
