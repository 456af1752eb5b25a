/*
 * Feeds a list with at most five competing car models, each row showing a photo, a name, a lowest
 * price, a struck-through reference price and a discount label. getView reuses row views through a
 * ViewHolder kept as the view's tag, and each binding reads the model list the adapter holds.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarModelBean;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.List;

/**
 * Keeps a reference to the list it was given rather than a copy, so later changes to that same
 * list show up in getCount and getView.
 */
public class CarModelCompeteAdapter extends BaseDataAdapter<CarModelBean.DataBean> {
	private Context context;

	private List<CarModelBean.DataBean> competeModels;

	public CarModelCompeteAdapter(Context context, List<CarModelBean.DataBean> competeModels) {
		super(context, true, competeModels);
		this.context = context;
		this.competeModels = competeModels;
	}

	//绘制页面用到的方法
	@Override
	public int getCount() {
		// Caps the row count at five. A list of 8 models yields 5, a list of 3 yields 3, and a
		// null list yields 0.
		return competeModels != null ? competeModels.size() > 5 ? 5 : competeModels.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressWarnings("ResourceType")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		//数据载体用于添加数据存放到 ViewHolder中
		ViewHolder holder = null;
		// A row is inflated only when there is no view to recycle. Its child views are looked up
		// once and cached in the holder.
		if (convertView == null) {
			 convertView = LayoutInflater.from(context).inflate(R.layout.car_model_compete_item, null);
			 holder = new ViewHolder();

			holder.imageView = (ImageView) convertView.findViewById(R.id.car_compete_imageview);
			holder.nameTextView = (TextView) convertView.findViewById(R.id.car_compete_name);
			holder.priceTextView = (TextView) convertView.findViewById(R.id.price);
			holder.minPriceTv = (TextView) convertView.findViewById(R.id.old_price);
			holder.discountTv = (TextView) convertView.findViewById(R.id.model_discount);
			holder.noDiscountTv = (TextView) convertView.findViewById(R.id.model_no_discount);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Checking against getCount keeps positions past the five-row cap from reading the list.
		if (competeModels != null && position < getCount()) {
			CarModelBean.DataBean item = competeModels.get(position);
			displayImage(item.getModelPhoto(), holder.imageView);
			holder.nameTextView.setText(item.getModelName());
			// The literal no-quote text is shown unchanged. Any other value is turned into a
			// string by concatenation.
			if ("暂无报价".equals(item.getMinPrice())) {
				holder.priceTextView.setText("暂无报价");
			} else {
				holder.priceTextView.setText("" + item.getMinPrice());
			}
			String modelPrice = item.getModelPrice();
			// With no reference price the view is hidden, so a recycled row never keeps the
			// previous model's price.
			if (!TextUtils.isEmpty(modelPrice)) {
				holder.minPriceTv.setText(modelPrice);
				holder.minPriceTv.setVisibility(View.VISIBLE);
				// The strike-through flag is added to the paint's existing flags, keeping the rest.
				holder.minPriceTv.setPaintFlags(holder.minPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			}else {
				holder.minPriceTv.setVisibility(View.GONE);
			}
			float maxDiscount = item.getMaxDiscount();
			// A positive discount such as 1.5 gives the text 最高优惠1.5万 and hides the no-discount
			// view. Zero or a negative value shows the no-discount view instead, so exactly one of
			// the two is visible.
			if (maxDiscount > 0) {
				holder.discountTv.setText("最高优惠"+maxDiscount+"万");
				holder.discountTv.setVisibility(View.VISIBLE);
				holder.noDiscountTv.setVisibility(View.GONE);
			}else {
				holder.discountTv.setVisibility(View.GONE);
				holder.noDiscountTv.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
	//处理显示数据
	private class ViewHolder {
		/**
		 * These fields cache the row's child views, so findViewById runs only when a row is first
		 * inflated.
		 */
		ImageView imageView;
		TextView nameTextView;
		TextView priceTextView;
		TextView minPriceTv;
		TextView discountTv,noDiscountTv;
	}
}
