/*
 * Shows at most five dealers of a car series as list rows. getView fills each row from a
 * CarSerialDealer: name, price, stock and sales-range tags, discount and news title. It also
 * attaches click handlers that open the dealer map, a call confirmation, a price query or test
 * drive booking, and the dealer page. The curModelType fixed in the constructor picks the label
 * and action of the price button for every row. Rows are recycled through a ViewHolder kept as the
 * view tag.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.util.List;

public class CarSerialDealerListAdapter extends BaseAdapter {
	private Context context;
	private List<CarSerialDealer> carSerialDealerList;
	/**
	 * carSerialId goes to the dealer page, the test drive booking and the price query;
	 * carSerialUrl goes to the price query only, under "url".
	 */
	private String carSerialId, carSerialUrl;
	private String preUrl;
	/**
	 * Sale state of the series; it decides whether the price button books a test drive, asks for a
	 * price, or is disabled.
	 */
	private final CarSerialActivity.ModelType curModelType;

	public CarSerialDealerListAdapter(List<CarSerialDealer> carSerialDealerList, Context context, String carSerialId, String carSerialUrl, String url, CarSerialActivity.ModelType curModelType) {
		this.context = context;
		this.carSerialDealerList = carSerialDealerList;
		this.carSerialId = carSerialId;
		this.carSerialUrl = carSerialUrl;
		this.preUrl = url;
		this.curModelType = curModelType;
	}

	@Override
	public int getCount() {
		// Caps the list at five rows. For example, 8 dealers give 5 rows and 3 dealers give 3, so
		// positions past the cap are never requested.
		return carSerialDealerList.size() <= 5 ? carSerialDealerList.size() : 5;
	}

	@Override
	public Object getItem(int position) {
		return carSerialDealerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Child views are looked up only when a row is first inflated. A recycled convertView gets
		// them back from its tag, so every field below must be set on both paths.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.car_serial_dealer_adapter, null);
			holder.dealerTitle = (TextView) convertView.findViewById(R.id.dealer_name);
			holder.price = (TextView) convertView.findViewById(R.id.dealer_price);
			holder.cityTag = (TextView) convertView.findViewById(R.id.dealer_city);
			holder.carTag = (TextView) convertView.findViewById(R.id.dealer_cars_num);
			holder.discountTitle = (TextView) convertView.findViewById(R.id.dealer_discount_title);
			holder.discount = (TextView) convertView.findViewById(R.id.model_discount);
			holder.addressRoot = (LinearLayout) convertView.findViewById(R.id.dealer_address);
			holder.address = (TextView) convertView.findViewById(R.id.dealer_address_text);
			holder.tel = (TextView) convertView.findViewById(R.id.car_dealer_ask_tel_btn);
			holder.queryPrice = (TextView) convertView.findViewById(R.id.car_dealer_ask_price_btn);
			holder.discountRoot = (LinearLayout) convertView.findViewById(R.id.dealer_discount);
			holder.dealerRoot = (LinearLayout) convertView.findViewById(R.id.dealer_root);
			holder.line = convertView.findViewById(R.id.sep_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final CarSerialDealer dealer = (CarSerialDealer) getItem(position);
		// "4S" anywhere in the aq value prefixes the title with "[4S]".
		if (dealer.getAq().contains("4S")) {
			holder.dealerTitle.setText("[4S]" + dealer.getDealerShortName());
		} else {
			holder.dealerTitle.setText(dealer.getDealerShortName());
		}
		// Price is appended with "万" as its unit.
		holder.price.setText(dealer.getPrice() + "万");
		String modeType = dealer.getModelType();
		if (TextUtils.isEmpty(modeType)) {
			holder.carTag.setVisibility(View.GONE);
		} else {
			holder.carTag.setVisibility(View.VISIBLE);
			// "1" shows plenty in stock, "2" shows available to reserve, and any other non-empty
			// value shows a few in stock. An empty value hides the tag.
			if (modeType.equals("1")) {
				holder.carTag.setText("现车充足");
			} else if (modeType.equals("2")) {
				holder.carTag.setText("可预订");
			} else {
				holder.carTag.setText("少量现车");
			}
		}

		int cityType = dealer.getNameListRange();
		// 0 hides the sales-range tag. 1 shows sells in this city, 2 this province, 3 nationwide,
		// 4 several cities.
		if (cityType == 0) {
			holder.cityTag.setVisibility(View.GONE);
		} else {
			holder.cityTag.setVisibility(View.VISIBLE);
			if (cityType == 1) {
				holder.cityTag.setText("售本市");
			} else if (cityType == 2) {
				holder.cityTag.setText("售本省");
			} else if (cityType == 3) {
				holder.cityTag.setText("售全国");
			} else if (cityType == 4) {
				holder.cityTag.setText("售多市");
			}
		}

		// Upcoming-sale series offer a test drive booking and on-sale series ask for the lowest
		// price. Any other state keeps the price label but disables the button and greys it out.
		if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
			holder.queryPrice.setText("预约试驾");
		} else if (curModelType == CarSerialActivity.ModelType.MODEL_ON_SELL) {
			holder.queryPrice.setText("询底价");
		} else {
			holder.queryPrice.setText("询底价");
			holder.queryPrice.setEnabled(false);
			holder.queryPrice.setBackgroundResource(R.drawable.car_serial_ask_price_bg_disabled);
			
			holder.queryPrice.setTextColor(Color.rgb(170, 170, 170));
		}

		// The discount amount is shown only when it is above zero.
		if (dealer.getDiscount() > 0) {
			holder.discount.setText(dealer.getDiscount() + "万");
			holder.discount.setVisibility(View.VISIBLE);
		} else {
			holder.discount.setVisibility(View.GONE);
		}
		// The whole discount block is hidden when the dealer has no news title.
		if (TextUtils.isEmpty(dealer.getDealerNewsTitle())) {
			holder.discountRoot.setVisibility(View.GONE);
		} else {
			holder.discountRoot.setVisibility(View.VISIBLE);
			holder.discountTitle.setText(dealer.getDealerNewsTitle());
		}
		holder.address.setText(dealer.getAddress());
		// Tapping the address opens the map, with mapX sent as "jing", mapY as "wei", plus the
		// full dealer name and address.
		holder.addressRoot.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CarModelDealerMapActivity.class);
				intent.putExtra("jing", dealer.getMapX());
				intent.putExtra("wei", dealer.getMapY());
				intent.putExtra("name", dealer.getDealerName());
				intent.putExtra("address", dealer.getAddress());
				context.startActivity(intent);
			}
		});
		// Captured as final so the click listener and the dialog buttons below can read it.
		final String number = dealer.getPhone();
		holder.tel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A missing or empty number makes the tap do nothing: no event and no dialog.
				if (context == null || number == null || "".equals(number)) {
					return;
				}
				// The tap is tracked here and the confirmation is tracked separately in the
				// positive button, so two events are recorded when a call is confirmed.
				Mofang.onExtEvent(context, Config.CAR_SERIAL_BOTTOM_PHONE_INQUIRY, "event", "", 0, null, null, null);
				AlertDialog dialog = new AlertDialog.Builder(context).setTitle("确认").setMessage("确认拨打:" + number + "?")
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Mofang.onExtEvent(context, Config.CAR_SERIAL_BOTTOM_PHONE_INQUIRY_SURE, "event", "",
										0, null, null, null);
								// "转" marks an extension; dial it as a pause
								String dialNumber = number.replace("转", ",");
								// ACTION_CALL places the call directly instead of opening the
								// dialer, so the app needs the CALL_PHONE permission.
								Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialNumber));
								context.startActivity(intent);
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}).create();

				if (context != null) {
					dialog.show();
				}
			}
		});
		holder.queryPrice.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The action matches the label set above; for any other sale state the tap does
				// nothing.
				if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
					Mofang.onExtEvent(context, Config.CAR_SERIAL_BOTTOM_TEST_DRIVER, "event", "", 0, null, null, null);
					CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
					carModelParams.setCarSerialId(carSerialId).setFrom(Config.CAR_SERIAL_BOTTOM_DEAL_TEST_DRIVER)
							.setDealerId(dealer.getId() + "").setNeedChooseCity(false);
					// Casts context to Activity, so the adapter must be built with an Activity
					// when the series is upcoming.
					CarModelService.toCarModelReserveDriveActivity((Activity) context, carModelParams);
				} else if (curModelType == CarSerialActivity.ModelType.MODEL_ON_SELL) {
					Mofang.onExtEvent(context, Config.CAR_SERIAL_DEALER_ASK_PRICE, "event", "", 0, null, null, null);
					Intent intent = new Intent(context, CarModelQueryPriceActivity.class);
					Bundle b = new Bundle();
					// The numeric dealer id is sent as a string, and "choose_city_key" is false,
					// matching setNeedChooseCity(false) on the test drive path.
					b.putString("dealerId", dealer.getId() + "");
					b.putBoolean("choose_city_key", false);
					b.putInt(Config.KEY_FROM_WHERE, Config.QUERY_PRICE_SUCCESS_SERIAL_BOTTOM);
					b.putString("url", carSerialUrl);
					b.putString("serialId", carSerialId);
					intent.putExtras(b);
					context.startActivity(intent);
				}
			}
		});
		// Tapping anywhere on the row root opens the dealer page for this dealer and series.
		holder.dealerRoot.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CarModelDealerActivity.class);
				Bundle b = new Bundle();
				b.putString("dealerId", dealer.getId() + "");
				b.putString("carSerialId", carSerialId);
				intent.putExtras(b);
				context.startActivity(intent);
			}
		});

		// Hides the separator under the last shown row; with five rows that is position 4. Both
		// branches set visibility because a recycled view may carry either state.
		if (position == getCount() - 1) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Holds the row's child views, looked up once per inflated row and reused through the view
	 * tag.
	 */
	class ViewHolder {
		TextView dealerTitle;
		TextView price;
		TextView cityTag;
		TextView carTag;
		TextView discountTitle;
		TextView discount;
		LinearLayout addressRoot;
		TextView address;
		TextView tel;
		TextView queryPrice;
		LinearLayout discountRoot;
		LinearLayout dealerRoot;
		View line;
	}
}
