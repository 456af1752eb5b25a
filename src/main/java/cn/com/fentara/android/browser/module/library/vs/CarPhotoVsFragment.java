/*
 * Runs a two-slot picture comparison of car models, top and bottom, whose ids, names, serial names
 * and photos live in static fields on CarService. onCreateView loads the persisted pair and builds
 * the view once. Each slot is filled by opening CarVsAddActivity and receiving a BrandItem through
 * EventBus in onEvent. The host's edit() toggles an edit mode where filled slots can be selected,
 * then deleted or cleared after a dialog; every change is written back through
 * CarService.setCarPicVS. The compare button opens CarPicVsParamActivity and is enabled only when
 * both slots hold a model.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.DialogInterface;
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
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.modelPicVs.CarPicVsParamActivity;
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
 * 车型图片对比页面
 */
public class CarPhotoVsFragment extends BaseFragment
{
	/**
	 * Edit mode flag, flipped by edit(). It is forced to false by the delete and clear
	 * confirmations, and by checkDeleteState once both slots are empty.
	 */
	private boolean isEdit;
	/**
	 * Horizontal shift for a filled slot's row. edit() scrolls it by -55 on entering edit mode and
	 * +55 on leaving, so each exit path must add back exactly what entry took, or the row drifts.
	 */
	private static int DEFAULT_SCROLL_DISTANCE = 55; 
	/**
	 * Host activity, cast in onCreateView; it receives the edit button's label, visibility and
	 * enabled state.
	 */
	private CarVsMainActivity mActivity;
	private View contentView;
	/** 顶部布局 */
	private RelativeLayout mTopLayout;
	/** 底部布局 */
	private RelativeLayout mBottomLayout;
	/** 开始对比按钮 */
	private TextView mCompareTv;
	/** 头部添加车型布局 */
	private LinearLayout mTopCompareLL;
	/** 编辑模式下的底部布局 */
	private LinearLayout mDeleteLayout;
	/** 清空 */
	private TextView mClearTv;
	/** 删除 */
	private TextView mDeleteTv;
	/**
	 * Divider shown only while the delete bar is visible.
	 */
	private View line;
	/** 头部布局 */
	private LinearLayout mTopModelAllLayout;
	/** 尾部布局 */
	private LinearLayout mBottomModelAllLayout;
	/** 第一个车型图片 */
	private RecyclingImageView mFirstModelImg;
	/** 第一个车型名 */
	private TextView mFirstModelName;
	/** 第一个车型车系名 */
	private TextView mFirstSerialName;
	/** 尾部添加车型布局 */
	private LinearLayout mBottomCompareLL;
	/** 第二个车型图片 */
	private RecyclingImageView mSecModelImg;
	/** 第二个车型名 */
	private TextView mSecModelName;
	/** 第二个车型车系名 */
	private TextView mSecSerialName;
	/** 第一个车型选中状态 */
	private ImageView mTopSelectIv;
	/** 第二个车型选中状态 */
	private ImageView mBottomSelectIv;
	/** 点击添加进入添加车型页面 */
	private boolean isClickTop;
	/**
	 * With isClickTop, tells onEvent which slot to fill. Each path into toCarVsAddActivity sets
	 * exactly one of the two to true.
	 */
	private boolean isClickBottom;
	/** 第一个车型是否选中 */
	private boolean isTopLayoutSelect;
	/** 第二个车型是否选中 */
	private boolean isBottomLayoutSelect;
	/** 图片加载配置 */
	private ImageLoaderConfig imageLoaderConfig;
	/** 删除车型dialog */
	private NormalDialog mDeleteDialog;
	/** 删除车型个数 */
	private int delCount = 0;
	/** 添加车型标识图标 */
	private ImageView mTopAddIv;
	/**
	 * Grayed by setUnableState in edit mode and restored to blue by endEdit; the same holds for
	 * the text views below.
	 */
	private ImageView mBottomAddIv;
	/** 添加车型标识文字 */
	private TextView mTopAddTv;
	private TextView mBottomAddTv;
	
	/**
	 * Confirmation for clearing both slots, kept so its own button listeners can dismiss it.
	 */
	private NormalDialog mClearAllDialog;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * The inflated view is cached in contentView. The first call inflates it, reads persisted
	 * state, wires listeners and registers on EventBus. Later calls reuse it and detach it from
	 * its old parent. The counter is incremented on every call.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		CountUtils.incCounterAsyn(Config.COUNTER_CAR_PHOTO_COMPARE);
		if (contentView == null) {
		    contentView = inflater.inflate(R.layout.car_model_pic_vs_layout, null);
		    // Must run before initView, which reads CarService.vsModelId1/2 and the related fields
		    // to restore the slots.
		    CarService.getCarPicVS(DalbeliaBrowser.context);
		    initView(contentView);
		    initListener();
		    imageLoaderConfig = ImageLoaderUtils.newConfigInstance();
			mActivity = (CarVsMainActivity) getActivity();
			 // Registered once per cached view; onDestroy unregisters.
			 EventBus.getDefault().register(this);
		} else {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				// A view that still has a parent cannot be added to a new one, so the old
				// container is emptied first.
				parent.removeAllViews();
			}
		}
		return contentView;
	}
	
	/**
	 * All nine views share clickListener, which dispatches on the view id.
	 */
	private void initListener()
	{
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
	 * Binds the fields, then restores each slot from the static fields. A slot with a non-empty id
	 * hides its add area and shows the model layout.
	 */
	private void initView(View view)
	{
		mTopLayout = (RelativeLayout)view.findViewById(R.id.car_photo_top_re);
		mBottomLayout = (RelativeLayout)view.findViewById(R.id.car_photo_bottom_re);
		mCompareTv = (TextView)view.findViewById(R.id.start_vs_tv);
		mTopCompareLL = (LinearLayout)view.findViewById(R.id.top_add_layout);
		mDeleteLayout = (LinearLayout)view.findViewById(R.id.delete_layout);
		mClearTv = (TextView)view.findViewById(R.id.car_photo_clear);
		mDeleteTv = (TextView)view.findViewById(R.id.car_photo_delete);
		line = view.findViewById(R.id.line);
		mTopModelAllLayout = (LinearLayout)view.findViewById(R.id.top_model_all_layout);
		mBottomModelAllLayout = (LinearLayout)view.findViewById(R.id.bottom_model_all_layout);
		mFirstModelImg = (RecyclingImageView)view.findViewById(R.id.top_car_model_img);
		mFirstModelName = (TextView)view.findViewById(R.id.top_car_model_name);
		mFirstSerialName = (TextView)view.findViewById(R.id.top_car_serial_name);
		mBottomCompareLL = (LinearLayout)view.findViewById(R.id.bottom_add_layout);
		mSecModelImg = (RecyclingImageView)view.findViewById(R.id.bottom_car_model_img);
		mSecModelName = (TextView)view.findViewById(R.id.bottom_car_model_name);
		mSecSerialName = (TextView)view.findViewById(R.id.bottom_car_serial_name);
		mTopSelectIv = (ImageView)view.findViewById(R.id.car_photo_vs_selector1);
		mBottomSelectIv = (ImageView)view.findViewById(R.id.car_photo_vs_selector2);
		mTopAddIv = (ImageView)view.findViewById(R.id.car_vs_add_icon1);
		mBottomAddIv = (ImageView)view.findViewById(R.id.car_vs_add_icon2);
		mTopAddTv = (TextView)view.findViewById(R.id.car_vs_add_tv1);
		mBottomAddTv = (TextView)view.findViewById(R.id.car_vs_add_tv2);
		
		if (!StringUtils.isEmpty(CarService.vsModelId1)) {
			mFirstModelName.setText(CarService.vsModelName1);
			mFirstSerialName.setText(CarService.vsSerialName1);
			ImageLoader.load(CarService.vsPhoto1, mFirstModelImg, imageLoaderConfig, null);
			mTopCompareLL.setVisibility(View.GONE);
			mTopModelAllLayout.setVisibility(View.VISIBLE);
		}
		
		// For example, vsModelId1 "123" and vsModelId2 "" leave the compare button disabled.
		if (!StringUtils.isEmpty(CarService.vsModelId1) && !StringUtils.isEmpty(CarService.vsModelId2)) {
			mCompareTv.setEnabled(true);
		} else {
			mCompareTv.setEnabled(false);
		}
		
		if (!StringUtils.isEmpty(CarService.vsModelId2)) {
			mSecModelName.setText(CarService.vsModelName2);
			mSecSerialName.setText(CarService.vsSerialName2);
			ImageLoader.load(CarService.vsPhoto2, mSecModelImg, imageLoaderConfig, null);
			mBottomCompareLL.setVisibility(View.GONE);
			mBottomModelAllLayout.setVisibility(View.VISIBLE);
		} 
	}
	
	/**
	 * Outside edit mode, tapping an add area or a filled slot opens the picker and marks the
	 * target slot. In edit mode, tapping a filled slot or its selector toggles its selection and
	 * refreshes the delete button, while taps on the add areas are ignored.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.top_add_layout:
				if (!isEdit) {
					isClickBottom = false;
					isClickTop = true;
					toCarVsAddActivity();
				}
				break;
			case R.id.car_photo_vs_selector1:
			case R.id.top_model_all_layout:	
				if (isEdit) {
					changeTopSelectStatus();
					checkDeleteState();
				} else {
					isClickBottom = false;
					isClickTop = true;
					toCarVsAddActivity();
				}
				break;
			case R.id.car_photo_vs_selector2:	
			case R.id.bottom_model_all_layout:
				if (isEdit) {
					changeBottomSelectStatus();
					checkDeleteState();
				} else {
					isClickBottom = true;
					isClickTop = false;
					toCarVsAddActivity();
				}
				break;
			case R.id.start_vs_tv:
			    // Both ids and both model names must be non-empty; otherwise the tap does nothing.
			    if(StringUtils.isEmpty(CarService.vsModelId1)||StringUtils.isEmpty(CarService.vsModelId2)||
			            StringUtils.isEmpty(CarService.vsModelName1)||StringUtils.isEmpty(CarService.vsModelName2)){
			            return;
			    }
				CountUtils.incCounterAsyn(Config.COUNTER_START_COMPARE);
				track();
				IntentUtils.startActivity(getActivity(), CarPicVsParamActivity.class, null);
				mCompareTv.setEnabled(true);
				break;
			case R.id.bottom_add_layout:
				if (!isEdit) {
					isClickTop = false;
					isClickBottom = true;
					toCarVsAddActivity();
				}
				break;	
			case R.id.car_photo_clear:
				clear();
				break;
			case R.id.car_photo_delete:
				delete();
				break;
			}
		}
	};
	
	/**
	 * Sends an analytics event with both ids joined by a comma, for example "123,456". Any
	 * exception is printed and swallowed, so the caller still launches the comparison.
	 */
	private void track()
	{
		try{
			JSONObject object = new JSONObject();
			object.put("dalbelia_page_name", "图片对比");
			object.put("dalbelia_model_id", CarService.vsModelId1+","+CarService.vsModelId2);
			SensorsDataAPI.sharedInstance().track("DalbeLiaCarComparisonClick", object);
		} catch(Exception e){
			e.printStackTrace();
		}
	}
		
	/**
	 * Opens a confirmation dialog. The text "确定" is passed as the negative button and carries the
	 * deletion, while "取消" only dismisses.
	 */
	private void delete()
	{
		mDeleteDialog = showNormalDialog(false, "确认将所选车型删除？", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
					mDeleteDialog.dismiss();
				}
			}
		}, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Each selected slot is cleared and delCount drops by one per slot, so with both
				// selected it goes from 2 to 0.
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
				
				// clearTopState and clearBottomState only scroll the slot they blank. A slot still
				// filled here was shifted by edit(), and this path leaves edit mode without
				// calling edit(), so it is scrolled back here.
				if (!StringUtils.isEmpty(CarService.vsModelId1)) {
					mTopLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
				}
				if (!StringUtils.isEmpty(CarService.vsModelId2)) {
					mBottomLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
				}
				
				endEdit();
				// Set directly rather than toggled, so the host's next edit() call enters edit
				// mode again.
				isEdit = false;
				if(mActivity != null) {
	    			// Resets the host label to the edit text, with 0 as the visibility
	    			// (View.VISIBLE).
	    			mActivity.setEditTextAndColor(getResources().getString(R.string.edit),0);
	    		}
	    		// Refreshes the delete label with the reduced count. The next call hides the
	    		// host's edit button if both slots are now empty.
	    		checkDeleteState();
	    		changeEditBtnState();
				if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
					mDeleteDialog.dismiss();
				}
			}
		});
	}
	
	/**
	 * Same dialog pattern as delete(). The confirm path blanks both slots, zeroes delCount and
	 * restores the non-edit bottom bar.
	 */
	private void clear()
	{
		mClearAllDialog= showNormalDialog(false, "点击确认后将删除所有车款！", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if(mClearAllDialog!=null&&mClearAllDialog.isShowing()){
					mClearAllDialog.dismiss();
				}
			}
		}, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Each call scrolls its slot back by 55 before blanking the id, so no separate
				// scroll is needed here.
				clearTopState();
				clearBottomState();
				changeEditBtnState();
				delCount = 0;
				mCompareTv.setEnabled(false);
				mDeleteTv.setEnabled(false);
				mDeleteTv.setBackgroundColor(getResources().getColor(R.color.gray));
				mDeleteLayout.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
				mCompareTv.setVisibility(View.VISIBLE);
				if(mActivity != null) {
		    		mActivity.setEditTextAndColor(getResources().getString(R.string.edit),0);
		    	}
				isEdit=false;
				if(mClearAllDialog!=null&&mClearAllDialog.isShowing()){
				    mClearAllDialog.dismiss();
				}	
				endEdit();
			}
		});
	}
	
	/**
	 * Restores the add area and scrolls the row back by 55 while the id is still set; blanking the
	 * id first would skip the scroll. It then blanks the four static fields, persists with
	 * setCarPicVS(…, 11) and unselects the slot. delCount is left for the caller to adjust.
	 */
	private void clearTopState()
	{
		mTopCompareLL.setVisibility(View.VISIBLE);
		mTopModelAllLayout.setVisibility(View.GONE);
		if (!StringUtils.isEmpty(CarService.vsModelId1)) {
			mTopLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
		}
		CarService.vsModelId1 = "";
		CarService.vsModelName1 = "";
		CarService.vsSerialName1 = "";
		CarService.vsPhoto1 = "";
		isClickTop = false;
		CarService.setCarPicVS(FentaraBrowser.context, 11);
		isTopLayoutSelect = false;
		mTopSelectIv.setImageResource(R.drawable.car_vs_list_item_default);
	}
	
	/**
	 * Bottom-slot twin of clearTopState, persisting with code 12.
	 */
	private void clearBottomState()
	{
		mBottomCompareLL.setVisibility(View.VISIBLE);
		mBottomModelAllLayout.setVisibility(View.GONE);
		if (!StringUtils.isEmpty(CarService.vsModelId2)) {
			mBottomLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
		}
		CarService.vsModelId2 = "";
		CarService.vsModelName2 = "";
		CarService.vsSerialName2 = "";
		CarService.vsPhoto2 = "";
		isClickBottom = false;
		isBottomLayoutSelect = false;
		CarService.setCarPicVS(FentaraBrowser.context, 12);
		mBottomSelectIv.setImageResource(R.drawable.car_vs_list_item_default);
	}
	
	/**
	 * When both slots are empty, it leaves the edit layout and resets isEdit. Otherwise delete is
	 * enabled and red only while delCount > 0. The label shows the count, but a count ≤ 0 is
	 * clamped to 0 and shown as a bare "删除". For example, 2 gives "删除(2)" and -1 gives "删除".
	 */
	private void checkDeleteState()
	{
		if (StringUtils.isEmpty(CarService.vsModelId2) && StringUtils.isEmpty(CarService.vsModelId1)) {
			mDeleteTv.setEnabled(false);
			mDeleteTv.setBackgroundColor(getResources().getColor(R.color.gray));
			mDeleteLayout.setVisibility(View.GONE);
			mCompareTv.setVisibility(View.VISIBLE);
			line.setVisibility(View.GONE);
			isEdit = false;
		} else {
			if (delCount > 0) {
				mDeleteTv.setEnabled(true);
				mDeleteTv.setBackgroundColor(getResources().getColor(R.color.red));
			} else {
				mDeleteTv.setEnabled(false);
				mDeleteTv.setBackgroundColor(getResources().getColor(R.color.gray));
			}
		}
		mDeleteTv.setText("删除(" + delCount + ")");
		if (delCount <= 0) {
			delCount = 0;
			mDeleteTv.setText("删除");
		}
	}
	
	/**
	 * Flips the top selection and moves delCount by ±1. For example, with both slots selected (2),
	 * deselecting the top gives "删除(1)", and deselecting the bottom next gives "删除".
	 */
	private void changeTopSelectStatus()
	{
		isTopLayoutSelect = !isTopLayoutSelect;
		if (isTopLayoutSelect) {
			delCount++;
			mTopSelectIv.setImageResource(R.drawable.car_vs_list_item_selected);
		} else {
			delCount--;
			mTopSelectIv.setImageResource(R.drawable.car_vs_list_item_default);
		}
		mDeleteTv.setText("删除(" + delCount + ")");
		if (delCount == 0) {
			mDeleteTv.setText("删除");
		}
	}
	
	private void changeBottomSelectStatus()
	{
		isBottomLayoutSelect = !isBottomLayoutSelect;
		if (isBottomLayoutSelect) {
			mBottomSelectIv.setImageResource(R.drawable.car_vs_list_item_selected);
			delCount++;
			mDeleteTv.setText("删除(" + delCount + ")");
		} else {
			mBottomSelectIv.setImageResource(R.drawable.car_vs_list_item_default);
			delCount--;
			mDeleteTv.setText("删除(" + delCount + ")");
		}
		if (delCount == 0) {
			mDeleteTv.setText("删除");
		}
	}

	/**
	 * Switches the host label to the finish text and shows the delete bar and divider in place of
	 * compare. Selectors appear only for filled slots. Delete stays gray and disabled while
	 * nothing is selected.
	 */
	private void startEdit()
	{
	    if(mActivity != null && !mActivity.isFinishing()){
	        mActivity.setEditTextAndColor(getResources().getString(R.string.infor_center_my_subscribe_finish),View.VISIBLE);
	    }
		
		mDeleteLayout.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		mCompareTv.setVisibility(View.GONE);
		
		if (!StringUtils.isEmpty(CarService.vsModelId1)) {
			mTopSelectIv.setVisibility(View.VISIBLE);
		}
		if (!StringUtils.isEmpty(CarService.vsModelId2)) {
			mBottomSelectIv.setVisibility(View.VISIBLE);
		}
		if (!isTopLayoutSelect && !isBottomLayoutSelect) {
			mDeleteTv.setEnabled(false);
			mDeleteTv.setBackgroundColor(getResources().getColor(R.color.gray));
		}
	}
	
	/**
	 * Reverses startEdit and restores the blue add styling that setUnableState may have grayed.
	 * Selection flags and delCount are left untouched.
	 */
	private void endEdit() 
	{
		if(mActivity != null &&!mActivity.isFinishing()){
			mActivity.setEditTextAndColor(getResources().getString(R.string.edit),View.VISIBLE);
		}
		
		mDeleteLayout.setVisibility(View.GONE);
		line.setVisibility(View.GONE);
		mCompareTv.setVisibility(View.VISIBLE);
		mTopSelectIv.setVisibility(View.GONE);
		mBottomSelectIv.setVisibility(View.GONE);
		
		mTopCompareLL.setBackgroundResource(R.drawable.all_coner_blue_bg);
		mTopAddIv.setImageResource(R.drawable.add_tag);
		mTopAddTv.setTextColor(getResources().getColor(R.color.app_base_blue));
		
		mBottomCompareLL.setBackgroundResource(R.drawable.all_coner_blue_bg);
		mBottomAddIv.setImageResource(R.drawable.add_tag);
		mBottomAddTv.setTextColor(getResources().getColor(R.color.app_base_blue));
	}
	
	/**
	 * Toggles edit mode. Entering scrolls each filled row by -55, shows the selectors and
	 * refreshes the delete button. Leaving scrolls the filled rows back by +55 and updates the
	 * host edit button. In both cases setUnableState then runs.
	 */
	public void edit()
	{
	    changeEditStatus();
		if (isEdit) {
			startEdit();
			if (!StringUtils.isEmpty(CarService.vsModelId1)) {
				mTopLayout.scrollBy(-DEFAULT_SCROLL_DISTANCE, 0);
			}
			if (!StringUtils.isEmpty(CarService.vsModelId2)) {
				mBottomLayout.scrollBy(-DEFAULT_SCROLL_DISTANCE, 0);
			}
			checkDeleteState();
		} else {
			if (!StringUtils.isEmpty(CarService.vsModelId1)) {
				mTopLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
			}
			if (!StringUtils.isEmpty(CarService.vsModelId2)) {
				mBottomLayout.scrollBy(DEFAULT_SCROLL_DISTANCE, 0);
			}
			endEdit();
			//设置编辑状态
			changeEditBtnState();
		}
		setUnableState();
	}
	
	/**
	 * Only in edit mode: grays the add area of each empty slot, matching the click handler, which
	 * ignores those areas while editing.
	 */
	private void setUnableState()
	{
		if (isEdit) {
			if (StringUtils.isEmpty(CarService.vsModelId1)) {
				mTopCompareLL.setBackgroundResource(R.drawable.carvs_all_coner_gray_bg);
				mTopAddIv.setImageResource(R.drawable.car_vs_add_icon_gray);
				mTopAddTv.setTextColor(getResources().getColor(R.color.c_AAAAAA));
			} 
			
			if (StringUtils.isEmpty(CarService.vsModelId2)) {
				mBottomCompareLL.setBackgroundResource(R.drawable.carvs_all_coner_gray_bg);
				mBottomAddIv.setImageResource(R.drawable.car_vs_add_icon_gray);
				mBottomAddTv.setTextColor(getResources().getColor(R.color.c_AAAAAA));
			}
		}
	}
	
	/**
	 * Reapplies the layout for the current isEdit without toggling it or scrolling any rows.
	 */
	public void setEditStatus()
	{
		if (isEdit) {
			startEdit();
		} else {
			endEdit();
		}
	}
	
	private void changeEditStatus()
	{
		isEdit = !isEdit;
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	/**
	 * Rebuilds the edit or non-edit layout on each resume. The host edit button is refreshed only
	 * when the host's currentPage is 1. The compare button is enabled here when both slots are
	 * filled, but never disabled.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		if (isEdit) {
			startEdit();
		} else {
			endEdit();
		}
		if(mActivity != null && !mActivity.isFinishing() && mActivity.currentPage == 1){
			changeEditBtnState();
		}
		
		if (!StringUtils.isEmpty(CarService.vsModelId2)
				&& !StringUtils.isEmpty(CarService.vsModelId1)) {
			mCompareTv.setEnabled(true);
		}
	}
	
	/**
     * 底部Activity 改变编辑状态
     */
    protected void changeEditBtnState() {
        // The host's edit button is enabled when at least one slot holds a model id.
        if(mActivity != null && !mActivity.isFinishing()) {
            boolean isShowEdit = !StringUtils.isEmpty(CarService.vsModelId1)
                    || !StringUtils.isEmpty(CarService.vsModelId2);
            mActivity.setEditState(isShowEdit);
        }
    }
    
    /**
     * 跳转到添加车型页面
     */
    private void toCarVsAddActivity()
    {
        // Set here and reset in onDestroy.
        CarService.isPicVs = true;
        Bundle bundle = new Bundle();
    	bundle.putString("title", "选择车型");
        bundle.putInt("from", 6);
        // this.toString() identifies this instance; onEvent compares it with the returned
        // BrandItem's fromClass to accept only its own picks.
        bundle.putString("reult_class_key", this.toString());
    	IntentUtils.startActivity(getActivity(), CarVsAddActivity.class, bundle);
    }
    
    /**
     * Ignores BrandItems whose fromClass does not match this instance. It fills the slot chosen by
     * isClickTop or isClickBottom, but only when both model and serial names are non-empty, then
     * writes the static fields and persists with 11 or 12. It then enables compare if both slots
     * are filled, refreshes the host edit button and logs an analytics event.
     */
    public void onEvent(BrandItem brandItem) {
    	if (brandItem == null || !BusEventAdapter.JudgeFromClass(brandItem.getFromClass(), this.toString())) {
    		return;
    	}
    	// Always true at this point, because the guard above returned otherwise.
    	if (brandItem != null && BusEventAdapter.JudgeFromClass(brandItem.getFromClass(), this.toString())) {
    		String modelName = brandItem.getCurrCarserial().getCurrCarModel().getTitle();
    		String serialName = brandItem.getCurrCarserial().getName();
    		if (isClickTop && !StringUtils.isEmpty(modelName) && !StringUtils.isEmpty(serialName)) {
    			mFirstModelName.setText(modelName);
    			mFirstSerialName.setText(serialName);
    			ImageLoader.load(brandItem.getCurrCarserial().getCurrCarModel().getPhoto(), mFirstModelImg, imageLoaderConfig, null);
    			mTopCompareLL.setVisibility(View.GONE);
    			mTopModelAllLayout.setVisibility(View.VISIBLE);
    			CarService.vsModelId1 = brandItem.getCurrCarserial().getCurrCarModel().getId();
    			CarService.vsModelName1 = modelName;
    			CarService.vsSerialName1 = serialName;
    			CarService.vsPhoto1 = brandItem.getCurrCarserial().getCurrCarModel().getPhoto();
    			CarService.setCarPicVS(DalbeliaBrowser.context, 11);	
        	} else if (isClickBottom && !StringUtils.isEmpty(modelName) && !StringUtils.isEmpty(serialName)){
        		mSecModelName.setText(modelName);
	 			mSecSerialName.setText(serialName);
	 			ImageLoader.load(brandItem.getCurrCarserial().getCurrCarModel().getPhoto(), mSecModelImg, imageLoaderConfig, null);
	 			mBottomModelAllLayout.setVisibility(View.VISIBLE);
	 			mBottomCompareLL.setVisibility(View.GONE);
	 			CarService.vsModelId2 = brandItem.getCurrCarserial().getCurrCarModel().getId();
	 			CarService.vsModelName2 = modelName;
	 			CarService.vsSerialName2 = serialName;
	 			CarService.vsPhoto2 = brandItem.getCurrCarserial().getCurrCarModel().getPhoto();
        		CarService.setCarPicVS(DalbeliaBrowser.context, 12);	
        	}
    	}
		
		if (!StringUtils.isEmpty(CarService.vsModelId2)
				&& !StringUtils.isEmpty(CarService.vsModelId1)) {
			mCompareTv.setEnabled(true);
		}
		changeEditBtnState();
		try{
			JSONObject object = new JSONObject();
			// Logs the top slot's model name when isClickTop is set, otherwise the bottom one's.
			object.put("dalbelia_contrast_model", (isClickTop ? CarService.vsModelName1 : CarService.vsModelName2));
			SensorsDataAPI.sharedInstance().track("DalbeLiaAddVehicle", object);
		} catch (Exception e){
			e.printStackTrace();
		}
	}
    
    @Override
    public void onDestroy()
    {
        // Clears the flag set by toCarVsAddActivity and stops event delivery before the fragment
        // is destroyed.
        CarService.isPicVs = false;
    	EventBus.getDefault().unregister(this);
    	super.onDestroy();
    }
    
    /**
     * Builds the dialog with createVs, shows it and returns it so callers can store it and dismiss
     * it from its own button listeners.
     */
    protected NormalDialog showNormalDialog(boolean isVsLayout, String msg, String posText,
            DialogInterface.OnClickListener posListener, String negText, DialogInterface.OnClickListener negListener) {
        NormalDialog normalDialog = new NormalDialog.Builder(getActivity(), isVsLayout)
        .setMessage(msg)
        .setPositiveButton(posText, posListener)
        .setNegativeButton(negText, negListener)
        .createVs();
        // Not cancelable, so the dialog closes only through one of its two buttons.
        normalDialog.setCancelable(false);
        normalDialog.show();
        
        return normalDialog;
    }
}
