/*
 * Binds subscribed car series from a LinkedList into list rows and keeps each row's check state in
 * a parallel LinkedList<Boolean> that the caller owns. Events go back through the caller's
 * Handler: what 276 after a check toggle, and what 277 with arg1 set to the row position and obj
 * set to the MotionEvent after a long press on the drag handle. Check and drag icons show only
 * while MySubscribeMainActivity.isEditing is true. showItem hides one row for a single bind.
 */
package cn.com.fentara.android.browser.module.informationcenter.mysubscribe;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialSubscribean.CarSerialSubscribeItem;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.LinkedList;

public class MySubscribeAdapter extends
		BaseDataAdapter<CarSerialSubscribeItem> {

	/**
	 * -1 means no row is hidden.
	 */
	private static int INVALID_POSITION = -1;
	private int position = INVALID_POSITION;
	private Context context;

	private Handler mHandler;
	private LinkedList<CarSerialSubscribeItem> data;
	private LinkedList<Boolean> mSelectedPosition;
	private static int selectedItem = 0;
	private boolean isNightMode;

	/**
	 * 取消拖动 是个 十分2秒触发 坑爹啊
	 */
	private long pressDownTime = 0;
	
	public MySubscribeAdapter(Context context,
			LinkedList<CarSerialSubscribeItem> data, Handler mHandler,
			LinkedList<Boolean> selectedPosition) {
		super(context, true);
		this.context = context;
		this.data = data;
		this.mHandler = mHandler;
		this.mSelectedPosition = selectedPosition;
		// Night mode is read once here, so a later change does not affect an adapter that already
		// exists.
		isNightMode = Env.isNightMode;
	}

	@Override
	public int getCount() {
		return (data != null) ? data.size() : 0;
	}

	@Override
	public CarSerialSubscribeItem getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	class ViewHolder {
		RecyclingImageView imageViewCar;
		ImageView imageViewCheck;
		ImageView imageViewDrag;
		TextView textViewTitle;
		TextView textViewPrice;
		LinearLayout container;
	}

	/**
	 * The row at this position is drawn as GONE on its next getView, then the marker resets, so
	 * the hiding lasts for one bind only.
	 */
	public void showItem(int position) {
		this.position = position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final CarSerialSubscribeItem bean = data.get(position);
		final ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_subscribe, null);
			holder.imageViewCar = (RecyclingImageView) convertView
					.findViewById(R.id.imageView_car);
			holder.imageViewCheck = (ImageView) convertView
					.findViewById(R.id.imageView_check);
			holder.imageViewDrag = (ImageView) convertView
					.findViewById(R.id.imageView_drag);
			holder.textViewTitle = (TextView) convertView
					.findViewById(R.id.textView_title);
			holder.textViewPrice = (TextView) convertView
					.findViewById(R.id.textView_price);
			holder.container = (LinearLayout) convertView.findViewById(R.id.container);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String imageUrl = bean.getImage();
		final String title = bean.getSerialName();
		String price = bean.getPrice();
		// "12.5" shows as "12.5万", "12.5万" stays unchanged, and an empty price or "暂无报价" shows
		// "暂无报价".
		if (!TextUtils.isEmpty(price) && !"暂无报价".equals(price)) {
			if(price.endsWith("万")){
			holder.textViewPrice.setText(price);
			}else{
				holder.textViewPrice.setText(price + "万");
			}
		} else {
			holder.textViewPrice.setText("暂无报价");
		}
		if(position == this.position){
			convertView.setVisibility(View.GONE);
			this.position = INVALID_POSITION;
		} else {
			convertView.setVisibility(View.VISIBLE);
		}
		if (MySubscribeMainActivity.isEditing) {
			holder.imageViewCheck.setVisibility(View.VISIBLE);
			holder.imageViewDrag.setVisibility(View.VISIBLE);
		} else {
			holder.imageViewCheck.setVisibility(View.GONE);
			holder.imageViewDrag.setVisibility(View.GONE);
		}

		// 监听和设置
		if (mSelectedPosition.size() > position) {
			if (mSelectedPosition.get(position)) {
				holder.imageViewCheck
						.setImageResource(R.drawable.infor_center_checked_true);
			} else {
				holder.imageViewCheck
						.setImageResource(R.drawable.infor_center_checked_false);
			}
		}
		final ViewHolder holder1 = holder;
		holder.imageViewCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the stored flag and the icon in place without a redraw. Message 276 is
				// sent even when the position has no flag.
				if (mSelectedPosition.size() > position) {
					if (mSelectedPosition.get(position)) {
						holder1.imageViewCheck
								.setImageResource(R.drawable.infor_center_checked_false);
						mSelectedPosition.set(position, false);
					} else {
						holder1.imageViewCheck
							.setImageResource(R.drawable.infor_center_checked_true);
						mSelectedPosition.set(position, true);
					}
				}
				Message msg = Message.obtain();
				msg.what = 276;
				mHandler.sendMessage(msg);
			}
		});

		holder.imageViewDrag.setOnTouchListener(new View.OnTouchListener() {

			private static final int DEFAULT_LONG_PRESS_TIMEOUT = 2000; 
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					
					pressDownTime = System.currentTimeMillis();
					
					break;
				/**
				 * 抬起手时 计算 抬手和按下时当前的时间差时间 小于两秒 触发点击事件 
				 * 	          大于两秒 应该算做拖动 传入消息到当前页面 ....
				 */
				case MotionEvent.ACTION_UP:
					
					// Any move restarts the timer, so 277 is sent only when the finger stays still
					// for over 2000 ms before lifting. Example: down at 0 ms and up at 2500 ms
					// with no moves sends it. Returning false leaves the event for other handlers.
					if (System.currentTimeMillis() - pressDownTime > DEFAULT_LONG_PRESS_TIMEOUT) {
						Message msg = Message.obtain();
						msg.obj = event;// 传输到外部
						msg.arg1 = position;
						msg.what = 277;
						mHandler.sendMessage(msg);
					}
					
					break;
					
				case MotionEvent.ACTION_MOVE:
					
					pressDownTime = System.currentTimeMillis();
					
					break;
				}

				return false;
			}
		});

		// A null or empty URL uses the default thumbnail.
		if (imageUrl != null && !imageUrl.equals("")) {
			displayImage(imageUrl, holder.imageViewCar);
		} else {
			holder.imageViewCar
					.setImageResource(R.drawable.app_thumb_default_80_60);
		}
		holder.textViewTitle.setText(title);
		// Title colour and background are set only in night mode, so the inner conditionals always
		// pick the night resources. Day rows keep the layout's own values.
		if (isNightMode) {
			holder.textViewTitle.setTextColor(context.getResources().getColor(
					isNightMode ? R.color.textcolor_title_night
							: R.color.textcolor_title));
			convertView
					.setBackgroundResource(
							isNightMode ? R.drawable.app_listview_item_bg_night
									: R.drawable.app_listview_item_bg);
		}
		return convertView;
	}

}
