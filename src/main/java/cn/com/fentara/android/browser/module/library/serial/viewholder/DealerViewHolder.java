/*
 * Binds a CarSerialDealer row in the car serial dealer list and routes taps on it. setData fills
 * the name, price, discount, stock, sales-range, distance and coupon views. It then stores the
 * dealer as the tag of each of the five clickable views and registers the holder as their
 * listener. onClick reads the dealer back from that tag, so a click only works after a bind.
 * Clicks open dealer detail, a map, a price query or test-drive booking, a phone call, or a coupon
 * URI, while the nested holders cover the header, a pager-switching footer and an empty-city
 * message.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;

import com.velrelin.android.basic.Mofang;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class DealerViewHolder extends ViewHolder implements View.OnClickListener {
    private TextView dealerNameText, dealerPriceText, modelDiscountText, dealerAddressText,
            dealerCarsNumText, dealerCityText, askPriceBtnText, discountTitleText, distanceText;
    private TextView kuyangcheText;
    private View couponLayout;
    private RelativeLayout dealerBottom;
    /**
     * Static, so one pair is shared by every instance; onClick writes the pending dealer's phone
     * and id here before asking for the CALL_PHONE permission.
     */
    public static String phoneNumber, dealerId;
    /**
     * The permission dialog currently shown; its callbacks dismiss it through this field, so a
     * later tap on the same holder replaces the reference.
     */
    private Dialog dialog;


    /**
     * Caches the child views that setData rebinds; the tel button is not cached and is looked up
     * again on each bind instead.
     */
    public DealerViewHolder(View view) {
        super(view);

        dealerNameText = (TextView) view.findViewById(R.id.dealer_name);
        dealerPriceText = (TextView) view.findViewById(R.id.dealer_price);
        modelDiscountText = (TextView) view.findViewById(R.id.model_discount);
        dealerAddressText = (TextView) view.findViewById(R.id.dealer_address_text);
        dealerCarsNumText = (TextView) view.findViewById(R.id.dealer_cars_num);
        dealerCityText = (TextView) view.findViewById(R.id.dealer_city);
        askPriceBtnText = (TextView) view.findViewById(R.id.car_dealer_ask_price_btn);
        discountTitleText = (TextView) view.findViewById(R.id.dealer_discount_title);
        distanceText = (TextView) view.findViewById(R.id.dealer_distance_text);
        kuyangcheText = (TextView) view.findViewById(R.id.kuyangcheTv);
        couponLayout = view.findViewById(R.id.kuyangche_layout);
        dealerBottom = (RelativeLayout) view.findViewById(R.id.re_dealer_bottom);
    }

    @Override
    public void setData(Object object) {
        CarSerialDealer dealer = (CarSerialDealer) object;
        // Dealers whose aq value contains "4S" get a "4S·" prefix in front of the short name.
        if (dealer.getAq().contains("4S")) {
            dealerNameText.setText("4S·" + dealer.getDealerShortName());
        } else {
            dealerNameText.setText(dealer.getDealerShortName());
        }
        SpannableString spannableString = new SpannableString(dealer.getPriceRange());
        // Only the last character of the price range is shrunk to 12 (dip-scaled), e.g. in
        // "10-12万" only "万" is smaller; the rest keeps the view's text size.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        dealerPriceText.setText(spannableString);
        // An empty max discount hides the label; otherwise it reads "最高优惠" + value + "万", so "1.5"
        // becomes "最高优惠1.5万".
        if (TextUtils.isEmpty(dealer.getMaxDiscount())) {
            modelDiscountText.setVisibility(View.GONE);
        } else {
            modelDiscountText.setVisibility(View.VISIBLE);
            modelDiscountText.setText("最高优惠" + dealer.getMaxDiscount() + "万");
        }
        dealerAddressText.setText(dealer.getAddress());
        String dealerCar = dealer.getModelType();
        if (TextUtils.isEmpty(dealerCar)) {
            dealerCarsNumText.setVisibility(View.GONE);
        } else {
            dealerCarsNumText.setVisibility(View.VISIBLE);
            // modelType "1" and "2" map to their own labels; any other non-empty value falls back
            // to "少量现车".
            if (dealerCar.equals("1")) {
                dealerCarsNumText.setText("现车充足");
            } else if (dealerCar.equals("2")) {
                dealerCarsNumText.setText("可预订");
            } else {
                dealerCarsNumText.setText("少量现车");
            }
        }

        int city = dealer.getNameListRange();

        // 0 hides the sales-range label and 1 to 4 each pick a label; any other value shows the
        // view with whatever text it already held, because no branch sets it.
        if (city == 0) {
            dealerCityText.setVisibility(View.GONE);
        } else {
            dealerCityText.setVisibility(View.VISIBLE);
            if (city == 1) {
                dealerCityText.setText("售本市");
            } else if (city == 2) {
                dealerCityText.setText("售本省");
            } else if (city == 3) {
                dealerCityText.setText("售全国");
            } else if (city == 4) {
                dealerCityText.setText("售多市");
            }
        }

        // The label follows the inherited curModelType: only the upcoming-sell type gets the
        // test-drive text, and every other type gets the lowest-price text. onClick branches on
        // the same check.
        if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
            askPriceBtnText.setText("预约试驾");
        } else if (curModelType == CarSerialActivity.ModelType.MODEL_ON_SELL) {
            askPriceBtnText.setText("获取底价");
        } else {
            askPriceBtnText.setText("获取底价");
        }

        if (TextUtils.isEmpty(dealer.getDealerNewsTitle())) {
            discountTitleText.setVisibility(View.GONE);
        } else {
            discountTitleText.setVisibility(View.VISIBLE);
            discountTitleText.setText(dealer.getDealerNewsTitle());
        }

        // Distance is in metres, and zero or negative hides it. Below 1000 it is truncated to
        // whole metres, so 850.7 gives "850m". Otherwise it is divided by 1000 and shown with one
        // decimal, so 1234 gives "1.2km". Anything of 999 km or more shows ">999km".
        if (dealer.getDistance() <= 0.0D) {
            distanceText.setVisibility(View.GONE);
        } else {
            distanceText.setVisibility(View.VISIBLE);
            String distance = "";
            if (dealer.getDistance() < 1000) {
                distance = (int) dealer.getDistance() + "m";
            } else {
                float dealerDistance = (float) dealer.getDistance() / (float) 1000;
                if (dealerDistance >= 1 && dealerDistance < 999) {
                    DecimalFormat df = new DecimalFormat("##0.0");
                    distance = df.format(dealerDistance) + "km";
                } else {
                    distance = ">999km";
                }
            }
            distanceText.setText(distance);
        }

        if (!TextUtils.isEmpty(dealer.getCouponTitle())) {
            couponLayout.setVisibility(View.VISIBLE);
            kuyangcheText.setText(dealer.getCouponTitle());
        } else {
            couponLayout.setVisibility(View.GONE);
        }
        // The tags are refreshed on every bind so a recycled row acts on its current dealer,
        // because onClick reads the dealer from the clicked view rather than from a field.
        itemView.setTag(object);
        dealerAddressText.setTag(object);
        askPriceBtnText.setTag(object);
        itemView.findViewById(R.id.car_dealer_ask_tel_btn).setTag(object);
        couponLayout.setTag(object);
        itemView.setOnClickListener(this);
        dealerAddressText.setOnClickListener(this);
        askPriceBtnText.setOnClickListener(this);
        itemView.findViewById(R.id.car_dealer_ask_tel_btn).setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        // The dealer's isShowDealer flag alone decides whether the bottom bar shows.
        if (dealer.isShowDealer()) {
            dealerBottom.setVisibility(View.VISIBLE);
        } else {
            dealerBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The tag set in setData supplies the dealer. The context must be an Activity, both for
        // this cast and for the later requestPermissions call.
        CarSerialDealer dealer = (CarSerialDealer) view.getTag();
        Activity context = (Activity) view.getContext();
        switch (view.getId()) {
            case R.id.dealer_root: {
                Mofang.onExtEvent(view.getContext(), 10526, "event", null, 0, null, null, null);
                Intent intent = new Intent(context, OnSaleCarSerialsActivity.class);
                Bundle extras = new Bundle();
                // Opens OnSaleCarSerialsActivity with a detail URL built from
                // Urls.CAR_MODEL_DEALER_DETAIL and the dealer id. The dealer and serial ids are
                // also passed as separate extras.
                extras.putString(Config.KEY_URL, UrlBuilder.url(Urls.CAR_MODEL_DEALER_DETAIL).param("dealerId", dealer.getId()).param("v", "5.5.9").build());
                extras.putString("dealerId", "" + dealer.getId());
                extras.putString("serialId", carSerialId);
                intent.putExtras(extras);
                context.startActivity(intent);
                break;
            }

            case R.id.dealer_address_text: {
                Mofang.onExtEvent(view.getContext(), 10527, "event", null, 0, null, null, null);
                toDealerMapActivity(dealer);
            }
            break;
            case R.id.car_dealer_ask_price_btn: {
                // This uses the same condition as the label set in setData. Upcoming models open
                // test-drive booking with this dealer preselected and no city choice. Every other
                // type opens the price query screen for this dealer and serial.
                if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
                    Mofang.onExtEvent(context, Config.CAR_SERIAL_BOTTOM_TEST_DRIVER, "event", "", 0, null, null, null);

                    CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                    params.setCarSerialId(carSerialId).setFrom(Config.CAR_SERIAL_BOTTOM_DEAL_TEST_DRIVER)
                            .setDealerId(String.valueOf(dealer.getId())).setNeedChooseCity(false);
                    CarModelService.toCarModelReserveDriveActivity((Activity) view.getContext(), params);

                } else {
                    Mofang.onExtEvent(context, Config.CAR_SERIAL_DEALER_QUREPRICE, "event", "", 0, null, null, null);
                    Intent intent = new Intent(context, CarModelQueryPriceActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("dealerId", dealer.getId() + "");
                    extras.putBoolean("choose_city_key", false);
                    extras.putInt(Config.KEY_FROM_WHERE, Config.QUERY_PRICE_SUCCESS_SERIAL_BOTTOM);
                    extras.putString("serialId", carSerialId);
                    intent.putExtras(extras);
                    context.startActivity(intent);
                }
            }
            break;
            case R.id.car_dealer_ask_tel_btn: {
                Mofang.onExtEvent(context, Config.CAR_SERIAL_DEALER_TEL, "event", "", 0, null, null, null);
                // If CALL_PHONE is already granted, the call flow starts at once. Otherwise the
                // phone and dealer id are parked in the static fields and a permission dialog is
                // shown. Its yes button asks the activity for the permission with request code 1.
                int hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
                if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                    callPhone(view.getContext(), carSerialId, dealer.getPhone(), dealer.getId() + "");
                } else {
                    phoneNumber = dealer.getPhone();
                    dealerId = dealer.getId() + "";
                    dialog = DialogUtils.showPermissionDialog(context, true, 4, -1, new RequestPermissionDialog.callBack() {

                        @Override
                        public void cancel() {
                            dialog.dismiss();

                        }

                        @Override
                        public void yes() {
                            dialog.dismiss();
                            context.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                    });

                }
            }
            break;
            case R.id.kuyangche_layout:
                // Acts only when the dealer has an alipay protocol URI, which is opened with
                // ACTION_VIEW. If no app can handle it, a centred toast asks the user to install
                // the app first.
                if (!TextUtils.isEmpty(dealer.getAlipayProtocol())) {
                    Mofang.onExtEvent(view.getContext(), 7943, "event", null, 0, new String[]{carSerialId}, null, null);
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri url = Uri.parse(dealer.getAlipayProtocol());
                        intent.setData(url);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showCenter(context, "请先安装支付宝", Toast.LENGTH_SHORT);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Passes the dealer's map X and Y as the "jing" and "wei" extras, together with the full name
     * and address. It starts from itemView's context, so no Activity cast is needed.
     */
    protected void toDealerMapActivity(CarSerialDealer dealer) {
        Intent intent = new Intent(itemView.getContext(), CarModelDealerMapActivity.class);
        intent.putExtra("jing", dealer.getMapX());
        intent.putExtra("wei", dealer.getMapY());
        intent.putExtra("name", dealer.getDealerName());
        intent.putExtra("address", dealer.getAddress());

        itemView.getContext().startActivity(intent);
    }

    /**
     * A header row with no data; its only job is to give its view match-parent width and
     * wrap-content height (-1, -2).
     */
    public static class DealerHeader extends ViewHolder {

        public DealerHeader(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }

        @Override
        public void setData(Object object) {

        }
    }

    /**
     * A footer row. A tap logs an event and switches the host CarSerialActivity's pager to index
     * 4, so the footer must sit inside that activity.
     */
    public static class DealerFooter extends ViewHolder implements View.OnClickListener {

        public DealerFooter(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(Object object) {
        }

        @Override
        public void onClick(View v) {
            Mofang.onExtEvent(v.getContext(), Config.CAR_SERIAL_DEALER, "event", "", 0, null, null, null);
            ((CarSerialActivity) v.getContext()).setViewPagerItem(4);
        }
    }

    /**
     * For a non-empty number, shows a confirm dialog, and confirming dials directly with
     * ACTION_CALL. "转" is replaced by ",", so "400-123转456" dials "400-123,456" and the digits
     * after it follow a dialer pause. The PRICE_400 POST with the number, dealer id and serial id
     * is sent as soon as the dialog is shown, before the user chooses. An empty number shows a
     * toast instead, and any exception is only logged.
     */
    public static void callPhone(final Context context, final String carSerialId, final String number, final String dealerIdText) {
        try {
            if (!TextUtils.isEmpty(number)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("确认")
                        .setMessage("确认拨打:" + number + "?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                            @SuppressLint("MissingPermission")
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Mofang.onExtEvent(context, Config.CAR_SERIAL_BOTTOM_PHONE_INQUIRY_SURE, "event", "", 0, null, null, null);
                                String num = number.replace("转", ",");
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
                                context.startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                builder.show();

                Map<String, String> postcom = new HashMap<>();
                postcom.put("poc400Phone", number);
                postcom.put("dealerId", dealerIdText);
                postcom.put("sgId", carSerialId);
                HttpManager.getInstance().asyncRequest(Urls.PRICE_400, null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.PRICE_400, null, postcom);
            } else {
                Toast.makeText(context, "无法获取电话", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("TAG", "error"+e.getMessage());
        }
    }


    /**
     * A placeholder row for a city with no dealers, and its item view must be a TextView. The
     * vertical padding is 20 and 34 times the margin1 dimension. setData does nothing because the
     * text is fixed.
     */
    public static class DealerEmpty extends ViewHolder {
        TextView textView;

        public DealerEmpty(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            float margin = itemView.getResources().getDimension(R.dimen.margin1);
            textView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            textView.setPadding(0, (int) (20 * margin), 0, (int) (34 * margin));
            textView.setText("当前城市暂无经销商");
            textView.setTextSize(14);
            textView.setTextColor(0xff999999);
            textView.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        }

        @Override
        public void setData(Object object) {

        }
    }
}
