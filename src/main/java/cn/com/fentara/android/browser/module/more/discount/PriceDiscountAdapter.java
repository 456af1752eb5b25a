/*
 * Binds each group-buy discount entry to a recycled list row, keeping a ViewHolder in the row's
 * tag so the child lookups run only when a row is first inflated. getView fills in the price,
 * sign-up count, end time, brand, applicable series and title. It then picks the price header
 * layout from the priceTitle prefix and passes the photo to displayImage. A null hit while binding
 * is caught and printed, which leaves the row only partly updated.
 */
package cn.com.fentara.android.browser.module.more.discount;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.DiscountInfo;
import cn.com.fentara.android.browser.module.BaseSimpleAdapter;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;

/**
 * 降价促销活动列表Adapter - 团购
 */
public class PriceDiscountAdapter extends BaseSimpleAdapter<DiscountInfo.TuanGou> {
	
	private final static String TAG = "PriceDiscountAdapter";
	private static final String TIME_LINE_END = "截止";
	private static final String PRICE_TAG = "";
	private static final String PERSON_TAG = "人";
	private static final String USER_CAR_HEAD = "适用车系：";
	private static final String REGISTER = "已报名";
	/**
	 * Appended to maxDiscount, so a value of 3.5 shows as "3.5万".
	 */
	private static final String PRICE_END_TAG = "万";
	
	public PriceDiscountAdapter(Context context) {
		super(context,true);
	}

	private RelativeLayout.LayoutParams lp;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row pays for inflation and the findViewById lookups; a recycled row reuses
		// the holder stored in its tag, so inflation and setTag must stay paired.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.pricedown_discount_item, null);
			holder.textViewTitle = (TextView) convertView
					.findViewById(R.id.pricedown_discount_title);
			holder.textViewPriceHead = (TextView) convertView.findViewById(R.id.price_head);
			holder.textViewPrice = (TextView) convertView
					.findViewById(R.id.pricedown_discount_price);
			holder.textViewUsedCar = (TextView) convertView
					.findViewById(R.id.used_car);
			holder.textViewTime = (TextView) convertView
					.findViewById(R.id.pricedown_discount_time);
			holder.textViewRegister = (TextView) convertView
					.findViewById(R.id.pricedown_discount_register);
			holder.imageViewCar = (ImageView) convertView
					.findViewById(R.id.pricedown_discount_imageview);
			holder.textViewCarName = (TextView) convertView
					.findViewById(R.id.pricedown_discount_car_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Positions at or past getCount are skipped, and the row is returned with whatever it last
		// showed.
		if (position < this.getCount()) {
			DiscountInfo.TuanGou tg = (DiscountInfo.TuanGou) getItem(position);
			
			try {
				holder.textViewPrice.setText(tg.maxDiscount + PRICE_END_TAG);
				holder.textViewRegister.setText(REGISTER + tg.orderCount
						+ PERSON_TAG);
				holder.textViewTime.setText(StringUtils.replaceNullPoint(TimeUtils.parserTime(tg.endTime)) + TIME_LINE_END);
				holder.textViewCarName.setText(StringUtils.replaceNullPoint(tg.brandName));
				// The series line is HTML: a bold grey label followed by the series names in a
				// darker grey, rendered through Html.fromHtml.
				String str = "<font color='#959595'><b>" + USER_CAR_HEAD  + "</b></font>" + "<font color='#777777'>" + StringUtils.replaceNullPoint(tg.serialGroupNames)+ "</font>";
				holder.textViewUsedCar.setText(Html.fromHtml(str));
				holder.textViewTitle.setText(StringUtils.replaceNullPoint(tg.title));
				// The priceTitle prefix decides the layout: "最高优惠" shows the price after a colon,
				// and "现车充足" hides the price. A null or other title shows the price under that
				// title.
				if (tg.priceTitle!=null && tg.priceTitle.startsWith("最高优惠")) {
					holder.textViewPrice.setVisibility(View.VISIBLE);
					holder.textViewPriceHead.setText(StringUtils.replaceNullPoint(tg.priceTitle)+":");
				} else if(tg.priceTitle!=null&&tg.priceTitle.startsWith("现车充足")){
					holder.textViewPrice.setVisibility(View.GONE);
					holder.textViewPriceHead.setText(StringUtils.replaceNullPoint(tg.priceTitle));
				} else {
					holder.textViewPrice.setVisibility(View.VISIBLE);
					holder.textViewPriceHead.setText(StringUtils.replaceNullPoint(tg.priceTitle));
				}
				
				// The photo is bound last, so a null thrown earlier leaves the previous image in a
				// recycled row.
				displayImage(tg.photo, holder.imageViewCar);
							
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}

	/**
	 * Caches the row's child views; one is created per inflated row and kept in that row's tag.
	 */
	private final class ViewHolder {
		TextView textViewTitle;
		TextView textViewPriceHead; //加入“最高优惠”或者“现车充足”
		TextView textViewPrice;
		TextView textViewTime;
		TextView textViewRegister;
		ImageView imageViewCar;
		TextView textViewCarName;
		TextView textViewUsedCar;
	}

	@Override
	public void onNightModeChange() {
	}

}
