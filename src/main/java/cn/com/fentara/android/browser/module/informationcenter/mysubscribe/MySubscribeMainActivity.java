/*
 * Shows the user's subscribed car series as a list and lets them reorder and delete entries. Two
 * parallel linked lists share one index: mDatas holds the items and mSelectedPosition holds one
 * selection flag per item. Both lists are handed to the adapter, so each change here is followed
 * by notifyDataSetChanged. The top-right button toggles edit mode, which enables dragging and
 * slides in a result bar that counts the selected items. Leaving edit mode writes a reordered list
 * back to the database. Deletion goes through a confirm dialog to MySubscribeUtil, whose outcome
 * arrives as a message on mHandler.
 */
package cn.com.fentara.android.browser.module.informationcenter.mysubscribe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialSubscribean;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.module.bbs.common.ScrollSmoothFramelayout;
import cn.com.fentara.android.browser.module.information.DetecSubscription;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialSubscribeService;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.dragwidget.DragSortListView;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.LinkedList;

public class MySubscribeMainActivity extends BaseMultiImgActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, DetecSubscription.AsyncSubListenter {
	/**
	 * Dialog ids and handler message codes share one number space: DIALOG_UPLOAD_DELETING equals
	 * HANDLER_UPDATE_DIALOG_SUCESS (273), and DIALOG_SHOW_MAKE_SURE equals HANDLER_CHANGE_POSITION
	 * (275). Passing either constant of a pair to showDialog opens the same dialog.
	 */
	private static final int DIALOG_UPLOAD_DELETING = 273;
	public static final int HANDLER_UPDATE_DIALOG_SUCESS = 273;
	public static final int HANDLER_UPDATA_DATA_SET = 274;
	private static final int DIALOG_SHOW_MAKE_SURE = 275;
	public static final int HANDLER_CHANGE_POSITION = 275;
	public static final int HANDLER_UPDATE_RESULT_BUTTON = 276;
	public static final int HANDLER_START_DRAG_MODE = 277;
	public static final int HANDLER_DELETE_DATA_OVER = 278;
	public static final int HANDLER_UPDATE_DIALOG_FAILED = 279;

	private TextView mEditTextView;
	private TextView mNoDataTextView;
	private TextSwitcher mResultTextView;
	private FrameLayout mBackImageButton;
	private FrameLayout mSubcribeLayout;
	private LinearLayout mResultContainer;
	private LinearLayout mTopBannerContainer;
	private ScrollSmoothFramelayout flowButtonContainer;
	private DragSortListView mListView;

	private MySubscribeAdapter adapter;

	private Drawable mResultBackground;
	private int mFootSpaceViewDefautHeight = 1;
	private View mFootSpaceView;

	/**
	 * Set when a drag drop moves an item; tells changeItemState to rewrite the database when edit
	 * mode ends.
	 */
	private boolean dataSetChanged = false;
	private int screenWidth;
	/**
	 * Lets success() reload the data only on its first call.
	 */
	private boolean asynNetOver = false;
	private boolean isNightMode = false;
	/**
	 * Read from the "EditState" extra and consumed once in onResume.
	 */
	private boolean needFirstInEditState = false;

	/**
	 * Static, so one value is shared by every instance of this activity; within this file only
	 * changeItemState sets it.
	 */
	public static boolean isEditing = false;
	private int mCount;

	@Override
	public void onCreate(Bundle savedInstanceState){
		ViewUtils.initNightMode(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_subscribe);
		screenWidth = Env.screenWidth;
		// Paired with unregisteListener in onDestroy; while registered, this activity receives
		// success() callbacks.
		DetecSubscription.registeListener(this);
		needFirstInEditState = getIntent().getBooleanExtra("EditState", false);
		initView();
	}

	private void initView(){
		mResultTextView = (TextSwitcher) findViewById(R.id.textView_result);
		mListView = (DragSortListView) findViewById(R.id.listView_subscribe);
		mNoDataTextView = (TextView) findViewById(R.id.textView_nodata);
		flowButtonContainer = (ScrollSmoothFramelayout) findViewById(R.id.flowbutton_container);
		mSubcribeLayout = (FrameLayout) findViewById(R.id.subscribe_container);
		mResultContainer = (LinearLayout) findViewById(R.id.linearlayout_result);

		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(this);
		findViewById(R.id.app_top_banner_right_layout).setOnClickListener(this);
		findViewById(R.id.app_top_banner_right_image).setVisibility(View.GONE);
		mEditTextView = (TextView) findViewById(R.id.app_top_banner_right_text);
		mEditTextView.setText("编辑");
		mEditTextView.setVisibility(View.VISIBLE);

		TextView title = (TextView) findViewById(R.id.app_top_banner_centre_text);
		title.setText("我的订阅");
		// Sets the start position of the flow button container. changeItemState scrolls by
		// screenWidth + 20 on entering edit mode and by the negative on leaving, e.g. 1100 and
		// -1100 px on a 1080 px screen.
		flowButtonContainer.smoothScroll(-screenWidth - 20, 0);
		flowButtonContainer.setScrollOverLinstener(new ScrollSmoothFramelayout.ScrollOverLinstener(){

			@Override
			public void onOver(){
				// The result bar is made visible only after a scroll has finished.
				mResultContainer.setVisibility(View.VISIBLE);
			}

		});
		mListView.setOnItemClickListener(this);
		mListView.setDragSortListener(listener);
		mResultContainer.setOnClickListener(this);
		mResultTextView.setFactory(new ViewSwitcher.ViewFactory(){
			public View makeView(){
				TextView t = new TextView(MySubscribeMainActivity.this);
				@SuppressWarnings("unused")
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				t.setGravity(Gravity.CENTER_VERTICAL);
				t.setTextColor(Color.WHITE);
				return t;
			}
		});
		Animation in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		Animation out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		mResultTextView.setInAnimation(in);
		mResultTextView.setOutAnimation(out);
		mFootSpaceView = new View(this);
		// A zero alpha makes the footer transparent. It only reserves height at the end of the
		// list, equal to the delete background's height plus 10 dp.
		mFootSpaceView.setBackgroundColor(Color.parseColor("#00ffffff"));
		mFootSpaceViewDefautHeight = getResources().getDrawable(R.drawable.car_vs_list_delete_bg).getIntrinsicHeight()
				+ DisplayUtils.convertDIP2PX(getApplication(), 10);
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
				mFootSpaceViewDefautHeight);
		mFootSpaceView.setLayoutParams(lp);
		mListView.addFooterView(mFootSpaceView);
		// The adapter gets the same list objects and the handler, so it sees every edit made here
		// and can post messages back.
		adapter = new MySubscribeAdapter(this, mDatas, mHandler, mSelectedPosition);
		mListView.setFooterDividersEnabled(false);
		mListView.setAdapter(adapter);

		ToastUtils.showSaveFlow(this.getClass().getSimpleName(), Env.isSaveFlow, this);
		// Night mode is applied before resetResultView, so in night mode the background captured
		// as mResultBackground is the night variant.
		initNightMode();
		resetResultView();

	}

	@Override
	public void onClick(View v){
		switch (v.getId()){
			case R.id.app_top_banner_right_layout:
				changeItemState();
				break;
			case R.id.linearlayout_result:
				// getMax counts the selected flags without touching any view; with nothing
				// selected, a toast is shown instead of the dialog.
				if (getMax() == 0){
					ToastUtils.show(this, "您当前未选择任何车系", Toast.LENGTH_LONG);
				}else{
					showDialog(DIALOG_SHOW_MAKE_SURE);
				}
				break;
			case R.id.app_top_banner_left_layout:
				onBackPressed();
		}
	}

	/**
	 * Entering edit mode is refused with a toast when the list is empty. Leaving clears all
	 * selection flags and resets the counter. If items were reordered, it clears the subscription
	 * table and then saves mDatas in its current order.
	 */
	private void changeItemState(){
		if (!isEditing){
			if (mDatas.size() == 0){
				ToastUtils.show(getApplicationContext(), "您当前没有订阅任何车系！", Toast.LENGTH_LONG);
				return;
			}
			isEditing = true;
			mListView.setDragEnabled(true);
			mEditTextView.setText(R.string.infor_center_my_subscribe_finish);
			flowButtonContainer.smoothScroll(screenWidth + 20, 0);
			doAfteredited();
		}else{
			isEditing = false;
			mListView.setDragEnabled(false);
			resetSelectionList();
			resetResultView();
			mEditTextView.setText(R.string.infor_center_edit);
			flowButtonContainer.smoothScroll(-screenWidth - 20, 0);
			Logs.d("subscribe", "Chang to finish state");
			if (dataSetChanged){
				Logs.d("subscribe", "Save the state");
				Env.isEditSubscribe = true;
				CarSerialSubscribeService.clearDataBase();
				MySubscribeUtil.SaveDataList2DataBase(this, mDatas, mHandler);
				dataSetChanged = false;
			}

		}
		// Runs on both branches so the rows redraw for the new mode.
		notifyDataSetChanged();
	}

	private void doAfteredited(){

	}

	private void resetSelectionList(){
		// Sets every flag to false but keeps the list length, so the indexes still line up with
		// mDatas.
		for (int i = 0; i < mSelectedPosition.size(); i++){
			mSelectedPosition.set(i, false);
		}
	}

	/**
	 * 根据数据源整理选择项
	 * 
	 * @param size
	 */
	private void resetSelectionList(int size){
		// Only grows the flag list. When it is shorter than size, all existing flags are cleared
		// and false entries are appended; e.g. 2 flags and 5 items give five false flags. When it
		// is as long or longer, nothing changes.
		if (mSelectedPosition.size() < size){
			for (int i = 0; i < mSelectedPosition.size(); i++){
				mSelectedPosition.set(i, false);
			}
			int originalSize = mSelectedPosition.size();
			for (int i = 0; i < size - originalSize; i++){
				mSelectedPosition.add(false);
			}
		}
	}

	private void handleDels(){
		MySubscribeUtil.delMultiSubscribe(this, mSelectedPosition, mDatas, mHandler);
	}

	/**
	 * Remembers the single entry that a swipe-remove marked, so Cancel or a failed delete can undo
	 * that mark.
	 */
	private final class LastRemoveSubcribeInfo {
		private boolean isSelected;
		private int position;
		private CarSerialSubscribean.CarSerialSubscribeItem data;
	}

	private LastRemoveSubcribeInfo mLastSubcribeInfo = new LastRemoveSubcribeInfo();

	private void doRemove(int which){
		// Marks the swiped row as selected and opens the confirm dialog through the shared value
		// 275. isSelected is recorded as false, so an undo sets the flag to false.
		mLastSubcribeInfo.data = mDatas.get(which);
		mLastSubcribeInfo.isSelected = false;
		mLastSubcribeInfo.position = which;

		mSelectedPosition.set(which, true);
		showDialog(HANDLER_CHANGE_POSITION);
	}

	private void restoreLastRemoveFlag(){
		// data doubles as a pending marker: null means there is nothing to undo. It is nulled
		// after use, so a second restore does nothing.
		if (mLastSubcribeInfo.data != null){
			mSelectedPosition.set(mLastSubcribeInfo.position, mLastSubcribeInfo.isSelected);
			mLastSubcribeInfo.data = null;
		}
	}

	private void notifyDataSetChanged(){
		adapter.notifyDataSetChanged();
		if (mNoDataTextView != null){
			// The no-data text shows only when the list exists and is empty.
			if (mDatas != null && mDatas.size() == 0){
				mNoDataTextView.setVisibility(View.VISIBLE);
			}else{
				mNoDataTextView.setVisibility(View.GONE);
			}
		}
	}

	private void resetResultView(){
		// setCurrentText puts "0" in place without the fade animation. The container's background
		// is captured on the first call only, so updateResult can restore it after the gray one
		// replaces it.
		mCount = 0;
		mResultTextView.setCurrentText(String.valueOf(mCount));
		if (mResultBackground == null){
			mResultBackground = mResultContainer.getBackground();
		}
		mResultContainer.setBackgroundResource(R.drawable.infor_center_result_bg_gray);
	}

	private void updateResult(){
		mCount = 0;
		// The captured background is restored first; if the count ends up 0, resetResultView puts
		// the gray one back. Example: flags [true, false, true] give 2, and the switcher fades to
		// "2".
		mResultContainer.setBackgroundDrawable(mResultBackground);
		for (int i = 0; i < mSelectedPosition.size(); i++){
			if (mSelectedPosition.get(i) == true){
				mCount++;
			}
		}
		if (mCount == 0){
			resetResultView();
		}
		mResultTextView.setText(String.valueOf(mCount));
	}

	private final LinkedList<CarSerialSubscribean.CarSerialSubscribeItem> mDatas = new LinkedList<CarSerialSubscribean.CarSerialSubscribeItem>();
	private final LinkedList<Boolean> mSelectedPosition = new LinkedList<Boolean>();

	@SuppressWarnings("unchecked")
	private void initData(){
		ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> carSerialSubscribeItems = (ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>) CarSerialSubscribeService
				.getAllCarSerialSubscribe(this);
		// A null result leaves both the list and the flags untouched. An empty result clears both
		// lists and shows the no-data text.
		if (carSerialSubscribeItems != null){
			if (carSerialSubscribeItems.size() == 0){
				mDatas.clear();
				mSelectedPosition.clear();
				if (mNoDataTextView != null){
					mNoDataTextView.setVisibility(View.VISIBLE);
				}
			}else{
				mDatas.clear();
				mDatas.addAll(carSerialSubscribeItems);
				// Because flags only grow here, a reload that does not raise the item count keeps
				// the existing flag values.
				resetSelectionList(mDatas.size());
			}
			notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		Mofang.onResume(this, "个人中心-我的订阅列表");
		CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);
		// Reloads from storage on every resume, which replaces the on-screen order with the stored
		// one.
		initData();
		// Edit mode is entered once, after the data has loaded, so the empty-list check in
		// changeItemState sees the real count.
		if (needFirstInEditState){
			changeItemState();
			needFirstInEditState = false;
		}
	}

	@Override
	protected void onPause(){
		super.onPause();
		Mofang.onPause(this);
		// Leaving the screen ends edit mode, which also saves any pending reorder.
		if (isEditing){
			changeItemState();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		if (!isEditing){
			// Taps in edit mode are ignored. The bounds check excludes the footer row, whose
			// position equals mDatas.size().
			if (mDatas != null && position < mDatas.size() && position >= 0){
				Intent intent = new Intent(MySubscribeMainActivity.this, CarSerialActivity.class);
				intent.putExtra("id", mDatas.get(position).getSerialId());
				intent.putExtra("carSerialTitle", mDatas.get(position).getSerialName());
				intent.putExtra("carSeriaPrice", mDatas.get(position).getPrice());
				intent.putExtra("carSerialImage", mDatas.get(position).getImage());
				IntentUtils.startActivity(MySubscribeMainActivity.this, intent);
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id){
		Dialog dialog = null;
		switch (id){
			case DIALOG_UPLOAD_DELETING:
				ProgressDialog progressDialog = new ProgressDialog(this);
				dialog = progressDialog;
				progressDialog.setInverseBackgroundForced(true);
				break;
			case DIALOG_SHOW_MAKE_SURE:
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which){
						// Confirm deletes every flagged entry; the result comes back on mHandler.
						handleDels();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which){
						// Cancel undoes a swipe mark if one is pending, then redraws the rows and
						// the counter. When the dialog was opened from the result bar, there may
						// be nothing to undo.
						restoreLastRemoveFlag();
						notifyDataSetChanged();
						updateResult();
					}
				}).setTitle("删除订阅");
				alertDialogBuilder.setInverseBackgroundForced(true);
				dialog = alertDialogBuilder.create();
				break;
		}
		return dialog;
	}

	private int getMax(){
		int mCount = 0;
		for (int i = 0; i < mSelectedPosition.size(); i++)
			if (mSelectedPosition.get(i) == true){
				mCount++;
			}
		return mCount;
	}

	private DragSortListView.DragSortListener listener = new DragSortListView.DragSortListener(){

		@Override
		public void drop(int from, int to){
			// from and to become changedDatePosition's first and second arguments.
			changedDatePosition(from, to);
		}

		@Override
		public void drag(int from, int to){
		}

		@Override
		public void remove(int which){
			doRemove(which);
		}
	};

	private void changedDatePosition(int dragPosition, int dragSrcPosition){
		// Moves one item together with its flag: remove at dragPosition, then insert at
		// dragSrcPosition. Example: [A, B, C] moved from 0 to 2 gives [B, C] and then [B, C, A].
		// The bounds check covers only the removal index.
		if (dragPosition >= 0 && dragPosition < adapter.getCount()){
			boolean state = mSelectedPosition.remove(dragPosition);
			CarSerialSubscribean.CarSerialSubscribeItem srcBean = mDatas.remove(dragPosition);
			dataSetChanged = true;
			mSelectedPosition.add(dragSrcPosition, state);
			mDatas.add(dragSrcPosition, srcBean);
			notifyDataSetChanged();
		}
	}

	@Override
	public void success(){
		// Callback from DetecSubscription; only the first call reloads, and later calls are
		// ignored.
		if (!asynNetOver){
			initData();
			asynNetOver = true;
		}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		DetecSubscription.unregisteListener(this);
	}

	private void initNightMode(){
		isNightMode = Env.isNightMode;
		// In light mode the layout defaults are left in place.
		if (isNightMode){
			mEditTextView.setBackgroundResource(R.drawable.app_blue_top_click_focuse_bg_night);
			mNoDataTextView.setTextColor(getResources().getColor(R.color.app_listview_title_night));
			mListView.setDivider(getResources().getDrawable(R.drawable.app_listview_item_divider_night));
			mSubcribeLayout.setBackgroundColor(getResources().getColor(R.color.app_night_mode));
			mResultContainer.setBackgroundResource(R.drawable.car_vs_list_delete_bg_night);
		}
	}

	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			// The handler was created on the main thread, so messages posted by the adapter or
			// MySubscribeUtil are handled there.
			switch (msg.what){
				case HANDLER_UPDATE_RESULT_BUTTON:
					updateResult();
					break;
				case HANDLER_UPDATA_DATA_SET:
					notifyDataSetChanged();
					updateResult();
					break;
				case HANDLER_UPDATE_DIALOG_SUCESS:
					Env.isEditSubscribe = true;
					// Clearing data drops the pending undo before the flagged rows are removed.
					mLastSubcribeInfo.data = null;
					doAfterDeleteDataOver();
					ToastUtils.show(getApplicationContext(), "删除成功", Toast.LENGTH_LONG);
					break;
				case HANDLER_UPDATE_DIALOG_FAILED:
					// The item stays in the list, so only the flag set by doRemove is put back.
					restoreLastRemoveFlag();
					adapter.notifyDataSetChanged();
					updateResult();
					ToastUtils.show(getApplicationContext(), "删除失败", Toast.LENGTH_LONG);
					break;
			}
		};
	};

	private void doAfterDeleteDataOver(){
		// walk backwards so removals do not shift the indexes still to be checked
		int size = mSelectedPosition.size();
		while (size-- > 0){
			if (mSelectedPosition.get(size)){
				mSelectedPosition.remove(size);
				mDatas.remove(size);
			}
		}
		// Deleting the last item ends edit mode, since changeItemState sees isEditing still true.
		if (mDatas.size() == 0){
			changeItemState();
		}
		// The surviving rows all have false flags after the loop; the reset and notify bring the
		// counter and rows in line.
		resetSelectionList();
		resetResultView();
		notifyDataSetChanged();
	}
}
