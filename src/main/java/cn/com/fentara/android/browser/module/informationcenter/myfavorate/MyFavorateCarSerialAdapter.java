/*
 * Binds the user's favorited car serials to list rows, reusing each inflated row through a
 * ViewHolder kept in the view's tag. The list arrives through setData, and until then getCount
 * reports zero rows. Each bind fills the image, name and price, then reads static state on
 * MyFavorateMainActivity: the flag under the 车系 key shows or hides the checkbox area, and
 * removeId_serial decides whether the row's box is ticked. A tap on the checkbox only sends a
 * message to the Handler given at construction; this adapter never changes removeId_serial, so a
 * row shows the new tick only when it is bound again.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavorate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialFavoritebean.CarSerialFavoriteItem;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;

public class MyFavorateCarSerialAdapter extends BaseDataAdapter<CarSerialFavoriteItem> {
	
	private Context context;
	private Handler handler;
	/**
	 * Null until setData is called, which getCount treats as an empty list.
	 */
	private ArrayList<CarSerialFavoriteItem> data;

	/**
	 * Keeps the caller's list reference and triggers no refresh, so rows change only after the
	 * adapter is notified or the list is redrawn.
	 */
	public void setData(ArrayList<CarSerialFavoriteItem> data) {
		this.data = data;
	}


	public MyFavorateCarSerialAdapter(Context context,Handler handler) {
		super(context,true);
		this.context = context;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift when earlier items are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Passing a null root means the root's layout_ attributes from the XML are not applied
			// against the parent.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_favorate_model, null);
			holder.imageView_check = (ImageView)convertView.findViewById(R.id.imageView_check);
			holder.imageView_car = (RecyclingImageView)convertView.findViewById(R.id.imageView_car);
			holder.textView_title = (TextView)convertView.findViewById(R.id.textView_title);
			holder.textView_serial = (TextView)convertView.findViewById(R.id.textView_serial);
			holder.textView_price = (TextView)convertView.findViewById(R.id.textView_price);
			holder.relativeLayout_checkbox = (RelativeLayout)convertView.findViewById(R.id.relativeLayout_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final CarSerialFavoriteItem bean = data.get(position);
		if(bean != null){
			
			String url = bean.getImage();
			Logs.d("debug", "url = "+url);
			String kind = "";
			String title = bean.getSerialName();
			String price = bean.getPrice();
			
			// A missing URL clears the drawable so a recycled row does not keep the previous car's
			// picture.
			if(url != null && !"".equals(url)){
				displayImage(url, holder.imageView_car);
			}else{
				holder.imageView_car.setImageDrawable(null);
			}
			
			if(title == null || "".equals(title)){
				holder.textView_title.setText(""); 
			}else{
				holder.textView_title.setText(title); 
			}
			
			if(kind == null || "".equals(kind)){
				holder.textView_serial.setText(""); 
			}else{
				holder.textView_serial.setText(kind); 
			}
			
			// Bare numbers get the 万 suffix: "12.5" becomes "12.5万", while "12.5万" or the
			// placeholder text pass through unchanged, and null or empty shows the placeholder.
			if(price == null || "".equals(price)){
				holder.textView_price.setText("暂无报价"); 
			}else{
				if(price.contains("万") || price.equals("暂无报价")){
					holder.textView_price.setText(price); 
				}else{
					holder.textView_price.setText(price+"万"); 
				}
				
			}
			
			
		}
		
		// The listener is set again on every bind so it captures this position's bean rather than
		// the one a recycled row last showed.
		holder.relativeLayout_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ask the handler to toggle this serial's selection for removal
				Message message = new Message();
				// Code 4 is the value the receiving Handler must switch on, and the serial id
				// travels in obj.
				message.what = 4;
				message.obj = bean.getSerialId();
				handler.sendMessage(message);
			}
		});
		
		// Visibility is set in both branches because recycled rows keep whatever state they had.
		if(MyFavorateMainActivity.editingStates.get("车系")){
			holder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
		}else{
			holder.relativeLayout_checkbox.setVisibility(View.GONE);
		}
		
		// The tick is rebuilt from removeId_serial on every bind, so the shared set, not the view,
		// holds the selection.
		if(MyFavorateMainActivity.removeId_serial != null && MyFavorateMainActivity.removeId_serial.contains(bean.getSerialId())){
			holder.imageView_check.setImageResource(R.drawable.infor_center_checked_true);
		}else{
			holder.imageView_check.setImageResource(R.drawable.infor_center_checked_false);
		}
		return convertView;
	}
	
	class ViewHolder{
		ImageView imageView_check;
		RecyclingImageView imageView_car;
		TextView textView_title;
		TextView textView_serial;
		TextView textView_price;
		RelativeLayout relativeLayout_checkbox;
	}
	

}
