/*
 * Feeds a list of competing car series to an AdapterView, one row per CompeteSerial from the list
 * given to the constructor. getView inflates a row layout once per recycled view and keeps its
 * child views in a ViewHolder stored as the row's tag. It then rebinds the name, image, price and
 * discount text on every call. A single click listener on each row root reads that holder back and
 * passes its current model to the registered OnCompeteListClickListener.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialInfo.CompeteSerial;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.List;

public class CarSerialCompeteListAdapter extends BaseDataAdapter<CompeteSerial> {
	
	/**
	 * The same list is also passed to the superclass; getCount and getView read it directly and
	 * treat null as an empty list.
	 */
	private List<CompeteSerial> competeModels;
	private Context context;
	
	private OnCompeteListClickListener listener;

	
	private class ViewHolder {
		ImageView imageView;
		TextView nameTextView;
		TextView priceTextView;
		TextView discountTextView;
		CompeteSerial model;
	}
	
	public static interface OnCompeteListClickListener {
		public void onLayoutClick(CompeteSerial model);
	}

	
	/**
	 * Clicks that arrive while no listener is set are dropped.
	 */
	public void setOnCompeteListClickListener(OnCompeteListClickListener listener) {
		this.listener = listener;
	}

	public CarSerialCompeteListAdapter(Context context, List<CompeteSerial> models) {
		super(context, true, models);
		this.context = context;
		competeModels = models;
	}

	@Override
	public int getCount() {
		return competeModels != null ? competeModels.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.car_serial_compete_list_item, null);
			holder = new ViewHolder();
			
			holder.imageView = (ImageView) convertView.findViewById(R.id.car_compete_imageview);
			holder.nameTextView = (TextView) convertView.findViewById(R.id.car_compete_name);
			holder.priceTextView = (TextView) convertView.findViewById(R.id.car_compete_price);
			holder.discountTextView = (TextView) convertView.findViewById(R.id.car_compete_max_discount);
			
			convertView.setTag(holder);
			
			// Set only when the view is first inflated; recycled views keep this listener and
			// holder, and only holder.model changes below.
			convertView.setOnClickListener(clickListener);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (competeModels != null && position < getCount()) {
			CompeteSerial model = competeModels.get(position);
			// Updated on every bind so a click on a recycled row reports the row's current series,
			// not the one the view was created for.
			holder.model = model;
			
			displayImage(model.getBaipic(), holder.imageView);
			
			holder.nameTextView.setText(model.getSerialName());
			if ("暂无报价".equals(model.getPrice())) {
				holder.priceTextView.setText(model.getPrice());
			} else {
				holder.priceTextView.setText(model.getPrice() + "");
			}
			// A zero discount shows the gray no-discount text; any other value is placed inside
			// the wording, so 1.5 appears as 1.5 followed by the unit.
			if (model.getMaxDiscount() == 0.0) {
				holder.discountTextView.setText("暂无优惠");
				holder.discountTextView.setTextColor(context.getResources().getColor(R.color.c_AAAAAA));

			} else {
				holder.discountTextView.setText("最高优惠" + model.getMaxDiscount() + "万元");
				holder.discountTextView.setTextColor(context.getResources().getColor(R.color.car_compete_max_discount));

			}
			
		}
		
		return convertView;
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if ((v.getTag() != null) &&(v.getTag() instanceof ViewHolder)) {
				ViewHolder holder = (ViewHolder) v.getTag();
				CompeteSerial model = holder.model;
				final int id = v.getId();
				if (listener != null) {
					switch (id) {
						// The listener fires only when the clicked view, here the row root, has
						// this id; any other id is ignored.
						case R.id.car_compete_layout :
							listener.onLayoutClick(model);
							break;
						default:break;
					}
				}
			}
		}
		
	};
}
