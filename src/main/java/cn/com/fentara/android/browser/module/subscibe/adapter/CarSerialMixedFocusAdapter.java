/*
 * Feeds an endlessly scrolling focus list of car-model dealer offers. setFoucusData stores a
 * subscription model and its list of car models, getCount claims Integer.MAX_VALUE rows, and
 * getItem and getView fold any position back onto that list with a modulo. getView reuses a view
 * holder per row view, applies a fixed day or night colour set, then fills in name, prices, price
 * reduction, dealer, city, status and phone. Its two click listeners hand a phone number or the
 * row's model details to CarModelService, for a call or the ask-price screen, using the activity
 * given at construction.
 */
package cn.com.fentara.android.browser.module.subscibe.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SubscribeCarModel;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.common.config.Env;

import java.text.DecimalFormat;
import java.util.List;

public class CarSerialMixedFocusAdapter  extends BaseAdapter {

	private SubscribeCarModel subscribeCarModel; //焦点图数据模型类;
	private List<SubscribeCarModel> subscribeCarModels; //焦点图车型的数据;
	private Activity activity;
	/**
	 * Scratch field rewritten on every getView call, which is why getView copies it into a final
	 * local before handing it to a listener.
	 */
	private SubscribeCarModel subscribeCarModelItem ;

	public CarSerialMixedFocusAdapter(Activity activity) {
		this.activity = activity;
	}
	/**
	 * Cached size of the model list; it is 0 until data is set, which makes getView skip the
	 * modulo.
	 */
	private int focusSize;

	/**
	 * A null model is ignored and the previous data is kept; a model with a null list replaces the
	 * model and list but leaves focusSize at its old value.
	 */
	public void setFoucusData(SubscribeCarModel mSubscribeCarModel) {
		if (mSubscribeCarModel != null) {
			this.subscribeCarModel = mSubscribeCarModel;
			this.subscribeCarModels = mSubscribeCarModel.getCarModels();
			if (subscribeCarModels != null) {
				focusSize = subscribeCarModels.size();
			}
		}
	}


	@Override
	public int getCount() {
		// Reports a huge count so the list can scroll without end; positions past the data wrap
		// around in getItem and getView.
		return Integer.MAX_VALUE;
	}


	@Override
	public Object getItem(int position) {
		// Wraps the position onto the list: with 3 models, position 7 reads index 1. Returns null
		// when there is no data or the entry is null.
		if (subscribeCarModels != null && !subscribeCarModels.isEmpty()
				&& subscribeCarModels.get(position % subscribeCarModels.size())!=null) {
			return subscribeCarModels.get(position % subscribeCarModels.size());
		}else {
			return null;
		}

	}

	@Override
	public long getItemId(int position) {

		// Raw positions are used as ids, so each wrapped copy of a model gets its own id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.subscibe_carserialmixed_item, null);
			holder.modelName = (TextView) convertView.findViewById(R.id.info_carserial_title); //车型名称;
			//车型价格
			holder.nowPrice = (TextView) convertView.findViewById(R.id.nowPrice);
			holder.nowPriceUnit = (TextView) convertView.findViewById(R.id.nowPrice_unit);
			holder.originalPrice = (TextView) convertView.findViewById(R.id.originalPrice);
			holder.originalPriceUnit = (TextView) convertView.findViewById(R.id.originalPrice_unit);
			holder.reducedPrice = (TextView) convertView.findViewById(R.id.reduced_price);
			holder.reducedPriceUnit = (TextView) convertView.findViewById(R.id.reduced_price_unit);
			holder.reducedPriceText = (TextView) convertView.findViewById(R.id.reduced_price_text);

			holder.city = (TextView) convertView.findViewById(R.id.city);
			holder.dealerName = (TextView) convertView.findViewById(R.id.dealerName);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.phone = (TextView) convertView.findViewById(R.id.info_tel_num);
			holder.tel = (LinearLayout) convertView.findViewById(R.id.info_tel);
			holder.askPrice = (TextView) convertView.findViewById(R.id.info_ask_price);//询底价按钮;
			holder.headLayout = (LinearLayout) convertView.findViewById(R.id.informaion_serialmixed_head_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}	
		
		// Colours are set on every bind, not only on inflation, because a recycled row may still
		// carry the other mode's styling.
		if (Env.isNightMode) {
			holder.nowPrice.setTextColor(Color.rgb(116, 34, 33));
			holder.nowPriceUnit.setTextColor(Color.rgb(116, 34, 33));
			holder.originalPrice.setTextColor(Color.rgb(78, 78, 78));
			holder.originalPriceUnit.setTextColor(Color.rgb(78, 78, 78));
			
			holder.reducedPrice.setTextColor(Color.rgb(9, 78, 131));
			holder.reducedPriceUnit.setTextColor(Color.rgb(9, 78, 131));
			holder.reducedPriceText.setTextColor(Color.rgb(9, 78, 131));
			
			holder.modelName.setTextColor(Color.rgb(119, 119, 119));
			holder.phone.setTextColor(Color.rgb(157, 162, 176));
			holder.askPrice.setTextColor(Color.rgb(157, 162, 176));
			
			holder.tel.setBackgroundResource(R.drawable.info_serialmixed_tel_night);
			holder.askPrice.setBackgroundResource(R.drawable.info_serialmixed_askprice_bg_night);
			holder.headLayout.setBackgroundResource(R.drawable.informaion_serialmixed_head_bg_night);
			
		}else {
			holder.reducedPrice.setTextColor(Color.rgb(96, 132, 208));
			holder.reducedPriceUnit.setTextColor(Color.rgb(96, 132, 208));
			holder.reducedPriceText.setTextColor(Color.rgb(96, 132, 208));
			holder.originalPrice.setTextColor(Color.rgb(167, 167, 167));
			holder.originalPriceUnit.setTextColor(Color.rgb(167, 167, 167));
			holder.nowPrice.setTextColor(Color.rgb(227, 45, 45));
			holder.nowPriceUnit.setTextColor(Color.rgb(227, 45, 45));
			
			holder.phone.setTextColor(Color.rgb(255,255,255));
			holder.askPrice.setTextColor(Color.rgb(255,255,255));
			holder.modelName.setTextColor(Color.BLACK);
			
			holder.tel.setBackgroundResource(R.drawable.info_serialmixed_tel);
			holder.askPrice.setBackgroundResource(R.drawable.info_serialmixed_askprice_bg);
			holder.headLayout.setBackgroundResource(R.drawable.informaion_serialmixed_head_bg);
		}

		// A negative position is shifted up by one list length first: with 3 models, -2 becomes 1.
		if (position < 0) {
			position  += focusSize;
		}

		// Folds the position into range; with no data focusSize is 0, and skipping this step
		// avoids a division by zero.
		if (focusSize > 0) {
			position = position % focusSize;
		}

		// With no list or an out-of-range index the row is returned unfilled, keeping whatever a
		// recycled view showed before.
		if (subscribeCarModels != null && position < subscribeCarModels.size()) {
			subscribeCarModelItem = subscribeCarModels.get(position);
			double originalPrice =  subscribeCarModelItem.getOriginalPrice();
			double nowPrice = subscribeCarModelItem.getNowPrice();
			holder.modelName.setText(subscribeCarModelItem.getModelName());

			// Prices use plain double-to-string conversion, so 14.5 shows as 14.5, while the
			// reduction below is fixed to two decimals.
			holder.nowPrice.setText(nowPrice+"");
			holder.originalPrice.setText(originalPrice+"");
			DecimalFormat df = new DecimalFormat("0.00");//格式化小数
			// E.g. original 15.98 and now 14.5 give 1.48; the format also rounds away
			// floating-point noise left by the subtraction.
			String reducedPrice = df.format((originalPrice - nowPrice));
			// The local-info flag is read from the whole focus model, not the row item, so every
			// row gets the same suffix; a value of 0 appends 周边信息 to the dealer name.
			int isHasLocal =subscribeCarModel.getIsHasLocal();
			String hasLoacal = "";
			if (isHasLocal == 0) {
				hasLoacal = "(周边信息)";
			}
			holder.reducedPrice.setText(reducedPrice);
			holder.city.setText(subscribeCarModelItem.getCity()+"/");
			holder.dealerName.setText(subscribeCarModelItem.getDealerName()+hasLoacal);
			holder.status.setText(subscribeCarModelItem.getStatus());
			// Final local so the call listener keeps this row's number after the holder is
			// rebound.
			final String telNum = subscribeCarModelItem.getPhone();
			holder.phone.setText(telNum);
			// A new listener is set on each bind, replacing the one left from the row's previous
			// position.
			holder.tel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CarModelService.CarModelParams param = new CarModelService.CarModelParams();
					param.setTelNum(telNum);
					CarModelService.toCall(activity, param);
				}
			});

			// Copied to a final local because subscribeCarModelItem is overwritten by the next
			// getView call; reading the field at click time would open whichever model was bound
			// last.
			final SubscribeCarModel clickedItem = subscribeCarModelItem;
			holder.askPrice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CarModelService.CarModelParams param = new CarModelService.CarModelParams();
					param.setCarModelId(clickedItem.getModelId())
					.setDealerName(clickedItem.getDealerName())
					.setCarModelTitle(clickedItem.getModelName())
					.setCarModelPhoto(clickedItem.getImage())
					.setCls(CarModelQueryPriceActivity.class);
					CarModelService.toCarModelQueryPriceActivity(activity, param, "车型询底价");
				}
			});
		 }


		return convertView;
	}

	/**
	 * Keeps the row's child views so a recycled row skips the findViewById lookups.
	 */
	private final class ViewHolder {
		TextView modelName;//车型名称;
		//车型价格
		TextView nowPriceUnit;
		TextView nowPrice;
		TextView originalPriceUnit;
		TextView originalPrice;
		TextView reducedPriceUnit;
		TextView reducedPrice;
		TextView reducedPriceText;
		TextView city;
		TextView dealerName;

		//车型状态
		TextView status;
		TextView phone;
		LinearLayout tel;
		TextView askPrice;
		LinearLayout headLayout;

	}
}
