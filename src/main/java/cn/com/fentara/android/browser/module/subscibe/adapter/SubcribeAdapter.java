/*
 * Supplies grid cells for subscribed car series, sized so two fit across the screen, and lets the
 * user unsubscribe one through a confirmation dialog. A mode value made of bit flags decides what
 * each cell shows: the delete badge when the delete bit is set, and the selection mask and tick
 * only when the mode is exactly normal plus selected. Tapping a badge reads the cell's position
 * from the badge tag, stores it in a shared PositionHolder and shows a dialog that is built once.
 * Confirming sends that item to CarSerialSubscribeService for batch deletion, with fromKey
 * recorded on SubcribeChangeEvent, and the outcome is shown as a toast.
 */
package cn.com.fentara.android.browser.module.subscibe.adapter;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialSubscribean;
import cn.com.fentara.android.browser.module.BaseSimpleAdapter;
import cn.com.fentara.android.browser.module.library.serial.CarSerialSubscribeService;
import cn.com.fentara.android.browser.module.subscibe.event.SubcribeChangeEvent;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;

public class SubcribeAdapter  extends BaseSimpleAdapter<CarSerialSubscribean.CarSerialSubscribeItem>{

	/**
	 * Mode values are distinct bits so they can be combined, e.g. NORMAL_MODE | SELECTED_MODE is
	 * 5, and tested with a mask.
	 */
	public static final int NORMAL_MODE = 1;
	public static final int DELEET_MODE = 2;
	public static final int SELECTED_MODE = 4;
	protected int mCurrentMode = NORMAL_MODE;
	
	protected static String TAG = "SubcribeAdapter";

	/**
	 * Switches between delete and normal mode and refreshes the views so the delete badges appear
	 * or disappear.
	 */
	public void startDeleteMode(boolean startDeleteMode){
		final int mode;
		if(startDeleteMode){
			mode = DELEET_MODE;
			notifyDataSetChanged();
		}else{
			mode = NORMAL_MODE;
		}
		// Assigning the plain mode value also clears any SELECTED_MODE bit the current mode held.
		if(mCurrentMode != mode){
			mCurrentMode = mode;
			notifyDataSetChanged();
		}
	}
	public interface OnEmptyLinstener{
		public void onEmpty();
	}

	private PositionHolder mPositionHolder;
	private AlertDialog mAlertDialog = null;
	private String fromKey;//从那个类取消订阅
	
	public SubcribeAdapter(Context context, String fromKey) {		
		super(context, true);
		this.fromKey = fromKey;
		// Cell size example: on a 1080 px screen where 10 dp is 30 px, width is (1080 - 60 - 30) /
		// 2 = 495 and height is 2 * 495 / 3 = 330, a 3:2 cell.
		final int PADDING = DisplayUtils.convertDIP2PX(getContext(), 10);
		final int VERCALE_PADDING = DisplayUtils.convertDIP2PX(getContext(), 10);
		int width = (Env.screenWidth - 2 * PADDING - VERCALE_PADDING) / 2 ;
		int height = (int)(2d * width / 3);
		lp = new AbsListView.LayoutParams(width , height);
		// The adapter starts in delete mode, so badges show until startDeleteMode(false) is
		// called.
		mCurrentMode=DELEET_MODE;
	}
	
	public SubcribeAdapter(Context context){
		this(context, null);
	}

	/**
	 * Shared by every cell container and applied only on inflation, since all cells have the same
	 * size.
	 */
	private AbsListView.LayoutParams lp ;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.subcribe_mine_item_layout,null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.subcribe_item_imageview);
			holder.titleTextView = (TextView) convertView.findViewById(R.id.subcribe_item_title);
			holder.container = (FrameLayout) convertView.findViewById(R.id.subcribe_item_container);
			holder.deleteImage = (ImageView) convertView.findViewById(R.id.subcribe_item_remove_tag);
			holder.maskView = convertView.findViewById(R.id.maskview);
			holder.selected = (ImageView) convertView.findViewById(R.id.subcribe_item_selected_tag);
			holder.recommendImage = (ImageView) convertView.findViewById(R.id.subcribe_item_tag);
			holder.container.setLayoutParams(lp);
			
			// The listener is attached once per inflated view and reads the position from the
			// badge tag at click time, because a recycled view is rebound to other positions.
			final ViewHolder clickHolder = holder;
			holder.deleteImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final int position = (Integer)clickHolder.deleteImage.getTag();
					// One PositionHolder is reused; the cached dialog's confirm listener holds
					// this same object, so updating its position here makes the dialog act on the
					// most recently tapped cell.
					if(mPositionHolder == null){
						mPositionHolder = new PositionHolder(position);
					}
					mPositionHolder.position = position;
					showDeleteDialog(mPositionHolder);
				}
			});
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		// Only visible positions are bound; any other position returns the view unchanged.
		if(isPositionVisiable(position)){
			try {
				CarSerialSubscribean.CarSerialSubscribeItem serialInfo = getData(position);

				// The tag is refreshed on each bind so the delete listener reads this cell's
				// current position.
				holder.deleteImage.setTag(position);

				displayImage(serialInfo.getImage(), holder.imageView);
				holder.titleTextView.setText(serialInfo.getSerialName());
				if(serialInfo.isRecommend()){
					holder.recommendImage.setVisibility(View.VISIBLE);
				}else{
					holder.recommendImage.setVisibility(View.GONE);
				}
				
				// The mode must equal NORMAL_MODE | SELECTED_MODE exactly, so a mode that also has
				// the delete bit never shows the mask.
				if(serialInfo.isSelected() && (mCurrentMode == (NORMAL_MODE | SELECTED_MODE))){
					holder.maskView.setVisibility(View.VISIBLE);
					holder.selected.setVisibility(View.VISIBLE);
				}else{
					holder.maskView.setVisibility(View.GONE);
					holder.selected.setVisibility(View.GONE);
				}
				
				// Tests only the delete bit, so the badge shows in any mode that includes it.
				if((mCurrentMode & DELEET_MODE) == DELEET_MODE){
					holder.deleteImage.setVisibility(View.VISIBLE);
				}else{
					holder.deleteImage.setVisibility(View.GONE);
				}

			} catch (Exception e) {
				Log.e(TAG, "getView$初始化组件错误");
				e.printStackTrace();
			}
		}
		
		return convertView;
	}
	

	@Override
	public void onNightModeChange() {
		
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void showDeleteDialog(final PositionHolder positionHolder){
		// The dialog is built once and reused; its confirm listener keeps the positionHolder from
		// the first call, which stays correct because the caller always passes the same
		// mPositionHolder.
		if(mAlertDialog == null){
			AlertDialog.Builder builder = null;
			// The dark holo theme is tried only in night mode on API levels that offer this
			// Builder constructor; if it throws, a default builder is used instead.
			if(Env.isNightMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				try {
					builder = new AlertDialog.Builder(getContext() , AlertDialog.THEME_HOLO_DARK);
				} catch (Exception e) {
					builder = new AlertDialog.Builder(getContext());
				}
			}else{
				builder = new AlertDialog.Builder(getContext());
			}
			if(builder == null){
				return ;
			}else{
				mAlertDialog = (builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						final int position = positionHolder.position;
						ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> carSerialList = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>();
						// The position is read when the user confirms, not when the dialog opens,
						// so it reflects the last tapped badge.
						CarSerialSubscribean.CarSerialSubscribeItem item = getData(position);
						carSerialList.add(item);
						// Records fromKey on the static event field before the delete request
						// starts.
						SubcribeChangeEvent.fromClass = fromKey;
						CarSerialSubscribeService.deleteBatchCarSerialSubscribe(getContext(), carSerialList, new CarSerialSubscribeService.CarSerialSubscribeListener(){
							@Override
							public void onSuccess(String carSerialId) {
								ToastUtils.show(getContext(), "取消订阅成功", Toast.LENGTH_LONG);
							}

							@Override
							public void onFailure(String errorMessage,
									String requestCode) {
								ToastUtils.show(getContext(), "取消订阅失败", Toast.LENGTH_LONG);
							}
							
						});
						
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				}).setTitle("取消对该车系的订阅？"))
				.create();
			}
		}
		
		mAlertDialog.show();
	}
	
	/**
	 * Mutable holder so the one dialog listener can read a position that changes after the dialog
	 * was built.
	 */
	class PositionHolder{
		int position;
		
		PositionHolder(int position){
			this.position = position;
		}
	}
	
	private final class ViewHolder {
		ImageView imageView;
		TextView titleTextView;
		FrameLayout container;
		ImageView deleteImage;
		View maskView;
		ImageView selected;
		ImageView recommendImage;
	}
	
}
