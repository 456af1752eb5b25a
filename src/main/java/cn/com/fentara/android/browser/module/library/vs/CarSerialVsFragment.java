/*
 * Manages a two-slot car-series comparison screen. The chosen series ids, names and photos live in
 * static fields of CarService, so they outlast this fragment's view. Tapping a slot opens
 * CarVsAddActivity, tagged with this fragment's toString(). The pick comes back as an EventBus
 * BrandItem in onEvent, which fills the slot and persists it through setCarSerialVS. The public
 * edit() flips a delete-edit mode: filled slots scroll by DEFAULT_SCROLL_DISTANCE to reveal
 * selectors, taps adjust delCount, and the delete or clear dialogs empty slots and undo the
 * scroll. The compare button starts CarsCompeteActivity with both ids only once both slots are
 * filled.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.aicar.CarsCompeteActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.adapter.BusEventAdapter;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * View widgets and edit flags are per instance, while the slot contents are read from and written
 * to CarService statics, so every UI refresh rechecks those statics.
 */
public class CarSerialVsFragment extends BaseFragment {

	/**
	 * Set from getActivity() only on the first onCreateView, so it can be null before that; every
	 * use is null-checked.
	 */
	private CarVsMainActivity mActivity;
	private RelativeLayout mTopLayout;
	private RelativeLayout mBottomLayout;
	private TextView mCompareTv;
	private LinearLayout mTopCompareLL;
	private TextView mClearTv,mDeleteTv;
	private RecyclingImageView mFirstModelImg,mSecModelImg;
	private ImageView mTopSelectIv,mBottomSelectIv,mTopAddIv,mBottomAddIv;
	private TextView mTopAddTv,mBottomAddTv;
	private ImageLoaderConfig imageLoaderConfig;
	private LinearLayout mBottomCompareLL,mTopModelAllLayout,mBottomModelAllLayout,mDeleteLayout;
	private TextView mFirstModelName;
	private TextView mFirstSerialName;
	private TextView mSecModelName;
	private TextView mSecSerialName;
	/**
	 * True while in delete-edit mode; decides whether tapping a filled slot toggles its delete
	 * mark or reopens the series picker.
	 */
	private boolean isEdit;
	/**
	 * Delete mark on the top slot; toggling it also moves delCount, so the two must change
	 * together.
	 */
	private boolean isTopLayoutSelect;
	private boolean isBottomLayoutSelect;
	/**
	 * Records which slot opened the picker; onEvent routes the returned series by these flags, and
	 * each click path sets one true and the other false.
	 */
	private boolean isClickTop,isClickBottom;
	private View line;
	/**
	 * Pixel offset passed to scrollBy on a filled slot: negative when entering edit mode and
	 * positive when leaving or clearing, so every shift must be matched by its reverse or the slot
	 * stays offset.
	 */
	private static int DEFAULT_SCROLL_DISTANCE = 55;
	/**
	 * Cached inflated view, reused across onCreateView calls so listeners and field bindings
	 * survive view recreation.
	 */
	private View contentView;
	private NormalDialog mDeleteDialog,mClearAllDialog;
	/**
	 * Number of slots currently marked for deletion, shown in the delete button label; expected to
	 * stay between 0 and 2.
	 */
	private int delCount = 0;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Counted on every view creation, including when the cached view is reused.
		CountUtils.incCounterAsyn(Config.COUNTER_CAR_PHOTO_COMPARE);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.car_serial_vs_layout, null);
			// Runs before initView, which reads CarService's static slot fields to restore the two
			// slots.
			CarService.getCarSerialVS(DalbeliaBrowser.context);
			// Must exist before initView, because initView loads slot photos with this config.
			imageLoaderConfig = ImageLoaderUtils.newConfigInstance();
			initView(contentView);
			initListener();
			// The host must be a CarVsMainActivity or this cast throws; it is assigned after
			// initView, so nothing in initView may use it.
			mActivity = (CarVsMainActivity) getActivity();
		} else {
			// The reused view may still be attached to its old container, and a view can have only
			// one parent, so it is detached before being returned again.
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null)	parent.removeAllViews();

			//还原页面数据
			if (!StringUtils.isEmpty(CarService.vsSerialId1)) {
				mFirstModelName.setText(CarService.serialName1);
				mFirstSerialName.setText(CarService.serialName1);
				ImageLoader.load(CarService.sPhoto1, mFirstModelImg, imageLoaderConfig, null);
				mTopCompareLL.setVisibility(View.GONE);
				mTopModelAllLayout.setVisibility(View.VISIBLE);
			}
			if (!StringUtils.isEmpty(CarService.vsSerialId2)) {
				mSecModelName.setText(CarService.serialName2);
				mSecSerialName.setText(CarService.serialName2);
				ImageLoader.load(CarService.sPhoto2, mSecModelImg, imageLoaderConfig, null);
				mBottomCompareLL.setVisibility(View.GONE);
				mBottomModelAllLayout.setVisibility(View.VISIBLE);
			}
		}

		//视图重建时不重复注册
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return contentView;
	}

	/**
	 * All clickable views share one listener, which dispatches on the view id.
	 */
	private void initListener() {
		mTopCompareLL.setOnClickListener(clickListener);
		mTopSelectIv.setOnClickListener(clickListener);
		mBottomSelectIv.setOnClickListener(clickListener);
		mTopModelAllLayout.setOnClickListener(clickListener);
		mBottomModelAllLayout.setOnClickListener(clickListener);
		mBottomCompareLL.setOnClickListener(clickListener);
		mCompareTv.setOnClickListener(clickListener);
		mDeleteTv.setOnClickListener(clickListener);
		mClearTv.setOnClickListener(clickListener);
	}

	/**
	 * Binds widgets, then restores slots from CarService; the compare button stays disabled unless
	 * both ids are non-empty.
	 */
	private void initView(View view) {
		mTopLayout = (RelativeLayout) view.findViewById(R.id.car_photo_top_re);
		mBottomLayout = (RelativeLayout) view.findViewById(R.id.car_photo_bottom_re);
		mCompareTv = (TextView) view.findViewById(R.id.start_vs_tv);

		mTopCompareLL = (LinearLayout) view.findViewById(R.id.top_add_layout);
		mDeleteLayout = (LinearLayout) view.findViewById(R.id.delete_layout);
		mClearTv = (TextView) view.findViewById(R.id.car_photo_clear);
		mDeleteTv = (TextView) view.findViewById(R.id.car_photo_delete);
		line = view.findViewById(R.id.line);

		//车系划去的布局
		mTopModelAllLayout = (LinearLayout) view.findViewById(R.id.top_model_all_layout);
		mBottomModelAllLayout = (LinearLayout) view.findViewById(R.id.bottom_model_all_layout);

		mFirstModelImg = (RecyclingImageView) view.findViewById(R.id.top_car_model_img);
		mFirstModelName = (TextView) view.findViewById(R.id.top_car_model_name);
		mFirstSerialName = (TextView) view.findViewById(R.id.top_car_serial_name);
		// The serial name views receive the same text as the model name views but start invisible.
		mFirstSerialName.setVisibility(View.INVISIBLE);
		mBottomCompareLL = (LinearLayout) view.findViewById(R.id.bottom_add_layout);
		
		mSecModelImg = (RecyclingImageView) view.findViewById(R.id.bottom_car_model_img);
		mSecModelName = (TextView) view.findViewById(R.id.bottom_car_model_name);
		mSecSerialName = (TextView) view.findViewById(R.id.bottom_car_serial_name);
		mSecSerialName.setVisibility(View.INVISIBLE);

		//删除选项
		mTopSelectIv = (ImageView) view.findViewById(R.id.car_photo_vs_selector1);
		mBottomSelectIv = (ImageView) view.findViewById(R.id.car_photo_vs_selector2);
		mTopAddIv = (ImageView) view.findViewById(R.id.car_vs_add_icon1);
		mBottomAddIv = (ImageView) view.findViewById(R.id.car_vs_add_icon2);
		mTopAddTv = (TextView) view.findViewById(R.id.car_vs_add_tv1);
		mBottomAddTv = (TextView) view.findViewById(R.id.car_vs_add_tv2);

		//还原页面数据
		if (!StringUtils.isEmpty(CarService.vsSerialId1)) {
			mFirstModelName.setText(CarService.serialName1);
			mFirstSerialName.setText(CarService.serialName1);
			ImageLoader.load(CarService.sPhoto1, mFirstModelImg, imageLoaderConfig, null);
			mTopCompareLL.setVisibility(View.GONE);
			mTopModelAllLayout.setVisibility(View.VISIBLE);
		}
		// Example: vsSerialId1 set and vsSerialId2 empty leaves compare disabled; both set enables
		// it.
		if (!StringUtils.isEmpty(CarService.vsSerialId1) && !StringUtils.isEmpty(CarService.vsSerialId2)) {
			mCompareTv.setEnabled(true);
		} else {
			mCompareTv.setEnabled(false);
		}
		if (!StringUtils.isEmpty(CarService.vsSerialId2)) {
			mSecModelName.setText(CarService.serialName2);
			mSecSerialName.setText(CarService.serialName2);
			ImageLoader.load(CarService.sPhoto2, mSecModelImg, imageLoaderConfig, null);
			mBottomCompareLL.setVisibility(View.GONE);
			mBottomModelAllLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/*
	 * 事件监听
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.start_vs_tv:
				// Guards against starting a comparison with an empty slot even if the button is
				// somehow enabled.
				if (StringUtils.isEmpty(CarService.vsSerialId1) || StringUtils.isEmpty(CarService.vsSerialId2)) {
					return;
				}
				//开始对比
				CountUtils.incCounterAsyn(Config.COUNTER_START_COMPARE);
				track();
				Intent intent = new Intent(getActivity(), CarsCompeteActivity.class);
				intent.putExtra("sid1", CarService.vsSerialId1);
				intent.putExtra("sid2", CarService.vsSerialId2);
				getActivity().startActivity(intent);
				mCompareTv.setEnabled(true);
				break;
			case R.id.top_add_layout:
				// In edit mode an empty slot ignores taps; setUnableState has greyed it out.
				if (!isEdit) {
					isClickBottom = false;
					isClickTop = true;
					//选择车系
					toCarVsAddActivity();
				}
				break;
			case R.id.car_photo_vs_selector1:
			case R.id.top_model_all_layout:
				// The selector and the filled slot act the same: in edit mode they toggle the
				// delete mark and refresh the delete button, otherwise they reopen the picker to
				// replace this slot.
				if (isEdit) {
					changeTopSelectStatus();
					checkDeleteState();
				} else {
					isClickBottom = false;
					isClickTop = true;
					//选择车系
					toCarVsAddActivity();
				}
				break;
			case R.id.bottom_add_layout:
				if (!isEdit) {
					isClickTop = false;
					isClickBottom = true;
					//选择车系
					toCarVsAddActivity();
				}
				break;
			case R.id.car_photo_vs_selector2:
			case R.id.bottom_model_all_layout:
				if (isEdit) {
					changeBottomSelectStatus();
					checkDeleteState();
				} else {
					isClickTop = false;
					isClickBottom = true;
					//选择车系
					toCarVsAddActivity();
				}
				break;
			case R.id.car_photo_clear://清空
				clear();
				break;
			case R.id.car_photo_delete://删除
				delete();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Sends an analytics event whose series id is both ids joined by a comma, e.g. "12,34"; JSON
	 * or tracking exceptions are printed and swallowed.
	 */
	private void track() {
		try {
			JSONObject contentJson = new JSONObject();
			contentJson.put("dalbelia_page_name", "车系对比");
			contentJson.put("dalbelia_series_id", CarService.vsSerialId1+","+CarService.vsSerialId2);
			SensorsDataAPI.sharedInstance().track("DalbeLiaCarComparisonClick", contentJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The first text/listener pair, passed as the dialog's positive button, only dismisses; the
	 * deletion runs in the second pair.
	 */
	private void delete() {
		mDeleteDialog = showNormalDialog(false, "确认将所选车系删除？", "取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (mDeleteDialog!=null && mDeleteDialog.isShowing()){
					mDeleteDialog.dismiss();
				}
			}
		}, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Each marked slot is emptied and uncounted, so marking both takes delCount from 2
				// to 0.
				if (isTopLayoutSelect) {
					clearTopState();
					mCompareTv.setEnabled(false);
					delCount--;
				}
				if (isBottomLayoutSelect) {
					clearBottomState();
					mCompareTv.setEnabled(false);
					delCount--;
				}

				// Slots still filled get their edit-mode scroll undone here; the cleared slots
				// were already scrolled back inside clearTopState and clearBottomState.
				if (!StringUtils.isEmpty(CarService.vsSerialId1)) {
					mTopLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
				}
				if (!StringUtils.isEmpty(CarService.vsSerialId2)) {
					mBottomLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
				}
				endEdit();
				isEdit = false;
				if (mActivity != null) {
					mActivity.setEditTextAndColor(getResources().getString(R.string.edit), 0);
				}
				// isEdit is already false here, and these calls then refresh the delete label and
				// the host's edit button from the remaining slots.
				checkDeleteState();
				changeEditBtnState();
				if (mDeleteDialog!=null && mDeleteDialog.isShowing()){
					mDeleteDialog.dismiss();
				}
			}
		});
	}

	/**
	 * Empties both slots without checking the delete marks, then forces the normal layout.
	 */
	private void clear() {
		mClearAllDialog = showNormalDialog(false, "点击确认后将删除所有车款！", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (mClearAllDialog!=null && mClearAllDialog.isShowing()){
					mClearAllDialog.dismiss();
				}
			}
		}, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Each clear scrolls back only if its slot was filled, so only slots that edit()
				// shifted are restored.
				clearTopState();
				clearBottomState();
				changeEditBtnState();
				// Reset directly because both marks are discarded, whatever their previous state.
				delCount = 0;
				mCompareTv.setEnabled(false);//对比未选中
				mDeleteTv.setEnabled(false);//删除未选中
				mDeleteTv.setBackgroundColor(getResources().getColor(R.color.gray));
				mDeleteLayout.setVisibility(View.GONE);//删除未选中
				line.setVisibility(View.GONE);//线未选中
				mCompareTv.setVisibility(View.VISIBLE);
				if (mActivity != null) {
					mActivity.setEditTextAndColor(getResources().getString(R.string.edit), 0);
				}
				isEdit = false;
				if (mClearAllDialog!=null && mClearAllDialog.isShowing()){
					mClearAllDialog.dismiss();
				}
				endEdit();
			}
		});
	}

	/**
	 * The scroll check must run before the id is blanked; blanking first would skip the scroll and
	 * leave the slot shifted. The emptied state is then persisted with setCarSerialVS(…, 111).
	 */
	private void clearTopState() {
		mTopCompareLL.setVisibility(View.VISIBLE);
		mTopModelAllLayout.setVisibility(View.GONE);

		if (!StringUtils.isEmpty(CarService.vsSerialId1)) {
			mTopLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
		}
		CarService.vsSerialId1 = "";
		CarService.serialName1 = "";
		CarService.serialName1 = "";
		CarService.sPhoto1 = "";
		isClickTop = false;
		CarService.setCarSerialVS(FentaraBrowser.context, 111);
		isTopLayoutSelect = false;
		mTopSelectIv.setImageResource(R.drawable.car_vs_list_item_default);
	}

	/**
	 * Same steps as clearTopState for the bottom slot, persisted with setCarSerialVS(…, 122).
	 */
	private void clearBottomState() {
		//跟上面一样
		mBottomCompareLL.setVisibility(View.VISIBLE);
		mBottomModelAllLayout.setVisibility(View.GONE);
		if (!StringUtils.isEmpty(CarService.vsSerialId2)) {
			mBottomLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
		}
		CarService.vsSerialId2 = "";
		CarService.vsSerialName2 = "";
		CarService.serialName2 = "";
		CarService.sPhoto2 = "";
		isClickBottom = false;
		isBottomLayoutSelect = false;
		CarService.setCarSerialVS(FentaraBrowser.context, 122);
		mBottomSelectIv.setImageResource(R.drawable.car_vs_list_item_default);
	}

	/**
	 * If both slots are empty, edit mode is left. Otherwise the delete button is enabled and red
	 * only while delCount > 0. The label shows the count, e.g. "删除(1)", and a non-positive count
	 * is clamped to 0 with a plain label.
	 */
	private void checkDeleteState() {
		//如果两个都为空，就切换为普通编辑状态
		if (StringUtils.isEmpty(CarService.vsSerialId2)&&StringUtils.isEmpty(CarService.vsSerialId1)){
			mDeleteTv.setEnabled(false);//删除未选中
			mDeleteTv.setBackgroundColor(getResources().getColor(R.color.gray));
			mDeleteLayout.setVisibility(View.GONE);//删除未选中
			mCompareTv.setVisibility(View.VISIBLE);
			line.setVisibility(View.GONE);//线未选中
			isEdit = false;
		}else{//有一个车系时
			if (delCount>0){
				mDeleteTv.setEnabled(true);
				mDeleteTv.setBackgroundColor(getResources().getColor(R.color.red));
			}else{
				mDeleteTv.setEnabled(false);
				mDeleteTv.setBackgroundColor(getResources().getColor(R.color.gray));
			}
		}
		mDeleteTv.setText("删除("+delCount+")");
		if (delCount<=0){
			delCount = 0;
			mDeleteTv.setText("删除");
		}
	}

	/**
	 * Example: unmarked with delCount 0 becomes marked with delCount 1; tapping again returns to 0
	 * and the plain label.
	 */
	private void changeTopSelectStatus() {
		isTopLayoutSelect = !isTopLayoutSelect;
		if (isTopLayoutSelect) {
			delCount ++;
			mTopSelectIv.setImageResource(R.drawable.car_vs_list_item_selected);
		}else{
			delCount --;
			mTopSelectIv.setImageResource(R.drawable.car_vs_list_item_default);
		}
		mDeleteTv.setText("删除("+delCount+")");
		if (delCount == 0){
			mDeleteTv.setText("删除");
		}
	}

	/**
	 * Mirrors changeTopSelectStatus for the bottom slot.
	 */
	private void changeBottomSelectStatus() {
		isBottomLayoutSelect = !isBottomLayoutSelect;
		if (isBottomLayoutSelect) {
			mBottomSelectIv.setImageResource(R.drawable.car_vs_list_item_selected);
			delCount ++;
			mDeleteTv.setText("删除("+delCount+")");
		} else {
			mBottomSelectIv.setImageResource(R.drawable.car_vs_list_item_default);
			delCount --;
			mDeleteTv.setText("删除（"+ delCount +")");
		}
		if (delCount==0) {
			mDeleteTv.setText("删除");
		}
	}

	/**
	 * Shows the delete bar and hides the compare button. Selectors appear only for filled slots,
	 * and delete starts disabled when nothing is marked.
	 */
	private void startEdit() {
		if (mActivity != null && !mActivity.isFinishing()) {
			mActivity.setEditTextAndColor(getResources().getString(R.string.infor_center_my_subscribe_finish), 0);
		}
		mDeleteLayout.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		mCompareTv.setVisibility(View.GONE);
		if (!StringUtils.isEmpty(CarService.vsSerialId1)) {//在无车款情況下，不显示第一个选框
			mTopSelectIv.setVisibility(View.VISIBLE);
		}
		if (!StringUtils.isEmpty(CarService.vsSerialId2)) {//在无车款情況下，不显示第二个选框
			mBottomSelectIv.setVisibility(View.VISIBLE);
		}
		if (!isTopLayoutSelect && !isBottomLayoutSelect){
			mDeleteTv.setEnabled(false);//删除未选中
			mDeleteTv.setBackgroundColor(getResources().getColor(R.color.gray));
		}
	}

	/**
	 * Hides the delete bar and both selectors, and restores the add-slot styling that
	 * setUnableState greys out.
	 */
	private void endEdit() {
		if (mActivity != null && !mActivity.isFinishing()) {
			mActivity.setEditTextAndColor(getResources().getString(R.string.edit), 0);
		}
		mDeleteLayout.setVisibility(View.GONE);//删除未选中
		line.setVisibility(View.GONE);//线未选中
		mCompareTv.setVisibility(View.VISIBLE);
		mTopSelectIv.setVisibility(View.GONE);
		mBottomSelectIv.setVisibility(View.GONE);

		//还原添加、背景色
		mTopCompareLL.setBackgroundResource(R.drawable.all_coner_blue_bg);
		mTopAddIv.setImageResource(R.drawable.add_tag);
		mTopAddTv.setTextColor(getResources().getColor(R.color.app_base_blue));
		mBottomCompareLL.setBackgroundResource(R.drawable.all_coner_blue_bg);
		mBottomAddIv.setImageResource(R.drawable.add_tag);
		mBottomAddTv.setTextColor(getResources().getColor(R.color.app_base_blue));
	}

	/**
	 * Toggles isEdit, then applies the mode. Entering shifts each filled slot by
	 * -DEFAULT_SCROLL_DISTANCE and leaving shifts it back, so the shifts pair up only if the
	 * filled slots are unchanged between calls.
	 */
	public void edit() {
		changeEditStatus();
		if (isEdit) {//变为编辑状态
			startEdit();
			//移动view
			if (!StringUtils.isEmpty(CarService.vsSerialId1)) {
				mTopLayout.scrollBy(-DEFAULT_SCROLL_DISTANCE, 0);
			}
			if (!StringUtils.isEmpty(CarService.vsSerialId2)) {
				mBottomLayout.scrollBy(-DEFAULT_SCROLL_DISTANCE, 0);
			}
			checkDeleteState();
		} else {
			if (!StringUtils.isEmpty(CarService.vsSerialId1)) {
				mTopLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
			}
			if (!StringUtils.isEmpty(CarService.vsSerialId2)) {
				mBottomLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
			}
			endEdit();
			changeEditBtnState();
		}
		setUnableState();
	}

	/**
	 * 设置不可用状态
	 */
	private void setUnableState() {
		if (isEdit){
			if (StringUtils.isEmpty(CarService.vsSerialId1)) {
				mTopCompareLL.setBackgroundResource(R.drawable.carvs_all_coner_gray_bg);
				mTopAddIv.setImageResource(R.drawable.car_vs_add_icon_gray);
				mTopAddTv.setTextColor(getResources().getColor(R.color.c_AAAAAA));
			}
			if (StringUtils.isEmpty(CarService.vsSerialId2)) {
				mBottomCompareLL.setBackgroundResource(R.drawable.carvs_all_coner_gray_bg);
				mBottomAddIv.setImageResource(R.drawable.car_vs_add_icon_gray);
				mBottomAddTv.setTextColor(getResources().getColor(R.color.c_AAAAAA));
			}
		}
	}

	/**
	 * Reapplies the UI for the current mode without toggling it or scrolling the slots.
	 */
	public void setEditStatus() {
		if (isEdit) {
			startEdit();
		} else {
			endEdit();
		}
	}

	//修改编辑状态
	private void changeEditStatus() {
		isEdit = !isEdit;
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		// Reapplies the mode's UI, and refreshes the host's edit button only when the host's
		// currentPage is 2. Compare is enabled when both slots are filled but is never disabled
		// here.
		super.onResume();
		
		//显示编辑模式
		if (isEdit) {
			startEdit();
		} else {
			endEdit();
		}

		if(mActivity != null && !mActivity.isFinishing() && mActivity.currentPage == 2){//显示当前页面的编辑按钮
			changeEditBtnState();
		}
		if (!StringUtils.isEmpty(CarService.vsSerialId1) && !StringUtils.isEmpty(CarService.vsSerialId2)) {
			mCompareTv.setEnabled(true);
		}
	}

	/**
	 * 修改编辑按钮
	 */
	protected void changeEditBtnState() {
		// The host's edit button is enabled when at least one slot is filled, e.g. only
		// vsSerialId2 set still enables it.
		if (mActivity != null && !mActivity.isFinishing()) {
			boolean enable = false;
			if (!StringUtils.isEmpty(CarService.vsSerialId1) || !StringUtils.isEmpty(CarService.vsSerialId2)) {
				enable = true;
			}
			mActivity.setEditState(enable);
		}
	}

	/**
	 * Puts this fragment's toString() under "reult_class_key"; onEvent later matches the returned
	 * BrandItem's fromClass against the same string.
	 */
	private void toCarVsAddActivity() {
		CarService.isPicVs = false;
		
		Bundle bundle = new Bundle();
		bundle.putString("title", "选择车系");
		bundle.putBoolean("isVSseries", true);
		bundle.putInt("from", 7);
		bundle.putString("reult_class_key", toString());
		IntentUtils.startActivity(getActivity(), CarVsAddActivity.class, bundle);
	}

	/**
	 * Called by the greenrobot EventBus for posted BrandItem events. The top slot wins when
	 * isClickTop is set, and a blank series name changes nothing.
	 */
	public void onEvent(BrandItem event) {
		
		boolean added = false;
		// Events meant for other receivers are filtered out, but the compare and edit-button
		// refresh below still run for them.
		if ((event != null) && BusEventAdapter.JudgeFromClass(event.getFromClass(), toString())) {
			final String serialName = event.getCurrCarserial().getName();
			if (isClickTop && !StringUtils.isEmpty(serialName)) {
				mFirstModelName.setText(serialName);
				mFirstSerialName.setText(serialName);
				ImageLoader.load(event.getCurrCarserial().getPhoto(),mFirstModelImg,imageLoaderConfig,null);
				mTopCompareLL.setVisibility(View.GONE);
				mTopModelAllLayout.setVisibility(View.VISIBLE);
				CarService.vsSerialId1 = event.getCurrCarserial().getId();
				CarService.serialName1 = serialName;
				CarService.serialName1 = serialName;
				CarService.sPhoto1 = event.getCurrCarserial().getPhoto();
				CarService.setCarSerialVS(DalbeliaBrowser.context, 111);
				added = true;
			} else if (isClickBottom && !StringUtils.isEmpty(serialName)) {
				mSecModelName.setText(serialName);
				mSecSerialName.setText(serialName);
				ImageLoader.load(event.getCurrCarserial().getPhoto(),mSecModelImg,imageLoaderConfig,null);

				mBottomModelAllLayout.setVisibility(View.VISIBLE);//划去修改
				mBottomCompareLL.setVisibility(View.GONE);
				
				CarService.vsSerialId2 = event.getCurrCarserial().getId();
				CarService.serialName2 = serialName;
				CarService.serialName2 = serialName;
				CarService.sPhoto2 = event.getCurrCarserial().getPhoto();
				CarService.setCarSerialVS(DalbeliaBrowser.context, 122);
				added = true;
			}
		}
		// Enables compare once the second slot arrives; it never disables it.
		if (!StringUtils.isEmpty(CarService.vsSerialId1) && !StringUtils.isEmpty(CarService.vsSerialId2)) {
			mCompareTv.setEnabled(true);
		}

		//更新编辑按钮状态
		changeEditBtnState();

		//添加车系
		if (added) {
			try {
				JSONObject contentJson = new JSONObject();
				// isClickTop decides which slot's id is reported, matching the branch that set
				// added.
				contentJson.put("dalbelia_contrast_serial",isClickTop ? CarService.vsSerialId1 : CarService.vsSerialId2);
				SensorsDataAPI.sharedInstance().track("DalbeLiaAddVehicle", contentJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Builds and shows the dialog, then makes it non-cancelable whatever cancelable was. It is
	 * returned so callers can keep it in a field and dismiss it from its listeners.
	 */
	protected NormalDialog showNormalDialog(boolean cancelable, String message, String positiveText, DialogInterface.OnClickListener onPositiveClickListener, String negativeText, DialogInterface.OnClickListener onNegativeClickListener) {
		final NormalDialog dialog = new NormalDialog.Builder(getActivity(), cancelable).setMessage(message).setPositiveButton(positiveText, onPositiveClickListener).setNegativeButton(negativeText, onNegativeClickListener).createVs();
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}
}
